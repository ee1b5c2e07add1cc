/*
 * Replacement for the maker's in-house helper library (not served): density conversions, only the members the apps
 * call, written from their callers.
 */
package base.ui.app.core.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

    /** dp to pixels on this device's display, rounded. */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to pixels on the given context's display, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
