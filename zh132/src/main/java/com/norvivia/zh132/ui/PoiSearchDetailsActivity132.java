/*
 * Shows one destination or one bus route on a map and offers favorites, street view, route
 * planning and the start of driving navigation. The three startAc overloads pick the mode through
 * their extras: a flag gives the home/company setter, a busPath gives the bus route detail, and
 * otherwise the page is a POI detail. initView132 reads the extras, wires the clicks for the
 * chosen mode and calls permission(), which builds the map in mapInit only after location
 * permission is granted. Navigation goes click, entitlement checks, lineSearch, calculateLine,
 * then the AMapCalcRouteResult callbacks and startGps. Location fixes update the shared
 * application POI. mFlagOnResume gates the callbacks and the EventBus actions to the visible page.
 */
package com.norvivia.zh132.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.display.core.common.util.DensityUtils;
import app.vip.dialog.VipDialog;
import lib.map.app.ui.adapter.PoiResultAdapter;
import lib.location.core.utils.PermissionConstants;
import lib.main.app.util.RouteHistoryUtils;
import lib.location.core.utils.PermissionUtils;
import base.main.app.util.ToastUtils2;
import base.map.app.util.route.BusRouteUtils;
import base.map.app.util.route.BusRouteOverlay;
import common.util.app.config.AppConfig;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rqny.cjditu.R;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.databinding.ActivityLineDetailsBinding;
import com.norvivia.zh132.dialog.DialogHintLogin2;
import com.norvivia.zh132.dialog.DialogHintStreet;
import com.norvivia.zh132.dialog.DialogVipHint132;
import com.norvivia.zh132.dialog.PublicDialog;
import com.norvivia.zh132.dialog.StyleDialog;
import com.norvivia.zh132.entity.BusRouteModel;
import com.norvivia.zh132.entity.BusStepModel;
import com.norvivia.zh132.entity.BusType;
import com.norvivia.zh132.entity.EventDismissDialog;
import com.norvivia.zh132.entity.HomeSetEvent;
import com.norvivia.zh132.entity.IDialogCallBack;
import com.norvivia.zh132.entity.ListCacheConfig;
import com.norvivia.zh132.entity.PathLineFinishToMain;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.entity.RouteHistoryBean;
import com.norvivia.zh132.entity.SchemeBusStep;
import com.norvivia.zh132.entity.SettingConfig;
import com.norvivia.zh132.entity.TypePoi;
import com.norvivia.zh132.net.AppExecutors;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.constants.FeatureEnum;
import com.norvivia.zh132.net.util.SharePreferenceUtils;
import com.norvivia.zh132.ui.adapter.BusDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Poi搜索详情页
 */
