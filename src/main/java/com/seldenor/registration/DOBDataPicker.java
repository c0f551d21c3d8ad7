/*
 * Shows a dialog for choosing a date of birth inside an age window set by gender: "F" allows 18 to
 * 70 years and "M" allows 21 to 70 years before a reference moment. The reference comes from
 * parsing AppState's login time string, or from the device clock when that string is empty or
 * contains "null"; onCreate and onClick use the same test to choose it. Confirming computes the
 * age against that reference. It then stores the day, 1-based month, year and age in
 * ShortlistState, writes a formatted string into the controller's MemDob and copies the date into
 * ProfileComplete. The activity passed in must be a RegistrationActivity, because confirming casts
 * it to clear the date-of-birth error.
 */
package com.seldenor.registration;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.payment.ShortlistState;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.databinding.RegistrationFirstBinding;
import com.seldenor.editprof.ProfileComplete;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DOBDataPicker extends Dialog implements android.view.View.OnClickListener {

    private Activity activity;
    private Button confirm, cancel;
    private DatePicker datepicker;
    private TextView datesetter;
    /**
     * The year the picker opens on: the reference year minus the minimum age for the gender.
     */
    private int dateyear;
    private String selectedDate, gender;
    /**
     * Both stay 0 for any gender other than "F" or "M" and are passed to the picker as they are.
     */
    private long maxDateMillis, minDateMillis;
    /**
     * The SEL fields hold the last confirmed picker values, with a zero-based month; monthInt1 is
     * the reference month, also zero-based.
     */
    private int SEL_DAY, SEL_MONTH, SEL_YEAR,monthInt1;
    private String Servertime1;
    /**
     * Holds the day, month name and year parts; it is set only when the login time is parsed, and
     * onClick reads it only under the same condition.
     */
    private String[] mydate1;
    private RegisterController mRegisterController;
    private RegistrationFirstBinding mRegistrationFirstBinding;

    /**
     * datetemp is only checked for emptiness; the date it restores comes from ShortlistState.
     */
    public DOBDataPicker(Activity a, String gender, final RegisterController mRegisterController, RegistrationFirstBinding mRegistrationFirstBinding, String datetemp) {
        super(a);
        this.activity = a;
        this.gender = gender;
        this.selectedDate = datetemp;
        this.mRegisterController=mRegisterController;
    this.mRegistrationFirstBinding=mRegistrationFirstBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dobdata_picker);
        datesetter = (TextView) findViewById(R.id.datesetter);
        datepicker = (DatePicker) findViewById(R.id.datepicker);
        confirm = (Button) findViewById(R.id.confirmdate);
        confirm.setOnClickListener(this);
        cancel = (Button) findViewById(R.id.cancelmdate);
        cancel.setOnClickListener(this);

        // Below Android M the label gets explicit margins, given in pixels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lparams.setMargins(20, 0, 20, 20);
            datesetter.setLayoutParams(lparams);
        }

        // Holds the current time; its month and day set the picker's first date, and its year is
        // replaced.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        Servertime1 = String.valueOf(AppState.getInstance().login_time());

        // String.valueOf turns a null into "null", so a missing login time takes the device-clock
        // branch.
        if (!Servertime1.contains("null") && Servertime1.length() > 0) {

            // The second comma-separated part holds "day:month name:year hour:minute"
            String[] strArrDate = Servertime1.split(",");
            // Index 1 is the part after the first comma; splitting it on a space gives the date in
            // [0] and the time in [1].
            String[] strArrTen = strArrDate[1].split(" ");
            mydate1 = strArrTen[0].split(":");
            String[] m_time = strArrTen[1].split(":");
            // refYear holds the third date field, which serves as the base year below and as m_year
            // in onClick.
            int refYear = Integer.parseInt(mydate1[2]);
            String m_month = String.valueOf(mydate1[1]);
            Calendar cal1 = Calendar.getInstance();
            // The month name is parsed with the default locale. If parsing fails, cal1 keeps the
            // current time, so the current month is used.
            SimpleDateFormat month_date = new SimpleDateFormat("MMM", Locale.getDefault());
            try {
                Date m_monthValue = month_date.parse(m_month);
                cal1.setTime(m_monthValue);
            } catch (ParseException e) {
            }

            // monthInt is 1-based and reduced by one when passed to Calendar.set; monthInt1 keeps
            // the zero-based value for onClick.
            int monthInt = cal1.get(Calendar.MONTH) + 1;
            monthInt1 = cal1.get(Calendar.MONTH);
            int refDay = Integer.parseInt(mydate1[0]);
            int refHour = Integer.parseInt(m_time[0]);
            int refMinute = Integer.parseInt(m_time[1]);

            maxDateMillis = 0L;
            minDateMillis = 0L;
           // The latest allowed birth moment is exactly 18 years before the reference, to the
           // minute, and the earliest is 70 years before it.
           if (gender.equals("F")) {
                int a = refYear-18;
                Calendar maxDate = Calendar.getInstance();
                maxDate.set(a, monthInt-1, refDay, refHour, refMinute, 0);
                maxDateMillis = maxDate.getTimeInMillis();
                Calendar minDate = Calendar.getInstance();
                int aa = refYear-70;
                minDate.set(aa, monthInt-1, refDay, refHour, refMinute, 0);
                minDateMillis = minDate.getTimeInMillis();
                dateyear =a;
            } else if (gender.equals("M")) {
                int b = refYear-21;
                Calendar maxDate = Calendar.getInstance();
                maxDate.set(b, monthInt-1, refDay, refHour, refMinute, 0);
                maxDateMillis = maxDate.getTimeInMillis();
                Calendar minDate = Calendar.getInstance();
                int bb = refYear-70;
                minDate.set(bb, monthInt-1, refDay, refHour, refMinute, 0);
                minDateMillis = minDate.getTimeInMillis();
                dateyear =b;
            }
        } else if (Servertime1.contains("null") || Servertime1.length() == 0) {
            // Each bound is built from the current moment with its year shifted, so the window is
            // measured from the device clock.
            Calendar cal2 = Calendar.getInstance();
            int s = cal2.get(Calendar.YEAR);

                maxDateMillis = 0L;
                minDateMillis = 0L;
                if (gender.equals("F")) {
                    int a = s-18;
                    Calendar maxDate = Calendar.getInstance();
                    maxDate.set(maxDate.get(Calendar.YEAR) - 18, maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE), maxDate.get(Calendar.HOUR_OF_DAY), maxDate.get(Calendar.MINUTE), 0);
                    maxDateMillis = maxDate.getTimeInMillis();
                    Calendar minDate = Calendar.getInstance();
                    minDate.set(minDate.get(Calendar.YEAR) - 70, minDate.get(Calendar.MONTH), minDate.get(Calendar.DATE), minDate.get(Calendar.HOUR_OF_DAY), minDate.get(Calendar.MINUTE), 0);
                    minDateMillis = minDate.getTimeInMillis();
                    dateyear =a;
                } else if (gender.equals("M")) {
                    int b = s-21;
                    Calendar maxDate = Calendar.getInstance();
                    maxDate.set(maxDate.get(Calendar.YEAR) - 21, maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DATE), maxDate.get(Calendar.HOUR_OF_DAY), maxDate.get(Calendar.MINUTE), 0);
                    maxDateMillis = maxDate.getTimeInMillis();
                    Calendar minDate = Calendar.getInstance();
                    minDate.set(minDate.get(Calendar.YEAR) - 70, minDate.get(Calendar.MONTH), minDate.get(Calendar.DATE), minDate.get(Calendar.HOUR_OF_DAY), minDate.get(Calendar.MINUTE), 0);
                    minDateMillis = minDate.getTimeInMillis();
                    dateyear =b;
                }

            }

        // US locale keeps the label's month abbreviation in English whatever the device locale.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        int year = dateyear;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The opening date combines the default year with today's month and day, not the
        // reference's month and day.
        calendar.set(year, month, day);
        datesetter.setText(dateFormat.format(calendar.getTime()));
        datepicker.setMinDate(minDateMillis);
        datepicker.setMaxDate(maxDateMillis);

        // A non-empty selectedDate reopens the picker on the stored date; ShortlistState keeps the
        // month 1-based, hence the minus one.
        if (!selectedDate.equals("")) {
            day = ShortlistState.day;
            month = ShortlistState.month - 1;
            year = ShortlistState.year;

            calendar.set(year, month, day);
            datesetter.setText(dateFormat.format(calendar.getTime()));

        }

        // The listener rewrites the label on every change, reusing the calendar created above.
        datepicker.init(year, month, day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                calendar.set(year, monthOfYear, dayOfMonth);
                datesetter.setText(dateFormat.format(calendar.getTime()));

            }
        });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.confirmdate:
                SEL_DAY = datepicker.getDayOfMonth();
                SEL_MONTH = datepicker.getMonth();
                SEL_YEAR = datepicker.getYear();
                int m_day, m_month, m_year;
                // This repeats onCreate's test, so mydate1 is always set when it is read here.
                if (!Servertime1.contains("null") && Servertime1.length() > 0) {
                    m_day = Integer.parseInt(mydate1[0]);
                    m_month = monthInt1;
                    m_year = Integer.parseInt(mydate1[2]);
                } else{
                    Calendar cal11 = Calendar.getInstance();
                    m_day = cal11.get(Calendar.DAY_OF_MONTH);
                    m_month = cal11.get(Calendar.MONTH);
                    m_year = cal11.get(Calendar.YEAR);
                }
                    // Birthdays are counted as years. Example: reference month index 4, day 10; a
                    // choice 30 years earlier in month 6 gives 30 - 1 = 29. The same month with
                    // day 12 also gives 29, while day 10 gives 30.
                    int age = m_year - SEL_YEAR;
                    if (m_month < SEL_MONTH) {
                        --age;
                    }
                    if (m_month == SEL_MONTH && m_day < SEL_DAY) {
                        --age;
                    }

                // The second month assignment wins, so ShortlistState.month ends up 1-based.
                ShortlistState.age = age;
                ShortlistState.day = SEL_DAY;
                ShortlistState.month = SEL_MONTH;
                ShortlistState.month = SEL_MONTH + 1;
                ShortlistState.year = SEL_YEAR;
                DateFormatSymbols symbols = new DateFormatSymbols();
                // Short month names come in the default locale and are indexed by the zero-based
                // picker month.
                String[] shortMonths = symbols.getShortMonths();
                String shortMonthName = shortMonths[SEL_MONTH];
                // The dob_string resource receives age, day, month name and year in that order.
                mRegisterController.MemDob.set(activity.getResources().getString(R.string.dob_string, age, ShortlistState.day, shortMonthName, ShortlistState.year));
                ((RegistrationActivity)activity).clearError(mRegistrationFirstBinding.regEtDob,mRegistrationFirstBinding.errDobTxt);
                ProfileComplete.DOBDay = ShortlistState.day;
                ProfileComplete.DOBMonth = ShortlistState.month;
                ProfileComplete.DOBYear = ShortlistState.year;
                // Gender is copied from ShortlistState, not from this dialog's gender field.
                ProfileComplete.Gender = ShortlistState.gender;
                dismiss();

                break;
            // Cancelling closes the dialog without changing any stored state.
            case R.id.cancelmdate:
                dismiss();
                break;
        }

    }


}
