/*
 * Shows the activity_pcs_update layout with screenshots disabled, then closes itself after three
 * seconds.
 */
package com.seldenor;

import android.os.Bundle;
import android.os.Handler;

import com.seldenor.common.Constants;

import androidx.appcompat.app.AppCompatActivity;

/**
 * pcs Update class
 *
 */

public class pcsUpdate extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_pcs_update);
        // The no-argument Handler posts to the creating thread's looper, the main thread here.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                finish();
            }
        }, 3000L);

    }
}
