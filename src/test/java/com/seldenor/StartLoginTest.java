/*
 * Drives the app's login against a StandIn server that each test starts fresh and closes
 * afterwards. The tests run under Robolectric with a paused main looper. Most tests go through
 * StartLogin, which walks the splash screen, the login page, the code and the account choice. They
 * then check the screen it ends on, or text that StartDriver reads back from the visible views.
 * Other tests stop partway through to check the app's error messages, the country drawer, the
 * lists the login saves after its screen is destroyed, and the SMS receivers registered after a
 * resend.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The program's start, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartLoginTest {
    /**
     * Replaced before each test, so member IDs and the codes sent never carry over from an earlier
     * test.
     */
    private StandIn server;
    /**
     * JUnit makes a new test object for each test method, so each test also gets a new driver.
     */
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() throws Exception {
        // An @After method runs even when the test fails, so the server is always closed before
        // the next test starts its own.
        server.close();
    }

    @Test
    public void memberLogsInFromTheLauncherAndSeesTheirDashboard() throws Exception {
        String member = server.anyMemberId();
        Activity screen = StartLogin.login(driver, server, member, null);
        assertTrue("ended on " + screen.getClass().getName(), screen instanceof HomeScreen);
        List<String> shown = StartDriver.visibleText(screen);
        // Both dashboard lines are built from the app's own format strings, so the check follows
        // the resource text rather than a fixed copy of it.
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.home_dashboard_matriid, member)));
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.home_dashboard_welcome, server.memberName(member))));
    }

    @Test
    public void emptyFieldsShowTheAppsMessage() throws Exception {
        Activity splash = StartLogin.toLoginPage(driver);
        // Send OTP is pressed with nothing typed into either field, and the messages are read
        // straight after the click with no wait.
        StartDriver.click(splash, "login_via_otp_sub_btn");
        List<String> shown = StartDriver.visibleText(splash);
        assertTrue(shown.toString(), shown.contains("Enter Matri ID / E-Mail ID"));
        assertTrue(shown.toString(), shown.contains(splash.getString(R.string.mbl_empty_msg)));
    }

    @Test
    public void wrongCodeShowsTheAppsMessageAndStaysOnTheLogin() throws Exception {
        String member = server.anyMemberId();
        Activity splash = StartLogin.toLoginPage(driver);
        StartLogin.sendOtp(driver, splash, member);
        // Appending a digit gives a code that can never equal the one sent. For example, a sent
        // 1234 becomes 12349.
        String wrong = server.lastOtp(member) + "9";
        StartDriver.type(splash, "OtpPinTxt", wrong);
        StartDriver.click(splash, "otp_btn_continue");
        String message = splash.getString(R.string.invalid_otp);
        // The invalid-code message must show as a toast within the wait. The next check then
        // confirms that no new screen was started.
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(message), StartLogin.WAIT));
        assertEquals(null, driver.next());
    }

    @Test
    public void memberCreatedByAParentLogsInByMobileNumber() throws Exception {
        // Rohan's profile was created by a parent (created for a son).
        Activity screen = StartLogin.login(driver, server, "9000000009", null);
        assertTrue("ended on " + screen.getClass().getName(), screen instanceof HomeScreen);
        assertTrue(StartDriver.visibleText(screen).contains(screen.getString(R.string.home_dashboard_matriid, "M1000009")));
    }

    @Test
    public void aNumberSharedByTwoAccountsLogsInTheOneChosen() throws Exception {
        // The last argument is an index into the account-choice dialog. Index 1 picks the second
        // account that shares this number, and the dashboard must then show its ID.
        Activity screen = StartLogin.login(driver, server, "9000000003", null, 1);
        assertTrue("ended on " + screen.getClass().getName(), screen instanceof HomeScreen);
        assertTrue(StartDriver.visibleText(screen).contains(screen.getString(R.string.home_dashboard_matriid, "M1000004")));
    }

    @Test
    public void aCountryPickedInTheDrawerShowsItsCodeAndTheNumberIsLookedUpThere() throws Exception {
        Activity splash = StartLogin.toLoginPage(driver);
        // Tapping the dialling-code field opens a country drawer on the same screen rather than a
        // new activity.
        StartDriver.click(splash, "log_otp_mobile_no_code");
        // The drawer slides in.
        StartDriver.settle(splash);
        assertTrue(driver.waitFor(() -> StartDriver.view(splash, "single_recyclerview") != null, 5000));
        RecyclerView list = (RecyclerView) StartDriver.view(splash, "single_recyclerview");
        driver.waitFor(() -> list.getChildCount() > 0, 2000);
        // Only the rows the RecyclerView has laid out are searched, so the country must be among
        // them. The matching row is clicked in place.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StartDriver.textsOf(row).contains("United Kingdom (+44)")) row.performClick();
        }
        StartDriver.idle();
        // The code field now shows the chosen country's dialling code instead of its earlier
        // value.
        assertEquals("+44", ((TextView) StartDriver.view(splash, "log_otp_mobile_no_code")).getText().toString());
        // Priya's number is an Indian one: in the United Kingdom no member has it.
        StartLogin.sendOtp(driver, splash, "9000000001");
        String message = splash.getString(R.string.invalid_credentials);
        // This failure shows in the page's visible text rather than as a toast.
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(splash).contains(message), StartLogin.WAIT));
    }

    @Test
    public void anUnknownMemberIdShowsItsMessageUnderTheField() throws Exception {
        Activity splash = StartLogin.toLoginPage(driver);
        // The ID contains letters, so sendOtp types it into the member ID field rather than the
        // mobile field.
        StartLogin.sendOtp(driver, splash, "M9999999");
        String message = splash.getString(R.string.invalid_credentials);
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(splash).contains(message), StartLogin.WAIT));
    }

    @Test
    public void theListsTheLoginFetchesAreKeptAfterTheSystemClosesTheLoginScreen() throws Exception {
        String member = server.anyMemberId();
        Activity splash = StartLogin.toLoginPage(driver);
        StartLogin.sendOtp(driver, splash, member);
        StartDriver.type(splash, "OtpPinTxt", server.lastOtp(member));
        StartDriver.view(splash, "otp_btn_continue").performClick();
        // One task at a time, so the system closes the login screen as soon as the login finishes
        // it, as a phone does once the dashboard shows, before the lists the login asks for arrive.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + StartLogin.WAIT;
        // The loop stops as soon as the screen is finishing, so no later queued task runs before
        // the teardown below. When the looper is idle, it sleeps briefly so background replies can
        // post new tasks.
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            if (main.isIdle()) Thread.sleep(10);
            else main.runOneTask();
        }
        assertTrue(splash.isFinishing());
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pausing, stopping and destroying the screen by hand stands for the system closing it.
        // The lists must still be saved after this.
        system.callActivityOnPause(splash);
        system.callActivityOnStop(splash);
        system.callActivityOnDestroy(splash);
        // These are the preferences named after the package. The religion list entry must come to
        // hold text that contains Hindu, and it starts out defaulted to empty.
        SharedPreferences saved = splash.getApplicationContext().getSharedPreferences(splash.getPackageName(), Context.MODE_PRIVATE);
        assertTrue(driver.waitFor(() -> saved.getString("RELIGIONLIST_array.json", "").contains("Hindu"), StartLogin.WAIT));
    }

    @Test
    public void aCodeSentAgainIsListenedForOnce() throws Exception {
        String member = server.anyMemberId();
        Activity splash = StartLogin.toLoginPage(driver);
        StartLogin.sendOtp(driver, splash, member);
        // The page listens for the code's text message a second after each code is sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View resend = StartDriver.view(splash, "otp_pin_resend");
        assertTrue(StartDriver.shows(resend));
        resend.performClick();
        // The resend control is disabled while the new code is requested. Waiting until it is
        // enabled again marks the resend as finished.
        assertTrue(driver.waitFor(resend::isEnabled, StartLogin.WAIT));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Counting the receivers whose filter holds the SMS action must give one, however many
        // codes were sent.
        long listening = shadowOf(splash.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction("EDITMOBILE_SMSRECEIVED")).count();
        assertEquals(1, listening);
    }
}
