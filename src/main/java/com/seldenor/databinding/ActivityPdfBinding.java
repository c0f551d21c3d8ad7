/*
 * Gives typed access to three views of activity_pdf, an ImageButton, a ProgressBar and a
 * RecyclerView, and offers factories that inflate the layout or wrap a view already inflated from
 * it. Overloads without a component pass DataBindingUtil's default one on. Every path ends in
 * ViewDataBinding, which returns the concrete subclass that fills the fields.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

/**
 * Base binding for activity_pdf (its back button, the loader shown while the PDF is rendered and the list of rendered pages). It has no variables, and its
 * fields are the id-bearing views of the layout.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView pdfRecycleView;

  /**
   * Public, but the class is abstract, so only a subclass can call it. The views arrive in field
   * order: ibBack, then pbLoader, then pdfRecycleView.
   */
  public ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ProgressBar pbLoader, RecyclerView pdfRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.pbLoader = pbLoader;
    this.pdfRecycleView = pdfRecycleView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree, with no root and no attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type directly.
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload. When attachToRoot is
    // true, the inflated root is added as a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  public static ActivityPdfBinding bind(@NonNull View view) {
    // Binds an existing activity_pdf view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's protected static bind with this layout id. The cast narrows
    // its result.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
