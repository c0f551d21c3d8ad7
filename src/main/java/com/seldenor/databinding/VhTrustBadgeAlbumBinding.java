/*
 * Declares the typed view field of the album photo tile and the static entry points that produce
 * the binding. Each inflate overload ends in inflateInternal with R.layout.vh_trust_badge_album,
 * and each bind overload looks up an existing view by that layout id. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to their sibling.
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
 * Base binding for vh_trust_badge_album (one photo tile of a gallery album). It has no variables, and its
 * fields are the id-bearing views of the layout.
 */
public abstract class VhTrustBadgeAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  /**
   * Subclasses pass in the view found for ivPhoto; the field is final, so it stays fixed for the
   * life of the binding.
   */
  public VhTrustBadgeAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static VhTrustBadgeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhTrustBadgeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view
    // group.
    return ViewDataBinding.<VhTrustBadgeAlbumBinding>inflateInternal(inflater, R.layout.vh_trust_badge_album, null, false, component);
  }

  @NonNull
  public static VhTrustBadgeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhTrustBadgeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VhTrustBadgeAlbumBinding>inflateInternal(inflater, R.layout.vh_trust_badge_album, root, attachToRoot, component);
  }

  public static VhTrustBadgeAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhTrustBadgeAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the lookup, which is keyed by R.layout.vh_trust_badge_album, is cast to this
    // type.
    return (VhTrustBadgeAlbumBinding)bind(component, view, R.layout.vh_trust_badge_album);
  }
}
