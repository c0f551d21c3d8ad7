/*
 * Binds the activity_online_members_actvity layout to typed fields for a label, a ChipGroup, a
 * back icon, a RecyclerView and a Toolbar, all under a LinearLayout root. inflate passes the new
 * view tree to bind, which resolves the five children by id in order. bind then either builds the
 * binding or throws NullPointerException naming the first missing id.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.seldenor.R;
import com.google.android.material.chip.ChipGroup;

public final class ActivityOnlineMembersActvityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chOnlineMembersLabelTv;

  @NonNull
  public final ChipGroup chatOnlineCategoryChipGroup;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final RecyclerView onlineUsers;

  /**
   * Held as the androidx Toolbar widget itself and cast directly in bind, not wrapped in a nested
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityOnlineMembersActvityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chOnlineMembersLabelTv,
      @NonNull ChipGroup chatOnlineCategoryChipGroup, @NonNull ImageView ivBackIcon,
      @NonNull RecyclerView onlineUsers, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chOnlineMembersLabelTv = chOnlineMembersLabelTv;
    this.chatOnlineCategoryChipGroup = chatOnlineCategoryChipGroup;
    this.ivBackIcon = ivBackIcon;
    this.onlineUsers = onlineUsers;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineMembersActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineMembersActvityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_members_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineMembersActvityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the missing view; if the earlier lookups
    // succeed and onlineUsers is absent, the message names the onlineUsers id.
    missingId: {
      id = R.id.ch_online_members_label_tv;
      TextView chOnlineMembersLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chOnlineMembersLabelTv == null) {
        break missingId;
      }

      id = R.id.chat_online_category_chipGroup;
      ChipGroup chatOnlineCategoryChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chatOnlineCategoryChipGroup == null) {
        break missingId;
      }

      id = R.id.iv_backIcon;
      ImageView ivBackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.onlineUsers;
      RecyclerView onlineUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (onlineUsers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views; casting rootView requires a LinearLayout
      // root.
      return new ActivityOnlineMembersActvityBinding((LinearLayout) rootView,
          chOnlineMembersLabelTv, chatOnlineCategoryChipGroup, ivBackIcon, onlineUsers, toolbar);
    }
    // Builds the error text from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
