/*
 * Holds the views and the two bindable variables of the third registration layout, and supplies
 * static factories that inflate that layout or bind a view already inflated from it. Unlike the
 * second step's binding, its clickaction is a RegistrationThirdfrag. content keeps the
 * RegisterController type, so one controller object can be set on the bindings of both steps. The
 * constructor fixes every view in a final field at creation. Reads of the variables go through the
 * getters, and writes go through abstract setters that subclasses implement.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged;
import androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged;
import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged;
import com.seldenor.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * Views of R.layout.registration_third, in the order RegistrationThirdBindingImpl passes them.
 */
public abstract class RegistrationThirdBinding extends ViewDataBinding {
  /**
   * All view fields are final and set only by the constructor, so replacing a view means creating
   * a new binding.
   */
  @NonNull
  public final android.widget.TextView aboutYou;

  @NonNull
  public final android.widget.TextView currLabel;

  @NonNull
  public final android.widget.TextView currencyConvert;

  @NonNull
  public final android.widget.TextView descriptionCount;

  @NonNull
  public final android.widget.TextView errAboutmeTxt;

  @NonNull
  public final android.widget.TextView errAncestrialTxt;

  @NonNull
  public final android.widget.TextView errAncestrialfreeTxt;

  @NonNull
  public final android.widget.TextView errEducationFreeTxt;

  @NonNull
  public final android.widget.TextView errEducationTxt;

  @NonNull
  public final android.widget.TextView errEmployedinTxt;

  @NonNull
  public final android.widget.TextView errFamilyStatTxt;

  @NonNull
  public final android.widget.TextView errFamilyValTxt;

  @NonNull
  public final android.widget.TextView errFamilytypTxt;

  @NonNull
  public final android.widget.TextView errHeightTxt;

  @NonNull
  public final android.widget.TextView errOccupationTxt;

  @NonNull
  public final android.widget.TextView errPhysicalTxt;

  @NonNull
  public final android.widget.TextView errannualIncome;

  @NonNull
  public final android.widget.RelativeLayout incomeLay;

  @NonNull
  public final android.widget.TextView needHelp;

  @NonNull
  public final android.widget.EditText regAncestrialTxt;

  @NonNull
  public final android.widget.ScrollView regCompleteScroll;

  @NonNull
  public final android.widget.EditText regEducationFreeTxt;

  @NonNull
  public final android.widget.EditText regEmployedin;

  @NonNull
  public final android.widget.EditText regEtAboutme;

  @NonNull
  public final android.widget.EditText regEtAncestrial;

  @NonNull
  public final android.widget.EditText regEtCcode;

  @NonNull
  public final android.widget.EditText regEtEducation;

  @NonNull
  public final android.widget.EditText regEtHeight;

  /**
   * regEtIncome and regEtIncomeRI are separate EditText fields, so each one is read and written on
   * its own.
   */
  @NonNull
  public final android.widget.EditText regEtIncome;

  @NonNull
  public final android.widget.EditText regEtIncomeRI;

  @NonNull
  public final android.widget.EditText regEtOccupation;

  /**
   * regFamilyStat, regFamilyVal and regPhysicalStatus are Spinners, so their values come from the
   * selected item or position, not from text.
   */
  @NonNull
  public final android.widget.Spinner regFamilyStat;

  @NonNull
  public final android.widget.Spinner regFamilyVal;

  /**
   * Held as a RadioGroup, so getCheckedRadioButtonId gives the id of the checked child, or -1 when
   * none is checked.
   */
  @NonNull
  public final android.widget.RadioGroup regFamilytyp;

  /**
   * regJointfam and regNuclearfam are also kept as their own RadioButton fields, so each can be
   * set or read directly with setChecked and isChecked.
   */
  @NonNull
  public final android.widget.RadioButton regJointfam;

  @NonNull
  public final android.widget.RadioButton regNuclearfam;

  @NonNull
  public final android.widget.Spinner regPhysicalStatus;

  @NonNull
  public final android.widget.TextView regSubmitThree;

  @NonNull
  public final android.widget.TextView regcompletetoptxt;

  @NonNull
  public final android.widget.LinearLayout regsitrationComplete;

  /**
   * Typed RegistrationThirdfrag, so an object of the second step's RegistrationSecondfrag type
   * cannot be stored here.
   */
  @Bindable
  protected com.seldenor.registration.RegistrationThirdfrag mClickaction;

  /**
   * Same RegisterController type as in the other registration bindings; null until a subclass
   * setter stores a value.
   */
  @Bindable
  protected com.seldenor.registration.RegisterController mContent;

