/*
 * Holds the thirteen id-marked views of the activity_whatsapp_notification layout and its
 * WhatsappViewModel variable. Instances come from inflate, which inflates the layout, or from
 * bind, which wraps an existing root. In both cases ViewDataBinding creates the implementing
 * subclass, which passes the mapped views to this constructor. The model lives in mViewModel: the
 * subclass's setViewModel writes it and schedules a rebind that installs the model's click
 * handler, and getViewModel reads it back.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.whatsapp.WhatsappViewModel;

/**
 * Views of R.layout.activity_whatsapp_notification that its callers look up.
 */
public abstract class ActivityWhatsappNotificationBinding extends ViewDataBinding {
  /**
   * This is an EditText, yet the subclass also gives it the view model's click listener. It shares
   * that listener with getNotifyText, useOtherNoText, whatsappCloseicon and whatappResendOtp.
   */
  @NonNull
  public final EditText countryCodeTxt;

  @NonNull
  public final TextView getNotifyText;

  /**
   * newNoLayout, otpLayout, resendPinLayout and whatsappLayout are containers. Neither this class
   * nor its subclass changes them.
   */
  @NonNull
  public final LinearLayout newNoLayout;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final LinearLayout resendPinLayout;

  @NonNull
  public final TextView useOtherNoText;

  @NonNull
  public final TextView whatappResendOtp;

  @NonNull
  public final ImageView whatsappCloseicon;

  @NonNull
  public final LinearLayout whatsappLayout;

  /**
   * whatsappNoTxt and whatsappOtpTxt carry no two-way binding, so the view model does not see
   * their text through this class.
   */
  @NonNull
  public final EditText whatsappNoTxt;

  @NonNull
  public final EditText whatsappOtpTxt;

  @NonNull
  public final TextView whatsappSubtileTxt;

  @NonNull
  public final TextView whatsappTileTxt;

  @Bindable
  protected WhatsappViewModel mViewModel;

  /**
   * The thirteen views arrive in a fixed order that the subclass's casts match. Several share a
   * type, so a swapped pair still compiles but points a field at the wrong view.
   */
  protected ActivityWhatsappNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText countryCodeTxt, TextView getNotifyText, LinearLayout newNoLayout, LinearLayout otpLayout, LinearLayout resendPinLayout, TextView useOtherNoText, TextView whatappResendOtp, ImageView whatsappCloseicon, LinearLayout whatsappLayout, EditText whatsappNoTxt, EditText whatsappOtpTxt, TextView whatsappSubtileTxt, TextView whatsappTileTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeTxt = countryCodeTxt;
    this.getNotifyText = getNotifyText;
    this.newNoLayout = newNoLayout;
    this.otpLayout = otpLayout;
    this.resendPinLayout = resendPinLayout;
    this.useOtherNoText = useOtherNoText;
    this.whatappResendOtp = whatappResendOtp;
    this.whatsappCloseicon = whatsappCloseicon;
    this.whatsappLayout = whatsappLayout;
    this.whatsappNoTxt = whatsappNoTxt;
    this.whatsappOtpTxt = whatsappOtpTxt;
    this.whatsappSubtileTxt = whatsappSubtileTxt;
    this.whatsappTileTxt = whatsappTileTxt;
  }

  public abstract void setViewModel(@Nullable WhatsappViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model, and again after it stores null.
   */
  @Nullable
  public WhatsappViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityWhatsappNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the inflated root to root only when attachToRoot is true; otherwise root supplies only
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityWhatsappNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatsappNotificationBinding>inflateInternal(inflater, R.layout.activity_whatsapp_notification, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityWhatsappNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhatsappNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhatsappNotificationBinding>inflateInternal(inflater, R.layout.activity_whatsapp_notification, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_whatsapp_notification layout. The mapper
   * checks its tag and rejects any other.
   */
  public static ActivityWhatsappNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhatsappNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWhatsappNotificationBinding)bind(component, view, R.layout.activity_whatsapp_notification);
  }
}
