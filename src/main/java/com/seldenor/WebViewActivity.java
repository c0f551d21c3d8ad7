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

/**
 * Screen that hosts a WebView for payments, horoscope actions and voice or video calls. It
 * receives network results through ResultCallback and call events through the socket emitter
 * callback.
 */
public class WebViewActivity extends BaseActivityNew implements ResultCallback, View.OnClickListener, SocketEmitter.emitVoiceCallSuccessCallBack {

    public static final String TAG = LogBuilder.makeLogTag("WebViewActivity");
        /**
         * This is static, so one WebView reference is shared across instances. Call-end code
         * checks it for null before it runs JavaScript on it.
         */
        public static WebView mWebView;
        private String ACTION;
        private int From_page;
        private String PostData,VIEWMATRIID;
        private int PCSCardPosition;
        private MembershipParser memberShipParser;
        private Toolbar toolbar;
        private String MEM_NAME;
        private String imagePath,comment;
        private static Dialog knowmoreDialog;
        private String str_citrus_redirectURL;
        public NotificationCompat.Builder mBuilder;
        public NotificationManager mNotifyManager;
        private static boolean flag = false;
        private boolean download_enable;
        String download_url;
        private boolean download_click = false;
        private int webview_height = 0, webview_width = 0;
        private int webview_height_initial = 0, webview_width_initial = 0;
        private String mActivityTitle;
        public String customHtml = "";
        private Menu menu;
        public ProgressBar horo_progressbar;
        public TextView horo_percentage_text;
        /**
         * The current time in milliseconds is cast to int, which keeps only the low 32 bits. The
         * value can be negative, but it still differs between instances created at different
         * moments.
         */
        public int notification_id = (int) Calendar.getInstance().getTimeInMillis();
        private LinearLayout progressBar;
        public RelativeLayout vp_horomatch; // horoscope match check layout
        public RelativeLayout web_pay_assitance;
        public TextView btn_astromatch_check;
        public TextView astro_match_check;
        private Activity Ainstance;
        private View myLayout = null, mDeclineImgVideoCall;
        private ImageView mDeclineImg;
        private SensorManager mySensorManager;
        private Sensor myProximitySensor;
        private PermissionRequest myRequest;
        public String trim_name;
        private boolean wedding_flag = false;
        private static int From_View_To_Web;
        public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        public ResultCallback mListener = this;
        private boolean mUserActionBool = false;
        private int setWapheight;
    private static int same_gender_check = 0;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
        private int ADDHOROTOVIEWHORO = 0;

    private boolean mPageUrlLoadedBool = false;
    private boolean mPageStartedBool = false;
    private boolean showPopup = true;
    private boolean page_title_tamilpay = false;
    private static int permissiondenied = 0;
        private static int dabbu = 0;

    private static int horo_per_web = 0;
        public String fname;
    private int astro_enable;
    private int horotype;
    private String matriID, tokenID, encryID, UrlData;
        private static int fromownview_horo = 0;
    private boolean from_segment;
    private String from_segment_page = "";
    public BmAppstate mBmApplication;
    private ProgressDialog mDialog;
    private Razorpay razorpay;
    private ArrayMap<String, String> reportabusePop;
    public String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
            + "/SeldeNor";
    // Voip Call
    private MediaPlayer mediaPlayer;
    private Ringtone mCurrentRingtone;

    private int media_max_volume;
    private int media_current_volume;


	/* =============================================================
     * Variable Declaration
	 * ============================================================= */
        public static int WebViewType = 0;
        public static int sTabFocus = 0;

    private View before_video_load_lay;

    private Handler handler;
    private BroadcastReceiver broadcastReceiver = null;

    private BroadcastReceiver mHardWareBtnReceiver = null;
    //Voip video call start
    private AudioManager mAudioManager;
    private NotificationManager mNotificationManager;
    private CountDownTimer mCountDownTimer, mCallWaitingCountDownTimer;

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
    /**
     * MODE_INVALID marks that no audio mode has been saved yet.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private int field = 0x00000020;
    public static String tollfree_number = "";
    private boolean isVoipOnCreateCalled = false;
    private int onResumeCallCountInt = 1;
    /**
     * clearAllNotifications cancels this ID and then sets it to 0. Any later cancel targets ID 0
     * unless this is reassigned.
     */
    private int currentNotificationID = 100;
    private String voipCallType;

