package com.seldenor.view.matches

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.RowAllMatchesViewBinding
import com.seldenor.databinding.VhMatchesFooterBinding
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.databinding.VhMatchesTitleBinding
import com.seldenor.databinding.VhMatchesTitleContentBinding
import com.seldenor.databinding.VhPpawarenessBannerBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.MatchesListDAO
import java.util.Random

class MatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {

    companion object {
        private val VIEW_TYPE_MATCHES: Int
        private val VIEW_TYPE_FOOTER: Int
        private val VIEW_TYPE_MATCH_OF_THE_DAY: Int
        private val VIEW_TYPE_DYNAMIC_PAYMENT_PROMO: Int
        private val VIEW_TYPE_EI_ACCEPT: Int
        private val VIEW_TYPE_EI_PENDING: Int
        private val VIEW_TYPE_THIRD_BANNER: Int
        private val VIEW_TYPE_PP_AWARENESS_CARD: Int
        private val VIEW_TYPE_WEDDING_PROMO_BANNER: Int
        private val VIEW_TYPE_PP_AWARENESS_BANNER: Int
        private val VIEW_TYPE_END_OF_MATCHES: Int
        private val VIEW_TYPE_TITLE: Int
        private val VIEW_TYPE_TITLE_CONTENT: Int
        private val VIEW_BANNER_FEMALE_SAFETY: Int
    }

    var mActivity: Activity? = null
    lateinit var mMatchesList: ArrayList<MatchesListDAO>
    private lateinit var mItemClickListener: MatchesItemClickListener

    private lateinit var mRecyclerView: RecyclerView

    private var promo_25 = false
    private var promo_25_rand = 0
    private var promo_25slot: String? = null
    private var retailPromoBanner_flag = false
    private var weddingPromoBanner_flag = false
    private var source = 0
    private var likeTxtMargin = 0

