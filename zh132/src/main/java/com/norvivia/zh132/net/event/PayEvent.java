/*
 * Reports a payment outcome with a message, a success flag and an order number; the setters return
 * this, so all three values can be set in one chain.
 */
package com.norvivia.zh132.net.event;

public class PayEvent {
    private String msg;
    private boolean succeed;
    private String orderNo;

    public String getMsg() {
        return msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}
