/*
 * Typed access to the vp_banner_layout layout with one ViewProfileViewModel variable, bannerModel,
 * whose setter the concrete subclass implements. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those call inflateInternal with
 * R.layout.vp_banner_layout, and bind follows the same path through the base bind.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

/**
 * Binding for R.layout.vp_banner_layout; its callers use only the root.
 */
public abstract class VpBannerLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ViewProfileViewModel mBannerModel;

  protected VpBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBannerModel(@Nullable ViewProfileViewModel bannerModel);

  @Nullable
  public ViewProfileViewModel getBannerModel() {
    return mBannerModel;
  }

  @NonNull
  public static VpBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<VpBannerLayoutBinding>inflateInternal(inflater, R.layout.vp_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VpBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving the caller to add the root view.
    return ViewDataBinding.<VpBannerLayoutBinding>inflateInternal(inflater, R.layout.vp_banner_layout, null, false, component);
  }

  public static VpBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding lookup is by the layout id given here, so the view must be the root of
    // vp_banner_layout.
    return (VpBannerLayoutBinding)bind(component, view, R.layout.vp_banner_layout);
  }
}
