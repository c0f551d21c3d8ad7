/*
 * Holds typed references to sixteen views of R.layout.fragment_login_via_otp, plus toolbar, the
 * binding of an included my_toolbar_new layout. It also offers the standard inflate and bind entry
 * points. The protected constructor takes every reference in one call and stores each in a public
 * final field, so the references are fixed for the life of the binding. All inflate overloads
 * resolve to inflateInternal with this layout id, and both bind overloads resolve to the inherited
 * bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_login_via_otp layout: the member ID or mobile entry and the OTP entry, under the included toolbar.
 */
public abstract class FragmentLoginViaOtpBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ScrollView LoginViaOtpScroll;

  @NonNull
  public final android.widget.EditText LoignViaOtpEmailaddress;

  /**
   * A Material TextInputEditText, unlike the two plain EditText fields.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText OtpPinTxt;

  @NonNull
  public final android.widget.TextView errmatriidTxt;

  @NonNull
  public final android.widget.TextView errmblnoTxt;

  @NonNull
  public final android.widget.TextView fpMobileNoHint;

  /**
   * A Material TextInputLayout held next to the views it contains, so callers can reach the layout
   * itself as well as the text field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutOtpPinTxt;

  @NonNull
  public final android.widget.TextView logOtpMatriIdHint;

  @NonNull
  public final android.widget.TextView logOtpMobileNoCode;

  @NonNull
  public final android.widget.EditText logOtpMobileno;

  @NonNull
  public final android.widget.Button loginViaOtpSubBtn;

  @NonNull
  public final android.widget.Button otpBtnContinue;

  @NonNull
  public final android.widget.LinearLayout otpPinContainer;

  @NonNull
  public final android.widget.TextView otpPinResend;

  @NonNull
  public final android.widget.LinearLayout resendLayout;

  @NonNull
  public final android.widget.TextView titleSubstring;

  /**
   * Not a view but the binding of the included toolbar layout; its own views are reached through
   * it.
   */
  @NonNull
  public final com.seldenor.databinding.MyToolbarNewBinding toolbar;

  /**
   * The seventeen references arrive in field order, which differs from their slot order in the
   * subclass. For example, LoginViaOtpScroll is read from slot 1 but OtpPinTxt from slot 13, and
   * toolbar from slot 17.
   */
  protected FragmentLoginViaOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ScrollView LoginViaOtpScroll,
      android.widget.EditText LoignViaOtpEmailaddress,
      com.google.android.material.textfield.TextInputEditText OtpPinTxt,
      android.widget.TextView errmatriidTxt,
      android.widget.TextView errmblnoTxt,
      android.widget.TextView fpMobileNoHint,
      com.google.android.material.textfield.TextInputLayout layoutOtpPinTxt,
      android.widget.TextView logOtpMatriIdHint,
      android.widget.TextView logOtpMobileNoCode,
      android.widget.EditText logOtpMobileno,
      android.widget.Button loginViaOtpSubBtn,
      android.widget.Button otpBtnContinue,
      android.widget.LinearLayout otpPinContainer,
      android.widget.TextView otpPinResend,
      android.widget.LinearLayout resendLayout,
      android.widget.TextView titleSubstring,
      com.seldenor.databinding.MyToolbarNewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LoginViaOtpScroll = LoginViaOtpScroll;
    this.LoignViaOtpEmailaddress = LoignViaOtpEmailaddress;
    this.OtpPinTxt = OtpPinTxt;
    this.errmatriidTxt = errmatriidTxt;
    this.errmblnoTxt = errmblnoTxt;
    this.fpMobileNoHint = fpMobileNoHint;
    this.layoutOtpPinTxt = layoutOtpPinTxt;
    this.logOtpMatriIdHint = logOtpMatriIdHint;
    this.logOtpMobileNoCode = logOtpMobileNoCode;
    this.logOtpMobileno = logOtpMobileno;
    this.loginViaOtpSubBtn = loginViaOtpSubBtn;
    this.otpBtnContinue = otpBtnContinue;
    this.otpPinContainer = otpPinContainer;
    this.otpPinResend = otpPinResend;
    this.resendLayout = resendLayout;
    this.titleSubstring = titleSubstring;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLoginViaOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The parent and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginViaOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for its root, which the cast
    // narrows to this type.
    return (FragmentLoginViaOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_via_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginViaOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginViaOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and not attached, so the root gets no parent-derived LayoutParams.
    return (FragmentLoginViaOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_via_otp, null, false, component);
  }

  public static FragmentLoginViaOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginViaOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tagged on the view, or otherwise maps the view as this layout's
    // root.
    return (FragmentLoginViaOtpBinding) bind(component, view, R.layout.fragment_login_via_otp);
  }
}

