package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.trustbadge.TrustImagePickerViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
  * DataBinder for the layout file `layout/activity_image_pick.xml`.
 */
public abstract class ActivityImagePickBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View actionbarBg;
  @NonNull
  public final AppCompatImageButton backClose;
  /**
   * This is a nested binding for an included layout, so its views are reached through this object.
   */
  @NonNull
  public final BottomSheetGalleryBinding bottomLayout;
  @NonNull
  public final TextView cameraTitle;
  @NonNull
  public final FrameLayout flCameraContainer;
  @NonNull
  public final RecyclerView rvStorageGallery;
  @NonNull
  public final TextView tvTakePic;

  /**
   * The seven views arrive in this parameter order from the subclass constructor's casts.
   */
  public ActivityImagePickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionbarBg, AppCompatImageButton backClose, BottomSheetGalleryBinding bottomLayout,
      TextView cameraTitle, FrameLayout flCameraContainer, RecyclerView rvStorageGallery,
      TextView tvTakePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBg = actionbarBg;
    this.backClose = backClose;
    this.bottomLayout = bottomLayout;
    this.cameraTitle = cameraTitle;
    this.flCameraContainer = flCameraContainer;
    this.rvStorageGallery = rvStorageGallery;
    this.tvTakePic = tvTakePic;
  }


  /**
   * The implementation decides what this view model drives. The base class only keeps the
   * reference.
   */
  public abstract void setViewModel(@Nullable TrustImagePickerViewModel ViewModel);


    /**
     * Gets the ViewModel.
     */
  @Nullable
  public TrustImagePickerViewModel getViewModel() {
    // Returns the last value passed to setViewModel. It is null until one has been set.
    return mViewModel;
  }
  @Nullable
  public TrustImagePickerViewModel mViewModel;

  /**
   * Inflates the layout without a parent, using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate this view
   * @param component The binding component or null
   * @return The inflated binding
   */
  @Deprecated
  @NonNull
  public static ActivityImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params from the XML are not
    // resolved against any parent.
    return (ActivityImagePickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_pick, null, false, component);
  }
    /**
     * Inflates the layout without a parent, with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate this view
     * @return The inflated binding
     */
  @NonNull
  public static ActivityImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Delegates with the default component, so both no-parent overloads inflate the same way.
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
  public static ActivityImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is not null.
    return (ActivityImagePickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_pick, root, attachToRoot, component);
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
  public static ActivityImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through unchanged with the default component.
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
  public static ActivityImagePickBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created for the given view.
    return (ActivityImagePickBinding)ViewDataBinding.bind(component, view, R.layout.activity_image_pick);
  }
/**
 * Binds to an already inflated view with the default binding component.
 *
 * @param view The root View of an inflated layout.
 * @return The binding for the given View.
 */
  @NonNull
  public static ActivityImagePickBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds with the default component. The view must come from activity_image_pick.
    return bind(view, defaultComponent);
  }
}
