/*
 * Gives callers a typed handle to the vh_matches_title_content layout with its two TextViews,
 * tvTitle and tvContent, plus static factories. Each non-deprecated inflate or bind fetches
 * DataBindingUtil's default component and calls the deprecated overload. That overload reaches
 * inflateInternal or bind with R.layout.vh_matches_title_content. VhMatchesTitleContentBindingImpl
 * locates the two views and passes them to the constructor, tvContent first.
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
 * Views of R.layout.vh_matches_title_content that its callers look up.
 */
public abstract class VhMatchesTitleContentBinding extends ViewDataBinding {
  /**
   * Lower text view of the pair; set once by the constructor.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Set once by the constructor alongside tvContent.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is tvContent then tvTitle, so a subclass must pass the views in that order or
   * the fields swap.
   */
  protected VhMatchesTitleContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VhMatchesTitleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null when none has been configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMatchesTitleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<VhMatchesTitleContentBinding>inflateInternal(inflater, R.layout.vh_matches_title_content, root, attachToRoot, component);
  }

  @NonNull
  public static VhMatchesTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMatchesTitleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the view is returned unattached for the caller to place.
    return ViewDataBinding.<VhMatchesTitleContentBinding>inflateInternal(inflater, R.layout.vh_matches_title_content, null, false, component);
  }

  public static VhMatchesTitleContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhMatchesTitleContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting succeeds only when view is the root of a vh_matches_title_content inflation.
    return (VhMatchesTitleContentBinding)bind(component, view, R.layout.vh_matches_title_content);
  }
}
