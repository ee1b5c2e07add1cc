/*
 * Declares the web screen's views as final fields, which the subclass constructor sets once from
 * the views it resolved.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the web screen: back, title, the web view container and the ad container.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.LinearLayout webContainer;

    /**
     * localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0. Views arrive in alphabetical field order, not in layout order, so callers must
     * match that order.
     */
    public ActivityWebBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLinearLayout,
            android.widget.ImageView ivBack,
            android.widget.TextView tvTitle,
            android.widget.LinearLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webContainer = webContainer;
    }
}
