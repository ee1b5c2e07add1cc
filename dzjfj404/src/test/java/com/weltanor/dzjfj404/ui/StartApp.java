/*
 * Brings the app up once under Robolectric against a local BackendServer on port 18080 and prints
 * what a user would read on each screen. The splash is built and the text of its consent dialog is
 * printed. StartTest.consent then presses the agree button, and StartTest.leave returns the intent
 * the splash started. MainActivity is built from that intent, and its tab labels and the current
 * page's texts are printed. The server is stopped in the finally block, so the port is freed even
 * when a step throws.
 */
package com.weltanor.dzjfj404.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.rqny.cjditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
     * Walks the tree depth-first, including the given view itself, and appends the text of each
     * TextView whose own visibility flag is VISIBLE. A hidden parent does not stop the walk, so
     * its visible children are still collected.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = null;
        // Binding is retried every 100 ms. The BindException is rethrown once i passes 1200, that
        // is, after about two minutes of waiting.
        for (int i = 0; server == null; i++) { // another build's tests may hold the port for a moment
            try {
                server = new BackendServer(18080, "dzjfj404").start();
            } catch (java.net.BindException e) {
                if (i > 1200) throw e;
                Thread.sleep(100);
            }
        }
        try {
            SplLaunchActivity splash = Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
            // Runs the tasks posted to the main thread so that the consent dialog fragment is
            // attached before it is looked up by tag.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> consent = new ArrayList<>();
            // requireView throws if the dialog fragment has no view yet, and a missing
            // DialogPrivacy fragment fails here with a null dereference.
            texts(splash.getSupportFragmentManager().findFragmentByTag("DialogPrivacy").requireView(), consent);
            System.out.println("Splash, consent dialog: " + consent);
            StartTest.consent(splash, R.id.btOpen);
            // Blocks until the splash is finishing, so the intent it started is the one read back.
            Intent next = StartTest.leave(splash);
            // Building MainActivity from the splash's own intent gives it the same extras the real
            // launch would.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> tabs = new ArrayList<>();
            // Only the five tab buttons are walked, so the output lists the tab labels and not the
            // whole screen.
            for (int id : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5}) texts(main.findViewById(id), tabs);
            System.out.println("Main screen " + next.getComponent().getShortClassName() + ", tabs: " + tabs);
            int current = ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem();
            List<String> page = new ArrayList<>();
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
            // which by default is the position, so this finds the fragment of the current page.
            texts(main.getSupportFragmentManager().findFragmentByTag("f" + current).requireView(), page);
            System.out.println("Page " + current + " (map) shows: " + page);
        } finally {
            server.stop();
        }
    }
}
