/*
 * Creates the binding for a layout with a RelativeLayout root and sixteen views found by id,
 * collected in one pass by mapBindings into a 17-slot array. Each slot is cast and passed to the
 * superclass constructor in the order its parameters are declared. The root is kept here, and the
 * binding is attached to the root and marked dirty. Later calls only move the dirty flag between
 * set and clear.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rqny.cjditu.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot indices here do not follow the superclass parameter order. For example, clickHttp
        // is slot 10 yet is the fourth view argument, and the superclass stores it as
        // httpClickLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_alg_2, 1);
        sViewsWithIds.put(R.id.imgAlg3, 2);
        sViewsWithIds.put(R.id.tvNotLogin, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvLoginHeaderStatue, 5);
        sViewsWithIds.put(R.id.linLoginNotVip, 6);
        sViewsWithIds.put(R.id.lin, 7);
        sViewsWithIds.put(R.id.cardFeekClick, 8);
        sViewsWithIds.put(R.id.clickPrivacy, 9);
        sViewsWithIds.put(R.id.clickHttp, 10);
        sViewsWithIds.put(R.id.clickShared, 11);
        sViewsWithIds.put(R.id.lin2, 12);
        sViewsWithIds.put(R.id.aboutCardView, 13);
        sViewsWithIds.put(R.id.clickLogOut, 14);
        sViewsWithIds.put(R.id.clickOutLogin, 15);
        sViewsWithIds.put(R.id.adLinearLayout, 16);
    }
    /**
     * Begins with all bits set; hasPendingBindings counts any non-zero value as pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root RelativeLayout. Clearing its tag and then calling setRootTag leaves
        // the root pointing at this binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound from data here, so a rebind pass only clears the dirty flag under the lock.
     */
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

    /**
     * Accepts any variable id and reports true without storing the value.
     */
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
