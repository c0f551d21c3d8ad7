/*
 * Declares the typed holder for the badge_rejected_view layout, exposing only an image view and a
 * text view and no field for the root. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with that layout id, and bind casts the binding for an existing
 * view. The overloads without a component look up the default component and pass it to the
 * deprecated overloads that take an Object.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class BadgeRejectedViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivRejected;

  @NonNull
  public final AppCompatTextView tvRejectedContent;

  /**
   * Only the two child views are stored, so the root is reached through getRoot.
   */
  public BadgeRejectedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRejected, AppCompatTextView tvRejectedContent) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.ivRejected = ivRejected;
    this.tvRejectedContent = tvRejectedContent;
  }

  @NonNull
  public static BadgeRejectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeRejectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BadgeRejectedViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.badge_rejected_view, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeRejectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeRejectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BadgeRejectedViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.badge_rejected_view, null, false, component);
  }

  @NonNull
  public static BadgeRejectedViewBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeRejectedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BadgeRejectedViewBinding)bind(component, view, R.layout.badge_rejected_view);
  }
}
