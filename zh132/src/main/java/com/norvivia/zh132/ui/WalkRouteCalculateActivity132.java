package com.norvivia.zh132.ui;

import android.content.Context;
import android.content.Intent;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.norvivia.zh132.entity.PoiBean;

/**
 * Turn-by-turn walking navigation between two PoiBean points passed in the Intent: the walking
 * counterpart of GPSNaviActivity132 (same view, voice and MapNaviDestroyEvent when it closes).
 */
public class WalkRouteCalculateActivity132 extends GPSNaviActivity132 {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity.
     */
    public static void start(Context context, PoiBean startPoi, PoiBean endPoi) {
        Intent intent = new Intent(context, WalkRouteCalculateActivity132.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    @Override
    public void onInitNaviSuccess() {
        // Only the first start and end points are used, and both lists must hold at least one
        // point or get(0) throws.
        aMapNavi.calculateWalkRoute(startPoints.get(0), endPoints.get(0));
    }

    /**
     * A successful route starts navigation right away, with no preview step.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        //步行导航
        aMapNavi.startNavi(1);
    }
}
