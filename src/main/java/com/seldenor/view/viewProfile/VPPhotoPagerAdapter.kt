/*
 * Builds one ViewPager page per photo URL in items, and either blurs the photo behind an upgrade
 * prompt or loads it normally with an avatar fallback. instantiateItem inflates the page and sends
 * container taps to the listener. It then asks setMemPhotoStatus to lay the request or protection
 * overlay over the page before it picks the image branch. The adapter-wide fields status,
 * PhotoProtected and mOnclickListener shape every page. Listeners read mOnclickListener only when
 * tapped, so setOnClickListener can be called before or after pages exist.
 */
package com.seldenor.view.viewProfile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.photo.AddPhotoScreen
import jp.wasabeef.glide.transformations.BlurTransformation
import com.seldenor.ui.listeners.AdapterOnclickListener

import app.prefs.PreferenceHelper

import app.text.UiUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

/**
 * RESTRICTEDPHOTOPOS is the first page index that can be blurred. status is overlay text, and
 * while it is non-empty the blur branch is skipped.
 */
class VPPhotoPagerAdapter(
    val mcontext: Activity,
    private val items: List<String>,
    private val PhotoProtected: String,
    val fromownprofile: Boolean,
    val isSameGender: Boolean,
    var status: String,
    var PHOTOTIGHTNCONTENT: String?,
    var RESTRICTEDPHOTOPOS: Int,
    var PHOTOTIGHTNLABEL: String?
) : PagerAdapter() {
    /**
     * Read at tap time, not at page creation, so a listener set later also reaches pages that were
     * already built.
     */
    private var mOnclickListener: AdapterOnclickListener? = null
    override fun getCount() = items.size
    /**
     * instantiateItem returns the page view itself as its key, so a plain equality check is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.vp_photo_item, container, false)
        // The !! makes inflation fail at once if vp_photo_item lacks any of these ids.
        val vpprofImg = view.findViewById<ImageView>(R.id.vpprofImg)!!
        val vpDefaultImg = view.findViewById<ImageView>(R.id.vpDefaultImg)!!
        val vpRequestPhoto = view.findViewById<TextView>(R.id.vpRequestPhoto)!!
        val vpFullProfDetails = view.findViewById<ConstraintLayout>(R.id.vpFullProfDetails)!!
        val photoviewerContainer = view.findViewById<LinearLayout>(R.id.photoviewer_container)!!
        val upgradeBtn = view.findViewById<TextView>(R.id.upgrade_btn)!!
        val mem_img = view.findViewById<ImageView>(R.id.member_image)!!
        val gender_content = view.findViewById<TextView>(R.id.gender_content)!!
        val subContent = view.findViewById<TextView>(R.id.subContent)!!

        // Each page reports its own position, unless setMemPhotoStatus later replaces this
        // listener for an own protected profile.
        vpFullProfDetails.setOnClickListener {
            if (mOnclickListener != null)
                mOnclickListener!!.onClick(position)
        }
        // The overlay is decided from the first URL for every page, not from items[position]. With
        // an empty list getCount is zero, so no page reaches this call.
        setMemPhotoStatus(vpRequestPhoto, items.get(0), vpFullProfDetails)

        // The stored preference is turned into a string, and a missing key gives "", which never
        // matches "2" or "0".
        val restricted_account = PreferenceHelper().getValueOrDefault("RESTRICTIONCREATEDDAYS", "").toString()
        val remember_pwd =
            UiUtils.getRequiredFromMap("RememberPassword", "Photo_available", "", "null cannot be cast to non-null type kotlin.String") as String
        // All six conditions must hold for the blur. For example, with RESTRICTEDPHOTOPOS 2, page
        // 1 takes the normal load and page 2 is blurred.
        when {
            // Restricted account without own photo: show a blurred photo with the upgrade prompt
            (restricted_account == "2" || restricted_account == "0")
                    && position >= RESTRICTEDPHOTOPOS
                    && remember_pwd.equals("N", ignoreCase = true)
                    && !PhotoProtected.equals("Y", ignoreCase = true)
                    && !PhotoProtected.equals("C", ignoreCase = true)
                    && status.isEmpty() -> {
                photoviewerContainer.visibility = View.VISIBLE

                // The layout's default button text stays unless a non-empty label arrives.
                if (PHOTOTIGHTNLABEL != null && !PHOTOTIGHTNLABEL.equals(""))
                    upgradeBtn.text = Constants.fromAppHtml(PHOTOTIGHTNLABEL)

                // A female member always gets the sub text view shown, even when no content below
                // fills it.
                if (AppState.getInstance().memberGender == "F")
                    subContent.visibility = View.VISIBLE

                if (PHOTOTIGHTNCONTENT != null && !PHOTOTIGHTNCONTENT.equals("")) {

                    // Content may hold a heading and a sub text separated by "~"
                    if (PHOTOTIGHTNCONTENT.toString().split("~").size > 1) {
                        gender_content.text = Constants.fromAppHtml(PHOTOTIGHTNCONTENT.toString().split("~")[0])
                        subContent.text = Constants.fromAppHtml(PHOTOTIGHTNCONTENT.toString().split("~")[1])
                        subContent.visibility = View.VISIBLE
                    } else {
                        gender_content.text = Constants.fromAppHtml(PHOTOTIGHTNCONTENT)
                    }
                }

                // The blurred image goes into mem_img inside the upgrade container, not into
                // vpprofImg. Here the request is tied to the activity's lifecycle.
                Glide.with(mcontext)
                    .load(items[position])
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(25, 6)
                        )
                    ).into(mem_img);

            }
            else -> {
                photoviewerContainer.visibility = View.GONE
                // This request uses the application context, so it is not bound to the activity.
                // skipMemoryCache makes each page load bypass Glide's memory cache.
                Glide.with(mcontext.applicationContext)
                    .load(items[position])
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the page swaps to a default avatar. A male member viewing
                            // someone else of a different gender sees the female avatar, and
                            // otherwise the male one. The choice is mirrored for other members.
                            vpDefaultImg.visibility = View.VISIBLE
                            vpprofImg.visibility = View.GONE
                            if (AppState.getInstance().getMemberGender() == "M") {
                                if (!fromownprofile && !isSameGender) {
                                    vpDefaultImg.setImageDrawable(
                                        mcontext.getDrawable(
                                            R.drawable.ic_female_avatarvc
                                        )
                                    )
                                } else {
                                    vpDefaultImg.setImageDrawable(
                                        mcontext.getDrawable(
                                            R.drawable.ic_male_avatarvc
                                        )
                                    )
                                }
                            } else {
                                if (!fromownprofile && !isSameGender) {
                                    vpDefaultImg.setImageDrawable(
                                        mcontext.getDrawable(
                                            R.drawable.ic_male_avatarvc
                                        )
                                    )
                                } else {
                                    vpDefaultImg.setImageDrawable(
                                        mcontext.getDrawable(
                                            R.drawable.ic_female_avatarvc
                                        )
                                    )
                                }
                            }
                            // Returning false lets Glide go on with its usual failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false here lets Glide still set the drawable into
                            // vpprofImg.
                            vpprofImg.visibility = View.VISIBLE
                            vpDefaultImg.visibility = View.GONE
                            return false
                        }

                    })
                    .apply(RequestOptions().skipMemoryCache(true).lock())
                    .into(vpprofImg)
            }
        }


        // This is bound on every page, even where the upgrade container stays GONE, and it logs
        // the event before it opens the add photo screen.
        upgradeBtn.setOnClickListener {
            AnalyticsManager.sendEvent("Add photo", "AddPhotoToViewPhoto", AppState.screenname+"-Add photo-Click")
            val intent = Intent(mcontext, AddPhotoScreen::class.java)
            intent.putExtra("AddPhotoPageSource", "EnlargePhoto")
            mcontext.startActivity(intent)
        }


        // The view must be attached before it is returned as the page key, and destroyItem
        // detaches that same object.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * The first check wins: an empty first URL with status text shows that text. Otherwise only
     * the protection flags "C" and "Y" show the label. With neither, the label keeps its layout
     * state.
     */
    fun setMemPhotoStatus(
        status_txt: TextView,
        image: String,
        vpFullProfDetails: ConstraintLayout
    ) {
        if (image.isEmpty() && status.length > 0) {
            status_txt.text = status
            status_txt.visibility = View.VISIBLE
        } else if (PhotoProtected.equals("C", ignoreCase = true)
            || PhotoProtected.equals("Y", ignoreCase = true)
        ) {
            status_txt.visibility = View.VISIBLE
            if (PhotoProtected.equals("C", ignoreCase = true)) {
                status_txt.text = "VISIBLE ON ACCEPTANCE"
                status_txt.setBackgroundColor(Color.parseColor("#23000000"))
            } else if (PhotoProtected.equals("Y", ignoreCase = true)) {
                // A request already sent keeps its status text, and any other state shows the
                // prompt to request the photo.
                if (status == mcontext.resources?.getString(R.string.sent_request_vp)) {
                    status_txt.text = status
                } else {
                    UiUtils.setTextFromResource(
                        mcontext,
                        R.string.request_to_view_photo,
                        status_txt
                    )
                }

                // On the member's own profile this overrides the text set above. The container tap
                // is rebound to report -1 in place of the position, so the listener can tell this
                // case apart.
                if (fromownprofile) {
                    status_txt.text = mcontext.resources.getString(R.string.photo_protect)
                    status_txt.setBackgroundColor(Color.parseColor("#23000000"))
                    vpFullProfDetails.setOnClickListener {
                        if (mOnclickListener != null)
                            mOnclickListener!!.onClick(-1)
                    }
                }
            }
        }
    }

    /**
     * Passing null stops taps from reaching any listener, because the click handlers check for
     * null.
     */
    fun setOnClickListener(mOnclickListener: AdapterOnclickListener?) {
        this.mOnclickListener = mOnclickListener
    }
}
