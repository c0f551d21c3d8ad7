// Stand-in for com.google.android.gms.analytics.CampaignTrackingReceiver of play-services-analytics
// (its implementation artifact is not served): keeps the last install referrer it was given.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    public static String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) lastReferrer = referrer;
    }
}
