/*
 * Checks Measure5Activity132's distance and area readouts by calling its map-click and listener
 * methods directly, and derives the expected strings from the same AMapUtils distance and area
 * functions. It also checks that LineActivity132's locate button leaves the camera where it is
 * before any fix. The tests run under NetApplication with privacy consent only, and no server is
 * started.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.norvivia.zh132.net.NetApplication;
import com.rqny.cjditu.test.FreshEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;

/** Measuring on the AMap map: taps on the map, running distance, undo, reset, area. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetApplication.class)
public class Measure5ActivityTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    /**
     * From a to b is 0.01° north, about 1112 m; from b to c is 0.03° east at 39.91°, about 2561 m,
     * so one leg reads in metres and two legs read in kilometres.
     */
    private final LatLng a = new LatLng(39.90, 116.40), b = new LatLng(39.91, 116.40), c = new LatLng(39.91, 116.43);

    /**
     * Only the privacy flags are set, which AMap needs before a map view is created.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        MapsInitializer.updatePrivacyShow(app, true, true);
        MapsInitializer.updatePrivacyAgree(app, true);
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    private static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    @Test
    public void distanceGrowsByEachLegAndUndoAndResetTakeItBack() {
        Measure5Activity132 measure = open(Measure5Activity132.class);
        // Expected values come from the same AMapUtils call, so the assertions do not depend on
        // exact geodesy.
        float ab = AMapUtils.calculateLineDistance(a, b), bc = AMapUtils.calculateLineDistance(b, c);
        measure.onMapClick(a);
        measure.onMapClick(b);
        assertEquals((int) ab + "m", text(measure.viewBinding.tvDistance));
        measure.onMapClick(c);
        // With two legs, (ab + bc) / 1000 is about 3.67, which one decimal place turns into 3.7km.
        assertEquals(String.format("%.1f", (ab + bc) / 1000) + "km", text(measure.viewBinding.tvDistance));
        measure.viewBinding.btnDelete.performClick();
        // Deleting drops the last point, c, so the single leg of about 1112m is left.
        assertEquals((int) ab + "m", text(measure.viewBinding.tvDistance));
        // undo by tapping the last point's info window
        measure.onMapClick(c);
        // A marker placed at c is clicked through the info-window listener, which undoes the last
        // point just as btnDelete did.
        measure.listener.onInfoWindowClick(measure.viewBinding.mapView.getMap().addMarker(new MarkerOptions().position(c)));
        assertEquals((int) ab + "m", text(measure.viewBinding.tvDistance));
        // A null location change must not throw.
        measure.mAMapLocationListener.onMyLocationChange(null);
        measure.viewBinding.btnReset.performClick();
        assertEquals("0.0m", text(measure.viewBinding.tvDistance));
        measure.onMapClick(b);
        measure.onMapClick(c);
        // After the reset the legs start fresh: b to c alone, about 2561 m, reads 2.6km.
        assertEquals(String.format("%.1f", bc / 1000) + "km", text(measure.viewBinding.tvDistance));
    }

    @Test
    public void lineScreenLocateBeforeAFixKeepsTheMapWhereItIs() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and an enabled GPS provider let the locate button take its location path,
        // but no fix ever arrives, so the camera target must stay unchanged.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LineActivity132 line = open(LineActivity132.class);
        LatLng before = line.viewBinding.mapView.getMap().getCameraPosition().target;
        line.viewBinding.positionCard.performClick();
        assertEquals(before, line.viewBinding.mapView.getMap().getCameraPosition().target);
    }

    @Test
    public void areaModeShowsSquareKilometresAndMu() {
        Measure5Activity132 measure = open(Measure5Activity132.class);
        measure.viewBinding.btnAreaTab.performClick();
        measure.onMapClick(a);
        measure.onMapClick(b);
        measure.onMapClick(c);
        // The triangle a-b-c is about ½ × 1112 × 2561 ≈ 1.42e6 m², which reads 1.42km², and ×
        // 0.0015 gives about 2136亩; Locale.US fixes the decimal point.
        float s = AMapUtils.calculateArea(Arrays.asList(a, b, c));
        assertEquals(String.format(Locale.US, "%.2fkm²", s / 1e6), text(measure.viewBinding.tvAreaValue));
        assertEquals(String.format(Locale.US, "%.2f亩", s * 0.0015), text(measure.viewBinding.tvMu));
        // undo the third point: a line has no area
        measure.viewBinding.btnDelete.performClick();
        assertEquals("0.00m²", text(measure.viewBinding.tvAreaValue));
    }
}
