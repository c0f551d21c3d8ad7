/*
 * Exposes six views of matches_comm_undo, two LinearLayouts and four TextViews, as final fields.
 * The protected constructor fills them once from the subclass's mapped views. A binding is created
 * through the inflate overloads, which inflate R.layout.matches_comm_undo via
 * ViewDataBinding.inflateInternal, or through bind on a view that is already inflated. Overloads
 * without a component pass DataBindingUtil's default one.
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
 * Views of R.layout.matches_comm_undo that its callers look up.
 */
public abstract class MatchesCommUndoBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView myReqUndo;

  /**
   * Arguments come in field order, not in the layout's slot order. The subclass does the
   * reordering, so, for example, ViewUndo arrives from slot 6.
   */
  protected MatchesCommUndoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ViewUndo, LinearLayout eiAcceptUndo, TextView myEiResult, TextView myEiUndo, TextView myPmUndo, TextView myReqUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewUndo = ViewUndo;
    this.eiAcceptUndo = eiAcceptUndo;
    this.myEiResult = myEiResult;
    this.myEiUndo = myEiUndo;
    this.myPmUndo = myPmUndo;
    this.myReqUndo = myReqUndo;
  }

  /**
   * root lends its layout params to the inflated root even when attachToRoot is false.
   */
  @NonNull
  public static MatchesCommUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through inflateInternal and becomes the binding's DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchesCommUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchesCommUndoBinding>inflateInternal(inflater, R.layout.matches_comm_undo, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and its root gets no parent layout params.
   */
  @NonNull
  public static MatchesCommUndoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchesCommUndoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MatchesCommUndoBinding>inflateInternal(inflater, R.layout.matches_comm_undo, null, false, component);
  }

  /**
   * Returns the binding already stored on the view if there is one; otherwise it creates one for
   * this layout.
   */
  public static MatchesCommUndoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to ViewDataBinding.bind and the result is cast to this type.
   */
  @Deprecated
  public static MatchesCommUndoBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchesCommUndoBinding)bind(component, view, R.layout.matches_comm_undo);
  }
}
