/*
 * Turns one incoming push payload into a system notification and, for call pushes, into an
 * incoming-call or missed-call alert. issueNotification is the entry point. It decodes the
 * payload, copies its values into instance fields and picks a channel and group through
 * setNotificationchannel. It may download a photo synchronously, builds a base
 * NotificationCompat.Builder and hands off by message type to a helper. The helper adds the tap
 * target and buttons and leaves the result in the shared notifyDetails, which issueNotification
 * then posts. The helpers read fields rather than parameters, so they only work after
 * issueNotification has filled them for the current push.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.notification.NotificationFragment;
import com.seldenor.notification.NotificationUtil;
import com.seldenor.notification.push_in_app;
import com.seldenor.socketchat.SocketChatDB;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.dialog.MissedCallNotifier;

import java.io.BufferedInputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.BaseResponse;
import app.model.NotificationPayload;
import app.model.VoiceChatReceiverParser;

import app.network.ApiClient;
import app.network.ResultCallback;

import okhttp3.ResponseBody;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the state of the push being handled in instance fields, plus two static fields shared by
 * every instance. ResultCallback receives the results of the tracking request, and
 * GetBitmapImageFromRetrofit is the getter/setter pair that carries the downloaded photo from
 * downloadFile back to issueNotification.
 */
@SuppressLint("SimpleDateFormat")
public class Push_notification implements ResultCallback, GetBitmapImageFromRetrofit {

    /**
     * Created in issueNotification. getImageBitmap, insertCallStatus and the receipt-tracking
     * request all call through it, so they depend on issueNotification having run first on this
     * instance.
     */
    private BmApiInterface RetroApiCall;
    /**
     * Always the application context, so a long-lived instance does not hold an Activity; the
     * BmAppstate cast in the call flow relies on this.
     */
    private Context mcontext;
    public static final String TAG = LogBuilder.makeLogTag("Push_notification");
    /**
     * Derived from the clock in issueNotification; the posting steps skip a value of 0.
     */
    private int notification_id = 0;
    private String senderId;
    private String timeStamp;
    private String receiverId;
    private String photourl;
    private String sendername = "";
    private String lastcommunicationid = "";
    /**
     * RegId and mtongue are filled only for type 25, password only for type 60 and savedsearchid
     * only for type 70. Otherwise they keep their initial empty value or whatever an earlier push
     * on this instance set.
     */
    private String RegId = "";
    private String mtongue = "";
    private String password = "";
    private String savedsearchid = "";
    /**
     * The payload's product id, which the payment branches write to the UpgradePackageIDForPay
     * preference before the payment screen opens.
     */
    private int pkg_id;
    private NotificationManagerCompat mNotificationManager;
    /**
     * Group summary prepared by setNotificationchannel for some user-channel types on API 24+ and
     * posted by issueNotification after the child notification.
     */
    private NotificationCompat.Builder summaryNotificationBuilder;
    /**
     * messageType and landing together select the channel, the helper method, the target screen,
     * its extras and the action buttons.
     */
    private int messageType = 0;
    private int landing = 0;
    private String in_app_url = "";
    /**
     * The base builder made in issueNotification. The helpers add actions to this same object and
     * rebuild notifyDetails from it, so actions accumulate in the order the helpers add them.
     */
    private NotificationCompat.Builder notifymsgBuilder;
    /**
     * Static, so it is shared by all instances. It holds the last built notification, and several
     * helpers patch it directly, for example its contentIntent, instead of rebuilding it.
     */
    private static Notification notifyDetails;
    /**
     * A field rather than a local, so CommonEIPMNotify and google_playStore reuse whatever value
     * it already holds when their branches do not assign a new intent.
     */
    private Intent resultIntent = null;
    /**
     * Large icon for the notification. It starts as the notification drawable and is replaced by
     * the downloaded photo, cropped to a circle for most types.
     */
    private Bitmap bm;
    /**
     * Last result handed to setBitmap by downloadFile; read back through getBitmap.
     */
    private Bitmap bitmap = null;
    /**
     * Set to true in issueNotification when photourl ends in an image extension. The helpers then
     * use bm as a large icon, a custom-view image or a big picture.
     */
    private boolean photo_flag = false;
    /**
     * Static counter, one more per push across every instance. The helper loops run
     * notification_count + 1 passes.
     */
    private static int notification_count = 0;
    /**
     * Whether this push can be shown: false when the user preference skips building, when the
     * channel importance is NONE on API 26+, or when app notifications are off below API 26. It
     * gates tracking and analytics.
     */
    private boolean notification_enable;
    /**
     * Custom layout filled by CommonNotifity; showCallNotification later assigns it to the call
     * notification it builds.
     */
    private RemoteViews contentView;
    /**
     * Drawable id for the small icon, set in issueNotification and reused by every builder the
     * helpers create.
     */
    private int setSmallIcon;
    /**
     * Rebuilt by each helper for its own target intent; its PendingIntent becomes the tap action.
     */
    private TaskStackBuilder stackBuilder;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private ResultCallback mListener;
    /**
     * 1 when the last photo download or decode threw, 0 after a successful decode. The big-picture
     * branches require 0.
     */
    private int ExceptionEnter = 0;
    private String receivedate;
    private String received_message;
    /**
     * In-memory copies of the comma-separated voice and video missed-call sender lists kept in
     * preferences. They are filled when a type-79 push is handled and used to post at most one
     * stale-call notice per sender.
     */
    private ArrayList<String> Webrtc_MatriidList = new ArrayList<>();
    private ArrayList<String> videoWebrtc_MatriidList = new ArrayList<>();
    /**
     * CHANNEL_ID and group_name are set by setNotificationchannel for the current push and read by
     * every builder created afterwards.
     */
    private String CHANNEL_ID = "";
    private String group_name = "";
    private String operatorName = "";
    /**
     * Receive time in epoch milliseconds, written by notification_receive_tracking and read later
     * by its background thread.
     */
    private long millis = 0;
    private String rtcID;
    private int combinedNotificationCounter, videoCombinedNotificationCounter;
    /**
     * Callback used on devices up to API 28 to move straight to the call screen. It may be null,
     * in which case that step is skipped.
     */
    private moveVoiceCallNavigation mMoveNavigationInterFace;
    /**
     * Read from the intent's einotify extra; true makes any non-empty photo URL be downloaded and
     * cropped to a circle.
     */
    private boolean einotify;
    private String intermediateName = "";
    private String profileimage = "";
    private String cta = "";

    /**
     * Keeps the application context of the given context so the instance can outlive the caller,
     * and stores the navigation callback used by the call flow.
     */
    public Push_notification(Context reg, moveVoiceCallNavigation callNavigation) {
        this.mcontext = reg.getApplicationContext();
        this.mMoveNavigationInterFace = callNavigation;
    }

