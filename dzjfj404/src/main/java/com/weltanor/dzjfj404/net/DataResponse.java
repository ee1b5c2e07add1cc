/*
 * Wraps ApiResponse's code and message with a typed payload that Gson fills from the JSON data
 * field.
 */
package com.weltanor.dzjfj404.net;

/**
 * 带数据的返回 {code, message, data}
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public DataResponse() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
