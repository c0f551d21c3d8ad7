/*
 * Runs the mobile verification step that follows registration. It shows the member ID and number,
 * collects a six-digit PIN (typed, read from the SMS inbox, or filled in by a broadcast) and then
 * starts EditVierifyMob, which reports back through onActivityResult and through static flags read
 * in onResume. Taps reach RegVerifyActions through the binding's action variable. Resend-PIN,
 * country-number and tracking calls go through ApiClient with this fragment as the ResultCallback,
 * and onReceiveResult routes each reply by its request code. State moves through static holders
 * such as FormState, PrefillData, PhoneVerifyData and AppState, and onCreateView must build the
 * binding before onActivityCreated uses it.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.databinding.RegistrationFourthBinding;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;
import com.seldenor.photo.AddPhotoAfterRegistration;
import com.seldenor.upgrade.UpgradeMain;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import app.model.BaseResponse;
import app.model.ErrorMessageResponse;
import model.StatusResponse;

import app.payment.FormState;
import app.payment.ShortlistState;
import app.payment.PrefillData;
import app.payment.DefaultValues;
import app.login.LoginSession;
import app.payment.PhoneVerifyData;


import app.prefs.PreferenceHelper;
import app.params.ApiUrlBuilder;

/**
 * Implements ResultCallback so ApiClient can hand the responses for request codes 1026 and 1249
 * back to onReceiveResult, and failures to onReceiveError.
 */
public class RegistrationVerifyfrag extends Fragment implements ResultCallback {


    /**
     * Passed as the tag when a country-number error code is sent to analytics in onReceiveResult.
     */
    private static final String TAG = LogBuilder.makeLogTag("RegistrationVerifyfrag");
    /**
     * Defers work on the thread that created the fragment: API requests wait 500 ms after their
     * progress dialog is shown, and SMS auto-fill setup waits 1000 ms.
     */
    private final Handler handler = new Handler();
    /**
     * Bound as the layout's content variable in onActivityCreated.
     */
    private final RegisterController regcontent = new RegisterController();
    /**
     * Alias for this fragment, so anonymous Runnables can pass the callback to ApiClient; inside
     * them, this would be the Runnable.
     */
    private final ResultCallback mListener = this;
    /**
     * Set in onAttach and again in onCreateView. It is used for dialogs, receivers and the casts
     * to RegistrationActivity, so the host activity must be a RegistrationActivity.
     */
    private Activity activity;
    /**
     * A single shared dialog. Each new show replaces the reference, and it is cancelled on error
     * or when a 1026 or 1249 response arrives.
     */
    private ProgressDialog progress;
    /**
     * Assigned in onCreateView, so it is null if any catch block runs before the view is created.
     */
    private ExceptionTrack exceptiontrack;
    /**
     * Inflated in onCreateView. Every view access in this class goes through it.
     */
    private RegistrationFourthBinding regforubonding;

    /**
     * Static, so the value outlives this fragment instance. This class only ever writes 2, in the
     * on-hold branch of onActivityCreated.
     */
    public static int phone_verify = 0;  //0-Used to show Registration Verifyfrag screen, //2-Used to Show fraud mobile number screen
    /**
     * Static guard: once a matching inbox SMS has been handled it becomes 1, and later OTPSmsRead
     * calls in the same process stop matching messages.
     */
    private static int OTPFlag = 0;
    /**
     * Static. It is set in onActivityCreated, or from the GetCountry response, and feeds the
     * missed-call screen and the call-now dialog.
     */
    public static String customer_mobile_number; //Used to stored fraud screen number
    /**
     * True only when the matched inbox SMS is between 1 and 9 whole minutes old.
     */
    private boolean recent_sms = false;
    /**
     * SMS_RECEIVED receiver, registered only on pre-M devices after a successful number edit.
     */
    private BroadcastReceiver smsreceiver;
    /**
     * Listens for the EDITMOBILE_SMSRECEIVED broadcast. It is replaced after each number edit and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver otp_receiver;
    /**
     * Becomes true once onActivityResult sees an edit. From then on, skip and resend take the
     * number from EditVierifyMob's statics instead of the registration holders.
     */
    private boolean EditVierifyMobflag = false;

