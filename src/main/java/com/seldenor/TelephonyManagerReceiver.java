package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Follows the phone's call state (PHONE_STATE broadcasts): phoneattend is true while the member is
 * on a phone call, so an incoming app call is shown as missed instead of ringing.
 */
public class TelephonyManagerReceiver extends BroadcastReceiver {

    public static boolean phoneattend = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state != null) {
            phoneattend = TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state);
        }
    }
}
