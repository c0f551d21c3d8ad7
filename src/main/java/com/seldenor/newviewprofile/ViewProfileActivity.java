package com.seldenor.newviewprofile;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A member's profile, opened with the "vpdetails" bundle carrying a ViewProfileIntentData as
 * "parcelVpData": the part of the profile screen that its pages and adapters look for (the label a
 * field's popup updates). The screen itself is com.seldenor.view.viewProfile.ViewProfileNewActivity,
 * which extends this class; the callers start that one.
 */
public class ViewProfileActivity extends AppCompatActivity {
    /** The label the member tapped on a view-profile field, updated from its popup's result. */
    public TextView clickedTextView;

    public void setTextView(TextView textView) {
        clickedTextView = textView;
    }
}
