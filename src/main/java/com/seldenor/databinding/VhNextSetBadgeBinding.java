/*
 * Gives callers a typed handle to the vh_next_set_badge layout, whose single exposed view is
 * tvNextBadge, plus static factories. The one-argument and three-argument inflate overloads, and
 * the one-argument bind, pass DataBindingUtil's default component to deprecated overloads. Those
 * overloads call inflateInternal or bind with R.layout.vh_next_set_badge.
 * VhNextSetBadgeBindingImpl supplies tvNextBadge through the constructor.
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
 * Base binding for vh_next_set_badge (one badge of the next set to earn). It has no variables, and its
 * fields are the id-bearing views of the layout.
 */
public abstract class VhNextSetBadgeBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor.
   */
  @NonNull
  public final TextView tvNextBadge;

  /**
   * _localFieldCount is the number of observable fields tracked; VhNextSetBadgeBindingImpl passes
   * 0.
   */
  public VhNextSetBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNextBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNextBadge = tvNextBadge;
  }

  @NonNull
  public static VhNextSetBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which may be null when none is set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhNextSetBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view for the caller to place.
    return ViewDataBinding.<VhNextSetBadgeBinding>inflateInternal(inflater, R.layout.vh_next_set_badge, null, false, component);
  }

  @NonNull
  public static VhNextSetBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhNextSetBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<VhNextSetBadgeBinding>inflateInternal(inflater, R.layout.vh_next_set_badge, root, attachToRoot, component);
  }

  public static VhNextSetBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhNextSetBadgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated vh_next_set_badge layout for the cast to hold.
    return (VhNextSetBadgeBinding)bind(component, view, R.layout.vh_next_set_badge);
  }
}
