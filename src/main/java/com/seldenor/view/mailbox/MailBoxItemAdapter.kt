/*
 * Drives the mailbox list: it takes a list of MailBoxRecord entries and turns each one into a
 * conversation row, a header promo, an identity-badge banner, a safety banner, a load-more footer
 * or an end-of-results card. getItemViewType picks the row kind from flags on each record and from
 * the adapter's own counters. onCreateViewHolder inflates the matching binding, and for header
 * rows it also chooses which promo to build from the current tab and stored preferences.
 * onBindViewHolder then fills each holder and sends taps to the OnItemClickListener. The owner
 * must call setTabType, setTotalCount, setHeaderList and setMutualChip before the affected rows
 * are created or bound, because the binding code reads those fields directly.
 */
package com.seldenor.view.mailbox

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.MailBoxActionUtil
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.AdapMailboxIdentityBadgeBinding
import com.seldenor.databinding.AdapMailboxRowBinding
import com.seldenor.databinding.AdapMbPendingHeaderBinding
import com.seldenor.databinding.AwreplyAddphotoBinding
import com.seldenor.databinding.FemaleSafetyBannerLayoutBinding
import com.seldenor.databinding.HeaderListItemBinding
import com.seldenor.databinding.InboxDeclinedAssistPromoBinding
import com.seldenor.databinding.InboxDeclinedPromoBinding
import com.seldenor.databinding.LoadMoreFooterBinding
import com.seldenor.databinding.VhMailEndOfResultsBinding
import com.seldenor.editprof.ProfileAnalyzer
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.model.api.entity.SecodaryAction
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.util.URLSpanNoUnderline
import com.seldenor.view.contactfilters.ContactFilterNew
import com.seldenor.view.webapps.WebAppsActivity
import app.text.UiUtils
import app.prefs.PreferenceHelper
import com.bumptech.glide.Glide
import org.json.JSONObject
import java.util.ArrayList

/**
 * The secondary constructor is the only code that assigns dataList, so any use of the no-argument
 * constructor must be followed by that assignment before getItemCount runs; reading an unset
 * lateinit property throws UninitializedPropertyAccessException.
 */
class MailBoxItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder. Any unmatched
     * code falls back to a plain conversation row.
     */
    private val TYPE_ITEM = 1
    /**
     * Header rows use code 0. It is declared as var, but nothing in this class reassigns it.
     */
    private var TYPE_HEADER: Int = 0
    private val TYPE_IDENTITY_BANNER = 2
    private val TYPE_FOOTER = 3
    private val TYPE_BANNER = 4
    private val TYPE_END_OF_RESULTS_BANNER = 5
    /**
     * This is the same list object the caller passes in, so the caller's changes to it change the
     * rows, as long as it notifies the adapter.
     */
    private lateinit var dataList: ArrayList<MailBoxRecord>
    /**
     * These are promo strings whose meaning depends on position and on list size; the free-member
     * and add-photo header branches in onBindViewHolder index into them.
     */
    private var mHeaderList: ArrayList<String>? = null
    /**
     * The current mailbox tab, compared with RequestTypeNew constants. It chooses the header
     * promo, the unread styling and which button set is shown.
     */
    private var TABTYPE: Int = 0
    /**
     * The server-side total used to decide whether the last row becomes a load-more footer. It
     * stays 0 until setTotalCount is called, and in that case no footer is ever shown.
     */
    private var mTotalCount = 0
    /**
     * This is read once in the constructor from preferences. When it equals "0", records carrying
     * a trust badge are drawn as identity banners; later preference changes are not seen by this
     * adapter instance.
     */
    private var mIdentityBadge = ""
    /**
     * These hold the bold and regular fonts that onBindViewHolder swaps to mark unread rows. They
     * are loaded from the lato resources despite their names.
     */
    private var mRobotoBold: Typeface? = null
    private var mRobotoRegular: Typeface? = null
    /**
     * The host activity, used to inflate layouts, start intents and resolve resources. Many calls
     * assert it is non-null with !!, so it must stay set while rows are bound.
     */
    var context: FragmentActivity? = null
    /**
     * This flag is passed to ConstantsNew.defineTag when choosing the second tag on each row;
     * setMutualChip sets it.
     */
    private var mMutualSelected = false
    /**
     * Receives row taps, long presses, unblock requests and header actions. Every click path
     * checks or safe-calls it, so a null listener just turns taps into no-ops.
     */
    private var mListener: OnItemClickListener? = null


    /**
     * Keeps the list and listener, reads the identity-badge flag once and loads both fonts. The
     * context is asserted non-null here, so passing null throws at construction.
     */
    constructor(context: FragmentActivity?, dataList: ArrayList<MailBoxRecord>, listener: OnItemClickListener) : this() {
        this.context = context
        this.dataList = dataList
        mIdentityBadge =
            PreferenceHelper("RememberPassword").getValueOrDefault("IdentityBadgeVerified", "") as String
        this.mListener = listener
        mRobotoBold = ResourcesCompat.getFont(context!!, R.font.lato_bold)
        mRobotoRegular = ResourcesCompat.getFont(context, R.font.lato)
    }

    /**
     * Inflates the data-binding layout for the view type. For header rows the kind of holder
     * depends on TABTYPE and on preferences read at this moment, so a header that has already been
     * inflated keeps its promo kind until RecyclerView creates a new one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val genericViewHolder: RecyclerView.ViewHolder
        // Each branch passes attachToRoot = false, because RecyclerView attaches the view itself;
        // attaching it here would add it to the parent twice.
        if (viewType == TYPE_ITEM)
            genericViewHolder =
                    ItemHolder(DataBindingUtil.inflate<AdapMailboxRowBinding>(
                        LayoutInflater.from(context),
                        R.layout.adap_mailbox_row, parent, false
                    ))
        else if (viewType == TYPE_FOOTER)
            genericViewHolder = LoadMoreHolder(
                DataBindingUtil.inflate<LoadMoreFooterBinding>(
                    LayoutInflater.from(context),
                    R.layout.load_more_footer, parent, false
                )
            )
        else if (viewType == TYPE_IDENTITY_BANNER)
            genericViewHolder =
                    IdentityBadgeHolder(
                        DataBindingUtil.inflate<AdapMailboxIdentityBadgeBinding>(
                            LayoutInflater.from(context),
                            R.layout.adap_mailbox_identity_badge, parent, false
                        )
                    )
        else if (viewType == TYPE_BANNER)
            genericViewHolder =
                    FemalesafetyBanner(
                        DataBindingUtil.inflate<FemaleSafetyBannerLayoutBinding>(
                            LayoutInflater.from(context),
                            R.layout.female_safety_banner_layout, parent, false
                        )
                    )
        else if(viewType == TYPE_END_OF_RESULTS_BANNER)
            genericViewHolder = VhEndOfResults(DataBindingUtil.inflate<VhMailEndOfResultsBinding>(
                    LayoutInflater.from(context),
                    R.layout.vh_mail_end_of_results, parent, false
            ))
        else if (viewType == TYPE_HEADER) {
            //inflate your layout and pass it to view holder
            if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                // On the pending tab the header is always the highlight header, whose text is
                // filled in onBindViewHolder from a stored counter.
                genericViewHolder = PendingHeader(DataBindingUtil.inflate<AdapMbPendingHeaderBinding>(
                        LayoutInflater.from(context),
                        R.layout.adap_mb_pending_header,
                        parent,
                        false
                )) }
            else if (TABTYPE == RequestTypeNew.DECLINED_UNIFIED) {
                // Per-member flags, keyed by the member ID, record whether each declined-tab promo
                // has been tapped. The DeclinedHeader and DeclinedAssitedHeader click handlers set
                // them to 1.
                val profileAnalyserPromo = PreferenceHelper("RememberPassword")
                        .getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_Profile_Analyzer", 0) as Int
                val mailBoxPromoFreq = PreferenceHelper("RememberPassword")
                        .getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_Assist_decline_promo", 0) as Int
                val horoscope = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
                val startoflife = PreferenceHelper("RememberPassword").getValueOrDefault("Star", "") as String

                // The parity of the visit count alternates the decision. On even visits the
                // profile-analyzer promo is shown while its flag is 0 and the member's profile is
                // missing something. On odd visits the assist promo is shown until its own flag is
                // set. For example, on visit 3 with the assist flag already at 1, DeclinedHeader
                // is built.
                genericViewHolder = if (AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0) {
                    // The profile counts as incomplete when stats exist and PHOTOAVAILABLE is not
                    // "Y", when horoscope is 0, or when the stored star is empty or "0". Any one
                    // of these is enough. If the stats map is null, the photo test is skipped.
                    if (profileAnalyserPromo == 0 && ((AppState.getInstance().getMemberStats() != null && AppState.getInstance().getMemberStats()["PHOTOAVAILABLE"] != "Y")
                                    || horoscope == 0 || startoflife == "" || startoflife == "0")) {
                        DeclinedHeader(
                            DataBindingUtil.inflate<InboxDeclinedPromoBinding>(
                                LayoutInflater.from(context),
                                R.layout.inbox_declined_promo, parent, false
                            )
                        )
                    } else {
                        DeclinedAssitedHeader(
                            DataBindingUtil.inflate<InboxDeclinedAssistPromoBinding>(
                                LayoutInflater.from(context),
                                R.layout.inbox_declined_assist_promo, parent, false
                            )
                        )
                    }
                } else {
                    // On odd visits only the assist-promo flag matters; the profile-analyzer flag
                    // and the profile checks are ignored.
                    if (mailBoxPromoFreq == 0)
                        DeclinedAssitedHeader(
                            DataBindingUtil.inflate<InboxDeclinedAssistPromoBinding>(
                                LayoutInflater.from(context),
                                R.layout.inbox_declined_assist_promo, parent, false
                            )
                        )
                    else DeclinedHeader(
                        DataBindingUtil.inflate<InboxDeclinedPromoBinding>(
                            LayoutInflater.from(context),
                            R.layout.inbox_declined_promo, parent, false
                        )
                    )
                }
            } else if (TABTYPE == RequestTypeNew.SENT_UNIFIED) {
                val awreplyphotoPromo = ((AppState.getInstance().MAILBOX_VISIT_COUNT % 2) == 0)
                val ismember_photoavailable = UiUtils.getMemberStat("PHOTOTHUMB")
                if (awreplyphotoPromo && ismember_photoavailable == null) {
                    genericViewHolder = AWPhotoHeader(
                        DataBindingUtil.inflate<AwreplyAddphotoBinding>(
                            LayoutInflater.from(context),
                            R.layout.awreply_addphoto, parent, false
                        )
                    )
                }
                else{
                    genericViewHolder = AWPhotoHeader(
                        DataBindingUtil.inflate<AwreplyAddphotoBinding>(
                            LayoutInflater.from(context),
                            R.layout.awreply_addphoto, parent, false
                        )
                    )
                }
            } else
                genericViewHolder = FreeMemberPromoHeader(
                    DataBindingUtil.inflate<HeaderListItemBinding>(
                        LayoutInflater.from(context),
                        R.layout.header_list_item, parent, false
                    )
                )
        } else {
            // Unknown view types get an ordinary conversation row, so a new type code added to
            // getItemViewType without a branch here still renders as a message.
            genericViewHolder = ItemHolder(
                DataBindingUtil.inflate<AdapMailboxRowBinding>(
                    LayoutInflater.from(context),
                    R.layout.adap_mailbox_row, parent, false
                )
            )
        }
        return genericViewHolder
    }

    /**
     * The checks run in a fixed order and the first match wins: header, identity banner, footer,
     * safety banner, end-of-results card, and otherwise an item. A record marked as a header can
     * therefore never become the footer, even when it is the last entry.
     */
    override fun getItemViewType(position: Int): Int {

        if (dataList[position].isHeader)
            return TYPE_HEADER
        // Identity banner for trust-badge records while the identity badge is not verified
        if (dataList[position].TRUSTBADGE != null &&
            dataList[position].TRUSTBADGE!!.contains("1") && mIdentityBadge == "0") {
                // The TRUSTBADGE test is a substring test, so any value containing the character
                // "1" matches, for example "1" or "10".
                return TYPE_IDENTITY_BANNER
        }
        // With 20 loaded records and mTotalCount 45, position 19 becomes the footer; once all 45
        // are loaded, the last record is drawn normally. The record at this position is therefore
        // shown as a spinner instead of its own content.
        if (dataList.size - 1 == position && dataList.size < mTotalCount) {
            return TYPE_FOOTER
        }
        // Any non-zero FEMALE_BANNER_POS marks the record as the safety banner row, whatever its
        // sign.
        if (dataList[position].FEMALE_BANNER_POS != 0) {
            return TYPE_BANNER
        }
        // PROFILESTATUS 999 marks a record that only carries end-of-results text; PROFILE must be
        // non-null for this test to match.
        if (dataList[position].PROFILE != null && dataList[position].PROFILE!!.PROFILESTATUS == 999) {
            return TYPE_END_OF_RESULTS_BANNER
        }

        return TYPE_ITEM
    }

    /**
     * Fills the holder for the given position. Holders are recycled, so each branch has to set
     * every view state that any other record may have changed. Click lambdas capture the position
     * and record from this bind, not the position at the time of the tap.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(itemHolder: RecyclerView.ViewHolder, position: Int) {
        val profile = dataList[position]

        // Conversation rows: counter text, name line, avatar, unread styling, message preview,
        // action buttons, prime tag and relationship-manager card, in that order. Later steps may
        // override visibility set by earlier ones.
        if (itemHolder is ItemHolder) {
            //Binds the data on the views
            itemHolder.bind(profile)

            // COMTOTALACTION counts this message as well, so 3 shows "+2" with the plural string,
            // 2 shows "+1" with the singular string, and 1 or 0 hides the counter.
            val count = profile.COMTOTALACTION - 1
            if (count > 0) {
                itemHolder.binding?.mbMoreConTxt?.visibility = View.VISIBLE
                if (count == 1)
                    itemHolder.binding?.mbMoreConTxt?.text = Constants.fromAppHtml("+$count " +
                            "${context?.getString(R.string.more_conversation)}")
                else
                    itemHolder.binding?.mbMoreConTxt?.text = Constants.fromAppHtml("+$count " +
                            "${context?.getString(R.string.more_conversations)}")
            } else {
                itemHolder.binding?.mbMoreConTxt?.visibility = View.GONE
            }

            //Binds the Name and relative views
            setName(profile, itemHolder)
            //Binds the profile image and relative views
            setImage(profile, itemHolder)
            // These reset the state the blocked-profile branch below changes (unblock button,
            // disabled row, dim alpha), so a recycled holder does not keep a previous record's
            // blocked look.
            itemHolder.binding?.mbUnBlock?.visibility = View.GONE
            itemHolder.binding?.mbChildParentLay?.isEnabled = true
            itemHolder.binding?.mbChildParentLay?.isClickable = true
            itemHolder.binding?.mbChildParentLay?.alpha = 1f

            // Regular fonts are the default; the unread checks below switch to bold.
            itemHolder.binding?.mbMessageTxt?.typeface=mRobotoRegular
            itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoRegular

            // On the pending tab every unread record (COMSTATUS 1) is bold. When a
            // relationship-manager message is present, the row gets the gradient background
            // instead of the plain unread colour.
            if (profile.COMSTATUS == 1 && TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                itemHolder.binding?.mbMessageTxt?.typeface=mRobotoBold
                itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoBold
                // A non-empty RMCOMMUNICATION is what marks a row as coming from a relationship
                // manager; the same test later shows the manager card.
                if (profile.COMMUNICATIONACTION?.RMCOMMUNICATION != null && profile.COMMUNICATIONACTION?.RMCOMMUNICATION != "") {
                    itemHolder.binding?.mbParentLay?.setBackgroundResource(R.drawable.rm_mailbox_gradient)
                } else {
                    itemHolder.binding?.mbParentLay?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.mailbox_unread_color))
                }
            } else {
                itemHolder.binding?.mbMessageTxt?.typeface = mRobotoRegular
                itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoRegular
                itemHolder.binding?.mbParentLay?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
                // On the other tabs an unread record is bold only when its COMTYPE is not in
                // AppState's COMTYPE list. Records in that list get the seen indicator from
                // setImage instead.
                if (!AppState.getInstance().COMTYPE.contains(profile.COMTYPE) && profile.COMSTATUS == 1) {
                    itemHolder.binding?.mbMessageTxt?.typeface=mRobotoBold
                    itemHolder.binding?.mbComHeadingTxt?.typeface = mRobotoBold
                    if (profile.COMMUNICATIONACTION?.RMCOMMUNICATION != null && profile.COMMUNICATIONACTION?.RMCOMMUNICATION != "") {
                        itemHolder.binding?.mbParentLay?.setBackgroundResource(R.drawable.rm_mailbox_gradient)
                    } else {
                        itemHolder.binding?.mbParentLay?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.mailbox_unread_color))
                    }
                }
            }


            // The heading comes from COMACTIONHEADING, falls back to the relationship-manager
            // respond text, and is hidden when both are empty.
            if (!profile.COMACTIONHEADING.isNullOrEmpty()) {
                itemHolder.binding?.mbComHeadingTxt?.visibility = View.VISIBLE
                itemHolder.binding?.mbComHeadingTxt?.text = profile.COMACTIONHEADING
            } else {
                if (profile.COMMUNICATIONACTION?.RMRESPOND != null &&
                        profile.COMMUNICATIONACTION?.RMRESPOND != "" ) {
                    itemHolder.binding?.mbComHeadingTxt?.visibility = View.VISIBLE
                    itemHolder.binding?.mbComHeadingTxt?.text = profile.COMMUNICATIONACTION?.RMRESPOND
                } else {
                    itemHolder.binding?.mbComHeadingTxt?.visibility = View.GONE
                }
            }


            // Selected rows are dimmed to 20% opacity. The blocked branch below can also set this
            // alpha, and the one set last wins.
            if (profile.isSelected) {
                itemHolder.binding?.mbChildParentLay?.alpha = 0.2f
            } else {
                itemHolder.binding?.mbChildParentLay?.alpha = 1f
            }

            // Returning true consumes the long press, so a normal click is not also fired when the
            // finger lifts.
            itemHolder.binding?.mbChildParentLay?.setOnLongClickListener { view ->
                mListener?.onLongClick(view, position)
                true
            }

            // A tap on the row body acts like pressing the primary action, passing the primary
            // action's ID to the listener.
            itemHolder.binding?.mbChildParentLay?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
            // Only the listed COMTYPE values show a message preview; every other type hides the
            // message line. toInt() throws if COMTYPE is not numeric.
            when (profile.COMTYPE.toInt()) {
                1, 2, 3, 4, 5, 6, 15, 16, 167, 168 -> if (profile.COMACTIONCONTENT != null && profile.COMACTIONCONTENT?.isNotEmpty() == true) {
                    itemHolder.binding?.mbMessageTxt?.visibility = View.VISIBLE
                    // Newline characters and literal <br> tags are removed before measuring, so a
                    // multi-line message is shown as one run of text. Other HTML stays in place
                    // and is interpreted by fromAppHtml.
                    val replacedContent: String = if(profile.COMACTIONCONTENT?.contains("\n") == true || profile.COMACTIONCONTENT?.contains("<br>") == true){
                        val withoutNewlines: String = profile.COMACTIONCONTENT!!.replace("\n", "", ignoreCase = false)
                        withoutNewlines.replace("<br>", "", ignoreCase = false)
                    }else{
                        profile.COMACTIONCONTENT!!
                    }
                    // The limit counts characters after the newlines are removed. A 75-character
                    // message shows its first 60 characters in quotes followed by the "read more"
                    // string, while a 40-character message is shown whole in quotes.
                    if (replacedContent.length > 60) {
                        val previewStart = replacedContent.substring(0, 60)
                        val messageContent = "\"$previewStart\""
                        itemHolder.binding?.mbMessageTxt?.text = Constants.fromAppHtml(messageContent +
                                "${context?.getString(R.string.inbox_more_read)}")
                    } else {
                        itemHolder.binding?.mbMessageTxt?.text = Constants.fromAppHtml("\"$replacedContent\"")
                    }

                } else {
                    itemHolder.binding?.mbMessageTxt?.visibility = View.GONE
                }
                else -> itemHolder.binding?.mbMessageTxt?.visibility = View.GONE
            }

            // COMDATETIME is shown as given, prefixed with a dash.
            itemHolder.binding?.mbDateTxt?.text = "- " + profile.COMDATETIME

            // && binds tighter than ||, so the buttons are hidden either when PROFILESTATUS is
            // positive and is neither 6 nor 3, or when the phone is unverified and BLOCKED is
            // present but does not start with "Y". For example, status 2 hides them and status 6
            // shows them. setImage repeats the same test when choosing the avatar.
            if (profile.PROFILE!!.PROFILESTATUS > 0 && profile.PROFILE!!.PROFILESTATUS != 6 &&
                profile.PROFILE!!.PROFILESTATUS != 3 || (profile.PROFILE!!.PHONEVERIFIED != null &&
                        profile.PROFILE!!.PHONEVERIFIED!!.contains("N") && profile.PROFILE!!.BLOCKED != null &&
                        !profile.PROFILE!!.BLOCKED!!.startsWith("Y", true))) {
                itemHolder.binding?.mbBottomBtnLay?.visibility = View.GONE
            } else {


                // A positive primary ID means there is a primary button. The pending tab uses its
                // own button style and every other tab uses the standard one, so exactly one of
                // the two is visible.
                if (profile.COMMUNICATIONACTION!!.PRIMARYACTION.ID > 0) {
                    itemHolder.binding?.mbBottomBtnLay?.visibility = View.VISIBLE

                    if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.VISIBLE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.GONE
                    } else {
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.GONE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.VISIBLE
                    }


                    // A null blocked value is treated as unknown. The primary buttons are then
                    // hidden, keeping their space, and take no taps, as with no primary action.
                    if (profile.PROFILE!!.BLOCKED != null && !profile.PROFILE!!.BLOCKED!!.startsWith("Y", true)) {
                        // For a record that is not blocked, the row's primary button, the counter
                        // and the message text all route to primaryActionClick with the primary
                        // action's ID.
                        itemHolder.binding?.mbPendingPrimaryAction?.text = profile.COMMUNICATIONACTION!!.PRIMARYACTION.LABEL.trim()
                        itemHolder.binding?.mbPrimaryAction?.text = profile.COMMUNICATIONACTION!!.PRIMARYACTION.LABEL.trim()

                        itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                        itemHolder.binding?.mbPrimaryAction?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                        itemHolder.binding?.mbMoreConTxt?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                        itemHolder.binding?.mbMessageTxt?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                    } else if (profile.PROFILE!!.BLOCKED != null && profile.PROFILE!!.BLOCKED!!.startsWith("Y", true)) {
                        // A blocked profile is dimmed and shows only the unblock button. The row
                        // itself is disabled and the counter and message get empty listeners, so
                        // only the unblock tap reaches the listener.
                        itemHolder.binding?.mbChildParentLay?.alpha = 0.2f
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.GONE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.GONE

                        itemHolder.binding?.mbUnBlock?.visibility = View.VISIBLE
                        itemHolder.binding?.mbChildParentLay?.isEnabled = false
                        itemHolder.binding?.mbChildParentLay?.isClickable = false
                        itemHolder.binding?.mbUnBlock?.setOnClickListener { view -> mListener?.unBlockProfile(position) }
                        itemHolder.binding?.mbMoreConTxt?.setOnClickListener {  }
                        itemHolder.binding?.mbMessageTxt?.setOnClickListener {  }
                    } else {
                        // INVISIBLE keeps the button's space so the layout does not shift when
                        // BLOCKED is null. The empty listeners replace any handler left on the
                        // recycled holder.
                        itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.INVISIBLE
                        itemHolder.binding?.mbPrimaryAction?.visibility = View.INVISIBLE
                        itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener {  }
                        itemHolder.binding?.mbPrimaryAction?.setOnClickListener {  }
                        itemHolder.binding?.mbMoreConTxt?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                        itemHolder.binding?.mbMessageTxt?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                    }


                } else {
                    // A primary ID of zero or less keeps the primary buttons invisible but still
                    // in the layout.
                    itemHolder.binding?.mbPendingPrimaryAction?.visibility = View.INVISIBLE
                    itemHolder.binding?.mbPrimaryAction?.visibility = View.INVISIBLE
                    itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener {  }
                    itemHolder.binding?.mbPrimaryAction?.setOnClickListener {  }
                    itemHolder.binding?.mbPendingPrimaryAction?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                    itemHolder.binding?.mbPrimaryAction?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                    itemHolder.binding?.mbMoreConTxt?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }
                    itemHolder.binding?.mbMessageTxt?.setOnClickListener { view -> primaryActionClick(position, profile, itemHolder, view) }

                }

                // Every action with a label restyles and relabels the same single secondary button
                // and replaces its listener, so the last entry in SECONDARYACTION decides what is
                // shown. An empty-label entry after a real one makes the button invisible again.
                for (action in profile.COMMUNICATIONACTION!!.SECONDARYACTION) {
                    if (action.LABEL.isNotEmpty()) {

                        // Secondary actions 13, 18 and 30 are shown in orange
                        if (TABTYPE == RequestTypeNew.PENDING_UNIFIED) {
                            // The pending tab uses its own secondary button, and the other tabs
                            // use the standard one. The unused one is set to GONE.
                            itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.VISIBLE
                            itemHolder.binding?.mbSecondaryAction?.visibility = View.GONE
                            if (action.ID != 13 && action.ID != 18 && action.ID != 30) {
                                itemHolder.binding?.mbPendingSecondaryAction?.setTextColor(ContextCompat.getColor(context!!, R.color.mat_font_subtitle))
                                itemHolder.binding?.mbPendingSecondaryAction?.setBackgroundResource(R.drawable.mb_secondary_btn_bg)
                            } else {
                                itemHolder.binding?.mbPendingSecondaryAction?.setTextColor(ContextCompat.getColor(context!!, R.color.bm_orange))
                                itemHolder.binding?.mbPendingSecondaryAction?.setBackgroundResource(R.drawable.mb_secondary_btn_orange_bg)
                            }
                        } else {
                            itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.GONE
                            itemHolder.binding?.mbSecondaryAction?.visibility = View.VISIBLE
                            if (action.ID != 13 && action.ID != 18 && action.ID != 30) {
                                itemHolder.binding?.mbSecondaryAction?.setTextColor(ContextCompat.getColor(context!!, R.color.mat_font_subtitle))
                                itemHolder.binding?.mbSecondaryAction?.setBackgroundResource(R.drawable.mb_secondary_btn_bg)
                            } else {
                                itemHolder.binding?.mbSecondaryAction?.setTextColor(ContextCompat.getColor(context!!, R.color.bm_orange))
                                itemHolder.binding?.mbSecondaryAction?.setBackgroundResource(R.drawable.mb_secondary_btn_orange_bg)
                            }
                        }

                        // The captured action carries its own ID, so secondaryActionClick reports
                        // that ID instead of the primary one.
                        itemHolder.binding?.mbPendingSecondaryAction?.setOnClickListener { view -> secondaryActionClick(position, profile, action, itemHolder, view) }
                        itemHolder.binding?.mbSecondaryAction?.setOnClickListener { view -> secondaryActionClick(position, profile, action, itemHolder, view) }

                        // Labels are shown only when BLOCKED is present and does not start with
                        // "Y". For blocked records or a null BLOCKED value, the secondary button
                        // is hidden but keeps its space and ignores taps.
                        if (profile.PROFILE!!.BLOCKED != null && !profile.PROFILE!!.BLOCKED!!.startsWith("Y", true)) {
                            itemHolder.binding?.mbPendingSecondaryAction?.text = action.LABEL.trim()
                            itemHolder.binding?.mbSecondaryAction?.text = action.LABEL.trim()
                        } else {
                            itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.INVISIBLE
                            itemHolder.binding?.mbSecondaryAction?.visibility = View.INVISIBLE

                            itemHolder.binding?.mbPendingSecondaryAction?.setOnClickListener {  }
                            itemHolder.binding?.mbSecondaryAction?.setOnClickListener {  }
                        }

                    } else {
                        // An action with an empty label hides the secondary button but keeps its
                        // space, and clears its listener.
                        itemHolder.binding?.mbPendingSecondaryAction?.visibility = View.INVISIBLE
                        itemHolder.binding?.mbSecondaryAction?.visibility = View.INVISIBLE

                        itemHolder.binding?.mbPendingSecondaryAction?.setOnClickListener {  }
                        itemHolder.binding?.mbSecondaryAction?.setOnClickListener {  }
                    }
                }

                // The whole button bar is hidden only when the first secondary action and the
                // primary action both have ID 0. This overrides the visibility set earlier in this
                // branch. An empty SECONDARYACTION list always leaves the bar visible.
                if (profile.COMMUNICATIONACTION!!.SECONDARYACTION.size > 0 &&
                    profile.COMMUNICATIONACTION!!.SECONDARYACTION[0].ID == 0 &&
                    profile.COMMUNICATIONACTION!!.PRIMARYACTION.ID == 0) {
                    itemHolder.binding?.mbBottomBtnLay?.visibility = View.GONE
                } else {
                    itemHolder.binding?.mbBottomBtnLay?.visibility = View.VISIBLE
                }

            }

            // A non-zero PRIMETAG shows the tag, with PRIMETAGTEXT rendered as HTML.
            if(profile.PROFILE?.PRIMETAG != null && profile.PROFILE?.PRIMETAG != 0) {
                itemHolder.binding?.tvPrimeLbl?.visibility = View.VISIBLE
                itemHolder.binding?.tvPrimeLbl?.text = Constants.fromAppHtml(profile.PROFILE?.PRIMETAGTEXT)
            } else {
                itemHolder.binding?.tvPrimeLbl?.visibility = View.GONE
            }
            // For relationship-manager messages, the manager card shows the title, a call link and
            // the manager image. Without such a message the card and the contact line are hidden.
            if (profile.COMMUNICATIONACTION?.RMCOMMUNICATION != null && profile.COMMUNICATIONACTION?.RMCOMMUNICATION != "") {
                itemHolder.binding?.cnslRMView?.visibility =View.VISIBLE
                itemHolder.binding?.tvRMContact?.visibility =View.VISIBLE
                itemHolder.binding?.tvAssistedTitle?.text = profile.COMMUNICATIONACTION?.RMCOMMUNICATION
                // REACHOUTRM becomes the plain lead-in text and RMNUMBER becomes the tappable
                // part; see autoLinkNoUnderline.
                autoLinkNoUnderline(itemHolder.binding?.tvRMContact,profile.COMMUNICATIONACTION?.REACHOUTRM,profile.COMMUNICATIONACTION?.RMNUMBER)
                // A blank image URL loads the bundled logo directly. Otherwise the logo is only
                // the placeholder shown while the remote image loads.
                if (profile.COMMUNICATIONACTION?.RMIMG != null && profile.COMMUNICATIONACTION?.RMIMG?.trim() != "") {
                    Glide.with(context!!).load(profile.COMMUNICATIONACTION?.RMIMG )
                            .placeholder(R.drawable.ic_rm_app_logo)
                            .into(itemHolder.binding!!.ivAssistedLogo)
                }else{
                    Glide.with(context!!).load(R.drawable.ic_rm_app_logo)
                            .into(itemHolder.binding!!.ivAssistedLogo)

                }
            } else {
                itemHolder.binding?.cnslRMView?.visibility =View.GONE
                itemHolder.binding?.tvRMContact?.visibility =View.GONE
            }
        } else if (itemHolder is LoadMoreHolder) {
            // The footer's spinner is made visible on every bind. Loading the next page is left to
            // whoever watches the scroll.
            itemHolder.binding?.loadMoreTabView?.visibility = View.VISIBLE
        } else if (itemHolder is IdentityBadgeHolder) {
            // Binding sets rowData on the layout, and the lines below set the date text and the
            // unread background by hand.
            itemHolder.bind(profile)
            itemHolder.binding?.identityBadgeTime?.text = ("- " + profile.COMDATE)
            // COMSTATUS 1 gives the unread colour, and any other value gives white, so a recycled
            // banner does not keep the previous colour.
            itemHolder.binding?.identityParentRow?.setBackgroundColor(if (profile.COMSTATUS == 1)
                ContextCompat.getColor(context!!, R.color.mailbox_unread_color)
            else ContextCompat.getColor(context!!, R.color.white))
            // A tap sends an analytics event and then tells the listener which position was read,
            // so the owner can update the record.
            itemHolder.binding?.identityParentRow?.setOnClickListener { v ->
                AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source",
                    "InboxPen-AddIdBadge-Click")
                mListener?.identityBannerReadTrack(position)
            }
        } else if (itemHolder is PendingHeader) {
            // The counter's value picks the wording. Above 10 the "new" template is used, from 1
            // to 10 the standard template, and at 0 or below the text from the layout stays. For
            // example, 12 formats pending_header_new_txt with 12, and 5 formats pending_header
            // with 5.
            val highlightboost = PreferenceHelper.create().getValueOrDefault("PENDINGHIGHLIGHT_CNT", 0) as Int
            if (highlightboost > 10) {
                val highlightbooststring = context!!.getString(R.string.pending_header_new_txt)
                val boostContent = (String.format(highlightbooststring, highlightboost))
                itemHolder.binding?.contentHeader?.text = Constants.fromAppHtml(boostContent)

            } else if (highlightboost > 0) {
                // Both templates are filled by String.format with the count as an integer
                // argument, and the result is rendered as HTML.
                val highlightbooststring = context!!.getString(R.string.pending_header)
                val boostContent = (String.format(highlightbooststring, highlightboost))
                itemHolder.binding?.contentHeader?.text = Constants.fromAppHtml(boostContent)
            }
            // The highlight image URL comes from the header record's BUTTON field.
            Constants.loadGlideImage(
                context,
                profile.BUTTON,
                itemHolder.binding?.mbHighlighterImg,
                -1,
                -1,
                1
            )

            // Any tap on the header asks the listener to open the highlight popup.
            itemHolder.binding?.penidngHeaderLay?.setOnClickListener { v -> mListener?.openPopupHighlight() }
        } else if (itemHolder is FreeMemberPromoHeader) {
            // With no header list set, the free-member header is left exactly as inflated.
            if (mHeaderList != null) {
                val freeMemberPromoHeader = itemHolder
                // A four-entry list is read as banner text, upgrade text, banner image URL and
                // button image URL, in that order. Empty text entries leave that view's visibility
                // as set in the layout.
                if (mHeaderList!!.size == 4) {
                    freeMemberPromoHeader.binding?.videopromolay?.visibility = View.GONE
                    freeMemberPromoHeader.binding?.acceptpaidpromo?.visibility = View.VISIBLE
                    if(!mHeaderList!![0].isEmpty()){
                        freeMemberPromoHeader.binding?.bannertext?.setText(Constants.fromAppHtml(mHeaderList!![0]))
                        freeMemberPromoHeader.binding?.bannertext?.visibility = View.VISIBLE
                    }
                    if(!mHeaderList!![1].isEmpty()){
                        freeMemberPromoHeader.binding?.upgradetxt?.setText(Constants.fromAppHtml(mHeaderList!![1]))
                        freeMemberPromoHeader.binding?.upgradetxt?.visibility = View.VISIBLE
                    }
                    // Index 3 supplies the button image and index 2 the banner image; both load
                    // through the shared Glide helper.
                    Constants.loadGlideImage(context, mHeaderList!![3], freeMemberPromoHeader.binding?.upgradeButton
                            , -1, -1, 1)
                    Constants.loadGlideImage(context, mHeaderList!![2], freeMemberPromoHeader.binding?.bannerimg
                            , -1, -1, 1)
                    // The upgrade screen gets a source extra that depends on the tab: "51" for
                    // accepted and "54" for sent. Other tabs start it with no source extra.
                    freeMemberPromoHeader.binding?.upgradeButton?.setOnClickListener { view ->
                        AnalyticsManager.sendEvent("UpgradePromoBanner", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Clicked")
                        val intent = Intent(context, UpgradeMain::class.java)
                        if (TABTYPE == RequestTypeNew.ACCEPTED_UNIFIED) {
                            intent.putExtra("source", "51")
                        } else if (TABTYPE == RequestTypeNew.SENT_UNIFIED) {
                            intent.putExtra("source", "54")
                        }
                        context?.startActivity(intent)
                    }
                } else {
                    // Any list size other than four shows the video promo using index 0 as its
                    // image, so the list needs at least one entry here.
                    freeMemberPromoHeader.binding?.videopromolay?.visibility = View.VISIBLE
                    freeMemberPromoHeader.binding?.acceptpaidpromo?.visibility = View.GONE
                    Constants.loadGlideImage(
                        context,
                        mHeaderList!![0],
                        freeMemberPromoHeader.binding?.Videopromo,
                        -1,
                        -1,
                        1
                    )
                    // Only members of type "F" get a clickable video promo. For everyone else the
                    // listener is cleared, so a recycled header does not keep the old handler.
                    if(UiUtils.isMemberType("F")) {
                        freeMemberPromoHeader.binding?.videopromolay?.setOnClickListener { view ->

                            val intent = Intent(context, UpgradeMain::class.java)
                            if (TABTYPE == RequestTypeNew.ACCEPTED_UNIFIED) {
                                intent.putExtra("source", "51")
                            } else if (TABTYPE == RequestTypeNew.SENT_UNIFIED) {
                                intent.putExtra("source", "54")
                            }
                            context?.startActivity(intent)
                        }
                    } else freeMemberPromoHeader.binding?.videopromolay?.setOnClickListener(null)

                }
            }
        } else if (itemHolder is AWPhotoHeader) {
            // The add-photo header reads index 0 as HTML text and index 1 as an image URL, so the
            // list needs at least two entries.
            if (mHeaderList != null) {
                val awPhotoHeader = itemHolder
                awPhotoHeader.binding?.promoTxt1?.setText(Constants.fromAppHtml(mHeaderList!![0]))
                // An empty image entry falls back to an opposite-gender avatar: male members see
                // the female avatar and everyone else sees the male one.
                if(mHeaderList!![1].isNotEmpty()) {
                    Constants.loadGlideImage(
                        context,
                        mHeaderList!![1],
                        awPhotoHeader.binding?.memImagePhoto,
                        -1,
                        -1,
                        1
                    )
                } else {
                    if (AppState.getInstance().getMemberGender() == "M") {
                        awPhotoHeader.binding?.memImagePhoto?.setImageResource(R.drawable.ic_female_avatarvc)
                    } else {
                        awPhotoHeader.binding?.memImagePhoto?.setImageResource(R.drawable.ic_male_avatarvc)
                    }
                }
                // The button opens the shared add-photo dialog, passing an empty second argument.
                awPhotoHeader.binding?.promoPhotoBtn?.setOnClickListener { view -> MailBoxActionUtil.INSTANCE.addPhotoDialog(context, "") }
            }
        } else if (itemHolder is DeclinedAssitedHeader) {
            // The stored contact number is held in encrypted form and is decrypted before it is
            // shown or dialled.
            var assistNumber = PreferenceHelper.create().getValueOrDefault("AssistContactno", "") as String
            assistNumber = Constants.getDecryptText(assistNumber)

            val declinedAssitedHeader = itemHolder
            declinedAssitedHeader.binding?.consultation?.text = context?.getString(R.string.assist_decline_cta_txt, assistNumber)
            // The first tap stores the per-member promo flag, which makes later odd-visit
            // inflations in onCreateViewHolder pick DeclinedHeader. It then swaps in a listener so
            // further taps on this holder call assistSerVice instead. It dials only when a number
            // is present.
            declinedAssitedHeader.binding?.inboxDecAssistLay?.setOnClickListener {
                PreferenceHelper("RememberPassword").putValue(AppState.getInstance().getMemberMatriID() + "_Assist_decline_promo", 1)
                declinedAssitedHeader.binding!!.inboxDecAssistLay.setOnClickListener { mListener?.assistSerVice() }
                if (assistNumber != "") {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed here.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + assistNumber.trim())
                    context?.startActivity(intent)
                }
            }
        } else if (itemHolder is DeclinedHeader) {
            // Opening the profile analyzer sets its per-member flag to 1. From then on, even-visit
            // inflations in onCreateViewHolder choose the assisted header instead of this one.
            itemHolder.binding?.promoBtnPhoto?.setOnClickListener {
                context?.startActivity(Intent(context, ProfileAnalyzer::class.java))
                PreferenceHelper("RememberPassword").putValue(AppState.getInstance().getMemberMatriID() + "_Profile_Analyzer", 1)
                AnalyticsManager.sendEvent("Profile-Analyzer-" + context?.getString(R.string.app_name), "decline", "click")
            }
        } else if (itemHolder is FemalesafetyBanner) {
            // The banner image URL comes from AppState, not from the record. The two zeros are
            // passed as the placeholder and error resources.
            Constants.loadGlideImage(
                context,
                AppState.getInstance().fms_milboxBanner,
                itemHolder.binding?.ivFemalesafety,
                0,
                0,
                1
            )

            // This "served" event is sent on every bind, so scrolling the banner back into view
            // sends it again.
            AnalyticsManager.sendEvent("FemaleSafety-" + context!!.resources.getString(R.string.app_name),
                "FamaleSafetySource",
                "WCSM-Inbox-Served")
            // The flag is read at tap time, so a preference change takes effect without rebinding.
            itemHolder.binding?.ivFemalesafety?.setOnClickListener { view ->
                val acceptableMatchFlag = PreferenceHelper().getValueOrDefault("ACCEPTABLEMATCHFLAG", "0") as String
                // When the flag is "1", a web page is opened inside WebAppsActivity. Otherwise the
                // native contact filter screen opens. Both use the same left-right transition.
                if (acceptableMatchFlag == "1") {
                    val inAppJson = JSONObject()
                    inAppJson.put("InApp", 1)
                    // The URL is the stored web-apps base, then "/16/", then the URL-encoded JSON
                    // {"InApp":1}, then a trailing slash. With an empty stored base, the URL
                    // starts at "/16/".
                    val intermediateUrl = PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, "").toString() +
                            "/16/" + Config.getInstance().bmUrlEncode(inAppJson.toString()) + "/"
                    Log.d("IntermediateUrl", intermediateUrl + "")
                    val webViewIntent = Intent(context?.applicationContext, WebAppsActivity::class.java)
                    webViewIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, intermediateUrl)
                    webViewIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                    context?.startActivity(webViewIntent)
                    context?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
                    AnalyticsManager.sendEvent("PrivacySettingPromo-" + context!!.resources.getString(R.string.app_name),
                        "Banner-WCSM", "WCSM-Inbox-Click")
                } else {
                    val intent = Intent(context?.applicationContext, ContactFilterNew::class.java)
                    context?.startActivity(intent)
                    context?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
                    AnalyticsManager.sendEvent("FemaleSafety-" + context!!.resources.getString(R.string.app_name),
                        "FamaleSafetySource", "WCSM-Inbox-Click")
                }
            }

        } else if (itemHolder is VhEndOfResults) {
            // Title and content are taken from the record's PROFILE and rendered as HTML.
            itemHolder.binding?.tvTitle?.text = Constants.fromAppHtml(profile.PROFILE?.ENDRESULTTITLE)
            itemHolder.binding?.tvActionContent1?.text = Constants.fromAppHtml(profile.PROFILE?.ENDRESULTCONETENT)
            // The action row appears only when the content text is non-blank after trimming.
            if(profile.PROFILE?.ENDRESULTCONETENT != null && profile.PROFILE?.ENDRESULTCONETENT?.trim() != "")
                itemHolder.binding?.rlAction1?.visibility = View.VISIBLE
            else itemHolder.binding?.rlAction1?.visibility = View.GONE
            // The action row's click always goes to onEndOfResultClick, even when the row is
            // hidden.
            itemHolder.binding?.rlAction1?.setOnClickListener { mListener?.onEndOfResultClick() }
        }
    }

    /**
     * Auto link with out underline
     *
     * @param tv
     * @param user
     * @param strLink
     */
    private fun autoLinkNoUnderline(tv: TextView?, user: String?, strLink: String?) {
        // The displayed text is user, a space, then the link. For example, user "Call" and link
        // "12" give "Call 12", so matchSize is 5 and the spans cover index 5 to 7, which is just
        // "12". user must be non-null because of the !! below.
        val name = "$user $strLink"
        val spannable = SpannableString(name)
        val matchSize = user!!.length + 1
        // Tapping uses ACTION_CALL, which places the call straight away and needs the CALL_PHONE
        // permission on Android.
        val redirect = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val startHelpIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strLink?.trim()))
                context?.startActivity(startHelpIntent)
            }
        }
        // Three spans cover the same link range: a click handler, a URLSpanNoUnderline carrying
        // the whole text, and the orange colour.
        spannable.setSpan(redirect, matchSize, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(URLSpanNoUnderline(spannable.toString()), matchSize, spannable.length, 0)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.bm_orange)), matchSize, spannable.length, 0)
        // LinkMovementMethod is what lets a TextView pass taps to ClickableSpan; without it the
        // link would not respond.
        tv?.movementMethod = LinkMovementMethod.getInstance()
        tv?.setText(spannable, TextView.BufferType.SPANNABLE)

    }

    /**
     * Reports a primary-action tap with the primary action's ID and the row's avatar view. The
     * cast to ItemHolder holds because only conversation-row listeners call this, and
     * PRIMARYACTION must be non-null.
     */
    private fun primaryActionClick(position: Int, profile: MailBoxRecord, itemHolder: RecyclerView.ViewHolder, view: View) {
        if (mListener != null) {
            mListener?.onAdapItemClick(view, position, profile, profile.COMMUNICATIONACTION?.PRIMARYACTION!!.ID, (itemHolder as ItemHolder).binding!!.mbProfileImage)
        }
    }

    /**
     * Reports a secondary-action tap with that action's own ID and the same avatar view; like
     * primaryActionClick, it expects an ItemHolder.
     */
    private fun secondaryActionClick(position: Int, profile: MailBoxRecord, action: SecodaryAction, itemHolder: RecyclerView.ViewHolder, view: View) {
        if (mListener != null) {
            mListener?.onAdapItemClick(view, position, profile, action.ID, (itemHolder as ItemHolder).binding!!.mbProfileImage)
        }
    }

    /**
     * Sets the seen indicator and then the avatar. The seen text follows the member's gender, and
     * the placeholder avatar shows the opposite gender.
     */
    private fun setImage(profile: MailBoxRecord, itemHolder: ItemHolder) {
        // The seen marker appears only for COMTYPE values in AppState's list, and only once the
        // record is no longer unread (COMSTATUS is not 1).
        if (AppState.getInstance().COMTYPE.contains(profile.COMTYPE)) {
            if (profile.COMSTATUS != 1) {
                itemHolder.binding?.mbSeenImg?.visibility = View.VISIBLE
                itemHolder.binding?.mbSeenTxt?.visibility = View.VISIBLE
                if (UiUtils.isMemberGender("M"))
                    itemHolder.binding?.mbSeenTxt?.text = context?.getString(R.string.mb_seen_her)
                else
                    itemHolder.binding?.mbSeenTxt?.text = context?.getString(R.string.mb_seen_him)
                itemHolder.binding?.mbDateSepartorLine?.visibility = View.VISIBLE
            } else {
                itemHolder.binding?.mbSeenImg?.visibility = View.GONE
                itemHolder.binding?.mbSeenTxt?.visibility = View.GONE
                itemHolder.binding?.mbDateSepartorLine?.visibility = View.GONE
            }
        } else {
            itemHolder.binding?.mbSeenImg?.visibility = View.GONE
            itemHolder.binding?.mbSeenTxt?.visibility = View.GONE
            itemHolder.binding?.mbDateSepartorLine?.visibility = View.GONE
        }

        // nophoto is passed to the Glide helper as both the placeholder and the error image for
        // real thumbnails.
        val nophoto: Int
        nophoto = if (AppState.getInstance().getMemberGender() == "M") {
            R.drawable.ic_female_avatar_bg
        } else {
            R.drawable.ic_male_avatar_bg
        }

        // This is the same status and phone test that hides the buttons in onBindViewHolder, so
        // those rows always get a generic avatar instead of their photo.
        if (profile.PROFILE!!.PROFILESTATUS > 0 && profile.PROFILE?.PROFILESTATUS != 6 && profile.PROFILE?.PROFILESTATUS != 3 ||
                profile.PROFILE!!.PHONEVERIFIED != null && profile.PROFILE!!.PHONEVERIFIED!!.contains("N")
                && profile.PROFILE!!.BLOCKED != null && !profile.PROFILE!!.BLOCKED!!.startsWith("Y", true)) {
            if (UiUtils.isMemberGender("M")) {
                itemHolder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_female_avatar_bg)
            } else {
                itemHolder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_male_avatar_bg)
            }

        } else if (profile.PROFILE?.PHOTOAVAILABLE != null && profile.PROFILE?.PHOTOAVAILABLE!!.contains("Y") && profile.PROFILE!!.THUMBNAME.isNotEmpty()) {
            // A photo is loaded only when PHOTOAVAILABLE contains "Y" and THUMBNAME is non-empty;
            // otherwise the generic avatar below is used.
            Constants.loadGlideImage(context, profile.PROFILE!!.THUMBNAME, itemHolder.binding?.mbProfileImage, nophoto, nophoto, 1)
        } else {
            if (UiUtils.isMemberGender("M")) {
                itemHolder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_female_avatar_bg)
            } else {
                itemHolder.binding?.mbProfileImage?.setImageResource(R.drawable.ic_male_avatar_bg)
            }

        }
    }


    /**
     * Builds the ID-and-details line, the badge tags and the name, or replaces them all with a
     * deleted-profile message. It assumes PROFILE is non-null, since the later checks use !!.
     */
    private fun setName(profile: MailBoxRecord, itemHolder: ItemHolder) {

        // Null and empty values both become "", so the joining loop below drops them.
        var age = profile.PROFILE?.AGENAME.let { if(it.isNullOrEmpty()) "" else it }
        var height = profile.PROFILE?.HEIGHT.let { if(it.isNullOrEmpty()) "" else it }
        var caste = profile.PROFILE?.CASTE.let { if(it.isNullOrEmpty()) "" else it }
        var education = profile.PROFILE?.EDUCATION.let { if(it.isNullOrEmpty()) "" else it }
        var occupation = profile.PROFILE?.OCCUPATION.let { if(it.isNullOrEmpty()) "" else it }
        // Income stays Any because fromAppHtml returns styled text. The string template below uses
        // only its plain toString, so the HTML styling is lost.
        var income: Any = ""
        var location = ""

        // This empty-or-HTML choice turns a null income into "".
        if (profile.PROFILE?.ANNUALINCOME.isNullOrEmpty()) {
            income = ""
        } else income = Constants.fromAppHtml(profile.PROFILE?.ANNUALINCOME)

        // The location is the first non-empty of city, state and country, or "" when all three are
        // empty.
        if (profile.PROFILE?.CITY.isNullOrEmpty()) {
            if (profile.PROFILE?.STATE.isNullOrEmpty()) {
                location = if (!profile.PROFILE?.COUNTRY.isNullOrEmpty())
                    profile.PROFILE?.COUNTRY.orEmpty()
                else ""
            } else location = profile.PROFILE?.STATE.orEmpty()
        } else location = profile.PROFILE?.CITY.orEmpty()
        // Values are joined with ", ". The first entry always begins with "| ", so the builder is
        // never empty when the trailing comma is cut.
        var finalValue = StringBuilder()
        val profileField : ArrayList<String> = ArrayList()
        // The leading "| " separates the details from the ID that is prepended in setText.
        profileField.add("| $age")
        profileField.add("$height")
        profileField.add("$caste")
        profileField.add("$education")
        profileField.add("$occupation")
        profileField.add("$income")
        profileField.add("$location")
        for (i in profileField) {
            if(i.isNotEmpty()){
                finalValue.append(i).append(", ")
            }

        }
        // Trimming hides the trailing space, so this index points at the last comma. For example,
        // "| 28, Pune, " trims to 10 characters, index 9 is removed, and "| 28, Pune " is left,
        // with one space at the end.
        finalValue.deleteCharAt(finalValue.trim().length - 1)
        itemHolder.binding?.mbBlockDelTxt?.visibility=View.GONE
        itemHolder.binding?.mbVerifyTag?.visibility=View.VISIBLE
        itemHolder.binding?.mbSecondTag?.visibility=View.VISIBLE
        itemHolder.binding?.mbContentLay?.visibility = View.VISIBLE
        itemHolder.binding?.mbNameTxt?.visibility = View.VISIBLE
        itemHolder.binding?.mbMatriIDTxt?.visibility = View.VISIBLE

        // These visibility resets undo the deleted-profile branch below on recycled holders before
        // the text is set.
        itemHolder.binding?.mbMatriIDTxt?.setText(profile.PROFILE?.MATRIID + " " + finalValue)


        // A badge count of "1" shows the single-verified icon, any other non-zero value shows the
        // multiple-verified icon, and a null, blank or "0" count hides the tag.
        if(profile.PROFILE?.ADDEDBADGECOUNT != null && profile.PROFILE?.ADDEDBADGECOUNT?.trim() != "" && profile.PROFILE?.ADDEDBADGECOUNT != "0"){
            if(profile.PROFILE?.ADDEDBADGECOUNT =="1"){
                itemHolder.binding?.mbVerifyTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_verified, 0, 0, 0)
            } else{
                itemHolder.binding?.mbVerifyTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_muliple_verified, 0, 0, 0)

            }
        }else{
            itemHolder.binding?.mbVerifyTag?.visibility = View.GONE
        }

        // 1: premium, 2: mutual, 3: recently joined
        when(
            ConstantsNew.defineTag(
                profile.PROFILE?.MUTUAL ?: "",
                profile.PROFILE?.USERTAGTYPE ?: "",
                profile.PROFILE?.RECENTLYJOINED ?: "",
                TABTYPE,
                mMutualSelected
            )
        ){
            // The premium tag shows the USERTAGTYPE text itself. The mutual and recently-joined
            // tags use fixed strings.
            1 ->{
                itemHolder.binding?.mbSecondTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_premium, 0, 0, 0)
                itemHolder.binding?.mbSecondTag?.text = profile.PROFILE?.USERTAGTYPE
                itemHolder.binding?.mbSecondTag?.setTextColor(ContextCompat.getColor(context!!, R.color.prem_nri_txt))
            }
            2 ->{
                itemHolder.binding?.mbSecondTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_mutual, 0, 0, 0)
                itemHolder.binding?.mbSecondTag?.text = context?.getString(R.string.mutal)
                itemHolder.binding?.mbSecondTag?.setTextColor(ContextCompat.getColor(context!!, R.color.mutual_tag_bg))
            }
            3 ->{
                itemHolder.binding?.mbSecondTag?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_recently_joined, 0, 0, 0)
                itemHolder.binding?.mbSecondTag?.text = context?.getString(R.string.recently_joined)
                itemHolder.binding?.mbSecondTag?.setTextColor(ContextCompat.getColor(context!!, R.color.recent_tag_bg))
            }
            else ->{
                // Any other return value hides the tag. There is no branch that sets it back to
                // VISIBLE, so that reset has to happen earlier in this method.
                itemHolder.binding?.mbSecondTag?.visibility = View.GONE
            }
        }

        // A normal name is shown when the status is 0 or below, 6 or 3, the profile is not blocked
        // and the phone is not "N". These checks use contains("Y"), while the button code uses a
        // case-insensitive startsWith.
        if ((profile.PROFILE!!.PROFILESTATUS <= 0 || profile.PROFILE!!.PROFILESTATUS == 6 || profile.PROFILE!!.PROFILESTATUS == 3) &&
                !(profile.PROFILE!!.BLOCKED != null && profile.PROFILE!!.BLOCKED!!.contains("Y")) &&
                !(profile.PROFILE!!.PHONEVERIFIED != null && profile.PROFILE!!.PHONEVERIFIED!!.contains("N"))) {
            itemHolder.binding?.mbContentLay?.visibility = View.VISIBLE
            itemHolder.binding?.mbNameTxt?.text = profile.PROFILE!!.NAME
        } else if (profile.PROFILE!!.BLOCKED != null && profile.PROFILE!!.BLOCKED!!.contains("Y")) {
            // Blocked profiles still show their name; the dimming and unblock button are handled
            // in onBindViewHolder.
            itemHolder.binding?.mbContentLay?.visibility = View.VISIBLE
            itemHolder.binding?.mbNameTxt?.text = profile.PROFILE!!.NAME
        } else if (profile.PROFILE!!.PHONEVERIFIED != null && profile.PROFILE!!.PHONEVERIFIED!!.contains("N")) {
            // An unverified phone hides the whole content block and shows the ID followed by the
            // temporary-deletion message.
            itemHolder.binding?.mbContentLay?.visibility = View.GONE
            itemHolder.binding?.mbMatriIDTxt?.visibility = View.GONE
            itemHolder.binding?.mbNameTxt?.visibility = View.GONE
            itemHolder.binding?.mbMoreConTxt?.visibility=View.GONE
            itemHolder.binding?.mbVerifyTag?.visibility=View.GONE
            itemHolder.binding?.mbSecondTag?.visibility=View.GONE

            // Newlines in the string resource become <br>, so they survive fromAppHtml, which
            // otherwise collapses them.
            val plainContent =profile.PROFILE!!.MATRIID + context?.getString(R.string.mailbox_temp_deleted_profile)
            val content = plainContent.replace("\n","<br>")
            itemHolder.binding?.mbBlockDelTxt?.visibility =View.VISIBLE
            itemHolder.binding?.mbBlockDelTxt?.text = Constants.fromAppHtml(content)
        } else {
            // Every other case shows the ID followed by the deleted-profile message instead of the
            // profile details.
            itemHolder.binding?.mbContentLay?.visibility = View.GONE
            itemHolder.binding?.mbMatriIDTxt?.visibility = View.GONE
            itemHolder.binding?.mbNameTxt?.visibility = View.GONE
            itemHolder.binding?.mbMoreConTxt?.visibility=View.GONE
            itemHolder.binding?.mbVerifyTag?.visibility=View.GONE
            itemHolder.binding?.mbSecondTag?.visibility=View.GONE
            val plainContent =profile.PROFILE!!.MATRIID + context?.getString(R.string.mailbox_deleted_profile)
            val content = plainContent.replace("\n","<br>")
            itemHolder.binding?.mbBlockDelTxt?.text = Constants.fromAppHtml(content)
            itemHolder.binding?.mbBlockDelTxt?.visibility =View.VISIBLE
        }

    }

    /**
     * Counts every record, including header, banner and footer rows, since each of them is an
     * entry in dataList.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Must be set before header rows are created and rows are bound, because both choose promos
     * and button styles from it.
     */
    fun setTabType(type: Int) {
        this.TABTYPE = type
    }

    /**
     * Changing the total affects only getItemViewType on later binds; the owner still has to
     * notify the adapter so the last row is rebound.
     */
    fun setTotalCount(totalCount: Int) {
        this.mTotalCount = totalCount
    }

    /**
     * This value is only forwarded to ConstantsNew.defineTag in setName.
     */
    fun setMutualChip(mMutualSelected: Boolean) {
        this.mMutualSelected = mMutualSelected
    }

    /**
     * Holds a conversation-row binding; bind sets itemBinding, and everything else is set by hand
     * in onBindViewHolder.
     */
    class ItemHolder(val binding: AdapMailboxRowBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        fun bind(item: MailBoxRecord) {
            binding?.itemBinding = item
        }
    }

    /**
     * The rest of these holders just carry a binding. The nullable type is only nominal, because
     * each constructor asserts the binding with !!.
     */
    class LoadMoreHolder(val binding: LoadMoreFooterBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class FreeMemberPromoHeader(val binding: HeaderListItemBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class AWPhotoHeader(val binding: AwreplyAddphotoBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class IdentityBadgeHolder(val binding: AdapMailboxIdentityBadgeBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        fun bind(item: MailBoxRecord) {
            binding?.rowData = item
        }
    }

    class FemalesafetyBanner(val binding: FemaleSafetyBannerLayoutBinding?) :
            RecyclerView.ViewHolder(binding!!.root)

    class DeclinedHeader(val binding: InboxDeclinedPromoBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class DeclinedAssitedHeader(val binding: InboxDeclinedAssistPromoBinding?) : RecyclerView.ViewHolder(binding!!.root)

    class PendingHeader(val binding: AdapMbPendingHeaderBinding?) : RecyclerView.ViewHolder(binding!!.root)

    /**
     * Callbacks the owner implements; the adapter handles layout and passes actions back through
     * these methods.
     */
    interface OnItemClickListener {
        /**
         * itemId is the primary action's ID for row or primary-button taps and the secondary
         * action's own ID for secondary-button taps.
         */
        fun onAdapItemClick(view: View, position: Int, profile: MailBoxRecord, itemId: Int, profileImage: ImageView)

        /**
         * Called on long press of a conversation row, with the position captured at bind time.
         */
        fun onLongClick(view: View, position: Int)

        /**
         * Called from the unblock button that only blocked profiles show.
         */
        fun unBlockProfile(position: Int)

        /**
         * Called from a tap on the pending-tab header.
         */
        fun openPopupHighlight()

        /**
         * Called when an identity-badge banner is tapped, after the analytics event.
         */
        fun identityBannerReadTrack(position: Int)

        /**
         * Called on the second and later taps of the assisted decline header, after the first tap
         * has dialled.
         */
        fun assistSerVice()

        /**
         * Called from the end-of-results action row.
         */
        fun onEndOfResultClick()
    }

    /**
     * Stores the caller's list directly, so changes the caller makes later show up at the next
     * bind. Passing null leaves the promo headers as inflated.
     */
    fun setHeaderList(mHeaderList: ArrayList<String>?) {
        this.mHeaderList = ArrayList()
        this.mHeaderList = mHeaderList
    }

    /**
     * Holds the end-of-results card, filled from the record's PROFILE text fields.
     */
    class VhEndOfResults (val binding: VhMailEndOfResultsBinding?) :
            RecyclerView.ViewHolder(binding!!.root)

    /**
     * Replacing a font affects only rows bound afterwards; rows already on screen keep their
     * current typeface.
     */
    fun setMRobotoRegular(mRobotoRegular: Typeface?) {
        this.mRobotoRegular = mRobotoRegular
    }

    fun setMRobotoBold(mRobotoBold: Typeface?) {
        this.mRobotoBold = mRobotoBold
    }

    fun getMRobotoRegular(): Typeface? {
        return mRobotoRegular
    }

    fun getMRobotoBold(): Typeface? {
        return mRobotoBold
    }

}
