/*
 * Connects an inflated activity_login4 tree to ActivityLogin4Binding. A static table gives each id
 * a slot, mapBindings fills a 13-entry array, and the private constructor casts the entries into
 * the parent's fields. With no variables, the dirty flag starts at all ones, becomes 0x1 in the
 * constructor, and becomes zero on the first executeBindings, after which hasPendingBindings
 * returns false.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

/**
 * Binding for layout/activity_login4. The layout declares no variables, so the class only resolves views.
 */
public class ActivityLogin4BindingImpl extends ActivityLogin4Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow layout order from 1 to 12, and slot 0 is reserved for the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginTab, 1);
        sViewsWithIds.put(R.id.registerTab, 2);
        sViewsWithIds.put(R.id.accountEdit, 3);
        sViewsWithIds.put(R.id.passwordEdit, 4);
        sViewsWithIds.put(R.id.confirmLayout, 5);
        sViewsWithIds.put(R.id.confirmPasswordEdit, 6);
        sViewsWithIds.put(R.id.agreementLayout, 7);
        sViewsWithIds.put(R.id.agreementCheck, 8);
        sViewsWithIds.put(R.id.userAgreementText, 9);
        sViewsWithIds.put(R.id.privacyPolicyText, 10);
        sViewsWithIds.put(R.id.submitButton, 11);
        sViewsWithIds.put(R.id.adLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLogin4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus 12 ids. A smaller count would leave no room for slot 12, the ad
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLogin4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order. For example,
        // accountEdit comes first from bindings[3], and loginTab comes seventh from bindings[1].
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the pass it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id while storing nothing, so a true result does not mean a value
        // was kept.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view values to write, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
