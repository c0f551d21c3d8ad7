/*
 * Holds typed references to the views of the fragment_viewprofile layout, the bindings of its
 * included layouts and a bindable mViewModel slot. A subclass supplies every view once through the
 * protected constructor, so each public field stays fixed for the binding's life. That subclass
 * also implements setViewModel, where the model is stored and applied. Callers get an instance
 * through the inflate and bind factories, which all end in ViewDataBinding.inflateInternal or the
 * base bind with R.layout.fragment_viewprofile. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import de.hdodenhof.circleimageview.CircleImageView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.seldenor.R;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * Views of R.layout.fragment_viewprofile, in the order FragmentViewprofileBindingImpl passes them.
 */
public abstract class FragmentViewprofileBinding extends ViewDataBinding {
  /**
   * A CircleImageView from the hdodenhof library, so the layout and this field need that library
   * on the classpath.
   */
  @NonNull
  public final CircleImageView accptMemImg;

  @NonNull
  public final TextView accptMemViewprofileText;

  @NonNull
  public final TextView leftMenuUserStatus;

  @NonNull
  public final TextView mailOrUpgradeText;

  @NonNull
  public final ImageView scrollToTopFAB;

  @NonNull
  public final TextView sendmailOrUpgrade;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View stroke;

  /**
   * An AppCompatTextView, unlike the other text fields, which are typed as
   * android.widget.TextView.
   */
  @NonNull
  public final AppCompatTextView upgradeNewFooter;

  /**
   * This field and the other fields typed as a Binding class hold the binding of an included
   * layout, not a View; reach the included views through that binding's own fields or getRoot().
   */
  @NonNull
  public final com.seldenor.databinding.VpBannerLayoutBinding vpBannerLayout;

  @NonNull
  public final android.widget.LinearLayout vpBorderLayout;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout vpCoordinateLayout;

  @NonNull
  public final com.seldenor.databinding.VpDicsoverLayoutBinding vpDiscoverLayout;

  @NonNull
  public final TextView vpErrMsg;

  @NonNull
  public final TextView vpErrTapMsg;

  @NonNull
  public final android.widget.LinearLayout vpErrorScreen;

  @NonNull
  public final com.seldenor.databinding.VpHeaderNewBinding vpHeaderLayout;

  @NonNull
  public final com.seldenor.databinding.VpMavLayoutBinding vpMAVLayout;

  @NonNull
  public final com.seldenor.databinding.VpPiInfoBinding vpPIinfo;

  @NonNull
  public final com.seldenor.databinding.VpPrfmaylikeLayoutBinding vpPMLLayout;

  @NonNull
  public final com.seldenor.databinding.VpPpInfoNewBinding vpPPinfo;

  @NonNull
  public final com.seldenor.databinding.VpPhotoHeaderBinding vpPhotoLayout;

  /**
   * Despite the name, typed as a plain View, so no progress methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View vpProgressBar;

  @NonNull
  public final androidx.core.widget.NestedScrollView vpScroll;

  @NonNull
  public final com.seldenor.databinding.PayProStickyBinding vpSubiconsContainerPaymen;

  /**
   * Typed as EiAcceptUndoBinding, a different binding class from the VideoEiAcceptUndoBinding that
   * the video popup binding includes.
   */
  @NonNull
  public final com.seldenor.databinding.EiAcceptUndoBinding vpToastLayout;

  @NonNull
  public final com.seldenor.databinding.ViewprofilePromoBinding vpViewProfilePromo;

  /**
   * A RelativeLayout, while vpVsmAlreadyPaidUser1 and its two Child fields are LinearLayouts; a
   * cast to the wrong one fails at construction.
   */
  @NonNull
  public final android.widget.RelativeLayout vpVsmAlreadyPaidUser;

  @NonNull
  public final android.widget.LinearLayout vpVsmAlreadyPaidUser1;

  @NonNull
  public final android.widget.LinearLayout vpVsmAlreadyPaidUser1Child1;

  @NonNull
  public final android.widget.LinearLayout vpVsmAlreadyPaidUser1Child2;

  @NonNull
  public final com.seldenor.databinding.VpSupUnblkLayBinding vpsupUnblckLayout;

  @NonNull
  public final com.seldenor.databinding.VpSupEipmLayBinding vpsupeimpLayout;

