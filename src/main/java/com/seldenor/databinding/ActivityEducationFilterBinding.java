/*
 * Holds typed references to the five named views of activity_education_filter: a progress bar, a
 * RecyclerView, a toolbar, its title text and a submit text. Static factories either inflate the
 * layout or attach to an existing view. The overloads without a component argument read the
 * default DataBindingComponent and forward it, and the component-taking overloads call into
 * ViewDataBinding. The subclass created for this layout fills the final fields in the constructor.
 * No layout variable is declared, so callers work with the views directly.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityEducationFilterBinding extends ViewDataBinding {
  public final ProgressBar pbLoader;

  public final RecyclerView rvEducations;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final TextView tvSubmit;

  /**
   * Stores each view passed in by the subclass, and _localFieldCount goes to ViewDataBinding
   * unchanged. The fields are final, so the references stay fixed for the life of the binding.
   */
  public ActivityEducationFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbLoader, RecyclerView rvEducations, Toolbar toolbar,
      TextView toolbarTitle, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoader = pbLoader;
    this.rvEducations = rvEducations;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSubmit = tvSubmit;
  }

  public static ActivityEducationFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @Deprecated
  public static ActivityEducationFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new tree is added to root or whether root only lends layout
    // params, following the usual LayoutInflater rules.
    return ViewDataBinding.<ActivityEducationFilterBinding>inflateInternal(inflater, R.layout.activity_education_filter, root, attachToRoot, component);
  }

  public static ActivityEducationFilterBinding inflate(LayoutInflater inflater) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityEducationFilterBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent and false, so the inflated tree is detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<ActivityEducationFilterBinding>inflateInternal(inflater, R.layout.activity_education_filter, null, false, component);
  }

  public static ActivityEducationFilterBinding bind(View view) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityEducationFilterBinding bind(View view, Object component) {
    // The view should be the root of an inflated activity_education_filter layout, and the result
    // is cast back to this type.
    return (ActivityEducationFilterBinding)bind(component, view, R.layout.activity_education_filter);
  }
}
