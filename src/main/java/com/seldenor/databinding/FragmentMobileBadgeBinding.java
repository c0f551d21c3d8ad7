/*
 * Declares the typed handle for the mobile badge screen, which exposes only two nested bindings,
 * the next-set and verified badge views, both set once in the constructor. Static factories
 * inflate fragment_mobile_badge or attach to a view already inflated from it, using the default
 * component or one the caller supplies.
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

public abstract class FragmentMobileBadgeBinding extends ViewDataBinding {
  @NonNull
  public final BadgeNextSetBinding cnslNextBadges;

  @NonNull
  public final BadgeVerifiedViewBinding verifiedView;

  /**
   * _localFieldCount comes from the concrete subclass and sizes the base's table of observed
   * fields.
   */
  public FragmentMobileBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeNextSetBinding cnslNextBadges, BadgeVerifiedViewBinding verifiedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslNextBadges = cnslNextBadges;
    this.verifiedView = verifiedView;
  }

  @NonNull
  public static FragmentMobileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload, so the tree is inflated without a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMobileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new tree under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMobileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileBadgeBinding>inflateInternal(inflater, R.layout.fragment_mobile_badge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMobileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileBadgeBinding>inflateInternal(inflater, R.layout.fragment_mobile_badge, null, false, component);
  }

  public static FragmentMobileBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMobileBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose this screen's concrete binding for view; the result is
    // then cast to this type.
    return (FragmentMobileBadgeBinding)bind(component, view, R.layout.fragment_mobile_badge);
  }
}
