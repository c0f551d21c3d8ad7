/*
 * Gives typed access to seven views of matches_tab_fragment and holds the MatchesTabViewModel
 * variable. The protected constructor stores the views mapped by the subclass. getViewModel
 * returns mViewModel, and setViewModel is left to the subclass, which stores the value and
 * requests a rebind. Bindings come from the inflate overloads, which inflate
 * R.layout.matches_tab_fragment through ViewDataBinding.inflateInternal, or from bind on a view
 * that is already inflated. DataBindingUtil's default component is used where none is given.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.viewmodel.matches.MatchesTabViewModel;

/**
 * Views of R.layout.matches_tab_fragment that its callers look up.
 */
public abstract class MatchesTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnslHeaderContainer;

  @NonNull
  public final FrameLayout flMatchesContainer;

  @NonNull
  public final LinearLayout llMatchesContainer;

  @NonNull
  public final RecyclerView lvRVMatchTabs;

  @NonNull
  public final TextView lvTxtMatchesCount;

  @NonNull
  public final TextView lvTxtViewed;

  @NonNull
  public final TextView lvTxtYetToView;

  @Bindable
  protected MatchesTabViewModel mViewModel;

  /**
   * Receives views in field order. The subclass maps them from their binding slots, for example
   * flMatchesContainer from slot 7 and cnslHeaderContainer from slot 1.
   */
  protected MatchesTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cnslHeaderContainer, FrameLayout flMatchesContainer, LinearLayout llMatchesContainer, RecyclerView lvRVMatchTabs, TextView lvTxtMatchesCount, TextView lvTxtViewed, TextView lvTxtYetToView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslHeaderContainer = cnslHeaderContainer;
    this.flMatchesContainer = flMatchesContainer;
    this.llMatchesContainer = llMatchesContainer;
    this.lvRVMatchTabs = lvRVMatchTabs;
    this.lvTxtMatchesCount = lvTxtMatchesCount;
    this.lvTxtViewed = lvTxtViewed;
    this.lvTxtYetToView = lvTxtYetToView;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable MatchesTabViewModel viewModel);

  /**
   * Returns the last view model set, or null before any has been set.
   */
  @Nullable
  public MatchesTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root lends its layout params to the inflated root even when attachToRoot is false.
   */
  @NonNull
  public static MatchesTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through inflateInternal and becomes the binding's DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchesTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchesTabFragmentBinding>inflateInternal(inflater, R.layout.matches_tab_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so no parent layout params are applied to the root.
   */
  @NonNull
  public static MatchesTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchesTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MatchesTabFragmentBinding>inflateInternal(inflater, R.layout.matches_tab_fragment, null, false, component);
  }

  /**
   * Returns a binding already stored on the view if there is one; otherwise it creates one for
   * this layout.
   */
  public static MatchesTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component to ViewDataBinding.bind and casts the result to this type.
   */
  @Deprecated
  public static MatchesTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchesTabFragmentBinding)bind(component, view, R.layout.matches_tab_fragment);
  }
}
