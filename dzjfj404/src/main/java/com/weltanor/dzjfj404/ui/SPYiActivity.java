/*
 * Reads the accelerometer and magnetometer and converts each new pair into pitch and roll for the
 * level view and the degree label. The sensor manager comes from onCreate. onResume shows the ad
 * and registers this activity for both sensors, and onPause removes it, so updates arrive only
 * while the screen is visible.
 */
package com.weltanor.dzjfj404.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivitySpyBinding;
import com.kevin.viewtools.HorizonView;

/**
 * Spirit level screen: pitch and roll from the accelerometer and magnetometer drive the HorizonView
 * and the degree label.
 */
public class SPYiActivity extends BaseActivity<ActivitySpyBinding> implements SensorEventListener {


    private HorizonView levelView;
    /**
     * Latest raw readings, replaced by copies on each event; no smoothing is applied here, unlike
     * the compass fragment.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    private float[] rotationMatrix = new float[9];
    /**
     * 方向角（弧度）：<br>
     * [0]：方位角；<br>
     * [1]：俯仰角；<br>
     * [2]：横滚角
     */
    private float[] values = new float[3];

    // 定义Sensor管理器
    private SensorManager sensorManager;
    /**
     * Looked up again on every resume and registered with this activity as the listener.
     */
    private Sensor mag_sensor;
    private Sensor acc_sensor;


    private void onCloseClick(View view) {
        this.finish();

    }

    /**
     * The int cast truncates toward zero, so any tilt under one degree either way counts as level;
     * x = 0.015 rad is 0.86° and becomes 0. The label shows the larger tilt: levelX -3 and levelY
     * 5 give 5°.
     */
    private void onAngleChanged(float x, float y, float z) {
        int levelX = (int) Math.toDegrees(x);
        int levelY = (int) Math.toDegrees(y);
        boolean centerX = false;
        boolean centerY = false;
        if (levelX == 0) {
            centerX = true;
        }
        if (levelY == 0) {
            centerY = true;
        }
        levelView.setCenter(centerX && centerY);
        levelView.setAngle(x, y);
        viewBinding.tvNumbers.setText(Math.max(Math.abs(levelX), Math.abs(levelY)) + "°");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spy;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        levelView = findViewById(R.id.mainView);
        findViewById(R.id.clickFinish).setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched in onCreate so the manager exists before the first onResume and onPause use it.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);  //获取传感器服务


    }

    @Override
    public void onPause() {
        // Unregisters from both sensors before the base pause, pairing with the registration in
        // onResume.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        adControl.showAd(viewBinding.adLinearLayout, this);

        //  获取加速传感器（Acceleration）
        acc_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, acc_sensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mag_sensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //判断加速度计或磁场传感器
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Copies are kept because the framework may reuse the event's array for later
                // events.
                accValues = event.values.clone();
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
                break;
        }
        // Recomputed on every event from the latest pair, so each sensor's update is combined with
        // the other's most recent reading.
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
        SensorManager.getOrientation(rotationMatrix, values);

        float roll = values[2];

        float azimuth = values[0];
        float pitch = values[1];

        // Roll is negated before it becomes x, flipping its sign for HorizonView; pitch goes in
        // unchanged as y.
        onAngleChanged(-roll, pitch, azimuth);

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
