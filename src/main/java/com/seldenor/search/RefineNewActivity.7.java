package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;

import app.payment.SearchFilterState;
import app.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Refine screen for one search mode. Every per-search value lives in the static
 * sortRefineDataStore arrays at index sortrefinefor, so one instance only ever reads and writes
 * its own slot, while the data itself outlives the activity.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {
    public static SortRefineDataStore sortRefineDataStore;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private TextView PhysicalStatusfilter;
    private ImageView sortorder_img_four, sortorder_img_one, sortorder_img_three, sortorder_img_two;
    private TextView sortorder_txt_four, sortorder_txt_one, sortorder_txt_three, sortorder_txt_two;

    private ArrayList<ArrayClass> incomeList;

    private int sortrefinefor;


    private boolean initialize_to_PP;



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
    private void loadIncomeList(){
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



}
