/*
 * Shows a row of city chips, one per RESIDINGDISTCITY, and toggles their selection on tap. Each
 * bind draws a chip from its model. The model's isSelected sets the background drawable, the close
 * icon's visibility and the margins between text and icon. A tap flips isSelected in the shared
 * list item itself, redraws the chip, reports the position to the listener, then rebinds every row
 * so the margins follow. Taps have no effect until setOnclickListener has been called.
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
import com.seldenor.ui.discover.models.RESIDINGDISTCITY
import com.seldenor.ui.listeners.AdapterOnclickListener

class DiscoverChipCityAdapter(private val mContext: Context, private val mModelList: List<RESIDINGDISTCITY>?) : RecyclerView.Adapter<DiscoverChipCityAdapter.MyViewHolder>() {
    private var mListener: AdapterOnclickListener? = null

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never asked to read it.
        return if (null == mModelList) 0 else mModelList.size
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.discover_preferred_row, parent, false)
        return MyViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The !! holds because rows exist only when the list is non-null.
        val model = mModelList!![position]
        holder.discover_preferred_tags.text = model.CITYNAME
        // The holder is marked non-recyclable, so RecyclerView does not return it to its pool for
        // reuse by another position.
        holder.setIsRecyclable(false)
        val apiVersion = Build.VERSION.SDK_INT

        // The dot icon is hidden by default and shown only for an unselected chip whose CITYID is
        // "-101".
        holder.viewMoreDotIcon.visibility = View.GONE
        // A chip named "View More Location" keeps the layout's background no matter what its
        // isSelected is; only its close icon is hidden.
        if (!model.CITYNAME.equals("View More Location")) {
            if (model.isSelected) {
                holder.holder.background = mContext.getDrawable(R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                holder.close_icon.visibility = View.VISIBLE
            } else {
                holder.holder.background = mContext.getDrawable(R.drawable.bg_discover_unselected_rounded_corners)
                if (model.CITYID == "-101") holder.viewMoreDotIcon.visibility=View.VISIBLE
                holder.close_icon.visibility = View.INVISIBLE
            }
        } else {
            holder.close_icon.visibility = View.INVISIBLE
        }
        // The position captured here stays correct because notifyDataSetChanged below rebinds
        // every row after each tap.
        holder.holder.setOnClickListener {
            if (mListener != null) {
                // The flip happens only when a listener is set, so without one the model is never
                // changed.
                model.isSelected = !model.isSelected
                if (model.isSelected) {
                    if (apiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(mContext.getDrawable(R.drawable.bg_discover_selection_green_gradiant_rounded_corners))
                    } else {
                        holder.holder.background = mContext.getDrawable(R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                    }
                    holder.close_icon.visibility = View.VISIBLE
                } else {
                    if (apiVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(mContext.getDrawable(R.drawable.bg_discover_unselected_rounded_corners))
                    } else {
                        holder.holder.background = mContext.getDrawable(R.drawable.bg_discover_unselected_rounded_corners)
                    }
                    holder.close_icon.visibility = View.INVISIBLE
                }
                // The listener runs after the flip, so it reads the new isSelected for that
                // position.
                mListener?.onClick(position)
                notifyDataSetChanged()
            }
        }

        // The margins come from the icon's layout-params width. For example, a 40 px icon gives
        // text start 20 and icon end 20 when selected, or text start 40 and icon end 0 when not.
        val textView = holder.discover_preferred_tags.layoutParams as LinearLayout.LayoutParams
        val imageView = holder.close_icon.layoutParams as LinearLayout.LayoutParams
        if(model.isSelected){
            textView.marginStart = (imageView.width/2)
            imageView.marginEnd = (imageView.width/2)
        }else {
            textView.marginStart = (imageView.width)
            imageView.marginEnd = (0)
        }

        // The changed params are assigned back so the views lay out again with the new margins.
        holder.discover_preferred_tags.layoutParams = textView
        holder.close_icon.layoutParams = imageView
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the row is created if discover_preferred_row lacks any of these ids.
         */
        val discover_preferred_tags: TextView = view.findViewById<TextView>(R.id.discover_preferred_tags)!!
        val holder: LinearLayout = view.findViewById<LinearLayout>(R.id.holder)!!
        val close_icon: ImageView = view.findViewById<ImageView>(R.id.close_icon)!!
        val viewMoreDotIcon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.viewMoreDotIcon)!!
    }
}
