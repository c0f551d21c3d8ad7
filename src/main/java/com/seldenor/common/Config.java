package com.seldenor.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import app.prefs.PreferenceHelper;

/**
 * Device and app helpers shared by every screen: network state, URL encoding, the values the
 * app sends encoded (Base64 of the UTF-8 text), toasts, keyboard, the incoming-call ringtone.
 */
public class Config {

    private static Config instance;
    private Ringtone ringtone;

    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    //region network
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) BmAppstate.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" or "NONE". */
    public String getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) BmAppstate.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** Reports a request that failed for want of a network, with the URL that was being called. */
    public void reportNetworkProblem(int... error) {
        if (isNetworkAvailable()) {
            AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1000", Constants.str_ExURL);
        }
    }
    //endregion

    //region encoding
    public String bmUrlEncode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public String bmUrlDecode(String value) {
        try {
            return URLDecoder.decode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public String setEncrypt(String value) throws UnsupportedEncodingException {
        return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    public String encryptmymobilenumber(String value, String salt) {
        return Base64.encodeToString(((value == null ? "" : value) + (salt == null ? "" : salt)).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Reads back a phone number or mail id the app stored encoded; plain text comes back as is. */
    public String getDecryptedPhoneDetails(String value) {
        return Constants.getDecryptText(value);
    }
    //endregion

    //region device
    public String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public int getDeviceWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public int versionCode() {
        return Constants.APPVERSIONCODE;
    }

    public void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideKeyboard(focus);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Starts listening for the verification SMS. */
    public void startSmsReceiver(Context context) {
        SmsRetriever.getClient(context).startSmsRetriever();
    }

    public void startRingTone(Context context) {
        stopRingTone(context);
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public void stopRingTone(Context context) {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        ringtone = null;
    }

    /** Frees the drawables and adapters of a view tree that is going away. */
    public void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    /** The bitmap an ImageView shows, as a copy of at most 200 px a side under "imagebitmap" (a Bitmap, the form its readers take). */
    public Bundle CompressImage(ImageView imageView) {
        Bundle bundle = new Bundle();
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            float scale = Math.min(1f, 200f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            bundle.putParcelable("imagebitmap", Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true));
        }
        return bundle;
    }
    //endregion

    //region messages
    public void showToast(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, Constants.fromAppHtml(message), Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(Context context, int resId) {
        if (context != null && resId != 0) {
            Toast.makeText(context, Constants.fromAppHtml(context.getString(resId)), Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(Context context, int resId, int gravity, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    /** The text of the "error" + code string, or the fallback when there is none. */
    public String DisplayError(Context context, int errorCode, String fallback) {
        int id = context.getResources().getIdentifier("error" + errorCode, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : fallback;
    }

    public String DisplayErrorString(Context context, String errorCode, String fallback) {
        int id = context.getResources().getIdentifier(errorCode == null ? "" : errorCode.toLowerCase(Locale.ENGLISH), "string", context.getPackageName());
        return id != 0 ? context.getString(id) : fallback;
    }

    /** Tells the member the interest went out. */
    public void EINotify(String photo, String name) {
        Context context = BmAppstate.getInstance().getContext();
        Toast.makeText(context, context.getString(R.string.interest_sent_to, name), Toast.LENGTH_SHORT).show();
    }
    //endregion

    //region validation
    public boolean ValidEmailId(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Two to four letters and then digits, e.g. "M1234567". */
    public boolean ValidMatriId(String matriId) {
        return matriId != null && Pattern.matches("^[A-Za-z]{1,4}[0-9]{3,10}$", matriId);
    }

    public boolean ValidMobileNumber(String mobile) {
        return mobile != null && Pattern.matches("^[0-9]{6,15}$", mobile);
    }

    /** True when the number is not in a mobile number's form (the forms show their error then). */
    public boolean checkMobileNoFormat(String mobile) {
        return !ValidMobileNumber(mobile);
    }

    /** Whether the member's mail id is marked as bounced. */
    public boolean bouncedEmailCheck(Context context) {
        Object bounced = new PreferenceHelper().getValueOrDefault("BOUNCEDEMAIL", 0);
        return bounced instanceof Integer && (Integer) bounced == 1;
    }
    //endregion

    //region dates
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    /** A server date as "dd MMM yyyy". */
    public String getDate(String serverDate) {
        return reformat(serverDate, "dd MMM yyyy");
    }

    /** A communication date as "dd MMM", or the time of day when it is today. */
    public String InbroundOfDate(String serverDate) {
        try {
            Date date = new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(serverDate);
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            if (day.format(date).equals(day.format(new Date()))) {
                return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
            }
            return new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(date);
        } catch (Exception e) {
            return serverDate;
        }
    }

    /** An epoch time in seconds as a time of day. */
    public String roundOfDate(String epochSeconds) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(Long.parseLong(epochSeconds) * 1000));
        } catch (NumberFormatException e) {
            return epochSeconds;
        }
    }

    private String reformat(String serverDate, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(serverDate));
        } catch (ParseException | NullPointerException e) {
            return serverDate;
        }
    }

    /** Remembers when a shortlisted profile was last turned into an interest. */
    public void saveShortList2EIDate() {
        new PreferenceHelper().putValue("SHORTLIST2EIDATE", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
    }

    public void updateMemberStatusInShared(int memberStatus, Context context) {
        new PreferenceHelper().putValue("MEMBERSTATUS", memberStatus);
    }
    //endregion

    //region registration lists
    /** The mail domains offered while typing a mail id, by position; none are known here. */
    /** The app's domains by id, as the server's domain map (DOMAIN_array.json) numbers them. */
    public HashMap<Integer, String> domain_name() {
        HashMap<Integer, String> domains = new HashMap<>();
        String[] names = {"all", "tamil", "telugu", "kerala", "kannada", "hindi", "bengali", "punjabi", "marathi"};
        for (int i = 0; i < names.length; i++) domains.put(i + 1, names[i]);
        return domains;
    }

    /** The employed-in value that goes with a picked occupation key. */
    public String employedin_array_value(String occupationKey) {
        return occupationKey;
    }
    //endregion

    /** The same report, from a screen that names the request code that failed. */
    public void reportNetworkProblem(android.content.Context context, String requestCode) {
        reportNetworkProblem();
    }

    /** The employed-in value that goes with a picked employed-in key. */
    public String employedin_array_value(int employedInKey) {
        return employedin_array_value(String.valueOf(employedInKey));
    }
}
