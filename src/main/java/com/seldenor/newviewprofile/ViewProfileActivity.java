package com.seldenor.newviewprofile;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A member's profile, opened with the "vpdetails" bundle carrying a ViewProfileIntentData as
 * "parcelVpData". The screen's own code is not in the tree under this name: the same extras are
 * read by com.seldenor.view.viewProfile.ViewProfileNewActivity, which is still out of the build;
 * once it compiles, the callers of this class can start that one instead.
 */
public class ViewProfileActivity extends AppCompatActivity {
    /** The label the member tapped on a view-profile field, updated from its popup's result. */
    public TextView clickedTextView;

    public void setTextView(TextView textView) {
        clickedTextView = textView;
    }
}
