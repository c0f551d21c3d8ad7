/*
 * Holds typed references to the views of matches_fragment, four bindings for included layouts, and
 * the MatchesViewModel variable. The protected constructor stores what the subclass mapped.
 * getViewModel reads mViewModel, while setViewModel is left to the subclass, which also marks the
 * binding dirty. The inflate and bind overloads resolve to ViewDataBinding helpers with
 * R.layout.matches_fragment. Those without a component pass DataBindingUtil's default.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.dashboard.loadingdots.AnimatedDotsView;
import com.seldenor.viewmodel.matches.MatchesViewModel;

/**
 * Views of R.layout.matches_fragment that its callers look up.
 */
public abstract class MatchesFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included matches_comm_undo layout. Its views are reached through it, for
   * example acceptUndoView.myEiUndo.
   */
  @NonNull
  public final MatchesCommUndoBinding acceptUndoView;

  @NonNull
  public final ConstraintLayout cnslMatchesHeader;

  @NonNull
  public final AnimatedDotsView discoverMatchesLoader;

  /**
   * Binding of the included lv_no_profile_edit_pp layout. Its text view is reached through it
   * rather than directly.
   */
  @NonNull
  public final LvNoProfileEditPpBinding editPPView;

  /**
   * Binding of the included ui_add_horo_match_lay layout. Like the other included bindings, it
   * shares this binding's lifecycle owner and rebind pass.
   */
  @NonNull
  public final UiAddHoroMatchLayBinding horoAddView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView lvImgSortRefine;

  @NonNull
  public final RecyclerView lvRVMatches;

  @NonNull
  public final TextView mSearching;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RelativeLayout progbarLayout;

  /**
   * Binding of the included lv_matches_try_again layout. It is the first of the four included
   * bindings that the subclass invalidates and rebinds.
   */
  @NonNull
  public final LvMatchesTryAgainBinding tryAgainView;

  @NonNull
  public final TextView tvMatchesTitle1;

  @NonNull
  public final TextView tvTapToRetry;

  @Bindable
  protected MatchesViewModel mViewModel;

  /**
   * The subclass passes a _localFieldCount of 4, one local field per included binding.
   */
  protected MatchesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MatchesCommUndoBinding acceptUndoView, ConstraintLayout cnslMatchesHeader, AnimatedDotsView discoverMatchesLoader, LvNoProfileEditPpBinding editPPView, UiAddHoroMatchLayBinding horoAddView, ImageView ivDivider, ImageView lvImgSortRefine, RecyclerView lvRVMatches, TextView mSearching, ProgressBar pbLoader, RelativeLayout progbarLayout, LvMatchesTryAgainBinding tryAgainView, TextView tvMatchesTitle1, TextView tvTapToRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptUndoView = acceptUndoView;
    this.cnslMatchesHeader = cnslMatchesHeader;
    this.discoverMatchesLoader = discoverMatchesLoader;
    this.editPPView = editPPView;
    this.horoAddView = horoAddView;
    this.ivDivider = ivDivider;
    this.lvImgSortRefine = lvImgSortRefine;
    this.lvRVMatches = lvRVMatches;
    this.mSearching = mSearching;
    this.pbLoader = pbLoader;
    this.progbarLayout = progbarLayout;
    this.tryAgainView = tryAgainView;
    this.tvMatchesTitle1 = tvMatchesTitle1;
    this.tvTapToRetry = tvTapToRetry;
  }

  /**
   * Implementations store the view model, flag it dirty and request a rebind. A null argument is
   * accepted.
   */
  public abstract void setViewModel(@Nullable MatchesViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null before any call.
   */
  @Nullable
  public MatchesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params to the inflated root even when attachToRoot is false.
   */
  @NonNull
  public static MatchesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to inflateInternal and becomes the binding's DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MatchesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchesFragmentBinding>inflateInternal(inflater, R.layout.matches_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and so no parent layout params.
   */
  @NonNull
  public static MatchesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MatchesFragmentBinding>inflateInternal(inflater, R.layout.matches_fragment, null, false, component);
  }

  /**
   * Reuses a binding already stored on the view, or else creates one for matches_fragment.
   */
  public static MatchesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchesFragmentBinding)bind(component, view, R.layout.matches_fragment);
  }
}
