package com.seldenor.newviewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.upgrade.UpgradeMain;

/**
 * The promotion shown when a free member reaches content that membership unlocks (the blurred
 * photos of a profile, "From_page" PHOTO, or its horoscope, HORO): "content_1" (HTML) says what
 * is restricted, "content_note" adds a note; the member can upgrade or close it.
 */
public class Ui_Restrict_Activity extends BaseActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_restrict_activity);

        TextView content = findViewById(R.id.restrict_content);
        TextView note = findViewById(R.id.restrict_note);
        String content1 = getIntent().getStringExtra("content_1");
        String contentNote = getIntent().getStringExtra("content_note");
        if (content1 != null) {
            content.setText(Constants.fromAppHtml(content1));
        }
        if (contentNote != null && !contentNote.isEmpty()) {
            note.setText(Constants.fromAppHtml(contentNote));
            note.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.restrict_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent upgrade = new Intent(Ui_Restrict_Activity.this, UpgradeMain.class);
                upgrade.putExtra("From_page", getIntent().getStringExtra("From_page"));
                startActivity(upgrade);
                finish();
            }
        });
        findViewById(R.id.restrict_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
