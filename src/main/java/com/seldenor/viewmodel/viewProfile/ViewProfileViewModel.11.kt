package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.newviewprofile.MemberAlsoViewedAdapter
import com.seldenor.upgrade.PaymentOptions
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver
import app.model.MemberAlsoViewedResponse
import app.model.SimilarProfilesResponse
import app.params.ApiUrlBuilder
import app.payment.PaymentSettings
import app.prefs.PreferenceHelper
import java.util.Observable

class ViewProfileViewModel(private val activity: Activity?): Observable(), LifecycleObserver, NetRequestListenerNew {





    // Request Building Objects

    private var RetrofitApiCall: ApiInterface? = null
    lateinit var progressPM: ProgressDialog
    private var profileMatriId: String? = null

    //Member also viewed profiles
    private var memberAlsoViewedProfileList: ArrayList<MemberAlsoViewedResponse.MemberAlsoViewedProfile>? =
        null
    private var memberAlsoViewedAdapter: MemberAlsoViewedAdapter? = null
    private var viewSimilarmavProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion>? = null



    //Interface Implenetation
    override fun setOparationType(operationType: Int?) {
    }

    override fun getOparationType(): Int? {
        return null
    }
    companion object {
        private var TAG: String = ViewProfileViewModel::class.java.getSimpleName()

        private val EVENTCATEGORY_ENGLISH = "My page"

    }




