/*
 * Declares the typed binding for R.layout.vp_secsubicons: eight TextViews and one LinearLayout,
 * held in final fields assigned once in the constructor. The constructor takes them in
 * alphabetical field order, from conDate through vpViewcmmnSecondaryAction. The subclass has to
 * pass views from its slot array in that same order. The static inflate and bind overloads default
 * the component and name R.layout.vp_secsubicons.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Views of R.layout.vp_secsubicons that its callers look up.
 */
public abstract class VpSecsubiconsBinding extends ViewDataBinding {
  /**
   * This binding's code writes nothing into these views or those below; they are only looked up.
   */
  @NonNull
  public final TextView conDate;

  @NonNull
  public final TextView conDesc;

  @NonNull
  public final TextView conType;

  @NonNull
  public final TextView plusmoreconversation;

  @NonNull
  public final TextView readMessageAction;

  @NonNull
  public final LinearLayout vpSubiconss;

  @NonNull
  public final TextView vpViewcmmnPendingAction;

  @NonNull
  public final TextView vpViewcmmnPrimaryAction;

  @NonNull
  public final TextView vpViewcmmnSecondaryAction;

  /**
   * Each argument is stored as given, with no null check; the subclass supplies them from slots 3,
   * 2, 1, 5, 4, 6, 9, 7 and 8, in this order.
   */
  protected VpSecsubiconsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView conDate, TextView conDesc, TextView conType, TextView plusmoreconversation, TextView readMessageAction, LinearLayout vpSubiconss, TextView vpViewcmmnPendingAction, TextView vpViewcmmnPrimaryAction, TextView vpViewcmmnSecondaryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conDate = conDate;
    this.conDesc = conDesc;
    this.conType = conType;
    this.plusmoreconversation = plusmoreconversation;
    this.readMessageAction = readMessageAction;
    this.vpSubiconss = vpSubiconss;
    this.vpViewcmmnPendingAction = vpViewcmmnPendingAction;
    this.vpViewcmmnPrimaryAction = vpViewcmmnPrimaryAction;
    this.vpViewcmmnSecondaryAction = vpViewcmmnSecondaryAction;
  }

  @NonNull
  public static VpSecsubiconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpSecsubiconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<VpSecsubiconsBinding>inflateInternal(inflater, R.layout.vp_secsubicons, root, attachToRoot, component);
  }

  @NonNull
  public static VpSecsubiconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VpSecsubiconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Gives a detached tree: a null parent and attachToRoot false.
    return ViewDataBinding.<VpSecsubiconsBinding>inflateInternal(inflater, R.layout.vp_secsubicons, null, false, component);
  }

  public static VpSecsubiconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpSecsubiconsBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a vp_secsubicons tree for the cast to hold.
    return (VpSecsubiconsBinding)bind(component, view, R.layout.vp_secsubicons);
  }
}
