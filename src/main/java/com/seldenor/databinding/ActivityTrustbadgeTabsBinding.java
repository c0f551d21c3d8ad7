/*
 * Declares typed view references and a BadgeTabsViewModel slot for
 * R.layout.activity_trustbadge_tabs, with static inflate and bind factories. The header views,
 * TabLayout, ViewPager, loader and divider are exposed as final public fields for the host to use
 * directly. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass this layout id to inflateInternal or bind and
 * cast the result.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.R;
import com.seldenor.viewmodel.trustbadge.BadgeTabsViewModel;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityTrustbadgeTabsBinding extends ViewDataBinding {
  public final RelativeLayout cnslHeader;

  public final View divider;

  public final AppCompatImageView ivIntermediateClose;

  public final AppCompatImageView ivTopImage;

  public final ProgressBar pbLoader;

  public final TabLayout tlTrustTabs;

  public final AppCompatTextView tvTrustTopLbl;

  public final ViewPager vpTrustBadge;

  /**
   * Written only through setViewModel. getViewModel returns it, and it is null until set.
   */
  public BadgeTabsViewModel mViewModel;

  /**
   * Views arrive from the subclass in this parameter order and are each assigned once.
   * _localFieldCount is the number of observables the subclass watches.
   */
  public ActivityTrustbadgeTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cnslHeader, View divider,
      AppCompatImageView ivIntermediateClose, AppCompatImageView ivTopImage, ProgressBar pbLoader,
      TabLayout tlTrustTabs, AppCompatTextView tvTrustTopLbl, ViewPager vpTrustBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslHeader = cnslHeader;
    this.divider = divider;
    this.ivIntermediateClose = ivIntermediateClose;
    this.ivTopImage = ivTopImage;
    this.pbLoader = pbLoader;
    this.tlTrustTabs = tlTrustTabs;
    this.tvTrustTopLbl = tvTrustTopLbl;
    this.vpTrustBadge = vpTrustBadge;
  }

  /**
   * Left abstract so the concrete binding decides whether setting a model marks anything dirty.
   */
  public abstract void setViewModel(BadgeTabsViewModel viewModel);

  public BadgeTabsViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityTrustbadgeTabsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default component on to the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  /**
   * Passes no parent, so the root is inflated unattached through the deprecated overload with null
   * and false.
   */
  public static ActivityTrustbadgeTabsBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityTrustbadgeTabsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding for this
    // layout id.
    return ViewDataBinding.<ActivityTrustbadgeTabsBinding>inflateInternal(inflater, R.layout.activity_trustbadge_tabs, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTrustbadgeTabsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityTrustbadgeTabsBinding>inflateInternal(inflater, R.layout.activity_trustbadge_tabs, null, false, component);
  }

  /**
   * For a view that is already inflated. It must be this layout's root, or the cast in the
   * deprecated overload fails.
   */
  public static ActivityTrustbadgeTabsBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityTrustbadgeTabsBinding bind(View view,
      Object component) {
    return (ActivityTrustbadgeTabsBinding)bind(component, view, R.layout.activity_trustbadge_tabs);
  }
}
