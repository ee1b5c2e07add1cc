/*
 * Compass screen: smooths accelerometer and magnetometer readings, turns them into a heading in
 * degrees for compassView, and prints the raw magnetic field strength. initView fetches the
 * SensorManager, onResume registers the three sensors and onPause unregisters them, so readings
 * flow only while the fragment is visible. The shared arrays and the heading are written only from
 * the listener. Pressure events serve only to update lastPressure.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.FragmentPositionBinding;
import com.weltanor.dzjfj404.net.util.PublicUtil;

/**
 * 指南针界面
 */
public class PositionFragment extends BaseFragment<FragmentPositionBinding> {

    /**
     * Zero means no reading yet, so the first pressure event is always accepted.
     */
    public float lastPressure; // 上一次气压值
    /**
     * Low-pass filtered copies, not raw readings; they start at zero and move toward the real
     * vector over many events.
     */
    public float[] accelerometerValues = new float[3]; // 加速度计值（x, y, z）
    public float[] magnetometerValues = new float[3]; // 磁力计值（x, y, z）
    public float[] rotationMatrix = new float[9]; // 旋转矩阵
    public float[] inclinationMatrix = new float[9]; // 倾斜矩阵
    /**
     * Degrees in [0, 360) after the wrap in the listener; declination is added before wrapping.
     */
    public float azimuth; // 方位角（°）
    public float declination; // 磁偏角

    public SensorManager sensorManager; //定义SensorManager类=手机感应器管理器

    /**
     * Handles all three sensor types in one callback. Every event that is not skipped ends by
     * recomputing the heading from the filtered vectors.
     */
    public final SensorEventListener sensorListener = new SensorEventListener() {
        //侦听感应器(气压，加速度，磁场）
        @Override
        public void onSensorChanged(SensorEvent event) {
            //气压
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float pressure = event.values[0];
                //上次气压值不为0且与当前值保留两位小数后相同时，忽略本次变化
                if (lastPressure != 0 && Math.abs(PublicUtil.round(Double.valueOf(lastPressure - pressure), 2)) == 0) {
                    return;
                } else {
                    lastPressure = pressure;
                }
            }
            //加速度
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Exponential smoothing keeps 97% of the old value: starting from 0 with a steady
                // reading of 10, the first step gives 0.3 and the next 0.591.
                accelerometerValues[0] = accelerometerValues[0] * 0.97f + event.values[0] * (1 - 0.97f);
                accelerometerValues[1] = accelerometerValues[1] * 0.97f + event.values[1] * (1 - 0.97f);
                accelerometerValues[2] = accelerometerValues[2] * 0.97f + event.values[2] * (1 - 0.97f);
            }
            //磁场
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetometerValues[0] = magnetometerValues[0] * 0.97f + event.values[0] * (1 - 0.97f);
                magnetometerValues[1] = magnetometerValues[1] * 0.97f + event.values[1] * (1 - 0.97f);
                magnetometerValues[2] = magnetometerValues[2] * 0.97f + event.values[2] * (1 - 0.97f);
                //磁场强度 在x ,y，z方向上的强度的平方和开根号
                double strength = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                //四舍五入 当前获取的强度 保留一位小数
                viewBinding.strengthText.setText("磁场强度: " + PublicUtil.round(strength, 1) + "uT");
                //磁场在x与y上的强度
                viewBinding.strengthTextOne.setText("x磁场: " + (double) Math.round(event.values[0]) + "uT");
                viewBinding.strengthTextTwo.setText("y磁场: " + (double) Math.round(event.values[1]) + "uT");
            }
            // getRotationMatrix returns false when the vectors cannot form a matrix, e.g. while
            // both are still all zeros before the first readings; the needle then keeps its last
            // angle.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelerometerValues, magnetometerValues)) {
                float[] values = new float[3];
                SensorManager.getOrientation(rotationMatrix, values);
                azimuth = (float) Math.toDegrees(values[0]);
                // Wraps into [0, 360): a raw -90° with declination 2 gives (-90 + 2 + 360) % 360 =
                // 272.
                azimuth = (azimuth + declination + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * 创建实例
     */
    public static PositionFragment newInstance() {
        return new PositionFragment();
    }

    /**
     * 初始化传感器管理器
     */
    public final void initSensorManager() {
        // Only fetches the manager. registerSensors does nothing until this has run, because the
        // listeners are added in onResume through that method.
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Accelerometer and magnetometer use the faster game rate for a smooth needle. The barometer
     * only feeds lastPressure and uses the normal rate.
     */
    public final void registerSensors() {
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
            Sensor barometer = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            sensorManager.registerListener(sensorListener, barometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void unregisterSensors() {
        if (sensorManager != null) {
            // Removes the listener from every sensor at once, so nothing is delivered while
            // paused.
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensors();
    }

    @Override
    public void onResume() {
        super.onResume();

        registerSensors();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_position;
    }

    @Override
    public void initView() {
        initSensorManager();
    }

    @Override
    public boolean isUserADControl() {
        return false;
    }
}
