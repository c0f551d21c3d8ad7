/*
 * Shows a row of matches tabs from a list of MatchesTabDAO, with one data-bound vh_matches_tab
 * view per entry. Each bind sets the title, the bottom icon and a selected or normal background
 * from the entry's isSelected flag. It also adds spacers at both ends of the list and forwards
 * taps to the listener. That listener is supplied through setOnRecyclerViewClickListener and has
 * to be set before any tab is tapped.
 */
package com.seldenor.view.matches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.VhMatchesTabBinding
import com.seldenor.model.api.entity.MatchesTabDAO
import androidx.fragment.app.FragmentActivity

internal class MatchesTabAdapter(val mActivity:FragmentActivity?, val mTabsList:ArrayList<MatchesTabDAO>) : RecyclerView.Adapter<MatchesTabAdapter.VhMatchesTab>() {

    /**
     * Declared lateinit, so a tap before setOnRecyclerViewClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListener : OnRecyclerViewClickListener

    class VhMatchesTab (val binding: VhMatchesTabBinding):RecyclerView.ViewHolder(binding.root) {
        
    }

    fun setOnRecyclerViewClickListener(listener: OnRecyclerViewClickListener) {
        mListener = listener
    }

    interface OnRecyclerViewClickListener {
        fun onItemClick(view : View, pos : Int)
    }

    override fun getItemCount(): Int {
        return mTabsList.size
    }

    override fun onBindViewHolder(holder: VhMatchesTab, position: Int) {

        val dao = mTabsList[position]
        holder.binding.lvTabTitle.text = Constants.fromAppHtml(dao.tabTitle)
        holder.binding.lvImgTabBottom.setImageResource(dao.drawableLeft)

        if (dao.isSelected) {
            holder.binding.clTabContainer.setBackgroundResource(R.drawable.lv_matches_tab_selected_bg)
        } else {
            holder.binding.clTabContainer.setBackgroundResource(R.drawable.lv_matches_tab_normal_bg)
        }

        // The leading spacer shows only on the first tab and the trailing spacer only on the last.
        // With four tabs, position 0 shows the first spacer and position 3 shows the second.
        if(position>=1) {
            holder.binding.emptyView.visibility = View.GONE
        }
        else {
            holder.binding.emptyView.visibility = View.VISIBLE
        }

        if(mTabsList.size == position+1) {
            holder.binding.endEmptyView.visibility = View.VISIBLE
        }
        else {
            holder.binding.endEmptyView.visibility = View.GONE
        }

        // Reports the clicked view and the position captured at bind time. Nothing here changes
        // isSelected; updating the selection and rebinding is left to the listener.
        holder.binding.root.setOnClickListener{
            mListener.onItemClick(it, position)
        }
        
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhMatchesTab {

        // Inflates through the activity's LayoutInflater rather than the parent's context.
        val binding = DataBindingUtil.inflate<VhMatchesTabBinding>(
            LayoutInflater.from(mActivity),
            R.layout.vh_matches_tab,
            parent,
            false
        )

        return VhMatchesTab(binding)
        
    }
}
