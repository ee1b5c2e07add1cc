/*
 * Replacement for the maker's in-house place-search URL builder (not served; both apps' names): the place-suggestion
 * search URL (Baidu's form; no city = 全国, worldwide = 全球), on the backend named by the manifest meta-data SERVER_URL.
 */
package lib.main.app.util;

import android.net.Uri;

import lib.app.util.AppInfoUtils;

public class UrlUtils {

    public static String buildSearchUrl(String keyword, String city) {
        return url(keyword, city == null || city.isEmpty() ? "全国" : city);
    }

    public static String buildWorldSearchUrl(String keyword) {
        return url(keyword, "全球");
    }

    private static String url(String keyword, String region) {
        return Uri.parse(AppInfoUtils.getMetaValue("SERVER_URL")).buildUpon()
                .appendEncodedPath("place/v2/suggestion")
                .appendQueryParameter("query", keyword)
                .appendQueryParameter("region", region)
                .appendQueryParameter("city_limit", "true")
                .appendQueryParameter("output", "json")
                .build().toString();
    }
}
