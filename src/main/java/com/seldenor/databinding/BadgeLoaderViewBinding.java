/*
 * Declares the typed holder for the badge_loader_view layout: the ConstraintLayout container, a
 * ProgressBar and a loading text view. Each inflate path reaches ViewDataBinding.inflateInternal
 * with that layout id, and bind casts the binding found for an existing view. The overloads
 * without a component read the default component and pass it to the deprecated overloads that
 * accept it as a plain Object.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class BadgeLoaderViewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cnslProgressView;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final AppCompatTextView tvLoadingContent;

  /**
   * The three views are stored as given and are never replaced, so callers can keep references to
   * them for the life of the binding.
   */
  public BadgeLoaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnslProgressView, ProgressBar pbLoader,
      AppCompatTextView tvLoadingContent) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.cnslProgressView = cnslProgressView;
    this.pbLoader = pbLoader;
    this.tvLoadingContent = tvLoadingContent;
  }

  @NonNull
  public static BadgeLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BadgeLoaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.badge_loader_view, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeLoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BadgeLoaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.badge_loader_view, null, false, component);
  }

  @NonNull
  public static BadgeLoaderViewBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static BadgeLoaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BadgeLoaderViewBinding)bind(component, view, R.layout.badge_loader_view);
  }
}
