/*
 * Loads membership payment packages and sends the user on to the next payment screen. onCreate
 * reads the launch extras. When a web-apps base URL is set, it opens a web payment page with a
 * JSON payload and finishes. Otherwise it shows a progress or error layout, posts a delayed
 * package request (code 1111 or 1375), and resolves a payment country code into PaymentSettings.
 * onReceiveResult parses the response, copies its flags into the static fields of PaymentSettings
 * and AppState, then starts the package list, a web view or the payment options screen and
 * finishes. A request error or a null response shows the error view, and tapping that view sends
 * request 1111 again.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import app.livechat.LiveChatManager;

import app.model.PaymentPackagesResponse;
import app.model.RatingDetails;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.payment.FormState;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.view.webapps.WebAppsActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResultCallback so that each enqueued request reports back to onReceiveResult or
 * onReceiveError together with its request code. The code 1375 is the only one that takes a
 * separate route.
 */
public class UpgradeMain extends BaseActivity implements View.OnClickListener,ResultCallback {
    private static final String TAG = LogBuilder.makeLogTag("UpgradeMain");
    /**
     * Holds the last parsed package response. It is replaced on every result and read only inside
     * onReceiveResult, so it is null until the first response arrives.
     */
    private PaymentPackagesResponse pymnt_obj;
    private TextView try_again_text_view1;
    private RatingDetails ratingDet;
    /**
     * value comes from the launch extra "value". When it is empty, the segmented web-view route is
     * allowed. When it is "1" and a package id is selected, payment options opens after routing.
     * Source comes from the extra "source", which getString returns as null when it is absent, and
     * it is sent as a URL parameter by the requests in onCreate.
     */
    private String value = "", Source = "";
    /**
     * Set from the boolean extra "parentreg". It changes the toolbar title, a request parameter,
     * the country lookup, and the extras and error handling after a response.
     */
    private boolean regsource = false;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity.
     * The delayed request runnables therefore run on that same thread.
     */
    private final Handler handler = new Handler();
    private LinearLayout upgradeProgressbar, upgrade_error_screen;
    /**
     * msgtype and landing pick the request in onCreate and gate the curated payment route. The two
     * promo flags are only read from the extras and passed on.
     */
    private int msgtype, elite_promo_enable, landing, assisted_promo_enable;
    private String dashboard_slot10;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private int toi_enable;
    private int bywhom;
    /**
     * Built once per activity instance from the shared app Retrofit client. It is used only to
     * create the package-details calls.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Points at this activity, so every enqueued request calls back into onReceiveResult or
     * onReceiveError here.
     */
    private ResultCallback mListener = this;
    /**
     * Read from the "RETRY_PKG_ID" extra. A non-zero value takes first place as the landing
     * package in the web payment payload, and 0 means none.
     */
    private int RETRY_PKG_ID;
    /**
     * Loaded in onCreate from stored preferences with a default of 0. The value 1 changes which
     * screen onReceiveResult opens.
     */
    private int enableSegment;
    /**
     * Defaults to 1 and is replaced by the "InApp" extra when one is sent. It is written into the
     * web payment JSON as "InApp".
     */
    private int InApp = 1;

