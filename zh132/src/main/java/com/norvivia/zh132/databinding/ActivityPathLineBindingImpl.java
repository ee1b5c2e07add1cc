/*
 * Builds the route planner binding from an inflated root. mapBindings fills a 46-slot array from
 * the id table and the include table, the private constructor casts each slot into the parent's
 * parameter order, and the nested BottomSheetNavigationBinding in slot 45 is linked in. The layout
 * has no variables or observed fields, so this binding's own dirty word is trivial. Invalidation,
 * pending checks, the lifecycle owner and bind passes each also reach S once this binding's own
 * flags are handled.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/activity_path_line. The layout declares no variables, so the class only resolves views.
 */
public class ActivityPathLineBindingImpl extends ActivityPathLineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 46 slots as the bindings array. R is written out in full here because
        // the inherited field R, a TextView, would take over the simple name R inside this class.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The view in slot 44 hosts one include of bottom_sheet_navigation, whose binding object
        // is placed in slot 45.
        sIncludes.setIncludes(44,
                new String[] {"bottom_sheet_navigation"},
                new int[] {45},
                new int[] {com.rqny.cjditu.R.layout.bottom_sheet_navigation});
        // Ids fill slots 1 to 43 in the order listed; the top view takes slot 0, and neither slot
        // 44 nor slot 45 has an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rqny.cjditu.R.id.ivBack, 1);
        sViewsWithIds.put(com.rqny.cjditu.R.id.etStart, 2);
        sViewsWithIds.put(com.rqny.cjditu.R.id.ivClearStart, 3);
        sViewsWithIds.put(com.rqny.cjditu.R.id.etEnd, 4);
        sViewsWithIds.put(com.rqny.cjditu.R.id.ivClearEnd, 5);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvSwap, 6);
        // Each travel-mode tab takes three consecutive slots: container, then its text, then its
        // line view. Drive uses 7 to 9, transit 10 to 12 and walk 13 to 15.
        sViewsWithIds.put(com.rqny.cjditu.R.id.tabDrive, 7);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvTabDrive, 8);
        sViewsWithIds.put(com.rqny.cjditu.R.id.lineDrive, 9);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tabTransit, 10);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvTabTransit, 11);
        sViewsWithIds.put(com.rqny.cjditu.R.id.lineTransit, 12);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tabWalk, 13);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvTabWalk, 14);
        sViewsWithIds.put(com.rqny.cjditu.R.id.lineWalk, 15);
        sViewsWithIds.put(com.rqny.cjditu.R.id.focusOne, 16);
        sViewsWithIds.put(com.rqny.cjditu.R.id.focusTwo, 17);
        sViewsWithIds.put(com.rqny.cjditu.R.id.mapView, 18);
        sViewsWithIds.put(com.rqny.cjditu.R.id.layHistoryBlock, 19);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvSetHome, 20);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvGoHome, 21);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvEditHome, 22);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvSetWork, 23);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvGoWork, 24);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvEditWork, 25);
        sViewsWithIds.put(com.rqny.cjditu.R.id.layToolbar, 26);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvToolbarHistory, 27);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvToolbarCollect, 28);
        sViewsWithIds.put(com.rqny.cjditu.R.id.layHistory, 29);
        sViewsWithIds.put(com.rqny.cjditu.R.id.lvHistory, 30);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvNoHistory, 31);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvClearHistory, 32);
        sViewsWithIds.put(com.rqny.cjditu.R.id.layCollect, 33);
        sViewsWithIds.put(com.rqny.cjditu.R.id.rvCollect, 34);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvNoCollect, 35);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvToMain, 36);
        sViewsWithIds.put(com.rqny.cjditu.R.id.layResult, 37);
        sViewsWithIds.put(com.rqny.cjditu.R.id.lvResult, 38);
        sViewsWithIds.put(com.rqny.cjditu.R.id.layBus, 39);
        sViewsWithIds.put(com.rqny.cjditu.R.id.lvBus, 40);
        sViewsWithIds.put(com.rqny.cjditu.R.id.tvNoData, 41);
        // sheetShadow and bottomSpace are the last id slots, 42 and 43; the two include slots come
        // right after.
        sViewsWithIds.put(com.rqny.cjditu.R.id.sheetShadow, 42);
        sViewsWithIds.put(com.rqny.cjditu.R.id.bottomSpace, 43);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPathLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is slot 0 for the top view, plus 43 id slots, plus the include's host and its
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ActivityPathLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so the count is 0. The arguments follow the parent's
        // A-to-z parameter order, not slot order: the first, bindings[30], lands in A, and the
        // last, bindings[40], in z. Every slot from 1 to 45 is used exactly once.
        super(bindingComponent, root, 0
                , (android.widget.ListView) bindings[30]
                , (android.widget.LinearLayout) bindings[26]
                , (android.view.View) bindings[42]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[1]
                , (com.amap.api.maps.MapView) bindings[18]
                , (com.norvivia.zh132.view.LoadMoreListView) bindings[38]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (BottomSheetNavigationBinding) bindings[45]
                , (android.view.View) bindings[43]
                , (android.widget.TextView) bindings[36]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[39]
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.LinearLayout) bindings[19]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[32]
                , (android.widget.FrameLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[41]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ListView) bindings[40]);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // q has no id entry, so mapBindings located it through its layout tag; that tag is cleared
        // once q is mapped, as with the top view.
        this.q.setTag(null);
        // Records this binding as S's container, so rebind requests from S are routed through this
        // binding.
        setContainedBinding(this.S);
        setRootTag(root);
        // This runs after S is linked because invalidateAll calls into S, and S's rebind request
        // must then reach this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The nested sheet is invalidated too, so a full rebind reaches its views.
        S.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // S's flags are checked outside this lock because S guards its own state; if either side
        // is pending, the pair is pending.
        if (S.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: any id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included sheet shares the screen's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        S.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs S's pending bindings as part of this pass, after this binding's own flags are
        // reset.
        executeBindingsOn(S);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
