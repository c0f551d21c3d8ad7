package com.seldenor.view.matches

import android.app.Activity
import android.os.Handler
import android.os.Process
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.OnAppDestroy
import com.seldenor.viewmodel.matches.MatchesViewModel
import java.util.Observer

class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner,
        MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback
{
    private lateinit var mBinding: MatchesFragmentBinding

    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var mViewModel: MatchesViewModel

    private var viewedIdsList: ArrayList<String> = arrayListOf()
    private var ReqUndoRunnable: Runnable? = null
    private var ReqUndohandler = Handler()
    private var eiundo = false

    private val EISentPos = ArrayList<Int>()
    private val ReqSentPos = ArrayList<Int>()
    private var showEiUndoRunnable: Runnable? = null
    private var showEiUndoHandler = Handler()
    private val PhotoRequestMatriIds = LinkedHashMap<String, Int>()

    lateinit private var toastRoot: LinearLayout

    private val UNDO_TIME_OUT: Long = 7000

    companion object {
        val KEY_FROM_PUSH_NOTIFICATION = "KEY_FROM_PUSH_NOTIFICATION"

        fun getInstance(activity: Activity): MatchesFragment {
            return MatchesFragment()
        }
    }

    private fun showRequestUndo(layout: View, requestPosition: Int, matriid_name: Array<String>?, position: Int) {
        setUndoMargin()
        // A non-null tag on the toast root is taken to mean an earlier undo may still be pending;
        // its queued photo requests are sent now and its delayed runnable is cancelled before a
        // new one is scheduled.
        if (toastRoot.tag != null) {
            if (PhotoRequestMatriIds.size > 0) {
                callPhotoRequest(PhotoRequestMatriIds)
            }

            ReqUndoRunnable?.run { ReqUndohandler.removeCallbacks(this) }
        }

        // Only a two-element id/name pair starts a photo request; any other shape, including null,
        // falls through to opening the profile.
        if (matriid_name != null && matriid_name.size == 2) {
            var VGender = "him"
            val activeUser = AppState.getInstance()
            val gender = activeUser.getMemberGender()
            if (gender.equals("M", ignoreCase = true))
                VGender = "her"

            // The check reads tempPosition while the write below uses position, so the two must
            // name the same row for the "already sent" toast to apply to this card.
            if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOREQUESTSENT != 0) {
                Toast.makeText(requireActivity().applicationContext, Constants.fromAppHtml("You already sent a request to " + VGender), Toast.LENGTH_SHORT).show()
            } else {
                // The row is marked as sent at once so the card updates before the delayed API
                // call is made.
                mViewModel.mMatchesList.get(position).profile.PHOTOREQUESTSENT = 1
                mMatchesAdapter.notifyDataSetChanged()

                mBinding.acceptUndoView.myEiResult.text = getString(R.string.photo_request_sent)
                mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
                mBinding.acceptUndoView.myReqUndo.visibility = View.VISIBLE
                mBinding.acceptUndoView.ViewUndo.visibility = View.GONE
                mBinding.acceptUndoView.myPmUndo.visibility = View.GONE

                // The tag is stored as "<matriid>~<position>", so the undo handler can find both
                // the id and the list row.
                mBinding.acceptUndoView.myReqUndo.tag = matriid_name[0] + "~" + position
                layout.visibility = View.VISIBLE

                PhotoRequestMatriIds.put(matriid_name[0], position)
                ReqSentPos.add(position)
                // After UNDO_TIME_OUT (7000 ms) with no undo, every queued photo request is sent
                // in one call and both queues are emptied; an undo tapped inside that window can
                // act on PhotoRequestMatriIds before this runs.
                ReqUndoRunnable = Runnable {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    try {
                        layout.visibility = View.GONE
                        if (PhotoRequestMatriIds.size > 0) {
                            callPhotoRequest(PhotoRequestMatriIds)
                            PhotoRequestMatriIds.clear()
                            ReqSentPos.clear()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ReqUndohandler.postDelayed(ReqUndoRunnable!!, UNDO_TIME_OUT)
            }
        } else {
            callViewProfile(position, 1)
        }
    }

    private fun showSimilarProfilesLoader(position: Int) {
        // Positions outside the current list are ignored, because the list may have shrunk since
        // the click.
        if (mViewModel.mMatchesList.size > position) {
            mViewModel.mMatchesList[position].showSimilarProfile = true
            mMatchesAdapter.notifyDataSetChanged()
        }
    }

    private fun showTryAgainView() {
        mBinding.apply {
            lvImgSortRefine.visibility = View.INVISIBLE
            tvMatchesTitle1.visibility = View.GONE
            pbLoader.visibility = View.GONE
            lvRVMatches.visibility = View.GONE
            tryAgainView.root.visibility = View.VISIBLE
            editPPView.root.visibility = View.GONE
            horoAddView.root.visibility = View.GONE
            lvImgSortRefine.isEnabled = false

            tryAgainView.lvBtnTryAgain.setOnClickListener { callMatchesFirstTime() }

            // State 3 is passed to the bottom sheet whenever the error view is shown.
            setBottomSheetState(3)
        }
    }

    // layType chooses the undo kind: 1 is an interest, 2 is a viewed mark, 3 is a mail. Only kinds
    // 1 and 2 get a delayed send below; mail ids are only queued here.
    private fun showUndo(view: View, position: Int, gender: String?, mem_detail: Array<String>, recPos: Int, layType: Int, vararg eiboost_status: Int) {
        setUndoMargin()
        when (layType) {
            1 -> {
                mBinding.acceptUndoView.myEiUndo.tag = mem_detail[0] + "~" + mem_detail[1]
                OnAppDestroy.EISentMatriids.put(mem_detail[0], recPos)
                EISentPos.add(recPos)
                // Any value passed in eiboost_status hides the interest undo, so the interest
                // still goes out after the timeout but cannot be undone from this bar.
                if (eiboost_status.isNotEmpty()) {
                    mBinding.acceptUndoView.myEiUndo.visibility = View.GONE// do not show ei undo layout
                } else {
                    mBinding.acceptUndoView.myEiUndo.visibility = View.VISIBLE
                }
                mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
                mBinding.acceptUndoView.ViewUndo.visibility = View.GONE
                mBinding.acceptUndoView.myPmUndo.visibility = View.GONE
                view.visibility = View.VISIBLE
            }

            2 -> {
                mBinding.acceptUndoView.ViewUndo.tag = mem_detail[0] + "~" + mem_detail[1]
                OnAppDestroy.AViewedMatriids.put(mem_detail[0], recPos)
                mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
                mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
                mBinding.acceptUndoView.myPmUndo.visibility = View.GONE
                mBinding.acceptUndoView.ViewUndo.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
            }

            3 -> {
                mBinding.acceptUndoView.myEiUndo.tag = mem_detail[0] + "~" + mem_detail[1]
                OnAppDestroy.MailSentMatriids.put(mem_detail[0], recPos)
                mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
                mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
                mBinding.acceptUndoView.myPmUndo.visibility = View.GONE
                view.visibility = View.VISIBLE
            }
        }

        if (OnAppDestroy.EISentMatriids.size > 0 || OnAppDestroy.AViewedMatriids.size > 0) {
            // A newer undo replaces the pending one: the old runnable is run at once so its queued
            // items are sent now, then its delayed post is cancelled so it does not run a second
            // time.
            if (showEiUndoRunnable != null) {
                // The pending runnable clears the field when it runs, so keep a reference to remove it
                val pendingRunnable = showEiUndoRunnable!!
                pendingRunnable.run()
                showEiUndoHandler.removeCallbacks(pendingRunnable)
                view.visibility = View.VISIBLE
            }
            showEiUndoRunnable = Runnable {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)

                try {
                    // Each queued interest is sent and removed while the map is being iterated;
                    // this depends on the map type behind OnAppDestroy.EISentMatriids allowing
                    // that.
                    if (layType == 1 && OnAppDestroy.EISentMatriids.size > 0) {
                        for (sentmatriid in OnAppDestroy.EISentMatriids.entries) {
                            val matriid = sentmatriid.key
                            val EISentPos = sentmatriid.value
                            view.visibility = View.GONE
                            if (OnAppDestroy.EISentMatriids.containsKey(matriid)) {
                                mViewModel.callSendEIApi(matriid)
                                OnAppDestroy.EISentMatriids.remove(matriid)
                                if (parentFragment is MatchesTabFragment) {
                                    getPromo(EISentPos!!)
                                }
                            } else {
                                OnAppDestroy.EISentMatriids.remove(matriid)
                            }

                            if (parentFragment is MatchesTabFragment) {
                                // eiundo suppresses the sent-interest notification for one entry
                                // and is then reset, so it affects only the next entry processed.
                                if (!eiundo) {
                                    // A notification needs a non-empty thumbnail name; rows
                                    // without a photo send the interest silently.
                                    if (mViewModel.mMatchesList[EISentPos!!].profile.THUMBNAME != null && !mViewModel.mMatchesList[EISentPos].profile.THUMBNAME.equals("", ignoreCase = true)) {
                                        Config.getInstance().EINotify(mViewModel.mMatchesList[EISentPos].profile.THUMBNAME, mViewModel.mMatchesList[EISentPos].profile.NAME)
                                    }
                                }
                            } else {
                                if (!eiundo) {
                                    if (mViewModel.mMatchesList[EISentPos!!].profile.THUMBNAME != null && !mViewModel.mMatchesList[EISentPos].profile.THUMBNAME.equals("", ignoreCase = true)) {
                                        Config.getInstance().EINotify(mViewModel.mMatchesList[EISentPos].profile.THUMBNAME, mViewModel.mMatchesList[EISentPos].profile.NAME)
                                    }
                                }
                            }
                            eiundo = false
                        }
                        mMatchesAdapter.notifyDataSetChanged()
                    } else if (layType == 2 && OnAppDestroy.AViewedMatriids.size > 0) {
                        for ((matriid) in OnAppDestroy.AViewedMatriids) {
                            view.visibility = View.GONE
                            if (OnAppDestroy.AViewedMatriids.containsKey(matriid)) {
                                // recPos is the position of the card that started this undo, and
                                // it is used for every queued viewed id, not a separate position
                                // per id.
                                mViewModel.callMarkAsViewedProfile(matriid, recPos)

                                OnAppDestroy.AViewedMatriids.remove(matriid)
                                try {
                                    // The yet-to-view count drops once per distinct id, is never
                                    // pushed below zero, and is left unchanged when the list
                                    // already shows viewed matches.
                                    if (!ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType) && !viewedIdsList.contains(matriid)) {
                                        viewedIdsList.add(matriid)
                                        if (mViewModel.yetToViewMatchesCount > 0) {
                                            mViewModel.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount-1
                                            setHeaderText()
                                            mMatchesAdapter.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount
                                            mMatchesAdapter.viewedMatchesCount = mViewModel.viewedMatchesCount
                                        }
                                    }
                                } catch (ignored: Exception){}
                            } else {
                                OnAppDestroy.AViewedMatriids.remove(matriid)
                            }
                        }
                    }
                    // The field is cleared only after a successful pass; if an exception is
                    // thrown, it keeps pointing at this runnable.
                    showEiUndoRunnable = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Both undo kinds share one handler and one runnable field, so scheduling a new one
            // replaces any earlier pending undo of either kind.
            showEiUndoHandler.postDelayed(showEiUndoRunnable!!, UNDO_TIME_OUT)
        }
    }
}
