/*
 * Runs the third registration screen: it gathers height, education, occupation, employment,
 * currency, income, family and ancestral-origin answers plus an about-me text, shows a live
 * monthly-income hint, and submits everything as the registration-complete request. List fields
 * open through RegThreeActions, which puts a ListAdapter and a numeric loadType into the shared
 * AppState and asks the hosting RegistrationActivity for its right-hand panel.
 * FillSelectedVal_reg3 later applies a picked item by switching on that same loadType. Answers
 * live in the static FormState, PrefillData and ShortlistState holders, so they outlast this
 * fragment instance. Every ApiClient request uses this fragment as callback with an integer code,
 * and onReceiveResult branches on that code.
 */
package com.seldenor.registration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.network.ResultCallback;
import app.network.ApiClient;

import com.appsflyer.AppsFlyerLib;
import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.databinding.RegistrationThirdBinding;
import com.seldenor.home.FeedBack;

import app.text.UiUtils;

import app.params.ApiUrlBuilder;
import app.params.RequestParams;
import app.prefs.PreferenceHelper;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

import app.model.WebViewConfig;
import app.model.HobbiesTagsResponse;
import app.model.ProfileDetailResponse;
import app.model.AssetBundle;
import app.model.CityListResponse2;
import app.model.BaseResponse;

import app.payment.ShortlistState;
import app.payment.PrefillData;
import app.login.LoginSession;
import app.payment.FormState;
import app.payment.DefaultValues;
import app.payment.PhoneVerifyData;


/**
 * Fragment for registration step three; it assumes its host is a RegistrationActivity, since
 * nearly every action casts activity to that type to reach RetroApiCall, clearError,
 * LoadRightFragment and showCommonWarn. It handles spinner picks itself and receives network
 * results through ResultCallback.
 */
