/* Replacement for the maker's in-house helper library (not served): permission groups and the text shown before asking. */
package common.app.core.util;

import android.Manifest;

public class PermissionConstants {
    /** Why location is asked for, shown before the system request. */
    public static final String LOCATION = "定位权限：用于获取您的当前位置，在地图上显示您的位置和方向、查询周边信息。";
    public static final String LOCATION_TIPS = LOCATION;
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
