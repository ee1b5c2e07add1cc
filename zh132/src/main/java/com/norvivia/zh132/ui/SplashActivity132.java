/*
 * Launch screen that shows the launch image and asks once for privacy consent. It then sets up
 * maps, analytics, login and the splash ad before opening MainActivity132. The main screen is
 * opened only through the handler, either by the 7-second fallback or by the 300 ms message from
 * jumpDelay. The splash ad listener decides when jumpDelay runs: on dismissal, after the fourth
 * load error, or on return from a clicked ad, while a presented ad cancels the fallback.
 */
package com.norvivia.zh132.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.amap.api.maps.MapsInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.rqny.cjditu.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.databinding.ActivitySplLaunchBinding;
import com.norvivia.zh132.net.BaseDto;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.InterfaceManager.LoginNet;
import com.norvivia.zh132.net.event.AutoLoginEvent;
import com.norvivia.zh132.net.util.SharePreferenceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import lib.ad.core.AdGlobal;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import lib.ad.core.common.SplashAdListener;
import common.util.app.config.AppConfig;
import lib.app.util.AppInfoUtils;
import lib.common.base.dialog.PrivacyPolicyDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity132 extends BaseActivity<ActivitySplLaunchBinding> {
    /**
     * Keeps initAds from starting a second loading thread until loadSplashAd has posted its UI
     * step.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    private PrivacyPolicyDialog privacyPolicyDialog;
    private int failCount;
    /**
     * Set when the splash ad is clicked, so dismissal waits for the user to come back instead of
     * navigating at once.
     */
    private boolean isClickAd = false;

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both window changes come before super.onCreate because the no-title feature must be
        // requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Any message, whatever its what value, opens MainActivity132 and finishes this screen; 1 is
     * sent by jumpDelay and 2 is the 7-second fallback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(SplashActivity132.this, MainActivity132.class);
            startActivity(intent);
            finish();
        }
    };

    private void autoLogin() {
        // Without a stored user name only the remote configs are loaded; otherwise the stored
        // credentials are used to log in, and the outcome arrives as an AutoLoginEvent.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            LoginNet.login(CacheUtils.getUserPassword().getUserName(),
                    CacheUtils.getUserPassword().getPassword());
        }
    }

    private void loadSplashAd() {
        // Runs on the background thread started by initAds; only the ad or jump step is posted to
        // the UI thread.
        AppConfig.init(this, "daohang", new BaseDto().application);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.isSplashEnabled()) {
                    adControl.showSplashAd(SplashActivity132.this,viewBinding.rootLayout, null, listener);
                } else {
                    jumpDelay();
                }
            }
        });
        isLoading.set(false);
    }


    public SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdDismiss() {
            if (!isClickAd) {
                jumpDelay();
            } else {
                // After a click only the 7-second fallback is re-armed; onResume handles the
                // user's return.
                handler.sendEmptyMessageDelayed(2, 7000);
            }
        }

        @Override
        public void onAdError(String msg) {
            failCount++;
            // Errors 1 to 3 retry the ad and the fourth gives up, so the first load plus three
            // retries makes at most four attempts before jumpDelay.
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.showSplashAd(SplashActivity132.this,
                        viewBinding.rootLayout, null, listener);
            }
        }

        @Override
        public void onAdPresent() {
            // Cancels the fallback so the main screen does not replace a visible ad.
            handler.removeMessages(2);
        }

        @Override
        public void onAdTick(long l) {

        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }
    };

    private void initAds() {
        if (isLoading.get()) return;
        isLoading.set(true);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        new Thread(
                this::loadSplashAd
        ).start();
    }

    private void initAll() {
        initMap();
        // Fallback: open the main page if the splash flow does not finish in time
        handler.sendEmptyMessageDelayed(2, 7000);
        initUmeng();
        autoLogin();
        initAds();
    }

    private void initMap() {
        // Privacy consent flags are passed to the map SDK before initMaps, which runs only after
        // the user has agreed.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        MyApplication.getInstance().initMaps();
    }

    private void initUmeng() {
        // the same channel as MyApplication's pre-init (UMENG_CHANNEL's value)
        String channel = AppInfoUtils.getMetaData(this, "UMENG_CHANNEL");
        UMConfigure.init(this, AppInfoUtils.getMetaData(this, "UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void initView132() {
        super.initView132();
        // The flag defaults to false, so a first launch shows the dialog and initialization waits
        // for onAgree; the launch image below loads in both cases.
        if (!((boolean) SharePreferenceUtils.get("isReadPrivacy", false))) {
            showPrivacyDialog();
        } else {
            initAll();
        }
        int launchImage = AppInfoUtils.getLaunchImage(this);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(15));
        Glide.with(this)
                .load(launchImage)
                .apply(options)
                .into(viewBinding.splashImage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Only a failed, non-null event shows the message.
        if (event != null && !event.isSuccess()) {
            Snackbar.make(viewBinding.rootLayout, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void showPrivacyDialog() {
        // One dialog is created and reused, and show is skipped if it is already visible, so
        // repeated calls do not stack dialogs.
        if (privacyPolicyDialog == null) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
            dialog.setOnPrivacyListener(new PrivacyPolicyDialog.OnPrivacyListener() {
                @Override
                public void onAgree() {
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    initAll();
                }
                @Override
                public void onRefuse() {
                    finish();
                }
            });
            privacyPolicyDialog = dialog;
        }
        if (!privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing all pending messages stops a queued navigation from starting MainActivity132
        // after this screen is gone.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public boolean isUserEvent132() {
        return true;
    }

    private void jumpDelay() {
        // Copies the stored praise flag into AdGlobal before leaving, then replaces any pending
        // message 1, so repeated calls give a single jump 300 ms later.
        AdGlobal.hasPraised = getSharedPreferences("userinfo", Context.MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a clicked ad resumes navigation.
        if (isClickAd) jumpDelay();
    }
}
