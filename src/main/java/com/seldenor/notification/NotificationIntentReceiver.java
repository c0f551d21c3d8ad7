/*
 * Shows the received intent's action as a short toast, then opens SplashScreen. The three public
 * string constants are not read within this receiver.
 */
package com.seldenor.notification;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import app.text.UiUtils;

import com.seldenor.login.SplashScreen;

@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class NotificationIntentReceiver extends BroadcastReceiver {
	public static final String EXTRA_MESSAGE = "com.seldenor.android.support.wearable.notifications.MESSAGE";
	public static final String EXTRA_REPLY = "com.seldenor.android.support.wearable.notifications.REPLY";
	public static final String ACTION_EXAMPLE = "com.seldenor.android.support.wearable.notifications.ACTION_EXAMPLE";

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, UiUtils.newBuilderFrom("")
                .append(intent.getAction())
                .toString(), Toast.LENGTH_SHORT).show();
		Intent splashIntent=new Intent(context, SplashScreen.class);
		// A receiver's context is not an activity, so NEW_TASK is required. CLEAR_TOP brings an
		// existing SplashScreen forward by finishing the activities above it.
		splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(splashIntent);
	}

}
