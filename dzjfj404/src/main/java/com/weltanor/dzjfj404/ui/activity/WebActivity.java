/*
 * Shows one scenic spot. startMe passes the ScenicSpotVO as a serializable extra, and initView
 * reads it back to fill the title and introduction and to load its url into an AgentWeb view. The
 * info button opens the introduction panel and the close button hides it. A banner ad is shown on
 * each resume.
 */
package com.weltanor.dzjfj404.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityWebBinding;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.ui.BaseActivity;

/**
 * 景点全景页面：标题、全景网页与可关闭的简介
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private AgentWeb mAgentWeb;

    public static void startMe(Context context, ScenicSpotVO spot) {
        Intent intent = new Intent(context, WebActivity.class);
        // The "spot" key must match the getSerializableExtra call in initView.
        intent.putExtra("spot", spot);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Start this activity through startMe so the spot extra is present.
        ScenicSpotVO spot = (ScenicSpotVO) getIntent().getSerializableExtra("spot");
        viewBinding.tvTitle.setText(spot.getTitle());
        viewBinding.tvIntroduce.setText(spot.getIntroduce());
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.ivIntroduce.setOnClickListener(v -> viewBinding.llIntroduce.setVisibility(View.VISIBLE));
        viewBinding.ivCloseIntroduce.setOnClickListener(v -> viewBinding.llIntroduce.setVisibility(View.GONE));
        // The -1 values are MATCH_PARENT, so the web view fills webContainer.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(spot.getUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initView has run.
        if (mAgentWeb != null) mAgentWeb.destroy();
        super.onDestroy();
    }
}
