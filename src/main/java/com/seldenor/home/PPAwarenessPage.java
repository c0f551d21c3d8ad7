package com.seldenor.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/**
 * Profile-protect awareness page: opened when a member rates the matches list's profile-protect
 * card with one to three stars (extra starCount), it tells them what the protection does.
 */
public class PPAwarenessPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.matches_pp_awareness_title);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(getString(R.string.matches_pp_awareness_text, getIntent().getIntExtra("starCount", 0)));
    }
}
