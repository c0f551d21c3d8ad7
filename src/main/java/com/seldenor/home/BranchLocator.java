package com.seldenor.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

import app.payment.PaymentSettings;

/** Where to meet the app's staff in person (from the safety page or the payment options): the helpline to call for the nearest branch. */
public class BranchLocator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_branch_locator);
        String helpline = PaymentSettings.helplineNumber != null ? PaymentSettings.helplineNumber : getString(R.string.mobile);
        ((TextView) findViewById(R.id.jc_screen_body)).setText(getString(R.string.jc_branch_locator_text, helpline));
    }
}
