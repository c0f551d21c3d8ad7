/*
 * Declares the binding contract for the photo-badge screen. It exposes five included sub-layout
 * bindings (verified, pending, rejected, loader and next-badges) alongside a ConstraintLayout and
 * three text views, and holds no variables. The static inflate and bind overloads resolve
 * R.layout.fragment_photo_badge. The component-less forms fetch the default component and delegate
 * to the deprecated component-taking forms.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentPhotoBadgeBinding extends ViewDataBinding {
  /**
   * Uses the same binding type as rejectedView, so two separate includes of one layout are held
   * here.
   */
  public final BadgeRejectedViewBinding addPhotoView;

  /**
   * Same included binding type as cnslNextBadges in the mobile-badge binding, so both screens
   * reuse that sub-layout.
   */
  public final BadgeNextSetBinding cnslNextBadges;

  public final ConstraintLayout cnslPhoto;

  public final BadgeLoaderViewBinding cnslProgressView;

  public final BadgePendingViewBinding pendingView;

  public final BadgeRejectedViewBinding rejectedView;

  public final AppCompatTextView tvAddPhoto;

  public final AppCompatTextView tvBadgeContent;

  public final AppCompatTextView tvTakeSelfie;

  public final BadgeVerifiedViewBinding verifiedView;

  /**
   * The subclass passes each included binding and view from its mapped array, along with the local
   * field count of observed children.
   */
  public FragmentPhotoBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeRejectedViewBinding addPhotoView, BadgeNextSetBinding cnslNextBadges,
      ConstraintLayout cnslPhoto, BadgeLoaderViewBinding cnslProgressView,
      BadgePendingViewBinding pendingView, BadgeRejectedViewBinding rejectedView,
      AppCompatTextView tvAddPhoto, AppCompatTextView tvBadgeContent,
      AppCompatTextView tvTakeSelfie, BadgeVerifiedViewBinding verifiedView) {
    // Only the component, root and field count go to the superclass; the included bindings are
    // simply stored below.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoView = addPhotoView;
    this.cnslNextBadges = cnslNextBadges;
    this.cnslPhoto = cnslPhoto;
    this.cnslProgressView = cnslProgressView;
    this.pendingView = pendingView;
    this.rejectedView = rejectedView;
    this.tvAddPhoto = tvAddPhoto;
    this.tvBadgeContent = tvBadgeContent;
    this.tvTakeSelfie = tvTakeSelfie;
    this.verifiedView = verifiedView;
  }

  /**
   * These overloads pass the default binding component fetched into the local defaultComponent.
   */
  public static FragmentPhotoBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  public static FragmentPhotoBadgeBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static FragmentPhotoBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the library mapping fragment_photo_badge to this binding type.
    return (FragmentPhotoBadgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_badge, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentPhotoBadgeBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return (FragmentPhotoBadgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_badge, null, false, component);
  }

  public static FragmentPhotoBadgeBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static FragmentPhotoBadgeBinding bind(View view,
      Object component) {
    // Binds to a view already inflated from fragment_photo_badge.
    return (FragmentPhotoBadgeBinding)bind(component, view, R.layout.fragment_photo_badge);
  }
}
