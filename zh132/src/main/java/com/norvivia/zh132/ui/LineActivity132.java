/*
 * Measures a path on an AMap map: each tap adds a marker, draws a polyline through all markers so
 * far and adds the new segment's length to a running total. The newest marker's info window shows
 * that total, and undo removes the last point and subtracts its segment, while clear removes every
 * marker and line. Lifecycle callbacks are forwarded to the MapView. Map settings, the tap
 * listener and the location listener are only set in initMap once onMapLoaded fires, so taps
 * before the map loads add no points. The camera centers on the first location fix, and the locate
 * and zoom buttons act only after a location permission request is granted.
 */
package com.norvivia.zh132.ui;

import android.Manifest;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import common.util.app.config.AppConfig;
import com.project.app.utils.CompassUtil;
import lib.location.core.utils.PermissionUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityLineBinding;

import java.util.ArrayList;
import java.util.List;

public class LineActivity132 extends BaseActivity<ActivityLineBinding> implements
    // 地图变化的监听
    AMap.OnMapClickListener, AMap.OnMapLoadedListener,
    // 监听方向改变
    CompassUtil.Callback {

    /**
     * Both coarse and fine location are requested before the locate and zoom buttons act.
     */
    private static final String[] PERMISSIONS_LOCATION = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    };


    /**
     * 地图相关对象
     */
    private AMap aMap = null;

    /**
     * 线距离Point点集合
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * 每次点击测量的点集合
     */
    private List<Marker> markerList = new ArrayList<>();
    private Polygon polygon;
    /**
     * 连接点与点直接的线集合
     */
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * 选择的总距离
     */
    private double mTotal = 0.0;

    /**
     * 判断线测量是否打开
     */
    private boolean isLineRanging = true;
    /**
     *  操作获取最后一个点
     */
    private LatLng lastLatLng;

    /**
     * Created in initView132 with this activity as its callback; onOrientationChanged does nothing
     * with the heading.
     */
    private CompassUtil myOrientationListener; //方向监听

    /**
     * Stays true until the first location fix has moved the camera.
     */
    private boolean isFirst = true;

    /**
     * Registered in initMap; every location update AMap delivers goes to moveCameraToLocation.
     */
    public AMap.OnMyLocationChangeListener mAMapLocationListener =
        (Location location) -> moveCameraToLocation(location);


    /**
     * Returns at once when isPermiss() is false; otherwise asks for both location permissions and,
     * on grant, centers the map on the current fix at zoom level 15.
     */
    private void locateMe(View view) {
        if (!isPermiss()) return;
        PermissionUtils.requestPermissions(this,
            PermissionUtils.REQUEST_CODE,
            PERMISSIONS_LOCATION,
            new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // getMyLocation() is null before the first fix; then the camera stays.
                    if (aMap.getMyLocation() == null) return;
                    LatLng latLng = new LatLng(aMap.getMyLocation().getLatitude(),
                        aMap.getMyLocation().getLongitude());
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }

                @Override
                public void onDenied() {

                }
            });


    }




    /**
     * Builds the info window only for the most recently added point.
     */
    private View initInfoWindowView(Marker marker) {

        // LatLng.equals compares coordinates, so only a marker at the newest point's position gets
        // a view and every other marker gets null.
        if (!marker.getPosition().equals(lastLatLng)) {
            return null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.inforwindow_line, null);
        TextView tvDistance = view.findViewById(R.id.tvDistance);
        String distanceText;
        // Shows the running total kept by lineProcess. With one marker the text view is left empty.
        if (markerList.size() > 1) {
            // The text is the running total formatted by setRangingDistance, e.g. 1500.0 becomes
            // "1500m".
            distanceText = setRangingDistance(mTotal);
            tvDistance.setText(distanceText);
        }
        return view;
    }

    /**
     * Called from onMapLoaded, so the location layer, info window adapter and tap listener are all
     * installed only after the map has loaded.
     */
    private void initMap() {
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings = aMap.getUiSettings();
        //隐藏默认的按钮
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        MyLocationStyle locationStyle = new MyLocationStyle();
        // Requests a location update every 10000 ms, i.e. every 10 seconds.
        locationStyle.interval(10000);
        // The location dot follows and rotates without re-centering the map; moveCameraToLocation
        // relies on this type to skip moves after the first fix.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(locationStyle);

        aMap.setInfoWindowAdapter(infoWindowAdapter);

        // 设置点击监听
        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(mAMapLocationListener);

    }

    /**
     * getInfoWindow and getInfoContents both build the same view, so whichever AMap uses shows the
     * distance layout.
     */
    public AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoContents(Marker marker) {
            return initInfoWindowView(marker);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return initInfoWindowView(marker);
        }
    };


    /**
     * Zooms in one level only after the location permission request is granted; nothing happens
     * when isPermiss() is false or the request is denied.
     */
    private void zoomIn(View view) {
        if (!isPermiss()) return;
        PermissionUtils.requestPermissions(this,
            PermissionUtils.REQUEST_CODE,
            PERMISSIONS_LOCATION,
            new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }

                @Override
                public void onDenied() {

                }
            });


    }

    /**
     * Same as zoomIn but zooms out one level, under the same permission gate.
     */
    private void zoomOut(View view) {

        if (!isPermiss()) return;
        PermissionUtils.requestPermissions(this,
            PermissionUtils.REQUEST_CODE,
            PERMISSIONS_LOCATION,
            new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }

                @Override
                public void onDenied() {
                }
            });


    }

    /**
     * 添加一个测量点并连线
     *
     * @param latLng 点击位置
     */
    private void lineProcess(LatLng latLng) {
        // Set before the marker is added and shown, so initInfoWindowView matches this new point
        // when showInfoWindow runs.
        lastLatLng = latLng;
        MarkerOptions markerOptions = new MarkerOptions();
        // The first point gets the start icon and every later point the end icon.
        if (markerList.size() == 0) {
            markerOptions.icon(
                BitmapDescriptorFactory.fromResource(R.drawable.dir_start));
        } else {
            markerOptions.icon(
                BitmapDescriptorFactory.fromResource(R.drawable.dir_end));
        }
        markerOptions.position(latLng);
        markerOptions.setInfoWindowOffset(0, 20);
        // marker加到地图
        Marker marker = aMap.addMarker(markerOptions);
        //重新刷新InfoWindow
        if (markerList.size() > 1) {
            Marker last = markerList.get(markerList.size() - 1);
        } else if (markerList.size() > 0) {
            // With exactly one marker on the map, its info window is hidden before the second
            // point is added.
            Marker first = markerList.get(0);
            first.hideInfoWindow();
        }
        // The marker must be in markerList before markerLine() and showInfoWindow(), because both
        // read the list to draw the line and show the distance.
        markerList.add(marker);
        markerLine();
        if (markerList.size() > 1) {
            // After the add, index size-2 is the previous point. Example: with A and B placed,
            // tapping C gives size 3, and the distance B to C is added to the total.
            mTotal = mTotal + AMapUtils.calculateLineDistance(latLng,
                markerList.get(markerList.size() - 2).getPosition());
        }
        // The adapter rebuilds the window here, reading mTotal after it has been updated, so the
        // new total is what appears.
        marker.showInfoWindow();
    }

    /**
     * Draws a fresh polyline through every marker rather than extending the last one. Since it
     * runs once per added point, polylines keeps one entry per marker, each covering the path up
     * to that point; deleteRangingPoi relies on this.
     */
    private void markerLine() {
        if (markerList.size() < 1) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (Marker marker : markerList) {
            points.add(marker.getPosition());
        }
        // Width 16 with an opaque blue (alpha 255).
        Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(16)
            .color(Color.argb(255, 14, 101, 231)));
        polylines.add(polyline);
    }

    private void onResetClick(View view) {
        resetLineData();
    }

    private void onDeleteClick(View view) {
        if (isLineRanging) {
            deleteRangingPoi();
        }
    }

    /**
     * 跟随移动位置 同时获取当前位置
     *
     * @param location 当前位置
     */
    private void moveCameraToLocation(Location location) {

        // Moves only on the first fix, or when the style type is LOCATION_ROTATE and coordinates
        // are non-zero. initMap sets LOCATION_ROTATE_NO_CENTER, so after the first fix this
        // normally stays still.
        if (location != null && (isFirst
            || viewBinding.mapView.getMap().getMyLocationStyle().getMyLocationType()
            == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
            && location.getLongitude() != 0 && location.getLatitude() != 0)) {
            // 设置当前地图显示为当前位置
            aMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                        location.getLongitude()),
                    15));
            // Cleared after the first move, so later fixes move the camera only while the style
            // type is LOCATION_ROTATE.
            isFirst = false;
        }
    }

    /* 重置*/
    private void resetLineData() {
        // Each info window is hidden before its marker is removed from the map.
        for (Marker marker : markerList) {
            marker.hideInfoWindow();
            marker.remove();
        }
        markerList.clear();
        markerList = new ArrayList<>();
        // 清除测量范围
        if (polygon != null) {
            polygon.remove();
        }

        latLngs.clear();
        latLngs = new ArrayList<>();

        for (Polyline polyline : polylines) {
            polyline.remove();
        }

        polylines.clear();
        polylines = new ArrayList<>();
        // With lastLatLng null no marker matches in initInfoWindowView until the next tap, and the
        // total restarts at 0.
        lastLatLng = null;
        mTotal = 0;
    }

    /**
     * 重置测量数据
     */
    private void setLineOrArea() {
        // Called from initView132, so measuring always starts from an empty state.
        resetLineData();
    }

    /**
     * 删除最后一个测量点
     */
    public void deleteRangingPoi() {
        // Example: with A, B, C the total is AB+BC. Removing C subtracts BC, points lastLatLng at
        // B and reopens B's window showing AB. If only two markers were left, the reopened window
        // has empty text because one marker remains.
        if (markerList.size() > 1) {
            Marker last = markerList.get(markerList.size() - 1);
            Marker previous = markerList.get(markerList.size() - 2);
            LatLng lastPosition = last.getPosition();
            LatLng previousPosition = previous.getPosition();
            double distance = AMapUtils.calculateLineDistance(lastPosition, previousPosition);
            mTotal = mTotal - distance;
            lastLatLng = previousPosition;
            last.remove();
            markerList.remove(markerList.size() - 1);
            previous.showInfoWindow();
        } else if (markerList.size() == 1) {
            // With a single marker there is no segment to subtract, so the total is reset to 0.
            Marker last = markerList.remove(0);
            last.remove();
            mTotal = 0;
            lastLatLng = null;
        }

        // Removes the newest polyline to keep one polyline per marker. The previous polyline
        // already ends at the new last point, so the drawn path stays correct.
        if (!polylines.isEmpty()) {
            Polyline polyline = polylines.get(polylines.size() - 1);
            polyline.remove();
            polylines.remove(polylines.size() - 1);
        }
    }

    @Override
    public void initView132() {
        viewBinding.mapNoContainer.setVisibility(AppConfig.showMapNo()
            ? View.VISIBLE : View.INVISIBLE);
        // The compass callback is wired here; its heading is ignored by onOrientationChanged.
        myOrientationListener = new CompassUtil(this);
        myOrientationListener.setOnOrientationListener(this);
        setLineOrArea();
        viewBinding.mapNoContainer.setVisibility(AppConfig.showMapNo()
            ? View.VISIBLE : View.INVISIBLE);
        // Each button delegates to a method reference; the locate and zoom buttons go through the
        // permission flow first.
        viewBinding.positionCard.setOnClickListener(this::locateMe);
        viewBinding.plusCard.setOnClickListener(this::zoomIn);

        viewBinding.subtractCard.setOnClickListener(this::zoomOut);

        viewBinding.clearLayout.setOnClickListener(this::onResetClick);
        viewBinding.returnLayout.setOnClickListener(this::onDeleteClick);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate before getMap is called; the other lifecycle methods
        // below forward to it in the same way.
        viewBinding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        // Map setup waits for this callback, which calls initMap.
        aMap.setOnMapLoadedListener(this);
        getCustomTitle132("线路测量");
    }

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_line;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // 添加标记
        if (isLineRanging) {
            lineProcess(latLng);
        }
    }


    @Override
    public void onMapLoaded() {
        // 去除放大或者正在地图显示控件
        View zoomControls = viewBinding.mapView.getChildAt(1);
        if (zoomControls != null && (zoomControls instanceof ImageView
            || zoomControls instanceof ZoomControls)) {
            zoomControls.setVisibility(View.INVISIBLE);
        }
        initMap();
    }


    @Override
    public void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
        adControl.showBannerAd(this.viewBinding.adLayout,this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onOrientationChanged(float x) {
    }

    /**
     * 计算测量结果宽度
     * 如果当前距离误差在2000m以内显示米 m 否者显示  km
     *
     * @param distance 距离总宽度
     */
    public String setRangingDistance(double distance) {
        String distanceText;
        // Below 2000 the distance is truncated to whole metres (1999.7 becomes "1999m"); from 2000
        // up it is shown in km with one decimal (2345.0 becomes "2.3km"), using the default
        // locale's decimal separator.
        if (2000d > distance) {
            distanceText = (int) distance + "m";
        } else {
            distanceText = String.format("%.1f", distance / 1000) + "km";
        }

        return distanceText;
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }
}
