/*
 * Full-screen camera screen for recording a profile video. It keeps the screen on, blocks
 * screenshots, makes the status bar transparent and inflates the camera layout. It deletes files
 * left in the recording directory, hands the binding to BaseCameraActivity.onCreateActivity, then
 * sets 720x1280 video and 1280x720 camera sizes.
 */
package com.seldenor.videoprofile;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.CameraViewBinding;

import java.io.File;

public class VideoRecordActivity extends BaseCameraActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Constants.disableScreenshot(this);
        BaseCameraActivity.transparentStatusbar(this);

        CameraViewBinding cameraViewBinding = DataBindingUtil.setContentView(this, R.layout.camera_view);

        File directory = VideoFileUtil.getDirectory(this);
        // Only the directory's direct entries are deleted; File.delete leaves a non-empty
        // subdirectory in place.
        if (directory.isDirectory()) {
            for (String child : directory.list()) {
                new File(directory + "/" + child).delete();
            }
        }

        onCreateActivity(cameraViewBinding);

        videoWidth = 720;
        videoHeight = 1280;
        cameraWidth = 1280;
        cameraHeight = 720;
    }

}
