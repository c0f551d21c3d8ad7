package com.seldenor.view.matches

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.services.ServicesActivity
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.upgrade.UpgradePayment
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.seldenor.viewprofile.EIActivity
import com.seldenor.viewprofile.PMActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import app.model.MembershipParser
import app.payment.PaymentSettings
import app.prefs.PreferenceHelper

import java.util.Observer

class MatchesFragment : Fragment(), Observer, LifecycleOwner,
    MatchesAdapter.MatchesItemClickListener,
    MatchesTabFragment.AppBottomSheetCallback {

    private lateinit var exceptiontrack: ExceptionTrack
    private var blur_value: String? = null

    private var pm_via_posteisugg = false

    private var ei_via_posteisugg = false

    private var sendMailfromPostei = false

    private var fromSimilarAction = false

    private var memberShipParser: MembershipParser? = null

    private lateinit var mBinding: MatchesFragmentBinding
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var mViewModel: MatchesViewModel
    private val communicationReceiver: BroadcastReceiver

    /**
     * Stores the chosen package id in preferences and in PaymentSettings, then fills the rest of
     * PaymentSettings from memberShipParser before opening UpgradePayment. If memberShipParser is
     * null, only the id, country, currency and helpline are set and no screen opens.
     */
    private fun subscribeMemberShip(pkgID: Int, price: Int, pkgMonths: Int, pkgName: String) {
        PreferenceHelper().putValue("UpgradePackageIDForPay", pkgID)
        val bundle = Bundle()
        // This bundle is built but is not passed anywhere in this method.
        bundle.putString("urlConstant", "subscriptions")
        bundle.putString("Page_type", "2")
        PaymentSettings.upgradePackageId = pkgID
        mViewModel.callSubscription()

        // An empty or null CN falls back to "IN", so the country is never left blank.
        if (AppState.getInstance().CN != null && AppState.getInstance().CN != "") {
            PaymentSettings.country = AppState.getInstance().CN
        } else {
            PaymentSettings.country = "IN"
        }

        // Both values become null when memberShipParser or its nested info is null.
        PaymentSettings.currency = memberShipParser?.ADDONPKGINFO?.PKGCURRENCY
        PaymentSettings.helplineNumber = memberShipParser?.PAYMENTHELPLINE?.PHONENO1

        memberShipParser?.let {
            it.MOBILENO?.let { mobileNo ->
                PreferenceHelper().putValue("Mem_Mobile", mobileNo)
            }

            it.EMAILID?.let { emailId ->
                PreferenceHelper().putValue("Mem_Email", emailId)
            }

            // Inside this block ADDONPKGINFO and its CITRUSPAY lists are read without null checks,
            // so a parser with missing package info throws here.
            AppState.getInstance().removal_flag = it.REMOVALFLAG
            PaymentSettings.citrusGatewayStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS
            PaymentSettings.citrusDebitCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS
            PaymentSettings.citrusCreditCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS
            PaymentSettings.citrusNetBankingStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS

            PaymentSettings.citrusCreditMasterCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS
            PaymentSettings.citrusCreditVisaCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS
            PaymentSettings.citrusCreditMastroCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS
            PaymentSettings.citrusCreditAmexCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS
            PaymentSettings.citrusCreditDiscoverCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS

            PaymentSettings.citrusDebitMasterCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS
            PaymentSettings.citrusDebitVisaCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS
            PaymentSettings.citrusDebitMastroCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS
            PaymentSettings.citrusDebitAmexCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS
            PaymentSettings.citrusDebitDiscoverCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS

            PaymentSettings.juspayCreditCardStatus = it.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS
            PaymentSettings.juspayDebitCardStatus = it.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS

            val upgrade = Intent(activity, UpgradePayment::class.java)
            upgrade.putExtra("PCKGNAME", pkgName)
            upgrade.putExtra("PCKGCURRENCY", it.ADDONPKGINFO.PKGCURRENCY)
            upgrade.putExtra("PCKGPRICE", price)
            // The viewed-me rate display is written after the add-on one and replaces it under the
            // same key, but only when the request type is NODE_VIEWED_ME_MATCHES.
            if (AppState.getInstance().ADDON_PKGRATEDISPLAY != null) {
                upgrade.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(AppState.getInstance().ADDON_PKGRATEDISPLAY).toString())
            }
            if (AppState.getInstance().WVMPADDON_PKGRATEDISPLAY != null) {
                if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
                    upgrade.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(AppState.getInstance().WVMPADDON_PKGRATEDISPLAY).toString())
                }
            }
            upgrade.putExtra("PKGID", pkgID)

            // Request code 1111 identifies this payment flow when the result comes back to the
            // fragment.
            startActivityForResult(upgrade, 1111)
        }
    }

    /**
     * Resets the saved scroll position to 0 and records the request type before asking for similar
     * profiles, so the new list starts from the top.
     */
    private fun viewSimilarRequest(bs: String) {

        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
        AppState.getInstance().POST_EI_APICALL_FOR = bs
        mViewModel.viewSimilarRequest(bs)
    }

    /**
     * Only sends the promo-banner event when the previous action is neither the list nor the grid
     * view of Matches.
     */
    override fun Banner(position: Int) {
        var mEventPreAction: String? = GAVariables.EVENT_PRE_ACTION
        if (mEventPreAction == "Matches-List" || mEventPreAction == "Matches-Grid") {
        } else {
            AnalyticsManager.sendEvent("UpgradePromoBanner", mEventPreAction, "Clicked")
        }

        // PROMOLANDING "4" sends the user to ServicesActivity; any other value opens UpgradeMain.
        if (AppState.getInstance().PROMOLANDING != null && AppState.getInstance().PROMOLANDING.equals("4", ignoreCase = true)) {
            AppState.getInstance().promolanding = true
            val intent = Intent(BmAppstate.getInstance().context, ServicesActivity::class.java)
            // A nonzero position uses the tab-based source. Position 0 only gets a source on tabs
            // 4 ("16") and 6 ("23"); on any other tab no source extra is set.
            if (position != 0) {
                intent.putExtra("source", PaymenttrackInGeneral(HomeScreen.tab_selected))
            } else if (position == 0 && HomeScreen.tab_selected == 4) {
                intent.putExtra("source", "16")
            } else if (position == 0 && HomeScreen.tab_selected == 6) {
                intent.putExtra("source", "23")
            }
            startActivity(intent)
        } else {
            val intent = Intent(requireActivity().applicationContext, UpgradeMain::class.java)
            if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
                intent.putExtra("asistedpromo", 1)
            }
            if (position != 0) {
                intent.putExtra("source", PaymenttrackInGeneral(HomeScreen.tab_selected))
            } else if (position == 0 && HomeScreen.tab_selected == 4) {
                intent.putExtra("source", "16")
            } else if (position == 0 && HomeScreen.tab_selected == 6) {
                intent.putExtra("source", "23")
            }
            startActivity(intent)
            // These flags are set after startActivity returns, which happens before the new screen
            // is shown.
            if (AppState.getInstance().PAYMENTPROMOTYPE == 2 || AppState.getInstance().PAYMENTPROMOTYPE == 3) {
                AppState.getInstance().elitepage = true
            }
            if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
                AppState.getInstance().matcheseliteassist = true
                AnalyticsManager.sendEvent(GAVariables.CATEGORY_ELITEASSISTEDPROMO, "Assisted", "Matches-Clicked")
            }
        }
    }

    /**
     * Here matriID is used as an index into POST_EI_SUGGESTIONS_LIST and is not a profile id. Only
     * position 1 is handled; other positions do nothing but set fromSimilarAction and the
     * analytics tag.
     */
    override fun ExpressInterestInvokeFromHorizontal(
        matriID: Int,
        profimage: ImageView,
        position: Int,
        vararg undo: Int
    ) {

        fromSimilarAction = true
        val eiObj: Intent

        try {
            GAVariables.EVENT_PRE_ACTION = "PST-After-SHT-EI"

            // Members of type "F" get EIActivity. All others get PMActivity with the draft prefill
            // turned on.
            if (AppState.getInstance().memberType == "F") {
                eiObj = Intent(requireActivity().applicationContext, EIActivity::class.java)
            } else {
             sendMailfromPostei = false;
             eiObj = Intent(requireActivity().applicationContext, PMActivity::class.java)
              AppState.getInstance().draftprefill = true;
            }
            when(position){
                1->{
                    mViewModel.setTempPosition(matriID)
                    val item = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID]

                    val confirmBasicDetails = Constants.Confirm_EI_popup_BasicDetails(item.COUNTRY, item.STATE, item.CITY, item.HEIGHT,item.AGE)

                    // Only the first photo is used. An empty string means the profile has no
                    // photo.
                    val photoUrl: String = if (item.PHOTOAVAILABLE == "Y") item.PHOTOURL.get(0) else ""
                    AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = matriID
                    ei_via_posteisugg = true

                    if (AppState.getInstance().memberType.equals( "F",ignoreCase = true)) {

                        // A stored flag of 1 or a protected own photo makes the user go through
                        // the confirm popup before the interest is sent.
                        val confirm_EI_flag = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int
                        // The cast to String throws when the key is absent, because the default is
                        // null. The surrounding catch then logs it, and the popup is skipped.
                        val photoProtectedFlag = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null) as String

                        if (confirm_EI_flag == 1 || photoProtectedFlag == "Y") {
                            Confirm_Post_EI_popup_PhotoURL(item)
                            val profileId = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].ID
                            val profileName = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].NAME
                            Constants.openConfirmEIpoup(null, this, profileId, profileName, confirmBasicDetails, photoUrl, blur_value)
                        } else {
                            val confirm_popup_obj = AppState.getInstance().POST_EI_SUGGESTIONS_LIST
                            confirm_POST_EI_Popup(confirm_popup_obj, matriID)
                        }
                    } else {
                        // A non-empty undo vararg takes the undo path. With no undo value,
                        // PMActivity opens directly.
                        if (undo.size > 0) {
                            pm_via_posteisugg = true
                            val photoProtectedFlag = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null) as String
                            if (photoProtectedFlag == "Y") {
                                Confirm_Post_EI_popup_PhotoURL(item)
                                val profileId = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].ID
                                val profileName = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].NAME
                                Constants.openConfirmEIpoup(null, this, profileId, profileName, confirmBasicDetails, photoUrl, blur_value)
                            } else {
                                showHorizontalPMUndo(matriID)
                            }
                        } else {
                            sendMailfromPostei = true
                            eiObj.putExtra("MatriId", AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].ID)
                            eiObj.putExtra("Member_Name", AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].NAME)
                            eiObj.putExtra("position", matriID)
                            if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].PHOTOAVAILABLE.equals("Y",ignoreCase = true)) {

                                eiObj.putExtra("MEMBERIMAGE", AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].PHOTOURL.get(0))
                            }
                            eiObj.putExtra("profBasicDetails", confirmBasicDetails)
                            eiObj.putExtras(Config.getInstance()
                                .CompressImage(profimage))
                            eiObj.putExtra("TABSELECTED", HomeScreen.tab_selected)
                            eiObj.putExtra("POST_EI_SUGGESTIONS", true)
                            // Request code 999 marks a result coming back from the post-interest
                            // suggestion flow.
                            startActivityForResult(eiObj, 999)
                        }
                    }
                    // Runs on every position-1 path, so the adapter refreshes even when only a
                    // popup was shown.
                    mMatchesAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }
    }

    private fun stopLocationUpdates() {
        // The !! throws if no location client was ever set. The completion listener is left empty
        // on purpose, so the result is ignored.
        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback).addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener {
        })
    }

    private fun unregisterCommunicationReceiver() {

        // When the fragment is not attached, the unregister is skipped, because requireActivity()
        // would throw.
        if (isAdded && requireActivity() != null) {

            val localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())
            localBroadcastManager.unregisterReceiver(communicationReceiver)
        }
    }

    private fun enableSortRefine() {
        // Re-enables the sort/refine control only while the host activity is still alive.
        if (isAdded && activity != null && !requireActivity().isFinishing) {
            mBinding.lvImgSortRefine.setEnabled(true)
        }
    }


}
