/*
 * Lets the user tap points on an AMap map to measure either a path length or an enclosed area,
 * with the result shown in text views. onMapClick sends each tap to lineProcess or areaProcess
 * depending on isLineRanging. Line mode keeps markerList, polylines, the running total mTotal and
 * lastLatLng; area mode keeps markerList, latLngs and a single polygon that is redrawn on every
 * tap. Mode switches, reset and the delete button all work on these shared lists, and a mode
 * switch clears both modes through resetLineData. The map object is fetched in onCreate, but
 * listeners and location style are only installed by initMap once the map has loaded.
 */
package com.norvivia.zh132.ui;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import common.util.app.config.AppConfig;
import lib.common.utils.KeyboardUtils;
import com.project.app.utils.CompassUtil;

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
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityMeasureBinding;

import java.util.ArrayList;
import java.util.List;

public class Measure5Activity132 extends BaseActivity<ActivityMeasureBinding> implements AMap.OnMapClickListener, AMap.OnMapLoadedListener, CompassUtil.Callback {
    //线测量
    private LatLng lastLatLng;
    //定位相关
    private CompassUtil myOrientationListener;
    //面积测量
    private Polygon polygon;
    /**
     * Null until onCreate fetches it from the map view; every drawing method dereferences it, so
     * none may run earlier.
     */
    private AMap aMap = null;
    //经纬度列表
    private List<LatLng> latLngs = new ArrayList<>();
    //标记列表
    private List<Marker> markerList = new ArrayList<>();
    //测线的折线列表
    private List<Polyline> polylines = new ArrayList<>();
    //总测距
    private double mTotal = 0;
    //是否测线，反之，测面
    private boolean isLineRanging = true;
    /**
     * Only the marker at lastLatLng gets an info window, so the marker passed here is that marker,
     * which is also the last entry in markerList.
     */
    public AMap.OnInfoWindowClickListener listener = marker -> {
        // 点击infoWindow后，清除最后一个点的Marker
        removeLastMarker(marker);
    };
    /**
     * True until the first location fix has moved the camera; moveCameraToLocation clears it.
     */
    private boolean isFirst = true;
    //精准定位
    public AMap.OnMyLocationChangeListener mAMapLocationListener = location -> {
        // 首次定位,选择移动到地图中心点并修改缩放级别
        moveCameraToLocation(location);
    };

