/*
 * Hosts two child pages in a ViewPager with a custom two-tab header. Clicking linZqdt or linArqj
 * jumps to page 0 or 1 without animation. Each page selection, whether by tap or swipe, calls
 * updateTabColors to restyle the header from the pager's current item. The fragments list is
 * shared with the adapter, which reads pages from it by position.
 */
package com.weltanor.dzjfj404.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.FragmentFindBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 发现
 */

public class FindFragment extends BaseFragment<FragmentFindBinding> {

    public List<Fragment> fragments = new ArrayList<>();


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {
        super.initView();

        // Each run of initView appends two pages; the adapter reports a count of two, so only the
        // first two entries are ever shown.
        fragments.add(FindFragment1.newInstance());
        fragments.add(FindToolsFragment.newInstance());
        MyPagerAdapter2 adapter = new MyPagerAdapter2(getChildFragmentManager(), fragments);
        viewBinding.pager.setAdapter(adapter);


        viewBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With only two pages, a limit of 3 keeps both pages alive while the other one is on
        // screen.
        viewBinding.pager.setOffscreenPageLimit(3);

        viewBinding.linZqdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.pager.setCurrentItem(0,false);
            }
        });
        viewBinding.linArqj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.pager.setCurrentItem(1,false);
            }
        });
    }

    /**
     * For item 0, tv1 turns dark gray (#333333) and img1 shows, while tv2 turns light gray
     * (#707070) and img2 is hidden; item 1 is the mirror case.
     */
    public final void updateTabColors() {
        int currentItem = viewBinding.pager.getCurrentItem();
        viewBinding.tv1.setTextColor(currentItem == 0 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.img1.setVisibility(currentItem == 0 ? View.VISIBLE : View.GONE);
        viewBinding.tv2.setTextColor(currentItem == 1 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.img2.setVisibility(currentItem == 1 ? View.VISIBLE : View.GONE);
    }

    public static class MyPagerAdapter2 extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public MyPagerAdapter2(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at two, so the list must hold at least two fragments or getItem throws an
            // IndexOutOfBoundsException.
            return 2;
        }
    }


}
