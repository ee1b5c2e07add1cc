package com.weltanor.dzjfj404.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import c.c.a.b;
import c.m.a.b.e.a_2;
import c.p.a.e.ImageUrlUtils;
import c.p.a.e.ShareHelper;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityShareAppBinding;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.weltanor.dzjfj404.view.GlideRectRound;

/**
 * Shows an image built from the download-URL config, with the app name as fallback, and shares the
 * app.
 */
public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> implements View.OnClickListener {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("分享应用");

        // Image built at 100x100 scaled units and drawn with a 12 rounded-corner transform.
        b.v(this).p(ImageUrlUtils.buildUrl(CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)),
                a_2.b(100.0F), a_2.b(100.0F), null)).c0(new GlideRectRound(this, 12)).s0(viewBinding.imageView);

        viewBinding.fsdfText.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Compares against R.id.fsdf, while the listener is set on fsdfText, so this only runs if
        // both name the same view id.
        if (id == R.id.fsdf) {
            shareApp();
        }
    }

    private void shareApp() {
        // A blank download URL falls back to sharing plain text; otherwise a link is shared.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareHelper.shareText(this);
        } else {
            ShareHelper.shareLink(this);
        }
    }
}
