package com.seldenor.view.mailbox

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.EachProfile
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.viewmodel.mailbox.MailBoxViewModel
import app.model.InboxCounts
import app.network.ApiClient

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener,
    MailBoxTabFragment.ResetSelection {

    companion object

    interface OnFragmentInteractionListener {
        fun getChips(chips: ArrayList<Chips>)

        fun onMailboxDrawerOpened()

        fun retainFilterData(requestType: Int, pendingFilterList: ArrayList<Int>, acceptedFilterList: ArrayList<Int>,
                             declinedFilterList: ArrayList<Int>, sentAllList: ArrayList<Int>, filteredList: ArrayList<Int>,
                             pendingFilterStr: String?, acceptedFilterStr: String?, declinedFilterStr: String?,
                             sentFilterStr: String?, filterStr: String?)

        fun selectionAvail(isSelectionAvailable: Boolean)

        fun updateNewCount(pendingTotalCount: Int, acceptedTotalCount: Int, pendingNewCount: Int, acceptedNewCount: Int)
    }

    private var EIEXPFLAG:Int = 0
    private var eiFilterLabel: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var mAdapter: MailBoxItemAdapter? = null

    private var mBinding:UiFragMailboxRefreshLayBinding?=null

    private var mChipsAdapter: ChipAdapter? = null
    private var mIsLongClickBool: Boolean = false

    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var mMailBoxViewModel: MailBoxViewModel

    private var mPendingEIPMCnt: Int = 0
    private var mPendingHighlights: Int = 0
    private var mProfilesFetchedInt: Int = 0
    private var mReqHit: Boolean = false
    private var mTotalRecordCount: Int = 0
    private var chipList = ArrayList<Chips> ()
    private var mMailBoxList = ArrayList<MailBoxRecord>()
    private var mPendingHighLightsImg: String = ""
    private var mHeaderList: ArrayList<String> = ArrayList()

    private fun handleLiveData() {
        mMailBoxViewModel.liveData.observe(this) { parser ->
            mReqHit = false
            // The server time is recorded on every response, even failed ones, as both the last
            // opened time and the save time.
            parser.CURRENTTIME?.let {
                ConstantsNew.MAILBOX_LAST_OPENED_TIME = it
                ConstantsNew.FINALSAVE_TIME = it
            }
            if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
                mMailBoxViewModel.mIsLoadingBoolean = true
                mTotalRecordCount = parser.TOTALREC
                EIEXPFLAG = 0
                // The prime prefix only affects the pending count text.
                val primePrefix = if (mMailBoxViewModel.primeTab == 1) "Prime " else ""
                if (mTotalRecordCount > 0) {
                    when (mMailBoxViewModel.mRequestType) {
                        RequestTypeNew.PENDING_UNIFIED -> {
                            // Totals above 1 use the plural string resource and a total of exactly
                            // 1 uses the single one. Note that the resource names are reversed for
                            // pending.
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount $primePrefix${getString(R.string.mb_no_pending)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount $primePrefix${getString(R.string.mb_no_pendings)}"
                            }
                        }

                        RequestTypeNew.ACCEPTED_UNIFIED -> {
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_accept)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_accept_single)}"
                            }
                        }

                        RequestTypeNew.DECLINED_UNIFIED -> {
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_decline)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "${mTotalRecordCount} ${getString(R.string.mb_no_decline_single)}"
                            }
                        }

                        RequestTypeNew.SENT_UNIFIED -> {
                            // The expiry flag is reset to 0 above for every tab and only takes the
                            // server value on the sent tab. A blank label keeps the previous
                            // label.
                            EIEXPFLAG = parser.EIEXPFLAG
                            if (parser.EIFILTERLABEL != null && parser.EIFILTERLABEL != "") {
                                eiFilterLabel = parser.EIFILTERLABEL
                            }
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_sent)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_sent_single)}"
                            }
                        }

                        RequestTypeNew.FILTERED_UNIFIED -> {
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_filtered)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_filtered_single)}"
                            }
                        }
                    }
                }else{
                    // A zero total with a server message shows that message as a single
                    // placeholder row, built with profile status 999. Without a message, only the
                    // count text changes to "No …".
                    if (parser.EMPTYRESULTMSG != null && parser.EMPTYRESULTMSG != "") {

                        val mEachProfile = EachProfile(999, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            parser.EMPTYRESULTMSG, parser.EMPTYRESULTMSGLINK, "", 0)
                        val emptyRecord = MailBoxRecord("", 0, 0, "", "", "", "", "", "", 0, "", "", mEachProfile, null,0,"",0,"",false,0,0,"","","","",false,"",0,0)

                        mMailBoxList.add(emptyRecord)

                        // A fresh adapter is bound here. The record-list branch below then reuses
                        // it instead of creating another.
                        mAdapter = MailBoxItemAdapter(activity, mMailBoxList, this@MailBoxFragment)
                        layoutManager = LinearLayoutManager(activity)
                        mBinding?.mbBottomLay?.mbRecyclerView?.layoutManager = layoutManager
                        mBinding?.mbBottomLay?.mbRecyclerView?.adapter = mAdapter

                        displayViews()

                    } else {
                        when (mMailBoxViewModel.mRequestType) {

                            RequestTypeNew.PENDING_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_pending))
                            }

                            RequestTypeNew.ACCEPTED_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_accept))
                            }

                            RequestTypeNew.DECLINED_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_decline))
                            }

                            RequestTypeNew.SENT_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_sent))
                            }

                            RequestTypeNew.FILTERED_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_filtered))
                            }
                        }
                    }
                }

                if (parser.RECORDLIST != null) {
                    var mEmptyRecord: MailBoxRecord? = null
                    parser.RECORDLIST!!.forEach {
                        // A record whose profile status is 999 is the empty-result placeholder,
                        // the same marker built in the empty branch above. It is held back here
                        // and appended only after the page's real records, so it always sits at
                        // the end of the list.
                        if (it.PROFILE?.PROFILESTATUS == 999)
                            mEmptyRecord = it
                        else
                            mMailBoxList.add(it)
                    }

                    // This is the count of real records in the list so far, with the placeholder
                    // excluded because it has not been appended yet.
                    mProfilesFetchedInt = mMailBoxList.size

                    // Counts, the stored total and the header rows come from the first page only.
                    // Later pages keep the values set when the limit was 0.
                    if (mMailBoxViewModel.mStartLimit == 0) {
                        if (parser.COUNTDET != null) {
                            // COUNTDET arrives as a loosely typed object, so it is turned back
                            // into JSON and parsed as InboxCounts to get typed fields.
                            val mInboxCounts = ApiClient.getInstance().createGson().fromJson(ApiClient.getInstance().createGson().toJson(parser.COUNTDET),
                                InboxCounts::class.java)
                            mPendingHighlights = mInboxCounts.PENDINGHIGHLIGHTS
                            mPendingEIPMCnt = mInboxCounts.EIPMPENDINGCNT
                            mInboxCounts.PENDINGHIGHLIGHTSIMG?.apply {
                                mPendingHighLightsImg = mInboxCounts.PENDINGHIGHLIGHTSIMG
                            }
                            mListener?.updateNewCount(mInboxCounts.PENTOTCNT, mInboxCounts.ACCTOTCNT, mInboxCounts.PENNEWCNT, mInboxCounts.ACCNEWCNT)
                        }

                        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                            // The shared total is only kept for the pending tab. Other tabs leave
                            // it holding the last pending value.
                            AppState.getInstance().TOTALREC = mTotalRecordCount
                        }
                    }

                    // Promo rows are rebuilt on every response. Empty or null promo strings are
                    // skipped, so the header list holds between zero and four entries, in this
                    // fixed order.
                    mHeaderList.clear()
                    parser.PROMOCONTENT1?.also { if (it.isNotEmpty()) mHeaderList.add(it) }
                    parser.PROMOCONTENT2?.also { if (it.isNotEmpty()) mHeaderList.add(it) }
                    parser.PROMOBANNER1?.also { if (it.isNotEmpty()) mHeaderList.add(it) }
                    parser.PROMOBANNER2?.also { if (it.isNotEmpty()) mHeaderList.add(it)}

                    if(mMailBoxViewModel.mStartLimit == 0) {
                        addHeaders()

                        // The banner is only placed when it has both a URL and a non-zero
                        // position. A position of 0 means no banner.
                        if (parser.FEMALESAFETYBANNERURL != null && parser.FEMALESAFETYBANNERURL != "" && parser.FEMALESAFETYBANNERPOSITION != 0) {
                            addBanner(parser.FEMALESAFETYBANNERPOSITION)
                            AppState.getInstance().fms_milboxBanner = parser.FEMALESAFETYBANNERURL.toString()
                        }
                    }

                    // Add AppState Match id List
                    var mSelectedMatchList: ArrayList<MailBoxRecord> = ArrayList()
                    // Header rows and rows carrying a trust badge are left out, so the shared id
                    // list holds only regular profile rows. It is cleared and refilled from the
                    // whole accumulated list each time, not just from the new page.
                    mMailBoxList.forEach {
                        if (!it.isHeader && it.TRUSTBADGE == null) {
                            mSelectedMatchList.add(it)
                        }
                    }

                    AppState.getInstance().unified_matriId_list.clear()
                    AppState.getInstance().unified_matriId_list.addAll(mSelectedMatchList)

                    // Increase the limit count
                    mMailBoxViewModel.mStartLimit += parser.RECORDLIST!!.size

                    // The placeholder is appended after the start limit has moved on, so it is
                    // shown but never counted toward the next page's offset or stored in the match
                    // id list.
                    mEmptyRecord?.let { mMailBoxList.add(mEmptyRecord ?: return@observe) }

                    mBinding?.mbBottomLay?.mbRecyclerView?.stopScroll()

                    // The adapter is created once and then shares mMailBoxList, so later pages
                    // only need a data-change notification.
                    if (mAdapter == null) {
                        mAdapter = MailBoxItemAdapter(activity, mMailBoxList, this@MailBoxFragment)
                        layoutManager = LinearLayoutManager(activity)
                        mBinding?.mbBottomLay?.mbRecyclerView?.layoutManager = layoutManager
                        mBinding?.mbBottomLay?.mbRecyclerView?.adapter = mAdapter
                    } else {
                        mAdapter?.notifyDataSetChanged()
                    }

                    mAdapter?.tabType = mMailBoxViewModel.mRequestType
                    // Chip id 28 is the mutual chip set from the pending filter labels below. Its
                    // presence in the pending filters switches the adapter's mutual mode on.
                    mAdapter?.setMutualChip(mMailBoxViewModel.pendingFilterList.contains(28))
                    mAdapter?.setHeaderList(mHeaderList)
                    mAdapter?.setTotalCount(mTotalRecordCount)

                    mListener?.selectionAvail(mIsLongClickBool)

                    // While a long-press selection is active, the views are left as they are so
                    // the selection state is not disturbed.
                    if (!mIsLongClickBool) {
                        displayViews()
                    }
                }else{
                    // A response without a record list only shows the no-result view when nothing
                    // has been loaded yet. On a later page, the rows already shown stay in place.
                    if (mMailBoxList.size == 0) {
                        noDisplayViews(parser.OUTPUTMESSAGE)
                    }
                }

                when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.PENDING_UNIFIED -> {
                        // Pending chips are built from the server filters once per view model and
                        // then reused. Labels are matched by substring against localized strings
                        // to give ids 26, 27 and 28. A label that matches none of them keeps the
                        // default id.
                        if (mMailBoxViewModel.mInboxChipsList.size == 0 && parser.FILTERS != null) {
                            parser.FILTERS!!.forEach { loop->
                                val chips = Chips()
                                chips.PARAMS = loop.PARAMS
                                chips.LABEL = loop.LABEL
                                if (chips.LABEL!!.contains(getString(R.string.filter_profiletype_match_pref))) {
                                    chips.ID = 26
                                } else if (chips.LABEL!!.contains(getString(R.string.filter_profiletype_premium))) {
                                    chips.ID = 27
                                } else if (chips.LABEL!!.contains(getString(R.string.mutal))) {
                                    chips.ID = 28
                                }
                                chipList.add(chips)
                            }
                            mListener?.getChips(chipList)
                            mMailBoxViewModel.mInboxChipsList = chipList
                        }
                        // The chip adapter is dropped first, so the pending chips are always
                        // rebound, even when the list was reused.
                        mChipsAdapter = null
                        setChipAdapter(mMailBoxViewModel.mInboxChipsList)
                    }

                    RequestTypeNew.ACCEPTED_UNIFIED -> {
                        chipList.clear()
                        // This always yields two chips: 18 for accepted by me and 19 for accepted
                        // by others.
                        for (y in 0..1) {
                            val chips = Chips()
                            if (y == 0) {
                                chips.LABEL = resources.getString(R.string.filter_accept_by_me)
                                chips.ID = 18
                            }
                            if (y == 1) {
                                chips.LABEL = resources.getString(R.string.filter_accept_by_others)
                                chips.ID = 19
                            }
                            chipList.add(chips)
                            if (y > 0) {
                                break
                            }
                        }
                        setChipAdapter(chipList)
                    }

                    RequestTypeNew.DECLINED_UNIFIED -> {
                        chipList.clear()
                        // This always yields two chips: 21 for declined by me and 22 for declined
                        // by others.
                        for (y in 0..1) {
                            val chips = Chips()
                            if (y == 0) {
                                chips.LABEL = resources.getString(R.string.filter_declined_by_me)
                                chips.ID = 21
                            }
                            if (y == 1) {
                                chips.LABEL = resources.getString(R.string.filter_declined_by_others)
                                chips.ID = 22
                            }
                            chipList.add(chips)
                            if (y > 1) {
                                break
                            }
                        }
                        setChipAdapter(chipList)
                    }

                    RequestTypeNew.SENT_UNIFIED -> {
                        chipList.clear()
                        // These produce three sent chips, with ids 30, 23 and 24. The wording of
                        // the last two follows the member's gender, but the ids stay the same.
                        for (y in 0..2) {
                            val chips = Chips()
                            if (y == 0) {
                                chips.LABEL = "Awaiting Reply"
                                chips.ID = 30
                            }
                            if (y == 1) {
                                if (UiUtils.isMemberGender("M")) {
                                    chips.LABEL = "Seen By Her"
                                    chips.ID = 23
                                } else {
                                    chips.LABEL = "Seen By Him"
                                    chips.ID = 23
                                }
                            }
                            if (y == 2) {
                                if (UiUtils.isMemberGender("M")) {
                                    chips.LABEL = "Not Seen By Her"
                                    chips.ID = 24
                                } else {
                                    chips.LABEL = "Not Seen By Him"
                                    chips.ID = 24
                                }
                            }
                            chipList.add(chips)
                            if (y > 2) {
                                break
                            }
                        }
                        setChipAdapter(chipList)
                    }
                }

                mBinding?.mbBottomLay?.mbChipRecyclerView?.isNestedScrollingEnabled = false

                // The filtered tab has no chips, so the chip row is hidden only there.
                if (mMailBoxViewModel.mRequestType != RequestTypeNew.FILTERED_UNIFIED) {
                    mBinding?.mbBottomLay?.mbChipRecyclerView?.visibility = View.VISIBLE
                } else {
                    mBinding?.mbBottomLay?.mbChipRecyclerView?.visibility = View.GONE
                }

                // A null FILTERAPPLIED leaves the filter dot as it was. Only "1" shows it.
                if (parser.FILTERAPPLIED != null) {
                    if (parser.FILTERAPPLIED == "1") {
                        mBinding?.mbBottomLay?.mbFilterDotImg?.visibility = View.VISIBLE
                    } else {
                        mBinding?.mbBottomLay?.mbFilterDotImg?.visibility = View.GONE
                    }
                }

                // All of the tab filter lists and strings are handed back on every successful
                // response, so the host can restore them.
                mListener?.retainFilterData(mMailBoxViewModel.mRequestType, mMailBoxViewModel.pendingFilterList,
                    mMailBoxViewModel.acceptedFilterList, mMailBoxViewModel.declinedFilterList,
                    mMailBoxViewModel.sentAllList, mMailBoxViewModel.filteredList,
                    mMailBoxViewModel.mPendingFilterStr, mMailBoxViewModel.mAcceptedFilterStr,
                    mMailBoxViewModel.mDeclinedFilterStr, mMailBoxViewModel.mSentFilterStr,
                    mMailBoxViewModel.mFilterStr)
            }

            // The prime tab flag defaults to 0 when the server omits it. The parent is only told
            // when it is a MailBoxTabFragment.
            if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
                if (parser.PRIME_TABENABLE == null) {
                    mMailBoxViewModel.setPrimeTabFlag(0)
                } else {
                    mMailBoxViewModel.setPrimeTabFlag(parser.PRIME_TABENABLE)
                }
                if (parentFragment is MailBoxTabFragment) {
                    val fragment = parentFragment as MailBoxTabFragment
                    fragment.enablePrimeView(parser, mMailBoxViewModel.primeTab)
                }
            }
        }

    }

}
