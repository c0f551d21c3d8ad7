/*
 * Declares the three view fields of the adap_mb_pending_header binding and the static factories
 * that create one. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in the inherited bind lookup. Both are keyed by R.layout.adap_mb_pending_header,
 * with DataBindingUtil.getDefaultComponent() filled in wherever no component is passed. A subclass
 * supplies the views once, through the protected constructor.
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
 * Base binding for adap_mb_pending_header. The highlights header of the pending tab.
 */
public abstract class AdapMbPendingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentHeader;

  @NonNull
  public final android.widget.ImageView mbHighlighterImg;

  @NonNull
  public final android.widget.LinearLayout penidngHeaderLay;

  /**
   * The views are stored in final fields, so each argument must already be the matching view of
   * this layout when passed; _localFieldCount goes to the base as the number of observed fields.
   */
  protected AdapMbPendingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contentHeader, android.widget.ImageView mbHighlighterImg, android.widget.LinearLayout penidngHeaderLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHeader = contentHeader;
    this.mbHighlighterImg = mbHighlighterImg;
    this.penidngHeaderLay = penidngHeaderLay;
  }

  @NonNull
  public static AdapMbPendingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapMbPendingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, as the overloads without a root pass; attachToRoot decides whether the new
    // tree is added to root.
    return ViewDataBinding.<AdapMbPendingHeaderBinding>inflateInternal(inflater, R.layout.adap_mb_pending_header, root, attachToRoot, component);
  }

  @NonNull
  public static AdapMbPendingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapMbPendingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attaches: there is no parent and attachToRoot is false, so the caller adds the
    // returned root to a hierarchy itself.
    return ViewDataBinding.<AdapMbPendingHeaderBinding>inflateInternal(inflater, R.layout.adap_mb_pending_header, null, false, component);
  }

  public static AdapMbPendingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapMbPendingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adap_mb_pending_header, whose root tag the mapper checks.
    return (AdapMbPendingHeaderBinding)bind(component, view, R.layout.adap_mb_pending_header);
  }
}
