package com.seldenor.view.contactfilters

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.seldenor.R
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.registration.LocalData
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import app.payment.SearchFilterState
import java.util.Collections
import java.util.Observer
import java.util.TreeSet

class ContactFilterNew : AppCompatActivity(), Observer, LifecycleObserver, ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {
    private var smokeList: ArrayList<ChkBoxArrayClass>? = null
    private var citizenshipList: ArrayList<ChkBoxArrayClass>? = null
    private var starArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var religionArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var casteArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var subcasteArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var loadValue: Int = 0

    inner class AlphaSort : Comparator<ChkBoxArrayClass> {
        override fun compare(lhs: ChkBoxArrayClass, rhs: ChkBoxArrayClass): Int {
            // Orders by display text, ignoring case.
            return lhs.Value.compareTo(rhs.Value, ignoreCase = true)
        }
    }

    private fun filterloadReligion() {
        religionArrayList = ArrayList()
        val religionCommonObj = LocalData.getDynamicArray(applicationContext, 1, null, false)
        if (religionArrayList != null && religionArrayList!!.size > 0)
            // religionArrayList was just replaced with an empty list, so this sort never runs.
            Collections.sort(religionArrayList, AlphaSort())
        // The TreeSet orders the entries by ChkBoxArrayClass's own comparison and drops entries
        // that compare as equal.
        val UcastArrayList = TreeSet<ChkBoxArrayClass>()
        religionCommonObj?.map { it as Map.Entry<*, *> }?.forEach { tempMap ->
            val key: Int = (tempMap.key as String).toInt()
            // With no selected religions every entry starts unchecked.
            if (SearchFilterState.selectedReligions != null && SearchFilterState.selectedReligions.size > 0) {
                if (SearchFilterState.selectedReligions.contains(key))
                    UcastArrayList.add(ChkBoxArrayClass(key, tempMap.value.toString(), true))
                else
                    UcastArrayList.add(ChkBoxArrayClass(key, tempMap.value.toString(), false))
            } else
                UcastArrayList.add(ChkBoxArrayClass(key, tempMap.value.toString(), false))
        }
        if (religionArrayList != null && religionArrayList != null)
            religionArrayList!!.clear()
        religionArrayList = ArrayList<ChkBoxArrayClass>(UcastArrayList)
        // The "Any" entry with key 0 always goes first and always starts unchecked, even if 0 was
        // selected.
        religionArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
        UcastArrayList.clear()
    }

    private fun filterloadSmokeList() {
        smokeList = ArrayList()
        val smoke_array = resources.getStringArray(R.array.edit_pp_smoke_habits)
        var count = 0
        for (item in smoke_array) {
            // Smoke habit keys are the positions in the string array, so selections depend on the
            // array keeping its order.
            if (SearchFilterState.selectedSmoke.contains(count)) {
                smokeList?.add(ChkBoxArrayClass(count, item, true))
            } else {
                smokeList?.add(ChkBoxArrayClass(count, item, false))
            }
            ++count
        }
    }

