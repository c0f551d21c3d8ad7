/*
 * Binding for the confirmei_popup layout that holds eight of its views as final fields, plus the
 * view model, which getViewmodel returns. The non-deprecated inflate and bind overloads read
 * DataBindingUtil's default component and hand it to the deprecated overloads taking a component.
 * Those overloads pass R.layout.confirmei_popup to ViewDataBinding's inflateInternal or bind. A
 * concrete subclass supplies setViewmodel and the actual update of the views.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ConfirmeiPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox photoAllow;

  @NonNull
  public final TextView popupBtnCancel;

  @NonNull
  public final TextView popupBtnYes;

  @NonNull
  public final CircleImageView popupCommImage;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final LinearLayout popupTopLayout;

  @NonNull
  public final TextView popupVpName;

  @NonNull
  public final TextView popupVpText;

  /**
   * Holds whatever view model the subclass last stored in setViewmodel; stays null until one is
   * set, so getViewmodel can return null.
   */
  public ConfirmEIPopupViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding;
   * each view argument fills the matching public field.
   */
  public ConfirmeiPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox photoAllow, TextView popupBtnCancel, TextView popupBtnYes,
      CircleImageView popupCommImage, TextView popupText, LinearLayout popupTopLayout,
      TextView popupVpName, TextView popupVpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoAllow = photoAllow;
    this.popupBtnCancel = popupBtnCancel;
    this.popupBtnYes = popupBtnYes;
    this.popupCommImage = popupCommImage;
    this.popupText = popupText;
    this.popupTopLayout = popupTopLayout;
    this.popupVpName = popupVpName;
    this.popupVpText = popupVpText;
  }

  /**
   * Implementations store the view model in mViewmodel and schedule a rebind so the views pick up
   * its values.
   */
  public abstract void setViewmodel(@Nullable ConfirmEIPopupViewModel viewmodel);

  @Nullable
  public ConfirmEIPopupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ConfirmeiPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The four-argument overload is called with the default component read above.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  public static ConfirmeiPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The two-argument overload inflates with no parent and attachToRoot false, so the popup view
    // is left unattached for the caller to place.
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  @NonNull
  public static ConfirmeiPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as ConfirmeiPopupBinding.
    return ViewDataBinding.<ConfirmeiPopupBinding>inflateInternal(inflater, R.layout.confirmei_popup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConfirmeiPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmeiPopupBinding>inflateInternal(inflater, R.layout.confirmei_popup, null, false, component);
  }

  public static ConfirmeiPopupBinding bind(@NonNull View view) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view, passing the default component.
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ConfirmeiPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind returns the base binding type, so the result is cast back
    // to this class.
    return (ConfirmeiPopupBinding)bind(component, view, R.layout.confirmei_popup);
  }
}
