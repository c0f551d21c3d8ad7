/*
 * Shows a screen that introduces video calling. It binds a data-binding layout to a view model,
 * registers itself as that model's Observer and error callback, and then asks for content for the
 * page named by the FROMPAGE extra. The model reports back through update, passing either a
 * clicked View or a CommonResult. A successful result fills in the header, subtitle, button label
 * and a benefits list, while a failed result closes the screen. On an error callback the screen
 * builds the same content from string resources instead, and the nested adapter draws each benefit
 * line, turning a placeholder token into a link to privacy settings.
 */
package com.seldenor.view.videoCall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.ActivityVideoCallNotificationBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.ui.myChats.MyChatActivity
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.util.URLSpanNoUnderline
import com.seldenor.view.privacy.PrivacyTab
import com.seldenor.viewmodel.videoCall.VideoCallNotificationViewModel

import java.util.Observable
import java.util.Observer

import app.model.VideoIntermediateResponse

class VideoCallNotification : AppCompatActivity(), Observer, LifecycleObserver, VideoCallNotificationViewModel.OnReceiveErrorUpdate {
    lateinit var videoCallViewModel: VideoCallNotificationViewModel
    private lateinit var videoCallImtermedaiteBinding: ActivityVideoCallNotificationBinding
    var activity: Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this@VideoCallNotification)
        videoCallImtermedaiteBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_call_notification)
        videoCallViewModel = VideoCallNotificationViewModel(this@VideoCallNotification)
        videoCallImtermedaiteBinding.videoviewmodel = videoCallViewModel
        // All three registrations come before the content request below, so its result reaches
        // update and its failure reaches updateOnreceiveError.
        lifecycle.addObserver(videoCallViewModel)
        videoCallViewModel.addObserver(this@VideoCallNotification)
        videoCallViewModel.setCallback(this@VideoCallNotification)
        Constants.transparentStatusbar(this@VideoCallNotification)
        val fromPage = intent.getStringExtra("FROMPAGE")
        // A null extra and an empty extra both fall back to page "1".
        if (!fromPage.isNullOrEmpty()) {
            val pageValue = intent.getStringExtra("FROMPAGE")!!
            videoCallViewModel.getInterMediateVideoContent(pageValue)
        } else {
            videoCallViewModel.getInterMediateVideoContent("1")
        }
    }

    override fun update(ob: Observable?, arg: Any?) {
        if (arg is View) {
            when (arg.id) {
                R.id.SubmitBtn -> {
                    val chatVisibility = videoCallImtermedaiteBinding.SubmitBtn.text
                    // The button's current label decides where it leads, and that label was set
                    // earlier by either CTACONTENT or updateOnreceiveError. A label containing
                    // "Upgrade" opens UpgradeMain and any other label opens MyChatActivity. The
                    // screen finishes in both cases.
                    if (chatVisibility.contains("Upgrade")) {
                        startActivity(
                            Intent(
                                applicationContext,
                                UpgradeMain::class.java
                            )
                        )
                    } else {
                        startActivity(Intent(activity, MyChatActivity::class.java))
                    }
                    finish()
                }
                R.id.closeBtn -> {
                    finish()
                }
            }
        } else if (arg is CommonResult) {
            val cResult = arg
            // A null response closes the screen whatever its request type. A non-null response
            // with a different reqType is ignored and leaves the progress indicator showing.
            if (cResult.response != null) {
                if (cResult.reqType == RequestTypeNew.VIDEO_INTER_MEDIATE_NOTIFICATION) {
                    videoCallViewModel.progressPM.dismiss()
                    val reponseValue = cResult.response?.let { RetroConnectNew.INSTANCE.dataConverter(it, VideoIntermediateResponse::class.java) }
                    // Success needs RESPONSECODE 1 and ERRCODE 0. For example, RESPONSECODE 1 with
                    // ERRCODE 2 finishes the activity, and so does a conversion that yields null.
                    if (reponseValue != null && reponseValue.RESPONSECODE == 1 && reponseValue.ERRCODE == 0) {
                        // The content layout is made visible only here and in
                        // updateOnreceiveError.
                        videoCallImtermedaiteBinding.videoIntermediateLayout.visibility = View.VISIBLE
                        videoCallImtermedaiteBinding.videocallheader.setText(Constants.fromAppHtml(reponseValue.VIDEOCHATHEADING))
                        videoCallImtermedaiteBinding.videocallsubtitle.setText(Constants.fromAppHtml(reponseValue.VIDEOCHATSUBTITLE))
                        videoCallImtermedaiteBinding.SubmitBtn.setText(Constants.fromAppHtml(reponseValue.CTACONTENT))
                        val videoAdapter = VideoIntermediateAdapter(this, reponseValue.BENIFITSLIST, reponseValue.PRIVACYSETTINGS)
                        videoCallImtermedaiteBinding.benifitsRecycleView.layoutManager = LinearLayoutManager(this)
                        videoCallImtermedaiteBinding.benifitsRecycleView.adapter = videoAdapter
                    } else {
                        finish()
                    }
                }
            } else {
                finish()
            }
        }
    }

    override fun updateOnreceiveError(ErrCode: Int, error: String, apiurl: String) {
        videoCallViewModel.progressPM.dismiss()
        videoCallImtermedaiteBinding.videoIntermediateLayout.visibility = View.VISIBLE
        // Fallback path: every text comes from resources, so the screen still shows content when
        // the request fails.
        videoCallImtermedaiteBinding.videocallheader.text = resources.getString(R.string.video_intermediate_heading)
        videoCallImtermedaiteBinding.videocallsubtitle.text = resources.getString(R.string.video_benifits_heading)
        val mModelList = ArrayList<String>()
        mModelList.add(resources.getString(R.string.video_benifits1))
        mModelList.add(resources.getString(R.string.video_benifits2))
        mModelList.add(resources.getString(R.string.video_benifits3))
        // The literal "Privacy Settings" replaces the placeholder token in any benefit line that
        // contains it.
        val videoAdapter = VideoIntermediateAdapter(this, mModelList, "Privacy Settings")
        videoCallImtermedaiteBinding.benifitsRecycleView.layoutManager = LinearLayoutManager(this)
        videoCallImtermedaiteBinding.benifitsRecycleView.adapter = videoAdapter
        // Members of type "P" get the start-calling label and everyone else gets the upgrade
        // label. Because update reads this label, the choice here also decides where the button
        // leads.
        if (AppState.getInstance().memberType == "P") {
            videoCallImtermedaiteBinding.SubmitBtn.text = resources.getString(R.string.Start_video_calling)
        } else {
            videoCallImtermedaiteBinding.SubmitBtn.text = resources.getString(R.string.upgrade_now_to_video_call_matches)
        }
    }


    /**
     * Adapter with one row per string in mModelList. PRIVACYSETTINGS is the text put in place of
     * the placeholder token.
     */
    internal class VideoIntermediateAdapter(private val mContext: Context, private val mModelList: List<String>?,
                                            private val PRIVACYSETTINGS: String?) : RecyclerView.Adapter<VideoIntermediateAdapter.MyViewHolder>() {
        private var mListener: AdapterOnclickListener? = null

        override fun getItemCount(): Int {
            // A null list gives zero rows, so onBindViewHolder, which uses the !! operator on the
            // list, is never called in that case.
            return mModelList?.size ?: 0
        }

        fun setOnclickListener(listener: AdapterOnclickListener) {
            mListener = listener
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            if (mModelList!![position].contains("##PRIVACYSETTINGS##")) {
                // The index is found in the text before replacement, and each span runs from there
                // to the end of the replaced string, so any text after the token is linked too.
                // For example, "See ##PRIVACYSETTINGS##" with "Privacy Settings" gives index 4 and
                // a span from 4 to 20. A null PRIVACYSETTINGS is inserted as the text "null".
                val startIndex = mModelList[position].indexOf("##PRIVACYSETTINGS##")
                val modelString = mModelList[position].replace("##PRIVACYSETTINGS##", PRIVACYSETTINGS.toString())
                val privacySpan = SpannableString(modelString)
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val privacyIntent = Intent(mContext, PrivacyTab::class.java)
                        privacyIntent.putExtra("From", "VideoIntermediate")
                        mContext.startActivity(privacyIntent)
                    }
                }
                // Tapping the linked range opens PrivacyTab with From set to "VideoIntermediate",
                // started from the adapter's context.
                privacySpan.setSpan(clickSpan, startIndex, privacySpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                privacySpan.setSpan(URLSpanNoUnderline(privacySpan.toString()), startIndex, privacySpan.length, 0)
                // Colors the same linked range with the bm_orange color resource.
                privacySpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bm_orange)), startIndex, privacySpan.length, 0)
                // Without LinkMovementMethod, the TextView would not pass taps on to the
                // ClickableSpan.
                holder.benifitsText.movementMethod = LinkMovementMethod.getInstance()
                holder.benifitsText.setText(privacySpan, TextView.BufferType.SPANNABLE)
            } else {
                // Lines without the token go through fromAppHtml; lines with the token are spanned
                // as plain text and skip that step.
                holder.benifitsText.text = Constants.fromAppHtml(mModelList[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Passing attachToRoot as false leaves adding the row view to RecyclerView while still
            // using the parent's layout parameters.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.video_intermediate_item, parent, false)
            return MyViewHolder(view)
        }

        inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The TextView is looked up once for each row view and reused every time that holder
             * is bound again.
             */
            val benifitsText: TextView = view.findViewById<View>(R.id.benifitsText) as TextView
        }

    }

}
