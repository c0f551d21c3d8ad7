/*
 * Declares typed handles for the mailbox list layout together with a nullable MailBoxFragment
 * click-action variable. The variable lives in a protected field that this class only reads,
 * through getClickAction. setClickAction is abstract, so the concrete binding decides how a new
 * value is stored and whether a rebind follows. The seventeen view fields are final and are set
 * once by the protected constructor from views the concrete binding has already located. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in the
 * library bind, all with R.layout.ui_frag_mailbox_lay.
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
 * Base binding for ui_frag_mailbox_lay. The list part of a mailbox tab (list header, selection bar, chips, try-again, list). It is
 * included by ui_frag_mailbox_refresh_lay, whose binding builds this one from the included view.
 */
public abstract class UiFragMailboxLayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cnslMailboxParent;

  @NonNull
  public final android.widget.ImageView mbBackIcon;

  @NonNull
  public final android.widget.HorizontalScrollView mbChipHorizontalLay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mbChipRecyclerView;

  @NonNull
  public final android.widget.TextView mbCountTxt;

  @NonNull
  public final android.widget.TextView mbDeleteTxt;

  @NonNull
  public final android.widget.TextView mbErrorTxt;

  @NonNull
  public final android.widget.ImageView mbFilterDotImg;

  @NonNull
  public final android.widget.ImageView mbFilterImg;

  @NonNull
  public final android.widget.LinearLayout mbListHeader;

  @NonNull
  public final android.widget.TextView mbMarkRead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mbRecyclerView;

  @NonNull
  public final android.widget.TextView mbSelectAllTxt;

  @NonNull
  public final android.widget.TextView mbSelectCountTxt;

  @NonNull
  public final android.widget.LinearLayout mbSelectItemLay;

  @NonNull
  public final android.widget.TextView mbTryAgainBtn;

  @NonNull
  public final android.widget.LinearLayout mbTryAgainLay;

  /**
   * Starts null, and this class never writes it; only a subclass's setClickAction can assign it.
   */
  @Nullable
  protected com.seldenor.view.mailbox.MailBoxFragment mClickAction;

  /**
   * Seventeen views, stored positionally into final fields, so a caller must keep exactly this
   * argument order.
   */
  protected UiFragMailboxLayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cnslMailboxParent, android.widget.ImageView mbBackIcon, android.widget.HorizontalScrollView mbChipHorizontalLay, androidx.recyclerview.widget.RecyclerView mbChipRecyclerView, android.widget.TextView mbCountTxt, android.widget.TextView mbDeleteTxt, android.widget.TextView mbErrorTxt, android.widget.ImageView mbFilterDotImg, android.widget.ImageView mbFilterImg, android.widget.LinearLayout mbListHeader, android.widget.TextView mbMarkRead, androidx.recyclerview.widget.RecyclerView mbRecyclerView, android.widget.TextView mbSelectAllTxt, android.widget.TextView mbSelectCountTxt, android.widget.LinearLayout mbSelectItemLay, android.widget.TextView mbTryAgainBtn, android.widget.LinearLayout mbTryAgainLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslMailboxParent = cnslMailboxParent;
    this.mbBackIcon = mbBackIcon;
    this.mbChipHorizontalLay = mbChipHorizontalLay;
    this.mbChipRecyclerView = mbChipRecyclerView;
    this.mbCountTxt = mbCountTxt;
    this.mbDeleteTxt = mbDeleteTxt;
    this.mbErrorTxt = mbErrorTxt;
    this.mbFilterDotImg = mbFilterDotImg;
    this.mbFilterImg = mbFilterImg;
    this.mbListHeader = mbListHeader;
    this.mbMarkRead = mbMarkRead;
    this.mbRecyclerView = mbRecyclerView;
    this.mbSelectAllTxt = mbSelectAllTxt;
    this.mbSelectCountTxt = mbSelectCountTxt;
    this.mbSelectItemLay = mbSelectItemLay;
    this.mbTryAgainBtn = mbTryAgainBtn;
    this.mbTryAgainLay = mbTryAgainLay;
  }

  /**
   * Implemented by the concrete binding. Assigning mClickAction directly from a subclass would
   * skip whatever that implementation does on change.
   */
  public abstract void setClickAction(@Nullable com.seldenor.view.mailbox.MailBoxFragment clickAction);

  @Nullable
  public com.seldenor.view.mailbox.MailBoxFragment getClickAction() {
    // Returns the value last stored by setClickAction, or null if none was stored.
    return mClickAction;
  }

  @NonNull
  public static UiFragMailboxLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless it was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFragMailboxLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params for the root, and attachToRoot true also adds the root to
    // it.
    return ViewDataBinding.<UiFragMailboxLayBinding>inflateInternal(inflater, R.layout.ui_frag_mailbox_lay, root, attachToRoot, component);
  }

  @NonNull
  public static UiFragMailboxLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFragMailboxLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<UiFragMailboxLayBinding>inflateInternal(inflater, R.layout.ui_frag_mailbox_lay, null, false, component);
  }

  public static UiFragMailboxLayBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless it was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiFragMailboxLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ui_frag_mailbox_lay, whose root tag the mapper checks.
    return (UiFragMailboxLayBinding)bind(component, view, R.layout.ui_frag_mailbox_lay);
  }
}
