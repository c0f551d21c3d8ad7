// Stand-in for the R class of the Razorpay custom-UI SDK's AAR: the two ids that callers look up
// under it, which a merged Android build gives every library R the same value as the app's R.
package com.razorpay;

public final class R {
    public static final class id {
        public static final int title = com.seldenor.R.id.title;
        public static final int scrollView = com.seldenor.R.id.scrollView;
    }
}
