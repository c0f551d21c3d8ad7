package com.seldenor.view.mailbox

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.MailBoxActionUtil
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.modifiedunified.UniMoreConversationActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.viewmodel.mailbox.MailBoxViewModel

class MailBoxFragment : Fragment() ,  MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener, MailBoxTabFragment.ResetSelection {

    private lateinit var mImageView: ImageView

    private val mExceptionTrack = ExceptionTrack.getInstance()
    private var mBinding: UiFragMailboxRefreshLayBinding? = null


    private var mItemClickedPos = 0


    private var mTotalRecordCount = 0


    private var mMailBoxList: ArrayList<MailBoxRecord> = ArrayList()
    private var mAdapter: MailBoxItemAdapter? = null



    private var mProfileItemObj: MailBoxRecord? = null
    private var mPhotoAllowStr = ""

    private var mSecondaryActionBool = false
    private var mProfilesFetchedInt = 0

    private lateinit var mMailBoxViewModel: MailBoxViewModel

    // Applies the result of an activity opened from a mailbox item to the clicked record and the list,
    // depending on the current request type; some results reload the whole list.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Every branch indexes mMailBoxList at mItemClickedPos, so nothing is applied when the
            // clicked position is no longer inside the list.
            if (mItemClickedPos < mMailBoxList.size) {
                // The request type picks the table of codes. SENT and PENDING/FILTERED switch on
                // requestCode, while every other type switches on resultCode.
                when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.SENT_UNIFIED -> when (requestCode) {
                        // A null result for these codes means nothing specific came back, so the
                        // list is cleared and fetched again with the spinner shown instead of the
                        // bottom bar.
                        1, 6 -> if (data == null) {
                            resetValues()
                            mBinding?.mbBottomLay?.root?.visibility = View.GONE
                            mBinding?.mbProgressBar?.visibility = View.VISIBLE
                            apiCall()
                        }
                        1374 -> if (resultCode == 1374) {
                            // The stored mProfileItemObj is the target of the express send here,
                            // not the record at mItemClickedPos.
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                        }
                        1377, 1378 -> if ((resultCode == 1377 || resultCode == 1378) && data != null) {
                            // Photo_allow is kept in mPhotoAllowStr; a later result code 17 only
                            // grants photo access when it equals "1".
                            mPhotoAllowStr = data.getStringExtra("Photo_allow")!!
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                        }
                        1030, 1155 -> run {

                            // An id of 0 counts as "not sent", so the current primary and
                            // secondary ids are kept. Only the first secondary action is ever
                            // updated.
                            if (data == null || data.getIntExtra("PrimaryId", 0) != 0) {
                                mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.pRIMARYACTION?.setID(data!!.getIntExtra("PrimaryId", 0))
                            }
                            if (data == null || data.getIntExtra("SecondaryId", 0) != 0) {
                                mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.sECONDARYACTION!![0].setID(data!!.getIntExtra("SecondaryId", 0))
                            }
                            if (data?.getStringExtra("PrimaryLabel") != null) {
                                mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.pRIMARYACTION?.setLABEL(data.getStringExtra("PrimaryLabel")!!)
                            }
                            if (data?.getStringExtra("SecondaryLabel") != null) {
                                mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.sECONDARYACTION!![0].setLABEL(data.getStringExtra("SecondaryLabel")!!)
                            }
                            if (data?.getStringExtra("ComActionContent") != null) {
                                mMailBoxList[mItemClickedPos].setCOMACTIONCONTENT(data.getStringExtra("ComActionContent"))
                            }
                            if (data?.getStringExtra("ComActionHeading") != null) {
                                mMailBoxList[mItemClickedPos].setCOMACTIONHEADING(data.getStringExtra("ComActionHeading")!!)
                            }
                            if (data?.getStringExtra("ComActionTag") != null) {
                                mMailBoxList[mItemClickedPos].setCOMACTIONTAG(data.getStringExtra("ComActionTag")!!)
                            }
                            // PendingCount arrives as a string. TOTALREC_COUNT is applied after
                            // it, so a non-zero TOTALREC_COUNT overrides it.
                            if (data?.getStringExtra("PendingCount") != null) {
                                mMailBoxList[mItemClickedPos].setCOMTOTALACTION(data.getStringExtra("PendingCount")!!.toInt())
                            }
                            if (data == null || data.getIntExtra("TOTALREC_COUNT", 0) != 0) {
                                mMailBoxList[mItemClickedPos].setCOMTOTALACTION(data!!.getIntExtra("TOTALREC_COUNT", 0))
                            }
                            // A missing ACTIONTAKEN extra counts as an action taken, because the
                            // default is true.
                            if (data!!.getBooleanExtra("ACTIONTAKEN", true)) {
                                val profileItem = mMailBoxList[mItemClickedPos]
                                if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                                    // This must run before the record is removed, because
                                    // getMatIDPosition reads the position from mMailBoxList as it
                                    // is now.
                                    AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(mItemClickedPos, mMailBoxList))
                                }
                                // The total and fetched counters always drop together, one per
                                // record removed from the list.
                                mTotalRecordCount = mTotalRecordCount - 1
                                mProfilesFetchedInt = mProfilesFetchedInt - 1
                                // The acted-on record is moved to the top of the list rather than
                                // dropped, so the list size does not change here.
                                mMailBoxList.removeAt(mItemClickedPos)
                                mMailBoxList.add(0, profileItem)
                                mAdapter?.setTotalCount(mTotalRecordCount)
                                mAdapter?.notifyDataSetChanged()
                                if (mMailBoxList.size == 0) {
                                    noDisplayViews(getString(R.string.unified_no_msg_err))
                                }
                            }
                        }
                    }
                    RequestTypeNew.PENDING_UNIFIED, RequestTypeNew.FILTERED_UNIFIED -> when (requestCode) {
                        100, 1030, 1155 -> {
                            if (data != null) {
                                // Unlike the SENT branch, a missing ACTIONTAKEN extra here means
                                // no action, because the default is false.
                                if (data.hasExtra("ACTIONTAKEN") && data.getBooleanExtra("ACTIONTAKEN", false)) {
                                    val comType = mMailBoxList[mItemClickedPos].COMTYPE.toInt()
                                    // Records with these COMTYPE values, or with primary action id
                                    // 30, stay in the list; the else branch handles them by
                                    // resetting COMSTATUS instead.
                                    if (comType != 128 && comType != 132 && comType != 124 && comType != 112 &&
                                            comType != 120 && comType != 116 && comType != 96 && comType != 60 &&
                                            mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.pRIMARYACTION?.iD != 30) {
                                        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                                            AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(mItemClickedPos, mMailBoxList))
                                        }
                                        mTotalRecordCount = mTotalRecordCount - 1
                                        mProfilesFetchedInt = mProfilesFetchedInt - 1
                                        mMailBoxList.removeAt(mItemClickedPos)
                                        if (mMailBoxList.size == 0) {
                                            noDisplayViews(getString(R.string.unified_no_msg_err))
                                        }
                                        mAdapter?.setTotalCount(mTotalRecordCount)
                                        mAdapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        // Result code 222 always reloads the whole list, whatever data came back.
                        222 -> {
                            resetValues()
                            mBinding?.mbBottomLay?.root?.visibility = View.GONE
                            mBinding?.mbProgressBar?.visibility = View.VISIBLE
                            apiCall()
                        }
                        1374 -> if (resultCode == 1374) {
                            AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Send Interest Confirm Popup")
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                        }
                        1377, 1378 -> if ((resultCode == 1377 || resultCode == 1378) && data != null) {
                            mPhotoAllowStr = data.getStringExtra("Photo_allow")!!
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                        }
                        else -> {
                            // Any other request code lands here. COMTYPE decides whether the
                            // record stays with a reset status or is removed.
                            val clickTrackValues = mMailBoxList[mItemClickedPos].COMTYPE.toInt()
                            // The accept-interest flag is shared state and is cleared as soon as
                            // it is read, so the follow-up send happens once, and only for member
                            // type "P" with a stored profile.
                            if (VpCommonDet.mAcceptInterest && requestCode == 7) {
                                VpCommonDet.mAcceptInterest = false
                                if (AppState.getInstance().memberType.equals("P", false)
                                    && mProfileItemObj != null
                                ) {
                                    MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                                }
                            }
                            // The reset of mSecondaryActionBool at the end is skipped by this
                            // return, so the flag is cleared here before leaving.
                            if (!mSecondaryActionBool && (clickTrackValues == 128 || clickTrackValues == 132 || clickTrackValues == 124 || clickTrackValues == 112 || clickTrackValues == 120 || clickTrackValues == 116 || clickTrackValues == 96 || clickTrackValues == 60 || mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.pRIMARYACTION?.iD == 30)) {
                                mMailBoxList[mItemClickedPos].COMSTATUS = 0
                                mAdapter?.notifyDataSetChanged()
                                mSecondaryActionBool = false
                                return
                            }
                            // COMTYPE 100 removes the record only when ACTIONTAKEN is true;
                            // otherwise only its status is reset.
                            if (!mSecondaryActionBool && clickTrackValues == 100) {
                                if (data != null && data.getBooleanExtra("ACTIONTAKEN", false)) {
                                    if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                                        AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(mItemClickedPos, mMailBoxList))
                                    }
                                    mTotalRecordCount = mTotalRecordCount - 1
                                    mProfilesFetchedInt = mProfilesFetchedInt - 1
                                    mMailBoxList.removeAt(mItemClickedPos)
                                    if (mMailBoxList.size == 0) {
                                        noDisplayViews(getString(R.string.unified_no_msg_err))
                                    }
                                    mAdapter?.setTotalCount(mTotalRecordCount)
                                    mAdapter?.notifyDataSetChanged()
                                } else {
                                    mMailBoxList[mItemClickedPos].COMSTATUS = 0
                                    mAdapter?.notifyDataSetChanged()
                                }
                            } else {
                                // A secondary action with id 13 leaves the list and the counters
                                // untouched, and clears the flag before returning.
                                if (mSecondaryActionBool && mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.sECONDARYACTION!![0].iD == 13) {
                                    mSecondaryActionBool = false
                                    return
                                }
                                if (data != null) {
                                    // The default is true here, so a result without ACTIONTAKEN
                                    // removes the record. A null result removes nothing.
                                    if (data.getBooleanExtra("ACTIONTAKEN", true)) {
                                        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                                            AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(mItemClickedPos, mMailBoxList))
                                        }
                                        mTotalRecordCount = mTotalRecordCount - 1
                                        mProfilesFetchedInt = mProfilesFetchedInt - 1
                                        mMailBoxList.removeAt(mItemClickedPos)
                                    }
                                }
                                // The count and the adapter are refreshed even when nothing was
                                // removed, so the total shown stays current.
                                mAdapter?.setTotalCount(mTotalRecordCount)
                                mAdapter?.notifyDataSetChanged()
                                if (mMailBoxList.size == 0) {
                                    noDisplayViews(getString(R.string.unified_no_msg_err))
                                }
                            }
                            // The flag describes only the click that opened this result, so it is
                            // cleared on every path through this branch.
                            mSecondaryActionBool = false
                        }
                    }
                    else -> {
                        // Any result code not listed below is ignored.
                        when (resultCode) {
                            // Each of these codes patches the clicked record in place from the
                            // extras, without reloading the list.
                            1, 2, 3, 6, 7, 10, 17, 20, 22, 25, 29, 30, 32, 33, 38, 39, 1030, 1144, 1156, 1181,
                            1200, 1201, 1202, 1203, 1204, 1205, 1206, 1207, 1211 -> {
                                if (data == null || data.getIntExtra("PrimaryId", 0) != 0) {
                                    mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.pRIMARYACTION?.setID(data!!.getIntExtra("PrimaryId", 0))
                                }
                                if (data == null || data.getIntExtra("SecondaryId", 0) != 0) {
                                    mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.sECONDARYACTION!![0].setID(data!!.getIntExtra("SecondaryId", 0))
                                }
                                if (data?.getStringExtra("PrimaryLabel") != null) {
                                    mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.pRIMARYACTION?.setLABEL(data.getStringExtra("PrimaryLabel")!!)
                                }
                                if (data?.getStringExtra("SecondaryLabel") != null) {
                                    mMailBoxList[mItemClickedPos].cOMMUNICATIONACTION?.sECONDARYACTION!![0].setLABEL(data.getStringExtra("SecondaryLabel")!!)
                                }
                                if (data?.getStringExtra("ComActionContent") != null) {
                                    mMailBoxList[mItemClickedPos].setCOMACTIONCONTENT(data.getStringExtra("ComActionContent"))
                                }
                                if (data?.getStringExtra("ComActionHeading") != null) {
                                    mMailBoxList[mItemClickedPos].setCOMACTIONHEADING(data.getStringExtra("ComActionHeading")!!)
                                }
                                if (data?.getStringExtra("ComActionTag") != null) {
                                    mMailBoxList[mItemClickedPos].setCOMACTIONTAG(data.getStringExtra("ComActionTag")!!)
                                }
                                if (data?.getStringExtra("PendingCount") != null) {
                                    // Integer.parseInt throws on a non-numeric PendingCount; the
                                    // catch below logs it along with the request code.
                                    mMailBoxList[mItemClickedPos].setCOMTOTALACTION(Integer.parseInt(data.getStringExtra("PendingCount")))
                                }
                                if (data == null || data.getIntExtra("TOTALREC_COUNT", 0) != 0) {
                                    mMailBoxList[mItemClickedPos].setCOMTOTALACTION(data!!.getIntExtra("TOTALREC_COUNT", 0))
                                }
                                // Photo access is granted only for result 17 after Photo_allow set
                                // mPhotoAllowStr to "1".
                                if (resultCode == 17 && mPhotoAllowStr == "1") {
                                    val aPP_INFO_DET = mMailBoxList[mItemClickedPos].PROFILE
                                    mMailBoxViewModel.grantPhotoAccessApiCall(aPP_INFO_DET?.mATRIID)
                                }
                                // The list is redrawn only while the confirm_EI_falg preference is
                                // 0 or unset.
                                val confirmFalg = PreferenceHelper.create().getValueOrDefault("confirm_EI_falg", 0) as Int
                                if (confirmFalg == 0) mAdapter?.notifyDataSetChanged()
                            }
                            1377, 1378 -> if (data != null) {
                                mPhotoAllowStr = data.getStringExtra("Photo_allow")!!
                                MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                            }
                            1374 -> MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                            1379 -> AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Skip Confirm Popup ")
                            // Result 1155 reloads only when UniMoreConversationActivity reports
                            // that an action was taken.
                            1155 -> if (UniMoreConversationActivity.actionTaken) {
                                resetValues()
                                mBinding?.mbBottomLay?.root?.visibility = View.GONE
                                mBinding?.mbProgressBar?.visibility = View.VISIBLE
                                apiCall()
                            }
                            // Result 1185 opens profile editing for the clicked record's matri id
                            // with mode 1.
                            1185 -> MailBoxActionUtil.INSTANCE.callEditProfile(requireActivity(), mMailBoxList[mItemClickedPos].PROFILE!!.mATRIID, 1)
                            111 -> {
                                resetValues()
                                mBinding?.mbBottomLay?.root?.visibility = View.GONE
                                mBinding?.mbProgressBar?.visibility = View.VISIBLE
                                apiCall()
                            }
                            4, 11 -> {
                                resetValues()
                                mBinding?.mbBottomLay?.root?.visibility = View.GONE
                                mBinding?.mbProgressBar?.visibility = View.VISIBLE
                                apiCall()
                            }
                            1282, 1283, 1284 -> {
                                resetValues()
                                mBinding?.mbBottomLay?.root?.visibility = View.GONE
                                mBinding?.mbProgressBar?.visibility = View.VISIBLE
                                apiCall()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in applying a result, such as an index out of range, a null forced with
            // !!, or a bad number, is logged with the request code and does not reach the caller.
            e.printStackTrace()
            mExceptionTrack.TrackLog(e)
            mExceptionTrack.MailBoxFragmentTrackLog(e, requestCode)
        }
    }


}
