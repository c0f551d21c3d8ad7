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

class ContactFilterNew : AppCompatActivity(), Observer, LifecycleOwner, ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {

    private var isCityClicked: Boolean = false
    private var isGothraClicked: Boolean = false
    private var isSubCasteCliked: Boolean = false
    private lateinit var contactfilterViewModel: ContactFilterNewViewModel
    var selectedFilterparser: ContactFilterParserNew? = null
    private var mContactFilterStatus: SingleLoginParser.MemberPreference? = null
    private var eduSet: Set<Map.Entry<String,LinkedHashMap<String,String>>>? =null
    private var occu_set: Set<Map.Entry<String,LinkedHashMap<String,String>>>? = null
    private var occu_hash: LinkedHashMap<Int,LinkedHashMap<String,String>>? = null
    private var gothraVisi: Boolean = false
    private var subCastVisi: Boolean = false
    private var isPrivacy1Selected = false
    private var is_less_mathces = false
    private var selectedEducationsList = ArrayList<Int>()
    private var educationList = ArrayList<EducationFilterDAO>()
    private val EDUCATION_REQUEST_CODE = 111
    private val trackList: ArrayList<GATrackDAO> = ArrayList()
    private var loadValue = 505050
    private var privacyoptSelected = 1
    private var oldselectedOption = 1
    private var motherTongueArrayList = ArrayList<ChkBoxArrayClass>()
    private var casteArrayList = ArrayList<ChkBoxArrayClass>()
    private var countryList = ArrayList<ChkBoxArrayClass>()
    private var religionArrayList = ArrayList<ChkBoxArrayClass>()
    private var mariStateList = ArrayList<ChkBoxArrayClass>()
    private var phyStatList = ArrayList<ChkBoxArrayClass>()
    private var eatHabList = ArrayList<ChkBoxArrayClass>()
    private var drinkList = ArrayList<ChkBoxArrayClass>()
    private var smokeList = ArrayList<ChkBoxArrayClass>()
    private var subcasteArrayList = ArrayList<ChkBoxArrayClass>()
    private var gothraArrayList = ArrayList<ChkBoxArrayClass>()
    private var starArrayList = ArrayList<ChkBoxArrayClass>()
    private var stateIndList = ArrayList<ChkBoxArrayClass>()
    private var stateUsList = ArrayList<ChkBoxArrayClass>()
    private var cityList = ArrayList<ChkBoxArrayClass>()
    private var citizenshipList = ArrayList<ChkBoxArrayClass>()
    private var manglikList = ArrayList<ChkBoxArrayClass>()
    private var employedInList = ArrayList<ChkBoxArrayClass>()
    private var occupationList = ArrayList<ChkBoxArrayClass>()
    private var incomeList = ArrayList<ArrayClass>()
    private var height_list_map: LinkedHashMap<Int,String>? = null
    private var ancestralList = ArrayList<ChkBoxArrayClass>()

    private var ancestral_mothertonge = ArrayList<ArrayClass>()
    private lateinit var contactfilterBinding:ActivityContactfilterNewBinding
    private var occupationValue = 505050
    private val exe_track =ExceptionTrack.getInstance()
    private var reverted : String = ""


    private var casteParser: CasteClusterParser? = null
    private var newCasteList  = ArrayList<ChkBoxArrayClass>()
    private var subCaste_Set: LinkedHashMap<String,LinkedHashMap<String,String>>? = null
    private var is_subcaste_prefill = false
    private var is_page_loaded = false

    private var MATCHCASTE = ArrayList<Int>()

    /**
     * Orders check-box entries by display value, ignoring case; the keys play no part.
     */
    inner class AlphaSort : Comparator<ChkBoxArrayClass> {
        override fun compare(o1: ChkBoxArrayClass, o2: ChkBoxArrayClass): Int {
            val actualString = o1.Value
            val searchString = o2.Value
            return actualString.compareTo(searchString, ignoreCase = true)
        }

    }

