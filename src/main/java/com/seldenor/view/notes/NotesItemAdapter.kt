/*
 * Shows a list of NotesFromAPI records in a RecyclerView, one data-bound row each.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder sets the record, builds a
 * one-line summary of age, height, place and saved time, and colours the row by its isSelected
 * flag. Taps and long presses go, with the row position, to the listener given to
 * setOnItemClickListener; with none set, they do nothing.
 */
package com.seldenor.view.notes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat.getColor
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.AdapterNotesItemBinding
import com.seldenor.model.api.entity.NotesFromAPI

class NotesItemAdapter(val activity: NotesActivity, val notes: ArrayList<NotesFromAPI>) : RecyclerView.Adapter<NotesItemAdapter.NotesHolder>() {
    private var mListener: OnItemClickListener? = null
    private val exeTrack = ExceptionTrack.getInstance()
    override fun getItemCount(): Int {
        return notes.size
    }

    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
        fun onLongClick(view: View, position: Int)
    }

    class NotesHolder(val binding: AdapterNotesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(notes: NotesFromAPI) {
            binding.noteresult = notes
        }
    }



    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: NotesHolder, i: Int) {
        try {
            holder.bind(notes[i])
            // Place shown is the city for India, "USA" for United States of America, otherwise the
            // country name; country names are compared ignoring case.
            var cityNm = if (notes[i].COUNTRY.equals("INDIA", ignoreCase = true)) {
                notes[i].CITY
            } else if (notes[i].COUNTRY.equals("United States of America", ignoreCase = true)) {
                "USA"
            } else {
                notes[i].COUNTRY
            }
            // Longer names are cut to 8 characters plus "...", e.g. "Bangalore" (9 characters)
            // becomes "Bangalor...".
            if (cityNm.length > 8) {
                cityNm = cityNm.substring(0, 8)
                cityNm = "$cityNm..."
            }
            var height = ""
            if (notes[i].HEIGHT != "") {
                // keep only the part of the height before the '/'
                val heightText = notes[i].HEIGHT
                val inchIndex = heightText.indexOf('/')
                // With no '/', the whole height is kept; e.g. "5'6/168" gives "5'6".
                height = if (inchIndex >= 0) heightText.substring(0, inchIndex) else heightText
            }
            val MessageTxt = notes[i].AGE.toString() + "  " + activity.resources.getString(R.string.yrs) +
                    "  " + height + " " + cityNm + "   |   " + notes[i].SAVEDTIME
            // The summary shows only when PROFILESTATUS is 0; any other value hides the line.
            if (notes[i].PROFILESTATUS == 0) {
                holder.binding.otherInfoContainer.text = MessageTxt
                holder.binding.otherInfoContainer.visibility = View.VISIBLE
            } else
                holder.binding.otherInfoContainer.visibility = View.GONE
            // mListener is read at click time, so a listener set after binding still gets clicks;
            // i is the position captured when the row was bound.
            holder.itemView.setOnClickListener { view -> if (mListener != null) mListener!!.onClick(view, i) }
            holder.itemView.setOnLongClickListener { view ->
                if (mListener != null) mListener!!.onLongClick(view, i)
                // Returning true consumes the long press even when no listener is set.
                true
            }

            // Both branches set a colour so a recycled row never keeps the previous item's
            // background.
            if (notes[i].isSelected) {
                holder.binding.notesItemCont.setBackgroundColor(getColor(activity,R.color.box_selection))
            } else {
                holder.binding.notesItemCont.setBackgroundColor(getColor(activity,R.color.white))
            }
        } catch (e: Exception) {
            // Any exception while binding is logged through ExceptionTrack instead of propagating,
            // which can leave the row partly bound.
            exeTrack.TrackLog(e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): NotesHolder {
        val binding = DataBindingUtil.inflate<AdapterNotesItemBinding>(LayoutInflater.from(activity), R.layout.adapter_notes_item, parent, false)
        return NotesHolder(binding)
    }
}
