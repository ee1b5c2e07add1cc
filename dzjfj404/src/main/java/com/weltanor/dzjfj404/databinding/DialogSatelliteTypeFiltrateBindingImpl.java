/*
 * Builds the filter dialog binding from a four-slot array: the root LinearLayout in slot 0, then
 * the list and the cancel and confirm texts. The base class exposes the list as recyclerView even
 * though its layout id is mRecyclerView. With no variables or observed fields, executeBindings
 * only clears the single dirty bit that the constructor's invalidateAll sets.
 */
package com.weltanor.dzjfj404.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rqny.cjditu.R;

public class DialogSatelliteTypeFiltrateBindingImpl extends DialogSatelliteTypeFiltrateBinding {
    /**
     * Set to all ones at creation; the constructor's invalidateAll replaces this with 1 before any
     * rebind.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings always puts the root in slot 0; three ids
        // plus the root make the size 4 below.
        sViewsWithIds.put(R.id.mRecyclerView, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }

    public DialogSatelliteTypeFiltrateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogSatelliteTypeFiltrateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the view with id mRecyclerView, becomes the recyclerView field, and slots 2 and
        // 3 become tvCancel and tvConfirm.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is only needed while mapBindings runs, so it is cleared before
        // setRootTag links the root to this binding.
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
            // Any nonzero bit, including the all-ones starting value, counts as a pending rebind.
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
            // Taken under the same lock as the writes in invalidateAll, so a reset cannot overlap
            // a concurrent invalidation.
            this.dirtyFlags = 0;
        }
    }
}
