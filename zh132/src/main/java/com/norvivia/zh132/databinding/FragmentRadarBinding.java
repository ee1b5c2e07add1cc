/*
 * Abstract binding holding one final reference per view. The generated subclass resolves the views
 * and passes them in through the constructor, and callers then reach them as public fields.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the satellite radar screen: radar view, satellite count, position and heading texts and the ad container.
 */
public abstract class FragmentRadarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.TextView degreeText;
    @NonNull
    public final com.kevin.viewtools.RadarView radarView;
    @NonNull
    public final android.widget.TextView satelliteCountText;

    /**
     * Parameters arrive in alphabetical field order. localFieldCount goes to ViewDataBinding and
     * is 0 from the generated subclass, since the layout observes nothing.
     */
    public FragmentRadarBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLayout,
            android.widget.TextView degreeText,
            com.kevin.viewtools.RadarView radarView,
            android.widget.TextView satelliteCountText) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.degreeText = degreeText;
        this.radarView = radarView;
        this.satelliteCountText = satelliteCountText;
    }
}
