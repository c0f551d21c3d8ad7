/*
 * Declares typed handles for the matches template layout: its text labels, a container, a progress
 * bar and an included try-again layout held as a nested binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in the library bind, both with
 * R.layout.template_matches. The concrete binding for the layout fills the fields through the
 * protected constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

import com.seldenor.R;

/**
 * Views of R.layout.template_matches that its callers look up.
 */
public abstract class TemplateMatchesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView lvTabTitle;

  @NonNull
  public final AppCompatTextView lvTxtMatchesCount;

  @NonNull
  public final AppCompatTextView lvTxtViewed;

  @NonNull
  public final AppCompatTextView lvTxtYetToView;

  @NonNull
  public final LinearLayout matchesview;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * Typed as the try-again layout's binding, so the views inside it are reached through that
   * object's own fields.
   */
  @NonNull
  public final WebviewTryAgainBinding rlTryAgain;

  /**
   * Arguments are positional and are stored as given into final fields, so a caller must pass them
   * in exactly this order.
   */
  protected TemplateMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView lvTabTitle, AppCompatTextView lvTxtMatchesCount, AppCompatTextView lvTxtViewed, AppCompatTextView lvTxtYetToView, LinearLayout matchesview, ProgressBar pbLoader, WebviewTryAgainBinding rlTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvTabTitle = lvTabTitle;
    this.lvTxtMatchesCount = lvTxtMatchesCount;
    this.lvTxtViewed = lvTxtViewed;
    this.lvTxtYetToView = lvTxtYetToView;
    this.matchesview = matchesview;
    this.pbLoader = pbLoader;
    this.rlTryAgain = rlTryAgain;
  }

  @NonNull
  public static TemplateMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless it was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params for the root, and attachToRoot true also adds the inflated
    // root to it.
    return ViewDataBinding.<TemplateMatchesBinding>inflateInternal(inflater, R.layout.template_matches, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent; the caller adds the root wherever it is needed.
    return ViewDataBinding.<TemplateMatchesBinding>inflateInternal(inflater, R.layout.template_matches, null, false, component);
  }

  public static TemplateMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateMatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must name template_matches so the library builds a matching binding to
    // cast.
    return (TemplateMatchesBinding)bind(component, view, R.layout.template_matches);
  }
}
