/*
 * Shows a dialog-style screen where the user types feedback about the app and sends it to the
 * server. onCreate fills the shared FeedBack fields with the network class and operator name. The
 * submit handler adds the comment, enqueues the request under request code 1151, then resets those
 * fields and closes the screen. The reply arrives in onReceiveResult, which only records an
 * analytics event on success, and events tagged with mGAction mark when the screen is served,
 * closed or submitted.
 */
package com.seldenor.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.Toast

import app.network.ApiClient
import app.network.ResultCallback
import app.params.ApiUrlBuilder
import app.model.ApiResponse

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.databinding.ActivityFeedBackBinding
import com.seldenor.home.FeedBack
import com.seldenor.search.SearchResultFragment

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import retrofit2.Response

class FeedBackActivity : AppCompatActivity(), ResultCallback{
    private var mBinding: ActivityFeedBackBinding? = null
    /**
     * Holds the last submitted text and is read only inside the submit handler.
     */
    private var mFeedback:String = ""
    private var mGAction =  "WeAreSorry"

    // Touching outside the dialog-styled window closes it.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Compares the touch point against the window's hit rectangle. A touch outside it logs a
        // Closed event and finishes the activity, but the event is still passed on to normal
        // dispatch.
        val view = this.window.decorView
        val viewRect = Rect()
        view.getHitRect(viewRect)
        if (!viewRect.contains(ev.x.toInt(), ev.y.toInt())) {
            AnalyticsManager.sendEvent("AppRatingLogic", mGAction, "Closed")
            this.finish()
        }
        return super.dispatchTouchEvent(ev)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back)
        AnalyticsManager.sendEvent("AppRatingLogic", "$mGAction", "SERVED")
        // Any edit clears the error set by an empty submission, so the message disappears as soon
        // as the user starts typing.
        mBinding!!.feedbackIp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                mBinding!!.feedbackTIP.error = null
            }

            override fun afterTextChanged(editable: Editable) {
                mBinding!!.feedbackTIP.error = null
            }
        })
        FeedBack.Network_info = FeedBack.getNetworkClass(this)
        val telephonyManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The operator name is copied only when it is non-empty, so otherwise any earlier value in
        // FeedBack stays.
        if (telephonyManager.networkOperatorName != "") {
            FeedBack.operatorName = telephonyManager.networkOperatorName
        }
        mBinding!!.feedBackSubmitbutton.setOnClickListener(View.OnClickListener {
            // With no network the tap is ignored and no message is shown.
            if (!Config.getInstance().isNetworkAvailable)
                return@OnClickListener

            mFeedback = mBinding!!.feedbackIp.text!!.toString()

            // Only a completely empty field is rejected, so text made only of spaces passes this
            // check.
            if (mFeedback == "")
            {
                mBinding!!.feedbackTIP.error =
                    "Enter Valid Feedback"
                return@OnClickListener
            }
            FeedBack.Comments = mFeedback
            AnalyticsManager.sendEvent("AppRatingLogic", "$mGAction", "Submit")
            val apiInterface = SearchResultFragment.RetroApiCall
            // The first argument joins the member id and the app version code with a tilde, so id
            // M12 and version 45 give "M12~45".
            val apiCall = apiInterface.appfeedback(
                AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("FeedBack", *arrayOf()))
            )
            ApiClient.getInstance().enqueueRequest(apiCall, this, 1151)
            // The field is cleared and the screen closed right after enqueueing, without waiting
            // for the reply. FeedBack.Comments, pageType and rateValue are then reset for the next
            // feedback.
            mBinding!!.feedbackIp.setText("")
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL)
            Toast.makeText(this@FeedBackActivity, "Thanks for your Feedback",
                Toast.LENGTH_LONG).show()
            FeedBack.Comments = ""
            finish()
            FeedBack.pageType = "1"
            FeedBack.rateValue = 0.0
        })
    }
    override fun onReceiveResult(requestCode: Int, result: Response<*>?, extra: String?) {
        when (requestCode) {
            1151 -> {
                val responsecode = ApiClient.getInstance().parseBody(result, ApiResponse::class.java) as ApiResponse
                // Success needs both RESPONSECODE 1 and ERRCODE 0, and the event is sent only when
                // AppState's feedbackcall flag is false.
                if (responsecode.RESPONSECODE == 1 && responsecode.ERRCODE == 0) {
                    if (!AppState.getInstance().feedbackcall) {
                        AnalyticsManager.sendEvent("FeedbackForm-Eng",  "Message",  "Submit")
                    }
                }

            }
        }
    }

    /**
     * Request errors are ignored, so a failed send shows nothing on screen.
     */
    override fun onReceiveError(errCode: Int, errMsg: String?) {
    }
}
