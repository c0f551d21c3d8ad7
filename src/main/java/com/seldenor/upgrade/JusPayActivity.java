/*
 * Hosts a Juspay browser fragment that loads a payment page from the intent's URL and optional
 * post data, then sends the result to success, failure or chat screens. onCreate builds and
 * attaches the fragment. Once the fragment reports its web view ready, initWebView installs four
 * JavaScript bridges and a page client. Each bridge parses a JSON status string from the page and
 * may record the transaction with GodelTracker, set shared AppState flags or a preference, start
 * another screen and finish the activity. Back and toolbar presses first send a tracking request,
 * then hand control to the fragment while it is still held.
 */
package com.seldenor.upgrade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.search.SearchResultFragment;

import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import in.juspay.godel.analytics.GodelTracker;
import in.juspay.godel.browser.JuspayWebViewClient;
import in.juspay.godel.ui.JuspayBrowserFragment;
import in.juspay.godel.ui.JuspayWebView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class JusPayActivity extends BaseActivity implements ResultCallback {

    /**
     * Points to this activity so that enqueued tracking requests report back through
     * onReceiveResult and onReceiveError.
     */
    private ResultCallback mListener;
    private static final String TAG = "JusPayActivity";
    private JuspayBrowserFragment browserFragment;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public JusPayActivity() {
        this.mListener = JusPayActivity.this;
    }

    /**
     * Sets up the fragment's web view for the payment page: JavaScript and DOM storage on, then
     * four bridge objects the page can call by the given names, then the page client. It runs from
     * the webviewReady callback, so the fragment's web view already exists.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface",
            "AddJavascriptInterface"})
    private void initWebView(JuspayWebView webview,
                             JuspayBrowserFragment fragment) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        JusPayWebView jpRawWebViewClient = new JusPayWebView(webview, fragment);

        // A page reaches each object as a window property under this name, for example
        // window.RegionalPaymentResponse.pgResponse(json), and each name maps to one inner class
        // below.
        webview.addJavascriptInterface(new ApppaymentResponse(), "RegionalPaymentResponse");
        webview.addJavascriptInterface(
                new JsPayUInterface(), "PayuResponse");
        webview.addJavascriptInterface(
                new JsPayPalInterface(), "PapalResponse");
        webview.addJavascriptInterface(new RewardpayResponse(), "AddonResponse");

        // Replaces the default client with JusPayWebView, which still passes the web view and
        // fragment on to the library's client.
        webview.setWebViewClient(jpRawWebViewClient);
    }

    @Override
    public void onBackPressed() {
        // Fills the builder through UiUtils with a tilde, then appends the app version code to
        // form the first tracking argument.
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        // Request 1219 with path parts 4 and 2 marks a back press, while the toolbar path below
        // sends 4 and 1. The response is not awaited before leaving.
        Call<GenericResponse> call = SearchResultFragment.RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"4", "2"})));
        ApiClient.getInstance().enqueueRequest(call, mListener, 1219);
        // While the fragment is held, it handles back itself; after onDestroy clears it, the
        // default back behaviour runs.
        if (browserFragment != null) {
            this.browserFragment.juspayBackPressedHandler(true);
        } else {
            super.onBackPressed();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juspay);

        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        // Looks up the framework's "up" view ID at runtime. getIdentifier returns 0 when there is
        // none, and then the icon swap is skipped.
        int id = Resources.getSystem().getIdentifier("up", "id", "android");

        if (id > 0) {
            ImageView b = (ImageView) findViewById(id);

            if (b != null) {
                b.setImageDrawable(getDrawable(R.drawable.left));
            }
        }
        setToolbarTitle(getString(R.string.title_activity_splash_secondary));

        // Either extra may be absent; both go to the fragment unchecked as its URL and post data.
        String mPaymentUrlData = getIntent().getStringExtra("PaymentUrlData");
        String mPostDataAvailable = getIntent().getStringExtra("PAY_POST_DATA");

        // Opens the library connection with the application context before the fragment is
        // created.
        JuspayBrowserFragment.openJuspayConnection(getApplicationContext());

        browserFragment = new JuspayBrowserFragment();
        Bundle bundle = new Bundle();

        bundle.putString("merchantId", "YOUR_MERCHANT_ID");
        bundle.putString("clientId", "YOUR_CLIENT_ID");
        bundle.putString("url", mPaymentUrlData);
        bundle.putString("postData", mPostDataAvailable);
        browserFragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        // Replaces anything already in paycontainer. Commit is asynchronous, so the fragment's web
        // view does not exist yet at this point.
        transaction.replace(R.id.paycontainer, browserFragment, null);
        transaction.commit();

        // Bridges and client can only be installed once this callback fires, which is why
        // initWebView is called here and not directly in onCreate.
        browserFragment.setupJuspayWebviewCallbackInterface(new JuspayBrowserFragment.JuspayWebviewCallback() {

            @Override
            public void webviewReady() {
                initWebView(browserFragment.getWebView(), browserFragment);
            }
        });

        // When the fragment reports a cancelled transaction, the activity just closes; it does not
        // read the order status passed in.
        browserFragment.setupJuspayBackButtonCallbackInterface(new JuspayBrowserFragment.JuspayBackButtonCallback() {

            @Override
            public void transactionCancelled(JSONObject orderStatus) {
                JusPayActivity.this.finish();

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference makes later back or toolbar handling fall through to the default
        // path.
        browserFragment = null;
    }

    /**
     * Sends the tracking request for every menu item, not only Up, then forwards just the Up item
     * to the fragment; super is still called for all items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        Call<GenericResponse> call = SearchResultFragment.RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"4", "1"})));
        ApiClient.getInstance().enqueueRequest(call, mListener, 1219);
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (browserFragment != null) {
                browserFragment.juspayBackPressedHandler(true);
            }
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onReceiveResult(int request_code, Response response, String responseData) {


    }


    @Override
    public void onReceiveError(int request_code, String errorMessage) {


    }


    /*
    *
    * Handles PG callbacks
    *
    */
    public class ApppaymentResponse {

        /**
         * Reads four keys with getString, which throws on the first missing key and leaves the
         * later ones empty. Example: {"TxStatus":"Success","TransactionId":"T1"} sets TxStatus,
         * then fails on Reason, so TrId stays empty. Tracking is skipped, yet the success screen
         * still opens.
         */
        @JavascriptInterface

        public void pgResponse(String paymentResponse) {

            String TxStatus = "";
            String Reason = "";
            String TrId = "";
            String pm = "";

            try {
                JSONObject payResponseObj = new JSONObject(paymentResponse);
                TxStatus = payResponseObj.getString("TxStatus");
                Reason = payResponseObj.getString("Reason");
                TrId = payResponseObj.getString("TransactionId");
                pm = payResponseObj.getString("PaymentMode");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            // Success and TUMUpselling both count as paid. Matching is case-sensitive, and any
            // other status, including an empty one after a parse error, only finishes below.
            if (TxStatus.equals("Success") || TxStatus.equals("TUMUpselling")) {
                if (TrId != null && !TrId.equalsIgnoreCase(""))
                    GodelTracker.getInstance().trackPaymentStatus(TrId, "SUCCESS");
                // Stores a per-member flag under the member ID followed by paidwelcomebanner.
                new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", Boolean.TRUE);
                Intent startPaymentSuccess = new Intent(getApplicationContext(), PaymentSuccess.class);
                JusPayActivity.this.startActivity(startPaymentSuccess);
            } else if (TxStatus.equals("Failure")) {
                if (TrId != null && !TrId.equalsIgnoreCase(""))
                    GodelTracker.getInstance().trackPaymentStatus(TrId, "FAILURE");
                Intent i = new Intent(getApplicationContext(), PaymentFailure.class);
                // Sets the shared flag before the failure screen starts, and passes that screen
                // the reason and payment mode from the response.
                AppState.getInstance().Failure_gamooga = true;
                i.putExtra("Reason", Reason);
                i.putExtra("PaymentMode", pm);
                JusPayActivity.this.startActivity(i);
            }
            // Runs on every call, so the activity closes whatever the status.
            JusPayActivity.this.finish();
        }
    }

    public class RewardpayResponse {

        /**
         * Checks each key with has and skips empty values, so a missing field never throws and
         * just leaves the default. Both SUCCESS and Success, and both FAILURE and Failure, are
         * accepted.
         */
        @JavascriptInterface
        public void adResponse(String paymentResponse) {
            String TxStatus = "";
            String TrId = "";
            try {
                JSONObject payResponseObj = new JSONObject(paymentResponse);
                if (payResponseObj.has("TxStatus") && !payResponseObj.getString("TxStatus").equals(""))
                    TxStatus = payResponseObj.getString("TxStatus");
                if (payResponseObj.has("TransactionId") && !payResponseObj.getString("TransactionId").equals(""))
                    TrId = payResponseObj.getString("TransactionId");

                // Only the two recognised outcomes finish the activity; any other status leaves
                // the payment page open.
                if (TxStatus.equals("SUCCESS") || TxStatus.equals("Success")) {
                    if (TrId != null && !TrId.equalsIgnoreCase(""))
                        GodelTracker.getInstance().trackPaymentStatus(TrId, "SUCCESS");
                    new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", Boolean.TRUE);
                    // With a nonzero rewards flow, only the shared status flag is set and no
                    // success screen starts.
                    if (PaymentSettings.rewardsFlow != 0) {
                        AppState.getInstance().Rewards_Txn_Status = true;
                    } else {
                        Intent startPaymentSuccess = new Intent(getApplicationContext(), PaymentSuccess.class);
                        JusPayActivity.this.startActivity(startPaymentSuccess);
                    }
                    JusPayActivity.this.finish();
                } else if (TxStatus.equals("FAILURE") || TxStatus.equals("Failure")) {
                    if (TrId != null && !TrId.equalsIgnoreCase(""))
                        GodelTracker.getInstance().trackPaymentStatus(TrId, "FAILURE");

                    AppState.getInstance().Failure_gamooga = true;
                    JusPayActivity.this.finish();
                }
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }
        }
    }

    public class JsPayUInterface {

        /**
         * Acts only on an exact uppercase FAILURE. Success or any other status is ignored here,
         * and the page stays open.
         */
        @JavascriptInterface
        public void pgResponse(String paymentResponse) {
            String TxStatus = "";
            String TrId = "";
            try {
                JSONObject payResponseObj = new JSONObject(paymentResponse);
                TxStatus = payResponseObj.getString("TxStatus");
                TrId = payResponseObj.getString("TransactionId");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            if (TxStatus.equals("FAILURE")) {
                if (TrId != null && !TrId.equalsIgnoreCase(""))
                    GodelTracker.getInstance().trackPaymentStatus(TrId, "FAILURE");

                Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
                AppState.getInstance().Failure_gamooga = true;
                JusPayActivity.this.finish();
            }
        }
    }

    public class JsPayPalInterface {

        /**
         * Reads the status from the Result key instead of TxStatus, and acts only on an exact
         * uppercase FAILURE.
         */
        @JavascriptInterface
        public void pgResponse(String paymentResponse) {
            String TxStatus = "";
            String TrId = "";
            try {
                JSONObject payResponseObj = new JSONObject(paymentResponse);
                TxStatus = payResponseObj.getString("Result");
                TrId = payResponseObj.getString("TransactionId");
            } catch (JSONException e) {
                exe_track.TrackLog(e);
            } catch (NullPointerException e) {
                exe_track.TrackLog(e);
            }

            if (TxStatus.equals("FAILURE")) {
                if (TrId != null && !TrId.equalsIgnoreCase(""))
                    GodelTracker.getInstance().trackPaymentStatus(TrId, "FAILURE");

                Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
                // Opens the chat at once, whereas handlePaymentResponse waits five seconds. The
                // send flag is then cleared.
                Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
                AppState.getInstance().gamoogaSendMsg = false;
                JusPayActivity.this.finish();
            }
        }
    }


    /**
     * Decides the outcome from substrings of the final page URL, checking success before failure,
     * so a URL containing both counts as success. Example: a URL ending in status?result=failure
     * shows the failure toast, closes the activity and opens chat 5000 ms later.
     */
    private void handlePaymentResponse(String url) {

        if (url.contains("success")) {
            new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", Boolean.TRUE);
            Intent startPaymentSuccess = new Intent(getApplicationContext(), PaymentSuccess.class);
            // This branch starts the success screen but does not finish the activity.
            JusPayActivity.this.startActivity(startPaymentSuccess);
        } else if (url.contains("failure")) {
            Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
            Timer myTimer = new Timer();
            // The TimerTask runs on the Timer's own background thread after the activity has
            // finished, so it uses the application context.
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
                    AppState.getInstance().gamoogaSendMsg = false;
                }
            }, 5000);
            JusPayActivity.this.finish();
        } else {
            Config.getInstance().showToast(getApplicationContext(), getString(R.string.payment_failure));
            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
                    AppState.getInstance().gamoogaSendMsg = false;
                }
            }, 5000);
            JusPayActivity.this.finish();
        }
    }

    /**
     * Extends the library's client, keeping its own handling through the super call, and adds
     * response-page detection and an SSL decision.
     */
    public class JusPayWebView extends JuspayWebViewClient {

        public JusPayWebView(WebView webview, JuspayBrowserFragment fragment) {
            super(webview, fragment);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String pageTitle = view.getTitle();
            // Only the page with this exact title is routed; every other page load passes through
            // untouched.
            if (pageTitle != null && pageTitle
                    .equals("Juspay Payment Response")) {
                handlePaymentResponse(url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // -1 means no SSL error is recorded
            if (error.getPrimaryError() == -1) {
                handler.proceed();
            } else {
                // Any other primary error code cancels the load.
                handler.cancel();
            }
        }
    }

}