    /**
     * Handles a tap on the error layout only. With no network the tap does nothing. With a network
     * it shows the progress bar again and, after 500 ms, resends request 1111 with a single empty
     * URL parameter, so none of the launch parameters used in onCreate are sent.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.upgrade_error_screen) {
            if (Config.getInstance().isNetworkAvailable()) {
                upgradeProgressbar.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle urlBundle = new Bundle();
                        urlBundle.putString("urlConstant", "payments");
                        // The first argument joins the member id and the app version code with
                        // "~"; for example, member id M1 and version code 300 give "M1~300". The
                        // second argument is the URL map built for request 1111.
                        Call<PaymentPackagesResponse> retrofitCall = RetroApiCall.getpaymentpackagesdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, new String[]{""})));
                        // Code 1111 makes onReceiveResult take its general route rather than the
                        // 1375 route.
                        ApiClient.getInstance().enqueueRequest(retrofitCall, mListener, 1111);
                    }
                }, 500);
            }
        }
    }

    /**
     * Runs in this order: read extras, possibly hand off to the web payment page, build the native
     * layout, post the package request, then resolve the payment country code. The country step
     * runs even when the web route has called finish().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read only when a bundle exists. Without one, the fields keep their defaults:
        // value "", Source "", the int flags 0, InApp 1 and regsource false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            value = bundle.getString("value", "");
            Source = bundle.getString("source");
            // A missing "parentreg" gives false, so registration-only behaviour stays off.
            regsource = getIntent().getExtras().getBoolean("parentreg", false);
            msgtype = getIntent().getExtras().getInt("msgtype", 0);
            elite_promo_enable = getIntent().getExtras().getInt("elitepromo", 0);
            landing = getIntent().getExtras().getInt("landing", 0);
            assisted_promo_enable = getIntent().getExtras().getInt("asistedpromo", 0);
            toi_enable = getIntent().getExtras().getInt("toipayment", 0);
            dashboard_slot10 = getIntent().getStringExtra("dashboard_assisted");
            RETRY_PKG_ID=getIntent().getExtras().getInt("RETRY_PKG_ID",0);
            this.InApp = getIntent().getExtras().getInt("InApp", 1);
            // Null when the "ratingBar" extra is absent. The later code checks for null before
            // forwarding it.
            ratingDet = (RatingDetails) getIntent().getSerializableExtra("ratingBar");
            bywhom = getIntent().getExtras().getInt("bywhom", 0);
        }
        String paymentApplicationKey = AppState.getInstance().getWebAppsBaseUrl();

        // A non-empty web-apps base URL sends the user to the web payment page. finish() does not
        // end onCreate, so the rest of this method still runs (it starts the live chat), but no
        // package request is posted once the screen is finishing.
        if (!paymentApplicationKey.equals("")) {
            // The stored "UpgradePackageIDForPay" is the last fallback for the landing package,
            // with 0 meaning none is stored.
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            int UpgradePackageIDForPay = (int) preferenceHelper.getValueOrDefault("UpgradePackageIDForPay", 0);
            // The payload carries InApp, an optional LandingPackageId and an optional
            // FromRegistration flag, in that key order.
            JSONObject object = new JSONObject();
            try {
                object.put("InApp", this.InApp);
                // Priority is RETRY_PKG_ID, then the "PackageId" string extra, then the stored id.
                // For example, RETRY_PKG_ID 0, a PackageId of "12" and a stored 7 give "12" as a
                // string. If all three are absent, the key is left out.
                if(RETRY_PKG_ID!=0)
                    object.put("LandingPackageId", RETRY_PKG_ID);
                else if (getIntent()!=null && getIntent().getStringExtra("PackageId")!=null)
                    object.put("LandingPackageId", getIntent().getStringExtra("PackageId"));
                else if (UpgradePackageIDForPay!=0)
                    object.put("LandingPackageId", UpgradePackageIDForPay);
                // Added only for launches from registration, and always as the string "1".
                if (this.regsource)
                    object.put("FromRegistration", "1");

                // The encoded JSON sits between fixed path parts. For example, a payload of
                // {"InApp":1} gives base + "/5/" + encoded payload + "/".
                String stringURL = paymentApplicationKey + "/5/" + Config.getInstance().bmUrlEncode(object.toString()) + "/";
                Intent webAppsIntent = new Intent(getApplicationContext(), WebAppsActivity.class);
                webAppsIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
                webAppsIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, stringURL);
                // Passes the "bywhom" extra unchanged, or 0 when it was absent.
                webAppsIntent.putExtra("bywhom", bywhom);
                this.startActivity(webAppsIntent);
                finish();

            } catch (JSONException I) {
                I.printStackTrace();
            }
        }
        // Cleared before onResume reads it, so a true value left over from an earlier screen
        // cannot close this new one straight away.
        AppState.getInstance().doorstep_confirmed = false;
        setContentView(R.layout.upgrade_container);

        // Dimension 3 takes the AppState value and dimension 4 takes the app name string.
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        // Looks up the platform's "up" view id. getIdentifier returns 0 when it is absent, and
        // both that case and a missing view are skipped.
        int actionBarId = Resources.getSystem().getIdentifier("up", "id", "android");
        if (actionBarId > 0) {
            ImageView imageView = (ImageView) findViewById(actionBarId);
            if (imageView != null)
                imageView.setImageDrawable(getDrawable(R.drawable.left));
        }

        // Registration launches get a fixed title and set the static event prefix, which stays set
        // after this screen closes unless other code changes it.
        if (regsource) {
            setToolbarTitle("PREMIUM MEMBERSHIP");

            if (AppState.getInstance().registration_flag == 1 || AppState.getInstance().frommobverifyskip == 1) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);// disable it
            }
            GAVariables.EVENT_PRE_ACTION = "PaymentOnBoarding";
        } else
            setToolbarTitle(getString(R.string.member_packages));

        // Starts live chat at most once per AppState, and only after a skipped mobile verification
        // and when a member id exists. The isCalled flag blocks any repeat.
        if (AppState.getInstance().frommobverifyskip == 1 && !AppState.getInstance().isGamoogaCalled && !AppState.getInstance().getMemberMatriID().equals("")) {
            LiveChatManager.getInstance().initialize("YOUR_GAMOOGA_APP_ID", BmAppstate.getInstance().getContext(), R.drawable.icn_chat_green, R.drawable.notification_logo, AppState.getInstance().getgamoogaurl(), AppState.getInstance().getgamoogacdn(), AppState.getInstance().getMemberMatriID());
            AppState.getInstance().isGamoogaCalled = true;
        }
        // Runs on every path, so the up arrow is always disabled, whatever the registration state.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);// disable it

        // These views must be bound before any request is posted, because the result and error
        // callbacks write to them.
        upgradeProgressbar = (LinearLayout) findViewById(R.id.upgradeProgressbar);
        upgrade_error_screen = (LinearLayout) findViewById(R.id.upgrade_error_screen);
        try_again_text_view1 = (TextView) findViewById(R.id.try_again_text_view1);
        upgrade_error_screen.setOnClickListener(this);
        // Reads the preference group named "RememberPassword". A missing "ENABLESEGMENT" key gives
        // 0.
        PreferenceHelper profile = new PreferenceHelper("RememberPassword");
        enableSegment = (Integer) profile.getValueOrDefault("ENABLESEGMENT",0);

        // The isFinishing check stops a request after the web route has called finish(). Without a
        // network, onCreate sends no request.
        if (Config.getInstance().isNetworkAvailable() && !isFinishing()) {
            upgradeProgressbar.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle urlBundle = new Bundle();
                    urlBundle.putString("urlConstant", "payments");
                    Call<PaymentPackagesResponse> retrofitCall;
                    // The first match wins. msgtype 6 with landing 2 or 13 sends 1111 with
                    // "OTHERPAYSOURCE". If not, toi_enable 1 sends 1375. Otherwise 1111 is sent
                    // with regsource and Source. For example, msgtype 6, landing 13 and toi_enable
                    // 1 still send 1111.
                    if (msgtype == 6 && (landing == 2 || landing == 13)) {
                        retrofitCall = RetroApiCall.getpaymentpackagesdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, new String[]{"OTHERPAYSOURCE", Source})));
                        ApiClient.getInstance().enqueueRequest(retrofitCall, mListener, 1111);
                    } else if (toi_enable == 1) {
                        retrofitCall = RetroApiCall.getpaymentpackagesdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1375, new String[]{Source})));
                        ApiClient.getInstance().enqueueRequest(retrofitCall, mListener, 1375);
                    } else {
                        // String.valueOf turns regsource into "true" or "false" for the URL
                        // parameter.
                        retrofitCall = RetroApiCall.getpaymentpackagesdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, new String[]{String.valueOf(regsource), Source})));
                        ApiClient.getInstance().enqueueRequest(retrofitCall, mListener, 1111);
                    }
                }
            }, 500);
        }

        // Maps string ids "1" to "236" to lowercase two-letter codes. Only its values are read,
        // through containsValue in the country check below.
        final SimpleArrayMap<String, String> pesapolcountrylst = new ArrayMap<String, String>();
        pesapolcountrylst.put("1", "af");
        pesapolcountrylst.put("2", "al");
        pesapolcountrylst.put("3", "dz");
        pesapolcountrylst.put("4", "as");
        pesapolcountrylst.put("5", "ad");
        pesapolcountrylst.put("6", "ao");
        pesapolcountrylst.put("7", "ai");
        pesapolcountrylst.put("8", "aq");
        pesapolcountrylst.put("9", "ag");
        pesapolcountrylst.put("10", "ar");
        pesapolcountrylst.put("11", "am");
        pesapolcountrylst.put("12", "aw");
        pesapolcountrylst.put("13", "au");
        pesapolcountrylst.put("14", "at");
        pesapolcountrylst.put("15", "az");
        pesapolcountrylst.put("16", "bs");
        pesapolcountrylst.put("17", "bh");
        pesapolcountrylst.put("18", "bd");
        pesapolcountrylst.put("19", "bb");
        pesapolcountrylst.put("20", "by");
        pesapolcountrylst.put("21", "be");
        pesapolcountrylst.put("22", "bz");
        pesapolcountrylst.put("23", "bj");
        pesapolcountrylst.put("24", "bm");
        pesapolcountrylst.put("25", "bt");
        pesapolcountrylst.put("26", "bo");
        pesapolcountrylst.put("27", "ba");
        pesapolcountrylst.put("28", "bw");
        pesapolcountrylst.put("29", "bv");
        pesapolcountrylst.put("30", "br");
        pesapolcountrylst.put("31", "io");
        pesapolcountrylst.put("32", "vg");
        pesapolcountrylst.put("33", "bn");
        pesapolcountrylst.put("34", "bg");
        pesapolcountrylst.put("35", "bf");
        pesapolcountrylst.put("36", "bi");
        pesapolcountrylst.put("37", "kh");
        pesapolcountrylst.put("38", "cm");
        pesapolcountrylst.put("39", "ca");
        pesapolcountrylst.put("40", "cv");
        pesapolcountrylst.put("41", "ky");
        pesapolcountrylst.put("42", "cf");
        pesapolcountrylst.put("43", "td");
        pesapolcountrylst.put("44", "cl");
        pesapolcountrylst.put("45", "cn");
        pesapolcountrylst.put("46", "cx");
        pesapolcountrylst.put("47", "cc");
        pesapolcountrylst.put("48", "co");
        pesapolcountrylst.put("49", "km");
        pesapolcountrylst.put("50", "cg");
        pesapolcountrylst.put("51", "ck");
        pesapolcountrylst.put("52", "cr");
        pesapolcountrylst.put("53", "hr");
        pesapolcountrylst.put("54", "cu");
        pesapolcountrylst.put("55", "cy");
        pesapolcountrylst.put("56", "cz");
        pesapolcountrylst.put("57", "dk");
        pesapolcountrylst.put("58", "dj");
        pesapolcountrylst.put("59", "dm");
        pesapolcountrylst.put("60", "do");
        pesapolcountrylst.put("61", "tp");
        pesapolcountrylst.put("62", "ec");
        pesapolcountrylst.put("63", "eg");
        pesapolcountrylst.put("64", "sv");
        pesapolcountrylst.put("65", "gq");
        pesapolcountrylst.put("66", "er");
        pesapolcountrylst.put("67", "ee");
        pesapolcountrylst.put("68", "et");
        pesapolcountrylst.put("69", "fk");
        pesapolcountrylst.put("70", "fo");
        pesapolcountrylst.put("71", "fj");
        pesapolcountrylst.put("72", "fi");
        pesapolcountrylst.put("73", "fr");
        pesapolcountrylst.put("74", "gf");
        pesapolcountrylst.put("75", "pf");
        pesapolcountrylst.put("76", "tf");
        pesapolcountrylst.put("77", "ga");
        pesapolcountrylst.put("78", "gm");
        pesapolcountrylst.put("79", "ge");
        pesapolcountrylst.put("80", "de");
        pesapolcountrylst.put("81", "gh");
        pesapolcountrylst.put("82", "gi");
        pesapolcountrylst.put("83", "gr");
        pesapolcountrylst.put("84", "gl");
        pesapolcountrylst.put("85", "gd");
        pesapolcountrylst.put("86", "gp");
        pesapolcountrylst.put("87", "gu");
        pesapolcountrylst.put("88", "gt");
        pesapolcountrylst.put("89", "gn");
        pesapolcountrylst.put("90", "gw");
        pesapolcountrylst.put("91", "gy");
        pesapolcountrylst.put("92", "ht");
        pesapolcountrylst.put("93", "hm");
        pesapolcountrylst.put("94", "hn");
        pesapolcountrylst.put("95", "hk");
        pesapolcountrylst.put("96", "hu");
        pesapolcountrylst.put("97", "is");
        pesapolcountrylst.put("98", "in");
        pesapolcountrylst.put("99", "id");
        pesapolcountrylst.put("100", "ir");
        pesapolcountrylst.put("101", "iq");
        pesapolcountrylst.put("102", "ie");
        pesapolcountrylst.put("103", "il");
        pesapolcountrylst.put("104", "it");
        pesapolcountrylst.put("105", "ci");
        pesapolcountrylst.put("106", "jm");
        pesapolcountrylst.put("107", "jp");
        pesapolcountrylst.put("108", "jo");
        pesapolcountrylst.put("109", "kz");
        pesapolcountrylst.put("110", "ke");
        pesapolcountrylst.put("111", "ki");
        pesapolcountrylst.put("112", "kp");
        pesapolcountrylst.put("113", "kr");
        pesapolcountrylst.put("114", "kw");
        pesapolcountrylst.put("115", "kg");
        pesapolcountrylst.put("116", "la");
        pesapolcountrylst.put("117", "lv");
        pesapolcountrylst.put("118", "lb");
        pesapolcountrylst.put("119", "ls");
        pesapolcountrylst.put("120", "lr");
        pesapolcountrylst.put("121", "ly");
        pesapolcountrylst.put("122", "li");
        pesapolcountrylst.put("123", "lt");
        pesapolcountrylst.put("124", "lu");
        pesapolcountrylst.put("125", "mo");
        pesapolcountrylst.put("126", "mk");
        pesapolcountrylst.put("127", "mg");
        pesapolcountrylst.put("128", "mw");
        pesapolcountrylst.put("129", "my");
        pesapolcountrylst.put("130", "mv");
        pesapolcountrylst.put("131", "ml");
        pesapolcountrylst.put("132", "mt");
        pesapolcountrylst.put("133", "mh");
        pesapolcountrylst.put("134", "mq");
        pesapolcountrylst.put("135", "mr");
        pesapolcountrylst.put("136", "mu");
        pesapolcountrylst.put("137", "yt");
        pesapolcountrylst.put("138", "mx");
        pesapolcountrylst.put("139", "fm");
        pesapolcountrylst.put("140", "md");
        pesapolcountrylst.put("141", "mc");
        pesapolcountrylst.put("142", "mn");
        pesapolcountrylst.put("143", "ms");
        pesapolcountrylst.put("144", "ma");
        pesapolcountrylst.put("145", "mz");
        pesapolcountrylst.put("146", "mm");
        pesapolcountrylst.put("147", "na");
        pesapolcountrylst.put("148", "nr");
        pesapolcountrylst.put("149", "np");
        pesapolcountrylst.put("150", "nl");
        pesapolcountrylst.put("151", "an");
        pesapolcountrylst.put("152", "nc");
        pesapolcountrylst.put("153", "nz");
        pesapolcountrylst.put("154", "ni");
        pesapolcountrylst.put("155", "ne");
        pesapolcountrylst.put("156", "ng");
        pesapolcountrylst.put("157", "nu");
        pesapolcountrylst.put("158", "nf");
        pesapolcountrylst.put("159", "mp");
        pesapolcountrylst.put("160", "no");
        pesapolcountrylst.put("161", "om");
        pesapolcountrylst.put("162", "pk");
        pesapolcountrylst.put("163", "pw");
        pesapolcountrylst.put("164", "pa");
        pesapolcountrylst.put("165", "pg");
        pesapolcountrylst.put("166", "py");
        pesapolcountrylst.put("167", "pe");
        pesapolcountrylst.put("168", "ph");
        pesapolcountrylst.put("169", "pn");
        pesapolcountrylst.put("170", "pl");
        pesapolcountrylst.put("171", "pt");
        pesapolcountrylst.put("172", "pr");
        pesapolcountrylst.put("173", "qa");
        pesapolcountrylst.put("174", "re");
        pesapolcountrylst.put("175", "ro");
        pesapolcountrylst.put("176", "ru");
        pesapolcountrylst.put("177", "rw");
        pesapolcountrylst.put("178", "gs");
        pesapolcountrylst.put("179", "kn");
        pesapolcountrylst.put("180", "lc");
        pesapolcountrylst.put("181", "vc");
        pesapolcountrylst.put("182", "ws");
        pesapolcountrylst.put("183", "sm");
        pesapolcountrylst.put("184", "st");
        pesapolcountrylst.put("185", "sa");
        pesapolcountrylst.put("186", "sn");
        pesapolcountrylst.put("187", "sc");
        pesapolcountrylst.put("188", "sl");
        pesapolcountrylst.put("189", "sg");
        pesapolcountrylst.put("190", "sk");
        pesapolcountrylst.put("191", "si");
        pesapolcountrylst.put("192", "so");
        pesapolcountrylst.put("193", "za");
        pesapolcountrylst.put("194", "es");
        pesapolcountrylst.put("195", "lk");
        pesapolcountrylst.put("196", "sh");
        pesapolcountrylst.put("197", "pm");
        pesapolcountrylst.put("198", "sd");
        pesapolcountrylst.put("190", "sr");
        pesapolcountrylst.put("200", "sj");
        pesapolcountrylst.put("201", "sz");
        pesapolcountrylst.put("202", "se");
        pesapolcountrylst.put("203", "ch");
        pesapolcountrylst.put("204", "sy");
        pesapolcountrylst.put("205", "tw");
        pesapolcountrylst.put("206", "tj");
        pesapolcountrylst.put("207", "tz");
        pesapolcountrylst.put("208", "th");
        pesapolcountrylst.put("209", "tg");
        pesapolcountrylst.put("210", "tk");
        pesapolcountrylst.put("211", "to");
        pesapolcountrylst.put("212", "tt");
        pesapolcountrylst.put("213", "tn");
        pesapolcountrylst.put("214", "tr");
        pesapolcountrylst.put("215", "tm");
        pesapolcountrylst.put("216", "tc");
        pesapolcountrylst.put("217", "tv");
        pesapolcountrylst.put("218", "ug");
        pesapolcountrylst.put("219", "ua");
        pesapolcountrylst.put("220", "ae");
        pesapolcountrylst.put("221", "gb");
        pesapolcountrylst.put("222", "us");
        pesapolcountrylst.put("223", "uy");
        pesapolcountrylst.put("224", "uz");
        pesapolcountrylst.put("225", "vu");
        pesapolcountrylst.put("226", "va");
        pesapolcountrylst.put("227", "ve");
        pesapolcountrylst.put("228", "vn");
        pesapolcountrylst.put("229", "vi");
        pesapolcountrylst.put("230", "wf");
        pesapolcountrylst.put("231", "eh");
        pesapolcountrylst.put("232", "ye");
        pesapolcountrylst.put("233", "yu");
        pesapolcountrylst.put("234", "zr");
        pesapolcountrylst.put("235", "zm");
        pesapolcountrylst.put("236", "zw");




        // Maps uppercase two-letter codes to string ids. Many keys share the same id, such as
        // "220" or "21". The map is read by the reverse lookup and the containsKey check below.
        ArrayMap<String, String> internationalMobileCountryCodeLst = new ArrayMap<String, String>();
        internationalMobileCountryCodeLst.put("IN", "98");//India
        internationalMobileCountryCodeLst.put("US", "222");//US
        internationalMobileCountryCodeLst.put("UK", "221");//UK
        internationalMobileCountryCodeLst.put("GB", "221");
        internationalMobileCountryCodeLst.put("MY", "129"); //MALAYSIA
        internationalMobileCountryCodeLst.put("BH", "220");
        internationalMobileCountryCodeLst.put("CY", "220");
        internationalMobileCountryCodeLst.put("EG", "220");
        internationalMobileCountryCodeLst.put("IR", "220");
        internationalMobileCountryCodeLst.put("IQ", "220");
        internationalMobileCountryCodeLst.put("IL", "220");
        internationalMobileCountryCodeLst.put("JO", "220");
        internationalMobileCountryCodeLst.put("KW", "220");
        internationalMobileCountryCodeLst.put("LB", "220");
        internationalMobileCountryCodeLst.put("OM", "220");
        internationalMobileCountryCodeLst.put("QA", "220");
        internationalMobileCountryCodeLst.put("SA", "220");
        internationalMobileCountryCodeLst.put("SY", "220");
        internationalMobileCountryCodeLst.put("TR", "220");
        internationalMobileCountryCodeLst.put("AE", "220");
        internationalMobileCountryCodeLst.put("YE", "220");

        // Each key in this block and the next one maps to the id "21".
        internationalMobileCountryCodeLst.put("AL", "21");
        internationalMobileCountryCodeLst.put("AD", "21");
        internationalMobileCountryCodeLst.put("AT", "21");
        internationalMobileCountryCodeLst.put("BY", "21");
        internationalMobileCountryCodeLst.put("BE", "21");
        internationalMobileCountryCodeLst.put("BA", "21");
        internationalMobileCountryCodeLst.put("BG", "21");
        internationalMobileCountryCodeLst.put("HR", "21");
        internationalMobileCountryCodeLst.put("CZ", "21");
        internationalMobileCountryCodeLst.put("DK", "21");
        internationalMobileCountryCodeLst.put("EE", "21");
        internationalMobileCountryCodeLst.put("FI", "21");
        internationalMobileCountryCodeLst.put("FR", "21");
        internationalMobileCountryCodeLst.put("DE", "21");
        internationalMobileCountryCodeLst.put("GR", "21");
        internationalMobileCountryCodeLst.put("HU", "21");
        internationalMobileCountryCodeLst.put("IS", "21");
        internationalMobileCountryCodeLst.put("IE", "21");
        internationalMobileCountryCodeLst.put("IT", "21");
        internationalMobileCountryCodeLst.put("LV", "21");
        internationalMobileCountryCodeLst.put("LI", "21");
        internationalMobileCountryCodeLst.put("LU", "21");
        internationalMobileCountryCodeLst.put("MO", "21");

        internationalMobileCountryCodeLst.put("MT", "21");
        internationalMobileCountryCodeLst.put("MD", "21");
        internationalMobileCountryCodeLst.put("MC", "21");
        internationalMobileCountryCodeLst.put("NL", "21");
        internationalMobileCountryCodeLst.put("PL", "21");
        internationalMobileCountryCodeLst.put("PT", "21");
        internationalMobileCountryCodeLst.put("RO", "21");
        internationalMobileCountryCodeLst.put("RU", "21");
        internationalMobileCountryCodeLst.put("SM", "21");
        internationalMobileCountryCodeLst.put("SK", "21");
        internationalMobileCountryCodeLst.put("SI", "21");
        internationalMobileCountryCodeLst.put("ES", "21");
        internationalMobileCountryCodeLst.put("SE", "21");
        internationalMobileCountryCodeLst.put("CH", "21");
        internationalMobileCountryCodeLst.put("TR", "21");
        internationalMobileCountryCodeLst.put("UA", "21");

        // On registration with a selected country id, takes the reverse lookup on the id's string
        // form. For example, 98 matches only "IN", so CN becomes "IN". When several keys share the
        // id, the last one met in the map's iteration order wins.
        if (FormState.selectedCountryId != 0&&regsource) {
            for (Map.Entry<String, String> entry : internationalMobileCountryCodeLst.entrySet()) {
                if (entry.getValue().equalsIgnoreCase(String.valueOf(FormState.selectedCountryId)))
                    AppState.getInstance().CN = entry.getKey();
            }
        }

        // A code found in the first table's values but not among the second table's keys becomes
        // "US". For example, "IN" stays "IN", "KE" becomes "US", and a code in neither table stays
        // as it is. A null or empty CN gives "US".
        if(AppState.getInstance().CN!=null && !AppState.getInstance().CN.equals("")) {
            PaymentSettings.countryCode = AppState.getInstance().CN;
            if (pesapolcountrylst.containsValue(AppState.getInstance().CN.toLowerCase())) {
                if (internationalMobileCountryCodeLst.containsKey(AppState.getInstance().CN)) {
                    PaymentSettings.countryCode = AppState.getInstance().CN;
                } else {
                    PaymentSettings.countryCode = "US";
                }
            }
        }else{
            PaymentSettings.countryCode = "US";
        }

    }

    /**
     * Inflates the registration action bar menu and returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.registration_actionbar, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * For the back key, super runs first, then the back-stack count is read. A count of exactly 1
     * shows the exit dialog. Returning true marks the key as handled either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event);
            if (getSupportFragmentManager().getBackStackEntryCount() == 1)
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For the up button, a back-stack count of 1 shows the exit dialog, a count of 2 or 3 pops one
     * entry, and 0 or 4 and above show the dialog. super runs afterwards in every case, and its
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            int backstckCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backstckCount == 1)
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
            else if (backstckCount >= 2 && backstckCount < 4)
                getSupportFragmentManager().popBackStack();
            else
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any request error shows the error layout with its HTML message. Tapping that layout triggers
     * the retry in onClick.
     */
    @Override
    public void onReceiveError(int RequestCode, String Error) {
        upgrade_error_screen.setVisibility(View.VISIBLE);
        try_again_text_view1.setText(Constants.fromAppHtml(getString(R.string.error116)));
    }

