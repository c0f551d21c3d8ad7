/*
 * Exposes seven views of dash_adapter_daily_recommends as public final fields, with the root
 * LinearLayout among them as dashDailyRecParent. The static inflate and bind overloads create or
 * wrap the layout's view tree. Each short overload passes DataBindingUtil's default component on
 * to a deprecated overload that takes it. Fields are set once in the constructor and cannot be
 * reassigned.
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
 * Views of R.layout.dash_adapter_daily_recommends that its callers look up.
 */
public abstract class DashAdapterDailyRecommendsBinding extends ViewDataBinding {
  /**
   * Root of the layout; the shown subclass takes it from slot 0 of the mapped array, not from the
   * id table.
   */
  @NonNull
  public final LinearLayout dashDailyRecParent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout toolbarBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfDetails;

  @NonNull
  public final TextView tvmore;

  @NonNull
  public final TextView viewAll;

  /**
   * Views arrive sorted by field name, not by layout order: tvName is the fourth argument but
   * comes from slot 2 in the subclass.
   */
  protected DashAdapterDailyRecommendsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dashDailyRecParent, ImageView ivProfilePic, LinearLayout toolbarBg, TextView tvName, TextView tvProfDetails, TextView tvmore, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashDailyRecParent = dashDailyRecParent;
    this.ivProfilePic = ivProfilePic;
    this.toolbarBg = toolbarBg;
    this.tvName = tvName;
    this.tvProfDetails = tvProfDetails;
    this.tvmore = tvmore;
    this.viewAll = viewAll;
  }

  @NonNull
  public static DashAdapterDailyRecommendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashAdapterDailyRecommendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root before the binding is returned.
    return ViewDataBinding.<DashAdapterDailyRecommendsBinding>inflateInternal(inflater, R.layout.dash_adapter_daily_recommends, root, attachToRoot, component);
  }

  @NonNull
  public static DashAdapterDailyRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashAdapterDailyRecommendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DashAdapterDailyRecommendsBinding>inflateInternal(inflater, R.layout.dash_adapter_daily_recommends, null, false, component);
  }

  public static DashAdapterDailyRecommendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashAdapterDailyRecommendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id; view is expected to be that layout's root.
    return (DashAdapterDailyRecommendsBinding)bind(component, view, R.layout.dash_adapter_daily_recommends);
  }
}
