package com.seldenor.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/** When members may call the member through the app (opened from the advanced settings). */
public class SettingsCallPreferences extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_call_preferences);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(R.string.jc_call_preferences_text);
    }
}
