/*
 * Holds typed references to the call-history screen's views from layout activity_call_history_log,
 * plus the CallHistoryViewModel attached to them. The constructor receives every view already
 * resolved and stores it in a final field, while subclasses supply setViewModel. The
 * component-free inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to the deprecated overloads that take one. Those overloads pass the layout id to
 * ViewDataBinding's inflateInternal or bind, so every entry point ends at the same layout.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.ui.callhistory.CallHistoryViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityCallHistoryLogBinding extends ViewDataBinding {
  public final LinearLayout activityMain;

  public final ImageView callHistoryEditIcon;

  /**
   * Typed as a plain View, so widget-specific calls on it need a cast.
   */
  public final View callHistoryProgressbar;

  public final Toolbar callHistroytoolbar;

  public final RelativeLayout callhistroyEmpty;

  public final TextView deviceName;

  public final TextView emptymsg;

  public final ImageView ivCallHistoryBackIcon;

  public final TextView receivedVideoCallLog;

  public final RecyclerView rvCallLog;

  public final TextView tvCallHostroyLabel;

  /**
   * Public and non-final; it stays null until a subclass's setViewModel assigns it.
   */
  public CallHistoryViewModel mViewModel;

  public ActivityCallHistoryLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, ImageView callHistoryEditIcon, View callHistoryProgressbar,
      Toolbar callHistroytoolbar, RelativeLayout callhistroyEmpty, TextView deviceName,
      TextView emptymsg, ImageView ivCallHistoryBackIcon, TextView receivedVideoCallLog,
      RecyclerView rvCallLog, TextView tvCallHostroyLabel) {
    // _localFieldCount tells the base class how many observable fields it may track, and the views
    // are stored in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.callHistoryEditIcon = callHistoryEditIcon;
    this.callHistoryProgressbar = callHistoryProgressbar;
    this.callHistroytoolbar = callHistroytoolbar;
    this.callhistroyEmpty = callhistroyEmpty;
    this.deviceName = deviceName;
    this.emptymsg = emptymsg;
    this.ivCallHistoryBackIcon = ivCallHistoryBackIcon;
    this.receivedVideoCallLog = receivedVideoCallLog;
    this.rvCallLog = rvCallLog;
    this.tvCallHostroyLabel = tvCallHostroyLabel;
  }

  /**
   * Each subclass decides whether the assignment also schedules a rebind.
   */
  public abstract void setViewModel(CallHistoryViewModel viewModel);

  public CallHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityCallHistoryLogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The call below passes this default component on.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument deprecated overload.
   */
  public static ActivityCallHistoryLogBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  /**
   * Expects a view already inflated from activity_call_history_log.
   */
  public static ActivityCallHistoryLogBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityCallHistoryLogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is left
    // unattached.
    return ViewDataBinding.<ActivityCallHistoryLogBinding>inflateInternal(inflater, R.layout.activity_call_history_log, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCallHistoryLogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and false mean the views get no parent layout parameters.
    return ViewDataBinding.<ActivityCallHistoryLogBinding>inflateInternal(inflater, R.layout.activity_call_history_log, null, false, component);
  }

  @Deprecated
  public static ActivityCallHistoryLogBinding bind(View view, Object component) {
    // Passes the layout id explicitly so the base bind builds a binding for this layout.
    return (ActivityCallHistoryLogBinding)bind(component, view, R.layout.activity_call_history_log);
  }
}
