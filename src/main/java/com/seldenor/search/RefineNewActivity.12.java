package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.network.ResultCallback;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Refine screen for search results. Every filter and sort choice is stored in the shared static
 * sortRefineDataStore at index sortrefinefor, so each search type keeps its own refine state.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {

    public static SortRefineDataStore sortRefineDataStore;
    private  ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private int RefineReligion = 0;
    private TextView actionDone;
    private ImageView sortorder_img_one,sortorder_img_two,sortorder_img_three,sortorder_img_four;
    private TextView sortorder_txt_one,sortorder_txt_two,sortorder_txt_three,sortorder_txt_four;
    private DrawerLayout refinefilter_drawer_layout;
    private FrameLayout right_menu_frame_multisel;
    public static boolean refine_applied =false;
    private int sortrefinefor,refinenewloadtyp;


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
}
