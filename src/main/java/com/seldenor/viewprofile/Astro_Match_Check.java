package com.seldenor.viewprofile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/** The horoscope match with a member (MEM_NAME, VIEWMATRIID), opened from the astro match page's edit menu. */
public class Astro_Match_Check extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_astro_match_title);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(getString(R.string.jc_astro_match_text,
                getIntent().getStringExtra("MEM_NAME"), getIntent().getStringExtra("VIEWMATRIID")));
    }
}
