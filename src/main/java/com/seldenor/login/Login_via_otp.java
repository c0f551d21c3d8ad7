/*
 * Runs a three-step login by one-time PIN. The user types an ID, e-mail or mobile number, and
 * request 1335 asks the server to send a PIN. If the server returns several profiles, a choice
 * dialog re-sends 1335 with the picked ID; otherwise the screen swaps to PIN entry. Request 1336
 * checks the PIN and, on success, fills LoginSession and opens the change-password screen; request
 * 1337 resends the PIN. Every request is enqueued with this activity as callback, and
 * onReceiveResult branches on the request number. The static Otp_Matriid and page_type carry the
 * chosen ID and current step between these calls, and on Android M and later an SMS broadcast can
 * fill in and submit the PIN automatically.
 */
package com.seldenor.login;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ResultCallback;
import app.network.ApiClient;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;
import app.model.LoginResponse;
import app.login.LoginSession;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.revamplogin.ChangePasswordActivityNew;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResultCallback so that each request enqueued through ApiClient reports back to
 * onReceiveResult or onReceiveError with the same number passed to enqueueRequest.
 */
public class Login_via_otp extends BaseActivity implements View.OnClickListener, ResultCallback {
    private Context mContext;
    private EditText Loign_via_otp_emailaddress, Otp_pin_txt;
    private TextView login_via_otp_sub_btn, otp_btn_continue,otp_pin_resend;
    private ScrollView Login_via_otp_scroll, otp_pin_container;
    private TextInputLayout layout_login_via_otp_txt,layout_otp_pin_txt;
    /**
     * Otp_Matriid starts as the typed input and is replaced by the picked or single returned
     * profile ID; the PIN check and resend send it. Being static, both values outlive a single
     * instance of the screen.
     */
    private static String Otp_Matriid = "", otp_sent = "";

    /**
     * Static and set only when the "fromsplashscreen" extra is present, so without that extra it
     * keeps whatever an earlier launch stored.
     */
    public static String landsplashscreen = "";

