/*
 * Runs the first page of the registration form. It loads the pick lists, fills the form from
 * remembered hint results or from an incomplete-registration profile, checks the input, and sends
 * the page to the server. Form values move through two-way bound ObservableFields on a
 * RegisterController and are copied into the static holders ShortlistState, PrefillData, FormState
 * and ProfileComplete. The lifecycle order matters: onAttach stores the host, onCreateView
 * inflates the binding, and onActivityCreated creates the controller that every later step reads.
 * Server answers come back through ResultCallback, keyed by the integer task id passed to
 * ApiClient.enqueueRequest.
 */
package com.seldenor.registration;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TextKeyListener;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.appsflyer.AppsFlyerLib;
import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.VersionControl;
import com.seldenor.databinding.RegistrationFirstBinding;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.FeedBack;
import com.seldenor.login.SplashScreen;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

import app.params.ApiUrlBuilder;
import app.params.RequestParams;
import app.prefs.PreferenceHelper;
import app.model.BaseResponse;
import parser.DynamicPopulateResponse;
import app.model.CountryCodeResponse;
import app.model.CountryDetectResponse;
import app.model.PhoneVerifyResponse;
import app.model.ProfileDetailResponse;
import app.payment.FormState;
import app.login.LoginSession;
import app.payment.PrefillData;
import app.payment.ShortlistState;

import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment passes itself, through mListener, to every ApiClient.enqueueRequest call. Each
 * answer then comes back to onReceiveResult or onReceiveError with the task id given at enqueue
 * time: 1358 for country detection, 1126 for the list download, 1186 for the page submit and 1356
 * for registration tracking.
 */
public class RegistrationFirstfrag extends Fragment implements ResultCallback {

    /**
     * The binding is inflated in onCreateView and is null before that. Every method that touches a
     * view depends on onCreateView having run first.
     */
    private RegistrationFirstBinding regonebinding;
    /**
     * The controller is created in onActivityCreated. Its ObservableFields are bound to the form's
     * fields, so calling set on one changes the visible text, and user typing shows up through
     * get.
     */
    private RegisterController regController;
    /**
     * This is an instance built with new in onActivityCreated, separate from the attached host.
     * The code only uses it to call FindKeyinArray, which turns an id into a label from one of the
     * pick lists.
     */
    private RegistrationActivity registeration_obj;
    /**
     * The host is stored in onAttach, with getActivity as a fallback in onCreateView. The many
     * casts to RegistrationActivity assume the host is of that type.
     */
    private Activity activity;
    /**
     * The handler is bound to the looper of the thread that constructs the fragment. It defers
     * scroll and focus changes, and the submit request, until the current event has finished.
     */
    private final Handler handler = new Handler();
    private ProfileDetailResponse parser;
    /**
     * Servertime1 holds String.valueOf(login_time()), which becomes the text "null" when there is
     * no login time; that is why the code tests for it with contains("null"). title_reg and
     * about_txt are passed to page two, and warn_msg is the error text shown for an empty name.
     */
    private String Servertime1,title_reg, about_txt, RegiFrmIncmp = null,warn_msg;
    /**
     * Holds the colon-separated parts of the server date: index 0 is the day, index 1 the month
     * abbreviation and index 2 the year. DOBYear_array fills it and calculateAge reads it.
     */
    private String[] mydate1;
    /**
     * The server month as a number from 1 to 12, parsed from mydate1[1] in DOBYear_array.
     */
    private int monthInt1;
    /**
     * Each list holds ArrayClass rows of id and label, shown in the right-hand picker. Group title
     * rows carry the id 505050.
     */
    private List<ArrayClass> countrycodeArray, mothertongueArray, religionArray,DomainMapArray;
    private ArrayList<ArrayClass> profile_for;
    private boolean showPassword = true;
    /**
     * These maps collect the entries of the "FREQUENTLY SELECTED OPTIONS" group, so they can be
     * merged into the "MORE OPTIONS" group of the same list.
     */
    private LinkedHashMap<String, String> mothertongueFrequentArray,countrycodeFrequentArray;
    /**
     * mobile_no_subint is the first digit of the mobile number, used by the country-code-98 rule.
     * SEL_DAY, SEL_MONTH and SEL_YEAR are the spinner choices, and 0 means nothing is chosen.
     */
    private int mobile_no_subint, SEL_DAY, SEL_MONTH, SEL_YEAR;
    /**
     * finalvalidate is true only during a submit; it makes validateFirstRegistration report every
     * failing rule instead of stopping at the first one. fetch_user_mobile becomes true once
     * country detection supplies a code, and it enables the phone-number hint.
     */
    private boolean is_male, is_female, fetch_user_mobile = false, finalvalidate = false;
    private boolean spinnerTouched = false;
    private ArrayAdapter<String> date_adapter;
    private ExceptionTrack exceptiontrack;
    private ProgressDialog progress;
    private static final String TAG = LogBuilder.makeLogTag("RegistrationFirstfrag");
    /**
     * choosedField names the field the user last worked on. In field mode, validation returns as
     * soon as that field's check passes, so fields further down are not flagged yet. gender_err
     * holds the bride/groom wording for the mother tongue message.
     */
    private String choosedField = "", gender_err = "";
    /**
     * The submit time in milliseconds and the elapsed time until answer 1186 arrives, which is
     * reported as a timing metric.
     */
    private long loadingRegisterSecs = 0, loadingRegisterStart = 0;
    /**
     * The callback handed to ApiClient; it is the same object as this.
     */
    private final ResultCallback mListener = this;


    /**
     * The day spinner's items: the hint "Day" at index 0, then 1 up to the month's length, so a
     * day's index equals its value.
     */
    private ArrayList<String> date_array = new ArrayList<>();

    /**
     * Builds the year spinner items: the hint "Year", then years from the reference year minus the
     * minimum age down to the reference year minus 70. The reference year comes from the server
     * login time when there is one, otherwise from the device calendar. For a reference year Y and
     * gender "M" the list is Y−21 down to Y−70, which is 50 years plus the hint. For "F" or no
     * gender yet it is Y−18 down to Y−70, which is 53 years.
     */
    private ArrayList<String> DOBYear_array(){
        ArrayList<String> yearArray = new ArrayList<>();
        int yearofBirthSelectEnd=70;
        yearArray.add("Year");
        int loopyear = Calendar.getInstance().get(Calendar.YEAR);
        // The assignment inside the test refreshes Servertime1. The split takes the text after the
        // first comma and before the next space, and expects it in the form day:month
        // abbreviation:year. A string with no comma throws at [1].
        if (!(Servertime1 = String.valueOf(AppState.getInstance().login_time())).contains("null") && Servertime1.length() > 0) {
            mydate1 = Servertime1.split(",")[1].split(" ")[0].split(":");
            loopyear = Integer.parseInt(mydate1[2]);
            String myMonth = String.valueOf(mydate1[1]);
            Calendar cal = Calendar.getInstance();
            try {
                // A month abbreviation that cannot be parsed leaves the calendar at the present
                // moment, so monthInt1 quietly becomes the device's current month. The
                // abbreviation is parsed in the device locale.
                cal.setTime(new SimpleDateFormat("MMM", Locale.getDefault()).parse(myMonth));
            } catch (ParseException e) {
            }
            // Formatting with "MM" turns the parsed month into its number, so an abbreviation for
            // the third month gives 3.
            monthInt1 = Integer.parseInt(new SimpleDateFormat("MM").format(cal.getTime()));
        } else if (Servertime1.contains("null") || Servertime1.length() == 0) {
            loopyear = Calendar.getInstance().get(Calendar.YEAR);
        }
        // The lower ages 18 and 21 match the minimum-age rules in validateFirstRegistration, so a
        // year picked here can only fail those rules through its month and day.
        // ShortlistState.gender must not be null here, because equals is called on it.
        if (ShortlistState.gender.equals("F")) {
            for (int i = loopyear - 18; i >= loopyear - yearofBirthSelectEnd; i--) {
                yearArray.add(String.valueOf(i));
            }

        } else if (ShortlistState.gender.equals("M")) {
            for (int i = loopyear - 21; i >= loopyear - yearofBirthSelectEnd; i--) {
                yearArray.add(String.valueOf(i));
            }
        } else {
            for (int i = loopyear - 18; i >= loopyear - yearofBirthSelectEnd; i--) {
                yearArray.add(String.valueOf(i));
            }

        }
        return yearArray;
    }


    /**
     * Sets up the form once, from onActivityCreated, before loadRightPanelvalues runs. It resets
     * gender and date of birth, restores the name, email and mobile remembered by
     * onActivityResult, sets the default mother tongue, starts the list download and country
     * detection, attaches the field listeners and builds the three date spinners.
     */
    private void RegistrationOneInitView() {
        cleargender();
        title_reg = "";
        about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);
        warn_msg = getResources().getString(R.string.name_length_msg);

