/*
 * Shows a short list of scenic spots and a grid of countries, and routes clicks on either to the
 * next screen. initView sets up the spot list, wires the two "more" buttons and starts two
 * independent network requests: loadStreets for spots and setupCountryGrid for countries. Both
 * requests report through MainDataCallBack and post their adapter updates to the UI thread. A spot
 * click goes through dataSet to openScenicSpot, which either opens the web viewer or starts a
 * VIP-hint, login-hint or VIP-dialog chain. A country click opens GwDetailsActivity in mode 2 for
 * that country.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.core.adapter.binder.CountryItemBinder;
import common.base.app.dialog.VipDialog;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.FragmentFind3Binding;
import com.weltanor.dzjfj404.dialog.DialogLogHintNew;
import com.weltanor.dzjfj404.dialog.DialogVipHint;
import com.weltanor.dzjfj404.model.MainDataCallBack;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.NRequestManager;
import com.weltanor.dzjfj404.net.common.dto.SearchScenicSpotDto;
import com.weltanor.dzjfj404.net.common.vo.CountryVO;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.ui.activity.WebActivity;
import com.weltanor.dzjfj404.ui.adapters.FindFragment2Adapter;
import com.weltanor.dzjfj404.view.SpacesItemDecoration;

import java.util.List;

public class FindFragment3 extends BaseFragment<FragmentFind3Binding> {

    public FindFragment2Adapter scenicAdapter;
    public BaseBinderAdapter countryAdapter;
    public List<CountryVO> countries;
    /**
     * Decides whether arriving street results replace the list (0) or are appended (any other
     * value); loadStreets itself always asks for page 0.
     */
    public int pageIndex = 0;

    /**
     * Item-click target handed to FindFragment2Adapter in initView; it only forwards to
     * openScenicSpot.
     */
    private void dataSet(ScenicSpotVO scenicSpotVO) {
        openScenicSpot(scenicSpotVO);
    }
    private void openLogin(String type) {
        startActivity(new Intent(requireActivity(), LoginSingActivity.class));
    }
    /**
     * Receives the DialogVipHint result; only "1" acts. With a non-empty stored user name the VIP
     * purchase dialog opens, otherwise a login hint is shown whose callback opens the login
     * screen.
     */
    private void onVipHintResult(String type) {
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                new VipDialog(requireActivity()).show();
            }else {
                DialogLogHintNew dialog = DialogLogHintNew.newInstance();
                dialog.setCallBack(this::openLogin);
                dialog.show(getChildFragmentManager(),"DialogLogHintNew");
            }
        }
    }
    /**
     * Mode 2 lists spots by country: the id becomes the country filter and the name becomes the
     * title there.
     */
    private void openCountryDetails(CountryVO vo) {
        GwDetailsActivity.startIntent(requireActivity(),2,vo.getId(),vo.getName());
    }

    /**
     * 初始化
     */
    public static FindFragment3 newInstance() {
        return new FindFragment3();
    }

    /**
     * 打开街景
     * @param scenicSpotVO  景点
     */
    public final void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        // All three must hold to block the spot: it is VIP-only, payment is required, and MAP_VR
        // is not yet usable. For example, a non-VIP spot opens directly even when payment is
        // required.
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            //去开通会员
            DialogVipHint dialog = DialogVipHint.newInstance(null);
            dialog.setCallBack(this::onVipHintResult);
            dialog.show(getChildFragmentManager(), "DialogVipHint");

        } else {
            WebActivity.startMe(requireActivity(), scenicSpotVO);
        }
    }

    /**
     * 获取街景
     */
    public final void loadStreets() {

        // Preview query: empty keyword, domestic only, first page, 6 items.
        SearchScenicSpotDto scenicSpotDto = new SearchScenicSpotDto();
        scenicSpotDto.setUserUpload(false);
        scenicSpotDto.setKeyword("");
        scenicSpotDto.setInternational(false);
        scenicSpotDto.setTag("baidu");
        scenicSpotDto.setPageIndex(0);
        scenicSpotDto.setPageSize(6);
        MainDataCallBack streetCallback = new MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> streets) {
                if (streets != null) {
                    // The result is posted to the UI thread because adapters must be changed on
                    // it; a null list is dropped and the grid is left as it was.
                    requireActivity().runOnUiThread(() -> showStreets(streets));
                }
            }
            @Override
            public void callBackCountryData(List<CountryVO> countries) {

            }
            private void showStreets(List<ScenicSpotVO> streets) {
                // An empty result also leaves the earlier spots on screen.
                if (!streets.isEmpty()) {
                    if (pageIndex==0){
                        scenicAdapter.setScenicSpots(streets);
                    }else {
                        scenicAdapter.addScenicSpots(streets);
                    }

                }
            }
        };

        NRequestManager.getStreetListNew(scenicSpotDto, streetCallback);
    }

    public final void setupCountryGrid() {
        // Four countries per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 4);
        countryAdapter = new BaseBinderAdapter();
        countryAdapter.addItemBinder(CountryVO.class, new CountryItemBinder(this::openCountryDetails));
        viewBinding.recyclerView2.addItemDecoration(new SpacesItemDecoration(20));
        viewBinding.recyclerView2.setLayoutManager(gridLayoutManager);
        viewBinding.recyclerView2.setAdapter(countryAdapter);

        MainDataCallBack countryCallback = new MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> streets) {

            }
            @Override
            public void callBackCountryData(List<CountryVO> countries) {
                if (countries != null) {
                    // The list is stored even when empty; only the adapter update waits for a
                    // non-empty list.
                    FindFragment3.this.countries = countries;
                    if (FindFragment3.this.countries.size() > 0) {
                        requireActivity().runOnUiThread(() -> countryAdapter.setList(countries));

                    }
                }
            }
        };
        NRequestManager.getCouListNet(countryCallback);

    }

    @Override
    public void initView() {
        super.initView();
        // Two columns of spots; clicks enter through dataSet.
        scenicAdapter = new FindFragment2Adapter(this::dataSet);
        viewBinding.recyclerView.setAdapter(scenicAdapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        viewBinding.tvClickMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 with id -1 and an empty name, so GwDetailsActivity picks its title from
                // the mode.
                GwDetailsActivity.startIntent(requireActivity(),1, -1,"");
            }
        });
        viewBinding.tvClickMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 with country id 0 and no name, so the title falls back to the mode as
                // well.
                GwDetailsActivity.startIntent(requireActivity(),2,0,"");
            }
        });
        // The two requests are independent, and either may finish first.
        loadStreets();
        setupCountryGrid();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find3;
    }
}
