/*
 * Declares typed references to the views of activity_enable_more_alerts, together with one layout
 * variable of type EnableMoreAlertsBinding. The views form three groups (EI, Pm and inst), each
 * with a title, a subtitle, a radio group and two radio buttons, plus a header, a container, a
 * toolbar view and four plain views. Static inflate and bind methods create or attach the binding
 * and fill in the default DataBindingComponent when none is given. The concrete subclass sets the
 * final view fields in its constructor and implements the abstract setter, so clicks on the six
 * radio buttons reach whatever object the variable holds at the time.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.settings.EnableMoreAlertsBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityEnableMoreAlertsBinding extends ViewDataBinding {
  /**
   * The current value of the layout variable. It is written by the subclass's setter and read on
   * each radio-button click, and it is null until the setter is called.
   */
  public EnableMoreAlertsBinding mEnableMoreAlertNotify;

  public final RadioButton EIClub;

  public final RadioButton EIInstant;

  public final TextView EITitle;

  public final TextView EITitleSub;

  public final RadioGroup EITypeGroup;

  public final RadioGroup PMTypeGroup;

  public final RadioButton PmClub;

  public final RadioButton PmInstant;

  public final TextView PmTitle;

  public final TextView PmTitleSub;

  public final TextView insTitleSub;

  public final RadioButton instClub;

  public final RadioButton instInstant;

  public final TextView instTitle;

  public final RadioGroup instypeGroup;

  public final TextView morealerthead;

  public final RelativeLayout relativeInsNotification;

  /**
   * Typed as a plain View, so code that needs toolbar-specific methods has to cast it.
   */
  public final View toolbar;

  public final View view0;

  public final View view1;

  public final View view2;

  public final View view3;

  /**
   * The argument order follows the parameter list, not the layout. Each of the 22 views is stored
   * once, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityEnableMoreAlertsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton EIClub, RadioButton EIInstant, TextView EITitle,
      TextView EITitleSub, RadioGroup EITypeGroup, RadioGroup PMTypeGroup, RadioButton PmClub,
      RadioButton PmInstant, TextView PmTitle, TextView PmTitleSub, TextView insTitleSub,
      RadioButton instClub, RadioButton instInstant, TextView instTitle, RadioGroup instypeGroup,
      TextView morealerthead, RelativeLayout relativeInsNotification, View toolbar, View view0,
      View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EIClub = EIClub;
    this.EIInstant = EIInstant;
    this.EITitle = EITitle;
    this.EITitleSub = EITitleSub;
    this.EITypeGroup = EITypeGroup;
    this.PMTypeGroup = PMTypeGroup;
    this.PmClub = PmClub;
    this.PmInstant = PmInstant;
    this.PmTitle = PmTitle;
    this.PmTitleSub = PmTitleSub;
    this.insTitleSub = insTitleSub;
    this.instClub = instClub;
    this.instInstant = instInstant;
    this.instTitle = instTitle;
    this.instypeGroup = instypeGroup;
    this.morealerthead = morealerthead;
    this.relativeInsNotification = relativeInsNotification;
    this.toolbar = toolbar;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  public static ActivityEnableMoreAlertsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, defaultComponent);
  }

  @Deprecated
  public static ActivityEnableMoreAlertsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Usual LayoutInflater rules apply: attachToRoot true adds the tree to root, and false only
    // borrows root's layout params.
    return ViewDataBinding.<ActivityEnableMoreAlertsBinding>inflateInternal(inflater, R.layout.activity_enable_more_alerts, root, attachToRoot, component);
  }

  public static ActivityEnableMoreAlertsBinding inflate(LayoutInflater inflater) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, defaultComponent);
  }

  @Deprecated
  public static ActivityEnableMoreAlertsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent and false, so the new tree is detached.
    return ViewDataBinding.<ActivityEnableMoreAlertsBinding>inflateInternal(inflater, R.layout.activity_enable_more_alerts, null, false, component);
  }

  public static ActivityEnableMoreAlertsBinding bind(View view) {
    // the default component is read and passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, defaultComponent);
  }

  @Deprecated
  public static ActivityEnableMoreAlertsBinding bind(View view, Object component) {
    // The view should be the root of an inflated activity_enable_more_alerts layout, and the
    // result is cast back to this type.
    return (ActivityEnableMoreAlertsBinding)bind(component, view, R.layout.activity_enable_more_alerts);
  }

  /**
   * The implementation stores the object, marks the variable dirty, notifies observers and
   * requests a rebind. Because the constructor never receives the variable, it stays null until
   * this is called.
   */
  public abstract void setEnableMoreAlertNotify(EnableMoreAlertsBinding enableMoreAlertNotify);

  /**
   * Returns the stored reference, or null if the setter was never called.
   */
  public EnableMoreAlertsBinding getEnableMoreAlertNotify() {
    return mEnableMoreAlertNotify;
  }
}
