package com.seldenor.viewprofile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The horoscope prompt shown from a mailbox action.
 * The screen's own code is not in the tree; this class holds what the other screens use: the class
 * they start.
 */
public class HoroDialogActivity extends AppCompatActivity {
}
