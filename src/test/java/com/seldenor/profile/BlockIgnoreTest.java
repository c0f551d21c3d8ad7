/*
 * Robolectric tests that drive a profile page's menu against a local server started fresh for each
 * test, with member M1000001 logged in. Each test opens M1000002's page through Pages.loaded, taps
 * a menu item, confirms with Pages.yes and waits for the toast. It then checks the server's match
 * list through listed(). Blocking and ignoring are each undone by the same menu item on a freshly
 * opened page.
 */
package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.stream.Collectors;

import standin.Matching;
import standin.Member;

/** Blocking, ignoring and undoing both from the profile's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class BlockIgnoreTest {
    /**
     * Passed to Pages.loaded with M1000002's ID each time that member's page is opened.
     */
    private static final String ARJUN = "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        server.loginAs("M1000001");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * True when M1000002 is in M1000001's match list under Matching.ALL. The list is worked out
     * from the server's own data, not from the app's screens, so it shows what the server stored
     * after each menu action.
     */
    private boolean listed() {
        Member priya = server.member("M1000001");
        return Matching.list(server.server(), priya, Matching.ALL).contains(server.member("M1000002"));
    }

    @Test
    public void aBlockedMemberLeavesTheListsUntilUnblocked() throws Exception {
        // Precondition: without it, the assertFalse after blocking could pass for a member who was
        // never listed.
        assertTrue(listed());
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        Pages.menu(page, "vp_block_unblock");
        Pages.yes();
        // The expected toast is the confirmation string, a space and the member's full name. It is
        // compared with equals, so any other wording fails.
        String blocked = page.getString(R.string.is_block_confrm) + " Arjun Kumar";
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(blocked), Pages.WAIT));
        // Blocking closes the profile page, so the undo step opens a new page instead of reusing
        // this one.
        assertTrue(page.isFinishing());
        assertFalse(listed());

        Activity again = Pages.loaded(driver, "M1000002", ARJUN);
        Pages.menu(again, "vp_block_unblock");
        Pages.yes();
        // Only the prefix of the unblock toast is checked, unlike the exact match on the block
        // toast.
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().startsWith(again.getString(R.string.is_unblock_confrm)), Pages.WAIT));
        assertTrue(listed());
    }

    @Test
    public void anIgnoredMemberLeavesTheListsUntilTakenOffTheIgnoredList() throws Exception {
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        Pages.menu(page, "vp_ignore");
        Pages.yes();
        String ignored = page.getString(R.string.is_ignore_confrm) + " Arjun Kumar";
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(ignored), Pages.WAIT));
        assertFalse(listed());

        Activity again = Pages.loaded(driver, "M1000002", ARJUN);
        Pages.menu(again, "vp_ignore");
        Pages.yes();
        // The undo toast comes from a formatted string that takes the name as its argument, not
        // from a concatenation.
        String back = again.getString(R.string.profile_unignored, "Arjun Kumar");
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(back), Pages.WAIT));
        assertTrue(listed());
    }

    /** The members of the mailbox's rows, the list its profile pages go through. */
    private static List<String> mailboxMembers() {
        // Collects the member ID of each mailbox row, in order, from the app's shared state
        // singleton, so two snapshots can be compared with assertEquals.
        return AppState.getInstance().unified_matriId_list.stream().map(r -> r.getPROFILE().getMATRIID()).collect(Collectors.toList());
    }

    @Test
    public void ignoringAMemberOpenedByIdLeavesTheMailboxsRowsAlone() throws Exception {
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        StartDriver.click(home, "action_mailbox");
        // Waiting for the message text ensures the mailbox rows have loaded before the list is
        // snapshotted.
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(home).stream().anyMatch(t -> t.contains("Arjun Kumar sent you a message")), Pages.WAIT));
        List<String> rows = mailboxMembers();
        assertTrue(rows.toString(), rows.contains("M1000002"));
        Activity page = Pages.loaded(driver, "M1000006", "29 Yrs, 5 Ft 8 In, Coimbatore, Tamil Nadu, India");
        Pages.menu(page, "vp_ignore");
        Pages.yes();
        String ignored = page.getString(R.string.is_ignore_confrm) + " Karthik Iyer";
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(ignored), Pages.WAIT));
        // Ignoring M1000006, who is not among the rows, must leave the IDs and their order
        // unchanged.
        assertEquals(rows, mailboxMembers());
    }
}
