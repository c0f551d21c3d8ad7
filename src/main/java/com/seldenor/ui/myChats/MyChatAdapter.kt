/*
 * Feeds a RecyclerView from a chat list that the caller owns and may change. getItemViewType sorts
 * each entry into a chat row or the footer, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. Taps go to the AdapterOnclickListener that setOnClickListener
 * stored last, with the row's current adapter position.
 */
package com.seldenor.ui.myChats

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.ChatListResponse2
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.LoadMoreFooterBinding
import com.seldenor.ui.listeners.AdapterOnclickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of the "my chats" list: the other member's photo, name and ID, the last message, its
 * time and the unread count. An entry with an empty NAME is the placeholder MyChatActivity adds
 * while the next page loads; it shows the load-more footer.
 */
class MyChatAdapter(private val context: Activity, private val chatList: ArrayList<ChatListResponse2.ChatEntry>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder builds a chat row only for VIEW_TYPE_ITEM and builds the footer for any
     * other value.
     */
    private val VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    private var mOnclickListener: AdapterOnclickListener? = null

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only an empty NAME selects the footer; a null NAME is not equal to "", so it is shown as
        // an ordinary row.
        return if (chatList[position].NAME == "") VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.mychats_new, parent, false))
        } else {
            val binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.load_more_footer, parent, false) as LoadMoreFooterBinding
            LoadingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = chatList[position]
            holder.name.text = item.NAME
            holder.matriId.text = item.MATRIID
            // Tags in a message (emoticons) are shown as "[Emoticon]", as in the chat list of the
            // chat screen.
            holder.message.text = if (item.MESSAGE != null)
                // The match is non-greedy, so each tag is replaced on its own: "hi <b>x</b>"
                // becomes "hi [Emoticon]x[Emoticon]", not a single replacement up to the last ">".
                Constants.fromAppHtml(item.MESSAGE.replace(Regex("<(.*?)>"), "[Emoticon]")) else ""
            // TIMESTAMP is read as milliseconds since the epoch and shown in 12-hour form in the
            // device's time zone, so a quarter past two in the afternoon shows as "02:15 PM"; the
            // English locale keeps the AM/PM marker in English.
            holder.time.text = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(Date(item.TIMESTAMP))
            // The count shows only when MSGFLAG is 1 and at least one message is unread; the else
            // branch hides it so that a recycled view does not keep another chat's count.
            if (item.MSGFLAG == 1 && item.MSGUNREADCOUNT > 0) {
                holder.unreadCount.visibility = View.VISIBLE
                holder.unreadCount.text = item.MSGUNREADCOUNT.toString()
            } else {
                holder.unreadCount.visibility = View.GONE
            }
            // Members whose gender is "M" get the ic_f placeholder and everyone else gets ic_m;
            // the same drawable is passed twice to loadGlideImage.
            val defaultImage = if (AppState.getInstance().memberGender == "M") R.drawable.ic_f_avadhar_dash else R.drawable.ic_m_avadhar_dash
            Constants.loadGlideImage(context, item.PHOTOURL, holder.photo, defaultImage, defaultImage, 1)
            // The listener is read at tap time; while none is set, taps do nothing.
            holder.itemView.setOnClickListener { mOnclickListener?.onClick(holder.adapterPosition) }
        } else if (holder is LoadingViewHolder) {
            // The footer is made visible again on every bind, so a recycled footer view always
            // shows.
            holder.binding.loadMoreTabView.visibility = View.VISIBLE
        }
    }

    fun setOnClickListener(onClickListener: AdapterOnclickListener) {
        mOnclickListener = onClickListener
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById<View>(R.id.buddy_image) as ImageView
        val name: TextView = view.findViewById<View>(R.id.buddy_name) as TextView
        val matriId: TextView = view.findViewById<View>(R.id.buddy_matri_id) as TextView
        val message: TextView = view.findViewById<View>(R.id.mychats_recent_txt) as TextView
        val time: TextView = view.findViewById<View>(R.id.buddy_time) as TextView
        val unreadCount: TextView = view.findViewById<View>(R.id.mssg_count_rev) as TextView
    }

    class LoadingViewHolder(val binding: LoadMoreFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
