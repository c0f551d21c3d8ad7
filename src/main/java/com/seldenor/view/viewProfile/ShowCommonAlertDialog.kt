/*
 * Shows confirmation dialogs for blocking, ignoring and unblocking a profile, and on Yes sends the
 * matching request through a Retrofit ApiInterface that each instance builds once. Each method
 * builds a non-cancelable AlertDialog from the given text, wires No to close it and Yes to post
 * the request on a Handler, then colours the buttons once the dialog is shown. Each request gets
 * its params from UrlparserNew.getAPIParam with a RequestTypeNew value, and a first argument made
 * of the member id and app version. The call is then handed, with the caller's
 * NetRequestListenerNew and the same request type, to RetroConnectNew.INSTANCE.addToEnqueue.
 */
package com.seldenor.view.viewProfile

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import retrofit2.Call

class ShowCommonAlertDialog {

    /**
     * Null when RetroConnectNew yields no Retrofit; then every Yes button only closes its dialog,
     * since each call site checks for null before enqueuing.
     */
    private var retrofitApiCall: ApiInterface?
    init {
        retrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    }

    /*------------------------------------------------------------------------------
    // when a member is blocking another member
    ------------------------------------------------------------------------------*/
    fun setBlockAlert(activity: Activity, text: String, req_receiver: NetRequestListenerNew, BlockMatriId: String) {
        // setCancelable(false) below keeps the back key and outside touches from closing the
        // dialog, so it ends only through No or Yes.
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
        alertDialogBuilder.setMessage(com.seldenor.common.Constants.fromAppHtml(text))
                .setCancelable(false)
                .setNegativeButton(activity.resources.getString(R.string.no)) { dialog, which ->
                    // reset the chat block flag and close the dialog box
                    if (AppState.getInstance().chat_block) {
                        AppState.getInstance().chat_block = false
                    }
                    dialog.dismiss()
                }.setPositiveButton(activity.resources.getString(R.string.yes)) { dialog, id ->
                    Handler().post {
                        // Handler() uses the looper of the clicking thread, so this block runs as
                        // a later message after the click callback returns; the first element
                        // names the action and the second is the target id.
                        val params = arrayOf("blocked_profile", BlockMatriId)
                        val uParser = UrlparserNew()
                        val param = uParser.getAPIParam(RequestTypeNew.BLOCK_PROFILE, params)
                        // The first argument joins the member id and app version with a tilde,
                        // e.g. id "A12" and version 30 give "A12~30"; each request in this class
                        // builds it the same way.
                        val call = retrofitApiCall?.appblock((ConstantsNew.memberMatriId + "~" + com.seldenor.common.Constants.APPVERSIONCODE), param)
                        if (call != null) {
                            // A null call means retrofitApiCall was null, so nothing is sent and
                            // req_receiver gets no callback from here.
                            RetroConnectNew.INSTANCE.addToEnqueue(call, req_receiver, RequestTypeNew.BLOCK_PROFILE)
                        }
                    }
                }
        val alertDialog = alertDialogBuilder.create()
        try {
            // getButton only returns the buttons once the dialog has been shown, so their colours
            // are set in the show listener rather than before show().
            alertDialog.setOnShowListener {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.theme_orange))
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.mat_font_subtitle))
            }
            // If show() throws, for example because the activity's window is gone, the error is
            // logged and no dialog appears, so no request can be sent.
            alertDialog.show()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /*------------------------------------------------------------------------------
    * when a member is ignoring another member
    ------------------------------------------------------------------------------*/
    fun setIgnoreAlert(activity: Activity, text: String, req_receiver: NetRequestListenerNew, IgnoreMatriId: String, mode: Int) {
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
        alertDialogBuilder.setMessage(com.seldenor.common.Constants.fromAppHtml(text))
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.no)) { dialog, id ->
                    // if this button is clicked, just close
                    // the dialog box and do nothing
                    dialog.dismiss()
                }.setPositiveButton(activity.getString(R.string.yes)) { dialog, id ->
                    Handler().post {
                        val call: Call<*>?

                        if (mode == 1) {
                            val mBundle = Bundle()
                            mBundle.putString("urlConstant", "IGNORE_MULTIPLE_DELETE")
                            mBundle.putString("MultipleDeleteMatriId", IgnoreMatriId)

                            // Unlike block and unblock, the params hold only the id with no action
                            // key, e.g. arrayOf("X9").
                            val params = arrayOf(IgnoreMatriId)
                            val uParser = UrlparserNew()
                            val param = uParser.getAPIParam(RequestTypeNew.IGNORE_MULTIPLE_DELETE, params)
                            call = retrofitApiCall?.appdeleteignore((ConstantsNew.memberMatriId + "~" + com.seldenor.common.Constants.APPVERSIONCODE), param)
                            if (call != null) {
                                RetroConnectNew.INSTANCE.addToEnqueue(call, req_receiver, RequestTypeNew.IGNORE_MULTIPLE_DELETE)
                            }
                        } else {
                            val params = arrayOf(IgnoreMatriId)
                            val uParser = UrlparserNew()
                            val param = uParser.getAPIParam(RequestTypeNew.IGNORE_PROFILE, params)
                            val ignoreProfileCall = retrofitApiCall?.getIgnoreProfileAPI((ConstantsNew.memberMatriId + "~" + com.seldenor.common.Constants.APPVERSIONCODE), param)
                            // let runs only for a non-null call, matching the null check in the
                            // other branch.
                            ignoreProfileCall?.let {
                                RetroConnectNew.INSTANCE.addToEnqueue(ignoreProfileCall, req_receiver, RequestTypeNew.IGNORE_PROFILE)
                            }
                        }

                    }
                }
        val alertDialog = alertDialogBuilder.create()
        try {
            alertDialog.setOnShowListener {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.theme_orange))
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.mat_font_subtitle))
            }
            alertDialog.show()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }


    /**
     * Follows the same flow as setBlockAlert using UNBLOCK_PROFILE and unblockfromVP, but the
     * button labels are fixed strings rather than string resources, and No leaves
     * AppState.chat_block as it is.
     */
    fun setUnBlockAlert(activity: Activity, text: String, req_receiver: NetRequestListenerNew, UnBlockMatriId: String) {
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
        alertDialogBuilder.setMessage(Constants.fromAppHtml(text))
                .setCancelable(false)
                .setNegativeButton("No") { dialog, id ->
                    // if this button is clicked, just close
                    // the dialog box and do nothing
                    dialog.dismiss()
                }
                .setPositiveButton("Yes") { dialog, which ->
                    Handler().post {
                        // The key "unblock_profile" takes the place of the "blocked_profile" key
                        // used when blocking.
                        val params = arrayOf("unblock_profile", UnBlockMatriId)
                        val uParser = UrlparserNew()
                        val param = uParser.getAPIParam(RequestTypeNew.UNBLOCK_PROFILE, params)
                        val call = retrofitApiCall?.unblockfromVP((ConstantsNew.memberMatriId + "~" + com.seldenor.common.Constants.APPVERSIONCODE), param)
                        if (call != null) {
                            RetroConnectNew.INSTANCE.addToEnqueue(call, req_receiver, RequestTypeNew.UNBLOCK_PROFILE)
                        }
                    }
                }

        val alertDialog = alertDialogBuilder.create()
        try {
            alertDialog.setOnShowListener {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.theme_orange))
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.mat_font_subtitle))
            }
            alertDialog.show()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    companion object {
        /**
         * Each call returns a new instance, which creates its own ApiInterface in init.
         */
        fun instanceOf() : ShowCommonAlertDialog {
            return ShowCommonAlertDialog()
        }
    }
}
