/*
 * Abstract binding for fragment_choose_elite_packages that holds seven view references
 * (LinearLayouts, ImageViews and TextViews) and no variables. The constructor stores them once.
 * Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with this
 * layout id. The short forms add DataBindingUtil's default component and forward to the
 * component-taking forms, which do the work.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Binding for the fragment_choose_elite_packages layout: its views by id.
 */
public abstract class FragmentChooseElitePackagesBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout calssicBenifitsDetails;

  @NonNull
  public final android.widget.LinearLayout classicPackagesBenifitsDrawable;

  @NonNull
  public final android.widget.ImageView highlightleft;

  @NonNull
  public final android.widget.ImageView highlightright;

  @NonNull
  public final android.widget.TextView payctaName;

  @NonNull
  public final android.widget.TextView pkgName;

  @NonNull
  public final android.widget.LinearLayout subscribe;

  /**
   * Parameters are in field order, and the subclass fills them from slots 1 to 7 in that same
   * order. The fields are final, so each view is fixed for the binding's lifetime.
   */
  protected FragmentChooseElitePackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout calssicBenifitsDetails,
      android.widget.LinearLayout classicPackagesBenifitsDrawable,
      android.widget.ImageView highlightleft,
      android.widget.ImageView highlightright,
      android.widget.TextView payctaName,
      android.widget.TextView pkgName,
      android.widget.LinearLayout subscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calssicBenifitsDetails = calssicBenifitsDetails;
    this.classicPackagesBenifitsDrawable = classicPackagesBenifitsDrawable;
    this.highlightleft = highlightleft;
    this.highlightright = highlightright;
    this.payctaName = payctaName;
    this.pkgName = pkgName;
    this.subscribe = subscribe;
  }

  /**
   * With attachToRoot true the root is added to the parent; with false the parent only supplies
   * layout params.
   */
  @NonNull
  public static FragmentChooseElitePackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseElitePackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the library's binding for this layout is of this type.
    return (FragmentChooseElitePackagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_elite_packages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseElitePackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseElitePackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment; the caller must add the returned root to a view tree
    // itself.
    return (FragmentChooseElitePackagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_elite_packages, null, false, component);
  }

  public static FragmentChooseElitePackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseElitePackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. It must have been inflated from fragment_choose_elite_packages for
    // the cast to hold.
    return (FragmentChooseElitePackagesBinding) bind(component, view, R.layout.fragment_choose_elite_packages);
  }
}
