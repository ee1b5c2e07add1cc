/*
 * Turns an inflated compass root into a binding. mapBindings places each view in a four-slot array
 * by id, and the private constructor casts the slots into the parent's parameter order.
 * mDirtyFlags, read and written under the object lock, records whether a bind pass is due. With no
 * variables, a pass only clears it.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

/**
 * Binding for layout/activity_north. The layout declares no variables, so the class only resolves views.
 */
public class ActivityNorthBindingImpl extends ActivityNorthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 3; slot 0 is the top LinearLayout, kept as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compassView, 1);
        sViewsWithIds.put(R.id.tvDirection, 2);
        sViewsWithIds.put(R.id.adLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNorthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNorthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 match the parent's ad, compass, text parameter order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (com.kevin.viewtools.CompassView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        // mDirtyFlags already holds all ones here, because field initializers run as soon as super
        // returns.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this class uses.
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
        // No variables exist, so any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
