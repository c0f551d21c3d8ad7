package com.seldenor.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.seldenor.AppUpdateService;
import com.seldenor.SendEINotificationJobService;

import java.util.Calendar;

import app.prefs.PreferenceHelper;

/**
 * Schedules the EI notification work: an alarm for AppUpdateService before Android O,
 * a job for SendEINotificationJobService from Android O on.
 */
public class Update_start_stop_service {
	public static final String TAG = LogBuilder.makeLogTag("Update_start_stop_service");

	/**
	 * Instantiates a new update_start_stop_service.
	 *
	 * @param context
	 *            the context
	 * @param msg
	 *            the EI notification message
	 */
	public Update_start_stop_service(Context context, String msg) {

		try {
			// The message is stored before anything is scheduled, so it is in preferences by the
			// time the later service or job runs.
			new PreferenceHelper().putValue("einotifymsg", msg);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				Intent intent = new Intent(context.getApplicationContext(), AppUpdateService.class);
				// Request code 0 with no flags: calling again reuses the same PendingIntent, so
				// the new alarm replaces the earlier one.
				PendingIntent pintent = PendingIntent.getService(context, 0, intent, 0);
				AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				// Fire one minute from now
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				cal.add(Calendar.MINUTE, 1);
				// RTC_WAKEUP wakes the device to start AppUpdateService one minute from now.
				alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pintent);
			} else {
				ComponentName serviceComponent = new ComponentName(context,
						SendEINotificationJobService.class);
				// Job id 1 is fixed, so scheduling again replaces any pending job with that id.
				JobInfo.Builder builder = new JobInfo.Builder(1,
						serviceComponent);
				// 30 * 60 * 1000 = 1,800,000 ms; the job may run no earlier than this.
				builder.setMinimumLatency(30 * 60 * 1000); // wait at least 30 minutes
				JobScheduler jobScheduler = (JobScheduler) context
						.getSystemService(Context.JOB_SCHEDULER_SERVICE);
				jobScheduler.schedule(builder.build());
			}
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

}
