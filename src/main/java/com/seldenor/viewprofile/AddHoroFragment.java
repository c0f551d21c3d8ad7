/*
 * Collects a birth date, birth time, birth place, chart style, language and time correction, and
 * submits them either as a new horoscope or as a change to an existing one. The "more" argument,
 * read in onCreateView, picks the mode: -1 means modify. onActivityCreated finds the views through
 * the host activity, prefills them from the arguments in modify mode and routes every field tap to
 * onClick. A tap opens a time or date dialog that writes back into the field, or sets
 * AppState.loadType and asks the ActivityEditProfile host to show a list, whose choice returns
 * through FillUserSelectedVal keyed on that same loadType. The generate button validates the
 * fields in order, then after a delay builds the query with URLGenerate and enqueues a request
 * whose reply arrives in onReceiveResult under code 1140 (new) or 1254 (modify).
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.EditPopUp;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.CardPagerAdapter;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.uploadsuccessstoriesphotos.AddPhotoForSuccessStories;

import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.payment.FormState;
import app.payment.PrefillData;
import app.payment.ShortlistState;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The host must be an ActivityEditProfile, since most click and reply paths cast the activity to
 * it. When the Profile_Analyzer argument is true, the host must also implement OnRequestPager.
 */
public class AddHoroFragment extends Fragment implements View.OnClickListener, ResultCallback {

    private static final String TAG = "AddHoroFragment";
    /**
     * Cached in onAttach, and again in onActivityCreated if still null. It is the context for the
     * date dialog, the intents and every view lookup.
     */
    private Activity activity;

    /**
     * Found in the activity's view tree in onActivityCreated. Their trimmed texts drive validation
     * in onClick and several query values in URLGenerate.
     */
    private EditText add_horo_dob, timeofbirth, chartStyle, language, timeCorrection, countrylist, statelist, citylist;
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private Button cancel, confirm;
    /**
     * Values that URLGenerate puts into the query: codes chosen from lists, the time parts from
     * handleMessage, and the modify-mode prefill. Any of them still null when the query is built
     * appears as the text null through string concatenation.
     */
    private String getStateCode, getCityCode, getCountryCode, getHrs, getLang, getTime, getAMPM, getTimeCorr, cityname, statename, countryname, chartCode, thiscity;
    private TableRow horo_time_corec;
    private int mHour = 0;
    private int mMinute = 0;
    private ResultCallback mListener;
    /**
     * Position and flag come from the Profile_Analyze_Horo_Position and Profile_Analyzer
     * arguments. When the flag is set, a successful new horoscope asks the host to remove the page
     * at that position.
     */
    private int Profile_Analyze_Horo_Position = 0;
    private boolean Profile_Analyze = false;

    /**
     * Birth date with a 1-based month, either confirmed in the date dialog or read from the
     * arguments. Being static, it carries over to later instances until onActivityCreated
     * overwrites it.
     */
    private static int get_horo_Day;
    private static int get_horo_Month;
    private static int get_horo_Year;
    /**
     * Raw values read from the date picker on confirm. BIRTHMONTH is 0-based until it is bumped by
     * one.
     */
    private static int BIRTHDAY, BIRTHMONTH, BIRTHYEAR;
    /**
     * A TimeHandler created in onActivityCreated; the time dialog posts the chosen hour and minute
     * to it.
     */
    private Handler mHandler;
    // value of the "more" argument; -1 when an existing horoscope is modified
    private static Integer moreMode = 0;

    private LinearLayout progressBar;
    /**
     * Static marker set to Uploadhoroscope when the upload screen is launched, so other classes
     * can read where that screen came from.
     */
    public static String frompage = "";
    private Handler handler;
    /**
     * Card position from the arguments, passed to SearchResultFragment.removePCScard after a
     * successful new horoscope.
     */
    private int PCSCardPosition;

    /**
     * Set to 1 once a country (selectstate) or a state (selectcity) is chosen here. While 0 in
     * modify mode, the state and city lists open with the prefilled dobcountry and dobstate
     * instead of the shared selection keys.
     */
    private Integer selectstate = 0, selectcity = 0;
    /**
     * Country and state codes of the existing horoscope, read from the arguments in modify mode
     * only; otherwise 0.
     */
    private int dobstate, dobcountry;

    /**
     * Together these decide what a tap on the date field does. The inline picker opens only when
     * CRITICALDOBUPDATED is true and showdatepickerdialog allows it; otherwise the age edit popup
     * is launched.
     */
    private boolean showdatepickerdialog = false;
    private boolean CRITICALDOBUPDATED = false;
    private TextView uploadhoroscope;
    private TextView horo_note_content;
    /**
     * Service that builds the horoscope calls, created once per fragment instance from the shared
     * ApiClient.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    public AddHoroFragment() {
        // API results are delivered back to this fragment
        mListener = this;
    }

    // This is a handler for the TimePickerDialog
    public static class TimeHandler extends Handler {
        // declare a weak reference to the fragment
        private final WeakReference<AddHoroFragment> fragmentRef;

        public TimeHandler(AddHoroFragment fragment) {
            fragmentRef = new WeakReference<AddHoroFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Holding the fragment weakly keeps a queued message from keeping a finished fragment
            // alive. If the fragment is already collected, the message is dropped and the time
            // field stays unchanged.
            AddHoroFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleMessage(msg);
            }
        }
    }

    /**
     * Turns the 24-hour time from the dialog into the 12-hour form shown in the field and stored
     * for the query. Example: 13 and 5 give mHour 1 and PM, the field shows 01 : 05 PM, getHrs is
     * 1 and getTime is 05. 0 and 30 give 12 : 30 AM, and 12 stays 12 with PM.
     */
    private void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        mHour = bundle.getInt("set_hour");
        mMinute = bundle.getInt("set_minute");
        String time = "";
        String session = "";
        if (mHour >= 12) {
            session = "PM";
            if (mHour > 12) {
                mHour = mHour - 12;
            } else if (mHour == 12) {
                session = "PM";
            }
        } else if (mHour == 0) {
            session = "AM";
            mHour = 12;
        } else {
            session = "AM";
        }

        String hrs = Integer.toString(mHour);
        String mint = Integer.toString(mMinute);

        // Taken before zero padding, so the hour goes into the query without a leading zero while
        // the minute in getTime keeps one.
        getHrs = Integer.toString(mHour);


        // Each part below 10 is padded to two digits on its own; the outer test only skips the
        // work when both parts already have two digits.
        if (mHour < 10 || mMinute < 10) {
            if (mHour < 10) {
                hrs = UiUtils.concatStrings("0", hrs);
            }
            if (mMinute < 10) {
                mint = UiUtils.concatStrings("0", mint);
            }
        }

