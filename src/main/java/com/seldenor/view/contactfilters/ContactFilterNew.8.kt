package com.seldenor.view.contactfilters

import app.payment.SearchFilterState
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ArrayClass
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityContactfilterNewBinding
import com.seldenor.model.api.entity.ContactFilterParserNew
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import java.util.Observer

class ContactFilterNew : AppCompatActivity(),
        java.util.Observer, ContactFilterNewViewModel.OnReceiveErrorUpdate
        ,SearchSelectList.SearchListInterface, LifecycleOwner {

    lateinit var selectedFilterparser: ContactFilterParserNew
    internal var subCaste_Set: LinkedHashMap<String, LinkedHashMap<String, String>>? = null
    internal var occu_set: Set<Map.Entry<String, LinkedHashMap<String, String>>>? = null
    internal var eduSet: Set<Map.Entry<String, LinkedHashMap<String, String>>>? = null
    private var subCastVisi = false
    private var gothraVisi = false
    private lateinit var contactfilterBinding: ActivityContactfilterNewBinding

    private fun subCasteAndGothraVisi(isNeedToClear: Boolean) {
        // The caste keys that have subcastes are rebuilt from scratch on each call, so a caste
        // deselected earlier never lingers.
        SearchFilterState.subCasteCasteKeys = ArrayList()
        /*-- condition for show Subcaste-------*/
        if (SearchFilterState.religionKeys.size <= 1 && SearchFilterState.religionKeys.contains(1) && !SearchFilterState.casteKeys.contains(0)) {
            subCastVisi = false

            for (item in Constants.casteHavingSubCaste) {
                for (item1 in SearchFilterState.casteKeys) {
                    // The break stops after the first match, so each caste from
                    // Constants.casteHavingSubCaste is added at most once.
                    if (item1 != null && item1 == item) {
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
        if (SearchFilterState.religionKeys.size <= 1 && SearchFilterState.religionKeys.contains(1)) {
            // Gothra shows only for religion key 1 with exactly one mother tongue and one caste
            // chosen, none of them the key 0.
            gothraVisi = if (!SearchFilterState.motherTongueKeys.contains(0) && SearchFilterState.motherTongueKeys.size <= 1) {
                if (!SearchFilterState.casteKeys.contains(0) && SearchFilterState.casteKeys.size <= 1) {
                    var moth_caste = 0
                    try {
                        // A non-numeric member gothra leaves moth_caste at 0, which hides the
                        // gothra filter.
                        moth_caste = Integer.parseInt(AppState.getInstance().GetMemberGothra())
                    } catch (e: NumberFormatException) {

                    }

                    if (moth_caste != 0 &&
                            moth_caste != 999 &&
                            moth_caste != 9999 &&
                            moth_caste != 9998) {

                        var visiGot = false
                        for (gotra in Constants.casteHavingGothra) {
                            if (SearchFilterState.casteKeys.contains(gotra)) {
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
        // With isNeedToClear false, subcaste goes back to the single key 0 and gothra to the
        // single key 998, and both labels are redrawn.
        if(!isNeedToClear){
            SearchFilterState.subCasteKeys = ArrayList()
            SearchFilterState.subCasteKeys.add(0)
            contactfilterBinding.subcastefilter.text = Constants.fromAppHtml(("<font color=#777777>"
                    + (resources.getString(R.string.sub_caste)
                    + ("</font><br><br>" + SearchFilterState.subCasteLabel))));
            SearchFilterState.gothraLabel = getString(R.string.all_except_gothra)
            SearchFilterState.gothraKeys = ArrayList();
            SearchFilterState.gothraKeys.add(998);
            contactfilterBinding.gothrafilter.text = Constants.fromAppHtml(("<font color=#777777>"
                    +  (resources.getString(R.string.gothra_m)
                    + ("</font><br><br>" + SearchFilterState.gothraLabel))));
        }
    }

    fun FindIndiainValuesArray(arr: ArrayList<ChkBoxArrayClass>?, vals: ArrayList<Int>?): String {
        val buff = StringBuilder()
        var i = 0
        // Keys 1001 to 1006 are never written into the result text.
        val staticVals = arrayOf(1001, 1002, 1003, 1004, 1005, 1006).toIntArray()
        val staticList = staticVals.asList()
        if (vals != null && arr != null) {
            val size = vals.size
            for (data in arr) {
                if (vals.contains(data.key) && !staticList.contains(data.key)) {

                    buff.append(data.Value)

                    // A separator is added only while fewer than vals.size - 1 names have been
                    // written. If vals holds keys not found in arr, the last separator can still
                    // be skipped early.
                    if (i < size - 1) {
                        if (!staticList.contains(data.key)) {
                            buff.append(", ")
                        }

                    }
                    i++


                }
            }
        }
        // With no match, or with null input, the result is "Any".
        return if (buff.toString() == "") {
            "Any"
        } else {
            buff.toString()
        }
    }

    fun FindValueinArray(arr: ArrayList<ArrayClass>?, key: Int): String {

        if (arr != null) {
            for (data in arr) {
                if (data.key == key) {
                    return data.value
                }
            }
        }
        // With no match, or a null list, the result is an empty string.
        return ""
    }

    fun convertIntArraytoStringArray(list: ArrayList<Int>): ArrayList<String> {
        val stringArray = ArrayList<String>()
        for (i in list.indices) {
            stringArray.add(list[i].toString())
        }

        return stringArray
    }

    fun convertStringtoArray(subacste: String): ArrayList<String> {
        val stringArray = ArrayList<String>()
        // Trailing empty pieces are dropped, so "a~b~" gives two items. Empty pieces in the middle
        // are kept.
        val ss = subacste.split("~".toRegex()).dropLastWhile ({it.isEmpty()})
        for (s in ss) {
            stringArray.add(s.trim { it <= ' ' })

        }
        return stringArray
    }

    override fun emptyselected() {
        TODO("Not yet implemented")
    }

    fun getSubcasteValue(filterName: ArrayList<ChkBoxArrayClass>?, keys: ArrayList<Int>): String {
        val subcastData = StringBuilder()
        var staticKey = ""
        var staticvalue = 0
        var subcast_value = false
        if (filterName != null) {
            for (data in filterName) {
                // Keys above 505050 are stored back on the item with the offset removed, so later
                // passes see the reduced key.
                if (data.key > 505050) {
                    data.key = data.key - 505050
                }
                //getting index of selected values
                if (keys.contains(data.key)) {
                    //setting subcaste value
                    if (data.viewType == 1) {
                        staticvalue = data.key
                        staticKey = staticvalue.toString()
                        if (data.isChecked && !data.is_anyone_checked) {
                            // whole group selected: children are skipped
                            subcast_value = true
                            // Whole-group selection is encoded as the group key followed by
                            // "00000", and its children are left out while subcast_value stays
                            // true.
                            subcastData.append(staticKey + "00000~")
                        } else {
                            subcast_value = false
                        }
                    } else {
                        if (!subcast_value) {
                            // A single child is encoded as the group key, then "0000", then its
                            // own key, using the most recent group key seen in the list.
                            subcastData.append(staticKey + "0000")
                            subcastData.append(data.key)
                            subcastData.append(("~"))
                        }
                    }
                }
            }
        }
        // The trailing "~" is dropped. An empty result, or one made only of group key 0 selected
        // whole, becomes "0".
        return if (subcastData.length > 0 && subcastData.toString() != "000000~") {
            subcastData.substring(0, subcastData.length - 1)
        } else {
            "0"
        }
    }

    override fun getUserSelectedVal(selected: ArrayClass?) {
        val temp = ArrayList<Int>()
        SearchFilterState.religionKeys = temp
        // Religion is always replaced by the one selected key before the right menu is loaded. A
        // null selection throws here.
        SearchFilterState.religionKeys.add(selected!!.key)
        loadRightMenu(2)
    }

}
