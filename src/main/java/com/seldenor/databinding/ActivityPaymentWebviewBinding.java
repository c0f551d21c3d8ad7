/*
 * Declares the two typed views of activity_payment_webview, a ProgressBar and a WebView, plus
 * factories that inflate that layout or bind a view already inflated from it. Each overload ends
 * in ViewDataBinding's inflateInternal or bind. The concrete subclass that these return fills both
 * final fields through the protected constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.activity_payment_webview that its callers look up.
 */
public abstract class ActivityPaymentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final WebView wvPaymentWeb;

  /**
   * The parameter order is pbLoader, then wvPaymentWeb, the reverse of their slot order in the
   * subclass's mapping (WebView in slot 1, ProgressBar in slot 2). Callers must pass them in this
   * order.
   */
  protected ActivityPaymentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pbLoader, WebView wvPaymentWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoader = pbLoader;
    this.wvPaymentWeb = wvPaymentWeb;
  }

  @NonNull
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic return come back as this type
    // without a cast.
    return ViewDataBinding.<ActivityPaymentWebviewBinding>inflateInternal(inflater, R.layout.activity_payment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is returned without a parent.
    return ViewDataBinding.<ActivityPaymentWebviewBinding>inflateInternal(inflater, R.layout.activity_payment_webview, null, false, component);
  }

  public static ActivityPaymentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast narrows the result of
    // ViewDataBinding's bind.
    return (ActivityPaymentWebviewBinding)bind(component, view, R.layout.activity_payment_webview);
  }
}
