// Stand-in for com.razorpay.ApplicationDetails of the Razorpay custom-UI SDK (no served
// artifact): one installed app that can take a UPI payment.
package com.razorpay;

public class ApplicationDetails {
    private final String appName;
    private final String packageName;

    public ApplicationDetails(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
