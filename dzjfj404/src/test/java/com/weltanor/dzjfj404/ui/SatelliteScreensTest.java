/*
 * Checks the satellite radar, the satellite info screen, its constellation filter and the raw NMEA
 * screen. Each test feeds GNSS status, first-fix time, locations and NMEA sentences through
 * Robolectric's ShadowLocationManager, drains the main looper and reads the shown text. setUp
 * registers the accelerometer and magnetometer that SensorScreensTest uses, so a heading can be
 * fed as well, and starts the SDKs as after privacy consent. sat, fix and s build inputs and read
 * outputs, while shows and dialogShows search a view tree for an exact text so dialogs can be
 * checked without their ids.
 */
package com.weltanor.dzjfj404.ui;

import static com.weltanor.dzjfj404.ui.SensorScreensTest.answer;
import static com.weltanor.dzjfj404.ui.SensorScreensTest.feedHeading;
import static com.weltanor.dzjfj404.ui.SensorScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.kevin.viewtools.RadarView;
import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.dialog.SatelliteTypeFiltrateDialog;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;
import common.app.core.util.PermissionConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Satellite radar, satellite info, the constellation filter and the raw NMEA view, fed through ShadowLocationManager. */
@RunWith(RobolectricTestRunner.class)
public class SatelliteScreensTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The @Before method of SensorScreensTest is called directly for its effect on the
        // application's SensorManager; without those two sensors feedHeading has nothing to send
        // events through.
        new SensorScreensTest().sensors();
        MyApplication.getInstance().initSdk(); // privacy agreed at the splash
    }

    static LocationManager lm(Context c) {
        return (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
    }

    /** A satellite with almanac; ephemeris when used in the fix; GPS on L1. */
    static GnssStatus.Builder sat(GnssStatus.Builder b, int type, int svid, float cn0, float el, float az, boolean used) {
        // The builder is returned so that the final sat call can chain build().
        return b.addSatellite(type, svid, cn0, el, az, used, true, used, type == GnssStatus.CONSTELLATION_GPS, 1575.42e6f, false, 0);
    }

    static Location fix(double lat, double lng, float accuracy) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(accuracy);
        // Accuracy is what the radar turns into its distance line; 12.4 shows as 12 M.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    static String s(TextView v) {
        return v.getText().toString();
    }

    static boolean shows(View v, String text) {
        // Depth-first search for a TextView whose whole text equals the argument; partial matches
        // don't count.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown yet or when the latest one was dismissed.
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }

    @Test
    public void radarPlacesGpsGlonassAndBeidouTurnedByTheHeading() {
        // Permission and the stored position are set before the activity is built, so the latitude
        // line already shows 39.9 once setup returns.
        shadowOf(app).grantPermissions(PermissionConstants.LOCATION_PERMISSIONS);
        MyApplication.getInstance().getPoiModel().setLatitude(39.9);
        MyApplication.getInstance().getPoiModel().setLongitude(116.4);
        LeDaActivity a = Robolectric.buildActivity(LeDaActivity.class, new Intent(app, LeDaActivity.class)).setup().get();
        assertEquals("39.9", s(a.viewBinding.latitudeText));
        shadowOf(lm(app)).simulateLocation(fix(39.9, 116.4, 12.4f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12 M", s(a.viewBinding.distanceText));

        GnssStatus.Builder b = new GnssStatus.Builder();
        sat(b, GnssStatus.CONSTELLATION_GPS, 12, 40, 45, 90, true);
        sat(b, GnssStatus.CONSTELLATION_GLONASS, 70, 35, 30, 180, true);
        sat(b, GnssStatus.CONSTELLATION_BEIDOU, 23, 30, 60, 270, false);
        // Four satellites with two used in the fix give 2/4. Only three reach the radar, and the
        // third has type 5, BeiDou's constellation constant, in line with the test name leaving
        // Galileo out.
        shadowOf(lm(a)).simulateGnssStatus(sat(b, GnssStatus.CONSTELLATION_GALILEO, 5, 25, 20, 10, false).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/4", s(a.viewBinding.satelliteCountText));
        feedHeading(SensorScreensTest.FLAT, SensorScreensTest.EAST);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90°东", s(a.viewBinding.degreeText));
        RadarView radar = a.viewBinding.radarView;
        assertEquals(3, radar.getSatelliteList().size());
        assertEquals(5, radar.getSatelliteList().get(2).type());
    }

    @Test
    public void radarWithoutLocationPermissionSaysSoAndDoesNotLocate() {
        // Built without granting location, so the screen toasts; once the request is answered as
        // denied, an incoming location must leave the distance line unchanged.
        LeDaActivity a = Robolectric.buildActivity(LeDaActivity.class).setup().get();
        assertEquals("请打开定位使用权限，否则无法使用功能", ShadowToast.getTextOfLatestToast());
        String before = s(a.viewBinding.distanceText);
        answer(a, false);
        shadowOf(lm(app)).simulateLocation(fix(39.9, 116.4, 12.4f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, s(a.viewBinding.distanceText));
    }

    @Test
    public void radarWithoutPrivacyConsentOpensAndDoesNotLocate() {
        shadowOf(app).grantPermissions(PermissionConstants.LOCATION_PERMISSIONS);
        // LocationClient's privacy flag is static, so finally restores it for the tests that
        // follow in the same process.
        LocationClient.setAgreePrivacy(false);
        try {
            LeDaActivity a = Robolectric.buildActivity(LeDaActivity.class, new Intent(app, LeDaActivity.class)).setup().get();
            String before = s(a.viewBinding.distanceText);
            shadowOf(lm(app)).simulateLocation(fix(39.9, 116.4, 12.4f));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before, s(a.viewBinding.distanceText));
        } finally {
            LocationClient.setAgreePrivacy(true);
        }
    }

    @Test
    public void satelliteInfoListsSatellitesFixAndDopsFiltersAndOpensRawNmea() {
        shadowOf(app).grantPermissions(PermissionConstants.LOCATION_PERMISSIONS);
        WeiXingInfoActivity a = Robolectric.buildActivity(WeiXingInfoActivity.class, new Intent(app, WeiXingInfoActivity.class)).setup().get();
        // The first visit opens an explanation dialog, which is dismissed so that later dialog
        // checks see only the filter.
        assertTrue(dialogShows("卫星数据说明"));
        ShadowDialog.getLatestDialog().dismiss();
        LocationManager m = lm(a);
        GnssStatus.Builder b = new GnssStatus.Builder();
        // GPS used with cn0 40.06, SBAS 131 unused with cn0 0, and BeiDou used at elevation 60.5.
        sat(b, GnssStatus.CONSTELLATION_GPS, 12, 40.06f, 45, 90, true);
        sat(b, GnssStatus.CONSTELLATION_SBAS, 131, 0, 30, 180, false);
        shadowOf(m).simulateGnssStatus(sat(b, GnssStatus.CONSTELLATION_BEIDOU, 23, 30, 60.5f, 270, true).build());
        // A first fix after 2500 ms is shown as 2 sec, in whole seconds.
        shadowOf(m).simulateGnssStatusFirstFix(2500);
        Location l = fix(39.1234567, 116.7654321, 5f);
        l.setVerticalAccuracyMeters(3f);
        l.setAltitude(50.26);
        shadowOf(m).simulateLocation(l);
        // GSA carries PDOP 1.8, HDOP 1.0 and VDOP 1.5, and GGA carries an altitude of 45.6 m;
        // these feed the DOP and NMEA altitude lines, apart from the Location altitude 50.26 that
        // shows as 50.3m.
        shadowOf(m).simulateNmeaMessage("$GNGSA,A,3,12,23,,,,,,,,,,,1.8,1.0,1.5*2E", 0);
        shadowOf(m).simulateNmeaMessage("$GPGGA,092750.000,3907.40,N,11645.92,E,1,8,1.0,45.6,M,-3.2,M,,*4A", 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2/2/3", s(a.viewBinding.tvSatelliteCount));
        ViewGroup rows = a.viewBinding.satelliteContainer;
        // Rows come out as BeiDou, GPS, SBAS, not in the order they were added.
        View beidou = rows.getChildAt(0), gps = rows.getChildAt(1), sbas = rows.getChildAt(2);
        assertEquals("23", text(beidou, R.id.tvID));
        assertEquals("60.5°", text(beidou, R.id.tvHeightAngle));
        // A used satellite shows AEU and an almanac-only one shows A followed by two spaces, from
        // the flags sat sets; cn0 is rounded to one decimal, and 0 shows as empty.
        assertEquals("AEU", text(gps, R.id.tvMarker));
        assertEquals("40.1", text(gps, R.id.tvNO));
        assertEquals("L1", text(gps, R.id.tvCF));
        assertEquals("A  ", text(sbas, R.id.tvMarker));
        assertEquals("", text(sbas, R.id.tvNO));
        assertEquals(R.drawable.america_national_flag, // WAAS
                shadowOf(((ImageView) sbas.findViewById(R.id.ivNationalFlag)).getDrawable()).getCreatedFromResId());
        assertEquals("2 sec", s(a.viewBinding.tvFirstFixTime));
        // Latitude 39.1234567 shows with five decimals, rounded to 39.12346; horizontal and
        // vertical accuracy of 5 and 3 show as 5.0/3.0m.
        assertEquals("39.12346", s(a.viewBinding.tvLatitude));
        assertEquals("50.3m", s(a.viewBinding.tvAltitude));
        assertEquals("5.0/3.0m", s(a.viewBinding.tvAccuracy));
        assertEquals("1.8", s(a.viewBinding.tvPdop));
        assertEquals("1.0/1.5", s(a.viewBinding.tvHvDop));
        assertEquals("45.6m", s(a.viewBinding.tvNmeaAltitude));

        a.viewBinding.satelliteTypeFilter.performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter instanceof SatelliteTypeFiltrateDialog);
        // Idling lets the filter's RecyclerView lay out its rows before the first one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup types = filter.findViewById(R.id.mRecyclerView);
        types.getChildAt(0).performClick(); // 北斗
        filter.findViewById(R.id.tvConfirm).performClick();
        // Keeping only BeiDou leaves one satellite, so each count drops to 1.
        assertEquals("1/1/1", s(a.viewBinding.tvSatelliteCount));

        a.viewBinding.rawNmea.performClick();
        // NmeaActivity is built from the intent the raw-NMEA button started, so it gets whatever
        // extras the info screen put in it.
        Intent next = shadowOf(a).getNextStartedActivity();
        NmeaActivity nmea = Robolectric.buildActivity(NmeaActivity.class, next).setup().get();
        shadowOf(lm(nmea)).simulateNmeaMessage("$GPGSV,1,1,01,12,45,090,40*4B\r\n", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The trailing CR LF is dropped from the shown sentence.
        assertEquals("$GPGSV,1,1,01,12,45,090,40*4B", s(nmea.viewBinding.tvNmea));
    }

    @Test
    public void satelliteInfoAfterAPermanentRefusalExplainsBeforeAsking() {
        // Marking the first visit as done opens the screen without the explanation dialog; with no
        // permission granted, it shows the no-location view.
        SharePreferenceUtils.put("IS_FIRST_SATELLITE_STATUS", false);
        WeiXingInfoActivity a = Robolectric.buildActivity(WeiXingInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.viewBinding.noLocation.getVisibility());
        a.viewBinding.noLocation.performClick();
        answer(a, false); // "don't ask again": no rationale
        // A denial without rationale is stored under the key only, and the next tap then shows a
        // dialog asking for the location permission.
        assertEquals(true, SharePreferenceUtils.get("only", false));
        a.viewBinding.noLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows("请授予应用位置权限，否则您无法正常使用部分功能"));
    }
}
