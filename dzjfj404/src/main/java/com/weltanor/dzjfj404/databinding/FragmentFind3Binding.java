/*
 * Holds two RecyclerViews and two TextViews labelled "click more" for the third find fragment,
 * paired by suffix: recyclerView with tvClickMore, and recyclerView2 with tvClickMore2.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFind3Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvClickMore;

  @NonNull
  public final TextView tvClickMore2;

  /**
   * Sets up ViewDataBinding before storing the four views, which callers then read as non-null
   * final fields.
   */
  public FragmentFind3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView recyclerView2, TextView tvClickMore,
      TextView tvClickMore2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvClickMore = tvClickMore;
    this.tvClickMore2 = tvClickMore2;
  }
}
