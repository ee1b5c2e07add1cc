/*
 * Replacement for the maker's in-house app-info helper (not served), one class for the names the apps use for it:
 * app name and icon, manifest meta-data, launch image and default share link.
 */
package lib.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

public class AppInfoUtils {

    /** The manifest meta-data value under key as text; "" when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null || key == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getConfigValue(Context context, String key) {
        return getMetaData(context, key);
    }

    public static String getMetaValue(String key) {
        return getMetaData(Utils.getApp(), key);
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppName() {
        return getAppName(Utils.getApp());
    }

    /** The app's icon resource. */
    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    /** The launch picture: the app's icon. */
    public static int getLaunchImage(Context context) {
        return getAppIcon(context);
    }

    /** The meta-data DOWNLOAD_URL, else the app's store page. */
    public static String getDefaultShareUrl(Context context) {
        String url = getMetaData(context, "DOWNLOAD_URL");
        return url.isEmpty() ? "market://details?id=" + context.getPackageName() : url;
    }
}
