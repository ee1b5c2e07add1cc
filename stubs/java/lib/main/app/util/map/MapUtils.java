/*
 * Replacement for the maker's in-house map helper (not served): route time and length as text, AMap point types.
 */
package lib.main.app.util.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class MapUtils {

    /** Seconds as "1小时5分钟" / "12分钟" / "30秒". */
    public static String formatDuration(int second) {
        if (second >= 3600) {
            int minute = second % 3600 / 60;
            return second / 3600 + "小时" + (minute > 0 ? minute + "分钟" : "");
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return Math.max(second, 0) + "秒";
    }

    /** Metres as "850米" or "12.3公里". */
    public static String formatDistance(int meter) {
        if (meter >= 1000) {
            return Math.round(meter / 100.0) / 10.0 + "公里";
        }
        return Math.max(meter, 0) + "米";
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