    private ProgressDialog progress ;
    /**
     * Step number sent as the first URL parameter: 1 when asking for a PIN, 2 when checking it, 3
     * when resending it.
     */
    private static int page_type ;

    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /**
     * Points at this activity and is handed to enqueueRequest as the callback for all three
     * requests.
     */
    private ResultCallback mListener = this;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_via_otp);

        setToolbarTitle(getResources().getString(R.string.login_via_otp_titile_txt));
        if (getIntent().getStringExtra("fromsplashscreen") != null){
            landsplashscreen = getIntent().getStringExtra("fromsplashscreen");
        }
        // Clears any SMS code kept in AppState from an earlier attempt, so the auto-fill receiver
        // cannot submit a stale code.
        AppState.getInstance().smscode = "";
        mContext = this;
        login_via_otp_sub_btn = findViewById(R.id.login_via_otp_sub_btn);
        otp_btn_continue = findViewById(R.id.otp_btn_continue);
        otp_pin_resend = findViewById(R.id.otp_pin_resend);
        Loign_via_otp_emailaddress = findViewById(R.id.Loign_via_otp_emailaddress);
        Otp_pin_txt = findViewById(R.id.Otp_pin_txt);
        Login_via_otp_scroll = findViewById(R.id.Login_via_otp_scroll);
        otp_pin_container = findViewById(R.id.otp_pin_container);
        layout_login_via_otp_txt = findViewById(R.id.layout_login_via_otp_txt);
        layout_otp_pin_txt = findViewById(R.id.layout_otp_pin_txt);
        // One dialog serves all three requests; onReceiveResult cancels it and onReceiveError
        // dismisses it.
        progress = new ProgressDialog(this);

        login_via_otp_sub_btn.setOnClickListener(this);
        otp_btn_continue.setOnClickListener(this);
        otp_pin_resend.setOnClickListener(this);

        Loign_via_otp_emailaddress.setSingleLine(true);
        Loign_via_otp_emailaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error shown under the ID field, so the message disappears as
                // soon as the user starts correcting.
                layout_login_via_otp_txt.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Otp_pin_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same for the PIN field: typing removes the last server or validation error.
                layout_otp_pin_txt.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reset stored call state before a new login
        new PreferenceHelper().putValue("missed_call_count", 0);
        new PreferenceHelper().putValue("callerID",null);
        new PreferenceHelper().putValue("WebRTCID",null);
        new PreferenceHelper().putValue("Webrtc_Matriid","");
        new PreferenceHelper().putValue("VideoWebrtc_Matriid","");
        new PreferenceHelper().putValue("video_missed_call_count",0);
        new PreferenceHelper().putValue("videocallerID",null, 1);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow hides the keyboard before closing, so it does not stay open over
        // the previous screen.
        if (id == android.R.id.home) {
            Config.getInstance().hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Handles three buttons: submit the ID, continue with the PIN, and resend the PIN.
        switch (v.getId()) {
            case R.id.login_via_otp_sub_btn:
                Config.getInstance().hideSoftKeyboard(this);
                // Check that the entered ID, e-mail or mobile number is valid
                if (validate_login_OTP() && Config.getInstance().isNetworkAvailable()) {
                    // validate_login_OTP checks the network only for a matri ID, so the extra
                    // network test in the condition also covers e-mail and mobile input.
                    callOTPAPI();
                }
                break;
            case R.id.otp_btn_continue:
                Config.getInstance().hideSoftKeyboard(this);
                // The trimmed PIN is kept in the static otp_sent; a successful 1336 response reads
                // the field again before passing it on.
                otp_sent = UiUtils.getTrimmedText(Otp_pin_txt);
                if (!(otp_sent.equals(""))) {
                    // A PIN is accepted only if it is all digits and 4 to 6 characters long. For
                    // example "48213" passes, while "482" fails the length test and "48a13" fails
                    // the digit test; both show otp_msg_incorrect.
                    if (TextUtils.isDigitsOnly(otp_sent) && Config.getInstance().isNetworkAvailable() &&
                            otp_sent.length() > 3 && otp_sent.length() < 7) {
                        // The loading dialog is skipped while the activity is finishing, because a
                        // dialog cannot be shown for a window that is going away.
                        if(!(((Activity) mContext).isFinishing())) {
                            progress.setMessage(getString(R.string.app_loading));
                            progress.show();
                            progress.setCancelable(false);
                        }
                        page_type = 2;
                        StringBuilder apiHeader = new StringBuilder();
                        // The header is the text appendMatriIdAndString writes with "~", followed
                        // by the app version code; the same header shape is used for all three
                        // requests.
                        UiUtils.appendMatriIdAndString(apiHeader, "~");
                        apiHeader.append(Constants.APPVERSIONCODE);
                        // Builder code 1336 with parameters [2, Otp_Matriid, PIN]; the same number
                        // given to enqueueRequest routes the reply to the 1336 branch of
                        // onReceiveResult.
                        Call<LoginResponse> call = RetroApiCall.validateotp(apiHeader.toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1336, new String[]{String.valueOf(page_type), Otp_Matriid,otp_sent})));
                        ApiClient.getInstance().enqueueRequest(call, mListener, 1336);
                        AnalyticsManager.sendEvent("LoginViaOTP", "LoginvViaOTP – Enter OTP", "Continue");
                    } else {
                        layout_otp_pin_txt.setError(getResources().getString(R.string.otp_msg_incorrect));
                    }
                } else {
                    layout_otp_pin_txt.setError(getResources().getString(R.string.otp_msg_empty));
                }
                break;
            case R.id.otp_pin_resend:
                Config.getInstance().hideSoftKeyboard(this);
                // Clears the old PIN so that the next code, typed or auto-filled, starts from an
                // empty field.
                Otp_pin_txt.setText("");
                progress.setMessage(getString(R.string.app_loading));
                progress.show();
                progress.setCancelable(false);
                page_type = 3;
                // Resets the SMS state so the receiver will accept a new code: smscode is emptied,
                // sendotp_topage is turned off, and is_otp_received is cleared so that the next
                // broadcast fills the field once more.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppState.getInstance().smscode = "";
                    AppState.getInstance().sendotp_topage = false;
                    is_otp_received = false;
                    Config.getInstance().startSmsReceiver(this);
                }
                StringBuilder apiHeader = new StringBuilder();
                UiUtils.appendMatriIdAndString(apiHeader, "~");
                apiHeader.append(Constants.APPVERSIONCODE);
                // The resend request carries only [3, Otp_Matriid], with no PIN.
                Call<LoginResponse> call = RetroApiCall.loginresendotp(apiHeader.toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1337, new String[]{String.valueOf(page_type), Otp_Matriid})));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1337);
                AnalyticsManager.sendEvent("LoginViaOTP", "LoginvViaOTP – Enter OTP", "Resend OTP");
                break;
        }
    }

    /**
     * Returns true for a valid matri ID only when the network is up, and for a valid e-mail or
     * mobile number without a network check. Invalid text shows email_invalid_msg and is wiped
     * after 3 seconds; blank or whitespace-only text shows email_empty_msg. The matri-ID test runs
     * first, so input matching it never reaches the e-mail or mobile checks.
     */
    private boolean validate_login_OTP() {
        if (Loign_via_otp_emailaddress.getText().toString().trim().length() != 0) {
            if (Config.getInstance().ValidMatriId(Loign_via_otp_emailaddress.getText().toString().trim())) {
                if (Config.getInstance().isNetworkAvailable()) {
                    return true;
                }
            } else if (Config.getInstance().ValidEmailId(Loign_via_otp_emailaddress.getText().toString().trim())
                    || Config.getInstance().ValidMobileNumber(Loign_via_otp_emailaddress.getText().toString().trim())) {
                return true;
            } else {
                layout_login_via_otp_txt.setError(getResources().getString(R.string.email_invalid_msg));
                // Clear the invalid entry after a short delay
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Loign_via_otp_emailaddress.setText("");
                    }
                },3000);
            }
        } else if (Loign_via_otp_emailaddress.getText().toString().trim().equals("")) {
            Loign_via_otp_emailaddress.setText("");
            layout_login_via_otp_txt.setError(getResources().getString(R.string.email_empty_msg));
        }
        return false;
    }

    /**
     * Saves the trimmed input as Otp_Matriid before sending, because the dialog, the PIN check and
     * the resend all reuse it. It is called from the submit button and again after the SMS
     * permission result.
     */
    private void callOTPAPI(){
        Otp_Matriid = UiUtils.getTrimmedText(Loign_via_otp_emailaddress);
        progress.setMessage(getString(R.string.app_loading));
        progress.show();
        progress.setCancelable(false);
        page_type = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The SMS receiver is started before the request goes out, on Android M and later
            // only.
            Config.getInstance().startSmsReceiver(this);
        }
        StringBuilder apiHeader = new StringBuilder();
        UiUtils.appendMatriIdAndString(apiHeader, "~");
        apiHeader.append(Constants.APPVERSIONCODE);
        Call<LoginResponse> call = RetroApiCall.getloginmatriid(apiHeader.toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1335, new String[]{String.valueOf(page_type), Otp_Matriid})));
        ApiClient.getInstance().enqueueRequest(call, mListener, 1335);
        AnalyticsManager.sendEvent("LoginViaOTP", "LoginViaOTP", "Submit");
    }

    @Override
    public void onReceiveError(int urlType, String error) {
        // On a transport error the dialog is closed and the request number, as text, is reported
        // as a network problem.
        progress.dismiss();
        Config.getInstance().reportNetworkProblem(getApplicationContext(), String.valueOf(urlType));
    }


    /**
     * The display strings are built in the same order as PROFILEIDS, so the index the user picks
     * maps back to the matching profile's MATRIID. If nothing is picked before Go, Otp_Matriid
     * still holds the typed input.
     */
    private void loginviaotpmultipleids(List<String> items, final LoginResponse loginResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        String[] profileChoices = items.toArray(new String[items.size()]);
        builder.setTitle(getResources().getString(R.string.choose_matriid));

        builder.setPositiveButton(getResources().getString(R.string.go), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                progress.setMessage(getString(R.string.app_loading));
                progress.show();
                progress.setCancelable(false);
                // Go re-sends the 1335 request with the chosen ID after resetting the SMS state,
                // so the reply is handled again in the 1335 branch.
                page_type = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppState.getInstance().smscode = "";
                    AppState.getInstance().sendotp_topage = false;
                    is_otp_received = false;
                    Config.getInstance().startSmsReceiver(Login_via_otp.this);
                }
                StringBuilder apiHeader = new StringBuilder();
                UiUtils.appendMatriIdAndString(apiHeader, "~");
                apiHeader.append(Constants.APPVERSIONCODE);
                Call<LoginResponse> call = RetroApiCall.getloginmatriid(apiHeader.toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1335, new String[]{String.valueOf(page_type), Otp_Matriid})));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1335);

                dialog.cancel();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Close also empties the input field, sending the user back to enter an ID again.
                Loign_via_otp_emailaddress.setText("");
            }
        });

        // Passing -1 means no item is preselected; Otp_Matriid changes only when the user taps an
        // entry.
        builder.setSingleChoiceItems(profileChoices, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Otp_Matriid = loginResponse.PROFILEIDS.get("PROFILEID").get(which).MATRIID;
            }
        });

        final AlertDialog alertdialog = builder.create();

        // Buttons exist only once the dialog is built and shown, so their colours are set in the
        // show listener rather than on the builder.
        alertdialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                          @Override
                                          public void onShow(DialogInterface dialog) {
                                              alertdialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(Login_via_otp.this.getApplicationContext(), R.color.theme_orange));
                                              alertdialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(Login_via_otp.this.getApplicationContext(), R.color.mat_font_subtitle));


                                          }
                                      }
        );
        alertdialog.show();

    }

    @Override
    public void onReceiveResult(int reqType, Response resObj, String apiUrl) {
        try {
            // The progress dialog is cancelled first, for every reply, before any branch runs.
            progress.cancel();
            // A null response does nothing beyond closing the dialog.
            if (resObj != null) {
                switch (reqType) {
                    case 1335:
                        LoginResponse otpRequestResponse = ApiClient.getInstance().parseBody(resObj, LoginResponse.class);
                        // Success means RESPONSECODE 1 with ERRCODE 0, and the UI moves on only
                        // when PAGETYPE is "1".
                        if (otpRequestResponse.RESPONSECODE == 1 && otpRequestResponse.ERRCODE == 0) {
                            if (otpRequestResponse.PAGETYPE != null && otpRequestResponse.PAGETYPE.equals("1")) {
                                if ((otpRequestResponse.PROFILEIDS != null) && ((otpRequestResponse.PROFILEIDS.get("PROFILEID").size() > 1))) {
                                    // Several profiles share this contact: let the user pick one by masked ID
                                    List<String> profileChoices = new ArrayList<String>();
                                    for (int i = 0; i < otpRequestResponse.PROFILEIDS.get("PROFILEID").size(); i++) {
                                        String matriId = otpRequestResponse.PROFILEIDS.get("PROFILEID").get(i).MATRIID;
                                        // Keeps characters 0 to 2, puts XXX in place of characters
                                        // 3 to 5, and keeps the rest; "ABC123456" becomes
                                        // "ABCXXX456". An ID shorter than six characters throws
                                        // here, and the catch below reports it as a network
                                        // problem.
                                        String mask_string = matriId.substring(0,3)+"XXX"+matriId.substring(6);
                                        profileChoices.add(mask_string + "(" + otpRequestResponse.PROFILEIDS.get("PROFILEID").get(i).MEMNAME + ")");
                                    }
                                    loginviaotpmultipleids(profileChoices,otpRequestResponse);
                                } else {
                                    // With one profile, its ID replaces the typed input. When
                                    // PROFILEIDS is null, the typed input stays as Otp_Matriid.
                                    if(otpRequestResponse.PROFILEIDS!=null) {
                                        Otp_Matriid = otpRequestResponse.PROFILEIDS.get("PROFILEID").get(0).MATRIID;
                                    }
                                    // Hides the ID form and shows the PIN form in the same
                                    // activity instead of opening a new screen.
                                    Login_via_otp_scroll.setVisibility(View.GONE);
                                    otp_pin_container.setVisibility(View.VISIBLE);
                                    Toast.makeText(this,Constants.fromAppHtml(getResources().getString(R.string.messageOTPPIN)), Toast.LENGTH_LONG).show();
                                    otppinreceive();
                                }
                            }
                        } else {
                            // Server failures are shown under the ID field only when PAGETYPE is
                            // "1"; otherwise the reply is ignored.
                            if (otpRequestResponse.PAGETYPE != null && otpRequestResponse.PAGETYPE.equals("1")) {
                                Loign_via_otp_emailaddress.setText("");
                                layout_login_via_otp_txt.setError(Constants.fromAppHtml(otpRequestResponse.MESSAGE));
                            }
                        }

                        break;
                    case 1336:
                        LoginResponse otpLoginResponse = ApiClient.getInstance().parseBody(resObj, LoginResponse.class);
                        if (otpLoginResponse.RESPONSECODE == 1 && otpLoginResponse.ERRCODE == 0) {
                            otp_sent = Otp_pin_txt.getText().toString().trim();
                            LoginSession.memberId = otpLoginResponse.MATRIID;
                            // Stores the member ID and the password decrypted by Config in the
                            // static LoginSession, and sets loginMode to 1.
                            LoginSession.password = Config.getInstance().getDecryptedPhoneDetails(otpLoginResponse.PASSWORD);
                            LoginSession.loginMode=1;

                            // Opens the change-password screen with FromPage "2", the PIN and the
                            // member ID, using request code 1, which onActivityResult checks.
                            Intent changepassword = new Intent(this, ChangePasswordActivityNew.class);
                            changepassword.putExtra("FromPage", "2");
                            changepassword.putExtra("PINNO",otp_sent);
                            changepassword.putExtra("Memberid",LoginSession.memberId);
                            overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            startActivityForResult(changepassword, 1);
                            Otp_pin_txt.setText("");
                        } else {
                            if (otpLoginResponse.PAGETYPE != null && otpLoginResponse.PAGETYPE.equals("2")) {
                                Otp_pin_txt.setText("");
                                layout_otp_pin_txt.setError(Constants.fromAppHtml(otpLoginResponse.MESSAGE));
                            }
                        }
                        // The SMS state is reset after every 1336 reply, success or failure, so a
                        // later code is not blocked by sendotp_topage staying on.
                        AppState.getInstance().smscode = "";
                        AppState.getInstance().sendotp_topage = false;
                        break;
                    case 1337:
                        LoginResponse otpResendResponse = ApiClient.getInstance().parseBody(resObj, LoginResponse.class);
                        if (otpResendResponse.RESPONSECODE == 1 && otpResendResponse.ERRCODE == 0) {
                            // A successful resend arms auto-fill again, like the first PIN
                            // request.
                            Toast.makeText(this,Constants.fromAppHtml(getResources().getString(R.string.messageOTPPIN)), Toast.LENGTH_LONG).show();
                            otppinreceive();
                        } else {
                            // Resend failures are shown under the PIN field only when PAGETYPE is
                            // "3".
                            if (otpResendResponse.PAGETYPE != null && otpResendResponse.PAGETYPE.equals("3")) {
                                Otp_pin_txt.setText("");
                                layout_otp_pin_txt.setError(Constants.fromAppHtml(otpResendResponse.MESSAGE));
                            }
                        }
                        break;

                }
            }
        } catch (Exception e) {
            // Parse failures and unexpected nulls in the reply end up here: the dialog closes, a
            // network problem is reported, and the exception is logged.
            progress.dismiss();
            Config.getInstance().reportNetworkProblem(getApplicationContext(), String.valueOf(reqType));
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void finish() {
        System.gc();
        super.finish();
    }

    // Fills in and submits the OTP once the SMS receiver broadcasts it
    private void otppinreceive() {
        // After a one-second delay, sets sendotp_topage, restarts the SMS receiver if AppState
        // says it timed out, and registers a receiver for "EDITMOBILE_SMSRECEIVED". The first
        // broadcast copies AppState.smscode into the PIN field and clicks Continue, so the usual
        // digit and length checks still apply. Each call registers a new receiver, and the shared
        // is_otp_received flag stops later broadcasts from submitting again until resend or the
        // dialog clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    AppState.getInstance().sendotp_topage = true;
                    if(AppState.getInstance().receiver_timedout){
                        AppState.getInstance().receiver_timedout = false;
                        Config.getInstance().startSmsReceiver(Login_via_otp.this);
                    }
                    IntentFilter smsReceived = new IntentFilter();
                    smsReceived.addAction("EDITMOBILE_SMSRECEIVED");
                    BroadcastReceiver mSMSReceived = new BroadcastReceiver() {
                        public void onReceive(Context context, Intent intent) {
                            if (is_otp_received == false){
                                is_otp_received = true;
                                Otp_pin_txt.setText(AppState.getInstance().smscode);
                                // Moves the cursor to the end of the filled code before the
                                // simulated click.
                                Otp_pin_txt.setSelection(Otp_pin_txt.getText().toString().length());
                                otp_btn_continue.performClick();
                            }
                        }
                    };
                    registerReceiver(mSMSReceived, smsReceived);
                }
            },1000);
        }
    }


    /**
     * Cleared by resend and by the dialog's Go button; set by the first broadcast handled.
     */
    private boolean is_otp_received = false;
    /**
     * Created with the activity on the main thread, so the delayed auto-fill setup runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // A grantResults value other than PERMISSION_GRANTED marks the SMS permission as
            // denied. Either way the OTP request goes ahead.
            case 126: {
                // A single non-granted entry is enough to record "1". If the permissions array is
                // empty, the loop does not run and the result counts as granted, recording "2".
                boolean isPermissionDeined = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        isPermissionDeined = true;
                        break;
                    }
                }
                if(isPermissionDeined){
                    new PreferenceHelper().putValue("SMSDENIED", "1");
                }else{
                    new PreferenceHelper().putValue("SMSDENIED", "2");
                    // On full grant the shared pending-permissions list is also cleared.
                    Constants.permissionsList.clear();
                }
                // The ID must already be in the input field, because callOTPAPI reads it again
                // here.
                callOTPAPI();
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the screen-view event on every resume, not only on first creation.
        AnalyticsManager.sendScreenViewFA(this, "LoginViaOTP");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the change-password screen, is handled. Result 1001 is passed up to
        // this screen's caller and closes it; any other result leaves the PIN form open.
        if (requestCode == 1) {
            if (resultCode == 1001) {
                setResult(1001);
                finish();
            }
        }
    }

}
