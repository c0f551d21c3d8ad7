/*
 * Shows a list of location rows whose selection is toggled by tapping, and gives back the chosen
 * ones. onCreateViewHolder inflates each row. onBindViewHolder paints a row green with white text
 * and a visible close icon when its model's isSelected flag is set, and plain with black text
 * otherwise. It also wires a click that flips the flag. The flag lives on the shared LocationModel
 * objects, so selectedItens reads the same state the rows show.
 */
package com.seldenor.view.search

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.ui.listeners.AdapterOnclickListener
import androidx.core.content.ContextCompat

/**
 * mModelList may be null: getItemCount treats that as empty, but selectedItens and
 * onBindViewHolder dereference it with !! and would throw.
 */
class SearchViewAdapter(private val mContext: Context, private val mModelList: List<LocationModel>?) : RecyclerView.Adapter<SearchViewAdapter.MyViewHolder>() {

    /**
     * Stays null until setOnclickListener is called; while null, a tap on a row does nothing, not
     * even toggle the selection.
     */
    private var mListener: AdapterOnclickListener? = null

    val selectedItens: List<LocationModel>
        get() {
            val list = ArrayList<LocationModel>()
            val size = mModelList!!.size
            for (index in 0..size - 1) {
                if (mModelList[index].isSelected) {
                    // Builds fresh copies from keys and cityName only, so callers cannot change
                    // the rows' state. For example, with three models where only the second is
                    // selected, the result holds one copy of the second.
                    list.add(LocationModel(mModelList[index].keys, mModelList[index].cityName))
                }
            }
            return list
        }

    override fun getItemCount(): Int {
        return mModelList?.size ?: 0
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Captured at bind time, so the click lambda reports the position this row had when it was
        // bound.
        val currentPosition = position
        val model = mModelList!![position]
        holder.textView.text = model.cityName
        val sdkVersion = Build.VERSION.SDK_INT

        if (model.isSelected) {
            // From API 23 the context-aware color lookup is used; older releases fall back to the
            // deprecated Resources.getColor.
            if (sdkVersion >= Build.VERSION_CODES.M) {
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                @Suppress("DEPRECATION")
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }
            @Suppress("DEPRECATION")
            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_prefreed_selection_green_rounded_corners)
            holder.close_icon.visibility = View.VISIBLE
        } else {
            @Suppress("DEPRECATION")
            holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)
            if (sdkVersion >= Build.VERSION_CODES.M) {
                holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.bm_black))
            } else {
                @Suppress("DEPRECATION")
                holder.textView.setTextColor(mContext.resources.getColor(R.color.bm_black))
            }
            holder.close_icon.visibility = View.GONE
        }



        // The lambda closes over this model, so a tap toggles the same object that selectedItens
        // later scans.
        holder.holder.setOnClickListener { v ->

            if (null != mListener) {
                model.isSelected = !model.isSelected
                if (model.isSelected) {
                    // Below API 16 the deprecated setBackgroundDrawable is used, because the
                    // background property setter needs API 16.
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        @Suppress("DEPRECATION")
                        holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_prefreed_selection_green_rounded_corners))
                    } else {
                        @Suppress("DEPRECATION")
                        holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_prefreed_selection_green_rounded_corners)
                    }
                    if (sdkVersion >= Build.VERSION_CODES.M) {
                        holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        @Suppress("DEPRECATION")
                        holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
                    }
                    holder.close_icon.visibility = View.VISIBLE
                } else {
                    if (sdkVersion >= Build.VERSION_CODES.M) {
                        holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.bm_black))
                    } else {
                        @Suppress("DEPRECATION")
                        holder.textView.setTextColor(mContext.resources.getColor(R.color.bm_black))
                    }
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        @Suppress("DEPRECATION")
                        holder.holder.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners))
                    } else {
                        @Suppress("DEPRECATION")
                        holder.holder.background = ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)
                    }
                    holder.close_icon.visibility = View.GONE
                }
                // The listener is told after the flag and visuals change; notifyDataSetChanged
                // then rebinds every row, so onBindViewHolder restyles all rows from their current
                // flags.
                mListener?.onClick(currentPosition)
                notifyDataSetChanged()

            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_preferred_location_row, parent, false)
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookups are forced non-null, so the row layout must contain textView, holder and
         * close_icon or building the holder throws.
         */
        val textView: TextView = itemView.findViewById<TextView>(R.id.textView)!!
        val holder: LinearLayout = itemView.findViewById<LinearLayout>(R.id.holder)!!
        val close_icon: ImageView = itemView.findViewById<ImageView>(R.id.close_icon)!!

    }
}
