/*
 * Takes a UPI payment through Razorpay inside a WebView. onCreate reads payment details from an
 * intent JSON string, stores the contact details encrypted, and requests an order from the server
 * as request 1383. When the order succeeds, startUPIPayment validates and submits it to Razorpay,
 * and a reported payment id is checked with the server as request 1384. Both responses return
 * through the ResultCallback methods, routed by request id. Outcomes are left in public static
 * fields set just before finish, for other screens to read once this activity has closed.
 */
package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.model.ErrorResponse;
import app.model.PaymentOrderResponse;
import app.model.StatusResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityUpiWebviewBinding;
import com.seldenor.home.BaseActivityNew;
import com.razorpay.BaseRazorpay;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidationListener;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UPIWebViewActivity extends BaseActivityNew implements ResultCallback {
    private ActivityUpiWebviewBinding mBinding;
    private Razorpay razorpay;
    private ProgressDialog progressDialog;
    // To check whether upi webview was closed/killed
    public static int clearPayFlag;
    public static String paymentReasonMsg;
    /**
     * Holds PAYMENT_SUCCESS or PAYMENT_FAILURE. This class never resets these static fields, so a
     * value from an earlier payment stays until it is overwritten.
     */
    public static int paymentStatusFlag;
    public static final int PAYMENT_SUCCESS = 1;
    public static final int PAYMENT_FAILURE = 2;

    /**
     * Intent extra keys; the caller must start the activity with these exact names.
     */
    public static final String KEY_UPI_EVENT_OBJECT = "UPIEventObj";
    public static final String KEY_FOR_UPI_APP = "ForUpiApp";
    /**
     * When true, the Razorpay payload names a specific UPI app package taken from the intent JSON.
     */
    private boolean forUpiApp;
    private String upiAppPkgName;

    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Both network requests report to this activity, which tells them apart by request id.
     */
    private ResultCallback mListener = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_upi_webview);
        Constants.transparentStatusbar(this);

        razorpay = new Razorpay(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Payment details arrive as a JSON string in the intent
        String upiEventObject = getIntent().getStringExtra(KEY_UPI_EVENT_OBJECT);
        forUpiApp = getIntent().getBooleanExtra(KEY_FOR_UPI_APP, false);
        // With no JSON extra nothing is requested and the activity stays open with an empty
        // screen.
        if (upiEventObject != null) {
            try {
                JSONObject globalJsonObj = new JSONObject(upiEventObject);

                upiAppPkgName = globalJsonObj.optString("AppPkgName", "");

                // Missing keys are stored as encrypted empty strings; startUPIPayment reads these
                // values back from preferences.
                new PreferenceHelper().putValue("Mem_Mobile", Constants.getEncryptText(globalJsonObj.optString("MOBILENO", "")));
                new PreferenceHelper().putValue("Mem_Email", Constants.getEncryptText(globalJsonObj.optString("EMAILID", "")));

                // Proceed only when online and a UPI app is installed
                if (Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(this).size() > 0) {

                    String addonParams = "";

                    // getString throws JSONException when ADDONPARAM is missing, so the flow jumps
                    // to the catch below and the activity closes without setting any result flags.
                    if (globalJsonObj.getString("ADDONPARAM") != null) {
                        addonParams = globalJsonObj.getString("ADDONPARAM");
                    }

                    // Stored in the AppState singleton for code outside this activity to use.
                    AppState.getInstance().WEB_APPSA_PAYMENT_PARAMS = globalJsonObj.optString("ADDONKEY", "");
                    if (progressDialog != null && (!progressDialog.isShowing()))
                        progressDialog.show();

                    // The first argument joins the member id and the app version code with "~";
                    // the URL parameters are the PACKAGE value (default "0"), the addon params and
                    // the gateway name "Razorpay".
                    Call<PaymentOrderResponse> call = RetroApiCall.generatePayTMChecksum(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1383, new String[]{globalJsonObj.optString("PACKAGE", "0"), addonParams, "Razorpay"})));

                    ApiClient.getInstance().enqueueRequest(call, mListener, 1383);

                } else {
                    clearPayFlag = 1;
                    Toast.makeText(UPIWebViewActivity.this, getResources().getString(R.string.error_upi), Toast.LENGTH_SHORT).show();
                    finish();
                }


            } catch (JSONException e) {
                // A malformed JSON extra closes the activity without setting any result flags.
                finish();
            }

        }
    }

    @Override
    public void onReceiveResult(int mRequestId, Response response, String retCode) {

        if (mRequestId == 1383) {

            try {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // If parsing throws, the dialog is already dismissed, the ClearPayment call is
                // skipped and the activity stays open.
                PaymentOrderResponse orderResponse = ApiClient.getInstance().parseBody(response, PaymentOrderResponse.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the page's ClearPayment JavaScript function on the UI thread, as
                        // WebView calls require.
                        mBinding.wvUpiPay.loadUrl("javascript:ClearPayment()");
                    }
                });
                // Payment starts only when RESPONSECODE is 1 and ERRCODE is 0; otherwise the
                // server's message is shown and the activity stays open with no flags set.
                if ((orderResponse != null) && (orderResponse.RESPONSECODE == 1) && (orderResponse.ERRCODE == 0)) {
                    startUPIPayment(orderResponse);
                } else if (orderResponse != null) {
                    Toast.makeText(getApplicationContext(), orderResponse.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (mRequestId == 1384) {

            try {
                StatusResponse statusResponse = ApiClient.getInstance().parseBody(response, StatusResponse.class);
                // The server's MESSAGE becomes the result reason in both branches.
                if ((statusResponse.RESPONSECODE == 1) && (statusResponse.ERRCODE == 0)) {

                    // Action On success or Failure
                    paymentStatusFlag = PAYMENT_SUCCESS;
                    paymentReasonMsg = statusResponse.MESSAGE;
                    finish();
                } else {

                    paymentStatusFlag = PAYMENT_FAILURE;
                    paymentReasonMsg = statusResponse.MESSAGE;
                    finish();

                }

            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable verify response is reported as a failed payment, with the message a
                // back press reports.
                paymentStatusFlag = PAYMENT_FAILURE;
                paymentReasonMsg = getResources().getString(R.string.razor_pay_error);
                finish();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (razorpay != null) {
            // Every activity result goes to Razorpay so it can complete a payment whose flow left
            // this activity.
            razorpay.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onReceiveError(int mRequestId, String retCode) {

        // A failed order request closes the activity. A failed verify request also closes it,
        // reporting a failed payment with the message a back press reports.
        if (mRequestId == 1383) {
            clearPayFlag = 1;
            finish();
        } else if (mRequestId == 1384) {
            paymentStatusFlag = PAYMENT_FAILURE;
            paymentReasonMsg = getResources().getString(R.string.razor_pay_error);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets cancellation and failure flags after super.onBackPressed has begun finishing, so a
        // reader of these statics sees a failed payment.
        clearPayFlag = 1;
        // On back press the payment is reported as failed
        paymentStatusFlag = PAYMENT_FAILURE;
        paymentReasonMsg = getResources().getString(R.string.razor_pay_error);
    }

    private void startUPIPayment(PaymentOrderResponse orderResponse) {

        //constant value for razor pay upi payment
        PaymentSettings.razorpayUpiEnabled = 1;
        // The WebView is attached before validation and submit so that Razorpay works through it.
        razorpay.setWebView(mBinding.wvUpiPay);

        // Values written in onCreate, decrypted here and then passed through
        // getDecryptedPhoneDetails below; the defaults apply only if onCreate never stored them.
        String mobileNumber = Constants.getDecryptText((String) new PreferenceHelper().getValueOrDefault("Mem_Mobile", "9000000000"));
        String email = Constants.getDecryptText((String) new PreferenceHelper().getValueOrDefault("Mem_Email", "user@app.example"));


        try {

            final JSONObject data = new JSONObject();
            // Amount, currency and order id come straight from the server's order response,
            // unchanged.
            data.put("amount", orderResponse.TXN_AMOUNT);
            data.put("currency", orderResponse.CURRENCY);
            data.put("order_id", orderResponse.ORDER_ID);
            data.put("email", Config.getInstance().getDecryptedPhoneDetails(email));
            data.put("contact", Config.getInstance().getDecryptedPhoneDetails(mobileNumber));
            data.put("method", "upi");
            // With method "upi", flow "intent" makes Razorpay hand the payment to an installed UPI
            // app.
            data.put("_[flow]", "intent");
            if(forUpiApp){
                // upiAppPkgName is "" when the intent JSON had no AppPkgName.
                data.put("upi_app_package_name",upiAppPkgName);
            }

            // Submit runs only after validation passes; a validation error shows a toast, leaves
            // the activity open and sets no flags.
            razorpay.validateFields(data, new ValidationListener() {
                @Override
                public void onValidationSuccess() {

                    try {
                        razorpay.submit(data, new PaymentResultListener() {
                            @Override
                            public void onPaymentSuccess(String razorpayPaymentId) {

                                // The payment id is checked with the server, and the answer
                                // arrives in onReceiveResult as request 1384.
                                UPIWebViewActivity.this.verifyOrder(razorpayPaymentId);
                            }

                            @Override
                            public void onPaymentError(int i, String s) {

                                try {
                                    String errorMsg = s;
                                    // Parsing first with JSONObject makes a non-JSON error string
                                    // throw JSONException, which reports the generic error message
                                    // instead.
                                    JSONObject errorJsObject = new JSONObject(errorMsg);
                                    ErrorResponse errorResponse = new Gson().fromJson(errorMsg, ErrorResponse.class);

                                    paymentStatusFlag = PAYMENT_FAILURE;
                                    paymentReasonMsg = errorResponse.error.description;
                                    finish();

                                } catch (JSONException e) {
                                    paymentStatusFlag = PAYMENT_FAILURE;
                                    paymentReasonMsg = getResources().getString(R.string.razor_pay_error);
                                    finish();

                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onValidationError(Map<String, String> error) {


                    Toast.makeText(getApplicationContext(), "Validation: " + error.get("field") + " " + error.get("description"), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void verifyOrder(String razorpayPaymentId) {

        // The verify request carries only the Razorpay payment id.
        Call<StatusResponse> call = RetroApiCall.verifyPayTMChecksum(
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1384, new String[]{razorpayPaymentId})));

        ApiClient.getInstance().enqueueRequest(call, mListener, 1384);
    }
}
