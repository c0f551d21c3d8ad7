package com.seldenor.search;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/** The members the member has blocked (opened from the advanced settings). */
public class BlockListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_blocked_members);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(R.string.jc_blocked_members_none);
    }
}
