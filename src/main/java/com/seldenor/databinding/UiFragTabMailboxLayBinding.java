/*
 * Holds typed references to the views of the mailbox tab screen and to the MailBoxTabFragment that
 * receives their clicks. It also offers static factories that inflate ui_frag_tab_mailbox_lay or
 * wrap an existing view. The constructor sets each final view field once, from arguments the
 * subclass passes in order; only mClickAction changes later, through the subclass's
 * setClickAction. Factory overloads without a component argument forward to deprecated twins with
 * DataBindingUtil.getDefaultComponent(), and the twins call ViewDataBinding's inflateInternal or
 * bind with this layout's id.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Base binding for ui_frag_tab_mailbox_lay. The mailbox screen: Regular/Prime switch, the tab cards, and the bottom sheet holding the tab's list.
 */
public abstract class UiFragTabMailboxLayBinding extends ViewDataBinding {
  /**
   * One of five card views, with pendingCardTxt, declineCardTxt, sentCardTxt and filterCardTxt,
   * whose clicks the Impl sends to clickAction.
   */
  @NonNull
  public final android.widget.TextView acceptedCardTxt;

  @NonNull
  public final android.widget.TextView declineCardTxt;

  @NonNull
  public final android.widget.TextView filterCardTxt;

  @NonNull
  public final android.widget.ImageView ivPrimeBg;

  @NonNull
  public final android.widget.ImageView ivPrimeUnSelect;

  @NonNull
  public final android.widget.ImageView ivRegUnSelect;

  @NonNull
  public final android.widget.LinearLayout llFrameContainer;

  @NonNull
  public final android.widget.HorizontalScrollView mbButtonHorizontalLay;

  /**
   * Only an image; unlike mbChatIcon, it gets no click listener in the Impl.
   */
  @NonNull
  public final android.widget.ImageView mbChatDotIcon;

  @NonNull
  public final android.widget.TextView mbChatIcon;

  @NonNull
  public final android.widget.FrameLayout mbContainerLay;

  @NonNull
  public final android.widget.TextView mbSearchIcon;

  /**
   * The layout's root; the Impl takes it from slot 0 and clears its tag.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mbTabParent;

  @NonNull
  public final android.widget.LinearLayout mbTopLay;

  @NonNull
  public final android.widget.TextView pendingCardTxt;

  @NonNull
  public final android.widget.RelativeLayout rlPrimeSelected;

  @NonNull
  public final android.widget.RelativeLayout rlRegPrime;

  @NonNull
  public final android.widget.RelativeLayout rlRegularSelected;

  @NonNull
  public final android.widget.TextView sentCardTxt;

  @NonNull
  public final android.widget.TextView tvPrimeUnselect;

  @NonNull
  public final android.widget.TextView tvRegularUnSelect;

  /**
   * Written only by the subclass's setClickAction; a null value means the click listeners are
   * removed at the next bind.
   */
  @Nullable
  protected com.seldenor.view.mailbox.MailBoxTabFragment mClickAction;

  protected UiFragTabMailboxLayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView acceptedCardTxt, android.widget.TextView declineCardTxt, android.widget.TextView filterCardTxt, android.widget.ImageView ivPrimeBg, android.widget.ImageView ivPrimeUnSelect, android.widget.ImageView ivRegUnSelect, android.widget.LinearLayout llFrameContainer, android.widget.HorizontalScrollView mbButtonHorizontalLay, android.widget.ImageView mbChatDotIcon, android.widget.TextView mbChatIcon, android.widget.FrameLayout mbContainerLay, android.widget.TextView mbSearchIcon, androidx.coordinatorlayout.widget.CoordinatorLayout mbTabParent, android.widget.LinearLayout mbTopLay, android.widget.TextView pendingCardTxt, android.widget.RelativeLayout rlPrimeSelected, android.widget.RelativeLayout rlRegPrime, android.widget.RelativeLayout rlRegularSelected, android.widget.TextView sentCardTxt, android.widget.TextView tvPrimeUnselect, android.widget.TextView tvRegularUnSelect) {
    // _localFieldCount sizes the base's tracking of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedCardTxt = acceptedCardTxt;
    this.declineCardTxt = declineCardTxt;
    this.filterCardTxt = filterCardTxt;
    this.ivPrimeBg = ivPrimeBg;
    this.ivPrimeUnSelect = ivPrimeUnSelect;
    this.ivRegUnSelect = ivRegUnSelect;
    this.llFrameContainer = llFrameContainer;
    this.mbButtonHorizontalLay = mbButtonHorizontalLay;
    this.mbChatDotIcon = mbChatDotIcon;
    this.mbChatIcon = mbChatIcon;
    this.mbContainerLay = mbContainerLay;
    this.mbSearchIcon = mbSearchIcon;
    this.mbTabParent = mbTabParent;
    this.mbTopLay = mbTopLay;
    this.pendingCardTxt = pendingCardTxt;
    this.rlPrimeSelected = rlPrimeSelected;
    this.rlRegPrime = rlRegPrime;
    this.rlRegularSelected = rlRegularSelected;
    this.sentCardTxt = sentCardTxt;
    this.tvPrimeUnselect = tvPrimeUnselect;
    this.tvRegularUnSelect = tvRegularUnSelect;
  }

  /**
   * Implementations must store the value in mClickAction, which getClickAction returns, and
   * request a rebind so the listeners follow.
   */
  public abstract void setClickAction(@Nullable com.seldenor.view.mailbox.MailBoxTabFragment clickAction);

  @Nullable
  public com.seldenor.view.mailbox.MailBoxTabFragment getClickAction() {
    // Returns the stored fragment. This is null before setClickAction is first called, or after it
    // is called with null.
    return mClickAction;
  }

  @NonNull
  public static UiFragTabMailboxLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only lends it layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFragTabMailboxLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiFragTabMailboxLayBinding>inflateInternal(inflater, R.layout.ui_frag_tab_mailbox_lay, root, attachToRoot, component);
  }

  @NonNull
  public static UiFragTabMailboxLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiFragTabMailboxLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the returned tree is detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<UiFragTabMailboxLayBinding>inflateInternal(inflater, R.layout.ui_frag_tab_mailbox_lay, null, false, component);
  }

  public static UiFragTabMailboxLayBinding bind(@NonNull View view) {
    // Returns the binding mapped onto an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiFragTabMailboxLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ui_frag_tab_mailbox_lay, whose root tag the mapper checks.
    return (UiFragTabMailboxLayBinding)bind(component, view, R.layout.ui_frag_tab_mailbox_lay);
  }
}
