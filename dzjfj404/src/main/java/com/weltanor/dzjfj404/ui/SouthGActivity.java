/*
 * Shows a compass screen. Accelerometer and magnetometer readings are low-pass filtered into
 * shared arrays, combined into a rotation matrix, and turned into an azimuth in degrees; that
 * azimuth drives the compass view and a direction label. onResume registers the sensors through
 * sensorSet and onPause unregisters them, so readings arrive only while the screen is in the
 * foreground. initView wires the back and lock buttons, and shows the stored point of interest's
 * address and coordinates when they are present.
 */
package com.weltanor.dzjfj404.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.databinding.ActivitySouthgBinding;

public class SouthGActivity extends BaseActivity<ActivitySouthgBinding> {
    private SensorManager mSensorManager;
    /**
     * Offset in degrees added to every azimuth before it is wrapped into the range 0 to 360.
     */
    private float        azimuthFix;
    private float        azimuth;
    /**
     * Filtered sensor vectors shared across callbacks. Both start at zero, and each event updates
     * only the vector for its own sensor type, but the rotation is recomputed from both vectors on
     * every event.
     */
    private float[]      mGravity = new float[3];
    private float[]      mGeomagnetic = new float[3];
    private float[]      rotationMatrix = new float[9];
    private float[]      inclinationMatrix = new float[9];
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Exponential smoothing in which each new reading contributes 3%. For example, a
            // steady 9.81 starting from 0 gives 0.29 after one event and about 95% of 9.81 after
            // 100 events (0.97^100 ≈ 0.048).
            final float alpha = 0.97F;
            // The two sensors registered in registerSensor.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];
            }
            // getRotationMatrix returns false when the filtered gravity or field is unusable, for
            // example while both vectors are still near their zero start; in that case nothing on
            // screen changes.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // orientation[0] is the azimuth in radians, from -π to π, so this gives -180 to
                // 180 degrees.
                azimuth = (float) Math.toDegrees(orientation[0]);
                // Adding 360 before the modulo turns negative angles positive. For example, -90
                // gives 270 % 360 = 270, and 45 gives 405 % 360 = 45.
                azimuth = (azimuth + azimuthFix + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);
                // The label uses the angle read back from the view, not the local azimuth.
                float degree = viewBinding.compassView.getDegree();
                double direction = degree;
                String dir = "";
                // Eight 45° sectors centred on the compass points, with north covering both ends
                // of the range. Each upper boundary is inclusive: 350 is north, 67.5 is northeast
                // and 67.6 is east.
                if ((22.5 >= direction) || (direction >= 337.5)) {
                    dir = "北";
                } else if (22.5 < direction && direction <= 67.5) {
                    dir = "东北";
                } else if (67.5 < direction && direction <= 112.5) {
                    dir = "东";
                } else if (112.5 < direction && direction <= 157.5) {
                    dir = "东南";
                } else if (157.5 < direction && direction <= 202.5) {
                    dir = "南";
                } else if (202.5 < direction && direction <= 247.5) {
                    dir = "西南";
                } else if (247.5 < direction && direction <= 292.5) {
                    dir = "西";
                } else if (292.5 < direction && direction <= 337.5) {
                    dir = "西北";
                }
                // While the view is locked, the label keeps its last text, but the view still
                // receives each new angle.
                if (!viewBinding.compassView.isLock()) {
                    viewBinding.tvDirection.setText(dir + Math.round(degree) + "°");
                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private void closePage(View v) {
        finish();
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    /**
     * The label is chosen from the lock state before the flip, and then the flag is inverted.
     */
    private void toggleLock(View v) {
        viewBinding.tvLock.setText(viewBinding.compassView.isLock() ? "锁定" : "解锁");
        viewBinding.compassView.setLock(!viewBinding.compassView.isLock());
    }

    /**
     * The same listener is registered for both sensors at game rate, and onSensorChanged tells the
     * events apart by sensor type.
     */
    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
            Sensor magneticFieldSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, magneticFieldSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            // Removes the listener from every sensor it was registered for.
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_southg;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public boolean getImmersionBar() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        this.findViewById(R.id.backs).setOnClickListener(this::closePage);
        viewBinding.tvLock.setOnClickListener(this::toggleLock);
        initSensorManager();
        // The address row is shown only when a point of interest exists and its address is
        // non-empty; otherwise the layout keeps its default visibility.
        if (MyApplication.getInstance().getPoiModel() != null && !TextUtils.isEmpty(MyApplication.getInstance().getPoiModel().getAddress())) {
            viewBinding.tvAddress.setText(MyApplication.getInstance().getPoiModel().getAddress());
            viewBinding.addressLayout.setVisibility(View.VISIBLE);
        }
        // Coordinates are shown only when both are non-zero and neither equals Double.MIN_VALUE,
        // the smallest positive double. A point exactly on the equator or the prime meridian is
        // therefore hidden.
        if (MyApplication.getInstance().getPoiModel() != null && MyApplication.getInstance().getPoiModel().getLatitude() != 0 && MyApplication.getInstance().getPoiModel().getLongitude() != 0 && MyApplication.getInstance().getPoiModel().getLongitude() != Double.MIN_VALUE && MyApplication.getInstance().getPoiModel().getLatitude() != Double.MIN_VALUE) {
            viewBinding.tvLongitude.setText(MyApplication.getInstance().getPoiModel().getLongitude() + "");
            viewBinding.tvLatitude.setText(MyApplication.getInstance().getPoiModel().getLatitude() + "");
            viewBinding.locationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorSet(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
        sensorSet(true);
    }

    /**
     * 注册或注销方向传感器监听
     */
    public void sensorSet(boolean isRegister) {
        if (isRegister) {
            registerSensor();
        } else {
            unregisterSensor();
        }
    }

    /**
     * Positive latitudes get the north label and negative ones the south label; exactly 0 gives an
     * empty string.
     */
    private String getLatitudeName(double latitude) {
        if (latitude > 0) {
            return "北纬坐标";
        } else if (latitude < 0) {
            return "南纬坐标";
        } else {
            return "";
        }
    }

    /**
     * Positive longitudes get the east label and negative ones the west label; exactly 0 gives an
     * empty string.
     */
    private String getLongitudeName(double longitude) {
        if (longitude > 0) {
            return "东经坐标";
        } else if (longitude < 0) {
            return "西经坐标";
        } else {
            return "";
        }
    }
}
