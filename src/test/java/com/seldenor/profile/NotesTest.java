/*
 * Robolectric tests of private notes. Notes are written through the note editor in a profile
 * page's menu, stored per member on the local server, and listed by NotesActivity, which can
 * delete a note or open its profile. The server is started fresh for each test but setup logs
 * nobody in, so each test logs in itself, directly or through the launcher's login. Notes are
 * seeded by putting into a member's notes map, and saves and deletes are checked by reading that
 * same map.
 */
package com.seldenor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.HomeScreen;
import com.seldenor.view.notes.NotesActivity;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Private notes on profiles: written on the profile page, listed by the notes screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotesTest {
    private static final String ARJUN = "30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        // No login here: each test chooses its own, and the last one goes through the launcher's
        // login flow.
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.close();
    }


    /** The note editor of the page's menu. */
    private static EditText noteEditor(Activity page) {
        // Opens the editor from the menu and takes the text field from the dialog Pages.dialog
        // returns. assertNotNull fails early if the menu item opened a dialog without that field.
        Pages.menu(page, "vp_notes");
        EditText text = Pages.dialog().findViewById(R.id.vp_notes_text);
        assertNotNull(text);
        return text;
    }

    @Test
    public void aNoteSavedOnTheProfileReadsBackOnThePageAndInTheNotesList() throws Exception {
        server.loginAs("M1000001");
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        noteEditor(page).setText("Likes Carnatic music too");
        // Today's date is formatted in English as day, short month name and year, to match the
        // date the notes list row ends with.
        String today = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        Pages.yes();
        boolean ok = driver.waitFor(() -> StartDriver.lastToast().equals(page.getString(R.string.profile_note_saved)), Pages.WAIT);
        assertTrue(ok);
        // The page is finished so that the next Pages.loaded opens a new page, whose editor has to
        // show the saved note again.
        page.finish();

        Activity again = Pages.loaded(driver, "M1000002", ARJUN);
        assertEquals("Likes Carnatic music too", noteEditor(again).getText().toString());

        Activity notes = driver.start(new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        assertTrue(StartDriver.visibleText(notes).toString(), driver.waitFor(() -> StartDriver.visibleText(notes).contains("Likes Carnatic music too"), Pages.WAIT));
        // The row's name is on the first screen, not pushed below it by the photo.
        assertTrue(StartDriver.shows(StartDriver.withText(notes.getWindow().getDecorView(), "Arjun Kumar")));
        // The row ends with the day the note was saved.
        assertTrue(StartDriver.visibleText(notes).toString(), StartDriver.visibleText(notes).stream().anyMatch(t -> t.endsWith("|   " + today)));
    }

    @Test
    public void aNoteWrittenAfterAnEmptyListShowsOnRefreshWithoutTheEmptyPanel() throws Exception {
        server.loginAs("M1000001");
        // Kept as a NotesActivity so that onRefresh can be called on it once the note is saved.
        NotesActivity notes = (NotesActivity) driver.start(new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        String none = notes.getString(R.string.srch_no_profiles_notes);
        // M1000001 starts with no notes, so the empty-list text shows before any note exists.
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(notes).contains(none), Pages.WAIT));
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        noteEditor(page).setText("Likes Carnatic music too");
        Pages.yes();
        assertTrue(driver.waitFor(() -> StartDriver.lastToast().equals(page.getString(R.string.profile_note_saved)), Pages.WAIT));
        page.finish();
        // Pulled to refresh: the note shows, and the empty-list panel is gone.
        notes.onRefresh();
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(notes).contains("Likes Carnatic music too"), Pages.WAIT));
        // After the refresh, the empty-list text must no longer be among the visible texts.
        assertTrue(StartDriver.visibleText(notes).toString(), !StartDriver.visibleText(notes).contains(none));
    }

    @Test
    public void anEmptyNoteIsNotSaved() throws Exception {
        server.loginAs("M1000001");
        Activity page = Pages.loaded(driver, "M1000002", ARJUN);
        // Whitespace alone counts as empty: the save is refused with the empty-note toast and
        // M1000001's notes map stays empty.
        noteEditor(page).setText("  ");
        Pages.yes();
        assertEquals(page.getString(R.string.profile_note_empty), StartDriver.lastToast());
        assertTrue(server.member("M1000001").notes.isEmpty());
    }

    @Test
    public void aNoteSelectedInTheNotesListIsDeleted() throws Exception {
        server.loginAs("M1000001");
        // Seeded straight into the server's notes map, keyed by the ID of the member the note is
        // about.
        server.member("M1000001").notes.put("M1000002", "Met at the temple festival");
        Activity notes = driver.start(new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(notes).contains("Met at the temple festival"), Pages.WAIT));
        RecyclerView list = (RecyclerView) StartDriver.view(notes, "notes_list");
        // A long press on the first row starts the list's action mode, which holds the delete
        // item.
        list.getChildAt(0).performLongClick();
        StartDriver.idle();
        // The action mode is read from NotesActivity's private mActionMode field by reflection,
        // and its delete item is triggered directly.
        java.lang.reflect.Field field = NotesActivity.class.getDeclaredField("mActionMode");
        field.setAccessible(true);
        ((android.view.ActionMode) field.get(notes)).getMenu().performIdentifierAction(R.id.action_delete, 0);
        // The deletion is checked on both sides: the server's map empties and the list shows the
        // empty-list text.
        assertTrue(driver.waitFor(() -> server.member("M1000001").notes.isEmpty(), Pages.WAIT));
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(notes).contains(notes.getString(R.string.srch_no_profiles_notes)), Pages.WAIT));
    }

    /** From the launcher: the login, the drawer's notes, a note's profile. */
    @Test
    public void fromTheLoginTheDrawersNotesOpenTheProfileANoteIsAbout() throws Exception {
        server.member("M1000001").notes.put("M1000002", "Met at the temple festival");
        // Logs in through the launcher with the note already seeded, so the notes screen has it on
        // first open.
        Activity home = StartLogin.login(driver, server, "M1000001", null);
        assertTrue(String.valueOf(home), home instanceof HomeScreen);
        // Opens the drawer and lets it settle before the notes row is looked up by its label.
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        View row = StartDriver.drawerRow(home, home.getString(R.string.dash_notes));
        assertNotNull(row);
        row.performClick();
        StartDriver.idle();
        Activity notes = driver.next();
        assertTrue(String.valueOf(notes), notes instanceof NotesActivity);
        boolean ok = driver.waitFor(() -> StartDriver.visibleText(notes).contains("Met at the temple festival"), Pages.WAIT);
        assertTrue(ok);
        RecyclerView list = (RecyclerView) StartDriver.view(notes, "notes_list");
        // Tapping the row must open ViewProfileNewActivity for M1000002, the member the note is
        // about, which is confirmed by that member's summary line.
        list.getChildAt(0).performClick();
        StartDriver.idle();
        Activity page = driver.next();
        assertTrue(String.valueOf(page), page instanceof ViewProfileNewActivity);
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(page).contains(ARJUN), Pages.WAIT));
        driver.show(page, "profile-from-notes");
    }
}
