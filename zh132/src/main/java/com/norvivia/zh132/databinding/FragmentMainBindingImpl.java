/*
 * Generated data-binding class for the main map screen. The static table gives each view ID a
 * slot, mapBindings fills a nine-slot array from the inflated tree, and the private constructor
 * passes slots 1 to 8 to the base class while keeping slot 0 as the root. mDirtyFlags tracks
 * whether a rebind is pending: invalidateAll raises it and executeBindings clears it, so
 * hasPendingBindings is true only between those two calls.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

/**
 * Binding for layout/fragment_main. The layout declares no variables, so the class only resolves views.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root layout, and the eight entries plus
        // the root give the array size of 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.navWeiXing, 2);
        sViewsWithIds.put(R.id.navShuiping, 3);
        sViewsWithIds.put(R.id.mapStyle, 4);
        sViewsWithIds.put(R.id.mapNumberColl, 5);
        sViewsWithIds.put(R.id.plus, 6);
        sViewsWithIds.put(R.id.minus, 7);
        sViewsWithIds.put(R.id.navLine, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must grow with the table above, because each new ID needs its own slot in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order, so each cast
        // names its slot by ID: mapNumberColl is slot 5, mapStyle slot 4, mapView slot 1, and so
        // on.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.amap.api.maps.MapView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag the binding library put on the root to find it; setRootTag then
        // ties the root view to this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
