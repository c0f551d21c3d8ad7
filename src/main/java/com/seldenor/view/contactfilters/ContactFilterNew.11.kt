package com.seldenor.view.contactfilters

import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityContactfilterNewBinding
import com.seldenor.model.api.entity.ContactFilterParserNew
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.payment.SearchFilterState
import java.util.Observer

class ContactFilterNew : AppCompatActivity(), Observer, LifecycleOwner, ContactFilterNewViewModel.OnReceiveErrorUpdate,
        SearchSelectList.SearchListInterface {

    private lateinit var contactfilterBinding : ActivityContactfilterNewBinding
    lateinit var selectedFilterparser : ContactFilterParserNew

    internal var subCaste_Set: LinkedHashMap<String, LinkedHashMap<String, String>>? = null
    internal var eduSet: Set<Map.Entry<String, LinkedHashMap<String, String>>>? = null
    internal var occu_set: Set<Map.Entry<String, LinkedHashMap<String, String>>>? = null
    private var cityList: ArrayList<ChkBoxArrayClass>? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // When the right-side drawer is open, Back closes it and the activity stays. The event
            // is then reported as not handled.
            if (contactfilterBinding.filterDrawerLayout != null && contactfilterBinding.rightMenuFrameAbuse != null && contactfilterBinding.filterDrawerLayout!!.isDrawerOpen(contactfilterBinding.rightMenuFrameAbuse!!)) {
                contactfilterBinding.filterDrawerLayout!!.closeDrawer(contactfilterBinding.rightMenuFrameAbuse!!, true)
            } else {
                // Back with no open drawer runs the normal back behaviour and consumes the key.
                // Repeated key events skip this and go to the superclass.
                onBackPressed()
                return true
            }
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is 1 only while this screen is in the foreground, so other code reading
        // AppState sees 0 once it is paused.
        AppState.getInstance().contactfilter = 0
    }

    override fun onResume() {
        super.onResume()
        AppState.getInstance().contactfilter = 1
    }

    fun setCountry(iscity: Boolean) {
        if (SearchFilterState.country != "")
            findViewById<TextView>(R.id.countryfilter).setText(
                Constants.fromAppHtml(
                    "<font color=" + "#777777" + ">"
                            + resources.getString(R.string.edit_country) + "</font><br><br>" + SearchFilterState.country
                )
            )
        else
            findViewById<TextView>(R.id.countryfilter).setText(
                Constants.fromAppHtml(
                    "<font color=" + "#777777" + ">"
                            + resources.getString(R.string.edit_country) + "</font><br><br>" + "Any"
                )
            )

        // The citizenship filter is offered only when a specific country other than India is chosen
        if (!findViewById<TextView>(R.id.countryfilter).text.toString().contains("Any") && !findViewById<TextView>(R.id.countryfilter).text.toString().contains("India")) {
            findViewById<RelativeLayout>(R.id.rlCitizenshipFilter).visibility = View.VISIBLE
            // Picking a new non-India country always resets citizenship to "Any" and empties its
            // ids, so any earlier citizenship selection is discarded.
            SearchFilterState.citizenship = resources.getString(R.string.any)
            SearchFilterState.citizenshipIds?.clear()
            findViewById<TextView>(R.id.cityzenshipfilter).setText(
                Constants.fromAppHtml(
                    "<font color=" + "#777777" + ">"
                            + resources.getString(
                        R.string.edit_citiship
                    ) + "</font><br><br>" + resources.getString(R.string.any)
                )
            )
        } else
            findViewById<RelativeLayout>(R.id.rlCitizenshipFilter).visibility = View.GONE
        // Unless the change came from the city picker, a country change leaves the old city ids
        // stale, so they are replaced with a fresh list holding only 0 and the local city list is
        // dropped.
        if (iscity != true) {
            // Reset the city selection to "Any" (id 0)
            SearchFilterState.cityIds?.clear()
            SearchFilterState.cityIds = ArrayList()
            SearchFilterState.cityIds?.add(0)
            cityList = ArrayList()
        }

        // The city label is reset to the "any" text only when showHideCityVisi() reports the city
        // filter as shown.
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

}
