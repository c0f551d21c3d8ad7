/*
 * Turns a list of Chips into labelled chip rows for a RecyclerView. onCreateViewHolder inflates
 * adap_chip_row, and onBindViewHolder styles each row from the chip's isSelected flag and reports
 * taps through OnItemClickListener. The list, the listener and the activity all come in through
 * the five-argument constructor. The adapter keeps the caller's ArrayList by reference, so the
 * listener receives the same list the adapter displays.
 */
package com.seldenor.view.mailbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.model.api.entity.Chips
import com.seldenor.viewmodel.mailbox.MailBoxViewModel
import androidx.fragment.app.FragmentActivity

internal class ChipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the five-argument constructor sets this field. Because the list is held by reference,
     * changes the caller makes to it appear on the next bind.
     */
    private lateinit var dataList: ArrayList<Chips>
    private var mListener: OnItemClickListener? = null
    private lateinit var mMailBoxViewModel:MailBoxViewModel
    private var mTabType = 0
    /**
     * Must be non-null during binding, because the colours and drawables are resolved from it with
     * !!.
     */
    private var context: FragmentActivity? = null



    /**
     * Looks up the row's views once per inflated row so that later binds reuse them. emptyView and
     * emptyEndView are the leading and trailing spacers.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById<View>(R.id.textView) as TextView
        val holder: LinearLayout = view.findViewById<View>(R.id.holder) as LinearLayout
        val close_icon: ImageView = view.findViewById<View>(R.id.close_icon) as ImageView
        val emptyView: View = view.findViewById<View>(R.id.emptyView) as View
        val emptyEndView: View = view.findViewById<View>(R.id.emptyEndView) as View
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MyViewHolder) {
            val chipsDb = dataList[position]

            holder.textView.text = chipsDb.LABEL

            // Spacers shown only before the first chip and after the last one
            if(position == 0) {
                holder.emptyView.visibility = View.VISIBLE
            }
            else {
                holder.emptyView.visibility = View.GONE
            }

            // This is the last-item check. With three chips, only position 2 matches (3 == 2 + 1),
            // and a one-chip list shows both spacers.
            if(dataList.size == position+1) {
                holder.emptyEndView.visibility = View.VISIBLE
            }
            else {
                holder.emptyEndView.visibility = View.GONE
            }

            // Selected chips get white text, the selected background and a visible close icon.
            // Both branches set the text colour, background and icon, so a recycled row never
            // keeps the previous chip's look.
            if(chipsDb.isSelected) {
                holder.textView.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                holder.holder.setBackground(context!!.getDrawable(R.drawable.selected_chip_bg))
                holder.close_icon.visibility = View.VISIBLE
            }
            else {
                holder.holder.setBackground(context!!.getDrawable(R.drawable.un_select_chip_bg))
                holder.close_icon.visibility = View.GONE
                holder.textView.setTextColor(ContextCompat.getColor(context!!, R.color.bm_black))
            }

            // Passes the position captured at bind time together with the whole list, so the
            // listener can locate the tapped chip. Taps are ignored while no listener is set.
            holder.holder.setOnClickListener {
                if (mListener != null) {
                    mListener!!.onChipClick(position, dataList)
                }
            }


        }
    }

    /**
     * Empty constructor that the full constructor delegates to; it does not set the list.
     */
    internal constructor()

    internal constructor(
        context: FragmentActivity?,
        dataList: ArrayList<Chips>,
        listener: OnItemClickListener,
        viewModel: MailBoxViewModel,
        mTabType: Int
    ) : this() {
        this.context = context
        this.dataList = dataList
        this.mListener = listener
        this.mMailBoxViewModel = viewModel
        this.mTabType = mTabType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adap_chip_row, parent, false)

        return MyViewHolder(itemView)

    }


    /**
     * Callback for chip taps; position is the adapter position at the time the row was bound.
     */
    interface OnItemClickListener {
        fun onChipClick(position: Int, list: ArrayList<Chips>)
    }


}
