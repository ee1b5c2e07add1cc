/*
 * Runs full-screen AMap turn-by-turn driving navigation between two PoiBean places passed in the
 * intent. onCreate builds the single start and end points, gets the AMapNavi singleton and
 * registers this activity as its listener. The SDK then calls onInitNaviSuccess, which requests a
 * drive route, and onCalculateRouteSuccess selects a stored preferred route and starts GPS
 * navigation. The isForeground flag, set in onResume and cleared in onPause, decides whether the
 * init and route callbacks act. onDestroy tears down the view and the navigation singleton and
 * posts MapNaviDestroyEvent.
 */
package com.norvivia.zh132.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import base.main.app.util.ToastUtils2;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.NaviType;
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
import com.rqny.cjditu.R;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.entity.MapNaviDestroyEvent;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.net.CacheUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Most of the listener methods below have empty bodies and exist only to satisfy the three
 * interfaces; only init, route result, cancel and view-loaded callbacks do work.
 */
public class GPSNaviActivity132 extends Activity implements AMapNaviListener,
    AMapNaviViewListener, ParallelRoadListener {
    public AMapNaviView naviView;
    /**
     * Gates SDK callbacks so route calculation, navigation start and error toasts happen only
     * while this screen is resumed.
     */
    public boolean isForeground;
    public AMapNavi aMapNavi;
    public PoiBean startPoi;
    public PoiBean endPoi;
    public final List<NaviLatLng> startPoints = new ArrayList<>();
    public final List<NaviLatLng> endPoints = new ArrayList<>();
    /**
     * Left empty, so the drive route has no intermediate stops.
     */
    public List<NaviLatLng> wayPoints = new ArrayList<>();

    /**
     * Both places travel as parcelable extras under the keys "startPoi" and "endPoi", which
     * onCreate reads back.
     */
    public static void start(Context context, PoiBean startPoi,PoiBean endPoi){
        Intent intent = new Intent(context, GPSNaviActivity132.class);
        intent.putExtra("startPoi",startPoi);
        intent.putExtra("endPoi",endPoi);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
        }
        // Callers must supply both extras: startPoi and endPoi are dereferenced here without a
        // check.
        NaviLatLng start = new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude());
        NaviLatLng end = new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude());
        startPoints.add(start);
        endPoints.add(end);
        // The layout must be set before findViewById can find navi_view.
        setContentView(R.layout.activity_basic_navi);
        try {
            naviView = findViewById(R.id.navi_view);
            // The singleton is obtained with the application context; registering the listeners
            // here is what makes onInitNaviSuccess and the route callbacks reach this activity.
            aMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
            aMapNavi.addAMapNaviListener(this);
            aMapNavi.addParallelRoadListener(this);
            aMapNavi.setUseInnerVoice(true, true);
            // AMapNaviView needs the activity lifecycle forwarded to it; the matching onResume,
            // onPause and onDestroy calls are below.
            naviView.onCreate(savedInstanceState);
            naviView.setAMapNaviViewListener(this);
            AMapNaviViewOptions aMapNaviViewOptions = new AMapNaviViewOptions();
            // A tilt of 0 gives a flat, non-perspective map.
            aMapNaviViewOptions.setTilt(0);
            naviView.setViewOptions(aMapNaviViewOptions);
        } catch (AMapException e) {
            // On an AMapException the screen shows a load error toast and closes unless it is
            // already finishing.
            if (!this.isFinishing()) {
                ToastUtils2.showToast(this, "加载出错，请重试!");
                this.finish();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (naviView != null) {
            naviView.onDestroy();
        }
        /*
         * AMapNavi类是单例对象，所以无论activity是否被销毁，导航会一直在后台工作，
         * 只有stopNavi()才会销毁导航模块的。
         * 在导航页面（即此Activity中）销毁时将导航取消掉。
         */
        if (aMapNavi != null) {
            // Order matters: the listener is removed first so no callbacks reach a dead activity,
            // then navigation is stopped and the singleton destroyed, and only then is the destroy
            // event posted to EventBus subscribers.
            aMapNavi.removeAMapNaviListener(this);
            aMapNavi.stopNavi();
            AMapNavi.destroy();
            //关闭消息
            EventBus.getDefault().post(new MapNaviDestroyEvent());
        }
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        //播报类型和播报文字回调
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onInitNaviFailure() {
        if (isForeground) {
            Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInitNaviSuccess() {
        if (isForeground) {
            int strategy = 0;
            try {
                // Strategy is built with the first flag set and the rest cleared; if conversion
                // throws, strategy stays 0.
                strategy = aMapNavi.strategyConvert(true, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The outcome arrives in onCalculateRouteSuccess or onCalculateRouteFailure with an
            // AMapCalcRouteResult.
            aMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
        }
    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult errorInfo) {
        // Failures are logged with code and description and toasted only while the screen is in
        // the foreground.
        if (isForeground) {
            Log.e("dm", "--------------------------------------------");
            Log.i("dm", "路线计算失败：错误码=" + errorInfo.getErrorCode() + ",Error Message= " + errorInfo.getErrorDescription());
            Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
            Log.e("dm", "--------------------------------------------");
            Toast.makeText(this, "errorInfo：" + errorInfo.getErrorDetail() + ", Message：" + errorInfo.getErrorDescription(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {
        //消失路口扩大图回调
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {
        //消失路口扩大图回调
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {
        //消失车道线回调
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {

    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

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

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // A stored preferred route position greater than 0 is selected before starting. Otherwise
        // the SDK's default (first) route is used. startNavi(NaviType.GPS) starts real GPS navigation.
        if (isForeground) {
            /*
             * 一般在算路后，开始导航。
             * 此处可自行规划路线ID逻辑。
             * */
            //若有设置的偏好导航路线则去偏好路线 (stored as its position among the routes)
            int[] routeIds = aMapCalcRouteResult.getRouteid();
            // Example: with three calculated routes and a stored value of 2, routeIds[2] is
            // selected; a stored 0, or 3 and above, falls through to the default route.
            int routeIndex = CacheUtils.getrouteID();
            if (routeIds != null && routeIndex > 0 && routeIndex < routeIds.length) {
                aMapNavi.selectRouteId(routeIds[routeIndex]);
            }
            //startGPSNavi
            aMapNavi.startNavi(NaviType.GPS);
        }
    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean isWeak) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public boolean onNaviBackClick() {
        //返回
        return false;//返回true表示手动处理退出，false则由SDK内部执行退出导航
    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation closes the activity, which sends it through onDestroy and its
        // teardown of the navigation singleton.
        finish();
    }

    @Override
    public void onNaviViewLoaded() {
        if (isForeground) {
            Log.d("wlx", "导航页面加载成功");
            Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
        }
    }

    @Override
    public void onNaviSetting() {
        //设置
    }

    @Override
    public void onNaviMapMode(int naviMode) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
        //下一个道路回调
    }

    @Override
    public void onScanViewButtonClick() {
        //全览
    }

    @Override
    public void onLockMap(boolean isLock) {
        //锁地图状态发生变化时回调
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the view resumes so callbacks arriving from now on are acted on.
        isForeground = true;
        if (naviView != null) {
            naviView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so a route result arriving in the background neither starts navigation
        // nor shows toasts.
        isForeground = false;
        if (naviView != null) {
            naviView.onPause();
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onMapTypeChanged(int mapType) {
        //地图类型变化回调
    }

    @Override
    public void onNaviViewShowMode(int show) {

    }


}
