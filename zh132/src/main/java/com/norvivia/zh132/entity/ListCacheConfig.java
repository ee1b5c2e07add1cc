/*
 * Each operation reads the whole list from the store, changes it in memory and writes it back as
 * JSON, so the stored list is the only state and nothing is cached between calls. Lists are told
 * apart by the slot number in their key, and entries match by name alone.
 */
package com.norvivia.zh132.entity;

import com.google.gson.reflect.TypeToken;
import com.norvivia.zh132.net.util.GsonUtil;
import com.norvivia.zh132.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved places, kept in the app's store as JSON: favourite lists by slot (a name only once per list), and the
 * home and company places.
 */
public class ListCacheConfig {

    public static List<PoiBean> getFavoriteList(int slot) {
        // The "[]" default makes a missing key parse as an empty list; the null check covers a
        // parse that yields nothing.
        List<PoiBean> list = GsonUtil.fromJson((String) SharePreferenceUtils.get("favorite_list_" + slot, "[]"),
                new TypeToken<List<PoiBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Adds the place at the top of the list; the list's new size, or 0 when the name is already there.
     */
    public static int addFavorite(PoiBean poiBean, int slot) {
        if (poiBean == null || isContainerFavorite(poiBean, slot)) {
            return 0;
        }
        List<PoiBean> list = getFavoriteList(slot);
        // Index 0 puts the newest favourite first, so with two places already stored the call
        // returns 3.
        list.add(0, poiBean);
        SharePreferenceUtils.put("favorite_list_" + slot, GsonUtil.toJson(list));
        return list.size();
    }

    public static boolean deleteFavorite(PoiBean poiBean, int slot) {
        List<PoiBean> list = getFavoriteList(slot);
        // Only the first entry with the same name is removed; a list built through addFavorite has
        // at most one such entry.
        int index = indexOf(list, poiBean);
        if (index < 0) {
            return false;
        }
        list.remove(index);
        SharePreferenceUtils.put("favorite_list_" + slot, GsonUtil.toJson(list));
        return true;
    }

    public static boolean isContainerFavorite(PoiBean poiBean, int slot) {
        return indexOf(getFavoriteList(slot), poiBean) >= 0;
    }

    private static int indexOf(List<PoiBean> list, PoiBean poiBean) {
        if (poiBean == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            // An entry with a null name never matches, and a searched place with a null name
            // matches nothing.
            if (name != null && name.equals(poiBean.getName())) {
                return i;
            }
        }
        return -1;
    }

    public static PoiBean getHomePoi() {
        return GsonUtil.fromJson((String) SharePreferenceUtils.get("home_poi", ""), PoiBean.class);
    }

    public static void setHomePoi(PoiBean poiBean) {
        SharePreferenceUtils.put("home_poi", GsonUtil.toJson(poiBean));
    }

    public static PoiBean getCompanyPoi() {
        return GsonUtil.fromJson((String) SharePreferenceUtils.get("company_poi", ""), PoiBean.class);
    }

    public static void setCompanyPoi(PoiBean poiBean) {
        SharePreferenceUtils.put("company_poi", GsonUtil.toJson(poiBean));
    }
}
