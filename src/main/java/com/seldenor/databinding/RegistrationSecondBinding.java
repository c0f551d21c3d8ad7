/*
 * Exposes the views and the two bindable variables of the second registration layout, plus static
 * factories that inflate the layout or bind an existing view. Besides plain widgets it holds
 * locationdet, a full RegistrationLocationdetBinding for an included layout. That binding's
 * variables use the same RegistrationSecondfrag and RegisterController types as this one's, so one
 * pair of objects fits both. The constructor stores each resolved view once in a final field. The
 * setters are abstract, and the getters only read the protected fields those setters write.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldenor.R;

/**
 * Views of R.layout.registration_second, in the order RegistrationSecondBindingImpl passes them.
 */
public abstract class RegistrationSecondBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView Castelabel;

  @NonNull
  public final android.widget.RadioButton OthercommNo;

  @NonNull
  public final android.widget.RadioButton OthercommYes;

  @NonNull
  public final android.widget.RadioButton childlivingno;

  @NonNull
  public final android.widget.RadioButton childlivingyes;

  @NonNull
  public final android.widget.LinearLayout childrenLivingStatus;

  @NonNull
  public final android.widget.TextView communication;

  @NonNull
  public final android.widget.TextView doshamlabel;

  @NonNull
  public final android.widget.TextView errCasteTxt;

  @NonNull
  public final android.widget.TextView errCastefreeTxt;

  @NonNull
  public final android.widget.TextView errDoshamTxt;

  @NonNull
  public final android.widget.TextView errGothramTxt;

  @NonNull
  public final android.widget.TextView errGothramfreeTxt;

  @NonNull
  public final android.widget.TextView errMaritalTxt;

  @NonNull
  public final android.widget.TextView errNoChildTxt;

  @NonNull
  public final android.widget.TextView errSubCasteTxt;

  @NonNull
  public final android.widget.TextView errSubCastefreeTxt;

  /**
   * This is not a view but the binding of an included layout: reach its widgets through it, as in
   * locationdet.regEtCity, and its root view through locationdet.getRoot().
   */
  @NonNull
  public final com.seldenor.databinding.RegistrationLocationdetBinding locationdet;

  @NonNull
  public final android.widget.LinearLayout pagetwo;

  @NonNull
  public final android.widget.LinearLayout profCreatedForRow;

  @NonNull
  public final android.widget.EditText regCasteFreeTxt;

  @NonNull
  public final android.widget.EditText regEtCaste;

  @NonNull
  public final android.widget.EditText regEtDosham;

  @NonNull
  public final android.widget.EditText regEtGothram;

  /**
   * Typed as a Spinner, not an EditText, so its value comes from getSelectedItem or
   * getSelectedItemPosition rather than getText.
   */
  @NonNull
  public final android.widget.Spinner regEtHavDosham;

  @NonNull
  public final android.widget.EditText regEtSubCaste;

  @NonNull
  public final android.widget.EditText regGothramFreeTxt;

  /**
   * regMaritalStatus and regNoofchild are Spinners as well, so they are read by selection in the
   * same way.
   */
  @NonNull
  public final android.widget.Spinner regMaritalStatus;

  @NonNull
  public final android.widget.Spinner regNoofchild;

  @NonNull
  public final android.widget.EditText regSubCasteFreeTxt;

  @NonNull
  public final android.widget.TextView regSubmitTwo;

  @NonNull
  public final android.widget.TextView regToppromotwo;

  @NonNull
  public final android.widget.ScrollView scroll;

  @NonNull
  public final android.widget.TextView tvDoshamLbl;

  @NonNull
  public final android.widget.TextView tvSubCasteLbl;

  /**
   * Typed RegistrationSecondfrag, the same type that locationdet's clickaction uses, so a single
   * object can be set on both bindings.
   */
  @Bindable
  protected com.seldenor.registration.RegistrationSecondfrag mClickaction;

  /**
   * Shares the RegisterController type with locationdet's content variable; it stays null until a
   * subclass setter stores a value.
   */
  @Bindable
  protected com.seldenor.registration.RegisterController mContent;

  /**
   * Thirty-five views follow the three base arguments in a fixed order; long runs of parameters
   * share a type, so a reordered call would compile yet store views in the wrong fields.
   */
  protected RegistrationSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView Castelabel, android.widget.RadioButton OthercommNo, android.widget.RadioButton OthercommYes, android.widget.RadioButton childlivingno, android.widget.RadioButton childlivingyes, android.widget.LinearLayout childrenLivingStatus, android.widget.TextView communication, android.widget.TextView doshamlabel, android.widget.TextView errCasteTxt, android.widget.TextView errCastefreeTxt, android.widget.TextView errDoshamTxt, android.widget.TextView errGothramTxt, android.widget.TextView errGothramfreeTxt, android.widget.TextView errMaritalTxt, android.widget.TextView errNoChildTxt, android.widget.TextView errSubCasteTxt, android.widget.TextView errSubCastefreeTxt, com.seldenor.databinding.RegistrationLocationdetBinding locationdet, android.widget.LinearLayout pagetwo, android.widget.LinearLayout profCreatedForRow, android.widget.EditText regCasteFreeTxt, android.widget.EditText regEtCaste, android.widget.EditText regEtDosham, android.widget.EditText regEtGothram, android.widget.Spinner regEtHavDosham, android.widget.EditText regEtSubCaste, android.widget.EditText regGothramFreeTxt, android.widget.Spinner regMaritalStatus, android.widget.Spinner regNoofchild, android.widget.EditText regSubCasteFreeTxt, android.widget.TextView regSubmitTwo, android.widget.TextView regToppromotwo, android.widget.ScrollView scroll, android.widget.TextView tvDoshamLbl, android.widget.TextView tvSubCasteLbl) {
    // Java requires the super call first; ViewDataBinding keeps _localFieldCount slots for any
    // observable objects the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.Castelabel = Castelabel;
    this.OthercommNo = OthercommNo;
    this.OthercommYes = OthercommYes;
    this.childlivingno = childlivingno;
    this.childlivingyes = childlivingyes;
    this.childrenLivingStatus = childrenLivingStatus;
    this.communication = communication;
    this.doshamlabel = doshamlabel;
    this.errCasteTxt = errCasteTxt;
    this.errCastefreeTxt = errCastefreeTxt;
    this.errDoshamTxt = errDoshamTxt;
    this.errGothramTxt = errGothramTxt;
    this.errGothramfreeTxt = errGothramfreeTxt;
    this.errMaritalTxt = errMaritalTxt;
    this.errNoChildTxt = errNoChildTxt;
    this.errSubCasteTxt = errSubCasteTxt;
    this.errSubCastefreeTxt = errSubCastefreeTxt;
    // Stored the same way as the views, although it is a binding whose own view fields were
    // already filled by its constructor.
    this.locationdet = locationdet;
    this.pagetwo = pagetwo;
    this.profCreatedForRow = profCreatedForRow;
    this.regCasteFreeTxt = regCasteFreeTxt;
    this.regEtCaste = regEtCaste;
    this.regEtDosham = regEtDosham;
    this.regEtGothram = regEtGothram;
    this.regEtHavDosham = regEtHavDosham;
    this.regEtSubCaste = regEtSubCaste;
    this.regGothramFreeTxt = regGothramFreeTxt;
    this.regMaritalStatus = regMaritalStatus;
    this.regNoofchild = regNoofchild;
    this.regSubCasteFreeTxt = regSubCasteFreeTxt;
    this.regSubmitTwo = regSubmitTwo;
    this.regToppromotwo = regToppromotwo;
    this.scroll = scroll;
    this.tvDoshamLbl = tvDoshamLbl;
    this.tvSubCasteLbl = tvSubCasteLbl;
  }

  /**
   * The subclass decides how the value is stored and applied; callers should go through this
   * method, as the field is protected.
   */
  public abstract void setClickaction(@Nullable com.seldenor.registration.RegistrationSecondfrag clickaction);

  @Nullable
  public com.seldenor.registration.RegistrationSecondfrag getClickaction() {
    // Returns the stored value only; null until a setter has stored one.
    return mClickaction;
  }

  public abstract void setContent(@Nullable com.seldenor.registration.RegisterController content);

  @Nullable
  public com.seldenor.registration.RegisterController getContent() {
    return mContent;
  }

  @NonNull
  public static RegistrationSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on unchanged, even when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root has no parent yet; a non-null root then only
    // supplies layout parameters.
    return ViewDataBinding.<RegistrationSecondBinding>inflateInternal(inflater, R.layout.registration_second, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so the root gets no layout parameters from any container until
    // the caller adds it to one.
    return ViewDataBinding.<RegistrationSecondBinding>inflateInternal(inflater, R.layout.registration_second, null, false, component);
  }

  public static RegistrationSecondBinding bind(@NonNull View view) {
    // view must be the root of a layout inflated from registration_second.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.registration_second.
    return (RegistrationSecondBinding)bind(component, view, R.layout.registration_second);
  }
}
