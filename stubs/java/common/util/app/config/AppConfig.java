/*
 * Replacement for the maker's in-house app/ad configuration (not served), one class for its several names: the
 * channel the app runs under, the map approval number and place hint from the manifest's meta-data, and the
 * feature switches. Trial unlocks stay off: nothing here grants free use.
 */
package common.util.app.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppConfig {

    private static Context appContext;
    private static String channel;
    private static String feature;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Also records the channel and the paid feature the app sells. */
    public static void init(Context context, String channel, String feature) {
        init(context);
        AppConfig.channel = channel;
        AppConfig.feature = feature;
    }

    public static String getChannel() {
        return channel;
    }

    /** Ads are configured on; the ad SDK stand-in then has none to show. */
    public static boolean isAdEnabled() {
        return true;
    }

    /** The map approval number (meta-data MAP_NO), null when the app declares none. */
    public static String getMapNo(Context context) {
        return metaData(context, "MAP_NO");
    }

    public static boolean isShowMapNo() {
        String mapNo = appContext == null ? null : getMapNo(appContext);
        return mapNo != null && !mapNo.isEmpty();
    }

    public static boolean isMapTypeEnabled() {
        return true;
    }

    /** The hint shown on the place screen (meta-data POI_HINT), null when none. */
    public static String getPoiHint(Context context) {
        return metaData(context, "POI_HINT");
    }

    /** Navigation is not configured free. */
    public static boolean isFreeNavigation() {
        return false;
    }

    /** No trial unlock is granted. */
    public static boolean isUnlocked() {
        return false;
    }

    /** Splash ads follow the ad switch. */
    public static boolean isSplashEnabled() {
        return isAdEnabled();
    }

    public static boolean isShowAd() {
        return isAdEnabled();
    }

    /** Paid features are behind the pay wall. */
    public static boolean isPayEnabled() {
        return true;
    }

    public static boolean isVipActive() {
        return isPayEnabled();
    }

    public static boolean isVip() {
        return isPayEnabled();
    }

    /** The first use of a paid feature is not free (as isFreeNavigation). */
    public static boolean isFirstFree() {
        return isFreeNavigation();
    }

    public static boolean isFreeFirstNavigation() {
        return isFreeNavigation();
    }

    public static boolean showMapNo() {
        return isShowMapNo();
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
