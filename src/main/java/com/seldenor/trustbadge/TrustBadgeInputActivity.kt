/*
 * Collects one verification input for a document: a typed number, a camera photo, a photo picked
 * through TrustBadgeGallery, or a file from PdfActivity. Every path ends by setting a RESULT_OK
 * intent with an UPLOAD_FROM_* code under KEY_USER_INPUT_FROM, plus the text or a file path, and
 * then finishing. For a camera photo, the output URI is saved in the AppState singleton before
 * launch, and onActivityResult reads it back from there. Permission results for request code 124
 * either reopen the camera or show a permission popup.
 */
package com.seldenor.trustbadge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityTrustBadgeInputBinding
import com.seldenor.home.BaseActivityNew
import java.io.File
import java.io.IOException
import java.util.regex.Pattern

class TrustBadgeInputActivity : BaseActivityNew() {

    /**
     * Set by createUriForCameraIntent just before the camera is launched.
     */
    private lateinit var mCameraFile: File
    lateinit var mBinding: ActivityTrustBadgeInputBinding
    /**
     * Comes from the launching intent. A value of "1" turns on the PAN format check in the verify
     * handler.
     */
    var docId = "0"
    var docName = ""

    val UPLOAD_PDF_REQUEST_CODE = 301
    /**
     * These request codes are matched in onActivityResult to tell which child activity returned.
     */
    val GALLERY_REQUEST_CODE = 302
    val CAMERA_REQUEST_CODE = 303
    val FILE_UPLOAD_REQUEST_CODE = 304

    /**
     * An IOException from creating the temp file is only printed, so in that case the user sees no
     * toast and no camera opens.
     */
    private fun invokeCamera() {
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (pictureIntent.resolveActivity(packageManager) != null) {
            try {
                val photoUri = createUriForCameraIntent(this)
                if (photoUri != null) {
                    // The result handler reads the URI from AppState, not from the returned
                    // intent, so it must be stored before the camera starts.
                    AppState.getInstance().PhotoUri = photoUri
                    AppState.getInstance().fromCamera = true
                    pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    pictureIntent.putExtra("return-data", true)
                    startActivityForResult(pictureIntent, CAMERA_REQUEST_CODE)
                } else {
                    Config.getInstance().showToast(this.applicationContext, "Unable to access camera")
                }
            } catch (error: IOException) {
                error.printStackTrace()
            }
        } else {
            Config.getInstance().showToast(applicationContext, "Unable to access camera")
        }

    }
    /**
     * createTempFile adds a unique part after the prefix, giving a name like
     * "BM_IMG_<millis><digits>.jpg". If the directory is null, Java uses the default temp
     * directory instead. The authority string must match a FileProvider configured for the app, or
     * getUriForFile throws.
     */
    fun createUriForCameraIntent(context: Context): Uri? {
        val imageFileName = "BM_IMG_" + System.currentTimeMillis()
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
        mCameraFile = imageFile
        return FileProvider.getUriForFile(this, "com.seldenor.provider", mCameraFile)
    }

    /**
     * Results other than RESULT_OK are ignored, so the screen stays open after the user cancels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                val intent = Intent()
                // The camera image is copied from the saved URI into internal storage, and the
                // path of that copy is returned.
                intent.putExtra(Constants.KEY_USER_INPUT_FROM, UPLOAD_FROM_CAMERA)
                intent.putExtra(
                    Constants.KEY_PHOTO_PATH,
                    Constants.copyCameraImageoInternalStorage(
                        this,
                        AppState.getInstance().PhotoUri
                    )
                )
                setResult(RESULT_OK, intent)
                finish()
            } else if (requestCode == GALLERY_REQUEST_CODE) {
                // A missing or blank path leaves the activity open. If KEY_ALREADY_COPIED is true,
                // the path is passed on as is; otherwise it is parsed as a URI and copied first.
                if (data != null && data.extras != null) {
                    val photoPath = data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")
                    val isAlreadyCopied = data.extras!!.getBoolean(Constants.KEY_ALREADY_COPIED, false)
                    if (photoPath != null && photoPath.trim() != "") {
                        val intent = Intent()
                        intent.putExtra(Constants.KEY_USER_INPUT_FROM, UPLOAD_FROM_GALLERY)
                        if (isAlreadyCopied)
                            intent.putExtra(Constants.KEY_PHOTO_PATH, photoPath)
                        else
                            intent.putExtra(
                                Constants.KEY_PHOTO_PATH,
                                Constants.copyGalleryImageoInternalStorage(
                                    this,
                                    Uri.parse(photoPath)
                                )
                            )
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            } else if (requestCode == FILE_UPLOAD_REQUEST_CODE) {
                // A "Filepath" extra takes priority over a content URI. If neither is present,
                // filePath stays "" and is still returned. Any exception is only printed, and the
                // screen stays open.
                try {
                    if (data != null) {
                        var filePath = ""
                        if (data.getStringExtra("Filepath") != null)
                            filePath = data.getStringExtra("Filepath")!!
                        else
                            if (data.data != null)
                                filePath = Constants.copyPDFToInternalStorage(this, data.data)
                        Log.d("filePath", filePath)
                        val intent = Intent()
                        intent.putExtra(Constants.KEY_USER_INPUT_FROM, UPLOAD_FROM_FILES)
                        intent.putExtra(Constants.KEY_PHOTO_PATH, filePath)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } catch (err: Exception) {
                    err.printStackTrace()
                }
            }
        }
    }

    /**
     * These codes tell the caller which kind of input the result intent carries.
     */
    companion object {
        const val UPLOAD_FROM_TEXT = 1
        const val UPLOAD_FROM_CAMERA = 2
        const val UPLOAD_FROM_GALLERY = 3
        const val UPLOAD_FROM_FILES = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trust_badge_input)
        statusbartransparentBase()

