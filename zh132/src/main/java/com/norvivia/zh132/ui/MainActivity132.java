/*
 * Main screen that shows a home page and a collect page in a ViewPager2, switched only by two tab
 * buttons. initView132 wires the mine button and the tabs, then builds the pager. selectTab keeps
 * the tab colours, the icons and the current page in step. Pressing back opens an exit dialog
 * instead of leaving, and only that dialog's callback finishes the activity.
 */
package com.norvivia.zh132.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityMainBinding;
import com.norvivia.zh132.dialog.DialogExit;

import java.util.ArrayList;
import java.util.List;

public class MainActivity132 extends BaseActivity<ActivityMainBinding> {
    /**
     * This field is assigned only in viewPagerSet, so it stays null until initView132 has run.
     */
    public CollectFragment132 collectFragment;

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Each back press builds a new dialog. The default back handling is never called, so the
        // activity closes only through the callback.
        DialogExit exit = DialogExit.newInstance();
        exit.setCallBack((msg)->{
                    closeApp(msg);
        });
        exit.show(getSupportFragmentManager(),"MainDIAlog");
    }

    /**
     * The message is ignored, so any callback from the dialog closes the screen.
     */
    private void closeApp(String msg) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initView132() {
        viewBinding.btnMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineActivity132.startIntent(MainActivity132.this);
            }
        });
        tabClick();
        viewPagerSet();
    }

    private void selectHomeTab(View view) {
        selectTab(0);
    }
    private void selectCollectTab(View view) {
        selectTab(1);
    }

    // Highlights the selected tab (0 = home, 1 = collect) and switches the page
    private void selectTab(int i) {
        viewBinding.tvHome.setTextColor(i == 0 ? Color.parseColor("#28B6D0") : Color.parseColor("#999999") );
        viewBinding.tvCollect.setTextColor(i == 1 ? Color.parseColor("#28B6D0") : Color.parseColor("#999999") );
        viewBinding.ivHome.setImageResource(i == 0 ? R.mipmap.icon_main_1_s : R.mipmap.icon_main_1 );
        viewBinding.ivCollect.setImageResource(i == 1 ? R.mipmap.icon_main_4_s : R.mipmap.icon_main_4);
        // Passing false makes the pager jump straight to the page with no scroll animation.
        viewBinding.viewPager.setCurrentItem(i,false);
    }

    private void tabClick() {
        viewBinding.tabHome.setOnClickListener((v)->{
            selectHomeTab(v);
        });
        viewBinding.tabCollect.setOnClickListener((v)->{
            selectCollectTab(v);
        });

    }
    /**
     * viewPagerSet appends to this list, so it holds two pages as long as that method runs once.
     * initView132 is its only caller.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private void viewPagerSet() {
        // The collect page is kept in a public field so that other code can reach the same
        // instance the pager shows; after a recreation that is the one the pager restores (tag f1).
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f1");
        collectFragment = restored instanceof CollectFragment132 ? (CollectFragment132) restored : CollectFragment132.newInstance();
        // List order fixes the page index: 0 is home and 1 is collect, matching the indexes selectTab
        // uses.
        mFragments.add(MainFragment132.newInstance());
        mFragments.add(collectFragment);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(this);
        myPagerAdapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(myPagerAdapter);
        // With a limit of 2 and only two pages, both pages stay created after they are first
        // shown.
        viewBinding.viewPager.setOffscreenPageLimit(2);
        // Swiping is turned off, so only selectTab changes the page and the tab highlight cannot
        // drift from it. The callback below reacts to nothing.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setCurrentItem(0);
        viewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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

    public static class MyPagerAdapter extends FragmentStateAdapter{

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public List<Fragment> fragments;

        /**
         * The adapter keeps the caller's list reference, so later changes to that list change what
         * it serves.
         */
        public void setFragments(List<Fragment> mFragments) {
            fragments = mFragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // This returns the prebuilt instance instead of making a new one. The position must
            // lie within the list.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // Before setFragments is called, the pager reports zero pages instead of failing on
            // null.
            return fragments == null ? 0 : fragments.size();
        }
    }

    @Override
    public boolean isUserEvent132(){
        return false;
    }

    @Override
    public boolean isUserADControl132(){
        return true;
    }
}
