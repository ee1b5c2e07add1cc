/*
 * Exposes the five id-bound views of the map details layout as final fields, so screen code
 * reaches each view directly instead of searching the view tree; a subclass finds the views and
 * passes them in.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one China map's thumbnail, summary, update time and its two buttons.
 */
public abstract class ActivityMapsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnDownload;
    @NonNull
    public final android.widget.TextView btnOpenMap;
    @NonNull
    public final android.widget.ImageView ivThumbnail;
    @NonNull
    public final android.widget.TextView tvSummary;
    @NonNull
    public final android.widget.TextView tvUpdateTime;

    /**
     * Parameters follow field-name order, not layout order, so each view must be matched to its
     * named parameter rather than to its position in the layout.
     */
    public ActivityMapsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnDownload
        , android.widget.TextView btnOpenMap
        , android.widget.ImageView ivThumbnail
        , android.widget.TextView tvSummary
        , android.widget.TextView tvUpdateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.btnOpenMap = btnOpenMap;
        this.ivThumbnail = ivThumbnail;
        this.tvSummary = tvSummary;
        this.tvUpdateTime = tvUpdateTime;
    }
}