    /**
     * Hides the error layout, parses the body and routes by request code. A null response shows
     * the error layout. An exception anywhere, such as an empty package list or a missing section,
     * goes to the catch block.
     */
    @Override
    public void onReceiveResult(int RequestCode, Response Response, String RawData) {
        try {
            upgrade_error_screen.setVisibility(View.GONE);
            if (Response != null) {
                // The parsed object is serialized again into Json, which is passed to the next
                // screens as "APIResults".
                pymnt_obj = ApiClient.getInstance().parseBody(Response, PaymentPackagesResponse.class);
                String Json = ApiClient.getInstance().createGson().toJson(pymnt_obj);
                // Request 1375 goes straight to payment options with the first package selected.
                // It does not check isFinishing first.
                if (RequestCode == 1375) {
                    if (pymnt_obj.RESPONSECODE == 1 && pymnt_obj.ERRCODE == 0) {
                        // Takes the id of the first entry in the "PKG" list. An empty list throws
                        // and ends in the catch block.
                        PaymentSettings.selectedPackageId = pymnt_obj.PKGINFO.get("PKG").get(0).PKGID;
                        Intent titanPaymentIntent = new Intent(UpgradeMain.this, PaymentOptions.class);
                        Bundle payment_bundle = new Bundle();
                        payment_bundle.putString("APIResults", Json);
                        payment_bundle.putInt("toi_payment_plan", 1);
                        titanPaymentIntent.putExtra("upgrade_payment_plan", payment_bundle);
                        startActivity(titanPaymentIntent);
                        // PHONENO1 is preferred. PHONENO2 is used only when PHONENO1 is null, and
                        // when both are null the helpline stays unchanged.
                        if (pymnt_obj.PAYMENTHELPLINE.PHONENO1 != null)
                            PaymentSettings.helplineNumber = pymnt_obj.PAYMENTHELPLINE.PHONENO1;
                        else if (pymnt_obj.PAYMENTHELPLINE.PHONENO2 != null)
                            PaymentSettings.helplineNumber = pymnt_obj.PAYMENTHELPLINE.PHONENO2;
                        finish();
                        AnalyticsManager.sendScreenViewFA(UpgradeMain.this, "UpgradeMembership");
                    } else {
                        // Any other result for 1375 logs an error event and closes the screen
                        // without showing the error layout.
                        AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 8", "REGPAYMENTPAGE");
                        finish();
                    }
                } else {
                    // Skipped when the screen is already finishing, so a late result starts
                    // nothing.
                    if (!isFinishing()) {
                        if (pymnt_obj.RESPONSECODE == 1 && pymnt_obj.ERRCODE == 0) {
                            // Reads a secondary value from the "RememberPassword" group. An empty
                            // string means no payment count tag is set.
                            PreferenceHelper slotprofile = PreferenceHelper.createNamed("RememberPassword");
                            String timeslot = (String) slotprofile.getSecondaryValueOrDefault("NUMBEROFPAYMENTS", "");
                            if (pymnt_obj.GAMOOGATAG != null && !pymnt_obj.GAMOOGATAG.equalsIgnoreCase(""))
                                PaymentSettings.gamoogaTag = pymnt_obj.GAMOOGATAG;
                            // For example, a stored "3" gives the tag "R3".
                            if (timeslot != null && !timeslot.equalsIgnoreCase(""))
                                PaymentSettings.paymentCountTag = "R" + timeslot;
                            // These flags are copied into shared static fields, so the next
                            // payment screens read them from there rather than from the passed
                            // Json.
                            PaymentSettings.recurringEnabled = pymnt_obj.RECURRINGENABLE;
                            PaymentSettings.razorpayUpiEnabled = pymnt_obj.RAZORPAYUPI;
                            PaymentSettings.twinPackTitle = pymnt_obj.TWINPACKTITLE;
                            AppState.getInstance().paypalflag = pymnt_obj.PAYPALENABLE;
                            PaymentSettings.curatedFlag = pymnt_obj.CURATEDFLAG;

                            // The mobile number and email are stored only when present, and only
                            // in encrypted form.
                            if (pymnt_obj.MOBILENO != null) {
                                PreferenceHelper.create().putValue("Mem_Mobile", Constants.getEncryptText(pymnt_obj.MOBILENO));
                            }
                            if (pymnt_obj.EMAILID != null) {
                                PreferenceHelper.create().putValue("Mem_Email", Constants.getEncryptText(pymnt_obj.EMAILID));
                            }
                            AppState.getInstance().removal_flag = pymnt_obj.REMOVALFLAG;
                            // For free members whose stored promo display time is in the past, the
                            // time is moved forward to now.
                            if (AppState.getInstance().getMemberType().equals("F") && AppState.getInstance().PAYMENTPROMOPAGEDISP < System.currentTimeMillis()) {
                                AppState.getInstance().updatePaymentPromoDisp(System.currentTimeMillis());
                            }
                            if (pymnt_obj.PAYMENTHELPLINE.PHONENO1 != null)
                                PaymentSettings.helplineNumber = pymnt_obj.PAYMENTHELPLINE.PHONENO1;
                            else if (pymnt_obj.PAYMENTHELPLINE.PHONENO2 != null)
                                PaymentSettings.helplineNumber = pymnt_obj.PAYMENTHELPLINE.PHONENO2;

                            Intent startIntent = new Intent();
                            startIntent.putExtra("elitepromo", elite_promo_enable);
                            startIntent.putExtra("asistedpromo", assisted_promo_enable);
                            if (dashboard_slot10 != null)
                                startIntent.putExtra("dashboard_assisted", dashboard_slot10);
                            if (ratingDet != null) {
                                if (ratingDet != null) {
                                    startIntent.putExtra("ratingBar", ratingDet);
                                    ratingDet = null;
                                }
                            }
                            if (getIntent() != null && getIntent().getExtras() != null) {
                                if (getIntent().getExtras().getString("GA_track") != null) {
                                    startIntent.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                                }
                            }

                            // The package list intent carries the Json in the
                            // "upgrade_change_plane" bundle. Whether it is actually started
                            // depends on enableSegment and the branch chain below.
                            Intent packages = new Intent(UpgradeMain.this, ChooseUpgradePackages.class);
                            if (getIntent().getIntExtra("ENABLEGAMOOGA", 0) == 1)
                                packages.putExtra("ENABLEGAMOOGA", 1);
                            // With "IntermediateCall" set to 1, all of this screen's extras are
                            // copied here at once.
                            if (getIntent().getIntExtra("IntermediateCall", 0) == 1) {
                                packages.putExtras(getIntent().getExtras());
                            }
                            if (regsource)
                                packages.putExtra("parentreg", true);
                            Bundle upgrade_bundle = new Bundle();
                            upgrade_bundle.putString("APIResults", Json);
                            packages.putExtra("upgrade_change_plane", upgrade_bundle);
                            // The target package comes from one source, in this order: "48" with
                            // promolanding for assisted launches, the "PackageId" extra for
                            // explore launches, or else the AppState values.
                            if (getIntent().getIntExtra("ASSISTED", 0) == 1) {
                                packages.putExtra("targetPackage", "48");
                                packages.putExtra("promolanding", true);
                            } else if (getIntent().getIntExtra("FRM_EXPLORE", 0) == 1) {
                                packages.putExtra("targetPackage", getIntent().getStringExtra("PackageId"));
                            } else {
                                packages.putExtra("targetPackage", AppState.getInstance().TARGETPACKAGEID);
                                packages.putExtra("promolanding", AppState.getInstance().promolanding);
                            }
                            packages.putExtra("regsource", regsource);
                            // Only for view-action launches. indexOf above 0 requires
                            // "assistedservice" to appear in the data URI after its first
                            // character.
                            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                                if (getIntent().getData().toString().indexOf("assistedservice") > 0)
                                    packages.putExtra("hotlineassisted", true);
                            }
                            // Copies this screen's extras last. An incoming extra with the same
                            // key, such as "regsource" or "targetPackage", replaces the value set
                            // above.
                            packages.putExtras(getIntent());
                            // With segmentation off, the package list opens. The branches below
                            // can still open a payment screen on top of it. With segmentation on,
                            // the chain below opens the list only when none of its other branches
                            // applies.
                            if (enableSegment == 0)
                                startActivity(packages);

                            // The stored package id is read once here and used by both payment
                            // branches below, with 0 meaning none.
                            PreferenceHelper preferenceHelper = PreferenceHelper.create();
                            int UpgradePackageIDForPay = (int) preferenceHelper.getValueOrDefault("UpgradePackageIDForPay", 0);
                            // Reset on every successful result. Only the curated branch sets it
                            // back to true.
                            AppState.getInstance().offer_fromPushNotification = false;
                            // The segmented route needs enableSegment 1, no "payment" extra and an
                            // empty value. It copies the gateway statuses and then opens the web
                            // view instead of the package list.
                            if (enableSegment == 1 && getIntent().getStringExtra("payment") == null && value != null && value.equals("")) {
                                if (String.valueOf(pymnt_obj.CITRUSPAY.WAPREGIONALFLAG) != null)
                                    PaymentSettings.wapRegionalFlag = pymnt_obj.CITRUSPAY.WAPREGIONALFLAG;
                                // A non-empty net-banking exclusion list is split on "~"; a single
                                // entry without "~" becomes a one-entry list.
                                if (pymnt_obj.CITRUSPAY.DISABLENETBANKINGLIST != null && !pymnt_obj.CITRUSPAY.DISABLENETBANKINGLIST.equalsIgnoreCase(""))
                                    ChooseUpgradePackages.NON_BANK_CITRUS = pymnt_obj.CITRUSPAY.DISABLENETBANKINGLIST.split("~");
                                PaymentSettings.citrusGatewayStatus = pymnt_obj.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
                                PaymentSettings.citrusDebitCardStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
                                PaymentSettings.citrusCreditCardStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
                                PaymentSettings.citrusNetBankingStatus = pymnt_obj.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
                                PaymentSettings.juspayCreditCardStatus = pymnt_obj.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                                PaymentSettings.juspayDebitCardStatus = pymnt_obj.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
                                // Only the first entry of each card list is read. An empty list
                                // throws and ends in the catch block.
                                PaymentSettings.citrusCreditMasterCardStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTERCARDSTATUS;
                                PaymentSettings.citrusCreditVisaStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).VISACARDSTATUS;
                                PaymentSettings.citrusCreditMaestroStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTEROCARDSTATUS;
                                PaymentSettings.citrusCreditAmexStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).AMEXCARDSTATUS;
                                PaymentSettings.citrusCreditDiscoverStatus = pymnt_obj.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).DISCOVERCARDSTATUS;
                                PaymentSettings.citrusDebitMasterCardStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTERCARDSTATUS;
                                PaymentSettings.citrusDebitVisaStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).VISACARDSTATUS;
                                PaymentSettings.citrusDebitMaestroStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTEROCARDSTATUS;
                                PaymentSettings.citrusDebitAmexStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).AMEXCARDSTATUS;
                                PaymentSettings.citrusDebitDiscoverStatus = pymnt_obj.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).DISCOVERCARDSTATUS;

