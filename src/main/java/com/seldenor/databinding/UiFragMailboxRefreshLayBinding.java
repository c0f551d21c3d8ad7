/*
 * Holds the two parts of ui_frag_mailbox_refresh_lay, the nested list binding and the progress
 * bar, and offers static factories that either inflate the layout or wrap an already inflated
 * view. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding's inflateInternal or
 * bind with this layout's id.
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
 * Base binding for ui_frag_mailbox_refresh_lay. One mailbox tab: its list part (mbBottomLay) and a progress bar.
 */
public abstract class UiFragMailboxRefreshLayBinding extends ViewDataBinding {
  @NonNull
  public final com.seldenor.databinding.UiFragMailboxLayBinding mbBottomLay;

  @NonNull
  public final android.widget.ProgressBar mbProgressBar;

  protected UiFragMailboxRefreshLayBinding(Object _bindingComponent, View _root, int _localFieldCount, com.seldenor.databinding.UiFragMailboxLayBinding mbBottomLay, android.widget.ProgressBar mbProgressBar) {
    // _localFieldCount is passed through unchanged; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mbBottomLay = mbBottomLay;
    this.mbProgressBar = mbProgressBar;
  }

  @NonNull
  public static UiFragMailboxRefreshLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the new tree, and with attachToRoot true the tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFragMailboxRefreshLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiFragMailboxRefreshLayBinding>inflateInternal(inflater, R.layout.ui_frag_mailbox_refresh_lay, root, attachToRoot, component);
  }

  @NonNull
  public static UiFragMailboxRefreshLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFragMailboxRefreshLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned tree is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<UiFragMailboxRefreshLayBinding>inflateInternal(inflater, R.layout.ui_frag_mailbox_refresh_lay, null, false, component);
  }

  public static UiFragMailboxRefreshLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiFragMailboxRefreshLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ui_frag_mailbox_refresh_lay, whose root tag the mapper checks.
    return (UiFragMailboxRefreshLayBinding)bind(component, view, R.layout.ui_frag_mailbox_refresh_lay);
  }
}
