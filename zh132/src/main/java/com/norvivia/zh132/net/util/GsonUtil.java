package com.norvivia.zh132.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON to objects and back with one shared Gson; text that does not parse gives null.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    /**
     * Null or empty json also gives null, because Gson returns null for it instead of throwing.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            // Callers must check for null, which stands for both bad text and no text.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * toJson(null) gives the text null.
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
