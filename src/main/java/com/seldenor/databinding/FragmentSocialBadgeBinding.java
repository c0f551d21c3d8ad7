/*
 * Declares the social badge layout's binding type. It has two nested badge bindings and four views
 * as final fields, plus a SocialBadgeViewModel slot that subclasses fill through setViewModel. As
 * in the other badge bindings, the static inflate and bind factories fall back to
 * DataBindingUtil's default component and funnel into inflateInternal or bind with
 * fragment_social_badge fixed as the layout.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.trustbadge.SocialBadgeViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentSocialBadgeBinding extends ViewDataBinding {
  @NonNull
  public final BadgeNextSetBinding cnslNextBadges;

  @NonNull
  public final ConstraintLayout cnslSocial;

  @NonNull
  public final AppCompatImageView ivFbLogo;

  @NonNull
  public final AppCompatTextView tvBadgeContent;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final BadgeVerifiedViewBinding verifiedView;

  /**
   * The view model is held in this public, non-final field. getViewModel returns it directly, so
   * it stays null until setViewModel is called.
   */
  public SocialBadgeViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding to size its observed-field tracking. The
   * subclass in this document passes 2, one for each nested binding.
   */
  public FragmentSocialBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeNextSetBinding cnslNextBadges, ConstraintLayout cnslSocial, AppCompatImageView ivFbLogo,
      AppCompatTextView tvBadgeContent, AppCompatTextView tvFacebook,
      BadgeVerifiedViewBinding verifiedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslNextBadges = cnslNextBadges;
    this.cnslSocial = cnslSocial;
    this.ivFbLogo = ivFbLogo;
    this.tvBadgeContent = tvBadgeContent;
    this.tvFacebook = tvFacebook;
    this.verifiedView = verifiedView;
  }

  /**
   * The root only supplies a parent. The tree is added to it only when attachToRoot is true.
   */
  public static FragmentSocialBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the default component from the shared static state of the binding utility
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  /**
   * Inflates R.layout.fragment_social_badge with the given component, which is typed as Object and
   * passed through unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentSocialBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialBadgeBinding>inflateInternal(inflater, R.layout.fragment_social_badge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSocialBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the default component from the shared static state of the binding utility
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned binding's root is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentSocialBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSocialBadgeBinding>inflateInternal(inflater, R.layout.fragment_social_badge, null, false, component);
  }

  public static FragmentSocialBadgeBinding bind(@NonNull View view) {
    // reads the default component from the shared static state of the binding utility
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds with the default component; the view must come from fragment_social_badge.
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static FragmentSocialBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSocialBadgeBinding)bind(component, view, R.layout.fragment_social_badge);
  }

  /**
   * Subclasses decide how the model is stored and whether storing it triggers a rebind.
   */
  public abstract void setViewModel(@Nullable SocialBadgeViewModel viewModel);

  /**
   * Returns the field as is, which is null before any model has been set.
   */
  @Nullable
  public SocialBadgeViewModel getViewModel() {
    return mViewModel;
  }
}
