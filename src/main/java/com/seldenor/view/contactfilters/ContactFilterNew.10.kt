package com.seldenor.view.contactfilters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.EducationFilterDAO
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.ActivityContactfilterNewBinding
import com.seldenor.search.MultiSearchSelectList
import com.seldenor.search.SearchSelectList
import com.seldenor.view.webapps.WebAppsActivity
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import app.dialog.SplitTextSpan
import app.payment.SearchFilterState
import app.prefs.PreferenceHelper
import androidx.lifecycle.LifecycleOwner
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Observer
import org.json.JSONException
import org.json.JSONObject

class ContactFilterNew : AppCompatActivity(), Observer, LifecycleOwner, ContactFilterNewViewModel.OnReceiveErrorUpdate, SearchSelectList.SearchListInterface {
    private lateinit var contactfilterViewModel: ContactFilterNewViewModel
    private lateinit var contactfilterBinding: ActivityContactfilterNewBinding
    private var privacyoptSelected: Int = 0
    private lateinit var height_list_map: LinkedHashMap<Int, String>
    private var is_page_loaded: Boolean = false
    private var isPrivacy1Selected: Boolean = false
    private var oldselectedOption = 0
    private lateinit var subcasteArrayList: ArrayList<ChkBoxArrayClass>
    private var selectedEducationsList = ArrayList<Int>()
    private val EDUCATION_REQUEST_CODE = 0
    private val exe_track = ExceptionTrack()

