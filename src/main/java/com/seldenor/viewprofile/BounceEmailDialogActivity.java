package com.seldenor.viewprofile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the member that mail to their e-mail address bounces and asks for a valid one.
 * The screen's own code is not in the tree; this class is what the other screens start.
 */
public class BounceEmailDialogActivity extends AppCompatActivity {
}
