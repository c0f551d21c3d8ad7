/*
 * Declares the typed holder for the awreply_addphoto layout, with the circular photo and two text
 * views as public final fields set once by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is already
 * inflated. The overloads with no component argument fetch the default component and delegate to
 * the deprecated overloads that take one.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class AwreplyAddphotoBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView memImagePhoto;

  @NonNull
  public final AppCompatTextView promoPhotoBtn;

  @NonNull
  public final AppCompatTextView promoTxt1;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * exactly as given, so they must come from the matching layout.
   */
  public AwreplyAddphotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView memImagePhoto, AppCompatTextView promoPhotoBtn,
      AppCompatTextView promoTxt1) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.memImagePhoto = memImagePhoto;
    this.promoPhotoBtn = promoPhotoBtn;
    this.promoTxt1 = promoTxt1;
  }

  @NonNull
  public static AwreplyAddphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static AwreplyAddphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AwreplyAddphotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.awreply_addphoto, root, attachToRoot, component);
  }

  @NonNull
  public static AwreplyAddphotoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static AwreplyAddphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AwreplyAddphotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.awreply_addphoto, null, false, component);
  }

  @NonNull
  public static AwreplyAddphotoBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static AwreplyAddphotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AwreplyAddphotoBinding)bind(component, view, R.layout.awreply_addphoto);
  }
}
