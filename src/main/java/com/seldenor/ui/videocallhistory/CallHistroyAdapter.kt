/*
 * Shows call history records in a RecyclerView and forwards row actions to an
 * AdapterOnclickListener. getItemViewType treats any record with no profile name as a load-more
 * footer, and onCreateViewHolder inflates a footer or an item layout to match. Item rows show the
 * profile name, ID, date, online badge, an icon chosen by call status and an avatar. Taps on the
 * row and the choices in the overflow popup menu are passed to the listener with the row's
 * position, so the caller resolves the record from its own list.
 */
package com.seldenor.ui.videocallhistory

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.CallHistoryLogItemBinding
import com.seldenor.databinding.LoadMoreFooterBinding
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.ui.myChats.MyChatAdapter

import app.model.CallHistoryResponse

import java.util.ArrayList

class CallHistroyAdapter(private val context: Activity, private val myChatList: ArrayList<CallHistoryResponse.CallHistoryRecord>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must differ from VIEW_TYPE_LOADING, because onCreateViewHolder picks the layout by comparing
     * against this value.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    private var mOnclickListener: AdapterOnclickListener? = null

    override fun getItemCount(): Int {
        return myChatList.size
    }

    /**
     * A record whose PROFILE or PROFILE.NAME is null becomes a footer row, so a null entry
     * appended to the list shows the load-more view.
     */
    override fun getItemViewType(position: Int): Int {
        val data = myChatList[position]
        return if (data.PROFILE?.NAME == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {

            // Only item rows reach here, so PROFILE and its NAME were non-null when the view type
            // was chosen.
            val chatModel = myChatList[position]

            holder.binding.chProfileNameTv.text = chatModel.PROFILE.NAME
            holder.binding.chProfileIdTv.text= chatModel.PROFILE.MATRIID
            holder.binding.vcMessageTimeTv.text = chatModel.COMDATE

            // Only the exact string "Y" shows the divider and online label; every other value
            // hides both.
            if(chatModel.PROFILE.ONLINESTATUS.equals("Y"))
            {
                holder.binding.divider.visibility = View.VISIBLE
                holder.binding.chOnlineStatusTv.visibility = View.VISIBLE
            }
            else
            {
                holder.binding.divider.visibility = View.GONE
                holder.binding.chOnlineStatusTv.visibility = View.GONE
            }

            // The lambda captures the position from bind time and sends it to the listener
            // unchanged.
            holder.binding.callHistoryholder.setOnClickListener {

                if(mOnclickListener != null){
                    mOnclickListener?.onClick(position)
                }

            }

            holder.binding.vcOverflow.setOnClickListener {

                val popupMenu = PopupMenu(context, (holder as ItemViewHolder).binding.vcOverflow)
                popupMenu.inflate(R.menu.video_call_log_options_menu)
                val menuOpts = popupMenu.menu
                // Retitles the menu entry at index 1, so that entry's place in
                // video_call_log_options_menu must stay fixed; BLOCKED "Y" gives "UnBlock
                // Profile".
                if (chatModel.PROFILE.BLOCKED.equals("Y")) {
                    menuOpts.getItem(1).title = "UnBlock Profile"
                } else {
                    menuOpts.getItem(1).title = "Block Profile"
                }

                // Both choices only report the position; the listener decides what blocking or
                // reporting does.
                popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.blockProfile -> {
                            if (mOnclickListener != null) {
                                mOnclickListener?.onBlockClick(position)
                            }
                        }
                        R.id.reportProfile -> if (mOnclickListener != null) {
                            mOnclickListener?.onReportClick(position)
                        }
                    }
                    false
                })
                popupMenu.show()
            }


        // COMACTIONTAG is the default message; status "3" overwrites it with a fixed text below.
        holder.binding.videoCallMessage.text = chatModel.COMACTIONTAG

        // Statuses "0" to "6" set the icon. Any other value leaves the visibility and background
        // that the recycled view last had.
        when (chatModel.CALLSTATUS) {
            "0" -> {
                holder.binding.videoCallIcon.visibility = View.GONE
            }
            "1" -> {
                holder.binding.videoCallIcon.visibility = View.VISIBLE
                holder.binding.videoCallIcon.background = context.getDrawable(com.seldenor.R.drawable.ic_video_call_not_answered_icon)
            }
            "2" -> {
                holder.binding.videoCallIcon.visibility = View.VISIBLE
                holder.binding.videoCallIcon.background = context.getDrawable(com.seldenor.R.drawable.ic_red_video_call)
            }
            "3" -> {
                holder.binding.videoCallIcon.visibility = View.VISIBLE
                holder.binding.videoCallIcon.background = context.getDrawable(com.seldenor.R.drawable.ic_green_video_connected)
                holder.binding.videoCallMessage.text = "Connected video call"
            }
            "4" -> {
                holder.binding.videoCallIcon.visibility = View.VISIBLE
                holder.binding.videoCallIcon.background = context.getDrawable(R.drawable.ic_green_video_connected)
            }
            "5" -> {
                holder.binding.videoCallIcon.visibility = View.VISIBLE
                holder.binding.videoCallIcon.background = context.getDrawable(R.drawable.ic_video_call_declined)
            }
            "6" -> {
                holder.binding.videoCallIcon.visibility = View.VISIBLE
                holder.binding.videoCallIcon.background = context.getDrawable(R.drawable.ic_video_call_declined)
            }
        }

            // Placeholder avatar shows the opposite gender of the logged-in member
            val imageDrawable: Int = if (AppState.getInstance().getMemberGender() == "M") R.drawable.ic_f_avadhar_dash else R.drawable.ic_m_avadhar_dash


            // THUMBNAME is the image source and imageDrawable the fallback avatar chosen by gender
            // above.
            Constants.loadGlideImage(context, chatModel.PROFILE.THUMBNAME, holder.binding.chProfileCiv, imageDrawable,-1,1)


        } else if (holder is LoadingViewHolder) {
            holder.binding.loadMoreTabView.visibility = View.VISIBLE
        }
    }

    /**
     * Every view type other than VIEW_TYPE_ITEM gets the load-more footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ITEM) {
            return ItemViewHolder(DataBindingUtil.inflate<CallHistoryLogItemBinding>(LayoutInflater.from(context), R.layout.call_history_log_item, parent, false))
        } else{
            return MyChatAdapter.LoadingViewHolder(DataBindingUtil.inflate<LoadMoreFooterBinding>(LayoutInflater.from(context), R.layout.load_more_footer, parent, false))
        }
    }


    /**
     * Replaces any earlier listener; passing null stops all row and menu events from being
     * forwarded.
     */
    fun setOnClickListener(mOnclickListener: AdapterOnclickListener?) {
        this.mOnclickListener=mOnclickListener;
    }

    class ItemViewHolder(val binding: CallHistoryLogItemBinding) : RecyclerView.ViewHolder(binding.root)
    class LoadingViewHolder(val binding: LoadMoreFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
