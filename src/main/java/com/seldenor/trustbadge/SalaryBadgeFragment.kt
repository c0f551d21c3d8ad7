/*
 * Shows one salary-slip badge in a layout chosen by its verification status, and lets the member
 * supply a salary-slip image by camera capture or through a gallery screen. onCreateView inflates
 * the binding, then onActivityCreated reads the BadgeOrder from the arguments, sets the two
 * call-to-action texts and calls initView to pick the visible panels. Picked or captured files
 * come back through onActivityResult, which passes a file path to uploadImage. uploadImage
 * registers a local broadcast receiver, starts TrustImageUploadService and switches to the
 * progress panel. The receiver stores the outcome in preferences and reopens
 * TrustBadgeTabsActivity on this badge's tab, finishing the current activity.
 */
package com.seldenor.trustbadge

import Util.LinearlayoutManager

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.FileProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.Constants.checkPermissions
import com.seldenor.common.Constants.copyGalleryImageoInternalStorage
import com.seldenor.common.Constants.copyPDFToInternalStorage
import com.seldenor.common.Constants.fromAppHtml
import com.seldenor.common.Constants.permissionsList
import com.seldenor.databinding.FragmentSalaryBadgeBinding
import com.seldenor.model.api.entity.BadgeOrder

import app.prefs.PreferenceHelper
import app.params.ApiUrlBuilder

import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Observable
import java.util.Observer

/**
 * Besides being a Fragment, it acts as an Observer whose update only logs, and as the click
 * listener for the next-set badge list built in initView.
 */
class SalaryBadgeFragment : Fragment(), Observer, LifecycleOwner, NextSetBadgeAdapter.OnNextSetItemClickListener {

    /**
     * Assigned in onCreateView, so every view access elsewhere depends on that having run first.
     */
    lateinit var mBinding: FragmentSalaryBadgeBinding
    /**
     * Read from the "BadgeData" argument in onActivityCreated; the `!!` throws if the argument is
     * missing.
     */
    lateinit var badgeData: BadgeOrder

    /**
     * Request codes that onActivityResult compares against to decide how to read the returned
     * Intent.
     */
    val GALLERY_REQUEST_CODE = 141
    val CAMERA_REQUEST_CODE = 142
    val FULL_IMAGE_REQUEST_CODE = 143
    lateinit var mNextSetAdapter: NextSetBadgeAdapter
    /**
     * Set by createUriForCameraIntent; the camera result handler reads the URI kept in AppState
     * rather than this file.
     */
    private lateinit var mCameraFile: File

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        badgeData = arguments?.getParcelable("BadgeData")!!
        mBinding.tvGallery.text = fromAppHtml(badgeData.CTATXT1)
        mBinding.tvTakePic.text = fromAppHtml(badgeData.CTATXT2)

