/*
 * Builds the find fragment binding from an eight-slot array, with the root LinearLayout in slot 0
 * and seven id'd views after it. It passes those views to the base constructor in parameter order,
 * which differs from slot order. There are no variables or observed fields, so the dirty flag is
 * set by invalidateAll during construction and cleared by executeBindings.
 */
package com.weltanor.dzjfj404.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rqny.cjditu.R;

public class FragmentFindBindingImpl extends FragmentFindBinding {
    /**
     * All bits start set, marking the binding pending until its first execution.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow layout order: linZqdt, tv1 and img1, then linArqj, tv2 and img2, then
        // pager. Seven ids plus the root give the size 8.
        sViewsWithIds.put(R.id.linZqdt, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.linArqj, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.img2, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }

    public FragmentFindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, img1 comes first from slot 3, linArqj third from slot 4, and linZqdt fourth
        // from slot 1. A view whose type does not match its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag was consumed by mapBindings, so it is cleared; setRootTag then
        // registers this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than calling it
        // directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        synchronized(this) {
            // Clearing the flags is all that executing does, because this layout has no binding
            // expressions.
            this.dirtyFlags = 0;
        }
    }
}
