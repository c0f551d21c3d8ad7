/*
 * Gives callers the ViewPager of vp_photo_header through the final field pager, which the
 * constructor sets once from a view the subclass locates. There is no binding variable. Static
 * inflate and bind overloads create or attach the binding via ViewDataBinding with
 * R.layout.vp_photo_header. They fill in DataBindingUtil's default component when none is given.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.R;

/**
 * Views of R.layout.vp_photo_header that its callers look up.
 */
public abstract class VpPhotoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  protected VpPhotoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static VpPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only sized by it.
    return ViewDataBinding.<VpPhotoHeaderBinding>inflateInternal(inflater, R.layout.vp_photo_header, root, attachToRoot, component);
  }

  @NonNull
  public static VpPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.<VpPhotoHeaderBinding>inflateInternal(inflater, R.layout.vp_photo_header, null, false, component);
  }

  public static VpPhotoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpPhotoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from vp_photo_header, as the layout id selects the binding class.
    return (VpPhotoHeaderBinding)bind(component, view, R.layout.vp_photo_header);
  }
}
