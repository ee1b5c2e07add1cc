package com.norvivia.zh132.net.event;

/**
 * Result of signing in, or of loading the configs when that failed; msg is the server's reason.
 */
public class AutoLoginEvent {
    private boolean success;
    /**
     * Stays null unless setMsg is called, so a successful event may carry none.
     */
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

    /**
     * The setters return this, so an event can be built and posted in one expression.
     */
    public AutoLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
