/*
 * Exposes the root RelativeLayout and the RecyclerView of the first find fragment's layout as
 * fields set once during construction.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFind1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ViewDataBinding is set up first, then the root and list references are stored for callers.
   */
  public FragmentFind1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, NestedScrollView mNestedScrollView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }
}
