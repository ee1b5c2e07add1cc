package com.norvivia.zh132.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import lib.input.keyboard.KeyboardUtils;
import common.util.app.config.AppConfig;
import lib.display.core.common.util.DensityUtils;
import app.vip.dialog.VipDialog;
import lib.main.app.ui.adapter.BusRouteAdapter;
import lib.map.app.ui.adapter.PoiResultAdapter;
import lib.main.app.ui.adapter.RouteHistoryAdapter;
import lib.location.core.utils.PermissionConstants;
import lib.location.core.utils.PermissionUtils;
import lib.main.app.util.RouteHistoryUtils;
import base.main.app.util.ToastUtils2;
import lib.main.app.util.UrlUtils;
import lib.main.app.util.map.MapUtils;
import lib.main.app.util.map.WalkRouteOverlay;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rqny.cjditu.R;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.databinding.ActivityPathLineBinding;
import com.norvivia.zh132.dialog.PublicDialog;
import com.norvivia.zh132.entity.EventModelSetLine;
import com.norvivia.zh132.entity.HomeSetEvent;
import com.norvivia.zh132.entity.IDialogCallBack;
import com.norvivia.zh132.entity.ListCacheConfig;
import com.norvivia.zh132.entity.MapNaviDestroyEvent;
import com.norvivia.zh132.entity.PathLineFinishToMain;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.entity.RouteHistoryBean;
import com.norvivia.zh132.entity.SearchBaiduPoiModel;
import com.norvivia.zh132.entity.SettingConfig;
import com.norvivia.zh132.entity.TypePoi;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.constants.FeatureEnum;
import com.norvivia.zh132.net.util.GsonUtil;
import com.norvivia.zh132.net.util.HttpUtil;
import com.norvivia.zh132.net.util.SharePreferenceUtils;
import com.norvivia.zh132.ui.adapter.PathLineCollectAdapter;
import com.norvivia.zh132.ui.adapter.RouteDetailsAdapter;
import com.norvivia.zh132.ui.adapter.WalkDetailsAdapter;
import com.norvivia.zh132.view.LoadMoreListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PathLineActivity extends BaseActivity<ActivityPathLineBinding> implements LoadMoreListView.OnLoadMoreListener, RouteHistoryAdapter.OnRouteHistoryDeleteListener, AMapNaviListener, RouteSearch.OnRouteSearchListener, PoiResultAdapter.OnSelectPoiListener, PoiSearch.OnPoiSearchListener, LocationSource, AMapLocationListener {
    /**
     * Set to true by changeRoute once a driving calculation has produced routes. The
     * start-navigation button in driving mode launches navigation only when this is true;
     * otherwise it repeats lineSearch and asks the user to choose again.
     */
    private boolean chooseRouteSuccess;
    private boolean isSwitchNoSearch;
    /**
     * True between onResume and onPause. The walking and driving result callbacks change the
     * screen only while it is true, so answers that arrive while paused change nothing. The
     * transit callback uses it only to guard its first hideLoadDialog call.
     */
    private boolean mFlagOnResume;
    /**
     * Field targeted by the current keyword search: 1 is the start field e, and 2 is the end field
     * f. search sets it, switchLinePosition may set it, and setPoiSearch, onLoadMore and the
     * keyword highlighting read it. Its initial 0 falls into the "end" branches.
     */
    private int mFlag;
    private RouteSearch mRouteSearch;
    private BusRouteAdapter mAmapBusRouteAdapter;
    private WalkDetailsAdapter walkDetailsAdapter;
    private RouteDetailsAdapter mRouteDetailsAdapter;
    /**
     * Route ids from the last successful driving calculation, in the order AMapNavi returned them.
     * Position mTagPositionLineSelected in this array selects the route id that keys paths and
     * routeOverlays.
     */
    private int[] routeIds;
    private WalkRouteResult mWalkRouteResult;
    private BusRouteResult mBusRouteResult;
    /**
     * Set just before code writes into the end field, so the end TextWatcher skips its reset or
     * search for that one change. The watcher clears it again after every change, so it suppresses
     * exactly one edit.
     */
    private boolean mFlagAddress2;
    /**
     * Same one-shot suppression as mFlagAddress2, for the start field and its watcher.
     */
    private boolean mFlagAddress1;
    private RouteHistoryAdapter mHistoryAdapter;
    /**
     * Passed as the waypoint list to calculateDriveRoute, next to the single-entry start and end
     * lists that calculateLine rebuilds for each request.
     */
    public List<NaviLatLng> mWayPointList = new ArrayList();
    public final List<NaviLatLng> sList = new ArrayList();
    public final List<NaviLatLng> eList = new ArrayList();
    /**
     * Becomes true when a driving calculation returns at least one route id. changeRoute refuses
     * to record a selection until then.
     */
    private boolean calculateSuccess = false;
    private PoiBean endPoi;
    /**
     * Tab index from the launching intent, -1 when absent. In initView132, 1 opens the transit tab
     * and 2 the walking tab. Any negative value lets mapInit place the start and end markers
     * straight away.
     */
    private int index = -1;
    private boolean mFlagIsAddListener;
    /**
     * Current route mode, set by tab0 (3), tab1 (4) and tab2 (1). It decides which request
     * lineSearch sends and what the plan and navigation buttons do.
     */
    private int lineWay = 3;
    private PoiBean startPoi;
    private BottomSheetBehavior mBehavior;
    private AMapNavi mAMapNavi;
    /**
     * Route id to path map, copied from mAMapNavi.getNaviPaths() on each successful driving
     * calculation and indexed through routeIds.
     */
    private HashMap<Integer, AMapNaviPath> paths;
    /**
     * Position of the chosen plan, from 0 to 2, set by the three plan buttons and reset to 0 after
     * a new driving result. For walking it indexes the result's paths; for driving it indexes
     * routeIds.
     */
    private int mTagPositionLineSelected = 0;
    /**
     * Page of the current keyword search. A new search resets it to 1 and onLoadMore increments
     * it. onPoiSearched replaces the result list for page 1 and appends the results of later
     * pages.
     */
    private int pageIndex = 0;
    private PoiResultAdapter mResultAdapter;
    private PathLineCollectAdapter collectAdapter;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set after the first accepted location fix. From then on, a fix only refreshes the
     * coordinates, unless the app's POI still has no city.
     */
    private boolean firstFlag;
    /**
     * Driving overlays keyed by route id. clearRoute removes them from the map and empties the
     * array before a new driving result is stored.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();
    /**
     * Which list the lower panel shows: 0 for route history, 1 for favorites. The two toolbar
     * texts set it before reloading the panel.
     */
    private int mTagToolbar;
    private MyLocationStyle myLocationStyle;

    private AMap aMap;
    public PoiSearch poiSearch;
    /**
     * Query of the last AMap keyword search. onPoiSearched ignores any result whose query does not
     * equal it, so an answer to an older search cannot overwrite newer results.
     */
    private PoiSearch.Query query;
    public PoiResult poiResult; // poi返回的结果
    private List<PoiItem> poiItems;// poi数据
    /**
     * Current page of keyword results as PoiBean objects. It is still null when initSearch builds
     * the adapter and is replaced by each non-empty result page.
     */
    private List<PoiBean> list;

    /**
     * Runs at setup. It reads the intent extras, wires the click handlers, loads the history,
     * favorites and home/company views, requests location permission and registers as AMapNavi
     * listener so that driving results reach this activity. If AMapNavi cannot be obtained,
     * mAMapNavi stays null and calculateLine sends no driving request.
     */
    @Override
    public void initView132() {
        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            index = getIntent().getIntExtra("index", -1);
        }
        menu();
        //历史搜索目的地
        initHistoryData();
        //我的家和公司
        initHomeAndCompany();
        // The same behavior is collapsed by lineSearch and toggled by the panel button wired in
        // menu.
        mBehavior = BottomSheetBehavior.from(viewBinding.q);
        permission();
        mFlagIsAddListener = true;
        try {
            mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
            mAMapNavi.addAMapNaviListener(this);
        } catch (com.amap.api.maps.AMapException e) {
            e.printStackTrace();
        }
        // When an end point comes in the intent, the route search starts at once, unless the tab
        // switch below starts it in its own route mode.
        if (endPoi != null) {
            // A given end point hides the history lists and writes the end name into f. The text
            // watchers are not attached yet, so this write starts no keyword search.
            goneHistoryLayout(View.GONE);
            viewBinding.f.setText(endPoi.getName());
            if (index != 1 && index != 2) lineSearch();
        } else {
            goneHistoryLayout(View.VISIBLE);
            viewBinding.g.setVisibility(View.VISIBLE);
        }

        // The details list under the route panel, shared by the walking and driving detail
        // adapters, gets a vertical layout here, once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.S.b.setLayoutManager(linearLayoutManager);

        // Tabs 1 and 2 set lineWay and call lineSearch themselves; any other index keeps the
        // driving default chosen above.
        switch (index) {
            case 1:
                tab1();
                break;
            case 2:
                tab2();
                break;
        }
        // The text watchers are attached last, after the intent's end name has already been
        // written into f, so that initial write cannot trigger a search.
        initSearch();
    }

    /**
     * Editor action handler for the start field. The Done action or an Enter key event hides the
     * keyboard and starts a page-1 keyword search for the start, in the city of the app's current
     * POI; true tells the field the action was consumed. Any other action returns false and is
     * left to the default handling.
     */
    private boolean onStartEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtils.hideSoftInput(viewBinding.e, this);
            //开始搜索
            search(false, MyApplication.getInstance().getPoi().getCity(), 1);
            return true;
        }
        return false;
    }

    /**
     * Same handling for the end field: Done or Enter starts a keyword search with flag 2, so the
     * chosen result becomes the end point.
     */
    private boolean onEndEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtils.hideSoftInput(viewBinding.e, this);
            //开始搜索
            search(false, MyApplication.getInstance().getPoi().getCity(), 2);
            return true;
        }
        return false;
    }

    /**
     * Redraws the walking plan at position mTagPositionLineSelected of the stored walk result and
     * refreshes the step list. It returns quietly when there is no walk result, no path at that
     * position or no map yet.
     */
    private void resetLineMapWalk() {


        if (mWalkRouteResult == null) {
            return;
        }


        WalkPath walkPath = mWalkRouteResult.getPaths().get(mTagPositionLineSelected);


        if (walkPath == null) {
            return;
        }
        if (aMap == null) {
            return;
        }
        // clear removes every marker and overlay, including the start and end markers, so those
        // are added again before the walk overlay is drawn on top.
        aMap.clear();
        setfromandtoMarker();
        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                this, aMap, walkPath,
                mWalkRouteResult.getStartPos(),
                mWalkRouteResult.getTargetPos());
        walkRouteOverlay.addToMap();
        walkRouteOverlay.drawMarkers();
        walkRouteOverlay.zoomToSpan();

        setWalkDetails(walkPath);
    }

    /**
     * Builds the keyword result adapter and list, enables load-more, and attaches the watchers,
     * editor actions and clear buttons of both text fields. Selecting a result calls back into
     * setPoiEnd, which lets setPoiSearch decide from mFlag which end it fills.
     */
    private void initSearch() {
        mResultAdapter = new PoiResultAdapter(this, list);

        try {
            mResultAdapter.setKeyword((mFlag == 1 ? viewBinding.e.getText() : viewBinding.f.getText()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.I.setAdapter(mResultAdapter);
        viewBinding.I.setOnLoadMoreListener(this);
        // Load-more stays enabled until a result page shows there is nothing more; onPoiSearched
        // turns it off for pages with fewer than 20 items.
        viewBinding.I.setCanLoad(true);


        // Start field watcher. When the user empties the field, the route panel and result list
        // are hidden and the history shown again. When the user types, the result list is hidden
        // and a new page-1 keyword search starts for the start point. When code wrote the text
        // with mFlagAddress1 set, both branches only clear the flag. Example: goHomeSearch sets
        // the flag and writes the current-location label, so no search runs and the flag is false
        // for the next keystroke.
        viewBinding.e.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                viewBinding.n.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {

                    if (!mFlagAddress1) {
                        goneLayNavigation(View.GONE);
                        viewBinding.b.setVisibility(View.GONE);
                        goneHistoryLayout(View.VISIBLE);
                        viewBinding.t.setVisibility(View.GONE);
                    }

                    mFlagAddress1 = false;
                } else {
                    if (!mFlagAddress1) {
                        viewBinding.b.setVisibility(View.GONE);
                        //执行搜索
                        search(false, MyApplication.getInstance().getPoi().getCity(), 1);
                    }
                    mFlagAddress1 = false;
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // End field watcher, the mirror of the start watcher, using mFlagAddress2 and searching
        // with flag 2.
        viewBinding.f.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                viewBinding.o.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {

                    if (!mFlagAddress2) {
                        goneLayNavigation(View.GONE);
                        viewBinding.b.setVisibility(View.GONE);
                        goneHistoryLayout(View.VISIBLE);
                        viewBinding.t.setVisibility(View.GONE);

                    }
                    mFlagAddress2 = false;
                } else {

                    if (!mFlagAddress2) {
                        viewBinding.b.setVisibility(View.GONE);
                        //执行搜索
                        search(false, MyApplication.getInstance().getPoi().getCity(), 2);
                    }
                    mFlagAddress2 = false;
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Both fields route editor actions through their own handler, so Done searches for the
        // field that has focus.
        viewBinding.e.setOnEditorActionListener((v, actionId, event) -> onStartEditorAction(v, actionId, event));

        viewBinding.f.setOnEditorActionListener((v, actionId, event) -> onEndEditorAction(v, actionId, event));
        // Emptying the start field goes through the start watcher with its flag normally false,
        // which restores the history view; the hint is then reset.
        viewBinding.n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.e.setText("");
                viewBinding.e.setHint("请输入起点位置");


            }
        });
        // Clears the end field the same way, restoring the history view through the end watcher
        // and resetting the hint.
        viewBinding.o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.f.setText("");
                viewBinding.f.setHint("现在去哪");

            }
        });
    }

    @Override
    public boolean isUserEvent132() {
        return true;
    }

    @Override
    public boolean isUserADControl132() {
        return false;
    }

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_path_line;
    }

    /**
     * Starts a route request for startPoi and endPoi in the current mode and records the pair in
     * route history. The request is asynchronous: the loading dialog shown here is hidden by
     * whichever result callback answers. It stops with a toast when either end is missing.
     */
    private void lineSearch() {
        if (startPoi == null || endPoi == null) {
            ToastUtils2.show(this, "未输入目的的");
            return;
        }

        try {
            // If the end field shows something other than endPoi's name, and it is not the
            // current-location label, the name is written back with mFlagAddress2 set, so the
            // field matches the route without starting a keyword search.
            if (viewBinding.f.getText() != null) {
                if (!endPoi.getName().equals(viewBinding.f.getText().toString())) {
                    if (!"当前位置".equals(viewBinding.f.getText().toString())) {
                        mFlagAddress2 = true;
                        viewBinding.f.setText(endPoi.getName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoadDialog(true);
        goneLayNavigation(View.GONE);
        goneHistoryLayout(View.GONE);
        viewBinding.t.setVisibility(View.GONE);
        // The panel is collapsed, and the result list and navigation views hidden, so that only
        // the callback's output is visible once it arrives.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        viewBinding.b.setVisibility(View.GONE);

        // Both start and end are known here, since the method returned earlier if either was null.
        // lineWay selects walking (1), driving (3) or transit (4).
        // mRouteSearch and aMap are set in mapInit, which otherwise runs once location permission
        // is granted, so it runs here first when the search comes before that.
        if (mRouteSearch == null) mapInit();
        RouteSearch.FromAndTo mRouteNodes = new RouteSearch.FromAndTo(new LatLonPoint(startPoi.getLatitude(), startPoi.getLongitude()), new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude()));
        if (lineWay == 1) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(mRouteNodes);
            mRouteSearch.calculateWalkRouteAsyn(query);
        } else if (lineWay == 3) {
            calculateLine();
        } else if (lineWay == 4) {
            // A transit query needs a city. The start's city is used, otherwise the end's,
            // otherwise the city of the app's current POI. Example: both points rebuilt from
            // history carry no city, so the current city is used.
            PoiBean poiBean = startPoi;
            if (TextUtils.isEmpty(poiBean.getCity())) {
                if (TextUtils.isEmpty(endPoi.getCity())) {
                    poiBean = MyApplication.getInstance().getPoi();
                } else {
                    poiBean = endPoi;
                }
            }
            RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(mRouteNodes, 0, poiBean.getCity(), 1);
            mRouteSearch.calculateBusRouteAsyn(busRouteQuery);
        }
        // A history entry is written on every call that reaches this point, before any result
        // arrives, so a pair is recorded even when the later route request fails. Tab switches
        // with the same pair record it again.
        RouteHistoryBean routeHistoryBean = new RouteHistoryBean();
        routeHistoryBean.setNameStart(startPoi.getName());
        routeHistoryBean.setLatStart(startPoi.getLatitude());
        routeHistoryBean.setLngStart(startPoi.getLongitude());
        routeHistoryBean.setNameEnd(endPoi.getName());
        routeHistoryBean.setLatEnd(endPoi.getLatitude());
        routeHistoryBean.setLngEnd(endPoi.getLongitude());
        routeHistoryBean.setAddressStart(startPoi.getAddress());
        routeHistoryBean.setAddressEnd(endPoi.getAddress());
        routeHistoryBean.setTime(System.currentTimeMillis());
        try {
            RouteHistoryUtils.saveRouteHistory(routeHistoryBean);
            RouteHistoryUtils.saveEndPoi(endPoi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the map: it takes the map object once, builds a new RouteSearch with this activity
     * as listener on each call, and applies the location source, the location style and the
     * gesture settings. It runs on permission grant, or from lineSearch when no RouteSearch exists
     * yet.
     */
    private void mapInit() {
        if (aMap == null) {
            aMap = viewBinding.H.getMap();
        }
        try {
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // Without a tab index from the intent, the start and end markers are placed now. With an
        // index, the route result that follows draws the map instead.
        if (index < 0) {
            setfromandtoMarker();
        }
        // Registering this activity as location source makes the map call activate once
        // my-location is enabled, which starts the location client whose fixes arrive in
        // onLocationChanged.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式
        aMap.showIndoorMap(true);// 显示室内地图


        myLocationStyle = new MyLocationStyle();
        // The location marker refreshes every 20000 ms. Its type keeps the marker rotating without
        // re-centring the camera, so it does not pull the view away from a drawn route.
        myLocationStyle.interval(20000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));
        myLocationStyle.strokeColor(Color.argb(50, 0, 0, 255));

        aMap.setMyLocationStyle(myLocationStyle);// 设置自定义定位蓝点样式
        //缩放手势
        aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
        //倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
        //旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
        aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());//实时路况开关

        aMap.getUiSettings().setZoomControlsEnabled(false); // 设置缩放按钮是否显示
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false); // 设置指南针是否显示
        // 设置logo边距
        aMap.getUiSettings().setLogoLeftMargin(DensityUtils.dpToPx(25));
        aMap.getUiSettings().setLogoBottomMargin(DensityUtils.dpToPx(-20));
    }

    /**
     * Receives fixes from the location client while the map has a listener attached, that is,
     * between activate and deactivate. A fix with code 0 and a longitude or latitude that is zero
     * or Double.MIN_VALUE is treated as no fix and ignored. An accepted fix always updates the
     * coordinates of the app's shared POI and the cached strings. The first fix, or any fix while
     * the POI has no city, also fills the address, city, name and altitude, moves the map's
     * location marker and, when the route pair is incomplete, centres the camera. Any nonzero
     * error code shows a toast with the code and message.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (aMapLocation.getLongitude() == 0 || aMapLocation.getLatitude() == 0 || aMapLocation.getLongitude() == Double.MIN_VALUE || aMapLocation.getLatitude() == Double.MIN_VALUE) {
                    return;
                }
                MyApplication.getInstance().getPoi().setLongitude(aMapLocation.getLongitude());
                MyApplication.getInstance().getPoi().setLatitude(aMapLocation.getLatitude());
                CacheUtils.setLongitude(aMapLocation.getLongitude() + "");
                CacheUtils.setLatitude(aMapLocation.getLatitude() + "");
                // Example: the first accepted fix, firstFlag false, takes the full update and sets
                // the flag. A later fix whose POI city is already filled returns here after only
                // the coordinates are stored.
                if (firstFlag && !TextUtils.isEmpty(MyApplication.getInstance().getPoi().getCity())) {
                    return;
                }
                MyApplication.getInstance().getPoi().setAdcode(aMapLocation.getAdCode());
                MyApplication.getInstance().getPoi().setAddress(aMapLocation.getAddress());
                MyApplication.getInstance().getPoi().setAccuracy(aMapLocation.getAccuracy());
                MyApplication.getInstance().getPoi().setCity(aMapLocation.getCity());
                MyApplication.getInstance().getPoi().setName("我的位置");
                MyApplication.getInstance().getPoi().setNewName(aMapLocation.getStreet());
                MyApplication.getInstance().getPoi().setAltitude(aMapLocation.getAltitude());
                mListener.onLocationChanged(aMapLocation);

                if (startPoi == null || endPoi == null) {
                    toPosition();
                }
                firstFlag = true;
            } else {
                ToastUtils2.show(this, "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * true shows the no-result view t and hides the route panel; false does the opposite. View c
     * is hidden in both cases, and only setBusRouteAdapter shows it again.
     */
    private void setLineNoDate(boolean isShow) {
        viewBinding.t.setVisibility(isShow ? View.VISIBLE : View.GONE);
        goneLayNavigation(isShow ? View.GONE : View.VISIBLE);
        viewBinding.c.setVisibility(View.GONE);
    }

    /**
     * Wires every click handler of the screen: the home and company set and use views, the history
     * and favorite tabs, the panel toggle, back, start navigation, the three mode tabs, the swap
     * button, the three plan buttons, the clear-list dialog and exit to main.
     */
    private void menu() {

        viewBinding.L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchTwoActivity132.startAc(PathLineActivity.this, "", 1);
            }
        });

        viewBinding.J.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchTwoActivity132.startAc(PathLineActivity.this, "", 2);
            }
        });
        viewBinding.R.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagToolbar = 0;
                initHistoryData();
            }
        });

        viewBinding.Q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagToolbar = 1;
                initHistoryData();
            }
        });


        //展开或收起底部面板
        viewBinding.S.l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        viewBinding.F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //开始导航
        viewBinding.S.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start navigation. Only modes 3 (driving) and 1 (walking) have a branch, so in
                // transit mode the button does nothing. Both ends are required first.
                if (isPermiss()) {
                    if (startPoi == null || endPoi == null) {
                        ToastUtils2.show(PathLineActivity.this, "未输入目的的");

                        return;
                    }
                    if (lineWay == 3) {
                        if (chooseRouteSuccess) {
                            // Driving requires a chosen route. The gate order is: feature BEIDOU
                            // usable, then navigate. Otherwise, if VIP is active or payment is
                            // needed, a free first navigation is allowed when the app enables it
                            // and none was used yet, then the stored counter must stay below the
                            // allowance. Otherwise the user is sent to login when there is no user
                            // id, or shown the VIP dialog. When neither VIP flag holds, navigation
                            // is allowed.
                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                toNa();
                            } else if (AppConfig.isVipActive() || CacheUtils.isNeedPay()) {
                                int addNum = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                                boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                                if (AppConfig.isFreeFirstNavigation() && isFirst) {
                                    toNa();
                                } else if (CacheUtils.getNumbers() > 0 && addNum < CacheUtils.getNumbers()) {
                                    toNa();
                                } else {
                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                        Intent intent = new Intent(PathLineActivity.this, Login132Activity.class);
                                        startActivity(intent);
                                    } else {
                                        VipDialog vipCostDialog = new VipDialog(PathLineActivity.this);
                                        vipCostDialog.show();
                                    }
                                }
                            } else {
                                toNa();
                            }
                        } else {
                            // Without a chosen route the search is repeated. It runs
                            // asynchronously, so the user has to press the button again once a
                            // route is shown.
                            try {
                                lineSearch();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtils2.show(PathLineActivity.this, "请重新选择导航路线！");
                        }
                    } else if (lineWay == 1) {

                        // Walking uses the same gate as driving. Before each launch of the walking
                        // screen, the shared AMapNavi is stopped, unregistered and destroyed.
                        // Blocked paths return before the first-use flag and counter below are
                        // updated.
                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                            if (mAMapNavi != null) {
                                mAMapNavi.stopNavi();
                                mAMapNavi.removeAMapNaviListener(PathLineActivity.this);
                                AMapNavi.destroy();
                            }
                            WalkRouteCalculateActivity132.start(PathLineActivity.this, startPoi, endPoi);
                        } else if (AppConfig.isVipActive() || CacheUtils.isNeedPay()) {
                            int addNum = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                            boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                            if (AppConfig.isFreeFirstNavigation() && isFirst) {
                                if (mAMapNavi != null) {
                                    mAMapNavi.stopNavi();
                                    mAMapNavi.removeAMapNaviListener(PathLineActivity.this);
                                    AMapNavi.destroy();
                                }
                                WalkRouteCalculateActivity132.start(PathLineActivity.this, startPoi, endPoi);
                            } else if (CacheUtils.getNumbers() > 0 && addNum < CacheUtils.getNumbers()) {
                                if (mAMapNavi != null) {
                                    mAMapNavi.stopNavi();
                                    mAMapNavi.removeAMapNaviListener(PathLineActivity.this);
                                    AMapNavi.destroy();
                                }
                                WalkRouteCalculateActivity132.start(PathLineActivity.this, startPoi, endPoi);
                            } else {
                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                    Intent intent = new Intent(PathLineActivity.this, Login132Activity.class);
                                    startActivity(intent);
                                    return;
                                } else {
                                    VipDialog vipCostDialog = new VipDialog(PathLineActivity.this);
                                    vipCostDialog.show();
                                    return;
                                }
                            }
                        } else {
                            if (mAMapNavi != null) {
                                mAMapNavi.stopNavi();
                                mAMapNavi.removeAMapNaviListener(PathLineActivity.this);
                                AMapNavi.destroy();
                            }
                            WalkRouteCalculateActivity132.start(PathLineActivity.this, startPoi, endPoi);
                        }
                        // The first-navigation flag is cleared and the counter raised only after
                        // the walking screen was started, read from the stored value and written
                        // back plus one.
                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
                    }
                }
            }
        });

        viewBinding.y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab0();
            }
        });

        viewBinding.s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1();
            }
        });

        viewBinding.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab2();
            }
        });

        viewBinding.k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调换起点终点
                switchLinePosition();
            }
        });
        //方案切换
        viewBinding.S.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //方案一
                mTagPositionLineSelected = 0;
                setDiviLineTextColor(mTagPositionLineSelected);
                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    //步行
                    resetLineMapWalk();
                }
            }
        });

        viewBinding.S.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //方案二
                mTagPositionLineSelected = 1;
                setDiviLineTextColor(mTagPositionLineSelected);

                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    //步行
                    resetLineMapWalk();
                }
            }
        });


        viewBinding.S.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //方案三
                mTagPositionLineSelected = 2;
                setDiviLineTextColor(mTagPositionLineSelected);
                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    //步行
                    resetLineMapWalk();
                }
            }
        });


        viewBinding.p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // After confirmation, RouteHistoryUtils.clearFavorites is called and the lower
                // panel reloaded, so the shown lists match the stored ones.
                PublicDialog collectDialog = PublicDialog.newInstance(2);
                collectDialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String input) {
                        try {
                            RouteHistoryUtils.clearFavorites(null);
                            initHistoryData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                collectDialog.show(getSupportFragmentManager(), "CollectDialog");
            }
        });

        viewBinding.m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTwoActivity132.startAc(PathLineActivity.this, "", 1);
            }
        });

        viewBinding.l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTwoActivity132.startAc(PathLineActivity.this, "", 2);

            }
        });

        viewBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts PathLineFinishToMain before finishing, so subscribers of that event can
                // react to this exit.
                EventBus.getDefault().post(new PathLineFinishToMain());
                finish();
            }
        });


        // The home and company shortcuts are made visible by initHomeAndCompany only when the
        // matching place is stored, which keeps endPoi non-null in goHomeSearch.
        viewBinding.M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHomeSearch(1);

            }
        });

        viewBinding.K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHomeSearch(2);
            }
        });
    }

    /**
     * Sets up a route from the current location to the stored home (flag 1) or company (any other
     * flag) and searches it. Both field writes are preceded by their suppression flag, so neither
     * starts a keyword search.
     */
    private void goHomeSearch(int flag) {//开始搜索


        startPoi = MyApplication.getInstance().getPoi();
        mFlagAddress1 = true;
        viewBinding.e.setText("当前位置");
        viewBinding.e.setHint("当前位置");
        if (flag == 1) {
            endPoi = ListCacheConfig.getHomePoi();
        } else {
            endPoi = ListCacheConfig.getCompanyPoi();
        }
        mFlagAddress2 = true;
        viewBinding.f.setText(endPoi.getName());
        viewBinding.f.setHint("");
        goneHistoryLayout(View.GONE);
        viewBinding.b.setVisibility(View.GONE);

        lineSearch();

    }

    /**
     * Route panel visibility: q and C take the given value, and T takes the opposite, so T is
     * shown exactly when the route panel is hidden.
     */
    private void goneLayNavigation(int isFlag) {
        viewBinding.q.setVisibility(isFlag);
        viewBinding.T.setVisibility(isFlag == View.VISIBLE ? View.GONE : View.VISIBLE);
        viewBinding.C.setVisibility(isFlag);
    }

    /**
     * Chooses per place which views are shown. Without a stored home, L is shown and M and m are
     * hidden; with one, it is the reverse; the company uses J, K and l the same way. INVISIBLE
     * keeps the hidden views' layout space, while GONE does not.
     */
    private void initHomeAndCompany() {
        if (ListCacheConfig.getHomePoi() == null) {
            viewBinding.L.setVisibility(View.VISIBLE);
            viewBinding.M.setVisibility(View.INVISIBLE);
            viewBinding.m.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.L.setVisibility(View.GONE);
            viewBinding.M.setVisibility(View.VISIBLE);
            viewBinding.m.setVisibility(View.VISIBLE);
        }
        if (ListCacheConfig.getCompanyPoi() == null) {
            viewBinding.J.setVisibility(View.VISIBLE);
            viewBinding.K.setVisibility(View.INVISIBLE);
            viewBinding.l.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.J.setVisibility(View.GONE);
            viewBinding.K.setVisibility(View.VISIBLE);
            viewBinding.l.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the lower panel from storage: route history into list A through a reused adapter,
     * and favorites of list type 0 into list d through a new adapter on each call. mTagToolbar
     * picks which of the two is shown and colours the two toolbar texts, and a JSONException while
     * loading leaves the panel as it was.
     */
    private void initHistoryData() {
        try {
            List<RouteHistoryBean> listData = RouteHistoryUtils.loadRouteHistory();
            List<PoiBean> listDataCollect = ListCacheConfig.getFavoriteList(0);

            if (listData != null && listData.size() > 0) {
                if (mHistoryAdapter == null) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, listData);
                    mHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.A.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.resetData(listData, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.A.setVisibility(View.VISIBLE);
                viewBinding.p.setVisibility(View.VISIBLE);
                viewBinding.D.setVisibility(View.GONE);
            } else {
                if (mHistoryAdapter == null) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, null);
                    mHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.A.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.resetData(null, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.A.setVisibility(View.GONE);
                viewBinding.p.setVisibility(View.GONE);
                viewBinding.D.setVisibility(View.VISIBLE);
            }
            viewBinding.A.setOnItemClickListener(null);
            // For the history tab, these visibilities are set again from the same count, replacing
            // the ones set above with the same values.
            if (mTagToolbar == 0) {

                viewBinding.w.setVisibility(View.VISIBLE);
                viewBinding.x.setVisibility(View.GONE);
                viewBinding.A.setVisibility((listData != null && listData.size() > 0) ? View.VISIBLE : View.GONE);
                viewBinding.p.setVisibility((listData != null && listData.size() > 0) ? View.VISIBLE : View.GONE);
                viewBinding.D.setVisibility((listData != null && listData.size() > 0) ? View.GONE : View.VISIBLE);

            } else {
                viewBinding.w.setVisibility(View.GONE);
                viewBinding.x.setVisibility(View.VISIBLE);
                viewBinding.d.setVisibility((listDataCollect != null && listDataCollect.size() > 0) ? View.VISIBLE : View.GONE);
                viewBinding.a.setVisibility((listDataCollect != null && listDataCollect.size() > 0) ? View.VISIBLE : View.GONE);
                viewBinding.E.setVisibility((listDataCollect != null && listDataCollect.size() > 0) ? View.GONE : View.VISIBLE);

            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewBinding.d.setLayoutManager(linearLayoutManager);
            collectAdapter = new PathLineCollectAdapter(this, listDataCollect, new PathLineCollectAdapter.OnPathLineItemClickListener() {
                @Override
                public void onPathLineItemClick(PoiBean poiBean) {
                    if (isPermiss()) {
                        PermissionUtils.requestPermissions(PathLineActivity.this, PermissionUtils.PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                setPoiSearch(poiBean);
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                    }
                }
            });
            viewBinding.d.setAdapter(collectAdapter);

            viewBinding.R.setTextColor(mTagToolbar == 0 ? Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
            viewBinding.Q.setTextColor(mTagToolbar == 1 ? Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the history and favorite area; B, g and a follow the same value.
     */
    private void goneHistoryLayout(int isFlag) {
        viewBinding.B.setVisibility(isFlag);
        viewBinding.g.setVisibility(isFlag);
        viewBinding.a.setVisibility(isFlag);
    }

    /**
     * Driving tab: highlights its text and background, shows its view h and searches again in mode
     * 3.
     */
    private void tab0() {
        viewBinding.N.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.O.setTextColor(Color.parseColor("#333333"));
        viewBinding.P.setTextColor(Color.parseColor("#333333"));
        viewBinding.h.setVisibility(View.VISIBLE);
        viewBinding.i.setVisibility(View.GONE);
        viewBinding.j.setVisibility(View.GONE);
        viewBinding.y.setBackgroundResource(R.drawable.public_cornor30_132_top);
        viewBinding.s.setBackgroundResource(R.drawable.white24);
        viewBinding.r.setBackgroundResource(R.drawable.white24);


        lineWay = 3;
        lineSearch();
    }

    /**
     * Transit tab: highlights its own views, shows i and searches again in mode 4. lineSearch
     * stops with a toast when an end is missing.
     */
    private void tab1() {
        viewBinding.N.setTextColor(Color.parseColor("#333333"));
        viewBinding.O.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.P.setTextColor(Color.parseColor("#333333"));
        viewBinding.h.setVisibility(View.GONE);
        viewBinding.i.setVisibility(View.VISIBLE);
        viewBinding.j.setVisibility(View.GONE);
        viewBinding.y.setBackgroundResource(R.drawable.white24);
        viewBinding.s.setBackgroundResource(R.drawable.public_cornor30_132_top);
        viewBinding.r.setBackgroundResource(R.drawable.white24);

        lineWay = 4;

        lineSearch();
    }

    /**
     * Walking tab: highlights its own views, shows j and searches again in mode 1.
     */
    private void tab2() {

        viewBinding.N.setTextColor(Color.parseColor("#333333"));
        viewBinding.O.setTextColor(Color.parseColor("#333333"));
        viewBinding.P.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.h.setVisibility(View.GONE);
        viewBinding.i.setVisibility(View.GONE);
        viewBinding.j.setVisibility(View.VISIBLE);

        viewBinding.y.setBackgroundResource(R.drawable.white24);
        viewBinding.s.setBackgroundResource(R.drawable.white24);
        viewBinding.r.setBackgroundResource(R.drawable.public_cornor30_132_top);

        lineWay = 1;
        lineSearch();
    }

    /**
     * Driving is requested through AMapNavi rather than RouteSearch, so this callback receives no
     * requests from this screen and is left empty.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    /**
     * Transit result. Success with at least one path stores the result, fills the bus list through
     * setBusRouteAdapter and hides the history, no-data and route panel views. An error code, a
     * null result or an empty path list shows the no-data view. The loading dialog is hidden at
     * the end whether or not the screen is resumed.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        if (mFlagOnResume) {
            hideLoadDialog();

        }
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    this.mBusRouteResult = result;//成功的赋值
                    BusPath item = new BusPath();
                    item.setCost(0);
                    item.setBusDistance(0);
                    item.setNightBus(false);
                    item.setWalkDistance(0);
                    item.setSteps(null);
                    List<BusPath> busPathResultList = new ArrayList<>();
                    // The paths are copied into a new list, so the adapter holds its own list and
                    // not the result's.
                    busPathResultList.addAll(result.getPaths());
                    setBusRouteAdapter(busPathResultList, result);
                    goneHistoryLayout(View.GONE);
                    viewBinding.t.setVisibility(View.GONE);
                    goneLayNavigation(View.GONE);

                } else {
                    setLineNoDate(true);
                }
            } else {
                setLineNoDate(true);
            }
        } else {

            setLineNoDate(true);
        }
        hideLoadDialog();
    }


    /**
     * Removes every stored driving overlay from the map and empties the array, so old routes
     * neither stay drawn nor collide with the ids of a new result.
     */
    private void clearRoute() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
    }


    /**
     * 驾车路线
     */
    private RouteOverLay drawRoutes(int routeIndex, AMapNaviPath path) {
        // Resets the camera tilt to 0, then adds one overlay for the path without traffic
        // colouring. It is stored under the route id, replacing any overlay already kept for that
        // id, and returned so the caller can zoom to it.
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(aMap, path, this);
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverlays.put(routeIndex, routeOverLay);
        return routeOverLay;
    }

    /**
     * Walking result, handled only while resumed. The map is cleared and the first path drawn with
     * its own markers. Only the first plan button is shown, with that path's time and distance,
     * then the step list is filled. An error, a null result or an empty path list shows the
     * no-data view, and a null first path returns with the map already cleared.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (mFlagOnResume) {
            hideLoadDialog();
            aMap.clear();// 清理地图上的所有覆盖物
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {

                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        mWalkRouteResult = result;
                        WalkPath walkPath = result.getPaths().get(0);

                        if (walkPath == null) {
                            return;
                        }

                        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                                this, aMap, walkPath,
                                mWalkRouteResult.getStartPos(),
                                mWalkRouteResult.getTargetPos());
                        walkRouteOverlay.addToMap();
                        walkRouteOverlay.drawMarkers();
                        walkRouteOverlay.zoomToSpan();


                        goneLayNavigation(View.VISIBLE);
                        viewBinding.t.setVisibility(View.GONE);
                        viewBinding.S.c.setVisibility(View.VISIBLE);
                        viewBinding.S.d.setVisibility(View.GONE);
                        viewBinding.S.e.setVisibility(View.GONE);
                        setWalkData(viewBinding.S.f, viewBinding.S.i, mWalkRouteResult.getPaths().get(0));


                        // setLineNoDate(false) also hides the transit list, so a walking result
                        // never appears next to an old bus list.
                        setLineNoDate(false);
                        setWalkDetails(walkPath);

                    } else {
                        setLineNoDate(true);
                    }
                } else {
                    setLineNoDate(true);

                }
            } else {
                setLineNoDate(true);
            }
        }
    }

    /**
     * 步行路线
     */
    private void setWalkData(TextView walkTime, TextView walkDistance, WalkPath walkPath) {

        // Duration and distance are cast to int before formatting, which drops any fraction; for
        // example a duration of 615.7 is formatted as 615.
        walkTime.setText(MapUtils.formatDuration((int) walkPath.getDuration()));
        walkDistance.setText(MapUtils.formatDistance((int) walkPath.getDistance()));


    }

    /**
     * Riding routes are never requested here, so this callback stays empty.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * When isPermiss() allows it, location permission is requested. On grant, the map is prepared
     * and my-location enabled, which leads the map to call activate and start the location client.
     * A denial leaves the map unprepared until lineSearch prepares it.
     */
    public void permission() {


        if (isPermiss()) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    mapInit();
                    aMap.setMyLocationEnabled(true);
                }

                @Override
                public void onDenied() {

                }
            });
        }

    }


    /**
     * The map view H is told about each activity lifecycle step here and in the resume, pause,
     * save-state and destroy methods, as the AMap map view needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.H.onCreate(savedInstanceState);
    }


    /**
     * Sets mFlagOnResume, so route callbacks that arrive from now on update the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mFlagOnResume = true;
        viewBinding.H.onResume();
    }


    /**
     * Deletes the entry from stored history and reloads the lower panel, so the list matches
     * storage at once.
     */
    @Override
    public void onRouteHistoryDelete(RouteHistoryBean bean) {
        try {
            RouteHistoryUtils.deleteRouteHistory(bean);
            initHistoryData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds both ends from a history entry and searches them in the current mode. The rebuilt
     * points carry name, coordinates and address but no city, so a transit search falls back to
     * the city of the app's current POI.
     */
    @Override
    public void onHistoryItemClick(RouteHistoryBean bean) {
        PoiBean start = new PoiBean();
        start.setName(bean.getNameStart());
        start.setLatitude(bean.getLatStart());
        start.setLongitude(bean.getLngStart());
        start.setAddress(bean.getAddressStart());
        PoiBean end = new PoiBean();
        end.setName(bean.getNameEnd());
        end.setLatitude(bean.getLatEnd());
        end.setLongitude(bean.getLngEnd());
        end.setAddress(bean.getAddressEnd());
        setHistoryOnClickItemData(start, end);


        lineSearch();
        goneHistoryLayout(View.GONE);
    }

    /**
     * The AMapNavi callbacks from here down, other than the two calculation callbacks, do nothing;
     * this screen uses AMapNavi only to calculate driving routes.
     */
    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * Driving result, handled only while resumed. Old overlays are removed, the route ids and
     * paths read, and up to three plan buttons shown with time and distance. An overlay is built
     * for each route, the first plan selected and drawn, and the selection recorded for the
     * navigation screen. An empty id array shows the no-data view.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (mFlagOnResume) {

            hideLoadDialog();
            clearRoute();//先把地图上的所有已绘制的路线清除
            routeIds = aMapCalcRouteResult.getRouteid();//获取路径id数组
            paths = mAMapNavi.getNaviPaths();//根据id获取路径
            if (routeIds != null && routeIds.length > 0) {
                calculateSuccess = true;
                goneLayNavigation(View.VISIBLE);
                viewBinding.t.setVisibility(View.GONE);
                // Example: two ids show the first two plan buttons and hide the third. Three or
                // more ids show all three buttons, and routes beyond the third get no button.
                if (routeIds.length == 1) {
                    viewBinding.S.c.setVisibility(View.VISIBLE);
                    viewBinding.S.d.setVisibility(View.GONE);
                    viewBinding.S.e.setVisibility(View.GONE);
                    setDrivingData(viewBinding.S.f, viewBinding.S.i, paths.get(routeIds[0]));
                } else if (routeIds.length == 2) {
                    viewBinding.S.c.setVisibility(View.VISIBLE);
                    viewBinding.S.d.setVisibility(View.VISIBLE);
                    viewBinding.S.e.setVisibility(View.GONE);
                    setDrivingData(viewBinding.S.f, viewBinding.S.i, paths.get(routeIds[0]));
                    setDrivingData(viewBinding.S.g, viewBinding.S.j, paths.get(routeIds[1]));
                } else {
                    viewBinding.S.c.setVisibility(View.VISIBLE);
                    viewBinding.S.d.setVisibility(View.VISIBLE);
                    viewBinding.S.e.setVisibility(View.VISIBLE);
                    setDrivingData(viewBinding.S.f, viewBinding.S.i, paths.get(routeIds[0]));
                    setDrivingData(viewBinding.S.g, viewBinding.S.j, paths.get(routeIds[1]));
                    setDrivingData(viewBinding.S.h, viewBinding.S.k, paths.get(routeIds[2]));

                }
                // These overlays are only stored, not added to the map. Their presence lets
                // resetLineMapData proceed, and it draws only the selected route, replacing that
                // id's stored overlay with a new one.
                for (int i = 0; i < routeIds.length; i++) {
                    if (i == 0) {
                        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
                    }
                    RouteOverLay routeOverLay = new RouteOverLay(aMap, paths.get(routeIds[i]), this);
                    routeOverLay.setTrafficLine(false);
                    routeOverlays.put(routeIds[i], routeOverLay);
                }
                mTagPositionLineSelected = 0;
                setDiviLineTextColor(mTagPositionLineSelected);

                resetLineMapData();
                setLineNoDate(false);
                changeRoute();
            } else {
                setLineNoDate(true);
            }

        }
    }

    /**
     * Redraws the map for driving plan mTagPositionLineSelected. It returns when no driving
     * overlays are stored, for example before the first driving result. Otherwise it clears the
     * map, adds the end markers, records the selection through changeRoute, draws the chosen
     * route, lists its guidance texts and zooms to it.
     */
    private void resetLineMapData() {
        if (routeOverlays == null || routeOverlays.size() == 0) {

            return;
        }
        aMap.clear();
        setfromandtoMarker();
        changeRoute();
        RouteOverLay routeOverLay = drawRoutes(routeIds[mTagPositionLineSelected], paths.get(routeIds[mTagPositionLineSelected]));
        showRouteDetails(paths.get(routeIds[mTagPositionLineSelected]));
        routeOverLay.zoomToSpan();
    }

    /**
     * Failure with only an error code hides the loading dialog while resumed and leaves the screen
     * otherwise unchanged.
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        if (mFlagOnResume) {
            hideLoadDialog();
        }
    }

    /**
     * Failure with a result object also shows a toast, again only while resumed.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        if (mFlagOnResume) {
            ToastUtils2.show(this, "计算路线失败");
            hideLoadDialog();
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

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
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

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
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }


    /**
     * Result of an AMap keyword search. An answer to an older query is ignored. Each item becomes
     * a PoiBean with city, id, name, address, phone and coordinates. Its type is subway station or
     * bus station when the type code starts with 150 and the description contains the matching
     * word, and a plain point otherwise. Page 1 replaces the adapter data and later pages append
     * to it, then the result list or the no-data view is shown. A failed search, or one with no
     * query, shows the no-data view and stops load-more.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {

        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.poiResult = poiResult;
                    poiItems = poiResult.getPois();// 取得poiitem数据
                    this.poiResult.getSearchSuggestionCitys();

                    if (poiItems != null && poiItems.size() > 0) {

                        list = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {


                            String code = poiItems.get(i).getTypeCode();
                            String des = poiItems.get(i).getTypeDes();
                            PoiBean bean = new PoiBean();
                            bean.setCity(poiItems.get(i).getCityName());
                            bean.setUid(poiItems.get(i).getPoiId());
                            bean.setName(poiItems.get(i).getTitle());
                            bean.setAddress(poiItems.get(i).getSnippet());
                            bean.setInfo(poiItems.get(i).getTel());
                            bean.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude());
                            bean.setLongitude(poiItems.get(i).getLatLonPoint().getLongitude());
                            if (!TextUtils.isEmpty(code) && code.startsWith("150") && !TextUtils.isEmpty(des)) {
                                if (des.contains("地铁站")) {
                                    bean.setTypePoi(TypePoi.SUBWAY_STATION);
                                } else if (des.contains("公交车站")) {
                                    bean.setTypePoi(TypePoi.BUS_STATION);
                                } else {
                                    bean.setTypePoi(TypePoi.POINT);
                                }
                            } else {
                                bean.setTypePoi(TypePoi.POINT);
                            }
                            list.add(bean);
                        }

                        // Pages hold at most 20 items, as search sets. Example: 20 items may be
                        // followed by more, so load-more stays on; 7 items mean the last page, so
                        // it is turned off.
                        if (list.size() < 20) {
                            viewBinding.I.setCanLoad(false);
                        } else {
                            viewBinding.I.setCanLoad(true);
                        }
                        if (1 == pageIndex) {
                            try {
                                mResultAdapter.setKeyword((mFlag == 1 ? viewBinding.e.getText() : viewBinding.f.getText()).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mResultAdapter.setData(list);
                            mResultAdapter.notifyDataSetChanged();
                        } else if (1 < pageIndex) {
                            try {
                                mResultAdapter.setKeyword((mFlag == 1 ? viewBinding.e.getText() : viewBinding.f.getText()).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mResultAdapter.addData(list);
                            mResultAdapter.notifyDataSetChanged();
                        }
                        if (mResultAdapter.getCount() > 0) {

                            viewBinding.b.setVisibility(View.VISIBLE);
                            goneHistoryLayout(View.GONE);
                            viewBinding.t.setVisibility(View.GONE);

                        } else {
                            viewBinding.t.setVisibility(View.VISIBLE);
                            viewBinding.b.setVisibility(View.GONE);
                            goneHistoryLayout(View.GONE);
                        }
                        goneLayNavigation(View.GONE);
                    } else {
                        // An empty page stops load-more. On page 1 it also shows the no-data view,
                        // while on a later page the items already listed stay visible.
                        viewBinding.I.setCanLoad(false);
                        if (1 == pageIndex) {
                            viewBinding.t.setVisibility(View.VISIBLE);
                            viewBinding.b.setVisibility(View.GONE);
                            goneHistoryLayout(View.GONE);
                            goneLayNavigation(View.GONE);
                        }
                    }
                }
            } else {


                viewBinding.I.setCanLoad(false);
                viewBinding.t.setVisibility(View.VISIBLE);
                goneLayNavigation(View.GONE);
                viewBinding.b.setVisibility(View.GONE);
                goneHistoryLayout(View.GONE);

            }
        } else {
            viewBinding.I.setCanLoad(false);
            viewBinding.t.setVisibility(View.VISIBLE);
            goneLayNavigation(View.GONE);
            viewBinding.b.setVisibility(View.GONE);
            goneHistoryLayout(View.GONE);
        }

        // Each answer hides the transit list view c, since keyword results take its place.
        viewBinding.c.setVisibility(View.GONE);
    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void setPoiStart(PoiBean poiBean) {

    }

    /**
     * Lets the map view save its state into the same bundle as the activity.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.H.onSaveInstanceState(outState);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {


    }

    /**
     * Clears mFlagOnResume so later route callbacks leave the screen alone, pauses the map view
     * and stops the location client through deactivate.
     */
    @Override
    public void onPause() {
        super.onPause();
        mFlagOnResume = false;
        viewBinding.H.onPause();
        deactivate();

    }

    /**
     * Stops, unregisters and destroys the shared navigation instance before the default back
     * handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            AMapNavi.destroy();
        }
        super.onBackPressed();
    }

    /**
     * mAMapNavi keeps its reference after earlier destroy calls in toNa, onBackPressed or the
     * walking launch, so this teardown may run a second time; any exception is caught and logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        viewBinding.H.onDestroy();
        try {
            if (mAMapNavi != null) {
                mAMapNavi.stopNavi();
                mAMapNavi.removeAMapNaviListener(this);
                AMapNavi.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called by the map when my-location is enabled. The listener is stored for onLocationChanged,
     * and a location client is built and started once, in high-accuracy mode, with this activity
     * as receiver. A client that fails to start leaves mlocationClient set, so a later call does
     * not retry.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;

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
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the listener, stops and releases the client and clears the field, so the next activate
     * builds a fresh client.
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
     * Routes from the app's default POI to its last POI when the event arrives. The end name is
     * written with suppression set, so only the route search runs. A missing POI causes an
     * exception that is caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetLineEvent(EventModelSetLine event) {
        try {
            startPoi = MyApplication.getInstance().defaultPoi;
            endPoi = MyApplication.getInstance().lastPoi;

            goneHistoryLayout(View.GONE);
            mFlagAddress2 = true;
            viewBinding.f.setText(endPoi.getName());

            lineSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the home and company views after a home or company change is announced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSetEvent(HomeSetEvent event) {
        try {

            initHomeAndCompany();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent when a navigation screen is destroyed. Launching navigation destroyed the shared
     * AMapNavi, so the instance is obtained again and this activity registered as listener,
     * letting later driving searches report back here. If the activity is finishing, or has no
     * start point, it finishes instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMaps(MapNaviDestroyEvent event) {

        if (isFinishing() || startPoi == null) {

            if (!isFinishing()) {
                finish();
            }
            return;
        }
        try {
            mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
            mAMapNavi.addAMapNaviListener(this);
        } catch (com.amap.api.maps.AMapException e) {
            e.printStackTrace();
        }


    }


    /**
     * Fills both ends from a tapped history entry. A null end, or one named with the
     * current-location label, becomes the app's current POI, and every field write is preceded by
     * its suppression flag. The final block then replaces both field texts with the POI names; for
     * example, a current-location start shows the name stored in the app POI, which
     * onLocationChanged sets.
     */
    public void setHistoryOnClickItemData(PoiBean start, PoiBean end) {//历史面板点击
        if (start == null || "当前位置".equals(start.getName())) {
            startPoi = MyApplication.getInstance().getPoi();
            mFlagAddress1 = true;
            viewBinding.e.setText("当前位置");
            viewBinding.e.setHint("当前位置");
        } else {
            startPoi = start;
            mFlagAddress1 = true;
            viewBinding.e.setText(start.getName());
            viewBinding.e.setHint("");
        }
        if (end == null || "当前位置".equals(end.getName())) {
            endPoi = MyApplication.getInstance().getPoi();
            mFlagAddress2 = true;
            viewBinding.f.setText("当前位置");
            viewBinding.f.setHint("当前位置");
        } else {
            endPoi = end;
            mFlagAddress2 = true;
            viewBinding.f.setText(end.getName());
            viewBinding.f.setHint("");
        }


        if (startPoi != null && endPoi != null) {
            mFlagAddress1 = true;
            mFlagAddress2 = true;
            viewBinding.e.setText(startPoi.getName());
            viewBinding.f.setText(endPoi.getName());
        }

    }

    /**
     * Uses a chosen place as the start when mFlag is 1, otherwise as the end. A place equal to the
     * other end by name and exact coordinates is refused with a toast. Once both ends exist, the
     * result and history views are hidden, focus is requested on v and then u, and lineSearch
     * runs.
     */
    private void setPoiSearch(PoiBean bean) {//选择一个POI点作为起点或终点
        if (mFlag == 1) {
            try {
                if (endPoi != null && bean != null) {
                    if (bean.getName().equals(endPoi.getName()) && bean.getLongitude() == endPoi.getLongitude() && bean.getLatitude() == endPoi.getLatitude()) {
                        ToastUtils2.show(this, "不能使用相同目的地");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startPoi = bean;
            mFlagAddress1 = true;
            viewBinding.e.setText(bean.getName());
        } else {
            try {
                if (startPoi != null && bean != null) {
                    if (bean.getName().equals(startPoi.getName()) && bean.getLongitude() == startPoi.getLongitude() && bean.getLatitude() == startPoi.getLatitude()) {
                        ToastUtils2.show(this, "不能使用相同目的地");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            endPoi = bean;
            mFlagAddress2 = true;
            viewBinding.f.setText(bean.getName());
        }
        if (startPoi == null || endPoi == null) {
            ToastUtils2.show(this, "未输入目的的");
            return;
        }
        viewBinding.t.setVisibility(View.GONE);
        viewBinding.b.setVisibility(View.GONE);
        goneHistoryLayout(View.GONE);
        viewBinding.v.requestFocus();
        viewBinding.u.requestFocus();
        lineSearch();
    }


    /**
     * Result list selections arrive here whatever their name suggests; setPoiSearch decides from
     * mFlag which end they fill.
     */
    @Override
    public void setPoiEnd(PoiBean bean) {

        setPoiSearch(bean);
    }

    // 调换起点终点
    private void switchLinePosition() {

        // The two points are swapped first. When the result list b is visible, the user is
        // mid-search, so the typed text moves to the opposite field, focus goes there and no route
        // search runs. Otherwise the fields show the swapped names, or the placeholder when a
        // point is missing, and a route search starts if both exist. Example: with b hidden, start
        // A and end B become B and A and are searched again.
        PoiBean oldStart = startPoi;
        startPoi = endPoi;
        endPoi = oldStart;

        String startName;
        String endName;
        startName = viewBinding.e.getText() != null ? viewBinding.e.getText().toString() : "";
        endName = viewBinding.f.getText() != null ? viewBinding.f.getText().toString() : "";
        boolean isBack = false;
        // The typed end text moves into the start field only when it differs from the new start's
        // name; mFlag becomes 1 so that picking a result sets the start.
        if (viewBinding.b.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(endName) && startPoi != null && !startPoi.getName().equals(endName)) {
            mFlag = 1;
            mFlagAddress1 = true;
            viewBinding.e.setText(endName);

            isBack = true;
        } else {
            mFlagAddress1 = true;
            viewBinding.e.setText(startPoi == null ? "你要去哪" : startPoi.getName());
        }
        // When both texts move, this second test leaves mFlag at 2, so focus and the next
        // selection go to the end field.
        if (viewBinding.b.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(startName) && endPoi != null && !endPoi.getName().equals(startName)) {
            mFlag = 2;
            mFlagAddress2 = true;
            viewBinding.f.setText(startName);

            isBack = true;
        } else {
            mFlagAddress2 = true;
            viewBinding.f.setText(endPoi == null ? "你要去哪" : endPoi.getName());
        }
        if (isBack) {
            switch (mFlag) {
                case 1:
                    viewBinding.e.requestFocus();
                    viewBinding.e.setSelection(endName.length());
                    break;
                case 2:
                    viewBinding.f.requestFocus();
                    viewBinding.f.setSelection(startName.length());
                    break;

            }
            return;
        }

        if (startPoi == null || endPoi == null) {
            ToastUtils2.show(this, "未输入目的的");
        } else {
            lineSearch();
        }

    }

    /**
     * Requests the next page of the last keyword search. The true flag keeps pageIndex from being
     * reset, and mFlag keeps the same target field.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        search(true, MyApplication.getInstance().getPoi().getCity(), mFlag);
    }

    /**
     * Requests driving routes from AMapNavi for the current pair. The answer arrives in
     * onCalculateRouteSuccess or onCalculateRouteFailure.
     */
    public void calculateLine() {
        int strategy = 0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // strategyConvert runs before the null check, so a null mAMapNavi is caught by the
        // surrounding try, leaving strategy at 0, and this line then returns. A negative value means
        // the flags could not be turned into a strategy, and no route is requested.
        if (strategy < 0 || mAMapNavi == null) {
            return;
        }
        NaviLatLng start = new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude());
        NaviLatLng end = new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude());
        // 只保留本次算路的起点和终点
        sList.clear();
        eList.clear();
        sList.add(start);
        eList.add(end);
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    /**
     * Records the selected plan position in CacheUtils and marks a route as chosen, which the
     * driving start-navigation branch requires. Before any successful calculation it only shows a
     * toast.
     */
    public void changeRoute() {
        if (!calculateSuccess) {
            Toast.makeText(PathLineActivity.this, "请先算路", Toast.LENGTH_SHORT).show();
            return;
        }

        // The chosen route's position is stored, not its id: the navigation screen calculates
        // anew and its route ids need not be these.
        chooseRouteSuccess = true;
        CacheUtils.setrouteID(mTagPositionLineSelected);
    }

    /**
     * Hands off to the driving navigation screen. The shared AMapNavi is stopped, unregistered and
     * destroyed first; eventMaps obtains it again later. The first-use flag is cleared and the
     * navigation counter raised by one, for example from 2 to 3.
     */
    public void toNa() {
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            AMapNavi.destroy();
        }
        GPSNaviActivity132.start(this, startPoi, endPoi);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
    }

    /**
     * Adds the start and end icons at their coordinates when those points exist. It needs a map,
     * so callers run it after mapInit.
     */
    private void setfromandtoMarker() {
        if (startPoi != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(MapUtils.toLatLng(new LatLonPoint(startPoi.getLatitude(), startPoi.getLongitude())))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        }
        if (endPoi != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(MapUtils.toLatLng(new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude())))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        }
    }

    /**
     * After location permission, centres the camera at zoom 17 on the app's current POI. Zero or
     * Double.MIN_VALUE coordinates, or a missing map, leave the camera where it is.
     */
    public void toPosition() {
        if (isPermiss()) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap != null && (MyApplication.getInstance().getPoi().getLatitude() != 0 && MyApplication.getInstance().getPoi().getLongitude() != 0 && MyApplication.getInstance().getPoi().getLongitude() != Double.MIN_VALUE && MyApplication.getInstance().getPoi().getLatitude() != Double.MIN_VALUE)) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoi().getLatitude(), MyApplication.getInstance().getPoi().getLongitude())));
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * Opens this screen with the extras initView132 reads: startPoi, endPoi and the tab index (1
     * transit, 2 walking, negative for none).
     */
    static public void startAc(Context activity, PoiBean startPoi, PoiBean endPoi, int index) {
        Intent intent = new Intent(activity, PathLineActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    /**
     * Same as the four-argument overload, with an extra isDelay value added to the intent.
     */
    static public void startAc(Context activity, PoiBean startPoi, PoiBean endPoi, int index, int isDelay) {
        Intent intent = new Intent(activity, PathLineActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("index", index);
        intent.putExtra("isDelay", isDelay);
        activity.startActivity(intent);
    }

    /**
     * Shows a walking path's steps. An empty WalkStep is added before and after them, so three
     * steps become five items. The adapter is created once and then given new items, and it is set
     * on the shared list again. Any exception is caught and logged, leaving the list as it was.
     */
    private void setWalkDetails(WalkPath walkPath) {
        try {
            List<WalkStep> walkSteps = new ArrayList<>();
            walkSteps.add(new WalkStep());
            for (WalkStep step : walkPath.getSteps()
            ) {

                walkSteps.add(step);
            }
            walkSteps.add(new WalkStep());

            if (walkDetailsAdapter == null) {
                walkDetailsAdapter = new WalkDetailsAdapter(this, walkSteps);
            } else {
                walkDetailsAdapter.setItems(walkSteps);
            }
            // Walking and driving share one RecyclerView, so each mode sets its own adapter again.
            viewBinding.S.b.setAdapter(walkDetailsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the guidance of a driving path into one text per segment, group by group; for
     * example, groups of 3 and 2 segments give 5 lines. When the path has no guide list, the
     * details list is left as it was.
     */
    private void showRouteDetails(AMapNaviPath aMapNaviPath) {
        List<String> list = new ArrayList<>();
        List<AMapNaviRouteGuideGroup> routeGuideGroupAll = aMapNaviPath.getNaviGuideList();
        if (routeGuideGroupAll == null) {
            return;
        }
        for (AMapNaviRouteGuideGroup routeGuideGroup : routeGuideGroupAll
        ) {
            for (AMapNaviRouteGuideSegment routeGuideSegment : routeGuideGroup.getSegments()
            ) {

                list.add(routeGuideSegment.getDescription());
            }
        }
        setRouteDetailsAdapter(list);
    }

    /**
     * Creates the driving details adapter once and later only replaces its items. It is set on the
     * shared list each time, because walking results may have put their own adapter there.
     */
    public void setRouteDetailsAdapter(List<String> list) {
        if (mRouteDetailsAdapter == null) {
            mRouteDetailsAdapter = new RouteDetailsAdapter(this, list);
        } else {
            mRouteDetailsAdapter.setItems(list);
            mRouteDetailsAdapter.notifyDataSetChanged();
        }
        viewBinding.S.b.setAdapter(mRouteDetailsAdapter);
    }

    /**
     * Highlights the texts and background of plan tag (0 to 2) and resets the other two. A tag
     * outside that range resets all three.
     */
    private void setDiviLineTextColor(int tag) {

        viewBinding.S.f.setTextColor(tag == 0 ? Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        viewBinding.S.i.setTextColor(tag == 0 ? Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        viewBinding.S.g.setTextColor(tag == 1 ? Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        viewBinding.S.j.setTextColor(tag == 1 ? Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        viewBinding.S.h.setTextColor(tag == 2 ? Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        viewBinding.S.k.setTextColor(tag == 2 ? Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        viewBinding.S.c.setBackgroundResource(tag == 0 ? R.drawable.e9f8f3_nor_7dp : 0);
        viewBinding.S.d.setBackgroundResource(tag == 1 ? R.drawable.e9f8f3_nor_7dp : 0);
        viewBinding.S.e.setBackgroundResource(tag == 2 ? R.drawable.e9f8f3_nor_7dp : 0);
    }

    /**
     * Starts a keyword search for field e (flag 1) or field f (flag 2) and records that field in
     * mFlag. An empty field stops it with a toast. For the one city checked below, the search runs
     * as an HTTP request on a new thread and returns a single batch with load-more turned off.
     * Every other city goes through AMap PoiSearch with 20 items per page, and the result arrives
     * in onPoiSearched.
     */
    private void search(boolean isLoadMore, String city, int flag) {
        if (!isLoadMore) {
            // A new search starts at page 1; load-more calls keep the page already raised by
            // onLoadMore.
            pageIndex = 1;
        }
        if (flag == 1) {
            if (TextUtils.isEmpty(viewBinding.e.getText().toString())) {
                ToastUtils2.show(this, "请输入关键字");
                return;
            }
        } else {
            if (TextUtils.isEmpty(viewBinding.f.getText().toString())) {
                ToastUtils2.show(this, "请输入关键字");
                return;
            }
        }
        mFlag = flag;
        try {
            if (!TextUtils.isEmpty(city) && "台湾".equals(city)) {//百度台湾省数据
                // The keyword is read on the UI thread, as the text that started the search.
                String keyword = (flag == 1 ? viewBinding.e.getText() : viewBinding.f.getText()).toString();
                //搜索
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only a response whose status is 0 is processed. Any other status
                            // ends the thread without changing the screen.
                            String resultJson = HttpUtil.getJson(UrlUtils.buildSearchUrl(keyword, city));
                            SearchBaiduPoiModel model = GsonUtil.fromJson(resultJson, SearchBaiduPoiModel.class);
                            if (model != null && model.getStatus() == 0) {
                                List<SearchBaiduPoiModel.ResultBean> result = model.getResult();
                                if (result != null) {
                                    List<PoiBean> listAll = new ArrayList<>();
                                    CoordinateConverter converter = new CoordinateConverter(PathLineActivity.this);
                                    for (int i = 0; i < result.size(); i++
                                    ) {
                                        PoiBean bean = new PoiBean();
                                        SearchBaiduPoiModel.ResultBean resultBean = result.get(i);
                                        if (resultBean != null) {
                                            bean.setName(resultBean.getName());
                                            bean.setAddress(resultBean.getAddress());
                                            // Entries without a location are skipped. The others
                                            // have their coordinates converted from the Baidu type
                                            // to the map's own before being stored.
                                            if (resultBean.getLocation() != null) {
                                                converter.from(CoordinateConverter.CoordType.BAIDU);
                                                converter.coord(new LatLng(resultBean.getLocation().getLat(), resultBean.getLocation().getLng()));
                                                LatLng desLatLng = converter.convert();

                                                bean.setLatitude(desLatLng.latitude);
                                                bean.setLongitude(desLatLng.longitude);
                                                bean.setCity(resultBean.getCity());
                                                listAll.add(bean);
                                            }
                                        }
                                    }

                                    // Views are touched only through runOnUiThread and only if the
                                    // activity is not destroyed, since the answer comes back on
                                    // the worker thread.
                                    if (!isDestroyed()) {
                                        if (mResultAdapter != null) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // This path returns one batch and never pages, so
                                                    // load-more is turned off before the data replaces
                                                    // the list.
                                                    viewBinding.I.setCanLoad(false);

                                                    try {
                                                        mResultAdapter.setKeyword((mFlag == 1 ? viewBinding.e.getText() : viewBinding.f.getText()).toString());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    mResultAdapter.setData(listAll);
                                                    mResultAdapter.notifyDataSetChanged();
                                                    boolean found = mResultAdapter.getCount() > 0;
                                                    viewBinding.b.setVisibility(found ? View.VISIBLE : View.GONE);
                                                    viewBinding.t.setVisibility(found ? View.GONE : View.VISIBLE);
                                                    goneHistoryLayout(View.GONE);
                                                    goneLayNavigation(View.GONE);
                                                }
                                            });
                                        }

                                    }
                                } else {
                                    if (!isDestroyed()) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                viewBinding.t.setVisibility(View.VISIBLE);
                                                viewBinding.b.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }
                            }

                        } catch (IOException e) {
                            // A network failure hides the result list and shows a retry toast,
                            // again only while the activity exists.
                            e.printStackTrace();
                            if (!isDestroyed()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewBinding.b.setVisibility(View.GONE);
                                        ToastUtils2.show(PathLineActivity.this, "网络连接失败，请稍后重试");
                                    }
                                });
                            }
                        }
                    }
                }).start();


                return;
            }
            // 参数依次为搜索关键字、poi类型、搜索城市
            query = new PoiSearch.Query((flag == 1 ? viewBinding.e.getText() : viewBinding.f.getText()).toString(), "", city);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(pageIndex);

            poiSearch = new PoiSearch(PathLineActivity.this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索

        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a plan's time and distance texts from a driving path's total time and length,
     * formatted by MapUtils.
     */
    private void setDrivingData(TextView timeTextView, TextView distanceTextView, AMapNaviPath drivePath) {
        timeTextView.setText(MapUtils.formatDuration(drivePath.getAllTime()));
        distanceTextView.setText(MapUtils.formatDistance(drivePath.getAllLength()));

    }

    /**
     * Shows the transit plans. The adapter is created once and later only reset with the new
     * paths. A tap opens the details screen with endPoi, the chosen path and mBusRouteResult, read
     * at tap time so it is the latest result. View c is shown here and hidden again by
     * setLineNoDate and onPoiSearched.
     */
    private void setBusRouteAdapter(List<BusPath> busPathAll, BusRouteResult busRouteResult) {
        mBusRouteResult = busRouteResult;
        if (mAmapBusRouteAdapter == null) {
            mAmapBusRouteAdapter = new BusRouteAdapter(this, busPathAll, new BusRouteAdapter.OnBusPathClickListener() {
                @Override
                public void onItemClick(BusPath busPath) {


                    PoiSearchDetailsActivity132.startAc(PathLineActivity.this, null, endPoi, busPath, mBusRouteResult);
                }
            });

            viewBinding.z.setAdapter(mAmapBusRouteAdapter);
        } else {
            mAmapBusRouteAdapter.resetData(busPathAll, true);
            mAmapBusRouteAdapter.notifyDataSetChanged();
        }
        viewBinding.c.setVisibility(View.VISIBLE);

    }

}
