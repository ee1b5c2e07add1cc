/* Replacement for the maker's in-house helper library (not served): short toasts by text or string resource. */
package common.base.app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        showToastText(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId, int duration) {
        showToastRes(context, resId, duration);
    }

    public static void showToastRes(Context context, int resId, int duration) {
        showToastText(context, context.getString(resId), duration);
    }

    public static void showToastText(Context context, String text, int duration) {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
