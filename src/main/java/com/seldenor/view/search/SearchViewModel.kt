/*
 * Requests a city list for the member's country and state and exposes the result through two
 * LiveData fields. getCityListApi enqueues the call with itself as callback under request code
 * 1108. The matching callback posts either the parsed body to cityList or the error text to error,
 * and any other code is ignored.
 */
package com.seldenor.view.search

import app.model.CityListResponse2
import app.network.ApiClient
import app.network.ResultCallback
import app.params.ApiUrlBuilder
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.search.SearchResultFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Response

class SearchViewModel : ViewModel(),ResultCallback {

    val cityList : MutableLiveData<CityListResponse2> = MutableLiveData()
    val error : MutableLiveData<String?> = MutableLiveData()

    fun getCityListApi() {

        // Only the first country and state entries are used; an empty list throws here before any
        // request is sent.
        val  countryId : Int = (AppState.getInstance().Member_PP_country[0]).toInt()
        val stateId : Int = (AppState.getInstance().Member_PP_state[0]).toInt()

        // request key: helper-built prefix with '~', then the app version code
        val builder = StringBuilder()
        UiUtils.appendMatriIdChar(builder, '~')
        val call = SearchResultFragment.RetroApiCall.getdiscovermatchesppinfo(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1350, stateId.toString(),countryId.toString())))

        ApiClient.getInstance().enqueueRequest(call, this, 1108)
    }

    /**
     * Returns the cityList object itself, so observers of either see the same updates.
     */
    fun getCityResponse() : MutableLiveData<CityListResponse2> {
        return cityList
    }

    /**
     * setValue is only allowed on the main thread, so these callbacks must be delivered there.
     */
    override fun onReceiveError(requestCode: Int, err: String?) {
        when(requestCode) {
            1108 ->{
                error.setValue(err)
            }
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?, message: String?) {
        when(requestCode) {
            1108 ->{
                cityList.setValue(ApiClient.getInstance().parseBody(response, CityListResponse2::class.java))
            }
        }
    }
}
