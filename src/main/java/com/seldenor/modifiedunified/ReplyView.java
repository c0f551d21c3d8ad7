package com.seldenor.modifiedunified;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a member's reply in the mailbox and lets the member answer it.
 * The screen's own code is not in the tree; this class is what the other screens start.
 */
public class ReplyView extends AppCompatActivity {
}
