/*
 * Typed access to vp_header_new, which nests two included layouts exposed as their own bindings,
 * vpSecsubicons and vpSimilarLayout, plus one ViewProfileViewModel variable. The concrete subclass
 * builds the nested bindings, passes them to the constructor and supplies the setter. The static
 * inflate and bind overloads reach the base class with R.layout.vp_header_new, defaulting the
 * component through DataBindingUtil.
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
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

/**
 * Views of R.layout.vp_header_new that its callers look up.
 */
public abstract class VpHeaderNewBinding extends ViewDataBinding {
  @NonNull
  public final VpSecsubiconsBinding vpSecsubicons;

  @NonNull
  public final VpSimilarprfLayoutBinding vpSimilarLayout;

  @Bindable
  protected ViewProfileViewModel mPiheaderModel;

  protected VpHeaderNewBinding(Object _bindingComponent, View _root, int _localFieldCount, VpSecsubiconsBinding vpSecsubicons, VpSimilarprfLayoutBinding vpSimilarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpSecsubicons = vpSecsubicons;
    this.vpSimilarLayout = vpSimilarLayout;
  }

  public abstract void setPiheaderModel(@Nullable ViewProfileViewModel piheaderModel);

  @Nullable
  public ViewProfileViewModel getPiheaderModel() {
    return mPiheaderModel;
  }

  @NonNull
  public static VpHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<VpHeaderNewBinding>inflateInternal(inflater, R.layout.vp_header_new, root, attachToRoot, component);
  }

  @NonNull
  public static VpHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpHeaderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VpHeaderNewBinding>inflateInternal(inflater, R.layout.vp_header_new, null, false, component);
  }

  public static VpHeaderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpHeaderNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding class, so the view must be the root of vp_header_new.
    return (VpHeaderNewBinding)bind(component, view, R.layout.vp_header_new);
  }
}
