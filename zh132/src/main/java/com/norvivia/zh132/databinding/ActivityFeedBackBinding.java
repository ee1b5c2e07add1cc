/*
 * Declares the feedback screen's four views as public final fields, filled once through the
 * constructor by the generated subclass; btnClick is typed as a TextView.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the feedback form: text, character counter, submit button and ad container.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.TextView btnClick;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.TextView tvN;

    /**
     * Arguments follow the alphabetical order of the field names, not the layout order.
     */
    public ActivityFeedBackBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLinearLayout,
            android.widget.TextView btnClick,
            android.widget.EditText etRemark,
            android.widget.TextView tvN) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.btnClick = btnClick;
        this.etRemark = etRemark;
        this.tvN = tvN;
    }
}
