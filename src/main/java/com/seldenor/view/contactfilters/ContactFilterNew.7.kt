package com.seldenor.view.contactfilters

import android.view.View
import app.payment.SearchFilterState
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ArrayClass
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.ActivityContactfilterNewBinding
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import java.util.Observer

class ContactFilterNew : AppCompatActivity(), Observer, LifecycleOwner,
    ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {
    private lateinit var contactfilterViewModel: ContactFilterNewViewModel
    private lateinit var contactfilterBinding: ActivityContactfilterNewBinding
    private var religionArrayList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var subcasteArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var gothraArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var subCastVisi: Boolean = false
    private var gothraVisi: Boolean = false
    private var citizenshipList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var stateIndList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var stateUsList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var cityList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var manglikList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private lateinit var exe_track: ExceptionTrack
    private var newCasteList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var MATCHCASTE: java.util.ArrayList<Int> = java.util.ArrayList()
    private var phyStatList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var employedInList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var occupationList: ArrayList<ChkBoxArrayClass> = ArrayList()
    private var incomeList: ArrayList<ArrayClass> = ArrayList()
    private var height_list_map: LinkedHashMap<Int, String>? = null

    /**
     * Applies the picks made in a selection list to the shared SearchFilterState and refreshes the
     * matching filter row; which filter is updated depends on AppState loadType. Any exception is
     * only logged, so a failure leaves SearchFilterState partly updated.
     */
    private fun storeValueFromMultipleFilterList() {
        try {
            when (AppState.getInstance().loadType) {
                80 -> {
                    addMyCriteriaGAList("Country")
                    if (SearchFilterState.selectedItems != null) {
                        // A single space is used as the seed, so the length check further down can
                        // tell an empty pick from a filled one.
                        SearchFilterState.countryText = " "
                        if (SearchFilterState.countryKeys == null)
                            SearchFilterState.countryKeys = ArrayList()
                        else
                            SearchFilterState.countryKeys.clear()
                        // An empty pick is stored as the single key 0, which elsewhere in this
                        // class stands for "any" (see the caste branch, where 0 checks every
                        // entry).
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.countryKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.countryKeys.add(obj.key)
                                SearchFilterState.countryText = SearchFilterState.countryText + obj.Value
                                // A separator is added after every item except the last; for picks
                                // A, B, C the text becomes " A, B, C".
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.countryText = SearchFilterState.countryText + ", "
                                i++
                            }
                        }
                        // The text starts as a single space, so a length of 1 means no names were
                        // appended: the empty pick shows the "any" string. In the other case, the
                        // Indian and US states are reset to key 0 because the country set changed.
                        if (SearchFilterState.countryText.length == 1) {
                            SearchFilterState.countryText = getString(R.string.srch_frm_any_txt)
                        } else {
                            // A fresh list is assigned here and not cleared, so any other holder
                            // of the old list keeps its old contents.
                            SearchFilterState.indianStateKeys = ArrayList()
                            SearchFilterState.indianStateKeys.add(0)
                            if (showHideIndStateVisi()) {
                                loadIndianState()
                                contactfilterBinding.statefilter.text = Constants.fromAppHtml(
                                    "<font color=#777777>" + resources.getString(R.string.edit_state) + "</font><br><br>" + "Any"
                                )
                            }

                            SearchFilterState.usStateKeys = ArrayList()
                            SearchFilterState.usStateKeys.add(0)
                            if (showHideUsStateVisi()) {
                                loadUsState()
                                contactfilterBinding.stateUsfilter.text = Constants.fromAppHtml(
                                    "<font color=#777777>" + resources.getString(R.string.residing_state_in_usa) + "</font><br><br>Any"
                                )
                            }
                        }
                        // The pick is dropped only after setCountry has run, because setCountry
                        // may still need it.
                        setCountry(false)
                        SearchFilterState.selectedItems = null
                        // A country change also resets the income range to index 0 on both ends,
                        // because the income text comes from incomeList index 0.
                        SearchFilterState.annualIncomeText = FindValueinArray(incomeList, 0)
                        SearchFilterState.incomeFromIndex = 0
                        SearchFilterState.incomeToIndex = 0
                        contactfilterBinding.annualIncomefromfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.annual_income) + "</font><br><br>" + SearchFilterState.annualIncomeText
                        )
                    }
                }
                81 -> {
                    addMyCriteriaGAList("State")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.indianStateText = " "
                        if (SearchFilterState.indianStateKeys == null)
                            SearchFilterState.indianStateKeys = ArrayList()
                        else
                            SearchFilterState.indianStateKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.indianStateKeys.add(0)
                        } else
                            for (listItem in SearchFilterState.selectedItems) {
                                SearchFilterState.indianStateKeys.add(listItem.key)
                            }
                        // Here the label is rebuilt from stateIndList using the keys, not from the
                        // picked values, so a key that is missing from the list is not shown.
                        SearchFilterState.indianStateText =
                            FindIndiainValuesArray(stateIndList, SearchFilterState.indianStateKeys)
                        contactfilterBinding.statefilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.edit_state) + "</font><br><br>" + SearchFilterState.indianStateText
                        )
                        // A state change drops the city pick: cityKeys goes back to 0 ("any") and
                        // cityList is emptied, so the next city list starts with no entries.
                        if (SearchFilterState.cityKeys != null)
                            SearchFilterState.cityKeys.clear()
                        SearchFilterState.cityKeys = ArrayList()
                        SearchFilterState.cityKeys.add(0)
                        cityList = ArrayList()
                        if (showHideCityVisi()) {
                            contactfilterBinding.cityfilter.text = Constants.fromAppHtml(
                                "<font color=#777777>" + resources.getString(R.string.edit_rescity) + "</font><br><br>" + resources.getString(R.string.srch_frm_any_txt)
                            )
                        }
                    }
                }
                82 -> {
                    // The same analytics label as the Indian state branch (81) is used for US
                    // states.
                    addMyCriteriaGAList("State")
                    if (SearchFilterState.selectedItems != null) {
                        // This branch stores US states, yet it seeds indianStateText; the US label
                        // is then set in full from FindValuesinArray a few lines down.
                        SearchFilterState.indianStateText = " "
                        if (SearchFilterState.usStateKeys == null)
                            SearchFilterState.usStateKeys = ArrayList()
                        else
                            SearchFilterState.usStateKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.usStateKeys.add(0)
                        } else
                            for (listItem in SearchFilterState.selectedItems) {
                                SearchFilterState.usStateKeys.add(listItem.key)
                            }
                        SearchFilterState.usStateText = FindValuesinArray(
                            stateUsList,
                            SearchFilterState.usStateKeys
                        )
                        contactfilterBinding.stateUsfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.residing_state_in_usa) + "</font><br><br>" + SearchFilterState.usStateText
                        )
                    }
                }
                83 -> {
                    addMyCriteriaGAList("City")
                    if (SearchFilterState.selectedItems != null) {
                        // Unlike the country branch, selectedItems is left non-null here and in
                        // the state, citizenship, physical status, sub caste, occupation, star,
                        // employed-in and dosham branches.
                        SearchFilterState.cityText = " "
                        if (SearchFilterState.cityKeys == null)
                            SearchFilterState.cityKeys = ArrayList()
                        else
                            SearchFilterState.cityKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.cityKeys.add(0)
                        } else
                            for (listItem in SearchFilterState.selectedItems) {
                                SearchFilterState.cityKeys.add(listItem.key)
                            }
                        SearchFilterState.cityText = FindValuesinArray(
                            cityList,
                            SearchFilterState.cityKeys
                        )
                        contactfilterBinding.cityfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.edit_rescity) + "</font><br><br>" + SearchFilterState.cityText
                        )
                    }
                }
                84 -> {
                    addMyCriteriaGAList("Citizenship")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.citizenshipText = " "
                        if (SearchFilterState.citizenshipKeys == null)
                            SearchFilterState.citizenshipKeys = ArrayList()
                        else
                            SearchFilterState.citizenshipKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.citizenshipKeys.add(0)
                        } else
                            for (listItem in SearchFilterState.selectedItems) {
                                SearchFilterState.citizenshipKeys.add(listItem.key)
                            }
                        SearchFilterState.citizenshipText = FindValuesinArray(
                            citizenshipList,
                            SearchFilterState.citizenshipKeys
                        )
                        contactfilterBinding.cityzenshipfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.edit_citiship) + "</font><br><br>" + SearchFilterState.citizenshipText
                        )
                    }
                }
                85 -> {
                    addMyCriteriaGAList("AncestralOrigin")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.ancestralText = " "
                        if (SearchFilterState.ancestralKeys == null)
                            SearchFilterState.ancestralKeys = ArrayList()
                        else
                            SearchFilterState.ancestralKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.ancestralKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.ancestralKeys.add(obj.key)
                                SearchFilterState.ancestralText = SearchFilterState.ancestralText + obj.Value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.ancestralText = SearchFilterState.ancestralText + ", "
                                i++
                            }
                        }
                        // Kotlin's === on these Int values compares by value here, so this works
                        // like the == check in the other branches.
                        if (SearchFilterState.ancestralText.length === 1) {
                            // The ancestral empty text uses its own default string, not the shared
                            // "any" string.
                            SearchFilterState.ancestralText = getString(R.string.ancestral_default)
                        }
                        contactfilterBinding.ancestralfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.ancestral) + "</font><br><br>" + SearchFilterState.ancestralText
                        )
                        SearchFilterState.selectedItems = null
                    }
                }
                107 -> {
                    addMyCriteriaGAList("Eating")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.eatingText = " "
                        if (SearchFilterState.eatingKeys == null)
                            SearchFilterState.eatingKeys = ArrayList()
                        else
                            SearchFilterState.eatingKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.eatingKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.eatingKeys.add(obj.key)
                                SearchFilterState.eatingText =
                                    SearchFilterState.eatingText + obj.Value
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
                        if (SearchFilterState.drinkingKeys == null)
                            SearchFilterState.drinkingKeys = ArrayList()
                        else
                            SearchFilterState.drinkingKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.drinkingKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.drinkingKeys.add(obj.key)
                                SearchFilterState.drinkingText =
                                    SearchFilterState.drinkingText + obj.Value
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
                        if (SearchFilterState.smokingKeys == null)
                            SearchFilterState.smokingKeys = ArrayList()
                        else
                            SearchFilterState.smokingKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.smokingKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.smokingKeys.add(obj.key)
                                SearchFilterState.smokingText = SearchFilterState.smokingText + obj.Value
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
                106 -> {
                    addMyCriteriaGAList("Physical Status")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.physicalStatusText = " "
                        if (SearchFilterState.physicalStatusKeys == null)
                            SearchFilterState.physicalStatusKeys = ArrayList()
                        else
                            SearchFilterState.physicalStatusKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.physicalStatusKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.physicalStatusKeys.add(obj.key)
                                SearchFilterState.physicalStatusText =
                                    SearchFilterState.physicalStatusText + obj.Value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.physicalStatusText =
                                        SearchFilterState.physicalStatusText + ", "
                                i++
                            }
                        }
                        // Any text built in the loop above is overwritten: the label shown comes
                        // from phyStatList through the keys.
                        SearchFilterState.physicalStatusText = FindValuesinArray(
                            phyStatList,
                            SearchFilterState.physicalStatusKeys
                        )
                        contactfilterBinding.physicalstatusfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.physical_status) + "</font><br><br>" + SearchFilterState.physicalStatusText
                        )
                    }
                }
                102 -> {
                    addMyCriteriaGAList("MartialStatus")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.maritalStatusText = " "
                        if (SearchFilterState.maritalStatusKeys == null)
                            SearchFilterState.maritalStatusKeys = ArrayList()
                        else
                            SearchFilterState.maritalStatusKeys.clear()
                        if (SearchFilterState.selectedItems.size === 0) {
                            SearchFilterState.maritalStatusKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.maritalStatusKeys.add(obj.key)
                                SearchFilterState.maritalStatusText =
                                    SearchFilterState.maritalStatusText + obj.Value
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
                4 -> {
                    addMyCriteriaGAList("SubCaste")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.subcasteText = " "
                        if (SearchFilterState.subcasteKeys == null)
                            SearchFilterState.subcasteKeys = ArrayList()
                        else
                            SearchFilterState.subcasteKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.subcasteKeys.add(0)
                        } else {
                            for (item in SearchFilterState.selectedItems) {
                                SearchFilterState.subcasteKeys.add(item.key)
                            }
                        }
                        SearchFilterState.subcasteText = Constants.FindSubcasteValuesinArray(
                            subcasteArrayList,
                            SearchFilterState.subcasteKeys
                        )
                        contactfilterBinding.subcastefilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.sub_caste) + "</font><br><br>" + SearchFilterState.subcasteText
                        )
                    }
                }
                11 -> {
                    addMyCriteriaGAList("Occupation")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.occupationText = " "
                        if (SearchFilterState.occupationKeys == null)
                            SearchFilterState.occupationKeys = ArrayList()
                        else
                            SearchFilterState.occupationKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.occupationKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.occupationKeys.add(obj.key)
                                SearchFilterState.occupationText =
                                    SearchFilterState.occupationText + obj.Value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.occupationText =
                                        SearchFilterState.occupationText + ", "
                                i++
                            }
                        }
                        // The loop text is replaced by the lookup in occupationList, so only keys
                        // found in that list reach the label.
                        SearchFilterState.occupationText = FindValuesinArray(
                            occupationList,
                            SearchFilterState.occupationKeys
                        )
                        contactfilterBinding.occupationfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.occupation) + "</font><br><br>" + SearchFilterState.occupationText
                        )
                    }
                }
                14 -> {
                    addMyCriteriaGAList("Star")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.starText = " "
                        // The star keys list is replaced in every case. Key 0 is added only after
                        // the loop and only if nothing was picked, so an empty pick shows just the
                        // single-space text.
                        SearchFilterState.starKeys?.clear()
                        SearchFilterState.starKeys = ArrayList()
                        var i = 0
                        for (obj in SearchFilterState.selectedItems) {
                            SearchFilterState.starKeys.add(obj.key)
                            SearchFilterState.starText = SearchFilterState.starText + obj.Value
                            if (i < SearchFilterState.selectedItems.size - 1)
                                SearchFilterState.starText = SearchFilterState.starText + ", "
                            i++
                        }
                        if (SearchFilterState.starKeys.isEmpty()) {
                            SearchFilterState.starKeys.add(0)
                        }
                        contactfilterBinding.starfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.star) + "</font><br><br>" + SearchFilterState.starText
                        )
                    }
                }
                20 -> {
                    addMyCriteriaGAList("Annual")
                    // The upper bound is shown only when annualToStr has non-blank text; otherwise
                    // the row shows the lower income text alone.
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
                110 -> {
                    addMyCriteriaGAList("EmployedIn")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.employedInText = " "
                        if (SearchFilterState.employedInKeys == null)
                            SearchFilterState.employedInKeys = ArrayList()
                        else
                            SearchFilterState.employedInKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.employedInKeys.add(0)
                        } else {
                            var i = 0
                            for (obj in SearchFilterState.selectedItems) {
                                SearchFilterState.employedInKeys.add(obj.key)
                                SearchFilterState.employedInText =
                                    SearchFilterState.employedInText + obj.Value
                                if (i < SearchFilterState.selectedItems.size - 1)
                                    SearchFilterState.employedInText =
                                        SearchFilterState.employedInText + ", "
                                i++
                            }
                        }
                        SearchFilterState.employedInText = FindValuesinArray(
                            employedInList,
                            SearchFilterState.employedInKeys
                        )
                        contactfilterBinding.employedInfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(R.string.employed_in) + "</font><br><br>" + SearchFilterState.employedInText
                        )
                    }
                }
                115 -> {
                    addMyCriteriaGAList("Age")
                    contactfilterBinding.agetxtfilter.text = Constants.fromAppHtml(
                        "<font color=#777777>" + resources.getString(R.string.age) + "</font><br><br>" + SearchFilterState.ageFrom + " - " + SearchFilterState.ageTo + " Yrs"
                    )
                }
                22 -> {
                    addMyCriteriaGAList("Height")
                    // The heights from the picker are mapped back to keys. The !! throws if a
                    // value is not in height_list_map, and that exception is caught and logged at
                    // the end of this method.
                    if (Constants.heightchanged) {
                        SearchFilterState.heightFrom = getKeyWithValue(Constants.st_height[0])!!
                        SearchFilterState.heightTo = getKeyWithValue(Constants.end_height[0])!!
                    }
                    // Keys below 7 are clamped: a low from value becomes 7, and a low to value
                    // becomes 37 (7 + 30), so a missing range shows from 7 to 37.
                    if (SearchFilterState.heightFrom < 7)
                        SearchFilterState.heightFrom = 7
                    if (SearchFilterState.heightTo < 7)
                        SearchFilterState.heightTo = (7 + 30)
                    // height_list_map may be null; in that case both ends print as "null".
                    contactfilterBinding.heightfilter.text = Constants.fromAppHtml(
                        "<font color=#777777>" + resources.getString(R.string.height) + "</font><br><br>" +
                                height_list_map?.get(SearchFilterState.heightFrom) + " - " +
                                height_list_map?.get(SearchFilterState.heightTo)
                    )
                }
                111 -> {
                    addMyCriteriaGAList("Religion")
                    // Religion reads FilterRELIGION and never reads selectedItems, but it still
                    // clears selectedItems at the end.
                    SearchFilterState.religionText = ""
                    if (SearchFilterState.FilterRELIGION == null) {
                        SearchFilterState.FilterRELIGION = ArrayList()
                        SearchFilterState.FilterRELIGION.add(0)
                    }
                    // After the null check the list has one item, so this branch only runs for a
                    // list that was already present but empty.
                    if (SearchFilterState.FilterRELIGION.size == 0) {
                        SearchFilterState.FilterRELIGION.add(0)
                    } else {
                        SearchFilterState.religionText = FindValuesinArray(
                            religionArrayList,
                            SearchFilterState.FilterRELIGION
                        )
                    }
                    // A one-character result (for example the single-space seed) is replaced with
                    // the "any" text.
                    if (SearchFilterState.religionText.length == 1) {
                        SearchFilterState.religionText = getString(R.string.srch_frm_any_txt)
                    }
                    // The caste list is reloaded after the label is set, because the castes depend
                    // on the religion.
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
                                    SearchFilterState.motherTongueText + obj.Value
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
                    // A mother tongue change reloads the ancestral list and asks the view model
                    // for a new caste list.
                    filterloadAncestralList()
                    contactfilterViewModel.getCasteList()
                }
                113 -> {
                    addMyCriteriaGAList("Caste")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.casteText = " "
                        if (SearchFilterState.casteKeys == null)
                            SearchFilterState.casteKeys = ArrayList()
                        else
                            SearchFilterState.casteKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.casteKeys.add(0)
                        } else {
                            for (casteItem in SearchFilterState.selectedItems) {
                                SearchFilterState.casteKeys.add(casteItem.key)
                            }
                        }
                        SearchFilterState.casteText =
                            FindValuesinArray(newCasteList, SearchFilterState.casteKeys)
                        // An empty lookup result, for example when newCasteList has not loaded
                        // yet, shows "Any" in place of a blank line.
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

                        // MATCHCASTE is rebuilt from scratch. Key 0 ("any") checks every caste and
                        // adds all of them; otherwise only the picked keys are checked and added.
                        MATCHCASTE.clear()
                        if (SearchFilterState.casteKeys.contains(0)) {
                            for (obj in newCasteList) {
                                obj.isChecked = true
                                MATCHCASTE.add(obj.key)
                            }
                        } else {
                            for (obj in newCasteList) {
                                obj.isChecked = false
                                if (SearchFilterState.casteKeys.contains(obj.key)) {
                                    obj.isChecked = true
                                    MATCHCASTE.add(obj.key)
                                }
                            }
                        }
                        SearchFilterState.selectedItems = null

                        // Visibility has to be worked out before the lists are dropped. Nulling a
                        // visible list makes it reload for the new caste, while a hidden gothra
                        // also loses its stored keys.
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
                            SearchFilterState.gothraKeys?.clear()
                            contactfilterBinding.gothraLayout.visibility = View.GONE
                        }
                        // FilterRELIGION[0] assumes the religion list is non-empty; an empty list
                        // throws, and the exception is only logged.
                        contactfilterViewModel.constructUrlForFetchSubcasteAndGothra(
                            SearchFilterState.FilterRELIGION[0],
                            SearchFilterState.MOTHERTONGUE,
                            SearchFilterState.CASTEHAVINGSUBCASTE
                        )
                    }
                }
                117 -> {
                    addMyCriteriaGAList("Dosham")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.doshamText = " "
                        if (SearchFilterState.doshamKeys == null)
                            SearchFilterState.doshamKeys = ArrayList()
                        else
                            SearchFilterState.doshamKeys.clear()
                        if (SearchFilterState.selectedItems.size == 0) {
                            SearchFilterState.doshamKeys.add(0)
                        } else {
                            for (doshamItem in SearchFilterState.selectedItems) {
                                SearchFilterState.doshamKeys.add(doshamItem.key)
                            }
                        }
                        SearchFilterState.doshamText =
                            FindValuesinArray(manglikList, SearchFilterState.doshamKeys)
                        contactfilterBinding.manglikfilter.text = Constants.fromAppHtml(
                            "<font color=#777777>" + resources.getString(
                                R.string.dosham_txt
                            ) + "</font><br><br>" + SearchFilterState.doshamText
                        )
                    }
                }

                5 -> {
                    addMyCriteriaGAList("Gothra")
                    if (SearchFilterState.selectedItems != null) {
                        SearchFilterState.gothraText = " "
                        if (SearchFilterState.gothraKeys == null)
                            SearchFilterState.gothraKeys = ArrayList()
                        else
                            SearchFilterState.gothraKeys.clear()
                        // Gothra marks an empty pick with 998, not 0. That key gets the "all
                        // except" text and skips the value lookup.
                        if (SearchFilterState.selectedItems.size == 0)
                            SearchFilterState.gothraKeys.add(998)

                        else {
                            for (gothraItem in SearchFilterState.selectedItems) {
                                SearchFilterState.gothraKeys.add(gothraItem.key)
                            }
                        }
                        // key 998 stands for an empty gothra pick, shown as the "all except" text
                        if (SearchFilterState.gothraKeys.contains(998))
                            contactfilterBinding.gothrafilter.text = getString(R.string.all_except_gothra)
                        else {
                            SearchFilterState.gothraText =
                                FindValuesinArray(gothraArrayList, SearchFilterState.gothraKeys)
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
            // Every branch runs inside this catch, so any failure is recorded but not passed to
            // the caller.
            exe_track.TrackLog(ex)
        }
    }

}
