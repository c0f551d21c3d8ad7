/*
 * Declares the typed binding for R.layout.vp_pi_info: the vpRMContact LinearLayout, the
 * vpViewHoroscope TextView and a piviewModel variable of type ViewProfileViewModel. The subclass's
 * setter stores the variable in mPiviewModel, and getPiviewModel reads it back. Static inflate and
 * bind overloads create or wrap the view tree, using DataBindingUtil's default component unless
 * one is given.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

/**
 * Views of R.layout.vp_pi_info that its callers look up.
 */
public abstract class VpPiInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vpRMContact;

  @NonNull
  public final TextView vpViewHoroscope;

  @Bindable
  protected ViewProfileViewModel mPiviewModel;

  protected VpPiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout vpRMContact, TextView vpViewHoroscope) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpRMContact = vpRMContact;
    this.vpViewHoroscope = vpViewHoroscope;
  }

  /**
   * VpPiInfoBindingImpl accepts null, stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setPiviewModel(@Nullable ViewProfileViewModel piviewModel);

  @Nullable
  public ViewProfileViewModel getPiviewModel() {
    return mPiviewModel;
  }

  @NonNull
  public static VpPiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; otherwise root is still used for
    // layout params.
    return ViewDataBinding.<VpPiInfoBinding>inflateInternal(inflater, R.layout.vp_pi_info, root, attachToRoot, component);
  }

  @NonNull
  public static VpPiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpPiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VpPiInfoBinding>inflateInternal(inflater, R.layout.vp_pi_info, null, false, component);
  }

  public static VpPiInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpPiInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view that is the root of a vp_pi_info tree.
    return (VpPiInfoBinding)bind(component, view, R.layout.vp_pi_info);
  }
}
