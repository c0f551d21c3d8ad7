/*
 * Shows each EDUCATIONS entry as a chip row and lets a tap flip the entry's isSelected flag.
 * Binding reads that flag to choose the chip background, the close-icon visibility and the
 * margins. A tap changes the chip at once, reports the position to the registered listener, then
 * asks for every row to be rebound. The model objects in mModelList are the only selection state,
 * so a caller reading the list sees each toggle. The bottom-sheet state set on the adapter
 * decides, at the next bind, whether chip text is width-limited.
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.ui.discover.models.EDUCATIONS
import com.seldenor.ui.listeners.AdapterOnclickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * This Adapter Class [DiscoverChipEducationAdapter] is responsible to handle for populating the education chips dynamically
 *
 * @param mContext  is an Instance of  current screen ([android.content.Context])
 * @param mModelList is a List that holds [List<EDUCATIONS>]
 *
 *
 * @Method onCreateViewHolder()
 *  This method inflates the chip row layout
 *
 * @Method getItemCount()
 *  From this method we are getting the Counts of modelList
 */
class DiscoverChipEducationAdapter(private val mContext: Context,
                                   private val mModelList: List<EDUCATIONS>?) :
    RecyclerView.Adapter<DiscoverChipEducationAdapter.MyViewHolder>(){

    /**
     * Stays null until setOnclickListener is called, and while it is null a tap changes nothing.
     */
    private var mListener: AdapterOnclickListener? = null
    /**
     * Compared only against STATE_EXPANDED in onBindViewHolder, so any other value gives chips the
     * limited width.
     */
    private var bottomSheetState = 3
    private var maxChipWidth = Int.MAX_VALUE


    init {
        // The dimension is converted to pixels for the current screen and truncated to an Int,
        // replacing the Int.MAX_VALUE placeholder.
        maxChipWidth = mContext.resources.getDimension(R.dimen._220sdp).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyViewHolder {
        // responsible for inflating the layout
        val discover_preferred_chip_layout = LayoutInflater.from(parent.context).inflate(
                R.layout.discover_preferred_row,
                parent, false)
        return MyViewHolder(discover_preferred_chip_layout)
    }


    /**
     * A null list reports zero items, so onBindViewHolder, which unwraps the list with !!, is
     * never reached for it.
     */
    override fun getItemCount(): Int {
        //Return the Length of the Discover Preferred Modellist Length
        return mModelList?.size ?: 0
    }


    /**
     * Only EXPANDED or COLLAPSED are stored, and any other state leaves the previous value in
     * place. The new value affects rows only when they are next bound, so the caller must trigger
     * a rebind to see it.
     */
    fun setBottomSheetState(state: Int) {
        when(state){
            BottomSheetBehavior.STATE_EXPANDED -> bottomSheetState = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun setOnclickListener(listener: AdapterOnclickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        //data binding to the ui,
        val DISCOVERMODEL = mModelList!![position]

        //binding tv name with the specific itemName
        holder.discover_preferred_tags.text = DISCOVERMODEL.EDUCATIONCATEGORY

        //hide the view-more dots by default
        holder.viewMoreDotIcon.visibility = View.GONE

        // Captured here so that the click lambda below can choose the background setter for the
        // running API level.
        val sdk = Build.VERSION.SDK_INT

        if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED){
            holder.discover_preferred_tags.maxWidth = Integer.MAX_VALUE
        } else {
            holder.discover_preferred_tags.maxWidth = maxChipWidth
        }


        // The "View More Educations" label always gets the unselected look and no close icon,
        // whatever its isSelected value.
        if (!DISCOVERMODEL.EDUCATIONCATEGORY.equals("View More Educations")) {
            if (DISCOVERMODEL.isSelected) {

                holder.holder.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_discover_selection_green_gradiant_rounded_corners)
                holder.close_icon.visibility = View.VISIBLE
            } else {
                holder.holder.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
                holder.close_icon.visibility = View.INVISIBLE

                // Entries whose id is "-101" show the dots icon, but only while unselected, since
                // the line above hides it by default.
                if (DISCOVERMODEL.EDUCATIONCATAGORYID.equals("-101")) {
                    holder.viewMoreDotIcon.visibility = View.VISIBLE
                }
            }
        } else {//View More Educations
            holder.holder.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_discover_unselected_rounded_corners)
            holder.close_icon.visibility = View.INVISIBLE
        }

        // The lambda captures this bind's model and position, which stay valid because every tap
        // rebinds all rows.
        holder.holder.setOnClickListener(View.OnClickListener {
            if (mListener != null) {
                // The model is mutated in place before the listener is called, so the listener
                // sees the new value.
                DISCOVERMODEL.isSelected = !DISCOVERMODEL.isSelected

                if (DISCOVERMODEL.isSelected) {
                    // Both branches set the same drawable, and below JELLY_BEAN the older
                    // setBackgroundDrawable method is used.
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
                // A full rebind reapplies the background and the margins below for every row,
                // including the one just toggled.
                notifyDataSetChanged()
            }
        })

        // shift the chip text and the close icon depending on the selection
        val lp1 = holder.discover_preferred_tags.layoutParams as LinearLayout.LayoutParams
        val lp2 = holder.close_icon.layoutParams as LinearLayout.LayoutParams

        // For example, with a 24 px close icon, a selected chip gets a 12 px text start margin and
        // a 12 px icon end margin. An unselected chip gets a 24 px text start and 0 end. The
        // invisible icon still takes its space.
        if (DISCOVERMODEL.isSelected) {
            lp1.marginStart = lp2.width / 2
            lp2.marginEnd = lp2.width / 2
        } else {
            lp1.marginStart = lp2.width
            lp2.marginEnd = 0
        }
        // Setting the params again is what makes the views request a new layout with the changed
        // margins.
        holder.discover_preferred_tags.layoutParams = lp1
        holder.close_icon.layoutParams = lp2
    }


    /**
     * This Inner class is responsible to handle the assign the values with using viewholder logic
     *
     * @param view
     */

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The !! checks fail as soon as the row is created if the inflated layout lacks any of
         * these ids.
         */
        val discover_preferred_tags: TextView = view.findViewById<TextView>(R.id.discover_preferred_tags)!!
        val holder: LinearLayout = view.findViewById<LinearLayout>(R.id.holder)!!
        val close_icon: ImageView = view.findViewById<ImageView>(R.id.close_icon)!!
        val viewMoreDotIcon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.viewMoreDotIcon)!!

    }
}
