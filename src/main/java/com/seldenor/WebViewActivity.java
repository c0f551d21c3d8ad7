/*
 * Hosts one WebView that serves several flows, chosen by the static WebViewType read from the
 * launching intent: horoscope and match pages with a download option, payment and promotion pages,
 * profile-deletion, verification and survey pages, and, for type 1406, an in-page voice or video
 * call. onCreate configures the view, attaches many JavaScript bridge objects and installs a
 * WebViewClient, then loads a URL, an HTML string or a POST body according to the type. Pages
 * report back through the bridges, which start other screens, call the server or finish the
 * activity, and server replies come back to onReceiveResult keyed by request code. The call flow
 * shares state across WebView callbacks, bridges, socket emits, timers, media players and static
 * fields of Constants and HomeScreen, and it needs voipOnCreate to run before voipOnResume can
 * load the call page.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.model.GenericResponse;
import app.model.MembershipParser;
import app.model.VoiceChatReceiverParser;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.upgrade.PaymentFailure;
import com.seldenor.view.webapps.WebAppsFragment;
import com.gamooga.livechat.client.LiveChatActivity;
import com.razorpay.Razorpay;
import java.util.Calendar;

import retrofit2.Call;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Window;
import model.BaseResponse;
import app.model.RatingBarResponse;
import app.model.StatusResponse;
import app.text.UiUtils;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.upgrade.ChooseUpgradePackages;
import androidx.appcompat.app.AlertDialog;
import java.io.IOException;
import java.lang.reflect.Field;
import retrofit2.Response;
import java.util.Map;
import app.model.AstroMatchResponse;
import app.model.CommonResponse;
import app.dialog.MissedCallNotifier;
import app.payment.PaymentSettings;
import com.seldenor.common.GAVariables;
import com.seldenor.upgrade.PaymentOptions;
import de.hdodenhof.circleimageview.CircleImageView;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import androidx.core.content.ContextCompat;
import app.model.ErrorResponse;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.upgrade.UpgradeCommon;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.razorpay.ValidationListener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.viewprofile.Astro_Match_Check;
import androidx.fragment.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import com.seldenor.home.BranchLocator;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.upgrade.DoorstepCollectionDialog;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.CardItem;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.uploadsuccessstoriesphotos.AddPhotoForSuccessStories;
import com.seldenor.viewprofile.AddHoroFragment;
import java.util.ArrayList;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.AsyncTask;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * One activity serves every web-based screen. It is also the ResultCallback for most of its own
 * server requests (mListener is this), the click listener for the know-more dialog and help views,
 * and the socket acknowledgement callback that emitAckSuccess handles during call initiation.
 */
public class WebViewActivity extends BaseActivityNew implements ResultCallback, View.OnClickListener, SocketEmitter.emitVoiceCallSuccessCallBack {

    public static final String TAG = LogBuilder.makeLogTag("WebViewActivity");
        /**
         * Static so that the static phoneState() and the bridge objects can reach the current
         * page. In call mode onDestroy sets it to null, so anything that touches it after that
         * point must check for null first.
         */
        public static WebView mWebView;
        private String ACTION;
        /**
         * Set from the FROMPAGE extra; a value of 1 picks the scrolling layout, the view-horoscope
         * title, a 60 percent initial scale, and the condition for the membership request 1259.
         */
        private int From_page;
        /**
         * PostData is the POST body sent to UrlData, read only when WebViewType is 1223.
         * VIEWMATRIID is the viewed member's id, used in the download file name and in the astro
         * match request.
         */
        private String PostData,VIEWMATRIID;
        /**
         * Defaults to 100, and 100 means "no card position" when the AadhaarSuccess bridge result
         * decides which profile-completion card to remove.
         */
        private int PCSCardPosition;
        /**
         * Filled only by the 1259 response. The know-more, buy and astro-match click paths read
         * nested fields from it, so they rely on that response having arrived first.
         */
        private MembershipParser memberShipParser;
        private Toolbar toolbar;
        private String MEM_NAME;
        private String imagePath,comment;
        /**
         * Static dialog, created again in each onCreate. Its content view is replaced with the
         * know-more layout only when the astro-match click finds no add-on package.
         */
        private static Dialog knowmoreDialog;
        private String str_citrus_redirectURL;
        public NotificationCompat.Builder mBuilder;
        public NotificationManager mNotifyManager;
        private static boolean flag = false;
        /**
         * download_enable picks the download menu in onCreateOptionsMenu. download_url is the
         * direct file address for horoscope types 1 and 2. download_click is a one-shot flag that
         * tells MyPictureListener to take a snapshot after the next fully loaded render.
         */
        private boolean download_enable;
        String download_url;
        private boolean download_click = false;
        /**
         * webview_height is the scaled content height in pixels, recomputed on every completed
         * render. The initial pair is captured once, on the first completed render, and the
         * snapshot bitmap uses the initial width.
         */
        private int webview_height = 0, webview_width = 0;
        private int webview_height_initial = 0, webview_width_initial = 0;
        private String mActivityTitle;
        public String customHtml = "";
        private Menu menu;
        public ProgressBar horo_progressbar;
        public TextView horo_percentage_text;
        /**
         * Taken once, when the instance is created, from the current time in milliseconds and
         * narrowed to int. Both the "in progress" and the "completed" download notifications use
         * it, so the second replaces the first.
         */
        public int notification_id = (int) Calendar.getInstance().getTimeInMillis();
        private LinearLayout progressBar;
        public RelativeLayout vp_horomatch; // horoscope match check layout
        public RelativeLayout web_pay_assitance;
        public TextView btn_astromatch_check;
        public TextView astro_match_check;
        private Activity Ainstance;
        /**
         * myLayout is the voice-call overlay and mDeclineImgVideoCall is the decline control
         * inside the video-call overlay; both exist only in call mode and are hidden once the call
         * page finishes loading.
         */
        private View myLayout = null, mDeclineImgVideoCall;
        private ImageView mDeclineImg;
        private SensorManager mySensorManager;
        private Sensor myProximitySensor;
        /**
         * Holds the WebView's pending microphone request while the runtime RECORD_AUDIO permission
         * is asked for. askForPermission or the request-code 1 result then grants it with its own
         * resource list.
         */
        private PermissionRequest myRequest;
        public String trim_name;
        private boolean wedding_flag = false;
        /**
         * Static copy of the FromViewToWeb extra; 1 selects the scrolling layout and the
         * edit-horoscope menu, and in downloadHoro it makes the notification title use the
         * logged-in member's name.
         */
        private static int From_View_To_Web;
        /**
         * Both this initializer and the constructor assign the same Retrofit service and listener;
         * all server calls in the activity go through this instance.
         */
        public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        public ResultCallback mListener = this;
        /**
         * Set to true whenever the user or the page ends the call on purpose (decline, reject,
         * socketEmit, rtcError on the receiving side). onDestroy shows a missed-call notification
         * only while it is still false.
         */
        private boolean mUserActionBool = false;
        private int setWapheight;
    private static int same_gender_check = 0;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
        private int ADDHOROTOVIEWHORO = 0;

    /**
     * mPageUrlLoadedBool becomes true after the first call-page finish has sent acceptCall or
     * initiateCall, so that branch runs once. mPageStartedBool is set by onPageStarted and cleared
     * by an rtcError, and both finish branches for the call require it.
     */
    private boolean mPageUrlLoadedBool = false;
    private boolean mPageStartedBool = false;
    /**
     * From the DISPLAYPOP extra, true by default; when true the home button asks for exit
     * confirmation instead of closing straight away.
     */
    private boolean showPopup = true;
    private boolean page_title_tamilpay = false;
    /**
     * Static scratch flag for the storage permission result 129; it is set on the first denial and
     * reset to 0 at the end of every such result.
     */
    private static int permissiondenied = 0;
        /**
         * Set to 1 after the server confirms a horoscope deletion (response 1253).
         */
        private static int dabbu = 0;

    private static int horo_per_web = 0;
        public String fname;
    private int astro_enable;
    private int horotype;
    private String matriID, tokenID, encryID, UrlData;
        /**
         * 1 when opened from the member's own horoscope view; onPrepareOptionsMenu then hides the
         * edit and delete items.
         */
        private static int fromownview_horo = 0;
    /**
     * True for the segment offer page; it selects the scrolling layout, a white toolbar, the help
     * bar, a loading dialog, no zoom, and tracking calls on back and home.
     */
    private boolean from_segment;
    private String from_segment_page = "";
    public BmAppstate mBmApplication;
    private ProgressDialog mDialog;
    private Razorpay razorpay;
    private ArrayMap<String, String> reportabusePop;
    /**
     * Base folder for saved horoscope images. downloadHoro overwrites it with a type-specific
     * subfolder, and DownloadFileFromURL and its onPostExecute both build the file path from it
     * and fname.
     */
    public String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
            + "/SeldeNor";
    // Voip Call
    private MediaPlayer mediaPlayer;
    private Ringtone mCurrentRingtone;

    /**
     * media_current_volume is the music-stream volume saved before ringing or call audio raises
     * it; callDecline and onDestroy put it back.
     */
    private int media_max_volume;
    private int media_current_volume;


	/* =============================================================
     * Variable Declaration
	 * ============================================================= */
        public static int WebViewType = 0;
        /**
         * Static tab index (0 to 3) that RaInterface sets before finishing, so the screen shown
         * next can read it.
         */
        public static int sTabFocus = 0;

    private View before_video_load_lay;

    private Handler handler;
    /**
     * Receiver for the single_tap_otp broadcast. It is registered in onCreate and again in onStart
     * only when this field is null; onStop unregisters it and sets it to null, which keeps
     * registrations and unregistrations paired.
     */
    private BroadcastReceiver broadcastReceiver = null;

    private BroadcastReceiver mHardWareBtnReceiver = null;
    //Voip video call start
    private AudioManager mAudioManager;
    private NotificationManager mNotificationManager;
    /**
     * mCountDownTimer is the 35-second receiver-side timeout started by startTimer.
     * mCallWaitingCountDownTimer is the caller-side wait started by callWaitingTimer;
     * stopMediaPlayerTimer cancels both.
     */
    private CountDownTimer mCountDownTimer, mCallWaitingCountDownTimer;

    /**
     * Keeps the data of the last enableconn message from the page, which is then emitted to the
     * partner.
     */
    private String mSDPStr = "";
    private String mUserImgStr = "";
    private String GA_Survey;
    private SocketEmitter mSocketEmitter;
    private VoiceChatReceiverParser mVoiceChatReceiverParser;
    private TextView toolbar_title;
    private String toolbar_status;
    public static boolean initatorCutCall = false;
    private int volumePrev = 0;
    private Vibrator vibrate;
    private boolean savedIsSpeakerPhoneOn = false;
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private PowerManager powerManager;
    /**
     * Created in initProximitySensor and acquired or released by the proximity listener; onDestroy
     * releases it if it is still held.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Wake-lock level passed to newWakeLock. The reflective lookup in initProximitySensor replaces
     * this initial value only when it succeeds.
     */
    private int field = 0x00000020;
    /**
     * Static helpline copy, refreshed from PaymentSettings.helplineNumber by the 1259 response.
     */
    public static String tollfree_number = "";
    /**
     * Lets onResume start voipOnResume only after voipOnCreate has run, so a resume that happens
     * before the microphone or camera permission is granted does not build the call URL.
     */
    private boolean isVoipOnCreateCalled = false;
    /**
     * voipOnResume increments this counter and loads the call page only when it reaches 2.
     * Starting at 1 means exactly the first voipOnResume call loads the page; later resumes (3, 4,
     * …) rebuild UrlData without reloading it.
     */
    private int onResumeCallCountInt = 1;
    /**
     * Id of the ongoing call notification. clearAllNotifications cancels it and sets it to 0, so a
     * later showLocalNotification posts under id 0.
     */
    private int currentNotificationID = 100;
    /**
     * Call type from the VoipCallType extra, "Voice" when the extra is missing. Every check in
     * this class treats only "3" as video; any other value takes the voice path.
     */
    private String voipCallType;

    /**
     * Dims the screen while the proximity sensor reads near, and restores it when the reading is
     * far. In the near state it acquires the wake lock and in the far state it releases it.
     */
    public SensorEventListener proximitySensorEventListener = new SensorEventListener() {

        @Override public void onSensorChanged(SensorEvent event) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Only the readings 0, 1, 2 and 3 cm count as near. For example, a reading of 5.0
            // takes the first branch (screen brightness left to the system, wake lock released),
            // while 0.0 turns the brightness off and acquires the lock.
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) { float distanceInCm = event.values[0];
                if (distanceInCm != 0.0 && distanceInCm!=1.0 && distanceInCm!=2.0 && distanceInCm!=3.0) {
                    params.flags |= 0x00000080;
                    params.screenBrightness= WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    getWindow().setAttributes(params);
                    if (wakeLock.isHeld()) { wakeLock.release(); }
                }else {

                    params.flags |= 0x00000080;
                    params.screenBrightness= WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
                    getWindow().setAttributes(params);

                    // The isHeld checks make repeated near or far readings acquire and release
                    // only once each, instead of stacking acquisitions.
                    if (!wakeLock.isHeld()) {
                        wakeLock.acquire();
                    }
                }}
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Asks the server to delete the member's horoscope. The URL is built on the photo domain with
     * the member id and app version code joined by "~". The progress bar shown here is hidden
     * again when onReceiveResult handles request 1253.
     */
    private void Horodelete() {
        progressBar.setVisibility(View.VISIBLE);
        StringBuilder urlbuilder = new StringBuilder(100);
        urlbuilder.append("https://").append(AppState.getInstance().getPhotoDomain()).append("/apphoroscope/appdeletehoroscope.php?SEDBMMATRIID=").append(AppState.getInstance().getMemberMatriID()).append("~").append(Constants.APPVERSIONCODE);
        Call<GenericResponse> addhoroscope = RetroApiCall.deletehoroscope(urlbuilder.toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DeleteHoroscope", new String[]{"DeleteHoroscope"})));
        ApiClient.getInstance().enqueueRequest(addhoroscope,mListener, 1253);
    }

    /**
     * Reports a failed transaction in one of two ways, depending on the stored PAYMENT_WEBVIEW
     * preference. With 1, it puts the reason into WebAppsFragment.UPIFailureReason (an empty
     * message becomes "trid") and finishes. Otherwise it opens PaymentFailure with Reason and
     * PaymentMode and leaves finishing to the caller.
     */
    private void callTxnFailurePage(String message,String PaymentMode) {
        PreferenceHelper paymentwebview = new PreferenceHelper();
        int payment = ((Integer) paymentwebview.getValueOrDefault("PAYMENT_WEBVIEW", Integer.valueOf(0))).intValue();
        if (payment == 1) {
            WebAppsFragment.UPIFailureReason = "".equals(message) ? "trid" : message;
            finish();
        } else {
        Intent intent = new Intent(getApplicationContext(), PaymentFailure.class);
        intent.putExtra("Reason", message);
        intent.putExtra("PaymentMode", PaymentMode);
        startActivity(intent);
    }

    }

    /**
     * Starts the caller-side wait timer for time milliseconds. Ticks do nothing, and only onFinish
     * acts. It is started with 60000 when the call page first finishes and restarted with 30000
     * once ICE reports connected; stopMediaPlayerTimer cancels it.
     */
    private void callWaitingTimer(long time) {
        mCallWaitingCountDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            /**
             * If call not picked by receiver and timer finished.
             */
            @Override public void onFinish() {

                String mRoomId = getIntent().getStringExtra("EXTRA_ROOMID");
                String mReceiverId = getIntent().getStringExtra("EXTRA_RECEIVER_ID");
                // Records the unanswered call as action "1" with duration "0", from the member to
                // the intent's receiver, then emits the end message over the socket and closes the
                // screen.
                insertCallStatus(AppState.getInstance().getMemberMatriID(), mReceiverId, "1", "0", "");
                Log.d("WebRTC_Check","insertCallStatus--1-2840");
                Constants.CALLDUARTION  = "0";
                // The toast appears only for the 30-second wait that follows a connected ICE
                // state; the first 60-second wait ends silently.
                if(time == 30000) {
                    Toast.makeText(getApplicationContext(), getString(R.string.user_unable_pick_call), Toast.LENGTH_LONG).show();
                }
                mSocketEmitter.emitVoiceCall(mRoomId, mReceiverId, "", "", "", "2", "", "3",voipCallType);
                finish();
            }
        }.start();
    }



