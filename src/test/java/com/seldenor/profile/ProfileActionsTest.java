/*
 * Drives a member's profile page under Robolectric with a paused main looper and checks what its
 * bar and menu do against the server StandIn starts: sending an interest, the confirm-first path,
 * undoing an interest, writing a message, shortlisting, accepting a received interest and sharing
 * the profile. Each test opens the page through Pages.loaded, taps views by resource name through
 * StartDriver, lets the main looper run, then polls the server's records or the app's state with
 * driver.waitFor. Setup logs in M1000001 before each test, and teardown resets the
 * confirm-interest preference and closes the server.
 */
package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.seldenor.AppState;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.view.confirmEI.ConfirmEIPopup;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import standin.Comm;

/** Interest and message from the profile's bar, and the undo of an interest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileActionsTest {
    /**
     * Basic line the page shows for M1000006 once the server's profile has loaded; Pages.loaded
     * waits for it, so a change to that member's data on the server stops every test that passes
     * it.
     */
    private static final String KARTHIK = "29 Yrs, 5 Ft 8 In, Coimbatore, Tamil Nadu, India";
    /**
     * A fresh server for each test, made in startServer and closed in stopServer.
     */
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        server.loginAs("M1000001");
    }

    @After
    public void stopServer() {
        // Puts back the flag that confirmInterestsOn sets to 1, so an interest tap in a later test
        // goes straight to sending instead of opening the confirm popup.
        new app.prefs.PreferenceHelper().putValue("confirm_EI_falg", 0);
        server.close();
    }

    /**
     * True when the server's list of communications holds an interest from one member to another,
     * whatever its status; the list is read while holding the server object's monitor, so the scan
     * is serialized with any code that also synchronizes on it.
     */
    private boolean interestSent(String from, String to) {
        synchronized (server.server()) {
            for (Comm c : server.server().comms) {
                if (c.type.equals(Comm.INTEREST) && c.from.equals(from) && c.to.equals(to)) return true;
            }
        }
        return false;
    }

    @Test
    public void anInterestSentFromTheProfileReachesTheMember() throws Exception {
        Activity page = Pages.loaded(driver, "M1000006", KARTHIK);
        // Kept to see when the page replaces AppState's returnIntent; the later check compares
        // references, so any new Intent object counts.
        Intent before = AppState.getInstance().returnIntent;
        // iv_vp_no is the bar's interest button; the tap shows the sent text at once, while the
        // request reaches the server only after the undo window.
        StartDriver.click(page, "iv_vp_no");
        // Int_sent formatted with the member's name cut after its first ten characters plus three
        // dots, as the page shortens it.
        String sent = page.getString(com.seldenor.R.string.Int_sent, "Karthik Iy...");
        assertTrue(StartDriver.visibleText(page).toString(), StartDriver.visibleText(page).contains(sent));
        // Advances the paused main looper by five seconds so the undo window ends and the
        // held-back send runs.
        Pages.wait(Duration.ofSeconds(5));
        // The server's record is polled for up to Pages.WAIT (20 s) rather than checked once.
        assertTrue(driver.waitFor(() -> interestSent("M1000001", "M1000006"), Pages.WAIT));
        // The undo window's end leaves the screen's thread at its priority.
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, Process.getThreadPriority(Process.myTid()));
        // The page's step for the reply (result 17) hands back the sender's next action the server gave.
        assertTrue(driver.waitFor(() -> AppState.getInstance().returnIntent != before, Pages.WAIT));
        // The next action the server gave back for a just-sent interest: id 6 with the label
        // checked below.
        assertEquals(6, AppState.getInstance().returnIntent.getIntExtra("PrimaryId", 0));
        assertEquals("Send Reminder", AppState.getInstance().returnIntent.getStringExtra("PrimaryLabel"));
        driver.show(page, "profile-interest-sent");
    }

    @Test
    public void withTheConfirmSettingOnTheInterestIsSentOnlyAfterYes() throws Exception {
        // Stores the confirm flag through the Settings screens first, so the interest tap below
        // opens ConfirmEIPopup instead of sending.
        Pages.confirmInterestsOn(driver);
        Activity page = Pages.loaded(driver, "M1000006", KARTHIK);
        assertTrue(StartDriver.shows(StartDriver.view(page, "iv_vp_no")));
        StartDriver.click(page, "iv_vp_no");
        Activity confirm = driver.next();
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmEIPopup);
        assertTrue(StartDriver.visibleText(confirm).contains("Karthik Iyer"));
        // Nothing may reach the server while the popup waits for an answer.
        assertFalse(interestSent("M1000001", "M1000006"));
        driver.show(confirm, "profile-confirm-interest");
        assertTrue(StartDriver.shows(StartDriver.view(confirm, "popup_btn_yes")));
        StartDriver.click(confirm, "popup_btn_yes");
        // The popup's answer reaches the page through returnResult; after it, the same five-second
        // wait as a direct tap lets the send through.
        StartDriver.returnResult(page, confirm);
        Pages.wait(Duration.ofSeconds(5));
        assertTrue(driver.waitFor(() -> interestSent("M1000001", "M1000006"), Pages.WAIT));
    }

    @Test
    public void undoKeepsTheInterestFromBeingSent() throws Exception {
        Activity page = Pages.loaded(driver, "M1000006", KARTHIK);
        StartDriver.click(page, "iv_vp_no");
        // myEiUndo appears after the interest tap and cancels the pending send inside its window.
        StartDriver.click(page, "myEiUndo");
        Pages.wait(Duration.ofSeconds(5));
        // A condition that is never true, so waitFor simply runs for 1.5 s more, giving a send
        // that was not cancelled time to land before the negative check.
        driver.waitFor(() -> false, 1500);
        assertFalse(interestSent("M1000001", "M1000006"));
        // After undo the sent text is gone from the page as well.
        assertFalse(StartDriver.visibleText(page).contains(page.getString(com.seldenor.R.string.Int_sent, "Karthik Iy...")));
    }

    @Test
    public void aPaidMemberWritesAMessageFromTheProfile() throws Exception {
        // Vikram made paid by the test's own call.
        server.member("M1000005").paid = true;
        // Logging in as the paid member makes the viewed profile M1000001's and the bar's single
        // action a message.
        server.loginAs("M1000005");
        Activity page = Pages.loaded(driver, "M1000001", "28 Yrs, 5 Ft 3 In, Chennai, Tamil Nadu, India");
        // action_singleclick starts PMActivity; Pages.started reads the Intent without launching
        // it, so only the extras handed on are checked.
        StartDriver.click(page, "action_singleclick");
        Intent started = Pages.started();
        assertEquals(PMActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("M1000001", started.getStringExtra("MatriId"));
        assertEquals("Priya Raman", started.getStringExtra("Member_Name"));
    }

    @Test
    public void theMenusShortlistAddsTheMemberToTheShortlist() throws Exception {
        Activity page = Pages.loaded(driver, "M1000006", KARTHIK);
        // Picks vp_shortlist from the options menu; the viewer's shortlist on the server is
        // polled, then the toast, whose text uses the full name.
        Pages.menu(page, "vp_shortlist");
        assertTrue(driver.waitFor(() -> server.member("M1000001").shortlist.contains("M1000006"), Pages.WAIT));
        String shortlisted = page.getString(com.seldenor.R.string.profile_shortlisted, "Karthik Iyer");
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(shortlisted), Pages.WAIT));
    }

    @Test
    public void aReceivedInterestIsAcceptedFromTheProfile() throws Exception {
        // Seeds an interest from M1000006 to the viewer before the page loads, so the page offers
        // vpYesBtn; the returned Comm is kept to watch its status.
        Comm interest = server.server().send("M1000006", "M1000001", Comm.INTEREST, "");
        Activity page = Pages.loaded(driver, "M1000006", KARTHIK);
        StartDriver.click(page, "vpYesBtn");
        Activity dialog = driver.next();
        assertTrue(String.valueOf(dialog), dialog instanceof ViewCmmnDialogActivity);
        assertTrue(StartDriver.visibleText(dialog).contains(dialog.getString(com.seldenor.R.string.profile_cmmn_ei_accept, "Karthik Iyer")));
        StartDriver.click(dialog, "cmmn_yes");
        // Polls the same Comm object the server holds, so the accept must change its status in
        // place for this to pass.
        assertTrue(driver.waitFor(() -> interest.status == Comm.ACCEPTED, Pages.WAIT));
        // The dialog closes itself once the accept has gone through.
        assertTrue(driver.waitFor(dialog::isFinishing, Pages.WAIT));
    }

    @Test
    public void theMenusShareOffersTheProfilesLinkOnAPhoneWithoutAnSmsApp() throws Exception {
        // A mail app that takes shared text is installed; no app is the default for SMS.
        ComponentName app = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmailExternal");
        // A text/plain ACTION_SEND filter on the mail activity, so the page's share text resolves
        // to it.
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addDataType("text/plain");
        // Registers the activity and its filter with Robolectric's package manager before the page
        // loads; no activity is set up for SMS, which is the case under test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, text);
        Activity page = Pages.loaded(driver, "M1000006", KARTHIK);
        Pages.menu(page, "vp_share");
        // The share arrives as a chooser; the Intent wrapped in EXTRA_INTENT is the one checked.
        Intent chooser = Pages.started();
        assertNotNull("no share chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The inner Intent names the mail activity directly, so the page picked that app itself.
        assertEquals(app, share.getComponent());
        // Text is "Profile of", the full name, then an http link ending in /profile/ and the ID;
        // any host is accepted.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).matches("Profile of Karthik Iyer http://.*/profile/M1000006"));
    }
}
