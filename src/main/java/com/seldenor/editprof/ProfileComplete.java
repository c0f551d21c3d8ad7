/*
 * Collects optional details that complete a newly registered profile, such as habits, family
 * occupations, star and raasi, gothram, institute, organisation, alternate mobile and birth place
 * and time, and sends them in one edit-profile request. onCreate queues two delayed requests, one
 * for religion data and one for date-of-birth and country data, and onReceiveResult keeps their
 * results for the star, raasi and country pickers. Most pickers open a SearchSelectList fragment
 * in a locked right drawer. The activity and that fragment share state through AppState: loadType
 * tells getUserSelectedVal which field the picked ArrayClass belongs to. Skipping or submitting
 * clears the incomplete-registration preferences and moves on to Reg_PartnerPreferenceOnboard.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.dialog.DialogManager;
import app.model.DobDetailsResponse;
import app.model.EditProfileResponse;
import app.model.ReligionResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.registration.LocalData;
import com.seldenor.search.SearchSelectList;
import com.seldenor.viewprofile.AddHoroFragment;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each picker click sets AppState.loadType and the shared list adapter before the drawer opens, so
 * the value later passed to getUserSelectedVal is read against the most recent loadType.
 */
public class ProfileComplete extends BaseActivity implements SearchSelectList.SearchListInterface, View.OnClickListener,
        ResultCallback, AdapterView.OnItemSelectedListener {
    /**
     * These statics are only read here: CountryName to preselect the birth country, and the rest
     * as extra horoscope parameters sent once country, state and city are all chosen. Nothing in
     * this class assigns them.
     */
    public static String CountryName = "";
    public static String Gender = "";
    public static int Mothertongue = 0;
    public static int DOBYear = 0;
    public static final String TAG = ProfileComplete.class.getSimpleName();
    public static int DOBMonth = 0;
    public static int DOBDay = 0;
    /**
     * Keys of the entries picked in each list. Each stays 0 until a pick; constructCmpleteUrl
     * sends a key only when the matching text field is non-empty.
     */
    private int BODYLISTPREF, WEIGHTLISTPREF, RAASILISTPREF, FATHEROCCLISTPREF, MOTHEROCCLISTPREF,
            EATINGHABITSPREF, SMOKINGHABITSPREF, DRINKINGHABITSPREF, STARID, COMPLEXIONLISTPREF, MOBILECOUNTRYCODE;
    private LinearLayout edit_try_again_layout, errMobileLayout, occupation_container;
    private EditText registration_frm_et_occu, registration_frm_et_body, registration_frm_et_weigh,
            registration_frm_et_raasi, registration_frm_et_father, registration_frm_et_mother,
            registration_frm_et_eating_habits, registration_frm_et_smoking,
            registration_frm_et_drinking, registration_frm_et_star, registration_frm_et_gothram,
            registration_frm_et_complexion, horo_state, horo_city, registration_frm_tv_id_alternate_countrycode,
            registration_frm_et_id_alternate_mobileno, registration_frm_et_institute, registration_frm_et_ancestral;
    private EditText horo_country;
    private TextView skip_pcs, mobileTextHead, textError;
    private TextView registration_frm_et_gothram_layout, registration_frm_et_ancestral_layout, time_correcttxt;
    private EditText horo_time;
    private DrawerLayout mDrawerLayout;
    private FrameLayout rightFrame;
    /**
     * Parameter map for the edit-profile request. constructCmpleteUrl fills it on every submit and
     * the delayed request reads it as it stands at that moment.
     */
    private androidx.collection.ArrayMap<String, String> nameValuePairs;
    /**
     * Option lists for the drawer pickers. Each is rebuilt when its field is clicked, and
     * getUserSelectedVal checks some of them for null before passing the pick on.
     */
    private ArrayList<ArrayClass> edit_bodytype_list, edit_father_occu_list, edit_mother_occu_list,
            subRasiArrayList, countryArrayList, starArrayList, weightList, eatHabList, smokeList, drinkList,
            complexionList;
    private Handler handler;
    private Activity activity;
    /**
     * Holds the last run of digits found in the picked country-code label by showCountryTxt, or
     * this default if no pick has been made.
     */
    private String MOBILECOUNTRYCODE_VALUE = "91";
    /**
     * Set only from the religion response (request 1029). rasiWholeMap maps a raasi id to its
     * label, and domainRasiMap maps a star id to the raasi ids allowed for that star.
     */
    private LinkedHashMap<String, String> rasiWholeMap;
    private LinkedHashMap<String, ArrayList<String>> domainRasiMap;
    /**
     * Country entries from the date-of-birth response. They feed the birth-country picker, in the
     * order getCountryList builds them.
     */
    private List<ArrayClass> countryArray;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * The activity itself, passed as the callback for every enqueued request so that results come
     * back through onReceiveResult and onReceiveError.
     */
    private final ResultCallback mListener = this;
    /**
     * Stays true until a drawer pick is made or a skip click finds typed text, and decides whether
     * skip leaves at once or asks first.
     */
    private boolean skipform = true;

    /**
     * The time picker
     */
    private Handler mHandler;
    /**
     * Hour and minute from the time picker, converted to 12-hour form in handleMessage;
     * mTimecorrect is the spinner position plus one, 1 by default.
     */
    private int mHour = 0;
    private int mMinute = 0;
    private int mTimecorrect = 1;

    /**
     * Keys of the chosen birth country, state and city; 0 means not chosen, and the state and city
     * pickers will not open while the level above them is 0.
     */
    private int mCountry = 0;
    private int mState = 0;
    private int mCity = 0;
    private Spinner horo_timecorrect;

    /**
     * Text parts of the birth time sent as HOROHOUR, HOROMINUTE and HOROSESSION. Each is sent only
     * when it is non-empty, that is, after a time has been picked.
     */
    private String getHrs = "";
    private String getTime = "";
    private String getAMPM = "";

    /**
     * Document ids returned by the organisation and institute dialogs, sent with the typed names.
     * They start as "0" when nothing has been picked.
     */
    private String mOrgDocID = "0";
    private String mInstDocID = "0";
    /**
     * Keys of every country in the last date-of-birth response, which the TopCountry comparator
     * checks.
     */
    private ArrayList<Integer> tpArray;

    // ProfileComplete Page Load
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout, analytics dimensions and toolbar title are set before any view lookup, so
        // findViewById calls below read the inflated profile_complete layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_complete);
        activity = this;
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        setToolbarTitle(getResources().getString(R.string.profile_complete_title));
        // Looks up the platform's internal "up" view id by name. When that id or view is missing,
        // the default arrow stays; otherwise it is swapped for the app's left arrow.
        int up = Resources.getSystem().getIdentifier("up", "id", "android");
        if (up > 0) {
            ImageView up_image = findViewById(up);
            if (up_image != null) {
                up_image.setImageDrawable(getDrawable(R.drawable.left));
            }
        }
        // Coming from registration or from a skipped mobile check hides the up button, so the
        // toolbar gives no way back to the earlier step.
        if (AppState.getInstance().registration_flag == 1 || AppState.getInstance().frommobverifyskip == 1) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        edit_try_again_layout = findViewById(R.id.try_again_layout);
        occupation_container = findViewById(R.id.occupation_container);
        skip_pcs = findViewById(R.id.skip_pcs);
        skip_pcs.setOnClickListener(this);
        TextView tveditedu = findViewById(R.id.tv_selected_edu_value);
        TextView tveditoccu = findViewById(R.id.tv_selected_occu_value);
        TextView tveditname = findViewById(R.id.heading);
        String profileCreatedFor = (String) UiUtils.getFromNewMap("PROFILECREATEDFOR", "");
        // Builds the heading for whoever the profile is for, e.g. "myself" gives "your" and "Son"
        // gives "your son's", put into the same format string.
        if (profileCreatedFor.equalsIgnoreCase("myself"))
            tveditname.setText(String.format(getResources().getString(R.string.add_these_details_to_complete_your_profile_and_get_more_responses), "your"));
        else
            tveditname.setText(String.format(getResources().getString(R.string.add_these_details_to_complete_your_profile_and_get_more_responses), "your " + profileCreatedFor.toLowerCase() + "'s"));
        tveditoccu.setText(Constants.fromAppHtml(Constants.occupation));
        tveditedu.setText(Constants.fromAppHtml(Constants.education));
        registration_frm_et_ancestral = findViewById(R.id.registration_frm_et_ancestral);
        registration_frm_et_ancestral_layout = findViewById(R.id.registration_frm_et_ancestral_layout);
        TextView basicdet = findViewById(R.id.basic_det);
        TextView reg_btn_complete = findViewById(R.id.reg_btn_complete);
        TextView otherinformation = findViewById(R.id.otherinformation);
        registration_frm_et_institute = findViewById(R.id.registration_frm_et_institute);
        registration_frm_et_occu = findViewById(R.id.registration_frm_et_occu);
        EditText registration_frm_et_weight = findViewById(R.id.registration_frm_et_weight);
        TextView registration_frm_et_weight_layout = findViewById(R.id.registration_frm_et_weight_layout);
        registration_frm_et_eating_habits = findViewById(R.id.registration_frm_et_eating_habits);
        registration_frm_et_smoking = findViewById(R.id.registration_frm_et_smoking);
        registration_frm_et_drinking = findViewById(R.id.registration_frm_et_drinking);
        registration_frm_et_body = findViewById(R.id.registration_frm_et_body);
        registration_frm_et_weigh = findViewById(R.id.registration_frm_et_weigh);
        registration_frm_et_raasi = findViewById(R.id.registration_frm_et_raasi);
        registration_frm_et_father = findViewById(R.id.registration_frm_et_father);
        registration_frm_et_mother = findViewById(R.id.registration_frm_et_mother);
        registration_frm_et_star = findViewById(R.id.registration_frm_et_star);
        registration_frm_et_gothram = findViewById(R.id.registration_frm_et_gothram);
        horo_time = findViewById(R.id.horo_time);
        horo_country = findViewById(R.id.horo_country);
        horo_state = findViewById(R.id.horo_state);
        horo_city = findViewById(R.id.horo_city);
        time_correcttxt = findViewById(R.id.time_correcttxt);
        horo_timecorrect = findViewById(R.id.horo_time_corec);
        registration_frm_et_gothram_layout = findViewById(R.id.registration_frm_et_gothram_layout);
        registration_frm_et_id_alternate_mobileno = findViewById(R.id.registration_frm_et_id_alternate_mobileno);
        mobileTextHead = findViewById(R.id.mobileTextHead);
        textError = findViewById(R.id.errmobiletxt);
        errMobileLayout = findViewById(R.id.errMobileLayout);
        // institution and organisation are picked through a dialog
        registration_frm_et_institute.setOnClickListener(this);
        registration_frm_et_occu.setOnClickListener(this);
        // The institute picker is hidden only when the education label matches this exact text,
        // ignoring case; any other education shows it.
        if (Constants.education.equalsIgnoreCase("Higher Secondary School / High School")) {
            registration_frm_et_institute.setVisibility(View.GONE);
        } else {
            registration_frm_et_institute.setVisibility(View.VISIBLE);
        }
        handler = new Handler();
        // Fetch religion details used for the star / raasi lists
        if (Config.getInstance().isNetworkAvailable()) {
            // Both first requests are posted 500 ms later on the main-thread handler rather than
            // sent inline; each result comes back under its request code (1029 here, 1137 below).
            handler.postDelayed(new Runnable() {
                public void run() {
                    StringBuilder urlBuilder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(urlBuilder, "~");
                    Call<ReligionResponse> call = RetroApiCall.fetchprofilereligion(urlBuilder.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch",
                            new String[]{"3", "editpproffetch"})));
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1029);
                }
            }, 500);
        }

        // The date-of-birth request is queued with no network check; a failure ends in
        // onReceiveError, which shows the try-again layout.
        handler.postDelayed(new Runnable() {
            public void run() {
                StringBuilder urlBuilder = new StringBuilder();
                UiUtils.appendMatriIdAndString(urlBuilder, "~");
                Call<DobDetailsResponse> call = RetroApiCall.genhoroscopedet(
                        urlBuilder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("OWN_DOB", new String[0])));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1137);
            }
        }, 500);
        // Typing in the alternate mobile field clears the length error that the submit and skip
        // checks show.
        registration_frm_et_id_alternate_mobileno.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errMobileLayout.setVisibility(View.GONE);
                registration_frm_et_id_alternate_mobileno.setBackground(activity.getDrawable(R.drawable.reg_edittextbg_normal));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The other-information heading and alternate mobile inputs are shown only when
        // MemProfilecreatedfor is 1.
        if (AppState.getInstance().MemProfilecreatedfor == 1) {
            otherinformation.setVisibility(View.VISIBLE);
            errMobileLayout.setVisibility(View.VISIBLE);
            registration_frm_et_id_alternate_mobileno.setVisibility(View.VISIBLE);
            mobileTextHead.setVisibility(View.VISIBLE);
        }
        registration_frm_et_weight.setVisibility(View.GONE);
        registration_frm_et_weight_layout.setVisibility(View.GONE);

        registration_frm_et_eating_habits.setOnClickListener(this);
        registration_frm_et_star.setOnClickListener(this);
        registration_frm_et_smoking.setOnClickListener(this);
        registration_frm_et_drinking.setOnClickListener(this);
        registration_frm_et_body.setOnClickListener(this);
        registration_frm_et_weigh.setOnClickListener(this);
        registration_frm_et_raasi.setOnClickListener(this);
        registration_frm_et_father.setOnClickListener(this);
        registration_frm_et_mother.setOnClickListener(this);

        horo_time.setOnClickListener(this);
        horo_country.setOnClickListener(this);
        horo_state.setOnClickListener(this);
        horo_city.setOnClickListener(this);
        reg_btn_complete.setOnClickListener(this);

        mDrawerLayout = findViewById(R.id.profile_comp);
        rightFrame = findViewById(R.id.right_menu_frame);

        // The drawer frame is widened to the full device width, so the picker list covers the form
        // while open.
        ViewGroup.LayoutParams params = rightFrame.getLayoutParams();
        params.width = Config.getInstance().getDeviceWidth(this);

        LinearLayout prof_head = findViewById(R.id.prof_head);
        prof_head.setOnClickListener(this);
        // Locked closed so a swipe cannot open the picker; only openDrawer, called by
        // loadRightMenu, opens it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFrame);

        nameValuePairs = new androidx.collection.ArrayMap<>(2);

        // Organisation is hidden for "Not Working" or "Student" occupations, or when
        // occupation_lifestyle is "67" or "0".
        if (Constants.occupation.equalsIgnoreCase("Not Working") || Constants.occupation.equalsIgnoreCase("Student") || Constants.occupation_lifestyle.equals("67") || Constants.occupation_lifestyle.equals("0")) {
            occupation_container.setVisibility(View.GONE);
            registration_frm_et_occu.setVisibility(View.GONE);
        }

        // Gothram is asked for only when gothram_lifestyle is "999" and no gothram text exists
        // yet.
        if (Constants.gothram_lifestyle.equals("999") && Constants.gothram_empty_lifestyle.equals("")) {
            registration_frm_et_gothram.setVisibility(View.VISIBLE);
            registration_frm_et_gothram_layout.setVisibility(View.VISIBLE);
        }

        // With the ancestral state at "0" or "9999" the ancestral field shows only if no origin is
        // stored; otherwise it stays as the layout sets it. Any other state value hides it.
        if ((Constants.ANCESTRALSTATE_lifestyle.equals("0")) || (Constants.ANCESTRALSTATE_lifestyle.equals("9999"))) {
            if (Constants.ANCESTRALORIGIN_lifestyle.equals("")) {
                registration_frm_et_ancestral.setVisibility(View.VISIBLE);
                registration_frm_et_ancestral_layout.setVisibility(View.VISIBLE);
                basicdet.setVisibility(View.VISIBLE);
            }
        } else {
            registration_frm_et_ancestral.setVisibility(View.GONE);
            registration_frm_et_ancestral_layout.setVisibility(View.GONE);
            basicdet.setVisibility(View.GONE);
        }
        // TimeHandler keeps just a weak reference to this activity, so a time picked after the
        // activity is gone is dropped rather than applied.
        mHandler = new TimeHandler(this);
        // The drop-down rows are forced to black text; the closed spinner uses the
        // regspinner_style layout as is.
        ArrayAdapter<CharSequence> timecorrect_adapter = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.horotimecorrect_array)) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        timecorrect_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        horo_timecorrect.setAdapter(timecorrect_adapter);
        horo_timecorrect.setOnItemSelectedListener(this);
        // Marks registration as incomplete and records the time in whole seconds; skip and submit
        // later reset both values to "0".
        new PreferenceHelper().putValue("REG_INCOMPLETE_PROFILE", "1");
        Long tsLong = System.currentTimeMillis() / 1000;
        new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", tsLong.toString());
    }

    /**
     * Load the selection list fragment into the right drawer
     */
    private void loadRightMenu(int menu, Bundle bundle) {
        // The drawer is opened before the fragment is committed, and the keyboard is hidden
        // afterwards so it does not cover the list.
        openDrawer();
        try {
            // Only menu 1 is handled; any other value opens an empty drawer. A null bundle means
            // the fragment gets no arguments, which is how the plain list pickers call it.
            switch (menu) {
                case 1:
                    Fragment frg = new SearchSelectList();
                    if (bundle != null) {
                        frg.setArguments(bundle);
                    }
                    FragmentManager manager = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
                    // replace drops any earlier picker fragment in the frame, so only one list is
                    // attached at a time.
                    ft.replace(R.id.right_menu_frame, frg, null);
                    ft.commit();
                    break;
            }
            Config.getInstance().hideSoftKeyboard(this);
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /// Close all Drawer when the back key is pressed
    /// Check if Drawer is open, Then close else finish current screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open picker drawer and consumes the key. Unedited forms set
        // RESULT_CANCELED and finish, then still pass the key on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout == null) {
                mDrawerLayout = findViewById(R.id.profile_comp);
            }
            if (rightFrame == null) {
                rightFrame = findViewById(R.id.right_menu_frame);
            }
            if (mDrawerLayout.isDrawerOpen(rightFrame)) {
                mDrawerLayout.closeDrawer(rightFrame, true);
                return true;
            } else {
                // When the form has been edited, back shows a discard alert instead of finishing.
                // The event is then consumed so it does not reach super.onKeyDown.
                if (AppState.getInstance().EditFromChanged) {
                    Show_Common_Alert_Dialog.showAlertDialogForEditCancel(getString(R.string.edit_close_alert), this);
                    return true;
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /// Open right Drawer
    private void openDrawer() {
        // The null checks reload the drawer views in case the fields have not been set.
        if (mDrawerLayout == null) {
            mDrawerLayout = findViewById(R.id.profile_comp);
        }
        if (rightFrame == null) {
            rightFrame = findViewById(R.id.right_menu_frame);
        }
        mDrawerLayout.openDrawer(rightFrame, true);
    }

    /// Close right Drawer
    private void closeDrawer() {
        // Same lazy lookup as openDrawer; called after every pick so the form is visible again.
        if (mDrawerLayout == null) {
            mDrawerLayout = findViewById(R.id.profile_comp);
        }
        if (rightFrame == null) {
            rightFrame = findViewById(R.id.right_menu_frame);
        }
        mDrawerLayout.closeDrawer(rightFrame, true);
    }

    /// Profile Completeness skip Action Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The signup menu item is renamed SKIP and hidden, so its branch in onOptionsItemSelected
        // runs only if something makes the item visible; the on-screen skip_pcs view handles
        // skipping.
        getMenuInflater().inflate(R.menu.signup, menu);
        MenuItem menuItem = menu.findItem(R.id.signup_me);
        menuItem.setTitle("SKIP");
        menuItem.setVisible(false);
        return true;
    }

    /// Profile completeness Action Bar Back action on screen touch of back img icon
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up button finishes at once with no discard prompt and no change to the result
            // code.
            case android.R.id.home:
                finish();
                break;
            // Finishes this screen before starting the partner preference screen, so back from
            // there does not return here.
            case R.id.signup_me:
                finish();
                startActivity(new Intent(activity, Reg_PartnerPreferenceOnboard.class));
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity in the default case; the extra
        // finish() keeps that true whatever the base class does.
        super.onBackPressed();
        finish();
    }

    /// Handles the horoscope details and religion info API responses
    @Override
    public void onReceiveResult(int requestCode, Response response, String valueOf) {
        // A null response is ignored without showing the try-again layout; only parse failures and
        // onReceiveError show it.
        if (response != null) {
            switch (requestCode) {
                case 1137:
                    try {
                        DobDetailsResponse dobDetailsResponse = ApiClient.getInstance().parseBody(response, DobDetailsResponse.class);
                        // Only RESPONSECODE 1 with ERRCODE 0 fills the country list; any other
                        // code leaves the country picker without entries and shows no error.
                        if (dobDetailsResponse.RESPONSECODE == 1 && dobDetailsResponse.ERRCODE == 0) {
                            getCountryList(dobDetailsResponse.COUNTRY);
                            // mCountry is set in getCountryList when a country label matches
                            // CountryName; if none matches it stays 0 and the field stays empty.
                            if (mCountry != 0) {
                                horo_country.setText(ProfileComplete.CountryName);
                            }
                            // The time-correction spinner is hidden only for country key 87, the
                            // same key for which the city is sent as a name rather than an id.
                            if (mCountry != 87) {
                                time_correcttxt.setVisibility(View.VISIBLE);
                                horo_timecorrect.setVisibility(View.VISIBLE);
                            } else {
                                time_correcttxt.setVisibility(View.GONE);
                                horo_timecorrect.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e1) {
                        // Showing the try-again layout and making it clickable lets onClick resend
                        // both startup requests.
                        edit_try_again_layout.setVisibility(View.VISIBLE);
                        edit_try_again_layout.setOnClickListener(this);
                        exe_track.TrackLog(e1);
                    }
                    break;
                case 1029:
                    try {
                        ReligionResponse fetchResponse = ApiClient.getInstance().parseBody(response, ReligionResponse.class);
                        ReligionResponse.ReligionInfo info = fetchResponse.RELIGIONINFO;
                        // Either map is kept as it was when the response leaves its field null.
                        if (info.DOMAINRAASIDETAILS != null)
                            domainRasiMap = info.DOMAINRAASIDETAILS;
                        if (info.DOMAINRAASIVALUE != null)
                            rasiWholeMap = info.DOMAINRAASIVALUE;
                    } catch (Exception e) {
                        edit_try_again_layout.setVisibility(View.VISIBLE);
                        edit_try_again_layout.setOnClickListener(this);
                        exe_track.TrackLog(e);
                    }
                    break;
            }
        }

    }

    @Override
    public void onReceiveError(int i, String data) {
        // Any failed request, whatever its code, shows the same retry layout, which resends only
        // the two startup requests.
        edit_try_again_layout.setVisibility(View.VISIBLE);
        edit_try_again_layout.setOnClickListener(this);
    }

    /// Accept Selected value in Right SearchListFragment Drawer
    @Override
    public void getUserSelectedVal(ArrayClass data) {
        // Any pick counts as an edit, so back then shows the discard alert in onKeyDown.
        closeDrawer();
        AppState.getInstance().EditFromChanged = true;
        // Only the null checks gate the call; which field gets the value is decided by
        // AppState.loadType inside FillUserSelectedVal.
        if (starArrayList != null) {
            FillUserSelectedVal(data);
        }
        if (eatHabList != null) {
            FillUserSelectedVal(data);
        } else if (drinkList != null) {
            FillUserSelectedVal(data);
        } else if (smokeList != null) {
            FillUserSelectedVal(data);
        } else if (countryArrayList != null) {
            FillUserSelectedVal(data);
        } else if (edit_bodytype_list != null) {
            FillUserSelectedVal(data);
        } else if (weightList != null) {
            FillUserSelectedVal(data);
        } else if (complexionList != null) {
            FillUserSelectedVal(data);
        } else if (subRasiArrayList != null) {
            FillUserSelectedVal(data);
        } else if (edit_father_occu_list != null) {
            FillUserSelectedVal(data);
        } else if (edit_mother_occu_list != null) {
            FillUserSelectedVal(data);
        } else if (AppState.getInstance().loadType == 12 || AppState.getInstance().loadType == 8 || AppState.getInstance().loadType == 9) {
            FillUserSelectedVal(data);
        }
    }

    /// Accept Selected value to the update the textfield data and keyvalue for paramList
    private void FillUserSelectedVal(ArrayClass data) {
        // Any pick means the form now holds data, so skip asks before leaving instead of leaving
        // at once.
        skipform = false;
        int type = AppState.getInstance().loadType;
        switch (type) {
            case 12: {
                // setHtmlAndGetKey writes the label into the field and returns the key; picking
                // country 87 then hides the time-correction spinner, any other key shows it.
                mCountry = UiUtils.setHtmlAndGetKey(data, horo_country);
                if (mCountry != 87) {
                    time_correcttxt.setVisibility(View.VISIBLE);
                    horo_timecorrect.setVisibility(View.VISIBLE);
                } else {
                    time_correcttxt.setVisibility(View.GONE);
                    horo_timecorrect.setVisibility(View.GONE);
                }
                // Opening the state picker 100 ms later chains country, state and city picking;
                // the click runs onClick for horo_state, which checks the text and mCountry again.
                Runnable mUpdateTimeTask = new Runnable() {
                    @Override
                    public void run() {
                        horo_state.performClick();
                    }
                };
                handler.postDelayed(mUpdateTimeTask, 100);
            }
            break;
            case 8: {
                // The state pick likewise opens the city picker 100 ms later.
                mState = UiUtils.setHtmlAndGetKey(data, horo_state);
                Runnable mUpdateTimeTask = new Runnable() {
                    @Override
                    public void run() {
                        horo_city.performClick();
                    }
                };
                handler.postDelayed(mUpdateTimeTask, 100);
            }
            break;
            case 9:
                // The city is the last level, so no picker follows it; mCity is later sent as an
                // id or, for country 87, as the name.
                horo_city.setText(data.getValue());
                mCity = data.getKey();
                break;
            case 53:
                BODYLISTPREF = data.getKey();
                showBodyText();
                break;
            case 193:
                RAASILISTPREF = data.getKey();
                showText(AppState.getInstance().loadType);
                break;
            case 67:
                FATHEROCCLISTPREF = data.getKey();
                showText(AppState.getInstance().loadType);
                break;
            case 68:
                MOTHEROCCLISTPREF = data.getKey();
                showText(AppState.getInstance().loadType);
                break;
            case 117:
                // 117 is the key type for the alternate-number country code; showCountryTxt pulls
                // the digits out of the picked label.
                MOBILECOUNTRYCODE = data.getKey();
                showCountryTxt();
                break;
            case 116:
                // A new star rebuilds the raasi list, and showStarTxt clears any raasi already
                // shown, since it may not belong to the new star.
                STARID = data.getKey();
                createSubRasiList();
                showStarTxt();
                break;
            case 54:
                COMPLEXIONLISTPREF = data.getKey();
                showText(AppState.getInstance().loadType);
                break;
            case 192:
                WEIGHTLISTPREF = data.getKey();
                showWeightText();
                break;
            case 107:
                EATINGHABITSPREF = data.getKey();
                showEatText();
                break;
            case 109:
                SMOKINGHABITSPREF = data.getKey();
                showSmokeText();
                break;
            case 108:
                DRINKINGHABITSPREF = data.getKey();
                showDrinkText();
                break;
        }
    }

    /**
     * A cleared selection in the picker changes nothing on this form.
     */
    @Override
    public void emptyselected() {
        // No action
    }

    /// Find the corresponding value of key in View
    private String FindValueinArray(ArrayList<ArrayClass> list, int key) {
        // Linear search that stops at the first matching key; if no key matches, or the list is
        // empty, the field gets "".
        String value = "";
        for (ArrayClass data : list) {
            if (data.getKey() == key) {
                value = data.getValue();
                break;
            }
        }
        return value;
    }

    /// Show the Body Type Textfield
    private void showBodyText() {
        // Each show method maps the stored key back to its label in the list built for that
        // picker, so the list must still be the one the pick came from.
        registration_frm_et_body.setText(FindValueinArray(edit_bodytype_list, BODYLISTPREF));
    }

    /// Show the selected occupation or raasi Textfield
    private void showText(int loadtype) {
        // Any other loadType leaves all three fields as they are.
        switch (loadtype) {
            case 67:
                registration_frm_et_father.setText(FindValueinArray(edit_father_occu_list, FATHEROCCLISTPREF));
                break;
            case 68:
                registration_frm_et_mother.setText(FindValueinArray(edit_mother_occu_list, MOTHEROCCLISTPREF));
                break;
            case 193:
                registration_frm_et_raasi.setText(FindValueinArray(subRasiArrayList, RAASILISTPREF));
                break;
        }
    }

    /// Show the Star Textfield
    private void showStarTxt() {
        // Labels from the star data may hold HTML, so they pass through fromAppHtml before
        // display.
        registration_frm_et_star.setText(Constants.fromAppHtml(FindValueinArray(starArrayList, STARID)));
        registration_frm_et_raasi.getText().clear();
    }

    /// Show the alternate mobile country code
    private void showCountryTxt() {

        // The pattern finds every signed run of digits, and the loop keeps the last one, e.g. a
        // label "Label (+44)" gives "44" and the text "+(44)".
        String CountryCode = FindValueinArray(countryArrayList, MOBILECOUNTRYCODE);
        Matcher m = Pattern.compile("-?\\d+").matcher(CountryCode);
        while (m.find()) {
            MOBILECOUNTRYCODE_VALUE = m.group();
            registration_frm_tv_id_alternate_countrycode.setText(Constants.fromAppHtml("+(" + m.group() + ")"));
        }
    }

    /// Show the Weight Textfield
    private void showWeightText() {
        registration_frm_et_weigh.setText(FindValueinArray(weightList, WEIGHTLISTPREF));
    }

    /// Show the Eating habits Textfield
    private void showEatText() {
        registration_frm_et_eating_habits.setText(FindValueinArray(eatHabList, EATINGHABITSPREF));
    }

    /// Show the Smoking Textfield
    private void showSmokeText() {
        registration_frm_et_smoking.setText(FindValueinArray(smokeList, SMOKINGHABITSPREF));
    }

    /// Show the Drinking Textfield
    private void showDrinkText() {
        registration_frm_et_drinking.setText(FindValueinArray(drinkList, DRINKINGHABITSPREF));
    }

    @Override
    public void onClick(View v) {
        // Cleared on every click; the state and city branches set it again just before opening
        // their pickers.
        AppState.getInstance().horo_state_city = null;
        switch (v.getId()) {
            case R.id.horo_time:
                // The picker always starts at 00:00; the picked time comes back as a message to
                // mHandler and is handled by handleMessage.
                Bundle bundle = new Bundle();
                bundle.putInt("set_hour", 0);
                bundle.putInt("set_minute", 0);
                Fragment dialogFragment = new AddHoroFragment.TimePickerDialogFragment(mHandler);
                dialogFragment.setArguments(bundle);
                FragmentManager manager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
                // Added without a container, so the fragment serves only as a dialog and adds
                // nothing to the layout.
                ft.add(dialogFragment, "time_picker");
                ft.commit();
                break;
            case R.id.horo_country:
                AppState.getInstance().loadType = 12;
                AppState.getInstance().horo_state_city = null;
                // Uses countryArray as last built by getCountryList; before the date-of-birth
                // response it may be null.
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countryArray);
                AppState.getInstance().horo_state_city_selector_flag = "";
                loadRightMenu(1, null);
                break;
            case R.id.horo_state:
                // With a country label present but mCountry at 0, neither branch shows anything
                // and the click is ignored.
                if (horo_country.getText().length() == 0) {
                    Toast.makeText(activity, "Select Country", Toast.LENGTH_SHORT).show();
                } else if (mCountry != 0) {
                    AppState.getInstance().loadType = 8;
                    Bundle bundle1 = new Bundle();
                    // HORO_STATELIST and the state-city flags tell SearchSelectList to load states
                    // for CountryKey rather than use the shared adapter.
                    bundle1.putInt("CountryKey", mCountry);
                    AppState.getInstance().horo_state_city = "STATELIST";
                    AppState.getInstance().horo_state_city_selector_flag = "STATELIST";
                    bundle1.putString("HORO_STATELIST", "HORO_STATELIST");
                    loadRightMenu(1, bundle1);
                }
                break;
            case R.id.horo_city:
                if (horo_state.getText().length() == 0) {
                    Toast.makeText(activity, "Select State", Toast.LENGTH_SHORT).show();
                } else if (mCountry != 0 && mState != 0) {
                    AppState.getInstance().loadType = 9;
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("CountryKey", mCountry);
                    bundle1.putInt("StateKey", mState);
                    AppState.getInstance().horo_state_city = "CITYLIST";
                    AppState.getInstance().horo_state_city_selector_flag = "CITYLIST";
                    bundle1.putString("HORO_STATELIST", "HORO_STATELIST");
                    loadRightMenu(1, bundle1);
                }
                break;

            case R.id.registration_frm_et_star:
                // The star list is rebuilt from LocalData on each click; the else branch is
                // reached only if starArrayList is null.
                loadStar();
                if (starArrayList != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, starArrayList);
                    AppState.getInstance().loadType = 116;
                    loadRightMenu(1, null);
                } else {
                    Config.getInstance().showToast(getApplicationContext(), "Unable to load");
                }
                break;
            case R.id.registration_frm_et_eating_habits:
                loadEatList();
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, eatHabList);
                AppState.getInstance().loadType = 107;
                loadRightMenu(1, null);
                break;
            case R.id.registration_frm_et_smoking:
                loadSmokeList();
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, smokeList);
                AppState.getInstance().loadType = 109;
                loadRightMenu(1, null);
                break;
            case R.id.registration_frm_et_drinking:
                loadDrinkList();
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, drinkList);
                AppState.getInstance().loadType = 108;
                loadRightMenu(1, null);
                break;
            case R.id.registration_frm_et_body:
                // Each fixed list is rebuilt from its string array on every click, so its keys
                // always match the array order.
                loadBodyTypeList(R.array.edit_body_type);
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, edit_bodytype_list);
                AppState.getInstance().loadType = 53;
                loadRightMenu(1, null);
                break;
            case R.id.registration_frm_et_father:
                // Clearing the horoscope adapters before the occupation pickers means the fragment
                // uses only Search_Array_List_Adpter for these lists.
                AppState.getInstance().Search_Array_List_Adpter_Horo_City = null;
                AppState.getInstance().Search_Array_List_Adpter_Horo = null;
                loadFatherOccupation(R.array.edit_father_occupation);
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, edit_father_occu_list);
                AppState.getInstance().loadType = 67;
                loadRightMenu(1, null);
                break;
            case R.id.registration_frm_et_mother:
                AppState.getInstance().Search_Array_List_Adpter_Horo_City = null;
                AppState.getInstance().Search_Array_List_Adpter_Horo = null;
                loadMotherOccupation(R.array.edit_mother_occupation);
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, edit_mother_occu_list);
                AppState.getInstance().loadType = 68;
                loadRightMenu(1, null);
                break;
            case R.id.registration_frm_et_raasi:
                // Raasi depends on star: with no star picked, a popup names both fields instead of
                // opening the list.
                if (STARID != 0) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, subRasiArrayList);
                    AppState.getInstance().loadType = 193;
                    loadRightMenu(1, null);
                } else {
                    Intent dialog = new Intent(activity.getApplicationContext(), EditPopUp.class);
                    dialog.putExtra("depcon1", activity.getResources().getString(R.string.vp_profile_star));
                    dialog.putExtra("depcon2", activity.getResources().getString(R.string.vp_profile_raasi));
                    dialog.putExtra("depcencon", ", you need to select your ");
                    dialog.putExtra("popuptype", 2);
                    startActivity(dialog);
                }
                break;
            case R.id.reg_btn_complete:
                // An alternate number is accepted when empty or when 6 to 19 characters long, e.g.
                // "12345" (5) and a 20-character entry fail, "123456" passes.
                if (!registration_frm_et_id_alternate_mobileno.getText().toString().equalsIgnoreCase("") &&
                        ((registration_frm_et_id_alternate_mobileno.getText().toString().length() >= 20)
                                || (registration_frm_et_id_alternate_mobileno.getText().toString().length() <= 5))) {
                    errMobileLayout.setVisibility(View.VISIBLE);
                    textError.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.error130)));
                    registration_frm_et_id_alternate_mobileno.setBackground(activity.getDrawable(R.drawable.reg_edittext_error));
                } else if (Config.getInstance().isNetworkAvailable()) {
                    constructCmpleteUrl();
                    AnalyticsManager.sendEvent("RegProfileComp", "Complete", "Click");
                }
                break;

            case R.id.skip_pcs:
                // Typed text counts as data even without a drawer pick, since these fields are not
                // set through getUserSelectedVal.
                String registration_frm_et_occu_value = registration_frm_et_occu.getText().toString();
                String registration_frm_et_institute_value = registration_frm_et_institute.getText().toString();
                String alternatemobile = registration_frm_et_id_alternate_mobileno.getText().toString();
                // The incomplete-registration flags are reset before the decision, so they are
                // cleared even when the dialog is cancelled.
                new PreferenceHelper().putValue("REG_INCOMPLETE_PROFILE", "0");
                new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");
                new PreferenceHelper().putValue("REG_VERIFY_ONBOARD", "0");
                if (!registration_frm_et_occu_value.equalsIgnoreCase("") || !registration_frm_et_institute_value.equalsIgnoreCase("")
                        || !alternatemobile.equalsIgnoreCase("")) {
                    skipform = false;
                }
                // With nothing entered, skip goes straight to the partner preference screen and
                // sends no request.
                if (skipform) {
                    finish();
                    startActivity(new Intent(activity, Reg_PartnerPreferenceOnboard.class));
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    AnalyticsManager.sendEvent("RegProfileComp", "Skip", "Click");
                } else if (!alternatemobile.equalsIgnoreCase("") && (alternatemobile.length() >= 20
                        || alternatemobile.length() <= 5)) {
                    errMobileLayout.setVisibility(View.VISIBLE);
                    textError.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.error130)));
                    registration_frm_et_id_alternate_mobileno.setBackground(activity.getDrawable(R.drawable.reg_edittext_error));
                } else {
                    AlertDialog.Builder alert_dialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
                    alert_dialog.setMessage("Details provided so far have been saved. Are you sure you want to skip ?");
                    alert_dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int which) {
                            // No action
                        }
                    });
                    alert_dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int which) {
                            // Confirming the skip saves the entered details through the same
                            // submit path as the complete button.
                            if (Config.getInstance().isNetworkAvailable()) {
                                constructCmpleteUrl();
                                AnalyticsManager.sendEvent("RegProfileComp", "Complete", "Click");
                            }
                        }
                    });
                    final AlertDialog alertDialog = alert_dialog.create();
                    try {
                        // Button colours can be set only after the dialog is shown, because
                        // getButton returns the buttons only once the dialog is built.
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                                Button ok = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                ok.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
                                Button cancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                cancel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
                            }
                        });
                        alertDialog.show();
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                break;
            case R.id.try_again_layout:
                // The retry layout is hidden and unclickable until a failure shows it again, so
                // repeated taps do not queue duplicate requests.
                if (Config.getInstance().isNetworkAvailable()) {
                    edit_try_again_layout.setVisibility(View.GONE);
                    edit_try_again_layout.setOnClickListener(null);
                    StringBuilder religionUrl = new StringBuilder();
                    UiUtils.appendMatriIdAndString(religionUrl, "~");
                    ApiClient.getInstance().enqueueRequest(RetroApiCall.fetchprofilereligion(religionUrl.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch",
                            new String[]{"3", "editpproffetch"}))), mListener, 1029);
                    StringBuilder dobUrl = new StringBuilder();
                    UiUtils.appendMatriIdAndString(dobUrl, "~");
                    ApiClient.getInstance().enqueueRequest(RetroApiCall.genhoroscopedet(
                            dobUrl.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("OWN_DOB", new String[0]))), mListener, 1137);
                }
                break;

            case R.id.registration_frm_et_institute:
                // Mode 1 is the institute dialog and mode 0 the organisation dialog; both return a
                // document id and a display name.
                DialogManager.instance
                        .showInstituteDialog(ProfileComplete.this, 1, new DialogManager.OrgSelectionListener() {
                            @Override
                            public void getSelectedValue(String docId, String docName) {
                                // The id is kept for the collegeid parameter; the hidden
                                // soft-input mode stops the keyboard reopening on the form after
                                // the dialog closes.
                                mInstDocID = docId;
                                registration_frm_et_institute.setText(docName);
                                if (getWindow() != null)
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            }
                        });
                break;

            case R.id.registration_frm_et_occu:
                DialogManager.instance
                        .showInstituteDialog(ProfileComplete.this, 0, new DialogManager.OrgSelectionListener() {
                            @Override
                            public void getSelectedValue(String docId, String docName) {
                                // The id is kept for the organisationid parameter sent with the
                                // organisation name.
                                mOrgDocID = docId;
                                registration_frm_et_occu.setText(docName);
                                if (getWindow() != null)
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            }
                        });
                break;

            case R.id.prof_head:
                // Tapping the header only dismisses the keyboard.
                Config.getInstance().hideSoftKeyboard(this);
                break;
        }
    }

    /// Forwards time picker results to the activity
    public static class TimeHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while a picker message is still pending.
         */
        private final WeakReference<ProfileComplete> activityRef;

        public TimeHandler(ProfileComplete parentReference) {
            activityRef = new WeakReference<>(parentReference);
        }

        @Override
        public void handleMessage(Message msg) {
            ProfileComplete activity = activityRef.get();
            // Messages arriving after the activity has been collected are dropped.
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /// Update the Textfield with Time picker dialog components
    private void handleMessage(Message msg) {
        String minute, hour;
        Bundle bundle = msg.getData();
        // The picker sends a 24-hour hour and a minute. 14:05 becomes hour 2 with "PM", 12 stays
        // 12 with "PM", 0 becomes 12 with "AM", and 1 to 11 keep their value with "AM".
        mHour = bundle.getInt("set_hour");
        mMinute = bundle.getInt("set_minute");
        String M = "PM";
        if (mHour >= 12) {
            if (mHour > 12) {
                mHour = mHour - 12;
            } else if (mHour == 12) {
                M = "PM";
            } else if (mHour == 0) {
                mHour = 12;
                M = "AM";
            } else {
                M = "";
            }
        } else {
            if (mHour == 0) {
                mHour = 12;
                M = "AM";
            } else {
                M = "AM";
            }
        }
        // getHrs keeps the unpadded hour while the display pads both parts, e.g. 14:05 shows "02 :
        // 05 PM" and stores getHrs "2", getTime "05", getAMPM "PM".
        hour = Integer.toString(mHour);
        minute = Integer.toString(mMinute);
        getHrs = Integer.toString(mHour);
        if (mHour < 10 || mMinute < 10) {
            if (mHour < 10) {
                hour = UiUtils.concatStrings("0", hour);
            }
            if (mMinute < 10) {
                minute = UiUtils.concatStrings("0", minute);
            }
        }
        getTime = minute;
        String newtime = hour + " : " + minute + " " + M;
        horo_time.setText(newtime);
        getAMPM = M;
    }

    /// Load body type options into edit_bodytype_list
    private void loadBodyTypeList(int array) {
        // count moves on for every entry, including the skipped select label, so a key is the
        // entry's position in the array, e.g. a select label first gives the next entries keys 1,
        // 2 and so on.
        int count = 0;
        edit_bodytype_list = new ArrayList<ArrayClass>();
        String[] languages = getResources().getStringArray(array);
        // The key table has five slots, so the resource array must have at most five entries or
        // INT_ARRAY[count] throws.
        int INT_ARRAY[] = new int[]{0, 1, 2, 3, 4};
        for (String element : languages) {
            if (!element.equals(getResources().getString(R.string.reg_profile_com_body_select))) {
                ArrayClass arrayClass = new ArrayClass(INT_ARRAY[count], element);
                edit_bodytype_list.add(arrayClass);
            }
            count++;
        }
    }

    /// Load star options into starArrayList
    private void loadStar() {
        starArrayList = new ArrayList<ArrayClass>();
        // Set entries are map entries with numeric-string keys; Integer.parseInt throws on any key
        // that is not a whole number.
        Set set = LocalData.getDynamicArray(activity.getApplicationContext(), 14, null, true);
        Iterator<Map.Entry<String, String>> starIterator = set.iterator();
        while (starIterator.hasNext()) {
            Map.Entry starEntry = (Map.Entry) starIterator.next();
            ArrayClass arrayClass = new ArrayClass(Integer.parseInt((String) (starEntry.getKey())), starEntry.getValue().toString());
            starArrayList.add(arrayClass);
        }
    }

    /// Load weight options (41 - 140 kgs) into weightList
    private void loadWeightList() {
        weightList = new ArrayList<ArrayClass>();
        // Keys are the weights themselves, 41 to 140 inclusive, with labels such as "41 kgs";
        // constructCmpleteUrl strips "kgs" only to test for emptiness and sends the key.
        for (int i = 41; i < 141; i++) {
            ArrayClass arrayClass = new ArrayClass(i, i + " kgs");
            weightList.add(arrayClass);
        }
    }

    /// Load complexion options into complexionList
    private void loadComplexionList(int array) {
        complexionList = new ArrayList<ArrayClass>();
        String[] languages = getResources().getStringArray(array);
        // Six key slots; like the body-type list, the select label is left out but still uses up
        // its position.
        int INT_ARRAY[] = new int[]{0, 1, 2, 3, 4, 5};
        int count = 0;
        for (String element : languages) {
            if (!element.equals(getResources().getString(R.string.reg_profile_com_body_select))) {
                ArrayClass arrayClass = new ArrayClass(INT_ARRAY[count], element);
                complexionList.add(arrayClass);
            }
            count++;
        }
    }

    /// Load eating habit options into eatHabList
    private void loadEatList() {
        eatHabList = new ArrayList<ArrayClass>();
        String[] labels = getResources().getStringArray(R.array.edit_eating_habits);
        // No select label is filtered here, so keys are 0 to 3 and the array must have at most
        // four entries.
        int INT_ARRAY[] = new int[]{0, 1, 2, 3};
        int count = 0;
        for (String element : labels) {
            ArrayClass arrayClass = new ArrayClass(INT_ARRAY[count], element);
            eatHabList.add(arrayClass);
            count++;
        }
    }

    /// Search Father's Occupation data to  edit_father_occu_list
    private void loadFatherOccupation(int array) {
        edit_father_occu_list = new ArrayList<ArrayClass>();
        String[] languages = getResources().getStringArray(array);
        // Seven key slots; keys are array positions, with the select label skipped but counted.
        int INT_ARRAY[] = new int[]{0, 1, 2, 3, 4, 5, 6};
        int count = 0;
        for (String element : languages) {
            if (!element.equals(getResources().getString(R.string.reg_profile_com_body_select))) {
                ArrayClass arrayClass = new ArrayClass(INT_ARRAY[count], element);
                edit_father_occu_list.add(arrayClass);
            }
            count++;
        }
    }

    /// Search Mother's Occupation data to edit_mother_occu_list
    private void loadMotherOccupation(int array) {
        edit_mother_occu_list = new ArrayList<ArrayClass>();
        String[] languages = getResources().getStringArray(array);
        // Built the same way as the father's list, from its own array.
        int INT_ARRAY[] = new int[]{0, 1, 2, 3, 4, 5, 6};
        int count = 0;
        for (String element : languages) {
            if (!element.equals(getResources().getString(R.string.reg_profile_com_body_select))) {
                ArrayClass arrayClass = new ArrayClass(INT_ARRAY[count], element);
                edit_mother_occu_list.add(arrayClass);
            }
            count++;
        }
    }

    /// Build subRasiArrayList for the selected star
    private void createSubRasiList() {
        // Clearing the old list first affects any adapter still holding it, which then sees an
        // empty list until it is handed the new one.
        if (subRasiArrayList != null) {
            subRasiArrayList.clear();
        }
        subRasiArrayList = new ArrayList<>();
        if (STARID != 0 && domainRasiMap != null) {
            // domainRasiMap is keyed by the star id as text. It and rasiWholeMap are filled only
            // by the religion response (1029); a star picked before that response arrives gets
            // only the select entry, and a star missing from the map throws here.
            ArrayList<String> arrayList = domainRasiMap.get(UiUtils.newBuilderFrom("").append(STARID).toString());
            for (String arrayListItem : arrayList) {
                // Each raasi id string becomes both the int key and the lookup into rasiWholeMap
                // for its label.
                ArrayClass arrayClass = new ArrayClass(Integer.parseInt(arrayListItem),
                        rasiWholeMap.get(arrayListItem));
                subRasiArrayList.add(arrayClass);
            }
        }
        // The select entry with key 0 is always put first, so the list is never empty even with no
        // star or no religion data.
        subRasiArrayList.add(0, new ArrayClass(0, activity.getResources().getString(R.string.reg_profile_com_body_select)));
    }

    /// Load smoking habit options into smokeList
    private void loadSmokeList() {
        smokeList = new ArrayList<>();
        // Smoking and drinking share one string array, so their keys 0 to 3 mean the same
        // positions.
        String[] labels = getResources().getStringArray(R.array.edit_drink_smoke_habits);
        int INT_ARRAY[] = new int[]{0, 1, 2, 3};
        int count = 0;
        for (String element : labels) {
            ArrayClass arrayClass = new ArrayClass(INT_ARRAY[count], element);
            smokeList.add(arrayClass);
            count++;
        }
    }

    /// Load drinking habit options into drinkList
    private void loadDrinkList() {
        drinkList = new ArrayList<>();
        // Same array and keys as the smoking list, built into its own list so each picker keeps
        // its own entries.
        String[] labels = getResources().getStringArray(R.array.edit_drink_smoke_habits);
        int INT_ARRAY[] = new int[]{0, 1, 2, 3};
        int count = 0;
        for (String element : labels) {
            ArrayClass arrayClass = new ArrayClass(INT_ARRAY[count], element);
            drinkList.add(arrayClass);
            count++;
        }
    }

    /// Builds the edit-profile parameters from the filled fields, submits them
    /// and moves on to the partner preference screen
    private void constructCmpleteUrl() {
        String registration_frm_et_occu_value = registration_frm_et_occu.getText().toString();
        String registration_frm_et_gothram_value = registration_frm_et_gothram.getText().toString();
        String registration_frm_et_institute_value = registration_frm_et_institute.getText().toString();
        String registration_frm_et_ancestral_value = registration_frm_et_ancestral.getText().toString();
        String registration_frm_et_body_value = registration_frm_et_body.getText().toString();
        String registration_frm_et_Weight_value = registration_frm_et_weigh.getText().toString();
        // Weight text such as "60 kgs" becomes "60"; only its emptiness matters, since
        // WEIGHTLISTPREF is what gets sent.
        if (!registration_frm_et_Weight_value.equalsIgnoreCase("")) {
            registration_frm_et_Weight_value = registration_frm_et_Weight_value.replace("kgs", "").trim();
        }
        String registration_frm_et_raasi_value = registration_frm_et_raasi.getText().toString();
        String registration_frm_et_father_value = registration_frm_et_father.getText().toString();
        String registration_frm_et_mother_value = registration_frm_et_mother.getText().toString();
        String registration_frm_et_id_alternate_mobileno_value = registration_frm_et_id_alternate_mobileno.getText().toString();
        // Identity, token and version keys are written on every submit, overwriting any earlier
        // values in the shared map.
        UiUtils.putMatriId(nameValuePairs, "MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiUtils.putEncodedMatriId(nameValuePairs, "ENCID");
        UiUtils.putTokenId(nameValuePairs, "TOKENID");
        UiUtils.putDoubleString(Constants.APPVERSION, nameValuePairs, "APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        // Institute and organisation names are also saved to the RememberPassword preferences,
        // with "0" stored as the id when the dialog returned an empty one.
        if (!registration_frm_et_institute_value.equals("")) {    //institution
            nameValuePairs.put("college", registration_frm_et_institute_value);
            nameValuePairs.put("collegeid", mInstDocID);
            new PreferenceHelper("RememberPassword").putValue("Institution_Name", registration_frm_et_institute_value);
            new PreferenceHelper("RememberPassword").putValue("Institiude_id", mInstDocID);
            if (mInstDocID.isEmpty()) {
                new PreferenceHelper("RememberPassword").putValue("Institiude_id", "0");
            }
        }
        if (!registration_frm_et_occu_value.equals("")) {    //organization
            nameValuePairs.put("organisation", registration_frm_et_occu_value);
            nameValuePairs.put("organisationid", mOrgDocID);
            new PreferenceHelper("RememberPassword").putValue("Organization_name", registration_frm_et_occu_value);
            new PreferenceHelper("RememberPassword").putValue("Organization_id", mOrgDocID);

            if (mOrgDocID.isEmpty()) {
                new PreferenceHelper("RememberPassword").putValue("Organization_id", "0");
            }

        }
        // Each habit is sent as its key only when its field shows text, so a key left at 0 without
        // a pick is not sent.
        if (!UiUtils.textEquals(registration_frm_et_eating_habits, "") && registration_frm_et_eating_habits.getText().toString().length() > 0) {
            nameValuePairs.put("memeatingval", Integer.toString(EATINGHABITSPREF));
            new PreferenceHelper("RememberPassword").putValue("Eating", Integer.toString(EATINGHABITSPREF));
        }
        if (!UiUtils.textEquals(registration_frm_et_drinking, "") && registration_frm_et_drinking.getText().toString().length() > 0) {
            nameValuePairs.put("memdrinkingval", Integer.toString(DRINKINGHABITSPREF));
            new PreferenceHelper("RememberPassword").putValue("Drinking", Integer.toString(DRINKINGHABITSPREF));
        }
        if (!UiUtils.textEquals(registration_frm_et_smoking, "") && registration_frm_et_smoking.getText().toString().length() > 0) {
            nameValuePairs.put("memsmokingval", UiUtils.newBuilderFrom("").append(SMOKINGHABITSPREF).toString());
            new PreferenceHelper("RememberPassword").putValue("Smoking", Integer.toString(SMOKINGHABITSPREF));
        }
        // The star key goes with it, but the field is set only through a pick, so STARID is then
        // non-zero.
        if (!UiUtils.textEquals(registration_frm_et_star, "") && registration_frm_et_star.getText().toString().length() > 0) {
            nameValuePairs.put("memstar", Integer.toString(STARID));
        }
        if (!UiUtils.textEquals(registration_frm_et_ancestral, "") && registration_frm_et_ancestral.getText().toString().length() > 0) {    //ancestral
            nameValuePairs.put("ancestral", registration_frm_et_ancestral_value);
        }
        if (!UiUtils.textEquals(registration_frm_et_gothram, "") && registration_frm_et_gothram.getText().toString().length() > 0) {
            nameValuePairs.put("memgothra", registration_frm_et_gothram_value);
        }
        if (!registration_frm_et_body_value.equals("") && registration_frm_et_body_value.length() > 0) {
            nameValuePairs.put("membodytype", Integer.toString(BODYLISTPREF));
        }
        if (!registration_frm_et_Weight_value.equals("") && registration_frm_et_Weight_value.length() > 0) {
            nameValuePairs.put("memwtkgs", Integer.toString(WEIGHTLISTPREF));
        }
        if (!registration_frm_et_raasi_value.equals("") && registration_frm_et_raasi_value.length() > 0) {
            nameValuePairs.put("memraasi", Integer.toString(RAASILISTPREF));
        }
        if (!registration_frm_et_father_value.equals("") && registration_frm_et_father_value.length() > 0) {
            nameValuePairs.put("fatherocc", Integer.toString(FATHEROCCLISTPREF));
            new PreferenceHelper("RememberPassword").putValue("FatherOccupation", "1");
        }
        if (!registration_frm_et_mother_value.equals("") && registration_frm_et_mother_value.length() > 0) {
            nameValuePairs.put("motherocc", Integer.toString(MOTHEROCCLISTPREF));
            new PreferenceHelper("RememberPassword").putValue("MotherOccupation", "1");
        }
        // A non-empty alternate number is encrypted before sending; an empty one is sent as "", so
        // the field is always present in the request.
        if (registration_frm_et_id_alternate_mobileno_value != null &&
                !registration_frm_et_id_alternate_mobileno_value.equals("")) {
            nameValuePairs.put("alternateNo", Config.getInstance().encryptmymobilenumber(
                    registration_frm_et_id_alternate_mobileno_value, ""));
        } else if (registration_frm_et_id_alternate_mobileno_value != null &&
                registration_frm_et_id_alternate_mobileno_value.equals("")) {
            nameValuePairs.put("alternateNo", "");
        }
        // Country, state and city are sent both as keys and as URL-encoded labels; each level is
        // included only when its key is non-zero.
        if (mCountry != 0) {
            nameValuePairs.put("HOROCOUNTRY", Integer.toString(mCountry));
            nameValuePairs.put("THISCOUNTRY", Config.getInstance().bmUrlEncode(horo_country.getText().toString()));
        }
        if (mState != 0) {
            nameValuePairs.put("HOROSTATE", Integer.toString(mState));
            nameValuePairs.put("THISSTATE", Config.getInstance().bmUrlEncode(horo_state.getText().toString()));
        }
        if (mCity != 0) {
            // For country 87 HOROCITY carries the encoded city name; for other countries it
            // carries the city key.
            if (mCountry == 87) {
                nameValuePairs.put("HOROCITY", Config.getInstance().bmUrlEncode(horo_city.getText().toString()));
            } else {
                nameValuePairs.put("HOROCITY", Integer.toString(mCity));
            }
            nameValuePairs.put("THISCITY", Config.getInstance().bmUrlEncode(horo_city.getText().toString()));
        }
        // The horoscope extras and the Horoscope_available flag are sent only when the whole birth
        // place is set.
        if (mCountry != 0 && mState != 0 && mCity != 0) {
            nameValuePairs.put("HOROTIMECORRECTION", Integer.toString(mTimecorrect));
            nameValuePairs.put("MOTHERTONGUE", String.valueOf(Mothertongue));
            nameValuePairs.put("DOBDAY", String.valueOf(DOBDay));
            nameValuePairs.put("DOBMONTH", String.valueOf(DOBMonth));
            nameValuePairs.put("DOBYEAR", String.valueOf(DOBYear));
            nameValuePairs.put("GENDER", Gender);
            new PreferenceHelper("RememberPassword").putValue("Horoscope_available", 1);
        }
        if (!getHrs.equalsIgnoreCase("")) {
            nameValuePairs.put("HOROHOUR", getHrs);
        }
        if (!getTime.equalsIgnoreCase("")) {
            nameValuePairs.put("HOROMINUTE", getTime);
        }
        if (!getAMPM.equalsIgnoreCase("")) {
            nameValuePairs.put("HOROSESSION", getAMPM);
        }
        // EDITFORM 15 and the Lang value, "tm" for a Tamil device locale and "en" otherwise, are
        // sent on every submit.
        nameValuePairs.put("EDITFORM", Integer.toString(15));
        final String language = Constants.getcurrentlocaleofdevice(1).equals("ta") ? "tm" : "en";
        nameValuePairs.put("Lang", language);
        // The request is posted 500 ms later with the shared map, while finish() and the next
        // screen's start below run right away.
        handler.postDelayed(new Runnable() {
            public void run() {
                StringBuilder urlBuilder = new StringBuilder();
                UiUtils.appendMatriIdAndString(urlBuilder, "~");
                Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(
                        urlBuilder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                ApiClient.getInstance().enqueueRequest(call, mListener, 1129);
            }
        }, 500);
        // Registration is no longer marked incomplete once details are submitted.
        new PreferenceHelper().putValue("REG_INCOMPLETE_PROFILE", "0");
        new PreferenceHelper().putValue("REG_INCOMPLETE_TIME", "0");
        new PreferenceHelper().putValue("REG_VERIFY_ONBOARD", "0");
        finish();
        startActivity(new Intent(activity, Reg_PartnerPreferenceOnboard.class));
        overridePendingTransition(R.anim.left_right, R.anim.right_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity returning RESULT_OK here moves on to the partner preference screen,
        // whatever the request code.
        if (resultCode == RESULT_OK) {
            finish();
            startActivity(new Intent(activity, Reg_PartnerPreferenceOnboard.class));
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
        }
    }

    /**
     * getCountryList extract values from entryset and assign to countryArray
     */
    private void getCountryList(LinkedHashMap<String, String> country) {
        // tpArray is filled from the same map's keys, so every key later compared is found in it.
        Set stringbykey = country.entrySet();
        tpArray = new ArrayList<Integer>();
        for (Object aStringbykey : stringbykey) {
            Map.Entry me = (Map.Entry) aStringbykey;
            tpArray.add(Integer.parseInt((String) me.getKey()));
        }

        class TopCountry implements Comparator<ArrayClass> {
            public int compare(ArrayClass first, ArrayClass second) {
                // The comparator returns 0 only when first is a top country and second is not, and 1
                // in every other case, so it never orders by key or name. A TreeSet treats 0 as
                // "already present", so an entry compared against a non-top one while being a top
                // one is dropped instead of inserted; changing this ordering changes which
                // countries reach the list.
                return (tpArray.contains(first.getKey()) && !tpArray.contains(second.getKey())) ? 0 : 1;
            }
        }
        // With every key in tpArray, TopCountry returns 1 for each pair, so each new entry goes
        // after the last and the set keeps the map's order without dropping any.
        Set<ArrayClass> bykeyset = new TreeSet<>(new TopCountry());
        Config.getInstance().hideSoftKeyboard(this);
        for (Map.Entry<String, String> me : country.entrySet()) {
            bykeyset.add(new ArrayClass(Integer.parseInt(me.getKey()), me.getValue().toString()));
            // The first label equal to CountryName, ignoring case, sets mCountry; later equal
            // labels overwrite it, and no match leaves it unchanged.
            if (me.getValue().toString().equalsIgnoreCase(ProfileComplete.CountryName)) {
                mCountry = Integer.parseInt(me.getKey());
            }
        }
        if (countryArray != null) {
            countryArray.clear();
        }

        // The new list also replaces the shared adapter, so an open country picker refreshes with
        // this data.
        countryArray = new ArrayList<>(bykeyset);
        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, countryArray);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, including returns from the popup and dialogs.
        AnalyticsManager.sendScreenViewFA(this, "ProfileCompleteness");

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        switch (parent.getId()) {
            case R.id.horo_time_corec:
                // Spinner position 0 gives 1 and position 2 gives 3; the value is sent as
                // HOROTIMECORRECTION only with a full birth place.
                mTimecorrect = parent.getSelectedItemPosition() + 1;
                break;
        }
    }

    /**
     * Keeping the previous mTimecorrect when nothing is selected means the default stays 1.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Nothing
    }
}
