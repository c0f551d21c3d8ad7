/*
 * Abstract binding for the strict filter layout, holding one final field per identified view, the
 * included toolbar's own binding and a bindable view model reference. Callers get an instance
 * through the inflate overloads or bind, and each of these ends in the data binding library, which
 * looks up the binding for the activity_strictfilter_new layout and passes every view into the
 * constructor. The public overloads without a component argument fill in the default component
 * from DataBindingUtil and delegate to the deprecated ones that take it. Storing the view model is
 * left to the subclass, which also flags the change and requests a rebind.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.strictfliters.StrictFilterNewViewModel;

public abstract class ActivityStrictfilterNewBinding extends ViewDataBinding {
  /**
   * Despite its name this field is a LinearLayout; the actual ProgressBar widget is
   * ProgressBarCustom.
   */
  @NonNull
  public final LinearLayout ProgressBar;

  @NonNull
  public final ProgressBar ProgressBarCustom;

  @NonNull
  public final RelativeLayout basicPrefLay;

  @NonNull
  public final TextView basicprefTitleContent;

  @NonNull
  public final TextView locTitleContent;

  @NonNull
  public final TableLayout partPrefBasDetLayout;

  @NonNull
  public final TableLayout partPrefLocDetLayout;

  @NonNull
  public final TableLayout partPrefProfDetLayout;

  @NonNull
  public final TableLayout partPrefRelDetLayout;

  @NonNull
  public final RelativeLayout profLocLay;

  @NonNull
  public final RelativeLayout profPrefLay;

  @NonNull
  public final TextView profTitleContent;

  @NonNull
  public final RelativeLayout religiousPrefLay;

  @NonNull
  public final TextView religiousTitleContent;

  @NonNull
  public final TextView strictFilterContent;

  @NonNull
  public final AppCompatTextView strictSubmitBtn;

  @NonNull
  public final LinearLayout strictSubmitLay;

  /**
   * This field holds the binding of the included toolbar layout, not a view, so the toolbar's
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final MyToolbarNewBinding toolbar;

  /**
   * The subclass's setStrictviewmodel writes this field and also flags a rebind; a direct
   * assignment to it skips that step.
   */
  @Bindable
  public StrictFilterNewViewModel mStrictviewmodel;

  public ActivityStrictfilterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ProgressBar, ProgressBar ProgressBarCustom, RelativeLayout basicPrefLay,
      TextView basicprefTitleContent, TextView locTitleContent, TableLayout partPrefBasDetLayout,
      TableLayout partPrefLocDetLayout, TableLayout partPrefProfDetLayout,
      TableLayout partPrefRelDetLayout, RelativeLayout profLocLay, RelativeLayout profPrefLay,
      TextView profTitleContent, RelativeLayout religiousPrefLay, TextView religiousTitleContent,
      TextView strictFilterContent, AppCompatTextView strictSubmitBtn, LinearLayout strictSubmitLay,
      MyToolbarNewBinding toolbar) {
    // The local field count tells the parent how many observable slots to track, and the concrete
    // class passes 1 for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.ProgressBar = ProgressBar;
    this.ProgressBarCustom = ProgressBarCustom;
    this.basicPrefLay = basicPrefLay;
    this.basicprefTitleContent = basicprefTitleContent;
    this.locTitleContent = locTitleContent;
    this.partPrefBasDetLayout = partPrefBasDetLayout;
    this.partPrefLocDetLayout = partPrefLocDetLayout;
    this.partPrefProfDetLayout = partPrefProfDetLayout;
    this.partPrefRelDetLayout = partPrefRelDetLayout;
    this.profLocLay = profLocLay;
    this.profPrefLay = profPrefLay;
    this.profTitleContent = profTitleContent;
    this.religiousPrefLay = religiousPrefLay;
    this.religiousTitleContent = religiousTitleContent;
    this.strictFilterContent = strictFilterContent;
    this.strictSubmitBtn = strictSubmitBtn;
    this.strictSubmitLay = strictSubmitLay;
    this.toolbar = toolbar;
  }

  /**
   * This method is abstract so that the concrete class can set its dirty bit and request a rebind
   * after storing the value.
   */
  public abstract void setStrictviewmodel(@Nullable StrictFilterNewViewModel strictviewmodel);

  @Nullable
  public StrictFilterNewViewModel getStrictviewmodel() {
    // Returns null until a view model is set, or after null was passed to the setter.
    return mStrictviewmodel;
  }

  @NonNull
  public static ActivityStrictfilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null, and it is passed on as given.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStrictfilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrictfilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding, and the type parameter fixes the cast of the result.
    return ViewDataBinding.<ActivityStrictfilterNewBinding>inflateInternal(inflater, R.layout.activity_strictfilter_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStrictfilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so layout params written on the
    // layout's root are not applied yet.
    return ViewDataBinding.<ActivityStrictfilterNewBinding>inflateInternal(inflater, R.layout.activity_strictfilter_new, null, false, component);
  }

  public static ActivityStrictfilterNewBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStrictfilterNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_strictfilter_new.
    return (ActivityStrictfilterNewBinding)bind(component, view, R.layout.activity_strictfilter_new);
  }
}
