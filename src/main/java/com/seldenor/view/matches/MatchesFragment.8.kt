package com.seldenor.view.matches

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.seldenor.common.Constants
import com.seldenor.databinding.MatchesFragmentBinding
import java.util.Observer

class MatchesFragment : Fragment(), Observer, LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private lateinit var mBinding: MatchesFragmentBinding

    private var isLocPermissionCalled = false
    private var mDiscoverBottomSheetState = false
    private var mDiscoverMatchesCount = 0

    private fun finishActivity(view: View?) {
        activity?.finish()
    }

    /**
     * Forwards to the parent only when it is a MatchesTabFragment, with position 0.
     */
    private fun onTryAgainClicked(view: View?) {
        if (parentFragment is MatchesTabFragment) {
            (parentFragment as MatchesTabFragment).onItemClick(mBinding.tryAgainView.lvBtnTryAgain, 0)
        }
    }

    private fun onEditProfileClicked(view: View?) {
        openEditPPScreen()
    }

    /**
     * On API 23+ the first call only runs checkLocationSettings when Constants.checkPermissions
     * reports 1; once isLocPermissionCalled is set, later calls go straight to searchByCity. Below
     * API 23 the settings check always runs.
     */
    private fun makeLocationQuery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isLocPermissionCalled) {
                if (Constants.checkPermissions(activity, "LOCATION") == 1) {
                    checkLocationSettings()
                }
            } else {
                searchByCity()
            }
        } else {
            checkLocationSettings()
        }
    }

    /**
     * With the sheet closed, the title ends visible only when mDiscoverMatchesCount is non-zero,
     * so the earlier VISIBLE is overridden for zero. With it open, the title is shown only for a
     * zero count and is otherwise left as it was.
     */
    private fun onDiscoverBottomSheetChanged(discoverState: Boolean) {
        mDiscoverBottomSheetState = discoverState
        if (!mDiscoverBottomSheetState) {
            mBinding.tvMatchesTitle1.visibility = View.VISIBLE
            mBinding.discoverMatchesLoader.visibility = View.GONE
            mBinding.pbLoader.visibility = View.VISIBLE
            if (mDiscoverMatchesCount == 0) {
                mBinding.tvMatchesTitle1.visibility = View.GONE
            } else {
                mBinding.tvMatchesTitle1.visibility = View.VISIBLE
            }
        } else {
            if (mDiscoverMatchesCount == 0) {
                mBinding.tvMatchesTitle1.visibility = View.VISIBLE
            }
        }
    }
}
