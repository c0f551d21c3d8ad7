package com.seldenor.view.matches

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Process
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.LifecycleOwner
import model.BasicProfile
import java.util.Observer

class MatchesFragment :Fragment(),Observer, LifecycleOwner,MatchesAdapter.MatchesItemClickListener,
                       MatchesTabFragment.AppBottomSheetCallback {
    private lateinit var mMatchesAdapter: MatchesAdapter
    private var pmunHandler = Handler()
    /**
     * Undo window in milliseconds: 4500 ms below API 25 and 2500 ms from API 25 on, so the undo
     * bar stays up longer on older releases.
     */
    private val UNDO_TIME_OUT: Long = if (Build.VERSION.SDK_INT < 25) 4500 else 2500
    private var mDiscoverBottomSheetState: Boolean = false
    private lateinit var content: String
    private lateinit var exceptiontrack: ExceptionTrack
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mViewModel: MatchesViewModel
    private lateinit var pmunRunnable: Runnable
    private lateinit var toastRoot: LinearLayout

    private fun setupApiCallFirstTime() {
        mBinding.pbLoader.visibility = View.VISIBLE
        mBinding.lvRVMatches.visibility = View.GONE
        mBinding.lvImgSortRefine.visibility = View.INVISIBLE
        mBinding.tvMatchesTitle1.visibility = View.GONE

        // Only the four discover request types choose between the animated discover loader and the
        // plain progress bar; other types keep pbLoader visible from the first line.
        if (mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION ||
            mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION ||
            mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR ||
            mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION) {
            if (mDiscoverBottomSheetState) {
                mBinding.discoverMatchesLoader.visibility = View.VISIBLE
                mBinding.pbLoader.visibility = View.GONE
                mBinding.discoverMatchesLoader.startAnimation()
            } else {
                mBinding.discoverMatchesLoader.visibility = View.GONE
                mBinding.pbLoader.visibility = View.VISIBLE
                mBinding.discoverMatchesLoader.stopAnimation()
            }
        }
        mBinding.tryAgainView.root.visibility = View.GONE
        mBinding.editPPView.root.visibility = View.GONE
        mBinding.horoAddView.root.visibility = View.GONE
        // Sort and refine stay disabled while loading; showRefineVisibility enables them again for
        // suitable request types.
        mBinding.lvImgSortRefine.isEnabled = false
        // The sheet is collapsed and paging restarts at index 0, so the first load replaces the
        // list instead of appending to it.
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        mViewModel.startIndex = 0
    }

    private fun showBlockIgnoreAlert(pageType: Int, screenIntent: Intent, act: Activity, header: String, blockIgnore: String, matriId: String) {
        val builder = AlertDialog.Builder(requireActivity(),R.style.MyAlertDialogStyle)
        val title = getString(R.string.app_name)
        builder.setTitle(title)
        builder.setMessage(header)
        // Not cancelable, so the dialog closes only through Yes or No.
        builder.setCancelable(false)
        val cancel = DialogInterface.OnClickListener { dialog, _ ->
           dialog!!.cancel()
        }
        builder.setNegativeButton("No", cancel)
        val proceed = DialogInterface.OnClickListener { _, _ ->
                      Handler().post {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                        screenIntent.putExtra("Block_Ignore", blockIgnore)
                        // For page type 1134 the Block_Ignore extra goes with the started
                        // activity, with request code 1134 for the result; every other type calls
                        // the unblock API for matriId directly.
                        if (pageType == 1134)
                            startActivityForResult(screenIntent, 1134)
                        else {
                            Handler().post {
                                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                                // The label built here is not used further.
                                when (pageType) {
                                    7 -> "APPEIACC=1^EIID=$blockIgnore"
                                    11 -> "APPEIDEC=1$blockIgnore"
                                    1032 -> "APPSHORTLIST=1$blockIgnore"
                                    2, 30 -> "APPMSG=1$blockIgnore"
                                    1046,
                                    1134 ->
                                                                     "APPMSG=1$blockIgnore"
                                    17 -> "APPEISEND=1$blockIgnore"
                                }
                                mViewModel.callUnblockAPI( matriId)
                            }
                        }
                    }
        }
        builder.setPositiveButton("Yes", proceed)
        val alert = builder.create()
        // show() can throw if the activity is going away; the failure is logged and passed to
        // exceptiontrack instead of crashing.
        try {
            alert.show()

        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }
    }

    private fun showHorizontalPMUndo(position: Int) {
        val mId = AppState.getInstance()
                .POST_EI_SUGGESTIONS_LIST[position].ID
        // A non-null tag means an earlier undo is still pending, so its send goes out at once
        // through call_PM_Info and its delayed runnable is removed, so the same send never fires
        // twice.
        if (toastRoot.tag != null) {
            call_PM_Info(toastRoot.tag.toString())
            pmunHandler.removeCallbacks(pmunRunnable)
        }
        mMatchesAdapter.notifyDataSetChanged()
        mBinding.acceptUndoView.myPmUndo.visibility = View.VISIBLE
        mBinding.acceptUndoView.myPmUndo.tag = position
        mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
        mBinding.acceptUndoView.ViewUndo.visibility = View.GONE
        mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
        toastRoot.tag = mId
        // Names longer than 10 characters are cut to the first 10 plus "...", so "Abcdefghijkl"
        // shows as "Abcdefghij..." in the content format.
        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST[position].NAME.length > 10) {
            mBinding.acceptUndoView.myEiResult.text = String.format(content, AppState.getInstance()
                    .POST_EI_SUGGESTIONS_LIST[position].NAME
                    .substring(0, 10) + "...")
        } else {
            mBinding.acceptUndoView.myEiResult.text = String.format(content, AppState.getInstance()
                    .POST_EI_SUGGESTIONS_LIST[position].NAME)
        }
        toastRoot.visibility = View.VISIBLE
        // The suggestion is marked as sent before the timeout runs, so the list shows the sent
        // state during the undo window.
        AppState.getInstance().POST_EI_SUGGESTIONS_LIST[position].INTERESETSENT = 1
        // A single runnable is kept in pmunRunnable so the next undo can cancel it; reassigning it
        // here means only the latest pending send can still be removed.
        pmunRunnable = Runnable {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            toastRoot.visibility = View.GONE
            if (toastRoot.tag != null) {
                call_PM_Info(toastRoot.tag.toString())
            }
        }
        // After UNDO_TIME_OUT the bar hides and the id still held in toastRoot.tag is sent through
        // call_PM_Info.
        pmunHandler.postDelayed(pmunRunnable, UNDO_TIME_OUT)
    }
    private fun showPMUndo(position: Int, pmSendDAO: BasicProfile) {
        val mId = pmSendDAO.MATRIID
        setUndoMargin()
        // Same rule as the horizontal undo: flush the previous pending id before this one replaces
        // it in toastRoot.tag.
        if (toastRoot.tag != null) {
            call_PM_Info(toastRoot.tag.toString())
            pmunHandler.removeCallbacks(pmunRunnable)
        }
        (mViewModel.mMatchesList[position] as MatchesListDAO).profile.LASTCOMMUNICATION = 5
        (mViewModel.mMatchesList[position] as MatchesListDAO).profile.EIPMDET = 5
        mMatchesAdapter.notifyDataSetChanged()
        mBinding.acceptUndoView.myPmUndo.visibility = View.VISIBLE
        // The list position is stored on the undo view alongside the id in toastRoot.tag, so an
        // undo tap can find both the row and the profile.
        mBinding.acceptUndoView.myPmUndo.tag = position
        mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
        mBinding.acceptUndoView.ViewUndo.visibility = View.GONE
        mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
        toastRoot.tag = mId
        if (pmSendDAO.NAME.length > 10) {
            mBinding.acceptUndoView.myEiResult.text = String.format(content, pmSendDAO.NAME.substring(0, 10) + "...")
        } else {
            mBinding.acceptUndoView.myEiResult.text = String.format(content, pmSendDAO.NAME)
        }
        toastRoot.visibility = View.VISIBLE

        pmunRunnable = Runnable {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            toastRoot.visibility = View.GONE
            if (toastRoot.tag != null) {
                call_PM_Info(toastRoot.tag.toString())
            }
        }
        pmunHandler.postDelayed(pmunRunnable, UNDO_TIME_OUT)
    }

    private fun showRefineVisibility() {
        val getMatchesType = mViewModel.apiRequestType
        // Sort and refine are offered only for the all, premium and new matches lists; for every
        // other type they are kept in the layout but hidden and disabled.
        if (getMatchesType == RequestTypeNew.NODE_ALL_MATCHES ||
             getMatchesType == RequestTypeNew.NODE_PREMIUM_MATCHES ||
             getMatchesType == RequestTypeNew.NODE_NEW_MATCHES) {
            mBinding.lvImgSortRefine.visibility = View.VISIBLE
            mBinding.lvImgSortRefine.isEnabled = true
        } else {
            mBinding.lvImgSortRefine.visibility = View.INVISIBLE
            mBinding.lvImgSortRefine.isEnabled = false
        }
    }
}
