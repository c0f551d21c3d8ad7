package com.seldenor.editprof;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/**
 * The number-verification screen's "edit mobile number" step (UpdateNumberConfirm): the member types
 * the new number; a number of 10 to 15 digits is handed back through new_mobileno with
 * edit_mob_validation set, which UpdateNumberConfirm reads when it resumes.
 */
public class EditMobileNum extends AppCompatActivity {
    /** The number the member entered, "" until one passes the check. */
    public static String new_mobileno = "";
    /** Whether new_mobileno passed the check. */
    public static boolean edit_mob_validation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_mobile_num);
        final EditText number = findViewById(R.id.edit_mobile_number_field);
        final View error = findViewById(R.id.edit_mobile_number_error);
        findViewById(R.id.edit_mobile_number_save).setOnClickListener(v -> {
            String entered = number.getText().toString().trim();
            if (entered.matches("[0-9]{10,15}")) {
                new_mobileno = entered;
                edit_mob_validation = true;
                finish();
            } else {
                error.setVisibility(View.VISIBLE);
            }
        });
    }
}
