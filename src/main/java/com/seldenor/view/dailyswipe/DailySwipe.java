package com.seldenor.view.dailyswipe;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/** The day's recommended profiles (opened from a notification). */
public class DailySwipe extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_daily_recommendations);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(R.string.jc_daily_recommendations_text);
    }
}
