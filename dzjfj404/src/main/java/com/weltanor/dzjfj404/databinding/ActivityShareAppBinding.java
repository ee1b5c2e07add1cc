/*
 * Stores three views of the share layout as final fields, each set once after base setup so screen
 * code reaches them directly.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the share image, the share button (id fsdf) and the ad container.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.TextView fsdfText;
    @NonNull
    public final android.widget.ImageView imageView;

    public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.TextView fsdf
        , android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        // The parameter is named fsdf but is stored in fsdfText; the subclass passes the view
        // mapped from R.id.fsdf.
        this.fsdfText = fsdf;
        this.imageView = imageView;
    }
}
