/*
 * Exposes the AnimatedDotsView of dash_adapter_loading as adv1 and offers inflate and bind
 * factories for that layout. The short overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads that take one. The root itself is reached only through
 * getRoot().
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
import com.seldenor.dashboard.loadingdots.AnimatedDotsView;

/**
 * Views of R.layout.dash_adapter_loading that its callers look up.
 */
public abstract class DashAdapterLoadingBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by the shown subclass, where R.id.adv1 is mapped.
   */
  @NonNull
  public final AnimatedDotsView adv1;

  protected DashAdapterLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimatedDotsView adv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adv1 = adv1;
  }

  @NonNull
  public static DashAdapterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashAdapterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<DashAdapterLoadingBinding>inflateInternal(inflater, R.layout.dash_adapter_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DashAdapterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashAdapterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DashAdapterLoadingBinding>inflateInternal(inflater, R.layout.dash_adapter_loading, null, false, component);
  }

  public static DashAdapterLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashAdapterLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view as this type; view is expected to come from
    // dash_adapter_loading.
    return (DashAdapterLoadingBinding)bind(component, view, R.layout.dash_adapter_loading);
  }
}
