/*
 * Holds typed references to the eight views of the activity_edit_profile_popup layout, plus static
 * factories that either inflate that layout or attach to an already inflated view. The overloads
 * without a component argument look up the default DataBindingComponent and pass it to the
 * overloads that take one, and those call into ViewDataBinding. The concrete subclass fills the
 * final fields through the constructor, so the view references are fixed once the binding exists.
 * No layout variable is declared, so the view fields are the whole public state.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityEditProfilePopupBinding extends ViewDataBinding {
  public final ImageView close;

  public final LinearLayout parent;

  public final LinearLayout relativeparent;

  public final TextView tvHeading;

  public final TextView tvMsg;

  public final TextView tvcondition;

  public final TextView tvoffers;

  public final TextView tvok;

  /**
   * Receives views that have already been found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding unchanged, and each view is stored exactly once.
   */
  public ActivityEditProfilePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout parent, LinearLayout relativeparent, TextView tvHeading,
      TextView tvMsg, TextView tvcondition, TextView tvoffers, TextView tvok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.parent = parent;
    this.relativeparent = relativeparent;
    this.tvHeading = tvHeading;
    this.tvMsg = tvMsg;
    this.tvcondition = tvcondition;
    this.tvoffers = tvoffers;
    this.tvok = tvok;
  }

  public static ActivityEditProfilePopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @Deprecated
  public static ActivityEditProfilePopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout with the usual LayoutInflater rules: with attachToRoot
    // true the new tree is added to root, and otherwise root only supplies layout params. It then
    // returns the binding for the new tree.
    return ViewDataBinding.<ActivityEditProfilePopupBinding>inflateInternal(inflater, R.layout.activity_edit_profile_popup, root, attachToRoot, component);
  }

  public static ActivityEditProfilePopupBinding inflate(LayoutInflater inflater) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityEditProfilePopupBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent and false, so the inflated root is not attached anywhere and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityEditProfilePopupBinding>inflateInternal(inflater, R.layout.activity_edit_profile_popup, null, false, component);
  }

  public static ActivityEditProfilePopupBinding bind(View view) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityEditProfilePopupBinding bind(View view, Object component) {
    // The view is expected to be the root of an inflated activity_edit_profile_popup layout, and
    // the looked-up binding is cast back to this type.
    return (ActivityEditProfilePopupBinding)bind(component, view, R.layout.activity_edit_profile_popup);
  }
}
