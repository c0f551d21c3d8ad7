/*
 * Runs the screen where a member opts in to WhatsApp notifications, either for the phone number
 * already on the account or for another number checked by OTP. onCreate loads the contact details
 * first, and the reply shows that number and reveals the layout. After that, the text on the
 * single main button decides what a tap does: consent for the existing number, request an OTP for
 * a new number, verify that OTP, or close. Each API call is queued with a numeric request code,
 * and every reply returns through onReceiveResult or onReceiveError. Those callbacks switch on the
 * code to update the layout and start the next request. State is shared through fields (registered
 * number, accepted new number, returned PIN) and through AppState flags that the SMS broadcast
 * path reads.
 */
package com.seldenor.view.whatsapp;

import RetrofitBase.BmApiInterface;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.databinding.ActivityWhatsappNotificationBinding;
import com.seldenor.viewmodel.whatsapp.WhatsappViewModel;

import app.params.RequestParams;
import app.prefs.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Response;

import app.model.GenericResponse;
import app.model.PhoneDetailResponse;
import app.model.LoginResponse;

public class WhatsappNotification extends AppCompatActivity implements WhatsappViewModel.WhatappNotifyCallback, ResultCallback {
    /**
     * One static Retrofit service, created when the class loads and used by every request builder
     * here.
     */
    private static BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Used only by pinreceive, to register the OTP broadcast receiver one second after it is
     * called.
     */
    private final Handler handler = new Handler();
    private ProgressDialog progress;
    private ActivityWhatsappNotificationBinding mBinding;
    private WhatsappViewModel whatsappViewModel;
    /**
     * Set to this in onCreate, so every enqueueRequest reports back to onReceiveResult or
     * onReceiveError of this activity.
     */
    private ResultCallback mListener;
    /**
     * The decrypted registered number, filled only by the 1302 contact-details reply.
     * ValidateMobilenumber compares the typed number against it.
     */
    private String mobileNo;
    private BroadcastReceiver whatsappOTPreceiver;
    /**
     * Makes the OTP broadcast fill and submit the code at most once. The resend button sets it
     * back to false.
     */
    private boolean is_otp_received = false;
    private String pin_sent = "";
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * selectedcountry is set to "91" when Get OTP is pressed. countryCode holds the registered
     * country code from the contact details and stays "" if the reply had none.
     */
    private String selectedcountry, countryCode = "";
    /**
     * newmobileno and newcountrycode keep the last number that passed validation, for the later
     * verify and resend calls. warning buffers one toast message per validation run.
     */
    private String newmobileno = "", newcountrycode = "", warning = "";
    /**
     * Holds the first digit of the typed number, or -1 if that character is not a digit.
     */
    private int mobile_no_subint;
    /**
     * Recorded by send_whatsapp_consent so the 1505 reply can pick the matching success layout.
     */
    private String sourceType;
    /**
     * PIN returned by the register reply, passed back to the server on resend.
     */
    private String pin_no = "";

