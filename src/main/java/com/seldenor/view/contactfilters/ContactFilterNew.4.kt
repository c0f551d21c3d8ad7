package com.seldenor.view.contactfilters

import android.util.Log
import base.observer.ActivityObserver
import base.ui.activity.BaseActivity2
import app.model.CasteClusterParser
import app.payment.SearchFilterState
import com.seldenor.R
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.Constants
import com.seldenor.common.EducationFilterDAO
import com.seldenor.databinding.ActivityContactfilterNewBinding
import com.seldenor.editprof.EditPPReligiousFrag
import com.seldenor.registration.LocalData
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Observer
import java.util.TreeSet

class ContactFilterNew : BaseActivity2(), Observer, ActivityObserver, ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {
    private lateinit var contactfilterBinding: ActivityContactfilterNewBinding
    private lateinit var casteParser: CasteClusterParser

    private var religionArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var stateIndList: ArrayList<ChkBoxArrayClass>? = null
    private var stateUsList: ArrayList<ChkBoxArrayClass>? = null
    private var cityList: ArrayList<ChkBoxArrayClass>? = null
    private var newCasteList = ArrayList<ChkBoxArrayClass>()
    private var MATCHCASTE = ArrayList<Int>()

    private var height_list_map: LinkedHashMap<Int, String>? = null

    inner class AlphaSort : Comparator<ChkBoxArrayClass> {

        override fun compare(lhs: ChkBoxArrayClass, rhs: ChkBoxArrayClass): Int {

            val return_value: Int

            val lhs_value = lhs.Value
            val rhs_value = rhs.Value

            return_value = lhs_value.compareTo(rhs_value, ignoreCase = true)

            return return_value
        }
    }


