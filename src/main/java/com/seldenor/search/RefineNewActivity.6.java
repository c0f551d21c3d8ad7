package com.seldenor.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import app.network.ResultCallback;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

//*****************************************************************************************************
//                                      RefineNewActivity
//*****************************************************************************************************

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {

    public static boolean refine_applied = false;
    private LinearLayout CloseimgViewlayout;
    private TextView DontShowtxt, DontShowFilter, actionDone;
    private int sortrefinefor;
    private DrawerLayout refinefilter_drawer_layout;      // Filter Multi Selection
    private FrameLayout right_menu_frame_multisel;
    private LinearLayout middle_view;
    private String[] maritalStatusArray;
    private TextView sortorder_txt_one, sortorder_txt_two, sortorder_txt_three, sortorder_txt_four;
    private ImageView sortorder_img_one, sortorder_img_two, sortorder_img_three, sortorder_img_four;
    private LinearLayout sortorder_lay_one, sortorder_lay_two, sortorder_lay_three, sortorder_lay_four, religion_dependency;

    // Objects
    public static SortRefineDataStore sortRefineDataStore;
    private int refine_user_changed = 0;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private String mem_domain;
    private TextView SuddhaJadhagam, SugwddhaJadhagamfilter;

    // TextView Controls for set the value to user
    private LinearLayout SuddhaJadhagam_layout;
    private LinearLayout gothra_layout, subcaste_layout, manglik_layout, havechildren_layout, statecity_layout;
    private TextView agetxtfilter, agetxt, martialstatusfilter, martialstatus, haveChildfilter, HaveChild, religionfilter, religiontxt, castefilter, Castetxt, subcastefilter, ScasteTxt, Gothratxt, Gothrafilter, starfilter, Startxt, manglikfilter, Mangliktxt, countryfilter, countrytxt, statefilter, Statetxt, cityfilter, CityTxt, educationfilter, EducationTxt, occupationfilter, OccupationTxt, CreatedByFilter, CreatedByTxt, Citizenshipfilter_Txt, BodyTypeFilter, BodyTypetxt, toolbar_title1;
    private TextView HabitsTxt, FamilyStatusFilter, FamilyStatustxt, Hgttxtfilter, Httxt, incomeFilter, IncomeFilter, IncomeTxt, reset_refine_values, filtermore;
    private TextView ProfileTypeFilter, ProfileTypeTxt, FamilyValueFilter, Complexiontxt, PhysicalStatusfilter, Habitsfilter, FamilyValuetxt, FamilyTypeFilter, FamilyTypetxt;
    private TextView Resident_status_filter, Resident_status_Txt, PhysicalStatustxt, ComplexionFilter, Citizenshipfilter, DateCreatedFilter, DateCreatedTxt;
    private TextView sortbytxt, MotherTonguefilter, MotherTongue, EmpInFilter, EmpTxt;

    private View citydivider, resident_divider;

    /**
     * Looks up and wires every view of the refine screen, then picks the data store and sets the
     * reset/done state from REFINECHANGES for the current sortrefinefor slot. Any exception is
     * printed and tracked, so a missing view id stops wiring at that point without crashing the
     * activity.
     */
    private void initialiazationofVariable() {
        try {
            middle_view = (LinearLayout) findViewById(com.seldenor.R.id.middle_view);
            religion_dependency = (LinearLayout) findViewById(R.id.religion_dependency);
            filtermore = (TextView) findViewById(com.seldenor.R.id.filtermore);
            filtermore.setOnClickListener(this);
            right_menu_frame_multisel = (FrameLayout) findViewById(R.id.right_menu_frame_abuse);
            refinefilter_drawer_layout = (DrawerLayout) findViewById(R.id.filter_drawer_layout);
            // The drawer layout itself does not take focus.
            refinefilter_drawer_layout.setFocusable(false);
            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, refinefilter_drawer_layout, R.string.drawer_open, R.string.drawer_close) {
                @Override
                public void onDrawerClosed(View view) {
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getCurrentFocus() != null) {
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDrawerOpened(View v) {
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            refinefilter_drawer_layout.addDrawerListener(drawerToggle);
            // Locked closed so the multi-select panel cannot be swiped open and only opens from
            // code.
            refinefilter_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, right_menu_frame_multisel);
            actionDone = (TextView) findViewById(R.id.actionDone);
            actionDone.setOnClickListener(this);
            agetxtfilter = (TextView) findViewById(R.id.agetxtfilter);
            martialstatusfilter = (TextView) findViewById(R.id.martialstatusfilter);
            Hgttxtfilter = (TextView) findViewById(R.id.Httxtfilter);
            haveChildfilter = (TextView) findViewById(R.id.HaveChildfilter);
            BodyTypeFilter = (TextView) findViewById(R.id.BodyTypeFilter);
            religionfilter = (TextView) findViewById(R.id.religionfilter);
            castefilter = (TextView) findViewById(com.seldenor.R.id.castefilter);
            subcastefilter = (TextView) findViewById(R.id.Scastefilter);
            starfilter = (TextView) findViewById(R.id.Starfilter);
            manglikfilter = (TextView) findViewById(R.id.Manglikfilter);
            countryfilter = (TextView) findViewById(com.seldenor.R.id.countryfilter);
            statefilter = (TextView) findViewById(R.id.Statefilter);
            cityfilter = (TextView) findViewById(R.id.Cityfilter);
            educationfilter = (TextView) findViewById(R.id.Educationfilter);
            occupationfilter = (TextView) findViewById(R.id.Occupationfilter);
            CreatedByFilter = (TextView) findViewById(R.id.CreatedByFilter);
            incomeFilter = (TextView) findViewById(R.id.IncomeFilter);
            ProfileTypeTxt = (TextView) findViewById(R.id.ProfileTypeTxt);
            PhysicalStatustxt = (TextView) findViewById(R.id.PhysicalStatustxt);
            Complexiontxt = (TextView) findViewById(R.id.Complexiontxt);
            BodyTypetxt = (TextView) findViewById(R.id.BodyTypetxt);
            FamilyValuetxt = (TextView) findViewById(R.id.FamilyValuetxt);
            FamilyTypetxt = (TextView) findViewById(R.id.FamilyTypetxt);
            DateCreatedTxt = findViewById(R.id.DateCreatedTxt);
            Resident_status_Txt = findViewById(R.id.Resident_status_Txt);
            Citizenshipfilter_Txt = findViewById(R.id.Citizenshipfilter_Txt);
            HabitsTxt = findViewById(R.id.HabitsTxt);
            CreatedByTxt = (TextView) findViewById(R.id.CreatedByTxt);
            EmpTxt = (TextView) findViewById(R.id.EmpTxt);
            // IncomeFilter and incomeFilter are both loaded from R.id.IncomeFilter, so they point
            // to the same view.
            IncomeFilter = (TextView) findViewById(R.id.IncomeFilter);
            DateCreatedFilter = findViewById(R.id.DateCreatedFilter);
            FamilyStatustxt = (TextView) findViewById(R.id.FamilyStatustxt);
            ProfileTypeFilter = (TextView) findViewById(R.id.ProfileTypeFilter);
            Resident_status_filter = findViewById(R.id.Resident_status_filter);
            PhysicalStatusfilter = (TextView) findViewById(R.id.PhysicalStatusfilter);
            ComplexionFilter = (TextView) findViewById(R.id.ComplexionFilter);
            Habitsfilter = (TextView) findViewById(R.id.Habitsfilter);
            MotherTongue= findViewById(R.id.MotherTongue);
            MotherTonguefilter = findViewById(R.id.MotherTonguefilter);
            EmpInFilter = (TextView) findViewById(R.id.EmpInFilter);
            CloseimgViewlayout = (LinearLayout) findViewById(R.id.CloseimgViewlayout);
            toolbar_title1 = (TextView) findViewById(R.id.toolbar_title1);
            FamilyValueFilter = (TextView) findViewById(R.id.FamilyValueFilter);
            FamilyTypeFilter = (TextView) findViewById(R.id.FamilyTypeFilter);
            Citizenshipfilter = findViewById(R.id.Citizenshipfilter);
            agetxt = (TextView) findViewById(R.id.agetxt);
            Httxt = (TextView) findViewById(R.id.Httxt);
            martialstatus = (TextView) findViewById(R.id.martialstatus);
            HaveChild = (TextView) findViewById(R.id.HaveChild);
            religiontxt = (TextView) findViewById(R.id.religiontxt);
            Castetxt = (TextView) findViewById(R.id.Castetxt);
            ScasteTxt = (TextView) findViewById(R.id.ScasteTxt);
            Startxt = (TextView) findViewById(R.id.Startxt);
            Mangliktxt = (TextView) findViewById(R.id.Mangliktxt);
            countrytxt = (TextView) findViewById(R.id.countrytxt);
            Statetxt = (TextView) findViewById(R.id.Statetxt);
            CityTxt = (TextView) findViewById(R.id.CityTxt);
            EducationTxt = (TextView) findViewById(R.id.EducationTxt);
            OccupationTxt = (TextView) findViewById(R.id.OccupationTxt);
            IncomeTxt = (TextView) findViewById(R.id.IncomeTxt);
            Gothratxt = (TextView) findViewById(R.id.Gothratxt);
            Gothrafilter = (TextView) findViewById(R.id.Gothrafilter);
            DontShowFilter = (TextView) findViewById(R.id.DontShowFilter);
            DontShowtxt = (TextView) findViewById(R.id.DontShowtxt);
            FamilyStatusFilter = (TextView) findViewById(R.id.FamilyStatusFilter);
            SuddhaJadhagam_layout = (LinearLayout) findViewById(R.id.SuddhaJadhagam_layout);
            SuddhaJadhagam = (TextView) findViewById(R.id.SuddhaJadhagam);
            // SuddhaJadhagam is assigned twice from the same id; the second lookup gives the same
            // view.
            SuddhaJadhagam = (TextView) findViewById(R.id.SuddhaJadhagam);
            SugwddhaJadhagamfilter = (TextView) findViewById(R.id.SuddhaJadhagamfilter);
            // The row starts hidden. A click listener is still attached further down.
            SuddhaJadhagam_layout.setVisibility(View.GONE);
            gothra_layout = (LinearLayout) findViewById(R.id.gothra_layout);
            subcaste_layout = (LinearLayout) findViewById(R.id.subcaste_layout);
            manglik_layout = (LinearLayout) findViewById(R.id.manglik_layout);
            havechildren_layout = (LinearLayout) findViewById(R.id.havechildren_layout);
            statecity_layout = (LinearLayout) findViewById(R.id.statecity_layout);
            sortbytxt = (TextView) findViewById(R.id.sortbytxt);
            reset_refine_values = (TextView) findViewById(R.id.reset_refine_values);
            citydivider = findViewById(R.id.citydivider);
            resident_divider = findViewById(R.id.resident_divider);
            sortorder_txt_one = (TextView) findViewById(R.id.sortorder_txt_one);
            sortorder_txt_two = (TextView) findViewById(R.id.sortorder_txt_two);
            sortorder_txt_three = (TextView) findViewById(R.id.sortorder_txt_three);
            sortorder_txt_four = (TextView) findViewById(R.id.sortorder_txt_four);
            sortorder_img_one = (ImageView) findViewById(R.id.sortorder_img_one);
            sortorder_img_two = (ImageView) findViewById(R.id.sortorder_img_two);
            sortorder_img_three = (ImageView) findViewById(R.id.sortorder_img_three);
            sortorder_img_four = (ImageView) findViewById(R.id.sortorder_img_four);
            sortorder_lay_one = (LinearLayout) findViewById(R.id.sortorder_lay_one);
            sortorder_lay_two = (LinearLayout) findViewById(R.id.sortorder_lay_two);
            sortorder_lay_three = (LinearLayout) findViewById(R.id.sortorder_lay_three);
            sortorder_lay_four = (LinearLayout) findViewById(R.id.sortorder_lay_four);
            sortorder_lay_one.setOnClickListener(this);
            sortorder_lay_two.setOnClickListener(this);
            sortorder_lay_three.setOnClickListener(this);
            sortorder_lay_four.setOnClickListener(this);
            sortbytxt.setOnClickListener(this);
            reset_refine_values.setOnClickListener(this);

            IncomeFilter.setOnClickListener(this);
            IncomeTxt.setOnClickListener(this);

            martialstatus.setOnClickListener(this);
            // The same listener set again; a view keeps only the last one, so this has no added
            // effect.
            martialstatus.setOnClickListener(this);
            countrytxt.setOnClickListener(this);

            MotherTongue.setOnClickListener(this);
            MotherTonguefilter.setOnClickListener(this);

            agetxtfilter.setOnClickListener(this);
            agetxt.setOnClickListener(this);
            martialstatusfilter.setOnClickListener(this);
            Hgttxtfilter.setOnClickListener(this);
            Httxt.setOnClickListener(this);
            haveChildfilter.setOnClickListener(this);
            HaveChild.setOnClickListener(this);
            religionfilter.setOnClickListener(this);
            religiontxt.setOnClickListener(this);
            Castetxt.setOnClickListener(this);
            castefilter.setOnClickListener(this);
            subcastefilter.setOnClickListener(this);
            ScasteTxt.setOnClickListener(this);
            Gothratxt.setOnClickListener(this);
            Gothrafilter.setOnClickListener(this);
            starfilter.setOnClickListener(this);
            Startxt.setOnClickListener(this);
            manglikfilter.setOnClickListener(this);
            Mangliktxt.setOnClickListener(this);
            countryfilter.setOnClickListener(this);
            // countrytxt already got this listener above; setting it again only replaces it with
            // the same one.
            countrytxt.setOnClickListener(this);
            Statetxt.setOnClickListener(this);
            statefilter.setOnClickListener(this);
            cityfilter.setOnClickListener(this);
            CityTxt.setOnClickListener(this);
            educationfilter.setOnClickListener(this);
            EducationTxt.setOnClickListener(this);
            occupationfilter.setOnClickListener(this);
            OccupationTxt.setOnClickListener(this);
            incomeFilter.setOnClickListener(this);
            CreatedByFilter.setOnClickListener(this);
            CreatedByTxt.setOnClickListener(this);

            DateCreatedFilter.setOnClickListener(this);
            DateCreatedTxt.setOnClickListener(this);

            ProfileTypeFilter.setOnClickListener(this);
            ProfileTypeTxt.setOnClickListener(this);

            Resident_status_filter.setOnClickListener(this);
            Resident_status_Txt.setOnClickListener(this);

            PhysicalStatusfilter.setOnClickListener(this);
            PhysicalStatustxt.setOnClickListener(this);

            ComplexionFilter.setOnClickListener(this);
            Complexiontxt.setOnClickListener(this);

            BodyTypeFilter.setOnClickListener(this);
            BodyTypetxt.setOnClickListener(this);

            FamilyValueFilter.setOnClickListener(this);
            FamilyValuetxt.setOnClickListener(this);

            FamilyTypeFilter.setOnClickListener(this);
            FamilyTypetxt.setOnClickListener(this);

            Citizenshipfilter.setOnClickListener(this);
            Citizenshipfilter_Txt.setOnClickListener(this);

            Habitsfilter.setOnClickListener(this);
            HabitsTxt.setOnClickListener(this);

            EmpInFilter.setOnClickListener(this);
            EmpTxt.setOnClickListener(this);

            CloseimgViewlayout.setOnClickListener(this);
            toolbar_title1.setOnClickListener(this);
            FamilyStatusFilter.setOnClickListener(this);
            FamilyStatustxt.setOnClickListener(this);

            SuddhaJadhagam_layout.setOnClickListener(this);
            DontShowFilter.setOnClickListener(this);
            DontShowtxt.setOnClickListener(this);

            // Falls back to "" when no domain is saved under "RememberPassword".
            mem_domain = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("User_Domain", "");

            // A member whose gender is "M" gets the female marital-status list and any other value
            // gets the male list. getMemberGender() must not return null here, or equals throws
            // and the rest of setup is skipped.
            if (AppState.getInstance().getMemberGender().equals("M")) {
                maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
            } else {
                maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);
            }

            // The store is static and outlives this activity, so it is only chosen once. Slot 3
            // with no applied refine gets a fresh instance; every other case shares
            // SortRefineDataStore.getInstance().
            if (sortRefineDataStore == null) {
                if (sortrefinefor == 3 && !refine_applied) {
                    sortRefineDataStore = new SortRefineDataStore();
                } else {
                    sortRefineDataStore = SortRefineDataStore.getInstance();
                }
            }
            // Store the initial details for the all sections
            if (sortrefinefor != 3 && !refine_applied) {
                initializeSearchPPvalues();
            }

            // When this slot holds "1", refine changes were applied: reset is shown, Done gets the
            // orange style and refine_applied is forced true.
            if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
                reset_refine_values.setVisibility(View.VISIBLE);
                refine_user_changed = 1;
                refine_applied = true;
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
            } else if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ") && sortRefineDataStore.sortbydefaultval != null && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor])) {
                reset_refine_values.setVisibility(View.VISIBLE);
                refine_user_changed = 1;
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                refine_applied = false;
            } else {
                reset_refine_values.setVisibility(View.GONE);
                refine_user_changed = 0;
                refine_applied = false;
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
            }
            // Runs last so the labels are filled from whatever store and flags the steps above
            // settled on.
            setinitialRefinevalue(0);
        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    // Joins the labels of the selected keys, or returns "any" when nothing is selected
    private String getvalue(Set<Map.Entry<String, LinkedHashMap<String, String>>> selectedfromarray, ArrayList<Integer> valuearray) {
        String refinevalue;
        if (valuearray.size() == 0 || (valuearray.size() == 1 && valuearray.get(0) == 0)) {
            refinevalue = getResources().getString(R.string.any);
        } else {
            StringBuilder str = new StringBuilder();
            for (Integer key : valuearray) {
                for (Map.Entry<String, LinkedHashMap<String, String>> map : selectedfromarray) {
                    if (map.getValue().get(String.valueOf(key)) != null) {
                        str.append(map.getValue().get(String.valueOf(key)));
                        // A separator goes after each label whenever more than one key was
                        // selected, including after the last one; the trailing ", " is stripped
                        // below. With keys [2, 5] and labels "A" and "B" the text grows to "A, B,
                        // " and ends as "A, B".
                        str.append(((valuearray.size() - 1) > 0) ? ", " : "");
                    }
                }
            }
            // Only one trailing ", " at the very end is removed, so an empty result stays empty
            // rather than falling back to "any".
            refinevalue = str.toString().replaceAll(", $", "");
        }
        return refinevalue;
    }

    /**
     * This works like getvalue, but over a flat key/label set whose keys are parsed as integers.
     * Every key must be numeric text, or Integer.valueOf throws NumberFormatException. If two keys
     * parse to the same number, for example "01" and "1", the later label wins.
     */
    private String getvalueforkeys(Set<Map.Entry<String, String>> selectedfromarray, ArrayList<Integer> valuearray) {
        String refinevalue;
        if (valuearray.size() == 0 || (valuearray.size() == 1 && valuearray.get(0) == 0)) {
            refinevalue = getResources().getString(R.string.any);
        } else {
            int key;
            LinkedHashMap<Integer, String> motherTongueMap = new LinkedHashMap<>();
            for (Map.Entry<String, String> map : selectedfromarray) {
                // The map keeps insertion order, but the output follows the order of valuearray,
                // not the order of the map.
                motherTongueMap.put(Integer.valueOf(map.getKey()), map.getValue());
            }
            StringBuilder str = new StringBuilder();
            for (Integer mtKey : valuearray) {
                key = mtKey;
                if (motherTongueMap.get(key) != null) {
                    str.append(motherTongueMap.get(key));
                    // A comma is added after every label once more than one key is given; a key
                    // with no label adds nothing. For [3, 9] where only 3 has label "X", the text
                    // is "X, " and trims to "X".
                    str.append(((valuearray.size() - 1) > 0) ? ", " : "");
                }
            }
            refinevalue = str.toString().replaceAll(", $", "");
        }
        return refinevalue;
    }

}
//*****************************************************************************************************
//                                      RefineNewActivity
//*****************************************************************************************************
