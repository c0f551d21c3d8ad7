/*
 * Binds the promotion bullet list. Each PromoList row sets the data-bound list variable, its text,
 * and two icons loaded through Constants.loadGlideImage. The promoview view is hidden on the last
 * row only.
 */
package com.seldenor.contextual_promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.ContextualPromoBinding

class AdapterContextualPromo(private val context: Context, private var values: ArrayList<PromoList>) : RecyclerView.Adapter<AdapterContextualPromo.ViewHolder>() {

    override fun getItemCount(): Int {
        return values.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(values[position])

        // With three items, positions 0 and 1 show promoview and position 2 hides it. The else
        // branch is needed because a recycled holder keeps its previous visibility.
        if (position == values.size - 1)
            holder.binding.promoview.visibility = View.GONE
        else
            holder.binding.promoview.visibility = View.VISIBLE

        holder.binding.tvText.text= values[position].content

        // icon is loaded into ivIcon and icon_2 into ivIcons, both with the same loading
        // arguments.
        Constants.loadGlideImage(context,values[position].icon,holder.binding.ivIcon, -1,-1,1)
        Constants.loadGlideImage(context,values[position].icon_2,holder.binding.ivIcons,-1, -1,1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate(inflater,R.layout.contextual_promo, parent, false)
        as ContextualPromoBinding
        return ViewHolder(binding)
    }


    class ViewHolder(val binding: ContextualPromoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(list : PromoList){
            binding.setList(list)
        }
    }
}
