/*
 * Gathers the eight id-bound views of the radar layout into final fields: five text views, two
 * linear layouts and a RadarView from an outside view library. The subclass supplies the views
 * from its slot array. This class stores each one after base setup, so screen code reads and
 * updates them without lookups.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the satellite radar, the heading text, the satellite count, accuracy and coordinates.
 */
public abstract class ActivityRadarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView degreeText;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.TextView latitudeText;
    @NonNull
    public final android.widget.LinearLayout locationLayout;
    @NonNull
    public final android.widget.TextView longitudeText;
    /**
     * This is a custom view type, so the layout must declare this class at radarView, or the
     * subclass cast fails.
     */
    @NonNull
    public final com.kevin.viewtools.RadarView radarView;
    @NonNull
    public final android.widget.TextView satelliteCountText;
    @NonNull
    public final android.widget.LinearLayout satelliteLayout;

    /**
     * Parameters are in alphabetical field order, which is unrelated to where each view sits in
     * the layout.
     */
    public ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView degreeText
        , android.widget.TextView distanceText
        , android.widget.TextView latitudeText
        , android.widget.LinearLayout locationLayout
        , android.widget.TextView longitudeText
        , com.kevin.viewtools.RadarView radarView
        , android.widget.TextView satelliteCountText
        , android.widget.LinearLayout satelliteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.degreeText = degreeText;
        this.distanceText = distanceText;
        this.latitudeText = latitudeText;
        this.locationLayout = locationLayout;
        this.longitudeText = longitudeText;
        this.radarView = radarView;
        this.satelliteCountText = satelliteCountText;
        this.satelliteLayout = satelliteLayout;
    }
}
