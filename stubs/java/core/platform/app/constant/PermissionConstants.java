package core.platform.app.constant;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for the in-house place-search URL builder: Baidu place-suggestion form URLs on the backend named by the
 * manifest meta-data SERVER_URL (region 全国 = China, 全球 = worldwide).
 */
public class PermissionConstants {

    public static String buildSearchUrl(String keyword, String city) {
        return url(keyword, city == null || city.isEmpty() ? "全国" : city);
    }

    public static String buildWorldSearchUrl(String keyword) {
        return url(keyword, "全球");
    }

    private static String url(String keyword, String region) {
        try {
            String server = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("SERVER_URL");
            return server + "place/v2/suggestion?query=" + URLEncoder.encode(keyword, "UTF-8")
                    + "&region=" + URLEncoder.encode(region, "UTF-8") + "&city_limit=true&output=json";
        } catch (PackageManager.NameNotFoundException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
