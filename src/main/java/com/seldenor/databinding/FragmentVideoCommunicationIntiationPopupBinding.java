/*
 * Exposes typed references to ten views of R.layout.fragment_video_communication_intiation_popup
 * and to vpToastLayout, a VideoEiAcceptUndoBinding, along with static inflate and bind entry
 * points. A subclass maps the tree and passes the references through the protected constructor,
 * which stores each in a public final field. Every inflate overload ends in inflateInternal with
 * this layout id, and every bind overload ends in the inherited bind. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of R.layout.fragment_video_communication_intiation_popup that its callers look up.
 */
public abstract class FragmentVideoCommunicationIntiationPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceSelectionBgHolder;

  @NonNull
  public final TextView deviceSelectionSubmitTv;

  @NonNull
  public final ProgressBar eiPMSubmitLoader;

  @NonNull
  public final TextView eiPMsentContent;

  @NonNull
  public final TextView vcContent1;

  @NonNull
  public final TextView vcContent2;

  /**
   * Typed as CircleImageView, an ImageView subclass, so callers get its methods without a cast.
   */
  @NonNull
  public final CircleImageView vcProfileCiv;

  @NonNull
  public final TextView vcProfileIdTv;

  @NonNull
  public final TextView vcProfileNameTv;

  @NonNull
  public final ImageView videoCallIntiationPopupCloseIv;

  /**
   * Typed as VideoEiAcceptUndoBinding rather than a widget, so its contents are reached through
   * that object's own fields.
   */
  @NonNull
  public final VideoEiAcceptUndoBinding vpToastLayout;

  /**
   * Arguments arrive in the same order as the fields above. The subclass must cast each mapped
   * view to these types, or construction throws ClassCastException.
   */
  protected FragmentVideoCommunicationIntiationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout deviceSelectionBgHolder, TextView deviceSelectionSubmitTv, ProgressBar eiPMSubmitLoader, TextView eiPMsentContent, TextView vcContent1, TextView vcContent2, CircleImageView vcProfileCiv, TextView vcProfileIdTv, TextView vcProfileNameTv, ImageView videoCallIntiationPopupCloseIv, VideoEiAcceptUndoBinding vpToastLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSelectionBgHolder = deviceSelectionBgHolder;
    this.deviceSelectionSubmitTv = deviceSelectionSubmitTv;
    this.eiPMSubmitLoader = eiPMSubmitLoader;
    this.eiPMsentContent = eiPMsentContent;
    this.vcContent1 = vcContent1;
    this.vcContent2 = vcContent2;
    this.vcProfileCiv = vcProfileCiv;
    this.vcProfileIdTv = vcProfileIdTv;
    this.vcProfileNameTv = vcProfileNameTv;
    this.videoCallIntiationPopupCloseIv = videoCallIntiationPopupCloseIv;
    this.vpToastLayout = vpToastLayout;
  }

  @NonNull
  public static FragmentVideoCommunicationIntiationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A non-null parent supplies LayoutParams, and attachToRoot
    // decides whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCommunicationIntiationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal types the result directly, with no cast.
    return ViewDataBinding.<FragmentVideoCommunicationIntiationPopupBinding>inflateInternal(inflater, R.layout.fragment_video_communication_intiation_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCommunicationIntiationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCommunicationIntiationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and not attached, so the returned root has no parent-derived LayoutParams.
    return ViewDataBinding.<FragmentVideoCommunicationIntiationPopupBinding>inflateInternal(inflater, R.layout.fragment_video_communication_intiation_popup, null, false, component);
  }

  public static FragmentVideoCommunicationIntiationPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCommunicationIntiationPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on the view if there is one. Otherwise it maps the view
    // as this layout's root, and the cast narrows the result.
    return (FragmentVideoCommunicationIntiationPopupBinding)bind(component, view, R.layout.fragment_video_communication_intiation_popup);
  }
}
