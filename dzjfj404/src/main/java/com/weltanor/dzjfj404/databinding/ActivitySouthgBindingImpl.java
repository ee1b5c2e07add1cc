/*
 * Builds the compass screen binding. The data binding runtime scans the inflated layout once into
 * a 10-slot array, and each slot is cast to its view type. No variable or observed field drives
 * the views, so the dirty-flag methods only record whether a rebind is pending, and executing
 * bindings just clears that flag.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rqny.cjditu.R;

/**
 * Binds layout/activity_southg from a 10-slot array: the root in slot 0 and the id-tagged views after it.
 */
public class ActivitySouthgBindingImpl extends ActivitySouthgBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is
        // reserved for the root, so the ids use 1 to 9 and the array size passed below is 10.
        sViewsWithIds.put(R.id.compassView, 1);
        sViewsWithIds.put(R.id.tvDirection, 2);
        sViewsWithIds.put(R.id.tvLock, 3);
        sViewsWithIds.put(R.id.addressLayout, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.locationLayout, 6);
        sViewsWithIds.put(R.id.tvLongitude, 7);
        sViewsWithIds.put(R.id.tvLatitude, 8);
        sViewsWithIds.put(R.id.adLayout, 9);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySouthgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySouthgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the superclass parameter order, so adLayout comes first and takes
        // slot 9. Adding a view needs both a new id entry above and a cast here at its slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kevin.viewtools.CompassView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
}
