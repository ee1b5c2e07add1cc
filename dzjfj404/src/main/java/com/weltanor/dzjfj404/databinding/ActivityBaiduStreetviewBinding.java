package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Street-view page; its views are found by id, so it keeps no fields.
 */
public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {

    /**
     * No view fields are passed up; only the subclass holds the root.
     */
    public ActivityBaiduStreetviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
