/*
 * Declares the route sheet's twelve views as final single-letter fields, set once by the subclass
 * constructor. Which layout id each letter receives is fixed by the slot table and argument order
 * in BottomSheetNavigationBindingImpl.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the route sheet of the route planner (single-letter fields as PathLineActivity reads them): a start navigation, b step list, c..e route options 1-3, f..h their times, i..k their distances, l expand / collapse handle.
 */
public abstract class BottomSheetNavigationBinding extends ViewDataBinding {
    /**
     * Receives the view with id startNavi, slot 12.
     */
    @NonNull
    public final android.widget.TextView a;
    /**
     * Receives routeDetails, slot 11.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView b;
    /**
     * c, d and e receive routeOne, routeTwo and routeThree, slots 2, 5 and 8.
     */
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.LinearLayout e;
    /**
     * f, g and h receive the three route times, slots 3, 6 and 9.
     */
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    /**
     * i, j and k receive the three route distances, slots 4, 7 and 10.
     */
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView k;
    /**
     * Receives sheetHandle, slot 1.
     */
    @NonNull
    public final android.widget.FrameLayout l;

    /**
     * Arguments arrive in letter order, which differs from the layout order.
     */
    public BottomSheetNavigationBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView a,
            androidx.recyclerview.widget.RecyclerView b,
            android.widget.LinearLayout c,
            android.widget.LinearLayout d,
            android.widget.LinearLayout e,
            android.widget.TextView f,
            android.widget.TextView g,
            android.widget.TextView h,
            android.widget.TextView i,
            android.widget.TextView j,
            android.widget.TextView k,
            android.widget.FrameLayout l) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
