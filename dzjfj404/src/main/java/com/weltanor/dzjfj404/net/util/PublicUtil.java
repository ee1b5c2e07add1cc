/*
 * Static Android helpers for manifest metadata, the app icon and label, permission checks, asset
 * reading, hiding the keyboard and decimal rounding.
 */
package com.weltanor.dzjfj404.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

public class PublicUtil {

    /**
     * manifest 中 application 的 meta-data；引用资源的值取其字符串
     */
    public static String metadata(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Meta-data written as a resource reference arrives as an Integer id. If that id is
            // not a string resource, the number itself is returned as text, so 123 gives "123".
            if (value instanceof Integer) {
                try {
                    return context.getString((Integer) value);
                } catch (Exception e) {
                    return String.valueOf(value);
                }
            }
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getIconDrawable(Context context) {
        try {
            // Returns 0, which is never a valid resource id, when the package cannot be found.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isAccredit(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the whole asset as UTF-8 text; a missing asset or a read error returns null.
     */
    public static String readAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static void closeKeyboard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double value, int scale) {
        // BigDecimal.valueOf throws on NaN and infinity, so these values pass through unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        // valueOf starts from the shortest decimal text of the double, so 2.675 rounds to 2.68 at
        // scale 2 instead of the 2.67 that its exact binary value would give.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static float round(float value, int scale) {
        // Going through Float.toString keeps the float's short decimal form. 1.005f becomes 1.005
        // and rounds to 1.01, while widening it directly would give 1.00499999... and round to
        // 1.0.
        return (float) round(Double.parseDouble(Float.toString(value)), scale);
    }
}
