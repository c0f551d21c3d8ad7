package com.seldenor.editprof;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Constants;

/**
 * The message after an edit was sent: the server's success or error text ("editcontent", HTML).
 * OK closes it; "successFailure" marks a message about the outcome of a save.
 */
public class EditSuccessPopup extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_message_popup);
        setFinishOnTouchOutside(false);
        String content = getIntent().getStringExtra("editcontent");
        ((TextView) findViewById(R.id.edit_popup_message)).setText(Constants.fromAppHtml(content == null ? "" : content));
        findViewById(R.id.edit_popup_ok).setOnClickListener(v -> finish());
    }
}
