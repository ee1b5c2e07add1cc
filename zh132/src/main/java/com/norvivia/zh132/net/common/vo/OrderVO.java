package com.norvivia.zh132.net.common.vo;

import java.util.Map;

/**
 * An order: its number, payment state, and the parameters the payment app needs to pay it.
 */
public class OrderVO {
    private String orderNo;
    private PayStatusEnum payStatus;
    private Map<String, String> payParams;

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    /**
     * Keys and values are all strings and are handed on as given to the payment app.
     */
    public Map<String, String> getPayParams() {
        return payParams;
    }
}
