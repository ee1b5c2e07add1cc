/*
 * Declares typed, non-null handles to the nine views of the compass screen, so screen code can
 * reach them without id lookups. The concrete subclass resolves the views and hands them to the
 * constructor. The constructor stores each one in a final field, so the set of views never changes
 * after construction.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the compass screen: compass, direction and lock texts, stored address and coordinates, ad container.
 */
public abstract class ActivitySouthgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.LinearLayout addressLayout;
    @NonNull
    public final com.kevin.viewtools.CompassView compassView;
    @NonNull
    public final android.widget.LinearLayout locationLayout;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDirection;
    @NonNull
    public final android.widget.TextView tvLatitude;
    @NonNull
    public final android.widget.TextView tvLock;
    @NonNull
    public final android.widget.TextView tvLongitude;

    /**
     * Parameters come in alphabetical order of the field names, not in layout order, so a caller
     * must pass them in exactly this sequence. Swapping two views of the same type would still
     * compile but would bind the wrong widget.
     */
    public ActivitySouthgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.LinearLayout addressLayout
        , com.kevin.viewtools.CompassView compassView
        , android.widget.LinearLayout locationLayout
        , android.widget.TextView tvAddress
        , android.widget.TextView tvDirection
        , android.widget.TextView tvLatitude
        , android.widget.TextView tvLock
        , android.widget.TextView tvLongitude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.addressLayout = addressLayout;
        this.compassView = compassView;
        this.locationLayout = locationLayout;
        this.tvAddress = tvAddress;
        this.tvDirection = tvDirection;
        this.tvLatitude = tvLatitude;
        this.tvLock = tvLock;
        this.tvLongitude = tvLongitude;
    }
}
