/*
 * Posts a missed-call notification for one caller and keeps a count of repeat misses per caller
 * and call type in preferences. Each show method raises the stored count and makes sure the
 * message channel exists on Android 8 and later. It then builds a notification with View Profile
 * and Call Back actions that open HomeScreen or SplashScreen. When the caller has an image URL,
 * Glide loads it asynchronously and postNotification runs from its callback; otherwise the
 * launcher icon is used at once. The shared pushparser and voipSocketResult fields in Constants
 * are cleared afterwards, and the video variant differs mainly in its text.
 */
package app.dialog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import com.seldenor.AppState;
import com.seldenor.NotificationClearReciever;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import app.model.VoiceChatReceiverParser;
import app.prefs.PreferenceHelper;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.RequestBuilder;

public class MissedCallNotifier {
    /**
     * Eagerly created shared instance; the class has no fields, so all per-caller state lives in
     * preferences, AppState and Constants.
     */
    public static final MissedCallNotifier instance = new MissedCallNotifier();

    /**
     * Reads uId, callType, sName and sImage from the parser; an exception thrown while building is
     * caught below and logged rather than passed to the caller.
     */
    public void showMissedCall(final android.content.Context context, final VoiceChatReceiverParser parser) {
        try {

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

        int voipCounter = 0;

        // The count is per caller and call type: the stored value is read with 0 as default,
        // incremented and written back before anything is shown, so it rises even if a later step
        // fails. Example: no stored value gives 0 + 1 = 1; two earlier misses give 3.
        String voipMissedCallKey = Constants.getVoipMissedCallKey(parser.uId, parser.callType);
        voipCounter = (int) new PreferenceHelper().getValueOrDefault(voipMissedCallKey, 0) + 1;
        new PreferenceHelper().putValue(voipMissedCallKey, voipCounter);
        // The same string is the channel ID for the channel created below and for the builder, so
        // the two must stay equal.
        String name = context.getString(R.string.channel_user_comm_id);

        // NotificationChannel exists only from API 26; creating a channel whose ID already exists
        // does not add a second one, so repeating this on every miss leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String namemsg = context.getString(R.string.channel_user_comm);
            int importancemsg = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannelMessage = new NotificationChannel(name, namemsg, importancemsg);
            notificationManager.createNotificationChannel(notificationChannelMessage);
        }


        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher);

        NotificationCompat.Builder mBuilder = null;

        mBuilder = new NotificationCompat.Builder(context, name);


        mBuilder.setSmallIcon(R.drawable.notification_logo);


        mBuilder.setAutoCancel(true);
        // title
        mBuilder.setContentTitle(parser.sName + " (" + parser.uId + ")");

        // Singular text only when the count is exactly 1; otherwise the number is prefixed, so a
        // count of 3 gives "3 " followed by the missed_calls string.
        String textNotify = voipCounter == 1 ? context.getString(R.string.missed_call)
                : voipCounter + " " + context.getString(R.string.missed_calls);

        // text
        mBuilder.setContentText(textNotify);

        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Dismissing the notification sends a broadcast to NotificationClearReciever.
        Intent MissedCallClearInstent = new Intent(context, NotificationClearReciever.class);
        // Request code 0, so every missed-call notification shares one clear
        // broadcast.
        PendingIntent clearPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, MissedCallClearInstent, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setDeleteIntent(clearPendingIntent);
        mBuilder.setAutoCancel(true);

