/*
 * Base for data-bound fragments that keep a single root view and binding for the fragment's whole
 * life. The first onCreateView inflates and binds the layout from initContentView, and later calls
 * hand back the same view. onViewCreated runs initView each time the view is attached.
 * isUserADControl switches on ads and isUserEvent switches on EventBus registration; both are
 * released in onDestroy. It also offers a progress dialog and a GPS check whose settings screen
 * comes back through onActivityResult with request code 9007.
 */
package com.weltanor.dzjfj404.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.CircleDialog;

import common.app.core.event.RefreshEvent;
import com.project.app.utils.GeoUtil;
import common.app.core.util.PermissionConstants;
import common.app.core.util.PermissionHelper;
import lib.ad.control.AdControl;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public Context context;

    /**
     * The root view is cached across view recreation and assigned only on the first onCreateView
     * pass.
     */
    public View rootView;

    public V viewBinding;
    public ProgressDialog loadingDialog;


    public AdControl adControl;


    public void initView() {
    }

    public boolean isUserADControl() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs again on every view creation, including when the cached view is reused, so
        // initView must tolerate repeated calls.
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
            adControl = null;
        }
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // reuse the cached root view when the view is recreated
        if (rootView != null) {
            // The cached view may still be inside the previous container. It must be detached
            // first, because Android refuses to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the framework attaches the returned view itself.
            rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
            viewBinding = DataBindingUtil.bind(rootView);
            if (isUserADControl()) {
                adControl = new AdControl();
            }
        }

        // Registration is checked on every view creation, while unregistering waits for onDestroy,
        // so subscribers keep receiving events after the view itself is destroyed.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getContext();
        return viewBinding.getRoot();
    }


    public void showProgress() {
        // Unlike in BaseActivity, the user can cancel this dialog.
        showProgressDialog("", "加载中...", true);
    }

    public synchronized void showProgressDialog(String title, String message, boolean cancelable) {
        if (loadingDialog == null) {
            // The dialog is built from rootView's context, so onCreateView must have run before
            // any progress dialog is shown.
            loadingDialog = new ProgressDialog(rootView.getContext());
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    public boolean isUserEvent() {
        return false;
    }


    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


    public boolean isGpsEnabled() {
        // Below API 23 (M) no check is made and GPS counts as on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return GeoUtil.isOpen(requireActivity());
    }

    /**
     * Returns false and shows a prompt when GPS is off on API 23 or higher, and true when the
     * caller may go on. The prompt's positive button opens the location settings screen.
     */
    public boolean checkGpsAndPrompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GeoUtil.isOpen(requireActivity())) {

                com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> params.isShowBottomDivider = true);
                builder.setWidth(0.5F);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", view -> openLocationSettings(view));
                builder.show(getChildFragmentManager());
                return false;
            }
        }
        return true;
    }

    private boolean openLocationSettings(View view) {
        // Request code 9007 routes the return to the onActivityResult below.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the location settings screen
        if (requestCode == 9007) {
            // After the user returns, the location permission is requested through this fragment.
            // A grant posts a RefreshEvent on EventBus, and a denial does nothing.
            PermissionHelper.requestFromFragment(this, PermissionHelper.REQUEST_LOCATION, PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    EventBus.getDefault().post(new RefreshEvent());
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }
}
