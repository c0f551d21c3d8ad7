/*
 * Supplies the pages of a state-saving view pager over a profile list kept in AppState:
 * unified_matriId_list when pageType is 1270, and Basiclist otherwise. getCount reads the active
 * list's size on every call and calls notifyDataSetChanged when it differs from the cached
 * check_count. getItem copies the chosen entry's id, photo, name and blocked status into a Bundle
 * and passes it to createFragmentForPagerFOrFirstTime. That method uses the single-page-load
 * preference and firstcall to choose between a full fragment and a next_fragment kept on the host
 * activity. positionFlag, set through setAddResult, decides whether existing pages stay in place
 * or are rebuilt after a data change.
 */
package com.seldenor.view.viewProfile

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.RequestTypeNew
import com.seldenor.home.LoadingFragment
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.search.WrapContentViewPager
import app.prefs.PreferenceHelper

class ViewProfilePagerAdapter(private val mActivity: Activity, fm: FragmentManager, val pageType: Int,
                              val listener: CommunicateAdapter) : FragmentStatePagerAdapter(fm) {

    /**
     * Last list size seen by getCount. It starts from Basiclist even on 1270 pages, so the first
     * getCount there notifies if the two sizes differ.
     */
    private var check_count = 0

    /**
     * The value 1 makes getItemPosition keep existing pages; any other value, including the
     * default 0, makes the pager re-create them.
     */
    private var positionFlag = 0
    private val singleviewprofile: Int
    /**
     * Nothing in this class clears this flag; once it is false, createFragmentForPagerFOrFirstTime
     * always builds full fragments.
     */
    var firstcall = true
    init {
        check_count = AppState.getInstance().Basiclist.size
        // Read once per adapter, with a default of 0; the value 0 means every page gets a full
        // fragment.
        singleviewprofile = PreferenceHelper("RememberPassword").getValueOrDefault("viewProfileSinglePageLoad", 0) as Int

    }

    /**
     * Missing lists are replaced by empty ones here. Any exception inside the try makes the count
     * 0.
     */
    override fun getCount(): Int {
        return try {


            if (pageType == 1270) {
                if (AppState.getInstance().unified_matriId_list == null) {
                    AppState.getInstance().unified_matriId_list = ArrayList()
                }
                if (AppState.getInstance().unified_matriId_list.size != 0) {
                    // A change in either direction resyncs the count, e.g. cached 5 and a list of
                    // 7 sets check_count to 7, notifies, and returns 7.
                    if (check_count < AppState.getInstance().unified_matriId_list.size || check_count > AppState.getInstance().unified_matriId_list.size) {
                        check_count = AppState.getInstance().unified_matriId_list.size
                        notifyDataSetChanged()
                    }
                } else if (AppState.getInstance().unified_matriId_list.size == 0 && check_count > AppState.getInstance().unified_matriId_list.size) {
                    check_count = AppState.getInstance().unified_matriId_list.size
                    notifyDataSetChanged()
                }
                AppState.getInstance().unified_matriId_list.size
            } else {
                if (AppState.getInstance().Basiclist == null) {
                    AppState.getInstance().Basiclist = ArrayList()
                }
                if (AppState.getInstance().Basiclist.size != 0) {
                    // Same size tracking as the 1270 branch, applied to Basiclist.
                    if (check_count < AppState.getInstance().Basiclist.size || check_count > AppState.getInstance().Basiclist.size) {
                        check_count = AppState.getInstance().Basiclist.size
                        notifyDataSetChanged()
                    }
                } else if (AppState.getInstance().Basiclist.size == 0 && check_count > AppState.getInstance().Basiclist.size) {
                    check_count = AppState.getInstance().Basiclist.size
                    notifyDataSetChanged()
                }
                AppState.getInstance().Basiclist.size
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    /**
     * Only the value 1 has an effect in getItemPosition; every other value leads to POSITION_NONE.
     */
    fun setAddResult(position: Int) {
        positionFlag = position

    }
    /**
     * position must be a valid index into the active list, because getItem has no try around the
     * lookups.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment

        if (pageType == 1270) {
            val args = Bundle()
            var pos_matriId: String? = null

            // In this branch each field is read through the entry's PROFILE, so a null PROFILE
            // stores null strings.
            args.putString(
                "MatriId", AppState.getInstance()
                    .unified_matriId_list[position].PROFILE?.MATRIID
            )
            args.putString(
                "Member_Photo", AppState.getInstance()
                    .unified_matriId_list[position].PROFILE?.THUMBNAME
            )
            args.putString(
                "Member_Name",
                AppState.getInstance().unified_matriId_list[position].PROFILE?.NAME
            )
            args.putString(
                "Status", AppState.getInstance()
                    .unified_matriId_list[position].PROFILE?.BLOCKED
            )
            args.putInt("position", position)

            // 1270 pages always get page_type, whereas Basiclist pages get it only for the types
            // listed below.
            args.putInt("page_type", pageType)
            args.putString("viewprofile_prev_next", "viewprofile_prev_next")
            args.putString("PREV_NEXT", "PREV_NEXT")

            // Only the page at the listener's current pager position gets viewprof, set to that
            // entry's MatriId.
            if (listener != null && position == listener.pagerposition()) {
                pos_matriId = AppState.getInstance().unified_matriId_list[listener.pagerposition()].PROFILE?.MATRIID
                args.putString("viewprof", pos_matriId ?: null)
            }
            fragment = createFragmentForPagerFOrFirstTime(args, position)

        } else {
            val args = Bundle()
            var MatriId: String? = null
            args.putString("MatriId", AppState.getInstance().Basiclist[position].MATRIID)
            args.putString("Member_Photo", AppState.getInstance().Basiclist[position].THUMBNAME)
            args.putString("Member_Name", AppState.getInstance().Basiclist[position].NAME)
            args.putString("Status", AppState.getInstance().Basiclist[position].BLOCKED)
            args.putInt("position", position)
            // Page types not in this list leave page_type out of the arguments.
            if (pageType == RequestTypeNew.WHO_VIEWED_MYPROFILE ||
                    pageType == RequestTypeNew.DASHBOARD_WHO_VIEWED_MY_PROFILE ||
                    pageType == RequestTypeNew.SHORTLISTED_PROFILE_LIST ||
                    pageType == RequestTypeNew.WHO_SHORTLIST_MYPROFILE ||
                    pageType == 1024 ||
                    pageType == 1386 ||
                    pageType == RequestTypeNew.SEARCH_IN_CITY ||
                    pageType == RequestTypeNew.NODE_PREMIUM_MATCHES ||
                    pageType == 1389 ||
                    pageType == RequestTypeNew.DASHBOARD_ONLINE_MATCHES ||
                    pageType == 1388 ||
                    pageType == RequestTypeNew.SEARCH_MATCHING_PROFILES ||
                    pageType == RequestTypeNew.NODE_EXTENDED_MATCHES ||
                    pageType == RequestTypeNew.NODE_MUTUAL_MATCHES ||
                    pageType == RequestTypeNew.SEARCH_PROFILES ||
                    pageType == RequestTypeNew.NODE_ALL_MATCHES
            ) {
                args.putInt("page_type", pageType)
            }
            args.putString("viewprofile_prev_next", "viewprofile_prev_next")
            args.putString("PREV_NEXT", "PREV_NEXT")

            if (listener != null && position == listener.pagerposition()) {
                MatriId = AppState.getInstance().Basiclist[listener.pagerposition()].MATRIID
                args.putString("viewprof", MatriId)
            }
            fragment = createFragmentForPagerFOrFirstTime(args, position)

        }
        return fragment
    }

    /**
     * With single-page loading off, or after firstcall is cleared, a full fragment is always
     * built. Before that, the pager or dialog activity's next_fragment is reused once if it is
     * prepared and is not a LoadingFragment, otherwise a new one is made and saved there; any other
     * activity gets a full fragment.
     */
    private fun createFragmentForPagerFOrFirstTime(args: Bundle, position: Int): Fragment {
        // The pager activity and any other activity both get ViewProfileNewFragment; only the
        // dialog activity uses its own newInstance.
        return if (singleviewprofile == 0) {
            if (mActivity is ViewProfileDialogActivity) {
                ViewProfileDialogActivity.newInstance(args)
            } else if (mActivity is ViewProfilePagerActivity) {

                ViewProfileNewFragment.newInstance(args)
            } else {
                ViewProfileNewFragment.newInstance(args)
            }
        } else if (!(firstcall)) {
            if (mActivity is ViewProfileDialogActivity) {
                ViewProfileDialogActivity.newInstance(args)
            } else if (mActivity is ViewProfilePagerActivity) {
                ViewProfileNewFragment.newInstance(args)
            } else {
                ViewProfileNewFragment.newInstance(args)
            }
        } else if (mActivity is ViewProfilePagerActivity) {
            // First call: reuse the activity's prepared fragment, or prepare a new one
            if (mActivity.temp_tab_flag && mActivity.next_fragment !is LoadingFragment) {
                // Clearing the flag hands the prepared fragment out only once, so the next call
                // builds a new DummyFragment.
                mActivity.temp_tab_flag = false
                return mActivity.next_fragment!!
            } else {
                // The new fragment replaces next_fragment, so the activity always holds the
                // fragment built most recently.
                mActivity.next_fragment = DummyFragment(position, args)
                return mActivity.next_fragment!!
            }
        } else if (mActivity is ViewProfileDialogActivity) {
            // The dialog activity reuses or prepares its fragment the same way.
            mActivity as ViewProfileDialogActivity
            if (mActivity.temp_tab_flag && mActivity.next_fragment !is LoadingFragment) {
                mActivity.temp_tab_flag = false
                return mActivity.next_fragment!!
            } else {
                mActivity.next_fragment = DummyFragment(position, args)
                return mActivity.next_fragment!!
            }
        } else {
            ViewProfileNewFragment.newInstance(args)
        }
    }

    /**
     * Only the page at the pager's current item gets a full ViewProfileNewFragment; any other
     * position gets a LoadingFragment. For example, with current item 2, position 3 gets a
     * LoadingFragment.
     */
    private fun DummyFragment(position: Int, args: Bundle): Fragment {
        val fragment: Fragment

        //FRAGMENT_POSITION FOR DETECTING CURRENT VIEWPROFILE FRAGMENTS IN A AN INSTANCE
        val positionBundle = Bundle()
        positionBundle.putInt("FRAGMENT_POSITION", 0)
        // The cast in the else branch depends on the caller reaching this method only for the
        // dialog or pager activity.
        val currentItemNumber = if (mActivity is ViewProfileDialogActivity) {
            mActivity.vpViewPager.currentItem
        } else {
            (mActivity as ViewProfilePagerActivity).findViewById<WrapContentViewPager>(R.id.vpViewpager)
                    ?.currentItem!!
        }

        if (position == currentItemNumber) {
            fragment = ViewProfileNewFragment.newInstance(args)
        } else {
            // This overwrites any MatriId that getItem put under viewprof for this page.
            args.putString("viewprof", "viewprof")
            args.putInt("FRAGMENT_POSITION", 0)
            fragment = LoadingFragment()
            fragment.setArguments(args)
        }
        return fragment
    }

    /**
     * Keeps the superclass bundle but replaces its "states" entry with null, so restored pages do
     * not get saved fragment states back under that key.
     */
    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?
        if (bundle != null) {
            bundle.putParcelableArray("states", null)
        }
        return bundle
    }

    /**
     * POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged, so
     * getItem rebuilds the arguments from the current list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return if (positionFlag == 1) {
            PagerAdapter.POSITION_UNCHANGED
        } else {
            PagerAdapter.POSITION_NONE
        }
    }

    /**
     * The adapter calls only pagerposition, in getItem; removeExtraProfilesfromList is not called
     * here.
     */
    open interface CommunicateAdapter {
        fun removeExtraProfilesfromList()
        fun pagerposition(): Int
    }
}
