/*
 * Gives typed access to the four views of the pdf_item layout (a divider, the holder row, an icon
 * and a text view) and creates or attaches such bindings through static factories. Each inflate
 * overload funnels into inflateInternal with R.layout.pdf_item, taking the binding component from
 * DataBindingUtil when the caller gives none, while bind wraps a view tree that already exists.
 * The concrete subclass finds the views and hands them to the constructor, so callers only read
 * the final fields.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

@SuppressWarnings("unchecked")
public abstract class PdfItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final AppCompatImageView icpdf;

  @NonNull
  public final AppCompatTextView tvPdf;

  /**
   * Stores the views exactly as the subclass passes them, and hands _localFieldCount on as the
   * number of observed fields.
   */
  public PdfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      LinearLayout holder,
      AppCompatImageView icpdf,
      AppCompatTextView tvPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.holder = holder;
    this.icpdf = icpdf;
    this.tvPdf = tvPdf;
  }

  /**
   * With attachToRoot true and a non-null root the new row is added to root; with false, root only
   * supplies layout parameters.
   */
  public static PdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdfItemBinding>inflateInternal(inflater, R.layout.pdf_item, root, attachToRoot, component);
  }

  public static PdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PdfItemBinding>inflateInternal(inflater, R.layout.pdf_item, null, false, component);
  }

  public static PdfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PdfItemBinding)bind(component, view, R.layout.pdf_item);
  }
}
