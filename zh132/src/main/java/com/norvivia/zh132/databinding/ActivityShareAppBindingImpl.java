/*
 * Maps three ids (ivIcon, btnShared, adLinearLayout) to slots 1 to 3 of a four-slot array, with
 * the root at slot 0 found by its tag. It passes the cast views to the superclass in parameter
 * order. mDirtyFlags, under the instance lock, is set by invalidateAll and cleared by
 * executeBindings, which binds no data.
 */
package com.norvivia.zh132.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

public class ActivityShareAppBindingImpl extends ActivityShareAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: ivIcon is put at slot 1, so bindings[1] is cast to ImageView and becomes
        // iconImage.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.btnShared, 2);
        sViewsWithIds.put(R.id.adLinearLayout, 3);
    }

    public ActivityShareAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3; adLinearLayout at 3 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityShareAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the ad layout from slot 3, the share button from slot 2, the root from slot 0 and
        // the icon from slot 1.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3]
                , (TextView) bindings[2], (android.widget.RelativeLayout) bindings[0], (android.widget.ImageView) bindings[1]
        );
        // rootLayout was set by the superclass from slot 0, so its tag can be cleared only after
        // super returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers mDirtyFlags from all ones to 1 and schedules the first rebind.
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
        // Every variable id is reported as accepted; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag so hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
