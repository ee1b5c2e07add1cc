/*
 * Declares the home map fragment's views as final fields, which a subclass constructor sets once
 * in alphabetical field order.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home map and its buttons.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView mapNumberColl;
    @NonNull
    public final android.widget.TextView mapStyle;
    /**
     * An AMap MapView, which expects its host to forward the create, resume, pause, destroy and
     * save-state calls to it.
     */
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final android.widget.TextView minus;
    @NonNull
    public final android.widget.TextView navLine;
    @NonNull
    public final android.widget.TextView navShuiping;
    @NonNull
    public final android.widget.TextView navWeiXing;
    @NonNull
    public final android.widget.TextView plus;

    /**
     * localFieldCount sizes the table of observable-field listeners; the views follow in
     * alphabetical field order, starting with mapNumberColl.
     */
    public FragmentMainBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView mapNumberColl,
            android.widget.TextView mapStyle,
            com.amap.api.maps.MapView mapView,
            android.widget.TextView minus,
            android.widget.TextView navLine,
            android.widget.TextView navShuiping,
            android.widget.TextView navWeiXing,
            android.widget.TextView plus) {
        super(bindingComponent, root, localFieldCount);
        this.mapNumberColl = mapNumberColl;
        this.mapStyle = mapStyle;
        this.mapView = mapView;
        this.minus = minus;
        this.navLine = navLine;
        this.navShuiping = navShuiping;
        this.navWeiXing = navWeiXing;
        this.plus = plus;
    }
}
