/*
 * Base for the app's data-bound screens. onCreate applies a transparent status bar with dark
 * icons, binds the layout from initContentView132, optionally creates an ad control and registers
 * on EventBus, then calls initView132 for subclass setup. Subclasses opt in to ads and events by
 * overriding the two boolean hooks, and onDestroy undoes both. It also offers a shared title bar,
 * a loading dialog, and a GPS check whose settings round trip ends by requesting location
 * permission and posting a RefreshPositionEvent.
 */
package com.norvivia.zh132.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.ad.control.AdControl;
import com.project.app.utils.GeoUtil;
import lib.location.core.utils.PermissionConstants;
import lib.location.core.utils.PermissionUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;
import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * ------------------------------------
 * Activity基类
 * ------------------------------------
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set in onCreate from the layout id that initContentView132 returns; subclasses can use it
     * from initView132 onward.
     */
    public V viewBinding;

    /**
     * The loading dialog last shown, or null; showLoadDialog replaces it and destroyProgress
     * clears it.
     */
    private BaseCircleDialog circleDialog;

    /**
     * Stays null unless isUserADControl132 returns true, so a subclass that uses it must override
     * that hook.
     */
    public AdControl adControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init();//   所有子类都将继承这些相同的属性
        // The binding has to exist before initView132 runs at the end of this method, since
        // subclasses fill their views through it.
        viewBinding = DataBindingUtil.setContentView(this, initContentView132(savedInstanceState));
        if (isUserADControl132()) {
            adControl = new AdControl();
        }
        // The isRegistered guard avoids EventBus rejecting a second registration of the same
        // subscriber; EventBus also rejects a class without @Subscribe methods, so a subclass
        // overriding isUserEvent132 needs at least one.
        if (isUserEvent132()) {
            // 这里注册事件总线
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        initView132();
    }

    public abstract int initContentView132(Bundle savedInstanceState);

    // 是否使用事件总线监听
    public boolean isUserEvent132() {
        return false;
    }

    public boolean isUserADControl132() {
        return false;
    }


    public void initView132() {

    }


    public void clickRight132() {

    }

    //定制标题
    public TextView mClear;

    /**
     * Looks up the shared title bar views by id and binds whichever exist, so a layout without a
     * title bar just skips each step.
     */
    public void getCustomTitle132(String title) {
        TextView titleView = findViewById(R.id.mTitle);
        ImageView back = findViewById(R.id.imgClickFinish);
        mClear = findViewById(R.id.clearText);
        if (titleView != null) {
            titleView.setText(title);
        }

        if (mClear != null) {
            mClear.setOnClickListener(this::onClickRightText);
        }
        if (back != null) {
            back.setOnClickListener(this::onClickBack);
        }
    }

    private void onClickRightText(View v) {
        clickRight132();
    }

    private void onClickBack(View v) {
        finish();
    }

    /**
     * Each call dismisses the dialog it replaces, so hideLoadDialog always closes the one shown.
     */
    public void showLoadDialog(boolean cancelable) {
        hideLoadDialog();
        circleDialog = new CircleDialog.Builder()
                .setWidth(0.5f)
                .setCanceledOnTouchOutside(cancelable)
                .setCancelable(cancelable)
                .setProgressText("努力加载中")
                .setProgressStyle(ProgressParams.STYLE_SPINNER)
                .show(getSupportFragmentManager());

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
    public boolean isPermiss() {
        // Below API 23 no check is made and true is returned. Otherwise, when GPS is off, a dialog
        // opens location settings with request code 9007, and false is returned at once without
        // waiting for the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GeoUtil.isGpsEnabled(this)) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .configTitle(params -> params.isShowBottomDivider = true)
                        .setWidth(0.8f)
                        .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                        .setNegative("暂不", null)
                        .setPositive("打开", this::openLocationSettings)
                        .show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    private boolean openLocationSettings(View v) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 9007 links back to openLocationSettings. resultCode is not checked, so however the
        // settings screen was left, location permission is requested; if it is granted, a
        // RefreshPositionEvent is posted for subscribers, and denial does nothing.
        if (requestCode == 9007) {
            PermissionUtils.requestPermission(this, PermissionUtils.PERMISSIONS, PermissionConstants.LOCATION, new PermissionUtils.PermissionCallback() {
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

    /**
     * Opens this app's system details page. If no activity handles the intent, the exception is
     * printed. Request code 111 matches nothing in this class's onActivityResult.
     */
    public void goIntentSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);//注意这里是包名
        intent.setData(uri);
        try {
            startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog, releases the ad control and unregisters from EventBus, undoing
        // what onCreate set up.
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
        }
        if (isUserEvent132()) {
            // 注销事件总线
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }


    // 销毁对话框
    public void destroyProgress(){
        hideLoadDialog();
        // Dropping the reference after dismissing lets a later hideLoadDialog call skip the old
        // dialog.
        circleDialog = null;
    }

}
