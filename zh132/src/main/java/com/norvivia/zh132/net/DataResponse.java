package com.norvivia.zh132.net;

/**
 * The server's answer: code 200 is success (900: not signed in), otherwise message tells why; data is the payload.
 */
public class DataResponse<T> {
    private int code;
    private String message;
    private T data;

    /**
     * Needed so JSON parsing can create the object.
     */
    public DataResponse() {
    }

    /**
     * Used for local failures, such as code -1 when no answer could be read.
     */
    public DataResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only 200 counts as success; every other code, including 900 and -1, is a failure.
     */
    public boolean success() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
