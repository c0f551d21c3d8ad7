/*
 * Declares the typed view references and view-model slot for R.layout.activity_trust_badge_screen,
 * together with static factories. The inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with this layout id, and the returned binding is cast to
 * this type. setViewModel is abstract, so the concrete subclass decides how setting the model
 * marks the binding dirty.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.trustbadge.TrustBadgesViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityTrustBadgeScreenBinding extends ViewDataBinding {
  public final ImageView badgeLevelImg;

  public final RecyclerView badgesRecyclerview;

  public final LinearLayout llPageContainer;

  public final ImageView mBackImag;

  public final ProgressBar pbLoader;

  public final TextView tvBadgeTitle;

  /**
   * Holds the model passed to setViewModel. getViewModel returns it, and it is null until a model
   * is set.
   */
  public TrustBadgesViewModel mViewModel;

  /**
   * Each view field is final and assigned once here from views the subclass mapped.
   * _localFieldCount is the number of observables the subclass watches.
   */
  public ActivityTrustBadgeScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badgeLevelImg, RecyclerView badgesRecyclerview,
      LinearLayout llPageContainer, ImageView mBackImag, ProgressBar pbLoader,
      TextView tvBadgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLevelImg = badgeLevelImg;
    this.badgesRecyclerview = badgesRecyclerview;
    this.llPageContainer = llPageContainer;
    this.mBackImag = mBackImag;
    this.pbLoader = pbLoader;
    this.tvBadgeTitle = tvBadgeTitle;
  }

  public abstract void setViewModel(TrustBadgesViewModel viewModel);

  public TrustBadgesViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityTrustBadgeScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default component on to the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  /**
   * With no parent the inflated root is not attached and gets no layout params from a parent. The
   * deprecated two-argument overload passes null and false.
   */
  public static ActivityTrustBadgeScreenBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityTrustBadgeScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, and the generic type parameter
    // fixes the return type.
    return ViewDataBinding.<ActivityTrustBadgeScreenBinding>inflateInternal(inflater, R.layout.activity_trust_badge_screen, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTrustBadgeScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityTrustBadgeScreenBinding>inflateInternal(inflater, R.layout.activity_trust_badge_screen, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated. The view must come from this layout, or the
   * cast in the deprecated overload fails.
   */
  public static ActivityTrustBadgeScreenBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityTrustBadgeScreenBinding bind(View view,
      Object component) {
    return (ActivityTrustBadgeScreenBinding)bind(component, view, R.layout.activity_trust_badge_screen);
  }
}
