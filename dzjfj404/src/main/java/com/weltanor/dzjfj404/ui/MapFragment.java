/*
 * Shows a map screen that locates the device, draws a marker at accepted fixes and offers zoom,
 * map-type, search and paid-feature entry points. initView takes the map from the view binding,
 * and its load callback (onMapLoaded) runs GPS and permission checks and then startLocation, whose
 * listener feeds pushLocation. The flags firstLocation and locating decide whether a fix recentres
 * the camera, and pushLocation stops the client after each accepted fix, so onResume,
 * moveToMyLocation and RefreshEvent start it again. Lifecycle callbacks are forwarded to the map
 * view. Zooming past 17 without the paid feature snaps back and shows a VIP hint.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.app.core.dialog.MapTypeDialog;
import common.base.app.dialog.VipDialog;
import common.app.core.event.RefreshEvent;
import common.app.core.util.MapUtils;
import common.app.core.util.PermissionConstants;
import common.app.core.util.PermissionHelper;
import common.app.core.util.VipUtils;
import common.util.app.config.AppConfig;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.databinding.FragmentMapBinding;
import com.weltanor.dzjfj404.dialog.DialogLogHintNew;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment extends BaseFragment<FragmentMapBinding>
        implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {

    // baidu map.
    public BaiduMap map;
    /**
     * Replaced on each startLocation call and null until location first starts, which makes
     * moveToMyLocation fall back to requestLocation.
     */
    public LocationClient locationClient;
    /**
     * The single overlay for the device position; pushLocation removes the old one before adding
     * the next.
     */
    private Overlay positionMarker;
    /**
     * Holds the last dialog created by showProgress.
     */
    public VipDialog loadingDialog2;
    /**
     * When true, the next accepted fix recentres the map; set by moveToMyLocation, cleared by
     * pushLocation, and true at start so the first fix also recentres.
     */
    public boolean locating = true;
    /**
     * Cleared in pushLocation on the first recentre, so later recentres build a status with a
     * target only.
     */
    public boolean firstLocation = true;
    /**
     * Created once by initMapManager and reused on later calls.
     */
    public BMapManager mapManager = null;






    /**
     * Bound to the search card in initView; opens the address search screen.
     */
    private void openSearch(View view){
        SearAddressActivity.startIntent(requireActivity());
    }


    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return false;
    }

    /**
     * Only the construction is guarded; init runs on every call, and a false result just shows a
     * long toast. The callback passed to init ignores its argument.
     */
    public void initMapManager(Context context) {
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }
        boolean ok = mapManager.init(s -> {});
        if (!ok) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new LocationClient on each call (map load, permission grant, RefreshEvent), stopping the last one. map
     * must already be set by initView; any exception is only printed.
     */
    public void startLocation() {
        try {
            // The previous client is stopped before it is replaced, so it stops delivering fixes
            // to its listener.
            if (locationClient != null) {
                locationClient.stop();
            }
            // Built on the application context, so the client is not tied to this fragment's
            // context.
            locationClient = new LocationClient(MyApplication.getInstance());
            //设置定位条件
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //是否打开高精度定位
            option.setCoorType("bd09ll");    //设置是国测局经纬度坐标系还是百度经纬度坐标系
            option.setOpenGps(true);         //是否打开GPS
            option.setScanSpan(10 * 1000);   //设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
            option.setIsNeedAltitude(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setLocationNotify(true);
            option.setNeedDeviceDirect(true);

            //定位图层配置
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null,
                    Integer.MIN_VALUE, Integer.MIN_VALUE);
            // Resets the my-location layer to NORMAL mode, which also undoes the FOLLOWING mode
            // that applyMapType sets for type 2.
            map.setMyLocationConfiguration(config);

            //定位监听接口
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null)
                        return;
                    // Fixes whose latitude or longitude is 0 or Double.MIN_VALUE are dropped
                    // before pushLocation, so they neither move the marker nor stop the client.
                    if (bdLocation.getLatitude() != 0 && bdLocation.getLongitude() != 0 &&
                            bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE)
                        pushLocation(bdLocation);
                }
            });
            // Options are applied before start so the first request already uses them.
            locationClient.setLocOption(option);
            //启动定位
            locationClient.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //定位移动到我的位置
    public void moveToMyLocation() {
        // Set first so the next fix recentres even when the cached position below is unusable.
        locating = true;

        if (locationClient != null) {
            // Restarts the client that pushLocation stopped, then pans at once to the cached point
            // while the new fix is awaited.
            locationClient.start();
            MapStatus.Builder builder = new MapStatus.Builder();
            double latitude = MyApplication.getInstance().getPoiModel().getLatitude();
            double longitude = MyApplication.getInstance().getPoiModel().getLongitude();
            // With no usable cached point (for example latitude 0) there is no immediate pan; the
            // fix started above still recentres because locating is true.
            if (latitude == 0 || longitude == 0 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE)
                return;
            builder.target(new LatLng(latitude, longitude));
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            // No client yet: go through the GPS and permission checks. locating stays true, so the
            // first fix of the new client recentres.
            requestLocation();
        }
    }


    // type 2 shows traffic on the normal map, type 3 is shown as map type 2
    public void applyMapType(int mapType) {
        // Only type 2 sets FOLLOWING mode; other types leave whatever my-location mode is current
        // until startLocation resets it.
        if (mapType == 2) {
            map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            map.setTrafficEnabled(true);
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
            map.setMyLocationConfiguration(config);
        } else {
            if (mapType == 3) {
                // Only the local parameter changes; the mapType field keeps 3, so the dialog
                // reopens with 3 selected while the map shows type 2.
                mapType = 2;
            }
            map.setMapType(mapType);
            map.setTrafficEnabled(false);
        }
    }


    /**
     * Recentres only on the first fix or after a locate request. Zoom 15 is applied just once;
     * later recentres keep the user's zoom. Each accepted fix moves the one position marker.
     */
    public final void pushLocation(BDLocation location) {
        if (location == null) return;
        // position change
        if (firstLocation || locating) {

            // MapUtils.updateLocation sees only fixes that recentre the map.
            MapUtils.updateLocation(location);

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            if (firstLocation) {
                builder.zoom(15.0f);
                firstLocation = false;
            }


            LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.position_drawables);
            MarkerOptions options = new MarkerOptions()
                    .position(myLocation)
                    .icon(bitmap);
            if (positionMarker != null) {
                positionMarker.remove();
            }
            positionMarker = map.addOverlay(options);
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Cleared once the animation is requested, so later fixes do not pull the camera away
            // from where the user has scrolled.
            locating = false;
        }

        // Runs for every accepted fix, recentring or not, so one accepted fix ends the client's
        // run; onResume, moveToMyLocation and startLocation start it again.
        locationClient.stop();

    }

    public final void showProgress() {
        // Called from the VIP hint when a user name is cached; a new dialog is built against the
        // hosting activity on each call.
        loadingDialog2 = new VipDialog(requireActivity());
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }

    public void requestLocation() {
        // Permission is requested only after checkGpsAndPrompt returns true; a denial does nothing
        // and leaves locationClient as it was.
        if (checkGpsAndPrompt()) {

            PermissionHelper.requestInFragment(this, PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION_TIPS, new PermissionHelper.Callback() {
                 @Override
                 public void onGranted() {
                     startLocation();
                 }

                 @Override
                 public void onDenied() {
                 }
             }
            );
        }
    }

    public void zoomIn() {
        // Compares against the map's limits so no animation is requested at the edge, e.g. when
        // the current zoom already equals the maximum level.
        if (map.getMaxZoomLevel() > map.getMapStatus().zoom) {
            map.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        // Same guard at the lower limit.
        if (map.getMinZoomLevel() < map.getMapStatus().zoom) {
            map.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * Last index picked in the map type dialog; shared by both type buttons and handed back to the
     * dialog as its current choice.
     */
    public int mapType = BaiduMap.MAP_TYPE_NORMAL;

    @Override
    public void onClick(View v) {
        // Ids not listed here match no case and do nothing.
        switch (v.getId()) {

            case R.id.ivMyLocation:
                // Recentres only after the GPS check and a permission grant; a denial is ignored.
                if (checkGpsAndPrompt())
                    PermissionHelper.requestInFragment(this, PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION_TIPS, new PermissionHelper.Callback() {
                             @Override
                             public void onGranted() {
                                 moveToMyLocation();
                             }

                             @Override
                             public void onDenied() {
                             }
                         }
                    );
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.styleImg:
                if (checkGpsAndPrompt()) {
                    // Same dialog as ivMapType, but the permission request goes through the
                    // activity rather than this fragment.
                    PermissionHelper.requestInActivity(requireActivity(), PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION_TIPS, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            new MapTypeDialog(requireActivity(), new MapTypeDialog.Callback() {
                                @Override
                                public void onSelected(int index) {
                                    mapType = index;
                                    applyMapType(mapType);
                                }
                            }, mapType).show();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
                break;
            case R.id.ivMapType:

                if (checkGpsAndPrompt())
                    PermissionHelper.requestInFragment(this, PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION_TIPS, new PermissionHelper.Callback() {
                                         @Override
                                         public void onGranted() {
                                             new MapTypeDialog(requireActivity(), new MapTypeDialog.Callback() {
                                                 @Override
                                                 public void onSelected(int index) {
                                                     mapType = index;
                                                     applyMapType(mapType);
                                                 }
                                             }, mapType).show();
                                         }

                                         @Override
                                         public void onDenied() {

                                         }
                                     }
                    );

                break;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_map;
    }

    //////THE LIFE CIRCLE OF FRAGMENT
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the application context, so the manager is not tied to this fragment.
        initMapManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view needs the fragment's lifecycle forwarded, starting here with the saved
        // state; the callbacks below pass on pause, resume, save and destroy.
        viewBinding.mapView.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        //hide zoom controls.
        View childAt = viewBinding.mapView.getChildAt(1);
        // Child 1 is hidden only if it is an ImageView or ZoomControls, so any other view at that
        // position is left alone.
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);

        }
        // CONSTANT_ONLY is false only before the first map load ever: that load may prompt for GPS
        // and show the permission rationale, while later loads ask quietly and only when GPS is
        // already on.
        boolean loadedBefore= (boolean)SharePreferenceUtils.get("CONSTANT_ONLY",false);
        if (!loadedBefore) {
            if (checkGpsAndPrompt()) {
                PermissionHelper.requestInFragment(this, PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION_TIPS, new PermissionHelper.Callback() {
                             @Override
                             public void onGranted() {

                                 startLocation();
                             }

                             @Override
                             public void onDenied() {
                             }
                         }
                );
            }
        }else{
            if(isGpsEnabled()){
                PermissionHelper.requestQuietly(this, PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION_TIPS, new PermissionHelper.Callback() {
                             @Override
                             public void onGranted() {

                                 startLocation();
                             }

                             @Override
                             public void onDenied() {
                             }
                         }
                );
            }
        }
        // Written after the request is issued, whatever the user answers, so a denial on the first
        // load is not prompted for again here.
        SharePreferenceUtils.put("CONSTANT_ONLY",true);

    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // Stops updates and hides the my-location layer while paused; map must already be set by
        // initView.
        if (locationClient != null && locationClient.isStarted())
            locationClient.stop();
        map.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();

        // Restarts a client stopped by pushLocation or onPause, so each resume yields a fresh fix;
        // it recentres only if locating or firstLocation is still true.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        map.setMyLocationEnabled(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroy reaches the map view only when a binding exists.
        if (viewBinding != null) {
            viewBinding.mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Map view state goes into the same bundle after the base class has saved its own.
        viewBinding.mapView.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Only the finish callback acts; the start and change callbacks are empty.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        public void onMapStatusChangeStart(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        public void onMapStatusChange(MapStatus status) {

        }

        public void onMapStatusChangeFinish(MapStatus status) {
            // zooming in past level 17 needs the MAP_VR feature
            if (status.zoom > 17f) {
                try {
                    // Snaps back only when payment is required and MAP_VR is unavailable: a
                    // gesture ending at zoom 18 animates back to 15. If a check throws, the error
                    // is printed and the map is left as it is.
                    if (CacheUtils.isNeedPay()) {
                        if (!(CacheUtils.canUse(FeatureEnum.MAP_VR))) {
                            map.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                            MapUtils.showVipHint(new MapUtils.Callback() {
                                @Override
                                public void onConfirmed(int type) {


                                    // A cached user name counts as logged in and gets the VIP
                                    // dialog; otherwise a login hint dialog opens, and its
                                    // callback starts the login screen.
                                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        showProgress();
                                    } else {

                                        DialogLogHintNew dialogLogHintNew = DialogLogHintNew.newInstance();
                                        dialogLogHintNew.setCallBack(result -> openLogin(result));
                                        dialogLogHintNew.show(getChildFragmentManager(), "DialogLogHintNew");
                                    }


                                }

                                private void openLogin(String result){
                                    // The result string from the hint dialog is ignored.
                                    MapFragment.this.startActivity(new Intent(requireActivity(), LoginSingActivity.class));
                                }

                            }, getChildFragmentManager());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        try {
            // Each RefreshEvent, delivered on the main thread, rebuilds the client and restarts
            // location with no GPS or permission check.
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        viewBinding.myLocationIcon.setOnClickListener(this);
        viewBinding.mapPlusIcon.setOnClickListener(this);
        viewBinding.mapMinusIcon.setOnClickListener(this);
        viewBinding.styleImage.setOnClickListener(this);
        viewBinding.mapView.showZoomControls(false);
        // map is assigned here, before the load callback or any click can use it.
        map = viewBinding.mapView.getMap();
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        map.setOnMapStatusChangeListener(mapStatusListener);
        // Registers this fragment for onMapLoaded, which starts the location flow.
        map.setOnMapLoadedCallback(this);

        // The label keeps its layout text when AppConfig returns no map number.
        if(!TextUtils.isEmpty(AppConfig.getMapNo(requireActivity()))){
            viewBinding.mapNoText.setText(AppConfig.getMapNo(requireActivity()));
        }
        viewBinding.mapNoContainer.setVisibility(AppConfig.isShowMapNo() ? View.VISIBLE : View.INVISIBLE);

        viewBinding.mapSearchCard.setOnClickListener(this::openSearch);
        // The search card is visible only when payment is required.
        viewBinding.mapSearchCard.setVisibility( !CacheUtils.isNeedPay() ? View.GONE: View.VISIBLE );

        viewBinding.styleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapFragment.this.startActivity(new Intent(requireActivity(), SPYiActivity.class));
            }
        });


        // Looked up through rootView rather than the binding; the GPS check and permission grant
        // come before the VIP check in onGranted.
        rootView.findViewById(R.id.ldwxsmicons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkGpsAndPrompt()) {
                    PermissionHelper.requestInActivity(requireActivity(), PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION_TIPS, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            // VIP users open the feature directly. Others without a user id go to
                            // login; logged-in users get VipDialog. ldIcons below follows the same
                            // rule for LeDaActivity.
                            if(VipUtils.isVip()){
                                MapFragment.this.startActivity(new Intent(requireActivity(), WeiXingInfoActivity.class));
                            }else {
                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                    MapFragment.this.startActivity(new Intent(requireActivity(), LoginSingActivity.class));
                                } else {
                                    new VipDialog(requireActivity()).show();
                                }
                            }
                        }
                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });


        // Same gate as the icon above, leading to LeDaActivity for VIP users.
        viewBinding.ldIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkGpsAndPrompt()) {
                    PermissionHelper.requestInActivity(requireActivity(), PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION_TIPS, new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            if(VipUtils.isVip()){
                                MapFragment.this.startActivity(new Intent(requireActivity(), LeDaActivity.class));
                            }else {

                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                    MapFragment.this.startActivity(new Intent(requireActivity(), LoginSingActivity.class));
                                } else {
                                    new VipDialog(requireActivity()).show();
                                }
                            }
                        }
                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
    }
}
