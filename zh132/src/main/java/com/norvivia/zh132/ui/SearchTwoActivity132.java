/*
 * Lets the user search for places by keyword, typed, picked from a grid of twelve category
 * shortcuts, or chosen from stored search history, and shows paged results that open a details
 * screen on selection. Every entry point writes the keyword into the input field and calls search,
 * which resets paging, sends an asynchronous AMap POI query (or a helper lookup for Taiwan cities)
 * and records the keyword in SearchHistoryStore. Responses reach onPoiSearched, which maps them to
 * PoiBean rows and switches panels through showViewResult. The flag extra makes the screen a home
 * or company address picker, and number with returnToMain decides whether back clears the input or
 * closes the screen.
 */
package com.norvivia.zh132.ui;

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

import androidx.recyclerview.widget.GridLayoutManager;

import lib.display.core.common.util.DensityUtils;
import lib.input.keyboard.KeyboardUtils;
import lib.map.app.ui.adapter.PoiResultAdapter;
import lib.map.app.ui.adapter.PoiResultAdapter.OnSelectPoiListener;
import lib.map.app.ui.adapter.SearchHistoryAdapter;
import lib.map.app.ui.adapter.SearchHistoryAdapter.OnSearchHistoryListener;
import lib.location.core.utils.PermissionConstants;
import lib.map.app.util.SearchHistoryStore;
import lib.location.core.utils.PermissionUtils;
import lib.map.app.util.PoiSearchHelper;
import base.main.app.util.ToastUtils2;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.rqny.cjditu.R;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.databinding.ActivitySearchTwoBinding;
import com.norvivia.zh132.dialog.DialogHintLogin2;
import com.norvivia.zh132.dialog.PublicDialog;
import com.norvivia.zh132.entity.IDialogCallBack;
import com.norvivia.zh132.entity.PathLineFinishToMain;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.entity.SearchItemBean;
import com.norvivia.zh132.entity.TypePoi;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.ui.adapter.SearchItemAdapter;
import com.norvivia.zh132.util.SpaceItemDecoration;
import com.norvivia.zh132.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for load-more, AMap search callbacks, result selection and
 * history clicks, so all these callbacks share the fields below.
 */
