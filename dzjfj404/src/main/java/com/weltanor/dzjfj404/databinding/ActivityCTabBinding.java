/*
 * Base type for the country-tab layout binding. Its constructor keeps the three views it is given
 * in final public fields and passes the view-count argument straight to ViewDataBinding.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the country grid, its search card and the ad container.
 */
public abstract class ActivityCTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.cardview.widget.CardView searchCard;

    /**
     * The subclass passes slots 3, 2 and 1 here, so the parameter order is the reverse of the slot
     * order in its id map.
     */
    public ActivityCTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.cardview.widget.CardView searchCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.recyclerView = recyclerView;
        this.searchCard = searchCard;
    }
}
