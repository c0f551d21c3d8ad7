/*
 * Gives typed access to the views of the registration_first layout and holds two bindable
 * variables, an action fragment and a controller. A subclass fills every view field once through
 * the protected constructor and implements setAction and setController; the getters just return
 * the protected fields those setters write. Each inflate or bind overload ends in a
 * ViewDataBinding static that finds the concrete binding for R.layout.registration_first, using
 * the default component when none is passed.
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
 * Binding for the registration_first layout: its views by id.
 */
public abstract class RegistrationFirstBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so the same view objects stay
   * bound for the life of this binding.
   */
  @NonNull
  public final android.widget.RelativeLayout chooseLangLay;

  @NonNull
  public final android.widget.TextView chooseLangTxt;

  /**
   * The three AppCompatSpinner fields are filled from separate constructor arguments of the same
   * type, so their order there decides which spinner lands in each field.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner dobDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner dobMonth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner dobYear;

  /**
   * The TextView fields starting with err come as one run in both declaration and constructor
   * order; a subclass passing two of them in swapped positions would still compile and bind each
   * field to the other's view.
   */
  @NonNull
  public final android.widget.TextView errCcode;

  @NonNull
  public final android.widget.TextView errDobTxt;

  @NonNull
  public final android.widget.TextView errEmailTxt;

  @NonNull
  public final android.widget.TextView errGenderTxt;

  @NonNull
  public final android.widget.TextView errMobileTxt;

  @NonNull
  public final android.widget.TextView errMtongueTxt;

  @NonNull
  public final android.widget.TextView errNameTxt;

  @NonNull
  public final android.widget.TextView errPasswordTxt;

  @NonNull
  public final android.widget.TextView errbywhomTxt;

  @NonNull
  public final android.widget.TextView errreligiontxt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner languageSpinner;

  @NonNull
  public final android.widget.TextView loginNew;

  @NonNull
  public final android.widget.LinearLayout logoKerala;

  @NonNull
  public final android.widget.ImageView mainBackground;

  @NonNull
  public final android.widget.EditText regEtCcode;

  @NonNull
  public final android.widget.EditText regEtDob;

  @NonNull
  public final android.widget.EditText regEtEmail;

  @NonNull
  public final android.widget.EditText regEtMobileno;

  @NonNull
  public final android.widget.EditText regEtMtongue;

  @NonNull
  public final android.widget.EditText regEtName;

  @NonNull
  public final android.widget.EditText regEtPassword;

  @NonNull
  public final android.widget.EditText regEtProfilefor;

  @NonNull
  public final android.widget.EditText regEtReligion;

  /**
   * regGender is the RadioGroup, and the two RadioButton fields are held separately, so code can
   * reach either button without searching the group.
   */
  @NonNull
  public final android.widget.RadioGroup regGender;

  @NonNull
  public final android.widget.RadioButton regGenderFemale;

  @NonNull
  public final android.widget.RadioButton regGenderMale;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView regMobHint;

  @NonNull
  public final android.widget.ScrollView regOneScroll;

  @NonNull
  public final android.widget.Button regShowPass;

  @NonNull
  public final android.widget.TextView regSubmitOne;

  @NonNull
  public final android.widget.TextView regTermscond;

  @NonNull
  public final android.widget.TextView text1;

  @NonNull
  public final android.widget.TextView textOnImage;

  @NonNull
  public final android.widget.TextView textOnImage1;

  protected RegistrationFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout chooseLangLay,
      android.widget.TextView chooseLangTxt,
      androidx.appcompat.widget.AppCompatSpinner dobDate,
      androidx.appcompat.widget.AppCompatSpinner dobMonth,
      androidx.appcompat.widget.AppCompatSpinner dobYear,
      android.widget.TextView errCcode,
      android.widget.TextView errDobTxt,
      android.widget.TextView errEmailTxt,
      android.widget.TextView errGenderTxt,
      android.widget.TextView errMobileTxt,
      android.widget.TextView errMtongueTxt,
      android.widget.TextView errNameTxt,
      android.widget.TextView errPasswordTxt,
      android.widget.TextView errbywhomTxt,
      android.widget.TextView errreligiontxt,
      androidx.appcompat.widget.AppCompatSpinner languageSpinner,
      android.widget.TextView loginNew,
      android.widget.LinearLayout logoKerala,
      android.widget.ImageView mainBackground,
      android.widget.EditText regEtCcode,
      android.widget.EditText regEtDob,
      android.widget.EditText regEtEmail,
      android.widget.EditText regEtMobileno,
      android.widget.EditText regEtMtongue,
      android.widget.EditText regEtName,
      android.widget.EditText regEtPassword,
      android.widget.EditText regEtProfilefor,
      android.widget.EditText regEtReligion,
      android.widget.RadioGroup regGender,
      android.widget.RadioButton regGenderFemale,
      android.widget.RadioButton regGenderMale,
      androidx.appcompat.widget.AppCompatImageView regMobHint,
      android.widget.ScrollView regOneScroll,
      android.widget.Button regShowPass,
      android.widget.TextView regSubmitOne,
      android.widget.TextView regTermscond,
      android.widget.TextView text1,
      android.widget.TextView textOnImage,
      android.widget.TextView textOnImage1) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseLangLay = chooseLangLay;
    this.chooseLangTxt = chooseLangTxt;
    this.dobDate = dobDate;
    this.dobMonth = dobMonth;
    this.dobYear = dobYear;
    this.errCcode = errCcode;
    this.errDobTxt = errDobTxt;
    this.errEmailTxt = errEmailTxt;
    this.errGenderTxt = errGenderTxt;
    this.errMobileTxt = errMobileTxt;
    this.errMtongueTxt = errMtongueTxt;
    this.errNameTxt = errNameTxt;
    this.errPasswordTxt = errPasswordTxt;
    this.errbywhomTxt = errbywhomTxt;
    this.errreligiontxt = errreligiontxt;
    this.languageSpinner = languageSpinner;
    this.loginNew = loginNew;
    this.logoKerala = logoKerala;
    this.mainBackground = mainBackground;
    this.regEtCcode = regEtCcode;
    this.regEtDob = regEtDob;
    this.regEtEmail = regEtEmail;
    this.regEtMobileno = regEtMobileno;
    this.regEtMtongue = regEtMtongue;
    this.regEtName = regEtName;
    this.regEtPassword = regEtPassword;
    this.regEtProfilefor = regEtProfilefor;
    this.regEtReligion = regEtReligion;
    this.regGender = regGender;
    this.regGenderFemale = regGenderFemale;
    this.regGenderMale = regGenderMale;
    this.regMobHint = regMobHint;
    this.regOneScroll = regOneScroll;
    this.regShowPass = regShowPass;
    this.regSubmitOne = regSubmitOne;
    this.regTermscond = regTermscond;
    this.text1 = text1;
    this.textOnImage = textOnImage;
    this.textOnImage1 = textOnImage1;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, with DataBindingUtil's default
   * component, which is null unless the app set one through setDefaultComponent.
   */
  @NonNull
  public static RegistrationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library mapping registration_first to a subclass of this type.
   */
  @NonNull
  @Deprecated
  public static RegistrationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RegistrationFirstBinding) ViewDataBinding.inflateInternal(inflater, R.layout.registration_first, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static RegistrationFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RegistrationFirstBinding) ViewDataBinding.inflateInternal(inflater, R.layout.registration_first, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an inflated registration_first tree instead of
   * inflating a new one.
   */
  public static RegistrationFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument ViewDataBinding.bind, whose component-first order keeps
    // this from recursing into the two-argument overload.
    return (RegistrationFirstBinding) bind(component, view, R.layout.registration_first);
  }

  @androidx.databinding.Bindable
  protected com.seldenor.registration.RegistrationFirstfrag mAction;

  /**
   * Abstract, so the layout's concrete binding decides how a new value is stored and rebound.
   */
  public abstract void setAction(@androidx.annotation.Nullable com.seldenor.registration.RegistrationFirstfrag action);

  @androidx.annotation.Nullable
  public com.seldenor.registration.RegistrationFirstfrag getAction() {
    // Returns the field as last written, with no rebind and no check.
    return mAction;
  }

  /**
   * Second bindable variable; like mAction, it is read back by its getter and is null until
   * written.
   */
  @androidx.databinding.Bindable
  protected com.seldenor.registration.RegisterController mController;

  public abstract void setController(@androidx.annotation.Nullable com.seldenor.registration.RegisterController controller);

  @androidx.annotation.Nullable
  public com.seldenor.registration.RegisterController getController() {
    return mController;
  }
}
