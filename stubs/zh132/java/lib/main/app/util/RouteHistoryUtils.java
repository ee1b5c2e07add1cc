/*
 * Replacement for the maker's in-house route history (not served), one class for both names (RouteHistoryUtils,
 * HistoryUtils): the routes asked, newest first, and the destinations, kept as JSON in SharedPreferences.
 */
package lib.main.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.entity.RouteHistoryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RouteHistoryUtils {

    private static final String ROUTES = "routes";
    private static final String END_POIS = "end_pois";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("route_history", Context.MODE_PRIVATE);
    }

    public static List<RouteHistoryBean> loadRouteHistory() throws JSONException {
        JSONArray array = new JSONArray(prefs().getString(ROUTES, "[]"));
        List<RouteHistoryBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            RouteHistoryBean bean = new RouteHistoryBean();
            bean.setNameStart(o.optString("nameStart", null));
            bean.setLatStart(o.optDouble("latStart"));
            bean.setLngStart(o.optDouble("lngStart"));
            bean.setAddressStart(o.optString("addressStart", null));
            bean.setNameEnd(o.optString("nameEnd", null));
            bean.setLatEnd(o.optDouble("latEnd"));
            bean.setLngEnd(o.optDouble("lngEnd"));
            bean.setAddressEnd(o.optString("addressEnd", null));
            bean.setTime(o.optLong("time"));
            list.add(bean);
        }
        return list;
    }

    /** Puts the route first; the same start and end asked before is replaced. */
    public static void saveRouteHistory(RouteHistoryBean bean) throws JSONException {
        List<RouteHistoryBean> list = loadRouteHistory();
        // Save and delete both rewrite the whole stored array through clearFavorites, matching
        // routes by start and end names and all four coordinates.
        list.removeIf(b -> sameRoute(b, bean));
        list.add(0, bean);
        clearFavorites(list);
    }

    public static void addRoute(RouteHistoryBean bean) throws JSONException {
        saveRouteHistory(bean);
    }

    public static void deleteRouteHistory(RouteHistoryBean bean) throws JSONException {
        List<RouteHistoryBean> list = loadRouteHistory();
        list.removeIf(b -> sameRoute(b, bean));
        clearFavorites(list);
    }

    /** Stores the list as the route history; null empties it. */
    public static void clearFavorites(List<RouteHistoryBean> list) throws JSONException {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (RouteHistoryBean b : list) {
                array.put(new JSONObject()
                        .put("nameStart", b.getNameStart()).put("latStart", b.getLatStart())
                        .put("lngStart", b.getLngStart()).put("addressStart", b.getAddressStart())
                        .put("nameEnd", b.getNameEnd()).put("latEnd", b.getLatEnd())
                        .put("lngEnd", b.getLngEnd()).put("addressEnd", b.getAddressEnd())
                        .put("time", b.getTime()));
            }
        }
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background, so a following load already sees this list.
        prefs().edit().putString(ROUTES, array.toString()).apply();
    }

    /** Puts the destination first among the recent destinations. */
    public static void saveEndPoi(PoiBean poi) throws JSONException {
        if (poi == null) {
            return;
        }
        JSONArray old = new JSONArray(prefs().getString(END_POIS, "[]"));
        JSONArray array = new JSONArray();
        array.put(new JSONObject().put("name", poi.getName()).put("address", poi.getAddress())
                .put("city", poi.getCity()).put("latitude", poi.getLatitude()).put("longitude", poi.getLongitude()));
        for (int i = 0; i < old.length(); i++) {
            JSONObject o = old.getJSONObject(i);
            // A destination stored before with the same name and coordinates is left out of the
            // old list, so it appears only once, at the front.
            if (!(Objects.equals(o.optString("name", null), poi.getName())
                    && o.optDouble("latitude") == poi.getLatitude() && o.optDouble("longitude") == poi.getLongitude())) {
                array.put(o);
            }
        }
        prefs().edit().putString(END_POIS, array.toString()).apply();
    }

    public static void addPoi(PoiBean poi) throws JSONException {
        saveEndPoi(poi);
    }

    private static boolean sameRoute(RouteHistoryBean a, RouteHistoryBean b) {
        return Objects.equals(a.getNameStart(), b.getNameStart()) && Objects.equals(a.getNameEnd(), b.getNameEnd())
                && a.getLatStart() == b.getLatStart() && a.getLngStart() == b.getLngStart()
                && a.getLatEnd() == b.getLatEnd() && a.getLngEnd() == b.getLngEnd();
    }
}
