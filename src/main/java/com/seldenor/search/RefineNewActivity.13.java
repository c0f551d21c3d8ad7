package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;

/**
 * Sort and refine screen for search results. Each tap on a filter row picks a selector and opens
 * it in the right-hand fragment; the sort rows and the apply and reset actions keep the change
 * flags in the shared store in step.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {

    /**
     * Shared through a static field, so it outlives this activity. Per-screen values sit in arrays
     * indexed by sortrefinefor.
     */
    public static SortRefineDataStore sortRefineDataStore;
    /**
     * Static, so it keeps its value across instances. The close button reads it to choose between
     * discarding the edits and applying them.
     */
    public static boolean refine_applied = false;
    private TextView actionDone;

    private TextView Habitsfilter, HaveChild, HabitsTxt, countryfilter, filtermore;

    private TextView CityTxt, countrytxt, MotherTongue, Httxt, Resident_status_filter;

    private TextView castefilter, Castetxt, Gothrafilter, agetxt, Statetxt, agetxtfilter, Gothratxt,
            martialstatus, Complexiontxt, ComplexionFilter, religionfilter, religiontxt;

    private LinearLayout havechildren_layout, middle_view, sortorder_lay_one, sortorder_lay_two,
            sortorder_lay_three, sortorder_lay_four, CloseimgViewlayout;

    private TextView martialstatusfilter, Startxt,
            PhysicalStatusfilter, PhysicalStatustxt, ScasteTxt, CreatedByFilter, CreatedByTxt, DateCreatedFilter, DateCreatedTxt, ProfileTypeFilter,
            ProfileTypeTxt, Resident_status_Txt, FamilyValueFilter, FamilyValuetxt, FamilyTypeFilter, FamilyTypetxt,
            FamilyStatusFilter, FamilyStatustxt, DontShowtxt, DontShowFilter, BodyTypeFilter, BodyTypetxt,
            OccupationTxt, EducationTxt, EmpTxt, EmpInFilter, IncomeTxt, IncomeFilter, MotherTonguefilter, Citizenshipfilter,
            Citizenshipfilter_Txt, Mangliktxt, toolbar_title1, reset_refine_values;

    /**
     * refinenewloadtyp records which selector the right fragment was opened for. It is set next to
     * AppState loadType and the fragment number in every onClick case.
     */
    private int RefineReligion = 0, sortrefinefor = 0, refinenewloadtyp = 0;

    private boolean mFromReset = false;

    private LinearLayout SuddhaJadhagam_layout;

    private ArrayList<String> Sort_list = new ArrayList<>();
    /**
     * Compared with the store's selected sort key to tell whether the user picked a different sort
     * before applying.
     */
    private int sortby_tmp_key = 0;
    /**
     * 0 means no sort change recorded in this session and 1 means one was recorded. Once it is 1,
     * later sort taps take the "already changed" branch.
     */
    private int refine_user_changed = 0;
    /**
     * Set after the first sort row clears the state, so repeated taps on that row do nothing until
     * another sort row resets it to false.
     */
    private boolean is_sort_by_lastlogin = false;

    @Override
    public void onClick(View v) {

        try {
            int id= v.getId();
            switch (id) {

                case R.id.Starfilter :
                case R.id.Startxt :
                    refinenewloadtyp = 33;
                    AppState.getInstance().loadType = 14;
                    LoadRightFragment(18);
                    break;
                case com.seldenor.R.id.CloseimgViewlayout :
                    // If nothing was applied, a new store replaces the shared one, which drops the
                    // pending selections before finishing. Otherwise the tap goes through the Done
                    // handler so the applied values are sent.
                    if(!refine_applied){
                        sortRefineDataStore = new SortRefineDataStore();
                        // A single space is the marker for "no changes" that the sort and apply
                        // checks compare against.
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                        finish();
                    }else{
                        actionDone.performClick();
                    }
                    break;
                case com.seldenor.R.id.religionfilter :
                case com.seldenor.R.id.religiontxt :
                    refinenewloadtyp = 31;
                    AppState.getInstance().loadType = 1;
                    LoadRightFragment(16);
                    break;
                case com.seldenor.R.id.castefilter :
                case R.id.Castetxt :
                    refinenewloadtyp = 32;
                    // Religion value 3 uses a different list source (loadType 125) for caste than
                    // every other religion.
                    if(RefineReligion != 3) {
                        AppState.getInstance().loadType = 3;
                    }else {
                        AppState.getInstance().loadType = 125;
                    }
                    LoadRightFragment(17);
                    break;

                case com.seldenor.R.id.countryfilter :
                case R.id.countrytxt :
                    refinenewloadtyp = 36;
                    AppState.getInstance().loadType = 6;
                    LoadRightFragment(21);
                    break;

                case R.id.Statefilter :
                case R.id.Statetxt :
                    refinenewloadtyp = 37;
                    AppState.getInstance().loadType = 8;
                    LoadRightFragment(22);
                    break;

                case R.id.Cityfilter :
                case R.id.CityTxt :
                    refinenewloadtyp = 43;
                    AppState.getInstance().loadType = 9;
                    LoadRightFragment(26);
                    break;

                case R.id.Httxtfilter :
                case R.id.Httxt :
                    AppState.getInstance().loadType = 22;
                    refinenewloadtyp = 22;
                    LoadRightFragment(14);
                    break;

                case R.id.EmpTxt : case R.id.EmpInFilter :
                    AppState.getInstance().loadType = 18;
                    refinenewloadtyp = 1;
                    LoadRightFragment(1);
                    break;

                case R.id.OccupationTxt : case R.id.Occupationfilter :
                    AppState.getInstance().loadType = 11;
                    refinenewloadtyp = 40;
                    LoadRightFragment(24);
                    break;

                case R.id.EducationTxt :case R.id.Educationfilter :
                    AppState.getInstance().loadType = 10;
                    refinenewloadtyp = 38;
                    LoadRightFragment(23);
                    break;

                case R.id.IncomeTxt : case R.id.IncomeFilter :
                    refinenewloadtyp = 39;
                    AppState.getInstance().loadType = 20;
                    LoadRightFragment(12);
                    break;

                case R.id.HabitsTxt :
                case R.id.Habitsfilter :
                    AppState.getInstance().loadType = 24;
                    refinenewloadtyp = 6;
                    LoadRightFragment(6);
                    break;

                // Sort options: the apply button and reset link follow whether the selection differs from the default
                case R.id.sortorder_lay_one:
                    sortorderdisplay(1);
                    // The first sort row disables apply and hides reset only when the refine list
                    // exists and is empty. With refine selections present, the current button
                    // state is kept.
                    if (!is_sort_by_lastlogin) {
                        if (sortRefineDataStore.RefineList != null &&
                                sortRefineDataStore.RefineList.size() == 0) {
                            reset_refine_values.setVisibility(View.GONE);
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                            is_sort_by_lastlogin = true;
                            refine_user_changed =0;
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                        }
                    }
                    break;
                case R.id.sortorder_lay_two:
                    sortorderdisplay(2);
                    is_sort_by_lastlogin = false;
                    // This branch runs when the chosen key differs from the starting key and no
                    // change has been recorded yet. Apply becomes enabled either way.
                    if (sortby_tmp_key != sortRefineDataStore.sortbySelectedkey[sortrefinefor]
                            && refine_user_changed == 0) {
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                        // Reset stays hidden only when no change is recorded and the selected key
                        // still equals the default for this screen. Any other case records a
                        // change.
                        if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                            reset_refine_values.setVisibility(View.GONE);
                        } else {
                            reset_refine_values.setVisibility(View.VISIBLE);
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            refine_user_changed = 1;
                        }
                    } else if (sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
                        reset_refine_values.setVisibility(View.VISIBLE);
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        refine_user_changed = 1;
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                    } else {
                        // This is reached when the key matches the starting key, or a change was
                        // already counted this session. Apply is disabled, but reset still appears
                        // if the selection differs from the default.
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                        if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                            reset_refine_values.setVisibility(View.GONE);
                        } else if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                            reset_refine_values.setVisibility(View.VISIBLE);
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";

                            refine_user_changed = 1;
                        }
                    }
                    break;
                case R.id.sortorder_lay_three:
                    // Same rules as the second sort row, applied to the third option.
                    sortorderdisplay(3);
                    is_sort_by_lastlogin = false;
                    if (sortby_tmp_key != sortRefineDataStore.sortbySelectedkey[sortrefinefor]
                            && refine_user_changed == 0) {
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                        if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                            reset_refine_values.setVisibility(View.GONE);
                        } else {
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            refine_user_changed = 1;
                            reset_refine_values.setVisibility(View.VISIBLE);
                        }
                    } else if (sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        refine_user_changed = 1;
                        reset_refine_values.setVisibility(View.VISIBLE);
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                    } else {
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                        if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                            reset_refine_values.setVisibility(View.GONE);
                        } else if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]){
                            reset_refine_values.setVisibility(View.VISIBLE);
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            refine_user_changed = 1;
                        }
                    }
                    break;
                case R.id.sortorder_lay_four:
                    // Same rules as the second sort row, applied to the fourth option.
                    sortorderdisplay(4);
                    is_sort_by_lastlogin = false;
                    if (sortby_tmp_key != sortRefineDataStore.sortbySelectedkey[sortrefinefor]
                            && refine_user_changed == 0) {
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                        if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                            reset_refine_values.setVisibility(View.GONE);
                        } else {
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            refine_user_changed = 1;
                            reset_refine_values.setVisibility(View.VISIBLE);
                        }
                    } else if (sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
                        reset_refine_values.setVisibility(View.VISIBLE);
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        refine_user_changed = 1;
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                    } else {
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                        if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                            reset_refine_values.setVisibility(View.GONE);
                        } else if (sortRefineDataStore != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null
                                && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")
                                && sortRefineDataStore.sortbydefaultval != null
                                && sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]){
                            reset_refine_values.setVisibility(View.VISIBLE);
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            refine_user_changed = 1;
                        }
                    }
                    break;
                case com.seldenor.R.id.MotherTongue : case R.id.MotherTonguefilter:
                    AppState.getInstance().loadType = 2;
                    refinenewloadtyp = 30;
                    LoadRightFragment(15);
                    break;
                case com.seldenor.R.id.actionDone :
                    /*
                    * apply the selected sort and refine values
                    * and prepare the new search request
                    * */
                    refine_applied = true;
                    // The refine values are set before mFromReset is derived, and the search
                    // request is built from both.
                    setinitialRefinevalue(1);
                    // This is true unless the change marker is exactly "1", ignoring case. A null
                    // store or a null entry also counts as a reset.
                    mFromReset = sortRefineDataStore!=null
                            && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null &&
                            sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase("1") ? false : true;
                    prepareSearchUrl(mFromReset);
                    // Clears the extended-match paging state so the next results load starts from
                    // the beginning.
                    SearchResultFragment.extendedmatches_pos = 0;
                    SearchResultFragment.extendedmatches = 0;
                    SearchResultFragment.makeextendedapicall = false;
                    SearchResultFragment.extendedapicall = false;
                    SearchResultFragment.from_noprofile = false;
                    SearchResultFragment.extendedapicalled = false;

                    // Sends one analytics event per refine entry. RefineList must not be null
                    // here.
                    for (int i =0; i<sortRefineDataStore.RefineList.size();i++ ){
                        AnalyticsManager.sendEvent("SortRefine",SearchResultFragment.currentScreen,"Refine-" +
                                sortRefineDataStore.RefineList.get(i) + " - Apply");
                    }

                    // A sort event is only logged when the key moved away from the starting key.
                    // Keys outside 1 to 4 log nothing.
                    if(sortby_tmp_key != sortRefineDataStore.sortbySelectedkey[sortrefinefor]){
                        if(sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1){
                            Sort_list.add("Sort-ProfileRelevancy");
                        }else if(sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2){
                            Sort_list.add("Sort-LastLogin");
                        }else if(sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3){
                            Sort_list.add("Sort-DateModified");
                        }else if(sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 4){
                            Sort_list.add("Sort-LatestPhotos");
                        }
                    }else{
                        Sort_list.clear();
                    }
                    for(int i=0;i<Sort_list.size();i++){
                        AnalyticsManager.sendEvent("SortRefine",SearchResultFragment.currentScreen, Sort_list.get(i));
                    }
                    // Cleared after sending so the next apply does not report the same sort again.
                    Sort_list.clear();
                    break;
                case R.id.reset_refine_values :
                case com.seldenor.R.id.toolbar_title1 :
                    // Reset clears the active flag, the change marker, the facet count and the
                    // search-now counter, so a later apply is treated as coming from a reset.
                    setinitialRefinevalue(2);
                    mFromReset = true;
                    refine_applied = true;
                    AppState.getInstance().SortRefineActive[sortrefinefor] = false;
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 0; //Factoring set as zero
                    AppState.getInstance().RefineChanges_SearchNow = 0;
                    refine_user_changed = 0;

                    AnalyticsManager.sendEvent("SortRefine",SearchResultFragment.currentScreen, "Reset");
                    Sort_list.clear();
                    // Clearing the list means the next apply sends no refine analytics events
                    // until new selections are added.
                    sortRefineDataStore.RefineList.clear();
                    break;
                case com.seldenor.R.id.martialstatus : case R.id.martialstatusfilter :
                    AppState.getInstance().loadType = 102;
                    refinenewloadtyp = 34;
                    LoadRightFragment(19);
                    break;
                case R.id.CreatedByFilter:
                case R.id.CreatedByTxt:
                    AppState.getInstance().loadType = 19;
                    refinenewloadtyp = 2;
                    LoadRightFragment(2);
                    break;
                case R.id.DateCreatedFilter:
                case R.id.DateCreatedTxt:
                    AppState.getInstance().loadType = 26;
                    refinenewloadtyp = 3;
                    LoadRightFragment(3);
                    break;
                case R.id.ProfileTypeFilter:
                case R.id.ProfileTypeTxt:
                    AppState.getInstance().loadType = 27;
                    refinenewloadtyp = 4;
                    LoadRightFragment(4);
                    break;
                case R.id.Gothrafilter :
                case R.id.Gothratxt :
                    refinenewloadtyp = 42;
                    AppState.getInstance().loadType = 5;
                    LoadRightFragment(27);
                    break;
                case com.seldenor.R.id.filtermore:
                    // Hides the have-children row when the only marital status chosen is 1 or -1.
                    // With several statuses chosen, or any other single one, the row is shown.
                    if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 1
                            && (sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(1)
                            || sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(-1))) {
                        havechildren_layout.setVisibility(View.GONE);
                    } else {
                        havechildren_layout.setVisibility(View.VISIBLE);
                    }
                    // Expands the extra filters and hides the "more" link, so this only happens
                    // once per screen.
                    middle_view.setVisibility(View.VISIBLE);
                    filtermore.setVisibility(View.GONE);
                    break;
                case R.id.Resident_status_Txt:
                case R.id.Resident_status_filter:
                    AppState.getInstance().loadType = 50;
                    refinenewloadtyp = 5;
                    LoadRightFragment(5);
                    break;
                case R.id.PhysicalStatusfilter:
                case R.id.PhysicalStatustxt:
                    AppState.getInstance().loadType = 106;
                    refinenewloadtyp = 7;
                    LoadRightFragment(7);
                    break;

                case R.id.HaveChild:
                case R.id.HaveChildfilter:
                    AppState.getInstance().loadType = 103;
                    refinenewloadtyp = 41;
                    // Have-children, manglik and the SuddhaJadhagam row all share fragment 16 with
                    // religion, and refinenewloadtyp tells them apart. The manglik and
                    // SuddhaJadhagam cases leave loadType at whatever the previous tap set.
                    LoadRightFragment(16);
                    break;
                case R.id.ScasteTxt :
                case R.id.Scastefilter :
                    refinenewloadtyp = 35;
                    AppState.getInstance().loadType = 4;
                    LoadRightFragment(20);
                    break;
                case R.id.Complexiontxt :
                case R.id.ComplexionFilter :
                    AppState.getInstance().loadType = 54;
                    refinenewloadtyp = 8;
                    LoadRightFragment(8);
                    break;

                case R.id.BodyTypetxt :
                case R.id.BodyTypeFilter :
                    AppState.getInstance().loadType =  53;
                    refinenewloadtyp = 9;
                    LoadRightFragment(9);
                    break;

                case com.seldenor.R.id.Manglikfilter:
                case com.seldenor.R.id.Mangliktxt:
                    refinenewloadtyp = 44;
                    LoadRightFragment(16);
                    break;

                case R.id.SuddhaJadhagam_layout:
                    refinenewloadtyp = 45;
                    LoadRightFragment(16);
                    break;

                case R.id.FamilyValueFilter:
                case R.id.FamilyValuetxt:
                    AppState.getInstance().loadType = 60;
                    refinenewloadtyp = 10;
                    LoadRightFragment(10);
                    break;

                case R.id.FamilyTypeFilter:
                case R.id.FamilyTypetxt:
                    AppState.getInstance().loadType = 61;
                    refinenewloadtyp = 11;
                    LoadRightFragment(11);
                    break;

                case R.id.FamilyStatusFilter:
                case R.id.FamilyStatustxt:
                    AppState.getInstance().loadType = 62;
                    refinenewloadtyp = 28;
                    LoadRightFragment(28);
                    break;

                case R.id.DontShowtxt:
                case R.id.DontShowFilter:
                    AppState.getInstance().loadType = 119;
                    // The list for 29 is loaded before the adapter is created from
                    // SelectDontShowList, so the adapter sees the new entries.
                    loadNewArrayList(29);
                    refinenewloadtyp = 29;
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(RefineNewActivity.this, sortRefineDataStore.SelectDontShowList[sortrefinefor]);
                    LoadRightFragment(29);
                    break;

                case R.id.agetxt:
                case R.id.agetxtfilter:
                    AppState.getInstance().loadType = 21;
                    // Here refinenewloadtyp is assigned after the fragment is loaded, unlike the
                    // other cases.
                    LoadRightFragment(13);
                    refinenewloadtyp = 21;
                    break;

                case R.id.Citizenshipfilter:
                case R.id.Citizenshipfilter_Txt:
                    AppState.getInstance().loadType = 51;
                    refinenewloadtyp = 51;
                    LoadRightFragment(51);
                    break;

            }
        } catch (Exception e){
        }
    }


}