public class RegistrationThirdfrag extends Fragment implements AdapterView.OnItemSelectedListener,
        ResultCallback {

    /**
     * Static, so the landing page read by setPartialData is shared by every instance of this
     * fragment; only the value 3 makes setPartialData copy the profile fields.
     */
    private static int LANDINGPAGE = 0;
    private static final String TAG = LogBuilder.makeLogTag("RegistrationThirdfrag");
    /**
     * Main-thread handler used both to delay network calls by 500 ms and to post scroll and focus
     * changes until after the current layout pass.
     */
    private final Handler handler = new Handler();
    private ProgressDialog progress;
    private Activity activity;
    private RegistrationThirdBinding regthirdbind;
    private RegisterController regcontent;
    private ArrayList<ArrayClass> height_list;
    private ArrayList<ArrayClass> emp_list;
    private ArrayList<ArrayClass> annualIncomeList;
    private ArrayList<ArrayClass> currencyList;
    private ArrayList<ArrayClass> ancestral_state, ancestral_mothertonge;
    private List<ArrayClass> EducationArray, OccupationArray;
    private String moneyString = "";
    private String DESCSELECTEDTAGS = "", HOBBSELECTEDTAGS = "";
    private ExceptionTrack exceptiontrack;
    /**
     * False while validating after single edits and true only during submit;
     * validateCompleteRegistration returns at the first failing check while it is false, and
     * reportError and reportSpinnerError scroll only while it is true.
     */
    private boolean finalvalidate = false;
    /**
     * Name of the field the user last opened or changed, such as "height", "education" or "desc";
     * a passing check for that field clears it and ends validation there, so an edit does not flag
     * fields further down the form.
     */
    private String choosedField = "";
    /**
     * Guards the one-time nudge of the scroll view when the first income digit is typed; a touch
     * on the income field sets it back to true.
     */
    private boolean incomescroll = true;
    private String gender_err = "";
    /**
     * The fragment itself, held as a field so the anonymous Runnables can hand it to
     * ApiClient.enqueueRequest as the callback.
     */
    private final ResultCallback mListener = this;
    private String about_txt;
    private ProfileDetailResponse parser;
    private String regCompFrmPushNoti;
    /**
     * Argument strings that setPartialData parses as ProfileDetailResponse JSON once the education
     * and occupation lists have arrived; the first is used for the push-notification and SMS
     * flows, the second otherwise.
     */
    private String RegiFrmIncmp;
    /**
     * Key of the income bracket picked from annualIncomeList when the currency id is 98; submit
     * stores it as FormState.annualIncome, and picking a new currency resets it to 0.
     */
    private int INCOMECURRENCY_FOR_INDIA;
    /**
     * Set to 1 in onCreateView and never changed here, so every branch that tests it is taken.
     */
    private int annualIncome_flag = 0;
    /**
     * Start time and duration of the submit request, used to report the step-three-to-four loading
     * time when response 1007 arrives.
     */
    private long loadingRegister_three_Secs = 0, loadingRegister_three_Start = 0;

    /**
     * Inflates the data-bound layout and does the one-time setup that needs no views: clears
     * cached about-me helper data, sends analytics, optionally posts a registration-tracking call,
     * and marks step three as incomplete.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        regthirdbind = DataBindingUtil.inflate(inflater,
                R.layout.registration_third, container, false);

        View rootView = regthirdbind.getRoot();
        activity = getActivity();
        // These cached outputs are read back by the need_help action and passed to NeedHelpReg, so
        // clearing them here keeps results from an earlier visit out of the help screen.
        new PreferenceHelper("RememberPassword").remove("HOBBIESAPIOUTPUT");
        new PreferenceHelper("RememberPassword").remove("DESCRIPEAPIOUTPUT");
        AnalyticsManager.sendScreenViewFA(activity, "Registration Screen Three");
        // Must be set before onActivityCreated runs RegistrationCompleteInitView, which checks it
        // to choose between the free-number and the bracket income field.
        annualIncome_flag = 1;
        // getArguments() has to be non-null here; the fragment is always expected to be created
        // with a bundle carrying about_txt.
        about_txt = getArguments().getString("about_txt");
        //RegiCompAnalytics
        GAVariables.EVENT_ACTION = "Registration Screen Three";
        GAVariables.EVENT_CATEGORY = "Registration";
        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Opened");

        // To hide header actionbar
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .show();
        // Send registration tracking when the tracking flag is set
        if (((Integer) new PreferenceHelper("RememberPassword").getValueOrDefault("REGISTERTRACKFLAG", Integer.valueOf(0))).intValue() == 1) {
            // Builds the tracking value for this step; the call is only made when it is non-empty.
            String RegistrationTrack = Constants.registration_track(4,
                    4);
            if (RegistrationTrack != null && !RegistrationTrack.equals("")) {

                StringBuilder tokenBuilder = new StringBuilder();
                UiUtils.appendMatriIdAndString(tokenBuilder, "~");
                // The token is the string appendMatriIdAndString builds with a "~" separator,
                // followed by the app version code; the same token format is used by the currency
                // and about-me requests.
                Call<BaseResponse> call = ((RegistrationActivity) activity).RetroApiCall.Registrationtracking(tokenBuilder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1356, new String[]{RegistrationTrack})));

                // Adding the call to activeCalls lets ApiClient track it; request code 1356 has no
                // branch in onReceiveResult, so its reply only reaches the null check there.
                ApiClient.activeCalls.add(call);
                ApiClient.getInstance().enqueueRequest(call, mListener, 1356);

            }
        }

        // Save incomplete status of registration screen three
        new PreferenceHelper().putValue("REG_THRD_INCOMPLETE", "1");

        // Seconds since the epoch; both markers are reset to "0" when the submit response (1007)
        // succeeds, so a leftover "1" means the user left this step unfinished.
        Long Nowtime = System.currentTimeMillis() / 1000;
        new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", Nowtime.toString());
        return rootView;
    }

    /**
     * Wires data binding and then picks where the education and occupation lists come from: the
     * push-notification, SMS and back-to-page-3 flows fetch them from the server (1225), while
     * other entries rebuild them from the maps already held in ShortlistState.
     * RegistrationCompleteInitView runs in both cases.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        regthirdbind.setClickaction(this);
        regcontent = new RegisterController();
        regthirdbind.setContent(regcontent);
        exceptiontrack = ExceptionTrack.getInstance();
        // The about-me heading shown above the text box is the argument text in upper case; an
        // empty or missing argument keeps the layout's own label.
        if (about_txt != null && !about_txt.equalsIgnoreCase("")) {//for About Me changes
            regcontent.aboutmelabel.set(about_txt.toUpperCase());
        }

        regCompFrmPushNoti = getArguments().getString("RegiCompltFrmPN");
        RegiFrmIncmp = getArguments().getString("RegiFrmIncmp");
        int backPress = getArguments().getInt("RegIncompletepage");
        // backPress is the "RegIncompletepage" argument; a value of 3 means the screen is being
        // resumed, and like the notification flows it needs a fresh server copy of the lists.
        if ((AppState.getInstance().fromPushNotification || AppState.getInstance().smsPRcaseFlow || backPress == 3)) {
            makecallforEduOcc();
        } else {
            loadRightPanelvalues();
        }

        //to load occupation,Education,Currency and Ancestral origin start
        RegistrationCompleteInitView();
    }

    /**
     * Fills the screen's adapters and lists, starts the delayed currency download, and attaches
     * the listeners that keep income hints, about-me counts and error markers in step with the
     * user's typing.
     */
    private void RegistrationCompleteInitView() {
        // Height drop down values
        height_list = new ArrayList<>();
        // Constants.getHeightlist(7) supplies the height choices; FillSelectedVal_reg3 treats keys
        // of 7 and above as real heights and anything below as no height.
        height_list = Constants.getHeightlist(7);

        // To populate PhysicalStatus
        ArrayAdapter<CharSequence> ps_adapter = new ArrayAdapter<CharSequence>(
                activity,
                R.layout.regspinner_style,
                getResources().getStringArray(
                        R.array.physicalstatus_array)) {
            @Override
            public View getDropDownView(int position,
                                        View convertView, ViewGroup parent) {
                View view = super
                        .getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        ps_adapter
                .setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regPhysicalStatus.setAdapter(ps_adapter);

        // To populate employed in drop down values
        emp_list = Constants.getemployedin(activity);

        // To populate Family Start
        ArrayAdapter<CharSequence> fs_adapter = new ArrayAdapter<CharSequence>(
                activity,
                R.layout.regspinner_style,
                getResources().getStringArray(
                        R.array.regfamilystatus_array)) {
            // Row 0 of the family spinners is a prompt, drawn grey so it reads as a hint while the
            // real choices are black.
            @Override
            public View getDropDownView(int position,
                                        View convertView, ViewGroup parent) {
                View view = super
                        .getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {

                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            // Disabling row 0 keeps the prompt from being picked again, so a stored familyStatus
            // or familyValue of 0 always means "not chosen" to the validator.
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        fs_adapter
                .setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regFamilyStat.setAdapter(fs_adapter);
        // Hides the soft keyboard when the spinner is touched; returning false lets the spinner
        // still open normally.
        regthirdbind.regFamilyStat
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view,
                                           MotionEvent motionevent) {
                        Config.getInstance().hideSoftKeyboard(
                                activity);
                        return false;
                    }
                });
        // To populate Family Start.

        // To populate FamilyVal
        ArrayAdapter<CharSequence> fv_adapter = new ArrayAdapter<CharSequence>(
                activity,
                R.layout.regspinner_style,
                getResources().getStringArray(
                        R.array.regfamilyvalue_array)) {
            @Override
            public View getDropDownView(int position,
                                        View convertView, ViewGroup parent) {
                View view = super
                        .getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        fv_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regFamilyVal.setAdapter(fv_adapter);
        // To populate FamilyVal End.

        // to Load Ancestral List array start
        ancestral_state = new ArrayList<>();
        ancestral_mothertonge = new ArrayList<>();

        // Rebuilds both ancestral lists from local data; the two empty lists just above are
        // replaced again inside loadAncestraloriginList.
        loadAncestraloriginList();
        // to Load Ancestral List array end

        //to load currecny API start
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Request code 1110 routes the reply to the currency branch of onReceiveResult,
                // which fills currencyList and preselects the currency of PrefillData.country.
                String url = "currencyload";
                StringBuilder tokenBuilder = new StringBuilder();
                UiUtils.appendMatriIdAndString(tokenBuilder, "~");
                Call<AssetBundle> call = ((RegistrationActivity) RegistrationThirdfrag.this.activity).RetroApiCall.getCurrency(tokenBuilder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(url, new String[0])));


                ApiClient.getInstance().enqueueRequest(call, mListener, 1110);
            }
        }, 500);
        //to load currecny API end

        // To set Unemployed visibility
        regcontent.setUnemployedvis(false);
        // When the currency code field changes, the monthly hint is rebuilt with the new currency
        // label from the income already entered.
        regthirdbind.regEtCcode
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s,
                                                  int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any parse or substring failure, such as an income that is not a plain
                        // number after commas are stripped, is caught and logged, and the hint is
                        // left as it was.
                        try {
                            if (!regcontent.MemIncome.get().trim().equals("")
                                    && regcontent.MemIncome.get().trim()
                                    .length() > 0) {

                                regcontent.setcurrencyConvert("");
                                NumberFormat numformat = NumberFormat
                                        .getCurrencyInstance(new Locale(
                                                "en", "IN"));

                                // Monthly figure is the yearly income divided by 12 with integer
                                // division; for example "1,20,000" becomes 120000 and then 10000.
                                Long cur_convert = Long.parseLong(regcontent
                                        .MemIncome.get().replace(",", "")) / 12;

                                moneyString = numformat
                                        .format(cur_convert);

                                // Currency symbol prefix length differs from API 23
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // The currency format for Indian English puts a symbol before
                                    // the digits and ".00" after them; cutting the first 2 or 4
                                    // characters and the last 3 leaves only the grouped number,
                                    // such as "10,000".
                                    moneyString = moneyString
                                            .substring(2, moneyString.length() - 3);
                                } else {
                                    moneyString = moneyString
                                            .substring(4, moneyString.length() - 3);
                                }

                                // "Select" means no currency has been chosen yet, so rupees are
                                // shown by default.
                                if (regcontent.MemCurrency.get().equals(
                                        "Select")) {
                                    regcontent
                                            .setcurrencyConvert("(Rs. "
                                                    + moneyString
                                                    + " per month"
                                                    + ")");
                                } else {
                                    regcontent
                                            .setcurrencyConvert("("
                                                    + regcontent
                                                    .MemCurrency.get()
                                                    .trim()
                                                    + " "
                                                    + moneyString
                                                    + " per month"
                                                    + ")");
                                }
                            } else {
                                // Empty income clears and hides the hint.
                                regcontent.setcurrencyConvert("");
                                regthirdbind.currencyConvert.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            exceptiontrack.TrackLog(e);
                        }
                    }
                });

        // Annual income
        if (annualIncome_flag == 1 && FormState.currencyId == 98) {
            // Bracket mode: with currency id 98 income is chosen from a list (regEtIncomeRI), so
            // the free-number field and its watchers are not used.
            regthirdbind.regEtIncome.setVisibility(View.GONE);
            regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
        } else {
            regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
            regthirdbind.regEtIncomeRI.setVisibility(View.GONE);

            // The NumberTextWatcher is attached before the hint watcher, so it sees each change
            // first.
            regthirdbind.regEtIncome.addTextChangedListener(new NumberTextWatcher(regthirdbind.regEtIncome));

            regthirdbind.regEtIncome
                    .addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(
                                CharSequence s, int start,
                                int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(
                                CharSequence s, int start,
                                int count, int after) {
                            // Any keystroke in the income field clears the income error marker
                            // before the new text lands.
                            RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                            activity.clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {

                                // Typing the first digit scrolls the form 65 pixels down once so
                                // the hint below the field is visible; incomescroll blocks repeats
                                // until the field is touched again.
                                if (regcontent.MemIncome.get().length() == 1
                                        && incomescroll) {
                                    incomescroll = false;
                                    handler.post(new Runnable() {
                                        public void run() {
                                            regthirdbind.regCompleteScroll.scrollTo(
                                                    0,
                                                    regthirdbind.regCompleteScroll.getScrollY() + 65);
                                        }
                                    });
                                }

                                if (regcontent.MemIncome.get().length() > 0) {
                                    NumberFormat numformat = NumberFormat
                                            .getCurrencyInstance(new Locale(
                                                    "en", "IN"));

                                    // Same conversion as the currency watcher: yearly income
                                    // without commas, divided by 12, for instance 60000 gives 5000
                                    // per month.
                                    Long cur_convert = Long
                                            .parseLong(regcontent
                                                    .MemIncome.get()
                                                    .replaceAll(",", ""))
                                            / 12;

                                    regthirdbind.currencyConvert.setVisibility(View.VISIBLE);
                                    moneyString = numformat
                                            .format(cur_convert);
                                    // Picks the prefix length by looking for "Rs" in the formatted
                                    // text instead of by API level: 4 characters are cut when "Rs"
                                    // appears after position 0, otherwise 2.
                                    if (moneyString
                                            .indexOf("Rs") > 0) {
                                        moneyString = moneyString
                                                .substring(
                                                        4,
                                                        moneyString.length() - 3);
                                    } else {
                                        moneyString = moneyString
                                                .substring(
                                                        2,
                                                        moneyString.length() - 3);
                                    }

                                    // An empty or "Select" currency falls back to a rupee label;
                                    // otherwise the chosen currency code leads the hint.
                                    if (!(regcontent.MemCurrency.get().equals(""))) {
                                        if (regcontent
                                                .MemCurrency.get()
                                                .equals("Select")) {
                                            regcontent
                                                    .setcurrencyConvert("(Rs. "
                                                            + moneyString
                                                            + " per month"
                                                            + ")");
                                        } else {
                                            regcontent
                                                    .setcurrencyConvert("("
                                                            + regcontent
                                                            .MemCurrency.get()
                                                            .trim()
                                                            + " "
                                                            + moneyString
                                                            + " per month"
                                                            + ")");
                                        }
                                    } else {
                                        regcontent.setcurrencyConvert("(Rs. "
                                                + moneyString + " per month"
                                                + ")");
                                    }
                                } else {
                                    regcontent.setcurrencyConvert("");
                                    regthirdbind.currencyConvert.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                exceptiontrack.TrackLog(e);
                            }
                        }
                    });
        }
        // End Annual income

        regthirdbind.regEtAboutme.setFocusableInTouchMode(true);
        // On ACTION_DOWN the ancestor three levels up is told not to intercept touches, so
        // dragging inside the multi-line about-me box scrolls the text rather than the page;
        // ACTION_UP hands interception back.
        regthirdbind.regEtAboutme.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {

                    if (v != null && v.getId() == R.id.registeration_frm_et_id_description) {
                        regthirdbind.regEtAboutme.setFocusableInTouchMode(true);
                        // Disallow the touch request for parent scroll on
                        // touch of child view
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                // Allow ScrollView to intercept touch events once again.
                                ViewGroup vg = (ViewGroup) v.getParent().getParent().getParent();
                                if (vg != null && (vg instanceof ViewGroup)) {
                                    vg.requestDisallowInterceptTouchEvent(false);
                                }
                                break;

                            case MotionEvent.ACTION_DOWN:
                                // Disallow ScrollView to intercept touch events.
                                ViewGroup v1 = (ViewGroup) v.getParent().getParent().getParent();
                                if (v1 != null && (v1 instanceof ViewGroup)) {
                                    v1.requestDisallowInterceptTouchEvent(true);
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                return false;
            }
        });

        // On touch, posts a scroll to the bottom and then a focus request so the about-me box ends
        // up visible with the keyboard on it; returning false lets the EditText handle the touch
        // normally.
        regthirdbind.regEtAboutme.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                handler.post(new Runnable() {
                    public void run() {
                        regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
                handler.post(new Runnable() {
                    public void run() {
                        regthirdbind.regEtAboutme.requestFocus();
                    }
                });
                return false;
            }
        });

        // Re-arms the one-time scroll nudge each time the income field is touched.
        regthirdbind.regEtIncome.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                incomescroll = true;
                return false;
            }
        });

        // Keeps the counter below the about-me box in sync: hidden when empty, singular suffix at
        // 1 character, plural suffix otherwise. The about-me error is cleared only for lengths 51
        // to 1999, so exactly 50 characters leaves an existing error showing.
        regthirdbind.regEtAboutme.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                regthirdbind.descriptionCount.setText(String.valueOf(s.length()).trim());

                if (s.length() == 0) {
                    regthirdbind.descriptionCount.setVisibility(View.GONE);
                } else if (s.length() == 1) {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount.append(" ".concat(getResources().getString(R.string.min_character)));

                } else if (s.length() > 50 && s.length() < 2000) {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount.append(" ".concat(getResources().getString(R.string.min_characters)));
                    RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                    activity.clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);

                } else {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount.append(" ".concat(getResources().getString(R.string.min_characters)));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // All three spinners report to onItemSelected, which tells them apart by view id.
        regthirdbind.regPhysicalStatus.setOnItemSelectedListener(this);
        regthirdbind.regFamilyStat.setOnItemSelectedListener(this);
        regthirdbind.regFamilyVal.setOnItemSelectedListener(this);

        // Clears the education free-text error as soon as the user edits that field.
        regthirdbind.regEducationFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEducationFreeTxt, regthirdbind.errEducationFreeTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Hide the radio button drawables
        regthirdbind.regJointfam.setButtonDrawable(android.R.color.transparent);
        // The family-type radio buttons have no check circle; radioAction shows the selection by
        // swapping their background drawables instead.
        regthirdbind.regNuclearfam.setButtonDrawable(android.R.color.transparent);
    }

    /**
     * Maps the first character of the member id to a photo domain and stores it as a secondary
     * preference; a leading letter outside the 15 in the map stores null.
     */
    private void getMemberPhotoDomain(String matriId) {
        HashMap<Character, String> matriPrefix = new HashMap<>();
        matriPrefix.put('H', "image.site-h.example");
        matriPrefix.put('P', "image.site-p.example");
        matriPrefix.put('U', "image.site-u.example");
        matriPrefix.put('S', "image.site-s.example");
        matriPrefix.put('A', "image.site-a.example");
        matriPrefix.put('T', "image.site-t.example");
        matriPrefix.put('C', "image.site-c.example");
        matriPrefix.put('K', "image.site-k.example");
        matriPrefix.put('E', "image.site-e.example");
        matriPrefix.put('Y', "image.site-y.example");
        matriPrefix.put('R', "image.site-r.example");
        matriPrefix.put('G', "image.site-g.example");
        matriPrefix.put('B', "image.site-b.example");
        matriPrefix.put('M', "image.site-m.example");
        matriPrefix.put('D', "image.site-d.example");

        //get the domain
        Character firstCharFromId = matriId.charAt(0);
        // "RememberPassword" is the preference file used throughout this class for the member id,
        // token and cached help data.
        PreferenceHelper helper = new PreferenceHelper("RememberPassword");


        helper.putSecondaryValue("User_Photo_Domain", matriPrefix.get(firstCharFromId));
    }

    /**
     * Fills ancestral_mothertonge and ancestral_state from local data and decides which ancestral
     * input is shown: the picker when the prefilled mother tongue appears among the mother-tongue
     * entries, otherwise the free-text field.
     */
    private void loadAncestraloriginList() {
        try {
            ancestral_state = new ArrayList<>();
            ancestral_mothertonge = new ArrayList<>();
            // Local data set 119 holds the mother tongues; every entry is added, keys parsed as
            // integers.
            Set<Map.Entry<?, ?>> dataSetMothertongue = LocalData.getDynamicArray(activity.getApplicationContext(), 119, null, false);

            boolean isMotherTonguePresent = false;
            if (dataSetMothertongue != null && dataSetMothertongue.size() > 0) {
                for (Iterator<Map.Entry<?, ?>> iterator = dataSetMothertongue.iterator(); iterator.hasNext(); ) {
                    Map.Entry<?, ?> entry = iterator.next();
                    ancestral_mothertonge.add(new ArrayClass(Integer.parseInt(entry.getKey().toString()), entry.getValue().toString()));

                    // The match compares the numeric motherTongueId, as text, with each entry's
                    // value string, not its key.
                    if (String.valueOf(PrefillData.motherTongueId).equalsIgnoreCase(entry.getValue().toString())) {
                        isMotherTonguePresent = true;
                        // Ancestral Origin Visibility
                        regcontent.setAncesVis(true);
                    }
                }
            }

            // No match leaves the picker hidden and turns on the free-text ancestral field.
            if (!isMotherTonguePresent) {
                // Ancestral Origin Text Visibility
                regcontent.setAncestxtVis(true);
            }

            // Ancestral Origin List
            Set<Map.Entry<?, ?>> dataSetState = LocalData.getDynamicArray(activity.getApplicationContext(), 118, null, false);
            // Entries with key "0" are skipped, so no zero-keyed row appears in the
            // ancestral-origin picker; a key that is not an integer throws and is printed by the
            // catch below.
            if (dataSetState != null && dataSetState.size() > 0) {
                for (Iterator<Map.Entry<?, ?>> iterator = dataSetState.iterator(); iterator.hasNext(); ) {
                    Map.Entry<?, ?> entry = iterator.next();
                    if (!entry.getKey().toString().equalsIgnoreCase("0")) {
                        ancestral_state.add(new ArrayClass(Integer.parseInt(entry.getKey().toString()), entry.getValue().toString()));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the income-bracket list from local data set 116, keys parsed as integers; an empty or
     * null set leaves an empty list rather than null, so RegRIIncome and the regEtIncomeRI action
     * will not rebuild it.
     */
    private void loadAnnualIncomeList() {
        annualIncomeList = new ArrayList<>();
        Set<Map.Entry<?, ?>> dataSetIncome = LocalData.getDynamicArray(activity.getApplicationContext(), 116, null, false);
        if (dataSetIncome != null && dataSetIncome.size() > 0) {
            for (Map.Entry<?, ?> entry : dataSetIncome) {
                annualIncomeList.add(new ArrayClass(Integer.parseInt(entry.getKey().toString()), entry.getValue().toString()));
            }
        }
    }

    /**
     * Turns the server's currency map into ArrayClass rows sorted case-insensitively by label; a
     * non-numeric key throws NumberFormatException to the caller, which is the currency branch of
     * onReceiveResult.
     */
    private void loadCurrencyList(Map<String, String> currencyMap) {
        currencyList = new ArrayList<>();
        for (Map.Entry<String, String> entry : currencyMap.entrySet()) {
            currencyList.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue()));
        }
        if (currencyList.size() > 0) {
            // Sort currencies alphabetically, ignoring case
            class AlphaSort implements Comparator<ArrayClass> {
                /**
                 * compareToIgnoreCase means "inr" and "INR" sort together, with no tie-break
                 * beyond the label text.
                 */
                @Override
                public int compare(ArrayClass first, ArrayClass second) {
                    return first.getValue().compareToIgnoreCase(second.getValue());
                }
            }
            Collections.sort(currencyList, new AlphaSort());
        }
    }

    /**
     * Applies an item picked in the right-hand list panel, choosing the target field by
     * AppState.loadType, which RegThreeActions or RegRIIncome set when they opened the panel.
     * Several cases reopen the next picker by clicking its field, so education, employment and
     * occupation can be chosen in one chain.
     */
    public void FillSelectedVal_reg3(ArrayClass arrayitem) {
        // Validation triggered from here must stop at the first problem rather than flag the whole
        // form.
        finalvalidate = false;
        switch (AppState.getInstance().loadType) {
            case 191:
                regcontent.MemHeight.set(arrayitem.getValue());
                RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtHeight, regthirdbind.errHeightTxt);
                try {
                    FormState.heightId = arrayitem.getKey();
                    // A label like "5 ft 4 in" becomes "5 - 4 in", then "5 - 4", then "5-4"; a
                    // label like "5 ft" becomes "5-", and the trailing dash is removed to give
                    // "5".
                    if (FormState.heightId >= 7) {
                        String getHeight = regcontent.MemHeight.get()
                                .toLowerCase().trim().replace("ft", "-")
                                .trim().replace("in", "").trim()
                                .replace(" ", "").trim();
                        if (getHeight.endsWith("-")) {
                            FormState.height = getHeight
                                    .replace("-", "");
                        } else {
                            FormState.height = getHeight;
                        }
                    } else {
                        FormState.height = "";
                    }
                } catch (NumberFormatException e) {
                    exceptiontrack.TrackLog(e);
                }
                break;

            case 121:
                // Bracket key is kept separately from the label so submit can send the key as
                // annualIncome.
                regcontent.MemIncomeRI.set(String.valueOf(Constants.fromAppHtml(arrayitem.getValue())));
                INCOMECURRENCY_FOR_INDIA = arrayitem.getKey();
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                break;

            case 49:
                FormState.currencyId = arrayitem.getKey();
                // Only the part before the first "-" is shown; a label "ABC - Something" shows as
                // "ABC".
                String[] currencyValue = arrayitem.getValue().split("-");
                regcontent.MemCurrency.set(currencyValue[0].trim());
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);
                // Switching currency throws away both the typed income and the chosen bracket,
                // since neither makes sense under the new currency.
                INCOMECURRENCY_FOR_INDIA = 0;
                regthirdbind.regEtIncome.setText("");

                // Currency id 98 switches to bracket mode: the picker field is shown with "Select"
                // and not focusable, so it can only be used by tapping, and the free-number field
                // is cleared and hidden.
                if (annualIncome_flag == 1) {
                    if (FormState.currencyId == 98) {
                        regthirdbind.regEtIncomeRI.setFocusable(false);
                        regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
                        UiUtils.setEditTextFromResource(activity, R.string.select, regthirdbind.regEtIncomeRI);
                        regthirdbind.regEtIncome.getText().clear();
                        regthirdbind.regEtIncome.setVisibility(View.GONE);
                    } else {
                        regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
                        regthirdbind.regEtIncomeRI.setVisibility(View.GONE);
                    }
                }
                break;

            case 18:
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEmployedin, regthirdbind.errEmployedinTxt);
                FormState.employedIn = arrayitem.getKey();
                regcontent.MemEmployedin.set(arrayitem.getValue());
                FormState.employedInValue = Config.getInstance().employedin_array_value(
                        arrayitem.getKey());
                // Changing employment invalidates the chosen occupation, so the field is emptied
                // and occupationId set to -1, which the validator treats as missing.
                regthirdbind.regEtOccupation.setText("");
                FormState.occupationId = -1;

                // Opens the occupation picker straight away; RegThreeActions uses employedIn 5 to
                // show the not-working occupation list.
                regthirdbind.regEtOccupation.performClick();
                preFillAboutme();
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);

                //check unemployment
                if (FormState.employedIn == 5) {
                    // employedIn 5 hides the monthly hint and shows the unemployed view.
                    regthirdbind.currencyConvert.setVisibility(View.GONE);
                    regcontent.setUnemployedvis(true);
                } else {
                    regcontent.setUnemployedvis(false);
                    regthirdbind.currencyConvert.setVisibility(View.VISIBLE);
                }
                choosedField = "employ";
                break;

            // Occupation pick also refreshes the about-me suggestion and runs validation, which
            // stops at occupation because choosedField was set to "occupation" when the picker
            // opened.
            case 11:
                FormState.occupationId = arrayitem.getKey();
                preFillAboutme();
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtOccupation, regthirdbind.errOccupationTxt);
                regcontent.MemOccupation.set(String.valueOf(Constants.fromAppHtml(arrayitem.getValue())));
                Constants.occupation = arrayitem.getValue();

                validateCompleteRegistration();
                break;
            case 10:

                // Education change refreshes the suggested about-me text through preFillAboutme
                // (request 1226).
                FormState.educationId = arrayitem.getKey();
                preFillAboutme();
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtEducation, regthirdbind.errEducationTxt);
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEducationFreeTxt, regthirdbind.errEducationFreeTxt);
                regcontent.MemEducation.set(String.valueOf(Constants.fromAppHtml(arrayitem.getValue())));
                Constants.education = arrayitem.getValue();

                //Education others visibility
                switch (FormState.educationId) {
                    // Education Others text box is shown for these
                    case 83:
                    case 84:
                    case 85:
                    case 86:
                    case 87:
                    case 88:
                    case 89:
                    case 90:
                    case 91:
                    case 92:
                    case 94:
                    case 96:
                    case 97:
                        // These education ids need a typed detail, so the free-text box appears
                        // and the chain stops here for the user to type it.
                        regcontent.setEduOthersVis(true);
                        validateCompleteRegistration();
                        break;
                    default:
                        regcontent.setEduOthersVis(false);
                        validateCompleteRegistration();
                        // All other education ids skip the free text and open the employed-in
                        // picker next.
                        regthirdbind.regEmployedin.performClick();

                        break;
                }
                break;
            case 13:
                regcontent.MemAncestrial.set(arrayitem.getValue());
                FormState.ancestralOrigin = Integer.toString(arrayitem.getKey());
                // Key 999 in the ancestral list turns on the free-text ancestral field; any other
                // key hides it.
                if (arrayitem.getKey() == 999) {
                    regcontent.setAncestxtVis(true);
                } else {
                    regcontent.setAncestxtVis(false);
                }
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtAncestrial, regthirdbind.errAncestrialTxt);

                try {
                    // A new ancestral pick discards any typed ancestral free text and its error.
                    FormState.ancestralOriginText = "";
                    regthirdbind.regAncestrialTxt.getText().clear();
                    activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                    activity.clearError(regthirdbind.regAncestrialTxt, regthirdbind.errAncestrialfreeTxt);
                    choosedField = "ancestralTxt";
                } catch (Exception ignored) {
                }
                break;
        }
    }

    /**
     * Opens the income-bracket picker when the currency id is 98, loading annualIncomeList on
     * first use; the current bracket key is passed so the adapter can mark it. Any other currency
     * does nothing.
     */
    public void RegRIIncome() {
        if (FormState.currencyId == 98) {
            if (annualIncomeList == null) {
                loadAnnualIncomeList();
                AppState.getInstance().loadType = 121;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList, INCOMECURRENCY_FOR_INDIA, 99);
                ((RegistrationActivity) activity).LoadRightFragment(1);
            } else {
                AppState.getInstance().loadType = 121;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList, INCOMECURRENCY_FOR_INDIA, 99);
                ((RegistrationActivity) activity).LoadRightFragment(1);
            }
        }
    }

    /**
     * Stores the selected position of each spinner in FormState; for the family spinners position
     * 0 is the disabled prompt, so 0 means nothing chosen.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        switch (parent.getId()) {

            // Physical status keeps its raw position; its adapter has no disabled prompt row.
            case R.id.regPhysicalStatus:
                FormState.physicalStatus = parent
                        .getSelectedItemPosition();
                break;

            // Family status and family value also clear their error, record the field for
            // validation and refresh the about-me suggestion.
            case R.id.regFamilyStat:
                Config.getInstance().hideSoftKeyboard(activity);
                RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearSpinnerError(regthirdbind.regFamilyStat, regthirdbind.errFamilyStatTxt);
                FormState.familyStatus = parent
                        .getSelectedItemPosition();
                choosedField = "familystat";
                preFillAboutme();
                break;

            case R.id.regFamilyVal:
                activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearSpinnerError(regthirdbind.regFamilyVal, regthirdbind.errFamilyValTxt);
                FormState.familyValue = parent
                        .getSelectedItemPosition();
                choosedField = "familyvalue";
                preFillAboutme();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Sends one "-Filled" analytics event for each answered field after a successful submit; text
     * fields count when non-empty, spinner and radio fields when their stored value is not 0.
     */
    private void trackRegGA() {
        if (!TextUtils.isEmpty(regthirdbind.regEtHeight.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Height-Filled");
        }
        if (FormState.physicalStatus != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Physical Status-Filled");
        }
        if (!TextUtils
                .isEmpty(regthirdbind.regEtEducation.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Education-Filled");
        }
        if (!TextUtils
                .isEmpty(regthirdbind.regEtOccupation.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Occupation-Filled");
        }
        if (!TextUtils
                .isEmpty(regthirdbind.regEmployedin.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Employed In-Filled");
        }
        if (!TextUtils
                .isEmpty(regthirdbind.regEtCcode.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Currency-Filled");
        }
        if (!TextUtils
                .isEmpty(regthirdbind.regEtIncome.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Annual Income-Filled");
        }
        if (FormState.familyStatus != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Family Status-Filled");
        }
        if (FormState.familyType != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Family Type-Filled");
        }
        if (FormState.familyValue != 0) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Family Value-Filled");
        }
        // The ancestral event fires whenever the bound value is non-null, even when it is empty.
        if (regcontent.MemAncestrial.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Ancestrial Origin-Filled");
        }
        if (regcontent.MemAncestrial.get().equalsIgnoreCase("Others") && regcontent.MemAncestrialTxt.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Ancestrial Origin Free Text-Filled");
        }
        if (!TextUtils
                .isEmpty(regthirdbind.regEtAboutme.getText())) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "About me-Filled");
        }
    }

    /**
     * Ordered checks: height, education, education free text, occupation, employed-in, family
     * status, family type, family value, income, ancestral origin, ancestral free text, about-me.
     * A failing check marks its field and sets the result false; unless finalvalidate is set it
     * returns at once. A passing check whose field matches choosedField clears choosedField and
     * returns false, so an edit never flags later fields. Example: choosedField "education" with
     * valid height and education returns false after the education check. Only a submit with every
     * check passing returns true.
     */
    private boolean validateCompleteRegistration() {

        boolean Str_Error = true;

        // A null gender is turned into "" so later string work does not fail on it.
        if (FormState.gender == null) {
            FormState.gender = "";
        }

        // Height ids under 7 are not real heights (see getHeightlist(7)), so they count as
        // missing.
        int regStep = FormState.heightId;

        // gender_err is worked out in each failing block but only appears in the text of the
        // about-me error.
        if (regStep < 7) {// Height Validation
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            reportError(
                    true,
                    regthirdbind.regEtHeight,
                    getResources().getString(
                            R.string.enter_height),
                    regthirdbind.errHeightTxt);
            Str_Error = false;

            if (!finalvalidate)
                return false;

        } else {
            // Height is valid and was the field just picked, so validation ends here.
            if (choosedField.equalsIgnoreCase("height")) {
                choosedField = "";
                return false;
            }
        }

        // Education and occupation ids of 0 or below are missing; the employment change sets
        // occupationId to -1 on purpose so a fresh pick is required.
        if (FormState.educationId <= 0)// Education validation
        {
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            reportError(
                    true,
                    regthirdbind.regEtEducation,
                    getResources().getString(
                            R.string.education_msg),
                    regthirdbind.errEducationTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (choosedField
                .equalsIgnoreCase("education")) {
            choosedField = "";
            return false;
        }

        // Education free text validation
        if ((regthirdbind.regEducationFreeTxt.length() >= 2
                && regthirdbind.regEducationFreeTxt.length() <= 80)
                || !regthirdbind.regEducationFreeTxt.isShown()) {

            // Free text passes when it is 2 to 80 characters or when the box is hidden, that is
            // when the chosen education did not ask for detail.
            if (choosedField
                    .equalsIgnoreCase("education")) {
                choosedField = "";
                return false;
            }
        } else {
            // Reached only while the box is shown with under 2 or over 80 characters.
            reportError(
                    true,
                    regthirdbind.regEducationFreeTxt,
                    getResources().getString(
                            R.string.enter_educationindet_msg),
                    regthirdbind.errEducationFreeTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        }

        if (FormState.occupationId <= 0)// Occupation validation
        {
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            reportError(
                    true,
                    regthirdbind.regEtOccupation,
                    getResources().getString(
                            R.string.occupation_msg),
                    regthirdbind.errOccupationTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (choosedField
                .equalsIgnoreCase("occupation")) {
            choosedField = "";
            return false;
        }

        // Employed-in is checked only while its field is on screen.
        if (regthirdbind.regEmployedin.isShown()
                && FormState.employedIn <= 0)// Employed in validation
        {
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            reportError(true,
                    regthirdbind.regEmployedin,
                    getResources().getString(
                            R.string.select_emp_in),
                    regthirdbind.errEmployedinTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (choosedField
                .equalsIgnoreCase("employ")) {
            choosedField = "";
            return false;
        }

        if (FormState.familyStatus <= 0)// Family validation
        {
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            // Spinner errors pass false for the keyboard flag, so they never scroll the page to
            // the top.
            reportSpinnerError(
                    false,
                    regthirdbind.regFamilyStat,
                    getResources()
                            .getString(R.string.family_status_msg),
                    regthirdbind.errFamilyStatTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (choosedField
                .equalsIgnoreCase("familystat")) {
            choosedField = "";
            return false;
        }

        // familyType is 1 for joint and 2 for nuclear as set by radioAction; 0 means neither was
        // chosen.
        if (FormState.familyType <= 0) {
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            // Radio and ancestral errors only show the message; they change no field background
            // and take no focus.
            reportRadioError(
                    getResources().getString(
                            R.string.family_type_msg),
                    regthirdbind.errFamilytypTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (choosedField
                .equalsIgnoreCase("familytype")) {
            choosedField = "";
            return false;
        }

        if (FormState.familyValue <= 0) {

            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            reportSpinnerError(false,
                    regthirdbind.regFamilyVal,
                    getResources().getString(
                            R.string.family_values_msg),
                    regthirdbind.errFamilyValTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (choosedField
                .equalsIgnoreCase("familyvalue")) {
            choosedField = "";
            return false;
        }

        //For RI-Income Validation Condition Starts
        if (regthirdbind.incomeLay.isShown() && FormState.currencyId == 98 && ShortlistState.gender.equals("M") &&
                (regthirdbind.regEtIncomeRI.getText().toString().equalsIgnoreCase("Select")
                        || FormState.annualIncome.equals("") || FormState.annualIncome.equals("0"))) {

            // Bracket mode for male members: an unchosen bracket, or an annualIncome of "" or "0"
            // as written by submit, is an error.
            reportError(true, regthirdbind.regEtIncomeRI, getResources().getString(R.string.check_income), regthirdbind.errannualIncome);
            Str_Error = false;

            if (!finalvalidate)
                return false;

        } else if (regthirdbind.incomeLay.isShown() && ShortlistState.gender.equals("M") && FormState.currencyId != 98 && regthirdbind.regEtIncome.getText().length() <= 3) {

            // Free-number mode for male members needs more than 3 characters, so "999" fails while
            // "1,000" passes.
            reportError(true, regthirdbind.regEtIncome, getResources().getString(R.string.check_income), regthirdbind.errannualIncome);
            Str_Error = false;

            if (!finalvalidate)
                return false;

        } else if (FormState.currencyId == 98 || regthirdbind.regEtIncome.getText().length() == 0 || regthirdbind.regEtIncome.getText().length() > 3) {

            // Passes when in bracket mode, when the field is empty, or when it has more than 3
            // characters. For members who are not male, an empty income is therefore accepted.
            if (choosedField.equalsIgnoreCase("annualIncome")) {
                choosedField = "";
                return false;
            }
        } else {
            // Left for a free-number income of 1 to 3 characters that the branches above did not
            // claim; for example a female member entering "500" in a non-98 currency gets this
            // error.
            reportError(true, regthirdbind.regEtIncome, getResources().getString(R.string.check_income), regthirdbind.errannualIncome);
            Str_Error = false;

            if (!finalvalidate)
                return false;
        }
        //For RI-Income Validation Condition Ends

        if (regthirdbind.regEtAncestrial.getVisibility() == View.VISIBLE &&
                FormState.ancestralOrigin.isEmpty())
        {
            // The ancestral picker is required only while it is visible, which
            // loadAncestraloriginList decides from the mother tongue.
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            reportRadioError(
                    getResources().getString(
                            R.string.ancestral_msg),
                    regthirdbind.errAncestrialTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (choosedField
                .equalsIgnoreCase("ancestral")) {
            choosedField = "";
            return false;
        }

        // The ancestral free-text field is required only while visible, which happens for key 999
        // or an unmatched mother tongue.
        if (regthirdbind.regAncestrialTxt.getVisibility() == View.VISIBLE &&
                FormState.ancestralOriginText.isEmpty())
        {
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }

            reportRadioError(
                    getResources().getString(
                            R.string.ancestraltxt_msg),
                    regthirdbind.errAncestrialfreeTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (choosedField
                .equalsIgnoreCase("ancestralTxt")) {
            choosedField = "";
            return false;
        }

        // aboutMe is trimmed and, on submit, has "#" replaced by "&#35;". The entity counts as 5
        // characters toward the 50–2000 limits.
        if (FormState.aboutMe.trim().length() < 50) {

            // The about-me message is built from a template that takes gender_err, followed by the
            // minimum-length note.
            if (ShortlistState.gender
                    .equals(""))
                gender_err = getResources().getString(
                        R.string.reg_page_bride_groom);
            else if (ShortlistState.gender
                    .equalsIgnoreCase("M")) {
                gender_err = getResources().getString(
                        R.string.reg_page_groom);
            } else {
                gender_err = getResources().getString(
                        R.string.reg_page_bride);
            }
            String aboutError = String.format(getResources().
                    getString(R.string.about_txt), gender_err);
            aboutError = new StringBuilder().append(aboutError).append(" ").append(getResources().getString(R.string.min_char_length)).toString();
            reportError(
                    false,
                    regthirdbind.regEtAboutme,
                    aboutError,
                    regthirdbind.errAboutmeTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else if (FormState.aboutMe.trim().length() > 2000) {
            // Over 2000 characters after trimming gets its own maximum-length message.
            String aboutError = getResources().getString(R.string.max_char_length_2000);
            reportError(
                    false,
                    regthirdbind.regEtAboutme,
                    aboutError,
                    regthirdbind.errAboutmeTxt);
            Str_Error = false;

            if (!finalvalidate) {
                return false;
            }
        } else {
            // Valid about-me that was just edited ends validation; otherwise its error marker is
            // cleared and the overall result is returned.
            if (choosedField.equalsIgnoreCase("desc")) {
                choosedField = "";
                return false;
            } else {
                RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);
            }
        }
        // True only when no check failed and no passing check ended validation early.
        return Str_Error;

    }

    /**
     * Marks an EditText as invalid: error background, visible message, and focus moved to the
     * message text. An empty message keeps the message text already in the view. Scrolling to the
     * top happens only during submit and only when iskeyboard is true.
     */
    private void reportError(boolean iskeyboard, EditText edittext,
                             String msg, TextView ldifferror) {
        Drawable errordrawable = ContextCompat.getDrawable(activity,
                R.drawable.reg_edittext_error);
        edittext.setBackground(errordrawable);
        ldifferror.setVisibility(View.VISIBLE);
        if (!msg.equalsIgnoreCase(""))
            ldifferror.setText(msg);
        // Focus goes to the error label, not the field, so the keyboard is not opened by this.
        ldifferror.requestFocus();
        if (iskeyboard && finalvalidate) {
            handler.post(new Runnable() {
                public void run() {
                    regthirdbind.regCompleteScroll
                            .fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Shows a message below fields that have no background to change, such as the family-type
     * radios and the ancestral inputs.
     */
    private void reportRadioError(String msg, TextView ldifferror) {
        ldifferror.setVisibility(View.VISIBLE);
        if (!msg.equalsIgnoreCase(""))
            ldifferror.setText(msg);

    }

    /**
     * Same as reportError but for spinners, using the spinner error background.
     */
    private void reportSpinnerError(boolean iskeyboard, Spinner spinner,
                                    String msg, TextView ldifferror) {
        Drawable errordrawable = ContextCompat.getDrawable(activity,
                R.drawable.reg_spinner_error);
        spinner.setBackground(errordrawable);
        ldifferror.setVisibility(View.VISIBLE);
        if (!msg.equalsIgnoreCase(""))
            ldifferror.setText(msg);
        ldifferror.requestFocus();
        if (iskeyboard && finalvalidate) {
            handler.post(new Runnable() {
                public void run() {
                    regthirdbind.regCompleteScroll
                            .fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    /**
     * Click handler bound in the layout for the submit button, the picker fields and the help
     * link; each picker case installs a ListAdapter and a loadType in AppState before opening the
     * right-hand panel, and FillSelectedVal_reg3 later reads that loadType to apply the pick.
     */
    public void RegThreeActions(final View view) {
        switch (view.getId()) {

            case R.id.regSubmitThree:
                // Submit first copies the screen and prefilled data into FormState, then runs a
                // full validation, and only sends the request when every check passes.
                final String memberanualincome = regcontent.MemIncome.get();

                // Bracket mode sends the bracket key, for example 5 for the fifth bracket; a
                // hidden income layout sends "0".
                if (annualIncome_flag == 1 && FormState.currencyId == 98) {
                    if (regthirdbind.incomeLay.isShown()) {
                        FormState.annualIncome = String.valueOf(INCOMECURRENCY_FOR_INDIA);
                    } else {
                        FormState.annualIncome = "0";
                    }
                } else if (!memberanualincome.equals("")) {
                    // Free-number mode sends the digits without commas, so "1,20,000" goes out as
                    // "120000". An empty field in this mode leaves the previous annualIncome
                    // unchanged.
                    if (regthirdbind.incomeLay.isShown()) {
                        FormState.annualIncome = memberanualincome.replaceAll(",", "");
                    } else {
                        FormState.annualIncome = "0";
                    }
                }
                // Values entered on earlier screens, held in PrefillData, are copied into
                // FormState so the request built from FormState is complete.
                FormState.name = PrefillData.name;
                FormState.age = PrefillData.age;
                FormState.dobDay = PrefillData.dobDay;
                FormState.dobMonth = PrefillData.dobMonth;
                FormState.dobYear = PrefillData.dobYear;
                FormState.gender = PrefillData.gender;
                FormState.religion = PrefillData.religionId;
                FormState.motherTongue = PrefillData.motherTongueId;
                FormState.caste = PrefillData.caste;
                FormState.casteFreeText = PrefillData.casteFreeText;
                FormState.country = PrefillData.country;
                FormState.password = PrefillData.password;
                FormState.residingState = PrefillData.residingState;
                FormState.residingStateText = PrefillData.residingStateText;
                FormState.physicalStatusSelected = FormState.physicalStatus;
                FormState.residentStatus = PrefillData.residentStatus;

                // childrenIndex is one less than the number of children, so 2 children gives index
                // 1; with 0 children the index is left untouched.
                if (FormState.noOfChildren != 0) {
                    FormState.childrenIndex = FormState.noOfChildren - 1;
                }

                //For Education FreeText Option.
                if (regthirdbind.regEducationFreeTxt.isShown()) {
                    // The flag and text are only set while the free-text box is shown; hiding it
                    // later does not reset them here.
                    FormState.educationOtherFlag = 1;
                    FormState.educationOther = regcontent.MemEducationTxt.get();
                }

                //For Ancestral FreeText Option.
                if (!regcontent.MemAncestrialTxt.get().isEmpty()) {
                    FormState.ancestralOriginText = regcontent.MemAncestrialTxt.get();
                }
                // Replace # with &#35; (HtmlCode)
                FormState.aboutMe = regcontent.MemDescription.get().replaceAll(
                        "#", "&#35;").trim();

                // Hide the keyboard before validation
                Config.getInstance().hideSoftKeyboard(activity);

                // Full validation: every failing field is marked and the keyboard-flagged errors
                // scroll the page to the top.
                finalvalidate = true;
                choosedField = "";
                if (validateCompleteRegistration()) {
                    if (Config.getInstance().isNetworkAvailable()) {
                        progress = ProgressDialog.show(activity, "",
                                getResources().getString(R.string.app_loading),
                                true);
                        progress.setContentView(R.layout.custom_progress_bar);

                        // The 500 ms delay lets the progress dialog appear before the request is
                        // built.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String apnType = "";
                                String networkOperatorName = "";
                                // Network class and operator name are sent with the request; any
                                // failure reading them is logged and the empty defaults are sent.
                                try {
                                    apnType = FeedBack
                                            .getNetworkClass(getActivity());
                                    TelephonyManager manager = (TelephonyManager) activity
                                            .getSystemService(Context.TELEPHONY_SERVICE);
                                    if (!manager.getNetworkOperatorName().equals(
                                            ""))
                                        networkOperatorName = manager
                                                .getNetworkOperatorName();
                                } catch (Exception e) {
                                    exceptiontrack.TrackLog(e);
                                }

                                loadingRegister_three_Start = System.currentTimeMillis();
                                // Request code 1007 routes the reply to the submit branch of
                                // onReceiveResult, where the loading time is measured from
                                // loadingRegister_three_Start.
                                Call<WebViewConfig> call = ((RegistrationActivity) activity).RetroApiCall.getRegcompleteAPI(apnType, networkOperatorName, "" + Constants.APPVERSIONCODE, new RequestParams().build("RegistrationComplete", new String[0]));
                                ApiClient.getInstance().enqueueRequest(call, mListener, 1007);

                            }
                        }, 500);
                    } else {
                        RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                        activity.showCommonWarn(
                                getResources().getString(
                                        R.string.no_internet), Toast.LENGTH_LONG);
                    }
                }

                break;

            case R.id.regEtAncestrial:
                // ancestral_state is always non-null after loadAncestraloriginList, so the toast
                // branch is reached only if that list was never built.
                if (ancestral_state != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ancestral_state, -99, 99);
                    AppState.getInstance().loadType = 13;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT)
                            .show();
                }
                choosedField = "ancestral";
                break;

            // Tapping the ancestral free-text field clears its stored value and error before the
            // user types.
            case R.id.regAncestrialTxt: {
                FormState.ancestralOriginText = "";
                RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                activity.clearError(regthirdbind.regAncestrialTxt, regthirdbind.errAncestrialfreeTxt);
                choosedField = "ancestralTxt";
                break;
            }

            case R.id.regEmployedin:
                if (emp_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(
                            activity, emp_list, -99,
                            99);
                    AppState.getInstance().loadType = 18;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT)
                            .show();
                }
                choosedField = "employ";
                break;

            case R.id.regEtOccupation:
                // Occupation needs the server's occupation map; without it the user is shown a
                // warning instead of a list.
                if (ShortlistState.occupationMap != null && ShortlistState.occupationMap.size() > 0) {

                    // employedIn 5 uses the short not-working list from resources instead of the
                    // server map.
                    if (FormState.employedIn == 5) {
                        loadOccupationNotWorking(R.array.edit_not_working_occupation_category);
                    } else {
                        if (OccupationArray != null)
                            OccupationArray.clear();

                        LinkedHashMap<String, LinkedHashMap<String, String>> data = ShortlistState.occupationMap;

                        Iterator<Map.Entry<String, LinkedHashMap<String, String>>> iterEdu = data.entrySet().iterator();

                        OccupationArray = new ArrayList<>();

                        while (iterEdu.hasNext()) {
                            Map.Entry<String, LinkedHashMap<String, String>> entry = iterEdu.next();
                            String key = entry.getKey();

                            LinkedHashMap<String, String> value = entry.getValue();
                            // Each group name is added as a row with key 505050 ahead of its
                            // entries.
                            OccupationArray.add(new ArrayClass(505050, key));

                            Iterator<Map.Entry<String, String>> iterEduSub = value.entrySet().iterator();
                            while (iterEduSub.hasNext()) {
                                Map.Entry<String, String> subentry = iterEduSub.next();
                                int subKey = Integer.parseInt(subentry.getKey());
                                String subValue = subentry.getValue();

                                // Skip the excluded occupation ids
                                if (subKey == 67 ||
                                        subKey == 888 ||
                                        subKey == 102) {
                                    // Ids 67, 888 and 102 are left out of the regular occupation
                                    // list.
                                    continue;
                                }

                                OccupationArray.add(new ArrayClass(subKey, subValue));
                            }
                        }

                        // Frequent occupations for the member's gender are put at the top of the
                        // list, ahead of the first group row.
                        ArrayList<ArrayClass> OccupationUserCode = Constants.frequentOccupationList(activity, PrefillData.gender);
                        if (OccupationUserCode != null && OccupationUserCode.size() > 0)
                            OccupationArray.addAll(0, OccupationUserCode);
                    }

                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, OccupationArray, -99,
                            99);
                    AppState.getInstance().loadType = 11;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.residing_state_msg), 1);
                }
                choosedField = "occupation";
                break;

            case R.id.regEtCcode:
                // With a loaded currency list the picker opens at once, at the end of this case.
                if (currencyList != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(
                            activity, currencyList, -99,
                            99);
                    AppState.getInstance().loadType = 49;
                } else {
                    // Without a list the panel opens empty (adapter null) and the currency list is
                    // fetched again after 500 ms; offline, nothing opens.
                    AppState.getInstance().Search_Array_List_Adpter = null;
                    AppState.getInstance().loadType = 49;
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((RegistrationActivity) activity).LoadRightFragment(1);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String url = "currencyload";
                                StringBuilder tokenBuilder = new StringBuilder();
                                UiUtils.appendMatriIdAndString(tokenBuilder, "~");
                                Call<AssetBundle> call = ((RegistrationActivity) activity).RetroApiCall.getCurrency(tokenBuilder.append(Constants.APPVERSIONCODE).toString(),
                                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(url, new String[0])));


                                ApiClient.getInstance().enqueueRequest(call, mListener, 1110);

                            }
                        }, 500);
                    }
                    // Returning here skips the LoadRightFragment call below, which was already
                    // made in the online branch.
                    return;
                }
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;

            case R.id.regEtEducation:
                // The check is on the server map, while the adapter uses EducationArray, which
                // loadRightPanelvalues builds from that map.
                if (ShortlistState.educationMap != null && ShortlistState.educationMap.size() > 0) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(
                            activity, EducationArray, -99,
                            99);
                    AppState.getInstance().loadType = 10;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    ((RegistrationActivity) activity)
                            .showCommonWarn(
                                    getResources().getString(
                                            R.string.residing_state_msg), 1);
                }
                choosedField = "education";
                break;

            // height_list is set in RegistrationCompleteInitView, so the toast branch only runs if
            // getHeightlist returned null.
            case R.id.regEtHeight:
                if (height_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(
                            activity, height_list, -99,
                            99);
                    AppState.getInstance().loadType = 191;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT)
                            .show();
                }
                choosedField = "height";
                break;

            // Same bracket picker as RegRIIncome, also clearing the income error first; other
            // currencies ignore the tap.
            case R.id.regEtIncomeRI:
                if (FormState.currencyId == 98) {
                    RegistrationActivity activity_one = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                    activity_one.clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                    if (annualIncomeList != null) {
                        AppState.getInstance().loadType = 121;
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList, INCOMECURRENCY_FOR_INDIA, 99);
                        ((RegistrationActivity) activity).LoadRightFragment(1);
                    } else {
                        loadAnnualIncomeList();
                        AppState.getInstance().loadType = 121;
                        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList, INCOMECURRENCY_FOR_INDIA, 99);
                        ((RegistrationActivity) activity).LoadRightFragment(1);
                    }
                }
                break;

            case R.id.need_help:
                AnalyticsManager.sendEvent("Need Help Link", "Registration Screen Three", "Click");
                Intent needhelp = new Intent(
                        getActivity().getApplicationContext(), NeedHelpReg.class);
                SharedPreferences prefs = activity.getSharedPreferences("RememberPassword", Context.MODE_PRIVATE);
                // about_txt is sent upper-cased; it may have been replaced by setPartialData after
                // the heading was set in onActivityCreated.
                needhelp.putExtra("aboutme", about_txt.toUpperCase());
                needhelp.putExtra("DESCSELECTEDTAGS", DESCSELECTEDTAGS);
                needhelp.putExtra("HOBBSELECTEDTAGS", HOBBSELECTEDTAGS);
                needhelp.putExtra("HobbieAPI", prefs.getString("HOBBIESAPIOUTPUT", ""));
                needhelp.putExtra("DescribeAPI", prefs.getString("DESCRIPEAPIOUTPUT", ""));
                // Request code 1031 is matched in onActivityResult, which copies the chosen tags
                // and the about-me text back into the form.
                startActivityForResult(needhelp, 1031);
                break;

        }
    }

    /**
     * Asks the server for a suggested about-me text; the reply (1226) replaces the first paragraph
     * of the description. Called after most field changes so the suggestion keeps up with the
     * answers.
     */
    private void preFillAboutme() {
        StringBuilder tokenBuilder = new StringBuilder();
        UiUtils.appendMatriIdAndString(tokenBuilder, "~");
        Call<HobbiesTagsResponse> call = ((RegistrationActivity) activity).RetroApiCall.getaboutmeAPI(tokenBuilder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1226, new String[0])));
        ApiClient.getInstance().enqueueRequest(call, mListener, 1226);

    }

    /**
     * Parses a profile JSON string and, for landing page 3, copies the stored partial registration
     * into PrefillData, FormState and ShortlistState so this screen can resume where the user
     * stopped. Country, mother tongue, religion, caste and country code are pushed into the shared
     * holders whenever PROFILEDET is present.
     */
    private void setPartialData(String keyPref) {
        parser = ApiClient.getInstance().createGson().fromJson(keyPref, ProfileDetailResponse.class);
        if (parser != null && parser.PROFILEDET != null) {
            // LANDINGPAGE is kept in the static field, so it stays set for any later instance of
            // this fragment.
            LANDINGPAGE = parser.PROFILEDET.LANDINGPAGE;
            if (LANDINGPAGE == 3) {
                PrefillData.religionId = parser.PROFILEDET.RELIGION;
                PrefillData.country = parser.PROFILEDET.COUNTRY;
                PrefillData.profileForId = parser.PROFILEDET.BYWHOM;
                PrefillData.name = parser.PROFILEDET.NAME;
                PrefillData.age = parser.PROFILEDET.AGE;
                PrefillData.dobDay = parser.PROFILEDET.DOBDAY;
                PrefillData.dobMonth = parser.PROFILEDET.DOBMONTH;
                PrefillData.dobYear = parser.PROFILEDET.DOBYEAR;
                // Gender is written to PrefillData here and to ShortlistState a few lines below,
                // which the validator reads for its male-only income rules.
                String gender = PrefillData.gender = parser.PROFILEDET.GENDER;
                PrefillData.countryCode = parser.PROFILEDET.M_COUNTRYCODE;
                // Mother tongue is stored as an int in PrefillData and as a string in
                // ShortlistState in one step.
                ShortlistState.motherTongue = String.valueOf(PrefillData.motherTongueId = parser.PROFILEDET.MOTHERTONGUE);
                PrefillData.email = parser.PROFILEDET.EMAIL;
                PrefillData.password = parser.PROFILEDET.PASSWD1;
                PrefillData.mobileNo = parser.PROFILEDET.MOBILENO;

                FormState.regVal = parser.PROFILEDET.REGVAL;
                ShortlistState.gender = gender;
                FormState.doshamType = parser.PROFILEDET.DOSHAMTYPE;
                FormState.dosham = parser.PROFILEDET.DOSHAM;
                // Country 98 gives citizenship 98 and resident status 1; other countries get 0 for
                // both, though the caste block below may overwrite them from the profile.
                if (PrefillData.country == 98) {
                    FormState.citizenship = 98;
                    PrefillData.residentStatus = 1;
                } else {
                    FormState.citizenship = 0;
                    PrefillData.residentStatus = 0;
                }

                // Profile fields are copied only when they are non-zero or non-null, so a missing
                // value keeps whatever FormState already had. A caste of 0 sets PrefillData.caste
                // to -1.
                if (LANDINGPAGE == 3 && parser != null && parser.PROFILEDET.CASTE_NORMAL != 0) {
                    PrefillData.caste = parser.PROFILEDET.CASTE_NORMAL;
                    ShortlistState.caste = PrefillData.caste;
                    if (parser.PROFILEDET.CASTE_FREETEXT != null)
                        PrefillData.casteFreeText = parser.PROFILEDET.CASTE_FREETEXT;
                    if (parser.PROFILEDET.SUBCASTE != null)
                        FormState.subCaste = parser.PROFILEDET.SUBCASTE;
                    if (parser.PROFILEDET.SUBCASTEID != 0)
                        FormState.subCasteId = parser.PROFILEDET.SUBCASTEID;
                    if (parser.PROFILEDET.REGRESIDENTSTATUS != 0)
                        PrefillData.residentStatus = parser.PROFILEDET.REGRESIDENTSTATUS;
                    if (parser.PROFILEDET.CITIZENSHIP != 0)
                        FormState.citizenship = parser.PROFILEDET.CITIZENSHIP;
                    if (parser.PROFILEDET.MARITAL_STATUS != 0)
                        FormState.maritalStatus = parser.PROFILEDET.MARITAL_STATUS;
                    if (parser.PROFILEDET.NOOFCHILDREN != 0)
                        FormState.noOfChildren = parser.PROFILEDET.NOOFCHILDREN;
                    if (parser.PROFILEDET.SAMECASTE != null)
                        FormState.sameCaste = parser.PROFILEDET.SAMECASTE;
                    if (parser.PROFILEDET.CHILDLIVINGWITHME != null)
                        FormState.childLivingWithMe = parser.PROFILEDET.CHILDLIVINGWITHME;
                    if (parser.PROFILEDET.GOTHRA != null)
                        FormState.gothra = parser.PROFILEDET.GOTHRA;
                    if (parser.PROFILEDET.GOTHRAID != 0)
                        FormState.gothraId = parser.PROFILEDET.GOTHRAID;
                } else {
                    PrefillData.caste = -1;
                }

                // These overwrite the SAMECASTE and CHILLIVINGWITHME values copied above. Children
                // living with the member is "Y" unless the code is "2". A missing CHILDLIVINGWITHME
                // leaves it "N".
                FormState.sameCaste = "N";
                FormState.childLivingWithMe = "N";
                // Example: NOOFCHILDREN 2 with CHILDLIVINGWITHME "1" gives "Y"; with "2" or null
                // it stays "N". Zero children always gives "N".
                if (parser.PROFILEDET.NOOFCHILDREN != 0) {
                    if (parser.PROFILEDET.CHILDLIVINGWITHME == null || parser.PROFILEDET.CHILDLIVINGWITHME.equals("2")) {
                        FormState.childLivingWithMe = "N";
                    } else {
                        FormState.childLivingWithMe = "Y";
                    }
                }
            }

            // Any non-positive flag is stored as 0.
            if (parser.PROFILEDET.FRUADPHONE > 0) {
                PrefillData.fraudPhone = parser.PROFILEDET.FRUADPHONE;
            } else {
                PrefillData.fraudPhone = 0;
            }
            // The residing state is stored both as its number in text form and as the int.
            if (LANDINGPAGE == 3 && parser != null) {
                PrefillData.residingStateText = String.valueOf(parser.PROFILEDET.RESIDINGSTATE);
                PrefillData.residingState = parser.PROFILEDET.RESIDINGSTATE;
                FormState.residingCityId = parser.PROFILEDET.RESIDINGCITYID;
                FormState.residingCity = parser.PROFILEDET.RESIDINGCITY;
                ShortlistState.residingState = PrefillData.residingState;

                int BroughtBy = parser.PROFILEDET.BYWHOM;

                // The about-me heading depends on who is creating the profile; codes without a
                // case keep the current about_txt.
                switch (BroughtBy) {
                    case 1:
                        about_txt = getResources().getString(
                                R.string.registeration_frm_tv_text_description_new);
                        break;

                    case 4:
                        about_txt = getResources().getString(
                                R.string.registeration_frm_tv_about_relative_title);
                        break;

                    case 5:
                        about_txt = getResources().getString(
                                R.string.registeration_frm_tv_about_friend_title);
                        break;

                    case 8:
                        about_txt = getResources().getString(
                                R.string.registeration_frm_tv_about_son_title);
                        break;

                    case 9:
                        about_txt = getResources().getString(
                                R.string.registeration_frm_tv_about_daughter_title);
                        break;

                    case 10:
                        about_txt = getResources().getString(
                                R.string.registeration_frm_tv_about_brother_title);
                        break;

                    case 11:
                        about_txt = getResources().getString(
                                R.string.registeration_frm_tv_about_sister_title);
                        break;
                }
            }
            // These run even when LANDINGPAGE is not 3, so the shared state gets the PrefillData
            // values, whether freshly copied or left from before.
            ShortlistState.country = PrefillData.country;
            ShortlistState.selectedMotherTongue = String.valueOf(PrefillData.motherTongueId);
            ShortlistState.religion = String.valueOf(PrefillData.religionId);
            ShortlistState.caste = PrefillData.caste;
            FormState.countryCode = PrefillData.countryCode;
        }
    }

    /**
     * Downloads the education and occupation maps (request 1225) behind a progress dialog;
     * offline, a warning is shown and nothing is requested. A failed request sends the user back
     * to the first registration page through onReceiveError.
     */
    private void makecallforEduOcc() {
        if (Config.getInstance().isNetworkAvailable()) {
            progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
            progress.setContentView(R.layout.custom_progress_bar);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Call<CityListResponse2> call = ((RegistrationActivity) activity).RetroApiCall.getregisterfieldsdet("" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("REGISTRATION_OCU_EDU", new String[0])));
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1225);
                }
            }, 500);
        } else {
            ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
        }
    }

    /**
     * Rebuilds EducationArray from ShortlistState.educationMap, a group row keyed 505050 followed
     * by its entries, and reloads the employed-in list; without a map EducationArray is left as it
     * was.
     */
    private void loadRightPanelvalues() {

        // Education
        if (ShortlistState.educationMap != null
                && ShortlistState.educationMap.size() > 0) {
            // Clearing the old list only matters while no residing state is set; a new list is
            // built straight after in every case.
            if (ShortlistState.residingState <= 0) {
                if (EducationArray != null)
                    EducationArray.clear();
            }

            LinkedHashMap<String, LinkedHashMap<String, String>> data = ShortlistState.educationMap;

            Iterator<Map.Entry<String, LinkedHashMap<String, String>>> iterEdu = data.entrySet().iterator();

            EducationArray = new ArrayList<>();
            while (iterEdu.hasNext()) {
                Map.Entry<String, LinkedHashMap<String, String>> entry = iterEdu.next();
                String key = entry.getKey();

                LinkedHashMap<String, String> value = entry.getValue();
                // Unlike the occupation list, no education ids are filtered out.
                EducationArray.add(new ArrayClass(505050, key));

                for (Map.Entry<String, String> subentry : value.entrySet()) {
                    int subKey = Integer.parseInt(subentry.getKey());
                    String subValue = subentry.getValue();

                    EducationArray.add(new ArrayClass(subKey, subValue));
                }
            }
        }
        emp_list = Constants.getemployedin(activity);
    }

    /**
     * Pairs each string in the resource array with keys 0, 67, 72 and 102 by position, then drops
     * the first row (key 0), so the remaining items get keys 67, 72 and 102 in order.
     */
    private void loadOccupationNotWorking(int resID) {
        OccupationArray = new ArrayList<>();
        String[] Occ_not_working = getResources().getStringArray(resID);
        int[] position = {0, 67, 72, 102};

        int j = 0;
        for (String anOccupation : Occ_not_working) {
            OccupationArray.add(new ArrayClass(position[j], anOccupation));
            j++;
        }
        OccupationArray.remove(0);
    }

    /**
     * Handles taps on the family-type radios: stores 1 for joint and 2 for nuclear, moves the
     * selected background to the chosen button, and revalidates.
     */
    public void radioAction(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        // Validation after a radio tap stops at the first problem instead of marking the whole
        // form.
        finalvalidate = false;
        // Family type radio buttons
        Drawable drawRadioHover = null;
        switch (view.getId()) {
            case R.id.regJointfam:
                if (checked) {
                    FormState.familyType = 1;
                    drawRadioHover = ContextCompat.getDrawable(activity,
                            R.drawable.reg_third_radio_selected);
                    regthirdbind.regJointfam.setBackground(drawRadioHover);
                    drawRadioHover = ContextCompat.getDrawable(activity,
                            R.drawable.reg_radio_normal);
                    regthirdbind.regNuclearfam.setBackground(drawRadioHover);
                    RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                    activity.clearRadioError(regthirdbind.errFamilytypTxt);

                }
                // For the joint button the field name and about-me refresh run even if the button
                // ended up unchecked; the nuclear case does them only when checked.
                choosedField = "familytype";
                preFillAboutme();
                break;

            case R.id.regNuclearfam:
                if (checked) {
                    FormState.familyType = 2;
                    drawRadioHover = ContextCompat.getDrawable(activity,
                            R.drawable.reg_radio_normal);
                    regthirdbind.regJointfam.setBackground(drawRadioHover);
                    drawRadioHover = ContextCompat.getDrawable(activity,
                            R.drawable.reg_third_radio_selected);
                    regthirdbind.regNuclearfam.setBackground(drawRadioHover);
                    RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
                    activity.clearRadioError(regthirdbind.errFamilytypTxt);
                    choosedField = "familytype";
                    preFillAboutme();
                }
                break;

            // Any other view id clears the family type, which the validator then reports as
            // missing.
            default:
                FormState.familyType = 0;
                break;
        }
        // Runs after every radio tap, stopping at family type if the earlier fields are valid and
        // choosedField is "familytype".
        validateCompleteRegistration();
    }

    /**
     * Error callback for every request made here: always dismisses the progress dialog if one
     * exists, and a failed education/occupation download (1225) returns the user to the first
     * registration page.
     */
    @Override
    public void onReceiveError(int mFrag, String msg) {
        if (progress != null)
            progress.cancel();
        if (mFrag == 1225) {
            ((RegistrationActivity) activity).openFirstRegPage();
        }
    }

    /**
     * Success callback for every request made here, dispatching on the request code; exceptions
     * from any branch are held in exception and logged once at the end.
     */
    @Override
    public void onReceiveResult(int responseType, Response responseJson, String response) {

        Exception exception = null;


        // A null response returns immediately, leaving any progress dialog on screen.
        if (responseJson == null) {
            return;
        }

        // 1110: currency list. The list is loaded and sorted, then the currency whose key equals
        // PrefillData.country is preselected.
        if (responseType == 1110) {
            try {
                AssetBundle bundle = ApiClient.getInstance().parseBody(responseJson, AssetBundle.class);

                if (bundle.INCOMECURRENCYHASH != null) {
                    loadCurrencyList(bundle.INCOMECURRENCYHASH.CURRENCY);
                } else {
                    Toast.makeText(activity, "Unable to load currency list", Toast.LENGTH_SHORT).show();
                }

                // The currency map is looked up with the country id as key, so the country id is
                // also used as FormState.currencyId below.
                String currencyValue = bundle.INCOMECURRENCYHASH.CURRENCY.get(Integer.toString(PrefillData.country));

                String currencyFreeformat = "";

                if (currencyValue != null) {
                    // Keeps the text before the character ahead of the first "-"; "ABC - Name"
                    // gives "ABC". A country with no entry shows an empty currency.
                    currencyFreeformat = currencyValue.substring(0, currencyValue.indexOf("-") - 1);
                }
                int currencyKeyProfile = PrefillData.country;


                regcontent.MemCurrency.set(currencyFreeformat);
                // A country id of 98 also switches the income input to bracket mode, as the
                // currency pick in FillSelectedVal_reg3 does.
                FormState.currencyId = currencyKeyProfile;
                if (annualIncome_flag == 1) {
                    if (currencyKeyProfile == 98) {
                        regthirdbind.regEtIncome.setVisibility(View.GONE);
                        regthirdbind.regEtIncomeRI.setFocusable(false);
                        regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
                        regthirdbind.regEtIncomeRI.setText(activity.getResources().getString(R.string.select));
                        regthirdbind.regEtIncome.getText().clear();
                    } else {
                        regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
                        regthirdbind.regEtIncomeRI.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                exception = e;
            }
        }

        // 1226: about-me suggestion. When the current description has a blank-line break, only its
        // first paragraph is replaced, keeping up to two following paragraphs; otherwise the whole
        // text becomes the suggestion.
        if (responseType == 1226) {
            try {
                // Get the Data from the response
                HobbiesTagsResponse aboutmeResponse = ApiClient.getInstance().parseBody(responseJson, HobbiesTagsResponse.class);

                if (aboutmeResponse.CONTENT != null) {
                    if (!regcontent.MemDescription.get().equalsIgnoreCase("") &&
                            regcontent.MemDescription.get().contains("\n\n")) {
                        // Example: "A\n\nB\n\nC\n\nD" with suggestion S becomes "S\n\nB\n\nC";
                        // paragraphs after the third are dropped.
                        String[] strLoad = regcontent.MemDescription.get().split("\n\n");
                        String isAboutme = aboutmeResponse.CONTENT + "\n\n" + strLoad[1];
                        if (strLoad.length > 2 && strLoad[2] != null) {
                            isAboutme = isAboutme + "\n\n" + strLoad[2];
                        }
                        regthirdbind.regEtAboutme.setText(isAboutme);
                        regcontent.MemDescription.set(isAboutme);
                    } else {
                        regthirdbind.regEtAboutme.setText(aboutmeResponse.CONTENT);
                        regcontent.MemDescription.set(aboutmeResponse.CONTENT);
                    }
                } else {
                    // A null suggestion only resets an already empty description and leaves user
                    // text as it is.
                    if (regcontent.MemDescription.get().equalsIgnoreCase("")) {
                        regthirdbind.regEtAboutme.setText("");
                        regcontent.MemDescription.set("");
                    }
                }

            } catch (IOException e) {
                exceptiontrack.TrackLog(e);
                regthirdbind.regEtAboutme.setText("");
                regcontent.MemDescription.set("");
            } catch (Exception e) {
                exception = e;
            }
        }


        // 1225: education and occupation maps. Both must be present before they are stored and
        // turned into lists; then the partial profile is applied from the matching argument.
        if (responseType == 1225) {
            try {

                CityListResponse2 regCityresp = ApiClient.getInstance().parseBody(responseJson, CityListResponse2.class);

                {

                    // The dialog shown by makecallforEduOcc is dismissed as soon as the body has
                    // parsed.
                    progress.cancel();
                    LinkedHashMap<String, LinkedHashMap<String, String>> map_education = regCityresp.EDUCATION;
                    LinkedHashMap<String, LinkedHashMap<String, String>> map_occupation = regCityresp.OCCUPATION;

                    if (map_education != null && map_occupation != null) {
                        ShortlistState.educationMap = map_education;
                        ShortlistState.occupationMap = map_occupation;
                        loadRightPanelvalues();

                        // The notification and SMS flags are cleared after use so a later entry to
                        // this screen takes the normal path.
                        if ((AppState.getInstance().fromPushNotification || AppState.getInstance().smsPRcaseFlow)) {
                            setPartialData(regCompFrmPushNoti);
                            if (AppState.getInstance().fromPushNotification) {
                                AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "Click");
                                AppState.getInstance().fromPushNotification = false;
                            }
                            if (AppState.getInstance().smsPRcaseFlow) {
                                AppState.getInstance().smsPRcaseFlow = false;
                            }
                        } else {
                            setPartialData(RegiFrmIncmp);
                        }

                    }

                }
            } catch (Exception e) {
                exception = e;
            }
        }

        // 1007: submit result. Success is RESPONSECODE 1 with ERRCODE 0 or 69; ERRCODE 69 also
        // sets regStatusFlag to 1.
        if (responseType == 1007) {
            try {
                // Time from sending the request to receiving its reply, in milliseconds.
                loadingRegister_three_Secs = System.currentTimeMillis() - loadingRegister_three_Start;
                AnalyticsManager.sendTiming("Loading Time", loadingRegister_three_Secs, "Reg Page three to four");

                WebViewConfig cResp = ApiClient.getInstance().parseBody(responseJson, WebViewConfig.class);

                progress.cancel();
                if (cResp.RESPONSECODE == 1 && (cResp.ERRCODE == 0 || cResp.ERRCODE == 69)) {
                    // Clearing both markers records that step three finished.
                    new PreferenceHelper().putValue("REG_THRD_INCOMPLETE", "0");
                    new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");

                    //RegiCompAnalytics
                    trackRegGA();

                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_name", "");
                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_mail", "");
                    new PreferenceHelper("RememberPassword").putSecondaryValue("reg_user_mobile", "");

                    if (cResp.WEBVIEWBASEURL != null)
                        AppState.getInstance().setWebAppsBaseUrl(cResp.WEBVIEWBASEURL);
                    else
                        AppState.getInstance().setWebAppsBaseUrl("");

                    if (cResp.ERRCODE == 69) {
                        FormState.regStatusFlag = 1;
                    } else {
                        FormState.regStatusFlag = 0;
                    }

                    // Resetting heightId makes the height check fail again if validation runs
                    // later.
                    FormState.heightId = 0;

                    LoginSession.matriId = cResp.MATRIID;
                    if (!cResp.MATRIID.equals("")) {
                        // The member id is stored encrypted together with the token only when the
                        // server returned a non-empty id.
                        new PreferenceHelper("RememberPassword").putSecondaryValue("UserMatriId", Constants.getEncryptText(cResp.MATRIID));
                        new PreferenceHelper("RememberPassword").putSecondaryValue("User_Token", cResp.TOKENID);
                    }

                    PhoneVerifyData.matriId = cResp.MATRIID;
                    PhoneVerifyData.mobileNo = PrefillData.mobileNo;

                    // LoginSession.matriId is first set raw and then overwritten upper-cased and
                    // trimmed; that final value is what gets encrypted into
                    // DefaultValues.encodedMatriId.
                    LoginSession.matriId = cResp.MATRIID.toUpperCase().trim();
                    LoginSession.password = PrefillData.password.trim();
                    DefaultValues.tokenId = cResp.TOKENID;
                    DefaultValues.encodedMatriId = ApiUrlBuilder.encrypt(LoginSession.matriId);
                    if (AppState.getInstance().prcasescreen3) {
                        AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "RegScreenThree-Submit-" + LoginSession.matriId);
                        AppState.getInstance().prcasescreen3 = false;
                    }
                    getMemberPhotoDomain(cResp.MATRIID);
                    Bundle FragBundle = new Bundle();
                    FragBundle.putInt("loadPageType",
                            1008);

                    try {
                        if (!cResp.MATRIID.equals("")) {
                            AppsFlyerLib.getInstance().setCustomerUserId(cResp.MATRIID);
                            HashMap<String, Object> eventValues = new HashMap<String, Object>();

                            int Age = PrefillData.age;
                            boolean isMale = ShortlistState.gender.equals("M");
                            String event = "Registration FeMale";
                            if (isMale) {
                                eventValues.put("Gender", "Male");
                                event = "Registration Male";
                                // Male members over 23 and female members over 17 are tagged
                                // "Matured"; for example a 23-year-old male is "Not Matured" and a
                                // 24-year-old male is "Matured".
                                if (Age > 23) {
                                    eventValues.put("Maturity Level", "Matured");
                                } else {
                                    eventValues.put("Maturity Level", "Not Matured");
                                }
                            } else {
                                eventValues.put("Gender", "Female");
                                if (Age > 17) {
                                    eventValues.put("Maturity Level", "Matured");
                                } else {
                                    eventValues.put("Maturity Level", "Not Matured");
                                }
                            }

                            // Both attribution events are sent only while the fragment is still
                            // attached to an activity.
                            if (getActivity() != null && getActivity().getApplicationContext() != null && eventValues.size() > 0) {
                                AppsFlyerLib.getInstance().trackEvent(getActivity().getApplicationContext(), event, eventValues);
                                AppsFlyerLib.getInstance().trackEvent(getActivity().getApplicationContext(), "Registration Third Screen", eventValues);
                            }
                        }
                    } catch (Exception ignored) {
                        // AppsFlyer tracking failures are not reported
                    }


                    // After the completion events, the host is asked to show registration page 4
                    // with loadPageType 1008.
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);

                    AnalyticsManager.sendEvent("regscreenthreeconv", "screen", "SERVED");

                    ((RegistrationActivity) activity).LoadRegPage(
                            4, FragBundle);

                    AppState.getInstance().setPISubCasteId(
                            FormState.subCasteId);

                } else {
                    // RESPONSECODE 2 shows the server's message; any other failing response gives
                    // no feedback.
                    if (cResp.RESPONSECODE == 2) {
                        //GA
                        AnalyticsManager.sendErrorCode(cResp.ERRCODE, Constants.str_ExURL, TAG);

                        ((RegistrationActivity) activity).showCommonWarn(cResp.MESSAGE, Toast.LENGTH_LONG);
                    }
                }

                // Cleared after every parsed submit response, whether it succeeded or not.
                PrefillData.regTrackValue = "";
            } catch (Exception e) {
                exception = e;
            }
        }

        // Only the last exception caught in a branch is logged.
        if (exception != null)
            exceptiontrack.TrackLog(exception);
    }


    /**
     * Receives the NeedHelpReg result (1031): stores the chosen tags and the about-me text, puts
     * that text in the box with the cursor at the end, and revalidates up to the about-me check.
     */
    @Override
    public void onActivityResult(int mFrag, int responseCode, Intent data) {
        super.onActivityResult(mFrag, responseCode, data);
        // Any other request code, or a cancelled help screen, leaves the form unchanged.
        if (mFrag == 1031 && responseCode == Activity.RESULT_OK) {
            DESCSELECTEDTAGS = data.getStringExtra("DESCSELECTEDTAGS");
            HOBBSELECTEDTAGS = data.getStringExtra("HOBBSELECTEDTAGS");
            // The trimmed text goes to FormState while the untrimmed text is shown in the box.
            FormState.aboutMe = data.getStringExtra("ABOUTMECONTENTWITHTAG").trim();

            FormState.descSelectedTags = data.getStringExtra("DESCSELECTEDTAGS");
            FormState.hobbySelectedTags = data.getStringExtra("HOBBSELECTEDTAGS");
            FormState.personalTags = data.getStringExtra("PERSONALTAGSARRAY");
            regcontent.MemDescription.set(data.getStringExtra("ABOUTMECONTENTWITHTAG"));
            regthirdbind.regEtAboutme.setText(data.getStringExtra("ABOUTMECONTENTWITHTAG"));
            regthirdbind.regEtAboutme.setSelection(regthirdbind.regEtAboutme.length());
            regthirdbind.regEtAboutme.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            RegistrationActivity activity = (RegistrationActivity) RegistrationThirdfrag.this.activity;
            activity.clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);
            handler.post(new Runnable() {
                public void run() {
                    regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_DOWN);
                }
            });
            finalvalidate = false;
            // choosedField "desc" makes validation stop at the about-me check when all earlier
            // fields pass, clearing it without flagging anything after.
            choosedField = "desc";
            validateCompleteRegistration();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is stored as the Activity used throughout; onCreateView sets the same
        // field again from getActivity().
        this.activity = (Activity) context;
    }

}
