/*
 * Wraps the root of the adap_identity_notification_banner layout, which declares no variables and
 * exposes no child views. Instances come from inflate, which inflates the layout, or from bind,
 * which wraps an existing root. Both paths end in ViewDataBinding, which creates the implementing
 * subclass.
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
 * Binding for R.layout.adap_identity_notification_banner; its callers use only the root.
 */
public abstract class AdapIdentityNotificationBannerBinding extends ViewDataBinding {
  /**
   * Needs only the base arguments, since the layout has no views with ids.
   */
  protected AdapIdentityNotificationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static AdapIdentityNotificationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  @Deprecated
  public static AdapIdentityNotificationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapIdentityNotificationBannerBinding>inflateInternal(inflater, R.layout.adap_identity_notification_banner, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static AdapIdentityNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapIdentityNotificationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapIdentityNotificationBannerBinding>inflateInternal(inflater, R.layout.adap_identity_notification_banner, null, false, component);
  }

  /**
   * Fails unless the view is an inflated root of this layout, because the mapper checks its tag.
   */
  public static AdapIdentityNotificationBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapIdentityNotificationBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapIdentityNotificationBannerBinding)bind(component, view, R.layout.adap_identity_notification_banner);
  }
}
