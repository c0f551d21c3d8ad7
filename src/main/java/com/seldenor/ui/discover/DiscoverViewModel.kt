/*
 * Requests discover match data for the member and publishes the parsed reply, plus bottom-sheet
 * state and a selected search response, as LiveData for observers. getLocation picks the country
 * and state ids from the in-memory preferences in AppState or from values saved with
 * PreferenceHelper, builds the query map and enqueues the call through RetroConnectNew with this
 * object as the listener. The reply returns through onReceiveResult or onReceiveError, which are
 * matched by the DISCOVERMATCHESPPINFO request type and write into the same LiveData that
 * discoverLocation exposes. The two setters post from any thread and need no call order.
 */
package com.seldenor.ui.discover

import android.os.Build

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.ui.discover.models.ResDiscoverModel

import app.model.SearchResponse
import app.prefs.PreferenceHelper
import app.text.UiUtils

import retrofit2.Response

class DiscoverViewModel : ViewModel(), NetRequestListenerNew {
    /**
     * Nullable: if retrofit() or create yields null, every request below is skipped through ?. and
     * no LiveData is updated, so observers see no result and no error.
     */
    private val mRetroApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    /**
     * Holds the latest parsed discover reply; onReceiveError resets it to null.
     */
    private val mResidingCityListModel: MutableLiveData<ResDiscoverModel> = MutableLiveData()
    private val mGetPPSelectedValues: MutableLiveData<SearchResponse> = MutableLiveData()
    private val isBottomSheetExpanded: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Assigned only on the discoverType "0" path with a single nonzero preferred country; other
     * paths leave the previous value.
     */
    private var mDisCoverType: String? = null

    /**
     * These getters return the MutableLiveData itself, not a read-only view, so callers can both
     * observe and write it.
     */
    val discoverLocation: MutableLiveData<ResDiscoverModel>
        get() = mResidingCityListModel

    val discoverPPSelected: MutableLiveData<SearchResponse>
        get() = mGetPPSelectedValues

    val bottomsheetState: MutableLiveData<Boolean>
        get() = isBottomSheetExpanded


