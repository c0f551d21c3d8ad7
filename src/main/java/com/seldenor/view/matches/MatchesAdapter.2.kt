package com.seldenor.view.matches

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.ViewUtil
import app.prefs.PreferenceHelper
import app.text.UiUtils

class MatchesAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SimilarProfilesAdapter.SimilarProfileCallback {

    private lateinit var mViewUtil: ViewUtil
    var mActivity: Activity? = null
    lateinit var mMatchesList: ArrayList<MatchesListDAO>
    private var mail_to_message = 0
    private var mApiRequestType = 0
    private var likeTxtMargin = 0
    private var similarActionIndex = 0

    /**
     * Holds the generated binding so the row views are reached without lookups.
     */
    class VhMatchesList(val binding: VhMatchesListBinding) : RecyclerView.ViewHolder(binding.root)

    // Binds one matches row: name, details, tags, photo, actions and the similar profiles strip.
    private fun bindMatchesValues(matchesHolder: VhMatchesList, position: Int, rvViewType: Int) {
        val profile = mMatchesList[position].profile
        /**
         * Match-of-the-day rows show their container and bottom line and never the divider.
         */
        if (rvViewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            matchesHolder.binding.lvMODContainer.visibility = View.VISIBLE
            matchesHolder.binding.modBottomLine.visibility = View.VISIBLE
            matchesHolder.binding.matchDivider.visibility = View.GONE
        } else {
            matchesHolder.binding.lvMODContainer.visibility = View.GONE
            matchesHolder.binding.modBottomLine.visibility = View.GONE
            // A row followed by a match-of-the-day row hides its own divider, because that row
            // draws its own bottom line; the size check keeps the last row from indexing past the
            // end.
            if (mMatchesList.size > position + 1 && mMatchesList[position + 1].viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
                matchesHolder.binding.matchDivider.visibility = View.GONE
            } else {
                matchesHolder.binding.matchDivider.visibility = View.VISIBLE
            }
        }
        val profileValues = profile
        matchesHolder.binding.lvTxtProfName.text = profileValues.NAME

        /**
         * No else branch hides the timestamp. A recycled row whose new profile has no activity
         * date keeps the visibility and text from before.
         */
        if (null != profileValues.ACTIVITYDATE && profileValues.ACTIVITYDATE != "") {
            matchesHolder.binding.lvTxtTimeStamp.visibility = View.VISIBLE

            matchesHolder.binding.lvTxtTimeStamp.text = profileValues.ACTIVITYDATE
        }

        matchesHolder.binding.lvTxtProfDetails.text = Constants.fromAppHtml(
            ConstantsNew.searchBasicView(
                profileValues,
                mActivity
            )
        )
        if (null != profileValues.ADDEDBADGECOUNT) {
            // The badge shows only for a non-blank count other than "0". Exactly "1" gets the
            // single-verified icon, and any other value such as "3" gets the multiple icon.
            if (null != profileValues.ADDEDBADGECOUNT && profileValues.ADDEDBADGECOUNT.trim { it <= ' ' } != "" && profileValues.ADDEDBADGECOUNT != "0") {
                matchesHolder.binding.lvTxtVerifyTag.visibility = View.VISIBLE
                if (profileValues.ADDEDBADGECOUNT == "1") {
                    matchesHolder.binding.lvTxtVerifyTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_tag_verified,
                        0,
                        0,
                        0
                    )
                } else {
                    matchesHolder.binding.lvTxtVerifyTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_tag_muliple_verified,
                        0,
                        0,
                        0
                    )
                }
            } else {
                matchesHolder.binding.lvTxtVerifyTag.visibility = View.GONE
            }
        } else {
            matchesHolder.binding.lvTxtVerifyTag.visibility = View.GONE
        }

        /**
         * Highlight type 1 gets the highlighted background. Anything else sets resource 0, which
         * clears a background left from a recycled row.
         */
        if (profileValues.PROFILEHIGHLIGHTTYPE == 1) {
            matchesHolder.binding.root.setBackgroundResource(R.drawable.lv_profile_highlight_bg)
        } else {
            matchesHolder.binding.root.setBackgroundResource(0)
        }

        /**
         * All tag views are reset first so that only the branch taken below decides what shows.
         * Horoscope tags are used only for horoscope matches with a non-blank, non-"0" percent.
         * Otherwise at most one tag is shown, in the order premium, then mutual, then recently
         * joined.
         */
        matchesHolder.binding.lvTxtPremiumTag.visibility = View.GONE
        matchesHolder.binding.lvTxtMutualTag.visibility = View.GONE
        matchesHolder.binding.lvTxtRecentJoinedTag.visibility = View.GONE
        matchesHolder.binding.lvTxtHoroPercent.visibility = View.GONE
        matchesHolder.binding.lvTxtHoroTag.visibility = View.GONE

        /**
         * For example, a HOROPERCENT of "78" is shown as "78%". A blank or whitespace-only value
         * falls through to the other tags.
         */
        if (mApiRequestType == RequestTypeNew.NODE_HORO_MATCHES && profileValues.HOROPERCENT != null && profileValues.HOROPERCENT != "0" && profileValues.HOROPERCENT.trim { it <= ' ' }
                .length > 0) {
            matchesHolder.binding.lvTxtHoroPercent.visibility = View.VISIBLE
            matchesHolder.binding.lvTxtHoroTag.visibility = View.VISIBLE
            matchesHolder.binding.lvTxtHoroPercent.text = profileValues.HOROPERCENT + "%"
        } else {
            var isPremium = false
            // Mutual match lists never show the premium tag. isPremium stays false there, so the
            // mutual or recently joined tag can still appear.
            if (mApiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES) {
                matchesHolder.binding.lvTxtPremiumTag.visibility = View.GONE
            } else if (profileValues.HIGHLIGHTTYPE != null && (profileValues.HIGHLIGHTTYPE.equals("CPM", ignoreCase = true) || profileValues.HIGHLIGHTTYPE.equals("C", ignoreCase = true) || profileValues.HIGHLIGHTTYPE.equals("CS", ignoreCase = true) || profileValues.HIGHLIGHTTYPE.equals("CP", ignoreCase = true) || profileValues.HIGHLIGHTTYPE.equals(
                    "CA",
                    ignoreCase = true
                ))
            ) {
                matchesHolder.binding.lvTxtPremiumTag.visibility = View.VISIBLE
                if (profileValues.NRITAG == 1) {
                    matchesHolder.binding.lvTxtPremiumTag.text =
                        mActivity!!.getString(R.string.prem_mem_nri)
                } else {
                    matchesHolder.binding.lvTxtPremiumTag.text =
                        mActivity!!.getString(R.string.prem_mem)
                }
                isPremium = true
            } else if (profileValues.HIGHLIGHTTYPE != null && profileValues.HIGHLIGHTTYPE.equals(
                    "AM",
                    ignoreCase = true
                )
            ) {
                matchesHolder.binding.lvTxtPremiumTag.visibility = View.VISIBLE
                if (profileValues.NRITAG == 1) {
                    matchesHolder.binding.lvTxtPremiumTag.text =
                        mActivity!!.getString(R.string.assisted_mem_nri)
                } else {
                    matchesHolder.binding.lvTxtPremiumTag.text =
                        mActivity!!.getString(R.string.assisted_mem)
                }
                isPremium = true
            } else {
                matchesHolder.binding.lvTxtPremiumTag.visibility = View.GONE
            }
            var isMutual = false
            if (!isPremium && profileValues.MUTUAL != null && profileValues.MUTUAL.equals(
                    "Y",
                    ignoreCase = true
                )
            ) {
                matchesHolder.binding.lvTxtMutualTag.visibility = View.VISIBLE
                isMutual = true
            } else {
                matchesHolder.binding.lvTxtMutualTag.visibility = View.GONE
            }

            if (!isPremium && !isMutual && profileValues.RECENTLYJOINED != null && profileValues.RECENTLYJOINED == "1"
            ) {
                matchesHolder.binding.lvTxtRecentJoinedTag.visibility = View.VISIBLE
            } else {
                matchesHolder.binding.lvTxtRecentJoinedTag.visibility = View.GONE
            }
        }

        mViewUtil.setMemberPhoto(
            profileValues,
            matchesHolder.binding.lvImgProfPic,
            matchesHolder.binding.lvTxtBlur,
            matchesHolder.binding.lvTxtRequestPhoto,
            matchesHolder.binding.lvImgReload
        )

        /**
         * Request states 1 and 3 both mean a request was already sent. Any other value offers to
         * send one.
         */
        if (profileValues.PHOTOREQUESTSENT == 1 || profileValues.PHOTOREQUESTSENT == 3) {
            matchesHolder.binding.lvTxtRequestPhoto.text =
                mActivity!!.resources.getString(R.string.sent_request_vp)
        } else {
            val him_her = if (AppState.getInstance().memberGender.equals(
                    "M",
                    ignoreCase = true
                )
            ) "Her" else "Him"
            matchesHolder.binding.lvTxtRequestPhoto.text = String.format(
                mActivity!!.resources.getString(R.string.lv_request_to_add_photo),
                him_her
            )
        }

        /**
         * The count shows only for a non-blank value. Null or whitespace hides it.
         */
        if (null != profileValues.PHOTOCOUNT) {
            if (null == profileValues.PHOTOCOUNT || profileValues.PHOTOCOUNT.trim() == "") {
                matchesHolder.binding.lvTxtPhotoCount.visibility = View.GONE
            } else {
                matchesHolder.binding.lvTxtPhotoCount.visibility = View.VISIBLE
                matchesHolder.binding.lvTxtPhotoCount.text = profileValues.PHOTOCOUNT
            }
        } else {
            matchesHolder.binding.lvTxtPhotoCount.visibility = View.GONE
        }

        if (null != profileValues.ONLINESTATUS && profileValues.ONLINESTATUS.equals(
                "Y",
                ignoreCase = true
            )
        ) {
            matchesHolder.binding.lvImgChat.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.bm_green
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            matchesHolder.binding.lvImgChat.setColorFilter(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.chat_offline
                ), PorterDuff.Mode.SRC_IN
            )
        }

        /**
         * The shortlist label and icon follow PROFILESHORTLISTED exactly "Y" in any case.
         */
        if (profileValues.PROFILESHORTLISTED.equals("Y", ignoreCase = true)) {
            matchesHolder.binding.lvTxtShortlist.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.lv_shortlisted,
                0,
                0,
                0
            )
            matchesHolder.binding.lvTxtShortlist.text =
                mActivity!!.getString(R.string.srch_basic_shortlisted)
        } else {
            matchesHolder.binding.lvTxtShortlist.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.lv_shortlist,
                0,
                0,
                0
            )
            matchesHolder.binding.lvTxtShortlist.text =
                mActivity!!.getString(R.string.srch_basic_shortlist)
        }

        /**
         * Every action view starts hidden, and the EIPMDET branch below shows only the ones that
         * apply. This stops a recycled row from keeping buttons from another profile.
         */
        matchesHolder.binding.lvTxtAction.visibility = View.GONE
        matchesHolder.binding.lvTxtActionCompleted.visibility = View.GONE
        matchesHolder.binding.cnslActionCompleted.visibility = View.GONE

        matchesHolder.binding.lvTxtLike.visibility = View.GONE
        matchesHolder.binding.llAction.visibility = View.GONE
        matchesHolder.binding.lvImgSendEI.visibility = View.GONE
        matchesHolder.binding.lvImgSkip.visibility = View.GONE
        matchesHolder.binding.lvImgPaidSkip.visibility = View.GONE

        // Clear the listeners left from an earlier bind of this row
        matchesHolder.binding.lvImgSendEI.setOnClickListener(null)
        matchesHolder.binding.lvImgSkip.setOnClickListener(null)
        matchesHolder.binding.lvImgPaidSkip.setOnClickListener(null)
        matchesHolder.binding.lvImgMsgPromo.setOnClickListener(null)
        matchesHolder.binding.lvImgCallPromo.setOnClickListener(null)
        /**
         * With chat disabled the shortlist text gets a larger start padding in place of the hidden
         * chat icon. No branch puts back the old padding when a later profile has chat enabled.
         */
        if (profileValues.CHATENABLEFLAG == 0) {
            matchesHolder.binding.lvImgChat.visibility = View.GONE
            matchesHolder.binding.chatDivider.visibility = View.GONE
            // The null check protects the dimension lookups. Other parts of this method use
            // mActivity with !! and assume it is set.
            if (mActivity != null) {

                val start = mActivity!!.applicationContext.resources.getDimension(R.dimen._17sdp)
                    .toInt()
                val other = mActivity!!.applicationContext.resources.getDimension(R.dimen._5sdp)
                    .toInt()
                matchesHolder.binding.lvTxtShortlist.setPadding(start, other, other, other)
            }
        } else {
            matchesHolder.binding.lvImgChat.visibility = View.VISIBLE
            matchesHolder.binding.chatDivider.visibility = View.VISIBLE
        }
        /**
         * EIPMDET picks the action area. Values 2, 3, 5 and 6 show a completed-action state. Any
         * other value falls to the like, skip or mail actions, chosen by EIPMDET and member type.
         */
        when (profileValues.EIPMDET) {
            2 -> {
                // When EIEXPFLAG is 1, a sent interest shows the promo container. Its message and
                // call buttons open the photo only if the check below passes, and otherwise just
                // clear the photo's colour filter.
                if (profileValues.EIEXPFLAG == 1) {
                    matchesHolder.binding.cnslActionCompleted.visibility = View.VISIBLE
                    matchesHolder.binding.lvImgMsgPromo.setOnClickListener {
                        // The position is read at click time, not captured at bind time, so the
                        // listener follows the row if items are inserted or removed above it
                        // without a rebind.
                        val rowData = mMatchesList[matchesHolder.adapterPosition].profile
                        if (ConstantsNew.isWemImageAlreadyExist(
                                rowData.PHOTOPROTECTEDFLAG,
                                rowData.PRIVACY,
                                rowData.PHOTOWEBPATH,
                                AppState.getInstance().memberType,
                                AppState.getInstance().memberGender.equals(
                                    "F",
                                    ignoreCase = true
                                ),
                                0,
                                rowData.CONTACTSTATUS,
                                mActivity,
                                matchesHolder.binding.lvImgProfPic
                            )
                        ) {
                            matchesHolder.binding.lvImgProfPic.callOnClick()
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                matchesHolder.binding.lvImgProfPic.clearColorFilter()
                            }
                        } else {
                            matchesHolder.binding.lvImgProfPic.colorFilter = null
                            matchesHolder.binding.lvImgProfPic.clearColorFilter()
                        }
                    }

                    matchesHolder.binding.lvImgCallPromo.setOnClickListener {
                        val rowData = mMatchesList[matchesHolder.adapterPosition].profile
                        if (ConstantsNew.isWemImageAlreadyExist(
                                rowData.PHOTOPROTECTEDFLAG,
                                rowData.PRIVACY,
                                rowData.PHOTOWEBPATH,
                                AppState.getInstance().memberType,
                                AppState.getInstance().memberGender.equals(
                                    "F",
                                    ignoreCase = true
                                ),
                                0,
                                rowData.CONTACTSTATUS,
                                mActivity,
                                matchesHolder.binding.lvImgProfPic
                            )
                        ) {
                            matchesHolder.binding.lvImgProfPic.callOnClick()
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                matchesHolder.binding.lvImgProfPic.clearColorFilter()
                            }
                        } else {
                            matchesHolder.binding.lvImgProfPic.colorFilter = null
                            matchesHolder.binding.lvImgProfPic.clearColorFilter()
                        }
                    }

                } else {
                    matchesHolder.binding.lvTxtActionCompleted.visibility = View.VISIBLE
                    matchesHolder.binding.lvTxtActionCompleted.text =
                        mActivity?.getString(R.string.lv_interest_sent)
                }
            }
            3 -> {
                matchesHolder.binding.lvTxtActionCompleted.visibility = View.VISIBLE
                matchesHolder.binding.lvTxtActionCompleted.text =
                    mActivity?.getString(R.string.lv_interest_received)
            }
            5 -> {
                matchesHolder.binding.lvTxtActionCompleted.visibility = View.VISIBLE
                // mail_to_message picks between the message wording and the mail wording for both
                // sent and received states.
                if (mail_to_message == 1) {
                    matchesHolder.binding.lvTxtActionCompleted.text = mActivity
                        ?.getString(R.string.mail_to_message_text_sent)
                } else {
                    matchesHolder.binding.lvTxtActionCompleted.text = mActivity
                        ?.getString(R.string.srch_basic_mail_sent)
                }
            }
            6 -> {
                matchesHolder.binding.lvTxtActionCompleted.visibility = View.VISIBLE
                if (mail_to_message == 1) {
                    matchesHolder.binding.lvTxtActionCompleted.text = mActivity
                        ?.getString(R.string.lv_msg_received)
                } else {
                    matchesHolder.binding.lvTxtActionCompleted.text = mActivity
                        ?.getString(R.string.lv_mail_received)
                }
            }


            else -> {

                // A member type of "F", or EIPMDET of 1, takes the like path. A "P" member type
                // reaches the mail path only when this first test fails.
                if (profileValues.EIPMDET == 1 || AppState.getInstance().memberType.equals(
                        "F",
                        ignoreCase = true
                    )
                ) {
                    // Like and skip only when the list view flag is on and the member is not paid
                    if (UiUtils.getRequiredValue(
                            0,
                            PreferenceHelper(),
                            "LISTVIEWFLAG",
                            "null cannot be cast to non-null type kotlin.Int"
                        ) as Int == 1 && !AppState.getInstance().memberType.equals(
                            "P",
                            ignoreCase = true
                        )
                    ) {
                        matchesHolder.binding.lvTxtLike.visibility = View.VISIBLE
                        matchesHolder.binding.lvImgSendEI.visibility = View.VISIBLE
                        // Skip is hidden for viewed-matches lists and viewed-me lists, and also
                        // when the current request type equals 1301.
                        if (!ConstantsNew.isViewedMatchesApi(mApiRequestType) && mApiRequestType != RequestTypeNew.NODE_VIEWED_ME_MATCHES)
                            matchesHolder.binding.lvImgSkip.visibility = if (Constants.CurrentReqType == 1301) View.GONE else View.VISIBLE
                        else
                            matchesHolder.binding.lvImgSkip.visibility = View.GONE
                        if (null != profileValues.LIKELABEL && profileValues.LIKELABEL.trim() != "") {
                            // When EIEXPFLAG is 1 the server-provided label is used and its start
                            // margin is removed. Otherwise the gendered text is used with the
                            // stored likeTxtMargin. The margin is set in both branches so a
                            // recycled row does not keep the other branch's margin.
                            if (profileValues.EIEXPFLAG == 1) {
                                matchesHolder.binding.lvTxtLike.text = profileValues.LIKELABEL
                                val params =
                                    matchesHolder.binding.lvTxtLike.layoutParams as ConstraintLayout.LayoutParams
                                params.marginStart = 0
                                matchesHolder.binding.lvTxtLike.layoutParams = params
                            } else {
                                // A male member sees "like her" and anyone else sees "like him".
                                // The same rule picks "Her" or "Him" for the photo request text.
                                if (AppState.getInstance().memberGender.equals(
                                        "M",
                                        ignoreCase = true
                                    )
                                ) {
                                    matchesHolder.binding.lvTxtLike.text =
                                        mActivity!!.resources.getString(
                                            R.string.like_her
                                        )
                                } else {
                                    matchesHolder.binding.lvTxtLike.text =
                                        mActivity!!.resources.getString(
                                            R.string.like_him
                                        )
                                }
                                val params =
                                    matchesHolder.binding.lvTxtLike.layoutParams as ConstraintLayout.LayoutParams
                                params.marginStart = likeTxtMargin
                                matchesHolder.binding.lvTxtLike.layoutParams = params
                            }
                        } else if (AppState.getInstance().memberGender.equals(
                                "M",
                                ignoreCase = true
                            )
                        ) {
                            matchesHolder.binding.lvTxtLike.text =
                                mActivity!!.resources.getString(
                                    R.string.like_her
                                )
                        } else {
                            matchesHolder.binding.lvTxtLike.text =
                                mActivity!!.resources.getString(
                                    R.string.like_him
                                )
                        }
                        matchesHolder.binding.lvImgSendEI.setOnClickListener {
                            // rowPosition is taken once so that every field passed below comes
                            // from the same list entry, even if the adapter position changes
                            // during the call.
                            val rowPosition = matchesHolder.adapterPosition
                            val rowData = mMatchesList[rowPosition].profile
                            ConstantsNew.sendInterest(
                                mActivity,
                                mApiRequestType,
                                rowData.PROFILEID,
                                mMatchesList[rowPosition].POSITION,
                                rowPosition,
                                rowData.PROFILEHIGHLIGHTTYPE,
                                mViewUtil.mRequestCallback,
                                true,
                                mMatchesList[rowPosition].reqThumbCall,
                                mMatchesList[rowPosition].PROFILEIOTARRVAL,
                                mMatchesList[rowPosition].BANNERCONTAINER,
                                "",
                                "",
                                rowPosition,
                                mMatchesList[rowPosition].apptype
                            )
                        }
                        matchesHolder.binding.lvImgSkip.setOnClickListener {
                            val rowPosition = matchesHolder.adapterPosition
                            mViewUtil.skipProfile(
                                mMatchesList[rowPosition].profile,
                                rowPosition,
                                false,
                                mActivity,
                                mMatchesList[rowPosition].THUMBNAILINDEX
                            )
                        }
                    }
                } else if (profileValues.EIPMDET == 4 || AppState.getInstance().memberType.equals(
                        "P",
                        ignoreCase = true
                    )
                ) {
                    matchesHolder.binding.llAction.visibility = View.VISIBLE
                    matchesHolder.binding.lvTxtAction.visibility = View.VISIBLE
                    // Paid skip follows the same hiding rule as the free skip above.
                    if (ConstantsNew.isViewedMatchesApi(mApiRequestType) || mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || Constants.CurrentReqType == 1301)
                        matchesHolder.binding.lvImgPaidSkip.visibility = View.GONE
                    else
                        matchesHolder.binding.lvImgPaidSkip.visibility = View.VISIBLE
                    if (mail_to_message == 1) {
                        matchesHolder.binding.lvTxtAction.setText(R.string.mail_to_message_text)
                    } else {
                        matchesHolder.binding.lvTxtAction.setText(R.string.srch_basic_mail)
                    }
                    matchesHolder.binding.lvTxtAction.setOnClickListener { v ->
                        val rowPosition = matchesHolder.adapterPosition
                        ConstantsNew.sendMail(
                            mActivity,
                            mApiRequestType,
                            matchesHolder.binding.lvImgProfPic,
                            mMatchesList[rowPosition].profile.PROFILEID,
                            mMatchesList[rowPosition].POSITION,
                            rowPosition,
                            mViewUtil.mRequestCallback,
                            mMatchesList[rowPosition].reqThumbCall,
                            mMatchesList[rowPosition].PROFILEIOTARRVAL,
                            mMatchesList[rowPosition].BANNERCONTAINER,
                            mMatchesList[rowPosition].thumbnailId
                        )
                    }
                    // The icon and the text open the same mail flow with identical arguments.
                    matchesHolder.binding.ivActionIcon.setOnClickListener { v ->
                        val rowPosition = matchesHolder.adapterPosition
                        ConstantsNew.sendMail(
                            mActivity,
                            mApiRequestType,
                            matchesHolder.binding.lvImgProfPic,
                            mMatchesList[rowPosition].profile.PROFILEID,
                            mMatchesList[rowPosition].POSITION,
                            rowPosition,
                            mViewUtil.mRequestCallback,
                            mMatchesList[rowPosition].reqThumbCall,
                            mMatchesList[rowPosition].PROFILEIOTARRVAL,
                            mMatchesList[rowPosition].BANNERCONTAINER,
                            mMatchesList[rowPosition].thumbnailId
                        )
                    }
                    matchesHolder.binding.lvImgPaidSkip.setOnClickListener {
                        val rowPosition = matchesHolder.adapterPosition
                        mViewUtil.skipProfile(
                            mMatchesList[rowPosition].profile,
                            rowPosition,
                            false,
                            mActivity,
                            mMatchesList[rowPosition].THUMBNAILINDEX
                        )
                    }
                }
            }
        }
        /**
         * The photo and the details area both open the profile screen for a result with
         * Constants.LAYOUTACTIVITY. The photo bundle also carries the photo-protect, privacy and
         * profile id extras.
         */
        matchesHolder.binding.lvImgProfPic.setOnClickListener { v ->
            val rowPosition = matchesHolder.adapterPosition
            val bandelLayoutAction = Bundle()
            bandelLayoutAction.putString(
                BundleConstants.LV_PHOTO_PROTECT,
                mMatchesList[rowPosition].photo_protected
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_PRIVACY,
                mMatchesList[rowPosition].privacy
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_PHOTO_WEB_PATH,
                mMatchesList[rowPosition].photo_web_path
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_HOROSCOPE_STATUS,
                mMatchesList[rowPosition].HOROSCOPE_STATUS
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_PRIVACY_STATUS,
                mMatchesList[rowPosition].PRIVACY_STATUS
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_PHOTO_PROTECTED_FLAG,
                mMatchesList[rowPosition].PHOTO_PROTECTED_FLAG
            )
            bandelLayoutAction.putSerializable(BundleConstants.PROFILE, mMatchesList[rowPosition].profile)
            bandelLayoutAction.putInt(BundleConstants.TAG, rowPosition)
            bandelLayoutAction.putInt(BundleConstants.MATCH_REQ_TYPE, mApiRequestType)
            val intent = Intent(mActivity, SearchActivity::class.java)
            intent.action = BundleConstants.LAYOUT_ACTION
            bandelLayoutAction.putInt(
                BundleConstants.LAYOUT_CUR_REQTYPE,
                Constants.CurrentReqType
            )
            bandelLayoutAction.putParcelable(
                BundleConstants.LAYOUT_WLC_BUNDLE,
                mMatchesList[rowPosition].wlc_data
            )
            bandelLayoutAction.putInt(BundleConstants.APPTYPE, mMatchesList[rowPosition].apptype)
            bandelLayoutAction.putString(
                BundleConstants.PROFILE_HIGHLIGHTTYPE,
                mMatchesList[rowPosition].PROFILE_HIGHLIGHTTYPE
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_PROFILEID,
                mMatchesList[rowPosition].profile.PROFILEID
            )
            bandelLayoutAction.putInt(
                BundleConstants.FROM_WHICH_FRAGMENT,
                BundleConstants.FRAGMENT_SEARCH
            )
            // The similar-profile extras are added only when THUMBNAILINDEX is present.
            if (null != mMatchesList[rowPosition].THUMBNAILINDEX) {
                bandelLayoutAction.putString(
                    BundleConstants.THUMBNAILINDEX,
                    mMatchesList[rowPosition].THUMBNAILINDEX
                )
                bandelLayoutAction.putString(
                    BundleConstants.SIMILARPROFILE,
                    mMatchesList[rowPosition].SIMILARPROFILE
                )
                bandelLayoutAction.putString(
                    BundleConstants.RELAXATIONATTR,
                    mMatchesList[rowPosition].RELAXATIONATTR
                )
                bandelLayoutAction.putString(
                    BundleConstants.SIMILARCRITERIA,
                    mMatchesList[rowPosition].SIMILARCRITERIA
                )
            }
            // The fit-match emoji and total extras are sent only for FIT_MATCH requests.
            if (mApiRequestType == RequestTypeNew.FIT_MATCH) {
                bandelLayoutAction.putString(
                    BundleConstants.EMOJIMOUSEOVER,
                    mMatchesList[rowPosition].EMOJIMOUSEOVER
                )
                bandelLayoutAction.putString(
                    BundleConstants.EMOJICAPTION,
                    mMatchesList[rowPosition].EMOJICAPTION
                )
                bandelLayoutAction.putString(
                    BundleConstants.TOTALVALUE,
                    mMatchesList[rowPosition].TOTALVALUE
                )
            }

            intent.putExtras(bandelLayoutAction)
            // The colour filter is cleared before the new screen opens, so the thumbnail does not
            // stay tinted on return.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    matchesHolder.binding.lvImgProfPic.clearColorFilter()
                }
            } else {
                matchesHolder.binding.lvImgProfPic.colorFilter = null
                matchesHolder.binding.lvImgProfPic.clearColorFilter()
            }
            mActivity!!.startActivityForResult(intent, Constants.LAYOUTACTIVITY)
        }

        /**
         * The title is formatted with the profile's name.
         */
        if (mMatchesList[position].showSimilarProfile) {
            matchesHolder.binding.cnslSimilarView.visibility = View.VISIBLE
            matchesHolder.binding.rvSimilarProfiles.visibility = View.VISIBLE
            matchesHolder.binding.tvSimilarTitle.visibility = View.VISIBLE
            matchesHolder.binding.tvSimilarTitle.text = mActivity?.resources?.getString(
                R.string.lv_profiles_similar,
                profile.NAME
            )
            val lm = LinearLayoutManager(
                mActivity?.applicationContext,
                RecyclerView.HORIZONTAL,
                false
            )
            matchesHolder.binding.rvSimilarProfiles.layoutManager = lm
            // A new horizontal adapter and layout manager are created on every bind of a row that
            // shows similar profiles. This adapter registers itself as the callback.
            val similarProfilesAdapter = SimilarProfilesAdapter(
                matchesHolder.binding.root.context,
                profile.EIEXPFLAG
            )
            similarProfilesAdapter.setSimilarProfileCallback(this)
            matchesHolder.binding.rvSimilarProfiles.adapter = similarProfilesAdapter
            try {
                // Only an index above zero that is still inside the suggestions list is passed on;
                // zero is left alone. Any exception here resets similarActionIndex to 0 so the
                // next bind does not repeat the failing value.
                if (similarActionIndex > 0 && AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > similarActionIndex) {
                    matchesHolder.binding.rvSimilarProfiles.scrollToPosition(
                        similarActionIndex
                    )
                }
                // The progress bar stays visible while the shared suggestions list is null or
                // empty, and is hidden once it holds at least one entry.
                if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST == null || AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size == 0) {
                    matchesHolder.binding.pbSimilarProfiles.visibility = View.VISIBLE
                } else {
                    matchesHolder.binding.pbSimilarProfiles.visibility = View.GONE
                }
            } catch (e: Exception) {
                similarActionIndex = 0
                e.printStackTrace()
            }
        } else {
            matchesHolder.binding.cnslSimilarView.visibility = View.GONE
            matchesHolder.binding.rvSimilarProfiles.visibility = View.GONE
            matchesHolder.binding.tvSimilarTitle.visibility = View.GONE
        }


        /**
         * An empty listener replaces the previous profile's chat listener on recycled rows.
         */
        matchesHolder.binding.lvImgChat.setOnClickListener { }
        matchesHolder.binding.lvTxtShortlist.setOnClickListener { v ->
            val rowPosition = matchesHolder.adapterPosition
            ConstantsNew.shortlistProfile(
                mActivity,
                mMatchesList[rowPosition].profile.PROFILEID,
                mMatchesList[rowPosition].POSITION,
                rowPosition,
                mViewUtil.mRequestCallback,
                mMatchesList[rowPosition].reqThumbCall,
                mMatchesList[rowPosition].profile.PROFILEHIGHLIGHTTYPE,
                mMatchesList[rowPosition].BANNERCONTAINER,
                "",
                mMatchesList[rowPosition].thumbnailId,
                mMatchesList[rowPosition].BANNERCONTAINER,
                mApiRequestType,
                0,
                false,
                rowPosition,
                mMatchesList[rowPosition].apptype
            )
        }
        matchesHolder.binding.cnslProfileDetails.setOnClickListener { v ->
            val rowPosition = matchesHolder.adapterPosition
            val bandelLayoutAction = Bundle()
            bandelLayoutAction.putString(
                BundleConstants.LV_PHOTO_WEB_PATH,
                mMatchesList[rowPosition].photo_web_path
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_HOROSCOPE_STATUS,
                mMatchesList[rowPosition].HOROSCOPE_STATUS
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_PRIVACY_STATUS,
                mMatchesList[rowPosition].PRIVACY_STATUS
            )
            bandelLayoutAction.putString(
                BundleConstants.LV_PHOTO_PROTECTED_FLAG,
                mMatchesList[rowPosition].PHOTO_PROTECTED_FLAG
            )
            bandelLayoutAction.putSerializable(BundleConstants.PROFILE, mMatchesList[rowPosition].profile)
            bandelLayoutAction.putInt(BundleConstants.TAG, rowPosition)
            bandelLayoutAction.putInt(BundleConstants.MATCH_REQ_TYPE, mApiRequestType)
            val intent = Intent(mActivity, SearchActivity::class.java)
            intent.action = BundleConstants.LAYOUT_ACTION
            bandelLayoutAction.putInt(
                BundleConstants.LAYOUT_CUR_REQTYPE,
                Constants.CurrentReqType
            )
            bandelLayoutAction.putParcelable(
                BundleConstants.LAYOUT_WLC_BUNDLE,
                mMatchesList[rowPosition].wlc_data
            )
            bandelLayoutAction.putInt(BundleConstants.APPTYPE, mMatchesList[rowPosition].apptype)
            // Concatenating with "" turns a null highlight type into the text "null" rather than
            // passing null.
            bandelLayoutAction.putString(
                BundleConstants.PROFILE_HIGHLIGHTTYPE,
                "" + mMatchesList[rowPosition].PROFILE_HIGHLIGHTTYPE
            )
            if (null != mMatchesList[rowPosition].THUMBNAILINDEX) {
                bandelLayoutAction.putString(
                    BundleConstants.THUMBNAILINDEX,
                    mMatchesList[rowPosition].THUMBNAILINDEX
                )
                bandelLayoutAction.putString(
                    BundleConstants.SIMILARPROFILE,
                    mMatchesList[rowPosition].SIMILARPROFILE
                )
                bandelLayoutAction.putString(
                    BundleConstants.RELAXATIONATTR,
                    mMatchesList[rowPosition].RELAXATIONATTR
                )
                bandelLayoutAction.putString(
                    BundleConstants.SIMILARCRITERIA,
                    mMatchesList[rowPosition].SIMILARCRITERIA
                )
            }
            if (mApiRequestType == RequestTypeNew.FIT_MATCH) {
                bandelLayoutAction.putString(
                    BundleConstants.EMOJIMOUSEOVER,
                    mMatchesList[rowPosition].EMOJIMOUSEOVER
                )
                bandelLayoutAction.putString(
                    BundleConstants.EMOJICAPTION,
                    mMatchesList[rowPosition].EMOJICAPTION
                )
                bandelLayoutAction.putString(
                    BundleConstants.TOTALVALUE,
                    mMatchesList[rowPosition].TOTALVALUE
                )
            }

            intent.putExtras(bandelLayoutAction)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    matchesHolder.binding.lvImgProfPic.clearColorFilter()
                }
            } else {
                matchesHolder.binding.lvImgProfPic.colorFilter = null
                matchesHolder.binding.lvImgProfPic.clearColorFilter()
            }
            mActivity!!.startActivityForResult(intent, Constants.LAYOUTACTIVITY)
        }
    }
}