    /**
     * *
     * check validation before using the API
     */
    private void ValidateMobilenumber(String mobileno, String countrycode) {
        // Cleared first so a rejected number cannot leave older accepted values for verify or
        // resend to use.
        newmobileno = "";
        newcountrycode = "";

        // When mobileno is empty, mobile_no_subint keeps its old value, but that input then goes
        // to the edit_mobile_warn_1 branch anyway.
        if (mobileno != null && !mobileno.equals("") && mobileno.length() > 0) {
            // Character.digit gives -1 if the first character is not a digit, so the 91 check
            // below rejects it.
            mobile_no_subint = Character.digit(mobileno.charAt(0), 10);

        }

        if (mobileno != null && !mobileno.isEmpty()) {

            // Typing the number that is already registered is rejected with edit_mobile_warn_2
            // before any length rule is checked.
            if (mobileNo.equals(mobileno)) {
                warning = getResources().getString(R.string.edit_mobile_warn_2);

            } else if (countrycode != null && !countrycode.equals("91") && (mobileno.length() > 0 && mobileno.length() < 4 || mobileno.length() > 0 && mobileno.length() > 13)) {
                warning = getResources().getString(R.string.enter_valid_mobile_no);

            } else if ((countrycode != null && countrycode.equals("971") || countrycode.equals("61") || countrycode.equals("60")) && mobileno.length() < 9) {
                warning = getResources().getString(R.string.enter_valid_mobile_no);

            } else if ((countrycode.equals("65") || countrycode.equals("44")) && mobileno.length() < 8) {
                warning = getResources().getString(R.string.enter_valid_mobile_no);

            } else if (countrycode.equals("91") && (mobile_no_subint != 6 && mobile_no_subint != 7 && mobile_no_subint != 8 && mobile_no_subint != 9)) {
                warning = getResources().getString(R.string.mobile_number_length);
            } else if (mobileno.length() != 10) {

                // A length other than 10 is accepted only when the code is not 91 and the selected
                // country name is neither "United States of America" nor "Canada". With "91",
                // "98765" falls through to reg_phone_india.
                if (!countrycode.equals("91") && (selectedcountry == null || (!selectedcountry.trim().equals("United States of America") && !selectedcountry.trim().equals("Canada")))) {
                    newmobileno = mobileno;
                    newcountrycode = countrycode;
                    register_new_whatsappno(mobileNo, countryCode, mobileno, countrycode);

                } else {
                    warning = getResources().getString(R.string.reg_phone_india);

                }

            } else {

                // A 10-character number that passed the earlier checks is accepted. For example
                // "9876543210" with "91" calls register_new_whatsappno(mobileNo, countryCode,
                // "9876543210", "91").
                newmobileno = mobileno;
                newcountrycode = countrycode;
                register_new_whatsappno(mobileNo, countryCode, mobileno, countrycode);

            }

        } else {
            warning = getResources().getString(R.string.edit_mobile_warn_1);

        }

        // Only one branch sets warning per call. It is shown once and then emptied so the next
        // call starts clean.
        if (!warning.isEmpty()) {
            Config.getInstance().showToast(getApplicationContext(), warning);
            warning = "";

        }

    }

