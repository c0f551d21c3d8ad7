package com.seldenor.home;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.seldenor.R;

/**
 * Base of the app's older screens (UpdateNumberConfirm, Login_via_otp, registration, edit profile,
 * ...): an AppCompatActivity whose layout carries the app's toolbar (R.id.toolbar).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shows title in the layout's toolbar, which becomes the action bar with the back arrow (the
     * screens answer android.R.id.home), when the window has no action bar of its own.
     */
    public void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null && getSupportActionBar() == null) setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
            if (bar != null) bar.setDisplayShowTitleEnabled(false);
        } else if (bar != null) {
            bar.setTitle(title);
        }
        if (bar != null) bar.setDisplayHomeAsUpEnabled(true);
    }
}
