/*
 * Offers nothing beyond the base ViewDataBinding: there are no view fields and no variables. The
 * static inflate and bind overloads resolve R.layout.horizontal_listview_item through
 * inflateInternal or the base bind. They use DataBindingUtil.getDefaultComponent() unless a
 * component is passed in.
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
 * Binding for R.layout.horizontal_listview_item; its callers use only the root.
 */
public abstract class HorizontalListviewItemBinding extends ViewDataBinding {
  /**
   * With no views to keep, the constructor only hands the component, root and local field count to
   * the base class.
   */
  protected HorizontalListviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static HorizontalListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as a plain Object, unchanged.
    return ViewDataBinding.<HorizontalListviewItemBinding>inflateInternal(inflater, R.layout.horizontal_listview_item, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static HorizontalListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HorizontalListviewItemBinding>inflateInternal(inflater, R.layout.horizontal_listview_item, null, false, component);
  }

  /**
   * Binds an existing view as the root of horizontal_listview_item.
   */
  public static HorizontalListviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalListviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast.
    return (HorizontalListviewItemBinding)bind(component, view, R.layout.horizontal_listview_item);
  }
}
