package com.seldenor.view.matches

import android.widget.Toast
import app.model.CommonResponse
import app.network.ApiClient
import app.network.ResultCallback
import com.seldenor.AppState
import com.seldenor.common.Constants
import retrofit2.Response

/**
 * Handles the promo-removal response. pos is the banner's row index, fixed when this callback was
 * created.
 */
internal class PromoBannerRemovalCallback(val adp:MatchesAdapter , private val pos: Int) : ResultCallback {

    override fun onReceiveResult(rsltcode: Int, response: Response<*>?, APIURL: String) {
        try {
            val webService = ApiClient.getInstance()
            val paymentRemoveResponse = webService.parseBody(
                response,
                CommonResponse::class.java
            ) as CommonResponse
            // The banner is removed whether or not the request succeeded
            if (paymentRemoveResponse.RESPONSECODE == 1 && paymentRemoveResponse.ERRORCODE == 0) {
                Toast.makeText(adp.mActivity, Constants.fromAppHtml(paymentRemoveResponse.MESSAGE),Toast.LENGTH_SHORT).show()
                adp.mMatchesList!!.removeAt(pos)
                adp.notifyItemRemoved(pos)
                // Clearing the cached promo list and setting the flag keeps the banner from being
                // shown again.
                AppState.getInstance().clearPromoList()
                AppState.getInstance().is_banner_removed = true
            } else {
                adp.mMatchesList!!.removeAt(pos)
                adp.notifyItemRemoved(pos)
                AppState.getInstance().clearPromoList()
                AppState.getInstance().is_banner_removed = true
                Toast.makeText(adp.mActivity, Constants.fromAppHtml(paymentRemoveResponse.MESSAGE),Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a request error nothing is removed, so the banner stays.
     */
    override fun onReceiveError(rsltcode: Int, Error: String) {
    }
}
