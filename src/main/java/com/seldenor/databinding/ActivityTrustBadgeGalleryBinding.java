/*
 * Abstract binding for the trust badge gallery layout: nine final fields hold its views, and the
 * static inflate and bind methods return an instance for the activity_trust_badge_gallery layout.
 * The overloads without a component argument supply the default component from DataBindingUtil and
 * delegate to the deprecated ones that take it. The layout declares no variables, so there is no
 * setter and no view model field, and callers work with the views directly.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class ActivityTrustBadgeGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnEnableStorage;

  @NonNull
  public final GridView gvGallery;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout rlGallery;

  @NonNull
  public final RelativeLayout rlStoragePermission;

  @NonNull
  public final AppCompatTextView tvDocTitle;

  @NonNull
  public final AppCompatTextView tvTakePic;

  @NonNull
  public final AppCompatTextView tvUploadPdf;

  /**
   * Each field is final and is assigned once here from the slots the concrete class maps, so no
   * view can be replaced later.
   */
  public ActivityTrustBadgeGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnEnableStorage, GridView gvGallery,
      ImageButton ibBack, ProgressBar pbLoader, RelativeLayout rlGallery,
      RelativeLayout rlStoragePermission, AppCompatTextView tvDocTitle,
      AppCompatTextView tvTakePic, AppCompatTextView tvUploadPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnableStorage = btnEnableStorage;
    this.gvGallery = gvGallery;
    this.ibBack = ibBack;
    this.pbLoader = pbLoader;
    this.rlGallery = rlGallery;
    this.rlStoragePermission = rlStoragePermission;
    this.tvDocTitle = tvDocTitle;
    this.tvTakePic = tvTakePic;
    this.tvUploadPdf = tvUploadPdf;
  }

  @NonNull
  public static ActivityTrustBadgeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrustBadgeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes to the two-argument overload, which inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrustBadgeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the new
    // view is also added to it.
    return ViewDataBinding.<ActivityTrustBadgeGalleryBinding>inflateInternal(inflater, R.layout.activity_trust_badge_gallery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTrustBadgeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params written on the layout's root are not applied until the view is
    // added to a parent.
    return ViewDataBinding.<ActivityTrustBadgeGalleryBinding>inflateInternal(inflater, R.layout.activity_trust_badge_gallery, null, false, component);
  }

  public static ActivityTrustBadgeGalleryBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrustBadgeGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_trust_badge_gallery.
    return (ActivityTrustBadgeGalleryBinding)bind(component, view, R.layout.activity_trust_badge_gallery);
  }
}
