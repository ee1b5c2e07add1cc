/*
 * Base type for the login layout binding. The constructor stores the phone and password fields,
 * the checkbox and the two LinearLayouts it is given in final fields.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the login form, the agreement row and the ad container.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.EditText etPass;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.LinearLayout linHttp;

    /**
     * The subclass passes slots 5, 4, 2, 1 and 3 here, so etPass gets slot 2 and etPhone gets slot
     * 1, even though etPhone comes first in the id map.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.CheckBox checkBox
        , android.widget.EditText etPass
        , android.widget.EditText etPhone
        , android.widget.LinearLayout linHttp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.checkBox = checkBox;
        this.etPass = etPass;
        this.etPhone = etPhone;
        this.linHttp = linHttp;
    }
}
