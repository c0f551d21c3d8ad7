/*
 * Declares the view fields and the factory methods for the badge full-screen image layout, and a
 * concrete subclass fills the fields from the inflated views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_badge_full_screen_image, while bind wraps
 * a view of that layout that is already inflated. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * The fields are public final and set once in the constructor, so callers reach the views
 * directly.
 */
public abstract class ActivityBadgeFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final AppCompatTextView tvTakePic;

  @NonNull
  public final AppCompatTextView tvUpload;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass must
   * pass the views in this parameter order.
   */
  public ActivityBadgeFullScreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton ibBack, ImageView ivLayer, ImageView ivPhoto,
      RelativeLayout rlBottom, AppCompatTextView tvTakePic, AppCompatTextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivLayer = ivLayer;
    this.ivPhoto = ivPhoto;
    this.rlBottom = rlBottom;
    this.tvTakePic = tvTakePic;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public static ActivityBadgeFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBadgeFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching the result.
    return ViewDataBinding.<ActivityBadgeFullScreenImageBinding>inflateInternal(inflater, R.layout.activity_badge_full_screen_image, null, false, component);
  }

  @NonNull
  public static ActivityBadgeFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; when attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBadgeFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBadgeFullScreenImageBinding>inflateInternal(inflater, R.layout.activity_badge_full_screen_image, root, attachToRoot, component);
  }

  public static ActivityBadgeFullScreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBadgeFullScreenImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view has to be the root of this layout.
    return (ActivityBadgeFullScreenImageBinding)bind(component, view, R.layout.activity_badge_full_screen_image);
  }
}
