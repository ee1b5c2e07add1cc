/*
 * Exposes the root RelativeLayout and two TextViews, firstText and secondText, for the find tools
 * layout; the constructor receives more views than it stores.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFindToolsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * ViewDataBinding is initialised first; then only rootLayout, firstText and secondText are
   * assigned to fields.
   */
  public FragmentFindToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView tv5, NestedScrollView mNestedScrollView,
      TextView firstText, TextView secondText, TextView tv10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