    /**
     * Returns true only when every saved contact filter field equals the current selection in
     * SearchFilterState. Any exception, including a missing filter, gives false, which counts as
     * changed.
     */
    fun isvaluenotChagnged(): Boolean {
        try {
            var ppstartinchfeet = getSelectedFilterparser().getCONTACTFILTER().getPPSTARTINCHFEET()
            var ppendinchfeet = getSelectedFilterparser().getCONTACTFILTER().getPPENDINCHFEET()
            // A height of 0 is replaced by the defaults 7 and 37
            if (getSelectedFilterparser().getCONTACTFILTER().getPPSTARTINCHFEET() == 0) {
                ppstartinchfeet = 7
            }
            if (getSelectedFilterparser().getCONTACTFILTER().getPPENDINCHFEET() == 0) {
                ppendinchfeet = 37
            }
            // State lists are compared only when their country (222 or 98) is selected
            val usStatesUnchanged = if (SearchFilterState.COUNTRY.contains(222)) {
                getSelectedFilterparser().getCONTACTFILTER().getUSSTATES() == convertIntArraytoStringArray(SearchFilterState.USSTATE)
            } else {
                true
            }
            val indianStatesUnchanged = if (SearchFilterState.COUNTRY.contains(98)) {
                getSelectedFilterparser().getCONTACTFILTER().getINDIANSTATES() == convertIntArraytoStringArray(SearchFilterState.STATE)
            } else {
                true
            }
            if (getSelectedFilterparser() != null
                    && getSelectedFilterparser().getCONTACTFILTER().getAGE().getFROM() == SearchFilterState.AGE_FROM
                    && getSelectedFilterparser().getCONTACTFILTER().getAGE().getTO() == SearchFilterState.AGE_TO
                    && getSelectedFilterparser().getCONTACTFILTER().getMARITALSTATUS() == convertIntArraytoStringArray(SearchFilterState.FilterMarital)
                    && getSelectedFilterparser().getCONTACTFILTER().getRELIGION() == convertIntArraytoStringArray(SearchFilterState.FilterRELIGION)
                    && getSelectedFilterparser().getCONTACTFILTER().getMOTHERTONGUE() == convertIntArraytoStringArray(SearchFilterState.MOTHERTONGUE)
                    && getSelectedFilterparser().getCONTACTFILTER().getCASTE() == convertIntArraytoStringArray(SearchFilterState.CASTE)
                    && getSelectedFilterparser().getCONTACTFILTER().getCOUNTRY() == convertIntArraytoStringArray(SearchFilterState.COUNTRY)
                    && getSelectedFilterparser().getCONTACTFILTER().getEDUCATIONID() == convertIntArraytoStringArray(selectedEducationsList)
                    && ppstartinchfeet == SearchFilterState.HEIGHT_FROM
                    && ppendinchfeet == SearchFilterState.HEIGHT_TO
                    && getSelectedFilterparser().getCONTACTFILTER().getPHYSICALSTATUSS() == convertIntArraytoStringArray(SearchFilterState.PHYSICALSTATUS)
                    && getSelectedFilterparser().getCONTACTFILTER().getEATINGHABITS() == convertIntArraytoStringArray(SearchFilterState.EATING)
                    && getSelectedFilterparser().getCONTACTFILTER().getDRINKINGHABITS() == convertIntArraytoStringArray(SearchFilterState.DRINKING)
                    && getSelectedFilterparser().getCONTACTFILTER().getSMOKINGHABITS() == convertIntArraytoStringArray(SearchFilterState.SMOKING)
                    && getSelectedFilterparser().getCONTACTFILTER().getOCCUPATIONSELECTED() == convertIntArraytoStringArray(SearchFilterState.OCCUPATION_ARR)
                    && getSelectedFilterparser().getCONTACTFILTER().getSTARID() == convertIntArraytoStringArray(SearchFilterState.STAR_ARR)
                    && usStatesUnchanged
                    && indianStatesUnchanged
                    && getSelectedFilterparser().getCONTACTFILTER().getINDIANCITY() == convertIntArraytoStringArray(SearchFilterState.CITY_ARR)
                    && getSelectedFilterparser().getCONTACTFILTER().getCITIZENSHIP() == convertIntArraytoStringArray(SearchFilterState.CITIZENSHIP_ARR)
                    && getSelectedFilterparser().getCONTACTFILTER().getMANGLIK() == convertIntArraytoStringArray(SearchFilterState.DOSHAM)
                    && getSelectedFilterparser().getCONTACTFILTER().getANCESTRAL() == convertIntArraytoStringArray(SearchFilterState.ANCESTRIAL_ARR)
                    && TextUtils.join("~", getSelectedFilterparser().getCONTACTFILTER().getMATCHSUBCASTE()) == getSubcasteValue(subcasteArrayList, SearchFilterState.SUBCASTEARR)
                    && getSelectedFilterparser().getCONTACTFILTER().getINCOME().getFROM() == SearchFilterState.INCOME_FROM
                    && getSelectedFilterparser().getCONTACTFILTER().getINCOME().getTO() == SearchFilterState.INCOME_TO) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Type 1 opens the drawer with the multi-select list, type 3 opens it with the single-select
     * list, and type 2 stores the multi-select choices before closing it. Other values do nothing.
     */
    fun loadRightMenu(type: Int) {
        try {
            when (type) {
                1 -> {
                    openDrawer()
                    val ft = supportFragmentManager.beginTransaction()
                    // replace swaps out any list already shown in the frame, so repeated opens
                    // never stack lists.
                    ft.replace(R.id.right_menu_frame_abuse, MultiSearchSelectList())
                    ft.commit()
                    // The keyboard is hidden so it does not cover the drawer that just opened.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Only a successful education result that carries extras is handled; a cancelled pick
            // keeps the current selection and label.
            if (requestCode == EDUCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                addMyCriteriaGAList("Education-UpdateFilter")
                val b = data.extras
                // Each entry carries a key and a checked flag; only checked entries with a key
                // from 0 up to 505049 are kept, and keys 555 and 666 are never added even when
                // checked.
                val al = b!!.getParcelableArrayList<EducationFilterDAO>("SelectedEducationsList") as ArrayList<EducationFilterDAO>
                // The previous selection is dropped here; a result that fails before this line
                // leaves the old list in place.
                selectedEducationsList = ArrayList()
                for (i in al) {
                    if (i.isChecked) {
                        if (i.key > -1 && i.key < 505050) {
                            if (i.key != 555 && i.key != 666) {
                                selectedEducationsList.add(i.key)
                            }
                            // A checked key of 0 replaces everything gathered so far and stops the
                            // scan, so a selection of [3, 0, 7] ends as [0], and its label is
                            // reset to the "any" text.
                            if (i.key == 0) {
                                i.value = getString(R.string.srch_frm_any_txt)
                                selectedEducationsList.clear()
                                selectedEducationsList.add(i.key)
                                break
                            }
                        }
                    }
                }
                // An empty result is stored as [0], so the list passed to updateFilter and
                // compared in isvaluenotChagnged always has at least one key.
                if (selectedEducationsList.isEmpty()) {
                    selectedEducationsList.add(0)
                }
                // The label lists the names of the selected keys that findEducationValuesInArray
                // finds in the returned list.
                contactfilterBinding.tvEducationFilter.setText(Constants.fromAppHtml(getString(R.string.education) + " <font color=#777777></font><br><br>" + findEducationValuesInArray(al, selectedEducationsList) + "</font>"))
            }
        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }

    }

    override fun onBackPressed() {
        // Unsaved edits with the first privacy option unselected open the dialog instead of
        // leaving; the return keeps the activity open until the dialog is answered.
        if (isvalueChagnged() && is_page_loaded && !isPrivacy1Selected) {
            showDialog()
            return
        }
        // The filter is saved on exit only after the page has loaded, in three cases: option 2
        // newly chosen, option 2 kept with edited fields, or option 0 newly chosen. The preference
        // flag that follows records whether option 2 or option 0 was saved.
        if (is_page_loaded && privacyoptSelected == 2 && oldselectedOption != privacyoptSelected || is_page_loaded && privacyoptSelected == 2 && !isvaluenotChagnged() && oldselectedOption == privacyoptSelected || privacyoptSelected == 0 && is_page_loaded && oldselectedOption != privacyoptSelected) {
            contactfilterViewModel.updateFilter(privacyoptSelected.toString(), selectedEducationsList, getSubcasteValue(subcasteArrayList, SearchFilterState.SUBCASTEARR))
            if (privacyoptSelected == 0) {
                PreferenceHelper("RememberPassword").putValue("ContactfilterApplied", false)
            }
            if (privacyoptSelected == 2) {
                PreferenceHelper("RememberPassword").putValue("ContactfilterApplied", true)
            }
            // This exit skips the slide animation used on the plain exit below.
            finish()
            return
        }
        finish()
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any content is set, so the screen is never shown without screenshot
        // protection.
        Constants.disableScreenshot(this)

        try {
            // When the flag is "1", the screen is handed to a web page and this activity finishes.
            // A blank base URL skips the handoff and the native screen is built as usual.
            if ((PreferenceHelper().getValueOrDefault("ACCEPTABLEMATCHFLAG", "0") as String) == "1") {
                val webAppsBaseUrl = com.seldenor.AppState.getInstance().getWebAppsBaseUrl()
                if (webAppsBaseUrl != "") {
                    val jsonObject = JSONObject()
                    jsonObject.put("InApp", 1)
                    // The JSON {"InApp":1} is URL-encoded into the path, giving a URL of the form
                    // base/16/<encoded JSON>/.
                    var webappsUrl = "$webAppsBaseUrl/16/${Config.getInstance().bmUrlEncode(jsonObject.toString())}/"
                    val matchesNotificationIntent = Intent(this, WebAppsActivity::class.java)
                    matchesNotificationIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webappsUrl)
                    matchesNotificationIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                    startActivity(matchesNotificationIntent)
                    // finish does not end onCreate, so the binding and view model below are still
                    // set up before the activity closes.
                    this.finish()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        contactfilterBinding = DataBindingUtil.setContentView(this, R.layout.activity_contactfilter_new)
        Constants.transparentStatusbar(this)
        contactfilterViewModel = ContactFilterNewViewModel()
        contactfilterBinding.contactviewmodel = contactfilterViewModel
        // The view model is registered as a lifecycle observer, and this activity observes the
        // view model through java.util.Observer, so updates flow both ways.
        lifecycle.addObserver(contactfilterViewModel)
        contactfilterViewModel.addObserver(this)
        AnalyticsManager.initializeAnalyticsTracker(applicationContext)
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue)
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name))

        // Female members get a different header and option texts; the VOIPTM text is drawn in
        // black with a SplitTextSpan across its whole length.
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
        // The drawer cannot be opened by swiping; it opens only through the calls in
        // loadRightMenu.
        contactfilterBinding.filterDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
