/*
 * Drives the main map screen: an AMap view that uses this fragment as its own location source,
 * buttons that open the satellite, radar, route, nearby, style and measuring screens, and a
 * street-view marker at the user's position. Location results arrive in onLocationChanged, which
 * writes them into the application's shared poi and CacheUtils, feeds the first usable one to the
 * map's location icon, and passes each to requestPanoramaInfo. That method asks Baidu's panorama
 * service once on a background executor, stores panoramaAvailable, and posts
 * updateMyLocationMarker to the UI thread; a tap on that marker then opens PanoramaActivity.
 * MapView lifecycle calls are forwarded from the fragment's own, map settings are re-read from
 * SettingConfig on resume and after dialog events, and several entry points share one
 * login-then-quota gate kept in SharePreferenceUtils.
 */
package com.norvivia.zh132.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.util.app.config.AppConfig;
import app.vip.dialog.VipDialog;
import lib.location.core.utils.PermissionConstants;
import lib.location.core.utils.PermissionUtils;
import base.main.app.util.ToastUtils2;
import lib.display.core.common.util.DensityUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.rqny.cjditu.R;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.databinding.FragmentMainBinding;
import com.norvivia.zh132.dialog.DialogHintLogin2;
import com.norvivia.zh132.dialog.DialogVipHint132;
import com.norvivia.zh132.dialog.StyleDialog;
import com.norvivia.zh132.entity.EventDismissDialog;
import com.norvivia.zh132.entity.IDialogCallBack;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.entity.RefreshPositionEvent;
import com.norvivia.zh132.entity.SettingConfig;
import com.norvivia.zh132.net.AppExecutors;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.constants.FeatureEnum;
import com.norvivia.zh132.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own LocationSource, location listener and marker click listener, so the map, the
 * AMapLocationClient and the markers all call back into this one object.
 */
