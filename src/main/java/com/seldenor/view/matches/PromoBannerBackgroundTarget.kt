/*
 * Glide target attached to a ConstraintLayout that sets the loaded drawable as the background of
 * the holder's paymentPromoContainer, so the image sits behind the card's children. A load failure
 * or a clear leaves that background as it was.
 */
package com.seldenor.view.matches

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

internal class PromoBannerBackgroundTarget(private val holder: MatchesAdapter.ViewHolderPaymentPromo, view : ConstraintLayout) :
    CustomViewTarget<ConstraintLayout, Drawable>(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.paymentPromoContainer.background = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
