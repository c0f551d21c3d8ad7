/*
 * Edits and saves the member's contact filter: one of two radio options and, for the second, a set
 * of match criteria such as age, height, religion, caste, subcaste, gothra, mother tongue,
 * country, states, city, education, occupation, income and habits. The activity is an Observer of
 * ContactFilterNewViewModel, and update() receives both clicked Views and CommonResult server
 * replies. The SELECTCONTACTFILTER reply copies the saved filter into the shared SearchFilterState
 * id lists and writes each row's label. A row tap builds a ChkBoxArrayClass list from
 * SearchFilterState, puts an adapter and a loadType code into AppState and opens a fragment in the
 * right drawer; loadRightMenu(2) then hands the pick in SearchFilterState.selectedItems to
 * storeValueFromMultipleFilterList, which switches on that loadType. Back compares the picks with
 * the loaded filter and sends updateFilter, sometimes after a confirmation dialog.
 */
package com.seldenor.view.contactfilters

import android.view.View
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ArrayClass
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.ConstantsNew
import com.seldenor.common.EducationFilterDAO
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GATrackDAO
import com.seldenor.databinding.ActivityContactfilterNewBinding
import com.seldenor.model.api.entity.ContactFilterParserNew
import com.seldenor.model.api.entity.SingleLoginParser
import com.seldenor.registration.LocalData
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.model.CasteClusterParser
import app.payment.SearchFilterState
import java.util.Collections
import java.util.Comparator
import java.util.Observer
import java.util.TreeSet
import java.util.Locale
import androidx.lifecycle.LifecycleObserver
import android.util.Log
import com.seldenor.common.Constants
import com.seldenor.editprof.EditPPReligiousFrag
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import globals.GlobalV
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.seldenor.common.AnalyticsManager
import app.prefs.PreferenceHelper
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.seldenor.BmAppstate
import com.seldenor.common.Config
import com.seldenor.search.MultiSearchSelectList
import com.seldenor.view.webapps.WebAppsActivity
import app.dialog.SplitTextSpan
import org.json.JSONException
import org.json.JSONObject
import android.view.KeyEvent
import android.widget.RelativeLayout
import android.widget.Toast
import com.seldenor.ListAdapter
import com.seldenor.MultiSelectListAdapter
import com.seldenor.common.RequestTypeNew
import com.seldenor.editprof.EducationFilterActivity
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.search.RefineAnnualFragment
import java.util.Observable
import app.network.ApiClient
import app.model.GenericResponse
import parser.RegistrationSecondParser
import request.SearchFormReq

/**
 * Implements java.util.Observer for the view model's notifications and
 * ContactFilterNewViewModel.OnReceiveErrorUpdate for its errors. It also implements
 * SearchSelectList.SearchListInterface, so the single-select religion list reports its pick
 * through getUserSelectedVal.
 */
class ContactFilterNew : AppCompatActivity(), Observer, LifecycleOwner, ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {

    /**
     * Set once the city row is tapped; from then on each CITY_LOAD reply also opens the drawer on
     * the fetched cities. Nothing in this class sets it back to false.
     */
    private var isCityClicked: Boolean = false
    /**
     * Set as a pair with isSubCasteCliked by the gothra and subcaste row taps. One fetch returns
     * both lists, so the SUBCASTE_GOTHRA_LOAD reply opens, or closes the drawer for, only the list
     * whose flag is true.
     */
    private var isGothraClicked: Boolean = false
    private var isSubCasteCliked: Boolean = false
    /**
     * Created in onCreate, which has to run before any other member that uses it.
     */
    private lateinit var contactfilterViewModel: ContactFilterNewViewModel
    /**
     * The whole parsed SELECTCONTACTFILTER reply, stored even when its codes report an error.
     * isvalueChagnged and isvaluenotChagnged compare the current picks against its CONTACTFILTER.
     * Until the reply arrives it is unset, so both methods fall into their catch blocks and return
     * false.
     */
    lateinit var selectedFilterparser: ContactFilterParserNew
    private var mContactFilterStatus: SingleLoginParser.MemberPreference? = null
    /**
     * Education groups from dynamic list 8, each a group name mapped to an id-to-name map.
     * filterloadEducation keeps them here so the load step can keep only those saved EDUCATIONID
     * values that some group contains.
     */
    private var eduSet: Set<Map.Entry<String,LinkedHashMap<String,String>>>? =null
    /**
     * Occupation groups from dynamic list 12, as read by filterloadOccupationList.
     */
    private var occu_set: Set<Map.Entry<String,LinkedHashMap<String,String>>>? = null
    /**
     * Maps each generated occupation id to the id-to-name map of its group.
     * filterloadOccupationList rebuilds it and publishes it as SearchFilterState.occupationHash.
     */
    private var occu_hash: LinkedHashMap<Int,LinkedHashMap<String,String>>? = null
    /**
     * Both are set by subCasteAndGothraVisi and read right after it to show or hide the gothra and
     * subcaste rows.
     */
    private var gothraVisi: Boolean = false
    private var subCastVisi: Boolean = false
    /**
     * True while the first radio option is chosen (privacyoptSelected 0). setRadioSelection draws
     * the radios from it, and onBackPressed skips the confirmation dialog when it is true.
     */
    private var isPrivacy1Selected = false
    private var is_less_mathces = false
    /**
     * Education ids sent with updateFilter; [0] means any education. Filled when the saved filter
     * loads and replaced by onActivityResult.
     */
    private var selectedEducationsList = ArrayList<Int>()
    private var educationList = ArrayList<EducationFilterDAO>()
    /**
     * Request code for EducationFilterActivity; onActivityResult ignores results that carry any
     * other code.
     */
    private val EDUCATION_REQUEST_CODE = 111
    /**
     * Analytics events that addMyCriteriaGAList queues as criteria are edited. Only the dialog's
     * OK button with option 2 sends them and clears the list.
     */
    private val trackList: ArrayList<GATrackDAO> = ArrayList()
    /**
     * Key shared by every country and citizenship group header row, so all headers carry the same
     * key. The occupation headers instead count up from occupationValue.
     */
    private var loadValue = 505050
    /**
     * The option sent to updateFilter. It starts at 1, then becomes 0 for the first radio or 2 for
     * the second once the saved filter loads or a radio is tapped.
     */
    private var privacyoptSelected = 1
    /**
     * The option saved on the server (SELECTEDOPTION). onBackPressed saves when privacyoptSelected
     * differs from it.
     */
    private var oldselectedOption = 1
    /**
     * The checkbox lists below back the drawer lists. Each is rebuilt or re-ticked from
     * SearchFilterState right before its drawer opens, and most have key 0 as a leading 'any' row.
     * The load step also uses them to turn saved ids into labels.
     */
    private var motherTongueArrayList = ArrayList<ChkBoxArrayClass>()
    private var casteArrayList = ArrayList<ChkBoxArrayClass>()
    private var countryList = ArrayList<ChkBoxArrayClass>()
    private var religionArrayList = ArrayList<ChkBoxArrayClass>()
    private var mariStateList = ArrayList<ChkBoxArrayClass>()
    private var phyStatList = ArrayList<ChkBoxArrayClass>()
    private var eatHabList = ArrayList<ChkBoxArrayClass>()
    private var drinkList = ArrayList<ChkBoxArrayClass>()
    private var smokeList = ArrayList<ChkBoxArrayClass>()
    /**
     * Null means the list has to be fetched. The subcaste and gothra row taps call
     * callSubcasteGothraWebService while it is null, and the SUBCASTE_GOTHRA_LOAD reply builds it
     * only while it is null. A caste pick sets both back to null.
     */
    private var subcasteArrayList: ArrayList<ChkBoxArrayClass>? = ArrayList<ChkBoxArrayClass>()
    private var gothraArrayList: ArrayList<ChkBoxArrayClass>? = ArrayList<ChkBoxArrayClass>()
    private var starArrayList = ArrayList<ChkBoxArrayClass>()
    private var stateIndList = ArrayList<ChkBoxArrayClass>()
    private var stateUsList = ArrayList<ChkBoxArrayClass>()
    /**
     * Empty means the cities have to be fetched again; a state or country change empties it.
     */
    private var cityList = ArrayList<ChkBoxArrayClass>()
    private var citizenshipList = ArrayList<ChkBoxArrayClass>()
    private var manglikList = ArrayList<ChkBoxArrayClass>()
    private var employedInList = ArrayList<ChkBoxArrayClass>()
    private var occupationList = ArrayList<ChkBoxArrayClass>()
    /**
     * Income rows keyed by their index in the chosen income string array, with no checked state.
     * FindValueinArray uses it to name a saved income id.
     */
    var incomeList = ArrayList<ArrayClass>()
    /**
     * Map from height key to label, taken from Constants.getEditProfileHeightArr. It is used to
     * show heights and, through getKeyWithValue, to turn picked labels back into keys.
     */
    private var height_list_map: LinkedHashMap<Int,String>? = null
    private var ancestralList = ArrayList<ChkBoxArrayClass>()

    private var ancestral_mothertonge = ArrayList<ArrayClass>()
    private lateinit var contactfilterBinding:ActivityContactfilterNewBinding
    /**
     * Running id for occupation group headers. filterloadOccupationList resets it to 505050 and
     * advances it once per occupation.
     */
    private var occupationValue = 505050
    private val exe_track =ExceptionTrack.getInstance()
    /**
     * Set to the reverted_txt string only by the dialog's "get more" button. The
     * UPDATECONTACTFILTER reply then shows this text instead of the server message.
     */
    private var reverted : String = ""


    /**
     * The caste reply handled under request type 1615; refreshCasteList reads its CASTE and
     * CASTECLUSTERING maps.
     */
    private var casteParser: CasteClusterParser? = null
    /**
     * Grouped caste rows for the caste drawer, built by refreshCasteList.
     * filterloadSubCasteArrayList also takes its subcaste group names from this list.
     */
    private var newCasteList  = ArrayList<ChkBoxArrayClass>()
    /**
     * The last subcaste map from SUBCASTE_GOTHRA_LOAD, each caste id mapped to its subcaste ids
     * and names. It is kept so the subcaste list can be rebuilt on a later tap without a new
     * fetch.
     */
    private var subCaste_Set: LinkedHashMap<String,LinkedHashMap<String,String>>? = null
    /**
     * True after a saved filter with a visible subcaste row loads; the next SUBCASTE_GOTHRA_LOAD
     * reply then names the saved subcastes in the row label. A tap on the subcaste row clears it.
     */
    private var is_subcaste_prefill = false
    /**
     * Set only when the saved filter loads with success codes. Before that, onBackPressed just
     * finishes, without saving or prompting.
     */
    private var is_page_loaded = false

    /**
     * Caste ids ticked in the grouped caste list. They are seeded from the saved CASTE values and
     * rewritten by a caste pick. refreshCasteList uses them to order and tick rows, and the 1615
     * reply uses them to name the caste label.
     */
    private var MATCHCASTE = ArrayList<Int>()

    /**
     * Orders rows by label, ignoring case. The rebuilt lists then pass through
     * TreeSet<ChkBoxArrayClass>, which orders by ChkBoxArrayClass's natural ordering and keeps
     * only one of any rows that compare equal.
     */
    inner class AlphaSort : Comparator<ChkBoxArrayClass> {
        override fun compare(o1: ChkBoxArrayClass, o2: ChkBoxArrayClass): Int {
            val actualString = o1.value
            val searchString = o2.value
            return actualString.compareTo(searchString, ignoreCase = true)
        }

    }

    /**
     * Re-ticks the mother-tongue rows from SearchFilterState.MOTHERTONGUE without reloading them.
     * The head row is dropped, the others are re-created through a TreeSet with fresh checked
     * flags, and a new 'any' row goes back at index 0. An empty list is loaded by
     * filterloadMotherTng instead, whose rows all start unchecked.
     */
    private fun FilterresetMotherTng(){
        if(motherTongueArrayList.size>0){
            // Index 0 holds the 'any' row from the last load or reset. Removing it first keeps it
            // from being re-created among the sorted rows.
            motherTongueArrayList.removeAt(0)
            val indSet: TreeSet<ChkBoxArrayClass> = TreeSet()
            if(motherTongueArrayList.size>0)
                Collections.sort(motherTongueArrayList, AlphaSort())
            for (cbac in motherTongueArrayList) {
                val indKey = cbac.key
                val indValue = cbac.value
                // A null or empty MOTHERTONGUE leaves every row unchecked.
                if(SearchFilterState.MOTHERTONGUE!=null && SearchFilterState.MOTHERTONGUE.isNotEmpty()) {
                    if(SearchFilterState.MOTHERTONGUE.contains(indKey)) {
                        indSet.add(ChkBoxArrayClass(indKey, indValue, true))
                    }else
                        indSet.add(ChkBoxArrayClass(indKey, indValue, false))
                }else
                    indSet.add(ChkBoxArrayClass(indKey, indValue, false))
            }
            motherTongueArrayList.clear()
            // A new list object replaces the old one, in the order the TreeSet gives; the caller
            // builds its adapter from this new list afterwards.
            motherTongueArrayList = ArrayList(indSet)

            // The "any" row is re-added at the head every time; it is ticked only when the filter
            // holds 0, and unticked with an empty or null filter.
            if(SearchFilterState.MOTHERTONGUE!=null && SearchFilterState.MOTHERTONGUE.isNotEmpty()){
                if(SearchFilterState.MOTHERTONGUE.contains(0)){
                    motherTongueArrayList.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
                }else
                    motherTongueArrayList.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
            } else motherTongueArrayList.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
            indSet.clear()
        }else {
            // On first use the list is empty, so it is loaded from dynamic list 2.
            filterloadMotherTng()
        }

    }

