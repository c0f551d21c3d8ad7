/*
 * Shows HobbiesModel items as tappable chips in a RecyclerView and lets the user pick a single
 * one. A tap flips the tapped item's isSelected flag and clears the flag on every other item. It
 * then tells the optional listener the position and refreshes the whole list. onBindViewHolder
 * colours each row from its flag, so the model flags are the state that drives the screen.
 * getSelectedItens reads the same flags to build the result.
 */
package com.seldenor.view.AddDetail

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.seldenor.R
import com.seldenor.ui.addhobbies.HobbiesModel
import com.seldenor.ui.listeners.AdapterOnclickListener

/**
 * The list may be null for display, where it counts as empty, but the selection and click code
 * dereference it with !!.
 */
class ArrayItemAdapter(private val mContext: Context, private val mViewModelList: List<HobbiesModel>?) : androidx.recyclerview.widget.RecyclerView.Adapter<ArrayItemAdapter.MyViewHolder>() {

    /**
     * Only one listener is kept: each setOnclickListener call replaces the previous one.
     */
    private var mListener: AdapterOnclickListener? = null

    override fun getItemCount(): Int {
        return mViewModelList?.size ?: 0
    }

    fun getSelectedItens(): List<HobbiesModel> {
        val mSelectIntrests = java.util.ArrayList<HobbiesModel>()
        // A null list throws here, even though getItemCount treats null as zero items.
        val data_size = mViewModelList!!.size
        if (data_size > 0) {
            (0 until data_size).forEach { i ->
                if (mViewModelList[i].isSelected) {
                    // Returns new objects built from only the id and the name, so callers can
                    // change them without touching the adapter's rows.
                    mSelectIntrests.add(HobbiesModel(mViewModelList[i].hobbiesId, mViewModelList[i].hobbies))
                }
            }
        }
        return mSelectIntrests
    }

    inner class MyViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {


        val hobbiesTags: TextView
        val holder: LinearLayout
        val closeicon: AppCompatImageView

        init {
            hobbiesTags = view.findViewById<View>(R.id.hobbiesTags) as TextView
            holder = view.findViewById<View>(R.id.holder) as LinearLayout
            closeicon = view.findViewById<View>(R.id.close_icon) as AppCompatImageView
        }
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val viewData = mViewModelList!![position]

        holder.hobbiesTags.text = viewData.hobbies

        // Binding colours each row from its flag: green with white text when selected, bright with
        // black text otherwise. Recycled rows are repainted this way on every bind.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (mViewModelList[position].isSelected){
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.oval_green_button)
                holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }else {
                holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.oval_bright_button)
                holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext, R.color.bm_black))
            }
        }

        // Tapping a selected item clears it and leaves nothing selected. Tapping an unselected
        // item makes it the only selected one.
        holder.holder.setOnClickListener {
            viewData.isSelected = !viewData.isSelected

            val data_size = mViewModelList.size

            if (data_size > 0) {
                for (i in 0 until data_size) {
                    // Clears every other selected item, so after any tap at most one flag in the
                    // list is true.
                    if (i != position && mViewModelList[i].isSelected) {
                        mViewModelList[i].isSelected = false
                    }

                    if (mViewModelList[i].isSelected) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            // setBackground is only available from API 16
                            holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.oval_green_button))
                        } else {
                            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.oval_green_button)
                        }
                        holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext, R.color.white))

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            // setBackground is only available from API 16
                            holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.oval_bright_button))
                        } else {
                            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.oval_bright_button)
                        }
                        holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext, R.color.bm_black))

                    }

                }
            }

            // The listener runs after the flags change, so reading getSelectedItens inside it
            // already gives the new choice.
            if (mListener != null) {
                mListener!!.onClick(position)
            }
            // The full refresh rebinds every visible row, so the chip that was just cleared is
            // repainted by onBindViewHolder too.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.hobbies_interest_preferred_row1, parent, false)

        return MyViewHolder(itemView)
    }
}
