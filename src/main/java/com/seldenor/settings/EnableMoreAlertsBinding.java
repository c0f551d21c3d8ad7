package com.seldenor.settings;

import android.view.View;

/**
 * The EnableMoreAlertNotify variable of activity_enable_more_alerts: the screen that shows the
 * layout implements it and gets the tapped interest/message/instant-alert option.
 */
public interface EnableMoreAlertsBinding {
    void ChangeEIPMNotification(View view);
}