    /**
     * Turns the screen off while something is close to the proximity sensor and back on when it
     * moves away. A wake lock is held only during the near state.
     */
    public SensorEventListener proximitySensorEventListener = new SensorEventListener() {

        @Override public void onSensorChanged(SensorEvent event) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) { float distanceInCm = event.values[0];
                // Readings of exactly 0, 1, 2 or 3 cm count as near. Any other value, fractional
                // values included, counts as far. Sensors that report only near or far usually
                // give 0 or their maximum range, so they fit this check.
                if (distanceInCm != 0.0 && distanceInCm!=1.0 && distanceInCm!=2.0 && distanceInCm!=3.0) {
                    params.flags |= 0x00000080;
                    params.screenBrightness= WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    getWindow().setAttributes(params);
                    // The lock is released only if it is held, so repeated far readings do not
                    // release it twice.
                    if (wakeLock.isHeld()) { wakeLock.release(); }
                }else {

                    params.flags |= 0x00000080;
                    params.screenBrightness= WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
                    getWindow().setAttributes(params);

                    // The isHeld guard stops repeated near readings from acquiring the lock more
                    // than once.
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
     * Sends the delete-horoscope request. The query value is the member ID and the app version
     * code joined by "~". Request code 1253 lets the result callback tell this response apart from
     * others.
     */
    private void Horodelete() {
        progressBar.setVisibility(View.VISIBLE);
        StringBuilder urlbuilder = new StringBuilder(100);
        urlbuilder.append("https://").append(AppState.getInstance().getPhotoDomain()).append("/apphoroscope/appdeletehoroscope.php?SEDBMMATRIID=").append(AppState.getInstance().getMemberMatriID()).append("~").append(Constants.APPVERSIONCODE);
        Call<GenericResponse> addhoroscope = RetroApiCall.deletehoroscope(urlbuilder.toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("DeleteHoroscope", new String[]{"DeleteHoroscope"})));
        ApiClient.getInstance().enqueueRequest(addhoroscope,mListener, 1253);
    }

    /**
     * When the PAYMENT_WEBVIEW preference is 1, the failure reason is handed back through a static
     * field on WebAppsFragment and this screen closes. Otherwise a PaymentFailure screen opens on
     * top of this one.
     */
    private void callTxnFailurePage(String message,String PaymentMode) {
        PreferenceHelper paymentwebview = new PreferenceHelper();
        int payment = ((Integer) paymentwebview.getValueOrDefault("PAYMENT_WEBVIEW", Integer.valueOf(0))).intValue();
        if (payment == 1) {
            // An empty message is replaced with "trid", so the fragment never receives an empty
            // reason.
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
     * Starts a countdown for an outgoing call. If it runs out before the call is picked up, the
     * call is logged as unanswered, the other side is told it has ended, and the screen closes.
     * Ticks are ignored.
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
                // The caller is the logged-in member and the receiver comes from the intent
                // extras. Status "1" with duration "0" records an unanswered call.
                insertCallStatus(AppState.getInstance().getMemberMatriID(), mReceiverId, "1", "0", "");
                Log.d("WebRTC_Check","insertCallStatus--1-2840");
                Constants.CALLDUARTION  = "0";
                // The "could not pick up" toast appears only for a 30000 ms wait. Any other
                // timeout ends the call silently.
                if(time == 30000) {
                    Toast.makeText(getApplicationContext(), getString(R.string.user_unable_pick_call), Toast.LENGTH_LONG).show();
                }
                mSocketEmitter.emitVoiceCall(mRoomId, mReceiverId, "", "", "", "2", "", "3",voipCallType);
                finish();
            }
        }.start();
    }