    /**
     * Shows a non-cancelable loader before enqueueing the request; the result arrives through this
     * listener with the INTER_MEDIATE type.
     */
    fun callInterMediateAPI() {
        try {

            // Loader
            progressPM = ProgressDialog(activity)
            progressPM.isIndeterminate = true
            progressPM.setCancelable(false)
            progressPM.setMessage(activity?.getString(R.string.load_pls_w))
            progressPM.show()

            val detailsMap = ArrayMap<String, String>()
            detailsMap.put("OUTPUTTYPE", "2")
            detailsMap.put("APPTYPE", Constants.APPTYPE.toString())
            detailsMap.put("ID", AppState.getInstance().getMemberMatriID())
            detailsMap.put("APPVERSION", Constants.APPVERSION.toDouble().toString())
            detailsMap.put("OPPOSITEID", profileMatriId)
            detailsMap.put("TOKENID", AppState.getInstance().getMemberTokenID())
            detailsMap.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
            detailsMap.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
            detailsMap.put("BUILDVERSION", Build.VERSION.SDK_INT.toString())

            // The first argument joins the member id and app version code with a tilde. Example:
            // id "M1" and code 84 give "M1~84".
            val call = RetrofitApiCall?.interMediateApiCall(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, detailsMap)
            // The service field may be null, in which case nothing is enqueued and the loader
            // shown above stays up.
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.INTER_MEDIATE)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun callMemberAlsoViewed(
        activity: Activity?,
        response: MemberAlsoViewedResponse?,
        vpbinding: FragmentViewprofileBinding,
        fragment: ViewProfileNewFragment
    ) {

        try {

            vpbinding.vpMAVLayout.vpMavCardview.cardElevation = 0f


            // The null checks run deepest first; WHOVIEWEDALSOVIEWED being non-null already
            // implies PROFILES and response are non-null, so only that first test decides the
            // branch.
            if (response?.PROFILES?.WHOVIEWEDALSOVIEWED != null && response?.PROFILES != null && response != null && (response?.PROFILES?.WHOVIEWEDALSOVIEWED != null)) {

                if (response!!.TOTALFOUND > 0) {
                    if (response.PROFILES.WHOVIEWEDALSOVIEWED.MATCHES.size > 0) {
                        // Pages are appended to the existing list; if the list was never created
                        // this is skipped and the adapter is built over a null list.
                        if (memberAlsoViewedProfileList != null) memberAlsoViewedProfileList?.addAll(
                            response.PROFILES.WHOVIEWEDALSOVIEWED.MATCHES
                        )

                        // The first page creates the adapter and shows the container; later pages
                        // only refresh the same adapter, so the list keeps growing across calls.
                        if (memberAlsoViewedAdapter == null) {

                            vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility = View.VISIBLE
                            memberAlsoViewedAdapter = MemberAlsoViewedAdapter(
                                activity, memberAlsoViewedProfileList, fragment
                            )

                            // Once the appended count equals TOTALFOUND there is nothing left to
                            // page in, so the adapter stops offering "view more". Example:
                            // TOTALFOUND 6, two pages of 3, hiding happens after the second page.
                            if (memberAlsoViewedProfileList != null && memberAlsoViewedProfileList?.size == response.TOTALFOUND) {
                                if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                            }
                            vpbinding.vpMAVLayout.mavRecycler.setAdapter(memberAlsoViewedAdapter)
                            // Both branches set the same MATCH_PARENT by WRAP_CONTENT size, so the
                            // under-four case currently lays out identically.
                            if (response.TOTALFOUND < 4) {
                                val memberAlsoLp: ViewGroup.LayoutParams = vpbinding.vpMAVLayout.mavRecycler.getLayoutParams()
                                memberAlsoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                memberAlsoLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                vpbinding.vpMAVLayout.mavRecycler.setLayoutParams(memberAlsoLp)
                            } else {
                                val memberAlsoLp: ViewGroup.LayoutParams = vpbinding.vpMAVLayout.mavRecycler.getLayoutParams()
                                memberAlsoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                memberAlsoLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                vpbinding.vpMAVLayout.mavRecycler.setLayoutParams(memberAlsoLp)
                            }
                        } else {
                            if (memberAlsoViewedProfileList != null && memberAlsoViewedProfileList?.size == response.TOTALFOUND) {
                                if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                            }
                            memberAlsoViewedAdapter?.notifyDataSetChanged()
                        }

                    } else if (memberAlsoViewedAdapter != null && memberAlsoViewedProfileList!!.size > 0) {
                        if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                        memberAlsoViewedAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // With TOTALFOUND of zero or less, already loaded items stay visible; only an
                    // empty list falls back to the similar-profiles suggestions, and the section
                    // hides when those are empty too.
                    if (memberAlsoViewedAdapter != null && memberAlsoViewedProfileList!!.size > 0) {
                        if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                        memberAlsoViewedAdapter!!.notifyDataSetChanged()
                    } else if (memberAlsoViewedProfileList != null && memberAlsoViewedProfileList!!.size == 0) {
                        if (viewSimilarmavProfileList != null && viewSimilarmavProfileList!!.size > 0) {
                            showsimilarmemberalsoviewed(activity, vpbinding, fragment)
                        } else {
                            vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility =
                                View.GONE
                        }
                    } else {
                        vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility = View.GONE
                    }
                }
            } else {
                if (memberAlsoViewedAdapter != null && memberAlsoViewedProfileList!!.size > 0) {
                    if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                    memberAlsoViewedAdapter!!.notifyDataSetChanged()
                } else if (memberAlsoViewedProfileList != null && memberAlsoViewedProfileList!!.size == 0) {
                    if (viewSimilarmavProfileList != null && viewSimilarmavProfileList!!.size > 0) {
                        showsimilarmemberalsoviewed(activity, vpbinding, fragment)
                    } else {
                        vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility =
                            View.GONE
                    }
                } else {
                    vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility = View.GONE
                }
            }
            // The scroll listener is attached on every call, including when the container was just
            // hidden.
            setRecyclerViewScrollListener(
                vpbinding.vpMAVLayout.mavRecycler,
                vpbinding.vpMAVLayout.vpMavCardview

            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tracks the payment, fills the shared payment settings with the astro match add-on package,
     * and hands the payment intent to observers instead of starting it here.
     */
    fun callPayment(){
        try {

            val call = RetrofitApiCall?.paymenttrack(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(
                    ApiUrlBuilder().buildUrl(
                        1219,
                        *arrayOf("2", "", "84")
                    )
                )
            )
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SUBSCRIPTION)
            }
            val preferenceHelper = PreferenceHelper()
            // The package id is stored before the payment screen opens, so it is in preferences
            // whatever happens later.
            preferenceHelper.putValue("UpgradePackageIDForPay", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGID)

            AnalyticsManager.sendEvent("Horoscope", "Astro Match-BuyNow", "Click")
            // An empty or null country falls back to "IN".
            if (AppState.getInstance().CN != null && AppState.getInstance().CN !=  "") {
                PaymentSettings.countryCode = AppState.getInstance().CN
            } else {
                PaymentSettings.countryCode = "IN"
            }

            // Currency is assigned twice with the same value; either assignment alone gives the
            // same result.
            PaymentSettings.currency = AppState.getInstance().ADDONPKGINFO.PKGCURRENCY

            PaymentSettings.packageId = AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGID
            PaymentSettings.currency = AppState.getInstance().ADDONPKGINFO.PKGCURRENCY
            val intent = Intent(activity, PaymentOptions::class.java)
            intent.putExtra("PCKGNAME", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGNAME)
            intent.putExtra("PCKGCURRENCY", AppState.getInstance().ADDONPKGINFO.PKGCURRENCY)
            intent.putExtra("PCKGPRICE", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGRATE)
            intent.putExtra("PCKGPRICEVALUE", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE)
            intent.putExtra("PKGID", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGID)

            // The Observable base only delivers notifyObservers when setChanged was called first;
            // observers receive the intent with request code 1111.
            setChanged()
            notifyObservers(IntentResult(intent,1111))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }






}
