/*
 * Shows one POI, received as a parcelable extra, on a Baidu map with its name, address and a
 * marker. It also offers map type switching, zoom buttons, a detail dialog and a street-view
 * panorama. The panorama engine is set up before super.onCreate. Once the map reports it has
 * loaded, initLocationSdk switches to satellite view, hooks the zoom listener and centres on the
 * POI. When payment is needed and the VR feature is not usable, zooming past a cap is pulled back
 * and the panorama button shows a VIP dialog instead. The MapView, the location layer and the
 * compass follow the activity's resume, pause and save calls.
 */
package com.weltanor.dzjfj404.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.blankj.utilcode.util.LogUtils;
import com.mylhyl.circledialog.CircleDialog;
import common.app.core.dialog.MapTypeDialog;
import c.p.a.a.PoiDetailDialog;
import c.p.a.b.StreetListCallback;
import c.p.a.b.StreetListEvent;
import com.project.app.utils.GeoUtil;
import common.base.app.util.ToastUtils;
import com.project.app.utils.CompassUtil;
import common.app.core.util.PermissionConstants;
import common.app.core.util.PermissionHelper;
import common.util.app.config.AppConfig;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.databinding.ActivityAddPoiBinding;
import com.weltanor.dzjfj404.model.PoiModel;
import com.weltanor.dzjfj404.net.APIWork;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.ui.activity.BaiduStreetViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SearchStrDetailsActivity extends BaseActivity<ActivityAddPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, CompassUtil.Callback {
    /**
     * Request code that startIntent uses when opening this screen for a result.
     */
    public static final int REQUEST_SETTING_HOME = 0x00A6;
    //是否首次显示位置
    private boolean isFirstRequest = true;

    private BaiduMap baiduMap;
    /**
     * Selected map type index handed to MapTypeDialog. It starts at 3, which setMapType maps to
     * satellite, matching the type initLocationSdk sets.
     */
    private int mType = 3;
    /**
     * Copied from the POI in initView; both stay 0 when no POI was passed.
     */
    private double mLat, mLng;
    /**
     * Created on the first initEngineManager call and reused afterwards.
     */
    private BMapManager mBMapManager = null;
    //获取定位传感器的方向
    private CompassUtil myOrientationListener;


    /**
     * Read from the "mPoi" extra and may be null; showPoiLocation and the zoom listener check for
     * that.
     */
    private PoiModel mPoi;

    /**
     * Passes the POI as the "mPoi" extra and starts this screen for a result with
     * REQUEST_SETTING_HOME.
     */
    public static void startIntent(Activity activity, PoiModel poi) {
        Intent intent = new Intent(activity, SearchStrDetailsActivity.class);
        intent.putExtra("mPoi", poi);
        activity.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_poi;
    }

    /**
     * Only hides the progress indicator; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetListEvent event) {
        hideProgress();
    }

    private void requestStreetList() {
        // World POIs ask for the "google" source and others for "baidu", with the isWorld flag
        // passed along. The answer goes to StreetListCallback.
        APIWork.getStreetListNew("", mPoi.isWorld() ? "google" : "baidu", mPoi.isWorld(), 0, new StreetListCallback());
    }


    public void initEngineManager(Context context) {
        // Reuses an existing manager. init is still called every time with an empty listener, and
        // a false return is reported with a long toast on the application context.
        if (mBMapManager == null) {

            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void initView() {
        super.initView();

        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }

        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();
            // A zero latitude or longitude only triggers a warning toast; the screen carries on
            // with those values.
            if (mLat == 0 || mLng == 0) {
                ToastUtils.showToast(this, "抱歉，没有查到该位置的地理信息");
            }
            viewBinding.tvName.setText(mPoi.getName());
            viewBinding.tvAddress.setText(mPoi.getAddress());
            // The thumbnail is made visible only when a street panorama exists at these
            // coordinates. An exception from the lookup is printed and leaves the thumbnail's
            // visibility unchanged.
            try {
                if (PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano()) {
                    viewBinding.ivThumbnail.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        myOrientationListener = new CompassUtil(this);
        myOrientationListener.setOnOrientationListener(this);

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        baiduMap = viewBinding.mapView.getMap();

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.cardGoThere.setOnClickListener(this);
        viewBinding.ivMapType.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);

        viewBinding.ivThumbnail.setOnClickListener(this);

        // The rest of the map setup waits for onMapLoaded.
        baiduMap.setOnMapLoadedCallback(this);

        // INVISIBLE rather than GONE keeps the layout's space when map type switching is off.
        viewBinding.layoutMapType.setVisibility(AppConfig.isMapTypeEnabled() ? View.VISIBLE : View.INVISIBLE);

        // The hint is replaced only when the configured value is non-empty; otherwise the layout's
        // text stays.
        if (!TextUtils.isEmpty(AppConfig.getPoiHint(this))) {
            viewBinding.tvHint.setText(AppConfig.getPoiHint(this));
        }
        requestStreetList();
    }

    //跳转到设置里设置
    private boolean openLocationSettings(final View view) {
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }

    //检查GPS是否打开
    public boolean isPermiss() {
        // Same GPS gate as in SearAddressActivity: it returns false and shows the settings dialog
        // only on API 23+ with GPS off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GeoUtil.isGpsEnabled(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> {
                    params.isShowBottomDivider = true;
                });
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", this::openLocationSettings);
                builder.show(getSupportFragmentManager());

                return false;
            }

        }
        return true;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择地图类型
            case R.id.ivMapType:
                // The map type dialog opens only with GPS on and location permission granted; a
                // denial does nothing.
                if (isPermiss()) {
                    //动态获取权限判断
                    PermissionHelper.requestPermissions(this, PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionHelper.Callback() {

                        @Override
                        public void onGranted() {
                            // The dialog opens on mType, and the picked index is stored so that
                            // the next opening shows it.
                            MapTypeDialog mapTypeDialog = new MapTypeDialog(SearchStrDetailsActivity.this, new MapTypeDialog.Listener() {
                                @Override
                                public void onMapTypeSelected(int pos) {
                                    mType = pos;
                                    setMapType(pos);
                                }
                            }, mType);
                            mapTypeDialog.show();
                        }

                        @Override
                        public void onDenied() {

                        }

                    });
                }
                break;

            //回到该位置
            case R.id.ivMyLocation:
                // Re-centres on the POI; after the first call the current zoom level is kept.
                showPoiLocation(mPoi);
                break;

            //返回
            case R.id.ivBack:
                onBackPressed();
                break;

            //显示位置详情对话框
            case R.id.cardGoThere:

                PoiDetailDialog poiDetailDialog = new PoiDetailDialog(this);
                poiDetailDialog.setPoi(mPoi);
                poiDetailDialog.show();

                break;


            //进入VR视图实景画面
            case R.id.ivThumbnail:
                // Checked again at click time; if the spot has no street panorama, the click does
                // nothing.
                if (PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano()) {

                    // Blocked only when the VR feature is not usable and payment is needed; in
                    // that case the VIP dialog opens instead of the street view.
                    if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
                        showVipDialog(0);
                        return;
                    }
                    BaiduStreetViewActivity.startMe(this, mLat, mLng);
                }

                break;

            //区域放大
            case R.id.ivMapPlus:
                zoomIn();
                break;

            //区域缩小
            case R.id.ivMapMinus:
                zoomOut();

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The panorama engine is set up with the application instance before super.onCreate runs.
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
        // MapView needs its lifecycle forwarded: onCreate here, and onResume, onPause and
        // onSaveInstanceState below.
        viewBinding.mapView.onCreate(this, savedInstanceState);


    }

    public void initLocationSdk() {
        viewBinding.mapView.showZoomControls(false);//隐藏缩放控件
        // Starts in satellite view, matching the initial mType of 3.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);

        // 配置
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE);

        baiduMap.setMyLocationConfiguration(config);


        // The first call to showPoiLocation also sets the starting zoom.
        showPoiLocation(mPoi);

    }

    //Map确定是否更改。
    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }


        // The zoom cap is 17 for domestic POIs and 8 for world POIs. Past the cap, users who need
        // to pay and cannot use VR are pulled back with the VIP dialog. For example, zoom 18 on a
        // domestic POI animates to 15, and zoom 9 on a world POI animates to 7.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.e("zoom = " + mapStatus.zoom);
            float victoryThreshold = 17;//地图放大最大值
            if (mPoi != null && mPoi.isWorld()) {
                victoryThreshold = 8;
            }
            //退出条件，当前视图放大比例最大值
            if (mapStatus.zoom > victoryThreshold) {
                // When no payment is needed, or VR is usable, any zoom is allowed.
                if (!CacheUtils.isNeedPay() || CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    return;
                }

                float targetZoom = 15;
                if (mPoi != null && mPoi.isWorld()) {
                    targetZoom = 7;
                }

                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(targetZoom));
                showScaleVipDialog();
            }
        }


    };


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);


    }


    //传感器返回结果
    @Override
    public void onOrientationChanged(float x) {
    }


    //地图加载时使用
    @Override
    public void onMapLoaded() {
        // Hides the map view's second child when it is an image or zoom control, then applies the
        // map settings now that the map has loaded.
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //调用自定义配置地图信息
        initLocationSdk();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        // The location layer and the compass run only between onResume and onPause.
        baiduMap.setMyLocationEnabled(true);
        //传感器定位
        myOrientationListener.start();
        super.onResume();
    }


    @Override
    public void onPause() {
        viewBinding.mapView.onPause();

        baiduMap.setMyLocationEnabled(false);

        myOrientationListener.stop();

        super.onPause();
    }

    //放大地图
    public void zoomIn() {
        // Zooms in only while below the SDK's maximum level.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }

    }


    //控制地图缩小
    public void zoomOut() {
        // Zooms out only while above the SDK's minimum level.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }

    }


    //选择地图
    public void setMapType(int mapType) {
        // Index 2 selects the normal map with traffic on and the FOLLOWING location mode. Index 3
        // maps to satellite. Any other index is passed straight to setMapType as the SDK type
        // value, with traffic off.
        if (mapType == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);

            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING,
                    true,
                    null);

            baiduMap.setMyLocationConfiguration(config);
        } else {
            int type = mapType == 3 ? BaiduMap.MAP_TYPE_SATELLITE : mapType;
            baiduMap.setMapType(type);
            baiduMap.setTrafficEnabled(false);
        }
    }


    public void showPoiLocation(PoiModel poi) {
        if (poi == null) {
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(poi.getLatitude(), poi.getLongitude()));
        // Zoom is set only on the first call (7 for world POIs, 15 otherwise); later calls
        // re-centre at the current zoom.
        if (isFirstRequest) {
            builder.zoom(poi.isWorld() ? 7 : 15);
            isFirstRequest = false;
        }

        //定义Maker坐标点
        LatLng point = new LatLng(poi.getLatitude(), poi.getLongitude());
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.position_drawables);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions markerOptions = new MarkerOptions().position(point)
                .icon(bitmap);

        // A marker is added on every call before the camera animates to the target.
        baiduMap.addOverlay(markerOptions);

        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
