/*
 * Replacement for the maker's in-house route drawing (not served): a transit path on the AMap map (walking parts
 * grey, rides blue), its start and end markers, and the camera fitted to it.
 */
package base.map.app.util.route;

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
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public class BusRouteOverlay {

    private static final int WALK_COLOR = Color.parseColor("#8A8A8A");
    private static final int RIDE_COLOR = Color.parseColor("#2E8BFF");

    private final Context context;
    private final AMap aMap;
    private final BusPath path;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLng> all = new ArrayList<>();

    public BusRouteOverlay(Context context, AMap aMap, BusPath path, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.aMap = aMap;
        this.path = path;
        this.start = start == null ? null : new LatLng(start.getLatitude(), start.getLongitude());
        this.end = end == null ? null : new LatLng(end.getLatitude(), end.getLongitude());
        if (this.start != null) all.add(this.start);
        if (this.end != null) all.add(this.end);
    }

    /** Draws each walking part and each ride, then the start and end markers. */
    public void addToMap() {
        if (aMap == null) return;
        if (path != null && path.getSteps() != null) {
            for (BusStep step : path.getSteps()) {
                if (step.getWalk() != null && step.getWalk().getSteps() != null) {
                    List<LatLng> walk = new ArrayList<>();
                    for (WalkStep ws : step.getWalk().getSteps()) {
                        add(walk, ws.getPolyline());
                    }
                    line(walk, WALK_COLOR);
                }
                if (step.getBusLines() != null) {
                    for (RouteBusLineItem item : step.getBusLines()) {
                        List<LatLng> ride = new ArrayList<>();
                        add(ride, item.getPolyline());
                        line(ride, RIDE_COLOR);
                    }
                }
            }
        }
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
        if (aMap == null || all.isEmpty()) return;
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : all) b.include(p);
        int padding = (int) (50 * context.getResources().getDisplayMetrics().density);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), padding));
    }

    private void add(List<LatLng> to, List<LatLonPoint> points) {
        if (points == null) return;
        for (LatLonPoint p : points) {
            LatLng latLng = new LatLng(p.getLatitude(), p.getLongitude());
            to.add(latLng);
            all.add(latLng);
        }
    }

    private void line(List<LatLng> points, int color) {
        if (points.size() > 1) {
            aMap.addPolyline(new PolylineOptions().addAll(points).width(18f).color(color));
        }
    }
}
