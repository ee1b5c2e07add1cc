/*
 * Holds one final reference per captured view of the line-details screen, so callers reach each
 * view through a field instead of looking it up by id. A subclass supplies every reference already
 * cast, and the references never change afterwards.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the place page's views under the single-letter names PoiSearchDetailsActivity132 reads (roles in the layout's ids). s is the included bus sheet.
 */
public abstract class ActivityLineDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout a;
    @NonNull
    public final android.widget.LinearLayout b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.LinearLayout f;
    @NonNull
    public final android.widget.FrameLayout g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.LinearLayout k;
    @NonNull
    public final com.amap.api.maps.MapView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView r;
    /**
     * Holds a nested binding object rather than a view, so reaching a view inside it takes a
     * second field access.
     */
    @NonNull
    public final BottomSheetNavigation2Binding s;

    /**
     * Parameter order is the contract with the subclass. Several parameters share a type (six
     * TextView, five LinearLayout, two ImageView), so passing two of them swapped still compiles
     * but stores the wrong views. localFieldCount goes to the base class, which uses it to size
     * its table of observed fields.
     */
    public ActivityLineDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout a,
            android.widget.LinearLayout b,
            android.widget.ImageView c,
            android.widget.LinearLayout d,
            android.widget.ImageView e,
            android.widget.LinearLayout f,
            android.widget.FrameLayout g,
            android.widget.TextView h,
            android.widget.TextView i,
            android.widget.TextView j,
            android.widget.LinearLayout k,
            com.amap.api.maps.MapView m,
            android.widget.TextView n,
            android.widget.TextView o,
            android.widget.TextView p,
            android.widget.TextView q,
            android.widget.TextView r,
            BottomSheetNavigation2Binding s) {
        super(bindingComponent, root, localFieldCount);
        // @NonNull is only an annotation and these assignments do no checking, so the subclass
        // must pass a real view for every parameter.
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
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
