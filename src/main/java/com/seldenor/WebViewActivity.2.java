package com.seldenor;

import RetrofitBase.BmApiInterface;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.ImageView;

import app.model.BaseResponse;
import app.model.RatingBarResponse;
import app.model.StatusResponse;
import app.model.VoiceChatReceiverParser;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.upgrade.ChooseUpgradePackages;

import androidx.appcompat.app.AlertDialog;
import java.io.IOException;
import java.lang.reflect.Field;

import retrofit2.Call;
import retrofit2.Response;

public class WebViewActivity extends BaseActivityNew implements ResultCallback, View.OnClickListener, SocketEmitter.emitVoiceCallSuccessCallBack {
    public static WebView mWebView;
    public static int WebViewType;
    public String fname;
    public String trim_name;
    String download_url;
    public NotificationManager mNotifyManager;
    public androidx.core.app.NotificationCompat.Builder mBuilder;
    public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    public ResultCallback mListener = this;
    private Sensor myProximitySensor;
    private SensorManager mySensorManager;
    private PowerManager powerManager;
    private PermissionRequest myRequest;
    private PowerManager.WakeLock wakeLock;
    private Ringtone mCurrentRingtone;
    private MediaPlayer mediaPlayer;
    private BroadcastReceiver broadcastReceiver = null;
    private int astro_enable;
    private int horotype;
    private String MEM_NAME;
    private String VIEWMATRIID;
    private Vibrator vibrate;
    private int media_max_volume;
    private int media_current_volume;
    private SocketEmitter mSocketEmitter;
    private CountDownTimer mCountDownTimer;
    private VoiceChatReceiverParser mVoiceChatReceiverParser = null;
    private ImageView mDeclineImg;
    private View mDeclineImgVideoCall;
    private int onResumeCallCountInt = 1;
    private int field = 32;
    private String voipCallType;
    private Activity Ainstance;

    private static int From_View_To_Web;

    private AudioManager mAudioManager;
    private String UrlData;
    private boolean isVoipOnCreateCalled = false;
    private boolean download_click = false;
    public String root = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .toString() + "/SeldeNor";
    public int notification_id = (int) java.util.Calendar.getInstance().getTimeInMillis();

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
        if (MEM_NAME.length() > 8) {
            fname = MEM_NAME.subSequence(0, 8) + "_" + VIEWMATRIID + ".jpg";
            trim_name = MEM_NAME.subSequence(0, 8).toString();
        } else {
            fname = MEM_NAME.toString() + "_" + VIEWMATRIID + ".jpg";
            trim_name = MEM_NAME;
        }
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

    private String getBGColor(String color) {
        String bgColor = "";
        if (color != null && !color.equals("")) {
            String[] array = color.split("SegmentVPBGcolor=");
            bgColor = "#" + array[0];
            Log.e("color webview ", bgColor);
        }

        return bgColor;
    }

    private void getRatingApi(BmApiInterface retroApiCall) {
        androidx.collection.ArrayMap<String, String> param = new androidx.collection.ArrayMap<>();
        param.put("ID", AppState.getInstance().getMemberMatriID());
        param.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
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
                    if (ratingresponse.RESPONSECODE == 1 && ratingresponse.ERRORCODE == 0 && ratingresponse.RATINGBARDET != null) {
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

    private int getScale() {
        Display display = ((WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();

        Double val = (width / 450.0);
        val = val * 100d;
        return val.intValue();
    }

    private void initProximitySensor() {
        try {
            mySensorManager = ((SensorManager) this.getSystemService(Context.SENSOR_SERVICE));
            myProximitySensor = mySensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            if (myProximitySensor != null) {
                mySensorManager.registerListener(proximitySensorEventListener, myProximitySensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }


            try {
                Field fe = PowerManager.class.getClass().getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
                field = fe.getInt(null);
            } catch (Throwable ignored) {
            }

            powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(field, this.getLocalClassName());


        } catch (Exception e) {

        }


    }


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
            registerReceiver(broadcastReceiver, new IntentFilter("single_tap_otp"));
        }
    }

    private void insertCallStatus(String MEMID, String OTHERMEMID, String CALLACTION, String CALLDUARATION, String FAILUREREASION) {
        androidx.collection.ArrayMap<String, String> param = new androidx.collection.ArrayMap<>();
        param.put("ID", MEMID);
        param.put("RECEIVERID", OTHERMEMID);
        param.put("OUTPUTTYPE", "2");
        param.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        param.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()));
        param.put("TOKENID", AppState.getInstance().getMemberTokenID());
        param.put("CALLACTION", CALLACTION);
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

    private void memberLogout() {
        if (Config.getInstance().isNetworkAvailable()) {
            Call<StatusResponse> headRequest = RetroApiCall.getLogoutAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1118, new String[]{})));
            ApiClient.getInstance().enqueueRequest(headRequest, mListener, 1118);
        }
    }

    public static void phoneState() {
        mWebView.loadUrl("javascript:callend(2)");
    }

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

    private void showAlert(String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

        builder1.setMessage(msg);

        builder1.show();
    }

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

    private void verifyOrder(String orderId) {
        Call<StatusResponse> headRequest = RetroApiCall.verifyPayTMChecksum(Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1384, new String[]{orderId})));
        ApiClient.getInstance().enqueueRequest(headRequest, this, 1384);
    }

    private void voipOnCreate() {
        if (WebViewType == 1406) {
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

            if (maxVolume <= 7) {
                maxVolume *= 2;
            }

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

    private void voipOnResume() {
        onResumeCallCountInt++;
        String chatUrl = (String) UiUtils.getFromNewMap("ChatUrl", "");
        if (chatUrl == null) {
            AppState.getInstance();
            chatUrl = "https://chat.example/";
        }
        new PreferenceHelper().putValue("WebRTCID", null);
        new PreferenceHelper().putValue("WebRTCIDSocket", null);
        if (mVoiceChatReceiverParser != null) {
            String callType = voipCallType.equals("3") ? "bmvideo" : "bmvoice";
            String recrtcId = "";
            if (getIntent() != null) {
                recrtcId = getIntent().getStringExtra("EXTRA_ROOMID");
            }
            UrlData = chatUrl + "" + callType + "?uid=" + AppState.getInstance().getMemberMatriID() + "&rid=" + Constants.VOIP_RECEIVER_ID + "" +
                    "&gender=" + AppState.getInstance().getMemberGender() + "&callInt=2&rName=" + Constants.VOIP_RECEIVER_NAME + "&rimg=" +
                    Constants.VOIP_RECEIVER_IMAGE + "&rtcid=" + recrtcId + "&random=" + System.currentTimeMillis();
            Log.d("mytesturl", UrlData);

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

            AppState.getInstance().mSocketConnectCallback = this;
            AnalyticsManager.sendEvent("WebRTC", "VOIP", "webrtc-callinitiated");
            Log.d("WebRTC_Check", "URL 1736--" + UrlData);
        }

        if (onResumeCallCountInt == 2) {
            mWebView.loadUrl(UrlData);
            Log.d("WEBRTC_DATA", UrlData + " -- OPened");
        }

    }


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

}