    /**
     * Joins, with ", ", the labels of the rows whose keys are in selectedIds, in fullList order. A
     * comma follows a match only while fewer than selectedIds.size - 1 matches have been written.
     * Example: rows (1,A),(2,B),(3,C) and ids [3,1] give "A, C". Returns "" when either argument
     * is null or no key matches, and several callers replace that with "Any".
     */
    private fun FindValuesinArray(
        fullList: ArrayList<ChkBoxArrayClass>?,
        selectedIds: ArrayList<Int>?
    ): String {
        val stringBuilder = StringBuilder()
        if (fullList != null && selectedIds != null) {
            val length = selectedIds.size-1
            var i = 0
            for (item in fullList) {
                if(selectedIds.contains(item.key)) {
                stringBuilder.append(item.value).apply {
                    if(i<length){
                        append(", ")
                    }
                    i++
                }
            }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Queues an "Edit-<criterion>-<member id>" event in the ContactFilter category. The contains
     * check uses GATrackDAO's equality to skip an event already in trackList.
     */
    private fun addMyCriteriaGAList(editeText: String) {
        val trackDAO = GATrackDAO("ContactFilter", "Female-Criteria", "Edit-$editeText-${ConstantsNew.memberMatriId}")
        if (!trackList.contains(trackDAO)) {
            trackList.add(trackDAO)
        }
    }

    /**
     * Closes the right drawer with animation. The pick path (loadRightMenu(2)) and the server
     * replies that come back empty both use it.
     */
    fun closeDrawer() {
        contactfilterBinding.filterDrawerLayout.closeDrawer(contactfilterBinding.rightMenuFrameAbuse, true)
    }

    /**
     * Rebuilds ancestralList and decides whether the ancestral-origin row is shown. The row shows
     * only when an id in MOTHERTONGUE equals, as text, a value of dynamic list 119 and the
     * member's own AppState MotherTongueValue equals one too; the two may match different entries.
     * If list 119 is missing or empty, the row's visibility is left as it was. The rows come from
     * list 118, with key 0 held back so it can head the list.
     */
    private fun filterloadAncestralList() {
        var indValue: String
        var indKey: Int
        // Rebuilt on every call as key/name pairs of list 119.
        ancestral_mothertonge = ArrayList()
        val mothertongue_list = LocalData.getDynamicArray(applicationContext, 119, null, false)
        var ismothertongue = false
        var selected_mother_tongue = false
        if (mothertongue_list != null && mothertongue_list.size > 0) {
            for (mothertongue in mothertongue_list) {
                val moth_tong_entry = mothertongue as Map.Entry<*, *>
                ancestral_mothertonge.add(ArrayClass(moth_tong_entry.key.toString().toInt(), moth_tong_entry.value.toString()))
                // Each filter key is compared as text against the entry's value, the mother-tongue
                // id (the entry's key is only its position in list 119).
                val last = SearchFilterState.MOTHERTONGUE.size - 1
                for (index in 0..last) {
                    val key = SearchFilterState.MOTHERTONGUE[index].toString()
                    val value = moth_tong_entry.value.toString()
                    if (key.equals(value, ignoreCase = true)) ismothertongue = true
                }
                // Checked against every entry, so once the flag is true it stays true for the rest
                // of the loop.
                if (AppState.getInstance().MotherTongueValue.toString().equals(moth_tong_entry.value.toString(), ignoreCase = true)) selected_mother_tongue = true
            }
            // Both flags must be true. For example, MOTHERTONGUE [0] shows the row only if list
            // 119 holds a value "0".
            if (ismothertongue && selected_mother_tongue) contactfilterBinding.rlancestarlFilter.visibility = View.VISIBLE
            else contactfilterBinding.rlancestarlFilter.visibility = View.GONE
        }

        var ANYChkBoxArrayClass: ChkBoxArrayClass? = null
        val indSet = TreeSet<ChkBoxArrayClass>()
        val ancestraArrayList = LocalData.getDynamicArray(applicationContext, 118, null, false)
        if (ancestraArrayList != null) {
            for (entry in ancestraArrayList) {
                val indmapEntry = entry as Map.Entry<*, *>
                indKey = indmapEntry.key.toString().toInt()
                indValue = indmapEntry.value.toString()
                // Key 0 is kept out of the TreeSet and placed first, after the other rows are
                // sorted.
                if (indKey == 0) {
                    // Ticked only when ANCESTRIAL_ARR holds 0. The apply block only scopes the
                    // code and changes nothing in that list.
                    SearchFilterState.ANCESTRIAL_ARR.apply { if(SearchFilterState.ANCESTRIAL_ARR.contains(indKey)) ANYChkBoxArrayClass = ChkBoxArrayClass(indKey, indValue, true) else ANYChkBoxArrayClass = ChkBoxArrayClass(indKey, indValue, false) }

                } else {
                    if (SearchFilterState.ANCESTRIAL_ARR.contains(indKey)) {
                        indSet.add(ChkBoxArrayClass(indKey, indValue, true))
                    } else {
                        indSet.add(ChkBoxArrayClass(indKey, indValue, false))
                    }
                }
            }
        }
        // ancestralList is refilled in place (clear, then addAll) rather than replaced.
        ancestralList.clear()
        ancestralList.addAll(indSet)
        // When list 118 has no key 0, the list gets no head row.
        if (ANYChkBoxArrayClass != null)
            ancestralList.add(0, ANYChkBoxArrayClass)
        indSet.clear()
    }

    /**
     * Rebuilds casteArrayList for the first selected religion. That religion id picks the caste
     * division, with 0 (any) mapped to 9, and a null FilterRELIGION is first set to [0]. Key 0
     * entries are dropped; division 1 keeps every other key, while other divisions also drop keys
     * 999 and 998. Rows start unchecked, an 'any' row goes first ticked, and the view model is
     * then asked for the caste list. Case 111 calls this after a religion pick.
     */
    private fun filterloadCaste() {
        var indValue: String?
        val indSet =
            TreeSet<ChkBoxArrayClass>()
        val chkCaste = intArrayOf(0)
        if(SearchFilterState.FilterRELIGION == null) {
            SearchFilterState.FilterRELIGION = ArrayList()
            SearchFilterState.FilterRELIGION.add(0)
        }
        // Only the first religion counts: [3, 1] gives division 3, and [0] gives 9.
        val casteDivision = if(SearchFilterState.FilterRELIGION[0] != 0) SearchFilterState.FilterRELIGION[0] else 9
        val casteList = LocalData.DynamicCasteList(casteDivision,chkCaste,applicationContext, 2)
        if (casteList != null) {
            for (caste in casteList) {
                val indmapEntry = caste as Map.Entry<*, *>
                val key = indmapEntry.key as String
                val key_caste = key.toInt()
                // Keys are parsed from strings, so a non-numeric key throws to the caller.
                if (key_caste != 0) {
                indValue = indmapEntry.value.toString()
                    when {
                        casteDivision == 1 -> {
                            indSet.add(ChkBoxArrayClass(key_caste, indValue, false))
                        }
                        (key_caste != 999) && (key_caste != 998) -> {
                                indSet.add(ChkBoxArrayClass(key_caste, indValue, false))
                        }
                    }
                }
            }
            // The map returned by DynamicCasteList is emptied once it has been copied.
            casteList.clear()
        }
        casteArrayList.clear()
        casteArrayList = ArrayList<ChkBoxArrayClass>(indSet)
        // Always ticked here, whatever SearchFilterState.CASTE holds.
        casteArrayList.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        indSet.clear()
        contactfilterViewModel.getCasteList()
    }

    /**
     * Rebuilds countryList as one flat list. It starts with an 'any' row; then, for each group of
     * dynamic list 5, it adds a header row keyed loadValue that is never ticked, followed by that
     * group's countries. A country is ticked when its id is in SearchFilterState.COUNTRY.
     */
    private fun filterloadCountryList() {
        var countryMap: LinkedHashMap<String, String>
        val dynamicCountryList = LocalData.getDynamicArray(applicationContext, 5, null, false)
        countryList.clear()
        countryList = ArrayList()
        if (SearchFilterState.COUNTRY != null && SearchFilterState.COUNTRY.isNotEmpty()) {
            // The 'any' row is ticked only when COUNTRY holds 0; a null or empty COUNTRY leaves it
            // unchecked.
            if (SearchFilterState.COUNTRY.contains(0)) countryList.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
             else countryList.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))

        } else {
            countryList.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
        }
                    
        if (dynamicCountryList != null) {
            for (countries in dynamicCountryList) {  
                // Each entry maps a group name to an id-to-name map; the unchecked casts fail if
                // the list holds anything else.
                val indmapEntry = countries as Map.Entry<String, *> 
                val indGName = indmapEntry.key 
                countryMap = indmapEntry.value as LinkedHashMap<String, String>
                /*
                  * add country group to arraylist
                  * add values of group {Philipspines, USA}*/
                countryList.add(ChkBoxArrayClass(loadValue, indGName, false))
                
                // Country ids are parsed from strings, so a non-numeric key throws.
                for ((ckey, cvalue) in countryMap) {
                    val CountryKey = ckey.toInt() 
                    val CountryVal = cvalue 
                    if (SearchFilterState.COUNTRY != null && SearchFilterState.COUNTRY.size > 0) {
                        if (SearchFilterState.COUNTRY.contains(CountryKey)) countryList.add(ChkBoxArrayClass(CountryKey, CountryVal, true))
                        else countryList.add(ChkBoxArrayClass(CountryKey, CountryVal, false))
                    } else {
                        countryList.add(ChkBoxArrayClass(CountryKey, CountryVal, false))
                    }
                }
            }
            // The list read from getDynamicArray is cleared after use.
            dynamicCountryList.clear()
        }
    }


    /**
     * Builds drinkList from the drinking-habits string array. Each row's id is its index, and a
     * row is ticked when DRINKING holds that id. An empty drawer pick (case 108) stores 0, which
     * ticks the row at index 0.
     */
    private fun filterloadDrinkList() {
        drinkList = ArrayList()
        val drinkOpts = resources.getStringArray(R.array.edit_pp_drinking_habits)
        for (i in drinkOpts.indices) {
            if (SearchFilterState.DRINKING.contains(i)) {
                drinkList?.add(ChkBoxArrayClass(i, drinkOpts[i], true))
            } else {
                drinkList?.add(ChkBoxArrayClass(i, drinkOpts[i], false))
            }
        }
    }

    /**
     * Same as filterloadDrinkList, for eating habits. An empty pick (case 107) stores 0 and ticks
     * index 0.
     */
    private fun filterloadEatList() {
        eatHabList = ArrayList()
        val eatOpts = resources.getStringArray(R.array.edit_pp_eating_habits)
        for (i in eatOpts.indices) {
            if (SearchFilterState.EATING.contains(i)) {
                eatHabList?.add(ChkBoxArrayClass(i, eatOpts[i], true))
            } else {
                eatHabList?.add(ChkBoxArrayClass(i, eatOpts[i], false))
            }
        }
    }

    /**
     * Rebuilds educationList, which the load step uses to name the saved education ids. It adds
     * three fixed rows (0 for 'any', 555 for any bachelor's, 666 for any master's), then every id
     * of every group in dynamic list 8, leaving out seven fixed ids; group names get no row. If
     * list 8 is missing, the list stays empty and the method returns early. Any exception is
     * logged and leaves the list as far as it was built.
     */
    private fun filterloadEducation() {
        try {
            eduSet = LocalData.getDynamicArray(applicationContext, 8, null, false) as Set<Map.Entry<String, LinkedHashMap<String, String>>>?
            educationList?.clear()
            educationList = ArrayList()
            // eduSet is also kept for the load step, so a null here leaves it null and no saved
            // education id is kept.
            if (eduSet == null) {
                return
            }
            educationList?.add(
                EducationFilterDAO(
                    0,
                    getString(R.string.srch_frm_any_txt), false, 2
                )
            )
            educationList?.add(
                EducationFilterDAO(
                    555, getString(R.string.any_bach_degree),
                    false, 2
                )
            )
            educationList?.add(
                EducationFilterDAO(
                    666,
                    getString(R.string.any_master_degree), false, 2
                )
            )
            for (edu in eduSet!!) {
                val eduhash = edu.value
                for ((key, value) in eduhash) {
                    // A non-numeric id throws NumberFormatException, which the catch below logs.
                    val id = key.toInt()
                    // these ids are left out of the child level entries
                    if (id != 4 &&
                        id != 1 &&
                        id != 2 &&
                        id != 34 &&
                        id != 41 &&
                        id != 40 &&
                        id != 42) {
                        educationList?.add(EducationFilterDAO(id, value, false, 3))
                    }
                }
            }
        } catch (ex: Exception) {
            exe_track.TrackLog(ex)
        }
    }

    /**
     * Builds employedInList from the occupation category array, skipping index 0. An entry's id is
     * its index, except that labels equal to "Self Employed" (ignoring case) get id 6 and "Not
     * Working" gets id 5. Ids go through a string-keyed map, so two labels with the same id leave
     * one row, named by the label put later but kept in the first one's position. The 'any' row 0
     * goes first, ticked when EMPLOYEDIN_ARR holds 0.
     */
    private fun filterloadEmployedInList() {
        val occTree = TreeSet<ChkBoxArrayClass>()
        val occMap: MutableMap<String, String> = LinkedHashMap()
        val occupationCatagory = resources.getStringArray(R.array.edit_occupation_catagory)
        val occupationCatLength = occupationCatagory.size
        for (i in 1 until occupationCatLength) {
            if (occupationCatagory[i].equals("Self Employed", ignoreCase = true)) {
                occMap["6"] = occupationCatagory[i]
            } else if (occupationCatagory[i].equals("Not Working", ignoreCase = true)) {
                occMap["5"] = occupationCatagory[i]
            } else {
                occMap[""+i] = occupationCatagory[i]
            }
        }

        // A row is ticked when EMPLOYEDIN_ARR holds its id. Every key was built from a number, so
        // toInt can parse it.
        for ((key, value) in occMap) {
            if (SearchFilterState.EMPLOYEDIN_ARR.contains(key.toInt())) {
                occTree.add(ChkBoxArrayClass(key.toInt(), value, true))
            } else {
                occTree.add(ChkBoxArrayClass(key.toInt(), value, false))
            }
        }

        occMap.clear()
        employedInList?.clear()
        employedInList = ArrayList(occTree)
        if (SearchFilterState.EMPLOYEDIN_ARR.contains(0)) {
            employedInList?.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), true))
        } else {
            employedInList?.add(
                0, ChkBoxArrayClass(
                    0, resources.getString(R.string.srch_frm_any_txt),
                    false
                )
            )
        }
        occTree.clear()
    }

    /**
     * Rebuilds gothraArrayList from the fetched gothra map, in map order. A head row keyed 0
     * carries the all-except-gothra text and is ticked when GOTHRA_ARR holds 998. Each gothra is
     * then ticked when its own id is in GOTHRA_ARR. Case 5 of storeValueFromMultipleFilterList
     * stores an empty pick as 998.
     */
    private fun filterloadGothraArrayList(gothraMap: LinkedHashMap<String, String>) {
        val iter: MutableIterator<*> = gothraMap.entries.iterator()
        gothraArrayList?.clear()
        gothraArrayList = ArrayList()
        if (SearchFilterState.GOTHRA_ARR.contains(998)) {
            gothraArrayList?.add(
                ChkBoxArrayClass(
                    0,
                    getString(R.string.all_except_gothra), true
                )
            )
        } else {
            gothraArrayList?.add(
                ChkBoxArrayClass(
                    0,
                    getString(R.string.all_except_gothra), false
                )
            )
        }

        // Keys must be numeric strings; the cast assumes string values.
        while (iter.hasNext()) {
            val entry = iter.next() as Map.Entry<String, String>
            val key = entry.key.toInt()
            if (SearchFilterState.GOTHRA_ARR.contains(key)) {
                gothraArrayList?.add(ChkBoxArrayClass(key, entry.value, true))
            } else {
                gothraArrayList?.add(ChkBoxArrayClass(key, entry.value, false))
            }
        }
    }

    /**
     * Rebuilds incomeList with one row per line of the chosen income array, keyed by position. An
     * income id stored in the filter is therefore an index into that array, and
     * FindValueinArray(incomeList, id) names it. The load step calls this again after COUNTRY
     * holds the saved countries, so the right array is chosen.
     */
    fun filterloadIncomeList() {
        incomeList = ArrayList()
        var incomeArrayId = R.array.income_ind
        // The Indian income array is used when 98 (India) or 0 (any) is in the countries picked, and
        // the US array is used otherwise. Rows carry no selection state.
        if (SearchFilterState.COUNTRY.contains(98) || SearchFilterState.COUNTRY.contains(0)) {
            incomeArrayId = R.array.income_ind
        } else {
            incomeArrayId = R.array.income_us
        }
        // Example: with COUNTRY [222] the US array is used, and id 3 names its fourth line.
        val incmList = resources.getStringArray(incomeArrayId)
        val length = incmList.size
        for (i in 0 until length) {
            incomeList?.add(ArrayClass(i, incmList[i]))
        }
    }

    /**
     * Three fixed rows: 0 with the refine_srch_dosham_does text, 1 for yes and 2 for no, each
     * ticked when DOSHAM holds its id. So 0 is both an answer here and what an empty pick stores
     * (case 117).
     */
    private fun filterloadManglikList() {
        manglikList = ArrayList()
        if (SearchFilterState.DOSHAM.contains(0)) {
            manglikList?.add(
                ChkBoxArrayClass(
                    0, resources.getString(R.string.refine_srch_dosham_does),
                    true
                )
            )
        } else {
            manglikList?.add(
                ChkBoxArrayClass(
                    0, resources.getString(R.string.refine_srch_dosham_does),
                    false
                )
            )
        }

        if (SearchFilterState.DOSHAM.contains(1)) {
            manglikList?.add(ChkBoxArrayClass(1, resources.getString(R.string.yes), true))
        } else {
            manglikList?.add(ChkBoxArrayClass(1, resources.getString(R.string.yes), false))
        }

        if (SearchFilterState.DOSHAM.contains(2)) {
            manglikList?.add(ChkBoxArrayClass(2, resources.getString(R.string.no), true))
        } else {
            manglikList?.add(ChkBoxArrayClass(2, resources.getString(R.string.no), false))
        }
    }

    /**
     * Rows come from the male marital array when AppState's memberGender is "M", and from the
     * female array for any other value; the index is the id. A null or empty FilterMarital leaves
     * every row unchecked. An empty pick (case 102) stores 0, which ticks index 0.
     */
    private fun filterloadMariStateList() {
        mariStateList = ArrayList()
        var maritalOpts: Array<String>? = null
        if (AppState.getInstance().memberGender == "M") {
            maritalOpts = resources.getStringArray(R.array.pp_mari_status_male)
        } else {
            maritalOpts = resources.getStringArray(R.array.pp_mari_status_female)
        }
        for (i in maritalOpts.indices) {
            if (SearchFilterState.FilterMarital != null && SearchFilterState.FilterMarital.size > 0) {
                if (SearchFilterState.FilterMarital.contains(i)) {
                    mariStateList?.add(ChkBoxArrayClass(i, maritalOpts[i], true))
                } else {
                    mariStateList?.add(ChkBoxArrayClass(i, maritalOpts[i], false))
                }
            } else {
                mariStateList?.add(ChkBoxArrayClass(i, maritalOpts[i], false))
            }
        }
    }

    /**
     * Loads the mother-tongue rows from dynamic list 2, merging only the two groups whose names
     * upper-case to "MORE OPTIONS" and "FREQUENTLY SELECTED OPTIONS"; other groups are ignored.
     * Both go into one map keyed by id, so an id in both groups yields one row, named by the group
     * read later. All rows start unchecked and the 'any' row goes first ticked;
     * FilterresetMotherTng re-ticks them before the drawer opens.
     */
    private fun filterloadMotherTng() {
        val mothertngTree = TreeSet<ChkBoxArrayClass>()
        val tongueMap: MutableMap<String, String> = LinkedHashMap()
        val motherTongueArray = LocalData.getDynamicArray(applicationContext, 2, null, true) as Set<Map.Entry<String, Map<String, String>>>
        for ((key, value) in motherTongueArray) {
            var key = key
            // The group name is upper-cased with the default locale before it is compared with the
            // fixed names.
            key = key.uppercase(Locale.getDefault())
            if (key == "MORE OPTIONS") {
                tongueMap.putAll(value as Map<out String, String>)
            }
            if (key == "FREQUENTLY SELECTED OPTIONS") {
                tongueMap.putAll(value as Map<out String, String>)
            }
        }

        // Keys must be numeric strings, or toInt throws.
        for ((key, value) in tongueMap) {
            mothertngTree.add(ChkBoxArrayClass(key.toInt(), value, false))
        }

        motherTongueArrayList?.clear()
        motherTongueArrayList = ArrayList(mothertngTree)
        motherTongueArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        mothertngTree.clear()
    }

    /**
     * Builds a two-level occupation list from dynamic list 12. It starts with an 'any' row, ticked
     * when OCCUPATION_ARR holds 0; then each group adds a header row followed by its occupations
     * as level-2 rows titled "occupation (group)". Header ids start at 505050, and occupationValue
     * advances once per occupation, so a header id is 505050 plus the number of occupations in
     * earlier groups. For example, groups A (3) and B (2) get 505050 and 505053. The method also
     * rewrites SearchFilterState.selectedIdMap and occupationHash, and logs any exception.
     */
    private fun filterloadOccupationList() {
        try {
            occu_hash = LinkedHashMap()
            occu_set = LocalData.getDynamicArray(applicationContext, 12, null, false) as Set<Map.Entry<String, LinkedHashMap<String, String>>>?
            occupationList = ArrayList()
            // Replaced on every call. It maps each occupation id to its group's header id; in the
            // example above, A's three ids all map to 505050.
            SearchFilterState.selectedIdMap = LinkedHashMap()
            // base value for the ids given to the occupation groups
            occupationValue = 505050
            var count = 0
            if (SearchFilterState.OCCUPATION_ARR.contains(0)) {
                occupationList?.add(
                    ChkBoxArrayClass(
                        0,
                        getString(R.string.srch_frm_any_txt), true, 1
                    )
                )
            } else {
                occupationList?.add(
                    ChkBoxArrayClass(
                        0,
                        getString(R.string.srch_frm_any_txt), false, 1
                    )
                )
            }

            if (occu_set != null) {
                for (occHashMap in occu_set!!) {
                    val keyValue = occHashMap.key
                    val valuesList = occHashMap.value
                    var selectedCount = 0
                    // First pass over the group: records the header id for each child and counts
                    // the children already selected.
                    for ((key) in valuesList) {
                        val occKey = key.toInt()
                        SearchFilterState.selectedIdMap[occKey] = occupationValue
                        if(SearchFilterState.OCCUPATION_ARR.contains(occKey)){
                            selectedCount++
                        }
                        count = valuesList.size
                    }
                    // If every child is selected, the header is ticked; if some are, it stays
                    // unticked but is marked is_anyone_checked; if none are, it is plain. For
                    // example, 2 of 3 selected gives the partial state.
                    if (selectedCount == count) {
                        occupationList?.add(ChkBoxArrayClass(occupationValue, keyValue, true, 1))
                    }else if(selectedCount>0){
                        occupationList?.add(ChkBoxArrayClass(occupationValue, keyValue, false, 1).apply {
                            is_anyone_checked = true
                        })
                    }else{
                        occupationList?.add(ChkBoxArrayClass(occupationValue, keyValue, false, 1))
                    }
                    // Second pass adds the children. Their ticks come from OCCUPATION_ARR alone,
                    // not from the header.
                    for ((key, value) in valuesList) {
                        val occKey = key.toInt()
                        if (SearchFilterState.OCCUPATION_ARR.contains(occKey)) {
                            occupationList?.add(ChkBoxArrayClass(
                                occKey,
                                value,
                                true, 2)
                                .apply {
                                    ValueWithTitle = (value + " (${keyValue})")
                                })
                        } else {
                            occupationList?.add(ChkBoxArrayClass(occKey, value, false, 2)
                                .apply {
                                    ValueWithTitle = (value + " (${keyValue})")
                                })
                        }
                        // At every child step, the whole group map is put under the current id.
                        // A's map therefore sits under 505050, 505051 and 505052, and the next
                        // header starts after those ids.
                        occu_hash?.put(occupationValue, valuesList)

                        occupationValue++
                    }
                }
            }
            // Published to SearchFilterState so other code can expand a header id into its group.
            SearchFilterState.occupationHash = occu_hash
        } catch (ex: Exception) {
            exe_track.TrackLog(ex)
        }
    }

    /**
     * Builds phyStatList from the physical-status array. The index is the id, and a row is ticked
     * when PHYSICALSTATUS holds it. An empty pick (case 106) stores 0.
     */
    private fun filterloadPhysicalList() {
        phyStatList = ArrayList()
        val physicalStatus = resources.getStringArray(R.array.edit_pp_phy_status)
        for (i in physicalStatus.indices) {
            if (SearchFilterState.PHYSICALSTATUS.contains(i)) {
                phyStatList?.add(ChkBoxArrayClass(i, physicalStatus[i], true))
            } else {
                phyStatList?.add(ChkBoxArrayClass(i, physicalStatus[i], false))
            }
        }
    }

    /**
     * Loads the religion rows from dynamic list 1 through a TreeSet, ticked when FilterRELIGION
     * holds their id. It then puts an unticked 'any' row first, whatever FilterRELIGION holds;
     * filterresetreligion re-ticks that row when the drawer opens.
     */
    private fun filterloadReligion() {
        religionArrayList = ArrayList()
        val religionCommonObj = LocalData.getDynamicArray(applicationContext, 1, null, false)
        if (religionArrayList != null && religionArrayList!!.size > 0)
            Collections.sort(religionArrayList, AlphaSort())
        val sortedReligions = TreeSet<ChkBoxArrayClass>()
        // Keys are cast to String and parsed; any other key type throws to the caller.
        religionCommonObj?.map { it as Map.Entry<*, *> }?.forEach { religionEntry ->
            val key: Int = (religionEntry.key as String).toInt()
            if (SearchFilterState.FilterRELIGION != null && SearchFilterState.FilterRELIGION.size > 0) {
                if (SearchFilterState.FilterRELIGION.contains(key))
                    sortedReligions.add(ChkBoxArrayClass(key, religionEntry.value.toString(), true))
                else
                    sortedReligions.add(ChkBoxArrayClass(key, religionEntry.value.toString(), false))
            } else
                sortedReligions.add(ChkBoxArrayClass(key, religionEntry.value.toString(), false))
        }
        if (religionArrayList != null && religionArrayList != null)
            religionArrayList!!.clear()
        religionArrayList = ArrayList<ChkBoxArrayClass>(sortedReligions)
        religionArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
        sortedReligions.clear()
    }

    /**
     * Same as filterloadDrinkList, for smoking habits. count is the index of each label, and an
     * empty pick (case 109) stores 0.
     */
    private fun filterloadSmokeList() {
        smokeList = ArrayList()
        val smoke_array = resources.getStringArray(R.array.edit_pp_smoke_habits)
        var count = 0
        for (item in smoke_array) {
            if (SearchFilterState.SMOKING.contains(count)) {
                smokeList?.add(ChkBoxArrayClass(count, item, true))
            } else {
                smokeList?.add(ChkBoxArrayClass(count, item, false))
            }
            ++count
        }
    }

    /**
     * Rebuilds starArrayList from dynamic list 14 through a TreeSet, ticking each star whose id is
     * in STAR_ARR. An 'any' row 0 then goes first, ticked when STAR_ARR holds 0. The list read
     * from getDynamicArray is cleared once copied.
     */
    private fun filterloadStar() {
        val sortedStars = TreeSet<ChkBoxArrayClass>()
        val starCommonObj = LocalData.getDynamicArray(applicationContext, 14, null, false)
        starCommonObj?.map { it as Map.Entry<*, *> }?.forEach { starTempKeyValue ->
            val strKey: Int = (starTempKeyValue.key as String).toInt()
            if (SearchFilterState.STAR_ARR.contains(strKey))
                sortedStars.add(ChkBoxArrayClass(strKey, starTempKeyValue.value.toString(), true))
            else
                sortedStars.add(ChkBoxArrayClass(strKey, starTempKeyValue.value.toString(), false))
        }
        if (starCommonObj != null)
            starCommonObj.clear()
        if (starArrayList != null && starArrayList != null)
            starArrayList!!.clear()
        starArrayList = ArrayList<ChkBoxArrayClass>(sortedStars)
        if (SearchFilterState.STAR_ARR.contains(0)) {
            if (starArrayList != null) {
                starArrayList!!.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), true))
            }
        } else {
            if (starArrayList != null) {
                starArrayList!!.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), false))
            }
        }
        sortedStars.clear()
    }

    /**
     * Builds the grouped subcaste list from a map of caste id to subcaste ids and names. First,
     * each SUBCASTEARR entry equal to a caste id plus 505050 is replaced by all of that caste's
     * subcaste ids; e.g. with caste "12" holding 301 and 302, [505062, 7] becomes [301, 302, 7].
     * Then each caste adds a header row (id plus 505050), named from newCasteList and ticked from
     * its children, followed by its subcaste rows. selectedLabels gets a "group~row" string for
     * each row, starting with "0~-1" for the 'any' row. Exceptions are printed and leave the list
     * as far as it was built.
     */
    private fun filterloadSubCasteArrayList(mainKeyCaste: LinkedHashMap<String, LinkedHashMap<String, String>>?) {
        try {

            subcasteArrayList = ArrayList()
            SearchFilterState.selectedLabels = ArrayList()
            // The 'any' row is level 1 like the headers, and is ticked when SUBCASTEARR holds 0.
            if (SearchFilterState.SUBCASTEARR.contains(0)) {
                if (subcasteArrayList != null)
                    subcasteArrayList!!.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true, 1))
            } else {
                if (subcasteArrayList != null)
                    subcasteArrayList!!.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false, 1))
            }
            
            SearchFilterState.selectedLabels?.add(0.toString() + "~" + (-1).toString())
            val tempList = ArrayList<Int>()
            // With a null map, only the 'any' row is built and SUBCASTEARR is left as it was.
            mainKeyCaste?.let {
                // Replace selected parent castes by all of their sub castes
                for (i in SearchFilterState.SUBCASTEARR) {
                    var is_parent = false
                    for ((key, value) in it) {
                        if (i == key.toInt() + 505050/*Parent Caste Code*/) {
                            is_parent = true

                            value.forEach { (childCasteId, _) ->
                                tempList.add(childCasteId.toInt())
                            }

                            break
                        }
                    }
                    // Ids that match no caste, such as subcaste ids already expanded, are kept as
                    // they are.
                    if (!is_parent) tempList.add(i)
                }
                
                // SUBCASTEARR is rewritten in place, so the shared list now holds only subcaste
                // ids and 0.
                SearchFilterState.SUBCASTEARR.clear()
                
                SearchFilterState.SUBCASTEARR.addAll(tempList)
                var categoryId: Int
                // Keeps the size of the last non-empty sub caste group
                var subCategorySize = 0
                // Second pass: one header and its children per caste, in map order.
                for ((key, value) in it) {
                    categoryId = key.toInt() + 505050/*Parent Caste Code*/
                    SearchFilterState.selectedLabels?.add(categoryId.toString() + "~" + categoryId.toString())
                    var selectedChildCount = 0
                    value.forEach {
                        val strKey = it.key.toInt()
                        // Every child is recorded in selectedLabels under its header id, whether
                        // it is picked or not.
                        SearchFilterState.selectedLabels?.add(categoryId.toString() + "~" + strKey.toString())
                        if (SearchFilterState.SUBCASTEARR.contains(strKey)) {
                            selectedChildCount++
                        }
                        subCategorySize = value.size
                    }
                    var casteValue = ""
                    var chkboxClass: ChkBoxArrayClass

                    // The group is named from the caste list the caste drawer shows (newCasteList);
                    // a caste not in it gets no header row.
                    for (casteObj in newCasteList) {
                        if (key.equals(casteObj.key.toString(), ignoreCase = true)) {
                            casteValue = casteObj.value
                            // Example: with 2 of 2 children selected the header is ticked; with 1
                            // of 2 it is unticked with is_anyone_checked; with 0 of 2 both are
                            // off.
                            if (selectedChildCount == subCategorySize) {
                                chkboxClass = ChkBoxArrayClass(categoryId, casteValue, true, 1)
                                chkboxClass.is_anyone_checked = false
                            } else if (selectedChildCount != 0) {
                                chkboxClass = ChkBoxArrayClass(categoryId, casteValue, false, 1)
                                chkboxClass.is_anyone_checked = true
                            } else {
                                chkboxClass = ChkBoxArrayClass(categoryId, casteValue, false, 1)
                                chkboxClass.is_anyone_checked = false
                            }
                            chkboxClass.isExpanded = true
                            chkboxClass.isChildOpened = true
                            subcasteArrayList?.add(chkboxClass)
                            break
                        }
                    }

                    // Children follow their header, or stand with no header when the caste had no
                    // entry in newCasteList. They are ticked from SUBCASTEARR after the expansion
                    // above.
                    value.forEach { (subCasteId, subCasteValue) ->
                        val subCasteKey = subCasteId.toInt()
                        if (SearchFilterState.SUBCASTEARR.contains(subCasteKey)) {
                            chkboxClass = ChkBoxArrayClass(subCasteKey, subCasteValue, true, 2)

                        } else {
                            chkboxClass = ChkBoxArrayClass(subCasteKey, subCasteValue, false, 2)
                        }
                        chkboxClass.isExpanded = true
                        chkboxClass.isChildOpened = true
                        // headerValue is "" when no caste name was found.
                        chkboxClass.headerValue = casteValue
                        subcasteArrayList?.add(chkboxClass)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds citizenshipList the same way filterloadCountryList builds countryList, and from the
     * same dynamic list 5. An 'any' row comes first, ticked when CITIZENSHIP_ARR holds 0. Each
     * group then adds a header row keyed loadValue that is never ticked, followed by its
     * countries, ticked from CITIZENSHIP_ARR. The list read from getDynamicArray is cleared
     * afterwards.
     */
    private fun filterloadcitizenshipList() {
        val Citizenship_array = LocalData.getDynamicArray(applicationContext, 5, null, false)
        if (citizenshipList != null && citizenshipList != null)
            citizenshipList!!.clear()
        citizenshipList = ArrayList()
        if (SearchFilterState.CITIZENSHIP_ARR.contains(0)) {
            if (citizenshipList != null)
                citizenshipList!!.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        } else {
            if (citizenshipList != null)
                citizenshipList!!.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
        }

        Citizenship_array?.map { it as Map.Entry<String, LinkedHashMap<String, String>> }?.forEach { citizenshipGroup ->
            val key = citizenshipGroup.key
            val value = citizenshipGroup.value
            if (citizenshipList != null)
                citizenshipList!!.add(ChkBoxArrayClass(loadValue, key, false))
            value.forEach { citizenshipEntry ->
                val strKey = citizenshipEntry.key.toInt()
                if (SearchFilterState.CITIZENSHIP_ARR.contains(strKey)) {
                    citizenshipList?.add(ChkBoxArrayClass(strKey, citizenshipEntry.value, true))
                } else {
                    citizenshipList?.add(ChkBoxArrayClass(strKey, citizenshipEntry.value, false))
                }
            }
        }

        Citizenship_array?.clear()
    }

    private fun filterresetCasteList() {
        if (casteArrayList == null || casteArrayList!!.size <= 0)
            filterloadCaste()
        else {
            if (casteArrayList!!.size > 0 && casteArrayList != null)
                casteArrayList!!.removeAt(0)

            val casteArrayListT = TreeSet<ChkBoxArrayClass>()
            if (casteArrayList != null && casteArrayList!!.size > 0)
                Collections.sort(casteArrayList, AlphaSort())

            for (item in casteArrayList!!) {
                val key = item.key.toInt()
                val value = item.value

                if (SearchFilterState.selectedCastes != null && SearchFilterState.selectedCastes.size > 0) {

                    if (SearchFilterState.selectedCastes.contains(key))
                        casteArrayListT.add(ChkBoxArrayClass(key, value, true))
                    else
                        casteArrayListT.add(ChkBoxArrayClass(key, value, false))
                } else
                    casteArrayListT.add(ChkBoxArrayClass(key, value, false))
            }

            if (casteArrayList != null)
                casteArrayList!!.clear()

            casteArrayList = ArrayList<ChkBoxArrayClass>(casteArrayListT)

            if (SearchFilterState.selectedCastes != null && SearchFilterState.selectedCastes.size > 0) {
                if (SearchFilterState.selectedCastes.contains(0))
                    casteArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
                else
                    casteArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
            }
            casteArrayListT.clear()

        }
    }

    /**
     * Re-ticks the religion rows from FilterRELIGION the way FilterresetMotherTng does for mother
     * tongues. It drops the head row, rebuilds the rest through a TreeSet, then re-adds an 'any'
     * row 0, ticked when FilterRELIGION holds 0. With a null or empty FilterRELIGION, that head
     * row is labelled with the literal "Any" rather than the srch_frm_any_txt string. An empty
     * list is loaded by filterloadReligion instead.
     */
    private fun filterresetreligion() {
        if(religionArrayList != null && religionArrayList!!.size > 0) {
            // Index 0 is the head row from the last load or reset.
            religionArrayList!!.removeAt(0)
            val setLhm = TreeSet<ChkBoxArrayClass>()
            if (religionArrayList!!.size > 0)
                Collections.sort(religionArrayList!!, AlphaSort())
            for (cbac in religionArrayList!!) {
                val key = cbac.key
                val value: String = cbac.value
                val selectedReligions = SearchFilterState.FilterRELIGION
                if (selectedReligions != null && selectedReligions.size > 0) {
                    // A row is checked when its id is in SearchFilterState.FilterRELIGION. If that
                    // set is null or empty, every row stays unchecked.
                    if (key in selectedReligions)
                        setLhm.add(ChkBoxArrayClass(key, value, true))
                    else
                        setLhm.add(ChkBoxArrayClass(key, value, false))
                } else setLhm.add(ChkBoxArrayClass(key, value, false))
            }
            religionArrayList!!.clear()
            religionArrayList = ArrayList(setLhm)
            // Read again after the rows are rebuilt, so the head row follows the same
            // FilterRELIGION as the others.
            val selectedReligions = SearchFilterState.FilterRELIGION
            if (selectedReligions != null && selectedReligions.size > 0) {
                if (0 in selectedReligions)
                    religionArrayList!!.add(0,
                            ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt),
                                    true))
                else
                    religionArrayList!!.add(0,
                            ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt),
                                    false))
            } else religionArrayList!!.add(0, ChkBoxArrayClass(0, "Any", false))
            setLhm.clear()
        } else {
            // The load step calls this while the list is still empty, so this branch loads it
            // there.
            filterloadReligion()
        }
    }

    // Comma-separated names of the selected education categories

    private fun findEducationValuesInArray(educationCategoryData: ArrayList<EducationFilterDAO>?, eduCatId: ArrayList<Int>?): String {
        // Joins the labels of the rows whose keys are in eduCatId, in list order, leaving out 555
        // and 666. A comma follows while fewer than eduCatId.size - 1 labels have been written. It
        // also sets every key-0 row's label to the 'any' text, in place. Example: rows 0, 555, 12,
        // 15 with ids [12, 15] give "name12, name15", and ids [0] give the 'any' text. Null
        // arguments give "".
        val educategory = StringBuilder()
        var maxValueCount = 0
        if (educationCategoryData != null && eduCatId != null) {
            val len = eduCatId.size
            for (edu in educationCategoryData) {
                if (edu.key == 0)
                    edu.value = getString(R.string.srch_frm_any_txt)
                if (eduCatId.contains(edu.key) && edu.key != 555 && edu.key != 666) {
                    educategory.append(edu.value)
                    if (maxValueCount < len - 1)
                        educategory.append(", ")
                    maxValueCount++
                }

            }
        }

        return educategory.toString()
    }

    /**
     * Reverse lookup in the height map. It reloads height_list_map, then returns the key of the
     * last entry whose label equals heightPref, ignoring case. containsValue is case-sensitive, so
     * a label that differs only in case returns null. Case 22 applies !! to the result, so that
     * null throws into that method's catch.
     */
    private fun getKeyWithValue(heightPref: String?): Int? {
        var key: Int? = null
        height_list_map = Constants.getEditProfileHeightArr()
        if (height_list_map!!.containsValue(heightPref)) {
            for (entry in height_list_map!!.entries) {
                val value = entry.value
                if (value.equals(heightPref, ignoreCase = true)) {
                    key = entry.key
                }
            }
        }
        return key
    }

    /**
     * Rebuilds cityList from the fetched map of city id to name, through a TreeSet. The 'any' row
     * 0 goes first, ticked when CITY_ARR holds 0. Only the CITY_LOAD reply calls this.
     */
    private fun loadCityArrayList(desh: LinkedHashMap<String, String>) {
        val stateIterator = desh.entries.iterator()
        cityList?.clear()
        val setLhm = TreeSet<ChkBoxArrayClass>()
        while (stateIterator.hasNext()) {
            val map = stateIterator.next()
            // Keys must be numeric strings, otherwise toInt throws. Rows are checked when their id
            // is in SearchFilterState.CITY_ARR.
            if (SearchFilterState.CITY_ARR.contains(map.key.toInt()))
                setLhm.add(ChkBoxArrayClass(map.key.toInt(), map.value, true))
            else
                setLhm.add(ChkBoxArrayClass(map.key.toInt(), map.value, false))
        }
        cityList = ArrayList(setLhm)
        if (SearchFilterState.CITY_ARR.contains(0))
            cityList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt),
                    true))
        else
            cityList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt),
                    false))
        setLhm.clear()
    }

    /**
     * Rebuilds stateIndList from dynamic list 7, queried with "98", through a TreeSet, ticking
     * rows from INDIANSTATE. The 'any' row 0 goes first, ticked when INDIANSTATE holds 0. Unlike
     * resetIndStateList, this adds no bold rows from list 115.
     */
    private fun loadIndianState() {
        val setLhm = TreeSet<ChkBoxArrayClass>()
        val stateCdList = LocalData.getDynamicArray(applicationContext, 7, "98", false)
        if (stateCdList != null) {
            for (loc in stateCdList) {
                val entry = loc as Map.Entry<*, *>
                val key = entry.key.toString().toInt()
                if (SearchFilterState.INDIANSTATE.contains(key)) {
                    setLhm.add(ChkBoxArrayClass(key, entry.value.toString(), true))
                } else
                    setLhm.add(ChkBoxArrayClass(key, entry.value.toString(), false))
            }
        }
        stateIndList?.clear()
        stateIndList = ArrayList(setLhm)
        if (SearchFilterState.INDIANSTATE.contains(0))
            stateIndList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        else
            stateIndList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
        setLhm.clear()
    }

    /**
     * The US counterpart of loadIndianState: dynamic list 7 queried with "222", rows ticked from
     * USSTATE, and the 'any' row 0 first.
     */
    private fun loadUsState() {
        val setLhm = TreeSet<ChkBoxArrayClass>()
        val usList = LocalData.getDynamicArray(applicationContext, 7, "222", false)

        if (usList != null) {
            for (loc in usList) {
                val entry = loc as Map.Entry<*, *>

                val key = entry.key.toString().toInt()

                if (SearchFilterState.USSTATE.contains(key)) {
                    setLhm.add(ChkBoxArrayClass(key, entry.value.toString(), true))
                } else
                    setLhm.add(ChkBoxArrayClass(key, entry.value.toString(), false))
            }

        }
        stateUsList?.clear()
        stateUsList = ArrayList(setLhm)
        if (SearchFilterState.USSTATE.contains(0))
            stateUsList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        else
            stateUsList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))

        setLhm.clear()
    }

    /**
     * Opens the right drawer from code. onCreate locks the drawer closed, and that lock only stops
     * it being opened by a swipe.
     */
    private fun openDrawer() {
        contactfilterBinding.filterDrawerLayout.openDrawer(contactfilterBinding.rightMenuFrameAbuse, true)
    }

    /**
     * Builds newCasteList, the grouped caste list, from casteParser. Plain castes become level-1
     * rows; clusters become level-1 headers (cluster id plus 505050) followed by their castes as
     * level-2 rows titled "caste (cluster)". Rows that touch MATCHCASTE (castes in it, and
     * clusters with any child in it) come first, each part sorted by label, and a leading 'Any'
     * row is ticked when every non-zero row matched. It also rebuilds
     * EditPPReligiousFrag.casteMap, mapping each id to its cluster header id or to itself.
     * casteParser must already be set, or the !! throws.
     */
    private fun refreshCasteList() {
        // Get Community Array
        // Reset the values
        newCasteList.clear()
        // casteMap is a shared map on EditPPReligiousFrag, and is replaced on every call.
        EditPPReligiousFrag.casteMap = HashMap()
        val mainComm = ArrayList<ChkBoxArrayClass>()
        val clusterRefined = ArrayList<ChkBoxArrayClass>()

        for (entry in casteParser!!.CASTE.entries) {
            val cast_key = entry.key as String

            val cast_val = entry.value as String
            val cbac = ChkBoxArrayClass(cast_key.toInt(), cast_val, false, 1)
            cbac.ValueWithTitle = (cast_val)
            cbac.isExpanded = true

            // Key 0 gets no row here; the 'Any' row is added at the end.
            if (cbac.key != 0) {
                if (MATCHCASTE.contains(cbac.key))
                    mainComm.add(cbac)
                else
                    clusterRefined.add(cbac)
                EditPPReligiousFrag.casteMap[cast_key.toInt()] = cast_key.toInt()
            }
        }
        Collections.sort(mainComm, AlphaSort())
        Collections.sort(clusterRefined, AlphaSort())
        val commci = HashMap<Int, LinkedHashMap<String, String>>()
        val community = HashMap<Int, String>()
        if (casteParser!!.CASTECLUSTERING != null) {
            for ((key, value) in casteParser!!.CASTECLUSTERING!!) {
                // Cluster ids are offset by 505050 to keep them apart from caste ids
                val id = key.split("~".toRegex()).toTypedArray()[0].toInt() + 505050
                // Example: key "12~NORTH-ALL" gives id 505062 and the name "North - All".
                var comm_name = key.split("~".toRegex()).toTypedArray()[1]
                try {
                    comm_name = comm_name.lowercase(Locale.getDefault())
                    // An empty name makes substring throw, and the catch keeps the name empty.
                    comm_name = comm_name.substring(0, 1).uppercase(Locale.getDefault()) + comm_name.substring(1).replace("-all", " - All")
                } catch (e: Exception) {
                    // keep the name as far as it could be converted
                }
                // Counts the cluster's castes that are in MATCHCASTE. If all are, the header is
                // ticked; if some are, it is partial; if none are, it is plain.
                var contain_count = 0
                for ((casteKey) in value) {
                    if (MATCHCASTE.contains(casteKey.toInt()))
                        ++contain_count
                }
                var mainClusComm: ChkBoxArrayClass?
                mainClusComm = if (contain_count == value.size) {
                    ChkBoxArrayClass(id, comm_name, true, 1)
                } else if (contain_count > 0) {
                    val cbac = ChkBoxArrayClass(id, comm_name, false, 1)
                    cbac.is_anyone_checked = true
                    cbac
                } else ChkBoxArrayClass(id, comm_name, false, 1)
                mainClusComm.isChildOpened = true
                // A cluster with any matched caste is listed among the matched rows.
                if (contain_count > 0) {
                    mainComm.add(mainClusComm)

                } else {
                    clusterRefined.add(mainClusComm)
                }
                // Header ids map to themselves in casteMap; their children are mapped to the
                // header below.
                EditPPReligiousFrag.casteMap[id] = id
                commci[id] = value
                community[id] = comm_name
            }
        }
        Collections.sort(mainComm, AlphaSort())
        Collections.sort(clusterRefined, AlphaSort())
        // Inserts each cluster's castes under its header. In mainComm the matched castes come
        // directly under the header and the rest follow, each part sorted.
        for ((key, value) in commci) {
            for (i in mainComm.indices) {
                if (key == mainComm[i].key) {
                    val casteClusterComm = ArrayList<ChkBoxArrayClass>()
                    val matchCaste = ArrayList<ChkBoxArrayClass>()
                    for ((casteKey, casteName) in value) {
                        val cbac = ChkBoxArrayClass(casteKey.toInt(), casteName, false, 2)
                        cbac.ValueWithTitle = ((casteName
                                + " (" +
                                community[key]).toString() + ")")
                        cbac.isExpanded = true
                        if (MATCHCASTE.contains(cbac.key))
                            matchCaste.add(cbac)
                        else {
                            casteClusterComm.add(cbac)
                        }
                        EditPPReligiousFrag.casteMap[cbac.key] = key
                    }
                    Collections.sort(matchCaste, AlphaSort())
                    Collections.sort(casteClusterComm, AlphaSort())
                    // Both blocks go in at i + 1, so the block inserted second, the matched
                    // castes, ends up first under the header.
                    mainComm.addAll(i + 1, casteClusterComm)
                    mainComm.addAll(i + 1, matchCaste)
                }
            }
            // Nothing in clusterRefined is matched, so all of a cluster's children go in as one
            // sorted block.
            for (i in clusterRefined.indices) {
                if (key == clusterRefined[i].key) {
                    val casteClusterComm = ArrayList<ChkBoxArrayClass>()
                    for ((casteKey, casteName) in value) {
                        val cbac = ChkBoxArrayClass(casteKey.toInt(), casteName, false, 2)
                        cbac.ValueWithTitle = ((casteName
                                + " (" +
                                community[key]).toString() + ")")
                        cbac.isExpanded = true
                        casteClusterComm.add(cbac)
                        EditPPReligiousFrag.casteMap[cbac.key] = key
                    }
                    Collections.sort(casteClusterComm, AlphaSort())
                    clusterRefined.addAll(i + 1, casteClusterComm)
                }
            }
        }
        // Matched rows first, then the rest.
        newCasteList.addAll(mainComm)
        newCasteList.addAll(clusterRefined)

        EditPPReligiousFrag.casteMap[0] = 0
        var check = true
        // Tick pass. If MATCHCASTE holds 0, every row is ticked. Otherwise a row is ticked when
        // its key, reduced by 505050 if it is above that, is in MATCHCASTE. Rows already ticked
        // stay ticked, and any unmatched non-zero key clears check.
        for (caste in newCasteList) {
            if (MATCHCASTE.contains(0)) {
                caste.isChecked = true
                continue
            }
            var key = caste.key
            if (key > 505050)
                key -= 505050
            if (MATCHCASTE.contains(key))
                caste.isChecked = true
            else {
                if (key != 0) {
                    check = false
                }
            }
        }
        // Example: MATCHCASTE [5] with rows 5 and 7 leaves check false, so 'Any' is unticked;
        // MATCHCASTE [0] ticks it.
        val anyCastes = ChkBoxArrayClass(0, "Any", check, 1)
        // Shown, as the caste rows are: the grouped list leaves a row that is not expanded blank.
        anyCastes.isExpanded = true
        newCasteList.add(0, anyCastes)
        EditPPReligiousFrag.casteMap[0] = 0
        Log.e("Mytestest~af", "" + newCasteList.size)
    }

    //endregion

    //region CITYLIST


    private fun resetCityList() {
        //region city list
        if (cityList != null && cityList!!.size > 0) {

            // Re-ticks the existing city rows from CITY_ARR: drops the head row, re-creates the
            // rest through a TreeSet, then re-adds the 'any' row 0, ticked when CITY_ARR holds 0.
            // It does nothing on an empty list; the city tap fetches from the server in that case.
            cityList?.removeAt(0)

            var cbacClass: ChkBoxArrayClass
            val cityListSet: MutableSet<ChkBoxArrayClass> = TreeSet()

            if (cityList!!.size > 0) {
                Collections.sort(cityList, AlphaSort())
            }

            for (resAdCount in cityList!!) {
                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.value
                if (SearchFilterState.CITY_ARR.contains(chkBxKey)) {

                    cityListSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    cityListSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }

            cityList?.clear()

            cityList = ArrayList(cityListSet)

            if (SearchFilterState.CITY_ARR.contains(0))
                cityList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
            else
                cityList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))

            cityListSet.clear()

        }
        //endregion
    }

    //endregion

    //region GOTHRA
    private fun resetGothraArrayList() {
        //region gothra list
        if (gothraArrayList != null) {
            // Re-ticks the fetched gothra rows from GOTHRA_ARR: drops the all-except head row,
            // rebuilds the others through a TreeSet and re-adds the head row. It is called only
            // when gothraArrayList is non-null.
            if (gothraArrayList != null)
                gothraArrayList?.removeAt(0)

            var cbacClass: ChkBoxArrayClass
            val gothraStates: MutableSet<ChkBoxArrayClass> = TreeSet()

            if (gothraArrayList!!.size > 0) {
                Collections.sort(gothraArrayList, AlphaSort())
            }

            for (resAdCount in gothraArrayList!!) {

                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.value
                if (SearchFilterState.GOTHRA_ARR.contains(chkBxKey)) {

                    gothraStates.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    gothraStates.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }

            gothraArrayList?.clear()

            // From here on the rows are in TreeSet order rather than the order of the fetched map.
            gothraArrayList = ArrayList(gothraStates)

            // The header row keeps key 0, but its checked state follows id 998 in
            // SearchFilterState.GOTHRA_ARR, not 0.
            if (SearchFilterState.GOTHRA_ARR.contains(998))
                gothraArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.all_except_gothra), true))
            else
                gothraArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.all_except_gothra), false))

            gothraStates.clear()


        }
        //endregion

    }

    //endregion

    //region MATCHSTAR
    private fun resetStarList() {
        //region star list
        if (starArrayList != null) {

            // Re-ticks the star rows from STAR_ARR the same way: drop the head row, rebuild
            // through a TreeSet, and re-add the 'any' row 0, ticked when STAR_ARR holds 0.
            if (starArrayList != null)
                starArrayList?.removeAt(0)

            var cbacClass: ChkBoxArrayClass
            val starListSet: MutableSet<ChkBoxArrayClass> = TreeSet()
            if (starArrayList!!.size > 0) {
                Collections.sort(starArrayList, AlphaSort())
            }

            for (resAdCount in starArrayList!!) {

                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.value
                if (SearchFilterState.STAR_ARR.contains(chkBxKey)) {

                    starListSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    starListSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }

            starArrayList?.clear()

            starArrayList = ArrayList(starListSet)

            if (SearchFilterState.STAR_ARR.contains(0))
                starArrayList?.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), true))
            else
                starArrayList?.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), false))

            starListSet.clear()

        } else {
            filterloadStar()
        }
        //endregion
    }

    //endregion

    //region STATELIST US, IND

    private fun resetIndStateList() {
        //region state list
        if (stateIndList == null || stateIndList!!.size <= 0) {
            // An empty list is loaded fresh, without the bold rows added further down.
            loadIndianState()
        } else {
            // drop the leading header rows added by a previous reset
            if (stateIndList!!.size > 37) {
                // After a reset, the list holds the 'any' row and the rows of list 115 at its
                // head. A list longer than 37 rows is taken to have them, so indices 0 to 6 (seven
                // rows) are removed, from the highest index down so the lower indices do not
                // shift. A shorter list loses only index 0.
                stateIndList?.removeAt(6)
                stateIndList?.removeAt(5)
                stateIndList?.removeAt(4)
                stateIndList?.removeAt(3)
                stateIndList?.removeAt(2)
                stateIndList?.removeAt(1)
                stateIndList?.removeAt(0)
            } else {
                stateIndList?.removeAt(0)
            }

            var cbacClass: ChkBoxArrayClass
            val stateSet: MutableSet<ChkBoxArrayClass> = TreeSet()

            if (stateIndList!!.size > 0) {
                Collections.sort(stateIndList, AlphaSort())
            }

            for (resAdCount in stateIndList!!) {

                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.value
                if (SearchFilterState.INDIANSTATE.contains(chkBxKey)) {

                    stateSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    stateSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }

            stateIndList?.clear()

            stateIndList = ArrayList(stateSet)
            // Dynamic list 115, queried with "1002". Its entries go right after the 'any' row,
            // with labels wrapped in <b> tags. A missing list makes the !! below throw; update()
            // logs it, and the drawer is not opened.
            val indiaState = LocalData.getDynamicArray(applicationContext, 115, "1002", false)

            // the dynamic states are listed in bold right after the "any" row
            if (SearchFilterState.INDIANSTATE.contains(0)) {
                // When INDIANSTATE holds 0, the 'any' row is ticked and every bold row is left
                // unticked; otherwise each bold row is ticked from INDIANSTATE.
                var pos = 1
                stateIndList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
                for (item in indiaState!!) {
                    val entry = item as Map.Entry<*, *>
                    val strKey = entry.key.toString().toInt()
                    val strValue = entry.value.toString()
                    stateIndList?.add(pos, ChkBoxArrayClass(strKey,
                        "<b>" + strValue + "</b>", false))
                    pos++
                }
            } else {
                stateIndList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
                var pos = 1
                for (item in indiaState!!) {
                    val entry = item as Map.Entry<*, *>
                    val strKey = entry.key.toString().toInt()
                    val strValue = entry.value.toString()

                    if (SearchFilterState.INDIANSTATE.contains(strKey))
                        stateIndList?.add(pos, ChkBoxArrayClass(strKey,
                            "<b>" + strValue + "</b>", true))
                    else
                        stateIndList?.add(pos, ChkBoxArrayClass(strKey,
                            "<b>" + strValue + "</b>", false))
                    pos++

                }
            }
            stateSet.clear()

        }

        //endregion
    }

    /**
     * Re-ticks the US state rows from USSTATE: drops the head row, rebuilds through a TreeSet and
     * re-adds the 'any' row 0, ticked when USSTATE holds 0. Unlike resetIndStateList, it adds no
     * extra rows.
     */
    private fun resetUsStateList() {
        //region state list
        if (stateUsList != null) {
            if (stateUsList != null)
                stateUsList?.removeAt(0)

            var cbacClass: ChkBoxArrayClass
            val stateSet: MutableSet<ChkBoxArrayClass> = TreeSet()
            if (stateUsList!!.size > 0) {
                Collections.sort(stateUsList, AlphaSort())
            }

            for (resAdCount in stateUsList!!) {

                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.value
                if (SearchFilterState.USSTATE.contains(chkBxKey)) {

                    stateSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    stateSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }


            stateUsList?.clear()

            stateUsList = ArrayList(stateSet)

            if (SearchFilterState.USSTATE.contains(0))
                stateUsList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
            else
                stateUsList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))

            stateSet.clear()

        } else {
            loadUsState()
        }
        //endregion
    }

    /**
     * Draws the two radios from isPrivacy1Selected. Option 1 turns the first radio on, hides
     * FilterHead and scrolls to the top; otherwise the second radio is on and FilterHead is shown.
     * The callers show or hide the criteria sections (middle_view and bottom_view).
     */
    private fun setRadioSelection() {
        if (isPrivacy1Selected) {
            contactfilterBinding.ivPrivacy1.setImageResource(R.drawable.radio_green_on)
            contactfilterBinding.ivPrivacy2.setImageResource(R.drawable.ic_radio_off)
            contactfilterBinding.FilterHead.visibility = View.GONE
            contactfilterBinding.scrollView.scrollY = 0
        } else {

            contactfilterBinding.ivPrivacy1.setImageResource(R.drawable.ic_radio_off)
            contactfilterBinding.ivPrivacy2.setImageResource(R.drawable.radio_green_on)
            contactfilterBinding.FilterHead.visibility = View.VISIBLE
        }
    }

    /**
     * Confirmation shown by onBackPressed when isvalueChagnged reports a change under option 2.
     * Tapping outside does not close it, so the member has to press one of its two buttons. Both
     * buttons save through updateFilter and finish the activity.
     */
    private fun showDialog() {
        val builder = ContextThemeWrapper(this, R.style.CustomAlertDialog)
        val alert = AlertDialog.Builder(builder)
        val view = layoutInflater.inflate(R.layout.popup_friction_lay, null)
        alert.setView(view)
        val alertDialog = alert.create()
        alertDialog.setCanceledOnTouchOutside(false)
        AnalyticsManager.sendEvent("ContactFilter", "Female-Criteria", "ControlPopupOpened-" + ConstantsNew.memberMatriId)

        // OK keeps the criteria. It sends the queued analytics (option 2) or an "Anyone" event,
        // saves with the current option, education ids and encoded subcastes, and stores
        // ContactfilterApplied as true.
        view.findViewById<TextView>(R.id.meter_ok_txt)!!.setOnClickListener {
            alertDialog.dismiss()
            is_less_mathces = true
            AnalyticsManager.sendEvent("ContactFilter", "Female-Criteria", "ControlPopupOK-" + ConstantsNew.memberMatriId)
            if (privacyoptSelected == 2){
                AnalyticsManager.sendMultipleGAEvents(trackList)
                trackList.clear()
            } else {
                AnalyticsManager.sendEvent("ContactFilter", "Anyone", "UpdateFilter")
            }
            contactfilterViewModel.updateFilter(privacyoptSelected.toString(),selectedEducationsList,getSubcasteValue(subcasteArrayList,SearchFilterState.SUBCASTEARR))
            PreferenceHelper("RememberPassword").putValue("ContactfilterApplied", true)
            finish()

        }

        // "Get more" drops to option 0. It hides the criteria, sets reverted so the update reply
        // shows the reverted text, saves with "0" (still sending the current education ids and
        // subcastes), and stores ContactfilterApplied as false.
        view.findViewById<TextView>(R.id.meter_get_more_txt)!!.setOnClickListener {
            is_less_mathces = false
            AnalyticsManager.sendEvent("ContactFilter", "Female-Criteria", "ControlPopupGetMoreMatch-" + ConstantsNew.memberMatriId)
            alertDialog.dismiss()
            findViewById<LinearLayout>(R.id.middle_view)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.bottom_view)!!.visibility = View.GONE
            reverted = getString(R.string.reverted_txt)
            isPrivacy1Selected = true
            setRadioSelection()
            privacyoptSelected = 0
            contactfilterViewModel.updateFilter(0.toString(),selectedEducationsList,getSubcasteValue(subcasteArrayList,SearchFilterState.SUBCASTEARR))
            PreferenceHelper("RememberPassword").putValue("ContactfilterApplied", false)
            finish()
        }
        alertDialog.show()
    }

    // City filter shows only when India (98) is selected and "any state" (0) is not
    private fun showHideCityVisi(): Boolean {
            // Returns whether the row is now shown, so callers reset its label only then. For
            // example, COUNTRY [98] with INDIANSTATE [12] shows the row, while INDIANSTATE [0]
            // hides it.
            if (SearchFilterState.COUNTRY.contains(98) && !SearchFilterState.INDIANSTATE.contains(0)){
                contactfilterBinding.rlCityFilter.visibility = View.VISIBLE
                 return true
            }
            contactfilterBinding.rlCityFilter.visibility = View.GONE
            return  false
    }

    /**
     * Shows the Indian state row and its label when COUNTRY holds 98, and hides both otherwise;
     * returns true when shown.
     */
    private  fun showHideIndStateVisi() : Boolean {
            if (SearchFilterState.COUNTRY.contains(98)){
                contactfilterBinding.statefilter.visibility = View.VISIBLE
                contactfilterBinding.rlStateFilter.visibility = View.VISIBLE
                return true
            }
            contactfilterBinding.statefilter.visibility = View.GONE
            contactfilterBinding.rlStateFilter.visibility = View.GONE

        return false
    }

    /**
     * Shows the US state row and its label when COUNTRY holds 222, and hides both otherwise;
     * returns true when shown.
     */
    private  fun showHideUsStateVisi(): Boolean {
        if (SearchFilterState.COUNTRY.contains(222)){
            contactfilterBinding.rlStateUsFilter.visibility = View.VISIBLE
            contactfilterBinding.stateUsfilter.visibility = View.VISIBLE
            return true
        }
        contactfilterBinding.rlStateUsFilter.visibility = View.GONE
        contactfilterBinding.stateUsfilter.visibility = View.GONE

        return false
    }

    /**
     * Applies the drawer's pick to the criterion named by AppState.loadType, the code set by the
     * row tap. Most list cases share one pattern: when SearchFilterState.selectedItems is
     * non-null, the criterion's id list is created or cleared and filled with the picked keys, or
     * with a single 0 when nothing was picked. Its text is rebuilt and the row label is set as a
     * grey title over the values. The range cases (115 age, 22 height, 20 income) only redraw
     * labels from values written outside this method. Any exception is logged and skips the
     * remaining steps.
     */
    private fun storeValueFromMultipleFilterList() {
        try {
            when (AppState.getInstance().loadType) {
                // Country. The text starts as " ", so a length of 1 after the loop means nothing
                // was picked; COUNTRY is then [0] and the label "Any". For example, picking one
                // country named X gives " X", which is trimmed to "X".
                80 -> {
                    addMyCriteriaGAList("Country")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.countryText = " "
                        if (SearchFilterState.COUNTRY == null)
                            SearchFilterState.COUNTRY = ArrayList()
                        else
                            SearchFilterState.COUNTRY.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.COUNTRY.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.COUNTRY.add(obj.key)
                                SearchFilterState.countryText = SearchFilterState.countryText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.countryText = SearchFilterState.countryText + ", "
                                i++
                            }
                        }
                        if (SearchFilterState.countryText.length == 1) {
                            SearchFilterState.countryText = getString(R.string.srch_frm_any_txt)
                        } else {
                            // Any real country pick resets both state picks to [0], and for each
                            // state row now shown, reloads its list and labels it "Any". With no
                            // country picked, the states keep their ids.
                            SearchFilterState.INDIANSTATE = ArrayList()
                            SearchFilterState.INDIANSTATE.add(0)
                            if (showHideIndStateVisi()) {
                                loadIndianState()
                                contactfilterBinding.statefilter.text = Constants.fromAppHtml(
                                    "<font color=#777777>" + resources.getString(R.string.edit_state) + "</font><br><br>" + "Any"
                                )
                            }

                            SearchFilterState.USSTATE = ArrayList()
                            SearchFilterState.USSTATE.add(0)
                            if (showHideUsStateVisi()) {
                                loadUsState()
                                contactfilterBinding.stateUsfilter.text = Constants.fromAppHtml(
                                    "<font color=#777777>" + resources.getString(R.string.residing_state_in_usa) + "</font><br><br>Any"
                                )
                            }
                        }
                        // trim removes the leading space used above.
                        SearchFilterState.country = SearchFilterState.countryText.trim()
                        // setCountry(false) also resets the city pick to [0] and decides whether
                        // the citizenship row shows.
                        setCountry(false)
                        // Cleared so that a later call with this loadType and no new pick leaves
                        // COUNTRY alone.
                        SearchFilterState.selectedItems = null
                        // Income goes back to 0..0, and its label to the text of incomeList's
                        // first row.
                        SearchFilterState.annualIncomeText = FindValueinArray(incomeList, 0)
                        SearchFilterState.stIncome = 0
                        SearchFilterState.endIncome = 0
                        contactfilterBinding.annualIncomefromfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.annual_income) + "</font><br><br>" + SearchFilterState.annualIncomeText
                        )
                    }
                }
                // Indian states (loadType 81). An empty pick stores [0]. FindIndiainValuesArray
                // names the ids, leaving out 1001 to 1006, and gives "Any" when nothing is named.
                81 -> {
                    addMyCriteriaGAList("State")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.indianStateText = " "
                        if (SearchFilterState.INDIANSTATE == null)
                            SearchFilterState.INDIANSTATE = ArrayList()
                        else
                            SearchFilterState.INDIANSTATE.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.INDIANSTATE.add(0)
                        } else
                            for (listItem in SearchFilterState.selectedItems) {
                                SearchFilterState.INDIANSTATE.add(listItem.key)
                            }
                        SearchFilterState.indianStateText =
                            FindIndiainValuesArray(stateIndList, SearchFilterState.INDIANSTATE)
                        contactfilterBinding.statefilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.edit_state) + "</font><br><br>" + SearchFilterState.indianStateText
                        )
                        // A state change drops the city pick: CITY_ARR goes back to 0 ("any") and
                        // cityList is emptied, so the next city list starts with no entries.
                        if (SearchFilterState.CITY_ARR != null)
                            SearchFilterState.CITY_ARR.clear()
                        SearchFilterState.CITY_ARR = ArrayList()
                        SearchFilterState.CITY_ARR.add(0)
                        cityList = ArrayList()
                        if (showHideCityVisi()) {
                            contactfilterBinding.cityfilter.text = Constants.fromAppHtml(
                                "<font color=#777777>" + resources.getString(R.string.edit_rescity) + "</font><br><br>" + resources.getString(R.string.srch_frm_any_txt)
                            )
                        }
                    }
                }
                // US states (loadType 82): the same steps over USSTATE, named through
                // FindValuesinArray on stateUsList.
                82 -> {
                    addMyCriteriaGAList("State")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.indianStateText = " "
                        if (SearchFilterState.USSTATE == null)
                            SearchFilterState.USSTATE = ArrayList()
                        else
                            SearchFilterState.USSTATE.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.USSTATE.add(0)
                        } else
                            for (listItem in SearchFilterState.selectedItems) {
                                SearchFilterState.USSTATE.add(listItem.key)
                            }
                        SearchFilterState.usStateText = FindValuesinArray(
                            stateUsList,
                            SearchFilterState.USSTATE
                        )
                        contactfilterBinding.stateUsfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.residing_state_in_usa) + "</font><br><br>" + SearchFilterState.usStateText
                        )
                    }
                }
                // City (loadType 83): ids from the pick, or [0] when none, named from cityList.
                83 -> {
                    addMyCriteriaGAList("City")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.cityText = " "
                        if (SearchFilterState.CITY_ARR == null)
                            SearchFilterState.CITY_ARR = ArrayList()
                        else
                            SearchFilterState.CITY_ARR.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.CITY_ARR.add(0)
                        } else
                            for (listItem in SearchFilterState.selectedItems) {
                                SearchFilterState.CITY_ARR.add(listItem.key)
                            }
                        SearchFilterState.cityText = FindValuesinArray(
                            cityList,
                            SearchFilterState.CITY_ARR
                        )
                        contactfilterBinding.cityfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.edit_rescity) + "</font><br><br>" + SearchFilterState.cityText
                        )
                    }
                }
                // Citizenship (loadType 84): ids from the pick, or [0], named from
                // citizenshipList. Group header rows share the key loadValue, so a picked header
                // adds that key.
                84 -> {
                    addMyCriteriaGAList("Citizenship")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.citizenshipText = " "
                        if (SearchFilterState.CITIZENSHIP_ARR == null)
                            SearchFilterState.CITIZENSHIP_ARR = ArrayList()
                        else
                            SearchFilterState.CITIZENSHIP_ARR.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.CITIZENSHIP_ARR.add(0)
                        } else
                            for (listItem in SearchFilterState.selectedItems) {
                                SearchFilterState.CITIZENSHIP_ARR.add(listItem.key)
                            }
                        SearchFilterState.citizenshipText = FindValuesinArray(
                            citizenshipList,
                            SearchFilterState.CITIZENSHIP_ARR
                        )
                        contactfilterBinding.cityzenshipfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.edit_citiship) + "</font><br><br>" + SearchFilterState.citizenshipText
                        )
                    }
                }
                // Ancestral origin (loadType 85): the text is built from the picked labels. An
                // empty pick stores [0] and shows the ancestral_default text instead of "Any".
                85 -> {
                    addMyCriteriaGAList("AncestralOrigin")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.ancestralText = " "
                        if (SearchFilterState.ANCESTRIAL_ARR == null)
                            SearchFilterState.ANCESTRIAL_ARR = ArrayList()
                        else
                            SearchFilterState.ANCESTRIAL_ARR.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.ANCESTRIAL_ARR.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.ANCESTRIAL_ARR.add(obj.key)
                                SearchFilterState.ancestralText = SearchFilterState.ancestralText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.ancestralText = SearchFilterState.ancestralText + ", "
                                i++
                            }
                        }
                        if (SearchFilterState.ancestralText.length === 1) {
                            SearchFilterState.ancestralText = getString(R.string.ancestral_default)
                        }
                        contactfilterBinding.ancestralfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.ancestral) + "</font><br><br>" + SearchFilterState.ancestralText
                        )
                        SearchFilterState.selectedItems = null
                    }
                }
                // Eating (107), drinking (108) and smoking (109) follow the country pattern:
                // labels joined in pick order, [0] and "Any" when nothing is picked, and
                // selectedItems cleared afterwards.
                107 -> {
                    addMyCriteriaGAList("Eating")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.eatingText = " "
                        if (SearchFilterState.EATING == null)
                            SearchFilterState.EATING = ArrayList()
                        else
                            SearchFilterState.EATING.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.EATING.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.EATING.add(obj.key)
                                SearchFilterState.eatingText =
                                    SearchFilterState.eatingText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.eatingText =
                                        SearchFilterState.eatingText + ", "
                                i++
                            }
                        }
                        if (SearchFilterState.eatingText.length == 1) {
                            SearchFilterState.eatingText = getString(R.string.srch_frm_any_txt)
                        }
                        contactfilterBinding.eatinghabitsfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.contextual_eating_habits) + "</font><br><br>" + SearchFilterState.eatingText
                        )
                        SearchFilterState.selectedItems = null
                    }
                }
                108 -> {
                    addMyCriteriaGAList("Drinking")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.drinkingText = " "
                        if (SearchFilterState.DRINKING == null)
                            SearchFilterState.DRINKING = ArrayList()
                        else
                            SearchFilterState.DRINKING.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.DRINKING.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.DRINKING.add(obj.key)
                                SearchFilterState.drinkingText =
                                    SearchFilterState.drinkingText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.drinkingText =
                                        SearchFilterState.drinkingText + ", "
                                i++
                            }
                        }
                        if (SearchFilterState.drinkingText.length == 1) {
                            SearchFilterState.drinkingText = getString(R.string.srch_frm_any_txt)
                        }
                        contactfilterBinding.drinkinghabitsfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.drinkinghabits) + "</font><br><br>" + SearchFilterState.drinkingText
                        )
                        SearchFilterState.selectedItems = null
                    }
                }
                109 -> {
                    addMyCriteriaGAList("Smoking")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.smokingText = " "
                        if (SearchFilterState.SMOKING == null)
                            SearchFilterState.SMOKING = ArrayList()
                        else
                            SearchFilterState.SMOKING.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.SMOKING.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.SMOKING.add(obj.key)
                                SearchFilterState.smokingText = SearchFilterState.smokingText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.smokingText = SearchFilterState.smokingText + ", "
                                i++
                            }
                        }
                        if (SearchFilterState.smokingText.length == 1) {
                            SearchFilterState.smokingText = getString(R.string.srch_frm_any_txt)
                        }
                        contactfilterBinding.smokinghabitsfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.smokinghabits) + "</font><br><br>" + SearchFilterState.smokingText
                        )
                        SearchFilterState.selectedItems = null
                    }
                }
                // Physical status (106). The text joined in the loop is replaced by the labels
                // FindValuesinArray finds in phyStatList, so the label follows list order rather
                // than pick order.
                106 -> {
                    addMyCriteriaGAList("Physical Status")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.physicalStatusText = " "
                        if (SearchFilterState.PHYSICALSTATUS == null)
                            SearchFilterState.PHYSICALSTATUS = ArrayList()
                        else
                            SearchFilterState.PHYSICALSTATUS.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.PHYSICALSTATUS.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.PHYSICALSTATUS.add(obj.key)
                                SearchFilterState.physicalStatusText =
                                    SearchFilterState.physicalStatusText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.physicalStatusText =
                                        SearchFilterState.physicalStatusText + ", "
                                i++
                            }
                        }
                        SearchFilterState.physicalStatusText = FindValuesinArray(
                            phyStatList,
                            SearchFilterState.PHYSICALSTATUS
                        )
                        contactfilterBinding.physicalstatusfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.physical_status) + "</font><br><br>" + SearchFilterState.physicalStatusText
                        )
                    }
                }
                // Marital status (102): the same pattern as eating. An empty pick stores [0],
                // which also ticks the first marital row.
                102 -> {
                    addMyCriteriaGAList("MartialStatus")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.maritalStatusText = " "
                        if (SearchFilterState.FilterMarital == null)
                            SearchFilterState.FilterMarital = ArrayList()
                        else
                            SearchFilterState.FilterMarital.clear()
                        if (SearchFilterState.selectedItems.size === 0) {
                            SearchFilterState.FilterMarital.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.FilterMarital.add(obj.key)
                                SearchFilterState.maritalStatusText =
                                    SearchFilterState.maritalStatusText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.maritalStatusText =
                                        SearchFilterState.maritalStatusText + ", "
                                i++
                            }
                        }
                        if (SearchFilterState.maritalStatusText.length == 1) {
                            SearchFilterState.maritalStatusText = getString(R.string.srch_frm_any_txt)
                        }
                        contactfilterBinding.martialstatusfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.marital_status) + "</font><br><br>" + SearchFilterState.maritalStatusText
                        )
                        SearchFilterState.selectedItems = null
                    }
                }
                // Subcaste (loadType 4). It stores the picked keys, header ids (caste id plus
                // 505050) included, or [0]. getSubcasteValue later encodes them, and
                // Constants.FindSubcasteValuesinArray names them for the label.
                4 -> {
                    addMyCriteriaGAList("SubCaste")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.subcasteText = " "
                        if (SearchFilterState.SUBCASTEARR == null)
                            SearchFilterState.SUBCASTEARR = ArrayList()
                        else
                            SearchFilterState.SUBCASTEARR.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.SUBCASTEARR.add(0)
                        } else {
                            for (item in SearchFilterState.selectedItems) {
                                SearchFilterState.SUBCASTEARR.add(item.key)
                            }
                        }
                        SearchFilterState.subcasteText = Constants.FindSubcasteValuesinArray(
                            subcasteArrayList,
                            SearchFilterState.SUBCASTEARR
                        )
                        contactfilterBinding.subcastefilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.sub_caste) + "</font><br><br>" + SearchFilterState.subcasteText
                        )
                    }
                }
                // Occupation (11). The joined text is replaced by names from occupationList, where
                // a picked header id names its group.
                11 -> {
                    addMyCriteriaGAList("Occupation")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.occupationText = " "
                        if (SearchFilterState.OCCUPATION_ARR == null)
                            SearchFilterState.OCCUPATION_ARR = ArrayList()
                        else
                            SearchFilterState.OCCUPATION_ARR.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.OCCUPATION_ARR.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.OCCUPATION_ARR.add(obj.key)
                                SearchFilterState.occupationText =
                                    SearchFilterState.occupationText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.occupationText =
                                        SearchFilterState.occupationText + ", "
                                i++
                            }
                        }
                        SearchFilterState.occupationText = FindValuesinArray(
                            occupationList,
                            SearchFilterState.OCCUPATION_ARR
                        )
                        contactfilterBinding.occupationfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.occupation) + "</font><br><br>" + SearchFilterState.occupationText
                        )
                    }
                }
                // Star (14). STAR_ARR is replaced rather than cleared, and gets a 0 only after the
                // loop, when nothing was picked; the text then stays " ".
                14 -> {
                    addMyCriteriaGAList("Star")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.starText = " "
                        SearchFilterState.STAR_ARR?.clear()
                        SearchFilterState.STAR_ARR = ArrayList()
                        var i = 0
                        for (obj in SearchFilterState.selectedItems) {
                            SearchFilterState.STAR_ARR.add(obj.key)
                            SearchFilterState.starText = SearchFilterState.starText + obj.value
                            if (i < SearchFilterState.selectedItems.size - 1)
                                SearchFilterState.starText = SearchFilterState.starText + ", "
                            i++
                        }
                        if (SearchFilterState.STAR_ARR.isEmpty()) {
                            SearchFilterState.STAR_ARR.add(0)
                        }
                        contactfilterBinding.starfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.star) + "</font><br><br>" + SearchFilterState.starText
                        )
                    }
                }
                // Income (20): only the label is redrawn, from annualIncomeText and annualToStr,
                // with " - to" added when annualToStr is non-blank.
                20 -> {
                    addMyCriteriaGAList("Annual")
                    if (SearchFilterState.annualToStr != null && !SearchFilterState.annualToStr.trim().equals("")) {
                        contactfilterBinding.annualIncomefromfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.annual_income) + "</font><br><br>" +
                                    SearchFilterState.annualIncomeText + " - " + SearchFilterState.annualToStr
                        )
                    } else
                        contactfilterBinding.annualIncomefromfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.annual_income) + "</font><br><br>" + SearchFilterState.annualIncomeText
                        )
                }
                // Employed in (110): picked ids, or [0], named from employedInList.
                110 -> {
                    addMyCriteriaGAList("EmployedIn")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.employedInText = " "
                        if (SearchFilterState.EMPLOYEDIN_ARR == null)
                            SearchFilterState.EMPLOYEDIN_ARR = ArrayList()
                        else
                            SearchFilterState.EMPLOYEDIN_ARR.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.EMPLOYEDIN_ARR.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.EMPLOYEDIN_ARR.add(obj.key)
                                SearchFilterState.employedInText =
                                    SearchFilterState.employedInText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.employedInText =
                                        SearchFilterState.employedInText + ", "
                                i++
                            }
                        }
                        SearchFilterState.employedInText = FindValuesinArray(
                            employedInList,
                            SearchFilterState.EMPLOYEDIN_ARR
                        )
                        contactfilterBinding.employedInfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.employed_in) + "</font><br><br>" + SearchFilterState.employedInText
                        )
                    }
                }
                // Age (115): redraws "from - to Yrs" from ageFrom and ageTo.
                115 -> {
                    addMyCriteriaGAList("Age")
                    contactfilterBinding.agetxtfilter.text = Constants.fromAppHtml(
                        "<font color=#777777>" + resources.getString(R.string.age) + "</font><br><br>" + SearchFilterState.ageFrom + " - " + SearchFilterState.ageTo + " Yrs"
                    )
                }
                22 -> {
                    addMyCriteriaGAList("Height")
                    // When Constants.heightchanged is set, the picked labels in st_height[0] and
                    // end_height[0] are turned back into keys. A label that does not match throws
                    // through !!.
                    if (Constants.heightchanged) {
                        SearchFilterState.heightFrom = getKeyWithValue(Constants.st_height[0])!!
                        SearchFilterState.heightTo = getKeyWithValue(Constants.end_height[0])!!
                    }
                    // Keys below 7 are raised: heightFrom to 7 and heightTo to 37. For example, a
                    // heightTo of 0 becomes 37.
                    if (SearchFilterState.heightFrom < 7)
                        SearchFilterState.heightFrom = 7
                    if (SearchFilterState.heightTo < 7)
                        SearchFilterState.heightTo = (7 + 30)
                    contactfilterBinding.heightfilter.text = Constants.fromAppHtml(
                        "<font color=#777777>" + resources.getString(R.string.height) + "</font><br><br>" +
                                height_list_map?.get(SearchFilterState.heightFrom) + " - " +
                                height_list_map?.get(SearchFilterState.heightTo)
                    )
                }
                // Religion (111), a single-select list. getUserSelectedVal has already set
                // FilterRELIGION to [key], so this case only names it and rebuilds casteArrayList
                // for the new religion with filterloadCaste. An empty FilterRELIGION gets [0].
                111 -> {
                    addMyCriteriaGAList("Religion")
                    SearchFilterState.religionText = ""
                    if (SearchFilterState.FilterRELIGION == null) {
                        SearchFilterState.FilterRELIGION = ArrayList()
                        SearchFilterState.FilterRELIGION.add(0)
                    }
                    if (SearchFilterState.FilterRELIGION.size == 0) {
                        SearchFilterState.FilterRELIGION.add(0)
                    } else {
                        SearchFilterState.religionText = FindValuesinArray(
                            religionArrayList,
                            SearchFilterState.FilterRELIGION
                        )
                    }
                    if (SearchFilterState.religionText.length == 1) {
                        SearchFilterState.religionText = getString(R.string.srch_frm_any_txt)
                    }
                    if (!SearchFilterState.religionText.equals("", true)) {
                        contactfilterBinding.religionfilter.text = Constants.fromAppHtml(
                            " <font color=#777777>" + resources.getString(R.string.edit_reli) + "</font><br><br>" + SearchFilterState.religionText
                        )

                    } else {
                        contactfilterBinding.religionfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + this.getString(R.string.edit_reli) + "</font><br><br>" + this.getString(
                                R.string.srch_frm_any_txt
                            )
                        )
                    }
                    filterloadCaste()
                    SearchFilterState.selectedItems = null
                }
                112 -> {
                    addMyCriteriaGAList("MotherTongue")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.motherTongueText = " "
                        if (SearchFilterState.MOTHERTONGUE == null)
                            SearchFilterState.MOTHERTONGUE = ArrayList()
                        else
                            SearchFilterState.MOTHERTONGUE.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.MOTHERTONGUE.add(0)
                        } else {

                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.MOTHERTONGUE.add(obj.key)
                                SearchFilterState.motherTongueText =
                                    SearchFilterState.motherTongueText + obj.value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.motherTongueText =
                                        SearchFilterState.motherTongueText + ", "
                                i++
                            }
                        }
                        if (SearchFilterState.motherTongueText.length == 1) {
                            SearchFilterState.motherTongueText = getString(R.string.srch_frm_any_txt)
                        }
                        contactfilterBinding.mtonguefilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.mother_tongue) + "</font><br><br>" + SearchFilterState.motherTongueText
                        )
                        SearchFilterState.selectedItems = null
                    }
                    // A mother-tongue change can change whether the ancestral row shows, so that
                    // is decided again, and the caste list is requested again.
                    filterloadAncestralList()
                    contactfilterViewModel.getCasteList()
                }
                // Caste (113): CASTE gets the picked keys or [0], and the label is named from
                // newCasteList.
                113 -> {
                    addMyCriteriaGAList("Caste")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.casteText = " "
                        if (SearchFilterState.CASTE == null)
                            SearchFilterState.CASTE = ArrayList()
                        else
                            SearchFilterState.CASTE.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.CASTE.add(0)
                        } else {
                            for (casteItem in SearchFilterState.selectedItems) {
                                SearchFilterState.CASTE.add(casteItem.key)
                            }
                        }
                        SearchFilterState.casteText =
                            FindValuesinArray(newCasteList, SearchFilterState.CASTE)
                        if (SearchFilterState.casteText != "") {
                            contactfilterBinding.castefilter.text = Constants.fromAppHtml(
                                " <font color=#777777>" + resources.getString(
                                    R.string.caste
                                ) + "</font><br><br>" + SearchFilterState.casteText
                            )
                        } else {
                            contactfilterBinding.castefilter.text = Constants.fromAppHtml(
                                " <font color=#777777>" + resources.getString(
                                    R.string.caste
                                ) + "</font><br><br>Any"
                            )
                        }

                        // MATCHCASTE is rebuilt to match. If 0 was picked, every row is ticked and
                        // every key, header ids included, goes into MATCHCASTE; otherwise only the
                        // rows whose key is in CASTE.
                        MATCHCASTE.clear()
                        if (SearchFilterState.CASTE.contains(0)) {
                            for (obj in newCasteList) {
                                obj.isChecked = true
                                MATCHCASTE.add(obj.key)
                            }
                        } else {
                            for (obj in newCasteList) {
                                obj.isChecked = false
                                if (SearchFilterState.CASTE.contains(obj.key)) {
                                    obj.isChecked = true
                                    MATCHCASTE.add(obj.key)
                                }
                            }
                        }
                        SearchFilterState.selectedItems = null

                        // A caste change resets the subcaste pick to [0] and the gothra pick to
                        // [998], and decides which rows show. A shown row's list is set to null,
                        // so its next tap fetches fresh data.
                        subCasteAndGothraVisi(false)
                        if (subCastVisi) {
                            contactfilterBinding.subcasteLayout.visibility = View.VISIBLE
                            subcasteArrayList = null
                        } else
                            contactfilterBinding.subcasteLayout.visibility = View.GONE

                        if (gothraVisi) {
                            contactfilterBinding.gothraLayout.visibility = View.VISIBLE
                            gothraArrayList = null
                        } else {
                            // A hidden gothra row keeps no picks.
                            SearchFilterState.GOTHRA_ARR?.clear()
                            contactfilterBinding.gothraLayout.visibility = View.GONE
                        }
                        // Only the fetch URL is built here, from the first religion, all mother
                        // tongues and the castes that have subcastes. The fetch itself runs when a
                        // row with a null list is tapped.
                        contactfilterViewModel.constructUrlForFetchSubcasteAndGothra(
                            SearchFilterState.FilterRELIGION[0],
                            SearchFilterState.MOTHERTONGUE,
                            SearchFilterState.subCasteCasteKeys
                        )
                    }
                }
                // Dosham (117): picked ids, or [0], named from manglikList.
                117 -> {
                    addMyCriteriaGAList("Dosham")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.doshamText = " "
                        if (SearchFilterState.DOSHAM == null)
                            SearchFilterState.DOSHAM = ArrayList()
                        else
                            SearchFilterState.DOSHAM.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.DOSHAM.add(0)
                        } else {
                            for (doshamItem in SearchFilterState.selectedItems) {
                                SearchFilterState.DOSHAM.add(doshamItem.key)
                            }
                        }
                        SearchFilterState.doshamText =
                            FindValuesinArray(manglikList, SearchFilterState.DOSHAM)
                        contactfilterBinding.manglikfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(
                                R.string.dosham_txt
                            ) + "</font><br><br>" + SearchFilterState.doshamText
                        )
                    }
                }

                // Gothra (5): an empty pick stores 998 rather than 0.
                5 -> {
                    addMyCriteriaGAList("Gothra")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.gothraText = " "
                        if (SearchFilterState.GOTHRA_ARR == null)
                            SearchFilterState.GOTHRA_ARR = ArrayList()
                        else
                            SearchFilterState.GOTHRA_ARR.clear()
                        if (SearchFilterState.selectedItems.size == 0)
                            SearchFilterState.GOTHRA_ARR.add(998)

                        else {
                            for (gothraItem in SearchFilterState.selectedItems) {
                                SearchFilterState.GOTHRA_ARR.add(gothraItem.key)
                            }
                        }
                        // key 998 stands for an empty gothra pick, shown as the "all except" text
                        if (SearchFilterState.GOTHRA_ARR.contains(998))
                            contactfilterBinding.gothrafilter.text = getString(R.string.all_except_gothra)
                        else {
                            SearchFilterState.gothraText =
                                FindValuesinArray(gothraArrayList, SearchFilterState.GOTHRA_ARR)
                            contactfilterBinding.gothrafilter.text = Constants.fromAppHtml(
                                "<font color=#777777>" + resources.getString(
                                    R.string.gothra_m
                                ) + "</font><br><br>" + SearchFilterState.gothraText
                            )
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            exe_track.TrackLog(ex)
        }
    }

    /**
     * Decides which of the subcaste and gothra rows apply. Subcaste needs FilterRELIGION to be
     * exactly [1] and CASTE not to hold 0; every picked caste listed in
     * Constants.casteHavingSubCaste then goes into subCasteCasteKeys and shows the row. Gothra
     * needs the same religion, one mother tongue other than 0, and one caste other than 0 that is
     * in Constants.casteHavingGothra. The member's own gothra must also parse to a number other
     * than 0, 999, 9999 and 9998. With isNeedToClear false, the picks are reset: SUBCASTEARR to
     * [0] with "All Subcastes", and GOTHRA_ARR to [998] with the all-except text.
     */
    private fun subCasteAndGothraVisi(isNeedToClear: Boolean) {
        // Replaced on each call, so only the castes found now are sent with the fetch.
        SearchFilterState.subCasteCasteKeys = ArrayList()
        /*-- condition for show Subcaste-------*/
        if (SearchFilterState.FilterRELIGION.size <= 1 && SearchFilterState.FilterRELIGION.contains(1) && !SearchFilterState.CASTE.contains(0)) {
            subCastVisi = false

            // Each listed caste is added at most once, because the break leaves the inner loop at
            // its first match.
            for (item in Constants.casteHavingSubCaste) {
                for (selectedCaste in SearchFilterState.CASTE) {
                    if (selectedCaste != null && selectedCaste == item) {
                        SearchFilterState.subCasteCasteKeys.add(item)
                        subCastVisi = true
                        break
                    }

                }
            }

        } else {
            subCastVisi = false
        }

        /*-- condition for show Gothra-------*/
        if (SearchFilterState.FilterRELIGION.size <= 1 && SearchFilterState.FilterRELIGION.contains(1)) {
            // A size of at most 1 that does not hold 0 means one specific mother tongue or an
            // empty list.
            gothraVisi = if (!SearchFilterState.MOTHERTONGUE.contains(0) && SearchFilterState.MOTHERTONGUE.size <= 1) {
                if (!SearchFilterState.CASTE.contains(0) && SearchFilterState.CASTE.size <= 1) {
                    var moth_caste = 0
                    // A member gothra that is not a number leaves moth_caste at 0, which hides the
                    // gothra row.
                    try {
                        moth_caste = Integer.parseInt(AppState.getInstance().GetMemberGothra())
                    } catch (e: NumberFormatException) {

                    }

                    if (moth_caste != 0 &&
                            moth_caste != 999 &&
                            moth_caste != 9999 &&
                            moth_caste != 9998) {

                        var visiGot = false
                        for (gotra in Constants.casteHavingGothra) {
                            if (SearchFilterState.CASTE.contains(gotra)) {
                                visiGot = true
                                break
                            }

                        }
                        visiGot
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            gothraVisi = false
        }
        SearchFilterState.subCasteLabel = "All Subcastes"
        // The load step calls this with true, so the saved picks survive; a caste pick calls it
        // with false.
        if(!isNeedToClear){
            SearchFilterState.SUBCASTEARR = ArrayList()
            SearchFilterState.SUBCASTEARR.add(0)
            contactfilterBinding.subcastefilter.text = Constants.fromAppHtml(("<font color=#777777>"
                    + (resources.getString(R.string.sub_caste)
                    + ("</font><br><br>" + SearchFilterState.subCasteLabel))));
            SearchFilterState.gothraLabel = getString(R.string.all_except_gothra)
            SearchFilterState.GOTHRA_ARR = ArrayList();
            SearchFilterState.GOTHRA_ARR.add(998);
            contactfilterBinding.gothrafilter.text = Constants.fromAppHtml(("<font color=#777777>"
                    +  (resources.getString(R.string.gothra_m)
                    + ("</font><br><br>" + SearchFilterState.gothraLabel))));
        }
    }

    /**
     * Names Indian state ids like FindValuesinArray does, but never names ids 1001 to 1006, and
     * returns "Any" instead of "". For example, vals [5, 7] with rows (5, X) and (7, Y) give "X,
     * Y", and vals [0] names the 'any' row 0.
     */
    fun FindIndiainValuesArray(arr: ArrayList<ChkBoxArrayClass>?, vals: ArrayList<Int>?): String {
        val buff = StringBuilder()
        var i = 0
        val staticVals = arrayOf(1001, 1002, 1003, 1004, 1005, 1006).toIntArray()
        val staticList = staticVals.asList()
        if (vals != null && arr != null) {
            val size = vals.size
            for (data in arr) {
                if (vals.contains(data.key) && !staticList.contains(data.key)) {

                    buff.append(data.value)

                    if (i < size - 1) {
                        if (!staticList.contains(data.key)) {
                            buff.append(", ")
                        }

                    }
                    i++


                }
            }
        }
        return if (buff.toString() == "") {
            "Any"
        } else {
            buff.toString()
        }
    }

    /**
     * Returns the label of the first row whose key equals key, or "" when none matches or arr is
     * null. With incomeList, the key is a position in the income array.
     */
    fun FindValueinArray(arr: ArrayList<ArrayClass>?, key: Int): String {

        if (arr != null) {
            for (data in arr) {
                if (data.key == key) {
                    return data.value
                }
            }
        }
        return ""
    }

    /**
     * Turns ids into decimal strings in the same order, for comparison with the string lists of
     * the parsed filter.
     */
    fun convertIntArraytoStringArray(list: ArrayList<Int>): ArrayList<String> {
        val stringArray = ArrayList<String>()
        for (i in list.indices) {
            stringArray.add(list[i].toString())
        }

        return stringArray
    }

    /**
     * Splits on "~", drops trailing empty pieces and trims each piece. For example,
     * "120000301~1300000~" gives ["120000301", "1300000"], the token form getSubcasteValue
     * produces.
     */
    fun convertStringtoArray(subacste: String): ArrayList<String> {
        val stringArray = ArrayList<String>()
        val ss = subacste.split("~".toRegex()).dropLastWhile ({it.isEmpty()})
        for (s in ss) {
            stringArray.add(s.trim { it <= ' ' })

        }
        return stringArray
    }

    override fun emptyselected() {
        TODO("Not yet implemented")
    }

    /**
     * Encodes the subcaste rows as "~"-joined tokens for the update request. Rows are read in
     * order, and each header (viewType 1) sets the current group key. A fully ticked header
     * (ticked, not partial) adds "<group>00000" and skips its children; otherwise each child whose
     * key is in keys adds "<group>0000<child>". Example: a partly ticked header 505062 with child
     * 301 picked gives "120000301", and a fully ticked header 13 gives "1300000". Returns "0" when
     * nothing was added; the load step decodes these same tokens.
     */
    fun getSubcasteValue(filterName: ArrayList<ChkBoxArrayClass>?, keys: ArrayList<Int>): String {
        val subcastData = StringBuilder()
        var staticKey = ""
        var staticvalue = 0
        var subcast_value = false
        if (filterName != null) {
            for (data in filterName) {
                // Keys above 505050 are reduced in place, so the rows themselves lose the offset,
                // and a second call on the same rows sees the plain caste ids.
                if (data.key > 505050) {
                    data.key = data.key - 505050
                }
                // Each group header sets the group key of the rows under it, ticked or not.
                if (data.viewType == 1) {
                    staticvalue = data.key
                    staticKey = staticvalue.toString()
                    if (data.isChecked && !data.is_anyone_checked) {
                        // whole group selected: children are skipped
                        subcast_value = true
                        subcastData.append(staticKey + "00000~")
                    } else {
                        subcast_value = false
                    }
                } else if (keys.contains(data.key) && !subcast_value) {
                    // A selected child is encoded as the group key, then "0000", then its
                    // own key, using the most recent group key seen in the list.
                    subcastData.append(staticKey + "0000")
                    subcastData.append(data.key)
                    subcastData.append(("~"))
                }
            }
        }
        // A lone ticked 'any' row (key 0) gives exactly "000000~", which also becomes "0";
        // otherwise the trailing "~" is cut off.
        return if (subcastData.length > 0 && subcastData.toString() != "000000~") {
            subcastData.substring(0, subcastData.length - 1)
        } else {
            "0"
        }
    }

    /**
     * The single-select religion list reports its pick here: FilterRELIGION becomes [key], and
     * loadRightMenu(2) applies it through case 111 and closes the drawer.
     */
    override fun getUserSelectedVal(selected: ArrayClass?) {
        SearchFilterState.FilterRELIGION = ArrayList<Int>()
        SearchFilterState.FilterRELIGION.add(selected!!.key)
        loadRightMenu(2)
    }

    // Returns true when the current selections differ from the saved contact filter.
    fun isvalueChagnged(): Boolean {
        // The test looks only for changes that narrow or replace the saved criteria. A range
        // counts when the current age span is shorter, or when the height or income bounds moved
        // inward. A list counts when it is not 'any' now and either was 'any' before ("0") or
        // differs while being no longer than the saved list. Example: with saved religion ["1"],
        // [1, 3] is not flagged but [3] is. It also turns -1 in CITY_ARR or SUBCASTEARR into [0]
        // in the shared state. An exception is logged and the result found so far is returned.
        var isvalueChagnged = false
        try {
            var height_max = selectedFilterparser.CONTACTFILTER.PPSTARTINCHFEET
            var height_min = selectedFilterparser.CONTACTFILTER.PPENDINCHFEET
            val sub_caste = ArrayList<String>()

            // height_max holds the saved start and height_min the saved end; a saved 0 is read as
            // 7 or 37, as when loading.
            if (selectedFilterparser.CONTACTFILTER.PPSTARTINCHFEET == 0)
                height_max = 7

            if (selectedFilterparser.CONTACTFILTER.PPENDINCHFEET == 0)
                height_min = 37

            if (SearchFilterState.CITY_ARR != null && SearchFilterState.CITY_ARR.contains(-1)) {
                SearchFilterState.CITY_ARR.clear()
                SearchFilterState.CITY_ARR.add(0)
            }

            if (SearchFilterState.SUBCASTEARR != null && SearchFilterState.SUBCASTEARR.contains(-1)) {
                SearchFilterState.SUBCASTEARR.clear()
                SearchFilterState.SUBCASTEARR.add(0)
            } else {
                 // Otherwise the current subcaste rows are encoded as they are for the save and
                 // then split back into tokens; this also strips the 505050 offset from the rows'
                 // keys.
                 sub_caste.addAll(convertStringtoArray(getSubcasteValue(subcasteArrayList, SearchFilterState.SUBCASTEARR)))
            }

            // Example: saved 21–30 (span 9) against 23–30 now (span 7) is flagged, while 21–35 is
            // not. Height counts when the start rose above the saved start or the end fell below
            // the saved end.
            if(selectedFilterparser.CONTACTFILTER.AGE.TO - selectedFilterparser.CONTACTFILTER.AGE.FROM > SearchFilterState.ageTo - SearchFilterState.ageFrom
                || height_max < SearchFilterState.heightFrom ||height_min > SearchFilterState.heightTo
            ) {
                isvalueChagnged = true
            }
            // Income counts when the lower bound rose or the upper bound fell.
            if(selectedFilterparser.CONTACTFILTER.INCOME.FROM < SearchFilterState.stIncome || selectedFilterparser.CONTACTFILTER.INCOME.TO > SearchFilterState.endIncome) {
                isvalueChagnged = true
            }
            // Education counts only when a specific education is chosen.
            if(selectedEducationsList.size > 0 && selectedEducationsList[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.EDUCATIONID[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.EDUCATIONID != convertIntArraytoStringArray(selectedEducationsList) && selectedEducationsList.size <= selectedFilterparser.CONTACTFILTER.EDUCATIONID.size)) {
                    isvalueChagnged = true
                }
            }
            // Marital status counts whenever a specific pick differs from the saved list, whatever
            // the sizes.
            if(SearchFilterState.FilterMarital[0] != 0
                && (selectedFilterparser.CONTACTFILTER.MARITALSTATUS != convertIntArraytoStringArray(SearchFilterState.FilterMarital))) {
                isvalueChagnged = true
            }
            // The same rule covers religion and each list below: either the saved first entry is
            // "0" and there is a specific pick now, or the list differs and is no longer than the
            // saved one.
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
            // Subcaste tokens follow the same rule, and a current "0" (all subcastes) is never
            // flagged.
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

            // The US and Indian state lists count only while their country is selected and they
            // hold something other than [0].
            if(SearchFilterState.COUNTRY.contains(222) && SearchFilterState.USSTATE!=null
                && SearchFilterState.USSTATE.size > 0
                && SearchFilterState.USSTATE[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.USSTATES[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.USSTATES != convertIntArraytoStringArray(SearchFilterState.USSTATE) &&  SearchFilterState.USSTATE.size <= selectedFilterparser.CONTACTFILTER.USSTATES.size)) {
                    isvalueChagnged = true
                }
            }

            if(SearchFilterState.COUNTRY.contains(98) && SearchFilterState.INDIANSTATE!=null
                && SearchFilterState.INDIANSTATE.size > 0
                && SearchFilterState.INDIANSTATE[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.INDIANSTATES[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.INDIANSTATES != convertIntArraytoStringArray(SearchFilterState.INDIANSTATE) && SearchFilterState.INDIANSTATE.size <= selectedFilterparser.CONTACTFILTER.INDIANSTATES.size)) {
                    isvalueChagnged = true
                }
            }

            // City, citizenship, employed-in and ancestral lists are checked whatever the
            // countries, when they are non-empty and not [0].
            if(SearchFilterState.CITY_ARR!=null
                && SearchFilterState.CITY_ARR.size > 0
                && SearchFilterState.CITY_ARR[0] != 0) {
                if(selectedFilterparser.CONTACTFILTER.INDIANCITY[0] == "0"
                    || (selectedFilterparser.CONTACTFILTER.INDIANCITY != convertIntArraytoStringArray(SearchFilterState.CITY_ARR) && SearchFilterState.CITY_ARR.size <= selectedFilterparser.CONTACTFILTER.INDIANCITY.size)) {
                    isvalueChagnged = true
                }
            }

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
            exe_track.TrackLog(e)
        }
        return isvalueChagnged
    }

    /**
     * True only when every criterion equals the saved filter: age bounds, each id list as decimal
     * strings, and heights with a saved 0 read as 7 and 37. The same goes for education, income
     * bounds, and the subcaste tokens joined by "~" against getSubcasteValue; gothras count only
     * while their row is visible, and state lists only for selected countries. Any exception, an
     * unset selectedFilterparser included, returns false, which onBackPressed reads as a change.
     */
    fun isvaluenotChagnged(): Boolean {
        try {
            var ppstartinchfeet = selectedFilterparser.CONTACTFILTER.PPSTARTINCHFEET
            var ppendinchfeet = selectedFilterparser.CONTACTFILTER.PPENDINCHFEET
            // A height of 0 is replaced by the defaults 7 and 37
            if (selectedFilterparser.CONTACTFILTER.PPSTARTINCHFEET == 0) {
                ppstartinchfeet = 7
            }
            if (selectedFilterparser.CONTACTFILTER.PPENDINCHFEET == 0) {
                ppendinchfeet = 37
            }
            // State lists are compared only when their country (222 or 98) is selected
            val usStatesUnchanged = if (SearchFilterState.COUNTRY.contains(222)) {
                selectedFilterparser.CONTACTFILTER.USSTATES == convertIntArraytoStringArray(SearchFilterState.USSTATE)
            } else {
                true
            }
            val indianStatesUnchanged = if (SearchFilterState.COUNTRY.contains(98)) {
                selectedFilterparser.CONTACTFILTER.INDIANSTATES == convertIntArraytoStringArray(SearchFilterState.INDIANSTATE)
            } else {
                true
            }
            // getSubcasteValue here also strips the 505050 offset from the rows' keys.
            if (selectedFilterparser != null
                    && selectedFilterparser.CONTACTFILTER.AGE.FROM == SearchFilterState.ageFrom
                    && selectedFilterparser.CONTACTFILTER.AGE.TO == SearchFilterState.ageTo
                    && selectedFilterparser.CONTACTFILTER.MARITALSTATUS == convertIntArraytoStringArray(SearchFilterState.FilterMarital)
                    && selectedFilterparser.CONTACTFILTER.RELIGION == convertIntArraytoStringArray(SearchFilterState.FilterRELIGION)
                    && selectedFilterparser.CONTACTFILTER.MOTHERTONGUE == convertIntArraytoStringArray(SearchFilterState.MOTHERTONGUE)
                    && selectedFilterparser.CONTACTFILTER.CASTE == convertIntArraytoStringArray(SearchFilterState.CASTE)
                    && selectedFilterparser.CONTACTFILTER.COUNTRY == convertIntArraytoStringArray(SearchFilterState.COUNTRY)
                    && selectedFilterparser.CONTACTFILTER.EDUCATIONID == convertIntArraytoStringArray(selectedEducationsList)
                    && ppstartinchfeet == SearchFilterState.heightFrom
                    && ppendinchfeet == SearchFilterState.heightTo
                    && selectedFilterparser.CONTACTFILTER.PHYSICALSTATUSS == convertIntArraytoStringArray(SearchFilterState.PHYSICALSTATUS)
                    && selectedFilterparser.CONTACTFILTER.EATINGHABITS == convertIntArraytoStringArray(SearchFilterState.EATING)
                    && selectedFilterparser.CONTACTFILTER.DRINKINGHABITS == convertIntArraytoStringArray(SearchFilterState.DRINKING)
                    && selectedFilterparser.CONTACTFILTER.SMOKINGHABITS == convertIntArraytoStringArray(SearchFilterState.SMOKING)
                    && selectedFilterparser.CONTACTFILTER.OCCUPATIONSELECTED == convertIntArraytoStringArray(SearchFilterState.OCCUPATION_ARR)
                    && selectedFilterparser.CONTACTFILTER.STARID == convertIntArraytoStringArray(SearchFilterState.STAR_ARR)
                    && usStatesUnchanged
                    && indianStatesUnchanged
                    && selectedFilterparser.CONTACTFILTER.INDIANCITY == convertIntArraytoStringArray(SearchFilterState.CITY_ARR)
                    && selectedFilterparser.CONTACTFILTER.CITIZENSHIP == convertIntArraytoStringArray(SearchFilterState.CITIZENSHIP_ARR)
                    && selectedFilterparser.CONTACTFILTER.MANGLIK == convertIntArraytoStringArray(SearchFilterState.DOSHAM)
                    && selectedFilterparser.CONTACTFILTER.ANCESTRAL == convertIntArraytoStringArray(SearchFilterState.ANCESTRIAL_ARR)
                    && TextUtils.join("~", selectedFilterparser.CONTACTFILTER.MATCHSUBCASTE) == getSubcasteValue(subcasteArrayList, SearchFilterState.SUBCASTEARR)
                    // A hidden gothra row has its gothras cleared and sends none, so only a shown one is compared
                    && (contactfilterBinding.gothraLayout.visibility != View.VISIBLE || selectedFilterparser.CONTACTFILTER.GOTHRAID == convertIntArraytoStringArray(SearchFilterState.GOTHRA_ARR))
                    && selectedFilterparser.CONTACTFILTER.INCOME.FROM == SearchFilterState.stIncome
                    && selectedFilterparser.CONTACTFILTER.INCOME.TO == SearchFilterState.endIncome) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Drives the right drawer. Type 1 opens it on the multi-select list fragment and type 3 on the
     * single-select one; callers put the adapter and loadType into AppState first. Type 2 is the
     * way back: it applies the pick through storeValueFromMultipleFilterList and closes the
     * drawer. Other values do nothing, and exceptions are logged.
     */
    fun loadRightMenu(type: Int) {
        try {
            when (type) {
                1 -> {
                    openDrawer()
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(R.id.right_menu_frame_abuse, MultiSearchSelectList())
                    ft.commit()
                    Config.getInstance().hideSoftKeyboard(this)
                }
                2 -> {
                    storeValueFromMultipleFilterList()
                    closeDrawer()
                }
                3 -> {
                    openDrawer()
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(R.id.right_menu_frame_abuse, SearchSelectList())
                    ft.commit()
                    Config.getInstance().hideSoftKeyboard(this)
                }
            }
        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }
    }

    /**
     * Reads the education picks back from EducationFilterActivity. Ticked rows with keys from 0 to
     * 505049 become selectedEducationsList, except 555 and 666. A ticked key 0 discards whatever
     * came before it and stops the loop, leaving [0]. For example, ticked 555, 12 and 15 give [12,
     * 15], and an empty result gives [0]. The label is then rebuilt from the returned rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == EDUCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                addMyCriteriaGAList("Education-UpdateFilter")
                val extras = data.extras
                val returnedEducations = extras!!.getParcelableArrayList<EducationFilterDAO>("SelectedEducationsList") as ArrayList<EducationFilterDAO>
                selectedEducationsList = ArrayList()
                for (education in returnedEducations) {
                    if (education.isChecked) {
                        // Negative keys and keys of 505050 and above are never stored.
                        if (education.key > -1 && education.key < 505050) {
                            if (education.key != 555 && education.key != 666) {
                                selectedEducationsList.add(education.key)
                            }
                            if (education.key == 0) {
                                education.value = getString(R.string.srch_frm_any_txt)
                                selectedEducationsList.clear()
                                selectedEducationsList.add(education.key)
                                break
                            }
                        }
                    }
                }
                if (selectedEducationsList.isEmpty()) {
                    selectedEducationsList.add(0)
                }
                contactfilterBinding.tvEducationFilter.setText(Constants.fromAppHtml(getString(R.string.education) + " <font color=#777777></font><br><br>" + findEducationValuesInArray(returnedEducations, selectedEducationsList) + "</font>"))
            }
        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }

    }

    /**
     * Decides what leaving does. When the filter has loaded, option 1 is not chosen and
     * isvalueChagnged is true, the confirmation dialog opens and Back stops there. Otherwise the
     * filter is saved (updateFilter, then ContactfilterApplied true for option 2 or false for
     * option 0) in three cases: option 2 differs from the saved option; option 2 stays but
     * isvaluenotChagnged finds a difference; or option 0 differs from the saved option. In every
     * other case it only finishes, with the slide animation.
     */
    override fun onBackPressed() {
        // isvalueChagnged runs first and can rewrite CITY_ARR and SUBCASTEARR before the checks
        // below.
        if (isvalueChagnged() && is_page_loaded && !isPrivacy1Selected) {
            showDialog()
            return
        }
        // Example: the saved option is 2 and is still 2, and the age was widened from 21–30 to
        // 20–30. isvalueChagnged is false because the span grew, but isvaluenotChagnged is false
        // too, so the filter is saved without the dialog.
        if (is_page_loaded && privacyoptSelected == 2 && oldselectedOption != privacyoptSelected || is_page_loaded && privacyoptSelected == 2 && !isvaluenotChagnged() && oldselectedOption == privacyoptSelected || privacyoptSelected == 0 && is_page_loaded && oldselectedOption != privacyoptSelected) {
            contactfilterViewModel.updateFilter(privacyoptSelected.toString(), selectedEducationsList, getSubcasteValue(subcasteArrayList, SearchFilterState.SUBCASTEARR))
            if (privacyoptSelected == 0) {
                PreferenceHelper("RememberPassword").putValue("ContactfilterApplied", false)
            }
            if (privacyoptSelected == 2) {
                PreferenceHelper("RememberPassword").putValue("ContactfilterApplied", true)
            }
            finish()
            return
        }
        finish()
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out)
    }

    /**
     * If the stored ACCEPTABLEMATCHFLAG is "1" and a web-apps base URL is set, this opens
     * WebAppsActivity on "<base>/16/<encoded {"InApp":1}>/" and finishes. finish() does not leave
     * onCreate, so the setup below still runs. That setup binds the layout, creates the view
     * model, registers it for lifecycle events and this activity as its Observer, and sets the
     * analytics dimensions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)

        try {
            if ((PreferenceHelper().getValueOrDefault("ACCEPTABLEMATCHFLAG", "0") as String) == "1") {
                val webAppsBaseUrl = com.seldenor.AppState.getInstance().getWebAppsBaseUrl()
                if (webAppsBaseUrl != "") {
                    val jsonObject = JSONObject()
                    jsonObject.put("InApp", 1)
                    var webappsUrl = "$webAppsBaseUrl/16/${Config.getInstance().bmUrlEncode(jsonObject.toString())}/"
                    val matchesNotificationIntent = Intent(this, WebAppsActivity::class.java)
                    matchesNotificationIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webappsUrl)
                    matchesNotificationIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                    startActivity(matchesNotificationIntent)
                    this.finish()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // The binding has to exist before anything touches contactfilterBinding.
        contactfilterBinding = DataBindingUtil.setContentView(this, R.layout.activity_contactfilter_new)
        Constants.transparentStatusbar(this)
        contactfilterViewModel = ContactFilterNewViewModel()
        contactfilterBinding.contactviewmodel = contactfilterViewModel
        lifecycle.addObserver(contactfilterViewModel)
        // From here on the view model's notifications reach update().
        contactfilterViewModel.addObserver(this)
        AnalyticsManager.initializeAnalyticsTracker(applicationContext)
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue)
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name))

        // Female members get their own header and option texts.
        if (ConstantsNew.memberGender == "F") {
            val spannableVoiptm = SpannableString(BmAppstate.getInstance().context.getString(R.string.VOIPTM))
            spannableVoiptm.setSpan(SplitTextSpan(Color.BLACK), 0, BmAppstate.getInstance().context.getString(R.string.VOIPTM).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val receivedtxt = TextUtils.concat(BmAppstate.getInstance().context.getString(R.string.contact_filter_header), "", spannableVoiptm, " ", "")
            contactfilterBinding.matchesViewHead.text = receivedtxt
            contactfilterBinding.tvPrivacy1.text = Constants.fromAppHtml(getString(R.string.contact_filter_option1))
            contactfilterBinding.tvPrivacy2.text = getString(R.string.contact_filter_option2)
            contactfilterBinding.FilterHead.text = getString(R.string.contact_filter_subtitle)
        }
        height_list_map = Constants.getEditProfileHeightArr()
        // A swipe cannot open the drawer; openDrawer opens it from code.
        contactfilterBinding.filterDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * With the drawer open, Back only closes the drawer and returns false; with it closed, Back
     * runs onBackPressed and returns true. Held-key repeats (repeatCount above 0) and other keys
     * go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (contactfilterBinding.filterDrawerLayout != null && contactfilterBinding.rightMenuFrameAbuse != null && contactfilterBinding.filterDrawerLayout!!.isDrawerOpen(contactfilterBinding.rightMenuFrameAbuse!!)) {
                contactfilterBinding.filterDrawerLayout!!.closeDrawer(contactfilterBinding.rightMenuFrameAbuse!!, true)
            } else {
                onBackPressed()
                return true
            }
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * AppState.contactfilter is 1 while this screen is in front and 0 once it is paused.
     */
    override fun onPause() {
        super.onPause()
        AppState.getInstance().contactfilter = 0
    }

    override fun onResume() {
        super.onResume()
        AppState.getInstance().contactfilter = 1
    }

    /**
     * Writes the country label (grey title over SearchFilterState.country, or "Any" when that is
     * "") and then reads it back. The citizenship row shows, with its choice reset to "any", only
     * when the label contains neither "Any" nor "India". Unless iscity is true, the city pick is
     * reset to [0] and cityList emptied; the city label is reset to "Any" whenever the city row
     * shows.
     */
    fun setCountry(iscity: Boolean) {
        if (SearchFilterState.country != "")
            findViewById<TextView>(R.id.countryfilter)!!.setText(
                Constants.fromAppHtml(
                    "<font color=" + "#777777" + ">"
                            + resources.getString(R.string.edit_country) + "</font><br><br>" + SearchFilterState.country
                )
            )
        else
            findViewById<TextView>(R.id.countryfilter)!!.setText(
                Constants.fromAppHtml(
                    "<font color=" + "#777777" + ">"
                            + resources.getString(R.string.edit_country) + "</font><br><br>" + "Any"
                )
            )

        // The citizenship filter is offered only when a specific country other than India is chosen
        if (!findViewById<TextView>(R.id.countryfilter)!!.text.toString().contains("Any") && !findViewById<TextView>(R.id.countryfilter)!!.text.toString().contains("India")) {
            // This reset changes SearchFilterState.citizenship and citizenshipIds; CITIZENSHIP_ARR
            // keeps its ids.
            findViewById<RelativeLayout>(R.id.rlCitizenshipFilter)!!.visibility = View.VISIBLE
            SearchFilterState.citizenship = resources.getString(R.string.any)
            SearchFilterState.citizenshipIds?.clear()
            findViewById<TextView>(R.id.cityzenshipfilter)!!.setText(
                Constants.fromAppHtml(
                    "<font color=" + "#777777" + ">"
                            + resources.getString(
                        R.string.edit_citiship
                    ) + "</font><br><br>" + resources.getString(R.string.any)
                )
            )
        } else
            findViewById<RelativeLayout>(R.id.rlCitizenshipFilter)!!.visibility = View.GONE
        if (iscity != true) {
            // Reset the city selection to "Any" (id 0)
            SearchFilterState.CITY_ARR?.clear()
            SearchFilterState.CITY_ARR = ArrayList()
            SearchFilterState.CITY_ARR?.add(0)
            cityList = ArrayList()
        }

        if (showHideCityVisi()) {
            contactfilterBinding.cityfilter.setText(
                Constants.fromAppHtml(
                    "<font color=" + "#777777" + ">" + resources.getString(R.string.edit_rescity) + "</font>" + "<br><br>" + resources.getString(
                        R.string.srch_frm_any_txt
                    )
                )
            )
        }

    }

    /**
     * Entry point for every view model notification: a View means a click, a CommonResult a server
     * reply. A click prepares the matching list from SearchFilterState, puts an adapter and
     * loadType into AppState and opens the drawer. The subcaste, gothra and city lists come from
     * the server, so an empty one is fetched first and opened when its reply arrives. Any
     * exception is logged.
     */
    override fun update(observable: Observable?, data: Any?) {
        try {
            when (data) {
                is View -> {
                    // Every click resets these two AppState flags.
                    AppState.getInstance().isFromRefineSearch = false
                    AppState.getInstance().contactfilter = 1
                    when (data.id) {
                        // Save leaves the screen as Back does, which saves the filter when it changed.
                        R.id.backIcon, R.id.contactFilterbtn, R.id.actionlayout -> {
                            this.onBackPressed()
                        }
                        // Shows the hidden sections and hides the "more" button. The scroll waits
                        // for layout through post, so the new height is known.
                        R.id.filtermore -> {
                            findViewById<LinearLayout>(R.id.middle_view)!!.setVisibility(View.VISIBLE)
                            findViewById<LinearLayout>(R.id.bottom_view)!!.setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.filtermore)!!.setVisibility(View.GONE)
                            contactfilterBinding.scrollView.post {
                                contactfilterBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                        // Religion is single-select. The re-ticked rows are copied into ArrayClass
                        // rows, and the adapter is given FilterRELIGION[0] as its selected id; the
                        // pick comes back through getUserSelectedVal.
                        R.id.rlReligionFilter -> {
                            filterresetreligion()
                            val temp_arrayList = ArrayList<ArrayClass>()
                            if (religionArrayList != null && religionArrayList!!.size > 0) {
                                for (i in religionArrayList!!.indices) {
                                    temp_arrayList.add(ArrayClass(religionArrayList!![i].key, religionArrayList!![i].value))
                                }
                            }
                            AppState.getInstance().Search_Array_List_Adpter = ListAdapter(this, temp_arrayList, *intArrayOf(SearchFilterState.FilterRELIGION[0]))
                            AppState.getInstance().loadType = 111
                            loadRightMenu(3)
                        }
                        // First option: hides the criteria and sets option 0. Nothing is saved
                        // until Back.
                        R.id.privacy1, R.id.tvPrivacy1, R.id.ivPrivacy1 -> {
                            findViewById<LinearLayout>(R.id.middle_view)!!.setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.bottom_view)!!.setVisibility(View.GONE)

                            privacyoptSelected = 0
                            isPrivacy1Selected = true

                            setRadioSelection()
                        }
                        // newCasteList is rebuilt only once the caste reply has arrived; before
                        // that, the drawer shows whatever the list holds, possibly nothing.
                        R.id.rlCasteFilter -> {
                            if (casteParser != null) {
                                refreshCasteList()
                            }
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, newCasteList, *IntArray(0))
                            AppState.getInstance().loadType = 113
                            loadRightMenu(1)
                        }

                        // Second option: shows the criteria and the "more" button, sets option 2
                        // and reports the click.
                        R.id.privacy2, R.id.tvPrivacy2, R.id.ivPrivacy2 -> {
                            AnalyticsManager.sendEvent("ContactFilter", "Female-Criteria", "MemMyCriteriaClick-" + ConstantsNew.memberMatriId)
                            contactfilterBinding.middleView.setVisibility(View.VISIBLE)
                            contactfilterBinding.filtermore.setVisibility(View.VISIBLE)
                            privacyoptSelected = 2
                            isPrivacy1Selected = false
                            setRadioSelection()
                        }

                        // Age, height and income all use RefineAnnualFragment, with refineType 1,
                        // 2 or 3. Their loadType (115, 22 or 20) tells
                        // storeValueFromMultipleFilterList which label to redraw.
                        R.id.rlAgeFilter -> {
                            openDrawer()
                            val args = Bundle()
                            args.putInt("refineType", 1)
                            val refineAnnual = RefineAnnualFragment()
                            refineAnnual.arguments = args
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.right_menu_frame_abuse, refineAnnual)
                            transaction.commit()
                            AppState.getInstance().loadType = 115
                        }

                        // The country list is rebuilt from SearchFilterState.COUNTRY on each tap.
                        R.id.rlCountryFilter -> {
                            filterloadCountryList()
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, countryList, *IntArray(0))
                            AppState.getInstance().loadType = 80
                            loadRightMenu(1)
                        }

                        R.id.rlCitizenshipFilter -> {
                            filterloadcitizenshipList()
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, citizenshipList, *IntArray(0))
                            AppState.getInstance().loadType = 84
                            loadRightMenu(1)
                        }

                        // Mother tongues are re-ticked rather than reloaded, keeping the merged
                        // list from the first load.
                        R.id.rlMotherTongFilter -> {
                            FilterresetMotherTng()
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, motherTongueArrayList, *IntArray(0))
                            AppState.getInstance().loadType = 112
                            loadRightMenu(1)
                        }

                        R.id.rlMartialFilter -> {
                            filterloadMariStateList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, mariStateList, *IntArray(0))
                            AppState.getInstance().loadType = 102
                            loadRightMenu(1)
                        }

                        // With no list yet, the fetch runs only when the network is available, and
                        // its reply opens the list because isSubCasteCliked is now set. Otherwise
                        // the list is rebuilt from the cached map, which also re-expands any
                        // header ids in SUBCASTEARR. Clearing is_subcaste_prefill keeps the reply
                        // from rewriting the label.
                        R.id.rlSubCasteFilter -> {
                            is_subcaste_prefill = false
                            if (subcasteArrayList == null) {
                                isSubCasteCliked = true
                                isGothraClicked = false
                                AppState.getInstance().loadType = 4
                                AppState.getInstance().Search_multi_List_Adpter = null
                                if (Config.getInstance().isNetworkAvailable) {
                                    contactfilterViewModel.callSubcasteGothraWebService()
                                }
                            } else {
                                subCaste_Set?.let { it1 -> filterloadSubCasteArrayList(it1) }
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, subcasteArrayList, *IntArray(0))
                                AppState.getInstance().loadType = 4
                                loadRightMenu(1)
                            }
                        }

                        R.id.rlPhysicFilter -> {
                            filterloadPhysicalList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, phyStatList, *IntArray(0))
                            AppState.getInstance().loadType = 106
                            loadRightMenu(1)
                        }

                        R.id.rlEatingFilter -> {
                            filterloadEatList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, eatHabList, *IntArray(0))
                            AppState.getInstance().loadType = 107
                            loadRightMenu(1)
                        }

                        R.id.rlDrinkFilter -> {
                            filterloadDrinkList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, drinkList, *IntArray(0))
                            AppState.getInstance().loadType = 108
                            loadRightMenu(1)
                        }

                        R.id.rlSmokingFilter -> {
                            filterloadSmokeList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, smokeList, *IntArray(0))
                            AppState.getInstance().loadType = 109
                            loadRightMenu(1)
                        }

                        // Education is picked on its own screen; the current ids go with the
                        // intent, and onActivityResult reads the result.
                        R.id.rlEducationFilter -> {
                            val intent = Intent(applicationContext, EducationFilterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putIntegerArrayList("SelectedEducationsKeys", selectedEducationsList)
                            intent.putExtras(bundle)
                            startActivityForResult(intent, EDUCATION_REQUEST_CODE)
                            overridePendingTransition(R.anim.left_right, R.anim.right_left)
                        }

                        R.id.rlOccupationFilter -> {
                            filterloadOccupationList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, occupationList, *IntArray(0))
                            AppState.getInstance().loadType = 11
                            loadRightMenu(1)
                        }

                        R.id.rlHeightFilter -> {
                            openDrawer()
                            val args = Bundle()
                            args.putInt("refineType", 2)
                            val refineAnnual = RefineAnnualFragment()
                            refineAnnual.arguments = args
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.right_menu_frame_abuse, refineAnnual)
                            transaction.commit()
                            AppState.getInstance().loadType = 22
                        }

                        R.id.rlAnnualFilter -> {
                            openDrawer()
                            val args = Bundle()
                            args.putInt("refineType", 3)
                            val refineAnnual = RefineAnnualFragment()
                            refineAnnual.arguments = args
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.right_menu_frame_abuse, refineAnnual)
                            transaction.commit()
                            AppState.getInstance().loadType = 20
                        }

                        // ancestralList is not rebuilt here; the drawer shows it as
                        // filterloadAncestralList last built it.
                        R.id.rlancestarlFilter -> {
                            filterloadCountryList()
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, ancestralList, *IntArray(0))
                            AppState.getInstance().loadType = 85
                            loadRightMenu(1)
                        }

                        // An empty cityList is fetched from the server (only when the network is
                        // available) and opened by the CITY_LOAD reply; otherwise the existing
                        // rows are re-ticked and opened.
                        R.id.rlCityFilter -> {
                            isCityClicked = true
                            if (cityList == null || cityList!!.size == 0) {
                                AppState.getInstance().loadType = 83
                                AppState.getInstance().Search_multi_List_Adpter = null
                                if (Config.getInstance().isNetworkAvailable) {
                                    contactfilterViewModel.loadCityFromWebService()
                                }
                            } else {
                                resetCityList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, cityList, *IntArray(0))
                                AppState.getInstance().loadType = 83
                                loadRightMenu(1)
                            }
                        }

                        // Same as the subcaste row, for gothras: fetch while the list is null,
                        // otherwise re-tick and open.
                        R.id.rlGothraFilter -> {
                            if (gothraArrayList == null) {
                                isSubCasteCliked = false
                                isGothraClicked = true
                                AppState.getInstance().loadType = 5
                                AppState.getInstance().Search_multi_List_Adpter = null
                                if (Config.getInstance().isNetworkAvailable) {
                                    contactfilterViewModel.callSubcasteGothraWebService()
                                }
                            } else {
                                resetGothraArrayList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, gothraArrayList, *IntArray(0))
                                AppState.getInstance().loadType = 5
                                loadRightMenu(1)
                            }
                        }
                        // starArrayList is filled when the saved filter loads; the tap only
                        // re-ticks it.
                        R.id.rlStarFilter -> {
                            if (starArrayList != null) {
                                resetStarList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, starArrayList, *IntArray(0))
                                AppState.getInstance().loadType = 14
                                loadRightMenu(1)
                            } else {
                                Config.getInstance().showToast(this, "Unable to load")
                            }
                        }
                        // The dosham and employed-in lists are rebuilt from SearchFilterState on
                        // every tap.
                        R.id.rlManglikFilter -> {
                            if (manglikList != null) {
                                filterloadManglikList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, manglikList, *IntArray(0))
                                AppState.getInstance().loadType = 117
                                loadRightMenu(1)
                            } else {
                                Config.getInstance().showToast(this, "Unable to load")
                            }
                        }
                        R.id.rlEmloyedInFilter -> {
                            if (employedInList != null) {
                                filterloadEmployedInList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, employedInList, *IntArray(0))
                                AppState.getInstance().loadType = 110
                                loadRightMenu(1)
                            } else {
                                Config.getInstance().showToast(this, "Unable to load")
                            }
                        }
                        // The state lists are re-ticked rather than reloaded, so the Indian list
                        // also gains or keeps its bold rows.
                        R.id.rlStateUsFilter -> {
                            resetUsStateList()
                            openDrawer()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, stateUsList, *IntArray(0))
                            AppState.getInstance().loadType = 82
                            loadRightMenu(1)
                        }
                        R.id.rlStateFilter -> {
                            resetIndStateList()
                            openDrawer()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, stateIndList, *IntArray(0))
                            AppState.getInstance().loadType = 81
                            loadRightMenu(1)
                        }
                    }
                }
                is CommonResult -> {

                    // Server replies. The first block handles the saved filter and the
                    // subcaste/gothra fetch, the second the save reply and the caste list (1615),
                    // and the last the city fetch.
                    when (data.reqType) {
                        // Loads the saved filter. The parsed reply is kept in selectedFilterparser
                        // even when its codes report an error. On success the static lists are
                        // built first, so saved ids can be named; then each criterion is read. A
                        // first entry of "" means none and stores [0]; otherwise each entry is
                        // parsed into its SearchFilterState list, named from its list and shown. A
                        // non-numeric entry throws into update()'s catch and stops the rest of the
                        // load.
                        RequestTypeNew.SELECTCONTACTFILTER -> {
                            val mContactFilterStatus1 = RetroConnectNew.INSTANCE.dataConverter(data.response!!, ContactFilterParserNew::class.java)!!
                            selectedFilterparser = mContactFilterStatus1
                            if (mContactFilterStatus1.ERRCODE == 0 && mContactFilterStatus1.RESPONSECODE == 1) {

                                mContactFilterStatus = mContactFilterStatus1.CONTACTFILTER
                                is_page_loaded = true
                                // The lists are built before the saved ids reach
                                // SearchFilterState, so their ticks come from what it held before.
                                // Each row tap rebuilds or re-ticks its list before opening it.
                                try {
                                    filterloadMotherTng()
                                    filterresetreligion()
                                    filterloadMariStateList()
                                    filterloadCountryList()
                                    filterloadPhysicalList()
                                    filterloadEatList()
                                    filterloadDrinkList()
                                    filterloadSmokeList()
                                    filterloadStar()
                                    filterloadEducation()
                                    filterloadOccupationList()
                                    filterloadIncomeList()
                                    filterloadManglikList()
                                    filterloadEmployedInList()
                                    contactfilterBinding.commProgressBar.setVisibility(View.GONE)
                                    contactfilterBinding.contactFilterbtn.setVisibility(View.VISIBLE)
                                    contactfilterBinding.llParent.setVisibility(View.VISIBLE)
                                    contactfilterBinding.scrollView.setVisibility(View.VISIBLE)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Config.getInstance().showToast(this, getString(R.string.try_again_later))
                                    contactfilterBinding.commProgressBar.setVisibility(View.GONE)
                                    // A failure while building the lists shows a toast and
                                    // finishes the activity.
                                    finish()
                                }

                                // Kept for onBackPressed, which saves when the chosen option
                                // differs from it. A saved option other than 2 shows the first
                                // option, as privacyoptSelected 0.
                                oldselectedOption = mContactFilterStatus1.SELECTEDOPTION
                                when {
                                    mContactFilterStatus1.SELECTEDOPTION == 2 -> {
                                        isPrivacy1Selected = false
                                        privacyoptSelected = 2
                                        contactfilterBinding.middleView.setVisibility(View.VISIBLE)
                                        contactfilterBinding.filtermore.setVisibility(View.VISIBLE)
                                        contactfilterBinding.privacy2.setOnClickListener(null)
                                    }
                                    else -> {
                                        isPrivacy1Selected = true
                                        privacyoptSelected = 0
                                    }
                                }
                                setRadioSelection()

                                if (ConstantsNew.memberGender == "M") {
                                    contactfilterBinding.Filtersubtitle.setVisibility(View.VISIBLE)
                                    contactfilterBinding.Filtersubtitle.setText(resources.getString(R.string.filter_title1))
                                }

                                //so that the age saved in the backend will be loaded properly
                                if (mContactFilterStatus1.CONTACTFILTER.AGE.FROM == 0 && mContactFilterStatus1.CONTACTFILTER.AGE.TO == 0) {
                                    if (ConstantsNew.memberGender == "M") {
                                        mContactFilterStatus1.CONTACTFILTER.AGE.FROM = 18
                                        mContactFilterStatus1.CONTACTFILTER.AGE.TO = 70
                                    } else {
                                        mContactFilterStatus1.CONTACTFILTER.AGE.FROM = 21
                                        mContactFilterStatus1.CONTACTFILTER.AGE.TO = 70
                                    }
                                }

                                // These seed the age picker and are the values isvalueChagnged and
                                // isvaluenotChagnged compare with the saved bounds.
                                SearchFilterState.ageFrom = mContactFilterStatus1.CONTACTFILTER.AGE.FROM
                                SearchFilterState.ageTo = mContactFilterStatus1.CONTACTFILTER.AGE.TO

                                contactfilterBinding.agetxtfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.age) + "</font><br><br>" + (
                                        mContactFilterStatus1.CONTACTFILTER.AGE.FROM
                                        ) + " - " + (mContactFilterStatus1.CONTACTFILTER.AGE.TO
                                        ) + " Yrs"))

                                // A null list or a first entry of "" stores [0]; empty items
                                // inside the list are skipped.
                                if (mContactFilterStatus1.CONTACTFILTER.MOTHERTONGUE != null && mContactFilterStatus1.CONTACTFILTER.MOTHERTONGUE!![0] != "") {
                                    if (SearchFilterState.MOTHERTONGUE == null) {
                                        SearchFilterState.MOTHERTONGUE = ArrayList()
                                    } else {
                                        SearchFilterState.MOTHERTONGUE.clear()
                                    }
                                    SearchFormReq.motherTongueStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.MOTHERTONGUE!!) {
                                        if (item != null && item != "") {
                                            SearchFilterState.MOTHERTONGUE.add(Integer.parseInt(item))
                                        }
                                    }
                                } else {
                                    if (SearchFilterState.MOTHERTONGUE == null) {
                                        SearchFilterState.MOTHERTONGUE = ArrayList()
                                    } else {
                                        SearchFilterState.MOTHERTONGUE.clear()
                                    }
                                    SearchFilterState.MOTHERTONGUE.add(0)
                                }
                                // The mother-tongue rows were just loaded, so saved ids missing
                                // from that merged list are not named.
                                SearchFormReq.motherTongueStr = FindValuesinArray(motherTongueArrayList, SearchFilterState.MOTHERTONGUE)
                                if (SearchFormReq.motherTongueStr != "") {
                                    contactfilterBinding.mtonguefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.mother_tongue) + "</font><br><br>" + SearchFormReq.motherTongueStr))
                                } else {
                                    contactfilterBinding.mtonguefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.mother_tongue) + "</font><br><br>" + "Any"))
                                }

                                if (mContactFilterStatus1.CONTACTFILTER.RELIGION.get(0) != "") {
                                    if (SearchFilterState.FilterRELIGION == null) {
                                        SearchFilterState.FilterRELIGION = ArrayList()
                                    } else {
                                        SearchFilterState.FilterRELIGION.clear()
                                    }
                                    SearchFormReq.religionStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.RELIGION) {
                                        SearchFilterState.FilterRELIGION.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.FilterRELIGION == null) {
                                        SearchFilterState.FilterRELIGION = ArrayList()
                                    } else {
                                        SearchFilterState.FilterRELIGION.clear()
                                    }
                                    SearchFilterState.FilterRELIGION.add(0)
                                }
                                SearchFormReq.religionStr = FindValuesinArray(religionArrayList, SearchFilterState.FilterRELIGION)

                                if (SearchFormReq.religionStr != "") {
                                    contactfilterBinding.religionfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.religion) + "</font><br><br>" + SearchFormReq.religionStr))
                                } else {
                                    contactfilterBinding.religionfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.religion) + "</font><br><br>" + "Any"))
                                }

                                // The caste ids also go into MATCHCASTE, which is added to rather
                                // than cleared. An entry of "" makes parseInt throw, and the empty
                                // catch skips the rest.
                                if (mContactFilterStatus1.CONTACTFILTER.CASTE.get(0) != "") {
                                    if (SearchFilterState.CASTE == null) {
                                        SearchFilterState.CASTE = ArrayList()
                                    } else {
                                        SearchFilterState.CASTE.clear()
                                    }
                                    SearchFormReq.casteStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.CASTE) {
                                        SearchFilterState.CASTE.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.CASTE == null) {
                                        SearchFilterState.CASTE = ArrayList()
                                    } else {
                                        SearchFilterState.CASTE.clear()
                                    }
                                    SearchFilterState.CASTE.add(0)
                                }
                                try {
                                    for (casteKey in mContactFilterStatus1.CONTACTFILTER.CASTE) {
                                        MATCHCASTE.add(Integer.parseInt(casteKey))
                                    }
                                } catch (e: java.lang.Exception) {
                                }

                                // casteArrayList is filled only by filterloadCaste, which this
                                // load does not call, so this names only ids that casteArrayList
                                // last held. The 1615 reply later names the castes from
                                // MATCHCASTE.
                                contactfilterViewModel.getCasteList()
                                SearchFormReq.casteStr = FindValuesinArray(casteArrayList, SearchFilterState.CASTE)
                                if (SearchFormReq.casteStr != "") {
                                    findViewById<TextView>(R.id.castefilter)!!.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.caste) + "</font><br><br>" + SearchFormReq.casteStr))
                                } else {
                                    findViewById<TextView>(R.id.castefilter)!!.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.caste) + "</font><br><br>" + "Any"))
                                }

                                if (mContactFilterStatus1.CONTACTFILTER.MARITALSTATUS.get(0) != "") {
                                    if (SearchFilterState.FilterMarital == null) {
                                        SearchFilterState.FilterMarital = ArrayList()
                                    } else {
                                        SearchFilterState.FilterMarital.clear()
                                    }
                                    SearchFormReq.maritalStatusStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.MARITALSTATUS) {
                                        SearchFilterState.FilterMarital.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.FilterMarital == null) {
                                        SearchFilterState.FilterMarital = ArrayList()
                                    } else {
                                        SearchFilterState.FilterMarital.clear()
                                    }
                                    SearchFilterState.FilterMarital.add(0)
                                }
                                SearchFormReq.maritalStatusStr = FindValuesinArray(mariStateList, SearchFilterState.FilterMarital)
                                if (SearchFormReq.maritalStatusStr != "") {
                                    contactfilterBinding.martialstatusfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.marital_status) + " </font><br><br>" + SearchFormReq.maritalStatusStr))
                                } else {
                                    contactfilterBinding.martialstatusfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.marital_status) + "</font><br><br>" + "Any"))
                                }
                                // Countries are loaded before states, income and citizenship,
                                // which all depend on them.
                                if (mContactFilterStatus1.CONTACTFILTER.COUNTRY.get(0) != "") {
                                    if (SearchFilterState.COUNTRY == null) {
                                        SearchFilterState.COUNTRY = ArrayList()
                                    } else {
                                        SearchFilterState.COUNTRY.clear()
                                    }
                                    SearchFormReq.countryStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.COUNTRY) {
                                        SearchFilterState.COUNTRY.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.COUNTRY == null) {
                                        SearchFilterState.COUNTRY = ArrayList()
                                    } else {
                                        SearchFilterState.COUNTRY.clear()
                                    }
                                    SearchFilterState.COUNTRY.add(0)
                                }

                                // countryList was built earlier in this load, so the names come
                                // from its country rows.
                                SearchFormReq.countryStr = FindValuesinArray(countryList, SearchFilterState.COUNTRY)
                                SearchFilterState.country = SearchFormReq.countryStr

                                // Also decides the citizenship row from the names of the saved
                                // countries.
                                setCountry(true)
                                // Runs after MOTHERTONGUE is loaded, so the ancestral row's
                                // visibility follows the saved mother tongues.
                                filterloadAncestralList()

                                if (mContactFilterStatus1.CONTACTFILTER.ANCESTRAL != null && !(mContactFilterStatus1.CONTACTFILTER.ANCESTRAL!![0] == "")) {
                                    if (SearchFilterState.ANCESTRIAL_ARR == null) {
                                        SearchFilterState.ANCESTRIAL_ARR = ArrayList()
                                    } else {
                                        SearchFilterState.ANCESTRIAL_ARR.clear()
                                    }
                                    SearchFormReq.ancestralStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.ANCESTRAL!!) {
                                        SearchFilterState.ANCESTRIAL_ARR.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.ANCESTRIAL_ARR == null) {
                                        SearchFilterState.ANCESTRIAL_ARR = ArrayList()
                                    } else {
                                        SearchFilterState.ANCESTRIAL_ARR.clear()
                                    }
                                    SearchFilterState.ANCESTRIAL_ARR.add(0)
                                }
                                SearchFormReq.ancestralStr = FindValuesinArray(ancestralList, SearchFilterState.ANCESTRIAL_ARR)
                                // Shown when no ancestral origin is selected: the first list entry, or "Any"
                                var ancestralDefault = "Any"
                                if (ancestralList != null && ancestralList?.size!! > 0) {
                                    ancestralDefault = ancestralList?.get(0)?.value!!
                                }
                                if (SearchFormReq.ancestralStr != "") {
                                    findViewById<TextView>(R.id.ancestralfilter)!!.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.ancestral) + "</font><br><br>" + SearchFormReq.ancestralStr))
                                } else {
                                    findViewById<TextView>(R.id.ancestralfilter)!!.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.ancestral) + "</font><br><br>" + ancestralDefault))
                                }

                                // Saved education ids are kept only if some group in eduSet holds
                                // them, and a saved "0" anywhere means any. For example, saved
                                // ["12", "99"] with only 12 known gives [12].
                                selectedEducationsList.clear()
                                if (!mContactFilterStatus1.CONTACTFILTER.EDUCATIONID.contains("0")) {
                                    val populateEducation = eduSet
                                    if (populateEducation != null) {
                                        for (currentValue in populateEducation) {
                                            for (value in mContactFilterStatus1.CONTACTFILTER.EDUCATIONID) {
                                                if (currentValue.value.containsKey(value)) selectedEducationsList.add(value.toInt())
                                            }
                                        }
                                    }
                                }
                                if (selectedEducationsList.isEmpty()) {
                                    selectedEducationsList.add(0)
                                }
                                // Named from educationList; findEducationValuesInArray leaves 555
                                // and 666 out of the label.
                                contactfilterBinding.tvEducationFilter.setText(Constants.fromAppHtml("<font color=#777777>" + getString(R.string.education) + "</font><br><br>" + findEducationValuesInArray(educationList, selectedEducationsList)))

                                // Both state lists start at [0] and take saved ids only when their
                                // row shows, that is, when the saved countries include 98 or 222.
                                SearchFilterState.INDIANSTATE = ArrayList()
                                SearchFilterState.USSTATE = ArrayList()
                                SearchFilterState.INDIANSTATE.add(0)
                                SearchFilterState.USSTATE.add(0)
                                if (showHideIndStateVisi()) {
                                    if (mContactFilterStatus1.CONTACTFILTER.INDIANSTATES.get(0) != "") {
                                        SearchFilterState.INDIANSTATE.clear()
                                        SearchFormReq.indianStateStr = ""
                                        for (item in mContactFilterStatus1.CONTACTFILTER.INDIANSTATES) {
                                            SearchFilterState.INDIANSTATE.add(Integer.parseInt(item))
                                        }
                                    } else {
                                        if (SearchFilterState.INDIANSTATE == null) {
                                            SearchFilterState.INDIANSTATE = ArrayList()
                                        } else {
                                            SearchFilterState.INDIANSTATE.clear()
                                        }
                                        SearchFilterState.INDIANSTATE.add(0)
                                    }
                                    loadIndianState()
                                    SearchFormReq.indianStateStr = FindValuesinArray(stateIndList, SearchFilterState.INDIANSTATE)
                                    contactfilterBinding.statefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.edit_state) + "</font><br><br>" + SearchFormReq.indianStateStr))
                                    // Saved city ids require CITY_ARR to exist already. The label
                                    // says "Any" until the CITY_LOAD reply names the cities.
                                    if (mContactFilterStatus1.CONTACTFILTER.INDIANCITY.get(0) != "") {
                                        SearchFilterState.CITY_ARR.clear()
                                        SearchFormReq.cityStr = "Any"
                                        for (item in mContactFilterStatus1.CONTACTFILTER.INDIANCITY) {
                                            SearchFilterState.CITY_ARR.add(Integer.parseInt(item))
                                        }
                                    } else {
                                        if (SearchFilterState.CITY_ARR == null) {
                                            SearchFilterState.CITY_ARR = ArrayList()
                                        } else {
                                            SearchFilterState.CITY_ARR.clear()
                                        }
                                        SearchFilterState.CITY_ARR.add(0)
                                    }

                                    // The city names come from this fetch; without a network the
                                    // label stays as set here.
                                    if (Config.getInstance().isNetworkAvailable) {
                                        contactfilterViewModel.loadCityFromWebService()
                                    }
                                    if (SearchFormReq.cityStr.length == 0) {
                                        SearchFormReq.cityStr = "Any"
                                    }
                                    contactfilterBinding.cityfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.edit_rescity) + "</font><br><br>" + SearchFormReq.cityStr))
                                }

                                if (showHideUsStateVisi()) {
                                    if (mContactFilterStatus1.CONTACTFILTER.USSTATES.get(0) != "") {
                                        SearchFilterState.USSTATE.clear()
                                        SearchFormReq.usStateStr = ""
                                        for (item in mContactFilterStatus1.CONTACTFILTER.USSTATES) {
                                            SearchFilterState.USSTATE.add(Integer.parseInt(item))
                                        }
                                    } else {
                                        if (SearchFilterState.USSTATE == null) {
                                            SearchFilterState.USSTATE = ArrayList()
                                        } else {
                                            SearchFilterState.USSTATE.clear()
                                        }
                                        SearchFilterState.USSTATE.add(0)
                                    }
                                    loadUsState()
                                    SearchFormReq.usStateStr = FindValuesinArray(stateUsList, SearchFilterState.USSTATE)
                                    contactfilterBinding.stateUsfilter.setText(Constants.fromAppHtml("<font color=#777777>" + getString(R.string.residing_state_in_usa) + "</font><br><br>" + SearchFormReq.usStateStr))
                                }
                                // Eating, drinking, smoking and physical status repeat the
                                // religion steps, each named from its own list.
                                if (mContactFilterStatus1.CONTACTFILTER.EATINGHABITS.get(0) != "") {
                                    if (SearchFilterState.EATING == null) {
                                        SearchFilterState.EATING = ArrayList()
                                    } else {
                                        SearchFilterState.EATING.clear()
                                    }
                                    SearchFormReq.eatingHabitsStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.EATINGHABITS) {
                                        SearchFilterState.EATING.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.EATING == null) {
                                        SearchFilterState.EATING = ArrayList()
                                    } else {
                                        SearchFilterState.EATING.clear()
                                    }
                                    SearchFilterState.EATING.add(0)
                                }
                                SearchFormReq.eatingHabitsStr = FindValuesinArray(eatHabList, SearchFilterState.EATING)
                                contactfilterBinding.eatinghabitsfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.contextual_eating_habits) + "</font><br><br>" + SearchFormReq.eatingHabitsStr))

                                if (mContactFilterStatus1.CONTACTFILTER.DRINKINGHABITS.get(0) != "") {
                                    if (SearchFilterState.DRINKING == null) {
                                        SearchFilterState.DRINKING = ArrayList()
                                    } else {
                                        SearchFilterState.DRINKING.clear()
                                    }
                                    SearchFormReq.drinkingHabitsStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.DRINKINGHABITS) {
                                        SearchFilterState.DRINKING.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.DRINKING == null) {
                                        SearchFilterState.DRINKING = ArrayList()
                                    } else {
                                        SearchFilterState.DRINKING.clear()
                                    }
                                    SearchFilterState.DRINKING.add(0)
                                }
                                SearchFormReq.drinkingHabitsStr = FindValuesinArray(drinkList, SearchFilterState.DRINKING)
                                contactfilterBinding.drinkinghabitsfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.drinkinghabits) + "</font><br><br>" + SearchFormReq.drinkingHabitsStr))

                                if (mContactFilterStatus1.CONTACTFILTER.SMOKINGHABITS.get(0) != "") {
                                    if (SearchFilterState.SMOKING == null) {
                                        SearchFilterState.SMOKING = ArrayList()
                                    } else {
                                        SearchFilterState.SMOKING.clear()
                                    }
                                    SearchFormReq.smokingHabitsStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.SMOKINGHABITS) {
                                        SearchFilterState.SMOKING.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.SMOKING == null) {
                                        SearchFilterState.SMOKING = ArrayList()
                                    } else {
                                        SearchFilterState.SMOKING.clear()
                                    }
                                    SearchFilterState.SMOKING.add(0)
                                }
                                SearchFormReq.smokingHabitsStr = FindValuesinArray(smokeList, SearchFilterState.SMOKING)
                                contactfilterBinding.smokinghabitsfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.smokinghabits) + "</font><br><br>" + SearchFormReq.smokingHabitsStr))

                                if (mContactFilterStatus1.CONTACTFILTER.PHYSICALSTATUSS.get(0) != "") {
                                    if (SearchFilterState.PHYSICALSTATUS == null) {
                                        SearchFilterState.PHYSICALSTATUS = ArrayList()
                                    } else {
                                        SearchFilterState.PHYSICALSTATUS.clear()
                                    }
                                    SearchFormReq.physicalStatusStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.PHYSICALSTATUSS) {
                                        SearchFilterState.PHYSICALSTATUS.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.PHYSICALSTATUS == null) {
                                        SearchFilterState.PHYSICALSTATUS = ArrayList()
                                    } else {
                                        SearchFilterState.PHYSICALSTATUS.clear()
                                    }
                                    SearchFilterState.PHYSICALSTATUS.add(0)
                                }
                                SearchFormReq.physicalStatusStr = FindValuesinArray(phyStatList, SearchFilterState.PHYSICALSTATUS)
                                contactfilterBinding.physicalstatusfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.physical_status) + "</font><br><br>" + SearchFormReq.physicalStatusStr))

                                // Rebuilt now that COUNTRY holds the saved countries, so the ids
                                // index the right income array.
                                filterloadIncomeList()
                                // An income of 0 shows "any"; otherwise the from and to ids are
                                // named by position. For example, FROM 3 and TO 7 give "line3 -
                                // line7", and an unknown TO leaves only the from text.
                                if (mContactFilterStatus1.CONTACTFILTER?.INCOME?.FROM == 0) {
                                    contactfilterBinding.annualIncomefromfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.annual_income) + "</font><br><br>" + getString(R.string.srch_frm_any_txt)))
                                } else {
                                    SearchFormReq.annualFromStr = FindValueinArray(incomeList, mContactFilterStatus1.CONTACTFILTER?.INCOME?.FROM!!)
                                    SearchFormReq.annualToStr = FindValueinArray(incomeList, mContactFilterStatus1.CONTACTFILTER?.INCOME?.TO!!)
                                    var incomeRange = SearchFormReq.annualFromStr + if (SearchFormReq.annualToStr == "") "" else " - " + SearchFormReq.annualToStr
                                    SearchFormReq.annualFrom = mContactFilterStatus1.CONTACTFILTER?.INCOME?.FROM
                                    SearchFormReq.annualTo = mContactFilterStatus1.CONTACTFILTER?.INCOME?.TO
                                    contactfilterBinding.annualIncomefromfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.annual_income) + "</font><br><br>" + incomeRange))
                                }
                                // Save sends the income range the screen holds: the saved one until another is picked.
                                SearchFilterState.stIncome = mContactFilterStatus1.CONTACTFILTER.INCOME.FROM
                                SearchFilterState.endIncome = mContactFilterStatus1.CONTACTFILTER.INCOME.TO

                                if (mContactFilterStatus1.CONTACTFILTER.STARID.get(0) != "") {
                                    if (SearchFilterState.STAR_ARR == null) {
                                        SearchFilterState.STAR_ARR = ArrayList()
                                    } else {
                                        SearchFilterState.STAR_ARR.clear()
                                    }
                                    SearchFormReq.starStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.STARID) {
                                        SearchFilterState.STAR_ARR.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.STAR_ARR == null) {
                                        SearchFilterState.STAR_ARR = ArrayList()
                                    } else {
                                        SearchFilterState.STAR_ARR.clear()
                                    }
                                    SearchFilterState.STAR_ARR.add(0)
                                }
                                SearchFormReq.starStr = FindValuesinArray(starArrayList, SearchFilterState.STAR_ARR)
                                contactfilterBinding.starfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.star) + "</font><br><br>" + SearchFormReq.starStr))

                                // A saved height of 0 means the default bounds, keys 7 and 37.
                                if (mContactFilterStatus1.CONTACTFILTER?.PPSTARTINCHFEET == 0) {
                                    SearchFormReq.heightFrom = 7
                                } else {
                                    SearchFormReq.heightFrom = mContactFilterStatus1.CONTACTFILTER?.PPSTARTINCHFEET
                                }

                                if (mContactFilterStatus1.CONTACTFILTER?.PPENDINCHFEET == 0) {
                                    SearchFormReq.heightTo = 37
                                } else {
                                    SearchFormReq.heightTo = mContactFilterStatus1.CONTACTFILTER?.PPENDINCHFEET
                                }
                                // The height keys Save sends, and the height picker starts from.
                                SearchFilterState.heightFrom = SearchFormReq.heightFrom
                                SearchFilterState.heightTo = SearchFormReq.heightTo

                                // The labels come from height_list_map, which onCreate sets.
                                contactfilterBinding.heightfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.height) + "</font><br><br>" + height_list_map?.get(SearchFormReq.heightFrom) + " - " + height_list_map?.get(SearchFormReq.heightTo)))

                                // Employed in, occupation and dosham repeat the same steps.
                                if (mContactFilterStatus1.CONTACTFILTER.MATCHEMPLOYEDID.get(0) != "") {
                                    if (SearchFilterState.EMPLOYEDIN_ARR == null) {
                                        SearchFilterState.EMPLOYEDIN_ARR = ArrayList()
                                    } else {
                                        SearchFilterState.EMPLOYEDIN_ARR.clear()
                                    }
                                    SearchFormReq.employedInStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.MATCHEMPLOYEDID) {
                                        SearchFilterState.EMPLOYEDIN_ARR.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.EMPLOYEDIN_ARR == null) {
                                        SearchFilterState.EMPLOYEDIN_ARR = ArrayList()
                                    } else {
                                        SearchFilterState.EMPLOYEDIN_ARR.clear()
                                    }
                                    SearchFilterState.EMPLOYEDIN_ARR.add(0)
                                }
                                SearchFormReq.employedInStr = FindValuesinArray(employedInList, SearchFilterState.EMPLOYEDIN_ARR)
                                contactfilterBinding.employedInfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.employed_in) + "</font><br><br>" + SearchFormReq.employedInStr))

                                if (mContactFilterStatus1.CONTACTFILTER.OCCUPATIONSELECTED.get(0) != "") {
                                    if (SearchFilterState.OCCUPATION_ARR == null) {
                                        SearchFilterState.OCCUPATION_ARR = ArrayList()
                                    } else {
                                        SearchFilterState.OCCUPATION_ARR.clear()
                                    }
                                    SearchFormReq.occupationStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.OCCUPATIONSELECTED) {
                                        SearchFilterState.OCCUPATION_ARR.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.OCCUPATION_ARR == null) {
                                        SearchFilterState.OCCUPATION_ARR = ArrayList()
                                    } else {
                                        SearchFilterState.OCCUPATION_ARR.clear()
                                    }
                                    SearchFilterState.OCCUPATION_ARR.add(0)
                                }
                                SearchFormReq.occupationStr = FindValuesinArray(occupationList, SearchFilterState.OCCUPATION_ARR)
                                contactfilterBinding.occupationfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.occupation) + "</font><br><br>" + SearchFormReq.occupationStr))

                                if (mContactFilterStatus1.CONTACTFILTER.MANGLIK.get(0) != "") {
                                    if (SearchFilterState.DOSHAM == null) {
                                        SearchFilterState.DOSHAM = ArrayList()
                                    } else {
                                        SearchFilterState.DOSHAM.clear()
                                    }
                                    SearchFormReq.manglikStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.MANGLIK) {
                                        SearchFilterState.DOSHAM.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFilterState.DOSHAM == null) {
                                        SearchFilterState.DOSHAM = ArrayList()
                                    } else {
                                        SearchFilterState.DOSHAM.clear()
                                    }
                                    SearchFilterState.DOSHAM.add(0)
                                }
                                SearchFormReq.manglikStr = FindValuesinArray(manglikList, SearchFilterState.DOSHAM)
                                contactfilterBinding.manglikfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.dosham_txt) + "</font><br><br>" + SearchFormReq.manglikStr))

                                // Citizenship is read only when it was saved; otherwise the "any"
                                // state that setCountry gave it stays. The list is built here,
                                // after COUNTRY is loaded, so the names can be found.
                                if (mContactFilterStatus1.CONTACTFILTER.CITIZENSHIP.get(0) != "") {
                                    if (mContactFilterStatus1.CONTACTFILTER.CITIZENSHIP.get(0) != "") {
                                        if (SearchFilterState.CITIZENSHIP_ARR == null) {
                                            SearchFilterState.CITIZENSHIP_ARR = ArrayList()
                                        } else {
                                            SearchFilterState.CITIZENSHIP_ARR.clear()
                                        }
                                        SearchFormReq.citizenshipStr = ""
                                        for (item in mContactFilterStatus1.CONTACTFILTER.CITIZENSHIP) {
                                            SearchFilterState.CITIZENSHIP_ARR.add(Integer.parseInt(item))
                                        }
                                    } else {
                                        SearchFilterState.CITIZENSHIP_ARR.add(0)
                                        if (SearchFilterState.CITIZENSHIP_ARR == null) {
                                            SearchFilterState.CITIZENSHIP_ARR = ArrayList()
                                        } else {
                                            SearchFilterState.CITIZENSHIP_ARR.clear()
                                        }
                                    }
                                    filterloadcitizenshipList()
                                    SearchFormReq.citizenshipStr = FindValuesinArray(citizenshipList, SearchFilterState.CITIZENSHIP_ARR)
                                    contactfilterBinding.cityzenshipfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.edit_citiship) + "</font><br><br>" + SearchFormReq.citizenshipStr))
                                }

                                // An empty subcaste entry stores [0]. Otherwise each token is
                                // decoded back into SUBCASTEARR, with whole-caste picks stored as
                                // caste id plus 505050.
                                if (mContactFilterStatus1.CONTACTFILTER.MATCHSUBCASTE.get(0) == "") {
                                    if (SearchFilterState.SUBCASTEARR == null) {
                                        SearchFilterState.SUBCASTEARR = ArrayList()
                                    } else {
                                        SearchFilterState.SUBCASTEARR.clear()
                                    }
                                    SearchFilterState.SUBCASTEARR.add(0)
                                } else {
                                    if (SearchFilterState.SUBCASTEARR == null) {
                                        SearchFilterState.SUBCASTEARR = ArrayList()
                                    } else {
                                        SearchFilterState.SUBCASTEARR.clear()
                                    }
                                    SearchFormReq.subcasteStr = ""
                                    try {
                                        // Each entry joins the caste id and the subcaste id with a "0000" separator
                                        for (subcaste in mContactFilterStatus1.CONTACTFILTER.MATCHSUBCASTE) {
                                            val beforeValue: Int
                                            val afterValue: Int
                                            // The first branch handles caste ids that end in 0,
                                            // where "00000" appears inside the token. "1000000"
                                            // splits at "0000" into "1" and "00", so a "0" is
                                            // appended, giving caste 10 and subcaste 0, stored as
                                            // 505060.
                                            if (subcaste.contains("00000") && subcaste.split("00000").size > 1 && subcaste.split("00000")[1].isNotEmpty()) {
                                                subcaste.replace("00000", "0000")
                                                beforeValue = (subcaste.split("0000")[0] + "0").toInt()
                                                afterValue = subcaste.split("0000")[1].toInt()
                                            } else {
                                                beforeValue = subcaste.split("0000")[0].toInt()
                                                afterValue = subcaste.split("0000")[1].toInt()
                                            }
                                            // A subcaste part of 0 means the whole caste:
                                            // "1300000" decodes to 13 and 0 and stores 505063,
                                            // while "120000301" stores 301.
                                            if (afterValue == 0) {
                                                SearchFilterState.SUBCASTEARR.add(beforeValue + 505050)
                                            } else {
                                                SearchFilterState.SUBCASTEARR.add(afterValue)
                                            }
                                        }
                                    } catch (ee: Exception) {
                                        // Any token that fails to parse resets the pick to [0].
                                        SearchFilterState.SUBCASTEARR = ArrayList()
                                        SearchFilterState.SUBCASTEARR.add(0)
                                    }
                                }

                                // The saved gothras ("998" all except my gothra, "0" none), which
                                // the gothra row names and ticks.
                                SearchFilterState.GOTHRA_ARR = ArrayList(mContactFilterStatus1.CONTACTFILTER.GOTHRAID.mapNotNull { it.toIntOrNull() })
                                // With true, the rows are decided without resetting the saved
                                // picks.
                                subCasteAndGothraVisi(true)
                                if (subCastVisi) {
                                    contactfilterBinding.subcasteLayout.setVisibility(View.VISIBLE)
                                    // A null list makes the fetch reply build it, and
                                    // is_subcaste_prefill makes that reply name the saved
                                    // subcastes in the label.
                                    subcasteArrayList = null
                                    contactfilterBinding.subcastefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.sub_caste) + "</font><br><br>" + "All Subcastes"))
                                    is_subcaste_prefill = true
                                } else {
                                    contactfilterBinding.subcasteLayout.setVisibility(View.GONE)
                                }
                                // The same for gothra; a hidden row drops the saved gothras.
                                if (gothraVisi) {
                                    contactfilterBinding.gothraLayout.setVisibility(View.VISIBLE)
                                    gothraArrayList = null
                                } else {
                                    SearchFilterState.GOTHRA_ARR?.clear()
                                    contactfilterBinding.gothraLayout.setVisibility(View.GONE)
                                }
                                // The fetch takes only the first selected religion, all selected
                                // mother tongues, and the selected castes that have subcastes
                                // (subCasteAndGothraVisi collects them); its reply names both rows.
                                if (subCastVisi || gothraVisi) {
                                    contactfilterViewModel.constructUrlForFetchSubcasteAndGothra(SearchFilterState.FilterRELIGION[0], SearchFilterState.MOTHERTONGUE, SearchFilterState.subCasteCasteKeys)
                                    contactfilterViewModel.callSubcasteGothraWebService()
                                }

                            } else if (mContactFilterStatus1.RESPONSECODE == 2 && mContactFilterStatus1.ERRCODE == 2) {
                                Toast.makeText(this, Constants.fromAppHtml(mContactFilterStatus1.ERRMSG), Toast.LENGTH_LONG).show()
                            }
                        }

                        // One reply carries both lists. Each list is built only while it is null,
                        // that is, on the first reply after a load or a caste pick. It is opened
                        // in the drawer only for the row whose flag a tap set. A missing list
                        // hides its row and resets its picks.
                        RequestTypeNew.SUBCASTE_GOTHRA_LOAD -> {
                            val response = data.response!!
                            val subcasteParser = RetroConnectNew.INSTANCE.dataConverter(response, RegistrationSecondParser::class.java)
                            val subcasteFilterResult = subcasteParser.SUBCASTE
                            if (subcasteFilterResult != null) {
                                // A later reply that arrives while the list exists leaves the list
                                // and subCaste_Set as they are.
                                if (subcasteArrayList == null) {
                                    subCaste_Set = subcasteFilterResult
                                    filterloadSubCasteArrayList(subcasteFilterResult)
                                    if (isSubCasteCliked) {
                                        AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, subcasteArrayList, *IntArray(0))
                                        AppState.getInstance().loadType = 4
                                        loadRightMenu(1)
                                    }
                                }
                            } else {
                                if (isSubCasteCliked) {
                                    closeDrawer()
                                }
                                contactfilterBinding.subcasteLayout.setVisibility(View.GONE)
                                SearchFilterState.SUBCASTEARR?.clear()
                                SearchFilterState.SUBCASTEARR = ArrayList()
                                SearchFilterState.SUBCASTEARR.add(0)
                            }
                            // Only after a saved filter loads does this reply rewrite the subcaste
                            // label.
                            if (is_subcaste_prefill) {
                                SearchFormReq.subcasteStr = Constants.FindSubcasteValuesinArray(subcasteArrayList, SearchFilterState.SUBCASTEARR)
                                contactfilterBinding.subcastefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.sub_caste) + "</font><br><br>" + SearchFormReq.subcasteStr))
                            }
                            val gotraKey: LinkedHashMap<String, String>? = subcasteParser.GOTHRA
                            if (gotraKey != null) {
                                if (gothraArrayList == null) {
                                    filterloadGothraArrayList(gotraKey)
                                    // 998 shows the all-except text; otherwise the saved gothras
                                    // are named from the new rows.
                                    contactfilterBinding.gothrafilter.text = Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.gothra_m) + "</font><br><br>"
                                            + if (SearchFilterState.GOTHRA_ARR.contains(998)) getString(R.string.all_except_gothra) else FindValuesinArray(gothraArrayList, SearchFilterState.GOTHRA_ARR))
                                    if (isGothraClicked) {
                                        AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, gothraArrayList, *IntArray(0))
                                        AppState.getInstance().loadType = 5
                                        loadRightMenu(1)
                                    }
                                }
                            } else {
                                if (isGothraClicked) {
                                    closeDrawer()
                                }
                                contactfilterBinding.gothraLayout.setVisibility(View.GONE)
                                SearchFilterState.GOTHRA_ARR?.clear()
                            }
                        }
                    }

                    // The save reply shows the reverted text when the "get more" button set it,
                    // and the server message otherwise.
                    when (data.reqType) {
                        RequestTypeNew.UPDATECONTACTFILTER -> {
                            val parser = RetroConnectNew.INSTANCE.dataConverter(data.response!!, GenericResponse::class.java)
                            if (parser?.ERRCODE == 0 && parser?.RESPONSECODE == 1) {
                                if (reverted == getString(R.string.reverted_txt)) {
                                    Config.getInstance().showToast(this, reverted)
                                } else {
                                    Config.getInstance().showToast(this, Constants.fromAppHtml(parser?.ERRMSG).toString())
                                }
                            } else if (parser?.RESPONSECODE == 2 && parser?.ERRCODE == 2) {
                                Toast.makeText(this, Constants.fromAppHtml(parser?.ERRMSG), Toast.LENGTH_LONG).show()
                            }
                        }
                        // The caste list reply rebuilds newCasteList. When a subcaste list exists,
                        // it is rebuilt too, so its group names follow the new list.
                        1615 -> {
                            casteParser = ApiClient.getInstance().parseBody(data.response!!, CasteClusterParser::class.java) as CasteClusterParser
                            refreshCasteList()
                            // The subcaste groups are named from this list, so subcastes that came before it are listed again.
                            if (subcasteArrayList != null) subCaste_Set?.let { it1 -> filterloadSubCasteArrayList(it1) }
                            // MATCHCASTE, not SearchFilterState.CASTE, is resolved here. So the label
                            // reflects the caste keys read when the saved filter was loaded.
                            SearchFormReq.casteStr = FindValuesinArray(newCasteList, MATCHCASTE)
                            if (SearchFormReq.casteStr != "") {
                                findViewById<TextView>(R.id.castefilter)!!.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.caste) + "</font><br><br>" + SearchFormReq.casteStr))
                            } else {
                                findViewById<TextView>(R.id.castefilter)!!.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.caste) + "</font><br><br>" + "Any"))
                            }
                        }
                    }

                    // City reply: builds cityList and opens it when the city row was tapped, or
                    // closes the drawer when no cities came back. Either way, the label is then
                    // named again from CITY_ARR.
                    if (data.reqType == RequestTypeNew.CITY_LOAD) {
                        var cityParser = ApiClient.getInstance().parseBody(data.response!!, RegistrationSecondParser::class.java) as RegistrationSecondParser
                        val cityFilterResult = cityParser.RESIDINGDISTCITY
                        if (cityFilterResult != null) {
                            loadCityArrayList(cityFilterResult)
                            if (isCityClicked) {
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, cityList, *IntArray(0))
                                AppState.getInstance().loadType = 83
                                loadRightMenu(1)
                            }
                        } else {
                            closeDrawer()
                        }
                        SearchFormReq.cityStr = FindValuesinArray(cityList, SearchFilterState.CITY_ARR)
                        contactfilterBinding.cityfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.edit_rescity) + "</font><br><br>" + SearchFormReq.cityStr))
                    }
                }
            }

        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }
    }

    /**
     * Any error the view model reports closes the screen.
     */
    override fun updateOnreceiveError(errorCode: Int, error: String, apiurl: String) {
        this.finish()
    }
}
