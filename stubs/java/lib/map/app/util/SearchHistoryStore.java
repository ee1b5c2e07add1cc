/*
 * Replacement for the maker's in-house search history (not served): the searched keywords, newest first, kept in
 * the app's SharedPreferences.
 */
package lib.map.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {

    private static final String KEY = "keywords";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> getKeywords() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Stores the list as the history; null empties it. */
    public static void saveKeywords(List<String> keywords) {
        prefs().edit().putString(KEY, new JSONArray(keywords == null ? new ArrayList<>() : keywords).toString()).apply();
    }

    /** Puts the keyword first, once. */
    public static void addKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> list = getKeywords();
        list.remove(keyword);
        list.add(0, keyword);
        saveKeywords(list);
    }

    public static void removeKeyword(String keyword) {
        List<String> list = getKeywords();
        if (list.remove(keyword)) {
            saveKeywords(list);
        }
    }
}
