package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.params.ApiUrlBuilder;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {

	/**
	 * Static and shared by every instance. Each array field is indexed by sortrefinefor.
	 */
	public static SortRefineDataStore sortRefineDataStore;

	/**
	 * Index of the search slot being refined. It selects the element read from every per-slot
	 * array and is also sent as a parameter.
	 */
	private int sortrefinefor;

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

}
