/*
 * Shows sections of hobby and interest choices for the user to submit, and moves the user on when
 * the screen closes. onCreate builds one HobbiesIntermediateModel per title in
 * hoobies_title_array, taking its items from the matching string array, and hands the list to
 * HobbiesItemAdapter. The view model reports to update as a java.util.Observer. It sends clicked
 * Views for submit and close, and CommonResult objects for the server reply. Submit, close, back
 * and an OK activity result all end in finish. Close, back and an OK result go through
 * close_hobbies, which may first open the home or upgrade screen.
 */
package com.seldenor.view.AddDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.GenericResponse
import app.payment.ShortlistState
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.HobbiesIntermedaiteBinding
import com.seldenor.editprof.EditSuccessPopup
import com.seldenor.home.BaseActivityNew
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.ui.addhobbies.HobbiesModel
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.view.webapps.WebAppsActivity
import com.seldenor.viewmodel.adddetail.HobbiesIntemediateViewModel
import com.seldenor.viewmodel.enlargePhoto.EnlargePhotoViewModel
import java.util.Observable
import java.util.Observer
import org.json.JSONException
import org.json.JSONObject

class HobbiesIntermediateActivity : BaseActivityNew(), Observer, EnlargePhotoViewModel.OnReceiveErrorUpdate {

    /**
     * Pairs a section title with the chip items shown under it.
     */
    data class HobbiesIntermediateModel(val title: String, val hobbiesViewList: List<HobbiesModel>)

    lateinit var hobbiessViewModel: HobbiesIntemediateViewModel

    /**
     * Filled once in onCreate. The same list, with the adapter's selection flags on its items, is
     * what submit sends to the view model.
     */
    var hobbiesArray = ArrayList<HobbiesIntermediateModel>()

    private var mHobbiesAdapter: HobbiesItemAdapter? = null

