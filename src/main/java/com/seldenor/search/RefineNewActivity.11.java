package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import app.payment.SearchFilterState;
import app.prefs.PreferenceHelper;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.seldenor.common.Constants.fromAppHtml;

/**
 * Screen for refining a search. Each filter row has a label view with a left marker and a value
 * view with a right edit icon. The selected values live in the shared static sortRefineDataStore,
 * in per-mode arrays indexed by sortrefinefor.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {
    /**
     * Label views (…txt / …Txt) carry the left marker: refinenewoval when the row differs from its
     * baseline, refinenewovaltrans when it matches. The matching …filter views show the selected
     * values as text.
     */
    private TextView ProfileTypeFilter, CreatedByFilter, countryfilter, statefilter, cityfilter, OccupationTxt, EmpTxt, incomeFilter,
            castefilter, subcastefilter, educationfilter, manglikfilter, Gothrafilter, HabitsTxt, Habitsfilter, starfilter,
            ComplexionFilter, PhysicalStatusfilter, countrytxt, Statetxt, CityTxt, IncomeTxt, Complexiontxt,
            agetxt, BodyTypetxt, Castetxt, ScasteTxt, Mangliktxt,
            Gothratxt, Citizenshipfilter_Txt,
            martialstatus, Startxt, MotherTongue, PhysicalStatustxt, actionDone, DontShowtxt, DontShowFilter,
            FamilyValuetxt, FamilyTypetxt, FamilyStatustxt, FamilyValueFilter, FamilyTypeFilter, FamilyStatusFilter,
            BodyTypeFilter, SugwddhaJadhagamfilter, SuddhaJadhagam,
            ProfileTypeTxt, DateCreatedFilter, DateCreatedTxt,
            reset_refine_values, occupationfilter,
            agetxtfilter, Resident_status_filter, Resident_status_Txt,
            EmpInFilter, Citizenshipfilter, MotherTonguefilter,
            CreatedByTxt, martialstatusfilter,
            IncomeFilter, EducationTxt, HaveChild, haveChildfilter;
    private View citydivider, resident_divider;
    private LinearLayout havechildren_layout, manglik_layout, SuddhaJadhagam_layout, gothra_layout, subcaste_layout, statecity_layout;
    private String doshamstring;
    private LinearLayout religion_dependency;
    private TextView Hgttxtfilter, religiontxt, religionfilter, Httxt;
    /**
     * Set to 1 by the habits case when at least one concrete habit, not only a whole-group "any"
     * entry, is in the selection. Read in the same case to decide whether Habits counts as a
     * change.
     */
    private int reset = 0;
    /**
     * Written by the physical status case to record whether that row differs from its baseline.
     */
    private boolean Physical_status_changed = false;
    /**
     * Maps a height index to its display label. The height case looks up both ends of the range
     * here.
     */
    private LinkedHashMap<Integer, String> height_list_map;
    /**
     * sortrefinefor picks which slot of every per-mode array in sortRefineDataStore is read and
     * written. refinenewloadtyp picks which filter just returned a selection. showcity is
     * recomputed by the state case.
     */
    private int sortrefinefor, refinenewloadtyp, showcity = 0;
    /**
     * When false and sortrefinefor is 3, rows are compared against the SearchFilterState snapshot.
     * In every other case they are compared against the member's partner-preference values in
     * AppState.
     */
    private boolean initialize_to_PP;
    /**
     * Static, so the selections outlive this activity instance and are shared with the other
     * search screens.
     */
    public static SortRefineDataStore sortRefineDataStore;
    /**
     * 1 while at least one refine change is pending. Set at the end of setvalueafterselect.
     */
    private int refine_user_changed = 0;
    private String mem_domain;
    /**
     * Text the "Dont Show" row is compared with in mode 3. A display string different from this
     * marks the row as changed.
     */
    private String dont_show_initial_value = "";

    /**
     * Applies the selection that just came back for the filter named by refinenewloadtyp. It
     * writes the keys and display text into sortRefineDataStore, updates the row text and markers,
     * and keeps RefineList and the change flags in step.
     */
    private void setvalueafterselect() {
        try {
            // Load types 21 and 22 come from the age and height range pickers. Age is re-evaluated
            // for both types; height only for 22.
            if(refinenewloadtyp == 21 || refinenewloadtyp ==22){
                if (refinenewloadtyp == 22) {
                    try {
                        // Constants.st_height and end_height hold the picker's chosen labels in
                        // slot 1. They are turned back into height indexes only when the picker
                        // reports a change.
                        if (Constants.heightchanged) {
                            sortRefineDataStore.startHeight[sortrefinefor] = getKeyWithValue(Constants.st_height[1]);
                            sortRefineDataStore.endheight[sortrefinefor] = getKeyWithValue(Constants.end_height[1]);
                        }
                        // A start index below 7 is raised to 7.
                        if (sortRefineDataStore.startHeight[sortrefinefor] < 7) {
                            sortRefineDataStore.startHeight[sortrefinefor] = 7;
                        }
                        // An end index below 7 is replaced with 37. A missing end therefore
                        // becomes the top of the range, not the bottom.
                        if (sortRefineDataStore.endheight[sortrefinefor] < 7) {
                            sortRefineDataStore.endheight[sortrefinefor] = 37;
                        }
                        // The outer test is true either when comparing against the search
                        // snapshot, or when the range equals the partner-preference range. In that
                        // second case the row is unchanged.
                        if ((sortrefinefor == 3 && !initialize_to_PP) || (AppState.getInstance().Member_PP_HeightFrom == sortRefineDataStore.startHeight[sortrefinefor] && AppState.getInstance().Member_PP_HeightTo == sortRefineDataStore.endheight[sortrefinefor])) {
                            // Only mode 3 gets a second comparison, against the SearchFilterState
                            // height range. Any difference on either end marks the row.
                            if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilterState.heightFrom != sortRefineDataStore.startHeight[sortrefinefor] || SearchFilterState.heightTo != sortRefineDataStore.endheight[sortrefinefor])) {
                                Httxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Height")) {
                                    sortRefineDataStore.RefineList.add("Height");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Height");
                                }
                                Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                Httxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }
                        } else {
                            Httxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Height")) {
                                sortRefineDataStore.RefineList.add("Height");
                            }
                        }
                    } catch (Exception e) {}

                    // A range whose two ends map to the same label is shown once, for example "5
                    // ft" instead of "5 ft - 5 ft". Otherwise both labels are joined with " - ".
                    String heightValue = height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]).equals(height_list_map.get(sortRefineDataStore.endheight[sortrefinefor]))
                            ? height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor])
                            : height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]) + " - " + height_list_map.get(sortRefineDataStore.endheight[sortrefinefor]);
                    // The opening font tag makes the text black through fromAppHtml. It has no
                    // closing tag.
                    Hgttxtfilter.setText(fromAppHtml("<font color=#000000>" + heightValue));
                }

                // The age row uses the same baseline rule as height, with the partner-preference
                // age range and SearchFilterState.ageFrom / ageTo.
                if ((sortrefinefor == 3 && !initialize_to_PP) || (AppState.getInstance().Member_PP_AgeFrom == sortRefineDataStore.startage[sortrefinefor] && AppState.getInstance().Member_PP_AgeTo == sortRefineDataStore.endage[sortrefinefor])) {
                    if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilterState.ageFrom != sortRefineDataStore.startage[sortrefinefor] || SearchFilterState.ageTo != sortRefineDataStore.endage[sortrefinefor])) {
                        agetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Age")) {
                            sortRefineDataStore.RefineList.add("Age");
                        }
                    } else {
                        if(sortRefineDataStore.RefineList != null) {
                            sortRefineDataStore.RefineList.remove("Age");
                        }
                        agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        agetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    }
                } else {
                    agetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Age")) {
                        sortRefineDataStore.RefineList.add("Age");
                    }
                }
                // Equal ends show a single age, for example 25 gives "25 Yrs". Otherwise 21 and 30
                // give "21 Yrs - 30 Yrs".
                String ageValue = sortRefineDataStore.startage[sortrefinefor] == sortRefineDataStore.endage[sortrefinefor]
                        ? sortRefineDataStore.startage[sortrefinefor] + " Yrs"
                        : sortRefineDataStore.startage[sortrefinefor] + " Yrs - " + sortRefineDataStore.endage[sortrefinefor] + " Yrs";
                agetxtfilter.setText(fromAppHtml(ageValue));
            }else {
                switch (refinenewloadtyp) {
                    case 1:
                        // Multi-select case. The previous list is cleared or created, the new keys
                        // are copied in, and an empty result is stored as the single key 0, which
                        // stands for "any" here.
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayEmployedIn[sortrefinefor] = "";
                            if (sortRefineDataStore.EmpInList[sortrefinefor] == null) {
                                sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.EmpInList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.EmpInList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.EmpInList[sortrefinefor].add(str.key);
                                    // Each label keeps only the text before the first "(", so a
                                    // trailing count such as "(120)" is dropped. Labels are joined
                                    // with ", " and the last one has no separator.
                                    sortRefineDataStore.displayEmployedIn[sortrefinefor] = sortRefineDataStore.displayEmployedIn[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayEmployedIn[sortrefinefor] = sortRefineDataStore.displayEmployedIn[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // checkValueChanged is used as "differs from the given baseline". The
                            // row counts as changed when it differs from the partner preference.
                            // In mode 3 it instead counts as changed when it differs from
                            // SearchFilterState.employedIn.
                            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_employdIn, sortRefineDataStore.EmpInList[sortrefinefor])) {
                                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.employedIn, sortRefineDataStore.EmpInList[sortrefinefor])) {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    EmpTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Employed In")) {
                                        sortRefineDataStore.RefineList.add("Employed In");
                                    }
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Employed In");
                                    }
                                    EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    EmpTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                EmpTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Employed In")) {
                                    sortRefineDataStore.RefineList.add("Employed In");
                                }
                            }

                            if (!sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("")) {
                                String str = sortRefineDataStore.displayEmployedIn[sortrefinefor];
                                // Long text is cut to 50 characters and followed by the "read
                                // more" string. The stored display text stays whole.
                                if (str.length() > 50) {
                                    String trimed_Y = str.substring(0, 50);
                                    EmpInFilter.setText(fromAppHtml(trimed_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    EmpInFilter.setText(fromAppHtml(sortRefineDataStore.displayEmployedIn[sortrefinefor]));
                                }
                            } else {
                                EmpInFilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }
                            // The shared result is cleared so the next picker starts from an empty
                            // list.
                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;
                    case 51:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayCitizen[sortrefinefor] = "";
                            if (sortRefineDataStore.CitizenList[sortrefinefor] == null) {
                                sortRefineDataStore.CitizenList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.CitizenList[sortrefinefor].clear();
                            }
                            // With no citizenship chosen, mode 3 stores 0 ("any"). Other modes
                            // fall back to the member's partner-preference citizenships, so an
                            // empty pick restores the preference. Key 0 is used when the
                            // preference is missing.
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                if (sortrefinefor == 3) {
                                    sortRefineDataStore.CitizenList[sortrefinefor].add(0);
                                } else if (AppState.getInstance().Member_PP_Citizenship != null) {
                                    for (int citizenship : AppState.getInstance().Member_PP_Citizenship) {
                                        sortRefineDataStore.CitizenList[sortrefinefor].add(citizenship);
                                    }
                                } else {
                                    sortRefineDataStore.CitizenList[sortrefinefor].add(0);
                                }
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.CitizenList[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayCitizen[sortrefinefor] = sortRefineDataStore.displayCitizen[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayCitizen[sortrefinefor] = sortRefineDataStore.displayCitizen[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            if (!sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase("")) {
                                Citizenshipfilter.setText(fromAppHtml(sortRefineDataStore.displayCitizen[sortrefinefor]));
                                // Citizenship is added to RefineList as soon as any label is
                                // shown. The marker checks below may remove it again.
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Citizenship")) {
                                    sortRefineDataStore.RefineList.add("Citizenship");
                                }
                            } else {
                                // An empty display string is replaced with the "any" text. The
                                // mode 3 comparison below depends on this.
                                sortRefineDataStore.displayCitizen[sortrefinefor] = getResources().getString(R.string.any);
                                Citizenshipfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }
                            sortRefineDataStore.ReceiveCommonResult.clear();

                            // In mode 3 anything other than "any" counts as a change.
                            // checkForCountry records whether a citizenship filter is active.
                            if (sortrefinefor == 3 && !initialize_to_PP) {
                                if (sortRefineDataStore.displayCitizen[sortrefinefor] != null && !sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
                                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    sortRefineDataStore.checkForCountry[sortrefinefor] = true;
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                } else {
                                    sortRefineDataStore.checkForCountry[sortrefinefor] = false;
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Citizenship");
                                    }
                                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                // Outside mode 3 the row is compared entry by entry with the
                                // partner-preference citizenships. The first preference entry
                                // missing from the current list marks the row and ends the loop.
                                // Each entry that is present resets the row to unchanged.
                                for (int citizenship : AppState.getInstance().Member_PP_Citizenship) {
                                    if (!sortRefineDataStore.CitizenList[sortrefinefor].contains(citizenship)) {
                                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                        sortRefineDataStore.checkForCountry[sortrefinefor] = true;
                                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Citizenship")) {
                                            sortRefineDataStore.RefineList.add("Citizenship");
                                        }
                                        Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                        break;
                                    }
                                    sortRefineDataStore.checkForCountry[sortrefinefor] = false;
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Citizenship");
                                    }
                                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            }
                        }
                        break;
                    case 2:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = "";
                            if (sortRefineDataStore.CreatedByList[sortrefinefor] == null) {
                                sortRefineDataStore.CreatedByList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.CreatedByList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.CreatedByList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.CreatedByList[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] + str.Value.split("\\(")[0];
                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // Created-by has no baseline comparison. A first key other than 0 with
                            // a non-empty label counts as a change. An empty pick (key 0) clears
                            // the row.
                            if (sortRefineDataStore.CreatedByList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("")) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                CreatedByTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Profiles Created by")) {
                                    sortRefineDataStore.RefineList.add("Profiles Created by");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Profiles Created by");
                                }
                                CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                CreatedByTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            if (!sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("")) {
                                CreatedByFilter.setText(fromAppHtml(sortRefineDataStore.displayProfileCreatedBy[sortrefinefor]));
                            } else {
                                CreatedByFilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }
                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;
                    case 3:
                        // Profile-created is single-select. Only entry 0 of Pcreatearray is read,
                        // and it must exist or the whole update aborts through the outer catch.
                        DateCreatedFilter.setText(fromAppHtml(sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getValue().split("\\(")[0]));
                        sortRefineDataStore.Latest[sortrefinefor] = sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey();

                        // Only a positive key counts as a filter. Key 0 or below clears
                        // Pcreatearray and the row.
                        if (sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() != 0 && sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() > 0) {
                            DateCreatedTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Profiles created")) {
                                sortRefineDataStore.RefineList.add("Profiles created");
                            }
                        } else {
                            sortRefineDataStore.Pcreatearray[sortrefinefor].clear();
                            if(sortRefineDataStore.RefineList != null) {
                                sortRefineDataStore.RefineList.remove("Profiles created");
                            }
                            DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                            DateCreatedTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                        }
                        break;
                    case 4:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayProfileType[sortrefinefor] = "";
                            if (sortRefineDataStore.PtypeList[sortrefinefor] == null) {
                                sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.PtypeList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.PtypeList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                // In mode 3 the three profile-type flags are rebuilt from this
                                // selection. Keys 1, 2 and 4 set them; other keys leave them
                                // false.
                                if (sortrefinefor == 3) {
                                    SearchFilterState.profileType1Selected = false;
                                    SearchFilterState.profileType2Selected = false;
                                    SearchFilterState.profileType4Selected = false;
                                }
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.PtypeList[sortrefinefor].add(str.key);
                                    if (sortrefinefor == 3) {
                                        if (str.key == 1) {
                                            SearchFilterState.profileType1Selected = true;
                                        } else if (str.key == 2) {
                                            SearchFilterState.profileType2Selected = true;
                                        }  else if ( str.key == 4) {
                                            SearchFilterState.profileType4Selected = true;
                                        }
                                    }
                                    sortRefineDataStore.displayProfileType[sortrefinefor] = sortRefineDataStore.displayProfileType[sortrefinefor] + str.Value.split("\\(")[0];
                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayProfileType[sortrefinefor] = sortRefineDataStore.displayProfileType[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            if (!sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("")) {
                                String tmpstr = sortRefineDataStore.displayProfileType[sortrefinefor];
                                // Cut to 40 characters once the text is longer than 45. A
                                // 44-character label is shown whole; a 46-character label becomes
                                // 40 characters plus "read more".
                                if(tmpstr.length() > 45){
                                    String trimed_Y = tmpstr.substring(0,40);
                                    ProfileTypeFilter.setText(fromAppHtml(trimed_Y + getResources().getString(R.string.refine_read_more)));
                                }else{
                                    ProfileTypeFilter.setText(fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
                                }
                            } else {
                                ProfileTypeFilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            // Outside mode 3 a first key of 0 or less, or an empty label, means
                            // "no filter" and the row is unchanged. In mode 3 the row is compared
                            // with the initial profile-type flags saved in SearchFilterState.
                            if ((sortrefinefor == 3 && !initialize_to_PP) || ((sortRefineDataStore.PtypeList[sortrefinefor].get(0) == 0 || sortRefineDataStore.PtypeList[sortrefinefor].get(0) <= 0 || sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("")))) {
                                if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilterState.profileType1Selected != SearchFilterState.initialProfileType1 ||
                                        SearchFilterState.profileType2Selected != SearchFilterState.initialProfileType2 || SearchFilterState.profileType4Selected != SearchFilterState.initialProfileType4)) {
                                    ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Show Profiles")) {
                                        sortRefineDataStore.RefineList.add("Show Profiles");
                                    }
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Show Profiles");
                                    }
                                    ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Show Profiles")) {
                                    sortRefineDataStore.RefineList.add("Show Profiles");
                                }
                            }
                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 5:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayResidentStatus[sortrefinefor] = "";
                            if (sortRefineDataStore.ResStatusList[sortrefinefor] == null) {
                                sortRefineDataStore.ResStatusList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.ResStatusList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.ResStatusList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.ResStatusList[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayResidentStatus[sortrefinefor] = sortRefineDataStore.displayResidentStatus[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayResidentStatus[sortrefinefor] = sortRefineDataStore.displayResidentStatus[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }
                            if (!sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("")) {
                                Resident_status_filter.setText(fromAppHtml((sortRefineDataStore.displayResidentStatus[sortrefinefor])));
                            } else {
                                Resident_status_filter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            // Resident status counts as changed only for a positive first key with
                            // a non-empty label. Key 0 from an empty pick clears the row.
                            if(sortRefineDataStore.ResStatusList[sortrefinefor].get(0) != 0 && (sortRefineDataStore.ResStatusList[sortrefinefor].get(0) > 0) && !sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("")) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                Resident_status_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Resident Status")) {
                                    sortRefineDataStore.RefineList.add("Resident Status");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Resident Status");
                                }
                                Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                Resident_status_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }
                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;
                    case 6:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayHobb[sortrefinefor] = "";
                            if (sortRefineDataStore.HabbitsList[sortrefinefor] == null) {
                                sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.HabbitsList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                // reset is cleared before the loop. It ends as 1 only if a
                                // concrete habit key (not 100, 200 or 300) is in the selection.
                                reset = 0;
                                boolean eatAdded = false, drinkAdded = false, smokeAdded = false;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.HabbitsList[sortrefinefor].add(str.key);
                                    // Keys 100, 200 and 300 are the whole-group "any" choices for
                                    // eating, drinking and smoking. Each adds "<group> - <any>"
                                    // and is separated from earlier text by " / ".
                                    if (str.key == 100) {
                                        if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals((""))) {
                                            sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + " / ";
                                        }
                                        sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + (getResources().getString(R.string.eats_any)) + " - " + (getResources().getString(R.string.any));
                                    } else if (str.key == 200) {
                                        // A trailing ", " left by the previous concrete habit is
                                        // removed before the " / " separator, so no ", /" appears
                                        // in the text.
                                        if (sortRefineDataStore.displayHobb[sortrefinefor].endsWith(", ")) {
                                            sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor].substring(0, sortRefineDataStore.displayHobb[sortrefinefor].length() - 2);
                                        }
                                        if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals((""))) {
                                            sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + " / ";
                                        }
                                        sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + (getResources().getString(R.string.drinks_any)) + " - " + (getResources().getString(R.string.any));
                                    } else if (str.key == 300) {
                                        if (sortRefineDataStore.displayHobb[sortrefinefor].endsWith(", ")) {
                                            sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor].substring(0, sortRefineDataStore.displayHobb[sortrefinefor].length() - 2);
                                        }
                                        if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals((""))) {
                                            sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + " / ";
                                        }
                                        sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + (getResources().getString(R.string.smokes_any)) + " - " + (getResources().getString(R.string.any));
                                    } else {
                                        reset = 1;
                                        // Concrete keys belong to groups: 1–3 and 99 eating, 4–6
                                        // and 199 drinking, 7–9 and 299 smoking. The group heading
                                        // is written once, before that group's first key.
                                        if (((str.key >= 1 && str.key <= 3) || str.key == 99) && !eatAdded) {
                                            sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + (getResources().getString(R.string.eats_any)) + "- ";
                                            eatAdded = true;
                                        } else if (((str.key >= 4 && str.key <= 6) || str.key == 199) && !drinkAdded) {
                                            drinkAdded = true;
                                            if (eatAdded == false) {
                                                // A drinking heading with no eating heading before
                                                // it is prefixed with " /".
                                                sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + " /" + (getResources().getString(R.string.drinks_any)) + "- ";
                                            } else {
                                                sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + (getResources().getString(R.string.drinks_any)) + "- ";
                                            }
                                        } else if (((str.key >= 7 && str.key <= 9) || str.key == 299) && !smokeAdded) {
                                            smokeAdded = true;
                                            // A smoking heading is prefixed with " /" only when
                                            // neither an eating nor a drinking heading was
                                            // written.
                                            if (eatAdded == false && drinkAdded == false) {
                                                sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + " /" + (getResources().getString(R.string.smokes_any)) + "- ";
                                            } else {
                                                sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + (getResources().getString(R.string.smokes_any)) + "- ";
                                            }
                                        }
                                        sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + str.Value.split("\\(")[0];
                                    }
                                    // Only concrete keys get the ", " separator. The group "any"
                                    // keys are separated by " / " above.
                                    if (str.key != 100 && str.key != 200 && str.key != 300) {
                                        if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                            sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + ", ";
                                        }
                                    }
                                    i++;
                                }
                            }

                            // Habits counts as a change only when at least one concrete habit was
                            // picked (reset == 1). A selection made only of group "any" keys is
                            // treated as unchanged.
                            if (sortRefineDataStore.HabbitsList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("") && reset == 1) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                HabitsTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Habits")) {
                                    sortRefineDataStore.RefineList.add("Habits");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Habits");
                                }
                                Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                HabitsTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            if (!sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("")) {
                                String tmpstr = sortRefineDataStore.displayHobb[sortrefinefor];
                                if(tmpstr.length() > 60){
                                    String trimed_Y = tmpstr.substring(0,60);
                                    Habitsfilter.setText(fromAppHtml(trimed_Y + getResources().getString(R.string.refine_read_more)));
                                }else{
                                    Habitsfilter.setText(fromAppHtml(sortRefineDataStore.displayHobb[sortrefinefor]));
                                }
                            } else {
                                // An empty habits pick stores 0 and then 100, 200 and 300, so the
                                // list holds all three "any" groups after the placeholder.
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(300);
                                Habitsfilter.setText(fromAppHtml((getResources().getString(R.string.habbits_any))));
                            }
                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;
                    case 7:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displaySpecialCase[sortrefinefor] = "";
                            if (sortRefineDataStore.PhyStatusList[sortrefinefor] == null) {
                                sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.PhyStatusList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                // With no physical status chosen, mode 3 stores 0. Other modes
                                // restore the member's partner-preference values.
                                if (sortrefinefor == 3) {
                                    sortRefineDataStore.PhyStatusList[sortrefinefor].add(0);
                                } else {
                                    for (Integer str : AppState.getInstance().Member_PP_PhysicalStatus) {
                                        sortRefineDataStore.PhyStatusList[sortrefinefor].add(str);
                                    }
                                }

                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.PhyStatusList[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displaySpecialCase[sortrefinefor] = sortRefineDataStore.displaySpecialCase[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displaySpecialCase[sortrefinefor] = sortRefineDataStore.displaySpecialCase[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // Outside mode 3 each selected key is checked against the preference
                            // list shifted by one (val - 1). The first key with no match marks the
                            // row and stops. Every matching key resets the row to unchanged first.
                            if (!(sortrefinefor == 3 && !initialize_to_PP)) {
                                for (int val : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
                                    if (!AppState.getInstance().Member_PP_PhysicalStatus.contains((val - 1))) {
                                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Physical Status")) {
                                            sortRefineDataStore.RefineList.add("Physical Status");
                                        }
                                        Physical_status_changed = true;
                                        PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                        break;
                                    }
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Physical Status");
                                    }
                                    Physical_status_changed = false;
                                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                // In mode 3 a first key other than 0 with text other than "any"
                                // counts as a change.
                                if (sortRefineDataStore.PhyStatusList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
                                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    Physical_status_changed = true;
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Physical Status")) {
                                        sortRefineDataStore.RefineList.add("Physical Status");
                                    }
                                } else {
                                    Physical_status_changed = false;
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Physical Status");
                                    }
                                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            }

                            if (!sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase("")) {

                                PhysicalStatusfilter.setText(fromAppHtml((sortRefineDataStore.displaySpecialCase[sortrefinefor])));
                            } else {
                                PhysicalStatusfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }
                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;
                    case 8:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displsyComplexion[sortrefinefor] = "";
                            if (sortRefineDataStore.COMPLEXION[sortrefinefor] == null) {
                                sortRefineDataStore.COMPLEXION[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.COMPLEXION[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.COMPLEXION[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.COMPLEXION[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displsyComplexion[sortrefinefor] =
                                            sortRefineDataStore.displsyComplexion[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displsyComplexion[sortrefinefor] =
                                                sortRefineDataStore.displsyComplexion[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // Complexion sets REFINECHANGES but not facatingChanges when it
                            // changes.
                            if (sortRefineDataStore.COMPLEXION[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("")) {
                                Complexiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Complexion"))
                                {
                                    sortRefineDataStore.RefineList.add("Complexion");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Complexion");
                                }
                                ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                Complexiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            if (!sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("")) {
                                ComplexionFilter.setText(fromAppHtml((sortRefineDataStore.displsyComplexion[sortrefinefor])));
                            } else {
                                ComplexionFilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }
                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 9:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayBodyType[sortrefinefor] = "";
                            if (sortRefineDataStore.BodyTypeList[sortrefinefor] == null) {
                                sortRefineDataStore.BodyTypeList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.BodyTypeList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.BodyTypeList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.BodyTypeList[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayBodyType[sortrefinefor] = sortRefineDataStore.displayBodyType[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayBodyType[sortrefinefor] = sortRefineDataStore.displayBodyType[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // Body type counts as changed for any first key other than 0 with a
                            // label, because it has no baseline list.
                            if (sortRefineDataStore.BodyTypeList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("")) {
                                BodyTypetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Body Type")) {
                                    sortRefineDataStore.RefineList.add("Body Type");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Body Type");
                                }
                                BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                BodyTypetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            if (!sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("")) {
                                BodyTypeFilter.setText(fromAppHtml((sortRefineDataStore.displayBodyType[sortrefinefor])));
                            } else {
                                BodyTypeFilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 10:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayFamilyValue[sortrefinefor] = "";
                            if (sortRefineDataStore.FamilyValList[sortrefinefor] == null) {
                                sortRefineDataStore.FamilyValList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.FamilyValList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.FamilyValList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.FamilyValList[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayFamilyValue[sortrefinefor] = sortRefineDataStore.displayFamilyValue[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayFamilyValue[sortrefinefor] = sortRefineDataStore.displayFamilyValue[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            if (sortRefineDataStore.FamilyValList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("")) {
                                FamilyValuetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Family Value")) {
                                    sortRefineDataStore.RefineList.add("Family Value");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Family Value");
                                }
                                FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                FamilyValuetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            if (!sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("")) {
                                FamilyValueFilter.setText(fromAppHtml((sortRefineDataStore.displayFamilyValue[sortrefinefor])));
                            } else {
                                FamilyValueFilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;


                    case 11:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayFamilyType[sortrefinefor] = "";
                            if (sortRefineDataStore.FamilyTypeList[sortrefinefor] == null) {
                                sortRefineDataStore.FamilyTypeList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.FamilyTypeList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.FamilyTypeList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.FamilyTypeList[sortrefinefor].add(str.key);
                                    // Family-type labels are also trimmed, so the space before "("
                                    // is not shown.
                                    sortRefineDataStore.displayFamilyType[sortrefinefor] = sortRefineDataStore.displayFamilyType[sortrefinefor] + str.Value.split("\\(")[0].trim();

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayFamilyType[sortrefinefor] = sortRefineDataStore.displayFamilyType[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            if (sortRefineDataStore.FamilyTypeList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("")) {
                                FamilyTypetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Family Type")) {
                                    sortRefineDataStore.RefineList.add("Family Type");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Family Type");
                                }
                                FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                FamilyTypetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            if (!sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("")) {
                                FamilyTypeFilter.setText(fromAppHtml((sortRefineDataStore.displayFamilyType[sortrefinefor])));
                            } else {
                                FamilyTypeFilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;
                    case 28:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayFStatus[sortrefinefor] = "";
                            if (sortRefineDataStore.FamilyStatusList[sortrefinefor] == null) {
                                sortRefineDataStore.FamilyStatusList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.FamilyStatusList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.FamilyStatusList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.FamilyStatusList[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayFStatus[sortrefinefor] = sortRefineDataStore.displayFStatus[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayFStatus[sortrefinefor] = sortRefineDataStore.displayFStatus[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            if (sortRefineDataStore.FamilyStatusList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("")) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                FamilyStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Family Status")) {
                                    sortRefineDataStore.RefineList.add("Family Status");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Family Status");
                                }
                                FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                FamilyStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            if (!sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("")) {
                                FamilyStatusFilter.setText(fromAppHtml((sortRefineDataStore.displayFStatus[sortrefinefor])));
                            } else {
                                FamilyStatusFilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;
                    case 29:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] = "";
                            if (sortRefineDataStore.DontShowList[sortrefinefor] == null) {
                                sortRefineDataStore.DontShowList[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.DontShowList[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.DontShowList[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                if (sortrefinefor == 3) {
                                    SearchFilterState.dontShow1Selected = false;
                                    SearchFilterState.dontShow2Selected = false;
                                    SearchFilterState.dontShow3Selected = false;
                                    SearchFilterState.dontShow4Selected = false;
                                }
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    if (sortrefinefor == 3 ) {
                                        if (str.key == 1) {
                                            SearchFilterState.dontShow1Selected = true;
                                        } else if (str.key == 2) {
                                            SearchFilterState.dontShow2Selected = true;
                                        } else if(str.key == 3) {
                                            SearchFilterState.dontShow3Selected = true;
                                        } else if(str.key == 4) {
                                            SearchFilterState.dontShow4Selected = true;
                                        }
                                    }
                                    sortRefineDataStore.DontShowList[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayDontShowtatus[sortrefinefor] = sortRefineDataStore.displayDontShowtatus[sortrefinefor] + str.Value;

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayDontShowtatus[sortrefinefor] = sortRefineDataStore.displayDontShowtatus[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // "Dont Show" joins the full labels without cutting at "(". In mode 3
                            // the row is compared with dont_show_initial_value as text.
                            String str = sortRefineDataStore.displayDontShowtatus[sortrefinefor];
                            if (!str.equalsIgnoreCase(dont_show_initial_value) && sortrefinefor == 3) {
                                DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Dont Show"))
                                {
                                    sortRefineDataStore.RefineList.add("Dont Show");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Dont Show");
                                }
                                DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            // Cut to 38 characters once the text is longer than 45. An empty
                            // selection shows "-" rather than the "any" text.
                            if (str.length() > 45) {
                                String trimed_Y = str.substring(0, 38);
                                DontShowFilter.setText(fromAppHtml(trimed_Y + getResources().getString(R.string.refine_read_more)));
                            } else {
                                if (sortRefineDataStore.displayDontShowtatus[sortrefinefor].length() == 0) {
                                    str = "-";
                                    DontShowFilter.setText(fromAppHtml((str)));
                                } else {
                                    str = sortRefineDataStore.displayDontShowtatus[sortrefinefor];
                                    DontShowFilter.setText(fromAppHtml((str)));
                                }
                            }

                            // Outside mode 3, fewer than four selected entries counts as a change.
                            // Four or more entries clears the row. In mode 3 the string comparison
                            // above has already decided.
                            if (sortRefineDataStore.DontShowList[sortrefinefor].size() < 4 && (sortrefinefor != 3 || initialize_to_PP)) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Dont Show"))
                                {
                                    sortRefineDataStore.RefineList.add("Dont Show");
                                }
                                DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            } else if (sortrefinefor != 3) {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Dont Show");
                                }
                                DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 30:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayMotherTongue[sortrefinefor] = "";
                            if (sortRefineDataStore.MOTHERTONGUE[sortrefinefor] == null) {
                                sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.MOTHERTONGUE[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayMotherTongue[sortrefinefor] = sortRefineDataStore.displayMotherTongue[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayMotherTongue[sortrefinefor] = sortRefineDataStore.displayMotherTongue[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // Mother tongue is compared with the partner preference outside mode
                            // 3, and with SearchFilterState.motherTongue in mode 3.
                            if (!(sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(AppState.getInstance().Member_PP_MotherTongue, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                                MotherTongue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Mother Tongue")) {
                                    sortRefineDataStore.RefineList.add("Mother Tongue");
                                }
                            } else {
                                if (sortrefinefor == 3 && !initialize_to_PP && checkValueChanged(SearchFilterState.motherTongue, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    MotherTongue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Mother Tongue")) {
                                        sortRefineDataStore.RefineList.add("Mother Tongue");
                                    }
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Mother Tongue");
                                    }
                                    MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    MotherTongue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            }
                            if (!sortRefineDataStore.displayMotherTongue[sortrefinefor].equalsIgnoreCase("")) {
                                String str = sortRefineDataStore.displayMotherTongue[sortrefinefor];
                                if (str.length() > 50) {
                                    String trimed_Y = str.substring(0, 50);
                                    MotherTonguefilter.setText(fromAppHtml(trimed_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    MotherTonguefilter.setText(fromAppHtml(sortRefineDataStore.displayMotherTongue[sortrefinefor]));
                                }
                            } else {
                                MotherTonguefilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;
                    case 31: {
                        // Religion is single-select and read from the static ReligionArraylist at
                        // entry 0. An empty list aborts the update through the outer catch.
                        sortRefineDataStore.displayReligion[sortrefinefor] = SortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getValue().split("\\(")[0];
                        religionfilter.setText(fromAppHtml((sortRefineDataStore.displayReligion[sortrefinefor])));
                        sortRefineDataStore.religionSelectedkey[sortrefinefor] = SortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey();
                        String mem_rel = SortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getValue();
                        String choose_str = mem_rel.split("\\(")[0];
                        // The match includes a trailing space, because the text before "(" keeps
                        // the space that came before the bracket.
                        if (choose_str.equalsIgnoreCase("christian ")) {
                            Castetxt.setText(fromAppHtml((getResources().getString(R.string.srch_frm_lbl_caste2)) + " "));
                        } else {
                            Castetxt.setText(fromAppHtml((getResources().getString(R.string.srch_frm_lbl_caste)) + " "));
                        }
                        // The religion key is compared with the partner-preference religion, or in
                        // mode 3 with SearchFilterState.religion.
                        if ((sortrefinefor == 3 && !initialize_to_PP) || (AppState.getInstance().Member_PP_Religion == sortRefineDataStore.religionSelectedkey[sortrefinefor])) {
                            if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilterState.religion != sortRefineDataStore.religionSelectedkey[sortrefinefor])) {
                                religiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Religion"))
                                {
                                    sortRefineDataStore.RefineList.add("Religion");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Religion");
                                }
                                religionfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                religiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }
                        } else {
                            religiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Religion"))
                            {
                                sortRefineDataStore.RefineList.add("Religion");
                            }
                        }

                        sortRefineDataStore.sReligion[sortrefinefor] = String.valueOf(SortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey());
                        sortRefineDataStore.religionSelectedkey[sortrefinefor] = SortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey();
                        // Caste, subcaste, gothra and dosham rows are shown only when a specific
                        // religion is chosen, not "any".
                        if (!sortRefineDataStore.displayReligion[sortrefinefor].equals(getResources().getString(R.string.any))) {
                            religion_dependency.setVisibility(VISIBLE);
                        }
                        else {
                            religion_dependency.setVisibility(GONE);
                        }
                        // Changing religion resets caste to "any" (key 0). A caste picked under
                        // the old religion would not belong to the new one.
                        sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<>();
                        sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
                        sortRefineDataStore.displayCaste[sortrefinefor] = getResources().getString(R.string.any);
                        String str1 = sortRefineDataStore.displayCaste[sortrefinefor];
                        if (str1.length() > 65) {
                            String caste_Y = str1.substring(0, 65);
                            castefilter.setText(fromAppHtml(caste_Y + getResources().getString(R.string.refine_read_more)));
                        } else {
                            castefilter.setText(fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));
                        }
                        castefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);

                        // Called after caste is reset and before subcaste and gothra are rebuilt,
                        // so the visibility flags match the new caste.
                        checkSubCasteAndGothraVisi();

                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<>();
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
                        sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
                        String str2 = sortRefineDataStore.displaySubcaste[sortrefinefor];
                        if (str2.length() > 60) {
                            String subcaste_Y = str2.substring(0, 60);
                            subcastefilter.setText(fromAppHtml(subcaste_Y + getResources().getString(R.string.refine_read_more)));
                        } else {
                            subcastefilter.setText(fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
                        }
                        subcastefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<>();
                        // A member gothra of "0" resets the filter to 0 and "any". Any other
                        // member gothra resets it to 998 with the "all except" text.
                        if( AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
                            sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
                            sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
                        } else {
                            sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
                            sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
                        }
                        Gothrafilter.setText(fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));
                        Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);

                        // Religion key 1 shows dosham rows. The kerala domain shows the jadhagam
                        // row first, and shows manglik only when jadhagam is "2". Other domains
                        // show manglik directly.
                        if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) {
                            if (mem_domain.equalsIgnoreCase("kerala")) {
                                SuddhaJadhagam_layout.setVisibility(VISIBLE);
                                if(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor].equalsIgnoreCase("2"))
                                    manglik_layout.setVisibility(VISIBLE);
                                else
                                    manglik_layout.setVisibility(GONE);
                            }
                            else {
                                manglik_layout.setVisibility(VISIBLE);
                                SuddhaJadhagam_layout.setVisibility(GONE);
                            }

                            // tamil, telugu and kerala domains use the "Dosham" wording. All
                            // others use "Manglik".
                            if(mem_domain.equalsIgnoreCase("tamil") || mem_domain.equalsIgnoreCase("telugu") || mem_domain.equalsIgnoreCase("kerala")) {
                                doshamstring = "Dosham";
                                Mangliktxt.setText(fromAppHtml((getResources().getString(R.string.dosham_txt)) + " "));
                            }
                            else {
                                doshamstring = "Manglik";
                                Mangliktxt.setText(fromAppHtml((getResources().getString(R.string.srch_frm_lbl_manglik_others)) + " "));
                            }
                            // The preference dosham is kept under "RefinePPDosham" in the
                            // "RememberPassword" store. An empty default marks any stored dosham
                            // as changed.
                            String mdavarArray_Ref = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("RefinePPDosham", "");

                            if (((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(mdavarArray_Ref))) {
                                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilterState.dosham))) {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Manglik"))
                                    {
                                        sortRefineDataStore.RefineList.add("Manglik");
                                    }
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Manglik");
                                    }
                                    manglikfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Manglik"))
                                {
                                    sortRefineDataStore.RefineList.add("Manglik");
                                }
                            }
                        } else {
                            manglik_layout.setVisibility(GONE);
                            SuddhaJadhagam_layout.setVisibility(GONE);
                        }
                        break;
                    }

                    case 32:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayCaste[sortrefinefor] = "";
                            if (sortRefineDataStore.CASTELIST[sortrefinefor] == null) {
                                sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.CASTELIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.CASTELIST[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayCaste[sortrefinefor] = sortRefineDataStore.displayCaste[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayCaste[sortrefinefor] = sortRefineDataStore.displayCaste[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }
                            // Caste is compared with the partner preference outside mode 3, and
                            // with SearchFilterState.caste in mode 3.
                            if (!(sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(AppState.getInstance().Member_PP_Caste, sortRefineDataStore.CASTELIST[sortrefinefor])) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                Castetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Caste"))
                                {
                                    sortRefineDataStore.RefineList.add("Caste");
                                }
                            } else {
                                if((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.caste, sortRefineDataStore.CASTELIST[sortrefinefor]))
                                {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    Castetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Caste"))
                                    {
                                        sortRefineDataStore.RefineList.add("Caste");
                                    }
                                } else {
                                    if (sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Caste");
                                    }
                                    castefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    Castetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            }

                            if (!sortRefineDataStore.displayCaste[sortrefinefor].equalsIgnoreCase("")) {
                                String str = sortRefineDataStore.displayCaste[sortrefinefor];
                                if (str.length() > 65) {
                                    String caste_Y = str.substring(0, 65);
                                    castefilter.setText(fromAppHtml(caste_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    castefilter.setText(fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));
                                }
                            } else {
                                castefilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();

                            // Visibility is recomputed for the new caste before subcaste is reset
                            // to "all subcastes" (key 0).
                            checkSubCasteAndGothraVisi();

                            sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<>();
                            sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
                            sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.all_subcastes);
                            String str1 = sortRefineDataStore.displaySubcaste[sortrefinefor];

                            if (str1.length() > 60) {
                                String subcaste_Y = str1.substring(0, 60);
                                subcastefilter.setText(fromAppHtml(subcaste_Y + getResources().getString(R.string.refine_read_more)));
                            } else {
                                subcastefilter.setText(fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
                            }
                            subcastefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);

                            sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<>();
                            if( AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
                                sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
                                sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
                            } else {
                                sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
                                sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
                            }
                            // After a caste change the gothra text is written to Gothratxt, the
                            // label view. The religion case writes it to Gothrafilter instead.
                            Gothratxt.setText(fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));
                            Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);

                            // The flags set by checkSubCasteAndGothraVisi decide whether the
                            // subcaste and gothra rows stay visible.
                            if (sortRefineDataStore.subcastevisibility[sortrefinefor])
                                subcaste_layout.setVisibility(VISIBLE);
                            else
                                subcaste_layout.setVisibility(GONE);

                            if (sortRefineDataStore.gothravisibility[sortrefinefor])
                                gothra_layout.setVisibility(VISIBLE);
                            else
                                gothra_layout.setVisibility(GONE);


                        }
                        break;

                    case 33:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayStar[sortrefinefor] = "";
                            if (sortRefineDataStore.STARLIST[sortrefinefor] == null) {
                                sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.STARLIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.STARLIST[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.STARLIST[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayStar[sortrefinefor] = sortRefineDataStore.displayStar[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayStar[sortrefinefor] = sortRefineDataStore.displayStar[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            if (!(sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(AppState.getInstance().Member_PP_Star, sortRefineDataStore.STARLIST[sortrefinefor])) {
                                Startxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Star"))
                                {
                                    sortRefineDataStore.RefineList.add("Star");
                                }
                            } else {
                                if((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.star, sortRefineDataStore.STARLIST[sortrefinefor]))
                                {
                                    Startxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Star"))
                                    {
                                        sortRefineDataStore.RefineList.add("Star");
                                    }
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Star");
                                    }
                                    starfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    Startxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            }

                            if (!sortRefineDataStore.displayStar[sortrefinefor].equalsIgnoreCase("")) {
                                String str = sortRefineDataStore.displayStar[sortrefinefor];
                                if (str.length() > 65) {
                                    String Nakshatra_Y = str.substring(0, 65);
                                    starfilter.setText(fromAppHtml(Nakshatra_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    starfilter.setText(fromAppHtml(sortRefineDataStore.displayStar[sortrefinefor]));
                                }
                            } else {
                                starfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }
                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 34:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
                            if (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null) {
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);
                            } else {
                                int i = 0;

                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayMaritalStatus[sortrefinefor] = sortRefineDataStore.displayMaritalStatus[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayMaritalStatus[sortrefinefor] = sortRefineDataStore.displayMaritalStatus[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }

                                if (sortrefinefor == 3 && !initialize_to_PP) {
                                    if (sortrefinefor == 3) {
                                        if (SearchFilterState.maritalStatus.size() == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                                            for (int anInt : SearchFilterState.maritalStatus) {
                                                if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(anInt)) {
                                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                                    martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Marital Status"))
                                                    {
                                                        sortRefineDataStore.RefineList.add("Marital Status");
                                                    }
                                                    break;
                                                } else {
                                                    if(sortRefineDataStore.RefineList != null) {
                                                        sortRefineDataStore.RefineList.remove("Marital Status");
                                                    }
                                                    martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                                    martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                                }
                                            }
                                        } else {
                                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                            martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                            if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Marital Status"))
                                            {
                                                sortRefineDataStore.RefineList.add("Marital Status");
                                            }
                                        }
                                    }

                                } else {
                                    if (AppState.getInstance().Member_PP_MaritalStatus.length == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                                        for (int anInt : AppState.getInstance().Member_PP_MaritalStatus) {
                                            if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(anInt)) {
                                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                                martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Marital Status"))
                                                {
                                                    sortRefineDataStore.RefineList.add("Marital Status");
                                                }
                                                break;
                                            } else {
                                                if(sortRefineDataStore.RefineList != null) {
                                                    sortRefineDataStore.RefineList.remove("Marital Status");
                                                }
                                                martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                                martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                            }
                                        }
                                    } else {
                                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                        martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Marital Status"))
                                        {
                                            sortRefineDataStore.RefineList.add("Marital Status");
                                        }
                                    }
                                }
                            }

                            if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 1 && (sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(1) || sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(-1))) {
                                havechildren_layout.setVisibility(GONE);
                            } else {
                                havechildren_layout.setVisibility(VISIBLE);

                                if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("0")) {
                                    if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilterState.haveChildren))) {
                                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                        HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Have Children"))
                                        {
                                            sortRefineDataStore.RefineList.add("Have Children");
                                        }

                                    } else {
                                        if(sortRefineDataStore.RefineList != null) {
                                            sortRefineDataStore.RefineList.remove("Have Children");
                                        }
                                        haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                        HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                    }
                                } else {
                                    HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Have Children"))
                                    {
                                        sortRefineDataStore.RefineList.add("Have Children");
                                    }
                                }
                            }
                            if (!sortRefineDataStore.displayMaritalStatus[sortrefinefor].equalsIgnoreCase("")) {
                                martialstatusfilter.setText(fromAppHtml((sortRefineDataStore.displayMaritalStatus[sortrefinefor])));
                            } else {
                                martialstatusfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 35:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displaySubcaste[sortrefinefor] = "";
                            if (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] == null) {
                                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
                            } else {

                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(str.key);
                                }
                                // The subcaste text is built by
                                // Constants.FindSubcasteValuesinArray from the result and the
                                // keys, then passed through fromAppHtml and back to a string.
                                sortRefineDataStore.displaySubcaste[sortrefinefor] = String.valueOf(Constants.fromAppHtml(Constants.FindSubcasteValuesinArray(sortRefineDataStore.ReceiveCommonResult, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor])));

                            }

                            String str1 = sortRefineDataStore.displaySubcaste[sortrefinefor];
                            if (str1.length() > 60) {
                                String subcaste_Y = str1.substring(0, 60);
                                subcastefilter.setText(fromAppHtml(subcaste_Y + getResources().getString(R.string.refine_read_more)));
                            } else {
                                subcastefilter.setText(fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();

                            // Outside mode 3, a single key 0 ("any") is unchanged and every other
                            // selection counts as a change. In mode 3 the list is compared with
                            // SearchFilterState.subcaste.
                            if ((sortrefinefor == 3  && !initialize_to_PP) || (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].size() == 1 && sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].get(0) == 0)) {
                                if ((sortrefinefor == 3  && !initialize_to_PP) && (checkValueChanged(SearchFilterState.subcaste, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor]))) {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("SubCaste"))
                                    {
                                        sortRefineDataStore.RefineList.add("SubCaste");
                                    }
                                    ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("SubCaste");
                                    }
                                    subcastefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("SubCaste"))
                                {
                                    sortRefineDataStore.RefineList.add("SubCaste");
                                }
                                ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            }

                        }
                        break;

                    case 36:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayCountry[sortrefinefor] = "";
                            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor] == null) {
                                sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.COUNTRYLIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(str.key);

                                    sortRefineDataStore.displayCountry[sortrefinefor] = sortRefineDataStore.displayCountry[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayCountry[sortrefinefor] = sortRefineDataStore.displayCountry[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }

                                // Only a non-empty country selection is compared. An empty pick
                                // stores 0 and leaves the country marker as it was.
                                if (checkValueChanged(AppState.getInstance().Member_PP_country, sortRefineDataStore.COUNTRYLIST[sortrefinefor]) && !sortRefineDataStore.displayCountry[sortrefinefor].equalsIgnoreCase("")) {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    countrytxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Country"))
                                    {
                                        sortRefineDataStore.RefineList.add("Country");
                                    }
                                } else {
                                    if((sortrefinefor == 3 && !initialize_to_PP) && (checkValueChanged(SearchFilterState.country, sortRefineDataStore.COUNTRYLIST[sortrefinefor]))) {
                                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                        countrytxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Country"))
                                        {
                                            sortRefineDataStore.RefineList.add("Country");
                                        }
                                    } else {
                                        if (sortRefineDataStore.RefineList != null) {
                                            sortRefineDataStore.RefineList.remove("Country");
                                        }
                                        countryfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                        countrytxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                    }

                                }
                            }

                            // STATELIST must already exist here. A null list aborts the update
                            // through the outer catch.
                            if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0 && sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {
                                cityfilter.setVisibility(VISIBLE);
                                CityTxt.setVisibility(VISIBLE);
                                citydivider.setVisibility(VISIBLE);
                            } else {
                                cityfilter.setVisibility(GONE);
                                CityTxt.setVisibility(GONE);
                                citydivider.setVisibility(GONE);
                            }

                            // The city row is shown only while country key 98 is in the list,
                            // whatever the state selection.
                            if (!sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)) {
                                CityTxt.setVisibility(GONE);
                                cityfilter.setVisibility(GONE);
                                citydivider.setVisibility(GONE);
                            }

                            // Resident status is hidden only when 98 is the sole country.
                            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1 && sortRefineDataStore.COUNTRYLIST[sortrefinefor].get(0) == 98) {
                                Resident_status_Txt.setVisibility(GONE);
                                Resident_status_filter.setVisibility(GONE);
                                resident_divider.setVisibility(GONE);
                            } else {
                                Resident_status_Txt.setVisibility(VISIBLE);
                                Resident_status_filter.setVisibility(VISIBLE);
                                resident_divider.setVisibility(VISIBLE);
                            }

                            // isFromIndiad is true for country 98 or for the "any" key 0.
                            sortRefineDataStore.isFromIndiad[sortrefinefor] = sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(0);

                            // State and city rows are shown for country keys 98 and 222.
                            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222)) {
                                sortRefineDataStore.statecityvisible[sortrefinefor] = true;
                                statecity_layout.setVisibility(VISIBLE);
                            } else {
                                sortRefineDataStore.statecityvisible[sortrefinefor] = false;
                                statecity_layout.setVisibility(GONE);
                            }

                            // Without country 98, state and city are reset to "any" (key 0) so
                            // they cannot keep values from another country.
                            if (!sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)) {
                                if (sortRefineDataStore.STATELIST[sortrefinefor] == null) {
                                    sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<>();
                                } else {
                                    sortRefineDataStore.STATELIST[sortrefinefor].clear();
                                }
                                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
                                sortRefineDataStore.displayState[sortrefinefor] = getResources().getString(R.string.any);
                                String str = sortRefineDataStore.displayState[sortrefinefor];
                                if (str.length() > 60) {
                                    String Nakshatra_Y = str.substring(0, 60);
                                    statefilter.setText(fromAppHtml(Nakshatra_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    statefilter.setText(fromAppHtml(sortRefineDataStore.displayState[sortrefinefor]));
                                }

                                if (sortRefineDataStore.CITYLIST[sortrefinefor] == null) {
                                    sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<>();
                                } else {
                                    sortRefineDataStore.CITYLIST[sortrefinefor].clear();
                                }
                                sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
                                sortRefineDataStore.displayCity[sortrefinefor] = getResources().getString(R.string.any);
                                cityfilter.setText(fromAppHtml(sortRefineDataStore.displayCity[sortrefinefor]));
                            }

                            if (!sortRefineDataStore.displayCountry[sortrefinefor].equalsIgnoreCase("")) {
                                String str = sortRefineDataStore.displayCountry[sortrefinefor];
                                if (str.length() > 60) {
                                    String Nakshatra_Y = str.substring(0, 60);
                                    countryfilter.setText(fromAppHtml(Nakshatra_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    countryfilter.setText(fromAppHtml(sortRefineDataStore.displayCountry[sortrefinefor]));
                                }
                            } else {
                                countryfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 37:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayState[sortrefinefor] = "";
                            if (sortRefineDataStore.STATELIST[sortrefinefor] == null) {
                                sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.STATELIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.STATELIST[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayState[sortrefinefor] = sortRefineDataStore.displayState[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayState[sortrefinefor] = sortRefineDataStore.displayState[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                                // A state change resets the city text to "any" and its marker.
                                // CITYLIST itself is not touched here.
                                if (!(sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(AppState.getInstance().Member_PP_state, sortRefineDataStore.STATELIST[sortrefinefor])) {
                                    Statetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("State"))
                                    {
                                        sortRefineDataStore.RefineList.add("State");
                                    }
                                } else {
                                    if((sortrefinefor == 3 && !initialize_to_PP) && (checkValueChanged(SearchFilterState.state, sortRefineDataStore.STATELIST[sortrefinefor]))) {
                                        Statetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("State"))
                                        {
                                            sortRefineDataStore.RefineList.add("State");
                                        }
                                    } else {
                                        if(sortRefineDataStore.RefineList != null) {
                                            sortRefineDataStore.RefineList.remove("State");
                                        }
                                        statefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                        Statetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                    }
                                }
                            }
                            if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0 && sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {
                                cityfilter.setVisibility(VISIBLE);
                                CityTxt.setVisibility(VISIBLE);
                                citydivider.setVisibility(VISIBLE);
                                cityfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                                CityTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            } else {
                                cityfilter.setVisibility(GONE);
                                CityTxt.setVisibility(GONE);
                                citydivider.setVisibility(GONE);
                            }

                            if (!sortRefineDataStore.displayState[sortrefinefor].equalsIgnoreCase("")) {
                                String str = sortRefineDataStore.displayState[sortrefinefor];
                                if (str.length() > 60) {
                                    String Nakshatra_Y = str.substring(0, 60);
                                    statefilter.setText(fromAppHtml(Nakshatra_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    statefilter.setText(fromAppHtml(sortRefineDataStore.displayState[sortrefinefor]));
                                }
                            } else {
                                statefilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            showcity = 0;
                            // State keys that have city lists. Key 27 is not in the list.
                            Integer[] arr = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 28, 29, 30, 31, 32, 33, 34, 35, 36};
                            // Any listed state in the selection shows the city row. This overrides
                            // the visibility set just above.
                            for (Integer str : sortRefineDataStore.STATELIST[sortrefinefor]) {
                                if (Arrays.asList(arr).contains(str)) {
                                    showcity = 1;
                                }
                            }

                            if (showcity == 1) {
                                CityTxt.setVisibility(VISIBLE);
                                cityfilter.setVisibility(VISIBLE);
                                citydivider.setVisibility(VISIBLE);
                                cityfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            } else {
                                CityTxt.setVisibility(GONE);
                                cityfilter.setVisibility(GONE);
                                citydivider.setVisibility(GONE);
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 38:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayEducation[sortrefinefor] = "";
                            if (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] == null) {
                                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayEducation[sortrefinefor] = sortRefineDataStore.displayEducation[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayEducation[sortrefinefor] = sortRefineDataStore.displayEducation[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                                // The row is compared twice. EDUCATIONLIST is checked against the
                                // preference education, then EDUCATION_IDLIST against the
                                // preference education ids. The second result sets the final
                                // marker.
                                if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_education, sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
                                    if((sortrefinefor == 3 && !initialize_to_PP) && (checkValueChanged(SearchFilterState.education, sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) && !sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase(""))) {
                                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                        EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Education"))
                                        {
                                            sortRefineDataStore.RefineList.add("Education");
                                        }
                                    } else {
                                        if(sortRefineDataStore.RefineList != null) {
                                            sortRefineDataStore.RefineList.remove("Education");
                                        }
                                        educationfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                        EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                    }
                                } else {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Education"))
                                    {
                                        sortRefineDataStore.RefineList.add("Education");
                                    }
                                }

                                if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_education_id, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
                                    if((sortrefinefor == 3 && !initialize_to_PP) && (checkValueChanged(SearchFilterState.educationId, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) && !sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase(""))) {
                                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                        EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                        if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Education"))
                                        {
                                            sortRefineDataStore.RefineList.add("Education");
                                        }
                                    } else {
                                        if(sortRefineDataStore.RefineList != null) {
                                            sortRefineDataStore.RefineList.remove("Education");
                                        }
                                        educationfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                        EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                    }
                                } else {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Education"))
                                    {
                                        sortRefineDataStore.RefineList.add("Education");
                                    }
                                }
                            }

                            if (!sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
                                String str = sortRefineDataStore.displayEducation[sortrefinefor];
                                if (str.length() > 60) {
                                    String Nakshatra_Y = str.substring(0, 60);
                                    educationfilter.setText(fromAppHtml(Nakshatra_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    educationfilter.setText(fromAppHtml(sortRefineDataStore.displayEducation[sortrefinefor]));
                                }
                                // Any non-empty education text sets the change flags, whatever the
                                // comparisons above decided.
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            } else {
                                educationfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 39:
                        // An income start showing "any" prints only that text and leaves the flags
                        // alone. Otherwise the range text "start - end" is shown and marked as
                        // changed, and the comparison below may clear the mark again.
                        if (sortRefineDataStore.displayStartIncome[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)))
                            incomeFilter.setText(fromAppHtml((sortRefineDataStore.displayStartIncome[sortrefinefor])));
                        else {
                            incomeFilter.setText(fromAppHtml("<font color=#000000>" + sortRefineDataStore.displayStartIncome[sortrefinefor] + " - " + sortRefineDataStore.displayEndIncome[sortrefinefor] + "</font>"));
                            sortRefineDataStore.displayannualIncome[sortrefinefor] = sortRefineDataStore.displayStartIncome[sortrefinefor] + " - " + sortRefineDataStore.displayEndIncome[sortrefinefor];
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Annual Income"))
                            {
                                sortRefineDataStore.RefineList.add("Annual Income");
                            }
                        }

                        if (sortrefinefor == 3 && !initialize_to_PP) {
                            if (sortrefinefor == 3) {
                                // Income is compared by start and end values. A match resets the
                                // stored display text to "any".
                                if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == SearchFilterState.incomeFrom && sortRefineDataStore.endAnnualIncome[sortrefinefor] == SearchFilterState.incomeTo) {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Annual Income");
                                    }
                                    IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                    sortRefineDataStore.displayannualIncome[sortrefinefor] =getResources().getString(R.string.any);
                                } else {
                                    IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Annual Income"))
                                    {
                                        sortRefineDataStore.RefineList.add("Annual Income");
                                    }
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                }
                            }
                        } else {
                            if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == AppState.getInstance().Member_PP_IncomeFrom && sortRefineDataStore.endAnnualIncome[sortrefinefor] == AppState.getInstance().Member_PP_IncomeTo) {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Annual Income");
                                }
                                IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                sortRefineDataStore.displayannualIncome[sortrefinefor] =getResources().getString(R.string.any);
                            } else {
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Annual Income"))
                                {
                                    sortRefineDataStore.RefineList.add("Annual Income");
                                }
                                IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            }
                        }
                        break;

                    case 40:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayOccupation[sortrefinefor] = "";
                            if (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] == null) {
                                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayOccupation[sortrefinefor] = sortRefineDataStore.displayOccupation[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayOccupation[sortrefinefor] = sortRefineDataStore.displayOccupation[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }
                            if (!sortRefineDataStore.displayOccupation[sortrefinefor].equalsIgnoreCase("")) {
                                String str = sortRefineDataStore.displayOccupation[sortrefinefor];
                                if (str.length() > 55) {
                                    String Nakshatra_Y = str.substring(0, 55);
                                    occupationfilter.setText(fromAppHtml(Nakshatra_Y + getResources().getString(R.string.refine_read_more)));
                                } else {
                                    occupationfilter.setText(fromAppHtml(sortRefineDataStore.displayOccupation[sortrefinefor]));
                                }
                                // Any non-empty occupation text adds the row first. The baseline
                                // comparison below can still remove it.
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Occupation"))
                                {
                                    sortRefineDataStore.RefineList.add("Occupation");
                                }

                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Occupation");
                                }
                                occupationfilter.setText(fromAppHtml((getResources().getString(R.string.any))));

                            }



                            if (!(sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(AppState.getInstance().Member_PP_occupation, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Occupation"))
                                {
                                    sortRefineDataStore.RefineList.add("Occupation");
                                }
                            } else {
                                if((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.occupation, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor]))
                                {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Occupation"))
                                    {
                                        sortRefineDataStore.RefineList.add("Occupation");
                                    }
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Occupation");
                                    }
                                    occupationfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }


                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 41:
                        // Have-children reads the static SelectedHaveChildren list instead of
                        // ReceiveCommonResult. Its label is taken from the last entry, while
                        // sHavechildren is taken from entry 0.
                        if (SortRefineDataStore.SelectedHaveChildren[sortrefinefor] != null) {
                            if (sortRefineDataStore.HAVECHILDREN[sortrefinefor] == null) {
                                sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.HAVECHILDREN[sortrefinefor].clear();
                            }
                            if (SortRefineDataStore.SelectedHaveChildren[sortrefinefor].size() == 0) {
                                sortRefineDataStore.HAVECHILDREN[sortrefinefor].add(0);
                            } else {
                                for (ArrayClass str : SortRefineDataStore.SelectedHaveChildren[sortrefinefor]) {
                                    sortRefineDataStore.HAVECHILDREN[sortrefinefor].add(str.getKey());
                                    sortRefineDataStore.displayHaveChildren[sortrefinefor] = str.getValue().split("\\(")[0];
                                }
                            }
                            sortRefineDataStore.sHavechildren[sortrefinefor] = "";
                            haveChildfilter.setText(fromAppHtml((sortRefineDataStore.displayHaveChildren[sortrefinefor])));
                            // Entry 0 must exist. An empty selection throws here and aborts the
                            // update through the outer catch.
                            sortRefineDataStore.sHavechildren[sortrefinefor] = String.valueOf(SortRefineDataStore.SelectedHaveChildren[sortrefinefor].get(0).getKey());
                            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_HaveChildren, sortRefineDataStore.HAVECHILDREN[sortrefinefor])) {
                                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilterState.haveChildren))) {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Have Children"))
                                    {
                                        sortRefineDataStore.RefineList.add("Have Children");
                                    }

                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Have Children");
                                    }
                                    haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Have Children"))
                                {
                                    sortRefineDataStore.RefineList.add("Have Children");
                                }

                            }

                        }
                        break;

                    case 42:
                        // An empty gothra result is ignored, so the previous gothra selection
                        // stays.
                        if (sortRefineDataStore.ReceiveCommonResult != null && sortRefineDataStore.ReceiveCommonResult.size() > 0) {
                            if (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null) {
                                sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.GOTHRALIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
                            } else {
                                sortRefineDataStore.displayGothra[sortrefinefor] = "";
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.GOTHRALIST[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayGothra[sortrefinefor] = sortRefineDataStore.displayGothra[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayGothra[sortrefinefor] = sortRefineDataStore.displayGothra[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }
                            Gothrafilter.setText(fromAppHtml((sortRefineDataStore.displayGothra[sortrefinefor])));

                            // A gothra counts as selected only when exactly one key is held and it
                            // is not the default. The default is 0 when the member gothra is "0",
                            // and 998 otherwise.
                            boolean gothra_selected = sortRefineDataStore.GOTHRALIST[sortrefinefor].size() == 1 &&
                                    (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0") ?
                                            (sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 0) :
                                            (sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 998));

                            if ((sortrefinefor == 3 && !initialize_to_PP) || !gothra_selected) {
                                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.gothra, sortRefineDataStore.GOTHRALIST[sortrefinefor])) {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    Gothratxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Gothra"))
                                    {
                                        sortRefineDataStore.RefineList.add("Gothra");
                                    }
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Gothra");
                                    }
                                    Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    Gothratxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                Gothratxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Gothra"))
                                {
                                    sortRefineDataStore.RefineList.add("Gothra");
                                }
                            }


                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 43:
                        if (sortRefineDataStore.ReceiveCommonResult != null) {
                            sortRefineDataStore.displayCity[sortrefinefor] = "";
                            if (sortRefineDataStore.CITYLIST[sortrefinefor] == null) {
                                sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<>();
                            } else {
                                sortRefineDataStore.CITYLIST[sortrefinefor].clear();
                            }
                            if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
                                sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
                            } else {
                                int i = 0;
                                for (ChkBoxArrayClass str : sortRefineDataStore.ReceiveCommonResult) {
                                    sortRefineDataStore.CITYLIST[sortrefinefor].add(str.key);
                                    sortRefineDataStore.displayCity[sortrefinefor] = sortRefineDataStore.displayCity[sortrefinefor] + str.Value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayCity[sortrefinefor] = sortRefineDataStore.displayCity[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // The city counts as changed only when its text is neither empty nor
                            // the "any" string.
                            if (!sortRefineDataStore.displayCity[sortrefinefor].equalsIgnoreCase("") && !sortRefineDataStore.displayCity[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                String city_value = sortRefineDataStore.displayCity[sortrefinefor];
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("City"))
                                {
                                    sortRefineDataStore.RefineList.add("City");
                                }
                                if(city_value.length() > 50){
                                    String tmpstr = city_value.substring(0,50);
                                    cityfilter.setText(fromAppHtml(tmpstr + getResources().getString(R.string.refine_read_more)));
                                }else{
                                    cityfilter.setText(fromAppHtml((sortRefineDataStore.displayCity[sortrefinefor])));
                                }

                                CityTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("City");
                                }
                                cityfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                cityfilter.setText(fromAppHtml((getResources().getString(R.string.any))));
                                CityTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }

                            sortRefineDataStore.ReceiveCommonResult.clear();
                        }
                        break;

                    case 44: {
                            // Dosham is single-select from SelectedDosham entry 0, and is compared
                            // with the "RefinePPDosham" preference or, in mode 3, with
                            // SearchFilterState.dosham.
                            sortRefineDataStore.displayDosham[sortrefinefor] = SortRefineDataStore.SelectedDosham[sortrefinefor].get(0).getValue().split("\\(")[0];
                        manglikfilter.setText(fromAppHtml((sortRefineDataStore.displayDosham[sortrefinefor])));
                        sortRefineDataStore.sDosham[sortrefinefor] = String.valueOf(SortRefineDataStore.SelectedDosham[sortrefinefor].get(0).getKey());
                        String mdavarArray_Ref = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("RefinePPDosham", "");

                        if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(mdavarArray_Ref)) {
                            if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilterState.dosham))) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Manglik"))
                                {
                                    sortRefineDataStore.RefineList.add("Manglik");
                                }
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Manglik");
                                }
                                manglikfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }
                        } else {
                            Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Manglik"))
                            {
                                sortRefineDataStore.RefineList.add("Manglik");
                            }
                        }
                        break;
                    }
                    case 45: {
                            sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].get(0).getValue().split("\\(")[0];
                            SugwddhaJadhagamfilter.setText(fromAppHtml((sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor])));

                            // Jadhagam key 2 shows the manglik row and checks dosham again. Any
                            // other key hides the manglik row and stores "1".
                            if (SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].get(0).getKey() == 2) {
                            manglik_layout.setVisibility(VISIBLE);
                            sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";

                            String mdavarArray_Ref = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("RefinePPDosham", "");

                            if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(mdavarArray_Ref)) {
                                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilterState.dosham))) {
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Manglik"))
                                    {
                                        sortRefineDataStore.RefineList.add("Manglik");
                                    }
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Manglik");
                                    }
                                    manglikfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }
                            } else {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Manglik"))
                                {
                                    sortRefineDataStore.RefineList.add("Manglik");
                                }
                            }

                        } else {
                            manglik_layout.setVisibility(GONE);
                                sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "1";
                        }

                        // The jadhagam baseline is "2" for kerala outside mode 3. In mode 3 it is
                        // taken from SearchFilterState.suddhaJadhagam. Other domains use the empty
                        // string, so a stored "1" or "2" always counts as changed there.
                        String kervalue = "";
                        if ((sortrefinefor == 3 && !initialize_to_PP)) {
                            if (sortrefinefor == 3) {
                                if (mem_domain.equalsIgnoreCase("kerala")) {
                                    kervalue = SearchFilterState.suddhaJadhagam == 2 ? "2" : "1";
                                }

                                if (!kervalue.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
                                    if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Sudha Jadhagam"))
                                    {
                                        sortRefineDataStore.RefineList.add("Sudha Jadhagam");
                                    }
                                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                    SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                } else {
                                    if(sortRefineDataStore.RefineList != null) {
                                        sortRefineDataStore.RefineList.remove("Sudha Jadhagam");
                                    }
                                    SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                    SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                                }

                            }
                        } else {
                            if (mem_domain.equalsIgnoreCase("kerala")) {
                                kervalue = "2";
                            }

                            if (!kervalue.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Sudha Jadhagam"))
                                {
                                    sortRefineDataStore.RefineList.add("Sudha Jadhagam");
                                }
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            } else {
                                if(sortRefineDataStore.RefineList != null) {
                                    sortRefineDataStore.RefineList.remove("Sudha Jadhagam");
                                }
                                SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }
                        }
                        break;
                    }
                }
        }}catch (Exception e){
            return;
        }

        try {
            // An empty RefineList means no row differs, so the overall change flag is cleared even
            // if a case set it.
            if (sortRefineDataStore.RefineList != null && sortRefineDataStore.RefineList.size() == 0) {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
            }

            // The reset button and the orange Done button are shown only while changes are
            // pending. Otherwise the Done button uses the disabled background.
            if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
                refine_user_changed = 1;
                reset_refine_values.setVisibility(View.VISIBLE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
            } else {
                refine_user_changed = 0;
                reset_refine_values.setVisibility(View.GONE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
            }
        } catch (Exception e) {}
    }
}
