/*
 * Base type for the spot-details layout binding. Its constructor stores the content LinearLayout,
 * the RecyclerView and the SmartRefreshLayout in final fields.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the paged spot grid in its refresh layout and the ad container.
 */
public abstract class ActivityGwDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes slot 3 as contentLayout, slot 2 as recyclerView and slot 1 as
     * refreshLayout, the reverse of the id map's order.
     */
    public ActivityGwDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
