/*
 * Reports caught errors and their context to Firebase Crashlytics through one lazily created
 * shared instance. Each public method sets a category custom key of the form prefix##memberId, may
 * add log lines, and usually records the throwable. Most first call setTrack, which reloads the
 * member id and name from AppState into shared fields and sets the user id, so the key suffix
 * names the current member. Some methods wrap their work in try/catch and only print a failure;
 * the rest let a Crashlytics or serialization exception reach the caller.
 */
package com.seldenor.common;

import android.util.Log;

import com.seldenor.AppState;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.network.ApiClient;

import retrofit2.Response;

public class ExceptionTrack {

    /**
     * Null until the first getInstance call; every later call returns the same object.
     */
    private static ExceptionTrack instance = null;
    /**
     * Written only by setTrack and read in every key. MailBoxFragmentTrackLog reads them without
     * refreshing, so it gets the last stored id, or the text "null" if setTrack never ran.
     */
    private String MemberId, MemberName;


    private ExceptionTrack() {

    }

    public static ExceptionTrack getInstance() {
        if (instance == null) {
            instance = new ExceptionTrack();
        }

        return instance;
    }

    private void setTrack() {
        FirebaseCrashlytics.getInstance().setCustomKey("", "");
        FirebaseCrashlytics.getInstance().setUserId("");
        FirebaseCrashlytics.getInstance().setCustomKey("", "");
        FirebaseCrashlytics.getInstance().log("");

        // Adds one log line holding the device locale from Constants.getcurrentlocaleofdevice(1).
        String lang = Constants.getcurrentlocaleofdevice(1);
        FirebaseCrashlytics.getInstance().log("Lang~~" + lang);
        MemberId = AppState.getInstance().getMemberMatriID();
        MemberName = AppState.getInstance().getMemberName();

        /* Setting the Custom data */
        if (MemberName != null && !MemberName.equals("")) {
            // A custom key named by the member id, with the member name as its value, is set only
            // when both are non-null and non-empty, e.g. id M1 and name N1 give the key M1 with
            // value N1.
            if (MemberId != null && !MemberId.equals("")) {
                FirebaseCrashlytics.getInstance().setCustomKey(MemberId, MemberName);
            }
        }

        /* Setting UserData */
        if (MemberId != null && !MemberId.equals("")) {
            // The Crashlytics user id is set only for a non-empty member id.
            FirebaseCrashlytics.getInstance().setUserId(MemberId);

        }
    }

