/*
 * Holds direct references to the views of the activity_contactfilter_new layout, plus an optional
 * contact filter view model. Static factories either inflate that layout or bind a view already
 * inflated from it. The class is abstract: a subclass passes every view to the constructor and
 * implements setContactviewmodel. inflate and bind only call into ViewDataBinding with
 * R.layout.activity_contactfilter_new and cast the result. Callers reach views through the public
 * final fields instead of findViewById; each field is set once in the constructor and is never
 * reassigned.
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
 * Binding for the activity_contactfilter_new layout: its views by id.
 */
public abstract class ActivityContactfilterNewBinding extends ViewDataBinding {

  /**
   * Fields are sorted in ASCII order of their names, with capitals first. That is why FilterHead
   * and Filtersubtitle come before actionDone, and why rlancestarlFilter follows rlSubCasteFilter.
   * The constructor parameters and its assignments keep this same order.
   */
  @NonNull
  public final android.widget.TextView FilterHead;

  @NonNull
  public final android.widget.TextView Filtersubtitle;

  @NonNull
  public final android.widget.TextView actionDone;

  /**
   * The declared type must match the view class in the layout. Changing that element's type means
   * changing this field, the matching constructor parameter and the subclass call together.
   */
  @NonNull
  public final android.widget.RelativeLayout actionlayout;

  @NonNull
  public final android.widget.TextView agetxtfilter;

  @NonNull
  public final android.widget.TextView ancestralfilter;

  @NonNull
  public final android.widget.TextView annualIncomefromfilter;

  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.LinearLayout bottomView;

  @NonNull
  public final android.widget.TextView castefilter;

  @NonNull
  public final android.widget.TextView cityfilter;

  @NonNull
  public final android.widget.TextView cityzenshipfilter;

  /**
   * Typed as a LinearLayout, not a progress widget, so code reaching it through this field gets
   * only container and visibility methods. progressMsg is a separate TextView field.
   */
  @NonNull
  public final android.widget.LinearLayout commProgressBar;

  @NonNull
  public final android.widget.LinearLayout contactFilterbtn;

  @NonNull
  public final android.widget.TextView countryfilter;

  @NonNull
  public final android.widget.TextView drinkinghabitsfilter;

  @NonNull
  public final android.widget.TextView eatinghabitsfilter;

  @NonNull
  public final android.widget.TextView employedInfilter;

  /**
   * The only field typed from androidx rather than the platform. The DrawerLayout class comes from
   * the androidx drawerlayout library, which this class needs in order to compile.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout filterDrawerLayout;

  @NonNull
  public final android.widget.TextView filtermore;

  /**
   * gothraLayout and subcasteLayout are LinearLayouts, held apart from the TextViews gothrafilter
   * and subcastefilter.
   */
  @NonNull
  public final android.widget.LinearLayout gothraLayout;

  @NonNull
  public final android.widget.TextView gothrafilter;

  @NonNull
  public final android.widget.TextView heightfilter;

  /**
   * Heads a run of 24 ImageButton fields: this one with no suffix, then suffixes 1 through 23.
   */
  @NonNull
  public final android.widget.ImageButton ibRightArrow;

  @NonNull
  public final android.widget.ImageButton ibRightArrow1;

  /**
   * The order is by text, not by number, so suffixes 10 to 19 sit between 1 and 2, and 20 to 23
   * sit between 2 and 3.
   */
  @NonNull
  public final android.widget.ImageButton ibRightArrow10;

  @NonNull
  public final android.widget.ImageButton ibRightArrow11;

  @NonNull
  public final android.widget.ImageButton ibRightArrow12;

  @NonNull
  public final android.widget.ImageButton ibRightArrow13;

  @NonNull
  public final android.widget.ImageButton ibRightArrow14;

  @NonNull
  public final android.widget.ImageButton ibRightArrow15;

  @NonNull
  public final android.widget.ImageButton ibRightArrow16;

  @NonNull
  public final android.widget.ImageButton ibRightArrow17;

  @NonNull
  public final android.widget.ImageButton ibRightArrow18;

  @NonNull
  public final android.widget.ImageButton ibRightArrow19;

  @NonNull
  public final android.widget.ImageButton ibRightArrow2;

  @NonNull
  public final android.widget.ImageButton ibRightArrow20;

  @NonNull
  public final android.widget.ImageButton ibRightArrow21;

