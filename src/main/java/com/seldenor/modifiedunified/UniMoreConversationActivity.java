package com.seldenor.modifiedunified;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The whole conversation with one member, opened from a mailbox row.
 * The screen's own code is not in the tree; this class holds what the other screens use: the class
 * they start and the static state they read and set.
 */
public class UniMoreConversationActivity extends AppCompatActivity {

    /** Set by the conversation's adapters when an action was taken, read by the mailbox on return. */
    public static boolean actionTaken;

    /** The other member's photo in the thread, handed on to the reply screen. */
    public ImageView threaded_img;
}
