/*
 * Drives the onboarding notification sequence with one-shot alarms. setAlarm arms the first alarm
 * while the ONBOARDING preference is 0. Each time the alarm fires, onReceive starts the
 * notification work, then scheduleNextBroadcast sets the message and count in the static Constants
 * fields that this work reads. It also arms the next alarm and advances ONBOARDING through 0 to 3.
 * At 3 no alarm is armed, so the chain stops.
 */
package com.seldenor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.prefs.PreferenceHelper;
import com.seldenor.common.Constants;

/**
 * Broadcast Reciever for the OnBoarding notifications
 */
public class OnBoardingAlarmReceiver extends BroadcastReceiver {

    /**
     * One day in milliseconds, 86,400,000; the three intervals are 1, 2 and 4 days.
     */
    private static final Long MILLISECS_PER_DAY = 24 * 60 * 60 * 1000L;
    private static final long interval1 = MILLISECS_PER_DAY;
    private static final long interval2 = 2 * MILLISECS_PER_DAY;
    private static final long interval3 = 4 * MILLISECS_PER_DAY;

    /**
     * Kept on the instance for cancelAlarm, which does nothing unless this same instance armed an
     * alarm.
     */
    private PendingIntent alarmIntent;
    private AlarmManager alarmMgr;

    public void setAlarm(Context context) {
        // Arms only while ONBOARDING is 0 and writes 0 back, so later calls arm it again; the same
        // request code and intent give the same PendingIntent, so a new alarm replaces a pending
        // one.
        if(((Integer) new PreferenceHelper().getValueOrDefault("ONBOARDING", 0)) == 0) {
            Constants.onboardingNotify = context.getResources().getString(R.string.onboard_24hr);
            Constants.onBoardingCount = 1;
            alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, OnBoardingAlarmReceiver.class), 0);
            // one-shot alarm for the next onboarding notification
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval1, alarmIntent);
            new PreferenceHelper().putValue("ONBOARDING", 0);
        }
    }

    public void cancelAlarm() {
        //Cancel the pending onboarding alarm
        if (alarmMgr != null) {
            alarmMgr.cancel(alarmIntent);
        }
    }

    /**
     * Before Android O a started service does the work; from O on, a job with id 1 and a 10 ms
     * minimum latency runs OnBoardingJobSceduler, and scheduling it again replaces a pending job
     * with that id.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // start a scheduling service on wake up
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
           context.startService(new Intent(context, OnBoardingSchedulingService.class));
        }
        else {
            ComponentName serviceName = new ComponentName(context, OnBoardingJobSceduler.class);
            JobInfo info = new JobInfo.Builder(1, serviceName).setMinimumLatency(10).build();
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            scheduler.schedule(info);
        }
        scheduleNextBroadcast(context);
    }

    /**
     * Each step reads ONBOARDING, sets the message and count, arms the next alarm and advances the
     * step. Trace: 0 sets count 1 and 1 day, then stores 1; 1 sets count 2 and 2 days, then 2; 2
     * sets count 3 and 4 days, then 3. At 3 or any other value nothing changes.
     */
    private void scheduleNextBroadcast(Context context) {
        if (((Integer) new PreferenceHelper().getValueOrDefault("ONBOARDING",0)) == 0) {
            Constants.onboardingNotify = context.getResources().getString(R.string.onboard_24hr);
            Constants.onBoardingCount = 1;
            alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, OnBoardingAlarmReceiver.class), 0);
            // one-shot alarm for the next onboarding notification
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval1, alarmIntent);
            new PreferenceHelper().putValue("ONBOARDING", 1);
        } else if (((Integer)new PreferenceHelper().getValueOrDefault("ONBOARDING", 0)) == 1) {
            Constants.onboardingNotify = context.getResources().getString(R.string.onboard_72hr);
            Constants.onBoardingCount = 2;
            alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, OnBoardingAlarmReceiver.class), 0);
            // one-shot alarm for the next onboarding notification
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval2, alarmIntent);
            new PreferenceHelper().putValue("ONBOARDING", 2);
        } else if (((Integer) new PreferenceHelper().getValueOrDefault("ONBOARDING", 0)) == 2) {
            Constants.onboardingNotify = context.getResources().getString(R.string.onboard_7day);
            Constants.onBoardingCount = 3;
            alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, OnBoardingAlarmReceiver.class), 0);
            // one-shot alarm for the next onboarding notification
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval3, alarmIntent);
            new PreferenceHelper().putValue("ONBOARDING", 3);
        }
    }
}