    /**
     * Both callbacks build the same view, so the distance bubble looks the same whichever one the
     * map uses.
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
     * The marker also goes into markerList in area mode, so deleteAreaPoi can remove the marker
     * and its point together.
     */
    private void areaProcess(LatLng point) {
        drawMarker(point);

        // The previous polygon is removed before the one with this point is drawn.
        if (null != polygon)
            polygon.remove();

        latLngs.add(point);
        drawArea();
    }
    /**
     * Builds the polygon from every point in latLngs and refreshes the area and mu labels.
     * Example: 2,500,000 m² gives 2.5 > 1 and shows "2.50km²", and 2,500,000 × 0.0015 =
     * "3750.00亩". Exactly 1,000,000 m² still shows in m², because the test is strictly greater
     * than 1.
     */
    private void drawArea() {
        PolygonOptions area = new PolygonOptions();
        area.addAll(latLngs);

        area.strokeWidth(4).strokeColor(Color.argb(255, 3, 169, 244))
                .fillColor(Color.argb(35, 3, 169, 244));
        polygon = aMap.addPolygon(area);

        double p = getPerimeterMeter();
        float squareMeters = AMapUtils.calculateArea(latLngs);

        String perimeter = KeyboardUtils.formatDecimal(p, 1) + "m";
        String perimeterkm = KeyboardUtils.formatDecimal(p / (1000), 1) + "km";

        String areaText = "";
        if (squareMeters / 1000000 > 1) {
            areaText = KeyboardUtils.formatDecimal(squareMeters / 1000000.0, 2) + "km²";
        } else {
            areaText = KeyboardUtils.formatDecimal(squareMeters, 2) + "m²";
        }
        String mu = KeyboardUtils.formatDecimal(squareMeters * 0.0015, 2) + "亩";

        viewBinding.tvAreaValue.setText(areaText);
        viewBinding.tvMu.setText(mu);

        // An area of 0, as with fewer than three points, grays both labels; any other area turns
        // them blue.
        if (squareMeters == 0) {
            viewBinding.tvAreaValue.setTextColor(Color.parseColor("#333333"));
            viewBinding.tvMu.setTextColor(Color.parseColor("#333333"));
        } else {
            viewBinding.tvAreaValue.setTextColor(Color.parseColor("#28B6D0"));
            viewBinding.tvMu.setTextColor(Color.parseColor("#28B6D0"));
        }
    }
    private void drawMarker(LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.area_dot_icon));
        markerOption.position(latLng);
        markerOption.setInfoWindowOffset(0, 20);
        Marker marker = aMap.addMarker(markerOption);
        markerList.add(marker);
    }
    /**
     * Sums only the consecutive segments in tap order and adds no edge from the last point back to
     * the first. For points A, B, C it returns AB + BC. Zero or one point gives 0.
     */
    private double getPerimeterMeter() {
        if (latLngs.size() <= 1) {
            return 0;
        }
        double perimeter = 0;
        LatLng start = null;
        for (int i = 0; i < latLngs.size(); i++) {
            if (start == null) {
                start = latLngs.get(i);
            } else {
                perimeter += AMapUtils.calculateLineDistance(start,
                        latLngs.get(i));
                start = latLngs.get(i);
            }
        }
        return perimeter;
    }
    private void closePage(View view) {
        finish();
    }
    /**
     * Besides building the bubble, it recolors the bottom distance label, so showing a window also
     * marks the measurement as active.
     */
    private View initInfoWindowView(Marker marker) {
        // Only the marker at lastLatLng gets a window; every other marker gets null, so it shows no
        // info window.
        if (!marker.getPosition().equals(lastLatLng)) {
            return null;
        }
        View infoWindow = LayoutInflater.from(this).inflate(
                R.layout.inforwindow_line, null);
        TextView tvDistance = infoWindow.findViewById(R.id.tvDistance);
        tvDistance.setText(setRangingDistance(mTotal));
        viewBinding.tvDistance.setTextColor(Color.parseColor("#28B6D0"));
        return infoWindow;
    }
    /**
     * Runs from onMapLoaded, so taps and info-window clicks are handled only once the map has
     * loaded. Location updates are requested every 10000 ms.
     */
    private void initMap() {
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//是否显示地图中放大缩小按钮
        uiSettings.setScaleControlsEnabled(false);//显示地图默认的比例尺
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        //精准定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(10000);
        // This type does not recenter the camera on each update, so moveCameraToLocation does the
        // initial centering.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        //设置infowindow
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        aMap.setOnMapClickListener(this);
        aMap.setOnInfoWindowClickListener(listener);

        aMap.setOnMyLocationChangeListener(mAMapLocationListener);
    }
    private void switchToArea(View view) {
        isLineRanging = false;
        setLineOrArea();
    }
    private void switchToLine(View view) {
        isLineRanging = true;
        setLineOrArea();
    }
    /**
     * Each size check below runs before the new marker is added. The first point gets the start
     * icon and every later point the current-dot icon. The new marker is added before markerLine,
     * so the drawn path ends at it. Example: taps 1200 m and then 900 m apart give mTotal 2100,
     * shown as "2.1km".
     */
    private void lineProcess(LatLng latLng) {
        lastLatLng = latLng;
        MarkerOptions markerOption = new MarkerOptions();
        if (markerList.size() == 0) {
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.play_start_focus));
        } else {
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.line_current_dot_map));
        }
        markerOption.position(latLng);
        markerOption.setInfoWindowOffset(0, 20);
        Marker marker = aMap.addMarker(markerOption);

        // With two or more existing markers, the previous last one becomes a plain dot. With only
        // the start marker, it keeps its start icon and only its bubble is hidden.
        if (markerList.size() > 1) {
            markerList.get(markerList.size() - 1).setIcon(
                    BitmapDescriptorFactory
                            .fromResource(R.mipmap.line_dot_map));
        } else if (markerList.size() > 0) {
            markerList.get(0).hideInfoWindow();
        }
        markerList.add(marker);

        markerLine();

        // Only the newest segment is added, so mTotal stays the sum of all segments without
        // re-measuring earlier ones.
        if (markerList.size() > 1) {
            LatLng endLatLng = markerList.get(markerList.size() - 1)
                    .getPosition();
            LatLng startLatLng = markerList.get(markerList.size() - 2)
                    .getPosition();
            float distance = AMapUtils.calculateLineDistance(endLatLng,
                    startLatLng);
            //总测距
            mTotal += distance;
            viewBinding.tvDistance.setText(setRangingDistance(mTotal));
            viewBinding.tvDistance.setTextColor(Color.parseColor("#28B6D0"));
        }
        //显示当前窗口
        marker.showInfoWindow();
    }
    /**
     * Adds a new polyline through every current marker rather than one segment, so line mode keeps
     * one polyline per tap and the last one covers the whole path. Removing the last polyline
     * shows the one before it, which already ends at the previous point.
     */
    private void markerLine() {
        if (markerList.size() < 1) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (Marker m : markerList) {
            latLngs.add(m.getPosition());
        }
        Polyline polyline = aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(16).color(Color.argb(255, 14, 101, 231)));
        polylines.add(polyline);
    }
    private void resetOnClick(View view) {
        resetLineData();
    }
    private void deleteLastPoint(View view) {
        if (isLineRanging)
            deleteRangingPoi();
        else
            deleteAreaPoi();
    }
    /**
     * Runs on an info-window click. It removes the last marker, its path polyline and its segment
     * from mTotal, then moves the bubble to the new last marker. Any exception, such as an index
     * of -1 on an empty list, is caught and printed, and the remaining steps are skipped.
     */
    private void removeLastMarker(Marker marker) {
        try {
            Marker m = markerList.remove(markerList.size() - 1);//删除点
            LatLng removedLatLng = m.getPosition();
            // The clicked marker is destroyed as well as removed from the list; both refer to the
            // marker at lastLatLng.
            marker.destroy();
            m.hideInfoWindow();
            m.remove();
            if (polylines.size() != 0) {//删除最后一条线
                Polyline line = polylines.get(polylines.size() - 1);
                line.remove();
                polylines.remove(line);
            }
            if (markerList.size() != 0) {
                m = markerList.get(markerList.size() - 1);
                lastLatLng = m.getPosition();
                m.showInfoWindow();
                // Subtracts the removed segment, from the new last marker to the removed point. With
                // one marker or none left, the total resets to 0.
                if (markerList.size() > 1) {
                    float distance = AMapUtils.calculateLineDistance(removedLatLng, lastLatLng);
                    mTotal -= distance;
                } else {
                    mTotal = 0;
                }
            } else {
                mTotal = 0;
            }
            // With one marker or none there is no segment left, so the label reads "0.0m" instead
            // of a formatted total.
            if (markerList.size() <= 1) {
                viewBinding.tvDistance.setText("0.0m");
            } else {
                viewBinding.tvDistance.setText("" + setRangingDistance(mTotal));
            }
            viewBinding.tvDistance.setTextColor(Color.parseColor("#28B6D0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears both line and area state whatever the current mode, and returns every label to its
     * zero text and gray color.
     */
    private void resetLineData() {
        // 清除所有的Marker
        for (Marker m : markerList) {
            m.hideInfoWindow();
            m.remove();
        }
        markerList.clear();
        markerList = new ArrayList<>();
        //面积测量相关
        if (polygon != null)
            polygon.remove();
        latLngs.clear();
        latLngs = new ArrayList<>();
        viewBinding.tvAreaValue.setText("0.00m²");
        viewBinding.tvMu.setText("0.00亩");
        viewBinding.tvAreaValue.setTextColor(Color.parseColor("#333333"));
        viewBinding.tvMu.setTextColor(Color.parseColor("#333333"));

        // Every polyline is removed from the map, including the older ones hidden under the latest
        // path.
        for (Polyline l : polylines) {
            l.remove();
        }
        polylines.clear();
        polylines = new ArrayList<>();
        lastLatLng = null;
        mTotal = 0;

        //线测量相关
        viewBinding.tvDistance.setText("0.0m");
        viewBinding.tvDistance.setTextColor(Color.parseColor("#333333"));
    }
    /**
     * Always resets first, so switching tabs discards the current measurement. It also sets the
     * starting panels when called from initView132.
     */
    private void setLineOrArea() {
        resetLineData();
        viewBinding.layoutLine.setVisibility(isLineRanging ? View.VISIBLE : View.GONE);
        viewBinding.layoutArea.setVisibility(isLineRanging ? View.GONE : View.VISIBLE);

        viewBinding.tvLineTab.setTextColor(isLineRanging ? Color.parseColor("#ffffff") : Color.parseColor("#80ffffff"));
        viewBinding.tvAreaTab.setTextColor(isLineRanging ? Color.parseColor("#80ffffff") : Color.parseColor("#ffffff"));
    }
    private void moveCameraToLocation(Location location) {
        // The first fix moves the camera; later ones move it only when the location type is
        // LOCATION_ROTATE and both coordinates are non-zero. A null location moves nothing.
        if (location != null && (isFirst || viewBinding.mapView.getMap().getMyLocationStyle().getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                && location.getLongitude() != 0 && location.getLatitude() != 0)) {
            // Centers on the fix at zoom level 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15f));
            isFirst = false;
        }
    }
    /**
     * Removes the last marker and point if there are any, then redraws. drawArea runs even when
     * the lists were already empty, so the labels are refreshed either way.
     */
    public void deleteAreaPoi() {
        if (markerList.size() > 0) {
            Marker marker = markerList.remove(markerList.size() - 1);
            marker.remove();
        }
        if (latLngs.size() > 0) {
            latLngs.remove(latLngs.size() - 1);
        }
        if (polygon != null) {
            polygon.remove();
        }
        drawArea();
    }
    /**
     * With two or more points, it subtracts the last segment, moves lastLatLng and the bubble back
     * to the previous marker, and then removes the last marker. With a single point, it clears the
     * point and zeroes the total.
     */
    public void deleteRangingPoi() {
        Marker last, previous;
        if (markerList.size() > 1) {
            last = markerList.get(markerList.size() - 1);
            previous = markerList.get(markerList.size() - 2);

            LatLng endLatLng = last.getPosition();
            LatLng startLatLng = previous.getPosition();
            float distance = AMapUtils.calculateLineDistance(endLatLng, startLatLng);
            mTotal -= distance;
            lastLatLng = startLatLng;
            last.remove();
            previous.showInfoWindow();
            markerList.remove(markerList.size() - 1);
            viewBinding.tvDistance.setText(setRangingDistance(mTotal));
            viewBinding.tvDistance.setTextColor(Color.parseColor("#28B6D0"));
        } else if (markerList.size() == 1) {//如果点只有一个的时候直接删除这个点和lastLatlng
            last = markerList.remove(0);
            last.remove();
            mTotal = 0;
            viewBinding.tvDistance.setText(setRangingDistance(0));
            viewBinding.tvDistance.setTextColor(Color.parseColor("#333333"));
            lastLatLng = null;
        }

        // Dropping the newest full-path polyline shows the previous one, which matches the
        // shortened path.
        if (!polylines.isEmpty()) {
            Polyline pl = polylines.get(polylines.size() - 1);
            pl.remove();
            polylines.remove(polylines.size() - 1);
        }
    }
    /**
     * Wires the tab, reset and delete buttons to their handlers and sets the ad tag's visibility
     * from AppConfig. The compass helper's callback, onOrientationChanged, does nothing.
     */
    @Override
    public void initView132() {
        //返回键
        viewBinding.ivBack.setOnClickListener(this::closePage);
        viewBinding.adTag.setVisibility(AppConfig.isShowAd() ? View.VISIBLE : View.INVISIBLE);
        //定位相关
        myOrientationListener = new CompassUtil(this);
        myOrientationListener.setOnOrientationListener(this);
        setLineOrArea();
        //切换到面测量
        viewBinding.btnAreaTab.setOnClickListener(this::switchToArea);
        //切换到线测量
        viewBinding.btnLineTab.setOnClickListener(this::switchToLine);
        viewBinding.adTag.setVisibility(AppConfig.isShowAd() ? View.VISIBLE : View.INVISIBLE);
        //重置
        viewBinding.btnReset.setOnClickListener(this::resetOnClick);
        //删除最后一个点
        viewBinding.btnDelete.setOnClickListener(this::deleteLastPoint);
    }
    @Override
    public int initContentView132(Bundle bundle) {
        return R.layout.activity_measure;
    }
    /**
     * Lifecycle calls are forwarded to the map view here and in the other overrides. The map
     * object is fetched once, and the loaded listener delays initMap until the map is ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        aMap.setOnMapLoadedListener(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }
    @Override
    public void onMapClick(LatLng latLng) {
        if (isLineRanging)
            lineProcess(latLng);
        else
            areaProcess(latLng);
    }
    /**
     * The map view's child at index 1 is hidden only when it is an ImageView or a ZoomControls, so
     * the call is skipped if that child has a different type.
     */
    @Override
    public void onMapLoaded() {
        //加载地图过程中隐藏缩放控制键
        View zoomControls = viewBinding.mapView.getChildAt(1);
        if (zoomControls != null && (zoomControls instanceof ImageView || zoomControls instanceof ZoomControls)) {
            zoomControls.setVisibility(View.INVISIBLE);
        }

        initMap();
    }
    @Override
    public void onOrientationChanged(float x) {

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
        // The banner is requested on every resume, not only on first creation.
        adControl.showBannerAd(viewBinding.bannerContainer, this);//横幅广告
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }
    @Override
    public boolean isUserADControl132() {
        return true;
    }

    /**
     * Below 2000 the distance is truncated to whole metres, so 1999.9 gives "1999m". From 2000 on
     * it shows kilometres to one decimal, so 2000 gives "2.0km". String.format uses the device's
     * default locale, which can change the decimal separator.
     */
    public String setRangingDistance(double distance) {
        String distanceText;
        if (2000 > distance) {
            distanceText = (int) distance + "m";
        } else {
            distanceText = String.format("%.1f", ((distance / 1000))) + "km";
        }
        return distanceText;
    }

}
