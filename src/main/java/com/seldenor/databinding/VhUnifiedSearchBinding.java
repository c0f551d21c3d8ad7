/*
 * Provides the search row's binding, which declares no view fields and offers only factory
 * methods. Each inflate overload ends in inflateInternal with R.layout.vh_unified_search, and each
 * bind overload looks up a view by the same id. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent() to their sibling.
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
 * Binding for R.layout.vh_unified_search; its callers use only the root.
 */
public abstract class VhUnifiedSearchBinding extends ViewDataBinding {
  /**
   * The constructor is protected, so only a subclass such as VhUnifiedSearchBindingImpl can build
   * the binding. The local field count goes straight to the superclass.
   */
  protected VhUnifiedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VhUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root as well as returned.
    return ViewDataBinding.<VhUnifiedSearchBinding>inflateInternal(inflater, R.layout.vh_unified_search, root, attachToRoot, component);
  }

  @NonNull
  public static VhUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VhUnifiedSearchBinding>inflateInternal(inflater, R.layout.vh_unified_search, null, false, component);
  }

  public static VhUnifiedSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhUnifiedSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (VhUnifiedSearchBinding)bind(component, view, R.layout.vh_unified_search);
  }
}
