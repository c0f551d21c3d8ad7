package com.seldenor.view.mailbox

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.model.BaseResponse
import app.model.DeleteIgnoreResponse
import app.model.MessageResponse
import app.model.RatingDetails
import app.model.UnblockResponse
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.MailBoxActionUtil
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.BmToast
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.model.api.entity.MailBoxParser
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.viewmodel.mailbox.MailBoxViewModel

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener,
    MailBoxTabFragment.ResetSelection {

    private var mAdapter: MailBoxItemAdapter? = null
    private var mBinding: UiFragMailboxRefreshLayBinding? = null
    private var mDialog: Dialog? = null
    private var mItemClickedPos = 0
    private lateinit var mMailBoxViewModel: MailBoxViewModel
    private var mProfileItemObj: MailBoxRecord? = null
    private var mReqHit = false
    private var mMailBoxList = ArrayList<MailBoxRecord>()


    override fun resetCall() {
        // Clears every pressed flag so no row stays highlighted after the selection is reset.
        for (position in mMailBoxList.indices) {
            if (mMailBoxList[position].mPress) {
                mMailBoxList[position].mPress = false
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun handleItemClickAction(position: Int) {
        if (!mHasActionMode) {
            ViewProfileClick(position)
        } else {
            // Rows with COMSTATUS 6 or 7 never open the multi-select bar, and the size check
            // ignores taps on positions the list no longer holds.
            if (position < mMailBoxList.size && mMailBoxList[position].COMSTATUS != 6 && mMailBoxList[position].COMSTATUS != 7) {
                invokeMultiSelectLay()
            }
        }
    }


    private fun sendGaEvent(action: String) {
        when (action) {
            "mark" -> {
                AnalyticsManager.sendEvent(GAVariables.SCREEN_MAILBOX_INTEREST, "Mark as viewed all", "viewed_mailbox")
            }
            "delete" -> {
                AnalyticsManager.sendEvent(
                    GAVariables.SCREEN_MAILBOX_INTEREST,
                    "Delete interests",
                    "deleted interests"
                )
            }
            "undelete" -> {
                AnalyticsManager.sendEvent(
                    GAVariables.SCREEN_MAILBOX_INTEREST,
                    "Undo delete",
                    "Undone"
                )
            }
        }
    }

    private fun handleDeleteUndoAction(count: Int) {
        if (count > 0) {
            mAdapter?.notifyDataSetChanged()
            // When at most one result is left after the change, the paging and selection state is
            // reset and the list is loaded again from scratch instead of only being redrawn.
            if (Constants.CURRENT_RESULT_COUNT <= 1) {
                mHasActionMode = false
                mNoMoreItem = false
                setDefaultTopView()
                MailBoxUtils.handleActionbarTitle(Constants.TOTAL_RESULT_COUNT, requireActivity(), mApp)
                // Paging restarts with a profile length of 10, the same as a first load.
                mProfileLength = 10
                mNoIndexing = false
                mNoMoreViewProfile = false
                try {
                    // A fresh list replaces the old one before Init so the reload does not keep
                    // the stale rows, and mReqHit is set so a second request is not started during
                    // the reload.
                    mMailBoxList = ArrayList()
                    mReqHit = true
                    Init()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            mAdapter?.notifyDataSetChanged()

        } else {
            // A zero or negative count means nothing is left to show.
            showNoResultsFound()
        }

    }


    override fun itemClicked(position: Int) {
        handleItemClickAction(position)
    }

    override fun sendPostion(position: Int) {
        itemClicked(position)
    }


    private fun callChatScreen(position: Int) {

        invokeViewProfileCall(position)

    }

    private fun ViewProfileClick(position: Int) {
        // The parameter is copied into a var of the same name.
        var position = position
        // A negative position, such as one from a row that is no longer in the adapter, is
        // ignored.
        if (position > -1) {
            if (mMailBoxList[position].PROFILETAG.equals(DELETED_PROFILE, ignoreCase = true)) {
                val intent = Intent(activity, ProfileRequest::class.java)
                intent.putExtra("FromPage", result)
                intent.putExtra("MatriId", mMailBoxList[position].PROFILEID)
                intent.putExtra("SuccessCallBack", REFRESH)
                intent.putExtra("REQTYPE", REQTYPE)
                activity!!.startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)


            } else if (mMailBoxList[position].PROFILETAG.equals(NEW_USER_PROFILE, ignoreCase = true)) {
                callChatScreen(position)

            } else if (mMailBoxList[position].PROFILETAG.equals(String.format(P_STATUS, 0).toString(), ignoreCase = true) && !mMailBoxList[position].COMTYPE.equals("1")
                && mMailBoxList[position].COMSTATUS < 2
            ) {
                // The click ends without a popup when preventDoubleClick returns an empty string.
                if (Constants.preventDoubleClick() == "")
                    return
                UiUtils.showBlockedProfilePopup(
                    activity, getString(R.string.profile_notin_normal), P_STATUS,
                    mMailBoxList[position].PROFILE!!.MATRIID
                )
            } else if (mMailBoxList[position].PROFILETAG.equals(String.format(P_STATUS, 8).toString(), ignoreCase = true)) {
                if (Constants.preventDoubleClick() == "")
                    return
                UiUtils.showBlockedProfilePopup(
                    activity, getString(R.string.profile_notin_particular), P_STATUS, mMailBoxList[position].PROFILE!!
                        .MATRIID
                )
            } else if (mMailBoxList[position].COMTYPE.equals("4")
                && mMailBoxList[position].COMSTATUS > 1
                && mMailBoxList[position].COMSTATUS < 3
            ) {
                //regret case
                invokeViewProfileCall(position)
            } else if (!MailBoxUtils.checkViewContact(mMailBoxList[position], requireActivity(), mApp, false)) {
                invokeViewProfileCall(position)

            }
        }
    }


    override fun callTab(position: Int, profileTag: String?) {
        callChatScreen(position)

    }


    private fun handleLiveDataLambda23(fragment: MailBoxFragment, parser: MailBoxParser) {
        val ComActionTag: String
        val ComActionHeading: String
        val ComDate: String
        var PrimaryAction: String
        var PendingCount: String
        var PrimaryId: Int
        var SecondaryId: Int
        var SecondaryActionlabel: String
        // The flag is cleared before the result is checked, so a new request can start whatever
        // the outcome.
        fragment.mReqHit = false;
        if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
            if (fragment.mDialog != null && fragment.mDialog!!.isShowing()) {
                fragment.mDialog!!.dismiss();
            }
            // Each field of the first record falls back to an empty string or 0 when it is
            // missing. ActionTag and PendingCount use !!, so this path requires RECORDLIST to be
            // present and non-empty.
            ComActionTag = if (parser.RECORDLIST?.get(0)?.COMACTIONTAG != null) parser.RECORDLIST!!.get(
                0
            ).COMACTIONTAG else "";
            val ActionTag: String = parser.RECORDLIST!!.get(0).COMACTIONTYPE
            ComActionHeading = if (parser.RECORDLIST?.get(0)?.COMACTIONHEADING != null) parser.RECORDLIST!!.get(
                0
            ).COMACTIONHEADING else "";
            ComDate = if (parser.RECORDLIST?.get(0)?.COMDATE != null) parser.RECORDLIST!!.get(0).COMDATE else "";
            PrimaryId = parser.RECORDLIST?.get(0)?.COMMUNICATIONACTION?.PRIMARYACTION?.ID ?: 0
            PrimaryAction = parser.RECORDLIST?.get(0)?.COMMUNICATIONACTION?.PRIMARYACTION?.LABEL ?: "";
            // Only the first secondary action is passed on.
            SecondaryId = parser.RECORDLIST?.get(0)?.COMMUNICATIONACTION?.SECONDARYACTION?.get(0)?.ID ?: 0
            SecondaryActionlabel =
                parser.RECORDLIST?.get(0)?.COMMUNICATIONACTION?.SECONDARYACTION?.get(0)?.LABEL ?: "";
            PendingCount = parser.RECORDLIST!!.get(0).PENDINGCOUNT.toString();
            AnalyticsManager.sendEvent(
                "PM Accept",
                GAVariables.EVENT_ACTION_MOD_UNIFIED,
                "Accepted"
            );
            val mActivity: Activity = fragment.requireActivity()
            val mProfile: MailBoxRecord? = fragment.mProfileItemObj

            // When no rating details come back, an empty RatingDetails is passed instead, so the
            // reply screen always receives an object.
            if (parser.RATINGBARDET != null) {
                MailBoxActionUtil.INSTANCE.callReplyActivityFirstTime(
                    mActivity,
                    mProfile, parser.RATINGBARDET,
                    2,
                    ComActionTag,
                    ComActionHeading,
                    ComDate,
                    PrimaryAction,
                    SecondaryActionlabel,
                    ActionTag,
                    PrimaryId.toString(),
                    SecondaryId.toString(),
                    PendingCount.toString()
                )
            } else {
                val obj = RatingDetails()
                MailBoxActionUtil.INSTANCE.callReplyActivityFirstTime(
                    mActivity,
                    mProfile,
                    obj,
                    2,
                    ComActionTag,
                    ComActionHeading,
                    ComDate,
                    PrimaryAction,
                    SecondaryActionlabel,
                    ActionTag,
                    PrimaryId.toString(),
                    SecondaryId.toString(),
                    PendingCount.toString()
                )
            }
            // The prime view is updated only when this fragment is hosted inside
            // MailBoxTabFragment.
            if (fragment.getParentFragment() is MailBoxTabFragment) {
                (fragment.getParentFragment() as MailBoxTabFragment).enablePrimeView(
                    parser,
                    fragment.mMailBoxViewModel.getPrimeTab()
                )
            }

        } else {
            // Both branches dismiss the dialog, so an error always closes it before the message is
            // shown.
            if (parser.RATINGBARDET != null) {
                if (fragment.mDialog != null && fragment.mDialog!!.isShowing()) {
                    fragment.mDialog!!.dismiss();
                }
            } else {
                if (fragment.mDialog != null && fragment.mDialog!!.isShowing()) {
                    fragment.mDialog!!.dismiss();
                }
            }
            Toast.makeText(fragment.activity, Constants.fromAppHtml(parser.OUTPUTMESSAGE + ""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleLiveDataLambda26(fragment: MailBoxFragment, a: MessageResponse) {
        // Only success shows a message, and failures stay silent.
        fragment.mReqHit = false;
        if (a.ERRCODE == 0 && a.RESPONSECODE == 1) {
            Toast.makeText(fragment.activity, Constants.fromAppHtml(a.RESMESSAGE + ""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleLiveDataLambda29(fragment: MailBoxFragment, m: DeleteIgnoreResponse) {
        var memberids: String
        fragment.mReqHit = false;
        if (m.RESPONSECODE == 1) {
            memberids = m.SUCCESSIDS
            // The ids come "~" separated and are shown as a list, so "A1~B2" becomes "A1, B2".
            if (memberids.contains("~")) {
                memberids = memberids.replace("~".toRegex(), ", ")
            }
            BmToast.DisplayToast(fragment.requireActivity(), (memberids + " " + m.RESPONSEMSG), Toast.LENGTH_LONG)
        }
    }

    private fun handleLiveDataLambda33(fragment: MailBoxFragment, i: BaseResponse) {
        fragment.mReqHit = false;
        // The dialog is closed before the result is checked, so it closes on failure too.
        if (fragment.mDialog != null && fragment.mDialog!!.isShowing()) {
            fragment.mDialog!!.dismiss();
        }
        if (i.RESPONSECODE == 1 && i.ERRCODE == 0) {
            val TrustBadgeIntent: Intent = Intent(
                fragment.activity,
                TrustBadgeTabsActivity::class.java
            )
            TrustBadgeIntent.putExtra("FromPage", "Intermediate");
            // The refresh flag is set before the trust badge screen opens.
            Constants.MAILBOX_REFRESH_FLAG = true;
            fragment.startActivity(TrustBadgeIntent);
        }
    }

    private fun handleLiveDataLambda36(fragment: MailBoxFragment, k: UnblockResponse) {
        fragment.mReqHit = false;
        // Both RESPONSECODE and UNBLOCK must be 1. The name is read from mItemClickedPos, so that
        // index must still point to the unblocked row.
        if (k.RESPONSECODE == 1 && k.UNBLOCK == 1) {
            Toast.makeText(
                BmAppstate.getInstance().context, Constants.fromAppHtml(
                    fragment.getString(R.string.is_unblock_confrm) + " " + fragment.getString(R.string.mem) + " " + fragment.mMailBoxList[fragment.mItemClickedPos].PROFILE
                        ?.NAME + " " + fragment.getString(R.string.is_unblock_confrm_after)
                ),
                Toast.LENGTH_SHORT
            ).show();
            AnalyticsManager.sendEvent(
                GAVariables.CATEGORY_BLOCKUNBLOCK,
                "Unblock",
                "Inbox"
            )
            // After an unblock the values are reset, the bottom bar is hidden and the progress bar
            // is shown, and then the list is fetched again.
            fragment.resetValues();
            if (fragment.mBinding?.mbBottomLay?.root != null) fragment.mBinding?.mbBottomLay?.root?.setVisibility(View.GONE);
            if (fragment.mBinding?.mbProgressBar != null) fragment.mBinding?.mbProgressBar?.setVisibility(View.VISIBLE);
            fragment.apiCall();
        }
    }

    private fun handleLiveDataLambda39(fragment: MailBoxFragment, m: DeleteIgnoreResponse) {
        var memberids: String
        fragment.mReqHit = false;
        if (m.RESPONSECODE == 1 && m.ERRCODE == 0) {
            memberids = m.SUCCESSIDS
            if (memberids.contains("~")) {
                memberids = memberids.replace("~".toRegex(), ", ")
            }
            BmToast.DisplayToast(fragment.requireActivity(), (memberids + " " + m.RESPONSEMSG), Toast.LENGTH_LONG)
            AnalyticsManager.sendEvent(
                "MarkAsviewed",
                GAVariables.EVENT_ACTION_MOD_UNIFIED,
                "Selected"
            )
        }
    }

    private fun handleLiveDataLambda42(fragment: MailBoxFragment, ReqType: Int) {
        fragment.mReqHit = false;
        // Only these unified request types swap in the retry view. Failures of other request types
        // only clear mReqHit.
        if (ReqType == RequestTypeNew.PENDING_UNIFIED || ReqType == RequestTypeNew.ACCEPTED_UNIFIED || ReqType == RequestTypeNew.UNIFIED_INBOX_PMACCEPT || ReqType == RequestTypeNew.DECLINED_UNIFIED
            || ReqType == RequestTypeNew.SENT_UNIFIED || ReqType == RequestTypeNew.FILTERED_UNIFIED
        ) {
            if (fragment.mDialog != null && fragment.mDialog!!.isShowing()) {
                fragment.mDialog!!.dismiss();
            }

            val failtext = fragment.getString(R.string.TAP_TO_RETRY_NEW);
            fragment.netWorkFailureViews(failtext);
        }
    }

    private fun invokeViewProfileCall(position: Int) {
        if (position < mMailBoxList.size) {
            val Blocked = mMailBoxList[position].PROFILE?.BLOCKED
            val PhoneVerified = mMailBoxList[position].PROFILE?.PHONEVERIFIED
            // A profile opens only when PROFILESTATUS is 0, 3 or 6, BLOCKED is "N" and
            // PHONEVERIFIED is "Y", with case ignored. A null PROFILE or flag sends the row to the
            // delete prompt instead.
            val deleteStatus: Boolean = (mMailBoxList[position].PROFILE != null
                    && mMailBoxList[position].PROFILE?.PROFILESTATUS == 0)
            if ((deleteStatus || (mMailBoxList[position].PROFILE != null
                        && mMailBoxList[position].PROFILE?.PROFILESTATUS == 3) || (mMailBoxList[position].PROFILE != null
                        && mMailBoxList[position].PROFILE?.PROFILESTATUS == 6))
                && Blocked != null && Blocked.equals("N", ignoreCase = true) && PhoneVerified != null && PhoneVerified.equals(
                    "Y",
                    ignoreCase = true
                )
            ) {
                // COMSTATUS is set to 0 when the row's COMTYPE is not contained in the app-wide
                // COMTYPE value.
                if (!AppState.getInstance().COMTYPE.contains(mMailBoxList[position].COMTYPE)) {
                    mMailBoxList[position].COMSTATUS = 0
                }
                var sState = ""
                if (mMailBoxList[position].PROFILE?.STATE != null && mMailBoxList[position].PROFILE?.STATE!!.isNotEmpty()) {
                    sState = mMailBoxList[position].PROFILE?.STATE!!
                }
                var sCountry = ""
                // An empty or missing country falls back to the state, which itself defaults to an
                // empty string.
                sCountry = if (mMailBoxList[position].PROFILE?.COUNTRY?.isNotEmpty() == true) {
                    mMailBoxList[position].PROFILE?.COUNTRY!!
                } else {
                    sState
                }
                val pagedata = Constants.getPageData(
                    mMailBoxList[position].PROFILE?.MATRIID,
                    mMailBoxList[position].PROFILE?.NAME,
                    mMailBoxList[position].PROFILE?.PHOTOIMAGE,
                    mMailBoxList[position].PROFILE?.AGE,
                    mMailBoxList[position].PROFILE?.HEIGHT,
                    sCountry,
                    mMailBoxList[position].PROFILE?.GENDER
                )
                // Pending list positions are mapped to the matching profile index
                if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                    // For the pending list the tapped position is replaced by the one that
                    // getMatIDPosition returns for this list before the profile opens.
                    val mappingpos: Int = mMailBoxViewModel.getMatIDPosition(position, mMailBoxList)
                    ViewProfileCall(mappingpos, pagedata)
                } else {
                    ViewProfileCall(position, pagedata)
                }
            } else {
                // The delete prompt is skipped when preventDoubleClick returns an empty string.
                if (Constants.preventDoubleClick() == "") return
                val bottom_msg = "Are you sure you want to delete " + mMailBoxList[position].PROFILE?.MATRIID + " ?"
                showAlertDialog(position, bottom_msg)

            }
        }
        // The adapter is refreshed even when the position is out of range, so COMSTATUS changes
        // made above are redrawn.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onMarkViewedClicked(position: Int) {
        // not used here
    }

    /* exclude essp and like action */
    private fun checkEnabledForMailbox(comtype_regret: Int) {
        val contactAllowed: Boolean = MailBoxUtils.checkViewContact(
            mMailBoxList[comtype_regret], requireActivity(), mApp,
            false
        )

        // The alert is shown only when checkViewContact returns false.
        if (!contactAllowed) {
            showAlertDialog(mMailBoxList[comtype_regret], comtype_regret)
        }
    }


    override fun restrictItemClicked() {
    }


    private fun showUpSellDialog(mContext: Activity) {

        // The "Inbox" value is passed as the page source for the discount pages.
        Constants.callSpecialDiscountPages("Inbox", mContext)
    }

    companion object

}
