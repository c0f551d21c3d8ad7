/*
 * Robolectric tests run the app against a StandIn server that is created before each test and
 * closed after it. Each test logs a member in and sets off an event, often with SettingsTest.call
 * as another member's app would. It then steps the paused main looper with SettingsTest.await
 * until the app reacts. Posted notifications are read from the shadow NotificationManager, screens
 * the app starts are taken in order through SettingsTest.next, and alarms and jobs come from the
 * shadow AlarmManager and JobScheduler. The onboarding test follows one chain: launcher splash,
 * alarm, receiver, job, notification.
 */
package com.seldenor.settings;

import static com.seldenor.settings.SettingsTest.await;
import static com.seldenor.settings.SettingsTest.call;
import static com.seldenor.settings.SettingsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.seldenor.OnBoardingJobSceduler;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.LogoutActivity;
import com.seldenor.home.SettingsFragment;
import com.seldenor.matches.MatchesTabsTest;
import com.seldenor.notification.NotificationFragment;
import com.seldenor.revamplogin.SplashScreenActivity;
import com.seldenor.view.whatsapp.WhatsappNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.List;

import standin.Settings;

/** What the server pushes, the session it ends, the onboarding reminders and the WhatsApp alerts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationsTest {
    /**
     * Replaced in startServer before every test and closed in stopServer, so member state, ended
     * tokens and settings never carry from one test into the next.
     */
    private StandIn server;
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * StartDriver.
     */
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Looked up on every call from the current Robolectric application, which is rebuilt for each
     * test, so the shadow read is always the running test's manager.
     */
    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void aPushedInterestShowsItsNotificationAndItsTapOpensTheMailbox() throws Exception {
        // The app is logged in as M1000001, the RECEIVERID of the call below, so the pushed
        // interest is addressed to this device's member.
        server.loginAs("M1000001");
        // Karthik sends Priya an interest from his phone (the call his app makes): the server pushes it to hers.
        assertEquals(1.0, call(server, "appei/appeisend.php?ID=M1000006&RECEIVERID=M1000001").get("RESPONSECODE"));
        Notification[] pushed = new Notification[1];
        // The push arrives asynchronously, so await polls until a notification titled with the
        // sender's name exists. The one-element array lets the lambda hand the match out, since a
        // Java lambda cannot assign a local. findFirst keeps the first match if several exist.
        assertTrue(await(() -> (pushed[0] = shadowOf(notifications()).getAllNotifications().stream().filter(n ->
                "Karthik Iyer".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().orElse(null)) != null));
        Notification shown = pushed[0];
        assertEquals("Karthik Iyer sent you an interest", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // Sending the notification's PendingIntent starts the screen it carries, as a tap would;
        // next then waits for that start.
        shown.contentIntent.send();
        Activity home = next(driver);
        assertTrue(String.valueOf(home), home instanceof HomeScreen);
        // The sender's name in the visible text shows that the mailbox loaded the interest, not
        // only that HomeScreen opened.
        assertTrue(await(() -> StartDriver.visibleText(home).contains("Karthik Iyer")));
        driver.show(home, "push-opened-mailbox");
    }

    @Test
    public void aStoredShortlistIsListedAfterTheAppStartsAgainAndOpensWhoShortlistedHer() throws Exception {
        server.loginAs("M1000001");
        // Karthik shortlists Priya from his phone (the call his app makes): the server pushes it to hers, which stores it.
        assertEquals(1.0, call(server, "appshortlist/shortlist.php?ID=M1000006&SHLSTID=M1000001").get("RESPONSECODE"));
        // Runs the app's pending work so the pushed shortlist is handled and stored before the
        // in-memory list is cleared below; clearing first could drop a push not yet stored.
        StartDriver.idle();
        // The app starts again, as a new process: the list it kept in memory is gone.
        Field kept = NotificationFragment.class.getDeclaredField("instance");
        // setAccessible lets reflection write the field whatever its visibility, and the null
        // target in set works because the field is static.
        kept.setAccessible(true);
        kept.set(null, null);
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // Opens the in-app notification list from the home screen's toolbar action.
        StartDriver.click(home, "action_notification");
        String text = "Karthik Iyer shortlisted your profile";
        assertTrue(await(() -> StartDriver.visibleText(home).contains(text)));
        driver.show(home, "in-app-notifications");

        // The cast assumes the fragment's root view is the ListView itself; a different root fails
        // the test here.
        ListView list = (ListView) NotificationFragment.getInstance().getView();
        View row = SettingsTest.find(list, text);
        // A row with zero width or height would mean the list was never laid out, and the click
        // below would land on nothing visible.
        assertTrue(String.valueOf(row), row != null && row.getWidth() > 0 && row.getHeight() > 0);
        // performItemClick with the row's adapter position calls the list's item listener as a
        // real tap would.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The matches tab of the members who shortlisted her.
        assertTrue(MatchesTabsTest.listed(home).toString(), await(() -> MatchesTabsTest.listed(home).equals(List.of("Karthik Iyer"))));
    }

    @Test
    public void aSessionEndedElsewhereLogsTheAppOut() throws Exception {
        server.loginAs("M1000001");
        Activity settings = driver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsFragment.class));
        // This login's token ended from elsewhere (its web page's logout).
        call(server, "applogin/logout.php?ID=M1000001&TOKENID=" + com.seldenor.AppState.getInstance().getMemberTokenID());
        // Opening the alerts page makes a request with the token ended above, and the server's
        // refusal is what leads to the logout.
        StartDriver.click(settings, "notification_head");
        // The first screen started is passed over; the logout screen is the one started after it.
        next(driver);
        Activity logout = next(driver);
        assertTrue(String.valueOf(logout), logout instanceof LogoutActivity);
        Intent[] web = new Intent[1];
        // getNextStartedActivity removes each Intent it returns, so the first non-null value is
        // the activity the logout screen started.
        assertTrue(await(() -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The same page value ends the web logout URL checked in SettingsTest's logout test.
        assertEquals("6", web[0].getStringExtra(Constants.KEY_WEBAPPS_PAGE_VIEW));
        // The logout screen finishes itself after starting the web page, so it does not stay on
        // the back stack.
        assertTrue(logout.isFinishing());
    }

    @Test
    public void theLauncherSchedulesTheOnboardingReminderForAVisitor() throws Exception {
        com.seldenor.AppState.getInstance().setMemberMatriID("");
        // The launcher's splash, the root of its task as the system starts it.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Built with the launcher's MAIN/LAUNCHER intent rather than through StartDriver, so the
        // splash receives the launch intent the system would send.
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> launch = Robolectric.buildActivity(SplashScreenActivity.class, main);
        // Set before setup() runs onCreate, so the task-root value is already in place when the
        // splash reads it.
        shadowOf(launch.get()).setIsTaskRoot(true);
        Activity splash = launch.setup().get();
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // The alarm is set from work posted to the paused looper, so await steps the clock until
        // one is scheduled.
        assertTrue(await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
        // The alarm goes off: the system hands its broadcast to the receiver it names.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // The receiver is called by hand with the alarm's saved broadcast Intent; Robolectric's
        // AlarmManager records alarms but does not fire them.
        new com.seldenor.OnBoardingAlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), alarm);
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // Takes the first pending job; the next line checks that it belongs to the onboarding job
        // service.
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(OnBoardingJobSceduler.class.getName(), job.getService().getClassName());
        // The service is built through Robolectric so its context is attached, then onStartJob is
        // called with null JobParameters.
        Robolectric.buildService(OnBoardingJobSceduler.class).create().get().onStartJob(null);
        // The reminder is fetched by the fixed notification ID the job posts it under.
        Notification reminder = shadowOf(notifications()).getNotification(100005);
        assertEquals(splash.getString(R.string.onboard_24hr), String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        // The reminder's tap opens the login splash by class name, the same class the settings
        // logout starts.
        assertEquals("com.seldenor.login.SplashScreen", shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void whatsAppAlertsAreTurnedOnForTheMembersNumber() throws Exception {
        server.loginAs("M1000001");
        Activity whatsapp = driver.start(new Intent(RuntimeEnvironment.getApplication(), WhatsappNotification.class));
        // Waits for the WhatsApp layout to load before its text is read.
        assertTrue(await(() -> StartDriver.view(whatsapp, "whatsapp_layout") != null));
        assertTrue(StartDriver.visibleText(whatsapp).toString(), StartDriver.visibleText(whatsapp).contains("Notifications will be sent to +91 9000000001"));
        // Keeps the displayed number and asks for alerts; the success string shows the server
        // accepted it.
        StartDriver.click(whatsapp, "get_notify_text");
        assertTrue(await(() -> StartDriver.visibleText(whatsapp).contains(whatsapp.getString(R.string.whatsapp_success))));
        // The server keeps the number without the +91 that the screen displays.
        assertEquals("9000000001", Settings.of(server.server()).whatsapp.get("M1000001"));
    }

    @Test
    public void anotherNumberTypedWithItsPlusIsAskedAgain() throws Exception {
        server.loginAs("M1000001");
        Activity whatsapp = driver.start(new Intent(RuntimeEnvironment.getApplication(), WhatsappNotification.class));
        assertTrue(await(() -> StartDriver.visibleText(whatsapp).contains("Notifications will be sent to +91 9000000001")));
        // The "other number" link must show before the tap, and the number field after it.
        assertTrue(StartDriver.shows(StartDriver.view(whatsapp, "use_other_no_text")));
        StartDriver.click(whatsapp, "use_other_no_text");
        assertTrue(StartDriver.shows(StartDriver.view(whatsapp, "whatsapp_no_txt")));
        // Typed with its +91 prefix, the number fails the screen's length check, so the toast is
        // the length message instead of the success string.
        StartDriver.type(whatsapp, "whatsapp_no_txt", "+919876543210");
        StartDriver.click(whatsapp, "get_notify_text");
        assertEquals(whatsapp.getString(R.string.mobile_number_length), StartDriver.lastToast());
    }
}
