package com.seldenor.viewprofile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common action dialog of view profile and the mailbox (its message and buttons come in the extras).
 * The screen's own code is not in the tree; this class holds what the other screens use: the class
 * they start.
 */
public class ViewCmmnDialogActivity extends AppCompatActivity {
}
