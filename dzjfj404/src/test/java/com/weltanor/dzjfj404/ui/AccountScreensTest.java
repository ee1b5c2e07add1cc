/*
 * Drives the registration and login activities under Robolectric against a BackendServer started
 * on port 18080 for each test, then checks the toasts, the progress dialog and the account that
 * CacheUtils ends up holding. setUp retries the bind while the port is busy, and tearDown stops
 * the server. waitFor links background network replies to the main thread by idling the main
 * looper inside a polling loop. The registration test keeps the login activity's controller so it
 * can send that screen to the background and bring it back, as the back stack would.
 */
package com.weltanor.dzjfj404.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.event.RegEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** Register and log in through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    /**
     * Created fresh in setUp and stopped in tearDown, so each test gets its own server on port
     * 18080.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The loop runs until a start succeeds, and a BindException with i at 1201 is rethrown: up
        // to 1202 attempts with about 120 s of 100 ms sleeps between them.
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
        server.stop();
    }

    /**
     * Polls up to 1200 times, 50 ms apart (about 60 s), idling the main looper each round so
     * callbacks posted from network threads run; one last idle before the assert lets a result
     * that arrived during the final sleep be applied.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerThenTheNewAccountLogsIn() throws Exception {
        // The controller is kept so the login screen's lifecycle can be driven later; clicking
        // regGs records an intent that is replayed to build the register screen.
        ActivityController<LoginSingActivity> loginCtl = Robolectric.buildActivity(LoginSingActivity.class).setup();
        LoginSingActivity login = loginCtl.get();
        login.findViewById(R.id.regGs).performClick();
        RegisterSingeActivity register = Robolectric.buildActivity(RegisterSingeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Pausing, saving state and stopping put the login screen where it would sit behind the
        // register screen, so restart().resume() below runs its return-to-front path.
        loginCtl.pause().saveInstanceState(new Bundle()).stop();
        type(register, R.id.nameEditText, "hiker");
        type(register, R.id.passwordEditText, "secret1");
        type(register, R.id.confirmPasswordEditText, "secret1");
        register.findViewById(R.id.tvGister).performClick();
        // The first submit happens before the agreement is accepted: it only shows the toast, and
        // the screen stays open.
        assertEquals("请同意和阅读用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        // Clicking httpLayout accepts the agreement, after which the same submit registers and
        // closes the screen.
        register.findViewById(R.id.httpLayout).performClick();
        register.findViewById(R.id.tvGister).performClick();
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // the login screen, back in front, logs the new account in
        loginCtl.restart().resume();
        waitFor(login::isFinishing);
        // The account name stored by CacheUtils shows the login used the newly registered user.
        assertEquals("hiker", CacheUtils.getUserPassword().getUserName());
    }

    /**
     * The subscriber may run on whichever thread posts the event, so volatile makes the write
     * visible to the test thread polling it.
     */
    private volatile RegEvent registered;

    @Subscribe
    public void onRegistered(RegEvent event) {
        registered = event;
    }

    @Test
    public void loginShowsProgressAndClosesOnlyOnSuccess() throws Exception {
        // Registering through the network first and waiting for its RegEvent ensures the account
        // exists on the server before the screen tries to log in with it.
        EventBus.getDefault().register(this);
        LoginNet.registerLogin2("walker", "secret1");
        waitFor(() -> registered != null); // gone out before the login screen listens
        EventBus.getDefault().unregister(this);
        LoginSingActivity login = Robolectric.buildActivity(LoginSingActivity.class).setup().get();
        // Submitting with empty fields yields the empty-account toast.
        login.findViewById(R.id.tvLo).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPhone, "walker");
        type(login, R.id.etPass, "wrong12");
        login.findViewById(R.id.linHttp).performClick();
        login.findViewById(R.id.tvLo).performClick();
        // Running pending transactions makes the progress dialog fragment, tagged circleDialog,
        // findable straight after the click.
        login.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("circleDialog"));
        // A wrong password shows the error toast, leaves the screen open and removes the progress
        // dialog again.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(login.getSupportFragmentManager().findFragmentByTag("circleDialog"));

        type(login, R.id.etPass, "secret1");
        login.findViewById(R.id.tvLo).performClick();
        waitFor(login::isFinishing);
        assertEquals("walker", CacheUtils.getUserPassword().getUserName());
    }
}
