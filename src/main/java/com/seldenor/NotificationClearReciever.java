/*
 * Clears stored call state when its broadcast arrives: caller and WebRTC ids are emptied and the
 * missed call counts reset to 0.
 */
package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.PreferenceHelper;

public
        class NotificationClearReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        new PreferenceHelper().putValue("Webrtc_Matriid","");
        new PreferenceHelper().putValue("missed_call_count",0);
        new PreferenceHelper().putValue("callerID",null);
        new PreferenceHelper().putValue("WebRTCID",null);
        new PreferenceHelper().putValue("WebRTCIDSocket",null);

        // Video call entries are reset in the same way as the audio ones.
        new PreferenceHelper().putValue("VideoWebrtc_Matriid","");
        new PreferenceHelper().putValue("video_missed_call_count",0);
        new PreferenceHelper().putValue("videocallerID",null);
    }
}
