/*
 * Robolectric tests of the settings screens against a StandIn server created before each test,
 * plus static helpers that NotificationsTest and PasswordTest import. await steps the paused main
 * looper in 100 ms slices until a condition holds or StartLogin.WAIT passes. next, find, shows and
 * call build on it: next takes the next started screen, find and shows locate visible text in a
 * view tree, and call sends HTTP requests as another member's app would. The contact-filter tests
 * reach ContactFilterNew through priyasMailbox and fromTheBanner. They drive its rows with tap and
 * its right-hand drawer with pick and box, and read rows back with row.
 */
package com.seldenor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;


import com.google.gson.Gson;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.common.Constants;
import com.seldenor.editprof.contactfilter;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.SettingsFragment;
import com.seldenor.search.BlockListActivity;
import com.seldenor.view.contactfilters.ContactFilterNew;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.viewprofile.EIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.Settings;

/** Settings from HomeScreen's drawer: logout, privacy, contact filter, blocked members, alerts and call preferences. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {
    /**
     * Replaced before each test by startServer and closed by stopServer.
     */
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Runs the app, its clock moving on (posted and delayed work), until done holds. */
    static boolean await(BooleanSupplier done) {
        // The deadline runs on wall-clock time, while idleFor moves Robolectric's paused clock by
        // 100 ms each turn. Delayed posts therefore come due faster than in real time: ten turns
        // advance the app's clock by one second, whatever real time they took.
        long end = System.currentTimeMillis() + StartLogin.WAIT;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is tested only after a step, so even one already true runs the looper
            // once first.
            if (done.getAsBoolean()) return true;
            try {
                // The short real sleep gives background threads, such as HTTP calls to the server,
                // time to post their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure, not as success.
                return false;
            }
        }
        return false;
    }

    /** The screen the app started last, started. */
    static Activity next(StartDriver driver) {
        Activity[] next = new Activity[1];
        // driver.next() is polled until it returns a screen; the assignment inside the lambda
        // keeps that screen for the return.
        assertTrue("no screen was started", await(() -> (next[0] = driver.next()) != null));
        return next[0];
    }

    static View find(View view, String text) {
        // Matches only a TextView whose whole text equals text and which is shown, so a hidden
        // copy of the text is passed over. The search is depth-first, so the first match in child
        // order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // null when nothing in this subtree matches.
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** A call to the stand-in server as another member's app would make it; its reply. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> call(StandIn server, String pathAndQuery) throws Exception {
        // A plain HTTP GET to the server's baseUrl that does not go through the app.
        try (InputStream in = new URL(server.server().baseUrl + "/" + pathAndQuery).openStream()) {
            // Gson turns JSON numbers into Double in a raw Map, which is why callers compare
            // RESPONSECODE with 1.0 or 2.0.
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        }
    }

    private Activity settingsAs(String matriId) {
        // Logs in before starting the screen so that it loads as that member.
        server.loginAs(matriId);
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsFragment.class));
    }

    @Test
    public void logoutFromTheDrawersSettingsReturnsToTheLogin() throws Exception {
        // StartLogin.login goes through the app's login screens and returns the home screen
        // reached.
        Activity home = StartLogin.login(driver, server, "M1000001", null);
        StartDriver.click(home, "home_menu_button");
        // Lets the drawer finish opening before its row is looked up.
        StartDriver.settle(home);
        // The drawer row with the logout label opens the settings screen, not the logout itself;
        // the logout sits on its Account page.
        StartDriver.drawerRow(home, home.getString(R.string.lp_lgout)).performClick();
        Activity settings = next(driver);
        assertTrue(String.valueOf(settings), settings instanceof SettingsFragment);
        assertTrue(StartDriver.shows(StartDriver.view(settings, "Account")));
        StartDriver.click(settings, "Account");
        assertTrue(StartDriver.shows(StartDriver.view(settings, "settings_logout")));
        // Saved before the tap so it can be matched against the server's ended tokens afterwards.
        String token = AppState.getInstance().getMemberTokenID();
        StartDriver.click(settings, "settings_logout");
        Intent[] splash = new Intent[1];
        Intent[] page = new Intent[1];
        assertTrue(await(() -> {
            Intent started;
            // Drains every started Intent on each turn, because the splash and the web page can
            // start in either order and each Intent is removed once returned.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent().getClassName().equals("com.seldenor.login.SplashScreen")) splash[0] = started;
                if (started.getComponent().getClassName().equals("com.seldenor.view.webapps.WebAppsActivity")) page[0] = started;
            }
            return splash[0] != null && page[0] != null;
        }));
        // The login's token is ended.
        assertTrue(server.member("M1000001").endedTokens.contains(token));
        // The web app's logout page, at the base address the login gave.
        String url = page[0].getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL);
        // Only the prefix and the suffix are checked; the part of the path between them is not
        // asserted.
        assertTrue(url, url.startsWith(server.server().baseUrl + "/webviewrevamp/DIRECT/") && url.endsWith("/6"));
        // The splash Intent is started through the driver, because Robolectric only records
        // started activities.
        Activity login = driver.start(splash[0]);
        assertTrue(await(() -> StartDriver.view(login, "btn_login") != null));
        driver.show(login, "after-logout");
    }

    @Test
    public void aPrivacyChoiceSavedReadsBack() throws Exception {
        Activity settings = settingsAs("M1000001");
        StartDriver.click(settings, "settings_privacy");
        Activity privacy = next(driver);
        assertTrue(await(() -> shows(privacy, "No one")));
        // find returns the label; the loop below climbs until the parent is llMyPrivacy, which
        // gives the row that takes the tap and carries the selection tag.
        View title = find(privacy.getWindow().getDecorView(), "No one");
        while (!(((View) title.getParent()).getId() == R.id.llMyPrivacy)) title = (View) title.getParent();
        title.performClick();
        assertTrue(await(() -> StartDriver.lastToast().equals("Your privacy setting is saved")));
        // Read from the server's stored settings, not from the screen.
        assertEquals("3", Settings.of(server.server()).privacyOf("M1000001", "PHONE"));
        // Finished so that the second open builds a new PrivacyTab, which must load the choice
        // from the server.
        privacy.finish();

        StartDriver.click(settings, "settings_privacy");
        Activity again = next(driver);
        assertTrue(again instanceof PrivacyTab);
        assertTrue(await(() -> shows(again, "No one")));
        View row = find(again.getWindow().getDecorView(), "No one");
        while (!(((View) row.getParent()).getId() == R.id.llMyPrivacy)) row = (View) row.getParent();
        driver.show(again, "privacy-read-back");
        // The selected row carries Boolean.TRUE as its tag, which is how the read-back selection
        // is observed.
        assertEquals(Boolean.TRUE, row.getTag());
    }

    @Test
    public void aContactFilterKeepsOutAMemberWhoDoesNotMeetIt() throws Exception {
        server.loginAs("M1000001");
        // AdvancedSettings is in this test's package, so it needs no import.
        Activity advanced = driver.start(new Intent(RuntimeEnvironment.getApplication(), AdvancedSettings.class));
        StartDriver.click(advanced, "privacy_contact");
        Activity filter = next(driver);
        assertTrue(String.valueOf(filter), filter instanceof contactfilter);
        // The wait's result is kept and asserted after show, so show still runs when loading timed
        // out.
        boolean loaded = await(() -> StartDriver.view(filter, "scrollView") != null);
        driver.show(filter, "contact-filter-loaded");
        assertTrue(loaded);
        StartDriver.click(filter, "privacy2");
        driver.show(filter, "contact-filter");
        StartDriver.click(filter, "actionDone");
        assertTrue(await(() -> StartDriver.lastToast().startsWith("Only members who meet your filters")));

        // Counts the server's comms before the sender outside the filter tries, to prove the
        // refusal stored nothing.
        int before = server.server().comms.size();
        // Imran (Muslim) is outside Priya's filter (her partner preference: Hindu, 27 to 35, never married); Karthik meets it.
        assertEquals(2.0, call(server, "appei/appeisend.php?ID=M1000008&RECEIVERID=M1000001").get("RESPONSECODE"));
        assertEquals(before, server.server().comms.size());
        assertEquals(1.0, call(server, "appei/appeisend.php?ID=M1000006&RECEIVERID=M1000001").get("RESPONSECODE"));
    }

    @Test
    public void theNewerContactFilterScreenSavesItsChoice() throws Exception {
        // Leaves a pending interest, so the mailbox shows the banner that leads to this screen.
        Activity home = priyasMailbox();
        Activity filter = fromTheBanner(home);
        tap(filter, R.id.privacy2);
        // One drawer and its right-hand panel serve every multi-select row below, and isDrawerOpen
        // is always checked against that panel.
        DrawerLayout drawer = (DrawerLayout) filter.findViewById(R.id.filter_drawer_layout);
        View picker = filter.findViewById(R.id.right_menu_frame_abuse);

        driver.show(filter, "contact-filter-new");
        // The heading's text has TM joined to it with no space.
        assertEquals("Contact filterTM", row(filter, R.id.matches_view_head).trim());
        tap(filter, R.id.rlAgeFilter);
        driver.show(filter, "contact-filter-new-age-picker");
        assertTrue("the drawer did not open", drawer.isDrawerOpen(picker) && StartDriver.shows(picker));
        // pickRange sets the lower and the upper bound of the age row.
        StartDriver.pickRange(filter, "25", "32");
        assertTrue(row(filter, R.id.agetxtfilter), row(filter, R.id.agetxtfilter).endsWith("25 - 32 Yrs"));

        tap(filter, R.id.filtermore);
        tap(filter, R.id.rlCountryFilter);
        View india = find(picker, "India");
        assertNotNull(StartDriver.textsOf(picker).toString(), india);
        while (!india.hasOnClickListeners()) india = (View) india.getParent();
        // Climbs from the India label to the nearest ancestor with a click listener, the row that
        // takes the tap.
        india.performClick();
        // Done applies the pick, and settle lets the drawer finish closing.
        StartDriver.click(filter, "multi_search_done");
        StartDriver.settle(filter);
        assertTrue(row(filter, R.id.countryfilter), row(filter, R.id.countryfilter).endsWith("India"));
        // India shows the Indian state row; Kerala picked there.
        tap(filter, R.id.rlStateFilter);
        pick(filter, picker, "Kerala");
        // The expected texts have two spaces between label and value; row() has already turned
        // each line break into one space.
        assertEquals("State  Kerala", row(filter, R.id.statefilter));
        // Opened again, the drawer ticks Kerala, each row once; Tamil Nadu added.
        tap(filter, R.id.rlStateFilter);
        // assertTicked also fails if reopening the drawer listed any row twice.
        assertTicked(picker, "Kerala");
        pick(filter, picker, "Tamil Nadu");
        assertEquals("State  Kerala, Tamil Nadu", row(filter, R.id.statefilter));
        // The states show the city row; its drawer lists their cities, Kochi picked.
        tap(filter, R.id.rlCityFilter);
        // The drawer opens when the cities come; it slides as the screen draws.
        assertTrue("the drawer did not open", await(() -> {
            // Settled on each turn so the slide of the drawer progresses between checks.
            StartDriver.settle(filter);
            return drawer.isDrawerOpen(picker) && find(picker, "Chennai") != null;
        }));
        pick(filter, picker, "Kochi");
        assertEquals("Residing city  Kochi", row(filter, R.id.cityfilter));

        tap(filter, R.id.rlHeightFilter);
        // Heights, like the other ranges, are picked by their display text.
        StartDriver.pickRange(filter, "5 Ft 2 In", "6 Ft 0 In");
        assertTrue(row(filter, R.id.heightfilter), row(filter, R.id.heightfilter).endsWith("5 Ft 2 In - 6 Ft 0 In"));

        tap(filter, R.id.rlAnnualFilter);
        StartDriver.pickRange(filter, "Rs 3 - 5 Lakhs", "Rs 7 - 10 Lakhs");
        assertTrue(row(filter, R.id.annualIncomefromfilter), row(filter, R.id.annualIncomefromfilter).endsWith("Rs 3 - 5 Lakhs - Rs 7 - 10 Lakhs"));
        // A star picked is ticked when its drawer opens again.
        tap(filter, R.id.rlStarFilter);
        pick(filter, picker, "Bharani");
        tap(filter, R.id.rlStarFilter);
        assertTicked(picker, "Bharani");
        // Done with nothing changed must still close the drawer, checked below.
        StartDriver.click(filter, "multi_search_done");
        StartDriver.settle(filter);
        assertFalse("a pick left the drawer open", drawer.isDrawerOpen(picker));
        tap(filter, R.id.rlEatingFilter);
        pick(filter, picker, "Vegetarian");
        assertEquals("Eating habits  Vegetarian", row(filter, R.id.eatinghabitsfilter));

        // actionlayout saves the filter.
        tap(filter, R.id.actionlayout);
        // A filter that narrows who may write asks first; keeping it saves it.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The warning may or may not appear, so it is confirmed only when showing. getLatestDialog
        // can return an older dialog, hence the isShowing check.
        if (ask != null && ask.isShowing()) ask.findViewById(R.id.meter_ok_txt).performClick();
        assertTrue(await(filter::isFinishing));
        // Anand (38) is outside the ages saved; Karthik (29, in India) meets the filter.
        assertTrue(await(() -> !Settings.of(server.server()).mayContact(server.member("M1000010"), server.member("M1000001"))));
        assertTrue(Settings.of(server.server()).mayContact(server.member("M1000006"), server.member("M1000001")));

        // The server keeps each pick, as the screen reads it back.
        @SuppressWarnings("unchecked")
        Map<String, Object> kept = (Map<String, Object>) call(server, "selectcontactfilterinfo?ID=M1000001").get("CONTACTFILTER");
        // In Gson's map, AGE and INCOME bounds are Double while the ID lists hold strings;
        // List.equals is order-sensitive, so the order the server keeps is asserted too.
        assertEquals(Map.of("FROM", 25.0, "TO", 32.0), kept.get("AGE"));
        assertEquals(List.of("98"), kept.get("COUNTRY"));
        assertEquals(List.of(15.0, 25.0), List.of(kept.get("PPSTARTINCHFEET"), kept.get("PPENDINCHFEET")));
        assertEquals(Map.of("FROM", 3.0, "TO", 5.0), kept.get("INCOME"));
        assertEquals(List.of("2", "1"), kept.get("INDIANSTATES"));
        assertEquals(List.of("201"), kept.get("INDIANCITY"));
        assertEquals(List.of("1"), kept.get("EATINGHABITS"));

        // Opened again, the screen shows them.
        Activity again = fromTheBanner(home);
        tap(again, R.id.filtermore);
        driver.show(again, "contact-filter-new-read-back");
        assertTrue(row(again, R.id.agetxtfilter), row(again, R.id.agetxtfilter).endsWith("25 - 32 Yrs"));
        assertTrue(row(again, R.id.annualIncomefromfilter), row(again, R.id.annualIncomefromfilter).endsWith("Rs 3 - 5 Lakhs - Rs 7 - 10 Lakhs"));
        assertTrue(row(again, R.id.countryfilter), row(again, R.id.countryfilter).endsWith("India"));
        assertEquals("State  Kerala, Tamil Nadu", row(again, R.id.statefilter));
        assertTrue(row(again, R.id.heightfilter), row(again, R.id.heightfilter).endsWith("5 Ft 2 In - 6 Ft 0 In"));
        // Awaited, unlike the rows above it, because the city row fills later than they do.
        assertTrue(row(again, R.id.cityfilter), await(() -> row(again, R.id.cityfilter).equals("Residing city  Kochi")));
        assertEquals("Eating habits  Vegetarian", row(again, R.id.eatinghabitsfilter));
        tap(again, R.id.rlStateFilter);
        assertTicked(again.findViewById(R.id.right_menu_frame_abuse), "Kerala", "Tamil Nadu");
        // Closed by a tap beside it, as Done (a state pick) drops the city picked.
        View screen = again.findViewById(R.id.filter_drawer_layout);
        // A down and an up at x 10, halfway down the screen, land outside the right-hand panel, so
        // DrawerLayout treats them as a tap on its scrim and closes without Done.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10, screen.getHeight() / 2f, 0));
        }
        StartDriver.settle(again);
        assertFalse(((DrawerLayout) screen).isDrawerOpen(again.findViewById(R.id.right_menu_frame_abuse)));
        // Saved with nothing changed: no warning, nothing sent.
        int saves = Settings.of(server.server()).filterSaves.size();
        tap(again, R.id.actionlayout);
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A showing dialog other than the first save's would mean the unchanged filter warned;
        // getLatestDialog still returning ask is allowed.
        assertFalse("an unchanged filter warned", asked != ask && asked != null && asked.isShowing());
        assertTrue(await(again::isFinishing));
        // waitFor must give up after 1000 ms with the count unchanged, so it returns false.
        assertFalse(driver.waitFor(() -> Settings.of(server.server()).filterSaves.size() > saves, 1000));
    }

    @Test
    public void theNewerContactFilterKeepsASubcasteAndAGothra() throws Exception {
        // Priya (Hindu, her gothra Bharadwaj).
        Activity home = priyasMailbox();
        Activity filter = fromTheBanner(home);
        tap(filter, R.id.privacy2);
        tap(filter, R.id.filtermore);
        View picker = filter.findViewById(R.id.right_menu_frame_abuse);
        // The religion row already reads Hindu before anything is picked.
        assertTrue(row(filter, R.id.religionfilter), row(filter, R.id.religionfilter).endsWith("Hindu"));
        tap(filter, R.id.rlMotherTongFilter);
        pick(filter, picker, "Tamil");
        // Tamil's castes, once the screen's caste request for the new mother tongue is answered.
        assertTrue(await(() -> {
            // The caste row is tapped again on every turn until the drawer lists the new mother
            // tongue's castes and none from the old list.
            tap(filter, R.id.rlCasteFilter);
            return find(picker, "Nair") == null && find(picker, "Iyer") != null;
        }));
        // Any caste (as saved) comes with every caste ticked: unticking Any and Brahmin - Others leaves Iyer.
        pick(filter, picker, "Any", "Brahmin - Others");
        assertEquals("Caste  Iyer", row(filter, R.id.castefilter));
        // Iyer has subcastes and gothras: both rows show, their drawers list Iyer's subcastes and the gothras.
        tap(filter, R.id.rlSubCasteFilter);
        // The drawer opens when the list comes; it slides as the screen draws.
        assertTrue(await(() -> {
            StartDriver.settle(filter);
            return find(picker, "Vathima") != null;
        }));
        pick(filter, picker, "Brahacharanam");
        assertEquals("Subcaste  Brahacharanam", row(filter, R.id.subcastefilter));
        tap(filter, R.id.rlGothraFilter);
        assertTrue(await(() -> {
            StartDriver.settle(filter);
            return find(picker, "Bharadwaj") != null;
        }));
        pick(filter, picker, "Kashyap");
        assertEquals("Gothra  Kashyap", row(filter, R.id.gothrafilter));
        // India, so that the filter reads back whole and an unchanged exit sends nothing.
        tap(filter, R.id.rlCountryFilter);
        pick(filter, picker, "India");
        tap(filter, R.id.actionlayout);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (ask != null && ask.isShowing()) ask.findViewById(R.id.meter_ok_txt).performClick();
        assertTrue(await(filter::isFinishing));
        // Kept as the app sends them: the subcaste as caste 1, "0000", subcaste 2; gothra 2.
        assertTrue(await(() -> Settings.of(server.server()).filterSaves.size() == 1));
        @SuppressWarnings("unchecked")
        Map<String, Object> kept = (Map<String, Object>) call(server, "selectcontactfilterinfo?ID=M1000001").get("CONTACTFILTER");
        assertEquals(List.of("100002"), kept.get("MATCHSUBCASTE"));
        assertEquals(List.of("2"), kept.get("GOTHRAID"));

        Activity again = fromTheBanner(home);
        tap(again, R.id.filtermore);
        // Loaded once both the subcaste and the caste (its group headers) are in.
        assertTrue(row(again, R.id.subcastefilter), await(() -> row(again, R.id.subcastefilter).equals("Subcaste  Brahacharanam")));
        assertTrue(row(again, R.id.castefilter), await(() -> row(again, R.id.castefilter).equals("Caste  Iyer")));
        assertEquals("Gothra  Kashyap", row(again, R.id.gothrafilter));
        View drawer = again.findViewById(R.id.right_menu_frame_abuse);
        tap(again, R.id.rlSubCasteFilter);
        assertTicked(drawer, "Brahacharanam");
        // A sibling subcaste stays unticked, so only the saved one was restored.
        assertFalse(box(drawer, "Vadama").isChecked());
        pick(again, drawer); // Done, nothing changed

        // Only the gothra changed, Kashyap for Atri: it is sent and read back.
        tap(again, R.id.rlGothraFilter);
        // One pick unticks Kashyap and ticks Atri.
        pick(again, drawer, "Kashyap", "Atri");
        assertEquals("Gothra  Atri", row(again, R.id.gothrafilter));
        tap(again, R.id.actionlayout);
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (asked != null && asked.isShowing()) asked.findViewById(R.id.meter_ok_txt).performClick();
        assertTrue(await(again::isFinishing));
        // A second save: a change to the gothra alone is enough to send.
        assertTrue(await(() -> Settings.of(server.server()).filterSaves.size() == 2));
        assertEquals(List.of("4"), ((Map<?, ?>) call(server, "selectcontactfilterinfo?ID=M1000001").get("CONTACTFILTER")).get("GOTHRAID"));
        Activity third = fromTheBanner(home);
        tap(third, R.id.filtermore);
        assertTrue(row(third, R.id.subcastefilter), await(() -> row(third, R.id.subcastefilter).equals("Subcaste  Brahacharanam")));
        assertTrue(row(third, R.id.castefilter), await(() -> row(third, R.id.castefilter).equals("Caste  Iyer")));
        assertEquals("Gothra  Atri", row(third, R.id.gothrafilter));
        // Left unchanged, with a gothra saved, nothing is sent.
        int saves = Settings.of(server.server()).filterSaves.size();
        tap(third, R.id.actionlayout);
        assertTrue(await(third::isFinishing));
        // With the gothra unchanged this time, no third save may arrive within the second.
        assertFalse(driver.waitFor(() -> Settings.of(server.server()).filterSaves.size() > saves, 1000));
    }

    @Test
    public void theMotherTongueListOpenedTwiceWithNoneChosenKeepsEveryTongue() throws Exception {
        Activity home = priyasMailbox();
        Activity filter = fromTheBanner(home);
        tap(filter, R.id.privacy2);
        tap(filter, R.id.filtermore);
        View picker = filter.findViewById(R.id.right_menu_frame_abuse);
        // No mother tongue in the filter; the member opens the list, closes it unchanged, and opens it again.
        app.payment.SearchFilterState.MOTHERTONGUE.clear();
        // The static MOTHERTONGUE list cleared above makes the filter start this open with no
        // tongue chosen.
        tap(filter, R.id.rlMotherTongFilter);
        ((ContactFilterNew) filter).closeDrawer();
        // Lets the drawer closed above through the activity's own closeDrawer, not Done, finish
        // closing, so no pick is applied before the second open.
        StartDriver.settle(filter);
        tap(filter, R.id.rlMotherTongFilter);
        // The reopened list must still hold every tongue, with Any among them.
        assertNotNull(StartDriver.textsOf(picker).toString(), find(picker, "Bengali"));
        assertNotNull(find(picker, "Any"));
    }

    /** Ticks (or unticks) the drawer's rows of those names and takes the pick with Done. */
    private static void pick(Activity filter, View picker, String... names) {
        for (String name : names) {
            // box scrolls until the row is found; the tap goes to the box when it has its own
            // listener, otherwise to its parent row.
            View box = box(picker, name);
            (box.hasOnClickListeners() ? box : (View) box.getParent()).performClick();
            StartDriver.settle(filter);
        }
        // Done is tapped even when no names are given, so pick(filter, picker) alone just
        // confirms.
        StartDriver.click(filter, "multi_search_done");
        StartDriver.settle(filter);
    }

    /** The drawer's list lists each row once, the names given ticked. */
    private static void assertTicked(View picker, String... names) {
        List<String> rows = StartDriver.textsOf(picker);
        // Comparing the set's size with the list's size fails on any duplicated row text.
        assertEquals(rows.toString(), new java.util.HashSet<>(rows).size(), rows.size());
        for (String name : names) assertTrue(name + " is not ticked", box(picker, name).isChecked());
    }

    /** The tick box of a drawer row, the row checked to show. */
    private static android.widget.CheckBox box(View picker, String name) {
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.multi_search_list);
        View row = find(picker, name);
        // Scrolls down half a list height at a time while the RecyclerView can still move down,
        // since rows not yet bound are not in the view tree for find. It never scrolls up, so rows
        // above the current position are not searched.
        while (row == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            row = find(picker, name);
        }
        // Fails with the texts seen if the name is never reached.
        assertNotNull(StartDriver.textsOf(picker).toString(), row);
        // named keeps the matched view, while row climbs to its clickable ancestor.
        View named = row;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue(name + " does not show", StartDriver.shows(row));
        // A grouped list's row (castes, subcastes) is its own tick box.
        return named instanceof android.widget.CheckBox ? (android.widget.CheckBox) named : row.findViewById(R.id.multi_check_box);
    }

    /**
     * Priya's mailbox with the safety banner: Karthik sends her an interest, so her pending list
     * (Arjun's and his) carries the banner (MailBoxItemAdapter), from which she reaches the filter.
     */
    private Activity priyasMailbox() {
        // M1000006 is logged in to send the interest from EIActivity; the login then switches to
        // M1000001 to receive it.
        server.loginAs("M1000006");
        Activity ei = driver.start(new Intent(RuntimeEnvironment.getApplication(), EIActivity.class)
                .putExtra("MatriId", "M1000001").putExtra("Member_Name", "Priya Raman").putExtra("position", 1));
        // EIActivity finishes once the interest has been sent.
        assertTrue(await(ei::isFinishing));
        server.loginAs("M1000001");
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // Opens the mailbox tab; fromTheBanner waits for the banner there.
        StartDriver.click(home, "action_mailbox");
        return home;
    }

    /** The mailbox's safety banner tapped: the contact filter it opens, loaded. */
    private Activity fromTheBanner(Activity home) {
        // The banner appears only after the pending list loads, so it is awaited.
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> home.findViewById(R.id.iv_femalesafety) != null));
        tap(home, R.id.iv_femalesafety);
        Activity filter = next(driver);
        assertTrue(String.valueOf(filter), filter instanceof ContactFilterNew);
        // Loaded only when the progress bar is GONE; INVISIBLE would not count.
        assertTrue(await(() -> filter.findViewById(R.id.comm_progressBar).getVisibility() == View.GONE));
        return filter;
    }

    /** A row scrolled to, checked to show and tapped. */
    private static void tap(Activity screen, int id) {
        View row = screen.findViewById(id);
        // With immediate true, the row's scrolling parents bring it into view without animation.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        StartDriver.settle(screen);
        // Fails with the ID's resource name if the row still does not show.
        assertTrue(screen.getResources().getResourceEntryName(id) + " does not show", StartDriver.shows(row));
        row.performClick();
        StartDriver.settle(screen);
    }

    /** What a filter row reads, its label and value on one line. */
    private static String row(Activity filter, int id) {
        // Line breaks become single spaces, so a two-line row compares as one string.
        return ((TextView) filter.findViewById(id)).getText().toString().replace("\n", " ");
    }

    @Test
    public void aBlockedMemberIsListedAndUnblocked() throws Exception {
        // M1000008 is blocked directly in the server's data before login, so the list loads with
        // one entry.
        server.server().member("M1000001").blocked.add("M1000008");
        server.loginAs("M1000001");
        Activity advanced = driver.start(new Intent(RuntimeEnvironment.getApplication(), AdvancedSettings.class));
        StartDriver.click(advanced, "privacy_blocked");
        Activity blocked = next(driver);
        assertTrue(blocked instanceof BlockListActivity);
        assertTrue(await(() -> shows(blocked, "Imran Khan")));
        // Removes the only listed member, after which the empty view appears.
        StartDriver.click(blocked, "settings_member_remove");
        assertTrue(await(() -> StartDriver.view(blocked, "settings_list_empty") != null));
        assertFalse(server.member("M1000001").blocked.contains("M1000008"));
    }

    @Test
    public void anAlertTurnedOffIsKeptAndTheCallChoiceToo() throws Exception {
        Activity settings = settingsAs("M1000001");
        StartDriver.click(settings, "notification_head");
        Activity alerts = next(driver);
        assertTrue(await(() -> StartDriver.view(alerts, "toggleButtonChat") != null));
        // One tap on the chat toggle turns it off; the server's CHAT alert then reads false.
        StartDriver.click(alerts, "toggleButtonChat");
        assertTrue(await(() -> StartDriver.lastToast().equals("Your alert settings are saved")));
        assertFalse(Settings.of(server.server()).alertOn("M1000001", "CHAT"));

        // AppState's DAYSOFREGISTRATION is copied from the server member before the
        // call-preferences screen opens.
        AppState.getInstance().DAYSOFREGISTRATION = server.member("M1000001").daysRegistered();
        Activity advanced = driver.start(new Intent(RuntimeEnvironment.getApplication(), AdvancedSettings.class));
        StartDriver.click(advanced, "privacy_call");
        Activity calls = next(driver);
        // checked_list01 is selected on load, before the change to checked_list0.
        assertTrue(await(() -> ((android.widget.RadioButton) calls.findViewById(R.id.checked_list01)).isChecked()));
        StartDriver.click(calls, "checked_list0");
        assertTrue(await(() -> StartDriver.lastToast().equals("Successfully Updated!")));
        // The call choice is read back from the server's unsubscribecall reply, not from the
        // screen.
        assertEquals("5", call(server, "dontcall/unsubscribecall.php?ID=M1000001").get("DNDVAL"));
    }

    @Test
    public void onAVivoPhoneTheAdvancedSettingsExplainThePhoneSettings() {
        // Sets Build.MANUFACTURER for this test only; Robolectric resets ShadowBuild between
        // tests.
        org.robolectric.shadows.ShadowBuild.setManufacturer("vivo");
        server.loginAs("M1000001");
        Activity advanced = driver.start(new Intent(RuntimeEnvironment.getApplication(), AdvancedSettings.class));
        StartDriver.click(advanced, "PhonePermisson");
        Activity steps = next(driver);
        assertTrue(StartDriver.visibleText(steps).toString(), StartDriver.visibleText(steps).contains("Open High background power consumption"));
    }

    /** Taps the row of the privacy list that reads title. */
    private static void tapPrivacyRow(Activity privacy, String title) {
        View row = find(privacy.getWindow().getDecorView(), title);
        while (((View) row.getParent()).getId() != R.id.llMyPrivacy) row = (View) row.getParent();
        row.performClick();
        // Runs posted work so the dialog or toast that the tap causes exists before the caller
        // reads it.
        StartDriver.idle();
    }

    @Test
    public void aPhoneChoiceLeavesThePhotosProtected() throws Exception {
        server.loginAs("M1000012");
        // Her dashboard tells the app she has photos, as the photo tab needs.
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        assertTrue(await(() -> StartDriver.shows(StartDriver.view(home, "dash_stats"))));
        Activity settings = driver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsFragment.class));
        StartDriver.click(settings, "settings_privacy");
        Activity privacy = next(driver);
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) StartDriver.view(privacy, "tabs");
        // The second tab holds the photo privacy rows.
        tabs.getTabAt(1).select();
        assertTrue(await(() -> shows(privacy, "Protected")));
        // "Keep them visible" selects the first row again, the one the page's Save submits.
        tapPrivacyRow(privacy, "Protected");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvfmcnctav).performClick();
        View visible = find(privacy.getWindow().getDecorView(), "Visible to all");
        while (((View) visible.getParent()).getId() != R.id.llMyPrivacy) visible = (View) visible.getParent();
        // The first row is selected again, carrying the Boolean.TRUE tag.
        assertEquals(Boolean.TRUE, visible.getTag());
        tapPrivacyRow(privacy, "Protected");
        // This time the dialog's other button confirms protection.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvfmcnctah).performClick();
        assertTrue(await(() -> StartDriver.lastToast().equals("Your photos are now protected")));

        tabs.getTabAt(0).select();
        assertTrue(await(() -> shows(privacy, "No one")));
        tapPrivacyRow(privacy, "No one");
        assertTrue(await(() -> StartDriver.lastToast().equals("Your privacy setting is saved")));
        // The stored photo flag checked next is read from the RememberPassword preferences, which
        // the phone choice must leave as it was.
        assertEquals("3", Settings.of(server.server()).privacyOf("M1000012", "PHONE"));
        // Her photos are still protected, as the interest and photo screens read it.
        assertEquals("Y", new app.prefs.PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null));
    }

    @Test
    public void aContactFilterTheServerRefusesClosesTheScreen() throws Exception {
        Activity home = priyasMailbox();
        assertTrue(StartDriver.visibleText(home).toString(), await(() -> home.findViewById(R.id.iv_femalesafety) != null));
        // Her login has ended on the server, as a logout ends it: the calls made with it are refused.
        call(server, "applogin/logout.php?ID=M1000001&TOKENID=" + AppState.getInstance().getMemberTokenID());
        tap(home, R.id.iv_femalesafety);
        Activity filter = next(driver);
        assertTrue(String.valueOf(filter), filter instanceof ContactFilterNew);
        // The refused load makes the screen finish itself.
        assertTrue(await(filter::isFinishing));
    }
}
