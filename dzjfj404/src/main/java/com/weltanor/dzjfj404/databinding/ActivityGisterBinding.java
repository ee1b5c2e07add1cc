/*
 * Base type for the registration layout binding. Its constructor stores the three text fields, the
 * agreement checkbox and the two LinearLayouts it receives in final public fields, without
 * checking them.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the registration form, the agreement row and the ad container.
 */
public abstract class ActivityGisterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.EditText confirmPasswordEditText;
    @NonNull
    public final android.widget.LinearLayout httpLayout;
    @NonNull
    public final android.widget.EditText nameEditText;
    @NonNull
    public final android.widget.EditText passwordEditText;

    /**
     * Parameters follow the field names in alphabetical order, so the subclass feeds slots 6, 5,
     * 3, 4, 1 and 2 in that order. confirmPasswordEditText takes slot 3, and httpLayout, which
     * follows it, takes slot 4.
     */
    public ActivityGisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.CheckBox agreeCheckBox
        , android.widget.EditText confirmPasswordEditText
        , android.widget.LinearLayout httpLayout
        , android.widget.EditText nameEditText
        , android.widget.EditText passwordEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.httpLayout = httpLayout;
        this.nameEditText = nameEditText;
        this.passwordEditText = passwordEditText;
    }
}
