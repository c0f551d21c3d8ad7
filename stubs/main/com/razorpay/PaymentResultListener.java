// Stand-in for com.razorpay.PaymentResultListener of the Razorpay custom-UI SDK.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
