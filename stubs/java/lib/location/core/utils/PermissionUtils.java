/*
 * Replacement for the maker's in-house permission helper (not served), one class for the eight names the apps use:
 * asks for a permission set and answers the callback itself through a headless fragment.
 */
package lib.location.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtils {

    /** Request codes; the callers name the same code differently. */
    public static final int REQUEST_CODE = 1001;
    public static final int PERMISSIONS = REQUEST_CODE;
    public static final int PERMISSION_TIPS = REQUEST_CODE;
    public static final int permissionGroup = REQUEST_CODE;
    public static final int permissions = REQUEST_CODE;
    public static final int GROUP = REQUEST_CODE;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static boolean isGranted(Context context, String[] perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for perms unless all are held, then calls onGranted or onDenied. */
    public static void requestPermissions(Activity activity, int requestCode, String[] perms, PermissionCallback callback) {
        ask(activity, null, requestCode, perms, callback);
    }

    /** A fragment's request goes through its own child manager (its host's may be busy placing that fragment). */
    private static void ask(Activity activity, Fragment owner, int requestCode, String[] perms, PermissionCallback callback) {
        if (isGranted(activity, perms)) {
            callback.onGranted();
            return;
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            callback.onDenied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.requestCode = requestCode;
        fragment.perms = perms;
        fragment.callback = callback;
        (owner != null ? owner.getChildFragmentManager() : ((FragmentActivity) activity).getSupportFragmentManager()).beginTransaction()
                .add(fragment, "permission_" + requestCode).commitNowAllowingStateLoss();
    }

    public static void requestPermission(Activity activity, int requestCode, String[] perms, PermissionCallback callback) {
        requestPermissions(activity, requestCode, perms, callback);
    }

    public static void request(Activity activity, int requestCode, String[] perms, PermissionCallback callback) {
        requestPermissions(activity, requestCode, perms, callback);
    }

    public static void requestForActivity(Activity activity, int requestCode, String[] perms, PermissionCallback callback) {
        requestPermissions(activity, requestCode, perms, callback);
    }

    public static void requestPermissionForFragment(Fragment fragment, int requestCode, String[] perms, PermissionCallback callback) {
        ask(fragment.requireActivity(), fragment, requestCode, perms, callback);
    }

    public static void requestForFragment(Fragment fragment, int requestCode, String[] perms, PermissionCallback callback) {
        ask(fragment.requireActivity(), fragment, requestCode, perms, callback);
    }

    /** Checks only, never asks. */
    public static void checkForFragment(Fragment fragment, int requestCode, String[] perms, PermissionCallback callback) {
        if (fragment.getContext() != null && isGranted(fragment.getContext(), perms)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** Asks once, answers the callback and removes itself. */
    public static class RequestFragment extends Fragment {
        int requestCode;
        String[] perms;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (perms == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(perms, requestCode & 0xffff);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