    private fun filterresetreligion() {
        if(religionArrayList != null && religionArrayList!!.size > 0) {
            // Index 0 holds the "Any" row. It is removed before sorting and added back at the
            // front afterwards.
            religionArrayList!!.removeAt(0)
            // The TreeSet orders the rows by ChkBoxArrayClass's natural ordering and drops entries
            // it considers equal. That ordering decides the final order, not the AlphaSort result.
            val setLhm = TreeSet<ChkBoxArrayClass>()
            if (religionArrayList!!.size > 0)
                Collections.sort(religionArrayList!!, AlphaSort())
            for (cbac in religionArrayList!!) {
                val key = cbac.key
                val value: String = cbac.Value
                val g = SearchFilterState.religionIds
                if (g != null && g.size > 0) {
                    // A row is checked when its id is in SearchFilterState.religionIds. If that
                    // set is null or empty, every row stays unchecked.
                    if (key in g)
                        setLhm.add(ChkBoxArrayClass(key, value, true))
                    else
                        setLhm.add(ChkBoxArrayClass(key, value, false))
                } else setLhm.add(ChkBoxArrayClass(key, value, false))
            }
            religionArrayList!!.clear()
            religionArrayList = ArrayList(setLhm)
            val g9 = SearchFilterState.religionIds
            if (g9 != null && g9.size > 0) {
                if (0 in g9)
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
            filterloadReligion()
        }
    }




    // Comma-separated names of the selected education categories

    private fun findEducationValuesInArray(educationCategoryData: ArrayList<EducationFilterDAO>?, eduCatId: ArrayList<Int>?): String {
        val educategory = StringBuilder()
        var maxValueCount = 0
        if (educationCategoryData != null && eduCatId != null) {
            val len = eduCatId.size
            for (edu in educationCategoryData) {
                if (edu.key == 0)
                    edu.value = getString(R.string.srch_frm_any_txt)
                // Keys 555 and 666 are never listed even when they are selected.
                if (eduCatId.contains(edu.key) && edu.key != 555 && edu.key != 666) {
                    educategory.append(edu.value)
                    // The separator count is based on the number of selected ids, not on the
                    // matches found. Ids that are skipped or absent can leave a trailing ", ".
                    if (maxValueCount < len - 1)
                        educategory.append(", ")
                    maxValueCount++
                }

            }
        }

        return educategory.toString()
    }

    private fun getKeyWithValue(heightPref: String?): Int? {
        var key: Int? = null
        height_list_map = Constants.getEditProfileHeightArr()
        // If the same label appears more than once, the last matching entry in map order wins. If
        // nothing matches, the result is null.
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


    private fun loadCityArrayList(desh: LinkedHashMap<String, String>) {
        val stateIterator = desh.entries.iterator()
        cityList?.clear()
        val setLhm = TreeSet<ChkBoxArrayClass>()
        while (stateIterator.hasNext()) {
            val map = stateIterator.next()
            // Keys must be numeric strings, otherwise toInt throws. Rows are checked when their id
            // is in SearchFilterState.cityIds.
            if (SearchFilterState.cityIds.contains(map.key.toInt()))
                setLhm.add(ChkBoxArrayClass(map.key.toInt(), map.value, true))
            else
                setLhm.add(ChkBoxArrayClass(map.key.toInt(), map.value, false))
        }
        cityList = ArrayList(setLhm)
        if (SearchFilterState.cityIds.contains(0))
            cityList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt),
                    true))
        else
            cityList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt),
                    false))
        setLhm.clear()
    }

    private fun loadIndianState() {
        val setLhm = TreeSet<ChkBoxArrayClass>()
        val stateCdList = LocalData.getDynamicArray(applicationContext, 7, "98", false)
        if (stateCdList != null) {
            for (loc in stateCdList) {
                val entry = loc as Map.Entry<*, *>
                // Keys are parsed from their string form, so a non-numeric key throws.
                val key = entry.key.toString().toInt()
                if (SearchFilterState.indianStateIds.contains(key)) {
                    setLhm.add(ChkBoxArrayClass(key, entry.value.toString(), true))
                } else
                    setLhm.add(ChkBoxArrayClass(key, entry.value.toString(), false))
            }
        }
        stateIndList?.clear()
        // The "Any" row (id 0) always sits at index 0, ahead of the sorted states.
        stateIndList = ArrayList(setLhm)
        if (SearchFilterState.indianStateIds.contains(0))
            stateIndList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        else
            stateIndList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))
        setLhm.clear()
    }

    private fun loadUsState() {
        val setLhm = TreeSet<ChkBoxArrayClass>()
        val usList = LocalData.getDynamicArray(applicationContext, 7, "222", false)

        if (usList != null) {
            for (loc in usList) {
                val entry = loc as Map.Entry<*, *>

                val key = entry.key.toString().toInt()

                if (SearchFilterState.usStateIds.contains(key)) {
                    setLhm.add(ChkBoxArrayClass(key, entry.value.toString(), true))
                } else
                    setLhm.add(ChkBoxArrayClass(key, entry.value.toString(), false))
            }

        }
        stateUsList?.clear()
        // The "Any" row (id 0) always sits at index 0, checked only when 0 is among the selected
        // US state ids.
        stateUsList = ArrayList(setLhm)
        if (SearchFilterState.usStateIds.contains(0))
            stateUsList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
        else
            stateUsList!!.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))

        setLhm.clear()
    }


    private fun openDrawer() {
        contactfilterBinding.filterDrawerLayout.openDrawer(contactfilterBinding.rightMenuFrameAbuse, true)
    }

    private fun refreshCasteList() {
        // Get Community Array
        // Reset the values
        newCasteList.clear()
        // casteMap is replaced on every refresh, so entries from an earlier caste set never carry
        // over.
        EditPPReligiousFrag.casteMap = HashMap()
        val mainComm = ArrayList<ChkBoxArrayClass>()
        val clusterRefined = ArrayList<ChkBoxArrayClass>()

        for (entry in casteParser.CASTE.entries) {
            val cast_key = entry.key as String

            val cast_val = entry.value as String
            val cbac = ChkBoxArrayClass(cast_key.toInt(), cast_val, false, 1)
            cbac.setValueWithTitle(cast_val)
            cbac.isExpanded = true

            // Key 0 is skipped here because the "Any" row is added to the front at the end.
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
        if (casteParser.CASTECLUSTERING != null) {
            for ((key, value) in casteParser.CASTECLUSTERING!!) {
                // Cluster ids are offset by 505050 to keep them apart from caste ids
                val id = key.split("~".toRegex()).toTypedArray()[0].toInt() + 505050
                var comm_name = key.split("~".toRegex()).toTypedArray()[1]
                try {
                    // Only the first letter is upper-cased, and "-all" is spelled out, so
                    // "abc-all" becomes "Abc - All". An empty name throws in substring and keeps
                    // its lower-case form.
                    comm_name = comm_name.toLowerCase()
                    comm_name = comm_name.substring(0, 1).toUpperCase() + comm_name.substring(1).replace("-all", " - All")
                } catch (e: Exception) {
                    // keep the name as far as it could be converted
                }
                var contain_count = 0
                for ((key1) in value) {
                    val temp = key1.toInt()
                    if (MATCHCASTE.contains(temp))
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
                // Clusters with any matched member go into mainComm, so they sort with the
                // directly matched castes ahead of clusterRefined.
                if (contain_count > 0) {
                    mainComm.add(mainClusComm)

                } else {
                    clusterRefined.add(mainClusComm)
                }
                EditPPReligiousFrag.casteMap[id] = id
                commci[id] = value
                community[id] = comm_name
            }
        }
        // The lists are sorted again now that the cluster headers are added. The expansion loops
        // below depend on each header's index in this order.
        Collections.sort(mainComm, AlphaSort())
        Collections.sort(clusterRefined, AlphaSort())
        for ((key, value) in commci) {
            // mainComm grows inside this loop, but indices was fixed when the loop began. Children
            // inserted after an earlier header push later headers past the range this loop still
            // visits.
            for (i in mainComm.indices) {
                if (key == mainComm[i].key) {
                    val casteClusterComm = ArrayList<ChkBoxArrayClass>()
                    val matchCaste = ArrayList<ChkBoxArrayClass>()
                    for ((key1, value1) in value) {
                        val cbac = ChkBoxArrayClass(key1.toInt(), value1, false, 2)
                        cbac.setValueWithTitle((value1
                                + " (" +
                                community[key]).toString() + ")")
                        cbac.isExpanded = true
                        if (MATCHCASTE.contains(cbac.key))
                            matchCaste.add(cbac)
                        else {
                            casteClusterComm.add(cbac)
                        }
                        // Each child caste maps to its cluster id in casteMap. That replaces the
                        // self-mapping set for plain castes earlier.
                        EditPPReligiousFrag.casteMap[cbac.key] = key
                    }
                    Collections.sort(matchCaste, AlphaSort())
                    Collections.sort(casteClusterComm, AlphaSort())
                    // matchCaste is inserted after casteClusterComm at the same index, so it ends
                    // up first: cluster header, then matched castes, then the rest.
                    mainComm.addAll(i + 1, casteClusterComm)
                    mainComm.addAll(i + 1, matchCaste)
                }
            }
            for (i in clusterRefined.indices) {
                if (key == clusterRefined[i].key) {
                    val casteClusterComm = ArrayList<ChkBoxArrayClass>()
                    for ((key1, value1) in value) {
                        val cbac = ChkBoxArrayClass(key1.toInt(), value1, false, 2)
                        cbac.setValueWithTitle((value1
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
        newCasteList.addAll(mainComm)
        newCasteList.addAll(clusterRefined)

        EditPPReligiousFrag.casteMap[0] = 0
        var check = true
        for (caste in newCasteList) {
            // If "Any" (0) is in MATCHCASTE, every row is checked and the "Any" row stays checked
            // as well.
            if (MATCHCASTE.contains(0)) {
                caste.isChecked = true
                continue
            }
            var key = caste.key
            // Cluster ids were shifted by 505050, so the offset is removed before looking them up
            // in MATCHCASTE. A cluster read as 12~... becomes 505062 and is checked as 12.
            if (key > 505050)
                key -= 505050
            if (MATCHCASTE.contains(key))
                caste.isChecked = true
            else {
                // A single unchecked non-zero row is enough to leave "Any" unchecked.
                if (key != 0) {
                    check = false
                }
            }
        }
        val anyCastes = ChkBoxArrayClass(0, "Any", check, 1)
        newCasteList.add(0, anyCastes)
        EditPPReligiousFrag.casteMap[0] = 0
        Log.e("Mytestest~af", "" + newCasteList.size)
    }

}
