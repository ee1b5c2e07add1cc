/*
 * Shows an about screen with the app icon loaded through Glide with rounded corners, the support
 * QQ value read from app configuration, the app name, the version and an ad. The base class takes
 * the layout from initContentView132 and then calls initView132, which fills the views. onResume
 * shows the ad in the ad container each time the screen comes back to the foreground.
 */
package com.norvivia.zh132.ui;

import android.os.Bundle;

import lib.app.util.AppInfoUtils;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityAboutMeBinding;

public class AboutMeActivity132 extends BaseActivity<ActivityAboutMeBinding> {
    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }
    @Override
    public boolean isUserADControl132() {
        // Returning true makes the base class create adControl before initView132, and onResume
        // relies on that non-null control.
        return true;
    }
    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("关于我们");

        // 获取APP图标
        int appIcon = AppInfoUtils.getAppIcon(this);
        // RoundedCorners takes its radius in pixels, so the corners stay 10 px whatever the screen
        // density.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(10));
        Glide.with(this).load(appIcon)
                .apply(requestOptions)
                .into(viewBinding.ivAppIcon);
        // 获取客服QQ
        String kefuQQ = AppInfoUtils.getConfigValue(this,"KEFU_QQ");
        // A null config value would be concatenated as the literal text null.
        viewBinding.tvKefuQQ.setText("客服QQ："+kefuQQ);
        // 获取应用名称
        String appName = AppInfoUtils.getAppName(this);
        viewBinding.tvAppName.setText(appName);

        initVersion();

    }

    /**
     * The version text (the installed versionName) is set only when the app icon id is non-zero;
     * otherwise the layout's text is kept.
     */
    private void initVersion() {
        int appIcon = AppInfoUtils.getAppIcon(this);
        if (appIcon != 0) {
            viewBinding.tvVersion.setText("V" + AppUtils.getAppVersionName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }
}
