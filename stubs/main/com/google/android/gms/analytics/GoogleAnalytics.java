// Stand-in for com.google.android.gms:play-services-analytics (GoogleAnalytics), which no registry here serves.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * trackingId is ignored; the library's tracker reports under it.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
