/*
 * Maps the layout's views into a four-slot array and passes them to the abstract binding's
 * constructor. The static block gives webView slot 2 and addLine slot 3. Slots 0 and 1 come from
 * binding tags, and slot 1 is kept here as contentLayout. mDirtyFlags marks pending rebinds:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;
import com.norvivia.zh132.view.LollipopFixedWebView;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view at slot 2 is cast to LollipopFixedWebView in the array constructor, so the
        // layout must declare that class for this id.
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.addLine, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3, the highest being addLine at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes addLine from slot 3, the root from slot 0 and the web view from slot 2, in the
        // superclass parameter order.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[0], (LollipopFixedWebView) bindings[2]
        );
        // rootLayout was assigned from slot 0 by the superclass, so clearing its tag here depends
        // on super having run first.
        this.rootLayout.setTag(null);
        // Slot 1 has no id entry; mapBindings fills it through its binding tag.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first rebind.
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
        // No variables exist, so every id is reported as accepted and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
