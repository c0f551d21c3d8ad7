/*
 * Shows a list of online members in a RecyclerView, with one row per buddy and a "load more"
 * footer row. getItemViewType picks the row kind from each entry, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder fills it. Row taps go to whatever
 * AdapterOnclickListener was last given to setOnClickListener, as the bound position. The adapter
 * keeps a reference to the caller's list rather than a copy, so the caller must call the notify
 * methods after changing it.
 */
package com.seldenor.ui.onlinemembers

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.LoadMoreFooterBinding
import com.seldenor.databinding.OnlineUserListItemBinding
import com.seldenor.ui.listeners.AdapterOnclickListener

import app.model.OnlineUsersResponse

/**
 * Adapter class for bind recyclerview items with data
 */

class OnlineUsersAdapter(private val context : Activity, private val myChatList: ArrayList<OnlineUsersResponse.Buddy>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Type 0 means a member row. onCreateViewHolder treats every other type as the footer.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    private var mOnclickListener: AdapterOnclickListener? = null

    override fun getItemCount(): Int {
        return myChatList.size
    }

    // An entry with an empty name stands for the "load more" footer
    override fun getItemViewType(position: Int): Int {
        return if (myChatList[position].N == "") VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = myChatList[position]
            // The text views are set with ?. so a layout variant lacking them is skipped without a
            // crash.
            holder.binding.apply {
                chProfileNameTv?.text = item.N.toString()
                chProfileIdTv?.text = item.ID
                chOnlineBasicViewTv?.text = item.BASICVIEW
                chOnlineStatusTv.setText(R.string.online)

                val gender = AppState.getInstance().memberGender
                // A gender of exactly "M" picks ic_f_avadhar_dash as the placeholder. Any other
                // value picks ic_m_avadhar_dash.
                val defaultImage = if (gender.equals("M")) R.drawable.ic_f_avadhar_dash else R.drawable.ic_m_avadhar_dash
                Constants.loadGlideImage(context, item.AL, chProfileCiv, defaultImage, -1 ,1)
                // The listener field is read when the tap happens, so one set after binding still
                // applies. With none set, taps do nothing.
                onlineUserHolder.setOnClickListener { mOnclickListener?.let { listener ->
                        listener.onClick(position)
                    }
                }
            }
        }else if(holder is LoadingViewHolder){
            // Bound rows are recycled, so the footer is made visible again on each bind.
            holder.binding.loadMoreTabView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.online_user_list_item, parent, false) as OnlineUserListItemBinding
                return ItemViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.load_more_footer, parent, false) as LoadMoreFooterBinding
                return LoadingViewHolder(binding)
            }
        }
    }

    fun setOnClickListener(onClickListeners: AdapterOnclickListener){
        mOnclickListener = onClickListeners
    }

    class ItemViewHolder(val binding: OnlineUserListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: LoadMoreFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
