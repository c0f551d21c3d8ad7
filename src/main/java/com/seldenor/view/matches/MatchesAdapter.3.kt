package com.seldenor.view.matches

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.databinding.VhMatchesTitleContentBinding
import com.seldenor.databinding.VhPpawarenessBannerBinding
import com.seldenor.model.api.entity.MatchesListDAO

class MatchesAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {


    /**
     * Nested rather than inner, so unlike the other holders it keeps no reference to the adapter.
     */
    class VhMatchesList(val binding: VhMatchesListBinding) : RecyclerView.ViewHolder(binding.root)

    inner class VhMatchesTitleContent(val binding: VhMatchesTitleContentBinding):RecyclerView.ViewHolder(binding.root)
    inner class VhPPAwareness(val binding: VhPpawarenessBannerBinding) : RecyclerView.ViewHolder(binding.root)

    private lateinit var mRecyclerView: RecyclerView

    /**
     * lateinit: must be assigned before the adapter binds any row.
     */
    internal lateinit var mMatchesList: ArrayList<MatchesListDAO>
    private lateinit var mItemClickListener: MatchesItemClickListener

    /**
     * Each callback gets the tapped view, the list view and an adapter position; acceptPromo gets
     * the promo's type and id.
     */
    interface MatchesItemClickListener {
        fun onItemClick(view: View, parent: View, position: Int)
        fun onListActionClick(view: View, parent: View, position: Int)
        fun onSimilarProfileClick(view: View, parent: View, position: Int)
        fun onSimilarProfileActionClick(view: View, parent: View, position: Int)
        fun acceptPromo(promoType: String,promoId: String,position: Int)
    }

    /**
     * position indexes mMatchesList directly, so the list must hold an entry at every bound
     * position.
     */
    private fun bindTitleContentValues(vhMatchesTitleContent: VhMatchesTitleContent, position: Int) {
        vhMatchesTitleContent.binding.tvContent.text = mMatchesList[position].headerContent
    }

    /**
     * Turns off all five stars so the card takes no further rating, for example once a rating has
     * been chosen.
     */
    private fun disableClick(holder: ViewHolderPPAwarenessCard) {
        holder.star1.isEnabled = false
        holder.star2.isEnabled = false
        holder.star3.isEnabled = false
        holder.star4.isEnabled = false
        holder.star5.isEnabled = false
    }

    // Highlights the first `position` stars, then reports the rating after a short delay
    private fun enableStar(holder: ViewHolderPPAwarenessCard, position: Int, activity: Activity, view: View) {
        when (position) {
            1 -> {
                // Each branch recolours all five stars, so a recycled holder or a changed rating
                // never keeps yellow from an earlier choice. A value outside 1 to 5 changes no
                // colour but is still reported after the delay.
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

        // The rating goes to onItemClick as `position` (1 to 5), not an adapter index; the 600 ms
        // delay lets the highlighted stars show before the listener acts. The Handler uses the
        // calling thread's looper, so this must run on a thread that has one, such as the main
        // thread.
        Handler().postDelayed( {
            // mItemClickListener is lateinit, so reading it before it has been assigned throws
            // instead of skipping the call.
            if (mItemClickListener != null)
                // mRecyclerView is lateinit too and must be assigned before this runs, or the
                // delayed call throws.
                mItemClickListener?.onItemClick(view, mRecyclerView, position)
        }, 600)

    }

}
