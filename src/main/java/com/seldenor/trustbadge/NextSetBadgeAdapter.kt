/*
 * Shows NextSet entries in a RecyclerView, one row per entry, with its BADGENAME in a
 * VhNextSetBadge holder inflated from vh_next_set_badge. Taps report the row position to the
 * OnNextSetItemClickListener set through setOnNextSetItemClickListener.
 */
package com.seldenor.trustbadge

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.databinding.VhNextSetBadgeBinding
import com.seldenor.model.api.entity.NextSet

class NextSetBadgeAdapter(val mNextSetList: ArrayList<NextSet>): RecyclerView.Adapter<NextSetBadgeAdapter.VhNextSetBadge>() {
    private lateinit var mListener: OnNextSetItemClickListener
    interface OnNextSetItemClickListener {
        fun onNextSetClick(position: Int)
    }

    override fun getItemCount(): Int = mNextSetList.size

    fun setOnNextSetItemClickListener(listener: OnNextSetItemClickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: VhNextSetBadge, position: Int) {
        holder.binding.tvNextBadge.text = mNextSetList[position].BADGENAME

        // The listener is read at tap time, so it can be set after binding, and taps are ignored
        // until it is. The position reported is the one captured when the row was last bound.
        holder.binding.root.setOnClickListener {
            if (::mListener.isInitialized) {
                mListener.onNextSetClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhNextSetBadge {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.vh_next_set_badge, parent, false) as VhNextSetBadgeBinding
        return VhNextSetBadge(binding)
    }

    class VhNextSetBadge(val binding: VhNextSetBadgeBinding): RecyclerView.ViewHolder(binding.root)
}
