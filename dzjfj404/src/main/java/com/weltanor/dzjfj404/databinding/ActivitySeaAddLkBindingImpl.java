/*
 * Maps the spot search layout's root and ten id-tagged views into an eleven-slot array and passes
 * them to the parent in its alphabetical parameter order. The layout declares no variables and no
 * observed fields, so no view is ever written by this binding. Its only state is one dirty bit:
 * the constructor sets it and requests a rebind, and executeBindings clears it. Code that needs
 * these views reads them from the parent's fields.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rqny.cjditu.R;

/**
 * Binds layout/activity_sea_add_lk from a 11-slot array: the root in slot 0 and the id-tagged views after it.
 */
public class ActivitySeaAddLkBindingImpl extends ActivitySeaAddLkBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order, with imgAgl5 first and adLinearLayout last at 10; the
        // array constructor uses these numbers as its indexes.
        sViewsWithIds.put(R.id.imgAgl5, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.tvSearchs, 4);
        sViewsWithIds.put(R.id.linVisibleTitle, 5);
        sViewsWithIds.put(R.id.llSearchResultContainer, 6);
        sViewsWithIds.put(R.id.addressRefreshLayout, 7);
        sViewsWithIds.put(R.id.addressRecycler, 8);
        sViewsWithIds.put(R.id.llNotSearchInfo, 9);
        sViewsWithIds.put(R.id.adLinearLayout, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySeaAddLkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus ten mapped ids; a smaller count would leave slot 10 outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySeaAddLkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the indexes jump: adLinearLayout comes
        // first from bindings[10], then addressRecycler from [8] and addressRefreshLayout from
        // [7].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the dirty bit is set and a rebind queued only after every field holds
        // its view.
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
