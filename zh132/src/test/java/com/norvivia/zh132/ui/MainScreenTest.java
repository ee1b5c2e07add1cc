/*
 * Drives MainActivity132 as a whole. Each test starts it after consentAndLocate, takes the home
 * page the pager tagged f0, and clicks through the tabs, the user centre, the exit dialog and the
 * home map's buttons. Each tap is checked either by the activity it starts, through next, or by
 * the dialog it shows. The gated buttons are tried signed out, then signed in, then after the free
 * uses are spent, and close tears the activity down after every test.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.norvivia.zh132.databinding.ActivityMainBinding;
import com.norvivia.zh132.databinding.FragmentMainBinding;
import com.rqny.cjditu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.vip.dialog.VipDialog;

/** The main screen's tabs, user centre and exit; the home map's buttons, each to its screen or its gate. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AmapScreens {
    /**
     * Kept to drive the lifecycle: one test recreates the activity through it, and close destroys
     * it.
     */
    private ActivityController<MainActivity132> run;
    private MainActivity132 main;
    private MainFragment132 home;

    @Before
    public void open() {
        consentAndLocate();
        run = Robolectric.buildActivity(MainActivity132.class).setup();
        main = run.get();
        // The pager attaches its pages on the looper, so the lookup by tag runs only after the
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        home = (MainFragment132) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @After
    public void close() {
        run.pause().stop().destroy();   // its home page leaves the event bus
    }

    /** Taps a view of the dialog the home page shows under this tag. */
    private void tapHome(String tag, int id) {
        // Like tap, except that it searches the home fragment's child fragment manager, where the
        // home page shows its dialogs, rather than the activity's.
        shadowOf(Looper.getMainLooper()).idle();
        home.getChildFragmentManager().findFragmentByTag(tag).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsMineAndExit() {
        ActivityMainBinding b = main.viewBinding;
        b.tabCollect.performClick();
        assertEquals(1, b.viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#28B6D0"), b.tvCollect.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment collect = main.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(collect == main.collectFragment && collect.isResumed());
        run.recreate(); // turned: the field holds the collect page the pager restored
        main = run.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Compared by identity: after recreation, the field must point at the fragment the pager
        // restored.
        assertTrue(main.collectFragment == main.getSupportFragmentManager().findFragmentByTag("f1"));
        b = main.viewBinding;
        b.tabHome.performClick();
        assertEquals(0, b.viewPager.getCurrentItem());
        b.btnMine.performClick();
        next(main, MineActivity132.class);
        // Back does not finish the activity on its own; it shows MainDIAlog, and only the yes
        // button there finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        tap(main, "MainDIAlog", R.id.tvClickYes);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensOrGates() throws Exception {
        FragmentMainBinding b = home.viewBinding;
        // The first buttons need no login, and each one starts its screen or changes the map
        // directly.
        b.navLine.performClick();
        next(main, PathLineActivity.class);
        b.mapNumberColl.performClick();
        next(main, PoiNearActivity132.class);
        b.mapStyle.performClick();
        tapHome("StyleDialog", R.id.map3Algin);
        tapHome("StyleDialog", R.id.dialogClose);
        // The map type is read only after the dialog has closed.
        assertEquals(AMap.MAP_TYPE_SATELLITE, home.aMap.getMapType());
        b.mapStyle.performClick();
        tapHome("StyleDialog", R.id.relZnz);
        next(main, NorthActivity132.class);
        b.mapStyle.performClick();
        tapHome("StyleDialog", R.id.relClickspy);
        next(main, HorizontalActivity132.class);

        // satellite, radar and measure: login first, then the free uses (3 from the configs, shared), then VIP
        b.navWeiXing.performClick();
        // Signed out, the gate first shows PublicDialog, and its yes button leads to the login
        // screen.
        tapHome("PublicDialog", R.id.tvClickYes);
        next(main, Login132Activity.class);
        signIn("mapper1");
        b.navWeiXing.performClick();
        // Signed in as mapper1, this is the first of the three free uses.
        next(main, WeiXingInfoActivity132.class);
        b.navShuiping.performClick();
        // Second free use.
        next(main, RadarNActivity132.class);
        b.mapStyle.performClick();
        tapHome("StyleDialog", R.id.clickCj);
        // Third free use.
        next(main, Measure5Activity132.class);
        // A fourth gated tap finds the uses spent: the hint's OK opens a VipDialog, and no screen
        // is started.
        b.navShuiping.performClick();
        tap(main, "DialogVipHint132", R.id.tvClickOk);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    @Test
    public void streetViewAtMyPosition() throws Exception {
        // a fix beside the Palace Museum, where the Baidu stand-in knows a panorama
        home.activate(location -> { });
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9163);
        fix.setLongitude(116.3972);
        fix.setCity("北京市");
        home.onLocationChanged(fix);
        // The panorama lookup answers asynchronously, so the test polls until the fragment's flag
        // turns true.
        await(() -> home.panoramaAvailable);
        // The city of the fix has been copied into the shared PoiBean.
        assertEquals("北京市", com.norvivia.zh132.MyApplication.getInstance().getPoi().getCity());
        // A null marker is enough for the click to open the panorama screen.
        home.onMarkerClick(null);
        next(main, PanoramaActivity.class);
    }
}
