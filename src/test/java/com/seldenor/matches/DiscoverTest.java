/*
 * Drives the Discover screens under Robolectric against a StandIn server that is started for each
 * test and closed after it. Each test reaches a group either from the home screen's discover row
 * or by starting DiscoverActivity with a section extra. Each test then compares the profile names
 * in the list's adapter with the names expected for that group or chip. One test points the app at
 * a closed port so the chip request fails, then restores the server address.
 */
package com.seldenor.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.home.HomeScreen;
import com.seldenor.model.api.entity.MatchesListDAO;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.view.matches.MatchesAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** Discover (the dashboard's discover row, DiscoverActivity's chips and list), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class DiscoverTest {
    private static final String PRIYA = "M1000001";
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /** The names of the profile rows of the discover screen's list. */
    private static List<String> listed(Activity discover) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = discover.findViewById(R.id.lvRVMatches);
        if (rv == null || rv.getAdapter() == null) return names;
        for (MatchesListDAO row : ((MatchesAdapter) rv.getAdapter()).mMatchesList) {
            if (row.getViewType() == MatchesAdapter.Companion.getVIEW_TYPE_MATCHES()) names.add(row.profile.NAME);
        }
        return names;
    }

    /**
     * The wait's result is not asserted here; the assertEquals after it reports the expected and
     * actual names when they differ.
     */
    private void assertListed(Activity discover, List<String> names) {
        driver.waitFor(() -> listed(discover).equals(names), 30000);
        assertEquals(names, listed(discover));
    }

    /** Clicks the item of a horizontal list whose texts include text; false when none does. */
    private static boolean clickItem(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            StartDriver.idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && StartDriver.textsOf(holder.itemView).contains(text)) {
                holder.itemView.performClick();
                StartDriver.idle();
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDashboardsDiscoverRowOpensAGroupWhoseChipsListTheirMembers() throws Exception {
        server.loginAs(PRIYA);
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // The row is looked up by its tag inside the dashboard's row list, and it must become
        // visible before its title and items are read.
        View row = home.findViewById(R.id.dash_row_list).findViewWithTag(1349);
        assertTrue(driver.waitFor(() -> row.getVisibility() == View.VISIBLE, 30000));
        assertEquals(home.getString(R.string.matches_discover_row), ((TextView) row.findViewById(R.id.dash_row_title)).getText().toString());
        RecyclerView groups = row.findViewById(R.id.dash_row_items);
        assertTrue(clickItem(groups, "Matches by profession"));

        // Clicking a group item launches the next activity, which driver.next returns.
        Activity discover = driver.next();
        assertTrue(discover instanceof DiscoverActivity);
        // The profession group: every match of Priya's preference, and a chip per profession.
        assertListed(discover, List.of("Arjun Kumar", "Vikram Reddy", "Karthik Iyer", "Rohan Sharma", "Suresh Pillai"));
        RecyclerView chips = discover.findViewById(R.id.discoverChips);
        // This wait's result is not asserted; the assertTrue after it carries the chip texts as
        // its message.
        driver.waitFor(() -> StartDriver.textsOf(chips).contains("Doctor"), 10000);
        assertTrue(StartDriver.textsOf(chips).toString(), StartDriver.textsOf(chips).contains("Doctor"));
        driver.show(discover, "discover-profession");

        // A chip lists the server's members of that profession only.
        assertTrue(clickItem(chips, "Doctor"));
        assertListed(discover, List.of("Karthik Iyer"));
        driver.show(discover, "discover-doctor");
    }

    /**
     * Starts DiscoverActivity with the section as an int extra and both the FROM_DISCOVER and
     * FROM_DASHBOARD flags set to true.
     */
    private Activity discover(int section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverActivity.class);
        intent.putExtra("FROM_SEC_DISCOVER", section);
        intent.putExtra("FROM_DISCOVER", true);
        intent.putExtra("FROM_DASHBOARD", true);
        return driver.start(intent);
    }

    @Test
    public void theLocationGroupHoldsTheMatchesOfTheMembersStateAndTheStarGroupTheCompatibleStars() {
        server.loginAs(PRIYA);
        // Section 0 opens the location group and section 2 the star group, each in its own
        // activity.
        Activity location = discover(0);
        assertListed(location, List.of("Arjun Kumar", "Karthik Iyer"));
        Activity star = discover(2);
        // Priya's star (Rohini) goes with Arjun's, Karthik's, Rohan's and Suresh's, not with Vikram's.
        assertListed(star, List.of("Arjun Kumar", "Karthik Iyer", "Rohan Sharma", "Suresh Pillai"));
    }

    @Test
    public void aDiscoverScreenWhoseChipsCannotBeFetchedLeavesItsLoadingLayout() throws Exception {
        server.loginAs(PRIYA);
        // pointAtAClosedPort returns the current server address, and the finally block puts it
        // back in the seldenor.server system property so later tests reach the server again.
        String running = StandIn.pointAtAClosedPort();
        try {
            Activity profession = discover(1);
            View topLine = profession.findViewById(R.id.mbTopLine);
            // The chips' request fails: the sheet takes the layout with no chip row.
            assertTrue(driver.waitFor(() -> topLine.getVisibility() == View.GONE, 30000));
            // With no chip row, the bottom sheet's peek height must equal the full measured height
            // of the activity_main layout.
            assertEquals(profession.findViewById(R.id.activity_main).getMeasuredHeight(),
                    com.google.android.material.bottomsheet.BottomSheetBehavior.from(profession.findViewById(R.id.discoverMatchesContainer)).getPeekHeight());
        } finally {
            System.setProperty("seldenor.server", running);
        }
    }

    @Test
    public void theWebAppsDiscoverEventOpensTheGroupItNames() {
        server.loginAs(PRIYA);
        // The web app's Discover event (WebAppsFragment) sends the group as text: 2 is the star group.
        Activity star = driver.start(new Intent(RuntimeEnvironment.getApplication(), DiscoverActivity.class).putExtra("FROM_SEC_DISCOVER", "2"));
        assertEquals(star.getString(R.string.discover_matches_on_star), ((TextView) star.findViewById(R.id.discoverLabel)).getText().toString());
        assertListed(star, List.of("Arjun Kumar", "Karthik Iyer", "Rohan Sharma", "Suresh Pillai"));
    }
}
