package com.seldenor.view.matches

import android.app.Activity
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.ImageDefaults

/**
 * Adapter for the matches list. It binds profile cards, grid cells, promo banners,
 * accepted-interest promos, similar-profile rows and professional-detail cards. All of these read
 * shared values from AppState at bind time.
 */
class MatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SimilarProfilesAdapter.SimilarProfileCallback {

    /**
     * Must be assigned before any click; lateinit throws on first access otherwise.
     */
    private lateinit var mItemClickListener: MatchesItemClickListener
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Overwritten from AppState on each banner or promo bind; it is never read across binds.
     */
    private var membertype = ""
    /**
     * Needs to be set before binding; several paths use !! on it and throw if it is null.
     */
    var mActivity: Activity? = null



    private fun setBanner(holder: ViewHolderListBanner, position: Int) {
        // Starts from a known state because the holder can be recycled. The later blocks switch
        // the promo, renewal and image views on or off in turn, and the last matching block
        // decides what shows.
        holder.bajafinparent.visibility = View.GONE
        // Sets the analytics prefix that click handling reads later, depending on whether the list
        // is shown as a grid or a list.
        if (AppState.getInstance().ViewType)
            GAVariables.EVENT_PRE_ACTION = "Matches-Grid"
        else
            GAVariables.EVENT_PRE_ACTION = "Matches-List"

        membertype = AppState.getInstance().memberType
        // Hides the image promo whenever a promo URL exists. The block below then shows it again
        // when PAYMENTPROMOTYPE is not 2, so with type 2 and a URL present the image promo stays
        // hidden.
        if (!AppState.getInstance().paymentmatchespromo.equals(
                "",
                true
            )
        ) {
            holder.linear_search_img_promo!!.visibility = View.GONE
        }
        // rand values 1, 2 and 3 and the final fallback all do the same thing, so any rand shows
        // the URL promo here. The empty-URL checks inside repeat the outer one.
        if (AppState.getInstance().PAYMENTPROMOTYPE != 2 && !AppState.getInstance().paymentmatchespromo.equals(
                "",
                true
            )
        ) {
            if (AppState.getInstance().rand == 1) {
                holder.linear_search_img_promo!!.visibility = View.VISIBLE
                Constants.loadGlideImage(
                    mActivity!!,
                    AppState.getInstance().paymentmatchespromo,
                    holder.search_img_promo,
                    -1,
                    -1,
                    1
                )
            } else if (AppState.getInstance().rand == 2 && !AppState.getInstance().paymentmatchespromo.equals(
                    "",
                    true
                )
            ) {
                holder.linear_search_img_promo!!.visibility = View.VISIBLE

                Constants.loadGlideImage(
                    mActivity!!,
                    AppState.getInstance().paymentmatchespromo,
                    holder.search_img_promo,
                    -1,
                    -1,
                    1
                )
            } else if (AppState.getInstance().rand == 3 && !AppState.getInstance().paymentmatchespromo.equals(
                    "",
                    true
                )
            ) {
                holder.linear_search_img_promo!!.visibility = View.VISIBLE
                Constants.loadGlideImage(
                    mActivity!!,
                    AppState.getInstance().paymentmatchespromo,
                    holder.search_img_promo,
                    -1,
                    -1,
                    1
                )
            } else if (!AppState.getInstance().paymentmatchespromo.equals(
                    "",
                    true
                )
            ) {
                holder.linear_search_img_promo!!.visibility = View.VISIBLE
                Constants.loadGlideImage(
                    mActivity!!,
                    AppState.getInstance().paymentmatchespromo,
                    holder.search_img_promo,
                    -1,
                    -1,
                    1
                )
            }
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype == "M") {
            holder.paymt_one.visibility = View.VISIBLE
            holder.paymt_one.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.assistedpromo
                )
            )
            holder.promo_txt.text =
                mActivity?.resources?.getString(R.string.assisted_matrimomy)
            holder.promo_btn.text = mActivity?.resources?.getString(R.string.get_it_now)
            holder.promo_txt.setTextColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.mat_font_title
                )
            )
            holder.promo_txt.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._14sp)
            )
            holder.promo_btn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._13sp)
            )
            holder.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue)
            holder.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.img_promo.setImageResource(R.drawable.male)
        } else if (AppState.getInstance().PAYMENTPROMOTYPE == 2 && membertype == "F") {
            holder.paymt_one.visibility = View.VISIBLE
            holder.paymt_one.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.assistedpromo
                )
            )
            holder.promo_txt.text = mActivity!!.resources.getString(R.string.get_assisted_service)
            holder.promo_btn.text = mActivity!!.resources.getString(R.string.get_it_now)
            holder.promo_txt.setTextColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.mat_font_title
                )
            )
            holder.promo_txt.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._14sp)
            )
            holder.promo_btn.setBackgroundResource(R.drawable.rounded_upgrade_paybanner_btn_blue)
            holder.promo_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.promo_btn.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._13sp)
            )
            holder.img_promo.setImageResource(R.drawable.female)
        }
        // With renew set, the promo image is shown and loaded again even when the URL is empty. It
        // also overrides the hiding done above.
        if (AppState.getInstance().renew && AppState.getInstance().PAYMENTPROMOTYPE != 2) {
            holder.linear_search_img_promo!!.visibility = View.VISIBLE
            Constants.loadGlideImage(
                mActivity!!.applicationContext,
                AppState.getInstance().paymentmatchespromo,
                holder.search_img_promo,
                -1,
                -1,
                1
            )
        }
        // An expiry banner replaces the promo image in the same ImageView, because its load is
        // started after the one above.
        if (AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals(
                "",
                true
            )
        ) {
            holder.linear_search_img_promo!!.visibility = View.VISIBLE
            Constants.loadGlideImage(
                mActivity!!.applicationContext,
                AppState.getInstance().PAYMENTEXPIRYBANNER,
                holder.search_img_promo,
                -1,
                -1,
                1
            )
        }
        // Renewal content takes priority over the image promo: it shows the renewal card and hides
        // the image container, whatever the blocks above set.
        if (AppState.getInstance().RENEWALCONTENT1 != null && !AppState.getInstance().RENEWALCONTENT1.equals(
                "",
                true
            )
        ) {
            holder.paymnt_newrenew.visibility = View.VISIBLE
            holder.linear_search_img_promo!!.visibility = View.GONE
            holder.renew_txt1.text =
                Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT1)
            holder.renew_txt1.setTextColor(
                ContextCompat.getColor(
                    mActivity!!,
                    R.color.mat_font_title
                )
            )
            holder.renew_txt1.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mActivity!!.getResources().getDimension(R.dimen._14sp)
            )
            holder.renew_note.visibility = View.VISIBLE
            // renew_txt2 is only set when the content is present. Otherwise it keeps text from an
            // earlier bind of this holder.
            if (AppState.getInstance().RENEWALCONTENT2 != null && !AppState.getInstance().RENEWALCONTENT2.equals(
                    "",
                    true
                )
            ) {
                holder.renew_txt2.text =
                    Constants.fromAppHtml(AppState.getInstance().RENEWALCONTENT2)
            }
        }
        // lateinit properties never compare to null, so this check is always true. If the listener
        // was never assigned, reading it throws UninitializedPropertyAccessException at click
        // time.
        if (mItemClickListener != null) {
            // Uses holder.adapterPosition at click time rather than the bound position, so the
            // callback gets the current position after inserts or removals.
            holder.pymt_search_banner.setOnClickListener { v ->
                mItemClickListener.onItemClick(
                    v,
                    mRecyclerView,
                    holder.adapterPosition
                )
            }
            holder.search_img_promo.setOnClickListener { v ->
                mItemClickListener.onItemClick(v, mRecyclerView, holder.adapterPosition)
            }
        }
    }

    private fun setEIBanner(holder: ViewHolderListEIpromo, position: Int) {
        // Every failure in this method, including an out-of-range index and a null mActivity, is
        // caught and only printed. A partly bound card can therefore stay on screen.
        try {
            membertype = AppState.getInstance().memberType
            holder.eipromo.visibility = View.VISIBLE
            // one accepted-promo entry per 60 positions, wrapping around the list
            var count = position / 60
            // The wrap only runs once count passes the last index, so in-range values are used as
            // they are. With a count of zero the modulo throws ArithmeticException, and an empty
            // list throws on the index lookup. The catch at the end swallows both, so the card is
            // left as it was.
            if (count > AppState.getInstance().Acceptedpromolistcount - 1) {
                count %= AppState.getInstance().Acceptedpromolistcount
            }
            // Names longer than 12 characters are cut to their first 12 and given a ".." suffix.
            // The cut text goes through fromAppHtml, but a name of 12 or fewer is set as plain
            // text.
            if (AppState.getInstance().Acceptedpromolist[count].NAME.length > 12) {
                holder.eipromo_name.text =
                    Constants.fromAppHtml(
                        (AppState.getInstance().Acceptedpromolist[count].NAME
                            .subSequence(
                                0,
                                12
                            )).toString() + ".."
                    )
            } else
                holder.eipromo_name.text =
                    AppState.getInstance().Acceptedpromolist[count].NAME

            // The wording depends on both the member's gender and COMTYPE. "13" reads as "you
            // accepted" and "14" as "accepted you". Any other COMTYPE, or a gender other than "M"
            // or "F", leaves both texts as they were, so a recycled holder can show the previous
            // entry's wording.
            if (AppState.getInstance().memberGender == "M") {
                if (AppState.getInstance().Acceptedpromolist[count].COMTYPE.equals(
                        "13",
                        true
                    )
                ) {
                    holder.eipromotext_view.text =
                        mActivity!!.resources.getString(R.string.you_accepted_her)
                    holder.eipromotext_view2.text =
                        Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist[count].PHONENO + "</b>")
                } else if (AppState.getInstance().Acceptedpromolist[count].COMTYPE.equals(
                        "14",
                        true
                    )
                ) {
                    holder.eipromotext_view.text =
                        mActivity!!.resources.getString(R.string.she_accepted_you)
                    holder.eipromotext_view2.text =
                        Constants.fromAppHtml("<b> It's your turn to contact her on<br>" + AppState.getInstance().Acceptedpromolist[count].PHONENO + "</b>")
                }
            } else if (AppState.getInstance().memberGender == "F") {
                if (AppState.getInstance().Acceptedpromolist[count].COMTYPE.equals(
                        "13",
                        true
                    )
                ) {
                    holder.eipromotext_view.text =
                        mActivity!!.resources.getString(R.string.you_accepted_him)
                    holder.eipromotext_view2.text =
                        Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist[count].PHONENO + "</b>")
                } else if (AppState.getInstance().Acceptedpromolist[count].COMTYPE.equals(
                        "14",
                        true
                    )
                ) {
                    holder.eipromotext_view.text =
                        mActivity!!.resources.getString(R.string.he_accepted_you)
                    holder.eipromotext_view2.text =
                        Constants.fromAppHtml("<b> It's your turn to contact him on<br>" + AppState.getInstance().Acceptedpromolist[count].PHONENO + "</b>")
                }
            }
            // A non-empty PHOTO is loaded by Glide. An empty PHOTO gets the avatar of the opposite
            // gender to the member. A null PHOTO matches none of the branches, so the image view
            // keeps whatever it held before.
            if (AppState.getInstance().Acceptedpromolist[count].PHOTO != null && AppState.getInstance().Acceptedpromolist[count].PHOTO != "") {
                Constants.loadGlideImage(
                    mActivity!!.applicationContext,
                    AppState.getInstance().Acceptedpromolist[count].PHOTO,
                    holder.eipromoimg,
                    -1,
                    -1,
                    1
                )
            } else if (AppState.getInstance().Acceptedpromolist[count].PHOTO.equals(
                    "",
                    true
                ) && AppState.getInstance().memberGender == "M"
            ) {
                holder.eipromoimg.setImageDrawable(ContextCompat.getDrawable(mActivity!!,
                    R.drawable.add_photo_f_75x75_avatar))
            } else if (AppState.getInstance().Acceptedpromolist[count].PHOTO.equals(
                    "",
                    true
                ) && AppState.getInstance().memberGender == "F"
            ) {
                holder.eipromoimg.setImageDrawable(ContextCompat.getDrawable(mActivity!!,
                    R.drawable.add_photo_m_75x75_avatar))
            }

            holder.call_now.text = mActivity!!.resources.getString(R.string.call_nowtxt)
            // The listener captures count from this bind. Clicking later reads the list again at
            // that index, so the name and photo passed on come from whatever the list holds at
            // click time. The final 1 is passed as is, not the adapter position.
            holder.eipromo.setOnClickListener { view ->
                if (mItemClickListener != null)
                    mItemClickListener.acceptPromo(
                        AppState.getInstance().Acceptedpromolist[count].NAME,
                        AppState.getInstance().Acceptedpromolist[count].PHOTO,
                        1
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //onclick
    interface MatchesItemClickListener {
        fun onSimilarProfileClick(v: View, recyclerView: View, position: Int)
        fun onSimilarProfileActionClick(v: View, recyclerView: View, position: Int)
        fun onItemClick(v: View, recyclerView: View, position: Int)
        fun onListActionClick(v: View, recyclerView: View, position: Int)
        /**
         * Position gets the literal 1 from the promo click, not a list index.
         */
        fun acceptPromo(name: String, photo: String, position: Int)
    }

    // ViewHolder List
    inner class ViewHolderListActions(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var textInterest: TextView = itemView.findViewById(R.id.interest)
        var textShortlist: TextView = itemView.findViewById(R.id.shortlist)
        var textContact: TextView = itemView.findViewById(R.id.connect)
        var textProceed: TextView = itemView.findViewById(R.id.proceed)
        var call_now: MulishSemiboldTextView = itemView.findViewById(R.id.call_now)

        init {
            textInterest.setOnClickListener(this)
            textShortlist.setOnClickListener(this)
            textContact.setOnClickListener(this)
            textProceed.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null)
                mItemClickListener.onListActionClick(v, mRecyclerView, adapterPosition)
        }

    }

    inner class ViewHolderListEIpromo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var eipromo: LinearLayout = itemView.findViewById(R.id.eipromo)
        var icon: ImageView = itemView.findViewById(R.id.icon)
        var eipromotext_view: TextView = itemView.findViewById(R.id.eipromotext_view)
        var eipromotext_view2: TextView = itemView.findViewById(R.id.eipromotext_view2)
        var eipromo_name: TextView = itemView.findViewById(R.id.eipromo_name)
        var eipromoimg: ImageView = itemView.findViewById(R.id.eipromoimg)
        var call_now: MulishSemiboldTextView = itemView.findViewById(R.id.call_now)


    }

    inner class ViewHolderList(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var mSearchCard: CardView
        var header_image: ImageView
        var divider: View? = null
        var divider_bottom: View? = null
        var title: TextView
        var age: MyJothamTextView
        var age_text: MyJothamTextView
        var matri_id: MyJothamTextView
        var mping: MyJothamTextView
        var occupation: MyJothamTextView
        var location: MyJothamTextView
        var catcaste: MyJothamTextView
        var divordiv_horoscope: MyJothamTextView
        var eduoreducation: MyJothamTextView? = null
        var addToFav: FrameLayout
        var textViewInfo: TextView
        var textOnlineStatus: MyJothamTextView

        var header: RelativeLayout
        var layout_match: RelativeLayout
        var respond_btn_layout: LinearLayout
        var respond_btn: AppCompatTextView
        var mTextInfo: MyJothamTextView
        var verifyscrollview: HorizontalScrollView
        var linear_aadhar: LinearLayout
        var linear_email: LinearLayout
        var linear_phone: LinearLayout
        var photo_verify: LinearLayout
        var split_profile_photo_layout: RelativeLayout
        var split_profile_count: MulishSemiboldTextView
        var hidediv: LinearLayout
        var info_ic_hide: ImageView
        var info_txt_hide: MyJothamTextView
        var trust_meter: LinearLayout
        var photo_gallery_layout: FrameLayout
        var interestsection: LinearLayout
        override fun onClick(v: View) {
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(v, mRecyclerView, adapterPosition)
        }

        init {
            mTextInfo = itemView.findViewById(R.id.txt_prof_info)
            textViewInfo = itemView.findViewById(R.id.text_view_info)
            header = itemView.findViewById(R.id.header)
            header_image = itemView.findViewById(R.id.header_image)
            header_image.apply {
                // Sizes the header image to 45% of vw and vh. For example, with a vw of 1080 the
                // width is 486.
                layoutParams.width = (vw * 45 / 100).toInt()
                layoutParams.height = (vh * 45 / 100).toInt()
            }
            title = itemView.findViewById(R.id.title)
            age = itemView.findViewById(R.id.age)
            matri_id = itemView.findViewById(R.id.matri_id)
            location = itemView.findViewById(R.id.city)
            age_text = itemView.findViewById(R.id.age_text)
            eduoreducation = itemView.findViewById(R.id.eduoreducation)
            mping = itemView.findViewById(R.id.ping)
            verifyscrollview = itemView.findViewById(R.id.verify_scrollview)
            divordiv_horoscope = itemView.findViewById(R.id.mother_lang)
            occupation = itemView.findViewById(R.id.occupation)
            catcaste = itemView.findViewById(R.id.catcaste)
            linear_aadhar = itemView.findViewById(R.id.aadhaar_verification)
            linear_email = itemView.findViewById(R.id.email_verification)
            linear_phone = itemView.findViewById(R.id.phone_verification)
            photo_verify = itemView.findViewById(R.id.photo_verification)
            addToFav = itemView.findViewById(R.id.like_icon)
            textOnlineStatus = itemView.findViewById(R.id.textOnlineStatus)
            split_profile_photo_layout = itemView.findViewById(R.id.split_profile_photo_layout)
            split_profile_count = itemView.findViewById(R.id.split_profile_count)
            hidediv = itemView.findViewById(R.id.hidediv)
            info_ic_hide = itemView.findViewById(R.id.info_ic_hide)
            info_txt_hide = itemView.findViewById(R.id.info_txt_hide)
            header.setOnClickListener(this)
            trust_meter = itemView.findViewById(R.id.trust_meter)
            // Auto-sizes caste text between 7 and 11 px in 1 px steps, so long values fit without
            // wrapping.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                catcaste, 7, 11, 1,
                TypedValue.COMPLEX_UNIT_PX
            )
            textViewInfo.setOnClickListener { v ->
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(v, mRecyclerView, adapterPosition)
            }
            // Stops the parent list from taking over the gesture while the user swipes the
            // verification strip sideways, and gives control back on UP or CANCEL. Returning false
            // lets the scroll view still handle the event itself.
            verifyscrollview.setOnTouchListener(OnTouchListener { v, event ->
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(
                        true
                    )

                    MotionEvent.ACTION_MOVE -> v.parent.requestDisallowInterceptTouchEvent(true)

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
                false
            })
            layout_match = itemView.findViewById(R.id.layout_match_profile)
            respond_btn = itemView.findViewById(R.id.respond_btn)
            respond_btn.setOnClickListener {
                if (mItemClickListener != null)
                    // Passes the whole itemView and the deprecated position rather than
                    // adapterPosition, unlike the other handlers here.
                    mItemClickListener.onItemClick(itemView, mRecyclerView, position)
            }
            respond_btn_layout = itemView.findViewById(R.id.respond_btn_layout)
            interestsection = itemView.findViewById(R.id.interestsection)

        }
    }

    inner class ViewHolderSimilarProfiles(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var sim: TextView = itemView.findViewById(R.id.sim)
        var similar_profiles_recycler_view: RecyclerView

        init {
            // Nested list for similar profiles; its own adapter and layout are set at bind time.
            similar_profiles_recycler_view =
                itemView.findViewById<View>(R.id.similar_profiles_recycler_view) as RecyclerView
            sim.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null)
                mItemClickListener.onSimilarProfileActionClick(v, mRecyclerView, adapterPosition)
        }

    }

    inner class ViewHolderProfessional(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var empty_category: LinearLayout
        var empty_category_image: ImageView
        var empty_category_title: MyJothamTextView
        var empty_category_text: MyJothamTextView
        var emptyEditButton: MulishSemiboldTextView
        var emptyCategoryEditIcon: ImageView
        var emptyCategoryIncomplete: MyJothamTextView
        var tvIncompleteTagEdit: MyJothamTextView
        var designationSpinnerLabel: MyTextView
        var designationSpinner: Spinner
        var focusLabel1: TextView
        var focusLabel2: TextView
        var focusLabel3: TextView
        var degisnationList: ArrayList<String>
        var designationAdapter: ArrayAdapter<*>
        var industryLabel: TextView
        var industryArrow: TextView
        var degreeTypeLabel: TextView
        var degreeTypeArrow: TextView
        var degreeLabel: TextView
        var degreeArrow: TextView

        init {
            empty_category = itemView.findViewById(R.id.empty_category)
            empty_category_image = itemView.findViewById(R.id.empty_category_image)
            empty_category_title = itemView.findViewById(R.id.empty_category_title)
            empty_category_text = itemView.findViewById(R.id.empty_category_text)

            // The empty click listener makes the view clickable, so the tap goes no further.
            emptyEditButton = itemView.findViewById(R.id.empty_category_edit_icon_tv)
            emptyEditButton.setOnClickListener { }

            emptyCategoryEditIcon = itemView.findViewById(R.id.empty_category_edit_icon)
            emptyCategoryEditIcon.setImageResource(R.drawable.pencil_icon_black)

            emptyCategoryIncomplete = itemView.findViewById(R.id.empty_category_incomplete_tag)


            tvIncompleteTagEdit = itemView.findViewById(R.id.empty_category_edit_icon_iv)

            tvIncompleteTagEdit.setOnClickListener { }

            designationSpinnerLabel = itemView.findViewById(R.id.designation_spinner_label)
            designationSpinner = itemView.findViewById(R.id.designation_spinner)
            degisnationList = ArrayList()
            degisnationList.clear()
            // Spinner entries are the keys of designationarray, sorted. They are read once when
            // the holder is made, so later changes to the map don't show in this holder.
            degisnationList.addAll(AppState.getInstance().designationarray.keys)
            degisnationList.sort()
            // Needs mActivity to be non-null when the holder is created; the adapter uses it as
            // its context.
            designationAdapter = ArrayAdapter<Any>(mActivity, R.layout.simple_spinner_item_black)
            degisnationList.let { designationAdapter.apply { addAll(it) } }
            designationSpinner.adapter = designationAdapter
            focusLabel1 = itemView.findViewById(R.id.focus_label_1)
            focusLabel2 = itemView.findViewById(R.id.focus_label_2)
            focusLabel3 = itemView.findViewById(R.id.focus_label_3)

            industryLabel = itemView.findViewById<View>(R.id.my_field) as TextView
            industryArrow = itemView.findViewById<View>(R.id.field_arrow) as TextView

            degreeTypeLabel = itemView.findViewById(R.id.degree_type_label)
            degreeTypeArrow = itemView.findViewById(R.id.degree_label_type_arrow)
            degreeLabel = itemView.findViewById(R.id.education_degree_label)
            degreeArrow = itemView.findViewById(R.id.eduaction_degree_arrow)

            industryLabel.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._14sp))
                setTextColor(ImageDefaults.getColor(context,R.color.textColorPrimary))
            }
            focusLabel1.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._14sp))
                setTextColor(ImageDefaults.getColor(context,R.color.textColorPrimary))
            }
            focusLabel2.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._14sp))
                setTextColor(ImageDefaults.getColor(context,R.color.textColorPrimary))
            }
            focusLabel3.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._14sp))
                setTextColor(ImageDefaults.getColor(context,R.color.textColorPrimary))
            }
            degreeTypeLabel.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._14sp))
                setTextColor(ImageDefaults.getColor(context,R.color.textColorPrimary))
            }
            degreeArrow.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._14sp))
                setTextColor(ImageDefaults.getColor(context,R.color.textColorPrimary))
            }
            degreeTypeArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._14sp))
            designationSpinnerLabel.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._14sp))
                setTextColor(ImageDefaults.getColor(context,R.color.textColorPrimary))
            }
            emptyCategoryIncomplete.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen._12sp))
                setTextColor(ImageDefaults.getColor(context,R.color.savedsearch_font))
            }
            // Replaces the pencil_icon_black image set earlier, with the placeholder chosen by
            // ImageDefaults.
            emptyCategoryEditIcon.setImageDrawable(context.getDrawable(ImageDefaults.getPlaceholder(R.drawable.pencil_icon)))
        }



    }

    /* ViewHolder for Grid Mode */
    inner class ViewHolderGrid(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var name: TextView = itemView.findViewById(R.id.name)
        var matri_id: TextView = itemView.findViewById(R.id.matri_id)
        var age: TextView = itemView.findViewById(R.id.age)
        var city: TextView = itemView.findViewById(R.id.city)
        var photo: ImageView = itemView.findViewById(R.id.photo)
        var relativeLayout: LinearLayout = itemView.findViewById(R.id.grid_rl)

        init {
            relativeLayout.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(v, mRecyclerView, adapterPosition)
        }
    }

    inner class ViewHolderListBanner(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Clicking the banner container or the promo image reports onItemClick with the banner's
         * adapter position.
         */
        var pymt_search_banner: LinearLayout = itemView.findViewById(R.id.logo)
        var linear_search_img_promo: RelativeLayout = itemView.findViewById(R.id.linear_search_img_promo)
        var search_img_promo: ImageView = itemView.findViewById(R.id.search_img_promo)
        var paymt_one: LinearLayout = itemView.findViewById(R.id.paymt_one)
        var promo_btn: MulishSemiboldTextView = itemView.findViewById(R.id.promo_btn)
        var promo_txt: MyJothamTextView = itemView.findViewById(R.id.promo_txt)
        var img_promo: ImageView = itemView.findViewById(R.id.img_promo)
        var paymnt_newrenew: LinearLayout = itemView.findViewById(R.id.paymnt_newrenew)
        var renew_txt1: TextView = itemView.findViewById(R.id.renew_txt1)
        var renew_txt2: TextView = itemView.findViewById(R.id.renew_txt2)
        var renew_note: TextView = itemView.findViewById(R.id.renew_note)
        var bajafinparent: LinearLayout = itemView.findViewById(R.id.bajafinparent)


    }

    inner class ViewHolderListProfessionalEmpty(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        override fun onClick(v: View) {
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(v, mRecyclerView, adapterPosition)
        }

    }

}
