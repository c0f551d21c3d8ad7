/*
 * Exposes three views of vp_mav_layout, a RecyclerView, a LinearLayout container and a CardView,
 * as final fields. The constructor sets them once from views the subclass finds by id, and no
 * binding variable is declared. The static factories inflate or bind the layout through
 * ViewDataBinding. They use DataBindingUtil's default component unless one is passed to the
 * deprecated overloads.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

/**
 * Views of R.layout.vp_mav_layout that its callers look up.
 */
public abstract class VpMavLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mavRecycler;

  @NonNull
  public final LinearLayout memberalsoviewedContainer;

  @NonNull
  public final CardView vpMavCardview;

  protected VpMavLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mavRecycler, LinearLayout memberalsoviewedContainer, CardView vpMavCardview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mavRecycler = mavRecycler;
    this.memberalsoviewedContainer = memberalsoviewedContainer;
    this.vpMavCardview = vpMavCardview;
  }

  @NonNull
  public static VpMavLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpMavLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpMavLayoutBinding>inflateInternal(inflater, R.layout.vp_mav_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VpMavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpMavLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<VpMavLayoutBinding>inflateInternal(inflater, R.layout.vp_mav_layout, null, false, component);
  }

  public static VpMavLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpMavLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be vp_mav_layout's root, since the binding class is chosen by this layout id.
    return (VpMavLayoutBinding)bind(component, view, R.layout.vp_mav_layout);
  }
}
