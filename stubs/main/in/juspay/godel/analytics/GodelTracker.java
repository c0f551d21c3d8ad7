// Stand-in for in.juspay.godel.analytics.GodelTracker of the Juspay Godel SDK (no served
// artifact): keeps the payment status reported for each transaction id.
package in.juspay.godel.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class GodelTracker {
    private static final GodelTracker INSTANCE = new GodelTracker();
    private final Map<String, String> paymentStatus = new LinkedHashMap<>();

    public static GodelTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void trackPaymentStatus(String transactionId, String status) {
        paymentStatus.put(transactionId, status);
    }
}
