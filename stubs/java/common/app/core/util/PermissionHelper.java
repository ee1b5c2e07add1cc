/*
 * Replacement for the maker's in-house permission helper (not served), one class for the names the apps use:
 * checks runtime permissions, explains why before asking (unless asked quietly), asks through the activity and
 * answers granted or denied; also the GPS-off prompt.
 */
package common.app.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.mylhyl.circledialog.CircleDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class PermissionHelper {

    public static final int REQUEST_LOCATION = 1001;
    public static final int Permis_CODE = REQUEST_LOCATION;
    public static int requestCode = REQUEST_LOCATION;
    /** Request code the location settings screen is opened with. */
    public static final int REQUEST_LOCATION_SETTINGS = 9007;
    public static final String[] LOCATION_PERMISSIONS = PermissionConstants.LOCATION_PERMISSIONS;

    /** Answer to a request; callers override the pair they use (onGranted or onAllowed, and onDenied). */
    public interface Callback {
        default void onGranted() {
        }

        default void onAllowed() {
        }

        default void onDenied() {
        }
    }

    public interface PermissionCallback extends Callback {
    }

    public interface Listener extends Callback {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasAll(Context context, String[] permissions) {
        for (String p : permissions) {
            if (!hasPermission(context, p)) {
                return false;
            }
        }
        return true;
    }

    public static void requestInFragment(Fragment fragment, String[] permissions, String tips, Callback callback) {
        ask(fragment.requireContext(), fragment.getChildFragmentManager(), new RxPermissions(fragment), permissions,
                tips, callback);
    }

    /** Asks without explaining first. */
    public static void requestQuietly(Fragment fragment, String[] permissions, String tips, Callback callback) {
        ask(fragment.requireContext(), null, new RxPermissions(fragment), permissions, null, callback);
    }

    public static void requestInActivity(Activity activity, String[] permissions, String tips, Callback callback) {
        FragmentActivity host = (FragmentActivity) activity;
        ask(host, host.getSupportFragmentManager(), new RxPermissions(host), permissions, tips, callback);
    }

    public static void requestPermissions(Activity activity, String[] permissions, String tips, Callback callback) {
        requestInActivity(activity, permissions, tips, callback);
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          PermissionCallback callback) {
        requestInActivity(activity, permissions, null, callback);
    }

    /** Location permissions, explained with the given text. */
    public static void requestFromActivity(Activity activity, int requestCode, String tips, PermissionCallback callback) {
        requestInActivity(activity, LOCATION_PERMISSIONS, tips, callback);
    }

    public static void requestFromFragment(Fragment fragment, int requestCode, String tips, PermissionCallback callback) {
        requestInFragment(fragment, LOCATION_PERMISSIONS, tips, callback);
    }

    public static void request(Activity activity, int requestCode, String tips, Callback callback) {
        requestInActivity(activity, LOCATION_PERMISSIONS, tips, callback);
    }

    /** Runs a block that needs the location permission, only when it is held. */
    public static void runWithPermission(Runnable block) {
        if (hasAll(Utils.getApp(), LOCATION_PERMISSIONS)) {
            block.run();
        }
    }

    /** True when location (GPS) is on; otherwise offers to open the location settings and answers false. */
    public static boolean checkLocationEnabled(Activity activity, FragmentManager fragmentManager) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        new CircleDialog.Builder()
                .setTitle("提示")
                .configTitle(params -> params.isShowBottomDivider = true)
                .setWidth(0.5f)
                .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                .setNegative("暂不", null)
                .setPositive("打开", v -> {
                    activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            REQUEST_LOCATION_SETTINGS);
                    return true;
                })
                .show(fragmentManager);
        return false;
    }

    private static void ask(Context context, FragmentManager dialogHost, RxPermissions rx, String[] permissions,
                            String tips, Callback callback) {
        if (hasAll(context, permissions)) {
            granted(callback);
            return;
        }
        Runnable request = () -> rx.request(permissions).subscribe(ok -> {
            if (ok) {
                granted(callback);
            } else {
                callback.onDenied();
            }
        });
        if (dialogHost == null || TextUtils.isEmpty(tips)) {
            request.run();
            return;
        }
        new CircleDialog.Builder()
                .setTitle("权限申请")
                .setWidth(0.7f)
                .setText(tips)
                .setNegative("取消", v -> {
                    callback.onDenied();
                    return true;
                })
                .setPositive("去授权", v -> {
                    request.run();
                    return true;
                })
                .show(dialogHost);
    }

    private static void granted(Callback callback) {
        callback.onGranted();
        callback.onAllowed();
    }
}
