/*
 * Holds typed references to the three views of R.layout.activity_trust_badge_single_album: a
 * GridView, a back ImageButton and a text view. It also provides static inflate and bind
 * factories. No model variable is declared. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass this
 * layout id to inflateInternal or bind.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityTrustBadgeSingleAlbumBinding extends ViewDataBinding {
  public final GridView gvGallery;

  public final ImageButton ibBack;

  public final AppCompatTextView tvAlbumName;

  /**
   * The subclass supplies these views from its mapped array. Each is assigned once and then stays
   * fixed.
   */
  public ActivityTrustBadgeSingleAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gvGallery, ImageButton ibBack, AppCompatTextView tvAlbumName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvGallery = gvGallery;
    this.ibBack = ibBack;
    this.tvAlbumName = tvAlbumName;
  }

  public static ActivityTrustBadgeSingleAlbumBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default component on to the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  /**
   * Inflates without a parent, so the root is not attached and the deprecated overload receives
   * null and false.
   */
  public static ActivityTrustBadgeSingleAlbumBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityTrustBadgeSingleAlbumBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal goes through DataBindingUtil for this layout id and casts the result to this
    // type.
    return ViewDataBinding.<ActivityTrustBadgeSingleAlbumBinding>inflateInternal(inflater, R.layout.activity_trust_badge_single_album, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTrustBadgeSingleAlbumBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityTrustBadgeSingleAlbumBinding>inflateInternal(inflater, R.layout.activity_trust_badge_single_album, null, false, component);
  }

  /**
   * The view passed in must be the root of this layout, or the cast in the deprecated overload
   * fails.
   */
  public static ActivityTrustBadgeSingleAlbumBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityTrustBadgeSingleAlbumBinding bind(View view,
      Object component) {
    return (ActivityTrustBadgeSingleAlbumBinding)bind(component, view, R.layout.activity_trust_badge_single_album);
  }
}
