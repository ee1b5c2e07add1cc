/*
 * Shows a rounded image built from the app download link config and lets the user share the app:
 * as a link when that config is set, and as text otherwise.
 */
package com.weltanor.dzjfj404.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import c.p.a.e.ImageUrlUtils;
import c.p.a.e.ShareHelper;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityShareAppBinding;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.weltanor.dzjfj404.view.GlideRectRound;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> implements View.OnClickListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("分享应用");

        // The image URL is built by ImageUrlUtils from the "app_download_url" config, falling back
        // to the app name. The image is 100dp square with corner rounding of 12.
        Glide.with(this).load(ImageUrlUtils.buildUrl(CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)),
                DensityUtil.dp2px(100.0F), DensityUtil.dp2px(100.0F), null)).transform(new GlideRectRound(this, 12)).into(viewBinding.imageView);

        viewBinding.fsdfText.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown in adLinearLayout on every resume.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fsdf) {
            shareApp();
        }
    }

    private void shareApp() {
        // Here the fallback is an empty string, so a missing config counts as unset and text is
        // shared.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareHelper.shareText(this);
        } else {
            ShareHelper.shareLink(this);
        }
    }
}
