/*
 * Shows a photo full screen from the path passed under KEY_PHOTO_PATH and returns a result that
 * tells the caller whether to go on with it. Back closes without setting a result. tvTakePic
 * returns RESULT_OK with KEY_PROCEED_PHOTO false. tvUpload returns RESULT_OK with the flag true
 * and the same path.
 */
package com.seldenor.trustbadge

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityBadgeFullScreenImageBinding
import com.seldenor.home.BaseActivityNew

import com.bumptech.glide.Glide

class BadgeFullScreenImageActivity: BaseActivityNew() {

    var imagePath = ""
    lateinit var mBinding: ActivityBadgeFullScreenImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_badge_full_screen_image)

        // The extra must be supplied by the launching intent; if it is missing, the non-null
        // assertion throws before the image loads.
        imagePath = intent.getStringExtra(Constants.KEY_PHOTO_PATH)!!

        Glide.with(this).load(imagePath).into(mBinding.ivPhoto)

        mBinding.ibBack.setOnClickListener {
            finish()
        }

        mBinding.tvTakePic.setOnClickListener {
            val intent = Intent()
            intent.putExtra(Constants.KEY_PROCEED_PHOTO, false)
            setResult(RESULT_OK, intent)
            finish()
        }

        mBinding.tvUpload.setOnClickListener {
            val intent = Intent()
            intent.putExtra(Constants.KEY_PROCEED_PHOTO, true)
            intent.putExtra(Constants.KEY_PHOTO_PATH, imagePath)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