  @Bindable
  protected com.seldenor.viewmodel.viewProfile.ViewProfileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments must come in exactly this order, because the subclass passes its casts of the
   * bindings array positionally.
   */
  protected FragmentViewprofileBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView accptMemImg, TextView accptMemViewprofileText, TextView leftMenuUserStatus, TextView mailOrUpgradeText, ImageView scrollToTopFAB, TextView sendmailOrUpgrade, android.view.View stroke, AppCompatTextView upgradeNewFooter, com.seldenor.databinding.VpBannerLayoutBinding vpBannerLayout, android.widget.LinearLayout vpBorderLayout, androidx.coordinatorlayout.widget.CoordinatorLayout vpCoordinateLayout, com.seldenor.databinding.VpDicsoverLayoutBinding vpDiscoverLayout, TextView vpErrMsg, TextView vpErrTapMsg, android.widget.LinearLayout vpErrorScreen, com.seldenor.databinding.VpHeaderNewBinding vpHeaderLayout, com.seldenor.databinding.VpMavLayoutBinding vpMAVLayout, com.seldenor.databinding.VpPiInfoBinding vpPIinfo, com.seldenor.databinding.VpPrfmaylikeLayoutBinding vpPMLLayout, com.seldenor.databinding.VpPpInfoNewBinding vpPPinfo, com.seldenor.databinding.VpPhotoHeaderBinding vpPhotoLayout, android.view.View vpProgressBar, androidx.core.widget.NestedScrollView vpScroll, com.seldenor.databinding.PayProStickyBinding vpSubiconsContainerPaymen, com.seldenor.databinding.EiAcceptUndoBinding vpToastLayout, com.seldenor.databinding.ViewprofilePromoBinding vpViewProfilePromo, android.widget.RelativeLayout vpVsmAlreadyPaidUser, android.widget.LinearLayout vpVsmAlreadyPaidUser1, android.widget.LinearLayout vpVsmAlreadyPaidUser1Child1, android.widget.LinearLayout vpVsmAlreadyPaidUser1Child2, com.seldenor.databinding.VpSupUnblkLayBinding vpsupUnblckLayout, com.seldenor.databinding.VpSupEipmLayBinding vpsupeimpLayout) {
    // The base class must be set up before the fields are assigned, since Java requires the super
    // call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.accptMemImg = accptMemImg;
    this.accptMemViewprofileText = accptMemViewprofileText;
    this.leftMenuUserStatus = leftMenuUserStatus;
    this.mailOrUpgradeText = mailOrUpgradeText;
    this.scrollToTopFAB = scrollToTopFAB;
    this.sendmailOrUpgrade = sendmailOrUpgrade;
    this.stroke = stroke;
    this.upgradeNewFooter = upgradeNewFooter;
    this.vpBannerLayout = vpBannerLayout;
    this.vpBorderLayout = vpBorderLayout;
    this.vpCoordinateLayout = vpCoordinateLayout;
    this.vpDiscoverLayout = vpDiscoverLayout;
    this.vpErrMsg = vpErrMsg;
    this.vpErrTapMsg = vpErrTapMsg;
    this.vpErrorScreen = vpErrorScreen;
    this.vpHeaderLayout = vpHeaderLayout;
    this.vpMAVLayout = vpMAVLayout;
    this.vpPIinfo = vpPIinfo;
    this.vpPMLLayout = vpPMLLayout;
    this.vpPPinfo = vpPPinfo;
    this.vpPhotoLayout = vpPhotoLayout;
    this.vpProgressBar = vpProgressBar;
    this.vpScroll = vpScroll;
    this.vpSubiconsContainerPaymen = vpSubiconsContainerPaymen;
    this.vpToastLayout = vpToastLayout;
    this.vpViewProfilePromo = vpViewProfilePromo;
    this.vpVsmAlreadyPaidUser = vpVsmAlreadyPaidUser;
    this.vpVsmAlreadyPaidUser1 = vpVsmAlreadyPaidUser1;
    this.vpVsmAlreadyPaidUser1Child1 = vpVsmAlreadyPaidUser1Child1;
    this.vpVsmAlreadyPaidUser1Child2 = vpVsmAlreadyPaidUser1Child2;
    this.vpsupUnblckLayout = vpsupUnblckLayout;
    this.vpsupeimpLayout = vpsupeimpLayout;
  }

  /**
   * getViewModel below only returns what this setter stored, so it is null until the setter has
   * been called.
   */
  public abstract void setViewModel(@Nullable com.seldenor.viewmodel.viewProfile.ViewProfileViewModel viewModel);

  @Nullable
  public com.seldenor.viewmodel.viewProfile.ViewProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_viewprofile into root, attaching the result only when attachToRoot is true,
   * and uses the default component.
   */
  @NonNull
  public static FragmentViewprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object and hands it to inflateInternal unchanged along
   * with the layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentViewprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewprofileBinding>inflateInternal(inflater, R.layout.fragment_viewprofile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static FragmentViewprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parentless overload, with an explicit component; root is null and attachToRoot
   * false.
   */
  @NonNull
  @Deprecated
  public static FragmentViewprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewprofileBinding>inflateInternal(inflater, R.layout.fragment_viewprofile, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it is bound as the root of fragment_viewprofile, so it
   * should come from that layout.
   */
  public static FragmentViewprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this type.
    return (FragmentViewprofileBinding)bind(component, view, R.layout.fragment_viewprofile);
  }
}
