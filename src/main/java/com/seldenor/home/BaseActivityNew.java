package com.seldenor.home;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the newer screens (trust badge, payment, promotions, ...): an AppCompatActivity that can
 * draw its content under a transparent status bar.
 */
public class BaseActivityNew extends AppCompatActivity {

    /** Lays the content out under the status bar and makes the status bar transparent. */
    public void statusbartransparentBase() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
