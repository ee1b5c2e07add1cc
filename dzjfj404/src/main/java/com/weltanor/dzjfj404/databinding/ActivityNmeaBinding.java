/*
 * Keeps the three id-bound views of the NMEA layout as final fields, each assigned once in the
 * constructor for screen code to use directly.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the raw NMEA screen: back row and the scrolled sentence text.
 */
public abstract class ActivityNmeaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llReturn;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvNmea;

    public ActivityNmeaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llReturn
        , android.widget.ScrollView scrollView
        , android.widget.TextView tvNmea) {
        // Base setup runs first, as Java requires, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llReturn = llReturn;
        this.scrollView = scrollView;
        this.tvNmea = tvNmea;
    }
}
