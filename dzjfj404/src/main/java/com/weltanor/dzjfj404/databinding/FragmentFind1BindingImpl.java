/*
 * Maps a three-slot array, with the root in slot 0 and two id'd views after it, and passes it to
 * the base binding. The root reference itself lives in the base class, so this class touches it
 * only after super returns. With no variables or observed fields, the dirty-flag cycle is just set
 * on construction and cleared on execution.
 */
package com.weltanor.dzjfj404.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rqny.cjditu.R;

public class FragmentFind1BindingImpl extends FragmentFind1Binding {
    /**
     * All bits are set until invalidateAll narrows the value to 1 during construction.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two ids plus the root slot give the array size 3 used by mapBindings.
        sViewsWithIds.put(R.id.mNestedScrollView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentFind1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentFind1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to RelativeLayout and becomes the base rootLayout, slot 1 is the
        // NestedScrollView, and slot 2 is the RecyclerView.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Relies on the base constructor having stored slot 0; clearing its plain tag and calling
        // setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it, and is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
