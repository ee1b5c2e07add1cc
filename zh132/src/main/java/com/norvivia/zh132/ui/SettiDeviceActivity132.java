/*
 * Settings screen with four switches for map zoom gestures, traffic, rotation and overlook, each
 * mirrored to a value in SettingConfig. Every switch reports to onCheckedChanged, the single place
 * where values are written back. Tapping a row only flips its switch, so the same listener stores
 * the change. Switch states are loaded in initView132 after the listeners are attached, and a
 * banner ad is placed on each resume.
 */
package com.norvivia.zh132.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityDeviceSettingBinding;
import com.norvivia.zh132.entity.SettingConfig;

public class SettiDeviceActivity132 extends BaseActivity<ActivityDeviceSettingBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_device_setting;
    }

    private void setTrafficListener() {
        viewBinding.switchTraffic.setOnCheckedChangeListener(this);
    }

    private void setOverlookListener() {
        viewBinding.switchOverlook.setOnCheckedChangeListener(this);
    }

    private void setRotateListener() {
        viewBinding.switchRotate.setOnCheckedChangeListener(this);
    }

    /**
     * Runs after the listeners are registered, so a switch whose stored value differs from its
     * layout default fires onCheckedChanged and writes that same value back to SettingConfig.
     */
    private void setSwitches() {
        viewBinding.switchZoom.setChecked(SettingConfig.isZoomGesturesEnabled());
        viewBinding.switchTraffic.setChecked(SettingConfig.isTrafficEnable());
        viewBinding.switchRotate.setChecked(SettingConfig.isRotateEnable());
        viewBinding.switchOverlook.setChecked(SettingConfig.isOverlookEnable());
    }

    private void setZoomListener() {
        viewBinding.switchZoom.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView132() {
        getCustomTitle132("设置管理");
        setTrafficListener();
        setZoomListener();
        setRotateListener();
        setOverlookListener();
        viewBinding.layTraffic.setOnClickListener(this);
        viewBinding.layZoom.setOnClickListener(this);
        viewBinding.layRotate.setOnClickListener(this);
        viewBinding.layOverlook.setOnClickListener(this);
        // The ad container is registered too, but onClick has no case for its id, so a tap on it
        // changes nothing.
        viewBinding.adLinearLayout.setOnClickListener(this);
        setSwitches();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the switch id to its SettingConfig setter; ids without a case are ignored.
        switch (buttonView.getId()) {
            case R.id.switch_zoom:
                SettingConfig.setZoomGesturesEnabled(isChecked);
                break;
            case R.id.switch_traffic:
                SettingConfig.setTrafficEnable(isChecked);
                break;
            case R.id.switch_rotate:
                SettingConfig.setRotateEnable(isChecked);
                break;
            case R.id.switch_overlook:
                SettingConfig.setOverlookEnable(isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping a whole row toggles its switch
        switch (v.getId()) {
            case R.id.lay_zoom:
                // setChecked with the inverted state fires onCheckedChanged: a checked zoom switch
                // becomes unchecked and setZoomGesturesEnabled(false) is stored.
                viewBinding.switchZoom.setChecked(!viewBinding.switchZoom.isChecked());
                break;
            case R.id.lay_traffic:
                viewBinding.switchTraffic.setChecked(!viewBinding.switchTraffic.isChecked());
                break;
            case R.id.lay_rotate:
                viewBinding.switchRotate.setChecked(!viewBinding.switchRotate.isChecked());
                break;
            case R.id.lay_overlook:
                viewBinding.switchOverlook.setChecked(!viewBinding.switchOverlook.isChecked());
                break;
        }
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is shown on each resume in the layout's ad container, which is looked up by
        // id.
        adControl.showBannerAd(findViewById(R.id.adLinearLayout), this);
    }
}
