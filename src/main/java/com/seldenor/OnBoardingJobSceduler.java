/*
 * Posts the onboarding notification when the job scheduled by OnBoardingAlarmReceiver runs.
 * onStartJob reads the message and step count from static Constants fields. When both are set,
 * sendNotification builds the notification, logs an analytics event for the step and shows it
 * under one fixed id, so each new one replaces the last. get cancels a notification by id.
 */
package com.seldenor;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.login.SplashScreen;

/**
 * Job Scheduler for processing and sending OnBoarding Notifications as per the frequency (24hrs, 72hrs, 7Days)
 */

@TargetApi(21)
public class OnBoardingJobSceduler extends JobService {

    private NotificationManager mNotificationManager ;  // To send notification
    /**
     * notify with this id replaces an earlier onboarding notification, and get(NOTIFICATION_ID,
     * context) removes it.
     */
    private static final int NOTIFICATION_ID = 100005;  // Notification id of the onboarding notification

    /**
     * Returning false tells the system the work ended within this call, so no jobFinished call is
     * needed.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // send notification based on the onboarding 24hrs, 72hrs, 7Days
        if (!Constants.onboardingNotify.equals("") && Constants.onBoardingCount != 0) {
            sendNotification(Constants.onboardingNotify, Constants.onBoardingCount);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule the job if it is stopped before it
        // finishes.
        return true;
    }

    /**
     * send notification methods
     */
    private void sendNotification(String msg, int count) {
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),R.drawable.notification);
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping opens SplashScreen, and auto-cancel removes the notification.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,new Intent(this, SplashScreen.class), 0);
        Notification notification = new NotificationCompat.Builder(this,getApplicationContext().getString(R.string.channel_system_comm_id)).setSmallIcon(R.drawable.notification_logo).setLargeIcon(icon)
                .setContentTitle(getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(getString(R.string.msg_from_seldenor))
                .setAutoCancel(true).setTicker(msg).setContentIntent(contentIntent).build();

        // Counts 1, 2 and 3 log the 24 hrs, 72 hrs and 7 Days events; any other count logs nothing
        // but still posts.
        if(count == 1)
            AnalyticsManager.sendEvent("OnBoarding Notification","24 hrs", "Receive");
        else if(count == 2)
            AnalyticsManager.sendEvent("OnBoarding Notification","72 hrs", "Receive");
        else if(count == 3)
            AnalyticsManager.sendEvent("OnBoarding Notification","7 Days", "Receive");

        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Cancels a shown notification
     * @param id notification id to cancel
     * @param context Service context
     */
    public void get(int id,Context context) {
        // Looks up NotificationManager from the context passed in, not from this service.
        try {
            mNotificationManager=(NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);
            if(mNotificationManager != null)
                mNotificationManager.cancel(id);
            else {
                mNotificationManager=(NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.cancel(id);
            }
        }
        catch (Exception e) {
            if(mNotificationManager != null)
                mNotificationManager.cancel(id);
            e.printStackTrace();
        }
    }
}
