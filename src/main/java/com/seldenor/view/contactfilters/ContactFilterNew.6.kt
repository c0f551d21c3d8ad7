package com.seldenor.view.contactfilters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GATrackDAO
import com.seldenor.databinding.ActivityContactfilterNewBinding
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.lifecycle.LifecycleOwner
import app.prefs.PreferenceHelper
import app.payment.SearchFilterState
import java.util.ArrayList
import java.util.Observer

class ContactFilterNew: AppCompatActivity(), Observer, LifecycleOwner, ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {

    private lateinit var contactfilterBinding: ActivityContactfilterNewBinding
    private lateinit var contactfilterViewModel: ContactFilterNewViewModel

    var privacyoptSelected = 0

    private var reverted: String? = null

    var selectedEducationsList: ArrayList<Int> = ArrayList()

    var isPrivacy1Selected = false

    private val trackList: ArrayList<GATrackDAO> = ArrayList()

    private var is_less_mathces = false
    private var subcasteArrayList: ArrayList<ChkBoxArrayClass> = ArrayList()

    private fun setRadioSelection() {
        if (isPrivacy1Selected) {
            contactfilterBinding.ivPrivacy1.setImageResource(R.drawable.radio_green_on)
            contactfilterBinding.ivPrivacy2.setImageResource(R.drawable.ic_radio_off)
            contactfilterBinding.FilterHead.visibility = View.GONE
            // Scrolling to the top keeps the view from staying at an offset inside content that
            // has just been hidden.
            contactfilterBinding.scrollView.scrollY = 0
        } else {

            contactfilterBinding.ivPrivacy1.setImageResource(R.drawable.ic_radio_off)
            contactfilterBinding.ivPrivacy2.setImageResource(R.drawable.radio_green_on)
            contactfilterBinding.FilterHead.visibility = View.VISIBLE
        }
    }

    private fun showDialog() {
        val builder = ContextThemeWrapper(this, R.style.CustomAlertDialog)
        val alert = AlertDialog.Builder(builder)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.popup_friction_lay, null)
        alert.setView(view)
        val alertDialog = alert.create()
        // Only the two buttons close the dialog; each one saves the filter and finishes the
        // activity, so a stray tap outside cannot skip that choice.
        alertDialog.setCanceledOnTouchOutside(false)
        AnalyticsManager.sendEvent("ContactFilter", "Female-Criteria", "ControlPopupOpened-" + ConstantsNew.memberMatriId)

        view.findViewById<TextView>(R.id.meter_ok_txt).setOnClickListener {
            alertDialog.dismiss()
            is_less_mathces = true
            AnalyticsManager.sendEvent("ContactFilter", "Female-Criteria", "ControlPopupOK-" + ConstantsNew.memberMatriId)
            // Option 2 sends the queued per-criterion analytics events in one batch and clears the
            // queue so they are not sent twice; any other option logs a single "Anyone" event
            // instead.
            if (privacyoptSelected == 2){
                AnalyticsManager.sendMultipleGAEvents(trackList)
                trackList.clear()
            } else {
                AnalyticsManager.sendEvent("ContactFilter", "Anyone", "UpdateFilter")
            }
            // The filter is saved with the option the user picked, unlike "get more matches",
            // which always saves option 0.
            contactfilterViewModel.updateFilter(privacyoptSelected.toString(),selectedEducationsList,getSubcasteValue(subcasteArrayList,SearchFilterState.SUBCASTEARR))
            // This flag records that a contact filter is in force; the "get more matches" path
            // writes false under the same key.
            PreferenceHelper("RememberPassword").putValue("ContactfilterApplied", true)
            finish()

        }

        view.findViewById<TextView>(R.id.meter_get_more_txt).setOnClickListener {
            is_less_mathces = false
            AnalyticsManager.sendEvent("ContactFilter", "Female-Criteria", "ControlPopupGetMoreMatch-" + ConstantsNew.memberMatriId)
            alertDialog.dismiss()
            // Hiding these sections before the radio reset leaves only the privacy choice visible
            // while the activity closes.
            findViewById<LinearLayout>(R.id.middle_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.bottom_view).visibility = View.GONE
            reverted = getString(R.string.reverted_txt)
            // Setting the flag first matters: setRadioSelection reads it to switch the radios and
            // hide the filter heading.
            isPrivacy1Selected = true
            setRadioSelection()
            // The field is reset as well as the saved value, so the activity state matches the
            // option 0 that is stored.
            privacyoptSelected = 0
            contactfilterViewModel.updateFilter(0.toString(),selectedEducationsList,getSubcasteValue(subcasteArrayList,SearchFilterState.SUBCASTEARR))
            PreferenceHelper("RememberPassword").putValue("ContactfilterApplied", false)
            finish()
        }
        alertDialog.show()
    }

    // City filter shows only when India (98) is selected and "any state" (0) is not
    private fun showHideCityVisi(): Boolean {
            if (SearchFilterState.COUNTRYARR.contains(98) && !SearchFilterState.STATEARR.contains(0)){
                contactfilterBinding.rlCityFilter.visibility = View.VISIBLE
                 return true
            }
            contactfilterBinding.rlCityFilter.visibility = View.GONE
            return  false
    }

    /**
     * State filters follow the country selection: the Indian state filter needs country 98 and the
     * US one needs 222, and both can be visible at once.
     */
    private  fun showHideIndStateVisi() : Boolean {
            if (SearchFilterState.COUNTRYARR.contains(98)){
                contactfilterBinding.statefilter.visibility = View.VISIBLE
                contactfilterBinding.rlStateFilter.visibility = View.VISIBLE
                return true
            }
            contactfilterBinding.statefilter.visibility = View.GONE
            contactfilterBinding.rlStateFilter.visibility = View.GONE

        return false
    }

    private  fun showHideUsStateVisi(): Boolean {
        if (SearchFilterState.COUNTRYARR.contains(222)){
            contactfilterBinding.rlStateUsFilter.visibility = View.VISIBLE
            contactfilterBinding.stateUsfilter.visibility = View.VISIBLE
            return true
        }
        contactfilterBinding.rlStateUsFilter.visibility = View.GONE
        contactfilterBinding.stateUsfilter.visibility = View.GONE

        return false
    }
}
