/*
 * Abstract binding for enlarge_photo_item that exposes six views, among them a ConstraintLayout
 * and a LinearLayout, and declares no variables. Its constructor stores the views. Its static
 * inflate and bind methods go through ViewDataBinding with the layout id and substitute
 * DataBindingUtil's default component when the caller gives none. Inflation itself happens in the
 * two component-taking forms, which the others call.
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
 * Binding for the enlarge_photo_item layout: its views by id.
 */
public abstract class EnlargePhotoItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView blurImage;

  @NonNull
  public final android.widget.TextView genderContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout photoLayout;

  @NonNull
  public final android.widget.LinearLayout photoviewerContainer;

  @NonNull
  public final android.widget.TextView subContent;

  @NonNull
  public final android.widget.TextView upgradeBtn;

  /**
   * Arguments follow field order. Three of them are TextViews, so a subclass must keep their
   * positions exactly or the fields receive the wrong views.
   */
  protected EnlargePhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView blurImage,
      android.widget.TextView genderContent,
      androidx.constraintlayout.widget.ConstraintLayout photoLayout,
      android.widget.LinearLayout photoviewerContainer,
      android.widget.TextView subContent,
      android.widget.TextView upgradeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImage = blurImage;
    this.genderContent = genderContent;
    this.photoLayout = photoLayout;
    this.photoviewerContainer = photoviewerContainer;
    this.subContent = subContent;
    this.upgradeBtn = upgradeBtn;
  }

  @NonNull
  public static EnlargePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnlargePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding the library creates for enlarge_photo_item is this
    // type; otherwise it throws a ClassCastException.
    return (EnlargePhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.enlarge_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static EnlargePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnlargePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no parent layout params.
    return (EnlargePhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.enlarge_photo_item, null, false, component);
  }

  public static EnlargePhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnlargePhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from enlarge_photo_item for the cast to hold.
    return (EnlargePhotoItemBinding) bind(component, view, R.layout.enlarge_photo_item);
  }
}