    /**
     * *
     * load the member's contact details
     */
    private void call_contact_details() {

        // The dialog is shown before the network check. The offline branch below dismisses it
        // again.
        if (progress != null) {
            progress.setMessage(getString(R.string.app_loading));
            progress.show();
            progress.setCancelable(false);
        }

        // The request is posted with a 1000 ms delay on a Handler made on the calling thread. The
        // BMThread instance is posted as a Runnable.
        if (Config.getInstance().isNetworkAvailable()) {
            new Handler().postDelayed(new BMThread() {
                public void run() {
                    // The member ID is sent in upper case under PROFILECONTACTINFO. Every request
                    // here sends the key as GetKey() + "~" + APPVERSIONCODE.
                    Call<PhoneDetailResponse> call = RetroApiCall.
                            modifycontactdet(
                                    Constants.getInstance().GetKey() + "~" + Constants.APPVERSIONCODE,
                                    new RequestParams()
                                            .buildParams("PROFILECONTACTINFO", new String[]{AppState.getInstance().getMemberMatriID().toUpperCase()})
                            );
                    // Code 1302 routes the reply to the contact-details case. An error with this
                    // code closes the screen.
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1302);

                }
            }, 1000);


        } else {
            Config.getInstance().reportNetworkProblem();
            progress.dismiss();
        }
    }

    /***
     *
     * whatsappOTP receiver
     * */
    private void pinreceive() {
        // Auto-fill of the OTP is set up only on API 23 and above. On older devices the code must
        // be typed by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppState.getInstance().sendotp_topage = true;

                    // If the shared AppState reports that the SMS receiver timed out, the flag is
                    // cleared and the receiver is started again.
                    if (AppState.getInstance().receiver_timedout) {
                        AppState.getInstance().receiver_timedout = false;
                        Config.getInstance().startSmsReceiver(WhatsappNotification.this);
                    }

                    final IntentFilter filter = new IntentFilter();
                    // Listens for the app-defined action "EDITMOBILE_SMSRECEIVED". The code itself
                    // is read from AppState.smscode, not from the Intent.
                    filter.addAction("EDITMOBILE_SMSRECEIVED");

                    whatsappOTPreceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // Only the first broadcast after a send or resend is acted on.
                            if (!is_otp_received) {

                                is_otp_received = true;
                                mBinding.whatsappOtpTxt.setText(AppState.getInstance().smscode);

                                // Puts the cursor after the filled code.
                                if (mBinding.whatsappOtpTxt.getText() != null) {
                                    mBinding.whatsappOtpTxt.setSelection(mBinding.whatsappOtpTxt.getText().toString().length());
                                }

                                // Reuses the main button's click path. At this point the button
                                // reads verify_btn, so the filled code is verified without a tap.
                                mBinding.getNotifyText.performClick();


                            }

                        }

                    };

                    // Each call creates and registers a new receiver and stores it in the field
                    // that onDestroy unregisters.
                    registerReceiver(whatsappOTPreceiver, filter);


                }
            }, 1000);
        }
    }

    /**
     * *
     * request the entered mobileno
     */
    private void register_new_whatsappno(final String mobileno, final String country_code, final String new_mobileno, final String new_country_code) {
        // Counts the Get OTP tap for a different number.
        AnalyticsManager.sendEvent("WhatsappEng", "BannerConsent", "AnotherNo-GetOTP-Click");
        if (progress != null) {
            progress.setMessage(getString(R.string.app_loading));
            progress.show();
            progress.setCancelable(false);
        }
        if (Config.getInstance().isNetworkAvailable()) {
            // Posted to run on the next loop pass with no delay, unlike the contact-details load.
            new Handler().post(new Runnable() {
                public void run() {
                    // Sends the registered number and code first, then the new number and code, in
                    // that order.
                    Call<LoginResponse> call = RetroApiCall.
                            registerwhatsappNo(
                                    Constants.getInstance().GetKey() + "~" + Constants.APPVERSIONCODE,
                                    new RequestParams()
                                            .buildParams("Registerwhatsapp", new String[]{mobileno, country_code, new_mobileno, new_country_code})
                            );
                    // Code 1506 leads to the OTP layout on success.
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1506);

                }
            });
        } else {
            Config.getInstance().reportNetworkProblem();
            progress.dismiss();
        }
    }

    /***
     *
     * resend the OTP to the new number
     * */
    private void resend_pin_whatsappno(final String new_mobileno, final String new_country_code, final String pin_sent) {
        // Counts the resend tap.
        AnalyticsManager.sendEvent("WhatsappEng", "BannerConsent", "AnotherNo-ResendOTP-Click");

        if (progress != null) {
            progress.setMessage(getString(R.string.app_loading));
            progress.show();
            progress.setCancelable(false);
        }
        if (Config.getInstance().isNetworkAvailable()) {
            new Handler().post(new Runnable() {
                public void run() {
                    // Sends the new number, the country code and the PIN from the register reply.
                    Call<GenericResponse> call = RetroApiCall.
                            resendPinwhatsappNo(
                                    Constants.getInstance().GetKey() + "~" + Constants.APPVERSIONCODE,
                                    new RequestParams()
                                            .buildParams("ResendPinWhatsapp", new String[]{new_mobileno, new_country_code, pin_sent})
                            );
                    // Code 1507. On success the SMS receiver is restarted and pinreceive runs
                    // again.
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1507);

                }
            });
        } else {
            Config.getInstance().reportNetworkProblem();
            progress.dismiss();
        }
    }

    /**
     * *
     * notify API
     */
    private void send_whatsapp_consent(final String source_type, final String consentgivenfor) {

        // Source "2" is the existing-number path and "3" is the new-number path. Other values send
        // no analytics event.
        if (source_type.equalsIgnoreCase("2")) {
            AnalyticsManager.sendEvent("WhatsappEng", "BannerConsent", "ExistingNo-GetWhatsappNot-Click");
        } else if (source_type.equalsIgnoreCase("3")) {
            AnalyticsManager.sendEvent("WhatsappEng", "BannerConsent", "NewNo-GetWhatsappNot-Click");
        }

        if (progress != null) {
            progress.setMessage(getString(R.string.app_loading));
            progress.show();
            progress.setCancelable(false);
        }
        // Stored before the request so the 1505 reply knows which path it finishes.
        this.sourceType = source_type;
        if (Config.getInstance().isNetworkAvailable()) {
            new Handler().post(new Runnable() {
                public void run() {
                    Call<GenericResponse> call = RetroApiCall.
                            enableWhatsappnotification(
                                    Constants.getInstance().GetKey() + "~" + Constants.APPVERSIONCODE,
                                    new RequestParams()
                                            .buildParams("EnableWhatsappNotification", new String[]{source_type, consentgivenfor})
                            );
                    // Code 1505 switches the screen to its success state.
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1505);
                }
            });
        } else {
            Config.getInstance().reportNetworkProblem();
            progress.dismiss();
        }
    }

    /**
     * *
     * verify OTP by using this API
     */
    private void verify_whatsapp_OTP(final String new_mobileno, final String pinno) {
        // No progress dialog is shown for verification. The reply handler still dismisses one if
        // it is showing.
        AnalyticsManager.sendEvent("WhatsappEng", "BannerConsent", "AnotherNo-Verify");
        if (Config.getInstance().isNetworkAvailable()) {
            new Handler().post(new Runnable() {
                public void run() {
                    Call<GenericResponse> call = RetroApiCall.
                            verifyWhatsappOTP(
                                    Constants.getInstance().GetKey() + "~" + Constants.APPVERSIONCODE,
                                    new RequestParams()
                                            .buildParams("VerifyWhatsappOTP", new String[]{new_mobileno, pinno})
                            );
                    // Code 1508. On success it chains into send_whatsapp_consent with source "3".
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1508);
                }
            });
        } else {
            // Nothing to dismiss here, because this method never shows the dialog.
            Config.getInstance().reportNetworkProblem();
        }
    }


    /**
     * The ViewModel callback is wired before any tap can arrive. mListener and progress must be
     * set before call_contact_details, which uses both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp_notification);
        Constants.transparentStatusbar(this);
        whatsappViewModel = new WhatsappViewModel();
        whatsappViewModel.SetWhatsappNotifyCallback(this);
        mBinding.setViewModel(whatsappViewModel);
        mListener = this;
        progress = new ProgressDialog(this);
        call_contact_details();
        // Clears any earlier SMS code and flag so the receiver starts with no stale value.
        AppState.getInstance().smscode = "";
        AppState.getInstance().sendotp_topage = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A receiver exists only if pinreceive ran on API 23 or above.
        if (whatsappOTPreceiver != null) {
            unregisterReceiver(whatsappOTPreceiver);
        }
    }

    /**
     * Without the contact details the screen has nothing to show, so a failed 1302 closes it. Any
     * other failure shows try_ltr.
     */
    @Override
    public void onReceiveError(int resultCode, String result) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // contact details request
        if (resultCode == 1302) {
            finish();
        } else {
            Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.try_ltr));
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Response response, String result) {
        try {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }

            // A null response stops here with no message.
            if (response == null) {
                return;
            }

            switch (resultCode) {
                // contact details
                case 1302:
                    PhoneDetailResponse contact_details = ApiClient.getInstance().parseBody(response, PhoneDetailResponse.class);

                    // An unparsable body reports a network problem and closes. A missing or blank
                    // number closes silently.
                    if (contact_details == null) {
                        Config.getInstance().reportNetworkProblem();
                        finish();
                        return;
                    } else if (contact_details.PHONEDET.MOBILENO == null || contact_details.PHONEDET.MOBILENO.trim().length() <= 0) {
                        finish();
                        return;
                    } else {
                        String number = "";
                        // With a code, the subtitle shows "+CC NUMBER". For example "91" and
                        // "9876543210" give "+91 9876543210". Only this branch sets countryCode.
                        if (contact_details.PHONEDET.COUNTRYCODE != null && contact_details.PHONEDET.COUNTRYCODE.trim().length() > 0) {
                            number = Config.getInstance().getDecryptedPhoneDetails(contact_details.PHONEDET.COUNTRYCODE) + " " + Config.getInstance().getDecryptedPhoneDetails(contact_details.PHONEDET.MOBILENO);
                            countryCode = Config.getInstance().getDecryptedPhoneDetails(contact_details.PHONEDET.COUNTRYCODE);

                        } else {
                            number = Config.getInstance().getDecryptedPhoneDetails(contact_details.PHONEDET.MOBILENO);
                        }
                        // Kept decrypted for the duplicate check in ValidateMobilenumber and as
                        // the first pair sent to Registerwhatsapp.
                        mobileNo = Config.getInstance().getDecryptedPhoneDetails(contact_details.PHONEDET.MOBILENO);
                        String subtitle = getResources().getString(R.string.whatsapp_notifi_sub_title, "+" + number);
                        mBinding.whatsappSubtileTxt.setText(Constants.fromAppHtml(subtitle));
                        // The main layout appears only after the number has arrived.
                        mBinding.whatsappLayout.setVisibility(View.VISIBLE);
                    }

                    break;

                // enable whatsapp notification
                case 1505:
                    GenericResponse enablewhatsappservice = ApiClient.getInstance().parseBody(response, GenericResponse.class);

                    // Success needs both RESPONSECODE 1 and ERRCODE 0.
                    if (enablewhatsappservice.RESPONSECODE == 1 && enablewhatsappservice.ERRCODE == 0) {

                        // Records in AppState and preferences that the WhatsApp banner has been
                        // handled.
                        AppState.getInstance().WHATSAPPBANNER = "1";
                        new PreferenceHelper().putValue("REMOVEWHATSAPPBANNER", Boolean.TRUE);

                        // Existing-number path: the new-number options are hidden and the title
                        // shows the success text.
                        if (sourceType.equalsIgnoreCase("2")) {
                            mBinding.useOtherNoText.setVisibility(View.GONE);
                            mBinding.newNoLayout.setVisibility(View.GONE);
                            mBinding.whatsappSubtileTxt.setVisibility(View.GONE);
                            mBinding.whatsappTileTxt.setText(getResources().getString(R.string.whatsapp_success));

                        } else if (sourceType.equalsIgnoreCase("3")) {

                            // New-number path: the OTP controls are hidden, the title reads
                            // no_verified and the subtitle carries the success text.
                            mBinding.otpLayout.setVisibility(View.GONE);
                            mBinding.resendPinLayout.setVisibility(View.GONE);
                            mBinding.whatsappSubtileTxt.setVisibility(View.VISIBLE);
                            mBinding.whatsappTileTxt.setLetterSpacing(0.04f);
                            mBinding.whatsappTileTxt.setText(getResources().getString(R.string.no_verified));
                            mBinding.whatsappSubtileTxt.setText(getResources().getString(R.string.whatsapp_success));
                        }

                        // The button now reads ok, and its next tap closes the activity.
                        mBinding.getNotifyText.setText(getResources().getString(R.string.ok));

                    } else {
                        Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.try_ltr));
                    }

                    break;

                // register new whatsapp number
                case 1506:
                    LoginResponse RegisterwhatsappNo = ApiClient.getInstance().parseBody(response, LoginResponse.class);

                    // Same success rule: RESPONSECODE 1 with ERRCODE 0.
                    if (RegisterwhatsappNo.RESPONSECODE == 1 && RegisterwhatsappNo.ERRCODE == 0) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The SMS receiver starts now. pinreceive adds the broadcast listener
                            // 1000 ms later.
                            Config.getInstance().startSmsReceiver(WhatsappNotification.this);
                        }
                        Toast.makeText(WhatsappNotification.this, Constants.fromAppHtml(getResources().getString(R.string.messageOTPPIN)), Toast.LENGTH_LONG).show();
                        pinreceive();

                        // Keeps the returned PIN for resend. A null PINNO leaves the previous
                        // value.
                        if (RegisterwhatsappNo.PINNO != null) {
                            pin_no = RegisterwhatsappNo.PINNO;
                        }

                        // The button switches to verify_btn, so the next tap, typed or triggered
                        // by the broadcast, verifies the OTP.
                        mBinding.newNoLayout.setVisibility(View.GONE);
                        mBinding.otpLayout.setVisibility(View.VISIBLE);
                        mBinding.whatsappSubtileTxt.setText(getResources().getString(R.string.whatsapp_verify_no));
                        mBinding.whatsappTileTxt.setText(getResources().getString(R.string.login_via_otp_titile));
                        mBinding.getNotifyText.setText(getResources().getString(R.string.verify_btn));

                    } else {
                        Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.try_ltr));
                    }

                    break;

                // verify whatsapp OTP
                case 1508:

                    GenericResponse whatsAppOTP = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                    int response_code = whatsAppOTP.RESPONSECODE;

                    // On a verified OTP, consent is sent with source "3" and value "2", which ends
                    // in the 1505 case. Other code combinations than the two handled show nothing.
                    if (response_code == 1 && whatsAppOTP.ERRCODE == 0) {
                        String notification_otp_consent = "3";
                        String consent_source = "2";
                        send_whatsapp_consent(notification_otp_consent, consent_source);
                    } else if (response_code == 2 && whatsAppOTP.ERRCODE == 1) {
                        Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.otp_msg_incorrect));
                    }

                    break;

                // resend whatsapp OTP
                case 1507:
                    GenericResponse RegisterPinwhatsappNo = ApiClient.getInstance().parseBody(response, GenericResponse.class);

                    // On success the auto-fill setup is repeated as after registration. Otherwise
                    // try_ltr is shown.
                    if (RegisterPinwhatsappNo.RESPONSECODE == 1 && RegisterPinwhatsappNo.ERRCODE == 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Config.getInstance().startSmsReceiver(WhatsappNotification.this);
                        }
                        Toast.makeText(WhatsappNotification.this, Constants.fromAppHtml(getResources().getString(R.string.messageOTPPIN)), Toast.LENGTH_LONG).show();
                        pinreceive();

                    } else {
                        Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.try_ltr));
                    }

                    break;

                // Unknown codes are ignored.
                default:

            }

        } catch (Exception e) {
            // Any exception while handling, including dereferencing a null parsed body, is logged
            // through ExceptionTrack and shown as a network problem.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
            Config.getInstance().reportNetworkProblem();
            exe_track.TrackLog(e);

        }
    }

    /**
     * The tapped view's id picks the action. For the main button, its current text picks the step,
     * compared case-insensitively: whatsapp_notifi_cta, get_otp, verify_btn, then ok.
     */
    @Override
    public void setWhatsappNotify(View v) {
        switch (v.getId()) {
            case R.id.get_notify_text:
                if (mBinding.getNotifyText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.whatsapp_notifi_cta))) {
                    // Consent for the existing number sends source "2" with value "1".
                    String notification_otp_consent = "2";
                    String consent_source = "1";
                    send_whatsapp_consent(notification_otp_consent, consent_source);

                } else if (mBinding.getNotifyText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.get_otp))) {

                    Config.getInstance().hideSoftKeyboard(WhatsappNotification.this);
                    // The country is fixed to India here, matching the "+91 - India" label set
                    // when another number is chosen.
                    selectedcountry = "91";

                    if (selectedcountry == null || selectedcountry.equalsIgnoreCase("")) {
                        Config.getInstance().showToast(getApplicationContext(), "Please enter countrycode.");

                    } else {
                        String number = mBinding.whatsappNoTxt.getText().toString().trim();
                        ValidateMobilenumber(number, selectedcountry);
                    }

                } else if (mBinding.getNotifyText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.verify_btn))) {
                    // Cleared on each press, and filled only once the PIN passes the checks below.
                    pin_sent = "";

                    String pin = mBinding.whatsappOtpTxt.getText().toString().trim();

                    if (!pin.equals("")) {

                        // Non-digit input, or no network, gives otp_msg_incorrect. An empty field
                        // is ignored without a message.
                        if (TextUtils.isDigitsOnly(pin) && Config.getInstance().isNetworkAvailable()) {
                            // Accepts 4 to 6 digits. For example "12345" is sent and "123" is
                            // rejected.
                            if (pin.length() > 3 && pin.length() < 7) {
                                pin_sent = pin;
                                // Verifies against the number last accepted by
                                // ValidateMobilenumber.
                                verify_whatsapp_OTP(newmobileno, pin);
                            } else {
                                Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.otp_msg_incorrect));
                            }

                        } else {
                            Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.otp_msg_incorrect));
                        }

                    }

                } else if (mBinding.getNotifyText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.ok))) {
                    finish();
                }

                break;

            case R.id.use_other_no_text:
                // The country field is fixed to India and disabled, and it does not open the soft
                // keyboard.
                mBinding.countryCodeTxt.setText("+91 - India");
                mBinding.countryCodeTxt.setFocusableInTouchMode(true);
                mBinding.countryCodeTxt.requestFocus();
                mBinding.countryCodeTxt.setEnabled(false);
                mBinding.countryCodeTxt.setShowSoftInputOnFocus(false);
                // Switches to the new-number entry. The button text becomes get_otp so the next
                // tap validates and registers.
                mBinding.useOtherNoText.setVisibility(View.GONE);
                mBinding.newNoLayout.setVisibility(View.VISIBLE);
                mBinding.whatsappSubtileTxt.setText(getResources().getString(R.string.otp_via_sms));
                mBinding.whatsappTileTxt.setText(getResources().getString(R.string.enter_no_for_whatsappnotify));
                mBinding.getNotifyText.setText(getResources().getString(R.string.get_otp));
                break;

            case R.id.country_code_txt:
                // Keeps the keyboard from opening when the country field is tapped.
                mBinding.countryCodeTxt.setShowSoftInputOnFocus(false);
                break;

            case R.id.whatsapp_closeicon:
                finish();
                break;

            case R.id.whatapp_resend_otp:
                // Resets the OTP field, the shared SMS code and the received flag so the next
                // broadcast fills in again. It then resends for the accepted number with the PIN
                // from registration.
                mBinding.whatsappOtpTxt.setText("");
                Config.getInstance().hideSoftKeyboard(WhatsappNotification.this);
                pin_sent = "";
                AppState.getInstance().smscode = "";
                AppState.getInstance().sendotp_topage = false;
                is_otp_received = false;
                if (Config.getInstance().isNetworkAvailable()) {
                    resend_pin_whatsappno(newmobileno, selectedcountry, pin_no);
                }
                break;

            default:
                break;
        }
    }


}