    private fun filterloadStar() {
        val UcastArrayList = TreeSet<ChkBoxArrayClass>()
        val starCommonObj = LocalData.getDynamicArray(applicationContext, 14, null, false)
        starCommonObj?.map { it as Map.Entry<*, *> }?.forEach { starTempKeyValue ->
            val strKey: Int = (starTempKeyValue.key as String).toInt()
            if (SearchFilterState.selectedStars.contains(strKey))
                UcastArrayList.add(ChkBoxArrayClass(strKey, starTempKeyValue.value.toString(), true))
            else
                UcastArrayList.add(ChkBoxArrayClass(strKey, starTempKeyValue.value.toString(), false))
        }
        if (starCommonObj != null)
            // The source map is cleared after copying so its entries are not kept in memory.
            starCommonObj.clear()
        if (starArrayList != null && starArrayList != null)
            starArrayList!!.clear()
        starArrayList = ArrayList<ChkBoxArrayClass>(UcastArrayList)
        // Key 0 in the selection means "Any", so the leading "Any" row is checked in that case.
        if (SearchFilterState.selectedStars.contains(0)) {
            if (starArrayList != null) {
                starArrayList!!.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), true))
            }
        } else {
            if (starArrayList != null) {
                starArrayList!!.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), false))
            }
        }
        UcastArrayList.clear()
    }

    private fun filterloadSubCasteArrayList(mainKeyCaste: LinkedHashMap<String, LinkedHashMap<String, String>>?) {
        try {

            subcasteArrayList = ArrayList()
            SearchFilterState.selectedLabels = ArrayList()
            if (SearchFilterState.selectedSubcastes.contains(0)) {
                if (subcasteArrayList != null)
                    subcasteArrayList!!.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true, 1))
            } else {
                if (subcasteArrayList != null)
                    subcasteArrayList!!.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false, 1))
            }
            
            // Labels use "parent~child" pairs; the "Any" row is paired with -1 because it has no
            // parent group.
            SearchFilterState.selectedLabels?.add(0.toString() + "~" + (-1).toString())
            val tempList = ArrayList<Int>()
            mainKeyCaste?.let {
                // Replace selected parent castes by all of their sub castes
                for (i in SearchFilterState.selectedSubcastes) {
                    var is_parent = false
                    for ((key, value) in it) {
                        // A selected id that equals a caste key plus 505050 stands for a whole
                        // parent caste, not a single sub caste; it is expanded into all of that
                        // caste's child ids.
                        if (i == key.toInt() + 505050/*Parent Caste Code*/) {
                            is_parent = true

                            value.forEach { (childCasteId, _) ->
                                tempList.add(childCasteId.toInt())
                            }

                            break
                        }
                    }
                    // Ids that match no parent offset are kept as they are, so plain sub caste
                    // selections survive the expansion.
                    if (!is_parent) tempList.add(i)
                }
                
                // Clearing and refilling in place keeps the same set object, so other holders of
                // selectedSubcastes see the expanded ids.
                SearchFilterState.selectedSubcastes.clear()
                
                SearchFilterState.selectedSubcastes.addAll(tempList)
                var categoryId: Int
                // Keeps the size of the last non-empty sub caste group
                var subCategorySize = 0
                for ((key, value) in it) {
                    categoryId = key.toInt() + 505050/*Parent Caste Code*/
                    // Each parent is labelled with its own id on both sides, and its children
                    // follow with the parent id first, matching the row order added to
                    // subcasteArrayList.
                    SearchFilterState.selectedLabels?.add(categoryId.toString() + "~" + categoryId.toString())
                    var selectedChildCount = 0
                    value.forEach {
                        val strKey = it.key.toInt()
                        SearchFilterState.selectedLabels?.add(categoryId.toString() + "~" + strKey.toString())
                        if (SearchFilterState.selectedSubcastes.contains(strKey)) {
                            selectedChildCount++
                        }
                        // This takes the size of the current group only when it has at least one
                        // child; an empty group leaves the previous group's size, so its
                        // full/partial check compares against another group's count.
                        subCategorySize = value.size
                    }
                    var casteValue = ""
                    var chkboxClass: ChkBoxArrayClass

                    // casteArrayList must already be loaded; a null list throws here and the catch
                    // below leaves subcasteArrayList holding only the rows added so far.
                    for (casteObj in casteArrayList!!) {
                        if (key.equals(casteObj.key.toString(), ignoreCase = true)) {
                            casteValue = casteObj.Value
                            // All children selected marks the parent checked; some selected marks
                            // it partly checked through is_anyone_checked; none leaves both false.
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

                    value.forEach { (subCasteId, subCasteValue) ->
                        val subCasteKey = subCasteId.toInt()
                        if (SearchFilterState.selectedSubcastes.contains(subCasteKey)) {
                            // Level 2 marks a child row; parent rows and the "Any" row use level
                            // 1.
                            chkboxClass = ChkBoxArrayClass(subCasteKey, subCasteValue, true, 2)

                        } else {
                            chkboxClass = ChkBoxArrayClass(subCasteKey, subCasteValue, false, 2)
                        }
                        chkboxClass.isExpanded = true
                        chkboxClass.isChildOpened = true
                        // Child rows carry their parent caste's display name so the list can show
                        // which group they belong to.
                        chkboxClass.headerValue = casteValue
                        subcasteArrayList?.add(chkboxClass)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun filterloadcitizenshipList() {
        val Citizenship_array = LocalData.getDynamicArray(applicationContext, 5, null, false)
        if (citizenshipList != null && citizenshipList != null)
            citizenshipList!!.clear()
        citizenshipList = ArrayList()
        if (SearchFilterState.selectedCitizenship.contains(0)) {
            if (citizenshipList != null)
                citizenshipList!!.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        } else {
            if (citizenshipList != null)
                citizenshipList!!.add(ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
        }

        // The dynamic array for citizenship is grouped: each entry maps a group name to its own
        // id-to-name map.
        Citizenship_array?.map { it as Map.Entry<String, LinkedHashMap<String, String>> }?.forEach { eduDalTempKeyValue ->
            val key = eduDalTempKeyValue.key
            val value = eduDalTempKeyValue.value
            if (citizenshipList != null)
                // Each group header row uses loadValue as its key and the group name as its text;
                // it is never checked.
                citizenshipList!!.add(ChkBoxArrayClass(loadValue, key, false))
            value.forEach { ecuIndTempKeyValue ->
                val strKey = ecuIndTempKeyValue.key.toInt()
                if (SearchFilterState.selectedCitizenship.contains(strKey)) {
                    citizenshipList?.add(ChkBoxArrayClass(strKey, ecuIndTempKeyValue.value, true))
                } else {
                    citizenshipList?.add(ChkBoxArrayClass(strKey, ecuIndTempKeyValue.value, false))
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
                // The first row is assumed to be the "Any" entry; it is removed before rebuilding
                // and added back at the end.
                casteArrayList!!.removeAt(0)

            val casteArrayListT = TreeSet<ChkBoxArrayClass>()
            if (casteArrayList != null && casteArrayList!!.size > 0)
                Collections.sort(casteArrayList, AlphaSort())

            for (item in casteArrayList!!) {
                // Keys are copied from the existing rows, so a rebuilt list keeps the same ids
                // with refreshed check states.
                val key = item.key.toInt()
                val value = item.Value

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

            // The "Any" row is added back only when some caste is selected; with no selection the
            // rebuilt list has no "Any" row.
            if (SearchFilterState.selectedCastes != null && SearchFilterState.selectedCastes.size > 0) {
                if (SearchFilterState.selectedCastes.contains(0))
                    casteArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
                else
                    casteArrayList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
            }
            casteArrayListT.clear()

        }
    }

}
