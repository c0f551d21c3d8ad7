/*
 * Handles the server reply to a promo banner removal request for the row at pos in a
 * MatchesAdapter. It parses the body into CommonResponse, shows the server's MESSAGE as a toast
 * and removes the row from mMatchesList. It then notifies the adapter and marks the promo as
 * cleared in AppState.
 */
package com.seldenor.view.matches

import android.widget.Toast
import app.model.CommonResponse
import app.network.ApiClient
import app.network.ResultCallback
import com.seldenor.AppState
import com.seldenor.common.Constants
import retrofit2.Response

/**
 * pos is fixed when the request is made, so it must still point at the banner row when the reply
 * arrives.
 */
internal class PromoBannerRemovalCallback(val adapter:MatchesAdapter , private val pos: Int) : ResultCallback {

    override fun onReceiveResult(apiId: Int, response: Response<*>?, apiUrl: String) {
        // Any exception, such as a body that cannot be parsed, is printed and swallowed, and every
        // step after the failing one is skipped.
        try {
            val webService = ApiClient.getInstance()
            val paymentRemoveResponse = webService.parseBody(
                response,
                CommonResponse::class.java
            )
            // The banner is removed whether or not the request succeeded
            if (paymentRemoveResponse.RESPONSECODE == 1 && paymentRemoveResponse.ERRORCODE == 0) {
                Toast.makeText(adapter.mActivity, Constants.fromAppHtml(paymentRemoveResponse.MESSAGE),Toast.LENGTH_SHORT).show()
                adapter.mMatchesList!!.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                AppState.getInstance().clearPromoList()
                AppState.getInstance().is_banner_removed = true
            } else {
                adapter.mMatchesList!!.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                AppState.getInstance().clearPromoList()
                AppState.getInstance().is_banner_removed = true
                Toast.makeText(adapter.mActivity, Constants.fromAppHtml(paymentRemoveResponse.MESSAGE),Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Transport errors are ignored, so the banner stays in the list.
     */
    override fun onReceiveError(apiId: Int, errorCode: String) {
    }
}
