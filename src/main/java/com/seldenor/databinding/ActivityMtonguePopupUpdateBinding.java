/*
 * Binds the activity_mtongue_popup_update layout, whose root is a RelativeLayout, to typed fields
 * for its text views, image, spinner and a plain view. inflate builds the view tree and passes it
 * to bind, which looks up each child by id in order and throws NullPointerException naming the
 * first one missing; the root is also exposed as mtongueTop.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.seldenor.R;

public final class ActivityMtonguePopupUpdateBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Closebtn;

  @NonNull
  public final TextView Update;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mtextView;

  /**
   * Same object as rootView; bind stores the root under both fields.
   */
  @NonNull
  public final RelativeLayout mtongueTop;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final View view6;

  private ActivityMtonguePopupUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Closebtn, @NonNull TextView Update, @NonNull ImageView imageView,
      @NonNull TextView mtextView, @NonNull RelativeLayout mtongueTop, @NonNull Spinner spinner,
      @NonNull View view6) {
    this.rootView = rootView;
    this.Closebtn = Closebtn;
    this.Update = Update;
    this.imageView = imageView;
    this.mtextView = mtextView;
    this.mtongueTop = mtongueTop;
    this.spinner = spinner;
    this.view6 = view6;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMtonguePopupUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtonguePopupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater; a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mtongue_popup_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMtonguePopupUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so after a break id names the failing view; for example,
    // if Closebtn and Update exist but imageView does not, the message names the imageView id.
    missingId: {
      id = R.id.Closebtn;
      TextView Closebtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Closebtn == null) {
        break missingId;
      }

      id = R.id.Update;
      TextView Update = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Update == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mtextView;
      TextView mtextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mtextView == null) {
        break missingId;
      }

      // The root layout itself is the mtongueTop view
      RelativeLayout mtongueTop = (RelativeLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.view6;
      // Kept as a plain View, so no cast is applied.
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a RelativeLayout root.
      return new ActivityMtonguePopupUpdateBinding((RelativeLayout) rootView, Closebtn, Update,
          imageView, mtextView, mtongueTop, spinner, view6);
    }
    // Converts the stored id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
