package com.seldenor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.network.ResultCallback;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.BranchLocator;
import com.seldenor.login.SplashScreen;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.upgrade.DoorstepCollectionDialog;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.view.privacy.PrivacyTab;

import app.payment.PaymentSettings;
import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the app's web pages and exposes the inner bridge classes to page JavaScript; each bridge
 * method runs on the WebView's JavaScript thread, not the UI thread.
 */
public class WebViewActivity extends BaseActivityNew implements ResultCallback, View.OnClickListener, SocketEmitter.emitVoiceCallSuccessCallBack {

    /**
     * Static, so the page type set by whoever launches this screen is shared across instances and
     * keeps the last value written.
     */
    public static int WebViewType;
    /**
     * Static, so it outlives a single activity instance; onResume only checks it for null before
     * resuming the voice call page.
     */
    public static WebView mWebView;
    /**
     * Read by the payment screen after this one finishes: 1 credit, 2 debit, 3 net banking, 0 for
     * doorstep collection or a helpline call.
     */
    public static int sTabFocus = 0;
    private boolean mPageUrlLoadedBool = false;
    private int astro_enable;
    private Activity Ainstance;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private NotificationManager mNotificationManager;
    private CountDownTimer mCallWaitingCountDownTimer;
    private CountDownTimer mCountDownTimer;
    private BroadcastReceiver broadcastReceiver = null;
    /**
     * Fixed id, so each local notification replaces the previous one instead of stacking.
     */
    private int currentNotificationID = 100;
    private boolean isVoipOnCreateCalled = false;

    @Override
    public void onResume() {
        super.onResume();
        // Page type 1406 is resumed only when its page has not been loaded yet and the voice setup
        // in create has already run; otherwise resuming would act on an unready WebView.
        if (WebViewType == 1406) {
            if (!mPageUrlLoadedBool && null != mWebView && isVoipOnCreateCalled) {
                voipOnResume();
            }
        }
        if (astro_enable == 1) {
            AnalyticsManager.sendScreenViewFA(this, "AstroMatch");
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The receiver is registered elsewhere; nulling it after unregistering keeps a second
        // onStop from unregistering twice, which would throw.
        if (null != broadcastReceiver) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onTrimMemory(int i) {
        // The level passed in is ignored and the UI-hidden level is always forwarded.
        super.onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
    }

    public void showLocalNotification(String title, String msg) {
        // The channel is created before building so that on Android O and later the notification
        // is not dropped for lacking a channel; recreating an existing channel id does no harm.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, WebViewActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses and updates the same
        // pending intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        String channelId = getString(R.string.channel_user_comm_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.channel_user_comm);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setLargeIcon(largeIcon);
        mBuilder.setContentTitle(title);
        // Marked ongoing and not auto-cancelled, so the user cannot swipe it away; it lasts until
        // cleared in code, for example by stopMediaPlayerTimer.
        mBuilder.setUsesChronometer(true);
        mBuilder.setOngoing(true);
        mBuilder.setAutoCancel(false);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setContentText(msg);
        Notification notification = mBuilder.build();
        // Default sound is added after building so it applies whatever the builder set.
        notification.defaults |= Notification.DEFAULT_SOUND;
        mNotificationManager.notify(currentNotificationID, notification);
    }

    private Ringtone mCurrentRingtone;
    private MediaPlayer mediaPlayer;

    /**
     * Stops and releases all call waiting sound and timers and clears notifications; every step is
     * null-guarded, so it is safe to call repeatedly.
     */
    public void stopMediaPlayerTimer() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulled after release because a released MediaPlayer must not be stopped again on a
            // later call.
            mediaPlayer = null;
        }
        if (null != mCurrentRingtone && mCurrentRingtone.isPlaying()) {
            mCurrentRingtone.stop();
        }
        if (null != mCallWaitingCountDownTimer) {
            mCallWaitingCountDownTimer.cancel();
        }
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        clearAllNotifications();
    }

    public class RaInterface {
        private RaInterface() {
        }

        @JavascriptInterface
        public void raResponse(String response) {
            // Result starts empty so that malformed JSON, a missing "Result" key or a null
            // response matches no case below and the bridge call does nothing.
            String Result = "";
            try {
                JSONObject Response = new JSONObject(response);
                Result = Response.getString("Result");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }
            // sTabFocus tells the payment screen which tab to show on return
            switch (Result) {
                case "RETURNCREDIT":
                    sTabFocus = 1;
                    // Every case assumes the loading dialog exists; a null dialog would throw
                    // here, and the catch blocks above do not cover this switch.
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
                case "RETURNDEBIT":
                    sTabFocus = 2;
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
                case "RETURNNET":
                    sTabFocus = 3;
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
                case "RETURNDOOR":
                    sTabFocus = 0;
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    Intent intent = new Intent(getApplicationContext(), DoorstepCollectionDialog.class);
                    startActivity(intent);
                    break;
                case "RETURNCALL":
                    // Unlike the other cases this one keeps the activity open, so the user comes
                    // back to the page after dialing the helpline.
                    sTabFocus = 0;
                    MyWebViewClient.dialog.dismiss();
                    Intent intent_ = new Intent(Intent.ACTION_DIAL);
                    intent_.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(intent_);
                    break;
            }
        }
    }

    public class onCBSClick {
        private onCBSClick() {
        }

