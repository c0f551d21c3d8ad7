package com.seldenor.search;

import RetrofitBase.BmApiInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Filter screen that opens a picker panel in the right-hand drawer for each refine type and
 * collects the chosen values through the implemented list and spinner callbacks.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {
    public static final String KEY_API_REQUEST_TYPE = "ApiRequestType";
    /**
     * Static and shared with the picker fragments. LoadRightFragment dereferences it without a
     * null check for Sort By, case 15, case 29 and the shared tail, so it must be assigned before
     * any of those panels is requested.
     */
    public static SortRefineDataStore sortRefineDataStore = null;
    public static boolean refine_applied = false;
    public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private int reset = 0, RefineReligion = 0;
    private boolean Physical_status_changed = false;
    private String doshamstring;
    private boolean mFromReset = false;
    private int mApiRequestType;
    private String mem_domain;
    private TextView martialstatus, Startxt, religiontxt, Mangliktxt, EducationTxt, OccupationTxt, Citizenshipfilter_Txt, Resident_status_Txt, IncomeTxt, HabitsTxt, SuddhaJadhagam, Resident_status_filter, Castetxt, Gothratxt, Statetxt, CityTxt, FamilyStatustxt, BodyTypetxt, Complexiontxt, EmpTxt, HaveChild, FamilyValuetxt, FamilyTypetxt, Httxt, Hgttxtfilter /*Holds the text related to height*/, Citizenshipfilter /*Holds the text related to citizenship*/, Habitsfilter, SugwddhaJadhagamfilter, ScasteTxt, DontShowtxt, MotherTongue, countrytxt, sortbytxt, FamilyStatusFilter, ProfileTypeFilter, ProfileTypeTxt, IncomeFilter, countryfilter, DateCreatedFilter, DateCreatedTxt, statefilter, cityfilter, haveChildfilter, BodyTypeFilter, manglikfilter, occupationfilter, religionfilter, starfilter, incomeFilter, ComplexionFilter /*Holds the text related to complexion*/, martialstatusfilter, educationfilter, actionDone, MotherTonguefilter, DontShowFilter, filtermore, FamilyValueFilter, FamilyTypeFilter, castefilter, Gothrafilter, EmpInFilter, CreatedByFilter, CreatedByTxt, PhysicalStatusfilter, PhysicalStatustxt, subcastefilter, agetxt, agetxtfilter, reset_refine_values;
    private LinkedHashMap<Integer, String> height_list_map;
    private ArrayList<String> Sort_list = new ArrayList<>();
    private DrawerLayout refinefilter_drawer_layout;
    private FrameLayout right_menu_frame_multisel;
    private ArrayList<ArrayClass> incomeList;
    private String[] maritalStatusArray;
    private LinearLayout comm_progressBar, statecity_layout, religion_dependency, /*Holds the layout for gothra*/ gothra_layout, SuddhaJadhagam_layout /*Holds the layout for sudha jadhagam*/, subcaste_layout, middle_view, manglik_layout, /*Holds the layout for have children */ havechildren_layout;
    private TextView toolbar_title1;
    private View citydivider, resident_divider;
    private int sortrefinefor;
    private boolean initialize_to_PP = false;
    private RelativeLayout actionlayout;
    private ScrollView scrollView;
    private ImageView sortorder_img_one, sortorder_img_two, sortorder_img_three, sortorder_img_four;
    private TextView sortorder_txt_one, sortorder_txt_two, sortorder_txt_three, sortorder_txt_four;
    private LinearLayout sortorder_lay_one, sortorder_lay_two, sortorder_lay_three, sortorder_lay_four, CloseimgViewlayout;
    private int showcity = 0, sortby_tmp_key = 0;
    private int refine_user_changed = 0;
    private int refinenewloadtyp;
    private String dont_show_initial_value = "";
    /**
     * Facet module id sent to makeSearchFacting for each filter, keyed by filter name. Ids run
     * from "1" to "31". LoadRightFragment looks entries up by these exact key strings, including
     * their spelling, so renaming a key makes get return null.
     */
    private LinkedHashMap<String, String> FacetModuleList = new LinkedHashMap<String, String>() {
        {
            put("Education", "1");
            put("MotherTongue", "2");
            put("OccupationCatagory", "3");
            put("Occupation", "4");
            put("MaritalStatus", "5");
            put("HaveChildern", "6");
            put("Religion", "7");
            put("caste", "8");
            put("Subcaste", "9");
            put("GothraId", "10");
            put("STAR", "11");
            put("Dosham", "12");
            put("Suddhajadagam", "13");
            put("City", "14");
            put("STATE", "15");
            put("Country", "16");
            put("citizenship", "17");
            put("ResidentStatus", "18");
            put("Physicalstatus", "19");
            put("Complextion", "20");
            put("Bodytype", "21");
            put("EatingHabits", "22");
            put("Smokinghabits", "23");
            put("Drinkinghabit", "24");
            put("FamilyValue", "25");
            put("FamilyType", "26");
            put("FamilyStatus", "27");
            put("ProfilecreatedBy", "28");
            put("Profiletype", "29");
            put("Active", "30");
            put("softtag", "31");
        }
    };
    private boolean is_sort_by_lastlogin = false;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Returns the value of the first entry whose key equals i, or "" when no entry matches or the
     * list is empty.
     */
    private String FindValueinArray(ArrayList<ArrayClass> data_List, int i) {
        for (ArrayClass arrayClass : data_List) {
            if (arrayClass.getKey() == i) {
                return arrayClass.getValue();
            }
        }
        return "";
    }

    /**
     * Opens the picker for refine type i in the right drawer. Each branch builds its own Bundle
     * and replaces whatever is in R.id.right_menu_frame_abuse. Types not listed in the switch open
     * nothing.
     */
    private void LoadRightFragment(int i) {
        // Facet module id sent for each refine type
        LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>() {
            {
                put(1, "3");
                put(2, "28");
                put(3, "30");
                put(4, "29");
                put(5, "18");
                put(6, "32");
                put(7, "19");
                put(8, "20");
                put(9, "21");
                put(10, "25");
                put(11, "26");
                put(28, "27");
                put(16, "7");
                put(17, "12");
                put(18, "13");
            }
        };

        // Selections left from the previous multi-select panel are cleared before any panel opens,
        // so they cannot carry over into the new one.
        List<ChkBoxArrayClass> tempClear = MultiSearchSelectList.tempClear;

        if (tempClear != null)
            if (tempClear.size() > 0)
                MultiSearchSelectList.tempClear.clear();

        // Branches that return open exactly one panel. Cases 1, 2, 4 to 11 and 28 break instead
        // and continue to the multi-select code after the switch.
        switch (i) {
            // Sort By opens a single-select list with refineType 0, sortrefine false and no url.
            case 31: { //Used for Sort By.
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
                Bundle bundle_data = new Bundle();
                bundle_data.putInt("refineType", 0);
                bundle_data.putBoolean("sortrefine", false);
                bundle_data.putInt("SearchResultActivity", sortrefinefor);
                bundle_data.putInt("RequestFrom", mApiRequestType);
                // Results from the previous panel are cleared so the new list starts empty.
                if (sortRefineDataStore.ReceiveCommonResult != null) {
                    sortRefineDataStore.ReceiveCommonResult.clear();
                }
                Fragment fragment = new SearchSelectList();
                fragment.setArguments(bundle_data);
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.commit();
                return;
            }
            case 51:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("citizenship")));
                return;
            // This case also breaks, so after createMultiselectfragment the shared tail runs for
            // type 1 with map.get(1), which is "3".
            case 1:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("OccupationCatagory")));
                break;
            // These types have no panel of their own. The shared tail sends map.get(i) as the
            // facet id. For example, type 5 sends "18" and type 28 sends "27".
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 28:
                break;
            // Single-select list whose url is built from map.get(3), which is "30". It uses
            // reqtype 26 instead of the refine type.
            case 3: {
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
                String url = makeSearchFacting(map.get(i));
                Bundle bundle_data = new Bundle();
                bundle_data.putInt("refineType", i);
                bundle_data.putBoolean("sortrefine", true);
                bundle_data.putString("url", url);
                bundle_data.putInt("reqtype", 26);
                bundle_data.putInt("SearchResultActivity", sortrefinefor);
                bundle_data.putInt("RequestFrom", mApiRequestType);
                Fragment fragment = new SearchSelectList();
                fragment.setArguments(bundle_data);
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.commit();
                return;
            }
            // Cases 12, 13 and 14 all open RefineAnnualFragment, with refineType 3, 1 and 2
            // respectively. They build no url.
            case 12: {
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
                Bundle bundle_data = new Bundle();
                bundle_data.putInt("refineType", 3);
                bundle_data.putBoolean("sortrefine", true);
                bundle_data.putInt("SearchResultActivity", sortrefinefor);
                bundle_data.putInt("RequestFrom", mApiRequestType);
                Fragment fragment = new RefineAnnualFragment();
                fragment.setArguments(bundle_data);
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.commit();
                return;
            }
            case 13: {
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
                Bundle bundle_data = new Bundle();
                bundle_data.putInt("refineType", 1);
                bundle_data.putBoolean("sortrefine", true);
                bundle_data.putInt("SearchResultActivity", sortrefinefor);
                bundle_data.putInt("RequestFrom", mApiRequestType);
                Fragment fragment = new RefineAnnualFragment();
                fragment.setArguments(bundle_data);
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.commit();
                return;
            }
            case 14: {
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
                Bundle bundle_data = new Bundle();
                bundle_data.putInt("refineType", 2);
                bundle_data.putBoolean("sortrefine", true);
                bundle_data.putInt("SearchResultActivity", sortrefinefor);
                bundle_data.putInt("RequestFrom", mApiRequestType);
                Fragment fragment = new RefineAnnualFragment();
                fragment.setArguments(bundle_data);
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.commit();
                return;
            }
            // Any exception while building this panel is printed and swallowed, so the drawer may
            // stay as it was.
            case 15:
                try {
                    String url = makeSearchFacting(FacetModuleList.get("MotherTongue"));
                    refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
                    Bundle bundle_data = new Bundle();
                    bundle_data.putInt("refineType", i);
                    bundle_data.putBoolean("sortrefine", true);
                    bundle_data.putString("url", url);
                    bundle_data.putInt("reqtype", i);
                    bundle_data.putInt("RequestFrom", mApiRequestType);
                    bundle_data.putInt("SearchResultActivity", sortrefinefor);
                    if (sortRefineDataStore.ReceiveCommonResult != null) {
                        sortRefineDataStore.ReceiveCommonResult.clear();
                    }
                    Fragment fragment = new MultiSearchSelectList();
                    fragment.setArguments(bundle_data);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // The facet and reqtype depend on refinenewloadtyp: 31 uses map key 16, 44 uses key 17
            // and adds the dosham title, 45 uses key 18, and 41 uses HaveChildern with reqtype 19.
            case 16: {
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
                Bundle bundle_data = new Bundle();
                String url;
                if (refinenewloadtyp == 31) {
                    url = makeSearchFacting(map.get(16));
                    bundle_data.putInt("refineType", i);
                    bundle_data.putInt("reqtype", 16);
                } else if (refinenewloadtyp == 44) {
                    url = makeSearchFacting(map.get(17));
                    bundle_data.putInt("refineType", i);
                    bundle_data.putInt("reqtype", 17);
                    bundle_data.putString("title", doshamstring);
                } else if (refinenewloadtyp == 45) {
                    url = makeSearchFacting(map.get(18));
                    bundle_data.putInt("refineType", i);
                    bundle_data.putInt("reqtype", 18);
                } else if (refinenewloadtyp == 41) {
                    url = makeSearchFacting(FacetModuleList.get("HaveChildern"));
                    bundle_data.putInt("refineType", i);
                    bundle_data.putInt("reqtype", 19);
                } else {
                    url = "";
                }
                bundle_data.putBoolean("sortrefine", true);
                bundle_data.putString("url", url);
                bundle_data.putInt("RequestFrom", mApiRequestType);
                bundle_data.putInt("SearchResultActivity", sortrefinefor);
                Fragment fragment = new SearchSelectList();
                fragment.setArguments(bundle_data);
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.commit();
                return;
            }
            // Exceptions from building the caste panel are printed and swallowed.
            case 17:
                try {
                    createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("caste")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 18:
                try {
                    createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("STAR")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 19:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("MaritalStatus")));
                return;
            case 20:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("Subcaste")));
                return;
            case 21:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("Country")));
                return;
            case 22:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("STATE")));
                return;
            case 23:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("Education")));
                return;
            case 24:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("Occupation")));
                return;
            case 26:
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("City")));
                return;
            // loadType is set to 5 before the fragment is created, so it is already in place when
            // the gothra panel is built.
            case 27:
                AppState.getInstance().loadType = 5;
                createMultiselectfragment(i, makeSearchFacting(FacetModuleList.get("GothraId")));
                return;
            // Multi-select panel with refineType 0 and reqtype 29. No url is passed.
            case 29: {
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
                Bundle bundle_data = new Bundle();
                bundle_data.putInt("refineType", 0);
                bundle_data.putBoolean("sortrefine", true);
                bundle_data.putInt("reqtype", i);
                bundle_data.putInt("SearchResultActivity", sortrefinefor);
                bundle_data.putInt("RequestFrom", mApiRequestType);
                if (sortRefineDataStore.ReceiveCommonResult != null) {
                    sortRefineDataStore.ReceiveCommonResult.clear();
                }
                Fragment fragment = new MultiSearchSelectList();
                fragment.setArguments(bundle_data);
                FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.commit();
                return;
            }
            // Unknown refine types leave the drawer unchanged. The previous selections have
            // already been cleared by this point.
            default:
                return;
        }

        // Multi select list loaded with the facet module of the refine type
        if (sortRefineDataStore.ReceiveCommonResult != null) {
            sortRefineDataStore.ReceiveCommonResult.clear();
        }
        String url = makeSearchFacting(map.get(i));
        refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
        Bundle bundle_data = new Bundle();
        bundle_data.putInt("refineType", i);
        bundle_data.putInt("reqtype", i);
        bundle_data.putBoolean("sortrefine", true);
        bundle_data.putString("url", url);
        bundle_data.putInt("SearchResultActivity", sortrefinefor);
        bundle_data.putInt("RequestFrom", mApiRequestType);
        Fragment fragment = new MultiSearchSelectList();
        fragment.setArguments(bundle_data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
        fragmentTransaction.commit();
    }

}
