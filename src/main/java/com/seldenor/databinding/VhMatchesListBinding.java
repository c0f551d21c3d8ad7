/*
 * Base binding for vh_matches_list that exposes thirty-seven views of that layout as public final
 * fields, each marked @NonNull. The protected constructor receives them from a subclass, sorted by
 * field name, after the subclass maps them out of the inflated tree. Nothing here sets text,
 * images or visibility, so callers work on the fields directly. The static inflate and bind
 * methods are the entry points. The versions without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.vh_matches_list.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

/**
 * Views of R.layout.vh_matches_list that its callers look up.
 */
public abstract class VhMatchesListBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, like matchDivider and modBottomLine, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View chatDivider;

  @NonNull
  public final ConstraintLayout cnslActionCompleted;

  @NonNull
  public final ConstraintLayout cnslProfileDetails;

  @NonNull
  public final ConstraintLayout cnslSimilarView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ImageView lvImgCallPromo;

  @NonNull
  public final ImageView lvImgChat;

  @NonNull
  public final ImageView lvImgMsgPromo;

  @NonNull
  public final ImageView lvImgPaidSkip;

  @NonNull
  public final ImageView lvImgProfPic;

  @NonNull
  public final ImageView lvImgReload;

  @NonNull
  public final ImageView lvImgSendEI;

  @NonNull
  public final ImageView lvImgSkip;

  @NonNull
  public final LinearLayout lvMODContainer;

  @NonNull
  public final TextView lvTxtAction;

  @NonNull
  public final TextView lvTxtActionCompleted;

  @NonNull
  public final TextView lvTxtBlur;

  @NonNull
  public final TextView lvTxtHoroPercent;

  @NonNull
  public final TextView lvTxtHoroTag;

  @NonNull
  public final TextView lvTxtLike;

  @NonNull
  public final TextView lvTxtMutualTag;

  @NonNull
  public final TextView lvTxtPhotoCount;

  @NonNull
  public final TextView lvTxtPremiumTag;

  @NonNull
  public final TextView lvTxtProfDetails;

  @NonNull
  public final TextView lvTxtProfName;

  @NonNull
  public final TextView lvTxtRecentJoinedTag;

  @NonNull
  public final TextView lvTxtRequestPhoto;

  @NonNull
  public final TextView lvTxtShortlist;

  @NonNull
  public final TextView lvTxtTimeStamp;

  @NonNull
  public final TextView lvTxtVerifyTag;

  @NonNull
  public final View matchDivider;

  @NonNull
  public final View modBottomLine;

  @NonNull
  public final ProgressBar pbSimilarProfiles;

  /**
   * This is the only RecyclerView among the fields. The class sets no adapter or layout manager on
   * it, so any the list needs must come from the caller or the layout.
   */
  @NonNull
  public final RecyclerView rvSimilarProfiles;

  @NonNull
  public final TextView tvSimilarTitle;

  @NonNull
  public final TextView tvTitle;

  protected VhMatchesListBinding(Object _bindingComponent, View _root, int _localFieldCount, View chatDivider, ConstraintLayout cnslActionCompleted, ConstraintLayout cnslProfileDetails, ConstraintLayout cnslSimilarView, ImageView ivActionIcon, LinearLayout llAction, ImageView lvImgCallPromo, ImageView lvImgChat, ImageView lvImgMsgPromo, ImageView lvImgPaidSkip, ImageView lvImgProfPic, ImageView lvImgReload, ImageView lvImgSendEI, ImageView lvImgSkip, LinearLayout lvMODContainer, TextView lvTxtAction, TextView lvTxtActionCompleted, TextView lvTxtBlur, TextView lvTxtHoroPercent, TextView lvTxtHoroTag, TextView lvTxtLike, TextView lvTxtMutualTag, TextView lvTxtPhotoCount, TextView lvTxtPremiumTag, TextView lvTxtProfDetails, TextView lvTxtProfName, TextView lvTxtRecentJoinedTag, TextView lvTxtRequestPhoto, TextView lvTxtShortlist, TextView lvTxtTimeStamp, TextView lvTxtVerifyTag, View matchDivider, View modBottomLine, ProgressBar pbSimilarProfiles, RecyclerView rvSimilarProfiles, TextView tvSimilarTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDivider = chatDivider;
    this.cnslActionCompleted = cnslActionCompleted;
    this.cnslProfileDetails = cnslProfileDetails;
    this.cnslSimilarView = cnslSimilarView;
    this.ivActionIcon = ivActionIcon;
    this.llAction = llAction;
    this.lvImgCallPromo = lvImgCallPromo;
    this.lvImgChat = lvImgChat;
    this.lvImgMsgPromo = lvImgMsgPromo;
    this.lvImgPaidSkip = lvImgPaidSkip;
    this.lvImgProfPic = lvImgProfPic;
    this.lvImgReload = lvImgReload;
    this.lvImgSendEI = lvImgSendEI;
    this.lvImgSkip = lvImgSkip;
    this.lvMODContainer = lvMODContainer;
    this.lvTxtAction = lvTxtAction;
    this.lvTxtActionCompleted = lvTxtActionCompleted;
    this.lvTxtBlur = lvTxtBlur;
    this.lvTxtHoroPercent = lvTxtHoroPercent;
    this.lvTxtHoroTag = lvTxtHoroTag;
    this.lvTxtLike = lvTxtLike;
    this.lvTxtMutualTag = lvTxtMutualTag;
    this.lvTxtPhotoCount = lvTxtPhotoCount;
    this.lvTxtPremiumTag = lvTxtPremiumTag;
    this.lvTxtProfDetails = lvTxtProfDetails;
    this.lvTxtProfName = lvTxtProfName;
    this.lvTxtRecentJoinedTag = lvTxtRecentJoinedTag;
    this.lvTxtRequestPhoto = lvTxtRequestPhoto;
    this.lvTxtShortlist = lvTxtShortlist;
    this.lvTxtTimeStamp = lvTxtTimeStamp;
    this.lvTxtVerifyTag = lvTxtVerifyTag;
    this.matchDivider = matchDivider;
    this.modBottomLine = modBottomLine;
    this.pbSimilarProfiles = pbSimilarProfiles;
    this.rvSimilarProfiles = rvSimilarProfiles;
    this.tvSimilarTitle = tvSimilarTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Supplies the default component. A null root with attachToRoot false yields a detached view.
   */
  @NonNull
  public static VhMatchesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMatchesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.vh_matches_list and returns the binding built for it. The
    // explicit type argument fixes the return type without a cast.
    return ViewDataBinding.<VhMatchesListBinding>inflateInternal(inflater, R.layout.vh_matches_list, root, attachToRoot, component);
  }

  @NonNull
  public static VhMatchesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VhMatchesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<VhMatchesListBinding>inflateInternal(inflater, R.layout.vh_matches_list, null, false, component);
  }

  public static VhMatchesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VhMatchesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps a view that already exists. The cast assumes the view's layout
    // resolves to this binding type.
    return (VhMatchesListBinding)bind(component, view, R.layout.vh_matches_list);
  }
}