    private fun FilterresetMotherTng(){
        if(motherTongueArrayList.size>0){
            // Index 0 is assumed to be the "any" row; it is removed so it does not take part in
            // sorting and is re-added at the head afterwards.
            motherTongueArrayList.removeAt(0)
            val indSet: TreeSet<ChkBoxArrayClass> = TreeSet()
            if(motherTongueArrayList.size>0)
                // Sorting here is case-insensitive by display value, but the TreeSet below
                // reorders by ChkBoxArrayClass's ordering, so the final order follows that
                // ordering.
                Collections.sort(motherTongueArrayList, AlphaSort())
            for (cbac in motherTongueArrayList) {
                val indKey = cbac.key
                val indValue = cbac.Value
                if(SearchFilterState.FilterMOTHERTONGUE!=null && SearchFilterState.FilterMOTHERTONGUE.isNotEmpty()) {
                    if(SearchFilterState.FilterMOTHERTONGUE.contains(indKey)) {
                        indSet.add(ChkBoxArrayClass(indKey, indValue, true))
                    }else
                        indSet.add(ChkBoxArrayClass(indKey, indValue, false))
                }else
                    indSet.add(ChkBoxArrayClass(indKey, indValue, false))
            }
            motherTongueArrayList.clear()
            motherTongueArrayList = ArrayList(indSet)

            // The "any" row is re-added only when a mother tongue filter exists; with an empty or
            // null filter the list ends up without it.
            if(SearchFilterState.FilterMOTHERTONGUE!=null && SearchFilterState.FilterMOTHERTONGUE.isNotEmpty()){
                if(SearchFilterState.FilterMOTHERTONGUE.contains(0)){
                    motherTongueArrayList.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
                }else
                    motherTongueArrayList.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
            }
            indSet.clear()
        }else {
            // An empty list means nothing was loaded yet, so it is loaded fresh instead of being
            // reset.
            filterloadMotherTng()
        }

    }

