/*
 * Maps a 24-slot view array for the satellite information screen and passes the views into the
 * base binding, which holds the text fields, list and header views. The static table fixes each
 * id's slot, and the constructor reads the slots in the base constructor's parameter order rather
 * than in table order. No variables or observed fields exist, so the dirty flags only record
 * whether the single pending rebind has run yet.
 */
package com.weltanor.dzjfj404.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;

public class ActivityWeixingInfoBindingImpl extends ActivityWeixingInfoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 23 hold the listed ids and slot 0 holds the root, which gives the array size
        // 24 used in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llReturn, 1);
        sViewsWithIds.put(R.id.ivFiltrate, 2);
        sViewsWithIds.put(R.id.ivTelegraphText, 3);
        sViewsWithIds.put(R.id.tvSatelliteCount, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvHVAccuracy, 6);
        sViewsWithIds.put(R.id.tvTTFF, 7);
        sViewsWithIds.put(R.id.tvPDOP, 8);
        sViewsWithIds.put(R.id.tvLatitude, 9);
        sViewsWithIds.put(R.id.tvAltitude, 10);
        sViewsWithIds.put(R.id.tvSpeed, 11);
        sViewsWithIds.put(R.id.tvDirection, 12);
        sViewsWithIds.put(R.id.tvHVDOP, 13);
        sViewsWithIds.put(R.id.tvLongitude, 14);
        sViewsWithIds.put(R.id.tvAltitudeMSL, 15);
        sViewsWithIds.put(R.id.tvSpeedAccuracy, 16);
        sViewsWithIds.put(R.id.tvDirectionAccuracy, 17);
        sViewsWithIds.put(R.id.notLocationTip, 18);
        sViewsWithIds.put(R.id.llSatelliteGraphicSymbol, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.llSatelliteList, 21);
        sViewsWithIds.put(R.id.mRecyclerView, 22);
        sViewsWithIds.put(R.id.rLins, 23);
    }
    /**
     * Every bit starts set, so a binding that has not yet executed counts as pending.
     */
    public long dirtyFlags = -1L;

    public ActivityWeixingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, not slot order: slot 2 (ivFiltrate) is first
     * and slot 1 (llReturn) is fourth. Slot 0, the root, goes tenth as a LinearLayout.
     */
    public ActivityWeixingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[20]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // rootLayout is assigned in the base constructor from slot 0, so it can only be read after
        // super returns. Its plain tag was consumed by mapBindings and is cleared before
        // setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so it never holds this binding's monitor while
        // scheduling the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this binding because invalidateAll and executeBindings write the flags under
        // the same monitor.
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
        // Clearing the flags is the whole binding step, since this layout binds no expressions.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
