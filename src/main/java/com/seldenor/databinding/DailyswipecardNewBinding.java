/*
 * Static factories for the dailyswipecard_new layout: the inflate overloads build the view tree
 * from R.layout.dailyswipecard_new, and the bind overloads wrap a view already inflated from it.
 * Each short overload fills in DataBindingUtil's default component and calls the deprecated
 * overload that takes it explicitly.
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
 * Binding for R.layout.dailyswipecard_new; its callers use only the root.
 */
public abstract class DailyswipecardNewBinding extends ViewDataBinding {
  /**
   * The local field count is how many observables the binding watches; the shown subclass passes
   * 0.
   */
  protected DailyswipecardNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DailyswipecardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyswipecardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<DailyswipecardNewBinding>inflateInternal(inflater, R.layout.dailyswipecard_new, root, attachToRoot, component);
  }

  @NonNull
  public static DailyswipecardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyswipecardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return ViewDataBinding.<DailyswipecardNewBinding>inflateInternal(inflater, R.layout.dailyswipecard_new, null, false, component);
  }

  public static DailyswipecardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyswipecardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a dailyswipecard_new tree, since the binding lookup is keyed by
    // that layout id before the cast.
    return (DailyswipecardNewBinding)bind(component, view, R.layout.dailyswipecard_new);
  }
}
