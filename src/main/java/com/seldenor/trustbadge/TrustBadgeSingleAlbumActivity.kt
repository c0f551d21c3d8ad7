/*
 * Shows the images of one device album as a grid, or every image when the album is "All Pictures",
 * and returns the tapped image to the caller. onCreate reads the album name from the launching
 * intent and fills mPhotosList from one of two MediaStore queries. It hands that list to
 * TrustBadgeAlbumAdapter and registers itself as the adapter's click listener. A tap sets
 * RESULT_OK with the path and closes, so callers should start it for a result; the back button
 * closes without setting one.
 */
package com.seldenor.trustbadge

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.ActivityTrustBadgeSingleAlbumBinding
import com.seldenor.home.BaseActivityNew
import com.seldenor.photo.CustomGallery

class TrustBadgeSingleAlbumActivity : BaseActivityNew(), TrustBadgeAlbumAdapter.OnPhotoClickListener {

    lateinit var mBinding: ActivityTrustBadgeSingleAlbumBinding
    lateinit var mGridAdapter: TrustBadgeAlbumAdapter
    /**
     * Built once in onCreate and then owned by the grid adapter.
     */
    var mPhotosList: ArrayList<CustomGallery>? = null
    private val exe_track = ExceptionTrack.getInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this@TrustBadgeSingleAlbumActivity, R.layout.activity_trust_badge_single_album)
        statusbartransparentBase()

        val albumName = intent.getStringExtra(Constants.KEY_ALBUM_NAME)

        // The match ignores case, so "all pictures" also takes the whole-library query.
        mPhotosList = if (albumName.equals("All Pictures", true))
            getGalleryPhotos()
         else
            getAlbumPhotos(albumName!!)

        mBinding.tvAlbumName.setText(albumName)
        // getAlbumPhotos returns an empty list when the query throws, as it does for an album
        // with no images.
        mGridAdapter = TrustBadgeAlbumAdapter(this, mPhotosList!!)
        mGridAdapter.setOnPhotoClickListener(this@TrustBadgeSingleAlbumActivity)
        mBinding.gvGallery.setAdapter(mGridAdapter)

        mBinding.ibBack.setOnClickListener { finish() }
    }


    /**
     * The path comes from the adapter and goes back under Constants.KEY_PHOTO_PATH; if building
     * the result throws, the error is logged and the activity stays open.
     */
    override fun onPhotoClick(imagePath: String) {
        try {
            val intent = Intent()
            intent.putExtra(Constants.KEY_PHOTO_PATH, imagePath)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }
    }


    private fun getAlbumPhotos(albumName: String): ArrayList<CustomGallery>? {
        var cursor: Cursor? = null
        try {
            val result = ArrayList<CustomGallery>()
            // A null projection returns every column; the album name is bound as a selection
            // argument, and rows come newest DATE_TAKEN first.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", arrayOf(albumName),
                MediaStore.Images.Media.DATE_TAKEN + " DESC")
            if (cursor != null) {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val image = CustomGallery()
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        if (id.toString().length > 0) {
                            image.sdcardPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
                        }
                        result.add(image)
                    }
                }
                cursor.close()
            }
            return result
        } catch (e: Exception) {
            if (cursor != null) {
                cursor.close()
            }
            // Any failure closes the cursor and drops every row read so far, leaving an empty
            // grid.
            return ArrayList()
        }

    }

    private fun getGalleryPhotos(): ArrayList<CustomGallery> {
        val result = ArrayList<CustomGallery>()
        try {
            val projection = arrayOf(MediaStore.Images.Media._ID)
            var cursor: Cursor? = null
            if (null != contentResolver) {
                // Only _ID is fetched, and rows are ordered by descending id rather than by date
                // taken.
                cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID + " DESC")
            }
            if (null != cursor) {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val image = CustomGallery()
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        if (id.toString().length > 0) {
                            image.sdcardPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
                        }
                        result.add(image)
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Because result lives outside the try, rows added before an exception are still returned.
        return result
    }
}
