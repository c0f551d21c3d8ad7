/*
 * Declares the binding type for the activity_video_call_notification layout, exposing six views
 * and a VideoCallNotificationViewModel variable held in mVideoviewmodel. The constructor only
 * stores view references handed in by a concrete subclass, and setVideoviewmodel is left abstract
 * for that subclass to implement. The static inflate and bind methods resolve this layout id
 * through ViewDataBinding, and the overloads that take no component look up DataBindingUtil's
 * default one.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.viewmodel.videoCall.VideoCallNotificationViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityVideoCallNotificationBinding extends ViewDataBinding {
  public final Button SubmitBtn;

  public final RecyclerView benifitsRecycleView;

  public final AppCompatImageView closeBtn;

  public final LinearLayout videoIntermediateLayout;

  public final AppCompatTextView videocallheader;

  public final TextView videocallsubtitle;

  /**
   * Returned unchanged by getVideoviewmodel; it stays null until a model is supplied.
   */
  public VideoCallNotificationViewModel mVideoviewmodel;

  public ActivityVideoCallNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button SubmitBtn, RecyclerView benifitsRecycleView,
      AppCompatImageView closeBtn, LinearLayout videoIntermediateLayout,
      AppCompatTextView videocallheader, TextView videocallsubtitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.SubmitBtn = SubmitBtn;
    this.benifitsRecycleView = benifitsRecycleView;
    this.closeBtn = closeBtn;
    this.videoIntermediateLayout = videoIntermediateLayout;
    this.videocallheader = videocallheader;
    this.videocallsubtitle = videocallsubtitle;
  }

  /**
   * A subclass must store the model here and decide how the views react to it.
   */
  public abstract void setVideoviewmodel(VideoCallNotificationViewModel VideoViewModel);

  public VideoCallNotificationViewModel getVideoviewmodel() {
    return mVideoviewmodel;
  }

  public static ActivityVideoCallNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @Deprecated
  public static ActivityVideoCallNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds because the binding created for this layout id extends this class;
    // attachToRoot decides whether the inflated root is added to root.
    return (ActivityVideoCallNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_call_notification, root, attachToRoot, bindingComponent);
  }

  public static ActivityVideoCallNotificationBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityVideoCallNotificationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent is given, so the inflated root comes back detached.
    return (ActivityVideoCallNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_call_notification, null, false, bindingComponent);
  }

  public static ActivityVideoCallNotificationBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityVideoCallNotificationBinding bind(View view, Object bindingComponent) {
    // Expects a view inflated from activity_video_call_notification, and wraps its existing views
    // instead of inflating new ones.
    return (ActivityVideoCallNotificationBinding)bind(bindingComponent, view, R.layout.activity_video_call_notification);
  }
}