    /**
     * Finishes the builder for most informational and matching types. It picks the activity a tap
     * opens, packs the extras that screen reads, builds the tap PendingIntent through a
     * TaskStackBuilder and adds type-specific buttons. The result is left in notifyDetails for
     * issueNotification to post. Any exception is logged through exe_track, and notifyDetails
     * keeps its last value.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    private void CommonNotifity(String curenttime, String message, int notify_id) {
        try {
            // The custom layout shows the message with its small icon hidden; several cases below
            // also set the photo on it when photo_flag is true.
            contentView = new RemoteViews(mcontext.getPackageName(), R.layout.push_common_contentview);
            contentView.setTextViewText(R.id.notifyContent, message);
            contentView.setViewVisibility(R.id.smallIcon, View.GONE);
            // A null time leaves the layout's own text in the time view.
            if(curenttime!=null){
                contentView.setTextViewText(R.id.notifyTime, curenttime);
            }


            Intent resultIntent;
            Intent resultsubIntent = null;

            // HomeScreen opens only when a member token exists and the payload's receiverId
            // matches the logged-in member id, and the type is not 85, 7, 25, 60, 62 or 77. Every
            // other case opens SplashScreen. Example: the logged-in receiver with type 12 gets
            // HomeScreen, and with type 7 gets SplashScreen.
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                if (receiverId != null && AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    if (messageType == 85 || messageType == 7 || messageType == 25 || messageType == 60 || messageType == 62 || messageType == 77) {
                        resultIntent = new Intent(mcontext, SplashScreen.class);
                    } else {
                        resultIntent = new Intent(mcontext, HomeScreen.class);
                    }

                } else {
                    resultIntent = new Intent(mcontext, SplashScreen.class);

                }
            } else {
                resultIntent = new Intent(mcontext, SplashScreen.class);
            }

            resultIntent.putExtra("FromPushnotification", true);
            resultIntent.putExtra("messageType", messageType);
            resultIntent.putExtra("receivedate", receivedate);
            // For type 11 the extra carries 11, the same id issueNotification posts type 11 under,
            // instead of the clock-derived notify_id.
            if (messageType == 11) {
                resultIntent.putExtra("notification_Id", messageType);
            } else {
                resultIntent.putExtra("notification_Id", notify_id);
            }
            // Only type 70 carries the saved-search id that issueNotification copied for this
            // type.
            if(messageType==70){
                resultIntent.putExtra("SavedSearchId",savedsearchid);
            }


            // addNextIntentWithParentStack also adds the parent activities declared for the
            // target, so Back from the opened screen goes through them instead of leaving the app.
            stackBuilder = TaskStackBuilder.create(mcontext);
            stackBuilder.addNextIntentWithParentStack(resultIntent);

            // A second HomeScreen intent with the base extras; the loop below gives it the same
            // action string as resultIntent.
            resultsubIntent = new Intent(mcontext, HomeScreen.class);
            resultsubIntent.putExtra("FromPushnotification", true);
            resultsubIntent.putExtra("messageType", messageType);
            resultsubIntent.putExtra("notification_Id", notify_id);

            // Each case adds the extras its landing screen reads and, for many types, sets the
            // shared AppState.CURRENT_PAGE_TYPE code. The codes and keys are passed on as given.
            switch (messageType) {

                // Landings 22 to 26 store a package id for payment and pick a source string. 22
                // and 23 store 0, while 24, 25 and 26 store pkg_id from the payload. Example:
                // landing 25 with pkg_id 4 stores 4 and sends source "80".
                case 6:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1111;
                    resultIntent.putExtra("payments", "payments");
                    resultIntent.putExtra("Landing", landing);
                    if(landing ==22){
                        PreferenceHelper.create().putValue("UpgradePackageIDForPay",0);
                        resultIntent.putExtra("source", "76");
                    }else if(landing == 23){
                        PreferenceHelper.create().putValue("UpgradePackageIDForPay",0);
                        resultIntent.putExtra("source", "77");
                    }else if(landing == 24){
                        PreferenceHelper.create().putValue("UpgradePackageIDForPay",pkg_id);
                        resultIntent.putExtra("source", "79");
                    }else if(landing == 25){
                        PreferenceHelper.create().putValue("UpgradePackageIDForPay",pkg_id);
                        resultIntent.putExtra("source", "80");
                    }else if(landing == 26){
                        PreferenceHelper.create().putValue("UpgradePackageIDForPay",pkg_id);
                        resultIntent.putExtra("source", "78");
                    }
                    // lastcommunicationid goes to the payment screen as ONBOARDINGDAY whenever the
                    // payload had one.
                    if(lastcommunicationid!=null) {
                        resultIntent.putExtra("ONBOARDINGDAY", lastcommunicationid);
                    }
                    break;

                // Landing 2 or 5 goes to payments, with photo and message attached only when
                // lastcommunicationid equals "25". Landing 3 goes to the photo flow, and any other
                // landing goes to matching profiles. Every landing gets the package id.
                case 7:
                    if (landing == 2 || landing == 5) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1111;
                        resultIntent.putExtra("payments", "payments");
                        if("25".equals(lastcommunicationid)){
                            resultIntent.putExtra("PHOTOURL", photourl);
                            resultIntent.putExtra("MESSAGE", received_message);
                        }

                    } else if (landing == 3) {
                        resultIntent.putExtra("photo_intermediate", "photo_intermediate");

                    } else {
                        resultIntent.putExtra("SearchMatchingProfiles", "SearchMatchingProfiles");
                    }
                    if(lastcommunicationid!=null) {
                        resultIntent.putExtra("ONBOARDINGDAY", lastcommunicationid);
                    }
                    resultIntent.putExtra("NOTIFY_PKGId", pkg_id);
                    break;

                // Types 5, 33 and 56 share one rule. Landing 1 opens the sender's profile and puts
                // the photo in the custom view when photo_flag is set. Other landings open a list
                // whose extra key depends on the type.
                case 5:
                case 33:
                case 56:

                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag) {
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        }
                        resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        resultIntent.putExtra("MatriId", senderId);
                        resultIntent.putExtra("PhotoUrl", photourl);
                    } else {
                        if (messageType == 5) {
                            AppState.getInstance().CURRENT_PAGE_TYPE = 1113;
                            resultIntent.putExtra("pushnotification_mailer_type", "SearchMatchingProfiles");

                        } else if (messageType == 56) {
                            AppState.getInstance().CURRENT_PAGE_TYPE = 1113;
                            resultIntent.putExtra("pushnotification_pwmmailer_type", "SearchMatchingProfiles");

                        } else if (messageType == 33) {
                            AppState.getInstance().CURRENT_PAGE_TYPE = 1017;
                            resultIntent.putExtra("pushnotification_premium_matches", "SearchMatchingProfiles");

                        }
                    }
                    break;

                case 11:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1146;
                    resultIntent.putExtra("DAILY6_YETTOVIEW", "SearchMatchingProfiles");
                    break;

                // Landing is always passed. Landing 1 or 3 opens the sender's profile; any other
                // landing opens the viewed-my-profile list.
                case 12:
                    resultIntent.putExtra("Landing", landing);
                    if (landing == 1 || landing == 3) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag) {
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        }
                        resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        resultIntent.putExtra("MatriId", senderId);
                        resultIntent.putExtra("PhotoUrl", photourl);
                    } else {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1213;
                        resultIntent.putExtra("WHO_VIEWED_MYPROFILE", "WHO_VIEWED_MYPROFILE");
                    }
                    break;

                // Types 13 and 57 lead to the same yet-to-be-viewed list.
                case 13:
                case 57:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1220;
                    resultIntent.putExtra("YETTOBEVIEWEDPROFILE", "YETTOBEVIEWEDPROFILE");
                    break;

                case 14:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1221;
                    resultIntent.putExtra("PHOTOMATCHWATCH", "PHOTOMATCHWATCH");
                    break;

                // Landing 1 opens the sender's profile; any other landing opens the shortlisted-me
                // list.
                case 15:

                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag) {
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        }
                        resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        resultIntent.putExtra("MatriId", senderId);
                        resultIntent.putExtra("PhotoUrl", photourl);
                    } else {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1300;
                        resultIntent.putExtra("WhoShortistMe", "WhoShortistMe");

                    }

                    break;

                // Only type 25 carries RegID and MotherTongue, which issueNotification copied from
                // the payload for this type alone.
                case 25:
                    resultIntent.putExtra("RegID", RegId);
                    resultIntent.putExtra("MotherTongue", mtongue);
                    break;

                case 26:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1016;
                    resultIntent.putExtra("ShortlistedProfileList", 3);
                    break;

                // Types 27 to 31 open the unified inbox regardless of landing.
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                    resultIntent.putExtra("FORUNIFIEDINBOX", true);
                    break;

                // Types 36 to 55 always open the sender's profile, whatever the landing.
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                    if (photo_flag) {
                        contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                    }
                    resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                    resultIntent.putExtra("MatriId", senderId);
                    resultIntent.putExtra("PhotoUrl", photourl);
                    break;

                case 58:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1017;
                    resultIntent.putExtra("PENDINGHIGHLIGHT", "PENDINGHIGHLIGHT");
                    resultIntent.putExtra("Landing", landing);
                    break;

                // Type 60 passes receiverId and the payload's Password as login extras; password
                // is filled only for this type.
                case 60:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1017;
                    resultIntent.putExtra("PRCaseNotification", "PRCaseNotification");
                    resultIntent.putExtra("loginusername",receiverId);
                    resultIntent.putExtra("loginpassword",password);
                    break;

                case 62:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1325;
                    resultIntent.putExtra("pushnotification_msg_type_city_matches", "CityMatches");

                    break;

                // Landing 1 opens the sender's profile. Otherwise landing 2 is passed as 2 and
                // every other landing is passed as 3, along with shortlist extra 3. Example:
                // landing 4 sends Landing 3.
                case 63:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag) {
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        }
                        resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        resultIntent.putExtra("MatriId", senderId);
                        resultIntent.putExtra("PhotoUrl", photourl);
                    } else {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1016;

                        if (landing == 2) {
                            resultIntent.putExtra("Landing", 2);
                        } else {
                            resultIntent.putExtra("Landing", 3);
                        }
                        resultIntent.putExtra("ShortlistedProfileList", 3);
                    }
                    break;

                // Landing 1 opens the sender's profile; other landings open the pending-interest
                // highlighter screen.
                case 64:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag) {
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        }
                        resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        resultIntent.putExtra("MatriId", senderId);
                        resultIntent.putExtra("PhotoUrl", photourl);
                    } else {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1326;
                        resultIntent.putExtra("msg_type_ei_pending_highlighter", "msg_type_ei_pending_highlighter");
                    }
                    break;

                case 65:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1353;
                    resultIntent.putExtra("pushnotification_msg_type_discover_matches", "DiscoverMatches");
                    break;

                case 70:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1354;
                    resultIntent.putExtra("pushnotification_msg_type_saved_search", "SavedSearch");
                    break;

                case 71:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1017;
                    resultIntent.putExtra("DAYFIRSTEISUGGEST", "DAYFIRSTEISUGGEST");
                    break;

                case 72:
                    resultIntent.putExtra("ADDPHOTOINCREASE30DAYS", "ADDPHOTOINCREASE30DAYS");
                    resultIntent.putExtra("Landing", landing);
                    break;

                // Landing 1 opens the sender's profile; other landings open the unified inbox.
                case 73:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag) {
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        }
                        resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        resultIntent.putExtra("MatriId", senderId);
                        resultIntent.putExtra("PhotoUrl", photourl);
                    } else {
                        resultIntent.putExtra("FORUNIFIEDINBOX", true);
                    }
                    break;

                // Stores the payload's package id and routes to payments with the raw landing.
                case 74:
                    PreferenceHelper.create().putValue("UpgradePackageIDForPay", pkg_id);
                    resultIntent.putExtra("payments", "payments");
                    resultIntent.putExtra("Landing", landing);
                    break;

                case 75:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                    if (photo_flag) {
                        contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                    }
                    resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                    resultIntent.putExtra("MatriId", senderId);
                    resultIntent.putExtra("PhotoUrl", photourl);
                    break;

                // A non-empty in_app_url goes through with landing for an in-app web page. Without
                // one, the fallback extra is sent with value "1".
                case 76:
                    if (in_app_url != null && !in_app_url.equals("") && in_app_url.length() != 0) {
                        resultIntent.putExtra("NOTIFICATIONWEBURL", in_app_url);
                        resultIntent.putExtra("Landing", landing);
                    } else {
                        resultIntent.putExtra("FORBAJAJFINSERV", "1");
                    }
                    break;

                case 77:
                    resultIntent.putExtra("MOBILEVERIFY", "MOBILEVERIFY");
                    break;

                // FromPushnotification was already set to true above; putting it again leaves it
                // unchanged.
                case 80:
                    resultIntent.putExtra("FromPushnotification", true);
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1405;
                    resultIntent.putExtra("privacy_settings", "SearchMatchingProfiles");
                    break;

                case 81:
                case 82:
                    resultIntent.putExtra("FORUNIFIEDINBOX", true);
                    break;

                // Landing 1 opens the sender's profile; other landings open the unified inbox.
                case 83:
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag) {
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        }
                        resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        resultIntent.putExtra("MatriId", senderId);
                        resultIntent.putExtra("PhotoUrl", photourl);
                    } else {
                        resultIntent.putExtra("FORUNIFIEDINBOX", true);
                    }
                    break;

                // Type 93 passes the intermediate screen name from the payload and the sender id.
                case 93:
                    resultIntent.putExtra("NotifyIntermediateName",intermediateName);
                    resultIntent.putExtra("MatriId",senderId);
                    break;

                // Type 87 always flags the trust-badge landing and passes lastcommunicationid when
                // present; only landings other than 1 also carry Landing.
                case 87:

                    if (landing == 1) {
                        resultIntent.putExtra("TrustBadgeNotify", true);
                        if (lastcommunicationid != null) {
                            resultIntent.putExtra(Constants.KEY_TRUST_BADGE_LANDING, lastcommunicationid);
                        }
                    } else {
                        resultIntent.putExtra("TrustBadgeNotify", true);
                        resultIntent.putExtra("Landing", landing);
                        if (lastcommunicationid != null) {
                            resultIntent.putExtra(Constants.KEY_TRUST_BADGE_LANDING, lastcommunicationid);
                        }
                    }

                    break;

                // Landing is passed first. Landing 1 opens the profile, landing 2 the
                // viewed-my-profile list, and other landings add nothing more.
                case 88:
                    resultIntent.putExtra("Landing", landing);
                    if (landing == 1) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1030;
                        if (photo_flag) {
                            contentView.setImageViewBitmap(R.id.img_lower_common, bm);
                        }
                        resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                        resultIntent.putExtra("MatriId", senderId);
                        resultIntent.putExtra("PhotoUrl", photourl);
                    } else if (landing == 2) {
                        AppState.getInstance().CURRENT_PAGE_TYPE = 1213;
                        resultIntent.putExtra("WHO_VIEWED_MYPROFILE", "WHO_VIEWED_MYPROFILE");
                    }
                    break;

                case 91:
                    resultIntent.putExtra("PrimeNotification", "PrimeNotification");
                    break;
                // Type 85 has no break, so after REWARDS_DETAIL it also receives the extra set for
                // type 86.
                case 85:
                    resultIntent.putExtra("REWARDS_DETAIL", "REWARDS_DETAIL");
                case 86:
                    resultIntent.putExtra("EnableWhatsappNotification", "EnableWhatsappNotification");
                    break;

                // Any routed type without its own case, such as 92, gets the login-reminder page
                // code and extra.
                default:
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1143;
                    resultIntent.putExtra("pushnotification_mailer_type_login_reminder", "SearchMatchingProfiles");
                    break;
            }
            // The loop runs notification_count + 1 passes; for example, a count of 3 gives passes
            // 0 to 3. Each pass asks for the request-code-0 PendingIntent with
            // FLAG_UPDATE_CURRENT, so the system keeps one PendingIntent and refreshes its extras.
            // Each pass also rebuilds notifyDetails, so only the last pass's values remain. The
            // action string has the form "<id>~~<receiverId>", for example "1234~~R1".
            PendingIntent resultPendingIntent = null;
            for (int count = 0; count <= notification_count; count++) {
                Bundle bundle = new Bundle();
                bundle.putString("msg1", message);
                bundle.putInt("count1", count);
                resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT, bundle);
                contentView.setOnClickPendingIntent(R.id.commonlayout, resultPendingIntent);
                String newActionStrings = "" + notify_id + "~~" + "" + receiverId;
                resultIntent.setAction(newActionStrings);
                resultsubIntent.setAction(newActionStrings);
                notifymsgBuilder.setContentIntent(resultPendingIntent);
                notifyDetails = notifymsgBuilder.build();
            }

            // Buttons follow a pattern: a blank-titled action bound to the same PendingIntent
            // comes first, so the labelled button is the second of the pair. Type 72 gets Add Now.
            if (messageType == 72) {
                notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                notifymsgBuilder.addAction(0, "Add Now", resultPendingIntent);
                notifyDetails = notifymsgBuilder.build();
            }
            // Payment pushes with landings 22 to 26 get a Pay Now button that leads to the same
            // tap target.
            if (messageType == 6 && (landing == 22 || landing == 23 || landing == 24 || landing == 25 || landing == 26)) {
                switch (landing) {
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_upgrade1, "Pay Now", resultPendingIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;

                    default:
                        break;
                }
            } else if (messageType == 7 && (landing == 2 || landing == 5) && lastcommunicationid != null && !lastcommunicationid.equals("25")) {
                notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                notifymsgBuilder.addAction(R.drawable.icn_upgrade1, "Upgrade Now", resultPendingIntent);
                notifyDetails = notifymsgBuilder.build();
            } else if (messageType == 87 && (landing == 2 || landing == 7 || landing == 3)) {
                notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                notifymsgBuilder.addAction(0, mcontext.getString(R.string.get_identity_badge), resultPendingIntent);
                notifyDetails = notifymsgBuilder.build();
            } else if (messageType == 11 || messageType == 5 || messageType == 12 || messageType == 15 || messageType == 26 || messageType == 29 || messageType == 62 || messageType == 63 &&
                    (landing == 2 || landing == 3) || messageType == 58 || messageType == 65 || messageType == 73 && landing == 2) {
                notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_now), resultPendingIntent);
                notifyDetails = notifymsgBuilder.build();

            } else if (messageType == 24 || messageType == 31 || messageType == 27 || messageType == 36 || messageType == 37 || messageType == 38 || messageType == 39 || messageType == 40 || messageType == 41 || messageType == 42 || messageType == 43
                    || messageType == 44 || messageType == 45 || messageType == 46 || messageType == 47 || messageType == 48 || messageType == 49 || messageType == 50 || messageType == 51
                    || messageType == 52 || messageType == 53 || messageType == 54 || messageType == 55 ||
                    (messageType == 63 && landing == 1) || (messageType == 73 && landing == 1)) {
                // Types 24, 27, 31 and 36 to 55, and types 63 and 73 with landing 1, get View
                // Profile.
                notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), resultPendingIntent);
                notifyDetails = notifymsgBuilder.build();

            } else if (messageType == 88) {
                // Type 88 labels the button View Profile for landing 1 and View Now for every
                // other landing.
                if (landing == 1) {
                    notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                    notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), resultPendingIntent);
                    notifyDetails = notifymsgBuilder.build();
                } else {
                    notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                    notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_now), resultPendingIntent);
                    notifyDetails = notifymsgBuilder.build();
                }

            }else if(messageType==7 && (landing==2 || landing==5) && lastcommunicationid!=null &&
                    lastcommunicationid.equals("25") ){
                // For type 7 whose lastcommunicationid is "25", two buttons open SplashScreen with
                // ACTION set to ACTIONCALL or ACTIONSENDMAIL. The intents share component, action
                // and data, so only their request codes (1 and 2) keep them as separate
                // PendingIntents. With equal codes, FLAG_UPDATE_CURRENT would overwrite the first
                // one's extras with the second's.
                Intent resultsubIntent1 = new Intent(mcontext, SplashScreen.class);
                resultsubIntent1.putExtra("FromPushnotification", true);
                resultsubIntent1.putExtra("messageType", messageType);
                resultsubIntent1.putExtra("notification_Id", notify_id);
                resultsubIntent1.putExtra("payments", "payments");
                resultsubIntent1.putExtra("PHOTOURL", photourl);
                resultsubIntent1.putExtra("MESSAGE", received_message);
                resultsubIntent1.putExtra("ACTION", "ACTIONCALL");
                if (lastcommunicationid != null) {
                    resultsubIntent1.putExtra("ONBOARDINGDAY", lastcommunicationid);
                }
                // The assignment inside the argument sets FLAG_AUTO_CANCEL on notifyDetails and
                // passes the resulting notification flag bits to the intent's addFlags.
                resultsubIntent1.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                PendingIntent resultPendingIntent1 =
                        PendingIntent.getActivity(
                                mcontext,
                                1,
                                resultsubIntent1,
                                PendingIntent.FLAG_UPDATE_CURRENT
                        );

                Intent resultsubIntent2 = new Intent(mcontext, SplashScreen.class);
                resultsubIntent2.putExtra("FromPushnotification", true);
                resultsubIntent2.putExtra("messageType", messageType);
                resultsubIntent2.putExtra("notification_Id", notify_id);
                resultsubIntent2.putExtra("payments", "payments");
                resultsubIntent2.putExtra("PHOTOURL", photourl);
                resultsubIntent2.putExtra("MESSAGE", received_message);
                resultsubIntent2.putExtra("ACTION", "ACTIONSENDMAIL");
                if (lastcommunicationid != null) {
                    resultsubIntent2.putExtra("ONBOARDINGDAY", lastcommunicationid);
                }
                resultsubIntent2.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                PendingIntent resultPendingIntent2 =
                        PendingIntent.getActivity(
                                mcontext,
                                2,
                                resultsubIntent2,
                                PendingIntent.FLAG_UPDATE_CURRENT
                        );

                // No blank action precedes these, so Call Now and Send Mail are the two buttons,
                // each built into notifyDetails as it is added.
                notifymsgBuilder.addAction(R.drawable.icn_call_ep, mcontext.getString(R.string.call_now), resultPendingIntent1);
                notifyDetails = notifymsgBuilder.build();

                notifymsgBuilder.addAction(R.drawable.icn_send_message, "Send Mail", resultPendingIntent2);
                notifyDetails = notifymsgBuilder.build();

            }else if (messageType == 93) {
                // Type 93 shows a button only when the payload carried a non-empty cta, and the
                // button is labelled with that text.
                if(cta!=null && !cta.equals("")){
                    notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                    notifymsgBuilder.addAction(0, cta, resultPendingIntent);
                    notifyDetails = notifymsgBuilder.build();
                }
            }
        } catch (Exception e) {
            // Any failure leaves notifyDetails as the base notification or as last rebuilt, and
            // issueNotification still posts it.
            exe_track.TrackLog(e);
        }
    }

    /**
     * Handles type 8. The tap and a View button open push_in_app, which receives in_app_url and
     * landing when a URL is present. Exceptions are swallowed, so on failure the base notification
     * from issueNotification is posted unchanged.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    private void Inapp_browser() {

        try {
            Intent resultIntent;
            resultIntent = new Intent(mcontext, push_in_app.class);

            if (in_app_url != null && !in_app_url.equals("") && in_app_url.length() != 0) {
                resultIntent.putExtra("url", in_app_url);
                resultIntent.putExtra("Landing", landing);
            }

            // A downloaded photo replaces the large icon before the tap target is attached.
            if (photo_flag) {

                notifymsgBuilder.setLargeIcon(bm);
                notifyDetails= notifymsgBuilder.build();
            }

            // FLAG_ONE_SHOT lets the tap intent be delivered once. As in the other helpers, each
            // pass replaces the previous PendingIntent and notification, so the last pass wins.
            PendingIntent resultPendingIntent = null;
            for (int count = 0; count <= notification_count; count++) {
                resultPendingIntent =
                        PendingIntent
                                .getActivity(mcontext, 0,
                                        resultIntent,
                                        PendingIntent.FLAG_ONE_SHOT
                                );

                resultIntent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                notifyDetails.contentIntent= resultPendingIntent;

                notifymsgBuilder.setContentIntent(resultPendingIntent);
                notifyDetails=notifymsgBuilder.build();
            }
            // The View button uses the same one-shot PendingIntent as the tap.
            notifymsgBuilder.addAction(0, " ", resultPendingIntent);
            notifymsgBuilder.addAction(R.drawable.icn_view_push, "View", resultPendingIntent);
            notifyDetails = notifymsgBuilder.build();

        } catch (Exception e) {

        }
    }

    /**
     * Maps messageType to one of four channel ids read from string resources, and any type not
     * listed uses the user channel. It also sets group_name to the type number. For the
     * user-channel types listed below it prepares a group summary builder on API 24+. It must run
     * after messageType, landing and lastcommunicationid are set for the current push.
     */
    private void setNotificationchannel() {

        switch (messageType) {
            case 1:
            case 3:
            case 10:
            case 16:
            case 17:
            case 20:
            case 18:
            case 19:
            case 21:
            case 4:
            case 2:
            case 24:
            case 26:
            case 29:
            case 89:
            case 61:
            case 81:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 27:
            case 30:
            case 31:
            case 86:
            case 83:
            case 85:
            case 75:
            case 82:
                //user communication
                CHANNEL_ID = mcontext.getString(R.string.channel_user_comm_id);
                break;

            case 6:
            case 7:
            case 74:
            case 91:
            case 76:
                //Payments Communication
                CHANNEL_ID = mcontext.getString(R.string.channel_payment_comm_id);
                break;

            case 5:
            case 11:
            case 8:
            case 9:
            case 12:
            case 13:
            case 15:
            case 25:
            case 28:
            case 58:
            case 63:
            case 33:
            case 60:
            case 56:
            case 57:
            case 14:
            case 62:
            case 65:
            case 32:
            case 70:
            case 73:
            case 71:
            case 72:
            case 64:
            case 66:
            case 77:
            case 78:
            case 79:
            case 80:
            case 87:
            case 92:
            case 93:
                //System communication
                CHANNEL_ID = mcontext.getString(R.string.channel_system_comm_id);
                break;

            case 88:
                //WVMP communication
                CHANNEL_ID = mcontext.getString(R.string.channel_wvmp_comm_id);
                break;

            default:
                CHANNEL_ID = mcontext.getString(R.string.channel_user_comm_id);
        }
        // A type-7 push with landing 3 and no lastcommunicationid goes to the system channel
        // instead of the payment channel chosen above.
        if( messageType==7 && landing==3 && lastcommunicationid == null){
            CHANNEL_ID = mcontext.getString(R.string.channel_system_comm_id);
        }

        // The group key is the type as text; for example, messageType 3 gives "3", so pushes of
        // one type stack under one summary.
        group_name = messageType + "";          //Group Id for each notification Type
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            if(CHANNEL_ID.equalsIgnoreCase(mcontext.getString(R.string.channel_user_comm_id))){
                if(messageType==1 || messageType==3 || messageType==10 || messageType==16 || messageType==17
                        || messageType==20 || messageType==29 || messageType==46
                        || messageType==47 || messageType==48 || messageType==49 || messageType==50 || messageType==51
                        || messageType==52 || messageType==53 || messageType==54 || messageType==55 || messageType==61)
                {
                    // The summary has empty title and text and auto-cancels. Its small icon is set
                    // only when issueNotification posts it.
                    summaryNotificationBuilder=new NotificationCompat.Builder(mcontext,CHANNEL_ID);

                    summaryNotificationBuilder.setGroup(group_name);
                    summaryNotificationBuilder.setGroupSummary(true);
                    summaryNotificationBuilder.setContentTitle("");
                    summaryNotificationBuilder.setContentText("");
                    summaryNotificationBuilder.setAutoCancel(true);

                    //If user click on each summary notification he will be navigated to this intent
                    Intent innerIntent = new Intent(mcontext, HomeScreen.class);
                    // Tapping the summary opens the unified inbox on HomeScreen. notificationType
                    // carries the real type, while messageType is set to 1000 for the summary.
                    innerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    innerIntent.putExtra("FromPushnotification", true);
                    innerIntent.putExtra("FORUNIFIEDINBOX", true);
                    innerIntent.putExtra("notificationType", messageType);
                    innerIntent.putExtra("messageType", 1000);
                    // Request code 0 with FLAG_ONE_SHOT, so the summary tap is delivered once.
                    PendingIntent summaryPendingIntent =
                            PendingIntent
                                    .getActivity(mcontext, 0,
                                            innerIntent,
                                            PendingIntent.FLAG_ONE_SHOT
                                    );
                    summaryNotificationBuilder.setContentIntent(summaryPendingIntent);
                }

            }

        }

    }

    /**
     * Finishes the builder for the types issueNotification routes here: 1 to 4, 10, 16 to 21, 24,
     * 61 and 78. It builds a tap target with sender extras, plus up to two buttons whose targets
     * depend on the type. The messageType parameter shadows the field and receives the same value.
     * Failures are logged and leave notifyDetails as last built.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    private void CommonEIPMNotify(String message, int notify_id, int messageType) {

        try {

            // A downloaded photo becomes the large icon before anything else is added.
            if (photo_flag) {
                notifymsgBuilder.setLargeIcon(bm);
                notifyDetails = notifymsgBuilder.build();
            }
            Intent resultsubIntent = null;

            // issueNotification calls this only when the user is logged out, is the receiver, or
            // the type is 25. So on that path one of these branches assigns resultIntent. The
            // logged-in receiver gets HomeScreen, except type 7, which gets SplashScreen.
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                if (AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    resultIntent = new Intent(mcontext, HomeScreen.class);
                    if (messageType == 7)
                        resultIntent = new Intent(mcontext, SplashScreen.class);
                } else if (messageType == 25) {
                    resultIntent = new Intent(mcontext, SplashScreen.class);
                }
            } else {
                resultIntent = new Intent(mcontext, SplashScreen.class);
            }

            if (resultIntent != null) {
                resultIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                resultIntent.putExtra("FromPushnotification", true);
                if (messageType == 11) {
                    resultIntent.putExtra("notification_Id", messageType);
                } else {
                    resultIntent.putExtra("notification_Id", notification_id);
                }
                // Sender id, photo, name and the running push count travel with the main tap so
                // the profile screen can open directly.
                resultIntent.putExtra("NotificationCount", notification_count);
                resultIntent.putExtra("MatriId", senderId);
                resultIntent.putExtra("PhotoUrl", photourl);
                resultIntent.putExtra("Member_Name", sendername);
                resultIntent.putExtra("messageType", messageType);
            }

            // The secondary target defaults to SplashScreen. It switches to HomeScreen for types
            // 1, 3, 4, 16, 20 and 17 only when the logged-in member is the receiver.
            resultsubIntent = new Intent(mcontext, SplashScreen.class);


            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                if (receiverId != null && AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    if (messageType == 4 || messageType == 16 || messageType == 20
                            || messageType == 3 || messageType == 1) {
                        resultsubIntent = new Intent(mcontext, HomeScreen.class);
                    } else if (messageType == 17) {
                        resultsubIntent = new Intent(mcontext, HomeScreen.class);
                        resultsubIntent.putExtra("messageType", messageType);
                    }
                }
            }

            resultsubIntent.putExtra("MatriId", senderId);
            resultsubIntent.putExtra("Member_Name", sendername);
            resultsubIntent.putExtra("FromPushnotification", true);


            resultsubIntent.putExtra("notification_Id", notify_id);


            // Types 1, 3, 4, 16 and 20 make the secondary target open the sender's profile with
            // InterestPromo 1. Type 17 adds HOROSTATUS instead. Type 10 puts its chat extras on
            // the main tap target, not the secondary one.
            if (messageType == 1 || messageType == 3 || messageType == 20 || messageType == 16 || messageType == 4) {
                resultsubIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                resultsubIntent.putExtra("notification_Id", notification_id);
                resultsubIntent.putExtra("MatriId", senderId);
                resultsubIntent.putExtra("PhotoUrl", photourl);
                resultsubIntent.putExtra("messageType", messageType);
                resultsubIntent.putExtra("InterestPromo", 1);
            } else if (messageType == 17) {
                resultsubIntent.putExtra("HOROSTATUS", "YES");
                resultsubIntent.putExtra("notification_Id", notify_id);
            } else if (messageType == 10) {
                resultIntent.putExtra("CHATNOTIFICATION", 1);
                resultIntent.putExtra("TIMESTAMP", receivedate);
                resultIntent.putExtra("MESSAGE", received_message);
            }

            // The secondary target's CommunicationId depends on the type: 3 sends 7, 20 sends 22
            // and 16 sends 20. Types 1 and 3 also carry the push count.
            if (messageType == 1 || messageType == 3) {
                resultsubIntent.putExtra("NotificationCount", notification_count);
                if (messageType == 3) {
                    resultsubIntent.putExtra("CommunicationId", 7);
                }
            }

            if (messageType == 20) {
                resultsubIntent.putExtra("CommunicationId", 22);
            }

            if (messageType == 1 || messageType == 3 || messageType == 20) {
                resultsubIntent.putExtra("FromPushnotification", true);
            }

            if (messageType == 16) {
                resultsubIntent.putExtra("CommunicationId", 20);
            }

            // resultHomeIntent stays bare except for type 4, where it opens the sender's profile
            // for the View Profile button. Type 4 also marks the main target with contentlanding
            // 1, and InterestPromo when the member type is "F".
            Intent resultHomeIntent = new Intent(mcontext, HomeScreen.class);
            if (messageType == 4) {
                resultIntent.putExtra("contentlanding", 1);
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                    resultIntent.putExtra("InterestPromo", 1);
                }
                resultHomeIntent.putExtra("MatriId", senderId);
                resultHomeIntent.putExtra("Member_Name", sendername);
                resultHomeIntent.putExtra("FromPushnotification", true);

                resultHomeIntent.putExtra("RECEIVEMSG", "RECEIVEMSG");
                resultHomeIntent.putExtra("MatriId", senderId);
                resultHomeIntent.putExtra("PhotoUrl", photourl);
                resultHomeIntent.putExtra("messageType", messageType);
                resultHomeIntent.putExtra("notification_Id", notify_id);
            }

            resultIntent.putExtra("messageType", messageType);
            resultIntent.putExtra("receivedate", receivedate);

            // Unlike CommonNotifity, addNextIntent adds no parent activities, so Back leaves the
            // opened screen directly.
            stackBuilder = TaskStackBuilder.create(mcontext);
            stackBuilder.addNextIntent(resultIntent);


            // Intent for ViewCmmnDialogActivity carrying the sender's id and name; the loop gives
            // it the same action string.
            String newActionStrings = "";
            Intent resultIncomingIntent = new Intent(mcontext, ViewCmmnDialogActivity.class);
            resultIncomingIntent.putExtra("MatriId", senderId);
            resultIncomingIntent.putExtra("Member_Name", sendername);
            resultIncomingIntent.putExtra("FromPushnotification", true);
            resultIncomingIntent.putExtra("notification_Id", notify_id);


            // Distinct request codes keep the PendingIntents from replacing one another: 0 through
            // the stack builder for the tap, 1 for resultsubIntent, 2 for the dialog intent and 3
            // for resultHomeIntent. The action string has the form "<id>~~<senderId>~~<photourl>".
            // Only the last of the notification_count + 1 passes remains.
            PendingIntent resultPendingIntent = null, resultHomePendingIntent = null, resultPendingHomeIntent = null;
            for (int count = 0; count <= notification_count; count++) {
                Bundle bundle = new Bundle();
                bundle.putString("msg1", message);
                bundle.putInt("count1", count);
                resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT, bundle);

                newActionStrings = "" + notify_id + "~~" + senderId + "~~" + photourl;
                resultIntent.setAction(newActionStrings);
                resultIntent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                resultPendingHomeIntent = PendingIntent.getActivity(mcontext, 1, resultsubIntent, PendingIntent.FLAG_ONE_SHOT);
                resultsubIntent.setAction(newActionStrings);
                resultIncomingIntent.setAction(newActionStrings);
                PendingIntent.getActivity(mcontext, 2, resultIncomingIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                resultHomePendingIntent = PendingIntent.getActivity(mcontext, 3, resultHomeIntent, PendingIntent.FLAG_ONE_SHOT);
                resultHomeIntent.setAction(newActionStrings);

                notifymsgBuilder.setContentIntent(resultPendingIntent);
                notifyDetails = notifymsgBuilder.build();

            }
            // Buttons per type. Types 1 and 3 get View Profile and Yes, and 20 gets View Profile
            // and Accept. Types 18, 19, 21, 24 and 61 get a blank action and View Profile. Type 4
            // gets Call Now on the secondary target and View Profile on the home intent. Type 16
            // adds a photo button and 17 a horoscope button. Types 2, 10 and 78 get no buttons.
            if (messageType != 1) {
                switch (messageType) {

                    case 3:
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), resultPendingIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_yes, mcontext.getString(R.string.yes), resultPendingHomeIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;

                    case 20:
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), resultPendingIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_yes, "Accept", resultPendingHomeIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;

                    case 18:
                    case 19:
                    case 21:
                        notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), resultPendingIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;
                    case 24:
                        notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), resultPendingIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;
                    case 61:
                        notifymsgBuilder.addAction(0, " ", resultPendingIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), resultPendingIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;
                    case 4:
                        notifymsgBuilder.addAction(R.drawable.icn_call_ep, mcontext.getString(R.string.call_now), resultPendingHomeIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), resultHomePendingIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;

                    case 16:
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), resultPendingIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_add_photo, mcontext.getString(R.string.lp_addpto), resultPendingHomeIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;

                    case 17:
                        notifymsgBuilder.addAction(R.drawable.icn_view_profile1, mcontext.getString(R.string.view_prof), resultPendingIntent);
                        notifymsgBuilder.addAction(R.drawable.icn_horoscope, mcontext.getString(R.string.add_horo), resultPendingHomeIntent);
                        notifyDetails = notifymsgBuilder.build();
                        break;
                }
            } else {
                notifymsgBuilder.addAction(R.drawable.icn_view_profile_push, mcontext.getString(R.string.view_prof), resultPendingIntent);
                notifymsgBuilder.addAction(R.drawable.icn_yes, mcontext.getString(R.string.yes), resultPendingHomeIntent);
                notifyDetails = notifymsgBuilder.build();
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

    }

    /**
     * Used for type 6 outside landings 22 to 26, and for type 93 with a photo not flagged as a
     * profile image. It builds its own tap target, may replace notifyDetails with a big-picture
     * notification, and posts it at once under notification_id. issueNotification later posts
     * notifyDetails under the same id, which replaces this one instead of adding a second.
     */
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showBannerViewHigher(String message, int notifyId, String title) {
        Intent inAppIntent;
        // Landings 2 and 21 always open SplashScreen; other landings use the usual
        // login-and-receiver check.
        if (landing != 2 && landing != 21) {
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                if (receiverId != null && AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    inAppIntent = new Intent(mcontext, HomeScreen.class);
                } else {
                    inAppIntent = new Intent(mcontext, SplashScreen.class);
                }
            } else {
                inAppIntent = new Intent(mcontext, SplashScreen.class);
            }
        } else {
            inAppIntent = new Intent(mcontext, SplashScreen.class);
        }

        inAppIntent.putExtra("FromPushnotification", true);
        inAppIntent.putExtra("messageType", messageType);
        inAppIntent.putExtra("receivedate", receivedate);
        inAppIntent.putExtra("notification_Id", notifyId);
        inAppIntent.putExtra("NotificationCount", notification_count);
        if(messageType==93){
            inAppIntent.putExtra("NotifyIntermediateName",intermediateName);
            inAppIntent.putExtra("MatriId",senderId);
        }
        // Landings 2, 3 and 4 store pkg_id and route to payments with source "74".
        // lastcommunicationid then picks landOnPage: 5 or 33 gives 0, 6 gives 1, 21 gives 2 and 8
        // gives 3. Values 11 to 18 pass the number itself, so "14" gives 14. Other or unparsable
        // values add nothing.
        if (landing == 2 || landing == 3 || landing == 4) {
            new PreferenceHelper().putValue("UpgradePackageIDForPay",pkg_id);
            AppState.getInstance().CURRENT_PAGE_TYPE = 1111;
            inAppIntent.putExtra("payments", "payments");
            inAppIntent.putExtra("contains_receiverid", 1);
            inAppIntent.putExtra("receiverid", receiverId);
            inAppIntent.putExtra("Landing", landing);
            inAppIntent.putExtra("source", "74");

            switch (parseCommunicationId(lastcommunicationid)) {
                case 5:
                    inAppIntent.putExtra("landOnPage", 0);
                    inAppIntent.putExtra("isOnRefreshCall", 1);
                    break;

                case 33:
                    inAppIntent.putExtra("landOnPage", 0);
                    inAppIntent.putExtra("isOnRefreshCall", 1);
                    break;

                case 8:
                    inAppIntent.putExtra("landOnPage", 3);
                    inAppIntent.putExtra("isOnRefreshCall", 1);
                    break;

                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    inAppIntent.putExtra("landOnPage", Integer.parseInt(lastcommunicationid));
                    inAppIntent.putExtra("isOnRefreshCall", 1);
                    break;

                case 21:
                    inAppIntent.putExtra("landOnPage", 2);
                    inAppIntent.putExtra("isOnRefreshCall", 1);
                    break;

                case 6:
                    inAppIntent.putExtra("landOnPage", 1);
                    inAppIntent.putExtra("isOnRefreshCall", 1);
                    break;

                default:
                    break;
            }
        }

        // Landing 3 gets the photo-intermediate extra on top of the payment extras above; every
        // other landing gets the matching-profiles extra.
        if(landing == 3){
            inAppIntent.putExtra("photo_intermediate", "photo_intermediate");
        }else{
            inAppIntent.putExtra("SearchMatchingProfiles", "SearchMatchingProfiles");
        }

        // Landing 21 routes to payments with source "75" and landOnPage 0.
        if (landing == 21) {
            AppState.getInstance().CURRENT_PAGE_TYPE = 1111;
            inAppIntent.putExtra("payments", "payments");
            inAppIntent.putExtra("contains_receiverid", 1);
            inAppIntent.putExtra("receiverid", receiverId);
            inAppIntent.putExtra("landOnPage", 0);
            inAppIntent.putExtra("isOnRefreshCall", 1);
            inAppIntent.putExtra("source", "75");
        }

        if(lastcommunicationid!=null) {
            inAppIntent.putExtra("ONBOARDINGDAY", lastcommunicationid);
        }
        // This overwrites any page code set above, so after this method CURRENT_PAGE_TYPE is
        // always 1146.
        AppState.getInstance().CURRENT_PAGE_TYPE = 1146;
        stackBuilder = TaskStackBuilder.create(mcontext);
        stackBuilder.addNextIntent(inAppIntent);
        PendingIntent resultPendingIntent = null;
        // As in the other helpers, each pass sets the action and replaces the PendingIntent; only
        // the last pass's result is used below.
        for (int count = 0; count <= notification_count; count++) {
            Bundle bundle = new Bundle();
            bundle.putString("msg1", message);
            bundle.putInt("count1", count);
            String newActionStrings = "" + notifyId + "~~" + "" + receiverId;
            inAppIntent.setAction(newActionStrings);
            resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT, bundle);
        }

        // The big-picture path needs photo_flag and a download that did not throw. With
        // profileimage "0", the photo is the big picture and the app drawable is the large icon.
        // Any other value puts the photo in the large icon with no style.
        if (photo_flag && ExceptionEnter == 0) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            if (profileimage.equalsIgnoreCase("0")) {
                bigPictureStyle.bigPicture(bm);
                bigPictureStyle.setBigContentTitle(title);
                bigPictureStyle.setSummaryText(message);
            }
            Bitmap iconBitmap = ((BitmapDrawable) ContextCompat.getDrawable(mcontext, R.drawable.notification)).getBitmap();
            if (profileimage.equalsIgnoreCase("0")) {
                NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
                notifyBuilder.setContentTitle(title);
                notifyBuilder.setContentText(message);
                notifyBuilder.setSmallIcon(setSmallIcon);
                notifyBuilder.setLargeIcon(iconBitmap);
                notifyBuilder.setContentIntent(resultPendingIntent);
                notifyBuilder.setAutoCancel(true);
                notifyBuilder.setStyle(bigPictureStyle);
                notifyDetails = notifyBuilder.build();
            } else {
                NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
                notifyBuilder.setContentTitle(title);
                notifyBuilder.setContentText(message);
                notifyBuilder.setSmallIcon(setSmallIcon);
                notifyBuilder.setLargeIcon(bm);
                notifyBuilder.setContentIntent(resultPendingIntent);
                notifyBuilder.setAutoCancel(true);
                notifyDetails = notifyBuilder.build();
            }

        } else {
            // Without a usable photo, the notifyDetails built by issueNotification is patched in
            // place. Its contentIntent is replaced, so its existing style is kept.
            String newActionStrings = "" + notifyId + "~~" + "" + receiverId;

            inAppIntent.setAction(newActionStrings);
            inAppIntent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
            notifyDetails.contentIntent =resultPendingIntent;

        }
        // The clock-derived id can come out as 0 after the int cast; such a push is never posted.
        if (notification_id != 0) {
            mNotificationManager.notify(notification_id, notifyDetails);
        }
    }

    /**
     * Used for type 89. The tap carries the video-chat intermediate extra. A successfully
     * downloaded photo makes a big-picture notification; otherwise the base notifyDetails is
     * patched with the new tap target. It posts at once under notification_id, and
     * issueNotification later replaces it under the same id.
     */
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showBannerBigImage(String message, int notifyId, String title) {
        Intent inAppIntent;

        if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
            if (receiverId != null && AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                inAppIntent = new Intent(mcontext, HomeScreen.class);
            } else {
                inAppIntent = new Intent(mcontext, SplashScreen.class);
            }
        } else {
            inAppIntent = new Intent(mcontext, SplashScreen.class);
        }

        inAppIntent.putExtra("VIDEOCHAT_INTERMEDIATE_NOTIFICATION", "VIDEOCHAT_INTERMEDIATE_NOTIFICATION");
        inAppIntent.putExtra("FromPushnotification", true);
        inAppIntent.putExtra("messageType", messageType);
        inAppIntent.putExtra("receivedate", receivedate);
        inAppIntent.putExtra("notification_Id", notifyId);

        stackBuilder = TaskStackBuilder.create(mcontext);
        stackBuilder.addNextIntent(inAppIntent);
        PendingIntent resultPendingIntent = null;
        for (int count = 0; count <= notification_count; count++) {
            Bundle bundle = new Bundle();
            bundle.putString("msg1", message);
            bundle.putInt("count1", count);
            String newActionStrings = "" + notifyId + "~~" + "" + receiverId;
            inAppIntent.setAction(newActionStrings);
            resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT, bundle);
        }

        // Big picture needs both photo_flag and ExceptionEnter 0; the app drawable serves as the
        // large icon, so the photo appears only in the expanded view.
        if (photo_flag && ExceptionEnter == 0) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bm);
            bigPictureStyle.setBigContentTitle(title);
            bigPictureStyle.setSummaryText(message);
            Bitmap iconBitmap = ((BitmapDrawable) ContextCompat.getDrawable(mcontext, R.drawable.notification)).getBitmap();
            NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
            notifyBuilder.setContentTitle(title);
            notifyBuilder.setContentText(message);
            notifyBuilder.setSmallIcon(setSmallIcon);
            notifyBuilder.setLargeIcon(iconBitmap);
            notifyBuilder.setContentIntent(resultPendingIntent);
            notifyBuilder.setAutoCancel(true);
            notifyBuilder.setStyle(bigPictureStyle);
            notifyDetails = notifyBuilder.build();
        } else {
            String newActionStrings = "" + notifyId + "~~" + "" + receiverId;
            inAppIntent.setAction(newActionStrings);
            inAppIntent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
            notifyDetails.contentIntent = resultPendingIntent;
        }

        if (notification_id != 0) {
            mNotificationManager.notify(notification_id, notifyDetails);
        }
    }

    /**
     * Handles types 9 and 32, whose taps open the app's store listing through ACTION_VIEW. The
     * listing id is "com." followed by Constants.PACKAGE_NAME. Type 32 with a photo gets a
     * big-picture notification, and type 9 gets an upgrade button. Exceptions are swallowed,
     * leaving notifyDetails as last built.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    private void google_playStore(String message, int notification_id, NotificationPayload pushparser) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com." + Constants.PACKAGE_NAME));
            // If the market URI left no data on the intent, the web listing address is used
            // instead.
            if (intent.getData() == null) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME));
            }

            Intent upgradeIntent;
            upgradeIntent = new Intent(Intent.ACTION_VIEW);
            upgradeIntent.putExtra("notification_Id", notification_id);
            upgradeIntent.setData(Uri.parse("market://details?id=com." + Constants.PACKAGE_NAME));
            if (upgradeIntent.getData() == null) {
                upgradeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME));
            }
            // On the path from issueNotification the user is logged out or is the receiver, so one
            // branch assigns resultIntent before the stack builder and setAction use it.
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                if (AppState.getInstance().getMemberMatriID().equals(receiverId)) {
                    resultIntent = new Intent(mcontext, HomeScreen.class);
                }
            } else {
                resultIntent = new Intent(mcontext, SplashScreen.class);
            }

            stackBuilder = TaskStackBuilder.create(mcontext);
            stackBuilder.addNextIntent(resultIntent);

            PendingIntent resultPendingIntent = null, resultPendingNotificationIntent = null;
            String newActionStrings = "";
            for (int count = 0; count <= notification_count; count++) {

                Bundle bundle = new Bundle();
                bundle.putString("msg1", message);
                bundle.putInt("count1", count);
                // Request codes 0 and 1 keep the store-tap and upgrade-button PendingIntents
                // separate, even though both intents have the same action and URI.
                resultPendingIntent = PendingIntent.getActivity(mcontext, 0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
                resultPendingNotificationIntent = PendingIntent.getActivity(mcontext, 1,
                        upgradeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Sets FLAG_AUTO_CANCEL and FLAG_SHOW_LIGHTS on notifyDetails and passes those
                // bits on to the intent's addFlags.
                upgradeIntent.addFlags(notifyDetails.flags |= (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS));
                intent.addFlags(notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL);
                newActionStrings = "" + notification_id + "~~" + "" + receiverId;
                resultIntent.setAction(newActionStrings);

                if (messageType == 32) {
                    if (photo_flag) {
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(bm);
                        // The payload title is used when present; otherwise the app name is used.
                        String title = pushparser.title;
                        if (title == null) {
                            title = mcontext.getString(R.string.app_name);
                        }
                        bigPictureStyle.setBigContentTitle(title);
                        bigPictureStyle.setSummaryText(message);

                        Bitmap iconBitmap = ((BitmapDrawable) ContextCompat.getDrawable(mcontext, R.drawable.notification)).getBitmap();
                        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
                        notifyBuilder.setContentTitle(title);
                        notifyBuilder.setContentText(message);
                        notifyBuilder.setSmallIcon(setSmallIcon);
                        notifyBuilder.setLargeIcon(iconBitmap);
                        notifyBuilder.setContentIntent(resultPendingIntent);
                        notifyBuilder.setAutoCancel(true);
                        notifyBuilder.setStyle(bigPictureStyle);
                        notifyDetails = notifyBuilder.build();
                    } else {
                        notifyDetails.contentIntent =resultPendingIntent;
                        notifymsgBuilder.setContentIntent(resultPendingIntent);
                        notifyDetails = notifymsgBuilder.build();
                    }
                } else {
                    notifyDetails.contentIntent =resultPendingIntent;
                    notifymsgBuilder.setContentIntent(resultPendingIntent);
                    notifyDetails = notifymsgBuilder.build();
                }
            }
            // Type 9 gets a blank action and an upgrade button on the separate upgrade
            // PendingIntent.
            if (messageType == 9) {
                notifymsgBuilder.addAction(0, " ", resultPendingNotificationIntent);
                notifymsgBuilder.addAction(R.drawable.icn_upgrade1, mcontext.getString(R.string.push_upgrade), resultPendingNotificationIntent);
                notifyDetails = notifymsgBuilder.build();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Entry point for one push. It resets per-push state, decodes the payload and copies its
     * fields, then picks the channel and checks whether it is enabled. When the user preference
     * allows, it prepares icons and the photo, builds the base builder, dispatches by type to a
     * helper and posts the result with any group summary. It then sends receipt tracking. Storing
     * in the in-app list and analytics run in every case. Any exception is reported with the type
     * and the raw payload text.
     */
    @SuppressLint({"NewApi", "SimpleDateFormat"})
    public void issueNotification(NotificationPayload pushparser, String resultString, Intent intent) {
        try {
            mNotificationManager = NotificationManagerCompat.from(mcontext);
            mListener = this;
            // The einotify extra enables the circular photo for any non-empty URL, not just ones
            // ending in an image extension.
            einotify = intent.getBooleanExtra("einotify", false);
            // RetroApiCall is created here. getImageBitmap, insertCallStatus and the tracking
            // request use it, so none of them works before this line has run on the instance.
            RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
            // Casting the millisecond clock to int keeps its low 32 bits, so the id can be
            // negative or zero; the posting steps skip 0.
            notification_id = (int) Calendar.getInstance().getTimeInMillis();
            notification_count = notification_count + 1;
            NotificationPayload notKeyss;

            // Non-empty text is parsed as JSON into a NotificationPayload; empty text uses the
            // object passed in. A null resultString throws here, and the outer catch reports the
            // failure.
            if(!resultString.equalsIgnoreCase("")){
                notKeyss = ApiClient.getInstance().createGson().fromJson(resultString, NotificationPayload.class);
            }else{
                notKeyss = pushparser;
            }

            // Assumed enabled until a channel or the system setting below says otherwise.
            notification_enable = true;
            if (notKeyss != null) {
                senderId = notKeyss.senderid;
                pkg_id = notKeyss.productid;
                receiverId = notKeyss.receiverid;
                photourl = notKeyss.images;
                received_message = notKeyss.message;
                sendername = notKeyss.sendername;
                in_app_url=notKeyss.webURL;
                messageType = notKeyss.messagetype;
                landing = notKeyss.landing;
                lastcommunicationid = notKeyss.lastcommunicationid;
                receivedate = notKeyss.receivedate;
                intermediateName = notKeyss.intermediateName;
                profileimage = notKeyss.profileimage;
                cta = notKeyss.cta;

                // Type-specific values are copied only for their own type; for other types the
                // fields keep their earlier values.
                if(messageType == 25){
                    RegId = notKeyss.Regid;
                    mtongue = notKeyss.mtongue;
                }
                if(messageType==10){
                    receivedate = receivedate;
                }
                if(messageType == 60){
                    password = notKeyss.Password;
                }

                if(messageType==70){
                    savedsearchid = notKeyss.savedsearchid;
                }

                // The call flow for type 79 needs the server timestamp and the room id.
                if( messageType==79 ){
                    timeStamp = notKeyss.timestamp;
                    rtcID = notKeyss.rtcId;
                }

                // The channel is chosen first because the enabled check below looks it up by
                // CHANNEL_ID.
                setNotificationchannel();
                try {
                    // On API 26+, a channel with IMPORTANCE_NONE marks the push disabled. A
                    // channel that does not exist yet leaves it enabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!TextUtils.isEmpty(CHANNEL_ID)) {
                            NotificationManager notificationManager = (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);
                            if(channel!=null){
                                notification_enable = channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
                            }
                        }
                    }
                }
                catch (Exception e){
                    exe_track.TrackLog(e);
                }
            }
            // Below API 26 there are no channels, so the app-wide notification setting decides.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notification_enable=  NotificationManagerCompat.from(mcontext).areNotificationsEnabled();
            }
            // The "Notification1" preference defaults to 1. Any other value skips building and
            // posting entirely and sets notification_enable to false.
            if ((int) PreferenceHelper.create().getValueOrDefault("Notification1", Integer.valueOf(1)) == 1) {

                // The small icon ends up as notification_logo, and bm as the notification
                // drawable's bitmap unless a photo replaces it below.
                bm = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                setSmallIcon = R.drawable.launcher_color_44;
                setSmallIcon = R.drawable.notification_logo;
                bm = ((BitmapDrawable) ContextCompat.getDrawable(mcontext, R.drawable.notification)).getBitmap();
                // Only URLs ending in .jpg, .png or .jpeg are fetched, and the check is
                // case-sensitive, so ".JPG" is skipped. getImageBitmap blocks the calling thread
                // until the download finishes or fails.
                if (this.photourl != null && !this.photourl.equals("") && (this.photourl.endsWith(".jpg") || this.photourl.endsWith(".png") || this.photourl.endsWith(".jpeg"))) {
                    getImageBitmap(photourl);

                    // Types 6, 7, 87, 89, 91 and 93 use the photo as downloaded; all other types
                    // get it cropped to a circle.
                    if(messageType==6 || messageType==7 || messageType==89 || messageType==87 || messageType==91
                            || messageType == 93) {
                        if(getBitmap()!=null)
                            bm = getBitmap();
                    }else{
                        if (getBitmap() != null) {
                            // Crop the downloaded image to a circle
                            Bitmap bitmap = getBitmap();
                            // The circle is drawn first and the photo is then drawn with SRC_IN,
                            // which keeps photo pixels only inside the circle. For a 100 by 100
                            // photo the circle centre is at (50.7, 50.7) with radius 50.1, so the
                            // corners become transparent.
                            final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            if (output != null) {
                                Canvas canvas = new Canvas(output);
                                final Paint paint = new Paint();
                                final int color = 0xff424242;
                                final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                paint.setAntiAlias(true);
                                canvas.drawARGB(0, 0, 0, 0);
                                paint.setColor(color);
                                canvas.drawCircle(bitmap.getWidth() / 2 + 0.7f, bitmap.getHeight() / 2 + 0.7f, bitmap.getWidth() / 2 + 0.1f, paint);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(bitmap, rect, rect, paint);
                            }
                            bm = output;
                        }
                    }

                    // Set even when the download failed. The big-picture helpers therefore also
                    // check ExceptionEnter before using the photo.
                    photo_flag = true;
                }

                // With einotify, any non-empty URL is fetched and cropped. A URL that already
                // passed the extension check is downloaded a second time here.
                if (einotify) {
                    if (this.photourl != null && !this.photourl.equals("")) {
                        getImageBitmap(photourl);
                        if (getBitmap() != null) {
                            Bitmap bitmap = getBitmap();
                            final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            if (output != null) {
                                Canvas canvas = new Canvas(output);
                                final Paint paint = new Paint();
                                final int color = 0xff424242;
                                final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                paint.setAntiAlias(true);
                                canvas.drawARGB(0, 0, 0, 0);
                                paint.setColor(color);
                                canvas.drawCircle(bitmap.getWidth() / 2 + 0.7f, bitmap.getHeight() / 2 + 0.7f, bitmap.getWidth() / 2 + 0.1f, paint);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                                canvas.drawBitmap(bitmap, rect, rect, paint);
                            }
                            bm = output;
                        }
                    }
                }


                boolean showMsgInNotifiyPanel;
                // A push is shown in the panel when no member is logged in, when the logged-in
                // member is the receiver, or when the type is 25. Example: logged in as another
                // member with type 12, nothing is shown.
                showMsgInNotifiyPanel = !(AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) || AppState.getInstance().getMemberMatriID().equals(receiverId) || messageType == 25;

                // The payload title is used when present; otherwise the app name.
                String Profile_Name = (notKeyss.title == null) ? mcontext.getString(R.string.app_name) : notKeyss.title;
                String msg = "";
                // Only the first line of the message is shown. For example, "Hello\nWorld" becomes
                // "Hello", and an empty or null message stays "".
                if (received_message != null && !received_message.equals("")) {
                    if (received_message.contains("\n")) {
                        msg = received_message.substring(0, received_message.indexOf("\n"));
                    } else {
                        msg = received_message;
                    }
                }

                // Names over 9 characters keep their first 7 plus "..". For example, "ABCDEFGHIJ"
                // becomes "ABCDEFG.."; a 9-character name is kept whole.
                if (sendername != null && sendername.length() > 9) {
                    sendername = sendername.substring(0, 7) + "..";
                }

                // The helpers extend this builder through notifymsgBuilder, since both names point
                // to the same object.
                NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(mcontext, CHANNEL_ID);
                notifyBuilder.setSmallIcon(setSmallIcon);
                notifyBuilder.setLargeIcon(bm);
                notifyBuilder.setAutoCancel(true);
                notifyBuilder.setContentTitle(Profile_Name);
                notifyBuilder.setContentText(msg);
                notifyBuilder.setTicker(mcontext.getString(R.string.msg_from_seldenor));
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(msg);
                notifyBuilder.setStyle(bigTextStyle);
                notifymsgBuilder = notifyBuilder;

                // On API 24+ each child joins the type's group; the summary, where one exists, is
                // posted after the child.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notifyBuilder.setGroup(group_name);
                    notifyBuilder.setGroupSummary(false);
                }

                // For types 87, 91 and 92 with a photo URL, the expanded view uses bm as its large
                // icon. The collapsed large icon is switched to the app drawable.
                if (messageType == 87 || messageType==91 || messageType==92 ) {
                    if (photourl != null && !photourl.equals("")) {
                        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
                        notificationStyle.bigLargeIcon(bm);
                        BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                        Bitmap iconBitmap = ((BitmapDrawable) ContextCompat.getDrawable(mcontext, R.drawable.notification)).getBitmap();
                        notifymsgBuilder.setLargeIcon(iconBitmap);
                        notifymsgBuilder.setStyle(notificationStyle);
                    }
                }

                // PRIORITY_MAX affects devices below API 26; on newer devices the channel
                // importance governs.
                if(messageType==11){
                    notifymsgBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                }

                // Built once here so the helpers that patch notifyDetails in place always have a
                // base to work on.
                notifyDetails = notifymsgBuilder.build();
                // Time in the device locale as hours, minutes and the AM/PM marker, for example
                // "09:05 PM", shown in the custom layout.
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                String SENTTIME = sdf.format(new Date());

                // Dispatch needs a non-zero type and id and a push that may be shown. Types
                // without a case fall to default and are posted as the plain base notification.
                if(messageType != 0 && msg!= null && notification_id != 0 && showMsgInNotifiyPanel) {
                    switch (messageType) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 10:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 24:
                        case 61:
                        case 78:
                            CommonEIPMNotify(msg, notification_id, messageType);
                            break;

                        // Type 6 with landings 22 to 26 goes through CommonNotifity for the Pay
                        // Now button; other landings use the banner path.
                        case 6:

                            if(landing == 22 || landing == 23 || landing == 24 || landing == 25 || landing == 26) {
                                CommonNotifity(SENTTIME, msg, notification_id);
                            }else {
                                showBannerViewHigher(msg, this.notification_id, Profile_Name);
                            }
                            break;

                        // Type 85 sets its page code and then falls through to CommonNotifity like
                        // the types below it.
                        case 85:
                            AppState.getInstance().CURRENT_PAGE_TYPE = 1417;
                        case 5:
                        case 7:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 25:
                        case 58:
                        case 63:
                        case 70:
                        case 72:
                        case 73:
                        case 71:
                        case 62:
                        case 60:
                        case 64:
                        case 65:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 26:
                        case 33:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                        case 49:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 75:
                        case 56:
                        case 57:
                        case 74:
                        case 76:
                        case 77:
                        case 80:
                        case 82:
                        case 81:
                        case 86:
                        case 83:
                        case 87:
                        case 88:
                        case 91:
                        case 92:
                            CommonNotifity(SENTTIME, msg, notification_id);
                            break;

                        // Type 93 uses the banner when a photo URL is present and profileimage is
                        // not "1"; otherwise the common layout.
                        case 93:
                            if (photourl != null && !photourl.trim().equals("") && !profileimage.equalsIgnoreCase("1")) {
                                showBannerViewHigher(msg, this.notification_id, Profile_Name);
                            } else {
                                CommonNotifity(SENTTIME, msg, this.notification_id);
                            }
                            break;

                        case 8:

                            Inapp_browser();
                            break;
                        case 9:
                        case 32:
                            google_playStore(msg, this.notification_id, notKeyss);
                            break;

                        case 89:
                            showBannerBigImage(msg, notification_id, Profile_Name);
                            break;

                        // Type 79 is a call signal. Depending on landing, timing and the stored
                        // room id, it shows a missed call, rings through a full-screen
                        // notification or the navigation callback, or ends a call in progress.
                        case 79: {
                            Constants.mCallInitiateServerTime = timeStamp;
                            // timeStamp must be numeric; a missing or non-numeric value throws and
                            // the outer catch ends handling of this push.
                            long voip_timestamp = Long.parseLong(timeStamp);

                            long currentTimestamp;

                            // Server time is preferred when AppState holds it; otherwise the
                            // device clock is used.
                            if (!AppState.getInstance().SERVER_CURRENTTIME.isEmpty()) {
                                currentTimestamp = Long.parseLong(AppState.getInstance().SERVER_CURRENTTIME);
                            } else {
                                currentTimestamp = System.currentTimeMillis();
                            }
                            Constants.VOIP_CALLEND = false;
                            // The stored list is encrypted comma-separated sender ids. For
                            // example, "A1,B2," splits into A1 and B2, because split drops the
                            // trailing empty entry.
                            String missedCallList = Constants.getDecryptText((String) (PreferenceHelper.create().getValueOrDefault("Webrtc_Matriid", "")));
                            if (!missedCallList.equalsIgnoreCase("")) {
                                String[] result = missedCallList.split(",");
                                Collections.addAll(Webrtc_MatriidList, result);
                            }
                            Log.d("WEBRTC_DATA", "Notification Received");

                            String videomissedCallList = Constants.getDecryptText((String) (PreferenceHelper.create().getValueOrDefault("VideoWebrtc_Matriid", "")));
                            if (!videomissedCallList.equalsIgnoreCase("")) {
                                String[] result = videomissedCallList.split(",");
                                Collections.addAll(videoWebrtc_MatriidList, result);
                            }

                            // While the phone is busy on another call, a landing-1 signal becomes
                            // a missed call at once.
                            if (TelephonyManagerReceiver.phoneattend && landing == 1) {
                                Log.d("WebRTC_Check", "Push_notification-332");
                                if (notKeyss.callType != null && notKeyss.callType.equals("3")) {
                                    setVideoMissedCallNotification(notKeyss);
                                } else {
                                    setMissedCallNotification(notKeyss);
                                }
                            } else {
                                Log.d("WebRTC_Check", "Push_notification-335");
                                // Constants.saveRtcRoomId(rtcID) chooses the path. When it returns
                                // true, landing 1 is treated as a call, marked missed if stale.
                                // When it returns false, landing 2 closes the call UI.
                                if (Constants.saveRtcRoomId(rtcID)) {
                                    Log.d("WebRTC_Check", "Push_notification-337");

                                    long diffMilliSec = Constants.compareTwoTimeStamps(new Timestamp(currentTimestamp), new Timestamp(voip_timestamp));

                                    // A landing-1 signal whose time difference exceeds 90 is shown
                                    // as missed, once per sender. The sender is appended to the
                                    // stored list; for example, "A1," plus B2 becomes "A1,B2,".
                                    if (diffMilliSec > 90 && landing == 1) {

                                        Log.d("WebRTC_Check", "Push_notification-340");
                                        if (notKeyss.callType != null && notKeyss.callType.equals("3")) {
                                            if (!videoWebrtc_MatriidList.contains(senderId)) {
                                                videoWebrtc_MatriidList.add(senderId);
                                                String videoRTCmatriid = videomissedCallList;

                                                if (!videomissedCallList.equalsIgnoreCase("")) {
                                                    videoRTCmatriid = videomissedCallList + senderId + ",";
                                                } else {
                                                    videoRTCmatriid = senderId + ",";
                                                }
                                                Log.d("WEBRTC_DATA", "VIDEO MISSED CALL");
                                                PreferenceHelper.create().putValue("VideoWebrtc_Matriid", Constants.getEncryptText(videoRTCmatriid));
                                                setVideoMissedCallNotification(notKeyss);
                                                Log.d("WebRTC_Check", "Push_notification-364");
                                            }
                                        } else {
                                            if (!Webrtc_MatriidList.contains(senderId)) {
                                                Webrtc_MatriidList.add(senderId);

                                                String RTCmatriid = missedCallList;
                                                if (!missedCallList.equalsIgnoreCase("")) {
                                                    RTCmatriid = missedCallList + senderId + ",";
                                                } else {
                                                    RTCmatriid = senderId + ",";
                                                }
                                                Log.d("WEBRTC_DATA", "VOICE MISSED CALL");
                                                PreferenceHelper.create().putValue("Webrtc_Matriid", Constants.getEncryptText(RTCmatriid));
                                                setMissedCallNotification(notKeyss);
                                                Log.d("WebRTC_Check", "Push_notification-350");
                                            }
                                        }
                                    } else {
                                        // Landing 2 records the room id under WebRTCID, and a
                                        // later landing-1 signal with the same id is then not
                                        // rung.
                                        if (landing == 2) {
                                            PreferenceHelper.create().putValue("WebRTCID", rtcID);
                                            Log.d("WebRTC_Check", "Push_notification-355");
                                            Log.d("WEBRTC_DATA", "MISSED CALL NOTIFICATION");
                                        }

                                        // These lines only log the current state for diagnosis.
                                        Log.d("WebRTC_Check", "" + Constants.compareTwoTimeStamps(new Timestamp(currentTimestamp), new Timestamp(voip_timestamp)));
                                        Log.d("WebRTC_Check", "LANDING" + landing);

                                        if (PreferenceHelper.create().getValue("WebRTCID") != null) {
                                            Log.d("WebRTC_Check", String.valueOf(PreferenceHelper.create().getValue("WebRTCID")) + rtcID);
                                        } else {
                                            Log.d("WebRTC_Check", "" + PreferenceHelper.create().getValueOrDefault("WebRTCID", null));
                                        }
                                        if (mMoveNavigationInterFace != null) {
                                            Log.d("WebRTC_Check", "mMoveNavigationInterFace - Not Null");
                                        } else {
                                            Log.d("WebRTC_Check", "mMoveNavigationInterFace - Null");
                                        }
                                        if (AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected()) {
                                            Log.d("WebRTC_Check", "Socket Connected");
                                        } else {
                                            Log.d("WebRTC_Check", "Socket Not Connected");
                                        }

                                        // && binds tighter than ||, so this holds for landing 1
                                        // when no WebRTCID is stored or when the stored id differs
                                        // from rtcID. Example: stored "R1" with rtcID "R1" is
                                        // skipped, while rtcID "R2" continues.
                                        if ((landing == 1 && PreferenceHelper.create().getValueOrDefault("WebRTCID", null) != null) &&
                                                !PreferenceHelper.create().getValueOrDefault("WebRTCID", null).equals(rtcID) ||
                                                (landing == 1 && PreferenceHelper.create().getValueOrDefault("WebRTCID", null) == null)) {

                                            if (mMoveNavigationInterFace != null) {

                                                Log.d("WebRTC_Check", "Push_notification-365");
                                                // Ringing happens only while the socket is down.
                                                // With a remembered password, API 29+ shows the
                                                // full-screen call notification and older versions
                                                // use the navigation callback. Without a remembered
                                                // password, a missed call is shown instead.
                                                if (AppState.getInstance().mSocket == null || !AppState.getInstance().mSocket.connected()) {

                                                    Log.d("WebRTC_Check", "Push_notification-367");
                                                    PreferenceHelper rememberPreferenceHelper = PreferenceHelper.createNamed("RememberPassword");
                                                    String savedPaassword = (String) rememberPreferenceHelper.getSecondaryValueOrDefault("Password", "");
                                                    if (savedPaassword != null && !savedPaassword.trim().equals("")) {

                                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                                            Constants.pushparser = notKeyss;
                                                            Log.d("WEBRTC_DATA", "ANDROID10 WITHOUT_RTCID");
                                                            showCallNotification(notKeyss);
                                                        } else {
                                                            Log.d("WEBRTC_DATA", "LESS than 10 OS - WITHOUT RTCID");
                                                            mMoveNavigationInterFace.moveScreen(notKeyss);
                                                        }

                                                    } else {
                                                        if (notKeyss.callType != null && notKeyss.callType.equals("3")) {
                                                            setVideoMissedCallNotification(notKeyss);
                                                        } else {
                                                            setMissedCallNotification(notKeyss);
                                                        }
                                                    }
                                                }
                                            } else {
                                                Log.d("WebRTC_Check", "Push_notification-371");
                                            }
                                        }
                                    }
                                } else if (landing == 2) {
                                    Log.d("WebRTC_Check", "Push_notification-371");
                                    // The cast requires the application object to be a BmAppstate,
                                    // which holds because mcontext is always the application
                                    // context.
                                    Activity currentActivity = ((BmAppstate) mcontext).getCurrentActivity();

                                    // With the web call screen open, that activity ends the call
                                    // for this room. Otherwise VOIP_CALLEND is set for later
                                    // reading.
                                    if (WebViewActivity.mWebView != null && currentActivity != null) {
                                        Log.d("WebRTC_Check", "Push_notification-374");
                                        ((WebViewActivity) currentActivity).callEndScreen(rtcID);
                                    } else {
                                        Log.d("WebRTC_Check", "WebView-Empty");
                                        Constants.VOIP_CALLEND = true;
                                    }

                                    // If the incoming-call notification is still visible, it is
                                    // turned into a missed call built from the payload saved in
                                    // Constants.pushparser. The call notification is then
                                    // cancelled.
                                    if (Constants.isNotificationVisible(mcontext) && Constants.pushparser != null) {

                                        VoiceChatReceiverParser camparser = new VoiceChatReceiverParser();
                                        camparser.setuId(Constants.pushparser.senderid);
                                        camparser.setRtcId(Constants.pushparser.rtcId);
                                        camparser.setpId(Constants.pushparser.receiverid);
                                        camparser.setrtcSDP(Constants.pushparser.rtcSDP);
                                        camparser.setsName(Constants.pushparser.sendername);
                                        camparser.setsImage(Constants.pushparser.senderimage);
                                        camparser.setCallType(Constants.pushparser.callType);

                                        if (notKeyss.callType != null && notKeyss.callType.equals("3")) {
                                            MissedCallNotifier.instance.showVideoMissedCall(mcontext, camparser);
                                        } else {
                                            MissedCallNotifier.instance.showMissedCall(mcontext, camparser);
                                        }
                                    }
                                    Constants.cancelVoipCallNotification(mcontext);
                                }
                            }
                            break;
                        }

                        default:
                            break;
                    }
                // The batch count rises for every dispatched push, including call signals.
                AppState.getInstance().setBatchCount(AppState.getInstance().getBatchCount() + 1);
                }

                // Sound, vibration and auto-cancel are added to whichever notification the helpers
                // left.
                if (notifyDetails != null) {
                    notifyDetails.defaults |= Notification.DEFAULT_SOUND;
                    notifyDetails.defaults |= Notification.DEFAULT_VIBRATE;
                    notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL;
                    if (notification_id != 0 && showMsgInNotifiyPanel) {
                        try {
                            // Type 10 is posted only while the app is in the background. Type 11
                            // uses the fixed id 11, so each one replaces the last. Type 79 is
                            // never posted here. Type 85 is posted for landing 1 until
                            // REWARDSVISITED becomes non-zero, and always for landing 2.
                            if (messageType != 10 || BmAppstate.isAppIsInBackground()) {
                                if(messageType == 11) {
                                    mNotificationManager.notify(messageType, notifyDetails);
                                }else if(messageType!=79 && messageType!=85) {
                                    mNotificationManager.notify(notification_id, notifyDetails);
                                }else if(messageType==85) {
                                    int isrewardsVisted = (int) PreferenceHelper.create().getValueOrDefault("REWARDSVISITED", 0);
                                    if(landing == 1 && isrewardsVisted == 0){
                                        mNotificationManager.notify(notification_id, notifyDetails);
                                    }else if(landing == 2){
                                        mNotificationManager.notify(notification_id, notifyDetails);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // If posting throws, one more attempt is made under notification_id
                            // without the per-type rules.
                            mNotificationManager.notify(notification_id, notifyDetails);
                        }
                        // The group summary is posted after its child, using the type as its id;
                        // for example, the type 3 summary has id 3.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            if(CHANNEL_ID.equalsIgnoreCase(mcontext.getString(R.string.channel_user_comm_id))){
                                if(messageType==1 || messageType==3 || messageType==10 || messageType==16 || messageType==17
                                        || messageType==20 || messageType==29 || messageType==46
                                        || messageType==47 || messageType==48 || messageType==49 || messageType==50 || messageType==51
                                        || messageType==52 || messageType==53 || messageType==54 || messageType==55 || messageType==61)
                                {
                                    if (summaryNotificationBuilder != null) {
                                        NotificationManagerCompat notificationHelper = mNotificationManager;
                                        summaryNotificationBuilder.setSmallIcon(setSmallIcon);
                                        Notification notification = summaryNotificationBuilder.build();
                                        notificationHelper.notify(messageType, notification);
                                    }
                                }

                            }
                        }
                    }
                }
                // Receipt tracking runs for every push that may be shown, except call signals.
                if (showMsgInNotifiyPanel) {
                    if(messageType != 79) {
                        notification_receive_tracking(notKeyss);
                    }
                }

            } else {
                // Reached when the user preference disables push display.
                notification_enable = false;
            }

            // Storing in the in-app notification list runs whether or not the push was shown or
            // enabled.
            if (NotificationUtil.checknotification(messageType, NotificationUtil.GCM_NOTIFICATION)) {
                // Computed before the remap below; only type 15 with landing 1 is kept out of the
                // list.
                boolean conditionCheck = messageType != 15 || landing != 1;
                // Type 83 with landing 2 is stored as 84. messageType stays 84 for the analytics
                // call below.
                if (messageType == 83 && landing == 2) {
                    messageType = 84;
                }
                // With no stored row for this type, a new entry is added; otherwise only the
                // stored message text is updated.
                if (new SocketChatDB(mcontext).checkNotificationavail(String.valueOf(messageType)).getCount() == 0) {
                    Bundle notificationdata = new Bundle();
                    notificationdata.putInt("msg_id", messageType);
                    notificationdata.putString("matriid", receiverId);
                    notificationdata.putString("senderid", senderId);
                    notificationdata.putString("ngrpid", "");
                    notificationdata.putString("notifyids", "");
                    notificationdata.putString("message", received_message);
                    notificationdata.putString("image", photourl);
                    notificationdata.putInt("readstatus", 0);
                    notificationdata.putInt("msgtype", 3);
                    notificationdata.putInt("primary_cta", 0);
                    notificationdata.putInt("secondary_cta", 0);
                    notificationdata.putInt("disp_status", 0);
                    notificationdata.putString("secondary_cnt", "");
                    notificationdata.putString("primary_cnt", "");
                    notificationdata.putString("sendername", "");
                    notificationdata.putLong("dateadded", Calendar.getInstance().getTimeInMillis());
                    if (conditionCheck)
                        NotificationFragment.getInstance().addNotification(mcontext, 1, notificationdata);
                } else {
                    new SocketChatDB(mcontext).updateNotification(messageType, received_message);
                }
            }

            // Only the first matching branch sends an event. Types 88, 89, 91 and 92 are sent even
            // when notifications are disabled. Any other non-zero enabled type goes through
            // Constants.trackGA.
            if(messageType == 6 && landing == 3 && notification_enable){
                AnalyticsManager.sendEvent("Push Notification", "EPR6hours", "Click");
            }else if(messageType == 6 && landing == 4 && notification_enable){
                AnalyticsManager.sendEvent("Push Notification", "EPR22hours", "Click");
            }else if(messageType == 7 && landing == 5 && notification_enable){
                AnalyticsManager.sendEvent("Push Notification", "Reg30-3DBef-PayPromo", "Click");
            }else if(messageType == 88 ){
                AnalyticsManager.sendEvent("Push Notification", "Type-WVMP-Instant", "Click");
            }else if(messageType == 89 ){
                AnalyticsManager.sendEvent("Push Notification", "VideoChat", "Served");
            }else if(messageType == 91 ){
                AnalyticsManager.sendEvent("Push Notification", "Prime-Form", "Served");
            }else if(messageType == 92 ){
                AnalyticsManager.sendEvent("Push Notification", "Photo MatchWatch-Weekly", "Click");
            }else if(messageType != 0 && notification_enable){
                Constants.trackGA(messageType,lastcommunicationid,landing,"Push Notification");
            }
        } catch (Exception r) {
            // Failures are reported with the type and the raw payload text so the failing push can
            // be identified.
            r.printStackTrace();
            exe_track.TrackPush_NotificationFailure(r, Integer.toString(messageType), resultString);
        }
    }

    /**
     * Reports receipt of a push when the tracking preference is 1, a tracking URL exists, the
     * payload has a receive date and notifications are enabled. A null receivedate throws, and the
     * outer catch swallows the error.
     */
    private void notification_receive_tracking(NotificationPayload data) {
        try {
            int notificationtracking_falg = (int) (new PreferenceHelper()).getValueOrDefault("notificationtrackingflag", 0);
            if (notificationtracking_falg == 1) {
                if (AppState.getInstance().getTrackingUrl() != null && !AppState.getInstance().getTrackingUrl().equalsIgnoreCase("") && !data.receivedate.equalsIgnoreCase("")) {
                    if (notification_enable) {

                        // The carrier name is sent when the telephony service reports a non-empty
                        // one; otherwise it stays empty.
                        TelephonyManager manager = (TelephonyManager) mcontext.getSystemService(Context.TELEPHONY_SERVICE);
                        operatorName = "";
                        if (manager != null && !manager.getNetworkOperatorName().equals("")) {
                            operatorName = manager.getNetworkOperatorName();
                        }
                        // The receive date is read as "yyyy-MM-dd HH:mm:ss" in the device time
                        // zone. A parse failure leaves millis at 0.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date dateobj = null;
                        try {
                            dateobj = formatter.parse(data.receivedate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        millis = 0;
                        if (dateobj != null) {
                            millis = dateobj.getTime();
                        }
                        // The request is queued from a new thread. The thread reads messageType,
                        // senderId, millis and operatorName when it runs, not when it is started.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The URL is built for id 1346 from six values: member id, type,
                                // sender id, receive millis, carrier and "RECEIVE". Results go to
                                // this instance's empty callbacks.
                                Call<BaseResponse> call = RetroApiCall.push_notification_track(Constants.APPVERSION + "~" + Constants.APPVERSIONCODE,
                                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1346,
                                                new String[]{AppState.getInstance().getMemberMatriID(),
                                                Integer.toString(messageType),
                                                senderId,
                                                String.valueOf(millis),
                                                operatorName,
                                                "RECEIVE"})));
                                ApiClient.getInstance().enqueueRequest(call, mListener, 1346);
                            }
                        }).start();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Records a call-status row for the sender and receiver with duration 0. The call type
     * defaults to "Voice" when the payload has none. Results are ignored, and RetroApiCall must
     * already exist.
     */
    private void insertCallStatus(NotificationPayload mParser) {
        ArrayMap<String, String> paramValues = new ArrayMap<>();
        paramValues.put("ID", senderId);
        paramValues.put("RECEIVERID", receiverId);
        paramValues.put("OUTPUTTYPE", "2");
        paramValues.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        paramValues.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
        paramValues.put("TOKENID", AppState.getInstance().getMemberTokenID());
        paramValues.put("CALLACTION", "1");
        if (mParser.callType != null && !mParser.callType.equals("")) {
            paramValues.put("CALLTYPE", mParser.callType);
        } else {
            paramValues.put("CALLTYPE", "Voice");
        }
        paramValues.put("CALLDURATION", "0");
        paramValues.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        paramValues.put("TIMESTAMP", timeStamp);
        Call<BaseResponse> call = RetroApiCall.insertCallStatus(Constants.APPVERSION + "~" + Constants.APPVERSIONCODE, paramValues);
        ApiClient.getInstance().enqueueRequest(call, new ResultCallback() {
            @Override
            public void onReceiveError(int resultCode, String FROM_PAGE) {

            }

            @Override
            public void onReceiveResult(int resultCode, Response result, String FROM_PAGE) {

            }
        }, 1404);
    }

    /**
     * A synchronous execute blocks until the image arrives or fails. A thrown error sets
     * ExceptionEnter to 1 and leaves the stored bitmap unchanged.
     */
    private void getImageBitmap(final String webimageUrl) {
        Call<ResponseBody> call = RetroApiCall.getNotificationImage(webimageUrl);
        try {
            retrofit2.Response<ResponseBody> response = call.execute();
            downloadFile(response.body());
        } catch (Exception e) {
            ExceptionEnter = 1;
        }
    }

    /**
     * Decodes the body through an 8192-byte buffer. Undecodable data yields null, which is stored
     * with ExceptionEnter 0, so callers test getBitmap for null. A thrown error, such as a null
     * body, stores bm instead and sets ExceptionEnter to 1.
     */
    private void downloadFile(ResponseBody body) {
        try {
            Bitmap bmp = BitmapFactory.decodeStream(new BufferedInputStream(body.byteStream(), 8192));
            setBitmap(bmp);
            ExceptionEnter = 0;
        } catch (Exception e) {
            ExceptionEnter = 1;
            setBitmap(bm);
        }
    }

    @Override
    public void setBitmap(Bitmap resource) {
        bitmap = resource;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Results of the tracking request are not used.
     */
    @Override
    public void onReceiveResult(int resultCode, retrofit2.Response result, String FROM_PAGE) {

    }

    @Override
    public void onReceiveError(int resultCode, String FROM_PAGE) {

    }

    /**
     * Cancels the notification with the given id, creating the manager from mcontext if
     * issueNotification has not run yet. If cancelling throws, it is tried once more.
     */
    public void get(int id, Context context) {
        try {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(id);
            } else {
                mNotificationManager = NotificationManagerCompat.from(mcontext);
                mNotificationManager.cancel(id);
            }
        } catch (Exception e) {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(id);
            }
        }
    }

    /**
     * Shows or refreshes the voice missed-call notification for one sender. It cancels the
     * incoming-call notification, increments a per-sender counter and builds View Profile and Call
     * Back actions. The notification is posted with the sender's photo once Glide loads it. It
     * also records the call status and clears the stored call payload. Failures are logged and the
     * call notification is cancelled.
     */
    public void setMissedCallNotification(NotificationPayload mParser) {
        try {
            Constants.cancelVoipCallNotification(mcontext);
            NotificationManager mNotifyManager = (NotificationManager)
                    mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
            // The counter key comes from sender and call type. A stored 0 becomes 1 and shows the
            // single missed-call text; a stored 2 becomes 3 and shows "3 " followed by the plural
            // text.
            String voip_key = Constants.getVoipMissedCallKey(mParser.senderid, mParser.callType);
            int missed_call_count = (int) (new PreferenceHelper().getValueOrDefault(voip_key, 0)) + 1;

            new PreferenceHelper().putValue(voip_key, missed_call_count);

            String channel_id = mcontext.getString(R.string.channel_user_comm_id) ;       //Customized Notification Channel ID

            // Creating a channel with an existing id does not change its importance, so repeated
            // calls are harmless.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                String channelname = mcontext.getString(R.string.channel_user_comm);
                NotificationChannel notificationChannel = new NotificationChannel(channel_id, channelname, NotificationManager.IMPORTANCE_DEFAULT);
                mNotifyManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mcontext, channel_id);
            mBuilder.setSmallIcon(R.drawable.notification_logo);
            mBuilder.setAutoCancel(true);

            mBuilder.setContentTitle(mParser.sendername + " (" + mParser.senderid + ")");
            mBuilder.setContentText(missed_call_count == 1 ? mcontext.getString(R.string.missed_call) : missed_call_count + " " + mcontext.getString(R.string.missed_calls));
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            // Swiping the notification away broadcasts to NotificationClearReciever.
            Intent intent_notify = new Intent(mcontext, NotificationClearReciever.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mcontext.getApplicationContext(), 0, intent_notify, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setDeleteIntent(pendingIntent);
            mBuilder.setAutoCancel(true);

            Intent mNotIntent = new Intent(mcontext, SplashScreen.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                mNotIntent = new Intent(mcontext, HomeScreen.class);
            }

            // The random action makes each intent distinct under Intent.filterEquals. Both
            // PendingIntents below use request code 1 and FLAG_ONE_SHOT and still stay separate.
            mNotIntent.setAction("" + Math.random());
            mNotIntent.putExtra("FromPushnotification", true);
            mNotIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppState.getInstance().CURRENT_PAGE_TYPE = 1405;
            mNotIntent.putExtra("voip_missed_call", "SearchMatchingProfiles");

            mNotIntent.putExtra("VoipMissedCallType", mParser.callType);
            mNotIntent.putExtra("MissedCallUserId", mParser.senderid);
            mNotIntent.putExtra("MissedCallUserName", mParser.sendername);
            mNotIntent.putExtra("MissedCallUserImage", mParser.senderimage);

            PendingIntent resultPendingIntent = PendingIntent.getActivity(mcontext, 1, mNotIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Intent resultIntent1 = new Intent(mcontext, SplashScreen.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                resultIntent1 = new Intent(mcontext, HomeScreen.class);
            }

            resultIntent1.setAction("" + Math.random());
            resultIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            resultIntent1.putExtra("MatriId", mParser.senderid);
            resultIntent1.putExtra("ViewProfile", true);
            resultIntent1.putExtra("FromPushnotification", true);

            resultIntent1.putExtra("VoipMissedCallType", mParser.callType);
            resultIntent1.putExtra("MissedCallUserId", mParser.senderid);
            resultIntent1.putExtra("MissedCallUserName", mParser.sendername);
            resultIntent1.putExtra("MissedCallUserImage", mParser.senderimage);

            PendingIntent resultPendingIntent1 = PendingIntent.getActivity(mcontext, 1, resultIntent1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            // View Profile opens the profile intent; Call Back and the tap open the missed-call
            // intent.
            mBuilder.addAction(0,"View Profile", resultPendingIntent1);
            mBuilder.addAction(0,"Call Back", resultPendingIntent);
            mBuilder.setContentIntent(resultPendingIntent);

            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_SOUND;

            // The id comes from sender and call type, so repeat missed calls from one sender
            // replace one notification and show the updated count.
            int id = Constants.getVoipNotifyId(mParser.senderid, mParser.callType);

            // Glide loads the photo asynchronously and posts from its callback; a load failure, or
            // no photo at all, uses the launcher icon.
            if (mParser.senderimage != null && !mParser.senderimage.equals("")) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(mcontext).asBitmap();
                requestBuilder.load(mParser.senderimage);
                requestBuilder.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(final Drawable resource) {
                        super.onLoadFailed(resource);
                        Bitmap bitmap = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                        showNotification(mNotifyManager, mBuilder, id, bitmap);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> anim) {
                        showNotification(mNotifyManager, mBuilder, id, bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                showNotification(mNotifyManager, mBuilder, id, bitmap);
            }

            // These run right away, before any Glide callback posts the notification.
            insertCallStatus(mParser);
            Constants.pushparser = null;
            Constants.voipSocketResult = null;
        } catch (Exception e) {
            Log.d("WEBRTC_DATA", "PushNotifyVoip~" + e.getMessage());
            Constants.cancelVoipCallNotification(mcontext);
        }
    }

    /**
     * Video counterpart of setMissedCallNotification, using the video texts. Here View Profile
     * opens the profile intent, while Call Back and the tap open the missed-call intent, which
     * also carries messageType.
     */
    public void setVideoMissedCallNotification(NotificationPayload mParser) {
        try {
            Constants.cancelVoipCallNotification(mcontext);
            NotificationManager mNotifyManager = (NotificationManager)
                    mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
            String voip_key = Constants.getVoipMissedCallKey(mParser.senderid, mParser.callType);
            int missed_call_count = (int) (new PreferenceHelper().getValueOrDefault(voip_key, 0)) + 1;

            new PreferenceHelper().putValue(voip_key, missed_call_count);

            String channel_id = mcontext.getString(R.string.channel_user_comm_id) ;       //Customized Notification Channel ID
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                String channelname = mcontext.getString(R.string.channel_user_comm);
                NotificationChannel notificationChannel = new NotificationChannel(channel_id, channelname, NotificationManager.IMPORTANCE_DEFAULT);
                mNotifyManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mcontext, channel_id);

            mBuilder.setContentTitle(mParser.sendername + " (" + mParser.senderid + ")");
            mBuilder.setContentText(missed_call_count == 1 ?
                    mcontext.getString(R.string.video_missed_call) :
                    missed_call_count + " " + mcontext.getString(R.string.video_missed_calls));
            mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            mBuilder.setSmallIcon(R.drawable.notification_logo);

            mBuilder.setAutoCancel(true);

            Intent intent_notify = new Intent(mcontext, NotificationClearReciever.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mcontext.getApplicationContext(), 0, intent_notify, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setDeleteIntent(pendingIntent);

            Intent mNotIntent = new Intent(mcontext, SplashScreen.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                mNotIntent = new Intent(mcontext, HomeScreen.class);
            }

            mNotIntent.setAction("" + Math.random());
            mNotIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mNotIntent.putExtra("MatriId", mParser.senderid);
            mNotIntent.putExtra("ViewProfile", true);
            mNotIntent.putExtra("FromPushnotification", true);
            mNotIntent.putExtra("messageType", mParser.messagetype);
            mNotIntent.putExtra("FromPushnotification", true);
            mNotIntent.putExtra("VoipMissedCallType", mParser.callType);
            mNotIntent.putExtra("MissedCallUserId", mParser.senderid);
            mNotIntent.putExtra("MissedCallUserName", mParser.sendername);
            mNotIntent.putExtra("MissedCallUserImage", mParser.senderimage);

            PendingIntent resultPendingIntent = PendingIntent.getActivity(mcontext, 1, mNotIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Intent resultIntent1 = new Intent(mcontext, SplashScreen.class);
            if (AppState.getInstance().getMemberTokenID() != null && !AppState.getInstance().getMemberTokenID().equals("")) {
                resultIntent1 = new Intent(mcontext, HomeScreen.class);
            }

            resultIntent1.setAction("" + Math.random());
            resultIntent1.putExtra("FromPushnotification", true);
            resultIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppState.getInstance().CURRENT_PAGE_TYPE = 1405;
            resultIntent1.putExtra("voip_missed_call", "SearchMatchingProfiles");

            resultIntent1.putExtra("VoipMissedCallType", mParser.callType);
            resultIntent1.putExtra("MissedCallUserId", mParser.senderid);
            resultIntent1.putExtra("MissedCallUserName", mParser.sendername);
            resultIntent1.putExtra("MissedCallUserImage", mParser.senderimage);
            resultIntent1.putExtra("messageType", mParser.messagetype);
            resultIntent1.putExtra("FromPushnotification", true);
            PendingIntent resultPendingIntent1 = PendingIntent.getActivity(mcontext, 1, resultIntent1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            mBuilder.addAction(0,"View Profile", resultPendingIntent);
            mBuilder.addAction(0,"Call Back", resultPendingIntent1);
            mBuilder.setContentIntent(resultPendingIntent1);

            int id = Constants.getVoipNotifyId(mParser.senderid, mParser.callType);

            if (mParser.senderimage != null && !mParser.senderimage.equals("")) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(mcontext).asBitmap();
                requestBuilder.load(mParser.senderimage);
                requestBuilder.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(final Drawable resource) {
                        super.onLoadFailed(resource);
                        Bitmap bitmap = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                        showNotification(mNotifyManager, mBuilder, id, bitmap);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> anim) {
                        showNotification(mNotifyManager, mBuilder, id, bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                showNotification(mNotifyManager, mBuilder, id, bitmap);
            }


            insertCallStatus(mParser);
            Constants.pushparser = null;
            Constants.voipSocketResult = null;
        } catch (Exception e) {
            Log.d("WEBRTC_DATA", "PushNotifyVideo~" + e.getMessage());
            Constants.cancelVoipCallNotification(mcontext);
        }
    }

    /**
     * Shared last step for call-related notifications: it sets the large icon, builds, adds
     * auto-cancel and default sound, and posts under the given id.
     */
    private void showNotification(NotificationManager mNotifyManager, NotificationCompat.Builder mBuilder, int id, Bitmap bitmap) {
        mBuilder.setLargeIcon(bitmap);
        final Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        mNotifyManager.notify(id, notification);
    }

    /**
     * Rings an incoming call on API 29+. It saves the payload in Constants.pushparser, shows an
     * ongoing high-priority full-screen notification and starts the ringtone two seconds later.
     * Errors are logged.
     */
    private void showCallNotification(NotificationPayload pushparser) {
        try{
            Log.d("MyMissedNotify", pushparser+"");
            // Saved so a later landing-2 signal can turn this call into a missed-call notice.
            Constants.pushparser = pushparser;
            NotificationManager notificationManager = (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Intent> list =  new ArrayList<>();

            String title = pushparser.sendername+" ("+pushparser.senderid+")";
            final Notification[] notification={null};

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // High importance lets the call alert appear as a heads-up or full-screen
                // notification.
                NotificationChannel notificationChannel = new NotificationChannel(mcontext.getString(R.string.voip_channel_id),mcontext.getString(R.string.voip_channel_id), NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setDescription("BM Voice & Video call");
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Call type "3" is labelled video; anything else is labelled voice.
            String subtitle = "Incoming Voice Call";
            if(pushparser.callType !=null &&pushparser.callType.equals("3")){
                subtitle = "Incoming Video Call";
            }
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mcontext, mcontext.getString(R.string.voip_channel_id));

            Intent resultIntent = new Intent(mcontext, HomeScreen.class);
            // setFlags replaces the flags just added, leaving only NEW_TASK; the copy below adds
            // the task flags.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            resultIntent.putExtra("FromPushnotification", true);

            resultIntent.putExtra("messageType", pushparser.messagetype);
            list.add(resultIntent);

            Bundle mBundle = new Bundle();
            if (list.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; "
                        + "cannot getPendingIntent");
            }
            Intent[] intents = list.toArray(new Intent[list.size()]);
            // The first intent is copied with NEW_TASK, CLEAR_TASK and TASK_ON_HOME, so answering
            // starts a fresh task above the home screen.
            intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            PendingIntent pendingIntent = PendingIntent.getActivities(mcontext, 0, intents,PendingIntent.FLAG_UPDATE_CURRENT, mBundle);

            NotificationCompat.Style style = new NotificationCompat.DecoratedCustomViewStyle();
            mBuilder.setStyle(style);

            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setCategory("call");
            mBuilder.setOngoing(true);
            mBuilder.setContentTitle(subtitle);
            mBuilder.setContentText(title);
            // 60000 * 1 + 30000 = 90000 ms, so the system removes the call alert after 90 seconds.
            mBuilder.setTimeoutAfter(60000*1 + 30000);//90seconds.
            mBuilder.setFullScreenIntent(pendingIntent, true);
            mBuilder.setSmallIcon(R.drawable.notification_logo);

            mBuilder.setContentIntent(pendingIntent);

            notification[0] = mBuilder.build();
            notification[0].contentView = contentView;

            NotificationManager manager = (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
            // new Handler() binds to the calling thread's Looper. On a thread without one the
            // constructor throws, and the catch below logs it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Config.getInstance().startRingTone(mcontext);
                }
            },2000);

            Constants.autoCancelVoipNotification(mcontext.getApplicationContext());

            // The fixed id 5000 means a new call alert replaces any earlier one; the photo or the
            // launcher icon becomes its large icon.
            if (pushparser.senderimage != null && !pushparser.senderimage.equals("")) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(mcontext).asBitmap();
                requestBuilder.load(pushparser.senderimage);
                requestBuilder.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(final Drawable resource) {
                        super.onLoadFailed(resource);
                        Bitmap bitmap = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                        showNotification(manager,mBuilder,5000,bitmap);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> anim) {
                        showNotification(manager,mBuilder,5000,bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
                showNotification(manager,mBuilder,5000,bitmap);
            }
        }catch (Exception error){
            Log.d("WebRTC_Check","Push_notification-1775");
            error.printStackTrace();
        }
    }
    /**
     * Turns a communication id into an int. For example, "14" gives 14, while null or non-numeric
     * text gives -1, which matches no case in showBannerViewHigher.
     */
    private static int parseCommunicationId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Implemented by the creator to open the call screen directly on devices up to API 28.
     */
    public interface moveVoiceCallNavigation{
        void moveScreen(NotificationPayload mParser);
    }

    /**
     * On API 24+, when notifyId is still active, counts the active notifications sharing its group
     * key. A count of exactly 2 is taken as one child plus its summary, and the summary id is
     * cancelled. Example: one type-3 child and summary 3 remaining cancels 3. A groupSummary of 0
     * skips everything.
     */
    public void cancelGroupNotification(Context mcontext, int notifyId, int groupSummary)
    {
        try {

            NotificationManager notificationManager = (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && groupSummary!=0) {
                StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                String groupKey = "";
                for (StatusBarNotification value : activeNotifications) {
                    if(notifyId == value.getId()){
                        groupKey = value.getGroupKey();
                        break;
                    }
                }

                int count = 0;
                for (StatusBarNotification sbn : activeNotifications) {
                    if (sbn.getGroupKey().equals(groupKey)) count++;
                }
                if (count == 2) {
                    notificationManager.cancel(groupSummary);
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
