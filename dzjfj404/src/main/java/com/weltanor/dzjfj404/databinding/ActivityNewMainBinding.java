package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Main screen; its pager and tab buttons are found by id, so it keeps no fields.
 */
public abstract class ActivityNewMainBinding extends ViewDataBinding {

    /**
     * Keeps no views or observed fields, so getRoot() is the only view access.
     */
    public ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
