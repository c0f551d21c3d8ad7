/*
 * Runs one popup screen for checking a member's mobile number, and the "type" intent extra read in
 * onCreate picks the mode. The modes are: edit the number, verify by missed call, poll
 * verification status, or show a result. The edit path goes from onClick through
 * verifynewmobileno, then fills nameValuePairs and enqueues request 1304. The missed-call path
 * opens the dialler, and onResume then enqueues request 1150 when the user comes back;
 * "resumeloading" enqueues 1009 straight from onCreate. Every reply comes back to onReceiveResult,
 * which branches on the request code and reuses the same progress, message and icon views.
 * Outcomes are also written to public static fields, so they outlive the activity.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.ResultCallback;
import app.network.ApiClient;

import com.appsflyer.AppsFlyerLib;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseExtendActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import app.model.OutputMessageResponse;
import app.model.GenericResponse;

import app.payment.PrefillData;
import app.payment.DefaultValues;
import app.login.LoginSession;
import app.payment.PhoneVerifyData;

import app.prefs.PreferenceHelper;
import app.params.ApiUrlBuilder;

/**
 * Handles clicks for every tappable view it registers and also receives network replies, since it
 * passes itself (mListener) as the callback for each request it enqueues.
 */
public class EditVierifyMob extends BaseExtendActivity implements View.OnClickListener, ResultCallback {
    private RelativeLayout editmobile_layout, missedcall_layout;
    private ImageView verify_icn;
    private TextView edit_countrycode, sendingotp, edit_mobileno;
    private ArrayAdapter<String> edit_countrycode_adapter;
    private LinearLayout edit_cta, mProgressBar;
    private String[] mCountryArray, selectedcountry;
    /**
     * The new code and number are static, so they keep the values from the last save tap even
     * after this activity finishes; onClick sets both before validation reads them.
     */
    public static String new_countrycode, new_mobileno;
    private String ext_countrycode, ext_mobileno;
    private ProgressBar progress;
    /**
     * First digit of the new number, refreshed by verifynewmobileno on each call; a non-digit
     * first character gives -1.
     */
    private int mobile_no_subint;
    /**
     * This class only ever sets the flag to true, on each save tap; nothing here resets it.
     */
    public static boolean mobile_editflag = false;
    /**
     * Last code picked in the country dialog; static, so it is shared across instances.
     */
    private static String ccode;
    /**
     * Request parameters for the edit call. The map is created in onCreate and filled on each save
     * tap; a repeated key replaces its old value.
     */
    private ArrayMap<String, String> nameValuePairs;
    private static final String TAG = LogBuilder.makeLogTag("EditVierifyMob");
    /**
     * 0 until a reply arrives, then 1 after a verification success and 2 after any handled
     * failure, for both request 1009 and request 1150.
     */
    public static int verifyrequest = 0;
    /**
     * Reset to false on each save tap and set true only when request 1304 returns RESPONSECODE 1
     * with ERRCODE 0.
     */
    public static boolean edit_success = false;

