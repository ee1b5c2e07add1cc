/*
 * Base response holding a code and message. Success requires exactly code 200, so an unset code of
 * 0 or NET_ERROR both count as failure.
 */
package com.weltanor.dzjfj404.net;

/**
 * 服务器返回的基础结构 {code, message}，code 200 为成功
 */
public class ApiResponse {
    public static final int SUCCESS = 200;
    /** 网络不通或返回无法解析 */
    public static final int NET_ERROR = -1;

    private int code;
    private String message;

    public boolean success() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
