/*
 * Exposes the compass layout's three views as final fields. A concrete subclass finds them in the
 * inflated tree and hands them to the constructor, which stores each one once.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the compass screen: compass view, heading text and the ad container.
 */
public abstract class ActivityNorthBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final com.kevin.viewtools.CompassView compassView;
    @NonNull
    public final android.widget.TextView tvDirection;

    /**
     * The parameter order is ad container, compass, text; the subclass supplies them from id slots
     * 3, 1 and 2 to match.
     */
    public ActivityNorthBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLayout,
            com.kevin.viewtools.CompassView compassView,
            android.widget.TextView tvDirection) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.compassView = compassView;
        this.tvDirection = tvDirection;
    }
}
