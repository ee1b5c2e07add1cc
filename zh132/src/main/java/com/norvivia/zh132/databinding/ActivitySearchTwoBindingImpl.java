/*
 * Builds the binding for a screen with a text input, result and history lists and empty-state
 * layouts by mapping 16 ids to slots 1 to 16 of a 17-slot array. mapBindings fills the array from
 * the view tree, and the array constructor casts each slot into the superclass constructor in that
 * constructor's parameter order. Only slot 0, the root, is found without an id and kept here as
 * rootLayout. mDirtyFlags, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings, which binds no data.
 */
package com.norvivia.zh132.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;
import com.norvivia.zh132.view.LoadMoreListView;

public class ActivitySearchTwoBindingImpl extends ActivitySearchTwoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Unlike the other bindings, slot 1 also comes from an id, so only slot 0 depends on a
        // binding tag.
        sViewsWithIds.put(R.id.titleAlg1, 1);
        sViewsWithIds.put(R.id.imgClickFinish, 2);
        // Example: etAddress is put at slot 3, so bindings[3] is cast to EditText and becomes
        // addressEdit in the superclass.
        sViewsWithIds.put(R.id.etAddress, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(R.id.tvSearchs, 5);
        sViewsWithIds.put(R.id.cardResult, 6);
        sViewsWithIds.put(R.id.searListView, 7);
        sViewsWithIds.put(R.id.linNotDatas, 8);
        sViewsWithIds.put(R.id.recView, 9);
        sViewsWithIds.put(R.id.searchLinLayout, 10);
        sViewsWithIds.put(R.id.algint2, 11);
        sViewsWithIds.put(R.id.tvCleanAll, 12);
        sViewsWithIds.put(R.id.alginView2, 13);
        sViewsWithIds.put(R.id.recHistory, 14);
        sViewsWithIds.put(R.id.linNotDatasHistory, 15);
        // banner takes the highest slot, 16, so the array size passed to mapBindings is 17.
        sViewsWithIds.put(R.id.banner, 16);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivitySearchTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 must stay larger than every slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivitySearchTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of the first two arguments: slot 13 (alginView2) goes to the plain View parameter,
        // and slot 11 (algint2) must be a TextView. Each cast has to agree with the layout or
        // construction throws a ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[13], (TextView) bindings[11],
                (LinearLayout) bindings[16], (LinearLayout) bindings[6], (EditText) bindings[3],
                (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[8],
                (LinearLayout) bindings[15], (ListView) bindings[14], (RecyclerView) bindings[9],
                (LoadMoreListView) bindings[7], (RelativeLayout) bindings[10], (RelativeLayout) bindings[1],
                (LinearLayout) bindings[12], (TextView) bindings[5]
        );
        // Slot 0 is the root layout, kept by this class rather than the superclass, and its
        // binding tag is cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every field is set; it lowers mDirtyFlags from all ones to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock as hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is reported as accepted and the argument is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state only; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
