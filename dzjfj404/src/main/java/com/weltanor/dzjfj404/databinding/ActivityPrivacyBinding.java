package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the agreement/privacy page's ad container; the web view is found by id.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout topLayout;

    /**
     * topLayout is final and set once here. Subclasses supply it from slot 1 of their bindings
     * array.
     */
    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
    }
}
