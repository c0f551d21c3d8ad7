/*
 * Exposes the privacy tab screen's twenty-two views as typed final fields and holds the
 * PrivacyTabViewModel that the layout's expressions read. The concrete subclass locates the views
 * and hands them to the constructor. setViewModel is abstract; the implementation stores the model
 * in mViewModel and schedules a rebind. Static inflate and bind overloads create the binding from
 * R.layout.privacy_tab_fragment or attach it to an existing tree, filling in the default binding
 * component from DataBindingUtil when the caller omits it.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.privacy.PrivacyTabViewModel;

@SuppressWarnings("unchecked")
public abstract class PrivacyTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addContent;

  @NonNull
  public final TextView addCta;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView callPatchingNumTxt;

  @NonNull
  public final TextView changeTxt;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Spinner deviceSpinner;

  /**
   * Once bindings have run, its click goes to the view model's save handler; no other field here
   * gets a listener from the binding.
   */
  @NonNull
  public final TextView editSave;

  @NonNull
  public final View errorLayout;

  @NonNull
  public final TextView instructionTxt;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final TextView latestVersionTxt;

  @NonNull
  public final LinearLayout llMyPrivacy;

  @NonNull
  public final RelativeLayout privacyButtonLayout;

  @NonNull
  public final TextView privacyHeading;

  @NonNull
  public final RadioGroup privacyRadioGroup;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final RelativeLayout selectDeviceLay;

  @NonNull
  public final TextView selectDeviceTxt;

  @NonNull
  public final RelativeLayout spinnerLay;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final LinearLayout voipCallLay;

  @Bindable
  public PrivacyTabViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not slot order, and the subclass must pass each
   * view from its matching slot.
   */
  public PrivacyTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addContent,
      TextView addCta,
      LinearLayout addLayout,
      TextView callPatchingNumTxt,
      TextView changeTxt,
      RelativeLayout contentLayout,
      Spinner deviceSpinner,
      TextView editSave,
      View errorLayout,
      TextView instructionTxt,
      TextView knowMore,
      TextView latestVersionTxt,
      LinearLayout llMyPrivacy,
      RelativeLayout privacyButtonLayout,
      TextView privacyHeading,
      RadioGroup privacyRadioGroup,
      ProgressBar progressLayout,
      RelativeLayout selectDeviceLay,
      TextView selectDeviceTxt,
      RelativeLayout spinnerLay,
      View verticalLine,
      LinearLayout voipCallLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContent = addContent;
    this.addCta = addCta;
    this.addLayout = addLayout;
    this.callPatchingNumTxt = callPatchingNumTxt;
    this.changeTxt = changeTxt;
    this.contentLayout = contentLayout;
    this.deviceSpinner = deviceSpinner;
    this.editSave = editSave;
    this.errorLayout = errorLayout;
    this.instructionTxt = instructionTxt;
    this.knowMore = knowMore;
    this.latestVersionTxt = latestVersionTxt;
    this.llMyPrivacy = llMyPrivacy;
    this.privacyButtonLayout = privacyButtonLayout;
    this.privacyHeading = privacyHeading;
    this.privacyRadioGroup = privacyRadioGroup;
    this.progressLayout = progressLayout;
    this.selectDeviceLay = selectDeviceLay;
    this.selectDeviceTxt = selectDeviceTxt;
    this.spinnerLay = spinnerLay;
    this.verticalLine = verticalLine;
    this.voipCallLay = voipCallLay;
  }

  /**
   * Implementations must store the model and request a rebind; getViewModel then returns whatever
   * was last set, possibly null.
   */
  public abstract void setViewModel(@Nullable PrivacyTabViewModel viewModel);

  @Nullable
  public PrivacyTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing a container with attachToRoot false gives the tree the container's layout parameters
   * without adding it.
   */
  public static PrivacyTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyTabFragmentBinding>inflateInternal(inflater, R.layout.privacy_tab_fragment, root, attachToRoot, component);
  }

  public static PrivacyTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyTabFragmentBinding>inflateInternal(inflater, R.layout.privacy_tab_fragment, null, false, component);
  }

  /**
   * The layout id passed on tells the library which binding class to build for the view.
   */
  public static PrivacyTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivacyTabFragmentBinding)bind(component, view, R.layout.privacy_tab_fragment);
  }
}
