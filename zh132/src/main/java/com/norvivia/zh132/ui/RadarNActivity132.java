/*
 * Shows satellites on a radar that turns with the compass heading. Two callbacks feed the same
 * shared state, `degree` and `satelliteList`. Each GNSS status rebuilds the list and redraws the
 * radar at the last heading. Each compass reading redraws the same list at the new heading. The
 * GNSS callback is registered only after location permission is granted, either through the
 * request made in initView132 or from onResume. onPause removes both listeners.
 */
package com.norvivia.zh132.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.kevin.viewtools.SatelliteInfo;
import com.project.app.utils.CompassUtil;
import com.project.app.utils.GeoUtil;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.FragmentRadarBinding;

import java.util.ArrayList;
import java.util.List;

import lib.location.core.utils.PermissionConstants;
import lib.location.core.utils.PermissionUtils;

/**
 * Satellite radar: the GPS, GLONASS and BeiDou satellites of the GNSS status placed by elevation and
 * azimuth on a radar that turns with the compass; the count reads used/total.
 */
public class RadarNActivity132 extends BaseActivity<FragmentRadarBinding> implements CompassUtil.CompassListener {
    private CompassUtil compassUtil;
    private LocationManager locationManager;
    private float degree;
    /**
     * The same list object is reused. It is cleared and refilled on each status and handed to the
     * radar on both paths, so a compass redraw shows the most recent satellites.
     */
    private final List<SatelliteInfo> satelliteList = new ArrayList<>();
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
            // Clearing first makes each status replace the previous set instead of adding to it.
            satelliteList.clear();
            int used = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                // `used` is counted before the constellation filter, so it includes satellites the
                // radar does not draw. For example, with 10 satellites, of which 8 are used and 2
                // of those are Galileo, the text reads "8/10" while the radar shows only the GPS,
                // GLONASS and BeiDou ones.
                if (status.usedInFix(i)) used++;
                int type = status.getConstellationType(i);
                // 雷达只画 GPS、GLONASS、北斗
                if (type == GnssStatus.CONSTELLATION_GPS || type == GnssStatus.CONSTELLATION_GLONASS
                        || type == GnssStatus.CONSTELLATION_BEIDOU) {
                    satelliteList.add(new SatelliteInfo(status.getSvid(i), type,
                            status.getElevationDegrees(i), status.getAzimuthDegrees(i)));
                }
            }
            viewBinding.satelliteCountText.setText(used + "/" + status.getSatelliteCount());
            // The stored heading is passed so that a satellite update does not reset the radar's
            // rotation.
            viewBinding.radarView.setData(degree, satelliteList);
        }
    };

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.fragment_radar;
    }

    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("卫星雷达");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        compassUtil = new CompassUtil(this);
        compassUtil.setCompassListener(this);
        // A permission request is made only when isPermiss() returns true. Otherwise nothing
        // registers here, and onResume's register() call still checks the permission by itself.
        if (isPermiss()) {
            PermissionUtils.requestPermission(this, PermissionUtils.PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    register();
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void register() {
        // onResume calls register() whether or not permission was ever granted. This check keeps
        // registerGnssStatusCallback, which needs fine location permission, from throwing a
        // SecurityException.
        if (PermissionUtils.isGranted(this, PermissionConstants.LOCATION)) {
            // The Handler on the main looper makes the callback run on the UI thread, where it
            // writes to the views.
            locationManager.registerGnssStatusCallback(gnssCallback, new Handler(getMainLooper()));
        }
    }

    @Override
    public void onCompassChanged(float degrees) {
        degree = degrees;
        viewBinding.radarView.setData(degree, satelliteList);
        // Rounding comes before `% 360`, so a heading of 359.6 becomes 360 and then "0°", followed
        // by the direction text for the raw value.
        viewBinding.degreeText.setText(Math.round(degrees) % 360 + "°" + GeoUtil.getDirectionText(degrees));
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
        compassUtil.register();
        register();
    }

    @Override
    public void onPause() {
        // Both listeners are removed so sensors and GNSS are not active while the screen is
        // hidden. onResume registers them again.
        compassUtil.unregister();
        locationManager.unregisterGnssStatusCallback(gnssCallback);
        super.onPause();
    }
}
