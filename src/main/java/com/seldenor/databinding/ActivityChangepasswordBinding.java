/*
 * Holds typed references to the change-password screen's views from layout
 * activity_changepassword: action and resend labels, a close icon, OTP and password groups with
 * their input layouts and edit texts, and the attached ChangePasswordViewModel. The constructor
 * stores each view passed in, and subclasses decide what assigning the view model triggers. The
 * component-free inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to deprecated overloads. Those overloads pass the layout id to ViewDataBinding's inflateInternal
 * or bind.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.changepassword.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityChangepasswordBinding extends ViewDataBinding {
  public final TextView changepassAction;

  public final TextView changepassResend;

  public final LinearLayout changepasstitle;

  public final ImageView closeBtn;

  public final TextInputLayout confirmPasswordInputLay;

  public final AppCompatEditText confirmpasswordTxt;

  public final TextView contextualPromoTitle;

  public final AppCompatEditText layoutOtpTxt;

  public final TextInputLayout newPasswordInputLay;

  public final AppCompatEditText newpasswordTxt;

  public final LinearLayout otpLayout;

  public final TextView otpTextContent;

  public final TextInputLayout otpTxtInputLayout;

  public final LinearLayout passwordLayout;

  /**
   * The click callbacks in the Impl read this field when a click fires and skip the call while it
   * is null.
   */
  public ChangePasswordViewModel mViewModel;

  /**
   * The argument order must match the casts of the bindings array in the Impl constructor, or
   * views land in the wrong fields.
   */
  public ActivityChangepasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changepassAction, TextView changepassResend, LinearLayout changepasstitle,
      ImageView closeBtn, TextInputLayout confirmPasswordInputLay,
      AppCompatEditText confirmpasswordTxt, TextView contextualPromoTitle,
      AppCompatEditText layoutOtpTxt, TextInputLayout newPasswordInputLay,
      AppCompatEditText newpasswordTxt, LinearLayout otpLayout, TextView otpTextContent,
      TextInputLayout otpTxtInputLayout, LinearLayout passwordLayout) {
    // The local field count goes to the base class before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.changepassAction = changepassAction;
    this.changepassResend = changepassResend;
    this.changepasstitle = changepasstitle;
    this.closeBtn = closeBtn;
    this.confirmPasswordInputLay = confirmPasswordInputLay;
    this.confirmpasswordTxt = confirmpasswordTxt;
    this.contextualPromoTitle = contextualPromoTitle;
    this.layoutOtpTxt = layoutOtpTxt;
    this.newPasswordInputLay = newPasswordInputLay;
    this.newpasswordTxt = newpasswordTxt;
    this.otpLayout = otpLayout;
    this.otpTextContent = otpTextContent;
    this.otpTxtInputLayout = otpTxtInputLayout;
    this.passwordLayout = passwordLayout;
  }

  /**
   * The Impl stores the model, sets dirty bit 0x1, notifies property 31 and requests a rebind.
   */
  public abstract void setViewModel(ChangePasswordViewModel viewModel);

  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  public static ActivityChangepasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component fetched here is passed to the overload below.
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ActivityChangepasswordBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  /**
   * Expects a view already inflated from activity_changepassword.
   */
  public static ActivityChangepasswordBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityChangepasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_changepassword and returns its binding typed as this
    // class.
    return ViewDataBinding.<ActivityChangepasswordBinding>inflateInternal(inflater, R.layout.activity_changepassword, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityChangepasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and false mean the inflated views get no parent layout parameters.
    return ViewDataBinding.<ActivityChangepasswordBinding>inflateInternal(inflater, R.layout.activity_changepassword, null, false, component);
  }

  @Deprecated
  public static ActivityChangepasswordBinding bind(View view, Object component) {
    // The layout id is passed explicitly so the base bind creates the binding for this layout.
    return (ActivityChangepasswordBinding)bind(component, view, R.layout.activity_changepassword);
  }
}
