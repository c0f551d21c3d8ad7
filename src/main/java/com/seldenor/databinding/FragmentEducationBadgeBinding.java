/*
 * Declares the typed handle for the education badge screen: one final field per view or nested
 * badge binding the screen exposes, each set once by the constructor, plus static factories that
 * inflate the layout or attach to a view already inflated from it. Every factory funnels into the
 * library's inflateInternal or bind with the same layout resource. The concrete subclass the
 * library creates locates the views and fills the fields, and callers then read the fields
 * directly.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class FragmentEducationBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnslEducation;

  @NonNull
  public final BadgeNextSetBinding cnslNextBadges;

  @NonNull
  public final BadgeLoaderViewBinding cnslProgressView;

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
   * Subclasses pass in views they have already located; _localFieldCount sizes the base class's
   * table of observed fields, and the impl passes 5, one per nested badge binding.
   */
  public FragmentEducationBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnslEducation, BadgeNextSetBinding cnslNextBadges,
      BadgeLoaderViewBinding cnslProgressView, BadgePendingViewBinding pendingView,
      BadgeRejectedViewBinding rejectedView, AppCompatTextView tvBadgeContent,
      AppCompatTextView tvGallery, AppCompatTextView tvTakePic,
      BadgeVerifiedViewBinding verifiedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslEducation = cnslEducation;
    this.cnslNextBadges = cnslNextBadges;
    this.cnslProgressView = cnslProgressView;
    this.pendingView = pendingView;
    this.rejectedView = rejectedView;
    this.tvBadgeContent = tvBadgeContent;
    this.tvGallery = tvGallery;
    this.tvTakePic = tvTakePic;
    this.verifiedView = verifiedView;
  }

  @NonNull
  public static FragmentEducationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload, so the layout is inflated with no parent and
    // is not attached; without a parent, the layout root's own layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEducationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the app-wide default component; root, when given,
    // supplies layout parameters, and attachToRoot true also adds the new tree under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEducationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEducationBadgeBinding>inflateInternal(inflater, R.layout.fragment_education_badge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEducationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEducationBadgeBinding>inflateInternal(inflater, R.layout.fragment_education_badge, null, false, component);
  }

  public static FragmentEducationBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEducationBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the concrete binding for this screen from the
    // view; the result is then cast to this type.
    return (FragmentEducationBadgeBinding)bind(component, view, R.layout.fragment_education_badge);
  }
}
