/*
 * Holds typed references to the views of a map screen: a Baidu MapView, zoom and location icons,
 * style images, a search card and a container with its text. A subclass finds these views and
 * calls the constructor with them in a fixed order.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMapBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mapMinusIcon;
    @NonNull
    public final android.widget.ImageView mapPlusIcon;
    @NonNull
    public final android.widget.ImageView myLocationIcon;
    @NonNull
    public final android.widget.ImageView ldIcons;
    @NonNull
    public final android.widget.LinearLayout mapNoContainer;
    @NonNull
    public final com.baidu.mapapi.map.MapView mapView;
    @NonNull
    public final androidx.cardview.widget.CardView mapSearchCard;
    @NonNull
    public final android.widget.ImageView styleImage;
    @NonNull
    public final android.widget.ImageView styleSwitch;
    @NonNull
    public final android.widget.TextView mapNoText;

    /**
     * Parameters are filled by position from the subclass's bindings array, so their order must
     * not change. Thirteen views arrive, but etPhone, ldwxsmicons and relAlg4 are not kept in any
     * field. The rest are stored under new names, for example ivMapMinus becomes mapMinusIcon.
     */
    public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView etPhone, android.widget.ImageView ivMapMinus
        , android.widget.ImageView ivMapPlus, android.widget.ImageView ivMyLocation
        , android.widget.ImageView ldicons, android.widget.ImageView ldwxsmicons
        , android.widget.LinearLayout llMapNoContainer, com.baidu.mapapi.map.MapView map
        , androidx.cardview.widget.CardView mapSearch, android.widget.LinearLayout relAlg4
        , android.widget.ImageView styleImg, android.widget.ImageView stylesyp
        , android.widget.TextView tvMapNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapMinusIcon = ivMapMinus;
        this.mapPlusIcon = ivMapPlus;
        this.myLocationIcon = ivMyLocation;
        this.ldIcons = ldicons;
        this.mapNoContainer = llMapNoContainer;
        this.mapView = map;
        this.mapSearchCard = mapSearch;
        this.styleImage = styleImg;
        this.styleSwitch = stylesyp;
        this.mapNoText = tvMapNo;
    }

}
