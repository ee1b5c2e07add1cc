/*
 * Holds the measuring screen's views: the map, a back icon, line and area tab containers with
 * their labels, a line panel with its distance text, an area panel with its area and tvMu texts,
 * delete and reset actions, an ad tag and a banner container. Each field is public and final, set
 * once by the subclass constructor.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the measuring screen: map, line / area tabs, totals and their buttons.
 */
public abstract class ActivityMeasureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView adTag;
    @NonNull
    public final android.widget.LinearLayout bannerContainer;
    /**
     * btnAreaTab and btnLineTab are LinearLayout containers. Their labels are the separate
     * tvAreaTab and tvLineTab fields.
     */
    @NonNull
    public final android.widget.LinearLayout btnAreaTab;
    @NonNull
    public final android.widget.TextView btnDelete;
    @NonNull
    public final android.widget.LinearLayout btnLineTab;
    @NonNull
    public final android.widget.TextView btnReset;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout layoutArea;
    @NonNull
    public final android.widget.LinearLayout layoutLine;
    /**
     * This binding calls none of the map view's lifecycle methods.
     */
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final android.widget.TextView tvAreaTab;
    @NonNull
    public final android.widget.TextView tvAreaValue;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvLineTab;
    @NonNull
    public final android.widget.TextView tvMu;

    /**
     * Order is alphabetical by field name. With eight TextView and five LinearLayout parameters, a
     * swapped pair still compiles but binds the wrong views.
     */
    public ActivityMeasureBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView adTag,
            android.widget.LinearLayout bannerContainer,
            android.widget.LinearLayout btnAreaTab,
            android.widget.TextView btnDelete,
            android.widget.LinearLayout btnLineTab,
            android.widget.TextView btnReset,
            android.widget.ImageView ivBack,
            android.widget.LinearLayout layoutArea,
            android.widget.LinearLayout layoutLine,
            com.amap.api.maps.MapView mapView,
            android.widget.TextView tvAreaTab,
            android.widget.TextView tvAreaValue,
            android.widget.TextView tvDistance,
            android.widget.TextView tvLineTab,
            android.widget.TextView tvMu) {
        super(bindingComponent, root, localFieldCount);
        this.adTag = adTag;
        this.bannerContainer = bannerContainer;
        this.btnAreaTab = btnAreaTab;
        this.btnDelete = btnDelete;
        this.btnLineTab = btnLineTab;
        this.btnReset = btnReset;
        this.ivBack = ivBack;
        this.layoutArea = layoutArea;
        this.layoutLine = layoutLine;
        this.mapView = mapView;
        this.tvAreaTab = tvAreaTab;
        this.tvAreaValue = tvAreaValue;
        this.tvDistance = tvDistance;
        this.tvLineTab = tvLineTab;
        this.tvMu = tvMu;
    }
}