        // onActivityResult stores the name and email encrypted, so they are decrypted here. The
        // mobile number is stored as plain text and is read without decryption.
        String username = Constants.getDecryptText((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("reg_user_name", ""));
        String usermail = Constants.getDecryptText((String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("reg_user_mail", ""));
        String Mobile = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("reg_user_mobile", "");

        if (Mobile != null && !Mobile.equals("")) {
            if (Mobile != regController.MemMobile.get()) {
                regController.MemMobile.set(Mobile);
            }
        }

        if (username != null && !username.equals("")) {
            if (username != regController.MemName.get()) {
                regController.MemName.set(username);
            }
        }
        // A remembered email only comes from the email hint, and that hint is opened only when
        // profile-for id 1 is picked. So the profile-for choice is put back to "Myself" with id 1.
        if (usermail != null && !usermail.equals("")) {
            if (usermail != regController.MemEmail.get()) {
                regController.MemEmail.set(usermail);
            }
            ObservableField<String> setProfile = regController.MemProfileFor;
            if ("Myself" != setProfile.get()) {
                setProfile.set("Myself");
            }
            ShortlistState.profileFor ="Myself";
            ShortlistState.profileForId = 1;
        }

        if (ShortlistState.profileFor != null) {
            regController.MemProfileFor.set(ShortlistState.profileFor);
        }

        // Clears the shared gender and date of birth, so the spinners built at the end of this
        // method start on their hints and the year list uses the 18-to-70 range.
        ShortlistState.gender = "";
        ShortlistState.dobMonth = 0;
        ShortlistState.dobYear = 0;
        ShortlistState.dobDay = 0;

        if (ShortlistState.religion != null) {
            regController.MemReligion.set(ShortlistState.religion);
        }

        ObservableField<String> setReligion = regController.MemReligion;
        if ("" != setReligion.get()) {
            setReligion.set("");
        }

        // These are the defaults: mother tongue id 4, labelled "Bengali", and domain id 7.
        // FillSelectedVal_reg1 replaces them when the user picks a mother tongue.
        ShortlistState.motherTongueId = 4;
        FormState.domainId =7;
        ShortlistState.motherTongue = "Bengali";
        // The field is first blanked and then set from ShortlistState.motherTongue, which was just
        // given a value. So the form shows the default label until a pick is made.
        ObservableField<String> setMotherTongue = regController.MemMotherTongue;
        if ("" != setMotherTongue.get()) {
            setMotherTongue.set("");
        }
        AppState.getInstance().setMOTHERTONGUE(ShortlistState.motherTongueId);

        if (ShortlistState.motherTongue != null) {
            regController.MemMotherTongue.set(ShortlistState.motherTongue);
        }
        // Touching the name field brings its cursor back. Pickers and the submit button hide it.
        // Returning false lets the touch go on to place the cursor and open the keyboard as usual.
        regonebinding.regEtName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                regonebinding.regEtName.setCursorVisible(true);
                return false;
            }
        });

        // A new user who has not logged in has no form lists stored yet: they come as the login's do.
        if (LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, true) == null) {
            // The flag marks a list download in progress. The answer with id 1126 clears it after
            // parsing the body, whatever the response code. The request carries "~" plus the app
            // version code.
            AppState.getInstance().New_Version_Update = true;
            Call<DynamicPopulateResponse> lists = ((RegistrationActivity) activity).RetroApiCall.getDynamicPopulateAPI("~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("NewAssetVersion")));
            ApiClient.getInstance().enqueueRequest(lists, mListener, 1126);
        }
        // When the registration resumes an incomplete one, country detection is skipped, and the
        // country code then comes only from setPrefillData. The detection answer, id 1358, fills
        // the country code field and sets fetch_user_mobile.
        if (!(RegistrationActivity.from_incomplete)) {
            Call<CountryDetectResponse> call = ((RegistrationActivity) activity).RetroApiCall.getCountryCodefromdb(String.valueOf(Constants.APPTYPE), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1358)));
            ApiClient.getInstance().enqueueRequest(call, mListener, 1358);
            ApiClient.activeCalls.add(call);
        }
        // Both posted runnables run after the touch has been handled. The form first scrolls to
        // the bottom, then the mobile field takes focus. Returning false keeps the normal touch
        // behaviour, such as opening the keyboard.
        regonebinding.regEtMobileno.setOnTouchListener(new View.OnTouchListener() {
            @Override
                public boolean onTouch(View v, MotionEvent event) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        regonebinding.regOneScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });


                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        regonebinding.regEtMobileno.requestFocus();
                    }
                });

                return false;
            }
        });


        // Reacts to ENTER or KEYCODE_UNKNOWN. It first runs the quick mobile check, which also
        // strips the dialling code, then validation in field mode with choosedField set to
        // "mobile". Validation stops at the first failure above the mobile rules, or as soon as a
        // mobile rule passes. Finally focus moves to the email field.
        regonebinding.regEtMobileno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (regController.MemMobile.get() != null && regController.MemMobile.get().length() > 0) {
                        ((RegistrationActivity) activity).clearError(regonebinding.regEtMobileno, regonebinding.errMobileTxt);
                    }

                    validate_mobileno();
                    finalvalidate = false;
                    choosedField = "mobile";

                    validateFirstRegistration();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            regonebinding.regOneScroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });


                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            regonebinding.regEtEmail.requestFocus();
                        }
                    });
                }
                // Returning false lets the key event go on to the field, so typing and the IME
                // action still work.
                return false;

            }
        });


        // In field mode with choosedField set to "email", validation returns as soon as the email
        // check passes, so an empty password is not flagged while the user is still on the email.
        regonebinding.regEtEmail.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                    finalvalidate = false;
                    choosedField = "email";
                    validateFirstRegistration();
                }
                return false;
            }
        });

        // The Done action on the password keyboard runs the submit button's click handler, so the
        // keyboard and the button take the same path. Returning true only for Done leaves other
        // actions to the default handling.
        regonebinding.regEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = true;
                    regonebinding.regSubmitOne.performClick();
                }

                return handled;
            }
        });


        // The day list starts at 31 days. leapYearOrNot shortens it once a month, or a year with
        // February, is chosen. The three adapters read ShortlistState, which was cleared above, so
        // all of them open on their hints.
        date_array = constructDayArray(31);
        dayAdapter();
        monthAdapter();
        yearAdapter();

    }




    /**
     * Works out the age in whole years from the chosen day, month and year against today. Today is
     * taken from the server date parsed by DOBYear_array, or from the device clock when there is
     * none. For example, with today at day 10 of month 3 in year Y and a birth date of day 15,
     * month 3, year Y−25, the age is Y minus (Y−25), which is 25. Because the months are equal and
     * 10 is less than 15, it drops to 24.
     */
    private void calculateAge() {
        int todayday =0, todaymonth =0, todayyear=0;
        // mydate1 and monthInt1 must already have been filled from the same Servertime1. The year
        // adapter, built during setup, calls DOBYear_array, which does this.
        if (!Servertime1.contains("null") && Servertime1.length() > 0) {
            todayday = Integer.parseInt(mydate1[0]);
            todaymonth = monthInt1;
            todayyear = Integer.parseInt(mydate1[2]);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM");
            Calendar calendar = Calendar.getInstance();
            todayday = calendar.get(Calendar.DAY_OF_MONTH);
            todaymonth = Integer.parseInt(sdf.format(calendar.getTime()));
            todayyear = calendar.get(Calendar.YEAR);
        }

        int myage = 0;
        // The age is only computed when all three parts are chosen. Otherwise ShortlistState.age
        // keeps its old value, which reset_dob sets to 0, and validation then shows the
        // minimum-age message.
        if (SEL_DAY != 0 && SEL_MONTH > 0 && SEL_YEAR > 0) {
            myage = todayyear - SEL_YEAR;
            if (todaymonth < SEL_MONTH) {
                myage--;
            }
            if (todaymonth == SEL_MONTH && todayday < SEL_DAY) {
                myage--;
            }
            ShortlistState.age = myage;
            ShortlistState.dobDay = SEL_DAY;
            ShortlistState.dobMonth = SEL_MONTH;
            ShortlistState.dobYear = SEL_YEAR;

            ((RegistrationActivity) activity).clearError(regonebinding.regEtDob, regonebinding.errDobTxt);
            // The date of birth and gender are also copied into ProfileComplete's static fields.
            // Gender is copied even when the date is incomplete.
            ProfileComplete.DOBDay = ShortlistState.dobDay;
            ProfileComplete.DOBMonth = ShortlistState.dobMonth;
            ProfileComplete.DOBYear = ShortlistState.dobYear;
        }
        ProfileComplete.Gender = ShortlistState.gender;
    }

    /**
     * Blanks the name and email fields and the remembered hint values that RegistrationOneInitView
     * restores. A later visit then does not bring back the user's own details for a profile
     * created for someone else.
     */
    private void clear_name_eamil_values() {

        ObservableField<String> setName = regController.MemName;
        if ("" != setName.get()) {
            setName.set("");
        }

        ObservableField<String> setMail = regController.MemEmail;
        if ("" != setMail.get()) {
            setMail.set("");
        }

        new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_name", "");
        new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_mail", "");

    }

    /**
     * Brings both gender radios back to unchecked and enabled, with normal backgrounds and no
     * gender error, and empties ShortlistState.gender. The three spinners are then rebuilt, so the
     * year list falls back to the 18-to-70 range.
     */
    private void cleargender() {

        is_male = false;
        is_female = false;
        // clearCheck on the RadioGroup unchecks both radio buttons. The is_male and is_female
        // flags are reset above, so the next tap in GenderCheck counts as a change.
        regonebinding.regGender.clearCheck();
        regonebinding.regGenderMale.setEnabled(true);
        regonebinding.regGenderFemale.setEnabled(true);
        ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);
        ShortlistState.gender = "";
        regonebinding.regGenderMale.setBackground(activity.getDrawable(R.drawable.reg_radio_normal));
        regonebinding.regGenderFemale.setBackground(activity.getDrawable(R.drawable.reg_radio_normal));

        dayAdapter();
        monthAdapter();
        yearAdapter();

    }

    /**
     * Returns the hint "Day" followed by 1 up to days. For example, 30 gives 31 entries, with "30"
     * at index 30.
     */
    private ArrayList<String> constructDayArray(int days) {
        ArrayList<String> dateArray = new ArrayList<>();
        dateArray.add("Day");
        for (int i = 1; i <= days; i++) {
            dateArray.add(String.valueOf(i));
        }
        return dateArray;
    }

    /**
     * Builds a new adapter over date_array and stores it in date_adapter, so that updateAdapter
     * can later change the items in place. The selection is restored from ShortlistState.dobDay by
     * looking up its text, or set to the hint when that is 0.
     */
    private void dayAdapter() {
        // 86 percent of the screen width is worked out once per adapter and used for every
        // drop-down row, so the rows fill the popup's width.
        final int screenWidth = (int) (getScreenWidth(activity) * 0.86);
        date_adapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, date_array) {
            @Override
            public boolean isEnabled(int position) {
                // Position 0 is the hint, so it is disabled and the user cannot pick it from the
                // drop-down.
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                CheckedTextView mTextView = (CheckedTextView) mView.findViewById(R.id.Checkedtext1);
                ViewGroup.LayoutParams layoutParams = mTextView.getLayoutParams();
                layoutParams.width = screenWidth;
                mTextView.setLayoutParams(layoutParams);
                // setTint gives the row's check mark a tint for checked and unchecked states. The
                // hint row then has its check mark removed below, so only real values show one.
                setTint(mTextView, (getResources().getColor(R.color.themegreen)));
                if (position == 0) {
                    // Set the hint text color gray
                    mTextView.setTextColor(Color.GRAY);
                    mTextView.setCheckMarkDrawable(null);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }
        };
        date_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        regonebinding.dobDate.setAdapter(date_adapter);
        if (ShortlistState.dobDay != 0) {
            regonebinding.dobDate.setSelection(date_array.indexOf(String.valueOf(ShortlistState.dobDay)));
        } else {
            regonebinding.dobDate.setSelection(0);
        }
    }

    /**
     * Selects female from code. The male radio is disabled, which locks the gender; this is used
     * when the profile is for a daughter or sister. When from is true (a prefill) the stored date
     * of birth is kept. When false, the date of birth is cleared, because the allowed year range
     * depends on gender. The spinners are rebuilt afterwards for either value.
     */
    private void femaleclick(boolean from){
        is_female = true;
        is_male = false;
        regonebinding.regGenderMale.setChecked(false);
        regonebinding.regGenderFemale.setChecked(true);
        // The male radio stays disabled until cleargender runs or a new profile-for pick (case
        // 190) enables both radios again.
        regonebinding.regGenderMale.setEnabled(false);
        ShortlistState.gender = "F";
        ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);
        regonebinding.regGenderMale.setBackground(activity.getDrawable(R.drawable.reg_radio_normal));
        regonebinding.regGenderFemale.setBackground(activity.getDrawable(R.drawable.reg_radio_selected));
        if (!from){
            reset_dob();
        }
        dayAdapter();
        monthAdapter();
        yearAdapter();
    }

    /**
     * Builds the account hint picker for Google accounts, without an add-account button, using the
     * host's GoogleApiClient. The chosen account comes back to onActivityResult under
     * REQUEST_EMAIL.
     */
    private PendingIntent getEmailHintIntent(){

        CredentialPickerConfig build = new CredentialPickerConfig.Builder()
                        .setShowAddAccountButton(false)
                        .build();
        return Auth.CredentialsApi.getHintPickerIntent(((RegistrationActivity) activity).mGoogleApiClient, new HintRequest.Builder()
                .setHintPickerConfig(build)
                .setAccountTypes("https://accounts.google.com")
                .build());

    }

    /**
     * Builds the phone-number hint picker on the same GoogleApiClient. The chosen number comes
     * back to onActivityResult under REQUEST_MOBILE.
     */
    private PendingIntent getPhoneHintIntent(){

        CredentialPickerConfig build = new CredentialPickerConfig.Builder()
                .setShowAddAccountButton(false)
                .build();
        return Auth.CredentialsApi.getHintPickerIntent(((RegistrationActivity) activity).mGoogleApiClient, new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .setHintPickerConfig(build)
                .build());
    }

    /**
     * Returns the width in pixels of the display the activity's window is on. The spinner row
     * widths are based on it.
     */
    private static int getScreenWidth(Activity activitys) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activitys.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Runs after a year or month change. It sets the day list to the length of the chosen month,
     * using the Gregorian leap rule. A year divisible by 100 but not by 400 is not a leap year, so
     * its February gets 28 days.
     */
    private void leapYearOrNot() {
        boolean isLeap = (SEL_YEAR % 4 == 0 && (SEL_YEAR % 100 != 0 || SEL_YEAR % 400 == 0));
        // SEL_YEAR of 0 passes the modulo test as a leap year, so the check that it is not 0 gives
        // February 28 days while no year is chosen.
        if (isLeap && SEL_MONTH == 2 && SEL_YEAR != 0) {
            date_array = constructDayArray(29);
            // When the chosen day no longer fits, the adapter is rebuilt, and dayAdapter takes its
            // selection again from ShortlistState.dobDay. Otherwise updateAdapter swaps the items
            // in place and the spinner keeps its position.
            if (SEL_DAY != 0 && SEL_DAY > 29) {
                dayAdapter();
            } else {
                updateAdapter(date_array);
            }
        } else if (SEL_MONTH == 2) {
            date_array = constructDayArray(28);
            if (SEL_DAY != 0 && SEL_DAY > 28) {
                dayAdapter();
            } else {
                updateAdapter(date_array);
            }
        } else if (SEL_MONTH == 4 || SEL_MONTH == 6 || SEL_MONTH == 9 || SEL_MONTH == 11) {
            date_array = constructDayArray(30);
            if (SEL_DAY != 0 && SEL_DAY > 30) {
                dayAdapter();
            } else {
                updateAdapter(date_array);
            }
        } else {
            date_array = constructDayArray(31);
            updateAdapter(date_array);
        }
    }

    /**
     * Builds the pick lists. Religion, the grouped mother tongues and the mother-tongue-to-domain
     * map come from LocalData.getDynamicArray with keys 1, 2 and 13. Country codes come from the
     * bundled COUNTRYCODE.json. It runs from onActivityCreated and again after answer 1126 has
     * saved fresh lists. Any exception ends the method silently and leaves the later lists and the
     * prefill undone. A null key-2 set does this at its iterator call.
     */
    private void loadRightPanelvalues() {
        try {
            religionArray = new ArrayList<>();
            Set<Map.Entry<String, String>> value_religion = LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, true);

            if (value_religion != null) {
                for (Map.Entry<String, String> map : value_religion) {
                    religionArray.add(new ArrayClass(Integer.parseInt(map.getKey()), map.getValue().toString()));
                }
            }

            Set<Map.Entry<String, LinkedHashMap<String, String>>> value = LocalData.getDynamicArray(activity.getApplicationContext(), 2, null, true);

            Iterator mxIterator = value.iterator();
            Map.Entry<String, LinkedHashMap<String, String>> entry;
            LinkedHashMap<String, String> values;

            mothertongueArray = new ArrayList<>();
            mothertongueFrequentArray = new LinkedHashMap<>();
            // Each mother tongue group adds a row with id 505050 holding the group name, then its
            // entries sorted by label through Constants.sortHashMapByValues.
            while (mxIterator.hasNext()) {
                entry = (Map.Entry<String, LinkedHashMap<String, String>>) mxIterator.next();

                ArrayClass ac = null;
                String key = entry.getKey();
                String Values;
                values = entry.getValue();
                mothertongueArray.add(new ArrayClass(505050, key));
                // The "MORE OPTIONS" group gets the frequent entries merged in. This only works
                // when the "FREQUENTLY SELECTED OPTIONS" group comes earlier in iteration, and the
                // merged entries then appear in both groups.
                if (key.toUpperCase().equals("MORE OPTIONS")) {
                    values.putAll(mothertongueFrequentArray);
                }
                Map<String, String> resultMap = Constants.sortHashMapByValues(values);
                for (Map.Entry<String, String> item : resultMap.entrySet()) {
                    Values = item.getKey();
                    // A key in the stored map that is not a number throws here, which ends the
                    // whole method through the outer catch.
                    ac = new ArrayClass(Integer.parseInt(Values),
                            item.getValue());
                    mothertongueArray.add(ac);
                    if (key.toUpperCase().equals("FREQUENTLY SELECTED OPTIONS")) {
                        mothertongueFrequentArray.put(Values, item.getValue());
                    }
                }
            }

            DomainMapArray = new ArrayList<>();
            Set<Map.Entry<String, String>> value_domain = LocalData.getDynamicArray(activity.getApplicationContext(), 13, null, true);
            Log.d("ssssssssss",value_domain+"ggg");
            // Each domain row maps a mother tongue id to a domain id as text. FillSelectedVal_reg1
            // looks it up by mother tongue id when a mother tongue is picked.
            if(value_domain != null){
                for(Map.Entry<String, String> map : value_domain){
                    DomainMapArray.add(new ArrayClass(Integer.parseInt(map.getKey()), map.getValue().toString()));
                }
                Log.d("ssssssssshhhhs",DomainMapArray.size()+"ggg");
            }

            if (countrycodeArray != null) {
                countrycodeArray.clear();
            }
            countrycodeArray = new ArrayList<>();
            countrycodeFrequentArray = new LinkedHashMap<>();
            // The locale code picks the COUNTRYCODEREGTM table from the asset when it is "ta", and
            // COUNTRYCODEREG for any other value.
            String Code = Constants.getcurrentlocaleofdevice(1);
            InputStreamReader inputStream = new InputStreamReader(getActivity().getApplicationContext().getAssets().open("COUNTRYCODE.json"));
            CountryCodeResponse parse = ApiClient.getInstance().createGson().fromJson(inputStream, CountryCodeResponse.class);
            LinkedHashMap<String, LinkedHashMap<String, String>> linkedHashMap = null;

                if (Code.equals("ta")) {
                    linkedHashMap = parse.COUNTRYCODEREGTM;
                } else {
                    linkedHashMap = parse.COUNTRYCODEREG;
                }
                for (Map.Entry<String, LinkedHashMap<String, String>> groupEntry : linkedHashMap.entrySet()) {
                    ArrayClass ac = null;
                    LinkedHashMap<String, String> groupCodes = groupEntry.getValue();
                    countrycodeArray.add(new ArrayClass(505050, groupEntry.getKey()));
                    // Only the "MORE OPTIONS" country group is re-sorted by label after the
                    // frequent codes are merged in. The other groups keep the order they have in
                    // the asset.
                    if (groupEntry.getKey().toUpperCase().equals("MORE OPTIONS")) {
                        groupCodes.putAll(countrycodeFrequentArray);
                        groupCodes = Constants.sortHashMapByValues(groupCodes);
                    }
                    for (Map.Entry<String, String> codeEntry : groupCodes.entrySet()) {
                        ac = new ArrayClass(Integer.parseInt(codeEntry.getKey()),
                                codeEntry.getValue());
                        countrycodeArray.add(ac);
                        if (groupEntry.getKey().toUpperCase().equals("FREQUENTLY SELECTED OPTIONS")) {
                            countrycodeFrequentArray.put(codeEntry.getKey(), codeEntry.getValue());
                        }
                    }
                }




            profile_for = new ArrayList<ArrayClass>();
                    // The profile-for list comes from Constants.getproflist. It stays null if an
                    // earlier step throws, and RegOneActions then shows a toast instead of opening
                    // the picker.
                    profile_for = Constants.getproflist(getActivity());

                // The "RegiFrmIncmp" argument carries the JSON of an incomplete profile. The
                // prefill runs last because setPrefillData turns ids into labels using the lists
                // built above.
                if (getArguments() != null && getArguments().getString("RegiFrmIncmp") != null) {
                    RegiFrmIncmp = getArguments().getString("RegiFrmIncmp");
                    setPrefillData(RegiFrmIncmp);
                }
        } catch (Exception e) {

        }
    }

    /**
     * Selects male from code and disables the female radio; it is used for a son or brother. from
     * works as in femaleclick: true keeps the date of birth, false clears it. The spinners are
     * then rebuilt.
     */
    private void maleclick(boolean from){
        is_female = false;
        is_male = true;
        regonebinding.regGenderMale.setChecked(true);
        regonebinding.regGenderFemale.setChecked(false);
        regonebinding.regGenderFemale.setEnabled(false);
        ShortlistState.gender = "M";
        ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);
        regonebinding.regGenderMale.setBackground(activity.getDrawable(R.drawable.reg_radio_selected));
        regonebinding.regGenderFemale.setBackground(activity.getDrawable(R.drawable.reg_radio_normal));
        if (!from){
            reset_dob();
        }
        dayAdapter();
        monthAdapter();
        yearAdapter();
    }

    /**
     * Builds the month spinner from R.array.month. The month listener uses the selected position
     * as the month number, so the array must have its hint at index 0 and the months in order
     * after it. The selection is restored directly from ShortlistState.dobMonth as a position.
     */
    private void monthAdapter() {
        final int screenWidth = (int) (getScreenWidth(activity) * 0.86);
        List<String> monthArray = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.month)));
        ArrayAdapter<String> month_adapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, monthArray) {
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                CheckedTextView mTextView = (CheckedTextView) mView.findViewById(R.id.Checkedtext1);
                ViewGroup.LayoutParams layoutParams = mTextView.getLayoutParams();
                layoutParams.width = screenWidth;
                mTextView.setLayoutParams(layoutParams);
                setTint(mTextView, (getResources().getColor(R.color.themegreen)));
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                    mTextView.setCheckMarkDrawable(null);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }
        };
        month_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        regonebinding.dobMonth.setAdapter(month_adapter);
        if (ShortlistState.dobMonth != 0) {
            regonebinding.dobMonth.setSelection(ShortlistState.dobMonth);
        } else {
            regonebinding.dobMonth.setSelection(0);
        }
    }

    /**
     * Marks a field as invalid: it gets the error background, and the error text is shown and
     * takes focus. An empty message keeps the text already in the view. The form scrolls to the
     * top only when the field sits near the top and the check is part of a full submit.
     */
    private void reportError(boolean Isscrollable, EditText field, String message, TextView message_txt) {
        field.setBackground(activity.getDrawable(R.drawable.reg_edittext_error));
        message_txt.setVisibility(View.VISIBLE);
        if (!message.equalsIgnoreCase("")) {
            message_txt.setText(message);
        }
        message_txt.requestFocus();
        if (Isscrollable && finalvalidate) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    regonebinding.regOneScroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }

    }

    /**
     * Shows the gender error text. The radios have no edit-text background to mark, so nothing
     * else is changed and there is no scroll.
     */
    private void reportGenderError(String message,TextView field) {
        field.setVisibility(View.VISIBLE);
        if (!message.equalsIgnoreCase("")) {
            field.setText(message);
        }

    }

    /**
     * Opens the account picker on the fragment, so the result comes to this fragment's
     * onActivityResult with REQUEST_EMAIL. If the intent cannot be sent, the error is only logged.
     */
    private void requestHint_email(){
        try {
            startIntentSenderForResult(getEmailHintIntent().getIntentSender(), REQUEST_EMAIL, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the phone-number picker. The result comes back with REQUEST_MOBILE, and a send failure
     * is only logged.
     */
    private void requestHint_phone(){
        try {
            startIntentSenderForResult(getPhoneHintIntent().getIntentSender(), REQUEST_MOBILE, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears both the local and the shared date of birth and sets age to 0. Validation then
     * reports the minimum-age message until a new date is chosen.
     */
    private void reset_dob() {
        SEL_DAY = 0;
        SEL_MONTH = 0;
        SEL_YEAR = 0;
        ShortlistState.dobMonth = 0;
        ShortlistState.dobDay = 0;
        ShortlistState.dobYear = 0;
        ShortlistState.age = 0;
    }

    /**
     * Picks the page title, the description passed to page two, and the empty-name message from
     * the profile-for id BYWHOM. It uses the same table as case 190 of FillSelectedVal_reg1. Ids
     * outside 1, 4, 5, 8, 9, 10 and 11 keep the previous texts.
     */
    private void setAboutText() {
        switch (parser.PROFILEDET.BYWHOM) {
            case 1:
                title_reg = getResources().getString(R.string.reglabel_title_reg_you);
                about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);
                warn_msg = getResources().getString(R.string.name_length_msg);
                break;
            case 4:
                title_reg = getResources().getString(R.string.reglabel_title_reg_rel);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_relative_title);
                warn_msg = getResources().getString(R.string.name_relative_msg);
                break;
            case 5:
                title_reg = getResources().getString(R.string.reglabel_title_reg_fri);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_friend_title);
                warn_msg = getResources().getString(R.string.name_friend_msg);
                break;
            case 8:
                title_reg = getResources().getString(R.string.reglabel_title_reg_son);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_son_title);
                warn_msg = getResources().getString(R.string.name_son_msg);
                break;
            case 9:
                title_reg = getResources().getString(R.string.reglabel_title_reg_dau);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_daughter_title);
                warn_msg = getResources().getString(R.string.name_daughter_msg);
                break;
            case 10:
                title_reg = getResources().getString(R.string.reglabel_title_reg_bro);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_brother_title);
                warn_msg = getResources().getString(R.string.name_brother_msg);
                break;
            case 11:
                title_reg = getResources().getString(R.string.reglabel_title_reg_sis);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_sister_title);
                warn_msg = getResources().getString(R.string.name_sister_msg);
                break;
        }
    }

    /**
     * Fills the form from the incomplete profile's JSON. The values go into PrefillData, then
     * ShortlistState and the bound fields, with ids turned into labels through the pick lists.
     * Gender is applied with from set to true, so the stored date of birth survives, and the
     * spinners are rebuilt last so they show it. Any exception stops the rest silently, leaving
     * the form partly filled.
     */
    private void setPrefillData(String RegiIncmp) {
        try {
            parser = ApiClient.getInstance().createGson().fromJson(RegiIncmp, ProfileDetailResponse.class);
            PrefillData.profileForId = parser.PROFILEDET.BYWHOM;
            PrefillData.name = parser.PROFILEDET.NAME;
            PrefillData.age = parser.PROFILEDET.AGE;
            PrefillData.dobDay = parser.PROFILEDET.DOBDAY;
            PrefillData.dobMonth = parser.PROFILEDET.DOBMONTH;
            PrefillData.dobYear = parser.PROFILEDET.DOBYEAR;
            PrefillData.gender = parser.PROFILEDET.GENDER;
            PrefillData.religionId = parser.PROFILEDET.RELIGION;
            PrefillData.motherTongueId = parser.PROFILEDET.MOTHERTONGUE;
            PrefillData.countryCode = parser.PROFILEDET.M_COUNTRYCODE;
            PrefillData.email = parser.PROFILEDET.EMAIL;
            PrefillData.mobileNo = parser.PROFILEDET.MOBILENO;
            ShortlistState.profileForId = PrefillData.profileForId;
            ShortlistState.name = PrefillData.name;
            ShortlistState.age = PrefillData.age;
            ShortlistState.dobDay = PrefillData.dobDay;
            ShortlistState.dobMonth = PrefillData.dobMonth;
            ShortlistState.dobYear = PrefillData.dobYear;
            ShortlistState.gender = PrefillData.gender;
            ShortlistState.religionId = PrefillData.religionId;
            ShortlistState.motherTongueId = PrefillData.motherTongueId;
            AppState.getInstance().setMOTHERTONGUE(ShortlistState.motherTongueId);
            regController.MemProfileFor.set(registeration_obj.FindKeyinArray(profile_for, PrefillData.profileForId));
            regController.MemName.set(PrefillData.name);
            // A null GENDER in the JSON throws here and stops the prefill of religion, mother
            // tongue, contact details and texts.
            if (PrefillData.gender.equals("M")) {
                maleclick(true);
            } else if (PrefillData.gender.equals("F")) {
                femaleclick(true);
            }
            ObservableField<String> setReligion = regController.MemReligion;
            // The label goes through Constants.fromAppHtml, the same conversion
            // FillSelectedVal_reg1 applies when a pick is made, so the prefilled and the picked
            // labels look the same.
            String Myname = String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(religionArray, PrefillData.religionId)));
            if (Myname != setReligion.get()) {
                setReligion.set(Myname);
            }

            ObservableField<String> setMotherTongue = regController.MemMotherTongue;
            String motherTongue = String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(mothertongueArray, PrefillData.motherTongueId)));
            if (motherTongue != setMotherTongue.get()) {
                setMotherTongue.set(motherTongue);
            }

            // The label for the stored country code is looked up in countrycodeArray, which
            // loadRightPanelvalues has just built.
            regController.MemCcode.set(registeration_obj.FindKeyinArray(countrycodeArray, PrefillData.countryCode));
            regController.MemMobile.set(PrefillData.mobileNo);
            regController.MemEmail.set(PrefillData.email);
            setAboutText();
            monthAdapter();
            yearAdapter();
            dayAdapter();
        } catch (Exception e) {

        }
    }

    /**
     * Makes parts of the agreement text clickable. Characters 42 to 62 open the terms page and
     * characters 65 to the end open the privacy page. From 42 onwards the text is bold and, when
     * attached, coloured. These fixed offsets only fit the exact wording of the string resource,
     * so changing or translating it needs new offsets.
     */
    private void setTermsPolicyClicks() {
        String termsAndConditions = getString(R.string.registration_frm_txt_click_accept_condition);
        int start_test = 42;
        int end_test = 62;

        final SpannableString spannableString = new SpannableString(termsAndConditions);

        ClickableSpan TermsAndConditions = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String curLang = Constants.getcurrentlocaleofdevice(0);
                // Drops the first character of the locale text before it is added as the terms
                // page's query.
                curLang = curLang.substring(1);
                Intent termsIntent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
                termsIntent.putExtra("HoroType", 0);
                termsIntent.putExtra("HoroUrlData", "https://profile.registry.example/register/addtermspage.shtml?" + curLang);
                termsIntent.putExtra("WebViewTymlivepe", 1119);
                activity.startActivity(termsIntent);
            }
        };

        ClickableSpan PrivacyPolicyLnk = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent privacyIntent = new Intent(getActivity(), WebViewActivity.class);
                privacyIntent.putExtra("HoroType", 0);
                // The privacy page link carries the country detected in answer 1358 (AppState.CN)
                // and the app type as query parameters.
                String socialUrl = "COUNTRYCODE=" + AppState.getInstance().CN + "&APPTYPE=" + Constants.APPTYPE;
                String privacyPolicyUrl = "https://www." + Constants.PACKAGE_NAME + ".com/privacy.php?" + socialUrl;
                privacyIntent.putExtra("HoroUrlData", privacyPolicyUrl);
                privacyIntent.putExtra("WebViewTymlivepe", 1120);
                startActivity(privacyIntent);
            }
        };

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // A span flag of 0 is used. The privacy span starts three characters after the terms span
        // ends and runs to the end of the text.
        spannableString.setSpan(TermsAndConditions, start_test, end_test, 0);
        spannableString.setSpan(PrivacyPolicyLnk, end_test + 3, spannableString.length(), 0);
        spannableString.setSpan(boldSpan, start_test, spannableString.length(), 0);
        if (getActivity() != null) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.bm_black)), start_test, spannableString.length(), 0);
        }
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        regonebinding.regTermscond.setMovementMethod(LinkMovementMethod.getInstance());
        regonebinding.regTermscond.setText(spannableString, TextView.BufferType.SPANNABLE);

    }

    /**
     * Builds the check mark for a drop-down row with a two-state tint list: the first entry
     * matches unchecked and the second matches checked. ColorStateList uses the first state set
     * that matches. The radio drawable is wrapped with DrawableCompat before it is tinted.
     */
    public static void setTint(CheckedTextView mTextView, int color) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };

        int[] colors = new int[]{
                R.color.bm_grey,
                color,
        };

        ColorStateList myColorStateList = new ColorStateList(states, colors);
        Drawable d = DrawableCompat.wrap(mTextView.getContext().getDrawable(R.drawable.abc_btn_radio_material));
        d.setTintList(myColorStateList);
        mTextView.setCheckMarkDrawable(d);
    }

    /**
     * Opens the date dialog only once gender is "M" or "F" and passes it that gender. With no
     * gender it only shows the gender error.
     */
    private void showDatePickerDialog() {
        String dateRegister = regController.MemDob.get();
        if (ShortlistState.gender != null && (ShortlistState.gender.equals("F") || ShortlistState.gender.equals("M"))) {
            DOBDataPicker newFragment = new DOBDataPicker(getActivity(), ShortlistState.gender, regController, regonebinding, dateRegister);
            newFragment.show();
        } else if (ShortlistState.gender == null || ShortlistState.gender.equals("")) {
            regonebinding.errGenderTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one analytics event for each field whose value is not null, so an empty string still
     * counts as filled. It is only called after a successful submit answer.
     */
    private void trackRegGA() {
        if (regController.MemProfileFor.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "ProfileCreated-Filled");
        }

        if (regController.MemName.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Name-Filled");
        }

        if (ShortlistState.gender != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Gender-Filled");
        }

        if (regController.MemReligion.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Religion-Filled");
        }

        if (regController.MemMotherTongue.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "MotherTongue-Filled");
        }

        if (regController.MemMobile.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Mobile-Filled");
        }

        if (regController.MemEmail.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Email-Filled");
        }

        if (regController.MemPassword.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Password-Filled");
        }
    }

    /**
     * Replaces the day items inside the existing adapter. The spinner keeps its selected position,
     * which dayAdapter would reset.
     */
    private void updateAdapter(ArrayList<String> dateArray) {
        date_adapter.clear();
        date_adapter.addAll(dateArray);
        date_adapter.notifyDataSetChanged();
    }

    /**
     * Runs the checks in a fixed order: dialling code stripping, profile-for, name, gender, age,
     * religion, mother tongue, country code, the mobile rules, email and password. In submit mode
     * (finalvalidate true) every failure is reported and the overall result is returned. In field
     * mode it returns false at the first failure, or as soon as the check for choosedField passes,
     * and it clears choosedField. Any exception returns false.
     */
    private boolean validateFirstRegistration() {
        try {
            boolean valid = true;
            // The age is recomputed first, so the age rules see the spinners' current values.
            calculateAge();
            int myCountryCode = PrefillData.countryCode;
            String mobileno = null;

            mobileno = regController.MemMobile.get();
            String mobileNocheck = regController.MemMobile.get();
            if (mobileNocheck != null && mobileNocheck.length() > 0) {
                ((RegistrationActivity) activity).clearError(regonebinding.regEtMobileno, regonebinding.errMobileTxt);
                // Takes the text between the first "(" and ")" of the country code label and
                // removes every occurrence of it from the mobile number. For example, a label "X
                // (+12)" and a number "+12345678" give "345678". A label with no parentheses
                // throws, and the method returns false.
                String toBeRemovedCode = regController.MemCcode.get();
                if (toBeRemovedCode != null && !toBeRemovedCode.equals("") && mobileno != null && !mobileno.equals("")) {
                    toBeRemovedCode = toBeRemovedCode.substring(toBeRemovedCode.indexOf("(") + 1, toBeRemovedCode.indexOf(")"));
                    if (mobileno.contains(toBeRemovedCode)) {
                        mobileno = mobileno.replace(toBeRemovedCode, "");
                        regController.MemMobile.set(mobileno);
                    }
                }
                mobileno = regController.MemMobile.get();
                // The first character must be a digit. It is kept in mobile_no_subint for the
                // country-code-98 rule.
                String firstNo = (regController.MemMobile.get().substring(0, 1));
                if (TextUtils.isDigitsOnly(firstNo)) {
                    mobile_no_subint = Integer.parseInt(firstNo);
                } else {
                    valid = false;
                    reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                }
            }

            // Stores the number after stripping, so the submit request and other readers of
            // PrefillData get the bare number.
            PrefillData.mobileNo = regController.MemMobile.get();

            if (regController.MemProfileFor.get() == null || regController.MemProfileFor.get().equals("")) {
                valid = false;
                reportError(true, regonebinding.regEtProfilefor, getResources().getString(R.string.errbywhom), regonebinding.errbywhomTxt);
                // This pattern repeats for each rule: in field mode the first failure ends the
                // method, so only one error shows while the user fills in the form top to bottom.
                if (!finalvalidate)
                    return false;
            }

            if (regController.MemName.get() == null || regController.MemName.get().equals("")) {
                valid = false;
                reportError(true, regonebinding.regEtName, warn_msg, regonebinding.errNameTxt);
                if (!finalvalidate)
                    return false;
            }

            if ((ShortlistState.gender == null || ShortlistState.gender.equals("") || ShortlistState.gender.length() == 0)) {
                valid = false;
                reportGenderError(getResources().getString(R.string.errGender), regonebinding.errGenderTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("gender")) {
                choosedField = "";
                return false;
            }

            // An age of 0 means the date of birth is not complete, because calculateAge only sets
            // the age when all three parts are chosen.
            if (ShortlistState.age == 0) {
                valid = false;
                reportError(true, regonebinding.regEtDob, getResources().getString(R.string.min_age_msg), regonebinding.errDobTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }

            // These four checks enforce an age range of 18 to 70 for "F" and 21 to 70 for "M". For
            // example, age 20 with gender "M" fails the second check and passes for "F".
            if (ShortlistState.age != 0 && 18 > ShortlistState.age && ShortlistState.gender.equals("F")) {
                valid = false;
                reportError(true, regonebinding.regEtDob, getResources().getString(R.string.min_age_for_female_msg), regonebinding.errDobTxt);
                if (!finalvalidate)
                    return false;

            } else if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }

            if (ShortlistState.age != 0 && 21 > ShortlistState.age && ShortlistState.gender.equals("M")) {
                valid = false;
                reportError(true, regonebinding.regEtDob, getResources().getString(R.string.min_age_for_male_msg), regonebinding.errDobTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }

            if (ShortlistState.age != 0 && 70 < ShortlistState.age && ShortlistState.gender.equals("M")) {
                valid = false;
                reportError(true, regonebinding.regEtDob, getResources().getString(R.string.max_age_for_male_msg), regonebinding.errDobTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }

            if (ShortlistState.age != 0 && 70 < ShortlistState.age && ShortlistState.gender.equals("F")) {
                valid = false;
                reportError(true, regonebinding.regEtDob, getResources().getString(R.string.max_age_for_female_msg), regonebinding.errDobTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }

            // A religion id of 0 or less means none has been picked.
            if (ShortlistState.religionId <= 0) {
                if (ShortlistState.gender.equals("")) {
                    gender_err = getResources().getString(R.string.reg_page_bride_groom);
                } else {
                    gender_err = ShortlistState.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
                }
                valid = false;
                reportError(false, regonebinding.regEtReligion, (getResources().getString(R.string.religion_msg)), regonebinding.errreligiontxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("Religion")) {
                choosedField = "";
                return false;
            }

            // The mother tongue message is formatted with gender_err, which uses wording for
            // bride, groom, or both when no gender is set.
            if (ShortlistState.motherTongueId <= 0) {
                if (ShortlistState.gender.equals("")) {
                    gender_err = getResources().getString(R.string.reg_page_bride_groom);
                } else {
                    gender_err = ShortlistState.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
                }
                valid = false;
                reportError(false, regonebinding.regEtMtongue, getResources().getString(R.string.mother_tongue_msg, gender_err), regonebinding.errMtongueTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("mothertongue")) {
                choosedField = "";
                return false;
            }


            // The country code label must not be empty. It is filled by answer 1358, by the
            // prefill, or by a pick with loadType 7.
            if ((regController.MemCcode.get() == null || regController.MemCcode.get().equalsIgnoreCase(""))) {
                valid = false;
                reportError(false, regonebinding.regEtCcode, getResources().getString(R.string.errCcode), regonebinding.errCcode);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("countrycode")) {
                choosedField = "";
                return false;
            }

            if (mobileno == null || mobileno.length() == 0) {
                valid = false;
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.mobile_no_msg), regonebinding.errMobileTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }


            // For any country code except 98, a number of 4 to 13 characters is accepted. For
            // example, "123" fails and "12345" passes.
            if (PrefillData.countryCode != 98 && mobileno != null && ((mobileno.length() > 0 && mobileno.length() < 4) || (mobileno.length() > 0 && mobileno.length() > 13))) {
                valid = false;
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

            // A true result from Config.checkMobileNoFormat is treated as a bad number and
            // reported with the mobile-number-length message.
            if (mobileno != null && mobileno.length() > 0 && Config.getInstance().checkMobileNoFormat(mobileno)) {
                valid = false;
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.mobile_number_length), regonebinding.errMobileTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }


            // Country codes 220, 13 and 129 need at least 9 characters, and 189 and 221 below need
            // at least 8. These use the code read at the start of the method.
            if ((myCountryCode == 220 || myCountryCode == 13 || myCountryCode == 129) && mobileno != null && mobileno.length() < 9) {
                valid = false;
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);

            } else if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }


            if ((myCountryCode == 189) && mobileno != null && mobileno.length() < 8) {
                valid = false;
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }



            if ((myCountryCode == 221) && mobileno != null && mobileno.length() < 8) {
                valid = false;
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

            // For country code 98, the first digit recorded above must be 6, 7, 8 or 9. For
            // example, a number starting with 5 fails.
            if (PrefillData.countryCode == 98 && mobileno != null && mobileno.length() > 0 && mobile_no_subint != 6 && mobile_no_subint != 7 && mobile_no_subint != 8 && mobile_no_subint != 9) {
                valid = false;
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }


            // Country codes 98, 222 and 39 need exactly 10 characters. For example, a 9-digit
            // number shows the reg_phone_india message.
            if ((myCountryCode == 98 || myCountryCode == 222 || myCountryCode == 39) && mobileno != null && mobileno.length() > 0 && mobileno.length() != 10) {
                valid = false;
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.reg_phone_india), regonebinding.errMobileTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }


            // An empty email gets the "required" message, and a value rejected by
            // Config.ValidEmailId gets the "invalid" message.
            if ((regController.MemEmail.get() == null) || regController.MemEmail.get().equals("") || !Config.getInstance().ValidEmailId(regController.MemEmail.get())) {
                String errMessage = (regController.MemEmail.get() == null || regController.MemEmail.get().equals("")) ? getResources().getString(R.string.reg_email) : getResources().getString(R.string.reg_email_invalid);
                valid = false;
                reportError(false, regonebinding.regEtEmail, errMessage, regonebinding.errEmailTxt);
                if (!finalvalidate)
                    return false;
            } else if (choosedField.equalsIgnoreCase("email")) {
                choosedField = "";
                return false;
            }

            // The password checks go in this order: null, empty or only spaces means required;
            // shorter than 6 after trimming is too short; equal to the name after trimming is
            // rejected. For example, " abcd " trims to 4 characters and fails the length check.
            if (regController.MemPassword.get() != null) {
                if ((regController.MemPassword.get().length() == 0 || regController.MemPassword.get().trim().length() == 0)) {
                    valid = false;
                    reportError(false, regonebinding.regEtPassword, getResources().getString(R.string.password_msg), regonebinding.errPasswordTxt);
                    if (!finalvalidate)
                        return false;
                } else if (regController.MemPassword.get().length() > 0 && regController.MemPassword.get().trim().length() < 6) {
                    valid = false;
                    reportError(false, regonebinding.regEtPassword, getResources().getString(R.string.password_length_msg), regonebinding.errPasswordTxt);
                    if (!finalvalidate)
                        return false;
                } else if (regController.MemPassword.get().length() > 0 && regController.MemPassword.get().trim().equals(regController.MemName.get())) {
                    valid = false;
                    reportError(false, regonebinding.regEtPassword, getResources().getString(R.string.name_password_check), regonebinding.errPasswordTxt);
                    if (!finalvalidate)
                        return false;
                }
            } else {
                valid = false;
                reportError(false, regonebinding.regEtPassword, getResources().getString(R.string.password_msg), regonebinding.errPasswordTxt);
                if (!finalvalidate)
                    return false;
            }

            // In submit mode valid is false if any rule failed. In field mode reaching this line
            // means every rule passed.
            return valid;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A lighter mobile check for the mobile field's key listener. It strips the dialling code as
     * validateFirstRegistration does, reports at most one error from its else-if chain and returns
     * nothing. Exceptions, for example from a label without parentheses, are swallowed.
     */
    private void validate_mobileno() {
        try {
            String mobileno = null;
            mobileno = regController.MemMobile.get();
            if (regController.MemMobile.get() != null && regController.MemMobile.get().length() > 0) {
                String toBeRemovedCode = regController.MemCcode.get();
                if (toBeRemovedCode != null && !toBeRemovedCode.equals("") && mobileno != null && !mobileno.equals("")) {
                    toBeRemovedCode = toBeRemovedCode.substring(toBeRemovedCode.indexOf("(") + 1, toBeRemovedCode.indexOf(")"));
                    if (mobileno.contains(toBeRemovedCode)) {
                        mobileno = mobileno.replace(toBeRemovedCode, "");
                        regController.MemMobile.set(mobileno);
                    }
                }
                String firstNo = (regController.MemMobile.get().substring(0, 1));
                if (TextUtils.isDigitsOnly(firstNo))
                    mobile_no_subint = Integer.parseInt(firstNo);
                else {
                    reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                }
            }

            mobileno = regController.MemMobile.get();
            // Stores the number after stripping, even when an error is then reported.
            PrefillData.mobileNo = mobileno;
            if (mobileno == null || mobileno.length() == 0) {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.mobile_no_msg), regonebinding.errMobileTxt);
            } else if (PrefillData.mobileNo.length() < 8 && PrefillData.mobileNo.length() > 10) {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
            } else if (Config.getInstance().checkMobileNoFormat(PrefillData.mobileNo)) {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.mobile_number_length), regonebinding.errMobileTxt);
            } else if (regController.MemMobile.get() != null && PrefillData.countryCode == 98 && regController.MemMobile.get().length() != 10) {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.reg_phone_india), regonebinding.errMobileTxt);
            } else if (PrefillData.countryCode == 98 && mobile_no_subint != 6 && mobile_no_subint != 7 && mobile_no_subint != 8 && mobile_no_subint != 9) {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the year spinner from DOBYear_array, so the range follows the current gender. The
     * selection is found by building the list again and looking up the stored year's text, which
     * gives the matching index as long as gender has not changed in between.
     */
    private void yearAdapter() {

        final int screenWidth = (int) (getScreenWidth(activity) * 0.86);
        ArrayAdapter<String> year_adapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, DOBYear_array()) {
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                CheckedTextView mTextView = (CheckedTextView) mView.findViewById(R.id.Checkedtext1);
                ViewGroup.LayoutParams layoutParams = mTextView.getLayoutParams();
                layoutParams.width = screenWidth;
                mTextView.setLayoutParams(layoutParams);
                setTint(mTextView, (getResources().getColor(R.color.themegreen)));
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                    mTextView.setCheckMarkDrawable(null);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;

            }
        };
        year_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        regonebinding.dobYear.setAdapter(year_adapter);
        if (ShortlistState.dobYear != 0) {
            regonebinding.dobYear.setSelection(DOBYear_array().indexOf(String.valueOf(ShortlistState.dobYear)));
        } else {
            regonebinding.dobYear.setSelection(0);
        }

    }

    /**
     * Handles a pick from the right-hand list opened by RegOneActions. AppState.loadType, set when
     * the list was opened, decides what the pick means: 1 religion, 2 mother tongue, 190
     * profile-for, 7 country code. Religion and mother tongue picks run validation in field mode,
     * using the choosedField that RegOneActions set.
     */
    public void FillSelectedVal_reg1(ArrayClass ac) {
        finalvalidate = false;
        switch (AppState.getInstance().loadType) {
            case 1:
                // Stores the religion id and label, and a copy of the prefilled religion id, shows
                // the label, clears the error and validates.
                ShortlistState.religionId = ac.getKey();
                ShortlistState.religion = String.valueOf(Constants.fromAppHtml(ac.getValue()));
                ShortlistState.prefillReligionId = PrefillData.religionId;
                ObservableField<String> setReligion = regController.MemReligion;
                String myreligion = String.valueOf(Constants.fromAppHtml(ac.getValue()));
                if (myreligion != setReligion.get()) {
                    setReligion.set(myreligion);
                }
                ((RegistrationActivity) activity).clearError(regonebinding.regEtReligion, regonebinding.errreligiontxt);
                validateFirstRegistration();
                break;

            case 2:

                // The domain id is looked up by mother tongue id. If there is no mapping, or it is
                // not a number, the exception is logged and FormState.domainId and the AppState
                // mother tongue keep their previous values, because both assignments are inside
                // the try.
                ShortlistState.motherTongueId = ac.getKey();
                try {
                    String Domainid = registeration_obj.FindKeyinArray(DomainMapArray, ShortlistState.motherTongueId);
                    FormState.domainId =Integer.parseInt(Domainid);
                    AppState.getInstance().setMOTHERTONGUE(ShortlistState.motherTongueId);
                    Log.d("Mymotherdomin",Domainid+"~"+ShortlistState.motherTongueId);

                }catch (Exception e){
                    e.printStackTrace();
                    exceptiontrack.TrackLog(e);
                }
                ShortlistState.motherTongue = String.valueOf(Constants.fromAppHtml(ac.getValue()));
                ProfileComplete.Mothertongue = ShortlistState.motherTongueId;
                ShortlistState.prefillMotherTongueId = PrefillData.motherTongueId;
                ObservableField<String> setMotherTongue = regController.MemMotherTongue;
                String motherTongue = String.valueOf(Constants.fromAppHtml(ac.getValue()));
                if (motherTongue != setMotherTongue.get()) {
                    setMotherTongue.set(motherTongue);
                }
                ((RegistrationActivity) activity).clearError(regonebinding.regEtMtongue, regonebinding.errMtongueTxt);

                validateFirstRegistration();
                break;

            // Profile-for: stores the id and label, saves the label in preferences and enables
            // both gender radios again. Ids 1, 4 and 5 clear gender; 8 and 10 force male; 9 and 11
            // force female, clearing the date of birth. Every id except 1 also blanks the name and
            // email. Id 1 opens the account hint instead. Any other id sets an empty name hint.
            case 190:
                ShortlistState.profileForId = ac.getKey();
                regController.MemProfileFor.set(ac.getValue());
                ((RegistrationActivity) activity).clearError(regonebinding.regEtProfilefor, regonebinding.errbywhomTxt);
                new PreferenceHelper().putValue("PROFILECREATEDFOR", ac.getValue());
                regonebinding.regEtName.setCursorVisible(true);
                regonebinding.regGenderMale.setEnabled(true);
                regonebinding.regGenderFemale.setEnabled(true);
                String frompage = "";
                switch (ac.getKey()) {
                    case 1:
                        title_reg = getResources().getString(R.string.reglabel_title_reg_you);
                        frompage = getResources().getString(R.string.reglabel_name_hint_name);
                        cleargender();
                        about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);
                        warn_msg = getResources().getString(R.string.name_length_msg);
                        requestHint_email();
                        break;
                    case 4:
                        frompage = getResources().getString(R.string.reglabel_name_hint_name);
                        title_reg = getResources().getString(R.string.reglabel_title_reg_rel);
                        cleargender();
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_relative_title);
                        warn_msg = getResources().getString(R.string.name_relative_msg);
                        clear_name_eamil_values();
                        break;
                    case 5:
                        frompage = getResources().getString(R.string.reglabel_name_hint_name);
                        cleargender();
                        title_reg = getResources().getString(R.string.reglabel_title_reg_fri);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_friend_title);
                        warn_msg = getResources().getString(R.string.name_friend_msg);
                        clear_name_eamil_values();
                        break;
                    case 8:
                        title_reg = getResources().getString(R.string.reglabel_title_reg_son);
                        frompage = getResources().getString(R.string.reglabel_name_hint_son);
                        maleclick(false);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_son_title);
                        warn_msg = getResources().getString(R.string.name_son_msg);
                        clear_name_eamil_values();
                        break;
                    case 9:
                        title_reg = getResources().getString(R.string.reglabel_title_reg_dau);
                        frompage = getResources().getString(R.string.reglabel_name_hint_dau);
                        femaleclick(false);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_daughter_title);
                        warn_msg = getResources().getString(R.string.name_daughter_msg);
                        clear_name_eamil_values();
                        break;
                    case 10:
                        title_reg = getResources().getString(R.string.reglabel_title_reg_bro);
                        frompage = getResources().getString(R.string.reglabel_name_hint_groom);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_brother_title);
                        maleclick(false);
                        warn_msg = getResources().getString(R.string.name_brother_msg);
                        clear_name_eamil_values();
                        break;
                    case 11:
                        frompage = getResources().getString(R.string.reglabel_name_hint_bride);
                        title_reg = getResources().getString(R.string.reglabel_title_reg_sis);
                        femaleclick(false);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_sister_title);
                        warn_msg = getResources().getString(R.string.name_sister_msg);
                        clear_name_eamil_values();
                        break;
                }
                regController.setRegNameHint(frompage);
                break;

            // Country code: stores the label and id, which the mobile rules read on the next
            // validation, and clears the error. No validation is run here.
            case 7:
                regController.MemCcode.set(ac.getValue());
                PrefillData.countryCode = ac.getKey();
                ((RegistrationActivity) activity).clearError(regonebinding.regEtCcode, regonebinding.errCcode);
                break;
            default:
                break;
        }
    }

    /**
     * Handles a tap on a gender radio. Only a change to a new gender resets the date of birth and
     * rebuilds the spinners, because the year range depends on gender. A repeated tap on the same
     * gender changes nothing. Validation then runs in field mode with choosedField set to
     * "gender", and returns once gender passes or at an earlier failure.
     */
    public void GenderCheck(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        finalvalidate = false;
        choosedField = "gender";
        Config.getInstance().hideSoftKeyboard(activity);
        switch (view.getId()) {
            case R.id.regGenderMale:
                if (checked) {
                    if (!is_male) {
                        is_female = false;
                        is_male = true;
                        ShortlistState.gender = "M";
                        regonebinding.regGenderMale.setBackground(activity.getDrawable(R.drawable.reg_radio_selected));
                        regonebinding.regGenderFemale.setBackground(activity.getDrawable(R.drawable.reg_radio_normal));
                        ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);
                        reset_dob();
                        dayAdapter();
                        monthAdapter();
                        yearAdapter();
                    }
                }
                break;
            case R.id.regGenderFemale:
                if (checked) {
                    if (!is_female) {
                        is_male = false;
                        is_female = true;
                        ShortlistState.gender = "F";
                        regonebinding.regGenderMale.setBackground(activity.getDrawable(R.drawable.reg_radio_normal));
                        regonebinding.regGenderFemale.setBackground(activity.getDrawable(R.drawable.reg_radio_selected));
                        ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);
                        reset_dob();
                        dayAdapter();
                        monthAdapter();
                        yearAdapter();
                    }
                }
                break;
            default:
                // A view that is neither radio clears the gender.
                ShortlistState.gender = "";
                break;
        }

        validateFirstRegistration();
    }

    /**
     * Handles clicks on the form's views. Picker rows set loadType and a ListAdapter in AppState
     * and ask the host to show the right-hand panel, and the pick comes back through
     * FillSelectedVal_reg1.
     */
    public void RegOneActions(View view) {
        switch (view.getId()) {
            // Opens the date dialog; it needs a gender, otherwise showDatePickerDialog shows the
            // gender error.
            case R.id.regEtDob:
                Config.getInstance().hideSoftKeyboard(activity);
                choosedField = "dob";
                showDatePickerDialog();
                regonebinding.regEtName.setCursorVisible(false);
                break;
            case R.id.regEtReligion:
                regonebinding.regEtName.setCursorVisible(false);
                // Religion list: loadType 1 routes the pick to the religion case of
                // FillSelectedVal_reg1.
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, religionArray, -99, 99);
                AppState.getInstance().loadType = 1;
                choosedField = "religion";
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;
            case R.id.regEtMtongue:
                regonebinding.regEtName.setCursorVisible(false);
                Config.getInstance().hideSoftKeyboard(activity);
                choosedField = "mothertongue";
                // Mother tongue list: loadType 2 routes the pick to the mother tongue case, which
                // also sets the domain id.
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, mothertongueArray, -99, 99);
                AppState.getInstance().loadType = 2;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;
            // Submit: copies the form into ShortlistState and PrefillData, saves the mother tongue
            // and profile-for ids in preferences, and runs a full validation. If it passes and the
            // network is up, a progress dialog opens and, after 500 ms, the page is sent as
            // request 1186. Without a network, the host shows a warning.
            case R.id.regSubmitOne:
                regonebinding.regEtName.setCursorVisible(false);
                 if (!regController.MemName.get().equals("")) {
                    ShortlistState.name = regController.MemName.get().trim();
                }
                PrefillData.email = regController.MemEmail.get();
                PrefillData.mobileNo = regController.MemMobile.get();
                String frst_no = regController.MemMobile.get();
                // A first character that is not a digit is stored as 3, which is outside 6 to 9,
                // so the country-code-98 rule rejects it.
                if (regController.MemMobile.get().length() > 0) {
                    String firstNo = frst_no.substring(0, 1);
                    if (firstNo.trim().matches("[0-9]+")) {
                        mobile_no_subint = Integer.parseInt(firstNo);
                    } else {
                        mobile_no_subint = 3;
                    }

                }

                // The age is computed before it is copied into PrefillData, so the copy below
                // reflects the current spinners.
                calculateAge();
                PrefillData.password = regController.MemPassword.get().trim();
                ShortlistState.profileFor = regController.MemProfileFor.get();
                ShortlistState.motherTongue = regController.MemMotherTongue.get();
                Config.getInstance().hideSoftKeyboard(activity);
                PrefillData.profileForId = ShortlistState.profileForId;
                PrefillData.name = ShortlistState.name;
                PrefillData.age = ShortlistState.age;
                PrefillData.dobDay = ShortlistState.dobDay;
                PrefillData.dobMonth = ShortlistState.dobMonth;
                PrefillData.dobYear = ShortlistState.dobYear;
                PrefillData.gender = ShortlistState.gender;
                PrefillData.religionId = ShortlistState.religionId;
                PrefillData.motherTongueId = ShortlistState.motherTongueId;
                new PreferenceHelper().putValue("REG_USER_MOTNG",ShortlistState.motherTongueId);
                new PreferenceHelper().putValue("REG_USER_CREATEDFOR",ShortlistState.profileForId);

                // Submit mode makes validation report every failing field at once.
                finalvalidate = true;
                choosedField = "";
                boolean validate = validateFirstRegistration();
                if (validate) {
                    if (Config.getInstance().isNetworkAvailable()) {

                        progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                        progress.setContentView(R.layout.custom_progress_bar);
                        // The request is built on the handler after 500 ms. The timing metric
                        // starts there. The network class and operator name are collected
                        // best-effort: any failure is logged and empty strings are sent.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String our_operator = "";
                                loadingRegisterStart = System.currentTimeMillis();
                                String networkClass = "";
                                TelephonyManager manager = null;
                                try {
                                    networkClass = FeedBack.getNetworkClass(getActivity());
                                    manager = (TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE);
                                    // An empty operator name becomes null here and is then sent as
                                    // "".
                                    Editable our_oprtr = (manager.getNetworkOperatorName().equals("")) ? null : Editable.Factory.getInstance().newEditable(manager.getNetworkOperatorName());
                                    if (our_oprtr != null)
                                        our_operator = String.valueOf(our_oprtr);
                                } catch (Exception e) {
                                    exceptiontrack.TrackLog(e);
                                }

                                Call<PhoneVerifyResponse> call = ((RegistrationActivity) activity).RetroApiCall.getRegistrationfirstAPI(networkClass, our_operator, "1", Constants.APPTYPE, (new StringBuilder().append("").append(Constants.APPVERSIONCODE).toString()), new RequestParams().buildParams("RegistrationFirst"));
                                ApiClient.getInstance().enqueueRequest(call, mListener, 1186);
                                ApiClient.activeCalls.add(call);
                            }
                        }, 500);
                    } else {
                        ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
                    }
                }
                break;
            case R.id.regEtCcode:
                // Country code list: loadType 7 routes the pick to the country code case.
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countrycodeArray, -99, 99);
                choosedField = "countrycode";
                AppState.getInstance().loadType = 7;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;
            case R.id.regMobHint:
                Toast.makeText(activity, "Your privacy is important to us. After registration, you will have an option to hide your mobile number.", Toast.LENGTH_LONG).show();
                break;
            // profile_for is only set once loadRightPanelvalues gets that far. Until then a toast
            // explains that the list could not be loaded.
            case R.id.regEtProfilefor:
                if (profile_for != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, profile_for, -99, 99);
                    AppState.getInstance().loadType = 190;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                    break;
                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                    break;
                }
            // The phone hint only opens after country detection has set fetch_user_mobile and the
            // current country code is 98.
            case R.id.regEtMobileno:
                if (fetch_user_mobile && PrefillData.countryCode == 98) {
                    requestHint_phone();
                }
                break;
            // Switches the password between shown and masked, moves the cursor back to the end,
            // which the transformation change would otherwise reset, and swaps the eye icon.
            case R.id.regShowPass:
                if (showPassword) {
                    regonebinding.regEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    regonebinding.regEtPassword.setSelection(regonebinding.regEtPassword.length());
                    showPassword = false;
                    regonebinding.regEtPassword.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.drawable.icn_eye_1), null);
                } else {
                    regonebinding.regEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    regonebinding.regEtPassword.setSelection(regonebinding.regEtPassword.length());
                    showPassword = true;
                    regonebinding.regEtPassword.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.drawable.icn_eye), null);
                }
                break;

            // Goes to login. When the registration tracking flag is 1 and no logout flag is set, a
            // tracking call with id 1356 is sent first. The host's static flags are updated, the
            // splash screen opens with the "homescreen" argument, and the host finishes.
            case R.id.login_new:

                int registerflagCheckval = (Integer) new PreferenceHelper("RememberPassword").getValueOrDefault("REGISTERTRACKFLAG", 0);
                int logoutFlag = (Integer) new PreferenceHelper().getValueOrDefault("REGTRACK_LOGOUT", 0);
                if (registerflagCheckval == 1 && logoutFlag == 0) {
                    String Registrationurl = Constants.registration_track(1, 1);

                    if (Registrationurl != null && !Registrationurl.equals("")) {
                        Call<BaseResponse> call = ((RegistrationActivity) activity).RetroApiCall.Registrationtracking((new StringBuilder().append(Constants.APPTYPE).append("~").append(Constants.APPVERSIONCODE).toString()), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1356, Registrationurl)));
                        ApiClient.activeCalls.add(call);
                        ApiClient.getInstance().enqueueRequest(call, mListener, 1356);
                    }
                }
                RegistrationActivity.login_tap = true;
                RegistrationActivity.from_incomplete = false;
                Intent loginIntent = new Intent(activity.getApplicationContext(), SplashScreen.class);
                loginIntent.putExtra("homescreen", getArguments().getBoolean("homescreen", false));
                loginIntent.putExtra("FROMPAGE", "NEWSCREEN");
                activity.startActivity(loginIntent);
                activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                activity.finish();
                break;
        }
    }

    /**
     * Wires the binding to this fragment for click handling and to a new RegisterController. The
     * order matters: the controller must exist before RegistrationOneInitView reads its fields,
     * and loadRightPanelvalues runs after it so a prefill can overwrite the defaults.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registeration_obj = new RegistrationActivity();
        regonebinding.setAction(this);
        regController = new RegisterController();
        regonebinding.setController(regController);
        exceptiontrack = ExceptionTrack.getInstance();

        ObservableField<String> setMail = regController.MemEmail;
        if ("" != setMail.get()) {
            setMail.set("");
        }
        regController.setRegNameHint(getContext().getResources().getString(R.string.reglabel_name_hint_name));
        RegistrationOneInitView();
        loadRightPanelvalues();
        AnalyticsManager.sendScreenViewFA(activity,"Registration Screen One");
        // On a device locale other than "en", the name field gets a plain TextKeyListener.
        if (!Constants.getcurrentlocaleofdevice(1).equals("en")) {
            regonebinding.regEtName.setKeyListener(TextKeyListener.getInstance());
        }
        // The radio circles are hidden, so the selected or normal background drawables alone show
        // which gender is chosen.
        regonebinding.regGenderMale.setButtonDrawable(android.R.color.transparent);
        regonebinding.regGenderFemale.setButtonDrawable(android.R.color.transparent);

        // Each watcher clears its field's error before any edit, so a stale message goes away as
        // soon as the user types.
        regonebinding.regEtName.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity) activity).clearError(regonebinding.regEtName, regonebinding.errNameTxt);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        regonebinding.regEtMobileno.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                ((RegistrationActivity) activity).clearError(regonebinding.regEtMobileno, regonebinding.errMobileTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        regonebinding.regEtEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                ((RegistrationActivity) activity).clearError(regonebinding.regEtEmail, regonebinding.errEmailTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        regonebinding.regEtPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                ((RegistrationActivity) activity).clearError(regonebinding.regEtPassword, regonebinding.errPasswordTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        String language_disp = (String) new PreferenceHelper().getValueOrDefault("ShowLanguageoptions", "0");

            // The language chooser is always hidden on this page.
            regonebinding.chooseLangLay.setVisibility(View.GONE);
        // A real year chosen before any gender shows the gender error, puts the spinner back on
        // its hint and returns without changing the day list. Otherwise a real year is stored, and
        // choosing the hint leaves SEL_YEAR unchanged. The day list is then resized for the month
        // and year.
        regonebinding.dobYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long itemId) {

                    if (regonebinding.dobYear.getSelectedItemPosition() > 0 && (ShortlistState.gender == null || ShortlistState.gender.equals("") || ShortlistState.gender.length() == 0)) {
                        reportGenderError(getResources().getString(R.string.errGender), regonebinding.errGenderTxt);
                        regonebinding.dobYear.setSelection(0);
                        return;
                    } else if (regonebinding.dobYear.getSelectedItemPosition() != 0) {
                        SEL_YEAR = Integer.parseInt(regonebinding.dobYear.getSelectedItem().toString());
                        ((RegistrationActivity) activity).clearError(regonebinding.regEtDob, regonebinding.errDobTxt);
                    }

                leapYearOrNot();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

            regonebinding.dobMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        if (regonebinding.dobMonth.getSelectedItemPosition() > 0 && (ShortlistState.gender == null || ShortlistState.gender.equals("") || ShortlistState.gender.length() == 0)) {
                            reportGenderError(getResources().getString(R.string.errGender), regonebinding.errGenderTxt);
                            regonebinding.dobMonth.setSelection(0);
                            return;
                        } else if (regonebinding.dobMonth.getSelectedItemPosition() != 0) {

                            // The position is used as the month number, so position 3 means month
                            // 3.
                            SEL_MONTH = regonebinding.dobMonth.getSelectedItemPosition();
                            ((RegistrationActivity) activity).clearError(regonebinding.regEtDob, regonebinding.errDobTxt);
                        }

                    leapYearOrNot();

                }

                    @Override
                    public void onNothingSelected (AdapterView < ? > adapterView){
                    }
            });

            // The day gets the same gender guard. Choosing the hint sets SEL_DAY to 0, which makes
            // calculateAge skip until a day is chosen again. The day list is not resized here.
            regonebinding.dobDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        if (regonebinding.dobDate.getSelectedItemPosition() > 0 && (ShortlistState.gender == null || ShortlistState.gender.equals("") || ShortlistState.gender.length() == 0)) {
                            reportGenderError(getResources().getString(R.string.errGender), regonebinding.errGenderTxt);
                            regonebinding.dobDate.setSelection(0);
                        } else if (regonebinding.dobDate.getSelectedItemPosition() != 0) {
                            SEL_DAY = Integer.parseInt(regonebinding.dobDate.getSelectedItem().toString());
                            ((RegistrationActivity) activity).clearError(regonebinding.regEtDob, regonebinding.errDobTxt);
                        } else {
                            SEL_DAY = 0;
                        }

                }

                    @Override
                    public void onNothingSelected (AdapterView < ? > adapterView){
                    }
            });

    }

    /**
     * Request codes passed with startIntentSenderForResult; they tell the mobile and email hint
     * results apart in onActivityResult.
     */
    private static final int REQUEST_MOBILE = 101;
    private static final int REQUEST_EMAIL = 100;
    /**
     * Result codes compared with resultCode in onActivityResult. Both are 1001.
     */
    private static final int MOBILE_NON = 1001;
    private static final int EMAIL_NON = 1001;

    /**
     * Receives the hint picker results. A chosen phone number has "+91" removed and is shown and
     * remembered as plain text. A chosen account fills the email and name and remembers them
     * encrypted, for RegistrationOneInitView to restore. The 1001 result clears the remembered
     * values and the fields and makes them editable again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_MOBILE:
                // Removes any click listener from the mobile field; taps on it then go only
                // through the bound handler.
                regonebinding.regEtMobileno.setOnClickListener(null);
                Credential credential = data != null ? data.getParcelableExtra(Credential.EXTRA_KEY) : null;
                if (resultCode == Activity.RESULT_OK) {
                    regController.MemMobile.set(credential.getId().replace("+91",""));
                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_mobile",credential.getId().replace("+91",""));
                } else if (resultCode == MOBILE_NON) {
                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_mobile","");
                    ObservableField<String> resetMobile = regController.MemMobile;
                    if ("" != resetMobile.get()) {
                        resetMobile.set("");
                    }
                    regonebinding.regEtMobileno.setFocusable(true);
                    regonebinding.regEtMobileno.setFocusableInTouchMode(true);
                    regonebinding.regEtMobileno.setEnabled(true);
                }

                break;
            case REQUEST_EMAIL:

                Credential credential_email = data != null ? data.getParcelableExtra(Credential.EXTRA_KEY) : null;
                if (resultCode == Activity.RESULT_OK) {
                    regController.MemEmail.set(credential_email.getId());
                    regController.MemName.set(credential_email.getName());
                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_name",Constants.getEncryptText(credential_email.getName()));
                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_mail",Constants.getEncryptText(credential_email.getId()));
                    regonebinding.regEtName.setFocusable(true);
                    regonebinding.regEtName.setFocusableInTouchMode(true);
                    regonebinding.regEtName.requestFocus();
                } else if (resultCode == EMAIL_NON) {
                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_name","");
                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_mail","");
                    ObservableField<String> setMail = regController.MemEmail;
                    if ("" != setMail.get()) {
                        setMail.set("");
                    }

                    ObservableField<String> setName = regController.MemName;
                    if ("" != setName.get()) {
                        setName.set("");
                    }
                    regonebinding.regEtName.setFocusable(true);
                    regonebinding.regEtName.setFocusableInTouchMode(true);
                    regonebinding.regEtName.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Stores the host as soon as the fragment is attached, so that onCreateView and the later
     * callbacks can use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    /**
     * Inflates the bound layout, hides the action bar and records the server login time. It saves
     * the current time as "ddMMyyyyhhmmss" (12-hour hours, no AM/PM) under CurrentTime and sets
     * the static analytics category and action used by every event from this page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        regonebinding = DataBindingUtil.inflate(inflater, R.layout.registration_first, container, false);
        if (activity == null) {
            activity = getActivity();
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        Servertime1 = String.valueOf(AppState.getInstance().login_time());

        new PreferenceHelper("RememberPassword").removeSecondary("CurrentTime");
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyhhmmss", Locale.getDefault());
        String myRgsTme = sdf.format(new Date());
        new PreferenceHelper("RememberPassword").putSecondaryValue("CurrentTime", myRgsTme);


        GAVariables.EVENT_ACTION = "Registration Screen One";
        GAVariables.EVENT_CATEGORY = "Registration";
        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Opened");
        int registerflagCheckval = (Integer) new PreferenceHelper("RememberPassword").getValueOrDefault("REGISTERTRACKFLAG", 0);
        // When the registration tracking flag is 1, the stored registration ids are cleared. A
        // tracking call with id 1356 is then enqueued from a new thread whenever
        // Constants.registration_track returns a non-empty URL part.
        if (registerflagCheckval == 1) {
            FormState.regUniqueId = "";
            LoginSession.registrationId = "";
            final String Registrationurl = Constants.registration_track(2, 2);

            if (Registrationurl != null && !Registrationurl.equals("")) {
                Thread trackingThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Call<BaseResponse> call = ((RegistrationActivity) activity).RetroApiCall.Registrationtracking((new StringBuilder().append(Constants.APPTYPE).append("~").append(Constants.APPVERSIONCODE).toString()), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1356, Registrationurl)));
                        ApiClient.activeCalls.add(call);
                        ApiClient.getInstance().enqueueRequest(call, mListener, 1356);
                    }
                });
                trackingThread.start();
            }

        }
        // The agreement spans are set up here because they only need the inflated binding.
        setTermsPolicyClicks();
        regonebinding.textOnImage.setText(getString(R.string.Reg_heading_L));
        return regonebinding.getRoot();
    }
    /**
     * Asks ApiClient to cancel its calls when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiClient.cancelAllCalls();
    }

    /**
     * On any request error only the progress dialog is dismissed, so a failed submit leaves the
     * user on this page with no message.
     */
    @Override
    public void onReceiveError(int task_id, String message) {
        if(progress!=null) {
            progress.cancel();
        }
    }

    /**
     * Routes answers by task id. A null result is ignored, and 1356 tracking answers are not
     * handled. Each case parses the body with ApiClient.parseBody and logs any exception through
     * ExceptionTrack.
     */
    @Override
    public void onReceiveResult(int task_id, Response result, String url_val) {
        if (result != null) {
            switch (task_id) {
                case 1358:
                    try {
                        CountryDetectResponse parser = ApiClient.getInstance().parseBody(result, CountryDetectResponse.class);

                        // Only an answer with RESPONSECODE 1 and ERRCODE 0 is used. The IP country
                        // is saved in preferences and in AppState.CN, which the privacy link
                        // reads.
                        if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
                            if (parser.IPCOUNTRYCODE != null) {
                                new PreferenceHelper().putValue("ipcountryname", parser.IPCOUNTRYCODE);
                                AppState.getInstance().CN = parser.IPCOUNTRYCODE;
                            }
                            String ipcountry = parser.IPCOUNTRYCODE;
                            if (ipcountry != null && !ipcountry.equals("")) {
                                String ipcountryname = parser.COUNTRYNAMEWITHCODE;
                                int ipcountrycode = parser.COUNTRYCODE;
                                // The country code field is only prefilled when both the label and
                                // a positive code come back. This also enables the phone hint for
                                // the mobile field.
                                if (ipcountryname != null && !ipcountryname.equals("") && ipcountrycode > 0) {
                                    regController.MemCcode.set(parser.COUNTRYNAMEWITHCODE);
                                    PrefillData.countryCode = parser.COUNTRYCODE;
                                    fetch_user_mobile = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;


                case 1126:
                    try {
                        DynamicPopulateResponse lists = ApiClient.getInstance().parseBody(result, DynamicPopulateResponse.class);
                        // The in-progress flag is cleared even for an unsuccessful answer. On
                        // success the lists are saved and the pickers rebuilt from them.
                        AppState.getInstance().New_Version_Update = false;
                        if (lists.RESPONSECODE == 1 && lists.ERRCODE == 0) {
                            VersionControl.saveNewVersionObjectsasJson(activity, lists);
                            loadRightPanelvalues();
                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;

                // The submit answer stops the timing metric and dismisses the progress dialog. The
                // fraud flag is stored, with negative values as 0, and the registration id is
                // saved whatever the response code. Success sends analytics and an attribution
                // event, loads page two with the title, description and country code, and on API
                // 23 and up starts the SMS receiver. RESPONSECODE 2 shows the error text for
                // ERRCODE.
                case  1186:
                    try {
                        loadingRegisterSecs = System.currentTimeMillis() - loadingRegisterStart;
                        AnalyticsManager.sendTiming("Loading Time", loadingRegisterSecs, "Reg Page one to two");
                        PhoneVerifyResponse parser = ApiClient.getInstance().parseBody(result, PhoneVerifyResponse.class);
                        progress.cancel();
                        int fraudtracker = parser.FRUADPHONE;
                        if (fraudtracker > 0) {
                            PrefillData.fraudPhone = fraudtracker;
                        } else {
                            PrefillData.fraudPhone = 0;
                        }
                        FormState.regUniqueId = parser.REGID;
                        new PreferenceHelper().putValue("REG_UNIQUEID",parser.REGID);
                        if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
                            trackRegGA();
                            HashMap<String, Object> appsFlyerMap = new HashMap<>();
                            appsFlyerMap.put("REGID", parser.REGID);
                            if(getActivity() != null && getActivity().getApplicationContext() != null){
                                AppsFlyerLib.getInstance().trackEvent(getActivity().getApplicationContext(), "Registration First Screen", appsFlyerMap);
                                // The attribution library's customer user id is set to the
                                // device's ANDROID_ID.
                                String user_id_address = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                                AppsFlyerLib.getInstance().setCustomerUserId(user_id_address);
                            }
                            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Submit");
                            Bundle bundle = new Bundle();
                            bundle.putString("title_reg", title_reg);
                            bundle.putString("about_txt", about_txt);
                            bundle.putInt("Country", PrefillData.countryCode);
                            ((RegistrationActivity) activity).LoadRegPage(2,bundle);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Config.getInstance().startSmsReceiver(getActivity());
                            }
                        } else if (parser.RESPONSECODE == 2) {
                            AnalyticsManager.sendErrorCode(parser.ERRCODE, Constants.str_ExURL, TAG);
                            ((RegistrationActivity) activity).showCommonWarn(Config.getInstance().DisplayError(activity, parser.ERRCODE, ""), 1);
                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }

            }
        }
    }

}
