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
import com.seldenor.common.Constants;
import java.util.Iterator;
import app.text.UiUtils;
import androidx.fragment.app.FragmentTransaction;
import java.util.Arrays;
import java.util.Map;
import app.prefs.PreferenceHelper;
import app.payment.SearchFilterState;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.ActionBarDrawerToggle;
import java.util.Set;
import com.seldenor.registration.LocalData;
import app.params.ApiUrlBuilder;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import java.util.LinkedHashSet;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.seldenor.common.Constants.fromAppHtml;
import com.seldenor.common.Config;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.common.AnalyticsManager;
import android.os.Handler;
import android.view.KeyEvent;
import com.seldenor.home.HomeScreen;
import retrofit2.Response;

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
    ArrayList<ArrayClass> incomeList;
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


    /**
     * Sets subcaste and gothra visibility for the current sortrefinefor slot from the religion
     * key, caste list and mother tongue list.
     */
    private void checkSubCasteAndGothraVisi() {
        // A caste list holding -1 or 0 hides subcaste; otherwise it shows when any selected caste
        // is in casteHavingSubCasteforFaciting.
        if ((sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(-1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(0)) {
            sortRefineDataStore.subcastevisibility[sortrefinefor] = false;
            sortRefineDataStore.CASTEHAVINGSUBCASTE[sortrefinefor]= new ArrayList<>();
            for (int casteid : Constants.casteHavingSubCasteforFaciting) {
                for (Integer casteitem : sortRefineDataStore.CASTELIST[sortrefinefor]) {
                    if (casteitem.equals(casteid)) {
                        sortRefineDataStore.CASTEHAVINGSUBCASTE[sortrefinefor].add(casteid);
                        sortRefineDataStore.subcastevisibility[sortrefinefor] = true;
                        break;
                    }
                }
            }
        }else{
            sortRefineDataStore.subcastevisibility[sortrefinefor] = false;
        }

        // Gothra needs religion key 1 and exactly one mother tongue and at most one caste, neither
        // holding 0 or -1.
        if((sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) && !sortRefineDataStore.MOTHERTONGUE[sortrefinefor].contains(0) && !sortRefineDataStore.MOTHERTONGUE[sortrefinefor].contains(-1) && (sortRefineDataStore.MOTHERTONGUE[sortrefinefor].size() <= 1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(-1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(0) && (sortRefineDataStore.CASTELIST[sortrefinefor].size() <= 1))
        {
            sortRefineDataStore.gothravisibility[sortrefinefor] = false;
            if (Constants.MotherTongueDomainForGothra.size() == 0) {
                Constants.addvaluetoMap();
            }
            if (Constants.DomainGothra.size() == 0) {
                Constants.createDomainList();
            }
            // An empty mother tongue list passes the size check, so get(0) throws here in that
            // case.
            int[] gothraDomains = Constants.MotherTongueDomainForGothra.get(sortRefineDataStore.MOTHERTONGUE[sortrefinefor].get(0));
            ArrayList<Integer> gothraList = new ArrayList<>();
            for (int gothraDomain : gothraDomains) {
                int[] domainGothraIds = Constants.DomainGothra.get(gothraDomain);
                for (int gothraId : domainGothraIds) {
                    gothraList.add(gothraId);
                }
            }
            int myGothra = 0;
            try {
                myGothra = Integer.parseInt(AppState.getInstance().GetMemberGothra());
            } catch (NumberFormatException e) {
            }
            // When the member gothra is 0, 999, 9999 or 9998, or fails to parse, gothravisibility
            // stays false.
            if (myGothra == 0 || myGothra == 999 || myGothra == 9999 || myGothra == 9998) {
                return;
            }

            Iterator<Integer> iterator = gothraList.iterator();
            while (iterator.hasNext()) {
                int gothraId = iterator.next();
                // Gothra shows when a caste id appears among the gothra ids collected from the
                // mother tongue's domains.
                if (sortRefineDataStore.CASTELIST[sortrefinefor].contains(gothraId)) {
                    sortRefineDataStore.gothravisibility[sortrefinefor] = true;
                    break;
                }
            }
        }
        else
        {
            sortRefineDataStore.gothravisibility[sortrefinefor] = false;
        }

    }

    /**
     * Returns true when the refined list differs from the shared one: either list null, sizes
     * differ, or an element of refinedlist is missing from sharedlist. Only the element mismatch
     * case also sets REFINECHANGES and facatingChanges.
     */
    private Boolean checkValueChanged(ArrayList<Integer> sharedlist, ArrayList<Integer> refinedlist) {

        Boolean Valuechanged = false;
        if (sharedlist != null && refinedlist != null)
        {
            // A leading -1 in refinedlist is replaced by 0 at the end, so the list is changed in
            // place before the comparison.
            if (refinedlist.size() > 0 && refinedlist.get(0) == -1) {
                refinedlist.remove(0);
                refinedlist.add(0);
            }
            if (refinedlist.size() == sharedlist.size())
            {
                for (int i = 0; i < sharedlist.size(); i++) {

                    // Membership test only, so duplicates are not counted: [1,1] against [1,2]
                    // reports no change.
                    if (!sharedlist.contains(refinedlist.get(i))) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        Valuechanged = true;
                        break;
                    }
                }
            }
            else
            {
                Valuechanged = true;
            }
        } else {
            Valuechanged = true;
        }

        return Valuechanged;
    }

    /**
     * Turns the selections stored for the current refine type (sortrefinefor) into the "~"- and
     * "^"-joined strings the search request reads. Each list is indexed by sortrefinefor, so only
     * that slot of the shared store is rewritten. The store and every list in this slot must be
     * non-null before this is called.
     */
    private void constructUrlForFetchRefineSearchData() {
        // The flag is reset on every build and set again below only when "viewed" (id 4) is among
        // the don't-show choices, so it always matches the current selection.
        AppState.getInstance().ALREADYVIEWED = false;
        StringBuilder strbSelectedFamilyType = new StringBuilder();
        StringBuilder strbSelectedBodyType = new StringBuilder();
        StringBuilder strbSelectedDonTShow = new StringBuilder();
        StringBuilder strbSelectedCitizen = new StringBuilder();
        StringBuilder strbSelectedFamilyValues = new StringBuilder();
        StringBuilder strbSelectedComplexion = new StringBuilder();
        StringBuilder strbSelectedEmployedIn = new StringBuilder();
        StringBuilder strbSelectedMotherTongue = new StringBuilder();
        StringBuilder strbSelectedCaste = new StringBuilder();
        StringBuilder strbSelectedCountryLiving = new StringBuilder();
        StringBuilder strbSelectedEducationid = new StringBuilder();
        StringBuilder strbSelectedEducation = new StringBuilder();
        StringBuilder strSelectedStar = new StringBuilder();
        StringBuilder strbSelectedCreatedBy = new StringBuilder();

        // Plain id lists are joined with "~" between entries and no trailing separator; for
        // example [3, 5, 7] gives "3~5~7". An empty list gives "".
        sortRefineDataStore.sFT[sortrefinefor] = "";
        int position = 0;
        for (Integer ftId : sortRefineDataStore.FamilyTypeList[sortrefinefor]) {
            strbSelectedFamilyType.append(ftId);
            if (position < (sortRefineDataStore.FamilyTypeList[sortrefinefor].size() - 1)) {
                strbSelectedFamilyType.append("~");
            }
            position++;
        }
        sortRefineDataStore.sFT[sortrefinefor] = strbSelectedFamilyType.toString();

        sortRefineDataStore.sBtype[sortrefinefor] = "";
        position = 0;
        for (Integer bodyTypeId : sortRefineDataStore.BodyTypeList[sortrefinefor]) {
            strbSelectedBodyType.append(bodyTypeId);
            if (position < (sortRefineDataStore.BodyTypeList[sortrefinefor].size() - 1)) {
                strbSelectedBodyType.append("~");
            }
            position++;
        }
        sortRefineDataStore.sBtype[sortrefinefor] = strbSelectedBodyType.toString();

        // Setting "^" here only marks that the list is non-empty. The builder result below
        // overwrites it, so the caret is never a prefix here, unlike pType.
        sortRefineDataStore.sDontShow[sortrefinefor] = "";
        if (sortRefineDataStore.DontShowList[sortrefinefor].size() > 0) {
            sortRefineDataStore.sDontShow[sortrefinefor] = "^";
        }
        // Each entry is followed by "^", including the last. For example [2, 4] gives
        // "SHORTLISTED=1^VIEWED=1^". An id outside 1-4 adds only a "^".
        for (int ftShowId : sortRefineDataStore.DontShowList[sortrefinefor]) {

            if (ftShowId == 2) {
                strbSelectedDonTShow.append("SHORTLISTED=1");
            }
            else if (ftShowId == 1) {
                strbSelectedDonTShow.append("CONTACTED=1");
            }
            else if (ftShowId == 3) {
                strbSelectedDonTShow.append("IGNORED=1");
            }
            else if (ftShowId == 4) {
                strbSelectedDonTShow.append("VIEWED=1");
                AppState.getInstance().ALREADYVIEWED = true;
            }

            if (!sortRefineDataStore.sDontShow[sortrefinefor].equals("")) {
                strbSelectedDonTShow.append("^");
            }

        }
        sortRefineDataStore.sDontShow[sortrefinefor] = strbSelectedDonTShow.toString();

        sortRefineDataStore.sCitizen[sortrefinefor] = "";
        position = 0;
        for (Integer citizenId : sortRefineDataStore.CitizenList[sortrefinefor]) {
            strbSelectedCitizen.append(citizenId);
            if (position < (sortRefineDataStore.CitizenList[sortrefinefor].size() - 1)) {
                strbSelectedCitizen.append("~");
            }
            position++;
        }
        sortRefineDataStore.sCitizen[sortrefinefor] = strbSelectedCitizen.toString();

        sortRefineDataStore.sFV[sortrefinefor] = "";
        position = 0;
        for (Integer citizenId : sortRefineDataStore.FamilyValList[sortrefinefor]) {
            strbSelectedFamilyValues.append(citizenId);
            if (position < (sortRefineDataStore.FamilyValList[sortrefinefor].size() - 1)) {
                strbSelectedFamilyValues.append("~");
            }
            position++;
        }
        sortRefineDataStore.sFV[sortrefinefor] = strbSelectedFamilyValues.toString();

        sortRefineDataStore.scomp[sortrefinefor] = "";
        position = 0;
        for (Integer complexionId : sortRefineDataStore.COMPLEXION[sortrefinefor]) {
            strbSelectedComplexion.append(complexionId);
            if (position < (sortRefineDataStore.COMPLEXION[sortrefinefor].size() - 1)) {
                strbSelectedComplexion.append("~");
            }
            position++;
        }
        sortRefineDataStore.scomp[sortrefinefor] = strbSelectedComplexion.toString();

        sortRefineDataStore.sPhys[sortrefinefor] = "";
        position = 0;
        // Ids are stored one higher than the value sent. For example [1, 3] gives "0~2". An id of
        // 0 stops the loop, and whatever was already built is kept.
        for (Integer physicalId : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
            // Physical status is left out for this refine type unless it was changed or taken from partner preference
            if (!(Physical_status_changed || sortrefinefor != 3 || initialize_to_PP) && sortrefinefor == 3) {
                sortRefineDataStore.sPhys[sortrefinefor] = "";
                break;
            } else {
                if (physicalId > 0) {
                    physicalId -= 1;
                } else if (physicalId == 0) {
                    break;
                }
                sortRefineDataStore.sPhys[sortrefinefor] += physicalId;
            }
            if (position < (sortRefineDataStore.PhyStatusList[sortrefinefor].size() - 1)) {
                sortRefineDataStore.sPhys[sortrefinefor] = sortRefineDataStore.sPhys[sortrefinefor] + "~";
            }
            position++;
        }
        // An empty physical status is never sent; "2" is used instead.
        if (sortRefineDataStore.sPhys[sortrefinefor].equalsIgnoreCase("")) {
            sortRefineDataStore.sPhys[sortrefinefor] = "2";
        }


        // Same "~" joining as the other lists, but built by string concatenation and kept directly
        // in the store.
        sortRefineDataStore.sResStatus[sortrefinefor] = "";
        position = 0;
        for (Integer listId : sortRefineDataStore.ResStatusList[sortrefinefor]) {
            sortRefineDataStore.sResStatus[sortrefinefor] = sortRefineDataStore.sResStatus[sortrefinefor] + listId;
            if (position < (sortRefineDataStore.ResStatusList[sortrefinefor].size() - 1)) {
                sortRefineDataStore.sResStatus[sortrefinefor] = sortRefineDataStore.sResStatus[sortrefinefor] + "~";
            }
            position++;
        }

        sortRefineDataStore.sEmpIn[sortrefinefor] = "";
        position = 0;
        for (Integer employedId : sortRefineDataStore.EmpInList[sortrefinefor]) {
            strbSelectedEmployedIn.append(employedId);
            if (position < (sortRefineDataStore.EmpInList[sortrefinefor].size() - 1)) {
                strbSelectedEmployedIn.append("~");
            }
            position++;
        }
        sortRefineDataStore.sEmpIn[sortrefinefor] = strbSelectedEmployedIn.toString();

        sortRefineDataStore.byWhom[sortrefinefor] = "";
        position = 0;
        for (Integer xProfileId : sortRefineDataStore.CreatedByList[sortrefinefor]) {
            strbSelectedCreatedBy.append(xProfileId);
            if (position < (sortRefineDataStore.CreatedByList[sortrefinefor].size() - 1)) {
                strbSelectedCreatedBy.append("~");
            }
            position++;
        }
        sortRefineDataStore.byWhom[sortrefinefor] = strbSelectedCreatedBy.toString();

        // Both values are copied as their string form. A null entry becomes the text "null".
        sortRefineDataStore.pCreated[sortrefinefor] = "" + sortRefineDataStore.Latest[sortrefinefor];

        sortRefineDataStore.sReligion[sortrefinefor] = "" + sortRefineDataStore.religionSelectedkey[sortrefinefor];

        // Unlike the don't-show field, this one keeps the leading "^" and also ends with one. For
        // example [1, 3] gives "^PHOTO_OPT=1^POWERPACK=1^".
        sortRefineDataStore.pType[sortrefinefor] = "";
        if (sortRefineDataStore.PtypeList[sortrefinefor].size() > 0) {
            sortRefineDataStore.pType[sortrefinefor] = "^";
        }
        for (int ptypeId : sortRefineDataStore.PtypeList[sortrefinefor]) {
            if (ptypeId == 1) {
                sortRefineDataStore.pType[sortrefinefor] = sortRefineDataStore.pType[sortrefinefor] + "PHOTO_OPT=1";
            } else if (ptypeId == 2) {
                sortRefineDataStore.pType[sortrefinefor] = sortRefineDataStore.pType[sortrefinefor] + "HOROSCOPE_OPT=1";
            } else if (ptypeId == 3) {
                sortRefineDataStore.pType[sortrefinefor] = sortRefineDataStore.pType[sortrefinefor] + "POWERPACK=1";
            } else if (ptypeId == 4) {
                sortRefineDataStore.pType[sortrefinefor] = sortRefineDataStore.pType[sortrefinefor] + "PREMIUM=1";
            }
            if (sortRefineDataStore.pType[sortrefinefor] != null && !sortRefineDataStore.pType[sortrefinefor].equals(""))
                sortRefineDataStore.pType[sortrefinefor] = sortRefineDataStore.pType[sortrefinefor] + "^";
        }

        sortRefineDataStore.sFStatus[sortrefinefor] = "";
        position = 0;
        for (Integer fsId : sortRefineDataStore.FamilyStatusList[sortrefinefor]) {
            sortRefineDataStore.sFStatus[sortrefinefor] = sortRefineDataStore.sFStatus[sortrefinefor] + fsId;
            if (position < (sortRefineDataStore.FamilyStatusList[sortrefinefor].size() - 1)) {
                sortRefineDataStore.sFStatus[sortrefinefor] = sortRefineDataStore.sFStatus[sortrefinefor] + "~";
            }
            position++;
        }

        // Habit ids share one list: eating 1-3/99/100, drinking 4-6/199/200, smoking 7-9/299/300
        sortRefineDataStore.EHabbit[sortrefinefor] = "";
        for (int eHabbitId : sortRefineDataStore.HabbitsList[sortrefinefor]) {
            // Eating ids are sent as they are, except 100, which becomes 0. For example [2, 100]
            // gives "2~0~".
            if ((eHabbitId == 1) || (eHabbitId == 2) || (eHabbitId == 3) || (eHabbitId == 99) || (eHabbitId == 100)) {
                if (eHabbitId == 100) {
                    eHabbitId = 0;
                }
                sortRefineDataStore.EHabbit[sortrefinefor] = sortRefineDataStore.EHabbit[sortrefinefor] + eHabbitId + "~";
            }
        }
        if (sortRefineDataStore.EHabbit[sortrefinefor] != null && sortRefineDataStore.EHabbit[sortrefinefor].equals("")) {
            sortRefineDataStore.EHabbit[sortrefinefor] = "0~";
        }

        sortRefineDataStore.DHabbit[sortrefinefor] = "";
        for (int dHabbitId : sortRefineDataStore.HabbitsList[sortrefinefor]) {
            // Drinking ids are moved into the same range as eating: 4-6 become 1-3, 199 becomes 99
            // and 200 becomes 0. For example [5, 199] gives "2~99~".
            if ((dHabbitId == 4) || (dHabbitId == 5) || (dHabbitId == 6) || (dHabbitId == 199) || (dHabbitId == 200)) {
                if (dHabbitId < 200) {
                    if (dHabbitId == 199) {
                        dHabbitId = 99;
                    } else {
                        dHabbitId -= 3;
                    }
                } else if (dHabbitId == 200) {
                    dHabbitId = 0;
                }
                sortRefineDataStore.DHabbit[sortrefinefor] = sortRefineDataStore.DHabbit[sortrefinefor] + dHabbitId + "~";
            }
        }
        if (sortRefineDataStore.DHabbit[sortrefinefor] != null && sortRefineDataStore.DHabbit[sortrefinefor].equals("")) {
            sortRefineDataStore.DHabbit[sortrefinefor] = "0~";
        }

        sortRefineDataStore.sHabbit[sortrefinefor] = "";
        for (int sHabbitId : sortRefineDataStore.HabbitsList[sortrefinefor]) {
            // Smoking ids are moved the same way: 7-9 become 1-3, 299 becomes 99 and 300 becomes
            // 0. For example [9, 300] gives "3~0~".
            if ((sHabbitId == 7) || (sHabbitId == 8) || (sHabbitId == 9) || (sHabbitId == 299) || (sHabbitId == 300)) {
                if (sHabbitId < 300) {
                    if (sHabbitId == 299) {
                        sHabbitId = 99;
                    } else {
                        sHabbitId -= 6;
                    }

                } else if (sHabbitId == 300) {
                    sHabbitId = 0;
                }
                sortRefineDataStore.sHabbit[sortrefinefor] = sortRefineDataStore.sHabbit[sortrefinefor] + sHabbitId + "~";
            }
        }
        if (sortRefineDataStore.sHabbit[sortrefinefor] != null && sortRefineDataStore.sHabbit[sortrefinefor].equals("")) {
            sortRefineDataStore.sHabbit[sortrefinefor] = "0~";
        }

        sortRefineDataStore.sMotherTongue[sortrefinefor] = "";
        position = 0;
        for (Integer listId : sortRefineDataStore.MOTHERTONGUE[sortrefinefor]) {
            strbSelectedMotherTongue.append(listId);
            if (position < (sortRefineDataStore.MOTHERTONGUE[sortrefinefor].size() - 1)) {
                strbSelectedMotherTongue.append("~");
            }
            position++;
        }
        sortRefineDataStore.sMotherTongue[sortrefinefor] = strbSelectedMotherTongue.toString();

        sortRefineDataStore.sCaste[sortrefinefor] = "";
        position = 0;
        for (Integer listId : sortRefineDataStore.CASTELIST[sortrefinefor]) {
            strbSelectedCaste.append(listId);
            if (position < (sortRefineDataStore.CASTELIST[sortrefinefor].size() - 1)) {
                strbSelectedCaste.append("~");
            }
            position++;
        }
        sortRefineDataStore.sCaste[sortrefinefor] = strbSelectedCaste.toString();


        sortRefineDataStore.sReligion[sortrefinefor] = "" + sortRefineDataStore.religionSelectedkey[sortrefinefor];

        sortRefineDataStore.pCreated[sortrefinefor] = "" + sortRefineDataStore.Latest[sortrefinefor];

        sortRefineDataStore.sCountry[sortrefinefor] = "";
        position = 0;
        for (Integer listId : sortRefineDataStore.COUNTRYLIST[sortrefinefor]) {
            strbSelectedCountryLiving.append(listId);
            if (position < (sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() - 1)) {
                strbSelectedCountryLiving.append("~");
            }
            position++;
        }
        sortRefineDataStore.sCountry[sortrefinefor] = strbSelectedCountryLiving.toString();

        sortRefineDataStore.sEducationId[sortrefinefor] = "";
        position = 0;
        for (Integer listId : sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) {
            strbSelectedEducationid.append(listId);
            if (position < (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].size() - 1)) {
                strbSelectedEducationid.append("~");
            }
            position++;
        }
        sortRefineDataStore.sEducationId[sortrefinefor] = strbSelectedEducationid.toString();

        // For refine type 3, an education-id list holding only 0 sends "0" and skips the education
        // list entirely. Any other case joins EDUCATIONLIST with "~".
        if (!((sortrefinefor == 3) && (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].size() == 1) && (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].get(0) == 0))) {
            sortRefineDataStore.sEducation[sortrefinefor] = "";
            position = 0;
            for (Integer listId : sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) {
                strbSelectedEducation.append(listId);
                if (position < (sortRefineDataStore.EDUCATIONLIST[sortrefinefor].size() - 1)) {
                    strbSelectedEducation.append("~");
                }
                position++;
            }
            sortRefineDataStore.sEducation[sortrefinefor] = strbSelectedEducation.toString();
        } else {
            sortRefineDataStore.sEducation[sortrefinefor] = "0";
        }
        // Star ids use the same "~" joining. An empty selection leaves sStar as "".
        sortRefineDataStore.sStar[sortrefinefor] = "";
        position = 0;
        for (Integer listId : sortRefineDataStore.STARLIST[sortrefinefor]) {
            strSelectedStar.append(listId);
            if (position < (sortRefineDataStore.STARLIST[sortrefinefor].size() - 1)) {
                strSelectedStar.append("~");
            }
            position++;
        }
        sortRefineDataStore.sStar[sortrefinefor] = strSelectedStar.toString();
    }

    private ArrayList<Integer> convertStringtoList(String reqlist)
    {
        ArrayList<Integer> tmp = new ArrayList<Integer>();

        // An empty string becomes [0] instead of an empty list. Parts that are not whole numbers
        // throw NumberFormatException, and a null input throws.
        if (reqlist.isEmpty())
            tmp.add(0);
        else
        {
            String[] tmparr = reqlist.split("~");
            for (String str : tmparr) {
                tmp.add(Integer.valueOf(str));
            }
        }
        return tmp;
    }

    private ArrayList<Integer> convertStringtosubcasteList(String reqlist){
        ArrayList<Integer> tmp = new ArrayList<Integer>();
        try {
            // Input with "!" is split into groups on "$$". Each group is a caste id, "!", then
            // subcaste ids joined by "~", and the caste id is added before its subcastes. For
            // example, "4!10~11$$5!12" gives [4, 10, 11, 5, 12].
            if(reqlist.contains("!")) {
                String[] arrayOfReqlist = reqlist.split("\\$\\$");
                if(arrayOfReqlist.length>0){
                    for (String reqActualList : arrayOfReqlist) {
                        String[] miniArray = reqActualList.split("!");
                        tmp.add(Integer.parseInt(miniArray[0]));
                        String[] subcasteArray = miniArray[1].split("~");
                        for (String sub : subcasteArray) {
                            tmp.add(Integer.parseInt(sub));
                        }
                    }
                }else{
                    String[] miniArray = reqlist.split("!");
                    tmp.add(Integer.parseInt(miniArray[0]));
                    String[] subcasteArray = miniArray[1].split("~");
                    for (String sub : subcasteArray) {
                        tmp.add(Integer.parseInt(sub));
                    }
                }
            } else {
                // Input without "!" is a plain "~" list, and each part is trimmed before parsing.
                String[] subcasteArray = reqlist.split("~");
                for (String sub : subcasteArray) {
                    tmp.add(Integer.parseInt(sub.trim()));
                }
            }
        } catch (Exception exe) {
            exe.printStackTrace();
            exe_track.TrackLog(exe);
        }
        return tmp;
    }

    private void createMultiselectfragment(int refineType, String referurl) {
        // The shared result list is cleared so the new multi-select screen starts with no earlier
        // picks.
        if (sortRefineDataStore.ReceiveCommonResult != null){
            sortRefineDataStore.ReceiveCommonResult.clear();
        }
        // The right drawer panel is opened before its fragment is placed.
        refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
        Bundle args = new Bundle();
        args.putInt("refineType",refineType);
        args.putBoolean("sortrefine",true);
        args.putString("url", referurl);
        args.putInt("reqtype", refineType);
        // The fragment gets the sort/refine index and the API request type so it can read and
        // write the matching slot in sortRefineDataStore.
        args.putInt("SearchResultActivity",sortrefinefor);
        args.putInt("RequestFrom", mApiRequestType);

        if (sortRefineDataStore.ReceiveCommonResult != null){
            sortRefineDataStore.ReceiveCommonResult.clear();
        }
        Fragment objmultisel = new MultiSearchSelectList();
        objmultisel.setArguments(args);

        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTrans = mFragMgr.beginTransaction();
        mFragTrans.replace(R.id.right_menu_frame_abuse,objmultisel,null);
        mFragTrans.commit();
    }

    private String genPPUrl(int fragmentType) {
        StringBuilder urlBuilder = new StringBuilder();
        ArrayList<Integer> refineArraylist = new ArrayList<Integer>();

        switch (fragmentType) {
        case 4:
            refineArraylist.addAll(sortRefineDataStore.CITYLIST[sortrefinefor]);
            break;

        case 2:
            refineArraylist.addAll(sortRefineDataStore.STARLIST[sortrefinefor]);
            break;

        case 8:
            refineArraylist.addAll(sortRefineDataStore.MARITALSTATUS[sortrefinefor]);
            break;

        case 6:
            refineArraylist.addAll(sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor]);
            break;

        case 10:
            refineArraylist.addAll(sortRefineDataStore.MANGALIK[sortrefinefor]);
            break;

        case 7:
            // A 0 in the gothra list sends an empty string, so no gothra codes are added.
            if (sortRefineDataStore.GOTHRALIST[sortrefinefor].contains(0))
                return urlBuilder.toString();
            else
                refineArraylist.addAll(sortRefineDataStore.GOTHRALIST[sortrefinefor]);
            break;

        case 3:
            refineArraylist.addAll(sortRefineDataStore.OCCUPATIONLIST[sortrefinefor]);
            break;
        }

        // Codes are joined with "~" in list order. For example, [3, 12, 40] gives "3~12~40". An
        // empty list, or a type that matches no case, returns "".
        if (refineArraylist.size() > 0) {
            int index = 0;
            urlBuilder = new StringBuilder();
            for (Integer code : refineArraylist) {
                // For type 9, code 20 is sent as 9 or 8 depending on the "M" gender check
                if(fragmentType == 9 && code == 20) {
                    if(UiUtils.isMemberGender("M")) {
                        urlBuilder.append(9);
                    } else {
                        urlBuilder.append(8);
                    }
                } else {
                    urlBuilder.append(code);
                }

                if (index < refineArraylist.size() - 1)
                    urlBuilder.append("~");

                index++;
            }
        }
        // The list is local, so clearing it leaves the stored lists unchanged.
        refineArraylist.clear();
        return urlBuilder.toString();
    }

    private String genStateUrl() {
        StringBuilder formUrl = new StringBuilder();
        int index = 0;

        // When the country list holds only 98, the state codes 1001 to 1006 are dropped from the
        // output, and the separator after a dropped code is dropped too. For example, states
        // [1001, 5, 7] give "5~7".
        if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) && sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1) {
            // When only country 98 is selected, these state codes are left out
            Integer[] ignoreStates = {1001, 1002, 1003, 1004, 1005, 1006};

            // A leading -1 is replaced by 0 at the end of the list, and the stored list itself is
            // changed. For example, [-1] becomes [0]. get(0) throws if the state list is empty.
            if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) == -1) {
                sortRefineDataStore.STATELIST[sortrefinefor].remove(0);
                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
            }

            for (Integer state : sortRefineDataStore.STATELIST[sortrefinefor]) {
                if(!Arrays.asList(ignoreStates).contains(state)) {
                    formUrl.append(state);
                }
                // No "~" is added after the last element, so the output never ends in a separator.
                if (index < sortRefineDataStore.STATELIST[sortrefinefor].size() - 1) {
                    if(!Arrays.asList(ignoreStates).contains(state)) {
                        formUrl.append("~");
                    }
                }
                index++;
            }
        } else {
            if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) == -1) {
                sortRefineDataStore.STATELIST[sortrefinefor].remove(0);
                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
            }

            for (Integer state : sortRefineDataStore.STATELIST[sortrefinefor]) {
                formUrl.append(state);

                if (index < sortRefineDataStore.STATELIST[sortrefinefor].size() - 1) {
                    formUrl.append("~");
                }
                index++;
            }
        }
        return formUrl.toString();
    }

    /**
     * Returns the height key whose label matches strValue, ignoring case, or null when none
     * matches. If several keys share the label, the last one in map order wins. The field
     * height_list_map is reset on every call.
     */
    private Integer getKeyWithValue(String strValue) {
        Integer returnVal = null;
        height_list_map = Constants.getEditProfileHeightArr();
        if (height_list_map.containsValue(strValue)) {
            for (Map.Entry strEntry : height_list_map.entrySet()) {
               if(strEntry.getValue().toString().equalsIgnoreCase(strValue)){
                   returnVal = (Integer)strEntry.getKey();
               }
            }
        }
        return returnVal;
    }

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
				String chevDosham = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RefinePPDosham", "");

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
					String sValue = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RefinePPEating", "");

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

					sValue = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RefinePPDrinking", "");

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


					sValue = (String) PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("RefinePPSmoking", "");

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

    /**
     * Reloads this search's star, physical status, citizenship, children, gothram, subcaste, city,
     * occupation and dosham filters from the saved "RefinePP*" preferences, then redraws the
     * fields. Any exception is logged and swallowed, so a failure partway through leaves the lists
     * filled up to that point.
     */
    private void initializeSearchPPvalues() {
        try {

            Set starList = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
            // Each list is reused when present and only cleared, so other holders of the same list
            // object see the reset.
            if (sortRefineDataStore.STARLIST[sortrefinefor] == null) {
                sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.STARLIST[sortrefinefor].clear();
            }
            // An empty saved string gives no entries, and the list is left empty. The display text
            // is then kept as it was.
            ArrayList<Integer> pStar = convertStringtoList((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPStar", ""));
            if (pStar != null && pStar.size() > 0) {
                sortRefineDataStore.STARLIST[sortrefinefor].addAll(pStar);
                sortRefineDataStore.displayStar[sortrefinefor] = getvalueforkeys(starList, sortRefineDataStore.STARLIST[sortrefinefor]);
                // 99 appends "Not Specified" straight after the looked-up names, with no separator
                // added here.
                if (sortRefineDataStore.STARLIST[sortrefinefor].contains(99))
                    sortRefineDataStore.displayStar[sortrefinefor] += "Not Specified";
                pStar.clear();
            }
            // Maps a shifted physical status code to its label. Stored codes are one less than
            // these keys.
            LinkedHashMap<String, String> nativeList = new LinkedHashMap<String, String>() {{
                put("1", getResources().getString(R.string.srch_frm_lbl_physical_nrml));
                put("2", getResources().getString(R.string.srch_frm_lbl_physical_chal));
                put("3", getResources().getString(R.string.refine_srch_dosham_does));
                put("99", getResources().getString(R.string.refine_srch_dosham_not_spec));
                put("0", getResources().getString(R.string.any));
            }};

            if (sortRefineDataStore.PhyStatusList[sortrefinefor] == null) {
                sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.PhyStatusList[sortrefinefor].clear();
            }

            ArrayList<Integer> pPhySts = convertStringtoList((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPPhysicalstatus", ""));


            if (pPhySts != null && pPhySts.size() > 0) {
                // The display text is reset only when a saved value exists. Otherwise the old text
                // is kept, and it decides the label set at 145.
                sortRefineDataStore.displaySpecialCase[sortrefinefor] = "";
                for (int chk : pPhySts) {
                    // Shifted by one to match the nativeList keys. For example, a saved 0 becomes
                    // 1, the normal label, and a saved 98 becomes 99, "Not Specified".
                    sortRefineDataStore.PhyStatusList[sortrefinefor].add(chk + 1);
                }
                int loopPs = 0;
                for (Integer spec : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
                    // A code with no key adds the text "null", since the get result is
                    // concatenated as is.
                    sortRefineDataStore.displaySpecialCase[sortrefinefor] += nativeList.get(spec.toString());
                    // A comma goes between entries but not after the last one. For example, [1,2]
                    // gives "label1, label2".
                    if (loopPs < sortRefineDataStore.PhyStatusList[sortrefinefor].size() - 1){
                        sortRefineDataStore.displaySpecialCase[sortrefinefor] += ", ";
                    }
                    loopPs++;
                }

                pPhySts.clear();
            }


            Set citizenList = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);


            // Citizenship text, unlike star and physical status, is cleared before reloading, so
            // it ends up empty when nothing is saved.
            sortRefineDataStore.displayCitizen[sortrefinefor] = "";
            if (sortRefineDataStore.CitizenList[sortrefinefor] == null) {
                sortRefineDataStore.CitizenList[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.CitizenList[sortrefinefor].clear();
            }
            ArrayList<Integer> pCtizen = convertStringtoList((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPCitizenship", ""));
            if (pCtizen != null && pCtizen.size() > 0) {
                sortRefineDataStore.CitizenList[sortrefinefor].addAll(pCtizen);
                sortRefineDataStore.displayCitizen[sortrefinefor] = getvalue(citizenList, sortRefineDataStore.CitizenList[sortrefinefor]);

                pCtizen.clear();
            }


            // A new list is always made here, so the null check below always takes the clear
            // branch.
            sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<>();
            if (sortRefineDataStore.HAVECHILDREN[sortrefinefor] == null) {
                sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.HAVECHILDREN[sortrefinefor].clear();
            }
            ArrayList<Integer> pHavChild = convertStringtoList((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPHaveChildren", ""));

            if (pHavChild != null && pHavChild.size() > 0) {
                sortRefineDataStore.HAVECHILDREN[sortrefinefor].addAll(pHavChild);
                // Only the first saved value is kept as the text form.
                sortRefineDataStore.sHavechildren[sortrefinefor] = String.valueOf(pHavChild.get(0));
                pHavChild.clear();
            }


            // PhyStatusList is rebuilt a second time from the same preference with the same +1
            // shift. The resulting contents match the first pass.
            if (sortRefineDataStore.PhyStatusList[sortrefinefor] == null) {
                sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.PhyStatusList[sortrefinefor].clear();
            }
            pPhySts = convertStringtoList((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPPhysicalstatus", ""));

            if (pPhySts != null && pPhySts.size() > 0) {
                for (int chk : pPhySts) {
                    sortRefineDataStore.PhyStatusList[sortrefinefor].add(chk + 1);
                }
                pPhySts.clear();
            }


            // The raw saved string is kept unshifted, unlike the list built above.
            sortRefineDataStore.sPhys[sortrefinefor] = ((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPPhysicalstatus", ""));
            // This reads displaySpecialCase, which throws if it was never set. The throw is caught
            // below.
            if (!sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase("")) {
                PhysicalStatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySpecialCase[sortrefinefor]));
            } else {
                PhysicalStatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
            }


            /* GOTHRLIST 1st ARRAY*/
            if (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null) {
                sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.GOTHRALIST[sortrefinefor].clear();
            }
            ArrayList<Integer> pGot = convertStringtoList((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPGothram", ""));
            if (pGot != null && pGot.size() > 0) {
                sortRefineDataStore.GOTHRALIST[sortrefinefor].addAll(pGot);
                pGot.clear();
            }


                /* SUBCASTEARRAYLIST 2nd ARRAY*/
            if (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] == null) {
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].clear();
            }
            String subcast = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPSubCaste", "");
            // An empty subcaste becomes "0", so the subcaste list gets an entry even when nothing
            // was saved. This depends on convertStringtosubcasteList.
            if (subcast != null && subcast.equals("")) subcast = "0";
            // pGot is reused here. If subcast is null, the gothram list, already cleared at 161,
            // is what gets checked.
            if (subcast != null) pGot = convertStringtosubcasteList(subcast);
            if (pGot != null && pGot.size() > 0) {
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].addAll(pGot);
                pGot.clear();
            }


            if (sortRefineDataStore.CITYLIST[sortrefinefor] == null) {
                sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.CITYLIST[sortrefinefor].clear();
            }
            pGot = convertStringtoList((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPCity", ""));
            if (pGot != null && pGot.size() > 0) {
                sortRefineDataStore.CITYLIST[sortrefinefor].addAll(pGot);
                pGot.clear();
            }


            if (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] == null) {
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<>();
            } else {
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].clear();
            }
            pGot = convertStringtoList((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPOccupation", ""));
            if (pGot != null && pGot.size() > 0) {
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].addAll(pGot);
                pGot.clear();
            }

            sortRefineDataStore.sDosham[sortrefinefor] = ((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("RefinePPDosham", ""));

            setFeildVAlues();
        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    /**
     * Picks the income scale by country. Country ids 0, 98 or 222 use income_ind, and any other id
     * uses income_us. Ids are array positions from 0. This throws if COUNTRYLIST for this search
     * is null.
     */
    void loadIncomeList(){
        incomeList = new ArrayList<>();
        int incomearray = (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(0) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)
                || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222))
                ? R.array.income_ind: R.array.income_us;
        int incomeid = 0;
        for (String salary: getResources().getStringArray(incomearray)) {
            incomeList.add(new ArrayClass(incomeid++,salary));
        }
    }

    /**
     * Builds the four "don't show" checkbox rows in key order 1–4. A row is checked when its id is
     * in DontShowList. The parameter is not used.
     */
    private void loadNewArrayList(int for_what){

        LinkedHashMap<String,String> dont_show_list = new LinkedHashMap<String, String>(){
            {
                put("1",getResources().getString(R.string.already_contacted));
                put("2",getResources().getString(R.string.already_shortlisted));
                put("3",getResources().getString(R.string.ignored_profile));
                put("4",getResources().getString(R.string.already_viewed));
            }
        };
        ArrayList<ChkBoxArrayClass> selectshow = new ArrayList<>();

        if(dont_show_list.size() > 0){
            for(Map.Entry<String,String> dsl : dont_show_list.entrySet()){
                int id = Integer.parseInt(dsl.getKey());
                if(sortRefineDataStore.DontShowList[sortrefinefor].contains(id)){
                    // Search mode 3 without partner-preference init takes its ticks from
                    // SearchFilterState flags instead. An id that is in the list but whose flag is
                    // off shows unticked.
                    if(sortrefinefor==3 && !initialize_to_PP){
                        if(sortrefinefor==3){
                            if(id==1 && SearchFilterState.excludeContacted)  selectshow.add(new ChkBoxArrayClass(id,dsl.getValue(),true));
                            else if(id==2 && SearchFilterState.excludeShortlisted)  selectshow.add(new ChkBoxArrayClass(id,dsl.getValue(),true));
                            else if(id==3  && SearchFilterState.excludeIgnored) selectshow.add(new ChkBoxArrayClass(id,dsl.getValue(),true));
                            else if(id==4 && SearchFilterState.excludeViewed) selectshow.add(new ChkBoxArrayClass(id,dsl.getValue(),true));
                            else selectshow.add(new ChkBoxArrayClass(id,dsl.getValue(),false));
                        }
                    }else {
                        selectshow.add(new ChkBoxArrayClass(id, dsl.getValue(), true));
                    }
                }else{
                    selectshow.add(new ChkBoxArrayClass(id, dsl.getValue(), false));
                }
            }

            if(sortRefineDataStore.SelectDontShowList[sortrefinefor] != null){
                sortRefineDataStore.SelectDontShowList[sortrefinefor].clear();
            }
            // The old list is cleared before being replaced, so anyone still holding it sees it
            // empty.
            sortRefineDataStore.SelectDontShowList[sortrefinefor] = new ArrayList<>(selectshow);
        }
        dont_show_list.clear();
    }

    /**
     * Returns the religion name for an id. 0 means "any", and an unknown id or missing data gives
     * "".
     */
    private String loadReligion(int onlyForReligion) {
        if (onlyForReligion == 0) { // if any
            return getResources().getString(R.string.any);
        }
        Set religionList = LocalData.getDynamicArray(getApplicationContext(), 1, null, false);
        if (religionList != null) {
            for (Map.Entry temp : (Set<Map.Entry>) religionList) {
                if (Integer.parseInt((String) temp.getKey()) == onlyForReligion) {
                    return temp.getValue().toString();
                }
            }
            // The set is cleared only when no match is found. Clearing mutates the set LocalData
            // returned.
            religionList.clear();
        }
        return "";
    }

    /**
     * Sets the four sort option labels and icons from the saved SORTVAL, which defaults to 1.
     * Value 2 puts last login first and selects it. Any other value puts relevance first. The
     * selected key, the default, the global Search_SortOrder and the display text are all kept in
     * step.
     */
    private void loadsortbyarraylist() {
        try {
            // Clearing before replacing empties the old list for anyone who still holds it.
            if (SortRefineDataStore.SortbyList[sortrefinefor] != null) SortRefineDataStore.SortbyList[sortrefinefor].clear();
            SortRefineDataStore.SortbyList[sortrefinefor] = new ArrayList<>();

            PreferenceHelper prefhelper = new PreferenceHelper();
            int defaltSortType = ((Integer) prefhelper.getValueOrDefault("SORTVAL", Integer.valueOf(1))).intValue();

            if ( defaltSortType == 2) {
                sortorder_txt_one.setText(getResources().getString(R.string.last_login));
                sortorder_txt_two.setText(getResources().getString(R.string.date_created_refine));
                sortorder_txt_three.setText(getResources().getString(R.string.relevance_refine));
                sortorder_txt_four.setText(getResources().getString(R.string.latest_photos_refine));
                sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_ena));
                sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));
                sortRefineDataStore.sortbySelectedkey[sortrefinefor]=2;
                sortRefineDataStore.sortbydefaultval[sortrefinefor] = 2;
                AppState.getInstance().Search_SortOrder = 2;
                sortRefineDataStore.displaysortby[sortrefinefor] = getResources().getString(R.string.last_login);

            } else {
                sortorder_txt_one.setText(getResources().getString(R.string.relevance_refine));
                sortorder_txt_two.setText(getResources().getString(R.string.last_login));
                sortorder_txt_three.setText(getResources().getString(R.string.date_created_refine));
                sortorder_txt_four.setText(getResources().getString(R.string.latest_photos_refine));
                sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_ena));
                sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));
                sortRefineDataStore.sortbySelectedkey[sortrefinefor]= 1;
                AppState.getInstance().Search_SortOrder = 1;
                sortRefineDataStore.sortbydefaultval[sortrefinefor] = 1;
                sortRefineDataStore.displaysortby[sortrefinefor] = getResources().getString(R.string.relevance_refine);
            }

        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    // Builds the refine-search parameter list from the stored refine data for the current search slot.
    private String makeSearchFacting(String ServiceId) {
		constructUrlForFetchRefineSearchData();
		// These three results are written back into the store for this slot before being read, so
		// the array below picks up the freshly generated state, gothra and marital status values.
		sortRefineDataStore.sResidingState[sortrefinefor] = genStateUrl();
		sortRefineDataStore.sGothra[sortrefinefor] = genPPUrl(7);
		sortRefineDataStore.sMaritalStatus[sortrefinefor] = genPPUrl(8);

        String subcast = "";
        // Subcaste is sent only when it is visible for this slot. If either subcaste list is null,
        // it falls back to SUBCASTE=0.
        if (sortRefineDataStore.subcastevisibility[sortrefinefor]) {
            if (sortRefineDataStore.SelectedSubcasteArraylist[sortrefinefor] != null && sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] != null)
                subcast = "^SUBCASTE=" + Constants.getSubcasteValue(sortRefineDataStore.SelectedSubcasteArraylist[sortrefinefor], sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor]);
            else
                subcast = "^SUBCASTE=0";
        }

        String incomes = "";
        if(sortRefineDataStore.isFromIndiad[sortrefinefor]){
            // When the start income is 0, 1 or 29, only INCOMESTART is sent. Any other start also
            // sends INCOMEEND from the same slot.
            if(sortRefineDataStore.startAnnualIncome[sortrefinefor]==0 || sortRefineDataStore.startAnnualIncome[sortrefinefor]==1 || sortRefineDataStore.startAnnualIncome[sortrefinefor]==29)
                incomes = incomes + "^INCOMESTART="+sortRefineDataStore.startAnnualIncome[sortrefinefor];
            else
                incomes = incomes+"^INCOMESTART=" + sortRefineDataStore.startAnnualIncome[sortrefinefor]+"^INCOMEEND=" + sortRefineDataStore.endAnnualIncome[sortrefinefor];
        }else {
            // Outside the isFromIndiad case the single-value starts are 0, 1 and 16 instead of 0,
            // 1 and 29.
            if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0 || sortRefineDataStore.startAnnualIncome[sortrefinefor] == 1 || sortRefineDataStore.startAnnualIncome[sortrefinefor] == 16)
                incomes = incomes + "^INCOMESTART=" + sortRefineDataStore.startAnnualIncome[sortrefinefor];
            else
                incomes = incomes + "^INCOMESTART=" + sortRefineDataStore.startAnnualIncome[sortrefinefor] + "^INCOMEEND=" + sortRefineDataStore.endAnnualIncome[sortrefinefor];
        }

        String gothraFacting="";
        // Gothra is also sent separately as sGothra at the end of the array, so this extra
        // GOTHRARIGHT entry is added only when gothra is visible.
        if(sortRefineDataStore.gothravisibility[sortrefinefor]){
            gothraFacting = "^GOTHRARIGHT="+genPPUrl(7);
        }

        String citi="";
        // Citizenship is left out for slot 0 when yetobeviewednotify is set, and for slot 1 when
        // isMailerPushForSTYPE is set. The inner check adds nothing, so citi stays empty in both
        // cases.
        if ((AppState.getInstance().yetobeviewednotify && (sortrefinefor == 0)) || (AppState.getInstance().isMailerPushForSTYPE && (sortrefinefor == 1))) {
            if ((sortRefineDataStore.checkForCountry[sortrefinefor])) {
            }
        } else {
            citi="^CITIZENSHIP=" + sortRefineDataStore.sCitizen[sortrefinefor];
        }

        String sSuddhaJadhagam="";
        // isEmpty throws if this slot's value is null, so the store must hold a string here, even
        // an empty one.
        if(!sortRefineDataStore.sSuddhaJadhagam[sortrefinefor].isEmpty()){
            sSuddhaJadhagam = "^SUDDHAJADHAGAM="+sortRefineDataStore.sSuddhaJadhagam[sortrefinefor];
        }

        // Each habit string is shortened by one character in place in the shared store, so every
        // call to this method removes one more character from the stored value.
        if (!(sortRefineDataStore.sHabbit[sortrefinefor].equalsIgnoreCase(""))) {
            sortRefineDataStore.sHabbit[sortrefinefor] = sortRefineDataStore.sHabbit[sortrefinefor].substring(0, (sortRefineDataStore.sHabbit[sortrefinefor].length() - 1));
        }
        if (!(sortRefineDataStore.EHabbit[sortrefinefor].equalsIgnoreCase(""))) {
            sortRefineDataStore.EHabbit[sortrefinefor] = sortRefineDataStore.EHabbit[sortrefinefor].substring(0, (sortRefineDataStore.EHabbit[sortrefinefor].length() - 1));
        }
        if (!(sortRefineDataStore.DHabbit[sortrefinefor].equalsIgnoreCase(""))) {
            sortRefineDataStore.DHabbit[sortrefinefor] = sortRefineDataStore.DHabbit[sortrefinefor].substring(0, (sortRefineDataStore.DHabbit[sortrefinefor].length() - 1));
        }
        // The builder reads these values by position, so inserting, removing or reordering an
        // entry shifts every later value. Facets that were skipped go in as empty strings and keep
        // their place.
        String[] store = {
                String.valueOf(sortRefineDataStore.startHeight[sortrefinefor]),
                sortRefineDataStore.sCountry[sortrefinefor],
                sortRefineDataStore.contacted,
                sortRefineDataStore.viewed,
                sortRefineDataStore.shortlisted,
                sortRefineDataStore.sMotherTongue[sortrefinefor],
                sortRefineDataStore.sCaste[sortrefinefor],
                String.valueOf(sortRefineDataStore.startage[sortrefinefor]),
                sortRefineDataStore.sResidingState[sortrefinefor],
                sortRefineDataStore.sReligion[sortrefinefor],
                String.valueOf(sortRefineDataStore.endheight[sortrefinefor]),
                sortRefineDataStore.ignored,
                sortRefineDataStore.sMaritalStatus[sortrefinefor],
                sortRefineDataStore.sEducation[sortrefinefor],
                sortRefineDataStore.sEducationId[sortrefinefor],
                String.valueOf( sortRefineDataStore.endage[sortrefinefor]), // endage
                gothraFacting,
                ServiceId,
                sortRefineDataStore.pCreated[sortrefinefor],
                sortRefineDataStore.pType[sortrefinefor],
                sortRefineDataStore.byWhom[sortrefinefor],
                sortRefineDataStore.sEmpIn[sortrefinefor],
                sortRefineDataStore.sResStatus[sortrefinefor],
                sortRefineDataStore.sHabbit[sortrefinefor],
                citi,
                sortRefineDataStore.sPhys[sortrefinefor],
                sortRefineDataStore.scomp[sortrefinefor],
                sortRefineDataStore.sFV[sortrefinefor], //Family Value
                sortRefineDataStore.sFT[sortrefinefor], //Family Type
                sSuddhaJadhagam,
                sortRefineDataStore.sDosham[sortrefinefor],
                sortRefineDataStore.EHabbit[sortrefinefor],
                sortRefineDataStore.DHabbit[sortrefinefor],
                sortRefineDataStore.sFStatus[sortrefinefor],
                sortRefineDataStore.sDontShow[sortrefinefor],
                genPPUrl(4),
                sortRefineDataStore.sHavechildren[sortrefinefor],
                sortRefineDataStore.sStar[sortrefinefor],
                sortRefineDataStore.sBtype[sortrefinefor],
                subcast,
                incomes,
                genPPUrl(3),
                "",
                String.valueOf(sortrefinefor),
                "^REFINE=1",
                sortRefineDataStore.sGothra[sortrefinefor]
        };
        return new ApiUrlBuilder().buildUrl(1329, store);
    }

    // Builds the refined search URL, records the sort/refine state for the current list and returns it to the caller.
    private void prepareSearchUrl(Boolean isDefaultDisplay) {
        String sortUrl = "";

        // The Religion facet URL is reused as the base query; the facet-only markers are stripped
        // so the result is a plain search query. If the facet string stops carrying these exact
        // tokens, the replace calls silently leave them in.
        Uri getParsedUri = Uri.parse(makeSearchFacting(FacetModuleList.get("Religion")));
        // Each replace matches a literal token, so "^LIMIT=60" must appear exactly as written for
        // the page size to become "^RECCNT=20". "^REFINE=1" is removed here and added back below
        // only when the refine state calls for it.
        String returnUrl =
                getParsedUri.getQuery().replace("^Faceting=1", "").replace("^Field=Religion", "").replace("^REFINE=1", "")
                        .replace("^LIMIT=60", "^RECCNT=20").replace("^START=0", "");
        // The occupation exclusion list is always appended, even when the stored value is empty,
        // so the key is present with no value in that case.
        returnUrl = UiUtils.concatThreeStrings(returnUrl, "^EXCLUDEOCCUPATIONIDS=", (String) UiUtils.getFromNewMap("EXCLUDEOCCUPATIONIDS", ""));
        // A default display builds the URL without marking this list's sort/refine as active; only
        // a user-driven call sets the flag.
        if (!isDefaultDisplay)
            AppState.getInstance().SortRefineActive[sortrefinefor] = true;
        // sortrefinefor picks the list being refined: 0 to 4 each keep their own SortRefine_* URL,
        // RefineChanges_* flag and sortByArray slot. Any other value returns the base query with
        // no sort and no state written.
        switch (sortrefinefor) {
            case 0:
            {
                // REFINECHANGES holds "1" when filters were changed. Only then are the refine and
                // dosham parameters added, so an unchanged list is queried without them.
                if (RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase(String.valueOf(1))) {
                    returnUrl = UiUtils.newBuilderTwo(returnUrl, "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=").append(AppState.getInstance().Member_PP_Dosham).toString();
                    // Unlike cases 1, 2 and 4, this case sets the changed flag even on a default
                    // display.
                    AppState.getInstance().RefineChanges_Matches = 1;
                }
                // The sort key is appended after the refine parameters, e.g. base +
                // "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=" + dosham + "^SORT=" + key.
                sortUrl = UiUtils.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
                // Keeps SortActivity's selected sort in step with this list so both screens show
                // the same choice.
                SortActivity.sortByArray[0] = RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                AppState.getInstance().SortRefine_Matches = sortUrl;
                // A non-default sort alone counts as a change. The flag is cleared only when the
                // sort is default and REFINECHANGES is a single space; any other value leaves the
                // flag as it was.
                if (RefineNewActivity.sortRefineDataStore != null && RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] != RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_Matches = 1;
                } else if (RefineNewActivity.sortRefineDataStore != null && RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] == RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor] && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" "))
                    AppState.getInstance().RefineChanges_Matches = 0;
                break;
            }
            case 1:
                // Same as case 0, but the changed flag is raised only when the user acted, not on
                // a default display.
                if (RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase(String.valueOf(1))) {
                    returnUrl = UiUtils.newBuilderTwo(returnUrl, "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=").append(AppState.getInstance().Member_PP_Dosham).toString();
                    if (!isDefaultDisplay)
                        AppState.getInstance().RefineChanges_NewMatches = 1;
                }
                sortUrl = UiUtils.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
                SortActivity.sortByArray[1] = RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                AppState.getInstance().SortRefine_NewMatches = sortUrl;
                if (RefineNewActivity.sortRefineDataStore != null && RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] != RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_NewMatches = 1;
                } else if (RefineNewActivity.sortRefineDataStore != null && RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] == RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor] && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" "))
                    AppState.getInstance().RefineChanges_NewMatches = 0;
                break;
            // Same rules as case 1, applied to the NearYou state.
            case 2:
                if (RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase(String.valueOf(1))) {
                    returnUrl = UiUtils.newBuilderTwo(returnUrl, "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=").append(AppState.getInstance().Member_PP_Dosham).toString();
                    if (!isDefaultDisplay)
                        AppState.getInstance().RefineChanges_NearYou = 1;
                }
                sortUrl = UiUtils.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
                SortActivity.sortByArray[2] = RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                AppState.getInstance().SortRefine_NearYou = sortUrl;
                if (RefineNewActivity.sortRefineDataStore != null && RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] != RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_NearYou = 1;
                } else if (RefineNewActivity.sortRefineDataStore != null && RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] == RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor] && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" "))
                    AppState.getInstance().RefineChanges_NearYou = 0;
                break;
            // This list always sends "^REFINE=1" and never the extra dosham parameters, whatever
            // REFINECHANGES holds.
            case 3:
                returnUrl = UiUtils.concatStrings(returnUrl, "^REFINE=1");
                if (!isDefaultDisplay)
                    AppState.getInstance().RefineChanges_SearchNow = 1;
                sortUrl = UiUtils.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
                SortActivity.sortByArray[3] = RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                AppState.getInstance().SortRefine_SearchNow = sortUrl;
                // This case dereferences sortRefineDataStore without the null guard the other
                // cases use, so it expects the store to exist.
                if (RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] != RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_SearchNow = 1;
                } else if (RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] == RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor] && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" "))
                    AppState.getInstance().RefineChanges_SearchNow = 0;
                break;
            // Same rules as case 1, applied to the Premium state.
            case 4:
                if (RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase(String.valueOf(1))) {
                    returnUrl = UiUtils.newBuilderTwo(returnUrl, "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=").append(AppState.getInstance().Member_PP_Dosham).toString();
                    if (!isDefaultDisplay)
                        AppState.getInstance().RefineChanges_Premium = 1;
                }
                sortUrl = UiUtils.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
                SortActivity.sortByArray[4] = RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                AppState.getInstance().SortRefine_Premium = sortUrl;
                if (RefineNewActivity.sortRefineDataStore != null && RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] != RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_Premium = 1;
                } else if (RefineNewActivity.sortRefineDataStore.sortbydefaultval != null && RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor] == RefineNewActivity.sortRefineDataStore.sortbydefaultval[sortrefinefor] && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && RefineNewActivity.sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" "))
                    AppState.getInstance().RefineChanges_Premium = 0;
                break;
            default:
                sortUrl = returnUrl;
                break;
        }
        Intent intent = new Intent();
        intent.putExtra("RefineDone", true);
        // The URL goes back only when the user changed something. An empty URL, with RefineDone
        // still true, tells the caller to keep its current results.
        if (refine_user_changed == 1)
            intent.putExtra("URL", sortUrl);
        else
            intent.putExtra("URL", "");
        // The caller tells a refine result apart by request result code 1327.
        setResult(1327, intent);
        finish();
    }

    /**
     * Fills every filter label from the stored display strings for the current list. Long values
     * are cut at a fixed length and a read-more suffix is added.
     */
    private void setFeildVAlues() {
        try {
            religionfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayReligion[sortrefinefor]));
            martialstatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayMaritalStatus[sortrefinefor]));
            String value = sortRefineDataStore.displayMotherTongue[sortrefinefor];
            // Each field has its own cut-off: 50 for mother tongue and city, 55 for occupation, 60
            // for country, education, state and subcaste, and 65 for caste, star and employed-in.
            // For example, a 70-character caste shows its first 65 characters followed by the
            // read-more text.
            if (value != null && value.length() > 50)
                MotherTonguefilter.setText(Constants.fromAppHtml(value.substring(0, 50) + getResources().getString(R.string.refine_read_more)));
            else
                MotherTonguefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayMotherTongue[sortrefinefor]));

            value = sortRefineDataStore.displayCaste[sortrefinefor];
            if (value != null && value.length() > 65)
                castefilter.setText(Constants.fromAppHtml(value.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
            else
                castefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));

            value = sortRefineDataStore.displayCountry[sortrefinefor];
            if (value != null && value.length() > 60)
                countryfilter.setText(Constants.fromAppHtml(value.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
            else
                countryfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCountry[sortrefinefor]));

            value = sortRefineDataStore.displayEducation[sortrefinefor];
            if (value != null && value.length() > 60)
                educationfilter.setText(Constants.fromAppHtml(value.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
            else
                educationfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEducation[sortrefinefor]));

            value = sortRefineDataStore.displayOccupation[sortrefinefor];
            if (value != null && value.length() > 55)
                occupationfilter.setText(Constants.fromAppHtml(value.substring(0, 55) + getResources().getString(R.string.refine_read_more)));
            else
                occupationfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayOccupation[sortrefinefor]));

            value = sortRefineDataStore.displayStar[sortrefinefor];
            if (value != null && value.length() > 65)
                starfilter.setText(Constants.fromAppHtml(value.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
            else
                starfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayStar[sortrefinefor]));

            value = sortRefineDataStore.displayEmployedIn[sortrefinefor];
            if (value != null && value.length() > 65)
                EmpInFilter.setText(Constants.fromAppHtml(value.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
            else
                EmpInFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEmployedIn[sortrefinefor]));

            value = sortRefineDataStore.displayState[sortrefinefor];
            if (value != null && value.length() > 60)
                statefilter.setText(Constants.fromAppHtml(value.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
            else
                statefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayState[sortrefinefor]));

            incomeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayannualIncome[sortrefinefor]));
            Gothrafilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));
            value = sortRefineDataStore.displaySubcaste[sortrefinefor];
            if (value != null && value.length() > 60)
                subcastefilter.setText(Constants.fromAppHtml(value.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
            else
                subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
            value = sortRefineDataStore.displayCity[sortrefinefor];
            if (value != null && value.length() > 50)
                cityfilter.setText(Constants.fromAppHtml(value.substring(0, 50) + getResources().getString(R.string.refine_read_more)));
            else
                cityfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCity[sortrefinefor]));
            manglikfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDosham[sortrefinefor]));
            SugwddhaJadhagamfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor]));
            haveChildfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHaveChildren[sortrefinefor]));
            Citizenshipfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCitizen[sortrefinefor]));
        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackLog(e);
        }

    }

    /**
     * Rebuilds the caste display text from the selected religion, then shows or hides the subcaste
     * and gothra rows.
     */
    private void setcaste() {
        // A negative religion key means nothing is selected, and the caste text is left unchanged.
        if (RefineNewActivity.sortRefineDataStore.religionSelectedkey[sortrefinefor] >= 0) {
            // A religion key of 0 is looked up as 9 in the caste list.
            Set set = LocalData.DynamicCasteList(RefineNewActivity.sortRefineDataStore.religionSelectedkey[sortrefinefor] == 0 ? 9 : RefineNewActivity.sortRefineDataStore.religionSelectedkey[sortrefinefor],
                    new int[]{0}, getApplicationContext(), 0);
            sortRefineDataStore.displayCaste[sortrefinefor] = getvalueforkeys(set, RefineNewActivity.sortRefineDataStore.CASTELIST[sortrefinefor]);
        }
        // Visibility flags must be recomputed before they are read below, or the rows would
        // reflect the previous religion.
        checkSubCasteAndGothraVisi();
        if (RefineNewActivity.sortRefineDataStore.subcastevisibility[sortrefinefor]) {
            subcaste_layout.setVisibility(View.VISIBLE);
            // The subcaste value is filled only while its row is shown.
            setsubcastefiledValue();
        } else {
            subcaste_layout.setVisibility(View.GONE);
        }
        if (RefineNewActivity.sortRefineDataStore.gothravisibility[sortrefinefor])
            gothra_layout.setVisibility(View.VISIBLE);
        else
            gothra_layout.setVisibility(View.GONE);
    }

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
                                    sortRefineDataStore.displayEmployedIn[sortrefinefor] = sortRefineDataStore.displayEmployedIn[sortrefinefor] + str.value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayEmployedIn[sortrefinefor] = sortRefineDataStore.displayEmployedIn[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // checkValueChanged is used as "differs from the given baseline". The
                            // row counts as changed when it differs from the partner preference.
                            // In mode 3 it instead counts as changed when it differs from
                            // SearchFilterState.EMP_IN_LIST.
                            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(AppState.getInstance().Member_PP_employdIn, sortRefineDataStore.EmpInList[sortrefinefor])) {
                                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.EMP_IN_LIST, sortRefineDataStore.EmpInList[sortrefinefor])) {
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
                                    sortRefineDataStore.displayCitizen[sortrefinefor] = sortRefineDataStore.displayCitizen[sortrefinefor] + str.value.split("\\(")[0];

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
                                    sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] + str.value.split("\\(")[0];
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
                                    sortRefineDataStore.displayProfileType[sortrefinefor] = sortRefineDataStore.displayProfileType[sortrefinefor] + str.value.split("\\(")[0];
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
                                    sortRefineDataStore.displayResidentStatus[sortrefinefor] = sortRefineDataStore.displayResidentStatus[sortrefinefor] + str.value.split("\\(")[0];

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
                                        sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor] + str.value.split("\\(")[0];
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
                                    sortRefineDataStore.displaySpecialCase[sortrefinefor] = sortRefineDataStore.displaySpecialCase[sortrefinefor] + str.value.split("\\(")[0];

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
                                            sortRefineDataStore.displsyComplexion[sortrefinefor] + str.value.split("\\(")[0];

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
                                    sortRefineDataStore.displayBodyType[sortrefinefor] = sortRefineDataStore.displayBodyType[sortrefinefor] + str.value.split("\\(")[0];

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
                                    sortRefineDataStore.displayFamilyValue[sortrefinefor] = sortRefineDataStore.displayFamilyValue[sortrefinefor] + str.value.split("\\(")[0];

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
                                    sortRefineDataStore.displayFamilyType[sortrefinefor] = sortRefineDataStore.displayFamilyType[sortrefinefor] + str.value.split("\\(")[0].trim();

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
                                    sortRefineDataStore.displayFStatus[sortrefinefor] = sortRefineDataStore.displayFStatus[sortrefinefor] + str.value.split("\\(")[0];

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
                                    sortRefineDataStore.displayDontShowtatus[sortrefinefor] = sortRefineDataStore.displayDontShowtatus[sortrefinefor] + str.value;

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
                                    sortRefineDataStore.displayMotherTongue[sortrefinefor] = sortRefineDataStore.displayMotherTongue[sortrefinefor] + str.value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayMotherTongue[sortrefinefor] = sortRefineDataStore.displayMotherTongue[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }

                            // Mother tongue is compared with the partner preference outside mode
                            // 3, and with SearchFilterState.MOTHER_TONGUE_LIST in mode 3.
                            if (!(sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(AppState.getInstance().Member_PP_MotherTongue, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                                MotherTongue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Mother Tongue")) {
                                    sortRefineDataStore.RefineList.add("Mother Tongue");
                                }
                            } else {
                                if (sortrefinefor == 3 && !initialize_to_PP && checkValueChanged(SearchFilterState.MOTHER_TONGUE_LIST, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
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
                            // Gothra rests on the mother tongue too: its row follows the new one.
                            checkSubCasteAndGothraVisi();
                            gothra_layout.setVisibility(sortRefineDataStore.gothravisibility[sortrefinefor] ? VISIBLE : GONE);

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
                        String casteText = sortRefineDataStore.displayCaste[sortrefinefor];
                        if (casteText.length() > 65) {
                            String caste_Y = casteText.substring(0, 65);
                            castefilter.setText(fromAppHtml(caste_Y + getResources().getString(R.string.refine_read_more)));
                        } else {
                            castefilter.setText(fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));
                        }
                        castefilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);

                        // Called after caste is reset and before subcaste and gothra are rebuilt,
                        // so the visibility flags match the new caste.
                        checkSubCasteAndGothraVisi();
                        subcaste_layout.setVisibility(sortRefineDataStore.subcastevisibility[sortrefinefor] ? VISIBLE : GONE);
                        gothra_layout.setVisibility(sortRefineDataStore.gothravisibility[sortrefinefor] ? VISIBLE : GONE);

                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<>();
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
                        sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
                        String subcasteText = sortRefineDataStore.displaySubcaste[sortrefinefor];
                        if (subcasteText.length() > 60) {
                            String subcaste_Y = subcasteText.substring(0, 60);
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
                                    sortRefineDataStore.displayCaste[sortrefinefor] = sortRefineDataStore.displayCaste[sortrefinefor] + str.value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayCaste[sortrefinefor] = sortRefineDataStore.displayCaste[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }
                            }
                            // Caste is compared with the partner preference outside mode 3, and
                            // with SearchFilterState.CASTE_LIST in mode 3.
                            if (!(sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(AppState.getInstance().Member_PP_Caste, sortRefineDataStore.CASTELIST[sortrefinefor])) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                Castetxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                if(sortRefineDataStore.RefineList != null && !sortRefineDataStore.RefineList.contains("Caste"))
                                {
                                    sortRefineDataStore.RefineList.add("Caste");
                                }
                            } else {
                                if((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.CASTE_LIST, sortRefineDataStore.CASTELIST[sortrefinefor]))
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
                            String subcasteText = sortRefineDataStore.displaySubcaste[sortrefinefor];

                            if (subcasteText.length() > 60) {
                                String subcaste_Y = subcasteText.substring(0, 60);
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
                            Gothrafilter.setText(fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));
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
                                    sortRefineDataStore.displayStar[sortrefinefor] = sortRefineDataStore.displayStar[sortrefinefor] + str.value.split("\\(")[0];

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
                                if((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.STAR_LIST, sortRefineDataStore.STARLIST[sortrefinefor]))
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
                                    sortRefineDataStore.displayMaritalStatus[sortrefinefor] = sortRefineDataStore.displayMaritalStatus[sortrefinefor] + str.value.split("\\(")[0];

                                    if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
                                        sortRefineDataStore.displayMaritalStatus[sortrefinefor] = sortRefineDataStore.displayMaritalStatus[sortrefinefor] + ", ";
                                    }
                                    i++;
                                }

                                if (sortrefinefor == 3 && !initialize_to_PP) {
                                    if (sortrefinefor == 3) {
                                        if (SearchFilterState.MARITAL_STATUS_LIST.size() == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                                            for (int anInt : SearchFilterState.MARITAL_STATUS_LIST) {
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
                                // keys, then passed through fromAppHtml and back to a string, less
                                // the count each row shows.
                                sortRefineDataStore.displaySubcaste[sortrefinefor] = String.valueOf(Constants.fromAppHtml(Constants.FindSubcasteValuesinArray(sortRefineDataStore.ReceiveCommonResult, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor]))).replaceAll("\\(\\d+\\)", "");

                            }

                            String subcasteText = sortRefineDataStore.displaySubcaste[sortrefinefor];
                            if (subcasteText.length() > 60) {
                                String subcaste_Y = subcasteText.substring(0, 60);
                                subcastefilter.setText(fromAppHtml(subcaste_Y + getResources().getString(R.string.refine_read_more)));
                            } else {
                                subcastefilter.setText(fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
                            }
                            // The rows picked, which makeSearchFacting needs to send SUBCASTE.
                            sortRefineDataStore.SelectedSubcasteArraylist[sortrefinefor] = new ArrayList<>(sortRefineDataStore.ReceiveCommonResult);

                            sortRefineDataStore.ReceiveCommonResult.clear();

                            // Outside mode 3, a single key 0 ("any") is unchanged and every other
                            // selection counts as a change. In mode 3 the list is compared with
                            // SearchFilterState.SUBCASTE_LIST.
                            if ((sortrefinefor == 3  && !initialize_to_PP) || (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].size() == 1 && sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].get(0) == 0)) {
                                if ((sortrefinefor == 3  && !initialize_to_PP) && (checkValueChanged(SearchFilterState.SUBCASTE_LIST, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor]))) {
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

                                    sortRefineDataStore.displayCountry[sortrefinefor] = sortRefineDataStore.displayCountry[sortrefinefor] + str.value.split("\\(")[0];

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
                                    if((sortrefinefor == 3 && !initialize_to_PP) && (checkValueChanged(SearchFilterState.COUNTRY_LIST, sortRefineDataStore.COUNTRYLIST[sortrefinefor]))) {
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
                                    sortRefineDataStore.displayState[sortrefinefor] = sortRefineDataStore.displayState[sortrefinefor] + str.value.split("\\(")[0];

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
                                    if((sortrefinefor == 3 && !initialize_to_PP) && (checkValueChanged(SearchFilterState.STATE_LIST, sortRefineDataStore.STATELIST[sortrefinefor]))) {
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
                                    sortRefineDataStore.displayEducation[sortrefinefor] = sortRefineDataStore.displayEducation[sortrefinefor] + str.value.split("\\(")[0];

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
                                    if((sortrefinefor == 3 && !initialize_to_PP) && (checkValueChanged(SearchFilterState.EDUCATION_LIST, sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) && !sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase(""))) {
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
                                    if((sortrefinefor == 3 && !initialize_to_PP) && (checkValueChanged(SearchFilterState.EDUCATION_ID_LIST, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) && !sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase(""))) {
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
                                    sortRefineDataStore.displayOccupation[sortrefinefor] = sortRefineDataStore.displayOccupation[sortrefinefor] + str.value.split("\\(")[0];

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
                                if((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.OCCUPATION_LIST, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor]))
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
                                    sortRefineDataStore.displayGothra[sortrefinefor] = sortRefineDataStore.displayGothra[sortrefinefor] + str.value.split("\\(")[0];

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
                                if ((sortrefinefor == 3 && !initialize_to_PP) && checkValueChanged(SearchFilterState.GOTHRA_LIST, sortRefineDataStore.GOTHRALIST[sortrefinefor])) {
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
                                    sortRefineDataStore.displayCity[sortrefinefor] = sortRefineDataStore.displayCity[sortrefinefor] + str.value.split("\\(")[0];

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

    /**
     * Rebuilds every display string from the stored id lists for the current search type. It must
     * run after the id lists change, or the summaries will show old values.
     */
    private void setvalues(){

        setmothertongue();
        setcaste();

        Set country = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);
        sortRefineDataStore.displayCountry[sortrefinefor] = getvalue(country, sortRefineDataStore.COUNTRYLIST[sortrefinefor]);

        Set education = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
        sortRefineDataStore.displayEducation[sortrefinefor] = getvalue(education, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]);

        Set occdetail = LocalData.getDynamicArray(getApplicationContext(), 12, null, false);
        sortRefineDataStore.displayOccupation[sortrefinefor] = getvalue(occdetail, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor]);

        Set starlist = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        sortRefineDataStore.displayStar[sortrefinefor] = getvalueforkeys(starlist, sortRefineDataStore.STARLIST[sortrefinefor]);
        // Star key 99 has no entry in the star table, so its label is appended by hand after the
        // looked-up names.
        if(sortRefineDataStore.STARLIST[sortrefinefor].contains(99)) {
            StringBuilder builder = new StringBuilder();
            sortRefineDataStore.displayStar[sortrefinefor] = UiUtils.appendTwoStrings(builder, sortRefineDataStore.displayStar[sortrefinefor],"Not Specified");
        }

        // Employed-in keys come from positions in the array, except two entries that get fixed
        // keys. For example, "Self Employed" at index 2 gets key "6", not "2", so the keys can
        // match the codes stored in EmpInList.
        String[] empin = getResources().getStringArray(R.array.edit_occupation_catagory);
        // LinkedHashMap keeps the array order, so the display text lists the entries in resource
        // order. A fixed key that collides with a position key is overwritten by whichever entry
        // comes later.
        LinkedHashMap empInMap = new LinkedHashMap();
        for (int i = 0; i < empin.length; i++) {
            if (empin[i].equalsIgnoreCase("Self Employed")) {
                empInMap.put("6", empin[i]);
            }else if (empin[i].equalsIgnoreCase("Not Working")){
                empInMap.put("5", empin[i]);
            }else {
                empInMap.put("" + i, empin[i]);
            }
        }
        Set empinentryset = empInMap.entrySet();
        sortRefineDataStore.displayEmployedIn[sortrefinefor] = getvalueforkeys(empinentryset, sortRefineDataStore.EmpInList[sortrefinefor]);

        String stateValue = "";
        // A state list that is empty, or that holds only the single key 0, shows "any". Any other
        // list is matched against the state tables of the selected countries.
        if(sortRefineDataStore.STATELIST[sortrefinefor].size() != 0 && !(sortRefineDataStore.STATELIST[sortrefinefor].size() == 1 && sortRefineDataStore.STATELIST[sortrefinefor].get(0) == 0)){
            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)) {
                String countrycode = Integer.toString(98);
                Set statelist = LocalData.getDynamicArray(getApplicationContext(), 7, countrycode, false);
                stateValue = getvalueforkeys(statelist, sortRefineDataStore.STATELIST[sortrefinefor]);
            }
            // Country 98 and country 222 each have their own state table. When both are selected,
            // their names are joined with a comma, and the country 98 names come first.
            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222)) {
                String count = Integer.toString(222);
                Set Canadastates = LocalData.getDynamicArray(getApplicationContext(), 7, count, false);
                // The comma goes in only when names from the first table are already there. This
                // stops a leading separator when only country 222 is selected.
                if (!stateValue.isEmpty()) {
                    stateValue = UiUtils.concatStrings(stateValue,",");
                }
                stateValue = UiUtils.newBuilderFrom(stateValue).append(getvalueforkeys(Canadastates, sortRefineDataStore.STATELIST[sortrefinefor])).toString();
            }
        }else{
            stateValue = getResources().getString(R.string.any);
        }
        sortRefineDataStore.displayState[sortrefinefor] = stateValue;
        // Citizenship values use the same country table loaded for the country filter above.
        sortRefineDataStore.displayCitizen[sortrefinefor] = getvalue(country,sortRefineDataStore.CitizenList[sortrefinefor]);
    }

    /**
     * Updates the four sort rows for the tapped row, from 1 to 4. The stored SORTVAL changes which
     * option each of the first three rows stands for, so the same row number maps to different
     * sort keys.
     */
    private void sortorderdisplay(int clicktor){
        try{
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            // a stored sort value of 2 lists last login first; otherwise relevance comes first
            int sortval = (int) preferenceHelper.getValueOrDefault("SORTVAL", 1);
            // When SORTVAL is 2, row 1 is last login (key 2). Otherwise row 1 is relevance (key
            // 1). Search_SortOrder is set only for rows 1 and 2. Rows 3 and 4 leave it unchanged.
            if (clicktor == 1) {
                if (sortval == 2) {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 2;
                    AppState.getInstance().Search_SortOrder = 1;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_ena));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                } else {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 1;
                    AppState.getInstance().Search_SortOrder = 2;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_ena));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                }
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));
            } else if (clicktor == 2) {
                if (sortval == 2) {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 3;
                    AppState.getInstance().Search_SortOrder = 2;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_ena));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                } else {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 2;
                    AppState.getInstance().Search_SortOrder = 1;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_ena));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                }
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));
            } else if (clicktor == 3) {
                if (sortval == 2) {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 1;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_ena));
                } else {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 3;
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_ena));
                }
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));
            } else if (clicktor == 4) {
                if (sortval == 2) {
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                } else {
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                }
                sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 4;
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_ena));
            }
            // The labels must follow the same SORTVAL-based order as the icons above, or the text
            // and the highlighted row will not match.
            if (sortval == 2) {
                sortorder_txt_one.setText(getResources().getString(R.string.last_login));
                sortorder_txt_two.setText(getResources().getString(R.string.date_created_refine));
                sortorder_txt_three.setText(getResources().getString(R.string.relevance_refine));
            } else {
                sortorder_txt_one.setText(getResources().getString(R.string.relevance_refine));
                sortorder_txt_two.setText(getResources().getString(R.string.last_login));
                sortorder_txt_three.setText(getResources().getString(R.string.date_created_refine));
            }
            sortorder_txt_four.setText(getResources().getString(R.string.latest_photos_refine));
        }catch (Exception e){
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void doneselected(){
        // Closes the multi-select side panel before refreshing the displayed values.
        refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel,true);
        setvalueafterselect();
    }

    @Override
    public void emptySpinnerselected(){
        refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel,true);
    }

    @Override
    public void emptyselected(){
        Config.getInstance().hideSoftKeyboard(this);
        refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel,true);
    }

    /**
     * Single-choice picks replace any earlier value, which is why each list is cleared before the
     * new value is added. Each refinenewloadtyp case writes to its own list.
     */
    @Override
    public void getUserSelectedVal(ArrayClass selectedVal) {
        switch (refinenewloadtyp){
            case 31:
                SortRefineDataStore.ReligionArraylist[sortrefinefor].clear();
                SortRefineDataStore.ReligionArraylist[sortrefinefor].add(selectedVal);
                // RefineReligion keeps the picked religion key for later lookups that depend on
                // religion.
                RefineReligion = 0;
                RefineReligion = selectedVal.getKey();
                break;
            case 41:
                SortRefineDataStore.SelectedHaveChildren[sortrefinefor].clear();
                SortRefineDataStore.SelectedHaveChildren[sortrefinefor].add(selectedVal);
                break;
            case 44:
                SortRefineDataStore.SelectedDosham[sortrefinefor].clear();
                SortRefineDataStore.SelectedDosham[sortrefinefor].add(selectedVal);
                break;
            case 45:
                SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].clear();
                SortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].add(selectedVal);
                break;
        }
        // Load type 26 stores the pick in the profile-created list as well, on top of any case
        // matched above.
        if(AppState.getInstance().loadType == 26){
            sortRefineDataStore.Pcreatearray[sortrefinefor].clear();
            sortRefineDataStore.Pcreatearray[sortrefinefor].add(selectedVal);
        }
        refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel,true);
        setvalueafterselect();
    }

    /**
     * When a refine is pending, pressing back applies it through the done action. Otherwise the
     * shared store is replaced, which drops unsaved choices for every search type.
     */
    @Override
    public void onBackPressed() {
        if(refine_applied){
            actionDone.performClick();
        }else{
            sortRefineDataStore = new SortRefineDataStore();
        }
        super.onBackPressed();
        // Uses a slide-down exit in place of the default transition.
        overridePendingTransition(0, R.anim.slide_down);
    }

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
                    // state is kept. Coming back to it from the sort the list has is a change to apply.
                    if (sortby_tmp_key != sortRefineDataStore.sortbySelectedkey[sortrefinefor]) {
                        refine_user_changed = 1;
                        actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                    } else if (!is_sort_by_lastlogin) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refine_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        /*slide the screen in from below*/
        overridePendingTransition(R.anim.slide_up, 0);

        if (getIntent() != null) {
            mApiRequestType = getIntent().getIntExtra("ApiRequestType", 0);
        }

        /*CHECK ACTIVITY REFINE FROM*/
        if (getIntent().getBooleanExtra("SearchResultActivity", false)) {
            sortrefinefor = 3;
        } else {
            int tab_selected = HomeScreen.tab_selected;
            if (tab_selected == 0 || tab_selected == 1) {
                sortrefinefor = tab_selected;
            } else if (tab_selected == 7) {
                sortrefinefor = 2;
            } else if (tab_selected == 2) {
                sortrefinefor = 4;
            }
        }

        /*set when opened from a city notification*/
        initialize_to_PP = getIntent().getBooleanExtra("FromCityNotification", false);

        try {
            // The stored sort/refine state is dropped and the partner preferences reloaded when
            // app state needs a refresh, physical status is unset, or search results are opened
            // with no refine applied.
            if (Search_Fragment.checkAppstatevalue() || AppState.getInstance().Member_PP_PhysicalStatus == null || (sortrefinefor == 3 && !refine_applied)) {
                sortRefineDataStore = null;
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }
            // For the home tabs, any unapplied edits are discarded by reloading the saved partner
            // preferences each time the screen opens.
            if (sortrefinefor != 3 && !refine_applied) {
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }
            height_list_map = Constants.getEditProfileHeightArr();
        } catch (Exception e) {
            e.printStackTrace();
        }

        comm_progressBar = (LinearLayout) findViewById(R.id.refine_progressBar);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        actionlayout = (RelativeLayout) findViewById(R.id.actionlayout);

        // The form stays hidden behind the progress bar until the delayed setup runs.
        scrollView.setVisibility(View.GONE);
        actionlayout.setVisibility(View.GONE);
        comm_progressBar.setVisibility(View.VISIBLE);

        // Setup waits 300 ms, letting the slide-up animation start before the heavy view work.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initialiazationofVariable();
            }
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key event counts, so holding back does not close several layers at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            /*check drawer layout open or close*/
            if (refinefilter_drawer_layout != null && right_menu_frame_multisel != null && refinefilter_drawer_layout.isDrawerOpen(right_menu_frame_multisel)) {
                refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel, true);
                return false;
            } else {
                if (!refine_applied) {
                    // An unapplied refine clears this source's change entry before leaving. This
                    // assumes sortRefineDataStore is set by this point.
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                }
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiveResult(int requestType, Response response, String resultString) {

    }

    @Override
    public void onReceiveError(int requestType, String error) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
