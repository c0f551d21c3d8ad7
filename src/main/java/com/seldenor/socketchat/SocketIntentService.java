package com.seldenor.socketchat;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.HomeScreen;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds and posts a chat notification from the counts kept in AppState, then stops.
 */
public class SocketIntentService extends IntentService{
	private static final String TAG = "RegIntentService";
	private String userMessage; private String titlemessage;
	/**
	 * Fixed once when the class loads, so every notification reuses this id and replaces the one
	 * before rather than stacking.
	 */
	private static final int FM_NOTIFICATION_ID = (int) Calendar.getInstance().getTimeInMillis();

	public SocketIntentService() {
		super(TAG);
	}


	@Override
	public void onHandleIntent(Intent intent) {

		Bundle bundle = intent.getBundleExtra("BUNDLE");
		Intent push;
		BitmapFactory.decodeResource(getResources(), R.drawable.notification);
		Bitmap figure = BitmapFactory.decodeResource(getResources(), R.drawable.notification);
		// Records each member with unread chat once; TOTALUNREADCOUNT then equals the number of
		// distinct members recorded.
		for(Map.Entry<String, Integer> entry : AppState.getInstance().ChatCount.entrySet()){
			if(!AppState.getInstance().CHATHUNDREDCOUNTLIST.contains(entry.getKey())){
				AppState.getInstance().CHATHUNDREDCOUNTLIST.add(entry.getKey());
				AppState.getInstance().TOTALUNREADCOUNT = AppState.getInstance().CHATHUNDREDCOUNTLIST.size();
			}
		}
		int messageCount = 0;
		// Sums unread counts over all members; with two members at 3 and 2 the text reads "5 new
		// messages from 2 members."
		for (Map.Entry<String, Integer> entry : AppState.getInstance().ChatCount.entrySet()) {
			messageCount = messageCount + entry.getValue();
		}
		boolean isPushMessage = intent.getBooleanExtra("multiplemesage", false);
		if (isPushMessage) {
			userMessage = "You have "+ messageCount +" new messages from " + AppState.getInstance().ChatCount.size() + " members.";
			titlemessage="Chat Notification";
			push = new Intent(this, HomeScreen.class);
			push.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// setFlags replaces the flags set just above, so only FLAG_ACTIVITY_CLEAR_TOP stays on
			// the intent.
			push.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			push.putExtra("FromPushnotification", true);
			push.putExtra("fromchatnotification", 1);
			push.putExtra("CHATREDIRECTFLAG",1);
		} else {
			// With no count map there is nothing to announce; an empty map is created so later
			// calls find one.
			if (AppState.getInstance().ChatCount==null){
				AppState.getInstance().ChatCount = new LinkedHashMap<>();
				this.stopSelf();
				return;
			} else if (AppState.getInstance().ChatCount.get(bundle.getString("MemID")) != null &&  AppState.getInstance().ChatCount.get(bundle.getString("MemID"))==1){
				userMessage = bundle.getString("Message");
			} else if(AppState.getInstance().ChatCount.get(bundle.getString("MemID")) != null){
				userMessage = "You have " + AppState.getInstance().ChatCount.get(bundle.getString("MemID"))+" new messages.";
			} else {
				userMessage = "You have new message. " ;

			}
			String membername = bundle.getString("MemName");
			// Capitalises the first letter; an empty or missing name makes this throw.
			titlemessage = membername.substring(0, 1).toUpperCase() + membername.substring(1);
			push = new Intent(this, HomeScreen.class);
			push.putExtra("FromPushnotification", true);
			push.putExtra("MemID", bundle.getString("MemID"));
			push.putExtra("MemName", bundle.getString("MemName"));
			push.putExtra("MemPhoto", bundle.getString("MemPhoto"));
			push.putExtra("MemAge", bundle.getString("MemAge"));
			push.putExtra("MemCity", bundle.getString("MemCity"));
			push.putExtra("FromPushnotification", true);
			push.putExtra("ReceivedMsg", 1);
			push.putExtra("notiMessage", userMessage);
			push.putExtra("notiTime",bundle.getString("time"));
			push.putExtra("notiMillitimestamp", bundle.getString("millitimestamp"));
			push.putExtra("BLOCKED", "");
			push.putExtra("IGNORED", "");
			push.putExtra("CHATREDIRECTFLAG",1);
			push.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
			push.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Increments the per-member unread count, starting at 1 for a member not yet seen.
			if(AppState.getInstance().MSGUNREADCOUNT.containsKey(bundle.getString("MemID"))){
				int unreadCount = AppState.getInstance().MSGUNREADCOUNT.get(bundle.getString("MemID")) ;
				unreadCount = unreadCount +1;
				AppState.getInstance().MSGUNREADCOUNT.put(bundle.getString("MemID"),unreadCount);
			}else {
				AppState.getInstance().MSGUNREADCOUNT.put(bundle.getString("MemID"), 1);
			}
		}
		String NOTIFICATION_CHANNEL_ID = getApplicationContext().getString(R.string.channel_user_comm_id);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
				.setSmallIcon(R.drawable.notification_logo)
				.setLargeIcon(figure)
				.setContentTitle(titlemessage)
				.setContentText(userMessage)
				.setContentIntent(PendingIntent.getActivity(this, 0, push, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));


		Notification notification;
		notification = mBuilder.build();

		NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// From Android O a channel must exist before posting, and creating it again with the same
		// id is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,getApplicationContext().getString(R.string.channel_user_comm),NotificationManager.IMPORTANCE_DEFAULT);
			mNotificationManager.createNotificationChannel(channel);
		}
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// On Android O and later the service is promoted to the foreground with this same
			// notification before it is posted.
			startForeground(FM_NOTIFICATION_ID, notification);
		}
		mNotificationManager.notify("BMChatNotification", FM_NOTIFICATION_ID, notification);
		// The id is stored so the notification can be cancelled later; since the id is fixed, the
		// list gets the same value each time.
		AppState.getInstance().CHAT_NOTIF_CANCEL_LIST.add(FM_NOTIFICATION_ID);
		this.stopSelf();
	}

}
