/*
 * Carries the outcome of an operation as a message, a success flag and an integer code; each
 * setter returns the same instance so a result can be built in one chained expression.
 */
package com.norvivia.zh132.net.event;

/**
 * ------------------------------------
 * 事件基类
 * ------------------------------------
 */
public class BaseEvent {

    private String msg;
    private boolean succeed;
    private int code;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public BaseEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public BaseEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public BaseEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}
