/*
 * Builds the line-details binding from an inflated tree. mapBindings fills a 19-slot array from
 * both the id table and the include table, the private constructor casts each slot into the
 * parent's fields, and the included sheet's binding is attached as a child. Each later call
 * (invalidateAll, hasPendingBindings, executeBindings, setLifecycleOwner) handles this binding's
 * own single dirty bit and then forwards to that child, so both rebind together.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

/**
 * Binding for layout/activity_line_details. The layout declares no variables, so the class only resolves views.
 */
public class ActivityLineDetailsBindingImpl extends ActivityLineDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 19 slots: 0 is the root, 1 to 16 come from sViewsWithIds, 17 is the view that
        // hosts the include, and 18 takes the included binding. setIncludes records that the
        // include tagged bottom_sheet_navigation2 inside slot 17 is inflated from
        // R.layout.bottom_sheet_navigation2, with its binding stored at 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(17,
                new String[] {"bottom_sheet_navigation2"},
                new int[] {18},
                new int[] {R.layout.bottom_sheet_navigation2});
        // Slots 17 and 18 have no entry here. The include table is what reaches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.layLayer, 2);
        sViewsWithIds.put(R.id.layTraffic, 3);
        sViewsWithIds.put(R.id.ivTraffic, 4);
        sViewsWithIds.put(R.id.layPoi, 5);
        sViewsWithIds.put(R.id.tvPoiName, 6);
        sViewsWithIds.put(R.id.tvPoiAddress, 7);
        sViewsWithIds.put(R.id.layCollect, 8);
        sViewsWithIds.put(R.id.ivCollect, 9);
        sViewsWithIds.put(R.id.tvStreet, 10);
        sViewsWithIds.put(R.id.tvRoute, 11);
        sViewsWithIds.put(R.id.tvNavi, 12);
        sViewsWithIds.put(R.id.layHome, 13);
        sViewsWithIds.put(R.id.tvHomeName, 14);
        sViewsWithIds.put(R.id.tvHomeAddress, 15);
        sViewsWithIds.put(R.id.tvSetPlace, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityLineDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityLineDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the layout's view types. For example, bindings[17] must be a
        // FrameLayout and bindings[18] a BottomSheetNavigation2Binding, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (com.amap.api.maps.MapView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (BottomSheetNavigation2Binding) bindings[18]);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 17 also carried a tag during mapping, so it is cleared like the root's.
        this.g.setTag(null);
        // Makes this binding the child's container, so a rebind the child requests is scheduled
        // through this binding.
        setContainedBinding(this.s);
        setRootTag(root);
        // Must come after super() has assigned s, because invalidateAll dereferences it. A null
        // slot 18 would throw here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child dirty before scheduling, so the single pass also refreshes the included
        // layout.
        s.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // zero.
        if (s.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base call sets the owner only on this binding, so the child gets it separately.
        s.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(s);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
