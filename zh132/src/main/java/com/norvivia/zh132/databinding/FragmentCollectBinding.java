/*
 * Declares the favourites page's nine views as final fields, set once by the subclass constructor
 * in alphabetical order. The slot table in FragmentCollectBindingImpl decides which layout view
 * each field gets.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the favourites page: list, empty view and the manage bar (mTitle is its delete button).
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnLin;
    /**
     * A RecyclerView, so it needs a layout manager and an adapter from the host before it shows
     * anything.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataLine;
    @NonNull
    public final android.widget.LinearLayout linVisibleTop;
    /**
     * Receives the view with id mTitle, slot 9, the last id in the table.
     */
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    public final android.widget.LinearLayout noData;
    @NonNull
    public final android.widget.TextView toAdd;
    @NonNull
    public final android.widget.ImageView topIm;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvOkText;

    /**
     * Nine views in alphabetical field order; btnLin comes first but is slot 7 in the layout
     * table.
     */
    public FragmentCollectBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout btnLin,
            androidx.recyclerview.widget.RecyclerView dataLine,
            android.widget.LinearLayout linVisibleTop,
            android.widget.TextView mTitle,
            android.widget.LinearLayout noData,
            android.widget.TextView toAdd,
            android.widget.ImageView topIm,
            android.widget.TextView tvAll,
            android.widget.TextView tvOkText) {
        super(bindingComponent, root, localFieldCount);
        this.btnLin = btnLin;
        this.dataLine = dataLine;
        this.linVisibleTop = linVisibleTop;
        this.mTitle = mTitle;
        this.noData = noData;
        this.toAdd = toAdd;
        this.topIm = topIm;
        this.tvAll = tvAll;
        this.tvOkText = tvOkText;
    }
}
