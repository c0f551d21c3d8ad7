/*
 * Holds typed references to ten views of R.layout.dash_slot0; the generated subclass sets them
 * once in its constructor and they never change afterwards. Every static inflate and bind method
 * ends in ViewDataBinding's inflateInternal or bind with that layout id. The forms that take no
 * component fill in DataBindingUtil's default component and forward to the component-taking forms,
 * so all creation goes through two calls.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.dash_slot0 that its callers look up.
 */
public abstract class DashSlot0Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMoreMatches;

  @NonNull
  public final ImageView ivProfile1;

  @NonNull
  public final ImageView ivProfile2;

  @NonNull
  public final ImageView ivProfile4;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvSec;

  /**
   * Parameters come in the same order as the fields, which is alphabetical. A subclass must pass
   * each view in exactly that position, because the fields are final and are assigned only here.
   */
  protected DashSlot0Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMoreMatches, ImageView ivProfile1, ImageView ivProfile2, ImageView ivProfile4, TextView tvHr, TextView tvMinute, TextView tvName1, TextView tvName2, TextView tvName4, TextView tvSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoreMatches = ivMoreMatches;
    this.ivProfile1 = ivProfile1;
    this.ivProfile2 = ivProfile2;
    this.ivProfile4 = ivProfile4;
    this.tvHr = tvHr;
    this.tvMinute = tvMinute;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName4 = tvName4;
    this.tvSec = tvSec;
  }

  /**
   * With a parent and attachToRoot false, the parent only supplies layout params for the root;
   * with true, the inflated root is also added to it.
   */
  @NonNull
  public static DashSlot0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashSlot0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashSlot0Binding>inflateInternal(inflater, R.layout.dash_slot0, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_* attributes on the XML root have no parent to resolve
   * them.
   */
  @NonNull
  public static DashSlot0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashSlot0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DashSlot0Binding>inflateInternal(inflater, R.layout.dash_slot0, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dash_slot0. The cast in the two-argument form
   * holds only for a view from that layout.
   */
  public static DashSlot0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashSlot0Binding bind(@NonNull View view, @Nullable Object component) {
    return (DashSlot0Binding)bind(component, view, R.layout.dash_slot0);
  }
}
