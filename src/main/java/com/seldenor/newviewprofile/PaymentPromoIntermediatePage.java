/*
 * Shows a payment promotion page in a WebView, built from a URL passed in the intent and extended
 * with member, app and offer query parameters chosen by the fromPage extra. JavaScript bridge
 * objects let the page close the screen, hand back a package choice, or start an add-on purchase.
 * Each of those paths writes static PaymentSettings fields and then opens PaymentOptions or
 * UpgradeMain. Network replies all come back through onReceiveResult by tag: 1111 caches package
 * details, and 1259 feeds subscribeMemberShip, which in turn sends 1219. Link navigation stays
 * inside the WebView only for URLs whose scheme and host match the current page.
 */
package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import app.model.GenericResponse;
import app.model.MembershipParser;
import app.model.PaymentPackagesResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.MyWebViewClient;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.upgrade.UpgradeMain;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own ResultCallback, so every request it enqueues reports back to
 * onReceiveResult with the tag it was sent with.
 */
public class PaymentPromoIntermediatePage extends AppCompatActivity implements View.OnClickListener, ResultCallback{

    private WebView mWebView;
    /**
     * webViewUrl is rewritten in onCreate and then also serves as the base for isTrustedHost
     * checks. fromPage must be supplied as an extra, because onCreate and later methods call
     * equalsIgnoreCase on it directly.
     */
    private String webViewUrl, fromPage, pckname, pckgdiscountrate;
    private int loginCount;
    private ImageView close;
    /**
     * pckid, pckname, pckrate and pckgdiscountrate are filled by onAddonStatusClick before the
     * 1259 request and read back in subscribeMemberShip, carrying the chosen add-on across that
     * network round trip.
     */
    private int pckid;
    private int pckrate;