        // Must come after badgeData is assigned, because initView branches on its status.
        initView()
        mBinding.tvTakePic.setOnClickListener {
            // Below API level M there are no runtime permissions, so the camera is opened
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only a result of 1 opens the camera; otherwise the shared list is cleared and
                // checkPermissions is called again with false, and the answer arrives in
                // onRequestPermissionsResult.
                if (checkPermissions(activity, "PHOTO", true) == 1) {
                    invokeCamera()
                } else {
                    permissionsList.clear()
                    checkPermissions(activity, "PHOTO", false)
                }
            } else {
                invokeCamera()
            }
        }
        mBinding.tvGallery.setOnClickListener {
            // The gallery screen receives the badge id as a string, the badge name and the PDFflag
            // argument, and returns its pick under GALLERY_REQUEST_CODE.
            val toGalleryIntent = Intent(activity, TrustBadgeGallery::class.java)
            toGalleryIntent.putExtra(Constants.KEY_DOCUMENT_ID, badgeData.BADGEID.toString())
            toGalleryIntent.putExtra(Constants.KEY_DOCUMENT_NAME, badgeData.BADGENAME)
            toGalleryIntent.putExtra("PDFflag", arguments?.getInt("PDFflag"))
            startActivityForResult(toGalleryIntent, GALLERY_REQUEST_CODE)
            AnalyticsManager.sendEvent("TrustBadge", "prof badge upload", "salslip-cardclick")
        }
    }

    /**
     * Every panel is hidden first so that only the ones set by the matching status branch end up
     * visible; a status other than "0", "1", "2" or "4" leaves all of them hidden.
     */
    private fun initView() {
        mBinding.cnslSalary.visibility = View.GONE
        mBinding.cnslProgressView.root.visibility = View.GONE
        mBinding.pendingView.root.visibility = View.GONE
        mBinding.verifiedView.root.visibility = View.GONE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslNextBadges.root.visibility = View.GONE


        // "0" shows the salary card with promotion text, "1" the verified panel, "4" the pending
        // panel, and "2" the rejected panel together with the salary card.
        when (badgeData.VERIFIEDSTATUS) {
            "0" -> {
                mBinding.cnslSalary.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = fromAppHtml(badgeData.PROMOTIONTXT)
            }
            "1" -> {
                mBinding.verifiedView.root.visibility = View.VISIBLE
                mBinding.verifiedView.tvVerifiedContent.text = fromAppHtml(badgeData.CONTENT)
                // The next-set list appears only when NEXTSETPROMOTIONS is non-null and has at
                // least one entry. This branch sets NEXTSTEPCONTENT as raw text, while the "4"
                // branch passes it through fromAppHtml.
                badgeData.NEXTSETPROMOTIONS?.let {
                    if (badgeData.NEXTSETPROMOTIONS?.size!! > 0) {
                        mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                        mBinding.cnslNextBadges.tvNextTitle.text = badgeData.NEXTSTEPCONTENT
                        // mNextSetAdapter is assigned only in this branch and the "4" branch, so
                        // it stays uninitialised for other statuses.
                        mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                        mNextSetAdapter.setOnNextSetItemClickListener(this)
                        mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                        mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                    }
                }
            }
            "4" -> {
                mBinding.pendingView.root.visibility = View.VISIBLE
                mBinding.pendingView.tvPendingContent.text = fromAppHtml(badgeData.CONTENT)
                badgeData.NEXTSETPROMOTIONS?.let {
                    if (badgeData.NEXTSETPROMOTIONS?.size!! > 0) {
                        mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                        mBinding.cnslNextBadges.tvNextTitle.text = fromAppHtml(badgeData.NEXTSTEPCONTENT)
                        mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                        mNextSetAdapter.setOnNextSetItemClickListener(this)
                        mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                        mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                    }
                }
            }
            "2" -> {
                mBinding.rejectedView.root.visibility = View.VISIBLE
                mBinding.rejectedView.tvRejectedContent.text = fromAppHtml(badgeData.CONTENT)
                mBinding.cnslSalary.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = fromAppHtml(badgeData.PROMOTIONTXT)

                // The cast succeeds only when the card sits in a LinearLayout. Any exception is
                // swallowed and the card keeps its layout margin.
                try {
                    val params = mBinding.cnslSalary.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = resources.getDimension(R.dimen._17sdp).toInt()
                    mBinding.cnslSalary.layoutParams = params
                } catch (ignored: Exception) {

                }
            }
        }
    }

    /**
     * Created once and reused. The null check in registerUploadReceiver keeps repeated uploads
     * from registering it twice.
     */
    var uploadReceiver: BroadcastReceiver? = null
    private fun registerUploadReceiver() {
        if (uploadReceiver == null) {
            uploadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val bundle = intent.extras
                    // `bundle!!` throws if the broadcast carries no extras. A missing status reads
                    // as false and is handled as a failure.
                    val status = bundle!!.getBoolean("ImageUploadStatus", false)
                    val message = bundle.getString("ImageUploadMessage", "")


                    // Both branches open the same tab screen on this badge. They differ only in
                    // the stored "SalaryBadgeVerified" value ("1" or "0") and the analytics event
                    // sent on success.
                    if (status) {
                        PreferenceHelper().putValue("SalaryBadgeVerified", "1")
                        AnalyticsManager.sendEvent("TrustBadge", "prof badge upload", "salslip-upload")
                        val trustIntent = Intent(activity, TrustBadgeTabsActivity::class.java)
                        trustIntent.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                        trustIntent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                        startActivity(trustIntent)
                        activity?.finish()
                    } else {
                        PreferenceHelper().putValue("SalaryBadgeVerified", "0")
                        val trustIntent = Intent(activity, TrustBadgeTabsActivity::class.java)
                        trustIntent.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                        trustIntent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                        startActivity(trustIntent)
                        activity?.finish()
                    }
                }
            }
            // Registered with LocalBroadcastManager under the same action string that uploadImage
            // hands to the upload service, so the service's result reaches this receiver.
            val intentFilter = IntentFilter(Constants.SALARY_BADGE_UPLOAD_ACTION)
            LocalBroadcastManager.getInstance(context!!).registerReceiver(uploadReceiver!!, intentFilter)
        }
    }

    private fun unregisterUploadReceiver() {
        if (uploadReceiver != null) {
            LocalBroadcastManager.getInstance(context!!)
                    .unregisterReceiver(uploadReceiver!!)
        }
    }

    /**
     * Only the rejected panel and the salary card are hidden here; the verified and pending panels
     * keep their visibility.
     */
    private fun showProgressView() {
        mBinding.cnslProgressView.root.visibility = View.VISIBLE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslSalary.visibility = View.GONE
    }

    /**
     * If no app can handle image capture, a toast is shown. Otherwise the output URI is stored in
     * AppState along with fromCamera, so the result handler can read the captured file from
     * AppState.
     */
    private fun invokeCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                val mCapturedimageURI = createUriForCameraIntent(requireActivity())
                if (mCapturedimageURI != null) {
                    AppState.getInstance().PhotoUri = mCapturedimageURI
                    AppState.getInstance().fromCamera = true
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedimageURI)
                    cameraIntent.putExtra("return-data", true)
                    startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE)
                    AnalyticsManager.sendEvent("TrustBadge","prof badge upload","salslip-cardclick")
                } else {
                    Config.getInstance().showToast(requireActivity(), "Unable to access camera")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            Config.getInstance().showToast(requireActivity(), "Unable to access camera")
        }

    }

    /**
     * The file goes into the app's external Pictures directory; createTempFile adds its own
     * characters between the timestamped prefix and ".jpg". The authority string must match a
     * FileProvider declared for the app.
     */
    @Throws(IOException::class)
    fun createUriForCameraIntent(context: Context): Uri? {
        mCameraFile = File.createTempFile("BM_IMG_" + System.currentTimeMillis(), ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        return FileProvider.getUriForFile(requireActivity(), "com.seldenor.provider", mCameraFile)
    }

    /**
     * Only RESULT_OK is handled, so a cancelled capture or pick does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                try {
                    // The captured image at the stored URI is copied into internal storage and
                    // uploaded. Any exception is swallowed, so a failed copy uploads nothing and
                    // shows no message.
                    val filePath = copyPDFToInternalStorage(activity, AppState.getInstance().PhotoUri)
                    uploadImage(filePath)
                } catch (e: Exception) {
                }
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                if (data != null && data.extras != null) {
                    Log.d("ImageUrlllls-Salary", data.extras!!.getString(Constants.KEY_PHOTO_PATH, "no"))
                    // A missing, empty or blank path skips the upload.
                    val photoName = data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")
                    val isAlreadyCopied = data.extras!!.getBoolean(Constants.KEY_ALREADY_COPIED, false)
                    if (photoName != null && photoName.trim() != "") {
                        // When the gallery screen reports the file as already copied, the path is
                        // uploaded as is. Otherwise it is parsed as a URI and copied first.
                        if (isAlreadyCopied) {
                            uploadImage(photoName)
                        } else {
                            val updatedPhotoName = copyGalleryImageoInternalStorage(activity, Uri.parse(photoName))
                            uploadImage(updatedPhotoName)
                        }
                    }
                }
            } else if (requestCode == FULL_IMAGE_REQUEST_CODE) {
                // A true proceed flag uploads the returned path, and false reopens the camera. If
                // the key is missing, nothing happens.
                if (data != null) {
                    if (data.extras != null && data.extras!!.containsKey(Constants.KEY_PROCEED_PHOTO)) {
                        val isUploadProceed = data.extras!!.getBoolean(Constants.KEY_PROCEED_PHOTO, false)
                        if (isUploadProceed) {
                            val photoName = data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")
                            uploadImage(photoName)
                        } else {
                            // to upload images from camera
                            invokeCamera()
                        }
                    }
                }
            }
        }
    }

    /**
     * The receiver is registered before the service starts, so that a result broadcast sent right
     * away is not missed. The progress panel replaces the card afterwards.
     */
    private fun uploadImage(file: String) {
        Log.d("uploadUrlddddd", "kkkk")
        val uploadUrl = "https://" + AppState.getInstance().photoDomain + "/appphotos/addtrustbadge.php"
        Log.d("uploadUrl", uploadUrl)
        // The country comes from the "RememberPassword" preference store with an empty default,
        // and the value is cast to String.
        val country = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PI_country_key", "") as String
        val params = HashMap<String, String>()
        params["ID"] = AppState.getInstance().memberMatriID
        params["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        params["TOKENID"] = AppState.getInstance().memberTokenID
        params["OUTPUTTYPE"] = "2"
        params["APPTYPE"] = Constants.APPTYPE.toString()
        params["APPVERSION"] = Constants.APPVERSION.toString()
        params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        params["DOCNAME"] = "salaryslip"
        params["DOCPAGE"] = ""
        params["COUNTRY"] = country
        params["TRUSTBADGEVERSION"] = "1"
        // Taken from the host's badge parser when the host is TrustBadgeTabsActivity, otherwise
        // "0".
        params["INVOID"] = if (activity is TrustBadgeTabsActivity) (activity as TrustBadgeTabsActivity).mBadgeParser.INVOIDFLAG.toString() else "0"
        params["LOCATION"] = ""

        Log.d("params", params.keys.toString())
        registerUploadReceiver()
        TrustImageUploadService.start(context!!, uploadUrl, "UPLOADPHOTO", file, params, Constants.SALARY_BADGE_UPLOAD_ACTION)
        showProgressView()
    }

    /**
     * Tints the loader's indeterminate drawable. If that fails, the exception is ignored and the
     * default colour stays.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_salary_badge, container, false)
        try {
            val mRequestBuilder = mBinding.cnslProgressView.pbLoader.indeterminateDrawable
            mRequestBuilder.setColorFilter(ContextCompat.getColor(BmAppstate.getInstance().getContext(), R.color.trust_badge_progress), PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
        }

        return mBinding.root
    }

    override fun update(o: Observable?, arg: Any?) {
        Log.d("badgeresponse", "salary")
    }

    /**
     * A grant result of 0 means granted, so any non-zero entry counts as a denial and shows the
     * permission popup. An empty permissions array leaves anyDenied false and opens the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 124) {
            var anyDenied = false
            for (i in permissions.indices) {
                if (grantResults[i] != 0) {
                    anyDenied = true
                    break
                }
            }
            if (anyDenied) {
                Constants.showPermissionpathpopup(activity, "PHOTO")
            } else {
                invokeCamera()
                permissionsList.clear()
            }
        }
    }

    /**
     * The receiver stays registered until the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterUploadReceiver()
    }

    /**
     * position indexes NEXTSETPROMOTIONS, which initView gave the adapter. The host is cast to
     * TrustBadgeTabsActivity to switch to the tab of the chosen badge.
     */
    override fun onNextSetClick(position: Int) {
        (activity as TrustBadgeTabsActivity).moveTab(badgeData.NEXTSETPROMOTIONS!![position].BADGEID)
    }
}
