/*
 * Gives callers a typed handle to the vh_ppawareness_banner layout, whose one exposed view is the
 * ImageView ivPPAwareness, plus static factories. The non-deprecated inflate and bind overloads
 * forward DataBindingUtil's default component to deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.vh_ppawareness_banner. VhPpawarenessBannerBindingImpl
 * finds the image by id and passes it into the constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.vh_ppawareness_banner that its callers look up.
 */
public abstract class VhPpawarenessBannerBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor.
   */
  @NonNull
  public final ImageView ivPPAwareness;

  /**
   * _localFieldCount is the number of observable fields tracked; VhPpawarenessBannerBindingImpl
   * passes 0.
   */
  protected VhPpawarenessBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPPAwareness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPPAwareness = ivPPAwareness;
  }

  @NonNull
  public static VhPpawarenessBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhPpawarenessBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<VhPpawarenessBannerBinding>inflateInternal(inflater, R.layout.vh_ppawareness_banner, root, attachToRoot, component);
  }

  @NonNull
  public static VhPpawarenessBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhPpawarenessBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view for the caller to place.
    return ViewDataBinding.<VhPpawarenessBannerBinding>inflateInternal(inflater, R.layout.vh_ppawareness_banner, null, false, component);
  }

  public static VhPpawarenessBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhPpawarenessBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated vh_ppawareness_banner layout for the cast to hold.
    return (VhPpawarenessBannerBinding)bind(component, view, R.layout.vh_ppawareness_banner);
  }
}
