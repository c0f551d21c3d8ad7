/*
 * Shows one row per group model, each with a title, a divider view and a nested list of that
 * group's hobbies laid out as chips by a HobbiesAdapter. Every nested adapter reports clicks to
 * the single mHobbisListener, which passes them on to the listener given through
 * setOnclickListener. The outer listener is read only when a click happens, so it can be set
 * before or after rows are bound. A null model list shows no rows.
 */
package com.seldenor.view.AddDetail

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.seldenor.R
import com.seldenor.ui.addhobbies.HobbiesAdapter
import com.seldenor.ui.listeners.AdapterOnclickListener

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration

class HobbiesItemAdapter(private val mContext: Context, private val mModelList: List<HobbiesIntermediateActivity.HobbiesIntermediateModel>?) : RecyclerView.Adapter<HobbiesItemAdapter.MyViewHolder>() {
    /**
     * Stays null until setOnclickListener is called, and clicks in the nested lists are dropped
     * until then.
     */
    private var mListener: AdapterOnclickListener? = null

    // Handed to every child hobbies adapter; passes clicks on to the listener set from outside
    val mHobbisListener: AdapterOnclickListener = object : AdapterOnclickListener {
        override fun onItemClick(position: Int, value: Any?) {
            mListener?.onItemClick(position, value)
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hobbiesTitleTxt: TextView = itemView.findViewById<TextView>(R.id.hobbiesTitleTxt)!!
        val hobbieschildRecycleView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.hobbieschildRecycleView)!!
        val hobbiesView: View = itemView.findViewById<View>(R.id.hobbiesView)!!
    }

    /**
     * A null list gives a count of zero, so RecyclerView never asks to bind a row.
     */
    override fun getItemCount(): Int = mModelList?.size ?: 0

    fun setOnclickListener(listener: AdapterOnclickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The non-null assertion holds because a null list yields no rows to bind.
        val model = mModelList!![position]
        holder.hobbiesTitleTxt.text = model.title

        // Hides the divider under the last group only; with 3 groups, position 2 loses it.
        if (position == mModelList.size - 1)
            holder.hobbiesView.visibility = View.GONE

        // Recycled holders keep their decorations, so without this check every rebind would stack
        // one more spacing on the same child list.
        if (holder.hobbieschildRecycleView.itemDecorationCount == 0)
            holder.hobbieschildRecycleView.addItemDecoration(
                    SpacingItemDecoration(mContext.resources.getDimensionPixelOffset(R.dimen.discover_recyler_spacing),
                            mContext.resources.getDimensionPixelOffset(R.dimen.discover_recyler_spacing)))

        // A new chip layout manager is built on each bind, laying hobbies out horizontally and
        // wrapping them into rows, with a resolver that always returns NO_GRAVITY.
        val layoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setChildGravity(Gravity.CENTER_VERTICAL)
                .setScrollingEnabled(true)
                .setGravityResolver { Gravity.NO_GRAVITY }
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build()
        holder.hobbieschildRecycleView.layoutManager = layoutManager
        // A new child adapter is created on each bind, taking the group's hobbies and the
        // "Intermediate" string, and its clicks are routed to the shared forwarder.
        val hobbiesAdapter = HobbiesAdapter(mContext, model.hobbiesViewList, "Intermediate")
        holder.hobbieschildRecycleView.adapter = hobbiesAdapter
        hobbiesAdapter.setOnclickListener(mHobbisListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.hobbies_parent_item, parent, false)
        return MyViewHolder(itemView)
    }
}
