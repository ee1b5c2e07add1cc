/*
 * setMsg fills name, password and msg together and returns this, so one call sets every field and
 * overwrites earlier values.
 */
package com.weltanor.dzjfj404.net.event;

/**
 * 注册结果：成功时带账号、密码，失败时带 msg
 */
public class RegEvent {
    public String name;
    public String password;
    public String msg;

    public RegEvent setMsg(String name, String password, String msg) {
        this.name = name;
        this.password = password;
        this.msg = msg;
        return this;
    }
}
