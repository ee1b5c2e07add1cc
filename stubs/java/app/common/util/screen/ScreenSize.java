/*
 * Replacement for the maker's in-house screen helper (not served): the display size in pixels.
 */
package app.common.util.screen;

import android.content.res.Resources;

public class ScreenSize {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
