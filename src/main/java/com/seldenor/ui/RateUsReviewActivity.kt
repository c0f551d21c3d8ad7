/*
 * Shows a dialog-style prompt asking the user to rate the app in the store. Not now stores a
 * RATING value of "0" through PreferenceHelper and closes, and Yes opens this app's store page and
 * closes. A touch outside the window also closes it, and each outcome sends an analytics event
 * tagged with mGAction.
 */
package com.seldenor.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import android.widget.Toast

import app.prefs.PreferenceHelper

import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityRateUsReviewBinding

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

class RateUsReviewActivity : AppCompatActivity() {
    private var mBinding: ActivityRateUsReviewBinding? = null
    private var mGAction =  "PlaystoreRatingPopup"

    // Touching outside the dialog-styled window closes it.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch outside the window's hit rectangle logs Closed and finishes the activity, while
        // the event still goes through normal dispatch.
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
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rate_us_review)
        mBinding!!.notNowbutton.setOnClickListener {
            PreferenceHelper("RememberPassword").putSecondaryValue("RATING", "0")
            finish()
            AnalyticsManager.sendEvent("AppRatingLogic", mGAction, "NotNow")
        }
        mBinding!!.yesbutton.setOnClickListener {
            AnalyticsManager.sendEvent("AppRatingLogic", mGAction, "Yes")
            launchMarket()
            finish()
        }
    }

    private fun launchMarket() {
        // The market-scheme URI is built from this app's own package name. If no installed app can
        // handle it, the exception is caught and a toast is shown instead of crashing.
        val uri = Uri.parse("market://details?id=$packageName")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }
}
