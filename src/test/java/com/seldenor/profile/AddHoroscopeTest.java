package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.viewprofile.CommonErrorMsgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import standin.Member;

/** One's own horoscope, from edit profile: the form starts from the server's birth details, and the horoscope generated is kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddHoroscopeTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        server.loginAs("M1000013");
        Map<String, String> d = server.member("M1000013").details;
        d.put("DOBDAY", "5");
        d.put("DOBMONTH", "3");
        d.put("DOBYEAR", "1997");
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static String text(Activity edit, String id) {
        TextView view = (TextView) StartDriver.view(edit, id);
        return view == null ? "" : view.getText().toString();
    }

    /** Opens a field's list in the side drawer and taps the row that reads row, once it shows. */
    private void pick(Activity edit, String field, String row) {
        StartDriver.click(edit, field);
        View frame = edit.findViewById(R.id.edit_right_menu_frame);
        assertTrue(field + ": " + StartDriver.textsOf(frame), driver.waitFor(() -> {
            StartDriver.settle(edit);
            return StartDriver.shows(StartDriver.withText(frame, row));
        }, Pages.WAIT));
        View found = StartDriver.withText(frame, row);
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        found.performClick();
        StartDriver.settle(edit);
    }

    /**
     * As the horoscope prompt of a profile opens it ("Add horoscope", AddHoroToViewHoro), for Divya,
     * who has none: the time of birth, then country, state and city from the lists, and the
     * horoscope generated is kept.
     */
    @Test
    public void theFormStartsFromTheDateOfBirthAndGeneratesTheHoroscope() throws Exception {
        Member me = server.member("M1000013");
        Activity edit = driver.start(new Intent(RuntimeEnvironment.getApplication(), ActivityEditProfile.class).putExtra("HOROSTATUS", "YES"));
        Pages.wait(Duration.ofSeconds(1));
        assertTrue(StartDriver.visibleText(edit).toString(), driver.waitFor(() -> text(edit, "add_horo_date_of_birth").equals("5-Mar-1997"), Pages.WAIT));
        StartDriver.click(edit, "add_horo_gen");
        assertTrue(StartDriver.visibleText(edit).contains(edit.getString(R.string.addhoro_warn2)));

        StartDriver.click(edit, "add_horo_time_of_birth");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartDriver.idle();
        pick(edit, "add_horo_country_of_birth", "India");
        pick(edit, "add_horo_sate_of_birth", "Tamil Nadu");
        pick(edit, "add_horo_city_of_birth", "Chennai");
        pick(edit, "add_horo_chart_style", edit.getString(R.string.south_indian));
        pick(edit, "add_horo_language", edit.getString(R.string.english));
        pick(edit, "add_horo_time_correction", "Standard Time");
        StartDriver.click(edit, "add_horo_gen");
        Pages.wait(Duration.ofSeconds(1));
        assertTrue(StartDriver.visibleText(edit).toString(), driver.waitFor(() -> "Y".equals(me.details.get("HOROSCOPE")), Pages.WAIT));
        assertEquals("1", me.details.get("LSTSTATE1"));
        assertEquals("101", me.details.get("LSTCITY"));
        assertEquals("6", me.details.get("LSTHOUR"));
        // The place of birth as picked: the app encodes it before the form encodes it again.
        assertEquals("Tamil Nadu", me.details.get("THISSTATE"));
    }

    /** A member who has just registered has no horoscope: the dashboard's home reply says none (0), so the horoscope tab offers to add one. */
    @Test
    public void aNewlyRegisteredMemberHasNoHoroscope() throws Exception {
        com.seldenor.AppState.getInstance().setMemberMatriID("");
        com.seldenor.AppState.getInstance().setMemberTokenID("");
        com.seldenor.registration.RegistrationActivity.mobilenumberverifyed = false;
        com.seldenor.edit.AfterRegistrationTest.registerUpToThePin(driver, "9876500031", "Myself");
        server.loginAs("M2000001");
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), com.seldenor.home.HomeScreen.class));
        // The counts show once the home reply is read (the horoscope's with them).
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(home).contains(home.getString(R.string.home_dashboard_counts, 0, 0)), Pages.WAIT));
        assertEquals(0, new app.prefs.PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", -1));
    }

    /** As the horoscope page's edit opens it ("string" 5): the stored details, a new time of birth, sent and kept. */
    @Test
    public void aChangedTimeOfBirthIsKeptWithTheHoroscope() throws Exception {
        server.loginAs("M1000001");
        Member me = server.member("M1000001");
        String[][] stored = {{"LSTHOUR", "10"}, {"LSTMINUTE", "30"}, {"LSTSESSION", "AM"}, {"SELNEWCOUNTRY", "98"}, {"LSTSTATE1", "1"},
                {"LSTCITY", "101"}, {"THISCOUNTRY", "India"}, {"THISSTATE", "Tamil Nadu"}, {"THISCITY", "Chennai"},
                {"CHARTSTYLE", "0"}, {"TXTLANGUAGE", "English"}, {"M_TIMECORRECTION", "1"}};
        for (String[] s : stored) me.details.put(s[0], s[1]);
        Activity edit = driver.start(new Intent(RuntimeEnvironment.getApplication(), ActivityEditProfile.class)
                .putExtra("HOROSTATUS", "yes").putExtra("string", 5));
        Pages.wait(Duration.ofSeconds(1));
        assertTrue(driver.waitFor(() -> text(edit, "add_horo_language").equals("English"), Pages.WAIT));
        assertEquals("10 : 30 AM", text(edit, "add_horo_time_of_birth"));
        assertEquals("Chennai", text(edit, "add_horo_city_of_birth"));

        StartDriver.click(edit, "add_horo_time_of_birth");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(14, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartDriver.idle();
        StartDriver.click(edit, "add_horo_gen");
        Pages.wait(Duration.ofSeconds(1));
        assertTrue(driver.waitFor(() -> "45".equals(me.details.get("LSTMINUTE")), Pages.WAIT));
        assertEquals("2", me.details.get("LSTHOUR"));
        assertEquals("PM", me.details.get("LSTSESSION"));
        // No city was picked again: the birth city's code stays, not "null" or its name.
        assertEquals("101", me.details.get("LSTCITY"));
        Intent done = null;
        for (long end = System.currentTimeMillis() + Pages.WAIT; done == null && System.currentTimeMillis() < end; ) {
            driver.waitFor(() -> false, 200);
            done = Pages.started();
        }
        assertEquals(CommonErrorMsgActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(edit.getString(R.string.horo_submit), done.getStringExtra("COMMON_ERROR_MSG"));
    }
}
