/*
 * Gives typed access to the privacy_row_view layout: a selection image, a title, a description and
 * two more text views. The constructor only stores the views that the concrete subclass found. The
 * static factories either inflate R.layout.privacy_row_view through inflateInternal or wrap a view
 * tree that already exists, taking the binding component from DataBindingUtil when none is given.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

@SuppressWarnings("unchecked")
public abstract class PrivacyRowViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView recommentTxt;

  @NonNull
  public final TextView secureConnect;

  @NonNull
  public final TextView tvPrivacyDesc;

  @NonNull
  public final TextView tvPrivacyTitle;

  /**
   * The subclass must pass the views in this parameter order; swapping two of the four text views
   * would still compile yet bind the wrong widgets.
   */
  public PrivacyRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelected,
      TextView recommentTxt,
      TextView secureConnect,
      TextView tvPrivacyDesc,
      TextView tvPrivacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.recommentTxt = recommentTxt;
    this.secureConnect = secureConnect;
    this.tvPrivacyDesc = tvPrivacyDesc;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  public static PrivacyRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyRowViewBinding>inflateInternal(inflater, R.layout.privacy_row_view, root, attachToRoot, component);
  }

  /**
   * With no parent given, the row is inflated detached and without parent layout parameters, so
   * the caller adds it to a container.
   */
  public static PrivacyRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyRowViewBinding>inflateInternal(inflater, R.layout.privacy_row_view, null, false, component);
  }

  /**
   * Needs a view inflated from privacy_row_view; the layout id tells the library which binding
   * class to build for it.
   */
  public static PrivacyRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivacyRowViewBinding)bind(component, view, R.layout.privacy_row_view);
  }
}
