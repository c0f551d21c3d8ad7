package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.services.WeddingServiceActivity;
import com.seldenor.ui.ratingBar.RatingBarDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import standin.Matching;

/** HomeScreen's drawer: the menu the dashboard's menu adapters build, each entry opening its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrawerTest {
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

    /** Clicks the drawer row (or group entry) that shows text. */
    private static void clickRow(Activity home, String text) {
        // drawerRow returns null when no row shows the text, and the rating check below depends on
        // that.
        View row = StartDriver.drawerRow(home, text);
        // Fails with the missing row's text, not with a NullPointerException on the click.
        assertNotNull("no drawer row " + text, row);
        row.performClick();
        // With the looper paused, work that the click posts runs only when idled, so the next
        // lookup sees the click's result.
        StartDriver.idle();
    }


    @Test
    public void aGroupOpensItsEntriesAndAnEntryOpensItsScreen() throws Exception {
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        StartDriver.click(home, "home_menu_button");
        // The drawer has to settle after it opens, or its rows cannot be found yet.
        StartDriver.settle(home);
        // The first row counts the member's matches, as the dashboard's reply gives them.
        String matches = home.getString(com.seldenor.R.string.lp_matches,
                String.valueOf(Matching.list(server.server(), server.member("M1000001"), Matching.ALL).size()));
        // The count arrives with the dashboard's reply, so the test waits up to 30 seconds for the
        // row to show it.
        assertTrue(matches, driver.waitFor(() -> StartDriver.drawerRow(home, matches) != null, 30000));
        assertNotNull(StartDriver.drawerRow(home, home.getString(com.seldenor.R.string.lp_help)));
        // The rating entry is not among the visible rows until the help row has been clicked.
        assertEquals(null, StartDriver.drawerRow(home, home.getString(com.seldenor.R.string.lp_ratebar)));

        clickRow(home, home.getString(com.seldenor.R.string.lp_help));
        driver.show(home, "drawer-help");
        // This row shows only after the help click above.
        clickRow(home, home.getString(com.seldenor.R.string.lp_ratebar));
        // The rating dialog is taken as the next activity the app started.
        Activity rating = driver.next();
        assertTrue(String.valueOf(rating), rating instanceof RatingBarDialogActivity);
    }

    @Test
    public void weddingServicesOpenWithTheServersListForTheMembersCity() throws Exception {
        Activity home = driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeScreen.class));
        // The wedding entry's extras come from weddingservicelist, so the test waits for the
        // server's list before opening the drawer.
        assertTrue(driver.waitFor(() -> !((HomeScreen) home).weddingservicelist.isEmpty(), 30000));
        StartDriver.click(home, "home_menu_button");
        StartDriver.settle(home);
        // The partner row opens a group, and the wedding service entry shows only after that
        // click.
        clickRow(home, home.getString(com.seldenor.R.string.lp_weddingservice_partner));
        clickRow(home, home.getString(com.seldenor.R.string.lp_wedding_service));
        // The started intent is read rather than launched, so its extras can be checked directly.
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeddingServiceActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<String> names = started.getStringArrayListExtra("weddingName");
        assertEquals("[Mandaps, Photography, Bazaar]", String.valueOf(names));
        // The first link has to end with the city of the logged-in member.
        assertTrue(started.getStringArrayListExtra("weddinglink").get(0).endsWith("city=Chennai"));
    }
}