public class PoiSearchDetailsActivity132 extends BaseActivity<ActivityLineDetailsBinding>
        implements PoiResultAdapter.OnSelectPoiListener,
        LocationSource, AMapLocationListener, AMapNaviListener {

    private  int lineWay = 3;
    /**
     * Passed as the waypoint list to calculateDriveRoute. This class never adds to it, so routes
     * calculated here have no stops between start and end.
     */
    public List<NaviLatLng> mWayPointList = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * calculateLine clears these start and end lists and adds one point to each before every drive
     * calculation, so each holds exactly one point when it is passed on.
     */
    public final List<NaviLatLng> sList = new ArrayList<>();
    public final List<NaviLatLng> eList = new ArrayList<>();

    private AMap aMap;//地图
    /**
     * Set after the first location fix that passes the checks in onLocationChanged. Only that
     * first fix fills the shared POI's address, city and name, feeds the map's listener and may
     * move the camera.
     */
    private boolean firstFlag;
    /**
     * Route start. It comes from the "startPoi" extra, and when that is absent initView132 falls
     * back to the application's current-location POI, which onLocationChanged keeps updating.
     */
    private PoiBean poiBeanStart;
    private PoiBean endPoi;
    private AMapNavi mAMapNavi;

    private String poiName;
    /**
     * -1 means no "flag" extra was given. Any other value selects the home/company mode: 1 means
     * home, and every other value means company.
     */
    private int mFlag = -1;

    /**
     * Mirrors whether endPoi is in favorites list 0. It is read once in initView132 and flipped
     * only when an add or delete succeeds.
     */
    public boolean mFlagIsCollect;
    /**
     * True only between onResume and onPause. Route results and dialog events check it, so they
     * act only while the page is in front.
     */
    private boolean mFlagOnResume;

    private BusRouteResult mBusRouteResult;
    private BusPath busPath;
    private BusRouteOverlay mBusrouteOverlay;
    private BusDetailsAdapter mRouteDetailsAdapter;
    /**
     * Bound in initView132 to the bottom sheet built from g. The toggle click handler reads it.
     */
    private BottomSheetBehavior mBehavior;

    private BMapManager mBMapManager = null;
    /**
     * Written on a network thread by hasStreetView and read by the street-view click. It stays
     * false until a lookup reports a panorama, so an early click shows the hint dialog.
     */
    private boolean mFlagHasJieJing;


    /**
     * 跳转
     *
     * @param context
     * @param flag
     * @param endPoi
     */
    public static void startAc(Context context, int flag, PoiBean endPoi) {
        // Home/company mode. A flag other than -1 makes initView132 title the page and label the
        // set button from it: 1 gives the home texts and any other value the company texts.
        Intent in = new Intent(context, PoiSearchDetailsActivity132.class);
        in.putExtra("flag", flag);
        in.putExtra("endPoi", endPoi);
        context.startActivity(in);
    }

    /**
     * 跳转
     *
     * @param context
     * @param endPoi
     */
    public static void startAc(Context context, PoiBean endPoi,String str) {
        // Destination mode. Without "flag" and "busPath" the intent defaults leave mFlag at -1 and
        // busPath null, so initView132 takes the POI detail branch.
        Intent in = new Intent(context, PoiSearchDetailsActivity132.class);
        in.putExtra("endPoi", endPoi);
        in.putExtra("str",str);
        context.startActivity(in);
    }

    /**
     * 跳转
     *
     * @param context
     * @param startPoi
     * @param busPath
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, BusPath busPath,BusRouteResult busRouteResult) {
        // Bus route mode. A non-null busPath selects the bus branch in initView132, and setOvlay
        // reads the start and target positions from busRouteResult.
        Intent in = new Intent(context, PoiSearchDetailsActivity132.class);
        in.putExtra("startPoi", startPoi);
        in.putExtra("endPoi", endPoi);
        in.putExtra("busPath", busPath);
        in.putExtra("mBusRouteResult", busRouteResult);
        context.startActivity(in);
    }

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_line_details;
    }

    @Override
    public boolean isUserADControl132() {
        return false;
    }

    @Override
    public boolean isUserEvent132() {
        return true;
    }

    @Override
    public void initView132() {
        //1.获取路线起始位置
        if (getIntent() != null) {
            // Any extra may be missing: getParcelableExtra then yields null, and getIntExtra
            // yields the -1 default, which means "not home/company mode".
            poiBeanStart = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            busPath = getIntent().getParcelableExtra("busPath");
            mBusRouteResult = getIntent().getParcelableExtra("mBusRouteResult");
            mFlag = getIntent().getIntExtra("flag",-1);
        }
        if (poiBeanStart == null) {
            poiBeanStart = MyApplication.getInstance().getPoi();
        }

        // Bus detail mode. The summary and step list are filled at once, while the route overlay
        // is drawn later in mapInit once the map exists.
        if (busPath != null) {//如果是公交路线详情
            viewBinding.s.e.setOnClickListener(this::onBackClick);

            viewBinding.s.a.setVisibility(View.INVISIBLE);
            // i is the view whose click starts navigation in the other branch, so bus mode offers
            // no driving navigation.
            viewBinding.i.setVisibility(View.GONE);
            viewBinding.g.setVisibility(View.VISIBLE);
            // Toggles the bottom sheet. Any state other than expanded, including collapsed or
            // settling, goes to expanded. mBehavior is assigned further down in this method,
            // before any click can arrive.
            viewBinding.s.f.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
            dataSet();//公交路线  数据设置
            setBusDetails(busPath);
            // The step adapter was already attached by setBusDetails. Setting the layout manager
            // afterwards is still valid because RecyclerView lays out once both are present.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            viewBinding.s.b.setLayoutManager(linearLayoutManager);
            getCustomTitle132("公交线路");
        } else {//不是公交路线
            // aMap is still null here because only mapInit assigns it, so this call changes
            // nothing yet. mapInit calls setLayerSet again once the map is ready.
            setLayerSet();//地图类型
            if (mFlag != -1) {
                // Home/company mode. The set button stores endPoi through onSetPlaceClick.
                // setPoiHomeDate dereferences endPoi, so this mode expects an endPoi extra.
                getCustomTitle132(mFlag == 1 ? "家庭地址" : "公司地址");
                viewBinding.p.setText(mFlag == 1?"设为家庭地址":"设为公司地址");
                viewBinding.p.setOnClickListener(this:: onSetPlaceClick);
                setPoiHomeDate();
                viewBinding.f.setVisibility(View.GONE);
            }else {
                //2.目的地（目的Poi）设置
                if (endPoi != null) {
                    getCustomTitle132(endPoi.getName());
                    viewBinding.a.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Adding goes through a dialog, and the favorite is written only in
                            // its ok callback. A return value greater than 0 counts as success and
                            // switches the icon to the filled one.
                            if (!mFlagIsCollect) {//添加
                                PublicDialog publicDialog = PublicDialog.newInstance(5);
                                publicDialog.setCallBack(new IDialogCallBack() {
                                    @Override
                                    public void ok(String remark) {
                                        if (ListCacheConfig.addFavorite(endPoi, 0) > 0) {
                                            ToastUtils2.show(PoiSearchDetailsActivity132.this, "收藏成功");
                                            mFlagIsCollect = true;
                                            viewBinding.c.setImageResource(R.mipmap.collect_img_s);
                                        } else {
                                            ToastUtils2.show(PoiSearchDetailsActivity132.this, "收藏失败，请尝试修改名称");
                                        }
                                    }
                                });
                                publicDialog.show(getSupportFragmentManager(), "PublicDialog");

                            } else {//删除
                                // Deleting needs no dialog. On failure the icon and mFlagIsCollect
                                // stay as they were and a retry toast is shown.
                                boolean flag = ListCacheConfig.deleteFavorite(endPoi, 0);
                                if (flag) {
                                    viewBinding.c.setImageResource(R.mipmap.collect_img);
                                    mFlagIsCollect = false;
                                } else {
                                    ToastUtils2.show(PoiSearchDetailsActivity132.this, "取消收藏失败，请重试！");
                                }
                            }
                        }
                    });
                    viewBinding.h.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The street view needs location permission. On grant it opens
                            // PanoramaActivity with a fresh PoiBean that carries only the
                            // destination's latitude, longitude and address, or it shows the hint
                            // dialog when no panorama was found.
                            if (isPermiss()) {
                                PermissionUtils.request(PoiSearchDetailsActivity132.this, PermissionUtils.GROUP,
                                        PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                                            @Override
                                            public void onGranted() {
                                                if (mFlagHasJieJing) {
                                                    Bundle bundle = new Bundle();
                                                    PoiBean poiBean = new PoiBean();
                                                    poiBean.setLatitude(endPoi.getLatitude());
                                                    poiBean.setLongitude(endPoi.getLongitude());
                                                    poiBean.setAddress(endPoi.getAddress());
                                                    bundle.putParcelable("poi", poiBean);
                                                    Intent intent = new Intent(PoiSearchDetailsActivity132.this, PanoramaActivity.class);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                } else {
                                                    DialogHintStreet dialogHintStreet = DialogHintStreet.newInstance();
                                                    dialogHintStreet.show(getSupportFragmentManager(), "DialogHintStreet");
                                                }
                                            }

                                            @Override
                                            public void onDenied() {
                                            }
                                        });
                            }
                        }
                    });
                }else {
                    getCustomTitle132("");
                }
            }

            //导航初始化
            try {
                // getInstance can throw AMapException. In that case mAMapNavi stays null and
                // calculateLine later closes the loading dialog with a retry toast.
                mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
                mAMapNavi.addAMapNaviListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }

            //开始导航
            viewBinding.i.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Entitlement checks run in this order. A usable BEIDOU feature allows the
                    // trip. A non-VIP build that needs no payment allows it. The first trip is
                    // free when isFirstFree is on. After that, trips are free while the stored
                    // counter is below getNumbers(). Otherwise the user goes to login or the VIP
                    // dialog.
                    if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                        lineSearch();
                    } else {
                        if (((!AppConfig.isVip()) && (!CacheUtils.isNeedPay()))) {
                            lineSearch();//不需要会员
                        } else {
                            int isFirstAdd = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                            boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                            if (AppConfig.isFirstFree() && isFirst) {
                                lineSearch();
                            } else {
                                // Free-count example: with getNumbers() = 3 and a counter of 2, 2
                                // < 3 allows this trip. The counter then becomes 3, and the next
                                // trip falls through to login or VIP. A getNumbers() of 0 or less
                                // never grants free trips.
                                if ((CacheUtils.getNumbers() > 0) && isFirstAdd < CacheUtils.getNumbers()) {//达到次数之前可以免费
                                    lineSearch();//开始导航
                                } else {
                                    // No user id means not logged in, so the login page opens.
                                    // Both paths return before the counters below are touched.
                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                        startActivity(new Intent(PoiSearchDetailsActivity132.this, Login132Activity.class));
                                        return;
                                    } else {
                                        DialogVipHint132 dialogVipHint = DialogVipHint132.newInstance();
                                        dialogVipHint.setCallBack(type -> showVipDialog(type));
                                        dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");//开通会员
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when lineSearch was called. It marks the first navigation as
                    // used and bumps the counter, for example 2 to 3, which the free-count check
                    // compares on later clicks.
                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                    int t = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", t + 1);
                }
            });
            // Read in destination and home/company mode. The collect icon reflects the stored
            // state before any click.
            mFlagIsCollect = ListCacheConfig.isContainerFavorite(endPoi, 0);
            viewBinding.k.setVisibility(View.VISIBLE);
            viewBinding.c.setImageResource(mFlagIsCollect ? R.mipmap.collect_img_s : R.mipmap.collect_img);
            if (endPoi != null) {
                viewBinding.q.setText(endPoi.getName());
                viewBinding.n.setText(endPoi.getAddress());
                // Bus and subway stations hide the navigation view. Exceptions from reading the
                // type are caught, so the details still show.
                try {
                    TypePoi typePoi = endPoi.getTypePoi();
                    if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
                        viewBinding.i.setVisibility(View.GONE);
                        viewBinding.s.a.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The lookup is asynchronous. mFlagHasJieJing is filled in later, and there is no
                // callback to the UI.
                hasStreetView();//检查是否有街道图
            }
        }
        //路线规划
        viewBinding.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route planning releases this page's navigation listener and the navigation
                // instance before opening PathLineActivity with both POIs, then finishes. The -1
                // and 1 arguments are passed through unchanged.
                if (isPermiss()) {
                    PermissionUtils.request(PoiSearchDetailsActivity132.this, PermissionUtils.GROUP,
                            PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    if (mAMapNavi != null) {
                                        mAMapNavi.stopNavi();
                                        mAMapNavi.removeAMapNaviListener(PoiSearchDetailsActivity132.this);
                                        AMapNavi.destroy();
                                    }
                                    PathLineActivity.startAc(PoiSearchDetailsActivity132.this, poiBeanStart, endPoi, -1, 1);
                                    finish();
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });
        // Bound after the bus branch registered its toggle click, which only runs on a later user
        // click. The map itself is built afterwards in permission() and mapInit, and only if
        // location permission is granted.
        mBehavior = BottomSheetBehavior.from(viewBinding.g);
        //图层设置
        viewBinding.d.setOnClickListener(this::onLayerClick);
        //打开 实时路况
        viewBinding.f.setOnClickListener(this::onTrafficClick);
        //地图加载
        permission();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 检查目的地是否有街景
     */
    private void hasStreetView() {
        //判断目的地经纬度
        CoordinateConverter converter = new CoordinateConverter();
        // endPoi is given in COMMON (GCJ-02) coordinates. The converter turns them into BD09,
        // which the panorama lookup expects.
        converter.from(CoordinateConverter.CoordType.COMMON);
        LatLng latLng = new LatLng(endPoi.getLatitude(), endPoi.getLongitude());
        converter.coord(latLng);
        // the look-up takes Baidu (BD09) coordinates, as on the home map
        LatLng bd = converter.convert();
        final double lat = bd.latitude;
        final double lng = bd.longitude;
        // Runs on the network executor because the panorama request is blocking I/O. Any exception
        // leaves mFlagHasJieJing false, so the street-view click then shows the hint dialog. The
        // request takes longitude before latitude.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    PanoramaRequest request = PanoramaRequest.getInstance(PoiSearchDetailsActivity132.this);
                    BaiduPanoData baiduPanoData = request.getPanoramaInfoByLatLon(lng, lat);
                    mFlagHasJieJing = baiduPanoData.hasStreetPano();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设为家庭地址或公司地址
     */
    private void onSetPlaceClick(View v) {
        // mFlag == 1 stores home and any other value stores company. HomeSetEvent tells
        // subscribers the place changed before this page finishes.
        if (mFlag == 1){
            ListCacheConfig.setHomePoi(endPoi);
        }else {
            ListCacheConfig.setCompanyPoi(endPoi);
        }
        EventBus.getDefault().post(new HomeSetEvent());
        finish();
    }
    /**
     * 计算路线
     */
    private void lineSearch() {
        // A trip needs a current location with a city and a latitude that is neither 0 nor
        // Double.MIN_VALUE, the smallest positive double, which serves as the "unset" marker. The
        // longitude is not checked here.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoi().getCity()) &&
                MyApplication.getInstance().getPoi().getLatitude() != Double.MIN_VALUE && MyApplication.getInstance().getPoi().getLatitude() != 0) {
            // When k is visible, a missing endPoi stops here with a toast, before calculateLine
            // would dereference it.
            if((viewBinding.k.getVisibility() == View.VISIBLE) && endPoi == null){
                ToastUtils2.show(PoiSearchDetailsActivity132.this, "未获取到poi数据！");
                return;
            }
            // The loading dialog opens before the asynchronous calculation. It is closed by either
            // AMapCalcRouteResult callback or by calculateLine's null branch.
            showLoadDialog(true);
            calculateLine();
            // History is written right after the calculation starts, whether or not a route is
            // found. A JSONException only skips the history write.
            RouteHistoryBean routeBean = new RouteHistoryBean();
            routeBean.setNameStart(poiBeanStart.getName());
            routeBean.setLatStart(poiBeanStart.getLatitude());
            routeBean.setLngStart(poiBeanStart.getLongitude());
            routeBean.setNameEnd(endPoi.getName());
            routeBean.setLatEnd(endPoi.getLatitude());
            routeBean.setLngEnd(endPoi.getLongitude());
            routeBean.setAddressStart(poiBeanStart.getAddress());
            routeBean.setAddressEnd(endPoi.getAddress());
            routeBean.setTime(System.currentTimeMillis());
            try {
                RouteHistoryUtils.addRoute(routeBean);
                RouteHistoryUtils.addPoi(endPoi);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils2.show(PoiSearchDetailsActivity132.this, "未获取到城市数据！");
        }
    }

    private void showVipDialog(String type) {
        VipDialog dialog = new VipDialog(this);
        dialog.show();
    }

    private void onLayerClick(View view) {
        StyleDialog.newInstance(SettingConfig.getMapTagOverLook() == 1).show(getSupportFragmentManager(), "MapLayerDialog");
    }

    /**
     * 初始化
     */
    private void mapInit() {
        // The map object is fetched once and reused if mapInit runs again after another permission
        // grant.
        if (aMap == null) {
            aMap = viewBinding.m.getMap();
        }
        registerListener();
        // Registering this as the location source makes the map call activate and deactivate,
        // which start and stop the location client.
        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//是否显示默认的定位按钮
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.showIndoorMap(true); //设置aMap是否显示室内地图功能
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(20000L);
        //设置定位的类型为定位模式 ，可以由定位一次,定位、跟随或地图根据面向方向旋转几种
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));
        myLocationStyle.strokeColor(Color.argb(50, 0, 0, 255));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);//地图指南针控件，默认不显示
        // Traffic, zoom gestures and tilt gestures are restored from SettingConfig, so the map
        // matches the user's stored choices.
        aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
        aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
        aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
        // setLayerSet now runs with a non-null map, applying the traffic icon, rotation, tilt and
        // map type skipped in initView132.
        setLayerSet();
        //设置上下左右边距
        aMap.getUiSettings().setLogoLeftMargin(DensityUtils.dip2px(25));
        // A negative bottom margin of 20dp pushes the logo down from its default position.
        aMap.getUiSettings().setLogoBottomMargin(DensityUtils.dip2px(-20));
        // Destination mode centres on endPoi at zoom 17. In bus mode the overlay below clears the
        // map and refits the camera to the route.
        if (endPoi != null) {
            setfromandtoMarker();
        }

        aMap.setMyLocationEnabled(true);//开启定位功能
        if (busPath != null) //绘制路线
            setOvlay();
    }

    private void registerListener() {
    }

    /**
     * Flips traffic, persists the choice and swaps the icon. Nothing happens before mapInit has
     * created the map.
     */
    private void onTrafficClick(View view) {
        if (aMap != null) {
            boolean isTraffic = !aMap.isTrafficEnabled();
            aMap.setTrafficEnabled(isTraffic);
            SettingConfig.setTrafficEnable(isTraffic);
            viewBinding.e.setImageResource(isTraffic ? R.mipmap.traffic : R.mipmap.traffic_n);
        }
    }

    /**
     * Tilts the camera to 45 degrees when the overlook tag is on, otherwise back to 0. Both
     * changes are animated.
     */
    private void setAMapAngel(boolean enableMapTagOverLook) {
        if (aMap != null) {
            if (enableMapTagOverLook)
                aMap.animateCamera(CameraUpdateFactory.changeTilt(45));
            else
                aMap.animateCamera(CameraUpdateFactory.changeTilt(0));
        }
    }

    /**
     * Builds the step rows: a start marker, then for each step a walk row if it walks more than 0
     * metres, then bus, railway and taxi rows for those parts that exist, then an end marker.
     * Example: two steps, the first walking 120 m with a bus line and the second walking 0 m with
     * a railway, give start, walk, bus, railway, end, five rows. Any exception leaves the adapter
     * unchanged.
     */
    private void setBusDetails(BusPath path) {
        try {
            List<SchemeBusStep> schemeBusSteps = new ArrayList<>();
            SchemeBusStep start = new SchemeBusStep(null);
            start.setStart(true);
            schemeBusSteps.add(start);
            for (BusStep busStep : path.getSteps()) {
                if (busStep.getWalk() != null && busStep.getWalk().getDistance() > 0) {
                    SchemeBusStep walk = new SchemeBusStep(busStep);
                    walk.setWalk(true);
                    schemeBusSteps.add(walk);
                }
                if (busStep.getBusLine() != null) {
                    SchemeBusStep bus = new SchemeBusStep(busStep);
                    bus.setBus(true);
                    schemeBusSteps.add(bus);
                }
                if (busStep.getRailway() != null) {
                    SchemeBusStep railway = new SchemeBusStep(busStep);
                    railway.setRailway(true);
                    schemeBusSteps.add(railway);
                }
                if (busStep.getTaxi() != null) {
                    SchemeBusStep taxi = new SchemeBusStep(busStep);
                    taxi.setTaxi(true);
                    schemeBusSteps.add(taxi);
                }
            }
            SchemeBusStep end = new SchemeBusStep(null);
            end.setEnd(true);
            schemeBusSteps.add(end);
            // The adapter is created once. Later calls replace its items instead of attaching a
            // new adapter.
            if (mRouteDetailsAdapter == null) {
                mRouteDetailsAdapter = new BusDetailsAdapter(this, schemeBusSteps);
                viewBinding.s.b.setAdapter(mRouteDetailsAdapter);
            } else {
                mRouteDetailsAdapter.setItems(schemeBusSteps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one label per route model with an arrow image between neighbours, so n models give 2n -
     * 1 child views. Three models give five views, and an empty list adds none.
     */
    private void addRouteView(ViewGroup parent, List<BusRouteModel> data) {
        for (int i = 0; i < data.size(); i++) {
            TextView textView = getBusTextView(parent, i, data.get(i));
            parent.addView(textView);
            if (i != data.size() - 1) {
                ImageView imageView = new ImageView(this);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_history_arrow);
                imageView.setImageDrawable(drawable);
                imageView.setTop(18);
                parent.addView(imageView);
            }
        }
    }

    private TextView getBusTextView(View v, int i, BusRouteModel busRouteModel) {
        TextView textView = new TextView(v.getContext());
        textView.setPadding(DensityUtils.dip2px(6), DensityUtils.dip2px(3), DensityUtils.dip2px(6), DensityUtils.dip2px(3));
        textView.setText(busRouteModel.getRouteName());
        textView.setTextSize(DensityUtils.dip2px(4));
        // Subway labels use white text, with the start background for the first item and the end
        // background for every later subway item. All other bus types share one style.
        if (busRouteModel.getBusType() == BusType.subway) {
            textView.setTextColor(v.getContext().getResources().getColor(R.color.white));
            if (i == 0) {
                textView.setBackground(v.getContext().getResources().getDrawable(R.drawable.subway_start_bg));
            } else {
                textView.setBackground(v.getContext().getResources().getDrawable(R.drawable.subway_end_bg));
            }
        } else {
            textView.setTextColor(v.getContext().getResources().getColor(R.color.c_9f94de));
            textView.setBackground(v.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }
        return textView;
    }

    /**
     * Clearing the map first removes earlier markers before the route overlay is added. zoomToSpan
     * then fits the camera to the whole route. mBusRouteResult must be non-null here.
     */
    private void setOvlay() {
        if (aMap != null) {
            aMap.clear();
            mBusrouteOverlay = new BusRouteOverlay(this, this.aMap, busPath, mBusRouteResult.getStartPos(),
                    mBusRouteResult.getTargetPos());
            mBusrouteOverlay.addToMap();
            mBusrouteOverlay.zoomToSpan();
        }
    }

    private void setfromandtoMarker() {
        if (aMap != null) {
            // Centres the camera on the destination and zooms to 17 in two separate moves.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(endPoi.getLatitude(), endPoi.getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
    }

    public void setPoiStart(PoiBean poi) {

    }

    /**
     * Called when a POI is chosen from the result list. A negative mFlag means destination mode
     * and updates the details. Otherwise the choice becomes the home/company candidate shown in
     * card b.
     */
    @Override
    public void setPoiEnd(PoiBean poi) {
        if(mFlag < 0) {
            endPoi = poi;
            viewBinding.q.setText(endPoi.getName());
            viewBinding.n.setText(endPoi.getAddress());
            TypePoi typePoi = endPoi.getTypePoi();
            // Stations hide navigation. Other types show it again and clear the map before
            // recentring on the new destination at zoom 17.
            if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
                viewBinding.i.setVisibility(View.GONE);
                viewBinding.s.a.setVisibility(View.INVISIBLE);
            } else {
                viewBinding.i.setVisibility(View.VISIBLE);
                viewBinding.s.a.setVisibility(View.VISIBLE);
                //清除标注，移动相机
                if (aMap != null) {
                    aMap.clear();
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(endPoi.getLatitude(), endPoi.getLongitude())));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            }
        }else {
            endPoi = poi;
            setPoiHomeDate();
        }
    }
    /**
     * Shows card b with the name and address of endPoi, which must be non-null.
     */
    private void setPoiHomeDate() {
        viewBinding.b.setVisibility(View.VISIBLE);
        viewBinding.r.setText(endPoi.getName());
        viewBinding.o.setText(endPoi.getAddress());
    }
    /**
     * 底部路线详情
     */
    private void dataSet() {
        // Fills the bus summary. A "0站" count is shown as "1站", while an empty count is kept as
        // is. A cost of 0 leaves out the fare part. Example: "5站" with cost 3.0 gives "5站 | 3.0元
        // | " followed by the distance text.
        if (busPath.getSteps() != null) {
            List<BusRouteModel> routeModels = BusRouteUtils.toRouteModels(busPath);
            addRouteView(viewBinding.s.d, routeModels);
            BusStepModel busStepModel = BusRouteUtils.toStepModel(busPath);
            if (busPath.getCost() == 0){
                viewBinding.s.c.setText((TextUtils.isEmpty(busStepModel.getStationNum()) || !busStepModel.getStationNum().equals("0站") ? busStepModel.getStationNum() : "1站") + " | " + busStepModel.getDistance());
            }else {
                viewBinding.s.c.setText((TextUtils.isEmpty(busStepModel.getStationNum()) || !busStepModel.getStationNum().equals("0站") ? busStepModel.getStationNum() : "1站") + " | " + busPath.getCost() + "元  | " + busStepModel.getDistance());
            }

            viewBinding.s.g.setText(busStepModel.getTime());
            viewBinding.s.h.setText(busStepModel.getWalkDis());
        }
    }

    /**
     * Only map tags 0 (normal) and 2 (satellite) change the map type. Any other value keeps the
     * current type. Exceptions are swallowed so that a settings problem does not break the caller.
     */
    private void setLayerSet() {
        try {
            if (aMap != null) {
                viewBinding.e.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.traffic : R.mipmap.traffic_n);
                aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
                aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
                setAMapAngel(SettingConfig.getMapTagOverLook() == 1);

                if (SettingConfig.getMapTag() == 0) {//普通地图
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                } else if (SettingConfig.getMapTag() == 2) {//卫星地图
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位开启监听
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is updated on every activation, but the client is built only when none
        // exists. Because deactivate nulls the client, each activate after a deactivate creates a
        // new one. A construction failure leaves mlocationClient null.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();//启动定位
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onPause and by the map. It stops and destroys the client and drops the listener,
     * so later fixes are ignored by onLocationChanged.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位成功后回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are handled only while a map listener is attached. A non-zero error code shows a
        // toast with the code and message.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // Zero or Double.MIN_VALUE in either coordinate is treated as no fix, and such
                // fixes are skipped silently.
                if (aMapLocation.getLongitude() != 0 && aMapLocation.getLatitude() != 0 &&
                        aMapLocation.getLongitude() != Double.MIN_VALUE && aMapLocation.getLatitude() != Double.MIN_VALUE) {
                    // Every accepted fix refreshes the shared POI's coordinates and the cached
                    // string copies. lineSearch and calculateLine read these as the trip start.
                    MyApplication.getInstance().getPoi().setLongitude(aMapLocation.getLongitude());
                    MyApplication.getInstance().getPoi().setLatitude(aMapLocation.getLatitude());
                    CacheUtils.setLongitude("" + aMapLocation.getLongitude());
                    CacheUtils.setLatitude("" + aMapLocation.getLatitude());
                    if (!firstFlag) {
                        MyApplication.getInstance().getPoi().setAdcode(aMapLocation.getAdCode());
                        MyApplication.getInstance().getPoi().setAddress(aMapLocation.getAddress());
                        MyApplication.getInstance().getPoi().setAccuracy(aMapLocation.getAccuracy());
                        MyApplication.getInstance().getPoi().setCity(aMapLocation.getCity());
                        MyApplication.getInstance().getPoi().setName("我的位置");
                        MyApplication.getInstance().getPoi().setNewName(aMapLocation.getStreet());
                        MyApplication.getInstance().getPoi().setAltitude(aMapLocation.getAltitude());
                        // Only the first accepted fix is passed to the map's listener, which draws
                        // the location dot.
                        mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                        // The camera follows the user only when there is neither a destination nor
                        // a bus route, because otherwise mapInit has already aimed at those.
                        if ((busPath==null) && (endPoi==null) && (aMap != null)){
                            if (MyApplication.getInstance().getPoi().getLatitude() != 0 && MyApplication.getInstance().getPoi().getLongitude() != 0
                                    && MyApplication.getInstance().getPoi().getLongitude() != Double.MIN_VALUE && MyApplication.getInstance().getPoi().getLatitude() != Double.MIN_VALUE) {
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(MyApplication.getInstance().getPoi().getLatitude(), MyApplication.getInstance().getPoi().getLongitude())));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                            }
                        }
                        firstFlag = true;
                    }
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                ToastUtils2.show(this, errText);
            }
        }
    }

    /**
     * 计算路线
     */
    public void calculateLine() {
        // If strategyConvert throws, or mAMapNavi is null and the call fails, strategy stays 0,
        // which still passes the strategy >= 0 check; the null check below then reports the failure.
        int strategy = 0;
        // strategyConvert is called with avoid-congestion set and the other four options off.
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0) {
            if (mAMapNavi != null) {
                // Needs non-null poiBeanStart and endPoi. lineSearch checks the city and location
                // before getting here.
                NaviLatLng startPoint = new NaviLatLng(poiBeanStart.getLatitude(), poiBeanStart.getLongitude());
                NaviLatLng endPoint = new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude());
                // only this calculation's start and end
                sList.clear();
                eList.clear();
                sList.add(startPoint);
                // calculateDriveRoute answers asynchronously through the AMapCalcRouteResult
                // callbacks below.
                eList.add(endPoint);
                //算路
                mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
            } else {
                // Without a navigation instance no callback will come, so the dialog is closed
                // here.
                hideLoadDialog();
                Toast.makeText(PoiSearchDetailsActivity132.this, "请重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "规划路线失败 calculateLine() ", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * 只有计算路线成功后，才跳转
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Route results that arrive while the page is paused are dropped once the loading dialog is
        // closed, so navigation never starts from a page in the background.
        hideLoadDialog();
        if (mFlagOnResume) {
            int[] routeids = aMapCalcRouteResult.getRouteid();
            if (routeids != null && routeids.length > 0) {
                //设置第一条路线
                CacheUtils.setrouteID(0);
                // The first route (position 0) is stored as the chosen one before navigation opens;
                // if the page is already finishing, the GPS screen is not started.
                if (!isFinishing()) startGps();
            } else {
                ToastUtils.showShort(R.string.no_result);
            }
        }
    }

    /**
     * The dialog always closes. The failure toast is shown only while the page is visible.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        hideLoadDialog();
        if (mFlagOnResume) {
            ToastUtils2.show(PoiSearchDetailsActivity132.this, "计算路线失败");
        }
    }

    /**
     * Detaches this page and destroys the navigation instance before opening GPSNaviActivity132
     * with both POIs. The first-navigation flag is set again and the page finishes, so Back does
     * not return here.
     */
    private void startGps() {
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            AMapNavi.destroy();
        }

        GPSNaviActivity132.start(this,poiBeanStart, endPoi);

        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
        finish();
    }

    /**
     * This and the following empty overrides only satisfy AMapNaviListener. The page uses just the
     * two AMapCalcRouteResult callbacks above.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    /**
     * The int-array success and failure variants are left empty. Results are handled by the
     * AMapCalcRouteResult overloads.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onInitNaviFailure() {

    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    /**
     * The manager is created once, but init runs on every call. A false result shows a long toast
     * through the application context, and the state callback ignores its argument.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        if (!mBMapManager.init(state -> {})) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The panorama engine is initialised before the base onCreate. The map view receives its
        // onCreate only after super.onCreate, so the binding is used after the base setup.
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.m.onCreate(savedInstanceState);
    }

    /**
     * mFlagOnResume is set after the base onResume, which reopens route results and dialog events
     * to this page.
     */
    @Override
    public void onResume() {
        super.onResume();
        mFlagOnResume = true;
        viewBinding.m.onResume();
    }

    //地图检查权限
    public void permission() {
        // The map is built only when isPermiss() passes and the request is granted. A denial
        // leaves the map without a location source or overlay.
        if (isPermiss()) {
            PermissionUtils.request(this, PermissionUtils.GROUP, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    mapInit();
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * 刷新
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PathLineFinishToMain e) {
        // Any PathLineFinishToMain event closes this page. An exception from finish is only
        // logged.
        try {
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Clearing mFlagOnResume means route results arriving in the background only close the
        // dialog. deactivate stops location updates while paused.
        super.onPause();
        mFlagOnResume = false;
        viewBinding.m.onPause();
        deactivate();
    }

    /**
     * 当activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
     */
    @Override
    public void onDestroy() {
        // Stops navigation and detaches this listener if an instance was obtained. The try keeps a
        // failing call from interrupting the destroy.
        super.onDestroy();
        viewBinding.m.onDestroy();
        try {
            if (mAMapNavi != null) {
                mAMapNavi.stopNavi();
                mAMapNavi.removeAMapNaviListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Forwarding the state lets the map view restore itself when the activity is recreated.
        super.onSaveInstanceState(outState);
        viewBinding.m.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialog(EventDismissDialog event) {
        try {
            // Events act only while the page is visible. Tag 1 opens NorthActivity132, 3 opens
            // HorizontalActivity132 and 2 opens the measuring page, while other tags start
            // nothing.
            if (mFlagOnResume) {//页面显示状态
                if (event.getTag() == 1) {
                    if (isPermiss()) {
                        PermissionUtils.request(PoiSearchDetailsActivity132.this, PermissionUtils.GROUP,
                                PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        startActivity(new Intent(PoiSearchDetailsActivity132.this, NorthActivity132.class));
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                    }
                } else if (event.getTag() == 3) { //横屏水平仪
                    if (isPermiss()) {
                        PermissionUtils.request(PoiSearchDetailsActivity132.this, PermissionUtils.GROUP,
                                PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        startActivity(new Intent(PoiSearchDetailsActivity132.this, HorizontalActivity132.class));
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                    }
                } else if (event.getTag() == 2) {//测量距离
                    if (isPermiss()) {
                        PermissionUtils.request(PoiSearchDetailsActivity132.this, PermissionUtils.GROUP,
                                PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // An empty stored user name counts as logged out. The
                                        // login hint dialog then offers the login page instead of
                                        // measuring.
                                        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                            DialogHintLogin2 dialogHintLogin2 = DialogHintLogin2.newInstance();
                                            dialogHintLogin2.setCallBack(new IDialogCallBack() {
                                                @Override
                                                public void ok(String reason) {
                                                    startActivity(new Intent(PoiSearchDetailsActivity132.this, Login132Activity.class));
                                                }
                                            });
                                            dialogHintLogin2.show(getSupportFragmentManager(), "PublicDialog");
                                        } else {
                                            // Measuring uses only the first two entitlement checks
                                            // of navigation: a usable BEIDOU feature, or a non-VIP
                                            // build that needs no payment. There is no free trip
                                            // or counter, so every other case shows the VIP
                                            // dialog.
                                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                                startActivity(new Intent(PoiSearchDetailsActivity132.this, Measure5Activity132.class));
                                            } else {
                                                if ((!AppConfig.isVip()) && (!CacheUtils.isNeedPay())) {
                                                    startActivity(new Intent(PoiSearchDetailsActivity132.this, Measure5Activity132.class));
                                                } else {
                                                    DialogVipHint132 dialogVipHint = DialogVipHint132.newInstance();
                                                    dialogVipHint.setCallBack(type -> showVipDialog(type));
                                                    dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                    }
                }
            }
            // Runs for every event, visible or not, and reapplies the stored layer settings to the
            // map whenever a dialog signals dismissal.
            setLayerSet();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
