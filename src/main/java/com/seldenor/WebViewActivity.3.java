package com.seldenor;

import RetrofitBase.BmApiInterface;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.model.AstroMatchResponse;
import app.model.CommonResponse;
import app.model.GenericResponse;
import app.model.MembershipParser;
import app.model.VoiceChatReceiverParser;
import app.dialog.MissedCallNotifier;
import outline.text.helper.util.StringOutline;
import app.params.ApiUrlBuilder;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.upgrade.PaymentOptions;
import com.razorpay.Razorpay;

import retrofit2.Call;
import retrofit2.Response;

public class WebViewActivity extends BaseActivityNew implements ResultCallback, View.OnClickListener , SocketEmitter.emitVoiceCallSuccessCallBack {
    public static WebView mWebView;
    private Activity Ainstance;
    private static Dialog knowmoreDialog;
    private MembershipParser memberShipParser;
    private Razorpay razorpay;
    private String VIEWMATRIID;
    public static int WebViewType;
    private VoiceChatReceiverParser mVoiceChatReceiverParser=null;
    private SocketEmitter mSocketEmitter;
    private boolean mUserActionBool = false;


    /**
     * Ends the call screen only when endRoomId matches this screen's room: the incoming-call
     * parser's rtcId if present, otherwise the EXTRA_ROOMID intent extra. The comparison ignores
     * case.
     */
    public void callEndScreen(String endRoomId ) {
        String rtcId=null;
        if(mVoiceChatReceiverParser != null) {
            rtcId = mVoiceChatReceiverParser.rtcId;
            // The stored "rtcID" is cleared only when it equals the parser's rtcId, so an end
            // event for another call leaves the stored id alone.
            if (rtcId.equals(new PreferenceHelper().getValue("rtcID"))) {
                // clear the stored call room id
                new PreferenceHelper().putValue("rtcID", "");
                // Even when the stored id matched and was cleared, the screen stays open unless
                // endRoomId is the same room.
                if (endRoomId.equalsIgnoreCase(rtcId)) {
                    // loadUrl must run on the UI thread, and this method can be called from the
                    // socket callback thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:callend(1)");
                        }
                    });
                    // These global call flags are reset before finish() so the next call starts
                    // from a clean state.
                    Constants.VOIP_CALL_FLAG = false;
                    Constants.VOIP_PAGEFINISHED_FLAG = false;
                    Constants.RTCSDB = "";
                    Constants.VOIP_CALLEND = false;
                    finish();
                }
            }
        }else{
            // With no parser, the room id comes from the launching intent, and the stored id is
            // cleared without comparing it first.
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
        // Logs the room id that was used; it stays null when the parser is absent and the intent
        // carried no EXTRA_ROOMID.
        Log.d("WEBRTC_DATA", "webview-"+rtcId);
    }

    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    public ResultCallback mListener = this;
    /*Call Alert*/
    private Vibrator vibrate;
    private MediaPlayer mediaPlayer;
    private int media_current_volume;
    private AudioManager mAudioManager;

    /**
     * Sends request 1340 and closes the screen on any parsed reply. Success and failure both show
     * the server message, clear the promo list and mark the banner removed.
     */
    public void autorenewal_nriuser() {
        BmApiInterface bmApiInterface = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        StringBuilder key = new StringBuilder();
        // The key is the prefix followed by the app version code. The same key is built before
        // every request in this class.
        StringOutline.appendKeyPrefix(key, "~");
        key.append(Constants.APPVERSIONCODE);

        ApiUrlBuilder builder = new ApiUrlBuilder();
        Map<String, String> params = Constants.constructApiUrlMap(builder.buildUrl(1340, new String[]{"1"}));

        Call<CommonResponse> call = bmApiInterface.autorenewelNri(key.toString(), params);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onReceiveResult(int i, Response response, String s) {
                try {
                    CommonResponse commonResponse = ApiClient.getInstance().parseBody(response, CommonResponse.class);
                    // Both branches do the same thing; only RESPONSECODE 1 with ERRORCODE 0 counts
                    // as success.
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
        // Registered in activeCalls so the request can be tracked with the other calls in flight.
        ApiClient.activeCalls.add(call);
    }

    /**
     * Stops the ringing, restores the music stream volume saved earlier, records status "3", tells
     * the caller over the socket, shows a missed-call notice and closes.
     */
    public void callDecline(){
        if(vibrate != null) {
            vibrate.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Set to null after release so a second decline does not touch a released player.
            mediaPlayer = null;
        }
        if(mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
            // Set to null so the saved volume is restored only once.
            mAudioManager = null;
        }
        if(mVoiceChatReceiverParser != null) {
            // Status "3" is stored for this member and the caller's uId before the socket emit.
            // mSocketEmitter must be set whenever a parser exists.
            insertCallStatus(mVoiceChatReceiverParser.uId, AppState.getInstance().getMemberMatriID(),"3", "0", "");
            // send socket io
            mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId,mVoiceChatReceiverParser.uId,"","","","2","","3",mVoiceChatReceiverParser.callType);
        }
        if(mVoiceChatReceiverParser != null) {
            // callType "3" gets the video missed-call notice; null or any other value gets the
            // voice notice.
            if (mVoiceChatReceiverParser.callType != null && mVoiceChatReceiverParser.callType.equals("3")) {
                MissedCallNotifier.instance.showVideoMissedCall(BmAppstate.getInstance().getContext(), mVoiceChatReceiverParser);
            } else {
                MissedCallNotifier.instance.showMissedCall(BmAppstate.getInstance().getContext(), mVoiceChatReceiverParser);
            }
        }
        // Marks that the call ended by user action rather than by the remote side.
        mUserActionBool =true;
        finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Razorpay sees every result first, then codes 10 and 11 are handled here.
        if (razorpay != null)
            razorpay.onActivityResult(requestCode, resultCode, data);

        // Codes 10 and 11 report the upload for 'photo1' and 'photo2' to the page.
        // Integer.parseInt throws if either code is not numeric. data must be non-null when the
        // result is RESULT_OK.
        if(requestCode==10) {
            if (resultCode == Activity.RESULT_OK) {
                //getting value from 10th request
                if (data.getStringExtra("RESPONSECODE") != null && data.getStringExtra("ERRCODE") != null) {
                    String url = new StringBuilder("javascript:getphotoResponse('photo1','")
                            .append(Integer.parseInt(data.getStringExtra("RESPONSECODE")))
                            .append("','").append(Integer.parseInt(data.getStringExtra("ERRCODE")))
                            .append("')").toString();
                    mWebView.loadUrl(url);
                } else {
                    // With no codes, the MESSAGE extra is shown; String.valueOf turns a missing
                    // one into "null".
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logs payment tracking request 1219, stores the astro-match package id and fills
            // PaymentSettings before opening PaymentOptions. memberShipParser and its
            // ADDONPKGINFO.ASTROMATCH must already be loaded.
            case R.id.know_more_buy:

                BmApiInterface bmApiInterface = RetroApiCall;
                StringBuilder key = new StringBuilder();
                StringOutline.appendKeyPrefix(key, "~");
                key.append(Constants.APPVERSIONCODE);
                ApiUrlBuilder builder = new ApiUrlBuilder();
                Map<String, String> param = Constants.constructApiUrlMap(builder.buildUrl(1219, new String[]{"2","","84"}));

                Call<GenericResponse> call = bmApiInterface.paymenttrack(key.toString(), param);
                ApiClient.getInstance().enqueueRequest(call, mListener, 1219);

                new PreferenceHelper().putValue("UpgradePackageIDForPay", memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID);
                AnalyticsManager.sendEvent("Horoscope","Astro Match-BuyNow", "Click");

                // An empty or null country falls back to "IN".
                if (AppState.getInstance().CN != null && !"".equals(AppState.getInstance().CN)) {
                    PaymentSettings.countryCode = AppState.getInstance().CN;
                } else {
                    PaymentSettings.countryCode = "IN";

                }
                PaymentSettings.currency = memberShipParser.ADDONPKGINFO.PKGCURRENCY;
                PaymentSettings.packageId = memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID;
                PaymentSettings.currency= memberShipParser.ADDONPKGINFO.PKGCURRENCY;
                PaymentSettings.razorpayUpiEnabled = memberShipParser.RAZORPAYUPI;
                Intent upgradeIntent = new Intent(getApplicationContext(), PaymentOptions.class);
                upgradeIntent.putExtra("PCKGNAME",memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGNAME);
                upgradeIntent.putExtra("PCKGCURRENCY",memberShipParser.ADDONPKGINFO.PKGCURRENCY);
                upgradeIntent.putExtra("PCKGPRICE",memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGRATE);
                upgradeIntent.putExtra("PCKGPRICEVALUE",memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE);
                upgradeIntent.putExtra("PKGID",memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGID);
                // Result code 1111 is not handled in onActivityResult here, so only Razorpay
                // receives it.
                startActivityForResult(upgradeIntent, 1111);
                break;

            case R.id.know_more_close:
                // knowmoreDialog is static and must be created before this click can arrive.
                knowmoreDialog.dismiss();
                break;

            case R.id.tv_chatnow:
                Constants.openGamoogaChat(getApplicationContext(),"1",null,"PaymentMode");
                AppState.getInstance().gamoogaSendMsg =false;
                break;

            case R.id.astro_match_check:
                AnalyticsManager.sendEvent("Horoscope", "Horoscope Match", "Click");
                // A null ASTROMATCH add-on means it is not owned, so the buy dialog opens;
                // otherwise match results are requested under request 1281 for VIEWMATRIID.
                boolean upgrade = memberShipParser.ADDONPKG.ASTROMATCH == null;
                if (upgrade) {
                    knowmoreDialog.setContentView(R.layout.know_more_am);
                    knowmoreDialog.show();

                    TextView astro_validity =  knowmoreDialog.findViewById(R.id.astro_validity);
                    astro_validity.setVisibility(View.VISIBLE);
                    // validity_am is filled with the match count and then the package duration, in
                    // that order.
                    String Validity = getResources().getString(R.string.validity_am,memberShipParser.ADDONPKGINFO.ASTROMATCH.MATCHCOUNT,memberShipParser.ADDONPKGINFO.ASTROMATCH.PKGDURATION);
                    astro_validity.setText(Validity);

                    TextView know_more_close =  knowmoreDialog.findViewById(R.id.know_more_close);
                    TextView know_more_buy = knowmoreDialog.findViewById(R.id.know_more_buy);
                    know_more_buy.setVisibility(View.VISIBLE);
                    // Both dialog buttons come back to this onClick, where their ids are handled
                    // above.
                    know_more_close.setOnClickListener(this);
                    know_more_buy.setOnClickListener(this);
                } else {
                    BmApiInterface bmInterFace = RetroApiCall;
                    StringBuilder para = new StringBuilder();
                    StringOutline.appendKeyPrefix(para, "~");
                    para.append(Constants.APPVERSIONCODE);
                    ApiUrlBuilder builder1 = new ApiUrlBuilder();
                    Map<String, String> params = Constants.constructApiUrlMap(builder1.buildNamedUrl("ViewAstroMatch", new String[]{VIEWMATRIID, "0"}));
                    Call<AstroMatchResponse> call1 = bmInterFace.appgenhoromatchastrovision(para.toString(), params);
                    ApiClient.getInstance().enqueueRequest(call1, mListener, 1281);
                }
                break;

            case R.id.membership_toll_number:
                try {
                    closeGamooga();
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    // Any failure to start the dialer is logged instead of crashing the click.
                    dialIntent.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(dialIntent);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }

                break;
        }


    }

    @Override
    public void finish() {
        System.gc();
        super.finish();
    }

    @Override
    public void emitAckSuccess(boolean emit) {
        // A failed socket emit ends the screen and sets mCallPatchBool.
        if (!emit) {
            finish();
            Constants.mCallPatchBool=true;
        }
    }

    @Override
    public void onBackPressed() {
        // WebViewType is static, so the last value set by any instance decides this.
        if (WebViewType == 1406){
            // back is blocked on this screen
        }else {
            super.onBackPressed();
        }

    }
}
