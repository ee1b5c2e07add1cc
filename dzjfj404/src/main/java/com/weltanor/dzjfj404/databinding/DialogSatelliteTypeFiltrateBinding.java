/*
 * Holds the list and the two text buttons of the satellite type filter dialog, and inflates that
 * dialog layout as a binding. The single-argument inflate uses the default binding component and
 * delegates to the two-argument form, which inflates with no parent.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;

public abstract class DialogSatelliteTypeFiltrateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the three views only after ViewDataBinding has been initialised with the component,
   * root and observed-field count.
   */
  public DialogSatelliteTypeFiltrateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSatelliteTypeFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read from DataBindingUtil at call time, so a component set there
    // beforehand applies to this dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSatelliteTypeFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root is not attached to any view, so the
    // caller must place it, for example, as dialog content.
    return ViewDataBinding.<DialogSatelliteTypeFiltrateBinding>inflateInternal(inflater, R.layout.dialog_satellite_type_filtrate, null, false, component);
  }
}
