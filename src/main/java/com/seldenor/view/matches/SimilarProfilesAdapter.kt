/*
 * Lists the similar-profile suggestions held in AppState.POST_EI_SUGGESTIONS_LIST, one
 * vh_similar_profiles row each; no list is passed to the adapter. Each bind shows the name, the
 * age-height text and either a photo or an avatar. It then sets up the action button from the
 * member type, eiExpFlag and the stored MAILTOMESSAGE preference. Taps on the name, photo or
 * button go to the SimilarProfileCallback, which setSimilarProfileCallback must supply before any
 * click. Profile taps also pass along the RecyclerView captured in onAttachedToRecyclerView.
 */
package com.seldenor.view.matches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceHelper
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.VhSimilarProfilesBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

internal class SimilarProfilesAdapter(val mContext:Context, val eiExpFlag:Int): RecyclerView.Adapter<SimilarProfilesAdapter.VhSimilarProfiles>() {

    private lateinit var mCallback : SimilarProfileCallback
    /**
     * Read once when the adapter is created, defaulting to 0. A later change to the preference is
     * only picked up by a newly built adapter.
     */
    private var mail_to_message: Int = PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) as Int
    private lateinit var mRecyclerView : RecyclerView

    override fun getItemCount(): Int {
        // A null suggestions list counts as empty, so no bind runs against it.
        return if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null) {
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size
        }
        else {
            0
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    fun setSimilarProfileCallback(callback: SimilarProfileCallback) {
        mCallback = callback
    }

    override fun onBindViewHolder(holder: VhSimilarProfiles, position: Int) {

        val similarDao = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position)
        holder.binding.tvName.text = similarDao.NAME
        // Cleared explicitly when missing, so a recycled row does not show the previous profile's
        // value.
        if (similarDao.AGEHEIGHT != null) {
            holder.binding.tvAgeHeight.text = similarDao.AGEHEIGHT
        }
        else {
            holder.binding.tvAgeHeight.text = ""
        }

        if(similarDao.PHOTOAVAILABLE=="Y")
            // Only the first photo URL is used.
            Constants.loadGlideImage(mContext, similarDao.PHOTOURL[0], holder.binding.ivProfilePic,-1,R.drawable.list_photo_bg,5)
        else {
            // Placeholder avatar of the opposite gender
            var imageRes = if (AppState.getInstance().getMemberGender() == "M")
                R.drawable.add_photo_f_75x75_avatar
            else
                R.drawable.add_photo_m_75x75_avatar
            // The corner radius comes from the _15sdp dimension, whose pixel value is truncated to
            // an Int.
            val options: BaseRequestOptions<*> = RequestOptions().transform(
                RoundedCorners(mContext.resources.getDimension(R.dimen._15sdp).toInt()))
                Glide.with(mContext).load(imageRes).apply(options as RequestOptions).into(holder.binding.ivProfilePic)
        }

        // For member type F, the button shows only when eiExpFlag is 0. Its text and enabled state
        // follow INTERESETSENT, and a value of 1 disables it.
        if (UiUtils.memberTypeMatches("F")) {
            if (eiExpFlag == 0) {
                holder.binding.tvSendInterest.visibility = View.VISIBLE
            }
            else {
                holder.binding.tvSendInterest.visibility = View.GONE
            }

            if (similarDao.INTERESETSENT == 1) {
                holder.binding.tvSendInterest.setText(R.string.interestSent)
                holder.binding.tvSendInterest.isEnabled = false
            }
            else {
                holder.binding.tvSendInterest.setText(R.string.interest)
                holder.binding.tvSendInterest.isEnabled = true
            }
        }
        else if (UiUtils.memberTypeMatches("P")) {
            holder.binding.tvSendInterest.visibility = View.VISIBLE
            if(mail_to_message == 1)
            {
                if (similarDao.INTERESETSENT == 1) {
                    holder.binding.tvSendInterest.setText(R.string.mail_to_message_text_sent)
                    holder.binding.tvSendInterest.isEnabled = false
                } else {
                    holder.binding.tvSendInterest.setText(R.string.mail_to_message_text)
                    holder.binding.tvSendInterest.isEnabled = true
                }
            }
            else
            {
                if (similarDao.INTERESETSENT == 1) {
                    holder.binding.tvSendInterest.setText(R.string.srch_basic_mail_sent)
                    holder.binding.tvSendInterest.isEnabled = false
                } else {
                    holder.binding.tvSendInterest.setText(R.string.srch_basic_mail)
                    holder.binding.tvSendInterest.isEnabled = true
                }
            }
        }

        // Reads adapterPosition at click time rather than using the bound position. It skips -1,
        // which means the row has no position (for example, while it is being removed), so the
        // callback gets a current index.
        holder.binding.tvName.setOnClickListener {
            if (holder.adapterPosition > -1)
                mCallback.onSimilarProfileClick(it, mRecyclerView, holder.adapterPosition)
        }

        holder.binding.ivProfilePic.setOnClickListener {
            if (holder.adapterPosition > -1)
                 mCallback.onSimilarProfileClick(it, mRecyclerView, holder.adapterPosition)
        }

        holder.binding.tvSendInterest.setOnClickListener {
            if (holder.adapterPosition > -1)
                mCallback.onSimilarProfileActionClick(it, holder.binding.root, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhSimilarProfiles {

        val binding = DataBindingUtil.inflate<VhSimilarProfilesBinding>(
            LayoutInflater.from(parent.context),
            R.layout.vh_similar_profiles,
            parent,
            false
        )

        return VhSimilarProfiles(binding)

    }

    /**
     * parentView is the row's root view for action clicks and the RecyclerView for profile clicks;
     * position indexes into POST_EI_SUGGESTIONS_LIST.
     */
    interface SimilarProfileCallback {
        fun onSimilarProfileActionClick(view: View, parentView: View?, position: Int)
        fun onSimilarProfileClick(view: View, parentView: View?, position: Int)
    }

    class VhSimilarProfiles(val binding: VhSimilarProfilesBinding) : RecyclerView.ViewHolder(binding.root)
    
    
}
