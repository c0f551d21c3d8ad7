package com.seldenor.viewprofile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.common.Constants;

/**
 * The message the server sends after an interest to an assisted or paid member (extra CommonMsg),
 * shown as a dialog; tapping it closes it, and its caller reloads the list on request code 999.
 */
public class PaidPromoDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.matches_paid_promo_title);
        TextView body = findViewById(R.id.jc_screen_body);
        String message = getIntent().getStringExtra("CommonMsg");
        body.setText(Constants.fromAppHtml(message == null ? "" : message));
        body.setOnClickListener(v -> finish());
    }
}