    /**
     * isInternet picks the key prefix, e.g. true with id M1 gives BMUNKNOWNHOST##M1 with mUrl as
     * its value; retroFridapi is logged before the exception is recorded.
     */
    public void TrackFailure(boolean isInternet, Throwable e, String mUrl, String retroFridapi) {

        try {
            setTrack();


            /* Exception related Variables */
            if (isInternet) {
                FirebaseCrashlytics.getInstance().setCustomKey("BMUNKNOWNHOST##" + MemberId, mUrl);
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("BMRETROURL##" + MemberId, mUrl);
            }
            FirebaseCrashlytics.getInstance().log(retroFridapi);

            /* Exception */

            FirebaseCrashlytics.getInstance().recordException(e);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Wraps ex in a new Throwable, so the reported throwable carries ex as its cause. An argument
     * whose static type is Exception selects this overload; a Throwable selects the varargs one
     * with an empty page.
     */
    public void TrackLog(Exception ex) {
        try {
            setTrack();
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(ex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only page[0] is read: 1, 2 and 3 select the CRASH, REDIRECTSPLASH1 and REDIRECTSPLASH2 keys,
     * valued Constants.str_ExURL, and any other or missing value records the throwable with no
     * key.
     */
    public void TrackLog(Throwable ex, int... page) {
        try {
            setTrack();

            int redirect = 0;
            String url = Constants.str_ExURL;
            if (page.length > 0) {
                redirect = page[0];
                if (redirect == 1) {
                    FirebaseCrashlytics.getInstance().setCustomKey("BMCRASH##" + MemberId, url);
                }
                if (redirect == 2) {
                    FirebaseCrashlytics.getInstance().setCustomKey("BMREDIRECTSPLASH1##" + MemberId, url);
                }
                if (redirect == 3) {
                    FirebaseCrashlytics.getInstance().setCustomKey("BMREDIRECTSPLASH2##" + MemberId, url);
                }
            }


            FirebaseCrashlytics.getInstance().recordException(ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs to logcat and sets a key whose value is the page number as text; it neither calls
     * setTrack nor records the exception.
     */
    public void MailBoxFragmentTrackLog(Exception ex, int page) {
        Log.e("Error-MailBoxFragment", "Track Errror" + " : " + ex);

        FirebaseCrashlytics.getInstance().setCustomKey("BM-MailBox-CRASH##" + MemberId, String.valueOf(page));
    }

    /**
     * Sets the network-poor key, then logs the activity name and the page name.
     */
    public void TrackNetworkStatusPoor(String ActivityName, String fromPage) {
        setTrack();
        FirebaseCrashlytics.getInstance().setCustomKey("BMNETWORKPOOR##" + MemberId, "");
        FirebaseCrashlytics.getInstance().log(ActivityName);
        FirebaseCrashlytics.getInstance().log(fromPage);
    }

    public void TrackNetworkStatusUrl(Throwable ex) {
        setTrack();
        /* Exception related Variables */
        FirebaseCrashlytics.getInstance().setCustomKey("BMNETSTATUS##" + MemberId, "");

        /* Exception */
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    /**
     * The response body is serialized with ApiClient's Gson and logged before key; resdata is
     * logged after the exception is recorded.
     */
    public void TrackAPISearchResponseCatch(Exception ex, String url, Response response, String key, String resdata) {
        setTrack();

        /* Exception related Variables */
        FirebaseCrashlytics.getInstance().setCustomKey("BMAPISEARCHRESPONSECATCH##" + MemberId, url);
        if (response != null) {
            FirebaseCrashlytics.getInstance().log(ApiClient.getInstance().createGson().toJson(response.body()));
        }
        FirebaseCrashlytics.getInstance().log(key);

        /* Exception */
        FirebaseCrashlytics.getInstance().recordException(ex);
        FirebaseCrashlytics.getInstance().log(resdata);
    }

    /**
     * Same logging under the BMMATCHESAPIERROR prefix, but no exception is recorded.
     */
    public void TrackAPISearchResponseCatch(String url, Response response, String key, String resdata) {
        setTrack();

        /* Exception related Variables */
        FirebaseCrashlytics.getInstance().setCustomKey("BMMATCHESAPIERROR##" + MemberId, url);
        if (response != null) {
            FirebaseCrashlytics.getInstance().log(ApiClient.getInstance().createGson().toJson(response.body()));
        }
        FirebaseCrashlytics.getInstance().log(key);
        FirebaseCrashlytics.getInstance().log(resdata);
    }

    public void TrackResponseCatch(Exception ex, String url, Response response) {
        try {
            setTrack();

            /* Exception related Variables */
            FirebaseCrashlytics.getInstance().setCustomKey("BMRESPONSECATCH##" + MemberId, url);
            if (response != null) {
                FirebaseCrashlytics.getInstance().log(ApiClient.getInstance().createGson().toJson(response.body()));
            }

            /* Exception */
            FirebaseCrashlytics.getInstance().recordException(ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The key line is logged only when non-null; the exception is recorded either way.
     */
    public void TrackNotificationCatch(Exception ex, String key) {
        setTrack();
        FirebaseCrashlytics.getInstance().setCustomKey("BMNOTIFICATIONCATCH##" + MemberId, "");
        if (key != null) {
            FirebaseCrashlytics.getInstance().log(key);
        }
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    public void TrackChatConnIssue(Exception ex, String id, int i) {
        setTrack();
        // i == 1 selects BMSOCKETERROR; any other value selects BMSOCKETNORES.
        if (i == 1)
            FirebaseCrashlytics.getInstance().setCustomKey("BMSOCKETERROR##" + MemberId, "");
        else
            FirebaseCrashlytics.getInstance().setCustomKey("BMSOCKETNORES##" + MemberId, "");
        // The id log line and the exception are recorded only when id is non-null.
        if (id != null) {
            FirebaseCrashlytics.getInstance().log(id);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Like TrackFailure, with a single push-notification prefix and no isInternet choice.
     */
    public void TrackPush_NotificationFailure(Exception ex, String mUrl, String retroFridapi) {

        try {
            setTrack();


            /* Exception related Variables */
            FirebaseCrashlytics.getInstance().setCustomKey("BMPUSHNOTIFICATIONCATCH##" + MemberId, mUrl);

            FirebaseCrashlytics.getInstance().log(retroFridapi);

            /* Exception */

            FirebaseCrashlytics.getInstance().recordException(ex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void TrackImageFailure(Exception ex, String type, String imgUrl) {
        setTrack();

        /* Exception related Variables */
        FirebaseCrashlytics.getInstance().setCustomKey("BM" + type + "##" + MemberId, imgUrl);

        /* Exception */
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    public void TrackRemoteConfigLog(Exception ex) {
        setTrack();
        FirebaseCrashlytics.getInstance().setCustomKey("BMREMOTEEXCEPTION##" + MemberId, "");
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    /** A GraphQL input or reply problem: the message, and the key and value it concerns. */
    public void GraphQlErrorsTrackLog(String message, String key, String value) {
        setTrack();
        // The value joins key and value with a colon, e.g. page and 2 give page:2; a null part
        // appears as null.
        FirebaseCrashlytics.getInstance().setCustomKey("BMGRAPHQLERROR##" + MemberId, key + ":" + value);
        FirebaseCrashlytics.getInstance().log(message);
    }

    /** A Firebase call that failed (e.g. the FCM token): the message, and the key and value it concerns. */
    public void FirebaseErrorsTrackLog(String message, String key, String value) {
        setTrack();
        FirebaseCrashlytics.getInstance().setCustomKey("BMFIREBASEERROR##" + MemberId, key + ":" + value);
        FirebaseCrashlytics.getInstance().log(message);
    }

}
