package com.seldenor.videoprofile;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.common.Constants;

/**
 * Base of the video-profile recording screen: it keeps the running camera screen in actInstance
 * (so the trim screen can close it once the video is sent) and lays it out under a transparent
 * status bar. The recorder itself (onCreateActivity and the video and camera sizes that
 * VideoRecordActivity sets) is not part of it yet.
 */
public class BaseCameraActivity extends AppCompatActivity {

    /** The camera screen while it is open, else null. */
    public static Activity actInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actInstance = this;
    }

    @Override
    protected void onDestroy() {
        if (actInstance == this) {
            actInstance = null;
        }
        super.onDestroy();
    }

    public static void transparentStatusbar(Activity activity) {
        Constants.transparentStatusbar(activity);
    }
}
