/*
 * Replacement for the maker's in-house density helper (not served), one class for the five names: dp to pixels on
 * this device's display, rounded.
 */
package lib.display.core.common.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    /** dp to pixels on the given context's display, rounded. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
