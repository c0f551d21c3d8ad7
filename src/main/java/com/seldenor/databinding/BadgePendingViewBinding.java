/*
 * Declares the typed holder for the badge_pending_view layout: a ConstraintLayout container, an
 * image view and a text view. Each inflate overload calls ViewDataBinding.inflateInternal with
 * that layout id, and bind casts the binding for an already inflated view. The overloads without a
 * component get the default component and pass it to the deprecated overloads that take it as an
 * Object.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class BadgePendingViewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cnslPendingView;

  @NonNull
  public final AppCompatImageView ivPending;

  @NonNull
  public final AppCompatTextView tvPendingContent;

  /**
   * The three views are stored once as given, and the base constructor receives the binding
   * component, the root and the count of observed fields.
   */
  public BadgePendingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnslPendingView, AppCompatImageView ivPending,
      AppCompatTextView tvPendingContent) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.cnslPendingView = cnslPendingView;
    this.ivPending = ivPending;
    this.tvPendingContent = tvPendingContent;
  }

  @NonNull
  public static BadgePendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgePendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BadgePendingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.badge_pending_view, root, attachToRoot, component);
  }

  @NonNull
  public static BadgePendingViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgePendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BadgePendingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.badge_pending_view, null, false, component);
  }

  @NonNull
  public static BadgePendingViewBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgePendingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BadgePendingViewBinding)bind(component, view, R.layout.badge_pending_view);
  }
}
