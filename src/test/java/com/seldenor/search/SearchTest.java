/*
 * Drives the app's search screens under Robolectric against a StandIn server logged in as member
 * M1000001, and checks both what the screens show and what the server received. Each test starts
 * an activity through the StartDriver, fills a form, and follows the activity that its action
 * starts with driver.next(). Once the progress view is gone, results are read from the app-wide
 * AppState Basiclist. Refine, dialogs and similar screens return to their caller only through
 * Robolectric's receiveResult, which each test calls by hand. The search form's static values are
 * reset before each test so that one test's picks don't reach the next.
 */
package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.matches.MatchesFragment;
import com.seldenor.view.search.SearchActivity;
import com.seldenor.view.strictfliters.StrictFliterActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.payment.SearchFilterState;
import model.BasicProfile;

/** Search, refine, search by ID, saved searches, the shortlist and strict filters, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchTest {
    /**
     * Limit passed to each driver.waitFor in this class. Only some calls assert waitFor's boolean,
     * so a timeout elsewhere shows up as a failure in a later assertion.
     */
    private static final long WAIT = 20000;
    /**
     * A new server for each test: it is created in startServer and closed in stopServer.
     */
    private StandIn server;
    /**
     * Shared by every helper below, so start, next, waitFor and show all work over the same driven
     * activities.
     */
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        // Sets M1000001 as the session's member, so no login screen is driven here. The
        // lastSearch, shortlist and details read by later tests all belong to this member.
        server.loginAs("M1000001");
        // The form keeps its values in static fields, as for the life of the app: start from the form's own reset.
        new Search_Fragment().resetRefineSearchForm();
    }

    @After
    public void stopServer() {
        // As an @After method this runs even when the test fails, so each server is closed before
        // the next test starts its own.
        server.close();
    }

    /** HomeScreen with the search tabs shown, as its search entry shows them. */
    private HomeScreen searchTabs() {
        // Starts HomeScreen directly; showSearch then brings up the search tabs without going
        // through the drawer.
        HomeScreen home = (HomeScreen) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        home.showSearch();
        // search_submit exists only once the search form's tab is built, so its appearance marks
        // the tabs as ready. The result of waitFor is not checked here.
        driver.waitFor(() -> StartDriver.view(home, "search_submit") != null, WAIT);
        return home;
    }

    /** The member IDs the results list holds once the server has answered. */
    private List<String> results(Activity results) {
        // The list is ready when the progress view is gone and either the empty view is present or
        // Basiclist has entries. An empty search therefore ends the wait through
        // search_result_empty, not through the list.
        driver.waitFor(() -> StartDriver.view(results, "search_result_progress") == null
                && (StartDriver.view(results, "search_result_empty") != null || !AppState.getInstance().Basiclist.isEmpty()), WAIT);
        // IDs come from AppState's shared list, not from the views, so their order is the order
        // the app stored them in.
        List<String> ids = new ArrayList<>();
        for (BasicProfile profile : AppState.getInstance().Basiclist) ids.add(profile.MATRIID);
        return ids;
    }

    @Test
    public void aReligionPickedAfterASearchOfOtherAgesSearchesTheFormsValues() throws Exception {
        HomeScreen home = searchTabs();
        // Rahul is the one man of 22 to 26; then the ages on the form become 28 to 35.
        assertEquals(List.of("M1000004"), results(searchAges(home, 22, 26)));
        ((Spinner) StartDriver.view(home, "search_age_from")).setSelection(28 - 18);
        ((Spinner) StartDriver.view(home, "search_age_to")).setSelection(35 - 18);
        // The religion list opens after the ages on the form have changed. The pick must take the
        // form's current 28 to 35, not the 22 to 26 of the search just run.
        StartDriver.click(home, "search_religion");
        driver.waitFor(() -> textView(home.getWindow().getDecorView(), "Muslim") != null, WAIT);
        driver.show(home, "religion-list");
        // textView looks only at views that are shown, so the click lands on the entry in the open
        // list.
        textView(home.getWindow().getDecorView(), "Muslim").performClick();
        StartDriver.idle();
        // The visible text is passed as the assertion message, so a failure prints what the screen
        // showed instead of the religion line.
        assertTrue(StartDriver.visibleText(home).toString(), StartDriver.visibleText(home).contains(home.getString(R.string.search_religion) + ": Muslim"));
        StartDriver.click(home, "search_submit");
        Activity results = driver.next();
        // The results ask for the ages on the form; Imran (31) is the one Muslim man of the data set.
        String request = results.getIntent().getStringExtra("SEARCH_RESULT_URL");
        assertTrue(request, request.contains("AGESTART=28&AGEEND=35"));
        assertEquals(List.of("M1000008"), results(results));
    }

    @Test
    public void aReligionPickedAfterThePhoneIsTurnedFillsTheForm() throws Exception {
        // buildActivity(...).setup() runs create, start and resume without the driver. That gives
        // access to the controller's recreate below.
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class)).setup();
        controller.get().showSearch();
        StartDriver.idle();
        // The phone is turned: the search tabs come back from their saved state.
        HomeScreen home = controller.recreate().get();
        // The wait targets the religion field of the rebuilt tabs before it is clicked. A click on
        // the old instance's views would test nothing.
        driver.waitFor(() -> StartDriver.view(home, "search_religion") != null, WAIT);
        StartDriver.click(home, "search_religion");
        driver.waitFor(() -> textView(home.getWindow().getDecorView(), "Muslim") != null, WAIT);
        textView(home.getWindow().getDecorView(), "Muslim").performClick();
        StartDriver.idle();
        // The pick must reach the recreated form: its religion line reads the label, then ":
        // Muslim".
        assertTrue(StartDriver.visibleText(home).toString(), StartDriver.visibleText(home).contains(home.getString(R.string.search_religion) + ": Muslim"));
    }

    /** The form with the heights from..to picked (keys of the height list: 1 is 4 Ft 0 In). */
    private static HomeScreen heights(HomeScreen home, int from, int to) {
        ((Spinner) StartDriver.view(home, "search_height_from")).setSelection(from - 1);
        ((Spinner) StartDriver.view(home, "search_height_to")).setSelection(to - 1);
        // Height spinners are zero-based, so key k is position k - 1; for example, keys 13 and 25
        // become positions 12 and 24. The same HomeScreen is returned so the call can nest inside
        // searchAges.
        return home;
    }

    /** The results of the form's search for the ages from..to, opened from the search tabs. */
    private Activity searchAges(HomeScreen home, int from, int to) {
        ((Spinner) StartDriver.view(home, "search_age_from")).setSelection(from - 18);
        ((Spinner) StartDriver.view(home, "search_age_to")).setSelection(to - 18);
        // Age spinners start at 18, so age a is position a - 18; for example, 25 to 35 become
        // positions 7 and 17.
        return submit(home);
    }

    /** The results of the form's search, submitted. */
    private Activity submit(HomeScreen home) {
        StartDriver.click(home, "search_submit");
        Activity results = driver.next();
        // Called for its waiting; the IDs are dropped. Callers then find Basiclist filled for this
        // search.
        results(results);
        return results;
    }

    @Test
    public void searchByIdChecksTheIdAndOpensTheProfile() throws Exception {
        HomeScreen home = searchTabs();
        ((ViewPager) StartDriver.view(home, "search_pager")).setCurrentItem(1);
        driver.waitFor(() -> StartDriver.view(home, "search_by_id_button") != null, WAIT);
        // With the box empty, the tap shows the ent_mid message instead of starting a search.
        StartDriver.click(home, "search_by_id_button");
        assertTrue(StartDriver.visibleText(home).toString(), StartDriver.visibleText(home).contains(home.getString(R.string.ent_mid)));
        // Text that is not in ID form shows inv_mid.
        StartDriver.type(home, "search_by_id_edit_text", "Kavya 3");
        StartDriver.click(home, "search_by_id_button");
        assertTrue(StartDriver.visibleText(home).toString(), StartDriver.visibleText(home).contains(home.getString(R.string.inv_mid)));
        // Lower case is accepted: the profile intent below carries M1000005 in upper case.
        StartDriver.type(home, "search_by_id_edit_text", "m1000005");
        StartDriver.click(home, "search_by_id_button");
        // getNextStartedActivity only reads the queued intent; the profile screen itself is never
        // created in this test.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.seldenor.view.viewProfile.ViewProfileNewActivity", profile.getComponent().getClassName());
        // The ID travels inside the Bundle extra "vpdetails" as the Parcelable "parcelVpData".
        ViewProfileIntentData data = profile.getBundleExtra("vpdetails").getParcelable("parcelVpData");
        assertEquals("M1000005", data.MatriId);
    }

    @Test
    public void refineNarrowsTheResultsToTheAgesPicked() throws Exception {
        Activity results = searchAges(searchTabs(), 25, 35);
        // With no other filter set, eight of the members fall inside 25 to 35.
        assertEquals(List.of("M1000002", "M1000004", "M1000005", "M1000006", "M1000007", "M1000008", "M1000009", "M1000011"),
                ids());
        StartDriver.click(results, "search_result_refine");
        Activity refine = driver.next();
        assertTrue(String.valueOf(refine), refine instanceof RefineNewActivity);
        StartDriver.settle(refine);
        // Each filter's label stands right above its value: the age label, then the ages searched.
        View age = StartDriver.view(refine, "agetxt");
        assertTrue(StartDriver.shows(age));
        // getBottom and getTop are relative to the parent. Equal values mean the value sits
        // directly under its label, with no gap or overlap, when both share that parent.
        assertEquals(age.getBottom(), StartDriver.view(refine, "agetxtfilter").getTop());
        // The search picked no income and no marital status: refine's rows say "Any", as its other rows do.
        assertEquals("Any", ((TextView) refine.findViewById(R.id.IncomeFilter)).getText().toString());
        assertEquals("Any", ((TextView) refine.findViewById(R.id.martialstatusfilter)).getText().toString());
        // Tapping the age label opens the range picker. Its spinners also start at 18, so 30 and
        // 31 are positions 12 and 13.
        StartDriver.click(refine, "agetxt");
        StartDriver.settle(refine);
        ((Spinner) StartDriver.view(refine, "refine_range_from")).setSelection(30 - 18);
        ((Spinner) StartDriver.view(refine, "refine_range_to")).setSelection(31 - 18);
        StartDriver.click(refine, "refine_range_done");
        StartDriver.settle(refine);
        driver.show(refine, "refine");
        // actionDone finishes refine with a result. Robolectric doesn't deliver that result to the
        // results activity on its own, hence the receiveResult that follows.
        StartDriver.click(refine, "actionDone");
        assertTrue(refine.isFinishing());
        // Hands refine's request intent, result code and result data to the results screen, as the
        // system would on return.
        shadowOf(results).receiveResult(refine.getIntent(), shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        StartDriver.idle();
        results(results);
        driver.show(results, "refined-results");
        // Of the eight men found, only M1000002 (30) and M1000008 (31) fall in 30 to 31.
        assertEquals(List.of("M1000002", "M1000008"), ids());
    }

    @Test
    public void refineNarrowsTheResultsToTheHeightsAndIncomesPicked() throws Exception {
        Activity results = searchAges(searchTabs(), 25, 35);
        // 5 Ft 11 In down to 5 Ft 8 In (heights 21 to 24, the picker puts the lower first): Arjun, Rahul, Karthik, Sanjay and Imran.
        Activity refine = refine(results);
        // The picker is given the higher height first, yet the row shows the lower height first,
        // and the server gets 21 as the start.
        pickRange(refine, R.id.Httxtfilter, "5 Ft 11 In", "5 Ft 8 In");
        assertEquals("5 Ft 8 In - 5 Ft 11 In", ((TextView) refine.findViewById(R.id.Httxtfilter)).getText().toString());
        refined(results, refine);
        // lastSearch holds the parameters of the most recent search the server received. Heights
        // are sent as list keys: 21 and 24.
        assertEquals("21", server.member("M1000001").lastSearch.get("HEIGHTSTART"));
        assertEquals("24", server.member("M1000001").lastSearch.get("HEIGHTEND"));
        assertEquals(List.of("M1000002", "M1000004", "M1000006", "M1000007", "M1000008"), ids());

        // The income list (6 is Rs 10 - 15 Lakhs, 7 Rs 15 - 20 Lakhs): of those, Rahul's income (4) is left out.
        refine = refine(results);
        pickRange(refine, R.id.IncomeFilter, "Rs 10 - 15 Lakhs", "Rs 15 - 20 Lakhs");
        assertEquals("Rs 10 - 15 Lakhs - Rs 15 - 20 Lakhs", ((TextView) refine.findViewById(R.id.IncomeFilter)).getText().toString());
        // Delivers the second refine's result the same way as the first.
        refined(results, refine);
        Map<String, String> sent = server.member("M1000001").lastSearch;
        assertEquals("6", sent.get("INCOMESTART"));
        assertEquals("7", sent.get("INCOMEEND"));
        // HEIGHTSTART is still 21: the second refine keeps the first refine's heights while it
        // adds the income.
        assertEquals("21", sent.get("HEIGHTSTART"));
        assertEquals(List.of("M1000002", "M1000006", "M1000007", "M1000008"), ids());
    }

    /** Refine opened from the results on screen. */
    private Activity refine(Activity results) {
        // Asserted before the click, so a hidden refine button fails the test at this step.
        assertTrue(StartDriver.shows(StartDriver.view(results, "search_result_refine")));
        StartDriver.click(results, "search_result_refine");
        Activity refine = driver.next();
        StartDriver.settle(refine);
        return refine;
    }

    /** Refine's row scrolled to and tapped, the range picker's from and to picked by their labels, and Done tapped. */
    private static void pickRange(Activity refine, int row, String from, String to) {
        View field = refine.findViewById(row);
        // With immediate set to true, the enclosing scroll view brings the whole row into view,
        // and the settle then lets the layout finish.
        field.requestRectangleOnScreen(new android.graphics.Rect(0, 0, field.getWidth(), field.getHeight()), true);
        StartDriver.settle(refine);
        assertTrue(StartDriver.shows(field));
        field.performClick();
        StartDriver.settle(refine);
        // Picks both ends by their shown labels and taps Done, as the doc comment above states.
        StartDriver.pickRange(refine, from, to);
    }

    /** Refine's Done, its search handed back to the results, and the results the server found. */
    private void refined(Activity results, Activity refine) {
        assertTrue(StartDriver.shows(StartDriver.view(refine, "actionDone")));
        StartDriver.click(refine, "actionDone");
        // isFinishing confirms that Done ended refine; its result is then delivered by hand.
        assertTrue(refine.isFinishing());
        shadowOf(results).receiveResult(refine.getIntent(), shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        StartDriver.idle();
        results(results);
    }

    /** Refine's sort row applied to the results on screen; the refine screen, once done. */
    private Activity sortBy(Activity results, String row) {
        // Unlike refine(), this doesn't assert that the button is shown before clicking it.
        StartDriver.click(results, "search_result_refine");
        Activity refine = driver.next();
        StartDriver.settle(refine);
        StartDriver.click(refine, row);
        StartDriver.click(refine, "actionDone");
        shadowOf(results).receiveResult(refine.getIntent(), shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        StartDriver.idle();
        results(results);
        // The finished refine is returned so the caller can still read its row texts, such as the
        // heights it opened with.
        return refine;
    }

    @Test
    public void theFirstSortAfterAnotherTakesAndRefineShowsTheHeightsSearched() throws Exception {
        HomeScreen home = searchTabs();
        // 5 Ft 0 In - 6 Ft 0 In: the men of 25 to 35 but Rohan (6 Ft 2 In); members with a photo first (Arjun, Vikram), then back to relevance.
        Activity results = searchAges(heights(home, 13, 25), 25, 35);
        // sortorder_lay_four orders the members with a photo first.
        Activity refine = sortBy(results, "sortorder_lay_four");
        assertEquals("5 Ft 0 In - 6 Ft 0 In", ((TextView) refine.findViewById(R.id.Httxtfilter)).getText().toString());
        assertEquals(List.of("M1000002", "M1000005", "M1000004", "M1000006", "M1000007", "M1000008", "M1000011"), ids());
        // Switching to sortorder_lay_one brings back relevance order, which shows that a sort
        // chosen after another sort also takes effect.
        sortBy(results, "sortorder_lay_one");
        assertEquals(List.of("M1000002", "M1000004", "M1000005", "M1000006", "M1000007", "M1000008", "M1000011"), ids());

        // A new search, 5 Ft 11 In - 7 Ft 0 In (Vikram, Sanjay, Rohan): refine and its sort start from its heights.
        results = searchAges(heights(home, 24, 37), 25, 35);
        refine = sortBy(results, "sortorder_lay_four");
        // Refine opens with the new search's heights, not with those of the earlier results.
        assertEquals("5 Ft 11 In - 7 Ft 0 In", ((TextView) refine.findViewById(R.id.Httxtfilter)).getText().toString());
        assertEquals(List.of("M1000005", "M1000007", "M1000009"), ids());
    }

    @Test
    public void aSavedSearchIsListedRunAndDeleted() throws Exception {
        HomeScreen home = searchTabs();
        Activity results = searchAges(home, 28, 31);
        StartDriver.click(results, "search_result_save");
        Activity save = driver.next();
        // With an empty name, the save is refused with the fd_save_search_name_empty toast.
        StartDriver.click(save, "save_search_txt");
        assertEquals(save.getString(R.string.fd_save_search_name_empty), StartDriver.lastToast());
        StartDriver.type(save, "search_name_txt", "Late twenties");
        StartDriver.click(save, "save_search_txt");
        // The save screen finishes once the server has answered, and then the saved toast shows.
        driver.waitFor(save::isFinishing, WAIT);
        assertEquals(save.getString(R.string.fd_save_search_saved), StartDriver.lastToast());
        // A second search saved, of 22 to 26; then a search of other ages.
        StartDriver.click(searchAges(home, 22, 26), "search_result_save");
        Activity second = driver.next();
        StartDriver.type(second, "search_name_txt", "Early twenties");
        StartDriver.click(second, "save_search_txt");
        driver.waitFor(second::isFinishing, WAIT);
        // Leaves the form at other ages, so the rerun below must use the ages it saved.
        searchAges(home, 33, 35);

        ((ViewPager) StartDriver.view(home, "search_pager")).setCurrentItem(2);
        // Position 2 of the pager holds the saved searches. The wait lasts until their list has
        // loaded.
        driver.waitFor(() -> StartDriver.visibleText(home).contains("Early twenties"), WAIT);
        driver.show(home, "saved-searches");
        // The click goes to the label's parent row, which carries the row's listener.
        View row = (View) textView(home.getWindow().getDecorView(), "Early twenties").getParent();
        assertTrue(StartDriver.shows(row));
        row.performClick();
        StartDriver.idle();
        Activity rerun = driver.next();
        String request = rerun.getIntent().getStringExtra("SEARCH_RESULT_URL");
        // The rerun's request carries the saved 22 to 26, not the form's latest 33 to 35.
        assertTrue(request, request.contains("AGESTART=22&AGEEND=26"));
        assertEquals(List.of("M1000004"), results(rerun));

        // The first row's delete: Late twenties goes, Early twenties stays.
        assertTrue(StartDriver.shows(StartDriver.view(home, "saved_srch_delete")));
        // The first delete control found belongs to the row the test expects to go: Late twenties.
        StartDriver.click(home, "saved_srch_delete");
        // Deletion is asynchronous, so the test waits for the name to disappear before checking
        // the other row.
        driver.waitFor(() -> !StartDriver.visibleText(home).contains("Late twenties"), WAIT);
        assertTrue(StartDriver.visibleText(home).toString(), !StartDriver.visibleText(home).contains("Late twenties")
                && StartDriver.visibleText(home).contains("Early twenties"));
    }

    /** The results of the form's search for the income picked from its list. */
    private Activity searchIncome(HomeScreen home, String income) throws Exception {
        StartDriver.click(home, "search_income");
        // The test fails if the income never appears in the list.
        assertTrue(driver.waitFor(() -> textView(home.getWindow().getDecorView(), income) != null, WAIT));
        textView(home.getWindow().getDecorView(), income).performClick();
        StartDriver.idle();
        // The search runs with the form's other values as they stand.
        return submit(home);
    }

    @Test
    public void aSavedSearchOpenedInRefineShowsItsIncome() throws Exception {
        HomeScreen home = searchTabs();
        // The first search's income is the one that gets saved.
        Activity results = searchIncome(home, "Rs 5 - 7 Lakhs");
        StartDriver.click(results, "search_result_save");
        Activity save = driver.next();
        StartDriver.type(save, "search_name_txt", "Five lakhs up");
        StartDriver.click(save, "save_search_txt");
        driver.waitFor(save::isFinishing, WAIT);
        // A search of another income comes after it.
        searchIncome(home, "Rs 1 - 3 Lakhs");

        ((ViewPager) StartDriver.view(home, "search_pager")).setCurrentItem(2);
        driver.waitFor(() -> StartDriver.visibleText(home).contains("Five lakhs up"), WAIT);
        // Lets the saved list finish its layout before the test looks for the row's parent.
        StartDriver.settle(home);
        View saved = (View) textView(home.getWindow().getDecorView(), "Five lakhs up").getParent();
        assertTrue(StartDriver.shows(saved));
        saved.performClick();
        StartDriver.idle();
        Activity rerun = driver.next();
        // Waits for the rerun's list before opening refine from it.
        results(rerun);
        View refineButton = StartDriver.view(rerun, "search_result_refine");
        assertTrue(StartDriver.shows(refineButton));
        refineButton.performClick();
        StartDriver.idle();
        Activity refine = driver.next();
        assertTrue(String.valueOf(refine), refine instanceof RefineNewActivity);
        StartDriver.settle(refine);
        // Its income row, scrolled to.
        TextView income = refine.findViewById(R.id.IncomeFilter);
        income.requestRectangleOnScreen(new android.graphics.Rect(0, 0, income.getWidth(), income.getHeight()), true);
        StartDriver.settle(refine);
        driver.show(refine, "refine-saved-search-income");
        assertTrue(StartDriver.shows(income));
        // Refine shows the saved search's income, not the income of the search run after it.
        assertEquals("Rs 5 - 7 Lakhs", income.getText().toString());
    }

    @Test
    public void aMotherTongueTickedInRefineNarrowsTheResults() throws Exception {
        Activity results = searchAges(searchTabs(), 25, 35);
        Activity refine = refine(results);
        // The list names the mother tongues of the men found, each with how many: Malayalam is Rahul's, Sanjay's and Suresh's.
        assertEquals("Malayalam", tick(refine, R.id.MotherTonguefilter, "Malayalam(3)"));
        refined(results, refine);
        // The mother tongue is sent as its list key.
        assertEquals("3", server.member("M1000001").lastSearch.get("MOTHERTONGUE"));
        assertEquals(List.of("M1000004", "M1000007", "M1000011"), ids());
    }

    @Test
    public void maritalStatusEducationAndStateTickedInRefineNarrowTheResults() throws Exception {
        Activity results = searchAges(searchTabs(), 25, 35);
        Activity refine = refine(results);
        // Of the eight men found, Sanjay is the one divorced.
        assertEquals("Never married, Divorced", tick(refine, R.id.martialstatusfilter, "Never married(7)", "Divorced(1)"));
        // B.E / B.Tech: Rahul and Imran; M.E / M.Tech: Arjun and Vikram.
        assertEquals("B.E / B.Tech, M.E / M.Tech", tick(refine, R.id.Educationfilter, "B.E / B.Tech(2)", "M.E / M.Tech(2)"));
        // The state row shows once India is picked: of those four, Arjun and Imran live in Tamil Nadu.
        assertEquals("India", tick(refine, R.id.countryfilter, "India(4)"));
        // The state row appears only after India is picked, so it is ticked after the country.
        assertEquals("Tamil Nadu", tick(refine, R.id.Statefilter, "Tamil Nadu(2)"));
        refined(results, refine);
        Map<String, String> sent = server.member("M1000001").lastSearch;
        // Several picks are sent joined by "~"; the education keys below follow the same pattern.
        assertEquals("1~3", sent.get("MARITALSTATUS"));
        assertEquals("1~2", sent.get("EDUCATIONID"));
        assertEquals("1", sent.get("STATE"));
        assertEquals(List.of("M1000002", "M1000008"), ids());
    }

    @Test
    public void aSubcasteTickedInRefineNarrowsTheResults() throws Exception {
        Activity results = searchAges(searchTabs(), 25, 35);
        Activity refine = refine(results);
        // The religion row opens a single-choice list whose entries show counts after a space, as
        // in "Hindu (7)".
        scrolledTo(refine, R.id.religionfilter).performClick();
        StartDriver.settle(refine);
        View decor = refine.getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> textView(decor, "Hindu (7)") != null, WAIT));
        textView(decor, "Hindu (7)").performClick();
        // The caste list that opens next is built from the Hindu men.
        StartDriver.settle(refine);
        // Of the Hindu men, Arjun and Karthik are Iyers, both Tamil.
        assertEquals("Iyer", tick(refine, R.id.castefilter, "Iyer(2)"));
        assertEquals("Tamil", tick(refine, R.id.MotherTonguefilter, "Tamil(2)"));
        // Priya has a gothra (Bharadwaj) and Iyers have gothras: the gothra row shows.
        assertTrue(StartDriver.shows(scrolledTo(refine, R.id.Gothrafilter)));
        // Arjun is a Vadama, Karthik a Brahacharanam.
        assertEquals("Vadama", tick(refine, R.id.Scastefilter, "Vadama(1)"));
        refined(results, refine);
        // The subcaste is sent in the form asserted here.
        assertEquals("1~", server.member("M1000001").lastSearch.get("SUBCASTE"));
        assertEquals(List.of("M1000002"), ids());
    }

    /** Refine's list row with this id opened, the list's rows with these texts ticked and Done tapped: the row's text then. */
    private String tick(Activity refine, int id, String... rows) throws Exception {
        // Scrolls first, so the assertion on the next line checks a row inside the visible area.
        View row = scrolledTo(refine, id);
        assertTrue(StartDriver.shows(row));
        row.performClick();
        StartDriver.settle(refine);
        View decor = refine.getWindow().getDecorView();
        for (String text : rows) {
            // Each label is waited for, because list rows may be built after the row's click. The
            // label goes into the message so the missing one is named.
            assertTrue(text, driver.waitFor(() -> textView(decor, text) != null, WAIT));
            // The click goes to the label's parent, the list item.
            View item = (View) textView(decor, text).getParent();
            assertTrue(StartDriver.shows(item));
            item.performClick();
            StartDriver.settle(refine);
        }
        // The snapshot is named after the row's resource entry name, for example
        // "refine-castefilter".
        driver.show(refine, "refine-" + refine.getResources().getResourceEntryName(id));
        assertTrue(StartDriver.shows(StartDriver.view(refine, "multi_search_done")));
        // multi_search_done closes the list and writes the picks back to the row.
        StartDriver.click(refine, "multi_search_done");
        StartDriver.settle(refine);
        // The row is read after Done, so its text is the summary of the ticked entries.
        return ((TextView) row).getText().toString();
    }

    /** Refine's row with this id, scrolled to. */
    private static View scrolledTo(Activity refine, int id) {
        View row = refine.findViewById(id);
        // Scrolls the whole row into view before it is returned; callers then assert that it is
        // shown.
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        StartDriver.settle(refine);
        return row;
    }

    private static List<String> ids() {
        // The same as results() but without waiting, for callers that have already waited.
        List<String> ids = new ArrayList<>();
        for (BasicProfile profile : AppState.getInstance().Basiclist) ids.add(profile.MATRIID);
        return ids;
    }

    /** The text view on screen showing text, or null. */
    private static TextView textView(View view, String text) {
        // isShown is false when the view or any ancestor is not visible, so nothing in a hidden
        // part of the tree is returned.
        if (!view.isShown()) return null;
        // contentEquals compares by characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // Depth-first search: the first match in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theShortlistListsTheMembersShortlistedAndRemovesOne() throws Exception {
        // Shortlisted in the order 5, 2, 9.
        for (String id : new String[]{"M1000005", "M1000002", "M1000009"}) server.member("M1000001").shortlist.add(id);
        // The shortlist notification (Push_notification, type 26) opens HomeScreen with these extras.
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class).putExtra("FromPushnotification", true)
                .putExtra("messageType", 26).putExtra("ShortlistedProfileList", 3));
        // The notification's extras make HomeScreen start the shortlist's results screen straight
        // away.
        Activity shortlist = driver.next();
        assertTrue(String.valueOf(shortlist), shortlist instanceof SearchResultActivity);
        // The latest shortlisted first.
        assertEquals(List.of("M1000009", "M1000002", "M1000005"), results(shortlist));
        driver.show(shortlist, "shortlist");
        // The first row's delete removes M1000009, the latest shortlisted.
        StartDriver.click(shortlist, "srch_basic_shrt_delete");
        Activity dialog = driver.next();
        driver.waitFor(dialog::isFinishing, WAIT);
        // The confirm dialog's result is delivered by hand, as with refine.
        shadowOf(shortlist).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        StartDriver.idle();
        assertEquals(List.of("M1000002", "M1000005"), ids());
        // Copied into a list so that the server's shortlist is compared by order: the remaining
        // two, in the order they were added.
        assertEquals(List.of("M1000005", "M1000002"), new ArrayList<>(server.member("M1000001").shortlist));
    }

    @Test
    public void theShortlistIntermediateOffersAnInterestToEachShortlistedMember() throws Exception {
        for (String id : new String[]{"M1000005", "M1000002", "M1000009", "M1000006"}) server.member("M1000001").shortlist.add(id);
        // Sending an interest to M1000006 first keeps that member out of the offer.
        server.server().send("M1000001", "M1000006", standin.Comm.INTEREST, "");
        // REQUESTFOR "SHORTLISTEI" makes EIPmIntermediate work from the shortlist.
        Activity intermediate = driver.start(new Intent(RuntimeEnvironment.getApplication(), EIPmIntermediate.class)
                .putExtra("REQUESTFOR", "SHORTLISTEI"));
        driver.waitFor(() -> StartDriver.view(intermediate, "eipm_action") != null, WAIT);
        driver.show(intermediate, "shortlist-intermediate");
        // Karthik already has the member's interest: only the others are offered.
        List<String> shown = StartDriver.visibleText(intermediate);
        assertTrue(shown.toString(), shown.contains("M1000009") && shown.contains("M1000002") && shown.contains("M1000005"));
        assertTrue(shown.toString(), !shown.contains("M1000006"));
        // The action starts EIActivity for the first member offered, M1000009, the latest
        // shortlisted.
        StartDriver.click(intermediate, "eipm_action");
        Intent interest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.seldenor.viewprofile.EIActivity.class.getName(), interest.getComponent().getClassName());
        assertEquals("M1000009", interest.getStringExtra("MatriId"));
    }

    @Test
    public void aStrictFilterTurnedOnIsKeptByTheServer() throws Exception {
        // The member's own profile as the edit-profile screen hands it over ("APIResults"): Priya's preference.
        Map<String, Object> pref = new LinkedHashMap<>();
        // Every listed field gets "-". Age, marital status, religion, mother tongue and country
        // get values below.
        for (String field : new String[]{"ANCESTRAL", "ANNUALINCOME", "CASTE", "CITIZENSHIP", "DRINKINGHABITS", "EATINGHABITS", "EDUCATION",
                "EMPLOYEDIN", "GOTHRA", "HAVECHILD", "MANGLIK", "MANGLIKLABEL", "OCCUPATION", "PHYSICALSTATUS", "RELIGIONVAL",
                "RESIDINGCITY", "RESIDINGSTATE", "SMOKINGHABITS", "STAR", "SUBCASTE"}) pref.put(field, "-");
        // AGE is a nested map with FROM and TO, not a string.
        pref.put("AGE", Map.of("FROM", 27, "TO", 35));
        pref.put("MARITALSTATUS", "Never married");
        pref.put("RELIGION", "Hindu");
        pref.put("MOTHERTONGUE", "Tamil");
        pref.put("COUNTRY", "India");
        Bundle profile = new Bundle();
        // Gson turns the nested maps into the JSON that the screen reads from "APIResults".
        profile.putString("APIResults", new Gson().toJson(Map.of("PROFILEDET", Map.of("PERSONALINFO", Map.of("GENDER", "Female"), "MEMBERPREF", pref))));
        Activity strict = driver.start(new Intent(RuntimeEnvironment.getApplication(), StrictFliterActivityNew.class)
                .putExtra("EDITPROFILEDATA", profile));
        driver.show(strict, "strict-filters");
        // The sections stand one below the other under the toolbar: the age row, then the religion row.
        int[] toolbar = new int[2], age = new int[2], religion = new int[2];
        StartDriver.view(strict, "toolbar").getLocationOnScreen(toolbar);
        ((View) strict.findViewById(7001).getParent()).getLocationOnScreen(age);
        ((View) strict.findViewById(8001).getParent()).getLocationOnScreen(religion);
        // Each getLocationOnScreen fills x and y into its array. The age row's y must be at or
        // below the toolbar's bottom edge.
        assertTrue(age[1] >= toolbar[1] + StartDriver.view(strict, "toolbar").getHeight());
        // The religion row starts at or below the age row's bottom edge.
        assertTrue(religion[1] >= age[1] + ((View) strict.findViewById(7001).getParent()).getHeight());
        ((SwitchCompat) strict.findViewById(7001)).setChecked(true);
        assertTrue(StartDriver.shows(StartDriver.view(strict, "strictSubmitBtn")));
        StartDriver.click(strict, "strictSubmitBtn");
        // The wait covers both the server's stored STRICTFILTERPARAMS and the app's
        // SearchFilterState.strictPp, so the asserts compare their values only after the reply has
        // been handled.
        driver.waitFor(() -> server.member("M1000001").details.containsKey("STRICTFILTERPARAMS")
                && !SearchFilterState.strictPp.isEmpty(), WAIT);
        String kept = server.member("M1000001").details.get("STRICTFILTERPARAMS");
        assertTrue(kept, kept.contains("Age=1") && kept.contains("Marital_status=0"));
        // The app holds the same string that the server kept.
        assertEquals(kept, SearchFilterState.strictPp);
    }

    @Test
    public void turningThePhoneKeepsOneExtendedMatchesList() {
        // As the matches list opens its extended matches; then the phone is turned.
        SearchActivity extended = Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("ApiRequestType", RequestTypeNew.NODE_EXTENDED_MATCHES)).setup().recreate().get();
        StartDriver.idle();
        // Exactly one MatchesFragment must be in the fragment manager after the recreate.
        assertEquals(1, extended.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MatchesFragment).count());
    }

    @Test
    public void sortingByLatestPhotoPutsTheMembersWithAPhotoFirst() throws Exception {
        Activity results = searchAges(searchTabs(), 25, 35);
        StartDriver.click(results, "search_result_refine");
        Activity refine = driver.next();
        StartDriver.settle(refine);
        // Sorts without changing any filter.
        StartDriver.click(refine, "sortorder_lay_four");
        StartDriver.click(refine, "actionDone");
        shadowOf(results).receiveResult(refine.getIntent(), shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        StartDriver.idle();
        // Waits until the sorted list has loaded before the IDs are read.
        results(results);
        // Arjun and Vikram have a photo; the others follow as listed.
        assertEquals(List.of("M1000002", "M1000005", "M1000004", "M1000006", "M1000007", "M1000008", "M1000009", "M1000011"), ids());
    }

    @Test
    public void anUnknownMemberIdOpensAPageSayingTheProfileCannotBeLoaded() throws Exception {
        HomeScreen home = searchTabs();
        ((ViewPager) StartDriver.view(home, "search_pager")).setCurrentItem(1);
        driver.waitFor(() -> StartDriver.view(home, "search_by_id_button") != null, WAIT);
        // An ID in valid form that no member has.
        StartDriver.type(home, "search_by_id_edit_text", "M1999999");
        StartDriver.click(home, "search_by_id_button");
        // A profile screen still opens for the unknown ID.
        Activity profile = driver.next();
        // The test passes only if profile_load_failed appears before the wait runs out.
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(profile).contains(profile.getString(R.string.profile_load_failed)), WAIT));
    }
}
