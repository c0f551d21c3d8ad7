/*
 * Collects picked items for nine hobby categories and sends all nine in one "requestupdate" call.
 * updateHobbies stores the incoming list for one category, then setParams turns each category list
 * into a "~"-joined string. When a category list is empty, setParams falls back to
 * getPrefilledValue, which maps the saved comma-separated profile values in AppState onto 1-based
 * positions in the matching string-array resource. The reply comes back through the
 * NetRequestListenerNew callbacks and is posted to updateHobbiesRes or errorResponse. activity
 * must be set before any update that needs this fallback, because the resource arrays are read
 * through it.
 */
package com.seldenor.ui.hobbiesInterest

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import app.model.GenericResponse
import app.params.RequestParams
import retrofit2.Response

class AddHobbiesViewModel : ViewModel(), NetRequestListenerNew {

    /**
     * Stays null if retrofit() returns null; updateHobbies then enqueues nothing and neither
     * LiveData is posted.
     */
    private var mRetrofitApiCall: ApiInterface?
    val updateHobbiesRes: MutableLiveData<GenericResponse> = MutableLiveData()
    val errorResponse = MutableLiveData<String>()
    /**
     * These nine fields hold the last list submitted for each category. Every update sends all
     * nine, so a category not changed since this view model was created is sent from the saved
     * profile instead.
     */
    var Hobbies = ArrayList<String>()
    var myinterestarray = ArrayList<String>()
    var mymusicarray = ArrayList<String>()
    var myreadsarray = ArrayList<String>()
    var mymoviesarray = ArrayList<String>()
    var mysportsarray = ArrayList<String>()
    var mycuisinesarray = ArrayList<String>()
    var mydresssarray = ArrayList<String>()
    var mylanguagearray = ArrayList<String>()
    /**
     * Scratch list for the category being resolved; getselectedHobbiesValue replaces it on every
     * call.
     */
    private var preDefineddArray = arrayOfNulls<String>(1)
    var activity: Activity? = null

    init {
        val retofit = RetroConnectNew.INSTANCE.retrofit()
        mRetrofitApiCall = retofit?.create(ApiInterface::class.java)
    }

    // Builds the "~"-joined 1-based positions of the saved values within the predefined list
    private fun getPrefilledValue(type: Int): String {
        var preFilledValue = ""
        var mPreDefinered: String?
        var mSelectedValue: String
        var tempFlag = false
        // This call must come before the loops, because it also loads preDefineddArray for this
        // type. For a type outside 1–9 it returns null, and the !! below throws.
        val selectedValues = getselectedHobbiesValue(type)
        for (eachSelectedValue in selectedValues!!) {
            var index = 0
            for (mvar_PreDefineItem in preDefineddArray) {
                // Resource items are normalised (" and " becomes " & ", then trimmed) before
                // comparison with the saved value.
                mPreDefinered = mvar_PreDefineItem?.replace(" and ", " & ")
                mPreDefinered = mPreDefinered?.replace("I'm", "I'm")
                mPreDefinered = mPreDefinered?.trim()
                mSelectedValue = eachSelectedValue.trim()
                mSelectedValue = mSelectedValue.replace("\\", "")
                // Incremented before the comparison, so positions are 1-based. Example: resource
                // ["Art","Cooking","Dancing"] with saved "Dancing,Art" gives "3~1". Output order
                // follows the saved values, and saved values with no match are skipped.
                index++
                if (mPreDefinered.equals(mSelectedValue, true)) {
                    // The "~" goes only between entries, never before the first one.
                    if (tempFlag)
                        preFilledValue += "~"
                    preFilledValue += index
                    tempFlag = true
                    break
                }
            }
        }
        return preFilledValue
    }

