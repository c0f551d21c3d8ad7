/*
 * Gives typed access to the three AppCompatTextViews of dialog_confirm_new_video: tvCancel,
 * tvExitLbl and tvYes. Inflate and bind methods without a component read DataBindingUtil's default
 * component and pass it to their deprecated twins. The twins give
 * R.layout.dialog_confirm_new_video to ViewDataBinding, either to inflate the layout or to find
 * the binding of an existing root. The constructor only stores the views.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DialogConfirmNewVideoBinding extends ViewDataBinding {
  /**
   * Each text view field is final and non-null, fixed when the binding is built.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvExitLbl;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * ViewDataBinding gets the component, root and observed-field count before the three views are
   * stored.
   */
  public DialogConfirmNewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvExitLbl, AppCompatTextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvExitLbl = tvExitLbl;
    this.tvYes = tvYes;
  }

  /**
   * Inflates with the default component read into defaultComponent.
   */
  @NonNull
  public static DialogConfirmNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_confirm_new_video through the library under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogConfirmNewVideoBinding>inflateInternal(inflater, R.layout.dialog_confirm_new_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates to the overload that inflates with no parent, so the caller places the returned
    // root.
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DialogConfirmNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so no layout parameters come from a parent.
    return ViewDataBinding.<DialogConfirmNewVideoBinding>inflateInternal(inflater, R.layout.dialog_confirm_new_video, null, false, component);
  }

  public static DialogConfirmNewVideoBinding bind(@NonNull View view) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static DialogConfirmNewVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated dialog_confirm_new_video layout; the library's result
    // is cast to this type.
    return (DialogConfirmNewVideoBinding)bind(component, view, R.layout.dialog_confirm_new_video);
  }
}
