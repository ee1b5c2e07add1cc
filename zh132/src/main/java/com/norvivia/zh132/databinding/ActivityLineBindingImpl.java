/*
 * Wraps an inflated activity_line tree so each view with an id is found once and held as a typed
 * field. The static id table gives every view a slot, mapBindings fills an array from it, and the
 * private constructor casts each slot into the parent constructor. With nothing to bind, the rest
 * is a dirty-flag cycle: the constructor sets one bit through invalidateAll, requestRebind
 * schedules a pass, and executeBindings clears the bit.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

/**
 * Binding for layout/activity_line. The layout declares no variables, so the class only resolves views.
 */
public class ActivityLineBindingImpl extends ActivityLineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.mapNoContainer, 2);
        sViewsWithIds.put(R.id.positionCard, 3);
        sViewsWithIds.put(R.id.plusCard, 4);
        sViewsWithIds.put(R.id.subtractCard, 5);
        sViewsWithIds.put(R.id.clearLayout, 6);
        sViewsWithIds.put(R.id.returnLayout, 7);
        sViewsWithIds.put(R.id.adLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 9 entries: root slot 0 plus the highest id slot, 8. For example, the
        // view with R.id.plusCard is stored at bindings[4] and later cast to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order. Each cast must match the
        // view type in the layout, or construction throws ClassCastException. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (com.amap.api.maps.MapView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that identified the root during mapping, now that the view has been
        // captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass finds every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass instead of running executeBindings at once.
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
        // Returns true for every id, yet stores nothing.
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
