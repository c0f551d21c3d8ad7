/*
 * Exposes 23 views of dash_slot07 as public final fields, grouped by name into promo views,
 * promoOffer views, payment promo views and success story views. The root is not a field here and
 * is reached through getRoot(). The static inflate and bind overloads create or wrap the layout's
 * tree. The short overloads pass DataBindingUtil's default component on to deprecated overloads
 * that take it.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldenor.R;

/**
 * Views of R.layout.dash_slot07 that its callers look up.
 */
public abstract class DashSlot07Binding extends ViewDataBinding {
  /**
   * Taken from slot 9 of the mapped array by the shown subclass.
   */
  @NonNull
  public final LinearLayout accetptedView;

  /**
   * Slot 1 in the shown subclass, the first id after the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView otherImage;

  /**
   * The only ConstraintLayout among the fields; it comes from the androidx constraintlayout
   * library.
   */
  @NonNull
  public final ConstraintLayout paymentPromoContainer;

  @NonNull
  public final TextView promoBtn;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final TextView promoMsg;

  @NonNull
  public final TextView promoOffer;

  @NonNull
  public final TextView promoOfferBtmTxt;

  @NonNull
  public final TextView promoOfferCta;

  @NonNull
  public final TextView promoOfferHeading;

  @NonNull
  public final TextView promoOfferSubContent;

  @NonNull
  public final LinearLayout promoOverAllLayout;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final ImageView renewImage;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final LinearLayout storyLayout;

  /**
   * successImage1 and successImage2 come from slots 20 and 21 in the shown subclass.
   */
  @NonNull
  public final ImageView successImage1;

  @NonNull
  public final ImageView successImage2;

  @NonNull
  public final LinearLayout successStoryContainer;

  @NonNull
  public final TextView successpromoBtn;

  @NonNull
  public final TextView successpromoTitle;

  /**
   * Parameters follow case-sensitive name order, which is why successStoryContainer precedes
   * successpromoBtn. The subclass reorders the slots to match; for example, promoOverAllLayout is
   * the 14th argument but slot 2.
   */
  protected DashSlot07Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout accetptedView, LinearLayout layout, ImageView otherImage, ConstraintLayout paymentPromoContainer, TextView promoBtn, ImageView promoImage, LinearLayout promoLayout, TextView promoMsg, TextView promoOffer, TextView promoOfferBtmTxt, TextView promoOfferCta, TextView promoOfferHeading, TextView promoOfferSubContent, LinearLayout promoOverAllLayout, TextView promoTitle, ImageView renewImage, ImageView storyImage, LinearLayout storyLayout, ImageView successImage1, ImageView successImage2, LinearLayout successStoryContainer, TextView successpromoBtn, TextView successpromoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accetptedView = accetptedView;
    this.layout = layout;
    this.otherImage = otherImage;
    this.paymentPromoContainer = paymentPromoContainer;
    this.promoBtn = promoBtn;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.promoMsg = promoMsg;
    this.promoOffer = promoOffer;
    this.promoOfferBtmTxt = promoOfferBtmTxt;
    this.promoOfferCta = promoOfferCta;
    this.promoOfferHeading = promoOfferHeading;
    this.promoOfferSubContent = promoOfferSubContent;
    this.promoOverAllLayout = promoOverAllLayout;
    this.promoTitle = promoTitle;
    this.renewImage = renewImage;
    this.storyImage = storyImage;
    this.storyLayout = storyLayout;
    this.successImage1 = successImage1;
    this.successImage2 = successImage2;
    this.successStoryContainer = successStoryContainer;
    this.successpromoBtn = successpromoBtn;
    // Every field is final, so these assignments are the only ones each view reference gets.
    this.successpromoTitle = successpromoTitle;
  }

  @NonNull
  public static DashSlot07Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashSlot07Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root before the binding returns; false just uses root for
    // layout parameters.
    return ViewDataBinding.<DashSlot07Binding>inflateInternal(inflater, R.layout.dash_slot07, root, attachToRoot, component);
  }

  @NonNull
  public static DashSlot07Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashSlot07Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches getRoot().
    return ViewDataBinding.<DashSlot07Binding>inflateInternal(inflater, R.layout.dash_slot07, null, false, component);
  }

  public static DashSlot07Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashSlot07Binding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a dash_slot07 tree, since the lookup uses that layout id.
    return (DashSlot07Binding)bind(component, view, R.layout.dash_slot07);
  }
}
