/*
 * Sends the member's hobby selections to the server and relays clicks and server replies to
 * observers. updateHobbies resets array_pos, and each setParams call reads the group at that
 * position and then advances it, so its nine calls walk groups 0 to 8. Successful replies are
 * pushed to observers as a CommonResult, while failures go to onReceiveErrorUpdate when one has
 * been set.
 */
package com.seldenor.viewmodel.adddetail

import android.app.Activity
import android.view.View

import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.ui.addhobbies.HobbiesModel
import com.seldenor.view.AddDetail.HobbiesIntermediateActivity

import app.params.RequestParams

import androidx.lifecycle.LifecycleObserver

import java.util.Observable

import retrofit2.Response

class HobbiesIntemediateViewModel(activity: Activity) : Observable(), LifecycleObserver,
    NetRequestListenerNew {
    /**
     * Index of the next hobby group that setParams reads; updateHobbies resets it to 0 before each
     * request.
     */
    var array_pos = 0
    var is_hobbies_added = false
    var RetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null
    val mListener: NetRequestListenerNew = this

    /**
     * setChanged must come first or Observable skips notifyObservers; observers receive the
     * clicked View itself.
     */
    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    // Joins the selected hobby ids of the current group with "~" and moves on to the next group
    private fun setParams(hobbiesActivityModelWithHobbiesViewList: ArrayList<HobbiesIntermediateActivity.HobbiesIntermediateModel>): String {
        var isAdded = false
        val sb = StringBuilder()
        if (hobbiesActivityModelWithHobbiesViewList[array_pos].hobbiesViewList.size > 0) {
            for (i in 0 until hobbiesActivityModelWithHobbiesViewList[array_pos].hobbiesViewList.size) {
                if ((hobbiesActivityModelWithHobbiesViewList[array_pos].hobbiesViewList[i] as HobbiesModel).isSelected) {
                    if (isAdded) sb.append("~")
                    sb.append((hobbiesActivityModelWithHobbiesViewList[array_pos].hobbiesViewList[i] as HobbiesModel).hobbiesId)
                    isAdded = true
                }
            }
        }
        // The position advances even when nothing was selected, so an empty group still uses up
        // its slot and returns ""; selected ids 3 and 9 give "3~9".
        array_pos++
        return if (sb.isNotEmpty()) {
            is_hobbies_added = true
            sb.toString()
        } else {
            ""
        }
    }

    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        if (onReceiveErrorUpdate != null)
            onReceiveErrorUpdate!!.updateOnreceiveError(code, error, apiurl)
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiurl, 1, ""))
    }

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(code: Int, error: String, apiurl: String)
    }


    fun updateHobbies(hobbiesArray: ArrayList<HobbiesIntermediateActivity.HobbiesIntermediateModel>) {
        array_pos = 0
        // Arguments are evaluated left to right, so the nine setParams calls fill their slots with
        // groups 0 to 8 in order; hobbiesArray needs at least nine entries or the indexing throws.
        val call = RetrofitApiCall?.editrequestcall(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE,
                RequestParams().addParams("requestupdate", arrayOf("5",
                        setParams(hobbiesArray), setParams(hobbiesArray), setParams(hobbiesArray),
                        setParams(hobbiesArray), setParams(hobbiesArray), setParams(hobbiesArray),
                        setParams(hobbiesArray), setParams(hobbiesArray), setParams(hobbiesArray),
                        "hobbiesdetupdate", 8.toString())))

        // When RetrofitApiCall is null, no call exists, so nothing is sent and no listener fires.
        if (call != null)
        RetroConnectNew.INSTANCE.addToEnqueue(call, this,
                RequestTypeNew.REQUEST_UPDATE)

    }
}
