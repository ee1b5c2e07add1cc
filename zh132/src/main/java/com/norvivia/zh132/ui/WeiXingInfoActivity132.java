/*
 * Lists the current GPS fix and every satellite in the latest GNSS status, after location
 * permission is granted. Each status is stored in `gnssStatus` and turned into a list of indices,
 * 0 to n−1, for the adapter. The adapter's convert reads each row's values from that stored
 * status, so the rows and the status must always come from the same callback. GPS location updates
 * fill the fix fields separately. The `noLocation` view appears on denial and retries the request
 * when tapped. Listeners are registered on resume and removed on pause.
 */
package com.norvivia.zh132.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityWeixinBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lib.location.core.utils.PermissionConstants;
import lib.location.core.utils.PermissionUtils;

/**
 * Satellite info screen: the GPS fix (position, altitude, accuracy, speed, time) and every satellite of
 * the GNSS status with its C/N0, flags, elevation and azimuth; the count reads used/searched/total.
 */
public class WeiXingInfoActivity132 extends BaseActivity<ActivityWeixinBinding> implements LocationListener {
    private LocationManager locationManager;
    /**
     * This holds the latest status snapshot and stays null until the first callback. Until then
     * the adapter has no rows, so convert never reads it while it is null.
     */
    private GnssStatus gnssStatus;
    /**
     * The items are satellite indices into `gnssStatus`, not satellite values.
     */
    private final BaseQuickAdapter<Integer, BaseViewHolder> satelliteAdapter =
            new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_weixing_info) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Integer i) {
                    holder.setText(R.id.tvID, String.valueOf(gnssStatus.getSvid(i)));
                    // A:历书 E:星历 U:用于定位
                    holder.setText(R.id.tvMarker, (gnssStatus.hasAlmanacData(i) ? "A" : " ")
                            + (gnssStatus.hasEphemerisData(i) ? "E" : " ") + (gnssStatus.usedInFix(i) ? "U" : " "));
                    // A C/N0 of 0 is shown blank. Any other value gets one decimal with a dot
                    // separator, so 34.56 becomes "34.6".
                    holder.setText(R.id.tvNO, gnssStatus.getCn0DbHz(i) == 0 ? "" : String.format(Locale.US, "%.1f", gnssStatus.getCn0DbHz(i)));
                    // Angles are rounded to whole degrees, so an elevation of 45.5 shows as "46°".
                    holder.setText(R.id.tvHeightAngle, Math.round(gnssStatus.getElevationDegrees(i)) + "°");
                    holder.setText(R.id.tvDirectionAngle, Math.round(gnssStatus.getAzimuthDegrees(i)) + "°");
                }
            };
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
            // The status is stored before setList, so the rebinds it triggers read the new
            // snapshot and not the old one.
            gnssStatus = status;
            List<Integer> rows = new ArrayList<>();
            // For example, 12 satellites with signal on 9 and 7 used in the fix give "7/9/12".
            int searched = 0, used = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                // C/N0 不为0即为搜索到的卫星
                if (status.getCn0DbHz(i) != 0) searched++;
                if (status.usedInFix(i)) used++;
                // Every satellite gets a row. Unlike the counts, the list is not filtered.
                rows.add(i);
            }
            viewBinding.tvSatelliteCount.setText(used + "/" + searched + "/" + rows.size());
            satelliteAdapter.setList(rows);
        }
    };

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_weixin;
    }

    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("卫星信息");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(satelliteAdapter);
        // Tapping the notice runs the permission flow again. This is the only retry after a
        // denial.
        viewBinding.noLocation.setOnClickListener(v -> requestLocation());
        requestLocation();
    }

    private void requestLocation() {
        // When isPermiss() is false, nothing is requested and `noLocation` keeps its current
        // visibility.
        if (!isPermiss()) {
            return;
        }
        PermissionUtils.requestPermission(this, PermissionUtils.PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                viewBinding.noLocation.setVisibility(View.GONE);
                register();
            }

            @Override
            public void onDenied() {
                viewBinding.noLocation.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void register() {
        // onResume calls this without knowing whether permission exists. The check keeps both
        // registrations from throwing a SecurityException.
        if (PermissionUtils.isGranted(this, PermissionConstants.LOCATION)) {
            locationManager.registerGnssStatusCallback(gnssCallback, new Handler(getMainLooper()));
            // With a minimum time of 1000 ms and a minimum distance of 0, GPS fixes arrive about
            // once a second even when the device is standing still. They are delivered on the main
            // looper because they update views.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, this, getMainLooper());
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Five decimals of a degree is about one metre of latitude. Locale.US keeps a dot as the
        // decimal separator on every device.
        viewBinding.tvLatitude.setText(String.format(Locale.US, "%.5f", location.getLatitude()));
        viewBinding.tvLongitude.setText(String.format(Locale.US, "%.5f", location.getLongitude()));
        viewBinding.tvAltitude.setText(String.format(Locale.US, "%.1fm", location.getAltitude()));
        viewBinding.tvAccuracy.setText(String.format(Locale.US, "%.1fm", location.getAccuracy()));
        viewBinding.tvSpeed.setText(String.format(Locale.US, "%.1fm/s", location.getSpeed()));
        // The fix time is epoch milliseconds. It is shown as clock time in the device's default
        // time zone; Locale.CHINA affects only the formatting symbols.
        viewBinding.tvTime.setText(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(location.getTime())));
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
        register();
    }

    @Override
    public void onPause() {
        // 页面不可见时停止监听卫星和位置
        locationManager.unregisterGnssStatusCallback(gnssCallback);
        // The activity itself is the LocationListener, so passing `this` stops the GPS updates
        // started in register().
        locationManager.removeUpdates(this);
        super.onPause();
    }
}
