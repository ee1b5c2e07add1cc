/*
 * Login and register screen with two tabs that share one set of input fields; mTag records which
 * tab is active and decides what the submit button does. Login checks for empty fields, shows a
 * spinner dialog and sends the credentials through NetManager.logNet; the AutoLoginEvent that
 * comes back over EventBus dismisses the dialog and either shows the error or closes the screen.
 * Register validates the input and the agreement checkbox, then calls HttpManager.regis with
 * onRegisterResult. On success that callback posts an EventRegister, which registerEvent turns
 * into a login with the new credentials. The agreement links open HttpPrivacy3Activity132 with the
 * matching type.
 */
package com.norvivia.zh132.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mylhyl.circledialog.CircleDialog;
import common.base.app.util.InputChecker;
import base.main.app.util.ToastUtils2;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityLogin4Binding;
import com.norvivia.zh132.net.HttpManager;
import com.norvivia.zh132.net.NetManager;
import com.norvivia.zh132.net.event.AutoLoginEvent;
import com.norvivia.zh132.net.event.EventRegister;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class Login132Activity extends BaseActivity<ActivityLogin4Binding> {

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_login4;
    }

    /**
     * The whole agreement row acts as the checkbox: a tap flips its checked state.
     */
    private void toggleAgreement(View view) {
        viewBinding.agreementCheck.setChecked(!viewBinding.agreementCheck.isChecked());
    }

    private void openUserAgreement(View view) {
        HttpPrivacy3Activity132.startIntent(this, HttpPrivacy3Activity132.TYPE_USER_AGREEMENT);
    }

    private void openPrivacyPolicy(View view) {
        HttpPrivacy3Activity132.startIntent(this, HttpPrivacy3Activity132.TYPE_AGREEMENT);
    }
    /**
     * Starts at 0, so the submit button logs in until the register tab is tapped.
     */
    private int mTag; // 0: login, 1: register

    /**
     * The caller passes trimmed text. An empty username or password shows a toast and sends no
     * request.
     */
    private void login(String username, String password) {

        if (TextUtils.isEmpty(username)) {
            ToastUtils2.showRes(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils2.showRes(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        // Shows a non-cancellable progress dialog. loginEvent dismisses it when the login result event
        // arrives.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setWidth(0.5f);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.setProgressText("正在登陆...");
        builder.setProgressStyle(ProgressParams.STYLE_SPINNER);
        // Kept in circleDialog so loginEvent can dismiss it when the result arrives.
        circleDialog = builder.show(getSupportFragmentManager());
        // The outcome comes back as an AutoLoginEvent handled by loginEvent.
        NetManager.logNet(username, password);


    }
    private BaseCircleDialog circleDialog;



    /**
     * Passed to HttpManager.regis as the result callback, and the UI work runs through
     * runOnUiThread. An empty account means failure, and then pass carries the error text, with
     * "注册失败" used when that is empty too.
     */
    private void onRegisterResult(String account, String pass) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the loading dialog opened by register's showLoadDialog.
                hideLoadDialog();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils2.showText(Login132Activity.this, TextUtils.isEmpty(pass) ? "注册失败" : pass,
                        Toast.LENGTH_SHORT);
                } else {
                    // Posts the new credentials, which registerEvent receives to log straight in.
                    EventBus.getDefault().post(new EventRegister(account, pass));
                    ToastUtils2.showText(Login132Activity.this, "注册成功", Toast.LENGTH_SHORT);
                    finish();
                }
            }
        });
    }

    /**
     * InputChecker.checkRegister gets the two passwords and the agreement checkbox; the loading
     * dialog and request start only when it returns true.
     */
    private void register(String account, String pass, String pass2) {
        if (InputChecker.checkRegister(account, pass, pass2,viewBinding.agreementCheck, this)) {
            showLoadDialog(false);
            HttpManager.regis(account,
                pass, this::onRegisterResult);
        }
    }

    private void showMessage(String msg) {
        ToastUtils2.showText(this, msg, Toast.LENGTH_SHORT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(EventRegister reg) {
        // An event with a null name is ignored.
        if (reg.name != null)
            login(reg.name, reg.password);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // circleDialog is null only if login has never run; it is not cleared afterwards, so later
        // events call dismiss on the same dialog again.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (event != null) {
            if (!event.isSuccess()) {
                // The "" + concatenation turns a null message into the text "null" instead of
                // throwing.
                showMessage("" + event.getMsg());
            } else {
                finish();
            }

        }
    }

    @Override
    public void initView132() {
        super.initView132();

        getCustomTitle132("");


        viewBinding.loginTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching from the other tab clears all three inputs; tapping the tab that is
                // already active keeps what was typed.
                if (mTag != 0) {
                    viewBinding.accountEdit.setText("");
                    viewBinding.passwordEdit.setText("");
                    viewBinding.confirmPasswordEdit.setText("");
                }
                mTag = 0;
                viewBinding.loginTab.setBackgroundResource(R.mipmap.login_icon_login_1_s);
                viewBinding.registerTab.setBackgroundResource(R.mipmap.login_icon_regis_1_n);
                viewBinding.loginTab.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.registerTab.setTextColor(Color.parseColor("#28B6D0"));
                viewBinding.agreementLayout.setVisibility(View.GONE);
                viewBinding.confirmLayout.setVisibility(View.GONE);
                viewBinding.submitButton.setText("登录");
            }
        });

        viewBinding.registerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the login tab: inputs are cleared only when switching from login mode.
                if (mTag != 1) {
                    viewBinding.accountEdit.setText("");
                    viewBinding.passwordEdit.setText("");
                    viewBinding.confirmPasswordEdit.setText("");
                }
                mTag = 1;
                viewBinding.loginTab.setTextColor(Color.parseColor("#28B6D0"));
                viewBinding.registerTab.setTextColor(Color.parseColor("#ffffff"));
                viewBinding.loginTab.setBackgroundResource(R.mipmap.login_icon_login_1_n);
                viewBinding.registerTab.setBackgroundResource(R.mipmap.login_icon_regis_1_s);
                viewBinding.agreementLayout.setVisibility(View.VISIBLE);
                viewBinding.confirmLayout.setVisibility(View.VISIBLE);
                viewBinding.submitButton.setText("注册");
            }
        });
        viewBinding.agreementLayout.setOnClickListener(this::toggleAgreement);
        viewBinding.userAgreementText.setOnClickListener(this::openUserAgreement);
        viewBinding.privacyPolicyText.setOnClickListener(this::openPrivacyPolicy);

        viewBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In login mode the confirm-password field is not read.
                if (mTag == 0) {
                    login(viewBinding.accountEdit.getText().toString().trim(), viewBinding.passwordEdit.getText()
                        .toString().trim());
                } else {
                    register(viewBinding.accountEdit.getText().toString().trim(), viewBinding.passwordEdit.getText()
                        .toString().trim(), viewBinding.confirmPasswordEdit.getText().toString().trim());
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(this.viewBinding.adLayout,this);
    }

    @Override
    public boolean isUserEvent132() {
        return true;
    }

    /**
     * Two-string result callback; onRegisterResult has this same signature.
     */
    public interface RegisterCallback {
        void onResult(String userName, String password);
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }
}