        // The launching intent must carry extras, since the !! throws when they are absent.
        docId = intent?.extras?.getString(Constants.KEY_DOCUMENT_ID, "0")!!
        docName = intent?.extras?.getString(Constants.KEY_DOCUMENT_NAME, "")!!

        mBinding.tvDocTitle.text = "Verify with " + docName
        mBinding.txtInIdNumber.hint = "Enter " + docName + " Number"
        // Both "Card" and "card" are removed from the first mention only. For example, "PAN Card"
        // becomes "PAN " there, while the full name is kept at the end of the sentence.
        mBinding.tvIdContent.text = "Don't remember " + docName.replace("Card", "").replace("card", "") + " number? Upload or take a photo of your " + docName + " instead"
        val intent = intent
        // A missing or zero PDFflag hides the PDF upload row. Any non-zero value shows it.
        var dispPdf = 0
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.getInt("PDFflag", 0) == 0) {
                dispPdf = 1
            }
        }

        if (dispPdf != 0) {
            mBinding.rlUploadPdf.visibility = View.GONE
        }

        mBinding.tvVerify.setOnClickListener {
            val uniqueId = mBinding.etIdNumber.text?.toString()?.trim()
            if (uniqueId != "") {
                if (docId == "1") {
                    // The whole input must match: five uppercase letters, four digits, then one
                    // uppercase letter. "ABCDE1234F" passes, but "abcde1234f" fails because the
                    // pattern is case-sensitive.
                    val pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
                    val matcher = pattern.matcher(uniqueId)
                    if (matcher.matches()) {
                        val intent = Intent()
                        intent.putExtra(Constants.KEY_USER_INPUT_FROM, UPLOAD_FROM_TEXT)
                        intent.putExtra(Constants.KEY_USER_INPUT_DATA, mBinding.etIdNumber.text.toString().trim())
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        Toast.makeText(this, "Enter valid PAN number", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val intent = Intent()
                    intent.putExtra(Constants.KEY_USER_INPUT_FROM, UPLOAD_FROM_TEXT)
                    intent.putExtra(Constants.KEY_USER_INPUT_DATA, mBinding.etIdNumber.text.toString().trim())
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                Toast.makeText(this, "Enter document number", Toast.LENGTH_SHORT).show()
            }
        }

        mBinding.rlTakePhoto.setOnClickListener {
            // On M and above, the camera opens here only when checkPermissions returns 1.
            // Otherwise the handler for request code 124 opens it once every permission is
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Constants.permissionsList.clear()
                if (Constants.checkPermissions(this, "PHOTO", false) == 1) {
                    invokeCamera()
                }
            } else {
                invokeCamera()
            }
        }

        mBinding.rlGallery.setOnClickListener {
            val galleryIntent = Intent(this, TrustBadgeGallery::class.java)
            galleryIntent.putExtra(Constants.KEY_DOCUMENT_ID, docId)
            galleryIntent.putExtra(Constants.KEY_DOCUMENT_NAME, docName)
            // The same PDFflag is passed on to the gallery screen. The !! throws if the launching
            // intent has no extras.
            galleryIntent.putExtra("PDFflag", getIntent()?.extras?.getInt("PDFflag", 0)!!)
            startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE)
        }
        mBinding.ibBack.setOnClickListener {
            finish()
        }

        //adding upload pdf listener
        mBinding.rlUploadPdf.setOnClickListener {
            // The PDF picker only opens on M and above. On older versions, this click does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Constants.checkPermissions(this, "STORAGE") == 1) {
                    startActivityForResult(Intent(this, PdfActivity::class.java), FILE_UPLOAD_REQUEST_CODE)
                } else {
                    Constants.permissionsList.clear()
                    Constants.checkPermissions(this, "STORAGE", false)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // photo permission request
            124 -> {
                // One denied permission is enough to show the path popup. An empty result array
                // leaves isAnyDenied at 0, so the camera is opened.
                var isAnyDenied = 0
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isAnyDenied = 1
                        break
                    }
                }
                if (isAnyDenied == 1) {
                    Constants.showPermissionpathpopup(this, "PHOTO")
                } else {
                    invokeCamera()
                    Constants.permissionsList.clear()
                }

            }
        }
    }
}
