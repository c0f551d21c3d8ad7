package com.seldenor.common;

import android.app.Activity;

/** Shows a message as a bar that slides in over the top of the screen. */
public class BmToast {

    /** type 5 shows the bar green (a success), every other type grey. */
    public static void DisplayToast(Activity activity, String message, int type) {
        if (activity == null || message == null || activity.isFinishing()) {
            return;
        }
        CustomizedDisplay.makeText(activity, Constants.fromAppHtml(message), new Style(), type).show();
    }
}
