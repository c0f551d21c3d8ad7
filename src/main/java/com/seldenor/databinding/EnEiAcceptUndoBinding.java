/*
 * Abstract binding for en_ei_accept_undo that holds six view references and no variables. The
 * constructor only stores the views. The inflate and bind overloads send the layout id to
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component when none
 * is given. Unlike the ei_accept_undo binding, ViewUndo here is a TextView, and a plain View,
 * toastDivider, is added.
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
 * Binding for en_ei_accept_undo, the undo toast of the enlarged photos: the result line, the
 * undo buttons for an interest and for a message, and the divider between them.
 */
public abstract class EnEiAcceptUndoBinding extends ViewDataBinding {
  @NonNull
  public final TextView ViewUndo;

  @NonNull
  public final LinearLayout eiAcceptUndo;

  @NonNull
  public final TextView myEiResult;

  @NonNull
  public final TextView myEiUndo;

  @NonNull
  public final TextView myPmUndo;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View toastDivider;

  /**
   * Arguments follow field order. ViewUndo, myEiResult, myEiUndo and myPmUndo are all TextViews,
   * so a misordered call still compiles.
   */
  public EnEiAcceptUndoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ViewUndo, LinearLayout eiAcceptUndo, TextView myEiResult, TextView myEiUndo,
      TextView myPmUndo, View toastDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewUndo = ViewUndo;
    this.eiAcceptUndo = eiAcceptUndo;
    this.myEiResult = myEiResult;
    this.myEiUndo = myEiUndo;
    this.myPmUndo = myPmUndo;
    this.toastDivider = toastDivider;
  }

  /**
   * With attachToRoot true, the inflated root is also added to root.
   */
  @NonNull
  public static EnEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EnEiAcceptUndoBinding>inflateInternal(inflater, R.layout.en_ei_accept_undo, root, attachToRoot, component);
  }

  @NonNull
  public static EnEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnEiAcceptUndoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and the root is not attached.
    return ViewDataBinding.<EnEiAcceptUndoBinding>inflateInternal(inflater, R.layout.en_ei_accept_undo, null, false, component);
  }

  public static EnEiAcceptUndoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnEiAcceptUndoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from en_ei_accept_undo for the cast to succeed.
    return (EnEiAcceptUndoBinding)bind(component, view, R.layout.en_ei_accept_undo);
  }
}
