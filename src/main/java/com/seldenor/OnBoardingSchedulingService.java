/*
 * Posts one onboarding reminder notification from a background IntentService and also offers a way
 * to cancel a notification by ID. onHandleIntent ignores its Intent and reads the message and step
 * number from the static fields Constants.onboardingNotify and Constants.onBoardingCount, so those
 * must be set before the service starts. sendNotification builds a big-text notification that
 * opens SplashScreen when tapped, logs an analytics event, and posts it. The mNotificationManager
 * field is written by both sendNotification and get.
 */
package com.seldenor;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.login.SplashScreen;

import androidx.core.app.NotificationCompat;

public class OnBoardingSchedulingService extends IntentService {
	public static final String TAG = "Scheduling OnBoarding";

	// An ID used to post the notification.
	public static final int NOTIFICATION_ID = 100005;
	private NotificationManager mNotificationManager;

	public OnBoardingSchedulingService() {
		// The name given to IntentService labels the worker thread that runs onHandleIntent.
		super("SchedulingService");
	}


	private void sendNotification(String msg, int countVal) {
		Bitmap bt = BitmapFactory.decodeResource(getResources(), R.drawable.notification);

		CharSequence name = getString(R.string.app_name);
		mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent local_intent = null;
		local_intent = new Intent(this, SplashScreen.class);

		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, local_intent, 0);

		NotificationCompat.Builder mBuilder;

		// The channel ID comes from a string resource; on Android 8.0 and later the notification
		// only shows if a channel with that ID exists.
		mBuilder = new NotificationCompat.Builder(this,getApplicationContext().getString(R.string.channel_system_comm_id));
				mBuilder.setSmallIcon(R.drawable.notification_logo);
				mBuilder.setLargeIcon(bt);
				mBuilder.setContentTitle(getString(R.string.app_name));
				NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
				bigTextStyle.bigText(msg);
				// attach the style to the builder only once
				mBuilder.setStyle(bigTextStyle);
				mBuilder.setTicker(this.getString(R.string.msg_from_seldenor));
				// Auto-cancel removes the notification once the user taps it.
				mBuilder.setAutoCancel(true);
				mBuilder.setContentText(msg);
				mBuilder.setContentIntent(pendingIntent);


		Notification notification = mBuilder.build();
		// Steps 1, 2 and 3 each log their own label; any other value still posts the notification
		// but logs no event.
		if(countVal == 1) {
			AnalyticsManager.sendEvent("OnBoarding Notification", "24 hrs", "Receive");
		}else if(countVal == 2){
			AnalyticsManager.sendEvent("OnBoarding Notification", "72 hrs", "Receive");
		}else if(countVal == 3){
			AnalyticsManager.sendEvent("OnBoarding Notification", "7 Days", "Receive");
		}

		// The fixed NOTIFICATION_ID means a new post replaces one still on screen instead of
		// adding a second.
		mNotificationManager.notify(NOTIFICATION_ID, notification);
	}

	/**
	 * Cancels the notification whose ID equals STEP_COUNT, using the manager from the given
	 * Context rather than from this service.
	 */
	public  void get(int STEP_COUNT,Context context) {
		try {
			// cancel pending notification
			mNotificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if(mNotificationManager != null) {
				mNotificationManager.cancel(STEP_COUNT);
			}else{
				mNotificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				mNotificationManager.cancel(STEP_COUNT);
			}
		}catch (Exception e){
			if(mNotificationManager != null) {
				mNotificationManager.cancel(STEP_COUNT);
			}
		}
	}


	@Override
	public void onHandleIntent(Intent intent) {
		// Nothing is posted when the message is empty or the step count is zero.
		if(!Constants.onboardingNotify.equals("") && Constants.onBoardingCount!= 0){
			sendNotification(Constants.onboardingNotify, Constants.onBoardingCount);
		}
	}
}
