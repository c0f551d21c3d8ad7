/*
 * Exposes the back ImageView, Toolbar and title TextView of the my_toolbar_new layout through a
 * data binding base class. Every inflate and bind overload ends in a ViewDataBinding static that
 * looks up the concrete binding for R.layout.my_toolbar_new, and the cast assumes that lookup
 * yields a subclass of this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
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
 * Binding for the my_toolbar_new layout: a toolbar with a back button and a title.
 */
public abstract class MyToolbarNewBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * Only subclasses build instances; they must pass the three views in this parameter order,
   * already found in the inflated tree.
   */
  protected MyToolbarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView back,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static MyToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyToolbarNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_toolbar_new, root, attachToRoot, component);
  }

  @NonNull
  public static MyToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MyToolbarNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_toolbar_new, null, false, component);
  }

  public static MyToolbarNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolbarNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is the inherited ViewDataBinding method, not an overload of this
    // class, so this call does not recurse.
    return (MyToolbarNewBinding) bind(component, view, R.layout.my_toolbar_new);
  }
}

