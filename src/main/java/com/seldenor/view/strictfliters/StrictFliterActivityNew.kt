/*
 * Shows the strict-filter settings as rows of label, colon, value and switch, and sends the chosen
 * on/off flags through the view model. onCreate binds the layout and registers this activity with
 * the view model as its Observer and as the ConstructEditData callback, whose constructView adds
 * one row per attribute. It also adds the view model as a lifecycle observer and passes it the
 * EDITPROFILEDATA bundle. Each switch change sets togglePressed, cascades over the location rows
 * and updates the parameter map through constructApiParams. Results arrive in update, which on a
 * successful UPDATEFILTERVALUE response stores the new params and closes the screen with
 * RESULT_OK.
 */
package com.seldenor.view.strictfliters

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.ViewProfileUtil
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.CommonAlertDialog
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.ActivityStrictfilterNewBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.StrictFilterParserNew
import com.seldenor.model.api.preference.StoreSharedPrefData
import com.seldenor.viewmodel.strictfliters.StrictFilterNewViewModel

import androidx.lifecycle.LifecycleOwner

import app.payment.SearchFilterState

import java.util.Observable
import java.util.Observer

class StrictFliterActivityNew : AppCompatActivity(), Observer, LifecycleOwner, StrictFilterNewViewModel.ConstructEditData {

    private lateinit var strictFliterBinding: ActivityStrictfilterNewBinding
    /**
     * Created during field initialisation with this activity, before onCreate runs. It is bound to
     * the layout and registered as observable, callback and lifecycle observer only in onCreate.
     */
    private var strictFilterViewModel: StrictFilterNewViewModel = StrictFilterNewViewModel(this)
    /**
     * Assigned inside a switch listener to the table that holds the toggled row, and read by the
     * cascade loops straight after.
     */
    private lateinit var tableView: TableLayout
    private val exeTrack = ExceptionTrack.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        strictFliterBinding = DataBindingUtil.setContentView(this, R.layout.activity_strictfilter_new)
        Constants.transparentStatusbar(this)
        strictFliterBinding.strictviewmodel = strictFilterViewModel
        strictFilterViewModel.addObserver(this@StrictFliterActivityNew)
        strictFilterViewModel.setStrictFilterCallback(this)
        lifecycle.addObserver(strictFilterViewModel)