    /**
     * Receiver-side entry for an incoming video call. On Android 6 and above, if
     * Constants.checkPermissions reports 1 the call setup runs at once. Otherwise the phone rings
     * (or vibrates) until the screen turns off, and the result for request 132 stops the ringing
     * and calls voipOnCreate. Below Android 6 it goes straight to voipOnCreate.
     */
    private void checkVideoCallPermissions(VoiceChatReceiverParser mVoiceChatReceiverParserData) {
        Log.d("WebRTC_Check","homescreen-forground-if");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  Log.d("WebRTC_Permission", "webview-3382");
                                  // runOnUiThread runs the block at once when called on the main
                                  // thread, as from onCreate, and queues it otherwise.
                                  int permission_flag = Constants.checkPermissions(WebViewActivity.this,"VIDEO");
                                  Log.d("WebRTC_Permission", "webview-3384");
                                  if (permission_flag == 1) {
                                      Log.d("WebRTC_Permission", "webview-3386");
                                      voipOnCreate();
                                      Log.d("WebRTC_Permission", "webview-3388");

                                  } else {
                                      Log.d("WebRTC_Check","homescreen-permission_flag-others");
                                      Log.d("WebRTC_Permission", "webview-3391");
                                      Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                                      mediaPlayer = MediaPlayer.create(BmAppstate.getInstance().getContext(), notification);
                                      // MediaPlayer.create returns null when the default ringtone
                                      // cannot be prepared. In that case the device vibrates: a
                                      // single 500 ms pulse on Android 8 and above, or the {0,
                                      // 500, 1000} pattern repeated from index 0 on older releases
                                      // until it is cancelled.
                                      if(mediaPlayer == null) {
                                          vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                          long[] pattern = {0, 500, 1000};
                                          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                              vibrate.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                          } else {
                                              vibrate.vibrate(pattern, 0);
                                          }
                                      } else {
                                          mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                          int max = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
                                          // The music stream is set from the current ring volume:
                                          // doubled when that volume is 7 or less, unchanged
                                          // above. For example, a ring volume of 5 gives 10 and 9
                                          // stays 9.
                                          int half_volume = (max <= 7 ) ? 2 * max : max;
                                          // Saved first so that callDecline or onDestroy can
                                          // restore the music volume the user had.
                                          media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                          mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, half_volume, 0);
                                          // Restarting the player on completion loops the ringtone
                                          // until it is stopped and released.
                                          mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                              @Override
                                              public void onCompletion(MediaPlayer mp) {
                                                  mediaPlayer.start();
                                              }
                                          });
                                          mediaPlayer.start();
                                      }
                                      // Only the screen-off action is acted on. Screen-on and
                                      // volume-change broadcasts are received but ignored, and the
                                      // receiver unregisters itself after it releases the player.
                                      IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                                      intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                                      intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                                      registerReceiver(new BroadcastReceiver() {

                                          @Override
                                          public void onReceive(Context context, Intent intent) {

                                              if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                                                  if (mediaPlayer != null) {
                                                      mediaPlayer.stop();
                                                      mediaPlayer.release();
                                                      mediaPlayer = null;
                                                      unregisterReceiver(this);
                                                  }
                                              }
                                          }
                                      }, intentFilter);

                                  }

                              }
                          }
            );
        }else {
            Log.d("WebRTC_Check","homescreen-moveVoiceCallActivity");
            voipOnCreate();
        }

    }
    /**
     * Same flow as checkVideoCallPermissions but for voice. The permissions are checked as
     * "VOICE", and the result code that later stops ringing and runs voipOnCreate is 131.
     */
    private void checkVoiceCallPermissions(VoiceChatReceiverParser mVoiceChatReceiverParserData) {
        Log.d("WebRTC_Check","homescreen-forground-if");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  int permission_flag = Constants.checkPermissions(WebViewActivity.this,"VOICE");
                                  if (permission_flag == 1) {
                                      Log.d("WebRTC_Check","homescreen-permission_flag-1");
                                      voipOnCreate();
                                  } else {
                                      Log.d("WebRTC_Check","homescreen-permission_flag-others");
                                      Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                                      mediaPlayer = MediaPlayer.create(BmAppstate.getInstance().getContext(), notification);
                                      if(mediaPlayer == null) {
                                          vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                          long[] pattern = {0, 500, 1000};
                                          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                              vibrate.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                          } else {
                                              vibrate.vibrate(pattern, 0);
                                          }
                                      } else {
                                          mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                          int max = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
                                          int half_volume = (max <= 7 ) ? 2 * max : max;
                                          media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                          mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, half_volume, 0);
                                          mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                              @Override
                                              public void onCompletion(MediaPlayer mp) {
                                                  mediaPlayer.start();
                                              }
                                          });
                                          mediaPlayer.start();
                                      }
                                      IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                                      intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                                      intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                                      registerReceiver(new BroadcastReceiver() {

                                          @Override
                                          public void onReceive(Context context, Intent intent) {

                                              if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                                                  if (mediaPlayer != null) {
                                                      mediaPlayer.stop();
                                                      mediaPlayer.release();
                                                      mediaPlayer = null;
                                                      unregisterReceiver(this);
                                                  }
                                              }
                                          }
                                      }, intentFilter);

                                  }

                              }
                          }
            );
        }else {
            Log.d("WebRTC_Check","homescreen-moveVoiceCallActivity");
            voipOnCreate();
        }

    }

    /**
     * Cancels only the notification posted under currentNotificationID, then sets the id to 0;
     * with no manager yet (showLocalNotification never ran) nothing happens.
     */
    private void clearAllNotifications() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(currentNotificationID);
            currentNotificationID = 0;
        }

    }

    /**
     * LiveChatActivity.current is read as a static instance. Any exception while finishing it is logged
     * and not thrown on.
     */
    private void closeGamooga(){
        LiveChatActivity liveChatActivity = LiveChatActivity.current;
        if (liveChatActivity != null) {
            try {
                liveChatActivity.finish();
            }
            catch(Exception e){
                exe_track.TrackLog(e);
            }
        }
    }

    /**
     * Ends the call from this side and closes the screen. With a receiver parser, it acts only if
     * the parser's room id matches the stored rtcID preference, and it clears that preference so a
     * second call does nothing. Without a parser (caller side) it always acts, using the intent's
     * room and receiver extras. Both paths tell the page callend(1), record the status, reset the
     * global call flags and emit end code "3".
     */
    private void declineCall(String duration) {
        Log.d("WEBRTC_DATA","declinecall-called");
        if (mVoiceChatReceiverParser != null) {
            Log.d("WEBRTC_DATA","declinecall-mVoiceChatReceiverParser-nonnull");
            String mRoomId = mVoiceChatReceiverParser.rtcId;
            String mPartnerRegId = mVoiceChatReceiverParser.uId;
            // A duration of "0" means the call was refused before it connected, so the global
            // duration is recorded as "reject"; any other value is kept, for example "42" stays
            // "42".
            Constants.CALLDUARTION = duration.equals("0")? "reject":duration;
            if(mRoomId.equals(new PreferenceHelper().getValue("rtcID"))) {
                new PreferenceHelper().putValue("rtcID", "");

                // WebView methods must run on the main thread, and this method is also reached
                // from the page bridge, whose calls arrive on a WebView background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("WEBRTC_DATA","declineroomid-"+mVoiceChatReceiverParser.rtcId);
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:callend(1)");
                            Log.d("WEBRTC_DATA","callend-2583");
                        }
                        // Duration "0" is logged as action "3" and counts as the user's own
                        // action, which suppresses the missed-call notice in onDestroy. Any other
                        // duration is logged as action "1".
                        if(duration.equalsIgnoreCase("0")) {
                            insertCallStatus(mVoiceChatReceiverParser.uId, AppState.getInstance().getMemberMatriID(), "3", duration, "");
                            mUserActionBool = true;
                            Log.d("WebRTC_Check","insertCallStatus--3-2542");
                        } else {
                            insertCallStatus(mVoiceChatReceiverParser.uId, AppState.getInstance().getMemberMatriID(), "1", duration, "");
                            Log.d("WebRTC_Check","insertCallStatus--1-2546");
                        }

                    }
                });
                Log.d("WEBRTC_DATA","CALLEND EMIT Call");
                // These global flags are shared with other call code; they are reset before finish
                // so that the next call starts clean.
                Constants.VOIP_PAGEFINISHED_FLAG = false;
                Constants.RTCSDB = "";
                Constants.VOIP_CALLEND = false;
                mSocketEmitter.emitVoiceCall(mRoomId, mPartnerRegId, "", "", "", "2","","3",voipCallType);
                finish();
            } else {
                Log.d("WEBRTC_DATA","ELSEPref-"+mVoiceChatReceiverParser.rtcId);
            }

        } else {
            Log.d("WEBRTC_DATA","declinecall-mVoiceChatReceiverParser-null");
            Constants.CALLDUARTION = duration;
            String mRoomId = getIntent().getStringExtra("EXTRA_ROOMID");
            String mReceiverId = getIntent().getStringExtra("EXTRA_RECEIVER_ID");
            String mPartnerRegId = getIntent().getStringExtra("EXTRA_PARTNER_REG_ID");
            String mPartnerAppType = getIntent().getStringExtra("EXTRA_PARTNER_APP_TYPE");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("WEBRTC_DATA","callend-2607-"+getIntent().getStringExtra("EXTRA_ROOMID"));
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:callend(1)");
                        Log.d("WEBRTC_DATA","callend-2609");
                    }
                    insertCallStatus(AppState.getInstance().getMemberMatriID(), getIntent().getStringExtra("EXTRA_RECEIVER_ID"), "1", duration, "");
                    Log.d("WebRTC_Check","insertCallStatus--1-2566");
                }
            });

            Log.d("WEBRTC_DATA","CALLEND EMIT Call");
            Constants.VOIP_PAGEFINISHED_FLAG = false;
            Constants.RTCSDB = "";
            Constants.VOIP_CALLEND = false;
            // The caller side also passes the partner registration id and app type from the
            // intent, which the receiver-side emit leaves empty.
            mSocketEmitter.emitVoiceCall(mRoomId, mReceiverId, mPartnerRegId, mPartnerAppType, "", "2", "","3",voipCallType);
            finish();
        }

    }


    /**
     * Turns off one payment option in ChooseUpgradePackages, chosen by AppState.sTabTypeCitrus: 1
     * turns off credit, 2 debit, 3 net banking. Any other value changes nothing.
     */
    private void disableCitrus() {
        switch (AppState.getInstance().sTabTypeCitrus) {
            case 1:
                ChooseUpgradePackages.int_citrus_credit = 0;
                break;
            case 2:
                ChooseUpgradePackages.int_citrus_debit = 0;
                break;
            case 3:
                ChooseUpgradePackages.int_citrus_netbank = 0;
                break;
        }

    }

    /**
     * Starts saving the shown horoscope or match as a JPEG. It picks the AstroMatch or Horoscope
     * folder under DCIM, posts an "in progress" notification, and then either downloads
     * download_url (horoscope types 1 and 2) or arranges a snapshot of the rendered page (astro
     * match or type 3). For any other horoscope type the notification is posted but no download
     * starts.
     */
    private void downloadHoro() {
        if (astro_enable == 1) {
            root = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + "/SeldeNor/AstroMatch";
        } else {
            root = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .toString() + "/SeldeNor/Horoscope";
        }
        // The file name keeps at most the first eight characters of MEM_NAME. For example,
        // "ABCDEFGHIJ" with id "X1" gives "ABCDEFGH_X1.jpg", while "ABC" gives "ABC_X1.jpg".
        // MEM_NAME must be non-null here.
        if (MEM_NAME.length() > 8) {
            fname = MEM_NAME.subSequence(0, 8) + "_" + VIEWMATRIID + ".jpg";
            trim_name = MEM_NAME.subSequence(0, 8).toString();
        } else {
            fname = MEM_NAME.toString() + "_" + VIEWMATRIID + ".jpg";
            trim_name = MEM_NAME;
        }
        // mNotifyManager and mBuilder are kept in fields because DownloadFileFromURL.onPostExecute
        // reuses them to turn this notification into the "completed" one.
        mNotifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new androidx.core.app.NotificationCompat.Builder(getApplicationContext(), getString(R.string.channel_system_comm_id));
        String download_name = (astro_enable == 1) ? "AstroMatch" : "Horoscope";
        if (From_View_To_Web == 1) {
            trim_name = AppState.getInstance().getMemberName();
        }
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Bitmap largeIcon = ((BitmapDrawable) getApplicationContext().getDrawable(R.drawable.notification)).getBitmap();
        mBuilder.setContentTitle(trim_name + "'s " + download_name);
        mBuilder.setContentText("Download in progress");
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        mBuilder.setLargeIcon(largeIcon);
        mNotifyManager.notify(notification_id, mBuilder.build());
        // Page-based downloads wait for a fresh, complete render. Overview mode is switched off
        // and on and the initial scale reset, and download_click lets MyPictureListener start the
        // snapshot two seconds after the page next reports full progress.
        if (astro_enable == 1) {
            AnalyticsManager.sendEvent("AstroMatch", "Download", "Click");
            mWebView.getSettings().setLoadWithOverviewMode(false);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.setInitialScale(0);
            mWebView.getSettings().setUseWideViewPort(true); // enable viewport
            download_click = true;
        } else {
            AnalyticsManager.sendEvent("Horoscope", "Download", "Click");
            if (horotype == 3) {
                mWebView.getSettings().setLoadWithOverviewMode(false);
                mWebView.getSettings().setLoadWithOverviewMode(true);
                mWebView.setInitialScale(0);
                mWebView.getSettings().setUseWideViewPort(true); // enable viewport
                download_click = true;
            } else if (horotype == 1 || horotype == 2) {
                new DownloadFileFromURL().execute(download_url);
            }
        }
    }

    /**
     * Returns "#" followed by the text before the first "SegmentVPBGcolor=" marker. For example,
     * "ff00aaSegmentVPBGcolor=x" gives "#ff00aa", and a string without the marker is used whole
     * ("ff00aa" gives "#ff00aa"). Null or empty input gives "".
     */
    private String getBGColor(String color) {
        String bgColor = "";
        if (color != null && !color.equals("")) {
            String[] array = color.split("SegmentVPBGcolor=");
            bgColor = "#" + array[0];
            Log.e("color webview ", bgColor);
        }

        return bgColor;
    }

    /**
     * Sends the rating request with request code 1905 and its own callback, so the reply bypasses
     * onReceiveResult. The rating popup opens on Ainstance only when RESPONSECODE is 1, ERRCODE is
     * 0 and rating details are present; errors and unreadable bodies are ignored apart from a
     * stack trace.
     */
    private void getRatingApi(BmApiInterface retroApiCall) {
        androidx.collection.ArrayMap<String, String> param = new androidx.collection.ArrayMap<>();
        param.put("ID", AppState.getInstance().getMemberMatriID());
        param.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
        // The entry type and the last rating date and value come from the RememberPassword
        // preference store, with an empty string when they are absent.
        param.put("ENTRYTYPE", new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Type", "").toString());
        param.put("APPVERSION", String.valueOf(Constants.APPVERSIONCODE));
        param.put("OUTPUTTYPE", "2");
        param.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        param.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        param.put("TOKENID", AppState.getInstance().getMemberTokenID());
        param.put("DEFAULT", "1");
        param.put("LOGINGEN", AppState.getInstance().getMemberGender());
        param.put("RATEPOPUPDATE", new PreferenceHelper("RememberPassword").getValueOrDefault("RATINGDATE", "").toString());
        param.put("RATING", new PreferenceHelper("RememberPassword").getValueOrDefault("RATING", "").toString());
        param.put("LASTLOGIN", AppState.getInstance().getLastLogin());
        param.put("INSTLDATE", AppState.getInstance().getInstalledDate());
        Call<RatingBarResponse> headRequest = retroApiCall.getRating(param);
        ApiClient.getInstance().enqueueRequest(headRequest, new ResultCallback() {
            @Override
            public void onReceiveResult(int RequestType, Response mresponse, String murl) {
                try {
                    RatingBarResponse ratingresponse = ApiClient.getInstance().parseBody(mresponse, RatingBarResponse.class);
                    if (ratingresponse.RESPONSECODE == 1 && ratingresponse.ERRCODE == 0 && ratingresponse.RATINGBARDET != null) {
                        Constants.openRatingPop(Ainstance, ratingresponse.RATINGBARDET);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceiveError(int requestType, String URL) {

            }
        }, 1905);

    }

    /**
     * Initial WebView zoom in percent, fitting a 450-pixel-wide page to the screen width. For
     * example, a 1080 px display gives 1080 / 450 × 100 = 240, and 720 px gives 160; intValue
     * truncates any fraction.
     */
    private int getScale() {
        Display display = ((WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();

        Double val = (width / 450.0);
        val = val * 100d;
        return val.intValue();
    }

    /**
     * Call-mode setup of the proximity listener and the wake lock that the listener controls. The
     * listener is registered only when the device has a proximity sensor, and any exception skips
     * the remaining steps silently.
     */
    private void initProximitySensor() {
        try {
            mySensorManager = ((SensorManager) this.getSystemService(Context.SENSOR_SERVICE));
            myProximitySensor = mySensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            if (myProximitySensor != null) {
                mySensorManager.registerListener(proximitySensorEventListener, myProximitySensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }


            try {
                // When the reflective lookup fails, the Throwable is ignored and field keeps its
                // initial value.
                Field fe = PowerManager.class.getClass().getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
                field = fe.getInt(null);
            } catch (Throwable ignored) {
            }

            powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(field, this.getLocalClassName());


        } catch (Exception e) {

        }


    }


    /**
     * Listens for the app-local single_tap_otp broadcast and loads its js extra into the WebView.
     * On Android 13 and above the receiver is registered as not exported; on older releases
     * delivery is limited to senders holding the app's own dynamic-receiver permission.
     */
    private void initReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String js = intent.getStringExtra("js");
                mWebView.loadUrl(js);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, new IntentFilter("single_tap_otp"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter("single_tap_otp"), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Logs one call event on the server under request code 1404. MEMID is the call's initiator and
     * OTHERMEMID its receiver, so the receiving side passes the partner's id first. The reply is
     * parsed but not acted on, and network errors are ignored.
     */
    private void insertCallStatus(String MEMID, String OTHERMEMID, String CALLACTION, String CALLDUARATION, String FAILUREREASION) {
        androidx.collection.ArrayMap<String, String> param = new androidx.collection.ArrayMap<>();
        param.put("ID", MEMID);
        param.put("RECEIVERID", OTHERMEMID);
        param.put("OUTPUTTYPE", "2");
        param.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        param.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
        param.put("TOKENID", AppState.getInstance().getMemberTokenID());
        param.put("CALLACTION", CALLACTION);
        // The call type always comes from voipCallType, which is "Voice" when the intent did not
        // supply one.
        param.put("CALLTYPE", voipCallType);
        param.put("CALLDURATION", CALLDUARATION);
        param.put("FAILUREREASON", FAILUREREASION);
        param.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));

        Call<BaseResponse> call = RetroApiCall.insertCallStatus(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,param);
        ApiClient.getInstance().enqueueRequest(call, new ResultCallback() {
            @Override
            public void onReceiveResult(int RequestType, Response baseResponse, String url) {
                try {
                    BaseResponse response = ApiClient.getInstance().parseBody(baseResponse, BaseResponse.class);
                    int errorCode = response.ERRCODE;
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReceiveError(int requestType, String URL) {

            }
        }, 1404);
    }

    /**
     * Sends the logout request only when a network is available. onReceiveResult case 1118 then
     * returns result 1235 and finishes the screen on success or on ERRCODE 61; without a network
     * nothing happens and the screen stays open.
     */
    private void memberLogout() {
        if (Config.getInstance().isNetworkAvailable()) {
            Call<GenericResponse> headRequest = RetroApiCall.getLogoutAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1118, new String[]{})));
            ApiClient.getInstance().enqueueRequest(headRequest, mListener, 1118);
        }
    }

    /**
     * Static hook that asks the current page to end the call with reason 2. mWebView must be set,
     * which is no longer true after onDestroy in call mode.
     */
    public static void phoneState() {
        mWebView.loadUrl("javascript:callend(2)");
    }

    /**
     * Sets or clears the given window flag bits. For example, flags 0x1 with bits 0x4 turned on
     * become 0x5, and turning them off again gives 0x1. Any exception, such as a missing window,
     * is ignored.
     */
    public static void setWindowFlag(final Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception ignore) {
        }
    }

    /**
     * Shows the message in a dialog that has no buttons, so the user closes it with back or by
     * tapping outside.
     */
    private void showAlert(String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

        builder1.setMessage(msg);

        builder1.show();
    }

    /**
     * Receiver-side ringing for an accepted incoming call. The default ringtone plays in a loop by
     * restarting on completion. If the player cannot be created, it vibrates instead: one 500 ms
     * pulse on Android 8 and above, otherwise a pattern repeated until cancelled.
     */
    private void startRingtone() {
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mediaPlayer = MediaPlayer.create(BmAppstate.getInstance().getContext(), ringtoneUri);

        if (mediaPlayer == null) {
            vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            long pattern[] = {0, 500, 1000};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrate.vibrate(pattern, 0);
            }
        } else {

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.start();
        }

    }

    /**
     * Receiver-side 35-second timeout started when ICE reports connected. The answer, enableconn
     * and socketEmit messages cancel it, and so does onDestroy. If it runs out, it emits end code
     * "3" to the caller and finishes, but only when the intent carries the obj extra.
     */
    private void startTimer() {
        mCountDownTimer = new CountDownTimer(35000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (getIntent().getSerializableExtra("obj") != null) {
                    String roomId = mVoiceChatReceiverParser.rtcId;
                    String sId = mVoiceChatReceiverParser.uId;
                    Constants.CALLDUARTION = "0";
                    mSocketEmitter.emitVoiceCall(roomId, sId, "", "", "", "2", "",
                            "3", voipCallType);
                    finish();
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Paints the status bar with the given colour and switches to dark status-bar icons when the
     * colour is exactly white. An unparsable colour makes Color.parseColor throw, which is caught,
     * so the bar keeps its previous colour.
     */
    private void statusbartransparent(String color) {
        //status bar color
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.parseColor(color));
            if (color.equalsIgnoreCase("#FFFFFF")) {

                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the payment id to the server for verification under request code 1384; onReceiveResult
     * opens PaymentSuccess or the failure path.
     */
    private void verifyOrder(String orderId) {
        Call<StatusResponse> headRequest = RetroApiCall.verifyPayTMChecksum(Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1384, new String[]{orderId})));
        ApiClient.getInstance().enqueueRequest(headRequest, this, 1384);
    }

    /**
     * Starts call mode once permissions allow; it does nothing unless WebViewType is 1406. It sets
     * the music-stream volume for the call, wires both decline buttons to a rejecting declineCall,
     * marks itself as run and then calls voipOnResume, which loads the call page.
     */
    private void voipOnCreate() {
        if (WebViewType == 1406) {
            // Starts as the current ring volume. The receiving side keeps it; the initiating side
            // replaces it with 5 for video or 2 for voice.
            int maxVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
            int maxSystemVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);

            if (mVoiceChatReceiverParser != null) { //Receipient side

                Log.d("WEBRTC_DATA", "startringtone-if");

                Config.getInstance().stopRingTone(this);
                startRingtone();

            } else { //Initiating side

                if (voipCallType.equals("3")) {
                    maxVolume = 5;
                } else {
                    maxVolume = 2;
                }

                Log.d("WEBRTC_DATA", "startringtone-else");
            }

            // Values of 7 or less are doubled. A video initiator therefore gets 10 and a voice
            // initiator 4, a receiver with ring volume 6 gets 12, and a ring volume of 9 stays 9.
            if (maxVolume <= 7) {
                maxVolume *= 2;
            }

            // The previous music volume is saved before the call volume is applied, so it can be
            // restored on decline or destroy.
            media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            media_max_volume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
            mDeclineImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    declineCall("0");
                }
            });
            mDeclineImgVideoCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    declineCall("0");
                }
            });

            isVoipOnCreateCalled = true;
            voipOnResume();
        }

    }

    /**
     * Builds the call page URL in UrlData and loads it only on the first run (see
     * onResumeCallCountInt). The base is the stored ChatUrl, with a fixed default only when that
     * value is null. The path is bmvideo for type "3" and bmvoice otherwise, and callInt is 2 on
     * the receiving side and 1 on the initiating side.
     */
    private void voipOnResume() {
        onResumeCallCountInt++;
        String chatUrl = (String) UiUtils.getFromNewMap("ChatUrl", "");
        if (chatUrl == null) {
            AppState.getInstance();
            chatUrl = "https://chat.example/";
        }
        // The stored WebRTC ids from any earlier call are cleared before the new page starts.
        new PreferenceHelper().putValue("WebRTCID", null);
        new PreferenceHelper().putValue("WebRTCIDSocket", null);
        if (mVoiceChatReceiverParser != null) {
            String callType = voipCallType.equals("3") ? "bmvideo" : "bmvoice";
            String recrtcId = "";
            if (getIntent() != null) {
                recrtcId = getIntent().getStringExtra("EXTRA_ROOMID");
            }
            // The random parameter is the current time in milliseconds, so every URL built here is
            // different even when all other parameters repeat.
            UrlData = chatUrl + "" + callType + "?uid=" + AppState.getInstance().getMemberMatriID() + "&rid=" + Constants.VOIP_RECEIVER_ID + "" +
                    "&gender=" + AppState.getInstance().getMemberGender() + "&callInt=2&rName=" + Constants.VOIP_RECEIVER_NAME + "&rimg=" +
                    Constants.VOIP_RECEIVER_IMAGE + "&rtcid=" + recrtcId + "&random=" + System.currentTimeMillis();
            Log.d("mytesturl", UrlData);

            // On the receiving side a screen-off press silences the ringing: it stops and releases
            // the player or stops the ringtone, then unregisters this receiver.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            BroadcastReceiver mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            unregisterReceiver(this);
                        }
                        if (mCurrentRingtone != null) {
                            if (mCurrentRingtone.isPlaying()) {
                                mCurrentRingtone.stop();
                                unregisterReceiver(this);
                            }
                        }
                    }
                }
            };

            registerReceiver(mReceiver, filter);

            AnalyticsManager.sendEvent("WebRTC", "VOIP", "webrtc-callrecevied");
            Log.d("WebRTC_Check", "URL 1711--" + UrlData);

        } else { //initiator side
            String callType = voipCallType.equals("3") ? "bmvideo" : "bmvoice";
            String recrtcId = "";
            if (getIntent() != null) {
                recrtcId = getIntent().getStringExtra("EXTRA_ROOMID");
            }
            UrlData = chatUrl + "" + callType + "?uid=" + AppState.getInstance().getMemberMatriID() + "&rid=" + Constants.VOIP_RECEIVER_ID + "" +
                    "&gender=" + AppState.getInstance().getMemberGender() + "&callInt=1&rName=" + Constants.VOIP_RECEIVER_NAME + "&rimg=" +
                    Constants.VOIP_RECEIVER_IMAGE + "&rtcid=" + recrtcId + "&random=" + System.currentTimeMillis();
            Log.d("mytesturl", UrlData);

            // On the initiating side this activity becomes the socket acknowledgement callback, so
            // emitAckSuccess(false) closes the screen.
            AppState.getInstance().mSocketConnectCallback = this;
            AnalyticsManager.sendEvent("WebRTC", "VOIP", "webrtc-callinitiated");
            Log.d("WebRTC_Check", "URL 1736--" + UrlData);
        }

        // Only the first call, when the counter reaches exactly 2, loads the page; later calls
        // from onResume rebuild UrlData without reloading it.
        if (onResumeCallCountInt == 2) {
            mWebView.loadUrl(UrlData);
            Log.d("WEBRTC_DATA", UrlData + " -- OPened");
        }

    }


    /**
     * Asks for one runtime permission with the given request code, or, if it is already granted,
     * grants the stored WebView request right away. When it was not granted,
     * onRequestPermissionsResult grants or declines it later. The name argument is not read.
     */
    public void askForPermission(String name, String permission, int requestCode) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            myRequest.grant(myRequest.getResources()); //grant webrtc permissions
        }
    }


    /**
     * Closes the call screen when the server reports that room endRoomId has ended. On the
     * receiving side this happens only if the parser's room matches the stored rtcID preference
     * and endRoomId equals it, ignoring case. On the initiating side the preference is always
     * cleared and the screen closes when endRoomId matches the intent's room.
     */
    public void callEndScreen(String endRoomId ) {
        String rtcId=null;
        if(mVoiceChatReceiverParser != null) {
            rtcId = mVoiceChatReceiverParser.rtcId;
            if (rtcId.equals(new PreferenceHelper().getValue("rtcID"))) {
                // clear the stored call room id
                new PreferenceHelper().putValue("rtcID", "");
                // A stale end message for another room clears the preference but leaves this
                // screen open.
                if (endRoomId.equalsIgnoreCase(rtcId)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:callend(1)");
                        }
                    });
                    Constants.VOIP_CALL_FLAG = false;
                    Constants.VOIP_PAGEFINISHED_FLAG = false;
                    Constants.RTCSDB = "";
                    Constants.VOIP_CALLEND = false;
                    finish();
                }
            }
        }else{
            rtcId= getIntent().getStringExtra("EXTRA_ROOMID");
            // clear the stored call room id
            new PreferenceHelper().putValue("rtcID", "");
            if (endRoomId.equalsIgnoreCase(rtcId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:callend(1)");
                    }
                });
                Constants.VOIP_CALL_FLAG = false;
                Constants.VOIP_PAGEFINISHED_FLAG = false;
                Constants.RTCSDB = "";
                Constants.VOIP_CALLEND = false;
                finish();
            }

        }
        Log.d("WEBRTC_DATA", "webview-"+rtcId);
    }

    /**
     * Sends the auto-renewal request (request code 1340) with its own callback, and adds the call
     * to ApiClient.activeCalls. For any readable reply, success or not, it shows the server
     * message, clears the promo list, marks the banner as removed and finishes; parse failures are
     * only printed.
     */
    public void autorenewal_nriuser() {
        BmApiInterface bmApiInterface = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        StringBuilder key = new StringBuilder();
        UiUtils.appendMatriIdAndString(key, "~");
        key.append(Constants.APPVERSIONCODE);

        ApiUrlBuilder builder = new ApiUrlBuilder();
        Map<String, String> params = Constants.constructApiUrlMap(builder.buildUrl(1340, new String[]{"1"}));

        Call<CommonResponse> call = bmApiInterface.autorenewelNri(key.toString(), params);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onReceiveResult(int i, Response response, String s) {
                try {
                    CommonResponse commonResponse = ApiClient.getInstance().parseBody(response, CommonResponse.class);
                    if (commonResponse.RESPONSECODE == 1 && commonResponse.ERRORCODE == 0) {
                        Toast.makeText(Ainstance, Constants.fromAppHtml(commonResponse.MESSAGE), Toast.LENGTH_SHORT).show();
                        AppState.getInstance().clearPromoList();
                        AppState.getInstance().is_banner_removed = true;
                        finish();
                    } else {
                        Toast.makeText(Ainstance, Constants.fromAppHtml(commonResponse.MESSAGE), Toast.LENGTH_SHORT).show();
                        AppState.getInstance().clearPromoList();
                        AppState.getInstance().is_banner_removed = true;
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceiveError(int i, String s) {

            }
        };

        ApiClient.getInstance().enqueueRequest(call, resultCallback, 1340);
        ApiClient.activeCalls.add(call);
    }

    /**
     * Rejects an incoming call from this screen. It stops vibration and ringing and restores the
     * music volume. With a receiver parser it logs action "3", emits end code "3" with the
     * parser's call type and posts a missed-call notification (video when callType is "3"). It
     * then marks the user action and finishes.
     */
    public void callDecline(){
        if(vibrate != null) {
            vibrate.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
            mAudioManager = null;
        }
        if(mVoiceChatReceiverParser != null) {
            insertCallStatus(mVoiceChatReceiverParser.uId, AppState.getInstance().getMemberMatriID(),"3", "0", "");
            // send socket io
            mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId,mVoiceChatReceiverParser.uId,"","","","2","","3",mVoiceChatReceiverParser.callType);
        }
        if(mVoiceChatReceiverParser != null) {
            if (mVoiceChatReceiverParser.callType != null && mVoiceChatReceiverParser.callType.equals("3")) {
                MissedCallNotifier.instance.showVideoMissedCall(BmAppstate.getInstance().getContext(), mVoiceChatReceiverParser);
            } else {
                MissedCallNotifier.instance.showMissedCall(BmAppstate.getInstance().getContext(), mVoiceChatReceiverParser);
            }
        }
        mUserActionBool =true;
        finish();
    }

    /**
     * Results are passed to Razorpay first when it exists. Request codes 10 and 11 come from the
     * photo1 and photo2 bridge results. With RESULT_OK and both codes present, the page is called
     * back, for example RESPONSECODE "1" and ERRCODE "0" give
     * javascript:getphotoResponse('photo1','1','0'). Otherwise the MESSAGE extra is shown. Other
     * request codes are ignored here.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (razorpay != null)
            razorpay.onActivityResult(requestCode, resultCode, data);

        if(requestCode==10) {
            if (resultCode == Activity.RESULT_OK) {
                //getting value from 10th request
                if (data.getStringExtra("RESPONSECODE") != null && data.getStringExtra("ERRCODE") != null) {
                    // Integer.parseInt normalises the codes before they are embedded ("01" becomes
                    // 1) and throws for non-numeric text.
                    String url = new StringBuilder("javascript:getphotoResponse('photo1','")
                            .append(Integer.parseInt(data.getStringExtra("RESPONSECODE")))
                            .append("','").append(Integer.parseInt(data.getStringExtra("ERRCODE")))
                            .append("')").toString();
                    mWebView.loadUrl(url);
                } else {
                    Toast.makeText(WebViewActivity.this, String.valueOf(data.getExtras().get("MESSAGE")), Toast.LENGTH_SHORT).show();
                }
            }
        }else if (requestCode==11) {
            if (resultCode == Activity.RESULT_OK) {
                //getting value from 11th request
                if (data.getStringExtra("RESPONSECODE") != null && data.getStringExtra("ERRCODE") != null) {
                    String url = new StringBuilder("javascript:getphotoResponse('photo2','")
                            .append(Integer.parseInt(data.getStringExtra("RESPONSECODE")))
                            .append("','").append(Integer.parseInt(data.getStringExtra("ERRCODE")))
                            .append("')").toString();
                    mWebView.loadUrl(url);
                } else {
                    Toast.makeText(WebViewActivity.this, Constants.fromAppHtml(String.valueOf(data.getExtras().get("MESSAGE"))), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Handles taps on the know-more dialog, the help bar and the astro-match button. Every branch
     * that reads memberShipParser relies on the 1259 response having filled it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Buy: sends a payment-tracking request (1219), stores the add-on package id, fills
            // the shared PaymentSettings with country, currency, package and UPI flag, and opens
            // PaymentOptions for result 1111.
            case R.id.know_more_buy:

                BmApiInterface bmApiInterface = RetroApiCall;
                StringBuilder key = new StringBuilder();
                UiUtils.appendMatriIdAndString(key, "~");
                key.append(Constants.APPVERSIONCODE);
                ApiUrlBuilder builder = new ApiUrlBuilder();
                Map<String, String> param = Constants.constructApiUrlMap(builder.buildUrl(1219, new String[]{"2","","84"}));

                Call<GenericResponse> call = bmApiInterface.paymenttrack(key.toString(), param);
                ApiClient.getInstance().enqueueRequest(call, mListener, 1219);

                new PreferenceHelper().putValue("UpgradePackageIDForPay", memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID);
                AnalyticsManager.sendEvent("Horoscope","Astro Match-BuyNow", "Click");

                // The country code falls back to "IN" when AppState.CN is null or empty.
                if (AppState.getInstance().CN != null && !"".equals(AppState.getInstance().CN)) {
                    PaymentSettings.countryCode = AppState.getInstance().CN;
                } else {
                    PaymentSettings.countryCode = "IN";

                }
                PaymentSettings.paymentCurrency = memberShipParser.ADDONPKGINFO.PKGCURRENCY;
                PaymentSettings.packageId = memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID;
                PaymentSettings.paymentCurrency= memberShipParser.ADDONPKGINFO.PKGCURRENCY;
                PaymentSettings.razorpayUpiEnabled = memberShipParser.RAZORPAYUPI;
                Intent upgradeIntent = new Intent(getApplicationContext(), PaymentOptions.class);
                upgradeIntent.putExtra("PCKGNAME",memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGNAME);
                upgradeIntent.putExtra("PCKGCURRENCY",memberShipParser.ADDONPKGINFO.PKGCURRENCY);
                upgradeIntent.putExtra("PCKGPRICE",memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGRATE);
                upgradeIntent.putExtra("PCKGPRICEVALUE",memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE);
                upgradeIntent.putExtra("PKGID",memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID);
                startActivityForResult(upgradeIntent, 1111);
                break;

            case R.id.know_more_close:
                knowmoreDialog.dismiss();
                break;

            case R.id.tv_chatnow:
                Constants.openGamoogaChat(getApplicationContext(),"1",null,"PaymentMode");
                AppState.getInstance().gamoogaSendMsg =false;
                break;

            case R.id.astro_match_check:
                AnalyticsManager.sendEvent("Horoscope", "Horoscope Match", "Click");
                // No ASTROMATCH entry in the member's add-ons means the member has not bought it,
                // so the know-more dialog offers it. Otherwise the match is requested directly
                // (1281), and that reply opens another instance of this screen.
                boolean upgrade = memberShipParser.ADDONPKG.ASTROMATCH == null;
                if (upgrade) {
                    knowmoreDialog.setContentView(R.layout.know_more_am);
                    knowmoreDialog.show();

                    TextView astro_validity =  knowmoreDialog.findViewById(R.id.astro_validity);
                    astro_validity.setVisibility(View.VISIBLE);
                    // The validity text fills the validity_am string resource with the package's
                    // match count and duration.
                    String Validity = getResources().getString(R.string.validity_am,memberShipParser.ADDONPKGINFO.ASTROMATCH.MATCHCOUNT,memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDURATION);
                    astro_validity.setText(Validity);

                    TextView know_more_close =  knowmoreDialog.findViewById(R.id.know_more_close);
                    TextView know_more_buy = knowmoreDialog.findViewById(R.id.know_more_buy);
                    know_more_buy.setVisibility(View.VISIBLE);
                    know_more_close.setOnClickListener(this);
                    know_more_buy.setOnClickListener(this);
                } else {
                    BmApiInterface bmInterFace = RetroApiCall;
                    StringBuilder para = new StringBuilder();
                    UiUtils.appendMatriIdAndString(para, "~");
                    para.append(Constants.APPVERSIONCODE);
                    ApiUrlBuilder builder1 = new ApiUrlBuilder();
                    Map<String, String> params = Constants.constructApiUrlMap(builder1.buildUrl("ViewAstroMatch", new String[]{VIEWMATRIID, "0"}));
                    Call<AstroMatchResponse> call1 = bmInterFace.appgenhoromatchastrovision(para.toString(), params);
                    ApiClient.getInstance().enqueueRequest(call1, mListener, 1281);
                }
                break;

            // Dial button: it closes any open live-chat screen first, records an analytics event,
            // then opens the dialer with the payment helpline number; failures are tracked, not
            // thrown.
            case R.id.membership_toll_number:
                try {
                    closeGamooga();
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(dialIntent);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }

                break;
        }


    }

    /**
     * Requests a garbage collection before the normal finish; every finish in this class goes
     * through here.
     */
    @Override
    public void finish() {
        System.gc();
        super.finish();
    }

    /**
     * Socket acknowledgement for call initiation: a failed emit closes the screen and sets the
     * global mCallPatchBool flag.
     */
    @Override
    public void emitAckSuccess(boolean emit) {
        if (!emit) {
            finish();
            Constants.mCallPatchBool=true;
        }
    }

    @Override
    public void onBackPressed() {
        // Every type other than 1406 keeps the normal back behaviour.
        if (WebViewType == 1406){
            // back is blocked on this screen
        }else {
            super.onBackPressed();
        }

    }

    /**
     * Runs on every new WebView picture but acts only at 100 percent progress. It sets zoom (off
     * for segment pages), records the content size, and starts a pending snapshot download.
     */
    class MyPictureListener implements WebView.PictureListener {
        @Override
        public void onNewPicture(WebView view, Picture picture) {
            if (view.getProgress() == 100 && mWebView != null) {
                mWebView.setScrollContainer(true);
                if (from_segment) {
                    mWebView.getSettings().setBuiltInZoomControls(false);
                    mWebView.getSettings().setSupportZoom(false);
                } else {
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.getSettings().setSupportZoom(true);
                }

                webview_height = mWebView.getContentHeight();
                webview_width = mWebView.getWidth();
                // The initial size is captured only while webview_height_initial is still 0, so
                // later renders update only the current values.
                if (webview_height_initial == 0) {
                    webview_height_initial = mWebView.getContentHeight();
                    webview_width_initial = mWebView.getWidth();
                }
                float ht = mWebView.getContentHeight();
                // Content height is in CSS pixels, so it is multiplied by the current scale and
                // floored. For example, 2000 at scale 1.5 gives 3000 px.
                webview_height = (int)Math.floor(ht*mWebView.getScale());
                if (download_click) {
                        // The flag is cleared before scheduling, so later renders of the same page
                        // do not start a second download; the two-second delay lets the page
                        // settle before it is drawn.
                        download_click = false;
                    Handler d = new Handler();
                    d.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // download the file
                                 new DownloadFileFromURL().execute(download_url);
                            }
                   }, 2000);

                }


            }
        }
    }


    /**
     * Reads the intent extras that decide the layout, title, menus and WebView type. It configures
     * the WebView and call-mode views, attaches the JavaScript bridges and client, optionally
     * starts a UPI payment, loads content per type, and registers the OTP broadcast receiver.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screenshots are turned off for this screen.
        Constants.disableScreenshot( this);
        mBmApplication = (BmAppstate)getApplicationContext();
        Constants.transparentStatusbar(this);
        Ainstance = this;
        // Razorpay is created only when UPI is enabled and the caller set from_razorpay; the same
        // condition guards its use after the bridges are added.
        if (PaymentSettings.razorpayUpiEnabled == 1 && getIntent() != null && getIntent().getBooleanExtra("from_razorpay", false)) {
            razorpay = new Razorpay(this);
        }

        From_View_To_Web = getIntent().getIntExtra("FromViewToWeb", 0);
        From_page = getIntent().getIntExtra("FROMPAGE", 0);
        ADDHOROTOVIEWHORO = getIntent().getIntExtra("ADDHOROTOVIEWHORO", 0);
        same_gender_check = getIntent().getIntExtra("SameGender", 0);
        astro_enable = getIntent().getIntExtra("ASTROENABLE", 0);
        fromownview_horo = getIntent().getIntExtra("FROMOWNVIEW",0);
        if (getIntent() != null)
            from_segment = getIntent().getBooleanExtra("FROM_SEGMENT", false);
        if (from_segment) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage(getString(R.string.load_pls_w));
            mDialog.show();
        }
        // voipCallType and toolbar_status are read only when the intent has extras; otherwise
        // voipCallType stays null and the call-mode checks that test it for null take the voice
        // path.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            voipCallType = bundle.getString("VoipCallType", "Voice");
            toolbar_status = bundle.getString("TOOLBAR_STATUS", "");
        }

        wedding_flag = getIntent().getBooleanExtra("wedding_flag", false);
        page_title_tamilpay = getIntent().getBooleanExtra("PAYMENTPAGETITLETAMIL", false);

        // Lets draw() on a canvas render the whole document instead of only the visible part,
        // which the page snapshot in DownloadFileFromURL relies on. It must be called before any
        // WebView is created.
        WebView.enableSlowWholeDocumentDraw();
        // The scrolling layout is used for astro match, horoscope views, FROMPAGE 1 and segment
        // pages; everything else uses the common layout.
        if (astro_enable == 1 || From_View_To_Web == 1 || From_page == 1 || from_segment)
            setContentView(R.layout.scrollwebview);
        else
            setContentView(R.layout.commonwebview);

        toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
        reportabusePop = new ArrayMap<>(2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title = (TextView) toolbar.findViewById(com.seldenor.R.id.toolbar_title);
        View view_bottom = findViewById(R.id.view0);
        toolbar.setAlpha(255f);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));

        new UpgradeCommon(Ainstance);
        // A TOOLBAR_STATUS of "1" hides the action bar entirely.
        if ((null != toolbar_status) && toolbar_status.equals("1") ) {
            getSupportActionBar().hide();
        }
        flag = false;
        if (getIntent() != null && getIntent().getStringExtra("GA_Survey") != null) {
            GA_Survey = getIntent().getStringExtra("GA_Survey");
        }
        // ACTION becomes the analytics label for a completed survey in the SurveySuccess bridge
        // result.
        if (GA_Survey != null && GA_Survey.equals("FromHelpcenter")) {
            ACTION = "Take Survey";
        } else {
            ACTION = "Intermediate";
        }
        PCSCardPosition = getIntent().getIntExtra("PCSCardPosition", 100);

        // Title priority: astro match, then segment page, then horoscope view, then wedding, then
        // the payment-options flag, then the default. The 1369 and 1195 checks further down can
        // still overwrite it.
        if (astro_enable == 1) {
            toolbar_title.setText("ASTRO MATCH");
        } else if (from_segment) {
            view_bottom.setVisibility(View.VISIBLE);
            Drawable upArrow = getResources().getDrawable(R.drawable.icn_back);
            upArrow.setColorFilter(getResources().getColor(R.color.bm_black), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            toolbar_title.setText(getString(R.string.segment_page_title));
            toolbar_title.setAllCaps(false);
            toolbar_title.setTypeface(toolbar_title.getTypeface(), Typeface.BOLD);
            toolbar_title.setTextColor(getResources().getColor(R.color.bm_black));
        } else if (From_View_To_Web == 1 || From_page == 1) { // for view horoscope click
            toolbar_title.setText(getString(R.string.viewhoroscope));
        } else {
            if (wedding_flag)
                toolbar_title.setText(getString(R.string.lp_wedding));
            else if (page_title_tamilpay) {
                toolbar_title.setText("PAYMENT OPTIONS");
            } else
                toolbar_title.setText(getString(R.string.title_caps));
        }

        knowmoreDialog = new Dialog(this, R.style.Theme_D1NoTitleDim);

        progressBar = (LinearLayout)findViewById(R.id.ProgressBar);

        vp_horomatch  = (RelativeLayout) findViewById(R.id.vp_horomatch);
        horo_progressbar = (ProgressBar)findViewById(R.id.horo_progressbar);
        horo_percentage_text  = (TextView)findViewById(R.id.horo_percentage_text);
        TextView yess_btn = (TextView)findViewById(R.id.astro_match_check);
        astro_match_check = yess_btn;
        yess_btn.setOnClickListener(this);

        // Segment pages show a help bar with the helpline number and a chat button, both handled
        // in onClick.
        if (from_segment) {
            web_pay_assitance = (RelativeLayout) findViewById(R.id.web_pay_assitance);
            TextView membership_toll_number = (TextView) findViewById(R.id.membership_toll_number);
            TextView tv_chatnow = (TextView) findViewById(R.id.tv_chatnow);
            membership_toll_number.setOnClickListener(this);
            tv_chatnow.setOnClickListener(this);
            membership_toll_number.setText(String.valueOf(PaymentSettings.helplineNumber));
            web_pay_assitance.setVisibility(View.VISIBLE);
        }

        // The membership dashboard (1259) is fetched only for a horoscope view from FROMPAGE 1
        // that is not same-gender and not opened from add-horoscope; the payment settings and the
        // astro-match state depend on it.
        if (same_gender_check == 0 && From_page == 1 && ADDHOROTOVIEWHORO == 0) {
            Call<MembershipParser> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259, new String[0])));
            ApiClient.getInstance().enqueueRequest(call, mListener, 1259);
        }

        //customize up button
        int up = Resources.getSystem().getIdentifier("up", "id", "android");
        // getIdentifier returns 0 when the platform has no "up" id, so the icon is replaced only
        // when the view exists.
        if (up > 0) {
            ImageView up_button = (ImageView) findViewById(up);
            if (up_button != null) {
                up_button.setImageDrawable(getDrawable(R.drawable.left));
            }
        }
        horotype = getIntent().getIntExtra("HoroType",0);
        setWapheight = getIntent().getIntExtra("setWapheight",0);
        UrlData = getIntent().getStringExtra("HoroUrlData");
        showPopup = getIntent().getBooleanExtra("DISPLAYPOP", true);
        download_enable = getIntent().getBooleanExtra("DOWNLOAD", false);
        download_url = getIntent().getStringExtra("DOWNLOADURL");
        VIEWMATRIID =  getIntent().getStringExtra("VIEWMATRIID");
        MEM_NAME =  getIntent().getStringExtra("MEM_NAME");
        WebViewType = getIntent().getIntExtra("WebViewTymlivepe", 0);
        if (WebViewType == 1369) {
            toolbar_title.setText("BAJAJ FINSERV");
        }
        if (WebViewType == 1195) {
            toolbar_title.setText("SURVEY");
        }
        str_citrus_redirectURL = getIntent().getStringExtra("url");
        // The POST body is read only for type 1223, where the non-segment path posts it to
        // UrlData.
        if (WebViewType == 1223)
            PostData = getIntent().getStringExtra("PAY_POST_DATA");
        mWebView = (WebView) findViewById(R.id.common_webView);
        // The WebView fills the whole parent for in-app URLs, profile deletion (1235) and calls
        // (1406).
        if ((AppState.getInstance().inAppURL != null && !AppState.getInstance().inAppURL.equals("")) || WebViewType==1235 ||WebViewType==1406) {
            mWebView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDisplayZoomControls(false);  // to suppress zoom UI by Android

        if ((From_View_To_Web == 1) || (From_page == 1)) {
            mWebView.setInitialScale(60);
        }

        // Call mode: it shows the caller overlay (video or voice), creates the socket emitter,
        // tunes the WebView for live media, handles page permission requests, and starts ringing
        // or the call according to the side.
        if (WebViewType == 1406) {
            HomeScreen.fromVoipNotification = true;
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            myLayout = findViewById(R.id.before_load_lay);
            before_video_load_lay = findViewById(R.id.before_video_load_lay);
            mDeclineImg = (ImageView) myLayout.findViewById(R.id.decline_btn);
            mDeclineImgVideoCall = before_video_load_lay.findViewById(R.id.decline_btn);
            Log.d("WebRTC_Check", "webview--" + voipCallType);
            if (null != voipCallType && voipCallType.equals("3")) {
                before_video_load_lay.setVisibility(View.VISIBLE);
                myLayout.setVisibility(View.GONE);
                CircleImageView caller_img_coming = (CircleImageView) before_video_load_lay.findViewById(R.id.caller_img);
                TextView txt_name = (TextView) before_video_load_lay.findViewById(R.id.callerName_Txt);
                TextView txt_id = (TextView) before_video_load_lay.findViewById(R.id.id_txt);
                txt_name.setText(getIntent().getStringExtra("EXTRA_USER_NAME"));
                txt_id.setText("(" + getIntent().getStringExtra("EXTRA_PARTNER_ID") + ")");
                mUserImgStr = getIntent().getStringExtra("EXTRA_USER_IMG");
                // The fallback avatar is of the opposite gender to the member: female for a male
                // member, male otherwise.
                int genDef = UiUtils.isMemberGender("M") ? R.drawable.edit_avatar_female : R.drawable.edit_avatar_male;
                Glide.with(this).load(!mUserImgStr.isEmpty() ? mUserImgStr :Integer.valueOf(genDef)).into(caller_img_coming);
            } else {
                myLayout.setVisibility(View.VISIBLE);
            }

            TextView txt_name = (TextView) myLayout.findViewById(R.id.callerName_Txt);
            TextView txt_id = (TextView) myLayout.findViewById(R.id.id_txt);
            CircleImageView caller_img = (CircleImageView) myLayout.findViewById(R.id.caller_img);
            ImageView mAcceptImg = (ImageView) myLayout.findViewById(R.id.accept_btn);
            View mAcceptImgVideoCall = before_video_load_lay.findViewById(R.id.accept_btn);
            mSocketEmitter = new SocketEmitter();

            // Media may start without a user tap and nothing is cached, so each call page is
            // fetched fresh.
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.getSettings().setAppCacheEnabled(false);
            // Long presses are consumed so the page shows no text-selection or context actions
            // during a call.
            mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            mWebView.setLongClickable(false);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            mWebView.setHapticFeedbackEnabled(false);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    // Page media requests are handled only in call mode. A video call grants every
                    // requested resource at once. A voice call keeps the request and, for each
                    // audio-capture resource, asks for RECORD_AUDIO with code 1; other resources
                    // are left pending.
                    if (WebViewType == 1406) {
                        if (null != voipCallType && voipCallType.equals("3")) {
                            request.grant(request.getResources());
                        } else {
                            myRequest = request;
                            for (String permission : request.getResources()) {
                                switch (permission) {
                                    case "android.webkit.resource.AUDIO_CAPTURE": {
                                        askForPermission(request.getOrigin().toString(), Manifest.permission.RECORD_AUDIO, 1);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // PARTNER equal to "PARTNER_ID" marks the receiving side. The serialized parser in obj
            // supplies the caller's name, id and image, and only the accept button is shown.
            // Otherwise this is the initiating side, and only decline is shown.
            if (getIntent().getStringExtra("PARTNER") != null && getIntent().getStringExtra("PARTNER").equals("PARTNER_ID")) {
                mVoiceChatReceiverParser = (VoiceChatReceiverParser) getIntent().getSerializableExtra("obj");
                txt_name.setText(mVoiceChatReceiverParser.sName);
                txt_id.setText("(" + mVoiceChatReceiverParser.uId + ")");
                mUserImgStr = mVoiceChatReceiverParser.sImage;
                int genderDef = R.drawable.edit_avatar_male;
                Glide.with(this).load(!mUserImgStr.isEmpty() ? mUserImgStr : Integer.valueOf(genderDef)).into(caller_img);
                mAcceptImg.setVisibility(View.VISIBLE);
                mAcceptImgVideoCall.setVisibility(View.GONE);
            } else {
                txt_name.setText(getIntent().getStringExtra("EXTRA_USER_NAME"));
                txt_id.setText("(" + getIntent().getStringExtra("EXTRA_PARTNER_ID") + ")");
                mUserImgStr = getIntent().getStringExtra("EXTRA_USER_IMG");
                mAcceptImg.setVisibility(View.GONE);
                mAcceptImgVideoCall.setVisibility(View.GONE);
                mDeclineImgVideoCall.setVisibility(View.VISIBLE);
                int genderDef = R.drawable.edit_avatar_female;
                Glide.with(this).load(!mUserImgStr.isEmpty() ? mUserImgStr : Integer.valueOf(genderDef)).into(caller_img);
            }
            initProximitySensor();
            mBmApplication.setCurrentActivity(this);
            Constants.VOIP_CALL_FLAG = true;
            toolbar.setVisibility(View.GONE);
            mWebView.getSettings().setSupportZoom(false);
            mWebView.getSettings().setBuiltInZoomControls(false);
            // The receiving side may arrive over a locked or off screen, so the window is shown
            // full screen, kept on, and unlocked. Permissions are then checked according to the
            // call type; the initiating side goes directly to voipOnCreate.
            if (mVoiceChatReceiverParser != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                Constants.VIDEO_CALL_UPDATE_FLAG = 1;
                if (null != mVoiceChatReceiverParser.callType && mVoiceChatReceiverParser.callType.equals("3")) {
                    checkVideoCallPermissions(mVoiceChatReceiverParser);
                } else {
                    checkVoiceCallPermissions(mVoiceChatReceiverParser);
                }
            } else {
                voipOnCreate();
            }
        }
        // Each name becomes a global object visible to page scripts. JsInterfaceDelete is
        // registered under three names, so the deletion, verification and survey pages all report
        // through its dpResponse.
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.addJavascriptInterface(new JsPayUInterface(), "PayuResponse");
        mWebView.addJavascriptInterface(new JsInterface(), "CitrusResponse");
        mWebView.addJavascriptInterface(new WebRtcInterface(), "WebRtcWebResponse");
        mWebView.addJavascriptInterface(new RaInterface(), "ReturntoAppResponse");
        mWebView.addJavascriptInterface(new JsInterfaceDelete(), "DeleteProfileResponse");
        mWebView.addJavascriptInterface(new JsInterfacePromo(), "PromoProfileResponse");
        mWebView.addJavascriptInterface(new JsPayPalInterface(),"PapalResponse");
        mWebView.addJavascriptInterface(new AppPaymentResponse(), "PaymentResponse");
        mWebView.addJavascriptInterface(new RegionalTamilpaymentResponse(), "RegionalPaymentResponse");
        mWebView.addJavascriptInterface(new JsInterfaceDelete(), "AadhaarResponse");
        mWebView.addJavascriptInterface(new JsInterfaceDelete(), "SurveyResponse");
        mWebView.addJavascriptInterface(new PackagedetResponse(), "PackagedetResponse");
        mWebView.addJavascriptInterface(new onSafetyClickFun(), "onSafetyClick");
        mWebView.addJavascriptInterface(new onCBSClick(), "onCBSClick");
        mWebView.addJavascriptInterface(new onExploreBMFun(),"onExploreBM");
        mWebView.addJavascriptInterface(new onNIRVintage(),"Vintage");
        mWebView.addJavascriptInterface(new onautorenewalnriPromotionClick(),"onautorenewalnriPromotionClick");

        // Starts a UPI intent payment on this WebView. The amount, currency and order id come from
        // intent extras and the contact details from stored encrypted preferences. Fields are
        // validated first; a failed validation only shows a toast.
        if (PaymentSettings.razorpayUpiEnabled == 1 && getIntent() != null && getIntent().getBooleanExtra("from_razorpay", false)) {
            razorpay.setWebView(mWebView);
            PreferenceHelper storePreference = new PreferenceHelper();
            final String emailNew = Constants.getDecryptText((String) storePreference.getValueOrDefault("Mem_Mobile", "9000000001"));
            String phoneNew = Constants.getDecryptText((String) PreferenceHelper.create().getValueOrDefault("Mem_Email", "appuser@mail.example"));
            try {
                final JSONObject data = new JSONObject();
                data.put("amount", getIntent().getStringExtra("amount"));
                data.put("currency", getIntent().getStringExtra("currency"));
                data.put("order_id", getIntent().getStringExtra("order_id"));
                data.put("email", Config.getInstance().getDecryptedPhoneDetails(phoneNew));
                data.put("contact", Config.getInstance().getDecryptedPhoneDetails(emailNew));
                data.put("method", "upi");
                data.put("_[flow]", "intent");

                razorpay.validateFields(data, new ValidationListener() {
                    @Override
                    public void onValidationSuccess() {
                        try {
                            razorpay.submit(data, new PaymentResultListener() {
                                @Override
                                public void onPaymentError(int errorCode, String s) {
                                    try {
                                        JSONObject errorJson = new JSONObject(s);
                                        ErrorResponse ob = new Gson().fromJson(s, ErrorResponse.class);
                                        callTxnFailurePage(ob.error.description, "CREDIT");
                                        finish();
                                    } catch (JSONException error) {
                                        callTxnFailurePage(getResources().getString(R.string.razor_pay_error), "CREDIT");
                                        finish();
                                    }
                                }

                                @Override
                                public void onPaymentSuccess(String s) {
                                    // The success string is sent for server verification (1384)
                                    // before the screen finishes.
                                    verifyOrder(s);
                                    finish();
                                }
                            });
                        } catch (Exception e) { }
                    }

                    @Override
                    public void onValidationError(Map<String, String> map) {
                        Toast.makeText(WebViewActivity.this, "Validation: " + map.get("field")
                                + " " + map.get("description"), Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (Exception e) {
                Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Extends the shared client with call handling. On page finish it starts or accepts the
        // call, on an error in call mode it ends the call, and it decides which links open
        // outside.
        mWebView.setWebViewClient(new MyWebViewClient(this, mWebView,this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("WEBRTC_DATA", UrlData + " -- PAGEFINISHED");
                Log.d("WEBRTC_DATA", "-- FINISHEDIFPARAM" + mPageUrlLoadedBool + "/" + mPageStartedBool);
                if (mWebView != null) {
                    // The first finished load of a started call page: it hides the overlays, sets
                    // the page-finished flag, ends at once if the end already arrived, and marks
                    // the page as loaded so this block runs only once.
                    if (WebViewType == 1406 && !mPageUrlLoadedBool && mPageStartedBool) {
                        myLayout.setVisibility(View.GONE);
                        before_video_load_lay.setVisibility(View.GONE);
                        Constants.VOIP_PAGEFINISHED_FLAG = true;
                        Log.d("WEBRTC_DATA", "-- FINISHED-IF");
                        if (Constants.VOIP_CALLEND && null != mVoiceChatReceiverParser) {
                            callEndScreen(mVoiceChatReceiverParser.rtcId);
                        }
                        mPageUrlLoadedBool = true;
                        if (mVoiceChatReceiverParser != null) {
                            // The offer from the intent is passed to acceptCall unless it equals a
                            // fixed marker value, ignoring case. jsJson and jsString turn every
                            // value into a JavaScript literal, so quotes in names cannot break the
                            // script.
                            if (!getIntent().getStringExtra("session_description").equalsIgnoreCase("Arul")) {
                                mWebView.evaluateJavascript("acceptCall(" + jsJson(getIntent().getStringExtra("session_description")) + "," + jsString(AppState.getInstance().getMemberMatriID()) + "," + jsString(Constants.VOIP_RECEIVER_ID) + "," + jsString(mVoiceChatReceiverParser.sImage) + "," + jsString(mVoiceChatReceiverParser.sName) + "," + jsString("tone") + ",2)", null);
                            }
                            // An offer kept in Constants.RTCSDB is also delivered, and ICE
                            // candidates that arrived before the page was ready are replayed from
                            // HomeScreen.IceCandidateList, which onDestroy clears.
                            if (!Constants.RTCSDB.equals("")) {
                                mWebView.evaluateJavascript("acceptCall(" + jsJson(Constants.RTCSDB) + "," + jsString(AppState.getInstance().getMemberMatriID()) + "," + jsString(Constants.VOIP_RECEIVER_ID) + "," + jsString(mVoiceChatReceiverParser.sImage) + "," + jsString(mVoiceChatReceiverParser.sName) + "," + jsString("tone") + ",2)", null);
                                Log.d("WEBRTC_DATA","RTCSDB WebView 811");
                            }
                            if (HomeScreen.IceCandidateList.size() > 0) {
                                for (String ice : HomeScreen.IceCandidateList) {
                                    Log.d("WEBRTC_DATA", ice + " WebView 837");
                                    mWebView.evaluateJavascript("iceCandidate(" + jsJson(ice) + ")", null);
                                }
                            }
                        } else {
                            if (MyWebViewClient.dialog != null && MyWebViewClient.dialog.isShowing()) {
                                MyWebViewClient.dialog.dismiss();
                            }
                            // Initiating side: the 60-second wait timer starts, the page is asked
                            // to call, and a ringback tone loops until something releases the
                            // player.
                            callWaitingTimer(60000);
                            mWebView.evaluateJavascript("initiateCall(" + jsString(AppState.getInstance().getMemberMatriID()) + "," + jsString(Constants.VOIP_RECEIVER_ID) + "," + jsString(getIntent().getStringExtra("EXTRA_USER_IMG")) + "," + jsString(getIntent().getStringExtra("EXTRA_USER_NAME")) + "," + jsString("tone") + ",1)", null);
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ring_ear_peice);
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (null != mediaPlayer) {
                                        mediaPlayer.start();
                                    }
                                }
                            });
                        }
                    } else {
                        // Any other finished load. The shared dialog and the segment loading
                        // dialog are dismissed; a later finish of a call page that has started
                        // (counter above 1) sends the accept or initiate script again, without a
                        // timer or ringback.
                        if (MyWebViewClient.dialog != null && MyWebViewClient.dialog.isShowing()) {
                            myLayout.setVisibility(View.GONE);
                            MyWebViewClient.dialog.dismiss();
                        }
                        Log.d("WEBRTC_DATA", "-- FINISHEDELSEPARAM" + onResumeCallCountInt +"/"+mPageStartedBool);
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (onResumeCallCountInt > 1 && mPageStartedBool && WebViewType == 1406) {
                            Log.d("WEBRTC_DATA", "-- FINISHEDELSE");
                            myLayout.setVisibility(View.GONE);
                            before_video_load_lay.setVisibility(View.GONE);
                            Constants.VOIP_PAGEFINISHED_FLAG = true;
                            if (Constants.VOIP_CALLEND && null != mVoiceChatReceiverParser) {
                                callEndScreen(mVoiceChatReceiverParser.rtcId);
                            }
                            if (mVoiceChatReceiverParser != null) {
                                if (!getIntent().getStringExtra("session_description").equalsIgnoreCase("Arul")) {
                                    mWebView.evaluateJavascript("acceptCall(" + jsJson(getIntent().getStringExtra("session_description")) + "," + jsString(AppState.getInstance().getMemberMatriID()) + "," + jsString(Constants.VOIP_RECEIVER_ID) + "," + jsString(mVoiceChatReceiverParser.sImage) + "," + jsString(mVoiceChatReceiverParser.sName) + "," + jsString("tone") + ",2)", null);
                                }
                                if (!Constants.RTCSDB.equals("")) {
                                    mWebView.evaluateJavascript("acceptCall(" + jsJson(Constants.RTCSDB) + "," + jsString(AppState.getInstance().getMemberMatriID()) + "," + jsString(Constants.VOIP_RECEIVER_ID) + "," + jsString(mVoiceChatReceiverParser.sImage) + "," + jsString(mVoiceChatReceiverParser.sName) + "," + jsString("tone") + ",2)", null);
                                    Log.d("WEBRTC_DATA","RTCSDB WebView 877");
                                }
                                if (HomeScreen.IceCandidateList.size() > 0) {
                                    for (String ice : HomeScreen.IceCandidateList) {
                                        Log.d("WEBRTC_DATA", ice + " WebView 837");
                                        mWebView.evaluateJavascript("iceCandidate(" + jsJson(ice) + ")", null);
                                    }
                                }
                            } else {
                                mWebView.evaluateJavascript("initiateCall(" + jsString(AppState.getInstance().getMemberMatriID()) + "," + jsString(Constants.VOIP_RECEIVER_ID) + "," + jsString(getIntent().getStringExtra("EXTRA_USER_IMG")) + "," + jsString(getIntent().getStringExtra("EXTRA_USER_NAME")) + "," + jsString("tone") + ",1)", null);
                            }
                        } else {
                            Log.d("WEBRTC_DATA", "-- FINISHEDEMPTY");
                        }
                    }
                }
            }

            // Records that a page has started; an rtcError clears this flag again so that later
            // finishes skip the call setup.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPageStartedBool = true;
                Log.d("WEBRTC_DATA", UrlData + " -- PAGESTARTED");
            }

            // In call mode any load error ends the call in the page and closes the screen; for
            // other types only the dialog is dismissed.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MyWebViewClient.dialog.dismiss();
                Log.d("WebRTC_Check", "Web page error--"+failingUrl);
                if (mWebView != null) {
                    Log.d("WebRTC_Check", "Web page error712--"+mWebView.getUrl());
                    if (WebViewType == 1406) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:callend(" + 1 + ")");
                                finish();
                            }
                        });
                    }
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WEBRTC_DATA","shouldOverrideUrlLoading");
                // For types 1235, 1369 and 1371 every link loads in this WebView.
                if (WebViewType == 1235  ||  WebViewType == 1369 || WebViewType == 1371) {
                    view.loadUrl(url);
                    return false;
                } else if (url.contains("mailto:")) {
                    // The first seven characters are removed as the mailto: prefix, for example
                    // "mailto:x" gives the recipient "x".
                    String[] email = {url.substring(7, url.length())};
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
                    emailIntent.setType("message/rfc822");
                    view.getContext().startActivity(emailIntent);
                    return true;
                } else if (url.contains("tel:")) {
                    Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(tel);
                    return true;
                } else if (url.contains("moboptusupgradation.php") ||
                        url.contains("mobpaysealpayment.php")) {
                    view.clearCache(true);
                    return false;
                } else if (url.contains("mobwap/login.php")) {
                    finish();
                    return true;
                }
                return false;
            }
        });


        mWebView.setPictureListener(new MyPictureListener());
        // The cache is cleared before every load so the page is always fetched from the server.
        mWebView.clearCache(true);

        // Chooses how the content is loaded. A type that has no case here loads nothing unless
        // call mode has already loaded the call page.
        switch(WebViewType)
        {
            case 1034:
                mWebView.getSettings().setSupportZoom(true);
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                mWebView.getSettings().setBuiltInZoomControls(true);
                // Horoscope type 3 is a URL; types 1 and 2 come as ready HTML that is loaded with
                // no base URL; any other type shows nothing.
                if (horotype == 3) {
                    mWebView.loadUrl(UrlData);
                } else if  (horotype == 1 || horotype == 2) {
                    mWebView.loadDataWithBaseURL(null, UrlData, "text/html", "UTF-8", null);
                }
                break;

            case 1119:
            case 1120:
                mWebView.setPadding(0, 0, 0, 0);
                // Fits a 450-pixel-wide page to the screen (see getScale).
                mWebView.setInitialScale(getScale());
                mWebView.loadUrl(UrlData);
                break;

            case 1145:
            case 1229:
            {
                mWebView.loadUrl(UrlData);
                break;
            }

            case 1195:
            {
                mWebView.loadUrl(UrlData);
                break;
            }

            case 1223:
                // Segment pages build their URL from the stored ENABLESEGMENTURL with the member's
                // id, encrypted id, token, app version, offer value and entry type. An empty
                // stored URL loads nothing. Other 1223 pages post PostData to UrlData.
                if (from_segment) {
                    matriID = AppState.getInstance().getMemberMatriID();
                    encryID = ApiUrlBuilder.encrypt(matriID);
                    tokenID = AppState.getInstance().getMemberTokenID();
                    String offervalue = (String) UiUtils.getFromNewMap("Segment_OFFERVALUE", "");
                    String url = (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "ENABLESEGMENTURL", "");
                    if (!url.equals("")) {
                        String getUrlData = url + "?ID=" + matriID + "&FROMAPPTYPE=" + Constants.APPTYPE + "&ENCID=" + encryID + "&TOKENID=" + tokenID + "&APPVERSION=" + Constants.APPVERSION + "&APPVERSIONCODE=" + Constants.APPVERSIONCODE  + "&OFFERVALUE=" + offervalue +"&ENTRYTYPE="+AppState.getInstance().getMemberType() ;
                        mWebView.loadUrl(getUrlData);
                    }
                    break;
                } else {
                    mWebView.postUrl(UrlData, PostData.getBytes());
                }
                break;
            case 1281:
            {
                // Loads the match URL that the 1281 reply stored in AppState before it opened this
                // instance.
                UrlData = AppState.getInstance().View_astromatch_url;
                mWebView.loadUrl(UrlData);

                break;
            }
            case 1235:
            {
                matriID = AppState.getInstance().getMemberMatriID();
                encryID = ApiUrlBuilder.encrypt(matriID);
                tokenID = AppState.getInstance().getMemberTokenID();
                String url = (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "DeleteProfileDomain", "");
                // The domain comes from the stored DeleteProfileDomain value; the page receives
                // the member's id, encrypted id, token, app versions and device details.
                UrlData = "https://" + url + "/mobwap/deleteprofileintermediate.php?ID=" + matriID + "&FROMAPPTYPE=" + Constants.APPTYPE + "&ENCID=" + encryID + "&TOKENID=" + tokenID + "&APPVERSION=" + Constants.APPVERSION + "&APPVERSIONCODE=" + Constants.APPVERSIONCODE + "&DEVICEDET=" + AppState.getInstance().DeviceDetail ;
                mWebView.loadUrl(UrlData);
                break;
            }

            case 1240:
            {
                UrlData = AppState.getInstance().inAppURL;
                mWebView.loadUrl(UrlData);

                break;
            }
            case 1369:{
                matriID = AppState.getInstance().getMemberMatriID();
                encryID = ApiUrlBuilder.encrypt(matriID);
                tokenID = AppState.getInstance().getMemberTokenID();
                String url =  (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "DeleteProfileDomain", "");
                // The frompage parameter is the intent's extra, or empty when the extra is
                // missing.
                String frompage = getIntent().getStringExtra("Bajajfrompage") != null ? getIntent().getStringExtra("Bajajfrompage") : "";
                UrlData = "https://" + url + "/mobwap/bajajintermediate.php?ID=" + matriID + "&FROMAPPTYPE=" + Constants.APPTYPE + "&ENCID=" + encryID + "&TOKENID=" + tokenID + "&APPVERSION=" + Constants.APPVERSION + "&APPVERSIONCODE=" + Constants.APPVERSIONCODE + "&DEVICEDET=" + AppState.getInstance().DeviceDetail + "&frompage=" + frompage;
                mWebView.loadUrl(UrlData);

                break;
            }
            case 1371:
            {
                matriID = AppState.getInstance().getMemberMatriID();
                encryID = ApiUrlBuilder.encrypt(matriID);
                tokenID = AppState.getInstance().getMemberTokenID();
                String url =  (String) UiUtils.getSecondaryFromNewMapOther("RememberPassword", "DeleteProfileDomain", "");
                // Same page as 1235, with view=AADHAAR added.
                UrlData = "https://" + url + "/mobwap/deleteprofileintermediate.php?ID=" + matriID + "&FROMAPPTYPE=" + Constants.APPTYPE + "&ENCID=" + encryID + "&TOKENID=" + tokenID + "&APPVERSION=" + Constants.APPVERSION + "&APPVERSIONCODE=" + Constants.APPVERSIONCODE + "&DEVICEDET=" + AppState.getInstance().DeviceDetail +"&view=AADHAAR";
                mWebView.loadUrl(UrlData);
                break;
            }
            // Loads the redirect URL passed in the url extra.
            case 3221:
                mWebView.loadUrl(str_citrus_redirectURL);
                break;

            // Types 1513 and 1604 load UrlData full-screen without the action bar and with a pink
            // status bar; any failure is only printed.
            case 1513:
                try {
                    mWebView.loadUrl(UrlData);
                    getSupportActionBar().hide();
                    statusbartransparent("#ffe9f3");
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case 1604:
                try {
                    mWebView.loadUrl(UrlData);
                    getSupportActionBar().hide();
                    statusbartransparent("#ffe9f3");
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }


        initReceiver();
    }

    /**
     * Turns any value into a quoted JavaScript string literal. For example, a"b becomes "a\"b",
     * and null becomes the string "null" in quotes.
     */
    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * Turns a JSON text into a JavaScript literal, using only the first value found. For example,
     * {"a":1} stays {"a":1}, true stays true, 12 stays 12, and unquoted text such as abc becomes
     * "abc". Null input, JSON null and unparsable text all give the literal null.
     */
    private static String jsJson(String value) {
        if (value == null) {
            return "null";
        }
        try {
            Object parsed = new JSONTokener(value).nextValue();
            if (parsed instanceof String) {
                return JSONObject.quote((String) parsed);
            }
            if (parsed instanceof JSONObject || parsed instanceof JSONArray
                    || parsed instanceof Number || parsed instanceof Boolean) {
                return parsed.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "null";
    }

    /**
     * Page bridge for the auto-renewal promotion. An autorenewal_nripromotion event sends the
     * renewal request and an analytics event, and finish closes the screen; empty or unparsable
     * input is ignored.
     */
    public class onautorenewalnriPromotionClick {
        private onautorenewalnriPromotionClick() {
        }

        @JavascriptInterface
        public void onResponse(String responce) {
            try {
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

    /**
     * Page bridge: event success restarts the app at SplashScreen, clearing activities above it,
     * and finish only closes the screen. A missing event key throws inside the try and is printed.
     */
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
    
    /**
     * Page bridge that closes the screen only when type is "1".
     */
    public class onExploreBMFun {
        private onExploreBMFun() {
        }

        @JavascriptInterface
        public void onResponse(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String SketchType = jsonObject.getString("type");
                switch (SketchType) {
                    case "1": {
                        finish();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Assigns the same service, listener and tracker as the field initializers, so either place
     * can be changed alone without leaving them unset.
     */
    public WebViewActivity() {
        super();
        exe_track = ExceptionTrack.getInstance();
        RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        mListener = this;
        mUserActionBool = false;

    }

    /**
     * The menu follows the same flags as the title: astro match, then view from web, then the
     * download option, then the default. ASTROENABLE is read from the intent again here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflaterr = getMenuInflater();
        astro_enable = getIntent().getIntExtra("ASTROENABLE", 0);

        if (astro_enable == 1) {
            inflaterr.inflate(R.menu.view_astromatch, menu);
        } else if (From_View_To_Web == 1) {
            inflaterr.inflate(R.menu.edit_horoscope, menu);
        } else if (download_enable) {
            inflaterr.inflate(R.menu.download_horoscope, menu);
        } else
            inflaterr.inflate(R.menu.webview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Call-mode teardown only; other types need nothing beyond super. Any exception is logged so
     * that the rest of the destroy path still completes.
     */
    public void onDestroy() {
        super.onDestroy();
        Log.d("WEBRTC_DATA", "Ondestroy");
        if (WebViewType == 1406) {
            try {
                Constants.VOIP_CALLEND = false;

                HomeScreen.IceCandidateList.clear();
                // The application's current activity is cleared only while it still points at this
                // screen, so a newer screen that took over is not affected.
                if (this.equals(mBmApplication.getCurrentActivity())) {
                    mBmApplication.setCurrentActivity(null);
                }
                HomeScreen.PUSH_FOR_VOICECALLBOOL = false;
                // A missed-call notice is shown only on the receiving side (PARTNER present) and
                // only when no user or page action ended the call.
                if (getIntent().getStringExtra("PARTNER") != null && !mUserActionBool) {
                    if (voipCallType != null && voipCallType.equals("3"))
                        MissedCallNotifier.instance.showVideoMissedCall(getApplicationContext(), mVoiceChatReceiverParser);
                    else
                        MissedCallNotifier.instance.showMissedCall(getApplicationContext(), mVoiceChatReceiverParser);
                }
                Log.d("WEBRTC_DATA", "Ondestroy-after missed call");

                if (vibrate != null) {
                    vibrate.cancel();
                }

                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }

                if (mySensorManager != null) {
                    mySensorManager.unregisterListener(proximitySensorEventListener, myProximitySensor);
                }
                if (wakeLock != null) {
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                }
                // Stops the ringing and ringback, both call timers and the ongoing call
                // notification.
                stopMediaPlayerTimer();

                if (mWebView != null) {
                    // about:blank stops the call page and its media before the static reference is
                    // dropped.
                    mWebView.loadUrl("about:blank");
                    Log.d("WEBRTC_DATA", "Ondestroy-blank");
                }
                mWebView = null;
                if (mAudioManager != null) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
                    mAudioManager = null;
                }
                getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                new PreferenceHelper().putValue("rtcID", "");
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d("WEBRTC_DATA", "Ondestroy-exception-" + ex.getMessage());
            }
        }
    }

    /**
     * Any key press on the receiving side silences the ringing. The volume keys are also passed to
     * the page. Every key is reported as handled, and super runs only for back.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getIntent().getStringExtra("PARTNER") != null && getIntent().getStringExtra("PARTNER").equals("PARTNER_ID")) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (mCurrentRingtone != null && mCurrentRingtone.isPlaying()) {
                mCurrentRingtone.stop();
            }
        }


        // Volume down and volume up are passed to the page's changeVolume as 2 and 1.
        // mWebView must be non-null here, or this throws.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mWebView.loadUrl("javascript:changeVolume(2)");
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mWebView.loadUrl("javascript:changeVolume(1)");
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event);
            // Back asks for confirmation on type 1145 and during a UPI payment; on segment pages
            // it sends a payment-tracking request (1219) with the second argument "2".
            if (WebViewType == 1145) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
                return true;
            } else if (razorpay != null) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
                return true;
            }
            if (from_segment) {
                from_segment_page = "1";
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<GenericResponse> paymenttrackRequestCall = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"1", "2", "", from_segment_page})));
                ApiClient.getInstance().enqueueRequest(paymenttrackRequestCall, mListener, 1219);
            }
        }

        return true;
    }

    @Override
    public void onLowMemory() {
        System.gc();
        // Clears Glide's memory cache before the platform's low-memory handling runs.
        com.bumptech.glide.Glide.get(getApplicationContext()).clearMemory();
        super.onLowMemory();
    }



    /**
     * The home button sends a tracking request (second argument "1") and closes segment pages.
     * Otherwise the fragment back stack decides: 1 entry with showPopup asks for confirmation, 2
     * or 3 entries pop one, and larger or empty stacks confirm when showPopup is set and this is
     * not the wedding page, or else finish. For example, 0 entries with showPopup and no wedding
     * flag ask for confirmation.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int Menu_itemID = item.getItemId();

        if (Menu_itemID == R.id.edit_horoscope_one) {
            // Opens the horoscope editor for result 1142.
            Intent idTocalllagain = new Intent(getApplicationContext(), ActivityEditProfile.class);
            idTocalllagain.putExtra("HOROSTATUS", "yes");
            idTocalllagain.putExtra("string", 5);
            startActivityForResult(idTocalllagain, 1142);
            return true;
        } else if (Menu_itemID == R.id.delete_horoscope) {
            // The confirmation dialog calls Horodelete when the user agrees.
            androidx.fragment.app.DialogFragment newFragment = new MyAlertDialogFragment();
            FragmentManager fm = getSupportFragmentManager();
            newFragment.show(fm.beginTransaction(), "delete_activity");
            return true;
        } else if (Menu_itemID == android.R.id.home) {

            int count = getSupportFragmentManager().getBackStackEntryCount();
            if(from_segment){
                from_segment_page = "1";
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<GenericResponse> paymenttrackRequestCall = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"1", "1", "", from_segment_page})));
                ApiClient.getInstance().enqueueRequest(paymenttrackRequestCall, mListener, 1219);
                this.finish();
            } else if (count == 1 && showPopup) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
            } else if (count >= 2 && count < 4) {
                getSupportFragmentManager().popBackStack();
            } else if (showPopup && !wedding_flag) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
            } else {
                this.finish();
            }
            return super.onOptionsItemSelected(item);
        } else if (Menu_itemID == R.id.download_horo) {
            // On Android 6 and above the download waits for storage permission; a denied or
            // pending grant continues in the result for request 129.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Constants.checkPermissions(this, "STORAGE") == 1) {
                    downloadHoro();
                }
            } else {
                downloadHoro();
            }

        } else if (Menu_itemID == R.id.edit_astro_match) {
            Intent i = new Intent(getApplicationContext(), Astro_Match_Check.class);
            i.putExtra("MEM_NAME", MEM_NAME);
            i.putExtra("VIEWMATRIID", VIEWMATRIID);
            startActivity(i);
            AnalyticsManager.sendEvent("AstroMatch", "Edit", "Click");
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * The shared loading dialog is dismissed on pause, except during a call.
     */
    @Override
    public void onPause() {
        if (WebViewType != 1406) {
            if (MyWebViewClient.dialog != null)
                MyWebViewClient.dialog.dismiss();
        }

        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // When the screen was opened from the member's own horoscope, the edit and delete items
        // are hidden.
        if (fromownview_horo == 1) {
            MenuItem ed_horo = menu.findItem(R.id.edit_horoscope_one);
            MenuItem del_horo = menu.findItem(R.id.delete_horoscope);
            ed_horo.setVisible(false);
            del_horo.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Every failed request handled by this listener ends in the same network-problem report,
     * whatever the request code.
     */
    @Override
    public void onReceiveError(int requestCode, String error) {
        Config.getInstance().reportNetworkProblem();
    }

    /**
     * Replies to the requests made with mListener, switched on request code. Codes not listed,
     * such as the tracking request 1219, are ignored, and any exception during handling is tracked
     * rather than thrown.
     */
    @Override
    public void onReceiveResult(int requestCode, Response result, String url) {

        try {
            if (result != null && !result.equals("")) {
                switch (requestCode) {
                    case 1118:
                        GenericResponse genericResponse = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                        // ERRCODE 61 is treated like a successful logout: result 1235 is returned
                        // and the screen closes.
                        if ((genericResponse.RESPONSECODE == 1 && genericResponse.ERRCODE == 0) || genericResponse.ERRCODE == 61) {
                            setResult(1235);
                            AnalyticsManager.sendEvent("Delete Profile", "Delete Account Screen", "Click");
                            this.finish();
                        }

                        break;
                    case 1253: {
                        GenericResponse horoscopefailure_mytoast = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                        progressBar.setVisibility(View.GONE);
                        // A successful delete resets the horoscope flags in AppState and in the
                        // RememberPassword store before closing; either way the server's message
                        // is shown.
                        if (horoscopefailure_mytoast.RESPONSECODE == 1) {
                            dabbu = 1;
                            Toast.makeText(getApplicationContext(), " " + horoscopefailure_mytoast.ERRMSG, Toast.LENGTH_LONG).show();
                            AppState.getInstance().EditProfileDetails = 1;
                            AppState.getInstance().horo_status = "";
                            new PreferenceHelper("RememberPassword").putValue("UploadHoroScope_CurrentTime", 0);
                            new PreferenceHelper("RememberPassword").putValue("UploadHoroScope_available", 0);
                            new PreferenceHelper("RememberPassword").putValue("Horoscope_available", 0);
                            this.finish();

                        } else {
                            Toast.makeText(getApplicationContext(), " " + horoscopefailure_mytoast.ERRMSG, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                    case 1281: {
                        AstroMatchResponse astromatchParser = ApiClient.getInstance().parseBody(result, AstroMatchResponse.class);
                        // A successful match opens a second instance of this screen with type
                        // 1281, which loads the URL stored in AppState here; an empty error
                        // message shows no toast.
                        if (astromatchParser.RESPONSECODE == 1 && astromatchParser.ERRCODE == 0) {
                            customHtml = astromatchParser.HOROMATCHURL;
                            AppState.getInstance().View_astromatch_url = customHtml;
                            Intent horotohori = new Intent(getApplicationContext(), WebViewActivity.class);
                            horotohori.putExtra("ASTROENABLE", 1);
                            horotohori.putExtra("MEM_NAME", MEM_NAME);
                            horotohori.putExtra("HoroUrlData", customHtml);
                            horotohori.putExtra("WebViewTymlivepe", 1281);
                            horotohori.putExtra("VIEWMATRIID", VIEWMATRIID);
                            startActivity(horotohori);
                        } else {
                            String astroError = astromatchParser.HOROERRORMESSAGE;
                            if (astroError != null && !astroError.equals("")) {
                                Config.getInstance().showToast(getApplicationContext(), astromatchParser.HOROERRORMESSAGE);
                            }
                        }
                        break;
                    }
                    case 1259: {
                        memberShipParser = ApiClient.getInstance().parseBody(result, MembershipParser.class);
                        if (memberShipParser.RESPONSECODE == 1 && memberShipParser.ERRORCODE == 0) {
                            // The match bar with its percentage appears only for horoscope types 2
                            // and 3 with RELIGION 1, a horoscope available as 2 or 3, and a
                            // non-zero stored percentage.
                            if ((horotype == 3 || horotype == 2) && memberShipParser.RELIGION == 1 && (memberShipParser.HOROSCOPEAVAILABLE == 3 || memberShipParser.HOROSCOPEAVAILABLE == 2) && AppState.getInstance().Horoscope_per != 0) {

                                vp_horomatch.setVisibility(View.VISIBLE);

                                horo_progressbar.setProgress(AppState.getInstance().Horoscope_per);
                                horo_percentage_text.setText(String.valueOf(AppState.getInstance().Horoscope_per) + "%");
                            }
                            String disable_netbanking_list=memberShipParser.ADDONPKGINFO.CITRUSPAY.DISABLENETBANKINGLIST;
                            // A non-empty list replaces the earlier one. For example, "A~B"
                            // becomes {"A","B"} and a single name "A" becomes {"A"}.
                            if(disable_netbanking_list!=null&&!disable_netbanking_list.equalsIgnoreCase("")){
                                PaymentSettings.disabledNetBanks =disable_netbanking_list.split("~");
                            }
                            // The helpline number is replaced only when the reply contains one;
                            // tollfree_number then copies whichever value is current.
                            String helpline_specific=memberShipParser.PAYMENTHELPLINE.PHONENO1;
                            if(helpline_specific!=null){
                                PaymentSettings.helplineNumber=helpline_specific;
                            }
                            tollfree_number=String.valueOf(PaymentSettings.helplineNumber);
                            PaymentSettings.citrusGatewayStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;


                            // Mobile number and email are stored encrypted and used later as
                            // payment contact details.
                            if (memberShipParser.MOBILENO != null)
                                new PreferenceHelper().putValue("Mem_Mobile", Constants.getEncryptText(memberShipParser.MOBILENO));
                            if (memberShipParser.EMAILID != null)
                                new PreferenceHelper().putValue("Mem_Email", Constants.getEncryptText(memberShipParser.EMAILID));
                            // The card and net-banking switches are copied into the shared
                            // PaymentSettings for the payment screens to read.
                            PaymentSettings.citrusDebitCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
                            PaymentSettings.citrusCreditCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
                            PaymentSettings.citrusNetBankingStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
                            PaymentSettings.citrusCreditMasterCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
                            PaymentSettings.citrusCreditVisaStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
                            PaymentSettings.citrusCreditMaestroStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
                            PaymentSettings.citrusCreditAmexStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
                            PaymentSettings.citrusCreditDiscoverStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;
                            PaymentSettings.citrusDebitMasterCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
                            PaymentSettings.citrusDebitVisaStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
                            PaymentSettings.citrusDebitMaestroStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
                            PaymentSettings.citrusDebitAmexStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
                            PaymentSettings.citrusDebitDiscoverStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;
                            //Juspay
                            PaymentSettings.juspayCreditCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                            PaymentSettings.juspayDebitCardStatus = memberShipParser.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
                        }
                        break;
                    }
                    case 1384: {
                        progressBar.setVisibility(View.GONE);
                        try {
                            StatusResponse NotifyPaymentParser = ApiClient.getInstance().parseBody(result, StatusResponse.class);
                            // A verified payment sets the paid welcome-banner flag for this member
                            // and opens PaymentSuccess; otherwise the server's message is shown
                            // and the failure path runs with an empty reason.
                            if (NotifyPaymentParser.RESPONSECODE == 1 && NotifyPaymentParser.ERRCODE == 0) {
                                Toast.makeText(getApplicationContext(), NotifyPaymentParser.MESSAGE, Toast.LENGTH_SHORT).show();

                                new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", Boolean.TRUE);

                                new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", Boolean.TRUE);
                                startActivity(new Intent(getApplicationContext(), PaymentSuccess.class));
                            } else {
                                Toast.makeText(getApplicationContext(), NotifyPaymentParser.ERRMSG, Toast.LENGTH_SHORT).show();
                                callTxnFailurePage("", "CREDIT");
                            }
                        } catch (IOException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            } else {
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Handles the runtime permission results for microphone (1), video call (132), voice call
     * (131) and storage (129).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i;
        switch (requestCode) {
            case 1:
                // Granting the microphone grants the page's stored request; a refusal rejects the
                // call.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myRequest.grant(myRequest.getResources());
                } else {
                    declineCall("0");
                }
                break;

            case 132:
                boolean hasDenied_video = false;

                // A single denied entry is enough to show the settings popup; only a full grant
                // stops the ringing and starts the call.
                for(i=0;i<permissions.length;i++) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasDenied_video =true;
                    }
                }
                if(hasDenied_video) {
                    Constants.showPermissionpathpopup(this,"VIDEO");
                } else {
                    if (vibrate != null) {
                        vibrate.cancel();
                    }

                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    voipOnCreate();
                    Constants.permissionsList.clear();
                }
                break;
            case 131:

                boolean  hasDenied = false;

                for(i=0;i<permissions.length;i++) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasDenied =true;
                    }
                }
                if(hasDenied) {
                    Constants.showPermissionpathpopup(this,"VOICE");
                } else {
                    if (vibrate != null) {
                        vibrate.cancel();
                    }

                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    voipOnCreate();
                    Constants.permissionsList.clear();
                }
                break;
            case 129: {
                int k;
                // The loop stops at the first denial, so analytics records each allowed entry
                // before it and one DENY; permissiondenied is reset afterwards for the next
                // request.
                for (k = 0; k < permissions.length; k++) {
                    if (grantResults[k] != PackageManager.PERMISSION_GRANTED) {
                        permissiondenied = 1;
                        AnalyticsManager.sendEvent("OS-Permissions", "LOCATION", "DENY");
                        break;
                    } else {
                        AnalyticsManager.sendEvent("OS-Permissions", "LOCATION", "ALLOW");
                    }
                }
                if(permissiondenied==1){
                    Constants.showPermissionpathpopup(this, "STORAGE");
                }else{
                    downloadHoro();
                    Constants.permissionsList.clear();
                }

                permissiondenied=0;

            }
            break;
        }
    }

    /**
     * During a call whose page has not finished loading, voipOnResume runs again once voipOnCreate
     * has run. Because the counter is then past 2, it rebuilds UrlData but does not reload. For
     * example, onCreate loads at count 2 and the first onResume only raises the count to 3.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (WebViewType == 1406) {
            if (!mPageUrlLoadedBool && null != mWebView && isVoipOnCreateCalled) {
                voipOnResume();
            }
        }
        if (astro_enable == 1) {
            AnalyticsManager.sendScreenViewFA(this, "AstroMatch");
        }
    }


    /**
     * Re-registers the OTP receiver after an onStop removed it; the registration from onCreate is
     * not duplicated because the field is then non-null.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (null == broadcastReceiver) {
            initReceiver();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != broadcastReceiver) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     * Always passes TRIM_MEMORY_UI_HIDDEN to super, whatever level i the system reported.
     */
    @Override
    @SuppressLint("NewApi")
    public void onTrimMemory(int i) {
        super.onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
    }

    /**
     * Posts an ongoing call notification with a running chronometer and the default sound that
     * reopens this screen when tapped. On Android 8 and above it first creates its channel. It
     * uses currentNotificationID, which clearAllNotifications cancels.
     */
    public void showLocalNotification(String title, String msg) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, WebViewActivity.class);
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
        mBuilder.setUsesChronometer(true);
        mBuilder.setOngoing(true);
        mBuilder.setAutoCancel(false);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setContentText(msg);
        Notification notification = mBuilder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        mNotificationManager.notify(currentNotificationID, notification);
    }

    /**
     * Stops every call sound and timer and clears the call notification; onDestroy calls it, and
     * it is safe to repeat because each step checks its field.
     */
    public void stopMediaPlayerTimer() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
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

    /**
     * Page bridge for returning to the payment screen. Result RETURNCREDIT, RETURNDEBIT or
     * RETURNNET sets tab 1, 2 or 3 and closes the screen. RETURNDOOR closes it and opens the
     * doorstep-collection screen, and RETURNCALL opens the dialer without closing. Input that
     * cannot be parsed leaves Result empty, so nothing happens.
     */
    public class RaInterface {
        private RaInterface() {
        }

        @JavascriptInterface
        public void raResponse(String response) {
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
                    sTabFocus = 0;
                    MyWebViewClient.dialog.dismiss();
                    Intent intent_ = new Intent(Intent.ACTION_DIAL);
                    intent_.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(intent_);
                    break;
            }
        }
    }

    /**
     * Page bridge for outside links. With no package name it opens url in a browser; with one it
     * opens the app's store listing, falling back to the web listing when no store app handles the
     * request. Empty input does nothing.
     */
    public class onCBSClick {
        private onCBSClick() {
        }

        @JavascriptInterface
        public void onResponse(String responce) {
            try {
                if (responce != null && !responce.equals("")) {
                    JSONObject jsonObject = new JSONObject(responce);
                    String url = jsonObject.optString("url", "");
                    String packageName = jsonObject.optString("package_name", "");
                    if (packageName.equals("")) {
                        if (!url.equals("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing the component and selector leaves the system to resolve the
                            // view by its data alone.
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

    /**
     * Page bridge for the safety page. Types 1 to 4 dial support, open the safety screen, the
     * branch locator or the abuse report; 5 returns RESULT_OK with type "5" and closes; 6 opens
     * privacy settings; 7 closes. Other types do nothing.
     */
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

    /**
     * Page bridge that opens PaymentOptions for the chosen package. PackageId becomes
     * PaymentSettings.packageId, with country falling back to "IN". The launching intent must
     * carry an upgrade_payment_plan bundle, whose APIResults string is passed on.
     */
    public class PackagedetResponse {
        private PackagedetResponse() {
        }

        @JavascriptInterface
        public void PackageResponse(String String) {
            try {
                JSONObject jsonObject = new JSONObject(String);
                String PackageId = jsonObject.getString("PackageId");

                if (PackageId != null && !PackageId.equalsIgnoreCase("")) {
                    if (null == AppState.getInstance().CN || AppState.getInstance().CN.equals("")) {
                        PaymentSettings.countryCode = "IN";
                    } else {
                        PaymentSettings.countryCode = AppState.getInstance().CN;
                    }

                    PaymentSettings.packageId = Integer.parseInt(PackageId);
                    Intent intent = new Intent(getApplicationContext(), PaymentOptions.class);
                    intent.putExtra("FROM_SEGMENT",true);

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

    /**
     * Bridge for the call page. Each Action either updates local timers and sound or forwards data
     * to the partner through mSocketEmitter, with a distinct code in the eighth argument. Bridge
     * methods run on a WebView background thread, which is why the helpers they call post WebView
     * work with runOnUiThread.
     */
    public class WebRtcInterface {
        private WebRtcInterface() {}

        @JavascriptInterface
        public void WebrtcResponse(String data, String Action, String sdtype) throws JSONException {
            android.util.Log.d("WebRTC_Check", "WEBRTCRESPONSE" + Action + "---" + data+"---"+sdtype);
            Intent mIntent = getIntent();
            try {
                switch (Action) {
                    case "iceConState":
                        // When ICE connects, the receiving side starts its 35-second timeout. The
                        // initiating side restarts the wait at 30 seconds and plays the ringback
                        // tone.
                        if (sdtype.equalsIgnoreCase(getString(R.string.connnected))) {
                            android.util.Log.d("WEBRTC_DATA", "ICECONE-CONNECTED PLAY RIGNTONE");
                            if (mVoiceChatReceiverParser != null) {
                                if (MyWebViewClient.dialog != null && MyWebViewClient.dialog.isShowing()) {
                                    MyWebViewClient.dialog.dismiss();
                                }
                                startTimer();
                            } else {
                                if (mCallWaitingCountDownTimer != null) {
                                    mCallWaitingCountDownTimer.cancel();
                                }
                                callWaitingTimer(30000L);
                                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ring_ear_peice);
                                mediaPlayer.start();
                                // Loop the ringback tone until the player is released
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (mediaPlayer != null) {
                                            mediaPlayer.start();
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    case "offer":
                        android.util.Log.d("WEBRTC_DATA", "CALL SENDER SIDE OFFER EMIT");
                        // The caller's offer and its resend go to the intent's receiver with codes
                        // "1" and "6"; the receiver id and app-type extras let the server reach
                        // the partner.
                        mSocketEmitter.emitVoiceCall(mIntent.getStringExtra("EXTRA_ROOMID"),
                                getIntent().getStringExtra("EXTRA_RECEIVER_ID"),
                                getIntent().getStringExtra("EXTRA_PARTNER_REG_ID"),
                                getIntent().getStringExtra("EXTRA_PARTNER_APP_TYPE"),
                                data, "", "", "1", voipCallType);
                        break;
                    case "resendoffer":
                        android.util.Log.d("WEBRTC_DATA", "CALL SENDER SIDE RESEND EMIT");
                        mSocketEmitter.emitVoiceCall(mIntent.getStringExtra("EXTRA_ROOMID"),
                                getIntent().getStringExtra("EXTRA_RECEIVER_ID"),
                                getIntent().getStringExtra("EXTRA_PARTNER_REG_ID"),
                                getIntent().getStringExtra("EXTRA_PARTNER_APP_TYPE"),
                                data, "", "", "6", voipCallType);
                        break;
                    case "iceCallInit":
                        android.util.Log.d("WEBRTC_DATA", "bmICECandidate EMIT CAll - iceCallInit");
                        mSocketEmitter.emitVoiceCall(mIntent.getStringExtra("EXTRA_ROOMID"),
                                Constants.VOIP_RECEIVER_ID, "", "", data, "2", "", "4", voipCallType);
                        break;
                    // Answering cancels the receiving-side timeout before the answer is sent to
                    // the caller with code "2".
                    case "answer":
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        android.util.Log.d("WEBRTC_DATA", "ANSWER EMIT CALL");
                        if (mVoiceChatReceiverParser != null) {
                            mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId,
                                    mVoiceChatReceiverParser.uId, "", "", data, "1", "", "2", voipCallType);
                        }
                        break;
                    case "enableconn":
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        mSDPStr = data;
                        android.util.Log.d("WEBRTC_DATA", "bmICECandidate EMIT CAll - enableconn");
                        if (mVoiceChatReceiverParser != null) {
                            mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId,
                                    mVoiceChatReceiverParser.uId, "", "", mSDPStr, "2", "", "4", voipCallType);
                        }
                        break;
                    // socketEmit counts as a user action: all ringing, vibration and the timeout
                    // stop before the data is forwarded with code "5".
                    case "socketEmit":
                        mUserActionBool = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        if (vibrate != null) {
                            vibrate.cancel();
                        }
                        if (mCurrentRingtone != null && mCurrentRingtone.isPlaying()) {
                            mCurrentRingtone.stop();
                        }
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        android.util.Log.d("WEBRTC_DATA", "SENDER SIDE SOCKETEMIT EMIT CALLED");
                        if (mVoiceChatReceiverParser != null) {
                            mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId,
                                    mVoiceChatReceiverParser.uId, "", "", data, "", sdtype, "5", voipCallType);
                        }
                        break;
                    case "rtcError":
                        Log.d("WEBRTC_DATA", "ERROR");
                        mPageStartedBool = false;
                        // An sdtype of "1" is an error on the initiating side. It logs the
                        // failure, flags the profile for call patching and closes. Any other
                        // sdtype, on the receiving side, is forwarded with code "7", logged, and
                        // closes the screen as a user action.
                        if (sdtype.equalsIgnoreCase("1")) {
                            insertCallStatus(AppState.getInstance().getMemberMatriID(),
                                    getIntent().getStringExtra("EXTRA_RECEIVER_ID"), "", "0", data);
                            Constants.CALLPATCH_PROFILE_ID = getIntent().getStringExtra("EXTRA_RECEIVER_ID");
                            Constants.mCallPatchBool = true;
                            android.util.Log.d("WebRTC_Check", "insertCallStatus--Error Sender");
                            finish();
                        } else {
                            if (mVoiceChatReceiverParser != null) {
                                mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId,
                                        mVoiceChatReceiverParser.uId, "", "", data, "", sdtype, "7", voipCallType);
                                insertCallStatus(mVoiceChatReceiverParser.uId, AppState.getInstance().getMemberMatriID(), "", "0", data);
                                android.util.Log.d("WebRTC_Check", "insertCallStatus--Error Receiver");
                                mUserActionBool = true;
                                finish();
                            }
                        }
                        break;
                    case "Error":
                        String rtcId;
                        String uId;
                        if (mVoiceChatReceiverParser != null) {
                            rtcId = mVoiceChatReceiverParser.rtcId;
                            uId = mVoiceChatReceiverParser.uId;
                        } else {
                            rtcId = getIntent().getStringExtra("EXTRA_ROOMID");
                            uId = getIntent().getStringExtra("EXTRA_RECEIVER_ID");
                        }
                        // Page errors are passed on with code "9" to the parser's room and caller,
                        // or on the initiating side to the intent's room and receiver.
                        mSocketEmitter.emitVoiceCall(rtcId, uId, "", data, Action, sdtype, "", "9", voipCallType);
                        break;
                    case "callEnd":
                        if (mWebView != null) {
                            Log.d("WEBRTC_DATA", "call end script");
                            // The page's call end is handled like a local decline, with data as
                            // the call duration.
                            declineCall(data);
                            Log.d("WEBRTC_DATA", "call end script finish");
                        }
                        break;
                    case "MUTE":
                        JSONObject jsonObject = new JSONObject(data);
                        String callType = jsonObject.getString("callType");
                        String msgType = jsonObject.getString("msgType");
                        // Mute and unmute messages are forwarded (code "10") only for video calls,
                        // to whichever side is the partner.
                        if (callType.equalsIgnoreCase("3")) {
                            if (mVoiceChatReceiverParser != null) {
                                mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId,
                                        mVoiceChatReceiverParser.uId, "", "",
                                        msgType, "", sdtype, "10", voipCallType);
                                Log.d("WebRTC_Check", "insertCallStatus--Error Receiver");
                            } else {
                                mSocketEmitter.emitVoiceCall(mIntent.getStringExtra("EXTRA_ROOMID"),
                                        getIntent().getStringExtra("EXTRA_RECEIVER_ID"), "", "",
                                        msgType, "", sdtype, "10", voipCallType);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                android.util.Log.d("WEBRTC_DATA", "CATCH" + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Page bridge for the promotion popup. Reason Payment closes and opens the upgrade screen,
     * Matching and Close dismiss the dialog and close, and any other reason does nothing.
     * Unparsable input closes the screen.
     */
    public class JsInterfacePromo {
        private JsInterfacePromo() {}

        @JavascriptInterface
        public void dpPromoResponse(String data){

            try {
                JSONObject dpPromoData = new JSONObject(data);
                String Response =  dpPromoData.getString("Reason");
                int position = -1;
                switch(Response){
                    case "Payment":
                        position = 0;
                        break;
                    case "Matching":
                        position = 1;
                        break;
                    case "Close":
                        position = 2;
                        break;
                }
                switch(position) {
                    case 0:
                        finish();
                        startActivity(new Intent(getApplicationContext(), UpgradeMain.class));
                        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                        break;
                    case 1:
                        MyWebViewClient.dialog.dismiss();
                        finish();
                        break;
                    case 2:
                        MyWebViewClient.dialog.dismiss();
                        finish();
                        break;
                    default:
                        break;
                }

            }catch(Exception e){
                finish();
                exe_track.TrackLog(e);
            }

        }
    }

    /**
     * Shared bridge for the deletion, verification and survey pages, switched on the Error value.
     * Input that cannot be parsed leaves Response empty and takes the default case, which closes
     * the screen.
     */
    public class JsInterfaceDelete {
        private JsInterfaceDelete() {}

        @JavascriptInterface
        public void dpResponse(String data){

            String Response = "";
            try {
                JSONObject DelResponse = new JSONObject(data);
                 Response =  DelResponse.getString("Error");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            switch(Response){

                // After deletion the member is logged out; the 1118 reply then returns result 1235
                // and closes the screen.
                case "Deleted" :
                    MyWebViewClient.dialog.dismiss();
                    memberLogout();
                    break;
                case "Wedsnapper" :
                // Both store cases open the matching app listing, falling back to the web listing,
                // then log out and close.
                case "SeldeNor":
                    if(Response.equals("SeldeNor")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.seldenor"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.seldenor"));
                            startActivity(intent);
                            exe_track.TrackLog(e);
                        }
                    }
                    else if (Response.equals("Wedsnapper")){
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.wedsnapper.app"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.wedsnapper.app"));
                            startActivity(intent);
                            exe_track.TrackLog(e);
                        }
                    }
                    MyWebViewClient.dialog.dismiss();
                    memberLogout();
                    finish();
                    break;
                // Opens own-profile editing scrolled to the partner-preference section and closes
                // this screen.
                case "Edit My Preference":
                    finish();
                    Bundle bundle1=new Bundle();
                    bundle1.putInt("OwnProfile", 1048);
                    bundle1.putInt("page_type", 1048);
                    bundle1.putString("SCROLLTO","PP");
                    bundle1.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                    bundle1.putString("Member_Name",AppState.getInstance().getMemberName());

                    Intent intentEnt1 = new Intent(getApplicationContext(), OwnProfileEdit.class);
                    intentEnt1.putExtra("OwnProfileBundle", bundle1);
                    intentEnt1.putExtra("fromEditPreference", 1);
                    startActivity(intentEnt1);
                    break;

                case "Skip to my home" :
                    onBackPressed();
                    PreferenceHelper preferenceHelper = new PreferenceHelper("RememberPassword");
                    preferenceHelper.putSecondaryValue("bajajfinclick", 1);
                    break;

                case "DeleteCancel" :
                    HomeScreen.tab_selected = 0;
                    Intent data1 = new Intent(getApplicationContext(), HomeScreen.class);
                    data1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(data1);
                    break;
                // Photo uploads return through onActivityResult with code 10 or 11, which tells
                // the page which slot was filled.
                case "photo1" :
                    Intent photoIntent1 = new Intent(getApplicationContext(), AddPhotoForSuccessStories.class);
                    photoIntent1.putExtra("frompage", "Uploadsuccessstories");
                    AddHoroFragment.frompage = "Uploadsuccessstories";
                    startActivityForResult(photoIntent1, 10);
                    break;
                case "photo2" :
                    Intent photoIntent2 = new Intent(getApplicationContext(), AddPhotoForSuccessStories.class);
                    photoIntent2.putExtra("frompage", "Uploadsuccessstories");
                    AddHoroFragment.frompage = "Uploadsuccessstories";
                    startActivityForResult(photoIntent2, 11);
                    break;
                case "AadhaarSuccess" :

                    OwnProfileEdit.aadhaar_verified_flag = 1;
                    new PreferenceHelper("RememberPassword").putValue("Aadhar","1");

                    // 100 means "not found". A card position passed by the caller wins; otherwise
                    // the first profile-completion card with button action 11 is removed. For
                    // example, such a card at index 2 removes card 2, and none found just closes
                    // the screen.
                    int position1 = 100;
                    if(PCSCardPosition != 100){
                        MyWebViewClient.dialog.dismiss();
                        finish();
                        SearchResultFragment.removePCScard(PCSCardPosition);
                    }
                    else{
                        ArrayList<CardItem> profileComp = HomeScreen.profileComp;
                        if(profileComp != null && profileComp.size() > 0) {

                            for (int i = 0; i < HomeScreen.profileComp.size(); i++) {
                                if (HomeScreen.profileComp.get(i).getButton_action() == 11) {
                                    position1 = i;
                                    break;
                                }
                            }
                            if (position1 != 100) {
                                MyWebViewClient.dialog.dismiss();
                                finish();
                                SearchResultFragment.removePCScard(position1);
                            }
                            else{
                                MyWebViewClient.dialog.dismiss();
                                finish();
                            }
                        }
                        else{
                            MyWebViewClient.dialog.dismiss();
                            finish();
                        }

                    }
                    break;
                case "AadhaarFailure" :
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;
                case "SurveyFailure" :
                    finish();
                    break;
                case "SurveySuccess" :
                    AnalyticsManager.sendEvent("InApp-Survey", ACTION, "Complete");
                    AppState.getInstance().Take_survey_flag = 0;
                    new PreferenceHelper().putValue("takesurvey_" + AppState.getInstance().getMemberMatriID(), 1);
                    // A finished survey returns result 1368. RatingFlag "1" in the same data
                    // starts the rating check before the screen closes.
                    setResult(1368);
                    String ratingFlag = "";
                    try {
                        JSONObject ratingObj = new JSONObject(data);
                        ratingFlag = ratingObj.getString("RatingFlag");
                        if (ratingFlag.equals("1")) {
                            getRatingApi(RetroApiCall);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finish();
                    break;
                default:
                    MyWebViewClient.dialog.dismiss();
                    finish();
                    break;

            }

        }
    }

    /**
     * Confirms a horoscope deletion and calls Horodelete only when its host is this activity; No
     * does nothing. It is static so that the fragment system can recreate it without an outer
     * instance.
     */
    public static class MyAlertDialogFragment extends DialogFragment {

        /**
         * Stores the given title in the arguments; onCreateDialog uses the fixed warning text
         * instead.
         */
        public static MyAlertDialogFragment newInstance(int title)
        {
            MyAlertDialogFragment ff = new MyAlertDialogFragment();
            Bundle args = new Bundle();
            args.putInt("title", title);
            ff.setArguments(args);
            return ff;
        }

        @Override
        public Dialog onCreateDialog (Bundle savedInstanceState)
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.Theme_AppCompat_Light_Dialog_Alert);
            alertDialogBuilder.setMessage(getResources().getString(R.string.delete_horo_warn));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick (DialogInterface dialog,int id)
                {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof WebViewActivity)
                        ((WebViewActivity) activity).Horodelete();
                }
            });
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.no),new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick (DialogInterface dialog,int id)
                {
                }
            });
            return alertDialogBuilder.create();
        }

        public void showDialog()
        {
            MyAlertDialogFragment newFragment = MyAlertDialogFragment.newInstance(234);
            newFragment.show(getFragmentManager(),"dialog");
        }

        public void doPositiveClick()
        {
        }

        public void doNegativeClick()
        {
        }
    }

    /**
     * Page bridge for one payment gateway. TxStatus SUCCESS sets the paid banner flag, shows
     * success and restarts the app from SplashScreen in a new task. Any other status, including
     * unparsable input, turns off the current payment option and shows the failure notification.
     */
    public class JsInterface
    {
        private JsInterface()
        {
        }

        @JavascriptInterface
        public void pgResponse(String logs)
        {
            String status = "";
            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("TxStatus");
            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }
            if(status.equals("SUCCESS"))
            {
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "paidwelcomebanner"), Boolean.TRUE);
                AnalyticsManager.sendEvent("CitrusPayment","Package-"+PaymentSettings.packageId,"SUCCESS");
                Toast.makeText(getApplicationContext(), "Transaction Successful!", Toast.LENGTH_LONG).show();
                MyWebViewClient.dialog.dismiss();
                finish();
                Intent mainacitivity = new Intent(getApplicationContext(),SplashScreen.class);
                mainacitivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainacitivity);
            }
            else
            {
                AnalyticsManager.sendEvent("CitrusPayment","Package-"+PaymentSettings.packageId,"FAILED");
                disableCitrus();
                new UpgradeCommon(WebViewActivity.this).failureNotification();
            }

        }
    }

    /**
     * Page bridge for payment results. "Success" opens PaymentSuccess and "Failure" opens
     * PaymentFailure with reason and mode (both case-sensitive), and the screen closes in every
     * case. A missing key stops parsing there; for example, without Reason the status is kept and
     * Mode stays empty.
     */
    public class AppPaymentResponse
    {
        private AppPaymentResponse()
        {
        }

        @JavascriptInterface
        public void PaymentResponseArray(String logs)
        {
            String status = "", Reason = "", Mode = "";

            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("TxStatus");
                Reason  = pgresponse.getString("Reason");
                Mode  = pgresponse.getString("PaymentMode");

            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }

            if (status.equals("Success"))
            {
                Intent psuc = new Intent(getApplicationContext(),PaymentSuccess.class);
                startActivity(psuc);
            }
            else if (status.equals("Failure"))
            {
                Intent pfail = new Intent(getApplicationContext(),PaymentFailure.class);
                pfail.putExtra("Reason",Reason);
                pfail.putExtra("PaymentMode",Mode);
                startActivity(pfail);
            }
            finish();
        }
    }

    /**
     * Like AppPaymentResponse, but "TUMUpselling" also counts as success and sets the paid banner
     * flag. Only the failure path closes this screen.
     */
    public class RegionalTamilpaymentResponse
    {
        private RegionalTamilpaymentResponse()
        {
        }

        @JavascriptInterface
        public void pgResponse(String logs)
        {
            String status = "", Reason = "", Mode = "";

            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("TxStatus");
                Reason  = pgresponse.getString("Reason");
                Mode  = pgresponse.getString("PaymentMode");

            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }

            if (status.equals("Success") || status.equals("TUMUpselling"))
            {
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "paidwelcomebanner"), Boolean.TRUE);
                Intent psuc = new Intent(getApplicationContext(),PaymentSuccess.class);
                startActivity(psuc);
            }
            else if (status.equals("Failure"))
            {
                Intent pfail = new Intent(getApplicationContext(),PaymentFailure.class);
                pfail.putExtra("Reason",Reason);
                pfail.putExtra("PaymentMode",Mode);
                startActivity(pfail);
                finish();
            }
        }
    }

    /**
     * Page bridge that acts only on TxStatus FAILURE: it shows a toast, opens live chat about the
     * failure, dismisses the dialog and closes; all other statuses are ignored.
     */
    public class JsPayUInterface
    {
        private JsPayUInterface()
        {
        }

        @JavascriptInterface
        public void pgResponse(String logs)
        {
            String status = "";
            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("TxStatus");
            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }
            if(status.equals("FAILURE"))
            {
                Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
                Constants.openGamoogaChat(getApplicationContext(),"3",null,"PaymentFailure");
                AppState.getInstance().gamoogaSendMsg=false;

                MyWebViewClient.dialog.dismiss();

                finish();
                onBackPressed();
            }
        }
    }

    // Handle response from PayPal js
    public class JsPayPalInterface
    {
        private JsPayPalInterface()
        {
        }

        /**
         * Same failure handling as JsPayUInterface, but the status is read from the Result key.
         */
        @JavascriptInterface
        public void pgResponse(String logs)
        {
            String status = "";
            try
            {
                JSONObject pgresponse = new JSONObject(logs);
                status  = pgresponse.getString("Result");
            }
            catch(JSONException J)
            {
                exe_track.TrackLog(J);
            }
            catch(NullPointerException n)
            {
                exe_track.TrackLog(n);
            }
            if(status.equals("FAILURE"))
            {
                Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
                Constants.openGamoogaChat(getApplicationContext(),"3",null,"PaymentFailure");
                AppState.getInstance().gamoogaSendMsg=false;

                MyWebViewClient.dialog.dismiss();

                finish();
                onBackPressed();
            }
        }
    }

    /**
     * Saves the horoscope or match image in the background and then updates the download
     * notification; downloadHoro must have set root, fname, mBuilder and mNotifyManager before it
     * is executed.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
        }

        /**
         * Downloads the horoscope file, or saves a snapshot of the web view, in a background thread
         */
        @Override
        public String doInBackground(String... f_url)
        {
            int count;
            // Types 1 and 2 stream download_url into root/fname in 1024-byte chunks through an 8
            // KB buffered input; an existing file of the same name is deleted first.
            if (horotype == 1 || horotype == 2)
            {
                OutputStream output = null;
                try
                {
                    URL url = new URL(f_url[0]);
                    URLConnection conection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    conection.connect();
                    // getting file length
                    conection.getContentLength();

                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);

                    File direct = new File(root);
                    direct.mkdirs();

                    File file = new File(direct, fname);

                    if (file.exists())
                    {
                        file.delete();
                    }

                    // Output stream to write file
                    output = new FileOutputStream(file);

                    byte data[] = new byte[1024];

                    while ((count = input.read(data)) != -1) {
                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                }
                catch (Exception e)
                {
                    exe_track.TrackLog(e);
                }
                finally {
                    try
                    {
                        output.close();
                    }catch (Exception e){
                        exe_track.TrackLog(e);
                    }
                }
            }
            else
            {
                OutputStream fOut = null;
                // Other types draw the page into a bitmap one pixel smaller than the initial width
                // and current height. For example, 1080 × 3000 gives a 1079 × 2999 ARGB bitmap of
                // about 12.9 MB, saved as a quality-100 JPEG. Both sizes must be above 1, or
                // createBitmap throws.
                Bitmap a = Bitmap.createBitmap(webview_width_initial-1, webview_height-1, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(a); // Create canvas
                mWebView.draw(c); // Draw the web view onto the canvas

                File direct = new File(root);
                direct.mkdirs();

                File file = new File(direct, fname);

                if (file.exists())
                {
                    file.delete();
                }
                try {
                    fOut = new FileOutputStream(file);
                    a.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
            }
            // Always returns null; onPostExecute rebuilds the path from root and fname instead.
            return null;

        }

        /**
         * After completing background task
         * Posts a notification that opens the saved image
         **/
        @Override
        public void onPostExecute(String file_url)
        {
            // The saved file is shared through the app's FileProvider (authority is the package
            // name plus ".provider") with read permission. The one-shot intent opens it in an
            // image viewer, and reusing notification_id replaces the "in progress" notification.
            Intent resultIntent = new Intent(Intent.ACTION_VIEW);
            Uri u;

            File file = new File(root + "/" + fname);
            u = FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".provider", file);
            resultIntent.setDataAndType(u, "image/*");
            resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            PendingIntent resultPendingIntent =
                        PendingIntent.getActivity(
                            getApplicationContext(),
                            1,
                            resultIntent,
                            PendingIntent.FLAG_ONE_SHOT
                    );



            mBuilder.setContentText("Download completed");
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);

            // Issues the notification
            mNotifyManager.notify(notification_id, mBuilder.build());

            Toast toast = Toast.makeText(getApplicationContext(),"Download completed",Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
