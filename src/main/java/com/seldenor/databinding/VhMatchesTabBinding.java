/*
 * Base binding for vh_matches_tab that holds five views: a ConstraintLayout, two plain Views, an
 * ImageView and a TextView, all public final and @NonNull. A subclass passes them to the protected
 * constructor in field-name order. The static inflate and bind overloads either supply
 * DataBindingUtil.getDefaultComponent() or take a component, then call
 * ViewDataBinding.inflateInternal or bind with R.layout.vh_matches_tab.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldenor.R;

/**
 * Views of R.layout.vh_matches_tab that its callers look up.
 */
public abstract class VhMatchesTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTabContainer;

  /**
   * Typed as a plain View, like endEmptyView, so only View methods apply without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View endEmptyView;

  @NonNull
  public final ImageView lvImgTabBottom;

  @NonNull
  public final TextView lvTabTitle;

  /**
   * Fields are assigned as passed, with no null checks, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected VhMatchesTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTabContainer, View emptyView, View endEmptyView, ImageView lvImgTabBottom, TextView lvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTabContainer = clTabContainer;
    this.emptyView = emptyView;
    this.endEmptyView = endEmptyView;
    this.lvImgTabBottom = lvImgTabBottom;
    this.lvTabTitle = lvTabTitle;
  }

  @NonNull
  public static VhMatchesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMatchesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null but attachToRoot is false, root is used only to build layout params
    // for the inflated view.
    return ViewDataBinding.<VhMatchesTabBinding>inflateInternal(inflater, R.layout.vh_matches_tab, root, attachToRoot, component);
  }

  @NonNull
  public static VhMatchesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMatchesTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VhMatchesTabBinding>inflateInternal(inflater, R.layout.vh_matches_tab, null, false, component);
  }

  public static VhMatchesTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhMatchesTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast assumes that
    // view's layout maps to this binding type.
    return (VhMatchesTabBinding)bind(component, view, R.layout.vh_matches_tab);
  }
}
