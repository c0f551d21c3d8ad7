/*
 * Declares the binding type for the activity_upi_webview layout, which exposes one WebView,
 * wvUpiPay, and no variables. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * fill in DataBindingUtil's default component.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityUpiWebviewBinding extends ViewDataBinding {
  public final WebView wvUpiPay;

  public ActivityUpiWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvUpiPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvUpiPay = wvUpiPay;
  }

  public static ActivityUpiWebviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @Deprecated
  public static ActivityUpiWebviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast holds because the binding created for this layout id extends this class.
    return (ActivityUpiWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upi_webview, root, attachToRoot, bindingComponent);
  }

  public static ActivityUpiWebviewBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityUpiWebviewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root stays detached, and the caller must
    // add it to a hierarchy.
    return (ActivityUpiWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upi_webview, null, false, bindingComponent);
  }

  public static ActivityUpiWebviewBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityUpiWebviewBinding bind(View view, Object bindingComponent) {
    // Expects a view inflated from activity_upi_webview, and wraps its existing views instead of
    // inflating new ones.
    return (ActivityUpiWebviewBinding)bind(bindingComponent, view, R.layout.activity_upi_webview);
  }
}
