/*
 * Exposes three views of hobbies_intermedaite, a submit TextView, a close ImageView and a
 * RecyclerView, plus a bindable mViewmodel of type HobbiesIntemediateViewModel. A subclass passes
 * the views to the protected constructor and implements setViewmodel. The static inflate and bind
 * methods resolve R.layout.hobbies_intermedaite with DataBindingUtil.getDefaultComponent() unless
 * a component is passed.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.viewmodel.adddetail.HobbiesIntemediateViewModel;

/**
 * Views of R.layout.hobbies_intermedaite that its callers look up.
 */
public abstract class HobbiesIntermedaiteBinding extends ViewDataBinding {
  /**
   * Named after the view id SubmitBtn as it stands; though a TextView, the subclass sets its click
   * listener together with closeBtn's.
   */
  @NonNull
  public final TextView SubmitBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView hobbiesRecycleView;

  @Bindable
  protected HobbiesIntemediateViewModel mViewmodel;

  /**
   * The view arguments are assigned positionally, so the subclass must pass them in this order.
   */
  protected HobbiesIntermedaiteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView SubmitBtn, ImageView closeBtn, RecyclerView hobbiesRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SubmitBtn = SubmitBtn;
    this.closeBtn = closeBtn;
    this.hobbiesRecycleView = hobbiesRecycleView;
  }

  /**
   * The subclass stores the model and schedules a rebind; getViewmodel below returns null until
   * this has been called.
   */
  public abstract void setViewmodel(@Nullable HobbiesIntemediateViewModel viewmodel);

  @Nullable
  public HobbiesIntemediateViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static HobbiesIntermedaiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HobbiesIntermedaiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HobbiesIntermedaiteBinding>inflateInternal(inflater, R.layout.hobbies_intermedaite, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static HobbiesIntermedaiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HobbiesIntermedaiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HobbiesIntermedaiteBinding>inflateInternal(inflater, R.layout.hobbies_intermedaite, null, false, component);
  }

  /**
   * Binds an existing view as the root of hobbies_intermedaite; the base bind's result is cast to
   * this type.
   */
  public static HobbiesIntermedaiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HobbiesIntermedaiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (HobbiesIntermedaiteBinding)bind(component, view, R.layout.hobbies_intermedaite);
  }
}
