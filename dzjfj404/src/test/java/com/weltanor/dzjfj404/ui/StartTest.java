/*
 * Tests the app's start path and main screen under Robolectric, each against a fresh BackendServer
 * on port 18080 that setUp binds and tearDown stops. The static helpers consent and leave drive
 * the splash and are reused by StartApp. consent presses a button of the DialogPrivacy dialog, and
 * leave pumps the main looper until the splash finishes, then returns the intent it started. Which
 * path the splash takes depends on the stored isReadPrivacy flag and on the saved user name and
 * password, as the first two tests show; the third walks the main tabs and the double back press.
 */
package com.weltanor.dzjfj404.ui;

import static com.weltanor.dzjfj404.ui.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.time.Duration;

import stubs.server.BackendServer;

/** The app's start (MyApplication, the splash with its consent, configs or login, the ad) and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        CacheUtils.isLoginSuccess.set(false); // static: an earlier test's config load would stop this one's
        // JUnit makes a new instance for each test, so server is null here and the loop binds
        // once. It retries every 100 ms and gives up after about two minutes.
        for (int i = 0; server == null; i++) {
            try {
                server = new BackendServer(18080, "dzjfj404").start();
            } catch (BindException e) { // another build's tests hold the port for a moment
                if (i > 1200) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void tearDown() {
        // Stopping after every test frees port 18080 for the next test's setUp.
        server.stop();
    }

    /** Presses a button of the consent dialog. */
    static void consent(SplLaunchActivity splash, int id) {
        // The first idle lets the posted dialog transaction show the dialog before its button is
        // looked up. The second idle runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("DialogPrivacy")).requireDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the splash until it opens the next screen (the ad stand-in has none, so within seconds) and returns that intent. */
    static Intent leave(SplLaunchActivity splash) throws InterruptedException {
        // Up to 150 rounds: each advances the looper clock by 100 ms, about 15 s in all, and
        // sleeps 20 ms of real time, about 3 s in all, so replies from network threads can arrive.
        for (int i = 0; i < 150 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would not return it again.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksConsentRefusalClosesAgreementOpensMain() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplLaunchActivity splash = Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
        consent(splash, R.id.cancels2);
        // A refusal finishes the splash at once, inside the click handling.
        assertTrue(splash.isFinishing());
        assertFalse((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // Moving the looper clock 8 s ahead lets any delayed start fire before the assertion below
        // checks that none happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull("nothing opens after a refusal", shadowOf(splash).getNextStartedActivity());

        // Consent was not stored by the refusal, so a second splash shows the dialog again.
        splash = Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
        consent(splash, R.id.btOpen);
        assertTrue((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        assertEquals(MainActivity.class.getName(), leave(splash).getComponent().getClassName());
        waitFor(() -> CacheUtils.getNumbers() == 3); // configs from the backend stand-in
    }

    @Test
    public void laterStartLogsInWithoutAsking() throws Exception {
        // The account is registered through the app's own network call and waited for on the
        // server, so the splash's later login has a user to match.
        LoginNet.registerLogin2("st1", "abc123");
        waitFor(() -> server.accounts.user("st1") != null);
        // A stored consent flag and saved credentials make the splash skip the dialog and log in,
        // as the null fragment check below asserts.
        SharePreferenceUtils.put("isReadPrivacy", true);
        CacheUtils.setUserNamePassword("st1", "abc123");
        SplLaunchActivity splash = Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("DialogPrivacy"));
        assertEquals(MainActivity.class.getName(), leave(splash).getComponent().getClassName());
        // A token appears in the cached login data only after the splash's login reply has been
        // handled.
        waitFor(() -> CacheUtils.getLoginData().getToken() != null);
    }

    @Test
    public void mainScreenTabsAndDoubleBackToExit() throws Exception {
        // Built directly, without the splash, so no login or consent precedes these checks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pages = main.findViewById(R.id.view_pager);
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
        int[] labels = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        // The clicks start away from page 0 and end on it, so every tab is pressed and each press
        // moves the pager. Each round checks the page and that only the pressed tab's label is
        // #0070ff while the others are #707070.
        for (int tab : new int[]{4, 1, 2, 3, 0}) {
            main.findViewById(buttons[tab]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pages.getCurrentItem());
            for (int i = 0; i < 5; i++) {
                assertEquals(Color.parseColor(i == tab ? "#0070ff" : "#707070"), ((TextView) main.findViewById(buttons[i]).findViewById(labels[i])).getCurrentTextColor());
            }
        }
        // Page 4, visited first, still has its fragment under tag "f4" after the pager returns to
        // page 0.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f4") instanceof MeFragment);

        // The first back press only shows the exit toast, and the activity stays open.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(1600); // too late for the second press: another toast
        // Clearing the recorded toasts makes the next assertion see only a toast shown by the
        // following press.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A second press right after the first, inside the window, finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
