/*
 * Shows the profile photo badge for one BadgeOrder, switching its sections by the badge's verified
 * status and leading the member to take or pick a selfie for upload. onActivityCreated reads the
 * badge and flags from the fragment arguments, then initView lays out the views for that status.
 * The selfie button starts either the LivenessHelper flow or a gesture demo dialog that opens
 * TrustImagePickerActivity. onActivityResult passes selfie paths from liveness, camera or preview
 * results to uploadImage, which registers a local broadcast receiver, starts
 * TrustImageUploadService and shows progress. On success, the receiver or the picker result stores
 * a preference flag and reopens TrustBadgeTabsActivity on this badge's tab.
 */
package com.seldenor.trustbadge

import Util.LinearlayoutManager

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.quarofen.livenesscheck.LivenessApiResponse
import co.quarofen.livenesscheck.LivenessHelper
import co.quarofen.livenesscheck.LivenessResponse

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentPhotoBadgeBinding
import com.seldenor.model.api.entity.BadgeOrder
import com.seldenor.photo.AddPhotoScreen
import com.seldenor.photo.ImageBrowser

import app.dialog.DialogManager
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper

import java.util.HashMap
import java.util.Observable
import java.util.Observer

class ProfileBadgeFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner, NextSetBadgeAdapter.OnNextSetItemClickListener {
    /**
     * Request code used by invokeCamera; onActivityResult reads the captured file when a result
     * arrives under this code.
     */
    val CAMERA_REQUEST_CODE: Int = 0x6F
    val FULL_IMAGE_REQUEST_CODE: Int = 0x70
    /**
     * Assigned in onCreateView, so any view access before that throws as an uninitialized
     * lateinit.
     */
    lateinit var mBinding: FragmentPhotoBadgeBinding
    /**
     * Set in onActivityCreated from the "BadgeData" argument; initView, the upload receiver, the
     * 1504 result path and onNextSetClick all read it.
     */
    lateinit var badgeData: BadgeOrder
    /**
     * Created on first upload by registerUploadReceiver and unregistered in onDestroy; null means
     * no receiver has been registered yet.
     */
    var uploadReceiver: BroadcastReceiver? = null
    /**
     * Image URL for the gesture demo dialog; it keeps the empty default when the "GESTUREIMG"
     * argument is absent.
     */
    var gestureImgUrl:String = ""

    /**
     * Built only for statuses "4" and "1" with a non-empty next-set list, so it stays
     * uninitialized otherwise.
     */
    lateinit var mNextSetAdapter: NextSetBadgeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate<FragmentPhotoBadgeBinding>(inflater, R.layout.fragment_photo_badge, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! makes a missing "BadgeData" argument throw here, before initView or the click
        // listener can use badgeData.
        badgeData = arguments?.getParcelable("BadgeData")!!
        gestureImgUrl = arguments?.getString("GESTUREIMG")?: gestureImgUrl

        initView()
        mBinding.tvTakeSelfie.setOnClickListener {
            // Bundle.getInt returns 0 for a missing key, so the LivenessHelper flow starts only
            // when both flags are present and equal 1; any other combination opens the gesture
            // popup instead.
            if (arguments != null && arguments!!.getInt("INVOIDFLAG")== 1 && arguments != null && arguments!!.getInt("LIVENESSFLAG")==1){
                // The cast assumes the host is TrustBadgeTabsActivity; any other host throws
                // ClassCastException on click.
                val mBaseAuthKey = (activity as TrustBadgeTabsActivity).mBadgeParser.AUTHKEY

                // A null, empty or whitespace-only key takes the else branch.
                if (mBaseAuthKey != null && mBaseAuthKey.trim() != ""){
                    LivenessHelper
                        .with(activity, mBaseAuthKey)
                        .start()
                }else {
                    LivenessHelper
                        .with(activity, "YOUR_INVOID_AUTH_KEY")
                        .start()
                }
                // Same analytics event as the gesture popup path, so both selfie routes count as
                // one click type.
                AnalyticsManager.sendEvent("TrustBadge","profile badge upload","selfie-click")
            }else{
                showGesturePopUp()
            }
        }
    }

