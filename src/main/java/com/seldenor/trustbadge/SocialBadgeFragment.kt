/*
 * Shows one trust badge's page inside a tab. It reads a BadgeOrder from the fragment arguments and
 * shows either the promotion section or the verified section, with a list of next badges when
 * there are any. The SocialBadgeViewModel notifies this fragment through java.util.Observable, so
 * update runs on each notification. A tap on a next badge is passed to the host
 * TrustBadgeTabsActivity to switch tabs. onActivityCreated must run before update or
 * onNextSetClick, because both read badgeData.
 */
package com.seldenor.trustbadge

import Util.LinearlayoutManager

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver

import app.network.ApiClient

import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentSocialBadgeBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.entity.BadgeOrder
import com.seldenor.viewmodel.trustbadge.SocialBadgeViewModel

import java.util.Observable
import java.util.Observer

import app.model.IntermediatePageResponse

class SocialBadgeFragment : Fragment(), Observer, LifecycleObserver, NextSetBadgeAdapter.OnNextSetItemClickListener {

    lateinit var mBinding : FragmentSocialBadgeBinding
    lateinit var mViewModel : SocialBadgeViewModel
    /**
     * Set in onActivityCreated from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var badgeData:BadgeOrder
    /**
     * Assigned only when the badge is verified and has at least one next-set promotion.
     */
    lateinit var mNextSetAdapter: NextSetBadgeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_social_badge, container, false)
        mViewModel = SocialBadgeViewModel()
        mBinding.viewModel = mViewModel
        // Registers this fragment so that the view model's notifications reach update.
        mViewModel.addObserver(this)
        lifecycle.addObserver(mViewModel)
        
        return mBinding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the arguments hold no badge under KEY_BADGE_DATA, so the host must
        // always supply one.
        badgeData = arguments?.getParcelable(TrustBadgeTabsAdapter.KEY_BADGE_DATA)!!
        // All three sections start hidden, so a VERIFIEDSTATUS other than "0" or "1" leaves the
        // page blank.
        mBinding.cnslSocial.visibility = View.GONE
        mBinding.verifiedView.root.visibility = View.GONE
        mBinding.cnslNextBadges.root.visibility = View.GONE
        when(badgeData.VERIFIEDSTATUS){
            "0" -> {
                mBinding.cnslSocial.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
            }
            "1" -> {
                mBinding.verifiedView.root.visibility = View.VISIBLE
                mBinding.verifiedView.tvVerifiedContent.text = Constants.fromAppHtml(badgeData.CONTENT)
                // A null or empty NEXTSETPROMOTIONS keeps the next-badges list hidden and leaves
                // mNextSetAdapter unassigned.
                if(badgeData.NEXTSETPROMOTIONS != null && badgeData.NEXTSETPROMOTIONS?.size!! > 0) {
                    mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                    mBinding.cnslNextBadges.tvNextTitle.text = Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                    mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                    mNextSetAdapter.setOnNextSetItemClickListener(this)
                    mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                    mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                }
            }
        }
    }

    /**
     * Position indexes NEXTSETPROMOTIONS, the list the adapter was built from, so position 2 moves
     * to the third promotion's BADGEID. The cast throws if the host is any other activity.
     */
    override fun onNextSetClick(position: Int) {
        (activity as TrustBadgeTabsActivity).moveTab(badgeData.NEXTSETPROMOTIONS!!.get(position).BADGEID)
    }

    override fun update(o: Observable?, arg: Any?) {
        Log.d("badgeresponse","social")
        if (arg is CommonResult) {
            val result = arg
            val request = result.reqType
            val response = result.response
            val result_type = result.responseType
            // Only a response of type 1 for request 1414 is handled; any other notification is
            // ignored after logging.
            when (result_type) {
                1 ->
                    when (request) {
                        1414 -> {
                            val intermediate = ApiClient.getInstance().parseBody(response, IntermediatePageResponse::class.java)
                            // Both branches restart TrustBadgeTabsActivity on this badge's tab,
                            // marked as uploaded, and finish the current activity. Only a parsed
                            // response with RESPONSECODE 1 and ERRCODE 0 also sends the analytics
                            // event.
                            if (intermediate != null && intermediate.RESPONSECODE == 1 && intermediate.ERRCODE == 0) {
                                AnalyticsManager.sendEvent("TrustBadge", "social badge upload", "facebook-click")
                                var i = Intent(activity, TrustBadgeTabsActivity::class.java)
                                i.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM,Constants.TRUST_BADGE_UPLOADED)
                                i.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB,badgeData.BADGEID)
                                startActivity(i)
                                if (activity != null) {
                                    activity?.finish()
                                }
                            } else {
                                var i = Intent(activity, TrustBadgeTabsActivity::class.java)
                                i.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM,Constants.TRUST_BADGE_UPLOADED)
                                i.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB,badgeData.BADGEID)
                                startActivity(i)
                                if (activity != null) {
                                    activity?.finish()
                                }
                            }
                        }
                    }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
