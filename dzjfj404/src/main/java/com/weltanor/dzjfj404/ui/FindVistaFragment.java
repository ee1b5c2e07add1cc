/*
 * Hosts three child screens in a ViewPager under a row of three custom tabs. Tapping a tab jumps
 * straight to its page, and each page change recolours the tabs through refreshTabs. Tab order and
 * page order must match: index 0 is FindFragment2, 1 is FindFragment3 and 2 is FindFragment1.
 * MyPagerAdapter2 serves the pages from the shared list.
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
import com.weltanor.dzjfj404.databinding.FragmentVistaFindBinding;

import java.util.ArrayList;
import java.util.List;

public class FindVistaFragment extends BaseFragment<FragmentVistaFindBinding>  {
    /**
     * Filled in initView and handed to MyPagerAdapter2, which reads it by position.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * 初始化
     */
    public static FindVistaFragment newInstance() {
        return new FindVistaFragment();
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_vista_find;
    }

    @Override
    public void initView() {
        super.initView();

        // Insertion order sets the page index that each tab click and refreshTabs depend on.
        fragments.add(FindFragment2.newInstance());
        fragments.add(FindFragment3.newInstance());
        fragments.add(FindFragment1.newInstance());

        MyPagerAdapter2 pagerAdapter = new MyPagerAdapter2(getChildFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(pagerAdapter);

        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected (int position) {
                // Tab styling follows only page changes; nothing here styles the tabs before the
                // first change.
                refreshTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 3 keeps all three children alive, so their loaded data survives swiping away.
        viewBinding.viewPager.setOffscreenPageLimit(3);

        viewBinding.arqjLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false jumps without the slide animation; onPageSelected still fires, so the tabs
                // recolour.
                viewBinding.viewPager.setCurrentItem(0,false);
            }
        });
        viewBinding.tsqqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.viewPager.setCurrentItem(1,false);
            }
        });
        viewBinding.fourthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.viewPager.setCurrentItem(2,false);
            }
        });

    }

    /**
     * The current page's tab gets the dark text colour and a visible marker image; the other two
     * get the grey colour and have their image removed (GONE). For example, page 1 highlights
     * textThree and shows imageThree.
     */
    public final void refreshTabs() {
         int page = viewBinding.viewPager.getCurrentItem();
        viewBinding.textTwo.setTextColor( page == 0 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.imageTwo.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        viewBinding.textThree.setTextColor(page == 1 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.imageThree.setVisibility( page == 1 ? View.VISIBLE : View.GONE);
        viewBinding.textFour.setTextColor(page == 2 ? Color.parseColor("#333333") : Color.parseColor("#707070"));
        viewBinding.imageFour.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
    }

    public static class MyPagerAdapter2 extends FragmentPagerAdapter {
        public List<Fragment> fragmentList;

        public MyPagerAdapter2(FragmentManager fm,  List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count is fixed at 3 rather than read from the list, so the list must hold at
            // least three fragments.
            return 3;
        }
    }
}