  @NonNull
  public final android.widget.ImageButton ibRightArrow22;

  @NonNull
  public final android.widget.ImageButton ibRightArrow23;

  @NonNull
  public final android.widget.ImageButton ibRightArrow3;

  @NonNull
  public final android.widget.ImageButton ibRightArrow4;

  @NonNull
  public final android.widget.ImageButton ibRightArrow5;

  @NonNull
  public final android.widget.ImageButton ibRightArrow6;

  @NonNull
  public final android.widget.ImageButton ibRightArrow7;

  @NonNull
  public final android.widget.ImageButton ibRightArrow8;

  @NonNull
  public final android.widget.ImageButton ibRightArrow9;

  /**
   * ivPrivacy1 and ivPrivacy2 are ImageViews. privacy1 and privacy2 are LinearLayouts, and
   * tvPrivacy1 and tvPrivacy2 are TextViews. Each is a separate field with its own type.
   */
  @NonNull
  public final android.widget.ImageView ivPrivacy1;

  @NonNull
  public final android.widget.ImageView ivPrivacy2;

  @NonNull
  public final android.widget.LinearLayout llParent;

  @NonNull
  public final android.widget.TextView manglikfilter;

  @NonNull
  public final android.widget.TextView martialstatusfilter;

  @NonNull
  public final android.widget.TextView matchesViewHead;

  @NonNull
  public final android.widget.LinearLayout middleView;

  @NonNull
  public final android.widget.TextView mtonguefilter;

  @NonNull
  public final android.widget.TextView occupationfilter;

  @NonNull
  public final android.widget.TextView physicalstatusfilter;

  @NonNull
  public final android.widget.LinearLayout privacy1;

  @NonNull
  public final android.widget.LinearLayout privacy2;

  @NonNull
  public final android.widget.TextView progressMsg;

  @NonNull
  public final android.widget.TextView religionfilter;

  /**
   * The only FrameLayout field in the binding.
   */
  @NonNull
  public final android.widget.FrameLayout rightMenuFrameAbuse;

  /**
   * Heads a run of 24 RelativeLayout fields whose names begin with rl.
   */
  @NonNull
  public final android.widget.RelativeLayout rlAgeFilter;

  @NonNull
  public final android.widget.RelativeLayout rlAnnualFilter;

  @NonNull
  public final android.widget.RelativeLayout rlCasteFilter;

  @NonNull
  public final android.widget.RelativeLayout rlCitizenshipFilter;

  @NonNull
  public final android.widget.RelativeLayout rlCityFilter;

  @NonNull
  public final android.widget.RelativeLayout rlCountryFilter;

  @NonNull
  public final android.widget.RelativeLayout rlDrinkFilter;

  @NonNull
  public final android.widget.RelativeLayout rlEatingFilter;

  @NonNull
  public final android.widget.RelativeLayout rlEducationFilter;

  @NonNull
  public final android.widget.RelativeLayout rlEmloyedInFilter;

  @NonNull
  public final android.widget.RelativeLayout rlGothraFilter;

  @NonNull
  public final android.widget.RelativeLayout rlHeightFilter;

  @NonNull
  public final android.widget.RelativeLayout rlManglikFilter;

  @NonNull
  public final android.widget.RelativeLayout rlMartialFilter;

  @NonNull
  public final android.widget.RelativeLayout rlMotherTongFilter;

  @NonNull
  public final android.widget.RelativeLayout rlOccupationFilter;

  @NonNull
  public final android.widget.RelativeLayout rlPhysicFilter;

  @NonNull
  public final android.widget.RelativeLayout rlReligionFilter;

  @NonNull
  public final android.widget.RelativeLayout rlSmokingFilter;

  @NonNull
  public final android.widget.RelativeLayout rlStarFilter;

  @NonNull
  public final android.widget.RelativeLayout rlStateFilter;

  @NonNull
  public final android.widget.RelativeLayout rlStateUsFilter;

  @NonNull
  public final android.widget.RelativeLayout rlSubCasteFilter;

  /**
   * Its lower-case a sorts after every capital, so it comes last of the rl fields, though its
   * meaning is not set by its position.
   */
  @NonNull
  public final android.widget.RelativeLayout rlancestarlFilter;

  /**
   * The only ScrollView field. On the platform, a ScrollView holds at most one direct child,
   * whatever the layout places inside it.
   */
  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView smokinghabitsfilter;

