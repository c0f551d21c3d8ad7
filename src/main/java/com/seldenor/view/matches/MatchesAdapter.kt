package com.seldenor.view.matches

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.RowAllMatchesViewBinding
import com.seldenor.databinding.VhMatchesFooterBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.ViewUtil
import com.seldenor.view.contactfilters.ContactFilterNew
import app.prefs.PreferenceHelper

/**
 * The adapter mixes match rows, footer, banners and end-of-list rows in one list keyed by view
 * type. It also receives similar-profile callbacks from a nested adapter.
 * Abstract for now: its view-holder creation and binding (onCreateViewHolder, onBindViewHolder,
 * getItemCount and the similar-profile callbacks) are in the version files MatchesAdapter.2-8,
 * which come in with MatchesFragment (they need it, SearchActivity, PaymentPromoIntermediatePage,
 * PPAwareness and BundleConstants); until then only the view types and row binders here are used.
 */
abstract class MatchesAdapter() : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback
{
    interface MatchesItemClickListener
    {
        fun onItemClick(view: View, recyclerView: View, position: Int)
        fun onListActionClick(view: View, recyclerView: View, position: Int)
        fun onSimilarProfileActionClick(view: View, recyclerView: View, position: Int)
        fun onSimilarProfileClick(view: View, recyclerView: View, position: Int)
        fun acceptPromo(promoType:String, promoSlot: String, position: Int)
    }

