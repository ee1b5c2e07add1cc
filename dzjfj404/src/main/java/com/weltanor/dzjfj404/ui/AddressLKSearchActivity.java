/*
 * Searches scenic spots by keyword and shows them in a two-column grid, drawing on the data source
 * chosen by the type extra that startIntent passes in. Each request goes through
 * APIWork.getStreetListNew along with an event instance. The activity registers on EventBus
 * through isUserEvent, and the @Subscribe handlers on the main thread receive those event types,
 * hide the progress dialog and clear isRequesting. search and onLoadMore share pageIndex: page 0
 * replaces the adapter's list and later pages append to it. Tapping a spot either opens
 * WebActivity or, for a locked VIP spot, leads through the VIP and login dialogs.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import common.base.app.dialog.VipDialog;
import c.p.a.b.StreetListResult;
import c.p.a.b.StreetSearchEvent;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivitySeaAddLkBinding;
import com.weltanor.dzjfj404.dialog.DialogLogHintNew;
import com.weltanor.dzjfj404.dialog.DialogVipHint;
import com.weltanor.dzjfj404.net.APIWork;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.PagedList;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.weltanor.dzjfj404.ui.activity.WebActivity;
import com.weltanor.dzjfj404.ui.adapters.FindFragment2Adapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AddressLKSearchActivity extends BaseActivity<ActivitySeaAddLkBinding> implements OnLoadMoreListener, View.OnClickListener {

    /**
     * Expected values are 1 (the default), 2 or 3. The value picks both the input hint and the
     * source string sent with every request, and only 2 sends the boolean argument as true.
     */
    private int type = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sea_add_lk;
    }

    @Override
    public void initView() {
        super.initView();

        if (getIntent() != null) {
            // Without the extra, the default 1 is kept.
            type = getIntent().getIntExtra("type", 1);
        }
        viewBinding.etAddress.setHint(type == 1 ? "请输入国内景观关键字" : type == 2 ? "请输入国外景观关键字" : "请输入VR景观关键字");


        viewBinding.imgAgl5.setOnClickListener(v -> onBackClick());

        initRecyclerView();
        initSearchViews();
        // Sends an empty keyword at page 0. Its StreetListResult handler below only hides the
        // progress dialog and clears isRequesting, so this request puts nothing into the grid.
        requestData();
    }


    /**
     * The type set here is read back in initView under the same "type" key.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AddressLKSearchActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    private FindFragment2Adapter scenicSpotAdapter;

    private void initRecyclerView() {

        // The grid has two columns. Load-more is the only pull gesture, because refresh is turned
        // off below and this activity is the OnLoadMoreListener.
        viewBinding.addressRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // 创建适配器
        scenicSpotAdapter = new FindFragment2Adapter(scenicSpot -> {
            openScenicSpot(scenicSpot);
        });

        viewBinding.addressRecycler.setAdapter(scenicSpotAdapter);

        viewBinding.addressRefreshLayout.setOnLoadMoreListener(this);
        viewBinding.addressRefreshLayout.setEnableRefresh(false);
    }

    private void openScenicSpot(ScenicSpotVO scenicSpot) {
        dataSet(scenicSpot);
    }

    /**
     * A spot is blocked only when all three conditions hold: it is marked VIP, CacheUtils says
     * payment is needed, and MAP_VR is not usable. For example, a VIP spot for a user who can use
     * MAP_VR opens directly. A blocked spot shows DialogVipHint with no message and never reaches
     * WebActivity.
     */
    private void dataSet(ScenicSpotVO scenicSpot) {

        if (scenicSpot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialog = DialogVipHint.newInstance(null);
            dialog.setCallBack(s -> showLoginHint(s));
            dialog.show(getSupportFragmentManager(), "DialogVipHint");
            return;
        }


        WebActivity.startMe(this, scenicSpot);
    }

    /**
     * Acts only on the callback value "1". A non-empty stored user name opens VipDialog; an empty
     * one shows the login hint, whose callback opens LoginSingActivity.
     */
    private void showLoginHint(String s) {
        if (s.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                VipDialog dialog = new VipDialog(this) {
                };
                dialog.show();
            } else {
                DialogLogHintNew dialog = DialogLogHintNew.newInstance();
                dialog.setCallBack(s1 -> goToLogin(s1));
                dialog.show(getSupportFragmentManager(), "DialogLogHintNew");

            }
        }
    }

    private void goToLogin(String s) {

        startActivity(new Intent(AddressLKSearchActivity.this, LoginSingActivity.class));
    }

    private void initSearchViews() {

        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);


        viewBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);//根据长度设置状态
                viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                // Clearing the field hides the results, the no-result notice, the result title and
                // the search button, so old results do not stay under an empty box.
                if (s.length() == 0) {
                    viewBinding.llSearchResultContainer.setVisibility(View.GONE);
                    viewBinding.llNotSearchInfo.setVisibility(View.GONE);
                    viewBinding.linVisibleTitle.setVisibility(View.GONE);
                    viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                }

            }
        });


        viewBinding.etAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event may be null for IME actions, so the key-code check is guarded; a
                // hardware Enter key matches through its key code. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //do search


                    PublicUtil.closeKeyboard(viewBinding.etAddress, AddressLKSearchActivity.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }


    private boolean isRequesting;
    /**
     * This is the zero-based page asked for by the latest search, and the result handler compares
     * it with 0 to choose between replacing and appending.
     */
    private int pageIndex = 0;

    private void requestData() {
        showProgress();

        APIWork.getStreetListNew("",
                type == 2 ? "google" : type == 3 ? "720yun" : "baidu",
                type == 2,
                0, new StreetListResult());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Both early exits call finishLoadMore themselves, because no result event will arrive to
        // stop the spinner.
        if (isRequesting || TextUtils.isEmpty(viewBinding.etAddress.getText().toString().trim())) {
            refreshLayout.finishLoadMore();
            return;
        }
        // This is incremented before search(true), which keeps the value because loadMore skips
        // the reset. For example, after page 0 the next scroll requests page 1.
        pageIndex++;
        search(true);
    }

    /**
     * loadMore is true only when called from onLoadMore; a fresh search that is sent resets
     * pageIndex to 0 so the result handler replaces the list instead of appending.
     */
    private void search(boolean loadMore) {
        String text = viewBinding.etAddress.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // isRequesting blocks a second request while one is pending; both event handlers clear
        // it, so a response that never arrives keeps every later search blocked.
        if (isRequesting) {
            return;
        }
        if (!loadMore) {
            pageIndex = 0;
        }
        isRequesting = true;
        showProgress();
        APIWork.getStreetListNew(text, type == 2 ? "google" : type == 3 ? "720yun" : "baidu",
                type == 2,
                pageIndex, new StreetSearchEvent());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                viewBinding.etAddress.setText("");
                break;
            case R.id.tvSearchs:
                search(false);
                break;
        }
    }

    /**
     * Handles the answer to the initial empty-keyword request from requestData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetListResult result) {
        hideProgress();
        isRequesting = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetSearchEvent event) {
        hideProgress();
        isRequesting = false;

        if (event != null) {
            PagedList<ScenicSpotVO> pagedList = event.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> scenicSpotVOS = pagedList.getContent();

                // pageIndex still holds the page that was requested, because search refuses new
                // requests until this handler has cleared isRequesting.
                if (pageIndex == 0) {
                    scenicSpotAdapter.setScenicSpots(scenicSpotVOS);
                } else {
                    scenicSpotAdapter.addScenicSpots(scenicSpotVOS);
                }


                if (scenicSpotVOS != null) {
                    viewBinding.llSearchResultContainer.setVisibility(scenicSpotVOS.size() > 0 ? View.VISIBLE : View.GONE);
                    viewBinding.llNotSearchInfo.setVisibility(scenicSpotVOS.size() > 0 ? View.GONE : View.VISIBLE);
                    viewBinding.linVisibleTitle.setVisibility(scenicSpotVOS.size() > 0 ? View.VISIBLE : View.GONE);
                    // A page of 20 or more items keeps load-more on. For example, 20 items enable
                    // it, while 7 disable it and end paging for this keyword.
                    viewBinding.addressRefreshLayout.setEnableLoadMore(scenicSpotVOS.size() >= 20);
                }


            }
            // These run whenever an event arrives, even if it carried no list, so the load-more
            // spinner never stays stuck after a reply.
            viewBinding.addressRefreshLayout.finishLoadMore();
            viewBinding.addressRefreshLayout.finishRefresh();
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void onBackClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl exists because isUserADControl returns true, and the ad is placed again on
        // each resume.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}
