/*
 * Shows the verification state of an education badge described by a BadgeOrder passed in the
 * fragment arguments, and lets the user send a document photo taken with the camera or picked on a
 * gallery screen. onActivityCreated reads the arguments, initView chooses which panels to show
 * from VERIFIEDSTATUS, and the two buttons start the camera or TrustBadgeGallery. onActivityResult
 * turns each result into a local file path and passes it to uploadImage. uploadImage registers a
 * local broadcast receiver for the education upload action and then starts
 * TrustImageUploadService. When the broadcast arrives, the receiver stores a preference flag and
 * reopens TrustBadgeTabsActivity on this badge's tab, finishing the current activity.
 */
package com.seldenor.trustbadge

import Util.LinearlayoutManager

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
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

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.FragmentEducationBadgeBinding
import com.seldenor.model.api.entity.BadgeOrder

import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper

import java.io.File
import java.io.IOException
import java.util.Observable
import java.util.Observer

/**
 * Implements Observer only to log in update, and receives row clicks from NextSetBadgeAdapter
 * through onNextSetClick.
 */
class EducationBadgeFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner, NextSetBadgeAdapter.OnNextSetItemClickListener {
    /**
     * Stays null until the first upload; the null check in registerUploadReceiver keeps at most
     * one receiver registered per fragment instance.
     */
    var uploadReceiver: BroadcastReceiver? = null
    lateinit var badgeData: BadgeOrder
    /**
     * Holds the KEY_TRUST_BADGE_PAGE_FROM argument only when it is present and non-empty;
     * otherwise it stays an empty string.
     */
    var fromPrimePage: String = ""
    private val exe_track = ExceptionTrack.getInstance()

    /**
     * Initialised only for status "1" or "4" with a non-empty NEXTSETPROMOTIONS list, so it must
     * not be read in other states.
     */
    lateinit var mNextSetAdapter: NextSetBadgeAdapter

    /**
     * Replaced by a new temp file each time createUriForCameraIntent runs, so it always refers to
     * the most recent camera launch.
     */
    private lateinit var mCameraFile: File

    lateinit var mBinding: FragmentEducationBadgeBinding

    /**
     * Hides all six panels first, so a status outside "0", "1", "2" and "4" (for example "3")
     * leaves the fragment with nothing visible.
     */
    private fun initView() {
        mBinding.cnslEducation.visibility = View.GONE
        mBinding.cnslProgressView.root.visibility = View.GONE
        mBinding.pendingView.root.visibility = View.GONE
        mBinding.verifiedView.root.visibility = View.GONE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslNextBadges.root.visibility = View.GONE

        when (badgeData.VERIFIEDSTATUS) {
            "0" -> {
                mBinding.cnslEducation.visibility = View.VISIBLE
                mBinding.tvBadgeContent.setText(Constants.fromAppHtml(badgeData.PROMOTIONTXT))
            }
            "1" -> {
                mBinding.verifiedView.root.visibility = View.VISIBLE
                mBinding.verifiedView.tvVerifiedContent.setText(Constants.fromAppHtml(badgeData.CONTENT))

                // The next-badge list appears only when NEXTSETPROMOTIONS is non-null and has at
                // least one entry; an empty list keeps the section hidden.
                badgeData.NEXTSETPROMOTIONS?.let {
                    if(it.size > 0){
                        mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                        mBinding.cnslNextBadges.tvNextTitle.setText(Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT))

                        mNextSetAdapter = NextSetBadgeAdapter(it)
                        mNextSetAdapter.setOnNextSetItemClickListener(this)
                        mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                        mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                    }
                }
            }
            "2" -> {
                mBinding.rejectedView.root.visibility = View.VISIBLE
                mBinding.rejectedView.tvRejectedContent.setText(Constants.fromAppHtml(badgeData.CONTENT))

                mBinding.cnslEducation.visibility = View.VISIBLE
                mBinding.tvBadgeContent.setText(Constants.fromAppHtml(badgeData.PROMOTIONTXT))

                // The cast requires the panel's layout params to be LinearLayout params; if it
                // fails, the exception is swallowed and the default top margin stays.
                try {
                    val params = mBinding.cnslEducation.getLayoutParams() as LinearLayout.LayoutParams
                    params.topMargin = resources.getDimension(R.dimen._17sdp).toInt()
                    mBinding.cnslEducation.setLayoutParams(params)
                }catch (e :Exception){}
            }
            "4" -> {
                mBinding.pendingView.root.visibility = View.VISIBLE
                mBinding.pendingView.tvPendingContent.setText(Constants.fromAppHtml(badgeData.CONTENT))

                badgeData.NEXTSETPROMOTIONS?.let {
                    if(it.size > 0){
                        mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                        mBinding.cnslNextBadges.tvNextTitle.setText(Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT))

                        mNextSetAdapter = NextSetBadgeAdapter(it)
                        mNextSetAdapter.setOnNextSetItemClickListener(this)
                        mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                        mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                    }
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be created here, because onActivityCreated and every later method reach
        // the views through mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_education_badge, container, false)
        try {
            // Tints the loader; a failure is ignored and only costs the custom colour.
            mBinding.cnslProgressView.pbLoader.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(BmAppstate.getInstance().context, R.color.trust_badge_progress), PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
        }

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // badgeData is assigned only when the arguments carry a BadgeData parcelable; the lines
        // below read it, so the fragment must be created with that argument.
        if (arguments != null && TrustBadgeTabsAdapter.Companion != null && arguments?.get("BadgeData") != null) {
            badgeData = arguments?.getParcelable<BadgeOrder>("BadgeData")!!
        }

        mBinding.tvGallery.setText(badgeData.CTATXT1)
        mBinding.tvTakePic.setText(badgeData.CTATXT2)
        if (arguments?.getString(Constants.KEY_TRUST_BADGE_PAGE_FROM) != null && !arguments?.getString(Constants.KEY_TRUST_BADGE_PAGE_FROM).equals("")) {
            fromPrimePage = arguments?.getString(Constants.KEY_TRUST_BADGE_PAGE_FROM)!!
        }
        // Runs after badgeData is set, because initView selects panels from its status.
        initView()

        // On API 23 and above, checkPermissions returning 1 opens the camera directly; for any
        // other value the shared permissionsList is cleared and checkPermissions runs again with
        // false.
        mBinding.tvTakePic.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var permissionCheck: Int = Constants.checkPermissions(activity, "PHOTO", true)
                if (permissionCheck == 1) {
                    invokeCamera()
                } else {
                    Constants.permissionsList.clear()
                    Constants.checkPermissions(activity, "PHOTO", false)
                }
            } else {
                invokeCamera()
            }
        }

