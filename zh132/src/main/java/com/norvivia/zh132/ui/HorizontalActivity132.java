/*
 * Spirit-level screen: the accelerometer and magnetometer are registered in onResume and
 * unregistered in onPause and onStop. Each reading replaces the cached vector for that sensor, the
 * pair is turned into a rotation matrix and orientation angles, and the tilt angles drive the
 * HorizonView bubble and a degree label.
 */
package com.norvivia.zh132.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.kevin.viewtools.HorizonView;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityHorizontalBinding;

public class HorizontalActivity132 extends BaseActivity<ActivityHorizontalBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accSensor;
    private Sensor magSensor;
    private HorizonView levelView;

    // 对于加速度感应器和磁场感应器的数组
    private float[] accValues = new float[3];
    /**
     * Both vectors start as zeros and are replaced by the first event from each sensor.
     */
    private float[] magValues = new float[3];
    /*
     * 为了获得设备数值
     */
    private float rotationMatrix[] = new float[9];

    // values[0]:z,values[1]:x,values[2]:y
    private float values[] = new float[3];

    /*
     * 根据角度更新UI
     */
    private void onAngleChanged(float swingAngle, float shiftAngle, float rotationAngle) {
        // Casting truncates toward zero, so any tilt under 1° counts as 0; for example 0.015 rad
        // is about 0.86° and becomes 0, which marks the bubble as centered.
        int swingDegrees = (int) Math.toDegrees(swingAngle);
        int shiftDegrees = (int) Math.toDegrees(shiftAngle);

        levelView.setCenter(swingDegrees == 0 && shiftDegrees == 0);
        // The view receives the angles in radians; only the centered flag and the label use whole
        // degrees.
        levelView.setAngle(swingAngle, shiftAngle);
        // The label shows the larger tilt magnitude; for example swing -3° and shift 5° gives
        // "5°".
        viewBinding.numberText.setText(Math.max(Math.abs(swingDegrees), Math.abs(shiftDegrees)) + "°");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onPause() {
        // Unregistering on pause stops sensor callbacks while the screen is hidden; onResume
        // registers them again.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("水平仪");
        // levelView must be set before any sensor event arrives, since onAngleChanged uses it;
        // sensors are only registered later, in onResume.
        levelView = findViewById(R.id.gv_hv);
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
        // The sensors are looked up and registered on every resume at the normal delay rate,
        // pairing with the unregister in onPause.
        accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // 判断哪个传感器发生了变化
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER: // 加速度感应器
                // The values are cloned because the platform may reuse a SensorEvent's array after
                // the callback returns.
                accValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD: // 磁场感应器
                magValues = event.values.clone();
                break;
        }

        SensorManager.getRotationMatrix(rotationMatrix, null, accValues,
                magValues);
        SensorManager.getOrientation(rotationMatrix, values);
        // Roll is negated and passed as swing, pitch as shift; the azimuth is passed as
        // rotationAngle but onAngleChanged does not use it.
        onAngleChanged(-values[2], values[1], values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_horizontal;
    }
}
