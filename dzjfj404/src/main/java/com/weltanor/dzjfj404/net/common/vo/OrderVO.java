/*
 * Order reply from createOrder and orderStatus; payParams holds the key-value arguments for the
 * payment app, and payStatus is a plain string such as PAID.
 */
package com.weltanor.dzjfj404.net.common.vo;

import java.util.Map;

/**
 * 订单：单号、支付状态（PENDING / PAID ...）与支付应用所需参数
 */
public class OrderVO {
    private String orderNo;
    private String payStatus;
    private Map<String, String> payParams;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public Map<String, String> getPayParams() {
        return payParams;
    }
}
