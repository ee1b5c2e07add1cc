/*
 * Declares the place screen's typed view fields as final and non-null: the map, its map-type,
 * location and zoom buttons, and the card with its texts and thumbnail. The Impl subclass casts
 * them out of the inflated tree and passes them through the constructor, which only stores them.
 * How they behave is set by the code that holds the binding.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the place screen: the map, its buttons and the place card with the street-view entry.
 */
public abstract class ActivityAddPoiBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardGoThere;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivMapMinus;
    @NonNull
    public final android.widget.ImageView ivMapPlus;
    @NonNull
    public final android.widget.ImageView ivMapType;
    @NonNull
    public final android.widget.ImageView ivMyLocation;
    @NonNull
    public final android.widget.ImageView ivThumbnail;
    @NonNull
    public final android.widget.LinearLayout layoutMapType;
    /**
     * The Baidu map SDK's view; the binding only keeps a reference to it.
     */
    @NonNull
    public final com.baidu.mapapi.map.MapView mapView;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The parameters follow field names in alphabetical order, not layout order, and the Impl must
     * pass them the same way. cardGoThere comes first though it sits in slot 8, and tvName comes
     * last from slot 9.
     */
    public ActivityAddPoiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardGoThere
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivMapMinus
        , android.widget.ImageView ivMapPlus
        , android.widget.ImageView ivMapType
        , android.widget.ImageView ivMyLocation
        , android.widget.ImageView ivThumbnail
        , android.widget.LinearLayout layoutMapType
        , com.baidu.mapapi.map.MapView mapView
        , android.widget.TextView tvAddress
        , android.widget.TextView tvHint
        , android.widget.TextView tvName) {
        // Java requires super first; the base class stores the component, the root and the local
        // field count before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardGoThere = cardGoThere;
        this.ivBack = ivBack;
        this.ivMapMinus = ivMapMinus;
        this.ivMapPlus = ivMapPlus;
        this.ivMapType = ivMapType;
        this.ivMyLocation = ivMyLocation;
        this.ivThumbnail = ivThumbnail;
        this.layoutMapType = layoutMapType;
        this.mapView = mapView;
        this.tvAddress = tvAddress;
        this.tvHint = tvHint;
        this.tvName = tvName;
    }
}
