package com.seldenor.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.ResultCallback;
import app.core.util.common.AppHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import java.util.Set;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback,SearchSelectList.SearchListInterface {
    private TextView religionfilter, martialstatusfilter, incomeFilter, manglikfilter, MotherTonguefilter, castefilter, Gothrafilter, SugwddhaJadhagamfilter, subcastefilter;
    private TextView Citizenshipfilter, countryfilter, cityfilter, educationfilter, occupationfilter, starfilter, haveChildfilter, EmpInFilter, statefilter;
    private LinearLayout subcaste_layout, gothra_layout;
    private int sortrefinefor;

    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public static SortRefineDataStore sortRefineDataStore;
    private int refine_user_changed = 0;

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
        returnUrl = AppHelper.concatThreeStrings(returnUrl, "^EXCLUDEOCCUPATIONIDS=", (String) AppHelper.getFromNewMap("EXCLUDEOCCUPATIONIDS", ""));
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
                    returnUrl = AppHelper.newBuilderTwo(returnUrl, "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=").append(AppState.getInstance().Member_PP_Dosham).toString();
                    // Unlike cases 1, 2 and 4, this case sets the changed flag even on a default
                    // display.
                    AppState.getInstance().RefineChanges_Matches = 1;
                }
                // The sort key is appended after the refine parameters, e.g. base +
                // "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=" + dosham + "^SORT=" + key.
                sortUrl = AppHelper.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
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
                    returnUrl = AppHelper.newBuilderTwo(returnUrl, "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=").append(AppState.getInstance().Member_PP_Dosham).toString();
                    if (!isDefaultDisplay)
                        AppState.getInstance().RefineChanges_NewMatches = 1;
                }
                sortUrl = AppHelper.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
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
                    returnUrl = AppHelper.newBuilderTwo(returnUrl, "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=").append(AppState.getInstance().Member_PP_Dosham).toString();
                    if (!isDefaultDisplay)
                        AppState.getInstance().RefineChanges_NearYou = 1;
                }
                sortUrl = AppHelper.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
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
                returnUrl = AppHelper.concatStrings(returnUrl, "^REFINE=1");
                if (!isDefaultDisplay)
                    AppState.getInstance().RefineChanges_SearchNow = 1;
                sortUrl = AppHelper.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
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
                    returnUrl = AppHelper.newBuilderTwo(returnUrl, "^REFINE=1^EXTRAPARAM=1^MEMPPDOSHAM=").append(AppState.getInstance().Member_PP_Dosham).toString();
                    if (!isDefaultDisplay)
                        AppState.getInstance().RefineChanges_Premium = 1;
                }
                sortUrl = AppHelper.newBuilderTwo(returnUrl, "^SORT=").append(RefineNewActivity.sortRefineDataStore.sortbySelectedkey[sortrefinefor]).toString();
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
}
