/*
 * Shows a swipeable pager of member profiles taken from the shared AppState.Basiclist. It opens at
 * the position and page type passed in the "vpdetails" bundle. onCreate reads that parcel and, for
 * screenview 2, first replaces the list with the one named member. It then builds
 * ViewProfilePagerAdapter. Fragments call back into this activity through changeABTransparant to
 * fade and recolour the toolbar, through Ignore_next after the list shrinks, and through
 * pagerposition to read the visible page. A child result with code 111 updates the last clicked
 * text view and a stored flag, then goes to the first fragment.
 */
package com.seldenor.view.viewProfile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.WebViewActivity
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.BmToast
import com.seldenor.common.Constants
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.newviewprofile.VpCommonDet

import app.prefs.PreferenceHelper

/**
 * Acts as the adapter's CommunicateAdapter, so the adapter can query the pager through this
 * activity.
 */
class ViewProfileNewActivity : ViewProfileActivity(), ViewProfilePagerAdapter.CommunicateAdapter {


    lateinit var vpViewpager: ViewPager
    var vpPagerAdapter: ViewProfilePagerAdapter? = null
    var next_fragment: Fragment? = null
    /**
     * Copied from the parcel in onCreate and may be null, but the adapter is built from
     * vpParcelDet.page_type directly.
     */
    private var page_type: Int? = 0
    /**
     * Not reassigned in this class; Ignore_next uses it as the index into Basiclist for the
     * toolbar title.
     */
    private var currentpage = 0
    private var screenview: Int? = 0
    var store_extra_obj: ViewprofileParserNew? = null
    var store_extra_obj_matriid : String? = null
    private var requestType: Int = 0
    private var actiontaken: Boolean = false
    private var text: String = ""
    private var fromViewSimilar: Boolean = false
    private var vpParcelDet: ViewProfileIntentData? = null
    private var Frompage: String? = null

