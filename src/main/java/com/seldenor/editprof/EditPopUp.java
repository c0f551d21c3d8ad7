package com.seldenor.editprof;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Constants;

/**
 * Says what else must be filled before a field can be edited: "editcontent" names the field,
 * "depcencon" joins it to the fields it depends on ("depcon1", "depcon2"). OK closes it.
 */
public class EditPopUp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_message_popup);
        StringBuilder message = new StringBuilder();
        append(message, getIntent().getStringExtra("editcontent"));
        append(message, getIntent().getStringExtra("depcencon"));
        String first = getIntent().getStringExtra("depcon1");
        String second = getIntent().getStringExtra("depcon2");
        append(message, first);
        if (first != null && second != null) message.append(" and ");
        append(message, second);
        ((TextView) findViewById(R.id.edit_popup_message)).setText(Constants.fromAppHtml(message.toString()));
        findViewById(R.id.edit_popup_ok).setOnClickListener(v -> finish());
    }

    private static void append(StringBuilder sb, String part) {
        if (part != null) sb.append(part);
    }
}
