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
 * The login screens' small UI helpers: the one progress dialog they share, toasts, the
 * device description sent with the login, and the notification permission request.
 */
public class LoginUiHelper {
    /** The progress dialog on screen, or null. */
    public static ProgressDialog progressDialog;

    /** Shows a progress dialog with message (closing the one before). */
    public static void showProgress(Context context, String message) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** Closes the progress dialog. */
    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
    }

    /** A long toast. */
    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** The device details of the login record: maker, model, Android version and, with 1, the id. */
    public static String getDeviceDetails(Context context, int withId) {
        String details = Build.MANUFACTURER + "~" + Build.MODEL + "~" + Build.VERSION.RELEASE;
        return withId == 1 ? details + "~" + Config.getInstance().getDeviceId(context) : details;
    }

    /** Asks for the notification permission (Android 13+); the answer comes back as request 99. */
    public static void requestNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 99);
        }
    }
}
