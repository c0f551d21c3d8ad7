package com.seldenor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;


import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.StartLogin;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import model.BasicProfile;

/** The search form from the launcher and the login, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchFromStartTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        // The form keeps its values in static fields, as for the life of the app: start from the form's own reset.
        new Search_Fragment().resetRefineSearchForm();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void theSearchFormListsTheMembersOfTheChosenAgeRange() throws Exception {
        Activity screen = StartLogin.login(driver, server, "M1000001", null);
        assertTrue(String.valueOf(screen), screen instanceof HomeScreen);
        HomeScreen home = (HomeScreen) screen;
        // The drawer's Search entry shows the search tabs.
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        StartDriver.drawerRow(home, home.getString(R.string.search)).performClick();
        assertTrue(driver.waitFor(() -> StartDriver.view(home, "search_submit") != null, StartLogin.WAIT));
        ((Spinner) StartDriver.view(home, "search_age_from")).setSelection(28 - 18);
        ((Spinner) StartDriver.view(home, "search_age_to")).setSelection(31 - 18);
        driver.show(home, "search-form");
        StartDriver.click(home, "search_submit");
        Activity results = driver.next();
        assertTrue(String.valueOf(results), results instanceof SearchResultActivity);
        driver.waitFor(() -> StartDriver.view(results, "search_result_progress") == null && !AppState.getInstance().Basiclist.isEmpty(), StartLogin.WAIT);
        driver.show(results, "search-results");
        List<String> ids = new ArrayList<>();
        for (BasicProfile profile : AppState.getInstance().Basiclist) ids.add(profile.MATRIID);
        // The men of 28 to 31: Arjun 30, Karthik 29, Imran 31, Suresh 28; Vikram (32) and Rahul (26) are outside.
        assertEquals(List.of("M1000002", "M1000006", "M1000008", "M1000011"), ids);
        assertTrue(StartDriver.visibleText(results).contains("4 profiles found"));
    }
}
