/*
 * Declares the single typed handle for the ui_add_horo_match_lay layout, tvAddHoro, plus the
 * static factories that inflate the layout or bind an existing view. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach the library bind, each with
 * R.layout.ui_add_horo_match_lay.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.ui_add_horo_match_lay that its callers look up.
 */
public abstract class UiAddHoroMatchLayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddHoro;

  /**
   * Stores the one view the concrete binding located; the root itself is kept by the base class.
   */
  protected UiAddHoroMatchLayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddHoro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddHoro = tvAddHoro;
  }

  @NonNull
  public static UiAddHoroMatchLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless it was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiAddHoroMatchLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiAddHoroMatchLayBinding>inflateInternal(inflater, R.layout.ui_add_horo_match_lay, root, attachToRoot, component);
  }

  @NonNull
  public static UiAddHoroMatchLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiAddHoroMatchLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the inflated root is returned detached for the caller to place.
    return ViewDataBinding.<UiAddHoroMatchLayBinding>inflateInternal(inflater, R.layout.ui_add_horo_match_lay, null, false, component);
  }

  public static UiAddHoroMatchLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiAddHoroMatchLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must name ui_add_horo_match_lay so the library builds a matching
    // binding.
    return (UiAddHoroMatchLayBinding)bind(component, view, R.layout.ui_add_horo_match_lay);
  }
}
