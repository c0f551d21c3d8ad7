/*
 * Holds typed references to the id-bearing views of the activity_feed_back layout, plus a bindable
 * viewModel slot typed as FeedBackActivity. Its static factories either inflate that layout or
 * wrap a view already inflated from it. Every factory path ends in ViewDataBinding's
 * inflateInternal or bind. Because this class is abstract, the object those return is a concrete
 * subclass, which fills the final fields through the protected constructor.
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
 * Binding for the activity_feed_back layout: its views by id.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView feedBackSubmitbutton;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText feedbackIp;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout feedbackTIP;

  /**
   * Typed as plain View, so whatever widget class the layout uses under this id fits the field.
   */
  @NonNull
  public final android.view.View feedbackemptyView;

  @NonNull
  public final android.widget.TextView ratingbarHeader;

  @NonNull
  public final android.widget.TextView ratingbarTitle;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields by
   * it. The view arguments arrive in the same order as the fields above.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView feedBackSubmitbutton,
      com.google.android.material.textfield.TextInputEditText feedbackIp,
      com.google.android.material.textfield.TextInputLayout feedbackTIP,
      android.view.View feedbackemptyView,
      android.widget.TextView ratingbarHeader,
      android.widget.TextView ratingbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedBackSubmitbutton = feedBackSubmitbutton;
    this.feedbackIp = feedbackIp;
    this.feedbackTIP = feedbackTIP;
    this.feedbackemptyView = feedbackemptyView;
    this.ratingbarHeader = ratingbarHeader;
    this.ratingbarTitle = ratingbarTitle;
  }

  /**
   * Supplies DataBindingUtil's default binding component and defers to the four-argument overload,
   * so callers need not pass one.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding created for
    // R.layout.activity_feed_back. When attachToRoot is true, the inflated root is added to root,
    // as with LayoutInflater.
    return (ActivityFeedBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params the root would take from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFeedBackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_feed_back instead of inflating a new tree.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding) bind(component, view, R.layout.activity_feed_back);
  }

  @androidx.databinding.Bindable
  protected com.seldenor.ui.FeedBackActivity mViewModel;

  /**
   * Abstract here, so the concrete binding decides how the value is stored and which views it
   * updates. Null is accepted.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.seldenor.ui.FeedBackActivity viewModel);

  @androidx.annotation.Nullable
  public com.seldenor.ui.FeedBackActivity getViewModel() {
    return mViewModel;
  }
}
