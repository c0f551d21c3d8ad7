/*
 * Exposes three views of vp_dicsover_layout as final public fields: a TextView, a RecyclerView and
 * a LinearLayout container. The concrete subclass locates them by id and passes them to the
 * constructor, which stores them once. The static inflate and bind overloads create or attach the
 * binding through the base class with R.layout.vp_dicsover_layout. No binding variable is
 * declared, so there is no setter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

/**
 * Views of R.layout.vp_dicsover_layout that its callers look up.
 */
public abstract class VpDicsoverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView seeAllDiswcover;

  @NonNull
  public final RecyclerView vpDiscoverSmililarProfiles;

  @NonNull
  public final LinearLayout vpDiscoverlistContainer;

  protected VpDicsoverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView seeAllDiswcover, RecyclerView vpDiscoverSmililarProfiles, LinearLayout vpDiscoverlistContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeAllDiswcover = seeAllDiswcover;
    this.vpDiscoverSmililarProfiles = vpDiscoverSmililarProfiles;
    this.vpDiscoverlistContainer = vpDiscoverlistContainer;
  }

  @NonNull
  public static VpDicsoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpDicsoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpDicsoverLayoutBinding>inflateInternal(inflater, R.layout.vp_dicsover_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VpDicsoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpDicsoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached.
    return ViewDataBinding.<VpDicsoverLayoutBinding>inflateInternal(inflater, R.layout.vp_dicsover_layout, null, false, component);
  }

  public static VpDicsoverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpDicsoverLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must be this layout's root.
    return (VpDicsoverLayoutBinding)bind(component, view, R.layout.vp_dicsover_layout);
  }
}
