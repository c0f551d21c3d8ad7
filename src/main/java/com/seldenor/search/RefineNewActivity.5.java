package com.seldenor.search;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import app.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.payment.SearchFilterState;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
        , RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {

	private LinearLayout havechildren_layout, statecity_layout;

	private TextView PhysicalStatusfilter;

	public static SortRefineDataStore sortRefineDataStore;

	private String dont_show_initial_value = "";

	private boolean initialize_to_PP;

	private int sortrefinefor;

	private String mem_domain;

	private String[] maritalStatusArray;

	private ArrayList<ArrayClass> incomeList;

	private ExceptionTrack exe_track = ExceptionTrack.getInstance();


	/**
	 * Fills the per-screen filter slots of sortRefineDataStore at index sortrefinefor. With
	 * isPartnerPreference == 2 every slot is reset. Otherwise only slots that are still null, or
	 * zero where noted, get defaults. Slot 3 takes its values from SearchFilterState unless
	 * initialize_to_PP is set. Every other slot, and slot 3 with initialize_to_PP, takes the
	 * member's partner-preference values from AppState. Any exception is logged and the rest of
	 * the method is skipped, so later slots can stay null.
	 */
	private void getPartnerPreferenceValueSet(int isPartnerPreference) {
		try {

			// The age and height defaults below copy the Member_PP fields. If either age bound is
			// 0, the preference is reloaded from shared preferences first, so 0 is not copied in
			// as a real bound.
			if(AppState.getInstance().Member_PP_AgeFrom == 0 || AppState.getInstance().Member_PP_AgeTo == 0){
				AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
			}

			if (sortRefineDataStore.ReceiveCommonResult == null) {
				sortRefineDataStore.ReceiveCommonResult = new ArrayList();
			}

			if (sortRefineDataStore.Pcreatearray[sortrefinefor] == null) {
				sortRefineDataStore.Pcreatearray[sortrefinefor] = new ArrayList<ArrayClass>();
			}

			// On a reset, the created marker and the Latest value for this slot are cleared before
			// the other defaults are filled.
			if (isPartnerPreference == 2) {
				sortRefineDataStore.pCreated[sortrefinefor] = "";
				sortRefineDataStore.Latest[sortrefinefor] = 0;

			}


			// A null MARITALSTATUS slot is the marker that this slot was never set up. If the slot
			// is not null and no reset is asked for, the age, height, religion, dosham, city and
			// marital values are all left as they are.
			if ((sortrefinefor != 3 || initialize_to_PP) && (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null || isPartnerPreference == 2)) {
				if ((sortRefineDataStore.startage[sortrefinefor] == 0 && sortRefineDataStore.endage[sortrefinefor] == 0) || isPartnerPreference == 2) {
					sortRefineDataStore.startage[sortrefinefor] = AppState.getInstance().Member_PP_AgeFrom;
					sortRefineDataStore.endage[sortrefinefor] = AppState.getInstance().Member_PP_AgeTo;
				}
				if ((sortRefineDataStore.startHeight[sortrefinefor] == 0 && sortRefineDataStore.endheight[sortrefinefor] == 0) || isPartnerPreference == 2) {
					sortRefineDataStore.startHeight[sortrefinefor] = AppState.getInstance().Member_PP_HeightFrom;
					sortRefineDataStore.endheight[sortrefinefor] = AppState.getInstance().Member_PP_HeightTo;
				}
				sortRefineDataStore.religionSelectedkey[sortrefinefor] = AppState.getInstance().Member_PP_Religion;
				sortRefineDataStore.displayReligion[sortrefinefor] = loadReligion(AppState.getInstance().Member_PP_Religion);

				sortRefineDataStore.sDosham[sortrefinefor] = AppState.getInstance().Member_PP_Dosham + "";
				String chevDosham = (String) PreferenceHelper.createNamed("RememberPassword").getValue("RefinePPDosham", "");

				// The remembered RefinePPDosham value replaces the value set just above. If
				// nothing is stored, sDosham becomes an empty string.
				sortRefineDataStore.sDosham[sortrefinefor] = chevDosham;
				// City display text is defaulted to "Any" only when it is empty, only outside slot
				// 2, and only when the near-you banner is off.
				if (sortrefinefor != 2 && !SearchResultFragment.near_you_banner) {
					if (sortRefineDataStore.displayCity[sortrefinefor] == null || sortRefineDataStore.displayCity[sortrefinefor].isEmpty()) {
						sortRefineDataStore.displayCity[sortrefinefor] = getResources().getString(R.string.any);
					}
				}

				LinkedHashMap dosham = new LinkedHashMap();
				dosham.put(0, getResources().getString(R.string.refine_srch_dosham_does));
				dosham.put(1, getResources().getString(R.string.refine_srch_dosham_yes));
				dosham.put(2, getResources().getString(R.string.refine_srch_dosham_no));
				dosham.put(99, getResources().getString(R.string.refine_srch_dosham_not_spec));
				// The keys are 0, 1, 2 and 99. Any other Member_PP_Dosham leaves the display text
				// null.
				sortRefineDataStore.displayDosham[sortrefinefor] = (String) dosham.get(AppState.getInstance().Member_PP_Dosham);

				sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = getResources().getString(R.string.refine_srch_dosham_no);

				sortRefineDataStore.displayHaveChildren[sortrefinefor] = getResources().getString(R.string.refine_srch_child_does);


				// The Suddha Jadhagam code is "2" only for the kerala domain, compared ignoring
				// case. Every other domain gets an empty string.
				if(mem_domain.equalsIgnoreCase("kerala")) {
					sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";
				} else {
					sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "";
				}

				sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<>();
				if (AppState.getInstance().getMemberGender().equals("M")) {
					// The marital status labels come from the array for the opposite gender. Each
					// stored status id is used directly as an index into that array, so an id must
					// be less than the array's length.
					maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
				} else {
					maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);
				}

				if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 0 || isPartnerPreference == 2) {
					// Only ids 0 to 4 are kept. Any other id in the preference is dropped
					// silently.
					for (int maritalstatusid : AppState.getInstance().Member_PP_MaritalStatus) {
						switch (maritalstatusid) {
							case 0:
								sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);
								break;
							case 1:
								sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(1);
								break;
							case 2:
								sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(2);
								break;
							case 3:
								sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(3);
								break;
							case 4:
								sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(4);
								break;
							default:
								break;
						}
					}

					sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
					Iterator<Integer> iterator = sortRefineDataStore.MARITALSTATUS[sortrefinefor].iterator();
					int index = 0;
					while (iterator.hasNext()) {
						Integer value = iterator.next();
						// ", " is added only between items. For example, ids [1, 3] with labels a,
						// b, c, d give "b, d".
						sortRefineDataStore.displayMaritalStatus[sortrefinefor] += maritalStatusArray[value];
						if (index < (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() - 1)) {
							sortRefineDataStore.displayMaritalStatus[sortrefinefor] += ", ";
						}
						index++;
					}
				}

			} else if (sortrefinefor == 3 && (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null || isPartnerPreference == 2)) {
				sortRefineDataStore.startage[sortrefinefor] = SearchFilterState.ageFrom;
				sortRefineDataStore.endage[sortrefinefor] = SearchFilterState.ageTo;
				sortRefineDataStore.startHeight[sortrefinefor] = SearchFilterState.heightFrom;
				sortRefineDataStore.endheight[sortrefinefor] = SearchFilterState.heightTo;
				sortRefineDataStore.religionSelectedkey[sortrefinefor] = SearchFilterState.religion;
				sortRefineDataStore.displayReligion[sortrefinefor] = loadReligion(SearchFilterState.religion);

				sortRefineDataStore.startAnnualIncome[sortrefinefor] = SearchFilterState.incomeFrom;
				sortRefineDataStore.endAnnualIncome[sortrefinefor] = SearchFilterState.incomeTo;

				sortRefineDataStore.sDosham[sortrefinefor] = SearchFilterState.dosham + "";

				// " - upper" is added only when the upper income text is not empty. For example,
				// "2 Lakh" with an empty upper bound stays "2 Lakh".
				String income = SearchFilterState.incomeFromText +
						(SearchFilterState.incomeToText.equals("") ? "" : " - " + SearchFilterState.incomeToText);
				sortRefineDataStore.displayannualIncome[sortrefinefor] = income;

				sortRefineDataStore.displayCity[sortrefinefor] = SearchFilterState.cityText;

				sortRefineDataStore.displayDosham[sortrefinefor] = SearchFilterState.doshamText;

				sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = SearchFilterState.suddhaJadhagamText;
				// For slot 3 on the kerala domain, only a filter value of 2 keeps "2". Every other
				// value becomes "1".
				if(mem_domain.equalsIgnoreCase("kerala")) {
					if (SearchFilterState.suddhaJadhagam == 2) {
						sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";
					} else {
						sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "1";
					}
				} else {
					sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "";
				}

				if (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null) {
					sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<>();
				} else {
					sortRefineDataStore.MARITALSTATUS[sortrefinefor].clear();
				}
				if (AppState.getInstance().getMemberGender().equals("M")) {
					maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
				} else {
					maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);
				}

				for (int maritalstatusid : SearchFilterState.maritalStatusList) {
					switch (maritalstatusid) {
						case 0:
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);
							break;
						case 1:
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(1);
							break;
						case 2:
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(2);
							break;
						case 3:
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(3);
							break;
						case 4:
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(4);
							break;
						default:
							break;
					}
				}

				sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
				Iterator<Integer> iterator = sortRefineDataStore.MARITALSTATUS[sortrefinefor].iterator();
				int index = 0;
				while (iterator.hasNext()) {
					Integer value = iterator.next();
					sortRefineDataStore.displayMaritalStatus[sortrefinefor] += maritalStatusArray[value];
					if (index < (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() - 1)) {
						sortRefineDataStore.displayMaritalStatus[sortrefinefor] += ", ";
					}
					index++;
				}
			}
			// The have-children row is hidden only when exactly one marital status is chosen and
			// it is 1 or -1. Any other combination shows the row.
			if((sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 1) &&
					(sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(1) || sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(-1))){
				havechildren_layout.setVisibility(View.GONE);
			}else{
				havechildren_layout.setVisibility(View.VISIBLE);

			}

			if ((sortrefinefor != 3 || initialize_to_PP) && (sortRefineDataStore.HAVECHILDREN[sortrefinefor] == null || isPartnerPreference == 2)) {
				sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<>();

				sortRefineDataStore.HAVECHILDREN[sortrefinefor].add(0);
				sortRefineDataStore.sHavechildren[sortrefinefor] = "0";
			} else if (sortrefinefor == 3 && (sortRefineDataStore.HAVECHILDREN[sortrefinefor] == null || isPartnerPreference == 2)) {
				sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<>();
				LinkedHashMap haveChild = new LinkedHashMap();
				haveChild.put(0, getResources().getString(R.string.refine_srch_child_does));
				haveChild.put(1, getResources().getString(R.string.refine_srch_child_living));
				haveChild.put(2, getResources().getString(R.string.refine_srch_child_not_living));
				haveChild.put(3, getResources().getString(R.string.refine_srch_child_no));
				haveChild.put(99, getResources().getString(R.string.refine_srch_child_notspec));

				sortRefineDataStore.HAVECHILDREN[sortrefinefor].add(SearchFilterState.haveChildren);
				sortRefineDataStore.sHavechildren[sortrefinefor] = SearchFilterState.haveChildren + "";
				sortRefineDataStore.displayHaveChildren[sortrefinefor] = (String) haveChild.get(SearchFilterState.haveChildren);
				haveChild.clear();
			}

			// This pattern repeats for mother tongue, caste, country, education, education id,
			// state, subcaste, occupation, star and employed-in. For slot 3 without
			// initialize_to_PP, an existing list is kept unless it is null or a reset was asked
			// for. In those cases it is copied from SearchFilterState, and a null source or one
			// containing -1 becomes [0]. In every other case an existing list is kept unless
			// reset. Otherwise it is copied from AppState, or set to [0] when AppState has none.
			// Copying into a new ArrayList means later edits here do not change the AppState or
			// SearchFilterState list.
			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.MOTHERTONGUE[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.MOTHERTONGUE[sortrefinefor] == null || isPartnerPreference == 2)) {

					if (SearchFilterState.motherTongueList != null && !SearchFilterState.motherTongueList.contains(-1)) {
						sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<>(SearchFilterState.motherTongueList);
					} else {
						sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);
					}

				}
			} else if (AppState.getInstance().Member_PP_MotherTongue != null) {
				sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_MotherTongue);
			} else {
				sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);
			}


			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.CASTELIST[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.CASTELIST[sortrefinefor] == null || isPartnerPreference == 2)) {

					if (SearchFilterState.casteList != null && !SearchFilterState.casteList.contains(-1)) {
						sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<>(SearchFilterState.casteList);
					} else {
						sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
					}

				}
			} else if (AppState.getInstance().Member_PP_Caste != null) {
				sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_Caste);
			} else {
				sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
			}

			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.COUNTRYLIST[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.COUNTRYLIST[sortrefinefor] == null || isPartnerPreference == 2)) {

					if (SearchFilterState.countryList != null && !SearchFilterState.countryList.contains(-1)) {
						sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<>(SearchFilterState.countryList);
					} else {
						sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);
					}
				}
			} else if (AppState.getInstance().Member_PP_country != null) {
				sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_country);
			} else {
				sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);
			}

			// The state and city row, and its visibility flag, depend only on whether the country
			// list contains 98 or 222.
			if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222)) {
				sortRefineDataStore.statecityvisible[sortrefinefor] = true;
				statecity_layout.setVisibility(View.VISIBLE);
			} else {
				sortRefineDataStore.statecityvisible[sortrefinefor] = false;
				statecity_layout.setVisibility(View.GONE);
			}

			if (sortRefineDataStore.COUNTRYLIST[sortrefinefor] != null){
				// This flag is true for a list containing 98 or the "any" value 0.
				sortRefineDataStore.isFromIndiad[sortrefinefor] = sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(0);
			}

			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.EDUCATIONLIST[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.EDUCATIONLIST[sortrefinefor] == null || isPartnerPreference == 2)){
					if (SearchFilterState.educationList != null && !SearchFilterState.educationList.contains(-1)) {
						sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<>(SearchFilterState.educationList);
					} else {
						sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.EDUCATIONLIST[sortrefinefor].add(0);
					}

				}
			} else if (AppState.getInstance().Member_PP_education != null) {
				sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_education);
			} else {
				sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.EDUCATIONLIST[sortrefinefor].add(0);
			}

			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] == null || isPartnerPreference == 2)) {
					if (SearchFilterState.educationIdList != null && !SearchFilterState.educationIdList.contains(-1)) {
						sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<>(SearchFilterState.educationIdList);
					} else {
						sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);
					}
				}
			} else if (AppState.getInstance().Member_PP_education_id != null) {
				sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_education_id);
			} else {
				sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);
			}

			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.STATELIST[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.STATELIST[sortrefinefor] == null || isPartnerPreference == 2)) {
					if (SearchFilterState.stateList != null && !SearchFilterState.stateList.contains(-1)) {
						sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<>(SearchFilterState.stateList);
					} else {
						sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.STATELIST[sortrefinefor].add(0);
					}
				}
			} else if (AppState.getInstance().Member_PP_state != null) {
				sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_state);
			} else {
				sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.STATELIST[sortrefinefor].add(0);
			}

			//Annual Income
			try {
				// A null display is set to "Any" first, so the equalsIgnoreCase check below cannot
				// fail on null.
				if(sortRefineDataStore.displayannualIncome[sortrefinefor] == null){
					sortRefineDataStore.displayannualIncome[sortrefinefor] = getResources().getString(R.string.any);
				}
				// Income is reloaded from the preference on a reset. It is also reloaded when the
				// start value is 0 but the display text is something other than "Any". The display
				// text is then rebuilt from the labels found in incomeList.
				if ((sortrefinefor != 3 || initialize_to_PP) && ((sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0 && !sortRefineDataStore.displayannualIncome[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) || isPartnerPreference == 2)) {
					sortRefineDataStore.displayannualIncome[sortrefinefor] = getResources().getString(R.string.any);
					loadIncomeList();
					sortRefineDataStore.startAnnualIncome[sortrefinefor] = AppState.getInstance().Member_PP_IncomeFrom;
					sortRefineDataStore.endAnnualIncome[sortrefinefor] = AppState.getInstance().Member_PP_IncomeTo;
					sortRefineDataStore.displayStartIncome[sortrefinefor] = FindValueinArray(incomeList, sortRefineDataStore.startAnnualIncome[sortrefinefor]);
					sortRefineDataStore.displayEndIncome[sortrefinefor] = FindValueinArray(incomeList, sortRefineDataStore.endAnnualIncome[sortrefinefor]);
					sortRefineDataStore.displayannualIncome[sortrefinefor] = sortRefineDataStore.displayStartIncome[sortrefinefor] + " - " + sortRefineDataStore.displayEndIncome[sortrefinefor];
					String start = sortRefineDataStore.displayStartIncome[sortrefinefor];
					// When the start label itself is "Any", only that label is shown, not "Any -
					// upper".
					if(!sortRefineDataStore.displayStartIncome[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {

						String income = start + (sortRefineDataStore.displayStartIncome[sortrefinefor].equals("") ? "" : " - " + sortRefineDataStore.displayEndIncome[sortrefinefor]);
						sortRefineDataStore.displayannualIncome[sortrefinefor] = income;
					} else {
						sortRefineDataStore.displayannualIncome[sortrefinefor] = start;
					}
				}
			} catch (Exception E) {
				E.printStackTrace();
				sortRefineDataStore.displayannualIncome[sortrefinefor] = getResources().getString(R.string.any);
			}


			if ((sortrefinefor != 3 || initialize_to_PP) && (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null || isPartnerPreference == 2)) {
				sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<>();

				// If the member's gothra is "0", the default is "any" (0). Otherwise it is 998,
				// shown as the "all except" gothra label.
				if (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
					sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
					sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
				} else {
					sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
					sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
				}
			} else if(sortrefinefor == 3 && (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null || isPartnerPreference == 2)) {
				if (SearchFilterState.gothraList != null && !SearchFilterState.gothraList.contains(-1)) {

					sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<>();
					sortRefineDataStore.GOTHRALIST[sortrefinefor].addAll(SearchFilterState.gothraList);
					sortRefineDataStore.displayGothra[sortrefinefor] = SearchFilterState.gothraText ;
				} else {
					sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<>();
					sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
					sortRefineDataStore.displayGothra[sortrefinefor] = getResources().getString(R.string.any);
				}
			}

			if((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] != null && isPartnerPreference != 2)){
				if(sortrefinefor == 3 && (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] == null || isPartnerPreference == 2)){
					if (SearchFilterState.subcasteList != null && !SearchFilterState.subcasteList.contains(-1)) {
						sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList();
						sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].addAll(SearchFilterState.subcasteList);
						sortRefineDataStore.displaySubcaste[sortrefinefor] = SearchFilterState.subcasteText;
					}
					else {
						sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList();
						sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
						sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
					}

				}
			}else if(AppState.getInstance().Member_PP_Subcaste != null){
				sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList(AppState.getInstance().Member_PP_Subcaste);
				// The subcaste display text is set in a separate step from the copied list. The
				// other branches set it directly.
				setsubcastefiledValue();
			}
			else{
				sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList();
				sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
				sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
			}

			if ((sortrefinefor != 3 || initialize_to_PP) && (sortRefineDataStore.CITYLIST[sortrefinefor] == null || isPartnerPreference == 2)) {
				sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
			} else if (sortrefinefor == 3 && (sortRefineDataStore.CITYLIST[sortrefinefor] == null || isPartnerPreference == 2)) {
				if (SearchFilterState.cityList != null && !SearchFilterState.cityList.contains(-1)) {
					sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<>();
					sortRefineDataStore.CITYLIST[sortrefinefor].addAll(SearchFilterState.cityList);
				} else {
					sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<>();
					sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
				}
			}

			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] == null || isPartnerPreference == 2)) {
					if (SearchFilterState.occupationList != null && !SearchFilterState.occupationList.contains(-1)) {
						sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].addAll(SearchFilterState.occupationList);
					} else {
						sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);
					}
				}
			} else if (AppState.getInstance().Member_PP_occupation != null) {
				sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_occupation);
			} else {
				sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);
			}

			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.STARLIST[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.STARLIST[sortrefinefor] == null || isPartnerPreference == 2)) {
					if (SearchFilterState.starList != null && !SearchFilterState.starList.contains(-1)) {
						sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.STARLIST[sortrefinefor].addAll(SearchFilterState.starList);
					} else {
						sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.STARLIST[sortrefinefor].add(0);
					}
				}
			} else if (AppState.getInstance().Member_PP_Star != null) {
				sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_Star);
			} else {
				sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.STARLIST[sortrefinefor].add(0);
			}

			if ((sortrefinefor != 3 || initialize_to_PP) && (sortRefineDataStore.PtypeList[sortrefinefor] == null || isPartnerPreference == 2)) {
				sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.PtypeList[sortrefinefor].add(0);
			} else if (sortrefinefor == 3 && (sortRefineDataStore.PtypeList[sortrefinefor] == null || isPartnerPreference == 2)) {
				sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<>();
				String[] ptype = getResources().getStringArray(R.array.srch_frm_onlyProfiles_array);

				sortRefineDataStore.displayProfileType[sortrefinefor] = "";

				// Each selected profile type adds its id (1 to 4) and the matching label at index
				// id - 1. The labels are joined with a trailing ", ".
				if (SearchFilterState.profileType1Selected) {
					sortRefineDataStore.PtypeList[sortrefinefor].add(1);
					sortRefineDataStore.displayProfileType[sortrefinefor] += (ptype[0]) + ", ";
				}

				if (SearchFilterState.profileType2Selected) {
					sortRefineDataStore.PtypeList[sortrefinefor].add(2);
					sortRefineDataStore.displayProfileType[sortrefinefor] += (ptype[1]) + ", ";
				}

				if (SearchFilterState.profileType3Selected) {
					sortRefineDataStore.PtypeList[sortrefinefor].add(3);
					sortRefineDataStore.displayProfileType[sortrefinefor] += (ptype[2]) + ", ";
				}

				if (SearchFilterState.profileType4Selected) {
					sortRefineDataStore.PtypeList[sortrefinefor].add(4);
					sortRefineDataStore.displayProfileType[sortrefinefor] += (ptype[3]) + ", ";
				}

				// This trims the trailing ", ". If nothing was selected, it shows "Any". For
				// example, types 1 and 3 give "label0, label2".
				if (sortRefineDataStore.displayProfileType[sortrefinefor] != null && !sortRefineDataStore.displayProfileType[sortrefinefor].equals("")) {
					sortRefineDataStore.displayProfileType[sortrefinefor] = sortRefineDataStore.displayProfileType[sortrefinefor].substring(0, sortRefineDataStore.displayProfileType[sortrefinefor].length() - 2);
				} else {
					sortRefineDataStore.displayProfileType[sortrefinefor] = getResources().getString(R.string.any);
				}
			}


			if (sortRefineDataStore.CreatedByList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.CreatedByList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.CreatedByList[sortrefinefor].add(0);
			}

			if (sortRefineDataStore.HabbitsList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<>();
				// All habit groups share one list. A 0 ("any") in eating, drinking or smoking is
				// stored as 100, 200 or 300. Other drinking ids are shifted by 3 and smoking ids
				// by 6 so they do not clash with eating ids. For example, drinking 2 becomes 5 and
				// smoking 1 becomes 7.
				sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
				sortRefineDataStore.HabbitsList[sortrefinefor].add(300);

				// For slot 3 without initialize_to_PP, or when there is no lifestyle preference,
				// the eating group defaults to "any" (100).
				if ((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Member_PP_LifeStyle == null || AppState.getInstance().Member_PP_LifeStyle.length <= 0) {

					sortRefineDataStore.HabbitsList[sortrefinefor].add(100);

				} else {

					for (int lifestyle :
							AppState.getInstance().Member_PP_LifeStyle) {
						if (lifestyle == 0) {
							sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
						} else {
							sortRefineDataStore.HabbitsList[sortrefinefor].add(lifestyle);
						}
					}
				}

				// The habits list built just above is thrown away here and rebuilt from the
				// remembered RefinePPEating, RefinePPDrinking and RefinePPSmoking values. So for
				// these slots Member_PP_LifeStyle has no lasting effect.
				if (sortrefinefor != 3 || initialize_to_PP) {

					// Eating, drinking and smoking ids share one list; drinking is offset by 3, smoking by 6
					sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<>();
					String sValue = (String) PreferenceHelper.createNamed("RememberPassword").getValue("RefinePPEating", "");

					ArrayList<Integer> eatingHabist = convertStringtoList(sValue);
					if (eatingHabist != null) {
						for (int lifestyle :
								eatingHabist) {
							if (lifestyle == 0) {
								sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
							} else {
								sortRefineDataStore.HabbitsList[sortrefinefor].add(lifestyle);
							}
						}
					}

					sValue = (String) PreferenceHelper.createNamed("RememberPassword").getValue("RefinePPDrinking", "");

					ArrayList<Integer> sDrinking = convertStringtoList(sValue);
					if (sDrinking != null) {
						for (int lifestyle :
								sDrinking) {
							if (lifestyle == 0) {
								sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
							} else {
								sortRefineDataStore.HabbitsList[sortrefinefor].add(lifestyle + 3);
							}
						}
					}


					sValue = (String) PreferenceHelper.createNamed("RememberPassword").getValue("RefinePPSmoking", "");

					ArrayList<Integer> sSmoking = convertStringtoList(sValue);
					if (sSmoking != null) {
						for (int lifestyle :
								sSmoking) {
							if (lifestyle == 0) {
								sortRefineDataStore.HabbitsList[sortrefinefor].add(300);
							} else {
								sortRefineDataStore.HabbitsList[sortrefinefor].add(lifestyle + 6);
							}
						}
					}
				}
			}


			// The keys are strings, so the lookup below uses value.toString(). An id with no key
			// adds the text "null" to the display.
			final LinkedHashMap phyStatusArray = new LinkedHashMap<String, String>() {
				{
					put("1", getResources().getString(R.string.srch_frm_lbl_physical_nrml));
					put("2", getResources().getString(R.string.srch_frm_lbl_physical_chal));
					put("3", getResources().getString(R.string.refine_srch_dosham_does));
					put("99", getResources().getString(R.string.refine_srch_dosham_not_spec));
					put("0", getResources().getString(R.string.any));
				}
			};


			if (sortRefineDataStore.PhyStatusList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<>();
				if ((sortrefinefor == 3 && !initialize_to_PP) || (AppState.getInstance().Member_PP_PhysicalStatus == null)) {
					sortRefineDataStore.PhyStatusList[sortrefinefor].add(0);
				} else {
					for (Integer physicalId : AppState.getInstance().Member_PP_PhysicalStatus) {
						// Partner-preference physical ids are shifted by one to fit the keys of
						// phyStatusArray. For example, a stored 0 becomes key "1" and a stored 1
						// becomes key "2".
						sortRefineDataStore.PhyStatusList[sortrefinefor].add(physicalId + 1);
					}
				}
				sortRefineDataStore.displaySpecialCase[sortrefinefor] = "";
				Iterator<Integer> iterator = sortRefineDataStore.PhyStatusList[sortrefinefor].iterator();
				int index = 0;
				while (iterator.hasNext()) {
					Integer value = iterator.next();
					sortRefineDataStore.displaySpecialCase[sortrefinefor] += phyStatusArray.get(value.toString());
					if (index < (sortRefineDataStore.PhyStatusList[sortrefinefor].size() - 1)) {
						sortRefineDataStore.displaySpecialCase[sortrefinefor] += ", ";
					}
					index++;
				}
			}
			PhysicalStatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySpecialCase[sortrefinefor]));


			if ((sortrefinefor == 3 && !initialize_to_PP) || (sortRefineDataStore.EmpInList[sortrefinefor] != null && isPartnerPreference != 2)) {
				if (sortrefinefor == 3 && (sortRefineDataStore.EmpInList[sortrefinefor] == null || isPartnerPreference == 2)) {
					if (SearchFilterState.employedInList != null && !SearchFilterState.employedInList.contains(-1)) {
						sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.EmpInList[sortrefinefor].addAll(SearchFilterState.employedInList);
					} else {
						sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<>();
						sortRefineDataStore.EmpInList[sortrefinefor].add(0);
					}
				}
			} else if (AppState.getInstance().Member_PP_employdIn != null) {
				sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<>(AppState.getInstance().Member_PP_employdIn);
			} else {
				sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.EmpInList[sortrefinefor].add(0);
			}


			if (sortRefineDataStore.COMPLEXION[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.COMPLEXION[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.COMPLEXION[sortrefinefor].add(0);
			}

			if (sortRefineDataStore.CreatedOnList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.CreatedOnList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.CreatedOnList[sortrefinefor].add(0);
			}

			if (sortRefineDataStore.FamilyStatusList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.FamilyStatusList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.FamilyStatusList[sortrefinefor].add(0);
			}

			if (sortRefineDataStore.ResStatusList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.ResStatusList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.ResStatusList[sortrefinefor].add(0);
			}

			if (sortRefineDataStore.CitizenList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.CitizenList[sortrefinefor] = new ArrayList<>();
				// Citizenship is copied from the preference only for slots that use the
				// preference. Slot 3 without initialize_to_PP, or a missing preference, gives [0].
				if (AppState.getInstance().Member_PP_Citizenship != null && (sortrefinefor != 3 || initialize_to_PP)) {
					for (int citizen : AppState.getInstance().Member_PP_Citizenship) {
						sortRefineDataStore.CitizenList[sortrefinefor].add(citizen);
					}
				} else {
					sortRefineDataStore.CitizenList[sortrefinefor].add(0);
				}
			}

			if (sortRefineDataStore.BodyTypeList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.BodyTypeList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.BodyTypeList[sortrefinefor].add(0);
			}

			if (sortRefineDataStore.FamilyTypeList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.FamilyTypeList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.FamilyTypeList[sortrefinefor].add(0);
			}

			if (sortRefineDataStore.FamilyValList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.FamilyValList[sortrefinefor] = new ArrayList<>();
				sortRefineDataStore.FamilyValList[sortrefinefor].add(0);
			}

			if (sortRefineDataStore.DontShowList[sortrefinefor] == null || isPartnerPreference == 2) {
				sortRefineDataStore.DontShowList[sortrefinefor] = new ArrayList<>();

				// For slot 3 without initialize_to_PP, the don't-show list comes from the
				// SearchFilterState flags. On a reset, those flags are first rebuilt by matching
				// each label's text inside dont_show_initial_value. This means the labels must
				// appear in that string exactly as in the resources.
				if (sortrefinefor == 3 && !initialize_to_PP) {
					if ((sortrefinefor != 3) && (isPartnerPreference != 2)) {
						sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted) + ", " + getResources().getString(R.string.already_shortlisted) + ", " + getResources().getString(R.string.ignored_profile) + ", " + getResources().getString(R.string.already_viewed);
						sortRefineDataStore.DontShowList[sortrefinefor].add(1);
						sortRefineDataStore.DontShowList[sortrefinefor].add(2);
						sortRefineDataStore.DontShowList[sortrefinefor].add(3);
						sortRefineDataStore.DontShowList[sortrefinefor].add(4);
					} else {

						if (isPartnerPreference == 2) {

							SearchFilterState.dontShowShortlisted = false;
							SearchFilterState.dontShowContacted = false;
							SearchFilterState.dontShowIgnored = false;
							SearchFilterState.dontShowViewed = false;

							if (dont_show_initial_value.contains(getResources().getString(R.string.already_contacted)))
								SearchFilterState.dontShowContacted = true;
							if (dont_show_initial_value.contains(getResources().getString(R.string.already_shortlisted)))
								SearchFilterState.dontShowShortlisted = true;
							if (dont_show_initial_value.contains(getResources().getString(R.string.ignored_profile)))
								SearchFilterState.dontShowIgnored = true;
							if (dont_show_initial_value.contains(getResources().getString(R.string.already_viewed)))
								SearchFilterState.dontShowViewed = true;

							sortRefineDataStore.DontShowList[sortrefinefor].clear();
							sortRefineDataStore.displayDontShowtatus[sortrefinefor] = "";
						}


						// The ids used are contacted = 1, shortlisted = 2, ignored = 3 and viewed
						// = 4. The display text below is built in id order, whatever order the
						// flags are added in.
						if (SearchFilterState.dontShowShortlisted)
							sortRefineDataStore.DontShowList[sortrefinefor].add(2);
						if (SearchFilterState.dontShowContacted)
							sortRefineDataStore.DontShowList[sortrefinefor].add(1);
						if (SearchFilterState.dontShowIgnored)
							sortRefineDataStore.DontShowList[sortrefinefor].add(3);
						if (SearchFilterState.dontShowViewed)
							sortRefineDataStore.DontShowList[sortrefinefor].add(4);



						if(sortRefineDataStore.DontShowList[sortrefinefor].contains(1))
						{
							// This line uses = and not +=, so the text starts fresh whenever
							// contacted is present. Without contacted, the following += lines
							// append to whatever displayDontShowtatus already holds.
							sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted) + ", ";
						}
						if(sortRefineDataStore.DontShowList[sortrefinefor].contains(2))
						{
							sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.already_shortlisted) + ", ";
						}
						if(sortRefineDataStore.DontShowList[sortrefinefor].contains(3))
						{
							sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.ignored_profile) + ", ";
						}
						if(sortRefineDataStore.DontShowList[sortrefinefor].contains(4))
						{
							sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.already_viewed)+", ";
						}
						// This trims the trailing ", ". For example, "Contacted, Viewed, " becomes
						// "Contacted, Viewed". A string of two characters or fewer is left as it
						// is.
						if (sortRefineDataStore.displayDontShowtatus[sortrefinefor] != null && sortRefineDataStore.displayDontShowtatus[sortrefinefor].length() > 2) {
							sortRefineDataStore.displayDontShowtatus[sortrefinefor] = sortRefineDataStore.displayDontShowtatus[sortrefinefor].substring(0, sortRefineDataStore.displayDontShowtatus[sortrefinefor].length() - 2);

						}

					}
				} else {
					// The default for every other case is all four exclusions, shown as one joined
					// label.
					sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted) + ", " + getResources().getString(R.string.already_shortlisted) + ", " + getResources().getString(R.string.ignored_profile) + ", " + getResources().getString(R.string.already_viewed);
					sortRefineDataStore.DontShowList[sortrefinefor].add(1);
					sortRefineDataStore.DontShowList[sortrefinefor].add(2);
					sortRefineDataStore.DontShowList[sortrefinefor].add(3);
					sortRefineDataStore.DontShowList[sortrefinefor].add(4);
				}
			}

			// SortbyList is static on SortRefineDataStore, so it is loaded once and then shared by
			// every instance.
			if (SortRefineDataStore.SortbyList[sortrefinefor] == null) {
				loadsortbyarraylist();
			}
			// setvalues runs last, after every slot above has been filled.
			setvalues();
		}catch(Exception e){
			e.printStackTrace();
			exe_track.TrackLog(e);
		}
	}

}