        @JavascriptInterface
        public void onResponse(String responce) {
            try {
                // Empty or null input is ignored; a package name wins over a url when both are
                // given.
                if (responce != null && !responce.equals("")) {
                    JSONObject jsonObject = new JSONObject(responce);
                    String url = jsonObject.optString("url", "");
                    String packageName = jsonObject.optString("package_name", "");
                    if (packageName.equals("")) {
                        if (!url.equals("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Component and selector are cleared so the url opens only in a
                            // browsable app chosen by the system, not in a component the page
                            // could name.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                    } else {
                        try {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=" + packageName));
                            startActivity(marketIntent);
                        } catch (Exception e1) {
                            // No store app available, fall back to the browser
                            try {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                                startActivity(browserIntent);
                                exe_track.TrackLog(e1);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public class onNIRVintage {
        private onNIRVintage() {
        }

        @JavascriptInterface
        public void Response(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String string = jsonObject.getString("event");
                switch (string) {
                    case "success":
                        Intent intent = new Intent(Ainstance, SplashScreen.class);
                        // Clears activities above the splash screen so the app restarts from it
                        // after success.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    case "finish":
                        finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class onSafetyClickFun {
        private onSafetyClickFun() {
        }

        @JavascriptInterface
        public void onResponse(String responce) {
            try {
                JSONObject jsonObject = new JSONObject(responce);
                String type = jsonObject.getString("type");
                switch (type) {
                    case "1":
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + getString(R.string.mobile)));
                        startActivity(intent);
                        AnalyticsManager.sendEvent("Privacy Settings", "SafewithUs-Female", "CallCustSupport");
                        break;
                    case "2":
                        Intent shareIntent = new Intent(getApplicationContext(), SafeMatrimonyActivity.class);
                        // extras and bundle in these cases are read but never passed on.
                        Bundle extras = getIntent().getExtras();
                        shareIntent.putExtra("INTENT_FROM", "FEMALE_SAFETY");
                        startActivity(shareIntent);
                        break;
                    case "3":
                        Intent branchActivity = new Intent(getApplicationContext(), BranchLocator.class);
                        branchActivity.putExtra("FROMPAGE", "SETTINGS");
                        startActivity(branchActivity);
                        AnalyticsManager.sendEvent("Privacy Settings", "SafewithUs-Female", "VisitBranch");
                        break;
                    case "4":
                        Intent reportIntent = new Intent(getApplicationContext(), ReportAbuseActivity.class);
                        Bundle bundle = getIntent().getExtras();
                        reportIntent.putExtra("FRM_VIEWPROFILE_MATRIID", "");
                        reportIntent.putExtra("INTENT_FROM", "FEMALE_SAFETY");
                        startActivity(reportIntent);
                        AnalyticsManager.sendEvent("Privacy Settings", "SafewithUs-Female", "ReportProfile");
                        break;
                    case "5":
                        AnalyticsManager.sendEvent("Privacy Settings", "SafewithUs-Female", "Confident");
                        // Type 5 returns a result to the caller instead of starting a screen; only
                        // the "type" extra is set.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("type", "5");
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                        break;
                    case "6":
                        Intent privacy = new Intent(getApplicationContext(), PrivacyTab.class);
                        startActivity(privacy);
                        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        AnalyticsManager.sendScreenViewFA(getApplicationContext(), "PrivacySettings");
                        break;
                    case "7":
                        finish();
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class onExploreBMFun {
        private onExploreBMFun() {
        }

        @JavascriptInterface
        public void onResponse(String String) {
            try {
                JSONObject jsonObject = new JSONObject(String);
                String type = jsonObject.getString("type");
                switch (type) {
                    case "1":
                        finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class onautorenewalnriPromotionClick {
        private onautorenewalnriPromotionClick() {
        }

        @JavascriptInterface
        public void onResponse(String responce) {
            try {
                // Only two event names are acted on; anything else, or empty input, does nothing.
                if (responce != null && !responce.equals("")) {
                    JSONObject jsonObject = new JSONObject(responce);
                    String event_name = jsonObject.optString("event_name", "");
                    if (event_name.equals("autorenewal_nripromotion")) {
                        autorenewal_nriuser();
                        AnalyticsManager.sendEvent("PaymentPromo_Popup_BM",
                                "Inter-AutoRenewal-NRI", "ContinueMembership-Clicked");
                    } else if (event_name.equals("finish")) {
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public class PackagedetResponse {
        private PackagedetResponse() {
        }

        @JavascriptInterface
        public void PackageResponse(String String) {
            try {
                JSONObject jsonObject = new JSONObject(String);
                // getString throws when the key is missing, so PackageId is never null here; only
                // the empty check matters.
                String PackageId = jsonObject.getString("PackageId");

                if (PackageId != null && !PackageId.equalsIgnoreCase("")) {
                    // Falls back to country code "IN" when the app state has no country.
                    if (null == AppState.getInstance().CN || AppState.getInstance().CN.equals("")) {
                        PaymentSettings.countryCode = "IN";
                    } else {
                        PaymentSettings.countryCode = AppState.getInstance().CN;
                    }

                    // A non-numeric id throws NumberFormatException, which the JSONException catch
                    // does not handle.
                    PaymentSettings.packageId = Integer.parseInt(PackageId);
                    Intent intent = new Intent(getApplicationContext(), PaymentOptions.class);
                    intent.putExtra("FROM_SEGMENT",true);

                    // Requires the launching intent to carry an "upgrade_payment_plan" bundle;
                    // without it this line throws a NullPointerException that is not caught.
                    String results = getIntent().getBundleExtra("upgrade_payment_plan").getString("APIResults");
                    Bundle bundle = new Bundle();
                    bundle.putString("APIResults", results);
                    intent.putExtra("upgrade_payment_plan", bundle);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
