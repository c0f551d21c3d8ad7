/*
 * Feeds one RecyclerView from a single ArrayList of MatchesListDAO entries. Each entry's viewType
 * picks both the layout inflated in onCreateViewHolder and the bind method onBindViewHolder runs:
 * profile rows, match of the day, loading footer, end-of-list summary, titles, promo, interest and
 * safety banners, and a five-star rating card. Most banners read shared global state from
 * AppState.getInstance(), saved preferences and, for the wedding banner, the hosting HomeScreen.
 * Taps go back out through MatchesItemClickListener, with the RecyclerView captured in
 * onAttachedToRecyclerView. For that reason the listener should be set and the adapter attached
 * before rows are bound or tapped. Fields such as similarActionIndex, the promo_25 pair and
 * membertype persist across binds and shape later rows.
 */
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
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ProfileCard
import app.text.UiUtils
import com.bumptech.glide.Glide
import com.seldenor.common.GAVariables
import com.seldenor.databinding.DashEmptySlotBinding
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.databinding.VhMatchesTitleBinding
import com.seldenor.databinding.VhMatchesTitleContentBinding
import com.seldenor.databinding.VhPpawarenessBannerBinding
import com.seldenor.home.HomeScreen
import com.seldenor.home.PPAwarenessPage
import com.seldenor.newviewprofile.PaymentPromoIntermediatePage
import com.seldenor.upgrade.UpgradeMain
import java.util.Random

/**
 * Uses the no-argument primary constructor only so the secondary one can delegate to it.
 * mMatchesList is lateinit and is only assigned by the secondary constructor, so an adapter built
 * without it throws on its first getItemCount. The class also implements SimilarProfileCallback so
 * that each nested similar-profiles strip can report taps back through this adapter.
 */
class MatchesAdapter() : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback
{
    // Callback the host implements to act on taps. The first View is the tapped view. The second
    // is either the attached RecyclerView or the row's own root, depending on the caller. The Int
    // is usually an adapter position, but the star rating card passes the number of stars instead.
    interface MatchesItemClickListener
    {
        // Receives taps on the see-all and retry controls, banners, shortlist and profile details,
        // and the delayed star rating report.
        fun onItemClick(view: View, recyclerView: View, position: Int)
        // Receives the list actions bound in bindMatchesValues: the profile photo, like and skip
        // on free rows, and mail and paid skip on paid rows.
        fun onListActionClick(view: View, recyclerView: View, position: Int)
        // Forwarded from the nested SimilarProfilesAdapter, after this adapter has stored the
        // index in similarActionIndex.
        fun onSimilarProfileActionClick(view: View, recyclerView: View, position: Int)
        // Forwarded from the nested SimilarProfilesAdapter in the same way as
        // onSimilarProfileActionClick.
        fun onSimilarProfileClick(view: View, recyclerView: View, position: Int)
        // Called by the interest banners with the promo entry's NAME and PHOTO. The accepted
        // banner passes 1 as the slot and the pending banner passes 2.
        fun acceptPromo(promoType:String, promoSlot: String, position: Int)
    }

    // Holds the end-of-matches row, which is bound by bindEndOfMatchesValues.
    inner class VhEndOfMatches(val binding: RowAllMatchesViewBinding) : RecyclerView.ViewHolder(binding.root)

    // Holds the female safety banner row, which is bound by bindFemaleSafety.
    inner class FemaleSafetyBanner(val binding : FemaleSafetyBannerLayoutBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    // Stays unset until setMatchesItemClickListener is called. Some binds guard it with
    // isInitialized, but most click lambdas use it directly. Taps that run before it is set
    // therefore throw UninitializedPropertyAccessException.
    private lateinit var mItemClickListener: MatchesItemClickListener
    // Assigned in onAttachedToRecyclerView and passed as the parent view in several click
    // callbacks. A tap on those controls before attachment would throw.
    private lateinit var mRecyclerView: RecyclerView
    // Latch for the wedding banner. Once it is set, promo_25_rand is not drawn again, so rebinding
    // the banner shows the same wedding service for the life of this adapter.
    private var promo_25: Boolean = false
    private var promo_25_rand: Int = 0
    // Written by setWeddingPromoBanner: "retailbanner" when the retail image is shown, otherwise
    // the lowercased name of the chosen wedding service.
    var promo_25slot: String? = null
    // Turned on when the retail banner is shown and never turned back off by this adapter.
    var retailPromoBanner_flag: Boolean = false
    // Last index reported by the similar-profiles strip. It is shared by every row, so the next
    // bind of any row that shows similar profiles scrolls its strip to this index. It is reset to
    // 0 when that step throws.
    var similarActionIndex: Int = 0
    // Set to the chosen wedding service's weddingId each time the wedding banner shows a service.
    var source: Int = 0
    // Set from outside and read only by bindEndOfMatchesValues. It drives the see-all prompt on
    // non-viewed list types.
    var viewedMatchesCount: Int = 0
    // Set to true at the start of every wedding banner bind, and set back to false when the retail
    // banner wins.
    var weddingPromoBanner_flag: Boolean = false
    // Set from outside and read only by bindEndOfMatchesValues. It drives the see-all prompt on
    // viewed list types.
    var yetToViewMatchesCount: Int = 0
    // Overwritten with the global member type by setBanner and by both interest banners. The
    // pending banner's click handler compares it with "F".
    private var membertype: String = ""
    var mActivity: Activity? = null
    // Selects which list this adapter shows. It changes labels, tags and which skip buttons appear
    // in several binds. It only affects rows bound after it changes.
    private var mApiRequestType: Int = 0
    lateinit var mMatchesList: ArrayList<MatchesListDAO>
    private var mViewUtil: ViewUtil? = null
    // Read once from preferences in the constructor. When it is 1, the mail texts switch to their
    // message wording in bindMatchesValues.
    private var mail_to_message: Int = 0
    // Start margin, in pixels, given to the like label when it shows the gendered label. It is
    // resolved once from the _20sdp dimension.
    private var likeTxtMargin: Int = 0

    // The activity is force-unwrapped here to resolve likeTxtMargin, so a null activity throws
    // during construction despite the nullable parameter type. The list is kept by reference: the
    // adapter removes promo rows from the caller's own list.
    constructor(mActivity: Activity?, matchesList: ArrayList<MatchesListDAO>, mApiRequestType: Int) : this() {
        this.mActivity = mActivity
        this.mApiRequestType = mApiRequestType
        mMatchesList = matchesList
        mViewUtil = ViewUtil(mActivity)
        // The cast assumes the stored preference is an Int. A default of 0 keeps mail texts in
        // their mail wording.
        mail_to_message = PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) as Int
        likeTxtMargin = this.mActivity!!.resources.getDimension(R.dimen._20sdp).toInt()
    }

    // Does not call any notify method, so visible rows keep their old labels until they are
    // rebound.
    fun setApiRequestType(mApiRequestType: Int) {
        this.mApiRequestType = mApiRequestType
    }

    // Must be called before rows are bound and tapped. Several binds only attach listeners when
    // this has already run.
    fun setMatchesItemClickListener(listener: MatchesItemClickListener) {
        mItemClickListener = listener
    }

