/*
 * Gives a typed binding for R.layout.custom_popup_assisted that declares no views and no
 * variables, so callers only reach its root view. Its static factories inflate the layout or bind
 * an existing view, and the non-deprecated ones pass the default binding component to the
 * deprecated ones.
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
 * Binding for R.layout.custom_popup_assisted; its callers use only the root.
 */
public abstract class CustomPopupAssistedBinding extends ViewDataBinding {
  /**
   * No views are handed in, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected CustomPopupAssistedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomPopupAssistedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPopupAssistedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomPopupAssistedBinding>inflateInternal(inflater, R.layout.custom_popup_assisted, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static CustomPopupAssistedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPopupAssistedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomPopupAssistedBinding>inflateInternal(inflater, R.layout.custom_popup_assisted, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default binding component.
   */
  public static CustomPopupAssistedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding created for the view, and the cast narrows it to this type.
   */
  @Deprecated
  public static CustomPopupAssistedBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomPopupAssistedBinding)bind(component, view, R.layout.custom_popup_assisted);
  }
}
