/*
 * Declares the binding contract for the notification list footer: a root LinearLayout, a progress
 * bar, a text view and a single click-handler variable. setHandler is abstract so the subclass can
 * mark itself dirty and rebind. The static inflate and bind overloads resolve
 * R.layout.fragment_notification_footer. The component-less forms fetch the default component and
 * delegate to the deprecated component-taking forms.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.notification.NotificationUtil;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentNotificationFooterBinding extends ViewDataBinding {
  public final LinearLayout footerView;

  public final ProgressBar progressMore;

  public final TextView viewMore;

  /**
   * Read by the subclass when the footer is clicked; while it is null, clicks do nothing.
   */
  public NotificationUtil.ItemClickHandler mHandler;

  /**
   * Receives the three views already located by the subclass's mapped array.
   */
  public FragmentNotificationFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout footerView, ProgressBar progressMore, TextView viewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.progressMore = progressMore;
    this.viewMore = viewMore;
  }

  public abstract void setHandler(NotificationUtil.ItemClickHandler Handler);

  public NotificationUtil.ItemClickHandler getHandler() {
    return mHandler;
  }

  /**
   * These overloads pass the default binding component fetched into the local defaultComponent.
   */
  public static FragmentNotificationFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  public static FragmentNotificationFooterBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static FragmentNotificationFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the library mapping fragment_notification_footer to this binding type.
    return (FragmentNotificationFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_footer, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentNotificationFooterBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller places the returned root view itself.
    return (FragmentNotificationFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_footer, null, false, component);
  }

  public static FragmentNotificationFooterBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static FragmentNotificationFooterBinding bind(View view,
      Object component) {
    // Binds to a view already inflated from fragment_notification_footer.
    return (FragmentNotificationFooterBinding)bind(component, view, R.layout.fragment_notification_footer);
  }
}