    /**
     * Builds a comma-separated label of the values whose keys are selected, in fullList order. For
     * selected ids [3, 7] matching two items, the result is "A, B". Ids not present in fullList
     * still count toward the length, so a trailing ", " can remain when some ids have no match.
     */
    private fun FindValuesinArray(
        fullList: ArrayList<ChkBoxArrayClass>?,
        selectedIds: ArrayList<Int>?
    ): String {
        val stringBuilder = StringBuilder()
        // A null list or null selection gives an empty string.
        if (fullList != null && selectedIds != null) {
            val length = selectedIds.size-1
            var i = 0
            for (item in fullList) {
                if(selectedIds.contains(item.key)) {
                stringBuilder.append(item.Value).apply {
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

    private fun addMyCriteriaGAList(editeText: String) {
        val trackDAO = GATrackDAO("ContactFilter", "Female-Criteria", "Edit-$editeText-${ConstantsNew.memberMatriId}")
        // GATrackDAO equality decides duplicates, so repeated edits of the same field are tracked
        // once per screen.
        if (!trackList.contains(trackDAO)) {
            trackList.add(trackDAO)
        }
    }

    private fun closeDrawer() {
        contactfilterBinding.filterDrawerLayout.closeDrawer(contactfilterBinding.rightMenuFrameAbuse, true)
    }

    private fun filterloadAncestralList() {
        var indValue: String
        var indKey: Int
        ancestral_mothertonge = ArrayList()
        val mothertongue_list = LocalData.getDynamicArray(applicationContext, 119, null, false)
        var ismothertongue = false
        var selected_mother_tongue = false
        if (mothertongue_list != null && mothertongue_list.size > 0) {
            for (mothertongue in mothertongue_list) {
                val moth_tong_entry = mothertongue as Map.Entry<*, *>
                ancestral_mothertonge.add(ArrayClass(moth_tong_entry.key.toString().toInt(), moth_tong_entry.value.toString()))
                // Each filter key is compared as text against the mother-tongue display value, not
                // its key.
                val last = SearchFilterState.FilterMOTHERTONGUE.size - 1
                for (index in 0..last) {
                    val key = SearchFilterState.FilterMOTHERTONGUE[index].toString()
                    val value = moth_tong_entry.value.toString()
                    if (key.equals(value, ignoreCase = true)) ismothertongue = true
                }
                if (AppState.getInstance().MotherTongueValue.toString().equals(moth_tong_entry.value.toString(), ignoreCase = true)) selected_mother_tongue = true
            }
            // The ancestral filter is shown only when both the filter and the member's own mother
            // tongue match an entry of list 119; if that list is null or empty the visibility is
            // left unchanged.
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
                // Key 0 is the "any" entry; it is held aside and placed at index 0 after the
                // sorted entries.
                if (indKey == 0) {
                    SearchFilterState.FilterANCESTRAL.apply { if(SearchFilterState.FilterANCESTRAL.contains(indKey)) ANYChkBoxArrayClass = ChkBoxArrayClass(indKey, indValue, true) else ANYChkBoxArrayClass = ChkBoxArrayClass(indKey, indValue, false) }

                } else {
                    if (SearchFilterState.FilterANCESTRAL.contains(indKey)) {
                        indSet.add(ChkBoxArrayClass(indKey, indValue, true))
                    } else {
                        indSet.add(ChkBoxArrayClass(indKey, indValue, false))
                    }
                }
            }
        }
        ancestralList.clear()
        ancestralList.addAll(indSet)
        // If list 118 has no key-0 entry, no "any" row is added.
        if (ANYChkBoxArrayClass != null)
            ancestralList.add(0, ANYChkBoxArrayClass)
        indSet.clear()
    }

    private fun filterloadCaste() {
        var indValue: String?
        val indSet =
            TreeSet<ChkBoxArrayClass>()
        val chkCaste = intArrayOf(0)
        if(SearchFilterState.FilterRELIGION == null) {
            SearchFilterState.FilterRELIGION = ArrayList()
            SearchFilterState.FilterRELIGION.add(0)
        }
        // When no religion is chosen (first entry 0), the caste list is loaded for division 9; the
        // first selected religion alone decides the division, later selections are ignored.
        val divisionValueTamil = if(SearchFilterState.FilterRELIGION[0] != 0) SearchFilterState.FilterRELIGION[0] else 9
        val casteList = LocalData.DynamicCasteList(divisionValueTamil,chkCaste,applicationContext, 2)
        if (casteList != null) {
            for (caste in casteList) {
                val indmapEntry = caste as Map.Entry<*, *>
                val key = indmapEntry.key as String
                val key_caste = key.toInt()
                // Key 0 is skipped here because the "any" row is added separately at index 0 after
                // sorting, always pre-checked.
                if (key_caste != 0) {
                indValue = indmapEntry.value.toString()
                    when {
                        divisionValueTamil == 1 -> {
                            indSet.add(ChkBoxArrayClass(key_caste, indValue, false))
                        }
                        (key_caste != 999) && (key_caste != 998) -> {
                                indSet.add(ChkBoxArrayClass(key_caste, indValue, false))
                        }
                    }
                }
            }
            casteList.clear()
        }
        casteArrayList.clear()
        // The TreeSet orders entries by ChkBoxArrayClass's own ordering, so the list order comes
        // from that type rather than from LocalData's order.
        casteArrayList = ArrayList<ChkBoxArrayClass>(indSet)
        casteArrayList.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        indSet.clear()
        // The local caste list is filled first so the screen has entries while the view model
        // fetches the caste list.
        contactfilterViewModel.getCasteList()
    }

    private fun filterloadCountryList() {
        var countryMap: LinkedHashMap<String, String>
        val dynamicCountryList = LocalData.getDynamicArray(applicationContext, 5, null, false)
        countryList.clear()
        countryList = ArrayList()
        // The "any" row is always first; it is checked only when the saved country filter holds 0.
        if (SearchFilterState.FilterCOUNTRY != null && SearchFilterState.FilterCOUNTRY.isNotEmpty()) {
            if (SearchFilterState.FilterCOUNTRY.contains(0)) countryList.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
             else countryList.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))

        } else {
            countryList.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
        }
                    
        if (dynamicCountryList != null) {
            for (countries in dynamicCountryList) {  
                val indmapEntry = countries as Map.Entry<String, *> 
                val indGName = indmapEntry.key 
                countryMap = indmapEntry.value as LinkedHashMap<String, String>
                /*
                  * add country group to arraylist
                  * add values of group {Philipspines, USA}*/
                countryList.add(ChkBoxArrayClass(loadValue, indGName, false))
                
                // Keys are parsed with toInt, so a non-numeric country key throws
                // NumberFormatException.
                for ((ckey, cvalue) in countryMap) {
                    val CountryKey = ckey.toInt() 
                    val CountryVal = cvalue 
                    if (SearchFilterState.FilterCOUNTRY != null && SearchFilterState.FilterCOUNTRY.size > 0) {
                        if (SearchFilterState.FilterCOUNTRY.contains(CountryKey)) countryList.add(ChkBoxArrayClass(CountryKey, CountryVal, true))
                        else countryList.add(ChkBoxArrayClass(CountryKey, CountryVal, false))
                    } else {
                        countryList.add(ChkBoxArrayClass(CountryKey, CountryVal, false))
                    }
                }
            }
            // The source list is cleared after copying; its entries are not reused.
            dynamicCountryList.clear()
        }
    }


}
