/*
 * Opens the compass, spirit level, satellite info and radar activities with explicit intents and
 * checks their text and drawing state after feeding them readings through Robolectric's sensor and
 * location shadows. Shadow accelerometer and magnetometer sensors are added before each test. feed
 * sends an accelerometer event, then a magnetometer event, then runs the main looper so the views
 * show the result. The satellite test grants location permission and enables GPS before opening
 * both screens, then simulates one GnssStatus that both receive.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;

import com.kevin.viewtools.HorizonView;
import com.norvivia.zh132.net.NetApplication;
import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Compass, spirit level, satellite info and radar, opened as the home map opens them, fed by the sensors and GNSS status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetApplication.class)
public class ToolScreensTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowSensorManager sensors;
    private Sensor acc, mag;

    @Before
    public void setUp() {
        // The sensors go into the shadow of the application's SensorManager, so activities opened
        // afterwards find them on that same service.
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /**
     * A heading needs both readings; idling afterwards runs what the listeners posted to the main
     * thread before the assertions read the views.
     */
    private void feed(float[] accValues, float[] magValues) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, accValues).build(), acc);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, magValues).build(), mag);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void compassShowsTheHeadingAndItsDirection() {
        NorthActivity132 north = open(NorthActivity132.class);
        // lying flat, north to the phone's left: it faces east
        feed(new float[]{0, 0, 9.81f}, new float[]{-22, 0, -40});
        assertEquals("东90°", north.viewBinding.tvDirection.getText().toString());
        assertEquals(90, north.viewBinding.compassView.getDegree(), 0.5);
        // Here the horizontal field (15, -15) puts north toward the phone's lower right, so the
        // top points 135° west of north, a heading of 360 - 135 = 225°.
        feed(new float[]{0, 0, 9.81f}, new float[]{15, -15, -40});
        assertEquals("西南225°", north.viewBinding.tvDirection.getText().toString());
    }

    @Test
    public void spiritLevelMovesTheBubbleAndShowsTheTiltInWholeDegrees() {
        HorizontalActivity132 level = open(HorizontalActivity132.class);
        // A 10.7° tilt splits gravity into 9.81 × sin 10.7° ≈ 1.82 on the raised axis and ≈ 9.64
        // on z. The label must read 10°, so the shown angle drops the fraction instead of rounding
        // up to 11.
        double tilt = Math.toRadians(10.7);
        float up = (float) (9.81 * Math.sin(tilt)), flat = (float) (9.81 * Math.cos(tilt));
        HorizonView bubble = level.findViewById(R.id.gv_hv);
        // right edge raised: the bubble goes right
        feed(new float[]{up, 0, flat}, new float[]{0, 22, -40});
        assertEquals("10°", level.viewBinding.numberText.getText().toString());
        // The expected bubble offset is the sine of the tilt, about 0.186, on the raised axis
        // only.
        assertEquals(Math.sin(tilt), bubble.getBubbleX(), 1e-3);
        assertEquals(0, bubble.getBubbleY(), 1e-3);
        // top edge raised: the bubble goes up
        feed(new float[]{0, up, flat}, new float[]{0, 22, -40});
        assertEquals("10°", level.viewBinding.numberText.getText().toString());
        assertEquals(0, bubble.getBubbleX(), 1e-3);
        assertEquals(-Math.sin(tilt), bubble.getBubbleY(), 1e-3);
        // Lying flat again must bring the label back to 0° and the bubble back to centre on x.
        feed(new float[]{0, 0, 9.81f}, new float[]{0, 22, -40});
        assertEquals("0°", level.viewBinding.numberText.getText().toString());
        assertEquals(0, bubble.getBubbleX(), 1e-3);
    }

    /** GPS used in the fix, a BeiDou satellite heard, a Galileo one not heard. */
    private static GnssStatus threeSatellites() {
        // Arguments run: constellation, satellite id, signal strength in dB-Hz, elevation,
        // azimuth, then the ephemeris, almanac and used-in-fix flags, then unused carrier and
        // baseband fields.
        return new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 38f, 60f, 120f, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 21, 30f, 20f, 300f, true, false, false, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 4, 0f, 10f, 10f, false, false, false, false, 0, false, 0)
                .build();
    }

    private void sendStatus() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateGnssStatus(threeSatellites());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void satelliteScreensCountTheGnssStatus() {
        // Permission and an enabled GPS provider come first so that both screens can subscribe to
        // GNSS status as they start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WeiXingInfoActivity132 info = open(WeiXingInfoActivity132.class);
        RadarNActivity132 radar = open(RadarNActivity132.class);
        sendStatus();
        // used / heard / all
        assertEquals("1/2/3", info.viewBinding.tvSatelliteCount.getText().toString());
        assertEquals(3, info.viewBinding.recyclerView.getAdapter().getItemCount());
        // the radar draws GPS, GLONASS and BeiDou only
        assertEquals("1/3", radar.viewBinding.satelliteCountText.getText().toString());
        // Galileo is left out of the drawing, so the list holds GPS then BeiDou, and the second
        // entry keeps BeiDou's 300° azimuth.
        assertEquals(2, radar.viewBinding.radarView.getSatelliteList().size());
        assertEquals(300f, radar.viewBinding.radarView.getSatelliteList().get(1).azimuth(), 0);
    }
}
