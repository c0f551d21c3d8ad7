package com.seldenor.socketchat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The chat window with one member (started with MemID, MemName, MemPhoto and the member's state).
 * The screen's own code is not in the tree; this class holds what the other screens use: the class
 * they start and the static state they read and set.
 */
public class SocketChatWindow extends AppCompatActivity {

    /** "Y" while the member in the chat is blocked, "N" when not. */
    public static String BLOCKED;
}
