package com.seldenor.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

import app.model.MembershipParser;

/** Whether the member's membership renews itself (SettingsFragment.AUTORENEWALOBJ) and the number to call to change it. */
public class AutoRenewalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jc_simple_screen);
        ((TextView) findViewById(R.id.jc_screen_title)).setText(R.string.jc_auto_renewal);
        MembershipParser.AutoRenewalList renewal = SettingsFragment.AUTORENEWALOBJ;
        StringBuilder body = new StringBuilder(getString(renewal != null && renewal.AUTORENEWALSTATUS == 1
                ? R.string.jc_auto_renewal_on : R.string.jc_auto_renewal_off));
        if (renewal != null && renewal.PKGTOLLFREENUMBER != null && !renewal.PKGTOLLFREENUMBER.isEmpty()) {
            body.append("\n").append(getString(R.string.jc_auto_renewal_contact, renewal.PKGTOLLFREENUMBER));
        }
        ((TextView) findViewById(R.id.jc_screen_body)).setText(body);
    }
}
