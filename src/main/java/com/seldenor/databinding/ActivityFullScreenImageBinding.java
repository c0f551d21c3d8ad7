package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.trustbadge.TrustFullScreenImageViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
  * DataBinder for the layout file `layout/activity_full_screen_image.xml`.
 */
public abstract class ActivityFullScreenImageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatImageButton backClose;
  @Nullable
  public final ImageView ivPreview;
  @NonNull
  public final TextView viewTitle;

  /**
   * The views arrive in this parameter order from the subclass constructor's casts. Reordering
   * here means reordering those casts as well.
   */
  public ActivityFullScreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backClose, ImageView ivPreview,
      TextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backClose = backClose;
    this.ivPreview = ivPreview;
    this.viewTitle = viewTitle;
  }


  /**
   * The implementation stores the view model for the click callbacks. Passing null turns those
   * callbacks into no-ops.
   */
  public abstract void setViewModel(@Nullable TrustFullScreenImageViewModel ViewModel);


    /**
     * Gets the ViewModel.
     */
  @Nullable
  public TrustFullScreenImageViewModel getViewModel() {
    // Returns the last value passed to setViewModel. It is null until one has been set.
    return mViewModel;
  }
  @Nullable
  public TrustFullScreenImageViewModel mViewModel;

  /**
   * Inflates the layout without a parent, using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate this view
   * @param component The binding component or null
   * @return The inflated binding
   */
  @Deprecated
  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params from the XML are not
    // resolved against any parent.
    return (ActivityFullScreenImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen_image, null, false, component);
  }
    /**
     * Inflates the layout without a parent, with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate this view
     * @return The inflated binding
     */
  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
      // Passes the default component on to the deprecated overload, so both overloads inflate the same
      // way.
      return inflate(inflater, defaultComponent);
  }
    /**
     * Inflates the layout using the given binding component.
     *
     * @param inflater The LayoutInflater used to inflate this view
     * @param component The binding component or null
     * @return The inflated binding
     */
  @Deprecated
  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is not null.
    return (ActivityFullScreenImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen_image, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with the default binding component.
   *
   * @param inflater LayoutInflater object to inflate the resource.
   * @param root Optional parent of the inflated hierarchy
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * @return The inflated binding
   */
  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
      // Delegates with the default component. root and attachToRoot are passed through unchanged.
      return inflate(inflater, root, attachToRoot, defaultComponent);
  }
    /**
     * Binds to an already inflated view using the given binding component.
     *
     * @param view The root View of an inflated layout.
     * @param component The binding component or null
     * @return The binding for the given View.
     */
  @Deprecated
  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The layout id decides which binding class is created for the given view.
    return (ActivityFullScreenImageBinding)ViewDataBinding.bind(component, view, R.layout.activity_full_screen_image);
  }
/**
 * Binds to an already inflated view with the default binding component.
 *
 * @param view The root View of an inflated layout.
 * @return The binding for the given View.
 */
  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds with the default component. The view must already have been inflated from
    // activity_full_screen_image.
    return bind(view, defaultComponent);
  }
}
