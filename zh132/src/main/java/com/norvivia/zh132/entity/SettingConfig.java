/*
 * Each getter reads one key with its default and each setter writes the same key, with no cache in
 * between, so a change takes effect on the next read.
 */
package com.norvivia.zh132.entity;

import com.norvivia.zh132.net.util.SharePreferenceUtils;

/**
 * Map settings, kept in the app's store: map type (0 normal, 2 satellite), 45° view (1 on), traffic, and the
 * zoom, rotate and tilt gestures.
 */
public class SettingConfig {

    public static int getMapTag() {
        // The cast relies on the key holding an Integer, as setMapTag writes; the default 0 gives
        // a normal map when nothing has been chosen.
        return (int) SharePreferenceUtils.get("map_tag", 0);
    }

    public static void setMapTag(int mapTag) {
        SharePreferenceUtils.put("map_tag", mapTag);
    }

    public static int getMapTagOverLook() {
        return (int) SharePreferenceUtils.get("map_tag_overlook", 0);
    }

    public static void setMapTagOverLook(int overLook) {
        SharePreferenceUtils.put("map_tag_overlook", overLook);
    }

    public static boolean isTrafficEnable() {
        // The boolean getters need their key written by the matching boolean setter, because the
        // cast fails on any other stored type.
        return (boolean) SharePreferenceUtils.get("traffic_enable", false);
    }

    public static void setTrafficEnable(boolean enable) {
        SharePreferenceUtils.put("traffic_enable", enable);
    }

    public static boolean isRotateEnable() {
        // Gesture switches default to true, so with nothing stored, rotate, zoom and tilt are all
        // on, while traffic is off.
        return (boolean) SharePreferenceUtils.get("rotate_enable", true);
    }

    public static void setRotateEnable(boolean enable) {
        SharePreferenceUtils.put("rotate_enable", enable);
    }

    public static boolean isZoomGesturesEnabled() {
        return (boolean) SharePreferenceUtils.get("zoom_gestures_enable", true);
    }

    public static void setZoomGesturesEnabled(boolean enable) {
        SharePreferenceUtils.put("zoom_gestures_enable", enable);
    }

    public static boolean isOverlookEnable() {
        return (boolean) SharePreferenceUtils.get("overlook_enable", true);
    }

    public static void setOverlookEnable(boolean enable) {
        SharePreferenceUtils.put("overlook_enable", enable);
    }
}
