package com.seldenor.view.matches

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Observer

class MatchesFragment : Fragment(), Observer, LifecycleObserver, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {
    private lateinit var mViewModel: MatchesViewModel
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var toastRoot: LinearLayout
    private val ReqSentPos = ArrayList<Int>()
    private val PhotoRequestMatriIds = LinkedHashMap<String, Int>()
    private var ReqUndohandler = Handler()
    private var ReqUndoRunnable: Runnable? = null
    private var bottomSheetLastState = 0

    private fun setUndoActions(mBinding: MatchesFragmentBinding) {
        with(mBinding.acceptUndoView) {
            myReqUndo.setOnClickListener {
                // Undo does nothing when offline or when no photo requests are pending.
                if (Config.getInstance().isNetworkAvailable && PhotoRequestMatriIds.size > 0) {
                    if (ReqUndoRunnable != null)
                        // Cancelling the pending runnable stops the delayed send from running
                        // after the user has undone the requests.
                        ReqUndohandler.removeCallbacks(ReqUndoRunnable!!)
                     if (ReqSentPos.size > 0) {
                         // ReqSentPos holds indices into mViewModel.mMatchesList, so each listed
                         // row gets its sent flag cleared.
                         for (i in ReqSentPos) {
                             mViewModel.mMatchesList[i].profile.PHOTOREQUESTSENT = 0
                             // The undo tag holds "~"-separated values; the second one is the matri id
                             (this@MatchesFragment.mBinding.acceptUndoView.myReqUndo.tag as String).split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].let {
                                 PhotoRequestMatriIds.remove(it)
                             }
                         }
                     }
                    // The undo bar is hidden only after the rows are reset; the adapter then
                    // redraws them without the sent state.
                    toastRoot.visibility = View.GONE
                    mMatchesAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setUndoMargin() {
        val lp = mBinding.acceptUndoView.eiAcceptUndo.layoutParams as ConstraintLayout.LayoutParams
        // A collapsed bottom sheet takes more space at the bottom, so the undo view gets the
        // larger margin to stay above it.
        if (bottomSheetLastState == BottomSheetBehavior.STATE_COLLAPSED)
            lp.bottomMargin=resources.getDimension(R.dimen._180sdp).toInt()
        else
            lp.bottomMargin=resources.getDimension(R.dimen._100sdp).toInt()
        // Assigning the params back is what makes the view lay out again with the new margin.
        mBinding.acceptUndoView.eiAcceptUndo.layoutParams = lp
    }


}
