/*
 * Connects an enlarged-photo screen to the network layer and to its observers. Clicks, API
 * responses and some dialog choices go to registered java.util.Observer instances through
 * setChanged and notifyObservers. Failed requests go only to onReceiveErrorUpdate. Each request is
 * built by UrlparserNew from a parameter array and created through the ApiInterface made in init.
 * It is then passed to addToEnqueue with this object as listener and a request code, so the reply
 * comes back to onReceiveResult or onReceiveError.
 */
package com.seldenor.viewmodel.enlargePhoto

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.contextual_promo.ActivityContextualPromo
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.view.enlargePhoto.EnlargePhoto

import app.text.UiUtils

import java.util.Observable

import retrofit2.Response

class EnlargePhotoViewModel(activity: Activity) : Observable(), LifecycleObserver, NetRequestListenerNew {

    val mListener: NetRequestListenerNew = this
    var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null
    /**
     * This is null when RetroConnectNew gives no Retrofit instance. Every call site uses ?., so in
     * that case requests are skipped without an error.
     */
    var RetrofitApiCall: ApiInterface?
    private var unblock_intent: Intent? = null

    init {
        val retro = RetroConnectNew.INSTANCE.retrofit()
        RetrofitApiCall = retro?.create(ApiInterface::class.java)
    }

    fun onClick(view: View) {
        // java.util.Observable notifies only after setChanged, so without this call the observers
        // would receive nothing.
        setChanged()
        notifyObservers(view)
    }

    /**
     * Any exception is printed and swallowed, so if anything fails nothing starts and the caller
     * is not told.
     */
    fun InvokeCommonDialog(activity: Activity, mname: String?, mmatri: String?, mMsg: String?, fromPage: Int) {
        try {
            val intentWarning = Intent(BmAppstate.getInstance().context, ActivityContextualPromo::class.java)
            intentWarning.putExtra("CommonMsg", "" + mMsg)
            val mBundleImage = Config.getInstance().CompressImage(EnlargePhoto.temp_image)
            intentWarning.putExtras(mBundleImage)
            intentWarning.putExtra("fromparentcontact", false)
            intentWarning.putExtra("frm_src", "Chat")
            intentWarning.putExtra("source", "")
            intentWarning.putExtra("Matriid", mmatri)
            intentWarning.putExtra("Name", mname)
            intentWarning.putExtra("flag", 0)
            intentWarning.putExtra("fromPage", fromPage)

            // This replaces the flag of 0 with 1 when there is a message: "hi" sends flag 1 and ""
            // sends 0. A null mMsg throws here and ends in the catch before startActivity.
            if (mMsg?.isNotEmpty()!!)
                intentWarning.putExtra("flag", 1)

            intentWarning.putExtra("MakeApiCall", true)
            activity.startActivity(intentWarning)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offline, nothing is sent and no callback follows. A null memid or src throws at the !! and
     * the catch swallows it.
     */
    fun getEnlargePhotoDetail(memid: String?, src: String?) {
        try {
            if (ConstantsNew.isNetworkAvailable()) {
                val param = arrayOfNulls<String>(3)
                param[0] = memid!!
                param[1] = ""
                param[2] = src!!
                UrlparserNew().getAPIParam(RequestTypeNew.ENLARGE_PHOTO, param as Array<String>).let {
                    RetrofitApiCall?.enlargephoto(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, it!!)?.let{
                        // The reply arrives with ENLARGE_PHOTO as its code. The first argument of
                        // the call above is the member matri ID joined to the version code with
                        // "~".
                        RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.ENLARGE_PHOTO)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        onReceiveErrorUpdate?.updateOnreceiveError(code, error, apiurl)
    }

    /**
     * Every response, whatever the request, is wrapped the same way, so observers tell requests
     * apart by code and apiurl.
     */
    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiurl, 1, ""))
    }

    /**
     * Works like getEnlargePhotoDetail with the parameters [memid, "GALLERY"]. The code 17 is used
     * for both parsing and enqueueing, so the reply comes back with 17.
     */
    fun sendEI(memid: String?) {
        try {
            if (ConstantsNew.isNetworkAvailable()) {
                val param = arrayOfNulls<String>(2)
                param[0] = memid!!
                param[1] = "GALLERY"
                UrlparserNew().getAPIParam(17, param as Array<String>).let {
                    RetrofitApiCall?.appeisend2(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, it!!)?.let{
                        RetroConnectNew.INSTANCE.addToEnqueue(it, this, 17)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendMail(memid: String?, mMessage: String?) {
        try {
            // The request is sent about 500 ms later on a Handler bound to the calling thread's
            // Looper, so this must be called from a thread that has one. The !! checks run before
            // the block is posted, so null input is caught below.
            val id = memid!!
            val message = mMessage!!
            android.os.Handler().postDelayed({
                val param = arrayOfNulls<String>(3)
                param[0] = id
                param[1] = "GALLERY"
                param[2] = message
                // This runs later inside the posted block, so an exception here is not caught by
                // the try around postDelayed.
                UrlparserNew().getAPIParam(30, param as Array<String>).let { apiParam ->
                    RetrofitApiCall?.let { api ->
                        val builder = StringBuilder()
                        // This header is built by UiUtils.appendMatriIdChar with '~' and then the
                        // version code, not by the string joining the other requests use.
                        UiUtils.appendMatriIdChar(builder, '~')
                        api.sendmsg(builder.append(Constants.APPVERSIONCODE).toString(), apiParam!!)
                    }?.let{
                        RetroConnectNew.INSTANCE.addToEnqueue(it, this, 30)
                    }
                }
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * NO only closes the dialog. YES acts only when reqType is 1134: apiType 30 sends the unblock
     * request, and any other apiType passes pIntent to observers as an IntentResult.
     */
    fun showAlertDialog(activity_main: Activity, msg: String, pIntent: Intent, mMemId: String, reqType: Int, apiType: Int) {
        val mBuilder = AlertDialog.Builder(activity_main, R.style.MyAlertDialogStyle)
        mBuilder.setMessage(msg).setNegativeButton("NO", { dialogInterface: DialogInterface, i: Int ->

        })
                .setPositiveButton("YES", { dialogInterface: DialogInterface, i: Int ->

                    if (reqType == 1134) {
                        if (apiType == 30) {//for unblock
                            // pIntent is kept on the instance before the unblock request is
                            // enqueued.
                            unblock_intent = pIntent
                            RetrofitApiCall?.let { api ->
                                val builder = StringBuilder()
                                UiUtils.appendMatriIdChar(builder, '~')
                                api.unblockfromChat(builder.append(Constants.APPVERSIONCODE).toString(),
                                        Constants.constructApiUrlMap(Constants.UnBlockUsers(apiType, "MatriId", mMemId)))
                            }?.let{
                                // The reply arrives with apiType, here 30, as its code.
                                RetroConnectNew.INSTANCE.addToEnqueue(it, this, apiType)
                            }
                        } else {
                            setChanged()
                            notifyObservers(IntentResult(pIntent, 1134))
                        }
                    }
                })
        mBuilder.show()
    }

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(statusCode: Int, statusMsg: String, requestType: String)
    }
}