    private lateinit var hobbiesIntermedaiteBinding: HobbiesIntermedaiteBinding
    /**
     * Opens a next screen only when frommobverifyskip is 1: profile-created-for values 8 or 9 go
     * home, and any other value goes to UpgradeMain. The activity finishes in every case.
     */
    private fun close_hobbies() {
        if (AppState.getInstance().frommobverifyskip == 1) {
            if (AppState.getInstance().MemProfilecreatedfor == 8 || AppState.getInstance().MemProfilecreatedfor == 9) {
                AppState.getInstance().registration_flag = 0
                AppState.getInstance().pymtregistration_flag = 0
                val homeIntent = Intent(applicationContext, HomeScreen::class.java)
                // NEW_TASK with CLEAR_TASK leaves the home screen as the only activity in its
                // task, and the registration flags above are reset before it starts.
                homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                homeIntent.flags = homeIntent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(homeIntent)
            } else {
                val upgradeIntent = Intent(BmAppstate.getInstance().getContext(), UpgradeMain::class.java)
                upgradeIntent.putExtra("parentreg", true)
                upgradeIntent.putExtra("bywhom", ShortlistState.BY_WHOM)
                upgradeIntent.putExtra("ENABLEGAMOOGA", 0)
                overridePendingTransition(R.anim.left_right, R.anim.right_left)
                startActivity(upgradeIntent)
            }

        }
        finish()
    }
    /**
     * Maps section index 0 to 8 onto resource arrays and gives null for any other index. Because
     * onCreate applies !! to the result, the title array must have at most nine entries, in this
     * order.
     */
    fun getArrayValue(pos: Int): Array<String>? {

        when (pos) {
            0 -> return resources.getStringArray(R.array.hobbies)
            1 -> return resources.getStringArray(R.array.interests)
            2 -> return resources.getStringArray(R.array.music)
            3 -> return resources.getStringArray(R.array.readbook)
            4 -> return resources.getStringArray(R.array.movies)
            5 -> return resources.getStringArray(R.array.sports)
            6 -> return resources.getStringArray(R.array.food)
            7 -> return resources.getStringArray(R.array.dress)
            8 -> return resources.getStringArray(R.array.spoken_language)
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result from a screen started here closes this one through the same navigation as
        // the close button.
        if (resultCode == Activity.RESULT_OK) {
            close_hobbies()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        close_hobbies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            val webAppUrl = AppState.getInstance().webAppsBaseUrl
            val webviewRUrl: String

            // With a web-app base URL set, the screen opens WebAppsActivity at base + "/17/" +
            // encoded {"InApp":1} + "/" and calls finish. finish does not end onCreate, so the
            // setup below still runs.
            if (webAppUrl != "") {
                val platform = JSONObject()
                platform.put("InApp", 1)
                val intent = Intent(applicationContext, WebAppsActivity::class.java)

                webviewRUrl = webAppUrl + "/17/" + Config.getInstance().bmUrlEncode(platform.toString()) + "/"
                intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webviewRUrl)
                intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                startActivity(intent)
                finish()
            }
        } catch (er: JSONException) {
            er.printStackTrace()
        }

        AnalyticsManager.sendEvent("UpdateHobbiesInfo",
                "Hobbies-Interest-intermediate", "Served")

        hobbiesIntermedaiteBinding = DataBindingUtil.setContentView(this, R.layout.hobbies_intermedaite)
        // The observer has to be registered before the user can tap submit or close, because those
        // clicks reach this activity only through update.
        hobbiessViewModel = HobbiesIntemediateViewModel(this)
        hobbiesIntermedaiteBinding.viewmodel = hobbiessViewModel
        hobbiessViewModel.addObserver(this)
        Constants.transparentStatusbar(this)

        val dataMembers = resources.getStringArray(R.array.hoobies_title_array)
        val data_size = dataMembers.size
        if (data_size > 0) {
            for (i in 0 until data_size) {
                val values = getArrayValue(i)

                val viewModelList = ArrayList<HobbiesModel>()
                val size = values!!.size
                if (size > 0) {
                    for (j in 0 until size) {
                        // Ids are 1-based positions within each section, as strings: the first
                        // entry of every array gets "1", so ids repeat across sections.
                        viewModelList.add(HobbiesModel((j + 1).toString(), values[j]))
                    }
                }
                hobbiesArray.add(HobbiesIntermediateModel(dataMembers[i], viewModelList))
            }
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        hobbiesIntermedaiteBinding.hobbiesRecycleView.setLayoutManager(layoutManager)
        mHobbiesAdapter = HobbiesItemAdapter(this, hobbiesArray)
        hobbiesIntermedaiteBinding.hobbiesRecycleView.setAdapter(mHobbiesAdapter)

    }

    override fun update(observable: Observable?, data: Any?) {
        // A View means a click forwarded by the view model and is dispatched by its id. Other ids
        // are ignored.
        if (data is View) {
            when (data.id) {
                R.id.SubmitBtn -> hobbiessViewModel.updateHobbies(hobbiesArray)
                R.id.closeBtn -> close_hobbies()
            }

        } else if (data is CommonResult) {
            try {
                val commonResult = data
                if (commonResult.response != null) {
                    when (commonResult.reqType) {

                        RequestTypeNew.REQUEST_UPDATE -> {
                            val commonResponse = commonResult.response?.let { RetroConnectNew.INSTANCE.dataConverter(it, GenericResponse::class.java) }
                            // Success needs both RESPONSECODE 1 and ERRCODE 0. Any other reply, or
                            // a failed conversion that returns null, does nothing.
                            if (commonResponse != null && commonResponse.RESPONSECODE === 1 && commonResponse.ERRCODE === 0) {
                                // The view model's is_hobbies_added flag decides the outcome. If
                                // it is set, the hobbies are marked done in AppState and
                                // preferences, the server text is shown and the screen closes. If
                                // it is not set, only a warning is shown and the screen stays
                                // open.
                                if (hobbiessViewModel.is_hobbies_added) {
                                    AppState.getInstance().hobbiesinterest = "Y"
                                    PreferenceHelper().putValue("HOBBIESINTEREST", "Y")
                                    Config.getInstance().showToast(this@HobbiesIntermediateActivity, commonResponse.SUCCESSCONTENT)
                                    AnalyticsManager.sendEvent("UpdateHobbiesInfo", "Hobbies-Interest-intermediate", "Submit")
                                    finish()
                                } else {
                                    Config.getInstance().showToast(applicationContext, resources.getString(R.string.hobbies_warning))
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                val errorIntent = Intent(this@HobbiesIntermediateActivity, EditSuccessPopup::class.java)
                errorIntent.putExtra("editcontent", getString(R.string.edit_try_later))
                startActivity(errorIntent)
            }

        }


    }

    override fun updateOnreceiveError(requestType: Int, error: String, apiurl: String) {
        // Only failures of the update request show the popup. Errors for other request types are
        // ignored.
        when (requestType) {
            RequestTypeNew.REQUEST_UPDATE -> {
                val errorIntent = Intent(this@HobbiesIntermediateActivity, EditSuccessPopup::class.java)
                errorIntent.putExtra("editcontent", getString(R.string.edit_try_later))
                startActivity(errorIntent)
            }
        }
    }
}
