/*
 * Shows a user's trust badges as pager pages under a tab strip, built from one badge response
 * delivered through the view model. onCreate binds the layout, registers this activity as an
 * observer of BadgeTabsViewModel and reads the launch extras. update then parses the response,
 * fills mPagesList, builds TrustBadgeTabsAdapter and picks the starting page. Pager swipes, tab
 * taps and moveTab all keep the top label, top image and bold tab title in step with the shown
 * page. fromPage switches between the full tabbed view and a single-page "Intermediate" flow.
 */
package com.seldenor.trustbadge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager.widget.ViewPager
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.ActivityTrustbadgeTabsBinding
import com.seldenor.databinding.TrustBadgeTabViewBinding
import com.seldenor.home.BaseActivityNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.entity.BadgeOrder
import com.seldenor.model.api.entity.TrustBadgeParserNew
import com.seldenor.viewmodel.trustbadge.BadgeTabsViewModel
import com.google.android.material.tabs.TabLayout
import app.network.ApiClient
import java.util.Observable
import java.util.Observer

/**
 * Acts as a java.util.Observer of its view model, so every screen change after the response
 * arrives flows through update.
 */
class TrustBadgeTabsActivity : BaseActivityNew(), Observer, LifecycleObserver {

    lateinit var mBinding : ActivityTrustbadgeTabsBinding
    lateinit var mViewModel: BadgeTabsViewModel
    /**
     * Set only by a successful GET_TRUST_BADGES_NEW response in update. setCustomTabView and the
     * non-Intermediate branch of moveTab read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBadgeParser :TrustBadgeParserNew
    lateinit var mPagerAdapter :TrustBadgeTabsAdapter
    /**
     * Pages the pager actually shows: every badge in BADGEORDER order, or only the badge with
     * BADGEID 1 in the "Intermediate" flow. It is cleared and refilled on each response.
     */
    var mPagesList :ArrayList<BadgeOrder> = ArrayList()
    /**
     * Launch source from the intent; "Intermediate" (any case) and Constants.TRUST_BADGE_UPLOADED
     * select the flows handled in update and moveTab.
     */
    var fromPage : String = ""
    var fromPrimePage : String = ""
    private var fromWebAppEvent : Boolean = false
    private var webAppEventData: String = ""
    private var prevDocId: String = ""


    /**
     * Gives the tab at each BADGEORDER index a custom view with the badge name in both the plain
     * and the selected title views, plus a status icon. It assumes tab i matches BADGEORDER[i],
     * which holds after setupWithViewPager in the tabbed flow; a missing tab is skipped by the
     * safe call.
     */
    private fun setCustomTabView(){
        var i = 0
        for (mPage in mBadgeParser.BADGEORDER){
            val tabItemView = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this), R.layout.trust_badge_tab_view,null,false) as TrustBadgeTabViewBinding
            tabItemView.tvTabTitle.text = mPage.BADGENAME
            tabItemView.tvTabTitleSelected.text = mPage.BADGENAME
            tabItemView.ivVerifiedStatus.visibility = View.GONE
            // Status "1" shows the verified icon, "4" the pending icon, and both "2" and "6" the
            // rejected icon. Any other value clears the image and leaves it hidden.
            when(mPage.VERIFIEDSTATUS){
                "1"-> {
                    tabItemView.ivVerifiedStatus.setImageResource(R.drawable.badge_verified_tab)
                    tabItemView.ivVerifiedStatus.visibility = View.VISIBLE
                }
                "4"-> {
                    tabItemView.ivVerifiedStatus.setImageResource(R.drawable.ic_pending_tab)
                    tabItemView.ivVerifiedStatus.visibility = View.VISIBLE
                }
                "2"->{
                    tabItemView.ivVerifiedStatus.setImageResource(R.drawable.ic_rejected_tab)
                    tabItemView.ivVerifiedStatus.visibility = View.VISIBLE
                }
                "6"->{
                    tabItemView.ivVerifiedStatus.setImageResource(R.drawable.ic_rejected_tab)
                    tabItemView.ivVerifiedStatus.visibility = View.VISIBLE
                }
                else -> tabItemView.ivVerifiedStatus.setImageResource(0)
            }
            mBinding.tlTrustTabs.getTabAt(i)?.customView = tabItemView.root