    inner class FemaleSafetyBanner(val binding: FemaleSafetyBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhMatchesTitle(val binding: VhMatchesTitleBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhMatchesTitleContent(val binding: VhMatchesTitleContentBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhEndOfMatches(val binding: RowAllMatchesViewBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhPPAwareness(val binding: VhPpawarenessBannerBinding) : RecyclerView.ViewHolder(binding.root)

    class VhMatchesFooter(val binding: VhMatchesFooterBinding) : RecyclerView.ViewHolder(binding.root)

    class VhMatchesList(val binding: VhMatchesListBinding) : RecyclerView.ViewHolder(binding.root)

    interface MatchesItemClickListener {
        fun onItemClick(view: View, mRecyclerView: View, position: Int)
        fun onListActionClick(view: View, mRecyclerView: View, position: Int)
        fun onSimilarProfileActionClick(view: View, mRecyclerView: View, position: Int)
        fun onSimilarProfileClick(view: View, mRecyclerView: View, position: Int)
        fun acceptPromo(promoName: String, menttemp: String, position: Int)
    }

    override fun getItemCount(): Int {
        return mMatchesList.size
    }

    fun getLikeTxtMargin(): Int {
        return likeTxtMargin
    }

    fun getPromo_25(): Boolean {
        return promo_25
    }

    fun getPromo_25_rand(): Int {
        return promo_25_rand
    }

    fun getPromo_25slot(): String? {
        return promo_25slot
    }

    fun getRetailPromoBanner_flag(): Boolean {
        return retailPromoBanner_flag
    }

    fun getWeddingPromoBanner_flag(): Boolean {
        return weddingPromoBanner_flag
    }

    fun getSource(): Int {
        return source
    }

    override fun getItemViewType(position: Int): Int {
        // Dropping the item here runs while RecyclerView is asking for view types and sends no
        // removal notice, so the row count the view last saw and the list size can differ. The
        // read below then returns the type of the item that moved into this position, or throws if
        // the removed item was the last one.
        if (mMatchesList[position].getViewType() == VIEW_TYPE_PP_AWARENESS_CARD && HomeScreen.PP_AWARENESS_CARD == 0) {
            mMatchesList.removeAt(position)
        }

        return mMatchesList[position].getViewType()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This is kept so click callbacks can hand the list view to the listener. Any click before
        // the adapter is attached throws because the field is still uninitialised.
        mRecyclerView = recyclerView
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The branch is picked from the item's own view type, and each branch casts the holder to
        // the class built for that type. The view type and the holder class must therefore stay
        // paired, or the cast throws.
        val viewHolder_type = mMatchesList[position].getViewType()
        if (viewHolder_type == VIEW_TYPE_MATCHES) {
            bindMatchesValues(holder as VhMatchesList, position, mMatchesList[position].getViewType())

        } else if (viewHolder_type == VIEW_TYPE_MATCH_OF_THE_DAY) {
            val vhMatchesList = holder as VhMatchesList
            if (mMatchesList[position].getProfile() != null) {
                bindMatchesValues(vhMatchesList, position, mMatchesList[position].getViewType())
            } else {
                // When a match-of-the-day row has no profile, its container and divider are hidden
                // instead of being bound with empty data.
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
            val awarenessBanner = holder as VhPPAwareness

            // The banner image loads only when a non-blank URL is present. Otherwise the holder
            // keeps whatever image it showed before.
            if (AppState.getInstance().PPAwareBanner != null && AppState.getInstance().PPAwareBanner.trim() != "") {
                Constants.loadGlideImage(mActivity!!.applicationContext, AppState.getInstance().PPAwareBanner, awarenessBanner.binding.ivPPAwareness, -1, -1, 1)
            }
            awarenessBanner.binding.root.setOnClickListener { v ->
                try {
                    AppState.clearPPAwareExpandOnSession()
                    FAShowNotificationEvent("Profile_Protect", "Connects", "Profile_Protect_Connects_SmallCard_AppMatches_TakeAction")
                    mActivity?.startActivity(Intent(mActivity, PPAwareness::class.java))
                } catch (e: Exception) {

                }
            }
        } else if (viewHolder_type == VIEW_TYPE_DYNAMIC_PAYMENT_PROMO) {
            setPaymentPromoBanner(holder as ViewHolderPaymentPromo, position)
        } else if (viewHolder_type == VIEW_TYPE_THIRD_BANNER) {
            setBanner(holder as ViewHolderListBanner, position)
        } else if (viewHolder_type == VIEW_TYPE_END_OF_MATCHES) {
            val vhEndOfMatches = holder as VhEndOfMatches
            // This uses the holder's current adapter position instead of the bind argument, and so
            // does the title-content branch. During pending updates the two can differ.
            bindEndOfMatchesValues(vhEndOfMatches, vhEndOfMatches.adapterPosition)
        } else if (viewHolder_type == VIEW_TYPE_TITLE) {
            val vhMatchesTitle = holder as VhMatchesTitle
            vhMatchesTitle.binding.tvTitle.setText(mMatchesList[position].title)
        } else if (viewHolder_type == VIEW_TYPE_TITLE_CONTENT) {
            val viewHolder = holder as VhMatchesTitleContent
            bindTitleContentValues(viewHolder, viewHolder.adapterPosition)
        } else if (viewHolder_type == VIEW_BANNER_FEMALE_SAFETY) {
            val viewHolder = holder as FemaleSafetyBanner
            bindFemaleSafety(viewHolder, viewHolder.adapterPosition)
        }
    }

    private fun setWeddingPromoBanner(holder: ViewHolderListBanner, position: Int) {
        holder.bajafinparent.visibility = View.GONE
        weddingPromoBanner_flag = true
        // The launch count defaults to 0 when the preference is missing, and 0 takes neither
        // branch below. The promo image stays visible but no image is loaded into it and no slot
        // is set.
        val launchCount = PreferenceHelper().getData("PREF_TOTAL_LAUNCH_COUNT", 0) as Int
        // This casts the stored value straight to a non-null String, while the lookup default is
        // null. When no retail image has been saved, the cast throws before any banner logic runs.
        val retailBannerImg = PreferenceHelper("RememberPassword").getData("retailbannerimg", null) as String
        holder.linear_search_img_promo.visibility = View.VISIBLE
        // Even launch counts show the retail banner, the others a randomly picked wedding service
        if (launchCount > 0 && launchCount % 2 == 0 && retailBannerImg != "") {
            weddingPromoBanner_flag = false
            retailPromoBanner_flag = true
            Constants.loadGlideImage(mActivity!!.applicationContext, retailBannerImg, holder.search_img_promo, -1, -1, 1)
            promo_25slot = "retailbanner"
        } else if (launchCount > 0) {
            if ((mActivity!! as HomeScreen).weddingservicelist != null && (mActivity!! as HomeScreen).weddingservicelist.size > 0) {
                // The random index is picked once for the adapter's lifetime, so rebinding or
                // scrolling keeps the same wedding service. The index can go past the end if the
                // service list later shrinks.
                if (!promo_25) {
                    promo_25 = true
                    // nextInt(size) gives an index from 0 to size - 1. The size > 0 check above is
                    // needed because nextInt(0) throws.
                    promo_25_rand = Random().nextInt((mActivity!! as HomeScreen).weddingservicelist.size - 0) + 0
                }
                Constants.loadGlideImage(mActivity!!.applicationContext, (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].weddingImage, holder.search_img_promo, -1, -1, 1)
                // The lowercased service name becomes the slot label read through
                // getPromo_25slot(), and source keeps that service's weddingId.
                promo_25slot = (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].name.toLowerCase()
                source = (mActivity!! as HomeScreen).weddingservicelist[promo_25_rand].weddingId
            }
        }
        // Clicks are wired only when a listener has been assigned. Without this check, reading the
        // lateinit listener would throw when the click fires.
        if (::mItemClickListener.isInitialized) {
            holder.pymt_search_banner.setOnClickListener {
                // The holder's adapterPosition is read at click time, so it follows later moves of
                // the row. It can be RecyclerView.NO_POSITION if the row has been removed.
                mItemClickListener.onItemClick(it, mRecyclerView, holder.adapterPosition)
            }
            holder.search_img_promo.setOnClickListener {
                mItemClickListener.onItemClick(it, mRecyclerView, holder.adapterPosition)
            }
        }
    }

}
