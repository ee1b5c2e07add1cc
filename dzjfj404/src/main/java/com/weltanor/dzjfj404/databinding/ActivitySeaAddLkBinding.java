/*
 * Gathers the ten id-bound views of the spot search layout into final fields. They include an
 * EditText with ImageView and TextView controls, a RecyclerView with a SmartRefreshLayout, several
 * LinearLayout containers and a title TextView. The subclass finds each view and passes it in, and
 * this class stores it once after base setup, so screen code works on the views directly.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the spot search: back, keyword, clear and search buttons, the paged result grid and the empty state.
 */
public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView addressRecycler;
    /**
     * SmartRefreshLayout comes from an outside refresh library; addressRecycler is its own field,
     * so the list is reached directly rather than through this wrapper.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout addressRefreshLayout;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.ImageView imgAgl5;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.TextView linVisibleTitle;
    @NonNull
    public final android.widget.LinearLayout llNotSearchInfo;
    @NonNull
    public final android.widget.LinearLayout llSearchResultContainer;
    @NonNull
    public final android.widget.TextView tvSearchs;

    /**
     * The ten views come in field-name order, so imgAgl5 is the fifth parameter even though it
     * holds slot 1 in the layout.
     */
    public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , androidx.recyclerview.widget.RecyclerView addressRecycler
        , com.scwang.smartrefresh.layout.SmartRefreshLayout addressRefreshLayout
        , android.widget.EditText etAddress
        , android.widget.ImageView imgAgl5
        , android.widget.ImageView ivClear
        , android.widget.TextView linVisibleTitle
        , android.widget.LinearLayout llNotSearchInfo
        , android.widget.LinearLayout llSearchResultContainer
        , android.widget.TextView tvSearchs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.addressRecycler = addressRecycler;
        this.addressRefreshLayout = addressRefreshLayout;
        this.etAddress = etAddress;
        this.imgAgl5 = imgAgl5;
        this.ivClear = ivClear;
        this.linVisibleTitle = linVisibleTitle;
        this.llNotSearchInfo = llNotSearchInfo;
        this.llSearchResultContainer = llSearchResultContainer;
        this.tvSearchs = tvSearchs;
    }
}
