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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.ui.discover.models.OCCUPATIONS
import com.seldenor.ui.listeners.AdapterOnclickListener

/**
 * This Adapter Class [DiscoverChipOccupationAdapter] is responsible to handle for populating the occupation chips dynamically
 *
 * @param mContext  is an Instance of  current screen ([Context])
 * @param mModelList is a List that holds [List<OCCUPATIONS>]
 *
 *
 * @Method onCreateViewHolder()
 *  This method inflates the chip row layout
 *
 * @Method getItemCount()
 *  From this method we are getting the Counts of modelList
 */
class DiscoverChipOccupationAdapter(private val mContext: Context,
                                    private val mModelList: List<OCCUPATIONS>?) :
    RecyclerView.Adapter<DiscoverChipOccupationAdapter.MyViewHolder>(){
    private var mListener: AdapterOnclickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyViewHolder {
        // responsible for inflating the layout
        val discover_preferred_chip_layout = LayoutInflater.from(parent.context).inflate(
                R.layout.discover_preferred_row,
                parent, false)
        return MyViewHolder(discover_preferred_chip_layout)
    }


    override fun getItemCount(): Int {
        //Return the Length of the Discover Preferred Modellist Length
        return mModelList?.size ?: 0
    }


    fun setOnclickListener(listener: AdapterOnclickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        //data binding to the ui,
        val DISCOVERMODEL = mModelList!![position]

        //binding tv name with the specific itemName
        holder.discover_preferred_tags.text = DISCOVERMODEL.OCCUPATIONCATEGORY

        //hide the view-more dots by default
        holder.viewMoreDotIcon.visibility = View.GONE

        val sdk = Build.VERSION.SDK_INT

        // "View More Occupations" is matched by exact label; it keeps whatever background the
        // recycled row last had, since only the close icon is reset here.
        if (DISCOVERMODEL.OCCUPATIONCATEGORY != "View More Occupations") {
            if (DISCOVERMODEL.isSelected) {
                holder.holder.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                holder.close_icon.visibility = View.VISIBLE
            } else {

                holder.holder.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                //To Handle View More Occupation Categories
                if (DISCOVERMODEL.CATEGORY.size > 0 && DISCOVERMODEL.CATEGORY[0].OCCID == "-101") {
                    holder.viewMoreDotIcon.visibility = View.VISIBLE
                }

                holder.close_icon.visibility = View.INVISIBLE
            }
        } else {
            holder.close_icon.visibility = View.INVISIBLE
        }
        holder.holder.setOnClickListener(View.OnClickListener {
            // Without a listener a tap does not toggle selection.
            if (mListener != null) {
                // Selection lives on the model object, so it survives recycling and drives the
                // next bind.
                DISCOVERMODEL.isSelected = !DISCOVERMODEL.isSelected

                if (DISCOVERMODEL.isSelected) {
                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.bg_discover_selection_green_gradiant_rounded_corners
                            )
                        )
                    } else {
                        holder.holder.background =
                            ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                    }
                    holder.close_icon.visibility = View.VISIBLE
                } else {
                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        holder.holder.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.bg_discover_unselected_rounded_corners
                            )
                        )
                    } else {
                        holder.holder.background =
                            ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                    }
                    holder.close_icon.visibility = View.INVISIBLE
                }
                //notify the listener with the clicked position
                mListener?.onClick(position)
                // Rebinding everything reapplies the selection margins below and refreshes the
                // positions captured in each click handler.
                notifyDataSetChanged()
            }
        })

        // shift the chip text and the close icon depending on the selection
        val lp1 = holder.discover_preferred_tags.layoutParams as LinearLayout.LayoutParams
        val lp2 = holder.close_icon.layoutParams as LinearLayout.LayoutParams
        // A selected chip splits the close-icon width between text start margin and icon end
        // margin; unselected gives it all to the text. For a 24px icon: 12/12 versus 24/0.
        if (DISCOVERMODEL.isSelected) {
            lp1.marginStart = lp2.width / 2
            lp2.marginEnd = lp2.width / 2
        } else {
            lp1.marginStart = lp2.width
            lp2.marginEnd = 0
        }
        holder.discover_preferred_tags.layoutParams = lp1
        holder.close_icon.layoutParams = lp2
    }


    /**
     * This Inner class is responsible to handle the assign the values with using viewholder logic
     *
     * @param view
     */

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val discover_preferred_tags: TextView = view.findViewById<TextView>(R.id.discover_preferred_tags)!!
        val holder: LinearLayout = view.findViewById<LinearLayout>(R.id.holder)!!
        val close_icon: ImageView = view.findViewById<ImageView>(R.id.close_icon)!!
        val viewMoreDotIcon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.viewMoreDotIcon)!!

    }
}
