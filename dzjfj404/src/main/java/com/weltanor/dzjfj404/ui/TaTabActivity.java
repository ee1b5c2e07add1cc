/*
 * Shows a four-column grid of countries loaded from the network, with a search entry offered only
 * when CacheUtils.isNeedPay() is true. initView builds the adapter and grid before loadCountryList
 * runs, so the callback has an adapter to fill. The search card and the right-hand title image
 * both open the same search screen with type 2, and a banner ad is shown on each resume.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.core.adapter.binder.CountryItemBinder;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityCTabBinding;
import com.weltanor.dzjfj404.model.MainDataCallBack;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.NRequestManager;
import com.weltanor.dzjfj404.net.common.vo.CountryVO;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.view.SpacesItemDecoration;

import java.util.List;

public class TaTabActivity extends BaseActivity<ActivityCTabBinding> {

    /**
     * Holds the last non-null country list received.
     */
    private List<CountryVO> countries;
    private BaseBinderAdapter countryAdapter;

    private void openSearch(View view) {
        AddressLKSearchActivity.startIntent(this, 2);
    }

    /**
     * Only the country callback is used. A null or empty result leaves the grid as it was instead
     * of clearing it.
     */
    private void loadCountryList() {
        NRequestManager.getCouListNet(new MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> data) {

            }

            @Override
            public void callBackCountryData(List<CountryVO> data) {
                if (data != null) {
                    countries = data;
                    if (countries.size() > 0) {
                        countryAdapter.setList(countries);
                    }
                }

            }
        });
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TaTabActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("国外景点");
        if (CacheUtils.isNeedPay()) {
            setRightImage(R.mipmap.search_mainicon);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        countryAdapter = new BaseBinderAdapter();
        // The item binder's click callback does nothing here.
        countryAdapter.addItemBinder(CountryVO.class, new CountryItemBinder(vo -> {
        }));
        viewBinding.searchCard.setOnClickListener(this::openSearch);
        // INVISIBLE keeps the card's space in the layout when search is off.
        viewBinding.searchCard.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.setAdapter(countryAdapter);
        loadCountryList();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
    }

    @Override
    public void onRightImageClick(View view) {
        super.onRightImageClick(view);
        // Same target as the search card, with type 2.
        AddressLKSearchActivity.startIntent(this, 2);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_c_tab;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