    /**
     * Set when the dialler is launched and cleared in onResume, so the missed-call check fires
     * once per trip to the dialler.
     */
    private boolean missed_call_verify = false;
    private String customercare_number;
    /**
     * Created during construction on the main thread, so its delayed runnables run on the main
     * thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Retrofit service proxy, built once per activity instance and used for all three request
     * kinds.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private final ResultCallback mListener = this;

    /**
     * Returns true only when the number passes every check for the chosen code, and marks the
     * field with an error otherwise. It needs new_countrycode to be non-null, which onClick
     * ensures before calling it. For example, code "91" with "9876543210" passes the first-digit
     * check (9) and the length check (10), so it returns true. Code "44" with "7911123" (7 chars)
     * passes the 4..13 range but fails the minimum of 8.
     */
    private boolean verifynewmobileno() {
        // Only the first digit is read. A non-digit there gives -1, which the checks below reject.
        if (new_mobileno != null && !new_mobileno.equals("") && new_mobileno.length() > 0)
            mobile_no_subint = Character.digit(new_mobileno.charAt(0), 10);

        // An empty or null number skips every format rule and falls to the "Enter new mobile
        // number" error at the end.
        if (new_mobileno != null && !new_mobileno.equals("")) {
            // A true result from Config's format check means rejection here, using the
            // mobile-number-length message.
            if (Config.getInstance().checkMobileNoFormat(new_mobileno)) {
                String mobile = getResources().getString(R.string.mobile_number_length);
                edit_mobileno.setError(mobile);
                return false;
            } else if (!new_countrycode.equals("91") && new_mobileno != null && (new_mobileno.length() > 0 && new_mobileno.length() < 4 || new_mobileno.length() > 0 && new_mobileno.length() > 13)) {
                String mobile = getResources().getString(R.string.enter_valid_mobile_no);
                edit_mobileno.setError(mobile);
                return false;
            } else if ((new_countrycode.equals("971") || new_countrycode.equals("61") || new_countrycode.equals("60")) && (new_mobileno.length() < 9)) {
                String mobile = getResources().getString(R.string.enter_valid_mobile_no);
                edit_mobileno.setError(mobile);
                return false;
            } else if ((new_countrycode.equals("65") || new_countrycode.equals("44")) && (new_mobileno.length() < 8)) {
                String mobile = getResources().getString(R.string.enter_valid_mobile_no);
                edit_mobileno.setError(mobile);
                return false;
            } else {
                // Reached once the code-specific length rules pass. For "91", the first digit must
                // be 6, 7, 8 or 9.
                if (new_countrycode.equals("91")) {
                    if (mobile_no_subint != 6 && mobile_no_subint != 7 && mobile_no_subint != 8 && mobile_no_subint != 9) {
                        String mobile = getResources().getString(R.string.mobile_number_length);
                        edit_mobileno.setError(mobile);
                        return false;
                    }
                }
                // Exactly 10 characters is accepted for every code that got this far.
                if (new_mobileno.length() == 10)
                    return true;
                else {
                    // Other lengths are rejected for "91", or when the dialog chose an entry whose
                    // name is one of these two countries. selectedcountry is set only by the
                    // country dialog, so without a dialog pick this name test does not apply. For
                    // example, "65" with an 8-character number returns true.
                    if (new_countrycode.equals("91") || (selectedcountry != null && selectedcountry[0] != null && (selectedcountry[0].trim().equals("United States of America") || (selectedcountry[0].trim().equals("Canada"))))) {
                        String mobile = getResources().getString(R.string.reg_phone_india);
                        edit_mobileno.setError(mobile);
                        return false;
                    } else
                        return true;
                }

            }
        } else {
            edit_mobileno.setError("Enter new mobile number");
            return false;
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each id handled here belongs to a view registered
        // in onCreate.
        switch (v.getId()) {
            case R.id.edit_save:
                Config.getInstance().hideSoftKeyboard(EditVierifyMob.this);
                // Raised before any validation, so it is true even if the tap ends in a validation
                // error.
                mobile_editflag = true;
                // Reads the first run of digits from the "+(code)" label, for example "+(971)"
                // gives "971". With no digits, new_countrycode keeps whatever value it already
                // held.
                Pattern mCountryCodePattern = Pattern.compile("-?\\d+");
                Matcher mCountryCodeMatcher = mCountryCodePattern.matcher(edit_countrycode.getText()
                        .toString());
                if (mCountryCodeMatcher.find())
                    new_countrycode = mCountryCodeMatcher.group();
                // Cleared before validation, so a rejected or failed attempt never leaves an
                // earlier success showing.
                edit_success = false;
                new_mobileno = edit_mobileno.getText().toString();
                // An empty field gets an inline error; the later guards stop the tap without a
                // message.
                if (edit_mobileno.getText().toString().equalsIgnoreCase("")) {
                    edit_mobileno.setError(getResources().getString(R.string.errMobile));
                    return;
                } else if (new_mobileno.equalsIgnoreCase(""))
                    return;
                else if (new_countrycode == null)
                    return;
                else if (new_countrycode.equalsIgnoreCase(""))
                    return;
                else if (new_mobileno == null)
                    return;

                // An exception thrown while building the request ends the tap here without
                // enqueueing anything.
                try {
                    if (verifynewmobileno()) {
                        // With no network connection nothing more happens, and the form stays on
                        // screen.
                        if (Config.getInstance().isNetworkAvailable()) {
                            // Swaps the form and buttons for the progress panel with the OTP
                            // notice naming the new number.
                            editmobile_layout.setVisibility(View.GONE);
                            edit_cta.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.VISIBLE);

                            sendingotp.setVisibility(View.VISIBLE);
                            sendingotp.setText("You will receive an OTP on \n" + new_countrycode + " " + new_mobileno + " shortly");
                            progress.setVisibility(View.VISIBLE);
                            sendingotp.setVisibility(View.VISIBLE);
                            // Fixed request fields: ids, output type, app and OS versions, token.
                            // The ID is sent both plain and through ApiUrlBuilder.encrypt.
                            nameValuePairs.put("ID", PhoneVerifyData.matriId);
                            nameValuePairs.put("OUTPUTTYPE", "2");
                            nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                            nameValuePairs.put("APPVERSION", Double.toString(Constants.APPVERSION));
                            nameValuePairs.put("ENCID", ApiUrlBuilder.encrypt(PhoneVerifyData.matriId));
                            nameValuePairs.put("TOKENID", DefaultValues.tokenId);
                            nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                            nameValuePairs.put("DOS", String.valueOf(Build.VERSION.SDK_INT));

                            // Existing and new numbers and codes go through Config's
                            // encryptmymobilenumber, and each key is added only when its value is
                            // non-empty.
                            if (ext_mobileno != null && !ext_mobileno.equals(""))
                                nameValuePairs.put("EXISTINGMOBILENO", Config.getInstance().encryptmymobilenumber(ext_mobileno, ""));
                            if (new_mobileno != null && !new_mobileno.equals(""))
                                nameValuePairs.put("NEWMOBILENO", Config.getInstance().encryptmymobilenumber(new_mobileno, ""));
                            if (ext_countrycode != null && !ext_countrycode.equals(""))
                                nameValuePairs.put("EXISTINGCOUNTRYCODE", Config.getInstance().encryptmymobilenumber(ext_countrycode, ""));
                            // Only the new country code is URL-encoded as UTF-8 on top of the
                            // encryption.
                            if (new_countrycode != null && !new_countrycode.equals(""))
                                nameValuePairs.put("NEWCOUNTRYCODE", URLEncoder.encode(
                                        Config.getInstance().encryptmymobilenumber(new_countrycode, ""), "UTF-8"));

                            // Both flags are fixed at "1" for every edit request sent from this
                            // screen.
                            nameValuePairs.put("EDITPHONE", "1");
                            nameValuePairs.put("FROMREG", "1");
                            // Language is "tm" when the device locale code is "ta", and "en" for
                            // every other locale.
                            String lang = Constants.getcurrentlocaleofdevice(1).equals("ta") ? "tm" : "en";
                            nameValuePairs.put("Lang", lang);
                            // The request is sent 500 ms later, so the progress panel is drawn
                            // first; the runnable reads nameValuePairs when it runs, not when it
                            // is posted.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // The first argument joins the member id and app version code
                                    // with "~", and the reply returns to onReceiveResult under
                                    // request code 1304.
                                    Call<GenericResponse> call = RetroApiCall.editcontactinfo(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, nameValuePairs);
                                    ApiClient.getInstance().enqueueRequest(call, mListener, 1304);
                                }
                            }, 500);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            // Opens a single-choice list built from mCountryArray so the code can be changed only
            // by picking an entry.
            case R.id.edit_countrycode:
                AlertDialog.Builder edit_builder = new AlertDialog.Builder(EditVierifyMob.this);
                edit_builder.setTitle(getResources().getString(R.string.reglabel_ccode));
                // -1 means no entry is preselected when the list opens.
                edit_builder.setSingleChoiceItems(edit_countrycode_adapter, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Pattern ccode_pattern = Pattern.compile("-?\\d+");
                        // Takes the first digit run in the chosen entry as the code.
                        Matcher ccode_matcher = ccode_pattern.matcher(mCountryArray[which]);
                        if (ccode_matcher.find()) {
                            ccode = ccode_matcher.group();
                            // Writes the label in the "+(code)" form that the save handler parses
                            // back.
                            edit_countrycode.setText(new StringBuilder().append("+(").append(ccode).append(")").toString());
                            // Element 0 is the text before the first "(", which verifynewmobileno
                            // trims and compares against two country names.
                            selectedcountry = mCountryArray[which].split("\\(");
                        }
                        // The dialog closes on any pick, even one with no digits, and then the
                        // label stays unchanged.
                        dialog.cancel();
                    }
                });
                AlertDialog subCastedialog = edit_builder.create();
                subCastedialog.show();
                break;
            // Both close buttons simply finish, leaving the static fields as they are.
            case R.id.edit_close:
            case R.id.missedcall_close:
                finish();
                break;
            // Sets the flag before leaving, so onResume starts the check when the user returns
            // from the dialler. ACTION_DIAL only fills in the number; the user places the call.
            case R.id.missedcall_call:
                missed_call_verify=true;
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(new StringBuilder().append("tel:")
                        .append(customercare_number).toString()));
                startActivity(callIntent);
                break;
            // Starts the missed-call check right away, without the dialler; it uses the same
            // progress panel and the same request code as onResume.
            case R.id.missedcallverify:
                editmobile_layout.setVisibility(View.GONE);
                edit_cta.setVisibility(View.GONE);
                missedcall_layout.setVisibility(View.GONE);
                sendingotp.setText(getResources().getString(R.string.verify_mobile_no));
                mProgressBar.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);

                // 500 ms delay before enqueueing request 1150, as in the save path.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Call<OutputMessageResponse> call = RetroApiCall.getmissedcallverAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MissedCallVerification")));
                        ApiClient.getInstance().enqueueRequest(call, mListener, 1150);
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Expects intent extras with a "type" string; it reads "customercare_number",
        // "countrycode", "mobileno" and, for missed call, "content".
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editmobile_popup);
        String extra = getIntent().getExtras().getString("type");
        customercare_number = getIntent().getExtras().getString("customercare_number");

        editmobile_layout = (RelativeLayout) findViewById(R.id.edit_mobile);
        missedcall_layout = (RelativeLayout) findViewById(R.id.missedcall_layout);
        TextView missedcalltxt = (TextView) findViewById(R.id.missedcalltxt);
        sendingotp = (TextView) findViewById(R.id.progress_msg);
        TextView edit_close = (TextView) findViewById(R.id.edit_close), edit_save = (TextView) findViewById(R.id.edit_save);
        mProgressBar = (LinearLayout) findViewById(R.id.ProgressBar);
        edit_cta = (LinearLayout) findViewById(R.id.edit_cta);
        TextView missedcall_close = (TextView) findViewById(R.id.missedcall_close);
        TextView missedcall_call = (TextView) findViewById(R.id.missedcall_call);
        TextView missedcallverify = (TextView) findViewById(R.id.missedcallverify);
        edit_countrycode = (TextView) findViewById(R.id.edit_countrycode);
        edit_mobileno = (TextView) findViewById(R.id.edit_mobileno);

        verify_icn = (ImageView) findViewById(R.id.verify_icn);
        progress = (ProgressBar) findViewById(R.id.progress);
        ext_countrycode = getIntent().getExtras().getString("countrycode");
        ext_mobileno = getIntent().getExtras().getString("mobileno");

        // Shows the existing code in the same "+(code)" form that onClick parses.
        edit_countrycode.setText(new StringBuilder().append("+(").append(ext_countrycode).append(")").toString());
        // Initial capacity of 2; the map grows as the save handler adds keys.
        nameValuePairs = new ArrayMap<>(2);

        // Set the Country Code array
        ArrayList<String> mCountryCodeArray = new ArrayList<String>();
        // Each item is a Map.Entry with a string value. The value is split on "=", and it is kept
        // only when the part before the first "=" is non-empty and contains a digit run.
        Iterator myVeryOwnIterator = LocalData.getDynamicArray(getApplicationContext(), 6, null, false).iterator();
        while (myVeryOwnIterator.hasNext()) {
            Map.Entry<String, String> country_code = (Map.Entry<String, String>) myVeryOwnIterator.next();
            String[] data_array = country_code.getValue().toString().split("=");
            Pattern mCountryCodePattern = Pattern.compile("-?\\d+");
            // The whole value string, not just the part before "=", goes into the list, so the
            // dialog shows full entries and the code is read from their first digit run.
            if (!data_array[0].equalsIgnoreCase("") && mCountryCodePattern.matcher(data_array[0]).find())
                mCountryCodeArray.add(country_code.getValue().toString());
        }

        // Sized array for toArray; the adapter then backs the country dialog with it.
        mCountryArray = new String[mCountryCodeArray.size()];
        mCountryArray = mCountryCodeArray.toArray(mCountryArray);
        edit_countrycode_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.editmobile_spinner, mCountryArray);

        // TYPE_NULL and a null key listener make the label tap-only, so the code can change
        // only through the dialog.
        edit_countrycode.setInputType(InputType.TYPE_NULL); //FOR NONEDITABLE PURPOSE
        edit_countrycode.setKeyListener(null);
        edit_countrycode.setOnClickListener(this);
        // Branches on the mode; each branch shows one panel and registers only the buttons that
        // panel needs. An unmatched type leaves the layout as inflated.
        if (extra.equalsIgnoreCase("editmobile")) {
            missedcall_layout.setVisibility(View.GONE);
            editmobile_layout.setVisibility(View.VISIBLE);
            edit_cta.setVisibility(View.VISIBLE);
            edit_save.setOnClickListener(this);
            edit_close.setOnClickListener(this);
            mProgressBar.setVisibility(View.GONE);
        } else if (extra.equalsIgnoreCase("missedcall")) {
            editmobile_layout.setVisibility(View.GONE);
            missedcall_layout.setVisibility(View.VISIBLE);
            edit_cta.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            missedcallverify.setOnClickListener(this);
            missedcall_call.setOnClickListener(this);
            missedcall_close.setOnClickListener(this);
            // The missed-call text comes from the "content" extra and is rendered as HTML.
            missedcalltxt.setText(Constants.fromAppHtml(getIntent().getStringExtra("content")));
        } else if (extra.equalsIgnoreCase("resumeloading")) {
            editmobile_layout.setVisibility(View.GONE);
            edit_cta.setVisibility(View.GONE);
            missedcall_layout.setVisibility(View.GONE);
            sendingotp.setText(getResources().getString(R.string.verify_mobile_no));
            mProgressBar.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Call<GenericResponse> call = RetroApiCall.getphoneverifyAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("PhoneVerify", "")));
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1009);
                }
            };
            runnable.run();
        } else if (extra.equalsIgnoreCase("verifysuccess")) {
            new PreferenceHelper().putValue("REG_VERIFY_INCOMPLETE", "0");
            new PreferenceHelper().putValue("REG_VERIFY_ONBOARD", "1");
            editmobile_layout.setVisibility(View.GONE);
            edit_cta.setVisibility(View.GONE);
            missedcall_layout.setVisibility(View.GONE);
            sendingotp.setText(getResources().getString(R.string.verification_success));
            mProgressBar.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            verify_icn.setVisibility(View.VISIBLE);
            verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_success));
        } else if (extra.equalsIgnoreCase("verifyfail")) {
            editmobile_layout.setVisibility(View.GONE);
            edit_cta.setVisibility(View.GONE);
            missedcall_layout.setVisibility(View.GONE);
            sendingotp.setText(getResources().getString(R.string.verification_failed));
            mProgressBar.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            verify_icn.setVisibility(View.VISIBLE);
            verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_faild));
            finish();
        } else if (extra.equalsIgnoreCase("finish")) {
            finish();
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response result, String message) {
        // A null result is ignored. Otherwise the request code picks the parser and the branch.
        if(result != null){
            switch (requestCode) {
                // Verification status reply. If parsing throws, genericResponse stays null, no
                // branch matches, and the spinner keeps showing.
                case 1009:
                    GenericResponse genericResponse = null;
                    try {
                        genericResponse = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // On success, saves the onboarding preference flags, sets the shared
                    // verification flags and sends the analytics events. It saves login details
                    // only when a user id exists and closes the screen 3 seconds later.
                    if (genericResponse != null && genericResponse.RESPONSECODE == 1 && genericResponse.ERRCODE == 0 ) { // Success response
                        new PreferenceHelper().putValue("REG_VERIFY_INCOMPLETE", "0");
                        new PreferenceHelper().putValue("REG_VERIFY_ONBOARD", "1");
                        sendingotp.setVisibility(View.VISIBLE);
                        sendingotp.setText(getResources().getString(R.string.verification_success));
                        progress.setVisibility(View.GONE);
                        verify_icn.setVisibility(View.VISIBLE);
                        verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_success));
                        RegistrationVerifyfrag.phone_verify = 1;
                        HashMap<String, Object> eventValue = new HashMap<String, Object>();
                        AppsFlyerLib.getInstance().trackEvent(BmAppstate.getInstance().getContext(), "Registration Verification Screen", eventValue);
                        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                        verifyrequest = 1;
                        if (LoginSession.userId != null) {
                            new PreferenceHelper("RememberPassword").putSecondaryValue("check", true);
                            Constants.saveEncryptedLoginDetails(LoginSession.userId, PrefillData.password);
                        }
                        AppState.getInstance().registration_flag = 1;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 3000);
                    } else if (genericResponse != null && genericResponse.RESPONSECODE == 2 && genericResponse.ERRCODE == 0) { // invalid pin
                        verifyrequest = 2;
                        sendingotp.setVisibility(View.VISIBLE);
                        sendingotp.setText(getResources().getString(R.string.enter_valid_pin));
                        progress.setVisibility(View.GONE);
                        verify_icn.setVisibility(View.VISIBLE);
                        verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_faild));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 3000);
                    } else if (genericResponse != null && genericResponse.RESPONSECODE == 2) { // failed response
                        verifyrequest = 2;
                        sendingotp.setVisibility(View.VISIBLE);
                        sendingotp.setText(genericResponse.MESSAGE);
                        progress.setVisibility(View.GONE);
                        verify_icn.setVisibility(View.VISIBLE);
                        verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_faild));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 3000);
                        AnalyticsManager.sendErrorCode(genericResponse.ERRCODE, Constants.str_ExURL, TAG);
                    }
                    break;
                // Missed-call check reply; unlike request 1009, neither branch finishes the
                // activity.
                case 1150:
                    OutputMessageResponse messageResponse = null;
                    try {
                        messageResponse = ApiClient.getInstance().parseBody(result,OutputMessageResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // On success it shows the "verifying success" text with no spinner and leaves
                    // the screen open.
                    if ( messageResponse != null && messageResponse.RESPONSECODE == 1 && messageResponse.ERRCODE == 0) { // Success response
                        new PreferenceHelper().putValue("REG_VERIFY_INCOMPLETE", "0");
                        new PreferenceHelper().putValue("REG_VERIFY_ONBOARD", "1");
                        sendingotp.setText(getResources().getString(R.string.verifying_success));
                        mProgressBar.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        RegistrationVerifyfrag.phone_verify = 1;
                        verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_success));
                        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                        if (LoginSession.userId != null) {
                            new PreferenceHelper("RememberPassword").putSecondaryValue("check", true);
                            Constants.saveEncryptedLoginDetails(LoginSession.userId, PrefillData.password);
                        }
                        AppState.getInstance().registration_flag = 1;
                        verifyrequest = 1;
                    } else { // failed response
                        if (messageResponse != null)
                            AnalyticsManager.sendErrorCode(messageResponse.ERRCODE, Constants.str_ExURL, TAG);
                        sendingotp.setVisibility(View.VISIBLE);
                        sendingotp.setText(messageResponse != null ? messageResponse.OUTPUTMESSAGE : getResources().getString(R.string.verification_failed));
                        progress.setVisibility(View.GONE);
                        verify_icn.setVisibility(View.VISIBLE);
                        verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_faild));
                        verifyrequest = 2;
                    }
                    break;
                // Edit-number reply.
                case 1304:
                    GenericResponse genericResponse1 = null;
                    try {
                        genericResponse1 = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // On success it marks edit_success and closes at once, with no message.
                    if (genericResponse1 != null && genericResponse1.RESPONSECODE == 1 && genericResponse1.ERRCODE == 0) {
                        edit_success = true;
                        finish();
                    } else if (genericResponse1 != null && genericResponse1.RESPONSECODE == 2 && genericResponse1.ERRCODE == 2) {
                        String errormsg = genericResponse1.MESSAGE;
                        if (errormsg != null && !errormsg.equalsIgnoreCase("")) {
                            sendingotp.setText(genericResponse1.MESSAGE);
                        } else {
                            sendingotp.setText(getResources().getString(R.string.update_failed));
                        }
                        edit_success = false;
                        progress.setVisibility(View.GONE);
                        verify_icn.setVisibility(View.VISIBLE);
                        verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_faild));
                    } else {
                        edit_success = false;
                        sendingotp.setVisibility(View.VISIBLE);
                        String errormsg = genericResponse1 != null ? genericResponse1.MESSAGE : null;
                        if (errormsg != null && !errormsg.equalsIgnoreCase("")) {
                            sendingotp.setText(genericResponse1.MESSAGE);
                        } else {
                            sendingotp.setText(getResources().getString(R.string.update_failed));
                        }
                        progress.setVisibility(View.GONE);
                        verify_icn.setVisibility(View.VISIBLE);
                        verify_icn.setImageDrawable(getApplicationContext().getDrawable(R.drawable.icn_faild));
                    }
                    break;
            }

        }
    }

    /**
     * Errors reported by the client get no handling here, so the screen keeps whatever progress
     * state it was showing.
     */
    @Override
    public void onReceiveError(int requestCode, String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first start, when the flag is still false. It is cleared before the request
        // so later resumes do not send it again.
        if (missed_call_verify) {
            missed_call_verify =  false;
            editmobile_layout.setVisibility(View.GONE);
            missedcall_layout.setVisibility(View.GONE);
            sendingotp.setText(getResources().getString(R.string.verify_mobile_no));
            progress.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);

            // Sends the missed-call check (request 1150) 500 ms after coming back from the
            // dialler.
            handler.postDelayed(new Runnable() {
                public void run() {
                    Call<OutputMessageResponse> call = RetroApiCall.getmissedcallverAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MissedCallVerification")));
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1150);
                }
            }, 500);
        }
    }
}
