/*
 * Holds direct, non-null references to the nine views of one screen layout, so callers can use
 * them without findViewById; a subclass supplies each view from the array that the data binding
 * library maps out of the inflated tree.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseIntroduce;

  @NonNull
  public final ImageView ivIntroduce;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final RelativeLayout llTitleContainer;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Passes the binding component, root view and observed-field count up to ViewDataBinding before
   * storing the views, so the base class is set up before any field is read.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, ImageView ivBack, ImageView ivCloseIntroduce,
      ImageView ivIntroduce, LinearLayout llIntroduce, RelativeLayout llTitleContainer,
      TextView tvIntroduce, TextView tvTitle, LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.ivBack = ivBack;
    this.ivCloseIntroduce = ivCloseIntroduce;
    this.ivIntroduce = ivIntroduce;
    this.llIntroduce = llIntroduce;
    this.llTitleContainer = llTitleContainer;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }
}
