/*
 * Holds public final references to an image view and the root RelativeLayout, set once when a
 * subclass passes them in.
 */
package com.norvivia.zh132.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView splashImage;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * ViewDataBinding gets the root and local field count before the two final fields are
     * assigned.
     */
    public ActivitySplLaunchBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView splashImage, android.widget.RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.splashImage = splashImage;
        this.rootLayout = rootLayout;
    }
}
