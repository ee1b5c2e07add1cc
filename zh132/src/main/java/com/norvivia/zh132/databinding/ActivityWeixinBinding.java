/*
 * Declares the satellite screen's views as final fields, which the subclass constructor sets once.
 * The slot table in ActivityWeixinBindingImpl decides which layout view each field receives, so a
 * field rename must be matched there.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the satellite info screen: position and fix texts, the satellite list and the ad container.
 */
public abstract class ActivityWeixinBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    /**
     * Bound from the view with id noLocation, slot 8.
     */
    @NonNull
    public final android.widget.TextView noLocation;
    /**
     * A RecyclerView shows no rows until the host gives it a layout manager and an adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvAccuracy;
    @NonNull
    public final android.widget.TextView tvAltitude;
    @NonNull
    public final android.widget.TextView tvLatitude;
    @NonNull
    public final android.widget.TextView tvLongitude;
    /**
     * Bound from tvSatelliteCount, slot 1, the first id in the table.
     */
    @NonNull
    public final android.widget.TextView tvSatelliteCount;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Ten views arrive in alphabetical field order; for example, adLayout comes from slot 10 and
     * tvSatelliteCount from slot 1, so the order here differs from the layout order.
     */
    public ActivityWeixinBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLayout,
            android.widget.TextView noLocation,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView tvAccuracy,
            android.widget.TextView tvAltitude,
            android.widget.TextView tvLatitude,
            android.widget.TextView tvLongitude,
            android.widget.TextView tvSatelliteCount,
            android.widget.TextView tvSpeed,
            android.widget.TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.noLocation = noLocation;
        this.recyclerView = recyclerView;
        this.tvAccuracy = tvAccuracy;
        this.tvAltitude = tvAltitude;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvSatelliteCount = tvSatelliteCount;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
    }
}
