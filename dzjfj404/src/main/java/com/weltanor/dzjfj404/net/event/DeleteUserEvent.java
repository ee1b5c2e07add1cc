/*
 * Carries an account-deletion outcome and message; each setter returns this, so the event is built
 * in one chained expression.
 */
package com.weltanor.dzjfj404.net.event;

public class DeleteUserEvent {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public DeleteUserEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public DeleteUserEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
