package com.seldenor.upgrade;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.AppState;
import com.seldenor.R;

/**
 * Confirms that the member asked (on the payment page) for the payment to be collected at their
 * door; the payment screens behind it close when they come back (AppState.doorstep_confirmed).
 */
public class DoorstepCollectionDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_doorstep_title);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(R.string.jc_doorstep_text);
        AppState.getInstance().doorstep_confirmed = true;
    }
}
