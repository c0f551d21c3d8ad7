/*
 * Entry points for the dash_drawer_header layout, with no view fields of their own: inflate builds
 * the tree from R.layout.dash_drawer_header, and bind wraps a tree already built. Each short
 * overload adds DataBindingUtil's default component, which stays null unless the app sets one. It
 * then calls the deprecated overload that takes the component.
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
 * Binding for R.layout.dash_drawer_header; its callers use only the root.
 */
public abstract class DashDrawerHeaderBinding extends ViewDataBinding {
  /**
   * The shown subclass passes a local field count of 0, so no observables are tracked.
   */
  protected DashDrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DashDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<DashDrawerHeaderBinding>inflateInternal(inflater, R.layout.dash_drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static DashDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DashDrawerHeaderBinding>inflateInternal(inflater, R.layout.dash_drawer_header, null, false, component);
  }

  public static DashDrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashDrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a dash_drawer_header tree for the cast to match.
    return (DashDrawerHeaderBinding)bind(component, view, R.layout.dash_drawer_header);
  }
}