  @NonNull
  public final android.widget.TextView starfilter;

  @NonNull
  public final android.widget.TextView stateUsfilter;

  @NonNull
  public final android.widget.TextView statefilter;

  @NonNull
  public final android.widget.LinearLayout subcasteLayout;

  @NonNull
  public final android.widget.TextView subcastefilter;

  @NonNull
  public final android.widget.TextView tvEducationFilter;

  @NonNull
  public final android.widget.TextView tvPrivacy1;

  @NonNull
  public final android.widget.TextView tvPrivacy2;

  @NonNull
  public final android.view.View v1;

  @NonNull
  public final android.view.View v2;

  @NonNull
  public final android.view.View v3;

  /**
   * The last field and the last constructor parameter. New fields must be placed by the same ASCII
   * order in all three places.
   */
  @NonNull
  public final android.widget.LinearLayout viewTypeGroup;

  /** The screen's view model (the contactviewmodel variable); the Impl's click listeners read it. */
  @Nullable
  protected com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel mContactviewmodel;

  /**
   * Called only by a subclass, which passes the binding component, the root view, the local field
   * count and then one view per field, in field order. Many parameters share a type, such as
   * dozens of TextViews, ImageButtons and RelativeLayouts. Passing two of them in swapped
   * positions still compiles but wires each field to the wrong view.
   */
  protected ActivityContactfilterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView FilterHead,
      android.widget.TextView Filtersubtitle,
      android.widget.TextView actionDone,
      android.widget.RelativeLayout actionlayout,
      android.widget.TextView agetxtfilter,
      android.widget.TextView ancestralfilter,
      android.widget.TextView annualIncomefromfilter,
      android.widget.ImageView backIcon,
      android.widget.LinearLayout bottomView,
      android.widget.TextView castefilter,
      android.widget.TextView cityfilter,
      android.widget.TextView cityzenshipfilter,
      android.widget.LinearLayout commProgressBar,
      android.widget.LinearLayout contactFilterbtn,
      android.widget.TextView countryfilter,
      android.widget.TextView drinkinghabitsfilter,
      android.widget.TextView eatinghabitsfilter,
      android.widget.TextView employedInfilter,
      androidx.drawerlayout.widget.DrawerLayout filterDrawerLayout,
      android.widget.TextView filtermore,
      android.widget.LinearLayout gothraLayout,
      android.widget.TextView gothrafilter,
      android.widget.TextView heightfilter,
      android.widget.ImageButton ibRightArrow,
      android.widget.ImageButton ibRightArrow1,
      android.widget.ImageButton ibRightArrow10,
      android.widget.ImageButton ibRightArrow11,
      android.widget.ImageButton ibRightArrow12,
      android.widget.ImageButton ibRightArrow13,
      android.widget.ImageButton ibRightArrow14,
      android.widget.ImageButton ibRightArrow15,
      android.widget.ImageButton ibRightArrow16,
      android.widget.ImageButton ibRightArrow17,
      android.widget.ImageButton ibRightArrow18,
      android.widget.ImageButton ibRightArrow19,
      android.widget.ImageButton ibRightArrow2,
      android.widget.ImageButton ibRightArrow20,
      android.widget.ImageButton ibRightArrow21,
      android.widget.ImageButton ibRightArrow22,
      android.widget.ImageButton ibRightArrow23,
      android.widget.ImageButton ibRightArrow3,
      android.widget.ImageButton ibRightArrow4,
      android.widget.ImageButton ibRightArrow5,
      android.widget.ImageButton ibRightArrow6,
      android.widget.ImageButton ibRightArrow7,
      android.widget.ImageButton ibRightArrow8,
      android.widget.ImageButton ibRightArrow9,
      android.widget.ImageView ivPrivacy1,
      android.widget.ImageView ivPrivacy2,
      android.widget.LinearLayout llParent,
      android.widget.TextView manglikfilter,
      android.widget.TextView martialstatusfilter,
      android.widget.TextView matchesViewHead,
      android.widget.LinearLayout middleView,
      android.widget.TextView mtonguefilter,
      android.widget.TextView occupationfilter,
      android.widget.TextView physicalstatusfilter,
      android.widget.LinearLayout privacy1,
      android.widget.LinearLayout privacy2,
      android.widget.TextView progressMsg,
      android.widget.TextView religionfilter,
      android.widget.FrameLayout rightMenuFrameAbuse,
      android.widget.RelativeLayout rlAgeFilter,
      android.widget.RelativeLayout rlAnnualFilter,
      android.widget.RelativeLayout rlCasteFilter,
      android.widget.RelativeLayout rlCitizenshipFilter,
      android.widget.RelativeLayout rlCityFilter,
      android.widget.RelativeLayout rlCountryFilter,
      android.widget.RelativeLayout rlDrinkFilter,
      android.widget.RelativeLayout rlEatingFilter,
      android.widget.RelativeLayout rlEducationFilter,
      android.widget.RelativeLayout rlEmloyedInFilter,
      android.widget.RelativeLayout rlGothraFilter,
      android.widget.RelativeLayout rlHeightFilter,
      android.widget.RelativeLayout rlManglikFilter,
      android.widget.RelativeLayout rlMartialFilter,
      android.widget.RelativeLayout rlMotherTongFilter,
      android.widget.RelativeLayout rlOccupationFilter,
      android.widget.RelativeLayout rlPhysicFilter,
      android.widget.RelativeLayout rlReligionFilter,
      android.widget.RelativeLayout rlSmokingFilter,
      android.widget.RelativeLayout rlStarFilter,
      android.widget.RelativeLayout rlStateFilter,
      android.widget.RelativeLayout rlStateUsFilter,
      android.widget.RelativeLayout rlSubCasteFilter,
      android.widget.RelativeLayout rlancestarlFilter,
      android.widget.ScrollView scrollView,
      android.widget.TextView smokinghabitsfilter,
      android.widget.TextView starfilter,
      android.widget.TextView stateUsfilter,
      android.widget.TextView statefilter,
      android.widget.LinearLayout subcasteLayout,
      android.widget.TextView subcastefilter,
      android.widget.TextView tvEducationFilter,
      android.widget.TextView tvPrivacy1,
      android.widget.TextView tvPrivacy2,
      android.view.View v1,
      android.view.View v2,
      android.view.View v3,
      android.widget.LinearLayout viewTypeGroup) {
    // Java requires this call first. ViewDataBinding receives the component, the root and the
    // local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment matches one parameter. Because the fields are final, each must be assigned
    // exactly once here or the class will not compile.
    this.FilterHead = FilterHead;
    this.Filtersubtitle = Filtersubtitle;
    this.actionDone = actionDone;
    this.actionlayout = actionlayout;
    this.agetxtfilter = agetxtfilter;
    this.ancestralfilter = ancestralfilter;
    this.annualIncomefromfilter = annualIncomefromfilter;
    this.backIcon = backIcon;
    this.bottomView = bottomView;
    this.castefilter = castefilter;
    this.cityfilter = cityfilter;
    this.cityzenshipfilter = cityzenshipfilter;
    this.commProgressBar = commProgressBar;
    this.contactFilterbtn = contactFilterbtn;
    this.countryfilter = countryfilter;
    this.drinkinghabitsfilter = drinkinghabitsfilter;
    this.eatinghabitsfilter = eatinghabitsfilter;
    this.employedInfilter = employedInfilter;
    this.filterDrawerLayout = filterDrawerLayout;
    this.filtermore = filtermore;
    this.gothraLayout = gothraLayout;
    this.gothrafilter = gothrafilter;
    this.heightfilter = heightfilter;
    this.ibRightArrow = ibRightArrow;
    this.ibRightArrow1 = ibRightArrow1;
    this.ibRightArrow10 = ibRightArrow10;
    this.ibRightArrow11 = ibRightArrow11;
    this.ibRightArrow12 = ibRightArrow12;
    this.ibRightArrow13 = ibRightArrow13;
    this.ibRightArrow14 = ibRightArrow14;
    this.ibRightArrow15 = ibRightArrow15;
    this.ibRightArrow16 = ibRightArrow16;
    this.ibRightArrow17 = ibRightArrow17;
    this.ibRightArrow18 = ibRightArrow18;
    this.ibRightArrow19 = ibRightArrow19;
    this.ibRightArrow2 = ibRightArrow2;
    this.ibRightArrow20 = ibRightArrow20;
    this.ibRightArrow21 = ibRightArrow21;
    this.ibRightArrow22 = ibRightArrow22;
    this.ibRightArrow23 = ibRightArrow23;
    this.ibRightArrow3 = ibRightArrow3;
    this.ibRightArrow4 = ibRightArrow4;
    this.ibRightArrow5 = ibRightArrow5;
    this.ibRightArrow6 = ibRightArrow6;
    this.ibRightArrow7 = ibRightArrow7;
    this.ibRightArrow8 = ibRightArrow8;
    this.ibRightArrow9 = ibRightArrow9;
    this.ivPrivacy1 = ivPrivacy1;
    this.ivPrivacy2 = ivPrivacy2;
    this.llParent = llParent;
    this.manglikfilter = manglikfilter;
    this.martialstatusfilter = martialstatusfilter;
    this.matchesViewHead = matchesViewHead;
    this.middleView = middleView;
    this.mtonguefilter = mtonguefilter;
    this.occupationfilter = occupationfilter;
    this.physicalstatusfilter = physicalstatusfilter;
    this.privacy1 = privacy1;
    this.privacy2 = privacy2;
    this.progressMsg = progressMsg;
    this.religionfilter = religionfilter;
    this.rightMenuFrameAbuse = rightMenuFrameAbuse;
    this.rlAgeFilter = rlAgeFilter;
    this.rlAnnualFilter = rlAnnualFilter;
    this.rlCasteFilter = rlCasteFilter;
    this.rlCitizenshipFilter = rlCitizenshipFilter;
    this.rlCityFilter = rlCityFilter;
    this.rlCountryFilter = rlCountryFilter;
    this.rlDrinkFilter = rlDrinkFilter;
    this.rlEatingFilter = rlEatingFilter;
    this.rlEducationFilter = rlEducationFilter;
    this.rlEmloyedInFilter = rlEmloyedInFilter;
    this.rlGothraFilter = rlGothraFilter;
    this.rlHeightFilter = rlHeightFilter;
    this.rlManglikFilter = rlManglikFilter;
    this.rlMartialFilter = rlMartialFilter;
    this.rlMotherTongFilter = rlMotherTongFilter;
    this.rlOccupationFilter = rlOccupationFilter;
    this.rlPhysicFilter = rlPhysicFilter;
    this.rlReligionFilter = rlReligionFilter;
    this.rlSmokingFilter = rlSmokingFilter;
    this.rlStarFilter = rlStarFilter;
    this.rlStateFilter = rlStateFilter;
    this.rlStateUsFilter = rlStateUsFilter;
    this.rlSubCasteFilter = rlSubCasteFilter;
    this.rlancestarlFilter = rlancestarlFilter;
    this.scrollView = scrollView;
    this.smokinghabitsfilter = smokinghabitsfilter;
    this.starfilter = starfilter;
    this.stateUsfilter = stateUsfilter;
    this.statefilter = statefilter;
    this.subcasteLayout = subcasteLayout;
    this.subcastefilter = subcastefilter;
    this.tvEducationFilter = tvEducationFilter;
    this.tvPrivacy1 = tvPrivacy1;
    this.tvPrivacy2 = tvPrivacy2;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    // Once this line runs, every view field is set. No field is written again after construction.
    this.viewTypeGroup = viewTypeGroup;
  }

  /**
   * Implemented by the concrete subclass. mContactviewmodel is protected so that subclass can
   * store the value it receives.
   */
  public abstract void setContactviewmodel(@Nullable com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel contactviewmodel);

  @Nullable
  public com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel getContactviewmodel() {
    // Returns whatever is held in mContactviewmodel, which is null until a subclass stores a view
    // model.
    return mContactviewmodel;
  }

  @NonNull
  public static ActivityContactfilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactfilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is not null, the inflated root is added to root. If root is
    // null, LayoutInflater ignores attachToRoot and the returned view has no parent.
    return (ActivityContactfilterNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contactfilter_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactfilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the same default component as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactfilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching. The layout root's layout_* attributes then get
    // no LayoutParams until the view is added to a parent.
    return (ActivityContactfilterNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contactfilter_new, null, false, component);
  }

  public static ActivityContactfilterNewBinding bind(@NonNull View view) {
    // For a view already inflated from activity_contactfilter_new; the deprecated overload does
    // the work and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactfilterNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id. The cast assumes the binding made
    // for that id is an instance of this class.
    return (ActivityContactfilterNewBinding) bind(component, view, R.layout.activity_contactfilter_new);
  }
}

