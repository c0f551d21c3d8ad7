/*
 * Glide target that loads a drawable for the promo holder's bannerImg view and sets it as the
 * background of holder.otherImage, rather than as an image. A failed load or a clear leaves the
 * current background unchanged.
 */
package com.seldenor.view.matches

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

internal class OtherImageBackgroundTarget(private val holder: MatchesAdapter.ViewHolderPaymentPromo, bannerImg : ImageView) :
    CustomViewTarget<ImageView, Drawable>(bannerImg) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.otherImage.background = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
