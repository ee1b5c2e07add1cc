/*
 * Holds the login and register form's views, one public final field per view, all set once by a
 * subclass constructor. Fields are listed alphabetically rather than in screen order, and the
 * constructor takes them in that same order.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the login / register form: tabs, fields, agreement box, submit button and ad container.
 */
public abstract class ActivityLogin4Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText accountEdit;
    @NonNull
    public final android.widget.LinearLayout adLayout;
    /**
     * agreementCheck is the only CheckBox. This class neither reads nor stores its checked state.
     */
    @NonNull
    public final android.widget.CheckBox agreementCheck;
    @NonNull
    public final android.widget.LinearLayout agreementLayout;
    @NonNull
    public final android.widget.LinearLayout confirmLayout;
    @NonNull
    public final android.widget.EditText confirmPasswordEdit;
    @NonNull
    public final android.widget.TextView loginTab;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    public final android.widget.TextView privacyPolicyText;
    @NonNull
    public final android.widget.TextView registerTab;
    /**
     * Declared as a TextView, so callers get only TextView methods from it, even though it serves
     * as the submit control.
     */
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.TextView userAgreementText;

    /**
     * Three EditText and five TextView parameters share types, so swapping two of them still
     * compiles but binds the wrong view. Callers must keep this exact order. localFieldCount is
     * passed up for the base class to size its table of observed fields.
     */
    public ActivityLogin4Binding(Object bindingComponent, View root, int localFieldCount,
            android.widget.EditText accountEdit,
            android.widget.LinearLayout adLayout,
            android.widget.CheckBox agreementCheck,
            android.widget.LinearLayout agreementLayout,
            android.widget.LinearLayout confirmLayout,
            android.widget.EditText confirmPasswordEdit,
            android.widget.TextView loginTab,
            android.widget.EditText passwordEdit,
            android.widget.TextView privacyPolicyText,
            android.widget.TextView registerTab,
            android.widget.TextView submitButton,
            android.widget.TextView userAgreementText) {
        super(bindingComponent, root, localFieldCount);
        this.accountEdit = accountEdit;
        this.adLayout = adLayout;
        this.agreementCheck = agreementCheck;
        this.agreementLayout = agreementLayout;
        this.confirmLayout = confirmLayout;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.loginTab = loginTab;
        this.passwordEdit = passwordEdit;
        this.privacyPolicyText = privacyPolicyText;
        this.registerTab = registerTab;
        this.submitButton = submitButton;
        this.userAgreementText = userAgreementText;
    }
}
