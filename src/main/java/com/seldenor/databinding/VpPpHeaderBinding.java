/*
 * Declares the typed binding for R.layout.vp_pp_header and exposes its two ImageViews as final
 * fields set once in the constructor. Inflate overloads create the view tree and bind overloads
 * wrap an existing one. Those without a component use DataBindingUtil's default and defer to the
 * deprecated ones, which name the layout id. VpPpInfoNewBinding holds one of these as its included
 * header.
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
 * Views of R.layout.vp_pp_header that its callers look up.
 */
public abstract class VpPpHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vpPPImg;

  @NonNull
  public final ImageView vpppMemImg;

  /**
   * The views are final, so a binding stays tied to the tree it was built for; a new tree needs a
   * new binding.
   */
  protected VpPpHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView vpPPImg, ImageView vpppMemImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpPPImg = vpPPImg;
    this.vpppMemImg = vpppMemImg;
  }

  @NonNull
  public static VpPpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpPpHeaderBinding>inflateInternal(inflater, R.layout.vp_pp_header, root, attachToRoot, component);
  }

  @NonNull
  public static VpPpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag give a detached tree.
    return ViewDataBinding.<VpPpHeaderBinding>inflateInternal(inflater, R.layout.vp_pp_header, null, false, component);
  }

  public static VpPpHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpPpHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a vp_pp_header tree for the cast to hold.
    return (VpPpHeaderBinding)bind(component, view, R.layout.vp_pp_header);
  }
}
