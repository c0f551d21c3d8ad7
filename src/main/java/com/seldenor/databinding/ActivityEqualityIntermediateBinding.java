/*
 * Binding for a layout with no typed views and no variables, so it carries only the root view it
 * inherits from ViewDataBinding. Every factory reaches inflateInternal or bind with
 * R.layout.activity_equality_intermediate. The short overloads pass DataBindingUtil's default
 * component.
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
 * Binding for R.layout.activity_equality_intermediate; its callers use only the root.
 */
public abstract class ActivityEqualityIntermediateBinding extends ViewDataBinding {
  /**
   * There are no fields to fill. _localFieldCount goes straight to the base class.
   */
  protected ActivityEqualityIntermediateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root gives layout parameters and, when attachToRoot is true, receives the inflated views.
   */
  @NonNull
  public static ActivityEqualityIntermediateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEqualityIntermediateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEqualityIntermediateBinding>inflateInternal(inflater, R.layout.activity_equality_intermediate, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout root's own layout parameters are not applied until it
   * is attached somewhere.
   */
  @NonNull
  public static ActivityEqualityIntermediateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEqualityIntermediateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEqualityIntermediateBinding>inflateInternal(inflater, R.layout.activity_equality_intermediate, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_equality_intermediate layout. The result comes
   * from bind with that layout id and is cast to this class.
   */
  public static ActivityEqualityIntermediateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEqualityIntermediateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEqualityIntermediateBinding)bind(component, view, R.layout.activity_equality_intermediate);
  }
}
