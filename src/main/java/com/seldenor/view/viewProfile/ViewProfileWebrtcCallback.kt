/*
 * Handles the reply to a call-patching request made from a profile fragment. It closes the
 * fragment's progress dialog, parses the body into CallPatchingResponse, and shows ERRMSG as a
 * long toast when ERRCODE is 1. If parsing throws IOException, it closes the dialog again;
 * onReceiveError does nothing.
 */
package com.seldenor.view.viewProfile

import android.app.Dialog
import android.widget.Toast

import app.network.ApiClient
import app.network.ResultCallback

import app.model.CallPatchingResponse

import java.io.IOException

import retrofit2.Response

class ViewProfileWebrtcCallback(val fragment: ViewProfileNewFragment, val dialog: Dialog): ResultCallback {
    override fun onReceiveResult(statusCode: Int, response: Response<*>, APIURL: String) {
        try {
            fragment.vpViewModel.dialogClose(dialog)

            var responseData = ApiClient.getInstance().parseBody(response, CallPatchingResponse::class.java)
            if (responseData.ERRCODE == 1){
                Toast.makeText(fragment.context, responseData.ERRMSG, Toast.LENGTH_LONG).show()
            }
        }
        catch (e: IOException) {
            e.printStackTrace()
            fragment.vpViewModel.dialogClose(dialog)
        }
    }

    override fun onReceiveError(statusCode: Int, Error: String) {

    }
}
