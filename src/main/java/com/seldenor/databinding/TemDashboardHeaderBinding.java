/*
 * Declares typed handles for the views of the dashboard header layout, including an included
 * try-again layout that is held as its own binding rather than as a view. The inflate overloads
 * resolve to ViewDataBinding.inflateInternal and the bind overloads to the library bind, each with
 * R.layout.tem_dashboard_header. The concrete binding for that layout finds the views and passes
 * them positionally into the protected constructor. Callers then reach each view through the
 * public final fields.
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
import com.seldenor.dashboard.loadingdots.AnimatedDotsView;

/**
 * Views of R.layout.tem_dashboard_header that its callers look up.
 */
public abstract class TemDashboardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dashboardheader;

  @NonNull
  public final ImageView ivPremiumTag;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final AnimatedDotsView l1;

  @NonNull
  public final AnimatedDotsView l2;

  @NonNull
  public final AnimatedDotsView l3;

  @NonNull
  public final AnimatedDotsView l4;

  @NonNull
  public final LinearLayout llDashLoader;

  /**
   * Typed as the try-again layout's binding, so the views inside the include are reached through
   * that object's own fields.
   */
  @NonNull
  public final WebviewTryAgainBinding rlTryAgain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPromoLbl;

  /**
   * Parameters follow field order, which differs from the slot order in the bindings array; the
   * concrete binding reorders the slots when it calls this.
   */
  protected TemDashboardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dashboardheader, ImageView ivPremiumTag, ImageView ivProfilePic, AnimatedDotsView l1, AnimatedDotsView l2, AnimatedDotsView l3, AnimatedDotsView l4, LinearLayout llDashLoader, WebviewTryAgainBinding rlTryAgain, TextView tvName, TextView tvPromoLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardheader = dashboardheader;
    this.ivPremiumTag = ivPremiumTag;
    this.ivProfilePic = ivProfilePic;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.llDashLoader = llDashLoader;
    this.rlTryAgain = rlTryAgain;
    this.tvName = tvName;
    this.tvPromoLbl = tvPromoLbl;
  }

  @NonNull
  public static TemDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless it was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params for the root, and attachToRoot true also adds the inflated
    // root to it.
    return ViewDataBinding.<TemDashboardHeaderBinding>inflateInternal(inflater, R.layout.tem_dashboard_header, root, attachToRoot, component);
  }

  @NonNull
  public static TemDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached and the caller must
    // add the root itself.
    return ViewDataBinding.<TemDashboardHeaderBinding>inflateInternal(inflater, R.layout.tem_dashboard_header, null, false, component);
  }

  public static TemDashboardHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemDashboardHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must name tem_dashboard_header for the library to build a matching
    // binding to cast.
    return (TemDashboardHeaderBinding)bind(component, view, R.layout.tem_dashboard_header);
  }
}