public class SearchTwoActivity132 extends BaseActivity<ActivitySearchTwoBinding> implements LoadMoreListView.OnLoadMoreListener,
        PoiSearch.OnPoiSearchListener, OnSelectPoiListener, OnSearchHistoryListener {

    /*定位关键字*/
    private String poiName;
    /*城市*/
    private String mCity;
    /*分页*/
    private int pageIndex = 0;
    /*列表*/
    private PoiResultAdapter mResultAdapter;
    /*搜索查询*/
    public PoiResult poiResult; // poi返回的结果
    /**
     * A new PoiSearch is built for each request in search; the field keeps only the latest one.
     */
    public PoiSearch poiSearch;
    /**
     * The query last sent; onPoiSearched ignores any response whose query does not equal it, so a
     * slow answer for an earlier keyword cannot overwrite newer results, and a load-more reuses
     * its keyword.
     */
    private PoiSearch.Query query;
    private List<PoiItem> poiItems;
    /**
     * Rows mapped from the latest AMap page; it is reassigned for every page in onPoiSearched, so
     * it holds one page rather than everything shown.
     */
    private List<PoiBean> list;
    /*历史搜索*/
    private SearchHistoryAdapter searchHistoryAdapter;
    /*快捷搜索关键字*/
    private SearchItemAdapter searchItemAdapter;
    //flag判断是否关闭页面
    public int number;
    /**
     * -1 for a plain search; 1 and 2 make the screen a picker for the home or company address (see
     * the hints set in initView132) and change where a selected result goes.
     */
    private int flag = -1;
    //flag判断是否回到主界面
    private boolean returnToMain;

    /**
     * Opens a plain keyword search; a non-empty str is searched as soon as the screen starts.
     */
    public static void startAc(Context context, String str) {
        Intent intent = new Intent(context, SearchTwoActivity132.class);
        intent.putExtra("str", str);
        context.startActivity(intent);
    }

    /**
     * 跳转搜索页面搜索关键字
     *
     * @param context Context
     * @param str     关键字
     */
    public static void startAc(Context context, String str, boolean flag) {
        Intent intent = new Intent(context, SearchTwoActivity132.class);
        intent.putExtra("str", str);
        // The boolean travels as "str2" and becomes returnToMain, which lets a back press with
        // text in the box close the screen instead of only clearing it.
        intent.putExtra("str2", flag);
        context.startActivity(intent);
    }

    /**
     * Starts the screen as an address picker; the int travels as "flag".
     */
    public static void startAc(Context context, String str, int flag) {
        Intent intent = new Intent(context, SearchTwoActivity132.class);
        intent.putExtra("str", str);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_search_two;
    }

    @Override
    public void initView132() {

        Intent intent = getIntent();
        poiName = intent.getStringExtra("str");
        // Missing extras fall back to flag -1 (plain search) and returnToMain false.
        flag = intent.getIntExtra("flag", -1);
        returnToMain = intent.getBooleanExtra("str2", false);
        // mCity stays null if the stored location has no city, and whatever it holds is passed to
        // every query.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getPoi().getCity())) {
            mCity = MyApplication.getInstance().getPoi().getCity();
        }
        if (flag == 1) {
            viewBinding.resultRecyclerView.setVisibility(View.GONE);
            viewBinding.addressEdit.setHint("请输入家庭地址");
        } else if (flag == 2) {
            viewBinding.resultRecyclerView.setVisibility(View.GONE);
            viewBinding.addressEdit.setHint("请输入公司地址");
        } else if (!TextUtils.isEmpty(poiName)) {
            // A passed keyword hides every panel until the search below fills one, so the category
            // grid is not shown before the results.
            showViewResult(3);
        }
        // This local list shadows the field of the same name; it only feeds the category grid.
        List<SearchItemBean> list = new ArrayList<>();
        list.add(new SearchItemBean("美食", R.mipmap.search_icon_1));
        list.add(new SearchItemBean("景点", R.mipmap.search_icon_2));
        list.add(new SearchItemBean("酒店", R.mipmap.search_icon_3));
        list.add(new SearchItemBean("医院", R.mipmap.search_icon_4));

        list.add(new SearchItemBean("银行", R.mipmap.search_icon_5));
        list.add(new SearchItemBean("商场", R.mipmap.search_icon_6));
        list.add(new SearchItemBean("超市", R.mipmap.search_icon_7));
        list.add(new SearchItemBean("停车场", R.mipmap.search_icon_8));

        list.add(new SearchItemBean("加油站", R.mipmap.search_icon_9));
        list.add(new SearchItemBean("公交站", R.mipmap.search_icon_10));
        list.add(new SearchItemBean("地铁站", R.mipmap.search_icon_11));
        list.add(new SearchItemBean("电影院", R.mipmap.search_icon_12));

        // Tapping a category runs its name as a keyword search through searchKeyword.
        searchItemAdapter = new SearchItemAdapter(name -> searchKeyword(name));
        // Four columns, so the twelve categories fill three rows, with 12dp spacing between items.
        viewBinding.resultRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils.dp2px(12.0F));
        viewBinding.resultRecyclerView.addItemDecoration(decoration);
        viewBinding.resultRecyclerView.setAdapter(searchItemAdapter);
        searchItemAdapter.replaceItems(list);

        // this.list is the field, not the category list above, and no search has filled it yet;
        // rows are later pushed with setList or addList.
        mResultAdapter = new PoiResultAdapter(this, this.list);
        mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.searchListView.setAdapter(mResultAdapter);
        viewBinding.searchListView.setOnLoadMoreListener(this);
        // Load-more stays off until an AMap page comes back with items.
        viewBinding.searchListView.setCanLoad(false);
        viewBinding.addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text.
                viewBinding.clearImage.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                if (editable.length() == 0) {//清空输入时回到搜索界面
                    showViewResult(2);
                }
            }
        });

        viewBinding.addressEdit.setOnEditorActionListener((textView, actionId, event) -> onSearchEditorAction(textView, actionId, event));
        viewBinding.searchText.setOnClickListener(v -> onSearchButtonClick(v));
        viewBinding.clearImage.setOnClickListener(v -> onClearButtonClick(v));
        if (!TextUtils.isEmpty(poiName)) {//带入关键字直接搜索
            // setText fires the watcher above; with non-empty text it only shows the clear button,
            // so the all-hidden state from showViewResult(3) stays until results arrive.
            viewBinding.addressEdit.setText(poiName);
            KeyboardUtils.hideKeyboard(viewBinding.addressEdit, this);
            search(false, mCity);
        }
        //返回键
        viewBinding.clickFinishImage.setOnClickListener(v -> onBackButtonClick(v));
        viewBinding.cleanAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicDialog publicDialog = PublicDialog.newInstance(2);
                // History is wiped only inside the dialog callback, by saving null and then
                // reloading the list so the empty placeholder appears.
                publicDialog.setCallBack(content -> clearSearchHistory(content));
                publicDialog.show(getSupportFragmentManager(), "PublicDialog");
            }

            private void clearSearchHistory(String content) {
                SearchHistoryStore.saveKeywords(null);
                getHistoryKeyword();//刷新历史记录

            }
        });
    }

    /**
     * Reloads stored keywords on each call and toggles between the list with its clear-all button
     * and the empty placeholder; the adapter is created once and afterwards refreshed through
     * setData.
     */
    private void getHistoryKeyword() {
        List<String> list = SearchHistoryStore.getKeywords();
        if (list != null && list.size() > 0) {//有历史记录
            if (searchHistoryAdapter == null) {
                searchHistoryAdapter = new SearchHistoryAdapter(SearchTwoActivity132.this, list);
                searchHistoryAdapter.setOnSearchHistoryDeleteListener(SearchTwoActivity132.this);
                viewBinding.historyList.setAdapter(searchHistoryAdapter);
            } else {
                searchHistoryAdapter.setData(list, true);
                searchHistoryAdapter.notifyDataSetChanged();
            }
            viewBinding.historyList.setVisibility(View.VISIBLE);
            viewBinding.cleanAllLayout.setVisibility(View.VISIBLE);
            viewBinding.noHistoryLayout.setVisibility(View.GONE);
        } else {
            if (searchHistoryAdapter == null) {
                // The adapter made for the empty case is reused once history is added.
                searchHistoryAdapter = new SearchHistoryAdapter(SearchTwoActivity132.this, null);
                searchHistoryAdapter.setOnSearchHistoryDeleteListener(SearchTwoActivity132.this);
                viewBinding.historyList.setAdapter(searchHistoryAdapter);
            } else {
                searchHistoryAdapter.setData(null, true);
                searchHistoryAdapter.notifyDataSetChanged();
            }
            viewBinding.noHistoryLayout.setVisibility(View.VISIBLE);
            viewBinding.historyList.setVisibility(View.GONE);
            viewBinding.cleanAllLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isUserEvent132() {
        return true;
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.bannerLayout, SearchTwoActivity132.this);
        try {
            // Reloading on each resume shows keywords that search stored while the screen was in
            // use or away.
            getHistoryKeyword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen clears the input, so returning shows the search view instead of stale
        // results. With returnToMain and number at -1, leaving also finishes the activity.
        try {
            isExitClearEdittext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchHistoryClick(String key) {
        viewBinding.addressEdit.setText(key);
        KeyboardUtils.hideKeyboard(viewBinding.addressEdit, SearchTwoActivity132.this);
        search(false, mCity);
    }

    public void onSearchHistoryDelete(String key) {
        // Reached through the listener registered in getHistoryKeyword; the list is reloaded so
        // the removed entry disappears.
        try {
            SearchHistoryStore.removeKeyword(key);
            getHistoryKeyword();//刷新历史记录

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 键盘搜索事件
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Accepts the Done action or an Enter key event; event can be null for IME actions, hence
        // the check. Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtils.hideKeyboard(viewBinding.addressEdit, this);
            search(false, mCity);
            return true;
        }
        return false;
    }

    /**
     * 点击搜索
     */
    private void onSearchButtonClick(View view) {
        KeyboardUtils.hideKeyboard(viewBinding.addressEdit, SearchTwoActivity132.this);
        search(false, mCity);
    }

    /**
     * 清空关键词
     */
    private void onClearButtonClick(View view) {
        // Emptying the box triggers the watcher, which hides the clear button and shows the search
        // view.
        viewBinding.addressEdit.setText("");
    }

    /**
     * 搜索关键词
     */
    private void searchKeyword(String keyword) {
        viewBinding.addressEdit.setText(keyword);
        KeyboardUtils.hideKeyboard(viewBinding.addressEdit, SearchTwoActivity132.this);
        search(false, mCity);
    }

    /**
     * 关闭当前页面
     * 在关闭页面之前，如果有输入内容，应该先将输入内容清空，这个时候不应该退出当前界面
     */
    private void onBackButtonClick(View view) {
        // This is the only place in this file where number becomes -1, which is what lets
        // isExitClearEdittext finish for returnToMain. Example: returnToMain true, box "cafe",
        // number 0 → -1 → finish. Without returnToMain: -1 → box cleared, number++ back to 0; a
        // second press with an empty box returns false and finishes.
        if (number == 0) {
            number = -1;
        }
        if (!isExitClearEdittext()) {
            finish();
        }
    }

    /**
     * Returns true when the back press was consumed. If there is text, it is cleared and the
     * search view is shown, or the activity finishes for the returnToMain case. With empty text it
     * returns false and the caller finishes.
     */
    private boolean isExitClearEdittext() {
        // getText is checked for null before toString is called on it.
        if (viewBinding.addressEdit.getText() == null || TextUtils.isEmpty(viewBinding.addressEdit.getText().toString())) {
            return false;
        } else {
            //从修改地址，回到主界面
            if (returnToMain && number == -1) {
                finish();
                return true;
            }
            //清空输入内容
            viewBinding.addressEdit.setText("");
            viewBinding.clearImage.setVisibility(View.GONE);
            //展示搜索界面
            showViewResult(2);
            // Counts clears. A clear from the back button brings -1 back to 0, but a clear from
            // onStop lifts 0 to 1, and from then on the back button leaves number above 0.
            number++;
            return true;
        }
    }

    /**
     * 根据界面展示需要隐藏或显示对应的结果界面
     *
     */
    private void showViewResult(int viewType) {
        //0 是暂无数据界面，1 是搜索结果界面，2 是搜索界面，3 全部隐藏
        viewBinding.cardResult.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
        viewBinding.noDataLayout.setVisibility(viewType == 0 ? View.VISIBLE : View.GONE);
        viewBinding.searchLayout.setVisibility(viewType == 2 ? View.VISIBLE : View.GONE);
        // The category grid is only touched in plain search mode; in picker mode initView132 hid
        // it and it stays hidden.
        if (flag == -1) {
            viewBinding.resultRecyclerView.setVisibility(viewType == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据用户输入的关键字在当前城市查询POI
     */
    private void search(boolean isLoadMore, String city) {
        // A new search starts at page 1; a load-more keeps the value onLoadMore already advanced.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        // An empty keyword only shows a toast and sends nothing, though pageIndex has already been
        // reset.
        if (viewBinding.addressEdit.getText().toString().isEmpty()) {
            ToastUtils2.show(this, "请输入关键字");
            return;
        }
        // Cities whose name contains the Taiwan string go through PoiSearchHelper instead; that
        // path has no paging and returns before the history write below, so its keywords are not
        // stored here.
        if (!TextUtils.isEmpty(mCity) && mCity.contains("台湾")) {//台湾地区
            PoiSearchHelper.search(this, viewBinding.addressEdit.getText().toString(), mCity, pois -> showCityResults(pois));
            return;
        }

        try {
            // A load-more keeps the keyword of the results it adds to.
            query = new PoiSearch.Query(isLoadMore ? query.getQueryString() : viewBinding.addressEdit.getText().toString(), "", city);
            // Twenty results per page; pageIndex picks which page AMap returns.
            query.setPageSize(20);
            query.setPageNum(pageIndex);
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
            // The keyword is stored as soon as the request is sent, without waiting for any
            // result.
            SearchHistoryStore.addKeyword(viewBinding.addressEdit.getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*台湾的数据结果*/
    private void showCityResults(List<PoiBean> pois) {
        // The helper's callback is posted through runOnUiThread, which runs it at once when
        // already on the main thread, so views are touched only there.
        if (mResultAdapter != null) {
            runOnUiThread(() -> showSearchResults(pois));
        }
    }

    private void showSearchResults(List<PoiBean> pois) {
        // Helper results arrive as one list, so load-more is switched off and the list is
        // replaced, not appended.
        viewBinding.searchListView.setCanLoad(false);
        try {
            mResultAdapter.setKeyword(viewBinding.addressEdit.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mResultAdapter.setList(pois);
        mResultAdapter.notifyDataSetChanged();
        // A null or empty list shows the no-data panel (0); otherwise the result panel (1).
        showViewResult(pois == null || pois.isEmpty() ? 0 : 1);
    }


    @Override
    public void onLoadMore() {//加载更多
        // The page number is bumped before search(true, ...). Because of that, the isLoadMore branch
        // keeps it instead of resetting it to 1, and the query requests the next page.
        pageIndex++;
        search(true, mCity);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {//POI 搜索
        try {
            // The load-more indicator is stopped first so it ends on every outcome, including
            // ignored or failed responses.
            viewBinding.searchListView.loadComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A response for an older query falls through here with no change to the screen.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得poiItem数据
                    poiResult.getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        list = new ArrayList<PoiBean>();
                        for (PoiItem poi : poiItems) {
                            String typeCode = poi.getTypeCode(); // POI类型编码
                            String typeDes = poi.getTypeDes(); // POI类型描述

                            PoiBean bean = new PoiBean();
                            bean.setCity(poi.getCityName());
                            bean.setUid(poi.getPoiId());
                            bean.setName(poi.getTitle());
                            bean.setAddress(poi.getSnippet());
                            bean.setInfo(poi.getTel());
                            bean.setLatitude(poi.getLatLonPoint().getLatitude());
                            bean.setLongitude(poi.getLatLonPoint().getLongitude());
                            // Only type codes starting with "150" that have a description are
                            // checked for subway or bus-stop wording; every other entry, including
                            // other "150" ones, becomes a plain POINT.
                            if (!TextUtils.isEmpty(typeCode) && typeCode.startsWith("150") && !TextUtils.isEmpty(typeDes)) {//地铁公交
                                if (typeDes.contains("地铁站")) {
                                    bean.setTypePoi(TypePoi.SUBWAY_STATION);
                                } else if (typeDes.contains("公交车站")) {
                                    bean.setTypePoi(TypePoi.BUS_STATION);
                                } else {
                                    bean.setTypePoi(TypePoi.POINT);
                                }
                            } else {
                                bean.setTypePoi(TypePoi.POINT);
                            }
                            list.add(bean);
                        }
                        // A page with items re-enables load-more. Example: page 1 returns 20 rows
                        // → enabled; scrolling calls onLoadMore → page 2 is appended below them.
                        viewBinding.searchListView.setCanLoad(true);
                        // Page 1 replaces the adapter contents and scrolls to the top; higher
                        // pages append.
                        if (1 == pageIndex) {
                            try {
                                mResultAdapter.setKeyword(viewBinding.addressEdit.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mResultAdapter.setList(list);
                            mResultAdapter.notifyDataSetChanged();
                            viewBinding.searchListView.scrollTo(0, 0);
                        } else if (1 < pageIndex) {
                            try {
                                mResultAdapter.setKeyword(viewBinding.addressEdit.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mResultAdapter.addList(list);
                            mResultAdapter.notifyDataSetChanged();
                        }
                        // The panel follows the adapter's total count, not just this page.
                        if (mResultAdapter.getCount() > 0) {
                            showViewResult(1);
                        } else {
                            showViewResult(0);
                        }
                    } else {
                        // An empty page turns load-more off; only on page 1 does it show the
                        // no-data panel, so an empty page 3 leaves pages 1 and 2 visible.
                        viewBinding.searchListView.setCanLoad(false);
                        if (1 == pageIndex) {
                            showViewResult(0);
                        }
                    }
                }
            } else {
                // A null result or one without a query is treated like a failed search.
                viewBinding.searchListView.setCanLoad(false);
                showViewResult(0);
            }
        } else {
            viewBinding.searchListView.setCanLoad(false);
            showViewResult(0);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void setPoiStart(PoiBean poiBean) {
    }

    /**
     * Called by the result adapter on selection. Work happens only when isPermiss() is true and
     * permissions are granted; onDenied does nothing, so a denied selection is dropped.
     */
    @Override
    public void setPoiEnd(PoiBean poiBean) {
        if (isPermiss()) {
            PermissionUtils.request(this, PermissionUtils.PERMISSIONS, PermissionConstants.PERMISSION_HINT,
                    new PermissionUtils.PermissionCallback() {

                        @Override
                        public void onGranted() {
                            // With no cached user name a login prompt appears, and its confirm
                            // opens Login132Activity; the selected place is not carried over.
                            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                DialogHintLogin2 dialogHint = DialogHintLogin2.newInstance();
                                dialogHint.setCallBack(new IDialogCallBack() {
                                    @Override
                                    public void ok(String content) {
                                        startActivity(new Intent(SearchTwoActivity132.this, Login132Activity.class));

                                    }
                                });
                                dialogHint.show(getSupportFragmentManager(), "PublicDialog");
                            } else {
                                // A plain search opens the details screen with the city; picker
                                // mode passes flag and finishes this screen so it is not returned
                                // to.
                                if (flag == -1) {
                                    PoiSearchDetailsActivity132.startAc(SearchTwoActivity132.this, poiBean, mCity);
                                } else {//设置家庭或公司地址
                                    PoiSearchDetailsActivity132.startAc(SearchTwoActivity132.this, flag, poiBean);
                                    finish();
                                }
                            }

                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }

    /**
     * EventBus subscriber run on the main thread; any PathLineFinishToMain event closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PathLineFinishToMain finishToMain) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toPathLineActivity(Context context, PoiBean start, PoiBean end, int poiType) {
        if (isPermiss()) {
            PermissionUtils.request(this, PermissionUtils.PERMISSIONS, PermissionConstants.PERMISSION_HINT,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            PathLineActivity.startAc(context, start, end, poiType);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }
}
