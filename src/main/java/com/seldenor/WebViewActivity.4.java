package com.seldenor;

import RetrofitBase.BmApiInterface;

import Util.CircleImageView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.params.ApiUrlBuilder;

import app.model.ErrorResponse;
import app.model.MembershipParser;
import app.model.VoiceChatReceiverParser;

import app.payment.PaymentSettings;

import app.prefs.PreferenceHelper;

import app.text.UiUtils;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.socketchat.SocketEmitter;
import com.seldenor.upgrade.UpgradeCommon;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidationListener;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;

public class WebViewActivity extends BaseActivityNew implements ResultCallback,View.OnClickListener,
        SocketEmitter.emitVoiceCallSuccessCallBack {
    public static WebView mWebView;
    private boolean showPopup = true;
    public static  int WebViewType;
    private String UrlData;
    private boolean wedding_flag = false;
    private int From_page;
    public  BmAppstate mBmApplication;
    private boolean download_enable;
    private String GA_Survey;
    String download_url;
    private static int fromownview_horo;
    private static int same_gender_check;
    private  static int From_View_To_Web;
    private int ADDHOROTOVIEWHORO = 0;
    public RelativeLayout web_pay_assitance, vp_horomatch;
    public TextView horo_percentage_text, astro_match_check;
    public ProgressBar horo_progressbar;
    private LinearLayout progressBar;
    private int setWapheight;
    private boolean page_title_tamilpay = false;
    private String VIEWMATRIID,  MEM_NAME;
    public BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    public ResultCallback mListener = this;
    private boolean mPageUrlLoadedBool = false;
    private boolean mPageStartedBool = false;
    private int PCSCardPosition;
    private String ACTION;
    private boolean from_segment;
    private static Dialog knowmoreDialog;
    private static boolean flag;
    private View myLayout;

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
                if (webview_height_initial == 0) {
                    webview_height_initial = mWebView.getContentHeight();
                    webview_width_initial = mWebView.getWidth();
                }
                float ht = mWebView.getContentHeight();
                webview_height = (int)Math.floor(ht*mWebView.getScale());
                if (download_click) {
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
    private String  encryID;
    private ProgressDialog mDialog;
    private String matriID;
    private String tokenID;
    private Toolbar toolbar;
    private TextView toolbar_title;
    private int horotype;
    private MediaPlayer mediaPlayer;
    private PermissionRequest myRequest;
    private ImageView mDeclineImg;
    private VoiceChatReceiverParser mVoiceChatReceiverParser = null;
    private View before_video_load_lay, mDeclineImgVideoCall;
    private Razorpay razorpay;
    private Activity Ainstance;
    private String str_citrus_redirectURL, PostData;
    private int astro_enable;
    private AudioManager mAudioManager;
    private SocketEmitter mSocketEmitter;
    private ArrayMap<String, String> reportabusePop;
    private String toolbar_status;
    private String voipCallType;
    private boolean download_click = false;
    private int webview_height = 0;
    private int webview_width = 0;
    private int webview_height_initial = 0;
    private int webview_width_initial = 0;
    private String mUserImgStr = "";
    private int onResumeCallCountInt = 1;


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot( this);
        mBmApplication = (BmAppstate)getApplicationContext();
        Constants.transparentStatusbar(this);
        Ainstance = this;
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
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            voipCallType = bundle.getString("VoipCallType", "Voice");
            toolbar_status = bundle.getString("TOOLBAR_STATUS", "");
        }

        wedding_flag = getIntent().getBooleanExtra("wedding_flag", false);
        page_title_tamilpay = getIntent().getBooleanExtra("PAYMENTPAGETITLETAMIL", false);

        WebView.enableSlowWholeDocumentDraw();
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
        View view_bottom = (View) findViewById(R.id.view0);
        toolbar.setAlpha(255f);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.themegreen));

        new UpgradeCommon(Ainstance);
        if ((null != toolbar_status) && toolbar_status.equals("1") ) {
            getSupportActionBar().hide();
        }
        flag = false;
        if (getIntent() != null && getIntent().getStringExtra("GA_Survey") != null) {
            GA_Survey = getIntent().getStringExtra("GA_Survey");
        }
        if (GA_Survey != null && GA_Survey.equals("FromHelpcenter")) {
            ACTION = "Take Survey";
        } else {
            ACTION = "Intermediate";
        }
        PCSCardPosition = getIntent().getIntExtra("PCSCardPosition", 100);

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

        if (from_segment) {
            web_pay_assitance = (RelativeLayout) findViewById(R.id.web_pay_assitance);
            TextView membership_toll_number = (TextView) findViewById(R.id.membership_toll_number);
            TextView tv_chatnow = (TextView) findViewById(R.id.tv_chatnow);
            membership_toll_number.setOnClickListener(this);
            tv_chatnow.setOnClickListener(this);
            membership_toll_number.setText(String.valueOf(PaymentSettings.helplineNumber));
            web_pay_assitance.setVisibility(View.VISIBLE);
        }

        if (same_gender_check == 0 && From_page == 1 && ADDHOROTOVIEWHORO == 0) {
            Call<MembershipParser> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259, new String[0])));
            ApiClient.getInstance().enqueueRequest(call, mListener, 1259);
        }

        //customize up button
        int up = Resources.getSystem().getIdentifier("up", "id", "android");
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
        if (WebViewType == 1223)
            PostData = getIntent().getStringExtra("PAY_POST_DATA");
        mWebView = (WebView) findViewById(R.id.common_webView);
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

        if (WebViewType == 1406) {
            HomeScreen.fromVoipNotification = true;
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            myLayout = findViewById(R.id.before_load_lay);
            before_video_load_lay = findViewById(R.id.before_video_load_lay);
            mDeclineImg = (ImageView) myLayout.findViewById(R.id.decline_btn);
            mDeclineImgVideoCall = (View) before_video_load_lay.findViewById(R.id.decline_btn);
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
                int genDef = UiUtils.isMemberGender("M") ? R.drawable.edit_avatar_female : R.drawable.edit_avatar_male;
                Glide.with(this).load(!mUserImgStr.isEmpty() ? mUserImgStr :Integer.valueOf(genDef)).into(caller_img_coming);
            } else {
                myLayout.setVisibility(View.VISIBLE);
            }

            TextView txt_name = (TextView) myLayout.findViewById(R.id.callerName_Txt);
            TextView txt_id = (TextView) myLayout.findViewById(R.id.id_txt);
            CircleImageView caller_img = (CircleImageView) myLayout.findViewById(R.id.caller_img);
            ImageView mAcceptImg = (ImageView) myLayout.findViewById(R.id.accept_btn);
            View mAcceptImgVideoCall = (View) before_video_load_lay.findViewById(R.id.accept_btn);
            mSocketEmitter = new SocketEmitter();

            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.getSettings().setAppCacheEnabled(false);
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

        mWebView.setWebViewClient(new MyWebViewClient(this, mWebView,this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("WEBRTC_DATA", UrlData + " -- PAGEFINISHED");
                Log.d("WEBRTC_DATA", "-- FINISHEDIFPARAM" + mPageUrlLoadedBool + "/" + mPageStartedBool);
                if (mWebView != null) {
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
                            if (!getIntent().getStringExtra("session_description").equalsIgnoreCase("Arul")) {
                                mWebView.evaluateJavascript("acceptCall(" + jsJson(getIntent().getStringExtra("session_description")) + "," + jsString(AppState.getInstance().getMemberMatriID()) + "," + jsString(Constants.VOIP_RECEIVER_ID) + "," + jsString(mVoiceChatReceiverParser.sImage) + "," + jsString(mVoiceChatReceiverParser.sName) + "," + jsString("tone") + ",2)", null);
                            }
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

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPageStartedBool = true;
                Log.d("WEBRTC_DATA", UrlData + " -- PAGESTARTED");
            }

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
                if (WebViewType == 1235  ||  WebViewType == 1369 || WebViewType == 1371) {
                    view.loadUrl(url);
                    return false;
                } else if (url.contains("mailto:")) {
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
        mWebView.clearCache(true);

        switch(WebViewType)
        {
            case 1034:
                mWebView.getSettings().setSupportZoom(true);
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                mWebView.getSettings().setBuiltInZoomControls(true);
                if (horotype == 3) {
                    mWebView.loadUrl(UrlData);
                } else if  (horotype == 1 || horotype == 2) {
                    mWebView.loadDataWithBaseURL(null, UrlData, "text/html", "UTF-8", null);
                }
                break;

            case 1119:
            case 1120:
                mWebView.setPadding(0, 0, 0, 0);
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
                if (from_segment) {
                    matriID = AppState.getInstance().getMemberMatriID();
                    encryID = ApiUrlBuilder.encrypt(matriID);
                    tokenID = AppState.getInstance().getMemberTokenID();
                    String offervalue = (String) UiUtils.getFromNewMap("Segment_OFFERVALUE", "");
                    String url = (String) UiUtils.putIntoNewMapOther("RememberPassword", "ENABLESEGMENTURL", "");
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
                UrlData = AppState.getInstance().View_astromatch_url;
                mWebView.loadUrl(UrlData);

                break;
            }
            case 1235:
            {
                matriID = AppState.getInstance().getMemberMatriID();
                encryID = ApiUrlBuilder.encrypt(matriID);
                tokenID = AppState.getInstance().getMemberTokenID();
                String url = (String) UiUtils.getRememberPrefValue("RememberPassword", "DeleteProfileDomain", "");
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
                String url =  (String) UiUtils.getRememberPrefValue("RememberPassword", "DeleteProfileDomain", "");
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
                String url =  (String) UiUtils.getRememberPrefValue("RememberPassword", "DeleteProfileDomain", "");
                UrlData = "https://" + url + "/mobwap/deleteprofileintermediate.php?ID=" + matriID + "&FROMAPPTYPE=" + Constants.APPTYPE + "&ENCID=" + encryID + "&TOKENID=" + tokenID + "&APPVERSION=" + Constants.APPVERSION + "&APPVERSIONCODE=" + Constants.APPVERSIONCODE + "&DEVICEDET=" + AppState.getInstance().DeviceDetail +"&view=AADHAAR";
                mWebView.loadUrl(UrlData);
                break;
            }
            case 3221:
                mWebView.loadUrl(str_citrus_redirectURL);
                break;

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

    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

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

    public class onautorenewalnriPromotionClick {
        private onautorenewalnriPromotionClick() {
        }

        @JavascriptInterface
        public void onResponse(String Data) {
            try {
                if (Data != null && !Data.equals("")) {
                    JSONObject jsonObject = new JSONObject(Data);
                    String eventName = jsonObject.optString("event_name","");

                    if (eventName.equals("autorenewal_nripromotion")) {
                        autorenewal_nriuser();
                        AnalyticsManager.sendEvent("PaymentPromo_Popup_BM","Inter-AutoRenewal-NRI","ContinueMembership-Clicked");

                    } else if (eventName.equals("finish")) {
                        WebViewActivity.this.finish();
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
        public void Response(String ResponseData) {
            try {
                JSONObject object = new JSONObject(ResponseData);
                String event_name = object.getString("event");
                switch (event_name) {
                    case "success" : {
                        Intent intent = new Intent(Ainstance, SplashScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    case "finish" : {
                        finish();
                        break;
                    }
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

}
