/*
 * Replacement for the maker's in-house share helper (not served): hands the app's recommendation to the system
 * share sheet, as plain text or with the download link from the server configs.
 */
package c.p.a.e;

import android.app.Activity;
import android.content.Intent;

import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.util.PublicUtil;

public class ShareHelper {

    public static void shareText(Activity activity) {
        share(activity, "推荐一款好用的应用：" + PublicUtil.getAppName(activity));
    }

    public static void shareLink(Activity activity) {
        // If the config has no download url, the text ends with an empty link.
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        share(activity, "推荐一款好用的应用：" + PublicUtil.getAppName(activity) + "，下载地址：" + url);
    }

    private static void share(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The subject is the app name. The text above is the body.
        send.putExtra(Intent.EXTRA_SUBJECT, PublicUtil.getAppName(activity));
        send.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser is shown on every share, even if the user set a default share target.
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
