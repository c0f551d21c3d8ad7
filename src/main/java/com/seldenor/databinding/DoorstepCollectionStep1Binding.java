/*
 * Abstract binding for doorstep_collection_step1 that exposes no named views, so a caller reaches
 * the layout only through getRoot(). Its inflate and bind overloads pass the layout id to
 * ViewDataBinding's inflateInternal or bind. The forms that omit a component fill in
 * DataBindingUtil's default one.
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
 * Binding for R.layout.doorstep_collection_step1; its callers use only the root.
 */
public abstract class DoorstepCollectionStep1Binding extends ViewDataBinding {
  /**
   * There are no view fields, so the constructor only forwards the component, the root and the
   * observed-field count.
   */
  protected DoorstepCollectionStep1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DoorstepCollectionStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate forms route to this one and the two-argument component form; root and
   * attachToRoot reach the inflater unchanged.
   */
  @NonNull
  @Deprecated
  public static DoorstepCollectionStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoorstepCollectionStep1Binding>inflateInternal(inflater, R.layout.doorstep_collection_step1, root, attachToRoot, component);
  }

  @NonNull
  public static DoorstepCollectionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoorstepCollectionStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DoorstepCollectionStep1Binding>inflateInternal(inflater, R.layout.doorstep_collection_step1, null, false, component);
  }

  public static DoorstepCollectionStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result to this type. The cast relies on the view having been inflated from
   * doorstep_collection_step1.
   */
  @Deprecated
  public static DoorstepCollectionStep1Binding bind(@NonNull View view, @Nullable Object component) {
    return (DoorstepCollectionStep1Binding)bind(component, view, R.layout.doorstep_collection_step1);
  }
}
