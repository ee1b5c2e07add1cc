/*
 * Maps the second find fragment's tree into three slots: the root RelativeLayout, the refresh
 * layout and the list. It passes the list and refresh layout up to the base class and keeps the
 * root locally. Because there are no variables or observed fields, rebinding only clears the dirty
 * flag that construction sets.
 */
package com.weltanor.dzjfj404.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;

public class FragmentFind2BindingImpl extends FragmentFind2Binding {
    /**
     * The all-ones start marks the binding as pending from the moment it is created.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The refresh layout gets slot 1 and the list gets slot 2; slot 0 is the root, so the
        // array size is 3.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentFind2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentFind2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, so slot 2 (the list) is passed before slot 1
        // (the refresh layout), which is the reverse of slot order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag was used by mapBindings and is cleared; setRootTag then lets the
        // root view lead back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock shared with invalidateAll and executeBindings.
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
            // There are no binding expressions to evaluate, so clearing the flags completes the
            // rebind.
            this.dirtyFlags = 0;
        }
    }
}
