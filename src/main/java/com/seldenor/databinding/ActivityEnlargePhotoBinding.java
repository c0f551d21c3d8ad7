/*
 * Declares the typed fields of the enlarged-photo binding and the viewmodel slot. There is one
 * field per exposed view, plus the included undo toast's own binding. A subclass fills every field
 * through the constructor and implements setViewmodel, and the getter returns whatever that setter
 * stored. Every static factory reaches the base class's inflateInternal or bind with
 * R.layout.activity_enlarge_photo. The short forms pass DataBindingUtil's default component.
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
import com.seldenor.enlarge.SmoothViewpager;
import com.seldenor.viewmodel.enlargePhoto.EnlargePhotoViewModel;

/**
 * Binding for activity_enlarge_photo, the enlarged photos of a member: the photo pager and its
 * page indicator, the loading and retry states, the action bar at the bottom (interest, message,
 * shortlist, call, view profile) and the undo toast (toastLayout). Its clickable views call the
 * view model's onClick.
 */
public abstract class ActivityEnlargePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView PhotoInfo;

  @NonNull
  public final TextView PhotoTabToRetry;

  @NonNull
  public final android.widget.ProgressBar ProgressBar;

  @NonNull
  public final TextView actionMsg;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final TextView callbtn;

  @NonNull
  public final LinearLayout enlargeActionLayout;

  @NonNull
  public final LinearLayout enlargeBottomLay;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView messagebtn;

  @NonNull
  public final ImageView shortlistIcon;

  @NonNull
  public final LinearLayout shortlistLay;

  @NonNull
  public final TextView shortlistText;

  @NonNull
  public final ImageView tempImageview;

  /**
   * This is a nested binding, not a view. Its own views, such as the two undo buttons, are reached
   * through it, and the subclass keeps its rebinding and lifecycle owner in step with this
   * binding.
   */
  @NonNull
  public final EnEiAcceptUndoBinding toastLayout;

  @NonNull
  public final TextView upgardeText;

  @NonNull
  public final LinearLayout upgradeLay;

  @NonNull
  public final SmoothViewpager viewPager;

  @NonNull
  public final TextView viewProfileText;

  @NonNull
  public final TextView yesbtn;

  /**
   * The subclass's setViewmodel writes this field directly, and it stays null until then. The
   * shared click listener reads it at click time, so clicks before a model is set do nothing.
   */
  public EnlargePhotoViewModel mViewmodel;

  /**
   * Receives every view already cast by the subclass from its bindings array. Each argument's
   * position must match the subclass's call, or a view lands in the wrong field or fails its cast.
   */
  public ActivityEnlargePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView PhotoInfo, TextView PhotoTabToRetry, android.widget.ProgressBar ProgressBar,
      TextView actionMsg, ImageView backicon, TextView callbtn, LinearLayout enlargeActionLayout,
      LinearLayout enlargeBottomLay, TextView indicator, TextView likeText, TextView messagebtn,
      ImageView shortlistIcon, LinearLayout shortlistLay, TextView shortlistText,
      ImageView tempImageview, EnEiAcceptUndoBinding toastLayout, TextView upgardeText,
      LinearLayout upgradeLay, SmoothViewpager viewPager, TextView viewProfileText, TextView yesbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PhotoInfo = PhotoInfo;
    this.PhotoTabToRetry = PhotoTabToRetry;
    this.ProgressBar = ProgressBar;
    this.actionMsg = actionMsg;
    this.backicon = backicon;
    this.callbtn = callbtn;
    this.enlargeActionLayout = enlargeActionLayout;
    this.enlargeBottomLay = enlargeBottomLay;
    this.indicator = indicator;
    this.likeText = likeText;
    this.messagebtn = messagebtn;
    this.shortlistIcon = shortlistIcon;
    this.shortlistLay = shortlistLay;
    this.shortlistText = shortlistText;
    this.tempImageview = tempImageview;
    this.toastLayout = toastLayout;
    this.upgardeText = upgardeText;
    this.upgradeLay = upgradeLay;
    this.viewPager = viewPager;
    this.viewProfileText = viewProfileText;
    this.yesbtn = yesbtn;
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies property 32 and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable EnlargePhotoViewModel viewmodel);

  @Nullable
  public EnlargePhotoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * root gives layout parameters and, when attachToRoot is true, receives the inflated views.
   */
  @NonNull
  public static ActivityEnlargePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnlargePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnlargePhotoBinding>inflateInternal(inflater, R.layout.activity_enlarge_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's own layout parameters are not applied until it
   * is attached somewhere.
   */
  @NonNull
  public static ActivityEnlargePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnlargePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnlargePhotoBinding>inflateInternal(inflater, R.layout.activity_enlarge_photo, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_enlarge_photo layout.
   */
  public static ActivityEnlargePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnlargePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id through the component's mapper, and the result
    // is cast to this class.
    return (ActivityEnlargePhotoBinding)bind(component, view, R.layout.activity_enlarge_photo);
  }
}
