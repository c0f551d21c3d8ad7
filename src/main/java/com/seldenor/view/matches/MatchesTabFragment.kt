/*
 * Shows a horizontal strip of match category tabs above a bottom sheet, and the sheet holds one
 * child MatchesFragment for the selected tab. onCreateView reads the start tab and the push flag
 * from the arguments, inflates the binding and attaches the sheet behavior. onActivityCreated then
 * builds the tab list, shows the start tab, sizes the sheet once the header is measured and wires
 * up the two header chips. A tab tap goes through onItemClick to changeFragment, which swaps the
 * child fragment and scrolls the strip. The chips reload the shown tab through
 * callMatchesApiFromHeader. The header text, the chip counts and the sheet's peek height and state
 * are set from outside through the public setters, which all read the shared selectedIndex and
 * apiRequestType.
 */
package com.seldenor.view.matches

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.BasicProfile
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesTabFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.MatchesTabDAO
import com.seldenor.viewmodel.matches.MatchesTabViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import retrofit2.Response
import java.util.LinkedHashSet

class MatchesTabFragment : Fragment(), MatchesTabAdapter.OnRecyclerViewClickListener, NetRequestListenerNew {

    private lateinit var mBinding: MatchesTabFragmentBinding
    private lateinit var mViewModel: MatchesTabViewModel
    private lateinit var mMatchesTabAdapter: MatchesTabAdapter
    /**
     * Tab descriptors in display order. A position in this list is the tab index used by adapter
     * clicks, by selectedIndex and by the AppState profile lists, and setupMatchesTab rebuilds the
     * list from scratch.
     */
    private var mMatchesTabList = ArrayList<MatchesTabDAO>()
    /**
     * Start tab taken from KEY_SELECTED_TAB, or 0 without arguments. onActivityCreated uses it
     * directly as a list index, so it has to fall within the eleven tabs.
     */
    private var index: Int = 0
    /**
     * Tab currently shown in the container. The value -1 means none yet, which makes the first
     * changeFragment call always commit.
     */
    private var selectedIndex = -1
    /**
     * Tab shown before the latest tap. scrollTabPosition uses it to tell the direction of travel,
     * and it stays -1 until the first tap.
     */
    private var mPrevSelectedIndex = -1
    private lateinit var mBottomSheetBehavior : BottomSheetBehavior<View>
    private var mBottomSheetCallback : AppBottomSheetCallback ?= null
    /**
     * Peek height that setBottomSheetAlwaysExpand(false) restores. It starts as the layout's value
     * and is replaced once the header has been measured.
     */
    private var defPeekHeight:Int = 0
    /**
     * Copied into every child fragment's bundle. onItemClick removes it from the arguments of the
     * tab being left.
     */
    private var fromPushNotification= false

    companion object {
        val KEY_SELECTED_TAB = "SelectedTab"
        val KEY_FROM_PUSH_NOTIFICATION = "FromPushNotification"
    }
    /**
     * Returns at once if the tab is already shown. Otherwise it hides the count line and both
     * chips until setHeaderText reveals them again, and resets the chips to "yet to view" styling
     * so they match the fresh child.
     */
    private fun changeFragment(tabPosition: Int) {
        if (selectedIndex != tabPosition) {

            mBinding.lvTxtMatchesCount.visibility = View.INVISIBLE
            mBinding.lvTxtYetToView.visibility = View.INVISIBLE
            mBinding.lvTxtViewed.visibility = View.INVISIBLE

            mBinding.lvTxtYetToView.setBackgroundResource(R.drawable.lv_matches_chip_selected)
            mBinding.lvTxtViewed.setBackgroundResource(R.drawable.lv_matches_chip_unselected)
            mBinding.lvTxtYetToView.setTypeface(mBinding.lvTxtYetToView.typeface, Typeface.BOLD)
            mBinding.lvTxtViewed.setTypeface(mBinding.lvTxtViewed.typeface, Typeface.NORMAL)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(mBinding.flMatchesContainer.id, mMatchesTabList[tabPosition].fragment, null)
            transaction.commit()
            selectedIndex = tabPosition
            // Posted to the strip's message queue, so the scroll runs after the current work, such
            // as the adapter refresh in onItemClick.
            mBinding.lvRVMatchTabs.post { scrollTabPosition() }
        }

    }

