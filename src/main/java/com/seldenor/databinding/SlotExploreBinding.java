/*
 * Declares typed handles for the slot_explore layout and the static factories that inflate it or
 * bind an existing view to it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.slot_explore, and every bind overload ends in the library bind with the same layout id.
 * The library then picks the concrete binding for that layout, which fills the three view fields
 * through the protected constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.slot_explore that its callers look up.
 */
public abstract class SlotExploreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout exploreParent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already located in the inflated tree, and the fields are final, so they stay
   * fixed for the binding's lifetime.
   */
  protected SlotExploreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout exploreParent, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreParent = exploreParent;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SlotExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlotExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlotExploreBinding>inflateInternal(inflater, R.layout.slot_explore, root, attachToRoot, component);
  }

  @NonNull
  public static SlotExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlotExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, so the root's layout
    // params are not resolved against any parent.
    return ViewDataBinding.<SlotExploreBinding>inflateInternal(inflater, R.layout.slot_explore, null, false, component);
  }

  public static SlotExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlotExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated slot_explore for the library to return this
    // layout's binding.
    return (SlotExploreBinding)bind(component, view, R.layout.slot_explore);
  }
}
