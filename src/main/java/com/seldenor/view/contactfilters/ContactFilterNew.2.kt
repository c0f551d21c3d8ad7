package com.seldenor.view.contactfilters

import app.payment.SearchFilterState
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ArrayClass
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.EducationFilterDAO
import com.seldenor.common.ExceptionTrack
import com.seldenor.registration.LocalData
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import java.util.Observer
import java.util.TreeSet

/*
 * Builds the selectable filter lists (drinking, eating, physical status, marital status,
 * income, manglik, gothra, mother tongue, education, occupation and employed-in)
 * from string resources and the saved search filter state.
 */
class ContactFilterNew : AppCompatActivity(),
    Observer, LifecycleOwner,
    ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {

    private var eatHabList: ArrayList<ChkBoxArrayClass>? = null
    private var motherTongueArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var incomeList: ArrayList<ArrayClass>? = null
    private var occupationList: ArrayList<ChkBoxArrayClass>? = null
    private var educationList: ArrayList<EducationFilterDAO>? = ArrayList()
    private var eduSet: Set<Map.Entry<String, LinkedHashMap<String, String>>>? = null
    private var mariStateList: ArrayList<ChkBoxArrayClass>? = null
    private var phyStatList: ArrayList<ChkBoxArrayClass>? = null
    private var drinkList: ArrayList<ChkBoxArrayClass>? = null
    private var gothraArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var manglikList: ArrayList<ChkBoxArrayClass>? = null
    private var employedInList: ArrayList<ChkBoxArrayClass>? = null
    private lateinit var exe_track: ExceptionTrack

    private fun filterloadDrinkList() {
        drinkList = ArrayList()
        val drinkOpts = resources.getStringArray(R.array.edit_pp_drinking_habits)
        // Drinking, eating and physical-status rows use the array index as their id, so saved
        // filters refer to positions in these string arrays.
        for (i in drinkOpts.indices) {
            if (SearchFilterState.drinkFilters.contains(i)) {
                drinkList?.add(ChkBoxArrayClass(i, drinkOpts[i], true))
            } else {
                drinkList?.add(ChkBoxArrayClass(i, drinkOpts[i], false))
            }
        }
    }

    private fun filterloadEatList() {
        eatHabList = ArrayList()
        val eatOpts = resources.getStringArray(R.array.edit_pp_eating_habits)
        for (i in eatOpts.indices) {
            if (SearchFilterState.eatFilters.contains(i)) {
                eatHabList?.add(ChkBoxArrayClass(i, eatOpts[i], true))
            } else {
                eatHabList?.add(ChkBoxArrayClass(i, eatOpts[i], false))
            }
        }
    }

    private fun filterloadEducation() {
        try {
            // Dataset 8 maps each education group to its child ids and names.
            eduSet = LocalData.getDynamicArray(applicationContext, 8, null, false)
            educationList?.clear()
            educationList = ArrayList()
            // When no data is returned the list is left empty, without even the "any" rows.
            if (eduSet == null) {
                return
            }
            // The fixed rows 0 (any), 555 (any bachelor) and 666 (any master) are level 2, and
            // child entries from the data are level 3.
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
                    // A non-numeric key throws. The catch below logs it and leaves the list
                    // holding only the rows added before it.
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

    private fun filterloadEmployedInList() {
        val occTree = TreeSet<ChkBoxArrayClass>()
        val occMap: MutableMap<String, String> = LinkedHashMap()
        val occupationCatagory = resources.getStringArray(R.array.edit_occupation_catagory)
        val occupationCatLength = occupationCatagory.size
        // Index 0 of the category array is skipped.
        for (i in 1 until occupationCatLength) {
            // "Self Employed" and "Not Working" get fixed ids 6 and 5 whatever their position in
            // the array. Every other category uses its array index as its id.
            if (occupationCatagory[i].equals("Self Employed", ignoreCase = true)) {
                occMap["6"] = occupationCatagory[i]
            } else if (occupationCatagory[i].equals("Not Working", ignoreCase = true)) {
                occMap["5"] = occupationCatagory[i]
            } else {
                occMap[""+i] = occupationCatagory[i]
            }
        }

        for ((key, value) in occMap) {
            if (SearchFilterState.employedInFilters.contains(key.toInt())) {
                occTree.add(ChkBoxArrayClass(key.toInt(), value, true))
            } else {
                occTree.add(ChkBoxArrayClass(key.toInt(), value, false))
            }
        }

        occMap.clear()
        employedInList?.clear()
        // The list is ordered by the TreeSet, and the "any" row is then put in front at id 0.
        employedInList = ArrayList(occTree)
        if (SearchFilterState.employedInFilters.contains(0)) {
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

    private fun filterloadGothraArrayList(gothraMap: LinkedHashMap<String, String>) {
        val iter: MutableIterator<*> = gothraMap.entries.iterator()
        gothraArrayList?.clear()
        gothraArrayList = ArrayList()
        // The "all except" row is checked by filter id 998 but is listed with id 0.
        if (SearchFilterState.gothraFilters.contains(998)) {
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

        // Gothra keys must parse as integers. A non-numeric key throws, and this method has no
        // catch.
        while (iter.hasNext()) {
            val entry = iter.next() as Map.Entry<String, String>
            val key = entry.key.toInt()
            if (SearchFilterState.gothraFilters.contains(key)) {
                gothraArrayList?.add(ChkBoxArrayClass(key, entry.value, true))
            } else {
                gothraArrayList?.add(ChkBoxArrayClass(key, entry.value, false))
            }
        }
    }

    private fun filterloadIncomeList() {
        incomeList = ArrayList()
        var iosIncomeId = R.array.income_ind
        // The Indian income array is used when 98 or 0 is in the income filters, and the US array
        // is used otherwise. Rows carry no selection state.
        if (SearchFilterState.incomeFilters.contains(98) || SearchFilterState.incomeFilters.contains(0)) {
            iosIncomeId = R.array.income_ind
        } else {
            iosIncomeId = R.array.income_us
        }
        val incmList = resources.getStringArray(iosIncomeId)
        val length = incmList.size
        for (i in 0 until length) {
            incomeList?.add(ArrayClass(i, incmList[i]))
        }
    }

    private fun filterloadManglikList() {
        manglikList = ArrayList()
        // Manglik ids are fixed: 0 for "does not matter", 1 for yes and 2 for no.
        if (SearchFilterState.manglikFilters.contains(0)) {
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

        if (SearchFilterState.manglikFilters.contains(1)) {
            manglikList?.add(ChkBoxArrayClass(1, resources.getString(R.string.yes), true))
        } else {
            manglikList?.add(ChkBoxArrayClass(1, resources.getString(R.string.yes), false))
        }

        if (SearchFilterState.manglikFilters.contains(2)) {
            manglikList?.add(ChkBoxArrayClass(2, resources.getString(R.string.no), true))
        } else {
            manglikList?.add(ChkBoxArrayClass(2, resources.getString(R.string.no), false))
        }
    }

    private fun filterloadMariStateList() {
        mariStateList = ArrayList()
        var maritalOpts: Array<String>? = null
        // Only a gender of exactly "M" picks the male options. Any other value, including null,
        // gets the female options.
        if (AppState.getInstance().memberGender == "M") {
            maritalOpts = resources.getStringArray(R.array.pp_mari_status_male)
        } else {
            maritalOpts = resources.getStringArray(R.array.pp_mari_status_female)
        }
        for (i in maritalOpts.indices) {
            // With no saved marital filters, every option starts unchecked.
            if (SearchFilterState.maritalFilters != null && SearchFilterState.maritalFilters.size > 0) {
                if (SearchFilterState.maritalFilters.contains(i)) {
                    mariStateList?.add(ChkBoxArrayClass(i, maritalOpts[i], true))
                } else {
                    mariStateList?.add(ChkBoxArrayClass(i, maritalOpts[i], false))
                }
            } else {
                mariStateList?.add(ChkBoxArrayClass(i, maritalOpts[i], false))
            }
        }
    }

    private fun filterloadMotherTng() {
        val mothertngTree = TreeSet<ChkBoxArrayClass>()
        val tongueMap: MutableMap<String, String> = LinkedHashMap()
        // Only the two named groups are merged, compared in upper case. A key present in both
        // keeps the value from whichever group comes later.
        val motherTongueArray = LocalData.getDynamicArray(applicationContext, 2, null, true)
        for ((key, value) in motherTongueArray) {
            var key = key
            key = key.uppercase(Locale.getDefault())
            if (key == "MORE OPTIONS") {
                tongueMap.putAll(value as Map<out String, String>)
            }
            if (key == "FREQUENTLY SELECTED OPTIONS") {
                tongueMap.putAll(value as Map<out String, String>)
            }
        }

        for ((key, value) in tongueMap) {
            // Mother tongue rows are always unchecked, whatever the saved filters hold.
            mothertngTree.add(ChkBoxArrayClass(key.toInt(), value, false))
        }

        motherTongueArrayList?.clear()
        motherTongueArrayList = ArrayList(mothertngTree)
        // The "any" row is always checked and always placed first.
        motherTongueArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        mothertngTree.clear()
    }

    private var occupationValue = 0
    private var occu_hash: LinkedHashMap<Int, LinkedHashMap<String, String>>? = null
    private var occu_set: Set<Map.Entry<String, LinkedHashMap<String, String>>>? = null

    /**
     * Each group gets a synthetic id starting at 505050, and this id is not fixed per group.
     * occupationValue goes up once per child, so the next group's id is the previous one plus that
     * group's child count. For example, if the first group has 3 children it gets 505050, and the
     * second group gets 505053.
     */
    private fun filterloadOccupationList() {
        try {
            occu_hash = LinkedHashMap()
            occu_set = LocalData.getDynamicArray(applicationContext, 12, null, false)
            occupationList = ArrayList()
            // selectedIdMap is rebuilt on every load. It maps each child occupation id to the
            // synthetic id of the group it was listed under.
            SearchFilterState.selectedIdMap = LinkedHashMap()
            // base value for the ids given to the occupation groups
            occupationValue = 505050
            // count is only assigned inside the child loop, so for a group with no children it
            // keeps the previous group's size, or 0 for the first group.
            var count = 0
            // The "any" row uses id 0 and level 1, the same level as the group rows.
            if (SearchFilterState.occupationIds.contains(0)) {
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
                    for ((key) in valuesList) {
                        val occKey = key.toInt()
                        SearchFilterState.selectedIdMap[occKey] = occupationValue
                        if(SearchFilterState.occupationIds.contains(occKey)){
                            selectedCount++
                        }
                        count = valuesList.size
                    }
                    // A group is checked when all of its children are selected. It is marked
                    // is_anyone_checked when only some are, and is plain otherwise.
                    if (selectedCount == count) {
                        occupationList?.add(ChkBoxArrayClass(occupationValue, keyValue, true, 1))
                    }else if(selectedCount>0){
                        occupationList?.add(ChkBoxArrayClass(occupationValue, keyValue, false, 1).apply {
                            is_anyone_checked = true
                        })
                    }else{
                        occupationList?.add(ChkBoxArrayClass(occupationValue, keyValue, false, 1))
                    }
                    // Child rows follow their group row at level 2. Their title carries the group
                    // name in brackets so they can be told apart once flattened.
                    for ((key, value) in valuesList) {
                        val occKey = key.toInt()
                        if (SearchFilterState.occupationIds.contains(occKey)) {
                            occupationList?.add(ChkBoxArrayClass(
                                occKey,
                                value,
                                true, 2)
                                .apply {
                                    setValueWithTitle(value + " (${keyValue})")
                                })
                        } else {
                            occupationList?.add(ChkBoxArrayClass(occKey, value, false, 2)
                                .apply {
                                    setValueWithTitle(value + " (${keyValue})")
                                })
                        }
                        // Every synthetic id from this group's run, for example 505050 to 505052,
                        // maps to the same child map.
                        occu_hash?.put(occupationValue, valuesList)

                        occupationValue++
                    }
                }
            }
            // occupationHash is only published if the whole build finishes. On an exception the
            // log gets the error and the lists stay partly filled.
            SearchFilterState.occupationHash = occu_hash
        } catch (ex: Exception) {
            exe_track.TrackLog(ex)
        }
    }

    private fun filterloadPhysicalList() {
        phyStatList = ArrayList()
        val physicalStatus = resources.getStringArray(R.array.edit_pp_phy_status)
        for (i in physicalStatus.indices) {
            if (SearchFilterState.physicalFilters.contains(i)) {
                phyStatList?.add(ChkBoxArrayClass(i, physicalStatus[i], true))
            } else {
                phyStatList?.add(ChkBoxArrayClass(i, physicalStatus[i], false))
            }
        }
    }
}
