/*
 * Holds public final references to an ad container, a share button, the root layout and an icon
 * image, so callers can use these views directly. The Impl subclass supplies them once from its
 * mapped view array.
 */
package com.norvivia.zh132.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView iconImage;

    /**
     * Parameter order must match the subclass call. The four widget types all differ, so a swap
     * shows up as a ClassCastException rather than silently.
     */
    public ActivityShareAppBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout adLayout,
                                      TextView shareButton, RelativeLayout rootLayout, ImageView iconImage) {
        // ViewDataBinding is set up with the root and field count before the final fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.shareButton = shareButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }
}
