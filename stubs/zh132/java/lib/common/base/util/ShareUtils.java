/*
 * Replacement for the maker's in-house share helper (not served): shares the app through the system share sheet,
 * with its store link or the download link from the server configs.
 */
package lib.common.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.norvivia.zh132.net.CacheUtils;

import lib.app.util.AppInfoUtils;

public class ShareUtils {

    /** Shares the app's name and its store link. */
    public static void shareDefault(Activity activity) {
        share(activity, AppInfoUtils.getAppName(activity) + " " + AppInfoUtils.getDefaultShareUrl(activity));
    }

    /** Shares an invitation with the configured download link. */
    public static void shareWithDownloadUrl(Activity activity) {
        share(activity, "推荐你使用" + AppInfoUtils.getAppName(activity) + "，下载地址："
                + CacheUtils.getLoginData().getConfig("app_download_url", AppInfoUtils.getDefaultShareUrl(activity)));
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
