/*
 * Maps the third find fragment's tree into five slots, with a NestedScrollView root in slot 0
 * followed by two text-and-list pairs. It passes the four child views to the base class in
 * constructor order and keeps the root here. With no variables or observed fields, the binding
 * cycle only sets the dirty flag on construction and clears it when executed.
 */
package com.weltanor.dzjfj404.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;

public class FragmentFind3BindingImpl extends FragmentFind3Binding {
    /**
     * Every bit is set at creation, so the binding reports pending work until it first executes.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final NestedScrollView rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order of text, list, text, list; four ids plus the root give the
        // size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.tvClickMore, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvClickMore2, 3);
        sViewsWithIds.put(R.id.recyclerView2, 4);
    }

    public FragmentFind3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentFind3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base constructor's order: both lists come first (slots 2 and 4),
        // then both texts (slots 1 and 3).
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (NestedScrollView) bindings[0];
        // mapBindings no longer needs the root's plain tag, so it is cleared; setRootTag stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block and only schedules executeBindings.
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
            // Resets the flags under the same lock as invalidateAll, so hasPendingBindings sees a
            // consistent value.
            this.dirtyFlags = 0;
        }
    }
}
