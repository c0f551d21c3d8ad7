/*
 * Holds the three id-bearing views of row_id_proof and provides static factories that inflate the
 * layout or bind an existing view to it. Overloads without a component fetch DataBindingUtil's
 * default component and pass it to the deprecated variants. Those variants call ViewDataBinding
 * helpers with R.layout.row_id_proof.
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
 * Base binding for row_id_proof (one ID proof of the spinner: its name plain, or bold when selected, and a divider in the dropdown). It has no variables, and its
 * fields are the id-bearing views of the layout.
 */
public abstract class RowIdProofBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvIdProof;

  @NonNull
  public final TextView tvIdProofBold;

  /**
   * The two TextView parameters share a type, so swapping them would compile but exchange
   * tvIdProof and tvIdProofBold.
   */
  public RowIdProofBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tvIdProof, TextView tvIdProofBold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvIdProof = tvIdProof;
    this.tvIdProofBold = tvIdProofBold;
  }

  @NonNull
  public static RowIdProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIdProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<RowIdProofBinding>inflateInternal(inflater, R.layout.row_id_proof, null, false, component);
  }

  @NonNull
  public static RowIdProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIdProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<RowIdProofBinding>inflateInternal(inflater, R.layout.row_id_proof, root, attachToRoot, component);
  }

  public static RowIdProofBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowIdProofBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from row_id_proof, because the library selects
    // the binding by layout id.
    return (RowIdProofBinding)bind(component, view, R.layout.row_id_proof);
  }
}
