/*
 * Resolves an inflated activity_mine tree into ActivityMineBinding's fields. sViewsWithIds gives
 * 14 ids their slots, mapBindings fills a 15-entry array with the root at slot 0, and the private
 * constructor casts the entries in the parent's alphabetical order. With no variables or observed
 * fields, the binding state is one dirty bit: invalidateAll sets it and schedules a pass,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

/**
 * Binding for layout/activity_mine. The layout declares no variables, so the class only resolves views.
 */
public class ActivityMineBindingImpl extends ActivityMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow layout order: layUser at 1 with the name at 2, VIP state at 3 and the VIP
        // button at 4, then the eight entry rows at 5 to 12, logout at 13 and the ad container at
        // 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layUser, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvVipState, 3);
        sViewsWithIds.put(R.id.btnVip, 4);
        sViewsWithIds.put(R.id.layAbout, 5);
        sViewsWithIds.put(R.id.layFeedback, 6);
        sViewsWithIds.put(R.id.laySetting, 7);
        sViewsWithIds.put(R.id.layShare, 8);
        sViewsWithIds.put(R.id.layUserAgreement, 9);
        sViewsWithIds.put(R.id.layPrivacy, 10);
        sViewsWithIds.put(R.id.layClearData, 11);
        sViewsWithIds.put(R.id.layCancelAccount, 12);
        sViewsWithIds.put(R.id.btnLogout, 13);
        sViewsWithIds.put(R.id.adLayout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus 14 ids, and 14 is the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, adLayout, the first argument, comes from bindings[14], and layPrivacy, the
        // eighth, comes from bindings[10]. A wrong view type in the layout makes a cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag once it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the scheduled pass never sees an unassigned view.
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
        // true is returned for any id, although no variable is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
