package com.seldenor;

import RetrofitBase.BmApiInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.model.VoiceChatReceiverParser;
import app.prefs.PreferenceHelper;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.CardItem;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.uploadsuccessstoriesphotos.AddPhotoForSuccessStories;
import com.seldenor.viewprofile.AddHoroFragment;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivityNew  implements ResultCallback, View.OnClickListener, SocketEmitter.emitVoiceCallSuccessCallBack{

    public static WebView mWebView;
    private boolean mPageStartedBool = false;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private String ACTION;
    private int PCSCardPosition;
    public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private Ringtone mCurrentRingtone;
    private boolean mUserActionBool = false;
    private Vibrator vibrate;
    private CountDownTimer mCountDownTimer;
    private String mSDPStr = "";
    private SocketEmitter mSocketEmitter;
    private MediaPlayer mediaPlayer;
    private VoiceChatReceiverParser mVoiceChatReceiverParser = null;
    private CountDownTimer mCallWaitingCountDownTimer;
    private String voipCallType;

    public class WebRtcInterface {
        private WebRtcInterface() {}

        @JavascriptInterface
        public void WebrtcResponse(String data, String Action, String sdtype) throws JSONException {
            android.util.Log.d("WebRTC_Check", "WEBRTCRESPONSE" + Action + "---" + data+"---"+sdtype);
            Intent mIntent = getIntent();
            try {
                switch (Action) {
                    case "iceConState":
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
                        mSocketEmitter.emitVoiceCall(rtcId, uId, "", data, Action, sdtype, "", "9", voipCallType);
                        break;
                    case "callEnd":
                        if (mWebView != null) {
                            Log.d("WEBRTC_DATA", "call end script");
                            declineCall(data);
                            Log.d("WEBRTC_DATA", "call end script finish");
                        }
                        break;
                    case "MUTE":
                        JSONObject jsonObject = new JSONObject(data);
                        String callType = jsonObject.getString("callType");
                        String msgType = jsonObject.getString("msgType");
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

                case "Deleted" :
                    MyWebViewClient.dialog.dismiss();
                    memberLogout();
                    break;
                case "Wedsnapper" :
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

}
