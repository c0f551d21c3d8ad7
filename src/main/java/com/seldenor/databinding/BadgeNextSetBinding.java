/*
 * Declares the typed holder for the badge_next_set layout: a ConstraintLayout container, a
 * RecyclerView and a title text view. All inflate overloads reach ViewDataBinding.inflateInternal
 * with that layout id, and bind casts the binding for an existing view. The overloads without a
 * component look up the default one and hand it to the deprecated overloads that take an Object.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class BadgeNextSetBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cnslNextBadges;

  @NonNull
  public final RecyclerView rvNextSet;

  @NonNull
  public final AppCompatTextView tvNextTitle;

  /**
   * The views are kept exactly as passed; rvNextSet is exposed so the caller can set its adapter
   * and layout manager, which this class does not do.
   */
  public BadgeNextSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnslNextBadges, RecyclerView rvNextSet, AppCompatTextView tvNextTitle) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.cnslNextBadges = cnslNextBadges;
    this.rvNextSet = rvNextSet;
    this.tvNextTitle = tvNextTitle;
  }

  @NonNull
  public static BadgeNextSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeNextSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BadgeNextSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.badge_next_set, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeNextSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated with a null root and is not attached.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeNextSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BadgeNextSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.badge_next_set, null, false, component);
  }

  @NonNull
  public static BadgeNextSetBinding bind(@NonNull View view) {
    // Expects a view inflated from badge_next_set; the returned binding is cast to this type.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeNextSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BadgeNextSetBinding)bind(component, view, R.layout.badge_next_set);
  }
}
