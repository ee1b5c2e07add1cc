/*
 * Single success flag for a login reset; the setter returns this for chained construction.
 */
package com.weltanor.dzjfj404.net.event;

public class ResetLoginEvent {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public ResetLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
