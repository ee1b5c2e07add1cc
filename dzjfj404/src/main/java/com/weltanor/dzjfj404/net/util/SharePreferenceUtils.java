/*
 * Static wrapper around one private SharedPreferences file named share_data; initSharePreference
 * must run before get or put, because both read the static field it sets.
 */
package com.weltanor.dzjfj404.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储，取值的类型跟随默认值
 */
public class SharePreferenceUtils {
    private static SharedPreferences preferences;

    public static void initSharePreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * The default's runtime type picks the getter: get("n", 0) reads an int and get("n", 0L) reads
     * a long. Reading a key stored with another type throws ClassCastException, and any other
     * default falls back to a string read.
     */
    public static Object get(String key, Object def) {
        if (def instanceof Boolean) return preferences.getBoolean(key, (Boolean) def);
        if (def instanceof Long) return preferences.getLong(key, (Long) def);
        if (def instanceof Integer) return preferences.getInt(key, (Integer) def);
        if (def instanceof Float) return preferences.getFloat(key, (Float) def);
        return preferences.getString(key, def == null ? null : def.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply updates memory at once and writes to disk in the background; a null value goes to
        // putString as null, which removes the key.
        editor.apply();
    }
}
