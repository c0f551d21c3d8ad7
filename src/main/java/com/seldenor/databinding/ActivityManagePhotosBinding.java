/*
 * Binds the views of the activity_manage_photos layout to typed fields so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order and casts it to its declared type. It
 * wraps the toolbar child in its own MyToolbarBinding, and only then builds the instance through
 * the private constructor. If any lookup comes back null, construction stops and a
 * NullPointerException names the first missing id.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.seldenor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityManagePhotosBinding {
  /**
   * The inflated layout root; it must be a LinearLayout because bind casts the passed view to that
   * type when building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cnslAddVideoBanner;

  @NonNull
  public final ImageView enlargepic;

  @NonNull
  public final RelativeLayout errorLyt;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final FrameLayout flWepApps;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivFemalesafety;

  @NonNull
  public final AppCompatImageView ivTitlePhoto;

  @NonNull
  public final AppCompatImageView ivTitleVideo;

  /**
   * Declared as a plain View, so bind stores the lookup result without any cast.
   */
  @NonNull
  public final View linePhoto;

  @NonNull
  public final View lineVideo;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final GridView managePhotoGrid;

  @NonNull
  public final ViewFlipper managePhotoViewflipper;

  @NonNull
  public final LinearLayout messagetxt;

  @NonNull
  public final TextView noPhotoError;

  @NonNull
  public final ImageView profilePicCurrent;

  @NonNull
  public final RelativeLayout rlManagePhotos;

  @NonNull
  public final RelativeLayout rlManageVideo;

  @NonNull
  public final AppCompatTextView textViewAge;

  @NonNull
  public final AppCompatTextView textViewName;

  /**
   * Holds a nested binding for the included toolbar layout rather than the toolbar view itself;
   * bind builds it from the view found under R.id.toolbar.
   */
  @NonNull
  public final MyToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView totalPhotoCount;

  @NonNull
  public final AppCompatTextView tvTitlePhoto;

  @NonNull
  public final AppCompatTextView tvTitleVideo;

  /**
   * Private so that every instance comes from bind, which has already checked each looked-up view
   * for null before calling it.
   */
  private ActivityManagePhotosBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cnslAddVideoBanner, @NonNull ImageView enlargepic,
      @NonNull RelativeLayout errorLyt, @NonNull FloatingActionButton fabButton,
      @NonNull FrameLayout flWepApps, @NonNull ImageView ivAddVideo,
      @NonNull ImageView ivFemalesafety, @NonNull AppCompatImageView ivTitlePhoto,
      @NonNull AppCompatImageView ivTitleVideo, @NonNull View linePhoto, @NonNull View lineVideo,
      @NonNull LinearLayout llTabs, @NonNull GridView managePhotoGrid,
      @NonNull ViewFlipper managePhotoViewflipper, @NonNull LinearLayout messagetxt,
      @NonNull TextView noPhotoError, @NonNull ImageView profilePicCurrent,
      @NonNull RelativeLayout rlManagePhotos, @NonNull RelativeLayout rlManageVideo,
      @NonNull AppCompatTextView textViewAge, @NonNull AppCompatTextView textViewName,
      @NonNull MyToolbarBinding toolbar, @NonNull AppCompatTextView totalPhotoCount,
      @NonNull AppCompatTextView tvTitlePhoto, @NonNull AppCompatTextView tvTitleVideo) {
    // Each field is final and set only here, so the references never change once bind has returned
    // the instance.
    this.rootView = rootView;
    this.cnslAddVideoBanner = cnslAddVideoBanner;
    this.enlargepic = enlargepic;
    this.errorLyt = errorLyt;
    this.fabButton = fabButton;
    this.flWepApps = flWepApps;
    this.ivAddVideo = ivAddVideo;
    this.ivFemalesafety = ivFemalesafety;
    this.ivTitlePhoto = ivTitlePhoto;
    this.ivTitleVideo = ivTitleVideo;
    this.linePhoto = linePhoto;
    this.lineVideo = lineVideo;
    this.llTabs = llTabs;
    this.managePhotoGrid = managePhotoGrid;
    this.managePhotoViewflipper = managePhotoViewflipper;
    this.messagetxt = messagetxt;
    this.noPhotoError = noPhotoError;
    this.profilePicCurrent = profilePicCurrent;
    this.rlManagePhotos = rlManagePhotos;
    this.rlManageVideo = rlManageVideo;
    this.textViewAge = textViewAge;
    this.textViewName = textViewName;
    this.toolbar = toolbar;
    this.totalPhotoCount = totalPhotoCount;
    this.tvTitlePhoto = tvTitlePhoto;
    this.tvTitleVideo = tvTitleVideo;
  }

  /**
   * Returns the same view that was passed to bind; the views held in the public fields were all
   * found beneath it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and without layout params from a
   * container.
   */
  @NonNull
  public static ActivityManagePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate even when attachToParent is true, then adds the root
   * itself with addView; a non-null parent still lets the inflater build layout params for the
   * root. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityManagePhotosBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only after every required child has been found; otherwise it throws, so
   * callers never get a partly filled instance.
   */
  @NonNull
  public static ActivityManagePhotosBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, and a break jumps past the return
    // to the error path with id still holding that value. Example: if cnslAddVideoBanner and
    // enlargepic are found but error_lyt is not, the break leaves id equal to R.id.error_lyt and
    // the message names that resource.
    missingId: {
      id = R.id.cnslAddVideoBanner;
      // The cast relies on the layout declaring a ConstraintLayout under this id; a view of
      // another type would throw ClassCastException rather than the missing-view error.
      ConstraintLayout cnslAddVideoBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cnslAddVideoBanner == null) {
        break missingId;
      }

      id = R.id.enlargepic;
      ImageView enlargepic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (enlargepic == null) {
        break missingId;
      }

      id = R.id.error_lyt;
      RelativeLayout errorLyt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLyt == null) {
        break missingId;
      }

      id = R.id.fab_button;
      FloatingActionButton fabButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.flWepApps;
      FrameLayout flWepApps = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWepApps == null) {
        break missingId;
      }

      id = R.id.ivAddVideo;
      ImageView ivAddVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_femalesafety;
      ImageView ivFemalesafety = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFemalesafety == null) {
        break missingId;
      }

      id = R.id.ivTitlePhoto;
      AppCompatImageView ivTitlePhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitlePhoto == null) {
        break missingId;
      }

      id = R.id.ivTitleVideo;
      AppCompatImageView ivTitleVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleVideo == null) {
        break missingId;
      }

      id = R.id.linePhoto;
      // No cast here because the field type is View.
      View linePhoto = ViewBindings.findChildViewById(rootView, id);
      if (linePhoto == null) {
        break missingId;
      }

      id = R.id.lineVideo;
      View lineVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineVideo == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.manage_photo_grid;
      GridView managePhotoGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (managePhotoGrid == null) {
        break missingId;
      }

      id = R.id.manage_photo_viewflipper;
      ViewFlipper managePhotoViewflipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (managePhotoViewflipper == null) {
        break missingId;
      }

      id = R.id.messagetxt;
      LinearLayout messagetxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messagetxt == null) {
        break missingId;
      }

      id = R.id.no_photo_error;
      TextView noPhotoError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noPhotoError == null) {
        break missingId;
      }

      id = R.id.profilePic_current;
      ImageView profilePicCurrent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicCurrent == null) {
        break missingId;
      }

      id = R.id.rlManagePhotos;
      RelativeLayout rlManagePhotos = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlManagePhotos == null) {
        break missingId;
      }

      id = R.id.rlManageVideo;
      RelativeLayout rlManageVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlManageVideo == null) {
        break missingId;
      }

      id = R.id.textViewAge;
      AppCompatTextView textViewAge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first checked for presence as a plain view, so a missing toolbar reports
      // its own id; only a present view is passed to MyToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MyToolbarBinding binding_toolbar = MyToolbarBinding.bind(toolbar);

      id = R.id.total_photo_count;
      AppCompatTextView totalPhotoCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvTitlePhoto;
      AppCompatTextView tvTitlePhoto = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoto == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      AppCompatTextView tvTitleVideo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast of rootView requires the layout's root to
      // be a LinearLayout.
      return new ActivityManagePhotosBinding((LinearLayout) rootView, cnslAddVideoBanner, enlargepic,
          errorLyt, fabButton, flWepApps, ivAddVideo, ivFemalesafety, ivTitlePhoto, ivTitleVideo,
          linePhoto, lineVideo, llTabs, managePhotoGrid, managePhotoViewflipper, messagetxt,
          noPhotoError, profilePicCurrent, rlManagePhotos, rlManageVideo, textViewAge, textViewName,
          binding_toolbar, totalPhotoCount, tvTitlePhoto, tvTitleVideo);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // error shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
