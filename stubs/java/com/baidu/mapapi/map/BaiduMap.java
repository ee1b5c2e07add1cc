/* Stand-in for the Baidu map SDK (not served): the map's state (centre, zoom, type, traffic, markers); draws nothing. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Beijing at zoom 12, where the SDK opens before it is told anything else
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private OnMapStatusChangeListener statusListener;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** The callback runs once the map has loaded: at once (posted) if it already has. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    /**
     * Called from MapView.onCreate, so the loaded callback fires right after creation in this
     * stub. The Baidu map reports loading only once its map has actually finished loading.
     */
    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (loadedCallback != null) {
                handler.post(() -> loadedCallback.onMapLoaded());
            }
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    /** Markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : overlays) {
            if (o instanceof Marker) markers.add((Marker) o);
        }
        return markers;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Moves at once; the status listener hears start, change and finish afterwards, on the main thread. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
        final MapStatus now = status;
        handler.post(() -> {
            if (statusListener != null) {
                statusListener.onMapStatusChangeStart(now);
                statusListener.onMapStatusChange(now);
                statusListener.onMapStatusChangeFinish(now);
            }
        });
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = status.target;
        float zoom = status.zoom + update.zoomBy;
        if (update.status != null) {
            if (update.status.target != null) target = update.status.target;
            if (!Float.isNaN(update.status.zoom)) zoom = update.status.zoom;
        }
        status = new MapStatus(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }
}