        // Passes the badge id as a string, the badge name and the PDFflag argument to the gallery
        // screen, whose result comes back under GALLERY_REQUEST_CODE.
        mBinding.tvGallery.setOnClickListener {
            val gallery_intent = Intent(activity, TrustBadgeGallery::class.java)
            gallery_intent.putExtra(Constants.KEY_DOCUMENT_ID, badgeData.BADGEID.toString())
            gallery_intent.putExtra(Constants.KEY_DOCUMENT_NAME, badgeData.BADGENAME)
            gallery_intent.putExtra("PDFflag", arguments?.getInt("PDFflag"))
            startActivityForResult(gallery_intent, GALLERY_REQUEST_CODE);
            AnalyticsManager.sendEvent("TrustBadge","prof badge upload","educert-cardclick")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled camera, are ignored and the current
        // panels stay as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                try {
                    // The camera intent returns no data, so the photo is read back from the URI
                    // stored in AppState by invokeCamera and copied to internal storage; any
                    // failure is swallowed and no upload starts.
                    var ImagePath = Constants.copyPDFToInternalStorage(activity, AppState.getInstance().PhotoUri)

                    uploadImage(ImagePath)
                } catch (e: Exception) {
                }
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                try {
                    if (data != null && data.extras != null) {
                        Log.d("ImageUrlllls-Education", data.extras!!.getString(Constants.KEY_PHOTO_PATH, "no"))
                        // alreadyCopied true means the path is already a local file; otherwise the
                        // string is parsed as a URI and copied to internal storage before upload.
                        val alreadyCopied = data.extras!!.getBoolean(Constants.KEY_ALREADY_COPIED, false)
                        val ImagePath = data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")
                        // A missing or blank path such as "  " skips the upload.
                        if (ImagePath != null && ImagePath.trim() != "") {
                            if (alreadyCopied) {
                                uploadImage(ImagePath)
                            } else {
                                val selectedImage = Uri.parse(ImagePath)
                                val selectedImageFilePath = Constants.copyGalleryImageoInternalStorage(activity, selectedImage)
                                uploadImage(selectedImageFilePath)
                            }
                        }
                    }
                } catch (e: Exception) {
                    exe_track.TrackLog(e)
                }
            } else if (requestCode == FULL_IMAGE_REQUEST_CODE) {
                // KEY_PROCEED_PHOTO true uploads the given path, while false reopens the camera
                // for a retake; without that key nothing happens.
                if (data != null && data.extras != null && data.extras!!.containsKey(Constants.KEY_PROCEED_PHOTO)) {
                    if (data.extras!!.getBoolean(Constants.KEY_PROCEED_PHOTO, false)) {
                        val ImagePath = data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")
                        uploadImage(ImagePath)
                    } else {
                        invokeCamera()
                    }
                }
            }
        }
    }

    /**
     * Creates the temp file in the app-specific Pictures directory with a name starting "BM_IMG_"
     * plus the current millis; File.createTempFile adds its own random part, and if
     * getExternalFilesDir returns null it falls back to the default temp directory.
     */
    @Throws(IOException::class)
    fun createUriForCameraIntent(context: Context): Uri? {
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val time = System.currentTimeMillis()
        mCameraFile = File.createTempFile(
            "BM_IMG_" + time,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        // The authority string must match a FileProvider declared by the app, otherwise
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(requireActivity(), "com.seldenor.provider", mCameraFile)
    }

    private fun invokeCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app handles image capture, and the user then gets a
        // toast instead.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                val uri = createUriForCameraIntent(requireActivity())
                if (uri != null) {
                    // The URI and camera flag are stored in AppState before launch because
                    // onActivityResult reads the photo location from there, not from the result
                    // intent.
                    AppState.getInstance().PhotoUri = uri
                    AppState.getInstance().fromCamera = true
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    takePictureIntent.putExtra("return-data", true)
                    startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
                    AnalyticsManager.sendEvent("TrustBadge","prof badge upload","educert-cardclick")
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
     * Builds the form fields, registers the receiver, starts the upload service and switches to
     * the progress panel; any exception is logged through ExceptionTrack and the panels stay
     * unchanged.
     */
    private fun uploadImage(filePath: String) {
        try {
            val API_URL = "https://" + AppState.getInstance().getPhotoDomain() + "/appphotos/addtrustbadge.php"

            val loginSession = PreferenceHelper("RememberPassword")
            // Falls back to an empty country when the preference has no value.
            val countryId: String = loginSession.getSecondaryValueOrDefault("PI_country_key", "") as String

            val params: HashMap<String, String> = HashMap()
            params["ID"] = AppState.getInstance().getMemberMatriID()
            params["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())
            params["TOKENID"] = AppState.getInstance().getMemberTokenID()
            params["OUTPUTTYPE"] = "2"
            params["APPTYPE"] = Constants.APPTYPE.toString()
            params["APPVERSION"] = Constants.APPVERSION.toString()
            params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
            params["DOCNAME"] = "education"
            params["DOCPAGE"] = ""
            params["COUNTRY"] = countryId
            params["TRUSTBADGEVERSION"] = "1"
            // INVOID comes from the host activity's parser when it is a TrustBadgeTabsActivity;
            // any other host sends "0".
            if(activity is TrustBadgeTabsActivity){
                params["INVOID"] = (activity as TrustBadgeTabsActivity).mBadgeParser.INVOIDFLAG.toString()
            }else{
                params["INVOID"] = "0"
            }

            params["TEXT"] = ""
            params["LOCATION"] = ""

            Log.d("params", params.toString())

            // Registering before the service starts means a quick result broadcast is not missed.
            registerUploadReceiver()
            TrustImageUploadService.start(context!!, API_URL, "UPLOADPHOTO", filePath, params, Constants.EDUCATION_BADGE_UPLOAD_ACTION)
            showProgressView()
        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }
    }

    /**
     * Hides the rejected and upload panels so the user cannot start a second upload while one is
     * running.
     */
    private fun showProgressView() {
        mBinding.cnslProgressView.root.visibility = View.VISIBLE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslEducation.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if an upload registered a receiver; the field is not cleared
        // afterwards.
        unregisterUploadReceiver()
    }

    private fun registerUploadReceiver() {
        if (uploadReceiver == null) {
            // Success and failure take the same path apart from the stored flag: "1" or "0" under
            // EducationBadgeVerified, then TrustBadgeTabsActivity is reopened on this badge's tab
            // and the current activity finished.
            uploadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val extras = intent.extras
                    // The broadcast must carry extras; a missing ImageUploadStatus counts as a
                    // failed upload.
                    val uploadStatus = extras!!.getBoolean(
                        "ImageUploadStatus", false
                    )
                    val uploadMessage = extras.getString("ImageUploadMessage", "")
                    if (uploadStatus) {
                        val mPreference = PreferenceHelper()
                        mPreference.putValue("EducationBadgeVerified", "1")
                        val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                        intent.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                        intent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                        startActivity(intent)
                        activity?.finish()
                    } else {
                        val mPreference = PreferenceHelper()
                        mPreference.putValue("EducationBadgeVerified", "0")
                        val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                        intent.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                        intent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                        startActivity(intent)
                        activity?.finish()
                    }
                }
            }
            LocalBroadcastManager.getInstance(context!!).registerReceiver(
                uploadReceiver!!, IntentFilter(Constants.EDUCATION_BADGE_UPLOAD_ACTION)
            )
        }
    }

    private fun unregisterUploadReceiver() {
        if (uploadReceiver != null) {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(uploadReceiver!!)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        Log.d("badgeresponse", "education")
    }

    /**
     * The three request codes run 121 to 123 and are matched in onActivityResult; the permission
     * result is matched separately under 124.
     */
    val GALLERY_REQUEST_CODE = 121
    val CAMERA_REQUEST_CODE = 122
    val FULL_IMAGE_REQUEST_CODE = 123

    /**
     * position indexes NEXTSETPROMOTIONS, the same list handed to the adapter; the host activity
     * must be a TrustBadgeTabsActivity or the cast throws.
     */
    override fun onNextSetClick(position: Int) {
        (activity as TrustBadgeTabsActivity).moveTab(badgeData.NEXTSETPROMOTIONS!![position].BADGEID)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single denied permission shows the settings popup; if all are granted, including an
        // empty result array, the camera opens and the shared permissionsList is cleared.
        if (requestCode == 124) {
            var flag = false
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = true
                    break
                }
            }
            if (flag) {
                Constants.showPermissionpathpopup(activity, "PHOTO")
            } else {
                invokeCamera()
                Constants.permissionsList.clear()
            }
        }
    }
}
