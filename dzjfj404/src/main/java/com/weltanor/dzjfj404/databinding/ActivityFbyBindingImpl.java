/*
 * Builds the decibel-meter binding. mapBindings fills seven slots from the view tree using
 * sViewsWithIds, and the second constructor casts slots 1 to 6 to the base class's view types and
 * slot 0 to the root LinearLayout. It then requests a first rebind. mDirtyFlags is the only state
 * that changes, and each method that reads or writes it locks on this.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rqny.cjditu.R;

/**
 * Binds layout/activity_fby from a 7-slot array: the root in slot 0 and the id-tagged views after it.
 */
public class ActivityFbyBindingImpl extends ActivityFbyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the id map, while the base constructor takes its views
        // in field-name order, so these numbers and the casts below must stay paired. For example,
        // R.id.kqText is slot 6 and is the second view argument.
        sViewsWithIds.put(R.id.circleProgress, 1);
        sViewsWithIds.put(R.id.noiseValueText, 2);
        sViewsWithIds.put(R.id.minValueText, 3);
        sViewsWithIds.put(R.id.maxValueText, 4);
        sViewsWithIds.put(R.id.waveView, 5);
        sViewsWithIds.put(R.id.kqText, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityFbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.ring.CircleProgress) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.yyddjifejinzg344.jinzg344.view.RecordWaveView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and calls requestRebind, which schedules executeBindings; here that
        // pass only clears the bit.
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
        // Accepts any variable id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
