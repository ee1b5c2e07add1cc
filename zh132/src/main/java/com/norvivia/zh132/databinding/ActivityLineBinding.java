/*
 * Declares eight views of the line measuring screen as public final fields, set once through the
 * constructor: the AMap MapView, two LinearLayouts (one of them the ad container) and five
 * TextViews that serve as its buttons.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the line measuring screen: map, its buttons and the ad container.
 */
public abstract class ActivityLineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.TextView clearLayout;
    @NonNull
    public final android.widget.LinearLayout mapNoContainer;
    /**
     * Only a view reference; nothing in this class forwards lifecycle calls to the MapView.
     */
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final android.widget.TextView plusCard;
    @NonNull
    public final android.widget.TextView positionCard;
    @NonNull
    public final android.widget.TextView returnLayout;
    @NonNull
    public final android.widget.TextView subtractCard;

    /**
     * Arguments follow the alphabetical order of the field names, so mapView comes fourth and the
     * buttons fall on both sides of it.
     */
    public ActivityLineBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLayout,
            android.widget.TextView clearLayout,
            android.widget.LinearLayout mapNoContainer,
            com.amap.api.maps.MapView mapView,
            android.widget.TextView plusCard,
            android.widget.TextView positionCard,
            android.widget.TextView returnLayout,
            android.widget.TextView subtractCard) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.clearLayout = clearLayout;
        this.mapNoContainer = mapNoContainer;
        this.mapView = mapView;
        this.plusCard = plusCard;
        this.positionCard = positionCard;
        this.returnLayout = returnLayout;
        this.subtractCard = subtractCard;
    }
}