        // HomeScreen is chosen only when AppState holds a non-null, non-empty member token;
        // otherwise SplashScreen. The view intent below repeats the same check.
        Intent mChatIntent = new Intent(context, SplashScreen.class);
        if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals(""))
            mChatIntent = new Intent(context, HomeScreen.class);

        // Both activity PendingIntents use request code 1, and extras do not count when Android
        // matches intents, so a random action keeps each one distinct instead of reusing an
        // earlier PendingIntent with stale extras.
        mChatIntent.setAction("" + Math.random());
        mChatIntent.putExtra("FromPushnotification", true);
        mChatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The shared AppState page type is written when the notification is built, not when the
        // user taps it.
        AppState.getInstance().CURRENT_PAGE_TYPE = 1405;

        mChatIntent.putExtra("voip_missed_call", "SearchMatchingProfiles");
        mChatIntent.putExtra("VoipMissedCallType", parser.callType);
        mChatIntent.putExtra("MissedCallUserId", parser.uId);
        mChatIntent.putExtra("MissedCallUserName", parser.sName);
        mChatIntent.putExtra("MissedCallUserImage", parser.sImage);

        // Landing differs between the two intents: 2 for call back, 1 for view profile;
        // messageType 90 is the same on both.
        mChatIntent.putExtra("messageType", 90);
        mChatIntent.putExtra("Landing", 2);

        // FLAG_ONE_SHOT lets this PendingIntent fire only once; it is also the content intent
        // below, so a tap on the body and the Call Back button share that single use.
        PendingIntent mchatpendingIntent = PendingIntent.getActivity(context, 1, mChatIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Intent mViewIntent =  new Intent(context, SplashScreen.class);
        if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals(""))
            mViewIntent =  new Intent(context, HomeScreen.class);

        mViewIntent.setAction("" + Math.random());
        mViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The caller ID goes in twice, as MatriId with ViewProfile true and as MissedCallUserId,
        // alongside the same caller extras as the call-back intent.
        mViewIntent.putExtra("MatriId", parser.uId);
        mViewIntent.putExtra("ViewProfile", true);
        mViewIntent.putExtra("FromPushnotification", true);
        mViewIntent.putExtra("VoipMissedCallType", parser.callType);
        mViewIntent.putExtra("MissedCallUserId", parser.uId);
        mViewIntent.putExtra("MissedCallUserName", parser.sName);
        mViewIntent.putExtra("MissedCallUserImage", parser.sImage);

        mViewIntent.putExtra("messageType", 90);
        mViewIntent.putExtra("Landing", 1);

        PendingIntent mViewPendingIntent = PendingIntent.getActivity(context, 1, mViewIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Icon 0 gives text-only actions; the labels are fixed English strings, not resources.
        mBuilder.addAction(0, "View Profile", mViewPendingIntent);
        mBuilder.addAction(0, "Call Back", mchatpendingIntent);

        // tapping the notification opens the call-back screen
        mBuilder.setContentIntent(mchatpendingIntent);

        Notification mNotification = mBuilder.build();

        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotification.defaults |= Notification.DEFAULT_SOUND;

        // mBuilder is assigned twice above, so it is not effectively final and cannot be captured
        // by the anonymous Glide target; this copy can.
        final NotificationCompat.Builder finalMBuilder = mBuilder;

        // Derived from the same user and call type as the counter key; posting again with an ID
        // that is already shown replaces that notification, so a repeat miss can update one entry
        // with the new count.
        final int notifyId = Constants.getVoipNotifyId(parser.uId, parser.callType);
        // With a non-empty image URL the notification is posted later, from the Glide callback on
        // success or failure; without one it is posted at once with the launcher icon.
        if (parser.sImage != null && !parser.sImage.equals("")) {

            RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap();
            requestBuilder.load(parser.sImage);
            // A failed load still posts the notification with the launcher icon, so it appears
            // whether or not the image arrives.
            requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                                    R.drawable.ic_launcher);
                            postNotification(notificationManager,finalMBuilder,notifyId,largeIcon);
                        }

                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                            // The request was made with asBitmap, so the resource is a Bitmap.
                            Bitmap largeIcon = (Bitmap) resource;
                            postNotification(notificationManager,finalMBuilder,notifyId,largeIcon);
                        }

                        // Nothing to release: the bitmap is handed to the builder and not kept
                        // here.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        } else {
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_launcher);
            postNotification(notificationManager,mBuilder,notifyId,largeIcon);
        }

        // This runs right after the image load is started, so cancelVoipCallNotification is called
        // and the shared fields are cleared before an image-backed notification appears.
        Constants.cancelVoipCallNotification(context);
        Constants.pushparser = null;
        Constants.voipSocketResult = null;

        } catch (Exception ex) {
            // On failure only the message is logged and cancelVoipCallNotification still runs;
            // pushparser and voipSocketResult keep their values, and a counter already written
            // stays incremented.
            Log.d("WEBRTC_DATA", new StringBuilder("MissedcallUtilVoip~").append(ex.getMessage()).toString());
            Constants.cancelVoipCallNotification(context);
        }
    }

    /**
     * Same flow as showMissedCall but with the video strings; mBuilder is assigned once here, so
     * the Glide target captures it directly. The counter key uses the same scheme, so voice and
     * video misses are kept apart only by callType.
     */
    public void showVideoMissedCall(final Context context, final VoiceChatReceiverParser parser) {
        try {
            final NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            int voipMissedCallCounter = 0;

            String voipMissedCallKey = Constants.getVoipMissedCallKey(parser.uId, parser.callType);
            voipMissedCallCounter = (int) new PreferenceHelper().getValueOrDefault(voipMissedCallKey, 0) + 1;
            new PreferenceHelper().putValue(voipMissedCallKey, voipMissedCallCounter);
            String name = context.getString(R.string.channel_user_comm_id);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String namemsg = context.getString(R.string.channel_user_comm);
                int importancemsg = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannelMessage = new NotificationChannel(name, namemsg, importancemsg);
                notificationManager.createNotificationChannel(notificationChannelMessage);
            }

            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_launcher);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, name);
            // title
            mBuilder.setContentTitle(parser.sName + " (" + parser.uId + ")");

            String textNotify = "";
            // Example: the first video miss gives count 1 and video_missed_call; a fourth gives "4
            // " plus video_missed_calls.
            if (voipMissedCallCounter == 1)
                textNotify = context.getString(R.string.video_missed_call);
            else
                textNotify = voipMissedCallCounter + " " + context.getString(R.string.video_missed_calls);
            // text
            mBuilder.setContentText(textNotify);

            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            mBuilder.setSmallIcon(R.drawable.notification_logo);

            mBuilder.setAutoCancel(true);

            Intent missedCallClearIntent = new Intent(context, NotificationClearReciever.class);
            // Request code 0 and the same receiver as showMissedCall, so both kinds of
            // notification share one clear broadcast.
            PendingIntent clearPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0,
                    missedCallClearIntent, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setDeleteIntent(clearPendingIntent);

            Intent mViewIntent = new Intent(context, SplashScreen.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals(""))
                mViewIntent = new Intent(context, HomeScreen.class);

            // The random action keeps this request-code-1 PendingIntent from matching the
            // call-back one built next.
            mViewIntent.setAction("" + Math.random());
            mViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mViewIntent.putExtra("MatriId", parser.uId);
            mViewIntent.putExtra("ViewProfile", true);
            mViewIntent.putExtra("FromPushnotification", true);
            mViewIntent.putExtra("VoipMissedCallType", parser.callType);
            mViewIntent.putExtra("MissedCallUserId", parser.uId);
            mViewIntent.putExtra("MissedCallUserName", parser.sName);
            mViewIntent.putExtra("MissedCallUserImage", parser.sImage);

            mViewIntent.putExtra("messageType", 90);
            mViewIntent.putExtra("Landing", 1);

            PendingIntent mViewPendingIntent = PendingIntent.getActivity(context, 1, mViewIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Intent missedCallInstent = new Intent(context, SplashScreen.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals(""))
                missedCallInstent = new Intent(context, HomeScreen.class);

            missedCallInstent.setAction("" + Math.random());
            missedCallInstent.putExtra("FromPushnotification", true);
            missedCallInstent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppState.getInstance().CURRENT_PAGE_TYPE = 1405;
            missedCallInstent.putExtra("voip_missed_call", "SearchMatchingProfiles");
            missedCallInstent.putExtra("VoipMissedCallType", parser.callType);
            missedCallInstent.putExtra("MissedCallUserId", parser.uId);
            missedCallInstent.putExtra("MissedCallUserName", parser.sName);
            missedCallInstent.putExtra("MissedCallUserImage", parser.sImage);
            missedCallInstent.putExtra("messageType", 90);
            missedCallInstent.putExtra("Landing", 2);
            // One-shot and also the content intent, so tapping the body or Call Back uses up the
            // same single use.
            PendingIntent mchatpendingIntent = PendingIntent.getActivity(context, 1, missedCallInstent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            mBuilder.addAction(0, "View Profile", mViewPendingIntent);
            mBuilder.addAction(0, "Call Back", mchatpendingIntent);
            // tapping the notification opens the call-back screen
            mBuilder.setContentIntent(mchatpendingIntent);

            // Same ID scheme as the voice path, keyed by user and call type.
            final int notifyId = Constants.getVoipNotifyId(parser.uId, parser.callType);
            if (parser.sImage != null && !parser.sImage.equals("")) {

                RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap();
                requestBuilder.load(parser.sImage);
                requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget() {
                            @Override
                            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                                Bitmap largeIcon = (Bitmap) resource;
                                postNotification(notificationManager,mBuilder,notifyId,largeIcon);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                                        R.drawable.ic_launcher);
                                postNotification(notificationManager,mBuilder,notifyId,largeIcon);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                        });
            } else {
                Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_launcher);
                postNotification(notificationManager,mBuilder,notifyId,largeIcon);
            }
            // As in showMissedCall, this cleanup runs before the Glide callback posts.
            Constants.cancelVoipCallNotification(context);
            Constants.pushparser = null;
            Constants.voipSocketResult = null;
        } catch (Exception ex) {
            // The log prefix differs from the voice path, so the two failures can be told apart in
            // the log.
            Log.d("WEBRTC_DATA", new StringBuilder("MissedcallUtilVideo~").append(ex.getMessage()).toString());
            Constants.cancelVoipCallNotification(context);
        }
    }


    /**
     * Sets the large icon on the caller's builder, which changes that builder for later builds. It
     * then builds, ORs auto-cancel and default sound into the result and posts it under notifyId.
     * Called directly or from a Glide callback.
     */
    public final void postNotification(NotificationManager notificationManager, NotificationCompat.Builder builder, int notifyId, Bitmap largeIcon) {
        builder.setLargeIcon(largeIcon);
        Notification notification = builder.build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;

        notificationManager.notify(notifyId, notification);
    }
}