    inner class VhEndOfMatches(val binding: RowAllMatchesViewBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FemaleSafetyBanner(val binding : FemaleSafetyBannerLayoutBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    private lateinit var mItemClickListener: MatchesItemClickListener
    private lateinit var mRecyclerView: RecyclerView
    private var promo_25: Boolean = false
    private var promo_25_rand: Int = 0
    var promo_25slot: String? = null
    var retailPromoBanner_flag: Boolean = false
    var similarActionIndex: Int = 0
    var source: Int = 0
    var viewedMatchesCount: Int = 0
    var weddingPromoBanner_flag: Boolean = false
    var yetToViewMatchesCount: Int = 0
    private var membertype: String = ""
    var mActivity: Activity? = null
    private var mApiRequestType: Int = 0
    var mMatchesList: ArrayList<MatchesListDAO>? = null
    private var mViewUtil: ViewUtil? = null
    private var mail_to_message: Int = 0
    private var likeTxtMargin: Int = 0

    constructor(mActivity: Activity?, matchesList: ArrayList<MatchesListDAO>, mApiRequestType: Int) : this() {
        this.mActivity = mActivity
        this.mApiRequestType = mApiRequestType
        mMatchesList = matchesList
        mViewUtil = ViewUtil(mActivity)
        // The stored preference must be an Int, because the cast fails at runtime for any other
        // type.
        mail_to_message = PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) as Int
        // The dimension comes back in pixels as a Float and is truncated, so 20.7 px becomes 20.
        likeTxtMargin = this.mActivity!!.resources.getDimension(R.dimen._20sdp).toInt()
    }

    /**
     * Changing the request type does not notify the adapter, so rows already bound keep their old
     * state until they are rebound.
     */
    fun setApiRequestType(mApiRequestType: Int) {
        this.mApiRequestType = mApiRequestType
    }

    fun setMatchesItemClickListener(listener: MatchesItemClickListener) {
        mItemClickListener = listener
    }

    private fun bindEndOfMatchesValues(matches: VhEndOfMatches, position: Int) {

        val context = matches.binding.root.context
        matches.binding.seeAllMatchesRl.visibility = View.VISIBLE

        var matchType = when {
            mApiRequestType == RequestTypeNew.NODE_NEW_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES -> "new"
            mApiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES -> "premium"
            mApiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES -> "mutual"
            mApiRequestType == RequestTypeNew.NODE_HORO_MATCHES -> "horoscope"
            mApiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES -> "near you"
            else -> ""
        }

        // Viewed-matches request types get the "already viewed" title and the rest get "yet to
        // view". matchType is substituted as-is, so an unlisted request type formats with an empty
        // string.
        matches.binding.tvTitle.text = if (ConstantsNew.isViewedMatchesApi(mApiRequestType))String.format(context.getString(R.string.no_matches_already_viewed), matchType) else
                String.format(context.getString(R.string.no_matches_yet_viewed), matchType)

        // The link points at the opposite list. From a viewed list it offers the yet-to-view
        // count, and from a fresh list it offers the viewed count. With a count of zero or less
        // the row is hidden, and that overrides the VISIBLE set at the top.
        if (ConstantsNew.isViewedMatchesApi(mApiRequestType)) {
            // The viewed-by-you list has no counterpart list to link to, so its row is always
            // hidden whatever the counts are.
            if (mApiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES)
            {
                matches.binding.seeAllMatchesRl.visibility = View.GONE
            } else {
                // For example, a count of 3 with type "new" gives "3 new" for the string format. A
                // count of 1 picks the singular string instead.
                val totalViewedMatches = "$yetToViewMatchesCount $matchType"
                when {
                    yetToViewMatchesCount > 1 -> matches.binding.seeMatches.text =
                            String.format(context.getString(R.string.see_all_yet_to_view_matches), totalViewedMatches)
                    yetToViewMatchesCount == 1 -> matches.binding.seeMatches.text =
                            String.format(context.getString(R.string.see_all_one_yet_to_view_matches), totalViewedMatches)
                    else -> matches.binding.seeAllMatchesRl.visibility = View.GONE
                }
            }
        } else {
            val totalViewedMatches = "$viewedMatchesCount $matchType"
            when {
                viewedMatchesCount > 1 -> matches.binding.seeMatches.text =
                        String.format(context.getString(R.string.see_all_matches_already_viewed), totalViewedMatches)
                viewedMatchesCount == 1 -> matches.binding.seeMatches.text =
                        String.format(context.getString(R.string.see_all_one_matches_already_viewed), totalViewedMatches)
                else -> matches.binding.seeAllMatchesRl.visibility = View.GONE
            }
        }

        // The listener is lateinit, so reading it before assignment would throw. Without this
        // check the three rows simply get no click handlers.
        if (::mItemClickListener.isInitialized) {
            // All three rows report the same callback and position. The listener tells them apart
            // by the clicked view.
            matches.binding.seeAllMatchesRl.setOnClickListener { mItemClickListener.onItemClick(it, mRecyclerView, position) }
            matches.binding.preferenceToViewMoreRl.setOnClickListener { mItemClickListener.onItemClick(it, mRecyclerView, position) }
            matches.binding.viewExtendedMatches.setOnClickListener { mItemClickListener.onItemClick(it, mRecyclerView, position) }
        }
    }

    private fun bindFemaleSafety(banner: FemaleSafetyBanner, position: Int) {
        // mActivity must be set before this binds, or the !! throws. The banner image comes from
        // AppState rather than from the match item.
        Constants.loadGlideImage(mActivity!!,AppState.getInstance().fms_listviewBanner,banner.binding.ivFemalesafety,-1,-1,1)

        // The served event fires on every bind, so scrolling the banner back into view sends it
        // again. Only the viewed-me and shortlisted-me lists are tagged. Other list types send
        // nothing.
        if (mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
            AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-ViewedYou-Served")
        } else if(mApiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES){
            AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-ShortlistedYou-Served")
        }

        // Tapping the banner opens the contact filter screen with a slide transition. The click
        // event mirrors the served event tag for the same list type.
        banner.binding.ivFemalesafety.setOnClickListener {
            val intent = Intent(mActivity?.applicationContext, ContactFilterNew::class.java)
            mActivity?.startActivity(intent)
            mActivity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
            if (mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
                AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-ViewedYou-Click")
            } else if(mApiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES){
                AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-ShortlistedYou-Click")
            }
        }

    }

    class VhMatchesFooter(val binding : VhMatchesFooterBinding ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)


    // The footer shows a loader while the network is up. Offline, it switches to a tap-to-retry
    // row.
    private fun bindFooterValues(footer: VhMatchesFooter, position: Int) {
        if (Config.getInstance().isNetworkAvailable()) {
            footer.binding.cnslLoader.visibility = View.VISIBLE
            footer.binding.lvTxtLoading.visibility = View.VISIBLE
            footer.binding.lvTxtTapToRetry.visibility = View.GONE
            footer.binding.cnslFooterParent.setBackgroundColor(Color.TRANSPARENT)
            // Online, the retry handler is cleared because holders are recycled. A footer that was
            // bound offline earlier would otherwise still carry its old retry action.
            footer.binding.lvTxtTapToRetry.setOnClickListener(null)

        } else {
            footer.binding.cnslLoader.visibility = View.GONE
            footer.binding.lvTxtLoading.visibility = View.GONE
            footer.binding.lvTxtTapToRetry.visibility = View.VISIBLE
            footer.binding.cnslFooterParent.setBackgroundColor(ContextCompat.getColor(mActivity!!.applicationContext, R.color.light_grey_border))
            footer.binding.lvTxtTapToRetry.setOnClickListener {
                // This uses mItemClickListener without the isInitialized check the end-of-matches
                // row has, so the listener must be set before any offline footer is tapped. The
                // footer root is passed where the other callbacks pass the RecyclerView.
                mItemClickListener.onItemClick(it, footer.binding.root, position)
            }
        }
    }

    // These are the view type ids returned for items. Each value must stay unique across the list,
    // since the adapter tells holder kinds apart by them.
    companion object {
        val VIEW_TYPE_MATCHES = 1
        val VIEW_TYPE_FOOTER = 2
        val VIEW_TYPE_EMPTY = 3
        val VIEW_TYPE_MATCH_OF_THE_DAY = 4
        val VIEW_TYPE_DYNAMIC_PAYMENT_PROMO = 5
        val VIEW_TYPE_EI_ACCEPT = 6
        val VIEW_TYPE_EI_PENDING = 7
        val VIEW_TYPE_THIRD_BANNER = 8
        val VIEW_TYPE_PP_AWARENESS_CARD = 9
        val VIEW_TYPE_WEDDING_PROMO_BANNER = 10
        val VIEW_TYPE_PP_AWARENESS_BANNER = 11
        val VIEW_TYPE_END_OF_MATCHES = 12
        val VIEW_TYPE_TITLE = 13
        val VIEW_TYPE_TITLE_CONTENT = 14
        val VIEW_BANNER_FEMALE_SAFETY = 15
    }
}
