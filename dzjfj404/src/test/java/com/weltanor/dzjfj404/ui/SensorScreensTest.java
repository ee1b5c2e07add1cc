/*
 * Drives the decibel meter tab, the compass tab, the spirit level and the compass screen by
 * pushing accelerometer and magnetometer events, scripted microphone samples and permission
 * answers through Robolectric shadows, then reading the shown text. sensors registers both sensors
 * and must run before any screen is built, so SatelliteScreensTest calls it too. feed and
 * feedHeading send events, answer completes a permission request, and waitFor polls while
 * background work posts to the main looper. The microphone source that microphone sets is static,
 * and each test that sets it clears it at the end.
 */
package com.weltanor.dzjfj404.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.kevin.viewtools.CompassView;
import com.kevin.viewtools.HorizonView;
import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.MyApplication;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

/** Decibel meter, compass tab, spirit level and compass screen, fed through Robolectric's sensor and audio shadows. */
@RunWith(RobolectricTestRunner.class)
public class SensorScreensTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    /** Flat phone, top pointing east: gravity up the z axis, magnetic north along -x. */
    static final float[] FLAT = {0f, 0f, 9.81f}, EAST = {-30f, 0f, -40f};

    @Before
    public void sensors() {
        // Sensors go on the application's SensorManager, the same one that feed sends events
        // through.
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    static void feed(int type, float[] values, int times) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(type);
        for (int i = 0; i < times; i++) {
            // The values array is cloned per event, so a listener that keeps or edits it can't
            // change later events; with times 1, as feedHeading calls it, every event has
            // timestamp 0.
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(values.clone()).setTimestamp(i).build());
        }
    }

    static void feedHeading(float[] acc, float[] mag) {
        // Accelerometer and magnetometer events alternate, so each magnetic reading pairs with a
        // current gravity vector; 200 pairs let a screen that smooths its readings end near the
        // fed values.
        for (int i = 0; i < 200; i++) {
            feed(Sensor.TYPE_ACCELEROMETER, acc, 1);
            feed(Sensor.TYPE_MAGNETIC_FIELD, mag, 1);
        }
    }

    /** Answers the last runtime permission request the activity made. */
    static void answer(Activity a, boolean grant) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Granting updates the application's permission state before the callback, so a check
        // inside onRequestPermissionsResult sees it; every requested permission gets the same
        // result, and the call throws if the activity made no request.
        if (grant) shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of draining the main looper and sleeping 50 ms, about 5 s, which gives
        // background threads time to post; the final assert fails the test on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tab as MainActivity hosts it. */
    static AppCompatActivity host(Fragment tab) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return a;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws if the id is missing or does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The microphone hears a steady level of 100 (40 dB) until the test changes it. */
    static short[] microphone() {
        // The one-element array is returned so a test can change the level while recording runs;
        // every requested sample gets the same value, and the full size is reported as read. The
        // shown values fit 20·log10 of the level: 100 gives 40 dB and 10000 gives 80 dB.
        short[] level = {100};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, level[0]);
                return size;
            }
        });
        return level;
    }

    @Test
    public void decibelMeterAsksForTheMicrophoneThenShowsCurrentMinAndMax() throws Exception {
        short[] level = microphone(); // 40 dB, then 10000: 80 dB
        DecibelMeterFragment tab = new DecibelMeterFragment();
        AppCompatActivity a = host(tab);
        a.findViewById(R.id.kqText).performClick();
        assertEquals("关闭", text(a, R.id.kqText));
        // Tapping start shows 关闭 and asks for microphone and storage access, in that order, before
        // any reading.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        answer(a, true);
        waitFor(() -> text(a, R.id.noiseValueText).equals("40 dB"));
        level[0] = 10000;
        waitFor(() -> text(a, R.id.noiseValueText).equals("80 dB"));
        // Max and min keep the highest and lowest levels seen, and the ring progress follows the
        // 80 dB reading.
        assertEquals("80 dB", text(a, R.id.maxValueText));
        assertEquals("40 dB", text(a, R.id.minValueText));
        assertEquals(80, tab.viewBinding.circleProgress.getProgress(), 0.01);

        a.findViewById(R.id.kqText).performClick(); // stop: no more readings
        assertEquals("开启", text(a, R.id.kqText));
        // Each round empties the value text, so after the last wait the text can only be non-empty
        // if readings went on past the stop.
        for (int i = 0; i < 2; i++) { // a reading in flight at the stop may still land once
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            tab.viewBinding.noiseValueText.setText("");
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(a, R.id.noiseValueText));
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void decibelMeterRecordsNothingWhenTheMicrophoneIsRefused() throws Exception {
        microphone();
        AppCompatActivity a = host(new DecibelMeterFragment());
        String before = text(a, R.id.noiseValueText);
        a.findViewById(R.id.kqText).performClick();
        answer(a, false);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开启", text(a, R.id.kqText));
        assertEquals(before, text(a, R.id.noiseValueText));
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void compassTabShowsHeadingAndMagneticField() {
        PositionFragment tab = PositionFragment.newInstance();
        AppCompatActivity a = host(tab);
        // EAST's field (-30, 0, -40) has magnitude 50 uT, and with the phone flat the heading is
        // 90° within 1°.
        feedHeading(FLAT, EAST);
        assertEquals(90f, tab.viewBinding.compassView.getDegree(), 1f);
        assertEquals("磁场强度: 50.0uT", tab.viewBinding.strengthText.getText().toString());
        assertEquals("x磁场: -30.0uT", tab.viewBinding.strengthTextOne.getText().toString());
        assertEquals("y磁场: 0.0uT", tab.viewBinding.strengthTextTwo.getText().toString());
    }

    @Test
    public void spiritLevelShowsTheBubbleAndTheLargestTilt() {
        SPYiActivity a = Robolectric.buildActivity(SPYiActivity.class).setup().get();
        HorizonView level = a.findViewById(R.id.mainView);
        // right edge raised by 30.5°: the bubble goes right
        feedHeading(new float[]{4.978f, 0f, 8.453f}, new float[]{0f, 20f, -45f});
        // Gravity (4.978, 0, 8.453) has magnitude about 9.81 and tilts by atan(4.978 / 8.453) ≈
        // 30.5°, which shows as 30° with the fraction dropped.
        assertEquals("30°", text(a, R.id.tvNumbers));
        assertEquals(0.5f, level.getBubbleX(), 0.01f);
        assertEquals(0f, level.getBubbleY(), 0.01f);
        // top edge raised by 30.5°: the bubble goes up
        feedHeading(new float[]{0f, 4.978f, 8.453f}, new float[]{0f, 20f, -45f});
        assertEquals("30°", text(a, R.id.tvNumbers));
        assertEquals(0f, level.getBubbleX(), 0.01f);
        // The same tilt toward the top puts the bubble at -0.5 on y, so up is negative.
        assertEquals(-0.5f, level.getBubbleY(), 0.01f);
        feedHeading(FLAT, EAST);
        assertEquals("0°", text(a, R.id.tvNumbers));
        assertEquals(0f, level.getBubbleX(), 0.01f);
    }

    @Test
    public void compassScreenShowsDirectionLocksAndTheStoredPlace() {
        // The stored place is set before the activity is built and is shown exactly as given.
        MyApplication.getInstance().getPoiModel().setAddress("北京市东城区");
        MyApplication.getInstance().getPoiModel().setLatitude(39.9);
        MyApplication.getInstance().getPoiModel().setLongitude(116.4);
        SouthGActivity a = Robolectric.buildActivity(SouthGActivity.class).setup().get();
        assertEquals("北京市东城区", text(a, R.id.tvAddress));
        assertEquals("39.9", text(a, R.id.tvLatitude));
        assertEquals("116.4", text(a, R.id.tvLongitude));
        feedHeading(FLAT, EAST);
        assertEquals("东90°", text(a, R.id.tvDirection));

        // Locking holds the shown direction: a north field still leaves 东90° and the compass
        // reports isLock, until a second tap unlocks it and north reads 北0°.
        a.findViewById(R.id.tvLock).performClick();
        assertEquals("解锁", text(a, R.id.tvLock));
        feedHeading(FLAT, new float[]{0f, 30f, -40f}); // north
        assertEquals("东90°", text(a, R.id.tvDirection));
        assertTrue(((CompassView) a.findViewById(R.id.compassView)).isLock());
        a.findViewById(R.id.tvLock).performClick();
        assertFalse(((CompassView) a.findViewById(R.id.compassView)).isLock());
        feedHeading(FLAT, new float[]{0f, 30f, -40f});
        assertEquals("北0°", text(a, R.id.tvDirection));
    }
}
