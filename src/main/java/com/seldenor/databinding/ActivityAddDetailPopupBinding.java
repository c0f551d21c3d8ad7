/*
 * Holds typed references to the views of the add-detail popup layout, plus a bindable
 * AddDetailViewModel field. The static inflate overloads build the layout from
 * R.layout.activity_add_detail_popup through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that already exists instead. Every overload without a component argument forwards to
 * one that takes DataBindingUtil's default component, so those paths always end in inflateInternal
 * or the inherited three-argument bind. setViewModel is abstract, and getViewModel just returns
 * the mViewModel field.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.viewmodel.adddetail.AddDetailViewModel;

/**
 * Being abstract, the class can't be created with new here; callers get an instance from the
 * inflate or bind factories below.
 */
public abstract class ActivityAddDetailPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LifeStyleLayout;

  @NonNull
  public final TextView PassedAway;

  @NonNull
  public final LinearLayout aboutFamilyLayout;

  @NonNull
  public final EditText aboutfamilyEditText;

  @NonNull
  public final LinearLayout brotherMarriedLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView decreaseBrotherCount;

  @NonNull
  public final TextView decreaseBrothermarriedCount;

  @NonNull
  public final TextView decreaseSisterCount;

  @NonNull
  public final TextView decreaseSisterMarriedCount;

  @NonNull
  public final RecyclerView drinkingRecycleView;

  @NonNull
  public final RecyclerView eatingRecycleView;

  @NonNull
  public final TextView errLifeStyleTxt;

  @NonNull
  public final TextView increaseBrotherCount;

  @NonNull
  public final TextView increaseBrothermarriedCount;

  @NonNull
  public final TextView increaseSisterCount;

  @NonNull
  public final TextView increaseSisterMarriedCount;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView noSiblings;

  @NonNull
  public final RecyclerView occupationRecycleView;

  @NonNull
  public final LinearLayout siblingsLayout;

  @NonNull
  public final LinearLayout sisterMarriedLayout;

  @NonNull
  public final RecyclerView smokingRecycleView;

  @NonNull
  public final TextView tileTxt;

  @NonNull
  public final TextView viewSamples;

  @Bindable
  public AddDetailViewModel mViewModel;

  public ActivityAddDetailPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LifeStyleLayout, TextView PassedAway, LinearLayout aboutFamilyLayout,
      EditText aboutfamilyEditText, LinearLayout brotherMarriedLayout, ImageView closeBtn,
      TextView decreaseBrotherCount, TextView decreaseBrothermarriedCount,
      TextView decreaseSisterCount, TextView decreaseSisterMarriedCount,
      RecyclerView drinkingRecycleView, RecyclerView eatingRecycleView, TextView errLifeStyleTxt,
      TextView increaseBrotherCount, TextView increaseBrothermarriedCount,
      TextView increaseSisterCount, TextView increaseSisterMarriedCount, TextView next,
      TextView noSiblings, RecyclerView occupationRecycleView, LinearLayout siblingsLayout,
      LinearLayout sisterMarriedLayout, RecyclerView smokingRecycleView, TextView tileTxt,
      TextView viewSamples) {
    // The superclass takes the binding component, the root view and the count of local observable
    // fields before any view field is set. The view fields are final, so each one is assigned
    // exactly once, from its matching constructor argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.LifeStyleLayout = LifeStyleLayout;
    this.PassedAway = PassedAway;
    this.aboutFamilyLayout = aboutFamilyLayout;
    this.aboutfamilyEditText = aboutfamilyEditText;
    this.brotherMarriedLayout = brotherMarriedLayout;
    this.closeBtn = closeBtn;
    this.decreaseBrotherCount = decreaseBrotherCount;
    this.decreaseBrothermarriedCount = decreaseBrothermarriedCount;
    this.decreaseSisterCount = decreaseSisterCount;
    this.decreaseSisterMarriedCount = decreaseSisterMarriedCount;
    this.drinkingRecycleView = drinkingRecycleView;
    this.eatingRecycleView = eatingRecycleView;
    this.errLifeStyleTxt = errLifeStyleTxt;
    this.increaseBrotherCount = increaseBrotherCount;
    this.increaseBrothermarriedCount = increaseBrothermarriedCount;
    this.increaseSisterCount = increaseSisterCount;
    this.increaseSisterMarriedCount = increaseSisterMarriedCount;
    this.next = next;
    this.noSiblings = noSiblings;
    this.occupationRecycleView = occupationRecycleView;
    this.siblingsLayout = siblingsLayout;
    this.sisterMarriedLayout = sisterMarriedLayout;
    this.smokingRecycleView = smokingRecycleView;
    this.tileTxt = tileTxt;
    this.viewSamples = viewSamples;
  }

  public abstract void setViewModel(@Nullable AddDetailViewModel viewModel);

  @Nullable
  public AddDetailViewModel getViewModel() {
    // Returns the field directly, so the result is null whenever no model has been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the popup starts out detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so the caller chooses whether the inflated
    // layout joins the parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly, bound to
    // the popup layout resource.
    return ViewDataBinding.<ActivityAddDetailPopupBinding>inflateInternal(inflater, R.layout.activity_add_detail_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, producing a standalone view tree for the
    // given component.
    return ViewDataBinding.<ActivityAddDetailPopupBinding>inflateInternal(inflater, R.layout.activity_add_detail_popup, null, false, component);
  }

  public static ActivityAddDetailPopupBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDetailPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the popup layout id and casts the result to
    // this binding type.
    return (ActivityAddDetailPopupBinding)bind(component, view, R.layout.activity_add_detail_popup);
  }
}
