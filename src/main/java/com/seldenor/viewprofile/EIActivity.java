package com.seldenor.viewprofile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sends an express interest to a member (started with the member's MatriId and name).
 * The screen's own code is not in the tree; this class holds what the other screens use: the class
 * they start.
 */
public class EIActivity extends AppCompatActivity {
}
