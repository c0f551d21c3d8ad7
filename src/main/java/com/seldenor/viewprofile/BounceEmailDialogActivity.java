package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.editprof.ProfileContactInfo;

/**
 * Tells the member that mail to their e-mail address bounces (their login status 3, which stops
 * them from accepting or sending) and asks for a valid one: "Update e-mail" opens the contact
 * details, "Later" closes.
 */
public class BounceEmailDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this).setMessage(R.string.bounce_email_msg)
                .setPositiveButton(R.string.bounce_email_update, (dialog, which) -> startActivity(new Intent(this, ProfileContactInfo.class)))
                .setNegativeButton(R.string.bounce_email_later, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
