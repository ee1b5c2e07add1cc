/*
 * Replacement for the maker's in-house URL helper (not served): the place-suggestion search URL (Baidu's form, no city
 * = 全国), on the backend named by the manifest meta-data SERVER_URL.
 */
package lib.main.app.util;

import android.net.Uri;

import lib.app.util.AppInfoUtils;

public class UrlUtils {

    public static String buildSearchUrl(String keyword, String city) {
        return Uri.parse(AppInfoUtils.getMetaValue("SERVER_URL")).buildUpon()
                .appendEncodedPath("place/v2/suggestion")
                .appendQueryParameter("query", keyword)
                .appendQueryParameter("region", city == null || city.isEmpty() ? "全国" : city)
                .appendQueryParameter("city_limit", "true")
                .appendQueryParameter("output", "json")
                .build().toString();
    }
}
