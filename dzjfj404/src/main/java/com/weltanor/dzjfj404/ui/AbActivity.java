/*
 * Shows an about screen with a title, a contact line built from a metadata value, and the app icon
 * with a version label, and places an ad into adLayout on every resume.
 */
package com.weltanor.dzjfj404.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.adsdk.core.common.RoundCornerTransform;

import com.bumptech.glide.Priority;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityAboutMeBinding;
import com.weltanor.dzjfj404.net.util.PublicUtil;

public class AbActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("关于我们");

        // The label is joined with whatever PublicUtil.metadata returns for the KEFU_QQ key.
        viewBinding.appNameText.setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));


        initIcon();


    }

    /**
     * The icon and the version text are set only when PublicUtil.getIconDrawable returns a nonzero
     * resource id; with 0 both keep their layout defaults. Glide applies center crop, then a
     * RoundCornerTransform built with 10.
     */
    private void initIcon() {
        int iconDrawable = PublicUtil.getIconDrawable(this);
        if (iconDrawable != 0) {

            RequestOptions imageOptions = new RequestOptions().centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundCornerTransform(10));
            Glide.with(this)
                    .load(iconDrawable)
                    .apply(imageOptions)
                    .into(viewBinding.iconImage);

            viewBinding.appQqText.setText("V2.0.0");
        }
    }

    /**
     * Returning true makes BaseActivity create adControl, which onResume needs.
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLayout, this);
    }

}
