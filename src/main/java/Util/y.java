package Util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.seldenor.common.Config;

/**
 * The login screens' small UI helpers: the one progress dialog they share (a_4), toasts, the
 * device description sent with the login, and the notification permission request.
 */
public class y {
    /** The progress dialog on screen, or null. */
    public static ProgressDialog a_4;

    /** Shows a progress dialog with message (closing the one before). */
    public static void h(Context context, String message) {
        c();
        a_4 = new ProgressDialog(context);
        a_4.setMessage(message);
        a_4.setCancelable(false);
        a_4.show();
    }

    /** Closes the progress dialog. */
    public static void c() {
        if (a_4 != null && a_4.isShowing()) a_4.dismiss();
        a_4 = null;
    }

    /** A long toast. */
    public static void i(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The device the login comes from: its id, sent as the login's device info. */
    public static String f(Context context) {
        return Config.getInstance().getDeviceId(context);
    }

    /** The device details of the login record: maker, model, Android version and, with 1, the id. */
    public static String e(Context context, int withId) {
        String details = Build.MANUFACTURER + "~" + Build.MODEL + "~" + Build.VERSION.RELEASE;
        return withId == 1 ? details + "~" + f(context) : details;
    }

    /** Asks for the notification permission (Android 13+); the answer comes back as request 99. */
    public static void d(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33 && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 99);
        }
    }
}