        getTime = mint;
        time = hrs + " : " + mint + " " + session;
        timeofbirth.setText(time);
        getAMPM = session;
    }

    /**
     * Returns the first three letters of the month name in the device locale for a 0-based index;
     * for example, 2 gives Mar in English. An index outside 0–11, such as -1 when the month
     * argument is 0, throws inside the try, and the method returns null.
     */
    private static String getMonth(int month) {
        String month_name = null;
        try {
            month_name = new DateFormatSymbols().getMonths()[month];
            month_name = month_name.substring(0, 3);
        } catch (Exception e) {
        }
        return month_name;
    }

    /**
     * Inverse of getMonth: parses a three-letter month name in the same device locale and returns
     * its 1-based number, so Mar gives 2 + 1 = 3. If parsing fails, the calendar keeps the current
     * time and the current month is returned.
     */
    private int getMonthInt(String month) {
        int intVal = 0;
        Calendar cal = Calendar.getInstance();
        try {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.getDefault());
                cal.setTime(sdf.parse(month));
            } catch (ParseException e) {
                exe_track.TrackLog(e);
            }
        } catch (android.net.ParseException e) {
            exe_track.TrackLog(e);
        }
        intVal = cal.get(Calendar.MONTH) + 1;

        return intVal;
    }


    /**
     * Builds the query fragment of the horoscope request, each pair starting with &, from the
     * current field texts and the codes gathered by the pickers. As a side effect it overwrites
     * cityname, countryname, statename, thiscity and getLang. getCountryCode must already be set,
     * by a country choice or the modify prefill, because equals is called on it.
     */
    private String URLGenerate() {
        String getURLGenerate = "";
        // ONETIMEEDITDOB flag: 0 when the date matches the arguments or the field is empty, 1 when
        // any part differs, and 2 when the arguments held no complete date.
        String oneEditDOB = "0";
        String getMonth = "";
        String getYear = "";
        String getDay = "";

        // For country 87 the typed city text is sent. For other countries the selected city code
        // is sent; with none selected, the prefilled city stays.
        if (getCountryCode.equals("87")) {
            // With country code 87 the city field text is sent; otherwise a chosen city code
            // replaces the prefilled city, and with none chosen the prefilled value stays.
            cityname = UiUtils.getTrimmedText(citylist);
        } else if (getCityCode != null) {
            cityname = String.valueOf(getCityCode);
        }
        countryname = UiUtils.getTrimmedText(countrylist);
        statename = UiUtils.getTrimmedText(statelist);


        // Check for one Edit DOB

        String dobstring = UiUtils.getTrimmedText(add_horo_dob);
        thiscity = UiUtils.getTrimmedText(citylist);

        getLang = UiUtils.getTrimmedText(language);

        // The date text must have the day, month abbreviation and year joined by hyphens, the form
        // written by the date dialog and by onActivityCreated. For example, 7-Mar followed by a
        // year splits into day 7 and month 3.
        if (!dobstring.equals("")) {
            String[] dobsplit = dobstring.split("-");
            String calculatemonhtpart = dobsplit[1];
            getDay = dobsplit[0];
            getMonth = String.valueOf(getMonthInt(calculatemonhtpart));
            getYear = dobsplit[2];

            // The comparison is done as text against the unpadded argument ints. Day argument 7
            // with field day 7 keeps 0, while picking day 8 turns it to 1.
            int get_INT_Day = getArguments().getInt("day", 0);
            int get_INT_Month = getArguments().getInt("month", 0);
            int get_INT_Year = getArguments().getInt("year", 0);
            if (!getDay.equals(String.valueOf(get_INT_Day)))
                oneEditDOB = "1";
            if (!getMonth.equals(String.valueOf(get_INT_Month)))
                oneEditDOB = "1";
            if (!getYear.equals(String.valueOf(get_INT_Year)))
                oneEditDOB = "1";

            // Checked last, so it overrides 1: when the arguments carried no full date, any
            // entered date is reported as 2.
            if (get_INT_Day == 0 || get_INT_Month == 0 || get_INT_Year == 0)
                oneEditDOB = "2";
        }


        // The four place texts (LSTCITY and the three THIS values) are URL-encoded through Config;
        // codes, time parts and language go in as they are. THISCITY carries the city field text
        // in every case, while LSTCITY carries that text or the city code.
        getURLGenerate = "&LSTMONTH=" + getMonth +
                "&LSTDAY=" + getDay +
                "&LSTYEAR=" + getYear +
                "&LSTHOUR=" + getHrs +
                "&LSTMINUTE=" + getTime +
                "&LSTSESSION=" + getAMPM +
                "&SELNEWCOUNTRY=" + getCountryCode +
                "&LSTSTATE1=" + getStateCode +
                "&LSTCITY=" + Config.getInstance().bmUrlEncode(cityname) +
                "&CHARTSTYLE=" + chartCode +
                "&TXTLANGUAGE=" + getLang +
                "&M_TIMECORRECTION=" + getTimeCorr +
                "&THISCOUNTRY=" + Config.getInstance().bmUrlEncode(countryname) +
                "&THISSTATE=" + Config.getInstance().bmUrlEncode(statename) +
                "&THISCITY=" + Config.getInstance().bmUrlEncode(thiscity) +
                "&THISGENDER=" + AppState.getInstance().getMemberGender() +
                "&ONETIMEEDITDOB=" + oneEditDOB;


        return getURLGenerate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read here because onActivityCreated branches on it. getInt gives 0 when the argument is
        // missing, which selects the add flow. Being static, the value is shared by every instance
        // and set by whichever view was created last.
        View v = inflater.inflate(R.layout.add_horoscope, container, false);
        moreMode = getArguments().getInt("more");
        return v;
    }


    /**
     * Time picker shown as a DialogFragment. The chosen time reaches the fragment as a Message
     * sent to a Handler rather than as a direct call.
     */
    @SuppressLint("ValidFragment")
    public static class TimePickerDialogFragment extends androidx.fragment.app.DialogFragment {

        /**
         * Null when the system recreated the dialog through the no-argument constructor; onTimeSet
         * then looks for the target fragment's handler.
         */
        public final Handler mHandler;     // The handler that will get the result

        // Set the handler
        public TimePickerDialogFragment(Handler handler) {
            mHandler = handler;
        }

        // Used when the system recreates the dialog; the result then goes to the target fragment
        public TimePickerDialogFragment() {
            this(null);
        }

        public int mHour;               // Saves the hour
        public int mMinute;             // Saves the minute

        // Callback used when the Dialog is first created
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Get the current time

            final Calendar c = Calendar.getInstance();
            // The dialog opens on the current device time. The final false in the TimePickerDialog
            // call asks for a 12-hour picker, but onTimeSet still receives hourOfDay in 0–23 and
            // handleMessage converts it.
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);

            // Create the listener
            TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

                // Callback used when the time is set
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                    // Save the results
                    mHour = hourOfDay;
                    mMinute = minute;

                    Bundle mBundle = new Bundle();

                    mBundle.putInt("set_hour", mHour);
                    mBundle.putInt("set_minute", mMinute);

                    mBundle.putString("set_time", "Set Time : " + mHour + " : " + mMinute);

                    Message msg = new Message();
                    msg.setData(mBundle);
                    // The handler given at construction is preferred. A recreated dialog falls
                    // back to the target fragment's mHandler, and with neither available the
                    // chosen time is discarded.
                    Handler target = mHandler;
                    if (target == null && getTargetFragment() instanceof AddHoroFragment) {
                        target = ((AddHoroFragment) getTargetFragment()).mHandler;
                    }
                    if (target != null) {
                        target.sendMessage(msg);
                    }
                }
            };

            // Create a new TimePickerDialog
            return new TimePickerDialog(getActivity(), R.style.TransAlertTheme, listener, mHour, mMinute, false);
        }
    }

    /**
     * Date-of-birth dialog. As an inner class it writes straight into the fragment's add_horo_dob
     * field, the static get_horo_* date and the fragment's confirm and cancel fields. The latest
     * allowed date is 18 years (gender F) or 21 years (gender M) before a reference moment, and
     * the earliest is 70 years before it. The reference is the login time from AppState, or the
     * current time when that is missing.
     */
    public class DoBeditdatepicker extends Dialog implements View.OnClickListener {

        public int dateyear;
        private DatePicker datepicker;
        private TextView datesetter;
        private String[] mydate1;
        private String Servertime1;
        private long time, time1;


        /**
         * Uses the fragment's cached activity as its context, so it can only be built after
         * onAttach has run.
         */
        public DoBeditdatepicker() {
            super((Context) activity);

        }

        /**
         * This is called when the dialog is first created
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            // A window feature must be requested before setContentView adds any content, hence
            // this order.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // And connect the layout
            setContentView(R.layout.activity_dobdata_picker);

            datesetter = (TextView) findViewById(R.id.datesetter);
            datepicker = (DatePicker) findViewById(R.id.datepicker);

            // Set the completion for the button
            confirm = (Button) findViewById(R.id.confirmdate);
            confirm.setOnClickListener(this);

            // Set the cancel button
            cancel = (Button) findViewById(R.id.cancelmdate);
            cancel.setOnClickListener(this);
            // Below API 23 the header text gets new RelativeLayout parameters with fixed 20-pixel
            // side and bottom margins.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 0, 20, 20);
                datesetter.setLayoutParams(params);
            }

            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            time = 0;
            time1 = 0;
            int year;
            int month;
            int day;
            int loginminit;
            int loginhour;
            // A login time that becomes the text null, or is empty, sends control to the
            // current-time branch further down.
            Servertime1 = String.valueOf(AppState.getInstance().login_time());
            // Parses the login time. The part after the first comma is split on spaces; its first
            // token, split on colons, gives day, month abbreviation and year, and its second gives
            // hour and minute. The month name is parsed the same way as in getMonthInt, giving a
            // 1-based month.
            if (!Servertime1.contains("null") && Servertime1.length() > 0) {
                String[] mydate = Servertime1.split(",");
                String date = mydate[1];

                String[] getMyDate = date.split(" ");
                mydate1 = getMyDate[0].split(":");
                String[] mytime = getMyDate[1].split(":");
                year = Integer.parseInt(mydate1[2]);
                String getmonth = String.valueOf(mydate1[1]);
                Calendar cal = Calendar.getInstance();
                try {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.getDefault());
                        cal.setTime(sdf.parse(getmonth));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (android.net.ParseException e) {
                }
                month = cal.get(Calendar.MONTH) + 1;
                day = Integer.parseInt(mydate1[0]);
                loginhour = Integer.parseInt(mytime[0]);
                loginminit = Integer.parseInt(mytime[1]);


                // For gender F the minimum age is 18: the newest allowed birth date is 18 years
                // before the login moment and the oldest is 70 years before it.
                if ((AppState.getInstance().getMemberGender() != null) && (UiUtils.isMemberGender("F"))) {

                    int Min_Lmt = 18;

                    if (get_horo_Day != 0 && get_horo_Year != 0 && get_horo_Month != 0) {
                        datepicker.updateDate(get_horo_Year, get_horo_Month - 1, get_horo_Day);
                        c.set(get_horo_Year, get_horo_Month - 1, get_horo_Day);
                        datesetter.setText(format.format(c.getTime()));

                    } else {
                        // With no stored birth date, the picker starts on the login day moved back
                        // by the minimum age, and dateyear keeps that year for the init call
                        // below.
                        datepicker.updateDate(year - Min_Lmt, month, day);
                        c.set((year - Min_Lmt), month, day);
                        datesetter.setText(format.format(c.getTime()));
                        dateyear = year - Min_Lmt;
                    }

                    // time becomes the maximum selectable date and time1 the minimum, both at the
                    // login hour and minute.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set((year - Min_Lmt), (month - 1), day, loginhour, loginminit, 0);
                    time = calendar.getTimeInMillis();

                    Calendar cal1 = Calendar.getInstance();
                    cal1.set((year - 70), (month - 1), day, loginhour,
                            loginminit, 0);
                    time1 = cal1.getTimeInMillis();

                } else if ((AppState.getInstance().getMemberGender() != null) && (UiUtils.isMemberGender("M"))) {

                    // For gender M the minimum age is 21; everything else matches the F branch.
                    int Min_Lmt = 21;

                    if (get_horo_Day != 0 && get_horo_Year != 0 && get_horo_Month != 0) {
                        datepicker.updateDate(get_horo_Year, get_horo_Month - 1, get_horo_Day);
                        c.set(get_horo_Year, get_horo_Month - 1, get_horo_Day);
                        datesetter.setText(format.format(c.getTime()));
                    } else {
                        datepicker.updateDate(year - Min_Lmt, month, day);
                        c.set((year - Min_Lmt), month, day);
                        datesetter.setText(format.format(c.getTime()));
                        dateyear = year - Min_Lmt;
                    }

                    Calendar calendar = Calendar.getInstance();
                    calendar.set((year - Min_Lmt), (month - 1), day, loginhour, loginminit, 0);
                    time = calendar.getTimeInMillis();

                    Calendar cal1 = Calendar.getInstance();
                    cal1.set((year - 70), (month - 1), day, loginhour,
                            loginminit, 0);
                    time1 = cal1.getTimeInMillis();
                }
            } else if (Servertime1.contains("null") || Servertime1.length() == 0) {
                // Without a login time, the same limits are computed from the current moment. For
                // a gender other than F or M neither branch runs, so time and time1 stay 0.
                Calendar mycal = Calendar.getInstance();
                year = mycal.get(Calendar.YEAR);
                month = mycal.get(Calendar.MONTH);
                day = mycal.get(Calendar.DAY_OF_MONTH);
                time = 0;
                time1 = 0;

                if ((AppState.getInstance().getMemberGender() != null)
                        && (UiUtils.isMemberGender("F"))) {

                    datepicker.updateDate(year - 18, month, day);

                    dateyear = year - 18;
                    c.set((year - 18), month, day);
                    datesetter.setText(format.format(c.getTime()));

                    Calendar calendar = Calendar.getInstance();
                    calendar.set((calendar.get(Calendar.YEAR) - 18),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE), 0);
                    time = calendar.getTimeInMillis();

                    Calendar cal = Calendar.getInstance();
                    cal.set((cal.get(Calendar.YEAR) - 70),
                            cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.HOUR_OF_DAY),
                            cal.get(Calendar.MINUTE), 0);
                    time1 = cal.getTimeInMillis();
                } else if ((AppState.getInstance().getMemberGender() != null)
                        && (UiUtils.isMemberGender("M"))) {

                    datepicker.updateDate(year - 21, month, day);

                    dateyear = year - 21;
                    c.set((year - 21), month, day);
                    datesetter.setText(format.format(c.getTime()));

                    Calendar calendar = Calendar.getInstance();
                    calendar.set((calendar.get(Calendar.YEAR) - 21),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE), 0);
                    time = calendar.getTimeInMillis();

                    Calendar cal = Calendar.getInstance();
                    cal.set((cal.get(Calendar.YEAR) - 70),
                            cal.get(Calendar.MONTH),
                            cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.HOUR_OF_DAY),
                            cal.get(Calendar.MINUTE), 0);
                    time1 = cal.getTimeInMillis();
                }

            }

            // init replaces the earlier updateDate calls and installs a listener that keeps the
            // header in MMM dd, yyyy form (US month names) in step with the spinners. A stored
            // birth date takes precedence over the minimum-age default.
            if (get_horo_Day != 0 && get_horo_Year != 0 && get_horo_Month != 0) {
                c.set(get_horo_Year, get_horo_Month - 1, get_horo_Day);
                datesetter.setText(format.format(c.getTime()));
                datepicker.init(get_horo_Year, get_horo_Month - 1, get_horo_Day, new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        c.set(year, monthOfYear, dayOfMonth);
                        datesetter.setText(format.format(c.getTime()));
                    }

                });
            } else {
                // Keeps c's month and day but moves it to dateyear, so the picker opens in the
                // minimum-age year.
                c.set(dateyear, c.get(Calendar.MONTH),
                        c.get(Calendar.DATE));
                datesetter.setText(format.format(c.getTime()));
                datepicker.init(dateyear, c.get(Calendar.MONTH),
                        c.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {

                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                c.set(year, monthOfYear, dayOfMonth);
                                datesetter.setText(format.format(c
                                        .getTime()));
                            }

                        });
            }


            // Applied after the start date is set, so the picker then limits choices to the range
            // from time1 to time.
            datepicker.setMinDate(time1);
            datepicker.setMaxDate(time);

        }

        @Override
        public void onClick(View v) {

            // Confirm copies the picker date into the static birth-date fields and the date text;
            // cancel closes the dialog without changing anything.
            switch (v.getId()) {

                case R.id.cancelmdate:
                    dismiss();
                    break;
                case R.id.confirmdate:
                    BIRTHDAY = datepicker.getDayOfMonth();
                    BIRTHMONTH = datepicker.getMonth();
                    BIRTHYEAR = datepicker.getYear();

                    // The abbreviation is taken while the month is still 0-based, then the month
                    // becomes 1-based for storage. Picker month 2 gives Mar and a stored month of
                    // 3.
                    String months = getMonth(BIRTHMONTH);
                    BIRTHMONTH = BIRTHMONTH + 1;

                    get_horo_Day = BIRTHDAY;
                    get_horo_Month = BIRTHMONTH;
                    get_horo_Year = BIRTHYEAR;

                    // Written with an unpadded day, in the hyphen-separated form that URLGenerate
                    // later splits and compares with the arguments.
                    String date1 = BIRTHDAY + "-" + months + "-" + BIRTHYEAR;
                    add_horo_dob.setText(date1);
                    // Only date edits of an existing horoscope are reported to analytics.
                    if (moreMode == -1) {
                        AnalyticsManager.sendEvent("AddHoroscope", "Edit", "DOB");
                    }
                    dismiss();
                    break;

            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached so that dialogs, intents and view lookups have a context.
        activity = getActivity();
    }

    @Override
    @SuppressLint({"ResourceAsColor", "NewApi"})
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
        // Handler on the thread running onActivityCreated, used to run the submit request 500 ms
        // after the generate tap.
        handler = new Handler();
        // Read before any view work; PCSCardPosition and the profile-analysis values are needed
        // only when a reply arrives.
        PCSCardPosition = getArguments().getInt("PCSCardPosition");
        Profile_Analyze_Horo_Position = getArguments().getInt("Profile_Analyze_Horo_Position");
        Profile_Analyze = getArguments().getBoolean("Profile_Analyzer", false);
        // Every view is looked up on the activity, not on the inflated fragment view, so these ids
        // must be reachable in the activity's view tree at this point.
        progressBar = (LinearLayout) activity.findViewById(R.id.ProgressBar);
        add_horo_dob = (EditText) activity.findViewById(R.id.add_horo_date_of_birth);
        timeofbirth = (EditText) activity.findViewById(R.id.add_horo_time_of_birth);
        countrylist = (EditText) activity.findViewById(R.id.add_horo_country_of_birth);
        chartStyle = (EditText) activity.findViewById(R.id.add_horo_chart_style);
        language = (EditText) activity.findViewById(R.id.add_horo_language);
        timeCorrection = (EditText) activity.findViewById(R.id.add_horo_time_correction);
        horo_time_corec = (TableRow) activity.findViewById(R.id.horo_time_corec);

        statelist = (EditText) activity.findViewById(R.id.add_horo_sate_of_birth);
        citylist = (EditText) activity.findViewById(R.id.add_horo_city_of_birth);
        Button hgen = (Button) activity.findViewById(R.id.add_horo_gen);


        uploadhoroscope = (TextView) activity.findViewById(R.id.upload_horoscope_image);
        horo_note_content = (TextView) activity.findViewById(R.id.horo_note_content);


        uploadhoroscope.setOnClickListener(this);

        // A moreMode of -1 means an existing horoscope is being modified; any other value is
        // treated as adding a new one.
        if (moreMode == -1) {
            AnalyticsManager.sendScreenViewFA(getActivity(), "ModifyHoroscope");
        } else {
            AnalyticsManager.sendScreenViewFA(getActivity(), "AddHoroscope");
        }
        if (moreMode == -1) {
            hgen.setText(getResources().getString(R.string.modify_horoscope));
            // Prefill from the arguments. Hour and minute are shown as given, next to the separate
            // session text.
            mHour = getArguments().getInt("hour", 0);
            int timecorrectval = getArguments().getInt("timecorrection", -1);
            mMinute = getArguments().getInt("min", 0);
            String AMPMget = getArguments().getString("session");
            getLang = getArguments().getString("language");
            thiscity = getArguments().getString("city");
            String cityState = getArguments().getString("state");
            String countrytext = getArguments().getString("country");
            final Bundle mBundle = new Bundle();
            mBundle.putString("urlConstant", countrytext);
            dobstate = getArguments().getInt("dobstate", 0);
            dobcountry = getArguments().getInt("dobcountry", 0);
            int chartstyleval = getArguments().getInt("chartstyle", 0);

            // Time correction 1 and 2 map to standard time and daylight saving, matching the key+1
            // encoding in FillUserSelectedVal. The default of -1 leaves the field empty.
            if (timecorrectval == 1) {
                timeCorrection.setText(getResources().getString(R.string.standard_time));
            }
            if (timecorrectval == 2) {
                timeCorrection.setText(getResources().getString(R.string.daylight_saving));
            }
            // Chart style codes 0–3 pick the label, and the same number becomes chartCode,
            // matching the key-1 encoding used when a style is picked from the list.
            if (chartstyleval == 0) {
                chartStyle.setText(getResources().getString(R.string.south_indian));
            }
            if (chartstyleval == 1) {
                chartStyle.setText(getResources().getString(R.string.north_indian));
            }
            if (chartstyleval == 2) {
                chartStyle.setText(getResources().getString(R.string.east_indian));
            }
            if (chartstyleval == 3) {
                chartStyle.setText(getResources().getString(R.string.kerala));
            }

            // Country code 87 hides the time-correction row, just as choosing that country in
            // FillUserSelectedVal does. Validation then skips that field.
            if (dobcountry != 87) {
                timeCorrection.setVisibility(View.VISIBLE);
                horo_time_corec.setVisibility(View.VISIBLE);
            } else {
                timeCorrection.setVisibility(View.GONE);
                horo_time_corec.setVisibility(View.GONE);
            }


            // Shown unpadded, for example 9 : 5 PM, unlike the zero-padded text that handleMessage
            // writes.
            timeofbirth.setText(mHour + " : " + mMinute
                    + " " + AMPMget);
            language.setText(getLang);
            citylist.setText(thiscity);
            statelist.setText(cityState);
            countrylist.setText(countrytext);

            // Seeds every value URLGenerate needs, so a submit without changes resends the
            // existing data. getCityCode comes from the dobcity argument.
            chartCode = Integer.toString(chartstyleval);
            cityname = thiscity;
            getCityCode = getArguments().getString("dobcity");
            countryname = countrytext;
            statename = cityState;
            getHrs = Integer.toString(mHour);
            getTime = Integer.toString(mMinute);
            getCountryCode = Integer.toString(dobcountry);
            getStateCode = Integer.toString(dobstate);
            getTimeCorr = Integer.toString(timecorrectval);
            getAMPM = AMPMget;


        }

        countrylist.setOnClickListener(this);
        statelist.setOnClickListener(this);
        citylist.setOnClickListener(this);
        chartStyle.setOnClickListener(this);
        language.setOnClickListener(this);
        hgen.setOnClickListener(this);
        timeCorrection.setOnClickListener(this);
        timeofbirth.setOnClickListener(this);
        add_horo_dob.setOnClickListener(this);

        // Created before the time field can be tapped. TimePickerDialogFragment falls back to this
        // field when it is recreated without a handler.
        mHandler = new TimeHandler(this);

        // Builds the day-month-year text from the arguments. With month 0, getMonth(-1) returns
        // null and the text becomes 0-null-0, which the check below clears.
        String dob = String.valueOf(getArguments().getInt("day")) + "-"
                + getMonth(getArguments().getInt("month") - 1) + "-"
                + String.valueOf(getArguments().getInt("year"));

        add_horo_dob.setText(dob);

        get_horo_Day = getArguments().getInt("day", 0);
        get_horo_Month = getArguments().getInt("month", 0);
        get_horo_Year = getArguments().getInt("year", 0);

        // A missing day, month or year empties the field and allows the picker.
        if (get_horo_Day == 0 || get_horo_Month == 0 || get_horo_Year == 0) {
            add_horo_dob.setText("");
            showdatepickerdialog = true;
        } else
            showdatepickerdialog = false;

        // dobcritical defaults to 1. Only 0 enables the picker and shows the note, and 1 disables
        // the picker. Any other value keeps the flag from the date check above but leaves
        // CRITICALDOBUPDATED false, so the date field still opens the age popup.
        int isCriticalUpdated = getArguments().getInt("dobcritical", 1);

        if (isCriticalUpdated == 0) {
            showdatepickerdialog = true;
            CRITICALDOBUPDATED = true;
            horo_note_content.setVisibility(View.VISIBLE);
        } else if (isCriticalUpdated == 1) {
            CRITICALDOBUPDATED = false;
            showdatepickerdialog = false;
            horo_note_content.setVisibility(View.GONE);

        }
    }

    /**
     * Applies the item chosen in the list the host showed, according to the AppState.loadType that
     * onClick set before opening it. The codes are 126 country, 8 state, 9 city, 20 chart style,
     * 30 language and 1000 time correction. Country, state and city keys are also stored in the
     * static ShortlistState, PrefillData and FormState holders, which later state and city list
     * requests read.
     */
    public void FillUserSelectedVal(ArrayClass ac) {
        switch (AppState.getInstance().loadType) {
            case 126: {
                // Marks a fresh country choice, so later state lists use ShortlistState.countryKey
                // instead of the prefilled country.
                selectstate = 1;
                ShortlistState.countryKey = ac.getKey();
                String mastercountry = ac.getValue();
                getCountryCode = String.valueOf(ac.getKey());
                countrylist.setText(ac.getValue());
                // Country code 87 hides time correction and sets getTimeCorr to 1, because the
                // user can no longer pick a value there.
                if (getCountryCode.equals("87")) {
                    timeCorrection.setVisibility(View.GONE);
                    horo_time_corec.setVisibility(View.GONE);
                    getTimeCorr = "1";
                } else {
                    timeCorrection.setVisibility(View.VISIBLE);
                    horo_time_corec.setVisibility(View.VISIBLE);

                }

                // A new country makes the dependent texts stale, so state, city and time
                // correction are emptied and their hints restored.
                statelist.setText("");
                citylist.setText("");
                timeCorrection.setText("");
                statelist.setHint(getResources().getString(R.string.add_horo_stateofbirth));
                citylist.setHint(getResources().getString(R.string.add_horo_cityofbirth));
                timeCorrection.setHint(getResources().getString(R.string.add_horo_timecorrection));
                break;
            }
            case 8: {
                // Marks a fresh state choice for the next city list and clears the city text,
                // which belonged to the old state.
                selectcity = 1;
                PrefillData.stateKey = ac.getKey();
                getStateCode = String.valueOf(ac.getKey());
                statelist.setText(ac.getValue());
                citylist.setText("");
                citylist.setHint(getResources().getString(R.string.add_horo_cityofbirth));
                break;
            }
            case 9: {
                FormState.cityKey = ac.getKey();
                getCityCode = String.valueOf(ac.getKey());
                citylist.setText(ac.getValue());
                break;
            }
            case 20: {
                chartStyle.setText(ac.getValue());
                // List keys run one above the chart codes, so key 1 is sent as CHARTSTYLE 0.
                chartCode = String.valueOf((ac.getKey() - 1));
                break;
            }
            case 30: {
                // Only the label is kept, because URLGenerate sends the language field's text.
                language.setText(ac.getValue());
                break;
            }
            case 1000: {
                timeCorrection.setText(ac.getValue());
                // Keys are shifted up by one, so key 0 is sent as M_TIMECORRECTION 1, matching the
                // 1 and 2 decoded in onActivityCreated.
                getTimeCorr = Integer.toString((ac.getKey() + 1));
                break;
            }
        }
    }

    /**
     * Handles every field tap. The trimmed texts are read first for validation. List fields set
     * AppState.loadType and ask the ActivityEditProfile host for a list, whose choice returns
     * through FillUserSelectedVal.
     */
    @Override
    public void onClick(View v) {
        String countryname = UiUtils.getTrimmedText(countrylist);
        String statename = UiUtils.getTrimmedText(statelist);
        String cityname = UiUtils.getTrimmedText(citylist);
        String dob = UiUtils.getTrimmedText(add_horo_dob);
        String birthtime = UiUtils.getTrimmedText(timeofbirth);
        String chartstyle = UiUtils.getTrimmedText(chartStyle);
        String horolanguage = UiUtils.getTrimmedText(language);
        switch (v.getId()) {
            case R.id.add_horo_gen:
                try {
                    // Checks the fields in screen order and warns only about the first empty one.
                    // Time correction is required only when the country code is not 87.
                    if (dob.length() == 0) {
                        ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn1));
                    } else if (birthtime.length() == 0) {
                        ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn2));

                    } else if (countryname.length() == 0) {
                        ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn3));

                    } else if (statename.length() == 0) {
                        ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn4));

                    } else if (cityname.length() == 0) {
                        ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn5));

                    } else if (chartstyle.length() == 0) {
                        ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn6));
                    } else if (horolanguage.length() == 0) {
                        ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn7));
                    } else if ((!getCountryCode.equals("87")) && (timeCorrection.getText().toString().length() == 0)) {
                        ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn8));
                    } else {

                        // The request runs 500 ms later, so URLGenerate reads the fields at that
                        // moment. Modify mode calls MODIFY_HOROSCOPE with an extra empty parameter
                        // under request code 1254; otherwise HORO_GENERATION is called under 1140.
                        // onReceiveResult branches on these codes.
                        if (moreMode == -1) {
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                        progressBar.setVisibility(View.VISIBLE);
                                        StringBuilder builder = new StringBuilder();
                                        UiUtils.appendMatriIdAndString(builder, "~");
                                        Call<GenericResponse> call = RetroApiCall.appgeneratehoroscope(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MODIFY_HOROSCOPE", new String[]{URLGenerate(), ""}))
                                        );
                                        ApiClient.getInstance().enqueueRequest(call, mListener, 1254);
                                }
                            }, 500);

                        } else {
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                           progressBar.setVisibility(View.VISIBLE);
                                           StringBuilder builder = new StringBuilder();
                                           UiUtils.appendMatriIdAndString(builder, "~");
                                           Call<GenericResponse> call = RetroApiCall.appgeneratehoroscope(builder.append(Constants.APPVERSIONCODE).toString(),
                                                   Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("HORO_GENERATION", new String[]{URLGenerate()}))
                                           );
                                           ApiClient.getInstance().enqueueRequest(call, mListener, 1140);
                                }
                            }, 500);
                        }
                        // Analytics is sent as soon as the request is scheduled, before any reply.
                        // The category depends on whether the DASHBOARD_HORO preference equals Y,
                        // ignoring case.
                        if (new PreferenceHelper("RememberPassword").getValue("DASHBOARD_HORO") != null &&
                                ((String) new PreferenceHelper("RememberPassword").getValue("DASHBOARD_HORO")).equalsIgnoreCase("Y")) {
                            AnalyticsManager.sendEvent("Dashboard", "Horoscope", "Add horoscope");
                        } else {
                            AnalyticsManager.sendEvent("AddHoroscope", "GenerateHoroscope", "Generated");
                        }
                    }
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }

                break;
            case R.id.add_horo_date_of_birth:
                try {
                    // Unless the date was flagged critical, it is edited through the EditPopUp age
                    // screen. The inline picker opens only when both flags allow it.
                    if (!CRITICALDOBUPDATED) {
                        Intent intent = new Intent(activity.getApplicationContext(), EditPopUp.class);
                        intent.putExtra("editcontent", "Age");
                        startActivity(intent);
                    } else if (showdatepickerdialog) {
                        showDatePickerDialog();
                    }
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            case R.id.add_horo_time_of_birth:
                // This bundle becomes the dialog's arguments. Setting this fragment as target lets
                // a recreated dialog still reach mHandler.
                Bundle mBundle = new Bundle();
                mBundle.putInt("set_hour", mHour);
                mBundle.putInt("set_minute", mMinute);
                TimePickerDialogFragment frag = new TimePickerDialogFragment(mHandler);
                frag.setArguments(mBundle);
                frag.setTargetFragment(this, 0);
                androidx.fragment.app.FragmentManager manager = getFragmentManager();
                androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
                // Added through a transaction with the tag time_picker; commit is asynchronous, so
                // the dialog appears on a later frame.
                ft.add(frag, "time_picker");
                ft.commit();
                break;

            case R.id.upload_horoscope_image:
                // Upload is offered only while Horoscope_available is 0, and its result returns to
                // onActivityResult with request code 11; otherwise an error toast is shown.
                if ((int) new PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) == 0) {
                    Intent intent = new Intent(activity.getApplicationContext(), AddPhotoForSuccessStories.class);
                    intent.putExtra("frompage", "Uploadhoroscope");
                    frompage = "Uploadhoroscope";
                    startActivityForResult(intent, 11);
                } else {
                    Toast.makeText(getActivity(), Constants.fromAppHtml(getResources().getString(R.string.error_msg_to_uploadHoroscope)), Toast.LENGTH_LONG).show();

                }

                break;
            case R.id.add_horo_city_of_birth:
                if (countryname.length() == 0) {
                    ((ActivityEditProfile) activity).showCommonWarn(activity.getResources().getString(R.string.add_horo_warn_country));
                } else if (statename.length() == 0) {
                    ((ActivityEditProfile) activity).showCommonWarn(activity.getResources().getString(R.string.add_horo_warn_state));

                } else {
                    // In modify mode before any new state choice, the city list uses the prefilled
                    // dobcountry and dobstate and copies them into the shared keys for later
                    // lists. Otherwise it uses the keys stored by the last country and state
                    // choices.
                    if (moreMode == -1 && selectcity == 0) {
                        AppState.getInstance().loadType = 9;
                        Bundle bundle = new Bundle();
                        bundle.putInt("CountryKey", dobcountry);
                        bundle.putInt("StateKey", dobstate);
                        ((ActivityEditProfile) activity).LoadRightFragment_StateList(bundle, "CITYLIST");
                        AppState.getInstance().horo_state_city_selector_flag = "CITYLIST";
                        ShortlistState.countryKey = dobcountry;
                        PrefillData.stateKey = dobstate;

                    } else if (moreMode == -1 && selectcity == 1) {
                        AppState.getInstance().loadType = 9;
                        Bundle bundle = new Bundle();
                        bundle.putInt("CountryKey", ShortlistState.countryKey);
                        bundle.putInt("StateKey", PrefillData.stateKey);
                        ((ActivityEditProfile) activity).LoadRightFragment_StateList(bundle, "CITYLIST");
                        AppState.getInstance().horo_state_city_selector_flag = "CITYLIST";
                    } else {
                        AppState.getInstance().loadType = 9;
                        Bundle bundle = new Bundle();
                        bundle.putInt("CountryKey", ShortlistState.countryKey);
                        bundle.putInt("StateKey", PrefillData.stateKey);
                        ((ActivityEditProfile) activity).LoadRightFragment_StateList(bundle, "CITYLIST");
                        AppState.getInstance().horo_state_city_selector_flag = "CITYLIST";
                    }
                }
                break;
            case R.id.add_horo_sate_of_birth:
                if (countryname.length() == 0) {
                    ((ActivityEditProfile) activity).showCommonWarn(activity.getResources().getString(R.string.add_horo_warn_country));
                } else {
                    // In modify mode before any new country choice, the state list uses the
                    // prefilled dobcountry and stores it as the shared country key. Otherwise it
                    // uses the country last chosen.
                    if (moreMode == -1 && selectstate == 0) {
                        AppState.getInstance().loadType = 8;
                        Bundle bundle = new Bundle();
                        citylist.setHint(getResources().getString(R.string.add_horo_cityofbirth));
                        bundle.putInt("CountryKey", dobcountry);
                        ((ActivityEditProfile) activity).LoadRightFragment_StateList(bundle, "STATELIST");
                        AppState.getInstance().horo_state_city_selector_flag = "STATELIST";
                        ShortlistState.countryKey = dobcountry;
                    } else {
                        AppState.getInstance().loadType = 8;
                        Bundle bundle = new Bundle();
                        citylist.setHint(getResources().getString(R.string.add_horo_cityofbirth));
                        bundle.putInt("CountryKey", ShortlistState.countryKey);
                        ((ActivityEditProfile) activity).LoadRightFragment_StateList(bundle, "STATELIST");
                        AppState.getInstance().horo_state_city_selector_flag = "STATELIST";
                    }
                }
                break;
            case R.id.add_horo_chart_style:
                // Chart style and language use the host's general list, so the state and city
                // selector values set by the location lists are cleared first.
                AppState.getInstance().horo_state_city = null;
                AppState.getInstance().loadType = 20;
                AppState.getInstance().horo_state_city_selector_flag = "";
                ((ActivityEditProfile) activity).LoadRightFragment();

                break;
            case R.id.add_horo_language:
                AppState.getInstance().horo_state_city = null;
                AppState.getInstance().loadType = 30;
                AppState.getInstance().horo_state_city_selector_flag = "";
                ((ActivityEditProfile) activity).LoadRightFragment();
                break;
            case R.id.add_horo_time_correction:
                // Time correction can only be opened once chart style and language are filled.
                if (chartstyle.length() == 0) {
                    ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn6));
                } else if (horolanguage.length() == 0) {
                    ((ActivityEditProfile) activity).showCommonWarn(activity.getString(R.string.addhoro_warn7));
                } else {
                    AppState.getInstance().loadType = 1000;
                    ((ActivityEditProfile) activity).LoadRightFragment();
                }

                break;
            case R.id.add_horo_country_of_birth:

                // Puts a ListAdapter over the host's countryArray into AppState before the list
                // opens, and restores the state and city hints.
                AppState.getInstance().loadType = 126;
                AppState.getInstance().horo_state_city = null;
                statelist.setHint(getResources().getString(R.string.add_horo_stateofbirth));
                citylist.setHint(getResources().getString(R.string.add_horo_cityofbirth));
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ((ActivityEditProfile) activity).countryArray);
                ((ActivityEditProfile) activity).LoadRightFragment();
                AppState.getInstance().horo_state_city_selector_flag = "";
                break;

        }
    }

    /**
     * Shows the date dialog directly. Any failure is logged, and the tap then does nothing.
     */
    private void showDatePickerDialog() {
        try {
            DoBeditdatepicker newFragment = new DoBeditdatepicker();
            newFragment.show();
        } catch (Exception E) {
            exe_track.TrackLog(E);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles the upload screen's result for request 11. The MESSAGE extra is toasted first.
        // Then a RESPONSECODE of 1 with an ERRCODE of 0 marks both horoscope preferences as
        // available and finishes the host activity. Codes holding the text null skip that path.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                Toast.makeText(getActivity(), Constants.fromAppHtml(String.valueOf(data.getExtras().get("MESSAGE"))), Toast.LENGTH_SHORT).show();

                    if (!data.getExtras().get("RESPONSECODE").equals("null") && !data.getExtras().get("ERRCODE").equals("null")) {
                        if (Integer.parseInt(String.valueOf(data.getExtras().get("RESPONSECODE"))) == 1 &&
                                Integer.parseInt(String.valueOf(data.getExtras().get("ERRCODE"))) == 0) {
                                if (new PreferenceHelper("RememberPassword").getValue("DASHBOARD_HORO") != null &&
                                        ((String) new PreferenceHelper("RememberPassword").getValue("DASHBOARD_HORO")).equalsIgnoreCase("Y")) {
                                    AnalyticsManager.sendEvent("Dashboard", "Horoscope", "Add horoscope");
                                } else {
                                    AnalyticsManager.sendEvent("AddHoroscope", "Upload Horoscope", "Uploaded");
                                }
                                new PreferenceHelper("RememberPassword").putValue("Horoscope_available", 1);
                                new PreferenceHelper("RememberPassword").putValue("UploadHoroScope_available", 1);
                                if (Constants.show_parent_pcs.equalsIgnoreCase("horo"))
                                    Constants.show_popup = true;
                                // Finishing the host ends this screen once an upload succeeded.
                                getActivity().finish();
                        }
                    }
            }

        }


    /**
     * Handles the replies to both horoscope requests. A body with RESPONSECODE 1 and ERRCODE 0
     * counts as success and opens CommonErrorMsgActivity with an extra naming the mode. Otherwise
     * the server's ERRMSG is shown, or a message looked up from ERRCODE. Parse or cast failures
     * are reported as a network problem, and a null response shows error 116.
     */
    @Override
    public void onReceiveResult(final int requestCode,Response response,final String type) {
        progressBar.setVisibility(View.GONE);

        if (response != null) {
            switch (requestCode) {
                case 1140:
                                try {
                                    // A parse failure, or a host that is not the expected activity
                                    // type, falls into the catch below.
                                    GenericResponse genericResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                                    progressBar.setVisibility(View.GONE);
                                    if ((genericResponse.RESPONSECODE == 1) && (genericResponse.ERRCODE == 0)) {
                                        // A new horoscope also sets the profile flag and stores
                                        // Horoscope_available as 2, where uploads store 1. It
                                        // removes the card at PCSCardPosition when
                                        // CardPagerAdapter.HORO_CARD_AVAILABLE is 1, and in
                                        // profile-analysis mode asks the host to drop its page.
                                        OwnProfileEdit.horo_generated_flag = 1;
                                        if (CardPagerAdapter.HORO_CARD_AVAILABLE == 1)
                                            SearchResultFragment.removePCScard(PCSCardPosition);
                                        new PreferenceHelper("RememberPassword").putValue("Horoscope_available", 2);
                                        new PreferenceHelper("RememberPassword").putSecondaryValue("HOROSTATUS", "Y");
                                        if (Constants.show_parent_pcs.equalsIgnoreCase("horo"))
                                            Constants.show_popup = true;
                                        AppState.getInstance().setHoroStatus();
                                        if(Profile_Analyze) {
                                            ((OnRequestPager) activity).removePager(Profile_Analyze_Horo_Position);
                                        }
                                        // Started through the host activity, so its result goes
                                        // back to the activity under request code 1140, not to
                                        // this fragment.
                                        Intent intent = new Intent(BmAppstate.getInstance().getContext(), CommonErrorMsgActivity.class);
                                        intent.putExtra("COMMON_ERROR_MSG", activity.getString(R.string.horo_submit));
                                        intent.putExtra("HORO_GENERATION", "HORO_GENERATION");
                                        activity.startActivityForResult(intent, 1140);
                                    } else {
                                        AnalyticsManager.sendErrorCode(genericResponse.ERRCODE, Constants.str_ExURL, "AddHoroFragment");
                                        if(genericResponse.ERRMSG!=null )
                                           ((ActivityEditProfile)activity).showCommonWarn(genericResponse.ERRMSG);
                                        else
                                        ((ActivityEditProfile) activity).showCommonWarn(Config.getInstance().DisplayError(activity, genericResponse.ERRCODE, ""));
                                    }
                                } catch (Exception e) {
                                    Config.getInstance().reportNetworkProblem(activity,String.valueOf(requestCode));
                                    exe_track.TrackLog(e);
                                }
                        break;
                case 1254:
                                try {
                                    GenericResponse genericResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                                    progressBar.setVisibility(View.GONE);
                                    if ((genericResponse.RESPONSECODE == 1) && (genericResponse.ERRCODE == 0)) {

                                        // A successful modification only updates the horoscope
                                        // status. The card, the pager and the availability
                                        // preference are left as they are.
                                        new PreferenceHelper("RememberPassword").putSecondaryValue("HOROSTATUS", "Y");
                                        AppState.getInstance().setHoroStatus();
                                        Intent intent = new Intent(BmAppstate.getInstance().getContext(), CommonErrorMsgActivity.class);
                                        intent.putExtra("COMMON_ERROR_MSG", activity.getString(R.string.horo_submit));
                                        intent.putExtra("MODIFY_HOROSCOPE", "MODIFY_HOROSCOPE");
                                        activity.startActivityForResult(intent, 1254);
                                    } else {
                                        AnalyticsManager.sendErrorCode(genericResponse.ERRCODE, Constants.str_ExURL, "AddHoroFragment");
                                        if(genericResponse.ERRMSG!=null )
                                            ((ActivityEditProfile)activity).showCommonWarn(genericResponse.ERRMSG);
                                        else
                                        ((ActivityEditProfile) activity).showCommonWarn(Config.getInstance().DisplayError(activity, genericResponse.ERRCODE, ""));
                                    }
                                } catch (Exception e) {
                                    Config.getInstance().reportNetworkProblem(activity,String.valueOf(requestCode));
                                    exe_track.TrackLog(e);
                                }

                         break;
            }
        } else {
            // Reached through onReceiveError or a call that delivered no response. Error code 116
            // selects the message that is shown.
            try {
                ((ActivityEditProfile) activity).showCommonWarn(Config.getInstance().DisplayError(activity, 116, ""));
            } catch (Exception e) {
                Config.getInstance().reportNetworkProblem(activity,String.valueOf(requestCode));
                exe_track.TrackLog(e);
            }
        }
    }

    @Override
    public void onReceiveError(final int requestCode, final String type) {
        // As a reply without a body: the progress bar goes and the network error is shown.
        onReceiveResult(requestCode, null, type);
    }

    /**
     * The host activity must implement this when the Profile_Analyzer argument is true.
     * removePager receives the page positions to drop.
     */
    public interface OnRequestPager {
        void removePager(int... value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared location selector value when this screen is destroyed, so the next
        // screen does not inherit it.
        AppState.getInstance().horo_state_city = null;
    }

}
