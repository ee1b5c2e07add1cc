/*
 * Builds the map screen binding by walking the inflated view tree once with mapBindings. That call
 * fills a 14-slot array with the ConstraintLayout root and thirteen views found by id. The
 * constructor casts each slot to its view type, passes it to the superclass in parameter order and
 * keeps the root here. The dirty flag set at the end of construction is cleared by
 * executeBindings, which has no expressions to evaluate.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rqny.cjditu.R;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers drive the casts below. R.id.ivMapMinus is slot 8, so bindings[8] is
        // cast to ImageView and passed as ivMapMinus, which the superclass stores as mapMinusIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.stylesyp, 2);
        sViewsWithIds.put(R.id.ldicons, 3);
        sViewsWithIds.put(R.id.ldwxsmicons, 4);
        sViewsWithIds.put(R.id.styleImg, 5);
        sViewsWithIds.put(R.id.relAlg4, 6);
        sViewsWithIds.put(R.id.ivMapPlus, 7);
        sViewsWithIds.put(R.id.ivMapMinus, 8);
        sViewsWithIds.put(R.id.ivMyLocation, 9);
        sViewsWithIds.put(R.id.mapSearch, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.llMapNoContainer, 12);
        sViewsWithIds.put(R.id.tvMapNo, 13);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the layout root. Its tag is cleared, and setRootTag then attaches this binding
        // to the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    /**
     * Sets the dirty flag under this object's lock, then asks the framework to schedule a rebind,
     * which ends in executeBindings.
     */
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
