/*
 * Gives typed access to the close ImageView and the two AppCompatTextViews, tvRecord and tvUpload,
 * of dialog_record_video. The static factories without a component read DataBindingUtil's default
 * component and forward it to deprecated overloads. Those overloads pass
 * R.layout.dialog_record_video to ViewDataBinding, which inflates the layout or binds an existing
 * root. The constructor stores the views unchanged.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DialogRecordVideoBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once by the constructor.
   */
  @NonNull
  public final ImageView ivCLose;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvUpload;

  /**
   * ViewDataBinding receives the component, root and observed-field count before ivCLose, tvRecord
   * and tvUpload are stored.
   */
  public DialogRecordVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCLose, AppCompatTextView tvRecord, AppCompatTextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCLose = ivCLose;
    this.tvRecord = tvRecord;
    this.tvUpload = tvUpload;
  }

  /**
   * The defaultComponent local is the component passed on.
   */
  @NonNull
  public static DialogRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DialogRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_record_video under root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<DialogRecordVideoBinding>inflateInternal(inflater, R.layout.dialog_record_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Uses the overload that inflates with no parent and without attaching.
    return inflate(inflater, defaultComponent);
  }

  @NonNull
  @Deprecated
  public static DialogRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the caller must add the returned root to a view tree.
    return ViewDataBinding.<DialogRecordVideoBinding>inflateInternal(inflater, R.layout.dialog_record_video, null, false, component);
  }

  public static DialogRecordVideoBinding bind(@NonNull View view) {
    // reads the default component, which is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static DialogRecordVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated dialog_record_video layout; the binding the library
    // finds by layout id is cast to this type.
    return (DialogRecordVideoBinding)bind(component, view, R.layout.dialog_record_video);
  }
}
