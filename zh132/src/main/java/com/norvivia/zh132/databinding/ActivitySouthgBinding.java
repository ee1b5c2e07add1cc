/*
 * Holds public final references to an ad container and the root RelativeLayout, filled once by the
 * Impl subclass from its mapped view array.
 */
package com.norvivia.zh132.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySouthgBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * ViewDataBinding gets the root and field count first; only adLayout and rootLayout are kept
     * as fields.
     */
    public ActivitySouthgBinding(Object bindingComponent, View root, int localFieldCount,
                                    LinearLayout adLayout, android.widget.RelativeLayout rootLayout, TextView tvDirection2,
                                    TextView tvNorStr) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.rootLayout = rootLayout;
    }
}