    /**
     * Scrolls one step past the selected tab in the direction of travel, so the next tab is
     * visible. For example, going from 2 to 3 scrolls to 4, and going from 5 to 4 scrolls to 3.
     * The first and last tabs scroll to themselves. On start, mPrevSelectedIndex is -1, so a
     * middle start tab scrolls rightward.
     */
    private fun scrollTabPosition() {
        try {
            if (selectedIndex > -1) {
                if (selectedIndex == 0 || selectedIndex == mMatchesTabList.size - 1) {
                    mBinding.lvRVMatchTabs.smoothScrollToPosition(selectedIndex)
                } else {
                    if (selectedIndex > mPrevSelectedIndex)
                        mBinding.lvRVMatchTabs.smoothScrollToPosition(selectedIndex + 1)
                    else
                        mBinding.lvRVMatchTabs.smoothScrollToPosition(selectedIndex - 1)
                }
            }
        } catch (e: Exception) {
            // If the offset scroll throws, it falls back to scrolling straight to the selected
            // tab.
            mBinding.lvRVMatchTabs.smoothScrollToPosition(selectedIndex)
        }
    }

    /**
     * Builds the count line from apiRequestType. Both MLFM types give "N Members looking for you".
     * Other types pick a label that is singular unless the count is above 1, so 1 with
     * NODE_NEW_MATCHES gives "1 New Match based on your preferences" and 12 gives "12 New Matches
     * …". Horoscope has only its unviewed type listed, and unlisted types fall back to "Matches".
     * A count of 0 or less clears the text.
     */
    private fun setTotalCountText(totalCount:Int) {

        if (apiRequestType == RequestTypeNew.NODE_MLFM_MATCHES || apiRequestType == RequestTypeNew.NODE_VIEWED_MLFM_MATCHES) {
            if (totalCount > 0) {
                mBinding.lvTxtMatchesCount.text = "${AppState.getInstance().formatMatchCount(totalCount)} Members looking for you"
            } else {
                mBinding.lvTxtMatchesCount.text = ""
            }
            return
        }

        else {

            val matchesText = if (apiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES ||
                    apiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES) {
                if (totalCount > 1) "Premium Matches" else "Premium Match"
            } else if (apiRequestType == RequestTypeNew.NODE_NEW_MATCHES ||
                    apiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES) {
                if (totalCount > 1) "New Matches" else "New Match"
            } else if (apiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES ||
                    apiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES) {
                if (totalCount > 1) "Mutual Matches" else "Mutual Match"
            } else if (apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                if (totalCount > 1) "Horoscope Matches" else "Horoscope Match"
            } else if (apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES ||
                    apiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES) {
                if (totalCount > 1) "Nearby Matches" else "Nearby Match"
            } else {
                if (totalCount > 1) "Matches" else "Match"
            }
            if (totalCount > 0) {
                val matchesTxt = "${AppState.getInstance().formatMatchCount(totalCount)} $matchesText based on your preferences"
                mBinding.lvTxtMatchesCount.text = matchesTxt
            } else {
                mBinding.lvTxtMatchesCount.text = ""
            }

        }
    }

