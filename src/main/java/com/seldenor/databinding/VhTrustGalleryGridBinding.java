/*
 * Declares the preview image field of one grid cell in the picker, along with the static factory
 * methods for the binding. Inflating goes through inflateInternal with
 * R.layout.vh_trust_gallery_grid, and binding an existing view goes through the keyed lookup in
 * bind. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Base binding for vh_trust_gallery_grid (one image of the picker's grid). It has no variables, and its
 * fields are the id-bearing views of the layout.
 */
public abstract class VhTrustGalleryGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreview;

  /**
   * Stores the ImageView that the subclass takes from slot 1 of the mapped tree.
   */
  public VhTrustGalleryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
  }

  @NonNull
  public static VhTrustGalleryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the two-argument form with the default component: no parent, and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhTrustGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VhTrustGalleryGridBinding>inflateInternal(inflater, R.layout.vh_trust_gallery_grid, null, false, component);
  }

  @NonNull
  public static VhTrustGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhTrustGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the inflater build the root's layout params
    // for that parent, without adding the root to it.
    return ViewDataBinding.<VhTrustGalleryGridBinding>inflateInternal(inflater, R.layout.vh_trust_gallery_grid, root, attachToRoot, component);
  }

  public static VhTrustGalleryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhTrustGalleryGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding, cast to this type, for a view inflated from vh_trust_gallery_grid.
    return (VhTrustGalleryGridBinding)bind(component, view, R.layout.vh_trust_gallery_grid);
  }
}
