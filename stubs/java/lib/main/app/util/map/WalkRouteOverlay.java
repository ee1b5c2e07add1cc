/*
 * Replacement for the maker's in-house route drawing (not served): a walking path on the AMap map, its start and
 * end markers, and the camera fitted to it.
 */
package lib.main.app.util.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay {

    private final Context context;
    private final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLng> points = new ArrayList<>();

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.aMap = aMap;
        this.start = start == null ? null : MapUtils.toLatLng(start);
        this.end = end == null ? null : MapUtils.toLatLng(end);
        if (this.start != null) points.add(this.start);
        if (path != null && path.getSteps() != null) {
            for (WalkStep step : path.getSteps()) {
                if (step.getPolyline() == null) continue;
                for (LatLonPoint p : step.getPolyline()) {
                    points.add(MapUtils.toLatLng(p));
                }
            }
        }
        if (this.end != null) points.add(this.end);
    }

    /** Draws the walking line. */
    public void addToMap() {
        if (aMap != null && points.size() > 1) {
            aMap.addPolyline(new PolylineOptions().addAll(points).width(18f).color(Color.parseColor("#2E8BFF")));
        }
    }

    /** Marks the start (green) and the end (red). */
    public void drawMarkers() {
        if (aMap == null) return;
        if (start != null) {
            aMap.addMarker(new MarkerOptions().position(start).title("起点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        }
        if (end != null) {
            aMap.addMarker(new MarkerOptions().position(end).title("终点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }
    }

    /** Moves the camera so the whole route shows. */
    public void zoomToSpan() {
        if (aMap == null || points.isEmpty()) return;
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : points) b.include(p);
        int padding = (int) (50 * context.getResources().getDisplayMetrics().density);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), padding));
    }
}
