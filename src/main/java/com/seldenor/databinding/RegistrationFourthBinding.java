/*
 * Gives typed access to the views of registration_fourth and holds two bindable variables: action,
 * of type RegistrationVerifyfrag, and content, of type RegisterController. A subclass passes every
 * view to the protected constructor and implements setAction and setContent; getAction and
 * getContent return the protected fields those setters write. The inflate and bind overloads
 * resolve the concrete binding for R.layout.registration_fourth through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.registration.RegisterController;
import com.seldenor.registration.RegistrationVerifyfrag;

/**
 * Views of R.layout.registration_fourth that its callers look up.
 */
public abstract class RegistrationFourthBinding extends ViewDataBinding {
  /**
   * View fields are final and set once by the constructor; none can be replaced after the binding
   * is built.
   */
  @NonNull
  public final TextView callmetxt;

  @NonNull
  public final TextView domainPromo;

  @NonNull
  public final TextView editMobile;

  @NonNull
  public final TextView fetchcode;

  @NonNull
  public final LinearLayout fraudNumber;

  @NonNull
  public final TextView fraudnumberTxt;

  @NonNull
  public final TextView helpline;

  @NonNull
  public final TextView memMatriid;

  @NonNull
  public final TextView memMobile;

  @NonNull
  public final EditText mobilePinno;

  @NonNull
  public final LinearLayout mobileVerification;

  @NonNull
  public final Button mobileVerify;

  @NonNull
  public final TextView needhelp;

  @NonNull
  public final TextView resendPin;

  @NonNull
  public final TextView skipnow;

  @NonNull
  public final TextView skipverify;

  @NonNull
  public final TextView verifyCallNow;

  @NonNull
  public final LinearLayout verifyMissedcall;

  @NonNull
  public final TextView veryfyCallmobno;

  @NonNull
  public final TextView veryfyCallmobno1;

  @Bindable
  protected RegistrationVerifyfrag mAction;

  /**
   * Same pattern as mAction, for the RegisterController variable named content.
   */
  @Bindable
  protected RegisterController mContent;

  /**
   * Parameters follow the alphabetical field order, which differs from the slot order
   * RegistrationFourthBindingImpl uses, so a subclass must pass each of the twenty views in this
   * exact position; since most are TextView, two swapped arguments would still compile.
   */
  protected RegistrationFourthBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView callmetxt, TextView domainPromo, TextView editMobile, TextView fetchcode, LinearLayout fraudNumber, TextView fraudnumberTxt, TextView helpline, TextView memMatriid, TextView memMobile, EditText mobilePinno, LinearLayout mobileVerification, Button mobileVerify, TextView needhelp, TextView resendPin, TextView skipnow, TextView skipverify, TextView verifyCallNow, LinearLayout verifyMissedcall, TextView veryfyCallmobno, TextView veryfyCallmobno1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callmetxt = callmetxt;
    this.domainPromo = domainPromo;
    this.editMobile = editMobile;
    this.fetchcode = fetchcode;
    this.fraudNumber = fraudNumber;
    this.fraudnumberTxt = fraudnumberTxt;
    this.helpline = helpline;
    this.memMatriid = memMatriid;
    this.memMobile = memMobile;
    this.mobilePinno = mobilePinno;
    this.mobileVerification = mobileVerification;
    this.mobileVerify = mobileVerify;
    this.needhelp = needhelp;
    this.resendPin = resendPin;
    this.skipnow = skipnow;
    this.skipverify = skipverify;
    this.verifyCallNow = verifyCallNow;
    this.verifyMissedcall = verifyMissedcall;
    this.veryfyCallmobno = veryfyCallmobno;
    this.veryfyCallmobno1 = veryfyCallmobno1;
  }

  /**
   * RegistrationFourthBindingImpl implements this by storing the fragment, setting dirty bit 0x1
   * and requesting a rebind.
   */
  public abstract void setAction(@Nullable RegistrationVerifyfrag action);

  @Nullable
  public RegistrationVerifyfrag getAction() {
    return mAction;
  }

  public abstract void setContent(@Nullable RegisterController content);

  @Nullable
  public RegisterController getContent() {
    return mContent;
  }

  /**
   * Uses the default component, null unless set through DataBindingUtil.setDefaultComponent, and
   * attaches to root only if attachToRoot is true.
   */
  @NonNull
  public static RegistrationFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The typed inflateInternal call replaces a cast; the result is whatever binding the library
    // maps registration_fourth to.
    return ViewDataBinding.<RegistrationFourthBinding>inflateInternal(inflater, R.layout.registration_fourth, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static RegistrationFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RegistrationFourthBinding>inflateInternal(inflater, R.layout.registration_fourth, null, false, component);
  }

  public static RegistrationFourthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationFourthBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited three-argument bind, so this does not recurse into the overload above.
    return (RegistrationFourthBinding)bind(component, view, R.layout.registration_fourth);
  }
}
