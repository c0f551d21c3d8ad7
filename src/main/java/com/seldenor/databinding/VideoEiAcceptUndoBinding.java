/*
 * Declares five final view fields of the accept-undo layout and the static inflate and bind
 * overloads that produce the binding. Inflation goes through inflateInternal with
 * R.layout.video_ei_accept_undo, and bind wraps a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * sibling.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.video_ei_accept_undo that its callers look up.
 */
public abstract class VideoEiAcceptUndoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ViewUndo;

  @NonNull
  public final LinearLayout eiAcceptUndo;

  @NonNull
  public final TextView myEiResult;

  @NonNull
  public final TextView myEiUndo;

  @NonNull
  public final TextView myPmUndo;

  /**
   * Arguments follow the field order here, not the slot order: the subclass passes slot 5 first,
   * for ViewUndo, and then slots 1 to 4.
   */
  protected VideoEiAcceptUndoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ViewUndo, LinearLayout eiAcceptUndo, TextView myEiResult, TextView myEiUndo, TextView myPmUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewUndo = ViewUndo;
    this.eiAcceptUndo = eiAcceptUndo;
    this.myEiResult = myEiResult;
    this.myEiUndo = myEiUndo;
    this.myPmUndo = myPmUndo;
  }

  @NonNull
  public static VideoEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoEiAcceptUndoBinding>inflateInternal(inflater, R.layout.video_ei_accept_undo, root, attachToRoot, component);
  }

  @NonNull
  public static VideoEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached root.
    return ViewDataBinding.<VideoEiAcceptUndoBinding>inflateInternal(inflater, R.layout.video_ei_accept_undo, null, false, component);
  }

  public static VideoEiAcceptUndoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoEiAcceptUndoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding to this type; the lookup is keyed by
    // R.layout.video_ei_accept_undo.
    return (VideoEiAcceptUndoBinding)bind(component, view, R.layout.video_ei_accept_undo);
  }
}
