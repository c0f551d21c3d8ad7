package com.seldenor.edit;

import static com.seldenor.edit.Screens.back;
import static com.seldenor.edit.Screens.find;
import static com.seldenor.edit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.pcsUpdate;
import com.seldenor.view.AddDetail.AddDetailPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.Comm;

/** Adding missing details (AddDetailPopup): the lifestyle prompt of the matches tab, about family from one's own profile; answering a detail request (AddRequestPopup). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddDetailTest {
    /**
     * Replaced in startServer and closed in stopServer, so no member detail carries over from one
     * test to the next.
     */
    private StandIn server;
    /**
     * Starts screens, and through next picks up the screen the app opened after a tap.
     */
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        // Logged in before any screen starts, so every popup in this class acts for M1000001.
        server.loginAs("M1000001");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void lifestyleNeedsAllThreeAndIsKeptInTheProfile() {
        // As MatchesFragment opens it for the member's own lifestyle prompt.
        Activity popup = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddDetailPopup.class).putExtra("ADDDETAIL", "1"));
        // With the looper paused, the choice lists fill later; tapping before "Vegetarian" exists
        // would find no row.
        assertTrue(waitFor(() -> find(popup.getWindow().getDecorView(), "Vegetarian") != null));
        chip(popup, "eatingRecycleView", "Vegetarian");
        // Only eating habits is chosen at this point, so next must be refused and the popup's
        // error view must appear.
        StartDriver.click(popup, "next");
        assertNotNull("the popup's own message", StartDriver.view(popup, "errLifeStyleTxt"));
        chip(popup, "drinkingRecycleView", "No");
        chip(popup, "smokingRecycleView", "Occasionally");
        StartDriver.click(popup, "next");
        // A one-element array lets the lambda keep the screen it got; waitFor retries until
        // driver.next returns one.
        Activity[] done = new Activity[1];
        assertTrue(waitFor(() -> (done[0] = driver.next()) != null));
        assertTrue(String.valueOf(done[0]), done[0] instanceof pcsUpdate);
        // Kept where edit profile reads it, and shown on the profile page others see.
        assertEquals("1", server.member("M1000001").details.get("eatinghabits"));
        assertEquals("Vegetarian", server.member("M1000001").details.get("EATINGHABITS"));
        assertEquals("No", server.member("M1000001").details.get("DRINKINGHABITS"));
        assertEquals("Occasionally", server.member("M1000001").details.get("SMOKINGHABITS"));
    }

    @Test
    public void aboutFamilyAddedFromOwnProfileReadsBack() throws Exception {
        Bundle profile = new Bundle();
        profile.putInt("OwnProfile", 1048);
        profile.putInt("page_type", 1048);
        profile.putString("MatriId", "M1000001");
        profile.putString("Member_Name", server.memberName("M1000001"));
        Activity own = driver.start(new Intent(RuntimeEnvironment.getApplication(), OwnProfileEdit.class).putExtra("OwnProfileBundle", profile));
        // The "Add detail" link shows only once the profile has loaded, so tapping earlier could
        // miss the family view.
        assertTrue(waitFor(() -> StartDriver.visibleText(own).contains("Add detail")));
        StartDriver.click(own, "abt_fmly_det_tv");
        Activity popup = driver.next();
        assertTrue(String.valueOf(popup), popup instanceof AddDetailPopup);
        StartDriver.click(popup, "next");
        // fromAppHtml gives styled text, so String.valueOf turns it into a plain string before it
        // is compared with the toast.
        assertEquals(String.valueOf(Constants.fromAppHtml(popup.getString(R.string.pcs_warning_fill_det))), StartDriver.lastToast());
        StartDriver.type(popup, "aboutfamilyEditText", "A close family of four in Chennai");
        StartDriver.click(popup, "next");
        // Saved, the popup goes on to the next missing family detail; closing it hands the save back.
        assertTrue(waitFor(() -> "A close family of four in Chennai".equals(server.member("M1000001").details.get("aboutfamily"))
                && StartDriver.view(popup, "aboutFamilyLayout") == null));
        StartDriver.click(popup, "closeBtn");
        assertTrue(popup.isFinishing());
        // Coming back to the own profile makes it show the saved text, which the test waits for.
        back(own);
        assertTrue(StartDriver.visibleText(own).toString(), waitFor(() -> StartDriver.visibleText(own).contains("A close family of four in Chennai")));
    }

    @Test
    public void familyRequestAnsweredFromTheMailbox() {
        // A request from M1000002 to M1000001, typed afterwards as "128" to match the COMTYPE the
        // popup is started with.
        Comm request = server.server().send("M1000002", "M1000001", Comm.REQUEST, "");
        request.requestType = "128";
        // As the mailbox's "add" on that request opens it (MailBoxActionUtil.particularFrag, COMTYPE 128).
        ConstantsNew.Companion.setREQMATRIID("M1000002");
        Activity popup = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddRequestPopup.class).putExtra("COMTYPE", 128)
                .putExtra("fromunified_desc", true).putExtra("ADDREQUEST", 11).putExtra("editpart", 7).putExtra("fromUnifiedInbox", 1));
        // The first Update has no text, so it must be refused with a toast naming family.
        StartDriver.click(popup, "Update");
        assertTrue(StartDriver.lastToast(), StartDriver.lastToast().contains("family"));
        StartDriver.type(popup, "addFreetxt", "We are a family of teachers");
        StartDriver.click(popup, "Update");
        Activity[] accept = new Activity[1];
        assertTrue(waitFor(() -> (accept[0] = driver.next()) != null));
        assertTrue(String.valueOf(accept[0]), accept[0] instanceof BulkAcceptActivity);
        // Saving the answer also accepts the request on the server.
        assertTrue(waitFor(() -> request.status == Comm.ACCEPTED));
        assertEquals("We are a family of teachers", server.member("M1000001").details.get("ABOUTFAMILY"));
    }

    @Test
    public void passedAwayAfterAnOccupationTakenBackIsSaved() {
        // As PhotoViewer opens it when the father's occupation is missing.
        Activity popup = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddDetailPopup.class).putExtra("ADDDETAIL", "2"));
        assertTrue(waitFor(() -> find(popup.getWindow().getDecorView(), "Business") != null));
        // The second tap on the same chip takes the occupation back, after which the PassedAway
        // option must show.
        chip(popup, "occupationRecycleView", "Business");
        chip(popup, "occupationRecycleView", "Business");
        View passedAway = StartDriver.view(popup, "PassedAway");
        assertTrue(StartDriver.shows(passedAway));
        passedAway.performClick();
        // Runs the tasks the PassedAway click posted, so the state of next is checked after them.
        StartDriver.idle();
        View next = StartDriver.view(popup, "next");
        assertTrue(StartDriver.shows(next) && next.isEnabled());
        next.performClick();
        // The save is awaited on the fatherocc key, since it arrives after the looper runs.
        assertTrue(waitFor(() -> "6".equals(server.member("M1000001").details.get("fatherocc"))));
    }

    /** Taps the chip that shows text in the list listId. */
    private static void chip(Activity popup, String listId, String text) {
        // find matches the text inside the list; the matched view may have no listener, so the
        // loop climbs to the nearest ancestor that does. It relies on some ancestor having a
        // listener.
        View row = find(StartDriver.view(popup, listId), text);
        assertNotNull(text + " in " + listId, row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Lets the chip's click handler finish before the caller taps or checks anything else.
        StartDriver.idle();
    }
}
