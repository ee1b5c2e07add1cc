/*
 * Base for data-bound fragments. It inflates the layout from initContentView once and returns the
 * same root view on later onCreateView calls, so the binding and its views survive view
 * recreation. Subclasses opt in to an ad control and EventBus delivery through two boolean hooks,
 * and initView runs from onViewCreated once the binding exists. The GPS check mirrors the activity
 * version: returning from location settings requests location permission and posts a
 * RefreshPositionEvent when it is granted. onDestroy dismisses the dialog, releases the ads and
 * unregisters.
 */
package com.norvivia.zh132.ui;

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

import lib.ad.control.AdControl;
import com.project.app.utils.GeoUtil;
import lib.location.core.utils.PermissionConstants;
import lib.location.core.utils.PermissionUtils;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.norvivia.zh132.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    public V viewBinding;

    /**
     * Kept across view recreations so that the same inflated tree and binding are handed back.
     */
    public View rootView;

    public Context context;

    public AdControl adControl;

    /**
     * Not assigned in this class; hideLoadDialog acts only if a subclass sets it.
     */
    public BaseCircleDialog circleDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的根视图，避免重复绑定
        if (rootView != null) {
            // A view can have only one parent, and adding it again would throw, so the reused root
            // is first detached from its previous container.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
            viewBinding = DataBindingUtil.bind(rootView);//获取到ViewBinding对象
            // Created only together with the first inflation, so reusing the view does not make a
            // second ad control.
            if (isUserADControl()) {
                adControl = new AdControl();
            }
        }
        // This runs on every onCreateView, but the guard keeps it to one registration;
        // unregistering happens only in onDestroy.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Refreshed on each view creation from the host the fragment is currently attached to.
        context = getContext();
        return viewBinding.getRoot();
    }

    // 是否使用事件总线监听
    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    private boolean openLocationSettings(View v) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }

    // 获取资源布局文件
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView() {

    }


    //关闭对话框
    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    /**
     * GPS是否已打开，未打开时弹窗提示
     */
    public boolean checkGpsEnabled() {
        // Returns false at once when GPS is off and shows the prompt through the child fragment
        // manager. A positive tap opens settings with request code 9007, which onActivityResult
        // handles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GeoUtil.isGpsEnabled(requireActivity())) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .configTitle(params -> params.isShowBottomDivider = true)
                        .setWidth(0.8f)
                        .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                        .setNegative("暂不", null)
                        .setPositive("打开", this::openLocationSettings)
                        .show(getChildFragmentManager());
                return false;
            }
        }
        return true;
    }

    public boolean isGpsEnabled(){
        // Same test as checkGpsEnabled without any dialog: true below API 23 or when GPS is on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || GeoUtil.isGpsEnabled(requireActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9007) {
            // The fragment variant is used so the permission result is delivered back to this
            // fragment rather than its activity.
            PermissionUtils.requestPermissionForFragment(this, PermissionUtils.PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    EventBus.getDefault().post(new RefreshPositionEvent());
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
            // Cleared after destroy so no reference to the released control remains.
            adControl = null;
        }
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }

    public void destroyProgress() {
        // Unlike the activity version, this leaves circleDialog set after dismissing it.
        hideLoadDialog();
    }
}
