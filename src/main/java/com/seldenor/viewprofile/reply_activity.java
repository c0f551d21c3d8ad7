package com.seldenor.viewprofile;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Replies to a member's message or interest from the mailbox.
 * The screen's own code is not in the tree; this class holds what the other screens use: the class
 * they start.
 */
public class reply_activity extends AppCompatActivity {
}
