/*
 * Typed binding for vp_equality_item with no variables and no views exposed beyond the root. Its
 * static inflate and bind overloads give callers a binding instance. Those without a component
 * argument add DataBindingUtil's default one and pass through to the deprecated overloads that
 * name R.layout.vp_equality_item.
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
 * Binding for R.layout.vp_equality_item; its callers use only the root.
 */
public abstract class VpEqualityItemBinding extends ViewDataBinding {
  protected VpEqualityItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the local field count straight to ViewDataBinding; the subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VpEqualityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpEqualityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the inflated view is not added to it.
    return ViewDataBinding.<VpEqualityItemBinding>inflateInternal(inflater, R.layout.vp_equality_item, root, attachToRoot, component);
  }

  @NonNull
  public static VpEqualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpEqualityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent form but with no parent, so the result is detached.
    return ViewDataBinding.<VpEqualityItemBinding>inflateInternal(inflater, R.layout.vp_equality_item, null, false, component);
  }

  public static VpEqualityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpEqualityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view's layout does not match vp_equality_item.
    return (VpEqualityItemBinding)bind(component, view, R.layout.vp_equality_item);
  }
}
