/*
 * Exposes the cover photo and the title-and-count text of a gallery album row as final fields, and
 * offers static ways to obtain the binding. Inflate overloads reach inflateInternal with
 * R.layout.vh_trust_gallery, and bind overloads wrap a view already inflated from that layout.
 * Each overload lacking a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to its sibling.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Base binding for vh_trust_gallery (one gallery album: its cover photo and its name with the photo count). It has no variables, and its
 * fields are the id-bearing views of the layout.
 */
public abstract class VhTrustGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvTitleCount;

  /**
   * The two views arrive in declaration order, ivPhoto first and then tvTitleCount. This matches
   * how the subclass passes slots 1 and 2.
   */
  public VhTrustGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, TextView tvTitleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvTitleCount = tvTitleCount;
  }

  @NonNull
  public static VhTrustGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhTrustGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and the root is left detached.
    return ViewDataBinding.<VhTrustGalleryBinding>inflateInternal(inflater, R.layout.vh_trust_gallery, null, false, component);
  }

  @NonNull
  public static VhTrustGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhTrustGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<VhTrustGalleryBinding>inflateInternal(inflater, R.layout.vh_trust_gallery, root, attachToRoot, component);
  }

  public static VhTrustGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhTrustGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VhTrustGalleryBinding)bind(component, view, R.layout.vh_trust_gallery);
  }
}
