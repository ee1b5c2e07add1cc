/*
 * Compass screen that only sets its title and, on each resume, places a banner ad in its ad
 * layout; onPause adds nothing beyond the base class.
 */
package com.norvivia.zh132.ui;

import android.os.Bundle;

import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivitySouthgBinding;

public class SoGActivity132 extends BaseActivity<ActivitySouthgBinding> {
    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_southg;
    }

    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("指南针");
    }

    /**
     * Returns true so this screen is treated as one that shows ads.
     */
    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
    }
}
