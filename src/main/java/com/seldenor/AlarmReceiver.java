/*
 * Handles a reminder alarm. It cancels the notification whose id came in the intent and, for the
 * first two reminders, schedules the Push_notification service again with a higher count.
 */
package com.seldenor;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldenor.common.AnalyticsManager;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    private int remindlater;

    @Override
    public void onReceive(Context context, Intent intent) {
        int clear_notify_val = intent.getIntExtra("notification_Id", 0);
        remindlater = intent.getIntExtra("Reminder_Count", 0);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(clear_notify_val);
        // Reminder_Count defaults to 0, so counts 0 and 1 reschedule with 1 and 2, and a count of
        // 2 ends the chain.
        if (remindlater < 2) {
            String notifaction_details = intent.getStringExtra("NotificationDetails");
            Intent i_alarm = new Intent(context, Push_notification.class);
            i_alarm.putExtra("NotificationDetails", notifaction_details);
            i_alarm.putExtra("Reminder_Count", ++remindlater);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras, and AlarmManager.set with an equal PendingIntent replaces any earlier alarm
            // for it.
            PendingIntent pintent_alarm = PendingIntent.getService(context, 0, i_alarm, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmmanager_alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Calendar cal = Calendar.getInstance();
            long millis = cal.getTimeInMillis();
            alarmmanager_alarm.set(AlarmManager.RTC_WAKEUP, millis + 0x36ee80, pintent_alarm);
            AnalyticsManager.sendEvent("Push Notification Hits", "Daily 6", "Reminder");
        }
    }
}
