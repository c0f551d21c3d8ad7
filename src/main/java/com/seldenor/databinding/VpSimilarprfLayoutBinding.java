/*
 * Holds three views of the vp_similarprf_layout tree, a RecyclerView, a LinearLayout container and
 * a TextView, and offers the ways to get such a binding: inflate the layout, with or without a
 * parent, or bind a tree already inflated. Each entry point without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. That overload hands the
 * layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

/**
 * Views of R.layout.vp_similarprf_layout that its callers look up.
 */
public abstract class VpSimilarprfLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vpSimilarProfiles;

  @NonNull
  public final LinearLayout vpSimilarlistContainer;

  @NonNull
  public final TextView vpSimilartext;

  /**
   * Takes views the subclass has already found in the tree; the int is the count of observed local
   * fields, handed on to ViewDataBinding.
   */
  protected VpSimilarprfLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView vpSimilarProfiles, LinearLayout vpSimilarlistContainer, TextView vpSimilartext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpSimilarProfiles = vpSimilarProfiles;
    this.vpSimilarlistContainer = vpSimilarlistContainer;
    this.vpSimilartext = vpSimilartext;
  }

  @NonNull
  public static VpSimilarprfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpSimilarprfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view to a parent itself.
    return ViewDataBinding.<VpSimilarprfLayoutBinding>inflateInternal(inflater, R.layout.vp_similarprf_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VpSimilarprfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpSimilarprfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at all: the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<VpSimilarprfLayoutBinding>inflateInternal(inflater, R.layout.vp_similarprf_layout, null, false, component);
  }

  public static VpSimilarprfLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpSimilarprfLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from vp_similarprf_layout.
    return (VpSimilarprfLayoutBinding)bind(component, view, R.layout.vp_similarprf_layout);
  }
}
