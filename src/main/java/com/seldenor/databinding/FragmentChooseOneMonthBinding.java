/*
 * Abstract binding for fragment_choose_one_month that holds nine view references plus the binding
 * of an included layout, and declares no variables. The constructor stores all ten references
 * once, in field order. The static inflate and bind methods send this layout id to
 * ViewDataBinding's inflateInternal or bind. The forms without a component use DataBindingUtil's
 * default one and forward to the component-taking forms, which do the work.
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
 * Binding for the fragment_choose_one_month layout: its views by id.
 */
public abstract class FragmentChooseOneMonthBinding extends ViewDataBinding {

  /**
   * Holds a binding object rather than a view. The included layout's own views are reached through
   * it, and the subclass supplies it already built.
   */
  @NonNull
  public final com.seldenor.databinding.PaymentAssistanceBinding assistanceView;

  @NonNull
  public final android.widget.LinearLayout classicBenifitsDetails;

  @NonNull
  public final android.widget.LinearLayout classicPackagesBenifitsDrawable;

  @NonNull
  public final android.widget.TextView newOfferLayTxt;

  @NonNull
  public final android.widget.TextView pkgName;

  @NonNull
  public final android.widget.TextView tvActualPkgPrice;

  @NonNull
  public final android.widget.TextView tvCurrency;

  @NonNull
  public final android.widget.TextView tvPayNow;

  @NonNull
  public final android.widget.TextView tvPkgContent;

  @NonNull
  public final android.widget.TextView tvPkgPrice;

  /**
   * Arguments follow field order. Seven of them are TextViews, so a subclass that swaps two
   * positions still compiles but binds the wrong views.
   */
  protected FragmentChooseOneMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.seldenor.databinding.PaymentAssistanceBinding assistanceView,
      android.widget.LinearLayout classicBenifitsDetails,
      android.widget.LinearLayout classicPackagesBenifitsDrawable,
      android.widget.TextView newOfferLayTxt,
      android.widget.TextView pkgName,
      android.widget.TextView tvActualPkgPrice,
      android.widget.TextView tvCurrency,
      android.widget.TextView tvPayNow,
      android.widget.TextView tvPkgContent,
      android.widget.TextView tvPkgPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistanceView = assistanceView;
    this.classicBenifitsDetails = classicBenifitsDetails;
    this.classicPackagesBenifitsDrawable = classicPackagesBenifitsDrawable;
    this.newOfferLayTxt = newOfferLayTxt;
    this.pkgName = pkgName;
    this.tvActualPkgPrice = tvActualPkgPrice;
    this.tvCurrency = tvCurrency;
    this.tvPayNow = tvPayNow;
    this.tvPkgContent = tvPkgContent;
    this.tvPkgPrice = tvPkgPrice;
  }

  /**
   * With attachToRoot true the inflated root is added to the parent; with false the parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentChooseOneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseOneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding the library creates for fragment_choose_one_month is
    // of this type; otherwise it throws a ClassCastException.
    return (FragmentChooseOneMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_one_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseOneMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseOneMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the returned root itself.
    return (FragmentChooseOneMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_one_month, null, false, component);
  }

  public static FragmentChooseOneMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseOneMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. It must come from fragment_choose_one_month for the cast to succeed.
    return (FragmentChooseOneMonthBinding) bind(component, view, R.layout.fragment_choose_one_month);
  }
}
