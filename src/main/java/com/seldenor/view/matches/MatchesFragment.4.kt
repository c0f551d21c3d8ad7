package com.seldenor.view.matches

import android.Manifest
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.search.SearchResultActivity
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.payment.EIParams
import app.prefs.PreferenceHelper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.util.Observer

class MatchesFragment : Fragment(), Observer, LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    companion object {
        val KEY_FROM_PUSH_NOTIFICATION="fromPushNotification"

        fun getInstance(activity: Activity): MatchesFragment {
            return MatchesFragment()
        }
    }

    private lateinit var mMatchesAdapter: MatchesAdapter
    private var viewedIdsList = ArrayList<String>()

    private lateinit var mViewModel: MatchesViewModel
    private lateinit var toastRoot : LinearLayout
    private var faScreenName:String?=""
    // Location updates
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mCurrentLocation: Location? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: LocationCallback? = null

    private fun callViewProfile(position: Int, viewtype: Int) {

        // viewtype 2 opens a profile from the post-interest suggestion list rather than from
        // mMatchesList. The scroll position and flags are kept in AppState so the suggestion state
        // can be restored when coming back.
        if (viewtype == 2) {
            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = position
            AppState.getInstance().POST_EI_VP = true
            val basicProfile = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position)
            // From SearchResultActivity, the current Basiclist is copied into that activity's
            // static list before createDuplicateBasiclist runs.
            if (activity is SearchResultActivity) {
                SearchResultActivity.SearchResult_Basiclist = AppState.getInstance().Basiclist
                AppState.getInstance().POST_EI_VP_SERACH_RESULT = true
            }
            createDuplicateBasiclist()
            val viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf()
            viewProfileIntentData.MatriId = basicProfile.ID
            viewProfileIntentData.Member_Name = basicProfile.NAME
            viewProfileIntentData.inbox_photoviewer ="inbox_photoviewer"
            viewProfileIntentData.position = position


            GAVariables.POST_EI_VIEW_PROFILE = "Post_EI_View_Profile"
            Constants.callViewProfile(activity, viewProfileIntentData, true, 1)

            GAVariables.EVENT_PRE_ACTION = "PST-After-SHT-EI/${faScreenName}"
        } else {

            var profilePosition=0
            try {
                // If reading the entry at this position throws, the catch below falls back to the
                // normal path, so the view-profile call still gets a profile position.
                if (mViewModel.mMatchesList[position].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                    GAVariables.EVENT_PRE_ACTION = "Matchoftheday"
                    // For match of the day, Basiclist is replaced with just this one profile, so
                    // profilePosition stays 0 and the profile screen opens that single profile.
                    AppState.getInstance().Basiclist = ArrayList()
                    AppState.getInstance().Basiclist.add(mViewModel.mMatchesList[position].profile)
                } else {
                    GAVariables.EVENT_PRE_ACTION = faScreenName
                    profilePosition = getProfilePosition(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                GAVariables.EVENT_PRE_ACTION = faScreenName
                profilePosition = getProfilePosition(position)
            }

            AppState.getInstance().vpEIExpFlag=mViewModel.mMatchesList[position].profile.EIEXPFLAG
            AppState.getInstance().vpEILabel=mViewModel.mMatchesList[position].profile.LIKELABEL
            AppState.getInstance().vpEIUndoText=mViewModel.mMatchesList[position].profile.UNDOEITEXT
            val viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf()
            viewProfileIntentData.position = profilePosition
            viewProfileIntentData.page_type = mViewModel.apiRequestType
            Constants.callViewProfile(activity, viewProfileIntentData, false, 1)

            // Skips the yet-to-view count for viewed, shortlisted-me, viewed-me and horoscope
            // lists, plus request type 1526. Those lists are not counted as unseen matches, so
            // opening one must not decrement the counter.
            if (!ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType) &&
                mViewModel.apiRequestType != RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES &&
                mViewModel.apiRequestType != 1526
                && mViewModel.apiRequestType != RequestTypeNew.NODE_VIEWED_ME_MATCHES
                && mViewModel.apiRequestType != RequestTypeNew.NODE_HORO_MATCHES) {
                // Each MATRIID is counted once per fragment instance, so reopening the same
                // profile never decrements yetToViewMatchesCount twice. Example: viewing A, B,
                // then A again takes a count of 10 down to 8, not 7.
                if (!viewedIdsList.contains(mViewModel.mMatchesList[position].profile.MATRIID)) {
                    viewedIdsList.add(mViewModel.mMatchesList[position].profile.MATRIID)
                    mViewModel.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount - 1
                    setHeaderText()
                    mMatchesAdapter.setYetToViewMatchesCount(mViewModel.yetToViewMatchesCount)
                    mMatchesAdapter.setViewedMatchesCount(mViewModel.viewedMatchesCount)
                }
            }
            // A match-of-the-day card is removed once opened and the total drops by one. The
            // removal runs after every read of mMatchesList[position], because those reads would
            // hit the next item after it.
            if (mViewModel.mMatchesList[position].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                mViewModel.mMatchesList.removeAt(position)
                mViewModel.totalMatchesCount = mViewModel.totalMatchesCount - 1
                mMatchesAdapter.notifyDataSetChanged()
            }

            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private fun call_PM_Info(id: String) {
        toastRoot.tag = null
        var templateName = ""
        // A saved MAIL_DRAFT template name takes priority. An empty stored value falls back to the
        // default template string resource.
        val lastReadTempName = PreferenceHelper().getValueOrDefault("MAIL_DRAFT", "") as String
        templateName = if (lastReadTempName != "") {
            lastReadTempName
        } else {
            resources.getString(R.string.mailer_def_temp)
        }
        EIParams.mailTemplate = templateName

        // The send-mail call is posted to the current thread's looper, so it runs after the
        // current call stack finishes and after mailTemplate is set.
        Handler().post { mViewModel.callSendMailApi(id) }
    }

    private fun checkLocationSettings() {
        // Needs an attached activity, because requireActivity and resources are used below and
        // would throw while detached.
        if(isAdded && activity!=null){
            val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
            // Fastest interval is half the normal one. Example: 10000 ms gives 5000 ms.
            val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2
            mLocationRequest = LocationRequest()
            mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val locationRequestList = ArrayList<LocationRequest>()
            locationRequestList.add(mLocationRequest!!)
            // The settings check is built from a list holding only the high-accuracy request, so
            // the check asks for high-accuracy settings.
            mLocationSettingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).setAlwaysShow(true).build()

            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    super.onLocationResult(locationResult)
                    // Only the first non-null fix is used. Updates stop right after it is stored,
                    // so searchByCity runs at most once per callback registration.
                    mCurrentLocation = locationResult?.lastLocation
                    if (mCurrentLocation != null) {
                        mViewModel.userLat = mCurrentLocation!!.latitude
                        mViewModel.userLng = mCurrentLocation!!.longitude
                        PreferenceHelper().putValue("Member_City_Lat",mCurrentLocation!!.latitude.toString())
                        PreferenceHelper().putValue("Member_City_Lon",mCurrentLocation!!.longitude.toString())
                        stopLocationUpdates()
                        // The search reruns only when the list is a nearby list, since only those
                        // use the coordinates.
                        if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES||mViewModel.apiRequestType==RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES) {
                            mViewModel.showNearUBanner = false
                            searchByCity()
                        }
                    }
                }
            }
            val client = GoogleApiClient.Builder(requireActivity()).addApi(LocationServices.API).build()
            client.connect()
            val mLocationRequestHighAccuracy1 = LocationRequest()
            mLocationRequestHighAccuracy1.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val result = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(mLocationSettingsRequest!!)

            result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<LocationSettingsResponse> { locationSettingsResponse ->
                // All location settings are satisfied. The client can initialize location
                // requests here.
                if(mViewModel.userLat == 0.0 || mViewModel.userLng == 0.0){
                    // Either fine or coarse permission is enough. Without either, no updates are
                    // requested and no search runs on this path.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // mFusedLocationClient must already be set before settings succeed, or
                        // this throws.
                        mFusedLocationClient!!.requestLocationUpdates(
                            mLocationRequest,
                            mLocationCallback,
                            Looper.myLooper()
                        )
                    }
                }else{
                    mViewModel.showNearUBanner = false
                    searchByCity()
                }
            })

            result.addOnFailureListener(requireActivity(), OnFailureListener { e ->
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        // Location settings are not satisfied: search without the
                        // user's location and show the banner.
                        try {
                            // The coordinates are reset to 0.0, the same "no location" state
                            // checked on success, so the search runs without distance and the
                            // banner asks for location.
                            mViewModel.userLat = 0.0
                            mViewModel.userLng= 0.0
                            mViewModel.showNearUBanner = true
                            searchByCity()

                        } catch (sie: IntentSender.SendIntentException) {
                            stopLocationUpdates()
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        stopLocationUpdates()
                    }
                    else -> {
                        stopLocationUpdates()
                    }
                }

            })
        }
    }

}
