/*
 * Holds references to the notification settings layout's views. These are heading and sub-heading
 * TextViews, nine SwitchCompat toggles, two RelativeLayouts, a ScrollView, a ProgressBar, a
 * toolbar View and ten plain Views named view0 to view9. The constructor stores each view it is
 * handed, and mSettingsnotify holds the layout variable through an abstract setter that a subclass
 * supplies. Static inflate and bind methods build an instance from
 * R.layout.activity_notification_settings, using the default DataBindingComponent when none is
 * passed.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.settings.NotificationSettingsBinding;

public abstract class ActivityNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView activitybase;

  @NonNull
  public final TextView activitybasesub;

  @NonNull
  public final TextView chatViewnoti;

  @NonNull
  public final TextView chatViewnotisub;

  @NonNull
  public final TextView d10noti;

  @NonNull
  public final TextView d10notisub;

  @NonNull
  public final TextView matches;

  @NonNull
  public final TextView matchessub;

  @NonNull
  public final TextView memberactivity;

  @NonNull
  public final TextView memberactivitysub;

  @NonNull
  public final TextView morealerts;

  @NonNull
  public final TextView newmatchesnoti;

  @NonNull
  public final TextView newmatchesnotisub;

  @NonNull
  public final ScrollView notificaionScroll;

  @NonNull
  public final ProgressBar notificationProgress;

  @NonNull
  public final TextView otheralerts;

  @NonNull
  public final TextView paymentheading;

  @NonNull
  public final TextView paymentheadingsub;

  @NonNull
  public final RelativeLayout paymentlayout;

  @NonNull
  public final TextView paymentoffer;

  @NonNull
  public final TextView paymentoffersub;

  @NonNull
  public final TextView phoneViewnoti;

  @NonNull
  public final TextView phoneViewnotisub;

  @NonNull
  public final TextView proViewnoti;

  @NonNull
  public final TextView proViewnotisub;

  @NonNull
  public final RelativeLayout relativeProViewnoti;

  @NonNull
  public final TextView reqViewnoti;

  @NonNull
  public final TextView reqViewnotisub;

  @NonNull
  public final TextView slViewnoti;

  @NonNull
  public final TextView slViewnotisub;

  /**
   * Nothing in this class reads or sets the switches' checked state, so listeners and initial
   * values come from code outside it.
   */
  @NonNull
  public final SwitchCompat toggleButtonActivitybase;

  @NonNull
  public final SwitchCompat toggleButtonChat;

  @NonNull
  public final SwitchCompat toggleButtonD10;

  @NonNull
  public final SwitchCompat toggleButtonNewmatches;

  @NonNull
  public final SwitchCompat toggleButtonPaymentoffer;

  @NonNull
  public final SwitchCompat toggleButtonPhoneNo;

  @NonNull
  public final SwitchCompat toggleButtonProfile;

  @NonNull
  public final SwitchCompat toggleButtonRequest;

  @NonNull
  public final SwitchCompat toggleButtonSlist;

  /**
   * Typed as a plain View, so unlike the notes screen there is no included toolbar binding here to
   * forward calls to.
   */
  @NonNull
  public final View toolbar;

  /**
   * view0 to view9 carry no behavior in this class; only their references are kept.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * The type is com.seldenor.settings.NotificationSettingsBinding, not a generated binding
   * class, despite the suffix in its name.
   */
  public NotificationSettingsBinding mSettingsnotify;

  /**
   * Parameters come in the same alphabetical order as the fields. Many share the TextView or
   * SwitchCompat type, so swapping two arguments still compiles and silently wires the wrong view
   * to a field.
   */
  public ActivityNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activitybase, TextView activitybasesub, TextView chatViewnoti,
      TextView chatViewnotisub, TextView d10noti, TextView d10notisub, TextView matches,
      TextView matchessub, TextView memberactivity, TextView memberactivitysub,
      TextView morealerts, TextView newmatchesnoti, TextView newmatchesnotisub,
      ScrollView notificaionScroll, ProgressBar notificationProgress, TextView otheralerts,
      TextView paymentheading, TextView paymentheadingsub, RelativeLayout paymentlayout,
      TextView paymentoffer, TextView paymentoffersub, TextView phoneViewnoti,
      TextView phoneViewnotisub, TextView proViewnoti, TextView proViewnotisub,
      RelativeLayout relativeProViewnoti, TextView reqViewnoti, TextView reqViewnotisub,
      TextView slViewnoti, TextView slViewnotisub, SwitchCompat toggleButtonActivitybase,
      SwitchCompat toggleButtonChat, SwitchCompat toggleButtonD10,
      SwitchCompat toggleButtonNewmatches, SwitchCompat toggleButtonPaymentoffer,
      SwitchCompat toggleButtonPhoneNo, SwitchCompat toggleButtonProfile,
      SwitchCompat toggleButtonRequest, SwitchCompat toggleButtonSlist, View toolbar, View view0,
      View view1, View view2, View view3, View view4, View view5, View view6, View view7,
      View view8, View view9) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitybase = activitybase;
    this.activitybasesub = activitybasesub;
    this.chatViewnoti = chatViewnoti;
    this.chatViewnotisub = chatViewnotisub;
    this.d10noti = d10noti;
    this.d10notisub = d10notisub;
    this.matches = matches;
    this.matchessub = matchessub;
    this.memberactivity = memberactivity;
    this.memberactivitysub = memberactivitysub;
    this.morealerts = morealerts;
    this.newmatchesnoti = newmatchesnoti;
    this.newmatchesnotisub = newmatchesnotisub;
    this.notificaionScroll = notificaionScroll;
    this.notificationProgress = notificationProgress;
    this.otheralerts = otheralerts;
    this.paymentheading = paymentheading;
    this.paymentheadingsub = paymentheadingsub;
    this.paymentlayout = paymentlayout;
    this.paymentoffer = paymentoffer;
    this.paymentoffersub = paymentoffersub;
    this.phoneViewnoti = phoneViewnoti;
    this.phoneViewnotisub = phoneViewnotisub;
    this.proViewnoti = proViewnoti;
    this.proViewnotisub = proViewnotisub;
    this.relativeProViewnoti = relativeProViewnoti;
    this.reqViewnoti = reqViewnoti;
    this.reqViewnotisub = reqViewnotisub;
    this.slViewnoti = slViewnoti;
    this.slViewnotisub = slViewnotisub;
    this.toggleButtonActivitybase = toggleButtonActivitybase;
    this.toggleButtonChat = toggleButtonChat;
    this.toggleButtonD10 = toggleButtonD10;
    this.toggleButtonNewmatches = toggleButtonNewmatches;
    this.toggleButtonPaymentoffer = toggleButtonPaymentoffer;
    this.toggleButtonPhoneNo = toggleButtonPhoneNo;
    this.toggleButtonProfile = toggleButtonProfile;
    this.toggleButtonRequest = toggleButtonRequest;
    this.toggleButtonSlist = toggleButtonSlist;
    this.toolbar = toolbar;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Abstract, so the subclass decides whether storing the value also schedules a rebind.
   */
  public abstract void setSettingsnotify(@Nullable NotificationSettingsBinding settingsnotify);

  /**
   * Returns whatever is in mSettingsnotify, which is null until something stores a value there.
   */
  @Nullable
  public NotificationSettingsBinding getSettingsnotify() {
    return mSettingsnotify;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil. With attachToRoot true the layout's root
    // view is also added to root, and the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the overload above reaches it with DataBindingUtil.getDefaultComponent(),
   * so callers seldom pass a component themselves.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.activity_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater drops the layout parameters on the layout's root
    // element and the caller attaches the view afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.activity_notification_settings, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_notification_settings layout, because the lookup
   * goes by that layout id before the result is cast.
   */
  public static ActivityNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNotificationSettingsBinding)bind(component, view, R.layout.activity_notification_settings);
  }
}
