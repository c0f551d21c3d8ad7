/*
 * Exposes the views of dash_viewed_my_profile as final fields: an outer LinearLayout, a
 * RelativeLayout, a FrameLayout, two ImageViews and three TextViews. The factories come in pairs.
 * The overloads without a component read DataBindingUtil's default component and delegate to
 * deprecated overloads. Only those deprecated overloads pass R.layout.dash_viewed_my_profile to
 * ViewDataBinding. A subclass must supply every view to the constructor, which only stores them.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DashViewedMyProfileBinding extends ViewDataBinding {
  /**
   * Declared non-null and assigned once, so callers can use the fields without checks once a
   * binding exists.
   */
  @NonNull
  public final LinearLayout dashMatchesParent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final RelativeLayout profileContentParent;

  @NonNull
  public final FrameLayout toolbarBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfDetails;

  @NonNull
  public final TextView tvmore;

  @NonNull
  public final ImageView viewAll;

  /**
   * The eight view arguments map one to one onto the fields, while the first three values go to
   * ViewDataBinding.
   */
  public DashViewedMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dashMatchesParent, ImageView ivProfilePic, RelativeLayout profileContentParent,
      FrameLayout toolbarBg, TextView tvName, TextView tvProfDetails, TextView tvmore,
      ImageView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashMatchesParent = dashMatchesParent;
    this.ivProfilePic = ivProfilePic;
    this.profileContentParent = profileContentParent;
    this.toolbarBg = toolbarBg;
    this.tvName = tvName;
    this.tvProfDetails = tvProfDetails;
    this.tvmore = tvmore;
    this.viewAll = viewAll;
  }

  /**
   * Uses the default binding component read into the defaultComponent local.
   */
  @NonNull
  public static DashViewedMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DashViewedMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding library with the given parent. With attachToRoot false,
    // the parent still supplies layout parameters to the root.
    return ViewDataBinding.<DashViewedMyProfileBinding>inflateInternal(inflater, R.layout.dash_viewed_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DashViewedMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The default component is read at call time and forwarded to the overload that has no parent.
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DashViewedMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<DashViewedMyProfileBinding>inflateInternal(inflater, R.layout.dash_viewed_my_profile, null, false, component);
  }

  public static DashViewedMyProfileBinding bind(@NonNull View view) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static DashViewedMyProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated dash_viewed_my_profile layout; the binding the library
    // finds for that layout id is cast to this type.
    return (DashViewedMyProfileBinding)bind(component, view, R.layout.dash_viewed_my_profile);
  }
}
