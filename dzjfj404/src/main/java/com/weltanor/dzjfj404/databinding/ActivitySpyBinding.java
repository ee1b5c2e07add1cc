package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the spirit level's tilt text and the ad container; the level view is found by id.
 */
public abstract class ActivitySpyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.TextView tvNumbers;

    /**
     * The Impl passes slot 2 as adLinearLayout and slot 1 as tvNumbers. Swapping the slots would
     * make the LinearLayout and TextView casts throw.
     */
    public ActivitySpyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.TextView tvNumbers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.tvNumbers = tvNumbers;
    }
}
