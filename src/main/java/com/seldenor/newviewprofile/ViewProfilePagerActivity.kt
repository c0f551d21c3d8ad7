/*
 * Shows profiles one per page from a shared AppState list and reports each newly selected profile
 * as viewed. onCreate reads the ViewProfileIntentData, builds a ViewProfilePagerAdapter for its
 * page_type and jumps to its position; the page listener then resolves the selected index to a
 * member ID through profileMatriId and passes it to ViewedInserted. When the
 * viewProfileSinglePageLoad preference is 1, the listener also builds that page's fragment with
 * createFragment before refreshing the adapter.
 */
package com.seldenor.newviewprofile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import RetrofitBase.BmApiInterface
import app.network.ApiClient
import app.network.ResultCallback
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.BmToast
import com.seldenor.common.Constants
import com.seldenor.home.BaseActivityNew
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.search.WrapContentViewPager
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.view.viewProfile.ViewProfilePagerAdapter
import retrofit2.Response

/**
 * The view-profile screen that Constants.callViewProfile opens: a pager over the profile list in
 * AppState (unified_matriId_list for page_type 1270, Basiclist otherwise), started at the
 * position of the ViewProfileIntentData sent as "parcelVpData" in the "vpdetails" bundle. Each
 * page selected is logged to the server as viewed (request 112).
 */
class ViewProfilePagerActivity : BaseActivityNew(), ViewProfilePagerAdapter.CommunicateAdapter,
    ViewProfileNewFragment.OnFragmentInteractionListener, ResultCallback {

    lateinit var vpViewpager: WrapContentViewPager
    var mPagerAdapter: ViewProfilePagerAdapter? = null
    /**
     * Fragment built for the newly selected page in single-page-load mode, set together with
     * temp_tab_flag.
     */
    var next_fragment: Fragment? = null
    var temp_tab_flag = false
    var store_extra_obj: ViewprofileParserNew? = null
    var store_extra_obj_matriid: String? = null
    var clickedTextView: TextView? = null
    /**
     * Never null after onCreate: a missing extra is replaced with an empty instance.
     */
    private var vpParcelDet: ViewProfileIntentData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_profile_new)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        val data = intent.getBundleExtra("vpdetails")
        if (data != null) {
            vpParcelDet = data.getParcelable("parcelVpData")
        }
        // Without the bundle extra the screen opens with defaults: position 0 and page_type 0, so
        // it pages over Basiclist.
        if (vpParcelDet == null) {
            vpParcelDet = ViewProfileIntentData.ViewProfileIntentOf()
        }
        // Guarantees a list to index into; on an empty list profileMatriId returns null for every
        // page.
        if (AppState.getInstance().Basiclist == null) {
            AppState.getInstance().Basiclist = ArrayList()
        }
        if (vpParcelDet!!.toolbarcheck == "hide") {
            toolbar?.visibility = View.GONE
        }
        findViewById<ImageView>(R.id.close_activity)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title)?.text = vpParcelDet!!.Member_Name ?: ""

        vpViewpager = findViewById<WrapContentViewPager>(R.id.vpViewpager)!!
        mPagerAdapter = ViewProfilePagerAdapter(this, supportFragmentManager, vpParcelDet!!.page_type, this)
        vpViewpager.adapter = mPagerAdapter
        // Jumps without animation and before the listener below is registered, so the opening page
        // does not trigger that listener's viewed log.
        vpViewpager.setCurrentItem(vpParcelDet!!.position, false)
        vpViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val matriId = profileMatriId(position)
                // A position beyond the list gives null, and nothing is logged for it.
                if (matriId != null) {
                    ViewedInserted(matriId)
                }
                // In single-page-load mode the selected page's fragment is built here and handed
                // to the adapter once through next_fragment.
                if (PreferenceHelper("RememberPassword").getValueOrDefault("viewProfileSinglePageLoad", 0) as Int == 1) {
                    next_fragment = createFragment(position, matriId)
                    temp_tab_flag = true
                    mPagerAdapter?.notifyDataSetChanged()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Flips the shared flag rather than setting it, so two creations of this screen leave it
        // as it was.
        AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG
    }

    /**
     * Out-of-range positions yield null through getOrNull; for page_type 1270 the ID sits under
     * PROFILE. Example: position 5 on a three-item list returns null.
     */
    private fun profileMatriId(position: Int): String? {
        return if (vpParcelDet?.page_type == 1270) {
            AppState.getInstance().unified_matriId_list.getOrNull(position)?.PROFILE?.MATRIID
        } else {
            AppState.getInstance().Basiclist.getOrNull(position)?.MATRIID
        }
    }

    private fun createFragment(position: Int, matriId: String?): Fragment {
        val args = Bundle()
        args.putString("MatriId", matriId)
        // Only non-1270 lists supply photo, name and blocked status from Basiclist; unified pages
        // get just the ID, position, page type and the two navigation markers.
        if (vpParcelDet?.page_type != 1270) {
            val profile = AppState.getInstance().Basiclist.getOrNull(position)
            args.putString("Member_Photo", profile?.THUMBNAME)
            args.putString("Member_Name", profile?.NAME)
            args.putString("Status", profile?.BLOCKED)
        }
        args.putInt("position", position)
        args.putInt("page_type", vpParcelDet?.page_type ?: 0)
        args.putString("viewprofile_prev_next", "viewprofile_prev_next")
        args.putString("PREV_NEXT", "PREV_NEXT")
        return ViewProfileNewFragment.newInstance(args)
    }

    /** Logs [matriId] as a profile the member has viewed (request 112). */
    fun ViewedInserted(matriId: String?) {
        if (matriId == null) return
        val builder = StringBuilder()
        UiUtils.appendMatriIdAndString(builder, "~")
        val token = builder.append(Constants.APPVERSIONCODE).toString()
        val params = Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(112, *arrayOf(matriId)))
        // NodeCallFromApi set to 1 routes the call through the Ng Retrofit client's Node endpoint;
        // any other value uses the app client.
        val call = if (PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int == 1) {
            ApiClient.getInstance().getNgRetrofit().create(BmApiInterface::class.java).appviewedprofileinsertNode(token, params)
        } else {
            ApiClient.getInstance().getAppRetrofit().create(BmApiInterface::class.java).appviewedprofileinsert(token, params)
        }
        // The reply comes back to onReceiveResult or onReceiveError with id 112; both have empty
        // bodies, so the outcome does not change the screen.
        ApiClient.getInstance().enqueueRequest(call, this, 112)
    }

    /** Remembers the label the member tapped, so that the result of its popup can update it. */
    fun setTextView(textView: TextView?) {
        clickedTextView = textView
    }

    /** The profile at [position] was ignored or blocked: the pager drops it, and closes when none is left. */
    fun Ignore_next(position: Int) {
        // The adapter recounts after the caller has removed the profile; when that leaves no pages
        // the screen closes.
        mPagerAdapter?.notifyDataSetChanged()
        if (mPagerAdapter?.count == 0) {
            finish()
        }
    }

    fun backToHome() {
        val intent = Intent(applicationContext, HomeScreen::class.java)
        // CLEAR_TOP drops activities stacked above an existing HomeScreen instead of adding
        // another one; this screen also finishes.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    fun showCommonWarn(message: String?, duration: Int) {
        BmToast.DisplayToast(this, message, duration)
    }

    override fun removeExtraProfilesfromList() {
        mPagerAdapter?.notifyDataSetChanged()
    }

    override fun pagerposition(): Int {
        return vpViewpager.currentItem
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?, result: String?) {
    }

    override fun onReceiveError(requestCode: Int, result: String?) {
    }
}
