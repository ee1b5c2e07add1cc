package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the spirit level's angle text and ad container (the level view is looked up by id).
 */
public abstract class ActivityHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.TextView numberText;

    /**
     * Parameters follow field name order; ActivityHorizontalBindingImpl passes slot 2 as adLayout
     * and slot 1 as numberText, so change both lists together.
     */
    public ActivityHorizontalBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLayout,
            android.widget.TextView numberText) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.numberText = numberText;
    }
}
