/*
 * Replacement for the maker's in-house helper library (not served): keyboard and bitmap helpers, only the members
 * the apps call, written from their callers.
 */
package base.graphics.utils;

import android.graphics.Bitmap;

public class KeyboardUtils {

    /** The bitmap scaled to width x height; null stays null. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
