/*
 * Replacement for the maker's in-house app switches (not served), one class for its names (SwitchUtils, VipUtils,
 * AppConfig, AppConfigUtils): read from the manifest meta-data; the pay wall is on unless PAY_ENABLED says false.
 */
package lib.config.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppConfigUtils {

    private static Bundle meta = Bundle.EMPTY;

    public static void init(Context context) {
        try {
            Bundle b = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            meta = b == null ? Bundle.EMPTY : b;
        } catch (PackageManager.NameNotFoundException e) {
            meta = Bundle.EMPTY;
        }
    }

    private static boolean flag(String key, boolean def) {
        Object v = meta.get(key);
        return v == null ? def : Boolean.parseBoolean(String.valueOf(v));
    }

    /** Paid features are behind the pay wall. */
    public static boolean isPayEnabled() {
        return flag("PAY_ENABLED", true);
    }

    public static boolean isVipActive() {
        return isPayEnabled();
    }

    public static boolean isVip() {
        return isPayEnabled();
    }

    /** The first use of a paid feature is free. */
    public static boolean isFirstFree() {
        return flag("FIRST_FREE", false);
    }

    public static boolean isFreeFirstNavigation() {
        return isFirstFree();
    }

    /** Show the map approval number. */
    public static boolean showMapNo() {
        return flag("SHOW_MAP_NO", false);
    }
}
