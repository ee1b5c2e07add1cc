/*
 * Exposes the satellite info screen's views as non-null final fields. The constructor receives 24
 * views whose parameter names are sorted alphabetically. It renames most of them on assignment,
 * for example ivFiltrate becomes satelliteTypeFilter and ivTelegraphText becomes rawNmea. Screen
 * code therefore sees only the field names on the left of each assignment.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the satellite info screen under the names its Kotlin screen uses; the Impl passes the views
 * in id order (llReturn becomes back, tvTTFF becomes tvFirstFixTime, rLins becomes satelliteContainer, ...).
 */
public abstract class ActivityWeixingInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout back;
    @NonNull
    public final TextView noLocation;
    @NonNull
    public final ImageView rawNmea;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Here the root layout is a field of the abstract class and is filled from a constructor
     * argument, whereas the other bindings keep it in their Impl.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout satelliteContainer;
    @NonNull
    public final LinearLayout satelliteLayout;
    @NonNull
    public final ImageView satelliteTypeFilter;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView tvBearing;
    @NonNull
    public final TextView tvBearingAccuracy;
    @NonNull
    public final TextView tvFirstFixTime;
    @NonNull
    public final TextView tvHvDop;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvNmeaAltitude;
    @NonNull
    public final TextView tvPdop;
    @NonNull
    public final TextView tvSatelliteCount;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvSpeedAccuracy;
    @NonNull
    public final TextView tvTime;

    /** The line and the satellite symbol row are passed but not kept: the screen never touches them. */
    public ActivityWeixingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFiltrate, ImageView ivTelegraphText, View line, LinearLayout llReturn
        , LinearLayout llSatelliteGraphicSymbol, LinearLayout llSatelliteList, RecyclerView mRecyclerView
        , TextView notLocationTip, LinearLayout rLins, LinearLayout rootLayout, TextView tvAltitude
        , TextView tvAltitudeMSL, TextView tvDirection, TextView tvDirectionAccuracy, TextView tvHVAccuracy
        , TextView tvHVDOP, TextView tvLatitude, TextView tvLongitude, TextView tvPDOP, TextView tvSatelliteCount
        , TextView tvSpeed, TextView tvSpeedAccuracy, TextView tvTTFF, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments go by parameter name, not position. Mixing up two same-typed parameters such
        // as tvDirection and tvDirectionAccuracy would put the bearing into the accuracy field
        // without any compile error.
        this.satelliteTypeFilter = ivFiltrate;
        this.rawNmea = ivTelegraphText;
        this.back = llReturn;
        this.satelliteLayout = llSatelliteList;
        this.recyclerView = mRecyclerView;
        this.noLocation = notLocationTip;
        this.satelliteContainer = rLins;
        this.rootLayout = rootLayout;
        this.tvAltitude = tvAltitude;
        // The MSL altitude view is stored as tvNmeaAltitude, while the tvAltitude parameter keeps
        // its own name.
        this.tvNmeaAltitude = tvAltitudeMSL;
        this.tvBearing = tvDirection;
        this.tvBearingAccuracy = tvDirectionAccuracy;
        // tvHVAccuracy and tvHVDOP land in fields with different wording and case: tvAccuracy and
        // tvHvDop.
        this.tvAccuracy = tvHVAccuracy;
        this.tvHvDop = tvHVDOP;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvPdop = tvPDOP;
        this.tvSatelliteCount = tvSatelliteCount;
        this.tvSpeed = tvSpeed;
        this.tvSpeedAccuracy = tvSpeedAccuracy;
        this.tvFirstFixTime = tvTTFF;
        this.tvTime = tvTime;
    }
}
