/*
 * Runs the launch screen. On first launch, a privacy dialog must be accepted before anything
 * initializes; on later launches, initialization starts at once. Initialization starts SDKs and
 * analytics, logs in or loads configuration, and requests a splash ad from a background thread.
 * Handler message 1 is a one-second delayed jump used after the ad or when ads are off, and
 * message 2 is a seven-second fallback. Both messages end in startMainActivity, and isOnStop with
 * isToMain defer that jump until onResume while the screen is in the background.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adsdk.core.common.RoundCornerTransform;
import lib.ad.core.common.SplashAdListener;
import common.util.app.config.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.rqny.cjditu.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.databinding.ActivitySplLaunchBinding;
import com.weltanor.dzjfj404.dialog.DialogPrivacy;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.event.AutoLoginEvent;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplLaunchActivity extends BaseActivity<ActivitySplLaunchBinding> {
    private DialogPrivacy privacyPolicyDialog;
    /**
     * Makes initAds return early while a load is in progress; loadSplashAd resets it right after
     * posting the ad request, not once the ad shows.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /* 是否点击了广告 */
    private boolean isClickAd = false;
    /* 页面是否已进入后台 */
    public boolean isOnStop = false;
    /**
     * 是否已到跳转主页的时机
     */
    private boolean isToMain = false;
    /**
     * Counts splash failures. Failures 1 to 3 retry, and the fourth jumps onward, so there are at
     * most four attempts.
     */
    private int failCount;

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * With no stored user name only configuration is loaded; otherwise the stored credentials are
     * used to log in.
     */
    private void autoLogin() {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            LoginNet.login(CacheUtils.getUserPassword().getUserName(),
                           CacheUtils.getUserPassword().getPassword());
        }
    }

    /**
     * AppConfig.init runs on the worker thread started by initAds, while the ad or the fallback
     * jump is posted to the main thread because it touches views.
     */
    private void loadSplashAd() {
        AppConfig.init(this, "appstore", "MAP_VR");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.isAdEnabled()) {
                    adControl.showSplashAd(SplLaunchActivity.this, viewBinding.splashContainer, null, listener);
                } else {
                    jumpDelay();
                }

            }
        });
        isLoading.set(false);
    }

    private void initAds() {
        if (isLoading.get()) {
            return;
        }
        isLoading.set(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        new Thread(() -> {

            loadSplashAd();
        }).start();
    }

    /**
     * Fallback message 2 is scheduled before the SDK, analytics, login and ad steps; onAdShow
     * cancels it once an ad appears.
     */
    private void initAll() {
        // 增加适配, 防止出现足够时间的白屏
        handler.sendEmptyMessageDelayed(2, 7000);
        MyApplication.getInstance().initSdk();
        initUmeng();
        autoLogin();
        initAds();
    }

    private void initIcon() {
        int icon = PublicUtil.getIconDrawable(this);
        // An icon id of 0 means there is no icon, so no image load is started.
        if (icon != 0) {
            RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundCornerTransform(10));
            Glide.with(this).load(icon).apply(options).into(viewBinding.ivIcon);
        }
    }

    private void initUmeng() {
        String umengChannel = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // A channel of "360" becomes "c360" before it is used as a metadata key.
        if ("360".equals(umengChannel)) {
            umengChannel = "c" + umengChannel;
        }
        UMConfigure.init(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, umengChannel), UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置自动收集页面信息
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 增加非广告的延迟跳转
     */
    private void jumpDelay() {
        // Copies the stored good-rating flag from the "userinfo" preferences into AdGlobal before
        // leaving the screen.
        lib.ad.core.AdGlobal.hasGoodRating = getSharedPreferences("userinfo", Context.MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
        // Removing any pending message 1 first means repeated calls restart a single one-second
        // timer instead of queueing several jumps.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void jumpWhenCanClick() {
        /*点击跳过或者等针拍完关闭 */
        jumpDelay();
    }

    /**
     * Cancel closes this screen without initializing. Accepting saves the flag that makes later
     * launches skip the dialog, then initializes.
     */
    private void showPrivacyDialog() {
        DialogPrivacy privacyPolicyDialog = DialogPrivacy.newInstance();
        privacyPolicyDialog.setCallBack(new DialogPrivacy.PrivacyCallback() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void ok(String s) {
                SharePreferenceUtils.put("isReadPrivacy", true);
                initAll();
            }
        });
        privacyPolicyDialog.show(getSupportFragmentManager(), "DialogPrivacy");
    }

    public SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdFailed(String message) {
            // A failure retries with this same listener, so the count keeps growing across
            // attempts.
            failCount += 1;
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.showSplashAd(SplLaunchActivity.this, viewBinding.splashContainer, null, listener);
            }
        }

        @Override
        public void onAdShow() {
            handler.removeMessages(2);
        }

        @Override
        public void onAdDismissed() {
            // Without a click, the app jumps after one second. After a click it re-arms the
            // seven-second fallback, and onResume also restarts the one-second jump when the user
            // returns.
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                handler.sendEmptyMessageDelayed(2, 7000);
            }

        }

        @Override
        public void onAdTick(long millisUntilFinished) {

        }
    };
    /**
     * Runs on the main looper, and every message, whatever its code, calls startMainActivity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            startMainActivity();
        }
    };

    private void startMainActivity() {
        // The flag is set before the background check so that onResume can finish a jump deferred
        // here.
        isToMain = true;
        //页面已进入后台时不跳转，回到前台后在 onResume 中再跳转
        if (isOnStop) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Only a failed login shows a message; success and a null event are ignored.
        if (event != null) {
            if (!event.isSuccess()) {
                Snackbar.make(viewBinding.splashContainer, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        /**设置状态栏透明*/
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).navigationBarEnable(false).init();
        initIcon();
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        handler.removeMessages(2);
        // Passing null clears every pending message and callback, so no jump fires after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnStop = false;
        // A deferred jump takes priority; otherwise, returning from a clicked ad restarts the
        // one-second jump.
        if (isToMain) {
            startMainActivity();
        } else if (isClickAd) {
            jumpDelay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isOnStop = true;
    }
}
