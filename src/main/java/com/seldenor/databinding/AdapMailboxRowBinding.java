/*
 * Gives typed access to the 27 id-marked views of the adap_mailbox_row layout, plus a slot for one
 * MailBoxRecord. The views reach the constructor from the implementing subclass, which
 * ViewDataBinding creates when inflate inflates the layout or bind wraps an existing root.
 * mItemBinding is protected, so only this class and its subclasses can write it, and
 * getItemBinding returns it. Nothing in this class observes the record for changes.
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
 * Base binding for adap_mailbox_row. One mailbox row; the adapter fills every view itself.
 */
public abstract class AdapMailboxRowBinding extends ViewDataBinding {
  /**
   * cnslRMView is one of five LinearLayout containers, along with mbBottomBtnLay,
   * mbChildParentLay, mbContentLay and mbParentLay.
   */
  @NonNull
  public final android.widget.LinearLayout cnslRMView;

  /**
   * ivAssistedLogo, mbProfileImage and mbSeenImg are the three ImageViews; nothing in this class
   * loads images into them.
   */
  @NonNull
  public final android.widget.ImageView ivAssistedLogo;

  @NonNull
  public final android.widget.TextView mbBlockDelTxt;

  @NonNull
  public final android.widget.LinearLayout mbBottomBtnLay;

  @NonNull
  public final android.widget.LinearLayout mbChildParentLay;

  @NonNull
  public final android.widget.TextView mbComHeadingTxt;

  @NonNull
  public final android.widget.LinearLayout mbContentLay;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final android.view.View mbDateSepartorLine;

  @NonNull
  public final android.widget.TextView mbDateTxt;

  @NonNull
  public final android.widget.TextView mbMatriIDTxt;

  @NonNull
  public final android.widget.TextView mbMessageTxt;

  @NonNull
  public final android.widget.TextView mbMoreConTxt;

  @NonNull
  public final android.widget.TextView mbNameTxt;

  @NonNull
  public final android.widget.LinearLayout mbParentLay;

  /**
   * mbPendingPrimaryAction and mbPendingSecondaryAction are separate views from mbPrimaryAction
   * and mbSecondaryAction. Setting text or listeners on one pair leaves the other pair untouched.
   */
  @NonNull
  public final android.widget.TextView mbPendingPrimaryAction;

  @NonNull
  public final android.widget.TextView mbPendingSecondaryAction;

  @NonNull
  public final android.widget.TextView mbPrimaryAction;

  @NonNull
  public final android.widget.ImageView mbProfileImage;

  @NonNull
  public final android.widget.TextView mbSecondaryAction;

  @NonNull
  public final android.widget.TextView mbSecondTag;

  @NonNull
  public final android.widget.ImageView mbSeenImg;

  @NonNull
  public final android.widget.TextView mbSeenTxt;

  @NonNull
  public final android.widget.TextView mbUnBlock;

  @NonNull
  public final android.widget.TextView mbVerifyTag;

  @NonNull
  public final android.widget.TextView tvAssistedTitle;

  @NonNull
  public final android.widget.TextView tvPrimeLbl;

  @NonNull
  public final android.widget.TextView tvRMContact;

  @Nullable
  protected com.seldenor.model.api.entity.MailBoxRecord mItemBinding;

  /**
   * Takes the 27 views in the fixed order of this signature. Eighteen of them are TextViews, so
   * swapping two of those in a subclass's call still compiles but wires a field to the wrong view.
   */
  protected AdapMailboxRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cnslRMView, android.widget.ImageView ivAssistedLogo, android.widget.TextView mbBlockDelTxt, android.widget.LinearLayout mbBottomBtnLay, android.widget.LinearLayout mbChildParentLay, android.widget.TextView mbComHeadingTxt, android.widget.LinearLayout mbContentLay, android.view.View mbDateSepartorLine, android.widget.TextView mbDateTxt, android.widget.TextView mbMatriIDTxt, android.widget.TextView mbMessageTxt, android.widget.TextView mbMoreConTxt, android.widget.TextView mbNameTxt, android.widget.LinearLayout mbParentLay, android.widget.TextView mbPendingPrimaryAction, android.widget.TextView mbPendingSecondaryAction, android.widget.TextView mbPrimaryAction, android.widget.ImageView mbProfileImage, android.widget.TextView mbSecondaryAction, android.widget.TextView mbSecondTag, android.widget.ImageView mbSeenImg, android.widget.TextView mbSeenTxt, android.widget.TextView mbUnBlock, android.widget.TextView mbVerifyTag, android.widget.TextView tvAssistedTitle, android.widget.TextView tvPrimeLbl, android.widget.TextView tvRMContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnslRMView = cnslRMView;
    this.ivAssistedLogo = ivAssistedLogo;
    this.mbBlockDelTxt = mbBlockDelTxt;
    this.mbBottomBtnLay = mbBottomBtnLay;
    this.mbChildParentLay = mbChildParentLay;
    this.mbComHeadingTxt = mbComHeadingTxt;
    this.mbContentLay = mbContentLay;
    this.mbDateSepartorLine = mbDateSepartorLine;
    this.mbDateTxt = mbDateTxt;
    this.mbMatriIDTxt = mbMatriIDTxt;
    this.mbMessageTxt = mbMessageTxt;
    this.mbMoreConTxt = mbMoreConTxt;
    this.mbNameTxt = mbNameTxt;
    this.mbParentLay = mbParentLay;
    this.mbPendingPrimaryAction = mbPendingPrimaryAction;
    this.mbPendingSecondaryAction = mbPendingSecondaryAction;
    this.mbPrimaryAction = mbPrimaryAction;
    this.mbProfileImage = mbProfileImage;
    this.mbSecondaryAction = mbSecondaryAction;
    this.mbSecondTag = mbSecondTag;
    this.mbSeenImg = mbSeenImg;
    this.mbSeenTxt = mbSeenTxt;
    this.mbUnBlock = mbUnBlock;
    this.mbVerifyTag = mbVerifyTag;
    this.tvAssistedTitle = tvAssistedTitle;
    this.tvPrimeLbl = tvPrimeLbl;
    this.tvRMContact = tvRMContact;
  }

  /**
   * Abstract, so storing the record is left to the implementing subclass.
   */
  public abstract void setItemBinding(@Nullable com.seldenor.model.api.entity.MailBoxRecord itemBinding);

  /**
   * Returns only what is held in mItemBinding, which is null until something stores a record
   * there.
   */
  @Nullable
  public com.seldenor.model.api.entity.MailBoxRecord getItemBinding() {
    return mItemBinding;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static AdapMailboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the row takes layout parameters from root without being added to it.
   */
  @NonNull
  @Deprecated
  public static AdapMailboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapMailboxRowBinding>inflateInternal(inflater, R.layout.adap_mailbox_row, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row's root layout_ attributes are not applied until it is added to
   * a container.
   */
  @NonNull
  public static AdapMailboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapMailboxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapMailboxRowBinding>inflateInternal(inflater, R.layout.adap_mailbox_row, null, false, component);
  }

  /**
   * Wraps an already inflated row root using DataBindingUtil's default component.
   */
  public static AdapMailboxRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapMailboxRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adap_mailbox_row, whose root tag the mapper checks.
    return (AdapMailboxRowBinding)bind(component, view, R.layout.adap_mailbox_row);
  }
}
