package com.seldenor.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.HomeScreen;
import com.seldenor.model.api.entity.MatchesListDAO;
import com.seldenor.profile.Pages;
import com.seldenor.search.RefineNewActivity;
import com.seldenor.view.confirmEI.ConfirmEIPopup;
import com.seldenor.view.matches.MatchesAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Comm;

/** The matches tabs of HomeScreen's bottom navigation and the actions of their cards, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MatchesTabsTest {
    private static final String PRIYA = "M1000001";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @After
    public void stopServer() throws Exception {
        new app.prefs.PreferenceHelper().putValue("confirm_EI_falg", 0);
        // Refine applied from the all matches tab stays for the app's life: the next test's lists and refine start without it.
        com.seldenor.AppState.getInstance().SortRefineActive[0] = false;
        com.seldenor.search.SortRefineDataStore.getInstance().resetParticularSortRefineValue(0);
        RefineNewActivity.sortRefineDataStore = null;
        RefineNewActivity.refine_applied = false;
        com.seldenor.AppState.getInstance().clearPromoList();
        server.close();
    }

    private Activity matchesTab(String member) {
        server.loginAs(member);
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // The dashboard's statistics (with the server's list-view flag the cards' like action reads) come first.
        assertTrue(driver.waitFor(() -> StartDriver.view(home, "dash_stats") != null, 30000));
        StartDriver.click(home, "action_home");
        return home;
    }

    /** The matches list on screen (a tab's list that is being replaced may still be attached). */
    private static RecyclerView list(Activity home) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        collect(home.getWindow().getDecorView(), found);
        for (View v : found) if (v.isShown()) return (RecyclerView) v;
        return null;
    }

    private static void collect(View v, List<View> out) {
        if (v.getId() == R.id.lvRVMatches) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The names of the profile rows the list holds (the adapter's rows, scrolled or not). */
    public static List<String> listed(Activity home) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = list(home);
        if (rv == null || rv.getAdapter() == null) return names;
        for (MatchesListDAO row : ((MatchesAdapter) rv.getAdapter()).mMatchesList) {
            if (row.getViewType() == MatchesAdapter.Companion.getVIEW_TYPE_MATCHES()) names.add(row.profile.NAME);
        }
        return names;
    }

    private List<String> waitForList(Activity home) {
        assertTrue("no list shown", driver.waitFor(() -> !listed(home).isEmpty(), 30000));
        return listed(home);
    }

    /** The row that shows a member's name, scrolled to. */
    private static View row(Activity home, String name) {
        // The member drags the list's sheet up over the header, as on a small screen its cards' buttons lie below it.
        com.google.android.material.bottomsheet.BottomSheetBehavior.from(home.findViewById(R.id.llMatchesContainer))
                .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        StartDriver.idle();
        RecyclerView rv = list(home);
        List<MatchesListDAO> rows = ((MatchesAdapter) rv.getAdapter()).mMatchesList;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getViewType() == MatchesAdapter.Companion.getVIEW_TYPE_MATCHES() && rows.get(i).profile.NAME.equals(name)) {
                rv.scrollToPosition(i);
                StartDriver.idle();
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Clicks a view of the row that shows a member's name. */
    private static void clickInRow(Activity home, String name, int viewId) {
        View row = row(home, name);
        assertTrue(StartDriver.shows(row.findViewById(viewId)));
        row.findViewById(viewId).performClick();
        StartDriver.idle();
    }

    /** Lets the undo bar's time run out (the list sends the action then). */
    private void undoTimeRunsOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void allMatchesFromTheLoginListsTheMembersWhoMeetThePreferenceAndNotTheOthers() throws Exception {
        Activity home = StartLogin.login(driver, server, PRIYA, null);
        StartDriver.click(home, "action_home");
        List<String> shown = waitForList(home);
        driver.show(home, "matches-all");
        assertEquals(List.of("Arjun Kumar", "Vikram Reddy", "Karthik Iyer", "Rohan Sharma", "Suresh Pillai"), shown);
    }

    @Test
    public void eachTabListsTheMembersTheServerComputedForIt() throws Exception {
        // Arjun shortlisted Priya; he and then Sanjay viewed her profile; she shortlisted Vikram and viewed Rohan.
        server.member("M1000002").shortlist.add(PRIYA);
        server.member(PRIYA).viewedBy.add("M1000002");
        server.member(PRIYA).viewedBy.add("M1000007");
        server.member(PRIYA).shortlist.add("M1000005");
        server.member("M1000009").viewedBy.add(PRIYA);
        // Vikram and Suresh made paid by the test's own call: the premium tab's men.
        server.member("M1000005").paid = true;
        server.member("M1000011").paid = true;
        // All, new, premium, mutual, viewed you, shortlisted you, looking for you, horoscope, viewed by you, shortlisted by you, nearby (Priya's state).
        List<List<String>> expected = List.of(
                List.of("Arjun Kumar", "Vikram Reddy", "Karthik Iyer", "Suresh Pillai"),
                List.of("Karthik Iyer"),
                List.of("Vikram Reddy", "Suresh Pillai"),
                List.of("Arjun Kumar", "Vikram Reddy", "Karthik Iyer", "Suresh Pillai"),
                List.of("Sanjay Menon", "Arjun Kumar"),
                List.of("Arjun Kumar"),
                List.of("Arjun Kumar", "Rahul Nair", "Vikram Reddy", "Karthik Iyer", "Sanjay Menon", "Imran Khan", "Anand Rao", "Suresh Pillai"),
                List.of("Arjun Kumar", "Karthik Iyer", "Rohan Sharma", "Suresh Pillai"),
                List.of("Rohan Sharma"),
                List.of("Vikram Reddy"),
                List.of("Arjun Kumar", "Karthik Iyer"));
        Activity home = matchesTab(PRIYA);
        RecyclerView tabs = (RecyclerView) StartDriver.view(home, "lvRVMatchTabs");
        for (int tab = 0; tab < expected.size(); tab++) {
            tabs.scrollToPosition(tab);
            StartDriver.idle();
            tabs.findViewHolderForAdapterPosition(tab).itemView.performClick();
            StartDriver.idle();
            if (tab == 10) {
                // Nearby asks for the phone's location first: the member refuses it.
                ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
                assertEquals(125, asked.requestCode);
                home.onRequestPermissionsResult(125, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
                StartDriver.idle();
            }
            List<String> want = expected.get(tab);
            assertTrue("tab " + tab + ": " + listed(home), driver.waitFor(() -> listed(home).equals(want), 30000));
        }
    }

    @Test
    public void theHoroscopeTabOfAMemberWithoutAHoroscopeOffersToAddOne() throws Exception {
        // Divya has added no horoscope: the horoscope tab (the eighth) offers to add one, which opens edit profile's horoscope form.
        Activity home = matchesTab("M1000013");
        RecyclerView tabs = (RecyclerView) StartDriver.view(home, "lvRVMatchTabs");
        tabs.scrollToPosition(7);
        StartDriver.idle();
        View tab = tabs.findViewHolderForAdapterPosition(7).itemView;
        assertTrue(StartDriver.shows(tab));
        tab.performClick();
        StartDriver.idle();
        View add = home.findViewById(R.id.tvAddHoro);
        assertTrue(driver.waitFor(() -> StartDriver.shows(add), 30000));
        driver.show(home, "matches-add-horoscope");
        // The tab has loaded: the header's loader dots are gone.
        assertFalse(StartDriver.shows(home.findViewById(R.id.discoverMatchesLoader)));
        assertEquals(home.getString(R.string.add_horo), ((android.widget.TextView) add).getText().toString());
        add.performClick();
        Activity edit = driver.next();
        assertTrue(String.valueOf(edit), edit instanceof com.seldenor.editprof.ActivityEditProfile);
        assertEquals("YES", edit.getIntent().getStringExtra("HOROSTATUS"));
    }

    /** Whether a view of the header shows above the list's sheet (the sheet does not cover it). */
    private static boolean showsAboveTheList(Activity home, View view) {
        int[] at = new int[2];
        int[] sheet = new int[2];
        view.getLocationOnScreen(at);
        home.findViewById(R.id.llMatchesContainer).getLocationOnScreen(sheet);
        return StartDriver.shows(view) && at[1] + view.getHeight() <= sheet[1];
    }

    @Test
    public void theHeadersChipsShowAboveTheListAndFilterItByViewed() throws Exception {
        // Priya viewed Rohan's profile: of her matches, four are yet to view and one is viewed.
        server.member("M1000009").viewedBy.add(PRIYA);
        Activity home = matchesTab(PRIYA);
        assertEquals(List.of("Arjun Kumar", "Vikram Reddy", "Karthik Iyer", "Suresh Pillai"), waitForList(home));
        android.widget.TextView count = home.findViewById(R.id.lvTxtMatchesCount);
        android.widget.TextView yetToView = home.findViewById(R.id.lvTxtYetToView);
        android.widget.TextView viewed = home.findViewById(R.id.lvTxtViewed);
        assertTrue(driver.waitFor(() -> showsAboveTheList(home, count) && showsAboveTheList(home, yetToView) && showsAboveTheList(home, viewed), 30000));
        driver.show(home, "matches-chips");
        assertEquals("Yet to view (4)", yetToView.getText().toString());
        assertEquals("Viewed (1)", viewed.getText().toString());

        viewed.performClick();
        // The viewed list asks for its next page while it shows: the member taps on once that page is in (its loading row gone).
        assertTrue(listed(home).toString(), driver.waitFor(() -> listed(home).equals(List.of("Rohan Sharma"))
                && ((MatchesAdapter) list(home).getAdapter()).mMatchesList.stream().noneMatch(row -> row.getViewType() == MatchesAdapter.Companion.getVIEW_TYPE_FOOTER()), 30000));
        assertTrue(showsAboveTheList(home, yetToView));
        yetToView.performClick();
        assertTrue(listed(home).toString(), driver.waitFor(() -> listed(home).size() == 4, 30000));
    }

    @Test
    public void aShortlistFromACardIsInTheMembersShortlistAndReadsShortlisted() throws Exception {
        Activity home = matchesTab(PRIYA);
        waitForList(home);
        clickInRow(home, "Vikram Reddy", R.id.lvTxtShortlist);
        assertTrue(driver.waitFor(() -> server.member(PRIYA).shortlist.contains("M1000005"), 30000));
        assertTrue(StartDriver.visibleText(home).toString(), driver.waitFor(() -> StartDriver.visibleText(home).contains(home.getString(R.string.srch_basic_shortlisted)), 10000));
    }

    @Test
    public void anInterestFromACardLandsInThatMembersMailbox() throws Exception {
        Activity home = matchesTab(PRIYA);
        waitForList(home);
        clickInRow(home, "Vikram Reddy", R.id.lvImgSendEI);
        undoTimeRunsOut();
        assertTrue(driver.waitFor(() -> server.server().comms.stream().anyMatch(c ->
                c.from.equals(PRIYA) && c.to.equals("M1000005") && c.type.equals(Comm.INTEREST)), 30000));
    }

    @Test
    public void withTheConfirmSettingOnAnInterestFromACardIsSentAfterYes() throws Exception {
        server.loginAs(PRIYA);
        Pages.confirmInterestsOn(driver);
        Activity home = matchesTab(PRIYA);
        waitForList(home);
        clickInRow(home, "Vikram Reddy", R.id.lvImgSendEI);
        Activity confirm = driver.next();
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmEIPopup);
        assertTrue(StartDriver.visibleText(confirm).contains("Vikram Reddy"));
        assertTrue(StartDriver.shows(StartDriver.view(confirm, "popup_btn_yes")));
        StartDriver.click(confirm, "popup_btn_yes");
        StartDriver.returnResult(home, confirm);
        undoTimeRunsOut();
        assertTrue(driver.waitFor(() -> server.server().comms.stream().anyMatch(c ->
                c.from.equals(PRIYA) && c.to.equals("M1000005") && c.type.equals(Comm.INTEREST)), 30000));
    }

    @Test
    public void dontShowHidesTheCardAndTheServerKeepsItOnlyWhenNotUndone() throws Exception {
        Activity home = matchesTab(PRIYA);
        waitForList(home);
        clickInRow(home, "Karthik Iyer", R.id.lvImgSkip);
        assertFalse(listed(home).contains("Karthik Iyer"));
        StartDriver.click(home, "ViewUndo");
        assertTrue(listed(home).contains("Karthik Iyer"));
        undoTimeRunsOut();
        clickInRow(home, "Rohan Sharma", R.id.lvImgSkip);
        undoTimeRunsOut();
        Activity again = matchesTab(PRIYA);
        List<String> shown = waitForList(again);
        assertTrue(shown.toString(), shown.contains("Karthik Iyer"));
        assertFalse(shown.toString(), shown.contains("Rohan Sharma"));
    }

    /** Whether the server holds a photo request from one member to another. */
    private boolean photoRequested(String from, String to) {
        return server.server().comms.stream().anyMatch(c -> c.from.equals(from) && c.to.equals(to)
                && c.type.equals(Comm.REQUEST) && c.requestType.equals("48"));
    }

    @Test
    public void aPhotoRequestUndoneIsNotSentWithTheNextOne() throws Exception {
        // Karthik, Rohan and Suresh have no photo: a tap on the picture requests one.
        Activity home = matchesTab(PRIYA);
        waitForList(home);
        clickInRow(home, "Karthik Iyer", R.id.lvImgProfPic);
        View undo = StartDriver.view(home, "myReqUndo");
        assertTrue(StartDriver.shows(undo));
        undo.performClick();
        StartDriver.idle();
        // Two requests in one undo window, undone together.
        clickInRow(home, "Karthik Iyer", R.id.lvImgProfPic);
        clickInRow(home, "Suresh Pillai", R.id.lvImgProfPic);
        assertTrue(StartDriver.shows(undo));
        undo.performClick();
        StartDriver.idle();
        clickInRow(home, "Rohan Sharma", R.id.lvImgProfPic);
        undoTimeRunsOut();
        assertTrue(driver.waitFor(() -> photoRequested(PRIYA, "M1000009"), 30000));
        assertFalse(driver.waitFor(() -> photoRequested(PRIYA, "M1000006") || photoRequested(PRIYA, "M1000011"), 2000));
        // Back on the tab, Rohan's card still reads sent, and a second tap sends nothing.
        Activity again = matchesTab(PRIYA);
        waitForList(again);
        TextView sent = row(again, "Rohan Sharma").findViewById(R.id.lvTxtRequestPhoto);
        assertTrue(StartDriver.shows(sent));
        assertEquals(again.getString(R.string.sent_request_vp), sent.getText().toString());
        clickInRow(again, "Rohan Sharma", R.id.lvImgProfPic);
        assertEquals("You already sent a request to him", StartDriver.lastToast());
        undoTimeRunsOut();
        assertFalse(driver.waitFor(() -> server.server().comms.stream().filter(c -> c.from.equals(PRIYA) && c.to.equals("M1000009")).count() > 1, 2000));
    }

    @Test
    public void viewExtendedMatchesFromAnEmptiedAllTabListsTheMembersThePreferenceLeavesOut() throws Exception {
        List<List<String>> expected = List.of(
                List.of("Arjun Kumar", "Rahul Nair", "Vikram Reddy", "Karthik Iyer", "Sanjay Menon", "Imran Khan", "Rohan Sharma", "Anand Rao", "Suresh Pillai", "Ganesh Subramanian"),
                List.of("Priya Raman", "Kavya Nair", "Meera Krishnan", "Divya Reddy", "Ayesha Siddiqui"));
        for (String member : List.of(PRIYA, "M1000002")) {
            // Narrowed to ages no one has: the All tab is empty and its end row offers the extended matches.
            server.member(member).ppAgeFrom = server.member(member).ppAgeTo = 70;
            Activity home = matchesTab(member);
            assertTrue(driver.waitFor(() -> StartDriver.shows(StartDriver.view(home, "view_extended_matches")), 30000));
            assertTrue(listed(home).isEmpty());
            StartDriver.click(home, "view_extended_matches");
            Activity extended = driver.next();
            assertTrue(String.valueOf(extended), extended instanceof com.seldenor.view.search.SearchActivity);
            assertEquals(expected.get(member.equals(PRIYA) ? 0 : 1), waitForList(extended));
            assertTrue("the list takes no room", StartDriver.shows(list(extended)));
        }
    }

    @Test
    public void aPaidMembersAllMatchesOpensWithTheMatchOfTheDay() throws Exception {
        // Vikram made paid by the test's own call.
        server.member("M1000005").paid = true;
        Activity home = matchesTab("M1000005");
        waitForList(home);
        List<String> mod = new ArrayList<>();
        for (MatchesListDAO row : ((MatchesAdapter) list(home).getAdapter()).mMatchesList) {
            if (row.getViewType() == MatchesAdapter.Companion.getVIEW_TYPE_MATCH_OF_THE_DAY()) mod.add(row.profile.NAME);
        }
        assertEquals(List.of("Priya Raman"), mod);
        assertTrue(StartDriver.visibleText(home).contains(home.getString(R.string.matches_match_of_the_day)));
        assertFalse(listed(home).contains("Priya Raman"));
    }

    @Test
    public void anAddOnPromoTappedAfterARowAboveItWentTakesOutOnlyItself() throws Exception {
        addOnPromoTappedAfterARowAboveItWent(R.id.paymentPromoContainer);
    }

    @Test
    public void anAddOnPromoClosedAfterARowAboveItWentTakesOutOnlyItself() throws Exception {
        addOnPromoTappedAfterARowAboveItWent(R.id.promo_offer_cta);
    }

    /** An add-on promo below Vikram's card; Arjun's card above it goes, then the member taps the promo's view of that id. */
    private void addOnPromoTappedAfterARowAboveItWent(int viewId) {
        Activity home = matchesTab(PRIYA);
        List<String> shown = waitForList(home);
        RecyclerView rv = list(home);
        MatchesAdapter adapter = (MatchesAdapter) rv.getAdapter();
        // An add-on promo from the server, its banner shown below Vikram's card.
        app.model.ProfileHomeResponse.PromoOffer offer = new app.model.ProfileHomeResponse.PromoOffer();
        offer.HEADINGTEXTCOLOR = offer.OFFERTEXTCOLOR = offer.OFFERSUBCONTENTTEXTCOLOR = offer.CTATEXTCOLOR = offer.CTABGCOLOR = "#333333";
        offer.HEADING = offer.OFFERCONTENT = offer.OFFERSUBCONTENT = offer.CTATEXT = offer.BOTTOMTEXT = "Profile highlighter";
        offer.PCKID = "101";
        offer.URL = offer.BGIMAGE = "";
        com.seldenor.AppState.getInstance().promoList.add(new app.model.ProfileCard("AddOnPromo", offer));
        int at = 1;
        while (adapter.mMatchesList.get(at - 1).getViewType() != MatchesAdapter.Companion.getVIEW_TYPE_MATCHES()
                || !adapter.mMatchesList.get(at - 1).profile.NAME.equals("Vikram Reddy")) at++;
        adapter.mMatchesList.add(at, new MatchesListDAO(MatchesAdapter.Companion.getVIEW_TYPE_DYNAMIC_PAYMENT_PROMO()));
        adapter.notifyItemInserted(at);
        row(home, "Vikram Reddy");
        rv.scrollToPosition(at);
        StartDriver.idle();
        View promo = rv.findViewHolderForAdapterPosition(at).itemView;
        // Arjun's card, above it, goes from the list; then the member taps the banner.
        int arjun = shown.indexOf("Arjun Kumar");
        assertTrue(arjun >= 0 && arjun < at - 1 && adapter.mMatchesList.get(arjun).profile.NAME.equals("Arjun Kumar"));
        adapter.mMatchesList.remove(arjun);
        adapter.notifyItemRemoved(arjun);
        StartDriver.idle();
        promo.findViewById(viewId).performClick();
        StartDriver.idle();
        List<String> left = new ArrayList<>(shown);
        left.remove("Arjun Kumar");
        assertEquals(left, listed(home));
        assertTrue(adapter.mMatchesList.stream().noneMatch(r -> r.getViewType() == MatchesAdapter.Companion.getVIEW_TYPE_DYNAMIC_PAYMENT_PROMO()));
    }

    @Test
    public void refineFromTheTabsButtonNarrowsItsListToTheAgesAndMotherTonguePicked() throws Exception {
        // She accepts Hindu and Christian grooms (none of the men is Christian, so her list stays).
        server.member(PRIYA).ppReligion.add(3);
        Activity home = matchesTab(PRIYA);
        assertEquals(List.of("Arjun Kumar", "Vikram Reddy", "Karthik Iyer", "Rohan Sharma", "Suresh Pillai"), waitForList(home));
        View refineButton = StartDriver.view(home, "lvImgSortRefine");
        assertTrue(StartDriver.shows(refineButton));
        refineButton.performClick();
        StartDriver.idle();
        Activity refine = driver.next();
        assertTrue(String.valueOf(refine), refine instanceof RefineNewActivity);
        StartDriver.settle(refine);
        // Refine starts from her preference, 27 to 35.
        TextView ages = refine.findViewById(R.id.agetxtfilter);
        assertEquals("27 Yrs - 35 Yrs", ages.getText().toString());
        assertTrue(StartDriver.shows(StartDriver.view(refine, "agetxt")));
        StartDriver.click(refine, "agetxt");
        StartDriver.settle(refine);
        ((Spinner) StartDriver.view(refine, "refine_range_from")).setSelection(29 - 18);
        ((Spinner) StartDriver.view(refine, "refine_range_to")).setSelection(33 - 18);
        assertTrue(StartDriver.shows(StartDriver.view(refine, "refine_range_done")));
        StartDriver.click(refine, "refine_range_done");
        StartDriver.settle(refine);
        assertEquals("29 Yrs - 33 Yrs", ages.getText().toString());
        // The mother tongue list counts the tab's matches of those ages: Arjun and Karthik speak Tamil, Vikram Telugu, Rohan Hindi.
        TextView tongues = refine.findViewById(R.id.MotherTonguefilter);
        tongues.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tongues.getWidth(), tongues.getHeight()), true);
        StartDriver.settle(refine);
        assertTrue(StartDriver.shows(tongues));
        tongues.performClick();
        StartDriver.settle(refine);
        View decor = refine.getWindow().getDecorView();
        assertTrue(driver.waitFor(() -> StartDriver.withText(decor, "Tamil(2)") != null, 30000));
        assertTrue(StartDriver.withText(decor, "Telugu(1)") != null && StartDriver.withText(decor, "Hindi(1)") != null);
        ((View) StartDriver.withText(decor, "Tamil(2)").getParent()).performClick();
        StartDriver.click(refine, "multi_search_done");
        StartDriver.settle(refine);
        assertEquals("Tamil", tongues.getText().toString());
        assertTrue(StartDriver.shows(StartDriver.view(refine, "actionDone")));
        StartDriver.click(refine, "actionDone");
        String request = shadowOf(refine).getResultIntent().getStringExtra("URL");
        assertTrue(request, request.contains("^AGESTART=29^") && request.contains("^AGEEND=33^") && request.contains("^MOTHERTONGUE=1^")
                && request.contains("^REFINE=1^"));
        StartDriver.returnResult(home, refine);
        // Of her matches of those ages, the Tamil ones: Arjun (30) and Karthik (29).
        assertTrue(listed(home).toString(), driver.waitFor(() -> listed(home).equals(List.of("Arjun Kumar", "Karthik Iyer")), 30000));
    }
}
