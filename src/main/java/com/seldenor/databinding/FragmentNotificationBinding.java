/*
 * Declares the binding contract for the notification item layout: ten views held as final fields
 * plus two variables, a click handler and a notification item. The setters are abstract, so the
 * concrete subclass can mark itself dirty and schedule a rebind whenever a variable changes. The
 * static inflate and bind overloads resolve R.layout.fragment_notification and cast the result to
 * this type. The overloads without a component fetch the default component first and then delegate
 * to the deprecated component-taking forms.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.notification.NotificationUtil;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  public final LinearLayout ctaAction;

  public final TextView defaultCta;

  public final LinearLayout itemView;

  public final TextView message;

  public final TextView msgTime;

  public final ImageView notifyPic;

  public final CircleImageView prefProfImg;

  public final ImageView primaryAction;

  public final FrameLayout profPicbg;

  public final ImageView secondaryAction;

  /**
   * Read by the subclass each time a bound view is clicked; while it is null, clicks are ignored.
   */
  public NotificationUtil.ItemClickHandler mHandle;

  /**
   * Source of the message text, avatar, icons, background colour and action visibility; while it
   * is null, the subclass binds default values.
   */
  public NotificationUtil.NotificationItem mViewmodel;

  /**
   * The views arrive already located by the subclass's mapped array; only the local field count
   * goes on to the superclass.
   */
  public FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ctaAction, TextView defaultCta, LinearLayout itemView, TextView message,
      TextView msgTime, ImageView notifyPic, CircleImageView prefProfImg, ImageView primaryAction,
      FrameLayout profPicbg, ImageView secondaryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaAction = ctaAction;
    this.defaultCta = defaultCta;
    this.itemView = itemView;
    this.message = message;
    this.msgTime = msgTime;
    this.notifyPic = notifyPic;
    this.prefProfImg = prefProfImg;
    this.primaryAction = primaryAction;
    this.profPicbg = profPicbg;
    this.secondaryAction = secondaryAction;
  }

  /**
   * Implementations store the handler and request a rebind rather than touching the views
   * directly.
   */
  public abstract void setHandle(NotificationUtil.ItemClickHandler Handle);

  public NotificationUtil.ItemClickHandler getHandle() {
    return mHandle;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind so the views update on the
   * next pass.
   */
  public abstract void setViewmodel(NotificationUtil.NotificationItem Viewmodel);

  public NotificationUtil.NotificationItem getViewmodel() {
    return mViewmodel;
  }

  /**
   * These overloads pass the default binding component fetched into the local defaultComponent.
   */
  public static FragmentNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  public static FragmentNotificationBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static FragmentNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_notification and returns the binding the library maps to
    // it; the cast relies on that mapping being this type.
    return (FragmentNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentNotificationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (FragmentNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static FragmentNotificationBinding bind(View view,
      Object component) {
    // Binds to a view that was already inflated from fragment_notification, rather than inflating
    // a new one.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
