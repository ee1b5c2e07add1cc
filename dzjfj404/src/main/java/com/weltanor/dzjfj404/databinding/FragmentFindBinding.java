/*
 * Exposes the views of the find fragment: a ViewPager, two LinearLayouts, two TextViews and two
 * plain Views. They are stored once in the constructor and read by callers as non-null fields. The
 * numbered names pair each TextView with a View: tv1 with img1, and tv2 with img2.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final View img1;

  @NonNull
  public final View img2;

  @NonNull
  public final LinearLayout linArqj;

  @NonNull
  public final LinearLayout linZqdt;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Initialises ViewDataBinding with the component, root and observed-field count before any view
   * field is assigned.
   */
  public FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View img1, View img2, LinearLayout linArqj, LinearLayout linZqdt, ViewPager pager,
      TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.linArqj = linArqj;
    this.linZqdt = linZqdt;
    this.pager = pager;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }
}
