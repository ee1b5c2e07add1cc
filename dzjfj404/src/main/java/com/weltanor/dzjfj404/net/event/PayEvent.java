/*
 * Single-flag result whose setter returns this, so the event is built in one expression.
 */
package com.weltanor.dzjfj404.net.event;

/**
 * 支付发起的结果
 */
public class PayEvent {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}
