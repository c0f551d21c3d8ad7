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
 * Binding for R.layout.en_ei_accept_undo; its callers use only the root.
 */
public abstract class EnEiAcceptUndoBinding extends ViewDataBinding {
  protected EnEiAcceptUndoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EnEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EnEiAcceptUndoBinding>inflateInternal(inflater, R.layout.en_ei_accept_undo, root, attachToRoot, component);
  }

  @NonNull
  public static EnEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EnEiAcceptUndoBinding>inflateInternal(inflater, R.layout.en_ei_accept_undo, null, false, component);
  }

  public static EnEiAcceptUndoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnEiAcceptUndoBinding bind(@NonNull View view, @Nullable Object component) {
    return (EnEiAcceptUndoBinding)bind(component, view, R.layout.en_ei_accept_undo);
  }
}
