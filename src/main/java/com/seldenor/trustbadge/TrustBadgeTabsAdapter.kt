/*
 * Supplies one pager page for each BadgeOrder in mPagesList. It picks a fragment class by the
 * entry's BADGEID and hands that fragment the entry plus a set of flags and strings that are the
 * same for every page. The pager builds its tabs from getCount and getPageTitle, and calls getItem
 * whenever a page's fragment has to be created.
 */
package com.seldenor.trustbadge

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.seldenor.common.Constants
import com.seldenor.model.api.entity.BadgeOrder

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager

import java.util.ArrayList

class TrustBadgeTabsAdapter(
    fm: FragmentManager,
    val mPagesList: ArrayList<BadgeOrder>,
    val invoidFlag: Int,
    val livenessFlag: Int,
    val pdfFlag: Int,
    val gestureimg: String,
    val fromPage: String,
    val fromPrimePage: String,
    val fromWebAppEvent: Boolean,
    val webAppEventData: String,
    val prevDocId: String
) : FragmentStatePagerAdapter(fm) {

    /**
     * The integer ids are matched against BADGEID in getItem, and the KEY_ strings name the Bundle
     * entries that the badge fragments receive.
     */
    companion object {
        const val BADGE_ID = 1
        const val BADGE_PROFILE = 2
        const val BADGE_SALARY = 3
        const val BADGE_EDUCATION = 4
        const val BADGE_SOCIAL = 5
        const val BADGE_MOBILE = 6
        const val BADGE_NOT_VERIFIED = "0"
        const val BADGE_VERIFIED = "1"
        const val BADGE_VERIFIED_ERROR = "2"
        const val BADGE_SINGLE_PAGE_VERIFIED = "3"
        const val BADGE_WAITING_FOR_VERIFY = "4"
        const val BADGE_SINGLE_PAGE_WAITING_FOR_VERIFY = "5"
        const val BADGE_DOB_VERIFIED_ERROR = "6"
        const val KEY_BADGE_DATA = "BadgeData"
        const val KEY_PDF_FLAG = "PDFflag"
        const val KEY_GESTURE = "GESTUREIMG"
    }

    override fun getPageTitle(position: Int) = mPagesList[position].BADGENAME

    override fun getCount() = mPagesList.size

    /**
     * Builds a new fragment on each call. For example, an entry with BADGEID 3 yields a
     * SalaryBadgeFragment, and an id outside 1 to 6 falls back to IdBadgeFragment instead of
     * failing.
     */
    override fun getItem(position: Int): Fragment {
        Log.d("jdanlkdnfa", "" + mPagesList[position].BADGEID)
        val fragment = when (mPagesList[position].BADGEID) {
            BADGE_ID -> IdBadgeFragment()
            BADGE_PROFILE -> ProfileBadgeFragment()
            BADGE_SALARY -> SalaryBadgeFragment()
            BADGE_EDUCATION -> EducationBadgeFragment()
            BADGE_MOBILE -> MobileBadgeFragment()
            BADGE_SOCIAL -> SocialBadgeFragment()
            else -> IdBadgeFragment()
        }

        // Every page gets the same shared values, and only the parcelled BadgeOrder differs
        // between positions. The arguments are attached before the fragment is returned, so it can
        // read them when it is created.
        val args = Bundle()
        args.putParcelable(KEY_BADGE_DATA, mPagesList[position])
        args.putInt("INVOIDFLAG", invoidFlag)
        args.putInt("LIVENESSFLAG", livenessFlag)
        args.putInt(KEY_PDF_FLAG, pdfFlag)
        args.putString(KEY_GESTURE, gestureimg)
        args.putString(Constants.KEY_TRUST_BADGE_PRIME_INTERMEDIATE, fromPrimePage)
        args.putString(Constants.KEY_TRUST_BADGE_PAGE_FROM, fromPage)
        args.putBoolean(Constants.KEY_FROM_WEBAPPS_EVENT, fromWebAppEvent)
        args.putString(Constants.KEY_ID_WEBAPPS_EVENT_DATA, webAppEventData)
        args.putString(Constants.KEY_IN_DOC_ID, prevDocId)
        fragment.arguments = args
        return fragment
    }
}
