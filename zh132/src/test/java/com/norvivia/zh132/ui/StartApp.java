/*
 * Runs the app start end to end against a local BackendServer on port 18080 and prints what each
 * stage shows instead of asserting it. The splash is set up first, the visible texts of its latest
 * dialog are printed, the agree button is pressed, and StartTest.leave drives the splash until it
 * starts the next screen. That intent builds MainActivity132, whose tab labels and current-page
 * texts are then printed. The server is stopped in a finally block, so a failing step still frees
 * the port.
 */
package com.norvivia.zh132.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivia.zh132.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

/**
 * README "Start": starts the backend stand-in, then the app under Robolectric (MyApplication, the splash, consent
 * agreed) and prints what the main screen shows. Not part of the test run (run with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Walks the view tree depth first and adds the text of each visible TextView, Buttons included
     * since they are TextViews. Visibility is checked only on the TextView itself, so the children
     * of a hidden group are still read.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(18080, "zh132").start();
        try {
            SplashActivity132 splash = Robolectric.buildActivity(SplashActivity132.class).setup().get();
            List<String> consent = new ArrayList<>();
            texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), consent);
            System.out.println("Splash, consent dialog: " + consent);
            StartTest.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
            Intent next = StartTest.leave(splash);
            MainActivity132 main = Robolectric.buildActivity(MainActivity132.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ActivityMainBinding b = main.viewBinding;
            System.out.println("Main screen " + next.getComponent().getShortClassName() + ", tabs: "
                    + b.tvHome.getText() + " | " + b.tvCollect.getText() + " | " + b.btnMine.getText());
            List<String> page = new ArrayList<>();
            // The current page's fragment is found by the tag "f" plus the pager's current
            // position.
            texts(main.getSupportFragmentManager().findFragmentByTag("f" + b.viewPager.getCurrentItem()).requireView(), page);
            System.out.println("Page " + b.viewPager.getCurrentItem() + " (home map) buttons: " + page);
        } finally {
            server.stop();
        }
    }
}