        if (intent != null) {
            // bdl!! throws when the EDITPROFILEDATA extra is missing, so callers must always
            // supply it.
            val bdl = intent.getBundleExtra("EDITPROFILEDATA")
            strictFilterViewModel.procssBundleData(bdl!!)
        }
        setSupportActionBar(strictFliterBinding.toolbar.toolbar)
        strictFliterBinding.toolbar.toolbarTitle.text = resources.getString(R.string.strict_filter_title)
        val ab = supportActionBar
        // The toolbar's own TextView shows the title, so the action bar title is cleared to avoid
        // showing it twice.
        ab?.setTitle(null)
        ab?.setDisplayHomeAsUpEnabled(true)
        AnalyticsManager.sendScreenViewFA(
            this@StrictFliterActivityNew,
            "EditProfile/StrictFilters"
        )
    }

    override fun onBackPressed() {
        // Any switch listener sets togglePressed, so after a change the confirmation dialog is
        // shown instead of leaving. Otherwise the screen closes with a left-slide animation.
        if (strictFilterViewModel.togglePressed) {
            val strMsg = getString(R.string.do_wnt_exit)
            CommonAlertDialog.showAlertDialog(strMsg, this@StrictFliterActivityNew)
        } else {
            super.onBackPressed()
            finish()
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up repeats the back check. The else branch calls onBackPressed, which finds
            // togglePressed false and finishes. The method always returns super's result.
            if (strictFilterViewModel.togglePressed) {
                val strMsg = getString(R.string.do_wnt_exit)
                CommonAlertDialog.showAlertDialog(strMsg, this@StrictFliterActivityNew)
            } else {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shown before a request. update hides it again for every result, whatever its type.
     */
    override fun showProgress() {
        strictFliterBinding.ProgressBar.visibility = View.VISIBLE
    }

    /**
     * Only responseType 1 with reqType UPDATEFILTERVALUE is acted on; any other result just hides
     * the progress bar. The cast to CommonResult runs before the try, while parsing and UI
     * failures inside it go to exeTrack.
     */
    override fun update(observable: Observable?, data: Any?) {
        strictFliterBinding.ProgressBar.visibility = View.GONE
        val result = data as CommonResult
        try {
            when (result.responseType) {
                1 -> {
                    when (result.reqType) {
                        RequestTypeNew.UPDATEFILTERVALUE -> {
                            val respones = result.response
                            // The response body is parsed into StrictFilterParserNew. A null parse
                            // result shows no message at all.
                            val filterData = RetroConnectNew.INSTANCE.dataConverter(
                                respones!!,
                                StrictFilterParserNew::class.java
                            )
                            if (filterData != null) {
                                // Success requires RESPONSECODE 1 and ERRCODE 0. The new params go
                                // into SearchFilterState.strictPp and shared preferences, and the edit flag
                                // is set for the caller.
                                if ((filterData.RESPONSECODE == 1) && (filterData.ERRCODE == 0)) {
                                    SearchFilterState.strictPp = filterData.STRICTFILTERPARAMS
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        "EXCLUDEOCCUPATIONIDS",
                                        filterData.STRICTFILTERPARAMS,
                                        this)
                                    AppState.getInstance().EditProfileDetails = 1
                                    ConstantsNew.showSnackBar(strictFliterBinding.root, filterData.MESSAGE, 0)
                                    // Give the snackbar a moment before closing the screen
                                    Thread {
                                        Thread.sleep(1000)
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }.start()
                                } else {
                                    // A failure response keeps the screen open and only shows the
                                    // server MESSAGE.
                                    ConstantsNew.showSnackBar(strictFliterBinding.root, filterData.MESSAGE, 0)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            exeTrack.TrackLog(e)
        }
    }

    /**
     * Builds one TableRow for attrId: label, colon, value text and a SwitchCompat whose view id is
     * attrId, so the cascade loops can find it by id. The switch's initial state comes from
     * ViewProfileUtil.Strict_filter_on_off and is stored under apiParams. Later changes flow
     * through the listener set at the end. Any exception goes to exeTrack and can leave a partly
     * built row.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun constructView(
        activity: StrictFliterActivityNew,
        attrId: Int,
        labelval: String,
        responseVal: String,
        apiParams: String
    ) {
        try {
            var occList: Boolean
            val tr = TableRow(activity)
            tr.layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )

            val label = TextView(activity)
            val labelColon = TextView(activity)
            val response = TextView(activity)

            // Weights .7, .1 and .9 split the row's spare width about 7:1:9 among label, colon and
            // value. The switch takes only its wrap_content width.
            label.layoutParams = TableRow.LayoutParams(5, TableRow.LayoutParams.WRAP_CONTENT, .7f)
            label.setPadding(7, 40, 7, 10)
            label.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity.resources.getDimension(R.dimen._13sp)
            )
            label.setTextColor(
                ContextCompat.getColor(
                    activity.applicationContext,
                    R.color.Printout_Text
                )
            )
            label.text = Constants.fromAppHtml(labelval)

            labelColon.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, .1f)
            labelColon.setPadding(10, 40, 5, 10)
            labelColon.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity.resources.getDimension(R.dimen._13sp)
            )
            labelColon.text = ":"
            labelColon.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.mat_font_title
                )
            )

            response.layoutParams = TableRow.LayoutParams(3, TableRow.LayoutParams.WRAP_CONTENT, .9f)
            response.setPadding(10, 40, 0, 10)
            response.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity.resources.getDimension(R.dimen._13sp)
            )
            response.setTextColor(
                ContextCompat.getColor(
                    activity.applicationContext,
                    R.color.mat_font_title
                )
            )
            response.text = Constants.fromAppHtml(responseVal)

            val switchCompat = SwitchCompat(activity, null)
            switchCompat.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
            switchCompat.id = attrId

            tr.addView(label)
            tr.addView(labelColon)
            tr.addView(response)
            tr.addView(switchCompat)
            tr.postInvalidate()

            // The id ranges pick the section table. An attrId outside all four ranges builds a row
            // that is never attached.
            if (attrId in 7001..7009) {
                strictFliterBinding.partPrefBasDetLayout.addView(tr)
            } else if (attrId in 8001..8007) {
                strictFliterBinding.partPrefRelDetLayout.addView(tr)
            } else if (attrId in 9001..9004) {
                strictFliterBinding.partPrefProfDetLayout.addView(tr)
            } else if (attrId in 10001..10006) {
                strictFliterBinding.partPrefLocDetLayout.addView(tr)
            }

            // Matches map keys against attrId as a string. A value of "0" or "1" sets both the
            // switch and the view model's shared checked field. Any other value, or a missing key,
            // leaves the switch off and checked as the previous row left it.
            for ((key, value) in ViewProfileUtil.Strict_filter_on_off) {
                if (key == attrId.toString()) {
                    if (value == "0") {
                        occList = false
                        strictFilterViewModel.checked = 0
                        switchCompat.isChecked = occList
                    } else if (value == "1") {
                        occList = true
                        switchCompat.isChecked = occList
                        strictFilterViewModel.checked = 1
                    }
                }
            }
            // Stores "0" or "1" from checked, so an attribute without a map entry inherits the
            // earlier row's value here.
            strictFilterViewModel.strictFilterApiParams[apiParams] = strictFilterViewModel.checked.toString()

            if (attrId == 9002) {
                // getPref defaults to 0, so when OCCUPATIONSTRICTFILTER was never saved the
                // occupation switch 9002 is forced off and made unclickable. The touch listener
                // only shows the toast and returns false, leaving the event unconsumed. The map
                // entry stored above keeps checked, but constructApiParams below receives the
                // forced-off state.
                if (StoreSharedPrefData.INSTANCE.getPref("OCCUPATIONSTRICTFILTER", 0, this@StrictFliterActivityNew) == 0) {
                    occList = false
                    switchCompat.isChecked = occList
                    switchCompat.isClickable = occList
                    switchCompat.setOnTouchListener { v, event ->
                        Toast.makeText(
                            activity,
                            "The occupation field hasn’t been enabled as a strict filter.",
                            Toast.LENGTH_LONG
                        ).show()
                        false
                    }
                }
            }

            val moreTextView = TextView(activity)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            moreTextView.layoutParams = layoutParams
            moreTextView.text = Constants.fromAppHtml(activity.resources.getString(R.string.more_vp))

            // Long values are truncated with a "more" link that expands them on tap
            if (attrId in 8000..11000) {
                val charLength = response.length()
                if (charLength > 40) {
                    // charLength counts the HTML-rendered text, while the cut is taken from the
                    // raw responseVal string.
                    val subSense = responseVal.substring(0, 40)
                    response.text = Constants.fromAppHtml("$subSense... ")
                    response.append(moreTextView.text)

                    response.setOnClickListener() {
                        moreTextView.visibility = View.GONE
                        response.text = Constants.fromAppHtml(responseVal)
                    }
                }
            }

            // Reports the initial state after the map lookup and the occupation override. The
            // listener is not attached yet, so this report happens once.
            strictFilterViewModel.constructApiParams(apiParams, switchCompat.isChecked, attrId)

            // Every change, whether made by the user or in code, sets togglePressed, which turns
            // on the exit confirmation. tableView is set to this row's section, and the cascades
            // below rely on it.
            switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
                strictFilterViewModel.togglePressed = true
                if (attrId in 7001..7009) {
                    tableView = strictFliterBinding.partPrefBasDetLayout
                } else if (attrId in 8001..8007) {
                    tableView = strictFliterBinding.partPrefRelDetLayout
                } else if (attrId in 9001..9004) {
                    tableView = strictFliterBinding.partPrefProfDetLayout
                } else if (attrId in 10001..10006) {
                    tableView = strictFliterBinding.partPrefLocDetLayout
                }

                // islocation
                if (!isChecked && (attrId != 10004 && attrId != 10006)) {
                    var i = 0
                    var j: Int
                    val count = tableView.childCount - 2
                    if (count >= 0) {
                        do {
                            j = i
                            // For 10002 every pass reads row 2, so only switch 10003 is turned
                            // off, repeated count + 1 times.
                            if (attrId == 10002) {
                                j = 2
                            }
                            if (j <= tableView.childCount - 1) {
                                val row = tableView.getChildAt(j)
                                if (j + 10001 < attrId) {
                                    break
                                }

                                val cView = row
                                    .findViewById<View>(j + 10001)
                                if (cView != null) {
                                    val toggle = row
                                        .findViewById<View>(j + 10001) as SwitchCompat?
                                    if (toggle != null) {
                                        if (toggle.isChecked) {
                                            // Setting isChecked fires that switch's own listener
                                            // at once. It runs its own cascade and
                                            // constructApiParams before this loop continues.
                                            toggle.isChecked = false
                                        }
                                    }
                                }
                            }

                            ++i
                        } while (i <= count)
                    }
                } else if (isChecked && (attrId != 10004 && attrId != 10006)) {
                    var i = 0
                    val count = tableView.childCount - 1
                    if (count >= 0) {
                        do {
                            val row = tableView.getChildAt(i)
                            if (i + 10001 >= attrId) {
                                break
                            }

                            val cView = row
                                .findViewById<View>(i + 10001)
                            if (cView != null) {
                                val toggle = row
                                    .findViewById<View>(i + 10001) as SwitchCompat?
                                if (toggle != null) {
                                    if (!toggle.isChecked) {
                                        toggle.isChecked = true
                                    }
                                }
                            }
                            ++i
                        } while (i <= count)
                    }
                }

                // Runs after any cascaded switches have reported their own states, so this
                // attribute's new value is recorded last.
                strictFilterViewModel.constructApiParams(apiParams, isChecked, attrId)
            }
        } catch (e: Exception) {
            exeTrack.TrackLog(e)
        }
    }
}
