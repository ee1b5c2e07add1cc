/*
 * Base for data-bound activities. onCreate sets the layout id from initContentView through
 * DataBindingUtil, runs the setup the subclass hooks ask for, then calls initView and styles the
 * status bar. isUserADControl turns on ads and isUserEvent turns on EventBus registration;
 * onDestroy undoes both and drops the shared progress dialog. When a layout contains the common
 * title bar views backs, tvTitle or ivRightImage, it wires them. It also gives subclasses the VIP,
 * login, app-settings and location-permission flows.
 */
package com.weltanor.dzjfj404.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.base.app.dialog.VipDialog;
import common.app.core.event.RefreshEvent;
import common.app.core.util.PermissionConstants;
import common.app.core.util.PermissionHelper;
import lib.ad.control.AdControl;

import com.gyf.immersionbar.ImmersionBar;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.dialog.DialogLogHintNew;
import com.weltanor.dzjfj404.dialog.DialogVipHint;
import com.weltanor.dzjfj404.model.IDialogCallBack;
import com.weltanor.dzjfj404.net.CacheUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 父类Activity
 */

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * This stays null unless isUserADControl returns true, so any subclass that calls adControl
     * must override that hook.
     */
    public AdControl adControl;

    public V viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run first: backView and initView look up views and use the viewBinding set
        // here.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));


        if (isUserADControl()){
            adControl = new AdControl();
        }


        backView();

        // Registering before initView lets the responses to requests started inside initView reach
        // the subscriber methods.
        if (isUserEvent()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        this.initView();


        // 深色模式
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)//状态栏字体颜色(true：深色字体；false：白色字体)
                .statusBarColor(R.color.white)//状态栏颜色
                .fitsSystemWindows(true)//解决布局与状态栏重叠问题(默认false)：true：重新调整上、下、左、右的padding,false：不设置padding
                .navigationBarEnable(false).init();
    }


    /**
     * A single dialog is reused by every showProgress call until destroyProgress clears it.
     */
    private ProgressDialog loadingDialog;

    public void initView() {

    }


    public void showProgress() {
        showProgress("", "加载中...", false);
    }


    public synchronized void showProgress(String title, String message, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        // Nothing is shown while the activity is finishing. If the dialog is already visible, only
        // its texts change.
        if (!loadingDialog.isShowing() && !this.isFinishing()) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        destroyProgress();

        if (adControl != null){
            adControl.destroy();
        }

        // isUserEvent is called again here, so it must return the same value as at creation for
        // the unregister to happen.
        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

    }


    /**
     * Layouts without a backs view are left alone; with one, a tap goes through onBackPressed.
     */
    public void backView() {
        RelativeLayout backs = findViewById(R.id.backs);
        if (backs != null) {
            backs.setOnClickListener(this::goBack);
        }
    }


    public void setRightImage(@DrawableRes int imgId) {
        ImageView imageView = findViewById(R.id.ivRightImage);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imgId);
            imageView.setOnClickListener(this::onRightImageClick);
        }
    }


    public void onRightImageClick(View view) {

    }


    public boolean isUserADControl() {
        return false;
    }

    public boolean isUserEvent() {
        return false;
    }

    private void goBack(View view) {
        this.onBackPressed();
    }

    /**
     * Writes into the layout's tvTitle view instead of the window title, and does nothing when the
     * layout has no such view.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView textView = findViewById(R.id.tvTitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

    public abstract int initContentView(Bundle savedInstanceState);


    /***
     * 对应  DialogVipHint 的CallBack
     *
     */
    private void onVipHintConfirm(final String t) {
        // Only the callback value "1" does anything. A non-empty stored user name opens VipDialog;
        // otherwise the login hint's ok callback starts LoginSingActivity.
        if (t.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                VipDialog dialog = new VipDialog(this) {
                };
                dialog.show();
            } else {
                DialogLogHintNew dialog = DialogLogHintNew.newInstance();
                dialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String s) {
                        BaseActivity.this.startActivity(new Intent(BaseActivity.this, LoginSingActivity.class));
                    }
                });
                dialog.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    public void showScaleVipDialog() {
        showVipDialog(1);
    }

    public void showVipDialog(final int type) {
        // Type 0 shows the dialog with no message; any other type, such as the 1 passed by
        // showScaleVipDialog, uses the zoom-unlock message.
        DialogVipHint dialog = DialogVipHint.newInstance(type == 0 ? null : "想要继续放大，请解锁VIP会员");
        dialog.setCallBack(s -> onVipHintConfirm(s));
        dialog.show(getSupportFragmentManager(), "DialogVipHint");
    }

    public void goIntentSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Any failure to start the app details screen is caught and only printed.
        try {
            startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the location settings screen
        if (requestCode == 9007) {
            // 9007 is the request code that BaseFragment.openLocationSettings uses. On return, the
            // location permission is requested; a grant posts a RefreshEvent on EventBus and a
            // denial does nothing.
            PermissionHelper.requestFromActivity(this, PermissionHelper.REQUEST_LOCATION, PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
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
