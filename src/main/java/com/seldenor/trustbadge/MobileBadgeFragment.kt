/*
 * Fills the mobile badge tab from a BadgeOrder passed as the "BadgeData" argument. When
 * VERIFIEDSTATUS is "1", it shows the verified content. If there are next-set promotions, it also
 * lists them through a NextSetBadgeAdapter. The fragment registers itself as that adapter's click
 * listener, so a tap goes from the adapter to this fragment and then to
 * TrustBadgeTabsActivity.moveTab with the tapped promotion's BADGEID.
 */
package com.seldenor.trustbadge

import Util.LinearlayoutManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentMobileBadgeBinding
import com.seldenor.model.api.entity.BadgeOrder

class MobileBadgeFragment: Fragment(), NextSetBadgeAdapter.OnNextSetItemClickListener {
    private lateinit var mBinding: FragmentMobileBadgeBinding
    lateinit var badgeData: BadgeOrder
    lateinit var mNextSetAdapter : NextSetBadgeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_badge, container, false)

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val arguments = arguments

        // The argument must be set before the fragment is shown; a missing bundle or parcel makes
        // the assertion throw here.
        badgeData = arguments?.getParcelable("BadgeData")!!

        //Verified View
        if (badgeData.VERIFIEDSTATUS == "1"){
            mBinding.verifiedView.root.visibility = View.VISIBLE
            mBinding.verifiedView.tvVerifiedContent.text = Constants.fromAppHtml(badgeData.CONTENT)
            // The next-badges block is hidden first and shown again only for a non-null, non-empty
            // promotion list; for any other VERIFIEDSTATUS neither block is changed here.
            mBinding.cnslNextBadges.root.visibility = View.GONE
            if (badgeData.NEXTSETPROMOTIONS != null && badgeData.NEXTSETPROMOTIONS!!.size > 0) {
                mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                mBinding.cnslNextBadges.tvNextTitle.text = Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                mNextSetAdapter.setOnNextSetItemClickListener(this)
                mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
            }
        }
    }

    /**
     * The position indexes the same NEXTSETPROMOTIONS list the adapter was built from, and the
     * cast assumes the host activity is a TrustBadgeTabsActivity.
     */
    override fun onNextSetClick(position: Int) {
        (activity as TrustBadgeTabsActivity).moveTab(badgeData.NEXTSETPROMOTIONS!![position].BADGEID)
    }
}
