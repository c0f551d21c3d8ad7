/*
 * Offers static factories that inflate unified_basic_threadview_new or wrap an existing view in
 * its binding; the class holds no view fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins call
 * ViewDataBinding's inflateInternal or bind with this layout's id.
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
 * Binding for R.layout.unified_basic_threadview_new; its callers use only the root.
 */
public abstract class UnifiedBasicThreadviewNewBinding extends ViewDataBinding {
  protected UnifiedBasicThreadviewNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count of observed fields goes straight to ViewDataBinding; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UnifiedBasicThreadviewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedBasicThreadviewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned view stays
    // detached.
    return ViewDataBinding.<UnifiedBasicThreadviewNewBinding>inflateInternal(inflater, R.layout.unified_basic_threadview_new, root, attachToRoot, component);
  }

  @NonNull
  public static UnifiedBasicThreadviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedBasicThreadviewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UnifiedBasicThreadviewNewBinding>inflateInternal(inflater, R.layout.unified_basic_threadview_new, null, false, component);
  }

  public static UnifiedBasicThreadviewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedBasicThreadviewNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type.
    return (UnifiedBasicThreadviewNewBinding)bind(component, view, R.layout.unified_basic_threadview_new);
  }
}
