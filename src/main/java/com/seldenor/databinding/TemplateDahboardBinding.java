/*
 * Declares a binding for the template_dahboard layout that exposes no view fields, only the root
 * that the library keeps. The inflate overloads end in ViewDataBinding.inflateInternal and the
 * bind overloads end in the library bind, both with R.layout.template_dahboard.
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
 * Binding for R.layout.template_dahboard; its callers use only the root.
 */
public abstract class TemplateDahboardBinding extends ViewDataBinding {
  /**
   * There are no view arguments: subclasses hand over only the component, the root and the local
   * field count.
   */
  protected TemplateDahboardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TemplateDahboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless it was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDahboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateDahboardBinding>inflateInternal(inflater, R.layout.template_dahboard, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateDahboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateDahboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: there is no parent, and nothing is attached.
    return ViewDataBinding.<TemplateDahboardBinding>inflateInternal(inflater, R.layout.template_dahboard, null, false, component);
  }

  public static TemplateDahboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateDahboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must name template_dahboard so the library builds a matching binding.
    return (TemplateDahboardBinding)bind(component, view, R.layout.template_dahboard);
  }
}
