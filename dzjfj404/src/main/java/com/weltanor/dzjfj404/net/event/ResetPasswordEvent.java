/*
 * Single success flag for a password reset; the setter returns this for chained construction.
 */
package com.weltanor.dzjfj404.net.event;

public class ResetPasswordEvent {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    public ResetPasswordEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}
