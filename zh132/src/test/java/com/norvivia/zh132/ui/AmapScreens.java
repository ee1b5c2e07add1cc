/*
 * Base class for the Robolectric map-screen tests. A @BeforeClass method starts one BackendServer
 * on port 18080 for the whole test class, and each subclass's set-up calls consentAndLocate so
 * that AMap's requests and the app's own requests reach that server. The helpers drive the UI on
 * the paused main looper: await polls a condition, signIn registers and logs in, next turns the
 * last started intent into a running activity, tap clicks inside a shown dialog fragment, and
 * adapter unwraps a list's header wrapper.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.HttpUtils;
import com.norvivia.zh132.net.InterfaceManager.LoginNet;
import com.norvivia.zh132.net.common.CommonApiService;
import com.norvivia.zh132.net.common.dto.RegisterUserDto;
import com.rqny.cjditu.test.FreshEventBus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** Shared set-up of the map screen tests: the backend stand-in (also AMap's search cloud, through the JVM proxy settings), privacy consent, location. */
public abstract class AmapScreens {
    /**
     * A JUnit rule, so it is applied around every test method of every subclass.
     */
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Retries while the port is still bound, 100 ms apart: the 602nd failed attempt (i = 601)
        // rethrows the BindException after about a minute of waiting.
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
        // Nulling the field lets the next test class's startServer run its loop again, since that
        // loop only runs while server is null.
        server.stop();
        server = null;
    }

    /** As the splash screen leaves things after consent, with my position in Beijing. */
    static void consentAndLocate() {
        Application app = RuntimeEnvironment.getApplication();
        // Every AMap SDK request goes to the local server's port, whatever host and path it names.
        AMapUtilCoreApi.setNetProxy((host, path) -> "127.0.0.1:" + server.port());
        // Both privacy flags are set before initMaps, because the AMap SDK does not work until
        // privacy consent is recorded.
        MapsInitializer.updatePrivacyShow(app, true, true);
        MapsInitializer.updatePrivacyAgree(app, true);
        MyApplication.getInstance().initMaps();
        ServiceSettings.getInstance().setProtocol(ServiceSettings.HTTP);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Each test starts signed out, so the login gates are met first.
        CacheUtils.exitLogin();
        // The application's shared PoiBean is edited in place, so every screen that reads getPoi
        // sees 39.9042, 116.4074 as the user's position.
        PoiBean me = MyApplication.getInstance().getPoi();
        me.setName("我的位置");
        me.setCity("北京市");
        me.setLatitude(39.9042);
        me.setLongitude(116.4074);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round runs the queued main-looper work and sleeps 20 ms, for at most 500 rounds
        // (about 10 s); the final assertTrue fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void signIn(String account) throws InterruptedException {
        // Registers with a fixed password, then logs in; the wait ends when the cached user name
        // equals the account, which is how the asynchronous login result is observed.
        HttpUtils.getInstance().getService(CommonApiService.class).register(new RegisterUserDto(account, "secret1"));
        LoginNet.login(account, "secret1");
        await(() -> account.equals(CacheUtils.getUserPassword().getUserName()));
    }

    /** Starts the screen the caller asked for, with the caller's intent. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Idles first so that a start posted to the main looper has been recorded; each
        // getNextStartedActivity call consumes one started intent, and that same intent, extras
        // included, builds the new activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view of the dialog fragment shown under this tag. */
    static void tap(FragmentActivity host, String tag, int id) {
        // Idling before lets a dialog committed asynchronously attach its view; idling after runs
        // what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListAdapter adapter(ListView list) {
        // A ListView with header or footer views returns a HeaderViewListAdapter whose count
        // includes those views; unwrapping it makes counts and getItem indexes match the data.
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }
}