    /**
     * Hides every section first so only the views of the current status end up visible; the
     * failed-upload path calls it again to undo showProgressView.
     */
    private fun initView() {
        mBinding.cnslPhoto.visibility = View.GONE //Photo container to base view
        mBinding.addPhotoView.root.visibility = View.GONE
        mBinding.cnslProgressView.root.visibility = View.GONE
        mBinding.pendingView.root.visibility = View.GONE
        mBinding.verifiedView.root.visibility = View.GONE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslNextBadges.root.visibility = View.GONE
        mBinding.tvTakeSelfie.text = Constants.fromAppHtml(badgeData.CTATXT1)
        // Statuses "0" and "2" show the photo section, "4" and "1" show pending or verified
        // content with the next-set list, and any other value leaves all sections hidden apart
        // from the selfie button text.
        when (badgeData.VERIFIEDSTATUS) {
            "0" -> {
                mBinding.cnslPhoto.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
                // Stored in the "RememberPassword" preferences with default "N", and compared
                // ignoring case, so a missing value or "n" counts as having no photo.
                val photoAvailable = PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", "N") as String
                if(photoAvailable.equals("N", true)){
                    mBinding.tvTakeSelfie.visibility = View.GONE
                    mBinding.tvAddPhoto.visibility = View.VISIBLE
                    mBinding.addPhotoView.root.visibility = View.VISIBLE
                    mBinding.addPhotoView.tvRejectedContent.text = badgeData.CONTENT
                    mBinding.addPhotoView.ivRejected.setImageResource(R.drawable.ic_trust_badge_add_photo)

                    // The margin is changed on the existing params object, and reassigning
                    // layoutParams to the view triggers a relayout so the new margin takes effect.
                    try {
                        (mBinding.tvBadgeContent.layoutParams as ConstraintLayout.LayoutParams).topMargin = this.resources.getDimension(R.dimen._17sdp).toInt()
                        mBinding.tvBadgeContent.layoutParams = mBinding.tvBadgeContent.layoutParams
                    }catch (e: Exception){

                    }
                }else {
                    mBinding.tvTakeSelfie.visibility = View.VISIBLE
                    mBinding.tvAddPhoto.visibility = View.GONE
                }
                // Result code 1083 is not matched in onActivityResult, so returning from
                // AddPhotoScreen does not trigger an upload here.
                mBinding.tvAddPhoto.setOnClickListener{
                    startActivityForResult(Intent(activity,AddPhotoScreen::class.java),1083)
                }
            }
            "4" -> {
                mBinding.pendingView.root.visibility = View.VISIBLE
                mBinding.pendingView.tvPendingContent.text = Constants.fromAppHtml(badgeData.CONTENT)
                // The null check plus size > 0 means an empty list keeps the next-badges section
                // hidden.
                if(badgeData.NEXTSETPROMOTIONS != null){
                       if(badgeData.NEXTSETPROMOTIONS?.size!! > 0) {
                        mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                        mBinding.cnslNextBadges.tvNextTitle.text =
                            Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                        // The adapter is rebuilt on every initView call, and this fragment
                        // receives its item clicks through onNextSetClick.
                        mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                        mNextSetAdapter.setOnNextSetItemClickListener(this)
                        mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                        mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                    }
                }
            }
            "1" -> {
                mBinding.verifiedView.root.visibility = View.VISIBLE
                mBinding.verifiedView.tvVerifiedContent.text = Constants.fromAppHtml(badgeData.CONTENT)
                if(badgeData.NEXTSETPROMOTIONS != null){
                    if(badgeData.NEXTSETPROMOTIONS?.size!! > 0) {
                        mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                        mBinding.cnslNextBadges.tvNextTitle.text =
                            Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                        mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                        mNextSetAdapter.setOnNextSetItemClickListener(this)
                        mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                        mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                    }
                }
            }
            "2" -> {
                // Status "2" shows the rejection text together with the photo section so the
                // member can submit again.
                mBinding.rejectedView.root.visibility = View.VISIBLE
                mBinding.rejectedView.tvRejectedContent.text = Constants.fromAppHtml(badgeData.CONTENT)
                mBinding.cnslPhoto.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
                try {
                    (mBinding.tvBadgeContent.layoutParams as ConstraintLayout.LayoutParams).topMargin = this.resources.getDimension(R.dimen._17sdp).toInt()
                    mBinding.tvBadgeContent.layoutParams = mBinding.tvBadgeContent.layoutParams
                }catch (e: Exception){

                }
            }
        }
    }

