/*
 * Holds typed references to three LinearLayouts, three TextViews, three plain Views and a
 * ViewPager, passed in by a subclass that finds them by id.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVistaFindBinding extends ViewDataBinding {
    @NonNull
    public final View imageTwo;
    @NonNull
    public final View imageThree;
    @NonNull
    public final View imageFour;
    @NonNull
    public final android.widget.LinearLayout fourthLayout;
    @NonNull
    public final android.widget.LinearLayout arqjLayout;
    @NonNull
    public final android.widget.LinearLayout tsqqLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.TextView textTwo;
    @NonNull
    public final android.widget.TextView textThree;
    @NonNull
    public final android.widget.TextView textFour;

    /**
     * All ten views are stored. img2 to img4 are typed as plain View, so callers that need a
     * subclass method must cast them. The subclass passes arguments by position, so their order is
     * part of the contract, and the field names differ from the ids, for example lin4 becomes
     * fourthLayout.
     */
    public FragmentVistaFindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View img2, View img3, View img4, android.widget.LinearLayout lin4, android.widget.LinearLayout linArqj
        , android.widget.LinearLayout linTsqq, androidx.viewpager.widget.ViewPager pager
        , android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tv4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageTwo = img2;
        this.imageThree = img3;
        this.imageFour = img4;
        this.fourthLayout = lin4;
        this.arqjLayout = linArqj;
        this.tsqqLayout = linTsqq;
        this.viewPager = pager;
        this.textTwo = tv2;
        this.textThree = tv3;
        this.textFour = tv4;
    }

}
