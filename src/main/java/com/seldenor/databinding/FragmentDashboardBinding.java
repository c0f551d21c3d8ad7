/*
 * Gives typed ways to create or attach a binding for R.layout.fragment_dashboard, and exposes no
 * view fields of its own. Every inflate overload ends in inflateInternal with that layout id, and
 * both bind overloads end in the inherited bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_dashboard; its callers use only the root.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  /**
   * Subclasses pass the component, the inflated root and how many observable local fields they
   * track.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null parent supplies the root's LayoutParams. attachToRoot true also adds the root to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root is not attached anywhere and gets no LayoutParams from its
    // layout_ attributes.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already set on the view if one exists. Otherwise it maps the view as
    // this layout's root.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
