/*
 * Declares a view model that is an Observable, a lifecycle observer and a network request listener
 * receiving request codes with responses or error text.
 */
package com.seldenor.viewmodel.matches

import androidx.lifecycle.LifecycleObserver
import com.seldenor.model.api.NetRequestListenerNew
import java.util.Observable
import retrofit2.Response

class MatchesTabViewModel : Observable(), NetRequestListenerNew, LifecycleObserver {

    override fun onReceiveResult(reqCode: Int , response: Response<*>, apiurl: String) {
        TODO("not implemented")
    }

    override fun onReceiveError(reqCode: Int, Error: String, apiurl: String) {
        TODO("not implemented")
    }

}
