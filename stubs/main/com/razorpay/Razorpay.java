// Stand-in for com.razorpay.Razorpay of the Razorpay custom-UI SDK (no served artifact). It checks
// the payment fields as the SDK does, but no payment goes through: submit always answers with a
// payment error, unless a test has set testPaymentId, which the next submit reports as paid.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Razorpay extends BaseRazorpay {
    public static final int PAYMENT_ERROR = 2;

    /** Set only by a test: the id the next submit reports as a successful payment. */
    public static String testPaymentId;

    private final Activity activity;
    private WebView webView;

    public Razorpay(Activity activity) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void validateFields(JSONObject payload, ValidationListener listener) {
        for (String field : new String[]{"amount", "currency", "email", "contact", "method"}) {
            if (payload.optString(field, "").isEmpty()) {
                Map<String, String> error = new HashMap<>();
                error.put("field", field);
                error.put("description", field + " is required");
                listener.onValidationError(error);
                return;
            }
        }
        listener.onValidationSuccess();
    }

    public void submit(JSONObject payload, PaymentResultListener listener) throws JSONException {
        String paid = testPaymentId;
        testPaymentId = null;
        if (paid != null) {
            listener.onPaymentSuccess(paid);
            return;
        }
        JSONObject error = new JSONObject();
        error.put("code", "BAD_REQUEST_ERROR");
        error.put("description", "Payment was not completed: no UPI app took the payment");
        error.put("field", payload.optString("method"));
        listener.onPaymentError(PAYMENT_ERROR, new JSONObject().put("error", error).toString());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No UPI app is ever launched, so there is no result to read.
    }
}
