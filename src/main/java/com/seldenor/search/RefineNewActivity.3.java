package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, android.widget.CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface
{

    public static SortRefineDataStore sortRefineDataStore;

    private int sortrefinefor;
    private boolean initialize_to_PP;
    private boolean Physical_status_changed = false;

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
}
