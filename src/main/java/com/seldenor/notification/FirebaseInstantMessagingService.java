/*
 * Receives Firebase Cloud Messaging data messages and turns them into local notifications. Chat
 * SDK messages go to Freshchat. Any other message becomes a JSON string, taken from the "payload"
 * entry or else from the whole data map. Messages of type 79 that arrive while AppState's socket
 * is not connected start a ten-second timer on its own looper thread and, alongside it, an
 * optional tracking request. The notification is issued by the tracking response, or by the timer
 * if it finishes first, and isTimerCalledBool stops a late response from issuing it again. All
 * other messages are issued immediately.
 */
package com.seldenor.notification;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.model.BaseResponse;
import app.model.NotificationPayload;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.Push_notification;
import com.seldenor.common.Constants;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.HomeScreen;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FirebaseInstantMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements Push_notification.moveVoiceCallNavigation {
	public static final String TAG = LogBuilder.makeLogTag("FCMIntentService1");

	/**
	 * The timer runs on the thread whose looper mTimerLooper holds, and passNotification stops
	 * both.
	 */
	private CountDownTimer mApiWaitingTimer;
	private volatile Looper mTimerLooper;
	private final BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

	/**
	 * Set once the timer fires, so a tracking response that arrives later does not issue the
	 * notification a second time.
	 */
	private boolean isTimerCalledBool = false;

	private void apiWaitingTimer(final String message) {
		// Waits 10000 ms in total with empty 1000 ms ticks. When it finishes, it clears the server
		// time and issues the notification itself.
		mApiWaitingTimer = new CountDownTimer(10000, 1000) {
			public void onTick(long millisUntilFinished) { }
			public void onFinish() {
				isTimerCalledBool = true;
				AppState.getInstance().SERVER_CURRENTTIME = "";
				passNotification(message);
			}
		}.start();
	}

	private void notification_receive_tracking(final NotificationPayload push_parser,final String message){
		try {
			// Tracking runs only when notificationtrackingflag is 1 and a non-empty tracking URL
			// exists. Otherwise the notification waits for the full ten-second timer.
			if ((int) new PreferenceHelper().getValueOrDefault("notificationtrackingflag", 0) == 1) {
				if ((AppState.getInstance().getTrackingUrl() != null) && !AppState.getInstance().getTrackingUrl().equalsIgnoreCase("")) {

					TelephonyManager manager = (TelephonyManager) getSystemService(FirebaseInstantMessagingService.this.TELEPHONY_SERVICE);
					// operatorName is a field; it is written here and read by the request thread
					// below.
					operatorName = "";
					if (manager != null && !manager.getNetworkOperatorName().equals(""))
						operatorName = manager.getNetworkOperatorName();

					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							StringBuilder builder = new StringBuilder();
							UiUtils.appendMatriIdAndString(builder, "~");
							// URL id 1346 takes the member id, message type, sender id, current
							// time in ms, operator name and "RECEIVE".
							Call<model.BaseResponse> call = RetroApiCall.push_notification_track(builder.append(Constants.APPVERSIONCODE).toString(),  Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1346, new String[]{AppState.getInstance().getMemberMatriID(), Integer.toString(push_parser.messagetype), push_parser.senderid, String.valueOf(System.currentTimeMillis()), operatorName, "RECEIVE"})));
							ResultCallback listener = new ResultCallback() {
								@Override
								public void onReceiveResult(int requestCode, Response response, String result) {
									try {
										Log.d("WebRTC_Check", "Firebasesvc-222");
										BaseResponse resultresponse = ApiClient.getInstance().parseBody(response,BaseResponse.class);
										if (resultresponse.ERRCODE == 0) {
											// Three zeros are appended to the server time string,
											// for example "12345" becomes "12345000".
											AppState.getInstance().SERVER_CURRENTTIME = resultresponse.SERVERTIME + "000";
											if (!isTimerCalledBool){
												passNotification(message);
											}
										} else {
											AppState.getInstance().SERVER_CURRENTTIME = "";
											if (!isTimerCalledBool){
												passNotification(message);
											}
										}
									} catch (IOException e) {
										e.printStackTrace();
										AppState.getInstance().SERVER_CURRENTTIME = "";
										if (!isTimerCalledBool){
											passNotification(message);
										}
									}
								}

								@Override
								public void onReceiveError(int requestCode, String result) {
									AppState.getInstance().SERVER_CURRENTTIME = "";
									if (!isTimerCalledBool){
										passNotification(message);
									}
									if (mApiWaitingTimer != null){
										mApiWaitingTimer.cancel();
									}
								}
							};
							ApiClient.getInstance().enqueueRequest(call, listener,1346);
						}
					});
					thread.start();
				}
			}
		}catch (Exception e){}
	}



	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages with an empty data map are not handled here at all.
		if (remoteMessage.getData().size() > 0) {
			String message = null;
			// Cleared for each message so that the timer state of an earlier message does not
			// block this one.
			isTimerCalledBool = false;
			try {
				if (Freshchat.isFreshchatNotification(remoteMessage)) {
					Freshchat.getInstance(this);

					Freshchat.handleFcmMessage(getApplicationContext(), remoteMessage);

				} else {
					// A non-empty "payload" entry is used as is; otherwise every data entry is
					// serialised into one JSON object.
					if (remoteMessage.getData().get("payload") != null && !remoteMessage.getData().get("payload").equals("")) {
						message = remoteMessage.getData().get("payload");
						sendNotification(message);
						Log.d("WebRTC_Check", "FirebaseInstantMsgSer-115" + message);
					} else {
						Map<String, String> data = remoteMessage.getData();
						JSONObject payload = new JSONObject(data);
						message = payload.toString();
						Log.d("WebRTC_Check", "FirebaseInstantMsgSer-119" + message);
						sendNotification(message);
					}
				}
			} catch (Exception e) {

				e.printStackTrace();
			}


		}


	}

	private String operatorName = "";

	private void sendNotification(final String message) {

		if (message != null) {
			NotificationPayload push_parser = ApiClient.getInstance().createGson().fromJson(message, NotificationPayload.class);

			if (!message.isEmpty()) {
				// A type 79 message with a connected socket and a landing value other than 2
				// matches neither branch, so no notification is shown for it.
				if (push_parser.messagetype == 79 && (AppState.getInstance().mSocket == null || !AppState.getInstance().mSocket.connected())) {
					Constants.NOTIFICATION_TYPE = push_parser.messagetype;
					Log.d("WebRTC_Check", "Firebasesvc-153");
					Thread my_voice_call_thread = new Thread() {
						@Override
						public void run() {
							try {
								// CountDownTimer needs a looper on the thread that creates it, so
								// this thread prepares one and loops until passNotification quits
								// it.
								Looper.prepare(); // You must call this
								mTimerLooper = Looper.myLooper();
								apiWaitingTimer(message);
								Looper.loop(); //Finally call this
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					};
					my_voice_call_thread.start();
					notification_receive_tracking(push_parser, message);
				} else if (push_parser.messagetype != 79 || (push_parser.messagetype == 79 && (push_parser.landing) == 2)) {
					Log.d("WebRTC_Check", "Firebasesvc-171");
					{
						Intent push_intent = new Intent();
						push_intent.putExtra("NotificationDetails", message);
						push_intent.putExtra("NotificationCount", 1);
						// The service acts as both the context and the moveVoiceCallNavigation
						// callback.
						new Push_notification(FirebaseInstantMessagingService.this, this).issueNotification(null, message, push_intent);
					}
				}
			}
		}
	}

	@Override
	public void onNewToken(String registrationId) {
		super.onNewToken(registrationId);

		// Stores the new token and the current version code, and mirrors the token in AppState;
		// failures are silently dropped.
		if (registrationId != null) {
			try {
				new PreferenceHelper().putValue("fcmregistration_id", registrationId);
				new PreferenceHelper().putValue("appVersion", new PreferenceHelper().getVersionCode());
				AppState.getInstance().fcmregId = registrationId;
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Stops the timer and quits the timer thread's looper so that thread ends. The looper
	 * reference is nulled so a second call does not quit it again. A null message issues nothing.
	 */
	private void passNotification(String message){
		if (message != null){
			if (mApiWaitingTimer != null){
				mApiWaitingTimer.cancel();
			}
			if (mTimerLooper != null){
				mTimerLooper.quitSafely();
				mTimerLooper = null;
			}
			Intent push_intent = new Intent();
			push_intent.putExtra("NotificationDetails", message);
			push_intent.putExtra("NotificationCount", 1);
			new Push_notification(getApplicationContext(), this).issueNotification(null, message, push_intent);
		}
	}

	@Override
	public void moveScreen(NotificationPayload push_parser) {
		Log.d("WebRTC_Check", "firebaseinstantsvc-movescreen-start");
		try {
			Intent home_intent = new Intent(this, HomeScreen.class);
			// The payload is kept in the static Constants.pushparser and its rtcId is saved before
			// HomeScreen starts. FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
			// service context.
			Constants.pushparser = push_parser;
			home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			home_intent.putExtra("FromPushnotification", true);
			home_intent.putExtra("messageType", push_parser.messagetype);
			Constants.saveRtcRoomId(push_parser.rtcId);
			startActivity(home_intent);
		} catch (Exception e) {
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			Log.d("WebRTC_Check", "firebaseinstantsvc-movescreen-exception" + " - err" + errors.toString());
		}
		Log.d("WebRTC_Check", "firebaseinstantsvc-movescreen-end");
	}
}
