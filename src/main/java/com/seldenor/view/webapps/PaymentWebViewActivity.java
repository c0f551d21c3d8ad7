/*
 * Hosts a payment web page in a WebView and lets that page drive native screens through a
 * JavaScript bridge registered as onWebAppsClick. The page posts JSON events whose event_name
 * selects an action, and native code answers by calling page functions through javascript: URLs.
 * The bridge accepts events only while the current page's host matches the host of the URL this
 * screen was started with. Location, UPI app lists, UPI payment results and reward details reach
 * the page or other screens through callbacks, and static flags set by UPIWebViewActivity are read
 * back on resume. Back presses follow state that the page sets through its events.
 */
package com.seldenor.view.webapps;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.WebAppClient;
import com.seldenor.databinding.ActivityPaymentWebviewBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.login.SplashScreen;
import com.seldenor.rewards.RewardsPopupActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.upgrade.PaymentFailure;
import com.gamooga.livechat.client.LiveChatActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.razorpay.ApplicationDetails;
import com.razorpay.BaseRazorpay;
import com.razorpay.RzpUpiSupportedAppsCallback;

import app.model.RewardDetailResponse;
import app.params.RequestParams;
import app.prefs.PreferenceHelper;
import state.AppFlags;
import app.payment.PaymentSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentWebViewActivity extends BaseActivityNew implements ResultCallback {

    private ProgressDialog dialog;
    private ActivityPaymentWebviewBinding mBinding;

    private int pckid;
    private int pckrate;
    private String pckname;
    private String pckgdiscountrate;
    /**
     * 1 means the next back press steps back in WebView history; set by GoBackEvent and cleared by
     * RetailBackClear or by that back press.
     */
    private int webViewBack = 0;
    /**
     * secondPageUrl holds a page that a back press loads instead of closing; paymentSystemBack set
     * to "1" makes back press restart the app from the splash screen.
     */
    private String secondPageUrl = "", paymentSystemBack = "";
    /**
     * Host of the start URL; stays null when no URL was passed, and then every bridge event is
     * dropped.
     */
    private String allowedHost = null;
    /**
     * Volatile because onPageStarted writes it on the UI thread while bridge calls read it on the
     * WebView's own background thread.
     */
    private volatile String currentPageUrl = "";

    /**
     * True only when the current page's host equals allowedHost, ignoring case; for a start URL on
     * host A, a later page on the same host written in upper case passes, a page on any other host
     * fails, and a null URL parses as "" with no host.
     */
    private boolean isTrustedPage() {
        String host = Uri.parse(currentPageUrl == null ? "" : currentPageUrl).getHost();
        return allowedHost != null && allowedHost.equalsIgnoreCase(host);
    }

    private boolean isLocationPermissionNeed = false;
    private LocationRequest mLocationRequest = null;
    private LocationSettingsRequest mLocationSettingsRequest = null;
    private FusedLocationProviderClient mFusedLocationClient = null;
    private boolean isLocPermissionCalled = false;
    private LocationCallback mLocationCallback = null;
    private Location mCurrentLocation = null;
    /**
     * Last location fix passed to the page; reset to 0 while the user is asked to turn on
     * location.
     */
    public double userLat = 0, userLng = 0;

    /**
     * Clears the static web-app and HomeScreen navigation flags; only event_type 0 does anything,
     * other values leave all flags as they are.
     */
    private void ResetWebAppsFlag(int event_type) {
        if (event_type == 0) {
            Constants.UserInWebApps = 0;
            Constants.WebAppsFullyLoaded = 0;
            HomeScreen.moveToMailbox = false;
            HomeScreen.MovetoMailboxAccept = false;
            HomeScreen.MovetoMailboxpending = false;
            HomeScreen.moveToInAppNotify = false;
            HomeScreen.MovetoMailboxSent = false;
            HomeScreen.explorePrime = false;
            HomeScreen.mailboxBundle = null;
        }
    }

    /**
     * When the PAYMENT_WEBVIEW preference is 1 the failure goes to the page's PaymentFailure
     * function, with an empty txnId sent as "trid" and the shared UPIFailureReason cleared right
     * after; otherwise a PaymentFailure screen opens with Reason and PaymentMode extras.
     */
    private void callTxnFailurePage(String txnId, String payment_mode) {
        if ((int) new PreferenceHelper().getValueOrDefault("PAYMENT_WEBVIEW", 0) == 1) {
            WebAppsFragment.UPIFailureReason = "".equals(txnId) ? "trid" : txnId;
            mBinding.wvPaymentWeb.loadUrl("javascript:PaymentFailure("+ WebAppsFragment.UPIFailureReason+")");
            WebAppsFragment.UPIFailureReason="";
        } else {
            Intent paymentFailureIntent = new Intent(getApplicationContext(), PaymentFailure.class);
            paymentFailureIntent.putExtra("Reason", txnId);
            paymentFailureIntent.putExtra("PaymentMode", payment_mode);
            startActivity(paymentFailureIntent);
        }
    }

    /**
     * Needs mFusedLocationClient to exist, which the PayBranchLocation event creates before the
     * first call; the later calls from onActivityResult and onRequestPermissionsResult rely on
     * that.
     */
    private void checkLocationSettings() {
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
        }
        // Updates every 10 s, no faster than every 5 s, at high accuracy; only the first fix is
        // used because the callback stops updates after it.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList<LocationRequest> arrLocationRequest = new ArrayList<>();
        if (mLocationRequest != null) {
            arrLocationRequest.add(mLocationRequest);
        }
        // setAlwaysShow(true) makes the settings check offer the enable-location dialog rather
        // than failing quietly.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(arrLocationRequest).setAlwaysShow(true).build();

        // The callback is built once and reused, so stopLocationUpdates can remove the same
        // instance that was registered.
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    mCurrentLocation = locationResult.getLastLocation();
                    if (mCurrentLocation != null) {
                        userLat = mCurrentLocation.getLatitude();
                        userLng = mCurrentLocation.getLongitude();
                        Log.e("LATLANGVAL", " = > " + userLat + " / " + userLng);
                        // Sends the fix to the page as PayBranchLocation(lat, lng), for example
                        // PayBranchLocation(12.97, 77.59), then stops further updates.
                        mBinding.wvPaymentWeb.loadUrl("javascript:PayBranchLocation(" + userLat + ", " + userLng + ")");
                        stopLocationUpdates();

                    }
                }
            };
        }
        GoogleApiClient.Builder api = new GoogleApiClient.Builder(this);
        api.addApi(LocationServices.API);
        api.build().connect();
        new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(mLocationSettingsRequest);

        // Settings already satisfied: getResult returns and updates start on this thread's looper;
        // otherwise the ApiException status code picks the branch below.
        task.addOnCompleteListener(this, new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Ask the user to turn on location; the result arrives in onActivityResult
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            try {
                                // Request code 125 brings the user's choice back to
                                // onActivityResult, which either repeats this check or sends 0,0
                                // to the page.
                                resolvable.startResolutionForResult(PaymentWebViewActivity.this, 125);
                                userLat = 0;
                                userLng = 0;
                                isLocationPermissionNeed = false;
                                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            } catch (ClassCastException e) {
                                exception.printStackTrace();
                            }
                            break;
                        // Location cannot be turned on from here, so updates are removed and the
                        // page gets no coordinates.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            stopLocationUpdates();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Clears the whole task and starts the splash screen as the root of a new one, so no earlier
     * screen stays on the back stack.
     */
    private void movetoSplash()
    {
        Intent splash=new Intent(PaymentWebViewActivity.this,SplashScreen.class);
        splash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(splash);
    }

    /**
     * Asks the payment library for installed UPI-capable apps and hands the page
     * {"UPIAppsList":[{"AppName":...,"AppPkgName":...}]} through sendUPIAppsList; an empty list
     * gives an empty array, and a JSONException is logged with nothing sent.
     */
    private void passUPIAppsToWebview() {
        BaseRazorpay.getAppsWhichSupportUpi(getApplicationContext(), new RzpUpiSupportedAppsCallback() {
            @Override
            public void onReceiveUpiSupportedApps(List<ApplicationDetails> list) {
                try {
                    JSONObject upiAppsObj = new JSONObject();
                    JSONArray upiAppsArr = new JSONArray();
                    for (ApplicationDetails details : list) {
                        JSONObject appObj = new JSONObject();
                        appObj.put("AppName", details.getAppName());
                        appObj.put("AppPkgName", details.getPackageName());
                        upiAppsArr.put(appObj);
                    }
                    upiAppsObj.put("UPIAppsList", upiAppsArr);
                    Log.d("myupilist", "javascript:sendUPIAppsList(" + upiAppsObj + ")");
                    mBinding.wvPaymentWeb.loadUrl("javascript:sendUPIAppsList(" + upiAppsObj + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * Receives the events posted by the payment web page; a page on another host than the one
     * this screen opened is ignored
     */
    public class WebAppEvents {

        /**
         * Private constructor: only this activity creates the bridge object it registers in
         * onCreate.
         */
        private WebAppEvents() {
        }

        /**
         * Runs on the WebView's background thread, so work touching views is posted with
         * runOnUiThread. The event JSON is parsed and switched on event_name; names not listed are
         * ignored, and any exception, such as bad JSON or a missing key read with getString, is
         * caught and logged.
         */
        @JavascriptInterface
        public void onResponse(String response) {
            if (!isTrustedPage()) {
                return;
            }
            JSONObject clickObj;
            try {
                clickObj = new JSONObject(response);
                switch (clickObj.getString("event_name")) {

                    // Closes this screen only; no flags are reset here, unlike MoveToSplash.
                    case "PageClose":
                        finish();
                        break;

                    case "GoBackEvent":
                        webViewBack = 1;
                        break;

                    case "RetailBackClear":
                        webViewBack = 0;
                        break;

                    case "PaymentSystemBack":
                        // Stored for onBackPressed, where only the value "1" changes what back
                        // does.
                        paymentSystemBack = clickObj.getString("PaymentStatus");
                        break;

                    case "TryAgain":
                        // Drops any saved back target and reloads the given URL from scratch, with
                        // history, form data and cache cleared; the loading dialog shows again and
                        // onPageFinished dismisses it.
                        secondPageUrl = "";
                        final String tryAgainUrl = clickObj.getString("SecondPageURL");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null && !dialog.isShowing())
                                    dialog.show();
                                mBinding.wvPaymentWeb.clearHistory();
                                mBinding.wvPaymentWeb.clearFormData();
                                mBinding.wvPaymentWeb.clearCache(true);
                                mBinding.wvPaymentWeb.loadUrl(tryAgainUrl);
                            }
                        });
                        break;

                    case "Payment_Success":
                        // Preference key is the member ID followed by "paidwelcomebanner", so the
                        // flag is kept per member.
                        new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
                        Intent paymentSuccessInt = new Intent(getApplicationContext(), PaymentSuccess.class);
                        startActivity(paymentSuccessInt);
                        break;
                    case "PayBranchLocation" :
                        // Creates the location client on first use; checkLocationSettings and
                        // stopLocationUpdates depend on it.
                        if (mFusedLocationClient == null) {
                            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(PaymentWebViewActivity.this);
                        }
                        // From Android M on, location permission is granted at runtime, so the
                        // check goes ahead only when Constants.checkPermissions returns 1; before
                        // M the permission comes with install.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Constants.checkPermissions(PaymentWebViewActivity.this,"LOCATION")==1) {
                                checkLocationSettings();
                            }
                        } else {
                            checkLocationSettings();
                        }
                        break;
                    case "PaymentThirdPage":
                        // Back press will load this URL instead of closing the screen.
                        secondPageUrl = clickObj.getString("SecondPageURL");
                        break;
                    case "UPI-PAYMENT":
                        // Mobile number and email from the event are stored encrypted; missing
                        // keys store the encryption of "".
                        new PreferenceHelper().putValue("Mem_Mobile", Constants.getEncryptText(clickObj.optString("MOBILENO","")));
                        new PreferenceHelper().putValue("Mem_Email", Constants.getEncryptText(clickObj.optString("EMAILID","")));
                        // UPI needs a network and at least one UPI app; the raw event JSON is
                        // passed on whole to UPIWebViewActivity, which reports back through static
                        // flags read in onResume.
                        if (Config.getInstance().isNetworkAvailable()
                                && BaseRazorpay.getAppsWhichSupportUpi(PaymentWebViewActivity.this).size() > 0) {
                            Intent upiIntent = new Intent(getApplicationContext(), UPIWebViewActivity.class);
                            upiIntent.putExtra("UPIEventObj", response);
                            upiIntent.putExtra("ForUpiApp", false);
                            startActivity(upiIntent);
                        }
                        else {
                            // No network or no UPI app: the page is told to reset its payment form
                            // and the user sees an error toast.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.wvPaymentWeb.loadUrl("javascript:ClearPayment()");
                                }
                            });
                            Toast.makeText(PaymentWebViewActivity.this, getResources().getString(R.string.error_upi), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Same flow as UPI-PAYMENT except that ForUpiApp is true and no contact
                    // details are stored.
                    case "UPFRONT-UPI-PAYMENT":
                        if (Config.getInstance().isNetworkAvailable()
                                && BaseRazorpay.getAppsWhichSupportUpi(PaymentWebViewActivity.this).size() > 0) {
                            Intent upiIntent = new Intent(getApplicationContext(), UPIWebViewActivity.class);
                            upiIntent.putExtra("UPIEventObj", response);
                            upiIntent.putExtra("ForUpiApp", true);
                            startActivity(upiIntent);
                        }
                        else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.wvPaymentWeb.loadUrl("javascript:ClearPayment()");
                                }
                            });
                            Toast.makeText(PaymentWebViewActivity.this, getResources().getString(R.string.error_upi), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "MoveToSplash":
                        // Same exit as a back press with PaymentSystemBack set to "1": flags and
                        // the dashboard URL are reset, this screen closes and the app restarts at
                        // the splash screen.
                        ResetWebAppsFlag(0);
                        HomeScreen.DashBoardDirectUrl = "";
                        finish();
                        movetoSplash();
                        break;
                    // The page is ready to receive data, so the installed UPI apps list is sent
                    // now.
                    case "page_rendered" :

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                passUPIAppsToWebview();
                            }
                        });

                        break;

                    case "GamoogaOpen":
                        // Tag and priority go into shared PaymentSettings fields before the chat
                        // opens, so the chat screen can read them.
                        PaymentSettings.gamoogaTag = clickObj.getString("GammogaTag");
                        PaymentSettings.gamoogaPriority = clickObj.getString("GammogaPriority");
                        Constants.openGamoogaChat(PaymentWebViewActivity.this, clickObj.getString("SHOWCHAT"), null, clickObj.getString("FROMPAGE"));
                        AppState.getInstance().gamoogaSendMsg = false;
                        break;

                    case "Gamooga_Close":
                        // Any exception while closing the current chat screen is ignored, so this
                        // event never reaches the outer handler.
                        try {
                            LiveChatActivity.current.finish();
                        } catch (Exception e) {
                        }
                        break;

                    case "Gamooga_Timer2_Flag":
                        String timertwoval = clickObj.getString("UPDATEVAL");
                        // "1" turns GamoogaShow on; any other value turns it off.
                        if (timertwoval.equals("1")) {
                            new PreferenceHelper().putValue("GamoogaShow", true);
                        } else {
                            new PreferenceHelper().putValue("GamoogaShow", false);
                        }
                        break;

                    case "MAILTO":

                        // Opens a chooser of mail apps addressed to EmailId with empty subject and
                        // body; with no mail app a toast shows instead.
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("message/rfc822");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{clickObj.getString("EmailId")});
                        email.putExtra(Intent.EXTRA_SUBJECT, "");
                        email.putExtra(Intent.EXTRA_TEXT, "");
                        try {
                            startActivity(Intent.createChooser(email, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(PaymentWebViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case "DIALPAD":

                        // ACTION_DIAL only fills the number into the dialer; the user still places
                        // the call.
                        Intent dialer = new Intent(Intent.ACTION_DIAL);
                        dialer.setData(Uri.parse("tel:" + clickObj.getString("MobileNumber")));
                        startActivity(dialer);

                        break;
                    case "RewardsPaid" :

                        final String rewradId = clickObj.getString("RewardId");
                        final String paymentPackageId = clickObj.getString("PaymentPackageId");
                        // Without a network nothing happens; otherwise the reward detail request
                        // is sent with request code 1417 and its reply arrives in onReceiveResult.
                        if (Config.getInstance().isNetworkAvailable()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.pbLoader.setVisibility(View.VISIBLE);
                                    // The first argument joins the member ID and the app version
                                    // code with "~"; the request parameters are the reward ID and
                                    // payment package ID from the event.
                                    final Call<RewardDetailResponse> rewardCall = SearchResultFragment.RetroApiCall.getRewardDetail(String.valueOf(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE), new RequestParams().build("REWARDS_DETAIL", new String[]{rewradId, paymentPackageId}));
                                    ApiClient.getInstance().enqueueRequest(rewardCall, PaymentWebViewActivity.this, 1417);
                                    // Added to activeCalls so the API client can track this
                                    // pending call.
                                    ApiClient.activeCalls.add(rewardCall);
                                }
                            });
                        }

                        break;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }

    /**
     * Calls the page as upiPaymentStatus(flag, "msg"); JSONObject.quote escapes the message into a
     * string literal, so flag 1 and message done gives upiPaymentStatus(1,"done").
     */
    private void sendUPIPaymentStatus(int flag, String msg) {
        String message = "";
        message = flag + "," + JSONObject.quote(msg);
        mBinding.wvPaymentWeb.loadUrl("javascript:upiPaymentStatus(" + message + ")");
        Log.d("MyRazorresp", "javascript:upiPaymentStatus(" + message + ")");
    }

    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Code 125 is the location settings dialog started in checkLocationSettings: acceptance
     * repeats the check so updates start, refusal sends PayBranchLocation(0,0) so the page is not
     * left waiting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 125) {
            if (resultCode == RESULT_OK) {
                isLocationPermissionNeed = true;
                checkLocationSettings();
            } else {
                isLocationPermissionNeed = false;
                mBinding.wvPaymentWeb.loadUrl("javascript:PayBranchLocation(0,0)");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 125 here is the location permission request; an empty grantResults, as when the
        // request is cancelled, counts as denied and the page gets 0,0.
        if (requestCode == 125) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isLocationPermissionNeed = true;
                checkLocationSettings();
            } else {
                isLocationPermissionNeed = false;
                mBinding.wvPaymentWeb.loadUrl("javascript:PayBranchLocation(0,0)");
            }
            // The shared pending permissions list is emptied once this request is answered,
            // whichever way it went.
            Constants.permissionsList.clear();
        }
    }

    @Override
    public void onReceiveError(int ErrorCode, String Message) {

    }

    @Override
    public void onReceiveResult(int RequestCode, Response response, String url) {
        // 1417 is the reward detail request sent by the RewardsPaid event; the loader shown then
        // is hidden first, whatever the outcome.
        if(RequestCode == 1417) {
            mBinding.pbLoader.setVisibility(View.GONE);
            try {
                AppFlags.requestFlag = 0;
                RewardDetailResponse rewaredPopDetail = ApiClient.getInstance().parseBody(response, RewardDetailResponse.class);
                // The popup opens only when RESPONSECODE is 1, ERRCODE is 0 and MESSAGE is
                // non-empty; the parsed reply is turned back into JSON and passed under
                // REWARDRESPONSEDATA, key APIResults.
                if (rewaredPopDetail.RESPONSECODE == 1 && rewaredPopDetail.ERRCODE == 0) {
                    if (rewaredPopDetail.MESSAGE != null && !rewaredPopDetail.MESSAGE.equals("")) {
                        String replyData = ApiClient.getInstance().createGson().toJson(rewaredPopDetail);
                        Intent rewardPopIntent = new Intent(PaymentWebViewActivity.this, RewardsPopupActivity.class);
                        Bundle rewardBundle = new Bundle();
                        rewardBundle.putString("APIResults", replyData);
                        rewardPopIntent.putExtra("REWARDRESPONSEDATA", rewardBundle);
                        startActivity(rewardPopIntent);

                    }
                }
            } catch (IOException e) {
                if (dialog != null)
                    dialog.dismiss();
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Screenshots are blocked before the layout is set, so no payment content shows without
        // that protection.
        Constants.disableScreenshot(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_webview);
        Constants.transparentStatusbar(this);

        /*
         *Show loading dialog
         */
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        // This dialog stays up until onPageFinished, or until TryAgain shows it again for the next
        // load.
        dialog.show();
        mBinding.pbLoader.setVisibility(View.GONE);
        /*
         *Create WebView Settings
         */
        mBinding.wvPaymentWeb.getSettings().setJavaScriptEnabled(true);
        mBinding.wvPaymentWeb.getSettings().setBuiltInZoomControls(true);
        mBinding.wvPaymentWeb.getSettings().setUseWideViewPort(true);
        mBinding.wvPaymentWeb.getSettings().setLoadWithOverviewMode(true);
        mBinding.wvPaymentWeb.getSettings().setDomStorageEnabled(true);
        mBinding.wvPaymentWeb.getSettings().setDisplayZoomControls(false);
        mBinding.wvPaymentWeb.getSettings().setAllowFileAccess(true);
        mBinding.wvPaymentWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mBinding.wvPaymentWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mBinding.wvPaymentWeb.getSettings().setAllowContentAccess(true);
        mBinding.wvPaymentWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mBinding.wvPaymentWeb.getSettings().setAppCacheEnabled(false);

        mBinding.wvPaymentWeb.setWebViewClient(new WebAppClient(PaymentWebViewActivity.this, mBinding.wvPaymentWeb, this) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every navigation updates the URL that bridge calls are checked against, so
                // events posted from a page on another host are ignored.
                currentPageUrl = url;

            }

            // Overridden without calling super, so the WebAppClient handling of these errors does
            // not run.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                } catch (Exception ex) {

                }
            }
        });
        // The page reaches onResponse as onWebAppsClick.onResponse(json).
        mBinding.wvPaymentWeb.addJavascriptInterface(new WebAppEvents(), "onWebAppsClick");

        Intent intent = getIntent();
        String webUrl = intent.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL);
        // allowedHost and currentPageUrl are set before loading so events from the first page pass
        // the host check even before onPageStarted runs; with no URL nothing loads and the dialog
        // stays up.
        if (webUrl != null && !webUrl.equals("")) {
            allowedHost = Uri.parse(webUrl).getHost();
            currentPageUrl = webUrl;
            mBinding.wvPaymentWeb.loadUrl(webUrl);
            Log.d("paymentwebappsurlll", webUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in this order: web history step requested by the page, system back after
        // PaymentSystemBack "1", a saved second page, and only then closing the screen.
        if (webViewBack == 1) {
            mBinding.wvPaymentWeb.goBack();
            webViewBack = 0;
        } else if (paymentSystemBack != null && paymentSystemBack.equals("1")) {
            ResetWebAppsFlag(0);
            HomeScreen.DashBoardDirectUrl = "";
            finish();
            movetoSplash();

        } else {
            // Loads the saved page once with history, form data and cache cleared, then forgets it
            // so the next back press closes the screen.
            if (secondPageUrl != null && !secondPageUrl.equals("")) {
                mBinding.wvPaymentWeb.clearHistory();
                mBinding.wvPaymentWeb.clearFormData();
                mBinding.wvPaymentWeb.clearCache(true);
                mBinding.wvPaymentWeb.loadUrl(secondPageUrl);
                secondPageUrl = "";
            } else {
                finish();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // UPIWebViewActivity sets these static flags before returning; each is reset once handled
        // so a result reaches the page only once, with paymentStatusFlag 1 sent as status 1 and 2
        // sent as status 0.
        if(UPIWebViewActivity.clearPayFlag == 1) {
            UPIWebViewActivity.clearPayFlag = 0;
            mBinding.wvPaymentWeb.loadUrl("javascript:ClearPayment()");
        }
        if(UPIWebViewActivity.paymentStatusFlag == 1)
        {
            sendUPIPaymentStatus(1,UPIWebViewActivity.paymentReasonMsg);
            UPIWebViewActivity.paymentStatusFlag = 0;
            UPIWebViewActivity.paymentReasonMsg ="";

        } else if(UPIWebViewActivity.paymentStatusFlag == 2) {

            sendUPIPaymentStatus(0,UPIWebViewActivity.paymentReasonMsg);
            UPIWebViewActivity.paymentStatusFlag = 0;
            UPIWebViewActivity.paymentReasonMsg ="";
        }
    }
}
