/*
 * Gives callers a typed handle to the vh_mutual_match layout, exposing six views: a profile image,
 * two LinearLayouts and three TextViews. It also offers the static factories that produce one. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.vh_mutual_match. VhMutualMatchBindingImpl finds the views by id and passes them into
 * the constructor in the order it declares.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.vh_mutual_match that its callers look up.
 */
public abstract class VhMutualMatchBinding extends ViewDataBinding {
  /**
   * Each of the six view fields is final and assigned only in the constructor.
   */
  @NonNull
  public final ImageView ivProfilePic;

  /**
   * Container view set by the constructor along with the other five.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Second LinearLayout, filled from the same constructor call.
   */
  @NonNull
  public final LinearLayout llViewAll;

  /**
   * Assigned in the constructor together with the other text views.
   */
  @NonNull
  public final TextView tvBasicDetails;

  /**
   * Set from the fifth view argument of the constructor.
   */
  @NonNull
  public final TextView tvMatchCount;

  /**
   * Set from the last view argument of the constructor.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The views arrive alphabetically by field name, so a subclass must follow this order, not the
   * layout's id order.
   */
  protected VhMutualMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProfilePic, LinearLayout llContent, LinearLayout llViewAll, TextView tvBasicDetails, TextView tvMatchCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfilePic = ivProfilePic;
    this.llContent = llContent;
    this.llViewAll = llViewAll;
    this.tvBasicDetails = tvBasicDetails;
    this.tvMatchCount = tvMatchCount;
    this.tvName = tvName;
  }

  @NonNull
  public static VhMutualMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMutualMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<VhMutualMatchBinding>inflateInternal(inflater, R.layout.vh_mutual_match, root, attachToRoot, component);
  }

  @NonNull
  public static VhMutualMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMutualMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is left for the caller to add to a container.
    return ViewDataBinding.<VhMutualMatchBinding>inflateInternal(inflater, R.layout.vh_mutual_match, null, false, component);
  }

  public static VhMutualMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhMutualMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated vh_mutual_match layout.
    return (VhMutualMatchBinding)bind(component, view, R.layout.vh_mutual_match);
  }
}