    /**
     * The receiver is registered before the service starts so that a quick broadcast cannot arrive
     * with nothing listening; Summary and Title are not placed in the request.
     */
    private fun uploadImage(filePath: String, Summary: String, Title: String) {
        val docName = "selfie"
        val docPage = ""
        val mUrl = StringBuilder("https://").append(AppState.getInstance().photoDomain).append("/appphotos/addtrustbadge.php").toString()
        val prefUserDetails = PreferenceHelper("RememberPassword")
        val country = prefUserDetails.getSecondaryValueOrDefault("PI_country_key", "") as String
        val requestMap = HashMap<String, String>()
        requestMap["ID"] = AppState.getInstance().getMemberMatriID()
        // ENCID carries the member id passed through ApiUrlBuilder.encrypt, sent alongside the
        // plain ID.
        requestMap["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())
        requestMap["TOKENID"] = AppState.getInstance().getMemberTokenID()
        requestMap["OUTPUTTYPE"] = "2"
        requestMap["APPTYPE"] = Constants.APPTYPE.toString()
        requestMap["APPVERSION"] = Constants.APPVERSION.toString()
        requestMap["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        requestMap["DOCNAME"] = docName
        requestMap["DOCPAGE"] = docPage
        requestMap["COUNTRY"] = country
        requestMap["TRUSTBADGEVERSION"] = "1"
        // INVOID copies the tab activity's flag; any other host sends "0".
        if (activity is TrustBadgeTabsActivity){
            requestMap["INVOID"] = (activity as TrustBadgeTabsActivity).mBadgeParser.INVOIDFLAG.toString()
        }else{
            requestMap["INVOID"] = "0"
        }

        registerUploadReceiver()
        TrustImageUploadService.start(context!!, mUrl, "UPLOADPHOTO", filePath, requestMap, "TrustBadgeImageUpload")
        // Replaces the photo and rejected sections with the progress view while the service
        // uploads.
        showProgressView()
    }

    /**
     * Does nothing when no upload has been started, because the receiver is only created in
     * registerUploadReceiver.
     */
    private fun unregisterUploadReceiver() {
        if (uploadReceiver != null)
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(uploadReceiver!!)
    }

    private fun registerUploadReceiver() {
        // The null guard keeps one receiver per fragment even if uploadImage runs several times.
        if (uploadReceiver == null) {
            uploadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val bundle = intent.extras
                    // The !! throws if the broadcast has no extras; a missing status defaults to
                    // false and is treated as failure.
                    val status = bundle!!.getBoolean("ImageUploadStatus", false)
                    val message = bundle.getString("ImageUploadMessage", "")
                    if (status) {
                        AnalyticsManager.sendEvent("TrustBadge","profile badge upload","selfie-upload")
                        val pref = PreferenceHelper()
                        // Writes "ProfileBadgeVerified" = "1" to the default preferences, the same
                        // value the 1504 result path stores on success.
                        pref.putValue("ProfileBadgeVerified", "1")
                        val trust = Intent(activity, TrustBadgeTabsActivity::class.java)
                        trust.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                        trust.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                        startActivity(trust)
                        // Finishing here leaves the freshly started tabs activity, opened on this
                        // badge's tab, in place of the current one.
                        activity?.finish()
                    } else {
                        // A failure shows the service's message and calls initView, which rebuilds
                        // the status layout hidden by showProgressView.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        initView()
                    }
                }
            }
            // The action "TrustBadgeImageUpload" matches the last argument given to
            // TrustImageUploadService.start, which ties the broadcast to this receiver.
            LocalBroadcastManager.getInstance(context!!).registerReceiver(uploadReceiver!!, IntentFilter("TrustBadgeImageUpload"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Results under request code 666 are read as liveness results; the selfie file path
            // from the parcelable is uploaded.
            val livenessRequestCode = 666
            var livenessApiResponse: LivenessApiResponse?
            var selfiePath: String?
            if (requestCode == livenessRequestCode) {
                if (requestCode == livenessRequestCode && resultCode == Activity.RESULT_OK) {
                    // The !! on data and on the parcelable throws if the result carries no
                    // "liveness_result" extra.
                    val livenessResponse = data!!.getParcelableExtra<LivenessResponse>("liveness_result")

                    selfiePath = livenessResponse!!.selfieFilePath
                    livenessApiResponse = livenessResponse.livenessApiResponse
                    Log.d("selfiePath", selfiePath)
                    Log.d("livenessApiResponse", livenessApiResponse?.message ?: "")

                    uploadImage(selfiePath, "", "")
                } else if ((resultCode.toString() == "authorization_result")) {
                    val loginErrCode = data!!.getIntExtra("authorization_result", -1)
                    if (loginErrCode == 1) {
                        Log.d("LivenessHelper", "onActivityResult: unauthorized")
                    } else {
                        Log.d("LivenessHelper", "onActivityResult: authorization error")
                    }
                } else if ((resultCode == Activity.RESULT_CANCELED)) {
                    // A cancelled liveness check is only logged; the layout stays as initView left
                    // it.
                    Log.d("LivenessHelper", "onActivityResult: cancelled by user")
                }
            }
            else if (requestCode == CAMERA_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // The capture intent writes to the EXTRA_OUTPUT Uri, so the path comes from
                    // AppState.PhotoUri set by invokeCamera rather than from data.
                    val imgPath = AppState.getInstance().PhotoUri.getPath()
                    uploadImage(imgPath!!, "", "")
                }
            } else if (requestCode == FULL_IMAGE_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    val extras = data.extras
                    // KEY_PROCEED_PHOTO true uploads the path under KEY_PHOTO_PATH, false reopens
                    // the camera, and a missing key does nothing.
                    if (extras!!.containsKey(Constants.KEY_PROCEED_PHOTO)) {
                        val shouldProceed = extras.getBoolean(Constants.KEY_PROCEED_PHOTO, false)
                        if (shouldProceed) {
                            val path = extras.getString(Constants.KEY_PHOTO_PATH, "")
                            uploadImage(path, "", "")
                        }
                        else {
                            invokeCamera()
                        }
                    }
                }
            }   else if (requestCode == 1504){
                // Request code 1504 comes from showGesturePopUp; the picker returns its own upload
                // status, so no upload starts here.
                if (Activity.RESULT_OK == resultCode && data != null && data.extras != null) {
                    val bundle = data.extras
                    val status = bundle!!.getBoolean("ImageUploadStatus", false)
                    val message = bundle.getString("ImageUploadMessage", "")
                    var pref: PreferenceHelper
                    if (status) {
                        pref = PreferenceHelper()
                        pref.putValue("ProfileBadgeVerified", "1")
                        AnalyticsManager.sendEvent("TrustBadge","profile badge upload","selfie-upload")
                        val trust = Intent(activity, TrustBadgeTabsActivity::class.java)
                        trust.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                        trust.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                        startActivity(trust)
                        activity?.finish()
                    } else {
                        // Failure also reopens the tabs activity on this badge, differing from
                        // success only in storing "0" and sending no analytics event; no message
                        // is shown.
                        pref = PreferenceHelper()
                        pref.putValue("ProfileBadgeVerified", "0")
                        val trust = Intent(activity, TrustBadgeTabsActivity::class.java)
                        trust.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                        trust.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                        startActivity(trust)
                        activity?.finish()
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Storing the output Uri in AppState lets onActivityResult find the captured file under
     * CAMERA_REQUEST_CODE, and fromCamera is set to true before the camera opens.
     */
    private fun invokeCamera() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val mediaFile = ImageBrowser.getOutputMediaFile(activity)
        if (mediaFile != null) {
            AppState.getInstance().PhotoUri = Uri.fromFile(mediaFile)
            if (AppState.getInstance().PhotoUri != null) {
                AppState.getInstance().fromCamera = true
                intent.putExtra(MediaStore.EXTRA_OUTPUT, AppState.getInstance().PhotoUri)
                intent.putExtra("return-data", true)
                startActivityForResult(intent, CAMERA_REQUEST_CODE)
            } else {
                Config.getInstance().showToast(activity, "Unable to access storage")
            }
        } else {
            Config.getInstance().showToast(activity, "Unable to access storage")
        }
    }

    private fun showGesturePopUp() {
        // The dialog callback dismisses it, then opens the picker for a "selfie" document with
        // empty page type and location, under request code 1504.
        DialogManager.instance.showGestureDemoDialog(activity, gestureImgUrl) {
            it.dismiss()
            val intent = Intent(activity, TrustImagePickerActivity::class.java)
            intent.putExtra("DocumentType", "selfie")
            intent.putExtra("DocumentPageType", "")
            intent.putExtra("selfie_location", "")
            startActivityForResult(intent, 1504)
            AnalyticsManager.sendEvent("TrustBadge","profile badge upload","selfie-click")
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering drops the LocalBroadcastManager's reference to the receiver, which
        // captures this fragment.
        unregisterUploadReceiver()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Any denied entry shows the "PHOTO" permission popup; if all are granted, or the
            // arrays are empty, the camera opens and the shared Constants.permissionsList is
            // cleared.
            124 -> {
                var shouldShowPermissionError = false
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        shouldShowPermissionError = true
                        break
                    }
                }
                if (shouldShowPermissionError) {
                    Constants.showPermissionpathpopup(activity, "PHOTO")
                } else {
                    invokeCamera()
                    Constants.permissionsList.clear() //clear persmissions list after take photo
                }
            }
        }
    }

    /**
     * Observer callback that only logs; it does not change the view.
     */
    override fun update(o: Observable?, arg: Any?) {
        Log.d("badgeresponse","profile")
    }

    /**
     * Hides the sections that could start another upload while progress shows; initView restores
     * them on failure.
     */
    private fun showProgressView() {
        mBinding.cnslProgressView.root.visibility = View.VISIBLE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslPhoto.visibility = View.GONE
    }

    /**
     * pos indexes NEXTSETPROMOTIONS, the same list the adapter was built from, and the tab
     * activity switches to that badge's BADGEID.
     */
    override fun onNextSetClick(pos: Int) {
        val tabsActivity = activity as TrustBadgeTabsActivity
        tabsActivity.moveTab(badgeData.NEXTSETPROMOTIONS!![pos].BADGEID)
    }
}
