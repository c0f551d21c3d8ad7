/*
 * Holds the views and the two bindable variables of the location-details registration layout, and
 * provides static factories that inflate that layout or bind a view already inflated from it. The
 * constructor stores each view it receives in a final field, so a binding's view references are
 * fixed once it exists. The variables are read through plain getters, and abstract setters, which
 * subclasses implement, write them.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.registration.RegisterController;
import com.seldenor.registration.RegistrationSecondfrag;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * Views of R.layout.registration_locationdet, in the order RegistrationLocationdetBindingImpl passes them.
 */
public abstract class RegistrationLocationdetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cityLabel;

  @NonNull
  public final android.widget.TextView errCitizenTxt;

  @NonNull
  public final android.widget.TextView errCityTxt;

  @NonNull
  public final android.widget.TextView errCityfreeTxt;

  @NonNull
  public final android.widget.TextView errCountryTxt;

  @NonNull
  public final android.widget.TextView errResistatTxt;

  @NonNull
  public final android.widget.TextView errStateTxt;

  @NonNull
  public final android.widget.TextView errStatefreeTxt;

  @NonNull
  public final android.widget.TextView locationtitle;

  @NonNull
  public final android.widget.EditText regCityFreeTxt;

  @NonNull
  public final android.widget.EditText regEtCitizen;

  @NonNull
  public final android.widget.EditText regEtCity;

  @NonNull
  public final android.widget.EditText regEtCountry;

  @NonNull
  public final android.widget.EditText regEtState;

  @NonNull
  public final android.widget.Spinner regResiStat;

  @NonNull
  public final android.widget.EditText regStateFreeTxt;

  /**
   * Protected so that a subclass setter can store into it; it stays null until such a setter has
   * run.
   */
  @Bindable
  protected com.seldenor.registration.RegistrationSecondfrag mClickaction;

  @Bindable
  protected com.seldenor.registration.RegisterController mContent;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed local
   * fields; the views are stored by position, so arguments of the same widget type swapped by a
   * caller would compile and end up in the wrong fields.
   */
  protected RegistrationLocationdetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cityLabel, android.widget.TextView errCitizenTxt, android.widget.TextView errCityTxt, android.widget.TextView errCityfreeTxt, android.widget.TextView errCountryTxt, android.widget.TextView errResistatTxt, android.widget.TextView errStateTxt, android.widget.TextView errStatefreeTxt, android.widget.TextView locationtitle, android.widget.EditText regCityFreeTxt, android.widget.EditText regEtCitizen, android.widget.EditText regEtCity, android.widget.EditText regEtCountry, android.widget.EditText regEtState, android.widget.Spinner regResiStat, android.widget.EditText regStateFreeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLabel = cityLabel;
    this.errCitizenTxt = errCitizenTxt;
    this.errCityTxt = errCityTxt;
    this.errCityfreeTxt = errCityfreeTxt;
    this.errCountryTxt = errCountryTxt;
    this.errResistatTxt = errResistatTxt;
    this.errStateTxt = errStateTxt;
    this.errStatefreeTxt = errStatefreeTxt;
    this.locationtitle = locationtitle;
    this.regCityFreeTxt = regCityFreeTxt;
    this.regEtCitizen = regEtCitizen;
    this.regEtCity = regEtCity;
    this.regEtCountry = regEtCountry;
    this.regEtState = regEtState;
    this.regResiStat = regResiStat;
    this.regStateFreeTxt = regStateFreeTxt;
  }

  /**
   * Abstract: the subclass decides how a new value is stored and applied, while getClickaction
   * only reads mClickaction.
   */
  public abstract void setClickaction(@Nullable com.seldenor.registration.RegistrationSecondfrag clickaction);

  @Nullable
  public com.seldenor.registration.RegistrationSecondfrag getClickaction() {
    return mClickaction;
  }

  public abstract void setContent(@Nullable com.seldenor.registration.RegisterController content);

  @Nullable
  public com.seldenor.registration.RegisterController getContent() {
    // Returns the last value a setter stored, or null if setContent has never stored one.
    return mContent;
  }

  @NonNull
  public static RegistrationLocationdetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been
    // registered; the deprecated overload accepts that null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationLocationdetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, when not null,
    // only supplies layout parameters.
    return ViewDataBinding.<RegistrationLocationdetBinding>inflateInternal(inflater, R.layout.registration_locationdet, root, attachToRoot, component);
  }

  @NonNull
  public static RegistrationLocationdetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistrationLocationdetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<RegistrationLocationdetBinding>inflateInternal(inflater, R.layout.registration_locationdet, null, false, component);
  }

  public static RegistrationLocationdetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationLocationdetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated registration_locationdet layout,
    // because the library returns the binding that matches the layout id it is given.
    return (RegistrationLocationdetBinding)bind(component, view, R.layout.registration_locationdet);
  }
}
