/*
 * Declares the typed binding for R.layout.vp_pp_info_new, whose only exposed member is the binding
 * of its included vp_pp_header layout. The header's image views are reached through
 * vpPPheaderLayout. The static inflate and bind overloads match those of the other layout
 * bindings, defaulting the component and naming R.layout.vp_pp_info_new.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.vp_pp_info_new that its callers look up.
 */
public abstract class VpPpInfoNewBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the subclass forwards invalidation, pending checks, the
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final VpPpHeaderBinding vpPPheaderLayout;

  /**
   * The subclass passes 1 as _localFieldCount, the one field taken by the included binding.
   */
  protected VpPpInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount, VpPpHeaderBinding vpPPheaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpPPheaderLayout = vpPPheaderLayout;
  }

  @NonNull
  public static VpPpInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPpInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpPpInfoNewBinding>inflateInternal(inflater, R.layout.vp_pp_info_new, root, attachToRoot, component);
  }

  @NonNull
  public static VpPpInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPpInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Gives a detached tree: a null parent and attachToRoot false.
    return ViewDataBinding.<VpPpInfoNewBinding>inflateInternal(inflater, R.layout.vp_pp_info_new, null, false, component);
  }

  public static VpPpInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpPpInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a vp_pp_info_new tree for the cast to hold.
    return (VpPpInfoNewBinding)bind(component, view, R.layout.vp_pp_info_new);
  }
}
