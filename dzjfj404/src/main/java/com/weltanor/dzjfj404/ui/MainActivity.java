/*
 * Hosts five main pages in a ViewPager2 with swiping turned off, so pages change only through the
 * five bottom buttons. Each button click jumps to its page, and setTab then repaints all five icon
 * and label pairs from the pager's current item. initView finds the views, wires the buttons to
 * onClick and builds the pager, so it fills every field that onClick and setTab read. It also
 * stores a first-use timestamp once in shared preferences, shows a banner ad on each resume, and
 * needs two quick back presses to exit.
 */
package com.weltanor.dzjfj404.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityNewMainBinding;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<ActivityNewMainBinding> implements View.OnClickListener {

    /**
     * The order of this list fixes the page indices: the fragment at index n is shown for button
     * n+1 and is highlighted by setTab when the current item is n.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private LinearLayout mLinBanner;
    private ImageView mImg1;
    private ImageView mImg2;
    private ImageView mImg3;
    private ImageView mImg4;
    private ImageView mImg5;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private LinearLayout mBtn1;
    private LinearLayout mBtn2;
    private LinearLayout mBtn3;
    private LinearLayout mBtn4;
    private LinearLayout mBtn5;
    private ViewPager2 viewPager2;
    private MapFragment mapFragment;
    private boolean mFlag;

    /**
     * viewPager2 must already be found when this runs, which is why initView calls it only after
     * the findViewById for the pager.
     */
    private void initViewPager() {
        mapFragment = MapFragment.newInstance();

        mFragments.add(mapFragment);
        mFragments.add(FindVistaFragment.newInstance());
        mFragments.add(new DecibelMeterFragment());
        mFragments.add(PositionFragment.newInstance());
        mFragments.add(MeFragment.newInstance());


        MyPagerAdapter adapter = new MyPagerAdapter(this);
        // The adapter keeps a reference to this same list, not a copy, so its page count follows
        // the size of mFragments.
        adapter.setFragments(mFragments);

        viewPager2.setAdapter(adapter);
        // With only five pages, a limit of 5 keeps every fragment attached once it is created,
        // instead of rebuilding pages the user has left.
        viewPager2.setOffscreenPageLimit(5);
        // Swiping is off, so setTab, which runs only from onClick, stays in step with the page
        // that is shown.
        viewPager2.setUserInputEnabled(false);
        // The callback only forwards to the base methods and does not update the tab look.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    /**
     * Serves pages straight from the given list instead of building new fragments, so
     * createFragment returns the stored instance for each position.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {
        //存储数据
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        //存储数据
        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            //返回fragment在集合中的位置
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // Before setFragments is called the list is null, and the pager then reports no pages
            // instead of failing.
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Override
    public void initView() {
        mLinBanner = findViewById(R.id.banner);

        mImg1 = findViewById(R.id.img1);
        mImg2 = findViewById(R.id.img2);
        mImg3 = findViewById(R.id.img3);
        mImg4 = findViewById(R.id.img4);
        mImg5 = findViewById(R.id.img5);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mTv3 = findViewById(R.id.tv3);
        mTv4 = findViewById(R.id.tv4);
        mTv5 = findViewById(R.id.tv5);

        mBtn1 = findViewById(R.id.btn1);
        mBtn2 = findViewById(R.id.btn2);
        mBtn3 = findViewById(R.id.btn3);
        mBtn4 = findViewById(R.id.btn4);
        mBtn5 = findViewById(R.id.btn5);

        mBtn1.setOnClickListener(this);
        mBtn2.setOnClickListener(this);
        mBtn3.setOnClickListener(this);
        mBtn4.setOnClickListener(this);
        mBtn5.setOnClickListener(this);


        viewPager2 = findViewById(R.id.view_pager);
        initViewPager();
        // USE_TIME is written only while it reads 0, the default passed here, so it keeps the time
        // of the first launch and later launches leave it alone.
        if ((Long) SharePreferenceUtils.get("USE_TIME", 0L) == 0L) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_main;
    }

    /**
     * Each pair gets the selected image and blue text when its index equals the current item, and
     * the plain image and grey text otherwise. For example, with current item 2 only mImg3 and
     * mTv3 take the selected look.
     */
    private void setTab() {
        if (viewPager2 != null) {
            mImg1.setImageResource(viewPager2.getCurrentItem() == 0 ? R.mipmap.maintab_1_sec : R.mipmap.maintab_1_);
            mTv1.setTextColor(viewPager2.getCurrentItem() == 0 ? Color.parseColor("#0070ff") : Color.parseColor("#707070"));
            mImg2.setImageResource(viewPager2.getCurrentItem() == 1 ? R.mipmap.maintab_2_sec : R.mipmap.maintab_2_);
            mTv2.setTextColor(viewPager2.getCurrentItem() == 1 ? Color.parseColor("#0070ff") : Color.parseColor("#707070"));
            mImg3.setImageResource(viewPager2.getCurrentItem() == 2 ? R.mipmap.maintab_3_sec : R.mipmap.maintab_3_);
            mTv3.setTextColor(viewPager2.getCurrentItem() == 2 ? Color.parseColor("#0070ff") : Color.parseColor("#707070"));
            mImg4.setImageResource(viewPager2.getCurrentItem() == 3 ? R.mipmap.maintab_4_sec : R.mipmap.maintab_4_);
            mTv4.setTextColor(viewPager2.getCurrentItem() == 3 ? Color.parseColor("#0070ff") : Color.parseColor("#707070"));
            mImg5.setImageResource(viewPager2.getCurrentItem() == 4 ? R.mipmap.maintab_5_sec : R.mipmap.maintab_5);
            mTv5.setTextColor(viewPager2.getCurrentItem() == 4 ? Color.parseColor("#0070ff") : Color.parseColor("#707070"));
        }
    }

    /**
     * Time of the last back press that showed the toast, or 0 before any press.
     */
    private long lastBackTime;

    @Override
    public void onBackPressed() {
        // Back needs two presses within 1500 ms to exit; the first press, or one after a longer
        // gap, only shows a toast and restarts the window. With lastBackTime at 0 the first press
        // always falls into the toast branch.
        long sinceLastBack = System.currentTimeMillis() - lastBackTime;
        if (sinceLastBack > 1500) {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.zayctccx, Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each button selects its page with no scroll animation and then calls setTab. setTab must
        // come after setCurrentItem because it reads the new current item.
        switch (v.getId()) {
            case R.id.btn1:
                viewPager2.setCurrentItem(0, false);
                setTab();
                break;
            case R.id.btn2:
                viewPager2.setCurrentItem(1, false);
                setTab();
                break;
            case R.id.btn3:
                viewPager2.setCurrentItem(2, false);
                setTab();
                break;
            case R.id.btn4:
                viewPager2.setCurrentItem(3, false);
                setTab();
                break;
            case R.id.btn5:
                viewPager2.setCurrentItem(4, false);
                setTab();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume with the banner container, not only when the activity is first
        // created.
        adControl.showBannerAd(mLinBanner, this);
    }
}
