/*
 * Gathers the nine id-bound views of the place search layout into final fields. They are an
 * EditText, an ImageView, two text views, a RecyclerView, a SmartRefreshLayout and three linear
 * layouts. The subclass supplies each view from its slot array, and this class stores it once
 * after base setup for screen code to use directly.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the place search: keyword, clear and search buttons, the result list and the empty state.
 */
public abstract class ActivitySearchAllBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adContainer;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This type comes from an outside refresh library and is separate from the recyclerView field;
     * the subclass casts each to its own class.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.LinearLayout resultLayout;
    @NonNull
    public final android.widget.TextView tvResultTitle;
    @NonNull
    public final android.widget.TextView tvSearchs;

    /**
     * The nine views come in field-name order, so adContainer, the last slot in the layout, is the
     * first argument.
     */
    public ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adContainer
        , android.widget.LinearLayout emptyLayout
        , android.widget.EditText etSearch
        , android.widget.ImageView ivClear
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.LinearLayout resultLayout
        , android.widget.TextView tvResultTitle
        , android.widget.TextView tvSearchs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.emptyLayout = emptyLayout;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.resultLayout = resultLayout;
        this.tvResultTitle = tvResultTitle;
        this.tvSearchs = tvSearchs;
    }
}
