/*
 * Declares the preview image field of one item in the picker's horizontal strip, along with the
 * static factories that produce the binding. Inflate overloads call inflateInternal with
 * R.layout.vh_trust_gallery_horizontal, and bind overloads resolve a view already inflated from
 * that layout. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() before delegating.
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
 * Base binding for vh_trust_gallery_horizontal (one image of the picker's horizontal strip). It has no variables, and its
 * fields are the id-bearing views of the layout.
 */
public abstract class VhTrustGalleryHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreview;

  /**
   * The ImageView passed here is the one the subclass maps to slot 1; it cannot be reassigned
   * afterwards.
   */
  public VhTrustGalleryHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
  }

  @NonNull
  public static VhTrustGalleryHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhTrustGalleryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller adds the returned root to a view group
    // itself.
    return ViewDataBinding.<VhTrustGalleryHorizontalBinding>inflateInternal(inflater, R.layout.vh_trust_gallery_horizontal, null, false, component);
  }

  @NonNull
  public static VhTrustGalleryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhTrustGalleryHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VhTrustGalleryHorizontalBinding>inflateInternal(inflater, R.layout.vh_trust_gallery_horizontal, root, attachToRoot, component);
  }

  public static VhTrustGalleryHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhTrustGalleryHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by R.layout.vh_trust_gallery_horizontal, and its result is cast to this
    // type.
    return (VhTrustGalleryHorizontalBinding)bind(component, view, R.layout.vh_trust_gallery_horizontal);
  }
}
