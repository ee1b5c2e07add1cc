/*
 * Base type for the map-details layout binding. Its constructor copies the five views it receives
 * into final fields named a to e.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the zoomable map image (c), its toolbar (d) with back (b) and save (e), and the ad container (a).
 */
public abstract class ActivityMapDetails222Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView c;
    @NonNull
    public final android.widget.RelativeLayout d;
    @NonNull
    public final android.widget.TextView e;

    /**
     * The parameter names show each field's source: adLinearLayout goes to a, ivBack to b,
     * imageView to c, toolbar to d and tvSave to e. The subclass supplies slots 5, 3, 1, 2 and 4
     * in that order.
     */
    public ActivityMapDetails222Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.ImageView ivBack
        , com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView imageView
        , android.widget.RelativeLayout toolbar
        , android.widget.TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = adLinearLayout;
        this.b = ivBack;
        this.c = imageView;
        this.d = toolbar;
        this.e = tvSave;
    }
}
