/* Stand-in for the Baidu map SDK (not served): a map view that draws nothing and keeps the map's state across saves. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY = "com.baidu.mapapi.map.MapView";
    private final BaiduMap map = new BaiduMap();
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** Restores what onSaveInstanceState kept; the map counts as loaded from here on. */
    public void onCreate(Context context, Bundle savedInstanceState) {
        Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY);
        if (state != null) {
            MapStatus.Builder b = new MapStatus.Builder()
                    .target(new LatLng(state.getDouble("lat"), state.getDouble("lng")))
                    .zoom(state.getFloat("zoom"));
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(b.build()));
            map.setMapType(state.getInt("type"));
        }
        map.onLoaded();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        Bundle state = new Bundle();
        MapStatus s = map.getMapStatus();
        state.putDouble("lat", s.target.latitude);
        state.putDouble("lng", s.target.longitude);
        state.putFloat("zoom", s.zoom);
        state.putInt("type", map.getMapType());
        outState.putBundle(KEY, state);
    }

    /**
     * Empty in this stub, whereas the Baidu MapView resumes, pauses and frees its map rendering in
     * these lifecycle calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
