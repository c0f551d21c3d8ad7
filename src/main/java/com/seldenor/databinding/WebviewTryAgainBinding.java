/*
 * Holds the try-again Button of the webview_try_again tree and the ways to get that binding:
 * inflate the layout, with or without a parent, or bind a tree already inflated. The overloads
 * without a component use DataBindingUtil's default one.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.webview_try_again that its callers look up.
 */
public abstract class WebviewTryAgainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  /**
   * The Button comes from the subclass, which finds it in the view tree before calling up.
   */
  protected WebviewTryAgainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
  }

  @NonNull
  public static WebviewTryAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewTryAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<WebviewTryAgainBinding>inflateInternal(inflater, R.layout.webview_try_again, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewTryAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<WebviewTryAgainBinding>inflateInternal(inflater, R.layout.webview_try_again, null, false, component);
  }

  public static WebviewTryAgainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewTryAgainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from webview_try_again.
    return (WebviewTryAgainBinding)bind(component, view, R.layout.webview_try_again);
  }
}
