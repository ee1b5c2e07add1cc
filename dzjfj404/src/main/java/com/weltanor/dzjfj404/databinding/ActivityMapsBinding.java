package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the map web page's back button; the web and ad holders are found by id.
 */
public abstract class ActivityMapsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * Subclasses pass 0 for _localFieldCount because this layout observes no fields. ivBack is set
     * only here.
     */
    public ActivityMapsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
}