public class MainFragment132 extends BaseFragment<FragmentMainBinding>
        implements LocationSource, AMapLocationListener, AMap.OnMarkerClickListener {

    /**
     * Taken from the MapView in initView only while still null; every other map method here
     * assumes it has been set by then.
     */
    public AMap aMap;
    /**
     * Callback the map hands over in activate and clears in deactivate; onLocationChanged drops
     * every result while it is null.
     */
    public OnLocationChangedListener locationListener;
    /**
     * Created in activate, then stopped, destroyed and nulled in deactivate, so at most one client
     * is running at a time.
     */
    public AMapLocationClient locationClient;
    /**
     * False until the first usable location has filled in the address details and been passed to
     * the map; after that only coordinates are updated, unless the city is still empty.
     */
    public boolean locationReceived;
    /**
     * True between onResume and onPause; dismissDialog acts on its tags only while this is set.
     */
    public boolean resumed;
    public BMapManager bMapManager = null;
    /**
     * Guards requestPanoramaInfo so that one lookup runs; set before the background task starts
     * and cleared only when that task throws.
     */
    public boolean panoramaRequested = false;
    /**
     * Written on the network executor thread and read on the UI thread by onMarkerClick and
     * updateMyLocationMarker; stays false until a lookup reports a street panorama.
     */
    public boolean panoramaAvailable;

    public static MainFragment132 newInstance() {
        return new MainFragment132();
    }

    /**
     * Animates the camera to a 45 degree tilt for the overlook view, or back to a flat 0;
     * applyMapSettings passes SettingConfig.getMapTagOverLook() == 1.
     */
    public final void setMapTilt(boolean overlook) {
        if (overlook) {
            aMap.animateCamera(CameraUpdateFactory.changeTilt(45));
        } else {
            aMap.animateCamera(CameraUpdateFactory.changeTilt(0));
        }
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    public boolean isImmersive() {
        return false;
    }

    /**
     * Creates the Baidu manager only once but runs init on every call; a false result from init
     * only shows a long toast on the application context, and the empty lambda ignores the init
     * callback.
     */
    public void initBMapManager(Context context) {
        if (bMapManager == null) {
            bMapManager = new BMapManager(context);
        }
        if (!bMapManager.init(b -> {
        })) {
            Toast.makeText(MyApplication.getInstance(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The Baidu manager is set up before super.onCreate, so it exists before any creation work in
     * the base class; it gets the application context, which outlives the fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initBMapManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }

    /**
     * The MapView must receive onDestroy to release its map resources; here it follows the
     * fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    /**
     * Wires the buttons, then configures the map, applies the saved settings and asks for
     * location; the listener and style setup repeats on each call, while aMap itself is fetched
     * only once.
     */
    @Override
    public void initView() {
        // Satellite button: GPS check, then location permission, then login, then the quota gate
        // below, before WeiXingInfoActivity132 opens; a denied permission does nothing.
        viewBinding.navWeiXing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsEnabled()) {
                    PermissionUtils.requestForActivity(requireActivity(), PermissionUtils.PERMISSION_TIPS, PermissionConstants.LOCATION,
                            new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // An empty stored user name counts as logged out; the dialog's
                                    // ok opens the login screen, and no count is recorded on this
                                    // path.
                                    if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        DialogHintLogin2 dialogHintLogin = DialogHintLogin2.newInstance();
                                        dialogHintLogin.setCallBack(new IDialogCallBack() {
                                            @Override
                                            public void ok(String bean) {
                                                startActivity(new Intent(requireActivity(), Login132Activity.class));
                                            }
                                        });
                                        dialogHintLogin.show(getChildFragmentManager(), "PublicDialog");
                                    } else {
                                        // Gate order: an unlocked BEIDOU feature opens at once;
                                        // otherwise, when payment applies, the first free use or a
                                        // remaining quota opens it, or else the VIP hint shows.
                                        // With no payment required it always opens.
                                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                            startActivity(new Intent(requireActivity(), WeiXingInfoActivity132.class));
                                        } else {
                                            if (AppConfig.isPayEnabled() || CacheUtils.isNeedPay()) {
                                                // Stored open count and first-show flag; the
                                                // satellite, radar and measure entries read and
                                                // write these same keys, so opening any of them
                                                // draws on one shared quota.
                                                int isFirst = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDWeiXing", 0);
                                                boolean isFirstShow = (boolean) SharePreferenceUtils
                                                        .get("IS_FIRST_NAVIGATIONWeiXing", true);
                                                // Example with first-free off and getNumbers()
                                                // returning 3: stored counts 0, 1 and 2 open the
                                                // screen, while at 3 the test 3 < 3 fails and the
                                                // VIP hint shows. A quota of 0 never passes the
                                                // second test.
                                                if (AppConfig.isFirstFree() && (isFirstShow)) {
                                                    startActivity(new Intent(requireActivity(), WeiXingInfoActivity132.class));
                                                } else if (CacheUtils.getNumbers() > 0 &&
                                                        isFirst < CacheUtils.getNumbers()) {
                                                    startActivity(new Intent(requireActivity(), WeiXingInfoActivity132.class));
                                                } else {
                                                    DialogVipHint132 dialogVipHintFragment = DialogVipHint132.newInstance();
                                                    dialogVipHintFragment.setCallBack(new IDialogCallBack() {
                                                        @Override
                                                        public void ok(String bean) {
                                                            new VipDialog(requireActivity()).show();
                                                        }
                                                    });
                                                    dialogVipHintFragment.show(requireActivity().getSupportFragmentManager(),
                                                            "DialogVipHint132");
                                                    // Returns before the counter update, so showing the
                                                    // paywall does not use up a count.
                                                    return;
                                                }
                                            } else {
                                                startActivity(new Intent(requireActivity(), WeiXingInfoActivity132.class));
                                            }
                                        }
                                        // Count how many times the feature has been opened
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATIONWeiXing", false);
                                        // Reached after every open on this path, including when
                                        // BEIDOU is unlocked or payment is off, so the stored
                                        // count grows by one each time and the first-show flag
                                        // stays cleared from then on.
                                        int isFirst = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDWeiXing", 0);
                                        isFirst += 1;
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADDWeiXing", isFirst);
                                    }
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });

        // Same GPS, permission, login and quota gate as the satellite button, with
        // RadarNActivity132 as the target and the same shared preference keys.
        viewBinding.navShuiping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsEnabled()) {
                    PermissionUtils.requestForActivity(requireActivity(), PermissionUtils.PERMISSION_TIPS, PermissionConstants.LOCATION,
                            new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        DialogHintLogin2 dialogHintLogin = DialogHintLogin2.newInstance();
                                        dialogHintLogin.setCallBack(new IDialogCallBack() {
                                            @Override
                                            public void ok(String bean) {
                                                startActivity(new Intent(requireActivity(), Login132Activity.class));
                                            }
                                        });
                                        dialogHintLogin.show(getChildFragmentManager(), "PublicDialog");
                                    } else {
                                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                            startActivity(new Intent(requireActivity(), RadarNActivity132.class));
                                        } else {
                                            if (AppConfig.isPayEnabled() || CacheUtils.isNeedPay()) {
                                                int isFirst = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDWeiXing", 0);
                                                boolean isFirstShow = (boolean) SharePreferenceUtils
                                                        .get("IS_FIRST_NAVIGATIONWeiXing", true);
                                                if (AppConfig.isFirstFree() && (isFirstShow)) {
                                                    startActivity(new Intent(requireActivity(), RadarNActivity132.class));
                                                } else if (CacheUtils.getNumbers() > 0 &&
                                                        isFirst < CacheUtils.getNumbers()) {
                                                    startActivity(new Intent(requireActivity(), RadarNActivity132.class));
                                                } else {
                                                    DialogVipHint132 dialogVipHintFragment = DialogVipHint132.newInstance();
                                                    dialogVipHintFragment.setCallBack(new IDialogCallBack() {
                                                        @Override
                                                        public void ok(String bean) {
                                                            new VipDialog(requireActivity()).show();
                                                        }
                                                    });
                                                    dialogVipHintFragment.show(requireActivity().getSupportFragmentManager(),
                                                            "DialogVipHint132");
                                                    return;
                                                }
                                            } else {
                                                startActivity(new Intent(requireActivity(), RadarNActivity132.class));
                                            }
                                        }
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATIONWeiXing", false);
                                        int isFirst = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDWeiXing", 0);
                                        isFirst += 1;
                                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADDWeiXing", isFirst);
                                    }
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }

            }
        });

        // Route button needs only GPS and location permission, and hands the shared poi, which
        // holds the latest coordinates, to PathLineActivity.
        viewBinding.navLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsEnabled()) {
                    PermissionUtils.requestForActivity(requireActivity(), PermissionUtils.PERMISSION_TIPS, PermissionConstants.LOCATION,
                            new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    PathLineActivity.startAc(context, MyApplication.getInstance().getPoi(), null, -1);
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });

        // Opens the nearby list without any GPS, permission or login check.
        viewBinding.mapNumberColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoiNearActivity132.startIntent(requireActivity());
            }
        });

        viewBinding.mapStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style dialog is told whether the overlook tag is currently 1, so it can show
                // the present tilt choice.
                StyleDialog styleDialog =
                        StyleDialog.newInstance(SettingConfig.getMapTagOverLook() == 1);
                styleDialog.show(getChildFragmentManager(), "StyleDialog");
            }
        });


        // Reused across repeated initView calls so listeners and settings attach to the same map
        // object.
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        aMap.setOnMarkerClickListener(this);
        // With this fragment as location source, turning on the my-location layer makes the map
        // call activate, which starts the location client.
        aMap.setLocationSource(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 1,200,000 ms is 20 minutes, the same period that activate gives the location client.
        myLocationStyle.interval(1200000);
        // Continuous location with the icon turned to the device heading, without moving the
        // camera to the icon on each update.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_locations));
        aMap.setMyLocationStyle(myLocationStyle);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setIndoorSwitchEnabled(false);
        uiSettings.setCompassEnabled(false);

        // Applied before the logo margins and the location request, so the saved zoom, tilt,
        // traffic, rotation and map type show on first display.
        applyMapSettings();
        uiSettings.setLogoLeftMargin(DensityUtils.dp2px(25));
        // A negative bottom margin of 20 dp pushes the map logo down past the view's lower edge.
        uiSettings.setLogoBottomMargin(DensityUtils.dp2px(-20));
        // Comes last, after setLocationSource and the style, so the activate callback finds the
        // map already configured.
        enableMyLocation();

        viewBinding.plus.setOnClickListener(this::onZoomInClick);
        viewBinding.minus.setOnClickListener(this::onZoomOutClick);
    }

    /**
     * Zooms in one level only while below the map's maximum, so a tap at the limit starts no
     * animation.
     */
    private void onZoomInClick(View view) {
        if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    /**
     * Zooms out one level only while above the map's minimum, mirroring the zoom-in guard.
     */
    private void onZoomOutClick(View view) {
        if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    /**
     * Re-reads every setting on each call; map tag 0 selects the normal map, 2 the satellite map,
     * and any other value leaves the current type. Exceptions are printed and swallowed, so a
     * failure in one setting skips the ones after it.
     */
    public final void applyMapSettings() {
        try {
            aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
            aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
            aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
            aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
            setMapTilt(SettingConfig.getMapTagOverLook() == 1);
            if (SettingConfig.getMapTag() == 0) {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            } else if (SettingConfig.getMapTag() == 2) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Does nothing while GPS is off; otherwise asks for permission through the fragment and, once
     * granted, turns on the my-location layer, which leads the map to call activate. A denial
     * leaves the layer off without any message.
     */
    public void enableMyLocation() {
        if (isGpsEnabled()) {
            PermissionUtils.requestForFragment(this, PermissionUtils.PERMISSION_TIPS, PermissionConstants.LOCATION,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            aMap.setMyLocationEnabled(true);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }

    /**
     * Forwards the state to the MapView so that onViewCreated can restore it.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * The MapView must get onCreate with the saved state before it can draw; that state is what
     * onSaveInstanceState stored.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding.mapView.onCreate(savedInstanceState);
    }

    /**
     * The listener is replaced on every call, but a client is built only when none exists, and it
     * is given this fragment as listener before startLocation runs.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(requireActivity());
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                locationClient.setLocationListener(this);
                // High accuracy mode lets the SDK use both satellite and network positioning.
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 20 * 60 * 1000 = 1,200,000 ms, one location request every 20 minutes after the
                // first.
                locationOption.setInterval(20 * 60 * 1000);
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
            } catch (Exception e) {
                // Failures here are only printed, and the map receives no location.
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the map when the my-location layer is turned off; nulling the client lets a later
     * activate build a new one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Results arriving after deactivate find a null listener and are dropped; error code 0
        // means success, and any other code leads to the toast below.
        if (locationListener != null && location != null) {
            if (location.getErrorCode() == 0) {
                // A longitude or latitude of exactly 0 or Double.MIN_VALUE is treated as no
                // position, and the whole result is skipped, including the panorama lookup.
                if (location.getLongitude() != 0 && location.getLatitude() != 0 && location
                        .getLongitude() != Double.MIN_VALUE && location.getLatitude() != Double.MIN_VALUE) {
                    // Coordinates are written on every accepted result, both to the shared poi
                    // that other screens read and, as strings, to CacheUtils.
                    MyApplication.getInstance().getPoi().setLongitude(location.getLongitude());
                    MyApplication.getInstance().getPoi().setLatitude(location.getLatitude());
                    CacheUtils.setLongitude(location.getLongitude() + "");
                    CacheUtils.setLatitude(location.getLatitude() + "");
                    // Details and the map callback run only for the first result, or later while
                    // the poi's city is still empty, so the map's location icon is fed once and
                    // later results with a city only update coordinates.
                    if (!locationReceived || TextUtils.isEmpty(MyApplication.getInstance()
                            .getPoi().getCity())) {
                        MyApplication.getInstance().getPoi().setAdcode(location.getAdCode());
                        MyApplication.getInstance().getPoi().setAddress(location.getAddress());
                        MyApplication.getInstance().getPoi().setAccuracy(location.getAccuracy());
                        MyApplication.getInstance().getPoi().setCity(location.getCity());
                        // A fixed display name is used, and the street goes into newName.
                        MyApplication.getInstance().getPoi().setName("我的位置");
                        MyApplication.getInstance().getPoi().setNewName(location.getStreet());
                        MyApplication.getInstance().getPoi().setAltitude(location.getAltitude());
                        CacheUtils.setCity(location.getCity());
                        // Passing the location to the map's listener is what draws the my-location
                        // icon.
                        locationListener.onLocationChanged(location);
                        locationReceived = true;
                    }
                    try {
                        // Called on every good fix, but requestPanoramaInfo sends its request only
                        // until one succeeds, because of panoramaRequested.
                        requestPanoramaInfo(location.getLongitude(), location.getLatitude());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            } else {
                // The message joins the error code and the SDK's error info; requireActivity needs
                // the fragment to still be attached.
                String errText = "定位失败," + location.getErrorCode() + ": " + location
                        .getErrorInfo();
                ToastUtils2.show(requireActivity(), errText);
            }
        }
    }

    /**
     * Only updateMyLocationMarker adds markers, so any tap is on the position marker. With a
     * panorama it opens PanoramaActivity with a new PoiBean under key "poi" holding only the
     * current coordinates. Both branches return false, which leaves the map's default marker click
     * handling in place.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (panoramaAvailable) {
            Bundle bundle = new Bundle();
            PoiBean poiBean = new PoiBean();
            poiBean.setLatitude(MyApplication.getInstance().getPoi().getLatitude());
            poiBean.setLongitude(MyApplication.getInstance().getPoi().getLongitude());
            bundle.putParcelable("poi", poiBean);
            Intent intent = new Intent(requireActivity(), PanoramaActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            return false;
        } else {
            return false;
        }
    }

    /**
     * Sets resumed before forwarding to the MapView, and reapplies settings so that changes saved
     * in other screens show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        viewBinding.mapView.onResume();
        if (aMap != null) {
            applyMapSettings();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here makes dismissDialog ignore tags while another screen is in front.
        resumed = false;
        viewBinding.mapView.onPause();
    }

    /**
     * Runs on the main thread and repeats the GPS and permission path of enableMyLocation;
     * exceptions are only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent refreshEvent) {
        try {
            enableMyLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialog(EventDismissDialog eventDismissDialog) {
        // While resumed, tag 1 opens NorthActivity132, tag 3 opens HorizontalActivity132, and tag
        // 2 opens Measure5Activity132 behind the same login and quota gate as the satellite
        // button; other tags open nothing.
        try {
            if (resumed) {
                if (eventDismissDialog.getTag() == 1) {
                    if (checkGpsEnabled()) {
                        PermissionUtils.requestForActivity(requireActivity(), PermissionUtils.PERMISSION_TIPS, PermissionConstants.LOCATION,
                                new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        startActivity(new Intent(requireActivity(), NorthActivity132.class));
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                    }
                } else if (eventDismissDialog.getTag() == 3) {
                    if (checkGpsEnabled()) {
                        PermissionUtils.requestForActivity(requireActivity(), PermissionUtils.PERMISSION_TIPS, PermissionConstants.LOCATION,
                                new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        startActivity(new Intent(requireActivity(), HorizontalActivity132.class));
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                    }
                } else if (eventDismissDialog.getTag() == 2) {
                    if (checkGpsEnabled()) {
                        PermissionUtils.requestForActivity(requireActivity(), PermissionUtils.PERMISSION_TIPS, PermissionConstants.LOCATION,
                                new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // Tag 2 is the only gated entry here and uses the same
                                        // counter keys, so each measure open adds to the count
                                        // that the satellite and radar buttons check.
                                        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                            DialogHintLogin2 dialogHintLogin = DialogHintLogin2.newInstance();
                                            dialogHintLogin.setCallBack(new IDialogCallBack() {
                                                @Override
                                                public void ok(String bean) {
                                                    startActivity(new Intent(requireActivity(), Login132Activity.class));
                                                }
                                            });
                                            dialogHintLogin.show(getChildFragmentManager(), "PublicDialog");
                                        } else {

                                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                                startActivity(new Intent(requireActivity(), Measure5Activity132.class));
                                            } else {
                                                if (AppConfig.isPayEnabled() || CacheUtils.isNeedPay()) {
                                                    int isFirst = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDWeiXing", 0);
                                                    boolean isFirstShow = (boolean) SharePreferenceUtils
                                                            .get("IS_FIRST_NAVIGATIONWeiXing", true);
                                                    if (AppConfig.isFirstFree() && (isFirstShow)) {
                                                        startActivity(new Intent(requireActivity(), Measure5Activity132.class));
                                                    } else if (CacheUtils.getNumbers() > 0 &&
                                                            isFirst < CacheUtils.getNumbers()) {
                                                        startActivity(new Intent(requireActivity(), Measure5Activity132.class));
                                                    } else {
                                                        DialogVipHint132 dialogVipHintFragment2 = DialogVipHint132.newInstance();
                                                        dialogVipHintFragment2.setCallBack(new IDialogCallBack() {
                                                            @Override
                                                            public void ok(String bean) {
                                                                new VipDialog(requireActivity()).show();
                                                            }
                                                        });
                                                        dialogVipHintFragment2.show(requireActivity().getSupportFragmentManager(),
                                                                "DialogVipHint132");
                                                        // Returns only from the permission callback,
                                                        // skipping the counter update; applyMapSettings
                                                        // below lies outside this callback.
                                                        return;

                                                    }
                                                } else {
                                                    startActivity(new Intent(requireActivity(), Measure5Activity132.class));
                                                }
                                            }
                                            SharePreferenceUtils.put("IS_FIRST_NAVIGATIONWeiXing", false);
                                            int isFirst = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADDWeiXing", 0);
                                            isFirst += 1;
                                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADDWeiXing", isFirst);
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                    }
                }
            }
            // Sits outside the resumed check, so every event reapplies zoom, tilt, traffic,
            // rotation and map type.
            applyMapSettings();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Converts the position to Baidu coordinates and checks street view availability once
    public final void requestPanoramaInfo(final double longitude, final double latitude) {
        // Treats the AMap reading as the COMMON coordinate type and converts it into Baidu
        // coordinates for the panorama query.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(new com.baidu.mapapi.model.LatLng(latitude, longitude));
        com.baidu.mapapi.model.LatLng convertedLatLng = converter.convert();

        double convertedLat = convertedLatLng.latitude;
        double convertedLon = convertedLatLng.longitude;

        // A converted value of 0 on either axis falls back to the shared poi's coordinates, which
        // onLocationChanged has just set from the same unconverted reading.
        if (convertedLat == 0 || convertedLon == 0) {
            convertedLat = MyApplication.getInstance().getPoi().getLatitude();
            convertedLon = MyApplication.getInstance().getPoi().getLongitude();
        }

        // Copies are needed because the anonymous Runnable can only capture effectively final
        // locals, and the two variables above may be reassigned.
        double finalConvertedLat = convertedLat;
        double finalConvertedLon = convertedLon;
        // The flag is set before the background work starts, so later fixes do not send a second
        // lookup. A lookup that fails clears it, so a later fix tries again.
        if (!panoramaRequested) {
            panoramaRequested = true;
            // The panorama query blocks on the network, so it runs on the executor's network
            // thread rather than the UI thread.
            AppExecutors.runNetworkIO(new Runnable() {
                @Override
                public void run() {
                    try {
                        // requireActivity throws if the fragment has detached by then; that ends
                        // in the catch below, which clears the flag.
                        PanoramaRequest panoramaRequest = PanoramaRequest.getInstance(requireActivity());
                        BaiduPanoData baiduPanoData = panoramaRequest.getPanoramaInfoByLatLon(finalConvertedLon,
                                finalConvertedLat);
                        // Set off the UI thread; the marker refresh is posted to the UI thread
                        // after this write, since map calls belong there.
                        panoramaAvailable = baiduPanoData.hasStreetPano();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateMyLocationMarker();
                            }
                        });
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Clearing the flag lets the next accepted location start another lookup;
                        // a successful lookup keeps it set for the life of this fragment.
                        panoramaRequested = false;
                    }
                }
            });
        }
    }

    /**
     * Redraws the single position marker from the shared poi: GPS and permission are checked,
     * coordinates of 0 or Double.MIN_VALUE are rejected, then the map is cleared, one marker is
     * added, and the camera jumps there at zoom 17.
     */
    public void updateMyLocationMarker() {
        if (checkGpsEnabled()) {
            PermissionUtils.checkForFragment(this, PermissionUtils.PERMISSION_TIPS, PermissionConstants.LOCATION,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (aMap != null && MyApplication.getInstance().getPoi()
                                    .getLatitude() != 0 && MyApplication.getInstance().getPoi()
                                    .getLongitude() != 0 && MyApplication.getInstance().getPoi()
                                    .getLongitude() != Double.MIN_VALUE && MyApplication.getInstance().getPoi()
                                    .getLatitude() != Double.MIN_VALUE) {
                                // Clearing first keeps repeated calls from stacking markers on the
                                // same spot.
                                aMap.clear();
                                // Street view marker when a panorama exists at the current position
                                if (panoramaAvailable) {
                                    // The centre anchor (0.5, 0.5) puts the icon's middle on the
                                    // position; the street icon shows that a tap will open the
                                    // panorama.
                                    aMap.addMarker(new MarkerOptions()
                                            .anchor(0.5f, 0.5f)
                                            .icon(BitmapDescriptorFactory.fromBitmap(
                                                    BitmapFactory.decodeResource(getResources(), R.mipmap.map_street)))
                                            .position(new LatLng(MyApplication.getInstance()
                                                    .getPoi().getLatitude(), MyApplication.getInstance()
                                                    .getPoi().getLongitude())));
                                } else {
                                    aMap.addMarker(new MarkerOptions()
                                            .anchor(0.5f, 0.5f)
                                            .icon(BitmapDescriptorFactory.fromBitmap(
                                                    BitmapFactory.decodeResource(getResources(), R.mipmap.map_locations)))
                                            .position(new LatLng(MyApplication.getInstance()
                                                    .getPoi().getLatitude(), MyApplication.getInstance()
                                                    .getPoi().getLongitude())));
                                }
                                // moveCamera jumps without animation; the position is set before
                                // the zoom to 17.
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                                        new LatLng(MyApplication.getInstance().getPoi().getLatitude(), MyApplication
                                                .getInstance().getPoi().getLongitude())));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }
}