    /**
     * On Android M and later, the permission check runs on the UI thread. If permissions are
     * granted, the call UI starts right away. If not, the ringtone plays, or the device vibrates
     * if no player can be made, until the screen turns off. Below M, runtime permissions do not
     * apply, so the call starts directly.
     */
    private void checkVideoCallPermissions(VoiceChatReceiverParser mVoiceChatReceiverParserData) {
        Log.d("WebRTC_Check","homescreen-forground-if");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  Log.d("WebRTC_Permission", "webview-3382");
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
                                      if(mediaPlayer == null) {
                                          vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                          long[] pattern = {0, 500, 1000};
                                          if(Build.VERSION.SDK_INT >= 26) {
                                              vibrate.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                          } else {
                                              vibrate.vibrate(pattern, 0);
                                          }
                                      } else {
                                          mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                          int max = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
                                          // The current ring volume, not its maximum, sets the
                                          // music volume. For example, ring 5 sets music to 10,
                                          // and ring 10 sets music to 10. The previous music
                                          // volume is kept in media_current_volume first.
                                          int half_volume = (max <= 7 ) ? 2 * max : max;
                                          media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                          mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, half_volume, 0);
                                          // Restarting on completion makes the ringtone loop. It
                                          // stops only when the screen-off receiver below releases
                                          // the player.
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
                                      // Screen-on and volume-change broadcasts are delivered but
                                      // ignored. Only screen-off stops the ring. The receiver
                                      // unregisters itself only after it has released a live
                                      // player.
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
     * Same flow as checkVideoCallPermissions, but it checks the "VOICE" permission set.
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
                                          if(Build.VERSION.SDK_INT >= 26) {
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
     * Only the ID stored in currentNotificationID is cancelled. The method does nothing if the
     * manager was never obtained.
     */
    private void clearAllNotifications() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(currentNotificationID);
            currentNotificationID = 0;
        }

    }

    /**
     * LiveChatActivity.a is read as a static instance. Any exception while finishing it is logged
     * and not thrown on.
     */
    private void closeGamooga(){
        LiveChatActivity liveChatActivity = LiveChatActivity.a;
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
     * Ends a call from this side. If parser data is present, this device received the call. If
     * not, it placed the call, and the IDs come from the intent extras.
     */
    private void declineCall(String duration) {
        Log.d("WEBRTC_DATA","declinecall-called");
        if (mVoiceChatReceiverParser != null) {
            Log.d("WEBRTC_DATA","declinecall-mVoiceChatReceiverParser-nonnull");
            String mRoomId = mVoiceChatReceiverParser.rtcId;
            String mPartnerRegId = mVoiceChatReceiverParser.uId;
            // A duration of "0" is stored as "reject", so call summaries can tell a declined call
            // from a timed one.
            Constants.CALLDUARTION = duration.equals("0")? "reject":duration;
            // The call is ended only when its room matches the stored rtcID. Clearing rtcID right
            // away means a second decline for the same room does nothing.
            if(mRoomId.equals(new PreferenceHelper().getValue("rtcID"))) {
                new PreferenceHelper().putValue("rtcID", "");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("WEBRTC_DATA","declineroomid-"+mVoiceChatReceiverParser.rtcId);
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:callend(1)");
                            Log.d("WEBRTC_DATA","callend-2583");
                        }
                        // A zero duration is logged with status "3" as a rejection, and
                        // mUserActionBool is set. Any other duration is logged with status "1".
                        // The partner is the caller and this member is the receiver.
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
                // These global call flags are reset before the end event is sent and the screen
                // finishes, so the next call starts from a clean state.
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
            // In this branch "0" stays "0" and is not turned into "reject".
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
                    // On the caller side the member is the sender and the intent's receiver is the
                    // other party. This branch always logs status "1", whatever the duration.
                    insertCallStatus(AppState.getInstance().getMemberMatriID(), getIntent().getStringExtra("EXTRA_RECEIVER_ID"), "1", duration, "");
                    Log.d("WebRTC_Check","insertCallStatus--1-2566");
                }
            });

            Log.d("WEBRTC_DATA","CALLEND EMIT Call");
            Constants.VOIP_PAGEFINISHED_FLAG = false;
            Constants.RTCSDB = "";
            Constants.VOIP_CALLEND = false;
            // Unlike the receiver branch, this one passes the partner registration ID and app
            // type, so the end event can reach the other device.
            mSocketEmitter.emitVoiceCall(mRoomId, mReceiverId, mPartnerRegId, mPartnerAppType, "", "2", "","3",voipCallType);
            finish();
        }

    }

}
