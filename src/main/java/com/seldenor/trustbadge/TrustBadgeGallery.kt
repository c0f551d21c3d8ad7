/*
 * Lets the user pick the file for a document upload in one of three ways: an image from the
 * device's photo albums, a new camera photo, or a PDF. The result goes back to the caller as a
 * file path. onCreate checks storage permission first. Once it is granted, initGallery runs
 * getPhotoList, which builds an "All Pictures" album plus one album per MediaStore bucket and
 * binds them to the grid. Tapping an album, the camera or the PDF option starts another screen.
 * onActivityResult turns that screen's answer into this activity's own result and finishes.
 */
package com.seldenor.trustbadge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.ActivityTrustBadgeGalleryBinding
import com.seldenor.home.BaseActivityNew
import com.seldenor.photo.GalleryPhotoAlbum
import java.io.File
import java.io.IOException

/**
 * Also the album grid's click listener, so onAlbumClick receives the bucket name of the tapped
 * album.
 */
class TrustBadgeGallery : BaseActivityNew(), TrustBadgeGalleryAdapter.OnAlbumClickListener {

    lateinit var mBinding: ActivityTrustBadgeGalleryBinding
    lateinit var galleryAlbumAdapter: TrustBadgeGalleryAdapter
    /**
     * Set to true when the PDF option was tapped before storage permission was granted, so the
     * grant handler opens the PDF screen afterwards. The enable-storage button resets it so that a
     * grant from there only loads the gallery.
     */
    private var  forPDFList = false
    /**
     * Holds the temp file made for the last camera capture. The result handler reads the URI from
     * AppState instead.
     */
    private var mCameraFile: File? = null
    /**
     * Read from the "PDFflag" extra; 0, which is also the default when the extra is absent, hides
     * the PDF option.
     */
    private var pdfflag =0
    /**
     * Album list shown in the grid. It is rebuilt from scratch on each initGallery call, and index
     * 0 holds the "All Pictures" album when any images exist.
     */
    private var arrayListAlbums = arrayListOf<GalleryPhotoAlbum>()
    /**
     * Bucket name of every image row read so far, repeats included. queryGalleryImage uses it to
     * tell whether a bucket already has an album.
     */
    private var albumName = arrayListOf<String>()
    private val exe_track = ExceptionTrack.getInstance()
    private var docId = ""
    private var docName = ""
    val CAMERA_REQUEST_CODE = 110
    val GALARY_REQUEST_CODE = 111
    private val FILE_UPLOAD_REQUEST_CODE = 112
    private val READ_STORAGE_PERMISSION_REQUEST_CODE = 2
    /**
     * Scratch album object that getPhotoList and queryGalleryImage reassign before filling it in.
     */
    var album = GalleryPhotoAlbum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trust_badge_gallery)
        statusbartransparentBase()
        // Both the document id and name extras are required; a missing one throws here through the
        // non-null assertion.
        docId = intent.getStringExtra(Constants.KEY_DOCUMENT_ID)!!
        docName = intent.getStringExtra(Constants.KEY_DOCUMENT_NAME)!!
        pdfflag = intent.getIntExtra("PDFflag",0)
        mBinding.tvDocTitle.text = "Upload $docName"
        if (pdfflag == 0) {
            mBinding.tvUploadPdf.visibility = View.GONE
        }
        mBinding.btnEnableStorage.setOnClickListener {
            forPDFList = false
            Constants.permissionsList.clear()
            Constants.checkPermissions(this, "STORAGE", false)
        }

        mBinding.tvTakePic.setOnClickListener {
            // Below API 23 permissions are granted at install time, so the camera opens straight
            // away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Constants.checkPermissions(this, "PHOTO", false) == 1) {
                    invokeCamera()
                }
            } else {
                invokeCamera()
            }
        }

        mBinding.tvUploadPdf.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Constants.permissionsList.clear()
                // checkPermissions returning 1 means the permission is already held. Otherwise the
                // grant handler finishes the job, using forPDFList to remember that the PDF screen
                // was asked for.
                if (Constants.checkPermissions(this, "STORAGE", false) == 1)
                    openPDFScreen()
                else
                    forPDFList = true
            }
            else
                openPDFScreen()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Constants.permissionsList.clear()
            // Without permission the gallery is not loaded here; it loads in
            // onRequestPermissionsResult once the user grants access.
            if (Constants.checkPermissions(this, "STORAGE", false) == 1)
                initGallery()
            else
                forPDFList = false
        }
        else{
            initGallery()
        }

        mBinding.ibBack.setOnClickListener {
            finish()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Permission results for the camera request. A single denied entry is enough to show
            // the PHOTO settings popup instead of opening the camera.
            124 -> {
                var isdenied = false
                for (i in permissions.indices){
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        isdenied = true
                        break
                    }
                }
                if (isdenied){
                    Constants.showPermissionpathpopup(this,"PHOTO")
                }else{
                    invokeCamera()
                    Constants.permissionsList.clear()
                }
            }
            // Permission results for the storage request. On a full grant the gallery is loaded,
            // and the PDF screen opens too when the PDF option triggered the request.
            129 -> {
                var isdenied = false
                for (i in permissions.indices){
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        isdenied = true
                        break
                    }
                }
                if (isdenied){
                    Constants.showPermissionpathpopup(this,"STORAGE")
                }else{
                    initGallery()
                    if (forPDFList)
                        openPDFScreen()
                    Constants.permissionsList.clear()
                }
            }
        }
    }

    @Throws(Exception::class)
    fun requestPermissionForReadExtertalStorage() {
        try {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), READ_STORAGE_PERMISSION_REQUEST_CODE)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Shows the gallery with its loader and hides the permission prompt. It then resets both lists
     * before getPhotoList refills them, so a repeat call does not duplicate albums.
     */
    private fun initGallery() {
        mBinding.rlGallery.visibility = View.VISIBLE
        mBinding.gvGallery.visibility = View.VISIBLE
        mBinding.pbLoader.visibility = View.VISIBLE
        mBinding.rlStoragePermission.visibility = View.GONE
        arrayListAlbums = arrayListOf()
        albumName = arrayListOf()
        getPhotoList()
        // Moves a "Camera" album to the front and a "WhatsApp Images" album to index 2. Each step
        // inserts a copy first and then removes the original, which the insert has pushed from j
        // to j+1. getPhotoList runs the same pass before returning, so this is a second pass over
        // an already ordered list.
        for (j in arrayListAlbums.indices) {
            if (arrayListAlbums[j].bucketName.equals("Camera", true)) {
                arrayListAlbums.add(0, arrayListAlbums[j])
                arrayListAlbums.removeAt(j + 1)
            }
            if (arrayListAlbums[j].bucketName.equals("WhatsApp Images", true)) {
                arrayListAlbums.add(2, arrayListAlbums[j])
                arrayListAlbums.removeAt(j + 1)
            }
        }

    }

    /**
     * Only starts the camera when some app can handle ACTION_IMAGE_CAPTURE. The output URI is
     * stored in AppState so the result handler can copy the full-size image from it.
     */
    private fun invokeCamera(){
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            try {
                val photoUri = createUriForCameraIntent(this)
                if (photoUri != null) {
                    AppState.getInstance().PhotoUri = photoUri
                    AppState.getInstance().fromCamera = true
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // The photo is written to photoUri through EXTRA_OUTPUT. The result handler
                    // reads only that URI and ignores any data returned in the intent.
                    cameraIntent.putExtra("return-data", true)
                    startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE)
                } else {
                    Config.getInstance().showToast(getApplicationContext(), "Unable to access camera")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else {
            Config.getInstance().showToast(getApplicationContext(), "Unable to access camera")
        }

    }
    private fun openPDFScreen() {
        val intent = Intent(this, PdfActivity::class.java)
        startActivityForResult(intent, FILE_UPLOAD_REQUEST_CODE)
    }

    /**
     * Counts the images whose bucket_display_name equals the given name. It returns 0 for an empty
     * result or on any exception, after logging that exception to ExceptionTrack.
     */
    private fun photoCountByAlbum(bucket_name :String): Int {
        var cursor: Cursor? = null
        try {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val orderBy =   "datetaken" + " DESC"
            cursor = contentResolver?.query(uri, null, "bucket_display_name=?", arrayOf(bucket_name), orderBy)
            if (cursor?.count?:0 > 0)
                // use closes the cursor after the count is read, even though the return leaves the
                // function from inside the block.
                cursor!!.use { return it.count }
            else
                cursor!!.close()
        } catch (exe: Exception) {
            exe_track.TrackLog(exe)
            cursor?.close()
            exe.printStackTrace()
        }
        return  0
    }

    /**
     * Walks every external image in descending _ID order. The first row seen for a bucket is its
     * highest-ID image, and that row supplies the album's cover URI, date and count. For example,
     * rows A(Camera), B(Screenshots), C(Camera) give two albums, Camera with A's URI and
     * Screenshots with B's URI.
     */
    private fun queryGalleryImage(){

        try {
            var cursor: Cursor? = null;
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN)
            val order = MediaStore.Images.Media._ID + " DESC"

            cursor = contentResolver?.query(uri, projection, null,null, order)
            if (cursor != null && cursor.moveToFirst()) {
                val date = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
                val id = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val bucket_name = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                do {
                    val bId = cursor.getLong(id)
                    val b_name = cursor.getString(bucket_name)
                    val c_date = cursor.getString(date)
                    // Rows without a bucket name are skipped and never added to albumName.
                    if (b_name != null) {

                        album = GalleryPhotoAlbum()
                        // For a bucket seen before, the fresh album stays empty. It is also never
                        // added, because isContain below becomes true.
                        if (!albumName.contains(b_name)){
                            album.bucketName = b_name
                            album.dateTaken = c_date
                            // Runs one extra MediaStore query per distinct bucket.
                            album.totalCount = photoCountByAlbum(b_name)
                            album.dataUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + bId)
                        }

                        var isContain = false
                        if(albumName.isNotEmpty()) {
                            for (i in 0 until albumName.size) {
                                if (albumName[i] == b_name) {
                                    isContain = true;
                                }
                            }
                        }
                        if (!isContain) {
                            arrayListAlbums.add(album)
                        }
                        albumName.add(b_name)
                    }
                } while (cursor.moveToNext())
            }
            cursor?.close()

        } catch (ignored: Exception) {

            // Any failure stops the walk. The albums added so far are kept and the exception is
            // only logged.
            exe_track.TrackLog(ignored)
        }
    }

    /**
     * Creates the adapter on the first call and binds the listener once. Later calls only notify
     * the existing adapter. An empty list leaves the grid without an adapter.
     */
    private fun setData() {
        if (arrayListAlbums.size > 0) {
            if (!::galleryAlbumAdapter.isInitialized) {
                galleryAlbumAdapter = TrustBadgeGalleryAdapter(this, arrayListAlbums)
                galleryAlbumAdapter.setOnAlbumClickListener(this)
            }else{
                galleryAlbumAdapter.notifyDataSetChanged()
            }
            mBinding.gvGallery.adapter =galleryAlbumAdapter
        }
    }

    @Throws(IOException::class)
    fun createUriForCameraIntent(context: Context):  Uri{
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val photoFile = File.createTempFile("BM_IMG_" + System.currentTimeMillis(), ".jpg", storageDir)
        mCameraFile = photoFile
        return FileProvider.getUriForFile(this, "com.seldenor.provider", photoFile)
    }

    /**
     * Builds the album list in order: the "All Pictures" album first, then per-bucket albums from
     * queryGalleryImage. It then binds the grid, hides the loader and reorders the list. It
     * returns false only when an exception escapes outside the inner query block.
     */
    fun getPhotoList(): Boolean {
        try {
            album = GalleryPhotoAlbum()

            try{

                var cursor: Cursor? = null;

                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(MediaStore.Images.Media._ID)
                val order = MediaStore.Images.Media._ID + " DESC"
                cursor = contentResolver?.query(uri, projection, null, null,
                        order)
                if (cursor != null) {
                    if (cursor.count > 0) {

                        // Moves to the first row, which is the image with the highest _ID because
                        // of the DESC order. That image becomes the cover, and cursor.count gives
                        // the total number of images.
                        cursor.moveToNext()
                        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        val imageId = cursor.getLong(column_index)
                        var data = "" + imageId;
                        if (data.isNotEmpty()) {
                            album.bucketName = "All Pictures"
                            album.dataUri = Uri.withAppendedPath(uri, data)
                            album.totalCount = cursor.count
                        }
                        // With no images at all, this block is skipped and no "All Pictures" album
                        // is added.
                        arrayListAlbums.add(0,album)
                        cursor.close()
                    }
                }
            } catch (exe: Exception) {
                exe_track.TrackLog(exe)
            }

            queryGalleryImage()
            // Binds the adapter before the reorder loop below runs, so the grid is bound while the
            // list is still in query order.
            setData();
            mBinding.pbLoader.visibility = View.GONE
            for (j in arrayListAlbums.indices) {
                if (arrayListAlbums[j].bucketName.equals("Camera", true)) {
                    arrayListAlbums.add(0, arrayListAlbums[j])
                    arrayListAlbums.removeAt(j + 1)
                }
                if (arrayListAlbums[j].bucketName.equals("WhatsApp Images", true)) {
                    arrayListAlbums.add(2, arrayListAlbums[j])
                    arrayListAlbums.removeAt(j + 1)
                }
            }

        } catch (exe: java.lang.Exception) {
            return false;
        }
        return true;
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An album pick comes back from TrustBadgeSingleAlbumActivity, and its result intent is
        // forwarded to this activity's caller unchanged.
        if (requestCode == GALARY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try{
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }catch (exe : Exception){
                    exe_track.TrackLog(exe)
                }
            }
        }else if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val resultIntent = Intent()
                    // Copies the captured image from the URI saved in AppState into internal
                    // storage. KEY_ALREADY_COPIED tells the caller the returned path needs no
                    // further copy.
                    resultIntent.putExtra(Constants.KEY_PHOTO_PATH, Constants.copyCameraImageoInternalStorage(this, AppState.getInstance().PhotoUri))
                    resultIntent.putExtra(Constants.KEY_ALREADY_COPIED, true)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } catch (ex: Exception) {

                }

            }
        }else if (requestCode == FILE_UPLOAD_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    try {
                        var uriPdfpath = ""
                        // The PDF screen either returns a ready path in "Filepath" or a content
                        // URI in data. In the URI case the file is copied to internal storage
                        // first.
                        uriPdfpath = if (data.getStringExtra("Filepath") != null) {
                            data.getStringExtra("Filepath")!!
                        } else {
                            Constants.copyPDFToInternalStorage(this, data.data)
                        }
                        val intent = Intent()
                        intent.putExtra(Constants.KEY_PHOTO_PATH,uriPdfpath)
                        intent.putExtra(Constants.KEY_ALREADY_COPIED, true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                        Log.d("filePath", uriPdfpath)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
    override fun onAlbumClick(albumName: String) {
        val intent = Intent(this, TrustBadgeSingleAlbumActivity::class.java).apply {
            putExtra(Constants.KEY_ALBUM_NAME, albumName)
        }
        startActivityForResult(intent, GALARY_REQUEST_CODE)
    }


    /**
     * Swaps the gallery for the storage-permission prompt, whose button asks for storage again.
     */
    fun showEnableStoreageView() {
        mBinding.rlGallery.visibility = View.GONE
        mBinding.rlStoragePermission.visibility = View.VISIBLE
    }
}
