package com.seldenor.editprof;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The member's own profile, which the edit screens open and return to.
 * The screen's own code is not in the tree; this class holds what the other screens use: the class
 * they start and the static state they read and set.
 */
public class OwnProfileEdit extends AppCompatActivity {

    /** Count of the previous save, compared by the edit screen. */
    public static int tempCnt;
    public static int searchCnt;
    /** 1 after a photo was uploaded in this session. */
    public static int img_upload_flag;
    public static int horo_generated_flag;
    /** 1 when saving the partner preference must reload the home page. */
    public static int homepage_reload_ppsave;
    public static int aadhaar_verified_flag;
    /** true when the partner preference was changed. */
    public static boolean isPPChanged;
    /** true while the profile is shown as a preview. */
    public static boolean frompreview;
}
