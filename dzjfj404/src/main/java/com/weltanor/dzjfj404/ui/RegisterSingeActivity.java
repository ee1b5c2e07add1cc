/*
 * Registration screen. The register button reads and trims the three fields, validates them
 * together with the agreement checkbox, then sends the name and password through
 * LoginNet.registerLogin2. The reply comes back on the main thread as a RegEvent, which ends the
 * progress. It then either closes the screen with a success toast or shows the error. The other
 * controls open the terms or privacy page, close the screen, or toggle agreement.
 */
package com.weltanor.dzjfj404.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import common.base.app.util.InputChecker;
import common.base.app.util.ToastUtils;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityGisterBinding;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.event.RegEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterSingeActivity extends BaseActivity<ActivityGisterBinding> implements View.OnClickListener {

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gister;
    }

    /**
     * InputChecker receives the agreement checkbox and this activity as well as the three fields.
     * Progress and the request start only when it passes, and confirmPassword serves only that
     * check.
     */
    private void register(String name, String password, String confirmPassword) {

        boolean checkResult = InputChecker.checkRegister(name, password, confirmPassword, viewBinding.agreeCheckBox, this);
        if (checkResult) {
            showProgress();
            LoginNet.registerLogin2(name, password);
        }
    }

    @Override
    public void initView() {
        super.initView();

        findViewById(R.id.clickFinish).setOnClickListener(view -> onCloseClick(view));
        // Tapping anywhere on the agreement row flips the checkbox, not just the box itself.
        viewBinding.httpLayout.setOnClickListener(v -> onAgreeToggle(v));
        findViewById(R.id.tvGister).setOnClickListener(this);
        findViewById(R.id.tvAgr).setOnClickListener(this);
        findViewById(R.id.tvPri).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvPri:
                HttpPrivacy2Activity.startIntent(this, 2);
                break;
            case R.id.tvAgr:
                HttpPrivacy2Activity.startIntent(this, 1);
                break;
            case R.id.tvGister:
                // The fields are trimmed, so leading or trailing spaces in a password are dropped
                // before checking and sending.
                String name = viewBinding.nameEditText.getText().toString().trim();
                String password = viewBinding.passwordEditText.getText().toString().trim();
                String confirmPassword = viewBinding.confirmPasswordEditText.getText().toString().trim();
                register(name, password, confirmPassword);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the ad is requested again after returning from the terms or
        // privacy screens.
        adControl.showAd(viewBinding.adLayout, this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegEvent regEvent) {
        hideProgress();
        // A non-null name marks success. Otherwise the server message is shown, or a fixed failure
        // text when that message is null or empty.
        if (regEvent.name != null) {
            ToastUtils.showToastRes(this, R.string.register_success, Toast.LENGTH_SHORT);
            finish();

        } else {
            String message = TextUtils.isEmpty(regEvent.msg) ? "注册失败" : regEvent.msg;
            ToastUtils.showToastText(this, message, Toast.LENGTH_SHORT);
        }
    }


    private void onCloseClick(View view) {
        finish();
    }

    private void onAgreeToggle(View view) {
        viewBinding.agreeCheckBox.setChecked(!viewBinding.agreeCheckBox.isChecked());
    }
}
