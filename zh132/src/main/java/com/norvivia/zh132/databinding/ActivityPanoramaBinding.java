/*
 * Exposes the street view layout's three views as final fields. A concrete subclass resolves them
 * and passes them to the constructor, which stores each one once.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the street view screen: the panorama container, the address and the ad container.
 */
public abstract class ActivityPanoramaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.FrameLayout panoContainer;
    @NonNull
    public final android.widget.TextView tvAddress;

    /**
     * The order is ad container, panorama container, address; the subclass supplies these from id
     * slots 3, 1 and 2.
     */
    public ActivityPanoramaBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLayout,
            android.widget.FrameLayout panoContainer,
            android.widget.TextView tvAddress) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.panoContainer = panoContainer;
        this.tvAddress = tvAddress;
    }
}
