package com.seldenor.view.matches

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceHelper
import com.seldenor.R
import com.seldenor.databinding.DashEmptySlotBinding
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.RowAllMatchesViewBinding
import com.seldenor.databinding.VhMatchesFooterBinding
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.databinding.VhMatchesTitleBinding
import com.seldenor.databinding.VhMatchesTitleContentBinding
import com.seldenor.databinding.VhPpawarenessBannerBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.ViewUtil

/**
 * Adapter for the matches list that mixes profile rows with promo, banner, title, footer and
 * rating rows, and relays clicks from nested similar-profile lists to one listener.
 */
class MatchesAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {

    /**
     * Set through setMatchesItemClickListener before any similar-profile callback arrives, because
     * reading an unset lateinit property throws.
     */
    private lateinit var mItemClickListener: MatchesItemClickListener
    var promo_25: Boolean = false
    var promo_25_rand: Int = 0
    var promo_25slot: String? = null
    var retailPromoBanner_flag: Boolean = false
    var similarActionIndex: Int = 0
    var source: Int = 0
    var viewedMatchesCount: Int = 0
    var weddingPromoBanner_flag: Boolean = false
    private var mActivity: Activity? = null
    private var mApiRequestType: Int = 0
    var likeTxtMargin: Int = 0

    /**
     * The activity must be non-null, since its resources are read below with a non-null assertion
     * and it is the inflater source for the list and footer rows.
     */
    constructor(mActivity: Activity?, matchesList: ArrayList<MatchesListDAO>, mApiRequestType: Int) : this() {
        this.mActivity = mActivity
        this.mApiRequestType = mApiRequestType
        mMatchesList = matchesList
        mViewUtil = ViewUtil(mActivity)
        // The stored preference must be an Int, because the cast fails at runtime for any other
        // type.
        mail_to_message = PreferenceHelper().getValue("MAILTOMESSAGE", 0) as Int
        // The dimension comes back in pixels as a Float and is truncated, so 20.7 px becomes 20.
        likeTxtMargin = this.mActivity!!.resources.getDimension(R.dimen._20sdp).toInt()
    }

    companion object {
        val VIEW_BANNER_FEMALE_SAFETY: Int
        val VIEW_TYPE_MATCHES: Int
        val VIEW_TYPE_DYNAMIC_PAYMENT_PROMO: Int
        val VIEW_TYPE_EI_PENDING: Int
        val VIEW_TYPE_EI_ACCEPT: Int
        val VIEW_TYPE_PP_AWARENESS_CARD: Int
        val VIEW_TYPE_THIRD_BANNER: Int
        val VIEW_TYPE_MATCH_OF_THE_DAY: Int
        val VIEW_TYPE_FOOTER: Int
        val VIEW_TYPE_TITLE: Int
        val VIEW_TYPE_TITLE_CONTENT: Int
        val VIEW_TYPE_END_OF_MATCHES: Int
        val VIEW_TYPE_PP_AWARENESS_BANNER: Int
        val VIEW_TYPE_WEDDING_PROMO_BANNER: Int
    }

    inner class ViewHolderPPAwarenessCard(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var star1: ImageView = itemView.findViewById(R.id.star1)
        internal var star2: ImageView = itemView.findViewById(R.id.star2)
        internal var star3: ImageView = itemView.findViewById(R.id.star3)
        internal var star4: ImageView = itemView.findViewById(R.id.star4)
        internal var star5: ImageView = itemView.findViewById(R.id.star5)
    }
    /**
     * Handles a tap on one of the five stars of a rating card. The rating passed on equals the
     * star's position, 1 to 5. Clicks on the card are disabled before the chosen star is applied.
     */
    inner class PPStarClick(internal var holder: ViewHolderPPAwarenessCard) : View.OnClickListener{
       override fun onClick(v: View) {
            // A view whose id matches none of the stars is ignored.
            when (v.id) {

                R.id.star1 -> {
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

    class VhMatchesList(val binding: VhMatchesListBinding) : RecyclerView.ViewHolder(binding.root)

    class VhMatchesFooter(val binding: VhMatchesFooterBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhPPAwareness(val binding: VhPpawarenessBannerBinding) : RecyclerView.ViewHolder(binding.root)


    inner class VhEmptyRow(binding: DashEmptySlotBinding) : RecyclerView.ViewHolder(binding.root)


    inner class VhEndOfMatches(val binding: RowAllMatchesViewBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhMatchesTitle(val binding: VhMatchesTitleBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhMatchesTitleContent(val binding: VhMatchesTitleContentBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FemaleSafetyBanner(val binding: FemaleSafetyBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Chooses a layout per view type. Matches and match-of-the-day rows share the list layout, the
     * third banner and the wedding promo share the banner layout, and any type not listed falls
     * back to an empty slot instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_MATCHES || viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            // Inflates from the activity rather than the parent's context, so these rows take the
            // activity's theme.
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
            val bindingTitleContent: FemaleSafetyBannerLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.female_safety_banner_layout, parent, false)
            return FemaleSafetyBanner(bindingTitleContent)
        }
        else {
            val binding: DashEmptySlotBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.dash_empty_slot, parent, false)
            return VhEmptyRow(binding)
        }

    }

    /**
     * Records the index before forwarding, so similarActionIndex always holds the most recent
     * similar-profile action.
     */
    override fun onSimilarProfileActionClick(clickView: View, parent: View, similarActionIndex: Int) {
        this.similarActionIndex = similarActionIndex
        mItemClickListener.onSimilarProfileActionClick(clickView, parent, similarActionIndex)
    }

    /**
     * Same as the action callback. Both paths overwrite the shared similarActionIndex.
     */
    override fun onSimilarProfileClick(clickView: View, parent: View, similarActionIndex: Int) {
        this.similarActionIndex = similarActionIndex
        mItemClickListener.onSimilarProfileClick(clickView, parent, similarActionIndex)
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

    /**
     * Like the request type, the new count only shows in rows bound after this call.
     */
    fun setYetToViewMatchesCount(yetToViewMatchesCount: Int) {
        this.yetToViewMatchesCount = yetToViewMatchesCount
    }

    /**
     * Implemented by the hosting screen. Positions passed to the similar-profile methods are
     * indexes inside the nested similar-profile list, not adapter positions.
     */
    interface MatchesItemClickListener {
        fun onItemClick(clickView: View, parent: View, position: Int)
        fun onListActionClick(clickView: View, parent: View, position: Int)
        fun onSimilarProfileActionClick(clickView: View, parent: View, position: Int)
        fun onSimilarProfileClick(clickView: View, parent: View, position: Int)
        /**
         * promoType and promoSlot identify which promo row was accepted, and position is where
         * that row sits in this adapter.
         */
        fun acceptPromo(promoType: String, promoSlot: String, position: Int)

    }
}
