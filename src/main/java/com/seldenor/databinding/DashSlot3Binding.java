/*
 * Gives typed access to the views of the dash_slot3 layout: a LinearLayout, two TextViews, an
 * ImageView and an AnimatedDotsView. Each public inflate or bind that takes no component reads
 * DataBindingUtil's default component and forwards it to a deprecated overload. Only those
 * deprecated overloads hand R.layout.dash_slot3 to ViewDataBinding. The constructor just stores
 * the views it is given, so a subclass must find them and pass them in.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.dashboard.loadingdots.AnimatedDotsView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DashSlot3Binding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, and is set once in the constructor.
   */
  @NonNull
  public final LinearLayout discoverCont;

  @NonNull
  public final TextView slot3Content;

  @NonNull
  public final ImageView slot3Icon;

  @NonNull
  public final AnimatedDotsView slot3Loading;

  @NonNull
  public final TextView slot3Title;

  /**
   * Hands the component, the root and the observed-field count to ViewDataBinding, then stores
   * each view argument in its like-named field.
   */
  public DashSlot3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout discoverCont, TextView slot3Content, ImageView slot3Icon,
      AnimatedDotsView slot3Loading, TextView slot3Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverCont = discoverCont;
    this.slot3Content = slot3Content;
    this.slot3Icon = slot3Icon;
    this.slot3Loading = slot3Loading;
    this.slot3Title = slot3Title;
  }

  /**
   * Inflates with the default binding component.
   */
  @NonNull
  public static DashSlot3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the value read into defaultComponent as the component.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DashSlot3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dash_slot3 under root and attaches it only when attachToRoot is true. It
    // returns the binding the library creates for that layout.
    return ViewDataBinding.<DashSlot3Binding>inflateInternal(inflater, R.layout.dash_slot3, root, attachToRoot, component);
  }

  @NonNull
  public static DashSlot3Binding inflate(@NonNull LayoutInflater inflater) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The two-argument overload inflates with no parent and without attaching, so the caller must
    // place the returned root.
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DashSlot3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashSlot3Binding>inflateInternal(inflater, R.layout.dash_slot3, null, false, component);
  }

  public static DashSlot3Binding bind(@NonNull View view) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static DashSlot3Binding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated dash_slot3 layout; the library's bind looks up the
    // binding by layout id, and the result is cast here.
    return (DashSlot3Binding)bind(component, view, R.layout.dash_slot3);
  }
}
