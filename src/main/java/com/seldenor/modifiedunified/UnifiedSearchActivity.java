package com.seldenor.modifiedunified;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Searches the mailbox by name or member ID.
 * The screen's own code is not in the tree; this class holds what the other screens use: the class
 * they start.
 */
public class UnifiedSearchActivity extends AppCompatActivity {
}
