/* Replacement for the maker's in-house geo helper (not served): GPS on/off and the 8-point direction of a heading. */
package com.project.app.utils;

import android.content.Context;
import android.location.LocationManager;

public class GeoUtil {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    /** True when the GPS location provider is on. */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isOpen(Context context) {
        return isGpsEnabled(context);
    }

    /** 北, 东北, 东 ... 西北 for a heading in degrees (0 = north, clockwise), each covering 45°. */
    public static String getDirectionText(float degrees) {
        double d = ((degrees % 360) + 360) % 360;
        return DIRECTIONS[(int) Math.floor((d + 22.5) / 45) % 8];
    }
}
