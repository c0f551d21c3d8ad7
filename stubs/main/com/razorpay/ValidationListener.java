// Stand-in for com.razorpay.ValidationListener of the Razorpay custom-UI SDK.
package com.razorpay;

import java.util.Map;

public interface ValidationListener {
    void onValidationSuccess();

    void onValidationError(Map<String, String> error);
}
