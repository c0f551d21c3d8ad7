/*
 * Declares the binding type for the activity_video_call_imtermedaite layout: seven view
 * references, one VideoCallViewModel variable held in mVideoviewmodel, and static inflate and bind
 * methods. The constructor only stores the views that the concrete subclass takes from its
 * bindings array. That subclass also implements setVideoviewmodel, which stores the model and
 * schedules a rebind. The overloads without a component look up DataBindingUtil's default
 * component and delegate.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.videoCall.VideoCallViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityVideoCallImtermedaiteBinding extends ViewDataBinding {
  public final LinearLayout chOnlineMembersHolder;

  public final TextView chOnlineMembersTv;

  public final CircleImageView chProfileBgCiv;

  public final CircleImageView chProfileCiv;

  public final RelativeLayout freememPopLayout;

  public final TextView memberName;

  public final TextView upgradeMessage;

  /**
   * Returned by getVideoviewmodel, and read by the concrete class at click time; it stays null
   * until setVideoviewmodel or setVariable supplies a model.
   */
  public VideoCallViewModel mVideoviewmodel;

  public ActivityVideoCallImtermedaiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chOnlineMembersHolder, TextView chOnlineMembersTv,
      CircleImageView chProfileBgCiv, CircleImageView chProfileCiv, RelativeLayout freememPopLayout,
      TextView memberName, TextView upgradeMessage) {
    // _localFieldCount is the number of observable fields the subclass tracks; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chOnlineMembersHolder = chOnlineMembersHolder;
    this.chOnlineMembersTv = chOnlineMembersTv;
    this.chProfileBgCiv = chProfileBgCiv;
    this.chProfileCiv = chProfileCiv;
    this.freememPopLayout = freememPopLayout;
    this.memberName = memberName;
    this.upgradeMessage = upgradeMessage;
  }

  public abstract void setVideoviewmodel(VideoCallViewModel VideoViewModel);

  public VideoCallViewModel getVideoviewmodel() {
    return mVideoviewmodel;
  }

  public static ActivityVideoCallImtermedaiteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @Deprecated
  public static ActivityVideoCallImtermedaiteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds because the binding created for this layout id extends this class.
    return (ActivityVideoCallImtermedaiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_call_imtermedaite, root, attachToRoot, bindingComponent);
  }

  public static ActivityVideoCallImtermedaiteBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityVideoCallImtermedaiteBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return (ActivityVideoCallImtermedaiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_call_imtermedaite, null, false, bindingComponent);
  }

  public static ActivityVideoCallImtermedaiteBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityVideoCallImtermedaiteBinding bind(View view, Object bindingComponent) {
    // Wraps a view already inflated from activity_video_call_imtermedaite instead of inflating a
    // new one.
    return (ActivityVideoCallImtermedaiteBinding)bind(bindingComponent, view, R.layout.activity_video_call_imtermedaite);
  }
}
