/*
 * Declares the six views and two bindable variables of the adapter_notes_item binding, plus static
 * factories that inflate or bind one. The views reach their final fields once, through the
 * protected constructor. The note and view model sit in mNoteresult and mViewmodel; abstract
 * setters written by a subclass assign them, and the getters return them as stored. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads in the inherited lookup, all
 * keyed by R.layout.adapter_notes_item, with the default component filled in when none is given.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import de.hdodenhof.circleimageview.CircleImageView;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.seldenor.R;
import com.seldenor.common.ConstantsNew;
import com.seldenor.model.api.entity.NotesFromAPI;
import com.seldenor.viewmodel.notes.NotesItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * Views of R.layout.adapter_notes_item, in the order AdapterNotesItemBindingImpl passes them.
 */
public abstract class AdapterNotesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameContainer;

  @NonNull
  public final ImageView notesArrow;

  @NonNull
  public final ConstraintLayout notesItemCont;

  @NonNull
  public final CircleImageView notesProfile;

  @NonNull
  public final TextView otherInfoContainer;

  @NonNull
  public final ConstraintLayout profileInfoContainer;

  @Bindable
  protected NotesFromAPI mNoteresult;

  @Bindable
  protected NotesItemViewModel mViewmodel;

  /**
   * Views arrive by position. Positions 3 and 6 are both ConstraintLayouts, and 1 and 5 are both
   * TextViews, so swapping either pair still compiles and stores the wrong view.
   */
  protected AdapterNotesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameContainer, ImageView notesArrow, ConstraintLayout notesItemCont, CircleImageView notesProfile, TextView otherInfoContainer, ConstraintLayout profileInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameContainer = nameContainer;
    this.notesArrow = notesArrow;
    this.notesItemCont = notesItemCont;
    this.notesProfile = notesProfile;
    this.otherInfoContainer = otherInfoContainer;
    this.profileInfoContainer = profileInfoContainer;
  }

  /**
   * What storing a note triggers is up to the subclass; getNoteresult just returns the last stored
   * value, or null before any call.
   */
  public abstract void setNoteresult(@Nullable NotesFromAPI noteresult);

  @Nullable
  public NotesFromAPI getNoteresult() {
    return mNoteresult;
  }

  /**
   * Same contract as setNoteresult, applied to the view model that getViewmodel returns.
   */
  public abstract void setViewmodel(@Nullable NotesItemViewModel viewmodel);

  @Nullable
  public NotesItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AdapterNotesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNotesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNotesItemBinding>inflateInternal(inflater, R.layout.adapter_notes_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNotesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNotesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so adding the root to a hierarchy is left to
    // the caller.
    return ViewDataBinding.<AdapterNotesItemBinding>inflateInternal(inflater, R.layout.adapter_notes_item, null, false, component);
  }

  public static AdapterNotesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNotesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_notes_item; the inherited bind picks
    // the binding class for the view it is given.
    return (AdapterNotesItemBinding)bind(component, view, R.layout.adapter_notes_item);
  }
}