    /*Shows the EditverifyMob screen*/
    private void InvokeVerifyDialog(int type) {

        // The requested action is sent as the type extra. The result comes back through
        // onActivityResult, which reads EditVierifyMob's static flags rather than the request code
        // or result data.
        Intent intent = new Intent(getActivity().getApplicationContext(), EditVierifyMob.class);
        // Type 0 edits the number. The mobile number is encrypted by Config and then URL-encoded,
        // so it travels as a single escaped extra.
        if (type == 0) {
            intent.putExtra("type", "editmobile");
            try {
                intent.putExtra("mobileno", URLEncoder.encode(Config.getInstance().encryptmymobilenumber(String.valueOf(PrefillData.mobileNo), ""), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run; if it did, the mobileno extra would simply be absent.
                exceptiontrack.TrackLog(e);
                e.printStackTrace();
            }
            intent.putExtra("countrycode", String.valueOf(FormState.countryCode));

        } else if (type == 1) {
            // Joins the country code and number with a space; for example, countryCode 44 and
            // mobileNo 12345 give "44 12345".
            String existing_mobno = FormState.countryCode + " " + PrefillData.mobileNo;
            // Formats the string resource with the customer-care number first and the member's
            // number second.
            String missedcall_txt = getResources().getString(R.string.missedcall_txt, customer_mobile_number, existing_mobno);
            intent.putExtra("type", "missedcall");
            intent.putExtra("content", missedcall_txt);
            intent.putExtra("customercare_number", customer_mobile_number);
        } else if (type == 2) {
            // Type 2 is used only after a six-digit PIN has been stored in PhoneVerifyData.pin.
            intent.putExtra("type", "resumeloading");
        } else
            intent.putExtra("type", "finish");

        // Request code 999 is not checked in onActivityResult.
        startActivityForResult(intent, 999);


    }

    /*API call for resend pin*/
    private void resendpin() {
        // Indeterminate dialog, cancelled by the 1249 branch of onReceiveResult or by
        // onReceiveError.
        progress = ProgressDialog.show(activity, "", getResources().getString(R.string.generate_pin), true);
        progress.setContentView(R.layout.custom_progress_bar);
        handler.postDelayed(new Runnable() {

            public void run() {
                // The page ID doubles as the request code, which routes the reply to the 1249 case
                // of onReceiveResult.
                int PAGEID = 1249;
                String url = new ApiUrlBuilder().buildUrl("ResendPin", new String[0]);

                BmApiInterface service = ((RegistrationActivity) activity).RetroApiCall;
                // The first argument is the member's matri ID and the app version code joined by
                // "~".
                Call<ErrorMessageResponse> call = service.getResendpinAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(url));

                ApiClient.getInstance().enqueueRequest(call, mListener, PAGEID);
                // Tracked in ApiClient.activeCalls so the cancelAllCalls in onDestroy can stop it.
                ApiClient.activeCalls.add(call);
            }

        }, 500);

    }

    /*Read the OTP SMS*/
    public void OTPSmsRead(Context context) {
        Uri uriSMSURI = null;
        String str = "";
        String longtime_toSecond = "";
        // Without READ_SMS the method does nothing and the PIN field stays as it was.
        if (Constants.checkPermission(activity.getApplicationContext(), Manifest.permission.READ_SMS)) {
            String[] projection = new String[]{"_id", "address", "person", "body", "date", "type"};
            uriSMSURI = Uri.parse("content://sms/inbox");
            String LOCK_ORDER = "date desc";
            // Limits the inbox query to senders whose address contains the literal text in the
            // pattern, newest first, so the first match is the latest message.
            String selection = "address LIKE '%BM%'";
            Cursor cur = context.getContentResolver().query(uriSMSURI, projection, selection, null, LOCK_ORDER);
            Long time_in_lonng = 0L;

            if (cur != null) {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            // Walks every column and acts only on the one named body; the other
                            // columns are read by index.
                            for (int idx = 0; idx < cur.getColumnCount(); idx++) {
                                if (cur.getColumnName(idx).equalsIgnoreCase("body")) {
                                    // The greeting must appear after at least the first character
                                    // of the body (indexOf greater than zero), and only while
                                    // OTPFlag is still 0.
                                    if ((cur.getString(idx).indexOf("Greetings from SampleSite.example! Your PIN Number is") > 0) && OTPFlag == 0) {
                                        str = cur.getString(idx);
                                        // Captures the word that follows the phrase. For example,
                                        // a body ending "Your PIN Number is 123456. Thanks" yields
                                        // "123456". If find fails, group throws
                                        // IllegalStateException, which this catch does not handle.
                                        Pattern p = Pattern.compile("Your PIN Number is (\\w+).*");
                                        Matcher m = p.matcher(str);
                                        m.find();
                                        str = m.group(1);
                                        // Column 4 of the projection is date, read as epoch
                                        // milliseconds.
                                        time_in_lonng = Long.parseLong(cur.getString(4));
                                        SimpleDateFormat simple = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(time_in_lonng);
                                        Date result = calendar.getTime();
                                        // Produces a 14-digit string in ddMMyyyyHHmmss order,
                                        // which is later parsed as a Long for the
                                        // registration-time comparison.
                                        longtime_toSecond = simple.format(result);
                                        try {
                                            String current_time = simple.format(time_in_lonng);

                                            // Drops milliseconds from the current time. Both times
                                            // are then formatted and re-parsed with the same
                                            // pattern, so their difference is in whole seconds.
                                            Long ts = (System.currentTimeMillis() / 1000) * 1000;
                                            Date d1 = null;
                                            Date d2 = null;
                                            d1 = simple.parse(simple.format(new Date(ts)));
                                            d2 = simple.parse(current_time);
                                            long diff = d1.getTime() - d2.getTime();
                                            // Integer division to minutes. For example, an SMS at
                                            // 10:00:30 read at 10:05:10 gives 280000 ms, or 4
                                            // minutes, which counts as recent.
                                            long diffMinutes = diff / (60 * 1000);

                                            // A message under one minute old yields 0 and so is
                                            // not treated as recent.
                                            if (diffMinutes > 0 && diffMinutes < 10) {
                                                recent_sms = true;
                                            } else {
                                                recent_sms = false;
                                            }

                                            Long SMS_in_second = Long.parseLong(longtime_toSecond);
                                            PreferenceHelper RememberPass_Pref = new PreferenceHelper("RememberPassword");
                                            // The default "0" means that, when no CurrentTime is
                                            // stored, every SMS passes this check.
                                            String timetoComapre = (String) RememberPass_Pref.getSecondaryValueOrDefault("CurrentTime", "0");
                                            Long reg_time_in_second = Long.parseLong(timetoComapre);
                                            if (SMS_in_second > reg_time_in_second) {
                                                // Fills the field only when the capture is all
                                                // digits and the SMS is recent; otherwise the field
                                                // is left alone.
                                                if (str.matches("[0-9]+")) {

                                                    if (recent_sms) {
                                                        regforubonding.mobilePinno.setText(str);
                                                    }
                                                }

                                            }
                                            // Set even when nothing was filled. The break leaves
                                            // only the column loop, and the flag stops any further
                                            // rows from matching.
                                            OTPFlag = 1;
                                            break;
                                        } catch (ParseException e) {
                                            // A parse failure leaves OTPFlag at 0, so the next
                                            // older message can still be tried.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } while (cur.moveToNext());
                    }
                }
                // The cursor is closed after the scan, whether or not a PIN was found.
                cur.close();
            }

        }
    }

    /*Mobile actions in verify screen*/
    public void RegVerifyActions(View view) {

        // Called through the action variable bound in onActivityCreated; it dispatches on the
        // tapped view's ID.
        switch (view.getId()) {
            case R.id.editMobile:
                InvokeVerifyDialog(0);
                break;
            case R.id.verifyMissedcall:
                try {
                    InvokeVerifyDialog(1);
                } catch (Exception e) {
                    // Any failure while building the missed-call screen falls back to the common
                    // call dialog for the same number.
                    exceptiontrack.TrackLog(e);
                    Show_Common_Alert_Dialog.CallNow(activity, customer_mobile_number);
                }
                break;

            case R.id.mobileVerify:
                boolean go_next;
                // Hides the keyboard before validation, so the toast is not covered.
                Config.getInstance().hideSoftKeyboard(activity);
                // go_next set to true means the input was rejected and a toast was shown.
                go_next = false;

                String editVal = regforubonding.mobilePinno.getText().toString().trim();

                // Empty after trimming gives the enter-PIN toast.
                if (editVal.length() == 0) {
                    Toast.makeText(activity, Constants.fromAppHtml(getResources().getString(R.string.enter_pin_no)), Toast.LENGTH_SHORT).show();
                    go_next = true;
                } else {
                    // Only exactly six characters are accepted. The text is converted with
                    // parseInt, which throws on non-digit characters.
                    if (editVal.length() == 6) {
                        PhoneVerifyData.pin = Integer.parseInt(editVal);

                    } else {
                        go_next = true;
                        Toast.makeText(activity, Constants.fromAppHtml(getResources().getString(R.string.enter_six_digit_pin)), Toast.LENGTH_SHORT).show();

                    }
                }

                if (go_next) {

                    if (!"".equals("")) {
                        ((RegistrationActivity) activity).showCommonWarn("", 1);
                    }

                } else {
                    // A valid PIN is handed to EditVierifyMob for verification. The outcome comes
                    // back through the verifyrequest flag checked in onResume.
                    InvokeVerifyDialog(2);

                }
                break;
            case R.id.skipnow:
                {
                    // Skipping copies the registration session into AppState, marks the skip, and
                    // sets REG_VERIFY_INCOMPLETE back to "0", which onCreateView had set to "1".
                    AppState.getInstance().setMemberMatriID(LoginSession.matriId);
                    AppState.getInstance().setMemberGender(ShortlistState.memberGender);
                    AppState.getInstance().setMemberTokenID(DefaultValues.tokenId);
                    AppState.getInstance().MemProfilecreatedfor = ShortlistState.profileForId;
                    AppState.getInstance().frommobverifyskip = 1;
                    new PreferenceHelper().putValue("REG_VERIFY_INCOMPLETE", "0");

                    // After an edit, the edited number and country code are used. Integer.parseInt
                    // throws if new_countrycode is not numeric.
                    if (EditVierifyMobflag) {
                        AppState.getInstance().MOBILENO = String.valueOf(EditVierifyMob.new_mobileno);
                        AppState.getInstance().COUNTYCODE = Integer.parseInt(EditVierifyMob.new_countrycode);
                    } else {
                        AppState.getInstance().MOBILENO = PhoneVerifyData.mobileNo;
                        AppState.getInstance().COUNTYCODE = FormState.countryCode;
                    }

                    // When profileForId is 8 or 9, or countryId is not 98, ProfileComplete and
                    // UpgradeMain are both started and this activity finishes. Otherwise the photo
                    // flow is used.
                    if ((ShortlistState.profileForId == 8 || ShortlistState.profileForId == 9) || ShortlistState.countryId != 98) {
                        Intent profilecomplete = new Intent(activity.getApplicationContext(), ProfileComplete.class);
                        startActivity(profilecomplete);

                        Intent upgrade = new Intent(getActivity().getApplicationContext(), UpgradeMain.class);
                        // Extras read by UpgradeMain; source is sent as the string "86".
                        upgrade.putExtra("parentreg", true);
                        upgrade.putExtra("bywhom", ShortlistState.profileForId);
                        upgrade.putExtra("ENABLEGAMOOGA", 0);
                        upgrade.putExtra("source", "86");
                        startActivity(upgrade);
                        activity.finish();

                    } else {
                        // On M and later, the screens change only when checkPermissions for
                        // STORAGE returns 1. Otherwise this tap starts nothing and the activity
                        // stays open.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Constants.checkPermissions(
                                    getActivity(), "STORAGE", false) == 1) {
                                Intent profilecomplete = new Intent(activity.getApplicationContext(), ProfileComplete.class);
                                startActivity(profilecomplete);

                                Intent addphoto = new Intent(activity, AddPhotoAfterRegistration.class);
                                startActivity(addphoto);
                                activity.finish();
                            }
                        } else {
                            // Before M, no runtime permission check is made, so the same two
                            // screens start right away.
                            Intent profilecomplete = new Intent(activity, ProfileComplete.class);
                            startActivity(profilecomplete);
                            Intent addphoto = new Intent(activity, AddPhotoAfterRegistration.class);
                            startActivity(addphoto);
                            activity.finish();
                        }
                    }
                }
                break;

            case R.id.veryfy_callmobno:
            case R.id.veryfy_callmobno1:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent calldialer = new Intent(Intent.ACTION_DIAL);
                calldialer.setData(Uri.parse("tel:08000000000"));
                startActivity(calldialer);
                break;

            case R.id.verify_call_now:
                try {

                    // Builds a confirm dialog whose message and positive button both use
                    // customer_mobile_number, which must have been set by onActivityCreated or the
                    // 1026 response.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);

                    Spanned missednumber = Constants.fromAppHtml(getResources().getString(R.string.missedcallverify_txt, customer_mobile_number));
                    alertDialogBuilder.setMessage(missednumber);
                    alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.contextual_callnow_btn),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent call = new Intent(Intent.ACTION_DIAL);
                                    call.setData(Uri.parse("tel:" + customer_mobile_number));
                                    activity.startActivity(call);
                                }
                            });

                    alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.close),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.cancel();
                                }
                            });

                    final AlertDialog alertdialog = alertDialogBuilder.create();

                    // Button colours are set in the show listener because the dialog's buttons are
                    // only available once it is shown.
                    alertdialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alertdialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.theme_orange));
                            alertdialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
                        }
                    });
                    alertdialog.show();


                } catch (Exception e) {
                    // If building or showing the dialog fails, the common call dialog for the same
                    // number is shown instead.
                    exceptiontrack.TrackLog(e);
                    Show_Common_Alert_Dialog.CallNow(activity, customer_mobile_number);
                }
                break;

            case R.id.resend_pin:

                // With no network, the tap does nothing and shows no message.
                if (Config.getInstance().isNetworkAvailable()) {
                    AppState.getInstance().setMemberMatriID(PhoneVerifyData.matriId);

                    // Copies the credentials and the current number into DefaultValues before the
                    // resend request, using the edited number if there was an edit.
                    LoginSession.password = FormState.password;
                    DefaultValues.matriId = PhoneVerifyData.matriId;
                    if (EditVierifyMobflag) {
                        DefaultValues.mobileNo = String.valueOf(EditVierifyMob.new_mobileno);
                        DefaultValues.countryCode = Integer.parseInt(EditVierifyMob.new_countrycode);
                    } else {
                        DefaultValues.mobileNo = PhoneVerifyData.mobileNo;
                        DefaultValues.countryCode = FormState.countryCode;
                    }

                    // The request itself is posted 500 ms later by resendpin.
                    resendpin();
                }

                break;

        }

    }

    /*On Activity Created to setup the layout and click listeners*/
    public void onActivityCreated(Bundle savedInstanceState) {
        // Relies on onCreateView having already created the binding.
        super.onActivityCreated(savedInstanceState);
        regforubonding.setContent(regcontent);
        regforubonding.setAction(this);
        // For any siteId other than 98, the missed-call option and its separator are hidden.
        if (ShortlistState.siteId != 98) {

            regforubonding.verifyMissedcall.setVisibility(View.GONE);
            activity.findViewById(R.id.or_view).setVisibility(View.GONE);

        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /* If the profile goes onHold the sms varification is not required */
            if (PrefillData.onHoldFlag != 1 && FormState.onHoldFlag != 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A code already captured in AppState is filled in and submitted through
                        // the same path as a tap on the verify button.
                        if (!AppState.getInstance().smscode.equalsIgnoreCase("")) {
                            regforubonding.mobilePinno.setText(AppState.getInstance().smscode);
                            regforubonding.mobileVerify.performClick();
                            return;
                        } else {
                            AppState.getInstance().sendotp_topage = true;
                            // Restarts the app-wide SMS receiver only when it has reported a
                            // timeout, and resets the flag first.
                            if (AppState.getInstance().receiver_timedout) {
                                AppState.getInstance().receiver_timedout = false;
                                Config.getInstance().startSmsReceiver(getActivity());
                            }

                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("EDITMOBILE_SMSRECEIVED");
                            otp_receiver = new BroadcastReceiver() {

                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    regforubonding.mobilePinno.setText(AppState.getInstance().smscode);
                                    regforubonding.fetchcode.setVisibility(View.GONE);
                                    regforubonding.mobileVerify.performClick();
                                }
                            };
                            // Registered on the activity. It is replaced in onActivityResult and
                            // unregistered in onDestroy.
                            activity.registerReceiver(otp_receiver, intentFilter);
                        }
                    }
                }, 1000);
            }
        } else {
            // Before M, the inbox is read directly. CurrentTime is then removed, so later reads
            // fall back to the "0" default.
            HomeScreen.completepermissioncheck = true;
            OTPSmsRead(getActivity().getApplicationContext());
            PreferenceHelper RememberPass_Pref = new PreferenceHelper("RememberPassword");
            RememberPass_Pref.removeSecondary("CurrentTime");
        }


        // Stores the encrypted matri ID as the login prefill, turns on remember-password, saves
        // the encrypted credentials and records REG_MATRIID.
        PreferenceHelper session_Pref = new PreferenceHelper();
        session_Pref.putValue("prefillUsername", Constants.getEncryptText(LoginSession.matriId));
        session_Pref.putValue("LoginPrefillEncrypted", true);
        PreferenceHelper rememberPass_Pref = new PreferenceHelper("RememberPassword");
        rememberPass_Pref.putSecondaryValue("check", true);
        Constants.saveEncryptedLoginDetails(LoginSession.matriId, LoginSession.password);
        PreferenceHelper session = new PreferenceHelper();
        session.putValue("RegCampaignTypeCustom", "");
        session_Pref.putValue("REG_MATRIID", Constants.getEncryptText(LoginSession.matriId));

        // On hold: phone_verify becomes 2 and the fraud-number layout replaces the PIN layout.
        if (PrefillData.onHoldFlag == 1 || FormState.onHoldFlag == 1) {
            phone_verify = 2;
            regforubonding.needhelp.setVisibility(View.GONE);
            regforubonding.domainPromo.setVisibility(View.GONE);
            regforubonding.fraudNumber.setVisibility(View.VISIBLE);
            regforubonding.mobileVerification.setVisibility(View.GONE);
            regforubonding.fraudnumberTxt.setVisibility(View.VISIBLE);
            if (Config.getInstance().isNetworkAvailable()) {


                progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                progress.setContentView(R.layout.custom_progress_bar);
                // Only the Thread's run method is used; it runs on the handler's thread after 500
                // ms and no new thread is started.
                handler.postDelayed(new Thread() {

                    public void run() {

                        String url = new ApiUrlBuilder().buildUrl("GetCountry", new String[0]);
                        BmApiInterface service = ((RegistrationActivity) activity).RetroApiCall;
                        Call<StatusResponse> call = service.getcountrycode(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(url));
                        // Request code 1026 routes the reply to the branch that sets
                        // customer_mobile_number and the fraud text.
                        ApiClient.getInstance().enqueueRequest(call, mListener, 1026);
                        ApiClient.activeCalls.add(call);
                    }
                }, 500);
            } else {
                // Offline, the fraud text and the fixed helpline number are set locally, without
                // waiting for 1026.
                int c_code = FormState.countryCode;
                String frauderr = getResources().getString(R.string.fraud_txt, c_code, PrefillData.mobileNo);
                regforubonding.fraudnumberTxt.setText(frauderr);
                customer_mobile_number = "08000000000";
            }
        } else {
            // When the profile is not on hold, this fixed number is used for the missed-call and
            // call-now actions.
            customer_mobile_number = "+910000000000";
        }

        if (PrefillData.onHoldFlag == 1 || FormState.onHoldFlag == 1) {
            ((RegistrationActivity) activity).setToolbarTitle("Profile On Hold");
        } else {
            ((RegistrationActivity) activity).setToolbarTitle(getString(R.string.registration_frm_txt_registersuccess));


            // The normal success view shows the helpline and skip options and hides the need-help
            // block.
            regforubonding.helpline.setVisibility(View.VISIBLE);
            regforubonding.skipverify.setVisibility(View.VISIBLE);
            regforubonding.needhelp.setVisibility(View.GONE);


        }

        //To make toolbar taller for success reg page
        Toolbar toolbar = (Toolbar) ((RegistrationActivity) activity).findViewById(com.seldenor.R.id.toolbar);
        // The cast requires the toolbar's parent to be a LinearLayout. The height is then set from
        // the _70sdp dimension.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen._70sdp);
        toolbar.setLayoutParams(layoutParams);

        // Removes a fixed word from the app name before inserting it into the promo text.
        String share_txt = getString(R.string.app_name).replace("Matrimony", "");
        regforubonding.domainPromo.setText(getResources().getString(R.string.reg_sucesscont, share_txt));

        // The member ID string is passed through fromAppHtml, so markup in the resource is
        // rendered.
        regforubonding.memMatriid.setText(Constants.fromAppHtml(getResources().getString(R.string.regmemid, LoginSession.matriId)));
        regforubonding.memMobile.setText(getResources().getString(R.string.regsmsmobile_new, PrefillData.mobileNo));

    }

    /*Get called after the mobile number editing done*/
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request and result codes and reads EditVierifyMob's static flags instead.
        super.onActivityResult(requestCode, resultCode, data);

        // Once any edit is reported, EditVierifyMobflag stays true for the life of this fragment.
        if (EditVierifyMob.mobile_editflag) {
            EditVierifyMobflag = true;
            // On success, the new number replaces the old one in both prefill holders, in the
            // label and in FormState.
            if (EditVierifyMob.edit_success) {
                PrefillData.mobileNo = EditVierifyMob.new_mobileno;
                PhoneVerifyData.mobileNo = EditVierifyMob.new_mobileno;
                regforubonding.memMobile.setText(getResources().getString(R.string.regsmsmobile_new, EditVierifyMob.new_mobileno));
                FormState.countryCode = Integer.parseInt(EditVierifyMob.new_countrycode);
                // The missed-call option and separator are shown only for the country code "91".
                if (!EditVierifyMob.new_countrycode.equalsIgnoreCase("91")) {

                    regforubonding.verifyMissedcall.setVisibility(View.GONE);
                    activity.findViewById(R.id.or_view).setVisibility(View.GONE);
                } else {
                    regforubonding.verifyMissedcall.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.or_view).setVisibility(View.VISIBLE);
                }
                // Clears both the field and the stored code, so a PIN sent to the old number is
                // not reused.
                regforubonding.mobilePinno.setText("");
                AppState.getInstance().smscode = "";
                // On M and later, the app-wide receiver is re-armed and the old otp_receiver is
                // unregistered before a new one is registered, so only one listener remains.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppState.getInstance().sendotp_topage = true;
                    if (AppState.getInstance().receiver_timedout) {
                        AppState.getInstance().receiver_timedout = false;
                        Config.getInstance().startSmsReceiver(getActivity());
                    }

                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("EDITMOBILE_SMSRECEIVED");
                    if (otp_receiver != null)
                        activity.unregisterReceiver(otp_receiver);
                    otp_receiver = new BroadcastReceiver() {

                        @Override
                        public void onReceive(Context context, Intent intent) {
                            regforubonding.mobilePinno.setText(AppState.getInstance().smscode);
                            regforubonding.fetchcode.setVisibility(View.GONE);
                            regforubonding.mobileVerify.performClick();
                        }
                    };
                    activity.registerReceiver(otp_receiver, intentFilter);
                    // Returns so the pre-M branch below does not also run.
                    return;
                } else {
                    try {
                        IntentFilter smsReceivedFilter = new IntentFilter();
                        // Before M, the raw SMS broadcast is received directly.
                        smsReceivedFilter.addAction("android.provider.Telephony.SMS_RECEIVED");

                        smsreceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                SmsMessage[] msgs = new SmsMessage[0];
                                String strMessage = "";

                                Bundle bundle = intent.getExtras();
                                if (bundle != null) {
                                    try {
                                        // Each PDU is decoded and checked separately. Any failure,
                                        // such as a missing pdus extra, is logged by the catch
                                        // below.
                                        Object[] pdus = (Object[]) bundle.get("pdus");
                                        msgs = new SmsMessage[pdus.length];

                                        for (int i = 0; i < msgs.length; i++) {
                                            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                                            strMessage = msgs[i].getMessageBody();

                                            // Looks for different marker text ("Your PIN is") from
                                            // the one OTPSmsRead uses on the inbox.
                                            if (strMessage.indexOf("SampleSite.example! Your PIN is") > 0) {
                                                regforubonding.fetchcode.setVisibility(View.VISIBLE);
                                                Pattern p = Pattern.compile("Your PIN is (\\w+).*");
                                                Matcher m = p.matcher(strMessage);
                                                m.find();
                                                strMessage = m.group(1);
                                                // Only an all-digit capture fills the field. The
                                                // progress indicator is hidden again either way.
                                                if (strMessage.matches("[0-9]+")) {
                                                    regforubonding.mobilePinno.setText(strMessage);
                                                }
                                                regforubonding.fetchcode.setVisibility(View.GONE);
                                            }

                                        }
                                    } catch (Exception e) {
                                        exceptiontrack.TrackLog(e);
                                    }


                                }

                            }
                        };
                        activity.registerReceiver(smsreceiver, smsReceivedFilter);
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as an Activity for receivers, dialogs and casts.
        activity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to getActivity in case onAttach has not set it yet.
        if (activity == null)
            activity = getActivity();
        exceptiontrack = ExceptionTrack.getInstance();
        PreferenceHelper profileApistore = new PreferenceHelper("RememberPassword");
        // Clears two cached API outputs stored under RememberPassword.
        profileApistore.removeSecondary("HOBBIESAPIOUTPUT");
        profileApistore.removeSecondary("DESCRIPEAPIOUTPUT");

        regforubonding = DataBindingUtil.inflate(inflater, R.layout.registration_fourth, container, false);
        View view = regforubonding.getRoot();
        activity = getActivity();
        AnalyticsManager.sendScreenViewFA(activity, "MobileVerificationScreen");
        ActionBar androidactionbarwithback = ((AppCompatActivity) getActivity()).getSupportActionBar();
        androidactionbarwithback.show();
        PreferenceHelper session_Pref = new PreferenceHelper();
        PreferenceHelper register_track_Pref = new PreferenceHelper("RememberPassword");
        // When the stored tracking flag is 1, a registration tracking call for step 5, substep 5
        // is sent.
        Integer REGISTERTRACKFLAG = (Integer) register_track_Pref.getValueOrDefault("REGISTERTRACKFLAG", 0);
        if (REGISTERTRACKFLAG == 1) {
            AppState.getInstance().setMemberMatriID(PhoneVerifyData.matriId);
            int REG_TRACKLOGOUT = 1;
            session_Pref.putValue("REGTRACK_LOGOUT", REG_TRACKLOGOUT);
            int stepno = 5;
            int substepno = 5;
            String url_count_string = Constants.registration_track(stepno, substepno);
            // A null or empty tracking string sends nothing.
            if (url_count_string == null || url_count_string.equals("")) {

            } else {
                int PAGEID = 1356;
                String url = new ApiUrlBuilder().buildUrl(PAGEID, new String[]{url_count_string});
                BmApiInterface service = ((RegistrationActivity) activity).RetroApiCall;
                Call<BaseResponse> call = service.Registrationtracking(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(url));
                ApiClient.activeCalls.add(call);
                // Request code 1356 has no branch in onReceiveResult, so its reply produces no
                // action here.
                ApiClient.getInstance().enqueueRequest(call, mListener, PAGEID);
            }
        }

        // Marks verification as incomplete; the skip action sets it back to "0".
        session_Pref.putValue("REG_VERIFY_INCOMPLETE", "1");
        session_Pref.putValue("REG_UNIQUEID", "0");


        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Make sure we're not doing any work when we shouldn't be.
        ApiClient.cancelAllCalls();
        // Each receiver is unregistered only if it was created. This uses the stored activity, so
        // it must not be null.
        if (smsreceiver != null) {
            activity.unregisterReceiver(smsreceiver);

        }
        if (otp_receiver != null) {
            activity.unregisterReceiver(otp_receiver);
        }
    }

    @Override
    public void onReceiveError(int REQUEST_CODE, String ErrorMessage) {
        // Only closes the dialog; no message is shown for the failure.
        if (progress != null) {
            progress.cancel();
        }

    }

    /*API response for the action's*/
    @Override
    public void onReceiveResult(int REQUEST_CODE, Response result, String ErrorMessage) {
        // A null result is ignored, so any open dialog stays up until onReceiveError cancels it.
        if (result != null) {
            switch (REQUEST_CODE) {


                case 1026: {
                    try {
                        // Country-number reply: the fraud text is always refreshed, and the
                        // helpline number comes from the first PHONENO entry when the call
                        // succeeded.
                        StatusResponse gson = ApiClient.getInstance().parseBody(result, StatusResponse.class);
                        progress.cancel();
                        int c_code = FormState.countryCode;
                        String frauderr = getResources().getString(R.string.fraud_txt, c_code, PrefillData.mobileNo);
                        regforubonding.fraudnumberTxt.setText(frauderr);
                        // Success requires RESPONSECODE 1 and ERRCODE 0; any other pair logs the
                        // error code and uses the fixed number.
                        if (gson.RESPONSECODE == 1 && gson.ERRCODE == 0) {

                            if (gson.PHONENO != null && !gson.PHONENO.isEmpty()) {
                                // The first listed number is used after trimming; an empty or
                                // missing list falls back to the fixed number.
                                customer_mobile_number = gson.PHONENO.get(0).trim();
                            } else {
                                customer_mobile_number = "08000000000";
                            }


                        } else {
                            AnalyticsManager.sendErrorCode(gson.ERRCODE, Constants.str_ExURL, TAG);
                            customer_mobile_number = "08000000000";
                        }
                        // The call-me text shows whichever number was chosen above.
                        regforubonding.callmetxt.setText(getResources().getString(R.string.callmetxt, customer_mobile_number));

                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;
                }

                case 1249: {
                    try {
                        // Resend reply: the dialog is cancelled before parsing, so a parse failure
                        // still closes it.
                        progress.cancel();
                        ErrorMessageResponse gson = ApiClient.getInstance().parseBody(result, ErrorMessageResponse.class);

                        if (gson.RESPONSECODE == 1 && gson.ERRCODE == 0) {
                            Toast.makeText(activity, Constants.fromAppHtml(getResources().getString(R.string.reg_pin_verify_content)), Toast.LENGTH_LONG).show();
                        } else {
                            // On failure, the server message is shown if present; with no ERRMSG,
                            // nothing is shown.
                            if (gson.ERRMSG != null) {
                                String gotoerrDesp = "" + gson.ERRMSG;
                                Toast.makeText(activity, Constants.fromAppHtml(gotoerrDesp), Toast.LENGTH_LONG).show();

                            }
                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;

                }
            }
        }

    }

    /*Reload the page after a verify request*/
    public void onResume() {
        super.onResume();

        // The verify request flag is reset before it is handled, so each request is acted on once.
        if (EditVierifyMob.verifyrequest == 1) {
            EditVierifyMob.verifyrequest = 0;

            // Registration steps 10 or 11 with any substep other than 3 go to mtongue_popup_update
            // instead.
            if (ShortlistState.regStep == 10 || ShortlistState.regStep == 11) {
                if (ShortlistState.regSubStep != 3) {
                    activity.finish();
                    startActivity(new Intent(activity, mtongue_popup_update.class));
                    return;
                }
            }

            // Marks the number as verified for RegistrationActivity before the restart.
            RegistrationActivity.mobilenumberverifyed = true;

            // On M and later, the add-photo flag is stored and the app restarts at SplashScreen
            // only when storage permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Constants.checkPermissions(
                        getActivity(), "STORAGE", false) == 1) {
                    new PreferenceHelper().putValue("REG_INCOMPLETE_ADDPHOTO", "1");
                    activity.finish();
                    startActivity(new Intent(activity, SplashScreen.class));
                }
            } else {
                new PreferenceHelper().putValue("REG_INCOMPLETE_ADDPHOTO", "1");
                activity.finish();
                startActivity(new Intent(activity, SplashScreen.class));
            }
            // Set whenever a verify request was handled and no early return happened, even if the
            // permission check blocked the restart.
            AppState.getInstance().Secureconnectenable = true;
        }

    }


}
