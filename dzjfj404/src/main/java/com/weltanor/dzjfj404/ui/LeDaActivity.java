/*
 * Drives a satellite radar screen showing compass heading, satellite positions, used/seen
 * satellite counts, location accuracy and any stored coordinates. Compass readings go from
 * CompassUtil through onCompassDegreeChanged onto the UI thread and into setCompassData, which
 * also hands the current satelliteList to radarView. From API N on, SatelliteCallback refreshes
 * satelliteList and the counts; below N, a GpsStatus listener recounts from a fresh snapshot on
 * each event. The location client starts only after the GPS check and permission grant, and it
 * stops itself after its first usable fix. onResume and onPause attach and detach these sources,
 * and onResume restarts the client when it is not running.
 */
package com.weltanor.dzjfj404.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mylhyl.circledialog.CircleDialog;
import com.project.app.utils.CompassUtil;
import com.project.app.utils.GeoUtil;
import common.app.core.util.PermissionHelper;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.databinding.ActivityRadarBinding;
import com.weltanor.dzjfj404.model.SatelliteInfo;
import com.weltanor.dzjfj404.net.util.PublicUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//北斗卫星
public class LeDaActivity extends BaseActivity<ActivityRadarBinding> {

    /**
     * Requested together from initView and after returning from location settings. Both must be
     * granted before any satellite listener is attached.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private CompassUtil compassUtil;

    /**
     * Heading last drawn; 0 means nothing has been drawn yet.
     */
    private float lastDegree;
    /**
     * Written by both SatelliteCallback and the pre-N path, and shown as used/total. For example,
     * 5 of 12 reads "5/12".
     */
    private int satelliteCount, usedInFixCount;

    private LocationManager locationManager;

    /**
     * Filled only by SatelliteCallback, so below N it stays empty and radarView is never given
     * data.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();

    /**
     * Null until initMapSdk builds it, which is why every lifecycle method checks it first.
     */
    private LocationClient mLocClient;

    /**
     * Each fix goes to showLocation, which stops the client once a usable fix arrives.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            showLocation(bdLocation);
        }
    };

    /**
     * Created on first registration and then reused, so the instance later passed to
     * unregisterGnssStatusCallback is the one that was registered.
     */
    private SatelliteCallback satelliteCallback;

    /**
     * Pre-N listener, held in a final field so that add and remove always pass the same instance.
     */
    private final GpsStatus.Listener statusListener = event ->
            onGpsStatusEvent(event);

    private CompassUtil.CompassListener getCompassListener() {
        return degrees ->
                onCompassDegreeChanged(degrees);
    }

    private void applyCompassDegree(float degrees) {
        setCompassData(degrees);
    }

    private void initSensorManager() {
        compassUtil = new CompassUtil(this);
        compassUtil.setCompassListener(getCompassListener());
    }

    private void onCompassDegreeChanged(float degrees) {
        // Posted to the UI thread because setCompassData writes to views.
        runOnUiThread(() ->
                applyCompassDegree(degrees));
    }

