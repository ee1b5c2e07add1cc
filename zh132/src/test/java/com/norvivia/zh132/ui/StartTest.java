/*
 * Drives the real start sequence. MyApplication is checked as the running application,
 * SplashActivity132 is built, its consent dialog is answered through press, and leave advances the
 * main looper until the splash finishes and hands over the next screen's intent. A refusal must
 * finish the splash with nothing started, while consent stores isReadPrivacy and leads to
 * MainActivity132. The second test stores consent and a sign-in beforehand, so the splash must
 * skip the dialog and sign in again by itself. StartApp reuses leave and press.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.amap.api.location.APSService;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import lib.common.base.dialog.PrivacyPolicyDialog;

/** The app's start: MyApplication, then the splash with its consent, SDK start, sign-in and ad, on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AmapScreens {

    /** Runs the splash until it has opened the next screen (within the 7 s fallback) and returns that intent. */
    static Intent leave(SplashActivity132 splash) throws InterruptedException {
        // Each round moves the main looper 60 ms ahead and sleeps 20 ms of real time so work on
        // other threads can post back; 100 rounds cover 6 s of looper time.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            Thread.sleep(20);
        }
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Clicks every Button under the view whose text equals the given text exactly; if no label
     * matches, nothing is clicked and no error is raised.
     */
    static void press(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) view.performClick();
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) press(((ViewGroup) view).getChildAt(i), text);
    }

    @Test
    public void firstRunAsksConsent() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashActivity132 splash = Robolectric.buildActivity(SplashActivity132.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyPolicyDialog && consent.isShowing());
        press(consent.getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // Eight seconds of looper time runs past the splash's 7 s fallback, so any delayed start
        // would have been recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull("nothing opens after a refusal", shadowOf(splash).getNextStartedActivity());

        splash = Robolectric.buildActivity(SplashActivity132.class).setup().get();
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        assertTrue((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        Intent next = leave(splash);
        assertEquals(MainActivity132.class.getName(), next.getComponent().getClassName());
        // the home map asks for the location
        ActivityController<MainActivity132> main = Robolectric.buildActivity(MainActivity132.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Arrays.asList(shadowOf(main.get()).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // AMap's location client runs in the SDK's service, which the manifest declares
        main.get().getPackageManager().getServiceInfo(new ComponentName(main.get(), APSService.class), 0);
        main.pause().stop().destroy();   // its home page leaves the event bus
        // the configs came from the backend stand-in
        await(() -> CacheUtils.getNumbers() == 3);
    }

    @Test
    public void laterStartSignsInWithoutAsking() throws Exception {
        SharePreferenceUtils.put("isReadPrivacy", true);
        signIn("dora");
        // Clearing the cached login data leaves only the stored credentials, so the user id
        // awaited below can only come from the splash's own sign-in.
        CacheUtils.setLoginData(null);
        SplashActivity132 splash = Robolectric.buildActivity(SplashActivity132.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity132.class.getName(), leave(splash).getComponent().getClassName());
        await(() -> CacheUtils.getLoginData().getUserId() != null);
    }
}
