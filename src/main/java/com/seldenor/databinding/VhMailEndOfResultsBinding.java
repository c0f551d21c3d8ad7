/*
 * Base binding for vh_mail_end_of_results that holds three views as public final fields: a title
 * TextView, a RelativeLayout and a second TextView. A subclass supplies them through the protected
 * constructor after mapping the layout. The static inflate and bind overloads reach that subclass
 * through ViewDataBinding.inflateInternal or bind with R.layout.vh_mail_end_of_results. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent().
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
 * Base binding for vh_mail_end_of_results. The end-of-results card of a mailbox list.
 */
public abstract class VhMailEndOfResultsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlAction1;

  @NonNull
  public final android.widget.TextView tvActionContent1;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters come in field-name order, not layout order. A subclass must pass the views cast
   * from its own slots here, because the final fields cannot be reassigned later.
   */
  protected VhMailEndOfResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlAction1, android.widget.TextView tvActionContent1, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAction1 = rlAction1;
    this.tvActionContent1 = tvActionContent1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VhMailEndOfResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMailEndOfResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. Otherwise
    // root, if given, only shapes its layout params.
    return ViewDataBinding.<VhMailEndOfResultsBinding>inflateInternal(inflater, R.layout.vh_mail_end_of_results, root, attachToRoot, component);
  }

  @NonNull
  public static VhMailEndOfResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMailEndOfResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller must add the returned binding's root view to a hierarchy
    // before it is shown.
    return ViewDataBinding.<VhMailEndOfResultsBinding>inflateInternal(inflater, R.layout.vh_mail_end_of_results, null, false, component);
  }

  public static VhMailEndOfResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhMailEndOfResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from vh_mail_end_of_results, whose root tag the mapper checks.
    return (VhMailEndOfResultsBinding)bind(component, view, R.layout.vh_mail_end_of_results);
  }
}