    /**
     * There are three request paths: one for a single nonzero preferred country, one where
     * discoverType is "0" without such a country, and one for any other discoverType. Each
     * enqueues the call with this object as the listener.
     */
    fun getLocation(discoverType: String) {
        if (discoverType == "0") {
            // Needs exactly one preferred country whose id is not 0. For example, [0], [5, 7], an
            // empty list or null all fall to the saved-value branch below.
            if (AppState.getInstance().Member_PP_country != null && AppState.getInstance().Member_PP_country.size == 1 && AppState.getInstance().Member_PP_country[0] != 0) {
                mDisCoverType = discoverType
                val params_societyid = ArrayMap<String, String>()
                // The id is turned into a string and compared as text, so the test is on "98", not
                // on the int.
                val anyCountryId = Integer.toString(AppState.getInstance().Member_PP_country[0])
                //if not Any - hitting API based on state id
                if (anyCountryId == "98") {
                    // Uses the saved state when no preferred state or more than one is set, or the
                    // only entry is 0.
                    if (AppState.getInstance().Member_PP_state != null && (AppState.getInstance().Member_PP_state.size != 1 || AppState.getInstance().Member_PP_state.indexOf(0) == 0)) {
                        // A country or state not stored reads as none ("" and "0").
                        val countryid = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault(
                            "PI_country_key", ""
                        ) as String
                        // Each call builds a new PreferenceHelper over the same "RememberPassword"
                        // store.
                        val stateId = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PI_state_key", "0") as String
                        // The member id goes both into the map and as the first argument of
                        // getDiscoverMatchesAppInfo.
                        params_societyid["SDBMATRID"] = AppState.getInstance().memberMatriID
                        params_societyid["stateid"] = stateId
                        // Stamped with the current epoch milliseconds at build time, so each call
                        // carries a different value.
                        params_societyid["USERTIMEDET"] = System.currentTimeMillis().toString()
                        params_societyid["OUTPUTTYPE"] = "2"
                        params_societyid["BLOCKFLAG"] = "1"
                        params_societyid["APPVERSIONCODE"] = "258"
                        params_societyid["religion"] = "0"
                        params_societyid["APPTYPE"] = Constants.APPTYPE.toString()
                        params_societyid["DOS"] = "28"
                        params_societyid["Lang"] = "en"
                        params_societyid["caste"] = "0"
                        params_societyid["APPVERSION"] = "8.3"
                        params_societyid["OUTPUTTYPE"] = "2"
                        params_societyid["mothertongue"] = "0"
                        params_societyid["countryid"] = countryid
                        params_societyid["IGNOREFLAG"] = "1"
                        params_societyid["ISDISCOVER"] = "1"
                        val call =
                            mRetroApiCall?.getDiscoverMatchesAppInfo(AppState.getInstance().memberMatriID, params_societyid)
                        // The result arrives asynchronously in onReceiveResult or onReceiveError
                        // under DISCOVERMATCHESPPINFO; nothing is returned here.
                        call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DISCOVERMATCHESPPINFO) }
                    } else {
                        // a single selected state: request with that state and the selected country
                        val stateId = Integer.toString(AppState.getInstance().Member_PP_state[0])
                        mDisCoverType = discoverType
                        params_societyid["SDBMATRID"] = AppState.getInstance().memberMatriID
                        params_societyid["stateid"] = stateId
                        params_societyid["USERTIMEDET"] = System.currentTimeMillis().toString()
                        params_societyid["OUTPUTTYPE"] = "2"
                        params_societyid["BLOCKFLAG"] = "1"
                        params_societyid["APPVERSIONCODE"] = "258"
                        params_societyid["religion"] = "0"
                        params_societyid["APPTYPE"] = Constants.APPTYPE.toString()
                        params_societyid["DOS"] = "28"
                        params_societyid["Lang"] = "en"
                        params_societyid["caste"] = "0"
                        params_societyid["APPVERSION"] = "8.3"
                        params_societyid["OUTPUTTYPE"] = "2"
                        params_societyid["mothertongue"] = "0"
                        // Unlike the other branches, countryid here is the preferred country
                        // rather than the saved one. For example, preferred country [98] and state
                        // [12] send countryid "98" and stateid "12".
                        params_societyid["countryid"] = anyCountryId
                        params_societyid["IGNOREFLAG"] = "1"
                        params_societyid["ISDISCOVER"] = "1"
                        val call =
                            mRetroApiCall?.getDiscoverMatchesAppInfo(AppState.getInstance().memberMatriID, params_societyid)
                        call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DISCOVERMATCHESPPINFO) }
                    }
                }
            } else {
                // no single selected country: request with the saved country and state
                val params_state = ArrayMap<String, String>()
                // Reached when discoverType is "0" but the preferred countries are null, empty,
                // more than one, or the single entry 0.
                val countrid = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PI_country_key", "") as String
                val stateId = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PI_state_key", "0") as String
                params_state["SDBMATRID"] = AppState.getInstance().memberMatriID
                params_state["stateid"] = stateId
                params_state["USERTIMEDET"] = System.currentTimeMillis().toString()
                params_state["OUTPUTTYPE"] = "2"
                params_state["BLOCKFLAG"] = "1"
                params_state["APPVERSIONCODE"] = "258"
                params_state["religion"] = "0"
                params_state["APPTYPE"] = Constants.APPTYPE.toString()
                // On this path only, DOS is the running device's SDK level rather than a fixed
                // value.
                params_state["DOS"] = Build.VERSION.SDK_INT.toString()
                params_state["Lang"] = "en"
                params_state["caste"] = "0"
                params_state["APPVERSION"] = "8.3"
                params_state["OUTPUTTYPE"] = "2"
                params_state["mothertongue"] = "0"
                params_state["countryid"] = countrid
                params_state["IGNOREFLAG"] = "1"
                params_state["ISDISCOVER"] = "1"
                val call =
                    mRetroApiCall?.getDiscoverMatchesAppInfo(AppState.getInstance().memberMatriID, params_state)
                call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DISCOVERMATCHESPPINFO) }
            }

        } else {
            // Any discoverType other than "0" ignores the preferred lists in AppState and uses
            // only the saved country and state.
            val params_state = ArrayMap<String, String>()
            val countrid = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PI_country_key", "") as String
            val stateId = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PI_state_key", "0") as String
            params_state["SDBMATRID"] = AppState.getInstance().memberMatriID
            params_state["stateid"] = stateId
            params_state["USERTIMEDET"] = System.currentTimeMillis().toString()
            params_state["OUTPUTTYPE"] = "2"
            params_state["BLOCKFLAG"] = "1"
            params_state["APPVERSIONCODE"] = "258"
            params_state["religion"] = "0"
            params_state["APPTYPE"] = Constants.APPTYPE.toString()
            params_state["DOS"] = "28"
            params_state["Lang"] = "en"
            params_state["caste"] = "0"
            params_state["APPVERSION"] = "8.3"
            params_state["OUTPUTTYPE"] = "2"
            params_state["mothertongue"] = "0"
            params_state["countryid"] = countrid
            params_state["IGNOREFLAG"] = "1"
            params_state["ISDISCOVER"] = "1"
            val call =
                mRetroApiCall?.getDiscoverMatchesAppInfo(AppState.getInstance().memberMatriID, params_state)
            call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DISCOVERMATCHESPPINFO) }
        }

    }

    /**
     * A failed discover request sets discoverLocation to null, so its observers leave the loading
     * layout for the one with no chips.
     */
    override fun onReceiveError(requestType: Int, Error: String, apiurl: String) {
        // Errors from other request types are ignored.
        if (requestType == RequestTypeNew.DISCOVERMATCHESPPINFO) {
            mResidingCityListModel.value = null
        }
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {
        if (requestType == RequestTypeNew.DISCOVERMATCHESPPINFO) {
            // UiUtils.deliverConverted is given the response, the target class and the LiveData to
            // fill. Other request types are dropped.
            UiUtils.deliverConverted(RetroConnectNew, response, ResDiscoverModel::class.java, mResidingCityListModel)

        }
    }

    fun setBottomsheetState(state: Boolean) {
        // postValue may be called from any thread; the value reaches observers later on the main
        // thread, and posts made before that delivery collapse to the last one.
        isBottomSheetExpanded.postValue(state)
    }

    fun setDiscoverPPSelected(discoverParser: SearchResponse) {
        // The same postValue timing applies: with quick successive calls, observers may see only
        // the final response.
        mGetPPSelectedValues.postValue(discoverParser)
    }
}
