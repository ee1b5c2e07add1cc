/*
 * Share screen that shows an image loaded from a URL built from the configured app download
 * address, 120dp square and rounded by GlideRectRound with a value of 12. Its button shares the
 * app. The image falls back to the default share URL, while the share choice checks the configured
 * value alone.
 */
package com.norvivia.zh132.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityShareAppBinding;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.view.GlideRectRound;

import lib.app.util.AppInfoUtils;
import c.p.a.e.ImageUrlUtils;
import lib.common.base.util.ShareUtils;
import lib.display.core.common.util.DensityUtils;

public class ShareAppActivity132 extends BaseActivity<ActivityShareAppBinding> {
    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("分享应用");
        Glide.with(this)
                .load(ImageUrlUtils.buildUrl(
                CacheUtils.getLoginData().getConfig("app_download_url", AppInfoUtils.getDefaultShareUrl(this)), DensityUtils.dp2px(120f), DensityUtils.dp2px(120f), null))
                .transform(new GlideRectRound(this, 12))
                .into(viewBinding.iconImage);
        viewBinding.shareButton.setOnClickListener(this::onShareClick);
    }

    private void shareApp() {
        // With no configured download URL, e.g. an empty config entry, the generic share is used;
        // otherwise the share includes the download URL.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtils.shareDefault(this);
        } else {
            ShareUtils.shareWithDownloadUrl(this);
        }
    }

    private void onShareClick(View view) {
        shareApp();
    }

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is placed again on every resume.
        adControl.showBannerAd(viewBinding.adLayout, this);
    }
}