    // Builds the end-of-list summary. It names the list kind, then offers a see-all link toward
    // the other half of the list, either viewed or yet-to-view matches.
    private fun bindEndOfMatchesValues(matches: VhEndOfMatches, position: Int) {

        val context = matches.binding.root.context
        // The see-all area is shown first, and each later branch hides it again when there is
        // nothing to offer. This also undoes a GONE left on a recycled holder.
        matches.binding.seeAllMatchesRl.visibility = View.VISIBLE

        // Maps paired request types to one word, so a list and its viewed counterpart read the
        // same. For example, both NODE_NEW_MATCHES and NODE_VIEWED_NEW_MATCHES give "new". Any
        // other type gives "", which leaves a blank in the formatted strings.
        var matchType = when {
            mApiRequestType == RequestTypeNew.NODE_NEW_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES -> "new"
            mApiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES -> "premium"
            mApiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES -> "mutual"
            mApiRequestType == RequestTypeNew.NODE_HORO_MATCHES -> "horoscope"
            mApiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES -> "near you"
            else -> ""
        }

        // A viewed list tells the user no more viewed matches remain. Other lists use the
        // yet-to-view wording. Both fill matchType into the string.
        matches.binding.tvTitle.text = if (ConstantsNew.isViewedMatchesApi(mApiRequestType))String.format(context.getString(R.string.no_matches_already_viewed), matchType) else
                String.format(context.getString(R.string.no_matches_yet_viewed), matchType)

        if (ConstantsNew.isViewedMatchesApi(mApiRequestType)) {
            // The viewed-by-you list never offers the yet-to-view link.
            if (mApiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES)
            {
                matches.binding.seeAllMatchesRl.visibility = View.GONE
            } else {
                // The count and kind are joined before formatting. For example,
                // yetToViewMatchesCount 3 with "new" gives "3 new" inside the plural string. A
                // count of 1 uses the singular string, and 0 or less hides the link.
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
            // Mirrors the viewed branch using viewedMatchesCount. For example, 1 with "premium"
            // gives "1 premium" in the singular already-viewed string.
            val totalViewedMatches = "$viewedMatchesCount $matchType"
            when {
                viewedMatchesCount > 1 -> matches.binding.seeMatches.text =
                        String.format(context.getString(R.string.see_all_matches_already_viewed), totalViewedMatches)
                viewedMatchesCount == 1 -> matches.binding.seeMatches.text =
                        String.format(context.getString(R.string.see_all_one_matches_already_viewed), totalViewedMatches)
                else -> matches.binding.seeAllMatchesRl.visibility = View.GONE
            }
        }

        // All three controls report onItemClick with the attached RecyclerView as the parent. The
        // listener can tell them apart only by the tapped view.
        if (::mItemClickListener.isInitialized) {
            matches.binding.seeAllMatchesRl.setOnClickListener { mItemClickListener.onItemClick(it, mRecyclerView, position) }
            matches.binding.preferenceToViewMoreRl.setOnClickListener { mItemClickListener.onItemClick(it, mRecyclerView, position) }
            matches.binding.viewExtendedMatches.setOnClickListener { mItemClickListener.onItemClick(it, mRecyclerView, position) }
        }
    }

    // Loads the global safety banner image and logs a served event. It then wires a tap that opens
    // ContactFilterNew and logs a click event. Both events are sent only for the viewed-me and
    // shortlisted-me lists.
    private fun bindFemaleSafety(banner: FemaleSafetyBanner, position: Int) {
        // The image URL comes from global state, so every safety row shows the same banner.
        Constants.loadGlideImage(mActivity!!,AppState.getInstance().fms_listviewBanner,banner.binding.ivFemalesafety,-1,-1,1)

        // A served event is sent on every bind, so scrolling a banner back into view logs it
        // again.
        if (mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
            AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-ViewedYou-Served")
        } else if(mApiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES){
            AnalyticsManager.sendEvent("FemaleSafety-" + mActivity!!.resources.getString(R.string.app_name), "FamaleSafetySource", "WCSM-ShortlistedYou-Served")
        }

        // The tap goes straight to a new screen rather than through MatchesItemClickListener, so
        // the host is not told about it.
        banner.binding.ivFemalesafety.setOnClickListener {
            // Starts ContactFilterNew from the activity, which applies the left_right and
            // right_left transition.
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

    // Holds the loading footer. Unlike the other holders it is a nested class, not an inner one,
    // so it has no access to adapter state.
    class VhMatchesFooter(val binding : VhMatchesFooterBinding ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)


    // Shows a spinner and "loading" text when the network is available. Otherwise it shows a
    // tap-to-retry prompt on a grey background. The retry tap passes the footer's own root as the
    // parent view and the bound position.
    private fun bindFooterValues(footer: VhMatchesFooter, position: Int) {
        /**
         * Network state is read only at bind time. The footer does not switch between its two
         * states on its own until it is rebound.
         */
        if (Config.getInstance().isNetworkAvailable()) {
            footer.binding.cnslLoader.visibility = View.VISIBLE
            footer.binding.lvTxtLoading.visibility = View.VISIBLE
            footer.binding.lvTxtTapToRetry.visibility = View.GONE
            footer.binding.cnslFooterParent.setBackgroundColor(Color.TRANSPARENT)
            // Clears the retry listener that an earlier offline bind of this holder may have left,
            // so a loading footer cannot be tapped.
            footer.binding.lvTxtTapToRetry.setOnClickListener(null)

        } else {
            footer.binding.cnslLoader.visibility = View.GONE
            footer.binding.lvTxtLoading.visibility = View.GONE
            footer.binding.lvTxtTapToRetry.visibility = View.VISIBLE
            footer.binding.cnslFooterParent.setBackgroundColor(ContextCompat.getColor(mActivity!!.applicationContext, R.color.light_grey_border))
            // The retry listener reports the position captured at bind time, not adapterPosition.
            // This stays accurate only while rows above the footer do not shift.
            footer.binding.lvTxtTapToRetry.setOnClickListener {
                mItemClickListener.onItemClick(it, footer.binding.root, position)
            }
        }
    }


    // Every entry in mMatchesList is one row, including banners, titles and the footer.
    override fun getItemCount(): Int {
        return mMatchesList.size
    }

    // The returned viewType must match one of the companion constants for onCreateViewHolder and
    // onBindViewHolder to pick a matching holder. Unknown values fall back to the empty slot row.
    override fun getItemViewType(position: Int): Int {
        if (mMatchesList[position].viewType == VIEW_TYPE_PP_AWARENESS_CARD && HomeScreen.PP_AWARENESS_CARD == 0) {
            mMatchesList.removeAt(position)
        }

        return mMatchesList[position].viewType
    }

    // Keeps the RecyclerView so click callbacks can pass it as the parent view.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }


    // Dispatches each row to its bind method by the entry's viewType. The holder cast in each
    // branch relies on onCreateViewHolder having built the matching holder for that same viewType.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Read again here instead of passing through getItemViewType, so the entry must not change
        // type between creation and bind.
        val viewHolder_type = mMatchesList[position].viewType
        if (viewHolder_type == VIEW_TYPE_MATCHES) {
            bindMatchesValues(holder as VhMatchesList, position, mMatchesList[position].viewType)

        } else if (viewHolder_type == VIEW_TYPE_MATCH_OF_THE_DAY) {
            // Match of the day shares VhMatchesList with ordinary rows. bindMatchesValues shows or
            // hides its extra header according to the viewType passed in.
            val vhMatchesList = holder as VhMatchesList
            // An entry without a profile hides the match-of-the-day header and line instead of
            // binding empty values.
            if (mMatchesList[position].profile != null) {
                bindMatchesValues(vhMatchesList, position, mMatchesList[position].viewType)
            } else {
                vhMatchesList.binding.lvMODContainer.visibility = View.GONE
                vhMatchesList.binding.modBottomLine.visibility = View.GONE
            }

        } else if (viewHolder_type == VIEW_TYPE_FOOTER) {
            bindFooterValues(holder as VhMatchesFooter, position)
        } else if (viewHolder_type == VIEW_TYPE_EI_ACCEPT) {
            setEIBanner(holder as ViewHolderListEIpromo, position)
        } else if (viewHolder_type == VIEW_TYPE_EI_PENDING) {
            setEIpendingBanner(holder as ViewHolderListpendingtpromo, position)
        } else if (viewHolder_type == VIEW_TYPE_PP_AWARENESS_CARD) {
            setPPAwarenessCard(holder as ViewHolderPPAwarenessCard, position)
        } else if (viewHolder_type == VIEW_TYPE_WEDDING_PROMO_BANNER) {
            setWeddingPromoBanner(holder as ViewHolderListBanner, position)
        } else if (viewHolder_type == VIEW_TYPE_PP_AWARENESS_BANNER) {
            // The awareness banner is bound inline. The image loads only when the global banner
            // URL is non-blank. The tap clears the session flag, logs an event and opens
            // PPAwarenessPage.
            val awarenessBanner = holder as VhPPAwareness

            // A null or whitespace-only URL leaves whatever image the holder already had.
            if (AppState.getInstance().PPAwareBanner != null && AppState.getInstance().PPAwareBanner.trim() != "") {
                Constants.loadGlideImage(mActivity!!.applicationContext, AppState.getInstance().PPAwareBanner, awarenessBanner.binding.ivPPAwareness, -1, -1, 1)
            }
            // Any exception raised while opening the awareness page is swallowed, so a failed tap
            // does nothing visible.
            awarenessBanner.binding.root.setOnClickListener { v ->
                try {
                    AppState.clearPPAwareExpandOnSession()
                    AnalyticsManager.sendEvent("Profile_Protect", "Connects", "Profile_Protect_Connects_SmallCard_AppMatches_TakeAction")
                    mActivity?.startActivity(Intent(mActivity, PPAwarenessPage::class.java))
                } catch (e: Exception) {

                }
            }
        } else if (viewHolder_type == VIEW_TYPE_DYNAMIC_PAYMENT_PROMO) {
            setPaymentPromoBanner(holder as ViewHolderPaymentPromo, position)
        } else if (viewHolder_type == VIEW_TYPE_THIRD_BANNER) {
            setBanner(holder as ViewHolderListBanner, position)
        } else if (viewHolder_type == VIEW_TYPE_END_OF_MATCHES) {
            // These three branches pass the holder's adapterPosition rather than the bind
            // position.
            val vhEndOfMatches = holder as VhEndOfMatches
            bindEndOfMatchesValues(vhEndOfMatches, vhEndOfMatches.adapterPosition)
        } else if (viewHolder_type == VIEW_TYPE_TITLE) {
            val vhMatchesTitle = holder as VhMatchesTitle
            // A title row only shows the entry's title string.
            vhMatchesTitle.binding.tvTitle.setText(mMatchesList[position].title)
        } else if (viewHolder_type == VIEW_TYPE_TITLE_CONTENT) {
            val viewHolder = holder as VhMatchesTitleContent
            bindTitleContentValues(viewHolder, viewHolder.adapterPosition)
        } else if (viewHolder_type == VIEW_BANNER_FEMALE_SAFETY) {
            val viewHolder = holder as FemaleSafetyBanner
            bindFemaleSafety(viewHolder, viewHolder.adapterPosition)
        }
    }

    // Shows either the retail banner or a wedding service banner, depending on the saved launch
    // count, inside the shared payment banner layout. It always hides the bajafinparent block.
    private fun setWeddingPromoBanner(holder: ViewHolderListBanner, position: Int) {
        holder.bajafinparent.visibility = View.GONE
        weddingPromoBanner_flag = true
        // The cast assumes the saved launch count is an Int. A missing value reads as 0, which
        // skips both image branches, leaving the image row visible but unloaded.
        val launchCount = PreferenceHelper().getValueOrDefault("PREF_TOTAL_LAUNCH_COUNT", 0) as Int
        // A retail image that was never saved reads as "", so the retail banner is not picked.
        val retailBannerImg = PreferenceHelper("RememberPassword").getValueOrDefault<String?>("retailbannerimg", "") as String
        // The image row is made visible before the launch count is checked, so it stays visible
        // even when no image is loaded.
        holder.linear_search_img_promo.visibility = View.VISIBLE
        // Even launch counts show the retail banner, the others a randomly picked wedding service
        if (launchCount > 0 && launchCount % 2 == 0 && retailBannerImg != "") {
            weddingPromoBanner_flag = false
            retailPromoBanner_flag = true
            Constants.loadGlideImage(mActivity!!.applicationContext, retailBannerImg, holder.search_img_promo, -1, -1, 1)
            promo_25slot = "retailbanner"
        } else if (launchCount > 0) {
            // Casts the activity to HomeScreen. This banner type therefore only works when the
            // adapter is hosted by that screen. An empty or null service list leaves the banner
            // without an image.
            if ((mActivity!! as HomeScreen).weddingservicelist != null && (mActivity!! as HomeScreen).weddingservicelist.size > 0) {
                if (!promo_25) {
                    promo_25 = true
                    // Draws a random index from 0 to size - 1. For example, 3 services give 0, 1
                    // or 2, and the latch keeps that index for later binds.
                    promo_25_rand = Random().nextInt((mActivity!! as HomeScreen).weddingservicelist.size - 0) + 0
                }
                // If the service list has shrunk below the latched index since it was drawn, this
                // lookup throws IndexOutOfBoundsException.
                Constants.loadGlideImage(mActivity!!.applicationContext, (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].weddingImage, holder.search_img_promo, -1, -1, 1)
                promo_25slot = (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].name.lowercase()
                source = (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].weddingId
            }
        }
        // Both the frame and the image report onItemClick with the holder's current
        // adapterPosition, not the bound position.
        if (::mItemClickListener.isInitialized) {
            holder.pymt_search_banner.setOnClickListener {
                mItemClickListener.onItemClick(it, mRecyclerView, holder.adapterPosition)
            }
            holder.search_img_promo.setOnClickListener {
                mItemClickListener.onItemClick(it, mRecyclerView, holder.adapterPosition)
            }
        }
    }

    // Looks up the five star views once. Each lookup is force-unwrapped, so the
    // ppawareness_list_item layout must contain all five ids.
    inner class ViewHolderPPAwarenessCard(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var star1: ImageView = itemView.findViewById<ImageView>(R.id.star1)!!
        internal var star2: ImageView = itemView.findViewById<ImageView>(R.id.star2)!!
        internal var star3: ImageView = itemView.findViewById<ImageView>(R.id.star3)!!
        internal var star4: ImageView = itemView.findViewById<ImageView>(R.id.star4)!!
        internal var star5: ImageView = itemView.findViewById<ImageView>(R.id.star5)!!
    }
    // One listener class serves all five stars. It switches on the tapped view's id, locks every
    // star, then colours stars up to the tapped one.
    inner class PPStarClick(internal var holder: ViewHolderPPAwarenessCard) : View.OnClickListener{
       /**
        * An id outside star1 to star5 does nothing.
        */
       override fun onClick(v: View) {
            when (v.id) {

                R.id.star1 -> {
                    // Stars are disabled before colouring, so a second tap cannot start another
                    // delayed report.
                    disableClick(holder)
                    enableStar(holder, 1, mActivity!!, v)
                }
                R.id.star2 -> {
                    disableClick(holder)
                    enableStar(holder, 2, mActivity!!, v)
                }
                R.id.star3 -> {
                    disableClick(holder)
                    enableStar(holder, 3, mActivity!!, v)

                }
                R.id.star4 -> {
                    disableClick(holder)
                    enableStar(holder, 4, mActivity!!, v)

                }
                R.id.star5 -> {
                    disableClick(holder)
                    enableStar(holder, 5, mActivity!!, v)

                }

            }
        }
    }

    // Holds both ordinary match rows and match-of-the-day rows, which share the vh_matches_list
    // layout.
    class VhMatchesList(val binding: VhMatchesListBinding) : RecyclerView.ViewHolder(binding.root)

    // Holds the awareness banner. Its image and tap are bound inline in onBindViewHolder.
    inner class VhPPAwareness(val binding: VhPpawarenessBannerBinding) : RecyclerView.ViewHolder(binding.root)


    // Fallback holder for any viewType that onCreateViewHolder does not list. The binding is not
    // kept, and onBindViewHolder binds nothing for it.
    inner class VhEmptyRow(binding: DashEmptySlotBinding) : RecyclerView.ViewHolder(binding.root)



    // Holds a title row whose text comes from the entry's title.
    inner class VhMatchesTitle(val binding: VhMatchesTitleBinding) : RecyclerView.ViewHolder(binding.root)

    // Holds a title row whose text comes from the entry's headerContent.
    inner class VhMatchesTitleContent(val binding: VhMatchesTitleContentBinding) : RecyclerView.ViewHolder(binding.root)

    // Inflates the layout for a viewType. Some rows use data binding and others look up views by
    // id. Pairs of types share one layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Match of the day reuses the ordinary row layout, which carries its own hidden header.
         */
        if (viewType == VIEW_TYPE_MATCHES || viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            val bindingList: VhMatchesListBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.vh_matches_list, parent, false)
            return VhMatchesList(bindingList)
        } else if (viewType == VIEW_TYPE_FOOTER) {
            val bindingFoot: VhMatchesFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.vh_matches_footer, parent, false)
            return VhMatchesFooter(bindingFoot)
        } else if (viewType == VIEW_TYPE_EI_ACCEPT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_eipromo, parent, false)
            return ViewHolderListEIpromo(view)
        } else if (viewType == VIEW_TYPE_EI_PENDING) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_pendingpromo, parent, false)
            return ViewHolderListpendingtpromo(view)
        } else if (viewType == VIEW_TYPE_PP_AWARENESS_CARD) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ppawareness_list_item, parent, false)
            return ViewHolderPPAwarenessCard(view)
        }
        else if (viewType == VIEW_TYPE_DYNAMIC_PAYMENT_PROMO) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_promo_dashboard, parent, false)
            return ViewHolderPaymentPromo(view)
        }


        else if (viewType == VIEW_TYPE_THIRD_BANNER || viewType == VIEW_TYPE_WEDDING_PROMO_BANNER) {
            // The third banner and the wedding banner share payment_search_banner, so both binds
            // must hide or show that layout's blocks themselves.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_search_banner, parent, false)
            return ViewHolderListBanner(view)
        } else if (viewType == VIEW_TYPE_PP_AWARENESS_BANNER) {
            val bindingTitle: VhPpawarenessBannerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.vh_ppawareness_banner, parent, false)
            return VhPPAwareness(bindingTitle)
        }
        else if (viewType == VIEW_TYPE_END_OF_MATCHES) {
            val bindingAllMatchesview: RowAllMatchesViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_all_matches_view, parent, false)
            return VhEndOfMatches(bindingAllMatchesview)
        } else if (viewType == VIEW_TYPE_TITLE) {
            val bindingTitle: VhMatchesTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.vh_matches_title, parent, false)
            return VhMatchesTitle(bindingTitle)
        } else if (viewType == VIEW_TYPE_TITLE_CONTENT) {
            val bindingTitleContent: VhMatchesTitleContentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.vh_matches_title_content, parent, false)
            return VhMatchesTitleContent(bindingTitleContent)
        } else if(viewType == VIEW_BANNER_FEMALE_SAFETY){
            // Any viewType not listed above, including VIEW_TYPE_EMPTY, falls through to the empty
            // slot below.
            val bindingTitleContent: FemaleSafetyBannerLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.female_safety_banner_layout, parent, false)
            return FemaleSafetyBanner(bindingTitleContent)
        }
        else {
            // Also reached for any viewType missing from the companion list.
            val binding: DashEmptySlotBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.dash_empty_slot, parent, false)
            return VhEmptyRow(binding)
        }

    }

    // Stores the index first, so the next bind of a similar-profiles row scrolls to it, then
    // forwards the tap. A null parent throws because of the force-unwrap.
    override fun onSimilarProfileActionClick(clickView: View, parent: View?, similarActionIndex: Int) {
        this.similarActionIndex = similarActionIndex
        mItemClickListener.onSimilarProfileActionClick(clickView, parent!!, similarActionIndex)
    }

    // Same order as the action callback: the index is stored, then the tap is forwarded to the
    // host.
    override fun onSimilarProfileClick(clickView: View, parent: View?, similarActionIndex: Int) {
        this.similarActionIndex = similarActionIndex
        mItemClickListener.onSimilarProfileClick(clickView, parent!!, similarActionIndex)
    }

    // Takes the position from the caller, which passes adapterPosition. A holder that is not laid
    // out yet would pass NO_POSITION (-1) and fail the lookup.
    private fun bindTitleContentValues(vhMatchesTitleContent: VhMatchesTitleContent, position: Int) {
        vhMatchesTitleContent.binding.tvContent.text = mMatchesList[position].headerContent
    }

    // Locks all five stars after the first tap, so the rating can be given only once per bound
    // card.
    private fun disableClick(holder: ViewHolderPPAwarenessCard) {
        holder.star1.isEnabled = false
        holder.star2.isEnabled = false
        holder.star3.isEnabled = false
        holder.star4.isEnabled = false
        holder.star5.isEnabled = false
    }

    // Highlights the first `position` stars, then reports the rating after a short delay
    private fun enableStar(holder: ViewHolderPPAwarenessCard, position: Int, activity: Activity, view: View) {
        // Paints stars 1 to position yellow and the rest grey using SRC_IN tint. For example,
        // position 3 colours star1 to star3 yellow and star4 and star5 grey. Any other value
        // changes no colours but still schedules the report.
        when (position) {
            1 -> {
                holder.star1.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star2.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
                holder.star3.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
                holder.star4.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
                holder.star5.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
            }
            2 -> {
                holder.star1.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star2.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star3.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
                holder.star4.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
                holder.star5.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
            }
            3 -> {
                holder.star1.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star2.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star3.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star4.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
                holder.star5.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
            }
            4 -> {
                holder.star1.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star2.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star3.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star4.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star5.setColorFilter(activity?.resources!!.getColor(R.color.star_gray), PorterDuff.Mode.SRC_IN)
            }
            5 -> {
                holder.star1.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star2.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star3.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star4.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
                holder.star5.setColorFilter(activity?.resources!!.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
            }
        }

        // After 600 ms, onItemClick runs on the main thread with the tapped star and the
        // RecyclerView. The position argument carries the star count from 1 to 5, not an adapter
        // position.
        Handler().postDelayed( {
            if (mItemClickListener != null)
                mItemClickListener?.onItemClick(view, mRecyclerView, position)
        }, 600)

    }

    // Binds one matches row: name, details, tags, photo, actions and the similar profiles strip.
    private fun bindMatchesValues(matchesHolder: VhMatchesList, position: Int, rvViewType: Int) {
        // The profile is used without a null check here. Ordinary rows must carry a profile, while
        // match-of-the-day rows are filtered out beforehand by onBindViewHolder.
        val profile = mMatchesList[position].profile
        // Match of the day shows its header and line and drops the divider. Ordinary rows hide the
        // header.
        if (rvViewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            matchesHolder.binding.lvMODContainer.visibility = View.VISIBLE
            matchesHolder.binding.modBottomLine.visibility = View.VISIBLE
            matchesHolder.binding.matchDivider.visibility = View.GONE
        } else {
            matchesHolder.binding.lvMODContainer.visibility = View.GONE
            matchesHolder.binding.modBottomLine.visibility = View.GONE
            // An ordinary row hides its divider when the next entry is a match of the day. For
            // example, rows at positions 3 and 4 with a match of the day at 4 give row 3 no
            // divider. The last row keeps its divider.
            if (mMatchesList.size > position + 1 && mMatchesList[position + 1].viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
                matchesHolder.binding.matchDivider.visibility = View.GONE
            } else {
                matchesHolder.binding.matchDivider.visibility = View.VISIBLE
            }
        }
        val profileValues = profile
        matchesHolder.binding.lvTxtProfName.text = profileValues.NAME

        // The timestamp is shown and filled only when ACTIVITYDATE is non-empty.
        if (null != profileValues.ACTIVITYDATE && profileValues.ACTIVITYDATE != "") {
            matchesHolder.binding.lvTxtTimeStamp.visibility = View.VISIBLE

            matchesHolder.binding.lvTxtTimeStamp.text = profileValues.ACTIVITYDATE
        }

        // The details line is HTML built by ConstantsNew.searchBasicView from this profile and
        // rendered with Constants.fromAppHtml.
        matchesHolder.binding.lvTxtProfDetails.text = Constants.fromAppHtml(
            ConstantsNew.searchBasicView(
                profileValues,
                mActivity
            )
        )
        // The verify tag shows when ADDEDBADGECOUNT is non-blank and not "0". Exactly "1" picks
        // the single-verified icon, and any other count such as "2" or "5" picks the
        // multiple-verified icon.
        if (null != profileValues.ADDEDBADGECOUNT) {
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

        // PROFILEHIGHLIGHTTYPE 1 gives the row a highlight background. Other values reset it to
        // none, which also clears a background left on a recycled holder.
        if (profileValues.PROFILEHIGHLIGHTTYPE == 1) {
            matchesHolder.binding.root.setBackgroundResource(R.drawable.lv_profile_highlight_bg)
        } else {
            matchesHolder.binding.root.setBackgroundResource(0)
        }

        // Every tag is hidden before the checks below, so a recycled row keeps none of its old
        // tags.
        matchesHolder.binding.lvTxtPremiumTag.visibility = View.GONE
        matchesHolder.binding.lvTxtMutualTag.visibility = View.GONE
        matchesHolder.binding.lvTxtRecentJoinedTag.visibility = View.GONE
        matchesHolder.binding.lvTxtHoroPercent.visibility = View.GONE
        matchesHolder.binding.lvTxtHoroTag.visibility = View.GONE

        // Horoscope lists with a non-blank percent other than "0" show only the horoscope tag and
        // percent. For example, "85" shows as "85%" and the other tags stay hidden.
        if (mApiRequestType == RequestTypeNew.NODE_HORO_MATCHES && profileValues.HOROPERCENT != null && profileValues.HOROPERCENT != "0" && profileValues.HOROPERCENT.trim { it <= ' ' }
                .length > 0) {
            matchesHolder.binding.lvTxtHoroPercent.visibility = View.VISIBLE
            matchesHolder.binding.lvTxtHoroTag.visibility = View.VISIBLE
            matchesHolder.binding.lvTxtHoroPercent.text = profileValues.HOROPERCENT + "%"
        } else {
            // Outside that case at most one of premium, mutual or recently joined is shown, in
            // that order of precedence.
            var isPremium = false
            // Mutual lists never show the premium tag. Such rows can still show the mutual or
            // recently joined tag.
            if (mApiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES) {
                matchesHolder.binding.lvTxtPremiumTag.visibility = View.GONE
            } else if (profileValues.HIGHLIGHTTYPE != null && (profileValues.HIGHLIGHTTYPE.equals("CPM", ignoreCase = true) || profileValues.HIGHLIGHTTYPE.equals("C", ignoreCase = true) || profileValues.HIGHLIGHTTYPE.equals("CS", ignoreCase = true) || profileValues.HIGHLIGHTTYPE.equals("CP", ignoreCase = true) || profileValues.HIGHLIGHTTYPE.equals(
                    "CA",
                    ignoreCase = true
                ))
            ) {
                // The premium label reads as the NRI variant when NRITAG is 1.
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
            // The mutual tag shows only when no premium tag is shown and MUTUAL is "Y", compared
            // without regard to case.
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

            // The recently joined tag shows only when neither premium nor mutual is shown and
            // RECENTLYJOINED is exactly "1".
            if (!isPremium && !isMutual && profileValues.RECENTLYJOINED != null && profileValues.RECENTLYJOINED == "1"
            ) {
                matchesHolder.binding.lvTxtRecentJoinedTag.visibility = View.VISIBLE
            } else {
                matchesHolder.binding.lvTxtRecentJoinedTag.visibility = View.GONE
            }
        }

        // Sets the photo, the blur overlay, the request-photo text view and the reload icon
        // together for this profile.
        mViewUtil!!.setMemberPhoto(
            profileValues,
            matchesHolder.binding.lvImgProfPic,
            matchesHolder.binding.lvTxtBlur,
            matchesHolder.binding.lvTxtRequestPhoto,
            matchesHolder.binding.lvImgReload
        )

        // PHOTOREQUESTSENT values 1 and 3 both read as already requested. Any other value shows
        // the request prompt.
        if (profileValues.PHOTOREQUESTSENT == 1 || profileValues.PHOTOREQUESTSENT == 3) {
            matchesHolder.binding.lvTxtRequestPhoto.text =
                mActivity!!.resources.getString(R.string.sent_request_vp)
        } else {
            // The pronoun follows the viewer's gender. A viewer whose gender is "M" asks "Her",
            // and anyone else asks "Him".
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

        // The photo count shows only for a non-blank PHOTOCOUNT, and its text is used as given.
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

        // The chat icon is tinted green when ONLINESTATUS is "Y" and tinted grey-offline for
        // anything else, including null.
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

        // The comparison is made on PROFILESHORTLISTED directly, so a null value does not match
        // "Y" and shows the shortlist state.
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

        // All action controls are hidden before EIPMDET picks which ones to show. A recycled row
        // therefore never keeps buttons from another profile.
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
        // Clearing these listeners matters because only some branches below set them again.
        // Without it, an old handler could fire on a hidden-then-shown button.
        matchesHolder.binding.lvImgSkip.setOnClickListener(null)
        matchesHolder.binding.lvImgPaidSkip.setOnClickListener(null)
        matchesHolder.binding.lvImgMsgPromo.setOnClickListener(null)
        matchesHolder.binding.lvImgCallPromo.setOnClickListener(null)
        // CHATENABLEFLAG 0 hides chat and its divider and pads the shortlist label from its start
        // edge. The enabled branch restores both views but leaves the padding as it was.
        if (profileValues.CHATENABLEFLAG == 0) {
            matchesHolder.binding.lvImgChat.visibility = View.GONE
            matchesHolder.binding.chatDivider.visibility = View.GONE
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
        // EIPMDET 2, 3, 5 and 6 show a finished-state label. Every other value falls to the else
        // branch, which picks free or paid actions.
        when (profileValues.EIPMDET) {
            // Any value other than 1 for EIEXPFLAG shows the plain "interest sent" label instead
            // of the promo container.
            2 -> {
                // When EIEXPFLAG is 1, a sent interest shows the promo container. Its message and
                // call buttons go to the list's click listener.
                if (profileValues.EIEXPFLAG == 1) {
                    matchesHolder.binding.cnslActionCompleted.visibility = View.VISIBLE
                    matchesHolder.binding.lvImgMsgPromo.setOnClickListener { mItemClickListener.onItemClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }

                    matchesHolder.binding.lvImgCallPromo.setOnClickListener { mItemClickListener.onItemClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }

                } else {
                    matchesHolder.binding.lvTxtActionCompleted.visibility = View.VISIBLE
                    matchesHolder.binding.lvTxtActionCompleted.text =
                        mActivity?.getString(R.string.lv_interest_sent)
                }
            }
            // Shows the "interest received" label. No action button is offered for this state.
            3 -> {
                matchesHolder.binding.lvTxtActionCompleted.visibility = View.VISIBLE
                matchesHolder.binding.lvTxtActionCompleted.text =
                    mActivity?.getString(R.string.lv_interest_received)
            }
            // Sent mail reads as a message when mail_to_message is 1.
            5 -> {
                matchesHolder.binding.lvTxtActionCompleted.visibility = View.VISIBLE
                if (mail_to_message == 1) {
                    matchesHolder.binding.lvTxtActionCompleted.text = mActivity
                        ?.getString(R.string.mail_to_message_text_sent)
                } else {
                    matchesHolder.binding.lvTxtActionCompleted.text = mActivity
                        ?.getString(R.string.srch_basic_mail_sent)
                }
            }
            // Received mail is worded the same way by mail_to_message.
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

                // EIPMDET 1 or a free member ("F") goes to the like and skip branch. EIPMDET 4 or
                // a paid member ("P") goes to mail. Other combinations show no action at all.
                if (profileValues.EIPMDET == 1 || AppState.getInstance().memberType.equals(
                        "F",
                        ignoreCase = true
                    )
                ) {
                    // Like and skip only when the list view flag is on and the member is not paid
                    if (PreferenceHelper().getValueOrDefault("LISTVIEWFLAG", 0) as Int == 1 && !AppState.getInstance().memberType.equals(
                            "P",
                            ignoreCase = true
                        )
                    ) {
                        // Like and the send-interest image always appear together. Skip depends on
                        // the list type.
                        matchesHolder.binding.lvTxtLike.visibility = View.VISIBLE
                        matchesHolder.binding.lvImgSendEI.visibility = View.VISIBLE
                        // Skip is hidden on viewed lists, on the viewed-me list, and when
                        // Constants.CurrentReqType is 1301. Otherwise it is shown.
                        if (!ConstantsNew.isViewedMatchesApi(mApiRequestType) && mApiRequestType != RequestTypeNew.NODE_VIEWED_ME_MATCHES)
                            matchesHolder.binding.lvImgSkip.visibility = if (Constants.CurrentReqType == 1301) View.GONE else View.VISIBLE
                        else
                            matchesHolder.binding.lvImgSkip.visibility = View.GONE
                        // A non-blank LIKELABEL with EIEXPFLAG 1 shows the server label with no
                        // start margin. Without EIEXPFLAG 1, the gendered label is used with
                        // likeTxtMargin instead.
                        if (null != profileValues.LIKELABEL && profileValues.LIKELABEL.trim() != "") {
                            if (profileValues.EIEXPFLAG == 1) {
                                matchesHolder.binding.lvTxtLike.text = profileValues.LIKELABEL
                                val params =
                                    matchesHolder.binding.lvTxtLike.layoutParams as ConstraintLayout.LayoutParams
                                params.marginStart = 0
                                matchesHolder.binding.lvTxtLike.layoutParams = params
                            } else {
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
                        // Send-interest and skip both go to onListActionClick with the row root as
                        // the parent. The host tells them apart by the tapped view.
                        matchesHolder.binding.lvImgSendEI.setOnClickListener { mItemClickListener.onListActionClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }
                        matchesHolder.binding.lvImgSkip.setOnClickListener { mItemClickListener.onListActionClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }
                    }
                } else if (profileValues.EIPMDET == 4 || AppState.getInstance().memberType.equals(
                        "P",
                        ignoreCase = true
                    )
                ) {
                    // Paid rows show the mail action in place of like. Its label reads as message
                    // or mail according to mail_to_message.
                    matchesHolder.binding.llAction.visibility = View.VISIBLE
                    matchesHolder.binding.lvTxtAction.visibility = View.VISIBLE
                    // Paid skip follows the same hiding rules as free skip: viewed lists, the
                    // viewed-me list, or a CurrentReqType of 1301.
                    if (ConstantsNew.isViewedMatchesApi(mApiRequestType) || mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || Constants.CurrentReqType == 1301)
                        matchesHolder.binding.lvImgPaidSkip.visibility = View.GONE
                    else
                        matchesHolder.binding.lvImgPaidSkip.visibility = View.VISIBLE
                    if (mail_to_message == 1) {
                        matchesHolder.binding.lvTxtAction.setText(R.string.mail_to_message_text)
                    } else {
                        matchesHolder.binding.lvTxtAction.setText(R.string.srch_basic_mail)
                    }
                    // The label, its icon and paid skip all go to onListActionClick.
                    matchesHolder.binding.lvTxtAction.setOnClickListener { mItemClickListener.onListActionClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }
                    matchesHolder.binding.ivActionIcon.setOnClickListener { mItemClickListener.onListActionClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }
                    matchesHolder.binding.lvImgPaidSkip.setOnClickListener { mItemClickListener.onListActionClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }
                }
            }
        }
        /**
         * The photo, the details area, the shortlist and the action buttons go to the list's click
         * listener with the row as the parent view.
         */
        matchesHolder.binding.lvImgProfPic.setOnClickListener { mItemClickListener.onListActionClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }

        // A row flagged showSimilarProfile gets a fresh horizontal strip on every bind. Its
        // adapter reports taps back through this class's SimilarProfileCallback methods.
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
            // The nested adapter receives the parent profile's EIEXPFLAG and the row's context.
            // Its data is not set here.
            val similarProfilesAdapter = SimilarProfilesAdapter(
                matchesHolder.binding.root.context,
                profile.EIEXPFLAG
            )
            similarProfilesAdapter.setSimilarProfileCallback(this)
            matchesHolder.binding.rvSimilarProfiles.adapter = similarProfilesAdapter
            try {
                // The strip scrolls to the last tapped similar index only when that index is above
                // 0 and within the global suggestions list. For example, index 4 with 6
                // suggestions scrolls, and index 6 does not.
                if (similarActionIndex > 0 && AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > similarActionIndex) {
                    matchesHolder.binding.rvSimilarProfiles.scrollToPosition(
                        similarActionIndex
                    )
                }
                // A progress bar stands in while the global suggestions list is empty.
                if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST == null || AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size == 0) {
                    matchesHolder.binding.pbSimilarProfiles.visibility = View.VISIBLE
                } else {
                    matchesHolder.binding.pbSimilarProfiles.visibility = View.GONE
                }
            } catch (e: Exception) {
                // On any failure the shared index goes back to 0, so later binds do not scroll.
                similarActionIndex = 0
                e.printStackTrace()
            }
        } else {
            // Rows without similar profiles hide the container, the strip and its title.
            matchesHolder.binding.cnslSimilarView.visibility = View.GONE
            matchesHolder.binding.rvSimilarProfiles.visibility = View.GONE
            matchesHolder.binding.tvSimilarTitle.visibility = View.GONE
        }


        // An empty listener makes the chat icon consume its own taps, so they do not reach the
        // row.
        matchesHolder.binding.lvImgChat.setOnClickListener { }
        // Shortlist and the details area go to onItemClick, unlike the photo, which goes to
        // onListActionClick.
        matchesHolder.binding.lvTxtShortlist.setOnClickListener { mItemClickListener.onItemClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }
        matchesHolder.binding.cnslProfileDetails.setOnClickListener { mItemClickListener.onItemClick(it, matchesHolder.binding.root, matchesHolder.adapterPosition) }
    }

    // Builds the third banner by applying several promo sources in a fixed order. Each later block
    // can overwrite or hide what an earlier one showed. The renewal content comes last and wins
    // over every image.
    private fun setBanner(holder: ViewHolderListBanner, position: Int) {
        holder.bajafinparent.visibility = View.GONE
        // Sets a global analytics prefix from the list or grid setting before any promo is chosen.
        if (AppState.getInstance().ViewType)
            GAVariables.EVENT_PRE_ACTION = "Matches-Grid"
        else
            GAVariables.EVENT_PRE_ACTION = "Matches-List"

        membertype = AppState.getInstance().memberType
        // A non-empty matches promo image first hides the image row. The next block shows it again
        // unless PAYMENTPROMOTYPE is 2.
        if (!AppState.getInstance().paymentmatchespromo.equals(
                "",
                true
            )
        ) {
            holder.linear_search_img_promo!!.visibility = View.GONE
        }
        // Every value of rand ends the same way here: the image row is shown and the matches promo
        // image is loaded.
        if (AppState.getInstance().PAYMENTPROMOTYPE != 2 && !AppState.getInstance().paymentmatchespromo.equals(
                "",
                true
            )
        ) {
            if (AppState.getInstance().rand == 1) {
                holder.linear_search_img_promo!!.visibility = View.VISIBLE
                Constants.loadGlideImage(
                    mActivity!!,
                    AppState.getInstance().paymentmatchespromo,
                    holder.search_img_promo,
                    -1,
                    -1,
                    1
                )
            } else if (AppState.getInstance().rand == 2 && !AppState.getInstance().paymentmatchespromo.equals(
                    "",
                    true
                )
            ) {
                holder.linear_search_img_promo!!.visibility = View.VISIBLE

                Constants.loadGlideImage(
                    mActivity!!,
                    AppState.getInstance().paymentmatchespromo,
                    holder.search_img_promo,
                    -1,
                    -1,
                    1
                )
            } else if (AppState.getInstance().rand == 3 && !AppState.getInstance().paymentmatchespromo.equals(
                    "",
                    true
                )
            ) {
                holder.linear_search_img_promo!!.visibility = View.VISIBLE
                Constants.loadGlideImage(
                    mActivity!!,
                    AppState.getInstance().paymentmatchespromo,
                    holder.search_img_promo,
                    -1,
                    -1,
                    1
                )
            } else if (!AppState.getInstance().paymentmatchespromo.equals(
                    "",
                    true
                )
            ) {
                holder.linear_search_img_promo!!.visibility = View.VISIBLE
                Constants.loadGlideImage(
                    mActivity!!,
                    AppState.getInstance().paymentmatchespromo,
                    holder.search_img_promo,
                    -1,
                    -1,
                    1
                )
            }
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype == "M") {
            // PAYMENTPROMOTYPE 2 shows the assisted panel with a male or female picture and text
            // according to membertype. Any other member type leaves the panel as inflated.
            holder.paymt_one.visibility = View.VISIBLE
            holder.paymt_one.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.assistedpromo
                )
            )
            holder.promo_txt.text =
                mActivity?.resources?.getString(R.string.assisted_matrimomy)
            holder.promo_btn.text = mActivity?.resources?.getString(R.string.get_it_now)
            holder.promo_txt.setTextColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.mat_font_title
                )
            )
            holder.promo_txt.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._14sp)
            )
            holder.promo_btn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._13sp)
            )
            holder.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue)
            holder.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.img_promo.setImageResource(R.drawable.male)
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype == "F") {
            holder.paymt_one.visibility = View.VISIBLE
            holder.paymt_one.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.assistedpromo
                )
            )
            holder.promo_txt.text = mActivity!!.resources.getString(R.string.get_assisted_service)
            holder.promo_btn.text = mActivity!!.resources.getString(R.string.get_it_now)
            holder.promo_txt.setTextColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.mat_font_title
                )
            )
            holder.promo_txt.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._14sp)
            )
            holder.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue)
            holder.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.promo_btn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._13sp)
            )
            holder.img_promo.setImageResource(R.drawable.female)
        }
        // Renewal, unless the promo type is 2, shows the matches promo image again, even after the
        // earlier blocks have hidden it.
        if (AppState.getInstance().renew && AppState.getInstance().PAYMENTPROMOTYPE != 2) {
            holder.linear_search_img_promo!!.visibility = View.VISIBLE
            Constants.loadGlideImage(
                mActivity!!.applicationContext,
                AppState.getInstance().paymentmatchespromo,
                holder.search_img_promo,
                -1,
                -1,
                1
            )
        }
        // A non-empty expiry banner replaces whatever image was loaded above.
        if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals(
                "",
                true
            )
        ) {
            holder.linear_search_img_promo!!.visibility = View.VISIBLE
            Constants.loadGlideImage(
                mActivity!!.applicationContext,
                AppState.getInstance().PAYMENTEXPIRYBANNER,
                holder.search_img_promo,
                -1,
                -1,
                1
            )
        }
        // Renewal content shows the renewal panel, hides the image row and renders both texts as
        // HTML. The second text is set only when RENEWALCONTENT2 is non-empty.
        if (AppState.getInstance().RENEWALCONTENT1 != null && !AppState.getInstance().RENEWALCONTENT1.equals(
                "",
                true
            )
        ) {
            holder.paymnt_newrenew.visibility = View.VISIBLE
            holder.linear_search_img_promo!!.visibility = View.GONE
            holder.renew_txt1.text =
                Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT1)
            holder.renew_txt1.setTextColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.mat_font_title
                )
            )
            holder.renew_txt1.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._14sp)
            )
            holder.renew_note.visibility = View.VISIBLE
            if (AppState.getInstance().RENEWALCONTENT2 != null && !AppState.getInstance().RENEWALCONTENT2.equals(
                    "",
                    true
                )
            ) {
                holder.renew_txt2.text =
                    Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT2)
            }
        }
        // Both the frame and the image report onItemClick with the RecyclerView and the holder's
        // current adapterPosition.
        if (mItemClickListener != null) {
            holder.pymt_search_banner.setOnClickListener { v ->
                mItemClickListener.onItemClick(
                    v,
                    mRecyclerView,
                    holder.adapterPosition
                )
            }
            holder.search_img_promo.setOnClickListener { v ->
                mItemClickListener.onItemClick(v, mRecyclerView, holder.adapterPosition)
            }
        }
    }

    // Fills an accepted-interest banner from the global Acceptedpromolist. The entry is chosen by
    // list position, so banners further down the list show later entries.
    private fun setEIBanner(holder: ViewHolderListEIpromo, position: Int) {
        // Any exception, such as an empty list or a zero count, is caught and printed. The banner
        // keeps whatever the earlier steps set.
        try {
            membertype = AppState.getInstance().memberType
            holder.eipromo.visibility = View.VISIBLE
            // one accepted-promo entry per 60 positions, wrapping around the list
            var count = position / 60
            // Wraps the index once it passes the last entry. For example, position 150 gives 2.
            // With a count of 2 this becomes 2 % 2 = 0, while position 70 gives 1 and is kept.
            if (count > AppState.getInstance().Acceptedpromolistcount - 1) {
                count %= AppState.getInstance().Acceptedpromolistcount
            }
            // Names longer than 12 characters are cut to the first 12 and followed by "..". For
            // example, a 15-character name shows its first 12 characters and then "..".
            if (AppState.getInstance().Acceptedpromolist[count].NAME.length > 12) {
                holder.eipromo_name.text =
                    Constants.fromAppHtml(
                        (AppState.getInstance().Acceptedpromolist[count].NAME
                            .subSequence(
                                0,
                                12
                            )).toString() + ".."
                    )
            } else
                holder.eipromo_name.text =
                    AppState.getInstance().Acceptedpromolist[count].NAME

            // COMTYPE "13" shows the "you accepted" text and "14" shows the "accepted you" text.
            // The pronoun follows the viewer's gender, and other COMTYPE values leave both texts
            // as they were.
            if (AppState.getInstance().memberGender == "M") {
                if (AppState.getInstance().Acceptedpromolist[count].COMTYPE.equals(
                        "13",
                        true
                    )
                ) {
                    holder.eipromotext_view.text =
                        mActivity!!.resources.getString(R.string.you_accepted_her)
                    holder.eipromotext_view2.text =
                        Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist[count].PHONENO + "</b>")
                } else if (AppState.getInstance().Acceptedpromolist[count].COMTYPE.equals(
                        "14",
                        true
                    )
                ) {
                    holder.eipromotext_view.text =
                        mActivity!!.resources.getString(R.string.she_accepted_you)
                    holder.eipromotext_view2.text =
                        Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist[count].PHONENO + "</b>")
                }
            } else if (AppState.getInstance().memberGender == "F") {
                if (AppState.getInstance().Acceptedpromolist[count].COMTYPE.equals(
                        "13",
                        true
                    )
                ) {
                    holder.eipromotext_view.text =
                        mActivity!!.resources.getString(R.string.you_accepted_him)
                    holder.eipromotext_view2.text =
                        Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist[count].PHONENO + "</b>")
                } else if (AppState.getInstance().Acceptedpromolist[count].COMTYPE.equals(
                        "14",
                        true
                    )
                ) {
                    holder.eipromotext_view.text =
                        mActivity!!.resources.getString(R.string.he_accepted_you)
                    holder.eipromotext_view2.text =
                        Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist[count].PHONENO + "</b>")
                }
            }
            // A missing photo shows an avatar of the opposite gender to the viewer. A null PHOTO
            // matches none of these branches.
            if (AppState.getInstance().Acceptedpromolist[count].PHOTO != null && AppState.getInstance().Acceptedpromolist[count].PHOTO != "") {
                Constants.loadGlideImage(
                    mActivity!!.applicationContext,
                    AppState.getInstance().Acceptedpromolist[count].PHOTO,
                    holder.eipromoimg,
                    -1,
                    -1,
                    1
                )
            } else if (AppState.getInstance().Acceptedpromolist[count].PHOTO.equals(
                    "",
                    true
                ) && AppState.getInstance().memberGender == "M"
            ) {
                holder.eipromoimg.setImageDrawable(ContextCompat.getDrawable(mActivity!!,
                    R.drawable.add_photo_f_75x75_avatar))
            } else if (AppState.getInstance().Acceptedpromolist[count].PHOTO.equals(
                    "",
                    true
                ) && AppState.getInstance().memberGender == "F"
            ) {
                holder.eipromoimg.setImageDrawable(ContextCompat.getDrawable(mActivity!!,
                    R.drawable.add_photo_m_75x75_avatar))
            }

            holder.call_now.text = mActivity!!.resources.getString(R.string.call_nowtxt)
            // The tap uses the index captured at bind time and passes slot 1 to acceptPromo.
            holder.eipromo.setOnClickListener { view ->
                if (mItemClickListener != null)
                    mItemClickListener.acceptPromo(
                        AppState.getInstance().Acceptedpromolist[count].NAME,
                        AppState.getInstance().Acceptedpromolist[count].PHOTO,
                        1
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Builds the pending-interest banner from the global Pendingpromolist. It follows the same
    // scheme as setEIBanner: one entry per 60 positions, a 12-character name cut and gendered
    // text.
    private fun setEIpendingBanner(
        listpendingtpromo: ViewHolderListpendingtpromo,
        position: Int
    ) {
        // Any failure here is caught and printed, leaving the banner partly filled.
        try {
            membertype = AppState.getInstance().memberType
            listpendingtpromo.eipendingpromo.visibility = View.VISIBLE
            // One pending-promo entry per 60 list positions, wrapping around the available entries
            var pos: Int = position / 60
            // For example, position 130 gives 2. With 2 entries this wraps to 0.
            if (pos > AppState.getInstance().Pendingpromolistcount - 1) {
                pos = pos %  (AppState.getInstance().Pendingpromolistcount)
            }
            // Names over 12 characters are cut and followed by "..".
            if (AppState.getInstance().Pendingpromolist[pos].NAME.length > 12)
                listpendingtpromo.eipendingpromo_name.text = Constants.fromAppHtml(AppState.getInstance().Pendingpromolist.get(pos).NAME.subSequence(0, 12).toString() + "..")
            else listpendingtpromo.eipendingpromo_name.text = AppState.getInstance().Pendingpromolist.get(pos).NAME

            // Only viewer genders "M" and "F" set the texts. Any other value leaves them as they
            // were.
            if (AppState.getInstance().memberGender == "M") {
                listpendingtpromo.eipendingpromotext_view.text = mActivity?.getString(R.string.why_wait_for_her_reply)
                listpendingtpromo.eipendingpromotext_view2.text = Constants.fromAppHtml("<b> Contact her directly on<br>"+AppState.getInstance().Pendingpromolist.get(pos).PHONENO+"</b>")

            } else if (AppState.getInstance().memberGender == "F") {
                listpendingtpromo.eipendingpromotext_view.text = mActivity?.getString(R.string.why_wait_for_him_reply)
                listpendingtpromo.eipendingpromotext_view2.text = Constants.fromAppHtml("<b> Contact him directly on<br>"+AppState.getInstance().Pendingpromolist.get(pos).PHONENO+"</b>")

        }

            // A missing photo shows the opposite-gender avatar, following the same rule as the
            // accepted banner.
            if (AppState.getInstance().Pendingpromolist.get(pos).PHOTO != null && AppState.getInstance().Pendingpromolist.get(pos).PHOTO != "")
                Constants.loadGlideImage(mActivity?.applicationContext, AppState.getInstance().Pendingpromolist.get(pos).PHOTO, listpendingtpromo.eipendingpromoimg, -1, -1, 1)
            else {
                if (AppState.getInstance().Pendingpromolist.get(pos).PHOTO.equals("", ignoreCase = true) && AppState.getInstance().memberGender == "M") {
                    listpendingtpromo.eipendingpromoimg.setImageDrawable(mActivity!!.getDrawable(R.drawable.add_photo_f_75x75_avatar))
                } else if (AppState.getInstance().Pendingpromolist.get(pos).PHOTO.equals("", ignoreCase = true) && AppState.getInstance().memberGender == "F") {
                    listpendingtpromo.eipendingpromoimg.setImageDrawable(mActivity!!.getDrawable(R.drawable.add_photo_m_75x75_avatar))
                }
            }

            listpendingtpromo.pending_view_phone_num.text = mActivity?.getString(R.string.view_phno_small)

            listpendingtpromo.eipendingpromo.setOnClickListener {
                // Only free members trigger the tap, and then only once a listener is set. It
                // passes slot 2 to acceptPromo.
                if( membertype == "F" && this::mItemClickListener.isInitialized) {
                    mItemClickListener.acceptPromo(AppState.getInstance().Pendingpromolist.get(pos).NAME, AppState.getInstance().Pendingpromolist.get(pos).PHOTO, 2)
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Shows the rating card and wires all five stars only while HomeScreen.PP_AWARENESS_CARD is 1.
    // Otherwise the row is hidden but still takes its slot.
    private fun setPPAwarenessCard(card: ViewHolderPPAwarenessCard, position: Int) {
        if (HomeScreen.PP_AWARENESS_CARD == 1) {
            card.itemView.visibility = View.VISIBLE
            // A fresh PPStarClick is attached on each bind. Stars left disabled by an earlier
            // rating stay disabled on a recycled holder.
            card.star1.setOnClickListener(PPStarClick(card))
            card.star2.setOnClickListener(PPStarClick(card))
            card.star3.setOnClickListener(PPStarClick(card))
            card.star4.setOnClickListener(PPStarClick(card))
            card.star5.setOnClickListener(PPStarClick(card))
        } else
            card.itemView.visibility = View.GONE

    }

    // Renders the first card of the global promo list. Payment and add-on cards get a styled
    // template, and cards of type "Other" get a single image.
    private fun setPaymentPromoBanner(promo: ViewHolderPaymentPromo, position: Int) {
        // The global promo list must be non-empty, and its first entry must be a ProfileCard, or
        // the cast throws.
        val promoCard  = AppState.getInstance().promoList[0] as ProfileCard
        if (promoCard.TYPE.equals("PaymentPromo", ignoreCase = true) || promoCard.TYPE.equals("AddOnPromo", ignoreCase = true)) {
            // The template layout is shown and the plain image layout hidden.
            promo.paymentPromoContainer.visibility = View.VISIBLE
            promo.imagelayout.visibility = View.GONE

            // Bold only when no element is styled "normal" and at least one is styled "bold"
            val setOtherContentStyle = !(promoCard.TemplateList.HEADINGTEXTSTYLE.equals("normal", ignoreCase = true) || promoCard.TemplateList.OFFERTEXTSTYLE.equals("normal", ignoreCase = true) || promoCard.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equals("normal", ignoreCase = true) || promoCard.TemplateList.CTATEXTSTYLE.equals("normal", ignoreCase = true)) && (promoCard.TemplateList.HEADINGTEXTSTYLE.equals("bold", ignoreCase = true) || promoCard.TemplateList.OFFERTEXTSTYLE.equals("bold", ignoreCase = true) || promoCard.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equals("bold", ignoreCase = true) || promoCard.TemplateList.CTATEXTSTYLE.equals("bold", ignoreCase = true))
            // Heading, offer, sub content and CTA text are HTML from the template. Each text
            // colour goes through Color.parseColor, which throws on an unparsable colour string.
            promo.promo_offer_heading.text = Constants.fromAppHtml(promoCard.TemplateList.HEADING)
            promo.promo_offer_heading.setTextColor(Color.parseColor(promoCard.TemplateList.HEADINGTEXTCOLOR))
            // For example, heading "bold" with every other style empty gives bold text. Any single
            // "normal" gives normal text for all styled elements.
            promo.promo_offer_heading.setTypeface(null, if (setOtherContentStyle) Typeface.BOLD else Typeface.NORMAL)

            // OFFERVALINRS "1" enlarges the offer text. Otherwise the offer is narrowed to 73.8%
            // of the container width.
            if (promoCard.TemplateList.OFFERVALINRS == "1") {
                promo.promo_offer.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.getResources().getDimension(R.dimen._18sdp))
            } else {
                val constraintSet = ConstraintSet()
                constraintSet.clone(promo.paymentPromoContainer)
                constraintSet.constrainPercentWidth(R.id.promo_offer, 0.738f)
                constraintSet.applyTo(promo.paymentPromoContainer)
            }
            promo.promo_offer.text = Constants.fromAppHtml(promoCard.TemplateList.OFFERCONTENT)
            promo.promo_offer.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERTEXTCOLOR))
            // The offer is always bold, whatever the template styles say.
            promo.promo_offer.setTypeface(promo.promo_offer.typeface, Typeface.BOLD)

            promo.promo_offer_sub_content.text = Constants.fromAppHtml(promoCard.TemplateList.OFFERSUBCONTENT)
            promo.promo_offer_sub_content.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERSUBCONTENTTEXTCOLOR))
            promo.promo_offer_sub_content.setTypeface(promo.promo_offer_sub_content.typeface, if (setOtherContentStyle) Typeface.BOLD else Typeface.NORMAL)

            // The CTA background is wrapped with DrawableCompat so it can be tinted with
            // CTABGCOLOR without changing the drawable resource itself.
            promo.promo_offer_cta.background = mActivity?.getResources()?.getDrawable(R.drawable.promo_btn_bg)
            promo.promo_offer_cta.text = Constants.fromAppHtml(promoCard.TemplateList.CTATEXT)
            promo.promo_offer_cta.setTextColor(Color.parseColor(promoCard.TemplateList.CTATEXTCOLOR))
            promo.promo_offer_cta.setTypeface(promo.promo_offer_cta.typeface, if (setOtherContentStyle) Typeface.BOLD else Typeface.NORMAL)
            val wrapDrawable = DrawableCompat.wrap(promo.promo_offer_cta.background)
            wrapDrawable.setTint(Color.parseColor(promoCard.TemplateList.CTABGCOLOR))
            promo.promo_offer_cta.background = wrapDrawable

            // Add-on cards hide the sub content but keep its space, show the bottom text, and
            // narrow the heading to 80%.
            if (promoCard.TYPE.equals("AddOnPromo", ignoreCase = true)) {
                promo.promo_offer_sub_content.visibility = View.INVISIBLE
                promo.promo_offer_btm_txt.text = Constants.fromAppHtml(promoCard.TemplateList.BOTTOMTEXT)
                promo.promo_offer_btm_txt.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERSUBCONTENTTEXTCOLOR))
                promo.promo_offer_btm_txt.setTypeface(promo.promo_offer_sub_content.typeface, if (setOtherContentStyle) Typeface.BOLD else Typeface.NORMAL)

                val params = promo.promo_offer_cta.layoutParams as ConstraintLayout.LayoutParams
                val headingParams = promo.promo_offer_heading.layoutParams as ConstraintLayout.LayoutParams
                headingParams.matchConstraintPercentWidth = 0.8f
                promo.promo_offer_heading.layoutParams = headingParams

                // The CTA width depends on the package id: 54 gives 85%, 270 gives 88% and 101
                // gives 80%. Other ids keep the layout's width.
                if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equals("54", ignoreCase = true)) {
                    params.matchConstraintPercentWidth = 0.85f
                } else if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equals("270", ignoreCase = true)) {
                    params.matchConstraintPercentWidth = 0.88f
                } else if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equals("101", ignoreCase = true)) {
                    params.matchConstraintPercentWidth = 0.8f
                }
                promo.promo_offer_cta.layoutParams = params
            }

            // The background image is loaded by Glide into a custom target bound to this holder
            // and its container.
            val bgTarget = PromoBannerBackgroundTarget(promo, promo.paymentPromoContainer)
            Glide.with(mActivity!!).load(promoCard.TemplateList.BGIMAGE).into(bgTarget)

            // For AddOnPromo, a tap marks the banner removed, logs an event per package id, and
            // opens the intermediate page. It then drops the banner's row at its current position
            // (none once the row is already gone) and clears the promo list, so the banner is not
            // offered again. Other types open the upgrade screen and leave the list as it is.
            promo.paymentPromoContainer.setOnClickListener {
                // The screen name is read on every tap and added to the analytics action.
                val faScreenName = MatchesFragment.getInstance(mActivity!!).faScreenName

                if (promoCard.TYPE.equals("AddOnPromo", ignoreCase = true)) {
                    AppState.getInstance().is_banner_removed = true
                    if (promoCard.TemplateList.PCKID == "101")
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Listview-ProfileHighlighter-NRI-$faScreenName", "Clicked")
                    else if (promoCard.TemplateList.PCKID == "54")
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Listview-AstroMatch-NRI-$faScreenName", "Clicked")
                    else if (promoCard.TemplateList.PCKID == "270")
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Listview-TopPlacement-NRI-$faScreenName", "Clicked")

                    // Backslashes are stripped from the template URL before it is passed on as
                    // ADDONURL.
                    var url = promoCard.TemplateList.URL
                    url = url
                        .replace("https://www.portal.example", "https://www.portal.example")
                        .replace("\\", "")

                    val intentUpgrade = Intent(mActivity, PaymentPromoIntermediatePage::class.java)
                    intentUpgrade.putExtra("ADDONURL", url)
                    intentUpgrade.putExtra("fromPage", "intermediateAddOn")
                    mActivity!!.startActivity(intentUpgrade)
                    // adapterPosition is read after starting the page. NO_POSITION means the row
                    // is already gone, so the list is not touched.
                    val promoPosition = promo.adapterPosition
                    if (promoPosition != RecyclerView.NO_POSITION) {
                        mMatchesList.removeAt(promoPosition)
                        notifyItemRemoved(promoPosition)
                    }
                    // Clearing the global promo list stops this card from being offered again.
                    // Binding another promo row afterwards would fail the first-card lookup.
                    AppState.getInstance().clearPromoList()

                } else {
                    // Non-add-on cards open UpgradeMain and leave the list unchanged.
                    val intentUpgrade = Intent(mActivity!!.applicationContext, UpgradeMain::class.java)
                    mActivity!!.startActivity(intentUpgrade)
                    mActivity!!.overridePendingTransition(R.anim.left_right, R.anim.right_left)
                }
            }
            // For add-on cards, a CTA tap removes the row and clears the promo list without
            // opening any page. For other types it does nothing.
            promo.promo_offer_cta.setOnClickListener {
                    if (promoCard.TYPE.equals("AddOnPromo", ignoreCase = true)) {
                        val promoPosition = promo.adapterPosition
                        if (promoPosition != RecyclerView.NO_POSITION) {
                            mMatchesList.removeAt(promoPosition)
                            notifyItemRemoved(promoPosition)
                        }
                        AppState.getInstance().clearPromoList()
                    }
                }
        }

        // "Other" cards hide the template and show one image. The NAME "AutoRenewalNRI" loads
        // through its own custom target, and everything else uses the shared loader.
        if (promoCard.TYPE.equals("Other", ignoreCase = true)) {
            promo.paymentPromoContainer.visibility = View.GONE
            promo.imagelayout.visibility = View.VISIBLE

            if (promoCard.NAME != null && promoCard.NAME.equals("AutoRenewalNRI", ignoreCase = true)) {
                val otherImageTarget = OtherImageBackgroundTarget(promo, promo.otherImage)
                Glide.with(mActivity!!).load(promoCard.PHOTO)
                    .into(otherImageTarget)
            } else
                Constants.loadGlideImage(mActivity!!, promoCard.PHOTO, promo.otherImage, 0, 0, 1)

            // A tap only reloads the same image, and only for members of type "M".
            promo.otherImage.setOnClickListener {
                if (AppState.getInstance().memberType.equals("M", ignoreCase = true))
                    Constants.loadGlideImage(mActivity!!, promoCard.PHOTO, promo.otherImage, 0, 0, 1)
            }
        }
    }

    // Used by both the third banner and the wedding banner. Every lookup is force-unwrapped, so
    // payment_search_banner must contain all listed ids.
    inner class ViewHolderListBanner(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The assisted panel filled by setBanner when PAYMENTPROMOTYPE is 2.
         */
        internal var paymt_one: LinearLayout = itemView.findViewById<LinearLayout>(R.id.paymnt1)!!
        internal var paymnt_newrenew:LinearLayout= itemView.findViewById<LinearLayout>(R.id.paymnt_newrenew)!!
        internal var linear_search_img_promo: LinearLayout = itemView.findViewById<LinearLayout>(R.id.linear_search_img_promo)!!
        /**
         * Hidden by both banner binds on every bind.
         */
        internal var bajafinparent: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.bajafinparent)!!
        internal var img_promo: ImageView = itemView.findViewById<ImageView>(R.id.img_promo)!!
        internal var search_img_promo: ImageView = itemView.findViewById<ImageView>(R.id.search_img_promo)!!
        internal var promo_txt: TextView = itemView.findViewById<TextView>(R.id.promo_txt)!!
        internal var promo_btn: TextView = itemView.findViewById<TextView>(R.id.promo_btn)!!
        internal var renew_note:TextView=itemView.findViewById<TextView>(R.id.renew_note)!!
        internal var renew_txt2:TextView=itemView.findViewById<TextView>(R.id.renew_txt2)!!
        internal var renew_txt1:TextView=itemView.findViewById<TextView>(R.id.renew_txt1)!!
        /**
         * Frame that both banner binds wire to onItemClick.
         */
        internal var pymt_search_banner: FrameLayout = itemView.findViewById<FrameLayout>(R.id.pymt_search_banner)!!
        internal var bajajPromoButton: TextView = itemView.findViewById<TextView>(R.id.bajajPromoButton)!!
        internal var bajajPromoText: TextView = itemView.findViewById<TextView>(R.id.bajajPromoText)!!

    }

    /**
     * to get hold on ei promo's views
     */
    inner class ViewHolderListEIpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The EI promo views, looked up once per holder. A missing id in payment_eipromo throws
         * here.
         */
        internal var call_now: TextView = itemView.findViewById<TextView>(R.id.call_now)!!
        internal var eipromotext_view2: TextView = itemView.findViewById<TextView>(R.id.eipromotext_view2)!!
        internal var eipromotext_view: TextView = itemView.findViewById<TextView>(R.id.eipromotext_view)!!
        internal var eipromo_name: TextView = itemView.findViewById<TextView>(R.id.eipromo_name)!!
        internal var eipromoimg: ImageView = itemView.findViewById<ImageView>(R.id.eipromoimg)!!
        internal var eipromo: LinearLayout = itemView.findViewById<LinearLayout>(R.id.eipromo)!!

    }

    /**
     * to get hold on ei pending promo's views
     */
    inner class ViewHolderListpendingtpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The pending promo views. A missing id in payment_pendingpromo throws here.
         */
        internal var pending_view_phone_num: TextView = itemView.findViewById<TextView>(R.id.pending_view_phone_num)!!
        internal var eipendingpromotext_view2: TextView = itemView.findViewById<TextView>(R.id.eipendingpromotext_view2)!!
        internal var eipendingpromotext_view: TextView = itemView.findViewById<TextView>(R.id.eipendingpromotext_view)!!
        internal var eipendingpromo_name: TextView = itemView.findViewById<TextView>(R.id.eipendingpromo_name)!!
        internal var eipendingpromoimg: ImageView = itemView.findViewById<ImageView>(R.id.eipendingpromoimg)!!
        internal var eipendingpromo: LinearLayout = itemView.findViewById<LinearLayout>(R.id.eipendingpromo)!!

    }

    // Views for both promo forms. paymentPromoContainer holds the template and imagelayout holds
    // the single "Other" image.
    inner class ViewHolderPaymentPromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var promo_offer_heading: TextView = itemView.findViewById<TextView>(R.id.promo_offer_heading)!!
        internal var promo_offer: TextView = itemView.findViewById<TextView>(R.id.promo_offer)!!
        internal var promo_offer_sub_content: TextView = itemView.findViewById<TextView>(R.id.promo_offer_sub_content)!!
        internal var promo_offer_cta: TextView = itemView.findViewById<TextView>(R.id.promo_offer_cta)!!
        internal var promo_offer_btm_txt: TextView = itemView.findViewById<TextView>(R.id.promo_offer_btm_txt)!!
        /**
         * Doubles as the ConstraintSet target that setPaymentPromoBanner clones and applies width
         * changes to.
         */
        internal var paymentPromoContainer: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.paymentPromoContainer)!!
        internal var imagelayout:RelativeLayout=itemView.findViewById<RelativeLayout>(R.id.imagelayout)!!
        internal var otherImage:ImageView=itemView.findViewById<ImageView>(R.id.otherImage)!!
    }

    // Row kinds stored in each entry's viewType and shared by getItemViewType, onCreateViewHolder
    // and onBindViewHolder. The values must stay distinct, because a clash would pair a holder
    // with the wrong bind cast.
    companion object {
        val VIEW_TYPE_MATCHES = 1
        val VIEW_TYPE_FOOTER = 2
        /**
         * No branch names this type, so it inflates the empty slot through the fallback in
         * onCreateViewHolder, and onBindViewHolder binds nothing for it.
         */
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
        /**
         * The only constant without the VIEW_TYPE prefix. It is still matched by value in both
         * dispatch methods.
         */
        val VIEW_BANNER_FEMALE_SAFETY = 15
    }
}
