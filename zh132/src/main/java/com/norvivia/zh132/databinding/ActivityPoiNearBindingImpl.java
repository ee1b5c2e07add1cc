/*
 * Builds the binding for a screen made almost entirely of text views. It maps layout ids to slots
 * in an array, then passes each slot to the superclass constructor. The static block gives 74 ids
 * the slots 2 to 75. The root-only constructor passes that map to mapBindings, which walks the
 * view tree into a 76-element array, and the array constructor casts each slot to its widget type.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock. Since there are no variables or observed fields, a rebind does nothing but clear
 * that flag.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rqny.cjditu.R;

public class ActivityPoiNearBindingImpl extends ActivityPoiNearBinding  {

    /**
     * Null means mapBindings resolves no included layouts for this screen.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to the array slot where mapBindings stores that view. Slots 0 and 1
     * are not in this map, so mapBindings has to find those two views by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: imgSearchRight maps to slot 2, so mapBindings puts that view in bindings[2],
        // which the array constructor casts to ImageView for the superclass.
        sViewsWithIds.put(R.id.imgSearchRight, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvMs, 4);
        sViewsWithIds.put(R.id.tvZc, 5);
        sViewsWithIds.put(R.id.tvHg, 6);
        sViewsWithIds.put(R.id.tvKc, 7);
        sViewsWithIds.put(R.id.tvSk, 8);
        sViewsWithIds.put(R.id.tvNc, 9);
        sViewsWithIds.put(R.id.tvZzc, 10);
        sViewsWithIds.put(R.id.tvJb, 11);
        sViewsWithIds.put(R.id.tvKft, 12);
        sViewsWithIds.put(R.id.tvXc, 13);
        sViewsWithIds.put(R.id.tvJd, 14);
        sViewsWithIds.put(R.id.tvGy, 15);
        sViewsWithIds.put(R.id.tvMsgj, 16);
        sViewsWithIds.put(R.id.tvFjq, 17);
        sViewsWithIds.put(R.id.tvDjc, 18);
        sViewsWithIds.put(R.id.tvDwy, 19);
        sViewsWithIds.put(R.id.tvZwy, 20);
        sViewsWithIds.put(R.id.tvBwg, 21);
        sViewsWithIds.put(R.id.tvJd2, 22);
        sViewsWithIds.put(R.id.tvBg, 23);
        sViewsWithIds.put(R.id.tvKjjd, 24);
        sViewsWithIds.put(R.id.tvXjjd, 25);
        sViewsWithIds.put(R.id.tvTjjd, 26);
        sViewsWithIds.put(R.id.tvQnls, 27);
        sViewsWithIds.put(R.id.tvGyjd, 28);
        sViewsWithIds.put(R.id.tvYy, 29);
        sViewsWithIds.put(R.id.tvCs, 30);
        sViewsWithIds.put(R.id.tvYd, 31);
        sViewsWithIds.put(R.id.tvCs2, 32);
        sViewsWithIds.put(R.id.tvCsc, 33);
        sViewsWithIds.put(R.id.tvKd, 34);
        sViewsWithIds.put(R.id.tvWjd, 35);
        sViewsWithIds.put(R.id.tvZxg, 36);
        sViewsWithIds.put(R.id.tvSd, 37);
        sViewsWithIds.put(R.id.tvTyg, 38);
        sViewsWithIds.put(R.id.tvGw, 39);
        sViewsWithIds.put(R.id.tvSc, 40);
        sViewsWithIds.put(R.id.tvGwzx, 41);
        sViewsWithIds.put(R.id.tvDxcs, 42);
        sViewsWithIds.put(R.id.tvBxj, 43);
        sViewsWithIds.put(R.id.tvWdgc, 44);
        sViewsWithIds.put(R.id.tvWem, 45);
        sViewsWithIds.put(R.id.tv24, 46);
        sViewsWithIds.put(R.id.tvYh, 47);
        sViewsWithIds.put(R.id.tvATM, 48);
        sViewsWithIds.put(R.id.tvZgyh, 49);
        sViewsWithIds.put(R.id.tvJsyh, 50);
        sViewsWithIds.put(R.id.tvGsyh, 51);
        sViewsWithIds.put(R.id.tvZsyh, 52);
        sViewsWithIds.put(R.id.tvNyyh, 53);
        sViewsWithIds.put(R.id.tvJtyh, 54);
        sViewsWithIds.put(R.id.tvZgyz, 55);
        sViewsWithIds.put(R.id.tvPayh, 56);
        sViewsWithIds.put(R.id.tvJyz, 57);
        sViewsWithIds.put(R.id.tvDtz, 58);
        sViewsWithIds.put(R.id.tvTcc, 59);
        sViewsWithIds.put(R.id.tvGjz, 60);
        sViewsWithIds.put(R.id.tvQcz, 61);
        sViewsWithIds.put(R.id.tvJqz, 62);
        sViewsWithIds.put(R.id.tvFwq, 63);
        sViewsWithIds.put(R.id.tvCdz, 64);
        sViewsWithIds.put(R.id.tvGtz, 65);
        sViewsWithIds.put(R.id.tvHcz, 66);
        sViewsWithIds.put(R.id.tvXxyl, 67);
        sViewsWithIds.put(R.id.tvWb, 68);
        sViewsWithIds.put(R.id.tvXy, 69);
        sViewsWithIds.put(R.id.tvZl, 70);
        sViewsWithIds.put(R.id.tvDyy, 71);
        sViewsWithIds.put(R.id.tvAm, 72);
        sViewsWithIds.put(R.id.tvKTV, 73);
        sViewsWithIds.put(R.id.tvYly, 74);
        // addLine takes the highest slot, 75, which is why the array size passed to mapBindings is
        // 76. A new id needs a slot below that size, or the size has to grow with it.
        sViewsWithIds.put(R.id.addLine, 75);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityPoiNearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates once mapBindings has walked root and filled a 76-slot array. The size must be
        // larger than every slot in sViewsWithIds, or storing addLine at 75 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    public ActivityPoiNearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing is observed, followed by the views in the exact
        // order of the superclass constructor's parameters. Each cast must match the widget in the
        // layout, or a ClassCastException is thrown. Slot 1 is not passed here; it becomes
        // rootLayout below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that mapBindings used to locate this view. mainLayout comes from the
        // superclass.
        this.mainLayout.setTag(null);
        // Slot 1 is held only by this class, as a RelativeLayout, and its tag is cleared the same
        // way.
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Tags root with this binding so the library can look the binding up again from the view.
        setRootTag(root);
        // Called last, once every view field is set. It replaces the all-ones initial value of
        // mDirtyFlags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the instance lock, the same lock hasPendingBindings and executeBindings
        // use, so the flag stays consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Outside the lock, asks the library to schedule a rebind, which ends in executeBindings
        // clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending. Only
            // executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as accepted. The argument is neither stored nor
        // used, and no rebind is requested.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind. With 0 local
        // fields, none is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag and updates no view. After this, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
