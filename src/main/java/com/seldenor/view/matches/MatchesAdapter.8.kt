package com.seldenor.view.matches

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.databinding.DashEmptySlotBinding

/**
 * The adapter keeps the Fragment and Context for its whole life. Every inner view holder below
 * holds a reference to this adapter, so none of them outlives it.
 */
class MatchesAdapter(var context: Context,
                     var mParentFrag: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {

    /**
     * All views are looked up once, when the holder is created, so binding a recycled row does no
     * further findViewById calls. Each field is non-null, so the inflated layout must contain
     * every id listed here. If one is missing, creating the holder throws a NullPointerException
     * instead of failing later during bind.
     */
    inner class ViewHolderListBanner(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var paymt_one: LinearLayout = itemView.findViewById(R.id.paymnt1)
        internal var paymnt_newrenew:LinearLayout= itemView.findViewById(R.id.paymnt_newrenew)
        internal var linear_search_img_promo: LinearLayout = itemView.findViewById(R.id.linear_search_img_promo)
        internal var bajafinparent: RelativeLayout = itemView.findViewById(R.id.bajafinparent)
        internal var img_promo: ImageView = itemView.findViewById(R.id.img_promo)
        internal var search_img_promo: ImageView = itemView.findViewById(R.id.search_img_promo)
        internal var promo_txt: TextView = itemView.findViewById(R.id.promo_txt)
        internal var promo_btn: TextView = itemView.findViewById(R.id.promo_btn)
        internal var renew_note:TextView=itemView.findViewById(R.id.renew_note)
        internal var renew_txt2:TextView=itemView.findViewById(R.id.renew_txt2)
        internal var renew_txt1:TextView=itemView.findViewById(R.id.renew_txt1)
        internal var pymt_search_banner: FrameLayout = itemView.findViewById(R.id.pymt_search_banner)
        internal var bajajPromoButton: TextView = itemView.findViewById(R.id.bajajPromoButton)
        internal var bajajPromoText: TextView = itemView.findViewById(R.id.bajajPromoText)

    }

    /**
     * to get hold on ei promo's views
     */
    inner class ViewHolderListEIpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var call_now: TextView = itemView.findViewById(R.id.call_now)
        internal var eipromotext_view2: TextView = itemView.findViewById(R.id.eipromotext_view2)
        internal var eipromotext_view: TextView = itemView.findViewById(R.id.eipromotext_view)
        internal var eipromo_name: TextView = itemView.findViewById(R.id.eipromo_name)
        internal var eipromoimg: ImageView = itemView.findViewById(R.id.eipromoimg)
        internal var eipromo: LinearLayout = itemView.findViewById(R.id.eipromo)

    }

    /**
     * to get hold on ei pending promo's views
     */
    inner class ViewHolderListpendingtpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var pending_view_phone_num: TextView = itemView.findViewById(R.id.pending_view_phone_num)
        internal var eipendingpromotext_view2: TextView = itemView.findViewById(R.id.eipendingpromotext_view2)
        internal var eipendingpromotext_view: TextView = itemView.findViewById(R.id.eipendingpromotext_view)
        internal var eipendingpromo_name: TextView = itemView.findViewById(R.id.eipendingpromo_name)
        internal var eipendingpromoimg: ImageView = itemView.findViewById(R.id.eipendingpromoimg)
        internal var eipendingpromo: LinearLayout = itemView.findViewById(R.id.eipendingpromo)

    }

    /**
     * This holder has no fields because the row is never filled in. It only keeps the root of the
     * generated binding, which holds its views already resolved.
     */
    inner class VhEmptyRow(binding: DashEmptySlotBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This holder needs both the text views and the image container in one layout. A layout
     * missing either one throws when the holder is created.
     */
    inner class ViewHolderPaymentPromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var promo_offer_heading: TextView = itemView.findViewById(R.id.promo_offer_heading)
        internal var promo_offer: TextView = itemView.findViewById(R.id.promo_offer)
        internal var promo_offer_sub_content: TextView = itemView.findViewById(R.id.promo_offer_sub_content)
        internal var promo_offer_cta: TextView = itemView.findViewById(R.id.promo_offer_cta)
        internal var promo_offer_btm_txt: TextView = itemView.findViewById(R.id.promo_offer_btm_txt)
        internal var paymentPromoContainer: ConstraintLayout = itemView.findViewById(R.id.paymentPromoContainer)
        internal var imagelayout:RelativeLayout=itemView.findViewById(R.id.imagelayout)
        internal var otherImage:ImageView=itemView.findViewById(R.id.otherImage)
    }
}