    private fun setupBottomSheet() {
        // BottomSheetBehavior.from throws unless llMatchesContainer is a CoordinatorLayout child
        // with a bottom sheet behavior. State changes go to mBottomSheetCallback when one is set,
        // and slide offsets are only logged.
        mBottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.llMatchesContainer)
        mBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                mBottomSheetCallback?.onStateChanged(view, newState)
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.d("test","test")
            }
        })
        defPeekHeight = mBottomSheetBehavior.peekHeight
    }

    /**
     * Lets a host react to sheet state changes after registering through
     * setAppBottomSheetCallback.
     */
    interface AppBottomSheetCallback {
        fun onStateChanged(view: View, newState: Int)
    }

    private fun setupMatchesTab() {

        // Clears the list and resets selection to -1, so the changeFragment call that follows
        // always commits even if this runs again. Only the first tab is flagged selected here.
        // Each entry carries an unviewed and a viewed request type, and tabs given the same type
        // twice have no separate viewed list.
        mMatchesTabList.clear()
        selectedIndex = -1
        /*All Matches*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_all_matches), R.drawable.lv_all_matches, true, RequestTypeNew.NODE_ALL_MATCHES, RequestTypeNew.NODE_VIEWED_ALL_MATCHES))
        /*New Matches*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_new_matches), R.drawable.lv_new_matches, false, RequestTypeNew.NODE_NEW_MATCHES, RequestTypeNew.NODE_VIEWED_NEW_MATCHES))
        /*Premium Matches*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_prem_matches), R.drawable.lv_prem_matches, false, RequestTypeNew.NODE_PREMIUM_MATCHES, RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES))
        /*Mutual Matches*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_mutual_matches), R.drawable.lv_mutual_matches, false, RequestTypeNew.NODE_MUTUAL_MATCHES, RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES))
        /*Viewed Me*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_viewed_you_matches), R.drawable.lv_viewed_me_matches, false, RequestTypeNew.NODE_VIEWED_ME_MATCHES, RequestTypeNew.NODE_VIEWED_ME_MATCHES))
        /*Shortlisted Me*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_shortlisted_you_matches), R.drawable.lv_shortlisted_me_matches, false, RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES, RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES))
        /*MLFMMatches*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_mlfm_matches), R.drawable.lv_mlfm_matches, false, RequestTypeNew.NODE_MLFM_MATCHES, RequestTypeNew.NODE_VIEWED_MLFM_MATCHES))
        /*Horo Matches*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_horo_matches), R.drawable.lv_horo_matches, false, RequestTypeNew.NODE_HORO_MATCHES, RequestTypeNew.NODE_HORO_MATCHES))
        /*Viewed By You*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_viewed_by_you_matches), R.drawable.lv_all_matches, false, RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES, RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES))
        /*Shortlist By You*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_shortlist_by_you_matches), R.drawable.lv_shortlisted_me_matches, false, 1526, 1526))
        /*Nearby Matches*/
        mMatchesTabList.add(MatchesTabDAO(getString(R.string.lv_nearby_matches), R.drawable.lv_near_matches, false, RequestTypeNew.NODE_NEARBY_MATCHES, RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES))

        // Creates every tab's MatchesFragment up front with both request types and the push flag.
        // The instance stays on its descriptor and is reused each time that tab is shown again.
        for (dao in mMatchesTabList) {
            val bundle = Bundle()
            bundle.putInt("ApiRequestType", dao.apiReqType)
            bundle.putInt("ViewedApiRequestType", dao.viewedApiReqType)
            bundle.putBoolean(MatchesFragment.KEY_FROM_PUSH_NOTIFICATION, fromPushNotification)
            val matchesFragment = MatchesFragment.getInstance(requireActivity())
            matchesFragment.arguments = bundle
            dao.fragment = matchesFragment
        }

        // The adapter reads the same list, so any change to isSelected needs notifyDataSetChanged.
        mMatchesTabAdapter = MatchesTabAdapter(activity, mMatchesTabList)
        mMatchesTabAdapter.setOnRecyclerViewClickListener(this)
        mBinding.lvRVMatchTabs.adapter = mMatchesTabAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupMatchesTab()
        // Shows the start tab. When that tab is not tab 0, the selected flag moves from tab 0,
        // where setupMatchesTab put it, to the start tab.
        changeFragment(index)
        if (index != 0) {
            mMatchesTabList[0].isSelected = false
            mMatchesTabList[index].isSelected = true
            mMatchesTabAdapter.notifyDataSetChanged()
        }
        // Waits for layout so the measured heights are real, and skips the work if the fragment
        // has detached by then. The container gets root height minus strip height. Peek height is
        // root minus (header minus 10sdp), so root 2000, header 400 and 10sdp 30 give a peek of
        // 1630, which then becomes defPeekHeight.
        mBinding.cnslHeaderContainer.post {
            if(isAdded && activity != null) {
                val headerHeight = mBinding.cnslHeaderContainer.measuredHeight
                mBinding.llMatchesContainer.layoutParams.height = mBinding.root.measuredHeight - mBinding.lvRVMatchTabs.measuredHeight
                mBottomSheetBehavior.setPeekHeight(mBinding.root.measuredHeight - (headerHeight - resources.getDimension(R.dimen._10sdp).toInt()))
                defPeekHeight = mBottomSheetBehavior.peekHeight
            }
        }
        // Both chips reload the shown tab's fragment, unviewed here and viewed below, then swap
        // the chip styling. selectedIndex is valid because changeFragment has already run.
        mBinding.lvTxtYetToView.setOnClickListener {
            mMatchesTabList[selectedIndex].fragment.callMatchesApiFromHeader(false)
            mBinding.lvTxtYetToView.setBackgroundResource(R.drawable.lv_matches_chip_selected)
            mBinding.lvTxtViewed.setBackgroundResource(R.drawable.lv_matches_chip_unselected)
            mBinding.lvTxtYetToView.setTypeface(mBinding.lvTxtYetToView.typeface, Typeface.BOLD)
            mBinding.lvTxtViewed.setTypeface(mBinding.lvTxtViewed.typeface, Typeface.NORMAL)
        }
        mBinding.lvTxtViewed.setOnClickListener {
            mMatchesTabList[selectedIndex].fragment.callMatchesApiFromHeader(true)
            mBinding.lvTxtYetToView.setBackgroundResource(R.drawable.lv_matches_chip_unselected)
            mBinding.lvTxtViewed.setBackgroundResource(R.drawable.lv_matches_chip_selected)
            mBinding.lvTxtYetToView.setTypeface(mBinding.lvTxtYetToView.typeface, Typeface.NORMAL)
            mBinding.lvTxtViewed.setTypeface(mBinding.lvTxtViewed.typeface, Typeface.BOLD)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are read here so that index is set before onActivityCreated uses it.
        // setupBottomSheet needs the inflated binding, and setters touching mBottomSheetBehavior
        // need this method to have run.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.matches_tab_fragment, container, false)
        if (arguments != null) {
            index = requireArguments().getInt(KEY_SELECTED_TAB)
            fromPushNotification = requireArguments().getBoolean(KEY_FROM_PUSH_NOTIFICATION, false)
        }
        mViewModel = MatchesTabViewModel()
        mBinding.viewModel = mViewModel
        mBinding.lvRVMatchTabs.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        setupBottomSheet()
        return mBinding.root
    }

    /**
     * Moves the selected flag to the tapped tab and removes the push key from the tab being left.
     * It records the previous index for scroll direction, then calls changeFragment, which does
     * nothing when the same tab is tapped again.
     */
    override fun onItemClick(clickView: View, position: Int) {
        for (dao in mMatchesTabList)
            dao.isSelected = false
        mMatchesTabList[position].isSelected = true
        mMatchesTabAdapter.notifyDataSetChanged()
        // selectedIndex is still -1 before any tab has been shown, so the guard skips that case.
        if(selectedIndex >= 0 && mMatchesTabList.size > selectedIndex)
            mMatchesTabList[selectedIndex].fragment.arguments?.remove(MatchesFragment.KEY_FROM_PUSH_NOTIFICATION)
        mPrevSelectedIndex = selectedIndex
        changeFragment(position)
    }

    /**
     * Both network callbacks only log the URL.
     */
    override fun onReceiveError(code: Int, Error: String, apiurl: String) {
        Log.d("errorreceived", apiurl)
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        Log.d("received", apiurl)
    }

    /**
     * Passes the permission result on to each MatchesFragment attached to childFragmentManager.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val frags: List<Fragment> = childFragmentManager.fragments
        for (i in frags) {
            if (i is MatchesFragment) {
                i.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Request type of the list now shown, pushed in from outside and 0 until set.
     * setTotalCountText and performViewedClick read it.
     */
    private var apiRequestType = 0

    fun setApiRequestType(requestType: Int) {
        apiRequestType = requestType
    }

    //MatchesTab Header Text
    fun setHeaderText(matchesCount: Int, newCount: Int, premiumCount: Int, viewedTabsVisib: Boolean) {
        // Reveals the count line. With viewedTabsVisib set, the yet-to-view chip shows for any
        // newCount of 0 or more, while the viewed chip shows and is enabled only for premiumCount
        // above 0. Otherwise both chips are hidden. Yet-to-view uses GONE and gives up its space,
        // while viewed uses INVISIBLE and keeps it.
        mBinding.lvTxtMatchesCount.visibility = View.VISIBLE
        setTotalCountText(matchesCount)
        if(viewedTabsVisib) {
            if (newCount > -1) {
                mBinding.lvTxtYetToView.visibility = View.VISIBLE
                mBinding.lvTxtYetToView.text = getString(R.string.yet_to_view_matches_count, AppState.getInstance().formatMatchCount(newCount))
            } else {
                mBinding.lvTxtYetToView.visibility = View.GONE
                mBinding.lvTxtYetToView.text = ""
            }
            if (premiumCount > 0) {
                mBinding.lvTxtViewed.visibility = View.VISIBLE
                mBinding.lvTxtViewed.isEnabled = true
                mBinding.lvTxtViewed.text = getString(R.string.viewed_matches_count, AppState.getInstance().formatMatchCount(premiumCount))
            } else {
                mBinding.lvTxtViewed.visibility = View.INVISIBLE
                mBinding.lvTxtViewed.isEnabled = false
                mBinding.lvTxtViewed.text = ""
            }
        } else {
            mBinding.lvTxtYetToView.visibility = View.GONE
            mBinding.lvTxtYetToView.text = ""
            mBinding.lvTxtViewed.visibility = View.INVISIBLE
            mBinding.lvTxtViewed.isEnabled = false
            mBinding.lvTxtViewed.text = ""
        }
    }

    //To update HomePage Tab Selected Values
    fun setHomeScreenTabSelectedValues(matchesList: ArrayList<BasicProfile>, matchesCount: Int, preferencesId: Int) {
        // Saves the current tab index in HomeScreen.tab_selected. The list and total count go into
        // AppState under selectedIndex, with a new empty LinkedHashSet each time.
        HomeScreen.tab_selected = selectedIndex
        AppState.getInstance().setProfileArrayList(selectedIndex, matchesList, LinkedHashSet(), preferencesId)
        AppState.getInstance().setProfileListTotalCount(selectedIndex, matchesCount)
    }
    
    /**
     * The cast throws unless the host activity is HomeScreen. The demo points at the viewed chip.
     */
    fun showDemoView(){
        //Showing demo view for viewed tab
        val homeScreen = activity as HomeScreen
        homeScreen.showDemo(false, 1, mBinding.lvTxtViewed, getString(R.string.viewed_matches_demo_desc), resources.getString(R.string.secondary_txt))
    }

    fun performViewedClick(){
        // Clicks the viewed chip when a non-viewed request type is set, and clicks yet-to-view
        // when the type is 0 or already a viewed type. Either click runs the chip listener, which
        // reloads the shown tab.
        if (apiRequestType > 0 && !ConstantsNew.isViewedMatchesApi(apiRequestType)) mBinding.lvTxtViewed.performClick() else mBinding.lvTxtYetToView.performClick()
    }

    fun setAppBottomSheetCallback(callback: AppBottomSheetCallback){
        this.mBottomSheetCallback = callback
    }

    fun setBottomSheetState(state:Int){
        // Passes a BottomSheetBehavior state constant straight through. mBottomSheetBehavior is
        // lateinit, so onCreateView must have run first.
        mBottomSheetBehavior.setState(state)
    }

    fun setBottomSheetAlwaysExpand(isExpand:Boolean){
        // With true, the peek height becomes the container's full height set in onActivityCreated,
        // so the collapsed sheet fills that space. With false, defPeekHeight is restored.
        if(isExpand) {
            mBottomSheetBehavior.setPeekHeight(mBinding.llMatchesContainer.layoutParams.height)
        }else
            mBottomSheetBehavior.setPeekHeight(defPeekHeight)
    }

    /**
     * Changes visibility only, so texts and the enabled state stay as setHeaderText left them.
     * Here the viewed chip uses GONE, whereas setHeaderText uses INVISIBLE.
     */
    fun showHideViewedTabs(show: Boolean, viewedCount: Int) {
        if(show){
            mBinding.lvTxtYetToView.visibility = View.VISIBLE
            if(viewedCount > 0) {
                mBinding.lvTxtViewed.visibility = View.VISIBLE
            }else {
                mBinding.lvTxtViewed.visibility = View.GONE
            }
        }else {
            mBinding.lvTxtYetToView.visibility = View.GONE
            mBinding.lvTxtViewed.visibility = View.GONE
        }
    }
}
