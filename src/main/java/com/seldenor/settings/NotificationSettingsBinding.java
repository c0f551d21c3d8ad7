package com.seldenor.settings;

import android.view.View;

/**
 * The settingsnotify variable of activity_notification_settings: the screen that shows the layout
 * implements it and gets the tapped alert row.
 */
public interface NotificationSettingsBinding {
    void EnableNotification(View view);
}