            i++
        }
    }
    /**
     * Resets every tab to its plain title, then shows the selected-title view only for pos. Tabs
     * without a custom view, or a pos with no tab, are skipped by the safe calls.
     */
    private fun setTabBoldView(pos: Int) {
        for (j in 0..mBinding.tlTrustTabs.tabCount) {
            mBinding.tlTrustTabs.getTabAt(j)?.customView?.findViewById<View>(R.id.tvTabTitle)?.visibility = View.VISIBLE
            mBinding.tlTrustTabs.getTabAt(j)?.customView?.findViewById<View>(R.id.tvTabTitleSelected)?.visibility = View.GONE
        }
        mBinding.tlTrustTabs.getTabAt(pos)?.customView?.findViewById<View>(R.id.tvTabTitle)?.visibility = View.GONE
        mBinding.tlTrustTabs.getTabAt(pos)?.customView?.findViewById<View>(R.id.tvTabTitleSelected)?.visibility = View.VISIBLE
    }
    /**
     * BADGEID (not an index) requested by the launch intent, 0 when absent; update uses it only in
     * the uploaded flow.
     */
    var intentSelectedTabId = 0
    private fun setTabSelectionListener(){
        // Only onTabSelected acts, so reselecting the current tab leaves the title styling as it
        // is.
        val tabSelectListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                //do nothing
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                //do nothing
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabBoldView(tab.position)
            }
        }
        mBinding.tlTrustTabs.addOnTabSelectedListener (tabSelectListener)

    }

    /**
     * Takes a BADGEID, not a pager position. In the "Intermediate" flow it relaunches this
     * activity in the uploaded flow with that id as the selected tab and finishes the current one,
     * since only one page is loaded there. Otherwise it maps the id to its BADGEORDER index and
     * shows that page. For example, ids [1, 3, 5] with pos 5 give index 2. An unknown id falls
     * back to index 0, and with duplicate ids the last match wins.
     */
    fun moveTab(pos : Int){
        if(fromPage.equals("Intermediate", ignoreCase = true)){
            val intent = Intent(this, TrustBadgeTabsActivity::class.java)
            intent.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
            intent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB,pos)
            startActivity(intent)
            finish()
        }
        else {
            var i = 0
            var moveTo = 0
            for (mPage in mBadgeParser.BADGEORDER) {
                if(pos == mPage.BADGEID){
                    moveTo = i
                }
                i++
            }
            mBinding.vpTrustBadge.currentItem = moveTo
            // The header is set here as well as in onPageSelected, because the pager fires no
            // selection callback when it is already on moveTo.
            mBinding.tvTrustTopLbl.text = mPagesList[moveTo].TOPCONTENT
            if(mPagesList[moveTo].VERIFIEDSTATUS == "1"){
                mBinding.ivTopImage.setImageResource(R.drawable.badge_verified_top)
            } else {
                mBinding.ivTopImage.setImageResource(R.drawable.ic_trust_badge_top)
            }
        }
    }

    /**
     * Forwards every activity result to each fragment currently held by the support fragment
     * manager, whichever of them started the request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for(fragment in supportFragmentManager.fragments){
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this,R.layout.activity_trustbadge_tabs) as ActivityTrustbadgeTabsBinding
        mViewModel = BadgeTabsViewModel()
        mBinding.viewModel = mViewModel
        // Results from the view model reach update through this registration; the view model also
        // follows this activity's lifecycle.
        mViewModel.addObserver(this)
        lifecycle.addObserver(mViewModel)
        statusbartransparentBase()
        setTabSelectionListener()
        // Each extra falls back to an empty string, 0 or false when missing.
        if(intent != null && intent.extras!= null){
            fromPage = intent.extras!!.getString(Constants.KEY_TRUST_BADGE_PAGE_FROM, "")
            fromPrimePage = intent.extras!!.getString(Constants.KEY_TRUST_BADGE_PRIME_INTERMEDIATE, "")
            mViewModel.landingpage = intent.extras!!.getString(Constants.KEY_TRUST_BADGE_LANDING, "")
            intentSelectedTabId = intent.getIntExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, 0)
            intent.extras!!.remove(Constants.KEY_TRUST_BADGE_PRIME_INTERMEDIATE)
            fromWebAppEvent = intent.getBooleanExtra(Constants.KEY_FROM_WEBAPPS_EVENT, false)
            webAppEventData = intent.extras!!.getString(Constants.KEY_ID_WEBAPPS_EVENT_DATA, "")
            prevDocId = intent.extras!!.getString(Constants.KEY_IN_DOC_ID, "")
        }
        mBinding.vpTrustBadge.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                //do nothing
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
               //do nothing
            }

            // Keeps the header in step with swipes and tab taps: the label comes from the page's
            // TOPCONTENT, and the verified top image appears only when VERIFIEDSTATUS is "1". It
            // indexes mPagesList, the same list the adapter pages come from.
            override fun onPageSelected(position: Int) {
                mBinding.tvTrustTopLbl.text = mPagesList[position].TOPCONTENT
                if(mPagesList[position].VERIFIEDSTATUS == "1"){
                    mBinding.ivTopImage.setImageResource(R.drawable.badge_verified_top)
                }
                else{
                    mBinding.ivTopImage.setImageResource(R.drawable.ic_trust_badge_top)
                }
            }

        })
        // Tints the loader; any failure here is swallowed so it cannot stop the screen from
        // opening.
        try {
            mBinding.pbLoader.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.trust_badge_progress), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
        catch (ex: Exception){
            // do nothing
        }

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any exception, including reading mPagerAdapter before the first response has set it, is
        // swallowed, and the result then reaches no fragment.
        try{
            // Only the fragment the pager adapter holds for the current pager item receives the
            // result.
            val currentFragment = mPagerAdapter.instantiateItem(mBinding.vpTrustBadge, mBinding.vpTrustBadge.currentItem)
            for(fragment in supportFragmentManager.fragments){
                if(fragment === currentFragment) {
                    fragment.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                }
            }
        }
        catch (ex: Exception){
            //do nothing
        }

    }

    /**
     * Handles results pushed by the view model. Any CommonResult hides the loader, even a failed
     * one. Only responseType 1 with request type GET_TRUST_BADGES_NEW builds the screen; other
     * data is ignored.
     */
    override fun update(observable: Observable?, data: Any?) {

        if(data is CommonResult){
            mBinding.pbLoader.visibility = View.GONE
            val result = data as CommonResult?
            if(result!!.responseType == 1) {
                when(result.reqType){
                    RequestTypeNew.GET_TRUST_BADGES_NEW ->{
                        // Replaces mBadgeParser, so later calls to moveTab and setCustomTabView
                        // read this response.
                        mBadgeParser = ApiClient.getInstance().parseBody(result.response, TrustBadgeParserNew::class.java)
                        var i = 0
                        var moveToTab = 0
                        mPagesList.clear()
                        for(mPage in mBadgeParser.BADGEORDER){
                            // SELECTEDTABID is compared as text with each BADGEID, giving the
                            // server's preferred starting index. A null BADGEID makes the !!
                            // throw.
                            if(mBadgeParser.SELECTEDTABID == mPage.BADGEID!!.toString()){
                                moveToTab = i
                            }
                            // In the "Intermediate" flow only the badge with BADGEID 1 becomes a
                            // page and the tab strip is hidden; otherwise each badge gets a tab
                            // and a page, in order.
                            if(fromPage.equals("Intermediate", ignoreCase = true)) {
                                if (mPage.BADGEID == 1) {
                                    mBinding.tlTrustTabs.visibility = View.GONE
                                    mPagesList.add(mPage)
                                }
                            }
                            else{
                                mBinding.tlTrustTabs.addTab(mBinding.tlTrustTabs.newTab().setText(mPage.BADGENAME))
                                mPagesList.add(mPage)
                            }
                            i++
                        }
                        // A null or empty GESTUREIMG is passed to the adapter as an empty string,
                        // so the adapter never receives null.
                        if(mBadgeParser.GESTUREIMG == null || mBadgeParser.GESTUREIMG!!.isEmpty() ){
                            mBadgeParser.GESTUREIMG = ""
                        }
                        mPagerAdapter = TrustBadgeTabsAdapter(supportFragmentManager, mPagesList ,  mBadgeParser.INVOIDFLAG, mBadgeParser.LIVENESSFLAG, mBadgeParser.PDFFLAG, mBadgeParser.GESTUREIMG, fromPage , fromPrimePage, fromWebAppEvent, webAppEventData, prevDocId)
                        mBinding.vpTrustBadge.adapter = mPagerAdapter
                        // In the Intermediate flow a close button ends the screen, with analytics
                        // events sent when it is shown and when it is closed.
                        if(fromPage.equals("Intermediate", ignoreCase = true)){
                            AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "Served")
                            mBinding.ivIntermediateClose.visibility = View.VISIBLE
                            mBinding.ivIntermediateClose.setOnClickListener {
                                AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "Closed")
                                finish()
                            }
                        }
                        else {
                            // In the tabbed flow, tabs are tied to the pager first so that
                            // setCustomTabView finds a tab at each index.
                            mBinding.divider.visibility = View.VISIBLE
                            mBinding.tlTrustTabs.setupWithViewPager(mBinding.vpTrustBadge)
                            setCustomTabView()
                        }
                        // After an upload, the tab requested by the intent wins when it exists
                        if(fromPage.equals(Constants.TRUST_BADGE_UPLOADED, ignoreCase = true)){
                            // Example: intent tab id 3 with BADGEORDER ids [1, 3, 5] sets
                            // moveToTab to 1, overriding SELECTEDTABID; an id that is not found
                            // keeps the earlier value.
                            i = 0
                            for (mPage in mBadgeParser.BADGEORDER) {
                                if (intentSelectedTabId.toString() == mPage.BADGEID!!.toString()) {
                                    moveToTab = i
                                }
                                i++
                            }
                        }
                        // The position comes from an index into BADGEORDER, while the pager holds
                        // mPagesList. The two line up outside the "Intermediate" flow, where every
                        // badge is added to both; in that flow the single page is at 0.
                        if(fromPage.equals("Intermediate", ignoreCase = true)) moveToTab = 0
                        mBinding.vpTrustBadge.currentItem = moveToTab
                        // The header is set directly because onPageSelected does not run when the
                        // pager is already at moveToTab, such as index 0 on first load.
                        mBinding.tvTrustTopLbl.text = mPagesList[moveToTab].TOPCONTENT
                        if(mPagesList[moveToTab].VERIFIEDSTATUS == "1"){
                            mBinding.ivTopImage.setImageResource(R.drawable.badge_verified_top)
                        }
                        else{
                            mBinding.ivTopImage.setImageResource(R.drawable.ic_trust_badge_top)
                        }
                        // Applies the selected-title style to the start tab; in the "Intermediate"
                        // flow no tab exists, so this does nothing.
                        setTabBoldView(moveToTab)
                    }
                    else->{
                        //do nothing
                    }
                }
            } else{
                //do nothing
            }
        }
    }
}
