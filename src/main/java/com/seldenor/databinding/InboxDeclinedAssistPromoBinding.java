/*
 * Gives typed access to two views of the inbox_declined_assist_promo layout and provides the ways
 * to create or find its binding. The inflate and bind overloads all end in ViewDataBinding helpers
 * called with R.layout.inbox_declined_assist_promo. The forms without a component pass
 * DataBindingUtil's default one. The concrete subclass hands the located views to the protected
 * constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Binding for the inbox_declined_assist_promo layout: its views by id.
 */
public abstract class InboxDeclinedAssistPromoBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView consultation;

  @NonNull
  public final android.widget.LinearLayout inboxDecAssistLay;

  /**
   * Takes views that are already located. The fields are final, so a binding keeps the same two
   * views for its whole lifetime.
   */
  protected InboxDeclinedAssistPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView consultation,
      android.widget.LinearLayout inboxDecAssistLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultation = consultation;
    this.inboxDecAssistLay = inboxDecAssistLay;
  }

  /**
   * root supplies layout params to the inflated root even when attachToRoot is false.
   */
  @NonNull
  public static InboxDeclinedAssistPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to inflateInternal and reaches the created binding as its
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static InboxDeclinedAssistPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (InboxDeclinedAssistPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inbox_declined_assist_promo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and no parent layout params are applied
   * to its root.
   */
  @NonNull
  public static InboxDeclinedAssistPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDeclinedAssistPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (InboxDeclinedAssistPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inbox_declined_assist_promo, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. DataBindingUtil returns the binding already
   * stored on the view, if there is one, instead of making a second.
   */
  public static InboxDeclinedAssistPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxDeclinedAssistPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (InboxDeclinedAssistPromoBinding) bind(component, view, R.layout.inbox_declined_assist_promo);
  }
}

