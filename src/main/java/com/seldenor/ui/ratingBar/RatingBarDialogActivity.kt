/*
 * Shows a star-rating dialog. Its texts come either from a RatingDetails extra or from details
 * that RatingViewModel fetches, and the chosen rating is then submitted. The rating source code
 * picks an analytics action, which is kept in mGAction and reused for the close and submit events.
 * Moving the bar enables the button and records mRating and mRatingInt. The button sends them
 * through ratingSubmit, and the ratingRes observer then routes by whole-star count to a review
 * screen, a toast or the feedback screen.
 */
package com.seldenor.ui.ratingBar

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.RatingBar
import android.widget.Toast

import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityRatingBarDialogBinding
import com.seldenor.home.FeedBack
import com.seldenor.ui.FeedBackActivity
import com.seldenor.ui.RateUsReviewActivity

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.model.RatingDetails
import app.prefs.PreferenceHelper

class RatingBarDialogActivity : AppCompatActivity() {
    // A touch outside the dialog window closes it
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val dialog = window
        val viewRect = Rect()
        // The event's x and y are compared with the decor view's hit rectangle, and a point beyond
        // it counts as outside the dialog.
        dialog.decorView.getHitRect(viewRect)
        if (!viewRect.contains(ev.x.toInt(), ev.y.toInt())) {
            // The close is reported under the action chosen from the rating source; before any
            // source is matched, mGAction is still empty.
            AnalyticsManager.sendEvent("AppRatingLogic", mGAction,"Closed")
            finish()
        }
        // The event is still dispatched after finish(), so the views receive it as usual.
        return super.dispatchTouchEvent(ev)
    }

    private var mBinding: ActivityRatingBarDialogBinding? = null
    private var mViewModel: RatingViewModel?=null
    /**
     * Holds the float rating as text, so 4.0f becomes "4.0". It stays null until the bar is moved
     * to at least one star.
     */
    private var mRating: String ?= null
    /**
     * Holds the whole-star count taken from the bar, for example 4. It is null until the bar is
     * moved above zero, so no routing branch in the ratingRes observer matches before that.
     */
    private var mRatingInt: Int ?= null

    /**
     * The source code from the rating details, passed to ratingSubmit. It stays empty if no
     * details were delivered.
     */
    private var mRatingSource:String = ""
    var currentScreen:String = ""
    private var mRateingDate:String ?= null
    /**
     * The analytics action label chosen from the source code.
     */
    private var mGAction:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        // The no-title feature has to be requested before setContentView on the next line, because
        // window features cannot be requested once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.setContentView<ActivityRatingBarDialogBinding>(this, R.layout.activity_rating_bar_dialog)
        mViewModel = ViewModelProvider(this)[RatingViewModel::class.java]
        mBinding?.viewModel = mViewModel
        // This is the default emoji, shown until a rating is picked; the same one is restored when
        // the bar returns to zero.
        mBinding!!.emojiIV.setBackgroundResource(R.drawable.rating_emoj_one)
        // Any failure while reading the extra, such as a missing or wrongly typed RATINGDET, is
        // swallowed here and leaves the layout's own texts in place.
        try
        {
            if (intent.extras != null) {
                    val mdata: RatingDetails = intent.getSerializableExtra("RATINGDET") as RatingDetails

                    mBinding!!.ratingbarHeader.text = mdata.RATINGHEADER
                    mBinding!!.ratingbarTitle.text = mdata.RATINGCONTENT1
                    mBinding!!.ratingbarbottomTitle.text = mdata.RATINGCONTENT2
                    mBinding!!.button.text = mdata.RATINGCTA
                    mRatingSource = mdata.RATINGSOURCE

                    // Maps the source code to an analytics action and reports that the dialog was
                    // served. A code outside "0" to "12" leaves mGAction empty and sends no served
                    // event.
                    when(mRatingSource)
                    {
                        "0" -> {mGAction="Menu-Rating"
                            AnalyticsManager.sendEvent("AppRatingLogic", "Menu-Rating", "SERVED")
                        }
                        "1" ->  {mGAction="EI received "
                            AnalyticsManager.sendEvent("AppRatingLogic", "EI received ", "SERVED")
                        }
                        "2" ->  {mGAction="EI Acceptance received "
                            AnalyticsManager.sendEvent("AppRatingLogic", "EI Acceptance received ", "SERVED")
                        }
                        "3" ->  {mGAction="PM Received "
                            AnalyticsManager.sendEvent("AppRatingLogic", "PM Received ", "SERVED")
                        }
                        "4" ->  {mGAction="PM Acceptance Received"
                            AnalyticsManager.sendEvent("AppRatingLogic", "PM Acceptance Received", "SERVED")
                        }
                        "5" ->  {mGAction="Profile views received"
                            AnalyticsManager.sendEvent("AppRatingLogic", "Profile views received", "SERVED")
                        }
                        "6" ->  {mGAction="EI Sent"
                            AnalyticsManager.sendEvent("AppRatingLogic", "EI Sent", "SERVED")
                        }
                        "7" ->  {mGAction="EI Acceptance Sent"
                            AnalyticsManager.sendEvent("AppRatingLogic", "EI Acceptance Sent", "SERVED")
                        }
                        "8" ->  {mGAction="PM Sent"
                            AnalyticsManager.sendEvent("AppRatingLogic", "PM Sent", "SERVED")
                        }
                        "9" ->  {mGAction="PM Acceptance Sent"
                            AnalyticsManager.sendEvent("AppRatingLogic", "PM Acceptance Sent", "SERVED")
                        }
                        "10" ->  {mGAction="PushNot"
                            AnalyticsManager.sendEvent("AppRatingLogic", "PushNot", "SERVED")
                        }
                        "11" ->  {mGAction="ForcedPopup"
                            AnalyticsManager.sendEvent("AppRatingLogic", "ForcedPopup", "SERVED")
                        }
                        "12" ->  {mGAction="ForcedPopup"
                            AnalyticsManager.sendEvent("AppRatingLogic", "ForcedPopup", "SERVED")
                        }
                    }
                // The date is stored and then read back into mRateingDate. If the stored value
                // comes back null, the cast to String throws, and the surrounding catch absorbs
                // it.
                PreferenceHelper("RememberPassword").putValue("RATINGDATE",mdata.RATINGDATE)
                mRateingDate = PreferenceHelper("RememberPassword").getValueOrDefault("RATINGDATE", null) as String
                }

        } catch (e:Exception){}


        try {
            // toString() turns a missing extra into the text "null", so only an explicit "1" takes
            // this branch. It hides the content behind a loader while the view model fetches the
            // rating details.
            if(intent.getStringExtra("RATINGFLAG").toString() == "1"){
                mBinding!!.ratingUILoader.visibility = View.VISIBLE
                mBinding!!.uiHolder.visibility = View.GONE
                mViewModel?.getRatingApi()
            }
        }catch (e: Exception){}

        // Only a response with RESPONSECODE 1 and ERRORCODE 0 reveals the dialog. Any other
        // response, or a null one, leaves the loader showing.
        mViewModel?.ratingReq?.observe(this) {
            if (it != null) {
                if (it.RESPONSECODE == 1 && it.ERRORCODE == 0) {
                    mBinding!!.ratingUILoader.visibility = View.GONE
                    mBinding!!.uiHolder.visibility = View.VISIBLE
                    // The fetched details are applied the same way as the intent extra,
                    // overwriting the texts, the source and the analytics action.
                    if(it.RATINGBARDET != null){
                        mBinding!!.ratingbarHeader.text = it.RATINGBARDET!!.RATINGHEADER
                        mBinding!!.ratingbarTitle.text = it.RATINGBARDET!!.RATINGCONTENT1
                        mBinding!!.ratingbarbottomTitle.text = it.RATINGBARDET!!.RATINGCONTENT2
                        mBinding!!.button.text = it.RATINGBARDET!!.RATINGCTA
                        mRatingSource = it.RATINGBARDET!!.RATINGSOURCE
                        // This is the same source-to-action mapping as for the intent extra, so
                        // both have to be kept in step.
                        when(mRatingSource)
                        {
                            "0" -> {mGAction="Menu-Rating"
                                    AnalyticsManager.sendEvent("AppRatingLogic", "Menu-Rating", "SERVED")
                                   }
                            "1" ->  {mGAction="EI received "
                                     AnalyticsManager.sendEvent("AppRatingLogic", "EI received ", "SERVED")
                                    }
                            "2" ->  {mGAction="EI Acceptance received "
                                    AnalyticsManager.sendEvent("AppRatingLogic", "EI Acceptance received ", "SERVED")
                                    }
                            "3" ->  {mGAction="PM Received "
                                     AnalyticsManager.sendEvent("AppRatingLogic", "PM Received ", "SERVED")
                                    }
                            "4" ->  {mGAction="PM Acceptance Received"
                                     AnalyticsManager.sendEvent("AppRatingLogic", "PM Acceptance Received", "SERVED")
                                    }
                            "5" ->  {mGAction="Profile views received"
                                    AnalyticsManager.sendEvent("AppRatingLogic", "Profile views received", "SERVED")
                                    }
                            "6" ->  {mGAction="EI Sent"
                                    AnalyticsManager.sendEvent("AppRatingLogic", "EI Sent", "SERVED")
                                    }
                            "7" ->  {mGAction="EI Acceptance Sent"
                                      AnalyticsManager.sendEvent("AppRatingLogic", "EI Acceptance Sent", "SERVED")
                                    }
                            "8" ->  {mGAction="PM Sent"
                                     AnalyticsManager.sendEvent("AppRatingLogic", "PM Sent", "SERVED")
                                    }
                            "9" ->  {mGAction="PM Acceptance Sent"
                                     AnalyticsManager.sendEvent("AppRatingLogic", "PM Acceptance Sent", "SERVED")
                                    }
                            "10" ->  {mGAction="PushNot"
                                     AnalyticsManager.sendEvent("AppRatingLogic", "PushNot", "SERVED")
                            }
                            "11" ->  {mGAction="ForcedPopup"
                                AnalyticsManager.sendEvent("AppRatingLogic", "ForcedPopup", "SERVED")
                            }
                            "12" ->  {mGAction="ForcedPopup"
                                AnalyticsManager.sendEvent("AppRatingLogic", "ForcedPopup", "SERVED")
                            }
                        }
                        PreferenceHelper("RememberPassword").putValue("RATINGDATE",it.RATINGBARDET!!.RATINGDATE)
                        mRateingDate = PreferenceHelper("RememberPassword").getValueOrDefault("RATINGDATE", null) as String
                    }
                }
            }
        }
        // Handles the submit result. On success, the whole-star count picks the next step, and
        // each branch closes this dialog.
        mViewModel?.ratingRes?.observe(this){
            if (it!=null){
                if(it.RESPONSECODE == 1 && it.ERRCODE == 0){

                    // Five stars opens RateUsReviewActivity.
                    if (mRatingInt==5){
                        val intent = Intent(this@RatingBarDialogActivity, RateUsReviewActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    else if (mRatingInt==4){
                        Toast.makeText(this@RatingBarDialogActivity, ""+it.MESSAGE, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    else if (mRatingInt==3||mRatingInt==2||mRatingInt==1){
                        // The rating text parses back to the float value, so "3.0" gives 3.0.
                        FeedBack.rateValue = mRating!!.toDouble()
                        val intent = Intent(this@RatingBarDialogActivity, FeedBackActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
                else{
                    // On failure, the submit loader is hidden and the button comes back so the
                    // user can try again, and the server message is shown.
                    mBinding!!.ratingSubmitLoader.visibility = View.GONE
                    mBinding!!.button.visibility = View.VISIBLE
                    Toast.makeText(this@RatingBarDialogActivity, ""+it.MESSAGE, Toast.LENGTH_SHORT).show()
                }
            }
        }

        mBinding!!.button.setOnClickListener {
            // Nothing happens with no network or with no rating chosen yet. The button is also
            // disabled until a rating above zero is picked.
            if (Config.getInstance().isNetworkAvailable() && mRating != null){
                mBinding!!.ratingSubmitLoader.visibility = View.VISIBLE
                // Hiding the button while the request runs prevents repeated submits until the
                // ratingRes observer restores it or the screen closes.
                mBinding!!.button.visibility = View.GONE
                mViewModel?.ratingSubmit(mRating!!, mRatingSource)
                // The whole-star count is stored under RATING when the request is sent, before its
                // result arrives.
                PreferenceHelper("RememberPassword").putValue("RATING",mRatingInt)
                // The event label joins the rating text and the word directly, so rating 4 gives
                // "4.0Submitted ".
                AnalyticsManager.sendEvent("AppRatingLogic", ""+mGAction, mRating.toString() + "Submitted ")

            }
        }

        mBinding!!.ratingBar.onRatingBarChangeListener =  RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            val ratingValue = rating.toInt()
            if (ratingValue > 0){
                mBinding!!.button.isEnabled = true
                mBinding!!.button.setBackgroundResource(R.drawable.ratingbar_active_orange_bg_submit)
                mRating = rating.toString() 
                mRatingInt = ratingValue
                // Ratings of one and two stars share one emoji, three and four share another, and
                // five has its own.
                if(ratingValue ==1 || ratingValue ==2 ){
                    mBinding!!.emojiIV.setBackgroundResource(R.drawable.ic_emoji_one_two)
                }
                if(ratingValue == 3 || ratingValue ==4){
                    mBinding!!.emojiIV.setBackgroundResource(R.drawable.ic_emoji_three_four)
                }
                if(ratingValue ==5){
                    mBinding!!.emojiIV.setBackgroundResource(R.drawable.ic_emoji_five)
                }
            }else{
                // On reset, mRating and mRatingInt keep their last values, but the disabled button
                // cannot submit them.
                mBinding!!.emojiIV.setBackgroundResource(R.drawable.rating_emoj_one)
                mBinding!!.button.setBackgroundResource(R.drawable.ratingbar_inactive_grey_bg_submit)
                mBinding!!.button.isEnabled = false
            }
        }
    }
}
