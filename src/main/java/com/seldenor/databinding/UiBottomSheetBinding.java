/*
 * Declares a binding for the ui_bottom_sheet layout with no view fields, so callers reach only the
 * root. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * the library bind, each with R.layout.ui_bottom_sheet.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Binding for R.layout.ui_bottom_sheet; its callers use only the root.
 */
public abstract class UiBottomSheetBinding extends ViewDataBinding {
  /**
   * Passes only the component, the root and the local field count, because no views are exposed.
   */
  protected UiBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UiBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless it was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiBottomSheetBinding>inflateInternal(inflater, R.layout.ui_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static UiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<UiBottomSheetBinding>inflateInternal(inflater, R.layout.ui_bottom_sheet, null, false, component);
  }

  public static UiBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must name ui_bottom_sheet so the library builds a matching binding.
    return (UiBottomSheetBinding)bind(component, view, R.layout.ui_bottom_sheet);
  }
}
