/*
 * Typed binding for the fragment_web_apps layout, giving callers the WebView and the binding of
 * the included template. The static inflate and bind methods create or attach a binding through
 * ViewDataBinding and cast it to this type. Subclasses supply the fields through the constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class FragmentWebAppsBinding extends ViewDataBinding {
  @NonNull
  public final WebappsTemplateBinding template;

  @NonNull
  public final WebView wvWebApps;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the implementation
   * passes 1, for the template.
   */
  public FragmentWebAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebappsTemplateBinding template, WebView wvWebApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.template = template;
    this.wvWebApps = wvWebApps;
  }

  @NonNull
  public static FragmentWebAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, root is used only to build the inflated view's layout params.
    return (FragmentWebAppsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_apps, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWebAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so layout params that depend on a parent are not resolved.
    return (FragmentWebAppsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_apps, null, false, bindingComponent);
  }

  public static FragmentWebAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebAppsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_web_apps layout, or the binding cannot be matched to
    // this type.
    return (FragmentWebAppsBinding)bind(bindingComponent, view, R.layout.fragment_web_apps);
  }
}
