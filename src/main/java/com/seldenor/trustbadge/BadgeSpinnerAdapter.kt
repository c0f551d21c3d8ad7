/*
 * Adapts a list of IdProof entries for a spinner, building both the closed view and each drop-down
 * row from one row layout. A selected entry shows its DISPLAYNAME in the bold text view and hides
 * the plain one, and other entries do the reverse. Only drop-down rows show the divider. Row taps
 * are forwarded by position to the listener set through setOnSpinnerClickListener.
 */
package com.seldenor.trustbadge

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.seldenor.R
import com.seldenor.databinding.RowIdProofBinding
import com.seldenor.model.api.entity.IdProof

import app.text.UiUtils

class BadgeSpinnerAdapter(context: Context, resource: Int, idProofsList: ArrayList<IdProof>) : ArrayAdapter<IdProof>(context, resource, idProofsList) {

    /**
     * init points this at the same list object given to the constructor, so later changes to the
     * caller's list are seen here.
     */
    var mDataList = ArrayList<IdProof>()
    lateinit var mListener : OnSpinnerClickListener
    var mContext : Context

    interface OnSpinnerClickListener {
        fun onBadgeSpinClick(position: Int)
    }

    init {
        mContext = context
        mDataList = idProofsList
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView,parent, 1)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView,parent, 2)
    }

    /**
     * layoutType 1 comes from getDropDownView and 2 from getView. A fresh binding is inflated on
     * every call and convertView is never reused.
     */
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup, layoutType : Int): View {
        val mBinding = UiUtils.inflateBinding(parent, R.layout.row_id_proof, parent, false) as RowIdProofBinding

        val idProof  = mDataList[position]

        if (idProof.isSelected){
            mBinding.tvIdProofBold.visibility = View.VISIBLE
            mBinding.tvIdProof.visibility = View.GONE
            mBinding.tvIdProofBold.text = idProof.DISPLAYNAME
        }else{
            mBinding.tvIdProofBold.visibility = View.GONE
            mBinding.tvIdProof.visibility = View.VISIBLE
            mBinding.tvIdProof.text = idProof.DISPLAYNAME
        }

        if (layoutType == 1) {
            mBinding.divider.visibility = View.VISIBLE
        }else{
            mBinding.divider.visibility = View.GONE
        }

        // The listener is checked when the row is tapped, so it can be registered after the rows
        // are built; until then taps do nothing.
        mBinding.root.setOnClickListener {
            // Notify the listener, if one is set
            if (::mListener.isInitialized) {
                mListener.onBadgeSpinClick(position)
            }
        }

        return mBinding.root
    }

    fun setOnSpinnerClickListener( listener : OnSpinnerClickListener) {
        mListener = listener
    }

}
