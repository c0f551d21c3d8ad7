/*
 * Declares the salary badge layout's binding type. It exposes five nested badge bindings and four
 * views as final fields that are set once in the constructor. The static inflate and bind
 * factories that take no component read DataBindingUtil's default component. They then delegate to
 * the overloads that take one, which go through ViewDataBinding.inflateInternal or bind with
 * fragment_salary_badge fixed as the layout.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentSalaryBadgeBinding extends ViewDataBinding {
  @NonNull
  public final BadgeNextSetBinding cnslNextBadges;

  @NonNull
  public final BadgeLoaderViewBinding cnslProgressView;

  @NonNull
  public final ConstraintLayout cnslSalary;

  @NonNull
  public final BadgePendingViewBinding pendingView;

  @NonNull
  public final BadgeRejectedViewBinding rejectedView;

  @NonNull
  public final AppCompatTextView tvBadgeContent;

  @NonNull
  public final AppCompatTextView tvGallery;

  @NonNull
  public final AppCompatTextView tvTakePic;

  @NonNull
  public final BadgeVerifiedViewBinding verifiedView;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observed fields. The implementation in
   * this document passes 5, one per nested binding. All nine views arrive already resolved, so
   * this constructor only stores them.
   */
  public FragmentSalaryBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeNextSetBinding cnslNextBadges, BadgeLoaderViewBinding cnslProgressView,
      ConstraintLayout cnslSalary, BadgePendingViewBinding pendingView,
      BadgeRejectedViewBinding rejectedView, AppCompatTextView tvBadgeContent,
      AppCompatTextView tvGallery, AppCompatTextView tvTakePic, BadgeVerifiedViewBinding verifiedView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslNextBadges = cnslNextBadges;
    this.cnslProgressView = cnslProgressView;
    this.cnslSalary = cnslSalary;
    this.pendingView = pendingView;
    this.rejectedView = rejectedView;
    this.tvBadgeContent = tvBadgeContent;
    this.tvGallery = tvGallery;
    this.tvTakePic = tvTakePic;
    this.verifiedView = verifiedView;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root. A null root gives the
   * inflated layout no parent layout params.
   */
  public static FragmentSalaryBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the default component from the shared static state of the binding utility
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards the default binding component.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  /**
   * The component is typed as Object and passed through unchanged. inflateInternal inflates
   * R.layout.fragment_salary_badge and returns the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentSalaryBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalaryBadgeBinding>inflateInternal(inflater, R.layout.fragment_salary_badge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalaryBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the default component from the shared static state of the binding utility
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // No parent is passed, so the view is not attached.
    return inflate(inflater, defaultComponent);
  }

  /**
   * This overload fixes the parent to null and attachToRoot to false, so the result is never
   * attached and the caller must add the root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentSalaryBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalaryBadgeBinding>inflateInternal(inflater, R.layout.fragment_salary_badge, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_salary_badge layout, because the
   * component-taking overload binds against that resource.
   */
  public static FragmentSalaryBadgeBinding bind(@NonNull View view) {
    // reads the default component from the shared static state of the binding utility
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static FragmentSalaryBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked against the layout at compile time. It relies on the bind call having
    // matched R.layout.fragment_salary_badge to this binding type.
    return (FragmentSalaryBadgeBinding)bind(component, view, R.layout.fragment_salary_badge);
  }
}
