/*
 * Builds a CompassUtil in initView132 and takes its heading callbacks, turning the dial and
 * rewriting the label with each reading. Sensors are registered in onResume and released in
 * onPause, so readings arrive only between them.
 */
package com.norvivia.zh132.ui;

import android.os.Bundle;

import com.project.app.utils.CompassUtil;
import com.project.app.utils.GeoUtil;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityNorthBinding;

/**
 * Compass screen: the heading from the accelerometer and magnetometer turns the compass and is shown as
 * a direction and whole degrees.
 */
public class NorthActivity132 extends BaseActivity<ActivityNorthBinding> implements CompassUtil.CompassListener {
    private CompassUtil compassUtil;

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_north;
    }

    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("指南针");
        compassUtil = new CompassUtil(this);
        compassUtil.setCompassListener(this);
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onCompassChanged(float degrees) {
        viewBinding.compassView.setDegree(degrees);
        // Math.round gives a long and % 360 folds a full turn to zero: 359.6 rounds to 360 and
        // shows 0°, 45.2 shows 45°; the direction text comes first, with no space.
        viewBinding.tvDirection.setText(GeoUtil.getDirectionText(degrees) + Math.round(degrees) % 360 + "°");
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
        // 传感器只在页面可见时监听
        compassUtil.register();
    }

    @Override
    public void onPause() {
        compassUtil.unregister();
        super.onPause();
    }
}
