/*
 * Declares the device settings screen's nine views as public final fields: the ad container, plus
 * a row layout and a switch for each of zoom, traffic, rotate and overlook. The generated subclass
 * passes them in once through the constructor, and they are never reassigned.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the device settings: four switch rows and the ad container.
 */
public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.LinearLayout layOverlook;
    @NonNull
    public final android.widget.LinearLayout layRotate;
    @NonNull
    public final android.widget.LinearLayout layTraffic;
    @NonNull
    public final android.widget.LinearLayout layZoom;
    @NonNull
    public final android.widget.Switch switchOverlook;
    @NonNull
    public final android.widget.Switch switchRotate;
    @NonNull
    public final android.widget.Switch switchTraffic;
    @NonNull
    public final android.widget.Switch switchZoom;

    /**
     * Arguments come in alphabetical order of the field names, with all the layouts before all the
     * switches rather than row by row. Pairing them by position with the layout order would swap
     * views of the same type, and no cast error would show it.
     */
    public ActivityDeviceSettingBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLinearLayout,
            android.widget.LinearLayout layOverlook,
            android.widget.LinearLayout layRotate,
            android.widget.LinearLayout layTraffic,
            android.widget.LinearLayout layZoom,
            android.widget.Switch switchOverlook,
            android.widget.Switch switchRotate,
            android.widget.Switch switchTraffic,
            android.widget.Switch switchZoom) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.layOverlook = layOverlook;
        this.layRotate = layRotate;
        this.layTraffic = layTraffic;
        this.layZoom = layZoom;
        this.switchOverlook = switchOverlook;
        this.switchRotate = switchRotate;
        this.switchTraffic = switchTraffic;
        this.switchZoom = switchZoom;
    }
}
