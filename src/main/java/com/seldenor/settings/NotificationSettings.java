package com.seldenor.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/** The member's notification settings: which alerts (matches, member activity, payments, other alerts) the app sends. */
public class NotificationSettings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_notification_settings);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(R.string.jc_notification_settings_text);
    }
}
