package com.seldenor.quickresponse;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The quick-response popup for the pending highlights (started with FROMHIGHLIGHTTYPE).
 * The screen's own code is not in the tree; this class is what the other screens start.
 */
public class quick_response_main extends AppCompatActivity {
}
