/*
 * Wraps one private preferences file; get and put pick the typed accessor from the runtime class
 * of the default or value. A key must be read with a default of the type it was written with.
 * initSharePreference must run first, since sp is null until then.
 */
package com.norvivia.zh132.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (SharedPreferences); a value comes back with the type of its default.
 */
public class SharePreferenceUtils {
    private static SharedPreferences sp;

    public static void initSharePreference(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * E.g. get("count", 0) calls getInt; any other default, Double included, is read as its
     * toString text and a String comes back.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // Putting null deletes the key, so a later get returns the default.
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, while get sees the new value at once.
        editor.apply();
    }
}
