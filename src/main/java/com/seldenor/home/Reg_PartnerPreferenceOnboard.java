package com.seldenor.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.editprof.ActivityEditProfile;

/**
 * The step after completing the profile at registration: asks the member to set the partner
 * preference (the basic partner-preference edit, part 9) or to go on to the home screen.
 */
public class Reg_PartnerPreferenceOnboard extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_message_popup);
        ((TextView) findViewById(R.id.edit_popup_message)).setText(R.string.upgrade_pp_onboard_message);
        Button set = findViewById(R.id.edit_popup_ok);
        set.setText(R.string.upgrade_pp_onboard_set);
        set.setOnClickListener(v -> {
            startActivity(new Intent(this, ActivityEditProfile.class).putExtra("editpart", 9));
            finish();
        });
        Button skip = findViewById(R.id.edit_popup_second);
        skip.setVisibility(View.VISIBLE);
        skip.setText(R.string.upgrade_pp_onboard_skip);
        skip.setOnClickListener(v -> {
            startActivity(new Intent(this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }
}
