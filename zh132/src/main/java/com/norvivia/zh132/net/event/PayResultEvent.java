/*
 * Holds a result string and a success flag; both setters return this, which allows chained
 * construction in a single expression.
 */
package com.norvivia.zh132.net.event;

public class PayResultEvent {
    private String result;
    private boolean success;

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
