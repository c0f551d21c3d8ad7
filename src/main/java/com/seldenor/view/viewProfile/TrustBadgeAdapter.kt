/*
 * Binds a list of TRUSTBADGEITEM values into badge rows through data binding, with a start spacer
 * on the first row and an end spacer on the last. An item whose IMAGE is 0 gets an orange card
 * showing only the get-badge text; any other value gets a green card with the badge image and
 * text. Taps on the get-badge text go to the AdapterOnclickListener and taps on the row go to the
 * OnItemClickListener, both with the bound position, so both listeners must be set before the user
 * can tap.
 */
package com.seldenor.view.viewProfile

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.VpTrustbadgeItemBinding
import com.seldenor.model.api.entity.TRUSTBADGEITEM
import com.seldenor.ui.listeners.AdapterOnclickListener

class TrustBadgeAdapter(val fragment: Fragment, val trustbadgeitem: List<TRUSTBADGEITEM>) : RecyclerView.Adapter<TrustBadgeAdapter.TrustBadgeHolder>() {

    private var mAdapterListener: AdapterOnclickListener? = null
    private var mListener: OnItemClickListener? = null
    /**
     * Obtained once in init and used to log failures while binding.
     */
    private val exeTrack: ExceptionTrack

    class TrustBadgeHolder(val binding : VpTrustbadgeItemBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(trustbadgeitem: TRUSTBADGEITEM)
        {
            binding.trustBadgeResult = trustbadgeitem
        }
    }
    interface OnItemClickListener {

        fun onClick(view: View, position: Int)

        fun onLongClick(view: View, position: Int)
    }

    init
    {
        exeTrack = ExceptionTrack.getInstance()
    }

    override fun getItemCount(): Int {
        return trustbadgeitem.size
    }

    fun  setOnClickListener(listener : AdapterOnclickListener)
    {
        this.mAdapterListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener)
    {
        this.mListener = listener
    }

    /**
     * The click lambdas capture this position as it was at bind time, not the holder's later
     * position.
     */
    override fun onBindViewHolder(holder: TrustBadgeHolder, @SuppressLint("RecyclerView") position: Int) {
        try
        {
            holder.bind(trustbadgeitem[position])
            // Each visibility is set in both branches because holders are recycled; a view last
            // bound at position 0 would otherwise keep its start spacer. With a single item, both
            // spacers show.
            if(position==0) {
                holder.binding.vpTrustView.visibility=View.VISIBLE
             }
            else
            {
                holder.binding.vpTrustView.visibility=View.GONE
            }
            if(position == trustbadgeitem.size - 1)
            {
                holder.binding.vpTrustViewEnd.visibility=View.VISIBLE
            }
            else
            {
                holder.binding.vpTrustViewEnd.visibility=View.GONE
            }
            // IMAGE 0 selects the orange card with the image and label hidden and only the
            // get-badge prompt visible.
            if (trustbadgeitem[position].IMAGE == 0) {
                holder.binding.vpTrustBadgeCardView.setCardBackgroundColor(fragment.resources.getColor(R.color.theme_orange))
                holder.binding.vpTrustBadgeImage.visibility = View.GONE
                holder.binding.vpTrustBadgeTxt.visibility = View.GONE
                holder.binding.vpGetBadgeTxt.visibility=View.VISIBLE
            } else {
                holder.binding.vpTrustBadgeCardView.setCardBackgroundColor(fragment.resources.getColor(R.color.vp_green_color))
                holder.binding.vpTrustBadgeImage.visibility = View.VISIBLE
                holder.binding.vpTrustBadgeTxt.visibility = View.VISIBLE
                holder.binding.vpGetBadgeTxt.visibility=View.GONE
            }

            holder.binding.vpGetBadgeTxt.setOnClickListener {
                // The !! throws if setOnClickListener was never called; this runs on tap, after
                // bind has returned, so the catch below does not cover it.
                mAdapterListener!!.onClick(position)
            }
            holder.itemView.setOnClickListener { view ->
                mListener!!.onClick(view, position) }
        }
        catch(e : Exception)
        {
            e.printStackTrace()
            exeTrack.TrackLog(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustBadgeHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.context),R.layout.vp_trustbadge_item,parent,false) as VpTrustbadgeItemBinding
        return TrustBadgeHolder(binding)
    }
}
