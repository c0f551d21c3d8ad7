package com.seldenor.videoprofile;

import android.content.Context;

import com.seldenor.AppState;

/**
 * Small helpers of the video-profile screens.
 */
public class Utility {

    private Utility() {
    }

    /** The logged-in member's id (the first part of the Token header). */
    public static String getMatriId(Context context) {
        return AppState.getInstance().getMemberMatriID();
    }
}
