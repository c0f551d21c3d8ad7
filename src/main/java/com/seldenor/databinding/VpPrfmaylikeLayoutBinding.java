/*
 * Declares the typed binding for R.layout.vp_prfmaylike_layout and exposes a RecyclerView and a
 * LinearLayout as final fields. The constructor takes them in field order, vpPML first, which
 * differs from their slot order in the subclass. The static inflate and bind overloads default the
 * component and name R.layout.vp_prfmaylike_layout.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

/**
 * Views of R.layout.vp_prfmaylike_layout that its callers look up.
 */
public abstract class VpPrfmaylikeLayoutBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView vpPML;

  @NonNull
  public final LinearLayout vpPMLlistContainer;

  /**
   * The subclass passes bindings[2] for vpPML and bindings[1] for the container, so this parameter
   * order must stay in step with it.
   */
  protected VpPrfmaylikeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView vpPML, LinearLayout vpPMLlistContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpPML = vpPML;
    this.vpPMLlistContainer = vpPMLlistContainer;
  }

  @NonNull
  public static VpPrfmaylikeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPrfmaylikeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpPrfmaylikeLayoutBinding>inflateInternal(inflater, R.layout.vp_prfmaylike_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VpPrfmaylikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPrfmaylikeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Gives a detached tree: a null parent and attachToRoot false.
    return ViewDataBinding.<VpPrfmaylikeLayoutBinding>inflateInternal(inflater, R.layout.vp_prfmaylike_layout, null, false, component);
  }

  public static VpPrfmaylikeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpPrfmaylikeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a vp_prfmaylike_layout tree for the cast to hold.
    return (VpPrfmaylikeLayoutBinding)bind(component, view, R.layout.vp_prfmaylike_layout);
  }
}
