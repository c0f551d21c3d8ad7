/*
 * Gives callers a typed handle to the vh_matches_title layout, exposing its tvTitle view, and
 * static ways to create one. Each non-deprecated inflate and bind passes DataBindingUtil's default
 * component to its deprecated twin. The twins then call inflateInternal or bind with
 * R.layout.vh_matches_title. The subclass VhMatchesTitleBindingImpl finds the view and supplies it
 * to the constructor.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.vh_matches_title that its callers look up.
 */
public abstract class VhMatchesTitleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and not reassigned for the life of the binding.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks;
   * VhMatchesTitleBindingImpl passes 0.
   */
  protected VhMatchesTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VhMatchesTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none has been set, which the @Nullable on the next
    // overload allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMatchesTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<VhMatchesTitleBinding>inflateInternal(inflater, R.layout.vh_matches_title, root, attachToRoot, component);
  }

  @NonNull
  public static VhMatchesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMatchesTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached, so the caller adds the
    // binding's root view to a container itself.
    return ViewDataBinding.<VhMatchesTitleBinding>inflateInternal(inflater, R.layout.vh_matches_title, null, false, component);
  }

  public static VhMatchesTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhMatchesTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated vh_matches_title layout for the cast to this type to
    // hold.
    return (VhMatchesTitleBinding)bind(component, view, R.layout.vh_matches_title);
  }
}
