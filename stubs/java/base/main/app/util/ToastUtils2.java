/*
 * Replacement for the maker's in-house toast helper (not served), one class for the six ToastUtils2 names.
 */
package base.main.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {

    public static void showText(Context context, String text, int duration) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        }
    }

    public static void showRes(Context context, int resId, int duration) {
        if (context != null) {
            showText(context, context.getString(resId), duration);
        }
    }

    public static void show(Context context, String text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }
}
