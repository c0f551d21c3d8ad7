/*
 * Supplies the ways to create or find the binding for the mobileverify_popup layout, which has no
 * view fields and no variables. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.mobileverify_popup, and the bind overloads end in ViewDataBinding.bind. The forms
 * without a component pass DataBindingUtil's default component.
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
 * Binding for R.layout.mobileverify_popup; its callers use only the root.
 */
public abstract class MobileverifyPopupBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. The subclass passes a local field count of 0.
   */
  protected MobileverifyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout params to the inflated root even when attachToRoot is false.
   */
  @NonNull
  public static MobileverifyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to inflateInternal and becomes the binding's DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MobileverifyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MobileverifyPopupBinding>inflateInternal(inflater, R.layout.mobileverify_popup, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params applied.
   */
  @NonNull
  public static MobileverifyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MobileverifyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MobileverifyPopupBinding>inflateInternal(inflater, R.layout.mobileverify_popup, null, false, component);
  }

  /**
   * Returns a binding already stored on the view if there is one; otherwise it creates one for
   * this layout.
   */
  public static MobileverifyPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MobileverifyPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (MobileverifyPopupBinding)bind(component, view, R.layout.mobileverify_popup);
  }
}