    /**
     * The layout flags draw content under the status bar, the translucent flag is cleared, and the
     * bar is coloured theme green; any exception is swallowed.
     */
    private fun statusbartransparent() {
        try {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            WebViewActivity.setWindowFlag(this@ViewProfileNewActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = ContextCompat.getColor(this@ViewProfileNewActivity, R.color.themegreen)
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_profile_new)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        if(toolbar != null){

            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)

            // mutate() gives this toolbar its own drawable state, so alpha 0 makes only this
            // background fully transparent until changeABTransparant raises it.
            toolbar.background.mutate().alpha = 0
        }

        Constants.transparentStatusbar(this)


        // Callers must nest a ViewProfileIntentData under "parcelVpData" inside the "vpdetails"
        // bundle, because the adapter setup below unwraps page_type and position with !!.
        val data = intent.getBundleExtra("vpdetails")

        if (data != null) {
            vpParcelDet = data.getParcelable("parcelVpData") as ViewProfileIntentData?
        }
        screenview = vpParcelDet?.screenview
        Frompage = vpParcelDet?.FromPage
        // One member (screenview 2): the pager shows just the member the caller named.
        if (screenview == 2 && vpParcelDet?.MatriId != null) {
            // The list is replaced by this single entry, so position 0 and page type 0 address
            // exactly this member.
            val member = model.BasicProfile()
            member.MATRIID = vpParcelDet!!.MatriId
            member.NAME = vpParcelDet!!.Member_Name
            member.THUMBNAME = vpParcelDet!!.PHOTOURL
            AppState.getInstance().Basiclist = arrayListOf(member)
            vpParcelDet!!.position = 0
            vpParcelDet!!.page_type = 0
        }

        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue)
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name))

        if (AppState.getInstance().Basiclist == null) {
            AppState.getInstance().Basiclist = ArrayList(LinkedHashSet())
        }
        vpViewpager = findViewById<View>(com.seldenor.R.id.vpViewpager) as ViewPager//Viewpager is initialized

        if (AppState.getInstance().Basiclist == null) {//If basic list is null, close the activity
            val intent = Intent(applicationContext, HomeScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {//Get the page type
            page_type = vpParcelDet?.page_type
            // In this mode a close button replaces the toolbar. Side padding with clipToPadding
            // off lets the edges of neighbouring pages show, and they are 20 px apart.
            if (VpCommonDet.mFromshortlistNotify) {
                findViewById<Toolbar>(R.id.toolbar)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.close_activity)!!.visibility = View.VISIBLE
                vpViewpager.setClipToPadding(false)
                vpViewpager.setPadding(40, 30, 40, 30)
                vpViewpager.setPageMargin(20)
            }
        }
        vpPagerAdapter?.notifyDataSetChanged()
        // The activity is passed both as the context and as the CommunicateAdapter listener.
        vpPagerAdapter = ViewProfilePagerAdapter(this, supportFragmentManager, vpParcelDet?.page_type!!, this)
        vpViewpager.setAdapter(vpPagerAdapter)
        // Scrolls smoothly to the caller's position. For example, position 3 opens on the fourth
        // Basiclist entry.
        vpViewpager.setCurrentItem(vpParcelDet?.position!!, true)
    }



    /**
     * Posted with runOnUiThread, so fragments may call it from any thread. At alpha 255 (opaque)
     * the icons turn dark grey with ic_call_black. Any lower value, e.g. 120 while content
     * scrolls, gives white icons with ic_call_vec.
     */
    fun changeABTransparant(title:String?, alpha : Int) {

        runOnUiThread(java.lang.Runnable {

            findViewById<TextView>(R.id.toolbar_title)!!.text = title
            findViewById<Toolbar>(R.id.toolbar)!!.background.alpha = alpha

            if(alpha == 255){
                supportActionBar?.setHomeAsUpIndicator(changeBackArrowColor(this, Color.rgb(50,50,50),R.drawable.ic_call_black))
            }  else if(alpha < 255){
                supportActionBar?.setHomeAsUpIndicator(changeBackArrowColor(this, Color.WHITE,R.drawable.ic_call_vec))
            }

        })
    }

    /**
     * When the page type is 0 and the list is empty, the activity closes. Otherwise the adapter is
     * refreshed and the toolbar is reset to transparent, titled with the MATRIID at currentpage.
     * Exceptions such as an index past the list end are only printed.
     */
    fun Ignore_next(element: Int) {
        try {
            if(AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE == 0 && AppState.getInstance().Basiclist.size == 0){
                vpPagerAdapter?.notifyDataSetChanged()
                finish()
            }
            else
            {
                vpPagerAdapter?.notifyDataSetChanged()
                changeABTransparant(AppState.getInstance().Basiclist[currentpage].MATRIID,0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Finds the AppCompat back-arrow drawable by resource name, which differs from API 23 (M) on.
     * It tints the arrow with SRC_ATOP and returns it, or null if no drawable is found. As side
     * effects it tints the toolbar overflow icon and sets the same icon on both the vp_call and
     * vp_shortlist menu items.
     */
    fun changeBackArrowColor(context: Context, colorCode: Int,callimage: Int): Drawable? {
        val sdkVersion = Build.VERSION.SDK_INT
        val upArrow: Int
        if (sdkVersion >= Build.VERSION_CODES.M) {
            upArrow = context.resources.getIdentifier("abc_ic_ab_back_material", "drawable", context.packageName)
        } else {
            upArrow = context.resources.getIdentifier("abc_ic_ab_back_mtrl_am_alpha", "drawable", context.packageName)
        }
        val upArrowDrawable = ContextCompat.getDrawable(this, upArrow)
        if(upArrowDrawable != null){
            upArrowDrawable.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP)
        }

        // the below code needs to be used to change the overflow icon color
        val overflowIcon = findViewById<Toolbar>(R.id.toolbar)!!.overflowIcon
        if(overflowIcon != null){
            overflowIcon.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP)
        }

        if(findViewById<Toolbar>(R.id.toolbar)!!.menu != null){
            val callicon = findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.vp_call)
            val shortlisticon = findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.vp_shortlist)

            if(callicon != null)
                callicon.setIcon(callimage)
            if(shortlisticon != null)
                shortlisticon.setIcon(callimage)
        }

        return upArrowDrawable
    }

    /**
     * Only sets fromViewSimilar; nothing else in this class reads it.
     */
    fun getViewSimilar() {
        fromViewSimilar = true
    }

    /**
     * Only resultCode 111 with data is handled. clickedTextView comes from the parent class and
     * must have been set before the child activity returns with a text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 111 && data != null) {
            requestType = data.getIntExtra("ACTIONTYPE", -1)
            actiontaken = data.getBooleanExtra("ACTIONTAKEN", false)
            if (actiontaken) {
                if (data.getStringExtra("ActualTextValue") != null) {
                    text = data.getStringExtra("ActualTextValue")!!
                    clickedTextView!!.text = text
                    clickedTextView!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.theme_orange))

                    // Records which detail was answered, keyed by the child's ACTIONTYPE.
                    updateSharedPref(requestType)
                }

            }
            // Only the first attached fragment receives the result
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
                break
            }
        }
    }

    /**
     * Writes a flag to the "RememberPassword" preferences for types 1, 2, 3 and 6. Any other
     * value, including the -1 default for a missing ACTIONTYPE, writes nothing.
     */
    private fun updateSharedPref(requestType: Int) {
        when (requestType) {
            1 -> PreferenceHelper("RememberPassword").putValue("Smoking", "1")
            2 -> PreferenceHelper("RememberPassword").putValue("Drinking", "1")
            3 -> PreferenceHelper("RememberPassword").putValue("Eating", "1")
            6 -> PreferenceHelper("RememberPassword").putValue("AncestralOrigin", "Y")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is passed on to the default handling and reported as consumed; other keys
        // return the default result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reports the up button as unhandled here, so it is left to the rest of the menu dispatch.
        if (item.itemId == android.R.id.home) {
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun removeExtraProfilesfromList() {
        val currentPosition = vpViewpager.currentItem
    }

    /**
     * Index of the visible page, read by the adapter side through CommunicateAdapter.
     */
    override fun pagerposition(): Int {
        return vpViewpager.currentItem
    }

    /**
     * Shows the message through the shared BmToast helper with the given duration.
     */
    fun showCommonWarn(message: String?, duration: Int) {
        BmToast.DisplayToast(this@ViewProfileNewActivity, message, duration)
    }
}
