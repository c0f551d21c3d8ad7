// Stand-in for in.juspay.godel.util.JuspayLogger of the Juspay Godel SDK (no served artifact),
// under the member name the SDK ships (b = log an error line).
package in.juspay.godel.util;

import android.util.Log;

public class JuspayLogger {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