    /**
     * A single Retrofit proxy built at field initialisation; the package, dashboard and
     * payment-track calls all go through it.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to enqueueRequest so replies land in this activity's onReceiveResult.
     */
    private ResultCallback mListener = this;

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.viewprofileswipepromo);
        mWebView = findViewById(R.id.segment_webView);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        PreferenceHelper preferenceHelper = new PreferenceHelper();
        // Launch count with a default of 0; it is only appended to the URL, as logincount, when
        // fromPage is "intermediate".
        loginCount = (int) preferenceHelper.getValueOrDefault("PREF_TOTAL_LAUNCH_COUNT", 0);

        // The URL extras are read in order, so a later one wins: SegmentWebUrl, then
        // EPRpatmentUrl, then ADDONURL. An intent carrying both SegmentWebUrl and ADDONURL
        // therefore loads ADDONURL.
        if (getIntent() != null && getIntent().getStringExtra("fromPage") != null) {
            fromPage = getIntent().getStringExtra("fromPage");
        }
        if (getIntent() != null && getIntent().getStringExtra("SegmentWebUrl") != null) {
            webViewUrl = getIntent().getStringExtra("SegmentWebUrl");
        }
        // Used only for the intermediateEPR and Dashboard sources, where it also records in
        // preferences that the promotion was viewed and sends the served event.
        if (getIntent() != null && getIntent().getStringExtra("EPRpatmentUrl") != null && (fromPage.equalsIgnoreCase("intermediateEPR") || fromPage.equalsIgnoreCase("Dashboard"))) {
            webViewUrl = getIntent().getStringExtra("EPRpatmentUrl");
            preferenceHelper.putValue("EPRPAYMENTVIEWED", Boolean.TRUE);
            AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", "EPR-Promotion", "EPR-PromotionPopupServed");
        }
        if (getIntent() != null && getIntent().getStringExtra("ADDONURL") != null) {
            webViewUrl = getIntent().getStringExtra("ADDONURL");
        }

        String offervalue = (String) preferenceHelper.getValueOrDefault("Segment_OFFERVALUE", "");

        // Only the viewprofile source shows the close button. viewprofile, intermediateEPR and
        // Dashboard take their status bar colour from the URL through getBGColor, before any
        // suffix is appended; every other source uses white.
        if (fromPage.equalsIgnoreCase("viewprofile")) {
            close.setVisibility(View.VISIBLE);
            statusbartransparent(getBGColor(webViewUrl));
        } else {
            close.setVisibility(View.GONE);
            if (fromPage.equalsIgnoreCase("intermediateEPR") || fromPage.equalsIgnoreCase("Dashboard")) {
                statusbartransparent(getBGColor(webViewUrl));
            } else {
                statusbartransparent("#FFFFFF");
            }
        }

        // JavaScript must be on for the bridge objects below to be reachable. Wide viewport plus
        // overview mode fit the page to the screen width.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        // The page calls these by their registered JavaScript names, which are not always the
        // class names: EPRPaymentResponse is exposed as EPRPaymentResponseCls.
        mWebView.addJavascriptInterface(new PackagedetResponse(), "PackagedetResponse");
        mWebView.addJavascriptInterface(new SegmentpageResponse(), "SegmentpageResponse");
        mWebView.addJavascriptInterface(new EPRPaymentResponse(), "EPRPaymentResponseCls");
        mWebView.addJavascriptInterface(new onnriPromotionClick(), "onnriPromotionClick");
        mWebView.addJavascriptInterface(new onAddonStatusClick(), "onAddonStatusClick");

        mWebView.setWebViewClient(new MyWebViewClient(this, mWebView, this) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL whose scheme or host differs from the current page is handed to an
                // ACTION_VIEW intent. A failure to launch it is only printed, and returning true
                // keeps the WebView from loading it.
                if (!isTrustedHost(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // A matching URL is loaded explicitly into the same WebView.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error closes the whole activity rather than leaving an error page on
                // screen.
                PaymentPromoIntermediatePage.this.finish();
            }
        });

        String country = "";
        // When AppState.CN is null, country stays empty and IPCNTRY is appended with no value.
        if (AppState.getInstance().CN != null) {
            country = AppState.getInstance().CN;
        }

        // Every suffix starts with "&", so the incoming URL must already contain a query string.
        // The intermediateEPR and Dashboard branches differ only in EPRPAGEVAL, 1 versus 2.
        if (fromPage.equalsIgnoreCase("intermediateEPR")) {
            webViewUrl = new StringBuilder().append(webViewUrl).append("&OFFERVALUE=").append(offervalue)
                    .append("&EPRPAYMENTURL=1&EPRPAGEVAL=1").append("&IPCNTRY=").append(country).append("&ENCID=")
                    .append(ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())).toString();
        } else if (fromPage.equalsIgnoreCase("Dashboard")) {
            webViewUrl = new StringBuilder().append(webViewUrl).append("&OFFERVALUE=").append(offervalue)
                    .append("&EPRPAYMENTURL=1&EPRPAGEVAL=2").append("&IPCNTRY=").append(country).append("&ENCID=")
                    .append(ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())).toString();
        } else if (fromPage.equalsIgnoreCase("intermediateAddOn")) {
            // The add-on page receives both the plain and the encrypted member id, along with the
            // token, app version details and device detail.
            webViewUrl = new StringBuilder().append(webViewUrl).append("&ID=")
                    .append(AppState.getInstance().getMemberMatriID()).append("&ENCID=")
                    .append(ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())).append("&APPVERSION=")
                    .append(Double.toString(Constants.APPVERSION)).append("&OUTPUTTYPE=2").append("&APPTYPE=")
                    .append(Integer.toString(Constants.APPTYPE)).append("&TOKENID=")
                    .append(AppState.getInstance().getMemberTokenID())
                    .append("&APPVERSIONCODE=").append(Integer.toString(Constants.APPVERSIONCODE))
                    .append("&DEVICEDET").append(AppState.getInstance().DeviceDetail).toString();
        } else {
            // The default branch covers every other source, including intermediate and
            // viewprofile.
            webViewUrl = new StringBuilder().append(webViewUrl).append("&FROMAPPTYPE=")
                    .append(Constants.APPTYPE).append("&ENCID=")
                    .append(ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())).append("&TOKENID=")
                    .append(AppState.getInstance().getMemberTokenID()).append("&APPVERSION=")
                    .append(Constants.APPVERSION).append("&APPVERSIONCODE=").append(Constants.APPVERSIONCODE)
                    .append("&OFFERVALUE=").append(offervalue).append("&ENTRYTYPE=")
                    .append(AppState.getInstance().getMemberType()).toString();
        }

        if (fromPage.equalsIgnoreCase("intermediate")) {
            // intermediate gets this on top of the default suffix. For example, "base?x=1" ends as
            // "...&ENTRYTYPE=<type>&ID=<id>&logincount=3" for the third launch.
            webViewUrl = new StringBuilder().append(webViewUrl).append("&ID=").append(AppState.getInstance().getMemberMatriID())
                    .append("&logincount=").append(loginCount).toString();
        }

        mWebView.loadUrl(webViewUrl);
        // Package details are requested only when nothing is cached yet, 100 ms after the page
        // load starts. The tag-1111 reply stores them in AppState.mobPaymentPKGDetails for
        // makePayment to pass on.
        if (AppState.getInstance().mobPaymentPKGDetails == null) {
            Handler myHandler = new Handler();
            myHandler.postDelayed(new Runnable() {
                public void run() {
                    Bundle data = new Bundle();
                    data.putString("urlConstant", "payments");
                    // The first argument joins the member id and the app version code with "~".
                    Call<PaymentPackagesResponse> call = RetroApiCall.getpaymentpackagesdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, new String[]{"OTHERPAYSOURCE"})));
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1111);
                }
            }, 100);
        }
    }

    /**
     * Bridge for the page to hand back package JSON; its private constructor limits creation to
     * this activity.
     */
    public class PackagedetResponse {
        private PackagedetResponse() {}

        @JavascriptInterface
        public void PackageResponse(String PKGJsondata) {
            makePayment(PKGJsondata);
        }
    }

    public class EPRPaymentResponse {
        private EPRPaymentResponse() {}

        /**
         * Status values are compared case-insensitively. "Close" finishes, "Payment" with a
         * PackageId goes to makePayment, "Payment" without one opens UpgradeMain with source "2",
         * and any other value does nothing.
         */
        @JavascriptInterface
        public void EPRPromoResponse(String Status, String PKGJsondata) {
            if (Status != null && Status.equalsIgnoreCase("Close")) {
                finish();
            } else if (Status != null && Status.equalsIgnoreCase("Payment")) {
                if (PKGJsondata != null && PKGJsondata.contains("PackageId")) {
                    makePayment(PKGJsondata);
                    AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", "EPR-Promotion", "EPR-PromotionPopupGetitNow");
                } else {
                    AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", "EPR-Promotion", "EPR-PromotionPopupViewAllPlans");
                    Intent Imain = new Intent(PaymentPromoIntermediatePage.this, UpgradeMain.class);
                    Imain.putExtra("source", "2");
                    startActivity(Imain);
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
            }
        }
    }

    /**
     * Parses the page's JSON and proceeds only for a non-empty PackageId, which must hold a
     * decimal integer: {"PackageId":"54"} sets PaymentSettings.packageId to 54. The country code
     * falls back to "IN" when AppState.CN is null or empty.
     */
    private void makePayment(String data) {
        try {
            JSONObject PKGObj = new JSONObject(data);
            String PackageId = PKGObj.getString("PackageId");
            if (PackageId != null && !PackageId.equalsIgnoreCase("")) {
                if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
                    PaymentSettings.countryCode = AppState.getInstance().CN;
                } else {
                    PaymentSettings.countryCode = "IN";
                }
                PaymentSettings.packageId = Integer.parseInt(PackageId);
                Intent Upgradeintent = new Intent(getApplicationContext(), PaymentOptions.class);
                // FROM_SEGMENT is only set for the intermediate and viewprofile sources; the same
                // two sources get the click analytics below.
                if (fromPage.equalsIgnoreCase("intermediate") || fromPage.equalsIgnoreCase("viewprofile")) {
                    Upgradeintent.putExtra("FROM_SEGMENT", true);
                }
                Bundle bundle = new Bundle();
                // Passes whatever the tag-1111 reply has cached, which is null if that reply has
                // not arrived yet.
                bundle.putString("APIResults", AppState.getInstance().mobPaymentPKGDetails);
                Upgradeintent.putExtra("upgrade_payment_plan", bundle);
                startActivity(Upgradeintent);
                if (fromPage.equalsIgnoreCase("intermediate")) {
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "LoginInterSegZero-one", "Clicked");
                } else if (fromPage.equalsIgnoreCase("viewprofile")) {
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "VP-SegZero-one", "Clicked");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public class SegmentpageResponse {
        private SegmentpageResponse() {}

        @JavascriptInterface
        public void SegmentRedirect() {
            // Lets the page close the screen without choosing anything.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener.
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }

    public class onAddonStatusClick {
        private onAddonStatusClick() {}

        /**
         * On a STATUS of "Success", shows the server message and closes. Otherwise it stores the
         * package fields and fetches the member dashboard, and subscribeMemberShip finishes the
         * purchase.
         */
        @JavascriptInterface
        public void onResponse(String data) {
            try {
                // Unwrap the escaped JSON sent by the page
                String newdata = data.replace("\\", "");
                // Quotes around nested objects are dropped so they parse as objects. For example,
                // "X":"{\"A\":1}" becomes "X":"{"A":1}" once backslashes are removed, and then
                // "X":{"A":1}.
                newdata = newdata.replace("\"{", "{");
                newdata = newdata.replace("}\"", "}");
                JSONObject jsonObject = new JSONObject(newdata);
                // org.json getString throws JSONException on a missing key rather than returning
                // null, so a reply without STATUS or MESSAGE ends in the catch below.
                if (jsonObject.getString("STATUS") != null && jsonObject.getString("STATUS").equalsIgnoreCase("Success")) {
                    if (jsonObject.getString("MESSAGE") != null) {
                        Config.getInstance().showToast(PaymentPromoIntermediatePage.this, jsonObject.getString("MESSAGE"));
                    } else {
                        Config.getInstance().showToast(PaymentPromoIntermediatePage.this, "Your payment is successful");
                    }
                    finish();
                } else {
                    // PKGID and PKGRATE must be integer strings; PKGDISCOUNTEDRATE is kept as
                    // received.
                    pckid = Integer.parseInt(jsonObject.getString("PKGID"));
                    pckname = jsonObject.getString("PKGNAME");
                    pckrate = Integer.parseInt(jsonObject.getString("PKGRATE"));
                    pckgdiscountrate = jsonObject.getString("PKGDISCOUNTEDRATE");

                    Bundle data1 = new Bundle();
                    data1.putString("urlConstant", "");
                    Call<MembershipParser> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1259, new String[]{})));
                    // The reply arrives under tag 1259 and is routed to subscribeMemberShip.
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1259);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public class onnriPromotionClick {
        private onnriPromotionClick() {}

        /**
         * Acts only on event_name "addon_nripromotion". It reopens this activity with the add-on
         * URL and fromPage "intermediateAddOn", then finishes the current instance.
         */
        @JavascriptInterface
        public void onResponse(String data) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String eventname = jsonObject.getString("event_name");
                if (eventname != null && eventname.equalsIgnoreCase("addon_nripromotion")) {
                    if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
                        PaymentSettings.countryCode = AppState.getInstance().CN;
                    } else {
                        PaymentSettings.countryCode = "IN";
                    }
                    String addonurl = jsonObject.getString("url");
                    addonurl = addonurl.replace("https://portal.example", "https://portal.example");
                    // The add-on URL must share scheme and host with the current page; otherwise
                    // the click is dropped silently, after the country code has already been set.
                    if (!isTrustedHost(addonurl)) {
                        return;
                    }
                    String eventCategory = "";
                    // Checks run in order, so a URL containing both "TP" and "PH" is counted as
                    // TopPlacement. A URL with none of the markers sends an empty category.
                    if (addonurl.contains("TP")) {
                        eventCategory = "Inter-TopPlacement-NRI";
                    } else if (addonurl.contains("PH")) {
                        eventCategory = "Inter-ProfileHiglighter-NRI";
                    } else if (addonurl.contains("AM")) {
                        eventCategory = "Inter-AstroMatch-NRI";
                    }
                    AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", eventCategory, "Clicked");
                    Intent intent = new Intent(PaymentPromoIntermediatePage.this, PaymentPromoIntermediatePage.class);
                    intent.putExtra("ADDONURL", addonurl);
                    intent.putExtra("fromPage", "intermediateAddOn");
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Home closes the screen, and the call still falls through to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int code, Response response, String tag) {
        try {
            // A tag-1219 reply matches neither branch and is ignored. Any exception during parsing
            // or field access, including a null nested object, reports a network problem with the
            // tag.
            if (response != null && code == 1111) {
                PaymentPackagesResponse paymentPackagesResponse = ApiClient.getInstance().parseBody(response, PaymentPackagesResponse.class);
                if (paymentPackagesResponse.RESPONSECODE == 1 && paymentPackagesResponse.ERRCODE == 0) {
                    Gson gson = ApiClient.getInstance().createGson();
                    String Rs = gson.toJson(paymentPackagesResponse);
                    // The serialized reply becomes the shared package cache read by makePayment.
                    AppState.getInstance().mobPaymentPKGDetails = Rs;
                    // The default package is the first entry of the "PKG" list in PKGINFO.
                    PaymentSettings.packageId = paymentPackagesResponse.PKGINFO.get("PKG").get(0).PKGID;
                    PaymentSettings.applyProfileConfig(paymentPackagesResponse);
                    Intent Upgradeintent = new Intent(PaymentPromoIntermediatePage.this, PaymentOptions.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("APIResults", Rs);
                    Upgradeintent.putExtra("upgrade_payment_plan", bundle);

                    // PHONENO1 is preferred; PHONENO2 is used only when PHONENO1 is null, and the
                    // helpline is left unchanged when both are null.
                    if (paymentPackagesResponse.PAYMENTHELPLINE.PHONENO1 != null) {
                        PaymentSettings.helplineNumber = paymentPackagesResponse.PAYMENTHELPLINE.PHONENO1;
                    } else if (paymentPackagesResponse.PAYMENTHELPLINE.PHONENO2 != null) {
                        PaymentSettings.helplineNumber = paymentPackagesResponse.PAYMENTHELPLINE.PHONENO2;
                    }
                    AnalyticsManager.sendScreenViewFA(this, "UpgradeMembership");
                } else {
                    // A reply with a non-success RESPONSECODE or ERRCODE only logs an error event.
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE " + 8, "REGPAYMENTPAGE");
                }
            } else if (response != null && code == 1259) {
                MembershipParser memberDashboardParser = ApiClient.getInstance().parseBody(response, MembershipParser.class);
                subscribeMemberShip(memberDashboardParser);
            }
        } catch (Exception e) {
            Config.getInstance().reportNetworkProblem(this, String.valueOf(code));
        }
    }

    /**
     * Request errors are ignored, so the page stays as it is.
     */
    @Override
    public void onReceiveError(int errorCode, String errorMessage) {
    }

    /**
     * Flags are changed before the colour is parsed. An invalid colour string, such as the "" that
     * getBGColor returns for an empty URL, throws in parseColor and is swallowed here, so the
     * flags change but the colour does not.
     */
    private void statusbartransparent(String colorcode) {
        try {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(Color.parseColor(colorcode));
            // For these two sources the WebView background is painted the same colour as the
            // status bar.
            if (fromPage.equalsIgnoreCase("intermediateEPR") || fromPage.equalsIgnoreCase("Dashboard")) {
                mWebView.setBackgroundColor(Color.parseColor(colorcode));
            }
            // Dark status bar icons are requested only for exactly "#FFFFFF", compared
            // case-insensitively.
            if (colorcode.equalsIgnoreCase("#FFFFFF")) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the tag-1259 reply. It saves and applies the chosen package id, sends the
     * payment-track request (tag 1219), copies currency, helpline and card and gateway status
     * flags into PaymentSettings, and then opens PaymentOptions and finishes.
     */
    private void subscribeMemberShip(MembershipParser memberDashboardParser) {

        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.putValue("UpgradePackageIDForPay", pckid);

        Bundle data2 = new Bundle();
        data2.putString("urlConstant", "subscriptions");
        PaymentSettings.packageId = pckid;
        // Plan code sent with the payment tracking call for the known package ids
        String plancode = "";
        // Ids other than 101, 54 and 270 send an empty plan code.
        if (pckid == 101) {
            plancode = "82";
        } else if (pckid == 54) {
            plancode = "81";
        } else if (pckid == 270) {
            plancode = "99";
        }
        Call<GenericResponse> call = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"2", "", plancode})));
        // The track request is sent before any dashboard field is read, so it still goes out if a
        // later null field throws.
        ApiClient.getInstance().enqueueRequest(call, mListener, 1219);

        if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
            PaymentSettings.countryCode = AppState.getInstance().CN;
        } else {
            PaymentSettings.countryCode = "IN";
        }

        // These chained reads need ADDONPKGINFO, its CITRUSPAY object and both card lists to be
        // present. A null in any of them throws, and onReceiveResult catches it before
        // PaymentOptions is opened.
        PaymentSettings.paymentCurrency = memberDashboardParser.ADDONPKGINFO.PKGCURRENCY;
        PaymentSettings.razorpayUpiEnabled = memberDashboardParser.RAZORPAYUPI;

        // Unlike the package path, there is no PHONENO2 fallback here.
        if (memberDashboardParser.PAYMENTHELPLINE.PHONENO1 != null) {
            PaymentSettings.helplineNumber = memberDashboardParser.PAYMENTHELPLINE.PHONENO1;
        }

        AppState.getInstance().removal_flag = memberDashboardParser.REMOVALFLAG;

        PaymentSettings.citrusGatewayStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;

        // Mobile and email are stored in encrypted form, and only when the reply contains them.
        if (memberDashboardParser.MOBILENO != null)
            preferenceHelper.putValue("Mem_Mobile", Constants.getEncryptText(memberDashboardParser.MOBILENO));
        if (memberDashboardParser.EMAILID != null)
            preferenceHelper.putValue("Mem_Email", Constants.getEncryptText(memberDashboardParser.EMAILID));

        PaymentSettings.citrusDebitCardStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        PaymentSettings.citrusCreditCardStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        PaymentSettings.citrusNetBankingStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;

        PaymentSettings.citrusCreditMasterCardStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
        PaymentSettings.citrusCreditVisaStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
        PaymentSettings.citrusCreditMaestroStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
        PaymentSettings.citrusCreditAmexStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
        PaymentSettings.citrusCreditDiscoverStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;

        PaymentSettings.citrusDebitMasterCardStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
        PaymentSettings.citrusDebitVisaStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
        PaymentSettings.citrusDebitMaestroStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
        PaymentSettings.citrusDebitAmexStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
        PaymentSettings.citrusDebitDiscoverStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;
        PaymentSettings.juspayCreditCardStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
        PaymentSettings.juspayDebitCardStatus = memberDashboardParser.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

        // The price goes out twice: PCKGPRICE as the integer rate and PCKGPRICEVALUE as the
        // discounted rate string.
        Intent UpgradeintentInter = new Intent(getApplicationContext(), PaymentOptions.class);
        UpgradeintentInter.putExtra("PCKGNAME", pckname);
        UpgradeintentInter.putExtra("PCKGCURRENCY", memberDashboardParser.ADDONPKGINFO.PKGCURRENCY);
        UpgradeintentInter.putExtra("PCKGPRICE", pckrate);
        UpgradeintentInter.putExtra("PCKGPRICEVALUE", pckgdiscountrate);
        UpgradeintentInter.putExtra("PKGID", pckid);
        startActivity(UpgradeintentInter);
        finish();

    }

    /**
     * Sets or clears the given bits in the window's flags and writes the attributes back. For
     * example, flags 0b0101 with bits 0b0100 and on false become 0b0001. Failures are swallowed.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception ex) {

        }
    }

    /**
     * Compares the host and scheme of the target with the current webViewUrl, ignoring case, port
     * and path. The same host with http instead of https is rejected, and a null URL or base
     * returns false.
     */
    private boolean isTrustedHost(String url) {
        if (url == null || webViewUrl == null) return false;
        Uri base = Uri.parse(webViewUrl);
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * Takes everything after the colour marker up to the end of the URL and prefixes "#", so the
     * marker must be the last parameter: "...&SegmentVPBGcolor=1A2B3C" gives "#1A2B3C". A null or
     * empty input returns "".
     */
    private String getBGColor(String bGColorstr) {
        String BGColor = "";
        if (bGColorstr != null && !bGColorstr.equals("")) {
            String[] bGColorValue = null;
            // The intermediateEPR and Dashboard sources use the EPR marker; every other source
            // uses the segment marker.
            if (fromPage.equalsIgnoreCase("intermediateEPR") || fromPage.equalsIgnoreCase("Dashboard")) {
                bGColorValue = bGColorstr.split("EPRVPBGcolor=");
            } else {
                bGColorValue = bGColorstr.split("SegmentVPBGcolor=");
            }
            BGColor = new StringBuilder("#").append(bGColorValue[1]).toString();
        }
        return BGColor;
    }
}
