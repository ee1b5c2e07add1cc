package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the compass screen: compass view, heading text, position texts and the ad container.
 */
public abstract class ActivityNorthBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final com.kevin.viewtools.CompassView compassView;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDirection;
    @NonNull
    public final android.widget.TextView tvLatitude;
    @NonNull
    public final android.widget.TextView tvLongitude;

    public ActivityNorthBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLayout,
            com.kevin.viewtools.CompassView compassView,
            android.widget.TextView tvAddress,
            android.widget.TextView tvDirection,
            android.widget.TextView tvLatitude,
            android.widget.TextView tvLongitude) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.compassView = compassView;
        this.tvAddress = tvAddress;
        this.tvDirection = tvDirection;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
    }
}
