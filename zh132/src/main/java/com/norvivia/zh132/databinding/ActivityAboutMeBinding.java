/*
 * Declares the about screen's five views as public final fields, each set once from the
 * constructor arguments; the generated subclass finds the views by id and passes them in.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the about screen: app icon, name, version, support QQ and ad container.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adContainer;
    @NonNull
    public final android.widget.ImageView ivAppIcon;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvKefuQQ;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * Arguments follow the alphabetical order of the field names, not the order of the views in
     * the layout; localFieldCount goes to ViewDataBinding unchanged.
     */
    public ActivityAboutMeBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adContainer,
            android.widget.ImageView ivAppIcon,
            android.widget.TextView tvAppName,
            android.widget.TextView tvKefuQQ,
            android.widget.TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.ivAppIcon = ivAppIcon;
        this.tvAppName = tvAppName;
        this.tvKefuQQ = tvKefuQQ;
        this.tvVersion = tvVersion;
    }
}
