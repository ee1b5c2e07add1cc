/*
 * Lists scenic spots in a paged two-column grid, in one of two modes read from the launch intent.
 * Mode 1 is domestic spots and mode 2 is international spots filtered by a country id. getData
 * builds the query for the current pageIndex, and the callback posts the result to the UI thread.
 * There it either replaces the list (page 0) or appends to it. It also decides whether load-more
 * stays enabled. onLoadMore advances pageIndex and calls getData again, so pages are fetched one
 * after another. Spot clicks follow the same VIP gate that FindFragment3 uses.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import common.base.app.dialog.VipDialog;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityGwDetailsBinding;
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

public class GwDetailsActivity extends BaseActivity<ActivityGwDetailsBinding> implements OnLoadMoreListener {

    private FindFragment2Adapter adapter;
    /**
     * Page sent with each request; 0 replaces the list and higher values append.
     */
    public int pageIndex = 0;
    /**
     * 1 means domestic and 2 means by country; getData sends no request for any other value.
     */
    private int type = 1;
    /**
     * Country filter for mode 2; -1 when the intent carries none.
     */
    private long id = -1;

    private String cityName;

    private void onScenicSpotClick(ScenicSpotVO scenicSpotVO) {
        dataSet(scenicSpotVO);
    }

    private void openLogin(String type) {
        startActivity(new Intent(this, LoginSingActivity.class));
    }
    /**
     * Only result "1" acts. With a non-empty stored user name the VIP purchase dialog opens,
     * otherwise a login hint leads to the login screen.
     */
    private void onVipHintResult(String type) {
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                new VipDialog(this){
                }.show();
            }else {
                DialogLogHintNew dialog = DialogLogHintNew.newInstance();
                dialog.setCallBack(this::openLogin);
                dialog.show(getSupportFragmentManager(),"DialogLogHintNew");
            }
        }
    }

    /**
     * 打开街景
     * @param scenicSpotVO  景点
     */
    private void dataSet(ScenicSpotVO scenicSpotVO) {
        // A spot is blocked only when it is VIP-only, payment is required and MAP_VR is not
        // usable; otherwise the web viewer opens.
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            //去开通会员
            DialogVipHint dialog = DialogVipHint.newInstance(null);
            dialog.setCallBack(this::onVipHintResult);
            dialog.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            WebActivity.startMe(this, scenicSpotVO);
        }
    }

    private void getData(){
        // No page size is set here, so the server's default applies.
        if (type==1){
            SearchScenicSpotDto scenicSpotDto = new SearchScenicSpotDto();
            scenicSpotDto.setUserUpload(false);
            scenicSpotDto.setKeyword("");
            scenicSpotDto.setTag("baidu");
            scenicSpotDto.setInternational(false);
            scenicSpotDto.setPageIndex(pageIndex);
            MainDataCallBack streetCallback = new MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> streets) {
                    // Posted to the UI thread because the adapter and refresh layout are view
                    // objects.
                    runOnUiThread(() -> showStreets(streets));
                }
                @Override
                public void callBackCountryData(List<CountryVO> countries) {

                }
                private void showStreets(List<ScenicSpotVO> streets) {
                    if (streets!=null && !streets.isEmpty()){

                        if (pageIndex==0){
                            adapter.setScenicSpots(streets);
                        }else {
                            adapter.addScenicSpots(streets);
                        }
                        // A reply of 20 or more keeps load-more on, while a shorter one (say 12)
                        // turns it off as the last page. A null or empty reply leaves the setting
                        // unchanged.
                        viewBinding.refreshLayout.setEnableLoadMore(streets.size() >= 20);
                    }
                    // Called on every reply, including null and empty ones, so the load-more
                    // spinner always stops.
                    viewBinding.refreshLayout.finishLoadMore();
                }
            };

            NRequestManager.getStreetListNew(scenicSpotDto, streetCallback);
        }else if (type==2){
            SearchScenicSpotDto scenicSpotDto = new SearchScenicSpotDto();
            scenicSpotDto.setUserUpload(false);
            scenicSpotDto.setKeyword("");
            scenicSpotDto.setInternational(true);
            // The country id from the intent narrows the international query; FindFragment3 passes
            // 0 from its "more" button.
            scenicSpotDto.setCountryId(id);
            scenicSpotDto.setTag("google");
            scenicSpotDto.setPageIndex(pageIndex);
            MainDataCallBack streetCallback = new MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> streets) {
                    runOnUiThread(() -> showStreets(streets));
                }
                @Override
                public void callBackCountryData(List<CountryVO> countries) {

                }
                private void showStreets(List<ScenicSpotVO> streets) {
                    if (streets!=null){
                        if (!streets.isEmpty()){
                            if (pageIndex==0){
                                adapter.setScenicSpots(streets);
                            }else {
                                adapter.addScenicSpots(streets);
                            }

                            viewBinding.refreshLayout.setEnableLoadMore(streets.size() >= 20);
                        }
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }
            };

            NRequestManager.getStreetListNew(scenicSpotDto, streetCallback);
        }
    }

    /**
     * The extras written here are the ones initView reads back. type picks the mode, id is the
     * country filter, and a non-empty cityName overrides the title.
     */
    public static void startIntent(Context context,int type,long id,String cityName){
        Intent intent = new Intent(context, GwDetailsActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        intent.putExtra("cityName",cityName);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gw_details;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent()!=null){
            // Defaults match the field initialisers, so a missing extra gives mode 1 with no
            // country.
            type = getIntent().getIntExtra("type",1);
            id = getIntent().getLongExtra("id",-1);
            cityName = getIntent().getStringExtra("cityName");
        }
        if (!TextUtils.isEmpty(cityName)){
            setTitle(cityName+"景点");
        }else {
            // Without a name the title follows the mode, and any type other than 1 or 4 is titled
            // as international.
            setTitle(type==1?"国内景点":type==4?"VR全景":"国外景点");
        }
        // The search icon appears only when payment is required; its click passes the current mode
        // to the search screen.
        if (CacheUtils.isNeedPay()){
            setRightImage(R.mipmap.search_mainicon);
        }
        adapter = new FindFragment2Adapter(this::onScenicSpotClick);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; only load-more fetches further pages.
        viewBinding.refreshLayout.setEnableRefresh(false);

        getData();
    }

    @Override
    public void onRightImageClick(View v) {
        super.onRightImageClick(v);
        AddressLKSearchActivity.startIntent(this,type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex rises before the request is sent, so the callback sees the new page and
        // appends.
        pageIndex++;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows an ad inside contentLayout each time the activity resumes.
        adControl.showAd(viewBinding.contentLayout,this);
    }
}
