package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * The member's own profile, by section: each row opens ActivityEditProfile on that section
 * ("editpart"). The static fields are the flags other screens leave for it: what changed while
 * it was away (reload after a partner-preference save, photo uploaded, horoscope generated,
 * Aadhaar verified) and the result counts of the partner-preference preview.
 */
public class OwnProfileEdit extends BaseActivity {

    public static int homepage_reload_ppsave;
    public static int img_upload_flag;
    public static int horo_generated_flag;
    public static int aadhaar_verified_flag;
    public static boolean isPPChanged;
    public static boolean frompreview;
    /** Matching-profile counts: searchCnt before the partner preference was edited, tempCnt the last shown. */
    public static int searchCnt, tempCnt;

    private static final int[] PARTS = {1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 91};
    private static final int[] LABELS = {R.string.upgrade_about_me, R.string.upgrade_section_basic, R.string.upgrade_section_religion,
            R.string.upgrade_section_location, R.string.upgrade_section_professional, R.string.upgrade_section_family,
            R.string.upgrade_section_hobbies, R.string.upgrade_section_pp_basic, R.string.upgrade_section_pp_professional,
            R.string.upgrade_section_pp_location, R.string.upgrade_section_pp_religion};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        int pad = getResources().getDimensionPixelSize(R.dimen._14sp);
        for (int i = 0; i < PARTS.length; i++) {
            final int part = PARTS[i];
            TextView row = new TextView(this);
            row.setPadding(pad, pad, pad, pad);
            row.setText(LABELS[i]);
            row.setOnClickListener(v -> startActivity(new Intent(this, ActivityEditProfile.class).putExtra("editpart", part)));
            column.addView(row);
        }
        setContentView(scroll);
        setTitle(R.string.lp_edit_prof);
    }
}
