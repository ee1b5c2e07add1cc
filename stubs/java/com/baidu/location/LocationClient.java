/* Stand-in for the Baidu location SDK (not served): fixes come from Android's LocationManager, converted to the asked coordinate type. */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            deliver(location);
        }
    };

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Like the SDK, refuses to be built before the user agreed to the privacy terms. */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("Baidu location SDK: privacy terms not agreed");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Listens to the GPS (when asked) and network providers and hands on the freshest known fix at once.
     * Without the location permission it reports, like the SDK, a fix at Double.MIN_VALUE.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handler.post(() -> dispatch(new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f)));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        List<String> providers = new ArrayList<>();
        // Only openGps, scanSpan and coorType are read here. The location mode and the address,
        // altitude, description and direction requests are ignored, while the Baidu SDK honours
        // them.
        if (option.openGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        Location best = null;
        for (String provider : providers) {
            try {
                if (!manager.isProviderEnabled(provider)) continue;
                // Fixes come from Android's own GPS and network providers in this stub, not from
                // Baidu's positioning service.
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0f, deviceListener, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (best != null) {
            final Location fix = best;
            handler.post(() -> deliver(fix));
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(deviceListener);
        }
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        LatLng wgs = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng p;
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            p = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(wgs).convert();
        } else if ("gcj02".equalsIgnoreCase(option.coorType)) {
            p = CoordinateConverter.wgs84ToGcj02(wgs);
        } else {
            p = wgs;
        }
        dispatch(new BDLocation(p.latitude, p.longitude, location.hasAccuracy() ? location.getAccuracy() : 0f));
        // A span under one second asks for a single fix
        if (option.scanSpan < 1000) {
            stop();
        }
    }

    private void dispatch(BDLocation location) {
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }
}
