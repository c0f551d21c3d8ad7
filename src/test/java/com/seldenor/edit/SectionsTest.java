package com.seldenor.edit;

import static com.seldenor.edit.Screens.back;
import static com.seldenor.edit.Screens.pick;
import static com.seldenor.edit.Screens.settle;
import static com.seldenor.edit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.EditSuccessPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import standin.Matching;
import standin.Member;

/** Edit profile's location, partner preference and hobbies sections, and the add-hobbies prompt: each saved and read back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SectionsTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        // A fresh server for each test, so member edits made by one test never reach the next.
        server = StandIn.start();
        server.loginAs("M1000001");
        // A companion-object value outlives a single test, so it is set to empty before each one.
        com.seldenor.common.ConstantsNew.Companion.setREQMATRIID("");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void locationEditedReadsBackEdited() throws Exception {
        Activity own = openOwnProfile();
        StartDriver.click(own, "loc_info_Layout");
        Activity edit = driver.next();
        assertTrue(String.valueOf(edit), edit instanceof ActivityEditProfile);
        // Editing starts only once the stored city has loaded into its row; a pick made earlier
        // could be overwritten by the load.
        assertTrue(waitFor(() -> "Chennai".equals(text(edit, "edit_city_row"))));
        StartDriver.click(edit, "edit_city_row");
        pick(edit, "Coimbatore");
        assertEquals("Coimbatore", text(edit, "edit_city_row"));
        // The ancestral origin, asked for members of her mother tongue, is required.
        StartDriver.click(edit, "edit_save");
        // Saving without the ancestral origin stops at the toast, and no success popup starts.
        assertEquals(edit.getString(R.string.bas_loc_ancestral), StartDriver.lastToast());
        StartDriver.click(edit, "edit_ancest_org");
        pick(edit, "Kerala");
        StartDriver.click(edit, "edit_save");
        saved(edit);
        back(own);
        assertTrue(StartDriver.visibleText(own).toString(), waitFor(() -> StartDriver.visibleText(own).contains("Coimbatore")));
        assertEquals("Coimbatore", server.member("M1000001").city);
        assertTrue(StartDriver.visibleText(own).contains("Kerala"));
    }

    @Test
    public void partnerAgeEditedChangesTheMatches() throws Exception {
        Member me = server.member("M1000001");
        // Before the edit, at least one match is older than 30. The later all-30-or-under check
        // can then only pass because of the edit.
        assertTrue(Matching.list(server.server(), me, Matching.ALL).stream().anyMatch(m -> m.age > 30));
        Activity own = openOwnProfile();
        StartDriver.click(own, "part_pref_bas_det_Layout");
        Activity edit = driver.next();
        assertTrue(String.valueOf(edit), edit instanceof ActivityEditProfile);
        settle(500);
        // The first two shown text fields in layout order are the lower and upper age, 27 and 35
        // as stored.
        List<EditText> ages = Screens.editTexts(edit.getWindow().getDecorView());
        assertEquals("27", ages.get(0).getText().toString());
        assertEquals("35", ages.get(1).getText().toString());
        // The lower end above the upper is refused with the form's message.
        ages.get(0).setText("31");
        ages.get(1).setText("30");
        shadowOf(edit).clickMenuItem(R.id.edittopsave);
        settle(300);
        assertEquals(edit.getString(R.string.upgrade_pp_age_invalid), StartDriver.lastToast());

        // Restoring 27 gives the valid range 27 to 30, and the same save now goes through.
        ages.get(0).setText("27");
        shadowOf(edit).clickMenuItem(R.id.edittopsave);
        saved(edit);
        assertEquals(30, me.ppAgeTo);
        List<Member> matches = Matching.list(server.server(), me, Matching.ALL);
        // The emptiness check matters because allMatch on an empty list is true and would pass
        // without proving anything.
        assertTrue(!matches.isEmpty() && matches.stream().allMatch(m -> m.age <= 30));
        back(own);
        // The own profile shows the range as "lower - upper".
        assertTrue(StartDriver.visibleText(own).toString(), waitFor(() -> StartDriver.visibleText(own).contains("27 - 30")));
    }

    /** As a hobbies request in the unified inbox opens it (MailboxUtil.particularfrag, 136/199). */
    @Test
    public void hobbiesPickedReadBackEdited() throws Exception {
        Activity edit = driver.start(new Intent(RuntimeEnvironment.getApplication(), ActivityEditProfile.class)
                .putExtra("editpart", 8).putExtra("fromUnifiedInbox", 1));
        // The row holds the select prompt until the saved hobbies load; picks are made only after
        // that.
        String select = edit.getString(R.string.reg_profile_com_body_select);
        assertTrue(waitFor(() -> select.equals(text(edit, "edit_hobies"))));
        StartDriver.click(edit, "edit_hobies");
        pick(edit, "Cooking");
        pick(edit, "Travelling");
        StartDriver.click(edit, "multi_search_done");
        settle(300);
        assertEquals("Cooking, Travelling", text(edit, "edit_hobies"));
        StartDriver.click(edit, "edit_save");
        saved(edit);
        // The server stores the picked entries as ids joined by "~".
        assertEquals("1~5", server.member("M1000001").details.get("hobbies"));
        Activity own = openOwnProfile();
        assertTrue(StartDriver.visibleText(own).toString(), StartDriver.visibleText(own).contains("Cooking, Travelling"));
    }

    /** Opened offline, the saved hobbies never come in: a tapped category offers the retry. */
    @Test
    public void hobbiesTappedOfflineOfferTheRetry() throws Exception {
        android.net.ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network reads to the app as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            Activity edit = driver.start(new Intent(RuntimeEnvironment.getApplication(), ActivityEditProfile.class)
                    .putExtra("editpart", 8).putExtra("fromUnifiedInbox", 1));
            settle(700);
            StartDriver.click(edit, "edit_hobies");
            assertTrue(StartDriver.shows(StartDriver.view(edit, "try_again_layout")));
        } finally {
            // Restored in finally, so a failed assertion still leaves the network as it was.
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }

    /** As the own-details prompt opens it (ViewProfileViewModel.showSelfPcsPopup, "hobbies"): each category saved in turn. */
    @Test
    public void addHobbiesPromptSavesEachCategory() throws Exception {
        Activity prompt = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddHobbiesPopUpActivity.class));
        settle(300);
        assertTrue(StartDriver.visibleText(prompt).toString(), StartDriver.visibleText(prompt).contains("Add your other interests: hobbies"));
        StartDriver.click(prompt, "button");
        settle(300);
        // Tapping on with nothing picked sends nothing; the member has no hobbies value yet.
        assertEquals(null, server.member("M1000001").details.get("hobbies"));
        pick(prompt, "Photography");
        StartDriver.click(prompt, "button");
        // The pick is saved before the prompt moves on; the next step checks that it did move on,
        // to the next category.
        assertTrue(waitFor(() -> "4".equals(server.member("M1000001").details.get("hobbies"))));
        assertTrue(StartDriver.visibleText(prompt).toString(), waitFor(() -> StartDriver.visibleText(prompt).contains("Reading")));
        Activity own = openOwnProfile();
        assertTrue(StartDriver.visibleText(own).toString(), StartDriver.visibleText(own).contains("Photography"));
    }

    /**
     * Returns an empty string for a missing view, so polls inside waitFor keep polling instead of
     * throwing.
     */
    private static String text(Activity activity, String id) {
        TextView view = (TextView) StartDriver.view(activity, id);
        return view == null ? "" : view.getText().toString();
    }

    /** The saved section's message, closed: the editor finishes. */
    private void saved(Activity edit) {
        Activity[] popup = new Activity[1];
        // The last toast is the failure message, because a refused save shows a toast instead of
        // starting the popup.
        assertTrue(StartDriver.lastToast(), waitFor(() -> (popup[0] = driver.next()) != null));
        assertTrue(String.valueOf(popup[0]), popup[0] instanceof EditSuccessPopup);
        assertTrue(StartDriver.visibleText(popup[0]).toString(), StartDriver.visibleText(popup[0]).contains("Your profile has been updated."));
        StartDriver.click(popup[0], "edit_popup_ok");
        // Hands the editor the popup's OK result; the wait that follows checks that the editor
        // finishes on it.
        shadowOf(edit).receiveResult(new Intent(edit, EditSuccessPopup.class), Activity.RESULT_OK, null);
        // A shorter wait than the default, since finishing follows the result directly.
        assertTrue(waitFor(edit::isFinishing, 2000));
    }

    /** The own profile as HomeScreen's drawer entry "Edit profile" opens it. */
    private Activity openOwnProfile() {
        // The extras that HomeScreen's drawer entry passes, bundled under OwnProfileBundle.
        Bundle profile = new Bundle();
        profile.putInt("OwnProfile", 1048);
        profile.putInt("page_type", 1048);
        profile.putString("MatriId", "M1000001");
        profile.putString("Member_Name", server.memberName("M1000001"));
        Activity own = driver.start(new Intent(RuntimeEnvironment.getApplication(), OwnProfileEdit.class).putExtra("OwnProfileBundle", profile));
        // The family section's layout appearing marks the loaded profile. The extra settle lets
        // the remaining sections fill in before tests read them.
        assertTrue(waitFor(() -> StartDriver.view(own, "fmly_det_Layout") != null));
        settle(500);
        return own;
    }
}
