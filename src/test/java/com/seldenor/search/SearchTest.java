package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.seldenor.AppState;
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

import java.util.ArrayList;
import java.util.List;

import model.BasicProfile;

/** Search, refine, search by ID, saved searches, the shortlist and strict filters, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchTest {
    private static final long WAIT = 20000;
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

    /** HomeScreen with the search tabs shown, as its search entry shows them. */
    private HomeScreen searchTabs() {
        HomeScreen home = (HomeScreen) driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        home.showSearch();
        driver.waitFor(() -> StartDriver.view(home, "search_submit") != null, WAIT);
        return home;
    }

    /** The member IDs the results list holds once the server has answered. */
    private List<String> results(Activity results) {
        driver.waitFor(() -> StartDriver.view(results, "search_result_progress") == null
                && (StartDriver.view(results, "search_result_empty") != null || !AppState.getInstance().Basiclist.isEmpty()), WAIT);
        List<String> ids = new ArrayList<>();
        for (BasicProfile profile : AppState.getInstance().Basiclist) ids.add(profile.MATRIID);
        return ids;
    }

    @Test
    public void theSearchFormListsTheMembersOfTheChosenAgeRange() throws Exception {
        HomeScreen home = searchTabs();
        ((Spinner) StartDriver.view(home, "search_age_from")).setSelection(28 - 18);
        ((Spinner) StartDriver.view(home, "search_age_to")).setSelection(31 - 18);
        driver.show(home, "search-form");
        StartDriver.click(home, "search_submit");
        Activity results = driver.next();
        assertTrue(String.valueOf(results), results instanceof SearchResultActivity);
        List<String> ids = results(results);
        driver.show(results, "search-results");
        // The men of 28 to 31: Arjun 30, Karthik 29, Imran 31, Suresh 28; Vikram (32) and Rahul (26) are outside.
        assertEquals(List.of("M1000002", "M1000006", "M1000008", "M1000011"), ids);
        assertTrue(StartDriver.visibleText(results).contains("4 profiles found"));
    }
}
