package com.seldenor.view.contactfilters

import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.ExceptionTrack
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.payment.SearchFilterState
import java.util.ArrayList
import java.util.Observer

class ContactFilterNew : AppCompatActivity(), Observer, LifecycleOwner,
    ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {

    private var selectedEducationsList: ArrayList<Int> = arrayListOf()
    private lateinit var subcasteArrayList: ArrayList<ChkBoxArrayClass>
    private lateinit var exe_track: ExceptionTrack

    // Returns true when the current selections differ from the saved contact filter.
    fun isvalueChagnged(): Boolean {
        // Only ever set to true below, never reset, so the checks can run in any order. If an
        // exception cuts the run short, whatever was found before it is returned.
        var isvalueChagnged = false
        // Each check indexes [0] without a size test. An empty list, or an uninitialized
        // subcasteArrayList, throws into the catch below rather than crashing.
        try {
            var height_max = selectedFilterparser.CONTACTFILTER.PPSTARTINCHFEET
            var height_min = selectedFilterparser.CONTACTFILTER.PPENDINCHFEET
            val sub_caste = ArrayList<String>()

            // A saved value of 0 is replaced with 7 before comparing against the current height
            // range.
            if (selectedFilterparser.CONTACTFILTER.PPSTARTINCHFEET == 0)
                height_max = 7

            // A saved value of 0 is replaced with 37 before comparing against the current height
            // range.
            if (selectedFilterparser.CONTACTFILTER.PPENDINCHFEET == 0)
                height_min = 37

            // This changes the shared CITY_ARR itself. A list holding -1 becomes [0], so the city
            // check further down treats it as unselected.
            if (SearchFilterState.CITY_ARR != null && SearchFilterState.CITY_ARR.contains(-1)) {
                SearchFilterState.CITY_ARR.clear()
                SearchFilterState.CITY_ARR.add(0)
            }

            // The same normalisation as for cities. When -1 is present, sub_caste stays empty and
            // the subcaste check below is skipped.
            if (SearchFilterState.SUBCASTEARR != null && SearchFilterState.SUBCASTEARR.contains(-1)) {
                SearchFilterState.SUBCASTEARR.clear()
                SearchFilterState.SUBCASTEARR.add(0)
            } else {
                 sub_caste.addAll(convertStringtoArray(getSubcasteValue(subcasteArrayList, SearchFilterState.SUBCASTEARR)))
            }

            // Counts as changed when the current age span is narrower than the saved one. For
            // example, saved 21-30 (span 9) against current 25-30 (span 5) gives true. Height
            // counts when the current range lies outside the saved, defaulted bounds.
            if(selectedFilterparser.CONTACTFILTER.AGE.TO - selectedFilterparser.CONTACTFILTER.AGE.FROM > SearchFilterState.AGE_TO - SearchFilterState.AGE_FROM
                || height_max < SearchFilterState.HEIGHT_FROM ||height_min > SearchFilterState.HEIGHT_TO
            ) {
                isvalueChagnged = true
            }
            // Only a narrowed income range counts. Widening it in either direction does not set
            // the flag.
            if(selectedFilterparser.CONTACTFILTER.INCOME.FROM < SearchFilterState.INCOME_FROM || selectedFilterparser.CONTACTFILTER.INCOME.TO > SearchFilterState.INCOME_TO) {
                isvalueChagnged = true
            }
            // A first element of 0 means nothing is selected, so the education check is skipped.
            if(selectedEducationsList.size > 0 && selectedEducationsList[0] != 0) {
                // A saved "0" means no restriction, so any concrete selection counts as a change.
                // A different list counts only when it has no more entries than the saved one.
                // Adding entries beyond the saved count is therefore not reported.
                if(selectedFilterparser.CONTACTFILTER.EDUCATIONID[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.EDUCATIONID != convertIntArraytoStringArray(selectedEducationsList) && selectedEducationsList.size <= selectedFilterparser.CONTACTFILTER.EDUCATIONID.size)) {
                    isvalueChagnged = true
                }
            }
            // Unlike the other lists, marital status has no size condition. Any difference from
            // the saved list counts.
            if(SearchFilterState.FilterMarital[0] != 0
                && (selectedFilterparser.CONTACTFILTER.MARITALSTATUS != convertIntArraytoStringArray(SearchFilterState.FilterMarital))) {
                isvalueChagnged = true
            }
            // The remaining list checks follow the education pattern. A current [0] of 0 skips the
            // check, a saved "0" always counts, and otherwise a differing list counts only if it
            // is not longer than the saved one.
            if(SearchFilterState.FilterRELIGION[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.RELIGION[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.RELIGION != convertIntArraytoStringArray(SearchFilterState.FilterRELIGION) && SearchFilterState.FilterRELIGION.size <= selectedFilterparser.CONTACTFILTER.RELIGION.size)) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.MOTHERTONGUE[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.MOTHERTONGUE[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.MOTHERTONGUE != convertIntArraytoStringArray(SearchFilterState.MOTHERTONGUE) && SearchFilterState.MOTHERTONGUE.size <= selectedFilterparser.CONTACTFILTER.MOTHERTONGUE.size)) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.COUNTRY[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.COUNTRY[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.COUNTRY != convertIntArraytoStringArray(SearchFilterState.COUNTRY) && SearchFilterState.COUNTRY.size <= selectedFilterparser.CONTACTFILTER.COUNTRY.size)) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.CASTE[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.CASTE[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.CASTE != convertIntArraytoStringArray(SearchFilterState.CASTE) && SearchFilterState.CASTE.size <= selectedFilterparser.CONTACTFILTER.CASTE.size)) {
                    isvalueChagnged = true
                }
            }
            // sub_caste holds strings from getSubcasteValue, so it is compared with MATCHSUBCASTE
            // directly, without conversion.
            if(sub_caste.size > 0 && sub_caste[0] != "0"
                && ((selectedFilterparser.CONTACTFILTER.MATCHSUBCASTE[0] == "0"
                        && sub_caste[0] != "0") || (selectedFilterparser.CONTACTFILTER.MATCHSUBCASTE != sub_caste
                        && sub_caste.size <= selectedFilterparser.CONTACTFILTER.MATCHSUBCASTE.size))) {
                isvalueChagnged = true
            }
            if(SearchFilterState.STAR_ARR[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.STARID[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.STARID != convertIntArraytoStringArray(SearchFilterState.STAR_ARR) && SearchFilterState.STAR_ARR.size <= selectedFilterparser.CONTACTFILTER.STARID.size)) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.DOSHAM[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.MANGLIK[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.MANGLIK != convertIntArraytoStringArray(SearchFilterState.DOSHAM) && SearchFilterState.DOSHAM.size <= selectedFilterparser.CONTACTFILTER.MANGLIK.size )) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.OCCUPATION_ARR[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.OCCUPATIONSELECTED[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.OCCUPATIONSELECTED != convertIntArraytoStringArray(SearchFilterState.OCCUPATION_ARR) && SearchFilterState.OCCUPATION_ARR.size <= selectedFilterparser.CONTACTFILTER.OCCUPATIONSELECTED.size)) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.EATING[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.EATINGHABITS[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.EATINGHABITS != convertIntArraytoStringArray(SearchFilterState.EATING) && SearchFilterState.EATING.size <= selectedFilterparser.CONTACTFILTER.EATINGHABITS.size)) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.DRINKING[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.DRINKINGHABITS[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.DRINKINGHABITS != convertIntArraytoStringArray(SearchFilterState.DRINKING) && SearchFilterState.DRINKING.size <= selectedFilterparser.CONTACTFILTER.DRINKINGHABITS.size)) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.SMOKING[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.SMOKINGHABITS[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.SMOKINGHABITS != convertIntArraytoStringArray(SearchFilterState.SMOKING) && SearchFilterState.SMOKING.size <= selectedFilterparser.CONTACTFILTER.SMOKINGHABITS.size)) {
                    isvalueChagnged = true
                }
            }
            if(SearchFilterState.PHYSICALSTATUS[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.PHYSICALSTATUSS[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.PHYSICALSTATUSS != convertIntArraytoStringArray(SearchFilterState.PHYSICALSTATUS) && SearchFilterState.PHYSICALSTATUS.size <= selectedFilterparser.CONTACTFILTER.PHYSICALSTATUSS.size)) {
                    isvalueChagnged = true
                }
            }

            // US states are considered only while COUNTRY contains 222. Otherwise a leftover
            // USSTATE selection is ignored.
            if(SearchFilterState.COUNTRY.contains(222) && SearchFilterState.USSTATE!=null
                && SearchFilterState.USSTATE.size > 0
                && SearchFilterState.USSTATE[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.USSTATES[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.USSTATES != convertIntArraytoStringArray(SearchFilterState.USSTATE) &&  SearchFilterState.USSTATE.size <= selectedFilterparser.CONTACTFILTER.USSTATES.size)) {
                    isvalueChagnged = true
                }
            }

            // Indian states are considered only while COUNTRY contains 98.
            if(SearchFilterState.COUNTRY.contains(98) && SearchFilterState.STATE!=null
                && SearchFilterState.STATE.size > 0
                && SearchFilterState.STATE[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.INDIANSTATES[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.INDIANSTATES != convertIntArraytoStringArray(SearchFilterState.STATE) && SearchFilterState.STATE.size <= selectedFilterparser.CONTACTFILTER.INDIANSTATES.size)) {
                    isvalueChagnged = true
                }
            }

            // After the -1 normalisation above, a list reset to [0] is skipped here.
            if(SearchFilterState.CITY_ARR!=null
                && SearchFilterState.CITY_ARR.size > 0
                && SearchFilterState.CITY_ARR[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.INDIANCITY[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.INDIANCITY != convertIntArraytoStringArray(SearchFilterState.CITY_ARR) && SearchFilterState.CITY_ARR.size <= selectedFilterparser.CONTACTFILTER.INDIANCITY.size)) {
                    isvalueChagnged = true
                }
            }

            // This list and the ones below are null-checked and size-checked before indexing,
            // unlike the checks above.
            if(SearchFilterState.CITIZENSHIP_ARR!=null
                && SearchFilterState.CITIZENSHIP_ARR.size > 0
                && SearchFilterState.CITIZENSHIP_ARR[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.CITIZENSHIP[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.CITIZENSHIP != convertIntArraytoStringArray(SearchFilterState.CITIZENSHIP_ARR) && SearchFilterState.CITIZENSHIP_ARR.size <= selectedFilterparser.CONTACTFILTER.CITIZENSHIP.size)) {
                    isvalueChagnged = true
                }
            }

            if(SearchFilterState.EMPLOYEDIN_ARR!=null
                && SearchFilterState.EMPLOYEDIN_ARR.size > 0
                && SearchFilterState.EMPLOYEDIN_ARR[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.MATCHEMPLOYEDID[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.MATCHEMPLOYEDID != convertIntArraytoStringArray(SearchFilterState.EMPLOYEDIN_ARR) && SearchFilterState.EMPLOYEDIN_ARR.size <= selectedFilterparser.CONTACTFILTER.MATCHEMPLOYEDID.size)) {
                    isvalueChagnged = true
                }
            }

            if(SearchFilterState.ANCESTRIAL_ARR!=null
                && SearchFilterState.ANCESTRIAL_ARR.size > 0
                && SearchFilterState.ANCESTRIAL_ARR[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.ANCESTRAL[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.ANCESTRAL != convertIntArraytoStringArray(SearchFilterState.ANCESTRIAL_ARR) && SearchFilterState.ANCESTRIAL_ARR.size <= selectedFilterparser.CONTACTFILTER.ANCESTRAL.size)) {
                    isvalueChagnged = true
                }
            }
        } catch (e: Exception) {
            // A failure is logged and not rethrown. The caller then gets the flag as it stood when
            // the exception occurred.
            exe_track.TrackLog(e)
        }
        return isvalueChagnged
    }
}
