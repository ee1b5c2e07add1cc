/*
 * Shares one Gson instance for simple JSON conversion; fromJson turns any parse exception into
 * null instead of throwing.
 */
package com.weltanor.dzjfj404.net.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 解析失败（含 json 为空）时返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
