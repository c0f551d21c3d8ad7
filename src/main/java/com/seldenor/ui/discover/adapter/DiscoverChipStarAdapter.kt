/*
 * Shows a nullable list of COMMONSTAR entries as chips, one per row, each inflated from
 * discover_preferred_row. Each chip's background, close icon and dot icon follow the entry's
 * isSelected flag. A tap flips that flag on the model object itself and restyles the row at once.
 * It then reports the position to the listener and redraws the whole list, so selection lives in
 * the shared list objects. Taps do nothing until setOnclickListener has been called. Margins are
 * recomputed on every bind from the close icon's width.
 */
package com.seldenor.ui.discover.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.ui.discover.models.COMMONSTAR
import com.seldenor.ui.listeners.AdapterOnclickListener

class DiscoverChipStarAdapter(
    private val mContext: Context,
    private val mModelList: List<COMMONSTAR>?
) : RecyclerView.Adapter<DiscoverChipStarAdapter.MyViewHolder>() {

    /**
     * Stays null until setOnclickListener is called; while null, taps are ignored entirely,
     * including the selection toggle.
     */
    private var mListener: AdapterOnclickListener? = null

    fun setOnclickListener(listener: AdapterOnclickListener) {
        this.mListener = listener

    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so the non-null assertion in onBindViewHolder is only
        // reached with a real list.
        return mModelList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mModel = mModelList!![position]
        holder.discover_preferred_tags.text = mModel.STAR
        holder.setIsRecyclable(false)

        var sdk = Build.VERSION.SDK_INT
        // The dot icon starts hidden on every bind and reappears only for an unselected entry
        // whose STARID is "-101".
        holder.viewMoreDotIcon.visibility = View.GONE;

        // The "View More Stars" entry never shows the close icon on bind, even when isSelected,
        // and keeps the layout's own background.
        if(mModel.STAR != "View More Stars"){
            if (mModel.isSelected) {
                holder.holder.background =
                    mContext.getDrawable(R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                holder.close_icon.visibility = View.VISIBLE
            } else {
                holder.holder.background =
                    mContext.getDrawable(R.drawable.bg_discover_unselected_rounded_corners)
                if (mModel?.STARID.equals("-101"))
                    holder.viewMoreDotIcon.visibility = View.VISIBLE;
                holder.close_icon.visibility = View.INVISIBLE
            }
        }else{
            holder.close_icon.visibility = View.INVISIBLE
        }

        // The handler captures this bind's position and model; the notifyDataSetChanged below
        // rebinds every row, replacing these captures.
        holder.holder.setOnClickListener {
            if (mListener != null) {
                // This changes the shared model object, so the caller's list sees the new state
                // too.
                mModel.isSelected = !mModel.isSelected

                if (mModel.isSelected) {
                    // Both branches set the same drawable; below JELLY_BEAN the deprecated setter
                    // is used instead of the background property.
                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(
                            mContext.getDrawable(R.drawable.bg_discover_selection_green_gradiant_rounded_corners))
                    } else {
                        holder.holder.background =
                            mContext.getDrawable(R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                    }

                    holder.close_icon.visibility = View.VISIBLE
                } else {
                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(mContext.getDrawable(R.drawable.bg_discover_unselected_rounded_corners))
                    } else {
                        holder.holder.background =
                            mContext.getDrawable(R.drawable.bg_discover_unselected_rounded_corners)
                    }

                    holder.close_icon.visibility = View.INVISIBLE
                }


                if (mListener != null) {
                    // The position is reported after isSelected has flipped, so the listener reads
                    // the new state from the list.
                    mListener!!.onClick(position)
                }

                // A full rebind reapplies the bind rules, including margins and the "View More
                // Stars" handling, to every row.
                notifyDataSetChanged()
            }
        }


        val discoverRowMargin = holder.discover_preferred_tags.layoutParams as LinearLayout.LayoutParams
        val closeIconMargin = holder.close_icon.layoutParams as LinearLayout.LayoutParams
        // Example with a close icon 40 px wide: selected gives a text start margin of 20 and an
        // icon end margin of 20; unselected gives 40 and 0.
        if (mModel.isSelected) {
            discoverRowMargin.setMarginStart((closeIconMargin.width) / 2)
            closeIconMargin.setMarginEnd((closeIconMargin.width) / 2)
        } else {
            discoverRowMargin.setMarginStart((closeIconMargin.width))
            closeIconMargin.setMarginEnd(0)
        }

        // The params are assigned back so the views pick up the changed margins.
        holder.discover_preferred_tags.layoutParams = discoverRowMargin
        holder.close_icon.layoutParams = closeIconMargin
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val mView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.discover_preferred_row, viewGroup, false)
        return MyViewHolder(mView)
    }

    /**
     * Each of the four views is found once per holder; the !! fails at once if the layout lacks an
     * id.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val discover_preferred_tags: TextView
        val holder: LinearLayout
        val close_icon: ImageView
        val viewMoreDotIcon: AppCompatImageView

        init {

            discover_preferred_tags = view.findViewById<TextView>(R.id.discover_preferred_tags)!!
            holder = view.findViewById<LinearLayout>(R.id.holder)!!
            close_icon = view.findViewById<ImageView>(R.id.close_icon)!!
            viewMoreDotIcon = view.findViewById<AppCompatImageView>(R.id.viewMoreDotIcon)!!
        }


    }

}