    private void onFinishClicked(View view) {
        finish();
    }

    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        // Without both permissions, nothing is registered and no message is shown. On N and up the
        // GNSS callback is used; below N the legacy listener is added.
        if (PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (satelliteCallback == null) {
                    satelliteCallback = new SatelliteCallback();
                }
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                locationManager.addGpsStatusListener(statusListener);
            }
        }
    }

    /**
     * 注册侦听器
     */
    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        if (locationManager == null) {
            return;
        }
        // Unlike registerGnssStatusCallback, this toasts when permission is missing, and from N on
        // it registers nothing.
        if (PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                locationManager.addGpsStatusListener(statusListener);
            }
        } else {
            Toast.makeText(this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }

    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.register();
        }
        registerGnssStatusCallback();
    }

    private void removeGpsStatusListener() {
        // From N on, statusListener is never added, so there is nothing to remove.
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        locationManager.removeGpsStatusListener(statusListener);
    }

    private void setCompassData(float degrees) {
        // 角度变化过小时不刷新，lastDegree为0时（首次获取角度）不跳过
        if (lastDegree != 0.0f && Math.abs(Math.round(lastDegree - degrees)) == 0) {
            return;
        }
        // Example: last 10.2, new 10.6 gives Math.round(-0.4) = 0, so the update is skipped; new
        // 11.0 gives Math.round(-0.8) = -1, so it is drawn.
        lastDegree = degrees;
        // With an empty list only the text is updated. Satellites therefore appear on the radar
        // only at the next heading change after SatelliteCallback fills the list.
        if (satelliteList.size() > 0) {
            viewBinding.radarView.setData(degrees, satelliteList);
        }
        String text = GeoUtil.getDirectionText(degrees);
        // For example, 89.6 degrees shows "90°" followed by GeoUtil's direction text.
        viewBinding.degreeText.setText(Math.round(degrees) + "°" + text);
    }

    /**
     * 显示定位信息
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Zero or Double.MIN_VALUE coordinates are treated as no fix; the client keeps running and
        // waits for the next report.
        if (latitude == 0.0 || longitude == 0.0
                || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            return;
        }
        // getRadius is rounded, so 23.6 shows as "24 M".
        viewBinding.distanceText.setText(Math.round(location.getRadius()) + " M");
        // Stops after the first usable fix. onResume starts the client again because isStarted is
        // then false.
        mLocClient.stop();
    }

    private boolean openLocationSettings(View view) {
        Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 9007 is matched in onActivityResult, which asks for permissions whatever
        // resultCode comes back.
        startActivityForResult(intent, 9007);
        return true;
    }

    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.unregister();
        }
        unregisterGnssStatusCallback();
    }

    /**
     * Used only on the pre-N path. Counts restart from zero on each satellite-status event. The
     * loop ends when the iterator runs out or count passes maxSatellites. Other event types leave
     * the previous counts unchanged.
     */
    private void updateGpsStatus(int event, GpsStatus status) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> iters = status.getSatellites().iterator();
            int count = 0;
            satelliteCount = 0;
            usedInFixCount = 0;
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite satellite = iters.next();
                // usedInFixCount counts satellites used in the fix; satelliteCount counts all
                // reported.
                if (satellite.usedInFix()) {// 是否用于定位
                    usedInFixCount++;
                }
                satelliteCount++;
                count++;
            }
            Log.e("卫星个数", "卫星个数：" + satelliteCount);
        }
    }

    private void onGpsStatusEvent(int event) {
        if (PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager locationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);
            // A new GpsStatus snapshot is fetched for every event rather than reusing an old one.
            GpsStatus gpsStatus = locationManager.getGpsStatus(null);
            locationManager.getProviders(true);
            updateGpsStatus(event, gpsStatus);
            // Runs for every event type, so non-satellite events redisplay the previous counts.
            viewBinding.satelliteCountText.setText(usedInFixCount + "/" + satelliteCount);
        }
    }

    /**
     * Reached only after permissions are granted, either straight from initView or after returning
     * from location settings.
     */
    public void initMapSdk() {
        try {
            // If construction throws, mLocClient stays null and no location is asked for.
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");

        option.setOpenGps(true);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);

        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(true);

        // The listener and options are set before start() so the first fix reaches showLocation.
        mLocClient.registerLocationListener(locationListener);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // If permissions were granted after onResume ran, the attempt there registered nothing;
        // this call attaches the satellite listener now.
        registerGnssStatusCallback();
    }

    @Override
    public void initView() {
        super.initView();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        findViewById(R.id.clickFinish).setOnClickListener(view -> onFinishClicked(view));
        // The satellite layout and the radar's satellite-type mode are turned on only from N,
        // where GnssStatus reports a constellation for each satellite.
        viewBinding.satelliteLayout.setVisibility(Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        viewBinding.radarView.
                setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        initSensorManager();
        // When isPermiss is false, a dialog is up and the permission request waits until the user
        // returns from settings.
        if (isPermiss()) {
            PermissionHelper.requestPermissions(this,
                    PermissionHelper.requestCode, PERMISSIONS_LOCATION, new PermissionHelper.PermissionCallback() {

                        @Override
                        public void onDenied() {
                        }

                        @Override
                        public void onGranted() {
                            initMapSdk();
                        }
                    });
        }

        // Stored coordinates are shown only when both are non-zero and not Double.MIN_VALUE;
        // otherwise locationLayout keeps its layout visibility.
        if (MyApplication.getInstance().getPoiModel() != null && MyApplication.getInstance().getPoiModel().getLatitude() != 0
                && MyApplication.getInstance().getPoiModel().getLongitude() != 0
                && MyApplication.getInstance().getPoiModel().getLongitude() != Double.MIN_VALUE
                && MyApplication.getInstance().getPoiModel().getLatitude() != Double.MIN_VALUE) {
            viewBinding.longitudeText.setText(MyApplication.getInstance().getPoiModel().getLongitude() + "");
            viewBinding.latitudeText.setText(MyApplication.getInstance().getPoiModel().getLatitude() + "");
            viewBinding.locationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Below M it returns true without checking GPS. From M on, a disabled GPS shows the dialog and
     * returns false.
     */
    public boolean isPermiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GeoUtil.isGpsEnabled(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> params.isShowBottomDivider = true);
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", view -> openLocationSettings(view));
                builder.show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so permissions are requested whether or not GPS was switched
        // on.
        if (requestCode == 9007) {
            PermissionHelper.requestPermissions(this,
                    PermissionHelper.requestCode,
                    PERMISSIONS_LOCATION, new PermissionHelper.PermissionCallback() {

                        @Override
                        public void onDenied() {
                        }

                        @Override
                        public void onGranted() {
                            initMapSdk();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client itself was already stopped in onPause; here only its listener is detached.
        removeGpsStatusListener();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(locationListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListener();
        // Stops only a running client, mirroring the isStarted check in onResume.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        removeGpsStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListener();
        // Below N the legacy listener reports the satellites; from N only the GNSS callback does.
        registerGpsStatusListener();
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
    }


    /**
     * Inner class that writes the activity's satelliteList and counters directly.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public class SatelliteCallback extends GnssStatus.Callback {

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            // For example, 12 satellites with 5 usedInFix displays "5/12".
            satelliteCount = status.getSatelliteCount();
            usedInFixCount = 0;
            if (satelliteCount > 0) {
                // The list is cleared only when the first GPS, GLONASS or BeiDou satellite of this
                // update is seen. An update with none of them leaves the previous list in place.
                boolean isEmpty = true;
                for (int i = 0; i < satelliteCount; i++) {
                    if (status.usedInFix(i)) {
                        usedInFixCount++;
                    }
                    // 卫星定位模块 支持（GPS GLONASS 北斗)
                    if (status.getConstellationType(i) == GnssStatus.CONSTELLATION_GPS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_GLONASS
                            || status.getConstellationType(i) == GnssStatus.CONSTELLATION_BEIDOU) {
                        if (isEmpty) {
                            satelliteList.clear();
                            isEmpty = false;
                        }
                        // Satellites of other constellations are counted in satelliteCount but
                        // never added to the list.
                        satelliteList.add(new SatelliteInfo(status.getSvid(i),
                                status.getConstellationType(i), status.getElevationDegrees(i),
                                status.getAzimuthDegrees(i), status.getCn0DbHz(i),
                                status.hasAlmanacData(i), status.hasEphemerisData(i), status.usedInFix(i)));
                    }
                }
            }
            Log.e("卫星个数", "卫星个数：" + satelliteCount);
            // Only the counts are shown here; the list is drawn by setCompassData on the next
            // heading change.
            viewBinding.satelliteCountText.setText(usedInFixCount + "/" + satelliteCount);
        }

    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_radar;
    }

    public boolean getImmersionBar() {
        return false;
    }
}
