/*
 * Holds typed references to the four named views of dashboard_menu_header: a CircleImageView, an
 * ImageView and two TextViews. Callers inflate the layout or bind an existing root through static
 * factories. The factories without a component fetch DataBindingUtil's default component and hand
 * it to deprecated overloads, which pass R.layout.dashboard_menu_header to ViewDataBinding. No
 * field here holds the root view.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DashboardMenuHeaderBinding extends ViewDataBinding {
  /**
   * headerImg uses CircleImageView from the de.hdodenhof library. Like the other fields, it is
   * final and set once.
   */
  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final TextView headerNameTxt;

  @NonNull
  public final ImageView menuBackArrow;

  @NonNull
  public final TextView menuMatriID;

  /**
   * Stores the four views as given, after ViewDataBinding receives the component, root and
   * observed-field count.
   */
  public DashboardMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headerImg, TextView headerNameTxt, ImageView menuBackArrow,
      TextView menuMatriID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImg = headerImg;
    this.headerNameTxt = headerNameTxt;
    this.menuBackArrow = menuBackArrow;
    this.menuMatriID = menuMatriID;
  }

  /**
   * The defaultComponent local is the component passed on.
   */
  @NonNull
  public static DashboardMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DashboardMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for dashboard_menu_header. The layout is
    // inflated under root and attached only if attachToRoot is true.
    return ViewDataBinding.<DashboardMenuHeaderBinding>inflateInternal(inflater, R.layout.dashboard_menu_header, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Goes through the overload that inflates without a parent and without attaching.
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DashboardMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardMenuHeaderBinding>inflateInternal(inflater, R.layout.dashboard_menu_header, null, false, component);
  }

  public static DashboardMenuHeaderBinding bind(@NonNull View view) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static DashboardMenuHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must already be the root of a dashboard_menu_header layout; the library's bind result
    // is cast to this type.
    return (DashboardMenuHeaderBinding)bind(component, view, R.layout.dashboard_menu_header);
  }
}