                                // The web view gets FROM_SEGMENT, the fixed "WebViewTymlivepe"
                                // value 1223 and the Json bundle.
                                Intent titanIntent = new Intent(UpgradeMain.this, com.seldenor.WebViewActivity.class);
                                Bundle titanLoading_bundle = new Bundle();
                                titanIntent.putExtra("FROM_SEGMENT", true);
                                titanLoading_bundle.putString("APIResults", Json);
                                titanIntent.putExtra("WebViewTymlivepe", 1223);
                                titanIntent.putExtra("upgrade_payment_plan", titanLoading_bundle);
                                startActivity(titanIntent);
                            } else if (UpgradePackageIDForPay != 0 && ((msgtype == 6 && (landing == 2 || landing == 13)) || msgtype == 74) && pymnt_obj.CURATEDFLAG == 1) {
                                AppState.getInstance().offer_fromPushNotification = true;
                                PaymentSettings.selectedPackageId = UpgradePackageIDForPay;
                                PaymentSettings.juspayCreditCardStatus = pymnt_obj.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                                Intent titanPaymentIntent = new Intent(UpgradeMain.this, PaymentOptions.class);
                                Bundle payment_bundle = new Bundle();
                                payment_bundle.putString("APIResults", Json);
                                titanPaymentIntent.putExtra("upgrade_payment_plan", payment_bundle);
                                startActivity(titanPaymentIntent);
                                AnalyticsManager.sendScreenViewFA(UpgradeMain.this, "UpgradeMembership");
                            } else if (getIntent().getStringExtra("payment") != null && UpgradePackageIDForPay != 0) {
                                PaymentSettings.selectedPackageId = UpgradePackageIDForPay;
                                PaymentSettings.juspayCreditCardStatus = pymnt_obj.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                                Intent titanPaymentIntent = new Intent(UpgradeMain.this, PaymentOptions.class);
                                Bundle payment_bundle = new Bundle();
                                payment_bundle.putString("APIResults", Json);
                                titanPaymentIntent.putExtra("upgrade_payment_plan", payment_bundle);
                                startActivity(titanPaymentIntent);
                            } else if (enableSegment == 1) {
                                // With segmentation on and none of the screens above to open (for
                                // example a "payment" extra but no stored package id), the package
                                // list opens, as it does with segmentation off.
                                startActivity(packages);
                            }
                            // Runs after the chain above. When value is "1" and a package is
                            // selected, another payment options screen opens on top of whatever
                            // was started.
                            if (value != null && value.equals("1") && PaymentSettings.selectedPackageId != 0) {
                                Intent titanPaymentIntent = new Intent(UpgradeMain.this, PaymentOptions.class);
                                Bundle payment_bundle = new Bundle();
                                payment_bundle.putString("APIResults", Json);
                                titanPaymentIntent.putExtra("upgrade_payment_plan", payment_bundle);
                                startActivity(titanPaymentIntent);
                            }
                            // Every successful result closes this screen once routing is done.
                            finish();
                        } else if (pymnt_obj.RESPONSECODE == 2 && pymnt_obj.ERRCODE == 8 && regsource) {
                            AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 8", "REGPAYMENTPAGE");
                            finish();
                        }
                    }
                }
            } else {
                // A null response gets the same error layout and message as onReceiveError.
                upgrade_error_screen.setVisibility(View.VISIBLE);
                try_again_text_view1.setText(Constants.fromAppHtml(getString(R.string.error116)));
            }
        } catch (Exception e) {
            // Shows the error layout, reports a network problem tagged with the request code, and
            // logs the exception.
            upgrade_error_screen.setVisibility(View.VISIBLE);
            Config.getInstance().reportNetworkProblem(UpgradeMain.this, String.valueOf(RequestCode));
            exe_track.TrackLog(e);
        }
    }

    /**
     * On registration launches, each resume sends a screen-view event.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (regsource) {
            AnalyticsManager.sendScreenViewFA(this, "PaymentOnBoarding");
        }
        // When the flag is true on resume, the screen closes. The flag is then cleared, so it
        // takes effect only once.
        if (AppState.getInstance().doorstep_confirmed == true) {
            finish();
        }
        AppState.getInstance().doorstep_confirmed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
