/*
 * Lets the user search for places by keyword and open a chosen result in SearchStrDetailsActivity.
 * Each text edit, the search button and the keyboard's done or enter action all go through
 * search(), which keeps at most one request in flight. The answer arrives as a SearchResultEvent
 * on the main thread in processStreetViewListData, which either fills the adapter or shows the
 * empty layout. Picking a result first checks that GPS is on, then asks for location permission,
 * and opens the details screen only when permission is granted.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mylhyl.circledialog.CircleDialog;
import c.p.a.b.SearchResultEvent;
import com.project.app.utils.GeoUtil;
import common.app.core.util.PermissionConstants;
import common.app.core.util.PermissionHelper;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivitySearchAllBinding;
import com.weltanor.dzjfj404.model.PoiModel;
import com.weltanor.dzjfj404.net.NRequestManager;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.weltanor.dzjfj404.ui.adapters.SearchAddressResultAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearAddressActivity extends BaseActivity<ActivitySearchAllBinding> implements View.OnClickListener {

    /**
     * Created in initRecyclerView; its item click callback leads to onAddressSelected.
     */
    private SearchAddressResultAdapter searchAddressAdapter;
    /**
     * True from the moment a query is sent until a SearchResultEvent comes back; while it is set,
     * further search() calls wait, and the text is searched again when the result comes back.
     */
    private boolean isRequesting;
    /**
     * The exact field text (not trimmed) sent with the in-flight request. It is compared with the
     * current text when the result arrives, to tell whether the user typed on in the meantime.
     */
    private String requestedKeyword;


    /**
     * Opens the search screen with a plain startActivity, so nothing is returned to the caller.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public void onRightImageClick(View view) {

    }

    @Override
    public void initView() {
        super.initView();

        initSearchViews();

        initRecyclerView();

        findViewById(R.id.imgBacks).setOnClickListener(this::onBackClick);
        // Both pull gestures are turned off; the refresh layout is only told to finish refresh or
        // load-more when results arrive.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    /**
     * On API 23 and above with GPS off, shows a dialog whose positive button opens the system
     * location settings and returns false. Below API 23 it returns true without checking.
     */
    public boolean isPermiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!GeoUtil.isGpsEnabled(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configTitle(params -> {
                    params.isShowBottomDivider = true;
                });
                builder.setWidth(0.5f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", this::openLocationSettings);
                builder.show(getSupportFragmentManager());

                return false;
            }

        }
        return true;

    }

    /**
     * Opens the system location settings for a result; true is returned to the dialog's button
     * callback.
     */
    private boolean openLocationSettings(final View view) {
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
        return true;
    }

    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchAddressAdapter = new SearchAddressResultAdapter(model -> {
            onAddressSelected(model);
        });
        viewBinding.recyclerView.setAdapter(searchAddressAdapter);
    }

    //点击搜索结果进入详情页面
    private void onAddressSelected(PoiModel poi) {
        // Nothing happens unless GPS is on. A denied permission drops the click silently; on
        // grant, the tapped POI is passed to the details screen.
        if (isPermiss()) {
            PermissionHelper.requestPermissions(this, PermissionHelper.LOCATION_PERMISSIONS, PermissionConstants.LOCATION, new PermissionHelper.Callback() {

                @Override
                public void onGranted() {
                    SearchStrDetailsActivity.startIntent(SearAddressActivity.this, poi);
                }

                @Override
                public void onDenied() {

                }

            });
        }
    }

    private void initSearchViews() {

        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);


        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Every edit tries a search. search() ignores blank text and ignores edits made
                // while a request runs; those edits are caught up when the result comes back.
                search();
                viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                // Clearing the field hides all result views and the search button. Text made only
                // of spaces does not reach this branch, so the previous results stay shown.
                if (s.length() == 0) {
                    viewBinding.tvResultTitle.setVisibility(View.GONE);
                    viewBinding.emptyLayout.setVisibility(View.GONE);
                    viewBinding.resultLayout.setVisibility(View.GONE);
                    viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                }
            }
        });


        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME done action or an Enter key event; event can be null for IME
                // actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressActivity.this);
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String keyword = viewBinding.etSearch.getText().toString();
        // Blank or whitespace-only text sends nothing and leaves isRequesting untouched.
        if (TextUtils.isEmpty(keyword.trim())) return;

        // For example, typing "ab" sends "a" and the "b" edit returns here. The result handler
        // later sees that "ab" differs from "a" and calls search() again.
        if (isRequesting) return;

        isRequesting = true;
        requestedKeyword = keyword;
        showProgress();


        // The response comes back as a SearchResultEvent handled by processStreetViewListData.
        NRequestManager.searchBaiduWorldApi(false, keyword, "", new SearchResultEvent());
    }

    /**
     * Runs on the main thread. The flag is cleared before the stale check so that the follow-up
     * search() is allowed to send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(SearchResultEvent event) {
        hideProgress();
        isRequesting = false;
        // If the text changed during the request, this result is dropped and the newer text is
        // searched instead. If the field was emptied, search() returns at once and the views stay
        // as afterTextChanged left them.
        if (!viewBinding.etSearch.getText().toString().equals(requestedKeyword)) {
            search();
            return;
        }
        if (event.success) {
            List<PoiModel> poiList = event.response.getData();
            // A successful call with a null or empty list is shown the same way as a failure:
            // empty layout visible, results and title hidden.
            if (poiList == null || poiList.isEmpty()) {
                viewBinding.resultLayout.setVisibility(View.GONE);
                viewBinding.emptyLayout.setVisibility(View.VISIBLE);
                viewBinding.tvResultTitle.setVisibility(View.GONE);
                viewBinding.refreshLayout.finishLoadMore();
            } else {
                // Distance display is switched off before the list is handed to the adapter.
                searchAddressAdapter.setShowDistance(false);
                searchAddressAdapter.setPoiList(poiList);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.resultLayout.setVisibility(View.VISIBLE);
                viewBinding.emptyLayout.setVisibility(View.GONE);
                viewBinding.tvResultTitle.setVisibility(View.VISIBLE);
            }
        } else {
            viewBinding.resultLayout.setVisibility(View.GONE);
            viewBinding.emptyLayout.setVisibility(View.VISIBLE);
            viewBinding.tvResultTitle.setVisibility(View.GONE);
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
        }

    }

    @Override
    public boolean isUserEvent() {
        return true;
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested into adContainer again on every resume.
        adControl.showAd(viewBinding.adContainer, this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Setting empty text fires afterTextChanged, which hides the result views and the
                // search button.
                viewBinding.etSearch.setText("");
                break;
            case R.id.tvSearchs:
                search();
                break;
        }
    }


    private void onBackClick(View v) {
        finish();
    }
}
