package com.seldenor.view.matches

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.model.ProfileCard

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.newviewprofile.PaymentPromoIntermediatePage
import com.seldenor.upgrade.UpgradeMain

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide

class MatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback  {

    internal lateinit var mMatchesList: ArrayList<MatchesListDAO>

    private lateinit var mItemClickListener: MatchesItemClickListener

    private var membertype: String = ""

    internal var mActivity: Activity? = null

    interface MatchesItemClickListener {

        fun onItemClick(parent: View, clicked: View, position: Int)

        fun onListActionClick(parent: View, clicked: View, position: Int)

        fun onSimilarProfileClick(parent: View, clicked: View, position: Int)

        fun onSimilarProfileActionClick(parent: View, clicked: View, position: Int)

        fun acceptPromo(name: String, photo: String, promo_type: Int)
    }

    private fun setEIpendingBanner(
        listpendingtpromo: ViewHolderListpendingtpromo,
        position: Int
    ) {
        try {
            membertype = AppState.getInstance().memberType
            listpendingtpromo.eipendingpromo.visibility = View.VISIBLE
            // One pending-promo entry per 60 list positions, wrapping around the available entries
            var pos: Int = position / 60
            // Wraps the index back into range, e.g. position 130 gives 130 / 60 = 2, and with 2
            // entries 2 % 2 = 0. A count of zero makes the modulo throw ArithmeticException, which
            // the catch below absorbs, leaving the banner visible but unfilled.
            if (pos > AppState.getInstance().Pendingpromolistcount - 1) {
                pos = pos %  (AppState.getInstance().Pendingpromolistcount)
            }
            // Names longer than 12 characters are cut to their first 12 and get "..", so a
            // 15-character name shows 12 characters plus "..".
            if (AppState.getInstance().Pendingpromolist[pos].NAME.length > 12)
                listpendingtpromo.eipendingpromo_name.text = Constants.fromAppHtml(AppState.getInstance().Pendingpromolist.get(pos).NAME.subSequence(0, 12).toString() + "..")
            else listpendingtpromo.eipendingpromo_name.text = AppState.getInstance().Pendingpromolist.get(pos).NAME

            // Only "M" and "F" set the prompt texts. Any other gender value leaves these views
            // with whatever text they already hold.
            if (AppState.getInstance().memberGender == "M") {
                listpendingtpromo.eipendingpromotext_view.text = mActivity?.getString(R.string.why_wait_for_her_reply)
                listpendingtpromo.eipendingpromotext_view2.text = Constants.fromAppHtml("<b> Contact her directly on<br>"+AppState.getInstance().Pendingpromolist.get(pos).PHONENO+"</b>")

            } else if (AppState.getInstance().memberGender == "F") {
                listpendingtpromo.eipendingpromotext_view.text = mActivity?.getString(R.string.why_wait_for_him_reply)
                listpendingtpromo.eipendingpromotext_view2.text = Constants.fromAppHtml("<b> Contact him directly on<br>"+AppState.getInstance().Pendingpromolist.get(pos).PHONENO+"</b>")

        }

            if (AppState.getInstance().Pendingpromolist.get(pos).PHOTO != null && AppState.getInstance().Pendingpromolist.get(pos).PHOTO != "")
                Constants.loadGlideImage(mActivity?.applicationContext, AppState.getInstance().Pendingpromolist.get(pos).PHOTO, listpendingtpromo.eipendingpromoimg, -1, -1, 1)
            else {
                // The placeholder avatar is the opposite gender's, matching the profile being
                // promoted rather than the viewer.
                if (AppState.getInstance().Pendingpromolist.get(pos).PHOTO.equals("", ignoreCase = true) && AppState.getInstance().memberGender == "M") {
                    listpendingtpromo.eipendingpromoimg.setImageDrawable(mActivity!!.getDrawable(R.drawable.add_photo_f_75x75_avatar))
                } else if (AppState.getInstance().Pendingpromolist.get(pos).PHOTO.equals("", ignoreCase = true) && AppState.getInstance().memberGender == "F") {
                    listpendingtpromo.eipendingpromoimg.setImageDrawable(mActivity!!.getDrawable(R.drawable.add_photo_m_75x75_avatar))
                }
            }

            listpendingtpromo.pending_view_phone_num.text = mActivity?.getString(R.string.view_phno_small)

            // The listener captures pos and the membertype read at bind time. A tap only reaches
            // acceptPromo when that value is "F" and the listener has been assigned.
            listpendingtpromo.eipendingpromo.setOnClickListener {
                if( membertype == "F" && this::mItemClickListener.isInitialized) {
                    mItemClickListener.acceptPromo(AppState.getInstance().Pendingpromolist.get(pos).NAME, AppState.getInstance().Pendingpromolist.get(pos).PHOTO, 2)
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setPPAwarenessCard(card: ViewHolderPPAwarenessCard, position: Int) {
        // The card shows only when the flag is exactly 1. Every other value hides it.
        if (HomeScreen.PP_AWARENESS_CARD == 1) {
            card.itemView.visibility = View.VISIBLE
            // Each star gets its own PPStarClick bound to this card, so taps act on the holder
            // currently being bound.
            card.star1.setOnClickListener(PPStarClick(card))
            card.star2.setOnClickListener(PPStarClick(card))
            card.star3.setOnClickListener(PPStarClick(card))
            card.star4.setOnClickListener(PPStarClick(card))
            card.star5.setOnClickListener(PPStarClick(card))
        } else
            card.itemView.visibility = View.GONE

    }

    private fun setPaymentPromoBanner(promo: ViewHolderPaymentPromo, position: Int) {
        // The first promo entry is always used, whatever the position, so promoList must be
        // non-empty before this binds.
        val promoCard  = AppState.getInstance().promoList[0] as ProfileCard
        if (promoCard.TYPE.equals("PaymentPromo", ignoreCase = true) || promoCard.TYPE.equals("AddOnPromo", ignoreCase = true)) {
            promo.paymentPromoContainer.visibility = View.VISIBLE
            promo.imagelayout.visibility = View.GONE

            // Bold only when no element is styled "normal" and at least one is styled "bold"
            val setOtherContentStyle = !(promoCard.TemplateList.HEADINGTEXTSTYLE.equals("normal", ignoreCase = true) || promoCard.TemplateList.OFFERTEXTSTYLE.equals("normal", ignoreCase = true) || promoCard.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equals("normal", ignoreCase = true) || promoCard.TemplateList.CTATEXTSTYLE.equals("normal", ignoreCase = true)) && (promoCard.TemplateList.HEADINGTEXTSTYLE.equals("bold", ignoreCase = true) || promoCard.TemplateList.OFFERTEXTSTYLE.equals("bold", ignoreCase = true) || promoCard.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equals("bold", ignoreCase = true) || promoCard.TemplateList.CTATEXTSTYLE.equals("bold", ignoreCase = true))
            promo.promo_offer_heading.text = Constants.fromAppHtml(promoCard.TemplateList.HEADING)
            // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
            // and nothing in this method catches it.
            promo.promo_offer_heading.setTextColor(Color.parseColor(promoCard.TemplateList.HEADINGTEXTCOLOR))
            // A null typeface applies only the style. The later text views keep their current
            // typeface and change only the style.
            promo.promo_offer_heading.setTypeface(null, if (setOtherContentStyle) Typeface.BOLD else Typeface.NORMAL)

            // Only "1" changes the text size. Any other value adjusts the layout instead.
            if (promoCard.TemplateList.OFFERVALINRS == "1") {
                promo.promo_offer.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity!!.getResources().getDimension(R.dimen._18sdp))
            } else {
                val constraintSet = ConstraintSet()
                constraintSet.clone(promo.paymentPromoContainer)
                constraintSet.constrainPercentWidth(R.id.promo_offer, 0.738f)
                constraintSet.applyTo(promo.paymentPromoContainer)
            }
            promo.promo_offer.text = Constants.fromAppHtml(promoCard.TemplateList.OFFERCONTENT)
            promo.promo_offer.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERTEXTCOLOR))
            // The offer line is always bold, regardless of the template styles.
            promo.promo_offer.setTypeface(promo.promo_offer.typeface, Typeface.BOLD)

            promo.promo_offer_sub_content.text = Constants.fromAppHtml(promoCard.TemplateList.OFFERSUBCONTENT)
            promo.promo_offer_sub_content.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERSUBCONTENTTEXTCOLOR))
            promo.promo_offer_sub_content.setTypeface(promo.promo_offer_sub_content.typeface, if (setOtherContentStyle) Typeface.BOLD else Typeface.NORMAL)

            promo.promo_offer_cta.background = mActivity?.getResources()?.getDrawable(R.drawable.promo_btn_bg)
            promo.promo_offer_cta.text = Constants.fromAppHtml(promoCard.TemplateList.CTATEXT)
            promo.promo_offer_cta.setTextColor(Color.parseColor(promoCard.TemplateList.CTATEXTCOLOR))
            promo.promo_offer_cta.setTypeface(promo.promo_offer_cta.typeface, if (setOtherContentStyle) Typeface.BOLD else Typeface.NORMAL)
            val wrapDrawable = DrawableCompat.wrap(promo.promo_offer_cta.background)
            wrapDrawable.setTint(Color.parseColor(promoCard.TemplateList.CTABGCOLOR))
            promo.promo_offer_cta.background = wrapDrawable

            // INVISIBLE keeps the sub-content's space in the layout. The bottom text borrows its
            // colour and typeface.
            if (promoCard.TYPE.equals("AddOnPromo", ignoreCase = true)) {
                promo.promo_offer_sub_content.visibility = View.INVISIBLE
                promo.promo_offer_btm_txt.text = Constants.fromAppHtml(promoCard.TemplateList.BOTTOMTEXT)
                promo.promo_offer_btm_txt.setTextColor(Color.parseColor(promoCard.TemplateList.OFFERSUBCONTENTTEXTCOLOR))
                promo.promo_offer_btm_txt.setTypeface(promo.promo_offer_sub_content.typeface, if (setOtherContentStyle) Typeface.BOLD else Typeface.NORMAL)

                val params = promo.promo_offer_cta.layoutParams as ConstraintLayout.LayoutParams
                val headingParams = promo.promo_offer_heading.layoutParams as ConstraintLayout.LayoutParams
                headingParams.matchConstraintPercentWidth = 0.8f
                promo.promo_offer_heading.layoutParams = headingParams

                // Only package ids 54, 270 and 101 change D. Any other id leaves the CTA params as
                // they were.
                if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equals("54", ignoreCase = true)) {
                    params.matchConstraintPercentWidth = 0.85f
                } else if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equals("270", ignoreCase = true)) {
                    params.matchConstraintPercentWidth = 0.88f
                } else if (promoCard.TemplateList.PCKID != null && promoCard.TemplateList.PCKID.equals("101", ignoreCase = true)) {
                    params.matchConstraintPercentWidth = 0.8f
                }
                promo.promo_offer_cta.layoutParams = params
            }

            val bgTarget = PaymentPromoBgTarget(promo, promo.paymentPromoContainer)
            Glide.with(mActivity!!).load(promoCard.TemplateList.BGIMAGE).into(bgTarget)

            // For AddOnPromo, a tap marks the banner removed, logs an event per package id, and
            // opens the intermediate page. It then drops the list entry at the bind-time position
            // and clears the promo list, so the banner is not offered again. Other types open the
            // upgrade screen and leave the list as it is.
            promo.paymentPromoContainer.setOnClickListener {
                val faScreenName = MatchesFragment.getInstance(mActivity).faScreenName

                if (promoCard.TYPE.equals("AddOnPromo", ignoreCase = true)) {
                    AppState.getInstance().is_banner_removed = true
                    if (promoCard.TemplateList.PCKID.equals("101"))
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Listview-ProfileHighlighter-NRI-$faScreenName", "Clicked")
                    else if (promoCard.TemplateList.PCKID.equals("54"))
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Listview-AstroMatch-NRI-$faScreenName", "Clicked")
                    else if (promoCard.TemplateList.PCKID.equals("270"))
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "Listview-TopPlacement-NRI-$faScreenName", "Clicked")

                    var url = promoCard.TemplateList.URL
                    url = url
                        .replace("https://www.portal.example", "https://www.portal.example")
                        .replace("\\", "")

                    val intentUpgrade = Intent(mActivity, PaymentPromoIntermediatePage::class.java)
                    intentUpgrade.putExtra("ADDONURL", url)
                    intentUpgrade.putExtra("fromPage", "intermediateAddOn")
                    mActivity!!.startActivity(intentUpgrade)
                    mMatchesList.removeAt(position)
                    notifyItemChanged(position)
                    AppState.getInstance().clearPromoList()

                } else {
                    val intentUpgrade = Intent(mActivity!!.applicationContext, UpgradeMain::class.java)
                    mActivity!!.startActivity(intentUpgrade)
                    mActivity!!.overridePendingTransition(R.anim.left_right, R.anim.right_left)
                }
            }
            // Taps on the CTA go to this listener, not the container's, so an AddOnPromo CTA tap
            // only removes the banner and opens no page.
            promo.promo_offer_cta.setOnClickListener {
                    if (promoCard.TYPE.equals("AddOnPromo", ignoreCase = true)) {
                        mMatchesList.removeAt(position)
                        notifyItemChanged(position)
                        AppState.getInstance().clearPromoList()
                    }
                }
        }

        // "Other" is checked separately. It shows the image layout instead of the templated
        // container.
        if (promoCard.TYPE.equals("Other", ignoreCase = true)) {
            promo.paymentPromoContainer.visibility = View.GONE
            promo.imagelayout.visibility = View.VISIBLE

            // AutoRenewalNRI loads through its own target. Every other name uses the shared image
            // loader.
            if (promoCard.NAME != null && promoCard.NAME.equals("AutoRenewalNRI", ignoreCase = true)) {
                val otherImageTarget = PaymentPromoOtherTarget(promo, promo.otherImage)
                Glide.with(mActivity!!).load(promoCard.PHOTO)
                    .into(otherImageTarget)
            } else
                Constants.loadGlideImage(mActivity!!, promoCard.PHOTO, promo.otherImage, 0, 0, 1)

            promo.otherImage.setOnClickListener {
                // The image reloads on tap only when memberType is "M", case-insensitively.
                if (AppState.getInstance().memberType.equals("M", ignoreCase = true))
                    Constants.loadGlideImage(mActivity!!, promoCard.PHOTO, promo.otherImage, 0, 0, 1)
            }
        }
    }

}
