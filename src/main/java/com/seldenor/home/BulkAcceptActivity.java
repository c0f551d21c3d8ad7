package com.seldenor.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened once a member has added a detail that others asked for (extras "reqType": photo, horo or
 * other; "reqDetail": the request code; "FromSource"). It hands back result code 111, on which
 * AddRequestPopup forwards the outcome and closes.
 */
public class BulkAcceptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(111);
        finish();
    }
}
