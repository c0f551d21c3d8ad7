package com.seldenor.quickresponse;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.PopupHighlightPager;

/**
 * The quick response to the pending highlights, opened from the pending list's header
 * (FROMHIGHLIGHTTYPE 1, request 222): the highlighted communications page by page in
 * PopupHighlightPager, which answers them; once it closes the mailbox gets result 222 and reloads.
 */
public class quick_response_main extends AppCompatActivity {

    static final int QUICK_RESPONSE = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) startActivityForResult(new Intent(this, PopupHighlightPager.class).putExtras(getIntent()), QUICK_RESPONSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(QUICK_RESPONSE);
        finish();
    }
}
