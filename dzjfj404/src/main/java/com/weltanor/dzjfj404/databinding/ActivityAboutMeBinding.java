/*
 * Declares the about page's typed view fields as final and non-null. They are filled once, through
 * this constructor, by the Impl subclass, which takes them from the array that mapBindings builds.
 * There is no logic beyond storing the views.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the about page: app icon, support QQ and version texts, and the ad container.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.TextView appNameText;
    @NonNull
    public final android.widget.TextView appQqText;
    @NonNull
    public final android.widget.ImageView iconImage;

    /**
     * _localFieldCount goes to ViewDataBinding; the Impl passes 0 because it observes no fields.
     */
    public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.TextView appNameText
        , android.widget.TextView appQqText
        , android.widget.ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.appNameText = appNameText;
        this.appQqText = appQqText;
        this.iconImage = iconImage;
    }
}
