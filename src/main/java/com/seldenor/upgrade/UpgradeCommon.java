package com.seldenor.upgrade;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.seldenor.R;

/**
 * What the payment screens share: the screen that started the payment, and the notice left
 * when a payment fails (tapping it opens the failure screen, which offers the other ways to pay).
 */
public class UpgradeCommon {

    private static final String CHANNEL_ID = "BM_Payment";
    private static final int FAILURE_NOTIFICATION_ID = 1219;

    /** The payment screen in front; the failure notice returns to the payment from it. */
    public static Activity paymentActivity;

    private final Activity activity;

    public UpgradeCommon(Activity activity) {
        this.activity = activity;
        paymentActivity = activity;
    }

    /** Posts the "payment failed" notice. */
    public void failureNotification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Payments", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(activity, PaymentFailure.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(activity, FAILURE_NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_logo)
                .setContentTitle(activity.getString(R.string.upgrade_payment_failed_title))
                .setContentText(activity.getString(R.string.upgrade_payment_failed_text))
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(FAILURE_NOTIFICATION_ID, builder.build());
    }
}