  /**
   * Forty views follow the three base arguments in a fixed order. The first seventeen, aboutYou
   * through errannualIncome, are all TextViews, so a reordered call would compile yet put views
   * into the wrong fields.
   */
  protected RegistrationThirdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView aboutYou, android.widget.TextView currLabel, android.widget.TextView currencyConvert, android.widget.TextView descriptionCount, android.widget.TextView errAboutmeTxt, android.widget.TextView errAncestrialTxt, android.widget.TextView errAncestrialfreeTxt, android.widget.TextView errEducationFreeTxt, android.widget.TextView errEducationTxt, android.widget.TextView errEmployedinTxt, android.widget.TextView errFamilyStatTxt, android.widget.TextView errFamilyValTxt, android.widget.TextView errFamilytypTxt, android.widget.TextView errHeightTxt, android.widget.TextView errOccupationTxt, android.widget.TextView errPhysicalTxt, android.widget.TextView errannualIncome, android.widget.RelativeLayout incomeLay, android.widget.TextView needHelp, android.widget.EditText regAncestrialTxt, android.widget.ScrollView regCompleteScroll, android.widget.EditText regEducationFreeTxt, android.widget.EditText regEmployedin, android.widget.EditText regEtAboutme, android.widget.EditText regEtAncestrial, android.widget.EditText regEtCcode, android.widget.EditText regEtEducation, android.widget.EditText regEtHeight, android.widget.EditText regEtIncome, android.widget.EditText regEtIncomeRI, android.widget.EditText regEtOccupation, android.widget.Spinner regFamilyStat, android.widget.Spinner regFamilyVal, android.widget.RadioGroup regFamilytyp, android.widget.RadioButton regJointfam, android.widget.RadioButton regNuclearfam, android.widget.Spinner regPhysicalStatus, android.widget.TextView regSubmitThree, android.widget.TextView regcompletetoptxt, android.widget.LinearLayout regsitrationComplete) {
    // _localFieldCount is passed before any field is assigned, because Java requires the super
    // call first; ViewDataBinding sizes its table of watched observables from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutYou = aboutYou;
    this.currLabel = currLabel;
    this.currencyConvert = currencyConvert;
    this.descriptionCount = descriptionCount;
    this.errAboutmeTxt = errAboutmeTxt;
    this.errAncestrialTxt = errAncestrialTxt;
    this.errAncestrialfreeTxt = errAncestrialfreeTxt;
    this.errEducationFreeTxt = errEducationFreeTxt;
    this.errEducationTxt = errEducationTxt;
    this.errEmployedinTxt = errEmployedinTxt;
    this.errFamilyStatTxt = errFamilyStatTxt;
    this.errFamilyValTxt = errFamilyValTxt;
    this.errFamilytypTxt = errFamilytypTxt;
    this.errHeightTxt = errHeightTxt;
    this.errOccupationTxt = errOccupationTxt;
    this.errPhysicalTxt = errPhysicalTxt;
    this.errannualIncome = errannualIncome;
    this.incomeLay = incomeLay;
    this.needHelp = needHelp;
    this.regAncestrialTxt = regAncestrialTxt;
    this.regCompleteScroll = regCompleteScroll;
    this.regEducationFreeTxt = regEducationFreeTxt;
    this.regEmployedin = regEmployedin;
    this.regEtAboutme = regEtAboutme;
    this.regEtAncestrial = regEtAncestrial;
    this.regEtCcode = regEtCcode;
    this.regEtEducation = regEtEducation;
    this.regEtHeight = regEtHeight;
    this.regEtIncome = regEtIncome;
    this.regEtIncomeRI = regEtIncomeRI;
    this.regEtOccupation = regEtOccupation;
    this.regFamilyStat = regFamilyStat;
    this.regFamilyVal = regFamilyVal;
    this.regFamilytyp = regFamilytyp;
    this.regJointfam = regJointfam;
    this.regNuclearfam = regNuclearfam;
    this.regPhysicalStatus = regPhysicalStatus;
    this.regSubmitThree = regSubmitThree;
    this.regcompletetoptxt = regcompletetoptxt;
    this.regsitrationComplete = regsitrationComplete;
  }

  /**
   * Abstract: the subclass decides how a new value is stored and applied, while getClickaction
   * only returns mClickaction.
   */
  public abstract void setClickaction(@Nullable com.seldenor.registration.RegistrationThirdfrag clickaction);

  @Nullable
  public com.seldenor.registration.RegistrationThirdfrag getClickaction() {
    // Returns the stored reference; null if no setter has stored a value yet.
    return mClickaction;
  }

  public abstract void setContent(@Nullable com.seldenor.registration.RegisterController content);

  @Nullable
  public com.seldenor.registration.RegisterController getContent() {
    // Returns whatever setContent last stored, or null before the first call.
    return mContent;
  }

  @NonNull
  public static RegistrationThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null, to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.registration_third through DataBindingUtil; the new view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<RegistrationThirdBinding>inflateInternal(inflater, R.layout.registration_third, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<RegistrationThirdBinding>inflateInternal(inflater, R.layout.registration_third, null, false, component);
  }

  public static RegistrationThirdBinding bind(@NonNull View view) {
    // view must be the root of a layout inflated from registration_third.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library creating the binding class that belongs to
    // R.layout.registration_third.
    return (RegistrationThirdBinding)bind(component, view, R.layout.registration_third);
  }
}
