package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ResultCallback;

import app.payment.SearchFilterState;

import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RefineNewActivity extends BaseActivity  implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {

    private TextView actionDone;
    private RelativeLayout actionlayout;
    private TextView Startxt, Resident_status_Txt, Resident_status_filter, ScasteTxt, Mangliktxt, MotherTongue, CreatedByTxt, EmpTxt, Habitsfilter, HabitsTxt, agetxt, Httxt, Gothratxt, Castetxt, religiontxt, countrytxt, Statetxt, CityTxt, martialstatus;
    private TextView HaveChild;
    private TextView DontShowtxt, Complexiontxt, PhysicalStatustxt, ProfileTypeTxt, DateCreatedTxt,
            BodyTypetxt, Citizenshipfilter_Txt;
    private TextView DateCreatedFilter, CreatedByFilter, OccupationTxt, EducationTxt, IncomeTxt, Hgttxtfilter, PhysicalStatusfilter, FamilyValuetxt, FamilyValueFilter, manglikfilter,
            agetxtfilter, martialstatusfilter, castefilter, cityfilter, subcastefilter, starfilter, religionfilter, educationfilter, countryfilter;
    private TextView DontShowFilter, ComplexionFilter, FamilyTypeFilter,
            Gothrafilter, occupationfilter, IncomeFilter, EmpInFilter, ProfileTypeFilter, haveChildfilter, BodyTypeFilter;
    private TextView Citizenshipfilter, FamilyStatusFilter, FamilyTypetxt, FamilyStatustxt, SugwddhaJadhagamfilter, statefilter;
    private TextView MotherTonguefilter;
    private LinearLayout religion_dependency, SuddhaJadhagam_layout, manglik_layout;
    private ScrollView scrollView;
    private LinearLayout comm_progressBar;
    private TextView reset_refine_values, SuddhaJadhagam;
    public static SortRefineDataStore sortRefineDataStore;
    private LinkedHashMap<Integer, String> height_list_map;
    private String doshamstring;
    private String mem_domain;
    private View citydivider, resident_divider;
    private boolean Physical_status_changed = false;
    private int sortby_tmp_key = 0;
    private int sortrefinefor;
    private String dont_show_initial_value = "";
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private boolean initialize_to_PP;

    /**
     * Rebuilds every refine row for the screen at index sortrefinefor: the marker icon, the change
     * flags and some labels. values_from_mem_PP is 0 for a fresh load and 2 for a reset; only
     * those two values reload the partner preference values first. Any other value keeps the
     * current store contents. A row counts as changed when it differs from the baseline. For
     * screen 3, when initialize_to_PP is false, the baseline is the SearchFilterState defaults;
     * otherwise it is the member's partner preference held in AppState.
     */
    private void setinitialRefinevalue(int values_from_mem_PP) {
        try {
            if (values_from_mem_PP == 0 || values_from_mem_PP == 2)
                getPartnerPreferenceValueSet(values_from_mem_PP);
            // Christian uses the second caste label. Every other religion uses the default caste
            // label.
            if (!sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase(null) && !sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase("") && sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase("christian"))
                Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste2) + " "));
            else
                Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste) + " "));
            // A fresh load clears the change marker first so that only the rows below can set it
            // again. A reset clears it again at the end.
            if (values_from_mem_PP == 0)
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
            // This is the pattern shared by most rows below. The outer test holds on the screen 3
            // default path, or when the value still equals the partner preference. Inside it, only
            // the screen 3 path can mark a change, by comparing with the SearchFilterState
            // default. The outer else means the value differs from the partner preference, so the
            // row is marked changed.
            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_HaveChildren, sortRefineDataStore.HAVECHILDREN[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilterState.HAVE_CHILD_VALUE))) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                HaveChild.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            // This is the dosham value saved under RefinePPDosham, with a default of "". It is
            // compared case-insensitively with the store value.
            String refine_pp_dosham = (String) PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("RefinePPDosham","");
            if ((sortrefinefor == 3 && !initialize_to_PP) ||  sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(refine_pp_dosham)) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilterState.DOSHAM_VALUE))) {
                    Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    manglikfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            // On the screen 3 default path, a Kerala domain expects a Suddha Jadhagam value from
            // SUDDHA_JADHAGAM_KERALA: "2" when that constant is 2 and "1" otherwise. Other domains
            // expect "". Any other value marks the row changed.
            if (sortrefinefor == 3 && !initialize_to_PP) {
                String mDosham = "";
                if (mem_domain.equalsIgnoreCase("kerala"))
                    mDosham = (SearchFilterState.SUDDHA_JADHAGAM_KERALA == 2) ? "2" : "1";
                else
                    mDosham = "";
                if (mDosham.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
                    SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                } else {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                }
            }else{
                // Outside the screen 3 default path, the expected value is fixed at "2" for Kerala
                // and "" for other domains.
                String mDosham = "";
                if (mem_domain.equalsIgnoreCase("kerala"))
                    mDosham = "2";
                else
                    mDosham = "";
                if (mDosham.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
                    SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                } else {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                }
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_Caste, sortRefineDataStore.CASTELIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.CASTE_LIST, sortRefineDataStore.CASTELIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    Castetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    castefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Castetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                Castetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_Subcaste, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.SUBCASTE_LIST, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    // SubCaste is added to RefineList at most once. Nothing is added when the list
                    // is null.
                    if (sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("SubCaste")) {
                        sortRefineDataStore.RefineList.add("SubCaste");
                    }
                    ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    subcastefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                if (sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("SubCaste")) {
                    sortRefineDataStore.RefineList.add("SubCaste");
                }
                ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                // Saves the subcaste text as it is shown now so that setsubcastefiledValue can
                // reuse it for the screens other than 3.
                PreferenceHelper prefs = PreferenceHelper.create();
                prefs.putValue("subcaste_after_changed", subcastefilter.getText().toString());
            }
            // Gothra counts as set only when exactly one key is chosen and it is not the member's
            // unset key. That key is 0 when the member gothra is "0" and 998 otherwise. With zero
            // or several keys the row is treated as unchanged.
            boolean is_gothra_set = ((sortRefineDataStore.GOTHRALIST[sortrefinefor].size() == 1) && (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0") ? sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 0 : sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 998));
            if ((sortrefinefor == 3 && !initialize_to_PP) || !is_gothra_set) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.GOTHRA_LIST, sortRefineDataStore.GOTHRALIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    Gothratxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Gothratxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                Gothratxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_MotherTongue, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.MOTHER_TONGUE_LIST, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    MotherTongue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    MotherTongue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                MotherTongue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_country, sortRefineDataStore.COUNTRYLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.COUNTRY_LIST, sortRefineDataStore.COUNTRYLIST[sortrefinefor])) {
                    countrytxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    countryfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    countrytxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                countrytxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }
            // When the only country key is 98, the resident status row and its divider are hidden.
            // Nothing here makes them visible again.
            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1 && sortRefineDataStore.COUNTRYLIST[sortrefinefor].get(0) == 98) {
                Resident_status_Txt.setVisibility(View.GONE);
                Resident_status_filter.setVisibility(View.GONE);
                resident_divider.setVisibility(View.GONE);
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_education, sortRefineDataStore.EDUCATIONLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.EDUCATION_LIST, sortRefineDataStore.EDUCATIONLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }
            // The education id list shares the education row icons with the education list check
            // above it. Either check can show the changed icon.
            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_education_id, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.EDUCATION_ID_LIST, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                EducationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_state, sortRefineDataStore.STATELIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.STATE_LIST, sortRefineDataStore.STATELIST[sortrefinefor])) {
                    Statetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    statefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Statetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                Statetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // The city rows are shown only when at least one state is chosen and the first state
            // key is not 0.
            if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0 && sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {
                cityfilter.setVisibility(View.VISIBLE);
                CityTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                CityTxt.setVisibility(View.VISIBLE);
                citydivider.setVisibility(View.VISIBLE);
            } else {
                cityfilter.setVisibility(View.GONE);
                CityTxt.setVisibility(View.GONE);
                citydivider.setVisibility(View.GONE);
            }

            if ((sortrefinefor == 3 && !initialize_to_PP)) {
                if(sortrefinefor == 3) {
                    // The row is unchanged only when both lists have the same size and every
                    // default value is present. The loop leaves the unchanged icons in place for
                    // each match, and the first missing value switches to the changed icon and
                    // stops.
                    if (SearchFilterState.MARITAL_STATUS_LIST.size() == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                        for (int j : SearchFilterState.MARITAL_STATUS_LIST) {
                            if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(j)) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                break;
                            } else {
                                martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                                martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                            }
                        }
                    } else {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    }
                }
            } else {
                // This is the same size-and-contains check, but it compares against the member's
                // partner preference marital status.
                if (AppState.getInstance().Member_PP_MaritalStatus.length == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                    for (int j : AppState.getInstance().Member_PP_MaritalStatus) {
                        if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(j)) {
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            break;
                        } else {
                            martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                            martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                        }
                    }
                } else {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    martialstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                }
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || (AppState.getInstance().Member_PP_AgeFrom == sortRefineDataStore.startage[sortrefinefor] && AppState.getInstance().Member_PP_AgeTo == sortRefineDataStore.endage[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilterState.AGE_FROM != sortRefineDataStore.startage[sortrefinefor] || SearchFilterState.AGE_TO != sortRefineDataStore.endage[sortrefinefor])) {
                    agetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    agetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                agetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || (AppState.getInstance().Member_PP_HeightFrom == sortRefineDataStore.startHeight[sortrefinefor] && AppState.getInstance().Member_PP_HeightTo == sortRefineDataStore.endheight[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilterState.HEIGHT_FROM != sortRefineDataStore.startHeight[sortrefinefor] || SearchFilterState.HEIGHT_TO != sortRefineDataStore.endheight[sortrefinefor])) {
                    Httxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Httxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                Httxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || (AppState.getInstance().Member_PP_Religion == sortRefineDataStore.religionSelectedkey[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilterState.RELIGION_KEY != sortRefineDataStore.religionSelectedkey[sortrefinefor])) {
                    religiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    religionfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    religiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                religiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            // With no religion selected (key 0), the religion-dependent block is hidden.
            if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 0) {
                religion_dependency.setVisibility(View.GONE);
            }
            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_Star, sortRefineDataStore.STARLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.STAR_LIST, sortRefineDataStore.STARLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    Startxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    starfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Startxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                Startxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }
            if ((sortrefinefor== 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_employdIn, sortRefineDataStore.EmpInList[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.EMP_IN_LIST, sortRefineDataStore.EmpInList[sortrefinefor])) {
                    EmpTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    EmpTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                EmpTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // Outside the screen 3 default path, and not during a reset, any profile type other
            // than empty or "any" counts as a change. Text longer than 45 characters is cut to 40
            // characters plus the read-more text. For example, a 50-character value shows its
            // first 40 characters.
            if ((sortrefinefor != 3 || initialize_to_PP) && sortRefineDataStore.displayProfileType[sortrefinefor] != null && !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("") &&
                    !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) && values_from_mem_PP != 2) {
                if ((sortRefineDataStore.displayProfileType[sortrefinefor]).length() > 45)
                    ProfileTypeFilter.setText(Constants.fromAppHtml((sortRefineDataStore.displayProfileType[sortrefinefor]).substring(0, 40) + getResources().getString(R.string.refine_read_more)));
                else
                    ProfileTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
                ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(null) && !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("") && !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) && values_from_mem_PP != 2) {
                if ((sortRefineDataStore.displayProfileType[sortrefinefor]).length() > 45)
                    ProfileTypeFilter.setText(Constants.fromAppHtml((sortRefineDataStore.displayProfileType[sortrefinefor]).substring(0, 40) + getResources().getString(R.string.refine_read_more)));
                else
                    ProfileTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
                ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
            } else {
                ProfileTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayProfileType[sortrefinefor] = "";
                ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }
            // Date created falls back to "any" on the screen 3 default path, when there is no
            // entry, when the first key is 0 or below, or on a reset. In those cases the list is
            // emptied. Otherwise the label is the text before the first "(", so "Last week (12)"
            // shows "Last week ".
            if (((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.Pcreatearray[sortrefinefor].size() <= 0 || sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() == 0 || sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() <= 0) || values_from_mem_PP == 2) {
                DateCreatedFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.Pcreatearray[sortrefinefor].clear();
                DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                DateCreatedTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                DateCreatedFilter.setText(Constants.fromAppHtml(sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getValue().split("\\(")[0]));
                DateCreatedTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // Without a partner preference citizenship, or on the screen 3 default path, any
            // display value other than "any" counts as a change, except during a reset.
            // checkForCountry follows that result.
            if (((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Member_PP_Citizenship == null)) {
                if (sortRefineDataStore.displayCitizen[sortrefinefor] != null && !sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) && values_from_mem_PP != 2) {
                    Citizenshipfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCitizen[sortrefinefor]));
                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.checkForCountry[sortrefinefor] = true;
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    Citizenshipfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                    sortRefineDataStore.displayCitizen[sortrefinefor] = getResources().getString(R.string.any);
                    sortRefineDataStore.checkForCountry[sortrefinefor] = false;
                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                // Every preferred citizenship must be present in CitizenList. The first missing
                // one sets checkForCountry and the change flags. Extra entries in CitizenList are
                // not detected here.
                for (int j : AppState.getInstance().Member_PP_Citizenship) {
                    if (!sortRefineDataStore.CitizenList[sortrefinefor].contains(j)) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        sortRefineDataStore.checkForCountry[sortrefinefor] = true;
                        Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                        break;
                    } else {
                        sortRefineDataStore.checkForCountry[sortrefinefor] = false;
                        Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    }
                }
            }

            // Created-by, resident status, complexion, body type and the family rows all follow
            // the same rule. Null, empty, "any", or a reset shows "any" and stores "". Any other
            // value is shown and counts as a change.
            if (sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] == null || sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || values_from_mem_PP == 2) {
                CreatedByFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = "";
                CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                CreatedByTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                CreatedByFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileCreatedBy[sortrefinefor]));
                CreatedByTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            if (sortRefineDataStore.displayResidentStatus[sortrefinefor] == null || sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || values_from_mem_PP == 2) {
                Resident_status_filter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayResidentStatus[sortrefinefor] = "";
                Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                Resident_status_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                Resident_status_filter.setText(Constants.fromAppHtml(sortRefineDataStore.displayResidentStatus[sortrefinefor]));
                Resident_status_Txt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            // With no habits display text, or on a reset, the label is built from the partner
            // preference diet keys and joined with ", ". A fixed drinking and smoking suffix is
            // then appended. Past 60 characters, the label is cut to 55 characters plus the
            // read-more text.
            if (sortRefineDataStore.displayHobb[sortrefinefor] == null || sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("") || values_from_mem_PP == 2) {
                if ((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Member_PP_LifeStyle == null) {
                    Habitsfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.habbits_any)));
                } else {
                    // Keys are the decimal strings of the lifestyle ints, matching
                    // Integer.toString below.
                    LinkedHashMap<String, String> diet = new LinkedHashMap<String, String>() {{
                        put("0", getResources().getString(R.string.eats_any) + " - " + getResources().getString(R.string.any));
                        put("99", getResources().getString(R.string.refine_srch_dosham_not_spec));
                        put("1", getResources().getString(R.string.srch_frm_lbl_eating_veg));
                        put("2", getResources().getString(R.string.srch_frm_lbl_eating_nonveg));
                        put("3", getResources().getString(R.string.srch_frm_lbl_eating_egg));
                    }};
                    StringBuilder diet_value = new StringBuilder();
                    int i=0;
                    for (int key_val : AppState.getInstance().Member_PP_LifeStyle) {
                        diet_value.append(diet.get(Integer.valueOf(key_val).toString()));
                        if (i < AppState.getInstance().Member_PP_LifeStyle.length - 1)
                            diet_value.append(", ");
                        ++i;
                    }
                    diet_value.append(getResources().getString(R.string.drinking_smoking_any));
                    if (diet_value.length() > 60)
                        Habitsfilter.setText(Constants.fromAppHtml(diet_value.substring(0, 55) + getResources().getString(R.string.refine_read_more)));
                    else
                        Habitsfilter.setText(Constants.fromAppHtml(String.valueOf(diet_value)));
                }
                sortRefineDataStore.displayHobb[sortrefinefor] = "";
                Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                HabitsTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                // An existing habits text longer than 60 characters is cut to 60 characters plus
                // the read-more text.
                if (sortRefineDataStore.displayHobb[sortrefinefor].length() > 60)
                    Habitsfilter.setText(Constants.fromAppHtml((sortRefineDataStore.displayHobb[sortrefinefor]).substring(0, 60) + getResources().getString(R.string.refine_read_more)));
                else
                    Habitsfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHobb[sortrefinefor]));
                HabitsTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            // Without a partner preference physical status, or on the screen 3 default path, the
            // row is changed only when the first stored value is non-zero and the special-case
            // text is not "any".
            if (((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Member_PP_PhysicalStatus == null)) {
                if (sortRefineDataStore.PhyStatusList[sortrefinefor].size() > 0 && sortRefineDataStore.PhyStatusList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)))
                {
                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    Physical_status_changed = true;
                } else {
                    Physical_status_changed = false;
                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                // Store values are one higher than the partner preference values, so each is
                // shifted down before the lookup. For example, a stored 2 is matched against 1.
                // The first value missing from the preference marks the row changed and ends the
                // loop.
                for (int j : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
                    j -= 1;
                    if (!AppState.getInstance().Member_PP_PhysicalStatus.contains(j)) {
                        Physical_status_changed = true;
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                        break;
                    } else {
                        Physical_status_changed = false;
                        PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    }
                }
            }
            if (sortRefineDataStore.displsyComplexion[sortrefinefor] == null || sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || values_from_mem_PP == 2) {
                ComplexionFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displsyComplexion[sortrefinefor] = "";
                ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                Complexiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                ComplexionFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displsyComplexion[sortrefinefor]));
                Complexiontxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            if (sortRefineDataStore.displayBodyType[sortrefinefor] == null || sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || values_from_mem_PP == 2) {
                BodyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayBodyType[sortrefinefor] = "";
                BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                BodyTypetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                BodyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayBodyType[sortrefinefor]));
                BodyTypetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            if (sortRefineDataStore.displayFamilyValue[sortrefinefor] == null || sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || values_from_mem_PP == 2) {
                FamilyValueFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFamilyValue[sortrefinefor] = "";
                FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyValuetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                FamilyValueFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyValue[sortrefinefor]));
                FamilyValuetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            if (sortRefineDataStore.displayFamilyType[sortrefinefor] == null || sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || values_from_mem_PP == 2) {
                FamilyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFamilyType[sortrefinefor] = "";
                FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyTypetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                FamilyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyType[sortrefinefor]));
                FamilyTypetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            }
            if (sortRefineDataStore.displayFStatus[sortrefinefor] == null || sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || values_from_mem_PP == 2) {
                FamilyStatusFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFStatus[sortrefinefor] = "";
                FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                FamilyStatusFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFStatus[sortrefinefor]));
                FamilyStatustxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // A null don't-show display is normalised to "" so that the length checks below cannot
            // throw. An empty value is shown as "-".
            if (sortRefineDataStore.displayDontShowtatus[sortrefinefor] == null)
                sortRefineDataStore.displayDontShowtatus[sortrefinefor] = "";
            dont_show_initial_value = sortRefineDataStore.displayDontShowtatus[sortrefinefor];
            // Don't-show text longer than 45 characters is cut to 38 characters plus the read-more
            // text.
            if (dont_show_initial_value != null && dont_show_initial_value.length() > 45) {
                DontShowFilter.setText(Constants.fromAppHtml(dont_show_initial_value.substring(0, 38) + getResources().getString(R.string.refine_read_more)));
            } else {
                DontShowFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDontShowtatus[sortrefinefor].length() == 0 ? "-" : sortRefineDataStore.displayDontShowtatus[sortrefinefor]));
            }
            // A null DontShowList, or one holding four or more entries, is treated as unchanged.
            // The screen 3 default path and a reset are also treated as unchanged.
            if (((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.DontShowList[sortrefinefor] == null || sortRefineDataStore.DontShowList[sortrefinefor].size() >= 4) || values_from_mem_PP == 2) {
                DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);

            } else {
                DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }
            // setFeildVAlues runs after all flags are computed and before the religion-dependent
            // layouts are chosen.
            setFeildVAlues();
            // Only religion key 1 shows the dosham rows. Kerala shows Suddha Jadhagam and shows
            // the manglik row only when that value is "2". Other domains show the manglik row
            // alone.
            if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) {
                if (mem_domain.equalsIgnoreCase("kerala")) {
                    SuddhaJadhagam_layout.setVisibility(View.VISIBLE);
                    if (sortRefineDataStore.sSuddhaJadhagam[sortrefinefor].equalsIgnoreCase("2"))
                        manglik_layout.setVisibility(View.VISIBLE);
                    else
                        manglik_layout.setVisibility(View.GONE);
                } else {
                    manglik_layout.setVisibility(View.VISIBLE);
                    SuddhaJadhagam_layout.setVisibility(View.GONE);
                }
                // Tamil, Telugu and Kerala label the row as Dosham. Other domains label it as
                // Manglik. doshamstring keeps the chosen word.
                if (mem_domain.equalsIgnoreCase("tamil") || mem_domain.equalsIgnoreCase("telugu") || mem_domain.equalsIgnoreCase("kerala")) {
                    Mangliktxt.setText(Constants.fromAppHtml(getString(R.string.dosham_txt) + " "));
                    doshamstring = "Dosham";
                } else {
                    doshamstring = "Manglik";
                    Mangliktxt.setText(Constants.fromAppHtml(getString(R.string.srch_frm_lbl_manglik_others) + " "));
                }
            } else {
                manglik_layout.setVisibility(View.GONE);
                SuddhaJadhagam_layout.setVisibility(View.GONE);
            }
            if ((sortrefinefor == 3 && !initialize_to_PP)) {
                if(sortrefinefor == 3) {
                    // On the screen 3 default path, income is unchanged only when both bounds
                    // equal the SearchFilterState income range.
                    if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == SearchFilterState.INCOME_FROM && sortRefineDataStore.endAnnualIncome[sortrefinefor] == SearchFilterState.INCOME_TO) {
                        IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    } else {
                        IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    }
                }
            } else {
                if (AppState.getInstance().Member_PP_IncomeFrom == sortRefineDataStore.startAnnualIncome[sortrefinefor] && AppState.getInstance().Member_PP_IncomeTo == sortRefineDataStore.endAnnualIncome[sortrefinefor]) {
                    IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                } else {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    // A changed income whose lower bound is 0 is displayed as "any".
                    if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0) {
                        sortRefineDataStore.displayannualIncome[sortrefinefor] = getResources().getString(R.string.any);
                    }
                }
            }

            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_occupation, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.OCCUPATION_LIST, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    occupationfilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            // On a fresh load with SORTVAL 2, the sort display index is remapped from the stored
            // key: 2 becomes 1, 3 becomes 2 and 1 becomes 3. Any other key passes through
            // unchanged. The current key is also kept in sortby_tmp_key.
            if (values_from_mem_PP == 0) {
                int sortval = (Integer) PreferenceHelper.create().getValueOrDefault("SORTVAL", 1);
                sortby_tmp_key = sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                if ((sortrefinefor != 3 || initialize_to_PP) && AppState.getInstance().Search_SortOrder != sortRefineDataStore.sortbySelectedkey[sortrefinefor]) {
                    if (sortval == 2) {
                        if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                            sortorderdisplay(1);
                        else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                            sortorderdisplay(2);
                        else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                            sortorderdisplay(3);
                        else
                            sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                    } else
                        sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                } else if ((sortrefinefor == 3 && !initialize_to_PP) && AppState.getInstance().Search_SortOrder != sortRefineDataStore.sortbySelectedkey[sortrefinefor]) {
                    if (sortval == 2) {
                        if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                            sortorderdisplay(1);
                        else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                            sortorderdisplay(2);
                        else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                            sortorderdisplay(3);
                        else
                            sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                    } else
                        sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                } else {
                    // When the sort order matches the stored one, the sort label is refreshed only
                    // if a display text already exists.
                    if (!sortRefineDataStore.displaysortby[sortrefinefor].equalsIgnoreCase("")) {
                        if (sortval == 2) {
                            if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                                sortorderdisplay(1);
                            else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                                sortorderdisplay(2);
                            else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                                sortorderdisplay(3);
                            else
                                sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                        } else
                            sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                    }
                }
            }
            // The content and action bar are shown only after all rows are filled, replacing the
            // progress view.
            comm_progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            actionlayout.setVisibility(View.VISIBLE);
            String min_max_age = "";
            // Equal bounds show a single age, such as "25 Yrs". Otherwise both are shown, such as
            // "25 Yrs - 30 Yrs".
            if (sortRefineDataStore.startage[sortrefinefor] == sortRefineDataStore.endage[sortrefinefor]) {
                min_max_age = sortRefineDataStore.startage[sortrefinefor] + " Yrs";
            } else {
                min_max_age = sortRefineDataStore.startage[sortrefinefor] + " Yrs" + " - " + sortRefineDataStore.endage[sortrefinefor] + " Yrs";
            }
            agetxtfilter.setText(Constants.fromAppHtml(min_max_age));
            String min_max_height = "";
            // Heights are shown through height_list_map. Equal labels show once, and otherwise
            // they are shown as "from - to".
            if (height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]).equals(height_list_map.get(sortRefineDataStore.endheight[sortrefinefor]))) {
                min_max_height = height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]);
            } else {
                min_max_height = height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]) + " - " + height_list_map.get(sortRefineDataStore.endheight[sortrefinefor]);
            }
            Hgttxtfilter.setText(Constants.fromAppHtml(min_max_height));
            // A reset also hides the reset link, disables the done button and puts back the
            // default sort key when defaults exist. It zeroes this screen's AppState change
            // counter and both store flags, then reloads the sort list.
            if (values_from_mem_PP == 2) {
                Toast toastFooter = Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.refine_filter_reset)), Toast.LENGTH_SHORT);
                toastFooter.show();
                reset_refine_values.setVisibility(View.GONE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                if (sortRefineDataStore.sortbydefaultval != null)
                    sortby_tmp_key = sortRefineDataStore.sortbydefaultval[sortrefinefor];
                // Screen indexes are 0 Matches, 1 NewMatches, 2 NearYou, 3 SearchNow and 4
                // Premium. Any other index leaves every counter as it was.
                switch (sortrefinefor) {
                    case 0:
                        AppState.getInstance().RefineChanges_Matches = 0;
                        break;//Matches
                    case 1:
                        AppState.getInstance().RefineChanges_NewMatches = 0;
                        break;//NewMatches
                    case 2:
                        AppState.getInstance().RefineChanges_NearYou = 0;
                        break;//NearYou
                    case 3:
                        AppState.getInstance().RefineChanges_SearchNow = 0;
                        break;//SearchNow
                    case 4:
                        AppState.getInstance().RefineChanges_Premium = 0;
                        break;//Premium
                }
                sortRefineDataStore.facatingChanges[sortrefinefor] = 0;
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                loadsortbyarraylist();
            }
        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    /**
     * Builds the mother tongue display from the two groups returned by LocalData. Group names are
     * matched without regard to case, and other groups are ignored. Keys are merged in iteration
     * order, so for a duplicate key the later group's value wins.
     */
    private void setmothertongue(){
        Set<Map.Entry<String, LinkedHashMap<String, String>>> mother_tongue_set = LocalData.getDynamicArray(getApplicationContext(), 2, null, true);
        LinkedHashMap<String, String> mother_tongue_hashmap = new LinkedHashMap<String, String>();
        Iterator mother_tongue_map = mother_tongue_set.iterator();

        if (mother_tongue_map != null)
            while (mother_tongue_map.hasNext()) {
                Map.Entry mentry = (Map.Entry) mother_tongue_map.next();
                LinkedHashMap<?, ?> more_values, freq_value;


                String sortorder = ((String) mentry.getKey()).toString();
                if (sortorder.toUpperCase().equals("MORE OPTIONS")) {
                    more_values = (LinkedHashMap<?, ?>) mentry.getValue();
                    mother_tongue_hashmap.putAll((Map<? extends String, ? extends String>) more_values);
                }
                if (sortorder.toUpperCase().equals("FREQUENTLY SELECTED OPTIONS")) {
                    freq_value = (LinkedHashMap<?, ?>) mentry.getValue();
                    mother_tongue_hashmap.putAll((Map<? extends String, ? extends String>) freq_value);
                }
            }
        Set<Map.Entry<String, String>> mother_tongue_set_values = new LinkedHashSet<>(mother_tongue_hashmap.entrySet());
        // Only the keys in this screen's MOTHERTONGUE list are turned into display text.
        sortRefineDataStore.displayMotherTongue[sortrefinefor] = getvalueforkeys(mother_tongue_set_values, sortRefineDataStore.MOTHERTONGUE[sortrefinefor]);
    }

    /**
     * Screen 3 keeps its own subcaste display. The other screens prefer the saved subcaste text,
     * then the partner preference values, and finally "any" when both are empty or null.
     */
    private void setsubcastefiledValue(){
        if (sortrefinefor != 3) {
            PreferenceHelper prefs = new PreferenceHelper();
            String value = (String) prefs.getValueOrDefault("subcaste_after_changed", "");

            if (value != null && !value.isEmpty()) {
                sortRefineDataStore.displaySubcaste[sortrefinefor] = value;
            } else {
                sortRefineDataStore.displaySubcaste[sortrefinefor] = AppState.getInstance().Member_PP_SubcasteValues;
            }
            if (sortRefineDataStore.displaySubcaste[sortrefinefor] == null || sortRefineDataStore.displaySubcaste[sortrefinefor].isEmpty()) {
                sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
            }
        }
    }

}//main activity end
