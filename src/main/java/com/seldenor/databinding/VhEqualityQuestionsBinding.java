/*
 * Base binding for the vh_equality_questions layout that declares no view fields of its own. Each
 * inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards it to the deprecated overload that takes one.
 * That overload calls ViewDataBinding.inflateInternal or bind with R.layout.vh_equality_questions,
 * and the binding returned by that library call is typed or cast to this class.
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
 * Binding for R.layout.vh_equality_questions; its callers use only the root.
 */
public abstract class VhEqualityQuestionsBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass watches.
   */
  protected VhEqualityQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VhEqualityQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhEqualityQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The two-argument overload
    // below always passes a null root and false, so its view starts detached.
    return ViewDataBinding.<VhEqualityQuestionsBinding>inflateInternal(inflater, R.layout.vh_equality_questions, root, attachToRoot, component);
  }

  @NonNull
  public static VhEqualityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhEqualityQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VhEqualityQuestionsBinding>inflateInternal(inflater, R.layout.vh_equality_questions, null, false, component);
  }

  public static VhEqualityQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhEqualityQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (VhEqualityQuestionsBinding)bind(component, view, R.layout.vh_equality_questions);
  }
}
