package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the bus sheet of the place page (single-letter fields as PoiSearchDetailsActivity132 reads them): a navigate button, b step list, c summary, d line chips, e back, f expand / collapse handle, g time, h walking distance.
 */
public abstract class BottomSheetNavigation2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.FrameLayout f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;

    /**
     * Parameters a to h must line up with the slot mapping in the subclass, e.g. a is the navigate
     * text from slot 8 and f the handle from slot 1. The letters carry no order of their own.
     */
    public BottomSheetNavigation2Binding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView a,
            androidx.recyclerview.widget.RecyclerView b,
            android.widget.TextView c,
            android.widget.LinearLayout d,
            android.widget.ImageView e,
            android.widget.FrameLayout f,
            android.widget.TextView g,
            android.widget.TextView h) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
