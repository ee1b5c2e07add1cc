/*
 * Carries an auto-login outcome and message; each setter returns this, so new
 * AutoLoginEvent().setSuccess(false).setMsg(text) builds the event in one expression.
 */
package com.weltanor.dzjfj404.net.event;

public class AutoLoginEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public AutoLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public AutoLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
