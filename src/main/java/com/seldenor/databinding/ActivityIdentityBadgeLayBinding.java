package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.identitybadge.IdentityBadgeViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
  * DataBinder for the layout file `layout/activity_identity_badge_lay.xml`.
 */
public abstract class ActivityIdentityBadgeLayBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView ageNameDobTxt;
  @NonNull
  public final AppCompatImageView arrowImg;
  @NonNull
  public final TextView badgeUploadInfoTxt;
  @NonNull
  public final TextView chooseDocumentTxt;
  @NonNull
  public final AppCompatImageView closeImg;
  @Nullable
  public final ImageView identityImg;
  @NonNull
  public final TextView identityInfoTxt;
  @NonNull
  public final TextView titleBadge;
  @NonNull
  public final TextView tvContent1;
  @Nullable
  public final ImageView tvContentImg1;
  @NonNull
  public final TextView viewBadgesTxt;

  /**
   * The order of the eleven view parameters must match the casts in the subclass constructor. That
   * order is not the slot order: ageNameDobTxt comes first but sits in slot 8.
   */
  public ActivityIdentityBadgeLayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ageNameDobTxt, AppCompatImageView arrowImg,
      TextView badgeUploadInfoTxt, TextView chooseDocumentTxt, AppCompatImageView closeImg,
      ImageView identityImg, TextView identityInfoTxt, TextView titleBadge, TextView tvContent1,
      ImageView tvContentImg1, TextView viewBadgesTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageNameDobTxt = ageNameDobTxt;
    this.arrowImg = arrowImg;
    this.badgeUploadInfoTxt = badgeUploadInfoTxt;
    this.chooseDocumentTxt = chooseDocumentTxt;
    this.closeImg = closeImg;
    this.identityImg = identityImg;
    this.identityInfoTxt = identityInfoTxt;
    this.titleBadge = titleBadge;
    this.tvContent1 = tvContent1;
    this.tvContentImg1 = tvContentImg1;
    this.viewBadgesTxt = viewBadgesTxt;
  }


  /**
   * The implementation accepts this under variable id 32. Null makes every click on the four
   * tappable views a no-op.
   */
  public abstract void setViewmodel(@Nullable IdentityBadgeViewModel Viewmodel);


    /**
     * Gets the Viewmodel.
     */
  @Nullable
  public IdentityBadgeViewModel getViewmodel() {
    // Returns the last value passed to setViewmodel. It is null until one has been set.
    return mViewmodel;
  }
  @Nullable
  public IdentityBadgeViewModel mViewmodel;

  /**
   * Inflates the layout without a parent, using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate this view
   * @param component The binding component or null
   * @return The inflated binding
   */
  @Deprecated
  @NonNull
  public static ActivityIdentityBadgeLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params from the XML are not
    // resolved against any parent.
    return (ActivityIdentityBadgeLayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_identity_badge_lay, null, false, component);
  }
    /**
     * Inflates the layout without a parent, with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate this view
     * @return The inflated binding
     */
  @NonNull
  public static ActivityIdentityBadgeLayBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityIdentityBadgeLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is not null.
    return (ActivityIdentityBadgeLayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_identity_badge_lay, root, attachToRoot, component);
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
  public static ActivityIdentityBadgeLayBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityIdentityBadgeLayBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The layout id decides which binding class is created for the given view.
    return (ActivityIdentityBadgeLayBinding)ViewDataBinding.bind(component, view, R.layout.activity_identity_badge_lay);
  }
/**
 * Binds to an already inflated view with the default binding component.
 *
 * @param view The root View of an inflated layout.
 * @return The binding for the given View.
 */
  @NonNull
  public static ActivityIdentityBadgeLayBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Binds with the default component. The view must come from activity_identity_badge_lay.
    return bind(view, defaultComponent);
  }
}
