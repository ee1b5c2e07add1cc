/*
 * Logs a user in with the value from the phone field and a password, gated by an agreement
 * checkbox, and closes once the server reports success. login validates the input, shows a
 * non-cancelable spinner and calls LoginNet.login. The outcome comes back on the main thread as an
 * AutoLoginEvent in loginEvent, which dismisses the spinner and then either toasts the message or
 * finishes. A RegEvent carrying a name runs the same login with the registered credentials,
 * ticking the checkbox first. An ad is shown in adLinearLayout on each resume.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.params.ProgressParams;
import common.base.app.util.ToastUtils;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityLoginBinding;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.event.AutoLoginEvent;
import com.weltanor.dzjfj404.net.event.RegEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//登录
public class LoginSingActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * Set by each login call and dismissed in loginEvent. It is null before the first login, so an
     * earlier event just skips dismissal.
     */
    private BaseCircleDialog circleDialog;

    @Override
    public void initView() {
        super.initView();
        // Tapping anywhere on the row flips the checkbox.
        viewBinding.linHttp.setOnClickListener(view -> onAgreeToggleClicked(view));
        findViewById(R.id.clickFinish).setOnClickListener(view -> onBackClicked(view));
        findViewById(R.id.regGs).setOnClickListener(view -> onRegisterClicked(view));
        // tvLo is handled through this activity's onClick.
        findViewById(R.id.tvLo).setOnClickListener(this);
    }

    private void onAgreeToggleClicked(View view) {
        viewBinding.checkBox.setChecked(!viewBinding.checkBox.isChecked());
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void login(String name, String password) {
        // Checks run in order: name, then password, then the agreement checkbox. The first failure
        // toasts and returns before any dialog or network call.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }

        if (!viewBinding.checkBox.isChecked()) {
            ToastUtils.showToastText(this, "请同意和阅读用户协议", Toast.LENGTH_SHORT);
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setWidth(0.6f);
        builder.setProgressText("正在登陆...");
        builder.configProgress(new ConfigProgress() {
            @Override
            public void onConfig(ProgressParams params) {
                params.indeterminateColor = Color.parseColor("#E9AD44");
            }
        });
        builder.setProgressStyle(ProgressParams.STYLE_SPINNER);
        // Handle kept so loginEvent can close the spinner when the result arrives.
        circleDialog = builder.show(getSupportFragmentManager());
        // The result arrives asynchronously as an AutoLoginEvent handled in loginEvent.
        LoginNet.login(name, password);
    }


    private void onRegisterClicked(View view) {
        startActivity(new Intent(this, RegisterSingeActivity.class));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regEvent(RegEvent event) {
        // A RegEvent without a name carries no credentials and is ignored.
        if (event.name != null) {
            // Ticking the box first keeps login's agreement check from stopping this automatic
            // login.
            viewBinding.checkBox.setChecked(true);
            login(event.name, event.password);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        // A null event closes the spinner but leaves the screen open.
        if (event != null) {
            if (!event.isSuccess()) {
                // The "" + makes a String of any message, so a null message shows as "null".
                ToastUtils.showToastText(this, "" + event.getMsg(), Toast.LENGTH_SHORT);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvLo) {
            // Both values are trimmed, so a whitespace-only name becomes empty and shows the
            // not_empty toast.
            login(viewBinding.etPhone.getText().toString().trim(), viewBinding.etPass.getText().toString().trim());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_login;
    }

    public boolean getImmersionBar() {
        return false;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
