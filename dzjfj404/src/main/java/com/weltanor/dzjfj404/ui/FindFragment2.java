/*
 * Lists scenic spots tagged "720yun" in a two-column grid, one page at a time. The first page
 * loads in initView, and each load-more gesture raises page and loads again. The callback hops to
 * the UI thread, where handleStreetList replaces the list for page 0, appends for later pages and
 * ends the loading indicator. Tapping a spot opens it in WebActivity unless it is a VIP item, the
 * user needs to pay and MAP_VR may not be used. In that case a VIP hint dialog appears, and
 * choosing "1" there leads to a VIP dialog or a login prompt.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import common.base.app.dialog.VipDialog;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.FragmentFind2Binding;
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

import java.util.List;

/**
 * @Description 发现
 */

public class FindFragment2 extends BaseFragment<FragmentFind2Binding> implements OnLoadMoreListener {

    /**
     * Zero-based index of the page last requested; loadStreetList sends it and handleStreetList
     * uses it to choose between replacing and appending.
     */
    public int page = 0;

    public FindFragment2Adapter adapter;

    public static FindFragment2 newInstance() {
        return new FindFragment2();
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find2;
    }

    @Override
    public void initView() {
        super.initView();

        this.adapter = new FindFragment2Adapter(scenicSpot -> {
            onSpotClicked(scenicSpot);
        });
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so page only changes through load-more and its rollback.
        viewBinding.refreshLayout.setEnableRefresh(false);
        loadStreetList();
    }

    private void onSpotClicked(ScenicSpotVO scenicSpot) {
        openSpot(scenicSpot);
    }

    public final void openSpot(ScenicSpotVO item) {
        // All three must hold to block: a VIP item opens directly when payment is not needed or
        // MAP_VR is allowed.
        if (item.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialogVipHint = DialogVipHint.newInstance(null);
            dialogVipHint.setCallBack(type -> {
                onVipChoice(type);
            });
            dialogVipHint.show(getChildFragmentManager(), "DialogVipHint");
            return;
        }
        WebActivity.startMe(requireActivity(), item);
    }

    private void onVipChoice(String type) {
        // Only choice "1" does anything. Users with a stored user name get the VIP dialog, and
        // anyone else is asked to log in.
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                // An anonymous subclass with an empty body, shown as is.
                new VipDialog(requireActivity()) {

                }.show();
            } else {
                DialogLogHintNew mDialogLogHint = DialogLogHintNew.newInstance();
                mDialogLogHint.setCallBack(type2 -> {
                    openLogin(type2);
                });
                mDialogLogHint.show(getChildFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    /**
     * The dialog's choice is ignored; every callback opens LoginSingActivity.
     */
    private void openLogin(String type) {
        startActivity(new Intent(requireActivity(), LoginSingActivity.class));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page index starts at 0 and grows by one per load-more request; a failed page takes it back.
        page++;
        loadStreetList();
    }

    public final void loadStreetList() {
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        // The query has no keyword and excludes user uploads, so results depend only on the tag
        // and the page.
        searchScenicSpotDto.setUserUpload(false);
        searchScenicSpotDto.setKeyword("");
        searchScenicSpotDto.setTag("720yun");
        searchScenicSpotDto.setPageIndex(page);
        NRequestManager.getStreetListNew(searchScenicSpotDto, new MainDataCallBack() {

            @Override
            public void callBackData(List<ScenicSpotVO> data) {
                requireActivity().runOnUiThread(() -> {
                    handleStreetList(data);
                });
            }

            private void handleStreetList(List<ScenicSpotVO> data) {
                // A failed or empty page leaves the list and the load-more state unchanged, but still
                // ends the loading indicator; the next load-more asks for the same page again.
                if (null == data && page > 0) {
                    page--;
                }
                // An empty but non-null list keeps the advanced page, so the next load-more asks
                // for the one after it.
                if (null != data && !data.isEmpty()) {
                    if (page == 0) {
                        adapter.setScenicSpots(data);
                    } else {
                        adapter.addScenicSpots(data);
                    }
                    // Load-more stays on only after a full page: 20 or more items keep it enabled,
                    // while 13 turn it off.
                    viewBinding.refreshLayout.setEnableLoadMore(data.size() >= 20);
                }
                viewBinding.refreshLayout.finishLoadMore();
            }

            // Left empty; only callBackData is handled here.
            @Override
            public void callBackCountryData(List<CountryVO> data) {

            }
        });
    }

}
