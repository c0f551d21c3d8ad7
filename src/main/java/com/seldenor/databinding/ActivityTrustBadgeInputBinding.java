/*
 * Abstract binding for the trust badge input layout: twelve final fields expose its views, among
 * them a Material TextInputLayout and an AppCompat edit text, and the static inflate and bind
 * methods return an instance for the activity_trust_badge_input layout. The overloads without a
 * component argument fetch the default component from DataBindingUtil and delegate to the
 * deprecated overloads that take one. No bindable variables are declared, so entered text and
 * click handling are reached through these views, not through binding expressions.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityTrustBadgeInputBinding extends ViewDataBinding {
  /**
   * Entered text can only be read through this view, because no variable in this binding holds it.
   */
  @NonNull
  public final AppCompatEditText etIdNumber;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final AppCompatImageView ivUploadPdf;

  @NonNull
  public final RelativeLayout rlGallery;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final RelativeLayout rlUploadPdf;

  @NonNull
  public final AppCompatTextView tvDocTitle;

  @NonNull
  public final AppCompatTextView tvIdContent;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final TextInputLayout txtInIdNumber;

  /**
   * Each view argument is stored as given, and the concrete class supplies them from the slots
   * mapped out of the inflated layout.
   */
  public ActivityTrustBadgeInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etIdNumber, AppCompatImageButton ibBack,
      AppCompatImageView ivGallery, AppCompatImageView ivTakePhoto, AppCompatImageView ivUploadPdf,
      RelativeLayout rlGallery, RelativeLayout rlTakePhoto, RelativeLayout rlUploadPdf,
      AppCompatTextView tvDocTitle, AppCompatTextView tvIdContent, AppCompatTextView tvVerify,
      TextInputLayout txtInIdNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdNumber = etIdNumber;
    this.ibBack = ibBack;
    this.ivGallery = ivGallery;
    this.ivTakePhoto = ivTakePhoto;
    this.ivUploadPdf = ivUploadPdf;
    this.rlGallery = rlGallery;
    this.rlTakePhoto = rlTakePhoto;
    this.rlUploadPdf = rlUploadPdf;
    this.tvDocTitle = tvDocTitle;
    this.tvIdContent = tvIdContent;
    this.tvVerify = tvVerify;
    this.txtInIdNumber = txtInIdNumber;
  }

  @NonNull
  public static ActivityTrustBadgeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrustBadgeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrustBadgeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root; with false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityTrustBadgeInputBinding>inflateInternal(inflater, R.layout.activity_trust_badge_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrustBadgeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params written on the layout's root are not applied yet.
    return ViewDataBinding.<ActivityTrustBadgeInputBinding>inflateInternal(inflater, R.layout.activity_trust_badge_input, null, false, component);
  }

  public static ActivityTrustBadgeInputBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_trust_badge_input, instead of inflating a
    // new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrustBadgeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout.
    return (ActivityTrustBadgeInputBinding)bind(component, view, R.layout.activity_trust_badge_input);
  }
}
