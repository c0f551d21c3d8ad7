/*
 * Holds the notes screen's views, the included toolbar and try-again bindings, and a
 * NotesViewModel slot. Static inflate and bind methods build an instance from
 * R.layout.activity_notes, using the default DataBindingComponent when the caller passes none.
 * setViewmodel is abstract and ActivityNotesBindingImpl supplies it.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.R;
import com.seldenor.viewmodel.notes.NotesViewModel;

public abstract class ActivityNotesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notesList;

  @NonNull
  public final ProgressBar notesProgress;

  @NonNull
  public final SwipeRefreshLayout notesSwipeContainer;

  /**
   * An included layout, so this is a binding object and its own views are reached through it, not
   * a View.
   */
  @NonNull
  public final MyToolbarNewBinding toolbar;

  @NonNull
  public final TryAgainScreenNewBinding tryagainCont;

  /**
   * Written by setViewmodel in the subclass and read back by getViewmodel; null until something
   * stores a value.
   */
  public NotesViewModel mViewmodel;

  public ActivityNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notesList, ProgressBar notesProgress, SwipeRefreshLayout notesSwipeContainer,
      MyToolbarNewBinding toolbar, TryAgainScreenNewBinding tryagainCont) {
    // _localFieldCount sizes the base class's table of observed fields; ActivityNotesBindingImpl
    // passes 2, one for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.notesList = notesList;
    this.notesProgress = notesProgress;
    this.notesSwipeContainer = notesSwipeContainer;
    this.toolbar = toolbar;
    this.tryagainCont = tryagainCont;
  }

  public abstract void setViewmodel(@Nullable NotesViewModel viewmodel);

  @Nullable
  public NotesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters. The binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, R.layout.activity_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so those set on
    // the layout's root element are not applied.
    return ViewDataBinding.<ActivityNotesBinding>inflateInternal(inflater, R.layout.activity_notes, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_notes layout, since the lookup goes by that
   * layout id.
   */
  public static ActivityNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotesBinding)bind(component, view, R.layout.activity_notes);
  }
}
