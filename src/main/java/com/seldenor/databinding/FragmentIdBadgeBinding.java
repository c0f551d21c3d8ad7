/*
 * Declares the typed handle for the ID badge screen: final fields for its containers, a
 * TrustSpinner, an arrow image, three text labels and five nested badge bindings, all set once in
 * the constructor. Static factories either inflate the fragment_id_badge layout or attach to a
 * view already inflated from it. Each factory routes through the library with the default
 * component or one the caller supplies.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.trustbadge.TrustSpinner;

public abstract class FragmentIdBadgeBinding extends ViewDataBinding {
  @NonNull
  public final BadgeNextSetBinding cnslNextBadges;

  @NonNull
  public final ConstraintLayout cnslNotUpload;

  @NonNull
  public final BadgeLoaderViewBinding cnslProgressView;

  @NonNull
  public final FrameLayout flSpinView;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final BadgePendingViewBinding pendingView;

  @NonNull
  public final BadgeRejectedViewBinding rejectedView;

  @NonNull
  public final TrustSpinner spinIdBadge;

  @NonNull
  public final AppCompatTextView tvBadgeContent;

  @NonNull
  public final AppCompatTextView tvBadgeLbl;

  @NonNull
  public final AppCompatTextView tvBadgeTitle;

  @NonNull
  public final BadgeVerifiedViewBinding verifiedView;

  /**
   * Fields arrive already located by the subclass; _localFieldCount sizes the base's table of
   * watched fields, and the impl passes 5, one per nested badge binding.
   */
  public FragmentIdBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeNextSetBinding cnslNextBadges, ConstraintLayout cnslNotUpload,
      BadgeLoaderViewBinding cnslProgressView, FrameLayout flSpinView,
      AppCompatImageView ivDownArrow, BadgePendingViewBinding pendingView,
      BadgeRejectedViewBinding rejectedView, TrustSpinner spinIdBadge,
      AppCompatTextView tvBadgeContent, AppCompatTextView tvBadgeLbl,
      AppCompatTextView tvBadgeTitle, BadgeVerifiedViewBinding verifiedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslNextBadges = cnslNextBadges;
    this.cnslNotUpload = cnslNotUpload;
    this.cnslProgressView = cnslProgressView;
    this.flSpinView = flSpinView;
    this.ivDownArrow = ivDownArrow;
    this.pendingView = pendingView;
    this.rejectedView = rejectedView;
    this.spinIdBadge = spinIdBadge;
    this.tvBadgeContent = tvBadgeContent;
    this.tvBadgeLbl = tvBadgeLbl;
    this.tvBadgeTitle = tvBadgeTitle;
    this.verifiedView = verifiedView;
  }

  @NonNull
  public static FragmentIdBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload: no parent and not attached, so the layout root's own layout
    // parameters are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root, when given, provides layout parameters, and
    // attachToRoot true also adds the new tree under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdBadgeBinding>inflateInternal(inflater, R.layout.fragment_id_badge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the one-argument inflate but with a component
    // the caller chooses.
    return ViewDataBinding.<FragmentIdBadgeBinding>inflateInternal(inflater, R.layout.fragment_id_badge, null, false, component);
  }

  public static FragmentIdBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick this screen's concrete binding for view; the result is
    // then cast to this type.
    return (FragmentIdBadgeBinding)bind(component, view, R.layout.fragment_id_badge);
  }
}
