/*
 * Declares typed view references and an UnifiedSearchViewModel slot for
 * R.layout.activity_unified_search, with static inflate and bind factories. The search field,
 * close button, loader, result list and two text views are exposed as final public fields. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass this layout id to inflateInternal or bind.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.modifiedunified.UnifiedSearchViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class ActivityUnifiedSearchBinding extends ViewDataBinding {
  public final AppCompatEditText etSearchKeyword;

  public final AppCompatImageButton ibClose;

  public final ProgressBar pbLoader;

  public final RecyclerView rvProfiles;

  public final TextView tvNoResult;

  public final TextView tvSearch;

  /**
   * Set only through the abstract setViewModel. getViewModel returns it, and it is null until a
   * model is set.
   */
  public UnifiedSearchViewModel mViewModel;

  /**
   * The subclass supplies each view from its mapped array in this parameter order, and each is
   * assigned once.
   */
  public ActivityUnifiedSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearchKeyword, AppCompatImageButton ibClose,
      ProgressBar pbLoader, RecyclerView rvProfiles, TextView tvNoResult, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchKeyword = etSearchKeyword;
    this.ibClose = ibClose;
    this.pbLoader = pbLoader;
    this.rvProfiles = rvProfiles;
    this.tvNoResult = tvNoResult;
    this.tvSearch = tvSearch;
  }

  /**
   * Left abstract so the concrete binding controls how a new model marks the binding dirty.
   */
  public abstract void setViewModel(UnifiedSearchViewModel viewModel);

  public UnifiedSearchViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityUnifiedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes the default component on to the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  /**
   * Inflates unattached, because the deprecated overload receives a null parent and false.
   */
  public static ActivityUnifiedSearchBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityUnifiedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates through DataBindingUtil and casts the binding it returns for this
    // layout id.
    return ViewDataBinding.<ActivityUnifiedSearchBinding>inflateInternal(inflater, R.layout.activity_unified_search, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityUnifiedSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityUnifiedSearchBinding>inflateInternal(inflater, R.layout.activity_unified_search, null, false, component);
  }

  /**
   * The view must be the root of this layout, or the cast in the deprecated overload fails.
   */
  public static ActivityUnifiedSearchBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityUnifiedSearchBinding bind(View view, Object component) {
    // ViewDataBinding.bind looks up the binding class for the layout id; the explicit cast narrows
    // it to this type.
    return (ActivityUnifiedSearchBinding)bind(component, view, R.layout.activity_unified_search);
  }
}