    private fun getselectedHobbiesValue(tag: Int): Array<String>? {
        // Reset first so that an unknown tag leaves a one-null array rather than the previous
        // category's list.
        preDefineddArray = arrayOfNulls(1)
        when (tag) {
            1 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.hobbies) as Array<String?>
                // An empty saved string splits into [""], which matches no resource item unless
                // the resource has a blank entry.
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.HOBBIES.split(",").toTypedArray()
            }
            2 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.interests) as Array<String?>
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.INTERESTS.split(",").toTypedArray()
            }
            3 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.music) as Array<String?>
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.MUSIC.split(",").toTypedArray()
            }
            4 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.readbook) as Array<String?>
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.READS.split(",").toTypedArray()
            }
            5 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.movies) as Array<String?>
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.MOVIES.split(",").toTypedArray()
            }

            6 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.sports) as Array<String?>
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.SPORTS.split(",").toTypedArray()
            }
            7 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.food) as Array<String?>
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.CUISINE.split(",").toTypedArray()
            }
            8 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.dress) as Array<String?>
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.DRESSSTYLE.split(",").toTypedArray()
            }
            9 -> {
                preDefineddArray = activity?.resources?.getStringArray(R.array.spoken_language) as Array<String?>
                return AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.LANGUAGES.split(",").toTypedArray()
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Joins the non-empty entries with "~". For example, ["Art","","Music"] gives "Art~Music". If
     * nothing remains, it returns the saved positions when PROFILEDET and HOBBIESINFO exist, and
     * "" otherwise.
     */
    private fun setParams(list: ArrayList<String>, type: Int): String {
        val hobbies = StringBuilder()
        var tempflag = false
        for (i in list.indices) {
            if (list[i] != null && list[i] != "") {
                if (tempflag)
                    hobbies.append("~")
                hobbies.append(list[i])
                tempflag = true
            }
        }
        return if (hobbies.toString().isNotEmpty()) hobbies.toString() else if (AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO != null) getPrefilledValue(type) else ""
    }

    /**
     * Only REQUEST_UPDATE is handled. postValue lets this run off the main thread.
     */
    override fun onReceiveError(reqType: Int, reason: String, morecode: String) {
        when (reqType) {
            RequestTypeNew.REQUEST_UPDATE ->
                errorResponse.postValue(reason)
        }
    }

    /**
     * The body is converted to GenericResponse. If the conversion gives null, observers receive
     * null.
     */
    override fun onReceiveResult(reqType: Int, responce: Response<*>, url: String) {
        when (reqType) {
            RequestTypeNew.REQUEST_UPDATE -> {
                updateHobbiesRes.postValue(
                    RetroConnectNew.INSTANCE.dataConverter(responce, GenericResponse::class.java) as GenericResponse?
                )
            }
        }
    }

    /**
     * Only the list matching mType is replaced. An unrecognised mType changes no field, but all
     * nine categories are still sent.
     */
    fun updateHobbies(params: ArrayList<String>, mType: String) {
        when (mType) {
            "Hobbies" -> Hobbies = params
            "Interests" -> myinterestarray = params
            "Music" -> mymusicarray = params
            "Reads" -> myreadsarray = params
            "Movies" -> mymoviesarray = params
            "Sports" -> mysportsarray = params
            "Cuisines" -> mycuisinesarray = params
            "Dress Style" -> mydresssarray = params
            "Languages Known" -> mylanguagearray = params
        }
        // The first argument is MATRIID and APPVERSIONCODE joined by "~". The array holds "5", the
        // nine category strings in type order 1–9, then "hobbiesdetupdate" and "8".
        val call = mRetrofitApiCall?.editrequestcall(
            StringBuilder().append(Constants.MATRIID).append('~').toString()
                .plus(Constants.APPVERSIONCODE),
            RequestParams().buildParams(
                "requestupdate",
                arrayOf(
                    "5",
                    setParams(Hobbies, 1),
                    setParams(
                        myinterestarray,
                        2
                    ),
                    setParams(mymusicarray, 3),
                    setParams(
                        myreadsarray,
                        4
                    ),
                    setParams(
                        mymoviesarray,
                        5
                    ),
                    setParams(
                        mysportsarray,
                        6
                    ),
                    setParams(
                        mycuisinesarray,
                        7
                    ),
                    setParams(
                        mydresssarray,
                        8
                    ),
                    setParams(
                        mylanguagearray,
                        9
                    ), "hobbiesdetupdate", 8.toString()
                )
            )
        )
        if (call != null) {
            // Registers this view model as the listener, so the reply arrives at onReceiveResult
            // or onReceiveError tagged REQUEST_UPDATE.
            RetroConnectNew.INSTANCE.addToEnqueue(
                call, this@AddHobbiesViewModel, RequestTypeNew.REQUEST_UPDATE
            )
        }
    }
}
