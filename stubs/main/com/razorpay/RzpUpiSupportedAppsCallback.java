// Stand-in for com.razorpay.RzpUpiSupportedAppsCallback of the Razorpay custom-UI SDK.
package com.razorpay;

import java.util.List;

public interface RzpUpiSupportedAppsCallback {
    void onReceiveUpiSupportedApps(List<ApplicationDetails> list);
}
