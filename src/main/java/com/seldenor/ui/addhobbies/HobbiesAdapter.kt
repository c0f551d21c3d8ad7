/*
 * Shows each HobbiesModel as a tag bubble that can be tapped to select or clear it.
 * onBindViewHolder reads the model at the position and picks the bubble drawable and text colour
 * from isSelected and fromPage. It then attaches a click listener that flips isSelected in the
 * shared list, repaints the row in place and tells the registered AdapterOnclickListener. On the
 * "Needhelp" page the listener first counts the other selected tags and refuses the tap with a
 * toast once that count reaches five. getSelectedItens later collects the selected entries from
 * the same list.
 */
package com.seldenor.ui.addhobbies

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.ui.listeners.AdapterOnclickListener

/**
 * mModelList is mutated in place because selection lives in each model's isSelected, so the
 * caller's list reflects every tap. A null list shows no rows.
 */
class HobbiesAdapter(private val mContext: Context, private val mModelList: List<HobbiesModel>?,private val fromPage:String) : RecyclerView.Adapter<HobbiesAdapter.MyViewHolder>() {
    /**
     * Set through setOnclickListener. While it is null, taps neither toggle selection nor repaint
     * the row.
     */
    private var mListener: AdapterOnclickListener? = null
    /**
     * Overwritten on every bind and read again when a tap happens. It holds the green bubble, or
     * the bright green one on the Intermediate page.
     */
    var selectedBtnDrawable: Drawable? = null

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hobbiesTags: TextView
        val holder: LinearLayout
        val close_icon: AppCompatImageView

        init {
            hobbiesTags = itemView.findViewById<View>(R.id.hobbiesTags) as TextView
            holder = itemView.findViewById<View>(R.id.holder) as LinearLayout
            close_icon = itemView.findViewById<View>(R.id.close_icon) as AppCompatImageView

        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mModel = mModelList!![position]
        holder.hobbiesTags.setText(mModel.hobbies)
        val sdkVersion = Build.VERSION.SDK_INT
        selectedBtnDrawable = mContext.getDrawable(R.drawable.oval_green_button)

        // Only the Intermediate page shows the close icon and uses a different selected bubble
        Log.d("nnbbbbb", fromPage+"")
        // Matches case-insensitively, unlike the exact "Needhelp" checks in the click handler.
        if (fromPage.equals("Intermediate",true)){
            holder.close_icon.visibility=View.VISIBLE
            selectedBtnDrawable = mContext.getDrawable(R.drawable.oval_bright_green_button)
        }
        if (mModel.isSelected) {
            holder.holder.background = selectedBtnDrawable
            holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        } else {
            holder.holder.background = mContext.getDrawable(R.drawable.oval_bright_button)
            holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext,R.color.bm_black))
        }
        holder.holder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Counts the selected tags other than this one, minus one if this one is already
                // selected. With five others selected and this tag off, the count is 5 and the tap
                // is refused. With this tag on and five others selected, the count is 4 and the
                // tag can be cleared.
                var myWebServicesSelectedListSize = 0
                val myWebServicesListSize: Int = mModelList!!.size
                if (fromPage=="Needhelp" && myWebServicesListSize > 0) {
                    for (i in 0 until myWebServicesListSize) {
                        val boll: Boolean = mModelList[i].isSelected
                        if (i == position) {
                            if (boll) {
                                myWebServicesSelectedListSize = myWebServicesSelectedListSize - 1
                            }
                        } else {
                            if (boll) {
                                myWebServicesSelectedListSize = myWebServicesSelectedListSize + 1
                            }
                        }
                    }
                }
                if (myWebServicesSelectedListSize >= 5 && fromPage=="Needhelp") {

                    Toast.makeText(
                        mContext,
                        mContext.resources.getString(R.string.maxtagstip_warn),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else{
                    // The model is flipped before onClick so the listener sees the new state, and
                    // the row is repainted here directly.
                    if (null != mListener) {
                        mModel.isSelected = !mModel.isSelected
                        if (mModel.isSelected) {
                            // Below Jelly Bean the older setBackgroundDrawable call is used. Both
                            // branches apply the same drawable.
                            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                                holder.holder.setBackgroundDrawable(selectedBtnDrawable)
                            } else {
                                holder.holder.background = selectedBtnDrawable
                            }
                            holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                        } else {
                            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                                holder.holder.setBackgroundDrawable(mContext.getDrawable(R.drawable.oval_bright_button))
                            } else {
                                holder.holder.background = mContext.getDrawable(R.drawable.oval_bright_button)
                            }
                            holder.hobbiesTags.setTextColor(ContextCompat.getColor(mContext,R.color.bm_black))
                        }
                        mListener?.onClick(position)
                    }
                }

            }
        })

        // Both casts assume the row's parent layout is a LinearLayout. A selected tag splits the
        // icon width between the text's start margin and the icon's end margin, while an
        // unselected tag gives the full width to the text. With a 40 px icon, selected gives 20
        // and 20 and unselected gives 40 and 0. These margins are set only at bind time, so a tap
        // leaves them unchanged until the row is bound again.
        val hLparams  = holder.hobbiesTags.layoutParams as LinearLayout.LayoutParams
        val hRparams = holder.close_icon.layoutParams as LinearLayout.LayoutParams

         if(mModel.isSelected) {
             hLparams.marginStart = (hRparams.width)/2
             hRparams.marginEnd=(hRparams.width)/2
         }
        else{
             hLparams.marginStart = hRparams.width
             hRparams.marginEnd = 0
         }
        holder.hobbiesTags.layoutParams = hLparams
        holder.close_icon.layoutParams = hRparams
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return mModelList?.size ?: 0
    }

    /**
     * Returns fresh HobbiesModel copies holding only the id and name, so each copy's isSelected is
     * false again. A null list makes the !! throw.
     */
    fun getSelectedItens():List<HobbiesModel>
    {
        val len: Int = mModelList!!.size
        val selected_items = ArrayList<HobbiesModel>()

        for (i in 0 until len)
        {
            if (mModelList[i].isSelected)
                selected_items.add(HobbiesModel(mModelList[i].hobbiesId, mModelList[i].hobbies))
        }
        return selected_items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.hobbies_interest_preferred_row1, parent, false)
        return MyViewHolder(itemView)
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        this.mListener = listener
    }
}
