/*
 * Loads and saves a member's contact filter and fetches the lookup lists the filter screen needs
 * (city, caste cluster, subcaste and gothra), all through RetroConnectNew's queue with this object
 * as listener. Several loaders first write id lists into the shared SearchFilterState, joined with
 * "~", before the request is built. Replies and clicks reach observers through Observable, and
 * failures go to the lifecycle owner when it implements OnReceiveErrorUpdate. onCreate runs only
 * if this object is registered as an observer of the owner's lifecycle.
 */
package com.seldenor.viewmodel.contactfilters

import android.os.Handler
import android.view.View

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface

import app.params.ApiUrlBuilder
import app.payment.SearchFilterState

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import java.util.Observable

import retrofit2.Response

class ContactFilterNewViewModel: Observable(), LifecycleObserver, NetRequestListenerNew  {
    /**
     * Stays null unless the owner passed to onCreate implements the interface, and failures are
     * then dropped silently.
     */
    private var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null
    private var retrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // The screen this view model follows is told of each failed request.
        onReceiveErrorUpdate = owner as? OnReceiveErrorUpdate
        // Without a network the initial filter load is skipped and no callback follows.
        if (ConstantsNew.isNetworkAvailable()) {
            val urlData = arrayOf<String>("")

            val apiConstant = UrlparserNew()
            val requestUrl = apiConstant.getAPIParam(RequestTypeNew.SELECTCONTACTFILTER,urlData)

            retrofitApiCall?.selectcontactfilterinfo(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, requestUrl)?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.SELECTCONTACTFILTER) }
        }
    }

    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        onReceiveErrorUpdate?.updateOnreceiveError(code,error,apiurl)
    }

    /**
     * setChanged precedes notifyObservers so the notification is delivered; observers receive a
     * CommonResult holding the code, the raw response and apiurl.
     */
    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiurl, 1,""))
    }

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(code: Int, error: String, apiurl: String)
    }//End

    fun updateFilter(selectedoption: String, selectedEducationsList:ArrayList<Int>, subcaste:String) {

        // Any exception while building or enqueueing is printed and swallowed, so the caller gets
        // no signal that the update was not sent.
        try {
            if (ConstantsNew.isNetworkAvailable()) {
                val selectedEduction = StringBuilder()
                // Every id is followed by "~", so [2, 5] becomes "2~5~" with a trailing separator,
                // unlike the other joins here; an empty list gives "".
                for (edu in selectedEducationsList) {
                    selectedEduction.append(edu).append("~")
                }

                val urlData = arrayOf(selectedoption,selectedEduction.toString(),subcaste)

                val apiConstant = UrlparserNew()
                val requestUrl = apiConstant.getAPIParam(RequestTypeNew.UPDATECONTACTFILTER,urlData)

                retrofitApiCall?.updatecontactfilterinfo(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, requestUrl)?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.UPDATECONTACTFILTER) }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun callSubcasteGothraWebService() {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The network check runs when the 500 ms delay
        // ends, not when the method is called.
        Handler().postDelayed({
            if (ConstantsNew.isNetworkAvailable()) {
                val urlData = arrayOf<String>("1")
                val apiConstant = UrlparserNew()
                val mStoreBuff = apiConstant.getAPIParam(RequestTypeNew.SUBCASTE_GOTHRA_LOAD,urlData)
                retrofitApiCall?.getCityEducationAPI(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, mStoreBuff)?.let {
                    RetroConnectNew.INSTANCE.addToEnqueue(it, this@ContactFilterNewViewModel, RequestTypeNew.SUBCASTE_GOTHRA_LOAD)
                }

            }
        }, 500)

    }

    private fun constructUrlForFetchCity() {
        // Writes the country and state ids into the shared SearchFilterState, overwriting earlier
        // values; stateId is rebuilt from empty on each call.
        SearchFilterState.countryId = "98"
        SearchFilterState.stateId = ""
        for (i in 0 until SearchFilterState.INDIANSTATE.size) {
            SearchFilterState.stateId += SearchFilterState.INDIANSTATE[i]
            if (i < SearchFilterState.INDIANSTATE.size - 1)
                // "~" goes only between entries, so states [4, 8, 15] give "4~8~15".
                SearchFilterState.stateId += "~"
        }
    }

    fun getCasteList() {
        val motherTongue: IntArray
        // The filter's mother tongues win; when they are missing or empty, the member's own
        // preference list from AppState is copied instead.
        if (SearchFilterState.MOTHERTONGUE == null || SearchFilterState.MOTHERTONGUE.size == 0) {
            motherTongue = IntArray(AppState.getInstance().Member_PP_MotherTongue.size)
            for (i in 0 until AppState.getInstance().Member_PP_MotherTongue.size) {
                motherTongue[i] = AppState.getInstance().Member_PP_MotherTongue.get(i)
            }
        } else {
            motherTongue = IntArray(SearchFilterState.MOTHERTONGUE.size)
            for (i in 0 until SearchFilterState.MOTHERTONGUE.size) {
                motherTongue[i] = SearchFilterState.MOTHERTONGUE[i]
            }
        }
        var religion: Int
        // Only the first filtered religion is sent; otherwise the member's religion is used, and a
        // value of 0 is replaced by 9.
        if (SearchFilterState.FilterRELIGION == null || SearchFilterState.FilterRELIGION.size == 0) {
            religion = AppState.getInstance().Member_PP_Religion
        } else {
            religion = SearchFilterState.FilterRELIGION[0]
        }

        if (religion == 0) {
            religion = 9
        }

        var motherTongueText = ""
        // Joined like the state ids, so mother tongues [2, 6] give "2~6" and an empty array gives
        // "".
        for (i in motherTongue.indices) {
            motherTongueText += motherTongue[i]
            if (i + 1 != motherTongue.size) {
                motherTongueText += "~"
            }
        }

        val motherTongueValue = StringBuilder()
        motherTongueValue.append(AppState.getInstance().MotherTongueValue)
        motherTongueValue.append("")

        // Unlike the other loaders, this one does not check network availability before
        // enqueueing, and it uses request type 1615.
        val urlData = arrayOf(religion.toString(), motherTongueText, motherTongueValue.toString())
        val mUrlParser = ApiUrlBuilder()
        val mStoreBuff = mUrlParser.buildUrl("GetCasteCluster", *urlData)
        retrofitApiCall?.getCasteCluster(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(mStoreBuff))?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this@ContactFilterNewViewModel, 1615)
        }
    }

    fun loadCityFromWebService() {
        // The state ids are written before the delayed post, so they are in place when the request
        // is built 500 ms later on this thread's Looper.
        constructUrlForFetchCity()

        Handler().postDelayed({
            val urlData = arrayOf<String>("")

            val apiConstant = UrlparserNew()
            val requestUrl = apiConstant.getAPIParam(RequestTypeNew.CITY_LOAD,urlData)
            retrofitApiCall?.getregisterfieldsdet(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, requestUrl)?.let {
                RetroConnectNew.INSTANCE.addToEnqueue(it, this@ContactFilterNewViewModel, RequestTypeNew.CITY_LOAD)
            }
        }, 500)
    }
    fun constructUrlForFetchSubcasteAndGothra(casteId:Int, motherTongueIds: ArrayList<Int>,subcasteIds:ArrayList<Int>)
    {
        // All three texts are rebuilt from scratch, so religion 1 with mother tongues [1, 3] and
        // castes [7] yields religionId "1", motherTongueId "1~3" and casteId "7", which the
        // request (UrlparserNew SUBCASTE_GOTHRA_LOAD) sends.
        SearchFilterState.religionId = "" + casteId
        SearchFilterState.casteId = ""
        var index = 0
        SearchFilterState.motherTongueId = ""
        for (i in 0 until motherTongueIds.size) {
            SearchFilterState.motherTongueId += motherTongueIds.get(i)
            if (i < motherTongueIds.size - 1)
                SearchFilterState.motherTongueId += "~"
        }

        // The loop walks values rather than positions, so index tracks the position to leave out
        // the trailing "~".
        for (i in subcasteIds) {
            SearchFilterState.casteId += i
            if (index < subcasteIds.size - 1)
                SearchFilterState.casteId += "~"
            index++
        }
    }

}//End
