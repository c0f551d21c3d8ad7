package com.seldenor.view.contactfilters

import com.seldenor.R
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.registration.LocalData
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import globals.GlobalV
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Observer
import java.util.TreeSet

class ContactFilterNew : AppCompatActivity(), Observer, LifecycleOwner, ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {
    //region private variables

    private var cityList: ArrayList<ChkBoxArrayClass>? = null
    private var gothraArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var starArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var stateIndList: ArrayList<ChkBoxArrayClass>? = null
    private var stateUsList: ArrayList<ChkBoxArrayClass>? = null

    //endregion

    //region Custom Comparator for AlphaPet Sorting...
    inner class AlphaSort : Comparator<ChkBoxArrayClass> {
        override fun compare(lhs: ChkBoxArrayClass, rhs: ChkBoxArrayClass): Int {
            // Names are compared ignoring case, so "assam" and "Assam" sort together and compare
            // equal.
            return lhs.Value.compareTo(rhs.Value, ignoreCase = true)
        }
    }

    //endregion

    //region CITYLIST


    private fun resetCityList() {
        //region city list
        if (cityList != null && cityList!!.size > 0) {

            // Drops the leading "any" row added by the previous reset, so it is not sorted in with
            // the real entries and is not duplicated when it is re-added at index 0 below.
            cityList?.removeAt(0)

            var cbacClass: ChkBoxArrayClass
            // Collects rebuilt copies of the rows. Rows are not edited in place.
            val cityListSet: MutableSet<ChkBoxArrayClass> = TreeSet()

            if (cityList!!.size > 0) {
                Collections.sort(cityList, AlphaSort())
            }

            for (resAdCount in cityList!!) {
                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.Value
                // Checked state is taken only from the global selected-id list, not from each
                // row's previous checked value.
                if (GlobalV.mCityIds.contains(chkBxKey)) {

                    cityListSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    cityListSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }

            cityList?.clear()

            // Replaces the list object itself, so any holder of the old reference keeps the
            // emptied list.
            cityList = ArrayList(cityListSet)

            if (GlobalV.mCityIds.contains(0))
                // The header row always has key 0. Its checked state follows whether 0 is among
                // the selected city ids.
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
            if (gothraArrayList != null)
                // Expects at least the header row. On an empty list removeAt(0) throws.
                gothraArrayList?.removeAt(0)

            var cbacClass: ChkBoxArrayClass
            val gothraStates: MutableSet<ChkBoxArrayClass> = TreeSet()

            if (gothraArrayList!!.size > 0) {
                Collections.sort(gothraArrayList, AlphaSort())
            }

            for (resAdCount in gothraArrayList!!) {

                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.Value
                if (GlobalV.mGotraIds.contains(chkBxKey)) {

                    gothraStates.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    gothraStates.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }

            gothraArrayList?.clear()

            gothraArrayList = ArrayList(gothraStates)

            // The header row keeps key 0, but its checked state follows id 998 in
            // GlobalV.mGotraIds, not 0.
            if (GlobalV.mGotraIds.contains(998))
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

            if (starArrayList != null)
                // Expects at least the header row. On an empty list removeAt(0) throws.
                starArrayList?.removeAt(0)

            var cbacClass: ChkBoxArrayClass
            val starListSet: MutableSet<ChkBoxArrayClass> = TreeSet()
            if (starArrayList!!.size > 0) {
                Collections.sort(starArrayList, AlphaSort())
            }

            for (resAdCount in starArrayList!!) {

                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.Value
                if (GlobalV.mStarIds.contains(chkBxKey)) {

                    starListSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    starListSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }

            starArrayList?.clear()

            starArrayList = ArrayList(starListSet)

            if (GlobalV.mStarIds.contains(0))
                starArrayList?.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), true))
            else
                starArrayList?.add(0, ChkBoxArrayClass(0, resources.getString(R.string.srch_frm_any_txt), false))

            starListSet.clear()

        } else {
            // A null list has nothing to reset, so the star options are loaded instead.
            filterloadStar()
        }
        //endregion
    }
    //endregion

    //region STATELIST US, IND

    private fun resetIndStateList() {
        //region state list
        if (stateIndList == null || stateIndList!!.size <= 0) {
            // A null or empty list has no header to strip, so the states are loaded instead.
            loadIndianState()
        } else {
            // drop the leading header rows added by a previous reset
            if (stateIndList!!.size > 37) {
                // Seven leading rows are removed from index 6 down to 0. Removing the highest
                // index first keeps the lower indices pointing at the same rows. Lists of 37 rows
                // or fewer only carry the single "any" row.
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
            // The TreeSet has no comparator, so the final order and the removal of duplicates come
            // from ChkBoxArrayClass's own ordering, not from AlphaSort.
            val stateSet: MutableSet<ChkBoxArrayClass> = TreeSet()

            if (stateIndList!!.size > 0) {
                Collections.sort(stateIndList, AlphaSort())
            }

            for (resAdCount in stateIndList!!) {

                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.Value
                if (GlobalV.mIndianStateIds.contains(chkBxKey)) {

                    stateSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    stateSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }

            stateIndList?.clear()

            stateIndList = ArrayList(stateSet)
            // Reloaded on every reset. The loop below expects this result to be non-null and to
            // iterate as Map.Entry items whose keys parse as Int.
            val indiaState = LocalData.getDynamicArray(applicationContext, 115, "1002", false)

            // the dynamic states are listed in bold right after the "any" row
            if (GlobalV.mIndianStateIds.contains(0)) {
                var pos = 1
                stateIndList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
                // pos starts at 1 and increases by one per entry, so the bold rows sit right after
                // "any" in iteration order, ahead of the sorted states.
                for (item in indiaState!!) {
                    val entry = item as Map.Entry<*, *>
                    // toInt() throws NumberFormatException if a key is not a plain integer.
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

                    if (GlobalV.mIndianStateIds.contains(strKey))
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

    private fun resetUsStateList() {
        //region state list
        if (stateUsList != null) {
            if (stateUsList != null)
                // Expects at least the header row. On an empty list removeAt(0) throws.
                stateUsList?.removeAt(0)

            var cbacClass: ChkBoxArrayClass
            val stateSet: MutableSet<ChkBoxArrayClass> = TreeSet()
            if (stateUsList!!.size > 0) {
                Collections.sort(stateUsList, AlphaSort())
            }

            for (resAdCount in stateUsList!!) {

                cbacClass = resAdCount
                val chkBxKey = cbacClass.key
                val chkBxVal = cbacClass.Value
                if (GlobalV.mUsStateIds.contains(chkBxKey)) {

                    stateSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, true))

                } else {
                    stateSet.add(ChkBoxArrayClass(chkBxKey, chkBxVal, false))
                }
            }


            stateUsList?.clear()

            stateUsList = ArrayList(stateSet)

            if (GlobalV.mUsStateIds.contains(0))
                stateUsList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true))
            else
                stateUsList?.add(0, ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false))

            stateSet.clear()

        } else {
            // A null list has nothing to reset, so the US states are loaded instead.
            loadUsState()
        }
        //endregion
    }

    //endregion

}
