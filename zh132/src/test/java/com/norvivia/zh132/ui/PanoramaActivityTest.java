/*
 * Opens PanoramaActivity with a PoiBean passed the way a place page passes it, against a
 * BackendServer that this class starts on port 18080. Each opening waits until either a WebView
 * fills the panorama container or the DialogHintStreet fragment appears. One location has a
 * panorama on the server and the other has none.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.net.NetApplication;
import com.rqny.cjditu.test.FreshEventBus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.BindException;

import stubs.server.BackendServer;

/** Street view of a place, opened as the place page opens it, looked up on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetApplication.class)
public class PanoramaActivityTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    /**
     * Started with the same retry loop as AmapScreens: up to 602 attempts, 100 ms apart.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // the port is the manifest's SERVER_URL; another build on this machine may hold it for a while
        for (int i = 0; server == null; i++) {
            try {
                server = new BackendServer(18080, "zh132").start();
            } catch (BindException e) {
                if (i > 600) throw e;
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private PanoramaActivity open(double lat, double lng) throws InterruptedException {
        PoiBean poiBean = new PoiBean();
        poiBean.setLatitude(lat);
        poiBean.setLongitude(lng);
        poiBean.setAddress("北京市东城区景山前街4号");
        Bundle bundle = new Bundle();
        // The PoiBean is passed as a parcelable under the key poi.
        bundle.putParcelable("poi", poiBean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramaActivity.class);
        intent.putExtras(bundle);
        PanoramaActivity pano = Robolectric.buildActivity(PanoramaActivity.class, intent).setup().get();
        // At most 100 rounds of 50 ms plus a looper idle, about 5 s, stopping at whichever outcome
        // shows first; the activity is returned either way, so a timeout shows up as a failed
        // assertion.
        for (int i = 0; i < 100 && pano.viewBinding.panoContainer.getChildCount() == 0
                && pano.getSupportFragmentManager().findFragmentByTag("DialogHintStreet") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return pano;
    }

    @Test
    public void aPlaceWithStreetViewShowsItsPanoramaAndOneWithoutSaysSo() throws Exception {
        PanoramaActivity pano = open(39.9163, 116.3972);
        assertEquals("北京市东城区景山前街4号", pano.viewBinding.tvAddress.getText().toString());
        WebView web = (WebView) pano.viewBinding.panoContainer.getChildAt(0);
        // The WebView's last loaded URL must end with the panorama id the server gives for this
        // spot.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("pid=pano1"));

        // A second activity against the same server: its container stays empty and only the hint
        // dialog appears.
        PanoramaActivity none = open(45.0, 90.0);
        assertEquals(0, none.viewBinding.panoContainer.getChildCount());
        assertNotNull(none.getSupportFragmentManager().findFragmentByTag("DialogHintStreet"));
    }
}
