/* Replacement for the maker's in-house helper library (not served): drops a tap that follows the last one too soon. */
package common.plugin.app.events;

import android.os.SystemClock;

public class ClickGuard {

    private static final long MIN_INTERVAL_MS = 800;
    private static long lastClick = -MIN_INTERVAL_MS;

    /** True for a tap that may run; false within the interval after the previous accepted one. */
    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL_MS) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
