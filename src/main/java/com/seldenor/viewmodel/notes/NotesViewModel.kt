/*
 * Loads and deletes a member's saved notes over Retrofit and passes each outcome on to
 * java.util.Observable observers. getNotes runs when the observed lifecycle reaches ON_CREATE, and
 * deleteNotes runs when called. Both build parameters with UrlparserNew and enqueue through
 * RetroConnectNew with this object as listener. Neither sends anything when the network is down.
 * Replies arrive in onReceiveResult or onReceiveError, which wrap them in a CommonResult tagged
 * with the request code, so observers can tell a fetch from a delete; errors also reach the
 * optional OnReceiveErrorUpdate set through setNotesCallback.
 */
package com.seldenor.viewmodel.notes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.NotesFromAPI
import java.util.ArrayList
import java.util.Observable
import retrofit2.Response

class NotesViewModel : Observable(), NetRequestListenerNew, LifecycleObserver {

    /**
     * These values go into every fetch, after startLimit and before viewedid, in that order.
     */
    private var prodetails="1"
    private var method="SELECT"
    private var viewedid=""
    private var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null
    private var retroApiCall: ApiInterface? = null
    /**
     * Paging offset sent first in the fetch parameters; getNotes reads it when it runs, so set it
     * beforehand.
     */
    var startLimit : Int = 0
 init {
        // If retrofitNode() returns null, retroApiCall stays null and both request methods send
        // nothing because of the safe calls.
        val retrofit = RetroConnectNew.INSTANCE.retrofitNode()
        retroApiCall = retrofit?.create(ApiInterface::class.java)
    }



 /**
  * Runs on its own only if this object is added as an observer to a lifecycle; it can also be
  * called directly.
  */
 @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
 fun getNotes() {
        if(ConstantsNew.isNetworkAvailable()){
            val optValue = arrayOf(startLimit.toString(), prodetails, method,viewedid)
            val apiParams = UrlparserNew().getAPIParam(RequestTypeNew.GET_SAVED_NOTES,optValue)
           retroApiCall?.getNotes(ConstantsNew.getMemberMatriId(), apiParams)?.let {
                call ->  RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.GET_SAVED_NOTES)
            }
        }
    }

    /**
     * selectedPositions index into notesDetailsArrayList and must not be empty: with none, the
     * builder stays empty and substring(0, -1) throws.
     */
    fun deleteNotes(selectedPositions : ArrayList<Int> , notesDetailsArrayList : ArrayList<NotesFromAPI>){
        var stringBuilder = StringBuilder()
        if(ConstantsNew.isNetworkAvailable()){
            for (position in selectedPositions) {
                stringBuilder.append(notesDetailsArrayList[position].MATRIID).append("~")
            }
            stringBuilder.substring(0, stringBuilder.length - 1)
            // Drops the trailing separator: positions [0, 2] whose MATRIID values are A and C
            // build "A~C~" and send "A~C".
            val optValue = arrayOf("DELETE",stringBuilder.substring(0, stringBuilder.length - 1).toString())
            val apiParams = UrlparserNew().getAPIParam(RequestTypeNew.DELETE_SAVED_NOTES,optValue)
            // This uses the same getNotes endpoint as the fetch; the DELETE_SAVED_NOTES request
            // code shapes the parameters and labels the reply.
            retroApiCall?.getNotes(ConstantsNew.getMemberMatriId(), apiParams)?.let {
                    call ->  RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.DELETE_SAVED_NOTES)
            }
        }
    }
    override fun onReceiveResult(reqCode: Int , response: Response<*>, apiurl: String) {
        // Observable.notifyObservers does nothing unless the changed flag is set, so setChanged
        // must come first; status 1 marks a reply that carries a response.
        setChanged()
        notifyObservers(CommonResult(reqCode,response,apiurl,1,""))
    }

    override fun onReceiveError( reqCode: Int, Error: String, apiurl: String) {
        setChanged()
        // Status 2 marks an error with a null response and carries the error text; observers are
        // notified before the separate callback.
        notifyObservers(CommonResult(reqCode,null, apiurl, 2,Error))
        onReceiveErrorUpdate?.updateOnreceiveError(reqCode, Error, apiurl)
    }

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(reqCode: Int, message: String, apiUrl: String)
    }

    fun setNotesCallback(onReceiveErrorUpdate: OnReceiveErrorUpdate) {
        this.onReceiveErrorUpdate = onReceiveErrorUpdate
    }

}
