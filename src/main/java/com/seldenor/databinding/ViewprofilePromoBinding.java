/*
 * Typed access to the viewprofile_promo layout, holding one ViewProfileViewModel variable whose
 * setter the concrete subclass supplies. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in the base bind. Both are keyed by
 * R.layout.viewprofile_promo, so the runtime returns the concrete binding it maps to that layout.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

/**
 * Binding for R.layout.viewprofile_promo; its callers use only the root.
 */
public abstract class ViewprofilePromoBinding extends ViewDataBinding {
  @Bindable
  protected ViewProfileViewModel mPromoviewModel;

  protected ViewprofilePromoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPromoviewModel(@Nullable ViewProfileViewModel promoviewModel);

  @Nullable
  public ViewProfileViewModel getPromoviewModel() {
    return mPromoviewModel;
  }

  @NonNull
  public static ViewprofilePromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewprofilePromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is left
    // detached.
    return ViewDataBinding.<ViewprofilePromoBinding>inflateInternal(inflater, R.layout.viewprofile_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ViewprofilePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewprofilePromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated without parent layout parameters and never
    // attached.
    return ViewDataBinding.<ViewprofilePromoBinding>inflateInternal(inflater, R.layout.viewprofile_promo, null, false, component);
  }

  public static ViewprofilePromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewprofilePromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id, not from the view, so the view must
    // be the root of viewprofile_promo.
    return (ViewprofilePromoBinding)bind(component, view, R.layout.viewprofile_promo);
  }
}
