/*
 * Sends analytics hits as maps of Google Analytics parameters, such as "&t" for the hit type and
 * "&ec" for the category. Every public sender builds its map and hands it to send. send lazily
 * creates the single static tracker, adds the member's id as the user id, attaches any pending
 * custom dimensions and then clears them. Call setCustomDimension before the hit the dimension
 * should ride on.
 */
package com.seldenor.common;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's analytics hits (events, screens, timings, error codes, the install campaign).
 * Custom dimensions set beforehand ride along on the next hit only.
 */
public class AnalyticsManager {

    private static Tracker tracker;
    private static final Map<Integer, String> pendingDimensions = new HashMap<>();

    public static void initializeAnalyticsTracker(Context context) {
        if (tracker == null && context != null) {
            // Created at most once, from the application context, so callers passing an activity
            // do not keep it alive.
            tracker = GoogleAnalytics.getInstance(context.getApplicationContext()).newTracker("analytics");
        }
    }

    private static void send(Map<String, String> hit) {
        if (tracker == null) {
            // A hit sent before any screen initialized the tracker falls back to the app-wide
            // context.
            initializeAnalyticsTracker(BmAppstate.getInstance().getContext());
        }
        if (tracker == null) {
            // With no tracker the hit is dropped, but pendingDimensions is left intact for the
            // next hit.
            return;
        }
        String matriId = AppState.getInstance().getMemberMatriID();
        if (matriId != null && !matriId.equals("")) {
            hit.put("&uid", matriId);
        }
        for (Map.Entry<Integer, String> dimension : pendingDimensions.entrySet()) {
            // Index 3 with value "paid" becomes parameter "&cd3" = "paid".
            hit.put("&cd" + dimension.getKey(), dimension.getValue());
        }
        pendingDimensions.clear();
        tracker.send(hit);
    }

    /** category, action, label; a further value (a number) goes out as the event value. */
    public static void sendEvent(String category, String action, String label, Object... value) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        hit.put("&el", label);
        // Only the first extra argument is used: sendEvent("c", "a", "l", 5) sends "&ev" = "5". A
        // null or absent value omits the event value.
        if (value.length > 0 && value[0] != null) {
            hit.put("&ev", String.valueOf(value[0]));
        }
        send(hit);
    }

    public static void sendMultipleGAEvents(ArrayList<GATrackDAO> events) {
        for (GATrackDAO event : events) {
            // Each event is a separate hit, so pending dimensions go out with the first event
            // only.
            sendEvent(event.getCategory(), event.getAction(), event.getLabel());
        }
    }

    public static void sendScreenViewFA(Context context, String screenName) {
        initializeAnalyticsTracker(context);
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        hit.put("&cd", screenName);
        send(hit);
    }

    public static void sendTiming(String category, long millis, String name) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "timing");
        hit.put("&utc", category);
        hit.put("&utt", String.valueOf(millis));
        hit.put("&utv", name);
        send(hit);
    }

    /** An error code the server answered with, and where. */
    public static void sendErrorCode(int errorCode, String where, String screen) {
        // For example, 404 at "login" on "Home" gives action "ERRORCODE 404" and label "login -
        // Home".
        sendEvent("ERRORS", "ERRORCODE " + errorCode, where + " - " + screen);
    }

    /** The install referrer, as campaign parameters on a hit. */
    public static void sendCampaign(String referrer) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", "Campaign");
        hit.put("&ea", "Install");
        hit.put("&dr", referrer);
        send(hit);
    }

    public static void setCustomDimension(int index, String value) {
        if (value != null) {
            // A null value is ignored, and setting the same index twice before a hit keeps the
            // later value.
            pendingDimensions.put(index, value);
        }
    }
}
