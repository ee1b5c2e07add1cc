/*
 * Single success flag for an order's payment; the setter returns this for one-expression
 * construction.
 */
package com.weltanor.dzjfj404.net.event;

/**
 * 订单支付结果
 */
public class PayResultEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
