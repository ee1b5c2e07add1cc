/*
 * Resolves the route sheet layout into the twelve lettered fields of BottomSheetNavigationBinding,
 * plus a private root. mapBindings fills thirteen slots using the id table. The private
 * constructor then casts each slot to its view type and passes the slots in letter order. As in
 * the other bindings, the dirty flag is set on construction and cleared by a bind pass that writes
 * nothing.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

/**
 * Binding for layout/bottom_sheet_navigation. The layout declares no variables, so the class only resolves views.
 */
public class BottomSheetNavigationBindingImpl extends BottomSheetNavigationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is the handle; slots 2 to 10 come in groups of three per route (layout, time,
        // distance); 11 is the step list and 12 the start button. Slot 0 is the root, so 13 slots
        // are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sheetHandle, 1);
        sViewsWithIds.put(R.id.routeOne, 2);
        sViewsWithIds.put(R.id.routeOneTime, 3);
        sViewsWithIds.put(R.id.routeOneDistance, 4);
        sViewsWithIds.put(R.id.routeTwo, 5);
        sViewsWithIds.put(R.id.routeTwoTime, 6);
        sViewsWithIds.put(R.id.routeTwoDistance, 7);
        sViewsWithIds.put(R.id.routeThree, 8);
        sViewsWithIds.put(R.id.routeThreeTime, 9);
        sViewsWithIds.put(R.id.routeThreeDistance, 10);
        sViewsWithIds.put(R.id.routeDetails, 11);
        sViewsWithIds.put(R.id.startNavi, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BottomSheetNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Letters a to l take slots 12, 11, 2, 5, 8, 3, 6, 9, 4, 7, 10, 1. For example, route
        // two's layout is slot 5 and goes to d, its time is slot 6 and goes to g, and its distance
        // is slot 7 and goes to j. Swapping two TextView indexes would not fail the cast; it would
        // silently exchange the fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[1]);
        // Keeps the root privately and frees its tag once mapBindings no longer needs it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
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
        // Every id is accepted and nothing is stored, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listeners exist, so changes never make the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
